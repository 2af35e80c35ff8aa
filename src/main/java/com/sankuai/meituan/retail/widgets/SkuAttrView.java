/*
 * Shows one product specification as a row: its name, a required-marker star, an add button and a
 * wrapping tag list of its values, folded to three lines until the open button is pressed.
 * setSkuData stores the CategoryAttrAndValue that later calls read, fills the header and builds a
 * tag adapter chosen by input type. Pressing add checks permission, opens SkuAttrDialog, inserts
 * the typed value at the front of the bound value list and pushes that list back into the adapter.
 * getSelectedSkuItems and isRequired let a parent container validate the row, so setSkuData must
 * run before either of them or before the add button is used.
 */
package com.sankuai.meituan.retail.widgets;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.audit.ProductPermissionManager;
import com.sankuai.meituan.retail.framework.model.CategoryAttrAndValue;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.ExtendAttrValue;
import com.sankuai.meituan.retail.view.adapter.ExtendAttrSelectAdapter;
import com.sankuai.meituan.retail.view.adapter.SkuAttrAdapter;
import com.sankuai.meituan.retail.view.adapter.SkuAttrValueAdapter;
import com.sankuai.wme.utils.ToastUtils2;

import java.util.ArrayList;
import java.util.List;

public class SkuAttrView extends LinearLayout {
    /**
     * When PatchProxy.isSupport reports a redirect for a method through this field, that method's
     * own body is skipped and PatchProxy.accessDispatch supplies the result instead; the same
     * guard opens most methods below.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-3116073679233267201L);
    }

    public View openView; // 展开按钮
    public TextView addText;
    public TextView attrNameView; // 规格名称
    public TagFlowLayout tagFlow; // 折叠容器
    public ImageView openIcon; // 展开按钮
    public ImageView starImage; // 必填标志
    /**
     * Defaults to true; createAdapter copies it into each new adapter's locked flag and canModify
     * uses it to decide whether the permission check runs, so set it before setSkuData for it to
     * reach the adapter.
     */
    public boolean editMode = true;

    /**
     * Null until setSkuData; the add flow, isRequired and getSkuBean callers all read it, and
     * addAttrValue changes its value list in place.
     */
    public CategoryAttrAndValue skuBean;

    public SkuAttrView(Context context) {
        super(context);
        initViews();
    }

