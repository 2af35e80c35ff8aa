/*
 * A Parcelable view of one delivery package option: type, name, fee, minimum amount, completion
 * rate, target text, delivery time areas, version and a UI selection flag. packageType is expected
 * to be one of three constants, enforced by the PackageType annotation only at lint time.
 * compareTo orders options by packageType alone, so sorting yields basic, upgrade, then super
 * packages. Parcel reading and writing use one fixed field order that differs from declaration
 * order.
 */
package com.sankuai.meituan.sladelivery.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.IntDef;
import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;

public class WmPoiLogisticsSLAInfoVo implements Parcelable, Comparable<WmPoiLogisticsSLAInfoVo> {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(1351844847717576100L);
    }

    /**
     * 类型包
     */
    public static final int BASE_WRAPPER = 1; // 基础包
    /**
     * These values double as sort keys for compareTo, so a lower number sorts first.
     */
    public static final int APPRECIATION_WRAPPER = 2; // 升级包
    public static final int SUPER_WRAPPER = 3; // 超级包

    /**
     * (number): 配送包类型
     */
    public int packageType;

    /**
     * (string): 配送包名称
     */
    public String packageName;

    /**
     * (string): 配送费(含义)
     */
    public String feeName;

    /**
     * (number): 配送费
     */
    public double fee;

    /**
     * (string): 订单满减(含义)
     */
    public String minAmountName;

    /**
     * （number): 订单满减
     */
    public double minAmount;

    /**
     * (number): 完成率
     */
    public double completeRate;

    /**
     * (string): 达标值
     */
    public String content;

    /**
     * (array): 送达时段
     */
    public ArrayList<WmPoiSLASpAreaVo> spAreas;

    /**
     * : 版本
     */
    public int version;

    /**
     * 是否选中
     */
    public boolean isSelected = false;

    /**
     * The fields are read in write order, not declaration order (fee comes before feeName, and
     * spAreas before version), so both methods must change together.
     */
    public WmPoiLogisticsSLAInfoVo(Parcel in) {
        Object[] objArr = {in};
        ChangeQuickRedirect changeQuickRedirect = WmPoiLogisticsSLAInfoVo.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "37bf9261b875f0a3eb45bae18df48cfd", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "37bf9261b875f0a3eb45bae18df48cfd");
            return;
        }
        packageType = in.readInt();
        packageName = in.readString();
        fee = in.readDouble();
        feeName = in.readString();
        minAmount = in.readDouble();
        minAmountName = in.readString();
        completeRate = in.readDouble();
        // The element type is rebuilt through WmPoiSLASpAreaVo.CREATOR; a list written as null
        // comes back as null.
        spAreas = in.createTypedArrayList(WmPoiSLASpAreaVo.CREATOR);
        version = in.readInt();
        content = in.readString();
        // The boolean travels as an int; any nonzero value reads back as true.
        isSelected = in.readInt() != 0;
    }

    /**
     * The static CREATOR is required by Parcelable; newArray returns an array filled with nulls.
     */
    public static final Creator<WmPoiLogisticsSLAInfoVo> CREATOR = new Creator<WmPoiLogisticsSLAInfoVo>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        private WmPoiLogisticsSLAInfoVo createInstance(Parcel in) {
            Object[] objArr = {in};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "72f83d9606d66ad4d381d515b3a11177", 4611686018427387904L)) {
                return (WmPoiLogisticsSLAInfoVo) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "72f83d9606d66ad4d381d515b3a11177");
            }
            return new WmPoiLogisticsSLAInfoVo(in);
        }

        private WmPoiLogisticsSLAInfoVo[] createArray(int size) {
            return new WmPoiLogisticsSLAInfoVo[size];
        }

        @Override
        public WmPoiLogisticsSLAInfoVo createFromParcel(Parcel in) {
            Object[] objArr = {in};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "72f83d9606d66ad4d381d515b3a11177", 4611686018427387904L)) {
                return (WmPoiLogisticsSLAInfoVo) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "72f83d9606d66ad4d381d515b3a11177");
            }
            return createInstance(in);
        }

        @Override
        public WmPoiLogisticsSLAInfoVo[] newArray(int size) {
            return createArray(size);
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        Object[] objArr = {dest, new Integer(flags)};
        ChangeQuickRedirect changeQuickRedirect = WmPoiLogisticsSLAInfoVo.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "84d05f037e982df204a5cc0e267968b2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "84d05f037e982df204a5cc0e267968b2");
            return;
        }
        // The write order must match the Parcel constructor exactly.
        dest.writeInt(packageType);
        dest.writeString(packageName);
        dest.writeDouble(fee);
        dest.writeString(feeName);
        dest.writeDouble(minAmount);
        dest.writeString(minAmountName);
        dest.writeDouble(completeRate);
        dest.writeTypedList(spAreas);
        dest.writeInt(version);
        dest.writeString(content);
        // isSelected is written as 1 or 0 to match readInt() != 0.
        dest.writeInt(isSelected ? 1 : 0);
    }

    /**
     * Source retention makes the annotation a lint-time check only; any int still compiles and
     * runs.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef(value = {BASE_WRAPPER, APPRECIATION_WRAPPER, SUPER_WRAPPER})
    public @interface PackageType {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Only packageType is compared, so two packages of the same type compare as 0. For example,
     * types [3, 1, 2] sort as [1, 2, 3].
     */
    @Override
    public int compareTo(@NonNull WmPoiLogisticsSLAInfoVo wmPoiLogisticsSLASortedVO) {
        Object[] objArr = {wmPoiLogisticsSLASortedVO};
        ChangeQuickRedirect changeQuickRedirect = WmPoiLogisticsSLAInfoVo.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "b74d20b2a85f6d227709d8166507e93c", 4611686018427387904L)) {
            // A patched result is cast to Integer and then unboxed to the int return.
            return (Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "b74d20b2a85f6d227709d8166507e93c");
        } else if (packageType > wmPoiLogisticsSLASortedVO.packageType) {
            return 1;
        } else {
            if (packageType < wmPoiLogisticsSLASortedVO.packageType) {
                return -1;
            }
            return 0;
        }
    }
}
