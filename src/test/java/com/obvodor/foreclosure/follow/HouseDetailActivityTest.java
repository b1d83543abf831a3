/*
 * Robolectric tests of the house detail screen, driven through ARouter navigation, the StubServer
 * store and JSON messages fed to the page's bridge. Before each test, setUp logs in and registers
 * this instance on the default EventBus, so the two subscriber methods record what the app posts
 * into events. tearDown unregisters it afterwards. Each test takes the intent that navigation
 * started and builds the activity from it. It then uses await to wait for asynchronous loads and
 * checks the toolbar, the started intents, the poster dialog and ShareSDK's last share.
 */
package com.obvodor.foreclosure.follow;

import static com.obvodor.foreclosure.AppTestSupport.await;
import static com.obvodor.foreclosure.webviewmanager.WebTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.ImageView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obvodor.foreclosure.R;
import com.obvodor.foreclosure.app.api.ENVApi;
import com.obvodor.foreclosure.follow.mvp.ui.activity.HouseDetailActivity;
import com.obvodor.foreclosure.index.mvp.model.entity.HouseResourceRecordsEntity;
import com.obvodor.foreclosure.usermanager.LoginInfoManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import java.util.ArrayList;
import java.util.List;

import stubserver.Store;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class HouseDetailActivityTest {
    /**
     * Filled in posting order: the marker "read" for each read-count post and the entity itself
     * for each follow-change post. Tests check membership or take the last element.
     */
    private final List<Object> events = new ArrayList<>();

    /**
     * Only posts carrying this exact tag arrive here. The String payload is ignored, so every post
     * adds the same marker.
     */
    @Subscriber(tag = "extra_message_read_num_change")
    private void readNumChanged(String ignored) {
        events.add("read");
    }

    @Subscriber(tag = "extra_refresh_house_follow_status_change")
    private void followChanged(HouseResourceRecordsEntity house) {
        events.add(house);
    }

    /**
     * Logging in first supplies the user id and token that the expected page URL and the message
     * lookup depend on.
     */
    @Before
    public void setUp() {
        login("13812340002");
        EventBus.getDefault().register(this);
    }

    /**
     * The default bus outlives the test, so without this call the instance would keep collecting
     * posts made by later tests.
     */
    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    @Test
    public void detailFromAMessageMarksItReadAndSharesThePoster() {
        String userId = LoginInfoManager.INSTANCE.getUserId();
        // The user's first stored message must start unread, so that the later wait proves opening
        // the detail marked it read.
        Store.Message welcome = StubServer.store().messagesOf(userId).get(0);
        assertFalse(welcome.readStatus);
        // Navigation here only records a started intent. nextStarted(null) picks it up and open
        // builds the activity from it, with the messageId extra tying the detail to the message.
        ARouter.getInstance().build("/house/detail").withString("id", "2").withString("messageId", welcome.id).navigation();
        HouseDetailActivity detail = open(HouseDetailActivity.class, nextStarted(null));
        // The fixed title shows until the page loads; after loadPage it becomes the house title.
        assertEquals("房源详情", text(detail, R.id.toolbar_title));
        // For id "2" this is the H5 base plus "houseDetail/2" with the logged-in user's id and
        // token as query parameters.
        String page = ENVApi.H5_URL + "houseDetail/2?userId=" + userId + "&token=" + LoginInfoManager.INSTANCE.getToken();
        assertEquals(page, loadedUrl(detail));
        // Both the server-side flag and the read-count event have to arrive before the test goes
        // on.
        await(() -> welcome.readStatus && events.contains("read"));
        loadPage(detail);
        Store.House house = StubServer.store().houses.get("2");
        assertEquals(house.title, text(detail, R.id.toolbar_title));

        // The flags travel as strings "1" or "0". The shareUrl is the same page URL that was
        // loaded.
        bridge(detail, "{\"action\":\"jsNNavigationUI\",\"parameter\":{\"showShareButton\":\"1\",\"shareUrl\":\"" + page
                + "\",\"showRefreshButton\":\"0\",\"showBackButton\":\"1\",\"showCloseButton\":\"1\",\"showNavigationBar\":\"1\",\"showScanButton\":\"0\"}}");
        // The link opens once the detail has arrived; the poster is built from that detail.
        await(() -> {
            // A click made before the detail has arrived starts nothing, so the click is repeated
            // on each poll. peek leaves the intent in place for nextStarted below.
            detail.findViewById(R.id.ivLink).performClick();
            return shadowOf(detail).peekNextStartedActivity() != null;
        });
        Intent source = nextStarted(detail);
        assertEquals(Intent.ACTION_VIEW, source.getAction());
        // The link opens the "pro" server's h5 page in a viewer, not the tokenised H5_URL page
        // that was loaded.
        assertEquals(StubServer.baseUrl("pro") + "h5/houseDetail/2", source.getDataString());
        detail.findViewById(R.id.ivRight2).performClick();
        // The QR image is filled in after the dialog shows, so the text checks wait until its
        // drawable is set.
        Dialog poster = ShadowDialog.getLatestDialog();
        await(() -> ((ImageView) poster.findViewById(R.id.ivOcrCode)).getDrawable() != null);
        assertEquals(house.title, text(poster, R.id.tvTitle));
        // The rate is the stored discountRate with "折" appended; the price fields below show "万"
        // amounts, with "---万" where no value is given.
        assertEquals(house.discountRate + "折", text(poster, R.id.tvRate));
        assertEquals("住宅", text(poster, R.id.tvType));
        assertEquals("二拍", text(poster, R.id.tvPhase));
        assertEquals("86万", text(poster, R.id.tvStartPrice));
        assertEquals("---万", text(poster, R.id.tvPayPrice));
        assertEquals(LoginInfoManager.INSTANCE.getName(), text(poster, R.id.tvNickName));
        // The Moments button shares the poster as an image, and the saved image path ends in
        // ".png".
        poster.findViewById(R.id.tvCircle).performClick();
        await(() -> WechatMoments.NAME.equals(ShareSDK.getLastSharePlatform()));
        assertEquals(Platform.SHARE_IMAGE, ShareSDK.getLastShareParams().getShareType());
        assertTrue(ShareSDK.getLastShareParams().getImagePath().endsWith(".png"));

    }

    @Test
    public void theLinkWaitsForTheDetailAndThePosterShowsMissingPricesAsDashes() {
        // House 4 is changed in the store before opening: empty start and market prices, and
        // aspect "10", which reaches the info line as "东西".
        Store.House house = StubServer.store().houses.get("4");
        house.startPrice = "";
        house.marketPrice = "";
        house.aspect = "10";
        // The detail request fails: the link icon has nothing to open.
        StubServer.down = true;
        ARouter.getInstance().build("/house/detail").withString("id", "4").navigation();
        HouseDetailActivity failed = open(HouseDetailActivity.class, nextStarted(null));
        // The toast shows the failed request has been handled before the link is tried.
        await(() -> ShadowToast.getLatestToast() != null);
        failed.findViewById(R.id.ivLink).performClick();
        // Because no detail arrived, the click started no activity.
        assertNull(nextStarted(failed));
        // The server is brought back up so the second open below loads normally.
        StubServer.down = false;

        ARouter.getInstance().build("/house/detail").withString("id", "4").navigation();
        // A fresh activity is opened; the failed one is left as it is.
        HouseDetailActivity detail = open(HouseDetailActivity.class, nextStarted(null));
        await(() -> {
            detail.findViewById(R.id.ivLink).performClick();
            return shadowOf(detail).peekNextStartedActivity() != null;
        });
        detail.findViewById(R.id.ivRight2).performClick();
        Dialog poster = ShadowDialog.getLatestDialog();
        // Empty price strings in the store are shown as "---万" on the poster.
        assertEquals("---万", text(poster, R.id.tvStartPrice));
        assertEquals("---万", text(poster, R.id.tvMarketPrice));
        assertTrue(text(poster, R.id.tvInfo).endsWith("东西"));
    }

    @Test
    public void deepLinkOpensTheHouseWhoseFollowChangeIsPassedOn() {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("fc://house/detail?id=4"))
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(HouseDetailActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(link, 0).activityInfo.name);
        // Opened straight from the link intent, with no ARouter involved. The id comes from the
        // query parameter.
        HouseDetailActivity detail = open(HouseDetailActivity.class, link);
        // Only the prefix is compared, since the userId and token that follow depend on the login.
        assertTrue(loadedUrl(detail).startsWith(ENVApi.H5_URL + "houseDetail/4?userId="));
        loadPage(detail);
        // A collect-status update with status true makes the app post a follow change carrying an
        // entity for house 4.
        bridge(detail, "{\"action\":\"jsNHouseCollectStatusUpdate\",\"parameter\":{\"houseId\":\"4\",\"status\":true}}");
        // The cast relies on the last recorded event being the entity, not the "read" marker.
        HouseResourceRecordsEntity changed = (HouseResourceRecordsEntity) events.get(events.size() - 1);
        assertEquals("4", changed.getId());
        assertTrue(changed.isCollection());
        // With no messageId in the link, nothing is marked read.
        assertFalse(events.contains("read"));
    }
}
