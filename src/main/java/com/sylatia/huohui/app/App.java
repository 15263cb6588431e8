/*
 * On process start, stores the application object in a static field, then sets up the session
 * layer with the package version name and starts the crash-reporting SDK, in that order.
 */
package com.sylatia.huohui.app;

import android.content.pm.PackageManager;
import android.support.multidex.MultiDexApplication;

import com.sylatia.common.UserSession;
import com.tencent.bugly.Bugly;

public class App extends MultiDexApplication {

    private static App instance;

    public void initComponents() {
        initSdk();
        initBugly();
    }

    public void initSdk() {
        // The version name is passed on as is, so the session layer receives null when the package
        // lookup fails.
        UserSession.init(getApplicationContext(), getVersionName());
    }

    public void initBugly() {
        Bugly.init(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
    }

    /**
     * 返回当前程序版本名
     */
    public String getVersionName() {
        String versionName = null;
        try {
            // Flag 0 asks for basic package info only. A missing package is logged and leaves the
            // result null.
            versionName = getPackageManager().getPackageInfo(
                    this.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        initComponents();
    }
}
