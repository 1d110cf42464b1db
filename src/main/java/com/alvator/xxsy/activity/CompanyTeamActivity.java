/*
 * Lists a company's team members, identified by the "companyCode" extra. onCreate posts
 * companyCode and a flag of "2" to ServerUrls.leaderUrl with the loading display and a
 * CompanyTeamResponseHandler. showMembers is the static entry that builds an adapter around a
 * given list and installs it. The request is made once at creation; this screen has no refresh or
 * retry.
 */
package com.alvator.xxsy.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ListView;

import com.alvator.xxsy.R;
import com.alvator.xxsy.adapter.MyListViewAdapter;
import com.alvator.xxsy.utils.JSONObjectAsyncTasker;
import com.alvator.xxsy.utils.RequestParamUtils;
import com.alvator.xxsy.utils.ServerUrls;

import java.util.List;

public class CompanyTeamActivity extends BaseActivity {
	
	ListView memberList;
	MyListViewAdapter memberAdapter;
	private ImageButton backButton;
	
	private String companyCode;
	/**
	 * Passed to every adapter showMembers builds; this class never assigns it.
	 */
	Handler handler6;
	
	/**
	 * Static and taking the activity explicitly, so it can be called with an instance from
	 * outside; each call builds a new adapter with 7 rather than updating the old one.
	 */
	static void showMembers(CompanyTeamActivity activity, List list) {
		activity.memberAdapter = new MyListViewAdapter(activity, list, 7, activity.handler6);
		activity.memberList.setAdapter(activity.memberAdapter);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN |WindowManager.LayoutParams.
				SOFT_INPUT_ADJUST_RESIZE);
		setContentView(R.layout.activity_company_team);
		companyCode = getIntent().getStringExtra("companyCode");
		
		backButton = (ImageButton) findViewById(R.id.actionbar_left_button);
		memberList = (ListView) findViewById(R.id.team_list_listview);
        backButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				finish();
			}
        });
        JSONObjectAsyncTasker tasker = new JSONObjectAsyncTasker(CompanyTeamActivity.this, 
				ServerUrls.leaderUrl, new CompanyTeamResponseHandler(CompanyTeamActivity.this), true);
		// The flag value "2" is fixed; only companyCode varies between screens.
		tasker.execute(RequestParamUtils.toHashMap(
				new String[]{"companyCode", "flag"}, new String[]{companyCode, "2"}));
	}
}
