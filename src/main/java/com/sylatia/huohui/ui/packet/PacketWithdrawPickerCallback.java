package com.sylatia.huohui.ui.packet;

import android.view.View;

import com.bigkoo.pickerview.OptionsPickerView;

/**
 * Passes the three int arguments and the view, in the same order, to onOptionsSelectPicker.
 */
final class PacketWithdrawPickerCallback implements OptionsPickerView.OnOptionsSelectListener {
    private final PacketWithdrawActivity activity;

    private PacketWithdrawPickerCallback(PacketWithdrawActivity activity) {
        this.activity = activity;
    }

    public static OptionsPickerView.OnOptionsSelectListener create(PacketWithdrawActivity activity) {
        return new PacketWithdrawPickerCallback(activity);
    }

    @Override
    public void onOptionsSelect(int p0, int p1, int p2, View p3) {
        activity.onOptionsSelectPicker(p0, p1, p2, p3);
    }
}
