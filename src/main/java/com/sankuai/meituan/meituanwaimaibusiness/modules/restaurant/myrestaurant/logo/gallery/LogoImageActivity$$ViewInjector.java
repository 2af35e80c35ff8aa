/*
 * Binds and unbinds the three view fields of LogoImageActivity. inject looks each view up by
 * resource id through the ButterKnife finder, casts it and stores it on the activity. reset nulls
 * the same three fields so the activity no longer holds those views. The constructor and both
 * static methods first ask PatchProxy whether the call is redirected; inject and reset then hand
 * it to accessDispatch and skip their own body.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.myrestaurant.logo.gallery;

import android.widget.TextView;

import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.widget.imageview.TouchImageView;

import pnf.this_.object.does.not.Exist;

public class LogoImageActivity$$ViewInjector {
    /**
     * Shared by every PatchProxy check in this class; PatchProxy uses it to decide whether a
     * method runs its own body or is dispatched elsewhere.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public LogoImageActivity$$ViewInjector() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0dd3433cb424a1d21352bcad3909adc6", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0dd3433cb424a1d21352bcad3909adc6", new Class[0], Void.TYPE);
        }
    }

    public static void inject(ButterKnife.Finder finder, LogoImageActivity logoImageActivity, Object obj) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{finder, logoImageActivity, obj}, null, changeQuickRedirect, true, "1390aefe6b8e532a59f965b7ac1ee58c", 4611686018427387904L, new Class[]{ButterKnife.Finder.class, LogoImageActivity.class, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{finder, logoImageActivity, obj}, null, changeQuickRedirect, true, "1390aefe6b8e532a59f965b7ac1ee58c", new Class[]{ButterKnife.Finder.class, LogoImageActivity.class, Object.class}, Void.TYPE);
            return;
        }
        // findRequiredView searches obj as the view source, so that source must contain all three
        // ids; the string names the field in the error raised when an id is missing, and a view of
        // the wrong type fails at the cast.
        logoImageActivity.mImageView = (TouchImageView) finder.findRequiredView(obj, R.id.image, "field 'mImageView'");
        logoImageActivity.mSetLogo = (TextView) finder.findRequiredView(obj, R.id.set_logo, "field 'mSetLogo'");
        logoImageActivity.mTitle = (TextView) finder.findRequiredView(obj, R.id.title, "field 'mTitle'");
    }

    public static void reset(LogoImageActivity logoImageActivity) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{logoImageActivity}, null, changeQuickRedirect, true, "e2b6783dbf900e33738cc5afd1fa1440", 4611686018427387904L, new Class[]{LogoImageActivity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{logoImageActivity}, null, changeQuickRedirect, true, "e2b6783dbf900e33738cc5afd1fa1440", new Class[]{LogoImageActivity.class}, Void.TYPE);
            return;
        }
        // Clears exactly the fields inject set, so any field added to inject needs a matching line
        // here.
        logoImageActivity.mImageView = null;
        logoImageActivity.mSetLogo = null;
        logoImageActivity.mTitle = null;
    }
}
