/*
 * Runs the stock search screen. A custom keyboard (`KeyBoardUtil`) feeds `searchEdit`, and typing
 * goes through `SearchStockTextWatcher`. `searchStock` posts the keyword, and
 * `SearchStockResultCallback` gets the reply; `showSearchResults` then shows the rows.
 */
package com.alvator.xxsy.activity;

import android.os.Bundle;
import android.os.Handler;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.alvator.xxsy.R;
import com.alvator.xxsy.adapter.MyListViewAdapter;
import com.alvator.xxsy.utils.JSONObjectAsyncTasker;
import com.alvator.xxsy.utils.KeyBoardUtil;
import com.alvator.xxsy.utils.RequestParamUtils;
import com.alvator.xxsy.utils.ServerUrls;

import java.util.HashMap;
import java.util.List;

/**
 * 搜索股票：自定义键盘输入代码或简称，结果行可关注
 */
public class SearchStockActivity extends BaseActivity {

	EditText searchEdit;
	ImageView clearImage;
	// 关闭后是否刷新首页
	int needRefresh;
	private ListView resultList;
	Handler searchHandler = new SearchStockHandler(this);

	// 按输入内容搜索股票
	void searchStock(boolean showLoading, String text) {
		// `showLoading` is passed as the task's fourth argument, so callers choose per search
		// whether the task shows its loading indicator.
		new JSONObjectAsyncTasker(this, ServerUrls.searchCompanyUrl,
				new SearchStockResultCallback(this), showLoading).execute(new HashMap[] {
				RequestParamUtils.toHashMap(new String[] { "keyword" }, new String[] { text }) });
	}

	void showSearchResults(List list) {
		// Each result set gets a fresh adapter, replacing the previous rows entirely.
		resultList.setAdapter(new MyListViewAdapter(this, list, 0, null));
	}

	// 用自定义键盘代替系统键盘
	void setupKeyboard(EditText editText) {
		// The keyboard reports to `searchHandler`, so key events come back into this activity
		// through `SearchStockHandler`.
		new KeyBoardUtil(this, editText, searchHandler).showKeyboard();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.search_stock_layout);
		searchEdit = (EditText) findViewById(R.id.search_edit);
		clearImage = (ImageView) findViewById(R.id.search_clear);
		resultList = (ListView) findViewById(R.id.search_listview);
		findViewById(R.id.search_close).setOnClickListener(new SearchStockCloseListener(this));
		clearImage.setOnClickListener(new SearchStockClearListener(this));
		searchEdit.addTextChangedListener(new SearchStockTextWatcher(this));
		searchEdit.setOnTouchListener(new SearchStockTouchListener(this));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Closes the custom keyboard through its static call when the screen goes away.
		KeyBoardUtil.dismissKeyboard();
	}
}
