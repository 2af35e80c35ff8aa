/*
 * Holds sale-time form flags shared with SaleTimePresenterImpl, which reads isWeeksEmpty and
 * writes isFormComplete.
 */
package com.sankuai.meituan.retail.modules.food.saletime.data;

import com.meituan.android.paladin.Paladin;

import java.io.Serializable;

/**
 * 售卖时间表单状态
 */
public class TimeResultEntity implements Serializable{

    static {
        Paladin.record(-188356890902862412L);
    }


    /**  是否未选择星期*/
    public boolean isWeeksEmpty = true;
    /**  是否未选择时间段*/
    public boolean isPartTimeEmpty = true;
    /**  所有数据是否全部填写完整*/
    public boolean isFormComplete = false;

    /**
     * Defaults to "" rather than null.
     */
    public String  shippingTime = "";
}
