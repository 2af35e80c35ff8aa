/*
 * Shows a bottom dialog for picking one extended attribute value and reports the result to an
 * activity-scoped ChoiceViewModel. newInstance packs the title, bean key, custom flag and value
 * list into arguments. onCreate turns the values into AttrChoiceItem rows, splitting them between
 * the inherited items list (predefined) and sectionItems list (custom). Tapping a row marks only
 * that value selected, posts every value under beanKey, and dismisses the dialog. Long-pressing a
 * custom row asks for confirmation, then removes it, refreshes the list for the search text, and
 * posts the remaining values while the dialog stays open.
 */
package com.sankuai.meituan.retail.choice.single;

import android.arch.lifecycle.ViewModelProviders;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.choice.AttrChoiceAdapter;
import com.sankuai.meituan.retail.choice.AttrChoiceItem;
import com.sankuai.meituan.retail.choice.BaseBottomChoiceDialogFragment;
import com.sankuai.meituan.retail.choice.ChoiceItemBase;
import com.sankuai.meituan.retail.choice.viewmodel.ChoiceAttrGroup;
import com.sankuai.meituan.retail.choice.viewmodel.ChoiceViewModel;
import com.sankuai.meituan.retail.common.widget.TagClickListener;
import com.sankuai.meituan.retail.common.widget.TagLongClickListener;
import com.sankuai.meituan.retail.common.widget.recyclerview.DefaultMultiTypeAdapter;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.ExtendAttrValue;
import com.sankuai.wme.baseui.dialog.WmAlertDialog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ExtendSingleChoiceFragment extends BaseBottomChoiceDialogFragment {

/**
 * Passed to the PatchProxy.isSupport check at the top of most methods here; when that check
 * returns true, the method body is skipped and PatchProxy.accessDispatch runs in its place,
 * returning its result where the method has one.
 */
public static ChangeQuickRedirect changeQuickRedirect;

static
{
    Paladin.record(-8930382836747088493L);
}

/**
 * Gives the anonymous tag listeners access to the custom-value list, so a tapped row can be
 * appended to it before submitting.
 */
public static List<AttrChoiceItem> getCustomChoices(ExtendSingleChoiceFragment extendSingleChoiceFragment)
{
    return extendSingleChoiceFragment.sectionItems;
}

/**
 * Handles a tap on a row. It builds the full value list with only the tapped value selected and
 * posts it with beanKey to the activity's ChoiceViewModel. It then closes the dialog with
 * dismissAllowingStateLoss, which does not throw if the activity has already saved its state.
 */
public static void submitChoice(ExtendSingleChoiceFragment extendSingleChoiceFragment, AttrChoiceItem attrchoiceitem)
{
    Object[] args = {attrchoiceitem};
    ChangeQuickRedirect redirect = ExtendSingleChoiceFragment.changeQuickRedirect;
    if (PatchProxy.isSupport(args, extendSingleChoiceFragment, redirect, false, "3ea2967f5f24ea3a42c1f9028d980ae0",
            4611686018427387904L))
    {
        PatchProxy.accessDispatch(args, extendSingleChoiceFragment, redirect, false, "3ea2967f5f24ea3a42c1f9028d980ae0");
    } else
    {
        ViewModelProviders.of(extendSingleChoiceFragment.getActivity()).get(ChoiceViewModel.class).getAttrs()
                .setValue(new ChoiceAttrGroup(extendSingleChoiceFragment.beanKey, extendSingleChoiceFragment.getSelectedValues(attrchoiceitem)));
        extendSingleChoiceFragment.dismissAllowingStateLoss();
    }
}

/**
 * Returns the same sectionItems list as getCustomChoices; the delete listener removes rows through
 * it.
 */
public static List<AttrChoiceItem> getCustomChoiceList(ExtendSingleChoiceFragment extendSingleChoiceFragment)
{
    return extendSingleChoiceFragment.sectionItems;
}

/**
 * Does nothing for a null item, an item without a value, or a non-custom value, so predefined
 * values cannot be deleted. The delete action sits on the negative button and cancel on the
 * positive one. The dialog closes on back or an outside touch.
 */
public static void confirmDeleteChoice(ExtendSingleChoiceFragment extendSingleChoiceFragment, AttrChoiceItem attrchoiceitem)
{
    Object[] args = {attrchoiceitem};
    ChangeQuickRedirect redirect = ExtendSingleChoiceFragment.changeQuickRedirect;
    if (PatchProxy.isSupport(args, extendSingleChoiceFragment, redirect, false, "9f7ae525116e996b5965bc7b9a23121e",
            4611686018427387904L))
    {
        PatchProxy.accessDispatch(args, extendSingleChoiceFragment, redirect, false, "9f7ae525116e996b5965bc7b9a23121e");
    } else if (attrchoiceitem != null && attrchoiceitem.value != null && attrchoiceitem.value.isCustomValue())
    {
        WmAlertDialog.Builder builder = new WmAlertDialog.Builder(extendSingleChoiceFragment.getContext());
        builder.setCancelable(true);
        builder.setNegativeButtonRes(R.string.retail_product_choice_delete,
                new DeleteCustomChoiceListener(extendSingleChoiceFragment, attrchoiceitem));
        builder.setPositiveButtonRes(R.string.retail_product_choice_cancel, new DismissListener(extendSingleChoiceFragment));
        builder.setMessageRes(R.string.retail_product_choice_dialog_message);
        WmAlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }
}

/**
 * Exposes the inherited search field so the delete listener can re-apply its current text after a
 * removal.
 */
public static EditText getInputEditText(ExtendSingleChoiceFragment extendSingleChoiceFragment)
{
    return extendSingleChoiceFragment.searchText;
}

/**
 * Posts every remaining value, predefined first and then custom, without changing any selection
 * flags and without dismissing. The caller sees the list shrink after a deletion while the picker
 * stays open.
 */
public static void postAllValues(ExtendSingleChoiceFragment extendSingleChoiceFragment)
{
    Object[] args = new Object[0];
    ChangeQuickRedirect redirect = ExtendSingleChoiceFragment.changeQuickRedirect;
    if (PatchProxy.isSupport(args, extendSingleChoiceFragment, redirect, false, "076f0a6ee39e822948818deede6ba7b6",
            4611686018427387904L))
    {
        PatchProxy.accessDispatch(args, extendSingleChoiceFragment, redirect, false, "076f0a6ee39e822948818deede6ba7b6");
    } else
    {
        ViewModelProviders.of(extendSingleChoiceFragment.getActivity()).get(ChoiceViewModel.class).getAttrs()
                .setValue(new ChoiceAttrGroup(extendSingleChoiceFragment.beanKey, extendSingleChoiceFragment.canSelect()));
    }
}

/**
 * The boolean is wrapped as a byte in the argument array handed to PatchProxy. A null list is
 * stored as an empty ArrayList, and a non-null list is copied because
 * Bundle.putParcelableArrayList needs an ArrayList. Later changes to the caller's list therefore
 * do not reach the fragment.
 */
public static ExtendSingleChoiceFragment newInstance(String title, String beanKey, boolean customAvailable, List<ExtendAttrValue> list)
{
    Object[] args = {title, beanKey, new Byte(customAvailable ? (byte) 1 : (byte) 0), list};
    ChangeQuickRedirect redirect = ExtendSingleChoiceFragment.changeQuickRedirect;
    if (PatchProxy.isSupport(args, null, redirect, true, "3a8642f8803cf6bc42459429f120cea4",
            4611686018427387904L))
    {
        return (ExtendSingleChoiceFragment) PatchProxy.accessDispatch(args, null, redirect, true,
                "3a8642f8803cf6bc42459429f120cea4");
    }
    ExtendSingleChoiceFragment fragment = new ExtendSingleChoiceFragment();
    Bundle bundle = new Bundle();
    bundle.putString("key_title", title);
    bundle.putString("key_bean_key", beanKey);
    bundle.putBoolean("key_custom_available", customAvailable);
    ArrayList<ExtendAttrValue> dataList;
    if (list == null)
    {
        dataList = new ArrayList<>();
    } else
    {
        dataList = new ArrayList<>(list);
    }
    bundle.putParcelableArrayList("key_data_list", dataList);
    fragment.setArguments(bundle);
    return fragment;
}

public ExtendSingleChoiceFragment()
{
}

/**
 * Fills the two row lists from the arguments once per creation. It returns early when there are no
 * arguments or no stored list, leaving both lists as they were.
 */
@Override
public void onCreate(@Nullable Bundle bundle)
{
    super.onCreate(bundle);
    if (getArguments() == null)
    {
        return;
    }
    List<ExtendAttrValue> values = getArguments().getParcelableArrayList("key_data_list");
    if (values == null)
    {
        return;
    }
    for (ExtendAttrValue extendattrvalue : values)
    {
        // Null entries are skipped, so they never become rows and are never posted back.
        if (extendattrvalue == null)
        {
            continue;
        }
        AttrChoiceItem attrchoiceitem = new AttrChoiceItem();
        attrchoiceitem.value = extendattrvalue;
        // The row's hint is the value's own value field, and its checked flag mirrors the value's
        // current selection.
        attrchoiceitem.hint = extendattrvalue.value;
        attrchoiceitem.checked = extendattrvalue.isSelected();
        // custom values are kept apart from the predefined ones
        if (extendattrvalue.isCustomValue())
        {
            // Only custom rows get state 1; predefined rows keep whatever state AttrChoiceItem
            // starts with.
            attrchoiceitem.state = 1;
            sectionItems.add(attrchoiceitem);
        } else
        {
            items.add(attrchoiceitem);
        }
    }
}

@Override
public final int defaultLayoutParams()
{
    // Supplies the dialog layout resource id, passed through Paladin.trace, to the base dialog.
    return Paladin.trace(R.layout.retail_product_dynamic_single_choice);
}

/**
 * Builds the list adapter. AttrSingleChoiceVB renders AttrChoiceItem rows and carries the tap and
 * long-press listeners, while AttrChoiceAdapter renders ChoiceItemBase rows.
 */
@Override
@NonNull
public final DefaultMultiTypeAdapter onProvideAdapter()
{
    Object[] args = new Object[0];
    ChangeQuickRedirect redirect = changeQuickRedirect;
    if (PatchProxy.isSupport(args, this, redirect, false, "695e4f0a406a2bd2fa14d9d06b4d681a",
            4611686018427387904L))
    {
        return (DefaultMultiTypeAdapter) PatchProxy.accessDispatch(args, this, redirect, false,
                "695e4f0a406a2bd2fa14d9d06b4d681a");
    }
    DefaultMultiTypeAdapter defaultmultitypeadapter = new DefaultMultiTypeAdapter();
    AttrSingleChoiceVB attrsinglechoicevb = new AttrSingleChoiceVB();
    attrsinglechoicevb.setClickListener(new TagClickListener() {

        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public final void onTagClick(View view, @Nullable Object obj)
        {
            AttrChoiceItem attrchoiceitem = (AttrChoiceItem) obj;
            if (attrchoiceitem != null)
            {
                // When getLabel() is true, the tapped row is appended to sectionItems before
                // submitting. Its value is then part of the posted list, as well as being the
                // selected one.
                if (attrchoiceitem.getLabel())
                {
                    ExtendSingleChoiceFragment.getCustomChoices(ExtendSingleChoiceFragment.this).add(attrchoiceitem);
                }
                ExtendSingleChoiceFragment.submitChoice(ExtendSingleChoiceFragment.this, attrchoiceitem);
            }
        }

        private void handleTagClick(View view, @Nullable AttrChoiceItem attrchoiceitem)
        {
            if (attrchoiceitem == null)
            {
                return;
            }
            if (attrchoiceitem.isEnabled())
            {
                ExtendSingleChoiceFragment.getCustomChoices(ExtendSingleChoiceFragment.this).add(attrchoiceitem);
            }
            ExtendSingleChoiceFragment.submitChoice(ExtendSingleChoiceFragment.this, attrchoiceitem);
        }

    });
    attrsinglechoicevb.setLongClickListener(new TagLongClickListener() {

        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public final boolean onTagLongClick(View view, @Nullable Object obj)
        {
            AttrChoiceItem attrchoiceitem = (AttrChoiceItem) obj;
            ExtendSingleChoiceFragment.confirmDeleteChoice(ExtendSingleChoiceFragment.this, attrchoiceitem);
            return true;
        }

        private boolean handleTagLongClick(View view, @Nullable AttrChoiceItem attrchoiceitem)
        {
            ExtendSingleChoiceFragment.confirmDeleteChoice(ExtendSingleChoiceFragment.this, attrchoiceitem);
            return true;
        }

    });
    // Both view types are registered on the same adapter, one keyed by AttrChoiceItem and the
    // other by ChoiceItemBase.
    AttrChoiceAdapter attrchoiceadapter = new AttrChoiceAdapter();
    defaultmultitypeadapter.registerViewType(AttrChoiceItem.class, attrsinglechoicevb);
    defaultmultitypeadapter.registerViewType(ChoiceItemBase.class, attrchoiceadapter);
    return defaultmultitypeadapter;
}

private void submitChoice(@NonNull AttrChoiceItem attrchoiceitem)
{
    Object[] args = {attrchoiceitem};
    ChangeQuickRedirect redirect = changeQuickRedirect;
    if (PatchProxy.isSupport(args, this, redirect, false, "3ea2967f5f24ea3a42c1f9028d980ae0",
            4611686018427387904L))
    {
        PatchProxy.accessDispatch(args, this, redirect, false, "3ea2967f5f24ea3a42c1f9028d980ae0");
        return;
    }
    ViewModelProviders.of(getActivity()).get(ChoiceViewModel.class).getAttrs()
            .setValue(new ChoiceAttrGroup(beanKey, getSelectedValues(attrchoiceitem)));
    dismissAllowingStateLoss();
}

/**
 * Collects all values with every one unselected except the given item.
 */
private List<ExtendAttrValue> getSelectedValues(@NonNull AttrChoiceItem attrchoiceitem)
{
    Object[] args = {attrchoiceitem};
    ChangeQuickRedirect redirect = changeQuickRedirect;
    if (PatchProxy.isSupport(args, this, redirect, false, "c7f8d060ea531f8d74052a4cb03f03bc",
            4611686018427387904L))
    {
        return (List<ExtendAttrValue>) PatchProxy.accessDispatch(args, this, redirect, false,
                "c7f8d060ea531f8d74052a4cb03f03bc");
    }
    // Example: with items holding A and B, sectionItems holding C, and B tapped, the result is [A,
    // B, C] with only B selected. The flags are changed on the value objects themselves, so the
    // rows' values change as well.
    ArrayList<ExtendAttrValue> arraylist = new ArrayList<>();
    Iterator<AttrChoiceItem> iterator = items.iterator();
    while (iterator.hasNext())
    {
        AttrChoiceItem item = iterator.next();
        if (item.value != null)
        {
            item.value.setSelected(false);
            arraylist.add(item.value);
        }
    }
    Iterator<AttrChoiceItem> iterator1 = sectionItems.iterator();
    while (iterator1.hasNext())
    {
        AttrChoiceItem item = iterator1.next();
        if (item.value != null)
        {
            item.value.setSelected(false);
            arraylist.add(item.value);
        }
    }
    // The tapped value is marked selected only after both loops have cleared every flag, so it
    // stays selected even though it also appears in one of the lists. If the tapped row is in
    // neither list, its value is marked selected but is absent from the returned list.
    if (attrchoiceitem.value != null)
    {
        attrchoiceitem.value.setSelected(true);
    }
    return arraylist;
}

private void getMaxCount()
{
    Object[] args = new Object[0];
    ChangeQuickRedirect redirect = changeQuickRedirect;
    if (PatchProxy.isSupport(args, this, redirect, false, "076f0a6ee39e822948818deede6ba7b6",
            4611686018427387904L))
    {
        PatchProxy.accessDispatch(args, this, redirect, false, "076f0a6ee39e822948818deede6ba7b6");
        return;
    }
    ViewModelProviders.of(getActivity()).get(ChoiceViewModel.class).getAttrs()
            .setValue(new ChoiceAttrGroup(beanKey, canSelect()));
}

/**
 * Collects the values of the predefined rows, then the custom rows, in list order, without
 * touching their selection flags. Unlike getSelectedValues, it does not skip rows whose value is
 * null, so such a row adds a null entry.
 */
private List<ExtendAttrValue> canSelect()
{
    Object[] args = new Object[0];
    ChangeQuickRedirect redirect = changeQuickRedirect;
    if (PatchProxy.isSupport(args, this, redirect, false, "d936c83ac577bb149a596cb634fa16c6",
            4611686018427387904L))
    {
        return (List<ExtendAttrValue>) PatchProxy.accessDispatch(args, this, redirect, false,
                "d936c83ac577bb149a596cb634fa16c6");
    }
    ArrayList<ExtendAttrValue> arraylist = new ArrayList<>();
    for (AttrChoiceItem attrchoiceitem : items)
    {
        arraylist.add(attrchoiceitem.value);
    }
    for (AttrChoiceItem attrchoiceitem1 : sectionItems)
    {
        arraylist.add(attrchoiceitem1.value);
    }
    return arraylist;
}

private void showDeleteDialog(@Nullable AttrChoiceItem attrchoiceitem)
{
    Object[] args = {attrchoiceitem};
    ChangeQuickRedirect redirect = changeQuickRedirect;
    if (PatchProxy.isSupport(args, this, redirect, false, "9f7ae525116e996b5965bc7b9a23121e",
            4611686018427387904L))
    {
        PatchProxy.accessDispatch(args, this, redirect, false, "9f7ae525116e996b5965bc7b9a23121e");
        return;
    }
    if (attrchoiceitem == null)
    {
        return;
    }
    if (attrchoiceitem.value != null && attrchoiceitem.value.isCustomValue())
    {
        WmAlertDialog.Builder builder = new WmAlertDialog.Builder(getContext());
        builder.setCancelable(true);
        builder.setNegativeButtonRes(R.string.retail_product_choice_delete, new DeleteCustomChoiceListener(this, attrchoiceitem));
        builder.setPositiveButtonRes(R.string.retail_product_choice_cancel, new DismissListener(this));
        builder.setMessageRes(R.string.retail_product_choice_dialog_message);
        WmAlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        return;
    }
}

    /**
     * Removes a custom value, refreshes the list for the current input and posts the remaining values.
     */
    static final class DeleteCustomChoiceListener
        implements DialogInterface.OnClickListener
    {

        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * The fragment whose custom-value list is edited and whose values are re-posted after a
         * deletion.
         */
        public final ExtendSingleChoiceFragment fragment;
        /**
         * The row to remove; only rows that passed the custom-value check in confirmDeleteChoice
         * get this listener.
         */
        public final AttrChoiceItem attrChoiceItem;

        DeleteCustomChoiceListener(ExtendSingleChoiceFragment fragment, AttrChoiceItem attrChoiceItem)
        {
            this.fragment = fragment;
            this.attrChoiceItem = attrChoiceItem;
        }

        /**
         * The row is removed before the list is refreshed for the current search text, so the
         * refreshed list no longer shows it. The values are posted last, so the posted list
         * excludes the deleted value.
         */
        @Override
        public final void onClick(DialogInterface dialoginterface, int i)
        {
            getCustomChoiceList(fragment).remove(attrChoiceItem);
            fragment.onTitleChanged(getInputEditText(fragment).getText().toString());
            dialoginterface.dismiss();
            postAllValues(fragment);
        }

    }


    /**
     * Backs the cancel button of the delete confirmation, leaving both row lists and the picker
     * untouched.
     */
    static final class DismissListener
        implements DialogInterface.OnClickListener
    {

        public static ChangeQuickRedirect changeQuickRedirect;
        public final ExtendSingleChoiceFragment fragment;

        DismissListener(ExtendSingleChoiceFragment fragment)
        {
            this.fragment = fragment;
        }

        /**
         * Closes only the confirmation dialog; the picker fragment stays open and nothing is
         * posted.
         */
        @Override
        public final void onClick(DialogInterface dialoginterface, int i)
        {
            dialoginterface.dismiss();
        }

    }

}
