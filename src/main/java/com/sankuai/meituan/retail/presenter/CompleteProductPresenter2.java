/*
 * Drives a product completion page that fills in an item picked from the sp library and creates a
 * store product from it. attachView reads the launch intent, seeds the list with one empty row,
 * gives the adapter to the view and loads the completion config; a successful config load then
 * checks the selected spId. Row callbacks from the adapter record the row in currentHolder and
 * currentPosition before opening a spec screen or the shop category dialog, and the result is
 * written back into that row from onActivityResult or onTagsSelected. Submitting sends the row to
 * CreateCubeSpuUseCase and branches on the response code to finish the page, remove the row or
 * show a message. Most methods first ask PatchProxy.isSupport and, when it answers true, hand the
 * call to PatchProxy.accessDispatch instead of running their own body.
 */
package com.sankuai.meituan.retail.presenter;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter2;
import com.sankuai.meituan.retail.common.arch.mvp.LifecycleCallback;
import com.sankuai.meituan.retail.common.arch.mvp.LifecycleResponseCallback;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterManager;
import com.sankuai.meituan.retail.common.arch.mvp.ViewHost;
import com.sankuai.meituan.retail.common.mrn.dialog.JsonDialogHandler;
import com.sankuai.meituan.retail.common.mrn.dialog.MRNDialogFragment;
import com.sankuai.meituan.retail.domain.bean.RetailBaseResponse;
import android.support.v4.app.DialogFragment;
import com.sankuai.meituan.retail.common.util.AnalyticsHelper;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.retail.common.util.sharepreference.RetailInfoHelper;
import com.sankuai.meituan.retail.common.widget.dialog.base.SimpleViewDialog;
import com.sankuai.meituan.retail.common.widget.toast.ToastFacade;
import com.sankuai.meituan.retail.domain.bean.CompleteSaveResponseBean;
import com.sankuai.meituan.retail.domain.bean.RetailCompleteProductValueData;
import com.sankuai.meituan.retail.domain.usecase.CompleteConfigUseCase;
import com.sankuai.meituan.retail.domain.usecase.CreateCubeSpuUseCase;
import com.sankuai.meituan.retail.framework.model.CategoryAttrAndValue;
import com.sankuai.meituan.retail.home.taskcenter2.TaskChangeHelper;
import com.sankuai.meituan.retail.magiccube.domain.bean.MagicCubeProduct;
import com.sankuai.meituan.retail.magiccube.domain.usecase.VerifySelectedDataUseCase;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.SkuNewValueData;
import com.sankuai.meituan.retail.modules.exfood.util.IntentExtras;
import com.sankuai.meituan.retail.ocean.OceanReporter;
import com.sankuai.meituan.retail.product.model.TagValue;
import com.sankuai.meituan.retail.product.model.TagValueWrapper;
import com.sankuai.meituan.retail.product.model.WmProductSpuVo;
import com.sankuai.meituan.retail.product.util.RetailRouter;
import com.sankuai.meituan.retail.ProductEntryContract.ProductEntryPresenter;
import com.sankuai.meituan.retail.ProductEntryContract.ProductEntryView;
import com.sankuai.meituan.retail.report.MagicCubeReport;
import com.sankuai.meituan.retail.view.RetailDialogs;
import com.sankuai.meituan.retail.view.adapter.CompleteProductAdapter;
import com.sankuai.meituan.retail.view.adapter.CompleteProductAdapter2;
import com.sankuai.meituan.retail.view.vh.CompleteViewHolder;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.wme.baseui.dialog.WmAlertDialog;
import com.sankuai.wme.json.JsonUtils2;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.utils.text.TextResources;

import java.net.ConnectException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

/**
 * 商品补全页 Presenter
 */
