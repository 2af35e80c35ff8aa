/*
 * Wires an AddFoodItemView to its layout. The constructor looks up each required child of a source
 * view and stores it in the target's fields. Eleven of these views get click listeners that
 * forward to the target's handler methods. Those eleven views are also kept here so unbind can
 * detach the listeners later. unbind works only once on a bound instance: it clears the target's
 * fields, removes every listener and drops the held views. Both constructors and unbind ask
 * PatchProxy.isSupport whether to pass the call to accessDispatch.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.exfood.fooditem;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import pnf.this_.object.does.not.Exist;

public class AddFoodItemView_ViewBinding implements Unbinder {
    /**
     * Read by the PatchProxy checks in the constructors and unbind. Each anonymous listener
     * declares its own field with this name, so the listeners' checks read that field instead of
     * this one.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * The bound view. It is set by a completed two-argument constructor and reset to null by
     * unbind, which uses the null to detect a second call.
     */
    private AddFoodItemView target;

    /**
     * Each held view below is one that received a click listener. It is kept only so unbind can
     * call setOnClickListener(null) on it; views bound without a listener are not stored here.
     */
    private View backView;
    private View saveView;
    private View itemNameClearView;
    private View itemPriceClearView;
    private View decreasePriceView;
    private View increasePriceView;
    private View decreaseBoxView;
    private View increaseBoxView;
    private View categoryView;
    private View moreView;
    private View flImageView;

    /**
     * Binds with the target itself as the root to search. Java requires this(...) to come first,
     * so the PatchProxy check below runs only after the full binding is done, and it has no early
     * return.
     */
    @UiThread
    private AddFoodItemView_ViewBinding(AddFoodItemView target) {
        this(target, target);
        if (PatchProxy.isSupport(new Object[]{target}, this, patchRedirect, false, "dc633b9201ac81cf154dedf42d003816", 6917529027641081856L, new Class[]{AddFoodItemView.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target}, this, patchRedirect, false, "dc633b9201ac81cf154dedf42d003816", new Class[]{AddFoodItemView.class}, Void.TYPE);
        }
    }

    /**
     * Searches source for every view. target receives both the references and the click callbacks,
     * so it must declare every field and handler method named here.
     */
    @UiThread
    public AddFoodItemView_ViewBinding(final AddFoodItemView target, View source) {
        // When isSupport returns true, accessDispatch handles the call and the return skips all
        // binding. this.target and the held views then stay null, so a later unbind would throw.
        if (PatchProxy.isSupport(new Object[]{target, source}, this, patchRedirect, false, "9d1eb7ee3aabecbee4c6a35dca0d0483", 6917529027641081856L, new Class[]{AddFoodItemView.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, patchRedirect, false, "9d1eb7ee3aabecbee4c6a35dca0d0483", new Class[]{AddFoodItemView.class, View.class}, Void.TYPE);
            return;
        }
        this.target = target;

        View view;
        // findRequiredView fails if source has no view with this id. The description names the
        // field and handler, so the resulting error points at the binding that broke.
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onBackClicked'");
        // castView checks that the found view is a TextView before assigning it, and fails with
        // the field description otherwise.
        target.back = Utils.castView(view, R.id.back, "field 'back'", TextView.class);
        backView = view;
        // The listener captures the final target parameter, not this.target, so it keeps the
        // target reachable until unbind removes it. DebouncingOnClickListener filters rapid repeat
        // clicks before doClick runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect patchRedirect;
            @Override
            public final void doClick(View v) {

                Exist.b(Exist.a() ? 1 : 0);
                // Checks the listener's own patchRedirect. If isSupport is true, the click goes to
                // accessDispatch and onBackClicked is not called.
                if (PatchProxy.isSupport(new Object[]{v}, this, patchRedirect, false, "7dd26bf7770b034ffd5957390320c1be", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, patchRedirect, false, "7dd26bf7770b034ffd5957390320c1be", new Class[]{View.class}, Void.TYPE);
                } else {
                    target.onBackClicked();
                }

            }
        });
        // Save follows the same lookup, cast, store and listener steps as back, and forwards to
        // onSaveClicked.
        view = Utils.findRequiredView(source, R.id.save, "field 'save' and method 'onSaveClicked'");
        target.save = Utils.castView(view, R.id.save, "field 'save'", TextView.class);
        saveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect patchRedirect;
            @Override
            public final void doClick(View v) {

                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{v}, this, patchRedirect, false, "c870fe4cfe3bbe25e086bb4de8dc6d80", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, patchRedirect, false, "c870fe4cfe3bbe25e086bb4de8dc6d80", new Class[]{View.class}, Void.TYPE);
                } else {
                    target.onSaveClicked();
                }

            }
        });
        // Views without a click handler, like this label, are found and cast in one call and are
        // not kept in this class. unbind only nulls the target's reference to them.
        target.tvImageUpdate = Utils.findRequiredViewAsType(source, R.id.tv_image_update, "field 'tvImageUpdate'", TextView.class);
        target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
        target.itemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'itemName'", EditText.class);
        // Same pattern as back, forwarding to onItemNameClearClicked.
        view = Utils.findRequiredView(source, R.id.item_name_clear, "field 'itemNameClear' and method 'onItemNameClearClicked'");
        target.itemNameClear = Utils.castView(view, R.id.item_name_clear, "field 'itemNameClear'", Button.class);
        itemNameClearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect patchRedirect;
            @Override
            public final void doClick(View v) {

                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{v}, this, patchRedirect, false, "89a91ef63ad3e776dda1ea72c4914fca", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, patchRedirect, false, "89a91ef63ad3e776dda1ea72c4914fca", new Class[]{View.class}, Void.TYPE);
                } else {
                    target.onItemNameClearClicked();
                }

            }
        });
        // The price field is bound first, followed by its clear button, in the same way.
        target.itemPrice = Utils.findRequiredViewAsType(source, R.id.item_price, "field 'itemPrice'", EditText.class);
        view = Utils.findRequiredView(source, R.id.item_price_clear, "field 'itemPriceClear' and method 'onItemPriceClearClicked'");
        target.itemPriceClear = Utils.castView(view, R.id.item_price_clear, "field 'itemPriceClear'", Button.class);
        itemPriceClearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect patchRedirect;
            @Override
            public final void doClick(View v) {

                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{v}, this, patchRedirect, false, "5916026e393fef212c4c0ce2408b8bcb", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, patchRedirect, false, "5916026e393fef212c4c0ce2408b8bcb", new Class[]{View.class}, Void.TYPE);
                } else {
                    target.onItemPriceClearClicked();
                }

            }
        });
        // The step buttons are bound around the two counter fields in this order: decreasePrice,
        // boxPrice, increasePrice, then decreaseBox, boxCount, increaseBox. Each lookup is
        // independent, so the order only affects which missing view gets reported first.
        view = Utils.findRequiredView(source, R.id.decrease_price, "field 'decreasePrice' and method 'onDecreasePriceClicked'");
        target.decreasePrice = Utils.castView(view, R.id.decrease_price, "field 'decreasePrice'", TextView.class);
        decreasePriceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect patchRedirect;
            @Override
            public final void doClick(View v) {

                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{v}, this, patchRedirect, false, "a6c88d0168f34fc6e38ecc307e8a06c0", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, patchRedirect, false, "a6c88d0168f34fc6e38ecc307e8a06c0", new Class[]{View.class}, Void.TYPE);
                } else {
                    target.onDecreasePriceClicked();
                }

            }
        });
        target.boxPrice = Utils.findRequiredViewAsType(source, R.id.box_price, "field 'boxPrice'", EditText.class);
        view = Utils.findRequiredView(source, R.id.increase_price, "field 'increasePrice' and method 'onIncreasePriceClicked'");
        target.increasePrice = Utils.castView(view, R.id.increase_price, "field 'increasePrice'", TextView.class);
        increasePriceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect patchRedirect;
            @Override
            public final void doClick(View v) {

                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{v}, this, patchRedirect, false, "2fe71743b9da2481dbfd5036660f2581", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, patchRedirect, false, "2fe71743b9da2481dbfd5036660f2581", new Class[]{View.class}, Void.TYPE);
                } else {
                    target.onIncreasePriceClicked();
                }

            }
        });
        view = Utils.findRequiredView(source, R.id.decrease_box, "field 'decreaseBox' and method 'onDecreaseBoxClicked'");
        target.decreaseBox = Utils.castView(view, R.id.decrease_box, "field 'decreaseBox'", TextView.class);
        decreaseBoxView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect patchRedirect;
            @Override
            public final void doClick(View v) {

                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{v}, this, patchRedirect, false, "9f2c7a6f55c4955ebe7bf50ff9ebbb5a", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, patchRedirect, false, "9f2c7a6f55c4955ebe7bf50ff9ebbb5a", new Class[]{View.class}, Void.TYPE);
                } else {
                    target.onDecreaseBoxClicked();
                }

            }
        });
        target.boxCount = Utils.findRequiredViewAsType(source, R.id.box_count, "field 'boxCount'", EditText.class);
        view = Utils.findRequiredView(source, R.id.increase_box, "field 'increaseBox' and method 'onIncreaseBoxClicked'");
        target.increaseBox = Utils.castView(view, R.id.increase_box, "field 'increaseBox'", TextView.class);
        increaseBoxView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect patchRedirect;
            @Override
            public final void doClick(View v) {

                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{v}, this, patchRedirect, false, "86426a88f93becfdab55b9fd188cd0c9", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, patchRedirect, false, "86426a88f93becfdab55b9fd188cd0c9", new Class[]{View.class}, Void.TYPE);
                } else {
                    target.onIncreaseBoxClicked();
                }

            }
        });
        // categoryName only displays text. Clicks are handled on the category LinearLayout bound
        // next, not on this TextView.
        target.categoryName = Utils.findRequiredViewAsType(source, R.id.category_name, "field 'categoryName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.category, "field 'category' and method 'onCategoryClicked'");
        target.category = Utils.castView(view, R.id.category, "field 'category'", LinearLayout.class);
        categoryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect patchRedirect;
            @Override
            public final void doClick(View v) {

                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{v}, this, patchRedirect, false, "543e807714b1ee28111f1e613efb0da9", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, patchRedirect, false, "543e807714b1ee28111f1e613efb0da9", new Class[]{View.class}, Void.TYPE);
                } else {
                    target.onCategoryClicked();
                }

            }
        });
        // more is cast to LinearLayout, not a button type, yet still receives a click handler.
        view = Utils.findRequiredView(source, R.id.more, "field 'more' and method 'onMoreClicked'");
        target.more = Utils.castView(view, R.id.more, "field 'more'", LinearLayout.class);
        moreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect patchRedirect;
            @Override
            public final void doClick(View v) {

                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{v}, this, patchRedirect, false, "a999dd6b409e0170d5c8d8178f649723", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, patchRedirect, false, "a999dd6b409e0170d5c8d8178f649723", new Class[]{View.class}, Void.TYPE);
                } else {
                    target.onMoreClicked();
                }

            }
        });
        // The image frame takes clicks for the image area. The image view and tvImageUpdate bound
        // earlier have no listener of their own here.
        view = Utils.findRequiredView(source, R.id.fl_image, "field 'flImage' and method 'onImageClicked'");
        target.flImage = Utils.castView(view, R.id.fl_image, "field 'flImage'", FrameLayout.class);
        flImageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect patchRedirect;
            @Override
            public final void doClick(View v) {

                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{v}, this, patchRedirect, false, "d8f9c2136fc93af77c3a2295c14ba7af", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, patchRedirect, false, "d8f9c2136fc93af77c3a2295c14ba7af", new Class[]{View.class}, Void.TYPE);
                } else {
                    target.onImageClicked();
                }

            }
        });
    }

    /**
     * Releases everything bound by the two-argument constructor. A second call, or a call after
     * the constructor was redirected, finds target null and throws.
     */
    @Override
    @CallSuper
    public void unbind() {

        Exist.b(Exist.a() ? 1 : 0);
        // A redirected unbind returns here without clearing anything, so this.target is still set
        // afterward.
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "b939de9c61246b47f4c0c4e0828a6e16", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "b939de9c61246b47f4c0c4e0828a6e16", new Class[0], Void.TYPE);
            return;
        }
        // The local copy lets this.target be nulled first while the fields below are still cleared
        // through the local.
        AddFoodItemView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulled before the field resets so that any later unbind hits the IllegalStateException
        // above.
        this.target = null;

        // Nulls all eighteen view references on the target, including those bound without
        // listeners, so the target no longer holds the layout.
        target.back = null;
        target.save = null;
        target.tvImageUpdate = null;
        target.image = null;
        target.itemName = null;
        target.itemNameClear = null;
        target.itemPrice = null;
        target.itemPriceClear = null;
        target.decreasePrice = null;
        target.boxPrice = null;
        target.increasePrice = null;
        target.decreaseBox = null;
        target.boxCount = null;
        target.increaseBox = null;
        target.categoryName = null;
        target.category = null;
        target.more = null;
        target.flImage = null;

        // Detaching each listener matters because each one holds the target; the held view
        // reference is dropped afterward. These calls assume every held view was set, which is
        // true after a constructor that was not redirected.
        backView.setOnClickListener(null);
        backView = null;
        saveView.setOnClickListener(null);
        saveView = null;
        itemNameClearView.setOnClickListener(null);
        itemNameClearView = null;
        itemPriceClearView.setOnClickListener(null);
        itemPriceClearView = null;
        decreasePriceView.setOnClickListener(null);
        decreasePriceView = null;
        increasePriceView.setOnClickListener(null);
        increasePriceView = null;
        decreaseBoxView.setOnClickListener(null);
        decreaseBoxView = null;
        increaseBoxView.setOnClickListener(null);
        increaseBoxView = null;
        categoryView.setOnClickListener(null);
        categoryView = null;
        moreView.setOnClickListener(null);
        moreView = null;
        // Last of the eleven listener views. After this, the binding holds no reference to the
        // target or its views.
        flImageView.setOnClickListener(null);
        flImageView = null;
    }
}
