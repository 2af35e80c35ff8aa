package com.meituan.fd.xiaodai.adapter;

import android.support.v4.app.FragmentActivity;

import java.io.InputStream;
import java.util.Map;

/**
 * The host app's network layer as the loan SDK uses it (implemented by WMService): form posts,
 * gets, file upload and download bound to an activity's lifetime, and Retrofit service creation.
 */
public interface IService {

    <T> void commonPostReq(FragmentActivity activity, Class<T> clazz, String url, Map<String, String> params, CallBack<T> back);

    <T> void commonGetReq(FragmentActivity activity, Class<T> clazz, String url, Map<String, String> params, CallBack<T> back);

    <T> void commonFileUploadReq(FragmentActivity activity, Class<T> clazz, String url, String uploadFile, CallBack<T> back);

    void commonFileDownloadReq(FragmentActivity activity, Class<InputStream> clazz, String url, Map<String, String> params, CallBack<InputStream> callBack);

    <T> T createService(Class<T> service);
}
