/*
 * Builds an action bar view that inflates its own layout, binds six child views through
 * ButterKnife and attaches three click handlers. A tap on the title area goes to the inherited
 * notifyTitleClick. A tap on the search icon runs the inherited triggerSearch and then opens the
 * search screen with the stored type. A tap on the more icon shows a popup whose item opens the
 * screen reached through FoodUtil.intentToExFoodActivity. The Activity and type saved by the
 * (Context, int) constructor are the state that the search and popup handlers read. initListener
 * and each listener check PatchProxy first and return early when a patch takes the call.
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

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.FoodUtil;
import com.sankuai.meituan.meituanwaimaibusiness.util.widget.poupwindow.MorePopupWindow;

import pnf.this_.object.does.not.Exist;

/**
 * 活动商品列表页ActionBar上状态的custom View。
 */
public class ExFoodActionBarView extends FoodSearchActionBarView {
    // Hot-fix redirect; when a patch is installed, calls are dispatched to it instead.
    public static ChangeQuickRedirect changeQuickRedirect;

    @InjectView(R.id.Rl_food_title)
    public RelativeLayout mRlFoodTitle;

    @InjectView(R.id.tv_food_title)
    public TextView mTvFoodTitle;

    @InjectView(R.id.iv_food_img)
    public ImageView mIvFoodImg;

    @InjectView(R.id.food_search)
    public ImageView foodSearch;

    @InjectView(R.id.img_more)
    public ImageView imgMore;

    @InjectView(R.id.anchor_view)
    public View anchorView;

    /**
     * Stays null until the first tap on imgMore creates it; later taps reuse the same instance.
     */
    private MorePopupWindow morePopup;
    /**
     * The constructor's context, cast to Activity; the popup and both FoodUtil navigation calls
     * need it.
     */
    private Activity activity;
    /**
     * Passed unchanged to the search screen when foodSearch is tapped.
     */
    private int type;

    /**
     * Chains only to the three-argument constructor, so no layout is inflated and the injected
     * fields and listeners stay unset. Only the (Context, int) constructor builds the content.
     */
    public ExFoodActionBarView(Context context) {
        this(context, null);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false,
                "37c904d2646ea40f26bd2dd03528906b", 4611686018427387904L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false,
                    "37c904d2646ea40f26bd2dd03528906b", new Class[]{Context.class}, Void.TYPE);
        }
    }

    public ExFoodActionBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false,
                "9be5b190e8260257bd3c3eb6db075846", 4611686018427387904L,
                new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false,
                    "9be5b190e8260257bd3c3eb6db075846", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        }
    }

    /**
     * Every constructor ends up here, and the PatchProxy check can only run after super returns,
     * since Java requires the super call to come first.
     */
    public ExFoodActionBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (PatchProxy.isSupport(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect,
                false, "187ea7ede0ba005d07207b37e5209e6c", 4611686018427387904L,
                new Class[]{Context.class, AttributeSet.class, int.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, new Integer(defStyleAttr)}, this,
                    changeQuickRedirect, false, "187ea7ede0ba005d07207b37e5209e6c",
                    new Class[]{Context.class, AttributeSet.class, int.class}, Void.TYPE);
        }
    }

    /**
     * The only constructor that fills the view. It chains through this(context) down to super.
     * Then, unless a patch takes the call, it stores the Activity and type, inflates and binds the
     * layout, and wires the listeners.
     */
    public ExFoodActionBarView(Context context, int type) {
        this(context);
        if (PatchProxy.isSupport(new Object[]{context, new Integer(type)}, this, changeQuickRedirect, false,
                "ad3a229d2928171ad2c58f9d87831b16", 4611686018427387904L, new Class[]{Context.class, int.class},
                Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, new Integer(type)}, this, changeQuickRedirect, false,
                    "ad3a229d2928171ad2c58f9d87831b16", new Class[]{Context.class, int.class}, Void.TYPE);
            return;
        }
        // Throws ClassCastException when the context is not an Activity, for example an
        // application context.
        activity = (Activity) context;
        this.type = type;
        // Inflating with this as root attaches the layout's views under this view and returns
        // this. ButterKnife then searches those new children and fills the six @InjectView fields
        // through the generated injector; a missing id throws here.
        ButterKnife.inject(this, LayoutInflater.from(context).inflate(R.layout.actionbar_exfood_activity_view,
                this));
        // Must come after inject, because it dereferences imgMore, foodSearch and mRlFoodTitle,
        // which are null until binding.
        initListener();
    }

    private void initListener() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "d7c9f67d71212b2af6bbf9a0a7511c11", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "d7c9f67d71212b2af6bbf9a0a7511c11", new Class[0], Void.TYPE);
            return;
        }
        imgMore.setOnClickListener(new View.OnClickListener() {
            // Each anonymous listener declares its own static redirect, which its own method
            // checks separately from the outer view's.
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false,
                        "b0e56db205b5437cffc0c00835a333b9", 4611686018427387904L, new Class[]{View.class},
                        Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false,
                            "b0e56db205b5437cffc0c00835a333b9", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // Built once and kept in morePopup, so repeated taps show the same popup.
                if (morePopup == null) {
                    morePopup = new MorePopupWindow(activity, 1);
                }
                morePopup.show(imgMore);
                // A new item listener is assigned on every tap and replaces the previous one; its
                // onItemClick uses the view's stored activity.
                morePopup.itemClickListener = new MorePopupWindow.OnMoreItemClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onItemClick() {
                        Exist.b(Exist.a() ? 1 : 0);
                        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                                "94d56d673c5d3153a2a67d590881dd10", 4611686018427387904L, new Class[0],
                                Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                                    "94d56d673c5d3153a2a67d590881dd10", new Class[0], Void.TYPE);
                            return;
                        }
                        FoodUtil.intentToExFoodActivity(activity);
                    }
                };
            }
        });

        foodSearch.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false,
                        "e77de290fdc5f41b4827259650fb69a2", 4611686018427387904L, new Class[]{View.class},
                        Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false,
                            "e77de290fdc5f41b4827259650fb69a2", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // The search callback runs before leaving for the search screen.
                triggerSearch();
                // The stored type travels with the search request, so the search screen opens for
                // the same type this bar was built with.
                FoodUtil.intentToSearchFoodActivity(activity, type);
            }
        });

        mRlFoodTitle.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false,
                        "678cf289b75f23de1d8d9166973e9120", 4611686018427387904L, new Class[]{View.class},
                        Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false,
                            "678cf289b75f23de1d8d9166973e9120", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // Hands the title text, the title image and anchorView to the inherited
                // notifyTitleClick along with the literal 1, leaving the reaction to the
                // superclass.
                notifyTitleClick(mTvFoodTitle, mIvFoodImg, anchorView, 1);
            }
        });
    }
}
