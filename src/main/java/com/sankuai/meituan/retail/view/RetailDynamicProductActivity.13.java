package com.sankuai.meituan.retail.view;

import android.content.DialogInterface;
import android.os.Parcelable;
import android.text.TextUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.OceanReport.OceanAcrossPageUtil;
import com.sankuai.meituan.retail.bean.RetailEditProductValueDataNew;
import com.sankuai.meituan.retail.bubble.EditItemManager;
import com.sankuai.meituan.retail.bubble.event.BubbleMessage;
import com.sankuai.meituan.retail.common.util.AnalyticsHelper;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.retail.common.util.StringUtil;
import com.sankuai.meituan.retail.controller.EditPageController;
import com.sankuai.meituan.retail.controller.upccode.UpcCodeController2;
import com.sankuai.meituan.retail.dialog.PicAnalyseResultFragment;
import com.sankuai.meituan.retail.framework.component.ScanDynamicView;
import com.sankuai.meituan.retail.framework.component.base.DynamicAttrComponent;
import com.sankuai.meituan.retail.framework.component.normal.FoodNewEditBottomView;
import com.sankuai.meituan.retail.framework.component.normal.TopHintCallback;
import com.sankuai.meituan.retail.framework.utils.DynamicViewLogicHelper;
import com.sankuai.meituan.retail.framework.utils.ProductAuditUtils;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.CategoryValue;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.SkuNewValueData;
import com.sankuai.meituan.retail.modules.exfood.util.IntentExtras;
import com.sankuai.meituan.retail.modules.exfood.weight.CategoryMultiDeleteDialog;
import com.sankuai.meituan.retail.modules.food.delegate.EditDelegate;
import com.sankuai.meituan.retail.modules.food.foodinfo.model.WmProductSkuVo;
import com.sankuai.meituan.retail.presenter.ProductContract;
import com.sankuai.meituan.retail.product.model.TagValue;
import com.sankuai.meituan.retail.product.model.WmProductSpuVo;
import com.sankuai.meituan.retail.shop_category.TaskListener;
import com.sankuai.meituan.retail.util.RetailDialogUtil;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.baseui.dialog.WmAlertDialog;
import com.sankuai.wme.json.JsonUtils2;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import rx.Subscriber;

/**
 * Product edit screen that registers itself as the listener for several dialogs, the bottom save
 * bar, the top hint and picture-analysis results. Most methods first ask PatchProxy whether a
 * replacement is registered and, if so, forward the call and skip their own body.
 */
