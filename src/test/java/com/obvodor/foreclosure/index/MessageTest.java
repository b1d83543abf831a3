/*
 * Exercises the messages tab, the message detail screen and push handling against the local
 * StubServer under Robolectric. Each test resets the store, logs PHONE in and seeds messages into
 * the store. It then drives the real activities and fragment, and waits with await until the UI or
 * the store reaches the expected state. The private helpers find the message fragment's
 * RecyclerView, read the adapter's rows, force a layout so a row's view exists, and pop the next
 * started activity intent off the application shadow.
 */
package com.obvodor.foreclosure.index;

import static com.obvodor.foreclosure.AppTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obvodor.foreclosure.AppTestSupport;
import com.obvodor.foreclosure.R;
import com.obvodor.foreclosure.app.api.AppTips;
import com.obvodor.foreclosure.app.base.USBaseApplication;
import com.obvodor.foreclosure.index.mvp.model.entity.MessageEntity;
import com.obvodor.foreclosure.index.mvp.ui.activity.MainActivity;
import com.obvodor.foreclosure.index.mvp.ui.activity.MessageDetailActivity;
import com.obvodor.foreclosure.index.mvp.ui.adapter.MessageListAdapter;
import com.obvodor.foreclosure.index.mvp.ui.fragment.MessageFragment;
import com.obvodor.foreclosure.login.mvp.ui.activity.LoginActivity;
import com.obvodor.foreclosure.usermanager.LoginInfoManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.TimeUnit;

