/*
 * Click listener that shows a fixed text through the fragment's static showMessage. The text is
 * captured at construction and the clicked view is not used, so every click shows the same string.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.comment;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CommentStatisticsFragment$3 implements android.view.View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    public final CommentStatisticsFragment this$0;
    public final String val$text;

    public CommentStatisticsFragment$3(CommentStatisticsFragment commentStatisticsFragment, String str) {
        this.this$0 = commentStatisticsFragment;
        this.val$text = str;
    }

    @Override
    public final void onClick(View view) {
        Object[] objArr = new Object[]{view};
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        // If a patch is registered for onClick, accessDispatch runs it and showMessage is not
        // called here.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "9a2b88e0ea77b0091832f505c1c101f1", 4611686018427387906L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "9a2b88e0ea77b0091832f505c1c101f1");
            return;
        }
        // The fragment is passed in explicitly as the first argument of the static helper.
        CommentStatisticsFragment.showMessage(this.this$0, this.val$text);
    }
}
