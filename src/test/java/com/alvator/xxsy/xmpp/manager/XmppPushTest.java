package com.alvator.xxsy.xmpp.manager;

import static com.alvator.xxsy.AppTestSupport.idleUntil;
import static com.alvator.xxsy.AppTestSupport.newPhone;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.alvator.xxsy.AppTestSupport;
import com.alvator.xxsy.R;
import com.alvator.xxsy.activity.AboutUsActivity;
import com.alvator.xxsy.activity.LoginActivity;
import com.alvator.xxsy.utils.EncryptUtils;
import com.alvator.xxsy.utils.PrefsReader;
import com.alvator.xxsy.xmpp.service.ConnecService;

import java.net.InetAddress;
import java.net.Socket;

import org.jivesoftware.smack.ConnectionConfiguration.SecurityMode;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.jivesoftware.smack.tcp.XMPPTCPConnectionConfiguration;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/** Push over prosody (127.0.0.1:5222) for a user registered at stubs/server: message popup, re-login dialog. */
@RunWith(RobolectricTestRunner.class)
public class XmppPushTest {
	/**
	 * Password both accounts use; the sender registers and logs into XMPP with its md5Hex form.
	 */
	private static final String STORED_PWD = "stored-pwd";
	private final Context ctx = RuntimeEnvironment.getApplication();
	/**
	 * A new number for each test instance, so every test registers its own account.
	 */
	private final String phone = newPhone();

	/** A user registered at stubs/server (which makes its XMPP account) and logged in; the XMPP service connects. */
	@Before
	public void loggedIn() {
		AppTestSupport.start();
		XmppConnection.disconnect(); // an earlier test's login may have left its own connection
		AppTestSupport.login(phone, STORED_PWD, STORED_PWD);
		// Starts the service with flags 0 and startId 1, which begins the XMPP connection that the
		// wait below checks.
		Robolectric.buildService(ConnecService.class).create().startCommand(0, 1);
		// Waits up to 10 s; authenticated matters, because a connected session that is not yet
		// logged in cannot receive the push.
		idleUntil(() -> XmppConnection.isConnected() && XmppConnection.connection.isAuthenticated(), 10000);
	}

	@After
	public void disconnect() {
		XmppConnection.disconnect();
	}

	@Test
	public void messageToUserShowsInPopup() throws Exception {
		String sender = newPhone();
		AppTestSupport.register(sender, EncryptUtils.md5Hex(STORED_PWD, false));
		XMPPTCPConnection conn = new XMPPTCPConnection(XMPPTCPConnectionConfiguration.builder().setHostAddress(InetAddress.getByName("127.0.0.1"))
				.setPort(5222).setXmppDomain("localhost").setUsernameAndPassword(sender, EncryptUtils.md5Hex(STORED_PWD, false))
				.setSecurityMode(SecurityMode.disabled).build());
		conn.connect().login();
		ShadowChoreographer.setPaused(true); // the popup's 1 s dismiss animation waits
		// The message goes to phone@localhost, the JID of the user logged in by loggedIn.
		conn.sendStanza(conn.getStanzaFactory().buildMessageStanza().to(phone + "@localhost").setBody("600000 涨停").build());
		ShadowWindowManagerImpl wm = Shadow.extract(ctx.getSystemService(Context.WINDOW_SERVICE));
		// The popup is added as a window, so it shows up in the shadow window manager's views
		// rather than as a dialog.
		idleUntil(() -> !wm.getViews().isEmpty(), 10000);
		// The sender disconnects only after the popup appears, so the message is not dropped
		// before delivery.
		conn.disconnect();
		View popup = wm.getViews().get(0);
		assertEquals("600000 涨停", ((TextView) popup.findViewById(R.id.msg_content)).getText().toString());
	}

	/** Drops the socket under the live connection; the resumed activity's ReContectReciver shows the dialog. */
	private Dialog dropConnection(AboutUsActivity activity) throws Exception {
		// Smack's socket field is private and is reached by reflection. Closing the socket makes
		// the connection fail the way a dropped network would, not through a clean disconnect.
		java.lang.reflect.Field socket = XMPPTCPConnection.class.getDeclaredField("socket");
		socket.setAccessible(true);
		((Socket) socket.get(XmppConnection.connection)).close();
		// Waits until a dialog exists and is showing, for up to 10 s.
		idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 10000);
		Dialog dialog = ShadowDialog.getLatestDialog();
		// The login_loseinfo text marks this dialog as the lost-connection one, not some other
		// dialog.
		assertEquals(activity.getString(R.string.login_loseinfo), ((TextView) dialog.findViewById(R.id.login_info)).getText().toString());
		return dialog;
	}

	@Test
	public void droppedConnectionReloginButtonLogsInAgain() throws Exception {
		AboutUsActivity activity = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
		Dialog dialog = dropConnection(activity);
		assertFalse(XmppConnection.isConnected());
		dialog.findViewById(R.id.btn_login).performClick();
		// The re-login succeeded once the "登录成功" toast appears.
		idleUntil(() -> "登录成功".equals(ShadowToast.getTextOfLatestToast()), 10000);
		assertFalse(dialog.isShowing());
		assertTrue(XmppConnection.connection.isAuthenticated());
	}

	@Test
	public void droppedConnectionCancelButtonLogsOut() throws Exception {
		AboutUsActivity activity = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
		Dialog dialog = dropConnection(activity);
		dialog.findViewById(R.id.btn_cancle).performClick();
		assertFalse(dialog.isShowing());
		// Cancel finishes the activity, starts LoginActivity, clears the stored phone and stops
		// ConnecService.
		assertTrue(activity.isFinishing());
		assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		assertEquals("", PrefsReader.getString2(ctx, "USER_INFO", "USER_PHONE"));
		assertEquals(ConnecService.class.getName(), shadowOf(activity).getNextStoppedService().getComponent().getClassName());
	}
}