public class RetailDynamicProductActivity extends RetailDynamicBaseActivity
        implements CategoryMultiDeleteDialog.DeleteActionListener,
        ProductContract.ProductView,
        EditDelegate.DialogCallback,
        TopHintCallback.HintClickListener,
        FoodNewEditBottomView.SpuSaveListener, TaskListener,
        PicAnalyseResultFragment.OnAnalyseSelectListener {
    /**
     * Read by every PatchProxy check in this class. The anonymous listeners declare their own
     * field of the same name.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public boolean allMatchNoAudit;
    /**
     * With the default of 2, the op_type reported on exit works out to 0, whether or not a
     * recommendation existed.
     */
    public int mCreateSource = 2;
    public DynamicViewLogicHelper dynamicViewLogicHelper;
    public long mProductId;
    public long mSpId;
    public WmAlertDialog mAppealDialog;
    public int mMode;
    public TagValue mTagVo;
    public boolean hasResultWhenCreate;
    public int oceanPageSource;

    private void reportBackInfo(Object hasResult) {
        Object[] objArr = {hasResult};
        // When there is no recommendation result, has_result is the empty string, not null. An
        // empty spu name is sent as the text "null", and a missing third category id is sent as
        // "".
        if (!PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "deecc4b9aa21fe130985074df6152a64", 4611686018427387904L)) {
            Map<String, Object> map = new HashMap();
            map.put("spu_id", Long.valueOf(this.mProductId));
            map.put("product_spu_name", TextUtils.isEmpty(getSpuName()) ? "null" : getSpuName());
            map.put("upc_code", getUpcCodeListStr());
            map.put("pic_url", getPicUrls());
            map.put("third_category_id", getThirdCategoryId() == null ? "" : getThirdCategoryId());
            map.put("has_result", hasResult);
            AnalyticsHelper.createBuilder(getCid(), "b_ixvoza_online_e_vpd7x49r_mc").addParams(map).sendClick();
            return;
        }
        PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "deecc4b9aa21fe130985074df6152a64");
    }

    private void appealDialog(final Map<String, String> params, final SaveSpuCallback callback, final CategoryValue temCategoryValue1, final CategoryValue temCategoryValue2) {
        Object[] objArr = {params, callback, temCategoryValue1, temCategoryValue2};
        if (!PatchProxy.isSupport(objArr, (Object) this, changeQuickRedirect, false, "7b17f3c94bc03ac03fe71769a8dab815", 4611686018427387904L)) {
            // Showing a dialog on a finishing activity fails, so the dialog is skipped and
            // mAppealDialog keeps its previous value.
            if (!isFinishing()) {
                mAppealDialog = RetailDialogUtil.showDialog(this, "", getString(R.string.retail_edit_appeal_alert_tmessage), getString(R.string.retail_edit_appeal_alert_ok), new DialogInterface.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void onClick(DialogInterface dialog, int which) {
                        // Only the confirm button sends the save request. Cancel does nothing, so
                        // the save is dropped and the callback is never called.
                        sendSaveNetRequest(params, callback, temCategoryValue1, temCategoryValue2);
                    }
                }, getString(R.string.retail_alert_cancel), new DialogInterface.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void onClick(DialogInterface dialog, int which) {
                    }
                });
                return;
            }
            return;
        }
        PatchProxy.accessDispatch(objArr, (Object) this, changeQuickRedirect, false, "7b17f3c94bc03ac03fe71769a8dab815");
    }

    private void onNewTypeExit() {
        if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "84157a02c73a90314ab32f1edf130fd1", 4611686018427387904L)) {
            // The spu is dispatched to the helper before the exit event is reported, so the report
            // reflects the same vo.
            WmProductSpuVo vo = ProductAuditUtils.convertToSpuVo(mProductValueData, needSubmitAudit(), getAuditSource(), allMatchNoAudit);
            dynamicViewLogicHelper.dispatchProductSpu(vo);
            OceanAcrossPageUtil oceanUtil = OceanAcrossPageUtil.getInstance();
            long spId = getSpId();
            long productId = this.mProductId;
            boolean hasResult = this.hasResultWhenCreate;
            int createSource = this.mCreateSource;
            // The boolean is passed as a Byte of 0 or 1 because it is packed into the Object array
            // for the patch check.
            Object[] reportArgs = {vo, Long.valueOf(spId), Long.valueOf(productId), Byte.valueOf((byte) (hasResult ? 1 : 0)), Integer.valueOf(createSource)};
            ChangeQuickRedirect oceanRedirect = OceanAcrossPageUtil.changeQuickRedirect;
            // The rest of this method is the OceanAcrossPageUtil exit report. It runs here only
            // when PatchProxy has no replacement for that report.
            if (PatchProxy.isSupport(reportArgs, oceanUtil, oceanRedirect, false, "8e0c052641e0177fd21cb8015780d95c", 4611686018427387904L)) {
                PatchProxy.accessDispatch(reportArgs, oceanUtil, oceanRedirect, false, "8e0c052641e0177fd21cb8015780d95c");
                return;
            }
            // operation type derived from how the product was created and whether a recommendation existed
            int opType = 2;
            // Worked values: source 0 with a result gives 1, and source 1 with a result keeps 2.
            // Source 11 with a result gives 3. Source 5 gives 4 whether or not there was a result.
            // Anything else gives 0, so source 1 without a result also gives 0.
            if (createSource == 0 && hasResult) {
                opType = 1;
            } else if (createSource != 1 || !hasResult) {
                opType = createSource == 11 && hasResult ? 3 : createSource == 5 ? 4 : 0;
            }
            // names of the sections that hold content
            List<String> list = new ArrayList<>();
            // A null vo leaves the list empty, and the event then carries "[]".
            if (vo != null) {
                if (!StringUtil.isEmpty(vo.name)) {
                    list.add("\u5546\u54c1\u540d\u79f0");
                }
                if (!StringUtil.isEmpty(vo.categoryName)) {
                    list.add("\u5546\u54c1\u7c7b\u76ee");
                }
                if (vo.tagList != null && vo.tagList.length > 0) {
                    list.add("\u5e97\u5185\u5206\u7c7b");
                }
                if (!StringUtil.isEmpty(vo.getLargePicUrl()) || !StringUtil.isEmpty(vo.getPicUrl())) {
                    list.add("\u5546\u54c1\u56fe\u7247");
                }
                if (vo.wmRetailProductVideo != null && !TextUtils.isEmpty(vo.wmRetailProductVideo.videoUrlMp4)
                        || vo.videoId != 0L) {
                    list.add("\u5c01\u9762\u89c6\u9891");
                }
                if (!StringUtil.isEmpty(vo.sellingPoint)) {
                    list.add("\u5546\u54c1\u5356\u70b9");
                }
                if (vo.wmProductLabelVos != null && !vo.wmProductLabelVos.isEmpty()) {
                    list.add("\u5546\u54c1\u6807\u7b7e");
                }
                if (vo.wmProductSpuAttrVos != null && !vo.wmProductSpuAttrVos.isEmpty()) {
                    list.add("\u5546\u54c1\u5c5e\u6027");
                }
                // This label is added whenever vo is non-null, even if no field backs it.
                list.add("\u53ef\u552e\u65f6\u95f4");
                if (!StringUtil.isEmpty(vo.description)) {
                    list.add("\u5546\u54c1\u63cf\u8ff0");
                }
                if (vo.wmProductSkuVos != null && !vo.wmProductSkuVos.isEmpty()) {
                    list.add("\u5546\u54c1\u89c4\u683c");
                    // Each label derived from skus is added at most once, at the position where
                    // the first qualifying sku is met. Later skus cannot add a second copy.
                    for (WmProductSkuVo skuVo : vo.wmProductSkuVos) {
                        if (skuVo.weight > 0.0 && !TextUtils.isEmpty(skuVo.weightUint) && !list.contains("\u91cd\u91cf")) {
                            list.add("\u91cd\u91cf");
                        }
                        if (!TextUtils.isEmpty(skuVo.upcCode) && !list.contains("\u6761\u5f62\u7801")) {
                            list.add("\u6761\u5f62\u7801");
                        }
                        if (skuVo.stock != 0 && !list.contains("\u5e93\u5b58")) {
                            list.add("\u5e93\u5b58");
                        }
                        if (skuVo.price != 0.0 && !list.contains("\u4ef7\u683c")) {
                            list.add("\u4ef7\u683c");
                        }
                        if (skuVo.minOrderCount > 0 && !list.contains("\u6700\u5c0f\u8d2d\u4e70\u91cf")) {
                            list.add("\u6700\u5c0f\u8d2d\u4e70\u91cf");
                        }
                    }
                }
            }
            // The list is sent through List.toString, so it arrives as one bracketed string
            // separated by commas.
            AnalyticsHelper.createBuilder("c_rqzhovbq", "b_ixvoza_online_e_4gpb9txg_mv")
                    .addParam("op_type", Integer.valueOf(opType))
                    .addParam("st_spu_id", Long.valueOf(spId))
                    .addParam("spu_id", Long.valueOf(productId))
                    .addParam("list", list.toString())
                    .sendView();
            return;
        }
        PatchProxy.accessDispatch(new Object[0], (Object) this, changeQuickRedirect, false, "84157a02c73a90314ab32f1edf130fd1");
    }

    public void jump2SPLSearch() {
        Object[] objArr = new Object[0];
        if (!PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "4d7045fa925a3bf541099524795d4491", 4611686018427387904L)) {
            OceanAcrossPageUtil.getInstance().setSecondaryPage(1);
            AnalyticsHelper.createBuilder("b_93rrmrwv").sendClick();
            String sourceType = "3";
            // Mode 1 sends sourceType "2". Every other mode sends "3".
            if (mMode == 1) {
                sourceType = "2";
            }
            Long productId = Long.valueOf(this.mProductId);
            long spId = 0;
            // Once product data is loaded, its id and spId replace mProductId. Before that, spId
            // is sent as 0.
            if (mProductValueData != null) {
                productId = Long.valueOf(mProductValueData.getId());
                spId = mProductValueData.getSpId();
            }
            // The same ids go out twice: once as strings under spId/spuId and once as longs under
            // sp_id/product_id. The result comes back with request code 1013.
            MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "itakeawaybiz://app.example/mtf?mtf_page=retail/product/standard_product_search_page")
                    .addParam("spId", String.valueOf(spId))
                    .addParam("spuId", String.valueOf(productId))
                    .addParam("trace_id", OceanAcrossPageUtil.getInstance().getPageIds())
                    .addParam("food_tag", (Parcelable) mTagVo)
                    .addParam("sourceType", sourceType)
                    .addParam("product_id", productId.longValue())
                    .addParam("sp_id", spId)
                    .startForResult(this, 1013);
            return;
        }
        PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "4d7045fa925a3bf541099524795d4491");
    }

    public void sendSuggestCategory(CategoryValue value) {
        // Nothing is sent for a null category, or when no "flutter" component with an
        // EditPageController exists.
        if (value != null) {
            DynamicAttrComponent dynamicAttrComponent = getDynamicViewByKey("flutter");
            if (dynamicAttrComponent != null && (dynamicAttrComponent.controller instanceof EditPageController)) {
                EditPageController controller = (EditPageController) dynamicAttrComponent.controller;
                Object[] controllerArgs = {value};
                ChangeQuickRedirect controllerRedirect = EditPageController.changeQuickRedirect;
                // Both the controller step and the manager step can be replaced independently
                // through PatchProxy.
                if (PatchProxy.isSupport(controllerArgs, controller, controllerRedirect, false, "b0b505b39c9a91f845409d89e685f6e2", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(controllerArgs, controller, controllerRedirect, false, "b0b505b39c9a91f845409d89e685f6e2");
                } else {
                    EditItemManager editItemManager = controller.editItemManager;
                    Object[] managerArgs = {value};
                    ChangeQuickRedirect managerRedirect = EditItemManager.changeQuickRedirect;
                    if (PatchProxy.isSupport(managerArgs, editItemManager, managerRedirect, false, "a3b527a132d11cc834f099f3e49c88e8", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(managerArgs, editItemManager, managerRedirect, false, "a3b527a132d11cc834f099f3e49c88e8");
                    } else {
                        // The category travels to the edit page as a JSON string inside the bubble
                        // message.
                        editItemManager.bubbleSender.send(new BubbleMessage("editPage", "editItem", "suggestCategory",
                                JsonUtils2.toJson(value)));
                    }
                }
            }
        }
    }

    public void refreshSkuUpcInfo(String value) {
        Object[] objArr = {value};
        if (!PatchProxy.isSupport(objArr, (Object) this, changeQuickRedirect, false, "1eccde01443d9c0ad5d0857901f64567", 4611686018427387904L)) {
            DynamicViewLogicHelper helper = this.dynamicViewLogicHelper;
            RetailEditProductValueDataNew productValueData = this.mProductValueData;
            Object[] helperArgs = {value, productValueData};
            ChangeQuickRedirect helperRedirect = DynamicViewLogicHelper.changeQuickRedirect;
            if (PatchProxy.isSupport(helperArgs, helper, helperRedirect, false, "c760446007c1d02ef8c13ee08d72c981", 4611686018427387904L)) {
                PatchProxy.accessDispatch(helperArgs, helper, helperRedirect, false, "c760446007c1d02ef8c13ee08d72c981");
                return;
            }
            // Only the first sku's upc value is updated. With no skus, only the scan view and
            // controller below receive the value.
            if (productValueData != null && productValueData.getSkus() != null
                    && productValueData.getSkus().size() > 0) {
                SkuNewValueData data = (SkuNewValueData) productValueData.getSkus().get(0);
                if (data != null && data.getUpcCode() != null) {
                    data.getUpcCode().setValue(value);
                }
            }
            // The scan view and the upc controller are updated separately, so the displayed result
            // and the controller's upcCode stay equal to the data.
            DynamicAttrComponent component = helper.getDynamicView("skuUpcCode");
            if (component instanceof ScanDynamicView) {
                ((ScanDynamicView) component).setScanResult(value);
            }
            // The explicit null check guards the field access. The instanceof test above already
            // rejects null.
            if (component != null && component.controller instanceof UpcCodeController2) {
                ((UpcCodeController2) component.controller).upcCode = value;
            }
            return;
        }
        PatchProxy.accessDispatch(objArr, (Object) this, changeQuickRedirect, false, "1eccde01443d9c0ad5d0857901f64567");
    }

    public String getFirstSkuUpcInfo() {
        if (PatchProxy.isSupport(new Object[0], (Object) this, changeQuickRedirect, false, "d6368450d842d1f44f91032668f5f4b8", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], (Object) this, changeQuickRedirect, false, "d6368450d842d1f44f91032668f5f4b8");
        }
        DynamicViewLogicHelper helper = this.dynamicViewLogicHelper;
        RetailEditProductValueDataNew productValueData = this.mProductValueData;
        Object[] helperArgs = {productValueData};
        ChangeQuickRedirect helperRedirect = DynamicViewLogicHelper.changeQuickRedirect;
        if (PatchProxy.isSupport(helperArgs, helper, helperRedirect, false, "014e281bab29accd3d15c04ffd221ca7", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(helperArgs, helper, helperRedirect, false, "014e281bab29accd3d15c04ffd221ca7");
        }
        // with several skus the code comes from the first sku, otherwise from the scan view
        if (productValueData != null && productValueData.getSkus() != null
                && productValueData.getSkus().size() > 1) {
            // With two or more skus, the view holds no single code, so the first sku's stored
            // value is used instead.
            SkuNewValueData data = (SkuNewValueData) productValueData.getSkus().get(0);
            if (data != null && data.getUpcCode() != null) {
                return data.getUpcCode().getValue();
            }
        } else {
            DynamicAttrComponent component = helper.getDynamicView("skuUpcCode");
            if (component instanceof ScanDynamicView) {
                return ((ScanDynamicView) component).getScanResult();
            }
        }
        // The empty string is returned when the source chosen above has nothing to give.
        return "";
    }

    public TagValue getTagVo() {
        return this.mTagVo;
    }

    public long getProductId() {
        return this.mProductId;
    }

    public long getSpId() {
        return this.mSpId;
    }

    public int getOceanPageSource() {
        return oceanPageSource;
    }

    public int getOceanFromType() {
        Object[] objArr = new Object[0];
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "102f0a835c8ebd402ca4ad417f0ff5b7", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "102f0a835c8ebd402ca4ad417f0ff5b7")).intValue();
        }
        // Defaults to 0 when the intent carries no from_type.
        return IntentExtras.getIntExtra(getIntent(), "from_type", 0);
    }

    private void reportBackInfo() {
        Object[] objArr = new Object[0];
        if (!PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "5daf8e464bd4633f47714c04340aea8a", 4611686018427387904L)) {
            // When the category item is enabled, the recommendation is fetched asynchronously and
            // the event is sent from the callback. Otherwise the cached result is used at once.
            if (dynamicViewLogicHelper.isItemEnabled("productCategory")) {
                sendFetchUnUsedRecommendResult(new Subscriber<Object>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void onCompleted() {
                    }

                    @Override
                    public final void onError(Throwable e) {
                        // On a failed fetch, the event is still sent with an empty has_result.
                        reportBackInfo("");
                    }

                    @Override
                    public final void onNext(Object o) {
                        // Every onNext sends one event, so a stream that emits several times
                        // reports several times.
                        reportBackInfo(o == null ? "" : o);
                    }
                });
            } else {
                // An empty cached result is reported as "", matching the value used in the async
                // path.
                reportBackInfo(CollectionUtils2.isEmpty(getUnUsedRecommendResult()) ? "" : getUnUsedRecommendResult());
            }
            return;
        }
        PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "5daf8e464bd4633f47714c04340aea8a");
    }
}
