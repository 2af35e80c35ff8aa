package com.meituan.android.recce.plugin;

import android.content.Context;

import com.meituan.android.recce.bridge.CustomApi;
import com.meituan.android.recce.context.RecceContext2;
import com.meituan.android.recce.context.RecceContext3;
import com.meituan.android.recce.views.base.root.RecceRootView;
import com.meituan.android.recce.views.base.viewmanager.RecceViewManager;

import java.util.List;
import java.util.Map;

/**
 * Recce 容器插件及其生命周期回调
 */
public interface ReccePlugin {

    //初始化
    void init(Context context);

    //获取插件名称
    String getPluginName();

    //获取插件版本号
    String getPluginVersion();

    //根据容器名称判断插件是否适合宿主容器
    boolean canSupportContainer(String containerName);

    //获取插件对应的原生控件
    List<RecceViewManager> getViewManagers(RecceContext2 context);

    //获取插件对应的自定义API
    Map<String, CustomApi> getCustomApis();

    //RootView 初始化完成
    void onRootViewInit(RecceRootView rootView);

    //so 库就绪
    void onSoReady(RecceContext3 context);

    //JSBundle 初始化完成
    void onBundleInitFinished(RecceContext3 context);

    //JSBundle 主逻辑执行完成
    void onBundleMainFinished(RecceContext3 context);

    //调用 loadUrl 方法
    void onLoadUrl(RecceContext3 context, String url);

    //页面被显示
    void onPageShow(RecceContext3 context);

    //页面渲染完成
    void onRenderFinished(RecceContext3 context, String errorMessage);

    //页面被销毁
    void onDestroy(RecceContext3 context);

    //资源就绪
    void onResourceReady(RecceContext3 context, String name, String url);

    //兼容的容器名字
    String[] getSupportedContainers();

}
