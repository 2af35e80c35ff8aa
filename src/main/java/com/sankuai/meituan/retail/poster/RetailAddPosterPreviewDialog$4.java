/*
 * Receives the poster URL list fetched by loadPosters in RetailAddPosterPreviewDialog and hands it
 * to onPostersLoaded, which shows it once layout is done. A failed fetch shows a network-error
 * toast and logs the throwable instead.
 */
package com.sankuai.meituan.retail.poster;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.R;
import com.sankuai.wme.utils.LogUtils;
import com.sankuai.wme.utils.ToastUtils;

import java.util.List;

import rx.Observer;

public final class RetailAddPosterPreviewDialog$4 implements Observer<List<String>> {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Dialog that started the fetch and receives the result.
     */
    public final RetailAddPosterPreviewDialog dialog;

    public RetailAddPosterPreviewDialog$4(RetailAddPosterPreviewDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onNext(List<String> list) {
        // When PatchProxy reports a redirect through patchRedirect, the call goes there and the
        // forwarding below is skipped.
        if (PatchProxy.isSupport(new Object[]{list}, this, patchRedirect, false, "f8c876fad91dde1ae501cd0465d96af0", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, patchRedirect, false, "f8c876fad91dde1ae501cd0465d96af0", new Class[]{List.class}, Void.TYPE);
        } else {
            RetailAddPosterPreviewDialog.onPostersLoaded(dialog, list);
        }
    }

    /**
     * Nothing happens on completion: the list arrives through onNext, and the doOnTerminate action
     * closes the progress indicator.
     */
    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable th) {
        if (PatchProxy.isSupport(new Object[]{th}, this, patchRedirect, false, "288e12d90ab854856f9ec9b6387e2a80", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{th}, this, patchRedirect, false, "288e12d90ab854856f9ec9b6387e2a80", new Class[]{Throwable.class}, Void.TYPE);
            return;
        }
        // The dialog stays open after the error.
        ToastUtils.showToast(R.string.retail_net_error);
        LogUtils.logError(th);
    }

    /**
     * Forwards the list the same way onNext does, with the same redirect check.
     */
    private void deliverPosters(List<String> list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, patchRedirect, false, "f8c876fad91dde1ae501cd0465d96af0", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, patchRedirect, false, "f8c876fad91dde1ae501cd0465d96af0", new Class[]{List.class}, Void.TYPE);
        } else {
            RetailAddPosterPreviewDialog.onPostersLoaded(dialog, list);
        }
    }
}
