/*
 * Binds an AddPosterActivity's views. The main constructor looks up the poster image, the date,
 * week, time-of-day and product-count labels, the product list, the date Group and five clickable
 * controls by id. It writes them into the activity's fields and attaches debounced listeners that
 * forward to the activity's handlers. The five clickable views are also kept here because unbind
 * must detach their listeners. unbind nulls every field it set, so the activity must not use these
 * views afterwards, and a second unbind throws.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.poster.add;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.Group;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.widget.SimpleListView;

import pnf.this_.object.does.not.Exist;

public class AddPosterActivity_ViewBinding implements Unbinder {

    public static ChangeQuickRedirect changeRedirect;
    /**
     * Non-null only while bound; unbind uses it to reject a second call.
     */
    private AddPosterActivity target;
    private View submitView;
    private View addProductView;
    private View editImageView;
    private View editProductView;
    /**
     * The edit-time control has no field in the activity, so this is the only reference kept to
     * it.
     */
    private View editTimeView;

    /**
     * Binds against the window's decor view, so the activity's content view must already be set.
     * Java requires the delegating this(...) call first, so all binding finishes before this
     * constructor's PatchProxy check runs.
     */
    @UiThread
    private AddPosterActivity_ViewBinding(AddPosterActivity addPosterActivity) {
        this(addPosterActivity, addPosterActivity.getWindow().getDecorView());
        if (PatchProxy.isSupport(new Object[]{addPosterActivity}, this, changeRedirect, false, "cc8c290bec2877467505def95b41e51b", 6917529027641081856L, new Class[]{AddPosterActivity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{addPosterActivity}, this, changeRedirect, false, "cc8c290bec2877467505def95b41e51b", new Class[]{AddPosterActivity.class}, Void.TYPE);
        }
    }

    /**
     * Each lookup throws if its id is missing or the view has the wrong type, so the layout must
     * contain every view listed here.
     */
    @UiThread
    public AddPosterActivity_ViewBinding(AddPosterActivity addPosterActivity, View view) {
        if (PatchProxy.isSupport(new Object[]{addPosterActivity, view}, this, changeRedirect, false, "567f13af7837370e1bbad2c1f1850b01", 6917529027641081856L, new Class[]{AddPosterActivity.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{addPosterActivity, view}, this, changeRedirect, false, "567f13af7837370e1bbad2c1f1850b01", new Class[]{AddPosterActivity.class, View.class}, Void.TYPE);
            return;
        }
        // Set before any lookup so unbind can tell a live binding from a cleared one.
        this.target = addPosterActivity;
        addPosterActivity.posterImg = Utils.findRequiredViewAsType(view, R.id.poster_img, "field 'posterImg'", AddPosterImageView.class);
        addPosterActivity.validDate = Utils.findRequiredViewAsType(view, R.id.valid_date, "field 'validDate'", TextView.class);
        addPosterActivity.validWeek = Utils.findRequiredViewAsType(view, R.id.valid_week, "field 'validWeek'", TextView.class);
        addPosterActivity.validTimeDay = Utils.findRequiredViewAsType(view, R.id.valid_time_day, "field 'validTimeDay'", TextView.class);
        addPosterActivity.linkProductNum = Utils.findRequiredViewAsType(view, R.id.link_product_num, "field 'linkProductNum'", TextView.class);
        addPosterActivity.posterProductList = Utils.findRequiredViewAsType(view, R.id.poster_product_list, "field 'posterProductList'", SimpleListView.class);
        // For a view that is both a field and a click target, one findRequiredView call is made
        // and castView then checks the type. The description string names both uses for the error
        // message.
        View findRequiredView = Utils.findRequiredView(view, R.id.btn_submit, "field 'tvSubmit' and method 'onSubmitClicked'");
        addPosterActivity.tvSubmit = Utils.castView(findRequiredView, R.id.btn_submit, "field 'tvSubmit'", TextView.class);
        this.submitView = findRequiredView;
        // Debounced so that rapid repeat taps are filtered; the clicked view is passed on to the
        // handler.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeRedirect;

            @Override
            public final void doClick(View view) {
                Exist.consume(Exist.probe() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{view}, this, changeRedirect, false, "2e70746601964370901706e8db831883", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeRedirect, false, "2e70746601964370901706e8db831883", new Class[]{View.class}, Void.TYPE);
                } else {
                    addPosterActivity.onSubmitClicked(view);
                }
            }
        });
        // The add-product row must be a LinearLayout in the layout, or castView throws.
        View findRequiredView2 = Utils.findRequiredView(view, R.id.ll_product_add, "field 'llProductAdd' and method 'onAddProductClicked'");
        addPosterActivity.llProductAdd = Utils.castView(findRequiredView2, R.id.ll_product_add, "field 'llProductAdd'", LinearLayout.class);
        this.addProductView = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeRedirect;

            @Override
            public final void doClick(View view) {
                Exist.consume(Exist.probe() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{view}, this, changeRedirect, false, "9f3674f87e6fa3b4ba166b6aa77cd471", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeRedirect, false, "9f3674f87e6fa3b4ba166b6aa77cd471", new Class[]{View.class}, Void.TYPE);
                } else {
                    addPosterActivity.onAddProductClicked(view);
                }
            }
        });
        // The image and time handlers take no view argument, unlike submit, add-product and
        // edit-product.
        View findRequiredView3 = Utils.findRequiredView(view, R.id.edit_poster_image, "field 'editPosterImage' and method 'onEditPosterImageClick'");
        addPosterActivity.editPosterImage = Utils.castView(findRequiredView3, R.id.edit_poster_image, "field 'editPosterImage'", TextView.class);
        this.editImageView = findRequiredView3;
        findRequiredView3.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeRedirect;

            @Override
            public final void doClick(View view) {
                Exist.consume(Exist.probe() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{view}, this, changeRedirect, false, "8adb0aa7d8ccb3a98afffccefeb1d2cf", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeRedirect, false, "8adb0aa7d8ccb3a98afffccefeb1d2cf", new Class[]{View.class}, Void.TYPE);
                } else {
                    addPosterActivity.onEditPosterImageClick();
                }
            }
        });
        // Same field-plus-listener pattern as the submit button, forwarding to
        // onEditProductClicked.
        View findRequiredView4 = Utils.findRequiredView(view, R.id.edit_product, "field 'editProduct' and method 'onEditProductClicked'");
        addPosterActivity.editProduct = Utils.castView(findRequiredView4, R.id.edit_product, "field 'editProduct'", TextView.class);
        this.editProductView = findRequiredView4;
        findRequiredView4.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeRedirect;

            @Override
            public final void doClick(View view) {
                Exist.consume(Exist.probe() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{view}, this, changeRedirect, false, "a9d397020d1420dd19bb277cf56ad741", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeRedirect, false, "a9d397020d1420dd19bb277cf56ad741", new Class[]{View.class}, Void.TYPE);
                } else {
                    addPosterActivity.onEditProductClicked(view);
                }
            }
        });
        // A ConstraintLayout Group that is not clickable, so only the field is set.
        addPosterActivity.dateGroup = Utils.findRequiredViewAsType(view, R.id.ll_date_group, "field 'dateGroup'", Group.class);
        // Listener only; the reference is kept in editTimeView so unbind can detach it.
        View findRequiredView5 = Utils.findRequiredView(view, R.id.edit_valid_time, "method 'onEditTimeClick'");
        this.editTimeView = findRequiredView5;
        findRequiredView5.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeRedirect;

            @Override
            public final void doClick(View view) {
                Exist.consume(Exist.probe() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{view}, this, changeRedirect, false, "7a82a19c6f677ce365128ef3d553f784", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeRedirect, false, "7a82a19c6f677ce365128ef3d553f784", new Class[]{View.class}, Void.TYPE);
                } else {
                    addPosterActivity.onEditTimeClick();
                }
            }
        });
    }

    /**
     * Clears the eleven activity fields in binding order, then detaches the five listeners and
     * drops the references to them. A second call finds target null and throws
     * IllegalStateException.
     */
    @Override
    @CallSuper
    public void unbind() {
        Exist.consume(Exist.probe() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false, "a0b099ec14137fb8b1f0ff4a9855c5d4", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, "a0b099ec14137fb8b1f0ff4a9855c5d4", new Class[0], Void.TYPE);
            return;
        }
        AddPosterActivity addPosterActivity = this.target;
        if (addPosterActivity != null) {
            this.target = null;
            addPosterActivity.posterImg = null;
            addPosterActivity.validDate = null;
            addPosterActivity.validWeek = null;
            addPosterActivity.validTimeDay = null;
            addPosterActivity.linkProductNum = null;
            addPosterActivity.posterProductList = null;
            addPosterActivity.tvSubmit = null;
            addPosterActivity.llProductAdd = null;
            addPosterActivity.editPosterImage = null;
            addPosterActivity.editProduct = null;
            addPosterActivity.dateGroup = null;
            // Each listener captures the activity, so it must be removed or the view would keep
            // the activity reachable.
            this.submitView.setOnClickListener(null);
            this.submitView = null;
            this.addProductView.setOnClickListener(null);
            this.addProductView = null;
            this.editImageView.setOnClickListener(null);
            this.editImageView = null;
            this.editProductView.setOnClickListener(null);
            this.editProductView = null;
            this.editTimeView.setOnClickListener(null);
            this.editTimeView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }

}
