/*
 * Edits the followed-company list passed in as the editList string-list extra. The list is shown
 * in a DragListView through a DragListAdapter that also receives handler3. Static helpers take the
 * activity as an argument. They post one security code to myStockOrderListUrl or
 * unAttentionCompanyUrl, or show a confirm dialog for removing one entry. markModified sets a flag
 * that makes back return result 100.
 */
package com.alvator.xxsy.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvator.xxsy.R;
import com.alvator.xxsy.adapter.DragListAdapter;
import com.alvator.xxsy.ui.DragListView;
import com.alvator.xxsy.utils.RequestParamUtils;
import com.alvator.xxsy.utils.PostImgAsyncTasker;
import com.alvator.xxsy.utils.ServerUrls;

import java.util.ArrayList;
import java.util.List;

public class AttentionCompanyEditActivity extends BaseActivity{
	DragListAdapter adapter;
	private ImageButton backButton;
	private TextView editButton;
	
	List originalList;
	
	List editList;
	
	private DragListView listView;
	
	CheckBox selectAllBox;
	private TextView clearText;
	
	private TextView deleteButton,cancelButton;
	
	/**
	 * Set only through markModified. When true, back sets result 100 before finishing; otherwise
	 * no result is set.
	 */
	boolean modified = false;
	
	private Handler handler3 = new AttentionCompanyEditHandler(this);

	/**
	 * Posts a single secuCode to the stock order list URL, and AttentionCompanyEditCallback
	 * handles the reply.
	 */
	static void requestAttentionEdit(AttentionCompanyEditActivity activity, String secuCode) {
		new PostImgAsyncTasker(activity, ServerUrls.myStockOrderListUrl,
				new AttentionCompanyEditCallback(activity)).execute(new ArrayList[] { RequestParamUtils.toNameValuePairs(
				new String[] { "secuCode" }, new String[] { secuCode }) });
	}

	// 弹出确认对话框
	static void showConfirmDialog(AttentionCompanyEditActivity activity, String secuCode) {
		// Reuses the logout_dialog_c layout with the delete-stock message placed in its text view.
		Dialog dialog = new Dialog(activity, R.style.dialog);
		View view = LayoutInflater.from(activity).inflate(R.layout.logout_dialog_c, null);
		LinearLayout contentLayout = (LinearLayout) view.findViewById(R.id.res_layout);
		((TextView) view.findViewById(R.id.delete_text_dialog)).setText(activity.getResources().getString(R.string.attention_delete_stock_text));
		Button okButton = (Button) view.findViewById(R.id.sure_btn);
		Button cancelButton = (Button) view.findViewById(R.id.cancel_btn);
		dialog.setContentView(view);
		dialog.show();
		// The confirm listener gets the secuCode and the dialog; the cancel listener gets only the
		// dialog.
		okButton.setOnClickListener(new DialogConfirmClickListener(activity, secuCode, dialog));
		cancelButton.setOnClickListener(new DialogDismissClickListener(activity, dialog));
		// The root view's touch listener receives contentLayout and the dialog, and contentLayout
		// gets its own touch listener.
		view.setOnTouchListener(new OutsideTouchDismissListener(activity, contentLayout, dialog));
		contentLayout.setOnTouchListener(new ConfirmDialogContentTouchListener(activity));
		dialog.show();
	}

	/**
	 * Same request shape as requestAttentionEdit, but it posts to unAttentionCompanyUrl and
	 * AttentionUpdateCallback takes the reply.
	 */
	static void requestAttentionCompany(AttentionCompanyEditActivity activity, String secuCode) {
		new PostImgAsyncTasker(activity, ServerUrls.unAttentionCompanyUrl,
				new AttentionUpdateCallback(activity)).execute(new ArrayList[] { RequestParamUtils.toNameValuePairs(
				new String[] { "secuCode" }, new String[] { secuCode }) });
	}

	static void markModified(AttentionCompanyEditActivity activity) {
		activity.modified = true;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.attention_company_edit_layout);
		
		Intent intent = getIntent();
		
		backButton = (ImageButton) findViewById(R.id.back_button);
		editButton = (TextView) findViewById(R.id.attention_edit_done);
		selectAllBox = (CheckBox) findViewById(R.id.last_panel_select_all);
		clearText = (TextView) findViewById(R.id.last_panel_clear_all);
		listView = (DragListView) findViewById(R.id.attention_edit_listview);
		deleteButton = (TextView) findViewById(R.id.last_panel_delete_all);
		cancelButton = (TextView) findViewById(R.id.last_panel_do_cancel);
		
		backButton.setOnClickListener(new AttentionCompanyEditBackListener(this));
		editButton.setOnClickListener(new AttentionCompanyEditSaveListener(this));
		selectAllBox.setOnClickListener(new AttentionCompanyEditSelectAllListener(this));
		clearText.setOnClickListener(new AttentionCompanyEditDeleteListener(this));
		
		// Without the extra, no adapter is set and editList stays null, so the list shows nothing.
		ArrayList<String> dataList = intent.getStringArrayListExtra("editList");
		if(dataList != null){
			editList = dataList;
			adapter = new DragListAdapter(this, dataList,handler3);
			listView.setAdapter(adapter);
		}
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (event.getAction() == KeyEvent.ACTION_DOWN) {
			switch (keyCode) {
			case KeyEvent.KEYCODE_BACK:
				// Result 100 is set only after a change. The finish slides right-to-left, and the
				// event still reaches the base class afterwards.
				if(modified){
					setResult(100);
				}
				AttentionCompanyEditActivity.this.finish();
				overridePendingTransition(R.anim.in_from_right,R.anim.out_to_left);
				break;
			default:
				break;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
}
