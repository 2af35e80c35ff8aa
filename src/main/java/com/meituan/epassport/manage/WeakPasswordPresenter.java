/*
 * Sends the old/new password pair to ManagerApiService.resetPassword on an IO thread and delivers
 * the outcome on the main thread to the owning view. The owner's loading indicator is shown at
 * subscribe time and hidden when a result or error arrives. Each request is kept in one
 * CompositeSubscription, so unSubscribe can cancel everything at once. The expected order is:
 * construct with an owner, call changePassword as needed, unSubscribe on pause, onDestroy last.
 */
package com.meituan.epassport.manage;

import android.support.v4.app.FragmentActivity;

import com.meituan.android.paladin.Paladin;
import com.meituan.epassport.base.ControllerPresenter;
import com.meituan.epassport.base.ViewControllerOwner;
import com.meituan.epassport.base.extra.Utils;
import com.meituan.epassport.base.network.model.EPassportApiResponse;
import com.meituan.epassport.base.network.model.NormalResponse;
import com.meituan.epassport.base.utils.ToastUtil;
import com.meituan.epassport.manage.network.ManagerApiService;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.HashMap;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class WeakPasswordPresenter implements ControllerPresenter {
    static {
        Paladin.record(-8529189056386384060L);
    }

    /**
     * Holds every request started by changePassword; clear() cancels them and leaves the composite
     * usable for later requests.
     */
    public CompositeSubscription mSubscriptions;
    public ViewControllerOwner<EPassportApiResponse<NormalResponse>> owner;

    public WeakPasswordPresenter(ViewControllerOwner<EPassportApiResponse<NormalResponse>> owner) {
        this.owner = owner;
        mSubscriptions = new CompositeSubscription();
    }

    public void changePassword(String originPwd, String toPwd) {
        // These keys are the field names of the request body.
        HashMap<String, String> map = new HashMap<>();
        map.put("oldPassword", originPwd);
        map.put("newPassword", toPwd);
        mSubscriptions.add(ManagerApiService.getInstance().resetPassword(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(() -> {
                    // Runs when subscribe is called, on the calling thread, before the request
                    // starts on the IO scheduler.
                    owner.showLoading();
                })
                .subscribe(response -> {
                    // Skips delivery once the owner has been released or is no longer alive.
                    if(!isAlive()){
                        return;
                    }
                    owner.dismissLoading();
                    owner.onPostSuccess(response);
                }, throwable -> {
                    if(!isAlive()){
                        return;
                    }
                    owner.dismissLoading();
                    // Network errors get a generic toast here; owner.onPostFailure is not called
                    // on this path.
                    FragmentActivity fragmentActivity = owner.getActivity();
                    ToastUtil.show(fragmentActivity,
                            fragmentActivity.getString(R.string.epassport_network_unavailable_please_check));
                })
        );
    }

    @Override
    public void unSubscribe() {
        mSubscriptions.clear();
        // Loading is hidden here because cancelled requests never reach the callbacks that would
        // hide it.
        owner.dismissLoading();
    }

    @Override
    public void onDestroy() {
        // Only the owner is released; the subscriptions are left as they are.
        owner = null;
    }

    @Override
    public boolean isAlive() {
        return Utils.isAlive(owner);
    }
}
