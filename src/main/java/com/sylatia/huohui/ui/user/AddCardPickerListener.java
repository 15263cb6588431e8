/*
 * Forwards an options-picker selection, with all three column indexes and the view passed to it,
 * to AddCardActivity.selectCardType along with the activity this listener was created for.
 */
package com.sylatia.huohui.ui.user;

import android.view.View;

import com.bigkoo.pickerview.OptionsPickerView;

final class AddCardPickerListener implements OptionsPickerView.OnOptionsSelectListener {
	/**
	 * Activity handed to the static handler on each selection; fixed when create builds the
	 * listener.
	 */
	private final AddCardActivity activity;

	private AddCardPickerListener(AddCardActivity activity) {
		this.activity = activity;
	}

	public static OptionsPickerView.OnOptionsSelectListener create(AddCardActivity activity) {
		return new AddCardPickerListener(activity);
	}

	@Override
	public void onOptionsSelect(int options1, int options2, int options3, View view) {
		AddCardActivity.selectCardType(activity, options1, options2, options3, view);
	}
}
