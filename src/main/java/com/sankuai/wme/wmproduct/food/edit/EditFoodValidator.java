package com.sankuai.wme.wmproduct.food.edit;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.Observable;

public interface EditFoodValidator {
    /**
     * Emits Integer.MIN_VALUE when the cell's input is valid, otherwise the scroll offset of the
     * failing field. Cells implement it under one of three names: validate, observeEntryTop or
     * computeScrollTarget.
     */
    default Observable<Integer> validate() {
        return observeEntryTop();
    }

    default Observable<Integer> observeEntryTop() {
        return computeScrollTarget();
    }

    default Observable<Integer> computeScrollTarget() {
        return Observable.just(UNSET_VALUE);
    }

    /**
     * Integer.MIN_VALUE is the "not set" sentinel, so a real value can never equal it.
     */
    public static final int UNSET_VALUE = Integer.MIN_VALUE;
    /**
     * Thrown to report a failed check. It carries the top value the thrower supplied, which may be
     * null.
     */
    class ValidateFailedException extends RuntimeException {
        public static ChangeQuickRedirect changeQuickRedirect;
        public Integer mTop;

        public ValidateFailedException(Integer top) {
            Object[] objArr = {top};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "92a2e7a7a7d2e8669db982136d04623b", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "92a2e7a7a7d2e8669db982136d04623b");
                return;
            }
            this.mTop = top;
        }

        public Integer getTop() {
            return this.mTop;
        }
    }
}
