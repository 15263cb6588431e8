/*
 * A single-screen form: onCreate binds the keyword field and action text with ButterKnife, and
 * tapping the action returns the trimmed keyword in the result intent and closes the screen.
 */
package com.sylatia.huohui.ui.packet;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylatia.huohui.R;
import com.sylatia.huohui.app.AppActivity;

/**
 * Takes a keyword and hands it back to MainActivity (request code 3), which reloads the stores
 * with it.
 */
public class SearchActivity extends AppActivity {

    @BindView(R.id.et_keywords)
    EditText etKeywords;
    @BindView(R.id.tv_action)
    TextView tvAction;

    @OnClick(R.id.tv_action)
    public void action() {
        Intent data = new Intent();
        // The keyword is trimmed but not checked, so an empty keyword is returned too.
        data.putExtra("key_keywords", etKeywords.getText().toString().trim());
        // Tells the caller to reload its list with the keyword.
        data.putExtra("key_should_load_list", true);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);
    }
}
