/*
 * Small activity helpers: launching screens with optional extras, with or without a request code;
 * opening the login screen; showing short toasts; and building an endless spin animator.
 */
package com.sylatia.huohui.util;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.sylatia.huohui.ui.user.LoginActivity;

public class UiUtil {

    public static ObjectAnimator createRotateAnimator(View target) {
        // Seven values give six segments of 200 ms each. The uneven angle steps (45 and 90
        // degrees) make the speed vary within each 1200 ms turn. INFINITE repeats until the caller
        // cancels the animator.
        ObjectAnimator rotation = ObjectAnimator.ofFloat(target, "rotationY", 0.0f, 45.0f, 135.0f, 180.0f, 270.0f, 315.0f, 360);
        rotation.setDuration(1200);
        rotation.setRepeatCount(ObjectAnimator.INFINITE);
        return rotation;
    }

    public static void startLoginActivity(Activity activity, Bundle args) {
        // Uses request code 1, which the caller's onActivityResult must check for.
        startActivityForResult(activity, LoginActivity.class, args, 1);
    }

    public static void startActivity(Activity activity, Class cls, Bundle args) {
        Intent intent = new Intent(activity, cls);
        // When args is null, the screen is launched with no extras.
        if (args != null)
            intent.putExtras(args);
        activity.startActivity(intent);
    }

    public static void startActivityForResult(Activity activity, Class cls, Bundle args, int code) {
        Intent intent = new Intent(activity, cls);
        if (args != null)
            intent.putExtras(args);
        activity.startActivityForResult(intent, code);
    }

    public static void showToast(Activity activity, String message) {
        // Concatenating with "" turns a null message into the text "null" rather than passing null
        // to Toast.
        Toast.makeText(activity, "" + message, Toast.LENGTH_SHORT).show();
    }

}
