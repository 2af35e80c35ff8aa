/*
 * Handles the confirm button of the no-UPC confirmation dialog. It marks the controller as having
 * no UPC, clears its code and requests recommended attributes again. It then pushes the no-UPC
 * state to the scan view when one exists, and finally dismisses the dialog and reports the click.
 */
package com.sankuai.meituan.retail.controller.upccode;

import android.content.DialogInterface;

import com.sankuai.meituan.retail.common.util.AnalyticsHelper;

public final class ConfirmDialogListener implements DialogInterface.OnClickListener {

	private final UpcCodeController2 controller;

	public ConfirmDialogListener(UpcCodeController2 controller) {
		this.controller = controller;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		controller.setNoUpc(true);
		controller.upcCode = "";
		controller.refreshRecommendAttr();
		if (controller.getScanView() != null) {
			// Passes true so the view switches to the no-UPC state, keeping the controller's
			// current required flag.
			controller.getScanView().setNoUpcState(controller.isUpcRequired(), true);
			controller.getScanView().notifyObservers();
		}
		if (dialog != null) {
			dialog.dismiss();
		}
		AnalyticsHelper.createBuilder(controller.getActivity().getCid(), "b_ixvoza_online_e_vlfatl3q_mc")
				.addParam("button_nm", controller.isQualityAuditing() ? 0 : 1)
				.sendClick();
	}
}
