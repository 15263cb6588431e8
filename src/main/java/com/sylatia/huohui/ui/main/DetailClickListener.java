package com.sylatia.huohui.ui.main;

import android.view.View;

import com.sylatia.common.ApiResult;

/**
 * The bounds are boxed Doubles held as given, so null values reach MainActivity.onDetailClick
 * unchanged, together with the item fixed at creation.
 */
final class DetailClickListener implements View.OnClickListener {
    private final MainActivity activity;
    private final Double minValue;
    private final Double maxValue;
    private final ApiResult item;

    private DetailClickListener(MainActivity activity, Double minValue, Double maxValue, ApiResult item) {
        this.activity = activity;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.item = item;
    }

    public static View.OnClickListener create(MainActivity activity, Double minValue, Double maxValue, ApiResult item) {
        return new DetailClickListener(activity, minValue, maxValue, item);
    }

    @Override
    public void onClick(View view) {
        MainActivity.onDetailClick(activity, minValue, maxValue, item, view);
    }
}
