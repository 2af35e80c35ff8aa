/*
 * Describes one delivery cycle of a refund preview as Gson reads it: refund money as text, cycle
 * index, status codes, estimated date and description, and the foods in the cycle. isCurrentCycle
 * and canRefund turn the integer codes into booleans. equals and hashCode use all eight mapped
 * fields, so two cycles from separate responses match when their data match.
 */
package com.sankuai.meituan.retail.card2.cycle.bean;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

@Keep
public class RefundFoodCycleDetailResVo implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;

    @SerializedName("refundMoney")
    public String refundMoney;

    /**
     * Kept as an int from JSON, and only the value 1 counts as current in isCurrentCycle; 0, 2 or
     * any other number reads as not current.
     */
    @SerializedName("isCurrentCycle")
    public int isCurrentCycle;

    @SerializedName("index")
    public int index;

    @SerializedName("status")
    public int status;

    @SerializedName("estimateDate")
    public int estimateDate;

    @SerializedName("estimateTimeDesc")
    public String estimateTimeDesc;

    @SerializedName("bizStatus")
    public int bizStatus;

    @SerializedName("foodInfos")
    public List<RefundFoodDetailVO> foodInfoList;

    static {
        Paladin.record(8888351157563728869L);
    }

    public void setFoodInfoList(List<RefundFoodDetailVO> foodInfoList) {
        this.foodInfoList = foodInfoList;
    }

    public List<RefundFoodDetailVO> getFoodInfoList() {
        return foodInfoList;
    }

    public boolean isCurrentCycle() {
        return isCurrentCycle == 1;
    }

    // statuses 0 and 20 still allow a refund
    public boolean canRefund(){
        return status == 0 || status == 20;
    }

    @Override
    public boolean equals(Object o) {
        // The instanceof test also returns false for null, so no separate null check is needed.
        if (!(o instanceof RefundFoodCycleDetailResVo)) {
            return false;
        }
        RefundFoodCycleDetailResVo refundFoodCycleDetailResVo = (RefundFoodCycleDetailResVo) o;

        // Objects.equals on the two food lists compares them element by element.
        // RefundFoodDetailVO shown here does not override equals, so two food entries only count
        // as equal when they are the same object.
        return Objects.equals(refundMoney, refundFoodCycleDetailResVo.refundMoney) && isCurrentCycle == refundFoodCycleDetailResVo.isCurrentCycle
                && index == refundFoodCycleDetailResVo.index && status == refundFoodCycleDetailResVo.status
                && estimateDate == refundFoodCycleDetailResVo.estimateDate && Objects.equals(estimateTimeDesc, refundFoodCycleDetailResVo.estimateTimeDesc)
                && Objects.equals(foodInfoList, refundFoodCycleDetailResVo.foodInfoList) && bizStatus == refundFoodCycleDetailResVo.bizStatus;
    }

    @Override
    public int hashCode() {
        return Objects.hash(refundMoney, isCurrentCycle, index, status, estimateDate, estimateTimeDesc, foodInfoList, bizStatus);
    }
}
