/*
 * A static info screen: onCreate inflates the layout, binds views with ButterKnife, shows the back
 * icon and title, and fills in the name and version text; the back icon just closes the screen.
 */
package com.sylatia.huohui.ui.user;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylatia.huohui.R;
import com.sylatia.huohui.app.App;
import com.sylatia.huohui.app.AppActivity;

/**
 * Shows the app's name and version.
 */
public class AboutActivity extends AppActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_app_name)
    TextView tvAppName;
    @BindView(R.id.tv_version)
    TextView tvVersion;

    @OnClick(R.id.iv_back)
    public void back() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        // Must follow setContentView, since binding looks the views up in the inflated layout.
        ButterKnife.bind(this);
        ivBack.setVisibility(View.VISIBLE);
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText(getResources().getText(R.string.title_about));
        tvAppName.setText(getResources().getText(R.string.app_name));
        // The version name from App is formatted into the tips_version string resource.
        tvVersion.setText(getString(R.string.tips_version, ((App) getApplication()).getVersionName()));
    }
}
