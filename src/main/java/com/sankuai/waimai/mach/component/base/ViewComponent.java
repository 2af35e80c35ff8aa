/*
 * Contract for components that create a typed Android View from a RenderNode, bind it, render it
 * either synchronously or asynchronously, and then release it.
 */
package com.sankuai.waimai.mach.component.base;

import android.content.Context;
import android.view.View;

import com.sankuai.waimai.mach.node.RenderNode;

public interface ViewComponent<V extends View> {

  V getView();

  /**
   * 创建View
   *
   * @param context    context环境
   * @param renderNode 渲染节点
   */
  V createView(Context context, RenderNode<V> renderNode);

  /**
   * 绑定View
   */
  void bindView(V view);

  /**
   * 渲染
   */
  void render(RenderNode<V> renderNode, boolean async);

  void release();
}
