/*
 * Stateless item-click callback that sends only the clicked view and its position to
 * FaqActivity.handleItemClick; no activity is passed.
 */
package com.sylatia.huohui.ui.user;

import android.view.View;

import com.sylatia.huohui.widget.adapter.ItemAdapter;

final class FaqItemClickListener implements ItemAdapter.ItemClickListener {
	/**
	 * A single shared instance suffices since there is no per-activity state.
	 */
	private static final FaqItemClickListener INSTANCE = new FaqItemClickListener();
	private FaqItemClickListener() {}

	public static ItemAdapter.ItemClickListener getInstance() {
		return INSTANCE;
	}

	@Override
	public void onItemClick(View view, int position) {
		FaqActivity.handleItemClick(view, position);
	}
}
