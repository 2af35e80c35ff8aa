/*
 * Shows a bottom sheet of ways to create a product (cube, scan, search, manual) and, on first use,
 * walks the user through each visible entry with a step-by-step guide dialog. onViewBound picks
 * which of scan, search and manual are visible from a stored per-store setting. updateCubeAndGuide
 * then shows or hides the cube entry, fills its label from an asynchronous plugin query and starts
 * the guide. The guide state (currentStep, guideStepCursor, visibleEntryCount, guideShown) is
 * shared between showGuideStep and the guide dialog's click listener. That listener steps through
 * the entries and, after the last one, stores a switch so the guide stays hidden from then on.
 * Entry clicks are forwarded to a listener and close the sheet.
 */
package com.sankuai.meituan.retail.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.OceanReport.OceanAcrossPageUtil;
import com.sankuai.meituan.retail.activity.viewblock.GuideManager2;
import com.sankuai.meituan.retail.common.util.AnalyticsHelper;
import com.sankuai.meituan.retail.common.util.sharepreference.RetailInfoHelper;
import com.sankuai.meituan.retail.flutter.LoggingMethodResult;
import com.sankuai.meituan.retail.flutter.RetailProductNativeToFlutterPlugin;
import com.sankuai.meituan.retail.model.ShopConfigResponse;
import com.sankuai.meituan.retail.report.MagicCubeReport;
import com.sankuai.meituan.retail.widget.dialog.RetailCreateProductTypeGuideDialog;
import com.sankuai.wme.utils.JsonUtil;
import com.sankuai.wme.utils.text.ResourceStringUtil;

public class RetailCreateProductBottomDialog extends BottomDialog2 {
    /**
     * Key of the stored switch that marks the guide as finished; once it is true,
     * showGuideIfNeeded returns before showing anything.
     */
    public static final String SHOW_NEW_PRODUCT_TYPE_GUIDE_KEY = "show_new_product_type_guide";
    /**
     * Fragment tag under which the guide dialog is shown.
     */
    public static final String NEW_PRODUCT_TYPE_TAG = "newProductType";
    /**
     * Receives the entry choices; dismissDialog clears it, after which the click handlers forward
     * nothing and only close the sheet.
     */
    public CreateProductListener listener;
    public CreateProductState createState;
    public ShopConfigResponse.ShopConfig shopConfig;
    public RetailCreateProductTypeGuideDialog guideDialog;
    /**
     * Asked to show its promotion center guide once the last step of this guide is dismissed; may
     * be null.
     */
    public com.sankuai.meituan.retail.activity.viewblock.GuideManager2 viewBlock;

    @BindView(R.id.rl_create_product_sheet_cube)
    public View cubeView;

    @BindView(R.id.rl_create_product_sheet_scan)
    public View scanView;

    @BindView(R.id.rl_create_product_sheet_search)
    public View searchView;

    @BindView(R.id.rl_create_product_sheet_manual)
    public View manualView;

    @BindView(R.id.rl_create_product_sheet_cancel)
    public View cancelView;

    @BindView(R.id.v_cube_tips_anchor_view)
    public View anchorCubeGuideView;

    @BindView(R.id.tv_cube_label)
    public TextView cubeLabelView;

    /**
     * Guide step now on screen, one of the STEP_ values below; it is also passed to the guide
     * dialog as its type.
     */
    public int currentStep;
    public int STEP_CUBE = 1;
    public int STEP_SCAN = 2;
    public int STEP_SEARCH = 3;
    public int STEP_MANUAL = 4;
    /**
     * Total guide steps shown to the user. Starting at 1 counts the manual entry, which
     * onViewBound makes visible in every case; showGuideIfNeeded adds one for each of cube, scan
     * and search that is visible.
     */
    public int visibleEntryCount = 1;
    /**
     * 1-based number of the step being shown; it grows only on a click, so a hidden entry that is
     * skipped does not use up a number.
     */
    public int guideStepCursor = 1;
    /**
     * Set when the guide dialog is first shown so the recursive showGuideStep calls do not show it
     * again; reset after the final step dismisses it.
     */
    public boolean guideShown;
    private RetailCreateProductBottomDialog(Context context, GuideManager2 viewBlock, ShopConfigResponse.ShopConfig shopConfig) {
        super(context);
        // Instance field initializers run before the constructor body, so STEP_CUBE already holds
        // 1 when it is copied here.
        this.currentStep = STEP_CUBE;
        this.viewBlock = viewBlock;
        this.shopConfig = shopConfig;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.retail_view_create_product_bottom_sheet;
    }

