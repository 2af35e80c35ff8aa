/*
 * Product tag node that forms a tree through subWmProductTagVos and can be passed between Android
 * components as a Parcelable. Int and String constants name status codes, types and bundle keys.
 * The parcel round trip writes eight fields in a fixed order that the Parcel constructor reads
 * back identically, with children handled recursively through writeList. getRecommendSpuCount
 * totals the leaves of the tree, while getTagVoById checks only this node and its direct children.
 */
package com.sankuai.meituan.retail.health.poster.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.utils.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

@Keep
public class RetailWmProductTagVo implements Parcelable {
    public static final int NOT_IN_RECYCLE_BIN = 0; // 回收站
    public static final int IN_RECYCLE_BIN = 1; // 回收站

    public static final int STATUS_ONLINE = 0; // 在线
    public static final int STATUS_OFFLINE = 1;
    public static final int STATUS_INCOMPLETE = 2; // 不完善
    public static final int STATUS_SOLD_OUT = 3; // 缺货
    public static final int STATUS_NO_PIC = 4; // 无图
    public static final int STATUS_NEED_TAG = 5; // 待打标
    public static final int STATUS_DEF = -1;
    public static final int DEFAULT_TYPE = 0;
    public static final int ACTIVITY_TYPE = 1;
    public static final int FIRST_CATEGORY_PARENTID = 0;
    public static final int HOT_TYPE = 2;


    public static final int TAG_CAN_DELETE = 1;
    public static final int TAG_NOT_CAN_DELETE = 0;

    public static final String KEY_WM_PRODUCT_TAG = "product_tag";
    public static final String KEY_WM_PRODUCT_LIST = "product_tag_list";
    public static final String KEY_STATUS_PRODUCT = "status_product";

    /**
     * The field initializer runs in both constructors, so an instance read from a Parcel also
     * starts as DEFAULT_TYPE.
     */
    public int type = DEFAULT_TYPE;
    public long id;
    public String name;
    public int level;

    public int spuCount; // 商品数
    public int recommendSpuCount;
    public long countOfStatus;
    public List<RetailWmProductTagVo> subWmProductTagVos;
    public String description;
    public String parentName;
    public long parentId;

    static {
        Paladin.record(8672666021148802120L);
    }

    public static final Creator<RetailWmProductTagVo> CREATOR = new Creator<RetailWmProductTagVo>() {
        @Override
        public RetailWmProductTagVo createFromParcel(Parcel source) {
            return new RetailWmProductTagVo(source);
        }

        @Override
        public RetailWmProductTagVo[] newArray(int size) {
            return new RetailWmProductTagVo[size];
        }
    };
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final int CATEGORY_TYPE_NONE_DETAIL = 0;
    public static final int CATEGORY_TYPE_SECOND = 1;
    public static final int CATEGORY_TYPE_FIRST = 2;

    public RetailWmProductTagVo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here must match the Parcel constructor exactly. type, recommendSpuCount and
        // countOfStatus are not written, so after reading they hold DEFAULT_TYPE and zero.
        dest.writeLong(this.id);
        dest.writeString(this.name);
        dest.writeString(this.description);
        dest.writeInt(this.spuCount);
        dest.writeInt(this.level);
        dest.writeString(this.parentName);
        dest.writeLong(this.parentId);
        dest.writeList(this.subWmProductTagVos);

    }

    public RetailWmProductTagVo(Parcel in) {
        this.id = in.readLong();
        this.name = in.readString();
        this.description = in.readString();
        this.spuCount = in.readInt();
        this.level = in.readInt();
        this.parentName = in.readString();
        this.parentId = in.readLong();
        // A fresh list is always created before reading, so after unparcelling subWmProductTagVos
        // is never null; it is empty when no children were written.
        this.subWmProductTagVos = new ArrayList<RetailWmProductTagVo>();
        in.readList(this.subWmProductTagVos, RetailWmProductTagVo.class.getClassLoader());
    }

    public int getRecommendSpuCount() {
        // A leaf returns its own recommendSpuCount. A node with children ignores its own field and
        // sums their results recursively; for example, two leaf children holding 3 and 4 give 7.
        if (CollectionUtil.isEmpty(subWmProductTagVos)) {
            return recommendSpuCount;
        }
        int count = 0;
        for (RetailWmProductTagVo item : subWmProductTagVos) {
            count += item.getRecommendSpuCount();
        }
        return count;
    }

    @Nullable
    public RetailWmProductTagVo getTagVoById(long id) {
        if (PatchProxy.isSupport(new Object[]{new Long(id)}, this, changeQuickRedirect, false, "ab949a72c627ff6d185efe8bb2e68463", 4611686018427387904L)) {
            return (RetailWmProductTagVo) PatchProxy.accessDispatch(new Object[]{new Long(id)}, this, changeQuickRedirect, false, "ab949a72c627ff6d185efe8bb2e68463");
        }
        // Only this node and its immediate children are compared, so a grandchild with the
        // matching id is not found and null is returned. If several children share the id, the
        // first in list order wins.
        if (this.id == id) {
            return this;
        }
        if (!CollectionUtil.isEmpty(subWmProductTagVos)) {
            for (RetailWmProductTagVo item : subWmProductTagVos) {
                if (item.id == id) {
                    return item;
                }
            }
        }
        return null;
    }
}
