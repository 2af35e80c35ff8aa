/*
 * Drives a retail product-list screen that shows shop audit state. Most public methods build a
 * request from poiId, attach a use case to PresenterManager with a PresenterCallback or an
 * activity-bound LifecycleCallback, and forward the result, or null, to the ShopAuditView. Shared
 * state is the activity, view and poiId given at construction, the isGuideRequested flag, a
 * main-thread Handler whose pending tasks onCategoryEmpty clears, and per-POI preference flags
 * that keep one-time dialogs from reappearing. The audit flow runs from showAuditStatus through a
 * spu-count request to showAuditDialogFor, and on confirmation to onBackOpenGuide, which submits
 * the audit.
 */
package com.sankuai.meituan.retail.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.activity.ShopAuditContract.ShopAuditPresenter;
import com.sankuai.meituan.retail.activity.ShopAuditContract.ShopAuditView;
import com.sankuai.meituan.retail.activity.viewblock.GuideManager2;
import com.sankuai.meituan.retail.api.ProductListService;
import com.sankuai.meituan.retail.category.domain.usecase.PoiStatusUseCase;
import com.sankuai.meituan.retail.common.arch.mvp.EmptyRequest;
import com.sankuai.meituan.retail.common.arch.mvp.LifecycleCallback;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterManager;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3.PresenterCallback;
import com.sankuai.meituan.retail.common.util.sharepreference.LocalSP;
import com.sankuai.meituan.retail.common.util.sharepreference.RetailInfoHelper;
import com.sankuai.meituan.retail.common.widget.dialog.MessageDialog;
import com.sankuai.meituan.retail.common.widget.dialog.base.SimpleViewDialog;
import com.sankuai.meituan.retail.common.widget.toast.ToastFacade;
import com.sankuai.meituan.retail.contract.PoiAuditStatus;
import com.sankuai.meituan.retail.domain.bean.TaskStatusBean;
import com.sankuai.meituan.retail.domain.usecase.GetGuideStatusUseCase;
import com.sankuai.meituan.retail.domain.usecase.ProductStatusUseCase;
import com.sankuai.meituan.retail.domain.usecase.ShopConfigUseCase;
import com.sankuai.meituan.retail.domain.usecase.StorageStatusUseCase;
import com.sankuai.meituan.retail.domain.usecase.TaskStatusUseCase;
import com.sankuai.meituan.retail.domain.usecase.ValidArgsUseCase;
import com.sankuai.meituan.retail.domain.usecase.WmAuditStatusUseCase;
import com.sankuai.meituan.retail.model.GetSpuCount;
import com.sankuai.meituan.retail.model.ShopConfigResponse;
import com.sankuai.meituan.retail.model.SubmitAuditResultVo;
import com.sankuai.meituan.retail.model.WmAuditStatus;
import com.sankuai.meituan.retail.modules.food.foodinfo.model.ValidArg;
import com.sankuai.meituan.retail.product.util.RetailRouter;
import com.sankuai.meituan.retail.usecase.PoiAuditStatisticsUseCase;
import com.sankuai.meituan.retail.util.NumberUtils;
import com.sankuai.meituan.retail.util.ProductUtil;
import com.sankuai.meituan.retail.util.RetailDialogUtil;
import com.sankuai.meituan.retail.util.product.list.RejectDialogHelper;
import com.sankuai.meituan.retail.widget.dialog.RetailShopCategoryDialog;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.baseui.dialog.WmAlertDialog;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.monitor.MonitorBuilder;
import com.sankuai.wme.monitor.MonitorManager2;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.text.TextResources;

import java.util.ArrayList;
import java.util.List;

public final class ProductListPresenter implements ShopAuditPresenter {

    /**
     * Passed to the performance monitor together with "onCreate" when the constructor starts its
     * meter.
     */
    public static final String MONITOR_PAGE_NAME = "RetailProductList";
    /**
     * onCategoryEmpty cancels any in-flight network request carrying this tag.
     */
    public static final String FOOD_LIST_REQUEST_TAG = "getFoodListByCategory";
    /**
     * Tag handed to the PoiAuditStatisticsUseCase constructor in showShopConfig.
     */
    public static final String AUDIT_STATISTICS_REQUEST_TAG = "getPoiAuditStatistics";
    public static final String PRESENTER_TAG = "ProductsPresenter";

