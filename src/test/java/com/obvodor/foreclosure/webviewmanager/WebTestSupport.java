package com.obvodor.foreclosure.webviewmanager;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.hjhrq1991.library.tbs.TbsBridgeWebView;
import com.obvodor.foreclosure.AppTestSupport;
import com.obvodor.foreclosure.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

/** Shared steps of the web view, house detail and scan tests. */
public final class WebTestSupport {
    private WebTestSupport() {
    }

    /** A fresh stand-in store and a real SMS login. */
    public static void login(String phone) {
        // Reset after start so every test logs in against an empty store.
        StubServer.start();
        StubServer.reset();
        AppTestSupport.login(phone);
    }

    /** The next screen started by the app (ARouter starts them from the application). */
    public static Intent nextStarted(Activity from) {
        // A screen started through the application context shows up only on the application's
        // shadow, so that shadow is checked when the activity has none. A null from checks only
        // the application.
        Intent intent = from == null ? null : shadowOf(from).getNextStartedActivity();
        return intent != null ? intent : shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(Class<T> type, Intent intent) {
        // Fails with a message, not a NullPointerException inside buildActivity, when navigation
        // started nothing.
        assertNotNull("no screen started", intent);
        return (T) Robolectric.buildActivity(type, intent).setup().get();
    }

    public static void click(Dialog dialog, String text) {
        View view = find(dialog.getWindow().getDecorView(), text);
        assertNotNull(text, view);
        view.performClick();
        // Runs the work the click posted, so the test sees its effect.
        ShadowLooper.idleMainLooper();
    }

    /** The clickable view that shows the text (the text itself or a clickable parent). */
    public static View find(View root, String text) {
        View v = AppTestSupport.findText(root, text);
        while (v != null && !v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        return v;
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
        // Engine order: started, then progress and title, then finished. Finished is sent even
        // after an error.
        client.onPageStarted(web, url, null);
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
            String html;
            // A status of 400 or more reads the error body, so an error page still gives a title.
            try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
                html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            // Seven is the length of "<title>", so "<title>Home</title>" gives "Home". A page
            // without both tags throws StringIndexOutOfBoundsException, which the IOException
            // catch does not turn into an error callback.
            String title = html.substring(html.indexOf("<title>") + 7, html.indexOf("</title>"));
            shadow.getWebChromeClient().onProgressChanged(web, 100);
            shadow.getWebChromeClient().onReceivedTitle(web, title);
        } catch (IOException e) {
            // Every IOException is reported as ERROR_CONNECT, with the exception's text as the
            // description.
            client.onReceivedError(web, WebViewClient.ERROR_CONNECT, String.valueOf(e), url);
        }
        client.onPageFinished(web, url);
        ShadowLooper.idleMainLooper();
    }

    /** The engine loads the page again, this time without an error. */
    public static void pageReloaded(Activity a) {
        WebView web = engine(a);
        WebViewClient client = shadowOf(web).getWebViewClient();
        // Nothing is fetched and the chrome client gets no progress or title.
        client.onPageStarted(web, loadedUrl(a), null);
        client.onPageFinished(web, loadedUrl(a));
        ShadowLooper.idleMainLooper();
    }

    /** The page sends a message to the app's "nativeListener" handler; returns the answers. */
    public static List<String> bridge(Activity a, String message) {
        List<String> answers = new ArrayList<>();
        assertTrue(((TbsBridgeWebView) a.findViewById(R.id.webView)).dispatch("nativeListener", message, answers::add));
        // Lets replies posted to the main looper reach the list before it is returned.
        ShadowLooper.idleMainLooper();
        return answers;
    }
}
