/*
 * Keeps the tab header in step with the pager. When a page becomes selected, the header's
 * selection moves to the same index. PictureChoiceFragment registers this after filling the
 * headers.
 */
package com.sankuai.wme.decoration.picture;

import android.support.v4.view.ViewPager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class PictureChoiceFragment$1 extends ViewPager.SimpleOnPageChangeListener
{
    public static ChangeQuickRedirect patchRedirect;
    public final PictureChoiceFragment fragment;

    public PictureChoiceFragment$1(PictureChoiceFragment paramPictureChoiceFragment)
    {
        this.fragment = paramPictureChoiceFragment;
    }

    @Override
    public void onPageSelected(int paramInt)
    {
        if (PatchProxy.isSupport(new Object[] { Integer.valueOf(paramInt) }, this, patchRedirect, false, "b7670494a05b638eed7d292f01210b5a", 4611686018427387904L))
        {
            PatchProxy.accessDispatch(new Object[] { Integer.valueOf(paramInt) }, this, patchRedirect, false, "b7670494a05b638eed7d292f01210b5a");
            return;
        }
        // The page index is used directly as the tab index, so the header order must match the
        // pager's page order.
        this.fragment.mPictureHeader.setSelection(paramInt);
    }
}
