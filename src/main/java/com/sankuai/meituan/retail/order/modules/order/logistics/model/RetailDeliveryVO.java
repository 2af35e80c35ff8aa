/*
 * Maps a logistics info response into a view object holding the store name, its coordinates and
 * the delivery methods to show. create walks each non-null logistics entity and copies its fields
 * into a DeliveryFunctionVO. It then attaches the periods of the plan mode that selectPlanMode
 * picks for the entity's code, and sorts the entry into one status bucket through
 * LogisticsStatusHelper. A fixed priority over those buckets then decides which one or two entries
 * end up in deliveryFunctions. DeliveryFunctionVO is Parcelable, so a single entry can be passed
 * between Android components.
 */
package com.sankuai.meituan.retail.order.modules.order.logistics.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.sankuai.meituan.retail.order.modules.order.logistics.server.LogisticsStatusHelper;
import com.sankuai.wme.utils.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 物流配送方式信息映射.
 */
public final class RetailDeliveryVO {

    public static final int SELF_PLAN_TYPE = 0;
    public static final int CROWD_PLAN_TYPE = 1;
    public static final int ZS_PLAN_TYPE = 2;
    public static final int KS_PLAN_TYPE = 3;
    public static final int HYBIRD_PLAN_TYPE = 4;
    public static final int QIKE_PLAN_TYPE = 5;


    /**
     * 配送方式名字
     */
    public String name;

    /**
     * 当前门店的所支持的配送方式
     */
    public List<DeliveryFunctionVO> deliveryFunctions;

    /**
     * Store coordinates taken from the info; create also copies the same values onto every
     * DeliveryFunctionVO it builds.
     */
    public double longitude;
    public double latitude;

    /**
     * 配送方式信息
     */
    public static class DeliveryFunctionVO implements Parcelable {

        // 可以发起升级
        public static final int CAN_UPGRADE = 1;
        // 可以发起降级
        public static final int CAN_DOWNGRADE = 1;
        // 可以修改配送范围
        public static final int CAN_MODIFY_SP_AREA = 1;

        public int id;
        /**
         * 物流方式名字
         */
        public String name;
        /**
         * 配送code
         */
        public String code;

        /**
         * 是否可以进行升级
         */
        public int canUpgrade;
        /**
         * 是否可以进行降级
         */
        public int canDowngrade;
        /**
         * 升级的URL
         */
        public String upgradeUrl;

        /**
         * 当前时段正常生效的配送时间 {@link RetailPeriodEntity}
         */
        @Nullable
        public RetailPeriodEntity normalPeriod;
        /**
         * 当前时段特殊生效的配送时间 {@link RetailPeriodEntity}
         */
        @NonNull
        public List<RetailPeriodEntity> specialPeriod;

        public double longitude;
        public double latitude;

        /**
         * 是否可以修改配送范围
         */
        public int canModifySpArea;
        /**
         * Carried through the parcel between code and canUpgrade; create never sets it, so entries
         * built there keep 0.
         */
        public int mType;

        /**
         * create leaves this at false, so it changes only if a caller sets it.
         */
        public boolean needShowName = false;

        /**
         * Copied from create's argument onto every entry and parcelled as a single byte, 1 for
         * true.
         */
        public boolean isNotSignedLicense = false;

        public DeliveryFunctionVO() {
        }

