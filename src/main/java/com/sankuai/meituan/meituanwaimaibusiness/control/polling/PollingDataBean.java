package com.sankuai.meituan.meituanwaimaibusiness.control.polling;

/**
 * One entry of the polling signal reply: its signalCode and, for a load signal, the server's
 * userConfig.
 */
public class PollingDataBean {
    public int signalCode;
    public PollingData userConfig;
}
