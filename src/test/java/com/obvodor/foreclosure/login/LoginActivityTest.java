/*
 * Covers sign-in through the login screen and what follows it: SMS code login for a new and a
 * seeded phone, the agreement links, the device change request, the data access application and an
 * expired token. Every test restarts from a reset store. Screens are reached through routes and
 * built from the intent each navigation records. typeAndLogin fills the phone, asks for a code,
 * waits until the server has issued it, fills the code, ticks the agreement box and taps login,
 * leaving the outcome to each test.
 */
package com.obvodor.foreclosure.login;

import static com.obvodor.foreclosure.AppTestSupport.await;
import static com.obvodor.foreclosure.AppTestSupport.clickInDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.DeviceUtils;
import com.obvodor.foreclosure.AppTestSupport;
import com.obvodor.foreclosure.R;
import com.obvodor.foreclosure.app.api.Api;
import com.obvodor.foreclosure.index.mvp.ui.activity.MainActivity;
import com.obvodor.foreclosure.login.mvp.ui.activity.ChangeBindActivity;
import com.obvodor.foreclosure.login.mvp.ui.activity.LoginActivity;
import com.obvodor.foreclosure.login.mvp.ui.activity.UnAuthActivity;
import com.obvodor.foreclosure.usermanager.LoginInfoManager;
import com.obvodor.foreclosure.webviewmanager.mvp.ui.activity.TBSWebViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    /**
     * NEW_PHONE has never logged in, so login asks to bind it; SEEDED_PHONE exists in the reset
     * store as user 1.
     */
    private static final String NEW_PHONE = "13712345678";
    private static final String SEEDED_PHONE = "13900000000";
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void server() {
        StubServer.start();
        StubServer.reset();
    }

    /**
     * Fails early if the route resolves to another class, then builds the activity from the
     * recorded intent so its extras arrive as in the app.
     */
    private <T extends android.app.Activity> T open(String path, Class<T> type) {
        ARouter.getInstance().build(path).navigation();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private LoginActivity typeAndLogin(String phone, String code) {
        LoginActivity login = open("/loginRegister/login", LoginActivity.class);
        ((EditText) login.findViewById(R.id.etPhone)).setText(phone);
        login.findViewById(R.id.tvSend).performClick();
        // The code is known only once the server has issued it, so this wait comes before the code
        // field is filled; a null code means that issued code is used.
        await(() -> StubServer.lastSmsCode(phone) != null);
        ((EditText) login.findViewById(R.id.etCode)).setText(code == null ? StubServer.lastSmsCode(phone) : code);
        ((TextView) login.findViewById(R.id.cbAgree)).performClick();
        // The login tap is not awaited here; each caller waits for its own result.
        login.findViewById(R.id.tvLogin).performClick();
        return login;
    }

    @Test
    public void smsLoginBindsThisPhoneOnFirstLoginAndOpensMain() {
        LoginActivity login = open("/loginRegister/login", LoginActivity.class);
        TextView send = login.findViewById(R.id.tvSend);
        send.performClick();
        // An empty phone and a seven-digit one are each rejected with their own toast.
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        ((EditText) login.findViewById(R.id.etPhone)).setText("1371234");
        send.performClick();
        assertEquals("请输入正确手机号", ShadowToast.getTextOfLatestToast());

        LoginActivity typed = typeAndLogin(NEW_PHONE, null);
        TextView counter = typed.findViewById(R.id.tvSend);
        // After a code is sent the button is disabled and shows a countdown text starting with the
        // resend prefix.
        assertFalse(counter.isEnabled());
        assertTrue(counter.getText().toString().startsWith("重发"));
        // A phone logging in for the first time is asked to bind; confirming completes the login.
        clickInDialog("绑定并登录");
        await(LoginInfoManager.INSTANCE::hasLoginInfo);

        Store store = StubServer.store();
        // The stored token must be the one the server issued for this phone, and the push binding
        // for the new user must be posted too.
        assertEquals(store.tokenOf(NEW_PHONE), LoginInfoManager.INSTANCE.getToken());
        assertEquals(NEW_PHONE, LoginInfoManager.INSTANCE.getUserName());
        String userId = store.user(NEW_PHONE).id;
        await(() -> store.bindings.containsKey(userId));
        await(typed::isFinishing);
        // The login screen finishes and the main screen is the next start.
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theAgreementLinksOpenTheTermsAndPrivacyPages() {
        TextView agreement = open("/loginRegister/login", LoginActivity.class).findViewById(R.id.tvLoginAgreement);
        // Each row holds the span text to search for, then the url and the title the web page must
        // receive.
        String[][] pages = {{"服务条款》", Api.AGREEMENT_URL, "服务条款"}, {"《隐私政策》", Api.PRIVACY_URL, "隐私政策"}};
        for (String[] page : pages) {
            Spanned text = (Spanned) agreement.getText();
            int at = text.toString().indexOf(page[0]);
            // The first clickable span over that text is clicked directly, as a tap on the link
            // would.
            text.getSpans(at, at + page[0].length(), ClickableSpan.class)[0].onClick(agreement);
            Intent web = shadowOf(app).getNextStartedActivity();
            assertEquals(TBSWebViewActivity.class.getName(), web.getComponent().getClassName());
            assertEquals(page[1], web.getStringExtra("url"));
            assertEquals(page[2], web.getStringExtra("title"));
        }
    }

    @Test
    public void sameDeviceLogsInAtOnceAndAWrongCodeIsRefused() {
        // Setting the seeded user's phoneMac to this device's id makes the server treat the login
        // as coming from the same device.
        StubServer.store().user(SEEDED_PHONE).phoneMac = DeviceUtils.getUniqueDeviceId();
        // A wrong code is refused: a toast appears, the code field is cleared and no login is
        // stored.
        LoginActivity login = typeAndLogin(SEEDED_PHONE, "000000");
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        await(() -> ((TextView) login.findViewById(R.id.etCode)).getText().length() == 0);
        assertFalse(LoginInfoManager.INSTANCE.hasLoginInfo());

        ((EditText) login.findViewById(R.id.etCode)).setText(StubServer.lastSmsCode(SEEDED_PHONE));
        // The code issued earlier is typed and login retried on the same screen; the seeded user's
        // id is "1".
        login.findViewById(R.id.tvLogin).performClick();
        await(LoginInfoManager.INSTANCE::hasLoginInfo);
        assertEquals("1", LoginInfoManager.INSTANCE.getUserId());
    }

    @Test
    public void anotherDeviceAsksForTheChangeWhichNeedsAReason() {
        // Without a matching phoneMac the seeded phone gets a dialog instead of a login; applying
        // opens ChangeBindActivity and nothing is stored.
        typeAndLogin(SEEDED_PHONE, null);
        clickInDialog("申请验证");
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(ChangeBindActivity.class.getName(), intent.getComponent().getClassName());
        assertFalse(LoginInfoManager.INSTANCE.hasLoginInfo());

        ChangeBindActivity change = Robolectric.buildActivity(ChangeBindActivity.class, intent).setup().get();
        // The device field shows manufacturer and model joined without a space.
        assertEquals(DeviceUtils.getManufacturer() + DeviceUtils.getModel(),
                ((TextView) change.findViewById(R.id.tvEquipment)).getText().toString());
        // An empty reason is rejected with a toast; once a reason is typed, the server records the
        // request with the phone and the reason.
        change.findViewById(R.id.tvApply).performClick();
        assertEquals("换绑事由不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) change.findViewById(R.id.etContent)).setText("换了新手机");
        change.findViewById(R.id.tvApply).performClick();
        await(() -> !StubServer.store().changePhoneRecords.isEmpty());
        assertEquals(SEEDED_PHONE, StubServer.store().changePhoneRecords.get(0).get("username").getAsString());
        assertEquals("换了新手机", StubServer.store().changePhoneRecords.get(0).get("reason").getAsString());
        clickInDialog("知道了");
        assertTrue(change.isFinishing());
    }

    @Test
    public void aRefusedChangeShowsTheServersMessage() {
        // Opened directly with NEW_PHONE as the phone extra; the server refuses a change for a
        // phone that never logged in, its message becomes the toast and the screen stays open.
        ChangeBindActivity change = Robolectric.buildActivity(ChangeBindActivity.class,
                new Intent(app, ChangeBindActivity.class).putExtra("phone", NEW_PHONE)).setup().get();
        ((EditText) change.findViewById(R.id.etContent)).setText("换了新手机");
        change.findViewById(R.id.tvApply).performClick();
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("该手机号尚未登录过，无需更换绑定", ShadowToast.getTextOfLatestToast());
        assertFalse(change.isFinishing());
    }

    @Test
    public void dataAccessApplicationGoesThroughThePresenter() {
        AppTestSupport.login(NEW_PHONE);
        LoginActivity host = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // A logged-in user without data access makes isAuthAndToAuth return false and start
        // UnAuthActivity from the host.
        assertFalse(host.isAuthAndToAuth());
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(UnAuthActivity.class.getName(), intent.getComponent().getClassName());
        UnAuthActivity unAuth = Robolectric.buildActivity(UnAuthActivity.class, intent).setup().get();
        // Applying posts a join application under the user's phone; confirming the dialog closes
        // the screen.
        unAuth.findViewById(R.id.tvApply).performClick();
        await(() -> !StubServer.store().joinApplies.isEmpty());
        assertEquals(NEW_PHONE, StubServer.store().joinApplies.get(0).get("username").getAsString());
        clickInDialog("知道了");
        assertTrue(unAuth.isFinishing());
    }

    @Test
    public void anExpiredTokenClearsTheLoginAndOpensLogin() {
        AppTestSupport.login(NEW_PHONE);
        // With every token cleared the application is refused as expired: the login is cleared,
        // LoginActivity starts and no application is recorded.
        StubServer.store().tokens.clear();
        UnAuthActivity unAuth = Robolectric.buildActivity(UnAuthActivity.class).setup().get();
        unAuth.findViewById(R.id.tvApply).performClick();
        await(() -> !LoginInfoManager.INSTANCE.hasLoginInfo());
        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(StubServer.store().joinApplies.isEmpty());
    }
}
