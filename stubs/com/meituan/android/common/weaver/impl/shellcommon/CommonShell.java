// Stand-in for the Weaver (first-screen paint) SDK's CommonShell (outside SDK absent from the tree; not the original): only the members the app overrides.
package com.meituan.android.common.weaver.impl.shellcommon;

import android.app.Activity;
import android.view.View;

import com.meituan.android.common.weaver.impl.natives.PagePathHelper;

/**
 * Host hooks Weaver asks about the app's pages.
 */
public class CommonShell {

    /**
     * The page path of a fragment shown in activity; null when the host has none for it.
     */
    public PagePathHelper fragmentPathHelper(Activity activity, Object fragment, View rootView) {
        return null;
    }
}
