/*
 * Builds the layout node for a picker view: its inline style always ends with a flex-row,
 * overflow-hidden suffix, and two lazily created virtual child nodes carry the mask and indicator
 * classes and styles. Prop setters only store strings and set a dirty flag. updateVirtualNodes
 * later creates or refreshes the matching node, and orderChildrenForLayout keeps those virtual
 * nodes after the regular children.
 */
package com.meituan.msc.mmpviews.msiviews.pickerview;

import android.support.annotation.Nullable;

import com.meituan.msc.jse.bridge.Dynamic;
import com.meituan.msc.jse.bridge.ReactApplicationContext;
import com.meituan.msc.mmpviews.msiviews.CompatMRNScene;
import com.meituan.msc.mmpviews.shell.MPLayoutShadowNode;
import com.meituan.msc.mmpviews.util.MSCViewUtil;
import com.meituan.msc.modules.reporter.ReporterLogger;
import com.meituan.msc.uimanager.ShadowNode;
import com.meituan.msc.uimanager.ShadowNodeRegistry;
import com.meituan.msc.uimanager.annotations.ReactProp;

import java.util.ArrayList;
import java.util.List;

public class MPPickerViewShadowNode extends MPLayoutShadowNode {

  /**
   * Appended to the inline style so the picker lays out its columns in a row and clips overflow;
   * the leading semicolon ends whatever declaration comes before it.
   */
  public static final String INLINE_FLEX_ROW_STYLE = "; display: flex; flex-direction: row; overflow: hidden; ";

  public final ReactApplicationContext reactContext;
  @Nullable
  public MPPickerVirtualNode maskNode;
  @Nullable
  public MPPickerVirtualNode indicatorNode;

  /**
   * Set by the mask or indicator prop setters and cleared in updateVirtualNodes once the matching
   * node has been restyled.
   */
  public boolean maskDirty = false;
  public boolean indicatorDirty = false;

  public String maskClass = "";
  public String maskStyle = "";
  public String indicatorClass = "";
  public String indicatorStyle = "";

  public String classPrefix = "";

  public MPPickerViewShadowNode(ReactApplicationContext context) {
    this.reactContext = context;
    // Calls super directly so a new node already has the flex-row suffix before any style prop
    // arrives.
    super.setCssInlineStyle(INLINE_FLEX_ROW_STYLE);
  }

  @Override
  public void setCssInlineStyle(String cssInline) {
    cssInline = cssInline == null ? "" : cssInline;
    // Appends the suffix only when it is not already at the end, so repeated calls don't stack it;
    // e.g. "color: red" becomes "color: red; display: flex; flex-direction: row; overflow: hidden;
    // ", and null becomes just the suffix.
    if (!cssInline.endsWith(INLINE_FLEX_ROW_STYLE)) {
      cssInline += INLINE_FLEX_ROW_STYLE;
      super.setCssInlineStyle(cssInline);
    } else {
      super.setCssInlineStyle(cssInline);
    }
  }

  @ReactProp(name = "maskClass")
  public void setMaskClass(Dynamic maskClass) {
    this.maskClass = MSCViewUtil.toJsString(maskClass);
    this.maskDirty = true;
  }

  @ReactProp(name = "maskStyle")
  public void setMaskStyle(Dynamic maskStyle) {
    this.maskStyle = MSCViewUtil.toJsString(maskStyle);
    this.maskDirty = true;
  }

  @ReactProp(name = "indicatorClass")
  public void setIndicatorClass(Dynamic indicatorClass) {
    this.indicatorClass = MSCViewUtil.toJsString(indicatorClass);
    this.indicatorDirty = true;
  }

  // Virtual nodes (mask, indicator) are placed after the regular children
  @Override
  public final List<ShadowNode> orderChildrenForLayout(ShadowNodeRegistry registry) {
    List<ShadowNode> srcList = new ArrayList<>(super.orderChildrenForLayout(registry));
    List<ShadowNode> childNode = new ArrayList<>();
    List<ShadowNode> virtualNode = new ArrayList<>();
    // Stable partition: children [A, mask, B, indicator] come out as [A, B, mask, indicator],
    // keeping the relative order within each group.
    for (ShadowNode son : srcList) {
      if (son instanceof MPPickerVirtualNode) {
        virtualNode.add(son);
      } else {
        childNode.add(son);
      }
    }
    List<ShadowNode> result = new ArrayList<>();
    result.addAll(childNode);
    result.addAll(virtualNode);
    return result;
  }

  @ReactProp(name = "indicatorStyle")
  public void setIndicatorStyle(Dynamic indicatorStyle) {
    this.indicatorStyle = MSCViewUtil.toJsString(indicatorStyle);
    this.indicatorDirty = true;
  }

  @ReactProp(name = "classPrefix")
  public void setCssClassPrefix(Dynamic classPrefix) {
    // Sets no dirty flag, so a new prefix reaches the mask and indicator only on their next
    // refresh, triggered by a class or style change.
    this.classPrefix = MSCViewUtil.toJsString(classPrefix);
  }

  @Override
  public final void updateVirtualNodes() {
    super.updateVirtualNodes();
    // 只在 mask、indicator 变化时刷新 css classe、style
    if (!maskDirty && !indicatorDirty) {
      return;
    }

    if (maskDirty) {
      // Created on first use and reused afterwards; createVirtualNode appends it after all current
      // children and adds it to the shadow node registry.
      if (maskNode == null) {
        maskNode = createVirtualNode(MPPickerVirtualNode.NodeType.MASK);
      }
      maskNode.applyCssClass(prefixCssClasses(this.maskClass, this.classPrefix));
      maskNode.applyCssInlineStyle(this.maskStyle);
      // Classes and inline style are applied first so resolveStyles sees both; markUpdated then
      // flags the node as changed.
      maskNode.resolveStyles();
      maskNode.markUpdated();
      maskDirty = false;
    }

    if (indicatorDirty) {
      if (indicatorNode == null) {
        indicatorNode = createVirtualNode(MPPickerVirtualNode.NodeType.INDICATOR);
      }
      indicatorNode.applyCssClass(prefixCssClasses(this.indicatorClass, this.classPrefix));
      indicatorNode.applyCssInlineStyle(this.indicatorStyle);
      indicatorNode.resolveStyles();
      indicatorNode.markUpdated();
      indicatorDirty = false;
    }
  }

  private MPPickerVirtualNode createVirtualNode(MPPickerVirtualNode.NodeType nodeType) {
    final MPPickerVirtualNode node =
        new MPPickerVirtualNode(nodeContext, reactContext, nodeType, getRootTag());
    node.setScene(CompatMRNScene.get());
    switch (nodeType) {
      case MASK:
      case INDICATOR:
        node.setViewClassName(MPPickerVirtualViewManager.NODE_NAME);
        addChildAt(node, getChildCount());
        break;
      default: {
        ReporterLogger.log("[MPPickerView]", "invalid virtual node type");
      }
    }
    reactContext.getUIImplementation().shadowNodeRegistry.addNode(node);
    return node;
  }
}
