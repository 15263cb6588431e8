// Replacement of the maker's client library: the settings and the login session, kept in one
// SharedPreferences file that UserSession reads too.
package com.sylatia.common;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Settings (putString) and the stored session (saveAuthInfo). Needs UserSession.init first,
 * which gives the Context.
 */
public final class AppPreferences {

    static final String FILE_NAME = "sylatia_common";
    static final String KEY_USER_ID = "Userid";
    static final String KEY_LOGIN_TIME = "Logintime";
    static final String KEY_CHECK_CODE = "Checkcode";

    private AppPreferences() {
    }

    public static void putString(String key, String value) {
        preferences().edit().putString(key, value).apply();
    }

    /** Stores the session that login answered: the values every request then carries. */
    public static void saveAuthInfo(String userId, String loginTime, String checkCode) {
        preferences().edit()
                .putString(KEY_USER_ID, userId)
                .putString(KEY_LOGIN_TIME, loginTime)
                .putString(KEY_CHECK_CODE, checkCode)
                .apply();
    }

    /** The stored Checkcode, "" when logged out. */
    public static String getAuthInfo() {
        return getString(KEY_CHECK_CODE);
    }

    /** The stored value of key, "" when unset. */
    static String getString(String key) {
        String value = preferences().getString(key, "");
        return value == null ? "" : value;
    }

    static SharedPreferences preferences() {
        Context context = UserSession.getContext();
        if (context == null) {
            throw new IllegalStateException("UserSession.init(context, versionName) was not called");
        }
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }
}
