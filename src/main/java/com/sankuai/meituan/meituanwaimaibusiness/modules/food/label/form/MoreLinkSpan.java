/*
 * Clickable span for the "more" text; a click opens an explanatory article page through
 * KnbNavigator with the owner's context.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.label.form;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.sankuai.wme.knb.KnbNavigator;

/**
 * “更多”链接，点击打开说明文章
 */
public final class MoreLinkSpan extends ClickableSpan {
    private final FoodLabelProgressView owner;

    public MoreLinkSpan(FoodLabelProgressView owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View widget) {
        KnbNavigator.openPage(owner.getContext(), "http://academy.example/post/detail/574");
    }

    @Override
    public final void updateDrawState(TextPaint ds) {
        // Overrides without calling super, so only an underline is applied here.
        ds.setUnderlineText(true);
    }
}
