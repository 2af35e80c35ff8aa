package com.meituan.epassport.manage.customer;

/**
 * Steps of the customer account flow, driven by its fragments: back, verification result, the next fragment by class name, and finish.
 */
public interface OnCustomerStepCallBack {

    void onPrevious();

    void verifyInformation(Throwable throwable);

    void onNext(String className);

    void onFinish();
}
