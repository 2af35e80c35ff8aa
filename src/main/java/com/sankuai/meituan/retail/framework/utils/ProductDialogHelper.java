/*
 * Builds and shows the dialogs of the product editing flow, and reports their views and button
 * clicks through AnalyticsHelper. Each public static method first passes its arguments to
 * PatchProxy.isSupport with the shared changeQuickRedirect field; when that succeeds, the call
 * goes to PatchProxy.accessDispatch and the body is skipped. Otherwise the method fills a dialog
 * builder or DialogConfig from string resources, wraps the buttons in listeners and shows the
 * dialog. Most wrappers dismiss the dialog, log a click and, where the caller gave a listener,
 * forward to it. The category template dialogs and the spu tag dialog share the logging helpers
 * logCategoryTemplateView, logTemplateEvent and logSpuTagEvent, which gather the extra event
 * parameters.
 */
package com.sankuai.meituan.retail.framework.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.bean.SpTemplateInfoDetail;
import com.sankuai.meituan.retail.bubble.EditItemManager;
import com.sankuai.meituan.retail.bubble.event.BubbleMessage;
import com.sankuai.meituan.retail.category.domain.usecase.TemplateTagFailRetryUseCase;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.common.arch.mvp.EmptyRequest;
import com.sankuai.meituan.retail.common.arch.mvp.LifecycleCallback;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterManager;
import com.sankuai.meituan.retail.common.modules.restaurant.RestaurantManager;
import com.sankuai.meituan.retail.common.poi.RetailPoiInfo;
import com.sankuai.meituan.retail.common.util.AnalyticsHelper;
import com.sankuai.meituan.retail.common.widget.dialog.DialogManager;
import com.sankuai.meituan.retail.common.widget.dialog.base.SimpleViewDialog;
import com.sankuai.meituan.retail.common.widget.dialog.config.DialogConfig;
import com.sankuai.meituan.retail.common.widget.recyclerview.DefaultMultiTypeAdapter;
import com.sankuai.meituan.retail.controller.EditPageController;
import com.sankuai.meituan.retail.controller.PictureController;
import com.sankuai.meituan.retail.controller.SkuAuditController;
import com.sankuai.meituan.retail.framework.component.base.DynamicAttrComponent2;
import com.sankuai.meituan.retail.framework.component.normal.SpuActivityAdapter;
import com.sankuai.meituan.retail.model.SpuActivityInfo;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.CategoryValue;
import com.sankuai.meituan.retail.modules.food.scan.ConfirmPopDialog;
import com.sankuai.meituan.retail.product.util.FoodUtil;
import com.sankuai.meituan.retail.util.TemplateInfoLoader;
import com.sankuai.meituan.retail.view.RetailDynamicProductActivity;
import com.sankuai.meituan.retail.widget.dialog.RetailShopCategoryDialog;
import com.sankuai.shangou.roodesign.widgets.dialog.DialogBuilder;
import com.sankuai.wme.utils.DisplayUtil2;
import com.sankuai.wme.utils.ObjectIdentity;
import com.sankuai.wme.utils.text.TextResources;

import java.util.List;
import java.util.Map;

/**
 * @description 商品pop弹窗
 */
