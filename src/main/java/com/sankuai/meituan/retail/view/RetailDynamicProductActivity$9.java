/*
 * Func1 that turns a native error count into an observable of CombineVerifyResult for
 * RetailDynamicProductActivity. When val$component is null or its controller is not an
 * EditPageController, the result is built at once from the count alone and emitted with
 * Observable.just. Otherwise it creates an observable from VerifyInfoOnSubscribe on that
 * controller, subscribed and observed on the Android main thread. Each emission is then mapped
 * through RetailDynamicProductActivity$9$1 to merge in the count.
 */
package com.sankuai.meituan.retail.view;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.bubble.EditItemManager;
import com.sankuai.meituan.retail.controller.EditPageController;
import com.sankuai.meituan.retail.controller.VerifyInfoOnSubscribe;
import com.sankuai.meituan.retail.framework.component.base.DynamicAttrComponent2;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

public final class RetailDynamicProductActivity$9 implements Func1 {
	public static ChangeQuickRedirect changeQuickRedirect;
	public final RetailDynamicProductActivity activity;
	/**
	 * Component whose controller chooses between the controller-backed verify path and the
	 * count-only path; may be null.
	 */
	public final DynamicAttrComponent2 val$component;

	public RetailDynamicProductActivity$9(RetailDynamicProductActivity retailDynamicProductActivity, DynamicAttrComponent2 dynamicAttrComponent2){
		this.activity = retailDynamicProductActivity;
		this.val$component = dynamicAttrComponent2;
	}

	/**
	 * Same logic as call, with a typed parameter and the same PatchProxy key.
	 */
	private Observable<EditItemManager.CombineVerifyResult> buildVerifyObservable(Integer num) {
		if (PatchProxy.isSupport(new Object[]{num}, this, changeQuickRedirect, false, "cc510b49a3dde752617e6516ce99fde3", 4611686018427387904L)) {
			return (Observable) PatchProxy.accessDispatch(new Object[]{num}, this, changeQuickRedirect, false, "cc510b49a3dde752617e6516ce99fde3");
		} else if (this.val$component == null || !(this.val$component.controller instanceof EditPageController)) {
			EditItemManager.CombineVerifyResult combineVerifyResult = new EditItemManager.CombineVerifyResult();
			boolean z = true;
			if (num.intValue() <= 0) {
				z = false;
			}
			combineVerifyResult.hasNativeError = z;
			combineVerifyResult.errorCount = num;
			return Observable.just(combineVerifyResult);
		} else {
			EditPageController controller = (EditPageController) this.val$component.controller;
			Observable verifyInfoObservable;
			if (PatchProxy.isSupport(new Object[0], controller, EditPageController.changeQuickRedirect, false, "f32f28554ec01b090b1d3c4232e38001", 4611686018427387904L)) {
				verifyInfoObservable = (Observable) PatchProxy.accessDispatch(new Object[0], controller, EditPageController.changeQuickRedirect, false, "f32f28554ec01b090b1d3c4232e38001");
			} else {
				verifyInfoObservable = Observable.create(new VerifyInfoOnSubscribe(controller)).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread());
			}
			return verifyInfoObservable.map(new RetailDynamicProductActivity$9$1(this, num));
		}
	}

	@Override
	public final Object call(Object obj) {
		Integer num = (Integer) obj;
		if (PatchProxy.isSupport(new Object[]{num}, this, changeQuickRedirect, false, "cc510b49a3dde752617e6516ce99fde3", 4611686018427387904L)) {
			return (Observable) PatchProxy.accessDispatch(new Object[]{num}, this, changeQuickRedirect, false, "cc510b49a3dde752617e6516ce99fde3");
		} else if (this.val$component == null || !(this.val$component.controller instanceof EditPageController)) {
			EditItemManager.CombineVerifyResult combineVerifyResult = new EditItemManager.CombineVerifyResult();
			boolean z = true;
			// An errorCount of 2 gives hasNativeError true; 0 or a negative count gives false.
			if (num.intValue() <= 0) {
				z = false;
			}
			combineVerifyResult.hasNativeError = z;
			combineVerifyResult.errorCount = num;
			// Observable.just emits this single result and completes, so downstream sees the same
			// shape as on the controller path.
			return Observable.just(combineVerifyResult);
		} else {
			EditPageController controller = (EditPageController) this.val$component.controller;
			Observable verifyInfoObservable;
			// Checks the redirect registered on EditPageController for this call; if one is
			// present, the observable comes from accessDispatch instead of being built here.
			if (PatchProxy.isSupport(new Object[0], controller, EditPageController.changeQuickRedirect, false, "f32f28554ec01b090b1d3c4232e38001", 4611686018427387904L)) {
				verifyInfoObservable = (Observable) PatchProxy.accessDispatch(new Object[0], controller, EditPageController.changeQuickRedirect, false, "f32f28554ec01b090b1d3c4232e38001");
			} else {
				// Both subscribeOn and observeOn use the main thread, so VerifyInfoOnSubscribe
				// runs and delivers on the UI thread whichever thread calls this.
				verifyInfoObservable = Observable.create(new VerifyInfoOnSubscribe(controller)).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread());
			}
			// A new mapper is created per call, so each emission is paired with the count passed
			// to this call.
			return verifyInfoObservable.map(new RetailDynamicProductActivity$9$1(this, num));
		}
	}
}
