/*
 * Fills and clears the three view fields of PictureChoiceActivity. The two-argument constructor
 * finds each view by id under the given root and casts it to the field's type. The one-argument
 * form uses the activity window's decor view as that root. unbind sets the fields and the stored
 * target to null, and a second call throws, so each binding can be cleared only once.
 */
package com.sankuai.wme.decoration.general;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.widget.CommonActionBar;

public class PictureChoiceActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Non-null only between construction and unbind; unbind uses a null here to detect a repeated
     * call.
     */
    public PictureChoiceActivity target;

    static {
        Paladin.record(-5018976073296728786L);
    }

    @UiThread
    private PictureChoiceActivity_ViewBinding(PictureChoiceActivity target) {
        // Java requires the this(...) call to come first, so the PatchProxy check in this
        // constructor runs only after all views are already bound.
        this(target, target.getWindow().getDecorView());

        Object[] objArr = {target};
        ChangeQuickRedirect changeQuickRedirect = PictureChoiceActivity_ViewBinding.changeQuickRedirect;
        // When PatchProxy.isSupport returns true, the call is also routed through accessDispatch,
        // on top of the binding already done.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "fb260d4188adc830ea2b9cb743b7a289", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "fb260d4188adc830ea2b9cb743b7a289");
        }
    }

    @UiThread
    public PictureChoiceActivity_ViewBinding(PictureChoiceActivity target, View source) {
        Object[] objArr = {target, source};
        ChangeQuickRedirect changeQuickRedirect = PictureChoiceActivity_ViewBinding.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "a26848ce9f7cdeb7168431203c6daaaf", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "a26848ce9f7cdeb7168431203c6daaaf");
            // On this early return, target and the activity's view fields are left unset.
            return;
        }
        this.target = target;
        // findRequiredViewAsType throws an exception naming the field if the id is missing from
        // the layout or the view has a different type, so a layout change shows up at bind time.
        target.mPictureViewpager = Utils.findRequiredViewAsType(source, R.id.picture_viewpager, "field 'mPictureViewpager'",
                ViewPager.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'",
                TabLayout.class);
        target.mCommonActionBar =
                Utils.findRequiredViewAsType(source, R.id.picture_choice_actionbar, "field 'mCommonActionBar'",
                        CommonActionBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PictureChoiceActivity target = this.target;
        // Stops a second unbind from running.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the fields, so any later call is caught by the check above.
        this.target = null;

        target.mPictureViewpager = null;
        target.mTabLayout = null;
        target.mCommonActionBar = null;
    }
}
