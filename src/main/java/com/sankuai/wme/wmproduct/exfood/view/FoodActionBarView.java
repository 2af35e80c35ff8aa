/*
 * Builds the product management action bar. It inflates its layout, binds four child views, sets
 * the title and the more-icon visibility from the type, and wires the more and search icons. Only
 * the (Context, int) constructor does this setup, after chaining through the shorter constructors
 * to the superclass; it saves the activity and type that both click handlers read. The more icon
 * creates one popup lazily and reuses it, while the search icon opens search and then closes the
 * host activity. Each constructor and initViews first checks PatchProxy and returns early when it
 * dispatches.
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
import com.sankuai.meituan.meituanwaimaibusiness.util.widget.poupwindow.MorePopupWindow;
import com.sankuai.wme.wmproduct.util.ActivityHelper;
import com.sankuai.wme.wmproduct.util.FoodUtil;

public class FoodActionBarView extends FoodSearchActionBarView {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        b.a("312e2de9009abc9f68a389885b450e6d");
    }

    @BindView(R.id.txt_actionbar_title)
    public TextView txtActionbarTitle;
    @BindView(R.id.img_more)
    public ImageView imgMore;
    @BindView(R.id.img_search)
    public ImageView imgSearch;
    @BindView(R.id.fl_my_feedback)
    public RelativeLayout flMyFeedback;

    private Activity activity;
    /**
     * Stays null until the first click on the more icon, then holds the same window for later
     * clicks.
     */
    private MorePopupWindow popupMenu;
    /**
     * Decides the title and more-icon visibility in initViews and is passed on when search is
     * opened.
     */
    private int type;


    public FoodActionBarView(Context context) {
        this(context, null);
        Object[] objects = {context};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objects, this, redirect, false, "4d43f0ebee6f44ef5893ad224c177aa7", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objects, this, redirect, false, "4d43f0ebee6f44ef5893ad224c177aa7");
            return;
        }
    }

    public FoodActionBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        Object[] objects = {context, attrs};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objects, this, redirect, false, "0260641d5d0d524774017d2685b3312a", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objects, this, redirect, false, "0260641d5d0d524774017d2685b3312a");
            return;
        }
    }

    public FoodActionBarView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        Object[] objects = {context, attrs, Integer.valueOf(defStyle)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objects, this, redirect, false, "ef9c261279436b69cab7ca5681f96c82", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objects, this, redirect, false, "ef9c261279436b69cab7ca5681f96c82");
            return;
        }
    }

    public FoodActionBarView(Context context, int type) {
        this(context);
        Object[] objects = {context, Integer.valueOf(type)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objects, this, redirect, false, "e3f9c2e1ffdbf662e08dc8469205678d", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objects, this, redirect, false, "e3f9c2e1ffdbf662e08dc8469205678d");
            return;
        }
        // Throws ClassCastException unless the context is an Activity; both click handlers use
        // this reference.
        activity = (Activity) context;
        this.type = type;
        // inflate with this view as root attaches the layout here and returns this view, so the
        // four fields are found by id in it; initViews must come after, because the fields are
        // null until bound.
        ButterKnife.bind(this, LayoutInflater.from(context).inflate(b.a(R.layout.actionbar_food_activity_view), this));
        initViews();
    }

    private void initViews() {
        Object[] objects = {};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objects, this, redirect, false, "7a540d1f299943e7a5aa9d073e8a7a64", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objects, this, redirect, false, "7a540d1f299943e7a5aa9d073e8a7a64");
            return;
        }
        // A type of 1 gives the off-shelf title and hides the more icon; any other value, for
        // example 0, gives the plain product management title and shows the icon. The more
        // listener is attached in both cases, but a GONE view receives no clicks.
        if (type == 1) {
            txtActionbarTitle.setText("下架商品管理");
            imgMore.setVisibility(GONE);
        } else {
            txtActionbarTitle.setText("商品管理");
            imgMore.setVisibility(VISIBLE);
        }
        imgMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null == popupMenu) {
                    // Built once with the stored activity; every later click reuses this window.
                    popupMenu = new MorePopupWindow(activity, 1);
                }
                popupMenu.show(imgMore);
                // Replaced with a fresh listener on every click; each one calls
                // FoodUtil.intentToExFoodActivity with the stored activity.
                popupMenu.itemClickListener = new MorePopupWindow.OnMoreItemClickListener() {
                    @Override
                    public void onItemClick() {
                        FoodUtil.intentToExFoodActivity(activity);
                    }
                };
            }
        });
        imgSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Runs in order: performSearch, then open search with the stored activity and
                // type, then closeActivity, so the search screen is started before the current
                // activity is closed.
                performSearch();
                FoodUtil.intentToSearchFoodActivity(activity ,type);
                ActivityHelper.closeActivity(activity);
            }
        });
    }

}
