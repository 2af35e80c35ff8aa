/*
 * Registers the view manager name used for picker mask and indicator nodes and reports their
 * shadow node class. Those nodes are built only by the picker's shadow node, so creating a shadow
 * node or a view through this manager throws.
 */
package com.meituan.msc.mmpviews.msiviews.pickerview;

import android.support.annotation.NonNull;
import android.view.View;

import com.meituan.msc.jse.bridge.ReactApplicationContext;
import com.meituan.msc.jse.module.annotations.ReactModule;
import com.meituan.msc.uimanager.MPBaseViewManager;
import com.meituan.msc.uimanager.MSCContext;

@ReactModule(name = MPPickerVirtualViewManager.NODE_NAME)
public class MPPickerVirtualViewManager extends MPBaseViewManager {

  /**
   * Also set as the view class name on each mask and indicator node.
   */
  public static final String NODE_NAME = "MSCPickerViewVirtualNode";

  @Override
  @NonNull
  public final String getName() {
    return NODE_NAME;
  }

  @NonNull
  @Override
  public final MPPickerVirtualNode createShadowNode(int tag, @NonNull ReactApplicationContext context) {
    throw new IllegalStateException("should not create virtual node through view manager");
  }

  @Override
  public final Class<? extends MPPickerVirtualNode> getShadowNodeClass() {
    return MPPickerVirtualNode.class;
  }

  @NonNull
  @Override
  public final View createViewInstance(@NonNull MSCContext context) {
    throw new IllegalStateException("should not create view for virtual node");
  }

  /**
   * Left empty because this manager never creates a view.
   */
  @Override
  public final void onDropViewInstance(@NonNull View view, Object object) {

  }
}
