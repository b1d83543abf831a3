/*
 * Drives the about screen and its update check against StubServer. Each test logs in, seeds the
 * server's version record with serverHas, and opens the screen through its router path. It then
 * taps the check entry and reads the resulting toast, dialog or started activity. openAboutUs also
 * asserts the toolbar title and the installed label V1.0.0, so every test that uses it checks
 * both. The last test starts MainActivity twice instead, because that screen runs the check on its
 * own. It then shows that an update put off once is not offered again.
 */
package com.obvodor.foreclosure.mine;

import static com.obvodor.foreclosure.AppTestSupport.await;
import static com.obvodor.foreclosure.AppTestSupport.findText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.elrolix.checkversion.entity.CheckVersionSPUtil;
import com.obvodor.foreclosure.AppTestSupport;
import com.obvodor.foreclosure.R;
import com.obvodor.foreclosure.index.mvp.ui.activity.MainActivity;
import com.obvodor.foreclosure.mine.mvp.ui.activity.AboutUsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** About us and the version check: no update, recommended, forced, and a recommended one put off. */
@RunWith(RobolectricTestRunner.class)
public class AboutUsActivityTest {
    private static final String PHONE = "13712345678";

    @Before
    public void login() {
        // The server is started, then reset before the login, so a version seeded by one test does
        // not carry over into the next.
        StubServer.start();
        StubServer.reset();
        AppTestSupport.login(PHONE);
    }

    /**
     * Writes three properties on the store's version object. With none written, as in
     * theInstalledVersionIsTheLatest, the check reports the app as up to date. serverHas("1.1.0",
     * 2, false) yields an optional update, and update=true makes it forced.
     */
    private static void serverHas(String version, int code, boolean forced) {
        StubServer.store().version.addProperty("version", version);
        StubServer.store().version.addProperty("versionCode", code);
        StubServer.store().version.addProperty("update", forced);
    }

    private static AboutUsActivity openAboutUs() {
        // The screen is reached by route path, so a route table without /mine/aboutus fails at the
        // assertion below. Robolectric records the start instead of launching it, which is why the
        // intent is read back with getNextStartedActivity.
        ARouter.getInstance().build("/mine/aboutus").navigation();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no route", intent);
        // The recorded intent is passed to buildActivity and taken through setup and visible, so
        // findViewById and clicks work on a resumed screen.
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class, intent).setup().visible().get();
        assertEquals("关于我们", ((TextView) about.findViewById(R.id.toolbar_title)).getText().toString());
        assertEquals("V1.0.0", ((TextView) about.findViewById(R.id.tvVersion)).getText().toString());
        // Tapping the check entry sends the version request; callers then wait for its toast or
        // dialog.
        about.findViewById(R.id.tvCheckVersion).performClick();
        return about;
    }

    @Test
    public void theInstalledVersionIsTheLatest() {
        openAboutUs();
        // The answer arrives asynchronously, so await polls for the toast. With no update, no
        // dialog may have been shown at all.
        await(() -> "已是最新版本".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void aRecommendedVersionCanBePutOffOrDownloaded() {
        // Version 1.1.0 with code 2 and update=false is a recommended update, so the dialog offers
        // both the put-off and the upgrade button.
        serverHas("1.1.0", 2, false);
        AboutUsActivity about = openAboutUs();
        Dialog dialog = AppTestSupport.shownDialog();
        View root = dialog.getWindow().getDecorView();
        assertNotNull(findText(root, "发现新版本"));
        // The store's desc text is shown as is, newline included.
        assertNotNull(findText(root, "1. 房源筛选更精准\n2. 修复已知问题"));
        assertEquals(View.VISIBLE, findText(root, "暂不升级").getVisibility());
        AppTestSupport.clickInDialog("立即升级");
        // Upgrading does not download in the app. It starts an ACTION_VIEW intent on the server's
        // h5/download page, built from the pro base url.
        Intent download = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals(StubServer.baseUrl("pro") + "h5/download", download.getDataString());
    }

    @Test
    public void aForcedVersionLeavesNoWayPast() {
        serverHas("2.0.0", 3, true);
        AboutUsActivity about = openAboutUs();
        Dialog dialog = AppTestSupport.shownDialog();
        assertNotNull(findText(dialog.getWindow().getDecorView(), "立即升级"));
        // A forced update hides the cancel view entirely (GONE), not merely makes it invisible.
        assertEquals(View.GONE, dialog.findViewById(R.id.tvCancel).getVisibility());
        // Back is dispatched to the dialog itself, the route a real key press takes while the
        // dialog has focus.
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // back does not close the dialog: it closes every screen
        assertTrue(dialog.isShowing());
        assertTrue(about.isFinishing());
    }

    @Test
    public void aRecommendedVersionPutOffIsNotOfferedAgainOnTheNextCheck() {
        serverHas("1.1.0", 2, false);
        // MainActivity runs the check when it starts, so no button is pressed here. The same
        // intent is reused for the second start below.
        ARouter.getInstance().build("/index/main").navigation();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no route", intent);
        Robolectric.buildActivity(MainActivity.class, intent).setup().visible();
        Dialog first = AppTestSupport.shownDialog();
        // Putting the update off must close the dialog and record the choice.
        AppTestSupport.clickInDialog("暂不升级");
        assertFalse(first.isShowing());

        // A new desc marks the second answer, so the test can tell when the check has run again.
        StubServer.store().version.addProperty("desc", "再次检查");
        Robolectric.buildActivity(MainActivity.class, intent).setup().visible();
        // The answer is cached under key "2020" in CheckVersionSPUtil. Once the cache holds the
        // new desc, the second check has finished. The latest dialog still being the first one
        // then proves nothing was offered again.
        await(() -> CheckVersionSPUtil.getString("2020").contains("再次检查"));
        assertEquals(first, ShadowDialog.getLatestDialog());
    }
}
