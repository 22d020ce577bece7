/*
 * Robolectric tests that drive the real account screens against StubServer. They type into fields
 * by id, tap views, and wait with await on toasts or on a screen finishing. They then check the
 * started Intent and the state kept in ToolSP. Each test that needs an account takes its phone
 * from StubServer.newPhone rather than using a fixed number.
 */
package com.syretro.zhhc;

import static com.syretro.zhhc.StubServer.await;
import static com.syretro.zhhc.StubServer.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.syretro.zhhc.activity.ChangePasswordActivity;
import com.syretro.zhhc.activity.Dj_UsInfoActivity;
import com.syretro.zhhc.activity.LoginActivity;
import com.syretro.zhhc.activity.PasswordChangeActivity;
import com.syretro.zhhc.activity.PublicWebviewActivity;
import com.syretro.zhhc.activity.SharePageActivity;
import com.syretro.zhhc.activity.UserRegistrationActivity;
import com.syretro.zhhc.tools.MyValidators;
import com.syretro.zhhc.tools.ToolSP;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Sign-up, login, the remembered password, password reset and change, and the 我 tab. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * Runs once before any test in the class.
     */
    @BeforeClass
    public static void server() throws Exception {
        StubServer.ensureRunning();
    }

    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /**
     * Compares only the most recent toast. The literal is the receiver, so when there is no toast
     * yet this returns false instead of throwing.
     */
    private static boolean toast(String text) {
        return text.equals(ShadowToast.getTextOfLatestToast());
    }

    /**
     * Builds an explicit intent to the screen with the title, button text and flag extras. Sign-up
     * is opened with flag "2" and password reset with "1".
     */
    private static Intent form(Class<?> screen, String flag) {
        return new Intent().setClassName("com.syretro.zhhc", screen.getName()).putExtra("title", "注册")
                .putExtra("bt", "提 交").putExtra("flag", flag);
    }

    /** Asks for a code on a sign-up or password form and fills the code field with it. */
    private static void getCode(Activity a, String phone) throws Exception {
        type(a, R.id.zc_tel, phone);
        tap(a.findViewById(R.id.tv_yzm));
        await(() -> toast("获取验证码成功"));
        // The code button's label must have switched to its countdown text once the code request
        // succeeded.
        assertTrue(((TextView) a.findViewById(R.id.tv_yzm)).getText().toString().endsWith("s后重新发送"));
        // The code is read back from StubServer for the same phone instead of being a fixed value.
        type(a, R.id.zc_yzm, StubServer.lastCode(phone));
    }

    /**
     * Returns right after the tap without waiting; callers await the toast or the finishing they
     * expect.
     */
    private static LoginActivity logIn(String phone, String password) throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.log_user, phone);
        type(login, R.id.log_ps, password);
        tap(login.findViewById(R.id.bt_login));
        return login;
    }

    @Test
    public void signUpOpensTheUserPage() throws Exception {
        UserRegistrationActivity a = Robolectric.buildActivity(UserRegistrationActivity.class,
                form(UserRegistrationActivity.class, "2")).setup().get();
        getCode(a, StubServer.newPhone());
        type(a, R.id.zc_name, "王五");
        type(a, R.id.zc_idcard, "500382199001011224");
        type(a, R.id.zc_ps, "secret1");
        // A differing confirmation is refused at once, since its toast is asserted without await;
        // only the matching retry submits.
        type(a, R.id.zc_qrps, "secret2");
        tap(a.findViewById(R.id.zc_bt));
        assertTrue(toast("两次密码输入不相同"));
        type(a, R.id.zc_qrps, "secret1");
        tap(a.findViewById(R.id.zc_bt));
        await(a::isFinishing);
        Intent page = shadowOf(a).getNextStartedActivity();
        assertEquals(PublicWebviewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("个人信息", page.getStringExtra("title"));
        // Sign-up stores a token but leaves the login flag false.
        assertFalse(ToolSP.getInstance().getToken().isEmpty());
        assertFalse(ToolSP.getInstance().getIsLogin());
    }

    @Test
    public void logInStoresTheUserAndClosesAndWrongPasswordShowsTheServersMessage() throws Exception {
        String phone = StubServer.newPhone();
        StubServer.newUser(phone, "secret1");
        // Empty fields get their toast straight away, with no await.
        LoginActivity empty = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(empty, R.id.log_user, "");
        type(empty, R.id.log_ps, "");
        tap(empty.findViewById(R.id.bt_login));
        assertTrue(toast("帐号或者密码不能为空"));

        LoginActivity wrong = logIn(phone, "wrong1");
        await(() -> toast("用户名或密码错误"));
        // A refused password keeps the login screen open.
        assertFalse(wrong.isFinishing());

        LoginActivity login = logIn(phone, "secret1");
        await(login::isFinishing);
        ToolSP sp = ToolSP.getInstance();
        assertTrue(sp.getIsLogin());
        assertEquals(phone, sp.getUserInfo().getUsername());
        assertFalse(sp.getToken().isEmpty());
    }

    @Test
    public void untickedRememberPasswordIsSavedAndTheFieldsStayEmpty() throws Exception {
        String phone = StubServer.newPhone();
        StubServer.newUser(phone, "secret1");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        CheckBox remember = login.findViewById(R.id.cbox_rmb);
        // The box starts ticked, and unticking it writes the setting at once, before any login.
        assertTrue(remember.isChecked());
        tap(remember);
        assertFalse(ToolSP.getInstance().getIsSave());
        type(login, R.id.log_user, phone);
        type(login, R.id.log_ps, "secret1");
        tap(login.findViewById(R.id.bt_login));
        await(login::isFinishing);
        // A fresh login screen, after a login with the box unticked, shows no stored user and
        // keeps the box unticked.
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals("", ((TextView) again.findViewById(R.id.log_user)).getText().toString());
        assertFalse(((CheckBox) again.findViewById(R.id.cbox_rmb)).isChecked());
    }

    @Test
    public void forgottenPasswordIsReplaced() throws Exception {
        String phone = StubServer.newPhone();
        StubServer.newUser(phone, "secret1");
        PasswordChangeActivity a = Robolectric.buildActivity(PasswordChangeActivity.class,
                form(PasswordChangeActivity.class, "1")).setup().get();
        getCode(a, phone);
        type(a, R.id.zc_ps, "newpass1");
        type(a, R.id.zc_qrps, "newpass1");
        tap(a.findViewById(R.id.zc_bt));
        await(a::isFinishing);
        // The reset screen finishes without logging the user in; afterwards only the new password
        // is accepted.
        assertFalse(ToolSP.getInstance().getIsLogin());
        LoginActivity old = logIn(phone, "secret1");
        await(() -> toast("用户名或密码错误"));
        LoginActivity fresh = logIn(phone, "newpass1");
        await(fresh::isFinishing);
    }

    @Test
    public void theMeTabShowsTheUserAndItsRows() throws Exception {
        String phone = StubServer.newPhone();
        StubServer.newUser(phone, "secret1");
        ToolSP sp = ToolSP.getInstance();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Tapping child 4 of fxdView brings up the 我 tab. Logged out, the login label and img_my
        // are shown, inc_02 answers with a toast, and img_my opens LoginActivity.
        tap(main.fxdView.getChildAt(4));
        assertTrue(main.findViewById(R.id.tv_login).isShown() && main.findViewById(R.id.img_my).isShown());
        tap(main.findViewById(R.id.inc_02));
        assertTrue(toast("请先登陆"));
        tap(main.findViewById(R.id.img_my));
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // Login is set up by writing the credentials and the flag straight into ToolSP; a new
        // MainActivity is then built from that state.
        sp.setUsername(phone);
        sp.setPassword("secret1");
        sp.setIsLogin(true);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        final TextView name = main.findViewById(R.id.tv_name_type);
        // The name is awaited because it is not yet set when setup returns; the sex and the inc_02
        // count are checked only after it appears.
        await(() -> "张三".equals(name.getText().toString()));
        assertEquals("男", ((TextView) main.findViewById(R.id.tv_sex)).getText().toString());
        assertTrue(name.isShown() && main.findViewById(R.id.tv_xx_info).isShown());
        assertEquals("0", ((TextView) main.findViewById(R.id.inc_02).findViewById(R.id.tv_num)).getText().toString());

        // Each row tap is checked through the next started Intent. item_f opens the password
        // screen with flag "3", distinct from the reset flag "1" and the sign-up flag "2".
        tap(main.findViewById(R.id.item_f));
        Intent change = shadowOf(main).getNextStartedActivity();
        assertEquals(PasswordChangeActivity.class.getName(), change.getComponent().getClassName());
        assertEquals("3", change.getStringExtra("flag"));
        tap(main.findViewById(R.id.item_g));
        Intent about = shadowOf(main).getNextStartedActivity();
        assertEquals(Dj_UsInfoActivity.class.getName(), about.getComponent().getClassName());
        // The about and share screens are built from the Intents they were sent, to check that
        // they open with those extras.
        Activity us = Robolectric.buildActivity(Dj_UsInfoActivity.class, about).setup().get();
        assertTrue(((TextView) us.findViewById(R.id.tv_our)).getText().length() > 0);
        tap(main.findViewById(R.id.item_d));
        Intent share = shadowOf(main).getNextStartedActivity();
        assertEquals(SharePageActivity.class.getName(), share.getComponent().getClassName());
        Robolectric.buildActivity(SharePageActivity.class, share).setup();
        tap(main.findViewById(R.id.item_e));
        // With this setup, item_e ends in the already-latest-version toast.
        await(() -> toast("当前已是最新版本"));

        // bt_back logs out: the flag turns false and the login label is visible again.
        tap(main.findViewById(R.id.bt_back));
        assertFalse(sp.getIsLogin());
        assertEquals(android.view.View.VISIBLE, main.findViewById(R.id.tv_login).getVisibility());
    }

    @Test
    public void changePasswordScreenOpensWithItsFields() {
        // Only checks that the screen inflates with its password fields, medt_yps being a
        // MaterialEditText.
        ChangePasswordActivity a = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
        assertTrue(a.findViewById(R.id.medt_yps) instanceof MaterialEditText);
        assertTrue(a.findViewById(R.id.medt_qrnewpas).isShown());
    }

    @Test
    public void validatorsCheckEmptinessCharactersAndLength() {
        // checkEmpty rejects empty and blank text. checkString rejects spaces and apostrophes but
        // accepts Chinese characters and digits. checkLength(6, ...) rejects 5 characters and
        // accepts 6.
        assertFalse(MyValidators.checkEmpty(null).isValid("", true));
        assertFalse(MyValidators.checkEmpty(null).isValid("  ", false));
        assertTrue(MyValidators.checkEmpty(null).isValid("张三", false));
        assertFalse(MyValidators.checkString().isValid("a b", false));
        assertFalse(MyValidators.checkString().isValid("a'b", false));
        assertTrue(MyValidators.checkString().isValid("张三13800000000", false));
        assertFalse(MyValidators.checkLength(6, "短").isValid("12345", false));
        assertTrue(MyValidators.checkLength(6, "短").isValid("123456", false));
    }
}
