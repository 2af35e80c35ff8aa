/*
 * Shows and edits a product's attribute list inside a form section. setAttributeData stores the
 * data, and initData reads it afterwards. initData returns early if the data or its value is null,
 * so the data should be set first. When it runs, initData uses AttributeValueUtil to set section
 * visibility, text clickability and marker visibility, and fills the list view. Tapping reports to
 * an optional listener and, when the data is editable, opens the attribute edit screen.
 * onValidated and onSubmit run one shared check. They read the current list back from mLlAttrView
 * and return true when the attribute is required and the list is null or empty, optionally showing
 * a toast.
 */
package com.sankuai.meituan.retail.modules.exfood.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.util.ViewUtils2;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.AttributeValue;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.AttributeValueData;
import com.sankuai.meituan.retail.modules.exfood.util.AttributeValueUtil;
import com.sankuai.meituan.retail.product.util.FoodUtil;
import com.sankuai.wme.flutter.R;
import com.sankuai.wme.utils.ToastUtils2;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import pnf.this_.object.does.not.Exist;

public class RetailFoodEditAttrView extends BaseView {
    /**
     * Patch hook checked at the start of each method; when supported, the redirect runs in place
     * of the method body.
     */
    public static ChangeQuickRedirect patchRedirect;

    /**
     * Callback for reporting a tap on the attribute section.
     */
    public interface OceanEditAttrListener {
        void oceanEditAttrReport();
    }

    /**
     * Source of the visibility, editability and required flags; set through setAttributeData and
     * read by most methods below.
     */
    private AttributeValueData attributeData;


    @BindView(R.id.main_operation_big_title)
    public View llEmputyAttr;
    @BindView(com.sankuai.meituan.retail.R.id.tv_assistant_phone)
    public TextView tvEditAttr;
    @BindView(R.id.main_operation_view_more)
    public RetailFoodAttributeShowView mLlAttrView;
    @BindView(R.id.card_pop)
    public View ivAttrLeft;

    /**
     * Optional; a null listener just skips the report on click.
     */
    private OceanEditAttrListener oceanAttrListener;

