/*
 * Supplies the tag views for one SKU attribute's values in a FlowLayout, and lets the user edit
 * values, delete them or read back the selected ones. getView inflates one item per value, and
 * bindView wires a SelectView with the value's text, selection state and add/edit permission
 * flags. It shows a modify icon and attaches long-press delete only for values whose valueId is 0.
 * Edits go through SkuAttrDialog and deletes through a confirmation dialog; both change the
 * ExtendAttrValue or the inherited data list in place and then call notifyDataChanged. Most
 * methods first ask PatchProxy whether a patch redirect takes the call, and if so return its
 * result instead of running the body.
 */
package com.sankuai.meituan.retail.view.adapter;

import android.app.Dialog;
import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.audit.ProductPermissionManager;
import com.sankuai.meituan.retail.common.widget.dialog.DialogManager;
import com.sankuai.meituan.retail.common.widget.dialog.base.SimpleViewDialog;
import com.sankuai.meituan.retail.common.widget.dialog.config.DialogConfig;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.ExtendAttrValue;
import com.sankuai.meituan.retail.widget.SelectView;
import com.sankuai.meituan.retail.widgets.SkuAttrDialog;
import com.sankuai.meituan.retail.widgets.TagAdapter;
import com.sankuai.wme.baseui.flowlayout.FlowLayout;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.utils.text.TextResources;

import java.util.ArrayList;
import java.util.List;

public class SkuAttrAdapter extends TagAdapter {
    /**
     * Static patch hook that PatchProxy.isSupport checks on entry to most methods; the inner
     * classes declare instance fields of the same name, which shadow it inside them.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set to true by both constructors; while it is true, each permission check needs
     * ProductPermissionManager to grant its code, and while false all three checks pass without
     * asking the manager.
     */
    public boolean locked;
    /**
     * Passed to SkuAttrDialog as the attribute label when editing; only the two-argument
     * constructor assigns it, so it stays null after the deprecated one.
     */
    public String attrName;

    static {
        Paladin.record(1021036359522297954L);
    }

