package com.meituan.msc.mmpviews.msiviews;

import android.view.View;
import android.view.ViewGroup;

/**
 * Lookups of the MSI components' views: an MSI component's native view is hosted in an
 * MSCMSIViewGroup under the component's tag.
 */
public final class MSIViewManager {

    private MSIViewManager() {
    }

    /** The MSI view of the component of tag: that of parentView, or of its descendant with that id. */
    public static View findMSIView(ViewGroup parentView, int tag) {
        View host = parentView instanceof MSCMSIViewGroup ? parentView : parentView.findViewById(tag);
        return host instanceof MSCMSIViewGroup ? ((MSCMSIViewGroup) host).getMsiView() : host;
    }
}
