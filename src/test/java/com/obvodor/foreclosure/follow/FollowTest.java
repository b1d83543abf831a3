/*
 * Tests MainActivity's follow tab and the today's-auctions screen against the stub server after an
 * SMS login. Follows and houses are seeded straight into the server's store under a lock on it,
 * and each tab's rows are read back from its fragment's adapter, with await covering the network
 * answers. It covers paging through all follows, a refresh picking up a new follow, unfollowing
 * from the in-auction tab, the per-state tabs, the empty layout's deep link back to the home tab,
 * and the city-filtered new and ended lists whose rows open house detail.
 */
package com.obvodor.foreclosure.follow;

import static com.obvodor.foreclosure.AppTestSupport.await;
import static com.obvodor.foreclosure.AppTestSupport.findText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.obvodor.foreclosure.AppTestSupport;
import com.obvodor.foreclosure.R;
import com.obvodor.foreclosure.index.mvp.model.entity.HouseResourceRecordsEntity;
import com.obvodor.foreclosure.index.mvp.ui.activity.MainActivity;
import com.obvodor.foreclosure.newlyadd.mvp.ui.activity.NewlyHouseActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import stubserver.Store;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class FollowTest {
    private static final String PHONE = "13712345678";
    /**
     * Used to read launches made from application context and to resolve the deep link through its
     * package manager.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private Store store;

    @Before
    public void server() {
        StubServer.start();
        // Reset comes before store() so each test seeds a fresh store; login is left to each test
        // because the last one sets newUserAuth first.
        StubServer.reset();
        store = StubServer.store();
    }

    /** MainActivity with its follow tab opened. */
    private ActivityController<MainActivity> followTab() {
        // visible() attaches the window so views report isShown, which the empty-layout test
        // relies on.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup().visible();
        main.get().findViewById(R.id.tvTabFollow).performClick();
        return main;
    }

    private static Fragment page(Activity activity, int pager, int index) {
        Fragment page = ((androidx.fragment.app.FragmentPagerAdapter) ((ViewPager) activity.findViewById(pager)).getAdapter()).getItem(index);
        // The fragment's view and its list adapter exist only after the pager creates the page, so
        // both are awaited.
        await(() -> page.getView() != null && ((RecyclerView) page.getView().findViewById(R.id.recyclerView)).getAdapter() != null);
        return page;
    }

    private static RecyclerView list(Fragment page) {
        return page.getView().findViewById(R.id.recyclerView);
    }

    @SuppressWarnings("unchecked")
    private static List<String> ids(Fragment page) {
        List<String> ids = new ArrayList<>();
        // Reads the adapter's current data on each call, so a call after a page load or refresh
        // sees the new rows.
        for (HouseResourceRecordsEntity h : ((BaseQuickAdapter<HouseResourceRecordsEntity, ?>) list(page).getAdapter()).getData()) {
            ids.add(h.getId());
        }
        return ids;
    }

    @SuppressWarnings("unchecked")
    private static List<String> states(Fragment page) {
        List<String> states = new ArrayList<>();
        for (HouseResourceRecordsEntity h : ((BaseQuickAdapter<HouseResourceRecordsEntity, ?>) list(page).getAdapter()).getData()) {
            states.add(h.getAuctionStatus());
        }
        return states;
    }

    private static String tabText(TabLayout tabs, int i) {
        // The tabs use custom views, so the label sits in their tvContent rather than in the tab's
        // own text.
        return ((TextView) tabs.getTabAt(i).getCustomView().findViewById(R.id.tvContent)).getText().toString();
    }

    @Test
    public void followTabListsFollowsByStatePagesRefreshesAndUnfollows() {
        AppTestSupport.login(PHONE);
        Set<String> follows = store.followsOf(store.user(PHONE).id);
        // The store's collections are changed under a lock on the store because the server reads
        // them while answering requests.
        synchronized (store) {
            follows.addAll(Arrays.asList("2", "8", "10"));   // upcoming, ended, sold
            for (int i = 101; i <= 121; i++) {               // 21 in auction, followed last
                // Each of ids 101 to 121 is a copy of house 7 made by a Gson round trip, so
                // changing its id leaves house 7 alone; the in-auction tab later expects every row
                // to have status 2.
                Store.House h = new Gson().fromJson(new Gson().toJson(store.houses.get("7")), Store.House.class);
                h.id = String.valueOf(i);
                store.houses.put(h.id, h);
                follows.add(h.id);
            }
        }
        MainActivity main = followTab().get();
        TabLayout tabs = main.findViewById(R.id.tbFollow);
        assertEquals(Arrays.asList("全部", "正在拍卖", "即将拍卖", "已结束", "已成交"),
                Arrays.asList(tabText(tabs, 0), tabText(tabs, 1), tabText(tabs, 2), tabText(tabs, 3), tabText(tabs, 4)));

        // All follows, latest first, 20 a page; scrolled to the end, page 2 brings the rest.
        Fragment all = page(main, R.id.vpFollow, 0);
        await(() -> ids(all).size() == 20);
        // Follows are listed latest first, so 121, the last added, leads; 21 copies plus 3 earlier
        // follows make 24 in all.
        assertEquals("121", ids(all).get(0));
        // Runs main-looper tasks due within the next second before the scroll.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        list(all).scrollToPosition(20);   // the load-more row
        await(() -> ids(all).size() == 24);
        // Page 2 holds the last four: house 101 at index 20, then 10, 8 and 2, the reverse of the
        // order they were followed.
        assertEquals(Arrays.asList("10", "8", "2"), ids(all).subList(21, 24));

        // A follow added elsewhere shows on refresh.
        synchronized (store) {
            follows.add("1");
        }
        ((SmartRefreshLayout) all.getView().findViewById(R.id.refreshLayout)).autoRefresh();
        // Refresh reloads only the first page of 20, now led by 1, the newest follow.
        await(() -> "1".equals(ids(all).get(0)) && ids(all).size() == 20);

        // In auction: unfollowing a row stores it and drops it here and from "all".
        tabs.getTabAt(1).select();
        assertEquals(View.VISIBLE, tabs.getTabAt(1).getCustomView().findViewById(R.id.line).getVisibility());
        Fragment auction = page(main, R.id.vpFollow, 1);
        await(() -> ids(auction).size() == 20);
        assertTrue(states(auction).stream().allMatch("2"::equals));
        RecyclerView rows = list(auction);
        // Measured with UNSPECIFIED specs and laid out 2000 pixels tall so position 0 is bound and
        // its view holder can be found.
        rows.measure(0, 0);
        rows.layout(0, 0, 480, 2000);
        // Row 0 is 121, the newest follow in auction.
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvFollow).performClick();
        await(() -> !follows.contains("121"));
        // The row must leave both the in-auction tab and the all tab, so the unfollow reaches the
        // other page as well.
        await(() -> !ids(auction).contains("121") && !ids(all).contains("121"));

        // The other states list only their own.
        List<List<String>> expected = Arrays.asList(Arrays.asList("1", "2"), Arrays.asList("8"), Arrays.asList("10"));
        for (int i = 2; i <= 4; i++) {
            tabs.getTabAt(i).select();
            Fragment state = page(main, R.id.vpFollow, i);
            List<String> want = expected.get(i - 2);
            await(() -> ids(state).equals(want));
        }
    }

    @Test
    public void withoutFollowsTheEmptyLayoutLeadsBackToTheHomeTab() {
        AppTestSupport.login(PHONE);
        ActivityController<MainActivity> controller = followTab();
        MainActivity main = controller.get();
        Fragment all = page(main, R.id.vpFollow, 0);
        // The empty layout appears only after the empty answer arrives, so its visibility is
        // awaited.
        await(() -> all.getView().findViewById(R.id.tvAddFollow) != null && all.getView().findViewById(R.id.tvAddFollow).isShown());
        assertNotNull(findText(all.getView(), "暂无跟进的房源..."));
        assertFalse(all.getView().findViewById(R.id.refreshLayout).isShown());
        assertTrue(main.findViewById(R.id.tvTabFollow).isSelected());

        all.getView().findViewById(R.id.tvAddFollow).performClick();
        Intent link = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        // A custom-scheme view link; resolving it shows the manifest routes it to MainActivity,
        // and newIntent hands it to the running instance, which must switch to the home tab.
        assertEquals("fc://main/index", link.getDataString());
        assertEquals(MainActivity.class.getName(), app.getPackageManager().resolveActivity(link, 0).activityInfo.name);
        controller.newIntent(link);
        assertTrue(main.findViewById(R.id.tvTabHome).isSelected());
        assertFalse(main.findViewById(R.id.tvTabFollow).isSelected());
    }

    @Test
    public void todaysAuctionsFromHomeListTheCitysNewAndEndedHousesAndOpenDetail() throws Exception {
        store.newUserAuth = true;
        AppTestSupport.login(PHONE);
        synchronized (store) {
            store.houses.get("1").startDay = 0;   // 石家庄, starts today too
            store.houses.get("6").endDay = 0;     // 北京: not the selected city
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        main.findViewById(R.id.llNewly).performClick();
        // The tap starts NewlyHouseActivity from application context, so the intent is read from
        // the application's shadow.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(NewlyHouseActivity.class.getName(), started.getComponent().getClassName());
        NewlyHouseActivity newly = Robolectric.buildActivity(NewlyHouseActivity.class, started).setup().visible().get();
        assertEquals("今日动态", ((TextView) newly.findViewById(R.id.toolbar_title)).getText().toString());
        TabLayout tabs = newly.findViewById(R.id.tbNewly);
        assertEquals("今日新增", tabText(tabs, 0));
        assertEquals("今日结束", tabText(tabs, 1));

        Fragment started0 = page(newly, R.id.vpNewly, 0);
        // House 1 now counts as new today, after 4; house 6 ends today but is missing from the
        // ended list below, which holds only 5.
        await(() -> ids(started0).equals(Arrays.asList("4", "1")));
        tabs.getTabAt(1).select();
        Fragment ended = page(newly, R.id.vpNewly, 1);
        await(() -> ids(ended).equals(Arrays.asList("5")));

        // A row opens /house/detail with its id.
        RecyclerView rows = list(ended);
        rows.measure(0, 0);
        rows.layout(0, 0, 480, 2000);
        // Clicking row 0, house 5, must start the detail with extra id 5.
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("5", shadowOf(app).getNextStartedActivity().getStringExtra("id"));
    }
}
