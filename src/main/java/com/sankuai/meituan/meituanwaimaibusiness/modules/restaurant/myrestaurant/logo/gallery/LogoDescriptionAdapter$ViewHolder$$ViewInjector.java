/*
 * Binds and clears the single mDescriptionText field of LogoDescriptionAdapter.ViewHolder. inject
 * finds the TextView by resource id in the given source view through the ButterKnife Finder, and
 * reset nulls it. Both static methods first check PatchProxy for a replacement on
 * changeQuickRedirect; when one exists, they hand the call to it instead of running their own
 * body.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.myrestaurant.logo.gallery;

import android.widget.TextView;

import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import pnf.this_.object.does.not.Exist;

public class LogoDescriptionAdapter$ViewHolder$$ViewInjector {
    public static ChangeQuickRedirect changeQuickRedirect;

    public LogoDescriptionAdapter$ViewHolder$$ViewInjector() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d8ef5a56f11beb969a6f99849299b994", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d8ef5a56f11beb969a6f99849299b994", new Class[0], Void.TYPE);
        }
    }

    public static void inject(ButterKnife.Finder finder, LogoDescriptionAdapter.ViewHolder target, Object source) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{finder, target, source}, null, changeQuickRedirect, true, "3e131258abbffec381cd274f53909b81", 4611686018427387904L, new Class[]{ButterKnife.Finder.class, LogoDescriptionAdapter.ViewHolder.class, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{finder, target, source}, null, changeQuickRedirect, true, "3e131258abbffec381cd274f53909b81", new Class[]{ButterKnife.Finder.class, LogoDescriptionAdapter.ViewHolder.class, Object.class}, Void.TYPE);
            return;
        }
        // findRequiredView fails if description_text is absent, so
        // item_restaurant_description_item, which the adapter inflates, must contain that id, and
        // the cast requires that view to be a TextView.
        target.mDescriptionText = (TextView) finder.findRequiredView(source, R.id.description_text, "field 'mDescriptionText'");
    }

    public static void reset(LogoDescriptionAdapter.ViewHolder target) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{target}, null, changeQuickRedirect, true, "90e7c8bcd97b53535dc433088f9009d3", 4611686018427387904L, new Class[]{LogoDescriptionAdapter.ViewHolder.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target}, null, changeQuickRedirect, true, "90e7c8bcd97b53535dc433088f9009d3", new Class[]{LogoDescriptionAdapter.ViewHolder.class}, Void.TYPE);
        } else {
            // The field is cleared only in the else branch, so when a replacement is dispatched
            // the field is left as it was.
            target.mDescriptionText = null;
        }
    }
}
