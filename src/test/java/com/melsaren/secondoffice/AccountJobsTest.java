/*
 * Robolectric tests that drive the account screens through their views, as a user would, against
 * StubServer. They cover login from the mine tab and from the login screen, WeChat login with and
 * without WeChat installed, registration, password reset and profile editing. Static helpers type
 * into fields, click and then drain the main looper, read toasts and dialogs, and make fresh phone
 * numbers. Each test creates its own accounts, because StubServer keeps its users across tests,
 * and uses waitFor for replies that arrive asynchronously.
 */
package com.melsaren.secondoffice;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.melsaren.secondoffice.activity.MainActivity;
import com.melsaren.secondoffice.activity.news.EditUserInfoActivity;
import com.melsaren.secondoffice.activity.news.MyUserInfoActivity;
import com.melsaren.secondoffice.activity.user.FindPasswordActivity;
import com.melsaren.secondoffice.activity.user.LoginActivity;
import com.melsaren.secondoffice.activity.user.RegActivity;
import com.melsaren.secondoffice.util.UserPreferences;
import com.melsaren.secondoffice.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import stubserver.StubServer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The account jobs J32-J36, reached from the mine tab or the login screen as a user does. */
public class AccountJobsTest extends AppTest {

    /**
     * The password every test account registers with; it is at least 6 characters long, as the
     * register screen demands.
     */
    static final String PW = "secret123";
    /**
     * Counter mixed into newPhone, so two numbers made within the same 10 ms still differ.
     */
    private static int seq;

    /** The app's HTTP client is made once per process with the first screen's context; each test is a fresh start. */
    static Application app() {
        // Robolectric's application for the current test, used as the context for intents and
        // preferences.
        return RuntimeEnvironment.getApplication();
    }

    /** A phone number no earlier test used (the stand-in keeps its users for the whole JVM). */
    static String newPhone() {
        // The third digit cycles through 5..9 with seq. The last eight digits are the clock in
        // tens of milliseconds plus seq, modulo 10^8. For seq 0 and a clock value ending in
        // 12345678 the result is 13512345678. Every result is 11 digits starting with 13, so it
        // passes the app's phone check.
        return String.format("13%d%08d", 5 + seq % 5, (System.currentTimeMillis() / 10 + seq++) % 100000000);
    }

