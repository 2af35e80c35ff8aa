/*
 * A viewer's avatar URL, name and bdUid, kept as strings; RoomInfo holds one of these as its
 * viewerInfo.
 */
package com.sankuai.wme.remoteassistance.bean;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

@Keep
public class ViewerInfo {
    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        Paladin.record(-4398115181965908396L);
    }
    public String avatarUrl;
    public String name;
    public String bdUid;


    @Override
    public String toString() {
        // All three fields print quoted, so a null shows as 'null'.
        return "ViewerInfo{" + "avatarUrl='" + avatarUrl + '\'' + ", name='" + name + '\'' + ", bdUid='" + bdUid + '\'' + '}';
    }
}
