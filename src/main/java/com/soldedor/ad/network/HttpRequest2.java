package com.soldedor.ad.network;

import java.io.InputStream;
import java.util.Map;

/**
 * Request contract. setHost lets the target host, for example an IP, be swapped without rebuilding
 * the request.
 */
public interface HttpRequest2 {

    boolean isEnabled();

    /**
     * 全称url
     */
    String getUrl();

    /**
     * 请求参数
     */
    Map<String,Object> getParams();

    /**
     * 主机名字
     */
    String getHost();

    /**
     * host ip 或者host
     */
    void setHost(String host);

    /**
     * 路径
     */
    String getPath();

    /**
     * 请求头
     */
    String[] getHeaders();

    /**
     * http请求启动方式，必须大写 如GET,POST,PUT
     */
    String getMethod();

    /**
     * Pass the method in upper case, as getMethod requires.
     */
    void setMethod(String method) ;
    /**
     * 请求时间，默认0
     */
    int getTimeout();

    /**
     * 上传inputStream 比如pb
     */
    void setBody(InputStream body) ;
    /**
     * 上传inputStream 比如pb
     */
    InputStream getBody();
}
