/*
 * A selected-label chip for food-label search. setItemData stores a FoodLabelKeyInfo and shows its
 * label name. A tap on the remove icon, wired up by the binding class, passes this view and that
 * data to the callback set through setActionCallback; the text itself has no click handling here.
 * Without both the data and the callback, a tap is only logged. Apart from setActionCallback and
 * getItemData, each method first lets an installed Robust patch take over the call.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.label.input.search;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.label.api.FoodLabelKeyInfo;
import com.sankuai.wme.utils.LogUtils;

import pnf.this_.object.does.not.Exist;

public class FoodLabelSearchItemSelectedView extends LinearLayout {
    // Robust hot-patch hook; when a patch is loaded, PatchProxy dispatches the methods below to it.
    public static ChangeQuickRedirect patchRedirect;

    @BindView(com.sankuai.meituan.shell.R.id.v_line)
    public TextView tvContent;

    /**
     * The remove icon is the only view whose clicks reach onViewClicked.
     */
    @BindView(R.id.coordinator)
    public ImageView icRemove;

    /**
     * Stays null until setActionCallback runs; onViewClicked needs both this and itemData.
     */
    private ItemSelectedViewCallback actionCallback;

    /**
     * Stays null until setItemData runs; getItemData returns it unchanged.
     */
    private FoodLabelKeyInfo itemData;

    public interface ItemSelectedViewCallback {
        void onItemClick(@NonNull FoodLabelSearchItemSelectedView v, @NonNull FoodLabelKeyInfo data);
    }

    public FoodLabelSearchItemSelectedView(Context context) {
        super(context);
        // A patched constructor returns before inflation, which leaves both bound fields null.
        if (PatchProxy.isSupport(new Object[]{context}, this, patchRedirect, false, "b27293dafee62dc3cea1d528a45d6f97", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, patchRedirect, false, "b27293dafee62dc3cea1d528a45d6f97", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        // Inflating into this adds the selected-item layout as children and returns this, so the
        // fields bind against this view.
        ButterKnife.bind(LayoutInflater.from(context).inflate(
                R.layout.item_food_label_search_selected, this));
    }

    public void setActionCallback(@NonNull ItemSelectedViewCallback callback) {
        actionCallback = callback;
    }

    /**
     * Passes a View visibility constant (VISIBLE, INVISIBLE or GONE) straight to the remove icon.
     */
    private void setIconVisibility(int visibilityToSet) {
        Exist.b(Exist.a() ? 1 : 0);
        // The int is boxed because the patch proxy takes its arguments as an Object array.
        if (PatchProxy.isSupport(new Object[]{new Integer(visibilityToSet)}, this, patchRedirect, false, "4d3ae347aa400bf926a52840ad069bbf", 4611686018427387904L, new Class[]{int.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(visibilityToSet)}, this, patchRedirect, false, "4d3ae347aa400bf926a52840ad069bbf", new Class[]{int.class}, Void.TYPE);
            return;
        }
        icRemove.setVisibility(visibilityToSet);
    }

    @OnClick(R.id.ic_remove)
    public void onViewClicked() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "a54006ccb3feca5eb21a30917a8af97e", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "a54006ccb3feca5eb21a30917a8af97e", new Class[0], Void.TYPE);
            return;
        }
        // If the data or the callback is missing, tapping remove only logs both values, and no
        // callback runs.
        if (this.actionCallback != null && this.itemData != null) {
            this.actionCallback.onItemClick(this, this.itemData);
        } else {
            LogUtils.log("FoodLabelSearchItemSelectedView", "callback == " + actionCallback
                    + "\titemData = " + itemData);
        }
    }

    public final FoodLabelKeyInfo getItemData() {
        Exist.b(Exist.a() ? 1 : 0);
        return itemData;
    }

    public void setItemData(@NonNull FoodLabelKeyInfo data) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{data}, this, patchRedirect, false, "eadc95ece8294b54d4729c151d313e60", 4611686018427387904L, new Class[]{FoodLabelKeyInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, patchRedirect, false, "eadc95ece8294b54d4729c151d313e60", new Class[]{FoodLabelKeyInfo.class}, Void.TYPE);
            return;
        }
        itemData = data;
        // data is stored before the text is set, so a null data is kept in itemData before
        // labelName throws.
        this.tvContent.setText(data.labelName);
    }
}
