// Stand-in for the XG push SDK's XGPushManager: registration answers a device token kept per
// install; a notification's intent is told apart by a boolean extra.
package com.tencent.android.tpush;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.security.SecureRandom;

public final class XGPushManager {

    /** The boolean extra, true on the intent that a tapped notification opens. */
    public static final String EXTRA_FROM_NOTIFICATION = "com.tencent.android.tpush.FROM_NOTIFICATION";

    private static final String PREFERENCES = "com.tencent.android.tpush";
    private static final String KEY_TOKEN = "token";
    private static final int TOKEN_BYTES = 20;

    private XGPushManager() {
    }

    /** Answers callback.onSuccess(token, 0) on the main looper; the token is made once per install. */
    public static void registerPush(Context context, final XGIOperateCallback callback) {
        final String token = deviceToken(context.getApplicationContext());
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback != null) {
                callback.onSuccess(token, 0);
            }
        });
    }

    /** The notification the activity was opened from, or null if its intent isn't one. */
    public static XGPushClickedResult onActivityStarted(Activity activity) {
        Intent intent = activity.getIntent();
        if (intent == null || !intent.getBooleanExtra(EXTRA_FROM_NOTIFICATION, false)) {
            return null;
        }
        return new XGPushClickedResult();
    }

    private static synchronized String deviceToken(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        String token = preferences.getString(KEY_TOKEN, null);
        if (token == null) {
            byte[] bytes = new byte[TOKEN_BYTES];
            new SecureRandom().nextBytes(bytes);
            StringBuilder hex = new StringBuilder();
            for (byte b : bytes) {
                hex.append(String.format("%02x", b & 0xff));
            }
            token = hex.toString();
            preferences.edit().putString(KEY_TOKEN, token).apply();
        }
        return token;
    }
}
