/*
 * Declares the two request entry points, the primary ability list and per-view secondary
 * abilities.
 */
package com.meituan.elsa.effect.resource;

import com.meituan.elsa.effect.glview.EffectGLView;

/**
 * Description: 资源请求控制接口
 */
public interface ResourceRequestListener {

    void requestPrimaryAbilityList();

    void requestSecondaryAbility2(EffectGLView glView, String functionName);

}
