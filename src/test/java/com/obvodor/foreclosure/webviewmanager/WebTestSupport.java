package com.obvodor.foreclosure.webviewmanager;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.hjhrq1991.library.tbs.TbsBridgeWebView;
import com.obvodor.foreclosure.R;
import com.obvodor.foreclosure.login.mvp.ui.activity.LoginActivity;
import com.obvodor.foreclosure.usermanager.LoginInfoManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/** Shared steps of the web view, house detail and scan tests. */
public final class WebTestSupport {
    private WebTestSupport() {
    }

    /** Idles the main looper until the condition holds (the network runs on Rx io threads). */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 8000;
        while (true) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) return;
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** A fresh stand-in store and a real SMS login of a new phone on the login screen. */
    public static void login(String phone) {
        startServer();
        StubServer.reset();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.etPhone)).setText(phone);
        login.findViewById(R.id.tvSend).performClick();
        waitFor(() -> StubServer.lastSmsCode(phone) != null);
        ((EditText) login.findViewById(R.id.etCode)).setText(StubServer.lastSmsCode(phone));
        ((CheckBox) login.findViewById(R.id.cbAgree)).setChecked(true);
        login.findViewById(R.id.tvLogin).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "绑定并登录") != null);
        click(ShadowDialog.getLatestDialog(), "绑定并登录");
        waitFor(LoginInfoManager.INSTANCE::hasLoginInfo);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    /** Starts the backend stand-in, waiting while another test run on this machine holds its port. */
    public static void startServer() {
        long end = System.currentTimeMillis() + 120_000;
        while (true) {
            try {
                StubServer.start();
                return;
            } catch (java.io.UncheckedIOException e) {
                if (System.currentTimeMillis() > end) throw e;
                try {
                    Thread.sleep(500);
                } catch (InterruptedException ie) {
                    throw new IllegalStateException(ie);
                }
            }
        }
    }

    /** The next screen started by the app (ARouter starts them from the application). */
    public static Intent nextStarted(Activity from) {
        Intent intent = from == null ? null : shadowOf(from).getNextStartedActivity();
        return intent != null ? intent : shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(Class<T> type, Intent intent) {
        assertNotNull("no screen started", intent);
        return (T) Robolectric.buildActivity(type, intent).setup().get();
    }

    public static void click(Dialog dialog, String text) {
        View view = find(dialog.getWindow().getDecorView(), text);
        assertNotNull(text, view);
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The clickable view that shows the text (the text itself or a clickable parent). */
    public static View find(View root, String text) {
        View v = findText(root, text);
        while (v != null && !v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        return v;
    }

    public static View findText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = findText(((ViewGroup) root).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    public static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    /** The X5 web view runs on the system WebView here; its shadow sees loads and clients. */
    public static WebView engine(Activity a) {
        return (WebView) ((TbsBridgeWebView) a.findViewById(R.id.webView)).getView();
    }

    public static String loadedUrl(Activity a) {
        return shadowOf(engine(a)).getLastLoadedUrl();
    }

    /**
     * Does what the browser engine would with the last loaded url: fetches it and reports the
     * load, its title and its end to the screen's clients, or the connection error.
     */
    public static void loadPage(Activity a) {
        WebView web = engine(a);
        ShadowWebView shadow = shadowOf(web);
        String url = shadow.getLastLoadedUrl();
        WebViewClient client = shadow.getWebViewClient();
        client.onPageStarted(web, url, null);
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
            String html;
            try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
                html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            String title = html.substring(html.indexOf("<title>") + 7, html.indexOf("</title>"));
            shadow.getWebChromeClient().onProgressChanged(web, 100);
            shadow.getWebChromeClient().onReceivedTitle(web, title);
        } catch (IOException e) {
            client.onReceivedError(web, WebViewClient.ERROR_CONNECT, String.valueOf(e), url);
        }
        client.onPageFinished(web, url);
        ShadowLooper.idleMainLooper();
    }

    /** The engine loads the page again, this time without an error. */
    public static void pageReloaded(Activity a) {
        WebView web = engine(a);
        WebViewClient client = shadowOf(web).getWebViewClient();
        client.onPageStarted(web, loadedUrl(a), null);
        client.onPageFinished(web, loadedUrl(a));
        ShadowLooper.idleMainLooper();
    }

    /** The page sends a message to the app's "nativeListener" handler; returns the answers. */
    public static List<String> bridge(Activity a, String message) {
        List<String> answers = new ArrayList<>();
        assertTrue(((TbsBridgeWebView) a.findViewById(R.id.webView)).dispatch("nativeListener", message, answers::add));
        ShadowLooper.idleMainLooper();
        return answers;
    }
}
