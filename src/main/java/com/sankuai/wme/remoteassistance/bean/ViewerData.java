/*
 * Viewer details held as three strings: an avatar URL, a combined title-and-name string and a
 * description.
 */
package com.sankuai.wme.remoteassistance.bean;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

@Keep
public class ViewerData {
    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        Paladin.record(902245970191931434L);
    }
    public String avatarUrl;
    public String viewerTitleAndName;
    public String desc;

    @Override
    public String toString() {
        // Prints the avatar URL and the title-and-name string; desc is not part of the output.
        return "ViewerData{" + "avatarUrl='" + avatarUrl + '\'' + ", viewerTitleAndName='" + viewerTitleAndName + '\'' + '}';
    }
}
