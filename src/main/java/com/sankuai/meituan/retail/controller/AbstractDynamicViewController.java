/*
 * Base controller that links one dynamic product-attribute component (T) to its hosting activity
 * and to the DynamicProductViewModel scoped to that activity. The constructor binds the component
 * first and then resolves the activity through it to get the view model and build a fold-state
 * observer. Later calls reach the activity, the audit helpers and the permission manager through
 * that same bound component. Visibility is set from three places: the observer,
 * refreshVisibilityByFoldState, and handleResult, which handleResultOnMainThead posts to the main
 * thread. Most other members are empty or constant hooks that subclasses override to read, write,
 * check and audit their attribute.
 */
package com.sankuai.meituan.retail.controller;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.audit.AuditRules;
import com.sankuai.meituan.retail.audit.ProductPermissionManager;
import com.sankuai.meituan.retail.bean.BizAuditRejectItem;
import com.sankuai.meituan.retail.bean.RetailEditProductValueDataNew;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.retail.framework.component.base.DynamicAttrComponent2;
import com.sankuai.meituan.retail.framework.model.viewmodel.DynamicProductViewModel;
import com.sankuai.meituan.retail.mvp.domain.viewmodel.IntLiveData;
import com.sankuai.meituan.retail.product.model.WmProductSpuVo;
import com.sankuai.meituan.retail.view.RetailCategoryAttrActivity;
import com.sankuai.meituan.retail.view.RetailDynamicBaseActivity;
import com.sankuai.meituan.retail.view.RetailDynamicProductActivity;

import java.util.Map;

import org.json.JSONObject;

public abstract class AbstractDynamicViewController<T extends DynamicAttrComponent2> {
    /**
     * Patch redirect checked at the top of most methods. While it is unset or does not cover a
     * method, PatchProxy.isSupport fails and the method's own body runs. Otherwise the call goes
     * to PatchProxy.accessDispatch and the body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Text from the service audit helper for this attribute, filled in only by
     * updateServiceChangeData.
     */
    public String mServiceChangeBeforeText;
    /**
     * Whether the service audit helper matched the permission id passed to
     * updateServiceChangeData. It keeps its old value when no activity or helper is available.
     */
    public boolean mAuditorChangeInfo;
    /**
     * Set by willUpdateQualityAuditView, which then refreshes the audit view, or set silently by
     * setIsQualityAudit.
     */
    public boolean mIsQualityAudit;
    public boolean isRequire = false; //标识此属性是否必填，默认非必填
    /**
     * Recomputed from hasValueChanged on each updateOdinAuditView call. In the base class
     * hasValueChanged is always false, so this stays false unless a subclass overrides it.
     */
    public boolean showOdinTips = false; //该值是根据这个属性当前值是否被修改过决定的

    /**
     * Taken from ViewModelProviders.of(activity), so every controller in the same activity shares
     * one instance.
     */
    public DynamicProductViewModel mDynamicProductViewModel;
    public T mDynamicView;
    /**
     * Built in the constructor but not registered here. The caller must attach it to a LiveData
     * for it to take effect.
     */
    public Observer<Integer> observer;

    public DynamicProductViewModel getmDynamicProductViewModel() {
        return this.mDynamicProductViewModel;
    }

