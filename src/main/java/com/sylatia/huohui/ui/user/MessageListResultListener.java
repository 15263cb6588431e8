/*
 * API callback that passes its result to MessageListActivity.handleResult, not handleLoad,
 * together with the activity captured by create.
 */
package com.sylatia.huohui.ui.user;

import com.sylatia.common.ApiResult;
import com.sylatia.huohui.util.ApiClient;

final class MessageListResultListener implements ApiClient.Callback {
	/**
	 * Activity fixed at creation and passed on with every result it receives.
	 */
	private final MessageListActivity activity;

	private MessageListResultListener(MessageListActivity activity) {
		this.activity = activity;
	}

	public static ApiClient.Callback create(MessageListActivity activity) {
		return new MessageListResultListener(activity);
	}

	@Override
	public void onResult(ApiResult result) {
		MessageListActivity.handleResult(activity, result);
	}
}
