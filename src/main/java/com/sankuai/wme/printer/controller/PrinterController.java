/*
 * Declares what a printer controller exposes: model and version, connect and reset, per-view
 * listener registration for connection and status, counts per copy type, printer name, address and
 * status text, and a description.
 */
package com.sankuai.wme.printer.controller;

/**
 * 打印机控制器接口，包括打印连接相关的各式回调，打印份数的抽象
 */
public interface PrinterController {

    String getModelName();

    String getVersionName();

    void connect();

    void reset();

    /**
     * This listener type is used by both register/unregister pairs. It receives a boolean each
     * time the state it reports changes.
     */
    interface ConnectionListener {

        void onConnectionChanged(boolean isConnected);
    }

    void registerListener(int viewId, ConnectionListener connectionListener);
    
    void unregisterListener(int viewId, ConnectionListener connectionListener);
    
    /**
     * 注册打印机连接状态监听
     * */
    void registerStatusListener(int viewId, ConnectionListener connectionListener);

    /**
     * 打印机状态监听取消注册
     * */
    void unregisterStatusListener(int viewId, ConnectionListener connectionListener);

    /**
     * BasePrintController.getDescription reads these four counts and lists only those above zero.
     */
    int getMerchantCopyCount();

    int getCustomerCopyCount();

    int getKitchenCopyCount();

    int getDeliveryCopyCount();

    String getPrinterName();

    String getPrinterAddress();
    
    String getStatusText();

    String getDescription();

}
