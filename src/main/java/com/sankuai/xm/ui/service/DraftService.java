package com.sankuai.xm.ui.service;

import android.support.annotation.NonNull;

import com.sankuai.xm.base.callback.OnChangeListener;
import com.sankuai.xm.im.session.SessionId;
import com.sankuai.xm.ui.entity.InputDraft;

import java.util.List;

public interface DraftService {
    /**
     * 获取所有输入内容
     *
     * @return 输入内容
     */
    List<InputDraft> getInputDrafts();

    /**
     * 获取指定会话的输入内容
     *
     * @param sessionId 会话Id
     * @return InputDraft
     */
    InputDraft getInputDraft(@NonNull SessionId sessionId);

    /**
     * 保存输入内容
     *
     * @param session 输入内容
     */
    void saveDraft(@NonNull InputDraft session);

    /**
     * 删除指定会话的输入内容
     *
     * @param session sessionId
     */
    void removeDraft(@NonNull SessionId session);

    /**
     * 注册输入内容变化的监听器
     *
     * @param appId    业务线id
     * @param listener 输入内容变化监听器
     */
    void registerInputDraftChangeListener(final short appId, OnChangeListener<InputDraft> listener);

    /**
     * 解注册输入内容变化的监听器
     *
     * @param appId    业务线id
     * @param listener 输入内容变化监听器
     */
    void unregisterInputDraftChangeListener(final short appId, OnChangeListener<InputDraft> listener);
}
