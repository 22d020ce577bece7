/*
 * Robolectric tests that drive the complaint forms, the photo-upload screens and the photo grid
 * against the shared StubServer. Each test builds an activity from an intent carrying its extras.
 * It taps controls with tap, uses await to retry a condition until server replies have reached the
 * views, and then checks toasts, the intents the screen started, or the JSON records returned by
 * StubServer.submissions. pickPhoto, types and form are shared steps: one feeds an image-picker
 * result back to a screen, one opens the type dialog once the types have loaded, and one builds
 * the form's extras. Tests that reach the server call StubServer.signIn first.
 */
package com.syretro.zhhc;

import static com.syretro.zhhc.StubServer.await;
import static com.syretro.zhhc.StubServer.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.Places;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.syretro.zhhc.activity.AlbumsActivity;
import com.syretro.zhhc.activity.Dj_GovernmentActionActivity;
import com.syretro.zhhc.activity.Dj_GovernmentFormActivity;
import com.syretro.zhhc.activity.Dj_GovernmentFormActivity1;
import com.syretro.zhhc.activity.PicSelectActivity;
import com.syretro.zhhc.activity.PicUploadActivity;
import com.syretro.zhhc.activity.PublicWebviewActivity;
import com.syretro.zhhc.adapter.ImagePickerAdapter;
import com.syretro.zhhc.fragment.Life_fragment;
import com.syretro.zhhc.tools.ToolSP;

import lx.lib.mywidgetlib.MyWeb;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;

/** The complaint forms with type, place, photos and voice, and the photo-upload page. */
@RunWith(RobolectricTestRunner.class)
public class FormTest {

    @BeforeClass
    public static void server() throws Exception {
        // Runs before this class's tests, so the stub server is there to answer every request the
        // screens below make.
        StubServer.ensureRunning();
    }

