/*
 * Adapter contract for the retail IM chat. It supplies the message-view and send-panel adapters,
 * binds its business view into a host container under a lifecycle owner, and opens a retail
 * session from a condition and session parameters. It also follows the host's start, stop, resume
 * and pause.
 */
package com.sankuai.wme.im;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.ViewGroup;

import com.sankuai.wme.adapter.Adapter;
import com.sankuai.wme.im.bean.IMCondition;
import com.sankuai.wme.im.view.ActivityDialog;
import com.sankuai.xm.imui.common.panel.adapter.DefaultSendPanelAdapter;
import com.sankuai.xm.imui.session.entity.SessionParams;
import com.sankuai.xm.imui.session.view.adapter.impl.MsgViewAdapter;

public interface IRetailIM extends Adapter {

    MsgViewAdapter getMsgViewAdapter();

    DefaultSendPanelAdapter getSendPanelAdapter();

    /** 绑定bussinessView */
    void bindView(android.arch.lifecycle.LifecycleOwner lifecycleOwner, @NonNull ViewGroup hostView);

    void openRetailSession(Context context, IMCondition imConditionBd, SessionParams sessionParams);

    void onStart();

    void onStop();

    void onResume();

    void onPause();

    ActivityDialog getSceneView();

}
