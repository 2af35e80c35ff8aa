/*
 * Describes a room: its id, a user signature, the anchor and viewer ids, a business type and the
 * nested anchor and viewer details. It has no parsing code; toString is its only method and prints
 * every value for logs.
 */
package com.sankuai.wme.remoteassistance.bean;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

@Keep
public class RoomInfo {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-7534377415152025185L);
    }


    public String roomId;
    public String userSig;
    public long anchorId;
    public long viewerId;
    public int buType;

    public AnchorInfo anchorInfo;
    public ViewerInfo viewerInfo;

    @Override
    public String toString() {
        // Numeric ids are wrapped in quotes like strings. The nested objects print through their
        // own toString, or as null.
        return "RoomInfo{"
                +
                "roomId='"
                + roomId
                + '\''
                +
                ", userSig='"
                + userSig
                + '\''
                +
                ", anchorId='"
                + anchorId
                + '\''
                +
                ", viewerId='"
                + viewerId
                + '\''
                +
                ", buType='"
                + buType
                + '\''
                +
                ", anchorInfo="
                + anchorInfo
                +
                ", viewerInfo="
                + viewerInfo
                +
                '}';
    }
}
