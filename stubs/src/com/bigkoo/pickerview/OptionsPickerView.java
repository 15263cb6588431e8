// Small working replacement of the Android-PickerView library's OptionsPickerView (not
// served): a list dialog of the items that tells the listener which one was tapped.
package com.bigkoo.pickerview;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * show() opens an android.app.AlertDialog listing the items (labels from toString); a tap on
 * item i tells onOptionsSelect(i, 0, 0, the dialog's list view) and closes the dialog.
 * Closing it otherwise tells nothing.
 */
public class OptionsPickerView<T> {

    public interface OnOptionsSelectListener {

        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    public static class Builder {

        private final Context context;
        private final OnOptionsSelectListener listener;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public <T> OptionsPickerView<T> build() {
            return new OptionsPickerView<>(context, listener);
        }
    }

    private final Context context;
    private final OnOptionsSelectListener listener;
    private final List<T> items = new ArrayList<>();

    private OptionsPickerView(Context context, OnOptionsSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setPicker(List<T> items) {
        this.items.clear();
        if (items != null) {
            this.items.addAll(items);
        }
    }

    public void show() {
        CharSequence[] labels = new CharSequence[items.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = String.valueOf(items.get(i));
        }
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setItems(labels, (d, which) -> {
                    if (listener != null) {
                        listener.onOptionsSelect(which, 0, 0, ((AlertDialog) d).getListView());
                    }
                    d.dismiss();
                })
                .create();
        dialog.show();
    }
}
