/*
 * Supplies the settings the IM link needs: a channel number, an environment, and listeners for
 * connection events and incoming data messages.
 */
package com.sankuai.meituan.keepalive.wrapper;

import com.sankuai.xm.coredata.processor.DataMessageProcessor;
import com.sankuai.xm.login.manager.IConnectionListener;
import com.sankuai.xm.network.setting.EnvType;

public interface ImConfig {

    short getChannelId();//xm渠道号

    EnvType getEnvType();//xm环境

    IConnectionListener getConnectionListener();//xm连接监听

    DataMessageProcessor.IDataMessageListener getDataMessageListener();//xm消息监听
}
