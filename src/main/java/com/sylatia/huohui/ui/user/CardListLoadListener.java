package com.sylatia.huohui.ui.user;

import com.sylatia.common.ApiResult;
import com.sylatia.huohui.util.ApiClient2;

/**
 * Kept separate from CardListResultListener so that these results reach handleLoad rather than
 * handleResult.
 */
final class CardListLoadListener implements ApiClient2.Callback {
	private final CardListActivity activity;

	private CardListLoadListener(CardListActivity activity) {
		this.activity = activity;
	}

	public static ApiClient2.Callback create(CardListActivity activity) {
		return new CardListLoadListener(activity);
	}

	@Override
	public void onResult(ApiResult result) {
		CardListActivity.handleLoad(activity, result);
	}
}
