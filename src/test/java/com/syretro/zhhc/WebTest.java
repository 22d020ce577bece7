/*
 * Robolectric tests that build the app's web screens, reach the platform WebView held as child 0
 * of each MyWeb widget, and call methods of the JavaScript interface it registered as "MyJS"
 * through StubServer.callBridge, as a page script would. Results are read back from Robolectric
 * shadows: the last loaded URL, the next started activity or service, and the latest dialog, toast
 * or notification. Login state is put in through ToolSP before a bridge call. The token checks
 * expect the token only for pages on the app's own hosts, and an empty string once an outside
 * address is loaded. StubServer is started once for the class, and the tests read its click count
 * and write a version file into StubServer.STATE.
 */
package com.syretro.zhhc;

import static com.syretro.zhhc.StubServer.await;
import static com.syretro.zhhc.StubServer.callBridge;
import static com.syretro.zhhc.StubServer.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.syretro.zhhc.activity.Dj_WebActivity;
import com.syretro.zhhc.activity.LoginActivity;
import com.syretro.zhhc.activity.PicUploadActivity;
import com.syretro.zhhc.activity.PublicWebviewActivity;
import com.syretro.zhhc.activity.PublicWebviewActivity1;
import com.syretro.zhhc.activity.SharePageActivity;
import com.syretro.zhhc.fragment.News_fragment;
import com.syretro.zhhc.tools.Constants;
import com.syretro.zhhc.tools.ToolSP;
import com.syretro.zhhc.util.DownloadService2;

import lx.lib.mywidgetlib.MyWeb;
import lx.lib.update_lib.DownloadService;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;

/** The web tabs and screens with their JavaScript bridges, downloads, the update check and sharing. */
@RunWith(RobolectricTestRunner.class)
public class WebTest {

    /**
     * Called once for the whole class rather than before each test; the tests below then read
     * StubServer's click count and write into StubServer.STATE.
     */
    @BeforeClass
    public static void server() throws Exception {
        StubServer.ensureRunning();
    }

    /**
     * Finds the MyWeb widget; every helper below takes its child at index 0 as the
     * android.webkit.WebView, so a change to MyWeb's child order breaks all of them with a
     * ClassCastException.
     */
    private static MyWeb web(View root) {
        return root.findViewById(R.id.myWeb_web);
    }

    /**
     * Robolectric's WebView shadow records each addJavascriptInterface call, so this returns the
     * object the screen registered under the name MyJS, or null if none was; callBridge is handed
     * this object and a method name.
     */
    private static Object bridge(View root) {
        return shadowOf(((android.webkit.WebView) web(root).getChildAt(0))).getJavascriptInterface("MyJS");
    }

    /**
     * The shadow only records the last URL given to loadUrl and fetches nothing, so this shows
     * what the code asked for, not what a page rendered.
     */
    private static String loaded(View root) {
        return shadowOf(((android.webkit.WebView) web(root).getChildAt(0))).getLastLoadedUrl();
    }

