/*
 * Forwards a WeaverEvent to the weaver returned by Weaver.getWeaver(). When PatchProxy reports
 * support for the call, its dispatcher receives the event instead.
 */
package com.meituan.android.common.weaver.interfaces.ffp;

import android.support.annotation.AnyThread;
import android.support.annotation.NonNull;

import com.meituan.android.common.weaver.interfaces.Weaver;
import com.meituan.android.common.weaver.interfaces.WeaverEvent;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FFPRecord {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(6862876614361087205L);
    }

    @AnyThread
    public void record(@NonNull WeaverEvent weaverEvent) {
        Object[] objArr = {weaverEvent};
        ChangeQuickRedirect changeQuickRedirect = FFPRecord.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "6a05967030704b77b6a254fe5a046aaa", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "6a05967030704b77b6a254fe5a046aaa");
        } else {
            // Looks the weaver up on every call rather than caching it, so each event goes to
            // whatever instance getWeaver returns at that moment.
            Weaver.getWeaver().weave(weaverEvent);
        }
    }
}
