/*
 * Carries one recommended product record: ids, name, pictures, spec and weight, sale and lock
 * state, price, stock, monthly sales, price bounds, category and tag ids, and lists of SKUs, tags
 * and label ids. The @SerializedName on weightUnit lets Gson fill that field from either the key
 * weightUint or weightUnit. An instance can also be built empty and filled through the setters. It
 * moves between Android components as a Parcelable: writeToParcel and the Parcel constructor share
 * one fixed field order, and CREATOR joins them on the reading side. getPics builds a list from
 * the comma-joined picture string, and isChecked is left out of the Parcel.
 */
package com.sankuai.meituan.retail.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.modules.food.foodinfo.model.WmProductSkuVo;
import com.sankuai.meituan.retail.product.model.TagValue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * 补货建议商品信息
 *
 */
@Keep
public class RecommendProductBean implements Parcelable {

    /**
     * Shared static hook passed to every PatchProxy check in this class, which covers getPics and
     * the nine guarded setters; each check decides whether a method runs its own body or a
     * dispatched replacement.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-1452500614312619310L);
    }

    /**
     * Android uses this static CREATOR to rebuild instances. createFromParcel hands the Parcel to
     * the Parcel constructor, which reads fields back in writeToParcel's order. newArray only
     * allocates an array of nulls for typed-array reading.
     */
    public static final Creator<RecommendProductBean> CREATOR = new Creator<RecommendProductBean>() {
        public RecommendProductBean createFromParcel(Parcel in) {
            return new RecommendProductBean(in);
        }

        public RecommendProductBean[] newArray(int size) {
            return new RecommendProductBean[size];
        }
    };
    /**
     * 珍珠id
     */
    public long id;
    /**
     * 是否是标品 0不是标品 1：是标品
     */
    public int isSp;
    /**
     * 标品id
     */
    public long spId;
    /**
     * 珍珠名（非标品用）
     */
    public String name;
    /**
     * 视频封面图url
     */
    public String videoPicUrl;

    /**
     * 珍珠图片logo，多张时为逗号分割的图片集合
     */
    public String picture;
    /**
     * 商品条码
     */
    public String upcCode;
    /**
     * 珍珠规格名称
     */
    public String spec;
    /**
     * 重量
     */
    public double weight;
    /**
     * 重量单位
     */
    @SerializedName(value = "weightUint", alternate = {"weightUnit"})
    public String weightUnit;
    /**
     * 售卖单位
     */
    public String unit;
    /**
     * 是否存在 0：不存在 1：存在
     */
    public int isExist;
    /**
     * 商家锁定状态(0:未锁定，1：售卖状态锁定)
     */
    public int lockStatus;
    /**
     * 商家添加商品时，点击锁定/解锁时会有提示。
     */
    public String lockTips;
    /**
     * 店内商品id
     */
    public long poiSpuId;
    /*
     * 0:已售罄,1:在售，2：禁售，3：已下架
     */
    public int sellStatus;
    /**
     * 当前价格
     */
    public double price;
    /**
     * 库存量
     */
    public int stock;
    /**
     * 月销量,近1月销量
     */
    public int monthSale;
    /**
     * 珍珠货品列表
     */
    public List<WmProductSkuVo> skuList;
    /**
     * 拟建零售价
     */
    public double suggestedPrice;
    /**
     * 提价上限
     */
    public double riseMax;
    /**
     * 降价上限
     */
    public double dropMax;
    /**
     * 类目id
     */
    public long categoryId;
    /**
     * 标签信息(品牌商的标签信息)
     */
    public List<TagValue> tplTagList;
    /**
     * 标品属性id列表
     */
    public List<Integer> sourceLabelIds;
    /**
     * 是否删除 1：删除  0：没有删除
     */
    public int isDelete;
    public double retailPrice;
    /**
     * 商品魔方品类
     */
    public long cubeFirstTagId;
    public long cubeSecondTagId;
    /**
     * 三级分类 新版商品中心
     */
    public long firstCategoryId;
    public long secondCategoryId;
    public long thirdCategoryId;
    /**
     * 是否选中
     */
    public boolean isChecked;

    /**
     * No-argument constructor leaves every field at its Java default (0, 0.0, null, false), so the
     * lists stay null until they are set.
     */
    public RecommendProductBean() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getIsSp() {
        return isSp;
    }

    public void setIsSp(int isSp) {
        this.isSp = isSp;
    }

    public long getSpId() {
        return spId;
    }

