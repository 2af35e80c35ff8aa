/*
 * Rx mapping function that wraps each Integer in an Observable emitting just that value, for
 * operators expecting Observables.
 */
package com.sankuai.meituan.retail.framework.utils;

import rx.Observable;
import rx.functions.Func1;

public final class IntegerToObservable implements Func1<Integer, Observable<Integer>> {
    final DynamicViewLogicHelper helper;

    public IntegerToObservable(DynamicViewLogicHelper helper) {
        this.helper = helper;
    }

    @Override
    public Observable<Integer> call(Integer integer) {
        return Observable.just(integer);
    }
}
