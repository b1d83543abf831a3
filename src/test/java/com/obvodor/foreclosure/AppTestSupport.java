package com.obvodor.foreclosure;

import android.app.Dialog;
import android.view.View.MeasureSpec;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.DeviceUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.obvodor.foreclosure.app.api.Api;
import com.obvodor.foreclosure.login.mvp.model.entity.LoginEntity;
import com.obvodor.foreclosure.usermanager.LoginInfoManager;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * Test helpers: waiting for the app's network work, clicking by text, and a real SMS login
 * against the backend stand-in.
 */
public final class AppTestSupport {

    /** Runs the main looper until the condition holds (network answers arrive on other threads). */
    public static void await(BooleanSupplier condition) {
        // Eight seconds bound every wait, so a condition that never holds fails the test instead
        // of hanging it.
        long end = System.currentTimeMillis() + 8000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in time");
            }
            // Callbacks posted from network threads run only when the main looper is idled here.
            // The short sleep gives those threads time to answer.
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // One more idle runs whatever was posted just as the condition turned true.
        ShadowLooper.idleMainLooper();
    }

    /** The view under root showing exactly this text. */
    public static View findText(View root, String text) {
        // The whole text must match exactly. The search is depth first and returns the first match
        // in child order, or null if there is none.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Scrolled to its end while the stand-in is down, the list's next page fails and its footer
     * offers a retry; the footer is tapped once the stand-in is up again.
     */
    public static void failNextPageThenRetry(RecyclerView list) {
        BaseLoadMoreModule more = ((BaseQuickAdapter<?, ?>) list.getAdapter()).getLoadMoreModule();
        // While down is set, the next page request fails and the footer switches to Fail.
        StubServer.down = true;
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        await(() -> more.getLoadMoreStatus() == LoadMoreStatus.Fail);
        // The server has to be back up before the tap, or the retried page would fail too.
        StubServer.down = false;
        // A fixed 480×800 measure and layout pass binds the footer, so
        // findViewHolderForAdapterPosition returns its holder instead of null.
        list.measure(MeasureSpec.makeMeasureSpec(480, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(800, MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        list.findViewHolderForAdapterPosition(more.getLoadMoreViewPosition()).itemView.performClick();
    }

    /** The latest dialog, once it is showing. */
    public static Dialog shownDialog() {
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    /** Clicks the button with this text once the latest dialog shows it. */
    public static void clickInDialog(String text) {
        // The button text is part of the wait, so a dialog that shows before its button exists
        // doesn't fail the click.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text) != null);
        findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Logs in through the stand-in's SMS code endpoints and stores the login as the app does. */
    public static LoginEntity login(String phone) {
        // Starting the server here lets a login be the first step of a test.
        StubServer.start();
        post("send/verificationCode", "{\"phoneNumber\":\"" + phone + "\",\"businessCode\":\"login\",\"appKey\":\"zxpm\"}");
        JsonObject body = new JsonObject();
        body.addProperty("username", phone);
        // The code the send call just issued is read back from the server and sent as the
        // password.
        body.addProperty("password", StubServer.lastSmsCode(phone));
        body.addProperty("phoneMac", DeviceUtils.getUniqueDeviceId());
        body.addProperty("phoneModel", DeviceUtils.getManufacturer() + DeviceUtils.getModel());
        JsonObject answer = post("login/app", body.toString());
        // Only the "data" member of the answer is the login. Saving it through LoginInfoManager
        // stores it the way the app stores a login.
        LoginEntity entity = new Gson().fromJson(answer.get("data"), LoginEntity.class);
        LoginInfoManager.INSTANCE.saveLoginInfo(entity);
        return entity;
    }

    private static JsonObject post(String path, String json) {
        try {
            // The path is appended to Api.APP_URL, the same base address the app uses.
            HttpURLConnection connection = (HttpURLConnection) new URL(Api.APP_URL + path).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
            String text = new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            return new Gson().fromJson(text, JsonObject.class);
        } catch (java.io.IOException e) {
            // Any I/O failure fails the test, including an error status, because getInputStream
            // throws on one.
            throw new AssertionError(e);
        }
    }
}
