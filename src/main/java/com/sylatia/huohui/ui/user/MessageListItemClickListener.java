/*
 * Routes a tap on a message item, given as the item view and its adapter position, to
 * MessageListActivity.handleItemClick with the activity captured by create.
 */
package com.sylatia.huohui.ui.user;

import android.view.View;

import com.sylatia.huohui.widget.adapter.ItemAdapter;

final class MessageListItemClickListener implements ItemAdapter.ItemClickListener {
	/**
	 * Each create call makes a new listener bound to one activity.
	 */
	private final MessageListActivity activity;

	private MessageListItemClickListener(MessageListActivity activity) {
		this.activity = activity;
	}

	public static ItemAdapter.ItemClickListener create(MessageListActivity activity) {
		return new MessageListItemClickListener(activity);
	}

	@Override
	public void onItemClick(View view, int position) {
		MessageListActivity.handleItemClick(activity, view, position);
	}
}