    private static boolean toast(String text) {
        // The expected text is the receiver of equals, so having no toast yet gives false instead
        // of throwing.
        return text.equals(ShadowToast.getTextOfLatestToast());
    }

    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** Picks a photo file through the image picker, as its result comes back to the screen. */
    private static void pickPhoto(Activity a, RecyclerView grid) throws Exception {
        // A RecyclerView creates no view holders until it is measured and laid out, so without
        // these two calls findViewHolderForAdapterPosition would return null.
        grid.measure(0, 0);
        grid.layout(0, 0, 480, 200);
        // The last position is the add slot that follows the photos, as
        // thePhotoGridStopsAtItsLimit shows: two photos with a limit of three give three items.
        tap(grid.findViewHolderForAdapterPosition(grid.getAdapter().getItemCount() - 1).itemView);
        PopupWindow menu = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        tap(menu.getContentView().findViewById(R.id.btn_photo));
        // receiveResult needs the exact intent the screen started, so that the result reaches
        // onActivityResult with the matching request code.
        Intent picker = shadowOf(a).getNextStartedActivity();
        File photo = new File("target/form-photo.jpg");
        // The file only has to exist at its path; its bytes are not a real image.
        Files.write(photo.toPath(), "jpeg".getBytes(StandardCharsets.UTF_8));
        ImageItem item = new ImageItem();
        item.path = photo.getPath();
        ArrayList<ImageItem> items = new ArrayList<>();
        items.add(item);
        // The result code and the item list under EXTRA_RESULT_ITEMS are the image picker's own
        // result format, so the screen handles this result as a real pick.
        shadowOf(a).receiveResult(picker, ImagePicker.RESULT_CODE_ITEMS, new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, items));
    }

    /** Opens the type dialog once the form has its types from the server. */
    private static ListView types(Activity a) throws Exception {
        // Before the types arrive, a tap does not leave a support AlertDialog as the latest
        // dialog, so the tap is repeated until it does.
        await(() -> {
            tap(a.findViewById(R.id.edt_type));
            return ShadowDialog.getLatestDialog() instanceof android.support.v7.app.AlertDialog;
        });
        return ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
    }

    private static Intent form(String title, String id) {
        // These extras match what the category grid passes: categoriesOpenTheFormForALoggedInUser
        // checks the same title and id.
        return new Intent().putExtra("title", title).putExtra("id", id).putExtra("pid", "0").putExtra("code", "1").putExtra("type", "zwws");
    }

    @Test
    public void categoriesOpenTheFormForALoggedInUser() throws Exception {
        Dj_GovernmentActionActivity a = Robolectric.buildActivity(Dj_GovernmentActionActivity.class).setup().get();
        RecyclerView grid = a.findViewById(R.id.reclist_zwws);
        // The grid fills only after the stub server's ten categories have arrived.
        await(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 10);
        grid.measure(0, 0);
        grid.layout(0, 0, 480, 2000);
        // While signed out, the first tap only shows the login toast and starts nothing, so the
        // next started activity after the second tap is the form.
        tap(grid.findViewHolderForAdapterPosition(0).itemView);
        assertTrue(toast("请先登录！"));
        StubServer.signIn();
        tap(grid.findViewHolderForAdapterPosition(0).itemView);
        Intent form = shadowOf(a).getNextStartedActivity();
        assertEquals(Dj_GovernmentFormActivity1.class.getName(), form.getComponent().getClassName());
        assertEquals("民生网诉", form.getStringExtra("title"));
        assertEquals("1", form.getStringExtra("id"));
    }

    @Test
    public void formSendsTheComplaintWithItsPhotoAndVoice() throws Exception {
        // signIn returns the phone number that the form fills into edt_tel.
        String phone = StubServer.signIn();
        Dj_GovernmentFormActivity1 a = Robolectric.buildActivity(Dj_GovernmentFormActivity1.class, form("民生网诉", "1")).setup().get();
        assertEquals(phone, ((TextView) a.findViewById(R.id.edt_tel)).getText().toString());
        // The expected address is looked up with the same Places.nearest call at the point whose
        // latitude the submission carries at the end, so no address is hard-coded.
        String nearest = Places.nearest(new LatLng(29.9970, 106.2700)).address;
        await(() -> nearest.equals(((TextView) a.findViewById(R.id.tv_address)).getText().toString()));
        ListView types = types(a);
        assertEquals("水电气", types.getAdapter().getItem(0));
        // Position 1 is the second type, so its name appears in edt_type.
        types.performItemClick(null, 1, 1);
        assertEquals("道路设施", ((TextView) a.findViewById(R.id.edt_type)).getText().toString());
        type(a, R.id.edt_title, "路灯不亮");
        type(a, R.id.edt_ms, "南津街路灯坏了");

        pickPhoto(a, a.findViewById(R.id.recycler));
        // The recorder fragment is found by its tag "tf". Two taps start and then stop a
        // recording, after which the button is no longer visible.
        Fragment recorder = a.getSupportFragmentManager().findFragmentByTag("tf");
        tap(recorder.getView().findViewById(R.id.recorder_bt));
        tap(recorder.getView().findViewById(R.id.recorder_bt));
        assertTrue(((TextView) recorder.getView().findViewById(R.id.recorder_bt)).getVisibility() != android.view.View.VISIBLE);

        // The count is taken before submitting, so the check can show that exactly one record was
        // added.
        int before = StubServer.submissions().length();
        await(() -> true);
        Thread.sleep(300);
        tap(a.findViewById(R.id.bt_qrtj));
        await(() -> toast("提交成功") && a.isFinishing());
        // The newest record is last in the list, so it is the one this submit produced.
        JSONObject sent = StubServer.submissions().getJSONObject(StubServer.submissions().length() - 1);
        assertEquals(before + 1, StubServer.submissions().length());
        assertEquals(phone, sent.getString("user"));
        assertEquals("路灯不亮", sent.getString("name"));
        assertEquals("道路设施", sent.getString("typee_name2"));
        // The photo value must be one http URL under /upload/image/; [^;]+ allows no ';' after
        // which a second path could follow.
        assertTrue(sent.getString("photo").matches("http://\\S+/upload/image/[^;]+"));
        assertTrue(sent.getString("audio").contains("/upload/media/"));
        // The latitude is compared as a number with a tolerance of 1e-6, so a formatting
        // difference such as "29.9970" still passes.
        assertEquals(29.997, Double.parseDouble(sent.getString("lat")), 1e-6);
    }

    @Test
    public void aVoiceUploadThatFailsSaysSo() throws Exception {
        StubServer.signIn();
        Dj_GovernmentFormActivity1 a = Robolectric.buildActivity(Dj_GovernmentFormActivity1.class, form("民生网诉", "1")).setup().get();
        // Waiting for the address means the form has its location before the fields are filled.
        await(() -> ((TextView) a.findViewById(R.id.tv_address)).length() > 0);
        types(a).performItemClick(null, 1, 1);
        type(a, R.id.edt_title, "路灯不亮");
        type(a, R.id.edt_ms, "南津街路灯坏了");
        Fragment recorder = a.getSupportFragmentManager().findFragmentByTag("tf");
        tap(recorder.getView().findViewById(R.id.recorder_bt));
        tap(recorder.getView().findViewById(R.id.recorder_bt));
        // Deleting the recorded file before submitting makes the voice upload fail, which is the
        // case this test checks.
        new File(((com.syretro.zhhc.fragment.Recorder_fragment) recorder).filePath).delete();
        tap(a.findViewById(R.id.bt_qrtj));
        await(() -> toast("上传失败，请重试"));
    }

    @Test
    public void requiredFieldsAreCheckedAndAnExpiredLoginIsSaid() throws Exception {
        StubServer.signIn();
        Dj_GovernmentFormActivity1 a = Robolectric.buildActivity(Dj_GovernmentFormActivity1.class, form("民生网诉", "1")).setup().get();
        await(() -> true);
        // The checks fire in order, type, then name, then party name, and each submit stops at the
        // first empty field.
        tap(a.findViewById(R.id.bt_qrtj));
        assertTrue(toast("类型不能为空"));
        type(a, R.id.edt_type, "水电气");
        tap(a.findViewById(R.id.bt_qrtj));
        assertTrue(toast("名称不能为空"));
        type(a, R.id.edt_title, "停水");
        // The name field is cleared on purpose so that the third check is the one that fires.
        type(a, R.id.edt_name, "");
        tap(a.findViewById(R.id.bt_qrtj));
        assertTrue(toast("当事人姓名不能为空"));

        // A fresh form built after this reads the token "expired", and the server's reply to it
        // produces the expired-login toast, which is why that toast is awaited.
        ToolSP.getInstance().setToken("expired");
        Dj_GovernmentFormActivity1 b = Robolectric.buildActivity(Dj_GovernmentFormActivity1.class, form("民生网诉", "1")).setup().get();
        // The name field is left as the form fills it, so the checks pass and the request reaches
        // the server.
        type(b, R.id.edt_type, "水电气");
        type(b, R.id.edt_title, "停水");
        tap(b.findViewById(R.id.bt_qrtj));
        await(() -> toast("用户登录已失效，请重新登录！"));
    }

    @Test
    public void aPageOpensTheTravelComplaintForm() throws Exception {
        StubServer.signIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Life_fragment life = null;
        // The loop keeps the last Life_fragment found; if there were none, life stays null and the
        // next line throws.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof Life_fragment) {
                life = (Life_fragment) f;
            }
        }
        MyWeb web = life.getView().findViewById(R.id.myWeb_web);
        // Calls the object the WebView registered under "MyJS", as the page's script would, with
        // the id and form type the page passes.
        StubServer.callBridge(shadowOf(((android.webkit.WebView) web.getChildAt(0))).getJavascriptInterface("MyJS"), "jsJumpGovernmentForm", "1", "lyts");
        Intent intent = shadowOf(main).getNextStartedActivity();
        Dj_GovernmentFormActivity a = Robolectric.buildActivity(Dj_GovernmentFormActivity.class, intent).setup().get();
        ListView types = types(a);
        assertEquals("景区服务", types.getAdapter().getItem(0));
        types.performItemClick(null, 0, 0);
        type(a, R.id.edt_title, "排队太久");
        int before = StubServer.submissions().length();
        tap(a.findViewById(R.id.bt_qrtj));
        // The count is awaited rather than a toast, and the new record sits at index before, the
        // old length.
        await(() -> StubServer.submissions().length() == before + 1);
        assertEquals("旅游投诉", StubServer.submissions().getJSONObject(before).getString("kind"));
    }

    @Test
    public void photoUploadPageHandsTheUrlsBackToThePage() throws Exception {
        StubServer.signIn();
        PublicWebviewActivity page = Robolectric.buildActivity(PublicWebviewActivity.class, new Intent()
                .putExtra("title", "发布").putExtra("url", "http://app.portal.example:8888/appCode/livingCircle.html")).setup().get();
        MyWeb web = page.findViewById(R.id.myWeb_web);
        Object js = shadowOf(((android.webkit.WebView) web.getChildAt(0))).getJavascriptInterface("MyJS");
        // The page asks for a photo-upload screen through the bridge; the intent it starts is
        // replayed to build that screen.
        StubServer.callBridge(js, "getpic", "3");
        Intent open = shadowOf(page).getNextStartedActivity();
        PicUploadActivity upload = Robolectric.buildActivity(PicUploadActivity.class, open).setup().get();
        pickPhoto(upload, upload.findViewById(R.id.mRecycler));
        // getLatestToast is null until a toast has been shown, so it maps to an empty string and
        // the wait keeps going.
        await(() -> !upload.isFinishing() && "上传成功".equals(String.valueOf(ShadowToast.getLatestToast() == null ? ""
                : ((TextView) ShadowToast.getLatestToast().getView()).getText())));
        tap(upload.findViewById(R.id.update_button));
        assertTrue(upload.isFinishing());
        // The upload screen's result intent is handed back to the page under the intent that
        // opened it; the page then passes the URLs to its script through lcp_setImg.
        shadowOf(page).receiveResult(open, Activity.RESULT_OK, shadowOf(upload).getResultIntent());
        await(() -> String.valueOf(shadowOf(((android.webkit.WebView) web.getChildAt(0))).getLastEvaluatedJavascript()).startsWith("lcp_setImg('http://"));
    }

    @Test
    public void aPhotoDeletedBeforeItsUploadAnswersGoesAlone() throws Exception {
        StubServer.signIn();
        ((com.syretro.zhhc.base.MyApplication) org.robolectric.RuntimeEnvironment.getApplication()).setPicno(3);
        PicUploadActivity upload = Robolectric.buildActivity(PicUploadActivity.class, new Intent()
                .putExtra("dataList", new ArrayList<ImageItem>()).putExtra("allurls", new ArrayList<String>())).setup().get();
        RecyclerView grid = upload.findViewById(R.id.mRecycler);
        pickPhoto(upload, grid);
        grid.measure(0, 0);
        grid.layout(0, 0, 480, 200);
        ((android.view.ViewGroup) grid.findViewHolderForAdapterPosition(0).itemView).getChildAt(2).performClick();
        assertEquals(1, grid.getAdapter().getItemCount());
    }

    @Test
    public void photoSlotsTakeAnAlbumPhotoAndUploadIt() throws Exception {
        StubServer.signIn();
        PicSelectActivity a = Robolectric.buildActivity(PicSelectActivity.class,
                new Intent().putExtra("dataList", new ArrayList<java.util.HashMap<String, String>>())).setup().get();
        tap(a.findViewById(R.id.pic1_pics));
        android.app.AlertDialog modes = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        // Item 1 of the mode dialog is the album choice, which opens AlbumsActivity.
        modes.getListView().performItemClick(null, 1, 1);
        Intent album = shadowOf(a).getNextStartedActivity();
        assertEquals(AlbumsActivity.class.getName(), album.getComponent().getClassName());

        File photo = new File("target/album-photo.jpg");
        Files.write(photo.toPath(), "jpeg".getBytes(StandardCharsets.UTF_8));
        ArrayList<String> chosen = new ArrayList<>();
        chosen.add(photo.getAbsolutePath());
        AlbumsActivity albums = Robolectric.buildActivity(AlbumsActivity.class, album.putExtra("selected", chosen)).setup().get();
        // The path passed in the "selected" extra already counts as chosen, and the finish
        // button's text shows that count.
        assertEquals("完成\n(1/1)", ((TextView) albums.findViewById(R.id.textView1)).getText().toString());
        albums.findViewById(R.id.textView1).performClick();
        Intent picked = shadowOf(albums).getResultIntent();
        assertEquals(chosen, picked.getStringArrayListExtra("selected"));

        shadowOf(a).receiveResult(album, Activity.RESULT_OK, picked);
        tap(a.findViewById(R.id.update_button));
        await(a::isFinishing);
        // The slot screen hands back its list under "dataList"; the first entry's upname holds the
        // uploaded image path.
        java.util.Map<?, ?> sent = (java.util.Map<?, ?>) ((ArrayList<?>) shadowOf(a).getResultIntent().getSerializableExtra("dataList")).get(0);
        assertTrue(String.valueOf(sent.get("upname")).contains("/upload/image/"));
    }

    @Test
    public void thePhotoGridStopsAtItsLimit() {
        ArrayList<ImageItem> three = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            ImageItem item = new ImageItem();
            item.path = "p" + i;
            three.add(item);
        }
        ImagePickerAdapter adapter = new ImagePickerAdapter(Robolectric.buildActivity(Activity.class).get(), three, 3);
        // With three photos and a limit of three there is no add slot, so the count is 3. With two
        // photos the add slot comes back, so the count is 2 + 1 = 3.
        assertEquals(3, adapter.getItemCount());
        adapter.setImages(three.subList(0, 2));
        assertEquals(3, adapter.getItemCount());
    }
}
