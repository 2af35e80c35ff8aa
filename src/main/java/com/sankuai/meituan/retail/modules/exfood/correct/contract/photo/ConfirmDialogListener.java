/*
 * Dialog button handler that closes the dialog if it is still showing. Only when the presenter's
 * view is a MulPicturePreviewActivity does it then call showPhotoDialog; for any other view type
 * the click just dismisses.
 */
package com.sankuai.meituan.retail.modules.exfood.correct.contract.photo;

import android.app.Dialog;
import android.view.View;

import com.sankuai.meituan.retail.common.widget.dialog.base.SimpleViewDialog;
import com.sankuai.meituan.retail.modules.food.MulPicturePreviewActivity;

public final class ConfirmDialogListener implements SimpleViewDialog.OnViewCreatedListener {

  private final PhotoPresenter presenter;

  public ConfirmDialogListener(PhotoPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void onClick(Dialog dialog, View dialogView) {
    if (dialog != null && dialog.isShowing()) {
      dialog.dismiss();
    }
    if (presenter.getPhotoView() instanceof MulPicturePreviewActivity) {
      ((MulPicturePreviewActivity) presenter.getPhotoView()).showPhotoDialog();
    }
  }
}
