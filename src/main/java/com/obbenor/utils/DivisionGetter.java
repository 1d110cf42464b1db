/*
 * Builds ascending axis division labels that span minValue to maxValue; each is a DataTxtLabel
 * holding the numeric value and that value's text followed by unit. It returns null when maxValue
 * is not above minValue. Ranges whose third exceeds 1 get whole-number steps, and others get
 * one-decimal steps of at least 0.1.
 */
package com.obbenor.utils;

import com.obbenor.datalib.DataTxtLabel;

import java.util.ArrayList;
import java.util.List;

public class DivisionGetter {
	public static List getDivision(double maxValue, double minValue, String unit)
	{
		if(maxValue<=minValue)
			return null;
		List divisionList = null;
		divisionList = new ArrayList();
		double valueDis = (maxValue - minValue)/3;
		if(valueDis>1)
		{
			String str = String.valueOf((int)valueDis);
			int len = str.length();
			int divDis;
			// The step keeps only the leading digit of the integer part. For 0 to 1000, a third is
			// 333.3, giving 300; maxGet then rounds up to 1200, and the labels run 0, 300, 600,
			// 900, 1200.
			if(len>1)
				divDis = ((int)(valueDis/Math.pow(10, len-1)))*(int)(Math.pow(10, len-1));
			else
				divDis = (int)(valueDis+0.5);
			int maxGet = ((int)(maxValue/divDis))*divDis;
			if(maxGet<maxValue)
				maxGet = (((int)(maxValue/divDis))+1)*divDis;
			int minGet = ((int)(minValue/divDis))*divDis;
			if(minValue == 0)
				minGet = 0;
			else
			{
				minGet -= divDis;
				if(minGet>minValue)
					minGet -= divDis;
			}
			int start = minGet;
			int i = 1;
			if(start>0||(start<0&&minValue<0))
			{
				while(start<=maxGet)
				{
					DataTxtLabel textLabel = new DataTxtLabel(start,String.valueOf(start)+unit);
					start = start + i*divDis;
					divisionList.add(textLabel);
				}
			}
			else if(start<=0&&minValue>=0)
			{
				i = 1;
				start = 0;
				while(start<=maxGet)
				{
					DataTxtLabel textLabel = new DataTxtLabel(start,String.valueOf(start)+unit);
					start = i*divDis;
					divisionList.add(textLabel);
					i++;
				}
			}
		}
		else{
			if(valueDis < 0.1)
			{
				valueDis = (float) 0.1;
			}
			// Starts one step above maxValue. For 0 to 1.5 the step is 0.5, so the walk produces
			// labels from -0.5 through 2.0.
			double start = ((int)((double)maxValue/valueDis+1))*valueDis;
			if(start<maxValue)
				start += valueDis;
			int i = 0;
			double keepV;
			// walks downwards, inserting at the front so the list ends up ascending
			while(start>=(minValue-valueDis))
			{
				keepV = (double)Math.round(start*10)/10;
				DataTxtLabel textLabel = new DataTxtLabel((float)keepV,String.valueOf(keepV)+unit);
				start = keepV - valueDis;
				divisionList.add(i,textLabel);
			}
		}
		return divisionList;
	}
}
