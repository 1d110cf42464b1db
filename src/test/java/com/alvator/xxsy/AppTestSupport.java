package com.alvator.xxsy;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Random;
import java.util.function.BooleanSupplier;

/** Shared by the app's tests: waits on the main looper while requests run, and talks to stubs/server. */
public final class AppTestSupport {
    private static final Random RANDOM = new Random();

    private AppTestSupport() {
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
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Gives the app the signing certificate an installed app has (requests are signed with it). */
    public static void signApp() {
        PackageInfo info = shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName());
        info.signatures = new Signature[] { new Signature("3082010a0282010100c0ffee") };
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

    /** Turns the device's network on or off (requests then fail as offline). */
    public static void network(boolean on) {
        for (android.net.NetworkInfo n : ((android.net.ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.CONNECTIVITY_SERVICE)).getAllNetworkInfo()) {
            shadowOf(n).setConnectionStatus(on ? android.net.NetworkInfo.State.CONNECTED : android.net.NetworkInfo.State.DISCONNECTED);
        }
    }

    /** MainActivity as the launcher leaves it for a fresh user id (app signed, auto-refresh off); crashes are printed, not System.exit. */
    public static com.alvator.xxsy.activity.MainActivity startMain() {
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> e.printStackTrace());
        signApp();
        android.content.Context c = RuntimeEnvironment.getApplication();
        com.alvator.xxsy.utils.PrefsWriter.putString(c, "USER_INFO", "USER_ID", "u" + newPhone());
        com.alvator.xxsy.utils.PrefsWriter.putInt(c, "TIMERTASK", "TIMERTASK_TIMES", 0);
        com.alvator.xxsy.utils.AppManager.setRefreshFlag("");
        return org.robolectric.Robolectric.buildActivity(com.alvator.xxsy.activity.MainActivity.class).setup().get();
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

    /** Registers a fresh phone at the server and stores USER_INFO as LoginResultCallback does; returns the user id. */
    public static String loginNewUser() {
        String phone = newPhone();
        serverGet("app/myInter/pushValidateCodeMyInter.dhtml?phone=" + phone);
        String id = serverGet("app/myInter/userRegisterInterMyInter.dhtml?password=pw&phone=" + phone + "&validateCode=" + smsCode(phone))
                .replaceAll(".*\"user\"\\s*:\\s*\"(\\w+)\".*", "$1").trim();
        android.content.Context c = RuntimeEnvironment.getApplication();
        for (String[] kv : new String[][] { { "USER_PHONE", phone }, { "USER_ID", id }, { "USER_NICK", "股友" }, { "LOGIN_FLAG", "local" } }) {
            com.alvator.xxsy.utils.PrefsWriter.putString(c, "USER_INFO", kv[0], kv[1]);
        }
        return id;
    }

    /** The codes of user's watch list in the order the server now gives them (the home page table). */
    public static java.util.List<String> followedCodes(String user) {
        java.util.List<String> codes = new java.util.ArrayList<>();
        try {
            org.json.JSONObject o = new org.json.JSONObject(serverGet("app/companyInter/newAlvatorIndexCompanyInter.dhtml?user=" + user));
            org.json.JSONObject d = new org.json.JSONObject(com.alvator.xxsy.utils.GzipUtils.gunzip(o.getJSONObject("data").getString("data")));
            org.json.JSONArray rows = d.has("charts") ? d.getJSONObject("charts").getJSONArray("bigList") : new org.json.JSONArray();
            for (int i = 1; i < rows.length(); i++) {
                codes.add(rows.getJSONArray(i).getJSONObject(5).getString("name"));
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        return codes;
    }

    /** A phone number no other test has used in this server's life. */
    public static String newPhone() {
        return "139" + String.format("%08d", RANDOM.nextInt(100000000));
    }
}
