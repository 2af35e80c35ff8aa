package com.sankuai.meituan.retail.presenter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;

import com.dianping.titans.utils.StorageUtil;
import com.google.gson.Gson;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter2;
import com.sankuai.meituan.retail.common.arch.mvp.LifecycleCallback;
import com.sankuai.meituan.retail.common.arch.mvp.LifecycleResponseCallback;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterManager;
import com.sankuai.meituan.retail.common.arch.mvp.ViewHost;
import com.sankuai.meituan.retail.common.mrn.dialog.MRNDialogFragment;
import com.sankuai.meituan.retail.common.util.AnalyticsHelper;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.retail.common.util.TextStyleUtils;
import com.sankuai.meituan.retail.common.util.sharepreference.LocalSP;
import com.sankuai.meituan.retail.common.util.sharepreference.RetailInfoHelper;
import com.sankuai.meituan.retail.common.widget.dialog.base.SimpleViewDialog;
import com.sankuai.meituan.retail.common.widget.toast.ToastFacade;
import com.sankuai.meituan.retail.NewCompleteInfoContract.NewCompleteInfoPresenter;
import com.sankuai.meituan.retail.NewCompleteInfoContract.NewCompleteInfoView;
import com.sankuai.meituan.retail.domain.bean.CompleteSaveResponseBean;
import com.sankuai.meituan.retail.domain.bean.CubeSpuBean;
import com.sankuai.meituan.retail.domain.bean.RetailCompleteProductValueData;
import com.sankuai.meituan.retail.domain.usecase.CompleteConfigUseCase;
import com.sankuai.meituan.retail.domain.usecase.CreateCubeSpuUseCase;
import com.sankuai.meituan.retail.framework.model.CategoryAttrAndValue;
import com.sankuai.meituan.retail.home.taskcenter2.TaskChangeHelper;
import com.sankuai.meituan.retail.magiccube.domain.bean.MagicCubeCategoryBean;
import com.sankuai.meituan.retail.magiccube.domain.bean.MagicCubeProduct;
import com.sankuai.meituan.retail.magiccube.domain.bean.MagicCubeVerifiedBean;
import com.sankuai.meituan.retail.magiccube.domain.usecase.VerifySelectedDataUseCase;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.LabelValue;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.SkuNewValueData;
import com.sankuai.meituan.retail.modules.exfood.util.IntentExtras;
import com.sankuai.meituan.retail.ocean.OceanReporter;
import com.sankuai.meituan.retail.product.model.TagValue;
import com.sankuai.meituan.retail.product.model.TagValueWrapper;
import com.sankuai.meituan.retail.product.model.WmProductSpuVo;
import com.sankuai.meituan.retail.product.util.RetailRouter;
import com.sankuai.meituan.retail.report.MagicCubeReport;
import com.sankuai.meituan.retail.view.NewCompleteInfoActivity;
import com.sankuai.meituan.retail.view.RetailDialogs;
import com.sankuai.meituan.retail.view.adapter.CompleteProductAdapter;
import com.sankuai.meituan.retail.view.vh.CompleteViewHolder;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.wme.json.GsonProvider2;
import com.sankuai.wme.json.JsonUtils2;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.utils.text.TextResources;

import java.lang.reflect.Type;
import java.net.ConnectException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as both the presenter behind NewCompleteInfoView and the CompleteItemListener of its own
 * adapter, so every row action in the list lands in this class. Almost every method starts by
 * asking PatchProxy.isSupport with that method's string key. When it answers true, accessDispatch
 * runs in its place and the local body is skipped entirely, so an edit to a body has no effect
 * while a redirect for its key is registered.
 */
