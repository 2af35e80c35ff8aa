/*
 * Wires an AddFoodItemView to its layout. The constructor looks up each required view by id, casts
 * it into the matching field of the target, and attaches debounced click listeners that call the
 * target's handlers. The clickable views are also kept in this object's own fields so that unbind
 * can detach their listeners later. unbind may run only once; afterwards the target's view fields
 * are null and this binding holds nothing.
 */
package com.sankuai.wme.wmproduct.exfood.fooditem;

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

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class AddFoodItemView_ViewBinding implements Unbinder {

    static {
        Paladin.record(2381953324410637254L);
    }

    /**
     * Shared by every instance; when a patch is registered here, the constructors hand off to it
     * instead of binding.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Cleared by unbind, which also uses its null state to detect a second call.
     */
    public AddFoodItemView target;

    /**
     * Each *View field keeps a clickable view found during binding so that unbind can remove its
     * listener; these are separate from the target's typed fields.
     */
    public View backView;
    public View saveView;
    public View itemNameClearView;
    public View itemPriceClearView;
    public View boxPriceView;
    public View decreaseBoxView;
    public View increaseBoxView;
    public View categoryView;
    public View moreView;
    public View flImageView;
    public View imvSetBoxFeeView;

    @UiThread
    private AddFoodItemView_ViewBinding(AddFoodItemView target) {
        // Uses the target itself as the root to search, so the target must be a View whose
        // hierarchy contains every id looked up below.
        this(target, target);
        // This check runs only after the delegated constructor has already finished binding, so a
        // patch at this point cannot prevent the binding.
        if (PatchProxy.isSupport(new Object[]{target}, this, changeQuickRedirect, false, "167a8ca8d0bc3137e903b41efd163371", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{target}, this, changeQuickRedirect, false, "167a8ca8d0bc3137e903b41efd163371");
            return;
        }
    }

    @UiThread
    public AddFoodItemView_ViewBinding(final AddFoodItemView target, View source) {
        // If a patch is registered it replaces the binding entirely, no field or listener is set,
        // and target stays null.
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, false, "3c594ce4e675db9045bfe545c35ad822", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, false, "3c594ce4e675db9045bfe545c35ad822");
            return;
        }
        // Stored first so that unbind can reach the target; findRequiredView throws when an id is
        // absent, so a layout missing any id below stops construction partway.
        this.target = target;

        View view;
        // The third argument is only the text for the error raised when the id is missing;
        // castView then checks the type before the view is stored in target.back.
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onBackClicked'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", TextView.class);
        backView = view;
        // DebouncingOnClickListener ignores further clicks until it re-enables itself on a later
        // main-thread pass, so rapid taps on back call onBackClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View clicked) {
                target.onBackClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.save, "field 'save' and method 'onSaveClicked'");
        target.save = Utils.castView(view, R.id.save, "field 'save'", TextView.class);
        saveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View clicked) {
                target.onSaveClicked();
            }
        });
        // Views without a handler are found and cast in one step and are not kept in this binding,
        // because unbind has no listener to remove from them.
        target.tvImageUpdate = Utils.findRequiredViewAsType(source, R.id.tv_image_update, "field 'tvImageUpdate'", TextView.class);
        target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);

        target.itemName = Utils.findRequiredViewAsType(source,
                R.id.item_name, "field 'itemName'", EditText.class);
        view = Utils.findRequiredView(source, R.id.item_name_clear, "field 'itemNameClear' and method 'onItemNameClearClicked'");
        target.itemNameClear = Utils.castView(view, R.id.item_name_clear, "field 'itemNameClear'", Button.class);
        itemNameClearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View clicked) {
                target.onItemNameClearClicked();
            }
        });

        target.itemPrice = Utils.findRequiredViewAsType(source, R.id.item_price, "field 'itemPrice'", EditText.class);
        view = Utils.findRequiredView(source, R.id.item_price_clear, "field 'itemPriceClear' and method 'onItemPriceClearClicked'");
        target.itemPriceClear = Utils.castView(view, R.id.item_price_clear, "field 'itemPriceClear'", Button.class);
        itemPriceClearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View clicked) {
                target.onItemPriceClearClicked();
            }
        });
        // box_price and imv_set_box_fee further down both call onPackageFeeClicked, so a tap on
        // either the fee text or the icon runs the same handler.
        view = Utils.findRequiredView(source, R.id.box_price, "field 'boxPrice' and method 'onPackageFeeClicked'");
        target.boxPrice = Utils.castView(view, R.id.box_price, "field 'boxPrice'", TextView.class);
        boxPriceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View clicked) {
                target.onPackageFeeClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.decrease_box, "field 'decreaseBox' and method 'onDecreaseBoxClicked'");
        target.decreaseBox = Utils.castView(view, R.id.decrease_box, "field 'decreaseBox'", TextView.class);
        decreaseBoxView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View clicked) {
                target.onDecreaseBoxClicked();
            }
        });
        target.boxCount = Utils.findRequiredViewAsType(source, R.id.box_count, "field 'boxCount'", EditText.class);
        view = Utils.findRequiredView(source, R.id.increase_box, "field 'increaseBox' and method 'onIncreaseBoxClicked'");
        target.increaseBox = Utils.castView(view, R.id.increase_box, "field 'increaseBox'", TextView.class);
        increaseBoxView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View clicked) {
                target.onIncreaseBoxClicked();
            }
        });
        target.categoryName = Utils.findRequiredViewAsType(source, R.id.category_name, "field 'categoryName'", TextView.class);
        // The listener is set on the whole category LinearLayout, while categoryName is bound
        // separately as a TextView with no listener.
        view = Utils.findRequiredView(source, R.id.category, "field 'category' and method 'onCategoryClicked'");
        target.category = Utils.castView(view, R.id.category, "field 'category'", LinearLayout.class);
        categoryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View clicked) {
                target.onCategoryClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.more, "field 'more' and method 'onMoreClicked'");
        target.more = Utils.castView(view, R.id.more, "field 'more'", LinearLayout.class);
        moreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View clicked) {
                target.onMoreClicked();
            }
        });
        // Clicks are taken on the image's FrameLayout, not on the ImageView bound above, which
        // gets no listener.
        view = Utils.findRequiredView(source, R.id.fl_image, "field 'flImage' and method 'onImageClicked'");
        target.flImage = Utils.castView(view, R.id.fl_image, "field 'flImage'", FrameLayout.class);
        flImageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View clicked) {
                target.onImageClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.imv_set_box_fee, "field 'imvSetBoxFee' and method 'onPackageFeeClicked'");
        target.imvSetBoxFee = Utils.castView(view, R.id.imv_set_box_fee, "field 'imvSetBoxFee'", ImageView.class);
        imvSetBoxFeeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View clicked) {
                target.onPackageFeeClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reads target into a local before clearing the field, so the steps below can still reach
        // it.
        AddFoodItemView target = this.target;
        // A null target means unbind already ran, or the patched constructor skipped binding, so
        // the call throws IllegalStateException.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the remaining steps, so another unbind call is rejected even if a later
        // step throws.
        this.target = null;

        // Nulls every view reference on the target so that the target no longer holds the layout's
        // views.
        target.back = null;
        target.save = null;
        target.tvImageUpdate = null;
        target.image = null;
        target.itemName = null;
        target.itemNameClear = null;
        target.itemPrice = null;
        target.itemPriceClear = null;
        target.boxPrice = null;
        target.decreaseBox = null;
        target.boxCount = null;
        target.increaseBox = null;
        target.categoryName = null;
        target.category = null;
        target.more = null;
        target.flImage = null;
        target.imvSetBoxFee = null;

        // Each anonymous listener holds a reference to the target, so the listeners are removed
        // from the kept views before those references are dropped.
        backView.setOnClickListener(null);
        backView = null;
        saveView.setOnClickListener(null);
        saveView = null;
        itemNameClearView.setOnClickListener(null);
        itemNameClearView = null;
        itemPriceClearView.setOnClickListener(null);
        itemPriceClearView = null;
        boxPriceView.setOnClickListener(null);
        boxPriceView = null;
        decreaseBoxView.setOnClickListener(null);
        decreaseBoxView = null;
        increaseBoxView.setOnClickListener(null);
        increaseBoxView = null;
        categoryView.setOnClickListener(null);
        categoryView = null;
        moreView.setOnClickListener(null);
        moreView = null;
        flImageView.setOnClickListener(null);
        flImageView = null;
        imvSetBoxFeeView.setOnClickListener(null);
        imvSetBoxFeeView = null;
    }
}
