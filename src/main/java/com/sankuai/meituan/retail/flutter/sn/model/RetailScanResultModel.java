/*
 * Holds one scan result in public fields: a result string, two coordinate pairs (x0, y0) and (x1,
 * y1), and a type kept as a float. @Keep tells the shrinker to keep the class and its members, and
 * the no-arg constructor leaves every field at its default, null or 0.
 */
package com.sankuai.meituan.retail.flutter.sn.model;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

@Keep
public class RetailScanResultModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(4492542506265396916L);
    }

    public String result;
    public float x0, y0, x1, y1;
    public float type;

    public RetailScanResultModel() {
    }

    public RetailScanResultModel(String result, float x0, float y0, float x1, float y1, float type) {
        // The floats are boxed so all six arguments fit one Object array for patch dispatch.
        Object[] objArr = {result, new Float(x0), new Float(y0), new Float(x1), new Float(y1), new Float(type)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // If a Robust patch is registered, the call goes to it and this body returns before any
        // field is set.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "0592459e9fbe31dd1c0976c1ce274cfb", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "0592459e9fbe31dd1c0976c1ce274cfb");
            return;
        }
        this.result = result;
        this.x0 = x0;
        this.y0 = y0;
        this.x1 = x1;
        this.y1 = y1;
        this.type = type;
    }
}
