/*
 * Models one delivery area plan that Gson parses and that passes between Android components as a
 * Parcelable. Its fields describe the area's shape and point lists, fees and minimum price, audit
 * state and texts, plus four fields without @SerializedName. Small helpers turn the int codes into
 * booleans or into a localized audit label. writeToParcel and the Parcel constructor move all
 * twenty-one fields in one shared order, and the nested PositionEntity points use their own
 * CREATOR.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.delivery.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.List;

import pnf.this_.object.does.not.Exist;

import com.sankuai.wme.utils.text.TextFormatUtils;

/**
 * 配送范围方案
 */
public class PlanEntity implements Parcelable {

    public static ChangeQuickRedirect changeQuickRedirect;
    public static final Parcelable.Creator<PlanEntity> CREATOR;
    /**
     * Codes for areaType; both constructors start areaType at 1, the polygon code.
     */
    public static final int AREA_TYPE_POLYGON = 1;
    public static final int AREA_TYPE_CIRCLE = 2;
    /**
     * Codes for auditStatus as tested by the isAudit* helpers and getAuditStatusDesc; -1 is the
     * constructor default and maps to no label.
     */
    public static final int LOGISTICS_AUDIT_ING = 1;
    public static final int LOGISTICS_AUDIT_PASSED = 2;
    public static final int LOGISTICS_AUDIT_REFUSE = 3;
    public static final int LOGISTICS_INVALID_AUDIT = -1;//无审核
    public static final int LOGISTICS_FEE_TYPE_DYNAMIC = 1;
    public static final int LOGISTICS_FEE_TYPE_STATIC = 0;
    /**
     * VALID_TRUE and SPAREA_ID_NEW equal the literals 1 and 0 that isValid and isNewPlan compare
     * against.
     */
    private static final int VALID_TRUE = 1;
    private static final int SPAREA_ID_NEW = 0;

    @SerializedName("id")
    public int id;
    @SerializedName("type")
    public int type;

    /**
     * isNewPlan treats 0 as new; a default-constructed plan counts as new until JSON or a parcel
     * sets a non-zero id.
     */
    @SerializedName("spAreaId")
    public int spAreaId;

    /**
     * 商家备注
     */
    @SerializedName("poiRemark")
    public String poiRemark;

    /**
     * 1：审核中，2：审核通过，3：审核拒绝，其他不展示
     */
    @SerializedName("auditStatus")
    public int auditStatus;

    /**
     * 配送费类型 0 固定配送费 1 动态配送费
     */
    @SerializedName("dynamicShippingFee")
    public int dynamicShippingFee;

    /**
     * 运费
     */
    @SerializedName("shippingFee")
    public String shippingFee;
    /**
     * 起送费
     */
    @SerializedName("minPrice")
    public String minPrice;

    /**
     * 审核提示语
     */
    @SerializedName("auditTip")
    public String auditTip;

    /**
     * 审核备注
     */
    @SerializedName("auditRemark")
    public String auditRemark;

    /**
     * 配送时段名称
     */
    @SerializedName("periodName")
    public String periodName;
    /**
     * 配送时段备注
     */
    @SerializedName("periodRemark")
    public String periodRemark;
    /**
     * 有效配送范围
     */
    @SerializedName("effectivePosition")
    public List<PositionEntity> effectivePosition;
    /**
     * 无效配送范围
     */
    @SerializedName("invalidPosition")
    public List<PositionEntity> invalidPosition;
    /**
     * 变动信息
     */
    @SerializedName("changeInfo")
    public List<String> changeInfo;
    /**
     * 是否有效
     */
    @SerializedName("valid")
    public int valid;
    /**
     * 1：多边形，2：圆形
     */
    @SerializedName("areaType")
    public int areaType;

    /**
     * 配送范围名
     */
    public String scopeName;

    public int colorPosition;

    /**
     * 是否正在显示
     */
    public boolean isShowing;