    @Test
    public void newsTabLoadsItsPageAndItsBridgeReachesTheApp() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Picks the News_fragment from the fragments added during setup; if there is none, news
        // stays null and getView throws below, and if there are several the last one wins.
        News_fragment news = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof News_fragment) {
                news = (News_fragment) f;
            }
        }
        View page = news.getView();
        // Taking the count before the tap lets the await below require exactly one new click for
        // column "1", whatever count the earlier tests left behind.
        int column = StubServer.clicks("1");
        // Child 1 of main.fxdView is expected to be the news tab, as the next line checks by the
        // address it loads.
        tap(main.fxdView.getChildAt(1));
        assertEquals("http://app.city.example:8888/appCode/news.html", loaded(page));
        await(() -> StubServer.clicks("1") == column + 1);
        // StaChange(2) is expected to switch the page to its error state, checked through the
        // error view's visibility.
        news.StaChange(2);
        assertEquals(View.VISIBLE, page.findViewById(R.id.errorview).getVisibility());
        ((android.webkit.WebView) web(page).getChildAt(0)).loadUrl("about:blank");
        // about:blank was just loaded, so the next assertion only passes if the refresh button
        // loads the news address again.
        tap(page.findViewById(R.id.refresh_btn));
        assertEquals("http://app.city.example:8888/appCode/news.html", loaded(page));

        Object js = bridge(page);
        // With no login yet, the bridge answers with an empty string rather than null.
        assertEquals("", callBridge(js, "jsGetToken"));
        ToolSP.getInstance().setToken("t1");
        ToolSP.getInstance().setIsLogin(true);
        assertEquals("t1", callBridge(js, "jsGetToken"));
        android.webkit.WebView view = (android.webkit.WebView) web(page).getChildAt(0);
        // Telling the WebViewClient that an outside address has started makes the same bridge
        // object withhold the token again, so the check follows the current page and not the page
        // first loaded.
        shadowOf(view).getWebViewClient().onPageStarted(view, "http://m.kuaidi100.com/", null);
        assertEquals("", callBridge(js, "jsGetToken"));
        // jsJumpWeb starts an activity carrying the given title as the "title" extra;
        // getNextStartedActivity hands out intents in order, so each check below sees the intent
        // of the call just before it.
        callBridge(js, "jsJumpWeb", "http://app.portal.example:8888/appCode/news_detail.html?id=11", "详情");
        assertEquals("详情", shadowOf(main).getNextStartedActivity().getStringExtra("title"));
        callBridge(js, "jsJumpLogin");
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // The number becomes a tel: URI with ACTION_DIAL, which opens the dialer with the number
        // filled in and needs no call permission.
        callBridge(js, "jsPhoneCall", "023-42751201");
        Intent call = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:023-42751201", call.getData().toString());
        // close finishes the hosting activity itself, here MainActivity.
        callBridge(js, "close");
        assertTrue(main.isFinishing());
    }

    @Test
    public void webScreenLoadsItsAddressAndGoesBackFromAnError() throws Exception {
        Dj_WebActivity a = Robolectric.buildActivity(Dj_WebActivity.class,
                new Intent().putExtra("url", "http://m.kuaidi100.com/")).setup().get();
        View root = a.getWindow().getDecorView();
        assertEquals("http://m.kuaidi100.com/", loaded(root));
        android.webkit.WebView view = ((android.webkit.WebView) web(root).getChildAt(0));
        // onPageStarted is called by hand because Robolectric loads no page; it is expected to
        // show a loading dialog, and onPageFinished to hide that same latest dialog.
        shadowOf(view).getWebViewClient().onPageStarted(view, "http://m.kuaidi100.com/", null);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        shadowOf(view).getWebViewClient().onPageFinished(view, "http://m.kuaidi100.com/");
        assertTrue(!ShadowDialog.getLatestDialog().isShowing());
        // Even with a token and the login flag set, this screen's bridge gives an empty token
        // because its page is an outside address, while a phone call still goes through.
        ToolSP.getInstance().setToken("t3");
        ToolSP.getInstance().setIsLogin(true);
        assertEquals("", callBridge(bridge(root), "jsGetToken"));
        callBridge(bridge(root), "jsPhoneCall", "023-42751201");
        assertEquals(Intent.ACTION_DIAL, shadowOf(a).getNextStartedActivity().getAction());
        // StaChange(2) shows the error view, and its back button closes the whole screen.
        a.StaChange(2);
        assertEquals(View.VISIBLE, a.findViewById(R.id.errorview).getVisibility());
        tap(a.findViewById(R.id.back_btn));
        assertTrue(a.isFinishing());
    }

    @Test
    public void publicPageBridgeReachesItsScreensAndDownloadsAMissingApp() throws Exception {
        PublicWebviewActivity a = Robolectric.buildActivity(PublicWebviewActivity.class, new Intent()
                .putExtra("title", "医疗健康").putExtra("url", "http://app.portal.example:8888/appCode/medicalHealthIndex.html"))
                .setup().get();
        View root = a.getWindow().getDecorView();
        assertEquals("http://app.portal.example:8888/appCode/medicalHealthIndex.html", loaded(root));
        Object js = bridge(root);
        // getpic with "3" opens PicUploadActivity; only the started class is checked, not the
        // extras it carries.
        callBridge(js, "getpic", "3");
        assertEquals(PicUploadActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // jsGetLng answers later by evaluating MyJSBMapLocation(longitude,latitude) in the page,
        // so 106.27 and 29.997 must match what the LocationClient stub reads. String.valueOf turns
        // a not-yet-evaluated null into "null", so the condition is false instead of throwing.
        callBridge(js, "jsGetLng");
        await(() -> String.valueOf(shadowOf(((android.webkit.WebView) web(root).getChildAt(0))).getLastEvaluatedJavascript()).startsWith("MyJSBMapLocation(106.27,29.997)"));

        // The package is not installed in Robolectric's package manager, so RunOtherApp offers the
        // download in an AlertDialog that names the app.
        callBridge(js, "RunOtherApp", "com.example.medapp", "医联万家", "http://www.medapp.example/files/softWare/app_android.apk");
        AlertDialog offer = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("您未安装“医联万家”，是否下载安装？", shadowOf(offer).getMessage().toString());
        tap(offer.getButton(AlertDialog.BUTTON_POSITIVE));
        // The positive button starts DownloadService2, but Robolectric only records a started
        // service, so the test builds the service from the recorded intent and runs onStartCommand
        // itself.
        Intent download = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(DownloadService2.class.getName(), download.getComponent().getClassName());
        Robolectric.buildService(DownloadService2.class, download).create().startCommand(0, 1);
        // The download is expected at this name under external storage, with .apk appearing twice.
        File apk = new File(Environment.getExternalStorageDirectory(), "ZHHC/DownLoad/newapp_android.apk.apk");
        await(apk::exists);
        assertTrue(new String(Files.readAllBytes(apk.toPath()), StandardCharsets.UTF_8).startsWith("placeholder APK"));

        // A second service instance checks two bad starts: a null intent with start id 2, which
        // must not throw, and an address that cannot be fetched with start id 3.
        DownloadService2 missing = Robolectric.buildService(DownloadService2.class).create().get();
        missing.onStartCommand(null, 0, 2);
        missing.onStartCommand(new Intent(download).putExtra("url", "http://www.medapp.example/files/softWare/none.apk"), 0, 3);
        android.app.NotificationManager nm = (android.app.NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // The failure shows up as notification id 12, and its text names the app from the appName
        // extra kept by the copied intent.
        await(() -> shadowOf(nm).getNotification(12) != null);
        assertEquals("“医联万家”下载失败", shadowOf(nm).getNotification(12).extras.getString(android.app.Notification.EXTRA_TEXT));
        // Drains every activity started so far and checks that none of them opens the none.apk
        // file, so a failed download starts nothing for that file.
        for (Intent started; (started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            assertTrue(started.getData() == null || !started.getData().toString().contains("none.apk"));
        }
    }

    @Test
    public void aSecondAppOfferOnOneScreenOffersAndFetchesItsOwnApp() throws Exception {
        PublicWebviewActivity a = Robolectric.buildActivity(PublicWebviewActivity.class, new Intent()
                .putExtra("title", "医疗健康").putExtra("url", "http://app.portal.example:8888/appCode/x.html")).setup().get();
        Object js = bridge(a.getWindow().getDecorView());
        callBridge(js, "RunOtherApp", "com.example.medapp", "医联万家", "http://www.medapp.example/files/softWare/app_android.apk");
        // The first offer is declined with the negative button; the second offer on the same
        // screen must then carry its own name and address, not the first app's.
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE));
        callBridge(js, "RunOtherApp", "com.example.health", "健康合川", Constants.HEALTH_APK_URL);
        AlertDialog offer = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("您未安装“健康合川”，是否下载安装？", shadowOf(offer).getMessage().toString());
        tap(offer.getButton(AlertDialog.BUTTON_POSITIVE));
        Intent download = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        // The second app's address and name reach DownloadService2 as the url and appName extras.
        assertEquals(Constants.HEALTH_APK_URL, download.getStringExtra("url"));
        assertEquals("健康合川", download.getStringExtra("appName"));
    }

    @Test
    public void aPageFromElsewhereGetsNoTokenOrAppOfferAndBackLeavesAVideoFirst() throws Exception {
        // The token is set once before the loop, so both screen classes see "t2" on their own
        // host.
        ToolSP.getInstance().setToken("t2");
        ToolSP.getInstance().setIsLogin(true);
        for (Class<? extends android.app.Activity> screen : java.util.Arrays.asList(PublicWebviewActivity.class, PublicWebviewActivity1.class)) {
            android.app.Activity own = Robolectric.buildActivity(screen, new Intent()
                    .putExtra("title", "医疗健康").putExtra("url", "http://app.portal.example:8888/appCode/x.html")).setup().get();
            assertEquals("t2", callBridge(bridge(own.getWindow().getDecorView()), "jsGetToken"));
            // jsJumpWeb to an outside address starts the same screen class again, and its recorded
            // intent is used to build that second screen.
            callBridge(bridge(own.getWindow().getDecorView()), "jsJumpWeb", "http://m.kuaidi100.com/", "快递");
            android.app.Activity other = Robolectric.buildActivity(screen, shadowOf(own).getNextStartedActivity()).setup().get();
            View root = other.getWindow().getDecorView();
            assertEquals("", callBridge(bridge(root), "jsGetToken"));
            // Clearing the recorded dialogs first makes the null check below mean that RunOtherApp
            // showed no dialog at all on the outside page.
            ShadowDialog.reset();
            callBridge(bridge(root), "RunOtherApp", "com.example.other", "其他", "http://m.kuaidi100.com/a.apk");
            assertEquals(null, ShadowDialog.getLatestDialog());
            callBridge(bridge(root), "jsPhoneCall", "023-42751201");
            assertEquals(Intent.ACTION_DIAL, shadowOf(other).getNextStartedActivity().getAction());
            android.webkit.WebView view = (android.webkit.WebView) web(root).getChildAt(0);
            // onShowCustomView with an empty callback puts the page into full-screen video; the
            // first back press is expected to leave the video without finishing, and only the
            // second to finish the screen.
            shadowOf(view).getWebChromeClient().onShowCustomView(new View(other), () -> { });
            other.onBackPressed();
            assertTrue(!other.isFinishing() && !web(root).isShowVideo());
            other.onBackPressed();
            assertTrue(other.isFinishing());
        }
    }

    @Test
    public void aDownloadAlreadyRunningIsNotOfferedAgain() throws Exception {
        // A RunningServiceInfo naming DownloadService2 is given to the shadow ActivityManager so
        // that the app sees a download already running; RunOtherApp then shows a toast instead of
        // an offer dialog.
        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = new ComponentName(RuntimeEnvironment.getApplication(), DownloadService2.class);
        ActivityManager am = (ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE);
        shadowOf(am).setServices(Collections.singletonList(running));
        PublicWebviewActivity a = Robolectric.buildActivity(PublicWebviewActivity.class, new Intent()
                .putExtra("title", "医疗健康").putExtra("url", "http://app.portal.example:8888/appCode/x.html")).setup().get();
        callBridge(bridge(a.getWindow().getDecorView()), "RunOtherApp", "com.example.medapp", "医联万家", "http://www.medapp.example/a.apk");
        assertEquals("安装包正在下载，请稍等", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aNewerVersionIsOfferedAndDownloaded() throws Exception {
        // version.json under StubServer.STATE is written with version 2.0 and deleted in finally,
        // so later tests see no newer version.
        File own = new File(StubServer.STATE, "version.json");
        Files.write(own.toPath(), "{\"version\":\"2.0\",\"updateinfo\":\"新功能\",\"versionb\":\"2.0\",\"updateinfob\":\"新功能\"}"
                .getBytes(StandardCharsets.UTF_8));
        try {
            // A connected Wi-Fi network is given to the shadow ConnectivityManager before
            // MainActivity starts, so the update check it runs finds a network.
            ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
            shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                    ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
            Robolectric.buildActivity(MainActivity.class).setup();
            // Waits until the latest dialog is a showing SweetAlertDialog, because the update
            // offer appears after setup returns.
            await(() -> ShadowDialog.getLatestDialog() instanceof SweetAlertDialog && ShadowDialog.getLatestDialog().isShowing());
            SweetAlertDialog offer = (SweetAlertDialog) ShadowDialog.getLatestDialog();
            assertEquals("发现新版本 2.0", offer.getTitleText());
            // The SweetAlert confirm button starts the update library's DownloadService with the
            // APK address as the url extra.
            offer.findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
            Intent download = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            assertEquals(DownloadService.class.getName(), download.getComponent().getClassName());
            assertEquals("http://app.update.example:8887/files/apk/zhhc.apk", download.getStringExtra("url"));
        } finally {
            own.delete();
        }
    }

    @Test
    public void sharePageSharesTheLink() throws Exception {
        SharePageActivity a = Robolectric.buildActivity(SharePageActivity.class,
                new Intent().putExtra("url", "http://www.vendor.example:8887/appCenter/downPage/seeUI?pid=61")).setup().get();
        // isShown needs the QR image and all of its parents visible and attached to a window.
        assertTrue(a.findViewById(R.id.qr_img_sharepage).isShown());
        tap(a.findViewById(R.id.share_btn_sharepage));
        // Sharing goes through ACTION_CHOOSER, and the wrapped EXTRA_INTENT carries the page
        // address as EXTRA_TEXT.
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("http://www.vendor.example:8887/appCenter/downPage/seeUI?pid=61",
                ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
        // The screen title is read as the TextView at child 0 of center_layout.
        assertEquals("APP分享", ((TextView) ((android.widget.FrameLayout) a.findViewById(R.id.center_layout)).getChildAt(0)).getText().toString());
    }
}
