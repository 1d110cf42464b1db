/*
 * Parses the "bigList" JSON array in the background into one string list per JSON row, followed by
 * a final list of each row's first "name". On the UI thread it then dismisses the loading
 * indicator, sets the source text and builds the table. Each row's name fills a fixed left column,
 * and the remaining values fill a TableChartCanScroll that gets a TableClickHandler for taps. Row
 * 0 is treated as the header.
 */
package com.alvator.xxsy.view.finance;

import android.os.AsyncTask;
import android.widget.RelativeLayout;

import com.obbenor.compoments.TableChartCanScroll;
import com.obbenor.datalib.TableRowCell;
import com.obbenor.datalib.TableTitleCell;
import com.alvator.xxsy.R;
import com.alvator.xxsy.activity.BaseActivity;
import com.alvator.xxsy.utils.AppManager;
import com.alvator.xxsy.utils.DensityUtils;
import com.alvator.xxsy.utils.JsonUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 股东数据表格数据加载线程
 */
final class TableDataLoader extends AsyncTask<String, String, List> 
{
	final ShareholderTableView holder;
	
	private final BaseActivity activity;
	
	TableDataLoader(ShareholderTableView shareholderTableView, BaseActivity activity) 
	{
		this.holder = shareholderTableView;
		this.activity = activity;
	}
	
	/** background:开始解析股东表数据json数据 */
	protected List doInBackground(String... params) 
	{
		return parseTable(params);
	}
	
	/**
	 * Example: 3 JSON rows of 5 objects each give three lists of 4 strings plus a names list of 3,
	 * so the result has size 4.
	 */
	private List parseTable(String... params)
	{
		List<List> result = new ArrayList<List>();
		/** shareholderList中存放name值 */
		List<String> shareholderList = new ArrayList<String>();

		try 
		{
			JSONObject o = new JSONObject(params[0]);
			
			JSONArray lists = JsonUtils.getJsonArray(o, "bigList");
			
			//来源数据
			holder.source = JsonUtils.getString(o, "source");
			
			for (int i = 0; i < lists.length(); i ++)
			{
				JSONArray subLists = JsonUtils.getJsonArrayAt(lists, i);
				List subList = new ArrayList();
				
				for (int j = 0; j < subLists.length(); j ++)
				{
					// The first entry goes to the names list instead, so subList index j-1 holds
					// JSON index j.
					if (j == 0)
					{
						shareholderList.add(JsonUtils.getStringAt(subLists, "name", 0));
					}
					else
					{
						subList.add(JsonUtils.getStringAt(subLists, "name", j));
					}
				}
				result.add(subList);
			}
			result.add(shareholderList);
			
		} 
		catch (JSONException e) 
		{
			// On a JSONException null is returned, so a partly parsed result is never drawn.
			e.printStackTrace();
			return null;
		}
		return result;
	}
	
	// foreground:加载完成返回数据渲染股东表格
	protected void onPostExecute(List list) 
	{
		super.onPostExecute(list);

		// Runs for every result, including null when parsing failed.
		activity.dismissLoading();

		if (null != list) 
		{
			holder.tvSource.setText(holder.source);

			/** 调用表格绘制方法 */
			drawTable(list);
		}
	}
	
	private void drawTable(List listBase) 
	{
		/** 设置表格整体大小 */
		holder.sb.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, (int) (
				140 * AppManager.getDensity() * (listBase.size() - 1))));
		/** 设置cell高度 */
		holder.sb.setCellHeight((int) (140 * AppManager.getDensity()));
		/** 根据屏幕宽度动态计算cell大小 */
		holder.sb.setCellWidth(this.activity.screenWidth / 4);
		/** 左侧标题处理 */
		List<TableTitleCell> tcc = new ArrayList<TableTitleCell>();
		// The last element is the names list, one per row, which lines up with listBase indexes.
		List listTitle = (List) listBase.get((listBase.size() - 1));
		for (int i = 0; i < listTitle.size(); i++) 
		{
			TableTitleCell cell = new TableTitleCell();
			/** 设置单元格的背景 */
			cell.setBgColor(i % 2 == 0 ? this.activity.getResources().getColor(R.color.white) :
					this.activity.getResources().getColor(R.color.gray1));
			/** 设置单元格的文字 */
			cell.setLabel((String) listTitle.get(i));
			/** 设置文字颜色 */
			cell.setLabelColor(this.activity.getResources().getColor(R.color.red2));
			/** 设置文字大小 */
			cell.setLabelSize(DensityUtils.toPixels(this.activity, 16));
			
			 //设置第n列的下面一行文字
			if (i != 0)
			{
				cell.setSlabel((String)((List)listBase.get(i)).get(
						((List)listBase.get(0)).size() - 3));
				/** 设置文字颜色 */
				cell.setSlabelColor(this.activity.getResources().getColor(R.color.black17));
				/** 设置文字大小 */
				cell.setSlabelSize(DensityUtils.toPixels(this.activity, 14));
			}
			
			/** 设置框的颜色 */
			cell.setRectColor(this.activity.getResources().getColor(R.color.gray));
			/** 设置框的线条粗细 */
			cell.setRectWidth(0);
			tcc.add(cell);
		}
		/** 设置左侧固定表头 */
		holder.sb.setLeftTitleCells(tcc);
		/** 构建移动列表的Chart */
		TableChartCanScroll tcs = new TableChartCanScroll(
				/** 上下文参数 */
				this.activity);
		/** 构建每一行的单元格 */
		List<List<TableRowCell>> lll = new ArrayList<List<TableRowCell>>();
		for (int i = 0; i < listTitle.size(); i++) 
		{
			List<TableRowCell> row = new ArrayList<TableRowCell>();
			// Only the first row0.size() - 3 values become cells. Example: 7 entries in row 0 give
			// 4 visible columns.
			for (int j = 0; j < ((List) listBase.get(0)).size() - 3; j++)
			{
				TableRowCell trc = new TableRowCell();
				/** 设置背景色 */
				trc.setBgColor(i % 2 == 0 ? this.activity.getResources().getColor(R.color.white) :
						this.activity.getResources().getColor(R.color.gray1));
				/** 设置单元格的文字 */
				trc.setLabel((String) ((List) listBase.get(i)).get(j));
				/** 设置文字颜色 */
				trc.setLabelColor(this.activity.getResources().getColor(R.color.black17));
				/** 设置文字大小 */
				trc.setLabelSize(DensityUtils.toPixels(this.activity, 16));
				/** 设置框的颜色 */
				trc.setRectColor(this.activity.getResources().getColor(R.color.gray));
				/** 设置框的线条粗细 */
				trc.setRectWidth(0);
				row.add(trc);
			}
			lll.add(row);
		}
		// The scrolling cells are narrower than the left column. Example: 1080 px wide gives 240
		// px here against 270 px there.
		tcs.setCellWidth((int) (this.activity.screenWidth / 4.5));
		tcs.setCellHeight((int) (140 * AppManager.getDensity()));
		tcs.setTableRows(lll);
		// 第0行的底下要分割开，其他不用设
		tcs.setSplitHeight(3);
		tcs.setSplitColor(0,this.activity.getResources().getColor(R.color.gray10));

		/** 设置第0行的底下要分割开，其他不用设 */
		holder.sb.setSplitHeight(3);
		holder.sb.setSplitColor(0,this.activity.getResources().getColor(R.color.gray10));

		/** 设置点击表格事件处理 */
		tcs.setClickStuff(new TableClickHandler(holder, tcs, this.activity, listBase, listTitle));
		holder.sb.addChart(tcs);
	}
	
}
