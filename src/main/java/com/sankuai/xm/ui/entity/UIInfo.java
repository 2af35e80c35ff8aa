/*
 * Wraps VCardInfo as a deprecated UI type that adds a readable string form and a copy method
 * producing a new UIInfo from selected fields.
 */
package com.sankuai.xm.ui.entity;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.im.vcard.entity.VCardInfo;

@Deprecated
public class UIInfo extends VCardInfo {

    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        Paladin.record(2744113656981826946L);
    }

    @Override
    public String toString() {
        // The output is labelled "VCardInfo" and shows only four fields.
        return "VCardInfo{" +
                "avatarUrl='" + avatarUrl + '\'' +
                ", name='" + name + '\'' +
                ", status='" + status + '\'' +
                ", infoId='" + infoId + "\'}";
    }

    public UIInfo copy() {
        Object[] objects = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = UIInfo.changeQuickRedirect;
        // When PatchProxy reports a redirect for this method, its dispatched result is returned
        // and the local copy is skipped.
        if (PatchProxy.isSupport(objects, this, changeQuickRedirect, false, "f4a9da44444ecad76a09424b9c1a7396", 6917529027641081856L)) {
            return (UIInfo) PatchProxy.accessDispatch(objects, this, changeQuickRedirect, false, "f4a9da44444ecad76a09424b9c1a7396");
        }
        // Only the eight fields assigned below are carried over, by plain assignment; any other
        // inherited field keeps its default in the new object.
        UIInfo uiInfo = new UIInfo();
        uiInfo.avatarUrl = this.avatarUrl;
        uiInfo.bigAvatarUrl = this.bigAvatarUrl;
        uiInfo.name = this.name;
        uiInfo.infoId = this.infoId;
        uiInfo.type = this.type;
        uiInfo.status = this.status;
        uiInfo.inGroup = this.inGroup;
        uiInfo.sid = this.sid;
        return uiInfo;
    }
}
