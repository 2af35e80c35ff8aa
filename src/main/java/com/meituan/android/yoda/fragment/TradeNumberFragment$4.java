/*
 * Receives the outcome of the verify request sent by submitOrder. It relays each outcome to the
 * fragment's callback when one is set. Every handler first hides the progress indicator that
 * submitOrder showed. Handlers then differ in how they leave the verify button, which submitOrder
 * turned off before sending. This is the only place that state is restored after a submission.
 */
package com.meituan.android.yoda.fragment;

import android.os.Bundle;

import com.meituan.android.yoda.interfaces.FragmentCallback;
import com.meituan.android.yoda.retrofit.Error;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import pnf.this_.object.does.not.Exist;

public final class TradeNumberFragment$4 implements FragmentCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Fragment whose callback, progress indicator and verify button these handlers use.
     */
    public final TradeNumberFragment fragment;

    public TradeNumberFragment$4(TradeNumberFragment tradeNumberFragment) {
        this.fragment = tradeNumberFragment;
    }

    @Override
    public final void onYodaResponse(String requestCode, String data) {
        Exist.mark(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{requestCode, data}, this, changeQuickRedirect, false, "bf4454bb736d69fb12a2066918689868", 4611686018427387904L, new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{requestCode, data}, this, changeQuickRedirect, false, "bf4454bb736d69fb12a2066918689868", new Class[]{String.class, String.class}, Void.TYPE);
            return;
        }
        // With a null callback the response is dropped once progress is hidden. This handler does
        // not touch the button.
        this.fragment.hideProgress();
        if (this.fragment.callback != null) {
            this.fragment.callback.onYodaResponse(requestCode, data);
        }
    }

    @Override
    public final void onResult(String requestCode, int resultCode, Bundle data) {
        Exist.mark(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{requestCode, new Integer(resultCode), data}, this, changeQuickRedirect, false, "6ff44e40678e74e690d012eb2698b81d", 4611686018427387904L, new Class[]{String.class, Integer.TYPE, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{requestCode, new Integer(resultCode), data}, this, changeQuickRedirect, false, "6ff44e40678e74e690d012eb2698b81d", new Class[]{String.class, Integer.TYPE, Bundle.class}, Void.TYPE);
            return;
        }
        this.fragment.hideProgress();
        // The callback is optional; the button is re-enabled below whether or not it exists.
        if (this.fragment.callback != null) {
            this.fragment.callback.onResult(requestCode, resultCode, data);
        }
        // Re-enabling happens after forwarding, so the button becomes usable again only once the
        // result has been handed on.
        TradeNumberFragment.setVerifyEnabled(this.fragment, true);
    }

    @Override
    public final void onNavigate(String requestCode, int resultCode, Bundle data) {
        Exist.mark(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{requestCode, new Integer(resultCode), data}, this, changeQuickRedirect, false, "019ae39fd0126ecdd4ed86eee77ff17f", 4611686018427387904L, new Class[]{String.class, Integer.TYPE, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{requestCode, new Integer(resultCode), data}, this, changeQuickRedirect, false, "019ae39fd0126ecdd4ed86eee77ff17f", new Class[]{String.class, Integer.TYPE, Bundle.class}, Void.TYPE);
            return;
        }
        this.fragment.hideProgress();
        if (this.fragment.callback != null) {
            // Same order as onResult: forward if a callback exists, then re-enable the button
            // unconditionally.
            this.fragment.callback.onNavigate(requestCode, resultCode, data);
        }
        TradeNumberFragment.setVerifyEnabled(this.fragment, true);
    }

    @Override
    public final void onError(String requestCode, Error error) {
        Exist.mark(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{requestCode, error}, this, changeQuickRedirect, false, "539ed1c9080adeb7215c91ed78e78acd", 4611686018427387904L, new Class[]{String.class, Error.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{requestCode, error}, this, changeQuickRedirect, false, "539ed1c9080adeb7215c91ed78e78acd", new Class[]{String.class, Error.class}, Void.TYPE);
            return;
        }
        this.fragment.hideProgress();
        // onTips gets true here, unlike the info-fetch paths, which pass false. When it returns
        // true, this method does nothing further and leaves the button as submitOrder set it.
        if (!this.fragment.onTips(requestCode, error, true)) {
            // The clear fires the text watcher, which disables the button for the empty input. The
            // call after it keeps it disabled, so the button stays off until a number is entered
            // again.
            TradeNumberFragment.getInputEditText(this.fragment).setText("");
            TradeNumberFragment.setVerifyEnabled(this.fragment, false);
        }
    }

    @Override
    public final void onCancel(String requestCode) {
        Exist.mark(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{requestCode}, this, changeQuickRedirect, false, "ee11e46b11820535748bb9c4b342eed9", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{requestCode}, this, changeQuickRedirect, false, "ee11e46b11820535748bb9c4b342eed9", new Class[]{String.class}, Void.TYPE);
            return;
        }
        // A cancel is not forwarded to the callback. It only hides progress and re-enables the
        // button so the user can submit again.
        this.fragment.hideProgress();
        TradeNumberFragment.setVerifyEnabled(this.fragment, true);
    }
}
