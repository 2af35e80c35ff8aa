/*
 * Builds an action bar for the off-shelf product screen: it inflates its own layout, binds three
 * child views and wires the search icon. Only the (Context, int) constructor does this setup. It
 * first chains through the one-, two- and three-argument constructors to the superclass, then
 * stores the activity and type that the search click later reads. Each constructor and
 * initSearchListener first asks PatchProxy whether a redirect claims it under its own key; if so,
 * it dispatches there and returns without running the rest of its body.
 */
package com.sankuai.wme.wmproduct.exfood.view;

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

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.wmproduct.util.FoodUtil;

public class ExFoodOffLineActionBarView extends FoodSearchActionBarView {

    /**
     * Shared static redirect passed to every PatchProxy check in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        b.a("bb919a71d213bcd11ca317557ee0eec9");
    }

    @BindView(R.id.txt_actionbar_title)
    public TextView txtActionbarTitle;
    @BindView(R.id.img_search)
    public ImageView imgSearch;
    @BindView(R.id.fl_my_feedback)
    public RelativeLayout flMyFeedback;
    /**
     * Set only by the (Context, int) constructor, together with type below; views built through
     * the other constructors leave both unset when the search click reads them.
     */
    private Activity activity;
    private int type;

    public ExFoodOffLineActionBarView(Context context) {
        this(context, null);
        Object[] objects = {context};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objects, this, redirect, false, "5b116aa6bdb57fc4d0e1cc35a48ac83a", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objects, this, redirect, false, "5b116aa6bdb57fc4d0e1cc35a48ac83a");
            return;
        }
    }

    public ExFoodOffLineActionBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        Object[] objects = {context, attrs};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objects, this, redirect, false, "01a37cf07db4bc97a46bd3a3e477c7d4", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objects, this, redirect, false, "01a37cf07db4bc97a46bd3a3e477c7d4");
            return;
        }
    }

    public ExFoodOffLineActionBarView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        Object[] objects = {context, attrs, Integer.valueOf(defStyle)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objects, this, redirect, false, "c8f79191d33bc98b0c3f4319bf168a9e", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objects, this, redirect, false, "c8f79191d33bc98b0c3f4319bf168a9e");
            return;
        }
    }

    /**
     * Runs the whole constructor chain, including each chained constructor's own PatchProxy check,
     * before its own check, so the superclass is fully built before binding.
     */
    private ExFoodOffLineActionBarView(Context context, int type) {
        this(context);
        Object[] objects = {context, Integer.valueOf(type)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objects, this, redirect, false, "cc4d1343d9f28218ccaac716111ec7e6", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objects, this, redirect, false, "cc4d1343d9f28218ccaac716111ec7e6");
            return;
        }
        // The cast throws ClassCastException unless the given context is an Activity.
        activity = (Activity) context;
        this.type = type;
        // Because inflate is given this view as root, the layout's children are attached here and
        // this view is returned, so ButterKnife looks up the ids inside this view; a missing id
        // throws IllegalStateException while binding.
        ButterKnife.bind(this, LayoutInflater.from(context).inflate(b.a(R.layout.actionbar_exfood_activity_offline_view), this));
        // Must follow the bind call, since imgSearch is null until the binding class assigns it.
        initSearchListener();
    }

    private void initSearchListener() {
        Object[] objects = {};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objects, this, redirect, false, "0aa183bb1fc4dfe5f9f919e4b9ceb260", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objects, this, redirect, false, "0aa183bb1fc4dfe5f9f919e4b9ceb260");
            return;
        }
        imgSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // performSearch runs first; then the search screen is opened with the stored
                // activity and type.
                performSearch();
                FoodUtil.intentToSearchFoodActivity(activity ,type);
            }
        });
    }

    /**
     * Returns the bound title view, which is null before binding and after unbind.
     */
    private TextView getTitleView() {
        return txtActionbarTitle;
    }

}
