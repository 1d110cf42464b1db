/*
 * Shows the about page. It puts the app version from StringUtils into a text view and wires the
 * back button to a listener. It also gives each of five rows a click listener that receives the
 * row's index, where each row is found by a resource name built from that index.
 */
package com.alvator.xxsy.activity;

import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvator.xxsy.R;
import com.alvator.xxsy.utils.StringUtils;

/**
 * 关于我们页面
 */
public class AboutUsActivity extends BaseActivity {

	private ImageButton backButton;
	private TextView versionText;
	private RelativeLayout[] versionLayouts;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.aboutus_layout);
		// 返回
		backButton = (ImageButton) findViewById(R.id.back_button);
		versionText = (TextView) findViewById(R.id.about_versionname);
		versionText.setText(StringUtils.getVersionName(getApplicationContext()));
		// 获取布局ID
		versionLayouts = new RelativeLayout[5];
		for (int i = 0; i < versionLayouts.length; i++) {
			// Rows are resolved by name, so the layout must define ids version_actionlayout00 to
			// version_actionlayout04. An unknown name makes getIdentifier return 0, findViewById
			// then returns null, and the next line throws.
			versionLayouts[i] = (RelativeLayout) findViewById(getResources().getIdentifier("version_actionlayout0" + i, "id", getPackageName()));
			// 给布局加上点击事件
			versionLayouts[i].setOnClickListener(new AboutItemClickListener(this,i));
		}

		backButton.setOnClickListener(new AboutUsBackClickListener(this));
	}
	
}
