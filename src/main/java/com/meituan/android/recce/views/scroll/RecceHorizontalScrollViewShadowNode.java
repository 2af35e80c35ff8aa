package com.meituan.android.recce.views.scroll;

import com.meituan.android.recce.views.base.shadow.RecceShadowNodeImpl;

/** Shadow node of the horizontal Recce scroll view; laid out as a plain Recce node. */
public class RecceHorizontalScrollViewShadowNode extends RecceShadowNodeImpl {
}
