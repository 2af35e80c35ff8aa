/*
 * Placeholder locator for the GMS type. It is a lazily created singleton whose onStart only
 * returns the GMS type code and whose onStop does nothing. It therefore never registers for
 * updates or calls its listener, even when DeviceLocator lists code 2.
 */
package com.sankuai.meituan.location.core.locator;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * gms定位包装类，目前不实现，只是做一个预留功能
 */
public class GmsLocator extends AbstractLocator {

    public static final String TAG = "GmsLocator ";

    public static ChangeQuickRedirect changeQuickRedirect;

    public static volatile GmsLocator mInstance;

    static {
        Paladin.record(2465452927871064961L);
    }

    public GmsLocator() {
        super(LocatorType.GMS);
    }

    public static GmsLocator getInstance() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "51269489519f7e7de19aacdf40f50b74",
                4611686018427387904L)) {
            return (GmsLocator) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true,
                    "51269489519f7e7de19aacdf40f50b74");
        }

        // Double-checked creation on the volatile field, so concurrent callers share one instance.
        if (mInstance == null) {
            synchronized (SystemLocator.class) {
                if (mInstance == null) {
                    mInstance = new GmsLocator();
                }
            }
        }
        return mInstance;
    }

    /**
     * 启动定位模块
     */
    @Override
    public int onStart() {
        // Returns the type code without registering anything, the same on every call, so the
        // result says nothing about running state.
        return LocatorType.GMS.getType();
    }

    /**
     * 停止定位相关操作
     */
    @Override
    public void onStop() {

    }
}
