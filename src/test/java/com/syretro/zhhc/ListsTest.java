/*
 * Robolectric tests of the paged service lists against StubServer, covering the paging, the
 * refresh, the empty and failing replies, and what a row tap starts. open() builds a screen with
 * the given title, type and name extras. rows() counts the items in the screen's list adapter.
 * laidOut() lays a list out again at its current size and always returns true, so it can be
 * chained inside await conditions. scrollToEnd() scrolls to the last row and waits until it is
 * bound, which makes the screen ask for its next page.
 */
package com.syretro.zhhc;

import static com.syretro.zhhc.StubServer.await;
import static com.syretro.zhhc.StubServer.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.syretro.zhhc.activity.Dj_AskPublishActivity;
import com.syretro.zhhc.activity.Dj_AskTypeActivity;
import com.syretro.zhhc.activity.Dj_HouseServiceActivity;
import com.syretro.zhhc.activity.Dj_HouserFormActivity;
import com.syretro.zhhc.activity.Dj_HouserFormActivity1;
import com.syretro.zhhc.activity.Dj_SqHospitalActivity;
import com.syretro.zhhc.activity.Dj_TrafficTripActivity;
import com.syretro.zhhc.activity.Dj_WebActivity;
import com.syretro.zhhc.activity.Dj_YlHealthActivity;
import com.syretro.zhhc.activity.PublicWebviewActivity;
import com.syretro.zhhc.module.Para010;

import org.greenrobot.eventbus.EventBus;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The service lists: house services, providers, hospitals, health articles, travel links, ask type. */
@RunWith(RobolectricTestRunner.class)
public class ListsTest {

    @BeforeClass
    public static void server() throws Exception {
        // Runs before this class's tests, so every list has the stub server to fetch from.
        StubServer.ensureRunning();
    }

    private static <T extends Activity> T open(Class<T> screen, String title, String type) {
        // The title is also passed as "name"; a null type still goes in as an extra with a null
        // value.
        return Robolectric.buildActivity(screen, new Intent().putExtra("title", title).putExtra("type", type)
                .putExtra("name", title)).setup().get();
    }

    private static RecyclerView list(Activity a) {
        return a.findViewById(R.id.mRecyclerview);
    }

    private static int rows(Activity a) {
        return list(a).getAdapter().getItemCount();
    }

