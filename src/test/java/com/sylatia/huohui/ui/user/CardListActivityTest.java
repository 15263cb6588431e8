/*
 * Checks the card list screen. The open helper waits until the adapter holds the cards plus two
 * extra rows and the last card row is bound. Rows show the bank, the masked number and a bank
 * background. A long press asks before deleting, and the card goes from both the screen and the
 * server only on the positive button. A tap on a card does something only under request code 2,
 * where it sends that card's id to the withdraw screen and finishes.
 */
package com.sylatia.huohui.ui.user;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.sylatia.huohui.R;
import com.sylatia.huohui.ServerTestBase;
import com.sylatia.huohui.ui.packet.PacketWithdrawActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 13: the user's cards; long press deletes, a tap picks the card for a withdrawal. */
public class CardListActivityTest extends ServerTestBase {

    /**
     * The two extra adapter items are the header and footer, so cards occupy positions 1 to cards;
     * waiting for the holder at position cards makes sure the last card is bound.
     */
    private static CardListActivity open(int requestCode, int cards) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CardListActivity.class)
                .putExtra("key_request_code", requestCode);
        CardListActivity a = Robolectric.buildActivity(CardListActivity.class, intent).setup().get();
        await(() -> a.xRecyclerView.getAdapter().getItemCount() == cards + 2
                && a.xRecyclerView.findViewHolderForLayoutPosition(cards) != null);
        return a;
    }

    private static View row(CardListActivity a, int position) {
        return a.xRecyclerView.findViewHolderForLayoutPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void listsCardsAndDeletesAfterConfirm() {
        login("13800000001");
        addVerifiedCard("工商银行", "6222021234567890");
        // This card skips the SMS check, and neither the screen nor the server list includes it,
        // so three adds give two rows.
        call("bankcard/add", true, "bankName", "中国银行", "bankAccountLocal", "6216600000000001", "name", "张三", "telephone", "13800000001");
        addVerifiedCard("招商银行", "6225880000004321");
        CardListActivity a = open(0, 2);
        assertEquals("工商银行", text(row(a, 1), R.id.tv_bank_name));
        // Only the last four digits are shown, after three masked groups.
        assertEquals("**** **** **** 7890", text(row(a, 1), R.id.tv_card_no));
        // The row background is chosen by bank, the 工商银行 card getting bg_gongshang.
        assertEquals(R.mipmap.bg_gongshang, shadowOf(row(a, 1).findViewById(R.id.rl_card).getBackground()).getCreatedFromResId());
        assertEquals("**** **** **** 4321", text(row(a, 2), R.id.tv_card_no));

        // A long press opens a confirm dialog; the negative button closes it and leaves both cards
        // on the server.
        row(a, 1).performLongClick();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        dialog.getActionButton(DialogAction.NEGATIVE).performClick();
        await(() -> !dialog.isShowing());
        assertEquals(2, call("bankcard/list", false, "size", 50).getList("results>").size());

        // The positive button deletes the first card, after which 招商银行 moves up to row 1 and the
        // server holds one card.
        row(a, 1).performLongClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        await(() -> a.cards.size() == 1);
        await(() -> "招商银行".equals(text(row(a, 1), R.id.tv_bank_name)));
        assertEquals(1, call("bankcard/list", false, "size", 50).getList("results>").size());
    }

    @Test
    public void tapPicksCardOnlyForWithdrawal() {
        login("13800000001");
        addVerifiedCard("工商银行", "6222021234567890");
        String second = addVerifiedCard("招商银行", "6225880000004321");

        // Under request code 0 a tap neither starts a screen nor finishes, and the add button
        // passes code 0 on.
        CardListActivity plain = open(0, 2);
        row(plain, 2).performClick();
        assertNull(nextStarted(plain));
        assertFalse(plain.isFinishing());
        plain.tvAction.performClick();
        Intent add = nextStarted(plain);
        assertEquals(AddCardActivity.class.getName(), add.getComponent().getClassName());
        assertEquals(0, add.getIntExtra("key_request_code", -1));

        // Under request code 2 the add button passes 2 on, and a tap sends the tapped card's id to
        // PacketWithdrawActivity and finishes.
        CardListActivity pick = open(2, 2);
        pick.tvAction.performClick();
        assertEquals(2, nextStarted(pick).getIntExtra("key_request_code", -1));
        row(pick, 2).performClick();
        Intent next = nextStarted(pick);
        assertEquals(PacketWithdrawActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(second, next.getStringExtra("key_bank_id"));
        assertTrue(pick.isFinishing());
    }
}
