/*
 * Requests the SMS code for an account and reports the result to the view. sendSmsByAccount builds
 * the request parameters and hands them to sendSms. sendSms posts them, shows loading, and on the
 * outcome hides loading and calls onVerifySuccess or onVerifyFail. When the request errors, the
 * error goes to VerifyTransform.onErrorYodaVerification along with the view's activity, and that
 * step's callback calls sendSms again with the same map and showLoading set to false. Every
 * request, retries included, joins one CompositeSubscription that onDestroy unsubscribes.
 */
package com.meituan.epassport.manage.forgot.presenter;

import com.meituan.android.paladin.Paladin;
import com.meituan.epassport.base.ParamsManager;
import com.meituan.epassport.base.VerifyTransform;
import com.meituan.epassport.base.network.model.EPassportApiResponse;
import com.meituan.epassport.base.network.model.NormalResponse;
import com.meituan.epassport.base.rx.AbstractSubscriber;
import com.meituan.epassport.base.rx.RxTransformer;
import com.meituan.epassport.base.rx.SelfSafeSubscriber;
import com.meituan.epassport.manage.forgot.contract.VerifyAccountContract;
import com.meituan.epassport.manage.network.ManagerApiService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class EPassportVerifyAccountPresenter implements VerifyAccountContract.Presenter {
	public static ChangeQuickRedirect changeQuickRedirect;
	public CompositeSubscription mCompositeSubscription;
	public VerifyAccountContract.View mView;
	
	static {
		 Paladin.record(-865046811069007443L);
	}
	
	public EPassportVerifyAccountPresenter(VerifyAccountContract.View view) {
		Object[] args = {view};
		ChangeQuickRedirect redirect = changeQuickRedirect;
		if (PatchProxy.isSupport(args, this, redirect, false, "8a6c00114797658a16c0786dfe63393b", 6917529027641081856L)) {
			PatchProxy.accessDispatch(args, this, redirect, false, "8a6c00114797658a16c0786dfe63393b");
			return;
		}
		this.mCompositeSubscription = new CompositeSubscription();
		this.mView = view;
	}
	
	@Override
	public void sendSmsByAccount(String login) {
		Object[] args = {login};
		ChangeQuickRedirect redirect = changeQuickRedirect;
		if (PatchProxy.isSupport(args, this, redirect, false, "a8ce44ef542e7c6f17204d04aa6934ba", 4611686018427387904L)) {
			PatchProxy.accessDispatch(args, this, redirect, false, "a8ce44ef542e7c6f17204d04aa6934ba");
			return;
		}
		// Uses the same partType and partKey scheme as
		// EPassportResetPasswordPresenter.resetPassword: the part type becomes a String and
		// partKey is fixed at "0". The first attempt always shows loading.
		Map hashMap = new HashMap();
		hashMap.put("partType", ParamsManager.INSTANCE.getRequiredParams().getPartType() + "");
		hashMap.put("partKey", "0");
		hashMap.put("login", login);
		sendSms(hashMap, true);
	}
	
	@Override
	public void onDestroy() {
		CompositeSubscription compositeSubscription = this.mCompositeSubscription;
		if (compositeSubscription != null) {
			compositeSubscription.unsubscribe();
		}
	}
	
	/**
	 * The map is final and captured by the error handler, so a retry sends the very same map
	 * object. showLoading is true only for the first call and false for every retry.
	 */
	private void sendSms(final Map<String, String> map, final boolean showLoading) {
		// onErrorResumeNext comes after observeOn, so its handler runs on the main thread and can
		// use the view and its activity. Whatever the returned observable emits, a value or an
		// error, reaches the subscriber below in place of the original error.
		this.mCompositeSubscription.add(ManagerApiService.getInstance().findPasswordSendSms(map).compose(RxTransformer.handleResumeResult())
				.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).onErrorResumeNext(new Func1<Throwable, Observable<EPassportApiResponse<NormalResponse>>>() {
					
					public Observable<EPassportApiResponse<NormalResponse>> call(Throwable error) {
						Object[] args = {map, error};
						ChangeQuickRedirect redirect = changeQuickRedirect;
						if (PatchProxy.isSupport(args, EPassportVerifyAccountPresenter.this, redirect, false, "8f081418cc7177fb59b8ec88339b22f9", 4611686018427387904L)) {
							return (Observable) PatchProxy.accessDispatch(args, EPassportVerifyAccountPresenter.this, redirect, false, "8f081418cc7177fb59b8ec88339b22f9");
						}
						// Loading is hidden before the verification step starts, whether or not a
						// retry follows.
						EPassportVerifyAccountPresenter.this.mView.hideLoading();
						// after a successful Yoda verification the original request is sent again without the loading view
						return VerifyTransform.onErrorYodaVerification(EPassportVerifyAccountPresenter.this.mView.getFragmentActivity(), error, map, resultMap -> {
							Object[] callbackArgs = {map, resultMap};
							ChangeQuickRedirect callbackRedirect = changeQuickRedirect;
							if (PatchProxy.isSupport(callbackArgs, EPassportVerifyAccountPresenter.this, callbackRedirect, false, "21f09c1da4aa569227088b3d74a4ec61", 4611686018427387904L)) {
								PatchProxy.accessDispatch(callbackArgs, EPassportVerifyAccountPresenter.this, callbackRedirect, false, "21f09c1da4aa569227088b3d74a4ec61");
								return;
							}
							// Starts a fresh, separate subscription on the composite. Its result
							// goes to that new chain's subscriber, not to this one.
							EPassportVerifyAccountPresenter.this.sendSms(map, false);
						});
					}
				}).doOnSubscribe(new Action0() {
					public void call() {
						// showLoading is boxed as a Byte, 1 or 0, for the PatchProxy argument
						// array.
						Object[] args = {new Byte(showLoading ? (byte) 1 : 0)};
						ChangeQuickRedirect redirect = changeQuickRedirect;
						if (PatchProxy.isSupport(args, EPassportVerifyAccountPresenter.this, redirect, false, "142fe9b087c2b86729325d95b8b94aae", 4611686018427387904L)) {
							PatchProxy.accessDispatch(args, EPassportVerifyAccountPresenter.this, redirect, false, "142fe9b087c2b86729325d95b8b94aae");
						} else if (showLoading) {
							EPassportVerifyAccountPresenter.this.mView.showLoading();
						} else {
							EPassportVerifyAccountPresenter.this.mView.hideLoading();
						}
					}
				}).subscribe(new SelfSafeSubscriber(new AbstractSubscriber<EPassportApiResponse<NormalResponse>>() {
					public static ChangeQuickRedirect changeQuickRedirect;
					
					@Override
					public void onNext(EPassportApiResponse<NormalResponse> ePassportApiResponse) {
						Object[] args = {ePassportApiResponse};
						ChangeQuickRedirect redirect = changeQuickRedirect;
						if (PatchProxy.isSupport(args, this, redirect, false, "5507a614e4a54a7ed28fc74c1d2ae253", 4611686018427387904L)) {
							PatchProxy.accessDispatch(args, this, redirect, false, "5507a614e4a54a7ed28fc74c1d2ae253");
							return;
						}
						EPassportVerifyAccountPresenter.this.mView.hideLoading();
						EPassportVerifyAccountPresenter.this.mView.onVerifySuccess();
					}
					
					@Override
					public void onError(Throwable error) {
						Object[] args = {error};
						ChangeQuickRedirect redirect = changeQuickRedirect;
						if (PatchProxy.isSupport(args, this, redirect, false, "1d6b67d01b9f6341bf2150f0fa45177f", 4611686018427387904L)) {
							PatchProxy.accessDispatch(args, this, redirect, false, "1d6b67d01b9f6341bf2150f0fa45177f");
							return;
						}
						EPassportVerifyAccountPresenter.this.mView.hideLoading();
						EPassportVerifyAccountPresenter.this.mView.onVerifyFail(error);
					}
				})));
	}
}
