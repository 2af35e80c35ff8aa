package com.meituan.epassport.modules.bindphone;

import com.meituan.epassport.base.BaseView;
import rx.Observable;

/**
 * View and presenter of the RebindPhone screen.
 */
public interface RebindPhoneContract {
    interface View extends BaseView {
        void newCountDown(Integer countDown);

        void newSmsAlreadySend();

        void oldCountDown(Integer countDown);

        void oldSmsAlreadySend();

        Observable<Void> publishBindObservable();

        void showBindDialogFragment(String phone);

        void verifyNewSmsFailure(Throwable err);

        void verifyNewSmsSuccess(String result);

        void verifyOldSmsSuccess();
    }

    interface Presenter {
        void sendSmsCode(String mobile, String internationalCode, boolean isNew);

        void verifySmsCode(String smsCode, String mobile, String internationalCode, boolean isNew);

        void unSubscribe();
    }
}
