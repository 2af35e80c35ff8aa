/*
 * Binds the guide activity's two poster entry views and its back control to fields and click
 * handlers, and releases them again. The two-argument constructor looks up each view in the given
 * root and stores both entry views on the activity. It attaches debouncing listeners that forward
 * taps to onViewClicked or onBackClicked; the back control gets a listener but no activity field.
 * unbind clears those fields, detaches all three listeners and throws if called a second time.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.poster;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import pnf.this_.object.does.not.Exist;

public class PosterGuideActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private PosterGuideActivity target;
    private View backView;
    private View posterAdd1View;
    private View posterAdd2View;

    @UiThread
    private PosterGuideActivity_ViewBinding(PosterGuideActivity posterGuideActivity) {
        this(posterGuideActivity, posterGuideActivity.getWindow().getDecorView());
        if (PatchProxy.isSupport(new Object[]{posterGuideActivity}, this, changeQuickRedirect, false, "044bbea0034b1860fd2f11bf159891e9", 6917529027641081856L, new Class[]{PosterGuideActivity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{posterGuideActivity}, this, changeQuickRedirect, false, "044bbea0034b1860fd2f11bf159891e9", new Class[]{PosterGuideActivity.class}, Void.TYPE);
        }
    }

    @UiThread
    public PosterGuideActivity_ViewBinding(final PosterGuideActivity posterGuideActivity, View view) {
        // A patched replacement skips every lookup below and leaves target null, which makes a
        // later unbind throw unless it is patched too.
        if (PatchProxy.isSupport(new Object[]{posterGuideActivity, view}, this, changeQuickRedirect, false, "43c78bd0d6005e9d27a2f14d57ce9cf5", 6917529027641081856L, new Class[]{PosterGuideActivity.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{posterGuideActivity, view}, this, changeQuickRedirect, false, "43c78bd0d6005e9d27a2f14d57ce9cf5", new Class[]{PosterGuideActivity.class, View.class}, Void.TYPE);
            return;
        }
        this.target = posterGuideActivity;
        // mPosterAdd1 is a View field, so no castView check is made and any widget at this id is
        // accepted.
        View posterAdd1 = Utils.findRequiredView(view, R.id.poster_add1, "field 'mPosterAdd1' and method 'onViewClicked'");
        posterGuideActivity.mPosterAdd1 = posterAdd1;
        this.posterAdd1View = posterAdd1;
        this.posterAdd1View.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void doClick(View view2) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{view2}, this, changeQuickRedirect, false, "84728e702d119ee4ba7e281746f8e751", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view2}, this, changeQuickRedirect, false, "84728e702d119ee4ba7e281746f8e751", new Class[]{View.class}, Void.TYPE);
                } else {
                    // The tapped view is passed through; both entry views share this handler,
                    // which does not inspect it.
                    posterGuideActivity.onViewClicked(view2);
                }
            }
        });
        View posterAdd2 = Utils.findRequiredView(view, R.id.poster_add2, "field 'mPosterAdd2' and method 'onViewClicked'");
        // Unlike the first entry, this one must be a Button or castView throws during the bind.
        posterGuideActivity.mPosterAdd2 = Utils.castView(posterAdd2, R.id.poster_add2, "field 'mPosterAdd2'", Button.class);
        this.posterAdd2View = posterAdd2;
        this.posterAdd2View.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void doClick(View view2) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{view2}, this, changeQuickRedirect, false, "c7e876c248b9dec725f5fe53368e819b", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view2}, this, changeQuickRedirect, false, "c7e876c248b9dec725f5fe53368e819b", new Class[]{View.class}, Void.TYPE);
                } else {
                    posterGuideActivity.onViewClicked(view2);
                }
            }
        });
        // Only a listener is needed here: the description names no field, and the view is kept
        // solely so that unbind can detach it.
        this.backView = Utils.findRequiredView(view, R.id.shop_back, "method 'onBackClicked'");
        this.backView.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void doClick(View view2) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{view2}, this, changeQuickRedirect, false, "4d10146f709fbcde2d3b8c2b70742332", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view2}, this, changeQuickRedirect, false, "4d10146f709fbcde2d3b8c2b70742332", new Class[]{View.class}, Void.TYPE);
                } else {
                    posterGuideActivity.onBackClicked();
                }
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A null target means unbind already ran or the bind was replaced by a patch; either way
        // this throws IllegalStateException.
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f0a4af7bef9e4a861b7e9a2dfcd00217", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f0a4af7bef9e4a861b7e9a2dfcd00217", new Class[0], Void.TYPE);
            return;
        }
        PosterGuideActivity posterGuideActivity = this.target;
        if (posterGuideActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        posterGuideActivity.mPosterAdd1 = null;
        posterGuideActivity.mPosterAdd2 = null;
        // The listeners capture posterGuideActivity, so detaching them stops the views from
        // holding or calling into the activity after unbind.
        this.posterAdd1View.setOnClickListener(null);
        this.posterAdd1View = null;
        this.posterAdd2View.setOnClickListener(null);
        this.posterAdd2View = null;
        this.backView.setOnClickListener(null);
        this.backView = null;
    }
}
