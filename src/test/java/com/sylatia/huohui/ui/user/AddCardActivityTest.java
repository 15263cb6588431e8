/*
 * Covers the add-card form and the SMS check that completes a card. The helpers open the form with
 * a request code, pick a bank from its dialog, submit and compare the toast, and poll for the next
 * started Intent. The form checks bank, card number and telephone in turn, then the real name, and
 * on success hands the card id, telephone and request code to VerifyPhoneActivity. That screen
 * sends a code at once and accepts only the right one. It then leads to the withdraw screen under
 * request code 2, or to the card list when no request code was given.
 */
package com.sylatia.huohui.ui.user;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.sylatia.common.ApiResult;
import com.sylatia.huohui.R;
import com.sylatia.huohui.ServerTestBase;
import com.sylatia.huohui.ui.packet.PacketWithdrawActivity;
import com.sylatia.huohui.ui.packet.VerifyPhoneActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 14: add a card in the user's real name, then verify its telephone by SMS code. */
public class AddCardActivityTest extends ServerTestBase {

    /**
     * The request code travels on through VerifyPhoneActivity and decides where it goes after the
     * code is accepted; await lets the main looper run the form's startup work.
     */
    private static AddCardActivity open(int requestCode) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddCardActivity.class)
                .putExtra("key_request_code", requestCode);
        AddCardActivity a = Robolectric.buildActivity(AddCardActivity.class, intent).setup().get();
        await(() -> true);
        return a;
    }

    private static void pickBank(AddCardActivity a, int index) {
        a.tvCardType.performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(index);
        await(() -> true);
    }

    /**
     * The one-element array lets the polling lambda keep the Intent it found, since a lambda
     * cannot assign a local variable.
     */
    private static Intent started(Activity a) {
        Intent[] next = new Intent[1];
        await(() -> (next[0] = nextStarted(a)) != null);
        return next[0];
    }

    private static void submit(AddCardActivity a, String toast) {
        a.btnSubmit.performClick();
        await(() -> true);
        assertEquals(toast, latestToast());
    }

    @Test
    public void refusesWithoutBankOrRealName() {
        login("13800000001");
        AddCardActivity a = open(0);
        assertEquals("", a.etCardholder.getText().toString());
        submit(a, "请选择银行");
        // Item 7 of the bank dialog is 招商银行, which the label shows once picked.
        pickBank(a, 7);
        assertEquals("招商银行", a.tvCardType.getText().toString());
        a.etCardNo.setText("6225880000004321");
        a.etTelephone.setText("13800000002");
        // With every field filled, the missing real name is the refusal, and nothing is started.
        submit(a, "请先完成实名认证");
        assertNull(nextStarted(a));
    }

    @Test
    public void addsCardAndVerifiesPhoneForWithdrawal() {
        login("13800000001");
        verifyRealName("李四");
        AddCardActivity a = open(2);
        // The cardholder field is filled from the verified real name after the screen loads, so it
        // is awaited.
        await(() -> "李四".equals(a.etCardholder.getText().toString()));
        pickBank(a, 0);
        submit(a, "请填写银行卡号");
        a.etCardNo.setText("6222021234567890");
        submit(a, "请填写银行预留手机号");
        a.etTelephone.setText("13800000002");
        // With all fields valid the form moves on to VerifyPhoneActivity with the new card id, the
        // telephone and request code 2, and finishes.
        a.btnSubmit.performClick();
        Intent intent = started(a);
        assertEquals(VerifyPhoneActivity.class.getName(), intent.getComponent().getClassName());
        String bankId = intent.getStringExtra("key_bank_id");
        assertEquals("13800000002", intent.getStringExtra("key_tel"));
        assertEquals(2, intent.getIntExtra("key_request_code", -1));
        assertTrue(a.isFinishing());

        VerifyPhoneActivity v = Robolectric.buildActivity(VerifyPhoneActivity.class, intent).setup().get();
        Button resend = v.findViewById(R.id.btn_get_verify_code);
        // Opening the verify screen sends a code and disables resend; its label reads 60s or 59s
        // depending on whether a second has already ticked.
        await(() -> !resend.isEnabled());
        assertTrue(resend.getText().toString().matches("(60|59)s"));
        // Each recorded SMS begins with its phone number and a space; entry 1 is the second one
        // the server holds.
        assertEquals("13800000002", server.sentSms().get(1).split(" ")[0]);
        String code = lastSmsCode();
        EditText et = v.findViewById(R.id.et_verify_code);
        View next = v.findViewById(R.id.btn_next);
        next.performClick();
        assertEquals("请填写验证码", latestToast());
        // A wrong code is made sure to differ from the real one: 111111 if the real code is
        // 000000, else 000000.
        et.setText(code.equals("000000") ? "111111" : "000000");
        await(() -> true);
        next.performClick();
        await(() -> "验证码错误".equals(latestToast()));
        assertNull(nextStarted(v));
        et.setText(code);
        next.performClick();
        Intent withdraw = started(v);
        assertEquals(PacketWithdrawActivity.class.getName(), withdraw.getComponent().getClassName());
        assertEquals(bankId, withdraw.getStringExtra("key_bank_id"));
        assertTrue(v.isFinishing());
        // After verification the server lists exactly one card, with the id passed on from the
        // form.
        List<ApiResult> cards = call("bankcard/list", false, "size", 50).getList("results>");
        assertEquals(1, cards.size());
        assertEquals(bankId, cards.get(0).getString("id"));
    }

    @Test
    public void verifiedCardOutsideWithdrawalOpensCardList() {
        login("13800000001");
        // The card is added through the API and the verify screen is opened without a request
        // code, so success leads to the card list.
        String id = call("bankcard/add", true, "bankName", "工商银行", "bankAccountLocal", "6222021234567890", "name", "张三", "telephone", "13800000002").getString("id");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VerifyPhoneActivity.class)
                .putExtra("key_bank_id", id).putExtra("key_tel", "13800000002");
        VerifyPhoneActivity v = Robolectric.buildActivity(VerifyPhoneActivity.class, intent).setup().get();
        // Waits until the second SMS is recorded, which is the code this screen sent.
        await(() -> server.sentSms().size() == 2);
        ((EditText) v.findViewById(R.id.et_verify_code)).setText(lastSmsCode());
        v.findViewById(R.id.btn_next).performClick();
        assertEquals(CardListActivity.class.getName(), started(v).getComponent().getClassName());
        assertEquals(1, call("bankcard/list", false, "size", 50).getList("results>").size());
    }
}
