/*
 * API callback that passes its result to CardListActivity.handleResult, not handleLoad, together
 * with the activity captured by create.
 */
package com.sylatia.huohui.ui.user;

import com.sylatia.common.ApiResult;
import com.sylatia.huohui.util.ApiClient;

final class CardListResultListener implements ApiClient.Callback {
	/**
	 * Activity fixed at creation and passed on with every result.
	 */
	private final CardListActivity activity;

	private CardListResultListener(CardListActivity activity) {
		this.activity = activity;
	}

	public static ApiClient.Callback create(CardListActivity activity) {
		return new CardListResultListener(activity);
	}

	@Override
	public void onResult(ApiResult result) {
		CardListActivity.handleResult(activity, result);
	}
}
