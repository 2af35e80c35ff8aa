/*
 * Finishes the poster detail activity through the presenter once a delete request succeeds; errors
 * fall through to the inherited ResponseSubscriber handling.
 */
package com.sankuai.meituan.retail.poster.detail;

import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.StringResponse;

final class DeletePosterCallback extends ResponseSubscriber<StringResponse> {
    private final PosterDetailPresenter presenter;

    DeletePosterCallback(PosterDetailPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(StringResponse response) {
        presenter.finishActivity();
    }
}
