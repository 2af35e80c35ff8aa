/*
 * Abstract factory that turns an integer client type code into a concrete NetClient and reports
 * which type code is the default.
 */
package com.sankuai.xm.network.net;

/**
 * @description 网络请求客户端工厂
 */
public abstract class NetClientFactory {

    public static final int HTTP = 0x01;
    public static final int SHARK = 0x02;
    public static final int OK_HTTP = 0x03;

    /**
     *
     * @param type 网络请求方式
     * @return 具体的实现对象
     */
    public abstract NetClient createNetClient(int type);

    /**
     * 返回当前的默认网络client类型
     */
    public abstract int getDefaultClientType();

}
