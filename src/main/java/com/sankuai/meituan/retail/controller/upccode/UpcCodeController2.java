/*
 * Keeps the UPC code and the no-UPC flag, plus their baseline values, for a single-SKU product,
 * and mirrors them into a ScanDynamicView. Values come in from product data
 * (updateWithProductData), from the scan screen opened with request code 60014 (onActivityResult),
 * and from the field losing focus. They go out through returnDataWithProductSpu and
 * returnData2ActivityVO. Before a new code is accepted, showDialog runs local validation and then
 * a UpcCheckHelper check. Accepted codes are remembered in upcCodeList so they are not checked
 * again. The no-UPC toggle goes through onNoConflict, which either clears the flag directly or
 * opens a confirmation dialog whose listeners call back through the package-private accessors.
 */
package com.sankuai.meituan.retail.controller.upccode;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;
import android.view.View;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.bean.RetailEditProductValueDataNew;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.retail.common.util.AnalyticsHelper;
import com.sankuai.meituan.retail.controller.AbstractDynamicViewController;
import com.sankuai.meituan.retail.controller.SkuWeightHandler;
import com.sankuai.meituan.retail.framework.component.ScanDynamicView;
import com.sankuai.meituan.retail.framework.component.WeightDynamicView;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.SkuNewValueData;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.sku.SkuUpcCodeValueData;
import com.sankuai.meituan.retail.modules.food.foodinfo.model.WmProductSkuVo;
import com.sankuai.meituan.retail.product.model.WmProductSpuVo;
import com.sankuai.meituan.retail.product.util.FoodUtil;
import com.sankuai.meituan.retail.view.RetailDynamicProductActivity;
import com.sankuai.shangou.roodesign.widgets.dialog.DialogBuilder;
import com.sankuai.wme.utils.text.TextResources;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

