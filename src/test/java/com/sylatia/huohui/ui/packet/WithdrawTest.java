/*
 * Walks the withdraw screen through its refusals and one accepted withdrawal, then the detail
 * screen it opens. The open helper waits for the balance and both card names to load, and submit
 * types an amount, taps withdraw and returns the latest toast. The case depends on this order: a
 * 20000.00 grant and two verified cards, a refused attempt before the real name exists, then the
 * real name and a fresh screen. After that come the amount checks, a card change through the
 * dialog, and a submit at the limit that the server records.
 */
package com.sylatia.huohui.ui.packet;

import android.content.Intent;
import android.view.View;

import com.sylatia.huohui.R;
import com.sylatia.huohui.ServerTestBase;
import com.sylatia.huohui.ui.main.MainActivity;
import com.sylatia.server.StubServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 15: withdraw to a bank card, its checks, and the detail screen. */
public class WithdrawTest extends ServerTestBase {

    /**
     * Only returns once the balance reads "￥20000.00" and two bank names are loaded, so it needs
     * the 20000.00 grant and exactly two cards set up first.
     */
    private PacketWithdrawActivity open(String bankId) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), PacketWithdrawActivity.class)
                .putExtra("key_bank_id", bankId);
        PacketWithdrawActivity a = Robolectric.buildActivity(PacketWithdrawActivity.class, i).setup().get();
        await(() -> a.tvPacketRemain.getText().toString().equals("￥20000.00") && a.bankNames.size() == 2);
        return a;
    }

    /**
     * The returned toast is whichever was shown last, so each call relies on its tap producing a
     * new toast.
     */
    private static String submit(PacketWithdrawActivity a, String amount) {
        await(() -> true); // ButterKnife drops a second click before the next frame
        a.etWithdrawAmount.setText(amount);
        a.findViewById(R.id.btn_withdraw).performClick();
        return latestToast();
    }

    @Test
    public void withdrawChecksThenSubmits() {
        String user = login("13800000001");
        grant(user, 1, "20000.00", 1);
        String first = addVerifiedCard("招商银行", "6222021234567890");
        String second = addVerifiedCard("工商银行", "6212260000004321");

        PacketWithdrawActivity a = open(first);
        assertEquals("招商银行 ( 7890 ) ", a.tvBankInfo.getText().toString());
        // The real-name rule is checked before any amount: even a valid 100 is refused.
        assertEquals("您当前没有实名认证，请去实名认证后再来提现", submit(a, "100"));

        verifyRealName("张三");
        PacketWithdrawActivity b = open(first);
        // A blank and a lone "." both count as no amount.
        assertEquals("请输入提现金额", submit(b, " "));
        assertEquals("请输入提现金额", submit(b, "."));
        // 20000.01 breaks both the balance and the 10000 limit, but the balance message is shown,
        // so that check runs first; 10000.01 fits the balance and meets the limit.
        assertEquals("余额不足", submit(b, "20000.01"));
        assertEquals("提现金额不能超过10000", submit(b, "10000.01"));
        // None of the refused attempts reached the server.
        assertTrue(server.withdrawals(user).isEmpty());

        await(() -> true);
        // Tapping the bank line opens a list dialog; item 1 is the second card, ending 4321, which
        // the label then shows.
        b.tvBankInfo.performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertEquals("工商银行 ( 4321 ) ", b.tvBankInfo.getText().toString());
        submit(b, "10000.00"); // the limit itself passes
        await(() -> shadowOf(b).peekNextStartedActivity() != null);
        Intent detail = nextStarted(b);
        assertEquals(WithdrawDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertTrue(b.isFinishing());
        // Exactly one withdrawal is held, for the full 10000.00, against the second card's id.
        List<StubServer.Withdrawal> held = server.withdrawals(user);
        assertEquals(1, held.size());
        assertEquals("10000.00", held.get(0).fee);
        assertEquals(second, String.valueOf(held.get(0).bankcardId));

        WithdrawDetailActivity d = Robolectric.buildActivity(WithdrawDetailActivity.class, detail).setup().get();
        assertEquals("10000.00", d.tvAmount.getText().toString());
        assertEquals("工商银行 ( 4321 ) ", d.tvBank.getText().toString());
        // The action button returns to MainActivity with key_should_open_drawer set, and the
        // detail screen finishes.
        d.tvAction.performClick();
        Intent main = nextStarted(d);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(main.getBooleanExtra("key_should_open_drawer", false));
        assertTrue(d.isFinishing());
    }
}
