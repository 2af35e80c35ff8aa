/*
 * Tappable recommendation chip: it inflates a layout holding one TextView into itself, shows a
 * FoodLabelKeyInfo's labelName, and reports taps through ActionCallback. Its selected look is only
 * the TextView's selected state, changed from outside by setSelectedStyle and setUnselectedStyle;
 * the view keeps no flag of its own, so a click alone does not change it. Both setItemData and
 * setActionCallback must be called before a tap has any effect.
 */
package com.sankuai.wme.label.input.search;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.label.api.FoodLabelKeyInfo;
import com.sankuai.wme.utils.LogUtils;

public class FoodLabelSearchItemRecView extends LinearLayout {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record("d7c6693c26edc14e886b03ee0306a1d3");
    }

    /**
     * The clicked view is passed back so that the receiver can restyle it without keeping its own
     * reference.
     */
    public interface ActionCallback {
        void onItemAction(@NonNull FoodLabelSearchItemRecView clickedView,
                          @NonNull FoodLabelKeyInfo itemData);
    }

    @BindView(R.id.tv_content)
    public TextView tvContent;

    /**
     * Null until setItemData is called; a click that arrives before then is ignored.
     */
    private FoodLabelKeyInfo itemData;

    private ActionCallback actionCallback;

    public FoodLabelSearchItemRecView(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "ea4dc029c5a116dc3d0ca999f5d038fc", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "ea4dc029c5a116dc3d0ca999f5d038fc");
            return;
        }
        // Inflating with this as the root attaches the layout and returns this view, so
        // bind(contentView) fills tvContent and wires the @OnClick method on this object.
        View contentView = LayoutInflater.from(context).inflate(Paladin.trace(R.layout.item_food_label_search_recommend), this);
        ButterKnife.bind(contentView);
    }

    public void setActionCallback(@NonNull ActionCallback actionCallback) {
        this.actionCallback = actionCallback;
    }

    public final FoodLabelKeyInfo getItemData() {
        return itemData;
    }

    /**
     * tvContent is already bound by the constructor, so the label text can be set immediately; a
     * later call replaces both the data and the text.
     */
    public void setItemData(@NonNull FoodLabelKeyInfo itemData) {
        if (PatchProxy.isSupport(new Object[]{itemData}, this, changeQuickRedirect, false, "7635db847dc1a4aa84cae2555937ac17", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{itemData}, this, changeQuickRedirect, false, "7635db847dc1a4aa84cae2555937ac17");
            return;
        }
        this.itemData = itemData;
        tvContent.setText(itemData.labelName);
    }

    @OnClick(R.id.tv_content)
    public void onViewClicked() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5908d17c004a9fb15bf4c29fdc0a321e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5908d17c004a9fb15bf4c29fdc0a321e");
            return;
        }
        if (actionCallback == null || itemData == null) {
            LogUtils.log("FoodLabelSearchItemRecView", "callback == " +
                    actionCallback + "\titemData = " + itemData);
            return;
        }
        actionCallback.onItemAction(this, itemData);
    }

    public void setUnselectedStyle() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6a75a19f2bf18381f6956862aa40fc9e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6a75a19f2bf18381f6956862aa40fc9e");
            return;
        }
        // Setting selected to false returns the TextView to its default state; setSelectedStyle
        // sets it back to true.
        tvContent.setSelected(false);
    }

    public void setSelectedStyle() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "43cc5c36223da6182a2c6e0be44dc7cb", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "43cc5c36223da6182a2c6e0be44dc7cb");
            return;
        }
        tvContent.setSelected(true);
    }
}
