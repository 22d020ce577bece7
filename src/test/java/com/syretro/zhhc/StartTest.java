/*
 * Walks one launch path in a single test: the welcome screen's delayed hand-off to the guide, the
 * guide's button to MainActivity, and a second launch that skips the guide. It then checks the
 * home headline from the stub server, the absence of an update dialog, tab selection and the back
 * and volume keys, and finally prints the visible texts and draws the screen to a PNG, which needs
 * native graphics.
 */
package com.syretro.zhhc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.shizhefei.view.viewpager.SViewPager;
import com.syretro.zhhc.activity.WelcomActivity;
import com.syretro.zhhc.activity.YDActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The app starts as Android starts it: MyApplication connects to the stub server, the launcher
 * WelcomActivity leads to the guide, and MainActivity shows its tabs and the home page's data.
 * It also prints what the main screen shows and writes target/screen-main.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

    @BeforeClass
    public static void server() throws Exception {
        StubServer.ensureRunning();
    }

    @Test
    public void startsFromTheLauncherToTheHomePage() throws Exception {
        WelcomActivity welcome = Robolectric.buildActivity(WelcomActivity.class).setup().get();
        // Virtual time is advanced 1.6 s so the welcome screen's delayed start fires without a
        // real wait.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        Intent guide = shadowOf(welcome).getNextStartedActivity();
        assertEquals(YDActivity.class.getName(), guide.getComponent().getClassName());
        assertTrue(welcome.isFinishing());

        YDActivity yd = Robolectric.buildActivity(YDActivity.class, guide).setup().get();
        yd.btClick();
        Intent main = shadowOf(yd).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(yd.isFinishing());

        // a second start goes straight to the main screen
        WelcomActivity again = Robolectric.buildActivity(WelcomActivity.class).setup().get();
        // This second start relies on the first run earlier in the same test to skip the guide.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        assertEquals(MainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());

        final MainActivity activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        final TextView headline = activity.findViewById(R.id.tv_jt);
        // The headline fills in asynchronously; the wait ends once its text joins a category and a
        // title with " | ".
        StubServer.await(() -> headline.getText().toString().contains(" | "));
        assertEquals("社区公告 | 南津街社区开展便民服务活动", headline.getText().toString());
        assertEquals(5, activity.fxdView.getChildCount());
        assertEquals("我", ((TextView) activity.fxdView.getChildAt(4).findViewById(R.id.tv_tab_content)).getText());
        // the version file offers the installed version: no update dialog
        final long checked = System.currentTimeMillis() + 1000;
        // await moves virtual time along with real time, so waiting one real second lets any
        // pending version check run before the dialog is inspected.
        StubServer.await(() -> System.currentTimeMillis() > checked);
        android.app.Dialog latest = ShadowDialog.getLatestDialog();
        // Only a SweetAlertDialog titled 发现新版本 counts as an update offer; any other latest dialog
        // passes.
        assertFalse(latest instanceof cn.pedant.SweetAlert.SweetAlertDialog
                && String.valueOf(((cn.pedant.SweetAlert.SweetAlertDialog) latest).getTitleText()).startsWith("发现新版本"));

        // Clicking the fifth tab moves the pager to page 4 and takes the selection off the first
        // tab.
        activity.fxdView.getChildAt(4).performClick();
        SViewPager pager = activity.findViewById(R.id.SVpage);
        assertEquals(4, pager.getCurrentItem());
        assertTrue(activity.fxdView.getChildAt(4).isSelected());
        assertFalse(activity.fxdView.getChildAt(0).isSelected());
        activity.fxdView.getChildAt(0).performClick();

        // The back key with a null event still gives the exit hint; the volume key is not
        // consumed, so onKeyDown returns false.
        activity.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, null);
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.onKeyDown(android.view.KeyEvent.KEYCODE_VOLUME_UP,
                new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_VOLUME_UP)));

        System.out.println("Screen: " + activity.getClass().getSimpleName());
        printTexts(activity.getWindow().getDecorView(), "  ");
        View root = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size, so layout must have happened by now.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(new File("target/screen-main.png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /**
     * Prints each non-empty text under v that is visible and on screen, depth first; hidden or
     * off-screen subtrees are skipped whole, and the indent never grows, so the output is flat.
     */
    private static void printTexts(View v, String indent) {
        if (v.getVisibility() != View.VISIBLE || !v.getGlobalVisibleRect(new android.graphics.Rect())) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            System.out.println(indent + ((TextView) v).getText());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                printTexts(((ViewGroup) v).getChildAt(i), indent);
            }
        }
    }
}
