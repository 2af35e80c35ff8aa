/*
 * Tracks which named sources currently have their switch on, and keeps switchCount equal to how
 * many sources are on. A single lazily created instance holds the map, and only the Context from
 * the first getInstance call is kept.
 */
package com.meituan.android.common.locate.strategy;

import android.content.Context;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class SwitchStateStrategy {

    public static volatile SwitchStateStrategy instance;
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(3752345980027730648L);
    }

    public Context context;
    public int switchCount = 0;
    // 线程安全的map
    public Map<String, Boolean> switchStates = new ConcurrentHashMap<>();

    public SwitchStateStrategy(Context context) {
        this.context = context;
    }

    public SwitchStateStrategy() {
    }

    /**
     * Once the instance exists, the Context passed to later calls is ignored.
     */
    public static SwitchStateStrategy getInstance(Context context) {
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, (Object) null, changeQuickRedirect2, true, "d1302356936df46b76ca51b36df9bc21", 4611686018427387904L)) {
            return (SwitchStateStrategy) PatchProxy.accessDispatch(objArr, (Object) null, changeQuickRedirect2, true, "d1302356936df46b76ca51b36df9bc21");
        }
        if (instance == null) {
            synchronized (SwitchStateStrategy.class) {
                if (instance == null) {
                    instance = new SwitchStateStrategy(context);
                }
            }
        }
        return instance;
    }

    /**
     * Synchronized so the map change and the switchCount update happen together. True adds the
     * source and false removes it, so the map only holds true values. Turning on A, then B, then
     * turning off A leaves switchCount at 1.
     */
    public synchronized void setSwitchState(String source, boolean state) {
        if (state) {
            switchStates.put(source, true);
        } else {
            switchStates.remove(source);
        }
        switchCount = switchStates.size();
    }
}
