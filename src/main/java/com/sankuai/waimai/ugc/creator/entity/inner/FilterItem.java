/*
 * Holds one filter's id, display name, url and strength, with Gson field names matching the JSON
 * keys. ORIGINAL_FILTER_ID and ORIGINAL_NAME identify the unfiltered original-image entry.
 * Identity rests on the filter id alone, used by both equals and hashCode, so filters behave
 * consistently as set or map keys.
 */
package com.sankuai.waimai.ugc.creator.entity.inner;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Objects;

/**
 * 滤镜数据
 */
public final class FilterItem {

    public static ChangeQuickRedirect changeQuickRedirect;

    public static final String ORIGINAL_FILTER_ID = "R0";
    public static final String ORIGINAL_NAME = "原图";

    static {
        Paladin.record(7401808795216529538L);
    }

    private FilterItem(String filterId, String name, String url, float strength) {
        Object[] objArr = {filterId, name, url, new Float(strength)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When a patch is registered for this constructor, the patched body runs instead, and none
        // of the fields are assigned here.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d6e88d1079f520dc2be7345f4b2a84c7", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d6e88d1079f520dc2be7345f4b2a84c7");
            return;
        }
        this.strength = 1.0f;
        this.filterId = filterId;
        this.name = name;
        this.url = url;
        this.strength = strength;
    }

    @SerializedName("filterId")
    public String filterId;

    @SerializedName("name")
    public String name;

    @SerializedName("url")
    public String url;

    @SerializedName("strength")
    public float strength;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof FilterItem)) return false;
        FilterItem item = (FilterItem) obj;
        // This item's filterId must be non-null, or this line throws; a null id on the other item
        // just yields false.
        return filterId.equals(item.filterId);
    }

    @Override
    public int hashCode() {
        // The hash uses only the id, matching equals. For example, two "R0" items with strengths
        // 0.5 and 1.0 are equal and hash alike.
        return Objects.hash(filterId);
    }

}