    public void setSpId(long spId) {
        this.spId = spId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getVideoPicUrl() {
        return videoPicUrl;
    }

    public void setVideoPicUrl(String videoPicUrl) {
        this.videoPicUrl = videoPicUrl;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public List<String> getPics() {
        Object[] args = new Object[0];
        // When PatchProxy reports a replacement registered for this method key, the call is
        // dispatched there, and its result is cast to List<String> and returned without running
        // the code below; otherwise the normal body runs.
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "933ab07801231e96ec5a8d5942e792c5",
                4611686018427387904L)) {
            return (List<String>) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "933ab07801231e96ec5a8d5942e792c5");
        }
        if (TextUtils.isEmpty(picture)) {
            return Collections.emptyList();
        } else {
            // String.split drops trailing empty pieces but keeps inner and leading ones.
            // "a.jpg,b.jpg" and "a.jpg,b.jpg," both give [a.jpg, b.jpg], while "a.jpg,,b.jpg"
            // gives three entries with an empty middle one; spaces around commas are not trimmed.
            return Arrays.asList(picture.split(","));
        }
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getUpcCode() {
        return upcCode;
    }

    public void setUpcCode(String upcCode) {
        this.upcCode = upcCode;
    }

    public String getSpec() {
        return spec;
    }

    public void setSpec(String spec) {
        this.spec = spec;
    }

    public double getWeight() {
        return weight;
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }

    public String getWeightUnit() {
        return weightUnit;
    }

