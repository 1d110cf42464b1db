/*
 * Shows one article with its comment list, a comment input bar and a dialog for picture and
 * text-size settings. onCreate reads idFlag and type from the intent, seeds default display
 * preferences, records the id in AppManager's shared news-id list, then requests the detail from
 * the URL for that type and requests the comments. showNewsContent renders contentArray into the
 * model.html asset template, so contentArray must be set before it runs. Pausing marks the screen
 * so that the back key later asks MainActivity to refresh through the REFRESH_MAIN tag.
 */
package com.alvator.xxsy.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvator.xxsy.R;
import com.alvator.xxsy.adapter.MyListViewAdapter;
import com.alvator.xxsy.ui.MyScrollListView;
import com.alvator.xxsy.ui.MyWebView;
import com.alvator.xxsy.utils.ServerUrls;
import com.alvator.xxsy.utils.AppManager;
import com.alvator.xxsy.utils.EncryptUtils;
import com.alvator.xxsy.utils.JSONObjectAsyncTasker;
import com.alvator.xxsy.utils.PostImgAsyncTasker;
import com.alvator.xxsy.utils.PrefsReader;
import com.alvator.xxsy.utils.PrefsWriter;
import com.alvator.xxsy.utils.RequestParamUtils;
import com.alvator.xxsy.utils.StringUtils;
import com.sy.alvator.library_emoji.EmojiconEditText;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;

public class NewsDetailActivity extends BaseActivity {
	private TextView titleText;
	private ImageButton replyButton;
	private TextView replyLabel;
	RelativeLayout emptyView;
	private RelativeLayout titleBar;
	TextView dateText;
	TextView authorText;
	TextView viewCountText;
	private TextView praiseText;
	private RelativeLayout praiseLayout;
	TextView commentCountText;
	TextView replyCountText;
	RelativeLayout contentContainer;
	String newsId;
	String newsType;
	String extraText;
	String extraInfo;
	String extraValue;
	private ImageButton backButton;
	private ImageButton shareButton;
	private ImageButton picButton;
	private ImageButton emojiButton;
	TextView sendText;
	EmojiconEditText commentInput;
	View inputBar;
	View replyBar;
	String cacheKey;
	private MyScrollListView commentList;
	Dialog settingsDialog;
	private MyListViewAdapter listAdapter;
	int pageIndex;
	JSONArray contentArray;
	String newsTag;
	/**
	 * Set to 1 on any pause and never reset here; the back key reads it.
	 */
	int pausedFlag = 0;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		setContentView(R.layout.news_detail_layout);
		this.newsId = getIntent().getStringExtra("idFlag");
		this.newsType = getIntent().getStringExtra("type");
		String new_pic = PrefsReader.getString2(getApplicationContext(), "NEWS_INFO", "NEWS_HASPIC");
		// When no picture preference exists, the defaults "img" and "middle" are stored. Both
		// values are later spliced into the HTML, as a tag name and as a CSS class suffix.
		if (StringUtils.isEmpty(new_pic)) {
			PrefsWriter.putString(getApplicationContext(), "NEWS_INFO", "NEWS_HASPIC", "img");
			PrefsWriter.putString(getApplicationContext(), "NEWS_INFO", "NEWS_TEXTSIZE", "middle");
		}

