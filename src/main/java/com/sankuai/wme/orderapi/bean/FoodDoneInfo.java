/*
 * Holds the meal-ready state of an order plus related send-out data. Flags are stored as ints and
 * read through boolean accessors that treat only 1 as true. equals and hashCode use all seven
 * instance fields, so two copies compare equal only when every value matches.
 */
package com.sankuai.wme.orderapi.bean;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;
import java.util.Objects;

public class FoodDoneInfo implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 商家是否已经出餐
     */
    public int isfoodDone;

    /**
     * 出餐时间，毫秒点
     */
    public long foodDoneTime;

    /**
     * 是否显示 出餐完毕详情 区域
     */
    public int isShowFoodDoneBlock;

    /**
     * 出餐内容
     */
    public String phfFoodDoneContent;

    public String foodSendDeviceInfo;

    public long foodSendOutTimeDeadline;

    public int diningMinutes;

    static {
        Paladin.record(2530191121619110556L);
    }

    /**
     * Any value other than 1, including the default 0, reads as hidden.
     */
    public boolean isShowFoodDoneBlock() {
        return isShowFoodDoneBlock == 1;
    }

    /**
     * Same rule as the block flag: only 1 counts as done, so a missing value defaults to not done.
     */
    public boolean isfoodDone() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ac6b3ab3dadcf0e3c37ecf755b4186b8", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ac6b3ab3dadcf0e3c37ecf755b4186b8");
        }
        return isfoodDone == 1;
    }

    /**
     * Compares by value rather than identity, so a freshly fetched copy equals the held one when
     * nothing changed.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        FoodDoneInfo that = (FoodDoneInfo) o;
        return isShowFoodDoneBlock == that.isShowFoodDoneBlock &&
                isfoodDone == that.isfoodDone &&
                foodDoneTime == that.foodDoneTime &&
                foodSendOutTimeDeadline == that.foodSendOutTimeDeadline &&
                diningMinutes == that.diningMinutes &&
                Objects.equals(foodSendDeviceInfo, that.foodSendDeviceInfo) &&
                Objects.equals(phfFoodDoneContent, that.phfFoodDoneContent);
    }

    @Override
    public int hashCode() {
        return Objects.hash(isShowFoodDoneBlock, isfoodDone, foodDoneTime, foodSendOutTimeDeadline, diningMinutes, foodSendDeviceInfo, phfFoodDoneContent);
    }
}
