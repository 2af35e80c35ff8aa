/*
 * Converts a LogisticsInfoV3 into a DeliveryVO that holds a name, coordinates and a reduced list
 * of DeliveryFunctionVO entries. fromLogistics turns each non-null logistics entry into a function
 * and uses selectPlanByCode to attach period data from the plan matching the entry's code. It
 * sorts each function into one of six slots with DeliveryCodeUtils checks, then keeps at most two
 * of them. DeliveryFunctionVO is Parcelable, and its Parcel constructor must read fields in the
 * same order writeToParcel writes them. Most methods first hand the call to a PatchProxy redirect
 * when one is installed.
 */
package com.sankuai.wme.me.logistics.presenter;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.logistics.DeliveryCodeUtils;
import com.sankuai.wme.me.logistics.data.LogisticsInfoV3;
import com.sankuai.wme.me.logistics.data.PeriodEntity;
import com.sankuai.wme.utils.CollectionUtils2;

import java.util.ArrayList;
import java.util.List;

public final class DeliveryVO {
    public static ChangeQuickRedirect redirector;
    private static final int MODE_FIVE = 5;
    private static final int MODE_FOUR = 4;
    private static final int MODE_ONE = 1;
    private static final int MODE_THREE = 3;
    private static final int MODE_TWO = 2;
    private static final int MODE_ZERO = 0;
    /**
     * Set only by fromLogistics, which always stores a list, though it may be empty.
     */
    private List<DeliveryFunctionVO> functions;
    public double latitude;
    public double longitude;
    public String name;

    static {
        com.meituan.android.paladin.b.a("643f7bdb4b4bcef382f4dcc11a4ad35a");
    }

    /**
     * Returns the stored list itself, so a caller that changes it changes this object.
     */
    public List<DeliveryFunctionVO> getFunctions() {
        return this.functions;
    }

