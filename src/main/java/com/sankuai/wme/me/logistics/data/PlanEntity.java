/*
 * One delivery area plan within a period. It holds the area's polygon or circle positions, audit
 * status, fee fields and remarks, plus local display fields: scopeName, isShowing, colorPosition
 * and needShowValid. Gson fills the server fields, and the Parcelable code carries every field,
 * display ones included, through a Parcel. The helper methods turn auditStatus, id, spAreaId and
 * valid into yes/no answers, or into a display string for the audit state.
 */
package com.sankuai.wme.me.logistics.data;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.utils.text.TextFormatUtils;

import java.util.List;

@Keep
public class PlanEntity implements Parcelable{


    /**
     * 多边形
     */
    public static final int AREA_TYPE_POLYGON = 1;
    /**
     * 圆形
     */
    public static final int AREA_TYPE_CIRCLE = 2;

    /**
     * -1 marks a plan with no audit. Both constructors start auditStatus at this value, and
     * getAuditStatusDesc returns an empty string for it.
     */
    public static final int LOGISTICS_INVALID_AUDIT = -1;
    /**
     * 审核中..
     */
    public static final int LOGISTICS_AUDIT_ING = 1;
    /**
     * 审核通过
     */
    public static final int LOGISTICS_AUDIT_PASSED = 2;
    /**
     * 审核拒绝
     */
    public static final int LOGISTICS_AUDIT_REFUSE = 3;
    /**
     * 静态运费
     */
    public static final int LOGISTICS_FEE_TYPE_STATIC = 0;
    /**
     * 动态运费
     */
    public static final int LOGISTICS_FEE_TYPE_DYNAMIC = 1;


    /**
     * isNewPlan treats a plan as new only while both id and spAreaId equal this 0.
     */
    public static final int ID_NEW = 0;
    private static final int VALID_TRUE = 1;

    public static ChangeQuickRedirect changeQuickRedirect;


    @SerializedName("id")
    public int id;
    @SerializedName("type")
    public int type;
    @SerializedName("spAreaId")
    public int spAreaId;
    @SerializedName("poiRemark")
    public String poiRemark;
    @SerializedName("auditStatus")
    public int auditStatus;
    @SerializedName("dynamicShippingFee")
    public int dynamicShippingFee;
    @SerializedName("shippingFee")
    public String shippingFee;
    @SerializedName("minPrice")
    public String minPrice;
    @SerializedName("auditTip")
    public String auditTip;
    @SerializedName("auditRemark")
    public String auditRemark;
    @SerializedName("periodName")
    public String periodName;
    @SerializedName("periodRemark")
    public String periodRemark;
    @SerializedName("logistics_code")
    public String logisticsCode;

    /**
     * Lists of x/y points. They are written with writeTypedList and rebuilt with
     * createTypedArrayList, so a null list comes back as null.
     */
    @SerializedName("effectivePosition")
    public List<PositionEntity> effectivePosition;
    @SerializedName("invalidPosition")
    public List<PositionEntity> invalidPosition;
    @SerializedName("changeInfo")
    public List<String> changeInfo;
    @SerializedName("valid")
    public int valid;

    /**
     * Area shape code, either AREA_TYPE_POLYGON or AREA_TYPE_CIRCLE. JSON without this key leaves
     * the constructor's polygon default in place.
     */
    @SerializedName("areaType")
    public int areaType;

    /**
     * 该计划的范围名字
     */
    public String scopeName;

    /**
     * 该plan是否被展示
     */
    public boolean isShowing;
    public int colorPosition;
    public boolean needShowValid;

    static {
        com.meituan.android.paladin.b.a("4bc881533ecb8521629ec53e2a8d64f5");
    }


    /**
     * Returns true only when valid is 1, the same rule as PeriodEntity.isValid.
     */
    public boolean isValid() {
        return valid == VALID_TRUE;
    }

    public static final Parcelable.Creator<PlanEntity> CREATOR = new Creator<PlanEntity>() {
        @Override
        public PlanEntity createFromParcel(Parcel source) {
            return new PlanEntity(source);
        }

        @Override
        public PlanEntity[] newArray(int size) {
            return new PlanEntity[size];
        }
    };

