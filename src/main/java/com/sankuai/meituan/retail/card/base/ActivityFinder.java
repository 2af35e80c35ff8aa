/*
 * Finds the FragmentActivity behind a Context by unwrapping ContextWrapper layers, and returns
 * null for a null context or when none is found.
 */
package com.sankuai.meituan.retail.card.base;

import android.content.Context;
import android.content.ContextWrapper;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;

import com.meituan.android.paladin.Paladin;

public final class ActivityFinder {
    static {
        Paladin.record(5194958503827004202L);
    }

    @Nullable
    public static FragmentActivity findFragmentActivity(Context context) {
        if (context == null) {
            return null;
        }
        // Each pass swaps context for its base context. A base that is not a ContextWrapper ends
        // the loop, so an Application context gives null.
        while (context instanceof ContextWrapper) {
            if (context instanceof FragmentActivity) {
                return (FragmentActivity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
