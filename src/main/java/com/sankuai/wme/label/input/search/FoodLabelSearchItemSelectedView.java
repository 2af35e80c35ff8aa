/*
 * Shows one selected food label as a row with its name and a remove icon. The constructor inflates
 * the row's layout into the view itself and binds the child views. The owner calls setItemData to
 * attach a FoodLabelKeyInfo and display its labelName, and calls setActionCallback to receive
 * remove taps. A tap on the remove icon passes this view and its data to the callback, or only
 * writes a log line if either one is still unset. getItemData lets the owner read which label a
 * row holds, for example when deciding which row to remove.
 */
package com.sankuai.wme.label.input.search;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.label.api.FoodLabelKeyInfo;
import com.sankuai.wme.utils.LogUtils;

public class FoodLabelSearchItemSelectedView extends LinearLayout {
    public static ChangeQuickRedirect patchRedirect;
    @BindView(2131494563)
    public TextView tvContent;
    @BindView(2131493548)
    public ImageView icRemove;
    /**
     * Receives remove taps. It stays null until setActionCallback is called, and taps made before
     * that are only logged.
     */
    private ItemActionCallback actionCallback;
    /**
     * The label shown by this row. It is null until setItemData is called.
     */
    private FoodLabelKeyInfo itemData;

    static {
        PaladinResolver.record("08da57f69f3669e20733f9163ea5a67e");
    }

    /**
     * Called with both the row and its label, so the receiver can remove the row from its parent
     * and the label from its own data.
     */
    public interface ItemActionCallback {
        void onItemAction(@NonNull FoodLabelSearchItemSelectedView foodLabelSearchItemSelectedView, @NonNull FoodLabelKeyInfo foodLabelKeyInfo);
    }

    public FoodLabelSearchItemSelectedView(Context context) {
        super(context);
        Object[] objArr = {context};
        if (PatchProxy.isSupport(objArr, this, patchRedirect, false, "870a6adf048a760ac94740c2738ba310", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, patchRedirect, false, "870a6adf048a760ac94740c2738ba310");
        } else {
            // inflate with this as the root attaches the layout to this view and returns this
            // view, so ButterKnife.bind fills tvContent and icRemove on this instance.
            ButterKnife.bind(LayoutInflater.from(context).inflate(PaladinResolver.resolve(R.layout.item_food_label_search_selected), this));
        }
    }

    public void setActionCallback(@NonNull ItemActionCallback itemActionCallback) {
        this.actionCallback = itemActionCallback;
    }

    /**
     * Takes a View visibility constant such as VISIBLE or GONE and applies it to the remove icon
     * only.
     */
    private void setRemoveIconVisibility(int i) {
        Object[] objArr = {new Integer(i)};
        if (PatchProxy.isSupport(objArr, this, patchRedirect, false, "cb8fa6dc30f22a648f10080b133bd3f1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, patchRedirect, false, "cb8fa6dc30f22a648f10080b133bd3f1");
        } else {
            this.icRemove.setVisibility(i);
        }
    }

    /**
     * Click target of the remove icon. The matching binding class routes the icon's debounced
     * clicks here.
     */
    @OnClick({2131493548})
    public void onViewClicked() {
        Object[] objArr = new Object[0];
        if (PatchProxy.isSupport(objArr, this, patchRedirect, false, "c36749821a925ce502ea2b6fce21a8f7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, patchRedirect, false, "c36749821a925ce502ea2b6fce21a8f7");
        } else if (this.actionCallback != null && this.itemData != null) {
            this.actionCallback.onItemAction(this, this.itemData);
        } else {
            LogUtils.log("FoodLabelSearchItemSelectedView", "callback == " + this.actionCallback + "\titemData = " + this.itemData);
        }
    }

    public final FoodLabelKeyInfo getItemData() {
        return this.itemData;
    }

    /**
     * Needs tvContent to be bound, which the constructor already does. The label is stored before
     * the text is set, so getItemData matches what the row displays.
     */
    public void setItemData(@NonNull FoodLabelKeyInfo foodLabelKeyInfo) {
        Object[] objArr = {foodLabelKeyInfo};
        if (PatchProxy.isSupport(objArr, this, patchRedirect, false, "474836ed651a3f522566cf278e978543", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, patchRedirect, false, "474836ed651a3f522566cf278e978543");
            return;
        }
        this.itemData = foodLabelKeyInfo;
        this.tvContent.setText(foodLabelKeyInfo.labelName);
    }
}
