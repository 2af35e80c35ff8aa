// Stand-in for the Weaver (first-screen paint) SDK's MRNFragmentPagePath (outside SDK absent from the tree; not the original): only the members the app calls.
package com.meituan.android.common.weaver.impl.mrn;

import android.app.Activity;
import android.view.View;

import com.meituan.android.common.weaver.impl.natives.FragmentPagePath;
import com.meituan.android.common.weaver.impl.natives.NativeFFPEvent;
import com.meituan.android.mrn.container.MRNBaseFragment;
import com.meituan.android.mrn.router.MRNUrl;

/**
 * Page path of an MRN fragment: a fragment page reported with its MRN bundle.
 */
public class MRNFragmentPagePath extends FragmentPagePath {
    public final String bundleName;

    public MRNFragmentPagePath(Activity activity, MRNBaseFragment fragment, View rootView) {
        super(activity, fragment, rootView);
        MRNUrl url = fragment.mrnDelegate.getMRNURL();
        this.bundleName = url == null ? null : "rn_" + url.bizName + "_" + url.entryName;
    }

    @Override
    public void fillPagePathInfo(NativeFFPEvent event) {
        super.fillPagePathInfo(event);
        event.with("tType", "mrn");
        event.with("__ffpbundle", bundleName);
    }
}
