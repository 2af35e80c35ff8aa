/*
 * Listens to the extra verification that VoiceFragment.startYodaVerify launches after a send
 * attempt came back with its own request code. A completed verification sends the voice-code
 * request again. A cancel or an unhandled error gives the send button back to the user. Every
 * outcome ends by calling YodaDataManager.remove with the request code of that verification.
 */
package com.meituan.android.yoda.fragment;

import com.meituan.android.yoda.YodaResponseListener;
import com.meituan.android.yoda.data.YodaDataManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class VoiceFragment$4 implements YodaResponseListener {
    public static ChangeQuickRedirect patchRedirect;
    public final VoiceFragment fragment;

    public VoiceFragment$4(VoiceFragment voiceFragment) {
        this.fragment = voiceFragment;
    }

    @Override
    public final void onYodaResponse(String requestCode, String extra) {
        if (PatchProxy.isSupport(new Object[]{requestCode, extra}, this, patchRedirect, false, "7bf4dd693de705e5f9dff391a4ba9abf", 4611686018427387904L, new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{requestCode, extra}, this, patchRedirect, false, "7bf4dd693de705e5f9dff391a4ba9abf", new Class[]{String.class, String.class}, Void.TYPE);
            return;
        }
        this.fragment.hideLoading();
        if (!this.fragment.isUnavailable()) {
            // Sends again. requestVoiceCode disables the send button once more and routes its
            // reply to VoiceFragment$3.
            VoiceFragment.requestVoiceCodeOf(this.fragment);
        }
        // This call also runs when the fragment is unavailable, so removal happens on every
        // success.
        YodaDataManager.remove(requestCode);
    }

    @Override
    public final void onCancel(String requestCode) {
        if (PatchProxy.isSupport(new Object[]{requestCode}, this, patchRedirect, false, "d12b944eb99f5dbaf743fa1ac3898841", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{requestCode}, this, patchRedirect, false, "d12b944eb99f5dbaf743fa1ac3898841", new Class[]{String.class}, Void.TYPE);
            return;
        }
        this.fragment.hideLoading();
        if (!this.fragment.isUnavailable()) {
            // Re-enables the send button that requestVoiceCode disabled, so the user can start
            // over.
            VoiceFragment.setSendButtonState(this.fragment, true);
        }
        YodaDataManager.remove(requestCode);
    }

    @Override
    public final void onError(String requestCode, com.meituan.android.yoda.retrofit.Error error) {
        if (PatchProxy.isSupport(new Object[]{requestCode, error}, this, patchRedirect, false, "27e5cfad1c7687e05c98e77909e9bd04", 4611686018427387904L, new Class[]{String.class, com.meituan.android.yoda.retrofit.Error.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{requestCode, error}, this, patchRedirect, false, "27e5cfad1c7687e05c98e77909e9bd04", new Class[]{String.class, com.meituan.android.yoda.retrofit.Error.class}, Void.TYPE);
            return;
        }
        // Unlike the other two callbacks, this one hides the loading indicator only while the
        // fragment is usable.
        if (!this.fragment.isUnavailable()) {
            this.fragment.hideLoading();
            // A false result means handleError did not deal with the error, so sending is enabled
            // again.
            if (!this.fragment.handleError(requestCode, error, true)) {
                VoiceFragment.setSendButtonState(this.fragment, true);
            }
        }
        YodaDataManager.remove(requestCode);
    }
}