    static void idle() {
        // Runs every task queued on the paused main looper, so click handlers and posted UI work
        // have finished before the next assertion.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /**
     * Sets the text on the EditText directly, bypassing focus and the keyboard; the cast fails if
     * the id is not an EditText.
     */
    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static void click(View v) {
        // performClick is followed by idle, so whatever the click posted has already run when the
        // caller checks.
        v.performClick();
        idle();
    }

    static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Text of the last toast shown (the app's TipToast keeps its text in its own view). */
    static String toast() {
        Toast t = ShadowToast.getLatestToast();
        if (t == null) {
            return null;
        }
        // A toast with a custom view is read through its tips_text view; a toast without a view,
        // or without that id, falls back to the shadow's plain text.
        TextView tip = t.getView() == null ? null : t.getView().findViewById(R.id.tips_text);
        return tip != null ? tip.getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    static Dialog dialog() {
        // Returns only the latest dialog; when a later reply has opened a second dialog, use
        // inDialog instead.
        return ShadowDialog.getLatestDialog();
    }

    /** The view of the showing dialog that holds it, also when a late answer showed another dialog since. */
    static View inDialog(int id) {
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            // Returns the view from the first dialog in the shadow's list that is still showing
            // and has the id, or null when none does.
            if (shown.isShowing() && shown.findViewById(id) != null) {
                return shown.findViewById(id);
            }
        }
        return null;
    }

    /** Fills the register (or find-password) screen with the image code the stand-in drew for the phone, and sends it. */
    static void fillAndSend(Activity screen, String phone, String pw) {
        type(screen, R.id.editText_reg_tel, phone);
        // Keeping the previous code lets the wait below tell a freshly drawn code from an old one
        // for the same phone.
        String before = StubServer.lastCode(phone);
        click(screen, R.id.iv_reg);
        // Waits until StubServer has drawn a new code and the image view has its picture, so the
        // typed code matches the one this screen asked for.
        assertTrue(waitFor(() -> !java.util.Objects.equals(StubServer.lastCode(phone), before)
                && ((android.widget.ImageView) screen.findViewById(R.id.iv_reg)).getDrawable() != null));
        type(screen, R.id.editText_reg_password, pw);
        type(screen, R.id.editText_reg_habit, "篮球");
        type(screen, R.id.et_reg, StubServer.lastCode(phone));
        click(screen, R.id.button_reg_confirm);
        // Success closes the screen; a wrong code or a failed request leaves it open, and the wait
        // fails.
        assertTrue(waitFor(screen::isFinishing));
    }

    static void register(String phone) {
        // Registers through a fresh RegActivity with the shared password PW.
        fillAndSend(launch(new Intent(app(), RegActivity.class)), phone, PW);
    }

    /** Types phone and password on the login screen, ticks the agreement and taps log in. */
    static void submitLogin(Activity login, String phone, String pw) {
        type(login, R.id.editText_tel, phone);
        type(login, R.id.editText_password, pw);
        // The agreement box toggles on each click, so it is clicked only when unticked; clicking a
        // ticked box would untick it, and the login would stop at the agreement toast.
        if (!((android.widget.CheckedTextView) login.findViewById(R.id.ch_protocal)).isChecked()) {
            click(login, R.id.ch_protocal);
        }
        click(login, R.id.btn_login);
    }

    static void logIn(String phone) {
        Activity login = launch(new Intent(app(), LoginActivity.class));
        submitLogin(login, phone, PW);
        // The login screen finishes only after a successful login.
        assertTrue(waitFor(login::isFinishing));
    }

    static Activity mineTab() {
        Activity main = launch(new Intent(app(), MainActivity.class));
        // rb_5 switches MainActivity to the mine tab.
        click(main, R.id.rb_5);
        return main;
    }

    @Test
    public void logInWithPhoneAndPasswordFromTheMineTab() {
        String phone = newPhone();
        register(phone);
        Activity main = mineTab();
        // While logged out, the name slot shows the login prompt.
        assertEquals("点击登录", text(main, R.id.fragment5_name));
        click(main, R.id.fragment_liner_user);
        // Tapping text_right before the agreement is ticked only shows the agreement toast, and
        // the dialog stays open.
        click(dialog().findViewById(R.id.text_right));
        assertEquals("请详细阅读并同意用户协议与隐私政策", toast());
        click(dialog().findViewById(R.id.ch_protocal));
        click(dialog().findViewById(R.id.text_right));
        // next(main) is expected to be the LoginActivity that the dialog's right button started.
        Activity login = next(main);
        assertTrue(login instanceof LoginActivity);

        submitLogin(login, phone, "wrong-password");
        // A wrong password shows the server's message and keeps the user logged out.
        assertTrue(waitFor(() -> "密码错误".equals(toast())));
        assertFalse(UserPreferences.getLoginState(app()));

        submitLogin(login, phone, PW);
        assertTrue(waitFor(login::isFinishing));
        assertEquals("登录成功", toast());
        assertTrue(UserPreferences.getLoginState(app()));
        // A non-empty token has been saved after the login.
        assertFalse(UserPreferences.getToken(app()).isEmpty());
        // The still-open MainActivity now shows the server's default name: 用户 plus the phone's
        // last four digits.
        assertEquals("用户" + phone.substring(7), text(main, R.id.fragment5_name));
    }

    @Test
    public void loginChecksAndUnknownPhoneOffersRegistration() {
        Activity login = launch(new Intent(app(), LoginActivity.class));
        type(login, R.id.editText_tel, "13800000000");
        type(login, R.id.editText_password, PW);
        // These checks are asserted without waitFor because each gives its toast straight away:
        // the agreement comes first, then the phone format, then the empty password.
        click(login, R.id.btn_login);
        assertEquals("请详细阅读并同意用户协议与隐私政策", toast());
        // submitLogin ticks the agreement here, so the next refusal is the phone format.
        submitLogin(login, "12345", PW);
        assertEquals("请输入正确的手机号", toast());
        submitLogin(login, "13800000000", "");
        assertEquals("密码不能为空", toast());

        String unknown = newPhone();
        // An unregistered phone leads to a dialog offering registration, and text_right accepts
        // the offer.
        submitLogin(login, unknown, PW);
        assertTrue(waitFor(() -> dialog().isShowing() && texts(dialog().getWindow().getDecorView()).contains("该手机号未注册，是否立即注册？")));
        click(dialog().findViewById(R.id.text_right));
        Activity reg = next(login);
        assertTrue(reg instanceof RegActivity);
        // The register screen opens with the unknown phone already filled in.
        assertEquals(unknown, text(reg, R.id.editText_reg_tel));
        assertFalse(UserPreferences.getLoginState(app()));
    }

    @Test
    public void weChatLoginEndsAtTheNotInstalledMessage() {
        Activity login = launch(new Intent(app(), LoginActivity.class));
        click(login, R.id.btn_weixin);
        // Without the WeChat package installed, both the login button and the dialog's left button
        // stop at this toast.
        assertEquals("你未安装微信，请用账号登录", ShadowToast.getTextOfLatestToast());

        Activity main = mineTab();
        click(main, R.id.fragment_liner_user);
        click(dialog().findViewById(R.id.ch_protocal));
        click(dialog().findViewById(R.id.text_left));
        assertEquals("你未安装微信，请用账号登录", ShadowToast.getTextOfLatestToast());
        // The login dialog stays open after the refusal, and no login state is set.
        assertTrue(dialog().isShowing());
        assertFalse(UserPreferences.getLoginState(app()));
    }

    /** WeChat installed: its answer to btn_weixin's request, delivered as WeChat delivers it, logs the user in. */
    @Test
    public void weChatLoginThroughItsAnswer() {
        // Installing a package named com.tencent.mm, with one signature, in Robolectric's package
        // manager makes the app find WeChat installed.
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.signatures = new Signature[]{new Signature("0a0b")};
        shadowOf(app().getPackageManager()).installPackage(weChat);
        Activity main = mineTab();
        click(main, R.id.fragment_liner_user);
        click(dialog().findViewById(R.id.ch_protocal));
        click(dialog().findViewById(R.id.text_right));
        Activity login = next(main);
        click(login, R.id.btn_weixin);

        // A denied answer shows its toast and leaves the user logged out.
        weChatAnswers(BaseResp.ErrCode.ERR_AUTH_DENIED, null);
        assertEquals("用户拒绝授权", toast());
        assertFalse(UserPreferences.getLoginState(app()));

        // nanoTime makes the code unique per run; the expected name below is 用户 plus its last four
        // characters.
        String code = "wx" + System.nanoTime();
        weChatAnswers(BaseResp.ErrCode.ERR_OK, code);
        assertEquals("登录成功", toast());
        // A successful login starts MainActivity from the login screen.
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertFalse(UserPreferences.getToken(app()).isEmpty());
        assertEquals("用户" + code.substring(code.length() - 4), text(main, R.id.fragment5_name));
    }

    /** WeChat's answer to the login request, sent to the app's entry screen through the OpenSDK's own channel. */
    private static void weChatAnswers(int errCode, String code) {
        // The reply is built the way WeChat sends it: a SendAuth.Resp written into a bundle, then
        // sent through MMessageActV2 to this app's package.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app().getPackageName();
        args.content = "weixin://sendresp";
        args.bundle = new Bundle();
        resp.toBundle(args.bundle);
        args.bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        // Under Robolectric the activity this starts is only recorded, so the test must pick it up
        // itself.
        assertTrue(MMessageActV2.send(app(), args));
        Intent answer = shadowOf(app()).getNextStartedActivity();
        // Skips other started intents until the one aimed at WXEntryActivity; each
        // getNextStartedActivity call removes one intent from the queue.
        while (!answer.getComponent().getClassName().equals(WXEntryActivity.class.getName())) {
            answer = shadowOf(app()).getNextStartedActivity();
        }
        // setup drives the activity through creation and resume, so onCreate hands the intent to
        // the IWXAPI and onResp runs.
        Activity entry = Robolectric.buildActivity(WXEntryActivity.class, answer).setup().get();
        // Every onResp branch ends in closePage, so a finishing entry screen shows that the reply
        // was fully handled.
        assertTrue(waitFor(entry::isFinishing));
    }

    @Test
    public void registerThenLogInWithTheNewAccount() {
        String phone = newPhone();
        Activity login = launch(new Intent(app(), LoginActivity.class));
        // The login screen starts RegActivity for a result; the test launches that intent itself.
        click(login, R.id.textView_reg_now);
        Activity reg = launch(shadowOf(login).getNextStartedActivityForResult().intent);
        assertEquals("注册", text(reg, R.id.title));
        fillAndSend(reg, phone, PW);
        assertEquals("注册成功", toast());
        // After registering, the login screen's phone field holds the new number.
        assertEquals(phone, text(login, R.id.editText_tel));

        type(login, R.id.editText_password, PW);
        // The agreement is unticked on this fresh login screen, so a single click ticks it.
        click(login, R.id.ch_protocal);
        click(login, R.id.btn_login);
        assertTrue(waitFor(login::isFinishing));
        assertEquals("登录成功", toast());
        assertTrue(UserPreferences.getLoginState(app()));
    }

    @Test
    public void registerChecksAndWrongCode() {
        Activity reg = launch(new Intent(app(), RegActivity.class));
        // Each missing or invalid field is reported in turn: phone, phone format, password length,
        // favourite sport, then the code.
        click(reg, R.id.button_reg_confirm);
        assertEquals("手机号不能为空", toast());
        type(reg, R.id.editText_reg_tel, "23456789012");
        click(reg, R.id.button_reg_confirm);
        assertEquals("请输入正确的手机号码", toast());
        String phone = newPhone();
        type(reg, R.id.editText_reg_tel, phone);
        type(reg, R.id.editText_reg_password, "12345");
        click(reg, R.id.button_reg_confirm);
        assertEquals("密码长度应为6~20位", toast());
        type(reg, R.id.editText_reg_password, PW);
        click(reg, R.id.button_reg_confirm);
        assertEquals("请输入最爱的运动", toast());
        type(reg, R.id.editText_reg_habit, "篮球");
        click(reg, R.id.button_reg_confirm);
        assertEquals("验证码不能为空", toast());
        click(reg, R.id.iv_reg);
        assertTrue(waitFor(() -> StubServer.lastCode(phone) != null));
        // Types whichever of 0000 and 1111 differs from the drawn code, so the answer is certainly
        // wrong.
        type(reg, R.id.et_reg, "0000".equals(StubServer.lastCode(phone)) ? "1111" : "0000");
        click(reg, R.id.button_reg_confirm);
        assertTrue(waitFor(() -> "验证码错误".equals(toast())));
        // A wrong code keeps the register screen open.
        assertFalse(reg.isFinishing());
    }

    @Test
    public void resetThePasswordThenLogInWithTheNewOne() {
        String phone = newPhone();
        register(phone);
        Activity login = launch(new Intent(app(), LoginActivity.class));
        click(login, R.id.textView_forget_password);
        Activity find = launch(shadowOf(login).getNextStartedActivityForResult().intent);
        assertTrue(find instanceof FindPasswordActivity);
        // The same form as registration, sent with the new password.
        fillAndSend(find, phone, "newsecret");
        assertEquals("密码重置成功", toast());

        submitLogin(login, phone, PW);
        // The old password is refused after the reset.
        assertTrue(waitFor(() -> "密码错误".equals(toast())));
        submitLogin(login, phone, "newsecret");
        assertTrue(waitFor(login::isFinishing));
        assertTrue(UserPreferences.getLoginState(app()));
    }

    @Test
    public void viewAndEditTheProfile() throws Exception {
        String phone = newPhone();
        register(phone);
        logIn(phone);
        Activity main = mineTab();
        click(main, R.id.fragment_liner_user);
        Activity info = next(main);
        assertTrue(info instanceof MyUserInfoActivity);
        // The profile screen loads the server's default nickname asynchronously.
        assertTrue(waitFor(() -> text(info, R.id.tvUserInfoFun2).equals("用户" + phone.substring(7))));

        // nickname and signature through the edit screen
        click(info, R.id.llMyUserFun2);
        // The edit screen is started for a result; the test launches it and later feeds the result
        // back by hand.
        ShadowActivity.IntentForResult edit = shadowOf(info).getNextStartedActivityForResult();
        Activity editName = launch(edit.intent);
        assertTrue(editName instanceof EditUserInfoActivity);
        // A nickname made only of spaces is refused as empty.
        type(editName, R.id.edFun, "  ");
        click(editName, R.id.tvBtn);
        assertEquals("昵称不能为空", toast());
        type(editName, R.id.edFun, "小明");
        click(editName, R.id.tvBtn);
        assertTrue(waitFor(editName::isFinishing));
        // Robolectric does not return results on its own, so the edit screen's result code and
        // intent are passed to the profile screen here.
        shadowOf(info).receiveResult(edit.intent, shadowOf(editName).getResultCode(), shadowOf(editName).getResultIntent());
        assertEquals("小明", text(info, R.id.tvUserInfoFun2));

        click(info, R.id.llMyUserFun5);
        Activity editDesc = launch(shadowOf(info).getNextStartedActivityForResult().intent);
        type(editDesc, R.id.edFun, "天天向上");
        click(editDesc, R.id.tvBtn);
        assertTrue(waitFor(editDesc::isFinishing));
        // The signature is stored in the preferences once the edit screen has finished.
        assertEquals("天天向上", UserPreferences.getUserDesc(app()));

        // sex through the sex dialog
        click(info, R.id.llMyUserFun3);
        // inDialog finds the sex choice even if another dialog has opened in the meantime.
        click(inDialog(R.id.tvWMan));
        // After tvWMan is chosen, 女 appears once the server has replied.
        assertTrue(waitFor(() -> text(info, R.id.tvUserInfoFun3).equals("女")));

        // avatar: pick an image, it goes up through the Qiniu SDK, then its address is saved
        shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // The storage permission was granted just before, so tapping the avatar row goes straight
        // to the picker.
        click(info, R.id.llMyUserFun1);
        ShadowActivity.IntentForResult pick = shadowOf(info).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // The picked picture is a small file written to the cache dir; its content only has to
        // survive the upload unchanged.
        File image = new File(app().getCacheDir(), "head.jpg");
        byte[] bytes = "a picked head image".getBytes("UTF-8");
        Files.write(image.toPath(), bytes);
        // The pick result is delivered by hand, with a file Uri pointing at that file.
        shadowOf(info).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        // Waits until the saved avatar address points into the server's picHead folder.
        assertTrue(waitFor(() -> UserPreferences.getUserImg(app()).contains("/files/picHead/")));
        // Fetching that address must return exactly the bytes that were written, which shows the
        // upload stored the file.
        try (InputStream in = new URL(UserPreferences.getUserImg(app())).openStream()) {
            assertArrayEquals(bytes, in.readAllBytes());
        }

        // the mine tab shows the new nickname from the server
        info.finish();
        // A new MainActivity loads the profile again and shows the edited nickname and signature.
        Activity again = mineTab();
        assertTrue(waitFor(() -> text(again, R.id.fragment5_name).equals("小明")));
        assertEquals("天天向上", text(again, R.id.fragment5_desc));
    }

    @Test
    public void profileSexIsWhatTheServerGivesBack() {
        String phone = newPhone();
        register(phone);
        logIn(phone);
        Activity info = launch(new Intent(app(), MyUserInfoActivity.class));
        click(info, R.id.llMyUserFun3);
        // After tvMan is chosen and the 修改成功 toast appears, a fresh profile screen must show the
        // same sex, so the value comes from the server and not only from the first screen.
        click(inDialog(R.id.tvMan));
        assertTrue(waitFor(() -> "修改成功".equals(toast())));
        assertEquals("男", text(info, R.id.tvUserInfoFun3));
        Activity again = launch(new Intent(app(), MyUserInfoActivity.class));
        assertTrue(waitFor(() -> text(again, R.id.tvUserInfoFun2).equals("用户" + phone.substring(7))));
        assertEquals("男", text(again, R.id.tvUserInfoFun3));
    }

    /** The shown password of the find-password screen is still typed as text. */
    @Test
    public void shownPasswordStaysATextField() {
        Activity find = launch(new Intent(app(), FindPasswordActivity.class));
        // Showing the password must keep the text input class, so the keyboard stays a text
        // keyboard.
        click(find, R.id.image_reg_pass_show);
        EditorInfo keyboard = new EditorInfo();
        find.findViewById(R.id.editText_reg_password).onCreateInputConnection(keyboard);
        // The mask keeps only the class bits, so variation flags such as visible-password do not
        // affect the check.
        assertEquals(InputType.TYPE_CLASS_TEXT, keyboard.inputType & InputType.TYPE_MASK_CLASS);
    }
}
