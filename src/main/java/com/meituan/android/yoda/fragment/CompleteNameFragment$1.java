/*
 * Handles the reply to the prompt request that CompleteNameFragment sends when its views are set
 * up. On success it parses the reply's "prompt" entry into a Prompt, shows its message in the
 * fragment's prompt view and passes the masked name to the fragment. When no usable prompt comes
 * out, it falls back to the fragment's error handling or a generic network message. Each method
 * first hides the loading indicator and reaches fragment state through the fragment's static
 * accessors.
 */
package com.meituan.android.yoda.fragment;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.meituan.android.yoda.bean.Prompt;
import com.meituan.android.yoda.bean.YodaResult;
import com.meituan.android.yoda.interfaces.RequestListener;
import com.meituan.android.yoda.util.ResourceUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public final class CompleteNameFragment$1 implements RequestListener {
    /**
     * When PatchProxy.isSupport accepts this field for a call, the call goes to accessDispatch and
     * the local body is skipped; every method below starts with this check.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * The fragment that sent the request; every UI update goes through it.
     */
    public final CompleteNameFragment fragment;

    public CompleteNameFragment$1(CompleteNameFragment completeNameFragment) {
        this.fragment = completeNameFragment;
    }

    @Override // com.meituan.android.yoda.interfaces.RequestListener
    public final void onSuccess(String requestCode, @NonNull Object response) {
        YodaResult yodaResult = (YodaResult) response;
        Object[] args = {requestCode, yodaResult};
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "a0b5579acdb82feb73bd049febe5c175", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "a0b5579acdb82feb73bd049febe5c175");
        } else {
            this.fragment.hideLoading();
            try {
                // If the lookup for "prompt" yields null, the toString call throws, and a prompt
                // that cannot be parsed comes back as null; both cases reach the status check
                // below instead of crashing.
                Prompt prompt = CompleteNameFragment.parsePromptFor(this.fragment, yodaResult.data.get("prompt").toString());
                if (prompt != null && !TextUtils.isEmpty(prompt.name)) {
                    CompleteNameFragment.getPromptView(this.fragment).setText(prompt.message);
                    // Returning here skips the error branch, so a usable prompt is treated as
                    // success whatever the status field holds.
                    CompleteNameFragment.highlightMaskedNameFor(this.fragment, prompt.name);
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Only a status of 0 with an attached error goes to handleError; any other case
            // without a usable prompt, such as a nonzero status, shows the generic network error
            // message.
            if (yodaResult.status == 0 && yodaResult.error != null) {
                this.fragment.handleError(requestCode, yodaResult.error, false);
            } else {
                ResourceUtils.showMessage(this.fragment.getActivity(), R.string.yoda_error_net);
            }
        }
    }

    /**
     * Runs the same steps as onSuccess on an already cast result, using early returns instead of
     * an else branch.
     */
    private void handleResult(String requestCode, @NonNull YodaResult yodaResult) {
        Object[] args = {requestCode, yodaResult};
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "a0b5579acdb82feb73bd049febe5c175", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "a0b5579acdb82feb73bd049febe5c175");
            return;
        }
        this.fragment.hideLoading();
        try {
            Prompt prompt = CompleteNameFragment.parsePromptFor(this.fragment, yodaResult.data.get("prompt").toString());
            if (prompt != null && !TextUtils.isEmpty(prompt.name)) {
                CompleteNameFragment.getPromptView(this.fragment).setText(prompt.message);
                CompleteNameFragment.highlightMaskedNameFor(this.fragment, prompt.name);
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (yodaResult.status == 0 && yodaResult.error != null) {
            this.fragment.handleError(requestCode, yodaResult.error, false);
            return;
        }
        ResourceUtils.showMessage(this.fragment.getActivity(), R.string.yoda_error_net);
    }

    @Override // com.meituan.android.yoda.interfaces.RequestListener
    public final void onError(String requestCode, @NonNull com.meituan.android.yoda.retrofit.Error error) {
        Object[] args = {requestCode, error};
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "c482f680e764ba32c9dbf6f577f39ffb", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "c482f680e764ba32c9dbf6f577f39ffb");
            return;
        }
        this.fragment.hideLoading();
        // A transport error gets the same handleError call, with false, as an error reported
        // inside a successful reply.
        this.fragment.handleError(requestCode, error, false);
    }
}
