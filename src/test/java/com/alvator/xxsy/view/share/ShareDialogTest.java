package com.alvator.xxsy.view.share;

import static com.alvator.xxsy.AppTestSupport.idleUntil;
import static com.alvator.xxsy.view.share.ShareTestSupport.qqParams;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Dialog;
import android.content.Intent;

import com.alvator.xxsy.R;
import com.alvator.xxsy.activity.NewsDetailActivity;
import com.alvator.xxsy.utils.AccessTokenKeeper;
import com.alvator.xxsy.utils.SinaSendMsgUtil;
import com.alvator.xxsy.utils.WeiboHelper;
import com.sina.weibo.sdk.api.share.BaseResponse;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/** ShareDialog, the link sheet NewsDetailActivity's share label opens, to each target's stand-in and back. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = { "com.sina.weibo.sdk.api.share", "com.sina.weibo.sdk.openapi.legacy", "com.tencent.connect.share" },
		shadows = { ShareTestSupport.ShadowWeiboShareSDK.class, ShareTestSupport.ShadowStatusesAPI.class, ShareTestSupport.ShadowQQShare.class })
public class ShareDialogTest {
	// Title of news n101; the QQ title and the opening of the Weibo post are checked against it.
	private static final String TITLE = "华信科技中标省级政务云项目";
	private NewsDetailActivity news;

	@Before
	public void setUp() {
		ShareTestSupport.start();
		Intent i = new Intent(RuntimeEnvironment.getApplication(), NewsDetailActivity.class).putExtra("idFlag", "n101").putExtra("type", "1");
		news = Robolectric.buildActivity(NewsDetailActivity.class, i).setup().get();
	}

	/** News n101 opened as a list row opens it; once loaded, the share label opens the sheet. */
	private Dialog open() {
		// cacheKey is still null until the news has loaded; the wait lasts up to 10 s, after which
		// the label has something to share.
		idleUntil(() -> ReflectionHelpers.getField(news, "cacheKey") != null, 10000);
		news.findViewById(R.id.reply_label).performClick();
		return ShadowDialog.getLatestDialog();
	}

	private static void click(Dialog d, int id) {
		d.findViewById(id).performClick();
		assertFalse(d.isShowing());
	}

	@Test
	public void weiboLogsInFirstThenPostsWithTheStoredToken() {
		click(open(), R.id.sina_button);
		ShareTestSupport.toast("分享成功");
		// start left access_token empty, so a token beginning "token-" shows that the login saved
		// a new one.
		assertEquals("token-", AccessTokenKeeper.loadAccessToken(news).getToken().substring(0, 6));
		assertNotNull(WeiboHelper.ssoHandler);
		// Cleared so the second share can prove that no new login runs.
		WeiboHelper.ssoHandler = null;
		click(open(), R.id.sina_button);
		ShareTestSupport.toast("分享成功");
		assertNull(WeiboHelper.ssoHandler);
	}

	/** Without the Weibo app the post goes through the open API: after the Weibo login, then with the stored token. */
	@Test
	public void weiboAppMissingPostsThroughTheOpenApi() {
		ShareTestSupport.weiboMissing = true;
		for (int n = 0; n < 2; n++) {
			ShareTestSupport.weiboPost = null;
			click(open(), R.id.sina_button);
			idleUntil(() -> ShareTestSupport.weiboPost != null, 5000);
			// The post is "#新兴视野#" (6 characters) followed by the title. Taking the substring
			// ignores whatever follows the title.
			assertEquals("#新兴视野#" + TITLE, ShareTestSupport.weiboPost.substring(0, 6 + TITLE.length()));
			assertNotNull(ShareTestSupport.weiboContext);
		}
		assertNotNull(WeiboHelper.ssoHandler);
	}

	@Test
	public void weChatChatAndTimelineGetAWebPage() {
		click(open(), R.id.wechat_session_button);
		// Link shares send a request whose transaction starts with "webpage" instead of "img".
		ShareTestSupport.weChatAnswered("webpage");
		click(open(), R.id.wechat_timeline_button);
		ShareTestSupport.weChatAnswered("webpage");
	}

	@Test
	public void qqGetsTheLinkAndCloseSharesNothing() {
		click(open(), R.id.qq_button);
		ShareTestSupport.qqShared();
		assertEquals(1, qqParams.getInt("req_type"));
		assertEquals(TITLE, qqParams.getString("title"));
		// Removes everything up to "newsId=", which leaves the id, n101, the link carries.
		assertEquals("n101", qqParams.getString("targetUrl").replaceAll(".*newsId=", ""));
		// Cleared so any shareToQQ call from the close button would show up as non-null.
		qqParams = null;
		click(open(), R.id.close_button);
		assertNull(qqParams);
	}

	/** Weibo's answer codes 0/1/2 and an open-API post without a valid token reach the user as the app's toasts. */
	@Test
	public void weiboOutcomesShowAsToasts() {
		// The index is the errCode: 0 gives "分享成功", 1 "取消分享" and 2 "分享失败".
		String[] texts = { "分享成功", "取消分享", "分享失败" };
		for (int code = 0; code < 3; code++) {
			BaseResponse answer = new BaseResponse();
			answer.errCode = code;
			new SinaSendMsgUtil(news).onResponse(answer);
			ShareTestSupport.toast(texts[code]);
		}
		// Both modes, 2 with ShareResultCallback and 1 with UiPostCallback, show "新浪微博绑定超时" under
		// start's empty token.
		WeiboHelper.shareToWeibo(news, 2, "text", null, new ShareResultCallback(null, news));
		ShareTestSupport.toast("新浪微博绑定超时");
		WeiboHelper.shareToWeibo(news, 1, "text", null, new UiPostCallback(null, news));
		ShareTestSupport.toast("新浪微博绑定超时");
		// weiboPost stays null, so neither call reached StatusesAPI.update.
		assertNull(ShareTestSupport.weiboPost);
	}
}
