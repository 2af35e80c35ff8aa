/*
 * Hosts the screen where a product's category attributes are viewed and edited, and returns the
 * edited product data to whichever screen launched it. initFromIntent reads the product and
 * attribute lists from the Intent, either as JSON strings when launched from Flutter or as
 * Parcelables otherwise. It then builds an ExtendAttrComponent, inserts it into the layout, and
 * hands the attribute lists to its ProductAttrController. On confirm, modified() compares the
 * values the controller stored with what each attribute view now shows, and hasError() validates
 * the views off the main thread. AttrIdRegistry gets a pending snapshot at init, and that snapshot
 * is committed only on the confirm paths.
 */
package com.sankuai.meituan.retail.view;

import android.app.Activity;
import android.app.Dialog;
import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.audit.AuditRules;
import com.sankuai.meituan.retail.bean.RetailEditProductValueDataNew;
import com.sankuai.meituan.retail.common.modules.restaurant.RestaurantManager;
import com.sankuai.meituan.retail.common.util.AnalyticsHelper;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.retail.common.widget.dialog.MessageDialog;
import com.sankuai.meituan.retail.common.widget.dialog.base.SimpleViewDialog;
import com.sankuai.meituan.retail.config.ProductConfig;
import com.sankuai.meituan.retail.controller.BaseDynamicController;
import com.sankuai.meituan.retail.controller.ProductAttrController;
import com.sankuai.meituan.retail.controller.categoryattr.AttrIdRegistry;
import com.sankuai.meituan.retail.flutter.LoggingMethodResult;
import com.sankuai.meituan.retail.flutter.RetailProductNativeToFlutterPlugin;
import com.sankuai.meituan.retail.framework.component.ExtendAttrComponent;
import com.sankuai.meituan.retail.framework.component.ExtendEditDynamicView;
import com.sankuai.meituan.retail.framework.component.ExtendMultiChoiceDynamicView;
import com.sankuai.meituan.retail.framework.component.ExtendSingleChoiceDynamicView;
import com.sankuai.meituan.retail.framework.component.StartPageDynamicView;
import com.sankuai.meituan.retail.framework.component.base.DynamicAttrComponent2;
import com.sankuai.meituan.retail.framework.component.base.DynamicComponentCallback;
import com.sankuai.meituan.retail.framework.model.CategoryAttrAndValue;
import com.sankuai.meituan.retail.manager.ProductJsEngine;
import com.sankuai.meituan.retail.modules.exfood.util.IntentExtras;
import com.sankuai.meituan.retail.widget.TextRowController;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.baseui.widget.MarginImageSpan;
import com.sankuai.wme.json.JsonUtils2;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.DisplayUtil2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RetailCategoryAttrActivity extends RetailDynamicBaseActivity {

    static {
        Paladin.record(4532842067877148543L);
    }

    /**
     * Source code reported through getCreateSource. It defaults to 2, initFromIntent overwrites it
     * from "key_create_source" (also defaulting to 2), and setCreateSource can change it later.
     */
    public int createSource = 2;
    /**
     * Filled only on the Flutter launch path, from "key_source_id", with null mapped to an empty
     * string.
     */
    public String oceanSourceId = "";

    @Override
    public void activityInit(@Nullable Bundle savedInstance) {
        // The scroll view and reject-reason row must exist before initFromIntent, because
        // initFromIntent may write the reject reason into auditRejectReasonView.
        initScrollView();
        initAuditRejectReasonView();

        initFromIntent();

        // Opens a fixed router link and expects no result back, so the current edit state is left
        // untouched.
        findViewById(R.id.tv_apply).setOnClickListener(v -> MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "itakeawaybiz://waimaieapi.meituan.com/mtf?mtf_page=flap&flap_id=retail_apply_product_info&flap_entry=RetailProductReportApplyPage&moduleName=reco_sc_e_flutter").open(getContext()));
        // Confirm takes one of two paths: with changes it validates first and returns RESULT_OK,
        // and without changes it returns RESULT_CANCELED right away.
        findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            if (modified()) {
                // hasError() delivers on the main thread, so handleResult can call setResult and
                // finish directly; errors are only logged and leave the screen open.
                hasError().subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        AppLogger.logThrowable(e);
                    }

                    @Override
                    public void onNext(Boolean hasError) {
                        handleResult(hasError);
                    }

                    // On a validation error it just returns; hasError has already scrolled to the
                    // first failing view.
                    private void handleResult(Boolean hasError) {
                        if (hasError) {
                            return;
                        }
                        // Pending attribute ids are committed only once validation passes, so
                        // leaving through the exit dialog does not commit them.
                        AttrIdRegistry.getInstance().commitPending();
                        Intent data = new Intent();

                        // The product data goes back twice: as a Parcelable under
                        // "key_product_data" for native callers, and as JSON inside "resultData"
                        // for Flutter callers.
                        data.putExtra("key_product_data", (Parcelable) mProductValueData);
                        data.putExtra("key_trigger_audit", isAudit());

                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject.put("key_product_data_flutter", JsonUtils2.toJson10(mProductValueData));
                            jsonObject.put("key_trigger_audit", isAudit());
                        } catch (Exception e) {
                            // If the JSON build fails, the error is logged and "resultData" still
                            // carries whatever was put before the failure.
                            AppLogger.logThrowableWithTag(e);
                        }
                        data.putExtra("resultData", jsonObject.toString());
                        setResult(Activity.RESULT_OK, data);
                        finish();
                    }
                });
            } else {
                // 没有修改的情况
                AttrIdRegistry.getInstance().commitPending();
                // Even without changes, pending ids are committed and the audit flag is reported,
                // but no product data is attached.
                Intent data = new Intent();
                data.putExtra("key_trigger_audit", isAudit());
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("key_trigger_audit", isAudit());
                } catch (Exception e) {
                    AppLogger.logThrowableWithTag(e);
                }
                data.putExtra("resultData", jsonObject.toString());
                setResult(Activity.RESULT_CANCELED, data);
                finish();
            }
        });
    }

    @Override
    public void onResume() {
        // Page info with the current store id is reported before super.onResume() runs.
        Map<String, Object> map = new HashMap<>();
        map.put("poi_id", RestaurantManager.getWmPoiId());
        AnalyticsHelper.updatePageInfo(this, "c_ixvoza_online_e_1rvgkj05", map);
        super.onResume();
    }

    @Override
    public int getLayoutId() {
        return Paladin.trace(R.layout.retail_product_dynamic_category_attr);
    }

    /**
     * Both fields are null until initFromIntent has run successfully; isKeyAttr and isNormalAttr
     * guard against that.
     */
    public ExtendAttrComponent dynamicView;
    public ProductAttrController controller;

    /**
     * Defaults to -1 when "key_origin_category_id" is absent, while thirdCategoryId and productId
     * default to 0.
     */
    public long originCategoryId;
    public String spuName;
    public String upcCode;
    public long thirdCategoryId;
    public long productId;
    /**
     * Set in initFromIntent only when "key_need_quality_audit" is true and AuditRules allows the
     * field code passed for each flag (5 for this one, 6 for the normal flag).
     */
    public boolean isAuditKeyAttribute;
    public boolean isAuditNormalAttribute;

    @Override
    public void onBackPressed() {
        // With unsaved changes, back shows the exit dialog instead of leaving at once.
        if (modified()) {
            showExitDialog();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The toolbar home button is consumed only when there are changes; otherwise it
                // falls through to the default handling.
                if (modified()) {
                    showExitDialog();
                    return true;
                }
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Confirms discarding edits: the positive button finishes without setResult or committing
     * AttrIdRegistry, and the negative button only closes the dialog.
     */
    private void showExitDialog() {
        MessageDialog.MessageDialogBuilder builder = new MessageDialog.MessageDialogBuilder(this, true);
        builder.setContent(getString(R.string.retail_product_category_attr_exit_content));

        builder.setPositiveButton(getString(R.string.retail_alert_exit), new SimpleViewDialog.OnViewCreatedListener() {
            @Override
            public void onClick(Dialog dialog, View view) {
                dialog.dismiss();
                finish();
            }
        });
        builder.setNegativeButton(getString(R.string.retail_common_cancel), new SimpleViewDialog.OnViewCreatedListener() {
            @Override
            public void onClick(Dialog dialog, View view) {
                dialog.dismiss();
            }
        });

        builder.dialog.show();
    }

    /**
     * 根据属性 key 判断是是否是关键属性
     *
     * @param attrKey 属性 id 的 key
     * @return 是否是关键属性
     */
    @Override
    public boolean isKeyAttr(String attrKey) {
        // Returns false before the controller exists or for a null key; otherwise it checks
        // membership in the controller's key-attribute set.
        return controller != null && attrKey != null && controller.keyAttrKeys.contains(attrKey);
    }

    @Override
    public boolean isNormalAttr(String attrKey) {
        // Same null guards as isKeyAttr, checked against the controller's normal-attribute set.
        return controller != null && attrKey != null && controller.normalAttrKeys.contains(attrKey);
    }

    private void initScrollView() {
        mScrollView = (ScrollView) findViewById(R.id.scroll_view);
        // The listener is removed again in onDestroy.
        mScrollView.getViewTreeObserver().addOnScrollChangedListener(scrollChangedListener);
    }

    /**
     * On every scroll event it rebinds the scroll view to each component in dynamicList, so
     * components always see the current ScrollView.
     */
    public final ViewTreeObserver.OnScrollChangedListener scrollChangedListener = new ViewTreeObserver.OnScrollChangedListener() {

        @Override
        public void onScrollChanged() {
            for (DynamicComponentCallback component : dynamicList) {
                if (null != mScrollView) {
                    component.bindScrollView(mScrollView);
                }
            }
        }
    };

    public ScrollView mScrollView;

    public View auditRejectReason;
    public TextView rejectReason;
    public TextRowController auditRejectReasonView;

    /**
     * Wraps the reject-reason container and its text in a TextRowController that uses the
     * rejected-status background; the row gets content only if the Intent carries a reason.
     */
    private void initAuditRejectReasonView() {
        auditRejectReason = findViewById(R.id.auditRejectReason);
        rejectReason = (TextView) findViewById(R.id.rejectReason);

        auditRejectReasonView = new TextRowController(auditRejectReason, rejectReason);
        auditRejectReasonView.setContainerBackground(Paladin.trace(R.drawable.retail_product_audit_status_rejected_bg));
    }

    /**
     * Finishes the activity when there is no Intent or no product data can be read, leaving
     * dynamicView and controller null.
     */
    private void initFromIntent() {
        if (getIntent() == null) {
            finish();
            return;
        }


        updateIsFromAuditList(getIntent());


        RetailEditProductValueDataNew activityProductData = null;
        // editAttr becomes the controller's selectedValues, and flutterianEditAttr is passed to
        // refreshAttrValues.
        List<CategoryAttrAndValue> editAttr = new ArrayList<>();
        List<CategoryAttrAndValue> flutterEditAttr = new ArrayList<>();
        List<CategoryAttrAndValue> flutterianEditAttr = new ArrayList<>();

        Parcelable editProductData = getIntent().getParcelableExtra("key_product_data");

        // Flutter path: every value comes as a JSON string, and a list that fails to parse or is
        // absent leaves the matching list empty instead of null.
        if (IntentExtras.getBooleanExtra(getIntent(), "from_flutter", false)) {
            final String key_source_id = getIntent().getStringExtra("key_source_id");
            oceanSourceId = key_source_id == null ? "" : key_source_id;
            activityProductData = JsonUtils2.fromJson20(getIntent().getStringExtra("key_product_data_flutter"), RetailEditProductValueDataNew.class);
            List<CategoryAttrAndValue> originAttr = JsonUtils2.fromJsonList(getIntent().getStringExtra("key_recommend_attr_list_flutter"), CategoryAttrAndValue.class);
            if (originAttr != null) {
                editAttr.addAll(originAttr);
            }
            List<CategoryAttrAndValue> attr = JsonUtils2.fromJsonList(getIntent().getStringExtra("key_origin_attr_flutter"), CategoryAttrAndValue.class);
            if (attr != null)
                flutterEditAttr.addAll(attr);

            String jsonStringAttr = getIntent().getStringExtra("key_origin_attr_for_audit");
            // The audit attribute list is parsed only when its JSON string is non-empty.
            if (!TextUtils.isEmpty(jsonStringAttr)) {
                List<CategoryAttrAndValue> attr2 = JsonUtils2.fromJsonList(jsonStringAttr, CategoryAttrAndValue.class);
                if (attr2 != null)
                    flutterianEditAttr.addAll(attr2);
            }
        } else {
            // Native path: getParcelableArrayListExtra returns null for a missing extra, so unlike
            // the Flutter path these lists can be null here.
            if (editProductData instanceof RetailEditProductValueDataNew) {
                activityProductData = (RetailEditProductValueDataNew) editProductData;
            }
            editAttr = getIntent().getParcelableArrayListExtra("key_recommend_attr_list");
            flutterianEditAttr = getIntent().getParcelableArrayListExtra("key_origin_attr");
        }

        // Without product data nothing can be shown, so the screen closes before any view or
        // controller is built.
        if (activityProductData == null) {
            finish();
            return;
        }

        createSource = IntentExtras.getIntExtra(getIntent(), "key_create_source", 2);
        // Snapshots the current attribute ids into the pending area; the confirm paths commit
        // them.
        AttrIdRegistry.getInstance().copyAttrIdsToPending();
        setProductValueData(activityProductData);
        originCategoryId = IntentExtras.getLongExtra(getIntent(), "key_origin_category_id", -1L);
        spuName = getIntent().getStringExtra("key_current_title");
        thirdCategoryId = IntentExtras.getLongExtra(getIntent(), "key_current_third_category_id", 0L);
        upcCode = getIntent().getStringExtra("key_current_upc_code");
        productId = IntentExtras.getLongExtra(getIntent(), "key_product_id", 0L);
        boolean needQualityAudit = IntentExtras.getBooleanExtra(getIntent(), "key_need_quality_audit", false);

        dynamicView = new ExtendAttrComponent();

        // Inflates the attribute component; its rootView and controller can only be read after
        // this call.
        dynamicView.init(this, mDynamicInflater, null);

        LinearLayout llAttrList = (LinearLayout) findViewById(R.id.ll_attr_list);
        View attrView = dynamicView.rootView;
        attrView.setBackgroundColor(Color.WHITE);
        // Inserted at index 0, so the attribute view sits above any other child of ll_attr_list.
        llAttrList.addView(attrView, 0);
        // Product data is pushed into the component before its controller is read and given the
        // attribute lists.
        dynamicView.updateProductData(mProductValueData);
        controller = (ProductAttrController) dynamicView.controller;
        // Selected values and attribute values are set before bindAttrViews, so the views bind
        // against the Intent's data.
        controller.attrManager.selectedValues = editAttr;
        controller.refreshAttrValues(flutterianEditAttr, false);
        controller.bindAttrViews();

        isAuditKeyAttribute = needQualityAudit && AuditRules.isActivityFieldEditable(this, 5);
        isAuditNormalAttribute = needQualityAudit && AuditRules.isActivityFieldEditable(this, 6);

        // Runs once now and again each time the audit-attribute observer fires.
        refreshView();

        registerAuditAttrChangedObserver(new Observer<Boolean>() {

            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                refreshView();
            }
        }, false);

        registerOdinChangedObserver();

        final String reason = getIntent().getStringExtra("key_audit_reject_reason");
        // The leading space is a placeholder character at index 0; the image span covering 0 to 1
        // replaces it with the reject tag drawable, sized 56 by 18 dp with a 4 dp margin.
        if (!TextUtils.isEmpty(reason)) {
            String newReason = " " + reason;
            SpannableStringBuilder reasonBuilder = new SpannableStringBuilder(newReason);
            Drawable spuid = ContextCompat.getDrawable(getContext(), Paladin.trace(R.drawable.retail_audit_reject_reason_tag));
            // If the tag drawable cannot be loaded, the reason is not shown at all.
            if (spuid != null) {
                spuid.setBounds(0, 0, DisplayUtil2.dpToPx(56f), DisplayUtil2.dpToPx(18f));
                MarginImageSpan marginImageSpan = new MarginImageSpan(spuid, 0, DisplayUtil2.dpToPx(4f));
                reasonBuilder.setSpan(marginImageSpan, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                auditRejectReasonView.showContent(reasonBuilder, 0);
            }
        }
    }

    /**
     * Does nothing before dynamicView exists or when there are no components. For each component
     * whose root view is tagged with a CategoryAttrAndValue and whose controller is a
     * BaseDynamicController, it asks the Flutter side whether that attribute needs quality audit.
     * The answer arrives asynchronously and then updates that controller's audit view.
     */
    private void refreshView() {
        if (dynamicView == null) {
            return;
        }

        if (this.mDynamicViewHelper == null || CollectionUtils2.isEmpty(this.mDynamicViewHelper.components)) {
            return;
        }

        for (Map.Entry<String, DynamicAttrComponent2> viewEntry : mDynamicViewHelper.components.entrySet()) {
            if (viewEntry == null) {
                continue;
            }

            String attrKey = viewEntry.getKey();
            DynamicAttrComponent2 view = viewEntry.getValue();

            if (attrKey == null || view == null) {
                continue;
            }

            Object attr = view.rootView.getTag();
            if (view.controller instanceof BaseDynamicController) {
                BaseDynamicController controller = (BaseDynamicController) view.controller;
                if (attr instanceof CategoryAttrAndValue) {
                    CategoryAttrAndValue attrAndValue = (CategoryAttrAndValue) attr;
                    RetailProductNativeToFlutterPlugin.requestAttributeAuditStatus(attrAndValue.isRequire(), attrAndValue.getAttrType(), new LoggingMethodResult() {
                        @Override
                        public void success(Object o) {
                            // Any reply that is not a Boolean, including null, is treated as not
                            // needing audit.
                            boolean isNeedAudit = false;
                            if(o instanceof Boolean)
                            {
                                isNeedAudit = (boolean)o;
                            }
                            controller.setIsQualityAudit(isNeedAudit);
                            controller.updateAuditView();
                        }
                    });
                }
            }
        }
    }

    /**
     * Returns true as soon as any component is showing its tips; with no helper or no components
     * it returns false.
     */
    public boolean isAudit() {

        if (this.mDynamicViewHelper == null
                || CollectionUtils2.isEmpty(this.mDynamicViewHelper.components)) {
            return false;
        }

        for (DynamicAttrComponent2 view : this.mDynamicViewHelper.components.values()) {
            if (view != null) {
                if (view.isTipsVisible()) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Returns true at the first category attribute whose value in controller.attrValues, looked up
     * by attribute id, differs from the value its view now shows. Two attribute ids are looked up
     * in a StartPageDynamicView under fixed keys. All others use "ExtendType" plus the id, and the
     * input type picks the view class. Example: id 7, input type 1, stored "12", single-choice
     * view under "ExtendType7" returns "15", so the result is true. A missing view or a view of
     * another class counts as unchanged, and an empty attribute list returns false.
     */
    private boolean modified() {

        if (CollectionUtils2.isEmpty(mProductValueData.getCategoryAttr())) {
            return false;
        } else {
            for (CategoryAttrAndValue categoryAttr : mProductValueData.getCategoryAttr()) {
                if (categoryAttr == null) {
                    continue;
                }

                String valueId = controller.attrValues.get(categoryAttr.getAttrId());
                AppLogger.logDebug("testValueId", categoryAttr.getAttrName() + " before:" + valueId);
                // These two ids map to "productBrand" and "productPlace" respectively, not to the
                // "ExtendType" key.
                if (categoryAttr.getAttrId() == 1200000088L || categoryAttr.getAttrId() == 1200000094L) {
                    String key = (categoryAttr.getAttrId() == 1200000088L) ? "productBrand"
                            : "productPlace";
                    final DynamicAttrComponent2 dynamicAttrComponent = getDynamicViewByKey(key);
                    if (dynamicAttrComponent instanceof StartPageDynamicView) {
                        StartPageDynamicView startPageView = (StartPageDynamicView) dynamicAttrComponent;
                        // TextUtils.equals treats two nulls as equal, so an attribute with no
                        // stored value and no current value counts as unchanged.
                        if (!TextUtils.equals(valueId, startPageView.isNotFromEdit())) {
                            AppLogger.logDebug("testValueId", categoryAttr.getAttrName() + " after:" + startPageView.isNotFromEdit());
                            return true;
                        }
                    }
                } else if (categoryAttr.getInputType() == 3) {
                    final DynamicAttrComponent2 dynamicAttrComponent = getDynamicViewByKey("ExtendType" + categoryAttr.getAttrId());
                    if (dynamicAttrComponent instanceof ExtendEditDynamicView) {
                        ExtendEditDynamicView editDynamicView = (ExtendEditDynamicView) dynamicAttrComponent;
                        if (!TextUtils.equals(valueId, editDynamicView.getInputText())) {
                            AppLogger.logDebug("testValueId", categoryAttr.getAttrName() + " after:" + editDynamicView.getInputText());
                            return true;
                        }
                    }
                } else if (categoryAttr.getInputType() == 1) {
                    final DynamicAttrComponent2 view = getDynamicViewByKey("ExtendType" + categoryAttr.getAttrId());
                    if (view instanceof ExtendSingleChoiceDynamicView) {
                        ExtendSingleChoiceDynamicView dynamicView = (ExtendSingleChoiceDynamicView) view;
                        if (!TextUtils.equals(valueId, dynamicView.getValue())) {
                            AppLogger.logDebug("testValueId", categoryAttr.getAttrName() + " after:" + dynamicView.getValue());
                            return true;
                        }
                    }
                } else if (categoryAttr.getInputType() == 2) {
                    final DynamicAttrComponent2 view = getDynamicViewByKey("ExtendType" + categoryAttr.getAttrId());
                    if (view instanceof ExtendMultiChoiceDynamicView) {
                        ExtendMultiChoiceDynamicView dynamicView = (ExtendMultiChoiceDynamicView) view;
                        if (!TextUtils.equals(valueId, dynamicView.getValue())) {
                            AppLogger.logDebug("testValueId", categoryAttr.getAttrName() + " after:" + dynamicView.getValue());
                            return true;
                        }
                    }
                }
            }
            return false;
        }
    }

    /**
     * Emits whether any attribute view fails validation. When dynamic verification is switched off
     * in ProductConfig it emits false at once, so confirm is never blocked. A null dynamic map
     * emits true, which keeps the screen open.
     */
    private rx.Observable<Boolean> hasError() {
        if (!ProductConfig.isVerifyDynamicEnabled()) {
            return rx.Observable.just(false);
        }

        if (getDynamicMap() == null) {
            return rx.Observable.just(true);
        }

        return rx.Observable.create(new rx.Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                boolean hasError = false;
                // Iteration runs on the product JS engine's executor, and the result is delivered
                // on the main thread.
                Iterator<Map.Entry<String, DynamicAttrComponent2>> iterator = getDynamicMapIterator();
                while (iterator != null && iterator.hasNext()) {
                    Map.Entry<String, DynamicAttrComponent2> entry = iterator.next();
                    // isAllowed is called for every entry, with true until the first error and
                    // false after it. Only the first failing view is scrolled to.
                    boolean error = entry != null && entry.getValue() != null && entry.getValue().isAllowed(!hasError);
                    // 只滚动到第一个出错的控件
                    if (hasError) {
                        continue;
                    }
                    if (error) {
                        hasError = true;
                        entry.getValue().scrollToView();
                    }
                }
                subscriber.onNext(hasError);
                subscriber.onCompleted();
            }
        }).flatMap(new rx.functions.Func1<Boolean, rx.Observable<Boolean>>() {
            @Override
            public rx.Observable<Boolean> call(Boolean b) {
                return rx.Observable.just(b);
            }
        }).subscribeOn(Schedulers.from(ProductJsEngine.getInstance().executor))
                .observeOn(AndroidSchedulers.mainThread());

    }

    @Override
    public boolean isEditMode() {
        // Defaults to edit mode when the extra is absent.
        return IntentExtras.getBooleanExtra(getIntent(), "key_is_edit_mode", true);
    }

    @Override
    public int getOdinAuditType() {
        // Defaults to 3 when "key_odin_audit_type" is absent, and getBizAuditType defaults to 0.
        return IntentExtras.getIntExtra(getIntent(), "key_odin_audit_type", 3);
    }

    @Override
    public int getBizAuditType() {
        return IntentExtras.getIntExtra(getIntent(), "key_biz_audit_type", 0);
    }

    @Override
    public long getOriginCategoryId() {
        return originCategoryId;
    }

    public long getThirdCategoryId() {
        return thirdCategoryId;
    }

    public String getUpcCode() {
        return upcCode;
    }

    public String getSpuName() {
        return spuName;
    }

    public long getProductId() {
        return productId;
    }

    public ScrollView getScrollView() {
        return mScrollView;
    }

    public int getCreateSource() {
        return createSource;
    }

    public String getOceanSourceId() {
        // Never returns null, even if oceanSourceId was set to null.
        return oceanSourceId != null ? oceanSourceId : "";
    }

    public void setCreateSource(int createSource) {
        this.createSource = createSource;
    }

    @Override
    public String getJsonData() {
        // This screen supplies no JSON data and always returns null.
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the scroll listener added in initScrollView, after the base class's onDestroy
        // has run.
        mScrollView.getViewTreeObserver().removeOnScrollChangedListener(scrollChangedListener);
    }
}
