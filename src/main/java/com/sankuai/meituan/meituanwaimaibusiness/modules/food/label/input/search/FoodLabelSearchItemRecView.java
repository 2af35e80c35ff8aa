/*
 * A one-line recommendation chip for food-label search. It inflates its layout into itself, shows
 * the label name of the FoodLabelKeyInfo handed to setItemData, and switches its text's selected
 * state for styling. Taps on the text reach onViewClicked through the binding class, which passes
 * this view and its current data to the callback from setActionCallback. A tap does something only
 * once both the data and the callback are set; otherwise it is just logged. Apart from
 * setActionCallback and getItemData, each method first lets an installed Robust patch take over
 * the whole call.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.label.input.search;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.label.api.FoodLabelKeyInfo;
import com.sankuai.meituan.shell.R;
import com.sankuai.wme.utils.LogUtils;

import pnf.this_.object.does.not.Exist;

public class FoodLabelSearchItemRecView extends LinearLayout {
    // Robust hot-patch hook; when a patch is loaded, PatchProxy dispatches the methods below to it.
    public static ChangeQuickRedirect patchRedirect;
    @BindView(R.id.v_line)
    public TextView tvContent;
    /**
     * Holds the last value passed to setItemData, and is null until then; getItemData returns it
     * and onItemClick receives it.
     */
    private FoodLabelKeyInfo itemData;
    /**
     * Receiver of taps; it stays null until setActionCallback runs, and until then taps are only
     * logged.
     */
    private ItemRecViewCallback actionCallback;

    public interface ItemRecViewCallback {
        void onItemClick(@NonNull FoodLabelSearchItemRecView v, @NonNull FoodLabelKeyInfo data);
    }

    public FoodLabelSearchItemRecView(Context context) {
        super(context);
        // When a patch handles the constructor, it returns before inflation, so tvContent is never
        // bound.
        if (PatchProxy.isSupport(new Object[]{context}, this, patchRedirect, false, "4a6dfd34cf14dfecb6361851f840b01a", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, patchRedirect, false, "4a6dfd34cf14dfecb6361851f840b01a", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        // Inflating with this as root adds the layout's children to this LinearLayout and returns
        // this, so ButterKnife binds the fields against the view itself.
        ButterKnife.bind(LayoutInflater.from(context).inflate(
                com.sankuai.meituan.meituanwaimaibusiness.R.layout.item_food_label_search_recommend, this));
    }

    public void setActionCallback(@NonNull ItemRecViewCallback callback) {
        actionCallback = callback;
    }

    public final FoodLabelKeyInfo getItemData() {
        Exist.b(Exist.a() ? 1 : 0);
        return itemData;
    }

    public void setItemData(@NonNull FoodLabelKeyInfo data) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{data}, this, patchRedirect, false, "f24e8a63b6e6c9f272edd0341425b7fd", 4611686018427387904L, new Class[]{FoodLabelKeyInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, patchRedirect, false, "f24e8a63b6e6c9f272edd0341425b7fd", new Class[]{FoodLabelKeyInfo.class}, Void.TYPE);
            return;
        }
        itemData = data;
        // data is stored before the text is set, so a null data is kept in itemData and then
        // throws a NullPointerException at labelName.
        this.tvContent.setText(data.labelName);
    }

    @OnClick(com.sankuai.meituan.meituanwaimaibusiness.R.id.tv_content)
    public void onViewClicked() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "f71e67ea3f0e9be9a0d01b33cb82045b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "f71e67ea3f0e9be9a0d01b33cb82045b", new Class[0], Void.TYPE);
            return;
        }
        // Both are required: a tap before setItemData or setActionCallback is only logged, so the
        // owner gets no event for an empty chip.
        if (this.actionCallback != null && this.itemData != null) {
            this.actionCallback.onItemClick(this, this.itemData);
        } else {
            LogUtils.log("FoodLabelSearchItemRecView", "callback == " + actionCallback
                    + "\titemData = " + itemData);
        }
    }

    public void setUnselectedStyle() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "49a65fe69e34fdf359733c16d39847fa", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "49a65fe69e34fdf359733c16d39847fa", new Class[0], Void.TYPE);
            return;
        }
        // Only the selected flag changes; any state-dependent drawable or colour on tvContent
        // switches back to its default state.
        tvContent.setSelected(false);
    }

    public void setSelectedStyle() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "7ab56683be117f5fb6be3d30023a1c45", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "7ab56683be117f5fb6be3d30023a1c45", new Class[0], Void.TYPE);
            return;
        }
        // Neither style method is called from this view, so the owner decides which chip looks
        // selected.
        tvContent.setSelected(true);
    }
}
