/*
 * A BaseKNBFragment that forwards the saved state to the inherited webCompat once the base
 * onActivityCreated has run.
 */
package com.sankuai.wme.knb;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public class KNBFragmentCommon extends BaseKNBFragment {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(5400302923260512081L);
    }

    public KNBFragmentCommon() {
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after super so the base fragment finishes its own activity-created work first.
        webCompat.onActivityCreated(savedInstanceState);
    }
}