// 商品UPC码编辑控制器，支持扫码录入与“无UPC码”选项
public final class UpcCodeController2 extends AbstractDynamicViewController<ScanDynamicView> implements
		UpcCheckCallback {
	/**
	 * Passed to the scan screen and to the UPC check; set only from single-SKU product data.
	 */
	public long productId;
	public String upcCode;
	public boolean noUpc;
	/**
	 * Baseline restored by revert, compared by hasValueChanged and returned by getInputText.
	 */
	public String originUpcCode;
	/**
	 * Codes that came from the scan screen or that passed or were not found by the UPC check;
	 * showDialog skips the check for any code listed here. Entries are only ever added.
	 */
	public List<String> upcCodeList;
	/**
	 * Baseline no-UPC flag paired with originUpcCode.
	 */
	public boolean savedNoUpc;
	/**
	 * Zero or less means no saved SKU, which hasPermission always allows.
	 */
	public long skuId;
	/**
	 * Set to true by verifyInfoFails when a required code is empty; showDialog clears it before
	 * validating so it can read the outcome.
	 */
	public boolean hasError;
	public UpcCodeController2(ScanDynamicView dynamicView) {
		super(dynamicView);
		upcCode = "";
		originUpcCode = "";
		savedNoUpc = false;
		skuId = 0;
		upcCodeList = new ArrayList<>();
		hasError = false;
		// Registers request code 60014, the same code used to open the scan screen and matched in
		// onActivityResult.
		addActivityRequest(60014);
	}

	/**
	 * Returns true when there is an error. The empty-but-required case returns early and skips
	 * super.verifyInfoFails.
	 */
	@Override
	public boolean verifyInfoFails(boolean showDialog) {
		// A hidden field never fails validation.
		if (!isDynamicViewShown()) {
			return false;
		}
		boolean hasErrorMessage = false;
		// The attached UPC image controller is validated first and highlighted on failure; its
		// result is combined at the end.
		if(mDynamicView.upcImageView != null && mDynamicView.upcImageView.controller != null) {
			hasErrorMessage = mDynamicView.upcImageView.controller.verifyInfoFails(showDialog);
			mDynamicView.upcImageView.setHighLight(hasErrorMessage);
		}
		if(noUpc) {
			// UI updates are posted to the root view's queue, so they run after the current call
			// returns.
			mDynamicView.rootView.post(new Runnable() {
				@Override
				public void run() {
					mDynamicView.isNotFromEdit();
				}
			});
		}else if (isRequire && TextUtils.isEmpty(upcCode)) {
			mDynamicView.rootView.post(new Runnable() {
				@Override
				public void run() {
					mDynamicView.showError(TextResources.getString13(R.string.retail_product_upc_can_not_empty));
				}
			});
			// Example: with isRequire true, noUpc false and upcCode empty, this returns true
			// without consulting the image result or super.
			hasError = true;
			return true;
		} else {
			mDynamicView.rootView.post(new Runnable() {
				@Override
				public void run() {
					mDynamicView.isNotFromEdit();
				}
			});
		}

		return hasErrorMessage || super.verifyInfoFails(showDialog);
	}

	@Override
	public void handleResult(JSONObject extra) {
		super.handleResult(extra);
	}

	@Override
	public View.OnClickListener getOnItemClickListerner() {
		return new ScanClickListener();
	}

	/**
	 * The message depends on quality audit, and both dialog listeners act back on this controller.
	 */
	private void showNoUpcDialog() {
		new DialogBuilder.AlertDialogBuilder(new ContextThemeWrapper(getActivity(), R.style.Theme_RooDesign))
				.setTitle(R.string.retail_product_no_upc_dialog_title)
				.setMessage(mIsQualityAudit ? R.string.retail_product_no_upc_dialog_content_with_audit :
						R.string.retail_product_no_upc_dialog_content_without_audit)
				.setPositiveButton(
						R.string.retail_ok,
						new ConfirmDialogListener(this))
				.setNegativeButton(R.string.retail_video_preview_dialog_cancel, new CancelDialogListener(this))
				.show();
		AnalyticsHelper.createBuilder(getActivity().getCid(), "b_ixvoza_online_e_6hcbm2wc_mv")
				.addParam("button_nm", mIsQualityAudit ? 0 : 1).sendView();
	}

	@Override
	public void willUpdateQualityAuditView(boolean isQualityAudit) {
		super.willUpdateQualityAuditView(isQualityAudit);
		// Stored before updateAuditView, which reads it to choose the tip.
		mIsQualityAudit = isQualityAudit;
		updateAuditView();
	}

	@Override
	public View.OnFocusChangeListener getFocusChangeListener() {
		return new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (mDynamicView == null) {
					return;
				}
				// Gaining focus starts timing the edit; losing it records the duration and then
				// commits the text.
				if (hasFocus) {
					mDynamicView.refreshFlutterView();
					mDynamicView.markEditStart();
				} else {
					mDynamicView.recordEditDuration();
					// Skips the commit when the edit screen is gone or closing.
					if (getEditActivity() == null || getEditActivity().isFinishing()) {
						return;
					}
					getEditActivity().updateNormalQualityAlertData();
					// isVisible returns a String read from the view, which becomes the new code.
					upcCode = mDynamicView.isVisible();
					mDynamicView.notifyObservers();
					// Runs the check with a dialog and no follow-up action.
					showDialog(getEditActivity(), null, true);
				}
			}
		};
	}

	@Override
	public void onNoConflict() {
		AnalyticsHelper.createBuilder(getActivity().getCid(), "b_ixvoza_online_e_aii07hol_mc")
				.addParam("button_nm", noUpc? 1 : 0).sendClick();
		// An active no-UPC flag is cleared at once; setting it requires confirming the dialog
		// first.
		if (noUpc) {
			noUpc = false;
			if (mDynamicView != null) {
				mDynamicView.setNoUpcState(isRequire, false);
				mDynamicView.notifyObservers();
			}
		} else {
			showNoUpcDialog();
		}
	}

	@Override
	public void revert() {
		super.revert();
		if (mDynamicView == null) {
			return;
		}
		// Restores the baseline pair. A real code is written into the view, while for no-UPC
		// observers are only notified.
		noUpc = savedNoUpc;
		upcCode = originUpcCode;
		mDynamicView.setNoUpcState(isRequire, noUpc);
		if(!noUpc){
			mDynamicView.updateUpcValue(upcCode);
		}else {
			mDynamicView.notifyObservers();
		}
		requestRecommendAttr3();
	}

	@Override
	@Nullable
	public Runnable getActionRunnable() {
		// Each call returns a new runnable that toggles no-UPC through onNoConflict.
		return new Runnable() {
			@Override
			public void run() {
				onNoConflict();
			}
		};
	}

	@Override
	public String getInputText() {
		// Returns the baseline, not the edited upcCode.
		return originUpcCode;
	}

	private String getUpcCode() {
		return upcCode;
	}

	@Override
	public void showMessage(String code) {
		// Only stores the code; onCancel passes an empty string to drop a rejected code.
		upcCode = code;
	}

	private void setOriginValue(String originUpcCode, boolean savedNoUpc) {
		this.originUpcCode = originUpcCode;
		this.savedNoUpc = savedNoUpc;
		mIsQualityAudit = false;
	}

	@Override
	public boolean isSwitchOrInput() {
		return true;
	}
	
	private void bindUpcCode(SkuUpcCodeValueData skuUpcCodeValueData) {
		if (skuUpcCodeValueData != null) {
			// The loading state is on only when visible equals 1; isRequire is also overwritten
			// from the data.
			mDynamicView.setLoading(skuUpcCodeValueData.getVisible() == 1);
			mDynamicView.updateUpcValue(skuUpcCodeValueData.getValue() + "");
			mDynamicView.mValueView.setClickable(skuUpcCodeValueData.isEditable());
			isRequire = skuUpcCodeValueData.isRequire();
			mDynamicView.onVisibilityChanged(isRequire);
			mDynamicView.setNoUpcState(isRequire, noUpc);
			updateAuditView();
		}
	}

	@Override
	public void updateAuditView() {
		// Only one tip shows, in priority order: an audit-time change first, then showOdinTips,
		// then an auditor change; otherwise tips are hidden.
		if (mIsQualityAudit && hasValueChanged()) {
			mDynamicView.showBeforeChange(originUpcCode, false);
		} else if (showOdinTips) {
			mDynamicView.showBeforeChange(originUpcCode, true);
		} else if (mAuditorChangeInfo) {
			mDynamicView.showChangedByAuditor(mServiceChangeBeforeText);
		} else {
			mDynamicView.hideTips();
		}
	}

	@Override
	public void updateOdinAuditView() {
		// Recomputed from the current values on each call, then shown.
		showOdinTips = hasValueChanged();
		updateAuditView();
	}

	@Override
	public boolean hasValueChanged() {
		// Example: savedNoUpc true, noUpc false and upcCode empty gives false, because an empty
		// code after a saved no-UPC counts as unchanged. Origin "123" with upcCode "124" and
		// matching flags gives true.
		if (isOriginProductDataNull()) {
			return false;
		}
		if (savedNoUpc && noUpc){
			return false;
		}
		if(savedNoUpc && TextUtils.isEmpty(upcCode)){
			return false;
		}
		return !TextUtils.equals(originUpcCode, upcCode)
				|| savedNoUpc != noUpc;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The duration is recorded even for cancelled results.
		if (mDynamicView != null) {
			mDynamicView.recordEditDuration();
		}
		super.onActivityResult(requestCode, resultCode, data);

		if (resultCode != Activity.RESULT_OK) {
			return;
		}

		// Results other than 60014 are forwarded to the UPC image controller.
		switch (requestCode) {
			default:
				if (mDynamicView == null || mDynamicView.upcImageView == null || mDynamicView.upcImageView.controller == null) {
					return;
				}
				mDynamicView.upcImageView.controller.onActivityResult(requestCode, resultCode, data);
				break;
			case 60014:
				if (data == null || data.getExtras() == null) {
					return;
				}
				RetailEditProductValueDataNew retailEditProductValueDataNew = data.getParcelableExtra("edit_product_value_data");
				if (retailEditProductValueDataNew == null) {
					return;
				}
				// Only a single-SKU result is applied. The current required flag is forced onto
				// the returned data, so bindUpcCode keeps isRequire unchanged.
				if (retailEditProductValueDataNew.getSkus() != null && retailEditProductValueDataNew.getSkus().size() == 1) {
					SkuNewValueData skuValueData = retailEditProductValueDataNew.getSkus().get(0);
					if (skuValueData != null && skuValueData.getUpcCode() != null) {
						skuId = skuValueData.getId();
						upcCode = skuValueData.getUpcCode().getValue();
						skuValueData.getUpcCode().setRequire(isRequire ? 1 : 0);
						bindUpcCode(skuValueData.getUpcCode());
						// Adding the scanned code here lets a later showDialog skip its check.
						upcCodeList.add(upcCode);
						requestRecommendAttr3();
					}
					// With a positive spId, the scanned SKU also fills the skuWeight view when
					// that view uses SkuWeightHandler.
					if (retailEditProductValueDataNew.getSpId() > 0 && skuValueData != null &&
							getActivity() instanceof RetailDynamicProductActivity) {
						WeightDynamicView weightView = (WeightDynamicView) getActivity().getDynamicViewByKey(
								"skuWeight");
						if (weightView != null && weightView.controller instanceof SkuWeightHandler) {
							((SkuWeightHandler) weightView.controller).fillFromSku(skuValueData);
						}
					}
				}
				break;
		}
	}

	@Override
	public void returnDataWithProductSpu(@NonNull WmProductSpuVo productSpuVo) {
		super.returnDataWithProductSpu(productSpuVo);
		if (!isDynamicViewShown()) {
			return;
		}
		// Writes the current code and flag into the first SKU only.
		if (CollectionUtils2.getSize(productSpuVo.wmProductSkuVos) > 0 && productSpuVo.wmProductSkuVos.get(0) != null) {
			WmProductSkuVo sku = productSpuVo.wmProductSkuVos.get(0);
			sku.upcCode = upcCode;
			sku.setNoUpc(noUpc);
		}
		if (mDynamicView.upcImageView != null && mDynamicView.upcImageView.controller != null) {
			mDynamicView.upcImageView.controller.returnDataWithProductSpu(productSpuVo);
		}
	}

	@Override
	public void updateWithProductData(RetailEditProductValueDataNew data) {
		super.updateWithProductData(data);
		// noUpc is read before bindUpcCode, which passes it to setNoUpcState.
		if(data != null && data.getSkus() != null && data.getSkus().size() == 1){
			productId = data.getId();
			SkuNewValueData skuValueData = data.getSkus().get(0);
			if (skuValueData != null && skuValueData.getUpcCode() != null) {
				skuId = skuValueData.getId();
				upcCode = skuValueData.getUpcCode().getValue();
				isRequire = skuValueData.getUpcCode().isRequire();
				noUpc = skuValueData.noUpc();
				bindUpcCode(skuValueData.getUpcCode());
			}
		}
		if (mDynamicView.upcImageView != null && mDynamicView.upcImageView.controller != null) {
			mDynamicView.upcImageView.controller.updateWithProductData(data);
		}
		// The reject reason is shown whatever the SKU count.
		String rejectMsg = getAuditRejectReason(151);
		mDynamicView.showRejectReason(rejectMsg, 0);
	}

	@Override
	public void returnData2ActivityVO() {
		if (mDynamicView != null && mDynamicView.activity instanceof RetailDynamicProductActivity) {
			RetailEditProductValueDataNew editProductValueData =
					((RetailDynamicProductActivity) mDynamicView.activity).getProductValueData();
			if (editProductValueData != null && editProductValueData.getSkus() != null &&
					editProductValueData.getSkus().size() == 1) {
				SkuNewValueData skuValueData = editProductValueData.getSkus().get(0);
				if ( skuValueData != null && skuValueData.getUpcCode() != null) {
					// Writes the view's current text back into the activity's value data; noUpc is
					// not written here.
					skuValueData.getUpcCode().setValue(mDynamicView.isVisible());
				}
			}
		}
	}

	@Override
	public void showDialog(Context context, @Nullable Runnable finishRunnable, boolean withDialog) {
		if (context == null) {
			return;
		}
		// Skips the remote check and runs finishRunnable when the code was already accepted, when
		// no-UPC is chosen, or when an optional field is empty. Example: with isRequire false and
		// upcCode empty, finishRunnable runs at once.
		if (upcCodeList.contains(upcCode) || noUpc || (!isRequire && TextUtils.isEmpty(upcCode))) {
			if (finishRunnable != null) {
				finishRunnable.run();
			}
		} else {
			// This reset is needed because verifyInfoFails only ever sets hasError to true.
			hasError = false;
			verifyInfoFails(true);
			if(hasError){
				return;
			}
			(new UpcCheckHelper(upcCode, productId, context, new UpcCheckCallback.ResultCallback() {
				@Override
				public void onCancel() {
					showMessage("");
					mDynamicView.isFoldedClosed();
				}

				@Override
				public void onPassed() {
					upcCodeList.add(getUpcCode());
					requestRecommendAttr3();
					if (finishRunnable != null) {
						finishRunnable.run();
					}
				}

				@Override
				public void onNotFound() {
					upcCodeList.add(getUpcCode());
					requestRecommendAttr3();
					if (finishRunnable != null) {
						finishRunnable.run();
					}
				}

				@Override
				public void onError() {

				}
			}, withDialog, getActivity().getCid())).startCheck();
		}
	}

	private void requestRecommendAttr3() {
		// Does nothing when no edit activity is present.
		if (getEditActivity() != null) {
			getEditActivity().requestRecommendAttr();
		}
	}

	@Override
	public void setRequire(boolean require) {
		super.setRequire(require);

		// An optional field cannot stay in the no-UPC state, so the flag is dropped.
		if (!require) {
			noUpc = false;
		}

		if (mDynamicView != null) {
			mDynamicView.setNoUpcState(isRequire, noUpc);
		}
	}

	@Override
	public boolean hasPermission() {
		// New SKUs, with skuId 0 or less, are always editable.
		return super.hasPermission() || skuId <= 0;
	}

	// 以下方法供对话框监听器访问控制器状态
	void setNoUpc(boolean noUpc) {
		this.noUpc = noUpc;
	}

	void refreshRecommendAttr() {
		requestRecommendAttr3();
	}

	ScanDynamicView getScanView() {
		return mDynamicView;
	}

	boolean isUpcRequired() {
		return isRequire;
	}

	boolean isQualityAuditing() {
		return mIsQualityAudit;
	}

	private final class ScanClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			// Opens the scan screen with request code 60014; onActivityResult applies its result.
			if (!hasPermission()) {
				mDynamicView.showNoPermissionToast();
				return;
			}
			if (mDynamicView != null) {
				mDynamicView.markEditStart();
			}
			FoodUtil.jumpScanActivityPopChange(mDynamicView.activity, 1, productId, 60014);
		}
	}
}
