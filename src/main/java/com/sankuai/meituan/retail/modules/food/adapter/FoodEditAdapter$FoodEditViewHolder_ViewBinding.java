/*
 * Fills a FoodEditAdapter.FoodEditViewHolder's view fields from a row view and wires its three
 * manual-sort buttons to the holder's onClick, then undoes all of it in unbind. The constructor
 * lets the base binding fill the shared holder fields first. It then looks up each id in the row
 * and stores the typed view on the holder. For the clickable buttons it also keeps the view so the
 * listener can be removed later. unbind clears holder fields and listeners before handing off to
 * the base binding, and a second call fails.
 */
package com.sankuai.meituan.retail.modules.food.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.R;

public class FoodEditAdapter$FoodEditViewHolder_ViewBinding extends BaseFoodAdapter$BaseFoodHolder_ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holder that receives the views; it is set to null by unbind, which is how a repeated unbind
     * is detected.
     */
    private FoodEditAdapter.FoodEditViewHolder target;
    /**
     * Kept only so unbind can remove the click listener from this view; the two fields below serve
     * the same purpose for the other buttons.
     */
    private View viewManualAdd;
    private View viewManualTop;
    private View viewManualDel;

    @UiThread
    public FoodEditAdapter$FoodEditViewHolder_ViewBinding(final FoodEditAdapter.FoodEditViewHolder target, View source) {
        // The base binding runs first and fills the fields shared with the base holder; the
        // lookups below add the edit-row views.
        super(target, source);
        // When a patch redirect is installed for this constructor it runs instead of the body, and
        // none of the views below are bound.
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, false, "578549f7ae7d5536b96e80415109f750", 6917529027641081856L, new Class[]{FoodEditAdapter.FoodEditViewHolder.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, false, "578549f7ae7d5536b96e80415109f750", new Class[]{FoodEditAdapter.FoodEditViewHolder.class, View.class}, Void.TYPE);
            return;
        }
        this.target = target;
        // findRequiredViewAsType throws an exception naming the field if the id is missing or the
        // view has another type, so every id used here must exist in the row layout.
        target.tvSortTopHeader = Utils.findRequiredViewAsType(source, R.id.tv_sort_top_header, "field 'tvSortTopHeader'", TextView.class);
        target.llSortIntelligentHeader = Utils.findRequiredViewAsType(source, R.id.ll_sort_intelligent_header, "field 'llSortIntelligentHeader'", LinearLayout.class);
        target.rlItemFoodEdit = Utils.findRequiredViewAsType(source, R.id.rl_item_food_edit, "field 'rlItemFoodEdit'", RelativeLayout.class);
        target.cbFoodSelect = Utils.findRequiredViewAsType(source, R.id.cb_food_select, "field 'cbFoodSelect'", CheckBox.class);
        target.txtFoodOffline = Utils.findRequiredViewAsType(source, R.id.txt_food_offline, "field 'txtFoodOffline'", TextView.class);
        target.txtFoodAudit = Utils.findRequiredViewAsType(source, R.id.txt_food_audit, "field 'txtFoodAudit'", TextView.class);
        target.btnFoodDrag = Utils.findRequiredViewAsType(source, R.id.img_food_drag, "field 'btnFoodDrag'", ImageView.class);
        target.btnFoodSetTop = Utils.findRequiredViewAsType(source, R.id.img_food_set_top, "field 'btnFoodSetTop'", ImageView.class);
        // A view with a click handler is found and cast in two steps because the same view is also
        // kept in a field and given a listener.
        View view = Utils.findRequiredView(source, R.id.img_food_manual_add, "field 'btnFoodManualAdd' and method 'onClick'");
        target.btnFoodManualAdd = Utils.castView(view, R.id.img_food_manual_add, "field 'btnFoodManualAdd'", ImageView.class);
        this.viewManualAdd = view;
        // ButterKnife's debouncing listener ignores a further click until the main thread
        // re-enables clicks, so a fast double tap reaches onClick once; all three buttons forward
        // to the same holder method, which tells them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "f6443986193e68f11b5e923826c6bdbc", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "f6443986193e68f11b5e923826c6bdbc", new Class[]{View.class}, Void.TYPE);
                } else {
                    target.onClick(v);
                }
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.img_food_manual_top, "field 'btnFoodManualTop' and method 'onClick'");
        target.btnFoodManualTop = Utils.castView(view2, R.id.img_food_manual_top, "field 'btnFoodManualTop'", ImageView.class);
        this.viewManualTop = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "f7fe921dd654961d5024cefbb617d661", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "f7fe921dd654961d5024cefbb617d661", new Class[]{View.class}, Void.TYPE);
                } else {
                    target.onClick(v);
                }
            }
        });
        View view3 = Utils.findRequiredView(source, R.id.img_food_manual_del, "field 'btnFoodManualDel' and method 'onClick'");
        target.btnFoodManualDel = Utils.castView(view3, R.id.img_food_manual_del, "field 'btnFoodManualDel'", ImageView.class);
        this.viewManualDel = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "abc6641d4ce5510a8beb17cbb0dec035", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "abc6641d4ce5510a8beb17cbb0dec035", new Class[]{View.class}, Void.TYPE);
                } else {
                    target.onClick(v);
                }
            }
        });
    }

    /**
     * Clears what the constructor set: holder fields first, then listeners on the kept views, then
     * the base binding's own fields through super.unbind.
     */
    @Override
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ca7ae25d94f2f453aff923c7853d56ea", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ca7ae25d94f2f453aff923c7853d56ea", new Class[0], Void.TYPE);
            return;
        }
        FoodEditAdapter.FoodEditViewHolder target = this.target;
        // A null target means unbind already ran; a second call throws rather than touching
        // cleared fields.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.tvSortTopHeader = null;
        target.llSortIntelligentHeader = null;
        target.rlItemFoodEdit = null;
        target.cbFoodSelect = null;
        target.txtFoodOffline = null;
        target.txtFoodAudit = null;
        target.btnFoodDrag = null;
        target.btnFoodSetTop = null;
        target.btnFoodManualAdd = null;
        target.btnFoodManualTop = null;
        target.btnFoodManualDel = null;
        // Each listener is removed before its view reference is dropped, so the view no longer
        // holds a listener that points back to the holder.
        this.viewManualAdd.setOnClickListener(null);
        this.viewManualAdd = null;
        this.viewManualTop.setOnClickListener(null);
        this.viewManualTop = null;
        this.viewManualDel.setOnClickListener(null);
        this.viewManualDel = null;
        super.unbind();
    }
}
