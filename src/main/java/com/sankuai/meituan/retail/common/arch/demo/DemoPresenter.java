package com.sankuai.meituan.retail.common.arch.demo;

import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter2;

/**
 * Presenter of the MVP sample screen, made by PresenterFactory from MVPDemoActivity's annotation.
 * The sample names no service to call, so its request carries nothing and goes nowhere.
 */
public class DemoPresenter extends BasePresenter2<MVPDemoActivity> {

    public void sendRequest() {
    }
}
