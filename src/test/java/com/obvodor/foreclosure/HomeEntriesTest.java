/*
 * Logs in against the stub server before each test, with newUserAuth set on its store, then opens
 * home's entry screens by navigating their ARouter paths. Each opened screen is checked through
 * the started intent before Robolectric builds it from that intent. The news test seeds 21
 * articles of one added type and checks the tabs, the four row layouts chosen by itemType, a
 * second page loaded through the footer, and the detail screen. The quotes test seeds two counties
 * of the selected city. Each test ends by resetting the stub server so its seeded data cannot
 * reach the next test.
 */
package com.obvodor.foreclosure;

import static com.obvodor.foreclosure.AppTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonParser;
import com.obvodor.foreclosure.areaquotation.mvp.ui.activity.AreaQuotationActivity;
import com.obvodor.foreclosure.information.mvp.ui.activity.AllInformationActivity;
import com.obvodor.foreclosure.information.mvp.ui.activity.InformationDetailActivity;
import com.obvodor.foreclosure.leak.mvp.ui.activity.LeakZoneActivity;
import com.obvodor.foreclosure.usermanager.LoginInfoManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import stubserver.Store;
import stubserver.StubServer;

/** Home's entries (news, district quotes, leak zone), opened by their ARouter paths after a login. */
@RunWith(RobolectricTestRunner.class)
public class HomeEntriesTest {
    @Before
    public void login() {
        // The server is started before reset and store() are called on it; reset drops whatever an
        // earlier test seeded, and the store flag is set before the login request so it already
        // holds when the login is answered.
        StubServer.start();
        StubServer.reset();
        StubServer.store().newUserAuth = true;
        AppTestSupport.login("13911110010");
    }

    @After
    public void forgetTheData() {
        StubServer.reset();
    }

    /** Navigates like HomeFragment does and starts the activity ARouter asked for. */
    private static <T extends Activity> T open(String path, Class<T> type) {
        // With no context passed, ARouter starts the activity from the application, so started
        // reads the intent from the application's shadow rather than from an activity.
        ARouter.getInstance().build(path).navigation();
        return started(type);
    }

    private static <T extends Activity> T started(Class<T> type) {
        // getNextStartedActivity takes the intent off the shadow's queue, so each call sees the
        // next launch; the class-name check fails the test if the route led elsewhere, and
        // building from that same intent hands its extras to the activity.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static String text(View root, int id) {
        // Throws ClassCastException if the id is not a TextView and NullPointerException if no
        // view under root has the id.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void newsTabsListEachTypeInItsRowLayoutsPageOnAndOpenTheDetail() {
        Store store = StubServer.store();
        // One extra info type with id 9 is added; the tab assertions below expect it as the fifth
        // tab, index 4, after the types already there.
        store.infoTypes.add(JsonParser.parseString("{\"id\":9,\"key\":9,\"value\":\"竞买指南\"}").getAsJsonObject());
        // 21 articles make a full page of 20 plus one on page 2. itemType cycles through i % 4 +
        // 1, so row 0 is type 1, row 1 type 2, and so on; only i % 4 == 3 (type 4) gets three
        // image names. createTime counts down from day 30, so i = 0 is the newest and listed
        // first, and i = 20 (day 10) comes last.
        for (int i = 0; i < 21; i++) {
            store.articles.add(JsonParser.parseString("{\"id\":\"g" + i + "\",\"type\":9,\"itemType\":" + (i % 4 + 1)
                    + ",\"value\":\"竞买指南\",\"title\":\"指南" + i + "\",\"createTime\":\"2030-01-" + (30 - i)
                    + " 08:00:00\",\"content\":\"正文" + i + "\",\"imageUrl\":\"" + (i % 4 == 3 ? "a.png,b.png,c.png" : "a.png")
                    + "\"}").getAsJsonObject());
        }
        AllInformationActivity all = open("/information/all", AllInformationActivity.class);
        assertEquals("资讯", text(all.getWindow().getDecorView(), R.id.toolbar_title));
        TabLayout tabs = all.findViewById(R.id.tbInformation);
        // The tabs come from types fetched over the network, so their count is awaited instead of
        // read at once.
        await(() -> tabs.getTabCount() == 5);
        assertEquals("拍卖知识", tabs.getTabAt(0).getText().toString());
        assertEquals("竞买指南", tabs.getTabAt(4).getText().toString());

        tabs.getTabAt(4).select();
        ViewPager pager = all.findViewById(R.id.vpInformation);
        // listOf returns null until the pager has created that page's fragment view; the wait ends
        // only once the page's adapter holds a full first page of 20.
        await(() -> listOf(pager, 4) != null && ((BaseQuickAdapter<?, ?>) listOf(pager, 4).getAdapter()).getData().size() == 20);
        RecyclerView list = listOf(pager, 4);
        List<?> data = ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
        // Row 0 (itemType 1) hides its image, rows 1 and 2 lead with the image (row 1 as a
        // horizontal LinearLayout), and row 3 (itemType 4) has a nested list with one item per
        // image name, three here.
        View row = row(list, 0);
        assertEquals("指南0", text(row, R.id.tvTitle));
        assertEquals("竞买指南", text(row, R.id.tvType));
        assertEquals("2030-01-30", text(row, R.id.tvTime));
        assertEquals(View.GONE, row.findViewById(R.id.ivImg).getVisibility());
        row = row(list, 1);
        assertEquals(LinearLayout.HORIZONTAL, ((LinearLayout) row).getOrientation());
        assertEquals(R.id.ivImg, ((ViewGroup) row).getChildAt(0).getId());
        row = row(list, 2);
        assertEquals(View.VISIBLE, row.findViewById(R.id.ivImg).getVisibility());
        assertEquals(R.id.ivImg, ((ViewGroup) row).getChildAt(0).getId());
        assertEquals(3, ((RecyclerView) row(list, 3).findViewById(R.id.rvImg)).getAdapter().getItemCount());

        row(list, 20); // the load-more footer: bringing it into view asks for page 2
        // data is the adapter's own list, so it grows in place to 21 once page 2 is appended.
        await(() -> data.size() == 21);
        assertEquals("指南20", text(row(list, 20), R.id.tvTitle));

        // Row 1 is article g1, so the detail must show title 1, day 29 and content 1.
        row(list, 1).performClick();
        InformationDetailActivity detail = started(InformationDetailActivity.class);
        View screen = detail.getWindow().getDecorView();
        // The detail's text arrives after the activity starts, so the title is awaited before the
        // other fields are read.
        await(() -> text(screen, R.id.tvTitle).equals("指南1"));
        assertEquals("2030-01-29", text(screen, R.id.tvTime));
        assertEquals("正文1", text(screen, R.id.tvContent));
        assertEquals("资讯详情", text(screen, R.id.toolbar_title));
    }

