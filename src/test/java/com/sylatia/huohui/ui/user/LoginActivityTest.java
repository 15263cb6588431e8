/*
 * Checks the login screen: SMS-code login with its resend countdown, input refusals, and the
 * hidden environment switch. Timing is driven by idling the main looper for set durations, and tap
 * and latestToast come from ServerTestBase. A fixed sequence of left and right taps opens an
 * environment dialog. Choosing the test environment makes each later LoginActivity show a warning
 * dialog on opening.
 */
package com.sylatia.huohui.ui.user;


import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.sylatia.huohui.R;
import com.sylatia.huohui.ServerTestBase;
import com.sylatia.huohui.ui.main.MainActivity;
import com.sylatia.huohui.util.ApiClient;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 2 (login by SMS code) and 3 (environment switch). */
public class LoginActivityTest extends ServerTestBase {

    private static LoginActivity open() {
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    @Test
    public void smsCodeLogsIn() {
        LoginActivity a = open();
        a.etTelephone.setText("13800000001");
        tap(a, R.id.btn_get_verify_code);
        // Waits until the SMS is recorded and the button is disabled, which starts the countdown
        // at "60s".
        await(() -> !server.sentSms().isEmpty() && !a.btnGetVerifyCode.isEnabled());
        assertEquals("60s", a.btnGetVerifyCode.getText().toString());
        // One second of looper time takes the label to "59s"; sixty more end the countdown,
        // restore the label and enable the button.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals("59s", a.btnGetVerifyCode.getText().toString());
        assertFalse(a.btnGetVerifyCode.isEnabled());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(60000));
        assertEquals("获取验证码", a.btnGetVerifyCode.getText().toString());
        assertTrue(a.btnGetVerifyCode.isEnabled());

        a.etVerifyCode.setText(lastSmsCode());
        tap(a, R.id.btn_login);
        // A correct code logs in, toasts success, opens MainActivity and finishes the screen.
        await(a::isFinishing);
        assertTrue(ApiClient.isLoggedIn());
        assertEquals("登录成功！", latestToast());
        assertEquals(MainActivity.class.getName(), nextStarted(a).getComponent().getClassName());
    }

    @Test
    public void badInputIsRefused() {
        LoginActivity a = open();
        // A 10-digit number is refused locally by both buttons; the toast is reset between them so
        // the second check sees the login button's own refusal.
        a.etTelephone.setText("1380000000");
        tap(a, R.id.btn_get_verify_code);
        assertEquals("请输入长度为11位的手机号码", latestToast());
        ShadowToast.reset();
        tap(a, R.id.btn_login);
        assertEquals("请输入长度为11位的手机号码", latestToast());
        // 11 characters the server refuses: no countdown, the button stays usable.
        a.etTelephone.setText("1380000000a");
        tap(a, R.id.btn_get_verify_code);
        await(() -> "手机号码格式错误".equals(latestToast()));
        assertTrue(a.btnGetVerifyCode.isEnabled());
        a.etTelephone.setText("13800000001");
        tap(a, R.id.btn_login);
        assertEquals("请填写验证码", latestToast());
        // A number with a wrong code is refused by the server; no SMS was sent at any step of this
        // case.
        a.etVerifyCode.setText("000000");
        tap(a, R.id.btn_login);
        await(() -> "验证码错误".equals(latestToast()));
        assertFalse(ApiClient.isLoggedIn());
        assertFalse(a.isFinishing());
        assertNull(nextStarted(a));
        assertTrue(server.sentSms().isEmpty());
    }

    @Test
    public void tapPatternSwitchesEnvironment() {
        LoginActivity a = open();
        assertNull(ShadowDialog.getLatestDialog());
        // Eight taps of left and right; the asserts before each tap show no dialog opens until the
        // last one.
        String pattern = "LLRRLRRL";
        for (int i = 0; i < pattern.length(); i++) {
            assertNull(ShadowDialog.getLatestDialog());
            tap(a, pattern.charAt(i) == 'L' ? R.id.btn_left : R.id.btn_right);
        }
        MaterialDialog env = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertTrue(env.isShowing());
        // The dialog's list must be measured and laid out before it has view holders; item 1 picks
        // the test environment.
        env.getRecyclerView().measure(0, 0);
        env.getRecyclerView().layout(0, 0, 1000, 1000);
        env.getRecyclerView().findViewHolderForLayoutPosition(1).itemView.performClick();
        env.getActionButton(DialogAction.POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(ApiClient.isTestUrl());
        assertEquals("测试环境", latestToast());

        // Opening the screen again with the test environment set shows a new warning dialog, which
        // the positive button dismisses.
        open();
        MaterialDialog warning = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertNotSame(env, warning);
        assertTrue(warning.getContentView().getText().toString().startsWith("此APP正处于开发环境之中"));
        warning.getActionButton(DialogAction.POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertFalse(warning.isShowing());
    }
}