public final class CompleteProductPresenter extends BasePresenter2 implements NewCompleteInfoPresenter,
        CompleteProductAdapter.CompleteItemListener {
    /**
     * Declared page size of ten. loadMore, selectCategory, reload and the config callback pass the
     * literal 10 instead, so changing this constant alone changes no request. loadProducts also
     * compares the requested count against 10 to decide whether an empty page shows the
     * no-more-products toast.
     */
    public static final int PAGE_SIZE = 10;
    /**
     * 60012 and 60011 match the literal request codes used in onItemEdit, onSpecClick and
     * onActivityResult.
     */
    public static final int REQUEST_EDIT_SKU = 60012;
    /**
     * onSpecClick sends this code with spec mode 1 and a specific spec index. When the reply is
     * not from Flutter, onActivityResult reads the sku list for this code from the
     * food_format_list extra rather than wmProductSkuVos.
     */
    public static final int REQUEST_ADD_SKU = 60011;
    /**
     * Equals the literal last argument given to the CompleteProductAdapter constructor in
     * createAdapterInstance and in the copies of that call in setupAdapter and createAdapter; keep
     * them aligned if either changes.
     */
    public static final int VIEW_TYPE_ADAPTER = 2;
    /**
     * Static and shared by all instances; each method passes it to PatchProxy.isSupport. The
     * anonymous callbacks declare their own field of the same name, which shadows this one inside
     * them.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Static, so the chosen category outlives a single presenter instance and screen instead of
     * resetting per page. It starts at 1000, and its decimal string, such as "1000", is the key
     * that finds the sp id list in selectedSpIds for paging, removal and getSelectedSpIds.
     */
    public static long categoryId;
    /**
     * Read from the from_audit_list Intent extra with default 0 and passed unchanged to
     * RetailRouter.openSpecSelect in onItemEdit; onSpecClick passes a literal 0 in the matching
     * position instead.
     */
    public int fromAuditList;
    public List<MagicCubeCategoryBean> categories;
    /**
     * Holds the MRN dialog built by the most recent shop-category click; each click builds and
     * shows a new one, replacing this reference.
     */
    public MRNDialogFragment categoryDialog;
    /**
     * Null until the config request succeeds and setupAdapter runs. loadProducts, onVerified and
     * onActivityResult check it for null. loadNextPage, applyTagResult, onSaveSuccess and the
     * delete and rename listeners call it directly, so those paths assume the config has already
     * loaded.
     */
    public CompleteProductAdapter adapter;
    /**
     * Page configuration from CompleteConfigUseCase, passed to the adapter through applyConfig.
     * selectCategory and reload treat null as not yet loaded and fetch the config first; its
     * callback then loads the first page itself.
     */
    public CompleteConfigUseCase.ResponseBean config;
    /**
     * Row waiting for a reply from the shop-category dialog or the spec screen, saved with
     * holderPosition at click time so the reply reaches the right row. applyTagResult clears both
     * after use; onActivityResult leaves them set.
     */
    public CompleteViewHolder pendingHolder;
    /**
     * Created at the end of attachView with the activity's network tag. loadProducts calls it
     * without a null check, so products must not be loaded before the view is attached.
     */
    public VerifySelectedDataUseCase productUseCase;
    public int pendingCount;
    public int sourceFlag;
    /**
     * Wall-clock time in milliseconds, stamped when the view attaches and again after every
     * successful creation.
     */
    public long lastLoadTime;
    public List<MagicCubeCategoryBean> categoryList;
    /**
     * Selection loaded from shared storage: a category id as a decimal string mapped to the
     * ordered sp ids chosen in it. The order decides which ids each page requests. The lists are
     * edited in place as rows are created or deleted, which shifts the remaining ids toward the
     * front.
     */
    public Map<String, List<Long>> selectedSpIds;
    /**
     * Rows still waiting to be completed, given to the adapter at construction. Every add, remove
     * or clear here is followed by notifyDataSetChanged so the screen follows it. Its size is the
     * second number in the progress title and becomes the next pageOffset.
     */
    public List<RetailCompleteProductValueData> editList;
    /**
     * Rows the user removed through the delete confirmation; saveDraftResult writes them under
     * nativeDelete.
     */
    public List<RetailCompleteProductValueData> nativeDeleteList;
    /**
     * Stubs for products the verification listed for deletion, holding only spId, isSp and id;
     * saveDraftResult writes them under serverDelete. Entries accumulate across pages, and this
     * class only adds to the list.
     */
    public List<RetailCompleteProductValueData> serverDeleteList;
    /**
     * Rows created successfully, in creation order. Its size is the first number in the progress
     * title, and it feeds getSuccessIdsJson, the in-stock count and the success entry of the saved
     * result.
     */
    public List<RetailCompleteProductValueData> successList;
    /**
     * Adapter position paired with pendingHolder; -1 means no row is waiting.
     */
    public int holderPosition;
    /**
     * This flag and hasSuggestTag are read from the launching Intent in attachView, with default
     * false.
     */
    public boolean fromMissingGoodsTab;
    public boolean hasSuggestTag;
    /**
     * Offset of the next page within the current category's sp id list. After each verified page
     * it is set to editList.size(). A value of 0 makes the result handler replace editList instead
     * of appending to it.
     */
    public int pageOffset;
    /**
     * taskGroupId and taskId come from Intent extras with default 0. hasTaskInfo needs both to be
     * non-zero before the task check runs after a creation, and before the delete click report
     * uses page source 7.
     */
    public long taskGroupId;
    public long taskId;
    /**
     * Read from the activityId Intent extra with default 0.
     */
    public long activityId;

    static {
        Paladin.record(5313988865860991537L);
        categoryId = 1000L;
    }

    /**
     * Creates the four row lists up front so callers can add, remove and read sizes without null
     * checks. holderPosition starts at -1, meaning no pending row, and the task ids start at 0 so
     * hasTaskInfo is false until attachView reads them.
     */
    public CompleteProductPresenter() {
        Object[] os = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = CompleteProductPresenter.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "d55fc6d8cfc724ad528c4f9252902816",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "d55fc6d8cfc724ad528c4f9252902816");
            return;
        }
        editList = new ArrayList<>();
        nativeDeleteList = new ArrayList<>();
        serverDeleteList = new ArrayList<>();
        successList = new ArrayList<>();
        holderPosition = -1;
        fromMissingGoodsTab = false;
        hasSuggestTag = false;
        pageOffset = 0;
        taskGroupId = 0L;
        taskId = 0L;
        activityId = 0L;
    }

    /**
     * Static accessors let the anonymous callbacks read and write pageOffset; setPageOffset
     * returns the value it stored.
     */
    public static int getPageOffset(CompleteProductPresenter presenter) {
        return presenter.pageOffset;
    }

    public static int setPageOffset(CompleteProductPresenter presenter, int offset) {
        presenter.pageOffset = offset;
        return offset;
    }

    /**
     * Static bridge used by the delete-confirm listener in onItemDelete. It drops the row's sp id
     * from the selection and loads one replacement row.
     */
    public static void removeSelectedProduct(CompleteProductPresenter presenter, RetailCompleteProductValueData data) {
        presenter.removeSelectedProductItem(data);
    }

    // Called by the delete-confirm listeners after the row left editList.
    public static void onProductDeleted(CompleteProductPresenter presenter, RetailCompleteProductValueData data) {
        presenter.removeSelectedProductItem(data);
    }

    // Called by the shop-category dialog handler with the chosen categories.
    public final void onCategoriesSelected(List<TagValue> list) {
        applyTagResult(list);
    }

    /**
     * Merges one verification result into the presenter's lists. The server's delete list becomes
     * stubs in serverDeleteList after the view is told through showVerifyResult. Each group in the
     * edit list gets default stock and report labels before its rows are appended to editList.
     * handleVerifiedBean has the same body under the same redirect key; this static form is the
     * one the page callback calls. It never clears editList itself, so the caller decides whether
     * a page replaces or extends the list.
     */
    public static void onVerified(CompleteProductPresenter presenter, MagicCubeVerifiedBean bean) {
        Object[] os = {bean};
        ChangeQuickRedirect changeQuickRedirect = CompleteProductPresenter.changeQuickRedirect;
        if (PatchProxy.isSupport(os, presenter, changeQuickRedirect, false, "06698fda64afa67092aa1a7f876a8c23",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, presenter, changeQuickRedirect, false, "06698fda64afa67092aa1a7f876a8c23");
        } else {
            List<MagicCubeProduct> deleteSpuList = bean.getDeleteSpuList();
            // showVerifyResult(false, bean) runs only when the delete list has entries; an empty
            // or missing list shows nothing and adds nothing to serverDeleteList.
            if (!CollectionUtils2.isEmpty(deleteSpuList)) {
                ((NewCompleteInfoView) presenter.view).showVerifyResult(false, bean);
                Object[] os1 = {deleteSpuList};
                ChangeQuickRedirect changeQuickRedirect1 = CompleteProductPresenter.changeQuickRedirect;
                List list;
                if (PatchProxy.isSupport(os1, presenter, changeQuickRedirect1, false, "6c0c1110ae26b7662aa052a8fae3865d",
                        4611686018427387904L)) {
                    list = (List) PatchProxy.accessDispatch(os1, presenter, changeQuickRedirect1, false,
                            "6c0c1110ae26b7662aa052a8fae3865d");
                } else {
                    // Same conversion as toProductValues: each non-null product becomes a stub
                    // carrying only spId, isSp and id. Three products with one null entry give two
                    // stubs.
                    ArrayList deletedValues = new ArrayList<>();
                    list = deletedValues;
                    if (deleteSpuList != null && !deleteSpuList.isEmpty()) {
                        for (MagicCubeProduct product : deleteSpuList) {
                            if (product != null) {
                                RetailCompleteProductValueData data = new RetailCompleteProductValueData();
                                data.setSpId(product.getSpId());
                                data.setIsSp(product.getIsSp());
                                data.setId(product.getId());
                                deletedValues.add(data);
                            }
                        }
                    }
                }
                if (!list.isEmpty()) {
                    presenter.serverDeleteList.addAll(list);
                }
            }
            // Each group's rows pass through fillDefaultStock and attachReportLabels before being
            // appended, so rows reach the screen with stock defaults and labels already set. That
            // holds as long as getEditSpuList returns the same list object on each of the three
            // calls.
            List<CubeSpuBean> editSpuList = bean.getEditSpuList();
            if (editSpuList != null) {
                for (CubeSpuBean spuBean : editSpuList) {
                    if (spuBean != null) {
                        presenter.fillDefaultStock(spuBean.getEditSpuList());
                        presenter.attachReportLabels(spuBean.getEditSpuList());
                        presenter.editList.addAll(spuBean.getEditSpuList());
                    }
                }
            }
            // The adapter may still be null here; the merged rows are kept in editList either way.
            CompleteProductAdapter currentAdapter = presenter.adapter;
            if (currentAdapter != null) {
                currentAdapter.notifyDataSetChanged();
            }
            // The loading indicator is hidden only for the first page and only when at least one
            // row came back. pageOffset still holds the previous offset here because the callback
            // updates it only after this method returns.
            if (presenter.pageOffset == 0 && presenter.editList.size() > 0 && presenter.view != null) {
                ((NewCompleteInfoView) presenter.view).hideLoading();
            }
        }
    }

    /**
     * Builds the adapter over editList, applies the loaded config, hands the adapter to the view
     * and then shows the first-use tips dialog. The config callback invokes it, so every
     * successful config load replaces any earlier adapter. createAdapter and createAdapterInstance
     * hold the same steps under the same redirect keys.
     */
    public static void setupAdapter(CompleteProductPresenter presenter) {
        Object[] os = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = CompleteProductPresenter.changeQuickRedirect;
        if (PatchProxy.isSupport(os, presenter, changeQuickRedirect, false, "0246f0c25edd2f96e6739ee0e7c98822",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, presenter, changeQuickRedirect, false, "0246f0c25edd2f96e6739ee0e7c98822");
        } else if (!presenter.isViewDetached()) {
            Object[] os1 = new Object[0];
            ChangeQuickRedirect changeQuickRedirect1 = CompleteProductPresenter.changeQuickRedirect;
            presenter.adapter = PatchProxy.isSupport(os1, presenter, changeQuickRedirect1, false,
                    "359336147dca7a037783f02925bc46f1", 4611686018427387904L)
                    ? (CompleteProductAdapter) PatchProxy.accessDispatch(os1, presenter,
                    changeQuickRedirect1, false, "359336147dca7a037783f02925bc46f1")
                    : new CompleteProductAdapter(presenter.editList, presenter,
                    ((NewCompleteInfoView) presenter.view).getCompleteActivity(), 2);
            // config must already be assigned, which the config callback does just before calling
            // setupAdapter. Applying it before setRecyclerAdapter means the first binding already
            // sees the config.
            presenter.adapter.applyConfig(presenter.config);
            ((NewCompleteInfoView) presenter.view).setRecyclerAdapter(presenter.adapter);
            Object[] os2 = new Object[0];
            ChangeQuickRedirect changeQuickRedirect2 = CompleteProductPresenter.changeQuickRedirect;
            if (PatchProxy.isSupport(os2, presenter, changeQuickRedirect2, false, "7372651191c069d0a2bfd5fd062cd05c",
                    4611686018427387904L)) {
                PatchProxy.accessDispatch(os2, presenter, changeQuickRedirect2, false, "7372651191c069d0a2bfd5fd062cd05c");
            } else if (!presenter.isViewDetached()) {
                // The tips flag lives in the store-scoped LocalSP, so the dialog appears once per
                // store. The flag is written and applied right after the dialog is shown, whether
                // or not the user reads it.
                LocalSP sp = RetailInfoHelper.getLocalSPForPoi();
                if (!sp.isHasShowCompleteTips()) {
                    RetailDialogs.showTipsDialog(((NewCompleteInfoView) presenter.view).getCompleteActivity(),
                            TextResources.getString(R.string.retail_complete_page_tips_dialog_content));
                    sp.setHasShowCompleteTips(true);
                    sp.apply();
                }
            }
        }
    }

    /**
     * Static getters read by the delete listener when it formats the task_id parameter as
     * [group,task].
     */
    public static long getTaskGroupId(CompleteProductPresenter presenter) {
        return presenter.taskGroupId;
    }

    public static long getTaskId(CompleteProductPresenter presenter) {
        return presenter.taskId;
    }

    /**
     * Static bridge to hasTaskInfo for the delete-confirm listener, which uses it to choose page
     * source 7 over 6.
     */
    public static boolean checkTaskInfo(CompleteProductPresenter presenter) {
        return presenter.hasTaskInfo();
    }

    /**
     * Runs once the view host exists and must come before init, because loadProducts calls the use
     * case created at the end. The steps, in order: store the view; read the Intent extras and the
     * stored selection; refresh the tab counts; set the header title and then replace it with the
     * progress title; report an exposure for the current row count; create the verification use
     * case; stamp lastLoadTime. The inner blocks carry the same redirect keys as loadIntentExtras,
     * setTitleComplete and reportExpose.
     */
    @Override
    public final void attachView(ViewHost host, @Nullable Bundle bundle) {
        NewCompleteInfoView completeView = (NewCompleteInfoView) host;
        Object[] os = {completeView, bundle};
        ChangeQuickRedirect changeQuickRedirect = CompleteProductPresenter.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "820f33af332ea6ac85fc7103e01c9b92",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "820f33af332ea6ac85fc7103e01c9b92");
        } else {
            // The base class stores the view here. Every later step reads this.view and
            // isViewDetached, so this call has to come first.
            super.attachView(completeView, bundle);
            Object[] os1 = new Object[0];
            ChangeQuickRedirect changeQuickRedirect1 = CompleteProductPresenter.changeQuickRedirect;
            if (PatchProxy.isSupport(os1, this, changeQuickRedirect1, false, "19ad733b74553913f1fb6cde7c3cabc4",
                    4611686018427387904L)) {
                PatchProxy.accessDispatch(os1, this, changeQuickRedirect1, false, "19ad733b74553913f1fb6cde7c3cabc4");
            } else if (!isViewDetached()) {
                Intent intent;
                // Without an activity the Intent is null and all six fields keep their defaults,
                // so hasTaskInfo stays false and fromAuditList stays 0.
                if (((NewCompleteInfoView) this.view).getCompleteActivity() != null) {
                    intent = ((NewCompleteInfoView) this.view).getCompleteActivity().getIntent();
                } else {
                    intent = null;
                }
                if (intent != null) {
                    fromMissingGoodsTab = intent.getBooleanExtra("from_missing_goods_tab", false);
                    hasSuggestTag = intent.getBooleanExtra("has_suggest_tag", false);
                    // IntentExtras reads these with an explicit default of 0, so a missing taskId
                    // or taskGroupId disables the task check after creation.
                    taskId = IntentExtras.getLongExtra(intent, "taskId", 0L);
                    taskGroupId = IntentExtras.getLongExtra(intent, "taskGroupId", 0L);
                    activityId = IntentExtras.getLongExtra(intent, "activityId", 0L);
                    fromAuditList = IntentExtras.getIntExtra(intent, "from_audit_list", 0);
                }
                // Parsing is wrapped so a malformed stored string is logged instead of failing the
                // attach. In that case selectedSpIds keeps its earlier value and refreshCounts is
                // skipped.
                try {
                    String sharedValue = StorageUtil.getSharedValue(((NewCompleteInfoView) this.view).getCompleteActivity(),
                            "smb_magic_cube_space_selected_map");
                    if (!TextStyleUtils.isEmptyOrNull(sharedValue)) {
                        // CompleteProductPresenter$1 supplies the generic Type that tells Gson the
                        // target shape, and the result is cast to a Map of string keys to Long
                        // lists.
                        Type type = new CompleteProductPresenter$1(this).getType();
                        selectedSpIds = (Map) GsonProvider2.getGson().fromJson(sharedValue, type);
                    }
                    // An absent or empty stored value leaves the field null, so it is replaced
                    // with an empty map. Later lookups then return null lists instead of failing
                    // on a null map.
                    if (selectedSpIds == null) {
                        selectedSpIds = new HashMap<>();
                    }
                    // Publishes the totals of the freshly loaded selection: the total id count to
                    // setTabIndex and the per-category counts to setCountMap.
                    refreshCounts();
                } catch (Exception e1) {
                    AppLogger.logThrowable(e1);
                }
            }
            Object[] os2 = new Object[0];
            ChangeQuickRedirect changeQuickRedirect2 = CompleteProductPresenter.changeQuickRedirect;
            if (PatchProxy.isSupport(os2, this, changeQuickRedirect2, false, "268b4d9fb22fe8f12143542214719780",
                    4611686018427387904L)) {
                PatchProxy.accessDispatch(os2, this, changeQuickRedirect2, false, "268b4d9fb22fe8f12143542214719780");
            } else if (!isViewDetached()) {
                NewCompleteInfoView titleView = (NewCompleteInfoView) this.view;
                Object[] os3 = new Object[0];
                ChangeQuickRedirect changeQuickRedirect3 = CompleteProductPresenter.changeQuickRedirect;
                // updateProgressText below sets the header title again with the progress string,
                // so this text is replaced straight away.
                titleView.setHeaderTitle(PatchProxy.isSupport(os3, this, changeQuickRedirect3, false,
                        "d383f3668594e27c61f528cc1984e183", 4611686018427387904L)
                        ? (String) PatchProxy.accessDispatch(os3, this, changeQuickRedirect3, false,
                        "d383f3668594e27c61f528cc1984e183")
                        : TextResources.getString(R.string.retail_complete_page_title_complete));
            }
            // On first attach both lists are empty, so the progress title is formatted with 0 and
            // 0.
            updateProgressText(successList.size(), editList.size());
            int editCount = CollectionUtils2.getSize(editList);
            Object[] os3 = {new Integer(editCount)};
            ChangeQuickRedirect changeQuickRedirect3 = CompleteProductPresenter.changeQuickRedirect;
            if (PatchProxy.isSupport(os3, this, changeQuickRedirect3, false, "0425d41e85b7cb1f71f6ceec9f5a8c79",
                    4611686018427387904L)) {
                PatchProxy.accessDispatch(os3, this, changeQuickRedirect3, false, "0425d41e85b7cb1f71f6ceec9f5a8c79");
            } else {
                // The exposure is reported with the editList size at attach time, which is 0 on a
                // fresh screen, together with the activity's ocean product status.
                OceanReporter.reportProductExpose(4, editCount, getOceanStatus(), 0);
            }
            // The use case is created with the activity's network tag, which ties its requests to
            // this activity; it is replaced on every attach.
            productUseCase = new VerifySelectedDataUseCase(((NewCompleteInfoView) this.view)
                    .getCompleteActivity().getNetWorkTag());
            lastLoadTime = System.currentTimeMillis();
        }
    }

    /**
     * Typed overload with the same steps and redirect keys as the public attachView(ViewHost,
     * Bundle). It takes a NewCompleteInfoView directly, so the host needs no cast.
     */
    private void attachView(NewCompleteInfoView completeView, @Nullable Bundle bundle) {
        Object[] os = {completeView, bundle};
        ChangeQuickRedirect changeQuickRedirect = CompleteProductPresenter.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "820f33af332ea6ac85fc7103e01c9b92",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "820f33af332ea6ac85fc7103e01c9b92");
            return;
        }
        super.attachView(completeView, bundle);
        Object[] os1 = new Object[0];
        ChangeQuickRedirect changeQuickRedirect1 = CompleteProductPresenter.changeQuickRedirect;
        if (PatchProxy.isSupport(os1, this, changeQuickRedirect1, false, "19ad733b74553913f1fb6cde7c3cabc4",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os1, this, changeQuickRedirect1, false, "19ad733b74553913f1fb6cde7c3cabc4");
        } else if (!isViewDetached()) {
            Intent intent;
            if (((NewCompleteInfoView) this.view).getCompleteActivity() != null) {
                intent = ((NewCompleteInfoView) this.view).getCompleteActivity().getIntent();
            } else {
                intent = null;
            }
            if (intent != null) {
                fromMissingGoodsTab = intent.getBooleanExtra("from_missing_goods_tab", false);
                hasSuggestTag = intent.getBooleanExtra("has_suggest_tag", false);
                taskId = IntentExtras.getLongExtra(intent, "taskId", 0L);
                taskGroupId = IntentExtras.getLongExtra(intent, "taskGroupId", 0L);
                activityId = IntentExtras.getLongExtra(intent, "activityId", 0L);
                fromAuditList = IntentExtras.getIntExtra(intent, "from_audit_list", 0);
            }
            try {
                String sharedValue = StorageUtil.getSharedValue(((NewCompleteInfoView) this.view).getCompleteActivity(),
                        "smb_magic_cube_space_selected_map");
                if (!TextStyleUtils.isEmptyOrNull(sharedValue)) {
                    Type type = new CompleteProductPresenter$1(this).getType();
                    selectedSpIds = (Map) GsonProvider2.getGson().fromJson(sharedValue, type);
                }
                if (selectedSpIds == null) {
                    selectedSpIds = new HashMap<>();
                }
                refreshCounts();
            } catch (Exception e1) {
                AppLogger.logThrowable(e1);
            }
        }
        Object[] os2 = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = CompleteProductPresenter.changeQuickRedirect;
        if (PatchProxy.isSupport(os2, this, changeQuickRedirect2, false, "268b4d9fb22fe8f12143542214719780",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os2, this, changeQuickRedirect2, false, "268b4d9fb22fe8f12143542214719780");
        } else if (!isViewDetached()) {
            NewCompleteInfoView titleView = (NewCompleteInfoView) this.view;
            Object[] os3 = new Object[0];
            ChangeQuickRedirect changeQuickRedirect3 = CompleteProductPresenter.changeQuickRedirect;
            titleView.setHeaderTitle(PatchProxy.isSupport(os3, this, changeQuickRedirect3, false,
                    "d383f3668594e27c61f528cc1984e183", 4611686018427387904L)
                    ? (String) PatchProxy.accessDispatch(os3, this, changeQuickRedirect3, false,
                    "d383f3668594e27c61f528cc1984e183")
                    : TextResources.getString(R.string.retail_complete_page_title_complete));
        }
        updateProgressText(successList.size(), editList.size());
        int editCount = CollectionUtils2.getSize(editList);
        Object[] os3 = {new Integer(editCount)};
        ChangeQuickRedirect changeQuickRedirect3 = CompleteProductPresenter.changeQuickRedirect;
        if (PatchProxy.isSupport(os3, this, changeQuickRedirect3, false, "0425d41e85b7cb1f71f6ceec9f5a8c79",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os3, this, changeQuickRedirect3, false, "0425d41e85b7cb1f71f6ceec9f5a8c79");
        } else {
            OceanReporter.reportProductExpose(4, editCount, getOceanStatus(), 0);
        }
        productUseCase = new VerifySelectedDataUseCase(((NewCompleteInfoView) this.view).getCompleteActivity()
                .getNetWorkTag());
        lastLoadTime = System.currentTimeMillis();
    }

    /**
     * Reads the source and task extras from the launching Intent, then the stored sp id selection.
     * It returns early when no view is attached, because both the Intent and the storage lookup
     * need the activity. attachView repeats this body inline under the same key.
     */
    private void loadIntentExtras() {
        Object[] os = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = CompleteProductPresenter.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "19ad733b74553913f1fb6cde7c3cabc4",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "19ad733b74553913f1fb6cde7c3cabc4");
            return;
        }
        if (isViewDetached()) {
            return;
        }
        Intent intent;
        if (((NewCompleteInfoView) view).getCompleteActivity() != null) {
            intent = ((NewCompleteInfoView) view).getCompleteActivity().getIntent();
        } else {
            intent = null;
        }
        if (intent != null) {
            fromMissingGoodsTab = intent.getBooleanExtra("from_missing_goods_tab", false);
            hasSuggestTag = intent.getBooleanExtra("has_suggest_tag", false);
            taskId = IntentExtras.getLongExtra(intent, "taskId", 0L);
            taskGroupId = IntentExtras.getLongExtra(intent, "taskGroupId", 0L);
            activityId = IntentExtras.getLongExtra(intent, "activityId", 0L);
            fromAuditList = IntentExtras.getIntExtra(intent, "from_audit_list", 0);
        }
        try {
            // Storage is read through the activity; a value that fails to parse is logged and
            // leaves selectedSpIds as it was.
            String sharedValue = StorageUtil.getSharedValue(((NewCompleteInfoView) view).getCompleteActivity(),
                    "smb_magic_cube_space_selected_map");
            if (!TextStyleUtils.isEmptyOrNull(sharedValue)) {
                Type type = new CompleteProductPresenter$1(this).getType();
                selectedSpIds = (Map) GsonProvider2.getGson().fromJson(sharedValue, type);
            }
            if (selectedSpIds == null) {
                selectedSpIds = new HashMap<>();
            }
            refreshCounts();
        } catch (Exception e1) {
            AppLogger.logThrowable(e1);
        }
    }

    /**
     * Same steps as setupAdapter, run on the instance itself: create the adapter over editList,
     * apply config, attach the adapter to the view, then show the one-time tips dialog.
     */
    private void createAdapter() {
        Object[] os = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = CompleteProductPresenter.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "0246f0c25edd2f96e6739ee0e7c98822",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "0246f0c25edd2f96e6739ee0e7c98822");
            return;
        }
        if (isViewDetached()) {
            return;
        }
        Object[] os1 = new Object[0];
        ChangeQuickRedirect changeQuickRedirect1 = CompleteProductPresenter.changeQuickRedirect;
        adapter = PatchProxy.isSupport(os1, this, changeQuickRedirect1, false, "359336147dca7a037783f02925bc46f1",
                4611686018427387904L)
                ? (CompleteProductAdapter) PatchProxy.accessDispatch(os1, this, changeQuickRedirect1,
                false, "359336147dca7a037783f02925bc46f1")
                : new CompleteProductAdapter(editList, this, ((NewCompleteInfoView) view).getCompleteActivity(), 2);
        adapter.applyConfig(config);
        ((NewCompleteInfoView) view).setRecyclerAdapter(adapter);
        Object[] os2 = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = CompleteProductPresenter.changeQuickRedirect;
        if (PatchProxy.isSupport(os2, this, changeQuickRedirect2, false, "7372651191c069d0a2bfd5fd062cd05c",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os2, this, changeQuickRedirect2, false, "7372651191c069d0a2bfd5fd062cd05c");
        } else if (!isViewDetached()) {
            LocalSP sp = RetailInfoHelper.getLocalSPForPoi();
            if (!sp.isHasShowCompleteTips()) {
                RetailDialogs.showTipsDialog(((NewCompleteInfoView) view).getCompleteActivity(),
                        TextResources.getString(R.string.retail_complete_page_tips_dialog_content));
                sp.setHasShowCompleteTips(true);
                sp.apply();
            }
        }
    }

    /**
     * Loads one page of the current category's selected sp ids. buildPageProducts picks the ids
     * from offset on and the server verifies them. The callback then either replaces editList
     * (when pageOffset is 0) or appends to it, and moves pageOffset to the new editList size. When
     * the page has no ids, no request is made: offset 0 empties the list, and a non-empty list is
     * refreshed, with a no-more-products toast for full-size requests. refresh only matters for
     * whether setSubmitEnabled(true) is sent before the request.
     */
    public final void loadProducts(int offset, int count, boolean refresh) {
        Object[] os = {new Integer(offset), new Integer(count), new Byte(refresh ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect1 = changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect1, false, "3f12246649091c978044a853a20b2b81",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect1, false, "3f12246649091c978044a853a20b2b81");
            return;
        }
        // With no view there is no lifecycle to bind the callback to and nowhere to show results,
        // so the call does nothing.
        if (view == null) {
            return;
        }
        List list = buildPageProducts(offset, count);
        if (list != null && !list.isEmpty()) {
            // setSubmitEnabled(true) is sent only for a first page or a forced refresh. Every
            // callback path sends false, so a plain loadMore only ever switches it off.
            if (offset == 0 || refresh) {
                ((NewCompleteInfoView) view).setSubmitEnabled(true);
            }
            VerifySelectedDataUseCase.VerifyRequest request = new VerifySelectedDataUseCase.VerifyRequest(list);
            // The callback is bound to the activity's Lifecycle and reaches presenter state
            // through CompleteProductPresenter.this.
            productUseCase.executeWithHandler(request,
                    new LifecycleResponseCallback(((NewCompleteInfoView) view).getCompleteActivity()
                    .getLifecycle()) {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void handleResult(@NonNull Object response) {
                    // The response is the use case's VerifyResult2; the typed handleResult below
                    // has the same body under the same key.
                    VerifySelectedDataUseCase.VerifyResult2 result = (VerifySelectedDataUseCase.VerifyResult2) response;
                    Object[] os = {result};
                    ChangeQuickRedirect changeQuickRedirect1 = changeQuickRedirect;
                    if (PatchProxy.isSupport(os, this, changeQuickRedirect1, false, "c83f7d58572661606b512e7ae6c948ee",
                            4611686018427387904L)) {
                        PatchProxy.accessDispatch(os, this, changeQuickRedirect1, false,
                                "c83f7d58572661606b512e7ae6c948ee");
                    } else if (CompleteProductPresenter.this.view != null) {
                        ((NewCompleteInfoView) CompleteProductPresenter.this.view).setSubmitEnabled(false);
                        ((NewCompleteInfoView) CompleteProductPresenter.this.view).showEmptyView(false);
                        // Clearing at offset 0 makes a first-page load or a category switch
                        // replace the rows instead of appending a second copy. The adapter is told
                        // of the clear before the new rows are merged in.
                        if (CompleteProductPresenter.getPageOffset(CompleteProductPresenter.this) == 0) {
                            CompleteProductPresenter.this.editList.clear();
                            if (CompleteProductPresenter.this.adapter != null) {
                                CompleteProductPresenter.this.adapter.notifyDataSetChanged();
                            }
                        }
                        // onVerified appends this page's rows and stubs. It runs after the clear,
                        // so a first page starts from an empty list.
                        CompleteProductPresenter.onVerified(CompleteProductPresenter.this, result.verifiedData);
                        // Later pages ask the view to refresh its data; the first page relies on
                        // onVerified's hideLoading instead.
                        if (CompleteProductPresenter.getPageOffset(CompleteProductPresenter.this) > 0) {
                            ((NewCompleteInfoView) CompleteProductPresenter.this.view).refreshData();
                        }
                        CompleteProductPresenter presenter = CompleteProductPresenter.this;
                        // The next offset is the row count, not offset plus count. With 10 rows
                        // shown and 8 of the next 10 ids returned as editable, pageOffset becomes
                        // 18.
                        CompleteProductPresenter.setPageOffset(presenter, presenter.editList.size());
                    }
                }

                private void handleResult(@NonNull VerifySelectedDataUseCase.VerifyResult2 result) {
                    Object[] os = {result};
                    ChangeQuickRedirect changeQuickRedirect1 = changeQuickRedirect;
                    if (PatchProxy.isSupport(os, this, changeQuickRedirect1, false, "c83f7d58572661606b512e7ae6c948ee",
                            4611686018427387904L)) {
                        PatchProxy.accessDispatch(os, this, changeQuickRedirect1, false,
                                "c83f7d58572661606b512e7ae6c948ee");
                        return;
                    }
                    if (CompleteProductPresenter.this.view == null) {
                        return;
                    }
                    ((NewCompleteInfoView) CompleteProductPresenter.this.view).setSubmitEnabled(false);
                    ((NewCompleteInfoView) CompleteProductPresenter.this.view).showEmptyView(false);
                    if (CompleteProductPresenter.getPageOffset(CompleteProductPresenter.this) == 0) {
                        CompleteProductPresenter.this.editList.clear();
                        if (CompleteProductPresenter.this.adapter != null) {
                            CompleteProductPresenter.this.adapter.notifyDataSetChanged();
                        }
                    }
                    CompleteProductPresenter.onVerified(CompleteProductPresenter.this, result.verifiedData);
                    if (CompleteProductPresenter.getPageOffset(CompleteProductPresenter.this) > 0) {
                        ((NewCompleteInfoView) CompleteProductPresenter.this.view).refreshData();
                    }
                    CompleteProductPresenter presenter = CompleteProductPresenter.this;
                    CompleteProductPresenter.setPageOffset(presenter, presenter.editList.size());
                }

                @Override
                public final void onResponse(@NonNull ResponseWrapper response) {
                    Object[] os = {response};
                    ChangeQuickRedirect changeQuickRedirect1 = changeQuickRedirect;
                    if (PatchProxy.isSupport(os, this, changeQuickRedirect1, false, "5e34176b15ea47628c532d1d917439f1",
                            4611686018427387904L)) {
                        PatchProxy.accessDispatch(os, this, changeQuickRedirect1, false,
                                "5e34176b15ea47628c532d1d917439f1");
                        return;
                    }
                    ((NewCompleteInfoView) CompleteProductPresenter.this.view).setSubmitEnabled(false);
                    if (CompleteProductPresenter.getPageOffset(CompleteProductPresenter.this) == 0) {
                        ((NewCompleteInfoView) CompleteProductPresenter.this.view).showEmptyView(true);
                    }
                }
            });
            return;
        }
        // No ids for this page. At offset 0 the category has no selected ids left, so rows from a
        // previous category are cleared.
        if (offset == 0) {
            editList.clear();
        }
        CompleteProductAdapter currentAdapter = adapter;
        if (currentAdapter != null) {
            currentAdapter.notifyDataSetChanged();
            // The refresh and the toast happen only while the activity exists and the adapter
            // still has rows to show.
            if (((NewCompleteInfoView) view).getCompleteActivity() != null && adapter.getItemCount() > 0) {
                ((NewCompleteInfoView) view).refreshData();
                // Only a full-page request reports the end of the list: loadMore with 10 shows
                // retail_no_more_products, while the one-row top-up from loadNextPage(1) stays
                // silent.
                if (count >= 10) {
                    ToastUtils2.showToastById(((NewCompleteInfoView) view).getCompleteActivity(),
                            R.string.retail_no_more_products);
                }
            }
        }
    }

    /**
     * Builds MagicCubeProduct requests that carry only an sp id, for positions offset through
     * offset+count-1 of the current category's list, stopping at the end of that list. For a list
     * of 14 ids, offset 10 and count 10 give products for positions 10 to 13. Offset 14, or a
     * category with no list, gives an empty result, which loadProducts treats as no more data.
     */
    private ArrayList<MagicCubeProduct> buildPageProducts(int offset, int count) {
        Object[] os = new Object[2];
        Integer integer = new Integer(offset);
        int index = 0;
        os[0] = integer;
        os[1] = new Integer(count);
        ChangeQuickRedirect changeQuickRedirect = CompleteProductPresenter.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "6e574c61744c5b02f7e396c214d2e3ce",
                4611686018427387904L)) {
            return (ArrayList) PatchProxy.accessDispatch(os, this, changeQuickRedirect, false,
                    "6e574c61744c5b02f7e396c214d2e3ce");
        }
        ArrayList<MagicCubeProduct> list = new ArrayList<>();
        Map<String, List<Long>> selected = this.selectedSpIds;
        if (selected != null) {
            // The key is the decimal string of the static categoryId, such as "1000".
            List<Long> spIds = selected.get(String.valueOf(categoryId));
            if (spIds != null) {
                for (; index < count; index++) {
                    int position = offset + index;
                    // Stops as soon as the position passes the end of the list and returns the
                    // products collected so far.
                    if (position >= spIds.size()) {
                        return list;
                    }
                    long spId = spIds.get(position).longValue();
                    MagicCubeProduct product = new MagicCubeProduct();
                    product.setSpId(spId);
                    list.add(product);
                }
            }
        }
        return list;
    }

    /**
     * Switches the category and always restarts from offset 0, so the next result replaces
     * editList. Without a config, the config request runs first and its callback loads page 0.
     * With a config, page 0 is loaded with refresh true, which switches submit on.
     */
    public final void selectCategory(long id) {
        Object[] os = {new Long(id)};
        ChangeQuickRedirect changeQuickRedirect = CompleteProductPresenter.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "dc4cfa4381f26050533bc815059b4712",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "dc4cfa4381f26050533bc815059b4712");
            return;
        }
        if (id != categoryId) {
            categoryId = id;
        }
        pageOffset = 0;
        if (config == null) {
            loadCompleteConfig();
        } else {
            loadProducts(pageOffset, 10, true);
        }
    }

    /**
     * Same merge as the static onVerified, run on this instance under the same redirect key.
     */
    private void handleVerifiedBean(MagicCubeVerifiedBean bean) {
        Object[] os = {bean};
        ChangeQuickRedirect changeQuickRedirect = CompleteProductPresenter.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "06698fda64afa67092aa1a7f876a8c23",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "06698fda64afa67092aa1a7f876a8c23");
            return;
        }
        List<MagicCubeProduct> deleteSpuList = bean.getDeleteSpuList();
        if (!CollectionUtils2.isEmpty(deleteSpuList)) {
            ((NewCompleteInfoView) view).showVerifyResult(false, bean);
            Object[] os1 = {deleteSpuList};
            ChangeQuickRedirect changeQuickRedirect1 = CompleteProductPresenter.changeQuickRedirect;
            List list;
            if (PatchProxy.isSupport(os1, this, changeQuickRedirect1, false, "6c0c1110ae26b7662aa052a8fae3865d",
                    4611686018427387904L)) {
                list = (List) PatchProxy.accessDispatch(os1, this, changeQuickRedirect1, false,
                        "6c0c1110ae26b7662aa052a8fae3865d");
            } else {
                ArrayList deletedValues = new ArrayList<>();
                list = deletedValues;
                if (deleteSpuList != null && !deleteSpuList.isEmpty()) {
                    for (MagicCubeProduct product : deleteSpuList) {
                        if (product != null) {
                            RetailCompleteProductValueData data = new RetailCompleteProductValueData();
                            data.setSpId(product.getSpId());
                            data.setIsSp(product.getIsSp());
                            data.setId(product.getId());
                            deletedValues.add(data);
                        }
                    }
                }
            }
            if (!list.isEmpty()) {
                serverDeleteList.addAll(list);
            }
        }
        List<CubeSpuBean> editSpuList = bean.getEditSpuList();
        if (editSpuList != null) {
            for (CubeSpuBean spuBean : editSpuList) {
                if (spuBean != null) {
                    fillDefaultStock(spuBean.getEditSpuList());
                    attachReportLabels(spuBean.getEditSpuList());
                    editList.addAll(spuBean.getEditSpuList());
                }
            }
        }
        CompleteProductAdapter currentAdapter = adapter;
        if (currentAdapter != null) {
            currentAdapter.notifyDataSetChanged();
        }
        if (pageOffset == 0 && editList.size() > 0 && view != null) {
            ((NewCompleteInfoView) view).hideLoading();
        }
    }

    /**
     * Gives each sku whose stock has not been filled yet (backfill 0) the stock value -1 and marks
     * it backfill 1, so a second pass over the same rows changes nothing. Rows without skus, null
     * skus and skus without a stock object are skipped.
     */
    private void fillDefaultStock(List<RetailCompleteProductValueData> list) {
        Object[] os = {list};
        ChangeQuickRedirect changeQuickRedirect = CompleteProductPresenter.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "9010f16ba82233a9a623d4fbcd9590a6",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "9010f16ba82233a9a623d4fbcd9590a6");
            return;
        }
        if (list != null && !list.isEmpty()) {
            for (RetailCompleteProductValueData data : list) {
                if (data != null && !CollectionUtils2.isEmpty(data.getSkus())) {
                    for (SkuNewValueData sku : data.getSkus()) {
                        if (sku != null && sku.getStock() != null && sku.getStock().getBackfill() == 0) {
                            sku.getStock().setValue(-1);
                            sku.getStock().setBackfill(1);
                        }
                    }
                }
            }
        }
    }

    /**
     * Copies operation labels onto rows from the space-source map that
     * MagicCubeReport.loadSpaceSources reads for the activity, matching on the row's sp id as a
     * decimal string. The delete click report later reads those labels through
     * getOperationLabelsForOcean. Without a view or activity, nothing changes.
     */
    private void attachReportLabels(List<RetailCompleteProductValueData> list) {
        Object[] os = {list};
        ChangeQuickRedirect changeQuickRedirect = CompleteProductPresenter.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "0ad65df3fdb158affcce7275f02d27ee",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "0ad65df3fdb158affcce7275f02d27ee");
            return;
        }
        if (view != null && ((NewCompleteInfoView) view).getCompleteActivity() != null) {
            Map<String, MagicCubeReport.SpaceSource> map = MagicCubeReport.loadSpaceSources(((NewCompleteInfoView) view)
                    .getCompleteActivity());
            if (list != null && !list.isEmpty()) {
                for (RetailCompleteProductValueData data : list) {
                    if (data == null) {
                        continue;
                    }
                    String spId = String.valueOf(data.getSpId());
                    if (map.containsKey(spId)) {
                        MagicCubeReport.SpaceSource source = map.get(spId);
                        // Only a non-empty label list replaces the row's labels, so a source
                        // without labels leaves whatever the row already had.
                        if (source != null && !CollectionUtils2.isEmpty(source.operationLabels)) {
                            data.setOperationLabels(source.operationLabels);
                        }
                    }
                }
            }
            return;
        }
    }

    /**
     * Turns verification products into stubs holding only spId, isSp and id, dropping null
     * entries; a null or empty input gives an empty list. onVerified and handleVerifiedBean repeat
     * this loop inline under the same key.
     */
    private List<RetailCompleteProductValueData> toProductValues(List<MagicCubeProduct> list) {
        Object[] os = {list};
        ChangeQuickRedirect changeQuickRedirect = CompleteProductPresenter.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "6c0c1110ae26b7662aa052a8fae3865d",
                4611686018427387904L)) {
            return (List) PatchProxy.accessDispatch(os, this, changeQuickRedirect, false,
                    "6c0c1110ae26b7662aa052a8fae3865d");
        }
        ArrayList<RetailCompleteProductValueData> values = new ArrayList<>();
        if (list != null && !list.isEmpty()) {
            for (MagicCubeProduct product : list) {
                if (product != null) {
                    RetailCompleteProductValueData data = new RetailCompleteProductValueData();
                    data.setSpId(product.getSpId());
                    data.setIsSp(product.getIsSp());
                    data.setId(product.getId());
                    values.add(data);
                }
            }
        }
        return values;
    }

    /**
     * Drops each product's sp id from the current category's list and then refreshes the tab
     * counts; the refresh runs even when the input list is null.
     */
    private void removeFromSelected(List<MagicCubeProduct> list) {
        Object[] os = {list};
        ChangeQuickRedirect changeQuickRedirect = CompleteProductPresenter.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "7ccf34ea0f11421754f3e85fae3ec18c",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "7ccf34ea0f11421754f3e85fae3ec18c");
            return;
        }
        if (list != null) {
            Map<String, List<Long>> selected = this.selectedSpIds;
            if (selected != null) {
                List<Long> spIds = selected.get(String.valueOf(categoryId));
                if (spIds != null) {
                    for (MagicCubeProduct product : list) {
                        // Long.valueOf selects the remove(Object) overload; a primitive argument
                        // would pick remove(int index) and delete by position instead. An id that
                        // is not in the list leaves the list unchanged.
                        spIds.remove(Long.valueOf(product.getSpId()));
                    }
                }
            }
        }
        refreshCounts();
    }

    /**
     * Constructs the adapter over editList itself, with this presenter as its item listener and
     * the view's activity; it needs an attached view.
     */
    private CompleteProductAdapter createAdapterInstance() {
        Object[] os = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = CompleteProductPresenter.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "359336147dca7a037783f02925bc46f1",
                4611686018427387904L)) {
            return (CompleteProductAdapter) PatchProxy.accessDispatch(os, this, changeQuickRedirect,
                    false, "359336147dca7a037783f02925bc46f1");
        }
        return new CompleteProductAdapter(editList, this, ((NewCompleteInfoView) view).getCompleteActivity(), 2);
    }

    /**
     * Public entry that removes a verification result's server-deleted products from the current
     * category's selection and then refreshes the counts. A null bean or a null delete list does
     * nothing at all, not even the count refresh.
     */
    public final void removeDeletedProducts(MagicCubeVerifiedBean bean) {
        Object[] os = {bean};
        ChangeQuickRedirect changeQuickRedirect = CompleteProductPresenter.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "a3be466953e2230b5e5056090672ec83",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "a3be466953e2230b5e5056090672ec83");
            return;
        }
        if (bean != null && bean.getDeleteSpuList() != null) {
            List<MagicCubeProduct> deleteSpuList = bean.getDeleteSpuList();
            Object[] os1 = {deleteSpuList};
            ChangeQuickRedirect changeQuickRedirect1 = CompleteProductPresenter.changeQuickRedirect;
            if (PatchProxy.isSupport(os1, this, changeQuickRedirect1, false, "7ccf34ea0f11421754f3e85fae3ec18c",
                    4611686018427387904L)) {
                PatchProxy.accessDispatch(os1, this, changeQuickRedirect1, false, "7ccf34ea0f11421754f3e85fae3ec18c");
            } else {
                if (deleteSpuList != null) {
                    Map<String, List<Long>> selected = this.selectedSpIds;
                    if (selected != null) {
                        List<Long> spIds = selected.get(String.valueOf(categoryId));
                        if (spIds != null) {
                            for (MagicCubeProduct product : deleteSpuList) {
                                // Removal is by value, as in removeFromSelected, so the ids that
                                // follow move forward in the list.
                                spIds.remove(Long.valueOf(product.getSpId()));
                            }
                        }
                    }
                }
                refreshCounts();
            }
        }
    }

    /**
     * Continues from pageOffset with a page of 10 and refresh false, so the submit switch is not
     * turned on for later pages.
     */
    public final void loadMore() {
        Object[] os = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = CompleteProductPresenter.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "0c1fb33e2a68eb78b8404494a55e9c28",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "0c1fb33e2a68eb78b8404494a55e9c28");
            return;
        }
        if (!isViewDetached()) {
            loadProducts(pageOffset, 10, false);
        }
    }

    /**
     * Loads count more ids, starting at the adapter's item count, with refresh true. It is called
     * with 1 after a row leaves the list. Suppose 10 rows are shown and one is created: its sp id
     * is removed first, so if the adapter counts exactly the 9 remaining rows, position 9 of the
     * shortened list is the first id not yet shown. Needs the adapter to exist.
     */
    public final void loadNextPage(int count) {
        Object[] os = {new Integer(count)};
        ChangeQuickRedirect changeQuickRedirect = CompleteProductPresenter.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "d8c5a7837318dced8a7226aa4040b082",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "d8c5a7837318dced8a7226aa4040b082");
            return;
        }
        if (!isViewDetached()) {
            loadProducts(adapter.getItemCount(), count, true);
        }
    }

    /**
     * Sets the plain complete-page title; attachView holds the same steps inline under this key.
     */
    private void setTitleComplete() {
        Object[] os = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = CompleteProductPresenter.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "268b4d9fb22fe8f12143542214719780",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "268b4d9fb22fe8f12143542214719780");
            return;
        }
        if (isViewDetached()) {
            return;
        }
        NewCompleteInfoView titleView = (NewCompleteInfoView) this.view;
        Object[] os1 = new Object[0];
        ChangeQuickRedirect changeQuickRedirect1 = CompleteProductPresenter.changeQuickRedirect;
        titleView.setHeaderTitle(PatchProxy.isSupport(os1, this, changeQuickRedirect1, false,
                "d383f3668594e27c61f528cc1984e183", 4611686018427387904L)
                ? (String) PatchProxy.accessDispatch(os1, this, changeQuickRedirect1, false,
                "d383f3668594e27c61f528cc1984e183")
                : TextResources.getString(R.string.retail_complete_page_title_complete));
    }

    /**
     * Formats the top progress string with the created count and the remaining count as its two
     * arguments, for example 3 and 7 after three creations with seven rows left, and puts it in
     * the header title slot.
     */
    public final void updateProgressText(int successCount, int editCount) {
        Object[] os = {new Integer(successCount), new Integer(editCount)};
        ChangeQuickRedirect changeQuickRedirect = CompleteProductPresenter.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "7df8de477b16fafb89453b57b10fd5f0",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "7df8de477b16fafb89453b57b10fd5f0");
            return;
        }
        if (isViewDetached()) {
            return;
        }
        ((NewCompleteInfoView) view)
                .setHeaderTitle(TextResources.getFormattedString(getTopProgressTitleRes(), Integer.valueOf(successCount),
                        Integer.valueOf(editCount)));
    }

    /**
     * Body of the first-use tips step that setupAdapter and createAdapter repeat inline; a
     * detached view skips it without touching the flag.
     */
    private void showCompleteTips() {
        Object[] os = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = CompleteProductPresenter.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "7372651191c069d0a2bfd5fd062cd05c",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "7372651191c069d0a2bfd5fd062cd05c");
            return;
        }
        if (isViewDetached()) {
            return;
        }
        LocalSP sp = RetailInfoHelper.getLocalSPForPoi();
        if (!sp.isHasShowCompleteTips()) {
            RetailDialogs.showTipsDialog(((NewCompleteInfoView) view).getCompleteActivity(),
                    TextResources.getString(R.string.retail_complete_page_tips_dialog_content));
            sp.setHasShowCompleteTips(true);
            sp.apply();
        }
    }

    /**
     * Fetches the page configuration through PresenterManager with a null request and a callback
     * tied to the activity. On success it stores the config, rebuilds the adapter and loads page 0
     * of the current category. handleComplete switches submit off and shows the empty view. The
     * submit switch is turned on before the request so the callbacks can switch it off.
     */
    public final void loadCompleteConfig() {
        Object[] os = new Object[0];
        ChangeQuickRedirect changeQuickRedirect1 = changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect1, false, "3736f15927ff612cc6f6d39d0fadc15a",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect1, false, "3736f15927ff612cc6f6d39d0fadc15a");
            return;
        }
        if (isViewDetached()) {
            return;
        }
        NewCompleteInfoActivity activity = ((NewCompleteInfoView) view).getCompleteActivity();
        ((NewCompleteInfoView) view).setSubmitEnabled(true);
        PresenterManager.getInstance()
                .attach(new CompleteConfigUseCase(activity.getNetWorkTag()), null,
                new LifecycleCallback(activity) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void handleResult(@NonNull Object response) {
                CompleteConfigUseCase.Result2 result = (CompleteConfigUseCase.Result2) response;
                Object[] os = {result};
                ChangeQuickRedirect changeQuickRedirect1 = changeQuickRedirect;
                if (PatchProxy.isSupport(os, this, changeQuickRedirect1, false, "9c5eb77212c211997ce636dfeb345041",
                        4611686018427387904L)) {
                    PatchProxy.accessDispatch(os, this, changeQuickRedirect1, false, "9c5eb77212c211997ce636dfeb345041");
                } else {
                    if (CompleteProductPresenter.this.view != null) {
                        ((NewCompleteInfoView) CompleteProductPresenter.this.view).setSubmitEnabled(false);
                        ((NewCompleteInfoView) CompleteProductPresenter.this.view).showEmptyView(false);
                    }
                    // The config is stored before setupAdapter because the adapter is configured
                    // from this field.
                    CompleteProductPresenter.this.config = result.response;
                    CompleteProductPresenter.setupAdapter(CompleteProductPresenter.this);
                    // Page 0 is requested here without resetting pageOffset. The result handler
                    // therefore clears editList only if pageOffset is already 0, as on the first
                    // load or after selectCategory.
                    CompleteProductPresenter.this.loadProducts(0, 10, true);
                }
            }

            private void handleResult(@NonNull CompleteConfigUseCase.Result2 result) {
                Object[] os = {result};
                ChangeQuickRedirect changeQuickRedirect1 = changeQuickRedirect;
                if (PatchProxy.isSupport(os, this, changeQuickRedirect1, false, "9c5eb77212c211997ce636dfeb345041",
                        4611686018427387904L)) {
                    PatchProxy.accessDispatch(os, this, changeQuickRedirect1, false, "9c5eb77212c211997ce636dfeb345041");
                    return;
                }
                if (CompleteProductPresenter.this.view != null) {
                    ((NewCompleteInfoView) CompleteProductPresenter.this.view).setSubmitEnabled(false);
                    ((NewCompleteInfoView) CompleteProductPresenter.this.view).showEmptyView(false);
                }
                CompleteProductPresenter.this.config = result.response;
                CompleteProductPresenter.setupAdapter(CompleteProductPresenter.this);
                CompleteProductPresenter.this.loadProducts(0, 10, true);
            }

            @Override
            public final void handleComplete() {
                Object[] os = new Object[0];
                ChangeQuickRedirect changeQuickRedirect1 = changeQuickRedirect;
                if (PatchProxy.isSupport(os, this, changeQuickRedirect1, false, "24f2e159c7f375c9a4e7b7f61a620915",
                        4611686018427387904L)) {
                    PatchProxy.accessDispatch(os, this, changeQuickRedirect1, false, "24f2e159c7f375c9a4e7b7f61a620915");
                    return;
                }
                if (CompleteProductPresenter.this.view != null) {
                    ((NewCompleteInfoView) CompleteProductPresenter.this.view).setSubmitEnabled(false);
                    ((NewCompleteInfoView) CompleteProductPresenter.this.view).showEmptyView(true);
                }
            }
        });
    }

    /**
     * Resolves the complete-page title resource; attachView and setTitleComplete inline this under
     * the same key.
     */
    private String getTitle() {
        Object[] os = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = CompleteProductPresenter.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "d383f3668594e27c61f528cc1984e183",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(os, this, changeQuickRedirect, false,
                    "d383f3668594e27c61f528cc1984e183");
        }
        return TextResources.getString(R.string.retail_complete_page_title_complete);
    }

    @Override
    public final void onItemDelete(@NonNull CompleteViewHolder holder, int position, RetailCompleteProductValueData data) {
        Object[] os = {holder, new Integer(position), data};
        ChangeQuickRedirect changeQuickRedirect1 = changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect1, false, "386ad7c980120c6f256183c0b0da4ea0",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect1, false, "386ad7c980120c6f256183c0b0da4ea0");
            return;
        }
        if (!isViewDetached() && data != null) {
            RetailDialogs.showDeleteConfirmDialog(((NewCompleteInfoView) view).getCompleteActivity(),
                    data.getTitle().getValue() != null ? data.getTitle().getValue() : "该商品",
                    new SimpleViewDialog.OnViewCreatedListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(Dialog dialog, View clickedView) {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    // Label ids are collected as Long values and sent as the list's toString form,
                    // for example [11, 12].
                    List labelIds = new ArrayList<>();
                    if (data.getLabels() != null && data.getLabels().getValue() != null
                            && !data.getLabels().getValue().isEmpty()) {
                        Iterator<LabelValue> iterator = data.getLabels().getValue().iterator();
                        while (iterator.hasNext()) {
                            labelIds.add(Long.valueOf(iterator.next().getId()));
                        }
                    }
                    StringBuilder firstCategoryIds = new StringBuilder();
                    StringBuilder secondCategoryIds = new StringBuilder();
                    if (data.getTagList() != null && !CollectionUtils2.isEmpty(data.getTagList().getValue())) {
                        for (TagValue value : data.getTagList().getValue()) {
                            if (value != null) {
                                // A level-2 tag contributes its parent id to the first list and
                                // its own id to the second; any other level contributes its own id
                                // and a 0. Tags (level 2, parentId 5, id 9) and (level 1, id 7)
                                // give "5,7" and "9,0", so position i of both strings describes
                                // the same tag.
                                if (value.level == 2) {
                                    firstCategoryIds.append(value.parentId);
                                    firstCategoryIds.append(",");
                                    secondCategoryIds.append(value.id);
                                    secondCategoryIds.append(",");
                                    continue;
                                }
                                firstCategoryIds.append(value.id);
                                firstCategoryIds.append(",");
                                secondCategoryIds.append(0);
                                secondCategoryIds.append(",");
                            }
                        }
                        // Each id was appended with a trailing comma, so the last character is
                        // removed; with no usable tags both strings stay empty.
                        if (firstCategoryIds.length() > 0) {
                            firstCategoryIds.deleteCharAt(firstCategoryIds.length() - 1);
                        }
                        if (secondCategoryIds.length() > 0) {
                            secondCategoryIds.deleteCharAt(secondCategoryIds.length() - 1);
                        }
                    }
                    // page_source is 7 when both task ids are non-zero and 6 otherwise. task_id is
                    // sent as [group,task], for example [12,34].
                    AnalyticsHelper.createBuilder("c_ixvoza_online_e_3ogxifny",
                            "b_ixvoza_online_e_bfun0gxq_mc").addParam("st_spu_id", Long.valueOf(data.getSpId()))
                            .addParam("product_label_id", labelIds.toString())
                            .addParam("list", data.getOperationLabelsForOcean())
                            .addParam("first_category_id", Integer.valueOf(0))
                            .addParam("second_category_id", Integer.valueOf(0))
                            .addParam("category1_id", firstCategoryIds.toString())
                            .addParam("category2_id", secondCategoryIds.toString())
                            .addParam("select_time", Long.valueOf(System.currentTimeMillis()))
                            .addParam("source_id", Integer.valueOf(0))
                            .addParam("page_source",
                                    Integer.valueOf(CompleteProductPresenter.checkTaskInfo(CompleteProductPresenter.this) ? 7 : 6))
                            .addParam("task_id", "[" + CompleteProductPresenter.getTaskGroupId(CompleteProductPresenter.this)
                                    + "," + CompleteProductPresenter.getTaskId(CompleteProductPresenter.this) + "]")
                            .addParam("spu_id", Integer.valueOf(0)).sendClick();
                    // The row goes into nativeDeleteList before it leaves editList, so
                    // saveDraftResult still sees it. updateProgressText runs after the removal, so
                    // the remaining count already excludes the row.
                    CompleteProductPresenter.this.nativeDeleteList.add(data);
                    CompleteProductPresenter.this.editList.remove(data);
                    holder.setFocusCheckEnabled(false);
                    // adapter is used without a null check here; this listener exists only because
                    // the adapter delivered the click, so the adapter has been built.
                    CompleteProductPresenter.this.adapter.notifyDataSetChanged();
                    CompleteProductPresenter presenter = CompleteProductPresenter.this;
                    presenter.updateProgressText(presenter.successList.size(), CompleteProductPresenter.this.editList.size());
                    // Drops the row's sp id from the current category and calls loadNextPage(1) to
                    // fill the gap.
                    CompleteProductPresenter.removeSelectedProduct(CompleteProductPresenter.this, data);
                }
            });
            return;
        }
    }

    @Override
    public final void onSpecValueChanged(@NonNull CompleteViewHolder holder, int position, RetailCompleteProductValueData data,
            String name, int maxLength) {
        Object[] os = {holder, new Integer(position), data, name, new Integer(maxLength)};
        ChangeQuickRedirect changeQuickRedirect1 = changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect1, false, "2ab73a626f157fc0c4554e68cff27613",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect1, false, "2ab73a626f157fc0c4554e68cff27613");
            return;
        }
        if (!isViewDetached() && data != null && data.getTitle() != null) {
            String title = data.getTitle().getValue();
            RetailDialogs.showEditNameDialog(((NewCompleteInfoView) view).getCompleteActivity(), title, name, maxLength,
                    new RetailDialogs.NameConfirmListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onNameConfirmed(String newName) {
                    Object[] os1 = {newName};
                    ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                    if (PatchProxy.isSupport(os1, this, changeQuickRedirect2, false, "2a06a6fef5ae161360224179862f57a0",
                            4611686018427387904L)) {
                        PatchProxy.accessDispatch(os1, this, changeQuickRedirect2, false,
                                "2a06a6fef5ae161360224179862f57a0");
                        return;
                    }
                    // No notifyDataSetChanged follows, so the TextView is set directly alongside
                    // the data, and updateSubmitEnabled rechecks only this row.
                    holder.tvGoodsName.setText(newName);
                    data.getTitle().setValue(newName);
                    CompleteProductPresenter.this.adapter.updateSubmitEnabled(holder, data);
                }
            });
            return;
        }
    }

    @Override
    public final void onShopCategoryClick(@NonNull CompleteViewHolder holder, int position,
            RetailCompleteProductValueData data) {
        Object[] os = {holder, new Integer(position), data};
        ChangeQuickRedirect changeQuickRedirect = CompleteProductPresenter.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "2a9dc1c27f1ec65bf6828d30afa13571",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "2a9dc1c27f1ec65bf6828d30afa13571");
            return;
        }
        // Stored before the dialog opens because the reply arrives later through a handler that
        // takes no row argument.
        this.pendingHolder = holder;
        this.holderPosition = position;
        Object[] os1 = {data};
        ChangeQuickRedirect changeQuickRedirect1 = CompleteProductPresenter.changeQuickRedirect;
        if (PatchProxy.isSupport(os1, this, changeQuickRedirect1, false, "ff7b9a2d458d1614f4f9ce293d30246e",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os1, this, changeQuickRedirect1, false, "ff7b9a2d458d1614f4f9ce293d30246e");
        } else {
            FragmentActivity activity = ((NewCompleteInfoView) view).getCompleteActivity();
            if (activity != null && data != null) {
                // The dialog receives the tags as JSON; a row without a tag list sends an empty
                // array.
                ArrayList list = new ArrayList<>();
                if (data.getTagList() != null && data.getTagList().getValue() != null) {
                    list.addAll(data.getTagList().getValue());
                }
                MRNDialogFragment.Builder builder = new MRNDialogFragment.Builder();
                builder.entry = "retail-shop-category";
                builder.component = "retail-shop-category";
                // Besides the selected tags, the dialog gets the store's maximum tag count from
                // LocalSP, the product title and fromPage "6". Three handlers cover confirm,
                // category management and template check, and each is given the activity.
                categoryDialog = builder.putParam("selected_shop_category", JsonUtils2.toJson(list))
                        .putParam("max_shop_category_count",
                        String.valueOf(RetailInfoHelper.getLocalSPForPoi().getMaxTagNum()))
                        .putParam("spu_name", data.getTitle().getValue()).putParam("fromPage", String.valueOf(6))
                        .addHandler("confirm_click", new CompleteProductPresenter$4(this, TagValueWrapper.class, activity))
                        .addHandler("click_category_manager", new CompleteProductPresenter$3(this, Object.class, activity))
                        .addHandler("click_check_template", new CompleteProductPresenter$2(this, Object.class, activity)).build();
                // The cancel listener CompleteProductPresenter$5 is set after build() and before
                // show().
                categoryDialog.cancelListener = new CompleteProductPresenter$5(this);
                categoryDialog.show(activity.getSupportFragmentManager(), "key_shop_category_mrn_dialog");
            }
        }
    }

    @Override
    public final void onItemEdit(@NonNull CompleteViewHolder holder, int position,
            RetailCompleteProductValueData data) {
        Object[] os = {holder, new Integer(position), data};
        ChangeQuickRedirect changeQuickRedirect = CompleteProductPresenter.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "9a2862d31a916db6a7bde992f6dbbd2c",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "9a2862d31a916db6a7bde992f6dbbd2c");
            return;
        }
        this.pendingHolder = holder;
        this.holderPosition = position;
        RetailRouter.openSpecSelect(((NewCompleteInfoView) view).getCompleteActivity(), 0, data.getId(),
                "complete_page", data.getSaleCategoryAttr(), data.getSkus(), 60012, fromAuditList,
                data.getSaleSpecAttributeVoList());
    }

    @Override
    public final void onSpecClick(@NonNull CompleteViewHolder holder, int position, RetailCompleteProductValueData data,
            int specIndex) {
        Object[] os = {holder, new Integer(position), data, new Integer(specIndex)};
        ChangeQuickRedirect changeQuickRedirect = CompleteProductPresenter.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "fae0d4b95db3a9aaee763f7395650a7c",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "fae0d4b95db3a9aaee763f7395650a7c");
            return;
        }
        if (view != null && ((NewCompleteInfoView) view).getCompleteActivity() != null) {
            this.pendingHolder = holder;
            this.holderPosition = position;
            RetailRouter.openSpecSelectByMode(((NewCompleteInfoView) view).getCompleteActivity(), 1, specIndex,
                    data.getId(), "complete_page", data.getSaleCategoryAttr(), data.getSkus(), 60011, 0,
                    data.getSaleSpecAttributeVoList());
            return;
        }
    }

    @Override
    public final void onSubmitClick(@NonNull CompleteViewHolder holder, int position, RetailCompleteProductValueData data) {
        Object[] os = {holder, new Integer(position), data};
        ChangeQuickRedirect changeQuickRedirect1 = changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect1, false, "6297f4148125c773c3c85758f612545a",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect1, false, "6297f4148125c773c3c85758f612545a");
            return;
        }
        if (!isViewDetached() && data != null && holder != null) {
            NewCompleteInfoActivity activity = ((NewCompleteInfoView) view).getCompleteActivity();
            if (activity == null) {
                return;
            }
            ((NewCompleteInfoView) view).setSubmitEnabled(true);
            // The submit switch was turned on just before this, and every callback path turns it
            // off again, for success and failure alike.
            LifecycleResponseCallback callback = new LifecycleResponseCallback(activity) {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void handleResult(@NonNull Object response) {
                    // The typed handleResult below repeats this dispatch under the same key. Here
                    // each non-zero branch inlines showCenterDeletedDialog,
                    // showPlatformDeletedDialog, showShopDeletedDialog or showUpcExistsToast.
                    CompleteSaveResponseBean bean = (CompleteSaveResponseBean) response;
                    Object[] os2 = {bean};
                    ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                    if (PatchProxy.isSupport(os2, this, changeQuickRedirect3, false, "090d4e9759dd96d72969093a970343d2",
                            4611686018427387904L)) {
                        PatchProxy.accessDispatch(os2, this, changeQuickRedirect3, false,
                                "090d4e9759dd96d72969093a970343d2");
                    } else {
                        if (CompleteProductPresenter.this.view != null) {
                            ((NewCompleteInfoView) CompleteProductPresenter.this.view).setSubmitEnabled(false);
                        }
                        // Code 0 is the only success; onSaveSuccess receives the activity cast to
                        // Activity for its toast.
                        if (bean.getCode() == 0) {
                            CompleteProductPresenter.this.onSaveSuccess(holder, position,
                                    data, (Activity) activity, bean);
                        } else {
                            int code = bean.getCode();
                            int defaultOkRes = R.string.retail_complete_page_goods_deleted_dialog_ok;
                            if (code == 5101) {
                                CompleteProductPresenter presenter = CompleteProductPresenter.this;
                                Object[] os3 = {holder, new Integer(position), data, activity, bean};
                                ChangeQuickRedirect changeQuickRedirect4 = CompleteProductPresenter.changeQuickRedirect;
                                if (PatchProxy.isSupport(os3, presenter, changeQuickRedirect4, false,
                                        "cff14ce027214f07c1ffc8bfbeaee1c6", 4611686018427387904L)) {
                                    PatchProxy.accessDispatch(os3, presenter, changeQuickRedirect4, false,
                                            "cff14ce027214f07c1ffc8bfbeaee1c6");
                                } else {
                                    // The wording switches to the last-one variants when this row
                                    // is the only one left. With editList size 1, both the body
                                    // and the button use the _last_one strings; otherwise the
                                    // general ones are used.
                                    String content = TextResources.getString(presenter.editList.size() == 1
                                            ? R.string.retail_complete_page_goods_deleted_dialog_center_content_last_one
                                            : R.string.retail_complete_page_goods_deleted_dialog_center_content);
                                    String ok = TextResources.getString(presenter.editList.size() == 1
                                            ? R.string.retail_complete_page_goods_deleted_dialog_ok_last_one
                                            : defaultOkRes);
                                    // The dialog's listener CompleteProductPresenter$12 is created
                                    // with the row and its holder so it can act on that row.
                                    RetailDialogs.showGoodsDeletedDialog(activity,
                                            TextResources.getString(R.string.retail_complete_page_goods_deleted_dialog_center_title),
                                            content, ok, new CompleteProductPresenter$12(presenter, data, holder));
                                }
                            } else if (bean.getCode() == 5102) {
                                CompleteProductPresenter presenter = CompleteProductPresenter.this;
                                Object[] os3 = {holder, new Integer(position), data, activity, bean};
                                ChangeQuickRedirect changeQuickRedirect4 = CompleteProductPresenter.changeQuickRedirect;
                                if (PatchProxy.isSupport(os3, presenter, changeQuickRedirect4, false,
                                        "9d65b2ea204e4c3c212aaf0a3ef981c5", 4611686018427387904L)) {
                                    PatchProxy.accessDispatch(os3, presenter, changeQuickRedirect4, false,
                                            "9d65b2ea204e4c3c212aaf0a3ef981c5");
                                } else {
                                    String content = TextResources.getString(presenter.editList.size() == 1
                                            ? R.string.retail_complete_page_goods_deleted_dialog_platform_content_last_one
                                            : R.string.retail_complete_page_goods_deleted_dialog_platform_content);
                                    String ok = TextResources.getString(presenter.editList.size() == 1
                                            ? R.string.retail_complete_page_goods_deleted_dialog_ok_last_one
                                            : defaultOkRes);
                                    RetailDialogs.showGoodsDeletedDialog(activity,
                                            TextResources.getString(R.string.retail_complete_page_goods_deleted_dialog_platform_title),
                                            content, ok, new CompleteProductPresenter$13(presenter, data, holder));
                                }
                            } else if (bean.getCode() == 5104) {
                                CompleteProductPresenter presenter = CompleteProductPresenter.this;
                                Object[] os3 = {holder, new Integer(position), data, activity, bean};
                                ChangeQuickRedirect changeQuickRedirect4 = CompleteProductPresenter.changeQuickRedirect;
                                if (PatchProxy.isSupport(os3, presenter, changeQuickRedirect4, false,
                                        "18dbf3bf33e45bb8922c6cae5caadd9a", 4611686018427387904L)) {
                                    PatchProxy.accessDispatch(os3, presenter, changeQuickRedirect4, false,
                                            "18dbf3bf33e45bb8922c6cae5caadd9a");
                                } else {
                                    String content = TextResources.getString(presenter.editList.size() == 1
                                            ? R.string.retail_complete_page_goods_deleted_dialog_shop_content_last_one
                                            : R.string.retail_complete_page_goods_deleted_dialog_shop_content);
                                    String ok = TextResources.getString(presenter.editList.size() == 1
                                            ? R.string.retail_complete_page_goods_deleted_dialog_ok_last_one
                                            : defaultOkRes);
                                    RetailDialogs.showGoodsDeletedDialog(activity,
                                            TextResources.getString(R.string.retail_complete_page_goods_deleted_dialog_shop_title),
                                            content, ok, new CompleteProductPresenter$14(presenter, data, holder));
                                }
                            } else if (bean.getCode() == 5103) {
                                // 5103 only shows a toast; the row stays in editList and can be
                                // submitted again.
                                BasePresenter2 basePresenter = CompleteProductPresenter.this;
                                Object[] os3 = {holder, new Integer(position), data, activity, bean};
                                ChangeQuickRedirect changeQuickRedirect4 = CompleteProductPresenter.changeQuickRedirect;
                                if (PatchProxy.isSupport(os3, basePresenter, changeQuickRedirect4, false,
                                        "32e99b02e24e0dbe492fcd2819620117", 4611686018427387904L)) {
                                    PatchProxy.accessDispatch(os3, basePresenter, changeQuickRedirect4, false,
                                            "32e99b02e24e0dbe492fcd2819620117");
                                } else {
                                    ToastUtils2.showToast((Context) ((NewCompleteInfoView) basePresenter.view).getCompleteActivity(),
                                            TextResources.getString(R.string.retail_complete_page_upc_exists));
                                }
                            }
                        }
                    }
                }

                private void handleResult(@NonNull CompleteSaveResponseBean bean) {
                    Object[] os2 = {bean};
                    ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                    if (PatchProxy.isSupport(os2, this, changeQuickRedirect3, false, "090d4e9759dd96d72969093a970343d2",
                            4611686018427387904L)) {
                        PatchProxy.accessDispatch(os2, this, changeQuickRedirect3, false,
                                "090d4e9759dd96d72969093a970343d2");
                        return;
                    }
                    if (CompleteProductPresenter.this.view != null) {
                        ((NewCompleteInfoView) CompleteProductPresenter.this.view).setSubmitEnabled(false);
                    }
                    // Same dispatch as the override above, with the default button string
                    // referenced directly instead of through a local.
                    if (bean.getCode() == 0) {
                        CompleteProductPresenter.this.onSaveSuccess(holder, position,
                                data, (Activity) activity, bean);
                    } else if (bean.getCode() == 5101) {
                        CompleteProductPresenter presenter = CompleteProductPresenter.this;
                        Object[] os3 = {holder, new Integer(position), data, activity, bean};
                        ChangeQuickRedirect changeQuickRedirect4 = CompleteProductPresenter.changeQuickRedirect;
                        if (PatchProxy.isSupport(os3, presenter, changeQuickRedirect4, false,
                                "cff14ce027214f07c1ffc8bfbeaee1c6", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(os3, presenter, changeQuickRedirect4, false,
                                    "cff14ce027214f07c1ffc8bfbeaee1c6");
                        } else {
                            String content = TextResources.getString(presenter.editList.size() == 1
                                    ? R.string.retail_complete_page_goods_deleted_dialog_center_content_last_one
                                    : R.string.retail_complete_page_goods_deleted_dialog_center_content);
                            String ok = TextResources.getString(presenter.editList.size() == 1
                                    ? R.string.retail_complete_page_goods_deleted_dialog_ok_last_one
                                    : R.string.retail_complete_page_goods_deleted_dialog_ok);
                            RetailDialogs.showGoodsDeletedDialog(activity,
                                    TextResources.getString(R.string.retail_complete_page_goods_deleted_dialog_center_title),
                                    content, ok, new CompleteProductPresenter$12(presenter, data, holder));
                        }
                    } else if (bean.getCode() == 5102) {
                        CompleteProductPresenter presenter = CompleteProductPresenter.this;
                        Object[] os3 = {holder, new Integer(position), data, activity, bean};
                        ChangeQuickRedirect changeQuickRedirect4 = CompleteProductPresenter.changeQuickRedirect;
                        if (PatchProxy.isSupport(os3, presenter, changeQuickRedirect4, false,
                                "9d65b2ea204e4c3c212aaf0a3ef981c5", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(os3, presenter, changeQuickRedirect4, false,
                                    "9d65b2ea204e4c3c212aaf0a3ef981c5");
                        } else {
                            String content = TextResources.getString(presenter.editList.size() == 1
                                    ? R.string.retail_complete_page_goods_deleted_dialog_platform_content_last_one
                                    : R.string.retail_complete_page_goods_deleted_dialog_platform_content);
                            String ok = TextResources.getString(presenter.editList.size() == 1
                                    ? R.string.retail_complete_page_goods_deleted_dialog_ok_last_one
                                    : R.string.retail_complete_page_goods_deleted_dialog_ok);
                            RetailDialogs.showGoodsDeletedDialog(activity,
                                    TextResources.getString(R.string.retail_complete_page_goods_deleted_dialog_platform_title),
                                    content, ok, new CompleteProductPresenter$13(presenter, data, holder));
                        }
                    } else if (bean.getCode() == 5104) {
                        CompleteProductPresenter presenter = CompleteProductPresenter.this;
                        Object[] os3 = {holder, new Integer(position), data, activity, bean};
                        ChangeQuickRedirect changeQuickRedirect4 = CompleteProductPresenter.changeQuickRedirect;
                        if (PatchProxy.isSupport(os3, presenter, changeQuickRedirect4, false,
                                "18dbf3bf33e45bb8922c6cae5caadd9a", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(os3, presenter, changeQuickRedirect4, false,
                                    "18dbf3bf33e45bb8922c6cae5caadd9a");
                        } else {
                            String content = TextResources.getString(presenter.editList.size() == 1
                                    ? R.string.retail_complete_page_goods_deleted_dialog_shop_content_last_one
                                    : R.string.retail_complete_page_goods_deleted_dialog_shop_content);
                            String ok = TextResources.getString(presenter.editList.size() == 1
                                    ? R.string.retail_complete_page_goods_deleted_dialog_ok_last_one
                                    : R.string.retail_complete_page_goods_deleted_dialog_ok);
                            RetailDialogs.showGoodsDeletedDialog(activity,
                                    TextResources.getString(R.string.retail_complete_page_goods_deleted_dialog_shop_title),
                                    content, ok, new CompleteProductPresenter$14(presenter, data, holder));
                        }
                    } else if (bean.getCode() == 5103) {
                        BasePresenter2 basePresenter = CompleteProductPresenter.this;
                        Object[] os3 = {holder, new Integer(position), data, activity, bean};
                        ChangeQuickRedirect changeQuickRedirect4 = CompleteProductPresenter.changeQuickRedirect;
                        if (PatchProxy.isSupport(os3, basePresenter, changeQuickRedirect4, false,
                                "32e99b02e24e0dbe492fcd2819620117", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(os3, basePresenter, changeQuickRedirect4, false,
                                    "32e99b02e24e0dbe492fcd2819620117");
                        } else {
                            ToastUtils2.showToast((Context) ((NewCompleteInfoView) basePresenter.view).getCompleteActivity(),
                                    TextResources.getString(R.string.retail_complete_page_upc_exists));
                        }
                    }
                }

                @Override
                public final void onResponse(@NonNull ResponseWrapper response) {
                    Object[] os2 = {response};
                    ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                    if (PatchProxy.isSupport(os2, this, changeQuickRedirect3, false, "bdf7f2e9366d09d12013391f272ee455",
                            4611686018427387904L)) {
                        PatchProxy.accessDispatch(os2, this, changeQuickRedirect3, false,
                                "bdf7f2e9366d09d12013391f272ee455");
                        return;
                    }
                    if (CompleteProductPresenter.this.view != null) {
                        ((NewCompleteInfoView) CompleteProductPresenter.this.view).setSubmitEnabled(false);
                    }
                    CompleteProductPresenter presenter = CompleteProductPresenter.this;
                    Object[] os3 = {response};
                    ChangeQuickRedirect changeQuickRedirect4 = changeQuickRedirect;
                    int networkError;
                    if (PatchProxy.isSupport(os3, this, changeQuickRedirect4, false, "0bb0799ac2871e4bc108c266a3c2e979",
                            4611686018427387904L)) {
                        networkError = ((Boolean) PatchProxy.accessDispatch(os3, this, changeQuickRedirect4, false,
                                "0bb0799ac2871e4bc108c266a3c2e979")).booleanValue() ? 1 : 0;
                    } else if (!(response.error instanceof ConnectException)
                            && !(response.error instanceof UnknownHostException)) {
                        networkError = 0;
                    } else {
                        networkError = 1;
                    }
                    Object[] os4 = {activity, new Byte((byte) networkError)};
                    ChangeQuickRedirect changeQuickRedirect5 = CompleteProductPresenter.changeQuickRedirect;
                    if (PatchProxy.isSupport(os4, presenter, changeQuickRedirect5, false, "45d523c12fd9cac982bc028b12315992",
                            4611686018427387904L)) {
                        PatchProxy.accessDispatch(os4, presenter, changeQuickRedirect5, false,
                                "45d523c12fd9cac982bc028b12315992");
                    } else {
                        // Inline body of showErrorToast: the fail icon plus either the network
                        // message or the creation-failure message.
                        ToastFacade.showIcon(activity,
                                Paladin.trace(R.drawable.retail_ic_left_toast_fail),
                                TextResources.getString(networkError != 0
                                ? R.string.retail_complete_page_network_error
                                : R.string.retail_complete_page_create_fail));
                    }
                }

                // Returns true only when the error is a ConnectException or an
                // UnknownHostException. It returns false otherwise, including when error is null,
                // since instanceof is false for null.
                private boolean isNetworkError(@NonNull ResponseWrapper<BaseResponse<String>> response) {
                    boolean result = true;
                    Object[] os = {response};
                    ChangeQuickRedirect changeQuickRedirect1 = changeQuickRedirect;
                    if (PatchProxy.isSupport(os, this, changeQuickRedirect1, false, "0bb0799ac2871e4bc108c266a3c2e979",
                            4611686018427387904L)) {
                        return (Boolean) PatchProxy.accessDispatch(os, this, changeQuickRedirect1, false,
                                "0bb0799ac2871e4bc108c266a3c2e979");
                    }
                    return !(response.error instanceof ConnectException)
                            && !(response.error instanceof UnknownHostException) ? false : result;
                }
            };
            // Inline body of createProduct under the same key: report the creation for the row's
            // sp id and task ids, turn the row into a WmProductSpuVo, and start
            // CreateCubeSpuUseCase with the callback built above.
            Object[] os1 = {holder, new Integer(position), data, callback};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(os1, this, changeQuickRedirect2, false, "a079288f3a536d377521744238167354",
                    4611686018427387904L)) {
                PatchProxy.accessDispatch(os1, this, changeQuickRedirect2, false, "a079288f3a536d377521744238167354");
            } else if (!isViewDetached() && data != null && holder != null) {
                NewCompleteInfoActivity currentActivity = ((NewCompleteInfoView) view).getCompleteActivity();
                // The creation is reported before the request starts, so the report is sent even
                // if the request later fails.
                if (currentActivity != null) {
                    MagicCubeReport.reportSpaceCreate(String.valueOf(data.getSpId()), currentActivity, taskId, taskGroupId,
                            false);
                    WmProductSpuVo spuVo = CreateCubeSpuUseCase.CreateSpuRequest.toSpuVo(data);
                    CreateCubeSpuUseCase.CreateSpuRequest request = new CreateCubeSpuUseCase.CreateSpuRequest(spuVo);
                    PresenterManager.getInstance().attach(new CreateCubeSpuUseCase(currentActivity.getNetWorkTag()),
                            request, callback);
                }
            }
            return;
        }
    }

    /**
     * Starts the creation request for one row: reports it through MagicCubeReport, converts the
     * row to a WmProductSpuVo and attaches CreateCubeSpuUseCase to PresenterManager with the given
     * callback. Needs an attached view, a row, a holder and an activity.
     */
    private void createProduct(@NonNull CompleteViewHolder holder, int position, RetailCompleteProductValueData data,
            LifecycleResponseCallback callback) {
        Object[] os = {holder, new Integer(position), data, callback};
        ChangeQuickRedirect changeQuickRedirect = CompleteProductPresenter.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "a079288f3a536d377521744238167354",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "a079288f3a536d377521744238167354");
            return;
        }
        if (!isViewDetached() && data != null && holder != null) {
            NewCompleteInfoActivity activity = ((NewCompleteInfoView) view).getCompleteActivity();
            if (activity == null) {
                return;
            }
            MagicCubeReport.reportSpaceCreate(String.valueOf(data.getSpId()), activity, taskId, taskGroupId, false);
            WmProductSpuVo spuVo = CreateCubeSpuUseCase.CreateSpuRequest.toSpuVo(data);
            CreateCubeSpuUseCase.CreateSpuRequest request = new CreateCubeSpuUseCase.CreateSpuRequest(spuVo);
            PresenterManager.getInstance().attach(new CreateCubeSpuUseCase(activity.getNetWorkTag()), request, callback);
            return;
        }
    }

    /**
     * Chooses the network-error text when networkError is true and the creation-failure text
     * otherwise, both shown with the fail icon.
     */
    private void showErrorToast(Activity activity, boolean networkError) {
        Object[] os = {activity, new Byte(networkError ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect = CompleteProductPresenter.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "45d523c12fd9cac982bc028b12315992",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "45d523c12fd9cac982bc028b12315992");
            return;
        }
        ToastFacade.showIcon(activity,
                Paladin.trace(R.drawable.retail_ic_left_toast_fail),
                TextResources.getString(networkError
                ? R.string.retail_complete_page_network_error
                : R.string.retail_complete_page_create_fail));
    }

    /**
     * Finishes a created row, in order: take the new product id from the response; report the
     * creation with page source 6; move the row from editList to successList; show the success
     * toast; update the progress title; refresh the list; remove the sp id from the selection,
     * which loads one replacement row; stamp lastLoadTime. If task ids are present, it also asks
     * TaskChangeHelper to check the task.
     */
    public final void onSaveSuccess(@NonNull CompleteViewHolder holder, int position, RetailCompleteProductValueData data,
            Activity activity, @NonNull CompleteSaveResponseBean bean) {
        Object[] os = {holder, new Integer(position), data, activity, bean};
        ChangeQuickRedirect changeQuickRedirect = CompleteProductPresenter.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "1a687512f1a772c396a5591a8538ab79",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "1a687512f1a772c396a5591a8538ab79");
            return;
        }
        long id = data.getId();
        // The response value is JSON; for example, {"productId":123} sets the row id to 123. An
        // empty value, or one without productId, keeps the row's existing id, because getLong's
        // JSONException is caught and logged.
        if (!TextUtils.isEmpty(bean.getValue())) {
            try {
                id = new JSONObject(bean.getValue()).getLong("productId");
            } catch (JSONException e1) {
                AppLogger.logThrowableWithTag(e1);
            }
        }
        // The id is written back before reporting, so both the report and successList carry the
        // new product id.
        data.setId(id);
        long spId = data.getSpId();
        // Inline body of reportProductCreated with page source 6.
        Object[] os1 = {new Long(id), new Long(spId), new Integer(6), data};
        ChangeQuickRedirect changeQuickRedirect1 = CompleteProductPresenter.changeQuickRedirect;
        if (PatchProxy.isSupport(os1, this, changeQuickRedirect1, false, "66c566634d32eeaba9c351e3ac4994cb",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os1, this, changeQuickRedirect1, false, "66c566634d32eeaba9c351e3ac4994cb");
        } else {
            OceanReporter.reportProductCategoryIds(id, spId, 6, data, getOceanStatus());
        }
        // Adding to successList before removing from editList keeps the row in exactly one of the
        // two lists. With 2 created and 8 left, the title then reads 3 and 7.
        successList.add(data);
        editList.remove(data);
        holder.setFocusCheckEnabled(false);
        Object[] os2 = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = CompleteProductPresenter.changeQuickRedirect;
        if (PatchProxy.isSupport(os2, this, changeQuickRedirect2, false, "6642dc29b5ad613e0ffac4bbe7b8cffe",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os2, this, changeQuickRedirect2, false, "6642dc29b5ad613e0ffac4bbe7b8cffe");
        } else {
            ToastFacade.showIcon(((NewCompleteInfoView) view).getCompleteActivity(),
                    Paladin.trace(R.drawable.retail_ic_audit_cancel_success),
                    TextResources.getString(R.string.retail_complete_page_create_success));
        }
        updateProgressText(successList.size(), editList.size());
        // The list refresh runs before the selection removal, so the adapter has already been
        // notified of the removed row when loadNextPage reads its item count as the next offset.
        adapter.notifyDataSetChanged();
        removeSelectedProductItem(data);
        lastLoadTime = System.currentTimeMillis();
        // The task check needs both task ids; if either is 0 the check is skipped.
        if (hasTaskInfo()) {
            TaskChangeHelper.checkTaskChange(((NewCompleteInfoView) view).getCompleteActivity(), taskGroupId, taskId, null);
        }
    }

    /**
     * Returns the current category's sp id list, or null when the category has no entry.
     * selectedSpIds itself must be non-null, which attachView ensures after a successful parse.
     */
    private List<Long> getSelectedSpIds() {
        Object[] os = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = CompleteProductPresenter.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "7423f71572f8693dd75fc8a77ac9afcf",
                4611686018427387904L)) {
            return (List) PatchProxy.accessDispatch(os, this, changeQuickRedirect, false,
                    "7423f71572f8693dd75fc8a77ac9afcf");
        }
        return selectedSpIds.get(String.valueOf(categoryId));
    }

    /**
     * Removes the row's sp id from the current category, loads one row to take its place and
     * refreshes the counts. A null row, or a category with no list, does nothing, so no
     * replacement is loaded.
     */
    private void removeSelectedProductItem(RetailCompleteProductValueData data) {
        Object[] os = {data};
        ChangeQuickRedirect changeQuickRedirect = CompleteProductPresenter.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "fd552d0904034d0cdf56d1c73e462325",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "fd552d0904034d0cdf56d1c73e462325");
            return;
        }
        if (data != null) {
            List<Long> spIds = getSelectedSpIds();
            if (spIds != null) {
                // Removal by value, so the ids after it move one position forward and the next
                // unseen id sits at the current row count.
                spIds.remove(Long.valueOf(data.getSpId()));
                loadNextPage(1);
                refreshCounts();
            }
        }
    }

    /**
     * Pushes the selection totals to the view: getSelectedCount goes to setTabIndex and the
     * per-category counts go to setCountMap. Nothing happens without a view.
     */
    private void refreshCounts() {
        Object[] os = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = CompleteProductPresenter.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "2d6b5582f8d16d4f9e98ecf81bff8a3f",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "2d6b5582f8d16d4f9e98ecf81bff8a3f");
            return;
        }
        if (view != null) {
            ((NewCompleteInfoView) view).setTabIndex(getSelectedCount());
            ((NewCompleteInfoView) view).setCountMap(getSelectedCountMap());
        }
    }

    /**
     * Shows the deleted dialog for code 5101 with the center strings, switching to the last-one
     * wording when editList holds exactly one row.
     */
    private void showCenterDeletedDialog(@NonNull CompleteViewHolder holder, int position,
            RetailCompleteProductValueData data, FragmentActivity activity, @NonNull CompleteSaveResponseBean bean) {
        Object[] os = {holder, new Integer(position), data, activity, bean};
        ChangeQuickRedirect changeQuickRedirect = CompleteProductPresenter.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "cff14ce027214f07c1ffc8bfbeaee1c6",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "cff14ce027214f07c1ffc8bfbeaee1c6");
            return;
        }
        String content = TextResources.getString(editList.size() == 1
                ? R.string.retail_complete_page_goods_deleted_dialog_center_content_last_one
                : R.string.retail_complete_page_goods_deleted_dialog_center_content);
        String ok = TextResources.getString(editList.size() == 1
                ? R.string.retail_complete_page_goods_deleted_dialog_ok_last_one
                : R.string.retail_complete_page_goods_deleted_dialog_ok);
        RetailDialogs.showGoodsDeletedDialog(activity,
                TextResources.getString(R.string.retail_complete_page_goods_deleted_dialog_center_title),
                content, ok, new CompleteProductPresenter$12(this, data, holder));
    }

    /**
     * Code 5102 variant, with the platform strings and listener CompleteProductPresenter$13.
     */
    private void showPlatformDeletedDialog(@NonNull CompleteViewHolder holder, int position,
            RetailCompleteProductValueData data, FragmentActivity activity, @NonNull CompleteSaveResponseBean bean) {
        Object[] os = {holder, new Integer(position), data, activity, bean};
        ChangeQuickRedirect changeQuickRedirect = CompleteProductPresenter.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "9d65b2ea204e4c3c212aaf0a3ef981c5",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "9d65b2ea204e4c3c212aaf0a3ef981c5");
            return;
        }
        String content = TextResources.getString(editList.size() == 1
                ? R.string.retail_complete_page_goods_deleted_dialog_platform_content_last_one
                : R.string.retail_complete_page_goods_deleted_dialog_platform_content);
        String ok = TextResources.getString(editList.size() == 1
                ? R.string.retail_complete_page_goods_deleted_dialog_ok_last_one
                : R.string.retail_complete_page_goods_deleted_dialog_ok);
        RetailDialogs.showGoodsDeletedDialog(activity,
                TextResources.getString(R.string.retail_complete_page_goods_deleted_dialog_platform_title),
                content, ok, new CompleteProductPresenter$13(this, data, holder));
    }

    /**
     * Code 5104 variant, with the shop strings and listener CompleteProductPresenter$14.
     */
    private void showShopDeletedDialog(@NonNull CompleteViewHolder holder, int position,
            RetailCompleteProductValueData data, FragmentActivity activity, @NonNull CompleteSaveResponseBean bean) {
        Object[] os = {holder, new Integer(position), data, activity, bean};
        ChangeQuickRedirect changeQuickRedirect = CompleteProductPresenter.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "18dbf3bf33e45bb8922c6cae5caadd9a",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "18dbf3bf33e45bb8922c6cae5caadd9a");
            return;
        }
        String content = TextResources.getString(editList.size() == 1
                ? R.string.retail_complete_page_goods_deleted_dialog_shop_content_last_one
                : R.string.retail_complete_page_goods_deleted_dialog_shop_content);
        String ok = TextResources.getString(editList.size() == 1
                ? R.string.retail_complete_page_goods_deleted_dialog_ok_last_one
                : R.string.retail_complete_page_goods_deleted_dialog_ok);
        RetailDialogs.showGoodsDeletedDialog(activity,
                TextResources.getString(R.string.retail_complete_page_goods_deleted_dialog_shop_title),
                content, ok, new CompleteProductPresenter$14(this, data, holder));
    }

    /**
     * Code 5103 toast telling the user the UPC already exists; the row stays where it is.
     */
    private void showUpcExistsToast(@NonNull CompleteViewHolder holder, int position, RetailCompleteProductValueData data,
            FragmentActivity activity, @NonNull CompleteSaveResponseBean bean) {
        Object[] os = {holder, new Integer(position), data, activity, bean};
        ChangeQuickRedirect changeQuickRedirect = CompleteProductPresenter.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "32e99b02e24e0dbe492fcd2819620117",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "32e99b02e24e0dbe492fcd2819620117");
            return;
        }
        ToastUtils2.showToast((Context) ((NewCompleteInfoView) view).getCompleteActivity(),
                TextResources.getString(R.string.retail_complete_page_upc_exists));
    }

    /**
     * Success toast with the success icon; onSaveSuccess shows it through an inline copy under
     * this key.
     */
    private void showCreateSuccessToast() {
        Object[] os = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = CompleteProductPresenter.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "6642dc29b5ad613e0ffac4bbe7b8cffe",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "6642dc29b5ad613e0ffac4bbe7b8cffe");
            return;
        }
        ToastFacade.showIcon(((NewCompleteInfoView) view).getCompleteActivity(),
                Paladin.trace(R.drawable.retail_ic_audit_cancel_success),
                TextResources.getString(R.string.retail_complete_page_create_success));
    }

    /**
     * Builds and shows the MRN shop-category dialog for a row; onShopCategoryClick runs the same
     * steps inline after saving the pending row.
     */
    private void showCategoryDialog(RetailCompleteProductValueData data) {
        Object[] os = {data};
        ChangeQuickRedirect changeQuickRedirect = CompleteProductPresenter.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "ff7b9a2d458d1614f4f9ce293d30246e",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "ff7b9a2d458d1614f4f9ce293d30246e");
            return;
        }
        FragmentActivity activity = ((NewCompleteInfoView) view).getCompleteActivity();
        if (activity != null && data != null) {
            ArrayList list = new ArrayList<>();
            if (data.getTagList() != null && data.getTagList().getValue() != null) {
                list.addAll(data.getTagList().getValue());
            }
            MRNDialogFragment.Builder builder = new MRNDialogFragment.Builder();
            builder.entry = "retail-shop-category";
            builder.component = "retail-shop-category";
            categoryDialog = builder.putParam("selected_shop_category", JsonUtils2.toJson(list))
                    .putParam("max_shop_category_count",
                    String.valueOf(RetailInfoHelper.getLocalSPForPoi().getMaxTagNum()))
                    .putParam("spu_name", data.getTitle().getValue()).putParam("fromPage", String.valueOf(6))
                    .addHandler("confirm_click", new CompleteProductPresenter$4(this, TagValueWrapper.class, activity))
                    .addHandler("click_category_manager", new CompleteProductPresenter$3(this, Object.class, activity))
                    .addHandler("click_check_template", new CompleteProductPresenter$2(this, Object.class, activity)).build();
            categoryDialog.cancelListener = new CompleteProductPresenter$5(this);
            categoryDialog.show(activity.getSupportFragmentManager(), "key_shop_category_mrn_dialog");
            return;
        }
    }

    /**
     * Resets the pending row to none, the same state applyTagResult leaves behind.
     */
    private void clearPendingHolder() {
        pendingHolder = null;
        holderPosition = -1;
    }

    /**
     * Applies the tags chosen in the category dialog to the row saved by onShopCategoryClick, then
     * clears the pending row. A null list returns early and keeps the pending row, so a later
     * reply can still target it.
     */
    private void applyTagResult(List<TagValue> list) {
        Object[] os = {list};
        ChangeQuickRedirect changeQuickRedirect = CompleteProductPresenter.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "7b705c3bc9b0e69b4371ffd2f2b73976",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "7b705c3bc9b0e69b4371ffd2f2b73976");
            return;
        }
        if (list == null) {
            return;
        }
        adapter.updateTags(list, holderPosition, pendingHolder);
        pendingHolder = null;
        holderPosition = -1;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        Object[] os = new Object[3];
        Integer integer = new Integer(requestCode);
        boolean fromFlutter = false;
        os[0] = integer;
        os[1] = new Integer(resultCode);
        os[2] = intent;
        ChangeQuickRedirect changeQuickRedirect = CompleteProductPresenter.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "2ffeab26fa41c039b56152415642e307",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "2ffeab26fa41c039b56152415642e307");
            return;
        }
        switch (requestCode) {
            case 60011:
            case 60012:
                // -1 is Activity.RESULT_OK, so a cancelled screen leaves the row as it was.
                if (resultCode == -1 && intent != null) {
                    String skuJson = "";
                    String originStyleJson = "";
                    if (intent.hasExtra("resultData")) {
                        // A JSON parse failure is logged. fromFlutter stays false unless it was
                        // read before the failure, in which case the parcelable extras are not
                        // used.
                        try {
                            JSONObject object = new JSONObject(intent.getStringExtra("resultData"));
                            if (object.has("fromFlutter")) {
                                fromFlutter = object.getBoolean("fromFlutter");
                            }
                            if (fromFlutter && object.has("skuBeanListString")) {
                                skuJson = object.getString("skuBeanListString");
                            }
                            if (fromFlutter && object.has("originStyleString")) {
                                originStyleJson = object.getString("originStyleString");
                            }
                        } catch (Exception e1) {
                            AppLogger.logThrowableWithTag(e1);
                        }
                    }
                    new ArrayList<>();
                    List skuList;
                    // A Flutter result is decoded from JSON. Otherwise the extra name depends on
                    // the request code: wmProductSkuVos for 60012 and food_format_list for 60011.
                    if (fromFlutter) {
                        skuList = JsonUtils2.fromJsonList(skuJson, SkuNewValueData.class);
                    } else if (requestCode == 60012) {
                        skuList = intent.getParcelableArrayListExtra("wmProductSkuVos");
                    } else {
                        skuList = intent.getParcelableArrayListExtra("food_format_list");
                    }
                    List originStyleList = null;
                    // Origin style comes from JSON only for a Flutter result with a non-empty
                    // string. Otherwise it comes from the originStyle extra if present, and stays
                    // null when neither exists.
                    if (fromFlutter && !TextUtils.isEmpty(originStyleJson)) {
                        originStyleList = JsonUtils2.fromJsonList(originStyleJson, CategoryAttrAndValue.class);
                    } else if (intent.hasExtra("originStyle")) {
                        originStyleList = intent.getParcelableArrayListExtra("originStyle");
                    }
                    // Returned skus get backfill 1, so their stock counts as filled and
                    // fillDefaultStock would leave it alone.
                    if (!CollectionUtils2.isEmpty(skuList)) {
                        for (SkuNewValueData sku : (List<SkuNewValueData>) skuList) {
                            if (sku != null && sku.getStock() != null) {
                                sku.getStock().setBackfill(1);
                            }
                        }
                    }
                    // The pending holder and position are passed but not cleared, so a later
                    // result from the spec screen targets the same row.
                    CompleteProductAdapter currentAdapter = adapter;
                    if (currentAdapter != null) {
                        currentAdapter.updateSkuAttrs(skuList, originStyleList, holderPosition, pendingHolder);
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public final void init() {
        Object[] os = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = CompleteProductPresenter.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "495febc8ba2ca65895f9509d289ce965",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "495febc8ba2ca65895f9509d289ce965");
            return;
        }
        loadCompleteConfig();
    }

    /**
     * Reloads from the current pageOffset with refresh true when the config is known; otherwise it
     * refetches the config, which loads page 0. With pageOffset 20, for example, the request
     * covers positions 20 to 29, and the result is appended to editList rather than replacing it.
     */
    public final void reload() {
        Object[] os = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = CompleteProductPresenter.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "e83b9e699ffb954fcfc0cf7b009b09b3",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "e83b9e699ffb954fcfc0cf7b009b09b3");
            return;
        }
        if (config != null) {
            loadProducts(pageOffset, 10, true);
        } else {
            Object[] os1 = new Object[0];
            ChangeQuickRedirect changeQuickRedirect1 = CompleteProductPresenter.changeQuickRedirect;
            if (PatchProxy.isSupport(os1, this, changeQuickRedirect1, false, "495febc8ba2ca65895f9509d289ce965",
                    4611686018427387904L)) {
                PatchProxy.accessDispatch(os1, this, changeQuickRedirect1, false, "495febc8ba2ca65895f9509d289ce965");
            } else {
                loadCompleteConfig();
            }
        }
    }

    /**
     * Number of created rows, or 0 if successList is null.
     */
    public int getSuccessCount() {
        int count = 0;
        Object[] os = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = CompleteProductPresenter.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "9872f6ebe54f9a38fb1d40ba9c673b8b",
                4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(os, this, changeQuickRedirect, false,
                    "9872f6ebe54f9a38fb1d40ba9c673b8b");
        }
        List<RetailCompleteProductValueData> successes = successList;
        return successes != null ? successes.size() : count;
    }

    /**
     * Sums the sizes of all category lists, counting a null list as 0: {"1000": [1, 2], "7": [3]}
     * gives 3. An empty or null map gives 0.
     */
    private int getSelectedCount() {
        int count = 0;
        Object[] os = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = CompleteProductPresenter.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "2eecd39b139276713712ed09396598f4",
                4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(os, this, changeQuickRedirect, false,
                    "2eecd39b139276713712ed09396598f4");
        }
        Map<String, List<Long>> selected = this.selectedSpIds;
        if (selected != null && selected.size() > 0) {
            count = 0;
            for (List<Long> spIds : this.selectedSpIds.values()) {
                count += spIds == null ? 0 : spIds.size();
            }
        }
        return count;
    }

    /**
     * Maps each category key to its list size, with 0 for a null list: {"1000": [1, 2], "7": null}
     * gives {"1000": 2, "7": 0}. An empty or null selection gives an empty map.
     */
    private HashMap<String, Integer> getSelectedCountMap() {
        Object[] os = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = CompleteProductPresenter.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "60379c7ce061ddb8f0cf072b1f2366b1",
                4611686018427387904L)) {
            return (HashMap) PatchProxy.accessDispatch(os, this, changeQuickRedirect, false,
                    "60379c7ce061ddb8f0cf072b1f2366b1");
        }
        HashMap map = new HashMap<>();
        Map<String, List<Long>> selected = this.selectedSpIds;
        if (selected != null && selected.size() > 0) {
            for (Map.Entry entry : this.selectedSpIds.entrySet()) {
                map.put(entry.getKey(), entry.getValue() == null ? 0 : ((List) entry.getValue()).size());
            }
        }
        return map;
    }

    /**
     * Returns the created product ids in creation order, in the list's toString form, for example
     * "[123, 456]", which is also a valid JSON array of numbers. With nothing created it returns
     * "[]".
     */
    public final String getSuccessIdsJson() {
        Object[] os = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = CompleteProductPresenter.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "41345bae7402a0da3d5c6d4e1f4d3099",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(os, this, changeQuickRedirect, false,
                    "41345bae7402a0da3d5c6d4e1f4d3099");
        }
        List productIds = new ArrayList<>();
        List<RetailCompleteProductValueData> successes = successList;
        if (successes != null && successes.size() > 0) {
            for (RetailCompleteProductValueData data : successList) {
                if (data != null) {
                    productIds.add(Long.valueOf(data.getId()));
                }
            }
        }
        return productIds.toString();
    }

    /**
     * On release the outcome is saved with finished false, so the stored quitMidway flag is true.
     */
    @Override
    public final void release() {
        Object[] os = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = CompleteProductPresenter.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "9c2961d934ccf8ae0608c60a8d2d3546",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "9c2961d934ccf8ae0608c60a8d2d3546");
            return;
        }
        Object[] os1 = new Object[0];
        ChangeQuickRedirect changeQuickRedirect1 = CompleteProductPresenter.changeQuickRedirect;
        if (PatchProxy.isSupport(os1, this, changeQuickRedirect1, false, "d2fbcc4369e70187fcd851435bdf9600",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os1, this, changeQuickRedirect1, false, "d2fbcc4369e70187fcd851435bdf9600");
        } else {
            saveDraftResult(false);
        }
    }

    /**
     * Same as the release body: saves the outcome with finished false.
     */
    private void saveResult() {
        Object[] os = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = CompleteProductPresenter.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "d2fbcc4369e70187fcd851435bdf9600",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "d2fbcc4369e70187fcd851435bdf9600");
            return;
        }
        saveDraftResult(false);
    }

    /**
     * Serializes the screen's outcome into one JSON object and stores it in shared storage under
     * smb_magic_cube_space_result_map, next to the selection the screen started from. The object
     * holds copies of the created rows, the server and native delete stubs, the number of created
     * products with stock above zero, and quitMidway, which is true whenever finished is false.
     * The same text is also written to the error log.
     */
    private void saveDraftResult(boolean finished) {
        boolean quitMidway = true;
        Object[] os = {new Byte(finished ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect = CompleteProductPresenter.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "2dcbc473c774e955041f52fccdd35a16",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "2dcbc473c774e955041f52fccdd35a16");
            return;
        }
        // Copies of the created products with the id reset to 0
        List<RetailCompleteProductValueData> list = new ArrayList<>();
        for (RetailCompleteProductValueData data : successList) {
            if (data != null) {
                // The Gson round trip produces a separate object, so setting its id to 0 leaves
                // the rows in successList untouched, and getSuccessIdsJson still reports the real
                // ids.
                RetailCompleteProductValueData copy = GsonProvider2.getGson()
                        .fromJson(GsonProvider2.getGson().toJson(data), RetailCompleteProductValueData.class);
                if (copy != null) {
                    copy.setId(0L);
                    list.add(copy);
                }
            }
        }
        JSONObject object = new JSONObject();
        // Any failure while building the object is logged, and the keys added before the failure
        // are still stored.
        try {
            object.put("success", toJsonArray(list));
            object.put("serverDelete", toJsonArray(serverDeleteList));
            object.put("nativeDelete", toJsonArray(nativeDeleteList));
            object.put("successStockCount", countInStockProducts());
            // quitMidway is true unless finished is true.
            object.put("quitMidway", finished ? false : quitMidway);
        } catch (Exception e1) {
            AppLogger.logThrowableWithTag(e1);
        }
        AppLogger.logError(NewCompleteInfoActivity.class.getName(), object.toString(), new Object[0]);
        // The result is written through the activity with mode 0, so an attached view is required
        // at this point.
        StorageUtil.putSharedValue(((NewCompleteInfoView) view).getCompleteActivity(), "smb_magic_cube_space_result_map",
                object.toString(), 0);
    }

    /**
     * Serializes the rows as FlutterCompleteBackBean JSON. If that fails, the error is logged and
     * an empty array is returned so the other keys still save.
     */
    private JSONArray toJsonArray(List<RetailCompleteProductValueData> list) {
        Object[] os = {list};
        ChangeQuickRedirect changeQuickRedirect = CompleteProductPresenter.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "6906925ad3827f88da6d8dc24287a6e6",
                4611686018427387904L)) {
            return (JSONArray) PatchProxy.accessDispatch(os, this, changeQuickRedirect, false,
                    "6906925ad3827f88da6d8dc24287a6e6");
        }
        try {
            return new JSONArray(JsonUtils2.toJson(toFlutterBeans(list)));
        } catch (Exception e1) {
            AppLogger.logThrowableWithTag(e1);
            return new JSONArray();
        }
    }

    /**
     * Reduces each non-null row to productId, spId and isSp; a null list gives an empty list. The
     * success copies have id 0, so their entries carry productId 0.
     */
    private List<CompleteInfoPresenter.FlutterCompleteBackBean> toFlutterBeans(List<RetailCompleteProductValueData> list) {
        Object[] os = {list};
        ChangeQuickRedirect changeQuickRedirect = CompleteProductPresenter.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "a574584492281b6bdeb2f2294d55f9ac",
                4611686018427387904L)) {
            return (List) PatchProxy.accessDispatch(os, this, changeQuickRedirect, false,
                    "a574584492281b6bdeb2f2294d55f9ac");
        }
        List<CompleteInfoPresenter.FlutterCompleteBackBean> beans = new ArrayList<>();
        if (list == null) {
            return beans;
        }
        for (RetailCompleteProductValueData data : list) {
            if (data != null) {
                CompleteInfoPresenter.FlutterCompleteBackBean bean = new CompleteInfoPresenter.FlutterCompleteBackBean();
                bean.productId = data.getId();
                bean.spId = data.getSpId();
                bean.isSp = data.getIsSp();
                beans.add(bean);
            }
        }
        return beans;
    }

    /**
     * Counts created products that have at least one sku with a stock value above zero, counting
     * each product once: skus with stock -1, 5 and 3 add 1. A sku still at the -1 default from
     * fillDefaultStock does not count.
     */
    private int countInStockProducts() {
        int count = 0;
        Object[] os = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = CompleteProductPresenter.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "f8e6a8567b4beaa089d836f19bde4d2d",
                4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(os, this, changeQuickRedirect, false,
                    "f8e6a8567b4beaa089d836f19bde4d2d");
        }
        List<RetailCompleteProductValueData> successes = successList;
        if (successes != null) {
            for (RetailCompleteProductValueData data : successes) {
                if (data != null && !CollectionUtils2.isEmpty(data.getSkus())) {
                    for (SkuNewValueData sku : data.getSkus()) {
                        // The break stops at the first sku in stock, so a product is counted at
                        // most once.
                        if (sku != null && sku.getStock() != null && sku.getStock().getValue().intValue() > 0) {
                            count++;
                            break;
                        }
                    }
                }
            }
        }
        return count;
    }

    /**
     * Reports the created product's ids and category ids for the given page source, together with
     * the current ocean status.
     */
    private void reportProductCreated(long productId, long spId, int pageSource, RetailCompleteProductValueData data) {
        Object[] os = {new Long(productId), new Long(spId), new Integer(pageSource), data};
        ChangeQuickRedirect changeQuickRedirect = CompleteProductPresenter.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "66c566634d32eeaba9c351e3ac4994cb",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "66c566634d32eeaba9c351e3ac4994cb");
            return;
        }
        OceanReporter.reportProductCategoryIds(productId, spId, pageSource, data, getOceanStatus());
    }

    /**
     * The activity's ocean product status, or 0 when no view or activity is present.
     */
    private int getOceanStatus() {
        Object[] os = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = CompleteProductPresenter.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "718a7f8149a1a9cfb1a9b6ab976a3afd",
                4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(os, this, changeQuickRedirect, false,
                    "718a7f8149a1a9cfb1a9b6ab976a3afd");
        }
        if (view != null && ((NewCompleteInfoView) view).getCompleteActivity() != null) {
            return ((NewCompleteInfoView) view).getCompleteActivity().getOceanProductStatus();
        }
        return 0;
    }

    /**
     * Builds a two-level category tree from the JSON stored under smb_magic_cube_space_categories.
     * Entries with parentId -1 become roots in categories, and every other entry is grouped under
     * its parentId; each root then receives its group. For entries A (id 1, parent -1), B (id 2,
     * parent 1) and C (id 3, parent 1), the result is [A] with children [B, C]. A root without
     * children gets null.
     */
    private void loadCategories() {
        Object[] os = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = CompleteProductPresenter.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "cf43cc327beacbc8920d06d1ab077761",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "cf43cc327beacbc8920d06d1ab077761");
            return;
        }
        String sharedValue = StorageUtil.getSharedValue(((NewCompleteInfoView) view).getCompleteActivity(),
                "smb_magic_cube_space_categories");
        Type type = new CompleteProductPresenter$6(this).getType();
        // Gson returns null for a null string; the isEmpty check guards the loop against that.
        List list = (List) new Gson().fromJson(sharedValue, type);
        categories = new ArrayList<>();
        HashMap map = new HashMap<>();
        if (!CollectionUtils2.isEmpty(list)) {
            for (MagicCubeCategoryBean bean : (List<MagicCubeCategoryBean>) list) {
                if (bean == null) {
                    continue;
                }
                long parentId = bean.getParentId();
                // Roots are linked to their children only after the whole list is read, so a child
                // listed before its parent still lands in the right group.
                if (parentId == -1L) {
                    categories.add(bean);
                    continue;
                }
                ArrayList children = (ArrayList) map.get(parentId);
                if (children == null) {
                    children = new ArrayList<>();
                    map.put(bean.getParentId(), children);
                }
                children.add(bean);
            }
        }
        for (MagicCubeCategoryBean bean : categories) {
            bean.setSubWmProductTagVos((ArrayList) map.get(bean.getId()));
        }
    }

    /**
     * Returns the category tree, building it from shared storage on the first call only. Later
     * calls return the same cached list even if the stored categories change. The build is an
     * inline copy of loadCategories under its key.
     */
    @NonNull
    public final List<MagicCubeCategoryBean> getState() {
        Object[] os = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = CompleteProductPresenter.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "118c4c62d91dd02fdcb5a85c25a1f71c",
                4611686018427387904L)) {
            return (List) PatchProxy.accessDispatch(os, this, changeQuickRedirect, false,
                    "118c4c62d91dd02fdcb5a85c25a1f71c");
        }
        if (categories == null) {
            Object[] os1 = new Object[0];
            ChangeQuickRedirect changeQuickRedirect1 = CompleteProductPresenter.changeQuickRedirect;
            if (PatchProxy.isSupport(os1, this, changeQuickRedirect1, false, "cf43cc327beacbc8920d06d1ab077761",
                    4611686018427387904L)) {
                PatchProxy.accessDispatch(os1, this, changeQuickRedirect1, false, "cf43cc327beacbc8920d06d1ab077761");
            } else {
                String sharedValue = StorageUtil.getSharedValue(((NewCompleteInfoView) view).getCompleteActivity(),
                        "smb_magic_cube_space_categories");
                Type type = new CompleteProductPresenter$6(this).getType();
                List list = (List) new Gson().fromJson(sharedValue, type);
                categories = new ArrayList<>();
                HashMap map = new HashMap<>();
                if (!CollectionUtils2.isEmpty(list)) {
                    for (MagicCubeCategoryBean bean : (List<MagicCubeCategoryBean>) list) {
                        if (bean == null) {
                            continue;
                        }
                        long parentId = bean.getParentId();
                        if (parentId == -1L) {
                            categories.add(bean);
                            continue;
                        }
                        ArrayList children = (ArrayList) map.get(parentId);
                        if (children == null) {
                            children = new ArrayList<>();
                            map.put(bean.getParentId(), children);
                        }
                        children.add(bean);
                    }
                }
                for (MagicCubeCategoryBean bean : categories) {
                    bean.setSubWmProductTagVos((ArrayList) map.get(bean.getId()));
                }
            }
        }
        return categories;
    }

    /**
     * Returns the category items of the first root category. It returns a new empty list when
     * there are no categories, the first entry is null or the entry has no items.
     */
    @NonNull
    public final List<MagicCubeCategoryBean> getFirstCategoryItems() {
        Object[] os = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = CompleteProductPresenter.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "cee4780b2c8cb4dee1d5ba4756316327",
                4611686018427387904L)) {
            return (List) PatchProxy.accessDispatch(os, this, changeQuickRedirect, false,
                    "cee4780b2c8cb4dee1d5ba4756316327");
        }
        ArrayList<MagicCubeCategoryBean> items = null;
        if (!CollectionUtils2.isEmpty(getState())) {
            // getState is called twice, but the first call builds and caches the tree, so the
            // second only returns the cached list.
            MagicCubeCategoryBean bean = getState().get(0);
            if (bean != null) {
                items = bean.getCategoryItems();
            }
        }
        return items == null ? new ArrayList<>() : items;
    }

    /**
     * Exposure report with the given row count; attachView runs the same step inline at its end.
     */
    private void reportExpose(int count) {
        Object[] os = {new Integer(count)};
        ChangeQuickRedirect changeQuickRedirect = CompleteProductPresenter.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "0425d41e85b7cb1f71f6ceec9f5a8c79",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "0425d41e85b7cb1f71f6ceec9f5a8c79");
            return;
        }
        OceanReporter.reportProductExpose(4, count, getOceanStatus(), 0);
    }

    /**
     * True only when both ids are non-zero: taskGroupId 12 with taskId 0 gives false.
     */
    private boolean hasTaskInfo() {
        return taskGroupId != 0L && taskId != 0L;
    }

    /**
     * Detached means only that no view is stored; whether the activity is finishing is not
     * checked.
     */
    public final boolean isViewDetached() {
        boolean detached = false;
        Object[] os = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = CompleteProductPresenter.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "d2a252c018b1be31da4cb781d6734a4c",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(os, this, changeQuickRedirect, false,
                    "d2a252c018b1be31da4cb781d6734a4c");
        }
        return view == null ? true : detached;
    }

    /**
     * Same value as the literal page source 6 used in onSaveSuccess and in the category dialog's
     * fromPage parameter.
     */
    private int getPageSource() {
        return 6;
    }

    private void noOp() {}

    /**
     * Resource for the progress header that updateProgressText formats with the created and
     * remaining counts.
     */
    private int getTopProgressTitleRes() {
        Object[] os = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = CompleteProductPresenter.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "072058e9c85ae1a243f0190eec38ce6f",
                4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(os, this, changeQuickRedirect, false,
                    "072058e9c85ae1a243f0190eec38ce6f");
        }
        return R.string.retail_complete_page_top_progress_edit;
    }

    @Override
    public final int getView() {
        return 4;
    }
}