    @Override
    public final void onViewBound(final Context context, View view) {
        // Cube visibility is not set here; updateCubeAndGuide decides it. Value 0 leaves only
        // manual, 1 adds scan, 2 adds search, and any other value shows all three.
        switch (RetailInfoHelper.getLocalSPForPoi().getSearchVisible()) {
            case 0:
                scanView.setVisibility(View.GONE);
                manualView.setVisibility(View.VISIBLE);
                searchView.setVisibility(View.GONE);
                break;
            case 1:
                scanView.setVisibility(View.VISIBLE);
                manualView.setVisibility(View.VISIBLE);
                searchView.setVisibility(View.GONE);
                break;
            case 2:
                scanView.setVisibility(View.GONE);
                searchView.setVisibility(View.VISIBLE);
                manualView.setVisibility(View.VISIBLE);
                break;
            default:
                scanView.setVisibility(View.VISIBLE);
                searchView.setVisibility(View.VISIBLE);
                manualView.setVisibility(View.VISIBLE);
                break;

        }
    }

    private void updateCubeAndGuide(FragmentActivity activity, CreateProductState createState, boolean isBuyOut) {
        this.createState = createState;
        // A null state hides the cube entry just as a disabled one does.
        if (this.createState != null && this.createState.isCubeEnabled()) {
            cubeView.setVisibility(View.VISIBLE);
            if (shopConfig != null) {
                // The label is filled asynchronously, so it may change after the guide below has
                // already started.
                RetailProductNativeToFlutterPlugin.queryShowCubeNewLabel(JsonUtil.toJson(shopConfig.newTemplates), new LoggingMethodResult() {

                    @Override
                    public void success(@Nullable Object result) {
                        // Any non-Boolean result, null included, counts as false and gives the
                        // recommend label.
                        boolean newFlag = result instanceof Boolean ? (Boolean) result : false;
                        String label = ResourceStringUtil.getString(newFlag ?
                                R.string.retail_product_create_bottom_sheet_new :
                                R.string.retail_product_create_bottom_sheet_recommand);
                        cubeLabelView.setText(label);
                    }
                });
            }
        } else {
            cubeView.setVisibility(View.GONE);
        }
        // Must run after the cube visibility is set above, because showGuideIfNeeded counts the
        // visible entries to size the guide.
        showGuideIfNeeded(activity, isBuyOut);
        AnalyticsHelper.createBuilder("c_vhzk0nvp", "b_ixvoza_online_e_86ucpd8a_mv").sendView();
    }

    private void showGuideIfNeeded(final FragmentActivity activity, boolean mIsBuyOut) {
        // Skipped for good once the finished switch is stored, and skipped on every call where
        // isBuyOut is true.
        if (RetailInfoHelper.getLocalSPForPoi().getSwitchStatus(SHOW_NEW_PRODUCT_TYPE_GUIDE_KEY, false) || mIsBuyOut) {
            return;
        }
        if (cubeView.getVisibility() == View.VISIBLE) {
            visibleEntryCount++;
        }
        if (scanView.getVisibility() == View.VISIBLE) {
            visibleEntryCount++;
        }
        if (searchView.getVisibility() == View.VISIBLE) {
            visibleEntryCount++;
        }
        // The guide always starts at the cube step, and showGuideStep skips forward on its own
        // when cube is hidden. Example: with cube and scan shown and search hidden,
        // visibleEntryCount becomes 1 + 1 + 1 = 3.
        showGuideStep(activity, cubeView, R.drawable.retail_product_new_product_guide_rubik_icon, R.drawable.retail_product_new_product_guide_rubik_pos);
    }

