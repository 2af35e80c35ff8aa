/*
 * Sends password reset requests on behalf of a view and reports the outcome back to it.
 * resetPassword posts the login, part type, part key, SMS code and new password.
 * resetPasswordByTicket posts only a ticket and the new password, to a different endpoint. Both
 * run the request on the io scheduler, deliver results on the main thread, show loading when
 * subscribed, and hide loading before calling resetSuccess or resetFail. Every request goes into
 * one CompositeSubscription, which onDestroy unsubscribes so that no callback reaches the view
 * afterwards.
 */
package com.meituan.epassport.manage.forgot.presenter;

import com.meituan.android.paladin.Paladin;
import com.meituan.epassport.base.ParamsManager;
import com.meituan.epassport.base.network.model.EPassportApiResponse;
import com.meituan.epassport.base.network.model.NormalResponse;
import com.meituan.epassport.base.rx.AbstractSubscriber;
import com.meituan.epassport.base.rx.RxTransformer;
import com.meituan.epassport.base.rx.SelfSafeSubscriber;
import com.meituan.epassport.manage.forgot.contract.ResetPasswordConstract;
import com.meituan.epassport.manage.network.ManagerApiService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class EPassportResetPasswordPresenter implements ResetPasswordConstract.Presenter {
	public static ChangeQuickRedirect changeQuickRedirect;
	/**
	 * Created in the constructor and holding each in-flight reset request, so onDestroy can cancel
	 * them all at once.
	 */
	public CompositeSubscription mCompositeSubscription;
	/**
	 * Receives showLoading, hideLoading, resetSuccess and resetFail. It is held for the
	 * presenter's whole life.
	 */
	public ResetPasswordConstract.View mView;
	
	static {
		 Paladin.record(4413739833737986562L);
	}
	
	/**
	 * When PatchProxy handles the call, the method returns before either field is set.
	 */
	public EPassportResetPasswordPresenter(ResetPasswordConstract.View view) {
		Object[] args = {view};
		ChangeQuickRedirect redirect = changeQuickRedirect;
		if (PatchProxy.isSupport(args, this, redirect, false, "7b77823b6c30f4b1fa1d49026336bfd4", 6917529027641081856L)) {
			PatchProxy.accessDispatch(args, this, redirect, false, "7b77823b6c30f4b1fa1d49026336bfd4");
			return;
		}
		this.mCompositeSubscription = new CompositeSubscription();
		this.mView = view;
	}
	
	@Override
	public void resetPassword(String login, String smsCode, String password) {
		Object[] args = {login, smsCode, password};
		ChangeQuickRedirect redirect = changeQuickRedirect;
		if (PatchProxy.isSupport(args, this, redirect, false, "973c9c6f78149b01dbafd4fc88189172", 4611686018427387904L)) {
			PatchProxy.accessDispatch(args, this, redirect, false, "973c9c6f78149b01dbafd4fc88189172");
			return;
		}
		// The raw Map holds only Strings. The part type from ParamsManager becomes a String by
		// concatenating it with "", so a part type of 3 is sent as "3". partKey is always "0" on
		// this path.
		Map hashMap = new HashMap();
		hashMap.put("login", login);
		hashMap.put("partType", ParamsManager.INSTANCE.getRequiredParams().getPartType() + "");
		hashMap.put("partKey", "0");
		hashMap.put("smsCode", smsCode);
		hashMap.put("password", password);
		// Order matters here. handleResumeResult is applied to the service observable first.
		// subscribeOn(io) then keeps the network call off the main thread, and
		// observeOn(mainThread) brings results back so the view methods run on the UI thread.
		// doOnSubscribe shows loading as soon as the subscription starts.
		this.mCompositeSubscription.add(
				ManagerApiService.getInstance().findPasswordResetPassword(hashMap).compose(RxTransformer.handleResumeResult())
						.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(new Action0() {
					public void call() {
						if (PatchProxy.isSupport(new Object[0], EPassportResetPasswordPresenter.this, changeQuickRedirect, false, "4d67b39c0f24b4464bf17dee5f38d248", 4611686018427387904L)) {
							PatchProxy.accessDispatch(new Object[0], EPassportResetPasswordPresenter.this, changeQuickRedirect, false, "4d67b39c0f24b4464bf17dee5f38d248");
						} else {
							EPassportResetPasswordPresenter.this.mView.showLoading();
						}
					}
				}).subscribe(new SelfSafeSubscriber(new AbstractSubscriber<EPassportApiResponse<NormalResponse>>() {
					public static ChangeQuickRedirect changeQuickRedirect;
					
					@Override
					public void onNext(EPassportApiResponse<NormalResponse> ePassportApiResponse) {
						EPassportResetPasswordPresenter.this.mView.hideLoading();
						EPassportResetPasswordPresenter.this.mView.resetSuccess();
					}
					
					@Override
					public void onError(Throwable error) {
						EPassportResetPasswordPresenter.this.mView.hideLoading();
						EPassportResetPasswordPresenter.this.mView.resetFail(error);
					}
				})));
	}
	
	@Override
	public void resetPasswordByTicket(String ticket, String password) {
		Object[] args = {ticket, password};
		ChangeQuickRedirect redirect = changeQuickRedirect;
		if (PatchProxy.isSupport(args, this, redirect, false, "2004471d95e874427ed9c17a5df17989", 4611686018427387904L)) {
			PatchProxy.accessDispatch(args, this, redirect, false, "2004471d95e874427ed9c17a5df17989");
			return;
		}
		Map hashMap = new HashMap();
		hashMap.put("ticket", ticket);
		hashMap.put("password", password);
		this.mCompositeSubscription.add(
				ManagerApiService.getInstance().findAccAndPasswordResetPassword(hashMap).compose(RxTransformer.handleResumeResult())
						.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(new Action0() {
					public void call() {
						if (PatchProxy.isSupport(new Object[0], EPassportResetPasswordPresenter.this, changeQuickRedirect, false, "ed030de796ab28dc75e8267fa6bb6dd6", 4611686018427387904L)) {
							PatchProxy.accessDispatch(new Object[0], EPassportResetPasswordPresenter.this, changeQuickRedirect, false, "ed030de796ab28dc75e8267fa6bb6dd6");
						} else {
							EPassportResetPasswordPresenter.this.mView.showLoading();
						}
					}
				}).subscribe(new SelfSafeSubscriber(new AbstractSubscriber<EPassportApiResponse<NormalResponse>>() {
					public static ChangeQuickRedirect changeQuickRedirect;
					
					@Override
					public void onNext(EPassportApiResponse<NormalResponse> ePassportApiResponse) {
						EPassportResetPasswordPresenter.this.mView.hideLoading();
						EPassportResetPasswordPresenter.this.mView.resetSuccess();
					}
					
					@Override
					public void onError(Throwable error) {
						EPassportResetPasswordPresenter.this.mView.hideLoading();
						EPassportResetPasswordPresenter.this.mView.resetFail(error);
					}
				})));
	}
	
	@Override
	public void onDestroy() {
		CompositeSubscription compositeSubscription = this.mCompositeSubscription;
		if (compositeSubscription != null) {
			compositeSubscription.unsubscribe();
		}
	}
}
