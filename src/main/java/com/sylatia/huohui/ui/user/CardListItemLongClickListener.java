/*
 * Routes a long press on a list item, given as the item view and its adapter position, to
 * CardListActivity.handleItemLongClick with the activity captured by create.
 */
package com.sylatia.huohui.ui.user;

import android.view.View;

import com.sylatia.huohui.widget.adapter.ItemAdapter;

final class CardListItemLongClickListener implements ItemAdapter.ItemLongClickListener {
	/**
	 * Each create call makes a new listener bound to one activity.
	 */
	private final CardListActivity activity;

	private CardListItemLongClickListener(CardListActivity activity) {
		this.activity = activity;
	}

	public static ItemAdapter.ItemLongClickListener create(CardListActivity activity) {
		return new CardListItemLongClickListener(activity);
	}

	@Override
	public void onItemLongClick(View view, int position) {
		CardListActivity.handleItemLongClick(activity, view, position);
	}
}
