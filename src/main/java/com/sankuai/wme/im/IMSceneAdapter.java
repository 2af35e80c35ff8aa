/*
 * Adapter contract for one business scene of the IM chat screen, selected by the SCENE_ keys. It
 * sets up, refreshes and tears down the scene and binds its view into a host container under a
 * lifecycle owner. It also opens a session from a condition and session parameters and follows the
 * host's start and stop.
 */
package com.sankuai.wme.im;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.ViewGroup;

import com.sankuai.wme.adapter.Adapter;
import com.sankuai.wme.im.bean.IMCondition;
import com.sankuai.wme.im.view.ActivityDialog;
import com.sankuai.xm.imui.session.entity.SessionParams;

public interface IMSceneAdapter extends Adapter {

    String SCENE_WAIMAI = "im_sceneadaptor_waimai";
    String SCENE_RETAIL = "im_sceneadaptor_retail";
    String SCENE_YIYAO = "im_sceneadaptor_yiyao";


    /** 初始化场景 */
    void initScene();

    void clearScene();

    /** 绑定bussinessView */
    void bindView(android.arch.lifecycle.LifecycleOwner lifecycleOwner, @NonNull ViewGroup hostView);

    void openScene(Context context, IMCondition imConditionBd, SessionParams sessionParams, long siteBizCode, long enterId, Bundle bundle,int chatType);

    void onStart();

    void onStop();

    void updateMessageCount();
    
    void destroyScene();

    void refreshScene();

    ActivityDialog getSceneView();
}
