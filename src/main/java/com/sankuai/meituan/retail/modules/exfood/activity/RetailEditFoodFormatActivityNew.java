/*
 * Activity for editing a product's SKU rows (spec, price, UPC, weight, stock and similar fields),
 * shown through RetailFoodFormatViewNew. handleIntent builds mSkus either from a passed style
 * list, matched against mOriginSku, or from a ready SKU list, and onCreate then sets up audit
 * state, the horizontal suggestion-tag bar and the form. A global-layout listener registered in
 * onResume and removed in onPause detects the soft keyboard, which drives tag-bar and price-bar
 * visibility and scrolling. The tv_addAttr click validates SKUs on the JS engine's executor and
 * then checks UPCs; only after both does returnWithNoError send the kept rows back as RESULT_OK.
 */
package com.sankuai.meituan.retail.modules.exfood.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.audit.AuditRules;
import com.sankuai.meituan.retail.bean.RetailEditProductValueDataNew;
import com.sankuai.meituan.retail.common.arch.mvp.RetailBaseActivity;
import com.sankuai.meituan.retail.common.util.AnalyticsHelper;
import com.sankuai.meituan.retail.common.widget.ObservableScrollview;
import com.sankuai.meituan.retail.domain.bean.ExtendAttrValueList;
import com.sankuai.meituan.retail.framework.model.CategoryAttrAndValue;
import com.sankuai.meituan.retail.framework.utils.ValueStore;
import com.sankuai.meituan.retail.manager.ProductJsEngine;
import com.sankuai.meituan.retail.model.SpuActivityInfoValue;
import com.sankuai.meituan.retail.modules.exfood.adapter.SingleProductFormatAdapterNew;
import com.sankuai.meituan.retail.modules.exfood.api.ApiService;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.ExtendAttrValue;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.SkuNewValueData;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.SkuValueData;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.sku.SkuAttrValue;
import com.sankuai.meituan.retail.modules.exfood.presenter.AuditStatePresenter;
import com.sankuai.meituan.retail.modules.exfood.util.IntentExtras;
import com.sankuai.meituan.retail.modules.exfood.view.RetailFoodFormatViewNew;
import com.sankuai.meituan.retail.modules.food.NormalRecyclerViewAdapter;
import com.sankuai.meituan.retail.modules.food.foodinfo.model.WmProductSkuVo;
import com.sankuai.wme.baseui.dialog.DialogHelper;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.wme.RouteBuilder;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.CollectionUtil;
import com.meituan.android.privacy.aop.PrivacyAspect;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * The screen registers itself with the format view as attribute-focus and analytics listener, and
 * with the decor view's ViewTreeObserver for layout changes.
 */
