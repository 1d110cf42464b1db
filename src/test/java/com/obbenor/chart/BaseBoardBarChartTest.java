/*
 * Renders the chart components with native graphics onto a Recorder canvas and checks geometry
 * from what it recorded. Recorder keeps each drawn text with its y, the last path, and red or
 * green rectangles in draw order. draw measures and lays out a BaseBoard at exactly 400x300 before
 * drawing it. The other tests call a chart's render directly with its bounds and axis values. The
 * tests cover a bar-and-line board with per-series label flags, the fill path under a line, and
 * label placement for two-sided and stacked bars.
 */
package com.obbenor.chart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

import com.obbenor.compoments.BarChart;
import com.obbenor.compoments.BothBarChart;
import com.obbenor.compoments.LineChart;
import com.obbenor.compoments.PileBarChart;
import com.obbenor.datalib.DataBar;
import com.obbenor.datalib.DataPileBar;
import com.obbenor.datalib.DataPoint;
import com.obbenor.datalib.DataTxtLabel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A plain Application replaces the app's own, and native graphics mode provides real
 * Path.approximate results and font metrics.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BaseBoardBarChartTest {

	/** Records the bars and texts drawn. */
	static class Recorder extends Canvas {
		/**
		 * Text of every drawText call, in order; textYs holds the matching baselines at the same
		 * indexes.
		 */
		final List<String> texts = new ArrayList<String>();
		/**
		 * Left, top, right and bottom of each red or green rectangle, in draw order.
		 */
		final List<float[]> bars = new ArrayList<float[]>();
		final List<Float> textYs = new ArrayList<Float>();
		/**
		 * Only the last path drawn is kept.
		 */
		Path path;

		Recorder() {
			// The backing bitmap matches the 400x300 bounds used throughout.
			super(Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888));
		}

		@Override
		public void drawText(String text, float x, float y, Paint paint) {
			texts.add(text);
			textYs.add(y);
		}

		@Override
		public void drawPath(Path path, Paint paint) {
			this.path = path;
		}

		@Override
		public void drawRect(float l, float t, float r, float b, Paint paint) {
			// Rectangles in other colors are skipped, so bars holds only the colors the test data
			// gives its bars.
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
		// Group at x 1: revenue 80 in red, then profit 20 in green.
		groups.add(new DataBar[] { new DataBar(1, 80f, Color.RED, "80.0"), new DataBar(1, 20f, Color.GREEN, "20.0") });
		groups.add(new DataBar[] { new DataBar(2, 40f, Color.RED, "40.0"), new DataBar(2, 10f, Color.GREEN, "10.0") });
		BaseBoard board = new BaseBoard(RuntimeEnvironment.getApplication(), null);
		board.setxMin(0);
		// The x range 0 to 3 keeps both groups, at 1 and 2, inside the board.
		board.setxMax(3);
		board.setLeftYAxisMin(0);
		board.setLeftYAxisMax(100);
		BarChart bars = new BarChart();
		bars.setDatasets(groups);
		// Only series 0, the revenue bars, shows labels.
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
		// Two groups of two bars each gives four rectangles.
		assertEquals(4, c.bars.size());
		float[] rev1 = c.bars.get(0), pro1 = c.bars.get(1), rev2 = c.bars.get(2);
		// The bars come in data order without overlapping: revenue 1 ends where profit 1 starts or
		// before it, and profit 1 ends before revenue 2 starts.
		assertTrue(rev1[2] <= pro1[0] && pro1[2] < rev2[0]);
		float h80 = rev1[3] - rev1[1], h20 = pro1[3] - pro1[1], h40 = rev2[3] - rev2[1];
		// Heights follow the values on the 0 to 100 axis: 80 over 20 gives 4, and 80 over 40 gives
		// 2, within 0.01.
		assertEquals(4f, h80 / h20, 0.01f);
		assertEquals(2f, h80 / h40, 0.01f);
		assertTrue(c.texts.contains("80.0") && c.texts.contains("40.0") && c.texts.contains("45%"));
		// Profit labels stay hidden while only series 0 is flagged.
		assertTrue(!c.texts.contains("20.0") && !c.texts.contains("10.0"));

		// Swapping the flags must swap which series shows its labels on the next draw.
		bars.setShowLabelByIndex(0, false);
		bars.setShowLabelByIndex(1, true);
		c = draw(board);
		assertTrue(!c.texts.contains("80.0") && c.texts.contains("20.0") && c.texts.contains("10.0"));
	}

	/** The fill under a line whose last point lies above the range still ends on the bottom edge, under the last drawn point. */
	@Test
	public void lineFillEndsOnTheBottomUnderTheLastDrawnPoint() {
		List<DataPoint> points = new ArrayList<DataPoint>();
		points.add(new DataPoint("1", 1, 1f, 1));
		points.add(new DataPoint("2", 2, 3f, 1));
		// Only this point's y of 9 lies above the range given to render.
		points.add(new DataPoint("9", 3, 9f, 1));
		LineChart line = new LineChart();
		line.setDataSets(points);
		line.setDisplayUnderLineShadow(true);
		Recorder c = new Recorder();
		line.render(0, 0, 400, 300, 5, 0, 4, 0, c);
		// approximate returns (fraction, x, y) triples, so the last two floats are the outline's
		// final x and y.
		float[] outline = c.path.approximate(0.5f);
		assertEquals(200f, outline[outline.length - 2], 0.5f);
		// The fill must end at x 200 on y 300, the bottom edge of the 300-px bounds, within half a
		// pixel.
		assertEquals(300f, outline[outline.length - 1], 0.5f);
	}

	/** Per-index label flags of the two-sided bar chart, and a stack's label kept apart from its group's top label. */
	@Test
	public void barLabelsFollowTheirFlagsAndDoNotOverlap() {
		List<List<DataBar[]>> sides = new ArrayList<List<DataBar[]>>();
		for (String side : new String[] { "L", "R" }) {
			List<DataBar[]> rows = new ArrayList<DataBar[]>();
			// Each side has one row of two bars at x 2 and 3, labelled with the side letter
			// followed by 0 or 1.
			rows.add(new DataBar[] { new DataBar(2, 1, Color.RED, side + "0"), new DataBar(3, 2, Color.RED, side + "1") });
			sides.add(rows);
		}
		BothBarChart both = new BothBarChart();
		both.setDatasets(sides);
		both.setLeftShowLables(true);
		both.setRightShowLables(true);
		// Both side switches are on, but only index 1 is flagged, so only the second bar on each
		// side gets a label, left before right.
		both.setShowLabelByIndex(1, true);
		Recorder c = new Recorder();
		both.render(0, 0, 400, 300, 4, 1, 10, 0, c);
		assertEquals(Arrays.asList("L1", "R1"), c.texts);

		List<DataPileBar[]> stacks = new ArrayList<DataPileBar[]>();
		// One stack at x 1 with segments 2 and 3, labelled "stack".
		stacks.add(new DataPileBar[] { new DataPileBar(1, new float[] { 2, 3 }, new int[] { Color.RED, Color.GREEN }, "stack") });
		PileBarChart pile = new PileBarChart();
		pile.setDatasets(stacks);
		// The group's top label sits at 5, the sum of the stack's segments.
		pile.setTopLabels(new ArrayList<Object>(Arrays.asList(new DataTxtLabel(5, "total"))));
		c = new Recorder();
		pile.render(0, 0, 400, 300, 10, 0, 2, 0, c);
		float stackY = c.textYs.get(c.texts.indexOf("stack")), topY = c.textYs.get(c.texts.indexOf("total"));
		Paint.FontMetricsInt line = new Paint().getFontMetricsInt();
		// The stack's label must sit exactly one default-Paint line below "total" (font bottom
		// minus top), within half a pixel, so the two labels don't overlap.
		assertEquals(line.bottom - line.top, stackY - topY, 0.5f);
	}
}
