/*
 * Robolectric tests of the home tab, the elder-mode screen, the common-services screen and the
 * convenience queries, run against StubServer. home() builds MainActivity and waits until the
 * headline shows server data, so each test starts from a filled tab. next() takes the next intent
 * the screen started and checks where it goes. header() finds views inside the list headers even
 * when they are off screen. clicks(id) returns the stub server's count of click reports for a
 * column id; tests read it before a tap and await one more after it.
 */
package com.syretro.zhhc;

import static com.syretro.zhhc.StubServer.await;
import static com.syretro.zhhc.StubServer.clicks;
import static com.syretro.zhhc.StubServer.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.syretro.zhhc.activity.Dj_CommonActivity;
import com.syretro.zhhc.activity.Dj_ConvenienceActivity;
import com.syretro.zhhc.activity.Dj_GovernmentActionActivity;
import com.syretro.zhhc.activity.Dj_HouseServiceActivity;
import com.syretro.zhhc.activity.Dj_WebActivity;
import com.syretro.zhhc.activity.OldManActivity;
import com.syretro.zhhc.activity.POISeachActivity;
import com.syretro.zhhc.activity.PublicWebviewActivity;
import com.syretro.zhhc.bean.CommonEntity;
import com.syretro.zhhc.tools.ToolSP;
import com.syretro.zhhc.util.DownloadService2;
import com.syretro.zhhc.util.SharedPreferencesConstant;
import com.youth.banner.Banner;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;

