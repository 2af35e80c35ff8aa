/*
 * Shows the tags of TagValueListData entries as one pre-checked box and reports whether it stays
 * checked. setData stores a non-empty list and calls the showSelectionGroup override. That
 * override reveals the check group for a single entry that has tags, or the radio group for
 * several entries, and ties the cancel text's visibility to the selection. onCheckBoxReady labels
 * the box through formatTags and checks it. getSelectedTitle reads only the check box, so at most
 * the first entry is returned, and the check, radio and clear hooks report nothing.
 */
package com.sankuai.meituan.retail.dialog.analyse;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RadioGroup;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.retail.dialog.RetailPicAnalyseItem;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.TagValueListData;
import com.sankuai.meituan.retail.product.model.TagValue;

import java.util.ArrayList;
import java.util.List;

public class ProductTagItem extends RetailPicAnalyseItem {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-5391034943702510186L);
    }

    /**
     * Set only by setData with a non-empty list. showSelectionGroup indexes it without a null
     * check, so it must be stored before that method runs.
     */
    public List<TagValueListData> tagValues;

    public ProductTagItem(@NonNull Context context) {
        super(context);
    }

    public ProductTagItem(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ProductTagItem(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setData(List<TagValueListData> tagValues) {
        Object[] objArr = {tagValues};
        ChangeQuickRedirect changeQuickRedirect = ProductTagItem.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "c591df71afd995a3225aa740da83d61e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "c591df71afd995a3225aa740da83d61e");
            return;
        }
        // Null or empty input is ignored and leaves any earlier list in place.
        if (CollectionUtils2.isEmpty(tagValues)) {
            return;
        }
        this.tagValues = tagValues;
        showSelectionGroup(tagValues.size());
    }

    @Override
    public final void onSelectionCleared() {

    }

    @Override
    public final void onRadioChecked(int checkedId) {

    }

    @Override
    public final void onCheckChanged(boolean isChecked) {

    }

    @Override
    public final void showSelectionGroup(int num) {
        // A single entry is shown only when its tag list is non-empty. One entry without tags, or
        // a num of 0, reveals no group at all.
        if (num == 1 && tagValues.get(0) != null && !CollectionUtils2.isEmpty(tagValues.get(0).getValue())) {
            final View selectView = findViewById(R.id.vs_check_group);
            if (findViewById(R.id.vs_check_group) != null) {
                selectView.setVisibility(View.VISIBLE);
            }

            final CheckBox checkBox = (CheckBox) findViewById(R.id.cb_check);
            if (checkBox != null) {
                // Registered before onCheckBoxReady checks the box. If the box starts unchecked,
                // that programmatic check already fires this listener and shows the cancel text.
                checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            tvCancel.setVisibility(View.VISIBLE);
                        } else {
                            tvCancel.setVisibility(View.GONE);
                        }
                    }
                });
                onCheckBoxReady(checkBox);
            }
        } else if (num > 1) {
            // Several entries reveal the radio group; both views are expected to exist in the
            // layout here, since neither lookup is null-checked.
            final View selectView2 = findViewById(R.id.vs_radio_group);
            selectView2.setVisibility(View.VISIBLE);
            final RadioGroup radioGroup = (RadioGroup) findViewById(R.id.rg_single);
            radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    // Any check in the group shows the cancel text; nothing in this listener hides
                    // it again.
                    tvCancel.setVisibility(View.VISIBLE);
                }
            });
        }

    }

    /**
     * 获取当前用户选中项
     *
     * @return 对应 TagValueListData 或 null
     */
    public TagValueListData getSelectedTitle() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = ProductTagItem.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "7c9eab08bd4e2e6b270a99e3be7d342e", 4611686018427387904L)) {
            return (TagValueListData) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "7c9eab08bd4e2e6b270a99e3be7d342e");
        }
        // Returns null when there is no data or this item itself is hidden. Otherwise it returns
        // the first entry only while the box is checked; a radio choice is never read.
        if (tagValues == null || tagValues.isEmpty()) {
            return null;
        }
        final CheckBox checkBox = findViewById(R.id.cb_check);
        // A GONE item counts as having no selection even if its box is still checked.
        if (getVisibility() == View.GONE) {
            return null;
        }
        if (checkBox != null && checkBox.isChecked()) {
            return tagValues.get(0);
        }
        return null;
    }

    @Override
    public final void onCheckBoxReady(CheckBox checkBox) {
        // Sets the formatted tags as the label and checks the box, so a lone entry starts out
        // selected.
        if (checkBox != null && !CollectionUtils2.isEmpty(tagValues) && tagValues.get(0) != null) {
            checkBox.setText(formatTags(tagValues.get(0).getValue()));
            checkBox.setChecked(true);
        }
    }

    @Override
    public final void onRadioGroupReady(RadioGroup radioGroup) {

    }

    /**
     * Joins tags with ';', writing tags of level 2 or deeper as parent>name. Example: Fruit at
     * level 1 and Apple at level 2 under Fruit give "Fruit;Fruit>Apple".
     */
    private String formatTags(ArrayList<TagValue> tags) {
        Object[] objArr = {tags};
        ChangeQuickRedirect changeQuickRedirect = ProductTagItem.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "06f205d9a7c00cc47ae7f294fdaf0c9a", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "06f205d9a7c00cc47ae7f294fdaf0c9a");
        }
        if (tags == null || tags.isEmpty()) {
            return "";
        }

        final StringBuilder sb = new StringBuilder();
        for (final TagValue tag : tags) {
            sb.append(tag.level >= 2 ? (tag.parentName + ">" + tag.name) : tag.name).append(";");
        }

        if (sb.length() > 0) {
            // Drops the trailing separator left after the last tag.
            sb.deleteCharAt(sb.length() - 1);
        }

        return sb.toString();
    }
}