    /**
     * Gson uses this no-arg constructor, so these defaults hold for any key the JSON leaves out:
     * polygon area, id 0, auditStatus -1, isShowing false and needShowValid true. spAreaId also
     * stays 0, so a fresh instance counts as new in isNewPlan.
     */
    public PlanEntity() {
        // A registered patch replaces the whole constructor, and then none of the defaults below
        // are set.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a55459e14ddacb210f43db70fa64e9ac", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a55459e14ddacb210f43db70fa64e9ac");
            return;
        }
        areaType = AREA_TYPE_POLYGON;
        this.id = ID_NEW;
        auditStatus = LOGISTICS_INVALID_AUDIT;
        isShowing = false;
        needShowValid = true;
    }

    public PlanEntity(Parcel in) {
        if (PatchProxy.isSupport(new Object[]{in}, this, changeQuickRedirect, false, "577d0c02c090736e50f32b046d2218bf", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{in}, this, changeQuickRedirect, false, "577d0c02c090736e50f32b046d2218bf");
            return;
        }
        // Every default here is overwritten by the reads that follow, so the final values all come
        // from the Parcel.
        areaType = AREA_TYPE_POLYGON;
        this.id = ID_NEW;
        auditStatus = LOGISTICS_INVALID_AUDIT;
        isShowing = false;
        needShowValid = true;
        // Fields are read in exactly the order writeToParcel writes them. A new field must go at
        // the same position in both methods, or every later read picks up the wrong data.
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
        this.effectivePosition = in.createTypedArrayList(PositionEntity.CREATOR);
        this.invalidPosition = in.createTypedArrayList(PositionEntity.CREATOR);
        this.changeInfo = in.createStringArrayList();
        this.valid = in.readInt();
        this.areaType = in.readInt();
        this.scopeName = in.readString();
        // Booleans travel as one byte, 1 for true and 0 for false, and any nonzero byte reads back
        // as true.
        this.isShowing = in.readByte() != 0;
        this.colorPosition = in.readInt();
        this.needShowValid = in.readByte() != 0;
    }

    /**
     * Returns true only when both ids are 0. For example, a plan with id 0 but spAreaId 12 is not
     * new.
     */
    public boolean isNewPlan() {
        return this.spAreaId == ID_NEW && this.id == ID_NEW;
    }

    /**
     * Maps auditStatus to a display string. LOGISTICS_AUDIT_ING returns its string at once. PASSED
     * and REFUSE store theirs in result, which is returned after the switch. -1 and any unknown
     * code leave result empty, so a freshly built plan with auditStatus -1 yields an empty string.
     */
    public String getAuditStatusDesc() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a3e432f9e89485726fb036b979545f8f", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a3e432f9e89485726fb036b979545f8f");
        }
        String result = "";

        switch (auditStatus) {
            case LOGISTICS_INVALID_AUDIT:
                //默认状态,无审核
                break;
            case LOGISTICS_AUDIT_ING:
                return TextFormatUtils.getString(R.string.logistics_audit_ing);
            case LOGISTICS_AUDIT_PASSED:
                result = TextFormatUtils.getString(R.string.logistics_audit_passed);
                break;
            case LOGISTICS_AUDIT_REFUSE:
                result = TextFormatUtils.getString(R.string.logistics_audit_refuse);
                break;
            default:
        }
        return result;
    }

    /**
     * Each of these three checks compares auditStatus with a single code, so -1 or an unknown code
     * makes all three false.
     */
    public boolean isAuditing() {
        return this.auditStatus == LOGISTICS_AUDIT_ING;
    }

    public boolean isAuditRefused() {
        return this.auditStatus == LOGISTICS_AUDIT_REFUSE;
    }

    public boolean isAuditPassed() {
        return this.auditStatus == LOGISTICS_AUDIT_PASSED;
    }

    public boolean isDynamicLogisticFee() {
        return this.dynamicShippingFee == LOGISTICS_FEE_TYPE_STATIC;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (PatchProxy.isSupport(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, "d83335db89eecc6149c041155ee00a75", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, "d83335db89eecc6149c041155ee00a75");
            return;
        }
        // Write order: id, type, spAreaId, poiRemark, auditStatus, dynamicShippingFee, seven
        // strings, the two position lists, changeInfo, valid, areaType, scopeName, then isShowing,
        // colorPosition and needShowValid. The Parcel constructor depends on this exact sequence.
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
        dest.writeTypedList(this.effectivePosition);
        dest.writeTypedList(this.invalidPosition);
        // writeStringList pairs with createStringArrayList on the read side, so a null list is
        // read back as null.
        dest.writeStringList(this.changeInfo);
        dest.writeInt(this.valid);
        dest.writeInt(this.areaType);
        dest.writeString(this.scopeName);
        dest.writeByte(this.isShowing ? (byte) 1 : (byte) 0);
        dest.writeInt(this.colorPosition);
        dest.writeByte(this.needShowValid ? (byte) 1 : (byte) 0);
    }

    @Keep
    public static class PositionEntity implements Parcelable {
        public static ChangeQuickRedirect changeQuickRedirect;
        @SerializedName("y")
        public int y;
        @SerializedName("x")
        public int x;

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            if (PatchProxy.isSupport(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, "2d5455a660e817a2650e8ff5bd1b60fe", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, "2d5455a660e817a2650e8ff5bd1b60fe");
                return;
            }
            dest.writeInt(this.y);
            dest.writeInt(this.x);
        }

        public PositionEntity() {
        }

        public PositionEntity(Parcel in) {
            if (PatchProxy.isSupport(new Object[]{in}, this, changeQuickRedirect, false, "32f10e3cf87321bb7fcd0a93b254f90f", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{in}, this, changeQuickRedirect, false, "32f10e3cf87321bb7fcd0a93b254f90f");
            } else {
                this.y = in.readInt();
                this.x = in.readInt();
            }
        }

        /**
         * createTypedArrayList in PlanEntity(Parcel) uses this Creator to rebuild each position.
         */
        public static final Parcelable.Creator<PositionEntity> CREATOR = new Creator<PositionEntity>() {
            @Override
            public PositionEntity createFromParcel(Parcel source) {
                return new PositionEntity(source);
            }

            @Override
            public PositionEntity[] newArray(int size) {
                return new PositionEntity[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }
    }
}
