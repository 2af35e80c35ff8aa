/*
 * Click handler that the adapter attaches to each bound category row. It captures that row's
 * TagValue and, on click, passes it to whatever tag-selected listener the owning adapter holds at
 * that moment.
 */
package com.sankuai.meituan.retail.modules.food.adapter;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.product.model.TagValue;

import pnf.this_.object.does.not.Exist;

public final class FoodCategoryAdapter$1 implements View.OnClickListener {
    public static ChangeQuickRedirect redirect;
    public final FoodCategoryAdapter this$0;
    public final TagValue val$tagValue;

    public FoodCategoryAdapter$1(FoodCategoryAdapter this$0, TagValue tagValue) {
        this.this$0 = this$0;
        this.val$tagValue = tagValue;

    }

    @Override
    public final void onClick(View v) {
        Exist.b(Exist.a() ? 1 : 0);
        // When PatchProxy reports a replacement for this method, the click goes to it and the
        // forwarding below is skipped.
        if (PatchProxy.isSupport(new Object[]{v}, this, redirect, false, "46c42f8aa3f936de7694934ed52aa221", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
          PatchProxy.accessDispatch(new Object[]{v}, this, redirect, false, "46c42f8aa3f936de7694934ed52aa221", new Class[]{View.class}, Void.TYPE);
          return;
        }

        // The listener is read from the adapter at click time, so a listener set after binding
        // still applies, and with none set the click does nothing. The click itself leaves the
        // adapter's selectedTag unchanged.
        if (this.this$0.tagSelectedListener != null) {
            this.this$0.tagSelectedListener.onTagSelected(this.val$tagValue);
        }
    }
}
