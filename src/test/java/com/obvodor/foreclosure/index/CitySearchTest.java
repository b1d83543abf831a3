/*
 * Robolectric tests of the city picker and the house search screens, run against StubServer with a
 * logged-in user. loggedIn resets the store before each test, so the houses one test adds do not
 * reach the others. open routes through ARouter and builds the screen from the intent that route
 * started. The local await runs the main looper in short steps while the server answers. text,
 * rows, shown and houses read the resulting UI state. A city pick is seen through onCityChanged,
 * which is subscribed only around the click that makes the pick.
 */
package com.obvodor.foreclosure.index;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.gjiazhe.wavesidebar.WaveSideBar;
import com.google.gson.Gson;
import com.obvodor.foreclosure.AppTestSupport;
import com.obvodor.foreclosure.R;
import com.obvodor.foreclosure.app.utils.USSPUtil;
import com.obvodor.foreclosure.index.mvp.model.entity.CityEntity;
import com.obvodor.foreclosure.index.mvp.model.entity.CitySectionEntity;
import com.obvodor.foreclosure.index.mvp.model.entity.HouseResourceRecordsEntity;
import com.obvodor.foreclosure.index.mvp.ui.activity.SearchHouseActivity;
import com.obvodor.foreclosure.index.mvp.ui.activity.SelectCityActivity;
import com.obvodor.foreclosure.usermanager.LoginInfoManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import stubserver.Store;
import stubserver.StubServer;

/**
 * City choice and house search (issue 5, jobs 3 and 4) against the backend stand-in. The screens'
 * routes live in the index group, which also needs MainActivity: they are started by intent.
 */
@RunWith(RobolectricTestRunner.class)
public class CitySearchTest {
    private static final String PHONE = "13712345678";
    /**
     * Holds the JSON payloads posted under the change-city tag, and only while this instance is
     * registered.
     */
    private final List<String> changedCities = new ArrayList<>();

    @Before
    public void loggedIn() {
        // Resetting after start gives every test the store's initial data, with no houses or
        // follows left over from earlier tests.
        StubServer.start();
        StubServer.reset();
        AppTestSupport.login(PHONE);
    }