    public SkuAttrView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public SkuAttrView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private SkuAttrView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews();
    }

    /**
     * Inflates the row layout into this view and looks up its children; the collapsed state starts
     * here as maxLine 3 with the open icon unselected, the same pair collapseList restores and
     * ToggleClickListener reads.
     */
    private void initViews() {
        View view = LayoutInflater.from(getContext()).inflate(
                Paladin.trace(R.layout.retail_product_sku_attr_item_layout), this, true);

        tagFlow = (TagFlowLayout) view.findViewById(R.id.tagflow);
        tagFlow.setColumnAndLineSpace(3, 8);
        tagFlow.setMaxLine(3);

        attrNameView = (TextView) view.findViewById(R.id.attrName);
        addText = (TextView) view.findViewById(R.id.addText);

        openView = view.findViewById(R.id.openView);
        openIcon = (ImageView) view.findViewById(R.id.openIcon);

        starImage = (ImageView) view.findViewById(R.id.starImage);

        openIcon.setSelected(false);

        openView.setOnClickListener(new ToggleClickListener());
        addText.setOnClickListener(new AddClickListener());
    }

    private boolean isNotEditMode() {
        return !editMode;
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    /**
     * Null input is ignored and leaves any earlier binding in place.
     */
    public void setSkuData(CategoryAttrAndValue categoryAttrAndValue) {
        if (PatchProxy.isSupport(new Object[]{categoryAttrAndValue}, this, changeQuickRedirect, false, "40cf1a6a43fdb0b690af3f92141582cb", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{categoryAttrAndValue}, this, changeQuickRedirect, false, "40cf1a6a43fdb0b690af3f92141582cb");
            return;
        }
        if (categoryAttrAndValue == null) {
            return;
        }

        // Must be assigned before isRequired runs two lines down, because isRequired reads
        // skuBean.
        this.skuBean = categoryAttrAndValue;
        attrNameView.setText(skuBean.getAttrName());
        starImage.setVisibility(isRequired() ? VISIBLE : INVISIBLE);
        final boolean hasAddButton = skuBean.hasAddButton();
        // INVISIBLE rather than GONE keeps the button's space in the header.
        addText.setVisibility(hasAddButton ? VISIBLE : INVISIBLE);

        // A new adapter is built on every call, so the tag list is replaced rather than updated.
        tagFlow.setAdapter(createAdapter(skuBean));
    }

    private TagAdapter<ExtendAttrValue> createAdapter(CategoryAttrAndValue categoryAttrAndValue) {
        if (PatchProxy.isSupport(new Object[]{categoryAttrAndValue}, this, changeQuickRedirect, false, "88595a887085201301e1ec87f67fe953", 4611686018427387904L)) {
            return (TagAdapter<ExtendAttrValue>) PatchProxy.accessDispatch(new Object[]{categoryAttrAndValue}, this, changeQuickRedirect, false, "88595a887085201301e1ec87f67fe953");
        }
        // Input type 2 gets SkuAttrValueAdapter, limited by getOptionMaxSize; any other value,
        // including 1, gets ExtendAttrSelectAdapter.
        boolean multiSelect = categoryAttrAndValue.getInputType() == 2;
        SkuAttrAdapter attrAdapter;
        if (multiSelect) {
            attrAdapter = new SkuAttrValueAdapter(categoryAttrAndValue.getValueList(), categoryAttrAndValue.getAttrName(), categoryAttrAndValue.getOptionMaxSize());
        } else {
            attrAdapter = new ExtendAttrSelectAdapter(categoryAttrAndValue.getValueList(), categoryAttrAndValue.getAttrName());
        }
        // editMode is read only when the adapter is built; a later setEditMode call does not reach
        // an adapter already created.
        attrAdapter.locked = editMode;
        return attrAdapter;
    }

    /**
     * 给规格项增加 value
     *
     * @param attrValue 用户输入的值
     */
    private void addAttrValue(String attrValue) {
        if (PatchProxy.isSupport(new Object[]{attrValue}, this, changeQuickRedirect, false, "f0f3bf62c4ab556982b08340532d632a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{attrValue}, this, changeQuickRedirect, false, "f0f3bf62c4ab556982b08340532d632a");
            return;
        }
        // The list is created and stored back on skuBean when absent, so showAddDialog re-reads
        // getValueList afterwards instead of holding an older reference.
        List<ExtendAttrValue> values = skuBean.getValueList();
        if (values == null) {
            values = new ArrayList<>();
            skuBean.setValueList(values);
        }

        ExtendAttrValue newValue = new ExtendAttrValue();
        newValue.value = attrValue;
        final int maxSize = this.skuBean.getOptionMaxSize(); // 最多可选维数
        // Type 1 keeps a single selection: every existing value is cleared and the new one is
        // selected.
        if (this.skuBean.getInputType() == 1) {
            for (ExtendAttrValue value : values) {
                if (value != null) {
                    value.selected = 0;
                }
            }
            newValue.selected = 1;
        } else if (this.skuBean.getInputType() == 2) {
            // Type 2 counts current selections and selects the new value only while below maxSize;
            // with maxSize 3, two selected gives selected 1 and three selected gives 0. Other
            // types leave selected at whatever a new ExtendAttrValue starts with.
            int selectedSize = 0;
            for (ExtendAttrValue value : values) {
                if (value != null && value.selected == 1) selectedSize++;
            }
            if (selectedSize < maxSize) {
                newValue.selected = 1;
            } else {
                newValue.selected = 0;
            }
        }
        // Index 0 puts the user's value at the front of the tag list.
        values.add(0, newValue);
    }

    /**
     * 显示添加弹窗
     *
     * @param attrName 规格名称
     */
    private void showAddDialog(String attrName) {
        if (PatchProxy.isSupport(new Object[]{attrName}, this, changeQuickRedirect, false, "91edc6c2ec65d722e143f4759dab44ab", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{attrName}, this, changeQuickRedirect, false, "91edc6c2ec65d722e143f4759dab44ab");
            return;
        }
        SkuAttrDialog.showEditDialog(getContext(), attrName, "", new SkuAttrDialog.AttrConfirmListener() {
            @Override
            public void onConfirm(Dialog dialog, String attr) {
                // Empty input only shows a toast; nothing is added to the list.
                if (TextUtils.isEmpty(attr)) {
                    ToastUtils2.showToast("请输入规格名称");
                    return;
                }
                addAttrValue(attr);
                TagAdapter<ExtendAttrValue> attrAdapter = getAdapter();
                if (attrAdapter != null) {
                    // Re-read from skuBean because addAttrValue may have replaced a null list with
                    // a new one.
                    List<ExtendAttrValue> values = skuBean.getValueList();
                    attrAdapter.setData(values);
                    attrAdapter.notifyDataChanged();
                }
            }
        });
    }

    private TagAdapter<ExtendAttrValue> getAdapter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1517c3fefe0df63667ad43e1ca606944", 4611686018427387904L)) {
            return (TagAdapter<ExtendAttrValue>) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1517c3fefe0df63667ad43e1ca606944");
        }
        return tagFlow.getAdapter();
    }

    /**
     * Outside edit mode changes are always allowed; in edit mode the result comes from
     * ProductPermissionManager for permission 112200 with false as the second argument.
     */
    private boolean canModify() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "593d94286462d5e8ad26462fc52dcc56", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "593d94286462d5e8ad26462fc52dcc56");
        }
        if (!editMode) return true;
        return ProductPermissionManager.getInstance().hasPermission(112200L, false);
    }

    private void expandList() {
        // -1 replaces the three-line limit; the selected icon marks the expanded state that
        // ToggleClickListener reads.
        tagFlow.setMaxLine(-1);
        openIcon.setSelected(true);
    }

    private void collapseList() {
        tagFlow.setMaxLine(3);
        openIcon.setSelected(false);
    }

    private final class AddClickListener implements OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public final void onClick(View v) {
            // Without permission only a toast is shown. getSkuBean is null until setSkuData, so
            // the row must be bound before this click can run.
            if (!canModify()) {
                ToastUtils2.showToastRes(R.string.retail_common_no_product_permission);
                return;
            }
            showAddDialog(getSkuBean().getAttrName());
        }
    }

    private final class ToggleClickListener implements OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;

        private ToggleClickListener() {
            if (PatchProxy.isSupport(new Object[]{SkuAttrView.this}, this, changeQuickRedirect, false, "a8db865aa726b3e03584295b148e68e6", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{SkuAttrView.this}, this, changeQuickRedirect, false, "a8db865aa726b3e03584295b148e68e6");
            }
        }

        @Override
        public void onClick(View v) {
            // The icon's selected flag is the only record of whether the list is expanded or
            // collapsed.
            if (!openIcon.isSelected()) {
                expandList();
            } else {
                collapseList();
            }
            // The adapter is notified after the line limit changes so the tag flow redraws its
            // tags under the new limit.
            final TagAdapter adapter = tagFlow.getAdapter();
            if (adapter != null) {
                tagFlow.getAdapter().notifyDataChanged();
            }
        }
    }

    /**
     * @return 当前选中的规格项
     */
    public List<ExtendAttrValue> getSelectedSkuItems() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1395081a9fa2bf6da9021b24b5f6efd9", 4611686018427387904L)) {
            return (List<ExtendAttrValue>) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1395081a9fa2bf6da9021b24b5f6efd9");
        }
        // Relies on the SkuAttrAdapter built in createAdapter being present, so setSkuData must
        // have run first.
        TagAdapter tagAdapter = getAdapter();
        SkuAttrAdapter attrAdapter = (SkuAttrAdapter) tagAdapter;
        return attrAdapter.getSelectedValues();
    }

    /**
     * @return 此规格项是否必填
     */
    public final boolean isRequired() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3417e90273d368c621545d123d1887cb", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3417e90273d368c621545d123d1887cb");
        }
        // Only a require value of exactly 1 counts as required; reads skuBean, so it also needs
        // setSkuData first.
        return skuBean.getRequire() == 1;
    }

    /**
     * @return 返回当前规格项绑定的数据
     */
    public CategoryAttrAndValue getSkuBean() {
        return skuBean;
    }
}
