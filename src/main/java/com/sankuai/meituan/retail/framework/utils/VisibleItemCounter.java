/*
 * Emits once to an Rx subscriber the count of dynamic components that are highlighted but not
 * pinned, plus helper.completeCount, then completes.
 */
package com.sankuai.meituan.retail.framework.utils;

import com.sankuai.meituan.retail.framework.component.base.DynamicAttrComponent2;
import com.sankuai.meituan.retail.view.RetailDynamicBaseActivity;

import java.util.Iterator;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;

public final class VisibleItemCounter implements Observable.OnSubscribe<Integer> {
    private DynamicViewLogicHelper helper;
    private RetailDynamicBaseActivity activity;

    public VisibleItemCounter(DynamicViewLogicHelper helper, RetailDynamicBaseActivity activity) {
        this.helper = helper;
        this.activity = activity;
    }

    @Override
    public void call(Subscriber<? super Integer> subscriber) {
        countVisibleItems(subscriber);
    }

    private void countVisibleItems(Subscriber<? super Integer> subscriber) {
        int num = 0;
        // A null or finishing activity skips the scan, so only completeCount is emitted.
        if (activity != null && !activity.isFinishing()) {
            Iterator<Map.Entry<String, DynamicAttrComponent2>> iterator = activity.getDynamicMapIterator();
            while (iterator != null && iterator.hasNext()) {
                Map.Entry<String, DynamicAttrComponent2> entry = iterator.next();
                if (entry != null && entry.getValue() != null) {
                    // E.g. three highlighted components, one of them pinned, count 2; with
                    // completeCount 5 the emitted value is 7.
                    if (entry.getValue().highlighted && !entry.getValue().pinned) {
                        num++;
                    }
                }
            }
        }
        num += helper.completeCount;
        subscriber.onNext(num);
        subscriber.onCompleted();
    }
}
