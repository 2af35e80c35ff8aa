/*
 * Handles the cancel button of the no-UPC confirmation dialog. It dismisses the dialog when one is
 * given, then reports a click whose button_nm is 0 during quality audit and 1 otherwise. It does
 * not change controller state.
 */
package com.sankuai.meituan.retail.controller.upccode;

import android.content.DialogInterface;

import com.sankuai.meituan.retail.common.util.AnalyticsHelper;

public final class CancelDialogListener implements DialogInterface.OnClickListener {

	private final UpcCodeController2 controller;

	public CancelDialogListener(UpcCodeController2 controller) {
		this.controller = controller;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (dialog != null) {
			dialog.dismiss();
		}
		AnalyticsHelper.createBuilder(controller.getActivity().getCid(), "b_shangou_online_e_9nyn6n3h_mc")
				.addParam("button_nm", controller.isQualityAuditing() ? 0 : 1)
				.sendClick();
	}
}
