/*
 * Receives the outcome of the identity verification that CompleteIDCardFragment starts when its
 * input reports completion. Each callback first hides the progress shown before the request. It
 * then relays the result to the fragment's responseCallback when one is set, so a null
 * responseCallback silently drops the result. Errors take their own path: retryable ones are shown
 * as a toast and the input is emptied for another try, while the rest go to the fragment's
 * handleError and reach responseCallback only if that did not handle them.
 */
package com.meituan.android.yoda.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.meituan.android.yoda.interfaces.YodaCallback;
import com.meituan.android.yoda.retrofit.Error;
import com.meituan.android.yoda.util.ResourceUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CompleteIDCardFragment$VerifyCallback implements YodaCallback {
    public static ChangeQuickRedirect patchRedirect;
    public final CompleteIDCardFragment fragment;

    public CompleteIDCardFragment$VerifyCallback(CompleteIDCardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onVerifySuccess(String requestCode, int action, @Nullable Bundle extras) {
        // A PatchProxy redirect for this method takes over the call and skips the body. The action
        // int is boxed because arguments travel as an Object array.
        if (PatchProxy.isSupport(new Object[]{requestCode, new Integer(action), extras}, this, patchRedirect, false, "9408d409c4b7a8c588a6f2de43f936d0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{requestCode, new Integer(action), extras}, this, patchRedirect, false, "9408d409c4b7a8c588a6f2de43f936d0");
            return;
        }
        fragment.hideProgress();
        if (fragment.responseCallback != null) {
            fragment.responseCallback.onVerifySuccess(requestCode, action, extras);
        }
    }

    @Override
    public final void onVerifyFailure(String requestCode, int action, @Nullable Bundle extras) {
        if (PatchProxy.isSupport(new Object[]{requestCode, new Integer(action), extras}, this, patchRedirect, false, "f61626bfe11e0605945f1848c1fc1ea2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{requestCode, new Integer(action), extras}, this, patchRedirect, false, "f61626bfe11e0605945f1848c1fc1ea2");
            return;
        }
        fragment.hideProgress();
        if (fragment.responseCallback != null) {
            fragment.responseCallback.onVerifyFailure(requestCode, action, extras);
        }
    }

    @Override
    public final void onYodaResponse(String requestCode, String response) {
        if (PatchProxy.isSupport(new Object[]{requestCode, response}, this, patchRedirect, false, "1bd0df6f0204c500a747fd6ab12eb3c5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{requestCode, response}, this, patchRedirect, false, "1bd0df6f0204c500a747fd6ab12eb3c5");
            return;
        }
        fragment.hideProgress();
        if (fragment.responseCallback != null) {
            fragment.responseCallback.onYodaResponse(requestCode, response);
        }
    }

    @Override
    public final void onCancel(String requestCode) {
        if (PatchProxy.isSupport(new Object[]{requestCode}, this, patchRedirect, false, "f86bce84098a8da43372b53325274cec", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{requestCode}, this, patchRedirect, false, "f86bce84098a8da43372b53325274cec");
            return;
        }
        fragment.hideProgress();
        if (fragment.responseCallback != null) {
            fragment.responseCallback.onCancel(requestCode);
        }
    }

    @Override
    public final void onError(String requestCode, Error error) {
        if (PatchProxy.isSupport(new Object[]{requestCode, error}, this, patchRedirect, false, "4a4214a269be4d0d95a28a4497531489", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{requestCode, error}, this, patchRedirect, false, "4a4214a269be4d0d95a28a4497531489");
            return;
        }
        fragment.hideProgress();
        // On a retryable error the user stays on this screen: the message is toasted, the cells
        // are cleared through the fragment's static accessor, and responseCallback is not told.
        if (fragment.isRetryableError(requestCode, error)) {
            ResourceUtils.showToast(fragment.getActivity(), error.message);
            CompleteIDCardFragment.getIdInput(fragment).clear();
        } else if (!fragment.handleError(requestCode, error, true) && fragment.responseCallback != null) {
            fragment.responseCallback.onError(requestCode, error);
        }
    }
}
