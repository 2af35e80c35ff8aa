/*
 * Handles the result of one captcha image request started by CaptchaDialogFragment.refreshCaptcha
 * and applies it to that fragment's views through the fragment's static accessors. On success it
 * shows the image and title, clears the answer field, queues the soft keyboard and hides the
 * loading view. On a send error it only hides the loading view, so whatever image was shown before
 * becomes visible again.
 */
package com.meituan.android.yoda.fragment;

import android.support.annotation.NonNull;

import com.meituan.android.yoda.interfaces.ResponseListener;
import com.meituan.android.yoda.network.NetworkManager;
import com.meituan.android.yoda.util.KeyboardUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CaptchaLoadListener implements ResponseListener<NetworkManager.CaptchaResult> {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Fragment whose views this listener updates; it is held for the whole life of the listener.
     */
    public final CaptchaDialogFragment fragment;

    public CaptchaLoadListener(CaptchaDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResponse(String requestCode, @NonNull final NetworkManager.CaptchaResult data) {
        if (PatchProxy.isSupport(new Object[]{requestCode, data}, this, patchRedirect, false, "9d00eb8036eaf35bad02603640601c81", 4611686018427387904L, new Class[]{String.class, NetworkManager.CaptchaResult.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{requestCode, data}, this, patchRedirect, false, "9d00eb8036eaf35bad02603640601c81", new Class[]{String.class, NetworkManager.CaptchaResult.class}, Void.TYPE);
            return;
        }
        // Each view is fetched and checked for null because releaseViews may have cleared it
        // before the response arrives.
        if (CaptchaDialogFragment.getImageView(fragment) != null) {
            CaptchaDialogFragment.getImageView(fragment).setImageBitmap(data.image);
        }
        if (CaptchaDialogFragment.getEditText(fragment) != null) {
            CaptchaDialogFragment.getEditText(fragment).setText("");
            // post runs showKeyboard later on the UI thread, after the field's pending work,
            // rather than inside this callback.
            CaptchaDialogFragment.getEditText(fragment).post(this::showKeyboard);
        }
        if (CaptchaDialogFragment.getTitleView(fragment) != null) {
            CaptchaDialogFragment.getTitleView(fragment).setText(data.title);
        }
        // Loading is hidden last, after the image and title are set, so the image becomes visible
        // already filled.
        CaptchaDialogFragment.hideLoading(fragment, false);
    }

    private void showKeyboard() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "7692fad66220137f1145509054100133", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "7692fad66220137f1145509054100133", new Class[0], Void.TYPE);
        } else {
            KeyboardUtils.showSoftInput(CaptchaDialogFragment.getEditText(fragment));
        }
    }

    @Override
    public final void onSendError(String requestCode, @NonNull com.meituan.android.yoda.retrofit.Error error) {
        if (PatchProxy.isSupport(new Object[]{requestCode, error}, this, patchRedirect, false, "12e49c03ea4d922a5c7bc640860b5dc4", 4611686018427387904L, new Class[]{String.class, com.meituan.android.yoda.retrofit.Error.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{requestCode, error}, this, patchRedirect, false, "12e49c03ea4d922a5c7bc640860b5dc4", new Class[]{String.class, com.meituan.android.yoda.retrofit.Error.class}, Void.TYPE);
            return;
        }
        // Nothing is shown to the user here; the loading view is hidden and the previous image
        // becomes visible again.
        CaptchaDialogFragment.hideLoading(fragment, false);
    }
}
