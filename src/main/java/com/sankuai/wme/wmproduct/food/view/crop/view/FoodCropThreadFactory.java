/*
 * Creates threads named by a fixed prefix plus a running number; the class itself is the
 * AtomicLong that holds the count, so each factory instance numbers its threads on its own.
 */
package com.sankuai.wme.wmproduct.food.view.crop.view;

import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

public class FoodCropThreadFactory extends AtomicLong implements ThreadFactory {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final String prefix;

    static {
        Paladin.record(5331894332857977528L);
    }

    public FoodCropThreadFactory(String prefix) {
        this.prefix = prefix;
    }

    @Override // java.util.concurrent.ThreadFactory
    public Thread newThread(@NonNull Runnable runnable) {
        Object[] objArr = {runnable};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // If a patch redirect is set and claims this method, it builds the thread instead and the
        // code below is skipped.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "4e14b65a70448e065d0a5ef4129223fe", 4611686018427387904L)) {
            return (Thread) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "4e14b65a70448e065d0a5ef4129223fe");
        }
        // incrementAndGet makes the first name prefix + "1", then "2", and keeps names unique even
        // when threads are requested concurrently.
        return new Thread(runnable, this.prefix + incrementAndGet());
    }
}
