/*
 * Integer error codes for product operations. Most lie between 60001 and 60020, with 10005 and the
 * UPC and code-library cases at 60106 to 60109.
 */
package com.sankuai.meituan.retail.constant;

/**
 * 商品错误码类
 */
public interface ProductErrorCodes {

    int ERROR_60001 = 60001;
    int ERROR_60002 = 60002;
    int ERROR_60003 = 60003;
    int ERROR_60004 = 60004;
    int ERROR_60005 = 60005;
    /**
     * 10005 is the only code here outside the 60000 range.
     */
    int ERROR_10005 = 10005;
    int ERROR_60006 = 60006;
    int ERROR_60007 = 60007;
    /**
     * A code of 60020 matches both this field and ERROR_60020_ALT. A switch on the code may use
     * only one of them as a case label.
     */
    int ERROR_60020 = 60020;
    int ERROR_60008 = 60008;
    int ERROR_60009 = 60009;
    int ERROR_60010 = 60010;

    int ERROR_60011 = 60011;

    /**
     * 用api校验处的错误码处理，避免客户端信息漏核。
     */
    int ERROR_60012 = 60012;

    int ERROR_60013 = 60013;

    int ERROR_60014 = 60014;

    /**
     * 用api校验处的错误码处理，服务端使用mock的机制临时处理的
     */
    int ERROR_60020_ALT = 60020;

    int ERROR_60015 = 60015;
    int ERROR_60016 = 60016;
    int ERROR_60017 = 60017;
    int ERROR_60018 = 60018;
    int ERROR_60019 = 60019;

    /**
     * UPC 已存在错误码
     */
    int ERROR_60106 = 60106;

    /**
     * 当前商品已经存在于码库中，是否原因上传。
     */
    int ERROR_60107 = 60107;

    /**
     * 当前商品信息有误，未在码库中检索到，请确认条码是否输入正确
     */
    int ERROR_60108 = 60108;

    /**
     * 当前UPC码已绑定商品 PSKU 码，如需上传其他同款商品，须使用不同 PSKU 码
     */
    int ERROR_60109 = 60109;

}
