/*
 * Shared stateless interpolator that maps each animation fraction through
 * MainActivity.computeInterpolation, so changing that method changes every animator using this
 * instance.
 */
package com.sylatia.huohui.ui.main;

import android.view.animation.Interpolator;

final class ValueInterpolator implements Interpolator {
    private static final ValueInterpolator INSTANCE = new ValueInterpolator();

    private ValueInterpolator() {
    }

    public static Interpolator getInstance() {
        return INSTANCE;
    }

    @Override
    public float getInterpolation(float v) {
        return MainActivity.computeInterpolation(v);
    }
}
