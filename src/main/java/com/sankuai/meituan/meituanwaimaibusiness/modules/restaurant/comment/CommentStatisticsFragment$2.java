/*
 * Click listener that forwards a comment statistic to the fragment's static showScoreDeclare,
 * passing the fragment as the first argument. Both references are final fields set in the
 * constructor, so every click shows the same statistic object.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.comment;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.comment.db.CommentStatistic;

public final class CommentStatisticsFragment$2 implements android.view.View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    public final CommentStatisticsFragment this$0;
    public final CommentStatistic val$statistic;

    public CommentStatisticsFragment$2(CommentStatisticsFragment commentStatisticsFragment, CommentStatistic commentStatistic) {
        this.this$0 = commentStatisticsFragment;
        this.val$statistic = commentStatistic;
    }

    @Override
    public final void onClick(View view) {
        Object[] objArr = new Object[]{view};
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        // A registered patch takes over here through accessDispatch, and this body then shows no
        // score declaration.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "e8b304f4f2b4cdf350e4d9729ac1f9f3", 4611686018427387906L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "e8b304f4f2b4cdf350e4d9729ac1f9f3");
            return;
        }
        // The clicked view is not passed on; only the captured fragment and statistic reach the
        // helper.
        CommentStatisticsFragment.showScoreDeclare(this.this$0, this.val$statistic);
    }
}
