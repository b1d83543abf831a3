/*
 * Drives the QR scan screen in two ways: opened by route, where a scanned link is handed to the
 * web page activity, and opened by a web page's bridge call, where the scanned text goes back to
 * that page. Setup logs a user in and grants the camera and vibrate permissions so the scanner can
 * start at once. The open, text, nextStarted, loadPage and bridge helpers come from
 * WebTestSupport.
 */
package com.obvodor.foreclosure.index;

import static com.obvodor.foreclosure.AppTestSupport.await;
import static com.obvodor.foreclosure.AppTestSupport.findText;
import static com.obvodor.foreclosure.webviewmanager.WebTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;

import cn.bingoogolapple.qrcode.core.QRCodeView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obvodor.foreclosure.R;
import com.obvodor.foreclosure.app.api.Api;
import com.obvodor.foreclosure.index.mvp.ui.activity.ScanActivity;
import com.obvodor.foreclosure.webviewmanager.mvp.ui.WebManager;
import com.obvodor.foreclosure.webviewmanager.mvp.ui.activity.TBSWebViewActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ScanActivityTest {

    @Before
    public void setUp() {
        login("13812340003");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.VIBRATE);
    }

    @Test
    public void scannedLinkOpensAsAWebPageAndTheFlashlightToggles() {
        ARouter.getInstance().build("/index/scan").navigation();
        ScanActivity scan = open(ScanActivity.class, nextStarted(null));
        assertEquals("扫一扫", text(scan, R.id.toolbar_title));
        QRCodeView camera = scan.findViewById(R.id.zBarView);
        assertTrue(camera.isSpotting());

        // The device is made to report a camera flash before the first tap; each tap then flips
        // the light and the label under it.
        shadowOf(scan.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, true);
        scan.findViewById(R.id.llFlashLight).performClick();
        assertTrue(camera.isFlashlightOn());
        assertEquals("轻触关闭", text(scan, R.id.tvFlash));
        ShadowLooper.idleMainLooper();
        scan.findViewById(R.id.llFlashLight).performClick();
        assertFalse(camera.isFlashlightOn());
        assertEquals("轻触点亮", text(scan, R.id.tvFlash));

        // Text that is not a link is rejected with a toast while the screen stays open.
        assertTrue(camera.scan("不是链接"));
        await(() -> ShadowToast.getLatestToast() != null);
        assertNotNull(findText(ShadowToast.getLatestToast().getView(), "识别内容格式不正确"));
        assertFalse(scan.isFinishing());
        // Four seconds of main-looper time let the scanner resume, so it is spotting again.
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        assertTrue(camera.isSpotting());

        // A link is accepted: the web page activity starts with it as url and the scan screen
        // finishes.
        camera.scan(Api.JOIN_US);
        Intent page = nextStarted(scan);
        assertEquals(TBSWebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(Api.JOIN_US, page.getStringExtra("url"));
        assertTrue(scan.isFinishing());
    }

    @Test
    public void codeAskedForByThePageGoesBackToIt() throws Exception {
        WebManager.INSTANCE.toWebViewNoShare(Api.JOIN_US, "加盟我们");
        TBSWebViewActivity page = open(TBSWebViewActivity.class, nextStarted(null));
        loadPage(page);
        // The page's answers collect in this list; its jsNQRCode action is what starts the scan
        // screen.
        List<String> answers = bridge(page, "{\"action\":\"jsNQRCode\"}");
        // The result is set before the scan activity is built, so the scan completes with this
        // code and the answer's data.result must carry it back.
        QRCodeView.nextResult = "ORDER-20240001";
        ScanActivity scan = open(ScanActivity.class, nextStarted(page));
        await(() -> !answers.isEmpty());
        assertEquals("ORDER-20240001", new JSONObject(answers.get(0)).getJSONObject("data").getString("result"));
        assertTrue(scan.isFinishing());
    }
}
