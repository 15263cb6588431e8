/*
 * Settings screen that shows the cache size, opens the about and agreement screens, and asks for
 * confirmation before clearing the cache or logging out. Each confirm dialog gets listener objects
 * that call back into the static methods at the bottom, which receive the activity explicitly.
 * Clearing updates the shown size and reports by toast, while logout resets the API session, opens
 * LoginActivity and finishes this screen.
 */
package com.sylatia.huohui.ui.user;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.sylatia.huohui.R;
import com.sylatia.huohui.app.AppActivity;
import com.sylatia.huohui.util.ApiClient;
import com.sylatia.huohui.util.CacheUtil;
import com.sylatia.huohui.util.UiUtil;

public class SettingActivity extends AppActivity {

	@BindView(R.id.iv_back)
	ImageView ivBack;

	@BindView(R.id.tv_title)
	TextView tvTitle;

	@BindView(R.id.tv_cache_size)
	TextView tvCacheSize;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting);
		ButterKnife.bind(this);

		// Inherited field used as the context for the dialogs, toasts and screen starts below; it
		// must be set before any click handler runs.
		activity = this;

		showCacheSize();
	}

	private void showCacheSize() {

		// The title bar is set up before the size lookup, so it is in place even when that lookup
		// throws.
		initTitleBar();

		// A failure reading the size is only logged, leaving the label with whatever text the
		// layout gives it.
		try {
			tvCacheSize.setText(CacheUtil.getCacheSize(this));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void initTitleBar() {
		
		ivBack.setVisibility(View.VISIBLE);

		tvTitle.setVisibility(View.VISIBLE);
		tvTitle.setText(getResources().getText(R.string.title_setting));
	}

	@OnClick(R.id.ll_about)
	public void about() {
		
		UiUtil.startActivity(activity, AboutActivity.class, null);
	}

	@OnClick(R.id.ll_agreement)
	public void agreement() {

		UiUtil.startActivity(activity, AgreementActivity.class, null);
	}

	@OnClick(R.id.iv_back)
	public void back() {

		finish();
	}

	@OnClick(R.id.ll_clear_cache)
	public void clearCache() {
		
		// The listener passed to onPositive ends in confirmClearCache, and the one passed to
		// onNegative ends in dismissClearCacheDialog.
		final MaterialDialog.Builder dialog = new MaterialDialog.Builder(activity);
        // The confirm listener holds this activity so the static handler can later update its
        // cache-size label.
        dialog.content("你确定要清理？").positiveText("清理").negativeText("取消")
        	.onPositive(SettingClearCacheConfirmListener.create(this)).onNegative(SettingClearCacheDismissListener.getInstance())
            .show();
	}

	@OnClick(R.id.btn_logout)
	public void logout() {

		final MaterialDialog.Builder dialog = new MaterialDialog.Builder(activity);
		// Same pattern as clearCache: the confirm listener keeps this activity, the cancel
		// listener is a shared instance.
		dialog.content("你确定要退出么？").positiveText("退出").negativeText("取消")
			.onPositive(SettingLogoutConfirmListener.create(this)).onNegative(SettingLogoutDismissListener.getInstance())
			.show();
	}

	// Button callbacks of the confirm dialogs
	static void dismissClearCacheDialog(MaterialDialog dialog, DialogAction which) {

		// The pressed action is not consulted; the dialog is just closed.
		dialog.dismiss();
	}

	static void confirmClearCache(SettingActivity activity, MaterialDialog dialog, DialogAction which) {

		// Any exception is reported by toast and returns early, so the shown size keeps its old
		// value.
		try {
			CacheUtil.clearCache(activity);
		} catch (Exception e) {
			e.printStackTrace();
			UiUtil.showToast(activity.activity, "缓存清理失败");
			return;
		}

		// Shows a fixed zero size instead of reading the size again after a successful clear.
		activity.tvCacheSize.setText("0 kb");
		UiUtil.showToast(activity.activity, "缓存清理完成");
	}

	static void dismissLogoutDialog(MaterialDialog dialog, DialogAction which) {

		// The pressed action is not consulted; the dialog is just closed.
		dialog.dismiss();
	}

	static void confirmLogout(SettingActivity activity, MaterialDialog dialog, DialogAction which) {

		ApiClient.resetSession();
		UiUtil.startActivity(activity.activity, LoginActivity.class, null);
		// Finishing removes the settings screen from the back stack, so Back from the login screen
		// does not return here.
		activity.finish();
	}
}
