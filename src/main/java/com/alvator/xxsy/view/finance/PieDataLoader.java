/*
 * Turns a shareholder-percentage JSON object into three pie slices off the UI thread, then binds
 * them to the legend and the pie on the UI thread. parseShareholders writes source, lShareholder
 * and labels into the shared ShareholderPieView while it builds the slices. onPostExecute reads
 * those fields back, so it depends on AsyncTask running it only after doInBackground has finished.
 * The result is a list whose single element is the DataPie list. It is empty for a JSON object
 * with no keys and null when parsing throws.
 */
package com.alvator.xxsy.view.finance;

import android.os.AsyncTask;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obbenor.chart.CircleView;
import com.obbenor.datalib.DataPie;
import com.alvator.xxsy.R;
import com.alvator.xxsy.activity.BaseActivity;
import com.alvator.xxsy.utils.AppManager;
import com.alvator.xxsy.utils.DecimalUtils;
import com.alvator.xxsy.utils.JsonUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * 饼状图数据加载线程
 */
final class PieDataLoader extends AsyncTask<String, String, List> 
{
	final ShareholderPieView holder;
	
	private final BaseActivity activity;
	
	PieDataLoader(ShareholderPieView shareholderPieView , BaseActivity activity) 
	{
		holder = shareholderPieView;
		this.activity = activity;
	}

	protected List doInBackground(String... params) 
	{
		return parseShareholders(params);
	}
	
	/** background:开始解析饼状图数据json数据	*/
	private List parseShareholders(String... params)
	{
		List	result ;

		try 
		{
			// params[0] must be the JSON text. A missing or malformed argument throws, and the
			// catch below turns that into a null result.
			JSONObject o = new JSONObject(params[0]);
			
			//数据来源
			holder.source = JsonUtils.getString(o, "source");

			result = new ArrayList();
			// An object with no keys gives an empty list, which onPostExecute skips, so nothing is
			// drawn.
			if (o.length() != 0) 
			{
				List<DataPie> l = new ArrayList<DataPie>();

				// The three percentages are rescaled to shares of their total. Example: 15, 25 and
				// 10 give a sum of 50, so the scales become 30.0, 50.0 and 20.0.
				double a, b, c, sum;
				a = Double.parseDouble(JsonUtils.getString(o, "otherPct"));
				b = Double.parseDouble(JsonUtils.getString(o, "top10Pct"));
				c = Double.parseDouble(JsonUtils.getString(o, "firstPct"));
				sum = a + b + c;

				/** 公司名称 */
				String keystring = JsonUtils.getString(o, "companyName");
				List lShareholder = new ArrayList();
				/** "其他股东"股东信息 */
				HashMap hmOther = new HashMap();
				hmOther.put("name", "其他股东");
				// The scale is stored as the string form of a double, for example "30.0". The
				// comparator, the DataPie value and the zero check in onPostExecute all read it
				// back from this string.
				hmOther.put("scale", a / sum * 100 + "");
				/** "其他十大股东"股东信息 */
				HashMap hmTen = new HashMap();
				hmTen.put("name", "其他十大股东");
				hmTen.put("scale", b / sum * 100 + "");
				/** "公司名称"股东信息 */
				HashMap hmCn = new HashMap();
				hmCn.put("name", keystring);
				hmCn.put("scale", c / sum * 100 + "");

				lShareholder.add(hmOther);
				lShareholder.add(hmTen);
				lShareholder.add(hmCn);
				// The holder keeps this same list object, so the sort below also reorders the
				// holder's copy.
				holder.lShareholder = lShareholder;

				/** 三个股东信息排序比较 */
				Collections.sort(lShareholder, new ScaleComparator(this));

				holder.labels = new String[3];

				for (int i = 0; i < lShareholder.size(); i ++)
				{
					HashMap hm = (HashMap)lShareholder.get(i);
			
					// The slice colour comes from sorted position i. The float value is the raw
					// scale, and the text is the scale at two decimals plus "%".
					DataPie dp = new DataPie(activity.getResources().getColor(holder.resPieSliceColorIds[i]),
							(float) Double.parseDouble((String)hm.get("scale")),
							DecimalUtils.formatStringTwoDecimals((String)hm.get("scale")) + "%");
					holder.labels[i] = (String) hm.get("name");
					l.add(dp);
				}
				result.add(l);
			}
		} 
		catch (Exception e) 
		{
			// Any exception yields null. This includes a NumberFormatException from a missing or
			// non-numeric percentage.
			e.printStackTrace();
			result = null;
		}

		return result;
	}
	
