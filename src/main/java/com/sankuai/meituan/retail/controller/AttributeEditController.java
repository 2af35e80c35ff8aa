/*
 * Drives the product-edit panel that lists a product's category attributes as rows, each with a
 * delete button and optional audit tips. Product data comes in through updateWithProductData. The
 * result of the editing page comes back through onActivityResult. Delete and revert clicks change
 * the list in place. Every path ends in showAttributes, which stores the list as the tag of
 * mPropertyList and rebuilds the rows from it. That tag is the source that save params, audit tips
 * and clicks read. A second list, attributeValues, holds only names and sub-attributes and is what
 * verification and the product spu use. bindDynamicView must run before any edit result can be
 * routed back.
 */
package com.sankuai.meituan.retail.controller;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.audit.AuditRules;
import com.sankuai.meituan.retail.bean.RetailEditProductValueDataNew;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.retail.framework.component.PropertyEditDynamicView;
import com.sankuai.meituan.retail.framework.model.viewmodel.DynamicProductViewModel;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.AttributeValue;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.NewAttributeValue;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.WmProductSpuSubAttrVo;
import com.sankuai.meituan.retail.mvp.domain.viewmodel.IntLiveData;
import com.sankuai.meituan.retail.product.model.WmProductSpuVo;
import com.sankuai.meituan.retail.util.IntentExtras;
import com.sankuai.meituan.retail.util.ProductUtil;
import com.sankuai.wme.RouteBuilder;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.json.GsonProvider2;
import com.sankuai.wme.utils.DisplayUtil2;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * @Description:分类属性栏操作
 */
public final class AttributeEditController extends AbstractDynamicViewController<PropertyEditDynamicView> {

    /**
     * One code serves three places: registering the request with the activity, launching the edit
     * page, and matching the returned result.
     */
    private static final int REQUEST_CODE_EDIT_ATTR = 1002;

    public EditClickListener editClickListener;
    /**
     * When set, showAttributes posts true to it after every rebuild of the rows.
     */
    public android.arch.lifecycle.MutableLiveData<Boolean> foldLiveData;
    /**
     * Entries hold only name and sub-attributes. Delete and revert find the matching entry by
     * equal name and equal sub-attribute list, and change it together with the tagged rows.
     */
    public List<AttributeValue> attributeValues;
    /**
     * Mirrors the tagged row list, including its audit snapshot fields when they came from the
     * edit page.
     */
    public List<NewAttributeValue> newAttributeValues;

    public AttributeEditController(PropertyEditDynamicView contentView) {
        super(contentView);
        // The view model is taken from the activity, so every controller on the same activity
        // reads the same fold data; the inherited observer reacts to its changes.
        IntLiveData vmFoldData = ViewModelProviders.of(getActivity()).get(DynamicProductViewModel.class).getRightViewModel();
        vmFoldData.observe(getActivity(), observer);

    }

    @Override
    @Nullable
    public IntLiveData getCurrentFoldLiveData() {
        // Looks up the same activity-scoped instance the constructor subscribed to.
        return ViewModelProviders.of(getActivity()).get(DynamicProductViewModel.class).getRightViewModel();
    }

    private void bindEditListeners() {
        if (editClickListener == null) {
            // Created once and reused, so repeated binds do not pile up listener objects; the
            // button and the title row share it.
            editClickListener = new EditClickListener();
        }
        mDynamicView.mEditPropertyBtn.setOnClickListener(editClickListener);
        mDynamicView.mTitleLl.setOnClickListener(editClickListener);
        // Without this registration, the activity would not route results for the edit request
        // code to this view.
        requestEditResult();
    }

    private void requestEditResult() {
        mDynamicView.activity.addActivityRequest(REQUEST_CODE_EDIT_ATTR, mDynamicView);
    }

    @Override
    public void bindDynamicView(PropertyEditDynamicView dynamicAttrComponent) {
        super.bindDynamicView(dynamicAttrComponent);
        bindEditListeners();
    }

