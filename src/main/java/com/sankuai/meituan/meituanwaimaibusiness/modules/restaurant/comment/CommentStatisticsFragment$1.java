/*
 * Click handler that opens the page linked from a comment statistic's notice, using the fragment's
 * activity as the context for KnbNavigator. The fragment and the statistic are fixed when the
 * listener is built, but the URL is read from the statistic again on each click.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.comment;

import android.text.TextUtils;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.comment.db.CommentStatistic;
import com.sankuai.wme.knb.KnbNavigator;

public final class CommentStatisticsFragment$1 implements android.view.View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    public final CommentStatisticsFragment this$0;
    public final CommentStatistic val$statistic;

    public CommentStatisticsFragment$1(CommentStatisticsFragment commentStatisticsFragment, CommentStatistic commentStatistic) {
        this.this$0 = commentStatisticsFragment;
        this.val$statistic = commentStatistic;
    }

    @Override
    public final void onClick(View view) {
        Object[] objArr = new Object[]{view};
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        // When a patch redirect is registered for this method, isSupport returns true and the
        // click goes to accessDispatch, which skips the body below.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "1a525ab7e1ebf85505f0a121789c2203", 4611686018427387906L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "1a525ab7e1ebf85505f0a121789c2203");
            return;
        }
        // A null or empty URL makes the click a no-op, because TextUtils.isEmpty covers both
        // cases.
        if (!TextUtils.isEmpty(this.val$statistic.notice.url)) {
            KnbNavigator.openPage(this.this$0.getActivity(), this.val$statistic.notice.url);
        }
    }
}
