/*
 * Exposes the view-controller layer to outside code: load callbacks, calling a controller method
 * by name, getting a module instance by class, and the host's Context and id.
 */
package com.dianping.picassocontroller.vc;

import android.content.Context;

import org.json.JSONObject;

/**
 * vc层对外暴露的接口
 */
public interface PCSHost {

    public void onLoad();

    public void onPreLoad(JSONObject jsonObject);

    //调用Controller的方法
    public void callControllerMethod(String name, Object... args);

    //获取模块实例
    public Object moduleInstanceForClass(Class claz);
    //获取Context
    public Context getContext();

    //获取HostId
    public String getHostId();
}
