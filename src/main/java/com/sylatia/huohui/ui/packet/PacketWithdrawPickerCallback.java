package com.sylatia.huohui.ui.packet;

import android.view.View;

/**
 * Passes the three int arguments and the view, in the same order, to onOptionsSelectPicker.
 */
final class PacketWithdrawPickerCallback implements com.bigkoo.pickerview.a_2.b {
    private final PacketWithdrawActivity activity;

    private PacketWithdrawPickerCallback(PacketWithdrawActivity activity) {
        this.activity = activity;
    }

    public static com.bigkoo.pickerview.a_2.b create(PacketWithdrawActivity activity) {
        return new PacketWithdrawPickerCallback(activity);
    }

    @Override
    public void a(int p0, int p1, int p2, View p3) {
        activity.onOptionsSelectPicker(p0, p1, p2, p3);
    }
}
