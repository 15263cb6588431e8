/*
 * Routes a tap on a list item, given as the item view and its adapter position, to
 * CardListActivity.handleItemClick with the activity captured by create.
 */
package com.sylatia.huohui.ui.user;

import android.view.View;

import com.sylatia.huohui.widget.adapter.ItemAdapter;

final class CardListItemClickListener implements ItemAdapter.ItemClickListener {
	/**
	 * Each create call makes a new listener bound to one activity.
	 */
	private final CardListActivity activity;

	private CardListItemClickListener(CardListActivity activity) {
		this.activity = activity;
	}

	public static ItemAdapter.ItemClickListener create(CardListActivity activity) {
		return new CardListItemClickListener(activity);
	}

	@Override
	public void onItemClick(View view, int position) {
		CardListActivity.handleItemClick(activity, view, position);
	}
}
