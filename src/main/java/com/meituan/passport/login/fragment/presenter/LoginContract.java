/*
 * Pairs a login presenter with its view: the presenter receives a ValidatedRequest through
 * setParams and begins work on start, and the view receives either a result entity or an
 * ApiException.
 */
package com.meituan.passport.login.fragment.presenter;

import android.support.annotation.NonNull;

import com.meituan.passport.exception.ApiException;
import com.meituan.passport.pojo.request.ValidatedRequest;
import com.meituan.passport.presenter.Presenter;

public interface LoginContract {
    interface LoginPresenter extends Presenter<LoginView> {

        void start();

        void setParams(ValidatedRequest baseRequest);
    }

    interface LoginView<R> {

        void showResult(R entity);

        void showError(@NonNull ApiException throwable);
    }
}
