/*
 * Models a tag or category node that can nest child nodes in mSubTagValues and travels through
 * Gson JSON, Java serialization and Android Parcel. Identity is the id alone: equals and hashCode
 * ignore every other field. getRecommendSpuCount rolls child counts up recursively, while
 * getTagVoById looks only at the node itself and its direct children. The Parcel constructor reads
 * fields in exactly the order writeToParcel writes them, and each channel keeps a different subset
 * of fields.
 */
package com.sankuai.meituan.retail.product.model;

import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.utils.CollectionUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Objects;

public class TagValue implements Serializable, Parcelable {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 按下架分类属性
     */
    public final static String KEY_STATUS_PRODUCT = "status_product";

    /**
     * 标签属性
     */
    public final static String KEY_WM_PRODUCT_LIST = "product_tag_list";


    /**
     * 品类属性
     */
    public final static String KEY_WM_PRODUCT_TAG = "product_tag";


    /**
     * Sole key for equals, hashCode and getTagVoById; it is public and mutable, so changing it
     * while the object is in a HashSet or is a HashMap key leaves it unreachable there.
     */
    public long id;

    //标签名称
    public String name = "";

    //标签描述
    public String description = "";

    //标签下商品数量
    public int spuCount;

    //类目level, 1: 二级，2: 一级
    public int level;

    //推荐商品数量
    public int recommendSpuCount;

    //上级分类名称
    public String parentName = "";

    //上级分类id
    public long parentId;

    /**
     * Transient, so Java serialization and Gson skip it by default, and writeToParcel omits it
     * too; it is false again after any of those round trips, as are the two flags below.
     */
    public transient boolean hasChecked;

    public transient boolean hasExist;

    public transient boolean hasClicked;

    /**
     * Set on the tags the shop-category dialog returns as chosen (read through getChoose). GUESS: the
     * field name follows the getter the callers use.
     */
    public boolean choose;

    /**
     * Skipped by every channel; Gson and Parcel restores run the field initializer and give 1, but
     * Java deserialization runs no initializer and leaves 0.
     */
    public transient int isFisrtCategoryFold = 1;
    
    /**
     * 1 允许删除  0 不允许删除
     */
    public int isExist = TAG_CAN_DELETE;

    /**
     * Unlike the other transient fields this one is parceled, so it survives a Parcel round trip,
     * while Java deserialization leaves it null.
     */
    public transient String localRightFunEnum = "match_none";

    /**
     * Gson fills this from the JSON key subWmProductTagVos; it stays null when the key is absent,
     * and each child can nest further.
     */
    @SerializedName("subWmProductTagVos")
    public ArrayList<TagValue> mSubTagValues;

    /**
     * 处于不同状态的商品数量
     */
    public int countOfStatus;

    /**
     * 是否置顶：0 否，1 是
     */
    public int topFlag;

    /**
     * 品类时区
     */
    public String timeZone = "";

    public int isRecommendTag;


    public long sequence;

    public String topTime = "";

    public long parentSequence;

    public int parentTopFlag;

    public String parentTopTime;

    /**
     * Gson uses this no-arg constructor, so fields missing from the JSON keep their initializers,
     * such as empty strings and isExist = TAG_CAN_DELETE.
     */
    public TagValue() {
    }

    /**
     * The two sentinels are negative, so they never overlap the status codes 0 to 11.
     */
    public static final int STATUS_DEF = -1;
    public static final int STATUS_UNKNOWN = -2;
    public static final int STATUS_ONLINE = 0;
    public static final int STATUS_OFFLINE = 1;
    public static final int STATUS_INCOMPLETE = 2;
    public static final int STATUS_SOLD_OUT = 3;
    public static final int STATUS_NO_PIC = 4;
    public static final int STATUS_NEED_TAG = 5;
    public static final int STATUS_SALES = 6;
    public static final int STATUS_INFO_MISS = 7;
    public static final int STATUS_STOCK_INSUFFICIENT = 8;
    public static final int STATUS_LIMIT_TIME = 9;
    public static final int STATUS_APPROACH_SOLD_OUT = 10;
    public static final int STATUS_VIOLATION_OFF_SHELVE = 11;

    public static final int NOT_IN_RECYCLE_BIN = 0;
    public static final int IN_RECYCLE_BIN = 1;
    /**
     * 类目级别：1：二级；2：一级
     */
    public static final int CATEGORY_TYPE_SECOND = 1;
    public static final int CATEGORY_TYPE_FIRST = 2;

