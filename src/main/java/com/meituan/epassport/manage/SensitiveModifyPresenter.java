/*
 * Sends account-field edits to the manage API and reports the outcome to a view. The three
 * per-field methods each wrap one value in a single-key map and hand it to modify. modify shows
 * progress, runs the request off the main thread, and delivers success or failure back on the main
 * thread. Every request subscription is kept in one composite so that destroy can cancel whatever
 * is still pending.
 */
package com.meituan.epassport.manage;

import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.epassport.base.network.errorhandling.ServerException;
import com.meituan.epassport.base.rx.RxTransformer;
import com.meituan.epassport.base.utils.EpassportPrint;
import com.meituan.epassport.base.utils.StringUtils;
import com.meituan.epassport.manage.network.ManagerApiService;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class SensitiveModifyPresenter implements SensitiveModifyConcat.Presenter {

    public SensitiveModifyConcat.View mView;

    public static final String TAG = "SenseModify";

    /**
     * Holds each in-flight request. Clearing it in destroy unsubscribes them, and new requests can
     * still be added afterwards.
     */
    public CompositeSubscription mSubscriptions;

    static {
        Paladin.record(2456565649383974080L);
    }

    public SensitiveModifyPresenter(SensitiveModifyConcat.View view) {
        mView = view;
        mSubscriptions = new CompositeSubscription();
    }

    @Override
    public void modifyLogin(String login) {
        Map<String, String> map = new HashMap<>();
        map.put("login", login);

        modify(map);
    }

    @Override
    public void modifyName(String displayName) {
        Map<String, String> map = new HashMap<>();
        map.put("name", displayName);

        modify(map);
    }

    @Override
    public void modifyContact(String contactPhone) {
        Map<String, String> map = new HashMap<>();
        map.put("contact", contactPhone);

        modify(map);
    }

    @Override
    public void modify(Map<String, String> data) {
        mView.showProgress();

        // The request subscribes on the io scheduler and its callbacks run on the main thread, so
        // the view methods below are called from the UI thread.
        mSubscriptions.add(ManagerApiService.getInstance().modifyAccountInfo(data)
                .subscribeOn(Schedulers.io())
                .compose(RxTransformer.handleResumeResult())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(epassportApiResponse -> {
                    // If the view is gone, the response is only logged and progress is left as it
                    // is.
                    if (!mView.isAlive()) {
                        EpassportPrint.e(TAG, "view has detached");
                        return;
                    }

                    mView.dissProgress();

                    // Only status code 0 counts as success; any other code shows the generic
                    // modify-failed text, not a server message.
                    if (epassportApiResponse.getStatus().getCode() == 0) {
                        mView.onSuccess();
                    } else {
                        mView.onFail(StringUtils.getString(R.string.epassport_modify_failed));
                    }

                }, throwable -> {
                    // This handler does no isAlive check, and any exception thrown while updating
                    // the view is caught and printed, so it never rethrows.
                    try {
                        mView.dissProgress();

                        String errorMsg;
                        // A ServerException supplies its own message; other throwables fall back
                        // to getMessage, and a null or empty result becomes a fixed fallback
                        // string.
                        if (throwable instanceof ServerException) {
                            errorMsg = ((ServerException) throwable).getErrorMsg();
                        } else {
                            errorMsg = throwable.getMessage();
                        }
                        if (TextUtils.isEmpty(errorMsg)) {
                            errorMsg = "has err";
                        }
                        mView.onFail(errorMsg);

                        EpassportPrint.e(TAG, errorMsg);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }));

    }


    @Override
    public void destroy() {
        mSubscriptions.clear();
    }
}