		// Each id is added to the shared list only once, even if the article is opened several
		// times.
		if (!AppManager.getNewsIds().contains(this.newsId)) {
			AppManager.getNewsIds().add(this.newsId);
		}
		this.titleBar = ((RelativeLayout) findViewById(R.id.red_titlebar));
		// The title bar is one twelfth of the screen height.
		this.titleBar.setLayoutParams(new LinearLayout.LayoutParams(-1, this.screenHeight / 12));
		this.backButton = ((ImageButton) findViewById(R.id.main_back_button));
		this.shareButton = ((ImageButton) findViewById(R.id.share_button));
		this.titleText = ((TextView) findViewById(R.id.title_text));
		this.dateText = ((TextView) findViewById(R.id.date_text));
		this.authorText = ((TextView) findViewById(R.id.author_text));
		this.viewCountText = ((TextView) findViewById(R.id.readcount_text));
		this.praiseText = ((TextView) findViewById(R.id.praise_count));
		this.praiseLayout = ((RelativeLayout) findViewById(R.id.praise_layout));
		this.replyCountText = ((TextView) findViewById(R.id.reply_count));
		this.commentCountText = ((TextView) findViewById(R.id.comment_count_show));
		this.emptyView = ((RelativeLayout) findViewById(R.id.commentlist_empty));
		this.contentContainer = ((RelativeLayout) findViewById(R.id.content_parent));
		this.commentList = ((MyScrollListView) findViewById(R.id.commentlist_view));
		this.replyBar = findViewById(R.id.reply_bar);
		this.replyButton = ((ImageButton) this.replyBar.findViewById(R.id.reply_button));
		this.replyLabel = ((TextView) this.replyBar.findViewById(R.id.reply_label));
		this.inputBar = findViewById(R.id.input_bar);
		this.picButton = ((ImageButton) this.inputBar.findViewById(R.id.pic_button));
		this.emojiButton = ((ImageButton) this.inputBar.findViewById(R.id.emoji_button));
		this.sendText = ((TextView) this.inputBar.findViewById(R.id.send_comment));
		this.commentInput = ((EmojiconEditText) this.inputBar.findViewById(R.id.comment_input));
		this.praiseLayout.setOnClickListener(new PublishClickListener(this));
		this.backButton.setOnClickListener(new CloseNewsListener(this));
		this.shareButton.setOnClickListener(new ShowDialogListener(this));
		this.praiseText.setOnClickListener(new OpenLinkListener(this));
		this.replyLabel.setOnClickListener(new ShareClickListener(this));
		this.replyButton.setOnClickListener(new CommentInputListener(this));
		this.emojiButton.setOnClickListener(new HideKeyboardListener(this));
		this.picButton.setOnClickListener(new SubmitCommentListener(this));
		this.commentInput.addTextChangedListener(new CommentCountWatcher(this));

