/*
 * Gives one ProductSetLiveData per ViewModel through getDeletedProducts, which creates it on the
 * first call and has no patch check; before anything is posted, reads return an empty set.
 */
package com.sankuai.meituan.retail.domain.viewmodel;

import android.arch.lifecycle.ViewModel;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public class DeletedProductsViewModel extends ViewModel {
  public static ChangeQuickRedirect changeQuickRedirect;
  public ProductSetLiveData deletedProducts;

  static {
    Paladin.record(-1434621831559959941L);
  }

  public final ProductSetLiveData getDeletedProducts() {
    if (deletedProducts == null) {
      deletedProducts = new ProductSetLiveData();
    }
    return deletedProducts;
  }
}
