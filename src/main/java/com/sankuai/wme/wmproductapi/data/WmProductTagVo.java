/*
 * Models a product tag that can hold child tags, along with code constants for status, recycle
 * bin, deletability and category type, plus bundle keys. Instances pass through a Parcel.
 * writeToParcel and the Parcel constructor must stay in step, including the nested child list,
 * which is rebuilt into WmProductTagVo objects through CREATOR. getRecommendSpuCount reads the
 * tree recursively and totals the leaves. getTagVoById looks only at this tag and its direct
 * children.
 */
package com.sankuai.wme.wmproductapi.data;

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

/**
 * Poi 下所有商品的标签
 */
@Keep
public class WmProductTagVo implements Parcelable {

    public static final String KEY_WM_PRODUCT_TAG    = "product_tag";
    public static final String KEY_WM_PRODUCT_LIST   = "product_tag_list";
    public static final String KEY_STATUS_PRODUCT    = "status_product";

    public static final int STATUS_ONLINE                      = 0; // 上架
    public static final int STATUS_OFFLINE                     = 1; // 下架
    public static final int STATUS_INCOMPLETE                  = 2; // 不完整
    public static final int STATUS_SOLD_OUT                    = 3; // 售罄
    public static final int STATUS_NO_PIC                      = 4; // 缺商品图
    public static final int STATUS_NEED_TAG                    = 5; // 待分类
    public static final int STATUS_LOW_PIC                     = 6; // 商品图要求提升
    public static final int STATUS_DEF                         = -1; // 默认状态

    public static final int NOT_IN_RECYCLE_BIN = 0; //未在回收站中
    public static final int IN_RECYCLE_BIN = 1; //在回收站中

    public static final int FIRST_CATEGORY_PARENTID = 0;

    public static final int TAG_NOT_CAN_DELETE = 0; // 不可删除
    public static final int TAG_CAN_DELETE     = 1; // 可删除

    public static final int CATEGORY_TYPE_NONE_DETAIL   = 0; // 无类目详情页
    public static final int CATEGORY_TYPE_SECOND        = 1; // 二级类目详情页
    public static final int CATEGORY_TYPE_FIRST         = 2; // 一级类目详情页

    public static ChangeQuickRedirect changeQuickRedirect;

    public String description;// level =1 二级，  level=2 一级；
    public long id;
    public String name;
    public long parentId;
    public String parentName;
    public int spuCount;
    public int recommendSpuCount;
    public int level; //1:二级标签 2:一级标签
    public long countOfStatus;

    /**
     * When this list is non-empty, getRecommendSpuCount takes its total from these children
     * instead of from this tag's own recommendSpuCount.
     */
    public List<WmProductTagVo> subWmProductTagVos;

    static {
        Paladin.record(4553937530814045483L);
    }

    public WmProductTagVo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * These fields are written in this order, and the Parcel constructor must read them back in
     * the same order.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeString(this.name);
        dest.writeString(this.description);
        dest.writeInt(this.spuCount);
        dest.writeInt(this.level);
        dest.writeString(this.parentName);
        dest.writeLong(this.parentId);
        dest.writeInt(this.recommendSpuCount);
        dest.writeLong(this.countOfStatus);
        // writeList stores each child as a Parcelable, and each child's writeToParcel writes its
        // own children in turn, so deeper levels are carried as well.
        dest.writeList(this.subWmProductTagVos);
    }

    public WmProductTagVo(Parcel in) {
        this.id = in.readLong();
        this.name = in.readString();
        this.description = in.readString();
        this.spuCount = in.readInt();
        this.level = in.readInt();
        this.parentName = in.readString();
        this.parentId = in.readLong();
        this.recommendSpuCount = in.readInt();
        this.countOfStatus = in.readLong();
        // The list is created before readList fills it, so subWmProductTagVos is non-null after
        // unparcelling. The class loader passed in lets readList resolve the nested WmProductTagVo
        // entries.
        this.subWmProductTagVos = new ArrayList<>();
        in.readList(this.subWmProductTagVos, WmProductTagVo.class.getClassLoader());
    }

    /**
     * 计算标签下的推荐商品数
     *
     * @return int
     */
    public int getRecommendSpuCount() {
        // A tag whose child list is null or empty reports its own recommendSpuCount field.
        if (CollectionUtil.isEmpty(subWmProductTagVos)) {
            return recommendSpuCount;
        }
        // With children, the tag's own field is ignored and the result is the recursive sum over
        // the leaves. For example, children reporting 3 and 4 give 7, whatever the parent's field
        // holds.
        int total = 0;
        for (WmProductTagVo tagVo : subWmProductTagVos) {
            total += tagVo.getRecommendSpuCount();
        }
        return total;
    }

    @Nullable
    public WmProductTagVo getTagVoById(long id) {
        Object[] args = {new Long(id)};
        ChangeQuickRedirect redirect = WmProductTagVo.changeQuickRedirect;
        // When PatchProxy.isSupport returns true for this method, the result comes from
        // PatchProxy.accessDispatch and the search below does not run.
        if (PatchProxy.isSupport(args, this, redirect, false, "6b51adc635ff7dc896b9d375d295fee6",
                4611686018427387904L)) {
            return (WmProductTagVo) PatchProxy.accessDispatch(args, this, redirect, false,
                    "6b51adc635ff7dc896b9d375d295fee6");
        }
        // The search covers only this tag and its immediate children, so an id held by a
        // grandchild is not found and the method returns null.
        if (this.id == id) {
            return this;
        }
        if (!CollectionUtil.isEmpty(subWmProductTagVos)) {
            for (WmProductTagVo cVo : subWmProductTagVos) {
                if (cVo.id == id) {
                    return cVo;
                }
            }
        }
        return null;
    }

    /**
     * CREATOR is the Parcelable hook through which a Parcel, including readList above, builds
     * WmProductTagVo instances.
     */
    public static final Creator<WmProductTagVo> CREATOR = new Creator<WmProductTagVo>() {
        @Override
        public WmProductTagVo createFromParcel(Parcel source) {
            return new WmProductTagVo(source);
        }

        @Override
        public WmProductTagVo[] newArray(int size) {
            return new WmProductTagVo[size];
        }
    };
}
