// Stand-in for the XG push SDK's XGPushClickedResult: the notification an activity was
// opened from.
package com.tencent.android.tpush;

public class XGPushClickedResult {
}