	/**
	 * foreground:加载完成返回数据渲染饼状图
	 */
	protected void onPostExecute(List list) 
	{
		super.onPostExecute(list);
		
		// A null result (parse error) or an empty one (empty JSON) leaves the view untouched, and
		// the source text is not set.
		if (null != list && !list.isEmpty()) 
		{
			RelativeLayout[] legendLayouts = new RelativeLayout[3];
			TextView[] legendTexts = new TextView[3];
			CircleView[] legendCircles = new CircleView[3];
			ImageButton[] legendButtons = new ImageButton[3];
			
			// View ids are looked up by names built from the index. For i = 0 these are
			// legend_laytout01, legend_cv01, cp_legend_tv01 and legend_iv01, so the layout must
			// define ids 01 to 03 under these exact names.
			for (int i = 0; i < 3; i++)
			{
				/** 初始化引用 */
				legendLayouts[i] = (RelativeLayout) holder.rootView.findViewById(activity.getResources()
						.getIdentifier("legend_laytout0" + (i + 1), "id", activity.getPackageName()));
				legendCircles[i] = (CircleView) holder.rootView.findViewById(activity.getResources()
						.getIdentifier("legend_cv0" + (i + 1), "id", activity.getPackageName()));
				legendTexts[i] = (TextView) holder.rootView.findViewById(activity.getResources()
						.getIdentifier("cp_legend_tv0" + (i + 1), "id", activity.getPackageName()));
				legendButtons[i] = (ImageButton) holder.rootView.findViewById(activity.getResources()
						.getIdentifier("legend_iv0" + (i + 1), "id", activity.getPackageName()));
				
				/** 初始化label和图例颜色 */
				legendTexts[i].setText(holder.labels[i]);
				legendCircles[i].setColor(activity.getResources().getColor(
						holder.resPieSliceColorIds[i]));
				legendCircles[i].postInvalidate();
				if(holder.theme == 1){
					legendTexts[i].setTextColor(activity.getResources().getColor(
							R.color.white));
				}
				
				/** 设置图例触控事件 */
				legendButtons[i].setOnTouchListener(new LegendTouchListener(
					holder, i, legendButtons));
			}

			// These images match the starting iSlice states: 2 for slice 0 and 1 for the others.
			// setShowLabelByIndex(0, true) further down keeps the label consistent with them.
			legendButtons[0].setImageResource(R.drawable.radiobox_sharehold_selected);
			legendButtons[1].setImageResource(R.drawable.radiobox_sharehold_normal);
			legendButtons[2].setImageResource(R.drawable.radiobox_sharehold_normal);
			
			// After sorting, index 2 holds the smallest share. Only when its string is exactly
			// "0.0", as a zero percentage formats, is the third legend entry removed and the row's
			// weight sum set to 2 so the other two entries fill it.
			if ("0.0".equals(((HashMap)holder.lShareholder.get(2)).get("scale")))
			{
				holder.llLegend.setWeightSum(2);
				legendLayouts[2].setVisibility(View.GONE);
			}
			/** 设置PieDataset数据  */
			holder.pb.setDataSets((List) list.get(0));
			
			holder.pb.setPieSize(1.2f);
			/** 主题1的标签颜色 */
			if (holder.theme == 1)
			{
				holder.pb.getLabelPaint().setColor(activity.getResources().getColor(R.color.white));
				holder.pb.setLabelLineColor(activity.getResources().getColor(R.color.white));
				holder.pb.setLabelColor(activity.getResources().getColor(R.color.white));
				
			}
			/** 其他主题的标签颜色 */
			else
			{
				holder.pb.getLabelPaint().setColor(activity.getResources().getColor(R.color.black4));
				holder.pb.setLabelLineColor(activity.getResources().getColor(R.color.black4));
				holder.pb.setLabelColor(activity.getResources().getColor(R.color.black5));
				
			}
			
			/** 修改标签的Paint：并设置线的粗度 */
			holder.pb.getLabelPaint().setStrokeWidth(3 * AppManager.getDensity());
			/** 设置标签线末端的点的大小 */
			holder.pb.setAnnPointSize(5 * AppManager.getDensity());
			/** 整体向上调整 */
			holder.pb.setTopAdjustment(0.2f);
			/** 显示第0个标签文字 */
			holder.pb.setShowLabelByIndex(0, true);
			/** 设置标签文字字体大小 */
			holder.pb.getLabelPaint().setTextSize(35 * AppManager.getDensity());
			/** 完成所有的设置后，调用postInvalidate()通知UI刷新显示 */
			holder.pb.postInvalidate();
			
			// The source string was set during background parsing.
			holder.tvSource.setText(holder.source);
		}
	};
	
}