    public FragmentActivity activity;
    public ShopAuditView view;
    public String poiId;
    public int productThreshold = 5;
    public ValidArgsUseCase validArgUseCase = new ValidArgsUseCase();
    public ShopConfigUseCase shopConfigUseCase = new ShopConfigUseCase();
    // 特权任务状态
    public TaskStatusUseCase taskStatusUseCase;
    public WmAuditStatusUseCase poiAuditStatusUseCase = new WmAuditStatusUseCase();
    // 魔方门店审核信息
    public ProductStatusUseCase magicCubeUseCase;
    // 仓储签约状态
    public StorageStatusUseCase retailStorageUseCase = new StorageStatusUseCase();
    /**
     * Bound to the main looper, so the delayed task posted by onBeginnerGuide runs on the UI
     * thread. onCategoryEmpty clears every callback and message queued on it.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());

    // 新手指引
    public boolean isGuideRequested;
    /**
     * Stays null when no application is available or when startMeter throws, so every use first
     * checks it for null.
     */
    @Nullable
    public MonitorBuilder performanceTracer;

    /**
     * The meter starts only when AppEnv has an application. An IllegalArgumentException is logged,
     * not rethrown, so construction still completes. The task-status and product-status use cases
     * take poiId in their constructors, so they are built here rather than in field initializers.
     */
    public ProductListPresenter(FragmentActivity activity, ShopAuditView view, String poiId) {
        this.activity = activity;
        this.view = view;
        this.poiId = poiId;
        try {
            if (AppEnv.getApplication() != null)
                performanceTracer = MonitorManager2.getInstance().startMeter(
                        MONITOR_PAGE_NAME, "onCreate");
        } catch (IllegalArgumentException e) {
            AppLogger.logException(e);
        }

        taskStatusUseCase = new TaskStatusUseCase(poiId);
        magicCubeUseCase = new ProductStatusUseCase(poiId);
    }

    /**
     * Fetches the valid-argument list for the poiId parameter, not the field, and caches it in
     * SpManager. Both callbacks write the same tracer key, so the step is marked whichever
     * callback fires.
     */
    @Override
    public void submitAuditMessage(String poiId) {
        // 缓存校验参数
        PresenterManager.getInstance().attach(validArgUseCase,
                new ValidArgsUseCase.ValidArgsRequest(poiId),
                new PresenterCallback<ValidArgsUseCase.ValidArgsResult>() {
                    @Override
                    public void onResult(@NonNull ValidArgsUseCase.ValidArgsResult result) {
                        List<ValidArg> validArgs = result.validArgs;
                        // The list is stored under the fully qualified ValidArg class name, so any
                        // reader of the cache must use that same key.
                        SpManager.getInstance().saveList(ValidArg.class.getName(), validArgs);

                        if (performanceTracer != null)
                            performanceTracer.withKey("getValidArgs finished");
                    }

                    @Override
                    public void onComplete() {
                        if (performanceTracer != null)
                            performanceTracer.withKey("getValidArgs finished");
                    }
                });
    }

    /**
     * Queries storage signing status for the given poiId. Only when a status is present and not
     * signed does it route to retailStorageUrl, launched for a result with request code 2.
     */
    @Override
    public void showError(String poiId) {
        PresenterCallback<StorageStatusUseCase.StorageStatusValue> callback = new PresenterCallback<StorageStatusUseCase.StorageStatusValue>() {

            @Override
            public void onResult(@NonNull StorageStatusUseCase.StorageStatusValue result) {
                // A null storageStatus is treated like a signed one: nothing is opened.
                if (result.storageStatus != null &&
                        !result.storageStatus.isSigned()) {
                    MemoryGcHook.createRoute(WmRouterHelper.getInstance(), result.storageStatus.retailStorageUrl)
                            .launchForResult(getActivity(), 2);
                }
            }

            @Override
            public void onComplete() {

            }
        };

        // 查询仓储签约状态
        PresenterManager.getInstance().attach(retailStorageUseCase,
                new StorageStatusUseCase.StorageStatusRequest(poiId),
                callback);
    }

