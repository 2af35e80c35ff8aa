/*
 * Task that sets the visibility of the fragment's more-tags icon from the line count its tag flow
 * reports. It reaches both views through the fragment's static getters, and its result depends
 * only on that line count when it runs.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.comment;

import android.view.View;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CommentStatisticsFragment$5 implements java.lang.Runnable {
    public static ChangeQuickRedirect patchRedirect;
    public final CommentStatisticsFragment this$0;

    public CommentStatisticsFragment$5(CommentStatisticsFragment commentStatisticsFragment) {
        this.this$0 = commentStatisticsFragment;
    }

    @Override
    public final void run() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        // A registered patch replaces the whole run through accessDispatch, and the visibility is
        // then left unchanged by this body.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "f84c180eb79d2014b2226f3cea031483", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "f84c180eb79d2014b2226f3cea031483");
            return;
        }
        // show the "more" toggle only when the tags take more than three lines
        if (CommentStatisticsFragment.getTagFlow(this.this$0).getLineNum() > 3) {
            // Runs for four or more lines; exactly three lines takes the else branch, because the
            // test is strictly greater than three.
            CommentStatisticsFragment.getMoreTagsIcon(this.this$0).setVisibility(View.VISIBLE);
        } else {
            // GONE rather than INVISIBLE, so the icon takes up no space in the layout.
            CommentStatisticsFragment.getMoreTagsIcon(this.this$0).setVisibility(View.GONE);
        }
    }
}