    /** The row at that position, scrolled into view. */
    private static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        // findViewHolderForAdapterPosition returns null until a layout pass has bound that
        // position, hence the wait after scrolling.
        await(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The list of the pager's page index (that tab's InformationFragment). */
    private static RecyclerView listOf(ViewPager pager, int index) {
        // Relies on getItem giving back the fragment the pager holds; a page not created yet has
        // no view and yields null.
        View page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(index).getView();
        return page == null ? null : page.findViewById(R.id.recyclerView);
    }

    @Test
    public void districtQuotesListTheSelectedCitysCounties() {
        Store store = StubServer.store();
        // Both counties carry the selected city's id as parentId, so both should be listed in this
        // order; the price is shown with a per-square-metre suffix added.
        store.areas.add(JsonParser.parseString("{\"areaId\":\"130302\",\"areaName\":\"海港区\",\"parentId\":\"130300\",\"level\":3,\"houseNum\":41,\"avgPrice\":\"9800\"}").getAsJsonObject());
        store.areas.add(JsonParser.parseString("{\"areaId\":\"130303\",\"areaName\":\"山海关区\",\"parentId\":\"130300\",\"level\":3,\"houseNum\":57,\"avgPrice\":\"11200\"}").getAsJsonObject());
        // Set before the activity opens so its first request already uses this city.
        LoginInfoManager.INSTANCE.setSelectCityId("130300");

        AreaQuotationActivity area = open("/area/quotation", AreaQuotationActivity.class);
        RecyclerView list = area.findViewById(R.id.recyclerView);
        // Waiting for two children as well as two items ensures both rows are laid out, so their
        // view holders can be found.
        await(() -> list.getAdapter().getItemCount() == 2 && list.getChildCount() == 2);
        View second = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("山海关区", text(second, R.id.tvArea));
        assertEquals("57", text(second, R.id.tvHouseNum));
        assertEquals("11200/㎡", text(second, R.id.tvAvgPrice));
        assertEquals("海港区", text(list.findViewHolderForAdapterPosition(0).itemView, R.id.tvArea));
        assertEquals("地区报价", text(area.getWindow().getDecorView(), R.id.toolbar_title));
    }

    @Test
    public void leakZoneOpensWithItsTitle() {
        // Nothing is seeded for this screen; only its toolbar title is checked.
        LeakZoneActivity leak = open("/leak/leakzone", LeakZoneActivity.class);
        assertEquals("查漏补缺", text(leak.getWindow().getDecorView(), R.id.toolbar_title));
    }
}
