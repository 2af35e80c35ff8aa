/*
 * Binds the description screen's two views. inject looks up an EditText and a TextView by resource
 * id in the given source and stores them in the activity's public fields. reset clears both fields
 * again. ButterKnife.inject(this) in the activity's onCreate is what starts the binding, so the
 * fields are set before any other setup code reads them.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.exfood.retail.activity;

import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import pnf.this_.object.does.not.Exist;

public class RetailDesctiptionActivity$$ViewInjector {
    /**
     * Patch hook: when set and PatchProxy.isSupport accepts a call, that method forwards to the
     * replacement through accessDispatch instead of running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public RetailDesctiptionActivity$$ViewInjector() {
        // Nothing follows the dispatch here, so no return is needed to skip a body.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "06ca079a1c1e28af02f70d241cae21e6", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "06ca079a1c1e28af02f70d241cae21e6", new Class[0], Void.TYPE);
        }
    }

    public static void inject(ButterKnife.Finder finder, RetailDesctiptionActivity target, Object source) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{finder, target, source}, null, changeQuickRedirect, true, "a2797b2b0f33bf5b0659e75ac2c62491", 4611686018427387904L, new Class[]{ButterKnife.Finder.class, RetailDesctiptionActivity.class, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{finder, target, source}, null, changeQuickRedirect, true, "a2797b2b0f33bf5b0659e75ac2c62491", new Class[]{ButterKnife.Finder.class, RetailDesctiptionActivity.class, Object.class}, Void.TYPE);
            return;
        }
        // findRequiredView throws rather than returning null when the id is absent, and puts the
        // quoted field name in its message, so a layout missing either view fails at bind time.
        target.mEdFoodDesc = (EditText) finder.findRequiredView(source, R.id.ed_food_desc, "field 'mEdFoodDesc'");
        target.mTvFoodDescSize = (TextView) finder.findRequiredView(source, R.id.tv_food_desc_size, "field 'mTvFoodDescSize'");
    }

    public static void reset(RetailDesctiptionActivity target) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{target}, null, changeQuickRedirect, true, "ae9283e78b8560b15cfd302a1a982ef6", 4611686018427387904L, new Class[]{RetailDesctiptionActivity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target}, null, changeQuickRedirect, true, "ae9283e78b8560b15cfd302a1a982ef6", new Class[]{RetailDesctiptionActivity.class}, Void.TYPE);
            return;
        }
        // Clearing both references means the activity no longer holds the views after unbinding.
        target.mEdFoodDesc = null;
        target.mTvFoodDescSize = null;
    }
}
