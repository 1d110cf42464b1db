package com.alvator.xxsy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.alvator.xxsy.activity.MainActivity;
import com.alvator.xxsy.utils.AppManager;
import com.alvator.xxsy.utils.EncryptUtils;
import com.alvator.xxsy.utils.GzipUtils;
import com.alvator.xxsy.utils.PrefsWriter;
import com.alvator.xxsy.utils.StringUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Random;
import java.util.SimpleTimeZone;
import java.util.TimeZone;
import java.util.function.BooleanSupplier;

/** Shared by the app's tests: the start state, a user at stubs/server, taps, waits and the device's network. */
public final class AppTestSupport {
    /** The user id LauncherStartupTask stores for a guest. */
    public static final String GUEST = "4b1d5ac5e1e544b69fd96d1e6fc67878";
    private static final Random RANDOM = new Random();

    private AppTestSupport() {
    }

    private static Context ctx() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * The state the launcher leaves: signed app, guest id, auto-refresh off, no refresh flag, no activities or taps of
     * earlier tests. A crash on a worker thread is printed (CrashHandler would end the JVM); the test then times out.
     */
    public static void start() {
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> e.printStackTrace());
        signApp();
        AppManager.getActivityStack().clear();
        AppManager.setRefreshFlag("");
        ReflectionHelpers.setStaticField(StringUtils.class, "lastClickTime", 0L);
        PrefsWriter.putString(ctx(), "USER_INFO", "USER_ID", GUEST);
        PrefsWriter.putInt(ctx(), "TIMERTASK", "TIMERTASK_TIMES", 0);
    }

    /** MainActivity after start() for a fresh user id. */
    public static MainActivity startMain() {
        start();
        PrefsWriter.putString(ctx(), "USER_INFO", "USER_ID", "u" + newPhone());
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Gives the app the signing certificate an installed app has (requests are signed with it). */
    public static void signApp() {
        PackageInfo info = shadowOf(ctx().getPackageManager()).getInternalMutablePackageInfo(ctx().getPackageName());
        info.signatures = new Signature[] { new Signature("3082010a0282010100c0ffee") };
    }

    /** Runs the main looper until cond holds (requests answer on background threads). */
    public static void idleUntil(BooleanSupplier cond, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (cond.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("condition not met in " + timeoutMs + " ms");
            }
            sleep(20);
        }
    }

    /** Runs the main looper for ms of real time (when checking that nothing more happens). */
    public static void settle(long ms) {
        long end = System.currentTimeMillis() + ms;
        idleUntil(() -> System.currentTimeMillis() > end, ms + 5000);
    }

    private static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** A finger down and up on v; taps are never dropped as double clicks (StringUtils.isFastDoubleClick reads wall time). */
    public static void tap(View v) {
        tapAt(v, 1, 1);
    }

    /**
     * A finger on the screen at v's on-screen centre: the touch goes to v's window, so a view that is covered, off-screen,
     * empty or hidden misses it.
     */
    public static void touch(View v) {
        View root = v.getRootView();
        int[] at = new int[2];
        v.getLocationInWindow(at);
        float x = at[0] + v.getWidth() / 2f;
        float y = at[1] + v.getHeight() / 2f;
        assertTrue("not on screen: " + v, v.isShown() && x >= 0 && y >= 0 && x < root.getWidth() && y < root.getHeight());
        tapAt(root, x, y);
    }

    public static void tapAt(View v, float x, float y) {
        ReflectionHelpers.setStaticField(StringUtils.class, "lastClickTime", 0L);
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A finger pull on the list: down (from the top, page 1) or up (at the bottom, the next page); waits for the spinner to stop. */
    public static void pull(PullToRefreshBase<?> l, boolean down) {
        float[] ys = down ? new float[] { 10, 300, 600, 600 } : new float[] { 600, 300, 10, 10 };
        if (l.getRefreshableView() instanceof ListView) {
            ListView v = (ListView) l.getRefreshableView();
            v.setSelection(down || v.getAdapter() == null ? 0 : v.getAdapter().getCount() - 1);
        }
        shadowOf(Looper.getMainLooper()).idle();
        int[] acts = { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP };
        for (int i = 0; i < 4; i++) {
            l.dispatchTouchEvent(MotionEvent.obtain(0, 0, acts[i], 10, ys[i], 0));
        }
        assertTrue(refreshing(l));
        idleUntil(() -> !refreshing(l), 10000);
    }

    /** The stand-in shows its header or footer loading row while a refresh runs. */
    public static boolean refreshing(PullToRefreshBase<?> l) {
        return l.getChildAt(0).getVisibility() == View.VISIBLE || l.getChildAt(2).getVisibility() == View.VISIBLE;
    }

    /** The pull directions the app left open on l. */
    public static PullToRefreshBase.Mode mode(PullToRefreshBase<?> l) {
        return ReflectionHelpers.getField(l, "mode");
    }

    /** The next activity a started, checked by class, built from its intent. */
    public static <T extends Activity> T next(Activity a, Class<T> type) {
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Turns the device's network on or off (requests then fail as offline). */
    public static void network(boolean on) {
        for (NetworkInfo n : ctx().getSystemService(ConnectivityManager.class).getAllNetworkInfo()) {
            shadowOf(n).setConnectionStatus(on ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED);
        }
    }

    /** Makes the JVM's local time hh:mm now (TradingTimer reads the clock through new Date()); callers restore the zone. */
    public static void localTime(int hh, int mm) {
        long now = new Date().getTime();
        int minutes = (int) (((hh * 60 + mm - now / 60000 % 1440) % 1440 + 1440 + 720) % 1440 - 720);
        TimeZone.setDefault(new SimpleTimeZone(minutes * 60000, "test"));
    }

    /** The stand-in server's root, e.g. http://127.0.0.1:8080/ (from the xxsy.baseUrl setting). */
    public static String serverRoot() {
        return System.getProperty("xxsy.baseUrl", "http://127.0.0.1:8080/app/").replaceFirst("app/$", "");
    }

    public static String serverGet(String path) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(serverRoot() + path).openConnection();
            try (InputStream in = c.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buf = new byte[4096];
                for (int n; (n = in.read(buf)) > 0; ) {
                    out.write(buf, 0, n);
                }
                return out.toString("UTF-8");
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** The title of the server's web page at url, as a WebView's getTitle() gives it once loaded (the app's pages carry JSON there). */
    public static String pageTitle(String url) {
        String t = serverGet(url.substring(serverRoot().length())).replaceAll("(?s).*<title>(.*?)</title>.*", "$1");
        return t.replace("&lt;", "<").replace("&gt;", ">").replace("&amp;", "&");
    }

    /** The SMS code the server sent to phone (its SMS gateway stand-in keeps it). */
    public static String smsCode(String phone) {
        return serverGet("debug/smscode?phone=" + phone).replaceAll(".*\"code\"\\s*:\\s*\"?(\\w+)\"?.*", "$1").trim();
    }

    /** Registers phone at the server with the password hash the app sends; returns the user id. */
    public static String register(String phone, String passwordHash) {
        serverGet("app/myInter/pushValidateCodeMyInter.dhtml?phone=" + phone);
        return serverGet("app/myInter/userRegisterInterMyInter.dhtml?phone=" + phone + "&password=" + passwordHash
                + "&validateCode=" + smsCode(phone)).replaceAll(".*\"user\"\\s*:\\s*\"(\\w+)\".*", "$1").trim();
    }

    /**
     * Registers phone at the server with md5(serverPwd) and stores USER_INFO as a local login leaves it, with the stored
     * password storedPwd (a login stores the DES form; the server holds the md5 of what is stored); returns the user id.
     */
    public static String login(String phone, String storedPwd, String serverPwd) {
        String id = register(phone, EncryptUtils.md5Hex(serverPwd, false));
        String[][] info = { { "USER_PHONE", phone }, { "USER_ID", id }, { "USER_NICK", "股友" }, { "USER_PWD", storedPwd }, { "LOGIN_FLAG", "local" } };
        for (String[] kv : info) {
            PrefsWriter.putString(ctx(), "USER_INFO", kv[0], kv[1]);
        }
        return id;
    }

    /** A fresh user logged in as login() leaves it; returns the user id. */
    public static String loginNewUser() {
        return login(newPhone(), "pw", "pw");
    }

    /** The codes of user's watch list in the order the server now gives them (the home page table). */
    public static List<String> followedCodes(String user) {
        List<String> codes = new ArrayList<>();
        try {
            JSONObject o = new JSONObject(serverGet("app/companyInter/newAlvatorIndexCompanyInter.dhtml?user=" + user));
            JSONObject d = new JSONObject(GzipUtils.gunzip(o.getJSONObject("data").getString("data")));
            JSONArray rows = d.has("charts") ? d.getJSONObject("charts").getJSONArray("bigList") : new JSONArray();
            for (int i = 1; i < rows.length(); i++) {
                codes.add(rows.getJSONArray(i).getJSONObject(5).getString("name"));
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        return codes;
    }

    /** Whether the server has an account named name. */
    public static boolean registered(String name) {
        return !serverGet("app/myInter/userLoginMyInter.dhtml?loginFlag=local&userName=" + name).matches("(?s).*\"code\": *\"5\".*");
    }

    /** A phone number the server has no account for. */
    public static String newPhone() {
        while (true) {
            String phone = "139" + String.format("%08d", RANDOM.nextInt(100000000));
            if (!registered(phone)) {
                return phone;
            }
        }
    }
}
