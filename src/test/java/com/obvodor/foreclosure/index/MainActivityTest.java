/*
 * Robolectric tests of the main screen against StubServer: the unread badge, the update dialog,
 * the home lists by house type, the state filter and a user without data access. Before each test
 * the store is reset. Flags such as version or newUserAuth are set on it before login and
 * openMain, since they decide what main loads. openMain routes to /index/main and builds a visible
 * activity from the started intent. houses reaches one type tab's adapter through HomeFragment and
 * its child fragments.
 */
package com.obvodor.foreclosure.index;

import static com.obvodor.foreclosure.AppTestSupport.await;
import static com.obvodor.foreclosure.AppTestSupport.findText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.tabs.TabLayout;
import com.obvodor.foreclosure.AppTestSupport;
import com.obvodor.foreclosure.R;
import com.obvodor.foreclosure.index.mvp.model.entity.HouseResourceRecordsEntity;
import com.obvodor.foreclosure.index.mvp.ui.activity.MainActivity;
import com.obvodor.foreclosure.index.mvp.ui.fragment.HomeFragment;
import com.obvodor.foreclosure.index.mvp.ui.fragment.HouseTypeFragment;
import com.obvodor.foreclosure.login.mvp.ui.activity.UnAuthActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;


import org.simple.eventbus.EventBus;

