/*
 * API callback that passes its result to MessageListActivity.handleLoad together with the activity
 * captured by create.
 */
package com.sylatia.huohui.ui.user;

import com.sylatia.common.ApiResult;
import com.sylatia.huohui.util.ApiClient;

final class MessageListLoadListener implements ApiClient.Callback {
	/**
	 * Kept apart from MessageListResultListener so load results reach a different handler.
	 */
	private final MessageListActivity activity;

	private MessageListLoadListener(MessageListActivity activity) {
		this.activity = activity;
	}

	public static ApiClient.Callback create(MessageListActivity activity) {
		return new MessageListLoadListener(activity);
	}

	@Override
	public void onResult(ApiResult result) {
		MessageListActivity.handleLoad(activity, result);
	}
}