    /**
     * 推荐商品数量
     */
    public int getRecommendSpuCount() {
        // Robust hot-patch hook: when a patch is registered for this method, its result is
        // returned and the body below is skipped.
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = TagValue.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "d91e049a6eeb76f8953ad38ab8c69b22",
                4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(args, this, redirect, false,
                    "d91e049a6eeb76f8953ad38ab8c69b22");
        }
        //一级类目的商品数量为所有二级类目之和
        if (CollectionUtil.isEmpty(mSubTagValues)) {
            return recommendSpuCount;
        } else {
            int count = 0;
            for (TagValue tagValue : mSubTagValues) {
                count += tagValue.getRecommendSpuCount();
            }
            return count;
        }
    }

    /**
     * constant 一级类目parentId = 0
     */
    public static final int FIRST_CATEGORY_PARENTID = 0;

    /**
     * 不置顶
     */
    public static final int TOP_FLAG_NO = 0;

    /**
     * 置顶
     */
    public static final int TOP_FLAG_YES = 1;

    /**
     * 可以删除
     */
    public static final int TAG_CAN_DELETE = 1;

    /**
     * 不可以删除
     */
    public static final int TAG_NOT_CAN_DELETE = 0;

    /**
     * 根据ID查找TagValue（自身或直接子类目）
     */
    @Nullable
    public TagValue getTagVoById(long tagId) {
        Object[] args = {Long.valueOf(tagId)};
        ChangeQuickRedirect redirect = TagValue.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "8b660aa651f8d6e7b104da028b124129",
                4611686018427387904L)) {
            return (TagValue) PatchProxy.accessDispatch(args, this, redirect, false,
                    "8b660aa651f8d6e7b104da028b124129");
        }
        // The node itself is checked first, so a child sharing its id is never returned.
        if (this.id == tagId) {
            return this;
        }
        // Only direct children are searched: an id held only by a grandchild yields null, as does
        // an empty or null child list.
        if (!CollectionUtil.isEmpty(mSubTagValues)) {
            for (TagValue tagValue : mSubTagValues) {
                if (tagValue.id == tagId) {
                    return tagValue;
                }
            }
        }
        return null;
    }

    /**
     * Must read every field in the same order and type that writeToParcel writes; choose and the
     * UI flags are not in the parcel and keep their initializer values.
     */
    public TagValue(Parcel in) {
        id = in.readLong();
        name = in.readString();
        description = in.readString();
        spuCount = in.readInt();
        level = in.readInt();
        localRightFunEnum = in.readString();
        parentName = in.readString();
        parentId = in.readLong();
        recommendSpuCount = in.readInt();
        // Rebuilds the children recursively through CREATOR; a null list written by writeTypedList
        // comes back as null, not empty.
        mSubTagValues = in.createTypedArrayList(CREATOR);
        countOfStatus = in.readInt();
        topFlag = in.readInt();
        timeZone = in.readString();
        sequence = in.readLong();
        topTime = in.readString();
        parentSequence = in.readLong();
        parentTopFlag = in.readInt();
        parentTopTime = in.readString();
        isExist = in.readInt();
        isRecommendTag = in.readInt();
    }

    /**
     * A field added here must be read at the matching position in the Parcel constructor, or every
     * later read is shifted.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(name);
        dest.writeString(description);
        dest.writeInt(spuCount);
        dest.writeInt(level);
        dest.writeString(localRightFunEnum);
        dest.writeString(parentName);
        dest.writeLong(parentId);
        dest.writeInt(recommendSpuCount);
        dest.writeTypedList(mSubTagValues);
        dest.writeInt(countOfStatus);
        dest.writeInt(topFlag);
        dest.writeString(timeZone);
        dest.writeLong(sequence);
        dest.writeString(topTime);
        dest.writeLong(parentSequence);
        dest.writeInt(parentTopFlag);
        dest.writeString(parentTopTime);
        dest.writeInt(isExist);
        dest.writeInt(isRecommendTag);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    static {
        Paladin.record(-69119401376454385L);
    }

    public static final Creator<TagValue> CREATOR = new Creator<TagValue>() {
        @Override
        public TagValue createFromParcel(Parcel in) {
            return new TagValue(in);
        }

        @Override
        public TagValue[] newArray(int size) {
            return new TagValue[size];
        }
    };

    /**
     * Hashes only id, matching equals; java.util.Objects exists from API 19, hence the annotation.
     */
    @Override
    @RequiresApi(Build.VERSION_CODES.KITKAT)
    public int hashCode() {
        return Objects.hash(id);
    }

    /**
     * choose is not written to the parcel, so this reads false after a Parcel round trip.
     */
    public boolean getChoose() {
        return choose;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        } else if (o instanceof TagValue) {
            final TagValue tagValue = (TagValue) o;
            return id == tagValue.id;
        } else {
            return false;
        }
    }
}