    /** Lays a list out again, as the next frame would. */
    private static boolean laidOut(RecyclerView v) {
        // Exact specs at the current size keep the list's bounds unchanged while its rows are
        // rebound after a scroll.
        v.measure(android.view.View.MeasureSpec.makeMeasureSpec(v.getWidth(), android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(v.getHeight(), android.view.View.MeasureSpec.EXACTLY));
        v.layout(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
        return true;
    }

    /** Scrolls to the last row, which asks for the next page. */
    private static void scrollToEnd(Activity a) throws Exception {
        // The last position is captured before scrolling, because rows grows once the next page
        // arrives.
        final int last = rows(a) - 1;
        list(a).scrollToPosition(last);
        await(() -> laidOut(list(a)) && list(a).findViewHolderForAdapterPosition(last) != null);
    }

    @Test
    public void houseServicesOpenTheirProviderList() throws Exception {
        Dj_HouseServiceActivity a = open(Dj_HouseServiceActivity.class, "家政服务", null);
        RecyclerView grid = a.findViewById(R.id.jz_list);
        await(() -> laidOut(grid) && grid.findViewHolderForAdapterPosition(5) != null);
        tap(grid.findViewHolderForAdapterPosition(0).itemView);
        // The cell at position 0 starts nothing, while the cell at position 5 opens the provider
        // list for type fw5.
        assertNull(shadowOf(a).getNextStartedActivity());
        tap(grid.findViewHolderForAdapterPosition(5).itemView);
        Intent providers = shadowOf(a).getNextStartedActivity();
        assertEquals(Dj_HouserFormActivity.class.getName(), providers.getComponent().getClassName());
        assertEquals("fw5", providers.getStringExtra("type"));
        assertEquals("居家保洁", providers.getStringExtra("title"));
    }

    @Test
    public void providersComePageByPageAndCanBeCalled() throws Exception {
        Dj_HouserFormActivity a = open(Dj_HouserFormActivity.class, "居家保洁", "fw5");
        await(() -> rows(a) == 10);
        scrollToEnd(a);
        // The first page brings 10 rows and the second brings 2, so the count rises from 10 to 12.
        await(() -> rows(a) == 12);
        list(a).scrollToPosition(11);
        await(() -> laidOut(list(a)));
        // Scrolling to the end a second time adds nothing, so the list stays at 12 rows.
        assertEquals(12, rows(a));
        list(a).scrollToPosition(0);
        await(() -> laidOut(list(a)));
        ((SwipeRefreshLayout) a.findViewById(R.id.mSwipeRefreshLayout)).setRefreshing(true);
        a.onRefresh();
        await(() -> rows(a) == 10 && laidOut(list(a)));
        tap(list(a).findViewHolderForAdapterPosition(0).itemView);
        assertTrue(shadowOf(a).getNextStartedActivity().getStringExtra("url").contains("homeCleaning_detail.html?id="));
        // The tv_bh view inside a row starts an ACTION_CALL intent with a tel: URI, instead of the
        // row's detail page.
        tap(list(a).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_bh));
        Intent call = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertTrue(call.getData().toString().startsWith("tel:023-4275"));
    }

    @Test
    public void emptyListAndFailingReplyLeaveTheListAndShowTheMessage() throws Exception {
        Dj_HouserFormActivity a = open(Dj_HouserFormActivity.class, "无", "fw99");
        // The fw99 type gets an empty list; the wait lasts until the refresh has stopped and an
        // adapter is set.
        await(() -> !((SwipeRefreshLayout) a.findViewById(R.id.mSwipeRefreshLayout)).isRefreshing()
                && list(a).getAdapter() != null);
        StubServer.await(() -> true);
        assertEquals(0, rows(a));
        ((SwipeRefreshLayout) a.findViewById(R.id.mSwipeRefreshLayout)).setRefreshing(true);
        // A reply with result "01" is posted straight onto the EventBus. The screen shows its
        // message, keeps zero rows and stops refreshing.
        EventBus.getDefault().post(new Gson().fromJson("{\"result\":\"01\",\"message\":\"服务忙\"}", Para010.class));
        await(() -> "服务忙".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, rows(a));
        assertFalse(((SwipeRefreshLayout) a.findViewById(R.id.mSwipeRefreshLayout)).isRefreshing());
    }

    @Test
    public void hospitalsAndHealthArticlesPageAndOpenTheirDetails() throws Exception {
        Dj_SqHospitalActivity h = open(Dj_SqHospitalActivity.class, "社区医院", null);
        await(() -> rows(h) == 4 && laidOut(list(h)));
        list(h).scrollToPosition(3);
        await(() -> laidOut(list(h)) && list(h).findViewHolderForAdapterPosition(1) != null);
        // Hospitals fit on one page of four rows, so scrolling to the end loads no more.
        assertEquals(4, rows(h));
        tap(list(h).findViewHolderForAdapterPosition(1).itemView);
        assertTrue(shadowOf(h).getNextStartedActivity().getStringExtra("url").endsWith("communityHospital_detail.html?id=2"));
        tap(list(h).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_bh));
        assertEquals("tel:023-42751202", shadowOf(h).getNextStartedActivity().getData().toString());

        Dj_YlHealthActivity y = open(Dj_YlHealthActivity.class, "健康宣教", null);
        await(() -> rows(y) == 10);
        scrollToEnd(y);
        // Health articles come as a page of 10 and then 1 more row, so the count reaches 11.
        await(() -> rows(y) == 11);
        list(y).scrollToPosition(0);
        await(() -> laidOut(list(y)) && list(y).findViewHolderForAdapterPosition(0) != null);
        tap(list(y).findViewHolderForAdapterPosition(0).itemView);
        assertTrue(shadowOf(y).getNextStartedActivity().getStringExtra("url").endsWith("healthEducation_detail.html?id=1"));
    }

    @Test
    public void screensNothingStartsOpenWithTheirExtras() throws Exception {
        Dj_HouserFormActivity1 all = open(Dj_HouserFormActivity1.class, "居家保洁", "fw5");
        // This variant loads all 12 providers without any scrolling.
        await(() -> rows(all) == 12);
        Dj_TrafficTripActivity trip = open(Dj_TrafficTripActivity.class, "交通出行", null);
        RecyclerView links = trip.findViewById(R.id.tRecyclerView);
        await(() -> laidOut(links) && links.findViewHolderForAdapterPosition(0) != null);
        tap(links.findViewHolderForAdapterPosition(0).itemView);
        assertEquals(Dj_WebActivity.class.getName(), shadowOf(trip).getNextStartedActivity().getComponent().getClassName());
        Dj_AskPublishActivity publish = open(Dj_AskPublishActivity.class, "我要提问", null);
        tap(publish.findViewById(R.id.flayout_type));
        assertEquals(Dj_AskTypeActivity.class.getName(), shadowOf(publish).getNextStartedActivity().getComponent().getClassName());
        Dj_AskTypeActivity type = open(Dj_AskTypeActivity.class, "问题类型", null);
        RecyclerView types = type.findViewById(R.id.asktypeRcview);
        await(() -> laidOut(types) && types.findViewHolderForAdapterPosition(0) != null);
        assertTrue(((TextView) types.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_titles)).length() > 0);
        tap(types.findViewHolderForAdapterPosition(0).itemView);
        tap(types.findViewHolderForAdapterPosition(1).itemView);
        await(() -> laidOut(types));
        for (int row = 0; row < 2; row++) {
            // Tapping two rows checks both boxes, so the type list allows more than one choice.
            assertTrue(((android.widget.CheckBox) types.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.cbox)).isChecked());
        }
    }
}
