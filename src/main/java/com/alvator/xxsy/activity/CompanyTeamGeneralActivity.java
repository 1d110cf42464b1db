/*
 * Displays one team member's profile entirely from intent extras, with no request. Empty
 * background falls back to the not_more string, and empty title or nationality fall back to "".
 * The birth and start dates are cut to seven characters, or shown as "- -" when empty. The back
 * button only finishes the screen.
 */
package com.alvator.xxsy.activity;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageButton;
import android.widget.TextView;

import com.alvator.xxsy.R;
import com.alvator.xxsy.utils.StringUtils;

public class CompanyTeamGeneralActivity extends BaseActivity {
	
	private ImageButton backButton;
	private TextView positionView;
	private TextView leaderNameView;
	private TextView genderView;
	private TextView nationalityView;
	private TextView degreeView;
	private TextView birthYmView;
	private TextView inDateView;
	private TextView backgroundView;
	private TextView titleView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_company_team_member);
		
		backButton = (ImageButton) findViewById(R.id.actionbar_left_button);
		leaderNameView = (TextView) findViewById(R.id.tv_leader_name);
		positionView = (TextView) findViewById(R.id.tv_position);
		genderView = (TextView) findViewById(R.id.tv_gender);
		nationalityView = (TextView) findViewById(R.id.tv_nationality);
		birthYmView = (TextView) findViewById(R.id.tv_birthYM);
		degreeView = (TextView) findViewById(R.id.tv_graduatedSchool);
		titleView = (TextView) findViewById(R.id.tv_leadTitle);
		inDateView = (TextView) findViewById(R.id.tv_inDate);
		backgroundView = (TextView) findViewById(R.id.tv_background); 
		
		backButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				finish();
			}
        });
		
		String name = getIntent().getStringExtra("leaderName");
		String position = getIntent().getStringExtra("position");
		String gender = getIntent().getStringExtra("leaderGender");
		String birthYm = getIntent().getStringExtra("birthYM");
		String degree = getIntent().getStringExtra("leaderDegree");
		// The extra is read twice, once for the emptiness test and once for the value; when
		// StringUtils.isEmpty reports it empty, the not_more resource text is shown instead.
		String background = StringUtils.isEmpty(getIntent().getStringExtra("background")) ? this.getResources().getString(R.string.not_more) 
				: getIntent().getStringExtra("background");
		// Title and nationality fall back to an empty string, so their views are blank rather than
		// showing placeholder text.
		String leaderTitle = StringUtils.isEmpty(getIntent().getStringExtra("leaderTitle")) ? "" : getIntent().getStringExtra("leaderTitle");
		String nationality = StringUtils.isEmpty(getIntent().getStringExtra("nationality")) ? "" : getIntent().getStringExtra("nationality");
		String inDate = getIntent().getStringExtra("inDate");
		leaderNameView.setText(name);
		// Two leading spaces are prepended to the position text.
		positionView.setText("  " + position);
		genderView.setText(gender);
		nationalityView.setText(nationality);
		
		// Keeps the first seven characters: "1965-03-12" becomes "1965-03", while a value of seven
		// characters or fewer such as "1965-03" is shown whole.
		if(!StringUtils.isEmpty(birthYm)){
			birthYmView.setText(birthYm.length() > 7 ? birthYm.substring(0, 7) : birthYm);
		}else{
			birthYmView.setText("- -");
		}
		degreeView.setText(degree);
		titleView.setText(leaderTitle);
		// Same seven-character cut as the birth date, with "- -" when StringUtils.isEmpty reports
		// the extra empty.
		if(!StringUtils.isEmpty(inDate)){
			inDateView.setText(inDate.length() > 7 ? inDate.substring(0, 7) : inDate);
		}else{
			inDateView.setText("- -");
		}
		// Three tabs indent the start of the background paragraph.
		backgroundView.setText("\t\t\t" + background);
	}
}
