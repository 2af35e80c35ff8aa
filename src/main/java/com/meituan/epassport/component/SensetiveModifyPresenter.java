/*
 * Sends a request to change sensitive information and reports the outcome to a view. modify shows
 * progress and sends the given params through ApiHelper on an IO thread. The response passes
 * through RxTransformer's resume-result handling and is delivered on the Android main thread,
 * where a result of 1 means success and anything else becomes a failure message. Each request's
 * subscription is kept in a shared CompositeSubscription, so destroy can cancel requests that are
 * still in flight.
 */
package com.meituan.epassport.component;

import android.text.TextUtils;

import com.meituan.android.paladin.b;
import com.meituan.epassport.libcore.network.ApiHelper;
import com.meituan.epassport.network.RxTransformer;
import com.meituan.epassport.network.errorhanding.ServerException;
import com.meituan.epassport.network.model.BizApiResponse;
import com.meituan.epassport.network.model.IntResult;
import com.meituan.epassport.utils.EpassportPrint;

import java.util.HashMap;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class SensetiveModifyPresenter implements SensetiveModifyConcat.Presenter  {

    public static final String TAG = "SenseModify";

    static {
        b.a("45f792e0c435d9f598539d9f4b7689a2");
    }

    private SensetiveModifyConcat.View mView;
    /**
     * Holds every subscription created by modify until destroy clears them.
     */
    private CompositeSubscription mSubscriptions;

    public SensetiveModifyPresenter(SensetiveModifyConcat.View view) {
        mView = view;
        mSubscriptions = new CompositeSubscription();

    }

    @Override
    public void modify(HashMap<String, String> params) {
        mView.showProgress();
        Subscription subscription = ApiHelper.getInstance().modifySensetive(params).subscribeOn(Schedulers.io())
                .compose(RxTransformer.<IntResult>handleResumeResult())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BizApiResponse<IntResult>>() {
                    @Override
                    public void call(BizApiResponse<IntResult> response) {
                        // When the view has detached, the response is dropped and only logged, so
                        // the progress indicator is never dismissed here.
                        if (!mView.isAlive()) {
                            EpassportPrint.e(TAG, "view has detached");
                            return;
                        }
                        mView.dissProgress();
                        IntResult data = response.getData();
                        // Only a result of exactly 1 counts as success; for example, 0 or 2 both
                        // report the fixed failure message.
                        if (data.getResult() == 1) {
                            mView.onSuccess();
                        } else {
                            mView.onFail("修改失败！");
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Catches exceptions thrown by the view calls and prints them, so they do
                        // not escape the error callback.
                        try {
                            mView.dissProgress();
                            String msg;
                            // A ServerException supplies the server's own error text, and any
                            // other throwable falls back to getMessage, which may be null.
                            if (throwable instanceof ServerException) {
                                msg = ((ServerException) throwable).getErrorMsg();
                            } else {
                                msg = throwable.getMessage();
                            }
                            // A null or empty message is replaced with a fixed fallback, so onFail
                            // always receives some text.
                            if (TextUtils.isEmpty(msg)) {
                                msg = "has err";
                            }
                            mView.onFail(msg);
                            EpassportPrint.e(TAG, msg);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
        mSubscriptions.add(subscription);
    }

    @Override
    public void destroy() {
        // clear unsubscribes all tracked requests, so their callbacks no longer reach the view,
        // but the composite stays usable for later modify calls.
        mSubscriptions.clear();
    }

}