    public void setWeightUnit(String weightUnit) {
        this.weightUnit = weightUnit;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public int getIsExist() {
        return isExist;
    }

    public void setIsExist(int isExist) {
        this.isExist = isExist;
    }

    public int getLockStatus() {
        return lockStatus;
    }

    public void setLockStatus(int lockStatus) {
        this.lockStatus = lockStatus;
    }

    public long getPoiSpuId() {
        return poiSpuId;
    }

    public void setPoiSpuId(long poiSpuId) {
        this.poiSpuId = poiSpuId;
    }

    public int getSellStatus() {
        return sellStatus;
    }

    public void setSellStatus(int sellStatus) {
        this.sellStatus = sellStatus;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public int getStock() {
        return stock;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    public int getMonthSale() {
        return monthSale;
    }

    public void setMonthSale(int monthSale) {
        this.monthSale = monthSale;
    }

    public List<WmProductSkuVo> getSkuList() {
        return skuList;
    }

    public void setSkuList(List<WmProductSkuVo> skuList) {
        this.skuList = skuList;
    }

    public double getSuggestedPrice() {
        return suggestedPrice;
    }

    public void setSuggestedPrice(double suggestedPrice) {
        // Same guard as in getPics, with the argument boxed into args. On dispatch the method
        // returns before assigning, so the field changes only if the replacement sets it.
        // setRiseMax, setDropMax, setRetailPrice and the cube and three-level category setters use
        // this pattern; the other setters assign directly.
        Object[] args = {Double.valueOf(suggestedPrice)};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "cb452bbdaa9b0c07bf75d8eef26d88d4",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "cb452bbdaa9b0c07bf75d8eef26d88d4");
            return;
        }
        this.suggestedPrice = suggestedPrice;
    }

    public double getRiseMax() {
        return riseMax;
    }

    public void setRiseMax(double riseMax) {
        Object[] args = {Double.valueOf(riseMax)};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "a3199ad4e0f04ebba28ef751cc30f136",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "a3199ad4e0f04ebba28ef751cc30f136");
            return;
        }
        this.riseMax = riseMax;
    }

    public double getDropMax() {
        return dropMax;
    }

    public void setDropMax(double dropMax) {
        Object[] args = {Double.valueOf(dropMax)};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "3768f76da10097f974873034fe1ba2a4",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "3768f76da10097f974873034fe1ba2a4");
            return;
        }
        this.dropMax = dropMax;
    }

    public long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(long categoryId) {
        this.categoryId = categoryId;
    }

    public List<TagValue> getTplTagList() {
        return tplTagList;
    }

    public void setTplTagList(List<TagValue> tplTagList) {
        this.tplTagList = tplTagList;
    }

    public List<Integer> getSourceLabelIds() {
        return sourceLabelIds;
    }

    public void setSourceLabelIds(List<Integer> sourceLabelIds) {
        this.sourceLabelIds = sourceLabelIds;
    }

    public int getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
    }

    public double getRetailPrice() {
        return retailPrice;
    }

    public void setRetailPrice(double retailPrice) {
        Object[] args = {Double.valueOf(retailPrice)};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "ca7becd0aeb0c652924b4741d452ed00",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "ca7becd0aeb0c652924b4741d452ed00");
            return;
        }
        this.retailPrice = retailPrice;
    }

    public long getCubeFirstTagId() {
        return cubeFirstTagId;
    }

    public void setCubeFirstTagId(long cubeFirstTagId) {
        Object[] args = {Long.valueOf(cubeFirstTagId)};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "914282bff68d2f14f204a1b76d90ffdf",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "914282bff68d2f14f204a1b76d90ffdf");
            return;
        }
        this.cubeFirstTagId = cubeFirstTagId;
    }

    public long getCubeSecondTagId() {
        return cubeSecondTagId;
    }

    public void setCubeSecondTagId(long cubeSecondTagId) {
        Object[] args = {Long.valueOf(cubeSecondTagId)};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "8091dfd1c4e354553d1b16f701b249fd",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "8091dfd1c4e354553d1b16f701b249fd");
            return;
        }
        this.cubeSecondTagId = cubeSecondTagId;
    }

    public long getFirstCategoryId() {
        return firstCategoryId;
    }

    public void setFirstCategoryId(long firstCategoryId) {
        Object[] args = {Long.valueOf(firstCategoryId)};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "b08d5c2b74eb61d5680591e09c8d2939",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "b08d5c2b74eb61d5680591e09c8d2939");
            return;
        }
        this.firstCategoryId = firstCategoryId;
    }

    public long getSecondCategoryId() {
        return secondCategoryId;
    }

    public void setSecondCategoryId(long secondCategoryId) {
        Object[] args = {Long.valueOf(secondCategoryId)};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "aa470b37769212f529bfda3a5d6c4326",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "aa470b37769212f529bfda3a5d6c4326");
            return;
        }
        this.secondCategoryId = secondCategoryId;
    }

    public long getThirdCategoryId() {
        return thirdCategoryId;
    }

    public void setThirdCategoryId(long thirdCategoryId) {
        Object[] args = {Long.valueOf(thirdCategoryId)};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "a6a7fb43ccae343fac7a031b9ff5ea6f",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "a6a7fb43ccae343fac7a031b9ff5ea6f");
            return;
        }
        this.thirdCategoryId = thirdCategoryId;
    }

    public String getLockTips() {
        return lockTips;
    }

    public void setLockTips(String lockTips) {
        this.lockTips = lockTips;
    }

    /**
     * Returns 0 because no file descriptors are written into the Parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes fields in a fixed order that the Parcel constructor reads back one for one.
     * Inserting, removing or reordering a write without the matching read shifts later values into
     * the wrong fields. isChecked is not written, so a rebuilt copy starts with isChecked false.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeInt(isSp);
        dest.writeLong(spId);
        dest.writeString(name);
        dest.writeString(videoPicUrl);
        dest.writeString(picture);
        dest.writeString(upcCode);
        dest.writeString(spec);
        dest.writeDouble(weight);
        dest.writeString(weightUnit);
        dest.writeString(unit);
        dest.writeInt(isExist);
        dest.writeInt(lockStatus);
        dest.writeString(lockTips);
        dest.writeLong(poiSpuId);
        dest.writeInt(sellStatus);
        dest.writeDouble(price);
        dest.writeInt(stock);
        dest.writeInt(monthSale);
        // writeTypedList records the size and then each element through its own writeToParcel; a
        // null list is written as -1, so the reader gets null back.
        dest.writeTypedList(skuList);
        dest.writeDouble(suggestedPrice);
        dest.writeDouble(riseMax);
        dest.writeDouble(dropMax);
        dest.writeLong(categoryId);
        dest.writeTypedList(tplTagList);
        // writeList stores each Integer with a type tag and writes -1 for a null list.
        dest.writeList(sourceLabelIds);
        dest.writeInt(isDelete);
        dest.writeDouble(retailPrice);
        dest.writeLong(cubeFirstTagId);
        dest.writeLong(cubeSecondTagId);
        dest.writeLong(firstCategoryId);
        dest.writeLong(secondCategoryId);
        dest.writeLong(thirdCategoryId);
    }

    /**
     * Rebuilds an instance from a Parcel made by writeToParcel, reading each value with the same
     * type and in the same position it was written. A mismatch in either misreads every later
     * field.
     */
    public RecommendProductBean(Parcel in) {
        id = in.readLong();
        isSp = in.readInt();
        spId = in.readLong();
        name = in.readString();
        videoPicUrl = in.readString();
        picture = in.readString();
        upcCode = in.readString();
        spec = in.readString();
        weight = in.readDouble();
        weightUnit = in.readString();
        unit = in.readString();
        isExist = in.readInt();
        lockStatus = in.readInt();
        lockTips = in.readString();
        poiSpuId = in.readLong();
        sellStatus = in.readInt();
        price = in.readDouble();
        stock = in.readInt();
        monthSale = in.readInt();
        // Needs WmProductSkuVo.CREATOR to build each element. A -1 size from a null list yields
        // null, and an empty list yields an empty ArrayList.
        skuList = in.createTypedArrayList(WmProductSkuVo.CREATOR);
        suggestedPrice = in.readDouble();
        riseMax = in.readDouble();
        dropMax = in.readDouble();
        categoryId = in.readLong();
        tplTagList = in.createTypedArrayList(TagValue.CREATOR);
        // readList appends into a list the caller provides rather than creating one, so the list
        // is made first. As a result, a null list written by writeToParcel comes back as an empty
        // list, not null.
        sourceLabelIds = new ArrayList<>();
        // The class loader only matters for custom types; Integer values are tagged primitives and
        // read without it.
        in.readList(sourceLabelIds, Integer.class.getClassLoader());
        isDelete = in.readInt();
        retailPrice = in.readDouble();
        cubeFirstTagId = in.readLong();
        cubeSecondTagId = in.readLong();
        firstCategoryId = in.readLong();
        secondCategoryId = in.readLong();
        thirdCategoryId = in.readLong();
    }
}