    @Deprecated
    public SkuAttrAdapter(List datas) {
        super(datas);
        Object[] objArr = {datas};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When a patch redirect claims this constructor, the dispatch runs instead and locked
        // keeps its default of false.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d4d75d4285d06feca34c6b1a88235216", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d4d75d4285d06feca34c6b1a88235216");
            return;
        }
        this.locked = true;
    }

    public SkuAttrAdapter(List<ExtendAttrValue> datas, String attrName) {
        super(datas);
        Object[] objArr = {datas, attrName};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "54a8e36f44c8e07b1321202ed8a74dd1", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "54a8e36f44c8e07b1321202ed8a74dd1");
            return;
        }
        this.locked = true;
        this.attrName = attrName;
    }

    private void setLocked(boolean locked2) {
        this.locked = locked2;
    }

    // An unlocked adapter skips the audit permission checks.
    public final boolean onChanged() {
        return !this.locked;
    }

    public final boolean hasEditPermission() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "92d2fa08e0c3d5395b39868c82ebec67", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "92d2fa08e0c3d5395b39868c82ebec67")).booleanValue();
        } else if (onChanged() || ProductPermissionManager.getInstance().hasPermission(112300L, false)) {
            return true;
        } else {
            return false;
        }
    }

    private boolean hasDeletePermission() {
        boolean z = true;
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "70be60539450ee4da81c28c97c64311c", 4611686018427387904L)) {
            z = ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "70be60539450ee4da81c28c97c64311c")).booleanValue();
        } else if (!onChanged() && !ProductPermissionManager.getInstance().hasPermission(112400L, false)) {
            z = false;
        }
        return z;
    }

    private boolean hasAddPermission() {
        boolean z = true;
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "6edda32df8bde817560a0de2585f8f66", 4611686018427387904L)) {
            z = ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "6edda32df8bde817560a0de2585f8f66")).booleanValue();
        } else if (!onChanged() && !ProductPermissionManager.getInstance().hasPermission(112200L, false)) {
            z = false;
        }
        return z;
    }

    @Override // com.sankuai.meituan.retail.widgets.TagAdapter
    public final View getView(FlowLayout parent, int position, Object o) {
        ExtendAttrValue value = (ExtendAttrValue) o;
        Object[] objArr = {parent, new Integer(position), value};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "ccff446c60239653dcbcc70e58a37372", 4611686018427387904L)) {
            return (View) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "ccff446c60239653dcbcc70e58a37372");
        }
        // Each call inflates a fresh view with no recycling, so the listeners set in bindView
        // never carry over from another value.
        View convertView = LayoutInflater.from(parent.getContext()).inflate(Paladin.trace(R.layout.retail_product_skus_item_layout), null);
        bindView(convertView, value);
        return convertView;
    }

    /**
     * Binds one item view and expects its layout to contain both selectView and modifyIcon,
     * because both lookups are used without null checks.
     */
    public void bindView(View view, ExtendAttrValue value) {
        Object[] objArr = {view, value};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "05017a9a1f6ce1f96c5b5753ed3b28ea", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "05017a9a1f6ce1f96c5b5753ed3b28ea");
            return;
        }
        SelectView select = (SelectView) view.findViewById(R.id.selectView);
        ImageView modifyIcon = (ImageView) view.findViewById(R.id.modifyIcon);
        // Both flags are evaluated once per bind and handed to the SelectView, so they reflect the
        // permission state at the moment the item is bound.
        select.setPermission(hasAddPermission(), hasEditPermission());
        select.setText(value.value);
        // Only selected == 1 counts as selected; any other number renders unselected, which
        // matches the filter in getSelectedValues.
        select.setSelectState(value.selected == 1);
        select.setTag(value);
        // The modify icon shows only when valueId is 0; a value with valueId 5, for example, hides
        // it. Its click listener is attached in both cases.
        modifyIcon.setVisibility(value.valueId == 0 ? View.VISIBLE : View.GONE);
        modifyIcon.setOnClickListener(new ValueClickListener(value));
        View.OnLongClickListener valueLongClickListener = createLongClickListener(value);
        // The null check matters only when a patch replaces createLongClickListener, because the
        // unpatched path always returns a new listener.
        if (value.valueId == 0 && valueLongClickListener != null) {
            select.setOnLongClickListener(valueLongClickListener);
        }
    }

    private View.OnLongClickListener createLongClickListener(ExtendAttrValue value) {
        Object[] objArr = {value};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "27376e60bfb4d68fe4ba6ae12a4e03ec", 4611686018427387904L) ? (View.OnLongClickListener) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "27376e60bfb4d68fe4ba6ae12a4e03ec") : new ValueLongClickListener(value);
    }

    private void confirmDelete(Context context, final ExtendAttrValue value) {
        Object[] objArr = {context, value};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f3cc7315b6126fad929fe2de63e8cbc7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f3cc7315b6126fad929fe2de63e8cbc7");
            return;
        }
        // The context must be a FragmentActivity or this cast throws ClassCastException; the
        // long-press path passes the pressed view's context.
        FragmentActivity activity = (FragmentActivity) context;
        DialogConfig config = new DialogConfig();
        config.subtitle = "删除后，当前规格销量清零，\n且不可恢复";
        config.gravity = Gravity.CENTER;
        config.type = 3;
        // The primary button only dismisses; nothing in the list changes.
        config.setPrimary("取消", new SimpleViewDialog.OnViewCreatedListener() {
            @Override
            public final void onClick(Dialog dialog, View view) {
                dialog.dismiss();
            }
        });
        // The secondary button performs the actual deletion.
        config.setSecondary("删除", new SimpleViewDialog.OnViewCreatedListener() {
            @Override
            public final void onClick(Dialog dialog, View view) {
                // Permission is checked again at confirmation time with hasEditPermission; if it
                // is refused, a toast appears inside the dialog and the dialog stays open.
                if (!hasEditPermission()) {
                    ToastUtils2.showToastInDialog(dialog, TextResources.getString(R.string.retail_common_no_product_permission));
                    return;
                }
                dialog.dismiss();
                // List.remove(Object) drops the first element equal to the value from the
                // inherited data list, and notifyDataChanged is called only after that removal.
                data.remove(value);
                notifyDataChanged();
            }
        });
        DialogManager.getInstance().showListDialog(config, activity, "AttrDelete");
    }

    private void showKeepAtLeastOneDialog(Context context) {
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "3b95ed938b61ae56519e74c4e71ea25c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "3b95ed938b61ae56519e74c4e71ea25c");
            return;
        }
        // The same FragmentActivity cast applies here, so a plain Context would throw.
        FragmentActivity activity = (FragmentActivity) context;
        DialogConfig config = new DialogConfig();
        config.subtitle = "至少保留一个规格";
        // Unlike the delete confirmation, this prompt sets cancelable and has a single secondary
        // button that just dismisses it.
        config.cancelable = true;
        config.type = 2;
        config.setSecondary("我知道了", new SimpleViewDialog.OnViewCreatedListener() {
            @Override
            public final void onClick(Dialog dialog, View view) {
                dialog.dismiss();
            }
        });
        DialogManager.getInstance().showListDialog(config, activity, "AttrPrompt");
    }

    private void showEditDialog(Context context, final ExtendAttrValue value) {
        Object[] objArr = {context, value};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d113c4abe226b40246357ca3e0706d46", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d113c4abe226b40246357ca3e0706d46");
        } else if (value != null) {
            // Values flagged by isAddForServerNull open with an empty field instead of their
            // current text.
            String preTxt = value.isAddForServerNull() ? "" : value.value;
            SkuAttrDialog.showEditDialog(context, this.attrName, preTxt, new SkuAttrDialog.AttrConfirmListener() {
                public ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onConfirm(Dialog dialog, String text) {
                    Object[] objArr2 = {dialog, text};
                    ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                    if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "fb315fdf806078765b2a12aab61f2b40", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "fb315fdf806078765b2a12aab61f2b40");
                        return;
                    }
                    // Null or empty input shows a toast and returns with the value unchanged; this
                    // code dismisses the dialog in neither branch.
                    if (TextUtils.isEmpty(text)) {
                        ToastUtils2.showToast("请输入规格名称");
                        return;
                    }
                    value.value = text;
                    // Clearing the flag makes the next edit prefill the text just entered instead
                    // of an empty field.
                    value.setAddForServerNull(false);
                    notifyDataChanged();
                }
            });
        }
    }

    /**
     * Builds a new list on each call, empty when data is null, keeping data order; for example,
     * selected flags 1, 0, 1 return the first and third values.
     */
    public final List<ExtendAttrValue> getSelectedValues() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "a16dc07dea5caaef6f0531d1fff49950", 4611686018427387904L)) {
            return (List) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "a16dc07dea5caaef6f0531d1fff49950");
        }
        List<ExtendAttrValue> values = new ArrayList<>();
        if (this.data != null) {
            for (ExtendAttrValue value : (List<ExtendAttrValue>) this.data) {
                if (value.selected == 1) {
                    values.add(value);
                }
            }
        }
        return values;
    }

    /**
     * Long-press handler that bindView attaches to values with valueId 0; it chooses between the
     * keep-one prompt and the delete confirmation.
     */
    private final class ValueLongClickListener implements View.OnLongClickListener {
        public ChangeQuickRedirect changeQuickRedirect;
        public ExtendAttrValue value;

        public ValueLongClickListener(ExtendAttrValue value2) {
            // The outer adapter instance travels with the arguments so a patch can reach it.
            Object[] objArr = {SkuAttrAdapter.this, value2};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b4f8350d644f7216ff968280ce0e27fd", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b4f8350d644f7216ff968280ce0e27fd");
                return;
            }
            this.value = value2;
        }

        @Override // android.view.View.OnLongClickListener
        public final boolean onLongClick(View v) {
            // A count of one or less is refused with a prompt; a count of 2 goes on to
            // confirmDelete, while a count of 1 shows showKeepAtLeastOneDialog.
            if (SkuAttrAdapter.this.getCount() <= 1) {
                SkuAttrAdapter.this.showKeepAtLeastOneDialog(v.getContext());
            } else {
                SkuAttrAdapter.this.confirmDelete(v.getContext(), this.value);
            }
            // Returning true consumes the long press, so no regular click is delivered to the view
            // after it.
            return true;
        }
    }

    /**
     * Click handler for the modify icon that opens the edit dialog for its value after a
     * permission check.
     */
    private final class ValueClickListener implements View.OnClickListener {
        public ChangeQuickRedirect changeQuickRedirect;
        public final ExtendAttrValue value;

        public ValueClickListener(ExtendAttrValue value2) {
            this.value = value2;
        }

        @Override // android.view.View.OnClickListener
        public final void onClick(View v) {
            // The edit dialog is gated here by hasDeletePermission; when it returns false, a toast
            // is shown and no dialog opens.
            boolean hasPermission = SkuAttrAdapter.this.hasDeletePermission();
            if (!hasPermission) {
                ToastUtils2.showToastRes(R.string.retail_common_no_product_permission);
            } else {
                SkuAttrAdapter.this.showEditDialog(v.getContext(), this.value);
            }
        }
    }
}
