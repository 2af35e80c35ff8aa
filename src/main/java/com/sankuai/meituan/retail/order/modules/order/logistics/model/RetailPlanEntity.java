/*
 * Describes one delivery range of one delivery method: its ids, audit state, fees, period names
 * and the coordinate points that mark its valid and invalid areas, plus view state such as color
 * and whether it is showing. colorPosition, scopeName, isShowing and needShowValid carry no
 * @SerializedName, so a JSON parser matches them by field name. The class is Parcelable, and so is
 * the nested PositionEntity that holds each point. The Parcel constructor must read fields in
 * exactly the order writeToParcel writes them.
 */
package com.sankuai.meituan.retail.order.modules.order.logistics.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.utils.text.TextResources;

import java.util.List;

/**
 * 物流-某一配送的，某一配送范围的信息
 */
@Keep
public class RetailPlanEntity implements Parcelable {

    public static final int ID_NEW = 0;  // 新的范围还没提交id是0

    /**
     * These are the values of auditStatus; getAuditStatusDesc and the isAuditing, isAuditRefused
     * and isAuditPassed checks compare against them.
     */
    public static final int LOGISTICS_AUDIT_ING = 1; // 配送范围审核中
    public static final int LOGISTICS_AUDIT_PASSED = 2; // 配送范围审核通过
    public static final int LOGISTICS_AUDIT_REFUSE = 3; // 配送范围已被驳回

    public static final int LOGISTICS_INVALID_AUDIT = -1; //直接生效

    public static final int LOGISTICS_FEE_TYPE_STATIC = 0; // 客户配送费是固定值
    public static final int LOGISTICS_FEE_TYPE_DYNAMIC = 1; // 客户配送费是动态的

    public static final int VALID_TRUE = 1;

    public static final int AREA_TYPE_POLYGON = 1; //多边型数据描述
    public static final int AREA_TYPE_CIRCLE = 2;  //圆重点描述

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Starts at ID_NEW, so an instance built with the no-arg constructor counts as new in
     * isNewPlan unless id or spAreaId is later set.
     */
    @SerializedName("id")
    public int id = ID_NEW; // 新的范围还没提交id是0

    // 配送类型
    @SerializedName("type")
    public int type;

    // 后台配送范围id
    @SerializedName("spAreaId")
    public int spAreaId;

    // 配送调整信息
    @SerializedName("poiRemark")
    public String poiRemark;

    /**
     * Because the default is LOGISTICS_INVALID_AUDIT, JSON without auditStatus leaves -1, and
     * getAuditStatusDesc then returns an empty string.
     */
    @SerializedName("auditStatus")
    public int auditStatus = LOGISTICS_INVALID_AUDIT;  //物流配送审核状态 -1:直接生效 1:审核中 2:审核通过 3:已被驳回

    @SerializedName("dynamicShippingFee")
    public int dynamicShippingFee;  //客户配送费动态的 1   固定值为0

    @SerializedName("shippingFee")
    public String shippingFee;  //客户配送费

    @SerializedName("minPrice")
    public String minPrice;  //起送价

    @SerializedName("auditTip")
    public String auditTip;  //审核结果说明

    @SerializedName("auditRemark")
    public String auditRemark;  //审核不通过理由

    @SerializedName("periodName")
    public String periodName;   //对应配送时段的名称

    @SerializedName("periodRemark")
    public String periodRemark; //配送时间

    @SerializedName("logistics_code")
    public String logisticsCode; // 对应配送方式的code

    @SerializedName("logisticsType")
    public String logisticsType; //对应配送方式的type

    @SerializedName("effectivePosition")
    public List<PositionEntity> effectivePosition;  //有效配送范围的坐标点

    @SerializedName("invalidPosition")
    public List<PositionEntity> invalidPosition;  //无效配送范围的坐标点

    @SerializedName("changeInfo")
    public List<String> changeInfo;   //修改的配送二级文案

    @SerializedName("valid")
    public int valid;   //是否生效

    public int colorPosition;   //当前配送颜色值
    public String scopeName;    //当前配送范围

    /**
     * Falls back to AREA_TYPE_POLYGON (1) when the JSON lacks areaType; 2 selects the circle form.
     */
    @SerializedName("areaType")
    public int areaType = AREA_TYPE_POLYGON; //当前配送初次加载类型

    public boolean isShowing = false;    //配送范围是否正在被展示

    /**
     * Starts as true, so valid areas are shown unless a caller turns this off; it is parcelled as
     * a single byte.
     */
    public boolean needShowValid = true;    //是否需要展示有效配送范围

    static {
        Paladin.record(4745242585629523631L);
    }

    public boolean isValid() {
        return valid == VALID_TRUE;
    }

    /**
     * Both ids must be zero. A range with id 0 and spAreaId 15 is not new, and neither is one with
     * id 7 and spAreaId 0.
     */
    public boolean isNewPlan() {
        return spAreaId == 0 && id == ID_NEW;
    }

