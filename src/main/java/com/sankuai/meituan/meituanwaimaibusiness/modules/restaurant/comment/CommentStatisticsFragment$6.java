/*
 * Click listener that expands the tag flow. It hides the more-tags icon, lifts the flow's line
 * limit and asks for a new layout so that the extra lines are measured and drawn.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.comment;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CommentStatisticsFragment$6 implements android.view.View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    public final CommentStatisticsFragment this$0;

    public CommentStatisticsFragment$6(CommentStatisticsFragment commentStatisticsFragment) {
        this.this$0 = commentStatisticsFragment;
    }

    @Override
    public final void onClick(View view) {
        Object[] objArr = new Object[]{view};
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        // When a patch is registered, accessDispatch handles the click and the tags stay collapsed
        // by this body.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "92fbbbbaa68e19991222a583af70fdd1", 4611686018427387906L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "92fbbbbaa68e19991222a583af70fdd1");
            return;
        }
        // hide the toggle and let the tags use all lines
        CommentStatisticsFragment.getMoreTagsIcon(this.this$0).setVisibility(View.GONE);
        CommentStatisticsFragment.getTagFlow(this.this$0).setMaxLine(-1);
        // requestLayout schedules a fresh measure and layout pass, so the flow is laid out again
        // under the new limit.
        CommentStatisticsFragment.getTagFlow(this.this$0).requestLayout();
    }
}
