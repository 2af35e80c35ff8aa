/*
 * Gives one ProductSetLiveData per ViewModel through getSelectedProducts. The getter runs a patch
 * check first, then creates the set holder on its first call and reuses it after that.
 */
package com.sankuai.meituan.retail.domain.viewmodel;

import android.arch.lifecycle.ViewModel;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class SelectedProductsViewModel extends ViewModel {
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Null until the getter runs; once created, reads of its value return an empty set rather than
   * null.
   */
  public ProductSetLiveData selectedProducts;

  static {
    Paladin.record(-8414777042850555387L);
  }

  public final ProductSetLiveData getSelectedProducts() {
    Object[] os = new Object[0];
    ChangeQuickRedirect changeQuickRedirect = SelectedProductsViewModel.changeQuickRedirect;
    // Robust hot-patch dispatch
    if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "c129e735a6010e9bc20665a1977ad7f4",
        4611686018427387904L)) {
      return (ProductSetLiveData) PatchProxy.accessDispatch(os, this, changeQuickRedirect, false,
          "c129e735a6010e9bc20665a1977ad7f4");
    }
    // Created once, so all callers share one selection set.
    if (selectedProducts == null) {
      selectedProducts = new ProductSetLiveData();
    }
    return selectedProducts;
  }
}
