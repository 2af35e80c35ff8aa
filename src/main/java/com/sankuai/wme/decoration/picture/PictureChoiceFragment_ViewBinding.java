/*
 * Binds PictureChoiceFragment's header and pager fields to views found in its inflated layout, and
 * clears them on unbind. ButterKnife.bind in the fragment's onCreateView builds this binding, and
 * the fragment's setup code needs these fields set before it runs.
 */
package com.sankuai.wme.decoration.picture;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.tab.PageTab;

public class PictureChoiceFragment_ViewBinding<T extends PictureChoiceFragment>
        implements Unbinder
{
    public static ChangeQuickRedirect patchRedirect;
    protected T target;

    static
    {
        b.a("1b655942dbf45bbb9e49764fb9ad168e");
    }

    @UiThread
    public PictureChoiceFragment_ViewBinding(T paramT, View paramView)
    {
        if (PatchProxy.isSupport(new Object[] { paramT, paramView }, this, patchRedirect, false, "bad50346038bbacbb4b2a70a277fa9df", 6917529027641081856L))
        {
            PatchProxy.accessDispatch(new Object[] { paramT, paramView }, this, patchRedirect, false, "bad50346038bbacbb4b2a70a277fa9df");
            return;
        }
        this.target = paramT;
        // Each lookup throws if the id is missing or the view has another type, and the error
        // names the quoted field.
        paramT.mPictureHeader = Utils.findRequiredViewAsType(paramView, R.id.picture_header, "field 'mPictureHeader'", PageTab.class);
        paramT.mPictureViewpager = Utils.findRequiredViewAsType(paramView, R.id.picture_viewpager, "field 'mPictureViewpager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind()
    {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "d93c1ef7e82de01e291137720648eaf9", 4611686018427387904L))
        {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "d93c1ef7e82de01e291137720648eaf9");
            return;
        }
        T target = this.target;
        // Unbinding twice throws here, because the first call already cleared the target.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // Nulling the fields drops the fragment's references to these views once the binding is
        // released.
        target.mPictureHeader = null;
        target.mPictureViewpager = null;
        this.target = null;
    }
}
