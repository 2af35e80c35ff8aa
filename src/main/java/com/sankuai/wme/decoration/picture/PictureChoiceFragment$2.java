/*
 * Handles the other direction of the tab-pager link. Clicking a header tab makes the pager show
 * the page at the clicked index. PictureChoiceFragment sets this as the header's tab listener.
 */
package com.sankuai.wme.decoration.picture;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.tab.PageTab;

public final class PictureChoiceFragment$2 implements PageTab.TabClickListener
{
    public static ChangeQuickRedirect patchRedirect;
    public final PictureChoiceFragment fragment;

    public PictureChoiceFragment$2(PictureChoiceFragment paramPictureChoiceFragment)
    {
        this.fragment = paramPictureChoiceFragment;
    }

    @Override
    public final void onTabClick(int paramInt)
    {
        if (PatchProxy.isSupport(new Object[] { Integer.valueOf(paramInt) }, this, patchRedirect, false, "2d4b129e21608c5f4cb26eba9754e841", 4611686018427387904L))
        {
            PatchProxy.accessDispatch(new Object[] { Integer.valueOf(paramInt) }, this, patchRedirect, false, "2d4b129e21608c5f4cb26eba9754e841");
            return;
        }
        // The tab index goes straight to setCurrentItem, which relies on the tab order matching
        // the page order.
        this.fragment.mPictureViewpager.setCurrentItem(paramInt);
    }
}
