package com.meituan.android.recce.views.scroll;

import com.meituan.android.recce.views.base.shadow.RecceShadowNodeImpl;

/** Shadow node of RECScrollView; laid out as a plain Recce node. */
public class RecceScrollViewShadowNode extends RecceShadowNodeImpl {
}
