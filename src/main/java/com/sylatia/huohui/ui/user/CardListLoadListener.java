/*
 * API callback that passes its result to CardListActivity.handleLoad together with the activity
 * captured by create.
 */
package com.sylatia.huohui.ui.user;

import com.sylatia.common.ApiResult;
import com.sylatia.huohui.util.ApiClient;

final class CardListLoadListener implements ApiClient.Callback {
	/**
	 * Kept separate from CardListResultListener so load results reach a different handler.
	 */
	private final CardListActivity activity;

	private CardListLoadListener(CardListActivity activity) {
		this.activity = activity;
	}

	public static ApiClient.Callback create(CardListActivity activity) {
		return new CardListLoadListener(activity);
	}

	@Override
	public void onResult(ApiResult result) {
		CardListActivity.handleLoad(activity, result);
	}
}
