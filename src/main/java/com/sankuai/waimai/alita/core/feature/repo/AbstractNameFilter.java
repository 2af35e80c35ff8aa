/*
 * Matches a feature name against the name a subclass supplies through getExpectedName, by exact,
 * case-sensitive string equality. Subclasses still implement the DataRepo methods themselves; this
 * class only fixes the matching rule, and matches is final so the rule cannot be overridden. A
 * null expected name matches nothing, and a null featureName simply returns false.
 */
package com.sankuai.waimai.alita.core.feature.repo;

import android.support.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.waimai.alita.core.base.Matcher;

/**
 * 匹配名字
 */
public abstract class AbstractNameFilter implements Matcher<String>, DataRepo {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public final boolean matches(@Nullable String featureName) {
        // If PatchProxy reports that a redirect supports this call, its boxed result is returned
        // and the name comparison is skipped.
        Object[] args = {featureName};
        ChangeQuickRedirect redirect = AbstractNameFilter.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "4faecfcd1e1ce46ac83dd20ce9e52e4a",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, this, redirect, false,
                    "4faecfcd1e1ce46ac83dd20ce9e52e4a");
        }
        String expectedName = getExpectedName();
        // Calling equals on expectedName means a null featureName gives false instead of throwing;
        // for example, expected "poi" matches "poi" but not "POI".
        return expectedName != null && expectedName.equals(featureName);
    }

    private boolean matchesName(@Nullable String featureName) {
        Object[] args = {featureName};
        ChangeQuickRedirect redirect = AbstractNameFilter.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "4faecfcd1e1ce46ac83dd20ce9e52e4a",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, this, redirect, false,
                    "4faecfcd1e1ce46ac83dd20ce9e52e4a");
        }
        String expectedName = getExpectedName();
        return expectedName != null && expectedName.equals(featureName);
    }

    /**
     * Must return the exact name this repo answers to; returning null makes matches false for
     * every input.
     */
    public abstract String getExpectedName();
}