    /**
     * Results arrive through a LifecycleCallback tied to the activity. A result passes its config
     * to the view and refreshes the bottom view. handleComplete passes null, so the view must
     * accept a missing config.
     */
    @Override
    public void loadShopConfig() {
        PresenterManager.getInstance().attach(shopConfigUseCase,
                new ShopConfigUseCase.ShopConfigRequest(poiId),
                new LifecycleCallback<ShopConfigUseCase.ShopConfigResult>(this.activity) {
                    @Override
                    public void handleResult(@NonNull ShopConfigUseCase.ShopConfigResult result) {
                        // The view may be null here, so each call is guarded.
                        if (ProductListPresenter.this.getView() != null) {
                            ProductListPresenter.this.getView().loadShopConfig(result.config);
                            ProductListPresenter.this.getView().refreshBottomView();
                        }
                    }

                    @Override
                    public void handleComplete() {
                        if (ProductListPresenter.this.getView() != null) {
                            ProductListPresenter.this.getView().loadShopConfig(null);
                        }
                    }
                });
    }

    @Override
    public void showCategoryBlocks(List<Integer> tipsBlocks, final GuideManager2 g) {
        // These early returns happen before the flag is set, so a later call that has blocks and
        // an activity can still make the request.
        if (tipsBlocks == null || tipsBlocks.isEmpty() || activity == null) {
            return;
        }
        if (isGuideRequested) {
            return;
        }
        // The flag is set before the asynchronous request, so repeated calls made while it is in
        // flight do not start a second query.
        isGuideRequested = true;
        GetGuideStatusUseCase getGuideStatusUseCase = new GetGuideStatusUseCase(poiId);
        PresenterManager.getInstance().attach(getGuideStatusUseCase,
                new GetGuideStatusUseCase.GuideStatusParams(tipsBlocks),
                new LifecycleCallback<GetGuideStatusUseCase.GuideStatusResult>(this.activity) {
                    @Override
                    public void handleResult(@NonNull GetGuideStatusUseCase.GuideStatusResult result) {
                        if (result.status == null || ProductListPresenter.this.getView() == null || g == null) {
                            return;
                        }

                        // Suppresses the tutorial when the server reports canShowBeginnerGuide ==
                        // 0, or when the local "show_product_category_guide" switch is on and
                        // "show_new_product_type_guide" is still off. Example: canShow = 1 with
                        // the category switch off takes the else branch and sets the new-type
                        // switch. On a later result with canShow = 1 and the category switch on,
                        // the condition is false, so from then on only canShow == 0 suppresses.
                        if (result.status.canShowBeginnerGuide == 0 || (
                                RetailInfoHelper.getLocalSPForPoi().getSwitchStatus("show_product_category_guide", false)
                                        && !RetailInfoHelper.getLocalSPForPoi().getSwitchStatus("show_new_product_type_guide"))) {
                            g.setTutorialSuppressed(true);
                            ProductListPresenter.this.getView().showBeginnerGuideStatus();
                        } else {
                            RetailInfoHelper.getLocalSPForPoi().setSwitchStatus("show_new_product_type_guide", true);
                        }

                    }

                    // Completion also shows the beginner-guide status, as long as the view still
                    // exists.
                    @Override
                    public void handleComplete() {
                        if (ProductListPresenter.this.getView() == null) {
                            return;
                        }
                        ProductListPresenter.this.getView().showBeginnerGuideStatus();
                    }
                }
        );
    }

    @Override
    public void showShopConfig(ShopConfigResponse.ShopConfig shopConfig) {
        // Acts only when openShopSpuStatus is 1 and onlineStatus is not 1. With a null config
        // nothing happens.
        if (shopConfig != null && shopConfig.openShopSpuStatus == 1 && shopConfig.onlineStatus != 1) {
            PresenterCallback<PoiAuditStatisticsUseCase.PoiAuditStatisticsResult> callback = new PresenterCallback<PoiAuditStatisticsUseCase.PoiAuditStatisticsResult>() {
                @Override
                public void onResult(
                        @NonNull PoiAuditStatisticsUseCase.PoiAuditStatisticsResult result) {
                    if (getView() == null) {
                        return;
                    }
                    if (result.statistics == null) {
                        return;
                    }
                    // The threshold is inclusive: a total of 5 shows the back-to-open guide, and a
                    // total of 4 shows nothing.
                    if (result.statistics.getTotalNum() >= 5) {
                        ProductListPresenter.this.getView().showBackOpenBussinessGuide();
                    }
                }

                @Override
                public void onComplete() {

                }
            };
            // The use case is built with AUDIT_STATISTICS_REQUEST_TAG and given the callback
            // above.
            PoiAuditStatisticsUseCase auditStatisticsUseCase = new PoiAuditStatisticsUseCase(AUDIT_STATISTICS_REQUEST_TAG);
            auditStatisticsUseCase.setCallback(callback);
        }
    }

