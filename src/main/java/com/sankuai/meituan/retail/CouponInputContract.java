/*
 * Extends CouponContract2's coupon view and presenter for a page where the user types a coupon
 * redemption code. It adds a TextWatcher factory for the input field.
 */
package com.sankuai.meituan.retail;

import android.text.TextWatcher;
import android.widget.EditText;

public interface CouponInputContract {
    interface View2 extends CouponContract2.CouponView {
        /**
         * 获取优惠券口令 (优惠券兑换码)
         * @return
         */
        String getCouponCount();
    }


    interface Presenter extends CouponContract2.CouponPresenter {

        TextWatcher createTextWatcher(EditText editText);

    }

}
