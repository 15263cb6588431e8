/*
 * Tests of how ApiClient reports the server's answers, run with the server and helpers from
 * ServerTestBase. Each test logs in one or more phone numbers, makes calls the server should
 * refuse, and checks the exact refusal message. It then reads the account back through
 * user/get_my_detail or the server's withdrawal records to show that a refused call changed
 * nothing. The last test points the client at a port with nothing listening and checks the failure
 * message and that the login survives.
 */
package com.sylatia.huohui.util;

import com.sylatia.common.ApiResult;
import com.sylatia.common.AppPreferences;
import com.sylatia.huohui.ServerTestBase;

import org.junit.Test;

import java.io.IOException;
import java.net.ServerSocket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/** The server's refusals as the app's jobs meet them through ApiClient, and a network failure. */
public class ApiClientTest extends ServerTestBase {

    /**
     * Checks that the code is not 0, without fixing which code, and that the message matches
     * exactly.
     */
    private static void refused(ApiResult r, String message) {
        assertNotEquals(0, r.code);
        assertEquals(message, r.message);
    }

    private static ApiResult me() {
        return call("user/get_my_detail", false);
    }

    @Test
    public void sessionSmsAndIdCard() {
        assertFalse(ApiClient.isLoggedIn());
        ApiResult r = me();
        assertEquals(401, r.code);
        assertEquals("请先登录", r.message);

        String id = login("13800000001");
        assertTrue(ApiClient.isLoggedIn());
        assertEquals(id, me().getString("id"));
        // the code that logged in is used up
        refused(call("sms_verify/check_verify_code", true, "telephone", "13800000001", "verify_code", lastSmsCode(), "usefor", 1), "验证码错误");
        assertEquals(id, me().getString("id"));

        // The number has 17 digits, one short of 18, so the identity check is refused and status
        // and idcardnumber keep their starting values.
        refused(call("user/idcard_verify", true, "name", "张三", "idcardnumber", "33010219900101123"), "身份证号码格式错误");
        assertEquals(0, me().getInt("status"));
        assertEquals("", me().getString("idcardnumber"));

        // After the reset the client no longer sends a session, so the same call is answered 401
        // again.
        ApiClient.resetSession();
        assertFalse(ApiClient.isLoggedIn());
        assertEquals(401, me().code);
    }

    @Test
    public void tipClaimedTwiceOrNotOwn() {
        String a = login("13800000001");
        String first = grant(a, 1, "5.00", 0);
        String second = grant(a, 2, "3.00", 0);
        assertEquals(0, call("tip/update", true, "id", first, "tip_status", 1).code);
        // Claiming the same tip again is refused, and the balance stays at the 5.00 from the first
        // claim.
        refused(call("tip/update", true, "id", first, "tip_status", 1), "红包已领取");
        assertEquals("5.00", me().getString("balance"));

        login("13800000002");
        // The second tip belongs to the first user, so the second user is told it does not exist,
        // and their balance stays 0.00.
        refused(call("tip/update", true, "id", second, "tip_status", 1), "红包不存在");
        assertEquals("0.00", me().getString("balance"));

        login("13800000001");
        assertEquals(0, call("tip/update", true, "id", second, "tip_status", 1).code);
        // Claiming the second tip as its owner adds 3.00 to 5.00, giving 8.00.
        assertEquals("8.00", me().getString("balance"));
    }

    @Test
    public void withdrawalRefusals() {
        String b = login("13800000002");
        String otherCard = addVerifiedCard("工商银行", "6222020000000002");
        grant(b, 1, "10.00", 1);
        String a = login("13800000001");
        // With 1 as the last argument, these grants reach the balance without any tip/update call,
        // as the 10.00 checked below shows.
        grant(a, 1, "10.00", 1);
        String unverified = call("bankcard/add", true, "bankName", "建设银行", "bankAccountLocal", "6227000000000001",
                "name", "张三", "telephone", "13800000001").getString("id");
        String card = addVerifiedCard("工商银行", "6222020000000001");

        // 10.01 is one fen over the 10.00 balance.
        refused(call("withdraw/add", true, "bankcard_id", card, "fee", 10.01f), "余额不足");
        refused(call("withdraw/add", true, "bankcard_id", unverified, "fee", 1.0f), "银行卡未验证");
        // This card was added while logged in as the other user, so it is not found for this one.
        refused(call("withdraw/add", true, "bankcard_id", otherCard, "fee", 1.0f), "银行卡不存在");
        assertEquals("10.00", me().getString("balance"));
        assertTrue(server.withdrawals(a).isEmpty());

        assertEquals(0, call("withdraw/add", true, "bankcard_id", card, "fee", 4.0f).code);
        // After 4.00 is withdrawn the balance of 6.00 would cover 1.00, but a second withdrawal on
        // the same day is refused.
        refused(call("withdraw/add", true, "bankcard_id", card, "fee", 1.0f), "您今天已经提现过了");
        assertEquals("6.00", me().getString("balance"));
        assertEquals(1, server.withdrawals(a).size());
        assertTrue(server.withdrawals(b).isEmpty());
    }

    @Test
    public void networkFailureComesBackAsCode() throws IOException {
        login("13800000001");
        int port;
        // Port 0 lets the system pick a free port. Closing the socket right away leaves that port
        // with nothing listening, so the request fails to connect.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        AppPreferences.putString("url_normal", "http://127.0.0.1:" + port + "/");
        ApiResult r = me();
        assertNotEquals(0, r.code);
        assertEquals("网络连接失败，请稍后重试", r.message);
        // A network failure does not end the session.
        assertTrue(ApiClient.isLoggedIn());
    }
}
