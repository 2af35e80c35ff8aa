/*
 * Builds the action bar for the offline external-food screen by inflating its own layout into
 * itself, binding three child views with ButterKnife and attaching a click listener to the search
 * icon. Only the private (Context, int) constructor does this setup. It stores the hosting
 * Activity and the int type, which the nested listener reads back from the outer instance when the
 * icon is tapped. Most methods first ask PatchProxy whether a replacement is registered on
 * changeQuickRedirect and, if so, dispatch to it instead of running their own body.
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
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.FoodUtil;

import pnf.this_.object.does.not.Exist;

public class ExFoodOffLineActionBarView extends FoodSearchActionBarView {
    /**
     * Static hook read by every PatchProxy.isSupport call in this class; because it is static, one
     * value covers all instances.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set by ExFoodOffLineActionBarView_ViewBinding and nulled by its unbind; like the two fields
     * below, it stays null until ButterKnife.bind has run.
     */
    @BindView(R.id.txt_actionbar_title)
    public TextView txtActionbarTitle;
    @BindView(R.id.img_search)
    public ImageView imgSearch;
    @BindView(R.id.fl_my_feedback)
    public RelativeLayout flMyFeedback;
    /**
     * Set only in the private constructor by casting the context; the search listener passes it to
     * FoodUtil as the activity to launch from, so it stays null with the public constructors.
     */
    private Activity activity;
    /**
     * Passed unchanged to FoodUtil.intentToSearchFoodActivity; it keeps its default of 0 unless
     * the private constructor set it.
     */
    private int type;

    /**
     * Chains to the two-argument constructor with a null AttributeSet; it never inflates the
     * layout, so the bound fields stay null.
     */
    public ExFoodOffLineActionBarView(Context context) {
        this(context, null);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "04de096385f816f1517c40a2305e6af2", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "04de096385f816f1517c40a2305e6af2", new Class[]{Context.class}, Void.TYPE);
        }
    }

    public ExFoodOffLineActionBarView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
        if (PatchProxy.isSupport(new Object[]{context, attributeSet}, this, changeQuickRedirect, false, "a8e83adeef1e833e967041a329ebbb70", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attributeSet}, this, changeQuickRedirect, false, "a8e83adeef1e833e967041a329ebbb70", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        }
    }

    /**
     * Every public constructor ends here, handing context, attributes and style to
     * FoodSearchActionBarView; the patch check runs only after super has returned.
     */
    public ExFoodOffLineActionBarView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        if (PatchProxy.isSupport(new Object[]{context, attributeSet, Integer.valueOf(i)}, this, changeQuickRedirect, false, "67e9aae9413c8d7ce6d73f8fdf176b2e", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attributeSet, Integer.valueOf(i)}, this, changeQuickRedirect, false, "67e9aae9413c8d7ce6d73f8fdf176b2e", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
        }
    }

    /**
     * Must run after ButterKnife.bind, because imgSearch is null before that and
     * setOnClickListener would throw NullPointerException.
     */
    private void setupSearchClick() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a2a674bde27433f935a41443fe9849db", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a2a674bde27433f935a41443fe9849db", new Class[0], Void.TYPE);
        } else {
            this.imgSearch.setOnClickListener(new SearchClickListener(this));
        }
    }

    /**
     * Returns null before binding or after the binding is cleared by unbind.
     */
    private TextView getTitleView() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.txtActionbarTitle;
    }

    /**
     * The context must be an Activity or the cast throws ClassCastException; if a patch handles
     * the call, it returns before activity, type or any view is set.
     */
    private ExFoodOffLineActionBarView(Context context, int i) {
        this(context);
        if (PatchProxy.isSupport(new Object[]{context, Integer.valueOf(i)}, this, changeQuickRedirect, false, "3b2153fb05fd02bb9f535e5d9351ee20", 6917529027641081856L, new Class[]{Context.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, Integer.valueOf(i)}, this, changeQuickRedirect, false, "3b2153fb05fd02bb9f535e5d9351ee20", new Class[]{Context.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        this.activity = (Activity) context;
        this.type = i;
        // Using this as the root attaches the layout's children directly to this view, which the
        // bind on the next line then searches.
        LayoutInflater.from(context).inflate(R.layout.actionbar_exfood_activity_offline_view, this);
        // With this as both target and source, ButterKnife finds the three @BindView ids among the
        // children inflated above, so the order of these two lines matters.
        ButterKnife.bind(this, this);
        setupSearchClick();
    }

    // Own class so it can carry its own static patch hook.
    private static final class SearchClickListener implements View.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Strong reference to the outer view, kept for as long as imgSearch holds this listener.
         */
        private final ExFoodOffLineActionBarView actionBarView;

        SearchClickListener(ExFoodOffLineActionBarView actionBarView) {
            this.actionBarView = actionBarView;
        }

        @Override
        public final void onClick(View view) {
            Exist.b(Exist.a() ? 1 : 0);
            if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "7abab7b2d7a6cd87260308a97c623255", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "7abab7b2d7a6cd87260308a97c623255", new Class[]{View.class}, Void.TYPE);
                return;
            }
            // The parent's search hook runs before the jump to the food search screen, which uses
            // the activity and type stored by the private constructor.
            actionBarView.triggerSearch();
            FoodUtil.intentToSearchFoodActivity(actionBarView.activity, actionBarView.type);
        }
    }
}
