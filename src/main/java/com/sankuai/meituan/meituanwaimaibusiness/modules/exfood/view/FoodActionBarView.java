/*
 * Builds the product-management action bar. The constructor that takes a bar type casts the
 * context to the host Activity, inflates the layout into this view, binds the title and button
 * views through ButterKnife, and then wires their listeners in setupActions. The bar type chooses
 * the title and whether the more button shows, and it is passed on to the search screen. The more
 * button creates one ActionPopupWindow on first use, keeps it in a field and reuses it; dismissing
 * that popup calls FoodNavigator.openCheckDownProductList. Static accessors let the anonymous
 * listeners reach the private activity, popup and type fields.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.exfood.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.FoodNavigator;
import com.sankuai.meituan.meituanwaimaibusiness.util.widget.poupwindow.ActionPopupWindow;

import pnf.this_.object.does.not.Exist;

public class FoodActionBarView extends FoodSearchActionBarView {
    /**
     * When PatchProxy.isSupport finds a redirect registered on this field for a method, that
     * method passes its arguments to PatchProxy.accessDispatch and skips the rest of its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.search_button)
    public RelativeLayout flMyFeedback;
    @BindView(R.id.search_badge)
    public TextView txtActionbarTitle;
    @BindView(R.id.search_edit_frame)
    public ImageView imgSearch;
    @BindView(R.id.submit_area)
    public ImageView imgMore;
    /**
     * Set only by the bar-type constructor, where the cast throws ClassCastException if the
     * context is not an Activity.
     */
    private Activity activity;
    /**
     * A value of 1 selects the first title and hides imgMore; any other value shows the second
     * title and imgMore.
     */
    private int barType;
    /**
     * Null until the first imgMore click creates it; later clicks reuse the same instance.
     */
    private ActionPopupWindow popupWindow;

    /**
     * Chains to the three-argument constructor through the attrs constructor, so a bar built this
     * way or from XML is never inflated, bound or wired; only the bar-type constructor does that.
     */
    public FoodActionBarView(Context context) {
        this(context, null);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "99e6911f667f6e526f0516cfda16b87f", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "99e6911f667f6e526f0516cfda16b87f", new Class[]{Context.class}, Void.TYPE);
        }
    }

    public FoodActionBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, "49f3ae2d24cf6715a2d216c70a1c2b66", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "49f3ae2d24cf6715a2d216c70a1c2b66", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        }
    }

    public FoodActionBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (PatchProxy.isSupport(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, false, "e5575e3bd2313a7350b2fa6f2c61d06a", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, false, "e5575e3bd2313a7350b2fa6f2c61d06a", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
        }
    }

    /**
     * The only constructor that fills the bar. It runs the whole chain down to the superclass
     * first and then inflates into this view. setupActions must come after the bind call because
     * it dereferences the bound fields.
     */
    public FoodActionBarView(Context context, int barType) {
        this(context);
        if (PatchProxy.isSupport(new Object[]{context, new Integer(barType)}, this, changeQuickRedirect, false, "e79d09b78ca405c8a9a4e9618dac09d9", 6917529027641081856L, new Class[]{Context.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, new Integer(barType)}, this, changeQuickRedirect, false, "e79d09b78ca405c8a9a4e9618dac09d9", new Class[]{Context.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        this.activity = (Activity) context;
        this.barType = barType;
        View inflate = LayoutInflater.from(context).inflate(R.layout.actionbar_food_activity_view, this);
        ButterKnife.bind(this, inflate);
        setupActions();
    }

    /**
     * These static accessors let the anonymous listeners in setupActions read and write the
     * private fields; setPopupWindow returns the value it stored.
     */
    public static ActionPopupWindow setPopupWindow(FoodActionBarView foodActionBarView, ActionPopupWindow actionPopupWindow) {
        foodActionBarView.popupWindow = actionPopupWindow;
        return actionPopupWindow;
    }

    public static Activity getHostActivity(FoodActionBarView foodActionBarView) {
        Exist.b(Exist.a() ? 1 : 0);
        return foodActionBarView.activity;
    }

    public static ActionPopupWindow getPopupWindow(FoodActionBarView foodActionBarView) {
        Exist.b(Exist.a() ? 1 : 0);
        return foodActionBarView.popupWindow;
    }

    public static int getBarType(FoodActionBarView foodActionBarView) {
        Exist.b(Exist.a() ? 1 : 0);
        return foodActionBarView.barType;
    }

    private void setupActions() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2bc82ca2d0a712797e12ced9a3600d52", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2bc82ca2d0a712797e12ced9a3600d52", new Class[0], Void.TYPE);
            return;
        }
        // Example: barType 1 shows the first title and sets imgMore to GONE, so the popup cannot
        // be opened; barType 0 or 2 shows the second title with imgMore visible.
        if (this.barType == 1) {
            this.txtActionbarTitle.setText("下架商品管理");
            this.imgMore.setVisibility(View.GONE);
        } else {
            this.txtActionbarTitle.setText("商品管理");
            this.imgMore.setVisibility(View.VISIBLE);
        }
        this.imgMore.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "eb058a2fdbb44b971f21b8a6468f5ba2", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "eb058a2fdbb44b971f21b8a6468f5ba2", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // The popup is created once, on the first click, and kept, so repeated clicks show
                // the same window.
                if (FoodActionBarView.getPopupWindow(FoodActionBarView.this) == null) {
                    FoodActionBarView.setPopupWindow(FoodActionBarView.this, new ActionPopupWindow(FoodActionBarView.getHostActivity(FoodActionBarView.this)));
                }
                // The popup is shown anchored to imgMore before its dismissListener is set. Each
                // click assigns a new listener that replaces the one from the previous click.
                FoodActionBarView.getPopupWindow(FoodActionBarView.this).show(FoodActionBarView.this.imgMore);
                FoodActionBarView.getPopupWindow(FoodActionBarView.this).dismissListener = new ActionPopupWindow.PopupDismissListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override // com.sankuai.meituan.meituanwaimaibusiness.util.widget.poupwindow.ActionPopupWindow.PopupDismissListener
                    public final void onDismiss() {
                        Exist.b(Exist.a() ? 1 : 0);
                        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "14030945729a61214aa80127ca23c798", 4611686018427387904L, new Class[0], Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "14030945729a61214aa80127ca23c798", new Class[0], Void.TYPE);
                        } else {
                            // When the popup reports a dismissal through this listener, the host
                            // activity navigates on to the product list screen.
                            FoodNavigator.openCheckDownProductList(FoodActionBarView.getHostActivity(FoodActionBarView.this));
                        }
                    }
                };
            }
        });
        this.imgSearch.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "6b918e6f41cc4b3b997ee5b3a1caeb1c", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "6b918e6f41cc4b3b997ee5b3a1caeb1c", new Class[]{View.class}, Void.TYPE);
                } else {
                    // The superclass's triggerSearch runs first; then the search activity starts
                    // with this bar's barType passed through.
                    FoodActionBarView.this.triggerSearch();
                    com.sankuai.meituan.meituanwaimaibusiness.modules.food.FoodUtil.intentToSearchFoodActivity(FoodActionBarView.getHostActivity(FoodActionBarView.this), FoodActionBarView.getBarType(FoodActionBarView.this));
                }
            }
        });
    }
}
