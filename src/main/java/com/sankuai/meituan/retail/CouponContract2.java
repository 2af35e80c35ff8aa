/*
 * Contract for a coupon editing page. The view hands the presenter its user id and raw input
 * strings (price, limit price, expire date) and offers loading, error-tip and finish controls. The
 * presenter loads a coupon by id and builds the TextWatcher and InputFilter objects the view
 * attaches to its fields. Each factory takes the EditText it will serve, so the returned object is
 * bound to that one field.
 */
package com.sankuai.meituan.retail;

import android.arch.lifecycle.LifecycleOwner;
import android.content.Context;
import android.content.Intent;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.sankuai.meituan.retail.common.arch.mvp.MarkerInterface;
import com.sankuai.meituan.retail.common.arch.mvp.ViewHost;

public interface CouponContract2 {

    interface CouponView extends ViewHost {
        long getUid();

        String getPrice();

        String getLimitPrice();

        String getExpireDate();

        void finishPage();

        void showPageLoading();

        void dismissPageLoading();
        
        void removeCallback(Runnable runnable);

        void toggleErrorTipVisibility(boolean visibility, String message);

        void toggleSendCouponClickable();

        /**
         * Unlike finishPage, this carries a result code and Intent, in the form Activity.setResult
         * takes, back to the page that started this one.
         */
        void setResultAndFinishPage(int resultCode, Intent data);

        View.OnFocusChangeListener getInputViewFocusChangeListener(ImageView deleteIcon);

        String getNetTag();

        LifecycleOwner getPageLifecycleOwner();
    }

    interface CouponPresenter extends MarkerInterface {
        void initCouponPage(Context context);

        void loadCouponById(Context context, long couponId);

        TextWatcher createExpireDateWatcher(EditText editText);

        TextWatcher createStockWatcher(EditText editText);

        TextWatcher createLimitPriceWatcher(EditText editText);

        InputFilter createStockFilter(EditText editText);

        InputFilter createPriceFilter(EditText editText);
    }


}
