/*
 * Receives the photo source the user picks in the upload drawer opened by
 * EditFoodBasicInfoCell.uploadPhotos. The first choice, made while the spu still has no pictures,
 * is stored on the model as the picture source type, and every choice is reported through
 * trackFieldEdit.
 */
package com.sankuai.wme.wmproduct.food.edit.basic;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.wmproduct.food.uploadquality.UploadFoodImageDrawerDialog;

public final class UploadDrawerCallback implements UploadFoodImageDrawerDialog.SourceListener {
  public static ChangeQuickRedirect quickRedirect;
  private final EditFoodBasicInfoCell cell;
  
  public UploadDrawerCallback(EditFoodBasicInfoCell cell) {
    this.cell = cell;
  }
  
  @Override
  public final void onSourceSelected(final int type) {
    if (PatchProxy.isSupport(new Object[] {
        Integer.valueOf(type) }, this, quickRedirect,
        false, "a8f68350193b7f303838c99f34f0b6c1", 4611686018427387904L)) {
      PatchProxy.accessDispatch(new Object[] {
          Integer.valueOf(type) }, this, quickRedirect, false,
          "a8f68350193b7f303838c99f34f0b6c1");
      return;
    } 
    // uploadPhotos has already created the picture list, so size() is safe here. The source type
    // is recorded only while the list is empty; later uploads keep the first value.
    if (this.cell.getModel().getSpuVo().wmProductPicVos.size() == 0)
      this.cell.getModel().setPicSourceType(type); 
    // Reported on every selection; trackFieldEdit reports only types 0, 1 and 2 and ignores any
    // other value.
    this.cell.trackFieldEdit(type);
  }
}
