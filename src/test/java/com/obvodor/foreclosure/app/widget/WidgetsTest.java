/*
 * Tests four of the app's widgets, each hosted in a bare FragmentActivity rebuilt before every
 * test: the multiple status view's layouts, a refresh layout that watches a child group's scroll,
 * a dialog fragment's width and buttons, and the three-column option picker. The views are driven
 * directly with clicks, synthesized touch events and main-looper idling, with no server involved.
 */
package com.obvodor.foreclosure.app.widget;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.lljjcoder.bean.ProvinceBean;
import com.obvodor.foreclosure.R;
import com.obvodor.foreclosure.app.widget.superrefresh.ScrollSuperRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;

/** The app's own widgets, each used inside a plain host activity. */
@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {
    /**
     * Rebuilt by setUp for each test, so no widget state carries over from one test to the next.
     */
    private FragmentActivity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    private static void assertShown(View shown, View... views) {
        // Each listed view must be VISIBLE if it is the shown one and GONE otherwise, so a view
        // left INVISIBLE fails too.
        for (View v : views) assertEquals(v == shown ? View.VISIBLE : View.GONE, v.getVisibility());
    }

    @Test
    public void statusViewSwitchesBetweenItsLayouts() {
        MultipleStatusView status = new MultipleStatusView(activity);
        TextView content = new TextView(activity);
        status.addView(content);
        status.onFinishInflate(); // what the inflater does once the XML child is added
        activity.setContentView(status);
        // The loading view is read as the field mLoadingView, while empty and error come from
        // getters.
        View empty = status.getEmptyView(), error = status.getErrorView(), loading = status.mLoadingView;

        status.showLoadingLayout();
        assertShown(loading, content, empty, error, loading);
        status.setEmptyText("暂无房源");
        status.showEmptyLayout();
        assertShown(empty, content, empty, error, loading);
        assertEquals("暂无房源", ((TextView) empty.findViewById(R.id.empty_text)).getText().toString());
        // A one-element array lets the lambda count clicks, since a captured local must be
        // effectively final.
        int[] retries = {0};
        status.setRetryClick(v -> retries[0]++);
        status.showErrorLayout();
        assertShown(error, content, empty, error, loading);
        error.findViewById(R.id.retry_button).performClick();
        assertEquals(1, retries[0]);
        status.showContentLayout();
        assertShown(content, content, empty, error, loading);

        // Declared without a child, it still has its status layouts.
        MultipleStatusView bare = new MultipleStatusView(activity);
        bare.onFinishInflate();
        bare.showEmptyLayout();
        assertEquals(View.VISIBLE, bare.getEmptyView().getVisibility());
        bare.showContentLayout();
        assertEquals(View.GONE, bare.getEmptyView().getVisibility());
    }

    private static void pull(ViewGroup layout) {
        // All four events share one downTime and step 20 ms apart; at x 100 the finger goes down
        // at y 50, moves to 70 and 200, and lifts at 400, a 350 pixel pull.
        long t = SystemClock.uptimeMillis();
        float[] ys = {50, 70, 200, 400};
        for (int i = 0; i < ys.length; i++) {
            // The first event is DOWN, the last UP, the two between MOVE.
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == ys.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            MotionEvent e = MotionEvent.obtain(t, t + i * 20, action, 100, ys[i], 0);
            layout.dispatchTouchEvent(e);
            e.recycle();
        }
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void refreshLayoutRefreshesOnPullUnlessWatchedGroupIsScrolledDown() {
        ScrollSuperRefreshLayout refresh = new ScrollSuperRefreshLayout(activity);
        FrameLayout group = new FrameLayout(activity);
        refresh.addView(group);
        refresh.setViewGroup(group);
        activity.setContentView(refresh);
        // Lets the first layout pass run so the refresh layout has a size before any touch
        // arrives.
        ShadowLooper.idleMainLooper();

        pull(refresh); // onRefresh is called when the spinner's animation ends, which needs real drawing
        assertTrue(refresh.isRefreshing());

        refresh.setRefreshing(false);
        // Scrolled 300 down, the watched group is off its top, so the pull must neither refresh
        // nor leave the layout enabled.
        group.scrollTo(0, 300);
        pull(refresh);
        assertFalse(refresh.isEnabled());
        assertFalse(refresh.isRefreshing());

        group.scrollTo(0, 0);
        pull(refresh); // touching the group back at its top switches refresh on again
        assertTrue(refresh.isEnabled());
        assertTrue(refresh.isRefreshing());
    }

    @Test
    public void dialogFragmentShowsTwoButtonsAtNineTenthsOfTheWidth() {
        MyDialogFragment fragment = new MyDialogFragment();
        fragment.show(activity.getSupportFragmentManager(), "wish");
        ShadowLooper.idleMainLooper();
        AlertDialog dialog = (AlertDialog) fragment.getDialog();
        assertTrue(dialog.isShowing());
        assertEquals("车子", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        assertEquals("房子", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        // Integer division: on a display 1080 pixels wide the expected dialog width is 1080 * 9 /
        // 10 = 972.
        assertEquals(width * 9 / 10, dialog.getWindow().getAttributes().width);
        // The host activity's window stays MATCH_PARENT; only the dialog's own window is resized.
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, activity.getWindow().getAttributes().width);
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // The negative button's dismissal takes effect once the looper runs.
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
    }

    @SafeVarargs
    private static <T> ArrayList<T> list(T... items) {
        // Copies into a mutable ArrayList, the list type initOptionPicker takes.
        return new ArrayList<>(Arrays.asList(items));
    }

    @Test
    public void optionPickerOffersTheOptionsAndHandsBackTheChosenOne() {
        UIPickerView picker = new UIPickerView(activity);
        String[] chosen = new String[3];
        picker.setSelectOptionListener((p, c, d) -> {
            chosen[0] = p;
            chosen[1] = c;
            chosen[2] = d;
        });
        // Three parallel levels, nested by the same indices: provinces, each province's cities,
        // and each city's districts.
        picker.initOptionPicker(list(new ProvinceBean("13", "河北"), new ProvinceBean("37", "山东")),
                list(list("石家庄", "保定"), list("济南", "青岛")),
                list(list(list("长安区", "桥西区"), list("竞秀区", "莲池区")), list(list("历下区", "市中区"), list("市南区", "崂山区"))),
                "选择地区");
        Dialog dialog = ShadowDialog.getLatestDialog();
        View root = dialog.getWindow().getDecorView();
        assertEquals("选择地区", ((TextView) root.findViewWithTag("title")).getText().toString());
        assertArrayEquals(new String[]{"河北", "山东"}, ((NumberPicker) root.findViewWithTag("options1")).getDisplayedValues());
        // The second and third columns show the second province's cities and that province's
        // second city's districts, so the picker starts at index 1 in every column, and submitting
        // reports the item at index 1 of each.
        assertArrayEquals(new String[]{"济南", "青岛"}, ((NumberPicker) root.findViewWithTag("options2")).getDisplayedValues());
        assertArrayEquals(new String[]{"市南区", "崂山区"}, ((NumberPicker) root.findViewWithTag("options3")).getDisplayedValues());

        root.findViewWithTag("submit").performClick();
        assertArrayEquals(new String[]{"山东", "青岛", "崂山区"}, chosen);
        assertFalse(dialog.isShowing());
    }
}
