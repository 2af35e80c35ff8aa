/*
 * Shows a bottom dialog where the user ticks several attribute values of a product, including
 * custom values that can be added and deleted. onCreate turns the arguments packed by newInstance
 * into choice items: custom values go into sectionItems, the rest into items, and selectedCount
 * starts at the number of preselected values. Each tag click or delete adjusts selectedCount,
 * refreshes the count text and confirm button, and publishes the full value list through the
 * activity-scoped ChoiceViewModel under beanKey. Confirm publishes the values with their selected
 * flags written back and closes the dialog, while reset unchecks everything. selectCountView and
 * confirmButton are bound in createContentView, and every refresh depends on that having run
 * first.
 */
package com.sankuai.meituan.retail.choice.multi;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.choice.AttrChoiceAdapter;
import com.sankuai.meituan.retail.choice.AttrChoiceItem;
import com.sankuai.meituan.retail.choice.BaseBottomChoiceDialogFragment;
import com.sankuai.meituan.retail.choice.ChoiceItemBase;
import com.sankuai.meituan.retail.choice.ChoiceLimiter;
import com.sankuai.meituan.retail.choice.viewmodel.ChoiceAttrGroup;
import com.sankuai.meituan.retail.choice.viewmodel.ChoiceViewModel;
import com.sankuai.meituan.retail.common.widget.TagClickListener;
import com.sankuai.meituan.retail.common.widget.TagLongClickListener;
import com.sankuai.meituan.retail.common.widget.recyclerview.DefaultMultiTypeAdapter;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.ExtendAttrValue;
import com.sankuai.wme.baseui.dialog.WmAlertDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 多属性选择（编辑商品类）
 */
public class ExtendMultiChoiceFragment extends BaseBottomChoiceDialogFragment implements ChoiceLimiter {
    /**
     * Read by each PatchProxy.isSupport guard below; when the guard reports support, the method's
     * work is handed to PatchProxy.accessDispatch instead of the body that follows.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String maxSelectCountKey = "key_max_select_count";
    public TextView selectCountView;
    public Button confirmButton;
    /**
     * Number of checked items across items and sectionItems, kept by hand rather than recomputed
     * from the flags: set in onCreate, changed by clicks and deletes, zeroed by reset, so any new
     * path that flips a checked flag must adjust it as well.
     */
    public int selectedCount;
    /**
     * Limit read from the arguments; 0 or below makes canSelect return false whatever the count.
     */
    public int maxSelectCount;

    static {
        Paladin.record(8325247202621244351L);
    }

