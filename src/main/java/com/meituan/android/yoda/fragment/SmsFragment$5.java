/*
 * Receives the result of submitting the SMS code from SmsFragment.submitVerifyCode and forwards it
 * to the fragment's own callback. Each path hides progress first; success, failure, cancel and an
 * error that handleError declines then re-enable the verify button that submitVerifyCode disabled,
 * while a Yoda response only hides progress and forwards. callback may be null, in which case
 * success, failure and responses are not passed on, though the button state is still restored.
 */
package com.meituan.android.yoda.fragment;

import android.os.Bundle;

import com.meituan.android.yoda.interfaces.FragmentCallback;
import com.meituan.android.yoda.retrofit.Error;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SmsFragment$5 implements FragmentCallback {
    public static ChangeQuickRedirect quickRedirect;
    public final SmsFragment fragment;

    public SmsFragment$5(SmsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSuccess(String requestCode, int result, Bundle extra) {
        if(PatchProxy.isSupport(new Object[]{requestCode, Integer.valueOf(result), extra}, this, quickRedirect, false, "e919e8441119d5bd616f6ea03441758d", 4611686018427387904L, new Class[]{String.class, Integer.TYPE, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{requestCode, Integer.valueOf(result), extra}, this, quickRedirect, false, "e919e8441119d5bd616f6ea03441758d", new Class[]{String.class, Integer.TYPE, Bundle.class}, Void.TYPE);
        } else {
            this.fragment.hideProgress();
            // callback comes from newInstance and may be null, so each forward is guarded.
            if(this.fragment.callback != null) {
                this.fragment.callback.onSuccess(requestCode, result, extra);
            }

            // submitVerifyCode disabled this button; it is enabled again only after the callback
            // has run.
            this.fragment.setViewEnabled(SmsFragment.getVerifyButton(this.fragment), true);
        }
    }

    @Override
    public final void onYodaResponse(String requestCode, String responseCode) {
        if(PatchProxy.isSupport(new Object[]{requestCode, responseCode}, this, quickRedirect, false, "fc7ce987547265bc6355c1c3d222b82a", 4611686018427387904L, new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{requestCode, responseCode}, this, quickRedirect, false, "fc7ce987547265bc6355c1c3d222b82a", new Class[]{String.class, String.class}, Void.TYPE);
        } else {
            this.fragment.hideProgress();
            // Unlike the other outcomes, the verify button is not re-enabled here.
            if(this.fragment.callback != null) {
                this.fragment.callback.onYodaResponse(requestCode, responseCode);
            }
        }
    }

    @Override
    public final void onFail(String requestCode, int result, Bundle extra) {
        if(PatchProxy.isSupport(new Object[]{requestCode, Integer.valueOf(result), extra}, this, quickRedirect, false, "20316772f43b175b1c698d90eca2acd4", 4611686018427387904L, new Class[]{String.class, Integer.TYPE, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{requestCode, Integer.valueOf(result), extra}, this, quickRedirect, false, "20316772f43b175b1c698d90eca2acd4", new Class[]{String.class, Integer.TYPE, Bundle.class}, Void.TYPE);
        } else {
            this.fragment.hideProgress();
            // The result code and extra Bundle are forwarded unchanged.
            if(this.fragment.callback != null) {
                this.fragment.callback.onFail(requestCode, result, extra);
            }

            this.fragment.setViewEnabled(SmsFragment.getVerifyButton(this.fragment), true);
        }
    }

    @Override
    public final void onCancel(String requestCode) {
        if(PatchProxy.isSupport(new Object[]{requestCode}, this, quickRedirect, false, "b8d76ba60a190c75ba932bd9d6c8c8f8", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{requestCode}, this, quickRedirect, false, "b8d76ba60a190c75ba932bd9d6c8c8f8", new Class[]{String.class}, Void.TYPE);
        } else {
            // A cancel is not forwarded; only progress and the button state are restored.
            this.fragment.hideProgress();
            this.fragment.setViewEnabled(SmsFragment.getVerifyButton(this.fragment), true);
        }
    }

    @Override
    public final void onError(String requestCode, Error error) {
        if(PatchProxy.isSupport(new Object[]{requestCode, error}, this, quickRedirect, false, "7c3100a7026641a7a84a2f4e448fe2f0", 4611686018427387904L, new Class[]{String.class, Error.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{requestCode, error}, this, quickRedirect, false, "7c3100a7026641a7a84a2f4e448fe2f0", new Class[]{String.class, Error.class}, Void.TYPE);
        } else {
            this.fragment.hideProgress();
            // Only an error that handleError does not take brings the button back and empties the
            // code field.
            if(!this.fragment.handleError(requestCode, error, true)) {
                this.fragment.setViewEnabled(SmsFragment.getVerifyButton(this.fragment), true);
                // Clearing the field fires SmsFragment$2, which hides the clear-code icon and,
                // with the code now empty, disables verify again right after the line above
                // enabled it.
                SmsFragment.getCodeEditText(this.fragment).setText("");
            }

        }
    }
}
