/*
 * Click listener with the same shape as the other text listener: it shows the text captured at
 * construction through the fragment's static showMessage. Clicks on any view it is attached to
 * show that one string.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.comment;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CommentStatisticsFragment$4 implements android.view.View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    public final CommentStatisticsFragment this$0;
    public final String val$text;

    public CommentStatisticsFragment$4(CommentStatisticsFragment commentStatisticsFragment, String str) {
        this.this$0 = commentStatisticsFragment;
        this.val$text = str;
    }

    @Override
    public final void onClick(View view) {
        Object[] objArr = new Object[]{view};
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        // With a patch registered, the click goes to accessDispatch and returns before
        // showMessage.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "88378d3e3f3350d3d5fc827e87d83f8e", 4611686018427387906L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "88378d3e3f3350d3d5fc827e87d83f8e");
            return;
        }
        // The view argument is ignored; the message depends only on val$text.
        CommentStatisticsFragment.showMessage(this.this$0, this.val$text);
    }
}
