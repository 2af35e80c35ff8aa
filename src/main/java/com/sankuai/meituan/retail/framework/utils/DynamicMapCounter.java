/*
 * Counts the activity's dynamic components that accept being added, then emits that count once to
 * an Rx subscriber and completes. The first component to accept is also handed to
 * ShowFoldedViewTask on the main looper so it gets expanded and scrolled into view.
 */
package com.sankuai.meituan.retail.framework.utils;

import android.os.Handler;
import android.os.Looper;

import com.sankuai.meituan.retail.framework.component.base.DynamicAttrComponent2;
import com.sankuai.meituan.retail.view.RetailDynamicBaseActivity;

import java.util.Iterator;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;

public final class DynamicMapCounter implements Observable.OnSubscribe<Integer> {
    private DynamicViewLogicHelper helper;
    private RetailDynamicBaseActivity activity;

    public DynamicMapCounter(DynamicViewLogicHelper helper, RetailDynamicBaseActivity activity) {
        this.helper = helper;
        this.activity = activity;
    }

    @Override
    public void call(Subscriber<? super Integer> subscriber) {
        countDynamicViews(subscriber);
    }

    private void countDynamicViews(Subscriber<? super Integer> subscriber) {
        // Only the first isAllowed call that succeeds sees true; after a component accepts, every
        // later entry is asked with false.
        boolean isAddFromTop = true;
        Iterator<Map.Entry<String, DynamicAttrComponent2>> iterator = activity.getDynamicMapIterator();
        int num = 0;
        DynamicAttrComponent2 shouldShowFolded = null;
        while (iterator != null && iterator.hasNext()) {
            Map.Entry<String, DynamicAttrComponent2> entry = iterator.next();
            boolean isAdded = entry != null && entry.getValue() != null && entry.getValue().isAllowed(isAddFromTop);
            if (isAdded) {
                num++;
            }
            // Keeps only the first accepted entry; e.g. if entries two and four accept, num ends
            // at 2 and entry two is shown.
            if (isAdded && shouldShowFolded == null) {
                shouldShowFolded = entry.getValue();
                isAddFromTop = false;
            }
        }
        if (null != shouldShowFolded) {
            // Posted to the main looper so the view work runs on the main thread whatever thread
            // this subscribe runs on, and after the count is emitted.
            new Handler(Looper.getMainLooper()).post(new ShowFoldedViewTask(this, shouldShowFolded));
        }
        subscriber.onNext(num);
        subscriber.onCompleted();
    }
}
