/*
 * Tests TBSWebViewActivity, the in-app web page, through WebManager's entry points and through its
 * JavaScript bridge. Helpers from WebTestSupport do the plumbing. open builds the activity from a
 * started intent, loadPage and pageReloaded finish a load on the page's WebView, and engine
 * returns that WebView. bridge sends one JSON message and returns a list that fills with the
 * page's answers, sometimes only after a dialog is answered. In these tests an answer carries code
 * 0 on success, 99 on refusal or failure, and a data object. Every test logs in first, and most
 * open the join-us page through joinUs.
 */
package com.obvodor.foreclosure.webviewmanager;

import static com.obvodor.foreclosure.AppTestSupport.await;
import static com.obvodor.foreclosure.AppTestSupport.findText;
import static com.obvodor.foreclosure.webviewmanager.WebTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Base64;
import android.view.View;
import android.webkit.WebChromeClient;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.kernal.passportreader.sdk.CardsCameraActivity;
import com.obvodor.foreclosure.R;
import com.obvodor.foreclosure.app.api.Api;
import com.obvodor.foreclosure.app.utils.USSPUtil;
import com.obvodor.foreclosure.login.mvp.ui.activity.LoginActivity;
import com.obvodor.foreclosure.usermanager.LoginInfoManager;
import com.obvodor.foreclosure.webviewmanager.mvp.ui.WebManager;
import com.obvodor.foreclosure.webviewmanager.mvp.ui.activity.TBSWebViewActivity;

import kernal.idcard.android.ResultMessage;

