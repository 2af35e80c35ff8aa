package com.meituan.banma.matrix.ble;

public interface BleCallback {

    /**
     * 批次回调
     * @param entity 批次的bean
     */
    void onBatchReady(BleBatch entity);
}
