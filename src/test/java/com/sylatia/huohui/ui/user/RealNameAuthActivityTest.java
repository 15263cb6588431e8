/*
 * Checks the real-name screen for a verified user, whose details are shown read-only, and for an
 * unverified user working through the form's refusals to success. submit idles the main looper
 * after the tap so the toast is posted before it is read.
 */
package com.sylatia.huohui.ui.user;

import android.view.View;

import com.sylatia.huohui.ServerTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Job 17, the real-name check. */
public class RealNameAuthActivityTest extends ServerTestBase {

    private static RealNameAuthActivity open() {
        return Robolectric.buildActivity(RealNameAuthActivity.class).setup().get();
    }

    private static void submit(RealNameAuthActivity a) {
        a.btnSubmit.performClick();
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void verifiedUserSeesDetailsReadOnly() {
        login("13800000001");
        verifyRealName("张三");
        RealNameAuthActivity a = open();
        // For a verified user the submit button is hidden once the details load, and both fields
        // are disabled.
        await(() -> a.btnSubmit.getVisibility() == View.GONE);
        assertEquals("张三", a.etName.getText().toString());
        assertEquals("330102199001011234", a.etIdCardNo.getText().toString());
        assertFalse(a.etName.isEnabled());
        assertFalse(a.etIdCardNo.isEnabled());
    }

    @Test
    public void unverifiedUserSubmits() {
        login("13800000001");
        RealNameAuthActivity a = open();
        shadowOf(getMainLooper()).idle();
        assertTrue(a.etName.isEnabled());
        assertEquals(View.VISIBLE, a.btnSubmit.getVisibility());
        // Empty fields are refused in order: name first, then ID number.
        submit(a);
        assertEquals("请填写真实姓名", latestToast());
        a.etName.setText("李四");
        submit(a);
        assertEquals("请填写身份证号码", latestToast());
        // A 17-digit number gets past the form but is refused after the request, so it is awaited
        // and the screen stays open.
        a.etIdCardNo.setText("33010219900101123");
        submit(a);
        await(() -> "身份证号码格式错误".equals(latestToast()));
        assertFalse(a.isFinishing());
        a.etIdCardNo.setText("330102199001011234");
        submit(a);
        await(a::isFinishing);
        assertEquals("认证成功！", latestToast());
        // After success the user's detail status reads 4.
        assertEquals(4, call("user/get_my_detail", false).getInt("results>status"));
    }
}
