package com.meituan.epassport.manage.customerv2;

/**
 * Step callbacks for a flow; onPrevious defaults to doing nothing, so implementers must supply
 * only onFinish and onNext.
 */
public interface OnCustomerFindStepCallBack {
    void onFinish();
    void onNext();
    default void onPrevious(){

    };
}
