package com.meituan.epassport.modules.bindphone;

import com.meituan.epassport.base.BaseView;
import com.meituan.epassport.modules.login.model.MobileLoginInfo;
import com.meituan.epassport.modules.login.model.RetrieveInfo;
import rx.Observable;

/**
 * View and presenter of the BindPhone screen.
 */
public interface BindPhoneContract {
    interface View extends BaseView {
        void bindFailure(Throwable throwable);

        void bindSuccess(String key);

        void countdown(Integer integer);

        Observable<Void> publishBindObservable();

        void setBtnEnabled(boolean enable);

        void showBindDialogFragment(String content);

        void smsAlreadySend();
    }

    interface Presenter {
        void sendRetrieveCode(RetrieveInfo info);

        void verifySms(MobileLoginInfo info);

        void unSubscribe();
    }
}
