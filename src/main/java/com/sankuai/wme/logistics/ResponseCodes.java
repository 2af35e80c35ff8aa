package com.sankuai.wme.logistics;

/**
 * Codes are compared as strings, so "0000" does not match "0". Some codes fall into more than one
 * set in DeliveryCodeUtils.
 */
public interface ResponseCodes {
    String CODE_OK = "0000";
    /**
     * 无配送，新老用户推广期临时增加的配送商
     */
    String CODE_999 = "999";

    /**
     * CODE_1003: 配送单被取消
     */
    String CODE_1003 = "1003";
    /**
     * CODE_30011002: 稍后接单
     */
    String CODE_30011002 = "30011002";
    /**
     * CODE_30011001: 没有配送单了
     */
    String CODE_30011001 = "30011001";
    /**
     * 接受超时
     */
    String CODE_30012002 = "30012002";

    /**
     * CODE_1002:下单成功
     */
    String CODE_1002 = "1002";//下单成功，等待接单
    /**
     * CODE_1001:接单
     */
    String CODE_1001 = "1001";//接单
    /**
     * CODE_2002:拒单
     */
    String CODE_2002 = "2002";
    /**
     * CODE_1004起调
     */
    String CODE_1004 = "1004";
    /**
     * code 3001请稍后接单
     */
    String CODE_3001 = "3001";
    /**
     * 叫骑手乐观响应，待完成后才真正返回结果
     */
    String CODE_2010 = "2010";
    /**
     * 美团用户下架
     */
    String CODE_8001 = "8001";
    /**
     * 锁定
     */
    String CODE_5001 = "5001";
}