    /**
     * Maps auditStatus to a string resource through TextResources. The direct-effect value -1 and
     * any unknown code fall to the default branch and yield an empty string, never null.
     */
    public String getAuditStatusDesc() {
        // 热修复补丁分发
        Object[] args = new Object[0];
        // When PatchProxy.isSupport reports true, the value from accessDispatch is returned and
        // the switch below is skipped.
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "eef23d9ee4f3a1819bc882f34783eb34",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "eef23d9ee4f3a1819bc882f34783eb34");
        }
        switch (auditStatus) {
            case LOGISTICS_AUDIT_ING:
                return TextResources.getString(R.string.retail_order_logistics_audit_ing);
            case LOGISTICS_AUDIT_PASSED:
                return TextResources.getString(R.string.retail_order_logistics_audit_passed);
            case LOGISTICS_AUDIT_REFUSE:
                return TextResources.getString(R.string.retail_order_logistics_audit_refuse);
            default: {
                return "";
            }
        }
    }

    public boolean isAuditing() {
        return auditStatus == LOGISTICS_AUDIT_ING;
    }

    public boolean isAuditRefused() {
        return auditStatus == LOGISTICS_AUDIT_REFUSE;
    }

    public boolean isAuditPassed() {
        return auditStatus == LOGISTICS_AUDIT_PASSED;
    }

    public boolean isDynamicLogisticFee() {
        return dynamicShippingFee == LOGISTICS_FEE_TYPE_STATIC;
    }

    public RetailPlanEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.type);
        dest.writeInt(this.spAreaId);
        dest.writeString(this.poiRemark);
        dest.writeInt(this.auditStatus);
        dest.writeInt(this.dynamicShippingFee);
        dest.writeString(this.shippingFee);
        dest.writeString(this.minPrice);
        dest.writeString(this.auditTip);
        dest.writeString(this.auditRemark);
        dest.writeString(this.periodName);
        dest.writeString(this.periodRemark);
        dest.writeString(this.logisticsCode);
        dest.writeString(this.logisticsType);
        dest.writeTypedList(this.effectivePosition);
        dest.writeTypedList(this.invalidPosition);
        dest.writeStringList(this.changeInfo);
        dest.writeInt(this.valid);
        dest.writeInt(this.areaType);
        // The view state (scopeName, isShowing, colorPosition, needShowValid) is parcelled as
        // well, so it survives a parcel round trip together with the server data.
        dest.writeString(this.scopeName);
        dest.writeByte(this.isShowing ? (byte) 1 : (byte) 0);
        dest.writeInt(this.colorPosition);
        dest.writeByte(this.needShowValid ? (byte) 1 : (byte) 0);
    }

    public RetailPlanEntity(Parcel in) {
        this.id = in.readInt();
        this.type = in.readInt();
        this.spAreaId = in.readInt();
        this.poiRemark = in.readString();
        this.auditStatus = in.readInt();
        this.dynamicShippingFee = in.readInt();
        this.shippingFee = in.readString();
        this.minPrice = in.readString();
        this.auditTip = in.readString();
        this.auditRemark = in.readString();
        this.periodName = in.readString();
        this.periodRemark = in.readString();
        this.logisticsCode = in.readString();
        this.logisticsType = in.readString();
        // PositionEntity.CREATOR rebuilds each point, and a list that was written as null comes
        // back as null rather than as an empty list.
        this.effectivePosition = in.createTypedArrayList(PositionEntity.CREATOR);
        this.invalidPosition = in.createTypedArrayList(PositionEntity.CREATOR);
        this.changeInfo = in.createStringArrayList();
        this.valid = in.readInt();
        this.areaType = in.readInt();
        this.scopeName = in.readString();
        // Any non-zero byte reads as true, which matches the 1 or 0 written by writeToParcel.
        this.isShowing = in.readByte() != 0;
        this.colorPosition = in.readInt();
        this.needShowValid = in.readByte() != 0;
    }

    public static final Creator<RetailPlanEntity> CREATOR = new Creator<RetailPlanEntity>() {
        @Override
        public RetailPlanEntity createFromParcel(Parcel source) {
            return new RetailPlanEntity(source);
        }

        @Override
        public RetailPlanEntity[] newArray(int size) {
            return new RetailPlanEntity[size];
        }
    };

    /**
     * 配送范围点
     */
    @Keep
    public static class PositionEntity implements Parcelable {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * y is written and read before x; both methods must keep that order, or the two axes swap
         * on unparceling.
         */
        @SerializedName("y")
        public int y;
        @SerializedName("x")
        public int x;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.y);
            dest.writeInt(this.x);
        }

        public PositionEntity() {
        }

        public PositionEntity(Parcel in) {
            this.y = in.readInt();
            this.x = in.readInt();
        }

        public static final Creator<PositionEntity> CREATOR = new Creator<PositionEntity>() {
            @Override
            public PositionEntity createFromParcel(Parcel source) {
                return new PositionEntity(source);
            }

            @Override
            public PositionEntity[] newArray(int size) {
                return new PositionEntity[size];
            }
        };
    }
}