        /**
         * Reads fields in exactly the order writeToParcel writes them: id, name, code, mType, the
         * two flags, upgradeUrl, the periods, the coordinates, then the two booleans. Adding or
         * moving a field on one side only shifts every later read. canModifySpArea is not part of
         * the parcel, so a restored entry has 0 there.
         */
        public DeliveryFunctionVO(Parcel in) {
            id = in.readInt();
            name = in.readString();
            code = in.readString();
            mType = in.readInt();
            canUpgrade = in.readInt();
            canDowngrade = in.readInt();
            upgradeUrl = in.readString();
            // The RetailPeriodEntity class loader is passed so the nested parcelable can be
            // rebuilt; a null normalPeriod reads back as null.
            normalPeriod = in.readParcelable(RetailPeriodEntity.class.getClassLoader());
            // Pairs with writeTypedList in writeToParcel and uses the entity CREATOR for each
            // element.
            specialPeriod = in.createTypedArrayList(RetailPeriodEntity.CREATOR);
            longitude = in.readDouble();
            latitude = in.readDouble();
            needShowName = in.readByte() != 0;
            isNotSignedLicense = in.readByte() != 0;
        }

        public static final Creator<DeliveryFunctionVO> CREATOR = new Creator<DeliveryFunctionVO>() {
            @Override
            public DeliveryFunctionVO createFromParcel(Parcel in) {
                return new DeliveryFunctionVO(in);
            }

            @Override
            public DeliveryFunctionVO[] newArray(int size) {
                return new DeliveryFunctionVO[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(id);
            dest.writeString(name);
            dest.writeString(code);
            dest.writeInt(mType);
            dest.writeInt(canUpgrade);
            dest.writeInt(canDowngrade);
            dest.writeString(upgradeUrl);
            dest.writeParcelable(normalPeriod, flags);
            dest.writeTypedList(specialPeriod);
            dest.writeDouble(longitude);
            dest.writeDouble(latitude);
            dest.writeByte((byte) (needShowName ? 1 : 0));
            dest.writeByte((byte) (isNotSignedLicense ? 1 : 0));
        }
    }

    private List<DeliveryFunctionVO> getDeliveryFunctions() {
        return deliveryFunctions;
    }

    /**
     * Returns null only when info is null; otherwise the result always has a non-null
     * deliveryFunctions list, which is empty when logistics is null or holds no usable entry.
     */
    @Nullable
    public static RetailDeliveryVO create(@Nullable RetailLogisticsInfoV3 info, boolean isNotSignedLicense) {
        if (info == null) {
            return null;
        }

        RetailDeliveryVO deliveryVO = new RetailDeliveryVO();
        deliveryVO.name = info.name;
        deliveryVO.longitude = info.longitude;
        deliveryVO.latitude = info.latitude;

        List<DeliveryFunctionVO> deliveryFunctionVOS = new ArrayList<>();
        // One slot per status bucket; when several entities land in the same bucket, the last one
        // seen replaces the earlier ones.
        DeliveryFunctionVO effectVO = null;
        DeliveryFunctionVO successVO = null;
        DeliveryFunctionVO rejectVO = null;
        DeliveryFunctionVO cancelVO = null;
        DeliveryFunctionVO failedVO = null;
        DeliveryFunctionVO code3001VO = null;
        DeliveryFunctionVO retryVO = null;
        DeliveryFunctionVO code4015VO = null;
        if (info.logistics != null) {
            for (RetailLogisticsInfoV3.LogisticsEntity entity : info.logistics) {
                if (entity == null) {
                    continue;
                }
                DeliveryFunctionVO vo = new DeliveryFunctionVO();
                vo.id = entity.id;
                vo.name = entity.name;
                vo.code = entity.code;
                vo.canUpgrade = entity.canUpgrade;
                vo.canDowngrade = entity.canDowngrade;
                vo.upgradeUrl = entity.upgradeUrl;
                vo.longitude = info.longitude;
                vo.latitude = info.latitude;
                vo.canModifySpArea = info.canModifySpArea;
                vo.isNotSignedLicense = isNotSignedLicense;
                // The plan mode chosen by code supplies the time periods. If it is null, break
                // ends the loop, so this entity and every later one are dropped while the buckets
                // filled so far are kept.
                RetailLogisticsInfoV3.PlanModeEntity planMode = selectPlanMode(info, vo.code);
                if (planMode == null) {
                    break;
                }
                //如果当前时段有正常时间，取正常时间中的第一项
                vo.normalPeriod = CollectionUtil.isEmpty(planMode.normalPeriod)
                        ? null : planMode.normalPeriod.get(0);
                //取特殊配送时间[数组]
                vo.specialPeriod = planMode.specialPeriod;
                // Buckets are tested in this order, so a code matching more than one check goes to
                // the first match; a code matching none counts as the effective entry.
                if (LogisticsStatusHelper.isCancelledCode(vo.code)) {
                    cancelVO = vo;
                } else if (LogisticsStatusHelper.isSuccessCode(vo.code)) {
                    successVO = vo;
                } else if (LogisticsStatusHelper.isFailureCode(vo.code)) {
                    failedVO = vo;
                } else if (LogisticsStatusHelper.isRejectedCode(vo.code)) {
                    rejectVO = vo;
                } else if (LogisticsStatusHelper.isCode3001(vo.code)) {
                    code3001VO = vo;
                } else if (LogisticsStatusHelper.isRetryableErrorCode(vo.code)) {
                    retryVO = vo;
                } else if (LogisticsStatusHelper.isCode4015(vo.code)) {
                    code4015VO = vo;
                } else {
                    effectVO = vo;
                }
            }
        }

        // 按优先级选取要展示的配送方式
        if (cancelVO != null) {
            // Priority is cancelled alone, else success alone, else retry plus any 4015 entry,
            // else the first present of 3001, rejected or failed, followed by the effective entry.
            // Example: with only the reject and effect buckets filled the list is [reject,
            // effect]; adding a retry entry gives just [retry].
            deliveryFunctionVOS.add(cancelVO);
        } else {
            if (successVO != null) {
                deliveryFunctionVOS.add(successVO);
            } else {
                if (retryVO != null) {
                    deliveryFunctionVOS.add(retryVO);
                    // The 4015 entry is added only next to a retry entry; without a retry entry it
                    // is never shown.
                    if (code4015VO != null) {
                        deliveryFunctionVOS.add(code4015VO);
                    }
                } else {
                    if (code3001VO != null) {
                        deliveryFunctionVOS.add(code3001VO);
                    } else {
                        if (rejectVO != null) {
                            deliveryFunctionVOS.add(rejectVO);
                        } else {
                            if (failedVO != null) {
                                deliveryFunctionVOS.add(failedVO);
                            }
                        }
                    }
                    // The effective entry is appended only on this branch; the cancel, success and
                    // retry branches leave it out.
                    if (effectVO != null) {
                        deliveryFunctionVOS.add(effectVO);
                    }
                }
            }
        }



        deliveryVO.deliveryFunctions = deliveryFunctionVOS;

        return deliveryVO;
    }


    /**
     * Maps a delivery code to the plan mode whose periods apply to it; several codes share one
     * plan, and any unlisted code falls back to wholeCityPlan. Example: "40112002" returns
     * qiKePlan and "4015" returns qiKeWholeCityPlan. Whatever that info field holds is returned,
     * and create treats null as no plan.
     */
    @Nullable
    private static RetailLogisticsInfoV3.PlanModeEntity selectPlanMode(@NonNull RetailLogisticsInfoV3 info, String code) {
        switch (code) {
            //商家自行配送
            case "0000": return info.selfPlan;
            case "1001":
            case "1004":
            case "1002":
            case "30011002":
            case "30012002":
            case "30011001": return info.zsPlan;
            //快送
            case "1007":
            case "2002": return info.ksPlan;
            //众包
            case "1003":
            case "4033": return info.crowdPlan;
            case "4001":
            case "40011001":
            case "40012002":
            case "4011":
            case "40111001":
            case "40112002":
            case "4012":
            case "40121001":
            case "40122002": return info.qiKePlan;
            case "4015": return info.qiKeWholeCityPlan;
            case "3001": return info.hybirdPlan;
            default:
                return info.wholeCityPlan;
        }
    }
}
