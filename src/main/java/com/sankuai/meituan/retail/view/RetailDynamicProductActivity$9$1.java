/*
 * Mapping step applied to the verify-info observable built in RetailDynamicProductActivity$9. It
 * merges each FlutterVerifyResult with the native error count captured at construction into one
 * CombineVerifyResult. hasNativeError comes from that count, while the Flutter error flag, first
 * error item and offset, and the Flutter count are copied from the input. As a side effect it
 * writes isFlutterTriggerAudit onto the activity reached through outer.
 */
package com.sankuai.meituan.retail.view;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.bubble.EditItemManager;

import rx.functions.Func1;

public final class RetailDynamicProductActivity$9$1 implements Func1 {
	public static ChangeQuickRedirect changeQuickRedirect;
	public final RetailDynamicProductActivity$9 outer;
	/**
	 * Native error count captured when the mapper is created; it must not be null, because
	 * intValue is called on it for every emission.
	 */
	public final Integer val$errorCount;

	public RetailDynamicProductActivity$9$1(RetailDynamicProductActivity$9 retailDynamicProductActivity$9, Integer num){
		this.outer = retailDynamicProductActivity$9;
		this.val$errorCount = num;
	}

	/**
	 * Same body as call, taking an already typed argument and checked under the same PatchProxy
	 * key.
	 */
	private EditItemManager.CombineVerifyResult buildCombineResult(EditItemManager.FlutterVerifyResult flutterVerifyResult) {
		boolean z = true;
		if (PatchProxy.isSupport(new Object[]{flutterVerifyResult}, this, changeQuickRedirect, false, "a02e48ca0fe3db9bbed95766f97e9aef", 4611686018427387904L)) {
			return (EditItemManager.CombineVerifyResult) PatchProxy.accessDispatch(new Object[]{flutterVerifyResult}, this, changeQuickRedirect, false, "a02e48ca0fe3db9bbed95766f97e9aef");
		}
		EditItemManager.CombineVerifyResult combineVerifyResult = new EditItemManager.CombineVerifyResult();
		if (this.val$errorCount.intValue() <= 0) {
			z = false;
		}
		combineVerifyResult.hasNativeError = z;
		combineVerifyResult.hasFlutterError = flutterVerifyResult.hasError;
		combineVerifyResult.firstErrorItem = flutterVerifyResult.firstErrorItem;
		combineVerifyResult.firstErrorDy = flutterVerifyResult.firstErrorDy;
		combineVerifyResult.errorCount = this.val$errorCount;
		combineVerifyResult.flutterErrorCount = flutterVerifyResult.flutterErrorCount;
		this.outer.activity.isFlutterTriggerAudit = flutterVerifyResult.isFlutterTriggerAudit;
		return combineVerifyResult;
	}

	@Override
	public final Object call(Object obj) {
		// The input is cast without a check, so any other type reaching this map fails here with a
		// ClassCastException.
		EditItemManager.FlutterVerifyResult flutterVerifyResult = (EditItemManager.FlutterVerifyResult) obj;
		boolean z = true;
		if (PatchProxy.isSupport(new Object[]{flutterVerifyResult}, this, changeQuickRedirect, false, "a02e48ca0fe3db9bbed95766f97e9aef", 4611686018427387904L)) {
			return (EditItemManager.CombineVerifyResult) PatchProxy.accessDispatch(new Object[]{flutterVerifyResult}, this, changeQuickRedirect, false, "a02e48ca0fe3db9bbed95766f97e9aef");
		}
		EditItemManager.CombineVerifyResult combineVerifyResult = new EditItemManager.CombineVerifyResult();
		// Zero or a negative count means no native error: an errorCount of 3 gives hasNativeError
		// true, and 0 gives false.
		if (this.val$errorCount.intValue() <= 0) {
			z = false;
		}
		combineVerifyResult.hasNativeError = z;
		combineVerifyResult.hasFlutterError = flutterVerifyResult.hasError;
		combineVerifyResult.firstErrorItem = flutterVerifyResult.firstErrorItem;
		combineVerifyResult.firstErrorDy = flutterVerifyResult.firstErrorDy;
		// errorCount keeps the raw count even when it is zero, so callers can read it next to the
		// boolean.
		combineVerifyResult.errorCount = this.val$errorCount;
		combineVerifyResult.flutterErrorCount = flutterVerifyResult.flutterErrorCount;
		// Written on every emission, so the activity's field holds the value from the most recent
		// verification.
		this.outer.activity.isFlutterTriggerAudit = flutterVerifyResult.isFlutterTriggerAudit;
		return combineVerifyResult;
	}
}
