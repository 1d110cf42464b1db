/*
 * Orders shareholder maps by their "scale" string parsed as a double, largest first. Equal scales
 * compare as 0. Example: "30.0" against "50.0" returns 1, so the 50.0 entry sorts ahead.
 */
package com.alvator.xxsy.view.finance;

import java.util.Comparator;
import java.util.HashMap;

/**
 * 股东排序比较器
 */
final class ScaleComparator implements Comparator 
{
	final PieDataLoader loader;
	
	ScaleComparator(PieDataLoader pdl){
		loader = pdl;
	}
	
	public int compare(Object l, Object r) 
	{
		int result = 0;

		if (Double.parseDouble((String)((HashMap) l).get("scale")) >
			Double.parseDouble((String)((HashMap) r).get("scale"))) 
		{
			result = -1;
		} 
		else if (Double.parseDouble((String)((HashMap) l).get("scale")) 
				< Double.parseDouble((String)((HashMap) r).get("scale")))  
		{
			result = 1;
		}
		return result;
	}

}