import stubserver.Store;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private static final String PHONE = "13712345678";
    /**
     * The shadow of this application records started activities and popup windows.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void server() {
        StubServer.start();
        // Each test starts from the store's initial data, including its single unread message and
        // default version.
        StubServer.reset();
    }

    private MainActivity openMain() {
        ARouter.getInstance().build("/index/main").navigation();
        Intent intent = shadowOf(app).getNextStartedActivity();
        // visible() attaches the window, so views can be laid out and clicked and popups can show.
        return Robolectric.buildActivity(MainActivity.class, intent).setup().visible().get();
    }

    private static BaseQuickAdapter<HouseResourceRecordsEntity, ?> houses(MainActivity main, int tab) {
        // Relies on HomeFragment being main's first fragment and on one child fragment per type
        // tab, in tab order, whose view already exists.
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().getFragments().get(0);
        HouseTypeFragment type = (HouseTypeFragment) home.getChildFragmentManager().getFragments().get(tab);
        RecyclerView list = type.getView().findViewById(R.id.recyclerView);
        return (BaseQuickAdapter<HouseResourceRecordsEntity, ?>) list.getAdapter();
    }

    @Test
    public void mainShowsTheUnreadCountAndFollowsItsChanges() {
        AppTestSupport.login(PHONE);
        MainActivity main = openMain();
        TextView unread = main.findViewById(R.id.tvUnRead);
        // The badge appears once the unread count arrives, and the store's one unread message
        // gives "1".
        await(() -> unread.getVisibility() == View.VISIBLE);
        assertEquals("1", unread.getText().toString());
        assertTrue(main.findViewById(R.id.tvTabHome).isSelected());
        for (int tab : new int[]{R.id.tvTabHome, R.id.tvTabFollow, R.id.tvTabMessage, R.id.tvTabMine}) {
            assertEquals(View.VISIBLE, main.findViewById(tab).getVisibility());
        }
        // With the default version, no update dialog appears at start.
        assertNull(ShadowDialog.getLatestDialog());

        Store store = StubServer.store();
        // Every message is marked read on the server. The posted tag then makes main fetch the
        // count again, and a count of 0 hides the badge.
        store.messagesOf(store.user(PHONE).id).forEach(m -> m.readStatus = true);
        EventBus.getDefault().post("", "extra_message_read_num_change");
        await(() -> unread.getVisibility() == View.GONE);
    }

    @Test
    public void aNewerVersionShowsTheUpdateDialog() {
        // versionCode 2 with name "1.1.0" makes the server report a newer version, so main shows
        // the "发现新版本" dialog.
        StubServer.store().version.addProperty("versionCode", 2);
        StubServer.store().version.addProperty("version", "1.1.0");
        AppTestSupport.login(PHONE);
        openMain();
        AppTestSupport.clickInDialog("发现新版本");
    }

    @Test
    public void homeListsTheCityHousesByTypeAndFollowsThem() {
        // Set before login. The last test leaves it unset, and there the information entry leads
        // to UnAuthActivity instead.
        StubServer.store().newUserAuth = true;
        AppTestSupport.login(PHONE);
        MainActivity main = openMain();
        await(() -> main.findViewById(R.id.banner).getVisibility() == View.VISIBLE);
        TabLayout types = main.findViewById(R.id.tbChoose);
        assertEquals(5, types.getTabCount());
        assertEquals("石家庄", ((TextView) main.findViewById(R.id.tvCityName)).getText().toString());
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().getFragments().get(0);
        // The test waits for 5 regions on the home fragment before it reads the lists.
        await(() -> home.getListRegion().size() == 5);

        BaseQuickAdapter<HouseResourceRecordsEntity, ?> all = houses(main, 0);
        await(() -> all.getData().size() > 0);
        // Tab 0 lists only houses of the default city 130100 with auction status "2".
        for (HouseResourceRecordsEntity house : all.getData()) {
            assertEquals("130100", house.getCityId());
            assertEquals("2", house.getAuctionStatus());
        }

        HouseResourceRecordsEntity first = all.getData().get(0);
        RecyclerView list = (RecyclerView) home.getChildFragmentManager().getFragments().get(0).getView().findViewById(R.id.recyclerView);
        // Measuring and laying out by hand makes the RecyclerView create the row views that are
        // clicked.
        list.measure(0, 0);
        list.layout(0, 0, 480, 2000);
        TextView follow = list.getChildAt(0).findViewById(R.id.tvFollow);
        // The label follows the house's current state, so the test holds whether or not the first
        // house starts followed.
        assertEquals(first.isCollection() ? "取消跟进" : "添加跟进", follow.getText().toString());
        boolean was = first.isCollection();
        follow.performClick();
        String userId = StubServer.store().user(PHONE).id;
        // The server's follow list must flip against the starting state, and then the entity in
        // the list flips too.
        await(() -> StubServer.store().followsOf(userId).contains(first.getId()) != was);
        await(() -> first.isCollection() != was);

        ((ViewPager) main.findViewById(R.id.vpChoose)).setCurrentItem(1);
        BaseQuickAdapter<HouseResourceRecordsEntity, ?> homes = houses(main, 1);
        await(() -> homes.getData().size() > 0);
        for (HouseResourceRecordsEntity house : homes.getData()) {
            assertEquals("1", house.getType());
        }
    }

    @Test
    public void aStateFilterReachesTheServerAndChangesTheList() {
        StubServer.store().newUserAuth = true;
        AppTestSupport.login(PHONE);
        MainActivity main = openMain();
        BaseQuickAdapter<HouseResourceRecordsEntity, ?> all = houses(main, 0);
        await(() -> all.getData().size() > 0);

        main.findViewById(R.id.tvState).performClick();
        // Opening the popup runs through the main looper, so the test waits until it is showing.
        await(() -> shadowOf(app).getLatestPopupWindow() != null && shadowOf(app).getLatestPopupWindow().isShowing());
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        RecyclerView options = popup.getContentView().findViewById(R.id.rvChoose);
        for (String state : new String[]{"即将拍卖", "正在拍卖"}) {
            // The options list is laid out again before each pick, so the row holding the next
            // text exists to be clicked.
            options.measure(0, 0);
            options.layout(0, 0, 480, 1000);
            ((View) findText(options, state).getParent()).performClick();
        }
        popup.getContentView().findViewById(R.id.tvSure).performClick();
        // The wait ends once the refreshed list starts with auction status "1"; every row is then
        // checked.
        await(() -> !all.getData().isEmpty() && "1".equals(all.getData().get(0).getAuctionStatus()));
        for (HouseResourceRecordsEntity house : all.getData()) {
            assertEquals("1", house.getAuctionStatus());
        }
    }

    @Test
    public void aUserWithoutDataAccessIsSentToTheApplicationAndThePhoneIconAsksToCall() {
        // Without newUserAuth, tapping the information entry leads to UnAuthActivity.
        AppTestSupport.login(PHONE);
        MainActivity main = openMain();
        main.findViewById(R.id.llInformation).performClick();
        assertEquals(UnAuthActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        main.findViewById(R.id.ivPhone).performClick();
        // The phone icon opens a dialog showing the app's phone string, and main stays open.
        Dialog call = AppTestSupport.shownDialog();
        assertNotNull(findText(call.getWindow().getDecorView(), main.getString(R.string.app_phone)));
        assertFalse(main.isFinishing());
    }
}
