/*
 * MRN container fragment whose progress view is an empty FrameLayout, so no loading indicator is
 * shown; MRNPageViewProvider uses it for transparent and hide-loading pages.
 */
package com.meituan.android.mrn.component;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.meituan.android.mrn.container.MRNBaseFragment;
import com.meituan.android.paladin.Paladin;

public class NoLoadingMRNFragment extends MRNBaseFragment {

    static {
        Paladin.record(-2861734034167747658L);
    }

    @Override
    public View createProgressView(Context context) {
        return new FrameLayout(context);
    }
}
