/*
 * Calls doInBackground on four market chart tasks directly by reflection, each paired with its
 * chart view on a started MainActivity. Each task gets one malformed row and must return null
 * instead of throwing.
 */
package com.alvator.xxsy.view.indexchart;

import static org.junit.Assert.assertNull;

import com.alvator.xxsy.AppTestSupport;
import com.alvator.xxsy.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/** The market charts parse a row with an empty value or a short date to no chart instead of crashing. */
@RunWith(RobolectricTestRunner.class)
public class IndexRowsTest {
	private static Object parse(Object task, String json) {
		// The JSON string travels as the single element of the Object array that doInBackground
		// takes.
		return ReflectionHelpers.callInstanceMethod(task, "doInBackground", ClassParameter.from(Object[].class, new String[] { json }));
	}

	@Test
	public void rowWithAnEmptyValueOrShortDateGivesNoChart() {
		MainActivity a = AppTestSupport.startMain();
		// The market-maker row has an empty latest_index.
		assertNull(parse(new IndexDataTask(new ChartPanel(a, "{}"), a),
				"{\"threeBoardMarketMakerChat\":[{\"turnover\":\"1\",\"latest_index\":\"\",\"publish_date\":\"2020-01-02\"}]}"));
		// The third-index row has an empty turnover.
		assertNull(parse(new IndexChartLoader(new ChartPanel2(a, "{}"), a),
				"{\"thirdIndexChat\":[{\"turnover\":\"\",\"latest_index\":\"1\",\"publish_date\":\"2020-01-02\"}]}"));
		// The transaction row has an empty turnover while volume and stock_amount are set.
		assertNull(parse(new VolumeDataTask(new IndexChartPanel(a, "{}"), a),
				"{\"transactionStatus\":[{\"volume\":\"1\",\"turnover\":\"\",\"stock_amount\":\"1\",\"publish_date\":\"2020-01-02\"}]}"));
		// Every value here is present, and the date "2020" has only a year, so the short date
		// alone must make this task return null.
		assertNull(parse(new StockAmountTask(new StockAmountPanel(a, "{}"), a),
				"{\"stockAmounts\":[{\"volume\":\"1\",\"turnover\":\"1\",\"stock_amount\":\"1\",\"publish_date\":\"2020\"}]}"));
	}
}
