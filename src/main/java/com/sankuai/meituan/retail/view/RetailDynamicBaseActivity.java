/*
 * An abstract base activity for edit pages built from dynamic attribute components. The components
 * live in a ComponentRegistry, keyed by string, that onCreate builds and hands to a
 * DynamicPageRenderer. Lifecycle events (new intents, state saving and restoring, activity
 * results) are passed on to each component or its controller. Subsets of components are wired to
 * shared LiveData flags: any change, quality-audit fields, category and UPC. Audit state is kept
 * in an AuditDiffChecker, which is switched on by an intent extra and fed the product value data.
 * onDestroy clears the registry, the listener lists, this activity's ActivityRegistry entry and
 * the whole ValueStore.
 */
package com.sankuai.meituan.retail.view;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.MutableLiveData;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;

import com.meituan.android.privacy.aop.PrivacyAspect;
import com.sankuai.meituan.retail.activity.RetailTitleBackActivity;
import com.sankuai.meituan.retail.audit.AuditDiffChecker;
import com.sankuai.meituan.retail.audit.AuditRules;
import com.sankuai.meituan.retail.bean.RetailEditProductValueDataNew;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.retail.common.util.sharepreference.RetailInfoHelper;
import com.sankuai.meituan.retail.framework.DynamicPageRenderer;
import com.sankuai.meituan.retail.framework.component.base.AuditStateObserver;
import com.sankuai.meituan.retail.framework.component.base.DynamicAttrComponent2;
import com.sankuai.meituan.retail.framework.component.base.DynamicComponentCallback;
import com.sankuai.meituan.retail.framework.model.base.DynamicAttrBean;
import com.sankuai.meituan.retail.framework.utils.ActivityRegistry;
import com.sankuai.meituan.retail.framework.utils.ComponentRegistry;
import com.sankuai.meituan.retail.framework.utils.ValueStore;
import com.sankuai.meituan.retail.modules.exfood.util.IntentExtras;
import com.sankuai.meituan.retail.usecase.GetOdinAuditFieldsUseCase;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 动态渲染的编辑基本类
 */
public abstract class RetailDynamicBaseActivity extends RetailTitleBackActivity {

    /**
     * The renderer hosting the dynamic attr fields in the page.
     */
    public DynamicPageRenderer mDynamicInflater;
    /**
     * Provide records of dynamic components and handle component binding
     */
    public ComponentRegistry mDynamicViewHelper;
    /**
     * data for audit or from outside
     */
    public RetailEditProductValueDataNew mProductValueData;
    /**
     * Container of requests: k->request code v->dynamic component
     */
    public SparseArray<DynamicAttrComponent2> mRequestCodeMap = new SparseArray<>();
    /**
     * updateIsFromAuditList sets this checker's enabled flag, and setProductValueData gives it the
     * product data each time that data is set.
     */
    public final AuditDiffChecker serviceAuditManager = new AuditDiffChecker();

    /**
     * Emits when any dynamic field changes
     */
    public MutableLiveData<Boolean> changedLiveData;

    /**
     * addScrollListener fills this list, removeScrollListener removes from it, and onDestroy
     * clears it.
     */
    public final List<DynamicComponentCallback> dynamicList = new ArrayList<>();

    /**
     * addTouchListener fills this list and onDestroy clears it.
     */
    public final List<DynamicComponentCallback> mTouchListList = new ArrayList<>();

    /**
     * Each of these three LiveData fields stays null until its register method first runs, and
     * then one instance is shared by every later call.
     */
    public MutableLiveData<Boolean> auditChangedLiveData;
    public MutableLiveData<Boolean> categoryChangedLiveData;
    public MutableLiveData<Boolean> upcChangedLiveData;

    /**
     * Raw value of the "from_audit_list" extra, defaulting to 0; only the value 1 makes
     * isFromAuditList true.
     */
    public int mFromAudit = 0;

    /**
     * Wall-clock milliseconds, reset in onCreate and onNewIntent, so getRecordTime measures from
     * the latest of the two.
     */
    public long mRecordStartTime = 0L;

