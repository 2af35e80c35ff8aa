/*
 * Supplies CountDownComponent instances for the "countdown" tag through ITagProcessor; both
 * methods first give an installed Robust patch redirect the chance to take over before running
 * their own body.
 */
package com.sankuai.waimai.mach.component.countdown;

import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.waimai.mach.ITagProcessor;
import com.sankuai.waimai.mach.component.base.BaseComponent;

public class CountDownTagProcessor implements ITagProcessor {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(1509040670223043107L);
    }

    @NonNull
    @Override
    public BaseComponent createComponent() {
        Object[] os = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = CountDownTagProcessor.changeQuickRedirect;
        // When a patch supports this method's signature, accessDispatch returns the patched result
        // and the code below is skipped.
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "ffde156207c5184641e91e1c43d2d937",
                4611686018427387904L)) {
            return (BaseComponent) PatchProxy.accessDispatch(os, this, changeQuickRedirect, false,
                    "ffde156207c5184641e91e1c43d2d937");
        }
        // On the unpatched path each call builds a fresh component, so no two calls return the
        // same instance.
        return new CountDownComponent();
    }

    @NonNull
    @Override
    public String getTagName() {
        Object[] os = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = CountDownTagProcessor.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "d111c0178bf9f6781d53fee80c582924",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(os, this, changeQuickRedirect, false,
                    "d111c0178bf9f6781d53fee80c582924");
        }
        // A fixed tag name, paired with the component that createComponent returns.
        return "countdown";
    }
}
