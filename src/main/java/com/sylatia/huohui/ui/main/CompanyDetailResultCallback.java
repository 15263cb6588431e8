/*
 * Pairs a MainActivity with ApiClient's callback interface; create builds the pair and onResult
 * forwards each result, unchanged, to onCompanyDetailResult along with the stored activity.
 */
package com.sylatia.huohui.ui.main;

import com.sylatia.common.ApiResult;
import com.sylatia.huohui.util.ApiClient;

/**
 * Routes the company/detail result to MainActivity.onCompanyDetailResult for the activity captured
 * at creation.
 */
final class CompanyDetailResultCallback implements ApiClient.Callback {
    /**
     * Final and set once, so results always go to the activity given to create.
     */
    private final MainActivity activity;

    private CompanyDetailResultCallback(MainActivity activity) {
        this.activity = activity;
    }

    public static ApiClient.Callback create(MainActivity activity) {
        return new CompanyDetailResultCallback(activity);
    }

    @Override
    public void onResult(ApiResult result) {
        MainActivity.onCompanyDetailResult(activity, result);
    }
}
