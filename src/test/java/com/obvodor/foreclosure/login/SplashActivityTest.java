/*
 * Covers the privacy consent dialog that SplashActivity shows on first launch. Both tests build
 * the splash screen from the manifest's launch intent, reach the dialog through ShadowDialog and
 * click spans in its texts. Accepting stores the app_privacy flag and moves to login; later
 * launches skip the dialog and pick login or main by login state. Declining shows a tip whose
 * confirm reopens the consent and whose cancel finishes the splash screen without storing the
 * flag.
 */
package com.obvodor.foreclosure.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.TextView;

import com.obvodor.foreclosure.AppTestSupport;
import com.obvodor.foreclosure.R;
import com.obvodor.foreclosure.app.api.Api;
import com.obvodor.foreclosure.app.utils.USSPUtil;
import com.obvodor.foreclosure.index.mvp.ui.activity.MainActivity;
import com.obvodor.foreclosure.login.mvp.ui.activity.LoginActivity;
import com.obvodor.foreclosure.login.mvp.ui.activity.SplashActivity;
import com.obvodor.foreclosure.webviewmanager.mvp.ui.activity.XieyiWebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /**
     * Uses the intent the launcher would send, so the splash screen is built as on a real start.
     */
    private static SplashActivity launch() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
    }

    /**
     * Finds the label's first index in the text and clicks the first ClickableSpan covering it;
     * the label must be present in the text.
     */
    private static void clickSpan(TextView view, String label) {
        Spanned text = (Spanned) view.getText();
        int at = text.toString().indexOf(label);
        ClickableSpan[] spans = text.getSpans(at, at + label.length(), ClickableSpan.class);
        spans[0].onClick(view);
    }

    /**
     * A start can be recorded on the activity's shadow or on the application's, so the activity is
     * checked first and the application second.
     */
    private static Intent nextStarted(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent != null ? intent : shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void consentOpensThePagesAndAcceptingGoesToLogin() {
        SplashActivity splash = launch();
        Dialog consent = ShadowDialog.getLatestDialog();
        assertTrue(consent.isShowing());
        TextView contents = consent.findViewById(R.id.tvContents);
        assertTrue(contents.getText().toString().startsWith("欢迎你使用法拍房，在使用前请仔细阅读"));

        clickSpan(contents, "《隐私政策》");
        Intent page = nextStarted(splash);
        // The privacy link opens the agreement web activity, which puts the title in its toolbar
        // and loads PRIVACY_URL into its WebView.
        assertEquals(XieyiWebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("隐私政策", page.getStringExtra("title"));
        XieyiWebViewActivity xieyi = Robolectric.buildActivity(XieyiWebViewActivity.class, page).setup().get();
        assertEquals("隐私政策", ((TextView) xieyi.findViewById(R.id.toolbar_title)).getText().toString());
        assertEquals(Api.PRIVACY_URL, shadowOf((WebView) xieyi.findViewById(R.id.webView)).getLastLoadedUrl());

        // The terms link lives in the second text view, tvPrivacy.
        clickSpan((TextView) consent.findViewById(R.id.tvPrivacy), "《服务条款》");
        page = nextStarted(splash);
        assertEquals(Api.AGREEMENT_URL, page.getStringExtra("url"));
        assertEquals("服务条款", page.getStringExtra("title"));

        consent.findViewById(R.id.tvPrivacyYes).performClick();
        // Runs posted work so the dialog is dismissed and the next start recorded.
        ShadowLooper.idleMainLooper();
        assertFalse(consent.isShowing());
        assertTrue(USSPUtil.getBoolean("app_privacy", false));
        assertEquals(LoginActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // The flag stored above persists within this test, so a second launch finishes at once,
        // shows no new dialog (the latest is still the first one) and goes to login.
        SplashActivity again = launch();
        assertTrue(again.isFinishing());
        assertTrue(ShadowDialog.getLatestDialog() == consent);
        assertEquals(LoginActivity.class.getName(), nextStarted(again).getComponent().getClassName());

        AppTestSupport.login("13712345678");
        // Once a user is logged in, the launch goes to the main screen.
        assertEquals(MainActivity.class.getName(), nextStarted(launch()).getComponent().getClassName());
    }

    @Test
    public void decliningShowsTheTipWhichReopensTheConsentOrQuits() {
        SplashActivity splash = launch();
        Dialog consent = ShadowDialog.getLatestDialog();
        // Declining closes the consent and shows the tip dialog.
        consent.findViewById(R.id.tvPrivacyNo).performClick();
        assertFalse(consent.isShowing());
        Dialog tip = ShadowDialog.getLatestDialog();
        assertEquals("你需要同意相关政策条款方可使用本软件", ((TextView) tip.findViewById(R.id.tvContent)).getText().toString());

        ((TextView) tip.findViewById(R.id.tvConfirm)).performClick();
        Dialog reopened = ShadowDialog.getLatestDialog();
        // Confirming the tip shows a fresh consent dialog, not the tip again.
        assertNotSame(tip, reopened);
        assertTrue(reopened.isShowing());
        assertTrue(((TextView) reopened.findViewById(R.id.tvContents)).getText().toString().contains("《隐私政策》"));

        reopened.findViewById(R.id.tvPrivacyNo).performClick();
        // Declining a second time and cancelling the tip finishes the splash screen while the flag
        // stays unset.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvCancel).performClick();
        assertTrue(splash.isFinishing());
        assertFalse(USSPUtil.getBoolean("app_privacy", false));
    }
}