public final class CompleteProductPresenter2 extends BasePresenter2 implements ProductEntryPresenter,
        CompleteProductAdapter.CompleteItemListener, CompleteProductAdapter2.OnSubmitListener {

    /**
     * Request code for the spec screen opened from onItemDelete. onActivityResult switches on the
     * literal 60012, so changing this value also needs that case changed; for this code the
     * non-fromFlutter SKU list is read from the "wmProductSkuVos" extra.
     */
    public static final int REQUEST_CODE_SKU_CREATE = 60012;

    /**
     * Request code for the spec screen opened from onSpecClick. onActivityResult matches the
     * literal 60011 and, outside the fromFlutter path, reads the SKU list from the
     * "food_format_list" extra.
     */
    public static final int REQUEST_CODE_SKU_EDIT = 60011;

    /**
     * Default fromType when the intent has no "from_type" extra. getFromTypeLabel maps it to the
     * list-select label, and getSource sends it to its default branch.
     */
    public static final int FROM_TYPE_LIST_SELECT = 1;

    /**
     * Static redirect that every guarded method passes to PatchProxy.isSupport. When that call
     * returns true, the method body is skipped and accessDispatch runs in its place, including in
     * the constructor and attachView.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * fromType value for search add. getFromTypeLabel and getSource both compare against the
     * literal 2, not this constant.
     */
    public static final int FROM_TYPE_SEARCH_ADD = 2;

    /**
     * fromType value for scan add. onSubmitClick and onSubmit then also send an extra
     * AnalyticsHelper click carrying st_spu_id. onSubmit compares against the literal 3.
     */
    public static final int FROM_TYPE_SCAN_ADD = 3;

    public static final int RESULT_OK_CODE = 1;

    public static final int RESULT_CANCEL_CODE = 2;

    public static final int PAGE_TYPE_THREE = 3;

    public static final int PAGE_TYPE_FOUR = 4;

    /**
     * Same key that getOperationLabels reads as a literal from the page intent.
     */
    public static final String OPERATION_LABELS_KEY = "operation_labels";

    /**
     * Keeps the last MRN dialog built by showShopCategoryDialog. Its cancelListener clears the
     * pending row, so cancelling leaves no row for a later tag result to land on.
     */
    public MRNDialogFragment shopCategoryDialog;

    /* 商品补全列表的适配器 */
    public CompleteProductAdapter2 adapter;

    /* 补全配置 */
    public CompleteConfigUseCase.ResponseBean completeConfig;

    /* 当前操作的条目 */
    public CompleteViewHolder currentHolder;

    /* sp 库-商品id */
    public long spId;

    /* 校验选中商品 */
    public VerifySelectedDataUseCase verifyUseCase;

    /* sp 库-商品信息 */
    public List<RetailCompleteProductValueData> productList;

    /**
     * Index of the row whose spec or category result is awaited, or -1 when none is pending.
     * onItemDelete, onSpecClick and onShopCategoryClick set it. onActivityResult and
     * onTagsSelected pass it to the adapter, and only resetPendingState puts it back to -1.
     */
    public int currentPosition;

    /* 进入编辑页的方式 */
    public int fromType;

    /**
     * Task id from the "taskId" extra, 0 when absent. createProduct reports it only when
     * TaskChangeHelper has no pending task.
     */
    public long taskId;

    /**
     * Group id from the "taskGroupId" extra, 0 when absent. It is the second value reported beside
     * taskId in createProduct.
     */
    public long taskGroupId;

    /**
     * Wall-clock millis set in attachView. reportSpuDuration subtracts it from the time of a
     * successful save: attach at 1,000,000 and success at 1,045,000 gives a reported duration of
     * 45,000.
     */
    public long startTime;

    static {
        Paladin.record(-1489430250951268571L);
    }

    public CompleteProductPresenter2() {
        Object[] params = new Object[0];
        ChangeQuickRedirect redirect = CompleteProductPresenter2.changeQuickRedirect;
        // When the redirect takes this call, none of the field defaults below are set.
        if (PatchProxy.isSupport(params, this, redirect, false, "5498e9548cd0509ab1cb6666d645801e", 6917529027641081856L)) {
            PatchProxy.accessDispatch(params, this, redirect, false, "5498e9548cd0509ab1cb6666d645801e");
            return;
        }
        // Starts empty; setupAdapter adds the single placeholder row.
        this.productList = new ArrayList<>();
        this.currentPosition = -1; // 初始化当前位置为无效值
        // Same default readIntentParams uses, so a page without an intent still behaves as list
        // select.
        this.fromType = FROM_TYPE_LIST_SELECT;
        this.taskId = 0;
        this.taskGroupId = 0;
        this.startTime = 0;
    }

    /**
     * 页面入口，激活页面
     *
     * @param viewHost 页面 View
     * @param bundle   保存数据的 bundle
     */
    @Override
    public final void attachView(ViewHost viewHost, @Nullable Bundle bundle) {
        // The cast happens before the patch check, so any host that is not a ProductEntryView
        // throws here.
        ProductEntryView productEntryView = (ProductEntryView) viewHost;
        Object[] params = new Object[]{productEntryView, bundle};
        ChangeQuickRedirect redirect = CompleteProductPresenter2.changeQuickRedirect;
        if (PatchProxy.isSupport(params, this, redirect, false, "471e2176ada84e7885036fa0c675f9b2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(params, this, redirect, false, "471e2176ada84e7885036fa0c675f9b2");
            return;
        }
        // Runs before the steps below because they all go through this.view. The order after it
        // also matters: readIntentParams must set fromType before setupAdapter passes it to the
        // adapter. setupAdapter must create the adapter before the config callback calls
        // adapter.applyConfig.
        super.attachView(productEntryView, bundle);

        // 记录页面开始时间（用于埋点上报）
        this.startTime = System.currentTimeMillis();

        // 读取 Intent 参数
        readIntentParams();

        // 初始化适配器
        setupAdapter();

        // 加载补全配置
        loadCompleteConfig();
    }

    /**
     * 读取 Intent 参数
     * <p>
     * 包括：spId、from_type、taskId、taskGroupId
     */
    private void readIntentParams() {
        // Each value falls back to its default when the extra is missing. With no intent at all,
        // the constructor defaults stay: spId 0, list select, task ids 0.
        Object[] params = new Object[0];
        ChangeQuickRedirect redirect = CompleteProductPresenter2.changeQuickRedirect;
        if (PatchProxy.isSupport(params, this, redirect, false, "9af5ee9076faf8b770cb0a84d1b85866", 4611686018427387904L)) {
            PatchProxy.accessDispatch(params, this, redirect, false, "9af5ee9076faf8b770cb0a84d1b85866");
            return;
        }
        // Detached view: the fields keep their constructor values.
        if (getState()) return;

        Intent intent = ((ProductEntryView) this.view).getPageIntent();
        if (intent != null) {
            // A missing sp_id leaves 0. Later verifyProduct rejects any spId not above 0 with a
            // toast instead of verifying.
            spId = IntentExtras.getLongExtra(intent, "sp_id", 0L);
            fromType = IntentExtras.getIntExtra(intent, "from_type", FROM_TYPE_LIST_SELECT);
            taskId = IntentExtras.getLongExtra(intent, "taskId", 0L);
            taskGroupId = IntentExtras.getLongExtra(intent, "taskGroupId", 0L);
        }
    }

    /**
     * 设置适配器
     */
    private void setupAdapter() {
        Object[] params = new Object[0];
        ChangeQuickRedirect redirect = CompleteProductPresenter2.changeQuickRedirect;
        if (PatchProxy.isSupport(params, this, redirect, false, "e9438f0120e63e3f7a5a0a74ededc3f3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(params, this, redirect, false, "e9438f0120e63e3f7a5a0a74ededc3f3");
        } else {
            // The only row on the page is this empty value object. productList.size() therefore
            // starts at 1, which the deleted-goods dialogs read to pick their last-one wording.
            this.productList.add(new RetailCompleteProductValueData());
            // The presenter is handed over as the row callback target along with the activity and
            // fromType. The literal 2 is passed through unchanged.
            this.adapter = new CompleteProductAdapter2(this.productList, this, ((ProductEntryView) this.view).getPageActivity(), 2, this.fromType);
            // Registered a second time through the public listener field; this class implements
            // both adapter callback interfaces.
            this.adapter.listener = this;
            ((ProductEntryView) this.view).onInitRecyclerViewAdapter(this.adapter);
        }
    }

    /**
     * 加载补全配置数据
     */
    public final void loadCompleteConfig() {
        // Shows the progress and attaches CompleteConfigUseCase with a null request. The callback
        // below either applies the result and moves on to verifyProduct, or hides the progress,
        // shows the error view and a "获取规则数据失败" toast in handleComplete. loadData calls this again
        // to repeat the whole sequence.
        Object[] params = new Object[0];
        ChangeQuickRedirect redirect = CompleteProductPresenter2.changeQuickRedirect;
        if (PatchProxy.isSupport(params, this, redirect, false, "c87cd65e425e11005f2d9285db07c7d7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(params, this, redirect, false, "c87cd65e425e11005f2d9285db07c7d7");
        } else if (!getState()) {

            // The callback is built with this activity, and the failure toast later reads the
            // activity again from the view.
            final FragmentActivity pageActivity = ((ProductEntryView) this.view).getPageActivity();
            ((ProductEntryView) this.view).showNewProgress(true);
            PresenterManager.getInstance().attach(new CompleteConfigUseCase("CompleteDialogInitRules"), null, new LifecycleCallback<CompleteConfigUseCase.Result2>(pageActivity) {

                @Override
                public final void handleResult(@NonNull CompleteConfigUseCase.Result2 result) {
                    // Each branch hides the progress shown above before doing anything else.
                    applyConfigResult(result);
                }

                @Override
                public final void handleComplete() {
                    ((ProductEntryView) CompleteProductPresenter2.this.view).showNewProgress(false);
                    ((ProductEntryView) CompleteProductPresenter2.this.view).showErrorView(true);
                    ToastUtils2.showToast(((ProductEntryView) CompleteProductPresenter2.this.view).getPageActivity(), "获取规则数据失败");
                }

                private void applyConfigResult(@NonNull CompleteConfigUseCase.Result2 result) {
                    ((ProductEntryView) CompleteProductPresenter2.this.view).showNewProgress(false);
                    ((ProductEntryView) CompleteProductPresenter2.this.view).showErrorView(false);
                    // The response is stored even when it is null. Only a non-null config reaches
                    // the adapter, and the spId check below runs in both cases.
                    CompleteProductPresenter2.this.completeConfig = result.response;
                    if (CompleteProductPresenter2.this.completeConfig != null) {
                        CompleteProductPresenter2.this.adapter.applyConfig(CompleteProductPresenter2.this.completeConfig);
                    }

                    // The spId check runs only after a config result arrives, so a failed config
                    // load never triggers verification.
                    verifyProduct();
                }
            });
        }
    }

    /**
     * Lets the dialog listeners of this package finish the page with b_code 2.
     */
    static void finishPage(CompleteProductPresenter2 presenter) {
        presenter.finishPageSkipped();
    }

    /**
     * 以 b_code 2 结束页面
     */
    private void finishPageSkipped() {
        // Finishes with the JSON string {"b_code":2}. Across this class b_code is 1 after a
        // successful save, 2 when the page is left without saving (last row deleted or all-deleted
        // dialog), and 3 from onSubmit. JSONObject.put declares a checked JSONException, hence the
        // catch that only logs.
        Object[] params = new Object[0];
        ChangeQuickRedirect redirect = CompleteProductPresenter2.changeQuickRedirect;
        if (PatchProxy.isSupport(params, this, redirect, false, "2eeabebf979b5e2964cbd0c0586dac32", 4611686018427387904L)) {
            PatchProxy.accessDispatch(params, this, redirect, false, "2eeabebf979b5e2964cbd0c0586dac32");
        } else if (!getState()) {
            try {
                JSONObject result = new JSONObject();
                result.put("b_code", 2);
                ((ProductEntryView) this.view).finishActivity(result.toString());
            } catch (Exception exception) {
                AppLogger.logThrowableWithTag(exception);
            }

        }
    }

    /**
     * release uses this path; finishActivity receives null instead of a b_code string.
     */
    private void finishPageWithoutResult() {
        Object[] params = new Object[0];
        ChangeQuickRedirect redirect = CompleteProductPresenter2.changeQuickRedirect;
        if (PatchProxy.isSupport(params, this, redirect, false, "27b10803a95181665164f2fe3788c90c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(params, this, redirect, false, "27b10803a95181665164f2fe3788c90c");
        } else if (!getState()) {
            ((ProductEntryView) this.view).finishActivity(null);
        }
    }

    /**
     * Gate between the config load and verification. spId is the value read from the intent, so a
     * launch without sp_id stops here with the "spId异常" toast. No progress is shown in that case
     * because applyConfigResult has already hidden it.
     */
    private void verifyProduct() {
        Object[] params = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(params, this, redirect, false, "d07abf6af51c82dc4d227d31c6574f9f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(params, this, redirect, false, "d07abf6af51c82dc4d227d31c6574f9f");
        } else if (!getState()) {
            if (this.spId > 0L) {
                verifySpId();
            } else {
                ToastUtils2.showToast(((ProductEntryView) this.view).getPageActivity(), "spId异常，请确认数据");
            }

        }
    }

    /**
     * 校验选中的 sp 商品
     */
    private void verifySpId() {
        // Shows the progress and sends a one-product request through VerifySelectedDataUseCase.
        // VerifyProductCallback receives this presenter and the activity and handles the outcome.
        Object[] params = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(params, this, redirect, false, "19941e8776176188cde71a84f8347dc0", 4611686018427387904L))
            PatchProxy.accessDispatch(params, this, redirect, false, "19941e8776176188cde71a84f8347dc0");
        else if (!getState()) {
            // Created once and reused, so a retry through loadData executes on the same instance.
            if (this.verifyUseCase == null) {
                this.verifyUseCase = new VerifySelectedDataUseCase("CompleteDialogVerify");
            }

            ((ProductEntryView) this.view).showNewProgress(true);
            List<MagicCubeProduct> products = buildProductList(this.spId);

            VerifySelectedDataUseCase.VerifyRequest request = new VerifySelectedDataUseCase.VerifyRequest(products);
            FragmentActivity pageActivity = ((ProductEntryView) this.view).getPageActivity();
            this.verifyUseCase.execute(request, new VerifyProductCallback(this, pageActivity));
        }
    }

    /**
     * 构建商品列表
     *
     * @param spId 商品列表中的spId
     * @return 商品列表
     */
    private List<MagicCubeProduct> buildProductList(long spId) {
        // Always returns a one-element list whose product carries only the given spId, e.g. spId
        // 42 gives [product(spId=42)].
        Object[] params = new Object[]{spId};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(params, this, redirect, false, "716c14249cebacda3ee1abf254874957", 4611686018427387904L)) {
            return (List) PatchProxy.accessDispatch(params, this, redirect, false, "716c14249cebacda3ee1abf254874957");
        } else {
            List<MagicCubeProduct> products = new ArrayList<>();
            MagicCubeProduct product = new MagicCubeProduct();
            product.setSpId(spId);
            products.add(product);
            return products;
        }
    }

    /**
     * 展示商品被删弹窗
     */
    void showAllDeletedDialog() {
        // Builds a non-cancelable alert, so back cannot close it and its single button is the only
        // way out. That button sits in the -2 slot, DialogInterface.BUTTON_NEGATIVE, and finishes
        // the page with b_code 2.
        Object[] params = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(params, this, redirect, false, "6fd7d4e5d5722b9c7006042b50652770", 4611686018427387904L))
            PatchProxy.accessDispatch(params, this, redirect, false, "6fd7d4e5d5722b9c7006042b50652770");
        else {
            WmAlertDialog dialog = new WmAlertDialog(((ProductEntryView) this.view).getPageActivity());
            dialog.setTitle(R.string.retail_all_deleted_dialog_title);
            dialog.setCancelable(false);
            dialog.setMessageRes(R.string.retail_all_deleted_dialog_message_2);
            dialog.setButton(-2, TextResources.getString13(R.string.retail_common_dialog_confirm), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int which) {
                    finishPageSkipped();
                }
            });
            dialog.show();
        }
    }

    private void showCubeCreateSuccessToast() {
        Object[] params = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(params, this, redirect, false, "901e59bb0565e5b3f1331b8d91d8dfeb", 4611686018427387904L)) {
            PatchProxy.accessDispatch(params, this, redirect, false, "901e59bb0565e5b3f1331b8d91d8dfeb");
        } else {
            ToastFacade.showIcon(((ProductEntryView) this.view).getPageActivity(), Paladin.trace(R.drawable.retail_ic_audit_cancel_success), TextResources.getString13(R.string.retail_complete_page_cube_create_success));
        }
    }

    /**
     * Despite the name, this opens the spec selection screen rather than deleting. It records the
     * row first, passes mode 0 and request code 60012, and onActivityResult later writes the
     * returned SKUs into the recorded row.
     */
    @Override
    public final void onItemDelete(@NonNull CompleteViewHolder holder, int position, RetailCompleteProductValueData item) {
        Object[] params = new Object[]{holder, position, item};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(params, this, redirect, false, "7fe0002b2e78031e18268781bc5942e0", 4611686018427387904L))
            PatchProxy.accessDispatch(params, this, redirect, false, "7fe0002b2e78031e18268781bc5942e0");
        else {
            this.currentHolder = holder;
            this.currentPosition = position;
            RetailRouter.openSpecSelect(((ProductEntryView) this.view).getPageActivity(), 0, item.getId(), "complete_page", item.getSaleCategoryAttr(), item.getSkus(), REQUEST_CODE_SKU_CREATE, 0, item.getSaleSpecAttributeVoList());
        }
    }

    /**
     * Records the row, then opens the spec screen through openSpecSelectByMode with 1 and the
     * given type, under request code 60011. The same onActivityResult path applies the result.
     */
    @Override
    public final void onSpecClick(@NonNull CompleteViewHolder holder, int position, RetailCompleteProductValueData item, int type) {
        Object[] params = new Object[]{holder, position, item, type};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(params, this, redirect, false, "ce5d915f222611218d184cb95b7d487c", 4611686018427387904L))
            PatchProxy.accessDispatch(params, this, redirect, false, "ce5d915f222611218d184cb95b7d487c");
        else {
            this.currentHolder = holder;
            this.currentPosition = position;
            RetailRouter.openSpecSelectByMode(((ProductEntryView) this.view).getPageActivity(), 1, type, item.getId(), "complete_page", item.getSaleCategoryAttr(), item.getSkus(), REQUEST_CODE_SKU_EDIT, 0, item.getSaleSpecAttributeVoList());
        }
    }

    /**
     * Needs both the item and its title wrapper to be non-null. It works on the holder and item it
     * was given and never touches the pending row. On confirm the row's name view, the title value
     * and the submit button state are all updated, in that order.
     */
    @Override
    public final void onSpecValueChanged(@NonNull final CompleteViewHolder holder, int position, final RetailCompleteProductValueData item, String originalValue, int type) {
        Object[] params = new Object[]{holder, position, item, originalValue, type};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(params, this, redirect, false, "5be1079f076069b04d4f993618bad995", 4611686018427387904L))
            PatchProxy.accessDispatch(params, this, redirect, false, "5be1079f076069b04d4f993618bad995");
        else if (!getState() && item != null && item.getTitle() != null) {
            String title = item.getTitle().getValue();
            RetailDialogs.showEditNameDialog(((ProductEntryView) this.view).getPageActivity(), title, originalValue, type, new RetailDialogs.NameConfirmListener() {
                @Override
                public final void onNameConfirmed(String newValue) {
                    holder.tvGoodsName.setText(newValue);
                    item.getTitle().setValue(newValue);
                    // Lets the adapter re-evaluate whether the row can be submitted now that its
                    // name has changed.
                    adapter.updateSubmitEnabled(holder, item);
                }
            });
        }
    }

    /**
     * Records the row before the dialog opens, because the chosen tags arrive later through
     * onTagsSelected, which reads only the pending position and holder.
     */
    @Override
    public final void onShopCategoryClick(@NonNull CompleteViewHolder holder, int position, RetailCompleteProductValueData item) {
        Object[] params = new Object[]{holder, position, item};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(params, this, redirect, false, "8f8d27c5f7cc292f802df05d2591eb80", 4611686018427387904L))
            PatchProxy.accessDispatch(params, this, redirect, false, "8f8d27c5f7cc292f802df05d2591eb80");
        else {
            this.currentHolder = holder;
            this.currentPosition = position;
            this.showShopCategoryDialog(item);
        }
    }

    /**
     * 显示门店分类选择 MRN 弹窗
     *
     * @param item 商品信息
     */
    private void showShopCategoryDialog(RetailCompleteProductValueData item) {
        // Opens the "retail-shop-category" MRN dialog. It passes the row's current tags as JSON,
        // the shop's maximum tag count from the POI preferences, the product name and fromPage
        // "6". If the activity or item is null nothing opens, and the row recorded by
        // onShopCategoryClick stays pending.
        Object[] params = new Object[]{item};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(params, this, redirect, false, "377fb71bb09eae7eaff10a290f12576d", 4611686018427387904L))
            PatchProxy.accessDispatch(params, this, redirect, false, "377fb71bb09eae7eaff10a290f12576d");
        else {
            FragmentActivity pageActivity = ((ProductEntryView) this.view).getPageActivity();
            if (pageActivity != null && item != null) {

                ArrayList selectedTags = new ArrayList();
                // Copies the row's current tags, or leaves the list empty when the row has none.
                if (item != null && item.getTagList() != null && item.getTagList().getValue() != null) {
                    selectedTags.addAll(item.getTagList().getValue());
                }

                MRNDialogFragment.Builder builder = new MRNDialogFragment.Builder();
                builder.entry = "retail-shop-category";
                builder.component = "retail-shop-category";
                // Parameters are passed as strings, so the tag count and fromPage are converted
                // with String.valueOf.
                this.shopCategoryDialog = builder.putParam("selected_shop_category", JsonUtils2.toJson(selectedTags))
                        .putParam("max_shop_category_count", String.valueOf(RetailInfoHelper.getLocalSPForPoi().getMaxTagNum()))
                        .putParam("spu_name", item.getTitle().getValue())
                        .putParam("fromPage", String.valueOf(6))
                        .addHandler("confirm_click", new JsonDialogHandler<TagValueWrapper>(TagValueWrapper.class) {
                            @Override
                            public void onDataParsed(TagValueWrapper wrapper, DialogFragment dialog) {
                                // Keeps only the entries whose choose flag is set: [A chosen, B
                                // not, C chosen] becomes [A, C]. A null wrapper does nothing at
                                // all. A wrapper with no categoryValues sends null, which
                                // onTagsSelected ignores, so the row stays pending in both cases.
                                if (wrapper != null) {
                                    ArrayList<TagValue> chosenTags = null;
                                    if (wrapper.categoryValues != null) {
                                        chosenTags = new ArrayList<>();
                                        Iterator iterator = wrapper.categoryValues.iterator();

                                        while (iterator.hasNext()) {
                                            TagValue tag = (TagValue) iterator.next();
                                            if (tag.getChoose()) {
                                                chosenTags.add(tag);
                                            }
                                        }
                                    }

                                    onTagsSelected(chosenTags);
                                }

                            }
                        })
                        .addHandler("click_category_manager", new JsonDialogHandler<Object>(Object.class) {
                            @Override
                            public void onDataParsed(Object message, DialogFragment dialog) {
                            }
                        })
                        .addHandler("click_check_template", new JsonDialogHandler<Object>(Object.class) {
                            @Override
                            public void onDataParsed(Object message, DialogFragment dialog) {
                            }
                        })
                        .build();
                // Set after build. Cancelling the dialog drops the pending row so that a stale
                // position is not reused.
                this.shopCategoryDialog.cancelListener = new MRNDialogFragment.CancelListener() {
                    @Override
                    public void onCancelled(DialogInterface dialog) {
                        resetPendingState();
                    }
                };
                // Shown on the activity's support fragment manager under a fixed tag.
                this.shopCategoryDialog.show(pageActivity.getSupportFragmentManager(), "key_shop_category_mrn_dialog");
            }
        }
    }

    /**
     * 重置待处理的状态
     */
    private void resetPendingState() {
        // -1 is the same "no row" value the constructor sets.
        this.currentHolder = null;
        this.currentPosition = -1;
    }

    /**
     * Tag 选择结果回调
     *
     * @param tags 选中的标签列表
     */
    // Called by CategoryValuesDialogHandler with the chosen categories.
    public final void refreshCategory(List<TagValue> tags) {
        // Public path into the same handling the dialog's confirm_click handler uses.
        onTagsSelected(tags);
    }

    /**
     * A null list is ignored and the pending row stays set. Any non-null list, including an empty
     * one, goes to the adapter for the recorded position and holder, after which the pending row
     * is cleared.
     */
    private void onTagsSelected(List<TagValue> tags) {
        Object[] params = new Object[]{tags};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(params, this, redirect, false, "72952b3b137eab3f3b8345ba654dad44", 4611686018427387904L))
            PatchProxy.accessDispatch(params, this, redirect, false, "72952b3b137eab3f3b8345ba654dad44");
        else if (tags != null) {
            this.adapter.updateTags(tags, this.currentPosition, this.currentHolder);
            this.resetPendingState();
        }
    }

    /**
     * Despite the name, this asks to remove the row. The dialog title falls back to "该商品" when the
     * title value is null; item.getTitle() itself is not checked.
     */
    @Override
    public final void onItemEdit(@NonNull final CompleteViewHolder holder, int position, final RetailCompleteProductValueData item) {
        Object[] params = new Object[]{holder, position, item};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(params, this, redirect, false, "aa9432cb21c73264f3ebc8fff32be29c", 4611686018427387904L))
            PatchProxy.accessDispatch(params, this, redirect, false, "aa9432cb21c73264f3ebc8fff32be29c");
        else if (!getState() && item != null && holder != null) {
            String title = item.getTitle().getValue() != null ? item.getTitle().getValue() : "该商品";
            RetailDialogs.showDeleteConfirmDialog(((ProductEntryView) this.view).getPageActivity(), title, new SimpleViewDialog.OnViewCreatedListener() {
                @Override
                public final void onClick(Dialog dialog, View view) {
                    if (dialog != null) {
                        dialog.dismiss();
                    }

                    // Removing the last row finishes the page with b_code 2 rather than showing an
                    // empty list. With one row, size drops from 1 to 0 and finishPageSkipped runs;
                    // otherwise the adapter is refreshed.
                    productList.remove(item);
                    holder.setFocusCheckEnabled(false);
                    if (productList.size() == 0) {
                        finishPageSkipped();
                    } else {
                        adapter.notifyDataSetChanged();
                    }

                }
            });
        }
    }

    /**
     * Returns before any reporting or progress when the view is detached, the row is missing or
     * the activity is null. Otherwise it reports the click, adds a scan-mode analytics click,
     * shows the progress and starts the save through createProduct. The response codes are handled
     * in the callback below.
     */
    @Override
    public final void onSubmitClick(@NonNull final CompleteViewHolder holder, final int position, final RetailCompleteProductValueData item) {
        Object[] params = new Object[]{holder, position, item};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(params, this, redirect, false, "195ce14b444eda589efd0f816f8254b8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(params, this, redirect, false, "195ce14b444eda589efd0f816f8254b8");
        } else if (!getState() && item != null && holder != null) {
            final FragmentActivity pageActivity = ((ProductEntryView) this.view).getPageActivity();
            if (pageActivity == null) {
                return;
            }
            // Reported with the page source from getSource and the sp library id, not the row's
            // own id.
            OceanReporter.reportStSpuClick(getSource(), this.spId);
            if (fromType == FROM_TYPE_SCAN_ADD) {
                AnalyticsHelper.createBuilder("c_w6xdiqgl", "b_ixvoza_online_e_5ghw663t_mc").addParam("st_spu_id", Long.valueOf(this.spId)).sendClick();
            }

            ((ProductEntryView) this.view).showNewProgress(true);

            // onResponse receives a ResponseWrapper; it hides the progress and shows a failure
            // toast whose wording depends on isNetworkError.
            LifecycleResponseCallback<CompleteSaveResponseBean, RetailBaseResponse<String>> saveCallback = new LifecycleResponseCallback<CompleteSaveResponseBean, RetailBaseResponse<String>>(pageActivity) {

                @Override
                public final void onResponse(@NonNull ResponseWrapper responseWrapper) {
                    ((ProductEntryView) CompleteProductPresenter2.this.view).showNewProgress(false);
                    boolean networkError = isNetworkError(responseWrapper);
                    showSaveError(pageActivity, networkError);
                }

                @Override
                public final void handleResult(@NonNull CompleteSaveResponseBean response) {
                    ((ProductEntryView) CompleteProductPresenter2.this.view).showNewProgress(false);
                    // 0 finishes the page with the saved product, 5101, 5102 and 5104 each show
                    // their deleted dialog, and 5103 shows a toast. Any other code only hides the
                    // progress and leaves the row as it was.
                    if (response.getCode() == 0) {
                        handleSaveSuccess(holder, position, item, pageActivity, response);
                    } else if (response.getCode() == 5101) {
                        showGoodsDeletedDialog(holder, position, item, pageActivity, response);
                    } else if (response.getCode() == 5102) {
                        showPlatformDeletedDialog(holder, position, item, pageActivity, response);
                    } else if (response.getCode() == 5104) {
                        showShopDeletedDialog(holder, position, item, pageActivity, response);
                    } else if (response.getCode() == 5103) {
                        showUpcExistsToast(holder, position, item, pageActivity, response);
                    }
                }
            };
            createProduct(holder, position, item, saveCallback);
        }
    }

    /**
     * Only a ConnectException or UnknownHostException counts as a network error. Any other error,
     * such as a read timeout, gets the generic create-fail message.
     */
    private boolean isNetworkError(@NonNull ResponseWrapper<BaseResponse<String>> responseWrapper) {
        return responseWrapper.error instanceof ConnectException || responseWrapper.error instanceof UnknownHostException;
    }

    private void showSaveError(FragmentActivity activity, boolean networkError) {
        // The boolean travels to the patch dispatch boxed as a Byte, 1 for true and 0 for false.
        Object[] params = new Object[]{activity, Byte.valueOf((byte) (networkError ? 1 : 0))};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(params, this, redirect, false, "a17aa48ae422d753d7af10e78235a27e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(params, this, redirect, false, "a17aa48ae422d753d7af10e78235a27e");
        } else {
            int messageRes = networkError ? R.string.retail_complete_page_network_error : R.string.retail_complete_page_create_fail;
            ToastFacade.showIcon(activity, Paladin.trace(R.drawable.retail_ic_left_toast_fail), TextResources.getString13(messageRes));
        }
    }

    /**
     * Does nothing when the response value is empty, leaving the page open with the progress
     * hidden. Otherwise the value must be a JSON object with a numeric productId; if the parse or
     * getLong fails, the exception is only logged and the page does not finish. For a value
     * holding productId 123, the duration is reported and the page finishes with that object plus
     * b_code 1.
     */
    private void handleSaveSuccess(@NonNull CompleteViewHolder holder, int position, RetailCompleteProductValueData item, FragmentActivity activity, @NonNull CompleteSaveResponseBean response) {
        Object[] params = new Object[]{holder, position, item, activity, response};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(params, this, redirect, false, "4700c3660912c1ac95969cef86273949", 4611686018427387904L)) {
            PatchProxy.accessDispatch(params, this, redirect, false, "4700c3660912c1ac95969cef86273949");
        } else if (!TextUtils.isEmpty(response.getValue())) {
            try {
                JSONObject result = new JSONObject(response.getValue());
                result.put("b_code", 1);
                long productId = result.getLong("productId");
                // A productId of 0 or below still finishes the page but skips the duration report.
                if (productId > 0L) {
                    this.reportSpuDuration(productId);
                }

                ((ProductEntryView) this.view).finishActivity(result.toString());
            } catch (Exception exception) {
                AppLogger.logThrowableWithTag(exception);
            }

        }
    }

    private void reportSpuDuration(long productId) {
        Object[] params = new Object[]{productId};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(params, this, redirect, false, "36e53ac55fe5e18ce1add539c76301d7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(params, this, redirect, false, "36e53ac55fe5e18ce1add539c76301d7");
        } else {
            // Milliseconds from attachView to this save; the "6" and "[0,0]" arguments are passed
            // unchanged.
            long duration = System.currentTimeMillis() - this.startTime;
            OceanReporter.reportSpuViewDuration(this.getSource(), this.spId, productId, duration, "6", "[0,0]");
        }
    }

    /**
     * Shown for response code 5101. The last-one wording is chosen when productList holds exactly
     * one row. Confirming removes the row, turns off its focus check and refreshes the adapter.
     */
    private void showGoodsDeletedDialog(@NonNull final CompleteViewHolder holder, final int position, final RetailCompleteProductValueData item, FragmentActivity activity, @NonNull CompleteSaveResponseBean response) {
        Object[] params = new Object[]{holder, position, item, activity, response};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(params, this, redirect, false, "d00af2a57a1ab1b6a784421dc5040fef", 4611686018427387904L)) {
            PatchProxy.accessDispatch(params, this, redirect, false, "d00af2a57a1ab1b6a784421dc5040fef");
        } else {
            int count = this.productList.size();
            String content = TextResources.getString13(count == 1 ? R.string.retail_complete_page_goods_deleted_dialog_center_content_last_one : R.string.retail_complete_page_goods_deleted_dialog_center_content);
            String confirmText = TextResources.getString13(count == 1 ? R.string.retail_complete_page_goods_deleted_dialog_ok_last_one : R.string.retail_complete_page_goods_deleted_dialog_ok);
            RetailDialogs.showGoodsDeletedDialog(activity, TextResources.getString13(R.string.retail_complete_page_goods_deleted_dialog_center_title), content, confirmText, new SimpleViewDialog.OnViewCreatedListener() {
                @Override
                public void onClick(Dialog dialog, View rootView) {
                    productList.remove(item);
                    holder.setFocusCheckEnabled(false);
                    adapter.notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * Same flow as showGoodsDeletedDialog, with the platform title and content strings, for
     * response code 5102.
     */
    private void showPlatformDeletedDialog(@NonNull final CompleteViewHolder holder, final int position, final RetailCompleteProductValueData item, FragmentActivity activity, @NonNull CompleteSaveResponseBean response) {
        Object[] params = new Object[]{holder, position, item, activity, response};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(params, this, redirect, false, "167bfd3e520f12a3cabf54605703d274", 4611686018427387904L)) {
            PatchProxy.accessDispatch(params, this, redirect, false, "167bfd3e520f12a3cabf54605703d274");
        } else {
            int count = this.productList.size();
            String content = TextResources.getString13(count == 1 ? R.string.retail_complete_page_goods_deleted_dialog_platform_content_last_one : R.string.retail_complete_page_goods_deleted_dialog_platform_content);
            String confirmText = TextResources.getString13(count == 1 ? R.string.retail_complete_page_goods_deleted_dialog_ok_last_one : R.string.retail_complete_page_goods_deleted_dialog_ok);
            RetailDialogs.showGoodsDeletedDialog(activity, TextResources.getString13(R.string.retail_complete_page_goods_deleted_dialog_platform_title), content, confirmText, new SimpleViewDialog.OnViewCreatedListener() {
                @Override
                public void onClick(Dialog dialog, View rootView) {
                    productList.remove(item);
                    holder.setFocusCheckEnabled(false);
                    adapter.notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * Same flow as showGoodsDeletedDialog, with the shop title and content strings, for response
     * code 5104.
     */
    private void showShopDeletedDialog(@NonNull final CompleteViewHolder holder, final int position, final RetailCompleteProductValueData item, FragmentActivity activity, @NonNull CompleteSaveResponseBean response) {
        Object[] params = new Object[]{holder, position, item, activity, response};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(params, this, redirect, false, "5dd000a330bfd03294b00a821dbc1180", 4611686018427387904L)) {
            PatchProxy.accessDispatch(params, this, redirect, false, "5dd000a330bfd03294b00a821dbc1180");
        } else {
            int count = this.productList.size();
            String content = TextResources.getString13(count == 1 ? R.string.retail_complete_page_goods_deleted_dialog_shop_content_last_one : R.string.retail_complete_page_goods_deleted_dialog_shop_content);
            String confirmText = TextResources.getString13(count == 1 ? R.string.retail_complete_page_goods_deleted_dialog_ok_last_one : R.string.retail_complete_page_goods_deleted_dialog_ok);
            RetailDialogs.showGoodsDeletedDialog(activity, TextResources.getString13(R.string.retail_complete_page_goods_deleted_dialog_shop_title), content, confirmText, new SimpleViewDialog.OnViewCreatedListener() {
                @Override
                public void onClick(Dialog dialog, View rootView) {
                    productList.remove(item);
                    holder.setFocusCheckEnabled(false);
                    adapter.notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * Shown for response code 5103. It is a plain toast that leaves the row and the page as they
     * are.
     */
    private void showUpcExistsToast(@NonNull CompleteViewHolder holder, int position, RetailCompleteProductValueData item, FragmentActivity activity, @NonNull CompleteSaveResponseBean response) {
        Object[] params = new Object[]{holder, position, item, activity, response};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(params, this, redirect, false, "fce5aff700b43b5a11c59ad4514d8d6d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(params, this, redirect, false, "fce5aff700b43b5a11c59ad4514d8d6d");
        } else {
            int messageRes = R.string.retail_complete_page_upc_exists;
            ToastUtils2.showToast((Context) activity, TextResources.getString13(messageRes));
        }
    }

    /**
     * Applies a spec screen result to the row recorded when the screen was opened. The data comes
     * either from a JSON "resultData" extra when its fromFlutter flag is true, or from parcelable
     * extras otherwise. The pending row is not cleared here.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        Object[] params = new Object[]{requestCode, resultCode, data};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(params, this, redirect, false, "033be8b08c8330f82453a7c8f0f8d56b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(params, this, redirect, false, "033be8b08c8330f82453a7c8f0f8d56b");
        } else {
            switch (requestCode) {
                case 60011:
                case 60012:
                    // -1 is Activity.RESULT_OK; a cancelled screen or a missing data intent leaves
                    // the row untouched.
                    if (resultCode == -1 && data != null) {
                        String skuJson = "";
                        String originStyleJson = "";
                        boolean fromFlutter = false;
                        if (data.hasExtra("resultData")) {
                            // If "resultData" cannot be parsed, the exception is logged and
                            // fromFlutter stays false, so the parcelable extras are used instead.
                            try {
                                JSONObject resultData = new JSONObject(data.getStringExtra("resultData"));
                                if (resultData.has("fromFlutter")) {
                                    fromFlutter = resultData.getBoolean("fromFlutter");
                                }

                                if (fromFlutter && resultData.has("skuBeanListString")) {
                                    skuJson = resultData.getString("skuBeanListString");
                                }

                                if (fromFlutter && resultData.has("originStyleString")) {
                                    originStyleJson = resultData.getString("originStyleString");
                                }
                            } catch (Exception exception) {
                                AppLogger.logThrowableWithTag(exception);
                            }
                        }

                        List skuList = new ArrayList();
                        if (fromFlutter) {
                            skuList = JsonUtils2.fromJsonList(skuJson, SkuNewValueData.class);
                        } else {
                            if (requestCode == 60012) {
                                // getParcelableArrayListExtra returns null when the extra is
                                // absent, so skuList may be null from here on.
                                skuList = data.getParcelableArrayListExtra("wmProductSkuVos");
                            } else {
                                skuList = data.getParcelableArrayListExtra("food_format_list");
                            }
                        }

                        List originStyles = null;
                        // When fromFlutter is true but no originStyleString was found, this still
                        // falls back to the "originStyle" parcelable extra.
                        if (fromFlutter && !TextUtils.isEmpty(originStyleJson)) {
                            originStyles = JsonUtils2.fromJsonList(originStyleJson, CategoryAttrAndValue.class);
                        } else {
                            if (data.hasExtra("originStyle")) {
                                originStyles = data.getParcelableArrayListExtra("originStyle");
                            }
                        }

                        if (!CollectionUtils2.isEmpty(skuList)) {
                            Iterator iterator = skuList.iterator();

                            while (iterator.hasNext()) {
                                // Every element is cast to SkuNewValueData, whichever path filled
                                // the list.
                                SkuNewValueData sku = (SkuNewValueData) iterator.next();
                                if (sku != null && sku.getStock() != null) {
                                    // Each non-null SKU that has a stock object gets its backfill
                                    // flag set to 1 before the list reaches the adapter.
                                    sku.getStock().setBackfill(1);
                                }
                            }
                        }

                        if (this.adapter != null) {
                            // Uses the pending position and holder recorded by onItemDelete or
                            // onSpecClick.
                            this.adapter.updateSkuAttrs(skuList, originStyles, this.currentPosition, this.currentHolder);
                        }
                    }
                    break;
                default:
                    break;
            }

        }
    }

    /**
     * Adapter submit callback. It reports the add, sends the scan-mode analytics click when
     * fromType is 3 and finishes with b_code 3, without any network request.
     */
    @Override
    public final void onSubmit(@NonNull CompleteViewHolder holder, RetailCompleteProductValueData item) {
        Object[] params = new Object[]{holder, item};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(params, this, redirect, false, "ebd4067c9898ebfe9bbbb98e7c40aaa6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(params, this, redirect, false, "ebd4067c9898ebfe9bbbb98e7c40aaa6");
        } else {
            OceanReporter.reportStSpuAdd(getSource(), this.spId);
            if (this.fromType == 3) {
                AnalyticsHelper.createBuilder("c_w6xdiqgl", "b_shangou_online_e_740e9o1e_mc").addParam("st_spu_id", Long.valueOf(this.spId)).sendClick();
            }

            try {
                JSONObject result = new JSONObject();
                result.put("b_code", 3);
                ((ProductEntryView) this.view).finishActivity(result.toString());
            } catch (Exception exception) {
                AppLogger.logThrowableWithTag(exception);
            }

        }
    }

    /**
     * 保存商品
     *
     * @param holder       ViewHolder
     * @param position     位置
     * @param item         商品数据
     * @param saveCallback 保存回调
     */
    private void createProduct(@NonNull CompleteViewHolder holder, int position, RetailCompleteProductValueData item, LifecycleResponseCallback<CompleteSaveResponseBean, RetailBaseResponse<String>> saveCallback) {
        // Re-checks the view, row and activity before sending. It reports the create with the
        // pending task from TaskChangeHelper when one exists, otherwise with this page's taskId
        // and taskGroupId. The row is then converted to a WmProductSpuVo and saved through
        // CreateCubeSpuUseCase, whose result reaches saveCallback.
        Object[] params = new Object[]{holder, position, item, saveCallback};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(params, this, redirect, false, "d379070e4b1ae7a19171c2885688c876", 4611686018427387904L)) {
            PatchProxy.accessDispatch(params, this, redirect, false, "d379070e4b1ae7a19171c2885688c876");
        } else if (!getState() && item != null && holder != null) {
            FragmentActivity pageActivity = ((ProductEntryView) this.view).getPageActivity();
            if (pageActivity == null) {
                return;
            }

            String fromTypeLabel = this.getFromTypeLabel();
            if (TaskChangeHelper.hasPendingTask()) {
                // The task pair from TaskChangeHelper takes precedence over the ids read from the
                // intent.
                MagicCubeReport.reportMagicCreate(TaskChangeHelper.pendingTaskId, TaskChangeHelper.pendingStoreId, true, fromTypeLabel, this.getOperationLabels());
            } else {
                MagicCubeReport.reportMagicCreate(this.taskId, this.taskGroupId, true, fromTypeLabel, this.getOperationLabels());
            }

            WmProductSpuVo spuVo = CreateCubeSpuUseCase.CreateSpuRequest.toSpuVo(item);

            CreateCubeSpuUseCase.CreateSpuRequest request = new CreateCubeSpuUseCase.CreateSpuRequest(spuVo);
            PresenterManager.getInstance().attach(new CreateCubeSpuUseCase("CompleteDialogSave"), request, saveCallback);
        }
    }

    /**
     * 获取类型标签
     */
    private String getFromTypeLabel() {
        // Maps 1, 2 and 3 to their Chinese labels. Any other fromType keeps the list-select
        // default, so fromType 5 reports "列表选择".
        Object[] params = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(params, this, redirect, false, "cb48a0b3fbca05577d0210f502823129", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(params, this, redirect, false, "cb48a0b3fbca05577d0210f502823129");
        } else {
            String label = "列表选择";
            switch (this.fromType) {
                case 1:
                    label = "列表选择";
                    break;
                case 2:
                    label = "搜索新增";
                    break;
                case 3:
                    label = "扫码新增";
                    break;
            }

            return label;
        }
    }

    /**
     * 获取操作标签
     */
    private String getOperationLabels() {
        // Returns the literal string "null" when the page has no intent. Otherwise the raw
        // "operation_labels" extra, which may itself be absent, goes to
        // MagicCubeReport.getLabelTypes.
        Object[] params = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(params, this, redirect, false, "a99dfa11da3c41cf0533c04e4a13c78e", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(params, this, redirect, false, "a99dfa11da3c41cf0533c04e4a13c78e");
        } else {
            Intent pageIntent = ((ProductEntryView) this.view).getPageIntent();
            return pageIntent == null ? "null" : MagicCubeReport.getLabelTypes(pageIntent.getStringExtra("operation_labels"));
        }
    }

    /**
     * Repeats the config load and the verification that follows it. The adapter is not rebuilt,
     * and the verify use case created earlier is reused.
     */
    @Override
    public final void loadData() {
        Object[] params = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(params, this, redirect, false, "be17f8c6ee598834dc8db37b0b8d7350", 4611686018427387904L)) {
            PatchProxy.accessDispatch(params, this, redirect, false, "be17f8c6ee598834dc8db37b0b8d7350");
        } else {
            this.loadCompleteConfig();
        }
    }

    /**
     * Finishes the activity through finishPageWithoutResult, passing no b_code string.
     */
    @Override
    public final void release() {
        Object[] params = new Object[0];
        ChangeQuickRedirect redirect = CompleteProductPresenter2.changeQuickRedirect;
        if (PatchProxy.isSupport(params, this, redirect, false, "96dc6a053338f3f5b8f84a398f4c7c0a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(params, this, redirect, false, "96dc6a053338f3f5b8f84a398f4c7c0a");
        } else {
            this.finishPageWithoutResult();
        }
    }

    /**
     * 页面 View 是否已解绑
     */
    public final boolean getState() {
        // True when no view is attached; the guarded methods use it to return early.
        Object[] params = new Object[0];
        ChangeQuickRedirect redirect = CompleteProductPresenter2.changeQuickRedirect;
        if (PatchProxy.isSupport(params, this, redirect, false, "634f0a341b603fe47fff68f5b207544e", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(params, this, redirect, false, "634f0a341b603fe47fff68f5b207544e");
        }
        return this.view == null;
    }

    @Override
    public final int getView() {
        // Always 0.
        return 0;
    }

    @Override
    public final long getSpuId() {
        // The sp library id read from the intent, not the id of a created product.
        return this.spId;
    }

    /**
     * fromType 2 and 3 get their own page ids; every other value, including 1, gets the default.
     * The scan-mode id is the same one AnalyticsHelper uses in onSubmitClick and onSubmit.
     */
    @Override
    public final String getSource() {
        String source;
        switch (this.fromType) {
            case 2:
                source = "c_ixvoza_online_e_x7naotgb";
                break;
            case 3:
                source = "c_w6xdiqgl";
                break;
            default:
                source = "c_ixvoza_online_e_aygsvoll";
        }

        return source;
    }
}