    /**
     * Packs everything into the argument Bundle. A null attrValues becomes an empty list;
     * otherwise the list is copied into a new ArrayList, so adding to or removing from the
     * caller's list afterwards does not change the arguments.
     */
    public static ExtendMultiChoiceFragment newInstance(String title, String beanKey, boolean customAvailable,
                                                        boolean customRequired, List<ExtendAttrValue> attrValues,
                                                        int maxSelectCount) {
        Object[] objArr = new Object[]{title, beanKey, new Byte(customAvailable ? (byte) 1 : (byte) 0), new Byte(customRequired ? (byte) 1 : (byte) 0), attrValues, new Integer(maxSelectCount)};
        ChangeQuickRedirect changeQuickRedirect = ExtendMultiChoiceFragment.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "65f44cfd37f9e1664ceba2f66ce174da", 4611686018427387904L)) {
            return (ExtendMultiChoiceFragment) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "65f44cfd37f9e1664ceba2f66ce174da");
        }
        ExtendMultiChoiceFragment extendMultiChoiceFragment = new ExtendMultiChoiceFragment();
        Bundle bundle = new Bundle();
        bundle.putString("key_title", title);
        bundle.putString("key_bean_key", beanKey);
        bundle.putBoolean("key_custom_available", customAvailable);
        bundle.putBoolean("key_custom_require", customRequired);
        bundle.putParcelableArrayList("key_data_list", attrValues == null ? new ArrayList<>() : new ArrayList<>(attrValues));
        bundle.putInt(maxSelectCountKey, maxSelectCount);
        extendMultiChoiceFragment.setArguments(bundle);
        return extendMultiChoiceFragment;
    }

    @Override
    public final int getMaxCount() {
        return this.maxSelectCount;
    }

    @Override
    public final boolean canSelect() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = ExtendMultiChoiceFragment.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "3d16e3fe86e2295e0ac51eb52ed8740c", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "3d16e3fe86e2295e0ac51eb52ed8740c")).booleanValue();
        } else if (this.maxSelectCount <= 0) {
            return false;
        } else {
            return this.selectedCount >= this.maxSelectCount;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Defaults to 0 when the key is absent.
            this.maxSelectCount = getArguments().getInt(maxSelectCountKey, 0);
            List<ExtendAttrValue> list = getArguments().getParcelableArrayList("key_data_list");
            if (list != null) {
                // Null entries are skipped. For example, three values with two selected and one
                // custom give selectedCount 2, with two entries in items and one in sectionItems.
                for (ExtendAttrValue extendAttrValue : list) {
                    if (extendAttrValue != null) {
                        AttrChoiceItem attrChoiceItem = new AttrChoiceItem();
                        attrChoiceItem.value = extendAttrValue;
                        attrChoiceItem.hint = extendAttrValue.value;
                        attrChoiceItem.checked = extendAttrValue.isSelected();
                        if (extendAttrValue.isSelected()) {
                            // Incremented rather than assigned, so it adds to the field's current
                            // value, which is 0 on a new instance.
                            this.selectedCount++;
                        }
                        if (extendAttrValue.isCustomValue()) {
                            // State 1 marks an item held in sectionItems; the click handler uses
                            // it to decide when an unchecked item is removed from that list.
                            attrChoiceItem.state = 1;
                            this.sectionItems.add(attrChoiceItem);
                        } else {
                            this.items.add(attrChoiceItem);
                        }
                    }
                }
            }
        }
    }

    @Override // com.sankuai.meituan.retail.choice.BaseBottomChoiceDialogFragment
    @NonNull
    public final View createContentView(Context context) {
        // The ids looked up here must exist in the layout returned by defaultLayoutParams.
        View createContentView = super.createContentView(context);
        this.selectCountView = (TextView) createContentView.findViewById(R.id.retail_multi_choice_select_number);
        ((Button) createContentView.findViewById(R.id.retail_multi_choice_reset_button)).setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                // Reset handler: unchecks every item, clears the search text and zeroes the count,
                // but publishes nothing to the view model.
                ExtendMultiChoiceFragment.this.buildDisplayList();
            }
        });
        this.confirmButton = (Button) createContentView.findViewById(R.id.retail_multi_choice_confirm_button);
        this.confirmButton.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                // Confirm handler: publishes the values with their flags and closes the dialog.
                ExtendMultiChoiceFragment.this.createHeaderItem();
            }
        });
        // Initial render of the count text and button state; it needs selectCountView and
        // confirmButton assigned above.
        bindSearchListeners();
        return createContentView;
    }

    @Override // com.sankuai.meituan.retail.choice.BaseBottomChoiceDialogFragment
    public final int defaultLayoutParams() {
        return Paladin.trace(R.layout.retail_product_dynamic_multi_choice);
    }

    @Override // com.sankuai.meituan.retail.choice.BaseBottomChoiceDialogFragment
    @NonNull
    public final DefaultMultiTypeAdapter onProvideAdapter() {
        DefaultMultiTypeAdapter defaultMultiTypeAdapter = new DefaultMultiTypeAdapter();
        // The view binder is given this fragment, which implements ChoiceLimiter through
        // getMaxCount and canSelect.
        AttrMultipleChoiceVB attrMultipleChoiceVB = new AttrMultipleChoiceVB(this);
        attrMultipleChoiceVB.setClickListener(new TagClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // com.sankuai.meituan.retail.common.widget.TagClickListener
            public final void onTagClick(View view, @Nullable Object obj) {
                AttrChoiceItem attrChoiceItem = (AttrChoiceItem) obj;
                Object[] objArr = {view, attrChoiceItem};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "9b43b8bbc44e21c284e7a5c52941d9c5", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "9b43b8bbc44e21c284e7a5c52941d9c5");
                } else if (attrChoiceItem != null) {
                    // The count follows the item's checked flag as it stands when the callback
                    // runs: checked adds one, unchecked subtracts one.
                    if (attrChoiceItem.checked) {
                        ExtendMultiChoiceFragment.this.selectedCount++;
                    } else {
                        ExtendMultiChoiceFragment.this.selectedCount--;
                    }
                    // a checked input item becomes a custom value
                    if (attrChoiceItem.getLabel() && attrChoiceItem.checked) {
                        attrChoiceItem.state = 1;
                        // Inserted at index 0, so the newest custom value heads sectionItems.
                        ExtendMultiChoiceFragment.this.sectionItems.add(0, attrChoiceItem);
                    }
                    // An unchecked custom item is dropped from sectionItems, so unticking a custom
                    // value removes it from the list; the decrement above keeps the count in step.
                    if (attrChoiceItem.state == 1 && !attrChoiceItem.checked) {
                        ExtendMultiChoiceFragment.this.sectionItems.remove(attrChoiceItem);
                    }
                    // Refreshes the display, then publishes every value, not only the checked
                    // ones, so observers see the current list after each click.
                    ExtendMultiChoiceFragment.this.bindSearchListeners();
                    ExtendMultiChoiceFragment.this.postAllValues();
                }
            }
        });
        attrMultipleChoiceVB.setLongClickListener(new TagLongClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // com.sankuai.meituan.retail.common.widget.TagLongClickListener
            public final boolean onTagLongClick(View view, @Nullable Object obj) {
                Object[] objArr = {view, obj};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "34dd21039aac6452b1a0913be8711148", 4611686018427387904L)) {
                    return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "34dd21039aac6452b1a0913be8711148")).booleanValue();
                }
                // Always consumes the long click; showDeleteConfirm itself ignores items that are
                // not custom values.
                ExtendMultiChoiceFragment.this.showDeleteConfirm((AttrChoiceItem) obj);
                return true;
            }
        });
        AttrChoiceAdapter attrChoiceAdapter = new AttrChoiceAdapter();
        // AttrChoiceItem is bound to the multiple-choice binder and ChoiceItemBase to
        // AttrChoiceAdapter.
        defaultMultiTypeAdapter.registerViewType(AttrChoiceItem.class, attrMultipleChoiceVB);
        defaultMultiTypeAdapter.registerViewType(ChoiceItemBase.class, attrChoiceAdapter);
        return defaultMultiTypeAdapter;
    }

    private void bindSearchListeners() {
        boolean z = false;
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = ExtendMultiChoiceFragment.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "e9c4ccf615c9deba637892e73aef4d52", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "e9c4ccf615c9deba637892e73aef4d52");
            return;
        }
        // Formats the count with the default locale using the resource format string.
        this.selectCountView.setText(String.format(Locale.getDefault(), getString(R.string.retail_product_choice_select_count), Integer.valueOf(this.selectedCount)));
        // The button is touched only when customRequired is set: a count of 0 disables it and 1 or
        // more enables it; otherwise it keeps whatever state it had.
        if (this.customRequired) {
            Button button = this.confirmButton;
            if (this.selectedCount >= 1) {
                z = true;
            }
            button.setEnabled(z);
        }
    }

    private void buildDisplayList() {
        // Clears the flags on both lists but keeps every item, custom ones included.
        for (AttrChoiceItem attrChoiceItem : this.items) {
            attrChoiceItem.checked = false;
        }
        for (AttrChoiceItem attrChoiceItem2 : this.sectionItems) {
            attrChoiceItem2.checked = false;
        }
        this.searchText.setText("");
        // Zeroed before the refresh so the text shows 0.
        this.selectedCount = 0;
        bindSearchListeners();
    }

    private void createHeaderItem() {
        // The model comes from the activity's ViewModelProviders, so it is shared with the
        // activity and its other fragments and needs the fragment to be attached;
        // dismissAllowingStateLoss closes the dialog even after state has been saved.
        ViewModelProviders.of(getActivity()).get(ChoiceViewModel.class).getAttrs().setValue(new ChoiceAttrGroup(this.beanKey, getSelectedValues()));
        dismissAllowingStateLoss();
    }

    private List<ExtendAttrValue> getSelectedValues() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = ExtendMultiChoiceFragment.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "1d1323e746ffc318ed929ffa01f8eaf5", 4611686018427387904L)) {
            return (List) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "1d1323e746ffc318ed929ffa01f8eaf5");
        }
        ArrayList arrayList = new ArrayList();
        // Writes each item's checked flag into its own ExtendAttrValue through setSelected,
        // changing those objects in place, then returns every non-null value, items first and
        // sectionItems after, not only the checked ones.
        for (AttrChoiceItem attrChoiceItem : this.items) {
            if (attrChoiceItem.value != null) {
                attrChoiceItem.value.setSelected(attrChoiceItem.checked);
                arrayList.add(attrChoiceItem.value);
            }
        }
        for (AttrChoiceItem attrChoiceItem2 : this.sectionItems) {
            if (attrChoiceItem2.value != null) {
                attrChoiceItem2.value.setSelected(attrChoiceItem2.checked);
                arrayList.add(attrChoiceItem2.value);
            }
        }
        return arrayList;
    }

    private void postAllValues() {
        // Same channel as confirm, but uses getAllValues, which writes no flags back, and leaves
        // the dialog open.
        ViewModelProviders.of(getActivity()).get(ChoiceViewModel.class).getAttrs().setValue(new ChoiceAttrGroup(this.beanKey, getAllValues()));
    }

    private List<ExtendAttrValue> getAllValues() {
        // Copies values in the order items then sectionItems; null values are kept as they are.
        ArrayList arrayList = new ArrayList();
        for (AttrChoiceItem attrChoiceItem : this.items) {
            arrayList.add(attrChoiceItem.value);
        }
        for (AttrChoiceItem attrChoiceItem2 : this.sectionItems) {
            arrayList.add(attrChoiceItem2.value);
        }
        return arrayList;
    }

    private void showDeleteConfirm(@Nullable final AttrChoiceItem attrChoiceItem) {
        // Only a non-null item whose value is a custom value gets a dialog; any other item is
        // ignored without feedback.
        if (attrChoiceItem != null && attrChoiceItem.value != null && attrChoiceItem.value.isCustomValue()) {
            WmAlertDialog.Builder builder = new WmAlertDialog.Builder(getContext());
            builder.setCancelable(true);
            builder.setPositiveButton(getString(R.string.retail_product_choice_delete), new DialogInterface.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // android.content.DialogInterface.OnClickListener
                public final void onClick(DialogInterface dialogInterface, int i) {
                    // Decremented only for a checked item, so the count stays in step with the
                    // remaining flags.
                    if (attrChoiceItem.checked) {
                        ExtendMultiChoiceFragment.this.selectedCount--;
                    }
                    ExtendMultiChoiceFragment.this.sectionItems.remove(attrChoiceItem);
                    // Passes the current search text to onTitleChanged after the removal, then
                    // refreshes the count and button.
                    ExtendMultiChoiceFragment.this.onTitleChanged(ExtendMultiChoiceFragment.this.searchText.getText().toString());
                    ExtendMultiChoiceFragment.this.bindSearchListeners();
                    dialogInterface.dismiss();
                    ExtendMultiChoiceFragment.this.postAllValues();
                }
            });
            builder.setNegativeButton(getString(R.string.retail_product_choice_cancel), new DialogInterface.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // android.content.DialogInterface.OnClickListener
                public final void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                }
            });
            builder.setMessage(getString(R.string.retail_product_choice_dialog_message));
            WmAlertDialog dialog = builder.create();
            // Cancelling through back or an outside touch only closes the dialog and changes
            // nothing.
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();
        }
    }
}
