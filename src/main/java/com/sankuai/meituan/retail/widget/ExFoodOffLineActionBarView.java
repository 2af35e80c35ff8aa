/*
 * Builds an action bar from the retail_actionbar_exfood_activity_offline_view layout with a title,
 * a feedback area and a search icon. Only the (Context, int) constructor does the setup: it stores
 * the host Activity and a mode, inflates the layout into this view, binds the three views through
 * ButterKnife and then attaches the search listener. That listener, a separate class, reads
 * activity and mode back through the two static accessors. The constructors and
 * setSearchClickListener check PatchProxy.isSupport and, when it returns true, hand the call to
 * PatchProxy.accessDispatch and skip their own body.
 */
package com.sankuai.meituan.retail.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import pnf.this_.object.does.not.Exist;

/**
 * 顶部搜索View
 */

public class ExFoodOffLineActionBarView extends FoodSearchActionBarView {
    /**
     * Shared by all instances; every PatchProxy.isSupport and accessDispatch call in this class
     * receives it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Chains to the two-argument form with no attributes, so no layout is inflated, activity stays
     * null and mode stays 0.
     */
    public ExFoodOffLineActionBarView(Context context) {
        this(context, null);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "03d86332a048303cd3b5fd07af31ec5e",
                6917529027641081856L, new Class[]{Context.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "03d86332a048303cd3b5fd07af31ec5e",
                    new Class[]{Context.class}, void.class);
        }
    }

    /**
     * Chains with defStyle 0; like the one-argument form it leaves the views unbound.
     */
    public ExFoodOffLineActionBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, "355654213df135a6c460203f4270f867",
                6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "355654213df135a6c460203f4270f867",
                    new Class[]{Context.class, AttributeSet.class}, void.class);
        }
    }

    /**
     * Every constructor ends up here, so super(context, attrs, defStyle) always runs before any
     * PatchProxy check or field assignment.
     */
    public ExFoodOffLineActionBarView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (PatchProxy.isSupport(new Object[]{context, attrs, new Integer(defStyle)}, this, changeQuickRedirect, false,
                "fc0cb4894c30562cc44f629e7722b8af", 6917529027641081856L,
                new Class[]{Context.class, AttributeSet.class, int.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, new Integer(defStyle)}, this, changeQuickRedirect, false,
                    "fc0cb4894c30562cc44f629e7722b8af", new Class[]{Context.class, AttributeSet.class, int.class},
                    void.class);
        }
    }

    /**
     * Mode handed to FoodUtil.intentToSearchFoodActivity on a search tap; stays 0 unless the
     * (Context, int) constructor sets it.
     */
    private int mode;
    /**
     * Host Activity for the search call; set only by the (Context, int) constructor and null
     * otherwise.
     */
    private Activity activity;

    /**
     * Static accessor so the separate listener class can read the private field; view must not be
     * null.
     */
    public static Activity getActivity(ExFoodOffLineActionBarView view) {
        Exist.b(Exist.a() ? 1 : 0);
        return view.activity;
    }

    /**
     * Same accessor pattern for mode; returns 0 for a view built by the other constructors.
     */
    public static int getMode(ExFoodOffLineActionBarView view) {
        Exist.b(Exist.a() ? 1 : 0);
        return view.mode;
    }

    /**
     * this(context) runs first, so the base class is fully built before the layout is inflated
     * into it.
     */
    public ExFoodOffLineActionBarView(Context context, int mode) {
        this(context);
        if (PatchProxy.isSupport(new Object[]{context, new Integer(mode)}, this, changeQuickRedirect, false,
                "94cd08befe0c4227f1e37054f8d2b538", 6917529027641081856L, new Class[]{Context.class, int.class},
                void.class)) {
            PatchProxy.accessDispatch(new Object[]{context, new Integer(mode)}, this, changeQuickRedirect, false,
                    "94cd08befe0c4227f1e37054f8d2b538", new Class[]{Context.class, int.class}, void.class);
        } else {
            // context must be an Activity, otherwise this cast throws ClassCastException.
            activity = (Activity) context;
            this.mode = mode;
            // Inflates with this view as root and attaches the children, so the ids bound next
            // live inside this view.
            LayoutInflater.from(context).inflate(R.layout.retail_actionbar_exfood_activity_offline_view, this);
            // Uses this view as both target and source and fills the three @BindView fields; it
            // must follow inflate because the ids exist only once the layout is attached.
            ButterKnife.bind(this, this);
            // Must come after binding because it dereferences imgSearch, which is null until
            // ButterKnife fills it.
            setSearchClickListener();
        }
    }

    /**
     * Filled by ExFoodOffLineActionBarView_ViewBinding through direct assignment and set back to
     * null by its unbind.
     */
    @BindView(R.id.fl_my_feedback) public RelativeLayout flMyFeedback;
    @BindView(R.id.txt_actionbar_title) public TextView txtActionbarTitle;
    @BindView(R.id.img_search) public ImageView imgSearch;

    /**
     * Attaches a new listener holding this view as owner; a repeat call replaces the earlier
     * listener.
     */
    private void setSearchClickListener() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "08bcf986d9337925f9601bf948519df6",
                4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "08bcf986d9337925f9601bf948519df6",
                    new Class[0], void.class);
        } else {
            imgSearch.setOnClickListener(new ExFoodOffLineActionBarViewSearchClickListener(this));
        }
    }

    private TextView getTxtActionbarTitle() {
        Exist.b(Exist.a() ? 1 : 0);
        return txtActionbarTitle;
    }
}
