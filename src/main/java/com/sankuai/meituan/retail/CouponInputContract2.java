/*
 * Extends the coupon contract with two more view getters, validity and stock, and two more
 * presenter watcher factories, for a page that also takes those inputs.
 */
package com.sankuai.meituan.retail;

import android.text.TextWatcher;
import android.widget.EditText;

public interface CouponInputContract2 {

    interface CouponInputView extends CouponContract2.CouponView {
        String getValidity();

        String getCouponStock();
    }

    interface CouponInputPresenter extends CouponContract2.CouponPresenter {
        TextWatcher createValidityWatcher(EditText editText);

        TextWatcher createPriceWatcher(EditText editText);
    }

}
