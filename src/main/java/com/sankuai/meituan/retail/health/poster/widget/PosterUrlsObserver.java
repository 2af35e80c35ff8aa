/*
 * Subscriber for the poster-URL query started by RetailAddPosterPreviewDialog. Each emitted URL
 * list is handed to the dialog through dispatchPosters, and a failure shows a network-error toast
 * and logs the throwable.
 */
package com.sankuai.meituan.retail.health.poster.widget;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.ToastUtils2;

import java.util.List;

import rx.Observer;

public final class PosterUrlsObserver
implements Observer<List<String>>
{
    public static ChangeQuickRedirect changeQuickRedirect;
    public final RetailAddPosterPreviewDialog dialog;

    public PosterUrlsObserver(RetailAddPosterPreviewDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onCompleted() {
    }

    @Override
    public final void onError(Throwable throwable) {
        ToastUtils2.showToastRes(R.string.retail_net_error);
        AppLogger.logThrowableWithTag(throwable);
    }

    @Override
    public final void onNext(List<String> list) {
        RetailAddPosterPreviewDialog.dispatchPosters(dialog, list);
    }
}
