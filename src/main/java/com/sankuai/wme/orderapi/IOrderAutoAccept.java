package com.sankuai.wme.orderapi;

import com.sankuai.wme.adapter.Adapter;

/**
 * Auto-accept checks, looked up through AdapterManager by OrderApi.getOrderAutoAccept; the
 * default implementation is AutoAcceptOrderAdapterManager.
 */
public interface IOrderAutoAccept extends Adapter {

    void refresh();

    boolean isAndroidVersionSupported();

    boolean isPrinterConnected();

    boolean isPrinterEnabled();

    boolean isKeepScreenOn();

    void setKeepScreenOn(boolean keepOn);

    boolean isEnabled();

    boolean isAcceptConditionMet();

    boolean isNonSelfServicePoiOpen();

    boolean isSwitchOn();

    boolean isSelfServicePoi();

    boolean isPoiOpen();
}
