/*
 * Exercises the mine tab of MainActivity and the feedback screen reached from it, checking effects
 * both on screen and in StubServer's store. setUp edits the seeded user before logging in. The
 * helpers share the main field: openMine builds MainActivity from the intent that started()
 * returns, then switches to the tab. started() routes to the main screen only while main is null;
 * otherwise it returns whatever the last click started. Pictures are written under the files
 * directory and handed to the picker libraries through their static hooks, TakePhotoImpl.nextPaths
 * and PictureSelectionConfig.listener.
 */
package com.obvodor.foreclosure.mine;

import static com.obvodor.foreclosure.AppTestSupport.await;
import static com.obvodor.foreclosure.AppTestSupport.findText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.obvodor.foreclosure.AppTestSupport;
import com.obvodor.foreclosure.R;
import com.obvodor.foreclosure.app.api.Api;
import com.obvodor.foreclosure.index.mvp.ui.activity.MainActivity;
import com.obvodor.foreclosure.login.mvp.ui.activity.LoginActivity;
import com.obvodor.foreclosure.mine.mvp.ui.activity.FeedbackActivity;
import com.obvodor.foreclosure.usermanager.LoginInfoManager;
import com.obvodor.foreclosure.webviewmanager.mvp.ui.activity.TBSWebViewActivity;

import org.devio.takephoto.app.TakePhotoImpl;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.Store;
import stubserver.StubServer;

/** The mine tab of the main screen, after a real login of the seeded, authorised user. */
@RunWith(RobolectricTestRunner.class)
public class MineTabTest {
    private static final String PHONE = "13900000000";
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The server data of the current test, kept so assertions can read what the app sent.
     */
    private Store store;
    /**
     * Null until openMine runs; started() checks this to decide whether it must first route to the
     * main screen.
     */
    private MainActivity main;

    @Before
    public void login() {
        StubServer.start();
        StubServer.reset();
        store = StubServer.store();
        // The user's record is changed before login, so the profile the app fetches carries these
        // values. The avatar points at a file the server serves, and the avatar test waits for
        // that url to stop ending in banner2.png.
        store.user(PHONE).phoneMac = null;
        store.user(PHONE).avatarUrl = StubServer.baseUrl("pro") + "pic/files/banner2.png";
        AppTestSupport.login(PHONE);
    }

    private View openMine() {
        main = Robolectric.buildActivity(MainActivity.class, started()).setup().visible().get();
        main.findViewById(R.id.tvTabMine).performClick();
        // The root view of the clear-cache row is the whole window, so any view of the tab can be
        // searched from it.
        return main.findViewById(R.id.llClearCache).getRootView();
    }

    private Intent started() {
        // Only the first call routes. Later calls collect what the last click started, such as the
        // web page, the feedback screen or LoginActivity.
        if (main == null) {
            ARouter.getInstance().build("/index/main").navigation();
        }
        Intent intent = shadowOf(app).getNextStartedActivity();
        // getNextStartedActivity removes the intent it returns, so each start can be read only
        // once.
        assertNotNull("no screen started", intent);
        return intent;
    }

