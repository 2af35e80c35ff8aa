/*
 * Drives a qualification form with three server calls: uploading one image at a time, recognizing
 * a license from an uploaded file's URL, and submitting the whole form. Each call runs on the io
 * scheduler, delivers its result on the main thread and is added to one composite that onDestroy
 * clears. uploadImage reports to two places, the screen through ISubmitQualificationView and the
 * ImageUploadView passed in, whose state moves from UPLOADING to SUCCEED or FAILED. submit first
 * checks the form locally by customer type; incomplete input shows a toast and sends no request.
 * Only complete input is turned into a parameter map and sent.
 */
package com.meituan.epassport.manage.customer.qualification;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.epassport.base.rx.RxTransformer;
import com.meituan.epassport.base.utils.GsonUtil;
import com.meituan.epassport.base.utils.ToastUtil;
import com.meituan.epassport.manage.customer.model.CustomerTo;
import com.meituan.epassport.manage.customer.model.UploadFileInfo;
import com.meituan.epassport.manage.customer.view.ImageUploadView;
import com.meituan.epassport.manage.network.ManagerApiService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retrofit2.RequestBody;
import com.sankuai.meituan.retrofit2.ag;
import com.sankuai.meituan.retrofit2.al;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class SubmitQualificationPresenter implements ISubmitQualificationPresenter {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(7962919982578481356L);
    }

    /**
     * Receives every result and supplies the activity used for toasts.
     */
    public ISubmitQualificationView iView;
    /**
     * Holds the subscriptions of all three request kinds until onDestroy clears them.
     */
    public CompositeSubscription compositeSubscription;

    public SubmitQualificationPresenter(ISubmitQualificationView iView) {
        if (PatchProxy.isSupport(new Object[]{iView}, this, changeQuickRedirect, false, "14faa46e5be18e11b135af9ae47f08f8", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{iView}, this, changeQuickRedirect, false, "14faa46e5be18e11b135af9ae47f08f8");
            return;
        }
        compositeSubscription = new CompositeSubscription();
        this.iView = iView;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void uploadImage(ImageUploadView imageUploadView, File file) {
        if (PatchProxy.isSupport(new Object[]{imageUploadView, file}, this, changeQuickRedirect, false, "02110ba79858c7291f858011772494d9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{imageUploadView, file}, this, changeQuickRedirect, false, "02110ba79858c7291f858011772494d9");
            return;
        }
        RequestBody requestFile = al.a(file, "multipart/form-data");
        ag.b body = ag.b.a("file", file.getName(), requestFile);
        // The widget switches to UPLOADING when the request is subscribed. On success the screen
        // callback runs first, then the widget switches to SUCCEED with the same returned file. On
        // error the failure callback runs first, then FAILED with no file.
        Subscription subscription = ManagerApiService.getInstance().uploadFile(body)
                .compose(RxTransformer.handleResumeResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(() -> {
                    if (PatchProxy.isSupport(new Object[]{imageUploadView}, null, changeQuickRedirect, true, "6d9cc95eb4e1a45fbc8356c81b602958", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(new Object[]{imageUploadView}, null, changeQuickRedirect, true, "6d9cc95eb4e1a45fbc8356c81b602958");
                        return;
                    }
                    imageUploadView.updateView(ImageUploadView.State.UPLOADING, null);
                })
                .subscribe(uploadFileInfoResultResponse -> {
                    if (PatchProxy.isSupport(new Object[]{imageUploadView, uploadFileInfoResultResponse}, this, changeQuickRedirect, false, "f2a9290c61e3c5366c57c32c56d001e6", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(new Object[]{imageUploadView, uploadFileInfoResultResponse}, this, changeQuickRedirect, false, "f2a9290c61e3c5366c57c32c56d001e6");
                        return;
                    }
                    // Both the screen and the widget receive getData().getFile() from the same
                    // response.
                    iView.onUploadImageSuccess(imageUploadView, uploadFileInfoResultResponse.getData().getFile());
                    imageUploadView.updateView(ImageUploadView.State.SUCCEED, uploadFileInfoResultResponse.getData().getFile());
                }, t -> {
                    if (PatchProxy.isSupport(new Object[]{imageUploadView, t}, this, changeQuickRedirect, false, "a6ee2118527920ab58c300fefe9836bd", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(new Object[]{imageUploadView, t}, this, changeQuickRedirect, false, "a6ee2118527920ab58c300fefe9836bd");
                        return;
                    }
                    iView.onUploadImageFailed(imageUploadView, t);
                    imageUploadView.updateView(ImageUploadView.State.FAILED, null);
                });
        compositeSubscription.add(subscription);
    }

    @Override
    public void recognizeLicense(String accountId, String originUrl) {
        if (PatchProxy.isSupport(new Object[]{accountId, originUrl}, this, changeQuickRedirect, false, "1a6d3cf2c52839fdf46b86aa867dbb5b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{accountId, originUrl}, this, changeQuickRedirect, false, "1a6d3cf2c52839fdf46b86aa867dbb5b");
            return;
        }
        // The recognition request sends just the account id and the URL of the file to read.
        Map<String, String> params = new HashMap<>();
        params.put("accountId", accountId);
        params.put("url", originUrl);
        Subscription subscription = ManagerApiService.getInstance().recognizeLicense(params)
                .compose(RxTransformer.handleResumeResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(() -> iView.showLoading())
                .subscribe(resultResponse -> {
                    if (PatchProxy.isSupport(new Object[]{resultResponse}, this, changeQuickRedirect, false, "e988f209a5aef8cf4da93123e83ded9a", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(new Object[]{resultResponse}, this, changeQuickRedirect, false, "e988f209a5aef8cf4da93123e83ded9a");
                        return;
                    }
                    iView.hideLoading();
                    // The response data is passed on unchanged, and the view decides what to fill
                    // in from it.
                    iView.onRecognizeSuccess(resultResponse.getData());
                }, t -> {
                    if (PatchProxy.isSupport(new Object[]{t}, this, changeQuickRedirect, false, "4801705e2a6cf1d054fbbf5d261bac31", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(new Object[]{t}, this, changeQuickRedirect, false, "4801705e2a6cf1d054fbbf5d261bac31");
                        return;
                    }
                    iView.hideLoading();
                    iView.onRecognizeFailed(t);
                });
        compositeSubscription.add(subscription);
    }

    @Override
    public void submit(String accountId, String requestCode, String responseCode, @NonNull CustomerTo customerTo, int customerType, String password, UploadFileInfo.FileInfo bookInfo, UploadFileInfo.FileInfo hold, UploadFileInfo.FileInfo agent, UploadFileInfo.FileInfo identity, UploadFileInfo.FileInfo business, boolean resetPassword) {
        if (PatchProxy.isSupport(new Object[]{accountId, requestCode, responseCode, customerTo, customerType, password, bookInfo, hold, agent, identity, business, resetPassword ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, "5097f51367e3e8b9ca18d8e9e6dc75af", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{accountId, requestCode, responseCode, customerTo, customerType, password, bookInfo, hold, agent, identity, business, resetPassword ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, "5097f51367e3e8b9ca18d8e9e6dc75af");
            return;
        }
        // Type 1 requires the identity file. Type 2 requires the business file plus a non-empty
        // legal person name, license number and name. Any other type skips both checks. Each
        // failed check shows the same toast and returns before any request is built.
        if (customerType == 1) {
            if (identity == null) {
                showCompleteError();
                return;
            }
        } else if (customerType == 2) {
            if (business == null) {
                showCompleteError();
                return;
            }
            if (TextUtils.isEmpty(customerTo.getLegalPersonName()) || TextUtils.isEmpty(customerTo.getLicenseNo()) || TextUtils.isEmpty(customerTo.getName())) {
                showCompleteError();
                return;
            }
        }
        // These three files are required for every type. For example, type 2 with all fields set
        // but agent null still stops here.
        if (bookInfo == null || hold == null || agent == null) {
            showCompleteError();
            return;
        }
        // The map is typed as Object because resetPassword is stored as a Boolean while every
        // other value is a String.
        Map<String, Object> params = new HashMap<>();
        params.put("accountId", accountId);
        params.put("requestCode", requestCode);
        params.put("responseCode", responseCode);
        params.put("customerType", String.valueOf(customerType));
        // The password key is sent only when a non-empty password was given, so null or "" leaves
        // it out.
        if (!TextUtils.isEmpty(password)) {
            params.put("password", password);
        }
        params.put("changeBookId", bookInfo.getFileId());
        params.put("changeBookUrl", bookInfo.getFileUrl());
        // Both lists are filled in the same order, so the URL at index i belongs to the id at
        // index i. Type 1 gives [hold, agent, identity] and type 2 gives [hold, agent, business].
        // For other types the lists hold only hold and agent.
        List<String> urlList = new ArrayList<>();
        List<String> fileIdList = new ArrayList<>();
        urlList.add(hold.getFileUrl());
        urlList.add(agent.getFileUrl());
        fileIdList.add(hold.getFileId());
        fileIdList.add(agent.getFileId());
        if (customerType == 1) {
            urlList.add(identity.getFileUrl());
            fileIdList.add(identity.getFileId());
        } else if (customerType == 2) {
            urlList.add(business.getFileUrl());
            fileIdList.add(business.getFileId());
            // customerTo is serialized and sent only for type 2. Type 1 sends no customer object.
            params.put("customerTO", GsonUtil.toJson(customerTo));
        }
        // Both lists travel as JSON array strings rather than as repeated parameters.
        params.put("fileIds", GsonUtil.toJson(fileIdList));
        params.put("fileUrls", GsonUtil.toJson(urlList));
        params.put("resetPassword", resetPassword);
        Subscription subscription = ManagerApiService.getInstance().infoSubmit(params)
                .compose(RxTransformer.handleResumeResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(() -> iView.showLoading())
                .subscribe(resultResponse -> {
                    if (PatchProxy.isSupport(new Object[]{resultResponse}, this, changeQuickRedirect, false, "62cbde6d604cd025199a35fa11740acc", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(new Object[]{resultResponse}, this, changeQuickRedirect, false, "62cbde6d604cd025199a35fa11740acc");
                        return;
                    }
                    iView.hideLoading();
                    iView.onSubmitSuccess();
                }, t -> {
                    if (PatchProxy.isSupport(new Object[]{t}, this, changeQuickRedirect, false, "dd01be1bd8f22d5eb5379923f96b76b9", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(new Object[]{t}, this, changeQuickRedirect, false, "dd01be1bd8f22d5eb5379923f96b76b9");
                        return;
                    }
                    iView.hideLoading();
                    iView.onSubmitFailed(t);
                });
        compositeSubscription.add(subscription);
    }

    /**
     * Shows a centered "please complete user information" toast in the view's activity. Every
     * failed check in submit uses this one message.
     */
    private void showCompleteError() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "bd468390caa3c5dda44f8e01989a3c5d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "bd468390caa3c5dda44f8e01989a3c5d");
            return;
        }
        ToastUtil.showCenterToast(iView.getFragmentActivity(), "请完善用户信息");
    }

    @Override
    public void onDestroy() {
        // Unsubscribes uploads, recognitions and submissions still in flight, so none of their
        // callbacks reach the view afterwards.
        compositeSubscription.clear();
    }
}