    /**
     * Returns 1 when there is no fold LiveData, which the base class always reports, so a plain
     * controller counts as unfolded. Only a value of 0 folds the view.
     */
    public int getCurrentFoldState() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect3, false, "369dc9d96163964875ce8a7867d26890", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect3, false, "369dc9d96163964875ce8a7867d26890")).intValue();
        }
        if (getCurrentFoldLiveData() == null) {
            return 1;
        }
        return getCurrentFoldLiveData().getIntValue();
    }

    /**
     * Hook for subclasses that track fold state. Returning null makes getCurrentFoldState fall
     * back to 1.
     */
    @Nullable
    public IntLiveData getCurrentFoldLiveData() {
        return null;
    }

    public AbstractDynamicViewController(T view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "cee6c0e631733f355978d1be27cac8c8", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "cee6c0e631733f355978d1be27cac8c8");
            return;
        }
        // Must run before getActivity below, because getActivity reads the activity from
        // mDynamicView. If the order were swapped, getActivity would return null.
        bindDynamicView(view);
        this.mDynamicProductViewModel = ViewModelProviders.of(getActivity()).get(DynamicProductViewModel.class);
        this.observer = new Observer<Integer>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onChanged(@Nullable Integer num) {
                Integer num2 = num;
                if (num2 != null) {
                    if (num2.intValue() == 0) {
                        AbstractDynamicViewController.this.mDynamicView.rootView.setVisibility(View.GONE);
                        AbstractDynamicViewController.this.visibleChanged(false);
                    } else if (AbstractDynamicViewController.this.mDynamicView.visible) {
                        AbstractDynamicViewController.this.mDynamicView.rootView.setVisibility(View.VISIBLE);
                        AbstractDynamicViewController.this.visibleChanged(true);
                    }
                }
            }

            private void updateVisibility(@Nullable Integer num) {
                if (num != null) {
                    if (num.intValue() == 0) {
                        AbstractDynamicViewController.this.mDynamicView.rootView.setVisibility(View.GONE);
                        AbstractDynamicViewController.this.visibleChanged(false);
                    } else if (AbstractDynamicViewController.this.mDynamicView.visible) {
                        AbstractDynamicViewController.this.mDynamicView.rootView.setVisibility(View.VISIBLE);
                        AbstractDynamicViewController.this.visibleChanged(true);
                    }
                }
            }
        };
    }

    /**
     * Hook called by the observer after it changes the root view's visibility. It is empty here.
     */
    public void visibleChanged(boolean visible) {
    }

    /**
     * Unlike the observer, this ignores the component's visible flag and never calls
     * visibleChanged. For example, a fold state of 1 makes the root VISIBLE even if the component
     * is marked not visible.
     */
    public void refreshVisibilityByFoldState() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d0cefaa4d4d54f9029858acc4ed02f84", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d0cefaa4d4d54f9029858acc4ed02f84");
        } else if (getCurrentFoldState() == 0) {
            this.mDynamicView.rootView.setVisibility(View.GONE);
        } else {
            this.mDynamicView.rootView.setVisibility(View.VISIBLE);
        }
    }

    public void bindDynamicView(T view) {
        this.mDynamicView = view;
    }

    /**
     * Returns null when no component is bound. Callers below check for that before using the
     * activity.
     */
    public RetailDynamicBaseActivity getActivity() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "dd3457905e0db435f31a9289e2cf10de", 4611686018427387904L)) {
            return (RetailDynamicBaseActivity) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "dd3457905e0db435f31a9289e2cf10de");
        }
        T t = this.mDynamicView;
        if (t != null) {
            return t.activity;
        }
        return null;
    }

    /**
     * The instanceof test also handles a null activity, so this returns null both when there is no
     * activity and when the host is of another type.
     */
    public RetailDynamicProductActivity getEditActivity() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "94b0a5c2a561a802c21cacda2d3c5e72", 4611686018427387904L)) {
            return (RetailDynamicProductActivity) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "94b0a5c2a561a802c21cacda2d3c5e72");
        } else if (getActivity() instanceof RetailDynamicProductActivity) {
            return (RetailDynamicProductActivity) getActivity();
        } else {
            return null;
        }
    }

    public RetailCategoryAttrActivity getCategoryAttrEditActivity() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "6c3301cf8b6edc09ebb87c02aa79fedb", 4611686018427387904L)) {
            return (RetailCategoryAttrActivity) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "6c3301cf8b6edc09ebb87c02aa79fedb");
        } else if (getActivity() instanceof RetailCategoryAttrActivity) {
            return (RetailCategoryAttrActivity) getActivity();
        } else {
            return null;
        }
    }

    /**
     * The request code is registered with the activity together with this component. Without a
     * bound component or activity, the call is silently dropped.
     */
    public void addActivityRequest(int requestCode) {
        Object[] objArr = {new Integer(requestCode)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "901eb1981b79e1c73a4aab95b470efd5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "901eb1981b79e1c73a4aab95b470efd5");
            return;
        }
        T t = this.mDynamicView;
        if (t != null && t.activity != null) {
            this.mDynamicView.activity.addActivityRequest(requestCode, this.mDynamicView);
        }
    }

    /**
     * Empty undo hooks for subclasses. They are meant to run in this order: revert, then
     * afterRevert.
     */
    public void revert() {
    }

    public void afterRevert() {
    }

    /**
     * Uses the edit activity's cid when the host is a RetailDynamicProductActivity. Any other
     * host, or none, gets the fixed id.
     */
    public String getOceanPageCid() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c202deb335f2213823461c8fe0f7c8bb", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c202deb335f2213823461c8fe0f7c8bb");
        } else if (getEditActivity() == null) {
            return "c_rysx78qa";
        } else {
            return getEditActivity().getCid();
        }
    }

    /**
     * Default permission id checked by hasPermission. Subclasses override this for their own
     * attribute.
     */
    public long getPermissionId() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "27e3affe309aaf3f3b03187bd1b50d8d", 4611686018427387904L)) {
            return ((Long) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "27e3affe309aaf3f3b03187bd1b50d8d")).longValue();
        }
        return 111100;
    }

    /**
     * Returns a new do-nothing listener on each call.
     */
    public View.OnClickListener getOnItemClickListerner() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "212c76fcdc5d5958d32987606d29a8c7", 4611686018427387904L)) {
            return (View.OnClickListener) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "212c76fcdc5d5958d32987606d29a8c7");
        }
        return new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
            }
        };
    }

    /**
     * Does nothing for a null json or an unbound component. Otherwise it posts to the main looper
     * so that handleResult touches views on the UI thread, whatever thread called it.
     */
    public void handleResultOnMainThead(final JSONObject json) {
        Object[] objArr = {json};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "ee7256b738a1048b113b0569b342a62f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "ee7256b738a1048b113b0569b342a62f");
        } else if (json != null && this.mDynamicView != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void run() {
                    AbstractDynamicViewController.this.handleResult(json);
                }
            });
        }
    }

    /**
     * With a null json, the visibility flag stays true and isRequire keeps its current value. With
     * a non-null json, any missing key reads as false. For example, {} gives setLoading(false) and
     * sets isRequire to false.
     */
    public void handleResult(JSONObject json) {
        Object[] objArr = {json};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f6fd042d23f14e344537130ff5722da6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f6fd042d23f14e344537130ff5722da6");
            return;
        }
        boolean visibility = true;
        if (json != null) {
            visibility = json.optBoolean("visibility");
            this.isRequire = json.optBoolean("isRequired");
        }
        if (this.mDynamicView != null) {
            this.mDynamicView.setLoading(visibility);
            this.mDynamicView.onVisibilityChanged(this.isRequire);
        }
    }

    /**
     * A root that is actually shown on screen wins. If it is not shown, for example because an
     * ancestor is hidden, the answer falls back to the component's own visible flag.
     */
    public boolean isDynamicViewShown() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "36e4946edf1774c8ef8a3c0b91f04982", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "36e4946edf1774c8ef8a3c0b91f04982")).booleanValue();
        }
        T t = this.mDynamicView;
        if (t == null || t.rootView == null) {
            return false;
        }
        if (this.mDynamicView.rootView.isShown()) {
            return true;
        }
        return this.mDynamicView.visible;
    }

    /**
     * Registers the component with the host activity under the given type, and is ignored when
     * there is no activity.
     */
    public void addDynamicView(String type, DynamicAttrComponent2 view) {
        Object[] objArr = {type, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "32a785094d55976f28d5b21d6f1afccf", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "32a785094d55976f28d5b21d6f1afccf");
        } else if (getActivity() != null) {
            getActivity().addDynamicView(type, view);
        }
    }

    /**
     * Change and validation hooks, all returning false here. hasValueChanged drives showOdinTips
     * in updateOdinAuditView.
     */
    public boolean hasValueChanged() {
        return false;
    }

    public boolean isSwitchOrInput() {
        return false;
    }

    public boolean verifyInfoFails(boolean isSilence) {
        return false;
    }

    public boolean isRequire() {
        return this.isRequire;
    }

    public void setRequire(boolean require) {
        this.isRequire = require;
    }

    /**
     * Hook that willUpdateQualityAuditView calls once mIsQualityAudit has been updated.
     */
    public void updateAuditView() {
    }

    /**
     * Refreshes the audit tips only when AuditRules.canSubmitAudit accepts the bound component.
     */
    public void willUpdateOdinAuditView() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d95b95ac57653b061a9c25d2739fbbd4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d95b95ac57653b061a9c25d2739fbbd4");
        } else if (AuditRules.canSubmitAudit(this.mDynamicView)) {
            updateOdinAuditView();
        }
    }

    /**
     * Shows the before-change tip with getOriginalText when the value has changed, and hides the
     * tips otherwise. An unbound component is skipped.
     */
    public void updateOdinAuditView() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b4c77268fad2e090f018837f60b08cd7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b4c77268fad2e090f018837f60b08cd7");
        } else if (this.mDynamicView != null) {
            this.showOdinTips = hasValueChanged();
            if (this.showOdinTips) {
                this.mDynamicView.showBeforeChange(getOriginalText(), true);
            } else {
                this.mDynamicView.hideTips();
            }
        }
    }

    /**
     * Default original text shown in the tip. It is an empty string unless overridden.
     */
    public String getOriginalText() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "530aa65487f5e384a31c625aa0936adf", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "530aa65487f5e384a31c625aa0936adf");
        }
        return "";
    }

    public void willUpdateQualityAuditView(boolean isQualityAudit) {
        Object[] objArr = {new Byte(isQualityAudit ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "86ae091759d4865101155c032ca68d69", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "86ae091759d4865101155c032ca68d69");
            return;
        }
        // The flag is stored before updateAuditView runs so that overrides read the new value.
        this.mIsQualityAudit = isQualityAudit;
        updateAuditView();
    }

    /**
     * True when the host is not an edit activity or when it has no audit-origin product data.
     */
    public boolean isOriginProductDataNull() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "057d517f7099086615a1e093a9463c26", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "057d517f7099086615a1e093a9463c26")).booleanValue();
        }
        return getEditActivity() == null || getEditActivity().getAuditOriginProductValueData() == null;
    }

    public boolean hasPermission() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "bf4f5932b50aa9e4b3a4f67624bc7792", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "bf4f5932b50aa9e4b3a4f67624bc7792")).booleanValue();
        }
        // Needs a bound component, since mDynamicView is dereferenced without a check. If the
        // component requires audit, the permission manager is not consulted at all.
        return this.mDynamicView.isAuditRequired() || ProductPermissionManager.getInstance().hasPermission(getPermissionId(), false);
    }

    /**
     * Default is true. Subclasses may return false to opt out.
     */
    public boolean needPermissionToast() {
        return true;
    }

    public void setIsQualityAudit(boolean isQualityAudit) {
        this.mIsQualityAudit = isQualityAudit;
    }

    /**
     * Both service-audit fields are read from the activity's helper for the given id. If there is
     * no activity or no helper, both fields are left unchanged.
     */
    public void updateServiceChangeData(long mPermissionId) {
        Object[] objArr = {new Long(mPermissionId)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "7b8f1a0c2e290f460a540d536e0c784c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "7b8f1a0c2e290f460a540d536e0c784c");
        } else if (getActivity() != null && getActivity().getServiceAuditHelper() != null) {
            this.mAuditorChangeInfo = getActivity().getServiceAuditHelper().isMatched(mPermissionId);
            this.mServiceChangeBeforeText = getActivity().getServiceAuditHelper().getDiffText(mPermissionId);
        }
    }

    /**
     * Walks the edit activity's reject details and returns the comment of the first item with a
     * matching code. Null items are skipped. For example, with details [{code 3, "a"}, {code 5,
     * "b"}], code 5 gives "b" and code 7 gives "". A missing link anywhere in the chain, or an
     * empty list, also gives "".
     */
    public String getAuditRejectReason(int code) {
        Object[] objArr = {new Integer(code)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e495f241cfdf5b08be6116a1649b795d", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "e495f241cfdf5b08be6116a1649b795d");
        } else if (getEditActivity() != null && getEditActivity().getProductValueData() != null && getEditActivity().getProductValueData().getAuditRejectInfo() != null && !CollectionUtils2.isEmpty(getEditActivity().getProductValueData().getAuditRejectInfo().getBizAuditRejectDetails())) {
            for (BizAuditRejectItem item : getEditActivity().getProductValueData().getAuditRejectInfo().getBizAuditRejectDetails()) {
                if (item != null && item.getCode() == code) {
                    return item.getComment();
                }
            }
            return "";
        } else {
            return "";
        }
    }

    /**
     * Hooks for moving data between the component and the product data. Subclasses fill them in.
     */
    public void updateWithProductData(RetailEditProductValueDataNew bean) {
    }

    public void returnData2ActivityVO() {
    }

    public void returnDataWithProductSpu(@NonNull WmProductSpuVo spuVo) {
    }

    public void returnWeight2ActivityVO() {
    }

    public void returnWeightUnit2ActivityVO() {
    }

    /**
     * Lifecycle hooks forwarded from the host. They are empty here.
     */
    public void onCreateRestoreInstanceState(Bundle savedInstanceState) {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onNewIntent(Intent intent) {
    }

    public void onDestroyView() {
    }

    /**
     * Returns null in the base class.
     */
    @Deprecated
    public Map<String, Object> getSaveParams() {
        return null;
    }
}
