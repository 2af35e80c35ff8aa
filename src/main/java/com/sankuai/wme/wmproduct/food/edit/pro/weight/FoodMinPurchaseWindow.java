/*
 * Lets the user pick a minimum purchase count from 1 to 50 on a single wheel and reports the
 * chosen wheel index to a listener. The constructor takes the Activity as listener when it
 * implements OnPurchaseSelectedListener, and setListener can replace it. j() inflates the layout,
 * binds the wheel, loads the fifty labels and selects selectedPurchase. setSelectedPurchase
 * records an index for j() or moves the live wheel. i() passes the current index, not the count,
 * to the listener.
 */
package com.sankuai.wme.wmproduct.food.edit.pro.weight;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.addapp.pickers.picker.c;
import cn.addapp.pickers.widget.WheelListView;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.utils.text.TextFormatUtils;

import java.util.ArrayList;

public class FoodMinPurchaseWindow extends c {
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(2131493557)
    public WheelListView mPurchasePicker;
    /**
     * Holds the labels "1" to "50", so index k shows the count k + 1; it is filled in j().
     */
    public ArrayList<String> purchaseItems;
    /**
     * Null when the Activity does not implement the interface and setListener is never called; i()
     * then does nothing.
     */
    private OnPurchaseSelectedListener listener;
    /**
     * Holds a selection made before the view exists so that j() can apply it. It defaults to 0,
     * which is the entry "1".
     */
    private int selectedPurchase;

    public interface OnPurchaseSelectedListener {
        void onPurchaseSelected(int index);
    }

    static {
        PaladinResolver.record("efe623c3d938b05f14176bc5cb0d8935");
    }

    public FoodMinPurchaseWindow(Activity activity) {
        super(activity);
        Object[] objArr = {activity};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c027d5ce86233dfa8cfbf29d39ae5e6f", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c027d5ce86233dfa8cfbf29d39ae5e6f");
            return;
        }
        this.purchaseItems = new ArrayList<>();
        // A null activity fails the instanceof test, and the return below then also skips the
        // calls that read colors from resources.
        if (activity instanceof OnPurchaseSelectedListener) {
            this.listener = (OnPurchaseSelectedListener) activity;
        }
        if (activity == null) {
            return;
        }
        e(TextFormatUtils.getColor(R.color.yellow_F89800));
        f(TextFormatUtils.getColor(R.color.gray_36394D));
        d(TextFormatUtils.getColor(R.color.gray_91949E));
        setTopLineColor(TextFormatUtils.getColor(R.color.gray_91949E));
        setTopHeight(50);
        h(14);
        i(14);
        j(16);
    }

    private void loadPurchaseOptions() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "14743138ea421512d28973d0e0c8b5ce", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "14743138ea421512d28973d0e0c8b5ce");
            return;
        }
        // Starting at 1 with the bound below 51 gives 50 labels, "1" to "50".
        for (int i = 1; i < 51; i++) {
            this.purchaseItems.add(String.valueOf(i));
        }
    }

    @Override // cn.addapp.pickers.picker.c
    @NonNull
    public final View j() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "07574637dec34fc2e8f0bb2f8589a9ab", 4611686018427387904L)) {
            return (View) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "07574637dec34fc2e8f0bb2f8589a9ab");
        }
        View view = View.inflate(this.c_4, PaladinResolver.resolve(R.layout.picker_min_purchase), null);
        // The wheel field is null until ButterKnife binds it, so this must precede the setItems
        // and setSelectedIndex calls.
        ButterKnife.bind(this, view);
        loadPurchaseOptions();
        this.mPurchasePicker.setItems(this.purchaseItems);
        a(false);
        this.mPurchasePicker.setLineConfig(K);
        // Selecting after setItems lets the stored index, whether the default or one set by
        // setSelectedPurchase, land on a loaded label.
        this.mPurchasePicker.setSelectedIndex(this.selectedPurchase);
        return view;
    }

    public final void setSelectedPurchase(int index) {
        Object[] objArr = {new Integer(index)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "abdcfa4d23b434d5f0e53cc7f299616c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "abdcfa4d23b434d5f0e53cc7f299616c");
            return;
        }
        // Before j() has run the wheel is still null. The index is then only stored and is applied
        // when j() builds the view.
        if (this.mPurchasePicker != null) {
            this.mPurchasePicker.setSelectedIndex(index);
        }
        // Stored even when the wheel is live, so a later j() reselects this index rather than the
        // default.
        this.selectedPurchase = index;
    }

    public final void setListener(OnPurchaseSelectedListener onPurchaseSelectedListener) {
        this.listener = onPurchaseSelectedListener;
    }

    @Override // cn.addapp.pickers.picker.c
    public final void i() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "2fad3697fbec21863e5708adc0dd86c0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "2fad3697fbec21863e5708adc0dd86c0");
        } else if (this.listener != null) {
            this.listener.onPurchaseSelected(this.mPurchasePicker.getSelectedIndex());
        }
    }
}