    @Override
    public boolean hasValueChanged() {
        // Always reported as changed, so callers never skip this panel's save params.
        return true;
    }
    @Override
    public void handleResult(JSONObject resultData) {
        super.handleResult(resultData);
    }
    @Override
    public Map<String, Object> getSaveParams() {
        // Reads the rows from the view tag rather than a field, so the save always matches what is
        // displayed.
        List<NewAttributeValue> newAttributeValues = castList(mDynamicView.mPropertyList.getTag(), NewAttributeValue.class);
        List<AttributeValue> oldAttributeValues = new ArrayList<>();
        //去除新老属性中的审核相关属性
        for (NewAttributeValue newAttribute : newAttributeValues) {
            // Only name and sub-attributes are copied, which drops audit data such as the initial
            // snapshot; two rows give a two-entry list under "property".
            AttributeValue oldAttribute = new AttributeValue();
            oldAttribute.setName(newAttribute.getName());
            oldAttribute.setWmProductSpuSubAttrVos(newAttribute.getWmProductSpuSubAttrVos());
            oldAttributeValues.add(oldAttribute);
        }
        Map<String, Object> map = new HashMap<>();
        map.put("property", oldAttributeValues);
        return map;
    }


    @Override
    public void returnDataWithProductSpu(@NonNull WmProductSpuVo spu) {
        super.returnDataWithProductSpu(spu);
        // Assigns the list object itself, so later clear() or add() calls on attributeValues are
        // visible through the spu field too.
        spu.wmProductSpuAttrVos = attributeValues;
    }

    @Override
    public boolean verifyInfoFails(boolean isSave) {
        //必须填写至少一个属性
        if (isRequire && CollectionUtils2.isEmpty(attributeValues)) {
            // isRequire comes from updateWithProductData; for example, a required panel whose list
            // is null or empty shows the hint and makes this return true.
            showMinAttrError(true, isSave);
            return true;
        } else {
            showMinAttrError(false, isSave);
            return false;
        }
    }

