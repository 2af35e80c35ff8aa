/*
 * Wires a RetailUpccodeView to the views of its inflated layout. The constructor looks up each
 * required child by id and stores it in the target's fields. It attaches debounced click listeners
 * that forward to the target's handlers, and it resolves color and drawable resources from the
 * source view's context. unbind reverses the view work by nulling the target's view fields and
 * detaching the four listeners, and it may succeed only once per binding; the resource fields keep
 * their values.
 */
package com.sankuai.meituan.retail.modules.exfood.view;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.R;

import pnf.this_.object.does.not.Exist;

/**
 * UPC条形码
 */
public class RetailUpccodeView_ViewBinding implements Unbinder {
    /**
     * Shared by every PatchProxy check in this class. When PatchProxy.isSupport reports a
     * registered patch for a signature, accessDispatch runs the patch instead of the normal body.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * The view being bound, non-null from construction until unbind. unbind uses its null value to
     * detect a second call.
     */
    private RetailUpccodeView target;
    /**
     * These four views are kept only so unbind can remove the click listeners set on them;
     * tv_sp_create, tracked by viewSpCreate, has no field on the target at all.
     */
    private View viewEditUpcCode;
    private View viewUpccode;
    private View viewNoUpccode;
    private View viewSpCreate;

    /**
     * Uses the target itself as the root to search, so the target's own hierarchy must already
     * contain every id bound below. The PatchProxy check runs only after the delegated constructor
     * has finished binding.
     */
    @UiThread
    private RetailUpccodeView_ViewBinding(RetailUpccodeView target) {
        this(target, target);
        if (PatchProxy.isSupport(new Object[]{target}, this, patchRedirect, false, "04895db298d26c96973494af7b262bd8", 6917529027641081856L, new Class[]{RetailUpccodeView.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target}, this, patchRedirect, false, "04895db298d26c96973494af7b262bd8", new Class[]{RetailUpccodeView.class}, Void.TYPE);
        }
    }

