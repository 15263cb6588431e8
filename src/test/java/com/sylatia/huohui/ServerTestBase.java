package com.sylatia.huohui;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.sylatia.common.ApiResult;
import com.sylatia.common.AppPreferences;
import com.sylatia.huohui.util.ApiClient;
import com.sylatia.server.StubServer;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the server replacement for each test and points the app's "normal" environment at it.
 * Requests go through the app's own client (ApiClient), as the screens send them.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTestBase {
    protected StubServer server;

    @Before
    public void startServer() throws Exception {
        // ButterKnife ignores clicks until the main looper runs after one; a test that ended right
        // after a click must not pass that on to the next.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        server = new StubServer(0);
        server.start();
        AppPreferences.putString("url_normal", server.getUrl());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main looper until the condition holds, for at most five seconds. */
    protected static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 5000;
        while (true) {
            shadowOf(getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Sends one request through ApiClient and waits for its answer. */
    protected static ApiResult call(String method, boolean post, Object... keyValues) {
        Map<String, Object> args = new HashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            args.put((String) keyValues[i], keyValues[i + 1]);
        }
        ApiResult[] answer = new ApiResult[1];
        if (post) {
            ApiClient.postRequest(RuntimeEnvironment.getApplication(), method, args, r -> answer[0] = r);
        } else {
            ApiClient.getRequest(RuntimeEnvironment.getApplication(), method, args, r -> answer[0] = r);
        }
        await(() -> answer[0] != null);
        return answer[0];
    }

    /** The code the SMS gateway last sent. */
    protected String lastSmsCode() {
        List<String> sent = server.sentSms();
        return sent.get(sent.size() - 1).split(" ")[1];
    }

    /** Logs a user in by SMS code, as LoginActivity does, and returns the user id. */
    protected String login(String telephone) {
        call("sms_verify/send_verify_code", true, "telephone", telephone, "usefor", 1);
        ApiResult result = call("sms_verify/check_verify_code", true, "telephone", telephone, "verify_code", lastSmsCode(), "usefor", 1);
        JsonObject authInfo = (JsonObject) result.get("extraInfo>authInfo");
        AppPreferences.saveAuthInfo(authInfo.get("Userid").getAsString(), authInfo.get("Logintime").getAsString(), authInfo.get("Checkcode").getAsString());
        return authInfo.get("Userid").getAsString();
    }

    /** The store's side: grants the user a packet (status 0 waits on the map, 1 is taken at once). */
    protected String grant(String userId, int companyId, String fee, int tipStatus) {
        return call("tip/add", true, "user_id", userId, "company_id", companyId, "fee", fee, "tip_status", tipStatus).getString("id");
    }

    /** The verified real name of the logged-in user. */
    protected void verifyRealName(String name) {
        call("user/idcard_verify", true, "name", name, "idcardnumber", "330102199001011234");
    }

    /** Adds and verifies a bank card of the logged-in user, returning its id. */
    protected String addVerifiedCard(String bankName, String number) {
        String id = call("bankcard/add", true, "bankName", bankName, "bankAccountLocal", number, "name", "张三", "telephone", "13800000001").getString("id");
        call("bankcard/update", true, "id", id, "status", 1);
        return id;
    }

    protected static String latestToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** A tap, then idle so the debouncing listener takes the next one. */
    protected static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
    }

    protected static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }
}
