/*
 * Butter Knife binding for MagicCubeProductsActivity. The constructor looks up the activity's
 * views by id, assigns them to its fields, and installs debounced click listeners that call its
 * handler methods. The four clickable views are also kept on the binding so that unbind can detach
 * their listeners. unbind clears the activity's view fields and these listeners, and a second call
 * throws.
 */
package com.sankuai.meituan.retail.magiccube.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.Group;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.widget.RetailEmptyView;

public class MagicCubeProductsActivity_ViewBinding implements Unbinder {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-3346410138224104063L);
    }

    /**
     * The activity whose fields are filled; set to null by unbind, which is how a repeated unbind
     * is detected.
     */
    public MagicCubeProductsActivity target;

    /**
     * Click-target views are held here only so that unbind can remove their listeners.
     */
    public View selectedNumberView;
    public View bottomConfirmView;
    public View searchContentView;
    public View scanIconView;

    @UiThread
    private MagicCubeProductsActivity_ViewBinding(MagicCubeProductsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MagicCubeProductsActivity_ViewBinding(final MagicCubeProductsActivity target, View source) {
        // If a hotfix patch is registered, the whole binding is done by accessDispatch instead.
        Object[] array = new Object[]{target, source};
        ChangeQuickRedirect changeQuickRedirect = MagicCubeProductsActivity_ViewBinding.changeQuickRedirect;
        if (PatchProxy.isSupport(array, this, changeQuickRedirect, false, "07847469db27799ce8f782a2593acb12", 6917529027641081856L)) {
            PatchProxy.accessDispatch(array, this, changeQuickRedirect, false, "07847469db27799ce8f782a2593acb12");
            return;
        }
        this.target = target;
        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // quoted description names the field in that error.
        target.titleLeft = Utils.findRequiredViewAsType(source, R.id.retail_top_title_left, "field 'titleLeft'", TextView.class);
        target.titleRight = Utils.findRequiredViewAsType(source, R.id.retail_top_title_right, "field 'titleRight'", TextView.class);
        target.leftTabRecyclerView = Utils.findRequiredViewAsType(source, R.id.retail_left_tab_rv, "field 'leftTabRecyclerView'", RecyclerView.class);
        target.displayGroup = Utils.findRequiredViewAsType(source, R.id.retail_display_content_group, "field 'displayGroup'", Group.class);
        target.retailEmptyView = Utils.findRequiredViewAsType(source, R.id.retail_empty_view, "field 'retailEmptyView'", RetailEmptyView.class);
        // A view that is both a field and a click target is looked up once with findRequiredView
        // and then cast; the description names both for the error message.
        View view1 = Utils.findRequiredView(source, R.id.retail_bottom_number_tv, "field 'selectedNumberTv' and method 'showBottomFragment'");
        target.selectedNumberTv = Utils.castView(view1, R.id.retail_bottom_number_tv, "field 'selectedNumberTv'", TextView.class);
        this.selectedNumberView = view1;
        // Butter Knife's debouncing listener drops a tap that follows too soon after another, so a
        // quick double tap calls showBottomFragment once.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void doClick(View source) {
                target.showBottomFragment();
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.retail_bottom_confirm_button, "field 'bottomConfirmButton' and method 'createProducts'");
        target.bottomConfirmButton = Utils.castView(view2, R.id.retail_bottom_confirm_button, "field 'bottomConfirmButton'", TextView.class);
        this.bottomConfirmView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void doClick(View source) {
                target.createProducts();
            }
        });
        target.bottomArrowImageView = Utils.findRequiredViewAsType(source, R.id.retail_bottom_arrow_iv, "field 'bottomArrowImageView'", ImageView.class);

        // The search and scan views are only click targets with no activity field, so they are
        // stored only on the binding.
        View view3 = Utils.findRequiredView(source, R.id.retail_search_content, "method 'jumpToSearchActivity'");
        this.searchContentView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void doClick(View source) {
                target.jumpToSearchActivity();
            }
        });

        View view4 = Utils.findRequiredView(source, R.id.retail_search_content_scan_iv, "method 'jumpToScanActivity'");
        this.scanIconView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void doClick(View source) {
                // Unlike the other handlers, jumpToScanActivity receives the clicked view.
                target.jumpToScanActivity(source);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        // target is copied to a local and the field is then nulled, so a second unbind reaches the
        // IllegalStateException.
        MagicCubeProductsActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;

            target.titleLeft = null;
            target.titleRight = null;
            target.leftTabRecyclerView = null;
            target.displayGroup = null;
            target.retailEmptyView = null;
            target.selectedNumberTv = null;
            target.bottomConfirmButton = null;
            target.bottomArrowImageView = null;

            // Clearing the listeners stops these views from holding the anonymous listeners, which
            // capture the activity.
            selectedNumberView.setOnClickListener(null);
            selectedNumberView = null;
            bottomConfirmView.setOnClickListener(null);
            bottomConfirmView = null;
            searchContentView.setOnClickListener(null);
            searchContentView = null;
            scanIconView.setOnClickListener(null);
            scanIconView = null;
        }
    }
}