    /**
     * Neither onCreate nor onNewIntent here calls this, so the checker's enabled flag changes only
     * when it is called explicitly with an intent.
     */
    public void updateIsFromAuditList(Intent intent) {
        mFromAudit = IntentExtras.getIntExtra(intent, "from_audit_list", 0);
        getServiceAuditHelper().enabled = isFromAuditList();
    }

    public boolean isFromAuditList() {
        return mFromAudit == 1;
    }

    public int getFromAuditList() {
        return mFromAudit;
    }

    public void resetRecordTime() {
        mRecordStartTime = System.currentTimeMillis();
    }

    /**
     * Example: started at 1000 and read at 3500, this returns 2500.
     */
    public long getRecordTime() {
        return System.currentTimeMillis() - mRecordStartTime;
    }

    /**
     * Returns no button unless a subclass overrides it.
     */
    @Nullable
    public View getSaveButton() {
        return null;
    }

    /**
     * Set to this in onCreate and null before it.
     */
    public FragmentActivity mActivity;

    /**
     * Runs last in onCreate, once the registry and renderer exist and the odin field check has
     * started, so subclasses can register components here.
     */
    public abstract void activityInit(@Nullable Bundle savedInstanceState);

    public abstract String getJsonData();

    /**
     * 判断是否为编辑模式
     *
     * @return whether it's in edit mode
     */
    public abstract boolean isEditMode();

    /**
     * Returns -1 unless a subclass overrides it.
     */
    public long getOriginCategoryId() {
        return -1;
    }

    /**
     * Both checks return false by default, so extend items never count as quality-audit fields in
     * isQualityAuditAttrType unless a subclass overrides them.
     */
    public boolean isNormalAttr(String key) {
        return false;
    }

    public boolean isKeyAttr(String key) {
        return false;
    }

    /**
     * 获取审核类型
     */
    public abstract int getOdinAuditType();

    /**
     * 获取商家修改字段信息
     */
    public abstract int getBizAuditType();

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        resetRecordTime();