    public final void showGuideStep(final FragmentActivity activity, final View anchorView, final int iconRes, final int posRes) {
        // Showing a fragment on a finishing or destroyed activity would fail, so the step is
        // dropped instead.
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) return;
        if (anchorView == null) return;
        // The dialog and its listener are created once and reused for every step; the listener
        // keeps the activity passed in on that first call.
        if (guideDialog == null) {
            guideDialog = new RetailCreateProductTypeGuideDialog();
            guideDialog.clickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Counts one more numbered step, then moves currentStep on and shows the next
                    // entry; a hidden next entry is skipped by showGuideStep without touching the
                    // cursor.
                    guideStepCursor++;
                    if (currentStep == STEP_CUBE) {
                        currentStep = STEP_SCAN;
                        showGuideStep(activity, scanView, R.drawable.retail_product_new_product_guide_scan_icon, R.drawable.retail_product_new_product_guide_scan_pos);
                    } else if (currentStep == STEP_SCAN) {
                        currentStep = STEP_SEARCH;
                        showGuideStep(activity, searchView, R.drawable.retail_product_new_product_guide_search_icon, R.drawable.retail_product_new_product_guide_search_pos);
                    } else if (currentStep == STEP_SEARCH) {
                        currentStep = STEP_MANUAL;
                        showGuideStep(activity, manualView, R.drawable.retail_product_new_product_guide_mannual_icon, R.drawable.retail_product_new_product_guide_mannual_pos);
                    } else if (currentStep == STEP_MANUAL) {
                        // Last step: store the switch so the guide does not reappear, close it and
                        // hand over to the next guide.
                        RetailInfoHelper.getLocalSPForPoi().setSwitchStatus(SHOW_NEW_PRODUCT_TYPE_GUIDE_KEY, true);
                        guideDialog.dismissAllowingStateLoss();
                        guideShown = false;
                        if (viewBlock != null) {
                            viewBlock.showPromotionCenterGuide(activity);
                        }
                    }
                }
            };
        }
        // Fields are updated only for a visible anchor; for a hidden one the dialog keeps its
        // previous contents while the code below skips ahead.
        if (anchorView.getVisibility() == View.VISIBLE) {
            guideDialog.totalSteps = visibleEntryCount;
            guideDialog.currentStep = guideStepCursor;
            guideDialog.type = currentStep;
            guideDialog.iconRes = iconRes;
            guideDialog.posRes = posRes;
        }
        // Only the first call shows the dialog; later steps reuse the shown instance and just
        // refresh it.
        if (!guideShown) {
            guideShown = true;
            guideDialog.show(activity.getSupportFragmentManager(), NEW_PRODUCT_TYPE_TAG);
        }
        if (anchorView.getVisibility() == View.VISIBLE) {
            // Deferred with post so updateView runs later on the UI thread instead of inside this
            // call.
            anchorView.post(new Runnable() {
                @Override
                public void run() {
                    guideDialog.updateView();
                }
            });
        } else {
            // Hidden entry: move straight on to the next step
            if (currentStep == STEP_CUBE) {
                currentStep = STEP_SCAN;
                showGuideStep(activity, scanView, R.drawable.retail_product_new_product_guide_scan_icon, R.drawable.retail_product_new_product_guide_scan_pos);
            } else if (currentStep == STEP_SCAN) {
                currentStep = STEP_SEARCH;
                showGuideStep(activity, searchView, R.drawable.retail_product_new_product_guide_search_icon, R.drawable.retail_product_new_product_guide_search_pos);
            } else if (currentStep == STEP_SEARCH) {
                // Example with search hidden: clicking the scan step sets the cursor to 3 and
                // currentStep to STEP_SEARCH; this branch then moves on to STEP_MANUAL, which is
                // shown as step 3 of 3.
                currentStep = STEP_MANUAL;
                showGuideStep(activity, manualView, R.drawable.retail_product_new_product_guide_mannual_icon, R.drawable.retail_product_new_product_guide_mannual_pos);
            }

        }
    }

    @Override
    public final void dismissDialog() {
        // Listener and state are dropped after the base dismissal so later click callbacks forward
        // nothing.
        super.dismissDialog();
        listener = null;
        createState = null;
    }

    @OnClick(R.id.rl_create_product_sheet_cube)
    public void onClickCube() {
        // Without a listener nothing is forwarded, but the sheet still closes.
        if (listener != null) {
            listener.onCubeSelected();
        }
        dismiss();
    }

    @OnClick(R.id.rl_create_product_sheet_scan)
    public void onClickScan() {
        if (listener != null) {
            // The page switch happens before the listener runs, and only when a listener is set.
            OceanAcrossPageUtil.getInstance().switchPage(0);
            listener.onScanSelected();
        }
        dismiss();
    }

    @OnClick(R.id.rl_create_product_sheet_search)
    public void onClickSearch() {
        if (listener != null) {
            OceanAcrossPageUtil.getInstance().switchPage(1);
            listener.onSearchSelected();
        }
        dismiss();
    }

    @OnClick(R.id.rl_create_product_sheet_manual)
    public void onClickManual() {
        if (listener != null) {
            OceanAcrossPageUtil.getInstance().replacePage(2);
            listener.onManualSelected();
        }
        dismiss();
        // Reported after dismiss, whether or not a listener is set.
        MagicCubeReport.reportManualProductEntry();
    }

    @OnClick(R.id.rl_create_product_sheet_cancel)
    public void clickCancel() {
        // Sends a click event and closes; no listener is involved.
        AnalyticsHelper.createBuilder("c_vhzk0nvp", "b_ixvoza_online_e_7opcxwlt_mc", getContext()).sendClick();
        dismiss();
    }

    @OnClick(R.id.img_create_product_sheet_question)
    public void clickQuestionSign() {
        // Unlike the entry handlers this does not close the sheet, and without a listener neither
        // the event nor the callback happens.
        if (listener != null) {
            AnalyticsHelper.createBuilder("c_vhzk0nvp", "b_shangou_online_e_4i53e4ev_mc", getContext()).sendClick();
            listener.onQuestionSigned();

        }
    }

    private void setListener(CreateProductListener listener) {
        this.listener = listener;
    }

    /**
     * Supplies entry switches; updateCubeAndGuide reads isCubeEnabled to show or hide the cube
     * entry.
     */
    interface CreateProductState {
        boolean hasScanEntry();

        boolean hasSearchEntry();

        boolean isCubeEnabled();
    }

    /**
     * Callbacks for the sheet's choices; each entry handler calls at most one of them and then
     * closes the sheet, while onQuestionSigned leaves it open.
     */
    interface CreateProductListener {
        void onCubeSelected();

        void onScanSelected();

        void onManualSelected();

        void onSearchSelected();

        void onQuestionSigned();
    }
}
