/*
 * Carries one shipping-fee display: the fee and its original amount as doubles, plus name, tip and
 * discount-label strings.
 */
package com.sankuai.wme.orderapi.logistics;

import android.support.annotation.Keep;

import java.io.Serializable;

@Keep
public class ShippingFeeVO implements Serializable {
    public static final long serialVersionUID = -5306921983179699821L;

    public double fee;//配送费

    public String feeTip;//配送费提示语

    public double originFee;

    public String feeName;

    public String discountLabel; //优惠标签
}
