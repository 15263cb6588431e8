package com.sylatia.huohui.ui.main;

import android.os.Bundle;
import android.os.Handler;

import com.sylatia.huohui.R;
import com.sylatia.huohui.app.AppActivity;
import com.sylatia.huohui.ui.user.MessageListActivity;
import com.sylatia.huohui.util.UiUtil;
import com.tencent.android.tpush.XGPushManager;

public class SplashActivity extends AppActivity {
    private final Handler handler = new Handler();

    /**
     * The 2000 ms delay runs on a Handler bound to the current thread's looper. onPause cancels
     * it, and the next onResume schedules it again.
     */
    private void scheduleMainJump() {
        handler.postDelayed(
            SplashJumpRunnable.create(this),
            2000
        );
    }

    /**
     * Static so the runnable can call it. Finishing the splash keeps Back from returning to it.
     */
    static void jumpToMain(SplashActivity activity) {
        UiUtil.startActivity(activity.activity, MainActivity.class, null);
        activity.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Launched from a push notification: go straight to the message list
        if (XGPushManager.onActivityStarted(this) != null) {
            UiUtil.startActivity(activity, MessageListActivity.class, null);
            finish();
        } else {
            scheduleMainJump();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        handler.removeCallbacksAndMessages(null);
    }
}