    /** The url Glide was asked to show in the view. */
    private static Object shownUrl(ImageView view) throws Exception {
        // Glide keeps its request as this tag on the target view, and the request's private model
        // field holds what it was asked to load, here a url string.
        Object request = view.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag);
        java.lang.reflect.Field model = request.getClass().getDeclaredField("model");
        model.setAccessible(true);
        return model.get(request);
    }

    /** Clicks the view showing the text, or its nearest clickable parent (sheet rows). */
    private static void click(View root, String text) {
        View view = findText(root, text);
        assertNotNull(text, view);
        while (!view.isClickable()) view = (View) view.getParent();
        view.performClick();
    }

    private File picture(String name) throws Exception {
        // Files go under getFilesDir, outside the cache directory that the clear-cache test
        // counts.
        File file = new File(app.getFilesDir(), name);
        Files.write(file.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3, 4});
        return file;
    }

    @Test
    public void profileShowsTheStoredUser() throws Exception {
        View mine = openMine();
        // The phone label joins the user's name and number with no separator. The job label joins
        // four parts with '>'.
        assertEquals("张经理13900000000", ((TextView) mine.findViewById(R.id.tvPhone)).getText().toString());
        assertEquals("河北省>石家庄>石家庄安居资产管理有限公司>资产经理",
                ((TextView) mine.findViewById(R.id.tvJob)).getText().toString());
        // The url Glide was asked to load is compared, not the pixels.
        assertEquals(store.user(PHONE).avatarUrl, shownUrl(mine.findViewById(R.id.ivHead)));
    }

    @Test
    public void aPickedAvatarIsUploadedAndSavedToTheProfile() throws Exception {
        View mine = openMine();
        // The album pick needs storage permission; it is granted before the tap so no permission
        // prompt gets in the way.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // nextPaths decides which files the album returns on this host.
        TakePhotoImpl.nextPaths = Arrays.asList(picture("me.jpg").getPath());
        mine.findViewById(R.id.ivHead).performClick();
        click(AppTestSupport.shownDialog().getWindow().getDecorView(), app.getString(R.string.dialog_album));
        // The upload and the profile save finish asynchronously, so the test waits until the
        // stored avatar url changes.
        await(() -> !store.user(PHONE).avatarUrl.endsWith("banner2.png"));
        String url = store.user(PHONE).avatarUrl;
        // The url must name an uploaded file: its last path segment is looked up in store.uploads,
        // so ".../x.jpg" looks up "x.jpg".
        assertTrue(store.uploads.containsKey(url.substring(url.lastIndexOf('/') + 1)));
        // The local login record changes after the server does, so the test waits again before
        // checking that the view loaded the new url.
        await(() -> url.equals(LoginInfoManager.INSTANCE.getAvatarUrl()));
        assertEquals(url, shownUrl(mine.findViewById(R.id.ivHead)));
    }

    @Test
    public void clearingTheCacheEmptiesItAndShowsTheNewSize() throws Exception {
        // A 2048-byte file makes the displayed size non-zero before clearing.
        Files.write(new File(app.getCacheDir(), "old.cache").toPath(), new byte[2048]);
        View mine = openMine();
        TextView size = mine.findViewById(R.id.tvCache);
        assertFalse(size.getText().toString().startsWith("0.00"));
        // Clearing is finished by the time the click returns: the directory is empty and the label
        // reads 0.00B without any await.
        mine.findViewById(R.id.llClearCache).performClick();
        assertEquals(0, app.getCacheDir().list().length);
        assertEquals("0.00B", size.getText().toString());
        assertEquals("清理完成", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void logoutUnbindsThePushAliasAndReturnsToTheLoginScreen() {
        // A push binding is stored for the user, so the test can see logout remove it.
        String userId = store.user(PHONE).id;
        store.bindings.put(userId, new JsonObject());
        View mine = openMine();
        // While the server is down the unbind fails: its error shows and the user stays logged in.
        StubServer.down = true;
        mine.findViewById(R.id.tvLogout).performClick();
        AppTestSupport.clickInDialog("确定");
        // The failure shows as a toast that starts with the HTTP status. String.valueOf turns a
        // missing toast into "null", so the check is false rather than throwing while it waits.
        await(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("HTTP 503"));
        // A failed unbind leaves the login info in place.
        assertTrue(LoginInfoManager.INSTANCE.hasLoginInfo());
        StubServer.down = false;
        mine.findViewById(R.id.tvLogout).performClick();
        assertNotNull(findText(AppTestSupport.shownDialog().getWindow().getDecorView(), "是否确认退出登录"));
        AppTestSupport.clickInDialog("确定");
        // The login info is cleared only after a successful unbind, and the server's binding for
        // the user is gone.
        await(() -> !LoginInfoManager.INSTANCE.hasLoginInfo());
        assertFalse(store.bindings.containsKey(userId));
        // Logout finishes the main screen and starts LoginActivity. Because main is set, started()
        // reads that start without routing.
        assertTrue(main.isFinishing());
        assertEquals(LoginActivity.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void joinUsOpensItsPageInTheWebView() {
        View mine = openMine();
        mine.findViewById(R.id.tvJoinUs).performClick();
        Intent web = started();
        assertEquals(TBSWebViewActivity.class.getName(), web.getComponent().getClassName());
        // The url extra is Api.JOIN_US itself. The web screen adds the token and the other query
        // parameters when it loads, as TBSWebViewActivityTest checks.
        assertEquals(Api.JOIN_US, web.getStringExtra("url"));
        assertEquals("加盟我们", web.getStringExtra("title"));
    }

    /**
     * Opens feedback from the mine tab, types the text, optionally attaches media through the
     * album sheet, then submits. It returns the screen without waiting for the request.
     */
    private FeedbackActivity openFeedback(String text, LocalMedia... picked) {
        openMine().findViewById(R.id.tvFeedback).performClick();
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class, started()).setup().visible().get();
        ((EditText) feedback.findViewById(R.id.etContent)).setText(text);
        if (picked.length > 0) {
            RecyclerView grid = feedback.findViewById(R.id.rvPic);
            // The RecyclerView has no children until it is measured and laid out by hand. After
            // that, child 0 holds the add-picture view fiv.
            grid.measure(0, 0);
            grid.layout(0, 0, 480, 800);
            grid.getChildAt(0).findViewById(R.id.fiv).performClick();
            click(AppTestSupport.shownDialog().getWindow().getDecorView(), feedback.getString(R.string.dialog_album));
            // The picker's static result listener is called directly with the chosen media, as the
            // picker screen would call it.
            PictureSelectionConfig.listener.onResult(new ArrayList<>(Arrays.asList(picked)));
        }
        feedback.findViewById(R.id.tvSubmit).performClick();
        return feedback;
    }

    private LocalMedia media(String name, String mimeType) throws Exception {
        LocalMedia media = new LocalMedia();
        // The video file holds the same placeholder bytes as a picture; only the mime type tells
        // the app which kind it is.
        media.setPath(picture(name).getPath());
        media.setMimeType(mimeType);
        return media;
    }

    @Test
    public void feedbackUploadsThePicturesThenSendsTheTextWithTheirUrls() throws Exception {
        // Uploads already in the store are counted first, so exactly two new ones can be checked.
        int uploads = store.uploads.size();
        FeedbackActivity feedback = openFeedback("筛选条件太少", media("a.jpg", "image/jpeg"), media("b.jpg", "image/jpeg"));
        await(() -> store.feedback.size() == 1);
        JsonObject sent = store.feedback.get(0);
        assertEquals("筛选条件太少", sent.get("content").getAsString());
        // imgUrl is one comma-joined string, for example "u1,u2" for two pictures.
        String[] urls = sent.get("imgUrl").getAsString().split(",");
        assertEquals(2, urls.length);
        assertEquals(uploads + 2, store.uploads.size());
        for (String url : urls) {
            assertTrue(store.uploads.containsKey(url.substring(url.lastIndexOf('/') + 1)));
        }
        // The screen closes once the feedback has been sent.
        await(feedback::isFinishing);
    }

    @Test
    public void aVideoGoesAsTheVideoUrl() throws Exception {
        FeedbackActivity feedback = openFeedback("视频说明", media("v.mp4", "video/mp4"));
        await(() -> store.feedback.size() == 1);
        // A video goes in videoUrl, and imgUrl is left out of the request rather than sent empty.
        assertTrue(store.feedback.get(0).get("videoUrl").getAsString().endsWith(".mp4"));
        assertFalse(store.feedback.get(0).has("imgUrl"));
        await(feedback::isFinishing);
    }

    @Test
    public void feedbackWithoutTextIsRefusedAndTheScreenStays() {
        FeedbackActivity feedback = openFeedback("");
        // The test waits for any toast, then checks that nothing reached the server and the screen
        // stayed open.
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(store.feedback.isEmpty());
        assertFalse(feedback.isFinishing());
    }
}
