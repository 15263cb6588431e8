/*
 * Static helpers around the shared session layer. GET and POST wrappers funnel into one private
 * sender, which hands both success and failure replies to a single callback. The named endpoints
 * only fix the method path and the verb. Alongside these sit session checks and small device,
 * time, text and unit helpers.
 */
package com.sylatia.huohui.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.text.TextUtils;

import com.sylatia.common.ApiResult;
import com.sylatia.common.ResponseHandler;
import com.sylatia.common.UserSession;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 扩展api client
 */
public class ApiClient {

    /**
     * Receives every reply, whether the request succeeded or failed. Callers must inspect the
     * ApiResult to tell which it was.
     */
    public interface Callback {
        void onResult(ApiResult result);
    }

    public static int dpToPx(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel for positive values. For
        // example, 10 dp at density 2.75 gives 27.5 + 0.5 = 28 px.
        return  (int) (dp * scale + 0.5f);
    }

    public static String lastFourChars(String s) {
        // A string of four characters or fewer, or null, is returned unchanged. For example,
        // "6222021234" gives "1234".
        int len = s == null ? 0 : s.length();
        return len > 4 ? s.substring(len - 4) : s;
    }

    public static void getMyDetail(Context context, Callback callback) {
        // A GET request with no arguments.
        getRequest(context, "user/get_my_detail", null, callback);
    }

    public static void postRequest(Context context, String method, Map<String, Object> args, final Callback callback) {
        sendRequest(context, method, args, UserSession.METHOD_POST, callback);
    }

    private static void sendRequest(Context context, String method, Map<String, Object> args, String type, final Callback callback) {
        // Both handler branches forward to the same callback, so the sender itself does not
        // separate the outcomes.
        UserSession.request(method, args, type, new ResponseHandler() {

            @Override
            public void onSuccess(ApiResult data) {
                callback.onResult(data);
            }

            @Override
            public void onFailure(ApiResult data) {
                callback.onResult(data);
            }

        }, context);
    }

    public static void updateDevice(Context context, Map<String, Object> args, Callback callback) {
        postRequest(context, "device/update", args, callback);
    }

    public static boolean isLoggedIn() {
        // Login state rests only on the stored token. TextUtils.isEmpty treats both null and "" as
        // logged out.
        return !TextUtils.isEmpty(UserSession.getToken());
    }

    public static boolean isPackageInstalled(Context ctx, String packageName) {
        // Get packages
        List<PackageInfo> packages = ctx.getPackageManager().getInstalledPackages(0);

        // Loop through and check each package
        if (packages != null) {
            // Exact, case-sensitive comparison against each installed package name, returning at
            // the first match.
            for(int i = 0; i < packages.size(); i++) {
                String currentPackage = packages.get(i).packageName;
                if(currentPackage.equals(packageName)) {
                    return true;
                }
            }
        }

        return  false;
    }

    public static void resetSession() {
        // Stores an empty string for all three session values.
        UserSession.saveSession("", "", "");
    }

    public static void getRequest(Context context, String method, Map<String, Object> args, final Callback callback) {
        sendRequest(context, method, args, UserSession.METHOD_GET, callback);
    }

    public static void sendVerifyCode(Context context, Map<String, Object> parameters, Callback callback) {
        postRequest(context, "sms_verify/send_verify_code", parameters, callback);
    }

    public static String getCurrentTime() {
        // Formats in the device's default time zone, with the Chinese locale used for formatting.
        return  new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    public static String getTodayStart() {
        // The digits in "00:00:00" are not pattern letters, so SimpleDateFormat copies them
        // literally. The result is today's date at midnight.
        return  new SimpleDateFormat("yyyy-MM-dd 00:00:00", Locale.CHINA).format(new Date());
    }

    public static String getDeviceModel() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        // Manufacturer and model joined by a single space.
        return manufacturer + " " + model;
    }

    public static boolean isTestUrl() {
        return UserSession.getConfig("url").equals("test");
    }


}
