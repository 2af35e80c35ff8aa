/*
 * Handles the reply to the info fetch that requestTradeNumber starts when the view is created. On
 * success it hides progress and then takes one of three routes. If the data parses as a String, it
 * schedules the keyboard on the input. If the result carries an error with status 0, it hands that
 * error to onTips. Otherwise it shows a network-error toast. onError hides progress and passes the
 * error straight to onTips.
 */
package com.meituan.android.yoda.fragment;

import android.support.annotation.NonNull;

import com.meituan.android.yoda.R;
import com.meituan.android.yoda.bean.YodaResult;
import com.meituan.android.yoda.interfaces.ResponseListener;
import com.meituan.android.yoda.retrofit.Error;
import com.meituan.android.yoda.util.CommonUtils;
import com.meituan.android.yoda.util.KeyboardUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import pnf.this_.object.does.not.Exist;

public class TradeNumberFragment$3 implements ResponseListener<YodaResult> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TradeNumberFragment fragment;

    public TradeNumberFragment$3(TradeNumberFragment tradeNumberFragment) {
        this.fragment = tradeNumberFragment;
    }

    @Override
    public final void onSuccess(String requestCode, @NonNull YodaResult data) {
        Exist.mark(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[] {requestCode, data}, this, changeQuickRedirect, false, "fe3faa26c1021b935876728216396474", 4611686018427387904L, new Class[]{String.class, YodaResult.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{requestCode, data}, this, changeQuickRedirect, false, "fe3faa26c1021b935876728216396474", new Class[]{String.class, YodaResult.class}, Void.TYPE);
            return;
        }
        // Progress is hidden before any branch, so every unpatched outcome removes the indicator.
        this.fragment.hideProgress();
        // A non-null parse counts as usable data. The keyboard is then opened through runDelayed
        // after 300 ms rather than at once.
        if (this.fragment.parseData(data, String.class) != null) {
            this.fragment.runDelayed(this::showKeyboard, 300L);
        } else if (data.status == 0 && data.error != null) {
            this.fragment.onTips(requestCode, data.error, false);
        } else if (!this.fragment.isActivityClosed()) {
            CommonUtils.showToast(this.fragment.getActivity(), R.string.yoda_error_net);
        }
    }

    private void showKeyboard() {
        Exist.mark(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e8e25daa2abd326ab04509e6e3881775", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e8e25daa2abd326ab04509e6e3881775", new Class[0], Void.TYPE);
        } else {
            // The input field is private to the fragment, so this separate class obtains it
            // through the static accessor.
            KeyboardUtils.showKeyboard(TradeNumberFragment.getInputEditText(this.fragment));
        }
    }

    @Override
    public final void onError(String requestCode, @NonNull Error error) {
        Exist.mark(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{requestCode, error}, this, changeQuickRedirect, false, "f15a0e48b39a3b3eab09b8fcb4098eff", 4611686018427387904L, new Class[]{String.class, Error.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{requestCode, error}, this, changeQuickRedirect, false, "f15a0e48b39a3b3eab09b8fcb4098eff", new Class[]{String.class, Error.class}, Void.TYPE);
            return;
        }
        this.fragment.hideProgress();
        this.fragment.onTips(requestCode, error, false);
    }
}