public class RetailEditFoodFormatActivityNew extends RetailBaseActivity implements SingleProductFormatAdapterNew.AttrFocusListener, SingleProductFormatAdapterNew.OceanSkuReportListener, ViewTreeObserver.OnGlobalLayoutListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Mode value for which hasSelectStyle returns true; handleIntent uses the same value as the
     * default for the "mode" extra.
     */
    public static final int DEFAULT_MODE = 0;
    /**
     * Compared against mFromPage in insertUpcAndWeightRequiredStatus; that value skips the
     * required-flag update.
     */
    public static final String FROM_PAGE_COMPLETE_PAGE = "complete_page";
    public static final String FROM_PAGE_EDIT_PAGE = "edit_page";
    public static final String FROM_PAGE_MULTI_SPEC_PAGE = "multi_spec_page";
    /**
     * Matches the pixel threshold written as 300 in onGlobalLayout for deciding that the keyboard
     * is shown.
     */
    public static final int KEYBOARD_CHANGE_HEIGHT = 300;
    /**
     * Matches the 500 ms delay after which isPointed is cleared in onPriceFocusChanged and
     * onGlobalLayout.
     */
    public static final int OCEAN_PRICE_RESET_DELAY = 500;
    public boolean isEditMode;
    /**
     * Throttle flag for the price-bar exposure event. It is set on the main thread and cleared by
     * a runnable on mHandler 500 ms later.
     */
    public volatile boolean isPointed;
    public boolean isStandard;
    /**
     * Root layout whose visible display frame is measured in onGlobalLayout to derive the keyboard
     * height.
     */
    @BindView(R.id.layout_root)
    public LinearLayout layoutRoot;
    @BindView(R.id.ll_name)
    public LinearLayout llName;
    /**
     * Floating price bar. It shows the product name and the focused SKU's spec, and only a
     * standard product (isStandard) makes it visible.
     */
    @BindView(R.id.ll_price)
    public LinearLayout llPrice;
    @BindView(R.id.ll_unit)
    public LinearLayout llUnit;
    public String mFromPage;
    @BindView(R.id.list_attrs)
    public ObservableScrollview mListAttrs;
    @BindView(R.id.ll_add_new)
    public LinearLayout mLlAddNew;
    /**
     * Read from the "mode" extra. 0 makes the save menu finish on confirm, while any other value
     * makes it open the style route instead.
     */
    public int mMode;
    /**
     * Adapter for the tag bar. Its item clicks write the tag into the focused EditText, and its
     * disabled items come from the format view.
     */
    public NormalRecyclerViewAdapter mNormalTextViewHolder;
    /**
     * SKU templates passed in under "originSku". They are matched by spec name when rows are built
     * from styles and passed on unchanged when the style route is opened.
     */
    public List<SkuNewValueData> mOriginSku;
    public List<CategoryAttrAndValue> mOriginStyle;
    public String mProductName;
    @BindView(R.id.rcv_tag)
    public RecyclerView mRcvTag;
    @BindView(R.id.retail_food_format_view)
    public RetailFoodFormatViewNew mRetailFoodFormatView;
    public List<WmProductSkuVo> mSkuVosList;
    /**
     * Rows shown in the form. Their order matches the form rows: onPriceFocusChanged and
     * onGlobalLayout index into it by row position, and returnWithNoError copies skuAttr by index.
     */
    public List<SkuNewValueData> mSkus;
    /**
     * Style combinations from the "style" extra. When present, they replace the "food_format_list"
     * extra as the source of mSkus.
     */
    public List<ExtendAttrValueList> mStyle;
    @BindView(R.id.tv_addAttr)
    public TextView mTvAddAttr;
    public SpuActivityInfoValue spuActivityInfo;
    @BindView(R.id.tvSkuName)
    public TextView tvSkuName;
    @BindView(R.id.tvSkuUnit)
    public TextView tvSkuUnit;
    /**
     * Tag strings for the tag bar. A click appends to this list, and updateDisableList replaces it
     * with the format view's disabled list.
     */
    public List<String> mList = new ArrayList();
    public int mIndex = 0;
    public int mType = 2;
    public long mCategoryId = 0;
    public long mSpuId = 0;
    /**
     * Shared by all instances because it is static. onDestroy clears every pending message on it.
     */
    public static Handler mHandler;
    /**
     * Holds audit flags and field ids set in initAuditManager. returnWithNoError reports its
     * hasAnyAuditPassed result to the caller.
     */
    public final AuditStatePresenter auditManager = new AuditStatePresenter();
    /**
     * Recomputed on every global layout from the hidden window height. It gates tag-bar visibility
     * and the delayed refocus after scrolling.
     */
    public boolean isShowKeyBoard = false;

    static {
        Paladin.record(-6597491543241752613L);
        mHandler = new Handler();
    }

    /**
     * Sets the require flag of the UPC and weight fields from ValueStore. A missing key leaves
     * that flag untouched, and a non-Boolean value gives UPC 0 but weight 1, so the two fallbacks
     * differ.
     */
    private void insertUpcAndWeightRequiredStatus(SkuNewValueData skuNewValueData) {
        boolean weightRequired;
        boolean upcRequired;
        Object[] args = {skuNewValueData};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "d61cc389bf32516a6436def7e37a7f03", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "d61cc389bf32516a6436def7e37a7f03");
        } else if ("complete_page".equals(this.mFromPage)) {
        } else {
            if (skuNewValueData != null) {
                Object upcValue = ValueStore.getInstance().get("sku_upc_required");
                if (upcValue != null) {
                    if (upcValue instanceof Boolean) {
                        upcRequired = ((Boolean) upcValue).booleanValue();
                    } else {
                        upcRequired = false;
                    }
                    skuNewValueData.getUpcCode().setRequire(upcRequired ? 1 : 0);
                }
                Object weightValue = ValueStore.getInstance().get("sku_weight_required");
                if (weightValue != null) {
                    if (weightValue instanceof Boolean) {
                        weightRequired = ((Boolean) weightValue).booleanValue();
                    } else {
                        weightRequired = true;
                    }
                    skuNewValueData.getWeight().setRequire(weightRequired ? 1 : 0);
                }
            }
        }
    }

    /**
     * Copies field values, and not field objects, from source into target. The shelf, item and
     * minimum-order fields are copied only when both sides have them, because those fields may be
     * null.
     */
    private void mergeSkuInNewSkuValueData(SkuNewValueData target, SkuNewValueData source) {
        Object[] args = {target, source};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "de4a92dd5bf9c4f46693ea29710d5e21", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "de4a92dd5bf9c4f46693ea29710d5e21");
        } else if (target != null && source != null) {
            target.setId(source.getId());
            target.getSpec().setValue(source.getSpec().getValue());
            target.getUpcCode().setValue(source.getUpcCode().getValue());
            target.getPrice().setValue(source.getPrice().getValue());
            target.getUnit().setValue(source.getUnit().getValue());
            target.getWeight().setValue(source.getWeight().getValue());
            target.getWeightUnit().setValue(source.getWeightUnit().getValue());
            target.getLimitStock().setValue(source.getLimitStock().getValue());
            target.getStock().setValue(source.getStock().getValue());
            target.getMaxStock().setValue(source.getMaxStock().getValue());
            target.getLadderPrice().setValue(source.getLadderPrice().getValue());
            target.getLadderNum().setValue(source.getLadderNum().getValue());
            if (!(target.getShelfNum() == null || source.getShelfNum() == null)) {
                target.getShelfNum().setValue(source.getShelfNum().getValue());
            }
            if (!(target.getItemNum() == null || source.getItemNum() == null)) {
                target.getItemNum().setValue(source.getItemNum().getValue());
            }
            if (!(target.getMinOrderCount() == null || source.getMinOrderCount() == null)) {
                target.getMinOrderCount().setValue(source.getMinOrderCount().getValue());
            }
        }
    }

    @Override
    public boolean isNewTheme() {
        return true;
    }

    /**
     * The order here matters. handleIntent sets isEditMode before initAuditManager reads it, and
     * initRecycleView creates the tag adapter before initList registers this screen as focus
     * listener, whose onAttrFocusChange calls updateDisableList on that adapter.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Paladin.trace(R.layout.retail_edit_food_formats_new));
        ButterKnife.bind(this);
        handleIntent(getIntent());
        initAuditManager(getIntent());
        initRecycleView();
        initList();
        // Focus starts on the add button, so no SKU field takes focus when the screen opens.
        this.mTvAddAttr.requestFocus();
        this.mListAttrs.setOnScrollListener(new ObservableScrollview.OnScrollListener() {

            @Override
            public final void onScrollStateChanged(ObservableScrollview observableScrollview, int state) {
                // Only states 1 and 2 schedule the refocus; any other state does nothing.
                switch (state) {
                    case 1:
                    case 2:
                        // Give focus back to the list shortly after scrolling unless the keyboard is up
                        RetailEditFoodFormatActivityNew.this.mListAttrs.postDelayed(new Runnable() {

                            @Override
                            public final void run() {
                                if (!RetailEditFoodFormatActivityNew.this.isShowKeyBoard && RetailEditFoodFormatActivityNew.this.mListAttrs != null) {
                                    try {
                                        RetailEditFoodFormatActivityNew.this.mListAttrs.requestFocus();
                                    } catch (Exception e) {
                                        AppLogger.failFastException(e);
                                    }
                                }
                            }
                        }, 200);
                        return;
                    default:
                        return;
                }
            }

            @Override
            public final void onScrollChanged(ObservableScrollview observableScrollview, boolean changed, int left, int top, int oldLeft, int oldTop) {
            }
        });
    }

    /**
     * Reads every screen field from the intent; a missing extra falls back to its default. It is
     * called from onCreate and again with the 60012 result intent, so the fields are re-read each
     * time.
     */
    private void handleIntent(Intent intent) {
        this.isEditMode = IntentExtras.getBooleanExtra(intent, "key_is_edit_mode", true);
        this.mFromPage = intent.getStringExtra("fromPage");
        this.mStyle = intent.getParcelableArrayListExtra("style");
        // A style list takes precedence. The SKU list is then built below, and any
        // "food_format_list" extra is ignored.
        if (this.mStyle != null) {
            this.mSkus = new ArrayList();
        } else {
            this.mSkus = intent.getParcelableArrayListExtra("food_format_list");
        }
        if (this.mSkus == null) {
            this.mSkus = new ArrayList();
        }
        this.mOriginSku = intent.getParcelableArrayListExtra("originSku");
        if (this.mOriginSku == null) {
            this.mOriginSku = new ArrayList();
        }
        this.mMode = intent.getIntExtra("mode", 0);
        this.mIndex = intent.getIntExtra("index", 0);
        this.mOriginStyle = intent.getParcelableArrayListExtra("originStyle");
        this.mType = intent.getIntExtra("type", 0);
        this.mCategoryId = intent.getLongExtra("categoryId", 0L);
        this.mSpuId = intent.getLongExtra("spuId", 0L);
        this.mProductName = intent.getStringExtra("productName");
        this.isStandard = intent.getBooleanExtra("isStandard", false);
        if (this.mStyle != null) {
            // Builds one row per style. Example: a style with values "Red" and "L" has spec name
            // "Red+L", and an origin SKU whose spec equals "Red+L" is cloned with its values
            // merged in.
            for (ExtendAttrValueList extendAttrValueList : this.mStyle) {
                String specName = getSpecName(extendAttrValueList);
                Iterator<SkuNewValueData> it = this.mOriginSku.iterator();
                SkuNewValueData skuNewValueData = null;
                // The loop does not stop at a match, so if several origin SKUs share the spec
                // name, the last one is used.
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    SkuNewValueData next = it.next();
                    if (!(next.getSpec() == null || next.getSpec().getValue() == null || !next.getSpec().getValue().equals(specName))) {
                        skuNewValueData = next.cloneAndInit();
                        mergeSkuInNewSkuValueData(skuNewValueData, next);
                        next.getSpec().setValue(specName);
                    }
                }
                // Without a match, the first origin SKU is cloned with id 0 so it counts as a new
                // row. If there are no origin SKUs, a blank SKU is created and also added to
                // mOriginSku, which is later passed on to the style route.
                if (skuNewValueData == null) {
                    if (!CollectionUtil.isEmpty(this.mOriginSku)) {
                        skuNewValueData = this.mOriginSku.get(0).cloneAndInit();
                        skuNewValueData.setId(0);
                    } else {
                        skuNewValueData = new SkuNewValueData();
                        this.mOriginSku.add(skuNewValueData);
                    }
                    skuNewValueData.getSpec().setValue(specName);
                }
                // Each row's skuAttr lists the style's attribute/value pairs in the order given. A
                // null style or a null value list gives an empty list.
                ArrayList skuAttrList = new ArrayList();
                if (!(extendAttrValueList == null || extendAttrValueList.getValueList() == null)) {
                    for (ExtendAttrValue extendAttrValue : extendAttrValueList.getValueList()) {
                        SkuAttrValue skuAttrValue = new SkuAttrValue();
                        skuAttrValue.setAttrId(extendAttrValue.attrId);
                        skuAttrValue.setValueId(extendAttrValue.valueId);
                        skuAttrValue.setAttrName(extendAttrValue.attrName);
                        skuAttrValue.setValue(extendAttrValue.value);
                        skuAttrValue.setSequence(extendAttrValue.sequence);
                        skuAttrList.add(skuAttrValue);
                    }
                }
                skuNewValueData.setSkuAttr(skuAttrList);
                insertUpcAndWeightRequiredStatus(skuNewValueData);
                this.mSkus.add(skuNewValueData);
            }
        }
        // The view receives the activity info, spu id and edit flag here, so a repeated call from
        // onActivityResult also refreshes the view.
        this.spuActivityInfo = (SpuActivityInfoValue) intent.getParcelableExtra("spuActivityInfo");
        this.mRetailFoodFormatView.setSpuActivityInfo(this.spuActivityInfo);
        this.mRetailFoodFormatView.setProductId(this.mSpuId);
        this.mRetailFoodFormatView.setEditMode(this.isEditMode);
    }

    /**
     * Reads four audit values with defaults (biz type 0, odin type 3, biz status 0, odin status
     * 2). With those defaults, neither the biz check nor the odin check is enabled.
     */
    private void initAuditManager(Intent intent) {
        Object[] args = {intent};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "c44e4dd3f555162a7b71d3f9fe9728b7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "c44e4dd3f555162a7b71d3f9fe9728b7");
            return;
        }
        int bizAuditType = IntentExtras.getIntExtra(intent, "key_biz_audit_type", 0);
        int odinAuditType = IntentExtras.getIntExtra(intent, "key_odin_audit_type", 3);
        int bizAuditStatus = IntentExtras.getIntExtra(intent, "key_biz_audit_status", 0);
        int odinAuditStatus = IntentExtras.getIntExtra(intent, "key_odin_audit_status", 2);
        // Field id 913 is added only when isBizEnable accepts the biz type and status.
        ArrayList auditFieldList = new ArrayList(1);
        if (isBizEnable(bizAuditType, bizAuditStatus)) {
            auditFieldList.add(913);
        }
        AuditStatePresenter auditStatePresenter = this.auditManager;
        boolean needObserver = needObserver(this.isEditMode, odinAuditStatus, bizAuditStatus);
        boolean isOdinEnable = isOdinEnable(odinAuditType, odinAuditStatus);
        Object[] presenterArgs = {new Byte(needObserver ? (byte) 1 : 0), new Byte(isOdinEnable ? (byte) 1 : 0), auditFieldList};
        ChangeQuickRedirect presenterRedirect = AuditStatePresenter.changeQuickRedirect;
        // Sets the presenter's allowAudit, checkOdinFields and auditFields directly, unless
        // PatchProxy routes the presenter call elsewhere.
        if (PatchProxy.isSupport(presenterArgs, auditStatePresenter, presenterRedirect, false, "b2e9423400d6ac8b39980079053edc7a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(presenterArgs, auditStatePresenter, presenterRedirect, false, "b2e9423400d6ac8b39980079053edc7a");
        } else {
            auditStatePresenter.allowAudit = needObserver;
            auditStatePresenter.checkOdinFields = isOdinEnable;
            if (!auditFieldList.isEmpty()) {
                auditStatePresenter.auditFields.addAll(auditFieldList);
            }
        }
        this.mRetailFoodFormatView.setAuditManager(this.auditManager);
    }

    /**
     * Returns true only in edit mode and only when AuditRules.isAuditStatusPair accepts the odin
     * and biz statuses together.
     */
    private boolean needObserver(boolean editMode, int odinAuditStatus, int bizAuditStatus) {
        Object[] args = {new Byte(editMode ? (byte) 1 : 0), new Integer(odinAuditStatus), new Integer(bizAuditStatus)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "3fec4dc050fc7e634c9cc055a2f7cb38", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(args, this, redirect, false, "3fec4dc050fc7e634c9cc055a2f7cb38")).booleanValue();
        } else if (!editMode || !AuditRules.isAuditStatusPair(odinAuditStatus, bizAuditStatus)) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Returns true only for odin type 1 together with status 2.
     */
    private boolean isOdinEnable(int odinAuditType, int odinAuditStatus) {
        Object[] args = {new Integer(odinAuditType), new Integer(odinAuditStatus)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "38f58ec48b6af18dbd4c2f1576adad1f", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(args, this, redirect, false, "38f58ec48b6af18dbd4c2f1576adad1f")).booleanValue();
        } else if (odinAuditType != 1 || odinAuditStatus != 2) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Returns true only for biz type 1 with status 2 or 5. Example: type 1 with status 3 gives
     * false.
     */
    private boolean isBizEnable(int bizAuditType, int bizAuditStatus) {
        Object[] args = {new Integer(bizAuditType), new Integer(bizAuditStatus)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "1dcb2d1646bd73f21e6be4c5b1b87105", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(args, this, redirect, false, "1dcb2d1646bd73f21e6be4c5b1b87105")).booleanValue();
        } else if (bizAuditType != 1 || !(bizAuditStatus == 2 || bizAuditStatus == 5)) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Returns true only when mMode equals 0 (DEFAULT_MODE).
     */
    private boolean hasSelectStyle() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "96b62accf7b29cd2bb19870681cf10db", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(args, this, redirect, false, "96b62accf7b29cd2bb19870681cf10db")).booleanValue();
        } else if (this.mMode != 0) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Joins the value strings with "+" and drops the trailing separator, so values "Red" and "L"
     * give "Red+L". A null list gives "". An empty value list falls back to the object's own
     * toString.
     */
    private String getSpecName(ExtendAttrValueList extendAttrValueList) {
        Object[] args = {extendAttrValueList};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "961686fb26b1c5e7e07be38e29b614b7", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, this, redirect, false, "961686fb26b1c5e7e07be38e29b614b7");
        }
        StringBuilder sb = new StringBuilder();
        if (extendAttrValueList == null) {
            return sb.toString();
        }
        if (!CollectionUtil.isEmpty(extendAttrValueList.valueList)) {
            // Join the attribute values with "+"
            for (ExtendAttrValue extendAttrValue : extendAttrValueList.valueList) {
                sb.append(extendAttrValue.value);
                sb.append("+");
            }
            if (sb.length() > 0) {
                sb.deleteCharAt(sb.length() - 1);
            }
        } else {
            sb.append(extendAttrValueList);
        }
        return sb.toString();
    }

    /**
     * Sends the current mode and rows to the form, with this screen as both the attribute-focus
     * and analytics listener.
     */
    private void initList() {
        this.mRetailFoodFormatView.updateFormat(this.mMode, this, this, this.mSkus);
    }

    /**
     * Fetches the disabled tags from the format view and stores them in mList.
     * mNormalTextViewHolder must already exist, which initRecycleView ensures before its first
     * call.
     */
    private void updateDisableList() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "f35428ca24f9cd0fa14917435bb11021", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "f35428ca24f9cd0fa14917435bb11021");
            return;
        }
        this.mList = this.mRetailFoodFormatView.getDisableList();
        this.mNormalTextViewHolder.setDisabledItems(this.mList);
    }

    private void initRecycleView() {
        // A horizontal LinearLayoutManager (orientation 0), not reversed, for the tag bar.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, 0, false);
        this.mRcvTag.setLayoutManager(linearLayoutManager);
        NormalRecyclerViewAdapter.OnItemClickListener onItemClickListener = new NormalRecyclerViewAdapter.OnItemClickListener() {

            @Override
            public final void onItemClick(String str) {
                AppLogger.logDebug("NormalTextViewHolder", "onClick-->  " + str);
                // Fills the focused field, if it is an EditText, with the clicked tag, then hides
                // the keyboard and the tag bar.
                RetailEditFoodFormatActivityNew.this.mList.add(str);
                View findFocus = RetailEditFoodFormatActivityNew.this.mRetailFoodFormatView.findFocus();
                if (findFocus instanceof EditText) {
                    ((EditText) findFocus).setText(str);
                }
                RetailEditFoodFormatActivityNew.this.hideSoftKeyboard();
            }
        };
        this.mNormalTextViewHolder = new NormalRecyclerViewAdapter(this);
        this.mRcvTag.setAdapter(this.mNormalTextViewHolder);
        this.mNormalTextViewHolder.listener = onItemClickListener;
        initTagList();
        updateDisableList();
    }

    /**
     * Loads the tag suggestions with a progress dialog. Both the success and error paths hide the
     * dialog, and a null body leaves the adapter's items unchanged.
     */
    private void initTagList() {
        showProgress("加载中");
        WMNetwork.request(WMNetwork.getService(ApiService.class).getSpuSpecsSugList(), new ResponseSubscriber<BaseResponse<ArrayList<String>>>() {

            @Override
            public final void onSuccess(BaseResponse<ArrayList<String>> baseResponse) {
                RetailEditFoodFormatActivityNew.this.hideProgress();
                if (baseResponse != null && baseResponse.data != null) {
                    RetailEditFoodFormatActivityNew.this.mNormalTextViewHolder.setItems(baseResponse.data);
                }
            }

            @Override
            public final void handleError(@NonNull ResponseWrapper<BaseResponse<ArrayList<String>>> responseWrapper) {
                super.handleError(responseWrapper);
                RetailEditFoodFormatActivityNew.this.hideProgress();
            }
        }, getNetWorkTag());
    }

    @Override
    public void onResume() {
        // Registers the layout listener on each resume; onPause removes it, so the two stay
        // paired.
        AnalyticsHelper.updatePageInfo(this, "c_dbaltf7r");
        super.onResume();
        getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @OnClick({R.id.tv_addAttr})
    public void onClick() {
        AnalyticsHelper.createBuilder("b_cghvx9ak").sendClick();
        final JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("skus", ProductJsEngine.getInstance().skusToJson(this.mRetailFoodFormatView.getData()));
        } catch (Exception e) {
            AppLogger.failFastException(e);
        }
        // The SKU check runs on the JS engine's executor, the result is handled on the main thread
        Observable.create(new Observable.OnSubscribe<Boolean>() {

            @Override
            public final void call(Subscriber<? super Boolean> subscriber) {
                RetailFoodFormatViewNew formatView = RetailEditFoodFormatActivityNew.this.mRetailFoodFormatView;
                Object[] args = {new Byte((byte) 1), jSONObject, new Byte((byte) 1)};
                ChangeQuickRedirect viewRedirect = RetailFoodFormatViewNew.changeQuickRedirect;
                subscriber.onNext(PatchProxy.isSupport(args, formatView, viewRedirect, false, "3de9992d8134167c0548a6c9e2a2861b", 4611686018427387904L)
                        ? ((Boolean) PatchProxy.accessDispatch(args, formatView, viewRedirect, false, "3de9992d8134167c0548a6c9e2a2861b")).booleanValue()
                        : formatView.formatAdapter.validateSkuList(true, jSONObject, true));
                subscriber.onCompleted();
                AppLogger.logError("js_thread_process" + Thread.currentThread().getName());
            }
        }).subscribeOn(Schedulers.from(ProductJsEngine.getInstance().executor)).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Boolean>() {

            @Override
            public final void call(Boolean hasError) {
                AppLogger.logError("js_thread_process" + Thread.currentThread().getName());
                if (!hasError && RetailEditFoodFormatActivityNew.this.mRetailFoodFormatView != null) {
                    RetailFoodFormatViewNew formatView = RetailEditFoodFormatActivityNew.this.mRetailFoodFormatView;
                    Runnable onConfirmed = new Runnable() {

                        @Override
                        public final void run() {
                            RetailEditFoodFormatActivityNew.this.returnWithNoError();
                        }
                    };
                    Object[] args = {onConfirmed};
                    ChangeQuickRedirect viewRedirect = RetailFoodFormatViewNew.changeQuickRedirect;
                    if (PatchProxy.isSupport(args, formatView, viewRedirect, false, "5731018741c32316c40ec252e7cc5b39", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(args, formatView, viewRedirect, false, "5731018741c32316c40ec252e7cc5b39");
                    } else {
                        formatView.formatAdapter.validateUpcs(onConfirmed);
                    }
                }
            }
        }, new Action1<Throwable>() {

            @Override
            public final void call(Throwable throwable) {
                // A failure in the check is only logged, and the screen stays open.
                AppLogger.logError("js_thread_process" + String.valueOf(throwable));
            }
        });
    }

    /**
     * Assumes getValueData returns rows in the same order as mSkus and no more rows than mSkus
     * holds, since each row's skuAttr is copied from mSkus at the same index. Only rows with local
     * sell status 0 are returned; for example, 3 rows with statuses 0, 1, 0 return 2 rows.
     */
    final void returnWithNoError() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "e2c0498978af0eec8089d7df0eb0bf1a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "e2c0498978af0eec8089d7df0eb0bf1a");
            return;
        }
        ArrayList valueData = (ArrayList) this.mRetailFoodFormatView.getValueData();
        for (int i = 0; i < valueData.size(); i++) {
            ((SkuNewValueData) valueData.get(i)).setSkuAttr(this.mSkus.get(i).getSkuAttr());
        }
        ArrayList resultList = new ArrayList();
        Iterator it = valueData.iterator();
        while (it.hasNext()) {
            SkuNewValueData skuNewValueData = (SkuNewValueData) it.next();
            if (skuNewValueData.getLocalSellStatus() == 0) {
                resultList.add(skuNewValueData);
            }
        }
        Intent intent = new Intent();
        intent.putExtra("food_format_list", resultList);
        intent.putExtra("is_food_format_page_trigger_audit", this.auditManager.hasAnyAuditPassed());
        // -1 is RESULT_OK. The result carries the kept rows and whether any audit passed.
        setResult(-1, intent);
        finish();
    }

    /**
     * Always hides the tag bar. The keyboard is hidden only when some view has focus, because its
     * window token is needed.
     */
    public void hideSoftKeyboard() {
        this.mRcvTag.setVisibility(View.GONE);
        if (getCurrentFocus() != null) {
            ((InputMethodManager) getSystemService("input_method")).hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.retail_save_formats_new, menu);
        return true;
    }

    /**
     * Home always uses finishOnConfirm true. Save passes hasSelectStyle, so in mode 0 confirming
     * closes the screen, while in other modes it opens the style route.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case android.R.id.home:
                judgeDateChange(true);
                break;
            case R.id.save_format_new:
                judgeDateChange(hasSelectStyle());
                break;
        }
        return true;
    }

    /**
     * Shows a confirm dialog whenever isDataChange reports true. Cancel does nothing, and OK
     * either finishes or opens the style route with request code 60012 in mode 1, passing the
     * origin SKUs, origin styles and edit flag.
     */
    private void judgeDateChange(final boolean finishOnConfirm) {
        Object[] args = {new Byte(finishOnConfirm ? (byte) 1 : 0)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "c1e93bb4f3a1f2c4acfea4e2264e7792", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "c1e93bb4f3a1f2c4acfea4e2264e7792");
        } else if (isDataChange()) {
            DialogHelper.showConfirmDialog(this, getString(R.string.retail_format_no_store_content), getString(R.string.retail_format_no_store_title), getString(R.string.retail_alert_ok), new DialogInterface.OnClickListener() {

                @Override
                public final void onClick(DialogInterface dialogInterface, int which) {
                    if (finishOnConfirm) {
                        RetailEditFoodFormatActivityNew.this.finish();
                    } else {
                        RouteBuilder createRoute = MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/retail/editsku/style");
                        createRoute.putInt("type", RetailEditFoodFormatActivityNew.this.mType);
                        createRoute.putInt("mode", 1);
                        createRoute.putLong("categoryId", RetailEditFoodFormatActivityNew.this.mCategoryId);
                        createRoute.putLong("spuId", RetailEditFoodFormatActivityNew.this.mSpuId);
                        createRoute.putParcelableArrayList("originSku", (ArrayList) RetailEditFoodFormatActivityNew.this.mOriginSku);
                        createRoute.putParcelableArrayList("originStyle", (ArrayList) RetailEditFoodFormatActivityNew.this.mOriginStyle);
                        createRoute.putBoolean("key_is_edit_mode", RetailEditFoodFormatActivityNew.this.isEditMode);
                        createRoute.launchForResult(RetailEditFoodFormatActivityNew.this, 60012);
                    }
                }
            }, getString(R.string.retail_alert_cancel), new DialogInterface.OnClickListener() {

                @Override
                public final void onClick(DialogInterface dialogInterface, int which) {
                }
            });
        }
    }

    private boolean isDataChange() {
        return true;
    }

    @Override
    public void onBackPressed() {
        judgeDateChange(true);
    }

    /**
     * Every path through this method calls PrivacyAspect.afterActivityResult exactly once to close
     * beforeCall. Any early return added here must keep that pairing. Only results equal to -1
     * (RESULT_OK) are handled.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        SkuNewValueData skuData;
        PrivacyAspect.beforeActivityResult();
        super.onActivityResult(requestCode, resultCode, intent);
        // The intent is used only after the result code check, so the intent-reading branches
        // below run only for RESULT_OK results.
        if (resultCode == -1) {
            switch (requestCode) {
                case 60012:
                    if (intent.getExtras() == null) {
                        PrivacyAspect.afterActivityResult();
                        return;
                    }
                    // The style route's result is re-read in full, so mSkus, mMode and the other
                    // fields are rebuilt from it before the form is redrawn.
                    handleIntent(intent);
                    this.mRetailFoodFormatView.updateFormat(this.mMode, this, this, this.mSkus);
                    PrivacyAspect.afterActivityResult();
                    return;
                case 100:
                    if (intent.getExtras() == null) {
                        PrivacyAspect.afterActivityResult();
                        return;
                    }
                    // Takes the first SKU of the returned product data. Its UPC always replaces
                    // the UPC of the row at "index" (default 0), while unit, weight and weight
                    // unit are copied only when spId is greater than 0.
                    RetailEditProductValueDataNew productValueData = (RetailEditProductValueDataNew) intent.getParcelableExtra("edit_product_value_data");
                    int index = intent.getExtras().getInt("index", 0);
                    RetailFoodFormatViewNew retailFoodFormatViewNew = this.mRetailFoodFormatView;
                    Object[] args = {new Integer(index)};
                    ChangeQuickRedirect viewRedirect = RetailFoodFormatViewNew.changeQuickRedirect;
                    if (PatchProxy.isSupport(args, retailFoodFormatViewNew, viewRedirect, false, "477cd8c0534bc1e296d3c7178c2c2eb1", 4611686018427387904L)) {
                        skuData = (SkuNewValueData) PatchProxy.accessDispatch(args, retailFoodFormatViewNew, viewRedirect, false, "477cd8c0534bc1e296d3c7178c2c2eb1");
                    } else {
                        skuData = retailFoodFormatViewNew.formatAdapter.collectSkuData().get(index);
                    }
                    if (!(skuData == null || productValueData == null || productValueData.getSkus() == null || productValueData.getSkus().size() <= 0)) {
                        skuData.getUpcCode().setValue(productValueData.getSkus().get(0).getUpcCode().getValue());
                        SkuNewValueData skuNewValueData = productValueData.getSkus().get(0);
                        if (productValueData.getSpId() > 0 && skuNewValueData != null) {
                            skuData.getUnit().setValue(skuNewValueData.getUnit().getValue());
                            skuData.getWeight().setValue(skuNewValueData.getWeight().getValue());
                            skuData.getWeightUnit().setValue(skuNewValueData.getWeightUnit().getValue());
                        }
                        this.mRetailFoodFormatView.setData(index, skuData);
                        break;
                    }
                    break;
            }
            PrivacyAspect.afterActivityResult();
            return;
        }
        PrivacyAspect.afterActivityResult();
    }

    /**
     * State 1 hides the tag bar. State 0 shows it only while isShowKeyBoard is set and refreshes
     * the disabled tags.
     */
    @Override
    public void onAttrFocusChange(int focusState) {
        Object[] args = {new Integer(focusState)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "af99d2be5869ddbd5d9027d18014059b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "af99d2be5869ddbd5d9027d18014059b");
            return;
        }
        if (focusState == 1) {
            this.mRcvTag.setVisibility(View.GONE);
        }
        if (focusState == 0) {
            if (this.isShowKeyBoard) {
                this.mRcvTag.setVisibility(View.VISIBLE);
            }
            updateDisableList();
        }
    }

    /**
     * Used only for standard products. Gaining focus while the price bar is hidden shows it with
     * the spec of the row at position; losing focus hides it.
     */
    @Override
    public void onPriceFocusChanged(View view, boolean hasFocus, int position) {
        Object[] args = {view, new Byte(hasFocus ? (byte) 1 : 0), new Integer(position)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "f77f8f30e69511cd806c3245ad5310a1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "f77f8f30e69511cd806c3245ad5310a1");
        } else if (this.isStandard) {
            if (hasFocus && this.llPrice.getVisibility() == View.GONE) {
                if (TextUtils.isEmpty(this.mProductName)) {
                    this.tvSkuName.setVisibility(View.GONE);
                } else {
                    this.tvSkuName.setVisibility(View.VISIBLE);
                    this.tvSkuName.setText(this.mProductName);
                }
                this.tvSkuUnit.setText(this.mSkus.get(position).getSpec().getValue());
                this.llPrice.setVisibility(View.VISIBLE);
                if (!this.isPointed) {
                    // Report the exposure at most once per delay window
                    this.isPointed = true;
                    // The runnable goes through the static mHandler, so onDestroy's
                    // removeCallbacksAndMessages can drop it before isPointed is cleared.
                    mHandler.postDelayed(new Runnable() {

                        @Override
                        public final void run() {
                            RetailEditFoodFormatActivityNew.this.isPointed = false;
                        }
                    }, 500);
                    AnalyticsHelper.createBuilder("c_dbaltf7r", "b_shangou_online_e_6bn4gd63_mv").sendView();
                }
            } else if (!hasFocus) {
                this.llPrice.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void oceanSkuReport(View view, int position, boolean checked, @NonNull SkuValueData skuValueData) {
        Object[] args = {view, new Integer(position), new Byte(checked ? (byte) 1 : 0), skuValueData};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "ca61546a1c748c54ad7ce08c6cfbe812", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "ca61546a1c748c54ad7ce08c6cfbe812");
        } else if (view.getId() == R.id.switch_in_stock) {
            AnalyticsHelper.createBuilder("b_e0dwr1hr").addParam("index", Integer.valueOf(position)).addParam("sku_id", Long.valueOf(skuValueData.getId())).addParam("status", Integer.valueOf(!checked ? 1 : 0)).sendClick();
        } else if (view.getId() == R.id.tv_delete) {
            AnalyticsHelper.createBuilder("b_bobyqpjb").addParam("index", Integer.valueOf(position)).addParam("sku_id", Long.valueOf(skuValueData.getId())).sendClick();
        }
    }

    /**
     * Runs on every layout pass while resumed. It updates isShowKeyBoard and the tag bar for all
     * products, and for standard products it also updates the price bar and scrolls the focused
     * field into view.
     */
    @Override
    public void onGlobalLayout() {
        AppLogger.logFormat("refreshLayout", "refreshLayout", new Object[0]);
        Rect rect = new Rect();
        this.layoutRoot.getWindowVisibleDisplayFrame(rect);
        // Height hidden below the visible frame, i.e. taken by the soft keyboard
        int hiddenHeight = this.layoutRoot.getRootView().getHeight() - rect.bottom;
        // Example: a root height of 2000 px with a visible bottom of 1200 px gives 800 px, which
        // is at least 300, so the keyboard counts as shown.
        this.isShowKeyBoard = hiddenHeight >= 300;
        // The tag bar goes away with the keyboard, as in the old screen's onKeyboardHidden.
        if (!this.isShowKeyBoard) {
            this.mRcvTag.setVisibility(View.GONE);
        }
        // Non-standard products stop here, so the price bar and the scroll correction below apply
        // only to standard products.
        if (!this.isStandard) {
            return;
        }
        View focusView = this.mRetailFoodFormatView.mFormatRecyclerView.findFocus();
        if (focusView == null) {
            return;
        }
        // A keyboard that is not shown hides the price bar and skips the scroll correction.
        if (hiddenHeight < 300) {
            this.llPrice.setVisibility(View.GONE);
            return;
        }
        // Only a focused view whose tag starts with the price-tag prefix shows the price bar; any
        // other focus hides it.
        if (focusView.getTag() == null || !focusView.getTag().toString().startsWith(getResources().getString(R.string.retail_product_price_tag_prefix))) {
            this.llPrice.setVisibility(View.GONE);
        } else {
            if (TextUtils.isEmpty(this.mProductName)) {
                this.tvSkuName.setVisibility(View.GONE);
            } else {
                this.tvSkuName.setVisibility(View.VISIBLE);
                this.tvSkuName.setText(this.mProductName);
            }
            // The price tag has the form "<prefix>#<sku index>"
            this.tvSkuUnit.setText(this.mSkus.get(Integer.valueOf(focusView.getTag().toString().split("#")[1]).intValue()).getSpec().getValue());
            // The exposure event is sent only when the bar goes from hidden to visible and no
            // event was sent in the last 500 ms.
            if (this.llPrice.getVisibility() == View.GONE && !this.isPointed) {
                this.isPointed = true;
                mHandler.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        RetailEditFoodFormatActivityNew.this.isPointed = false;
                    }
                }, 500);
                AnalyticsHelper.createBuilder("c_dbaltf7r", "b_shangou_online_e_6bn4gd63_mv").sendView();
            }
            this.llPrice.setVisibility(View.VISIBLE);
        }
        // Scroll so the focused view is not covered by the "add new" bar
        int[] addNewLocation = new int[2];
        this.mLlAddNew.getLocationInWindow(addNewLocation);
        int[] focusLocation = new int[2];
        focusView.getLocationInWindow(focusLocation);
        int focusHeight = focusView.getHeight();
        // Example: a focused view at y 900 with height 100 ends at 1000; with the add bar at y
        // 950, the list scrolls by 50.
        if (focusLocation[1] + focusHeight > addNewLocation[1]) {
            this.mListAttrs.scrollBy(0, (focusLocation[1] + focusHeight) - addNewLocation[1]);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Removing the listener here stops onGlobalLayout from running while the screen is in the
        // background.
        getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // mListAttrs can be null if view binding did not run.
        if (this.mListAttrs != null) {
            this.mListAttrs.release();
        }
        // The handler is static, so this clears all its pending runnables, including any isPointed
        // resets not yet run.
        mHandler.removeCallbacksAndMessages(null);
    }
}