    private void showMinAttrError(final boolean show, final boolean scroll) {
        // Posting defers the visibility change to the view's message queue, after the current
        // layout work.
        mDynamicView.mErrorHint.post(new Runnable() {
            @Override
            public void run() {
                if (show) {
                    mDynamicView.mErrorHint.setVisibility(View.VISIBLE);
                    mDynamicView.mErrorHint.setText(R.string.retail_check_food_min_attr);
                    mDynamicView.mErrorHint.setFocusableInTouchMode(true);
                } else {
                    mDynamicView.mErrorHint.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent resultData) {
        super.onActivityResult(requestCode, resultCode, resultData);
        if (mDynamicView != null) {
            // Runs for every result, whatever its request code, before the code is checked.
            mDynamicView.recordEditDuration();
        }

        if (REQUEST_CODE_EDIT_ATTR == requestCode && resultData != null) {

            // The editing page returns the full row objects as a Gson-typed list under this extra.
            newAttributeValues = IntentExtras.getExtraList(resultData, "food_attributes_list",
                    new TypeToken<ArrayList<NewAttributeValue>>() {
                    }.getType());

            if (attributeValues == null) {
                attributeValues = new ArrayList<>();
            } else {
                // Clearing in place also empties any spu that was earlier given this same list
                // object.
                attributeValues.clear();
            }

            // A null extra leaves attributeValues null. verifyInfoFails then reports a missing
            // attribute when it is required. The rows and tag from before stay as they are.
            if (newAttributeValues == null) {
                attributeValues = null;
            } else {
                // Each returned row is reduced to name and sub-attributes for the save list. The
                // full objects, with audit fields, go to the view tag.
                for (NewAttributeValue newAttribute : newAttributeValues) {
                    AttributeValue oldAttribute = new AttributeValue();
                    oldAttribute.setName(newAttribute.getName());
                    oldAttribute.setWmProductSpuSubAttrVos(newAttribute.getWmProductSpuSubAttrVos());
                    attributeValues.add(oldAttribute);
                }
                showAttributes(newAttributeValues);
            }

        }
    }

    @Override
    public void updateWithProductData(RetailEditProductValueDataNew vmEditProduct) {
        super.updateWithProductData(vmEditProduct);
        if (vmEditProduct == null || vmEditProduct.getAttributes() == null) {
            return;
        }
        isRequire = vmEditProduct.getAttributes().isRequire();
        // Takes the product's list object directly, not a copy, so delete and revert later change
        // that same list.
        attributeValues = vmEditProduct.getAttributes().getValue();

        if (newAttributeValues == null) {
            newAttributeValues = new ArrayList<>();
        } else {
            newAttributeValues.clear();
        }

        for (AttributeValue oldAttribute : attributeValues) {
            // Row copies carry only name and sub-attributes, so no initial snapshot is set from
            // here.
            NewAttributeValue newAttribute = new NewAttributeValue();
            newAttribute.setName(oldAttribute.getName());
            newAttribute.setWmProductSpuSubAttrVos(oldAttribute.getWmProductSpuSubAttrVos());
            newAttributeValues.add(newAttribute);
        }

        // Rows are built first; the fold refresh and the audit view update then act on the filled
        // list.
        showAttributes(newAttributeValues);
        refreshVisibilityByFoldState();
        willUpdateOdinAuditView();
    }

    private void setFoldLiveData(android.arch.lifecycle.MutableLiveData<Boolean> foldLiveData) {
        this.foldLiveData = foldLiveData;
    }

    /**
     * 刷新页面审核提示显示
     */
    public void updateAuditTips(boolean isAuditDataFetched) {

        if (mDynamicView != null) {
            // Row i of the tag matches child i because fillAttributeViews adds children in list
            // order.
            List<NewAttributeValue> attributes = castList(mDynamicView.mPropertyList.getTag(), NewAttributeValue.class);
            if (mDynamicView.activity == null || attributes == null) return;

            for (int i = 0; i < attributes.size(); i++) {
                View view = mDynamicView.mPropertyList.getChildAt(i);
                if (view != null) {
                    final ConstraintLayout tipsContainer = view.findViewById(R.id.retail_audit_tip);
                    final ConstraintLayout tipsHint = view.findViewById(R.id.retail_audit_edit_tip_hint);
                    final TextView hint = view.findViewById(R.id.retail_audit_wait_hint);
                    final TextView detail = view.findViewById(R.id.retail_audit_edit_last_change_specification_tv);
                    final TextView revertButton = view.findViewById(R.id.retail_audit_revert_change_btn);
                    // Before audit data arrives, both tip areas stay hidden on every row.
                    if (!isAuditDataFetched) {
                        tipsContainer.setVisibility(View.GONE);
                        tipsHint.setVisibility(View.GONE);
                        continue;
                    }
                    // Audit type 1 shows the creation hint with 8dp above and 15dp below the tip,
                    // and no revert hint.
                    if (attributes.get(i).getAuditType() == 1) {
                        hint.setText(R.string.retail_product_audit_wait_create_hint);
                        ((LinearLayout.LayoutParams) tipsContainer.getLayoutParams()).setMargins(0, DisplayUtil2.dpToPx(8), 0, DisplayUtil2.dpToPx(15));
                        tipsContainer.setVisibility(View.VISIBLE);
                        tipsHint.setVisibility(View.GONE);
                    } else if (isAttributeModified(attributes, i)) {
                        hint.setText(R.string.retail_product_audit_wait_modify_hint);
                        //合并显示修改前的属性标签
                        List<String> info = new ArrayList<>();
                        // Lists the labels from before the change, joined with full-width
                        // semicolons next to the initial name.
                        for (WmProductSpuSubAttrVo attribute : attributes.get(i).getInitialWmProductSpuSubAttrVos()) {
                            info.add(attribute.value);
                        }
                        detail.setText(MessageFormat.format("属性名称：{0}。属性标签：{1}", attributes.get(i).getInitialName(), TextUtils.join("；", info)));
                        // Revert is bound by row index; it stays valid because each rebuild
                        // creates new listeners.
                        revertButton.setOnClickListener(new RevertClickListener(i));
                        tipsContainer.setVisibility(View.VISIBLE);
                        tipsHint.setVisibility(View.VISIBLE);
                    } else {
                        tipsContainer.setVisibility(View.GONE);
                        tipsHint.setVisibility(View.GONE);
                    }
                }
            }
        }

    }

    /**
     * 判断属性是否有修改
     * 本地存储的修改前属性修改前名称不为空且属性标签不为空
     * 1、initialName != name  ---> 属性名称有修改
     * 2、name == initialName 比较属性标签的value 一致则属性标签无修改，不一致则属性标签有修改
     */
    private boolean isAttributeModified(List<NewAttributeValue> attributes, int position) {
        // Without a stored initial name and initial labels there is nothing to compare against, so
        // the row counts as unmodified.
        if (TextUtils.isEmpty(attributes.get(position).getInitialName()) ||
                attributes.get(position).getInitialWmProductSpuSubAttrVos().isEmpty()) {
            return false;
        }

        if (!attributes.get(position).getName().equals(attributes.get(position).getInitialName())) {
            return true;
        } else {
            // Counts every pair of equal values between current and initial labels. Current [a,b]
            // against initial [a,c] gives 1, below both sizes, so the row is modified. Current [a]
            // against [a] gives 1 and matches both sizes, so it is not.
            int same = 0;
            for (WmProductSpuSubAttrVo wmProductSpuAttrVo : attributes.get(position).getWmProductSpuSubAttrVos()) {
                for (WmProductSpuSubAttrVo attrVo : attributes.get(position).getInitialWmProductSpuSubAttrVos()) {
                    if (wmProductSpuAttrVo.value.equals(attrVo.value)) {
                        same++;
                    }
                }
            }
            // Both sizes are checked, so duplicates count as a change: current [a,a] against
            // initial [a] gives 2, which differs from the initial size 1.
            return same != attributes.get(position).getWmProductSpuSubAttrVos().size()
                    || same != attributes.get(position).getInitialWmProductSpuSubAttrVos().size();
        }
    }

    public boolean hasAuditTip() {
        // Looks only at the audit tip container of each built row; the edit hint area is not
        // checked.
        for (int i = 0; i < mDynamicView.mPropertyList.getChildCount(); i++) {
            View view = mDynamicView.mPropertyList.getChildAt(i);
            if (view != null) {
                ConstraintLayout tipsContainer = view.findViewById(R.id.retail_audit_tip);
                if (tipsContainer.getVisibility() == View.VISIBLE) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 展现属性及其内容
     */
    private void showAttributes(List<NewAttributeValue> list) {
        LinearLayoutCompat mDownloadProgress = mDynamicView.mPropertyList;
        // The tag keeps the list object itself, so later casts give the same row objects.
        mDownloadProgress.setTag(list);//tag作为数据的缓存源
        mDynamicView.mPropertyLl.setVisibility(CollectionUtils2.isEmpty(list) ? View.GONE : View.VISIBLE);
        if (mDynamicView.mPropertyLl.getVisibility() == View.VISIBLE) {
            // INVISIBLE keeps the title's space in the layout while the rows are shown.
            mDynamicView.mTitleLl.setVisibility(View.INVISIBLE);
        } else {
            mDynamicView.mTitleLl.setVisibility(View.VISIBLE);
        }
        fillAttributeViews(mDownloadProgress, list);
        if (foldLiveData != null) {
            // Every rebuild, including one for an empty list, sets the fold value to true.
            foldLiveData.setValue(true);
        }
    }

    /**
     * 填充属性内容
     */
    private void fillAttributeViews(LinearLayoutCompat viewGroup, List<NewAttributeValue> list) {
        // Old rows go first, so an empty list leaves the group empty.
        viewGroup.removeAllViews();
        if (CollectionUtils2.isEmpty(list)) {
            return;
        }
        // Delete buttons follow the title's enabled state, which is read once for the whole
        // rebuild.
        boolean enable = mDynamicView.isTitleEnabled();
        for (int i = 0; i < list.size(); i++) {
            View view = createAttributeView(list.get(i), i, enable);
            viewGroup.addView(view);
        }
    }

    /**
     * 创建属性视图
     */
    private View createAttributeView(NewAttributeValue attrs, int position, boolean enable) {
        // Inflated with no parent; the row gets its layout params when added to the group.
        View view = LayoutInflater
                .from(mDynamicView.activity)
                .inflate(
                        Paladin.trace(R.layout.retail_product_dynamic_property_item_layout),
                        null);
        TextView tvAttrNum = view.findViewById(R.id.tv_attr_num);
        // Shown numbers start at 1, so the first row reads 属性1.
        tvAttrNum.setText(MessageFormat.format("属性{0}:{1}", position + 1, ProductUtil.toStringOrEmpty((CharSequence) attrs.getName())));
        TextView tvFormatTag = view.findViewById(R.id.tv_format_tag);
        tvFormatTag.setText(MessageFormat.format("属性选项:{0}", ProductUtil.toStringOrEmpty((CharSequence) joinSpecValues(attrs.getWmProductSpuSubAttrVos()))));
        ImageView deleteIv = view.findViewById(R.id.iv_delete);
        // The listener keeps the index used at build time.
        deleteIv.setOnClickListener(new DeleteClickListener(position));
        deleteIv.setEnabled(enable);
        return view;
    }

    /**
     * Copies the references into a new list, so changing an element changes the tagged row. A
     * non-list, including null, gives null. An element of another type makes clazz.cast throw
     * ClassCastException.
     */
    @SuppressWarnings("unchecked")
    public static <T> List<T> castList(Object obj, Class<T> clazz) {
        List<T> result = new ArrayList<T>();
        if (obj instanceof List<?>) {
            for (Object o : (List<?>) obj) {
                result.add(clazz.cast(o));
            }
            return result;
        }
        return null;
    }

  //拼接   属性选项
    private String joinSpecValues(List<WmProductSpuSubAttrVo> specs) {
        if (specs == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (WmProductSpuSubAttrVo spec : specs) {
            sb.append(ProductUtil.toStringOrEmpty((CharSequence) spec.value));
            sb.append(",");
        }
        // Removes the trailing comma: values x and y give "x,y", and an empty list gives "".
        if (sb.length() >= 1) {
            sb.deleteCharAt(sb.length() - 1);
        }
        return sb.toString();
    }

    private final class EditClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // The permission check runs before any edit timing or navigation.
            if (!hasPermission()) {
                mDynamicView.showNoPermissionToast();
                return;
            }
            if (mDynamicView != null) {
                mDynamicView.markEditStart();
            }
            if (mDynamicView != null) {
                List<NewAttributeValue> attributes = castList(mDynamicView.mPropertyList.getTag(), NewAttributeValue.class);
                if (mDynamicView.activity == null || attributes == null) return;
                RouteBuilder builder = WmRouterHelper.getInstance().buildMrnPage(
                        "supermarket",
                        "retail-cm-goods-editing",
                        "retail-cm-goods-editing");
                // Sends the current rows, audit fields included, as Gson JSON; needAudit is passed
                // as the string "true" or "false".
                builder.putString("mrn_retail_data", GsonProvider2.getGson().toJson(attributes));
                builder.putString("page_name", "EditGoodsAttributes");
                builder.putString("needAudit", AuditRules.canSubmitAudit(mDynamicView) ? "true" : "false");
                // The result returns with the request code registered in requestEditResult and is
                // handled in onActivityResult.
                builder.launchForResult(mDynamicView.activity, REQUEST_CODE_EDIT_ATTR);
            }
        }
    }

    private final class DeleteClickListener implements View.OnClickListener {

        public final int position;

        public DeleteClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            if (!hasPermission()) {
                mDynamicView.showNoPermissionToast();
                return;
            }
            List<NewAttributeValue> attributes = castList(mDynamicView.mPropertyList.getTag(), NewAttributeValue.class);
            // A stale index beyond the current rows does nothing.
            if (CollectionUtils2.isEmpty(attributes) || attributes.size() <= position) {
                return;
            }
            int pos = -1;
            //要删除的属性在原属性的位置索引
            for (int i = 0; attributeValues != null && i < attributeValues.size(); i++) {
                // Sub-attribute lists are compared with List.equals, and only the first match is
                // taken; without a match, pos stays -1.
                if (attributeValues.get(i).getName().equals(attributes.get(position).getName()) && (attributeValues.get(i).getWmProductSpuSubAttrVos().equals(attributes.get(position).getWmProductSpuSubAttrVos()))) {
                    pos = i;
                    break;
                }
            }

            // Removes from the cast copy; showAttributes then replaces the tag with this shorter
            // list.
            attributes.remove(position);
            newAttributeValues = attributes;
            if (pos >= 0) {
                // The save list shrinks only when a match was found, so rows and save list can
                // differ in length.
                attributeValues.remove(pos);
            }
            showAttributes(attributes);
        }
    }

    private final class RevertClickListener implements View.OnClickListener {

        public int position;

        public RevertClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            // Elements are the tagged row objects, so the changes below apply to the displayed
            // data directly.
            List<NewAttributeValue> attributes = castList(mDynamicView.mPropertyList.getTag(), NewAttributeValue.class);
            if (CollectionUtils2.isEmpty(attributes) || attributes.size() <= position) {
                return;
            }

            // The match must run before the name is replaced, because it compares against the
            // current, edited values.
            int pos = -1;
            //要撤销的属性在原属性的位置索引
            for (int i = 0; attributeValues != null && i < attributeValues.size(); i++) {
                if (attributeValues.get(i).getName().equals(attributes.get(position).getName()) && (attributeValues.get(i).getWmProductSpuSubAttrVos().equals(attributes.get(position).getWmProductSpuSubAttrVos()))) {
                    pos = i;
                    break;
                }
            }

            //撤销修改,使用本地缓存的初始属性替换修改后数据
            if (!TextUtils.isEmpty(attributes.get(position).getInitialName()) &&
                    !attributes.get(position).getInitialWmProductSpuSubAttrVos().isEmpty()) {

                //视图展示替换数据
                attributes.get(position).setName(attributes.get(position).getInitialName());
                // Current values take the snapshot; the label list object itself is shared, not
                // copied.
                attributes.get(position).setWmProductSpuSubAttrVos(attributes.get(position).getInitialWmProductSpuSubAttrVos());

                if (pos >= 0) {
                    //保存数据替换数据
                    attributeValues.get(pos).setName(attributes.get(position).getInitialName());
                    // Reads the initial values again, which works only because the snapshot is
                    // cleared after this step.
                    attributeValues.get(pos).setWmProductSpuSubAttrVos(attributes.get(position).getInitialWmProductSpuSubAttrVos());
                }
                //删除缓存的初始数据
                attributes.get(position).setInitialName("");
                // With the snapshot emptied, isAttributeModified returns false for this row, so
                // its tip hides on the next audit refresh.
                attributes.get(position).setInitialWmProductSpuSubAttrVos(new ArrayList<>());
                newAttributeValues = attributes;
            }
            // Rebuilds even when no snapshot existed, so the rows always redraw.
            showAttributes(attributes);
        }
    }
}