public final class ProductDialogHelper {
    /**
     * Passed to every PatchProxy.isSupport check in the static methods of this class; when that
     * check fails, the method body below it runs. Each anonymous listener declares its own field
     * of the same name, which shadows this one inside that class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(3343154733873902487L);
    }

    /**
     * Shows a non-cancelable list of the spu's activities and asks whether to modify them.
     * activityList must be non-null because its size is read at once. activityClickParams is added
     * to both click events, and either caller listener may be null.
     */
    public static void showSpuActivityDialog(Context context,
                                             List<SpuActivityInfo> activityList,
                                             final Map<String, Object> activityClickParams,
                                             DialogInterface.OnClickListener notModifyActivityListener,
                                             DialogInterface.OnClickListener confirmModifyActivityListener) {
        Object[] objArr = {context, activityList, activityClickParams, notModifyActivityListener, confirmModifyActivityListener};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "64ee37e47d5a48524b7cebd391fe8499", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "64ee37e47d5a48524b7cebd391fe8499");
            return;
        }
        // The layout is inflated without a parent, so the root gets explicit layout params here:
        // match parent width (-1) and wrap content height (-2).
        View view = LayoutInflater.from(context).inflate(Paladin.trace(R.layout.retail_product_spu_activity_dialog), null);
        view.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
        // With three or more activities, the root height is fixed at 303dp instead of wrapping.
        // For example, two items keep wrap content, while five items get 303dp.
        if (activityList.size() >= 3) {
            view.setLayoutParams(new ViewGroup.LayoutParams(-1, DisplayUtil2.dpToPx(303.0f)));
        }
        TextView textView = (TextView) view.findViewById(R.id.retail_product_activity_dialog_tip);
        textView.setText(TextResources.getString(R.string.retail_product_dialog_save_tip));
        SpuActivityAdapter spuActivityAdapter = new SpuActivityAdapter(context);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.retail_product_activity_list);
        DefaultMultiTypeAdapter defaultMultiTypeAdapter = new DefaultMultiTypeAdapter();
        // Items are set and SpuActivityAdapter is registered for SpuActivityInfo rows before the
        // adapter is attached, so the item count read below already reflects activityList.
        defaultMultiTypeAdapter.setItems(activityList);
        defaultMultiTypeAdapter.registerViewType(SpuActivityInfo.class, spuActivityAdapter);
        recyclerView.setAdapter(defaultMultiTypeAdapter);
        // Same threshold, checked on the adapter. At three or more rows the RecyclerView itself is
        // capped at 250dp, which leaves 53dp of the 303dp root for the rest of the layout. The
        // cast requires the RecyclerView's parent in the layout to be a ConstraintLayout;
        // otherwise a ClassCastException is thrown.
        if (recyclerView.getAdapter().getItemCount() >= 3) {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) recyclerView.getLayoutParams();
            layoutParams.height = DisplayUtil2.dpToPx(250.0f);
            recyclerView.setLayoutParams(layoutParams);
        }
        // The RooDesign theme wrapper styles the builder. setCancelable(false) means back presses
        // and outside taps do not close the dialog, so it ends only through one of the two buttons
        // below.
        new DialogBuilder.AlertDialogBuilder(new ContextThemeWrapper(context, R.style.Theme_RooDesign)).setView(view).setCancelable(false).setNegativeButton(R.string.retail_product_activity_not_modify, new DialogInterface.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // android.content.DialogInterface.OnClickListener
            public final void onClick(DialogInterface dialogInterface, int i) {
                // The click event is sent before dismissing and before the caller's listener runs,
                // so it is logged whatever that listener does.
                AnalyticsHelper.createBuilder("c_rysx78qa", "b_ixvoza_online_e_rv4tzpk1_mc").addParams(activityClickParams).sendClick();
                if (dialogInterface != null) {
                    dialogInterface.dismiss();
                }
                // The caller's listener receives the already-dismissed dialog and the button index
                // supplied by the framework.
                if (notModifyActivityListener != null) {
                    notModifyActivityListener.onClick(dialogInterface, i);
                }
            }
        }).setPositiveButton(R.string.retail_product_activity_confirm_modify, new DialogInterface.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // android.content.DialogInterface.OnClickListener
            public final void onClick(DialogInterface dialogInterface, int i) {
                // Same order as the negative button, with its own event id: log, dismiss, then
                // forward to confirmModifyActivityListener.
                AnalyticsHelper.createBuilder("c_rysx78qa", "b_ixvoza_online_e_7qcynjrv_mc").addParams(activityClickParams).sendClick();
                if (dialogInterface != null) {
                    dialogInterface.dismiss();
                }
                if (confirmModifyActivityListener != null) {
                    confirmModifyActivityListener.onClick(dialogInterface, i);
                }
            }
        }).show();
    }

    /**
     * Shows a one-button dialog prompting a sku update. The button leads to one of two flows,
     * depending on whether dynamicViewLogicHelper reports the productSku item as enabled.
     */
    public static void showUpdateSkuDialog(FragmentActivity fragmentActivity, final DynamicViewLogicHelper dynamicViewLogicHelper) {
        Object[] objArr = {fragmentActivity, dynamicViewLogicHelper};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "9d26dd8a6666342988b0f760da0517c0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "9d26dd8a6666342988b0f760da0517c0");
            return;
        }
        DialogConfig dialogConfig = new DialogConfig();
        dialogConfig.title = TextResources.getString(R.string.retail_product_update_sku_dialog_title);
        dialogConfig.subtitle = TextResources.getString(R.string.retail_product_update_sku_dialog_content);
        dialogConfig.gravity = Gravity.LEFT;
        dialogConfig.setPrimary(TextResources.getString(R.string.retail_product_update_sku_dialog_button), new SimpleViewDialog.OnViewCreatedListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // com.sankuai.meituan.retail.common.widget.dialog.base.SimpleViewDialog.OnViewCreatedListener
            public final void onClick(Dialog dialog, View view) {
                // Dismissal comes first, so the dialog closes even when the helper or its product
                // activity is missing and nothing else runs.
                if (dialog != null) {
                    dialog.dismiss();
                }
                if (dynamicViewLogicHelper == null || dynamicViewLogicHelper.getProductActivity() == null) {
                    return;
                }
                // Enabled path: the component keyed "flutter" must carry an EditPageController
                // with a non-null editItemManager; a BubbleMessage is then posted through that
                // manager's bubbleManager. If any link in this chain is missing, the click only
                // closes the dialog.
                if (dynamicViewLogicHelper.isItemEnabled("productSku")) {
                    DynamicAttrComponent2 dynamicViewByKey = dynamicViewLogicHelper.getProductActivity().getDynamicViewByKey("flutter");
                    if (dynamicViewByKey != null && (dynamicViewByKey.controller instanceof EditPageController)) {
                        EditPageController editPageController = (EditPageController) dynamicViewByKey.controller;
                        Object[] objArr2 = new Object[0];
                        ChangeQuickRedirect changeQuickRedirect3 = EditPageController.changeQuickRedirect;
                        // These nested PatchProxy checks guard the EditPageController and
                        // EditItemManager steps with their own hooks, so a registered replacement
                        // takes over from that step on.
                        if (PatchProxy.isSupport(objArr2, editPageController, changeQuickRedirect3, false, "b1b3a977ced737a65b9dc2bc05a5ceb1", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(objArr2, editPageController, changeQuickRedirect3, false, "b1b3a977ced737a65b9dc2bc05a5ceb1");
                        } else if (editPageController.editItemManager != null) {
                            EditItemManager editItemManager = editPageController.editItemManager;
                            Object[] objArr3 = new Object[0];
                            ChangeQuickRedirect changeQuickRedirect4 = EditItemManager.changeQuickRedirect;
                            if (PatchProxy.isSupport(objArr3, editItemManager, changeQuickRedirect4, false, "493b12d2c000750ea83b97e2389b9bea", 4611686018427387904L)) {
                                PatchProxy.accessDispatch(objArr3, editItemManager, changeQuickRedirect4, false, "493b12d2c000750ea83b97e2389b9bea");
                            } else {
                                // ask the edit page to open the spec page
                                editItemManager.bubbleManager.sendMessage(new BubbleMessage("editPage", "editItem", "jumpToSpecPage", null));
                            }
                        }
                    }
                    // This return keeps the enabled path from also requesting an audit below.
                    return;
                }
                // Disabled path: the productSku component is looked up on dynamicViewLogicHelper
                // itself. If its controller is a SkuAuditController, that controller is asked for
                // a sku audit with argument 0, and the same 0 is packed into objArr2 for the patch
                // check.
                Object[] objArr2 = {Integer.valueOf(0)};
                ChangeQuickRedirect changeQuickRedirect3 = DynamicViewLogicHelper.changeQuickRedirect;
                if (PatchProxy.isSupport(objArr2, dynamicViewLogicHelper, changeQuickRedirect3, false, "8c96aaaa381e7b29bc1a855d17e6eadf", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr2, dynamicViewLogicHelper, changeQuickRedirect3, false, "8c96aaaa381e7b29bc1a855d17e6eadf");
                } else {
                    DynamicAttrComponent2 skuComponent = dynamicViewLogicHelper.getDynamicView("productSku");
                    if (skuComponent != null && (skuComponent.controller instanceof SkuAuditController)) {
                        ((SkuAuditController) skuComponent.controller).requestSkuAudit(0);
                    }
                }
            }
        });
        dialogConfig.type = 2;
        DialogManager.getInstance().showListDialog(dialogConfig, fragmentActivity, "updateSkuDialog");
    }

    /**
     * Reports a finished category template task. str is the message, i selects the button set, and
     * i2 is the template key passed to every log call. A view event is logged on entry, before
     * either dialog is built.
     */
    public static void showCategoryTemplateResultDialog(String str, int i, final FragmentActivity fragmentActivity, final int i2) {
        Object[] objArr = {str, Integer.valueOf(i), fragmentActivity, Integer.valueOf(i2)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "2aa90e3a434642f5b2239721dbddf7cf", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "2aa90e3a434642f5b2239721dbddf7cf");
            return;
        }
        logCategoryTemplateView("b_ixvoza_online_e_u4kwpbsf_mv", false, i2);
        // Mode 1 adds a manage-category button beside the acknowledge button. Any other value,
        // such as 0 or 2, gets only the acknowledge button.
        if (i == 1) {
            RetailShopCategoryDialog retailShopCategoryDialog = new RetailShopCategoryDialog(fragmentActivity);
            retailShopCategoryDialog.iconRes = Paladin.trace(R.drawable.retail_task_status_success);
            retailShopCategoryDialog.title = TextResources.getString(R.string.retail_category_template_result_dialog_title);
            retailShopCategoryDialog.message = str;
            retailShopCategoryDialog.negativeText = TextResources.getString(R.string.retail_category_template_result_dialog_manage_category);
            retailShopCategoryDialog.negativeListener = new DialogInterface.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // android.content.DialogInterface.OnClickListener
                public final void onClick(DialogInterface dialogInterface, int i3) {
                    // Logs a click, dismisses, and then opens the category manager from
                    // fragmentActivity. dialogInterface is dereferenced without a check, so it
                    // must be non-null here.
                    ProductDialogHelper.logCategoryTemplateView("b_ixvoza_online_e_v0ipcsf6_mc", true, i2);
                    dialogInterface.dismiss();
                    FoodUtil.jump2CategoryManager(fragmentActivity, null, 2, 1);
                }
            };
            retailShopCategoryDialog.positiveText = TextResources.getString(R.string.retail_category_template_result_dialog_known);
            retailShopCategoryDialog.buttonTextColor = TextResources.getColor(R.color.retail_poi_qr_text_color_gray);
            retailShopCategoryDialog.positiveListener = new DialogInterface.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // android.content.DialogInterface.OnClickListener
                public final void onClick(DialogInterface dialogInterface, int i3) {
                    ProductDialogHelper.logCategoryTemplateView("b_ixvoza_online_e_v4633j2x_mc", true, i2);
                    dialogInterface.dismiss();
                }
            };
            retailShopCategoryDialog.show();
            return;
        }
        // For any mode other than 1, the dialog has the same icon, title and message as above, but
        // no negative text or listener is set.
        RetailShopCategoryDialog retailShopCategoryDialog2 = new RetailShopCategoryDialog(fragmentActivity);
        retailShopCategoryDialog2.iconRes = Paladin.trace(R.drawable.retail_task_status_success);
        retailShopCategoryDialog2.title = TextResources.getString(R.string.retail_category_template_result_dialog_title);
        retailShopCategoryDialog2.message = str;
        retailShopCategoryDialog2.positiveText = TextResources.getString(R.string.retail_category_template_result_dialog_known);
        retailShopCategoryDialog2.buttonTextColor = TextResources.getColor(R.color.retail_poi_qr_text_color_gray);
        retailShopCategoryDialog2.positiveListener = new DialogInterface.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // android.content.DialogInterface.OnClickListener
            public final void onClick(DialogInterface dialogInterface, int i3) {
                // Uses the same event id as the mode 1 acknowledge button, so both variants report
                // the acknowledge click the same way.
                ProductDialogHelper.logCategoryTemplateView("b_ixvoza_online_e_v4633j2x_mc", true, i2);
                dialogInterface.dismiss();
            }
        };
        retailShopCategoryDialog2.show();
    }

    /**
     * Reports a failed category template task with a cancel button and a retry button. i is the
     * template key for logging. presenterCallback may be null; when given, it receives the retry's
     * completion and result.
     */
    public static void showCategoryTemplateFailDialog(String str, final FragmentActivity fragmentActivity, final int i, final BasePresenter3.PresenterCallback presenterCallback) {
        Object[] objArr = {str, fragmentActivity, Integer.valueOf(i), presenterCallback};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "c4eafffbaa2fabc684ca25296a5abc62", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "c4eafffbaa2fabc684ca25296a5abc62");
            return;
        }
        logCategoryTemplateView("b_ixvoza_online_e_dhl93pkp_mv", false, i);
        RetailShopCategoryDialog retailShopCategoryDialog = new RetailShopCategoryDialog(fragmentActivity);
        // The fail icon and the failed title set this dialog apart from the result dialog; the
        // message str is shown as given.
        retailShopCategoryDialog.iconRes = Paladin.trace(R.drawable.retail_task_status_fail);
        retailShopCategoryDialog.title = TextResources.getString(R.string.retail_category_template_result_dialog_title_failed);
        retailShopCategoryDialog.message = str;
        retailShopCategoryDialog.negativeText = TextResources.getString(R.string.retail_correct_cancel);
        retailShopCategoryDialog.negativeListener = new DialogInterface.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // android.content.DialogInterface.OnClickListener
            public final void onClick(DialogInterface dialogInterface, int i3) {
                ProductDialogHelper.logCategoryTemplateView("b_ixvoza_online_e_qqqzkhx5_mc", true, i);
                dialogInterface.dismiss();
            }
        };
        retailShopCategoryDialog.positiveText = TextResources.getString(R.string.retail_category_template_task_dialog_fail_ok);
        retailShopCategoryDialog.positiveListener = new DialogInterface.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // android.content.DialogInterface.OnClickListener
            public final void onClick(DialogInterface dialogInterface, int i3) {
                ProductDialogHelper.logCategoryTemplateView("b_ixvoza_online_e_xqoi21tr_mc", true, i);
                dialogInterface.dismiss();
                // Retry: the dialog is closed first, then a TemplateTagFailRetryUseCase keyed by
                // the identity of fragmentActivity is attached to PresenterManager with an empty
                // request. The LifecycleCallback is built on fragmentActivity and forwards
                // completion and result to presenterCallback.
                PresenterManager.getInstance().attach(new TemplateTagFailRetryUseCase(ObjectIdentity.identityOf(fragmentActivity)), new EmptyRequest(), new LifecycleCallback(fragmentActivity) {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override // com.sankuai.meituan.retail.common.arch.mvp.LifecycleCallback
                    public final void handleComplete() {
                        Object[] objArr3 = new Object[0];
                        ChangeQuickRedirect changeQuickRedirect4 = changeQuickRedirect;
                        if (PatchProxy.isSupport(objArr3, this, changeQuickRedirect4, false, "4eab55f00f4e0cd57122b85561b88183", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(objArr3, this, changeQuickRedirect4, false, "4eab55f00f4e0cd57122b85561b88183");
                        } else if (presenterCallback != null) {
                            presenterCallback.onComplete();
                        }
                    }

                    @Override // com.sankuai.meituan.retail.common.arch.mvp.LifecycleCallback
                    public final void handleResult(@NonNull Object result) {
                        // The result is cast without a check, so the use case must deliver a
                        // TemplateTagRetryResult; otherwise a ClassCastException is thrown here.
                        TemplateTagFailRetryUseCase.TemplateTagRetryResult templateTagRetryResult2 = (TemplateTagFailRetryUseCase.TemplateTagRetryResult) result;
                        Object[] objArr3 = {templateTagRetryResult2};
                        ChangeQuickRedirect changeQuickRedirect4 = changeQuickRedirect;
                        if (PatchProxy.isSupport(objArr3, this, changeQuickRedirect4, false, "c4904129dc1f3c4817222ff8e3ba957e", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(objArr3, this, changeQuickRedirect4, false, "c4904129dc1f3c4817222ff8e3ba957e");
                        } else if (presenterCallback != null) {
                            presenterCallback.onResult(templateTagRetryResult2);
                        }
                    }

                    private void deliverResult(@NonNull TemplateTagFailRetryUseCase.TemplateTagRetryResult templateTagRetryResult) {
                        Object[] objArr3 = {templateTagRetryResult};
                        ChangeQuickRedirect changeQuickRedirect4 = changeQuickRedirect;
                        if (PatchProxy.isSupport(objArr3, this, changeQuickRedirect4, false, "c4904129dc1f3c4817222ff8e3ba957e", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(objArr3, this, changeQuickRedirect4, false, "c4904129dc1f3c4817222ff8e3ba957e");
                        } else if (presenterCallback != null) {
                            presenterCallback.onResult(templateTagRetryResult);
                        }
                    }
                });
            }
        };
        retailShopCategoryDialog.show();
    }

    /**
     * Logs a category template event on the fixed page id used by the template dialogs. z selects
     * a click (true) or a view (false), and i is the template key. The boolean goes into objArr as
     * the byte 1 or 0 for the patch check.
     */
    public static void logCategoryTemplateView(String str, boolean z, int i) {
        Object[] objArr = {str, Byte.valueOf(z ? (byte) 1 : (byte) 0), Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "6fb5a1df9d49a92bff24e03296d28b7e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "6fb5a1df9d49a92bff24e03296d28b7e");
        } else {
            logTemplateEvent("c_rysx78qa", str, z, i);
        }
    }

    /**
     * Sends one analytics event with template context. str is the page id, str2 the event id, z
     * picks click or view, and i is the key passed to TemplateInfoLoader. Both the POI info and
     * the loaded template info are dereferenced, so neither may be null.
     */
    public static void logTemplateEvent(String str, String str2, boolean z, int i) {
        Object[] objArr = {str, str2, Byte.valueOf(z ? (byte) 1 : (byte) 0), Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "792b7074cb04196db964cd0d215de854", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "792b7074cb04196db964cd0d215de854");
            return;
        }
        RetailPoiInfo retailPoiInfo = RestaurantManager.getRetailPoiInfo();
        SpTemplateInfoDetail templateInfo = TemplateInfoLoader.loadTemplateInfo(i);
        // A positive template_cat_id reports the template's own recommend source; zero or a
        // negative id falls back to 1. For example, cat id 0 sends 1, while cat id 12 with source
        // 3 sends 3.
        int i3 = templateInfo.template_cat_id > 0 ? templateInfo.template_recommend_source : 1;
        if (z) {
            // stage_type is 0 for a new POI and 1 otherwise. Click and view events carry the same
            // four parameters and differ only in the final send call.
            AnalyticsHelper.createBuilder(str, str2).addParam("stage_type", Integer.valueOf(!retailPoiInfo.isNewPoi() ? 1 : 0)).addParam("template_cat_id", Long.valueOf(templateInfo.template_cat_id)).addParam("list", templateInfo.list).addParam("template_recommend_source", Integer.valueOf(i3)).sendClick();
            return;
        }
        AnalyticsHelper.createBuilder(str, str2).addParam("stage_type", Integer.valueOf(!retailPoiInfo.isNewPoi() ? 1 : 0)).addParam("template_cat_id", Long.valueOf(templateInfo.template_cat_id)).addParam("list", templateInfo.list).addParam("template_recommend_source", Integer.valueOf(i3)).sendView();
    }

    /**
     * Asks the user to confirm picture analysis. Cancel logs a click and dismisses. Confirm
     * dismisses, logs its own click, and then hands the dismissed dialog to confirmListener, which
     * may be null.
     */
    public static void showPictureAnalyseDialog(final PictureController pictureController, FragmentActivity fragmentActivity, final ConfirmPopDialog.ConfirmListener confirmListener) {
        Object[] objArr = {pictureController, fragmentActivity, confirmListener};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "4d111528994d61b0aba046e2365df696", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "4d111528994d61b0aba046e2365df696");
            return;
        }
        ConfirmPopDialog.Builder builder = new ConfirmPopDialog.Builder();
        builder.context = fragmentActivity;
        builder.title = TextResources.getString(R.string.retail_analyse_picture_title);
        builder.subtitle = TextResources.getString(R.string.retail_analyse_picture_subtitle);
        builder.confirmText = TextResources.getString(R.string.confirm);
        builder.cancelText = TextResources.getString(R.string.cancel);
        // confirmColor is set to the color resource id itself, not to a resolved color value.
        builder.confirmColor = R.color.retail_theme_color_half_transparent;
        builder.cancelListener = new ConfirmPopDialog.CancelListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // com.sankuai.meituan.retail.modules.food.scan.ConfirmPopDialog.CancelListener
            public final void onCancel(Dialog dialog) {
                AnalyticsHelper.createBuilder("c_rqzhovbq", "b_ixvoza_online_e_bp0eyt5l_mc").sendClick();
                dialog.dismiss();
            }
        };
        builder.confirmListener = new ConfirmPopDialog.ConfirmListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // com.sankuai.meituan.retail.modules.food.scan.ConfirmPopDialog.ConfirmListener
            public final void onConfirm(Dialog dialog) {
                dialog.dismiss();
                AnalyticsHelper.createBuilder("c_rqzhovbq", "b_ixvoza_online_e_0190m7yj_mc").sendClick();
                ConfirmPopDialog.ConfirmListener confirmListener2 = confirmListener;
                if (confirmListener2 != null) {
                    confirmListener2.onConfirm(dialog);
                }
            }
        };
        // The built dialog is shown at once and not stored, so callers reach it only through the
        // Dialog argument of their listeners.
        builder.build().show();
    }

    /**
     * Suggests a category for the spu and logs the user's choice. Only categoryValue2, str, j and
     * str2 feed the log. categoryValue2 is dereferenced in both buttons, so it must be non-null.
     * The secondary and primary buttons forward to onViewCreatedListener and
     * onViewCreatedListener2 respectively, and either may be null.
     */
    public static void showCategorySuggestDialog(final Map<String, String> map, final RetailDynamicProductActivity.SaveSpuCallback saveSpuCallback, final CategoryValue categoryValue, final CategoryValue categoryValue2, final FragmentActivity fragmentActivity, final String str, final long j, final String str2, final SimpleViewDialog.OnViewCreatedListener onViewCreatedListener, final SimpleViewDialog.OnViewCreatedListener onViewCreatedListener2) {
        Object[] objArr = {map, saveSpuCallback, categoryValue, categoryValue2, fragmentActivity, str, new Long(j), str2, onViewCreatedListener, onViewCreatedListener2};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "1c70ab509954ba6fe69bf32228cc7adf", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "1c70ab509954ba6fe69bf32228cc7adf");
            return;
        }
        DialogConfig dialogConfig = new DialogConfig();
        dialogConfig.title = TextResources.getString(R.string.retail_category_suggest_dialog_title);
        dialogConfig.subtitle = TextResources.getString(R.string.retail_category_suggest_dialog_content);
        dialogConfig.gravity = Gravity.LEFT;
        dialogConfig.setSecondary(TextResources.getString(R.string.retail_category_suggest_dialog_negative), new SimpleViewDialog.OnViewCreatedListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // com.sankuai.meituan.retail.common.widget.dialog.base.SimpleViewDialog.OnViewCreatedListener
            public final void onClick(Dialog dialog, View view) {
                // The dialog is dismissed in the listener itself, because the config below sets
                // autoDismiss to false.
                if (dialog != null) {
                    dialog.dismiss();
                }
                // Type 0 marks the secondary choice and type 1 the primary one. Both send
                // categoryValue2.id as the tag id and j as the spu id.
                logSpuTagEvent(0, categoryValue2.id, str, j, str2);
                if (onViewCreatedListener != null) {
                    onViewCreatedListener.onClick(dialog, view);
                }
            }
        });
        dialogConfig.setPrimary(TextResources.getString(R.string.retail_category_suggest_dialog_positive), new SimpleViewDialog.OnViewCreatedListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // com.sankuai.meituan.retail.common.widget.dialog.base.SimpleViewDialog.OnViewCreatedListener
            public final void onClick(Dialog dialog, View view) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                logSpuTagEvent(1, categoryValue2.id, str, j, str2);
                if (onViewCreatedListener2 != null) {
                    onViewCreatedListener2.onClick(dialog, view);
                }
            }
        });
        dialogConfig.type = 3;
        dialogConfig.autoDismiss = false;
        DialogManager.getInstance().showListDialog(dialogConfig, fragmentActivity, "categorySuggestDialog");
    }

    /**
     * Sends the spu tag click on page id str. The argument order differs from the fields it fills:
     * j becomes tag_id and j2 becomes spu_id. For example, logSpuTagEvent(1, 88, page, 5001, name)
     * reports type 1, tag_id 88 and spu_id 5001.
     */
    public static void logSpuTagEvent(int i, long j, String str, long j2, String str2) {
        Object[] objArr = {Integer.valueOf(i), new Long(j), str, new Long(j2), str2};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "9ee01cd578a2d123951b3d5bef1ca6c6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "9ee01cd578a2d123951b3d5bef1ca6c6");
        } else {
            AnalyticsHelper.createBuilder(str, "b_shangou_online_e_05ag7f03_mc").addParam("type", Integer.valueOf(i)).addParam("spu_id", Long.valueOf(j2)).addParam("tag_id", Long.valueOf(j)).addParam("product_spu_name", str2).sendClick();
        }
    }

    /**
     * Offers a new upload after picture analysis fails. These wrappers neither log nor dismiss.
     * They only forward the dialog to confirmListener or cancelListener, skipping whichever is
     * null, so closing the dialog is left to those listeners or to ConfirmPopDialog itself.
     */
    public static void showAnalyseFailDialog(FragmentActivity fragmentActivity, final ConfirmPopDialog.ConfirmListener confirmListener, final ConfirmPopDialog.CancelListener cancelListener) {
        Object[] objArr = {fragmentActivity, confirmListener, cancelListener};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "0fcdfb8f031562695ed180fb7404eda3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "0fcdfb8f031562695ed180fb7404eda3");
            return;
        }
        ConfirmPopDialog.Builder builder = new ConfirmPopDialog.Builder();
        builder.context = fragmentActivity;
        builder.title = TextResources.getString(R.string.retail_analyse_fail);
        builder.subtitle = TextResources.getString(R.string.retail_analyse_fail_tip);
        builder.confirmText = TextResources.getString(R.string.retail_analyse_upload_again);
        builder.cancelText = TextResources.getString(R.string.cancel);
        builder.confirmListener = new ConfirmPopDialog.ConfirmListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // com.sankuai.meituan.retail.modules.food.scan.ConfirmPopDialog.ConfirmListener
            public final void onConfirm(Dialog dialog) {
                if (confirmListener != null) {
                    confirmListener.onConfirm(dialog);
                }
            }
        };
        builder.cancelListener = new ConfirmPopDialog.CancelListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // com.sankuai.meituan.retail.modules.food.scan.ConfirmPopDialog.CancelListener
            public final void onCancel(Dialog dialog) {
                if (cancelListener != null) {
                    cancelListener.onCancel(dialog);
                }
            }
        };
        builder.build().show();
    }
}