/** The home tab with its headers, the elder mode, the common services and the convenience queries. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @BeforeClass
    public static void server() throws Exception {
        // Runs before this class's tests, so the home tab's requests reach the stub server.
        StubServer.ensureRunning();
    }

    private static Intent next(Activity a, Class<?> screen) {
        // Each call consumes one recorded launch, so successive calls check launches in the order
        // they happened; if nothing was started, i is null and the next line throws.
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(screen.getName(), i.getComponent().getClassName());
        return i;
    }

    /** A view of the home list's headers, whether or not the list shows it now. */
    private static View header(MainActivity main, int id) {
        ListView list = main.findViewById(R.id.mlistView);
        for (int i = 0; i < list.getHeaderViewsCount(); i++) {
            // For header positions the list's adapter hands back the header view itself, so ids
            // are found even in headers that are scrolled off or not attached.
            View found = list.getAdapter().getView(i, null, list).findViewById(id);
            if (found != null) {
                return found;
            }
        }
        // With no match this returns null, and a tap on the result then fails.
        return null;
    }

    private static MainActivity home() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        final TextView headline = main.findViewById(R.id.tv_jt);
        // The headline holds " | " only after the server's items are shown.
        await(() -> headline.getText().toString().contains(" | "));
        return main;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void homeTabShowsTheServersDataAndOpensItsPages() throws Exception {
        MainActivity main = home();
        assertEquals(2, new SharedPreferencesConstant(main).getGuideVer());
        // the coach marks: each page's tip lies within the screen, the first one by 我要提问
        ViewGroup marks = (ViewGroup) ((ViewGroup) main.getWindow().getDecorView()).getChildAt(1);
        int[] ask = new int[2];
        // The window position of the third item of fxdView is the target the first tip must
        // overlap.
        main.fxdView.getChildAt(2).getLocationInWindow(ask);
        for (int page = 1; page <= 5; page++) {
            // Advancing the main looper by 20 ms lets each page's tip lay out before its bounds
            // are read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            View tip = marks.getChildAt(0);
            assertTrue("page " + page, tip.getWidth() > 0 && tip.getLeft() >= 0 && tip.getTop() >= 0
                    && tip.getRight() <= marks.getWidth() && tip.getBottom() <= marks.getHeight());
            // On page 1, the tip must overlap the item horizontally: its left edge lies before the
            // item's right edge, and its right edge lies after the item's left edge.
            assertTrue(page > 1 || tip.getLeft() < ask[0] + main.fxdView.getChildAt(2).getWidth() && tip.getRight() > ask[0]);
            if (page < 5) {
                // Clicking the overlay moves to the next page; page 5 is the last, so it is not
                // clicked past.
                marks.performClick();
            }
        }
        TextView hint = (TextView) ((ViewGroup) marks.getChildAt(0)).getChildAt(0);
        // The hint's text layout height equals its inner height, so the text is neither clipped
        // nor given extra space.
        assertEquals(hint.getLayout().getHeight(), hint.getHeight() - hint.getTotalPaddingTop() - hint.getTotalPaddingBottom());
        tap(marks.findViewById(R.id.guide_close));
        assertEquals(1, ((ViewGroup) main.getWindow().getDecorView()).getChildCount());
        ViewPager slides = (ViewPager) ((Banner) main.findViewById(R.id.banner)).getChildAt(0);
        assertEquals(3, slides.getAdapter().getCount());
        // Column "14" is the banner's; one tap on a slide must add exactly one click report.
        int banner = clicks("14");
        tap(slides.getChildAt(0));
        assertTrue(next(main, PublicWebviewActivity.class).getStringExtra("url").endsWith("indexNews_detail.html?id=1"));
        await(() -> clicks("14") == banner + 1);
        // Moving the looper clock forward 2100 ms lets the banner's autoplay advance from slide 0
        // to slide 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertEquals(1, slides.getCurrentItem());

        tap(main.findViewById(R.id.tv_ly));
        assertTrue(next(main, PublicWebviewActivity.class).getStringExtra("url").endsWith("news_detail.html?id=12"));
        tap(header(main, R.id.cyhc_layout_02));
        assertTrue(next(main, PublicWebviewActivity.class).getStringExtra("url").endsWith("travelAttractions_detail.html?id=22"));
        ListView list = main.findViewById(R.id.mlistView);
        Thread.sleep(510);
        // Positions count the header rows too, so position 9 is the row whose detail has id 31.
        list.performItemClick(null, 9, 9);
        assertTrue(next(main, PublicWebviewActivity.class).getStringExtra("url").endsWith("travelRaiders_detail.html?id=31"));
        // the top bar shows its search box once the list has scrolled past the banner
        assertEquals(View.INVISIBLE, main.findViewById(R.id.sy_layout).getVisibility());
        // Scrolling row 4 to 10 px above the top and then measuring and laying out again applies
        // the scroll, and the top bar's search layout becomes visible.
        list.setSelectionFromTop(4, -10);
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        assertEquals(View.VISIBLE, main.findViewById(R.id.sy_layout).getVisibility());
        tap(main.findViewById(R.id.img_sy_search));
        assertTrue(next(main, PublicWebviewActivity.class).getStringExtra("url").endsWith("searchIndex.html"));

        // the coach marks came once: a second start shows none
        MainActivity again = home();
        // The saved guide version keeps the marks from showing again, so the decor view holds only
        // one child.
        assertEquals(1, ((android.view.ViewGroup) again.getWindow().getDecorView()).getChildCount());
    }

    @Test
    public void headersSendTheirColumnAndOpenTheirScreens() throws Exception {
        MainActivity main = home();
        // Column "5" counts taps on the government header, and column "6" counts taps on the
        // nearby-services header.
        int gov = clicks("5");
        tap(header(main, R.id.bt_zwws));
        next(main, Dj_GovernmentActionActivity.class);
        await(() -> clicks("5") == gov + 1);
        tap(header(main, R.id.jzfw_layout));
        next(main, Dj_HouseServiceActivity.class);
        tap(header(main, R.id.tv_bm_tel));
        assertEquals("http://m.ip138.com/mobile.html", next(main, Dj_WebActivity.class).getStringExtra("url"));
        int nearby = clicks("6");
        ListView list = main.findViewById(R.id.mlistView);
        View zbfw = null;
        for (int i = 0; i < list.getHeaderViewsCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            // The nearby-services header is a bare TextView with no id of its own, so it is found
            // by its text; if no row matches, zbfw stays null and the tap fails.
            if (row instanceof TextView && "周边服务".contentEquals(((TextView) row).getText())) {
                zbfw = row;
            }
        }
        tap(zbfw);
        next(main, POISeachActivity.class);
        await(() -> clicks("6") == nearby + 1);
    }

    @Test
    public void elderModeTilesOpenTheirScreens() throws Exception {
        // The elder screen needs no server data before its tiles work.
        OldManActivity old = Robolectric.buildActivity(OldManActivity.class).setup().get();
        tap(old.findViewById(R.id.iv_gy_home));
        next(old, Dj_HouseServiceActivity.class);
        tap(old.findViewById(R.id.iv_gy_beside));
        next(old, POISeachActivity.class);
        tap(old.findViewById(R.id.iv_gy_imgback));
        assertTrue(old.isFinishing());
    }

    private static RecyclerView commonGrid() {
        // Each call builds a new screen. The 4000 px height lets every cell be bound, so holders
        // exist for all positions.
        Dj_CommonActivity common = Robolectric.buildActivity(Dj_CommonActivity.class).setup().get();
        RecyclerView grid = common.findViewById(R.id.recy);
        grid.measure(0, 0);
        grid.layout(0, 0, 480, 4000);
        return grid;
    }

    @Test
    public void myServicesAreEditedAndKeptAndOpenTheirPages() throws Exception {
        RecyclerView grid = commonGrid();
        TextView bus = grid.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tv1);
        assertEquals("公交出行", bus.getText().toString());
        int traffic = clicks("2");
        tap(bus);
        assertTrue(next((Activity) grid.getContext(), PublicWebviewActivity.class).getStringExtra("url").endsWith("trafficTravel.html"));
        await(() -> clicks("2") == traffic + 1);

        // The edit button sits in the cell at position 0. While editing, tapping a service adds it
        // to the list kept by ToolSP, and a second tap on the edit button ends editing.
        TextView edit = grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_btn_edit);
        tap(edit);
        tap(bus);
        assertEquals("完成", edit.getText().toString());
        List<CommonEntity> mine = ToolSP.getInstance().getMyComment();
        assertEquals("公交出行", mine.get(mine.size() - 1).getName());
        tap(edit);
        // a new start of the screen shows the saved list first
        RecyclerView again = commonGrid();
        // On the new screen the saved service comes right after the edit cell, at position 1.
        assertEquals("公交出行", ((TextView) again.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv)).getText().toString());
    }

    @Test
    public void aHealthServiceOffersItsAppFromTheServer() throws Exception {
        // the start's update check makes the download folder before this screen can open
        new File(Environment.getExternalStorageDirectory(), "ZHHC/DownLoad").mkdirs();
        RecyclerView grid = commonGrid();
        TextView health = null;
        // The loop stops at the first cell named "名医名院"; if no cell has that name, it runs past
        // the bound holders and throws.
        for (int i = 0; health == null; i++) {
            TextView name = grid.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tv1);
            health = name != null && "名医名院".equals(name.getText().toString()) ? name : null;
        }
        tap(health);
        // Confirming the dialog starts DownloadService2.
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        Intent download = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(DownloadService2.class.getName(), download.getComponent().getClassName());
        // Robolectric records started services without running them, so the service is built and
        // its start command is run here.
        Robolectric.buildService(DownloadService2.class, download).create().startCommand(0, 1);
        File apk = new File(Environment.getExternalStorageDirectory(), "ZHHC/DownLoad/newapp-release.apk_1.0.0.apk.apk");
        await(apk::exists);
        // The file's first bytes are the stub server's placeholder, which shows the download wrote
        // what the server sent.
        assertTrue(new String(Files.readAllBytes(apk.toPath()), StandardCharsets.UTF_8).startsWith("placeholder APK"));
    }

    @Test
    public void convenienceTilesOpenTheirOwnPages() throws Exception {
        Dj_ConvenienceActivity c = Robolectric.buildActivity(Dj_ConvenienceActivity.class,
                new Intent().putExtra("title", "便民查询")).setup().get();
        RecyclerView grid = c.findViewById(R.id.bmRecyclerView);
        grid.measure(0, 0);
        grid.layout(0, 0, 480, 2000);
        // Positions 2 and 3 open their own fixed query pages, each in Dj_WebActivity.
        tap(grid.findViewHolderForAdapterPosition(2).itemView);
        assertEquals("http://m.ip138.com/youbian/", next(c, Dj_WebActivity.class).getStringExtra("url"));
        tap(grid.findViewHolderForAdapterPosition(3).itemView);
        assertEquals("http://m.ip138.com/mobile.html", next(c, Dj_WebActivity.class).getStringExtra("url"));
    }
}
