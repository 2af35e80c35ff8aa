/*
 * Dialog button handler that closes the dialog if it is still showing. It then asks the
 * presenter's view to show the picture dialog with code 0 for the stored URL, which is the same
 * call PhotoPresenter makes after a bar-code match.
 */
package com.sankuai.meituan.retail.modules.exfood.correct.contract.photo;

import android.app.Dialog;
import android.view.View;

import com.sankuai.meituan.retail.common.widget.dialog.base.SimpleViewDialog;

public final class CancelDialogListener implements SimpleViewDialog.OnViewCreatedListener {

  private final PhotoPresenter presenter;
  private final String picUrl;

  public CancelDialogListener(PhotoPresenter presenter, String picUrl) {
    this.presenter = presenter;
    this.picUrl = picUrl;
  }

  @Override
  public void onClick(Dialog dialog, View dialogView) {
    if (dialog != null && dialog.isShowing()) {
      dialog.dismiss();
    }
    presenter.getPhotoView().showPicSkillDialog(0, picUrl);
  }
}
