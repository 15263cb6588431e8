// Stand-in for the XG push SDK's XGPushClickedResult: the notification an activity was
// opened from, as the extras of its intent.
package com.tencent.android.tpush;

import android.os.Bundle;

public class XGPushClickedResult {

    private final Bundle extras;

    public XGPushClickedResult(Bundle extras) {
        this.extras = extras != null ? extras : new Bundle();
    }

    public Bundle getExtras() {
        return extras;
    }
}
