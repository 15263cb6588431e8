/*
 * Checks the settings screen: cache size and clearing, the about and agreement screens, and
 * logout. Both clearing and logout ask through a MaterialDialog, and press taps one of its
 * buttons, idles the main looper and checks the dialog closed. The negative button leaves the
 * cache file, or the session, in place.
 */
package com.sylatia.huohui.ui.user;

import android.content.Intent;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.sylatia.huohui.R;
import com.sylatia.huohui.ServerTestBase;
import com.sylatia.huohui.util.ApiClient;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Job 18, the settings screen. */
public class SettingActivityTest extends ServerTestBase {

    private static SettingActivity open() {
        return Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    private static void press(DialogAction action) {
        // The dialog must be showing before the button is pressed and gone after the looper idles.
        MaterialDialog d = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        d.getActionButton(action).performClick();
        shadowOf(getMainLooper()).idle();
        assertFalse(d.isShowing());
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void clearCacheEmptiesIt() throws IOException {
        // 2048 bytes in the cache directory are shown as "2.00 KB".
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "img.bin");
        FileOutputStream out = new FileOutputStream(file);
        out.write(new byte[2048]);
        out.close();
        SettingActivity a = open();
        assertEquals("2.00 KB", a.tvCacheSize.getText().toString());
        tap(a, R.id.ll_clear_cache);
        press(DialogAction.NEGATIVE);
        assertTrue(file.exists());
        tap(a, R.id.ll_clear_cache);
        press(DialogAction.POSITIVE);
        assertFalse(file.exists());
        // An empty cache is shown as "0 kb", a different format from the nonzero size.
        assertEquals("0 kb", a.tvCacheSize.getText().toString());
        assertEquals("缓存清理完成", latestToast());
    }

    @Test
    public void aboutAndAgreementOpen() {
        SettingActivity a = open();
        tap(a, R.id.ll_about);
        Intent about = nextStarted(a);
        assertEquals(AboutActivity.class.getName(), about.getComponent().getClassName());
        AboutActivity ab = Robolectric.buildActivity(AboutActivity.class, about).setup().get();
        assertEquals("火蕙", text(ab, R.id.tv_app_name));
        // The about screen shows the app name and the version line.
        assertEquals("版本号：1.0", text(ab, R.id.tv_version));
        tap(a, R.id.ll_agreement);
        Intent agreement = nextStarted(a);
        assertEquals(AgreementActivity.class.getName(), agreement.getComponent().getClassName());
        AgreementActivity ag = Robolectric.buildActivity(AgreementActivity.class, agreement).setup().get();
        assertTrue(text(ag, R.id.tv_agreement).startsWith("欢迎使用火蕙。"));
    }

    @Test
    public void logoutAsksThenEndsSession() {
        login("13800000001");
        SettingActivity a = open();
        // Cancelling keeps the user logged in and the screen open; confirming ends the session,
        // opens LoginActivity and finishes.
        tap(a, R.id.btn_logout);
        press(DialogAction.NEGATIVE);
        assertTrue(ApiClient.isLoggedIn());
        assertNull(nextStarted(a));
        assertFalse(a.isFinishing());
        tap(a, R.id.btn_logout);
        press(DialogAction.POSITIVE);
        assertFalse(ApiClient.isLoggedIn());
        assertEquals(LoginActivity.class.getName(), nextStarted(a).getComponent().getClassName());
        assertTrue(a.isFinishing());
    }
}
