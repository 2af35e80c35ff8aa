/*
 * Contract for scene-specific push handling: implementations are registered in AdapterManager
 * under one of three scene keys and expose prepare, handlePush(content) and release.
 */
package com.sankuai.wme.push.adaptor;

import com.sankuai.wme.adapter.Adapter;

public interface PushSceneAdapter extends Adapter {
    /**
     * 场景匹配适配器
     */
    public final static String WAIMAI_SCENE = "push_sceneadaptor_waimai";
    public final static String RETAIL_SCENE = "push_sceneadaptor_retail";
    public final static String YIYAO_SCENE = "push_sceneadaptor_yiyao";

    void prepare();
    
    void handlePush(String content);

    void release();
}
