/*
 * Receives the reply to the voice-code send that VoiceFragment.requestVoiceCode starts. On success
 * it starts the resend countdown, reveals the tip view and moves the user to the code field. A
 * failure that carries its own request code goes to VoiceFragment.startYodaVerify, whose listener
 * VoiceFragment$4 sends the request again afterwards. Both paths first hide the loading indicator
 * that requestVoiceCode showed.
 */
package com.meituan.android.yoda.fragment;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.meituan.android.yoda.R;
import com.meituan.android.yoda.bean.YodaResult;
import com.meituan.android.yoda.interfaces.ResponseListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class VoiceFragment$3 implements ResponseListener<YodaResult> {

    public static ChangeQuickRedirect patchRedirect;

    public final VoiceFragment fragment;

    public VoiceFragment$3(VoiceFragment voiceFragment) {
        fragment = voiceFragment;
    }

    @Override
    public final void onResponse(String requestCode, @NonNull YodaResult yodaResult) {
        {
            if (PatchProxy.isSupport(new Object[]{requestCode, yodaResult}, this, patchRedirect, false, "147f6b7c90ffed28bc53956650f398b9", 4611686018427387904L, new Class[]{String.class, YodaResult.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{requestCode, yodaResult}, this, patchRedirect, false, "147f6b7c90ffed28bc53956650f398b9", new Class[]{String.class, YodaResult.class}, Void.TYPE);
            } else {
                // The indicator is hidden before the availability check, so it goes away even when
                // the fragment can no longer update its views.
                fragment.hideLoading();
                if (!fragment.isUnavailable()) {
                    // 弹出提示
                    com.meituan.android.yoda.util.CommonUtils.showToast(fragment.getActivity(), R.string.yoda_sms_send_confirm_complete_tip);
                    // 开始倒计时
                    VoiceFragment.startCountDownOf(fragment);
                    // Focus moves to the code field now, while the keyboard is raised after a
                    // delay of 200 through runDelayed.
                    VoiceFragment.getCodeInput(fragment).requestFocus();
                    //显示接听电话
                    VoiceFragment.showTipViewOf(fragment);
                    // 调起键盘
                    fragment.runDelayed(this::showCodeKeyboard, 200);
                } else {
                    com.meituan.android.yoda.util.CommonUtils.showToastMessage(fragment.getActivity(), com.meituan.android.yoda.util.CommonUtils.getDefaultError().message);
                }
            }
        }
    }

    /**
     * Runs after the delay scheduled in onResponse and opens the soft keyboard on the code input.
     */
    private void showCodeKeyboard() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "90c52cc8ab89347aebda9d7d87be2ceb", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "90c52cc8ab89347aebda9d7d87be2ceb", new Class[0], Void.TYPE);
        } else {
            com.meituan.android.yoda.util.KeyboardUtils.showKeyboard(VoiceFragment.getCodeInput(fragment));
        }
    }

    @Override
    public final void onSendError(String requestCode, @NonNull com.meituan.android.yoda.retrofit.Error error) {
        {
            if (PatchProxy.isSupport(new Object[]{requestCode, error}, this, patchRedirect, false, "306cee8608fe179ce19a2ec1715c7ec7", 4611686018427387904L, new Class[]{String.class, com.meituan.android.yoda.retrofit.Error.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{requestCode, error}, this, patchRedirect, false, "306cee8608fe179ce19a2ec1715c7ec7", new Class[]{String.class, com.meituan.android.yoda.retrofit.Error.class}, Void.TYPE);
            } else {
                fragment.hideLoading();
                // Only errors that handleError did not consume reach the recovery below, and only
                // while the fragment is usable.
                if (!fragment.handleError(requestCode, error, true) && !fragment.isUnavailable()) {
                    //触发检验流程，然后重新尝试一次渠道流程
                    if (!TextUtils.isEmpty(error.requestCode)) {
                        // The error's own request code, not the fragment's, starts the extra
                        // verification; a success there resends the voice-code request.
                        VoiceFragment.startYodaVerifyOf(fragment, error.requestCode);
                    } else {
                        // With no nested request code there is nothing to verify. So the send
                        // button that requestVoiceCode disabled is enabled again for a manual
                        // retry.
                        VoiceFragment.setSendButtonState(fragment, true);
                    }
                }
            }
        }
    }
}