    /** Opens a screen through its ARouter path, as home does. */
    private static <T extends Activity> T open(String path, Class<T> type) {
        // Under Robolectric, navigation only records the intent on the application shadow.
        // getNextStartedActivity pops that intent, and setup takes the activity through create,
        // start and resume.
        ARouter.getInstance().build(path).navigation();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    @Config(qualifiers = "w320dp-h320dp")
    public void citiesInLetterSectionsFilterAndPickingOnePostsTheCity() throws Exception {
        SelectCityActivity activity = open("/index/selectcity", SelectCityActivity.class);
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // The adapter stays empty until the city list arrives from the server.
        await(() -> list.getAdapter().getItemCount() > 0);
        assertEquals("选择城市", text(activity, R.id.toolbar_title));
        // A fresh login starts with 石家庄 as the current city.
        assertEquals("石家庄", text(activity, R.id.tvCityName));
        assertEquals("B 北京 保定 J 济南 S 石家庄 T 天津 唐山", rows(list));

        // Touching J (10th of the side index's A-Z, #) brings J's header to the top.
        WaveSideBar bar = activity.findViewById(R.id.waveSideBar);
        // The bar's inner height is split into 27 equal slots, and 9.5 slots down is the middle of
        // the tenth. With a height of 270 and no padding, y = 270 / 27 × 9.5 = 95.
        float y = bar.getPaddingTop() + (bar.getHeight() - bar.getPaddingTop() - bar.getPaddingBottom()) / 27f * 9.5f;
        // The arguments are down time 0, event time now, ACTION_DOWN, x 5, the computed y and no
        // meta state.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 5, y, 0));
        ShadowLooper.idleMainLooper();
        // J's header is adapter position 3, after B, 北京 and 保定.
        assertEquals(3, ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition());

        EditText search = activity.findViewById(R.id.etSearchCommunity);
        // The list is checked straight after setText, so the filter must run in the text change
        // itself, with no wait.
        search.setText("唐");
        assertEquals("T 唐山", rows(list));
        search.setText("");
        assertEquals("B 北京 保定 J 济南 S 石家庄 T 天津 唐山", rows(list));
        // No match shows the empty page instead of the last matches.
        search.setText("拉萨");
        assertFalse(list.isShown());
        // The empty page counts only if a visible TextView in it carries exactly this text.
        assertTrue(shown(activity.findViewById(R.id.loadingLayout), "暂无数据"));
        search.setText("天");
        // A match brings the list back.
        assertTrue(list.isShown());
        ShadowLooper.idleMainLooper();

        // Registered only for the click, and unregistered in finally so that a failure leaves no
        // subscriber on the shared bus.
        EventBus.getDefault().register(this);
        try {
            // With the filter "天", row 0 is the T header and row 1 is 天津, whose area id is 120100.
            list.findViewHolderForAdapterPosition(1).itemView.performClick();
            ShadowLooper.idleMainLooper();
        } finally {
            EventBus.getDefault().unregister(this);
        }
        // Exactly one post is expected, and it carries the picked city as CityEntity JSON.
        assertEquals(1, changedCities.size());
        CityEntity city = new Gson().fromJson(changedCities.get(0), CityEntity.class);
        assertEquals("120100", city.getAreaId());
        assertEquals("天津", city.getAreaName());
        // The pick is also stored as the login's selected city, and the picker finishes itself.
        assertEquals("120100", LoginInfoManager.INSTANCE.getSelectCityId());
        assertEquals("天津", LoginInfoManager.INSTANCE.getSelectCityName());
        assertTrue(activity.isFinishing());
    }

    @Subscriber(tag = "extra_change_city")
    private void onCityChanged(String json) {
        changedCities.add(json);
    }

    @Test
    public void searchPagesTheCitysHousesKeepsHistoryFollowsAndOpensDetail() throws Exception {
        Store store = StubServer.store();
        // The store is locked while houses are added, so the additions are not interleaved with
        // other code holding the same lock.
        synchronized (store) {
            for (int i = 1; i <= 22; i++) {
                // A Gson round trip copies house "1". Copies 101 to 121 are in city 130100 and
                // copy 122 is in 130600, so 21 houses match the search in the user's city.
                Store.House h = new Gson().fromJson(new Gson().toJson(store.houses.get("1")), Store.House.class);
                h.id = String.valueOf(100 + i);
                h.title = "测试苑" + i + "号楼";
                h.cityId = i == 22 ? "130600" : "130100";
                store.houses.put(h.id, h);
            }
        }
        SearchHouseActivity activity = open("/index/search", SearchHouseActivity.class);
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        View history = activity.findViewById(R.id.llHistory);
        // History stays hidden until a search has been made.
        assertEquals(View.GONE, history.getVisibility());

        search(activity, "测试苑");
        // The first page holds 20 rows.
        await(() -> list.getAdapter().getItemCount() >= 20);
        assertEquals(View.VISIBLE, history.getVisibility());
        // History is stored as a JSON array of keys under search_house_history.
        assertEquals("[\"测试苑\"]", USSPUtil.getString("search_house_history"));
        assertEquals("测试苑", text(((RecyclerView) activity.findViewById(R.id.rvHistory)).getChildAt(0), R.id.tvName));

        // Scrolled to the end once the first page has settled, load-more brings page 2 (a failed try is retried from the
        // footer): the 21st house of the city; the one in 保定 stays out. A page shorter than 20 ends the list.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        AppTestSupport.failNextPageThenRetry(list);
        // Page 2 brings one house, making 21 in total, and then the load-more status is End.
        await(() -> houses(list).size() == 21);
        assertEquals(LoadMoreStatus.End, ((BaseQuickAdapter<?, ?>) list.getAdapter()).getLoadMoreModule().getLoadMoreStatus());
        // Every loaded row matches the title prefix and the user's city, which leaves house 122
        // out.
        for (HouseResourceRecordsEntity h : houses(list)) {
            assertTrue(h.getTitle().startsWith("测试苑"));
            assertEquals("130100", h.getCityId());
        }

        // Follow the first row: stored on the server, and the row flips.
        list.scrollToPosition(0);
        ShadowLooper.idleMainLooper();
        String userId = LoginInfoManager.INSTANCE.getUserId();
        String first = houses(list).get(0).getId();
        TextView follow = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvFollow);
        assertEquals("添加跟进", follow.getText().toString());
        follow.performClick();
        // The test waits until the server records the follow, then idles the looper so the row
        // rebinds its label.
        await(() -> store.followsOf(userId).contains(first));
        ShadowLooper.idleMainLooper();
        assertEquals("取消跟进", text(list.findViewHolderForAdapterPosition(0).itemView, R.id.tvFollow));

        // A row opens /house/detail with its id.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The row's click routes to the detail with the house id and the row position as extras.
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(first, detail.getStringExtra("id"));
        assertEquals(0, detail.getIntExtra("position", -1));

        // Clearing hides the panel and empties the stored history to "".
        activity.findViewById(R.id.ivClear).performClick();
        assertEquals(View.GONE, history.getVisibility());
        assertEquals("", USSPUtil.getString("search_house_history"));
    }

