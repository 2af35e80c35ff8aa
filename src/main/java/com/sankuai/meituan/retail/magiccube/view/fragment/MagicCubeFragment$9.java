/*
 * Shows the first-use guide at most once. After the list has laid out, it highlights the first row
 * with the retail_magic_cube_first_guide layout. It then stores magic_cube_show_guide in SpManager
 * and posts MagicCubeFragment$9$1 to remove the guide after 3000 ms.
 */
package com.sankuai.meituan.retail.magiccube.view.fragment;

import android.graphics.RectF;
import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.widget.guide.GuideHelper;
import com.sankuai.meituan.retail.common.widget.guide.core.GuideBuilder;
import com.sankuai.meituan.retail.common.widget.guide.core.GuideController;
import com.sankuai.meituan.retail.common.widget.guide.model.GuidePage;
import com.sankuai.meituan.retail.common.widget.guide.model.GuideLayoutSpec;
import com.sankuai.wme.sp.SpManager;

public final class MagicCubeFragment$9 implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final MagicCubeFragment fragment;

    public MagicCubeFragment$9(MagicCubeFragment magicCubeFragment) {
        this.fragment = magicCubeFragment;
    }

    @Override
    public final void run() {
        // With no child there is nothing to highlight yet. The flag stays unset, so a later
        // refresh can try again.
        View view = this.fragment.recyclerView.getChildAt(0);
        if(view == null) {
            return;
        }

        if(SpManager.getInstance().getBoolean("magic_cube_show_guide", false)) {
            return;
        }

        // The guide is built on the activity, so a detached fragment or a missing activity skips
        // it without setting the flag.
        if(!this.fragment.isDetached() && this.fragment.getActivity() != null) {
            GuideBuilder builder = GuideHelper.with(this.fragment.getActivity());
            builder.label = "MagicCubeGuide";
            GuideController controller = builder.addGuidePage(GuidePage.newInstance().addHighLight(view, 2, 0, new RectF(), new GuideLayoutSpec(Paladin.trace(R.layout.retail_magic_cube_first_guide), 80))).show();
            // The flag is stored right after show(), so later runs return at the preference check
            // above.
            SpManager.getInstance().putBoolean("magic_cube_show_guide", true);
            view.postDelayed(new MagicCubeFragment$9$1(this, controller), 3000L);
        }
    }
}
