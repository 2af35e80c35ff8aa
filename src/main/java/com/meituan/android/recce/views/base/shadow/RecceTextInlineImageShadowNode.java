package com.meituan.android.recce.views.base.shadow;

import com.meituan.android.recce.views.text.TextInlineImageSpan;

/** Shadow node of an image nested in text; it becomes one inline image span of its parent. */
public abstract class RecceTextInlineImageShadowNode extends RecceShadowNodeImpl {

    public abstract TextInlineImageSpan buildInlineImageSpan();
}
