/*
 * Binds an AddPosterActivity to its view hierarchy. The constructor resolves each required view by
 * id into the activity's fields, and for seven of them also attaches a debounced click listener
 * that forwards to the matching activity handler. A view that both fills a field and carries a
 * handler is found once with findRequiredView and then cast, so the field and the listener share
 * one instance. unbind clears all eighteen fields, detaches the seven listeners and nulls target,
 * after which a further call throws. Every method first lets PatchProxy dispatch to an installed
 * patch and skips its body if one exists.
 */
package com.sankuai.wme.decoration.poster.add;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.Group;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.widget.SimpleListView;

public class AddPosterActivity_ViewBinding<T extends AddPosterActivity> implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set by the constructor and cleared last in unbind; null marks the binding as released.
     */
    protected T target;
    /**
     * This field and the six below keep the clickable views so unbind can detach their listeners
     * after the activity's own fields are nulled.
     */
    private View submitView;
    private View productAddView;
    private View editPosterImageView;
    private View editProductView;
    private View editValidTimeView;
    private View payView;
    private View deleteView;

    static {
        PaladinResolver.register("7f181c1e8245028b73509b7d9ab680da");
    }

    @UiThread
    public AddPosterActivity_ViewBinding(final T t, View view) {
        if (PatchProxy.isSupport(new Object[]{t, view}, this, changeQuickRedirect, false, "15671fe374bf121226fc583191f38090", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{t, view}, this, changeQuickRedirect, false, "15671fe374bf121226fc583191f38090");
            return;
        }
        this.target = t;
        // Fails at bind time if poster_img is absent or is not an AddPosterImageView; each
        // findRequiredViewAsType below checks its id and type the same way.
        t.posterImg = Utils.findRequiredViewAsType(view, R.id.poster_img, "field 'posterImg'", AddPosterImageView.class);
        t.validDate = Utils.findRequiredViewAsType(view, R.id.valid_date, "field 'validDate'", TextView.class);
        t.validWeek = Utils.findRequiredViewAsType(view, R.id.valid_week, "field 'validWeek'", TextView.class);
        t.validTimeDay = Utils.findRequiredViewAsType(view, R.id.valid_time_day, "field 'validTimeDay'", TextView.class);
        t.linkProductNum = Utils.findRequiredViewAsType(view, R.id.link_product_num, "field 'linkProductNum'", TextView.class);
        t.posterProductList = Utils.findRequiredViewAsType(view, R.id.poster_product_list, "field 'posterProductList'", SimpleListView.class);
        // The description names both the field and the handler, so an error for a missing view
        // points at both of its uses.
        View findRequiredView = Utils.findRequiredView(view, R.id.btn_submit, "field 'tvSubmit' and method 'onSubmitClicked'");
        // castView checks the type of the view already found, so tvSubmit and submitView refer to
        // the same TextView.
        t.tvSubmit = Utils.castView(findRequiredView, R.id.btn_submit, "field 'tvSubmit'", TextView.class);
        this.submitView = findRequiredView;
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void doClick(View view2) {
                if (PatchProxy.isSupport(new Object[]{view2}, this, changeQuickRedirect, false, "450ee79e785160c900369169fe8702e9", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{view2}, this, changeQuickRedirect, false, "450ee79e785160c900369169fe8702e9");
                } else {
                    // onSubmitClicked receives the clicked view, while onEditPosterImageClick,
                    // onEditTimeClick and onClick below take none; each call matches the parameter
                    // list of its activity method.
                    t.onSubmitClicked(view2);
                }
            }
        });
        View findRequiredView2 = Utils.findRequiredView(view, R.id.ll_product_add, "field 'llProductAdd' and method 'onAddProductClicked'");
        // llProductAdd must be a LinearLayout in the layout, or castView throws here.
        t.llProductAdd = Utils.castView(findRequiredView2, R.id.ll_product_add, "field 'llProductAdd'", LinearLayout.class);
        this.productAddView = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void doClick(View view2) {
                if (PatchProxy.isSupport(new Object[]{view2}, this, changeQuickRedirect, false, "876ed8c2b988b411eb69e9725c306adf", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{view2}, this, changeQuickRedirect, false, "876ed8c2b988b411eb69e9725c306adf");
                } else {
                    // Forwards the add-product view itself, so the activity can tell which view
                    // fired.
                    t.onAddProductClicked(view2);
                }
            }
        });
        View findRequiredView3 = Utils.findRequiredView(view, R.id.edit_poster_image, "field 'editPosterImage' and method 'onEditPosterImageClick'");
        t.editPosterImage = Utils.castView(findRequiredView3, R.id.edit_poster_image, "field 'editPosterImage'", TextView.class);
        this.editPosterImageView = findRequiredView3;
        findRequiredView3.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void doClick(View view2) {
                if (PatchProxy.isSupport(new Object[]{view2}, this, changeQuickRedirect, false, "48cae7a3f1cb8f66efaa90bb4290722d", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{view2}, this, changeQuickRedirect, false, "48cae7a3f1cb8f66efaa90bb4290722d");
                } else {
                    // Called with no argument, matching onEditPosterImageClick's empty parameter
                    // list.
                    t.onEditPosterImageClick();
                }
            }
        });
        View findRequiredView4 = Utils.findRequiredView(view, R.id.edit_product, "field 'editProduct' and method 'onEditProductClicked'");
        t.editProduct = Utils.castView(findRequiredView4, R.id.edit_product, "field 'editProduct'", TextView.class);
        this.editProductView = findRequiredView4;
        findRequiredView4.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void doClick(View view2) {
                if (PatchProxy.isSupport(new Object[]{view2}, this, changeQuickRedirect, false, "e8ffdeb11c2822c681cd8c75c36dc8c5", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{view2}, this, changeQuickRedirect, false, "e8ffdeb11c2822c681cd8c75c36dc8c5");
                } else {
                    t.onEditProductClicked(view2);
                }
            }
        });
        // dateGroup and dateCustomGroup are ConstraintLayout Group helpers, so the activity can
        // switch the visibility of several views at once through each one.
        t.dateGroup = Utils.findRequiredViewAsType(view, R.id.ll_date_group, "field 'dateGroup'", Group.class);
        t.dateCustomGroup = Utils.findRequiredViewAsType(view, R.id.ll_custom_date_group, "field 'dateCustomGroup'", Group.class);
        t.showPosterTitle = Utils.findRequiredViewAsType(view, R.id.show_poster_title, "field 'showPosterTitle'", TextView.class);
        View findRequiredView5 = Utils.findRequiredView(view, R.id.edit_valid_time, "field 'editValidTime' and method 'onEditTimeClick'");
        t.editValidTime = Utils.castView(findRequiredView5, R.id.edit_valid_time, "field 'editValidTime'", TextView.class);
        this.editValidTimeView = findRequiredView5;
        findRequiredView5.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void doClick(View view2) {
                if (PatchProxy.isSupport(new Object[]{view2}, this, changeQuickRedirect, false, "67b77797870fbb80c861dc71aaef9a6f", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{view2}, this, changeQuickRedirect, false, "67b77797870fbb80c861dc71aaef9a6f");
                } else {
                    // The edit-valid-time view is bound to onEditTimeClick; the handler name
                    // differs from the field name editValidTime.
                    t.onEditTimeClick();
                }
            }
        });
        // needBuyGroup, needBuyMoney and needBuyBtn are the views bound for the payment row.
        t.needBuyGroup = Utils.findRequiredViewAsType(view, R.id.id_group_need_buy, "field 'needBuyGroup'", Group.class);
        t.needBuyMoney = Utils.findRequiredViewAsType(view, R.id.id_text_money, "field 'needBuyMoney'", TextView.class);
        // This pay view fills needBuyBtn but forwards to a handler named onClick, so the field
        // name, the id and the method name all differ.
        View findRequiredView6 = Utils.findRequiredView(view, R.id.id_btn_pay, "field 'needBuyBtn' and method 'onClick'");
        t.needBuyBtn = Utils.castView(findRequiredView6, R.id.id_btn_pay, "field 'needBuyBtn'", TextView.class);
        this.payView = findRequiredView6;
        findRequiredView6.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void doClick(View view2) {
                if (PatchProxy.isSupport(new Object[]{view2}, this, changeQuickRedirect, false, "fcdba793e976b8dc12ff5b75d93ca1ab", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{view2}, this, changeQuickRedirect, false, "fcdba793e976b8dc12ff5b75d93ca1ab");
                } else {
                    t.onClick();
                }
            }
        });
        View findRequiredView7 = Utils.findRequiredView(view, R.id.btn_delete, "field 'mDeletePoster' and method 'onDeleteClicked'");
        // The delete view is stored in mDeletePoster and forwards to onDeleteClicked together with
        // the clicked view.
        t.mDeletePoster = Utils.castView(findRequiredView7, R.id.btn_delete, "field 'mDeletePoster'", TextView.class);
        this.deleteView = findRequiredView7;
        findRequiredView7.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void doClick(View view2) {
                if (PatchProxy.isSupport(new Object[]{view2}, this, changeQuickRedirect, false, "fe845500c93ce0aff552f98397ff3f6d", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{view2}, this, changeQuickRedirect, false, "fe845500c93ce0aff552f98397ff3f6d");
                } else {
                    t.onDeleteClicked(view2);
                }
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4dde1109c154ae87d87209945ecaffb1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4dde1109c154ae87d87209945ecaffb1");
            return;
        }
        T t = this.target;
        // Reached on a second unbind, because target is nulled at the end of the first.
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clears every view field the constructor filled, so the activity keeps no view references
        // after unbind.
        t.posterImg = null;
        t.validDate = null;
        t.validWeek = null;
        t.validTimeDay = null;
        t.linkProductNum = null;
        t.posterProductList = null;
        t.tvSubmit = null;
        t.llProductAdd = null;
        t.editPosterImage = null;
        t.editProduct = null;
        t.dateGroup = null;
        t.dateCustomGroup = null;
        t.showPosterTitle = null;
        t.editValidTime = null;
        t.needBuyGroup = null;
        t.needBuyMoney = null;
        t.needBuyBtn = null;
        t.mDeletePoster = null;
        // Each listener is removed before its reference is dropped, so the seven views stop
        // calling into the activity.
        this.submitView.setOnClickListener(null);
        this.submitView = null;
        this.productAddView.setOnClickListener(null);
        this.productAddView = null;
        this.editPosterImageView.setOnClickListener(null);
        this.editPosterImageView = null;
        this.editProductView.setOnClickListener(null);
        this.editProductView = null;
        this.editValidTimeView.setOnClickListener(null);
        this.editValidTimeView = null;
        this.payView.setOnClickListener(null);
        this.payView = null;
        this.deleteView.setOnClickListener(null);
        this.deleteView = null;
        // Cleared last; from here any further unbind throws.
        this.target = null;
    }
}