        // Controllers receive the new intent in registry iteration order; components without a
        // controller are skipped. This needs mDynamicViewHelper, which exists only after onCreate.
        for (Map.Entry<String, DynamicAttrComponent2> entry : mDynamicViewHelper.components.entrySet()) {
            if (entry != null) {
                if (entry.getValue() != null) {
                    DynamicAttrComponent2 value = entry.getValue();
                    if (value.controller != null) {
                        value.controller.onNewIntent(intent);
                    }
                }
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        resetRecordTime();
        mActivity = this;

        // The registry must be created before createDynamicInflater, because the renderer's
        // constructor receives it.
        mDynamicViewHelper = new ComponentRegistry();
        mDynamicInflater = createDynamicInflater();
        // Runs before activityInit, so the fetch for the field list is already started when
        // subclasses build their views; nothing here waits for its result.
        checkOdinField();
        activityInit(savedInstanceState);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

        // Each component gets refresh and then onPageShow before the registry is cleared.
        for (Map.Entry<String, DynamicAttrComponent2> entry : mDynamicViewHelper.components.entrySet()) {
            if (entry != null) {
                if (entry.getValue() != null) {
                    entry.getValue().refresh();
                    entry.getValue().onPageShow();
                }
            }
        }

        this.mDynamicViewHelper.components.clear();
        this.dynamicList.clear();
        this.mTouchListList.clear();

        ActivityRegistry activityRegistry = ActivityRegistry.getInstance();
        // The activity's entry is removed under its toString() value, so it must have been stored
        // under that same string.
        String activityKey = this.toString();
        if (activityRegistry.activityMap != null) {
            activityRegistry.activityMap.remove(activityKey);
        }
        // This clears the whole ValueStore singleton, not only the values this page put in.
        ValueStore.getInstance().values.clear();
    }

    public DynamicPageRenderer createDynamicInflater() {
        return new DynamicPageRenderer(this, mDynamicViewHelper);
    }

    /**
     * Returns null before onCreate has built the registry, or when no component has that key.
     */
    public DynamicAttrComponent2 getDynamicViewByKey(String key) {
        if (mDynamicViewHelper != null) {
            return mDynamicViewHelper.getComponent(key);
        }
        return null;
    }

    /**
     * 取出之前缓存的动态字段的数据
     */
    public void onCreateRestoreInstanceState(Bundle savedInstanceState) {
        // Nothing in this class calls this. It only restores into components already registered,
        // so it must run after the fields are built; a null bundle does nothing.
        if (savedInstanceState != null) {
            for (Map.Entry<String, DynamicAttrComponent2> entry : mDynamicViewHelper.components.entrySet()) {
                if (entry != null) {
                    if (entry.getValue() != null) {
                        DynamicAttrComponent2 value = entry.getValue();
                        if (value.controller != null) {
                            value.controller.onCreateRestoreInstanceState(savedInstanceState);
                        }
                    }
                }
            }
        }
    }

    /**
     * 保存之前已经被绑定过的数据
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Every controller writes into the same Bundle, so two controllers using the same key
        // overwrite each other.
        for (Map.Entry<String, DynamicAttrComponent2> entry : mDynamicViewHelper.components.entrySet()) {
            if (entry != null) {
                if (entry.getValue() != null) {
                    DynamicAttrComponent2 value = entry.getValue();
                    if (value.controller != null) {
                        value.controller.onSaveInstanceState(outState);
                    }
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The PrivacyAspect calls bracket the whole handling, including super and the forwarding
        // to the component.
        PrivacyAspect.beforeActivityResult();
        super.onActivityResult(requestCode, resultCode, data);
        // Unknown request codes are ignored. A code stays mapped after its result is delivered
        // until removeActivityRequest is called.
        DynamicAttrComponent2 dynamicView = getDynamicViewByRequestCode(requestCode);
        if (dynamicView != null) {
            // 通过requestCode找到对应的field并转发结果
            dynamicView.onActivityResult(requestCode, resultCode, data);
        }
        PrivacyAspect.afterActivityResult();
    }

    /**
     * put replaces any component already registered under the same code, so the last one
     * registered receives the result.
     */
    public void addActivityRequest(int requestCode, DynamicAttrComponent2 dynamicView) {
        mRequestCodeMap.put(requestCode, dynamicView);
    }

    public void removeActivityRequest(int requestCode) {
        // Removing a code that was never registered does nothing.
        if (mRequestCodeMap.get(requestCode) != null) {
            mRequestCodeMap.remove(requestCode);
        }
    }

    public DynamicAttrComponent2 getDynamicViewByRequestCode(int requestCode) {
        return mRequestCodeMap.get(requestCode);
    }

    public SparseArray<DynamicAttrComponent2> getRequestCodeMap() {
        return mRequestCodeMap;
    }


    /**
     * Returns the registry's live map, or null before onCreate; callers see later registrations
     * and clears.
     */
    public Map<String, DynamicAttrComponent2> getDynamicMap() {
        return mDynamicViewHelper != null ? mDynamicViewHelper.components : null;
    }

    public Iterator<Map.Entry<String, DynamicAttrComponent2>> getDynamicMapIterator() {
        // Iterates the entries of the components' ascendingMap() view, or returns null before
        // onCreate.
        return mDynamicViewHelper != null
                ? mDynamicViewHelper.components.ascendingMap().entrySet().iterator() : null;
    }

    public void addDynamicView(String key, DynamicAttrComponent2 dynamicAttrComponent) {
        // Before onCreate the registry is null and the component is silently dropped.
        if (mDynamicViewHelper != null) {
            mDynamicViewHelper.register(key, dynamicAttrComponent);
        }
    }

    public void addScrollListener(@NonNull DynamicComponentCallback dynamicBaseRule) {
        this.dynamicList.add(dynamicBaseRule);
    }

    public void addTouchListener(@NonNull DynamicComponentCallback touchListCallback) {
        this.mTouchListList.add(touchListCallback);
    }

    public void removeScrollListener(@NonNull DynamicComponentCallback dynamicRule) {
        // Removes every element equal to the argument, so a callback added twice is removed twice.
        Iterator<DynamicComponentCallback> ite = dynamicList.iterator();
        while (ite.hasNext()) {
            DynamicComponentCallback rule = ite.next();
            if (rule.equals(dynamicRule)) {
                ite.remove();
            }
        }
    }

    /**
     * The observer is bound to this activity's lifecycle. Only components registered at call time
     * are wired to the shared LiveData; ones added later stay unwired unless this runs again, and
     * running it again wires the existing ones a second time.
     */
    public void registerAnyChangedObserver(@NonNull final Observer<Boolean> lifecycleObserver) {
        if (changedLiveData == null) {
            changedLiveData = new MutableLiveData<>();
        }
        changedLiveData.observe(this, lifecycleObserver);

        Map<String, DynamicAttrComponent2> dynamicMap = getDynamicMap();
        if (dynamicMap == null) {
            return;
        }

        for (DynamicAttrComponent2 value : dynamicMap.values()) {
            if (value != null) {
                value.observeTextChanges(changedLiveData);
            }
        }
    }

    /**
     * Only components that pass isQualityAuditAttrType are wired; registerOnFieldLoadFinish is not
     * read here.
     */
    public void registerAuditAttrChangedObserver(@NonNull final Observer<Boolean> lifecycleObserver, boolean registerOnFieldLoadFinish) {
        if (auditChangedLiveData == null) {
            auditChangedLiveData = new MutableLiveData<>();
        }
        auditChangedLiveData.observe(this, lifecycleObserver);

        Map<String, DynamicAttrComponent2> dynamicMap = getDynamicMap();
        if (dynamicMap == null) {
            return;
        }

        for (DynamicAttrComponent2 value : dynamicMap.values()) {
            if (value != null && isQualityAuditAttrType(value)) {
                value.observeTextChanges(auditChangedLiveData);
            }
        }
    }

    /**
     * Only the component whose bean key is "productCategory" feeds this LiveData.
     */
    public void registerCategoryAttrChangedObserver(@NonNull final Observer<Boolean> lifecycleObserver) {
        if (categoryChangedLiveData == null) {
            categoryChangedLiveData = new MutableLiveData<>();
        }
        categoryChangedLiveData.observe(this, lifecycleObserver);

        Map<String, DynamicAttrComponent2> dynamicMap = getDynamicMap();
        if (dynamicMap == null) {
            return;
        }

        for (DynamicAttrComponent2 value : dynamicMap.values()) {
            if (value != null && TextUtils.equals(value.bean.key, "productCategory")) {
                value.observeTextChanges(categoryChangedLiveData);
            }
        }
    }

    /**
     * Only the component whose bean key is "skuUpcCode" feeds this LiveData.
     */
    public void registerUpcAttrChangedObserver(@NonNull final Observer<Boolean> lifecycleObserver) {
        if (upcChangedLiveData == null) {
            upcChangedLiveData = new MutableLiveData<>();
        }
        upcChangedLiveData.observe(this, lifecycleObserver);

        Map<String, DynamicAttrComponent2> dynamicMap = getDynamicMap();
        if (dynamicMap == null) {
            return;
        }

        for (DynamicAttrComponent2 value : dynamicMap.values()) {
            if (value != null && TextUtils.equals(value.bean.key, "skuUpcCode")) {
                value.observeTextChanges(upcChangedLiveData);
            }
        }
    }

    /**
     * Returns true when any listed case matches. Example: key "productTitle" gives true. An
     * "extend_edit" item whose key passes neither isKeyAttr nor isNormalAttr gives false.
     */
    public boolean isQualityAuditAttrType(DynamicAttrComponent2 value) {
        if (value == null || value.bean == null) {
            return false;
        }
        DynamicAttrBean bean = value.bean;
        // true for the fixed product keys and for extend items that are key or normal attrs
        return !(!TextUtils.equals(bean.key, "skuUpcCode")
                && !TextUtils.equals(bean.key, "productCategory")
                && !TextUtils.equals(bean.key, "productSku")
                && !TextUtils.equals(bean.key, "productPlace")
                && !TextUtils.equals(bean.key, "productBrand")
                && !TextUtils.equals(bean.key, "productTitle")
                && !TextUtils.equals(bean.key, "productPicture")
                && !TextUtils.equals(bean.key, "productPicture")
                && !(TextUtils.equals(bean.itemType, "extend_edit") && (isKeyAttr(bean.key) || isNormalAttr(bean.key)))
                && !(TextUtils.equals(bean.itemType, "extend_single_choice") && (isKeyAttr(bean.key) || isNormalAttr(bean.key)))
                && !(TextUtils.equals(bean.itemType, "extend_multi_choice") && (isKeyAttr(bean.key) || isNormalAttr(bean.key))));
    }

    /**
     * Each audit-pending component gets its own MutableLiveData and AuditStateObserver, tied to that component's
     * activity. Calling this again adds another pair per component.
     */
    public void registerOdinChangedObserver() {
        Map<String, DynamicAttrComponent2> dynamicMap = getDynamicMap();
        if (dynamicMap == null) {
            return;
        }

        for (DynamicAttrComponent2 value : dynamicMap.values()) {
            // AuditRules.isAuditPending picks the components; each one's LiveData is observed with
            // that component's own activity as the lifecycle owner, not necessarily this one.
            if (value != null && AuditRules.isAuditPending(value)) {
                final MutableLiveData<Boolean> liveData = new MutableLiveData<>();
                value.observeTextChanges(liveData);
                liveData.observe(value.activity, new AuditStateObserver(value));
            }
        }
    }

    /**
     * 设置所有属性的可编辑性状
     *
     * @param editable 可编辑性
     */
    public void setAllEditable(boolean editable) {
        // An empty or missing registry makes this a no-op; otherwise every registered component
        // gets the same enabled flag.
        Map<String, DynamicAttrComponent2> dynamicMap = getDynamicMap();
        if (dynamicMap == null) {
            return;
        }

        for (DynamicAttrComponent2 value : dynamicMap.values()) {
            if (value != null) {
                value.setViewsEnabled(editable);
            }
        }
    }


    private void checkOdinField() {
        // The use case runs only when the locally stored odin field list is empty, and it uses the
        // request and callback it holds itself.
        if (CollectionUtils2.isEmpty(RetailInfoHelper.getLocalSPForPoi().getOdinFieldList())) {
            GetOdinAuditFieldsUseCase goafuc = new GetOdinAuditFieldsUseCase("getOdinAuditFieldsUseCase");
            goafuc.execute(goafuc.request, goafuc.callback);
        }
    }

    /**
     * 更新dynamicView
     * 基于权限的控件可编辑性状修正
     */
    public void updateDynamicViewByPermission() {
        // Each registered component re-applies its own permission state; call this after
        // components are registered and after permissions change.
        final Map<String, DynamicAttrComponent2> dynamicMap = getDynamicMap();
        if (dynamicMap == null) {
            return;
        }

        for (DynamicAttrComponent2 value : dynamicMap.values()) {
            if (value != null) {
                value.refreshPermissionState();
            }
        }
    }

    public void setProductValueData(RetailEditProductValueDataNew productValueData) {
        // The field is stored first, so the checker and getProductValueData both see the same
        // object, and the checker reruns computeDiff on every call.
        this.mProductValueData = productValueData;
        serviceAuditManager.computeDiff(this.mProductValueData);
    }

    @Nullable
    public RetailEditProductValueDataNew getProductValueData() {
        return mProductValueData;
    }

    public AuditDiffChecker getServiceAuditHelper() {
        return serviceAuditManager;
    }

    @Override
    public boolean isNewTheme() {
        return true;
    }

}
