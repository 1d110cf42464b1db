package com.obbenor.chart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import com.obbenor.compoments.BarChart;
import com.obbenor.compoments.LineChart;
import com.obbenor.datalib.DataBar;
import com.obbenor.datalib.DataPoint;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BaseBoardBarChartTest {

	/** Records the bars and texts drawn. */
	static class Recorder extends Canvas {
		final List<String> texts = new ArrayList<String>();
		final List<float[]> bars = new ArrayList<float[]>();

		Recorder() {
			super(Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888));
		}

		@Override
		public void drawText(String text, float x, float y, Paint paint) {
			texts.add(text);
		}

		@Override
		public void drawRect(float l, float t, float r, float b, Paint paint) {
			if (paint.getColor() == Color.RED || paint.getColor() == Color.GREEN) bars.add(new float[] { l, t, r, b });
		}
	}

	private static Recorder draw(BaseBoard board) {
		board.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
		board.layout(0, 0, 400, 300);
		Recorder canvas = new Recorder(); // a fresh canvas, as a view's display list gets
		board.draw(canvas);
		return canvas;
	}

	@Test
	public void barsAndLineDrawnAsFinancialChartAndBarLabelsFollowLegendToggles() {
		// as FinancialLoadTask builds them: x = i + 1, revenue (series 0) then profit (series 1)
		List<DataBar[]> groups = new ArrayList<DataBar[]>();
		groups.add(new DataBar[] { new DataBar(1, 80f, Color.RED, "80.0"), new DataBar(1, 20f, Color.GREEN, "20.0") });
		groups.add(new DataBar[] { new DataBar(2, 40f, Color.RED, "40.0"), new DataBar(2, 10f, Color.GREEN, "10.0") });
		BaseBoard board = new BaseBoard(RuntimeEnvironment.getApplication(), null);
		board.setxMin(0);
		board.setxMax(3);
		board.setLeftYAxisMin(0);
		board.setLeftYAxisMax(100);
		BarChart bars = new BarChart();
		bars.setDatasets(groups);
		bars.setShowLabelByIndex(0, true);
		board.addChart(bars, 0);
		List<DataPoint> ratio = new ArrayList<DataPoint>();
		ratio.add(new DataPoint("35%", 1, 3.5f, 2));
		ratio.add(new DataPoint("45%", 2, 4.5f, 1));
		LineChart line = new LineChart();
		line.setDataSets(ratio);
		line.setShowLabel(true);
		board.addChart(line, 1);

		Recorder c = draw(board);
		assertEquals(4, c.bars.size());
		float[] rev1 = c.bars.get(0), pro1 = c.bars.get(1), rev2 = c.bars.get(2);
		assertTrue(rev1[2] <= pro1[0] && pro1[2] < rev2[0]);
		float h80 = rev1[3] - rev1[1], h20 = pro1[3] - pro1[1], h40 = rev2[3] - rev2[1];
		assertEquals(4f, h80 / h20, 0.01f);
		assertEquals(2f, h80 / h40, 0.01f);
		assertTrue(c.texts.contains("80.0") && c.texts.contains("40.0") && c.texts.contains("45%"));
		assertTrue(!c.texts.contains("20.0") && !c.texts.contains("10.0"));

		bars.setShowLabelByIndex(0, false);
		bars.setShowLabelByIndex(1, true);
		c = draw(board);
		assertTrue(!c.texts.contains("80.0") && c.texts.contains("20.0") && c.texts.contains("10.0"));
	}
}
