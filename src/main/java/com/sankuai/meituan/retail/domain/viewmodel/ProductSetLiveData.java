/*
 * Extends a raw MutableLiveData so that reads never give null. getValue forwards to getProducts,
 * which casts the stored value to a HashSet of ProductItemBean, or returns a new empty set when
 * nothing is stored yet.
 */
package com.sankuai.meituan.retail.domain.viewmodel;

import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.domain.bean.ProductItemBean;

import java.util.HashSet;

/**
 * Raw type, so setValue accepts any object; a stored value that is not a HashSet makes the cast in
 * getProducts throw ClassCastException.
 */
public final class ProductSetLiveData extends MutableLiveData {
  public static ChangeQuickRedirect changeQuickRedirect;

  static {
    Paladin.record(9070211723999035195L);
  }

  /** Simply override the behavior to avoid return null. */
  @NonNull
  @Override
  public final Object getValue() {
    // Goes through getProducts, so the patch check there also applies to getValue.
    return getProducts();
  }

  @NonNull
  public final HashSet<ProductItemBean> getProducts() {
    Object[] os = new Object[0];
    ChangeQuickRedirect changeQuickRedirect = ProductSetLiveData.changeQuickRedirect;
    // Robust hot-patch dispatch
    if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "f531ad0d770a8f888c88d14ec20b6d1d",
        4611686018427387904L)) {
      return (HashSet) PatchProxy.accessDispatch(os, this, changeQuickRedirect, false,
          "f531ad0d770a8f888c88d14ec20b6d1d");
    }
    // When nothing is stored, each call returns a fresh empty set that is not stored back.
    // Additions to it are lost and notify no observer unless the set is passed to setValue or
    // postValue.
    return super.getValue() != null ? (HashSet<ProductItemBean>) super.getValue() : new HashSet<>();
  }
}
