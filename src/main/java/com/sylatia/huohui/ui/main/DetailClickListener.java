package com.sylatia.huohui.ui.main;

import android.view.View;

import com.sylatia.common.ApiResult;

/**
 * The store's coordinates are boxed Doubles held as given, so null values reach
 * MainActivity.onDetailClick unchanged, together with the item fixed at creation.
 */
final class DetailClickListener implements View.OnClickListener {
    private final MainActivity activity;
    private final Double lng;
    private final Double lat;
    private final ApiResult item;

    private DetailClickListener(MainActivity activity, Double lng, Double lat, ApiResult item) {
        this.activity = activity;
        this.lng = lng;
        this.lat = lat;
        this.item = item;
    }

    public static View.OnClickListener create(MainActivity activity, Double lng, Double lat, ApiResult item) {
        return new DetailClickListener(activity, lng, lat, item);
    }

    @Override
    public void onClick(View view) {
        MainActivity.onDetailClick(activity, lng, lat, item, view);
    }
}
