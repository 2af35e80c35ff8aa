/*
 * Bottom action bar that inflates its own layout, has ButterKnife fill its view fields, and turns
 * taps on its category, manual-add, scan and sort controls into an optional ActionCallback
 * notification followed by a FoodUtil navigation call. refreshScanState uses
 * FoodUtil.getScanSwitch to decide whether the sort button or the scan button is shown, and
 * setFoodSortEnable makes the sort area tappable or grey. Each handler reads the callback,
 * productTag and productTags at tap time. Values set through the setters beforehand are the ones
 * used, and any value never set arrives as null.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.exfood.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.FoodUtil;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.foodinfo.model.WmProductTagVo;
import com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.RestaurantConfig;

import java.util.ArrayList;

import pnf.this_.object.does.not.Exist;

import com.sankuai.wme.utils.StringUtils;

public class ExFoodBootomView extends RelativeLayout {

    /**
     * These four static accessors let the anonymous sort listener in setFoodSortEnable read
     * private state when it is tapped rather than when it is created. For example, a tag list set
     * after enabling is still the one passed on.
     */
    public static ActionCallback getActionCallback(ExFoodBootomView exFoodBootomView) {
        Exist.mark(Exist.check() ? 1 : 0);
        return exFoodBootomView.actionCallback;
    }

    public static Activity getActivity(ExFoodBootomView exFoodBootomView) {
        Exist.mark(Exist.check() ? 1 : 0);
        return exFoodBootomView.activity;
    }

    public static WmProductTagVo getProductTag(ExFoodBootomView exFoodBootomView) {
        Exist.mark(Exist.check() ? 1 : 0);
        return exFoodBootomView.productTag;
    }

    public static ArrayList getProductTags(ExFoodBootomView exFoodBootomView) {
        Exist.mark(Exist.check() ? 1 : 0);
        return exFoodBootomView.productTags;
    }

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set by casting the constructor's context, so a context that is not an Activity throws
     * ClassCastException; every FoodUtil navigation starts from it.
     */
    private Activity activity;

    /**
     * Receives one of the ACTION_CALLED_* codes just before the matching navigation starts; the
     * view holds a single callback, and setting a new one replaces the old.
     */
    public interface ActionCallback {
        public void onBottomViewActionCalled(int action);
    }

    public static final int ACTION_CALLED_CATEGORY = 0;//监听种类管理
    public static final int ACTION_CALLED_ORDER = 1;//监听顺序
    public static final int ACTION_CALLED_MANU_ADD = 2;//监听手动增加商品
    public static final int ACTION_CALLED_SCAN = 3;//监听扫码按钮动作


    /**
     * May be null; every handler checks it before calling, and the navigation still happens
     * without it.
     */
    private ActionCallback actionCallback;

    @InjectView(R.id.tv_food_category_manager)
    public TextView tvFoodCategoryManager;
    @InjectView(R.id.ll_food_category_manager)
    public LinearLayout llFoodCategoryManager;
    @InjectView(R.id.view_divider)
    public View viewDivider;
    @InjectView(R.id.tv_food_manu)
    public TextView tvFoodManu;
    @InjectView(R.id.tv_food_scan)
    public TextView llFoodScan;
    @InjectView(R.id.ll_bottom_btn)
    public LinearLayout llBottomBtn;
    @InjectView(R.id.rl_bottom_actionbtn)
    public RelativeLayout rlBottomActionbtn;
    @InjectView(R.id.fl_food_sort)
    public FrameLayout flFoodSort;
    @InjectView(R.id.tv_food_sort)
    public TextView tvFoodSort;
    @InjectView(R.id.divider_food_bottom_second)
    public View dividerBottomSecond;
    @InjectView(R.id.divider_bottom_first)
    public View dividerBottomFirst;

    public void setFoodBottomViewActionCallback(ActionCallback callback)
    {
        this.actionCallback = callback;
    }

    /**
     * Keeps exactly one of the sort and scan buttons visible, each with its own divider. With the
     * switch on, sort and the first divider are hidden, scan and the second divider are shown, and
     * the manual-add label's drawable is set with -1 and 0. With the switch off, the reverse holds
     * and the green add icon is set. The method reads fields bound by ButterKnife, so inject must
     * already have run.
     */
    public final void refreshScanState()
    {
        Exist.mark(Exist.check() ? 1 : 0);

        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c1bacc7c170c8532598288e5b7644590", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c1bacc7c170c8532598288e5b7644590", new Class[0], Void.TYPE);
            return;
        }

        // The switch is read again on every call, so calling this after the switch changes brings
        // the bar back in line.
        if (FoodUtil.getScanSwitch())
        {
            StringUtils.setDrawable(tvFoodManu, -1, 0);

            flFoodSort.setVisibility(View.GONE);    //排序按钮隐藏
            dividerBottomFirst.setVisibility(View.GONE);
            llFoodScan.setVisibility(View.VISIBLE);
            dividerBottomSecond.setVisibility(View.VISIBLE);
        }else{
            StringUtils.setDrawable(tvFoodManu, R.drawable.icon_add_food_green, 1); //手动添加按钮显示添加图标
            flFoodSort.setVisibility(View.VISIBLE);
            dividerBottomFirst.setVisibility(View.VISIBLE);
            llFoodScan.setVisibility(View.GONE);
            dividerBottomSecond.setVisibility(View.GONE);
        }
    }


    /**
     * Only stores the activity: it neither inflates the layout nor binds views, so the view fields
     * stay null after this constructor.
     */
    public ExFoodBootomView(Context context) {
        super(context);

        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "486b855f75e59d734d32d3abc5b4fac8", 4611686018427387904L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "486b855f75e59d734d32d3abc5b4fac8", new Class[]{Context.class}, Void.TYPE);
        } else {
            activity = (Activity) context;
        }
    }

    /**
     * Stored as given and handed to the sort and category screens on tap; null until
     * setProductTags is called.
     */
    private ArrayList<WmProductTagVo> productTags;
    public ExFoodBootomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, "a59590a3a2ba2648e4d0b1ea0a0292a1", 4611686018427387904L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "a59590a3a2ba2648e4d0b1ea0a0292a1", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        } else {
            // Inflating with this as the root attaches the layout's children directly to this
            // RelativeLayout. Binding must follow inflation because ButterKnife looks the ids up
            // under view, and refreshScanState comes last because it touches the bound fields.
            View view = LayoutInflater.from(context).inflate(R.layout.view_exfood_bootomview, this);
            activity = (Activity) context;
            ButterKnife.inject(this, view);

            refreshScanState();
        }
    }

    /**
     * Enabling makes the sort area clickable with a transparent background and installs a listener
     * built around this call's position. Calling enable(true, 3) and then enable(true, 5) replaces
     * the listener, so later taps use 5. Disabling sets the grey background and makes the area
     * unclickable, but leaves any earlier listener attached.
     */
    public void setFoodSortEnable(boolean enable, int position) {
        Exist.mark(Exist.check() ? 1 : 0);
        // The boolean goes to PatchProxy boxed as a Byte of 1 or 0, with Boolean.TYPE as its
        // declared class.
        if (PatchProxy.isSupport(new Object[]{new Byte(enable ? (byte) 1 : (byte) 0), new Integer(position)}, this, changeQuickRedirect, false, "9f4f2e388cbcc2bb782ce915f93c3f3b", 4611686018427387904L, new Class[]{Boolean.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(enable ? (byte) 1 : (byte) 0), new Integer(position)}, this, changeQuickRedirect, false, "9f4f2e388cbcc2bb782ce915f93c3f3b", new Class[]{Boolean.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        flFoodSort.setClickable(enable);
        if(enable) {
            flFoodSort.setBackgroundColor(getResources().getColor(R.color.transparent));
            flFoodSort.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(View view) {
                    Exist.mark(Exist.check() ? 1 : 0);
                    if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "2980e59d682305d7404903f00b27d9d4", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "2980e59d682305d7404903f00b27d9d4", new Class[]{View.class}, Void.TYPE);
                        return;
                    }
                    // Reports ACTION_CALLED_ORDER only when a callback is set; the navigation
                    // below runs either way, using the captured position plus the activity and
                    // tags read now.
                    if (ExFoodBootomView.getActionCallback(ExFoodBootomView.this) != null) {
                        ExFoodBootomView.getActionCallback(ExFoodBootomView.this).onBottomViewActionCalled(ACTION_CALLED_ORDER);
                    }
                    FoodUtil.intentToFoodListActivity(ExFoodBootomView.getActivity(ExFoodBootomView.this), position, ExFoodBootomView.getProductTag(ExFoodBootomView.this), ExFoodBootomView.getProductTags(ExFoodBootomView.this));
                }
            });
        }else {
            flFoodSort.setBackgroundColor(getResources().getColor(R.color.food_tag_bottom_gray));
        }
    }


    /**
     * Keeps a reference to the caller's list, so later changes to that list show up in what the
     * sort and category handlers pass on.
     */
    public final void setProductTags(ArrayList<WmProductTagVo> mProductTags) {
        this.productTags = mProductTags;
    }

    private WmProductTagVo productTag;

    /**
     * Given to the sort, scan and manual-add navigations; null until set.
     */
    public final void setProductTag(WmProductTagVo mProductTag) {
        this.productTag = mProductTag;
    }

    /**
     * Reached through the listener the ViewInjector attaches to tv_food_scan; it reports
     * ACTION_CALLED_SCAN if a callback exists, then calls FoodUtil.startFoodScanActivity with
     * productTag.
     */
    @OnClick(R.id.tv_food_scan)
    public void scanNewFood() {
        Exist.mark(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e358b100fb4f0886f0c4b3051b3bbe91", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e358b100fb4f0886f0c4b3051b3bbe91", new Class[0], Void.TYPE);
            return;
        }
        if (actionCallback != null)
            actionCallback.onBottomViewActionCalled(ACTION_CALLED_SCAN);
        FoodUtil.startFoodScanActivity(activity, productTag);
    }

    /**
     * Same sequence as scanNewFood, with ACTION_CALLED_MANU_ADD and
     * FoodUtil.intentNewFoodManuActivity.
     */
    @OnClick(R.id.tv_food_manu)
    public void manuNewFood() {
        Exist.mark(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c35ec95aa290e4f3394479bf5298755c", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c35ec95aa290e4f3394479bf5298755c", new Class[0], Void.TYPE);
            return;
        }
        if (actionCallback != null)
            actionCallback.onBottomViewActionCalled(ACTION_CALLED_MANU_ADD);
        FoodUtil.intentNewFoodManuActivity(activity, productTag);
    }

    /**
     * Reports ACTION_CALLED_CATEGORY, then passes the tag list, a null third argument, and 2 when
     * RestaurantConfig.isEnabled() is true or 0 otherwise; productTag is not used here.
     */
    @OnClick(R.id.tv_food_category_manager)
    public void intentFoodCategoryEdit() {
        Exist.mark(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "421c6913db26ff538210d6d0b35f813e", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "421c6913db26ff538210d6d0b35f813e", new Class[0], Void.TYPE);
            return;
        }
        if (actionCallback!= null)
            actionCallback.onBottomViewActionCalled(ACTION_CALLED_CATEGORY);
        FoodUtil.intentFoodcategoryListActivity(activity, productTags, null, RestaurantConfig.isEnabled() ? 2 : 0);
    }
}
