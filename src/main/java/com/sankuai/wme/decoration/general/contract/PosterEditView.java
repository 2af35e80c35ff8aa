package com.sankuai.wme.decoration.general.contract;

import android.view.View;

import com.sankuai.wme.baseui.activity.BaseActivity;

/**
 * View of the poster/signboard editing screen (EditPosterOrSignActivity).
 */
public interface PosterEditView {
    /** The composed template view whose drawing is the finished picture. */
    View getTemplatorView();

    void initPresenter();

    /** Tells the add-poster screen (broadcast "wmb_add_poster_success") about the uploaded picture. */
    void sendBroadcastAfterUploadImage(String imageUrl);

    /** Result handed back to a Flutter caller. */
    void setResultParam(String params);

    BaseActivity getActivity();
}
