/*
 * Models a product tag that can hold child tags, with int constants for tag types, product
 * statuses, recycle-bin flags, deletability and category popup modes. It is Parcelable:
 * writeToParcel and the Parcel constructor must keep one field order, and only id, name,
 * description, spuCount, level, parentName, parentId and the child list are parceled, so type,
 * countOfStatus and recommendSpuCount take their defaults in an unparceled copy.
 * getRecommendSpuCount adds up counts recursively through the children, and getTagVoById searches
 * this tag and its direct children only.
 */
package com.sankuai.meituan.retail.poster.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;
import android.support.annotation.Nullable;

import com.sankuai.wme.utils.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

@Keep
public class RetailWmProductTagVo implements Parcelable {

    public static final int ACTIVITY_TYPE = 1;
    public static final int HOT_TYPE = 2;
    public static final int DEFAULT_TYPE = 0;

    public static final String KEY_STATUS_PRODUCT = "status_product";

    public static final String KEY_WM_PRODUCT_TAG = "product_tag";
    public static final String KEY_WM_PRODUCT_LIST = "product_tag_list";

    /**
     * 商品状态：线上
     */
    public static final int STATUS_ONLINE = 0;
    /**
     * 商品状态：线下
     */
    public static final int STATUS_OFFLINE = 1;
    /**
     * 商品状态：信息不全
     */
    public static final int STATUS_INCOMPLETE = 2;
    /**
     * 商品状态：售罄
     */
    public static final int STATUS_SOLD_OUT = 3;
    /**
     * 商品状态：无图
     */
    public static final int STATUS_NO_PIC = 4;
    /**
     * 商品状态：无标签
     */
    public static final int STATUS_NEED_TAG = 5;

    // 默认状态
    public static final int STATUS_DEF = -1;

    public static final int NOT_IN_RECYCLE_BIN = 0;
    public static final int IN_RECYCLE_BIN = 1;

    public static final int FIRST_CATEGORY_PARENTID = 0;

    // 类目是否可删除
    public static final int TAG_CAN_DELETE = 1;
    public static final int TAG_NOT_CAN_DELETE = 0;

    //一级二级类目都展示二级弹窗
    public static final int CATEGORY_TYPE_NONE_DETAIL = 0;

    //一级类目展示二级弹窗
    public static final int CATEGORY_TYPE_FIRST = 2;

    //无需展示二级类目
    public static final int CATEGORY_TYPE_SECOND = 1;


    //标签名称
    public String name;
    //标签描述
    public String description;
    //当前标签下商品个数
    public int spuCount;
    //商品状态的计数
    public long countOfStatus;
    //标签类型：有活动商品标签，热销标签，默认自定义标签
    public int type = DEFAULT_TYPE;
    //商品标签id
    public long id;
    //商品标签级别
    public int level;
    //商品标签父id
    public long parentId;
    //商品标签父名称
    public String parentName;

    /**
     * Children are parceled with writeList and read back into a fresh ArrayList, so a null list
     * here comes back as an empty list.
     */
    public List<RetailWmProductTagVo> subWmProductTagVos;

    //推荐商品个数
    public int recommendSpuCount;

    public RetailWmProductTagVo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel values are read by position, so this order must match the Parcel constructor
        // exactly; inserting or reordering a field on one side shifts every later read.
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
        // The list must exist before readList, which fills a caller-supplied list rather than
        // returning one.
        this.subWmProductTagVos = new ArrayList<>();
        // The class loader lets readList rebuild each nested child as a RetailWmProductTagVo,
        // including its own children.
        in.readList(this.subWmProductTagVos, RetailWmProductTagVo.class.getClassLoader());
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

    /**
     * A tag with children returns the sum over its children and ignores its own recommendSpuCount;
     * a tag without them returns its own field. Example: a parent whose field is 9 and whose
     * children are leaves with 2 and 3 returns 5.
     */
    public int getRecommendSpuCount() {
        if (CollectionUtil.isEmpty(subWmProductTagVos)) {
            return this.recommendSpuCount;
        }
        int countRecommendOfSon = 0;

        for (RetailWmProductTagVo vo : subWmProductTagVos) {
            countRecommendOfSon += vo.getRecommendSpuCount();
        }
        return countRecommendOfSon;
    }

    @Nullable
    public RetailWmProductTagVo getTagVoById(final long id) {
        // This tag is checked first, then each direct child in list order, with the first match
        // returned; grandchildren are not searched, and null means no match at these two levels.
        if (this.id == id) {
            return this;
        } else if (!CollectionUtil.isEmpty(subWmProductTagVos)) {
            for (RetailWmProductTagVo model : subWmProductTagVos) {
                if (model.id == id) {
                    return model;
                }
            }
        }
        return null;
    }
}
