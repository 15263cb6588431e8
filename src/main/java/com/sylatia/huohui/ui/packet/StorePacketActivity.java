/*
 * Shows a store red packet. The packet id from the launching intent drives a tip/detail request,
 * and its successful result fills the amount and the claim-days tip and supplies the company id.
 * Only then is a company/detail request sent, because it needs that id; its result fills the logo,
 * the address and the company line. Both requests go through ApiClient with callback objects that
 * show a toast on a nonzero code and otherwise call the bind methods here. The action text closes
 * the screen, and another button opens MyPacketActivity.
 */
package com.sylatia.huohui.ui.packet;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.sylatia.common.ApiResult;
import com.sylatia.huohui.R;
import com.sylatia.huohui.app.AppActivity;
import com.sylatia.huohui.util.ApiClient;
import com.sylatia.huohui.util.UiUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;

public class StorePacketActivity extends AppActivity {

    /**
     * region 控件绑定
     */

    @BindView(R.id.tv_action)
    TextView tvAction;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_packet_amount)
    TextView tvPacketAmount;
    @BindView(R.id.tv_store_name)
    TextView tvStoreName;
    @BindView(R.id.civ_store_logo)
    CircleImageView civStoreLogo;
    @BindView(R.id.tv_store_packet_tips)
    TextView tvStorePacketTips;
    @BindView(R.id.tv_store_packet_get_tips)
    TextView tvStorePacketGetTips;
    @BindView(R.id.ll_store_packet_get_tips)
    RelativeLayout llStorePacketGetTips;

    /**
     * endregion
     */

    /**
     * 请求红包ID
     */
    String packetId;
    /**
     * 红包发布方公司ID
     */
    String companyId;

    private void initPage() {

        setupTexts();
        requestTipDetail();
    }

    /**
     * Called only on a successful tip/detail result. When leftDays parses to 0, the tips row is
     * hidden, and the company detail is still requested for the logo and names.
     */
    final void bindTipDetail(ApiResult ret) {
        // The fee is shown with a fixed currency suffix. companyId is stored here because
        // requestCompanyDetail, called at the end of this method, sends it as the id parameter.
        tvPacketAmount.setText(ret.getString("results>fee") + "元");
        companyId = ret.getString("results>companyID");

        //高亮提示字符
        String tipText = ret.getString("results>tipMessage>message");
        String leftDays = ret.getString("results>tipMessage>leftDays");
        int daysLength = leftDays.length();
        // The search is for the day count followed by the day character, so the same number
        // elsewhere in the message is not matched. For example, leftDays "12" found at index 7
        // gives spans from 7 to 9, which cover the two digits only and leave the day character
        // unstyled.
        int daysIndex = tipText.indexOf(leftDays + "天");
        SpannableStringBuilder spanStr = new SpannableStringBuilder(tipText);

        // An empty leftDays skips parsing and styling, so the tip text view keeps whatever text it
        // already had.
        if (daysLength > 0) {
            //商户领取剩余天数
            int leftDaysValue = Integer.parseInt(leftDays);
            if (leftDaysValue == 0) {//不显示领取提示
                llStorePacketGetTips.setVisibility(View.GONE);
                requestCompanyDetail();
                return;
            }
            if (daysIndex != -1) {
                // The red color and the 48-pixel size cover the same range. If the number plus day
                // character is not found, the message is still set, just without styling.
                spanStr.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.commonRed)), daysIndex, daysIndex + daysLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spanStr.setSpan(new AbsoluteSizeSpan(48), daysIndex, daysIndex + daysLength, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            }
            tvStorePacketGetTips.setText(spanStr);
        }

        requestCompanyDetail();
    }

    private void setupTexts() {
        tvAction.setText(getResources().getText(R.string.tips_closed));
        tvTitle.setText(getResources().getText(R.string.title_store_packet));
    }

    final void bindCompanyDetail(ApiResult ret) {

        // Glide loads the showPhoto URL into the round logo view asynchronously, tied to this
        // activity's lifecycle through Glide.with.
        Glide.with(activity).load(ret.getString("results>showPhoto")).into(civStoreLogo);
        String companyName = ret.getString("results>companyName");
        // The store-name view receives the address field, while the company name goes into the
        // tips line with a fixed suffix.
        tvStoreName.setText(ret.getString("results>address"));
        tvStorePacketTips.setText(companyName + "的红包");
    }

    private void requestTipDetail() {
        HashMap<String, Object> params = new HashMap<>();
        // packetId is "-1" when the extras lack the key and null when there are no extras at all;
        // it is sent as it is.
        params.put("id", packetId);
        ApiClient.getRequest(activity, "tip/detail", params, StorePacketTipCallback.create(this));
    }

    private void requestCompanyDetail() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", companyId);
        ApiClient.getRequest(activity, "company/detail", params, StorePacketCompanyCallback.create(this));
    }

    @OnClick(R.id.tv_action)
    public void action() {
        finish();
    }

    @OnClick(R.id.tv_store_in_my_packet)
    public void myPacket() {
        UiUtil.startActivity(activity, MyPacketActivity.class, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_store_packet);
        ButterKnife.bind(this);
        // activity is set here before initPage because the request methods pass it to ApiClient
        // and the callbacks read activity.activity to show their toasts.
        activity = this;

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            packetId = bundle.getString("key_packet_id", "-1");
        }

        initPage();
    }
}