import org.devio.takephoto.app.TakePhotoImpl;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TBSWebViewActivityTest {
    private static final String PHONE = "13812340001";

    @Before
    public void setUp() {
        // Every test starts logged in, so pages receive a token.
        login(PHONE);
    }

    private static TBSWebViewActivity joinUs() {
        // nextStarted(null) reads a start made through WebManager. Later tests use
        // nextStarted(page) for a start made by the page itself.
        WebManager.INSTANCE.toWebViewNoShare(Api.JOIN_US, "加盟我们");
        return open(TBSWebViewActivity.class, nextStarted(null));
    }

    @Test
    public void pageLoadsWithTokenShowsTitleAndGoesBackOrCloses() {
        TBSWebViewActivity page = joinUs();
        assertEquals("加盟我们", text(page, R.id.toolbar_title));
        // The loaded url appends the token, softtype=android and the version name 1.0.0 as a query
        // string.
        assertEquals(Api.JOIN_US + "?token=" + LoginInfoManager.INSTANCE.getToken() + "&softtype=android&versionName=1.0.0",
                loadedUrl(page));
        // Once the load finishes, the web view shows and the progress bar is gone.
        loadPage(page);
        assertEquals(View.VISIBLE, page.findViewById(R.id.webView).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.progressBar).getVisibility());

        // the page followed a link: back returns to it, then leaves
        shadowOf(engine(page)).setCanGoBack(true);
        // The left arrow goes back in history while canGoBack is true, and finishes the screen
        // only when it is false.
        page.findViewById(R.id.ivLeft).performClick();
        // The WebView's shadow counts goBack calls, so one press with canGoBack true gives exactly
        // one.
        assertEquals(1, shadowOf(engine(page)).getGoBackInvocations());
        assertFalse(page.isFinishing());
        shadowOf(engine(page)).setCanGoBack(false);
        page.findViewById(R.id.ivLeft).performClick();
        assertTrue(page.isFinishing());

        // toWebViewNoTitle leaves the toolbar empty until the page loads, then shows the page's
        // own title.
        WebManager.INSTANCE.toWebViewNoTitle(Api.DOWNLOAD_URL);
        TBSWebViewActivity untitled = open(TBSWebViewActivity.class, nextStarted(null));
        assertEquals("", text(untitled, R.id.toolbar_title));
        loadPage(untitled);
        assertEquals("下载App", text(untitled, R.id.toolbar_title));
        shadowOf(engine(untitled)).setCanGoBack(true);
        // Close finishes the screen at once, even while history could go back.
        untitled.findViewById(R.id.tvClose).performClick();
        assertTrue(untitled.isFinishing());
    }

    @Test
    public void failedLoadShowsTheErrorLayoutWhoseRetryReloads() {
        // A url the page cannot load brings up the error layout in place of the web view.
        WebManager.INSTANCE.toWebViewNoTitle("http://127.0.0.1:1/offline");
        TBSWebViewActivity page = open(TBSWebViewActivity.class, nextStarted(null));
        loadPage(page);
        assertEquals(View.GONE, page.findViewById(R.id.webView).getVisibility());
        View error = findText(page.getWindow().getDecorView(), "加载失败，点击刷新");
        assertTrue(error.isShown());
        // The retry button reloads the WebView once. When that reload completes, the web view
        // returns and the error layout hides.
        find(page.getWindow().getDecorView(), "重试").performClick();
        assertEquals(1, shadowOf(engine(page)).getReloadInvocations());
        pageReloaded(page);
        assertEquals(View.VISIBLE, page.findViewById(R.id.webView).getVisibility());
        assertFalse(error.isShown());
    }

    @Test
    public void tokenIsGrantedOncePerDomainForThirtyDays() throws Exception {
        TBSWebViewActivity page = joinUs();
        // hiddenAuthAlert false asks for the prompt, and business is put into the prompt text, as
        // the tvContent check shows.
        String ask = "{\"action\":\"jsNGetToken\",\"parameter\":{\"business\":\"加盟申请\",\"hiddenAuthAlert\":false}}";
        List<String> answers = bridge(page, ask);
        Dialog grant = ShadowDialog.getLatestDialog();
        assertEquals("【加盟申请】申请获取您的账户授权", text(grant, R.id.tvContent));
        assertEquals("法拍房-授权", text(grant, R.id.tvTitle));
        click(grant, "确定");
        JSONObject data = new JSONObject(answers.get(0)).getJSONObject("data");
        assertEquals(LoginInfoManager.INSTANCE.getToken(), data.getString("token"));
        assertEquals(LoginInfoManager.INSTANCE.getUserId(), data.getString("userid"));
        // Granting stores a record under USSPUtil key webuserinfo that holds the page's domain and
        // a time.
        assertTrue(USSPUtil.getString("webuserinfo").contains("\"domain\":\"127.0.0.1\""));

        // A second request from the same domain within the period is answered with code 0 and
        // opens no new dialog.
        answers = bridge(page, ask);
        assertSame(grant, ShadowDialog.getLatestDialog());
        assertEquals(0, new JSONObject(answers.get(0)).getInt("code"));

        // a grant older than 30 days asks again; declining answers no token
        USSPUtil.putString("webuserinfo", USSPUtil.getString("webuserinfo").replaceAll("\"time\":\\d+", "\"time\":1"));
        answers = bridge(page, ask);
        assertNotSame(grant, ShadowDialog.getLatestDialog());
        click(ShadowDialog.getLatestDialog(), "取消");
        // Declining answers code 99 with no token.
        assertEquals(99, new JSONObject(answers.get(0)).getInt("code"));

        // a page that asks not to show the prompt gets the token at once
        USSPUtil.remove("webuserinfo");
        // Replacing false with true sets hiddenAuthAlert. With no stored grant, the token comes
        // back without a dialog and a grant is stored.
        answers = bridge(page, ask.replace("false", "true"));
        assertEquals(LoginInfoManager.INSTANCE.getToken(), new JSONObject(answers.get(0)).getJSONObject("data").getString("token"));
        assertTrue(USSPUtil.getString("webuserinfo").contains("127.0.0.1"));

        // a page of another domain, reached from there, neither has that grant nor may skip the prompt
        engine(page).loadUrl(Api.JOIN_US.replace("127.0.0.1", "localhost"));
        // From localhost, both the plain request and the one that asks to skip the prompt show the
        // dialog. The answer list stays empty until the dialog is cancelled.
        for (String other : new String[]{ask, ask.replace("false", "true")}) {
            answers = bridge(page, other);
            assertTrue(answers.isEmpty());
            click(ShadowDialog.getLatestDialog(), "取消");
            assertEquals(99, new JSONObject(answers.get(0)).getInt("code"));
        }
        // Declining stores no grant for localhost.
        assertFalse(USSPUtil.getString("webuserinfo").contains("localhost"));
    }

    /**
     * Builds a jsNNavigationUI message in which every flag is the string "0" or "1"; share sets
     * showShareButton.
     */
    private static String ui(boolean share) {
        return "{\"action\":\"jsNNavigationUI\",\"parameter\":{\"showShareButton\":\"" + (share ? 1 : 0)
                + "\",\"shareTitle\":\"加盟\",\"shareContent\":\"欢迎加盟\",\"shareUrl\":\"" + Api.JOIN_US
                + "\",\"showRefreshButton\":\"1\",\"showBackButton\":\"0\",\"showCloseButton\":\"1\","
                + "\"showNavigationBar\":\"1\",\"showScanButton\":\"1\"}}";
    }

    @Test
    public void bridgeActionsDriveTheScreen() throws Exception {
        TBSWebViewActivity page = joinUs();
        loadPage(page);
        // jsNNavigationUI sends no answer back to the page.
        assertTrue(bridge(page, ui(true)).isEmpty());
        assertEquals(View.VISIBLE, page.findViewById(R.id.ivRight2).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.ivRight3).getVisibility());
        // showBackButton "0" hides ivLeft, while ivRight2 and ivRight3 appear.
        assertEquals(View.GONE, page.findViewById(R.id.ivLeft).getVisibility());
        // ivRight is the refresh button, and one tap reloads the WebView once.
        page.findViewById(R.id.ivRight).performClick();
        assertEquals(1, shadowOf(engine(page)).getReloadInvocations());

        // jsNShowNoNetwork swaps in the no-network layout, and jsNShowContent brings the web view
        // back.
        bridge(page, "{\"action\":\"jsNShowNoNetwork\"}");
        assertTrue(findText(page.getWindow().getDecorView(), "请检查网络").isShown());
        bridge(page, "{\"action\":\"jsNShowContent\"}");
        assertEquals(View.VISIBLE, page.findViewById(R.id.webView).getVisibility());

        // jsNCallTel opens the dialer with the number filled in, using ACTION_DIAL and a tel: uri,
        // rather than placing a call.
        bridge(page, "{\"action\":\"jsNCallTel\",\"parameter\":{\"tel\":\"4000000000\"}}");
        Intent dial = nextStarted(page);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4000000000", dial.getDataString());

        // an action the app has no method for is answered with an error
        assertEquals(99, new JSONObject(bridge(page, "{\"action\":\"jsNPayPassword\"}").get(0)).getInt("code"));
        // jsNInvalidLogin starts LoginActivity from the page, and jsNNavigationClose finishes the
        // page.
        bridge(page, "{\"action\":\"jsNInvalidLogin\"}");
        assertEquals(LoginActivity.class.getName(), nextStarted(page).getComponent().getClassName());
        bridge(page, "{\"action\":\"jsNNavigationClose\"}");
        assertTrue(page.isFinishing());
    }

    @Test
    public void shareSendsThePageToWeChatOrSaysItIsMissing() {
        TBSWebViewActivity page = joinUs();
        loadPage(page);
        // This message names its text shareContext and sends an empty imgUrl.
        bridge(page, "{\"action\":\"jsNShareWeb\",\"parameter\":{\"shareUrl\":\"" + Api.JOIN_US
                + "\",\"shareContext\":\"欢迎加盟\",\"shareTitle\":\"加盟\",\"imgUrl\":\"\"}}");
        Dialog share = ShadowDialog.getLatestDialog();
        // The sheet offers only the Share_LinearLayout_weixin entry; qqfriend and weixincircle are
        // gone.
        assertEquals(View.GONE, share.findViewById(R.id.Share_LinearLayout_qqfriend).getVisibility());
        assertEquals(View.GONE, share.findViewById(R.id.Share_LinearLayout_weixincircle).getVisibility());
        share.findViewById(R.id.Share_LinearLayout_weixin).performClick();
        // Sharing goes to ShareSDK even without WeChat. The dialog closes and a custom toast view
        // says WeChat is missing. The title sent is "法拍房", not the message's shareTitle.
        await(() -> ShadowToast.getLatestToast() != null);
        assertFalse(share.isShowing());
        assertEquals(Wechat.NAME, ShareSDK.getLastSharePlatform());
        assertEquals(Api.JOIN_US, ShareSDK.getLastShareParams().getUrl());
        assertEquals("欢迎加盟", ShareSDK.getLastShareParams().getText());
        assertEquals("法拍房", ShareSDK.getLastShareParams().getTitle());
        assertNotNull(findText(ShadowToast.getLatestToast().getView(), "请先安装微信"));

        // With a package named com.tencent.mm installed, the same share shows no toast.
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(page.getPackageManager()).installPackage(weChat);
        ShadowToast.reset();
        // The toolbar share button uses the jsNNavigationUI fields, so the title sent is that
        // message's shareTitle "加盟".
        bridge(page, ui(true));
        page.findViewById(R.id.ivRight2).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.Share_LinearLayout_weixin).performClick();
        await(() -> true);
        assertEquals("加盟", ShareSDK.getLastShareParams().getTitle());
        assertNull(ShadowToast.getLatestToast());
    }

    private static String picture(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Writes a real 40x30 JPEG, so decoding it succeeds and its Base64 form is not empty.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file.getPath();
    }

    @Test
    public void picturesFromAlbumOrCameraGoBackToThePageAsBase64() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        TBSWebViewActivity page = joinUs();
        loadPage(page);
        // imagesCount "2" asks for multiple selection of two. Three paths are offered but only two
        // come back.
        List<String> answers = bridge(page, "{\"action\":\"jsNImagesPick\",\"parameter\":{\"imagesCount\":\"2\"}}");
        TakePhotoImpl.nextPaths = Arrays.asList(picture("a.jpg"), picture("b.jpg"), picture("c.jpg"));
        click(ShadowDialog.getLatestDialog(), "从相册选择");
        await(() -> !answers.isEmpty());
        assertEquals("multiple:2", TakePhotoImpl.lastRequest);
        JSONArray images = new JSONObject(answers.get(0)).getJSONArray("data");
        assertEquals(2, images.length());
        assertTrue(Base64.decode(images.getJSONObject(1).getString("img"), Base64.DEFAULT).length > 0);

        // With "拍照" chosen, jsNGetPhoto takes a photo with crop and answers code 0 with a
        // non-empty img.
        List<String> photo = bridge(page, "{\"action\":\"jsNGetPhoto\"}");
        TakePhotoImpl.nextPaths = Arrays.asList(picture("shot.jpg"));
        click(ShadowDialog.getLatestDialog(), "拍照");
        await(() -> !photo.isEmpty());
        assertEquals("captureWithCrop", TakePhotoImpl.lastRequest);
        assertEquals(0, new JSONObject(photo.get(0)).getInt("code"));
        assertFalse(new JSONObject(photo.get(0)).getJSONObject("data").getString("img").isEmpty());

        List<String> failed = bridge(page, "{\"action\":\"jsNGetPhoto\"}");
        // nextFailure makes the album pick fail, and the page gets code 99.
        TakePhotoImpl.nextFailure = "相册不可用";
        click(ShadowDialog.getLatestDialog(), "从相册选择");
        await(() -> !failed.isEmpty());
        assertEquals(99, new JSONObject(failed.get(0)).getInt("code"));
    }

    @Test
    public void idCardReadByTheOcrCameraGoesToThePage() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        TBSWebViewActivity page = joinUs();
        loadPage(page);
        // On this host CardsCameraActivity returns nextResult and writes nextPicPath. The page
        // starts it with request code 1.
        CardsCameraActivity.nextResult = new ResultMessage(2, new String[]{"姓名"}, new String[]{"张三"});
        CardsCameraActivity.nextPicPath = picture("card.jpg");
        List<String> answers = bridge(page, "{\"action\":\"jsNGetIDCard\"}");
        ShadowActivity.IntentForResult started = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(1, started.requestCode);
        CardsCameraActivity camera = Robolectric.buildActivity(CardsCameraActivity.class, started.intent).create().get();
        // The camera's result code and intent are fed back to the page by hand, as
        // onActivityResult would receive them.
        shadowOf(page).receiveResult(started.intent, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
        JSONObject data = new JSONObject(answers.get(0)).getJSONObject("data");
        // recogResults holds the field values in order, and img holds the card picture.
        assertEquals("张三", data.getJSONArray("recogResults").getString(0));
        assertFalse(data.getString("img").isEmpty());
        // the card's fields stay out of the log
        assertTrue(ShadowLog.getLogs().stream().noneMatch(log -> log.msg.contains("张三")));
    }

    @Test
    public void aFileInputWhosePickIsCancelledGetsNoFileAndCanAskAgain() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        TBSWebViewActivity page = joinUs();
        loadPage(page);
        List<Uri[]> files = new ArrayList<>();
        WebChromeClient chrome = shadowOf(engine(page)).getWebChromeClient();
        // Each run opens the file chooser with a callback that appends to files, then idles the
        // looper so the chooser dialog appears.
        Runnable choose = () -> {
            chrome.onShowFileChooser(engine(page), files::add, null);
            ShadowLooper.idleMainLooper();
        };
        choose.run();
        // Cancelling still answers the callback, and a new chooser can be opened afterwards.
        click(ShadowDialog.getLatestDialog(), "取消");
        choose.run();
        click(ShadowDialog.getLatestDialog(), "从相册选择");
        // Both the cancel and this album pick answered null, so files holds two nulls, which
        // equals new Uri[2].
        await(() -> files.size() == 2);
        assertArrayEquals(new Uri[2], files.toArray());

        choose.run();
        TakePhotoImpl.nextPaths = Arrays.asList(picture("doc.jpg"));
        click(ShadowDialog.getLatestDialog(), "从相册选择");
        await(() -> files.size() == 3);
        // With one path set, the third answer is an array of one uri.
        assertEquals(1, files.get(2).length);
    }
}
