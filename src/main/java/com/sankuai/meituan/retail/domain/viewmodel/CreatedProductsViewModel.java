/*
 * Gives one ProductSetLiveData per ViewModel through getCreatedProducts, which creates it on the
 * first call and has no patch check; before anything is posted, reads return an empty set.
 */
package com.sankuai.meituan.retail.domain.viewmodel;

import android.arch.lifecycle.ViewModel;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public class CreatedProductsViewModel extends ViewModel {
  public static ChangeQuickRedirect changeQuickRedirect;
  public ProductSetLiveData createdProducts;

  static {
    Paladin.record(7828474247146992357L);
  }

  public final ProductSetLiveData getCreatedProducts() {
    if (createdProducts == null) {
      createdProducts = new ProductSetLiveData();
    }
    return createdProducts;
  }
}