    @Nullable
    public static DeliveryVO fromLogistics(@Nullable LogisticsInfoV3 logisticsInfoV3, boolean isNotSignedLicense) {
        Object[] args = {logisticsInfoV3, new Byte(isNotSignedLicense ? (byte) 1 : 0)};
        ChangeQuickRedirect changeQuickRedirect = redirector;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "b5e39e8eaa468bb7f871f379dea5158f", 4611686018427387904L)) {
            return (DeliveryVO) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "b5e39e8eaa468bb7f871f379dea5158f");
        } else if (logisticsInfoV3 == null) {
            return null;
        } else {
            DeliveryVO deliveryVO = new DeliveryVO();
            deliveryVO.name = logisticsInfoV3.name;
            deliveryVO.longitude = logisticsInfoV3.longitude;
            deliveryVO.latitude = logisticsInfoV3.latitude;
            List<DeliveryFunctionVO> arrayList = new ArrayList<>();
            // Each slot keeps the last matching entry, so a later entry of the same category
            // replaces an earlier one.
            DeliveryFunctionVO exclusiveFunction = null;
            DeliveryFunctionVO secondExclusiveFunction = null;
            DeliveryFunctionVO lowestBaseFunction = null;
            DeliveryFunctionVO middleBaseFunction = null;
            DeliveryFunctionVO topBaseFunction = null;
            DeliveryFunctionVO extraFunction = null;
            if (logisticsInfoV3.logistics != null) {
                LogisticsInfoV3.PlanModeEntity planModeEntity;
                for (LogisticsInfoV3.LogisticsEntity logisticsEntity : logisticsInfoV3.logistics) {
                    if (logisticsEntity != null) {
                        DeliveryFunctionVO function = new DeliveryFunctionVO();
                        function.id = logisticsEntity.id;
                        function.name = logisticsEntity.name;
                        function.code = logisticsEntity.code;
                        function.canUpgrade = logisticsEntity.canUpgrade;
                        function.canDowngrade = logisticsEntity.canDowngrade;
                        function.upgradeUrl = logisticsEntity.upgradeUrl;
                        // Every function carries the parent's coordinates and the caller's license
                        // flag.
                        function.longitude = logisticsInfoV3.longitude;
                        function.latitude = logisticsInfoV3.latitude;
                        function.isNotSignedLicense = isNotSignedLicense;
                        // The code must not be null, because selectPlanByCode switches on it; a
                        // null plan sends the entry to the skip branch below.
                        planModeEntity = selectPlanByCode(logisticsInfoV3, function.code);
                        if (planModeEntity != null) {
                            // Only the first normal period is kept, and the field is null when the
                            // plan's list is empty.
                            function.normalPeriod = CollectionUtils2.isEmpty(planModeEntity.normalPeriod) ? null : planModeEntity.normalPeriod.get(0);
                            function.specialPeriod = planModeEntity.specialPeriod;
                            // The checks run in this order, so an entry matching several goes to
                            // the earliest slot, and an entry matching none becomes the extra
                            // function.
                            if (DeliveryCodeUtils.isCancelledCode(function.code)) {
                                exclusiveFunction = function;
                            } else if (DeliveryCodeUtils.isOkCode(function.code)) {
                                secondExclusiveFunction = function;
                            } else if (DeliveryCodeUtils.isAcceptedCode(function.code)) {
                                lowestBaseFunction = function;
                            } else if (DeliveryCodeUtils.isRejectedCode(function.code)) {
                                middleBaseFunction = function;
                            } else if (DeliveryCodeUtils.isCode3001(function.code)) {
                                topBaseFunction = function;
                            } else {
                                extraFunction = function;
                            }
                        } else {
                            // An entry without a plan is skipped; the scan goes on.
                            continue;
                        }
                    }
                }
            }
            // An exclusive function is shown alone; otherwise the highest-ranked base function plus any other one.
            if (exclusiveFunction != null) {
                arrayList.add(exclusiveFunction);
            } else if (secondExclusiveFunction != null) {
                arrayList.add(secondExclusiveFunction);
            } else {
                // Example with no exclusive slot set: entry A passes isRejectedCode, B passes
                // isAcceptedCode and C passes no check, giving the list [A, C] with B dropped.
                if (topBaseFunction != null) {
                    arrayList.add(topBaseFunction);
                } else if (middleBaseFunction != null) {
                    arrayList.add(middleBaseFunction);
                } else if (lowestBaseFunction != null) {
                    arrayList.add(lowestBaseFunction);
                }
                if (extraFunction != null) {
                    arrayList.add(extraFunction);
                }
            }
            deliveryVO.functions = arrayList;
            return deliveryVO;
        }
    }

    @Nullable
    private static LogisticsInfoV3.PlanModeEntity selectPlanByCode(@NonNull LogisticsInfoV3 logisticsInfoV3, String code) {
        Object[] args = {logisticsInfoV3, code};
        ChangeQuickRedirect changeQuickRedirect = redirector;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "8371c985a8b866fd107cb40a55c30e2e", 4611686018427387904L)) {
            return (LogisticsInfoV3.PlanModeEntity) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "8371c985a8b866fd107cb40a55c30e2e");
        }
        switch (code) {
            case "0000":
                return logisticsInfoV3.selfPlan;
            case "1003":
                return logisticsInfoV3.crowdPlan;
            case "1001":
            case "1002":
            case "1004":
            case "30011001":
            case "30011002":
            case "30012002":
                return logisticsInfoV3.zsPlan;
            case "2002":
                return logisticsInfoV3.ksPlan;
            case "3001":
                return logisticsInfoV3.hybirdPlan;
            default:
                return logisticsInfoV3.wholeCityPlan;
        }
    }

    /**
     * One delivery option as shown to the user, built by fromLogistics or restored from a Parcel.
     */
    public static class DeliveryFunctionVO implements Parcelable {
        public static final int CAN_DOWNGRADE = 1;
        public static final int CAN_UPGRADE = 1;
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Android uses CREATOR to rebuild instances and typed arrays from a Parcel.
         */
        public static final Parcelable.Creator<DeliveryFunctionVO> CREATOR = new Parcelable.Creator<DeliveryFunctionVO>() {
            public static ChangeQuickRedirect redirector;

            @Override // android.os.Parcelable.Creator
            public final DeliveryFunctionVO createFromParcel(Parcel parcel) {
                Object[] args = {parcel};
                ChangeQuickRedirect changeQuickRedirect = redirector;
                // Unless redirected, delegates to the Parcel constructor, which reads the fields
                // in writeToParcel's order.
                return PatchProxy.isSupport(args, this, changeQuickRedirect, false, "1197cdb69b608e8458aaadd340ad10d5", 4611686018427387904L) ? (DeliveryFunctionVO) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "1197cdb69b608e8458aaadd340ad10d5") : new DeliveryFunctionVO(parcel);
            }

            private DeliveryFunctionVO fromParcel(Parcel parcel) {
                Object[] args = {parcel};
                ChangeQuickRedirect changeQuickRedirect = redirector;
                if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "1197cdb69b608e8458aaadd340ad10d5", 4611686018427387904L)) {
                    return (DeliveryFunctionVO) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "1197cdb69b608e8458aaadd340ad10d5");
                }
                return new DeliveryFunctionVO(parcel);
            }

            private DeliveryFunctionVO[] createArray(int i) {
                return new DeliveryFunctionVO[i];
            }

            @Override // android.os.Parcelable.Creator
            public final DeliveryFunctionVO[] newArray(int i) {
                // Returns an array of the requested size with every slot null.
                return new DeliveryFunctionVO[i];
            }
        };
        public int canDowngrade;
        public int canUpgrade;
        public String code;
        public int id;
        public boolean isNotSignedLicense;
        public double latitude;
        public double longitude;
        public String name;
        /**
         * Never set by fromLogistics; it changes only through the Parcel constructor.
         */
        public boolean needShowName;
        @Nullable
        public PeriodEntity normalPeriod;
        @NonNull
        public List<PeriodEntity> specialPeriod;
        /**
         * Never set in this class except from a Parcel, so it is 0 on instances built by
         * fromLogistics.
         */
        private int mType;
        public String upgradeUrl;

        @Override
        public int describeContents() {
            return 0;
        }

        public DeliveryFunctionVO() {
            Object[] args = new Object[0];
            ChangeQuickRedirect redirect = changeQuickRedirect;
            if (PatchProxy.isSupport(args, this, redirect, false, "d40b186d68d00567f854ed6617615561", 6917529027641081856L)) {
                PatchProxy.accessDispatch(args, this, redirect, false, "d40b186d68d00567f854ed6617615561");
                return;
            }
            // Both flags start false; fromLogistics later sets isNotSignedLicense from its
            // argument.
            this.needShowName = false;
            this.isNotSignedLicense = false;
        }

        public DeliveryFunctionVO(Parcel parcel) {
            // Always true, so any nonzero license byte read below becomes true.
            boolean isSet = true;
            Object[] args = {parcel};
            ChangeQuickRedirect redirect = changeQuickRedirect;
            if (PatchProxy.isSupport(args, this, redirect, false, "56c7de7831347b963d85ea529b1f6c55", 6917529027641081856L)) {
                PatchProxy.accessDispatch(args, this, redirect, false, "56c7de7831347b963d85ea529b1f6c55");
                return;
            }
            this.needShowName = false;
            this.isNotSignedLicense = false;
            // Reads must follow writeToParcel exactly (id, name, code, mType, canUpgrade,
            // canDowngrade, upgradeUrl, normalPeriod, specialPeriod, longitude, latitude, then the
            // two flags), or every later field is misread.
            this.id = parcel.readInt();
            this.name = parcel.readString();
            this.code = parcel.readString();
            this.mType = parcel.readInt();
            this.canUpgrade = parcel.readInt();
            this.canDowngrade = parcel.readInt();
            this.upgradeUrl = parcel.readString();
            // Uses PeriodEntity's class loader so the nested Parcelable can be found; a null
            // written by writeParcelable reads back as null.
            this.normalPeriod = (PeriodEntity) parcel.readParcelable(PeriodEntity.class.getClassLoader());
            // Returns null when a null list was written, and otherwise a new list of PeriodEntity.
            this.specialPeriod = parcel.createTypedArrayList(PeriodEntity.CREATOR);
            this.longitude = parcel.readDouble();
            this.latitude = parcel.readDouble();
            // Booleans travel as single bytes, 1 for true and 0 for false.
            this.needShowName = parcel.readByte() != 0;
            this.isNotSignedLicense = parcel.readByte() == 0 ? false : isSet;
        }

        @Override // android.os.Parcelable
        public void writeToParcel(Parcel parcel, int i) {
            Object[] args = {parcel, new Integer(i)};
            ChangeQuickRedirect redirect = changeQuickRedirect;
            if (PatchProxy.isSupport(args, this, redirect, false, "d1d75017db09bcd46796066884580465", 4611686018427387904L)) {
                PatchProxy.accessDispatch(args, this, redirect, false, "d1d75017db09bcd46796066884580465");
                return;
            }
            // Adding or reordering a field here needs the same change in the Parcel constructor.
            parcel.writeInt(this.id);
            parcel.writeString(this.name);
            parcel.writeString(this.code);
            parcel.writeInt(this.mType);
            parcel.writeInt(this.canUpgrade);
            parcel.writeInt(this.canDowngrade);
            parcel.writeString(this.upgradeUrl);
            parcel.writeParcelable(this.normalPeriod, i);
            // A null list is written as a marker that createTypedArrayList turns back into null.
            parcel.writeTypedList(this.specialPeriod);
            parcel.writeDouble(this.longitude);
            parcel.writeDouble(this.latitude);
            parcel.writeByte(this.needShowName ? (byte) 1 : 0);
            parcel.writeByte(this.isNotSignedLicense ? (byte) 1 : 0);
        }
    }
}
