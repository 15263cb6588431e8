/*
 * Checks the packet screens under Robolectric against the server that ServerTestBase wraps. Each
 * case logs a phone number in, sets up packets or withdrawals through the base-class helpers,
 * builds an activity, and waits with await for its asynchronous loads. It then reads views and the
 * next started Intent. The counter case decodes the shown QR code, grants a packet and follows the
 * hand-over to the store screen. The other cases check the balance screen's links and the
 * once-a-day withdrawal refusal, and the cash-flow list's signs and paging.
 */
package com.sylatia.huohui.ui.packet;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.sylatia.common.ApiResult;
import com.sylatia.huohui.R;
import com.sylatia.huohui.ServerTestBase;
import com.sylatia.huohui.ui.user.CardListActivity;
import com.sylatia.huohui.ui.user.FaqActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static android.support.v7.widget.RecyclerView.SCROLL_STATE_IDLE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 9 (packet at the counter), 10 (my packet) and 11 (cash flow). */
public class PacketTest extends ServerTestBase {

    /**
     * Reads the target class of an explicit Intent; an Intent with no component makes getComponent
     * return null and this throws, so it is only used where a started screen is expected.
     */
    private static String cls(Intent i) {
        return i.getComponent().getClassName();
    }

    @Test
    public void counterPacketOpensStorePacket() throws Exception {
        String user = login("13800000001");
        ActivityController<GetPacketActivity> c = Robolectric.buildActivity(GetPacketActivity.class).setup();
        GetPacketActivity a = c.get();
        // The QR image must be a BitmapDrawable for this cast to hold; its ARGB pixels are copied
        // row by row into one array of width times height.
        Bitmap qr = ((BitmapDrawable) a.ivQrCode.getDrawable()).getBitmap();
        int w = qr.getWidth(), h = qr.getHeight();
        int[] px = new int[w * h];
        qr.getPixels(px, 0, w, 0, 0, w, h);
        // HybridBinarizer turns the luminance of those pixels into black and white for
        // QRCodeReader; the decoded text must be "userid=" followed by the id that login returned.
        BinaryBitmap bb = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, px)));
        assertEquals("userid=" + user, new QRCodeReader().decode(bb).getText());

        // Granting a packet while the counter screen is open must move it on; grant returns the
        // packet id, which has to arrive as key_packet_id.
        String tip = grant(user, 1, "8.88", 1);
        await(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent next = nextStarted(a);
        // The counter screen must have finished itself as it handed over, which isFinishing
        // confirms after the controller is torn down.
        c.pause().stop().destroy();
        assertEquals(StorePacketActivity.class.getName(), cls(next));
        assertEquals(tip, next.getStringExtra("key_packet_id"));
        assertTrue(a.isFinishing());

        // Built from the captured Intent so the packet id reaches the store screen; the tips text
        // is awaited because the store name comes after the packet detail loads.
        StorePacketActivity s = Robolectric.buildActivity(StorePacketActivity.class, next).setup().get();
        await(() -> s.tvStorePacketTips.getText().length() > 0);
        assertEquals("8.88元", s.tvPacketAmount.getText().toString());
        assertEquals("红包将在7天后过期，请尽快到店使用", s.tvStorePacketGetTips.getText().toString());
        assertEquals("湖滨面馆的红包", s.tvStorePacketTips.getText().toString());
        assertEquals("杭州市上城区仁和路83号", s.tvStoreName.getText().toString());
    }

    @Test
    public void expiredPacketStillShowsItsStore() {
        login("13800000001");
        // Built without an Intent, then fed a tip/detail answer directly, so only bindTipDetail
        // decides what is shown.
        StorePacketActivity s = Robolectric.buildActivity(StorePacketActivity.class).setup().get();
        // tip/detail's answer once a packet's days have run out
        s.bindTipDetail(new ApiResult(new Gson().fromJson("{\"code\":0,\"results\":{\"fee\":\"8.88\",\"companyID\":1,"
                + "\"tipMessage\":{\"message\":\"红包已过期，剩余0天\",\"leftDays\":0}}}", JsonObject.class)));
        // With leftDays 0 the get-tips line is hidden, yet the store lookup from companyID 1 still
        // fills the name and address.
        assertEquals(View.GONE, s.llStorePacketGetTips.getVisibility());
        await(() -> s.tvStorePacketTips.getText().length() > 0);
        assertEquals("湖滨面馆的红包", s.tvStorePacketTips.getText().toString());
        assertEquals("杭州市上城区仁和路83号", s.tvStoreName.getText().toString());
    }

    @Test
    public void myPacketShowsBalanceAndLinks() {
        String user = login("13800000001");
        grant(user, 2, "12.50", 1);
        MyPacketActivity a = Robolectric.buildActivity(MyPacketActivity.class).setup().get();
        // The balance is shown with a ￥ prefix and two decimals, so the 12.50 grant reads
        // "￥12.50".
        await(() -> a.tvTotal.getText().toString().equals("￥12.50"));
        a.tvAction.performClick();
        assertEquals(PacketListActivity.class.getName(), cls(nextStarted(a)));
        await(() -> true); // ButterKnife drops a second click before the next frame
        a.findViewById(R.id.tv_faq).performClick();
        assertEquals(FaqActivity.class.getName(), cls(nextStarted(a)));
        await(() -> true);

        // Before any real name or card exists, withdraw opens the card list with request code 2,
        // the code under which a card tap leads on to a withdrawal.
        View withdraw = a.findViewById(R.id.btn_withdraw);
        withdraw.performClick();
        await(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent cards = nextStarted(a);
        assertEquals(CardListActivity.class.getName(), cls(cards));
        assertEquals(2, cards.getIntExtra("key_request_code", 0));

        verifyRealName("张三");
        String card = addVerifiedCard("招商银行", "6222021234567890");
        // A withdrawal is made straight through the API, so the next press meets the once-a-day
        // rule: a toast and no new screen.
        assertEquals(0, call("withdraw/add", true, "bankcard_id", card, "fee", "5.00").code);
        withdraw.performClick();
        await(() -> "您今天已经提现过了".equals(latestToast()));
        assertEquals(null, nextStarted(a));
    }

    @Test
    public void cashFlowSignsAndPaging() {
        String user = login("13800000001");
        // 21 grants plus the withdrawal make 22 entries, one more page than the 20 rows of the
        // first load.
        for (int i = 0; i < 21; i++) {
            grant(user, 3, "1.00", 1);
        }
        verifyRealName("张三");
        String card = addVerifiedCard("招商银行", "6222021234567890");
        call("withdraw/add", true, "bankcard_id", card, "fee", "2.50");

        PacketListActivity a = Robolectric.buildActivity(PacketListActivity.class).setup().get();
        await(() -> a.packetList.size() == 20);
        // Laid out 480 wide and 100000 tall so every loaded row gets a view holder; position 0 is
        // the header, so the newest entry, the -2.50 withdrawal, sits at 1.
        a.xRecyclerView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.EXACTLY));
        a.xRecyclerView.layout(0, 0, 480, 100000);
        assertEquals("-2.50", amount(a, 1));
        assertEquals("+1.00", amount(a, 2));

        // The first pass loads page two and brings the list to 22; the second finds nothing more
        // and leaves it at 22. Each pass lays out again so new rows get holders, and pageIndex
        // ends at 3.
        for (int page = 0; page < 2; page++) {
            a.xRecyclerView.onScrollStateChanged(SCROLL_STATE_IDLE);
            assertTrue(a.xRecyclerView.isLoadingMore());
            await(() -> !a.xRecyclerView.isLoadingMore());
            assertEquals(22, a.packetList.size());
            a.xRecyclerView.layout(0, 0, 480, 100000);
        }
        assertEquals(3, a.pageIndex);
        // Position 22 is the 22nd and oldest entry, one of the grants.
        assertEquals("+1.00", amount(a, 22));
    }

    /**
     * Position counts the header row; a row that was never laid out has no holder and this throws.
     */
    private static String amount(PacketListActivity a, int position) {
        View row = a.xRecyclerView.findViewHolderForLayoutPosition(position).itemView;
        return ((TextView) row.findViewById(R.id.tv_packet_amount)).getText().toString();
    }
}
