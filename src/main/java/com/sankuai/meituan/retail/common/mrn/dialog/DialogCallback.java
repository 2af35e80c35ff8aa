package com.sankuai.meituan.retail.common.mrn.dialog;

public interface DialogCallback {

    /**
     * 消息回调
     *
     * @param message 消息内容
     */
    void onMessage(String message);

    /**
     * 弹层关闭回调
     */
    void onClose();

}
