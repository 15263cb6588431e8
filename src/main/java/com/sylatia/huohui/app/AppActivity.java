/*
 * Base activity that keeps a reference to itself in a public field, assigned after the superclass
 * onCreate has run.
 */
package com.sylatia.huohui.app;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class AppActivity extends AppCompatActivity {

    public Activity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
    }

}
