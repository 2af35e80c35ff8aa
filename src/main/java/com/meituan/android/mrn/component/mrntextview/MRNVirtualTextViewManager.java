/*
 * Registers the stock virtual text manager, which handles nested text, under its own name
 * MRNVirtualText. All behavior is inherited; only getName differs.
 */
package com.meituan.android.mrn.component.mrntextview;

import com.facebook.react.common.annotations.VisibleForTesting;
import com.facebook.react.module.annotations.ReactModule;
import com.facebook.react.views.text.ReactVirtualTextViewManager;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

@ReactModule(name = MRNVirtualTextViewManager.REACT_CLASS)
public class MRNVirtualTextViewManager extends ReactVirtualTextViewManager {
   public static ChangeQuickRedirect changeQuickRedirect;

   static {
      Paladin.record(3479673722687738614L);
   }

   @VisibleForTesting
   public static final String REACT_CLASS = "MRNVirtualText";

   /**
    * Unlike the other managers, this method has no PatchProxy check and returns the name directly.
    */
   @Override
   public String getName() {
      return REACT_CLASS;
   }
}
