/*
 * Shows a QR code built from the signed-in user's id and keeps polling tip/list until a matching
 * tip comes back, then opens StorePacketActivity with that tip's id and closes. onCreate binds
 * views and calls startRefreshing, which fills the titles and QR image and schedules a daemon
 * Timer. Each tick posts a message to a Handler on the thread that built the activity, so queryTip
 * and the view updates stay off the timer thread. The query's reply goes to a callback created
 * with this activity, and getPacketResultResolve acts on it. onDestroy cancels the timer so
 * polling stops with the screen.
 */
package com.sylatia.huohui.ui.packet;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylatia.common.ApiResult;
import com.sylatia.common.UserSession;
import com.sylatia.huohui.R;
import com.sylatia.huohui.app.AppActivity;
import com.sylatia.huohui.util.ApiClient;
import com.sylatia.huohui.util.QrCodeUtil;
import com.sylatia.huohui.util.UiUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class GetPacketActivity extends AppActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_qr_code)
    ImageView ivQrCode;
    @BindView(R.id.tv_action)
    TextView tvAction;

    /**
     * Captured once when the activity is constructed, so every poll sends the same take_tip_time
     * value.
     */
    String takeTipTime = ApiClient.getCurrentTime();

    /**
     * Created without a Looper argument, so it binds to the thread that constructs the activity;
     * messages posted from the timer thread are handled there.
     */
    private Handler refreshHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (msg.what == 1) {
                queryTip();
            }
        }
    };

    /**
     * The true flag makes the timer thread a daemon, so it does not keep the process alive.
     */
    private Timer refreshTimer = new Timer(true);

    /**
     * A TimerTask can be scheduled only once, so a second call to startRefreshing would throw
     * IllegalStateException.
     */
    private TimerTask refreshTask = new TimerTask() {
        @Override
        public void run() {
            Message message = new Message();
            message.what = 1;
            refreshHandler.sendMessage(message);
        }
    };

    private void startRefreshing() {
        showTitles();
        showQrCode();
        // Poll after one second, then every three seconds
        refreshTimer.schedule(refreshTask, 1000, 3000);
    }

    final void openStorePacket(ApiResult result) {
        String packetId = result.getString("id");

        Bundle bundle = new Bundle();
        bundle.putString("key_packet_id", packetId);
        UiUtil.startActivity(activity, StorePacketActivity.class, bundle);

        // Finishing leads to onDestroy, which cancels the timer so no further polls are sent.
        finish();
    }

    private void queryTip() {
        HashMap<String, Object> requestParams = new HashMap<>();
        requestParams.put("size", 1);
        requestParams.put("user_id", UserSession.getUserId());
        requestParams.put("take_tip_time", takeTipTime);
        requestParams.put("tip_status", 1);

        // Size 1 is enough because only the first matching tip is used.
        ApiClient.getRequest(activity, "tip/list", requestParams, GetPacketResultCallback.create(this));
    }

    final void getPacketResultResolve(ApiResult result) {
        if (result.code != 0) {
            UiUtil.showToast(activity, result.message);
        } else {
            List<ApiResult> results = result.getList("results>");
            // An empty list does nothing, so polling simply continues on the next tick.
            if (results.size() > 0) {
                openStorePacket(results.get(0));
            }
        }
    }

    private void showTitles() {
        tvAction.setText(getResources().getText(R.string.tips_closed));
        tvTitle.setText(getResources().getText(R.string.title_get_packet));
    }

    private void showQrCode() {
        Bitmap bitmap = QrCodeUtil.createQrCode("userid=" + UserSession.getUserId(), ApiClient.dpToPx(activity, 230.0F));
        ivQrCode.setImageBitmap(bitmap);
    }

    @OnClick(R.id.tv_action)
    public void action() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_packet);
        ButterKnife.bind(this);
        activity = this;

        startRefreshing();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (refreshTimer != null) {
            refreshTimer.cancel();
        }
    }
}
