/*
 * Calls doInBackground on the company page's finance and share-price load tasks directly by
 * reflection. Each gets a JSON series with one row whose numeric field is empty. The task must
 * return null instead of throwing. The chart views are built on a started MainActivity from "{}".
 */
package com.alvator.xxsy.view.finance;

import static org.junit.Assert.assertNull;

import com.alvator.xxsy.AppTestSupport;
import com.alvator.xxsy.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/** The company page's finance and share price charts parse a series with an empty value to no chart instead of crashing. */
@RunWith(RobolectricTestRunner.class)
public class ChartRowsTest {
	private static Object parse(Object task, String json) {
		// doInBackground takes an Object array, so the JSON string is wrapped as the single
		// element of that array.
		return ReflectionHelpers.callInstanceMethod(task, "doInBackground", ClassParameter.from(Object[].class, new String[] { json }));
	}

	@Test
	public void rowWithAnEmptyValueGivesNoChart() {
		MainActivity a = AppTestSupport.startMain();
		// The finance row has an empty operatingrevenue while its other values are present.
		assertNull(parse(new FinancialLoadTask(new FinancialChartView(a, "{}"), a),
				"{\"financialSummaryCharts\":[{\"operatingrevenue\":\"\",\"netProfit\":\"1\",\"fzl\":\"1\",\"dtime\":\"2020\"}]}"));
		// The share-price row has an empty ClosePrice while its turnover and date are present.
		assertNull(parse(new SharePriceLoadTask(new SharePriceChartView(a, "{}"), a),
				"{\"sharePriceCharts\":[{\"TurnoverValue\":\"1\",\"dtime\":\"2020-01-02\",\"ClosePrice\":\"\"}]}"));
	}
}
