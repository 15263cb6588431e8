// Replacement of the maker's client library: the app's only way to its server (HTTP on a
// background thread, the answer delivered on the main thread) and the stored session.
package com.sylatia.common;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Sends requests to <base url><method>. The base URL depends on the environment chosen by the
 * setting "url" ("test" or anything else for "normal"); each environment's base URL is itself a
 * setting, "url_normal" / "url_test", pointing at this machine by default.
 */
public final class UserSession {

    public static final String METHOD_GET = "GET";
    public static final String METHOD_POST = "POST";

    static final String KEY_URL_NORMAL = "url_normal";
    static final String KEY_URL_TEST = "url_test";
    static final String DEFAULT_URL_NORMAL = "http://127.0.0.1:8080/";
    static final String DEFAULT_URL_TEST = "http://127.0.0.1:8081/";
    static final String KEY_DEVICE_TOKEN = "device_token";

    private static final String TAG = "UserSession";
    private static final String NETWORK_ERROR = "网络连接失败，请稍后重试";
    private static final int CONNECT_TIMEOUT_MS = 10000;
    private static final int READ_TIMEOUT_MS = 15000;

    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "UserSession-request");
        thread.setDaemon(true);
        return thread;
    });

    private static volatile Context appContext;

    private UserSession() {
    }

    /** Keeps the application context; versionName is taken as the library takes it, unused here. */
    public static void init(Context context, String versionName) {
        Context application = context.getApplicationContext();
        appContext = application != null ? application : context;
    }

    static Context getContext() {
        return appContext;
    }

    /**
     * Sends method with args (GET: in the query string; POST: form-encoded) and the stored
     * session, and tells handler on the main thread.
     */
    public static void request(String method, Map<String, Object> args, String type,
                               ResponseHandler handler, Context context) {
        if (appContext == null && context != null) {
            init(context, null);
        }
        final String url = baseUrl() + method;
        final String body = encode(args);
        final boolean post = METHOD_POST.equalsIgnoreCase(type);
        final String userId = getUserId();
        final String loginTime = AppPreferences.getString(AppPreferences.KEY_LOGIN_TIME);
        final String checkCode = getToken();
        EXECUTOR.execute(() -> {
            ApiResult result;
            try {
                JsonObject answer = send(url, post, body, userId, loginTime, checkCode);
                result = new ApiResult(answer);
            } catch (IOException | RuntimeException e) {
                Log.w(TAG, "request " + url + " failed", e);
                result = failure();
            }
            deliver(result, handler);
        });
    }

    /** The stored Checkcode, "" when logged out. */
    public static String getToken() {
        return AppPreferences.getString(AppPreferences.KEY_CHECK_CODE);
    }

    public static String getUserId() {
        return AppPreferences.getString(AppPreferences.KEY_USER_ID);
    }

    /** Stores the session; the same values AppPreferences.saveAuthInfo writes. */
    public static void saveSession(String userId, String loginTime, String checkCode) {
        AppPreferences.saveAuthInfo(userId, loginTime, checkCode);
    }

    /** What AppPreferences.putString stored under key, "" when unset. */
    public static String getConfig(String key) {
        return AppPreferences.getString(key);
    }

    public static void setDeviceToken(String token) {
        AppPreferences.putString(KEY_DEVICE_TOKEN, token);
    }

    private static String baseUrl() {
        String url;
        if ("test".equals(getConfig("url"))) {
            url = AppPreferences.preferences().getString(KEY_URL_TEST, DEFAULT_URL_TEST);
        } else {
            url = AppPreferences.preferences().getString(KEY_URL_NORMAL, DEFAULT_URL_NORMAL);
        }
        return url.endsWith("/") ? url : url + "/";
    }

    private static JsonObject send(String url, boolean post, String body, String userId,
                                   String loginTime, String checkCode) throws IOException {
        String target = url;
        if (!post && !body.isEmpty()) {
            target = url + (url.contains("?") ? "&" : "?") + body;
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(target).openConnection();
        try {
            connection.setConnectTimeout(CONNECT_TIMEOUT_MS);
            connection.setReadTimeout(READ_TIMEOUT_MS);
            connection.setRequestMethod(post ? METHOD_POST : METHOD_GET);
            connection.setRequestProperty("Accept", "application/json");
            connection.setRequestProperty("Userid", userId);
            connection.setRequestProperty("Logintime", loginTime);
            connection.setRequestProperty("Checkcode", checkCode);
            if (post) {
                byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type",
                        "application/x-www-form-urlencoded; charset=UTF-8");
                connection.setFixedLengthStreamingMode(bytes.length);
                OutputStream out = connection.getOutputStream();
                try {
                    out.write(bytes);
                } finally {
                    out.close();
                }
            }
            int status = connection.getResponseCode();
            InputStream in = status >= 400 ? connection.getErrorStream() : connection.getInputStream();
            if (in == null) {
                throw new IOException("HTTP " + status + " without a body");
            }
            String text = readAll(in);
            JsonElement answer = JsonParser.parseString(text);
            if (!answer.isJsonObject()) {
                throw new IOException("HTTP " + status + ": the answer is not a JSON object");
            }
            return answer.getAsJsonObject();
        } finally {
            connection.disconnect();
        }
    }

    private static String readAll(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int count;
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } finally {
            in.close();
        }
    }

    private static String encode(Map<String, Object> args) {
        StringBuilder builder = new StringBuilder();
        if (args == null) {
            return "";
        }
        try {
            for (Map.Entry<String, Object> entry : args.entrySet()) {
                if (builder.length() > 0) {
                    builder.append('&');
                }
                Object value = entry.getValue();
                builder.append(URLEncoder.encode(entry.getKey(), "UTF-8"))
                        .append('=')
                        .append(URLEncoder.encode(value == null ? "" : String.valueOf(value), "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            throw new AssertionError(e);
        }
        return builder.toString();
    }

    private static ApiResult failure() {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", -1);
        answer.addProperty("message", NETWORK_ERROR);
        return new ApiResult(answer);
    }

    private static void deliver(final ApiResult result, final ResponseHandler handler) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (handler == null) {
                return;
            }
            if (result.code == 0) {
                handler.onSuccess(result);
            } else {
                handler.onFailure(result);
            }
        });
    }
}
