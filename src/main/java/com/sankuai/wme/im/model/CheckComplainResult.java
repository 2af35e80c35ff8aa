package com.sankuai.wme.im.model;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

public class CheckComplainResult implements Serializable {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(8380053048104389558L);
    }

    public static final long serialVersionUID = -4816995285242788697L;

    @SerializedName("complainBdUrl")
    public String complainBdUrl;
    /** 1 when the shop's city is a test city of the BD complaint entry. */
    @SerializedName("isTestCity")
    public int isTestCity;
    /** How many of the shop's complaints are not yet commented on. */
    @SerializedName("notCommentCompliantCount")
    public int notCommentCompliantCount;
}
