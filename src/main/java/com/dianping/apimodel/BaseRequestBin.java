package com.dianping.apimodel;

import android.text.TextUtils;

import com.dianping.archive.DecodingFactory;
import com.dianping.dataservice.mapi.MApiRequest;

import org.json.JSONException;

/**
 * API 请求的基类，定义 Mapi 网络请求公共部分的接口，定义请求类型，通过设置标记位来设置公共属性，实现对 Mapi 请求的封装。
 *
 * @param <T> 响应类型
 */
public abstract class BaseRequestBin<T> {
    /** 请求为 Mapi 请求 */
    public static final int TYPE_MAPI = 1;
    /** GET 请求方式 */
    public static final String GET = "GET";
    /** POST 请求方式 */
    public static final String POST = "POST";

    /** 请求协议类型 */
    public int protocolType;
    /** 请求返回的解析方式 */
    public DecodingFactory<T> decoder;
    /** 是否需要进行数据签名 */
    public boolean isSignature;
    /** 是否设置 siua 头，用于 Fabricate */
    public boolean isFabricate;
    /** 是否使用主备切换域名 */
    public boolean isFailOver;

    /** Picasso 包名 */
    public String picasso_name;
    /** Picasso 模块名 */
    public String picasso_group;
    /** Picasso 入口文件之外所需 */
    public String[] picasso_array;

    /**
     * 返回 Mapi 请求，特定类型的请求由各个子类 Override 实现。
     * 
     * @return Mapi 请求
     * @throws JSONException
     */
    public abstract MApiRequest getRequest() throws JSONException;

    /**
     * 判断是否设置了 Picasso 相关信息
     * 
     * @return 是否使用了 Picasso
     */
    public boolean needPicasso() {
        // Any one of the three enables the cache header; a non-null picasso_array counts even when
        // empty, while null or empty strings count as unset.
        return !TextUtils.isEmpty(picasso_name)
               || !TextUtils.isEmpty(picasso_group)
               || picasso_array != null;
    }

}
