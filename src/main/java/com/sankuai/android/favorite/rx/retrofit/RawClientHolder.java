/*
 * Lazily fetches the RawRequest.CallFactory that CallFactorySingleton gives for the "oknv" key and
 * caches it in a static field. Once the field is set, later calls return it without taking the
 * class lock.
 */
package com.sankuai.android.favorite.rx.retrofit;

import android.content.Context;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.singleton.CallFactorySingleton;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retrofit2.raw.RawRequest;

/**
 * 本类用于生成 RawRequest.CallFactory 单例
 */
public class RawClientHolder {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(2803677603413422340L);
    }

    /**
     * Public, so other code can also read or replace it directly.
     */
    public static RawRequest.CallFactory rawClient;

    private static RawRequest.CallFactory getRawClient(Context context) {
        if (rawClient == null) {
            synchronized (RawClientHolder.class) {
                if (rawClient == null) {
                    rawClient = CallFactorySingleton.getCallFactory("oknv");
                }
            }
        }
        return rawClient;
    }

}