    @UiThread
    public RetailUpccodeView_ViewBinding(final RetailUpccodeView target, View source) {
        // If a patch takes over construction, the constructor returns before any field is set.
        // this.target then stays null, so a later unpatched unbind throws.
        if (PatchProxy.isSupport(new Object[]{target, source}, this, patchRedirect, false, "eb26a71bf248bf53f63db335a33696cc", 6917529027641081856L, new Class[]{RetailUpccodeView.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, patchRedirect, false, "eb26a71bf248bf53f63db335a33696cc", new Class[]{RetailUpccodeView.class, View.class}, Void.TYPE);
            return;
        }
        this.target = target;
        View view;
        // findRequiredView throws when the id is missing from source, and the quoted text names
        // the field or method in that error.
        view = Utils.findRequiredView(source, R.id.ll_upc_code, "field 'viewUpcCode'");
        target.viewUpcCode = view;
        target.mTvRetailUpcCodeLeft = Utils.findRequiredViewAsType(source, R.id.tv_upc_code_left, "field 'mTvRetailUpcCodeLeft'", TextView.class);
        target.mRetailUpcStarImg = Utils.findRequiredViewAsType(source, R.id.retail_upc_star_img, "field 'mRetailUpcStarImg'", ImageView.class);
        // This view is both a TextView field and a click source, so it is looked up once and then
        // cast; castView fails if it is not a TextView.
        view = Utils.findRequiredView(source, R.id.tv_ed_upc_code, "field 'mTvEditUpcCode' and method 'onClickUpcCode'");
        target.mTvEditUpcCode = Utils.castView(view, R.id.tv_ed_upc_code, "field 'mTvEditUpcCode'", TextView.class);
        viewEditUpcCode = view;
        // ButterKnife's listener debounces rapid repeat clicks. doClick runs a registered patch if
        // there is one, and otherwise calls onClickUpcCode with no argument.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final void doClick(View v) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{v}, this, patchRedirect, false, "ef76bf82524f92197f9ad36e82d3c4f2", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, patchRedirect, false, "ef76bf82524f92197f9ad36e82d3c4f2", new Class[]{View.class}, Void.TYPE);
                } else {
                    target.onClickUpcCode();
                }
            }
        });
        view = Utils.findRequiredView(source, R.id.llCreateFromSp, "field 'llCreateFromSp'");
        target.llCreateFromSp = view;
        target.tvDescOfProductLib = Utils.findRequiredViewAsType(source, R.id.tvDescOfProductLib, "field 'tvDescOfProductLib'", TextView.class);
        // tv_upccode and tv_no_upccode both call clickUpcCode with the clicked view, and that
        // argument is the only thing that distinguishes the two sources.
        view = Utils.findRequiredView(source, R.id.tv_upccode, "field 'tvUpccode' and method 'clickUpcCode'");
        target.tvUpccode = Utils.castView(view, R.id.tv_upccode, "field 'tvUpccode'", TextView.class);
        viewUpccode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final void doClick(View v) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{v}, this, patchRedirect, false, "bd9ed96a5552392e7c83cad9b224d2fd", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, patchRedirect, false, "bd9ed96a5552392e7c83cad9b224d2fd", new Class[]{View.class}, Void.TYPE);
                } else {
                    target.clickUpcCode(v);
                }
            }
        });
        // Uses the same handler as tv_upccode; only the stored field and the tracking field
        // differ.
        view = Utils.findRequiredView(source, R.id.tv_no_upccode, "field 'tvNoUpccode' and method 'clickUpcCode'");
        target.tvNoUpccode = Utils.castView(view, R.id.tv_no_upccode, "field 'tvNoUpccode'", TextView.class);
        viewNoUpccode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final void doClick(View v) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{v}, this, patchRedirect, false, "8a4dec33636a175a0cbddae80f56b97a", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, patchRedirect, false, "8a4dec33636a175a0cbddae80f56b97a", new Class[]{View.class}, Void.TYPE);
                } else {
                    target.clickUpcCode(v);
                }
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_upc_change_code, "field 'mLlUpcChangeCode'");
        target.mLlUpcChangeCode = view;
        view = Utils.findRequiredView(source, R.id.rel_no_upc_code_create_hint, "field 'mRelNoUpcCodeCreateHint'");
        target.mRelNoUpcCodeCreateHint = view;
        // tv_sp_create is bound only for its click, which calls createFromSp.
        view = Utils.findRequiredView(source, R.id.tv_sp_create, "method 'createFromSp'");
        viewSpCreate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final void doClick(View v) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{v}, this, patchRedirect, false, "c050dc09bbd0bcc3b1767d58ccd8524f", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, patchRedirect, false, "c050dc09bbd0bcc3b1767d58ccd8524f", new Class[]{View.class}, Void.TYPE);
                } else {
                    target.createFromSp();
                }
            }
        });
        // Colors and drawables are read once from source's context at bind time, and unbind does
        // not clear them. The checked and unchecked pairs let the target switch between states
        // without further lookups.
        Context context = source.getContext();
        target.textChecked = ContextCompat.getColor(context, R.color.retail_product_item_left_text_color);
        target.textUnChecked = ContextCompat.getColor(context, R.color.retail_text_input_hint);
        target.imgUpcChecked = ContextCompat.getDrawable(context, R.drawable.retail_img_upc_checked);
        target.imgUpcUnChecked = ContextCompat.getDrawable(context, R.drawable.retail_img_upc_unchecked);
        target.imgNoUpcChecked = ContextCompat.getDrawable(context, R.drawable.retail_img_no_upc_checked);
        target.imgNoUpcUnChecked = ContextCompat.getDrawable(context, R.drawable.retail_img_no_upc_unchecked);
    }

    @CallSuper
    @Override
    public void unbind() {
        Exist.b(Exist.a() ? 1 : 0);
        // A registered patch replaces the whole unbind, in which case nothing below runs.
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "c2dd86da7cce6b33de96b2520ef40f25", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "c2dd86da7cce6b33de96b2520ef40f25", new Class[0], Void.TYPE);
            return;
        }
        RetailUpccodeView target = this.target;
        // Guards against a second unbind: the first call sets this.target to null, so any later
        // call throws here before touching any view.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Every view field assigned in the constructor is nulled, so the target keeps no
        // references into the old hierarchy.
        target.viewUpcCode = null;
        target.mTvRetailUpcCodeLeft = null;
        target.mRetailUpcStarImg = null;
        target.mTvEditUpcCode = null;
        target.llCreateFromSp = null;
        target.tvDescOfProductLib = null;
        target.tvUpccode = null;
        target.tvNoUpccode = null;
        target.mLlUpcChangeCode = null;
        target.mRelNoUpcCodeCreateHint = null;
        // Each listener captures target, so the listeners are detached before the tracked views
        // are dropped; otherwise the target would stay reachable through those views.
        viewEditUpcCode.setOnClickListener(null);
        viewEditUpcCode = null;
        viewUpccode.setOnClickListener(null);
        viewUpccode = null;
        viewNoUpccode.setOnClickListener(null);
        viewNoUpccode = null;
        viewSpCreate.setOnClickListener(null);
        viewSpCreate = null;
    }
}
