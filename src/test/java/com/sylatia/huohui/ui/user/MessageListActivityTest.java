/*
 * Checks the message list: unread flags, where a tap leads, and load-more after a refused page.
 * The helpers wait for the adapter to hold the rows plus two and the first row to be bound, and
 * read a row's flag visibility, with -1 when the row has no holder. A message for a packet not yet
 * taken leads to MainActivity once it has been marked read. One for a taken packet leads to
 * PacketListActivity, and each carries its packet id.
 */
package com.sylatia.huohui.ui.user;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.sylatia.common.AppPreferences;
import com.sylatia.huohui.R;
import com.sylatia.huohui.ServerTestBase;
import com.sylatia.huohui.ui.main.MainActivity;
import com.sylatia.huohui.ui.packet.PacketListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

/** Job 16: the user's messages, their unread flags, where a tap leads, and paging. */
public class MessageListActivityTest extends ServerTestBase {

    private static MessageListActivity open(int rows) {
        MessageListActivity a = Robolectric.buildActivity(MessageListActivity.class).setup().get();
        await(() -> a.xRecyclerView.getAdapter().getItemCount() == rows + 2
                && a.xRecyclerView.findViewHolderForLayoutPosition(1) != null);
        return a;
    }

    private static View row(MessageListActivity a, int position) {
        return a.xRecyclerView.findViewHolderForLayoutPosition(position).itemView;
    }

    private static int flag(MessageListActivity a, int position) {
        RecyclerView.ViewHolder holder = a.xRecyclerView.findViewHolderForLayoutPosition(position);
        // Returns -1 when the row has no holder, so a poll on a row not yet laid out just keeps
        // waiting.
        return holder == null ? -1 : holder.itemView.findViewById(R.id.tv_read_flag).getVisibility();
    }

    private static String target(Intent intent) {
        return intent.getComponent().getClassName() + " " + intent.getStringExtra("key_packet_id");
    }

    @Test
    public void listsMessagesAndOpensTheirTargets() {
        String user = login("13800000001");
        // The last grant argument marks the packet as waiting (0) or taken (1); the newest message
        // is first, so row 1 is the taken packet and row 2 the waiting one.
        String waiting = grant(user, 1, "5.00", 0);
        String taken = grant(user, 2, "3.00", 1);
        MessageListActivity a = open(2);
        assertEquals(View.VISIBLE, flag(a, 1));
        assertEquals(View.VISIBLE, flag(a, 2));

        // The first tap on an unread message starts nothing at once; MainActivity follows an
        // asynchronous step, after which that row's flag is hidden while row 1 stays unread.
        row(a, 2).performClick();
        assertNull(nextStarted(a));
        Intent[] next = new Intent[1];
        await(() -> (next[0] = nextStarted(a)) != null);
        assertEquals(MainActivity.class.getName() + " " + waiting, target(next[0]));
        await(() -> flag(a, 2) == View.INVISIBLE);
        assertEquals(View.VISIBLE, flag(a, 1));

        // Once read, the same row opens MainActivity straight away.
        row(a, 2).performClick();
        assertEquals(MainActivity.class.getName() + " " + waiting, target(nextStarted(a)));
        row(a, 1).performClick();
        await(() -> (next[0] = nextStarted(a)) != null);
        assertEquals(PacketListActivity.class.getName() + " " + taken, target(next[0]));
    }

    @Test
    public void loadMoreAppendsPageTwo() {
        String user = login("13800000001");
        // 21 messages make the oldest the only one on page two.
        String oldest = grant(user, 1, "1.00", 0);
        for (int i = 0; i < 20; i++) {
            grant(user, 1, "1.00", 0);
        }
        MessageListActivity a = open(20);
        // Scrolling to the footer lays out the last first-page row before load-more is triggered.
        a.xRecyclerView.scrollToPosition(21);
        await(() -> a.xRecyclerView.findViewHolderForLayoutPosition(20) != null);
        // A refused page ends the spinner, so the next load-more asks again.
        AppPreferences.saveAuthInfo(user, "0", "0");
        a.xRecyclerView.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        await(() -> latestToast() != null);
        assertFalse(a.xRecyclerView.isLoadingMore());
        // After logging in again, load-more brings the count to 23: 21 messages plus header and
        // footer, the oldest at index 20.
        login("13800000001");
        a.xRecyclerView.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        await(() -> a.xRecyclerView.getAdapter().getItemCount() == 23);
        assertEquals(oldest, a.messages.get(20).getString("releationID"));
    }
}
