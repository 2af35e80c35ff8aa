/*
 * Defines the presenter and view for an operator one-key login: the presenter starts and requests
 * the login, and the view shows messages, toasts, progress and failure dialogs.
 */
package com.meituan.passport.login.fragment.presenter;

import com.meituan.passport.presenter.Presenter;

public interface RecommendOperatorContract {

    interface RecommendPresenter extends Presenter<RecommendView> {

        void start();

        void requestOperatorLogin();
    }

    interface RecommendView {

        void showMessage(String message);

        void showToast(int stringId);

        void showProgress();

        void hideProgress();

        void showFailDialog(String message, int mobile);
    }
}