import cn.jpush.android.api.JPushInterface;
import stubserver.Store;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class MessageTest {
    /**
     * Every seeded message and the login use this one phone, so the unread counts and rows the
     * tests expect all belong to a single user.
     */
    private static final String PHONE = "13812340008";
    private final Application app = RuntimeEnvironment.getApplication();
    private Store store;

    /**
     * Runs before every test: starts the server, resets it so messages seeded by earlier tests are
     * gone, and keeps its store for seeding and checking.
     */
    @Before
    public void server() {
        StubServer.start();
        StubServer.reset();
        store = StubServer.store();
        AppTestSupport.login(PHONE);
    }

    /**
     * Builds MainActivity through setup() and visible() and taps the message tab, so the message
     * fragment is attached and starts loading.
     */
    private MainActivity openMessages() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        main.findViewById(R.id.tvTabMessage).performClick();
        return main;
    }

    /**
     * Picks the first attached fragment that is a MessageFragment; get() throws
     * NoSuchElementException if the tab was never opened.
     */
    private static RecyclerView list(MainActivity main) {
        MessageFragment fragment = (MessageFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MessageFragment).findFirst().get();
        return fragment.getView().findViewById(R.id.recyclerView);
    }

    /**
     * Returns the adapter's data list itself, so repeated calls inside await see rows added by
     * later loads.
     */
    private static List<MessageEntity> rows(RecyclerView list) {
        return ((MessageListAdapter) list.getAdapter()).getData();
    }

    /** Lays the list out at the row and hands back the row's view. */
    private static View row(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition only finds holders that are laid out, so an explicit
        // measure and layout at 480 by 800 follows the scroll; a row the layout does not reach
        // would give a null holder and a NullPointerException on itemView.
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Linear search by message id; the AssertionError names the missing id, so a row that never
     * loaded fails with a readable message instead of an index of -1.
     */
    private static int indexOf(RecyclerView list, String id) {
        for (int i = 0; i < rows(list).size(); i++) {
            if (rows(list).get(i).getId().equals(id)) return i;
        }
        throw new AssertionError("no row " + id);
    }

    /**
     * Pops the oldest activity start recorded on the application shadow, or null when none is
     * left; each call consumes one intent.
     */
    private Intent nextStarted() {
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void messagesTabPagesMarksAllReadAndOpensMessages() throws Exception {
        // The follow-state message carries a status change and a jumpUrl to a house page with id
        // 7; the 20 system messages after it fill a whole page.
        Store.Extend extend = new Store.Extend();
        extend.oldStatus = 1;
        extend.newStatus = 2;
        extend.jumpUrl = store.base + "/h5/houseDetail?id=7";
        Store.Message follow = store.addMessage(PHONE, 2, "跟进房源状态变更", "", extend);
        for (int i = 1; i <= 20; i++) store.addMessage(PHONE, 1, "系统消息" + i, "正文" + i, null);

        MainActivity main = openMessages();
        TextView unread = main.findViewById(R.id.tvUnRead);
        // The reset store already holds one unread message for PHONE (the other tests see it too),
        // so 1 follow message plus 20 system messages show as 22.
        await(() -> "22".equals(unread.getText().toString()));
        RecyclerView list = list(main);
        // The first page holds 20 rows although 22 messages exist, which is what makes the later
        // load-more necessary.
        await(() -> rows(list).size() == 20);

        // An unread row shows the red dot and a dark title.
        View first = row(list, 0);
        assertEquals(View.VISIBLE, first.findViewById(R.id.tvRedCircle).getVisibility());
        assertEquals(app.getResources().getColor(R.color.black_333333), ((TextView) first.findViewById(R.id.tvTitle)).getCurrentTextColor());

        // Scrolled to the end, load-more brings page 2 (22 messages with 20 a page), retried from the footer after a failure.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // With work posted during the first load already run, the helper fails the next page
        // request and retries it; the await below only passes once rows 21 and 22 are appended.
        AppTestSupport.failNextPageThenRetry(list);
        await(() -> rows(list).size() == 22);

        // The follow-state message shows both states and opens the house of its jumpUrl with its message id.
        int at = indexOf(list, follow.id);
        View followRow = row(list, at);
        // The two status codes set on extend, 1 and 2, must render as these two labels, and the
        // content text is hidden for this message type.
        assertEquals("即将开始", ((TextView) followRow.findViewById(R.id.tvStatus1)).getText().toString());
        assertEquals("正在拍卖", ((TextView) followRow.findViewById(R.id.tvStatus2)).getText().toString());
        assertEquals(View.GONE, followRow.findViewById(R.id.tvContent).getVisibility());
        followRow.performClick();
        // The house page receives the id taken from the jumpUrl query (id=7 gives "7") plus the
        // message id.
        Intent house = nextStarted();
        assertEquals("7", house.getStringExtra("id"));
        assertEquals(follow.id, house.getStringExtra("messageId"));

        // Another message opens /message/detail with its id.
        MessageEntity own = rows(list).get(at == 0 ? 1 : 0);
        row(list, indexOf(list, own.getId())).performClick();
        Intent detail = nextStarted();
        assertEquals(MessageDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(own.getId(), detail.getStringExtra("id"));

        // "Read all" asks first; then the server marks every message read, the rows and the count follow.
        main.findViewById(R.id.ivRight).performClick();
        // The dialog is found by its question text in the shown dialog's decor view before its
        // confirm button is pressed.
        assertNotNull(AppTestSupport.findText(AppTestSupport.shownDialog().getWindow().getDecorView(), "是否标记已读？"));
        AppTestSupport.clickInDialog("确定");
        // Three waits in order: the store flags every message of the user, the list reloads to a
        // first page of 20 read rows, then the unread badge hides.
        await(() -> store.messagesOf(store.user(PHONE).id).stream().allMatch(m -> m.readStatus));
        await(() -> rows(list).size() == 20 && rows(list).stream().allMatch(MessageEntity::isReadStatus));
        await(() -> unread.getVisibility() == View.GONE);
        // After the reload row 0 is read, so the dot is gone and the title turns gray.
        View read = row(list, 0);
        assertEquals(View.GONE, read.findViewById(R.id.tvRedCircle).getVisibility());
        assertEquals(app.getResources().getColor(R.color.app_gray77), ((TextView) read.findViewById(R.id.tvTitle)).getCurrentTextColor());
    }

    @Test
    public void anExpiredTokenAnsweredTwiceOpensLoginOnceWithoutAnError() {
        // Clearing the server's tokens makes the logged-in token invalid, so the message tab's
        // requests come back as expired.
        store.tokens.clear();
        openMessages();
        await(() -> !LoginInfoManager.INSTANCE.hasLoginInfo());
        // Lets delayed handling of the expired answers run before the recorded starts are counted.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        int logins = 0;
        // Drains every recorded start until nextStarted returns null and counts only those aimed
        // at LoginActivity; exactly one must be found and no toast may have appeared.
        for (Intent next = nextStarted(); next != null; next = nextStarted()) {
            if (LoginActivity.class.getName().equals(next.getComponent().getClassName())) logins++;
        }
        assertEquals(1, logins);
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void messageDetailShowsTheMessageAndMarksItRead() {
        // One new unread message joins the reset store's one, so the badge waits for "2".
        Store.Message message = store.addMessage(PHONE, 1, "权限审核通过", "您的数据权限申请已通过审核。", null);
        // Built without visible() and without opening the tab; the badge count is read from the
        // main screen alone.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView unread = main.findViewById(R.id.tvUnRead);
        await(() -> "2".equals(unread.getText().toString()));

        // Navigates by route as the app does, then builds the detail activity from the intent that
        // navigation recorded.
        ARouter.getInstance().build("/message/detail").withString("id", message.id).navigation();
        MessageDetailActivity detail = Robolectric.buildActivity(MessageDetailActivity.class, nextStarted()).setup().get();
        TextView title = detail.findViewById(R.id.tvTitle);
        await(() -> "权限审核通过".equals(title.getText().toString()));
        assertEquals(message.formatDate, ((TextView) detail.findViewById(R.id.tvTime)).getText().toString());
        assertEquals("您的数据权限申请已通过审核。", ((TextView) detail.findViewById(R.id.tvContent)).getText().toString());
        assertEquals("消息详情", ((TextView) detail.findViewById(R.id.toolbar_title)).getText().toString());
        // The store's own message object is checked, so loading the detail must have marked it
        // read on the server.
        assertTrue(message.readStatus);
        // extra_message_read_num_change makes the main screen count again
        await(() -> "1".equals(unread.getText().toString()));
    }

    @Test
    public void pushBindsRefreshesNotifiesAndOpens() {
        String userId = store.user(PHONE).id;
        // The push client's registration reaches the receiver, which binds it for the logged-in user.
        ((USBaseApplication) app).initThird();
        // The binding is stored under the user id looked up above, and its jregId must equal the
        // push client's own registration id.
        await(() -> store.bindings.containsKey(userId));
        assertEquals(JPushInterface.getRegistrationID(app), store.bindings.get(userId).get("jregId").getAsString());

        MainActivity main = openMessages();
        RecyclerView list = list(main);
        // Before the broadcast the list shows only the reset store's one message.
        await(() -> rows(list).size() == 1);

        // A custom message refreshes the list and shows a notification on the app's channel.
        store.addMessage(PHONE, 1, "新房源上架", "正文", null);
        // setPackage limits the broadcast to this app's receivers; the JSON payload supplies the
        // notification title, body and extend.url.
        app.sendBroadcast(new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED).setPackage(app.getPackageName())
                .putExtra(JPushInterface.EXTRA_MESSAGE, "{\"moduleType\":1,\"title\":\"房源提醒\",\"body\":\"您跟进的房源已开拍\",\"extend\":{\"url\":\"sh://main\"}}"));
        // The row added to the store just before the broadcast shows up only if the receiver made
        // the list reload.
        await(() -> rows(list).size() == 2 && rows(list).stream().anyMatch(m -> "新房源上架".equals(m.getTitle())));
        NotificationManager nm = (NotificationManager) app.getSystemService(Application.NOTIFICATION_SERVICE);
        // Exactly one notification must exist, posted on PUSH_CHANNEL_ID, whose channel must have
        // been created; its pending intent carries extend.url as data.
        assertEquals(1, shadowOf(nm).getAllNotifications().size());
        Notification shown = shadowOf(nm).getAllNotifications().get(0);
        assertEquals(AppTips.PUSH_CHANNEL_ID, shown.getChannelId());
        assertNotNull(nm.getNotificationChannel(AppTips.PUSH_CHANNEL_ID));
        assertEquals("房源提醒", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("您跟进的房源已开拍", shown.extras.getString(Notification.EXTRA_TEXT));
        assertEquals("sh://main", shadowOf(shown.contentIntent).getSavedIntent().getDataString());

        // Opening a notification follows its jumpUrl: sh://main is the main screen.
        app.sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED).setPackage(app.getPackageName())
                .putExtra(JPushInterface.EXTRA_EXTRA, "{\"jumpUrl\":\"sh://main\"}"));
        // Runs the work the opened-notification receiver posts, so its start is recorded before
        // nextStarted reads it.
        ShadowLooper.idleMainLooper();
        Intent open = nextStarted();
        assertEquals("sh://main", open.getDataString());
        assertEquals(MainActivity.class.getName(), app.getPackageManager().resolveActivity(open, 0).activityInfo.name);
        // A notification sent without extras opens the main screen too.
        app.sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED).setPackage(app.getPackageName()));
        ShadowLooper.idleMainLooper();
        // Only the data string is compared, and the fallback must equal the explicit URI above.
        assertEquals("sh://main", nextStarted().getDataString());
    }
}
