/*
 * Keeps two separate, lazily created LiveData holders on one ViewModel: one for a TagValue and one
 * for an ArrayList of WmProductSpuVo. Each getter creates its holder on its first call and returns
 * the same holder afterwards. Posting to one holder never touches the other, so callers must keep
 * the tag and the list consistent. Each getter first runs its own patch check, which can return a
 * dispatched holder instead.
 */
package com.sankuai.meituan.retail.domain.viewmodel;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.product.model.TagValue;
import com.sankuai.meituan.retail.product.model.WmProductSpuVo;

import java.util.ArrayList;

public class FoodSelectViewModel extends ViewModel {

  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Null until getTagValue runs; observers get a null TagValue until one is set.
   */
  public MutableLiveData<TagValue> tagValue;
  /**
   * Observers are notified only on setValue or postValue, so adding to an already posted list
   * changes the stored list but sends no update.
   */
  public MutableLiveData<ArrayList<WmProductSpuVo>> spuList;

  static {
    Paladin.record(-2271816832968992379L);
  }

  public final MutableLiveData<TagValue> getTagValue() {
    Object[] os = new Object[0];
    ChangeQuickRedirect changeQuickRedirect = FoodSelectViewModel.changeQuickRedirect;
    // Robust hot-patch dispatch
    if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "8a116c2dded41222f1578b31dfcc31e6",
        4611686018427387904L)) {
      return (MutableLiveData) PatchProxy.accessDispatch(os, this, changeQuickRedirect, false,
          "8a116c2dded41222f1578b31dfcc31e6");
    }
    // Created once; repeated calls return the same holder, so observers added through it are kept.
    if (this.tagValue == null) {
      this.tagValue = new MutableLiveData<>();
    }
    return tagValue;
  }

  public final MutableLiveData<ArrayList<WmProductSpuVo>> getSpuList() {
    Object[] os = new Object[0];
    ChangeQuickRedirect changeQuickRedirect = FoodSelectViewModel.changeQuickRedirect;
    // Robust hot-patch dispatch
    if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "dc4db5e7befa44347785edab94adda9e",
        4611686018427387904L)) {
      return (MutableLiveData) PatchProxy.accessDispatch(os, this, changeQuickRedirect, false,
          "dc4db5e7befa44347785edab94adda9e");
    }
    // Lazily created in the same way as tagValue, but independent of it.
    if (spuList == null) {
      spuList = new MutableLiveData<>();
    }
    return spuList;
  }

}
