package com.sankuai.meituan.retail.framework.component.normal;

import com.sankuai.meituan.retail.bean.RetailEditProductValueDataNew;

/**
 * This is the contract with the top hint host: value changes report position and hint action, and
 * clicks go through HintClickListener.
 */
public interface TopHintCallback {

    /**
     * An interface to listen hint view on click
     */
    public static interface HintClickListener {

        void onHintClick(int position);
    }

    void onProductValueChanged(int position, RetailEditProductValueDataNew productValueDataNew, int topHintAction);

    /**
     * set Top hint click callback
     */
    void setTopHintClickCallBack(HintClickListener callback);
}
