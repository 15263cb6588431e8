/*
 * A read-only screen: onCreate binds the back icon and title with ButterKnife and shows them with
 * the agreement title, and the back icon closes the screen; the agreement text itself needs no
 * code.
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
import com.sylatia.huohui.app.AppActivity;

/**
 * Shows the user agreement, which the layout holds as a string resource.
 */
public class AgreementActivity extends AppActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @OnClick(R.id.iv_back)
    public void back() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agreement);
        // Binding must come after setContentView so the views exist.
        ButterKnife.bind(this);
        // Both title bar views are made visible here.
        ivBack.setVisibility(View.VISIBLE);
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText(getResources().getText(R.string.title_agreement));
    }
}
