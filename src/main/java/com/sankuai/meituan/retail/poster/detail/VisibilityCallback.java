/*
 * Handles the reply to a status toggle. On success it re-fetches the poster detail through the
 * presenter so the view model picks up the new status. On error it either shows the server's
 * message or falls back to the default handling. The progress indicator shown by the presenter is
 * dismissed on both paths.
 */
package com.sankuai.meituan.retail.poster.detail;

import android.support.annotation.NonNull;
import android.view.Gravity;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.meituan.wmnetwork.response.StringResponse;
import com.sankuai.wme.baseui.dialog.WmAlertDialog;

final class VisibilityCallback extends ResponseSubscriber<StringResponse> {
    private final PosterDetailPresenter presenter;
    @NonNull
    private final RetailPosterDetailData data;

    VisibilityCallback(PosterDetailPresenter presenter, @NonNull RetailPosterDetailData data) {
        super();
        this.presenter = presenter;
        this.data = data;
    }

    @Override
    public void onSuccess(StringResponse response) {
        // Reloads using the id of the detail captured when the request was sent.
        presenter.onActivityIdSelected(data.poster.posterId);
        presenter.dismissProgress();
    }

    @Override
    public void handleError(@NonNull ResponseWrapper errorResponse) {
        // A code of 100 shows the server's own message in a dialog with a single OK button; any
        // other error goes to the inherited handling.
        if (errorResponse.response != null && ((StringResponse) errorResponse.response).code == 100) {
            new WmAlertDialog.Builder(presenter.activity).setMessage(((StringResponse) errorResponse.response).msg)
                    .setMessageGravity(Gravity.CENTER)
                    .setNegativeButtonRes(R.string.retail_ok, null)
                    .create().show();
        } else {
            super.handleError(errorResponse);
        }
        presenter.dismissProgress();
    }
}
