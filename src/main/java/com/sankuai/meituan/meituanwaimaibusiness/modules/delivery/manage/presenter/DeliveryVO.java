/*
 * Builds a view object for a shop's delivery setup from a LogisticsInfoV3: its name, its
 * coordinates and a short list of delivery functions. fromLogisticsInfo turns each non-null
 * logistics entry into a DeliveryFunctionVO and picks the plan that matches its code. It drops
 * entries whose plan is null and sorts the rest into six slots using DeliveryCodeUtils checks,
 * where the last entry seen for a slot wins. The slots are then reduced, in a fixed priority, to
 * at most two functions, which callers read through getFunctions. DeliveryFunctionVO is
 * Parcelable, so its writer and its Parcel constructor must keep the same field order.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.delivery.manage.presenter;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.logistics.DeliveryCodeUtils;
import com.sankuai.wme.me.logistics.data.LogisticsInfoV3;
import com.sankuai.wme.me.logistics.data.PeriodEntity;

import java.util.ArrayList;
import java.util.List;

import pnf.this_.object.does.not.Exist;

import com.sankuai.waimai.crashintercept.ListUtils;

public class DeliveryVO {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String name;
    public double latitude;
    public double longitude;
    /**
     * Set only by fromLogisticsInfo, so it is null on an instance made with the no-argument
     * constructor.
     */
    private List<DeliveryFunctionVO> functions;

    public DeliveryVO() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4b88aea6528a5dc5e702731a08ab0281", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4b88aea6528a5dc5e702731a08ab0281", new Class[0], Void.TYPE);
        }
    }

    /**
     * Returns the stored list itself, not a copy, so a caller's changes show up in this object.
     */
    public final List<DeliveryFunctionVO> getFunctions() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.functions;
    }

    /**
     * One delivery option: its id, name and code, the first normal period, the special periods,
     * and the shop coordinates copied in by fromLogisticsInfo.
     */
    public static class DeliveryFunctionVO implements Parcelable {
        public static ChangeQuickRedirect changeQuickRedirect;
        public static final Parcelable.Creator<DeliveryFunctionVO> CREATOR;
        public int id;
        private int mType;
        public String name;
        public boolean needShowName;
        public PeriodEntity normalPeriod;
        public List<PeriodEntity> specialPeriod;
        public String code;
        public double longitude;
        public double latitude;

        static {
            Exist.b(Exist.a() ? 1 : 0);
            if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "03a9fee72b2f4098a932e384f404726c", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "03a9fee72b2f4098a932e384f404726c", new Class[0], Void.TYPE);
                // If a patch handled class initialisation, CREATOR is left null and the anonymous
                // creator below is never built.
                CREATOR = null;
            } else {
                CREATOR = new Parcelable.Creator<DeliveryFunctionVO>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override // android.os.Parcelable.Creator
                    public final DeliveryFunctionVO createFromParcel(Parcel parcel) {
                        Exist.b(Exist.a() ? 1 : 0);
                        // Unless patched, rebuilds the object through the Parcel constructor,
                        // which reads the fields in the order writeToParcel wrote them.
                        return PatchProxy.isSupport(new Object[]{parcel}, this, changeQuickRedirect, false, "cf9eb1ae07ff4e74c834f333f672832a", 4611686018427387904L, new Class[]{Parcel.class}, DeliveryFunctionVO.class) ? (DeliveryFunctionVO) PatchProxy.accessDispatch(new Object[]{parcel}, this, changeQuickRedirect, false, "cf9eb1ae07ff4e74c834f333f672832a", new Class[]{Parcel.class}, DeliveryFunctionVO.class) : new DeliveryFunctionVO(parcel);
                    }

                    @Override // android.os.Parcelable.Creator
                    public final DeliveryFunctionVO[] newArray(int size) {
                        Exist.b(Exist.a() ? 1 : 0);
                        return new DeliveryFunctionVO[size];
                    }
                };
            }
        }

        public DeliveryFunctionVO() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "56c56fa1de9fd125646086cf0714cf4d", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "56c56fa1de9fd125646086cf0714cf4d", new Class[0], Void.TYPE);
            } else {
                // needShowName starts false. fromLogisticsInfo never sets it, so it becomes true
                // only through a parcel carrying a non-zero byte or a direct assignment.
                this.needShowName = false;
            }
        }

        @Override // android.os.Parcelable
        public int describeContents() {
            Exist.b(Exist.a() ? 1 : 0);
            return 0;
        }

        /**
         * The field order here is the wire format: id, name, code, mType, normalPeriod,
         * specialPeriod, longitude, latitude, then needShowName as one byte. The Parcel
         * constructor reads in exactly this order, so the two must change together.
         */
        @Override // android.os.Parcelable
        public void writeToParcel(Parcel parcel, int flags) {
            byte showName = 0;
            Exist.b(Exist.a() ? 1 : 0);
            if (PatchProxy.isSupport(new Object[]{parcel, new Integer(flags)}, this, changeQuickRedirect, false, "2951b129e1cc5ac029baec007f2c9314", 4611686018427387904L, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{parcel, new Integer(flags)}, this, changeQuickRedirect, false, "2951b129e1cc5ac029baec007f2c9314", new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE);
                return;
            }
            parcel.writeInt(this.id);
            parcel.writeString(this.name);
            parcel.writeString(this.code);
            parcel.writeInt(this.mType);
            // A null normalPeriod or specialPeriod is written as a null marker and read back as
            // null by the Parcel constructor.
            parcel.writeParcelable(this.normalPeriod, flags);
            parcel.writeTypedList(this.specialPeriod);
            parcel.writeDouble(this.longitude);
            parcel.writeDouble(this.latitude);
            // The flag travels as a single byte, 1 for true and 0 for false.
            if (this.needShowName) {
                showName = 1;
            }
            parcel.writeByte(showName);
        }

        public DeliveryFunctionVO(Parcel parcel) {
            boolean defaultShowName = false;
            if (PatchProxy.isSupport(new Object[]{parcel}, this, changeQuickRedirect, false, "665dbae623100c317b3cc0bcdf5ac59e", 4611686018427387904L, new Class[]{Parcel.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{parcel}, this, changeQuickRedirect, false, "665dbae623100c317b3cc0bcdf5ac59e", new Class[]{Parcel.class}, Void.TYPE);
                return;
            }
            this.needShowName = false;
            this.id = parcel.readInt();
            this.name = parcel.readString();
            this.code = parcel.readString();
            this.mType = parcel.readInt();
            // normalPeriod is read with PeriodEntity's class loader, so a parcel written with a
            // different Parcelable type in this slot will not read back as PeriodEntity.
            this.normalPeriod = (PeriodEntity) parcel.readParcelable(PeriodEntity.class.getClassLoader());
            this.specialPeriod = parcel.createTypedArrayList(PeriodEntity.CREATOR);
            this.longitude = parcel.readDouble();
            this.latitude = parcel.readDouble();
            // Any non-zero final byte reads as true.
            this.needShowName = parcel.readByte() != 0 ? true : defaultShowName;
        }
    }

    /**
     * Returns null for null input; otherwise it returns a DeliveryVO whose functions list is never
     * null. For example, take entry A, which passes isOkCode, and entry B, which passes
     * isAcceptedCode, each with a plan: the result is [A]. Without A the result is [B], and adding
     * an entry C that matches no check gives [B, C].
     */
    public static DeliveryVO fromLogisticsInfo(LogisticsInfoV3 logisticsInfoV3) {
        LogisticsInfoV3.PlanModeEntity planModeEntity;
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{logisticsInfoV3}, null, changeQuickRedirect, true, "e7d8ad6d6c9158acc4afc1019738cf08", 4611686018427387904L, new Class[]{LogisticsInfoV3.class}, DeliveryVO.class)) {
            return (DeliveryVO) PatchProxy.accessDispatch(new Object[]{logisticsInfoV3}, null, changeQuickRedirect, true, "e7d8ad6d6c9158acc4afc1019738cf08", new Class[]{LogisticsInfoV3.class}, DeliveryVO.class);
        } else if (logisticsInfoV3 == null) {
            return null;
        } else {
            DeliveryVO deliveryVO = new DeliveryVO();
            deliveryVO.name = logisticsInfoV3.name;
            deliveryVO.longitude = logisticsInfoV3.longitude;
            deliveryVO.latitude = logisticsInfoV3.latitude;
            ArrayList arrayList = new ArrayList();
            // Six slots, each holding the last matching entry seen in the loop.
            DeliveryFunctionVO otherFunction = null;
            DeliveryFunctionVO quinaryFunction = null;
            DeliveryFunctionVO quaternaryFunction = null;
            DeliveryFunctionVO tertiaryFunction = null;
            DeliveryFunctionVO secondaryFunction = null;
            DeliveryFunctionVO primaryFunction = null;
            // A null logistics list, or one holding only null entries, yields an empty functions
            // list rather than null.
            if (logisticsInfoV3.logistics != null) {
                for (LogisticsInfoV3.LogisticsEntity logisticsEntity : logisticsInfoV3.logistics) {
                    if (logisticsEntity != null) {
                        DeliveryFunctionVO functionVO = new DeliveryFunctionVO();
                        functionVO.id = logisticsEntity.id;
                        functionVO.name = logisticsEntity.name;
                        functionVO.code = logisticsEntity.code;
                        // Every function takes the shop-level coordinates, not values from its own
                        // entry.
                        functionVO.longitude = logisticsInfoV3.longitude;
                        functionVO.latitude = logisticsInfoV3.latitude;
                        String code = functionVO.code;
                        if (PatchProxy.isSupport(new Object[]{logisticsInfoV3, code}, null, changeQuickRedirect, true, "88b08da55d108122b6b68611919ed8e0", 4611686018427387904L, new Class[]{LogisticsInfoV3.class, String.class}, LogisticsInfoV3.PlanModeEntity.class)) {
                            planModeEntity = (LogisticsInfoV3.PlanModeEntity) PatchProxy.accessDispatch(new Object[]{logisticsInfoV3, code}, null, changeQuickRedirect, true, "88b08da55d108122b6b68611919ed8e0", new Class[]{LogisticsInfoV3.class, String.class}, LogisticsInfoV3.PlanModeEntity.class);
                        } else {
                            // pick the plan that belongs to the logistics code
                            switch (code) {
                                // A switch on strings compares with equals, and a null code throws
                                // NullPointerException here. Codes 1001, 1002 and 1004 share
                                // zsPlan, and any code not listed, such as "9999", falls to
                                // wholeCityPlan.
                                case "0000":
                                    planModeEntity = logisticsInfoV3.selfPlan;
                                    break;
                                case "1003":
                                    planModeEntity = logisticsInfoV3.crowdPlan;
                                    break;
                                case "1002":
                                case "1004":
                                case "1001":
                                    planModeEntity = logisticsInfoV3.zsPlan;
                                    break;
                                case "2002":
                                    planModeEntity = logisticsInfoV3.ksPlan;
                                    break;
                                case "3001":
                                    planModeEntity = logisticsInfoV3.hybirdPlan;
                                    break;
                                default:
                                    planModeEntity = logisticsInfoV3.wholeCityPlan;
                                    break;
                            }
                        }
                        if (planModeEntity != null) {
                            // Only the first normal period is kept, or null when ListUtils reports
                            // the list empty. specialPeriod refers to the plan's own list object.
                            functionVO.normalPeriod = ListUtils.isEmpty(planModeEntity.normalPeriod) ? null : planModeEntity.normalPeriod.get(0);
                            functionVO.specialPeriod = planModeEntity.specialPeriod;
                            // The checks run in this order, so a code that passes several of them
                            // lands in the first matching slot. A later entry that falls into the
                            // same slot overwrites the earlier one.
                            if (DeliveryCodeUtils.isCancelledCode(functionVO.code)) {
                                primaryFunction = functionVO;
                            } else if (DeliveryCodeUtils.isOkCode(functionVO.code)) {
                                secondaryFunction = functionVO;
                            } else if (DeliveryCodeUtils.isAcceptedCode(functionVO.code)) {
                                tertiaryFunction = functionVO;
                            } else if (DeliveryCodeUtils.isRejectedCode(functionVO.code)) {
                                quaternaryFunction = functionVO;
                            } else if (DeliveryCodeUtils.isCode3001(functionVO.code)) {
                                quinaryFunction = functionVO;
                            } else {
                                otherFunction = functionVO;
                            }
                        } else {
                            // a function without a plan is skipped
                            continue;
                        }
                    }
                }
            }
            // The cancelled slot, or failing that the ok slot, wins outright and stands alone.
            // Otherwise at most one of the 3001, rejected and accepted slots is taken, checked in
            // that order, and it is followed by the unmatched slot, so the list never exceeds two
            // entries.
            if (primaryFunction != null) {
                arrayList.add(primaryFunction);
            } else if (secondaryFunction != null) {
                arrayList.add(secondaryFunction);
            } else {
                if (quinaryFunction != null) {
                    arrayList.add(quinaryFunction);
                } else if (quaternaryFunction != null) {
                    arrayList.add(quaternaryFunction);
                } else if (tertiaryFunction != null) {
                    arrayList.add(tertiaryFunction);
                }
                if (otherFunction != null) {
                    arrayList.add(otherFunction);
                }
            }
            // The list is stored as built; it may be empty but is never null.
            deliveryVO.functions = arrayList;
            return deliveryVO;
        }
    }
}
