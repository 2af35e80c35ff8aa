/*
 * Mirrors a received state onto a view's enabled flag. The first state and later changes are
 * treated alike: ENABLED enables the view and any other value disables it.
 */
package com.meituan.epassport.base.staterx;

import android.support.annotation.NonNull;
import android.view.View;

import com.meituan.android.paladin.Paladin;

public class CommonViewObserver implements IStateObserver {

    static {
        Paladin.record(-6906130028295546693L);
    }

    public final View view;

    public CommonViewObserver(@NonNull View view) {
        this.view = view;
    }

    @Override
    public void onSubscribe(State state) {
        view.setEnabled(state == State.ENABLED);
    }

    @Override
    public void onStateChanged(State state) {
        view.setEnabled(state == State.ENABLED);
    }
}