    @Test
    public void aSearchWithoutMatchesShowsTheEmptyLayout() throws Exception {
        SearchHouseActivity activity = open("/index/search", SearchHouseActivity.class);
        search(activity, "没有这个小区");
        // The search is done once the refresh layout is hidden, and only then is the empty text
        // checked.
        await(() -> !activity.findViewById(R.id.refreshLayout).isShown());
        assertTrue(shown(activity.findViewById(R.id.loadingLayout), "暂无房源信息..."));
    }

    @Test
    public void aBlankKeyIsRefusedFromTheKeyboardButTheButtonListsTheCity() throws Exception {
        SearchHouseActivity activity = open("/index/search", SearchHouseActivity.class);
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        EditText key = activity.findViewById(R.id.etSearch);
        key.setText("  ");
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The sleep and idle give a request time to come back, if one was made, before the empty
        // list is checked.
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(View.GONE, activity.findViewById(R.id.llHistory).getVisibility());

        activity.findViewById(R.id.tvSearch).performClick();
        await(() -> list.getAdapter().getItemCount() > 0);
        // The store starts with 7 houses in the user's city, and all of them are listed.
        assertEquals(7, houses(list).size());
        assertEquals(View.GONE, activity.findViewById(R.id.llHistory).getVisibility());
        // A blank key is never written to history.
        assertTrue(USSPUtil.getString("search_house_history").isEmpty());
    }

    private static void search(Activity activity, String key) {
        ((EditText) activity.findViewById(R.id.etSearch)).setText(key);
        activity.findViewById(R.id.tvSearch).performClick();
    }

    @SuppressWarnings("unchecked")
    private static List<HouseResourceRecordsEntity> houses(RecyclerView list) {
        // Reads the adapter's data list, not the rows that happen to be laid out.
        return ((BaseQuickAdapter<HouseResourceRecordsEntity, ?>) list.getAdapter()).getData();
    }

    @SuppressWarnings("unchecked")
    private static String rows(RecyclerView list) {
        StringBuilder out = new StringBuilder();
        for (CitySectionEntity row : ((BaseQuickAdapter<CitySectionEntity, ?>) list.getAdapter()).getData()) {
            // Header rows give their letter and city rows their name, joined by single spaces. "B
            // 北京 保定" means header B followed by its two cities.
            out.append(out.length() == 0 ? "" : " ").append(row.isHeader() ? row.getHeader() : row.getCityEntity().getAreaName());
        }
        return out.toString();
    }

    private static String text(Object root, int id) {
        // Accepts either an Activity or a View as the root of the lookup.
        View view = root instanceof Activity ? ((Activity) root).findViewById(id) : ((View) root).findViewById(id);
        return ((TextView) view).getText().toString();
    }

    private static boolean shown(View view, String text) {
        // isShown also needs every ancestor to be visible, so a matching text inside a hidden
        // layout does not count.
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        // Searches child views depth first and stops at the first match.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shown(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // Gives up after 5 seconds with an AssertionError. A condition that is already true
        // returns at once, with no looper run.
        long end = System.currentTimeMillis() + 5000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            // Each round runs main-looper work due within 20 ms, then sleeps so that server and
            // network threads can deliver.
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
    }
}
