/*
 * Single-fragment screen that places a CommentStatisticsFragment into the content container of the
 * web-view layout and reports a page view each time it resumes.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.comment;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.activity.BaseTitleBackActivity;
import com.sankuai.wme.ocean.OceanTracker;

public class CommentStatisticsActivity extends BaseTitleBackActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        PaladinResolver.register("074d84c71fe95fd01cb684f22ff85437");
    }

    public void onCreate(@Nullable Bundle savedInstanceState) {
        Object[] objArr = {savedInstanceState};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "83588488a2ebef79eed88f8d732b6642", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "83588488a2ebef79eed88f8d732b6642");
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(PaladinResolver.resolve(R.layout.activity_knb_web_view));
        // Added only on first creation; after recreation the FragmentManager restores the earlier
        // fragment, and adding again would stack a second one.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.content, new CommentStatisticsFragment()).commitAllowingStateLoss();
        }
    }

    public void onResume() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c1dc3befd404e73f8ed567d94670df9a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c1dc3befd404e73f8ed567d94670df9a");
            return;
        }
        // Reported before super.onResume on every resume, including returns from other screens,
        // not just the first display.
        OceanTracker.pageView(this, "c_waimai_e_sa04om1t");
        super.onResume();
    }
}