		// 根据不同的类别设置标题并加载对应的详情
		if ("1".equals(this.newsType)) {
			this.titleText.setText(getResources().getString(R.string.news_detail));
			HashMap params = RequestParamUtils.toHashMap(new String[] { "idFlag" }, new String[] { this.newsId });
			new JSONObjectAsyncTasker(this, ServerUrls.companyNewsDetailUrl, new NewsArticleLoader(this), true).execute(new HashMap[] { params });
		} else if ("3".equals(this.newsType)) {
			this.titleText.setText(getResources().getString(R.string.report_detail));
			HashMap params = RequestParamUtils.toHashMap(new String[] { "idFlag" }, new String[] { this.newsId });
			new JSONObjectAsyncTasker(this, ServerUrls.researchReportDetailUrl, new ReportDetailLoader(this), true).execute(new HashMap[] { params });
		} else if ("2".equals(this.newsType)) {
			this.titleText.setText(getResources().getString(R.string.studies_detail));
			this.praiseLayout.setVisibility(View.VISIBLE);
			HashMap params = RequestParamUtils.toHashMap(new String[] { "idFlag" }, new String[] { this.newsId });
			new JSONObjectAsyncTasker(this, ServerUrls.weChatDetailUrl, new NewsArticleWithOrgLoader(this), true).execute(new HashMap[] { params });
		}
		// Comments are requested for every type, in parallel with the detail request.
		this.loadNewsDetail();
	}

	protected void onPause() {
		super.onPause();
		// Any pause, including leaving for another screen, makes the back key later request a
		// main-page refresh.
		this.pausedFlag = 1;
	}

	// 发表评论
	static void postComment(NewsDetailActivity activity, String content) {
		// The text is Base64-encoded from its default-charset bytes and posted with the article
		// type and id. CommentPostCallback also receives the plain text.
		new PostImgAsyncTasker(activity, ServerUrls.addCommentUrl, new CommentPostCallback(activity, content))
				.execute(new ArrayList[] { RequestParamUtils.toNameValuePairs(new String[] { "content", "type", "idFlag" },
						new String[] { EncryptUtils.encodeBase64(content.getBytes()), activity.newsType, activity.newsId }) });
	}

	// 加载评论
	final void loadNewsDetail() {
		// Sends idFlag and type to commentUrl; the result goes to CommentsLoadCallback.
		HashMap paramsMap = RequestParamUtils.toHashMap(new String[] { "idFlag", "type" }, new String[] { this.newsId, this.newsType });
		new JSONObjectAsyncTasker(this, ServerUrls.commentUrl, new CommentsLoadCallback(this), false).execute(new HashMap[] { paramsMap });
	}

	// 显示图片与字号设置对话框
	static void showSettingsDialog(NewsDetailActivity activity) {
		// The dialog is stored on the activity so its listeners can reach it. With a stored
		// picture preference, the box is checked only for "img", and the size radio shows small,
		// middle, or large for any other value. With no preference, the defaults are written first
		// and then shown.
		activity.settingsDialog = new Dialog(activity, R.style.setting_dialog);
		View dialogView = LayoutInflater.from(activity.getApplicationContext()).inflate(R.layout.news_setting_layout, null);
		CheckBox picBox = (CheckBox) dialogView.findViewById(R.id.setting_pic_checkbox);
		RadioGroup sizeGroup = (RadioGroup) dialogView.findViewById(R.id.setting_textsize_group);
		TextView closeText = (TextView) dialogView.findViewById(R.id.setting_close_text);
		activity.settingsDialog.setContentView(dialogView);
		activity.settingsDialog.show();
		if (!StringUtils.isEmpty(PrefsReader.getString2(activity.getApplicationContext(), "NEWS_INFO", "NEWS_HASPIC"))) {
			if ("img".equals(PrefsReader.getString2(activity.getApplicationContext(), "NEWS_INFO", "NEWS_HASPIC"))) {
				picBox.setChecked(true);
			} else {
				picBox.setChecked(false);
			}
			if ("small".equals(PrefsReader.getString2(activity.getApplicationContext(), "NEWS_INFO", "NEWS_TEXTSIZE"))) {
				sizeGroup.check(R.id.setting_textsize_small);
			} else if ("middle".equals(PrefsReader.getString2(activity.getApplicationContext(), "NEWS_INFO", "NEWS_TEXTSIZE"))) {
				sizeGroup.check(R.id.setting_textsize_middle);
			} else {
				sizeGroup.check(R.id.setting_textsize_large);
			}
		} else {
			PrefsWriter.putString(activity.getApplicationContext(), "NEWS_INFO", "NEWS_HASPIC", "img");
			PrefsWriter.putString(activity.getApplicationContext(), "NEWS_INFO", "NEWS_TEXTSIZE", "middle");
			picBox.setChecked(true);
			sizeGroup.check(R.id.setting_textsize_middle);
		}
		// The picture checkbox listener also receives the checkbox so it can read its state.
		picBox.setOnClickListener(new NewsPicCheckListener(activity, picBox));
		sizeGroup.setOnCheckedChangeListener(new TextSizeListener(activity));
		// A touch listener on the dialog's root view receives touches on the dialog body.
		dialogView.setOnTouchListener(new TouchBlocker(activity));
		closeText.setOnClickListener(new DismissPopupListener(activity));
	}

	// 用模板页面展示正文内容
	static void showNewsContent(NewsDetailActivity activity) {
		// A new MyWebView is built on each call and added to contentContainer at the end.
		MyWebView webView = new MyWebView(activity);
		WebSettings webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setSaveFormData(false);
		webSettings.setSavePassword(false);
		webSettings.setUseWideViewPort(false);
		webSettings.setLoadWithOverviewMode(true);
		webSettings.setBuiltInZoomControls(false);
		webSettings.setSupportZoom(false);
		webSettings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
		webSettings.setPluginState(WebSettings.PluginState.ON);
		webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		webView.setFocusable(false);
		webView.setFocusableInTouchMode(false);
		webView.setWebViewClient(new NewsWebViewClient(activity, (byte) 0));
		try {
			StringBuffer body = new StringBuffer();
			// Each entry of contentArray is an HTML fragment. An entry containing "<img" is left
			// out of the body when the preference is "mmg"; otherwise "<img" becomes "<" plus the
			// preference value plus a class attribute. With "img", "<img src=a.png>" becomes
			// "<p><img class=\"image-deco image-width\" src=a.png></p>". Text entries are wrapped
			// as <p class="column-text-middle"> under the default size.
			for (int i = 0; i < activity.contentArray.length(); i++) {
				if (activity.contentArray.getString(i).contains("<img")) {
					if ("mmg".equals(PrefsReader.getString2(activity.getApplicationContext(), "NEWS_INFO", "NEWS_HASPIC"))) {
						Pattern.compile("<img([^>]+)>").matcher("");
						Pattern.compile("<IMG([^>]+)>").matcher("");
					} else {
						body.append("<p>" + activity.contentArray.getString(i).replace("<img",
								"<" + PrefsReader.getString2(activity.getApplicationContext(), "NEWS_INFO", "NEWS_HASPIC")
										+ " class=\"image-deco image-width\"") + "</p>");
					}
				} else {
					body.append("<p class=\"column-text-"
							+ PrefsReader.getString2(activity.getApplicationContext(), "NEWS_INFO", "NEWS_TEXTSIZE")
							+ "\">" + activity.contentArray.getString(i) + "</p>");
				}
			}
			// "[body-content]" in the template is replaced by the built body. The asset base URL
			// lets relative links in the template resolve inside the assets folder.
			webView.loadDataWithBaseURL("file:///android_asset/",
					activity.readAssetFile("model.html").replace("[body-content]", body.toString()), "text/html", "UTF-8",
					"about:blank");
			webView.requestLayout();
			webView.postInvalidate();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		activity.contentContainer.addView(webView);
	}

	/**
	 * Joins the asset's lines with no separators, so "<html>" and "<body>" become "<html><body>".
	 * On any read error it returns what was assigned before the error, the empty string, and the
	 * reader is still closed.
	 */
	final String readAssetFile(String fileName) {
		String rst = "";
		BufferedReader bufReader = null;
		try {
			InputStreamReader inputReader = new InputStreamReader(this.getResources().getAssets().open(fileName));
			bufReader = new BufferedReader(inputReader);
			String line = "";
			String Result = "";
			while ((line = bufReader.readLine()) != null)
				Result += line;
			rst = Result;
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (bufReader != null) {
				try {
					bufReader.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		return rst;
	}

	protected final void setCommentList(List comments) {
		// Each call builds a new adapter and replaces the previous one, passing the shared handler
		// and the reply hint text.
		this.listAdapter = new MyListViewAdapter(this, comments, 12, this.handler, getResources().getString(R.string.reply_hint));
		this.commentList.setAdapter(this.listAdapter);
	}

	/**
	 * The handler is built as a field, so it exists before onCreate runs.
	 */
	Handler handler = new NewsDetailHandler(this);

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key always finishes this screen with a slide-right animation and consumes the
		// event; other keys get the default handling.
		boolean rst = true;
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			if (this.pausedFlag == 1) {
				AppManager.setRefreshFlag("REFRESH_MAIN");
			}
			finish();
			overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
			break;
		default:
			rst = super.onKeyDown(keyCode, event);
		}
		return rst;
	}
}