    @Override
    public void onCategoryEmpty() {
        WMNetwork.cancelRequest(FOOD_LIST_REQUEST_TAG);
        // Passing a null token removes every pending runnable, including the delayed
        // requestPrivilegeTask posted by onBeginnerGuide.
        mainHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Without an activity, it reports null at once through the view field and sends no request.
     * Otherwise a non-null status is bound before it is reported complete, and a null status or
     * onComplete reports null.
     */
    @Override
    public void queryAuditStatus() {
        if (activity == null) {
            view.onPoiAuditStatusCompleted(null);
            return;
        }
        PresenterCallback<WmAuditStatusUseCase.AuditStatusResult> callback = new PresenterCallback<WmAuditStatusUseCase.AuditStatusResult>() {
            @Override
            public void onResult(@NonNull WmAuditStatusUseCase.AuditStatusResult result) {
                if (result.status == null) {
                    ProductListPresenter.this.getView().onPoiAuditStatusCompleted(null);
                    return;
                }

                WmAuditStatus status = result.status;
                ProductListPresenter.this.getView().bindWmAuditStatus(status);
                ProductListPresenter.this.getView().onPoiAuditStatusCompleted(status);
            }

            @Override
            public void onComplete() {
                ProductListPresenter.this.getView().onPoiAuditStatusCompleted(null);
            }
        };

        PresenterManager.getInstance().attach(poiAuditStatusUseCase,
                new WmAuditStatusUseCase.AuditStatusRequest(this.poiId),
                callback);
    }

    /**
     * Installs a callback on the product-status use case created in the constructor. With info
     * present, it binds and reports the info, then saves poiOpenInXDay into per-POI local
     * preferences and commits the change with apply().
     */
    @Override
    public void fetchShopConfig() {
        PresenterCallback<ProductStatusUseCase.ProductStatusResponse> callback = new PresenterCallback<ProductStatusUseCase.ProductStatusResponse>() {
            @Override
            public void onResult(@NonNull ProductStatusUseCase.ProductStatusResponse result) {
                // Missing info is reported as null, the same way as the completion path.
                if (result.info == null) {
                    ProductListPresenter.this.getView().onPoiAuditStatusCompleted(null);
                    return;
                }
                ProductListPresenter.this.getView().bindMagicCubePoiAuditInfo(result.info);
                ProductListPresenter.this.getView().onPoiAuditStatusCompleted(result.info);

                LocalSP localSP = RetailInfoHelper.getLocalSPForPoi();
                localSP.setPoiOpenInXDay(result.info.poiOpenInXDay);
                localSP.apply();
            }

            @Override
            public void onComplete() {
                ProductListPresenter.this.getView().onPoiAuditStatusCompleted(null);
            }
        };

        magicCubeUseCase.setCallback(callback);
    }

    /**
     * The dialog is offered at most until it is dismissed with the negative button. Only that
     * button sets the persisted flag, so choosing the positive button to open template selection
     * leaves the flag unset, and the dialog can appear again on a later call.
     */
    @Override
    public void onAuditPassed() {
        LocalSP sp = RetailInfoHelper.getLocalSPForPoi();
        // 已经弹出过弹框则不再弹出
        if (sp.isHasShowNewPoiStatusDialog()) {
            return;
        }

        PoiStatusUseCase poiStatusUseCase = new PoiStatusUseCase(poiId);
        PresenterManager.getInstance().attach(poiStatusUseCase, new EmptyRequest(), new LifecycleCallback<PoiStatusUseCase.PoiStatusResult>(this.activity) {
            @Override
            public void handleResult(@NonNull PoiStatusUseCase.PoiStatusResult result) {
                // A dialog is built only when isNewPoiStatus equals 1. Any other value, or a null
                // poiStatus, ends without UI.
                if (result.poiStatus != null
                        && result.poiStatus.isNewPoiStatus == 1) {
                    new WmAlertDialog.Builder(getActivity())
                            .setTitleRes(R.string.retail_category_template_new_poi_dialog_title)
                            .setNegativeButtonRes(R.string.retail_category_template_new_poi_dialog_cancel, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    sp.setHasShowNewPoiStatusDialog(true);
                                    sp.apply();
                                }
                            })
                            .setPositiveButtonRes(R.string.retail_category_template_new_poi_dialog_ok, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    RetailRouter.openCategorySelectTemplate(getActivity(), 0, 0);
                                }
                            })
                            .create()
                            .show();
                }
            }

