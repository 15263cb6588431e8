/*
 * Lets the user view and submit their real name and ID card number. init sets the title and
 * requests the user's details; handleLoad fills both fields from the reply and, when its status is
 * 4, locks them and hides the submit button. Submit checks that neither trimmed field is empty,
 * posts both to user/idcard_verify, and on success shows a toast and closes the screen.
 */
package com.sylatia.huohui.ui.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylatia.common.ApiResult;
import com.sylatia.huohui.R;
import com.sylatia.huohui.app.AppActivity;
import com.sylatia.huohui.util.ApiClient;
import com.sylatia.huohui.util.UiUtil;

import java.util.HashMap;

public class RealNameAuthActivity extends AppActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_id_card_no)
    EditText etIdCardNo;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    private void init() {
        setupTitleBar();
        loadAuthInfo();
    }

    /**
     * Name and number come from the reply's results, while status is read at the top level; any
     * status other than 4 leaves the form editable.
     */
    final void showAuthInfo(ApiResult result) {
        etName.setText(result.getString("results>name"));
        etIdCardNo.setText(result.getString("results>idcardnumber"));
        int status = result.getInt("status");
        if (status == 4) {
            etName.setEnabled(false);
            etIdCardNo.setEnabled(false);
            btnSubmit.setVisibility(View.GONE);
        }
    }

    private void setupTitleBar() {
        ivBack.setVisibility(View.VISIBLE);
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText(getResources().getText(R.string.title_real_name_auth));
    }

    private void loadAuthInfo() {
        ApiClient.getMyDetail(activity, RealNameAuthLoadListener.create(this));
    }

    /**
     * On failure only a toast appears, and the fields stay as they were.
     */
    static void handleLoad(RealNameAuthActivity activity, ApiResult result) {
        if (result.code != 0) {
            UiUtil.showToast(activity, result.message);
        } else {
            activity.showAuthInfo(result);
        }
    }

    @OnClick(R.id.btn_submit)
    public void submit() {
        submitAuth();
    }

    /**
     * The checks run in order, so an empty name is reported before an empty ID number; the
     * number's format is not checked.
     */
    private void submitAuth() {
        String name = etName.getText().toString().trim();
        String idCardNo = etIdCardNo.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            UiUtil.showToast(activity, "请填写真实姓名");
        } else if (TextUtils.isEmpty(idCardNo)) {
            UiUtil.showToast(activity, "请填写身份证号码");
        } else {
            HashMap<String, Object> params = new HashMap<>();
            params.put("name", name);
            params.put("idcardnumber", idCardNo);
            ApiClient.postRequest(activity, "user/idcard_verify", params, RealNameAuthSubmitListener.create(this));
        }
    }

    /**
     * An error reply keeps the screen open with the entered values, so the user can correct them
     * and resubmit.
     */
    static void handleSubmit(RealNameAuthActivity activity, ApiResult result) {
        if (result.code != 0) {
            UiUtil.showToast(activity, result.message);
        } else {
            UiUtil.showToast(activity, "认证成功！");
            activity.finish();
        }
    }

    @OnClick(R.id.iv_back)
    public void back() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_real_name_auth);
        // Views must be bound before init fills them.
        ButterKnife.bind(this);

        init();
    }
}