    /**
     * Starts true in both constructors before any parcel read, so a plan built with the
     * no-argument constructor defaults to true.
     */
    public boolean needShowValid;

    static {
        Exist.mark(Exist.check() ? 1 : 0);
        // Both branches assign CREATOR because the static final field needs exactly one definite
        // assignment.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "d275d09ebb0417cb665bff052bf2db64",
                4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true,
                    "d275d09ebb0417cb665bff052bf2db64", new Class[0], Void.TYPE);
            CREATOR = null;
        } else {
            // Lets Parcel rebuild a PlanEntity; PeriodEntity(Parcel) reaches this creator when
            // reading its plan list.
            CREATOR = new Parcelable.Creator<PlanEntity>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public PlanEntity createFromParcel(Parcel parcel) {
                    Exist.mark(Exist.check() ? 1 : 0);
                    if (PatchProxy.isSupport(new Object[]{parcel}, this, changeQuickRedirect, false,
                            "3388e12204501e6a7a6926fb1c2894f4", 4611686018427387904L, new Class[]{Parcel.class},
                            PlanEntity.class)) {
                        return (PlanEntity) PatchProxy.accessDispatch(new Object[]{parcel}, this, changeQuickRedirect,
                                false, "3388e12204501e6a7a6926fb1c2894f4", new Class[]{Parcel.class},
                                PlanEntity.class);
                    }
                    return new PlanEntity(parcel);
                }

                @Override
                public PlanEntity[] newArray(int i) {
                    Exist.mark(Exist.check() ? 1 : 0);
                    return new PlanEntity[i];
                }
            };
        }
    }

    /**
     * Gson uses this no-argument constructor when present, so any key absent from the JSON keeps
     * the default set here.
     */
    public PlanEntity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "bdf02de05c90b0d5578664e07ba24453",
                4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "bdf02de05c90b0d5578664e07ba24453", new Class[0], Void.TYPE);
            return;
        }
        this.id = 0;
        // auditStatus -1 means no audit state: none of isAuditing, isAuditRefused or isAuditPassed
        // holds, and getAuditStatusDesc returns an empty string.
        this.auditStatus = -1;
        this.areaType = 1;
        this.isShowing = false;
        this.needShowValid = true;
    }

    public boolean isValid() {
        Exist.mark(Exist.check() ? 1 : 0);
        // Only exactly 1 is valid; 0 or any other value gives false.
        return this.valid == 1;
    }

    public boolean isNewPlan() {
        Exist.mark(Exist.check() ? 1 : 0);
        // Example: spAreaId 0 gives true, 57 gives false.
        return this.spAreaId == 0;
    }

    /**
     * Looks up a string resource for codes 1 to 3 through TextFormatUtils.
     */
    public String getAuditStatusDesc() {
        Exist.mark(Exist.check() ? 1 : 0);
        // When PatchProxy.isSupport reports a replacement for this method, its result from
        // accessDispatch is returned and the switch below is skipped.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7fc97f8f0b1277d4c753332699895c0e",
                4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "7fc97f8f0b1277d4c753332699895c0e", new Class[0], String.class);
        }
        // Example: auditStatus 3 selects the refuse string, while 4 falls to the default.
        switch (this.auditStatus) {
            case 1:
                return TextFormatUtils.getString(R.string.logistics_audit_ing);
            case 2:
                return TextFormatUtils.getString(R.string.logistics_audit_passed);
            case 3:
                return TextFormatUtils.getString(R.string.logistics_audit_refuse);
            // Any other code, including the default -1 or 0, yields an empty string rather than
            // null.
            default:
                return "";
        }
    }

    /**
     * These three checks each match a single code, so at most one of them is true for a plan.
     */
    public boolean isAuditing() {
        Exist.mark(Exist.check() ? 1 : 0);
        return this.auditStatus == 1;
    }

    public boolean isAuditRefused() {
        Exist.mark(Exist.check() ? 1 : 0);
        return this.auditStatus == 3;
    }

    public boolean isAuditPassed() {
        Exist.mark(Exist.check() ? 1 : 0);
        return this.auditStatus == 2;
    }

    public boolean isDynamicLogisticFee() {
        Exist.mark(Exist.check() ? 1 : 0);
        return this.dynamicShippingFee == 0;
    }

    @Override
    public int describeContents() {
        Exist.mark(Exist.check() ? 1 : 0);
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        Exist.mark(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{parcel, new Integer(i)}, this, changeQuickRedirect, false,
                "590d26be54cad0f5ad9f4b988287a981", 4611686018427387904L, new Class[]{Parcel.class, Integer.TYPE},
                Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{parcel, new Integer(i)}, this, changeQuickRedirect, false,
                    "590d26be54cad0f5ad9f4b988287a981", new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Twenty-one values go out in an order that PlanEntity(Parcel) must read back identically;
        // adding a field means adding it at the same position in both.
        parcel.writeInt(this.id);
        parcel.writeInt(this.type);
        parcel.writeInt(this.spAreaId);
        parcel.writeString(this.poiRemark);
        parcel.writeInt(this.auditStatus);
        parcel.writeInt(this.dynamicShippingFee);
        parcel.writeString(this.shippingFee);
        parcel.writeString(this.minPrice);
        parcel.writeString(this.auditTip);
        parcel.writeString(this.auditRemark);
        parcel.writeString(this.periodName);
        parcel.writeString(this.periodRemark);
        // writeTypedList keeps a null list distinct: createTypedArrayList reads it back as null,
        // whereas an empty list comes back empty.
        parcel.writeTypedList(this.effectivePosition);
        parcel.writeTypedList(this.invalidPosition);
        parcel.writeStringList(this.changeInfo);
        parcel.writeInt(this.valid);
        parcel.writeInt(this.areaType);
        parcel.writeString(this.scopeName);
        // Booleans travel as one byte, 1 for true and 0 for false.
        parcel.writeByte(this.isShowing ? (byte) 1 : 0);
        // colorPosition is an int placed between two bytes, so its reader at the matching spot
        // must use readInt.
        parcel.writeInt(this.colorPosition);
        parcel.writeByte(this.needShowValid ? (byte) 1 : 0);
    }

    public PlanEntity(Parcel parcel) {
        // z starts true and flips to false only when the last byte read is 0.
        boolean z = true;
        if (PatchProxy.isSupport(new Object[]{parcel}, this, changeQuickRedirect, false,
                "a9b90d78f0663717650cf3b42c908e35", 4611686018427387904L, new Class[]{Parcel.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{parcel}, this, changeQuickRedirect, false,
                    "a9b90d78f0663717650cf3b42c908e35", new Class[]{Parcel.class}, Void.TYPE);
            return;
        }
        // These defaults mirror the no-argument constructor; each one is then overwritten by the
        // reads below, so the parcel's values win.
        this.id = 0;
        this.auditStatus = -1;
        this.areaType = 1;
        this.isShowing = false;
        this.needShowValid = true;
        this.id = parcel.readInt();
        this.type = parcel.readInt();
        this.spAreaId = parcel.readInt();
        this.poiRemark = parcel.readString();
        this.auditStatus = parcel.readInt();
        this.dynamicShippingFee = parcel.readInt();
        this.shippingFee = parcel.readString();
        this.minPrice = parcel.readString();
        this.auditTip = parcel.readString();
        this.auditRemark = parcel.readString();
        this.periodName = parcel.readString();
        this.periodRemark = parcel.readString();
        // Each point is rebuilt by PositionEntity.CREATOR, reading the y then x ints written by
        // writeTypedList.
        this.effectivePosition = parcel.createTypedArrayList(PositionEntity.CREATOR);
        this.invalidPosition = parcel.createTypedArrayList(PositionEntity.CREATOR);
        // createStringArrayList returns null for a null list written by writeStringList, so
        // changeInfo keeps its nullness.
        this.changeInfo = parcel.createStringArrayList();
        this.valid = parcel.readInt();
        this.areaType = parcel.readInt();
        this.scopeName = parcel.readString();
        // Any non-zero byte reads back as true, not only 1.
        this.isShowing = parcel.readByte() != 0;
        this.colorPosition = parcel.readInt();
        if (parcel.readByte() == 0) {
            z = false;
        }
        this.needShowValid = z;
    }

    @Keep
    public static class PositionEntity implements Parcelable {

        public static ChangeQuickRedirect changeQuickRedirect;
        public static final Parcelable.Creator<PositionEntity> CREATOR;
        /**
         * Declared and parceled as y before x; a point with x 3 and y 7 is written as 7 then 3.
         */
        @SerializedName("y")
        public int y;
        @SerializedName("x")
        public int x;

        static {
            Exist.mark(Exist.check() ? 1 : 0);
            if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "be527b32ab9ea704adf1709dd7fe8a03",
                    4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true,
                        "be527b32ab9ea704adf1709dd7fe8a03", new Class[0], Void.TYPE);
                CREATOR = null;
            } else {
                // Serves createTypedArrayList in PlanEntity(Parcel) when it rebuilds
                // effectivePosition and invalidPosition.
                CREATOR = new Parcelable.Creator<PositionEntity>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public PositionEntity createFromParcel(Parcel parcel) {
                        Exist.mark(Exist.check() ? 1 : 0);
                        if (PatchProxy.isSupport(new Object[]{parcel}, this, changeQuickRedirect, false,
                                "caf67ff42ff92d82e373660233d0326c", 4611686018427387904L, new Class[]{Parcel.class},
                                PositionEntity.class)) {
                            return (PositionEntity) PatchProxy.accessDispatch(new Object[]{parcel}, this,
                                    changeQuickRedirect, false, "caf67ff42ff92d82e373660233d0326c",
                                    new Class[]{Parcel.class}, PositionEntity.class);
                        }
                        return new PositionEntity(parcel);
                    }

                    @Override
                    public PositionEntity[] newArray(int i) {
                        Exist.mark(Exist.check() ? 1 : 0);
                        return new PositionEntity[i];
                    }
                };
            }
        }

        /**
         * Sets nothing, so x and y start at 0.
         */
        public PositionEntity() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0806e2e74df9361b01b7c28b87326aed",
                    4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                        "0806e2e74df9361b01b7c28b87326aed", new Class[0], Void.TYPE);
            }
        }

        @Override
        public int describeContents() {
            Exist.mark(Exist.check() ? 1 : 0);
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            Exist.mark(Exist.check() ? 1 : 0);
            if (PatchProxy.isSupport(new Object[]{parcel, new Integer(i)}, this, changeQuickRedirect, false,
                    "35006f7413a94775878c7766a01c5d43", 4611686018427387904L, new Class[]{Parcel.class, Integer.TYPE},
                    Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{parcel, new Integer(i)}, this, changeQuickRedirect, false,
                        "35006f7413a94775878c7766a01c5d43", new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE);
                return;
            }
            // This order must match PositionEntity(Parcel), which reads y first.
            parcel.writeInt(this.y);
            parcel.writeInt(this.x);
        }

        public PositionEntity(Parcel parcel) {
            if (PatchProxy.isSupport(new Object[]{parcel}, this, changeQuickRedirect, false,
                    "1ed2a9df25d3d30202a4474882b44809", 4611686018427387904L, new Class[]{Parcel.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{parcel}, this, changeQuickRedirect, false,
                        "1ed2a9df25d3d30202a4474882b44809", new Class[]{Parcel.class}, Void.TYPE);
                return;
            }
            // Reads y then x, the order that writeToParcel used.
            this.y = parcel.readInt();
            this.x = parcel.readInt();
        }
    }
}