            @Override
            public void handleComplete() {

            }
        });
    }

    /**
     * Needs both a current PoiInfo and a non-null status. The "shown" flag is keyed per POI as
     * "aduit_dialog_showed" plus wmPoiId. Changing that string would orphan flags that are already
     * stored.
     */
    @Override
    public void showAuditStatus(PoiAuditStatus poiAuditStatus) {
        PoiInfo poiInfo = PoiManager.getInstance().getPoiInfo();
        if (poiInfo == null) {
            return;
        }

        if (poiAuditStatus == null) {
            return;
        }

        int spuThrethold = 5;

        String showAuditFlagKey = "aduit_dialog_showed" + poiInfo.wmPoiId;
        boolean isAuditDialogShowed = SpManager.getInstance().getBoolean(showAuditFlagKey, false);
        // The spu-count request is sent only while the flag is unset and the status equals 1.
        if (!isAuditDialogShowed && poiAuditStatus.getStatus() == 1) {
            ResponseSubscriber<BaseResponse<GetSpuCount>> callback = new ResponseSubscriber<BaseResponse<GetSpuCount>>() {
                @Override
                public void onSuccess(@NonNull BaseResponse<GetSpuCount> response) {
                    if (response == null || response.data == null) {
                        return;
                    }
                    // Stops if the activity is finishing, so no dialog is built on a dying window.
                    if (getActivity().isFinishing()) {
                        return;
                    }
                    // Example: a count of 5 shows the dialog and sets the flag. A count of 4 does
                    // neither, so a later call asks again.
                    if (response.data.spuCount >= spuThrethold) {
                        ProductListPresenter.this.showAuditDialogFor(poiAuditStatus);
                        SpManager.getInstance().putBoolean(showAuditFlagKey, true);
                    }
                }
            };

            // The request is parameterised with the presenter's poiId field, not with
            // poiInfo.wmPoiId, which was used for the flag key.
            WMNetwork.sendRequest(WMNetwork.getService(ProductListService.class).request(), callback, poiId);
        }
    }

    /**
     * 根据是否为魔方门店展示不同的提审弹框
     */
    private void showAuditDialogFor(PoiAuditStatus status) {
        // Magic-cube shops get the confirm dialog, and other shops get the hint dialog. The
        // positive action in both leads to onBackOpenGuide.
        if (status.isMagicCube()) {
            showMagicCubeDialog();

        } else {
            showAuditHintDialog();
        }
    }

    @Override
    public void onBeginnerGuide() {
        // The privilege-task query runs 1000 ms later on the main thread. onCategoryEmpty can
        // cancel it before then.
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                requestPrivilegeTask();
            }
        }, 1000);
    }

    private FragmentActivity getActivity() {
        return activity;
    }

    private ShopAuditView getView() {
        return view;
    }

    private void requestPrivilegeTask() {
        // The task id comes from the "privilege_task_id" intent extra, with 7 as the default
        // handed to parseIntOrDefault.
        int poiTaskId = NumberUtils.parseIntOrDefault(activity.getIntent().getStringExtra("privilege_task_id"), 7);
        List<Integer> taskIds = new ArrayList<>(1);
        taskIds.add(poiTaskId);

        // The request carries the list's string form. For example, an extra of "12" yields the
        // parameter "[12]".
        TaskStatusUseCase.TaskStatusRequest taskParams = new TaskStatusUseCase.TaskStatusRequest(taskIds.toString());
        LifecycleCallback<TaskStatusUseCase.TaskStatusResult> callback = new LifecycleCallback<TaskStatusUseCase.TaskStatusResult>
                (activity) {

            @Override
            public void handleResult(@NonNull TaskStatusUseCase.TaskStatusResult result) {
                // A dialog is shown for each entry whose taskId is 9 and status is 1. Its message
                // is formatted with that task's threshold.
                for (TaskStatusBean task : result.taskStatuses) {
                    if (task.taskId == 9
                            && task.status == 1) {

                        RetailShopCategoryDialog dialog = new RetailShopCategoryDialog(getActivity());
                        dialog.iconRes = Paladin.trace(R.drawable.retail_task_status_success);
                        dialog.title = getActivity().getString(R.string.retail_feature_product_dialog_title);
                        dialog.message = String.format(getActivity().getString(R.string.retail_feature_product_dialog_message),
                                task.threshold);
                        dialog.negativeText = getActivity().getString(R.string.retail_feature_product_dialog_negative);
                        dialog.negativeListener = new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        };
                        dialog.positiveText = getActivity().getString(R.string.retail_feature_product_dialog_positive);
                        dialog.buttonTextColor = getActivity().getResources().getColor(R.color.retail_product_select_primary_color);
                        // The positive button dismisses the dialog and then finishes the activity,
                        // leaving the product list.
                        dialog.positiveListener = new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                getActivity().finish();
                            }
                        };
                        dialog.show();

                    }
                }
            }

            @Override
            public void handleComplete() {

            }
        };
        PresenterManager.getInstance().attach(taskStatusUseCase,
                taskParams,
                callback);
    }

    /**
     * 魔方门店的提审确认弹框
     */
    private void showMagicCubeDialog() {
        // The message is formatted with the literal 5. The positive button starts the audit
        // submission before dismissing, and the negative button only dismisses.
        new MessageDialog.MessageDialogBuilder(activity)
                .setTitle(TextResources.getString(R.string.retail_audit_commit_dialog_title))
                .setContent(TextResources.getFormattedString(R.string.retail_audit_commit_dialog_message, 5))
                .setNegativeButton(TextResources.getString(R.string.retail_audit_commit_dialog_negative_button), new SimpleViewDialog.OnViewCreatedListener() {
                    @Override
                    public void onClick(Dialog dialog, View view) {
                        dialog.dismiss();
                    }
                })
                .setNegativeColor(TextResources.getColor(R.color.retail_product_list_primary_color))
                .setPositiveButton(TextResources.getString(R.string.retail_audit_commit_dialog_positive_button), new SimpleViewDialog.OnViewCreatedListener() {
                    @Override
                    public void onClick(Dialog dialog, View view) {
                        onBackOpenGuide();
                        dialog.dismiss();
                    }
                })
                .dialog.show();
    }

    /**
     * 提示立即提审或继续建品
     */
    private void showAuditHintDialog() {
        // Shows an empty title. "Audit now" triggers onBackOpenGuide, while the "keep
        // constructing" button has a null listener and simply closes.
        RetailDialogUtil.showDialog(activity,
                "",
                activity.getString(R.string.retail_product_audit_hint),
                activity.getString(R.string.retail_audit_right_now),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        onBackOpenGuide();
                    }
                },
                activity.getString(R.string.retail_keep_to_construct_product),
                null);
    }

    /**
     * Shows progress, then submits the audit for poiId. On success with data, it shows the success
     * dialog with the returned description, asks the view to reload status, and hides progress.
     * Success without data only hides progress.
     */
    @Override
    public void onBackOpenGuide() {
        this.view.showProgressDialog();
        ProductUtil.submitAudit(
                this.poiId,
                activity,
                new ResponseSubscriber<BaseResponse<SubmitAuditResultVo>>() {

                    @Override
                    public void onSuccess(@NonNull BaseResponse<SubmitAuditResultVo> response) {
                        if (response.data == null) {
                            getView().hiddenProgressDialog();
                            return;
                        }

                        RejectDialogHelper.showRejectDialog(getActivity(), TextResources.getString(R.string.retail_audit_result_success_dialog_title), response.data.getDescribe());
                        getView().reloadStatus();
                        getView().hiddenProgressDialog();
                    }

                    @Override
                    public void handleError(@NonNull ResponseWrapper<BaseResponse<SubmitAuditResultVo>> error) {
                        // Progress is hidden first on every error path. A server response supplies
                        // its msg to the failure dialog; otherwise a network-error toast is shown.
                        getView().hiddenProgressDialog();
                        if (error.response != null) {
                            RejectDialogHelper.showRejectDialog(getActivity(), TextResources.getString(R.string.retail_audit_result_fail_dialog_title), error.response.msg);
                        } else {
                            ToastFacade.showIcon(getActivity(),
                                    Paladin.trace(R.drawable.retail_ic_left_toast_fail),
                                    TextResources.getString(R.string.retail_audit_result_net_error_toast));
                        }
                    }
                }

        );
    }
}
