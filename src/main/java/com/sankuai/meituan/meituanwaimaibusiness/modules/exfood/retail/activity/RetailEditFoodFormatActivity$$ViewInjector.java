/*
 * Binds the views of RetailEditFoodFormatActivity from its layout into the activity's public
 * fields, and hooks the add-attribute button to the activity's onClick. inject must run before any
 * of those fields are read, and reset nulls them again. Each method first gives a Robust
 * PatchProxy replacement, held in changeQuickRedirect, the chance to run instead of the body.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.exfood.retail.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.modules.exfood.retail.view.RetailFoodFormatView;

public class RetailEditFoodFormatActivity$$ViewInjector {
  public static ChangeQuickRedirect changeQuickRedirect;
  public RetailEditFoodFormatActivity$$ViewInjector() {
    // When PatchProxy.isSupport reports a registered replacement for this constructor,
    // accessDispatch runs it. The constructor has no other body.
    if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "809231ada165d17eed69a9ed6983bc8b", 4611686018427387904L, new Class[]{}, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "809231ada165d17eed69a9ed6983bc8b", new Class[]{}, Void.TYPE);
    }
  }
/**
 * Looks up each view by id through the ButterKnife finder and casts it to the field's type.
 * findRequiredView fails, with the quoted field description in its message, when an id is missing
 * from source.
 */
public static void inject(final ButterKnife.Finder finder, final RetailEditFoodFormatActivity target, Object source) {
    if (PatchProxy.isSupport(new Object[]{finder, target, source}, null, changeQuickRedirect, true, "5c9db2ae491d9432d152a6cd395023a7", 4611686018427387904L, new Class[]{ButterKnife.Finder.class, RetailEditFoodFormatActivity.class, Object.class}, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{finder, target, source}, null, changeQuickRedirect, true, "5c9db2ae491d9432d152a6cd395023a7", new Class[]{ButterKnife.Finder.class, RetailEditFoodFormatActivity.class, Object.class}, Void.TYPE);
    } else {
      // The description names both the field and the onClick method because this one view serves
      // as both a field and a click target.
      View view = finder.findRequiredView(source, R.id.tv_add_attr, "field 'mTvAddAttr' and method 'onClick'");
      target.mTvAddAttr = (TextView) view;
      // The anonymous listener holds its own changeQuickRedirect, so it can be replaced apart from
      // inject.
      view.setOnClickListener(new View.OnClickListener() {
        public static ChangeQuickRedirect changeQuickRedirect;
        @Override public final void onClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "7ac8701baf4c7dbc8cd4b99a8c4c1491", 4611686018427387904L, new Class[]{android.view.View.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "7ac8701baf4c7dbc8cd4b99a8c4c1491", new Class[]{android.view.View.class}, void.class);
                    } else {
            // Forwards every click on the add-attribute text to the activity's no-argument
            // onClick.
            target.onClick();
        }}
      });
      // The same local view variable is reused for each lookup. Only the cast into the target
      // field differs per id.
      view = finder.findRequiredView(source, R.id.ll_add_new, "field 'mLlAddNew'");
      target.mLlAddNew = (LinearLayout) view;
      view = finder.findRequiredView(source, R.id.rcv_tag, "field 'mRcvTag'");
      target.mRcvTag = (RecyclerView) view;
      view = finder.findRequiredView(source, R.id.sr_formats, "field 'mListAttrs'");
      target.mListAttrs = (ScrollView) view;
      view = finder.findRequiredView(source, R.id.ll_food_format_view, "field 'mRetailFoodFormatView'");
      target.mRetailFoodFormatView = (RetailFoodFormatView) view;
    }
  }
  /**
   * Clears all five bound fields so the activity stops referencing its views. Touching those
   * fields after this call yields null.
   */
  public static void reset(final RetailEditFoodFormatActivity target) {
    if (PatchProxy.isSupport(new Object[]{target}, null, changeQuickRedirect, true, "8f54338c64bef19cae52276e08ce0b61", 4611686018427387904L, new Class[]{RetailEditFoodFormatActivity.class}, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{target}, null, changeQuickRedirect, true, "8f54338c64bef19cae52276e08ce0b61", new Class[]{RetailEditFoodFormatActivity.class}, Void.TYPE);
    } else {
      target.mTvAddAttr = null;
      target.mLlAddNew = null;
      target.mRcvTag = null;
      target.mListAttrs = null;
      target.mRetailFoodFormatView = null;
    }
  }
}
