/*
 * Passes the chosen positions of the pickerview options dialog's three columns, and the view,
 * straight to PacketWithdrawActivity.onOptionsSelectPicker. All selection handling therefore lives
 * in the activity, not in this listener.
 */
package com.sylatia.huohui.ui.packet;

import android.view.View;

import com.bigkoo.pickerview.OptionsPickerView;

final class PacketWithdrawPickerCallback implements OptionsPickerView.OnOptionsSelectListener {
    private final PacketWithdrawActivity activity;

    private PacketWithdrawPickerCallback(PacketWithdrawActivity activity) {
        this.activity = activity;
    }

    public static OptionsPickerView.OnOptionsSelectListener create(PacketWithdrawActivity activity) {
        return new PacketWithdrawPickerCallback(activity);
    }

    @Override
    public void onOptionsSelect(int options1, int options2, int options3, View view) {
        activity.onOptionsSelectPicker(options1, options2, options3, view);
    }
}
