package com.sankuai.wme.wmproduct.exfood.picture.activity.contract;

import android.app.Activity;

/**
 * The recognize-result screen as its presenter (RecognizeResultPresenter) sees it: progress while
 * the recognized items are saved, then success or the error message.
 */
public interface ResultView {
    Activity getActivity();

    void saveSuccess();

    void saveError(String message);

    void showProgressBar(String message);

    void hideProgressBar();
}
