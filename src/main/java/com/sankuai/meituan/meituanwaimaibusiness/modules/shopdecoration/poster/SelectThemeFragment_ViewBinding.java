/*
 * Binds the views of a SelectThemeFragment layout into the fragment's fields, sends clicks on the
 * album view to selectThemeAlbum, and reverses all of it in unbind. The constructor fills every
 * field in one pass, so the fragment can use them as soon as the binding is built. Each lookup is
 * required, so a layout that lacks one of these ids fails when the binding is built, not later
 * when the field is used. unbind may run only once per binding.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.poster;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class SelectThemeFragment_ViewBinding implements Unbinder {
    /**
     * Checked at the start of each method: when PatchProxy reports a redirect for that method, the
     * replacement code runs and the body that follows is skipped.
     */
    public static ChangeQuickRedirect patchRedirect;
    private SelectThemeFragment target;
    /**
     * Kept only so that unbind can remove the click listener installed by the constructor.
     */
    private View themeAlbumView;

    @UiThread
    public SelectThemeFragment_ViewBinding(final SelectThemeFragment target, View source) {
        if (PatchProxy.isSupport(new Object[]{target, source}, this, patchRedirect, false, "3c5cbf248ffa499b83d998239692df1e", 6917529027641081856L, new Class[]{SelectThemeFragment.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, patchRedirect, false, "3c5cbf248ffa499b83d998239692df1e", new Class[]{SelectThemeFragment.class, View.class}, Void.TYPE);
            return;
        }
        this.target = target;
        // The description string goes into the exception message if the id is missing, and it
        // names both the field and the click method that depend on this view.
        View view = Utils.findRequiredView(source, R.id.theme_album, "field 'mThemeAlbum' and method 'selectThemeAlbum'");
        target.mThemeAlbum = Utils.castView(view, R.id.theme_album, "field 'mThemeAlbum'", TextView.class);
        this.themeAlbumView = view;
        // DebouncingOnClickListener ignores further clicks until the current one has been handled,
        // so a burst of taps calls selectThemeAlbum once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View p0) {
                if (PatchProxy.isSupport(new Object[]{p0}, this, patchRedirect, false, "0098ab8f4f06a3566ada22ac665bd004", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{p0}, this, patchRedirect, false, "0098ab8f4f06a3566ada22ac665bd004", new Class[]{View.class}, Void.TYPE);
                } else {
                    target.selectThemeAlbum();
                }
            }
        });
        target.mThemeAlbumIndicator = Utils.findRequiredView(source, R.id.theme_album_indicator, "field 'mThemeAlbumIndicator'");
        target.mVetialView = Utils.findRequiredView(source, R.id.vetial_view, "field 'mVetialView'");
        target.mThemeOnlineTab = Utils.findRequiredViewAsType(source, R.id.theme_online_two, "field 'mThemeOnlineTab'", TabLayout.class);
        target.mThemeViewpager = Utils.findRequiredViewAsType(source, R.id.theme_viewpager, "field 'mThemeViewpager'", ViewPager.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "f76aa803ccfafc235964fd98e76e1030", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "f76aa803ccfafc235964fd98e76e1030", new Class[0], Void.TYPE);
            return;
        }
        SelectThemeFragment selectThemeFragment = this.target;
        // A null target means unbind has already run, so a second call throws instead of silently
        // doing nothing.
        if (selectThemeFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        selectThemeFragment.mThemeAlbum = null;
        selectThemeFragment.mThemeAlbumIndicator = null;
        selectThemeFragment.mVetialView = null;
        selectThemeFragment.mThemeOnlineTab = null;
        selectThemeFragment.mThemeViewpager = null;
        // Removing the listener drops the anonymous class's captured reference to the fragment
        // along with the stored view.
        this.themeAlbumView.setOnClickListener(null);
        this.themeAlbumView = null;
    }
}