    /**
     * The superclass constructor runs first; the patch check afterwards cannot prevent it.
     */
    public RetailFoodEditAttrView(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, patchRedirect, false, "3319370a117a5a0274a83c6327712753", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, patchRedirect, false, "3319370a117a5a0274a83c6327712753", new Class[]{Context.class}, Void.TYPE);
        }
    }

    public RetailFoodEditAttrView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, patchRedirect, false, "5b0179b1d4bcb20265d540c96b2e3caa", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, patchRedirect, false, "5b0179b1d4bcb20265d540c96b2e3caa", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        }
    }

    @Override
    public final int getLayoutId() {
        Exist.b(Exist.a() ? 1 : 0);
        return com.sankuai.meituan.retail.R.layout.retail_view_edit_food_attr;
    }

    @Override
    public final void onReset() {

    }

    @Override
    public final void initData() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "76ac0f0f15a7ee673c3a11aa5d9c36a2", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "76ac0f0f15a7ee673c3a11aa5d9c36a2", new Class[0], Void.TYPE);
            return;
        } else if (attributeData == null || attributeData.getValue() == null) {
            return;
        }

        // Hides the whole section when the data is not visible, and blocks taps on the edit text
        // when it is not editable.
        ViewUtils2.setVisible(this, AttributeValueUtil.isVisible(attributeData));
        tvEditAttr.setClickable(AttributeValueUtil.isEditable(attributeData));
        ViewUtils2.setVisible(ivAttrLeft, AttributeValueUtil.isRequired(attributeData));
        // The value is cast unchecked to a list of AttributeValue; a value of another type would
        // fail at that cast.
        refreshAttrList((List<AttributeValue>) attributeData.getValue());
    }

    public void setOceanAttrListener(OceanEditAttrListener oceanAttrListener) {
        this.oceanAttrListener = oceanAttrListener;
    }

    /**
     * Forwards the report listener to the list view, skipping it while mLlAttrView is still null.
     */
    public void setOceanAttrShowListener(RetailFoodAttributeShowView.OnAttrShowReportListener listener) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{listener}, this, patchRedirect, false, "2a0760502b012f5fdea272a8ddf6cb17", 4611686018427387904L, new Class[]{RetailFoodAttributeShowView.OnAttrShowReportListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{listener}, this, patchRedirect, false, "2a0760502b012f5fdea272a8ddf6cb17", new Class[]{RetailFoodAttributeShowView.OnAttrShowReportListener.class}, Void.TYPE);
        } else if (mLlAttrView != null) {
            mLlAttrView.setReportListener(listener);
        }
    }

    /**
     * Returns this so the call can be chained before initData.
     */
    public final RetailFoodEditAttrView setAttributeData(AttributeValueData attributeData) {
        this.attributeData = attributeData;
        return this;
    }

    private void refreshAttrList(List<AttributeValue> attrValues) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{attrValues}, this, patchRedirect, false, "ef859a6d72c8cb3a85ceef49024d0543", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{attrValues}, this, patchRedirect, false, "ef859a6d72c8cb3a85ceef49024d0543", new Class[]{List.class}, Void.TYPE);
        } else {

            // Passes the editable flag along with the items so the list view can render them as
            // editable or read-only.
            mLlAttrView.setData(attrValues, AttributeValueUtil.isEditable(attributeData));
        }
    }

    /**
     * Click handler bound by ButterKnife to the view whose resource id is given.
     */
    @OnClick(2131692392)
    public void onClickAttr() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "b8030d5e5c512ec3efc9de61fe596eab", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "b8030d5e5c512ec3efc9de61fe596eab", new Class[0], Void.TYPE);
        } else {
            // The report happens before the editability check, so taps on read-only data are still
            // reported.
            if (oceanAttrListener != null) {
                oceanAttrListener.oceanEditAttrReport();
            }

            if (AttributeValueUtil.isEditable(attributeData)) {
                // Hands over the stored list, which must be an ArrayList for this cast, or null
                // when no data is set.
                FoodUtil.intentToAttrEditActivity(activity, attributeData != null ? (ArrayList<AttributeValue>) attributeData.getValue() : null);
            }
        }
    }

    /**
     * Reads the list back from the list view, so the checks below see what the view holds rather
     * than the original data.
     */
    private List<AttributeValue> getAttributeValues() {
        Exist.b(Exist.a() ? 1 : 0);
        return PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "303fb451c902cd6af6ded2f66ecdd9fa", 4611686018427387904L, new Class[0], List.class) ? (List) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "303fb451c902cd6af6ded2f66ecdd9fa", new Class[0], List.class) : mLlAttrView.getAttributeValues();
    }

    /**
     * Empties the list view's contents.
     */
    private void resetAttrView() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "ac6b5430e7440aff5c4414c379d3250a", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "ac6b5430e7440aff5c4414c379d3250a", new Class[0], Void.TYPE);
        } else {
            mLlAttrView.clear();
        }
    }

    /**
     * A null list and an empty list both count as empty; getAttributeValues is called a second
     * time only when the first result is non-null.
     */
    private boolean isAttrEmpty() {
        Exist.b(Exist.a() ? 1 : 0);
        return PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "4308a86c32105997e0a8d52dd65f71cb", 4611686018427387904L, new Class[0], Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "4308a86c32105997e0a8d52dd65f71cb", new Class[0], Boolean.TYPE)).booleanValue() : getAttributeValues() == null ? true : getAttributeValues().isEmpty();
    }

    /**
     * Returns true only when the attribute is required and the list is empty; every other case
     * returns false.
     */
    @Override
    public final boolean onValidated(boolean needToast) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Byte((byte) (needToast ? 1 : 0))}, this, patchRedirect, false, "1b3788be2840f2b7a54d70992c51a53f", 4611686018427387904L, new Class[]{Boolean.TYPE}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{new Byte((byte) (needToast ? 1 : 0))}, this, patchRedirect, false, "1b3788be2840f2b7a54d70992c51a53f", new Class[]{Boolean.TYPE}, Boolean.TYPE);
        } else if (AttributeValueUtil.isRequired(attributeData) && isAttrEmpty()) {
            // The toast is shown only on request, so callers can run the check silently.
            if (needToast) {
                ToastUtils2.showToast(activity, com.sankuai.meituan.retail.R.string.retail_check_food_min_attr);
            }
            return true;
        }

        return false;
    }

    @Override
    public final boolean onSubmit(boolean needToast, JSONObject updateData) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Byte((byte) (needToast ? 1 : 0)), updateData}, this, patchRedirect, false, "e4abbc278296c5cf7a7fb64c5386d336", 4611686018427387904L, new Class[]{Boolean.TYPE, JSONObject.class}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{new Byte((byte) (needToast ? 1 : 0)), updateData}, this, patchRedirect, false, "e4abbc278296c5cf7a7fb64c5386d336", new Class[]{Boolean.TYPE, JSONObject.class}, Boolean.TYPE);
        } else if (AttributeValueUtil.isRequired(attributeData) && isAttrEmpty()) {
            // Same message as validation, again only when needToast is set.
            if (needToast) {
                ToastUtils2.showToast(activity, com.sankuai.meituan.retail.R.string.retail_check_food_min_attr);
            }
            return true;
        }
        return false;
    }

}
