/*
 * Sets up the protect-date screen: after inflating the layout and binding views, it wraps the
 * bound root in a view implementation, passes that view to a presenter, picks the title from the
 * intent's origin type, and registers the presenter as a lifecycle observer so its resume hook
 * follows the activity.
 */
package com.sankuai.wme.me.restaurant.restaurantprotect;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.activity.BaseTitleBackActivity;

public class RestaurantProtectDateActivity extends BaseTitleBackActivity {

    @BindView(R.id.protect_date_root)
    public View mRoot;

    private RestaurantProtectDateInteraction.PresenterInterface mPresenter;
    private RestaurantProtectDateInteraction.ViewInterface mView;
    /**
     * Intent extra holding FROM_SETTING_DATE or FROM_APPLY_MORE_DATE; it decides which title init
     * shows.
     */
    public static final String FROM_TYPE_KEY = "from_type_key";
    public static final String SURPLUS_AVAILABLE_KEY = "surplus_available_key";
    public static final String SURPLUS_AVAILABLE_APPLY_KEY = "surplus_available_apply_key";
    public static final int FROM_SETTING_DATE = 0; //从设置保护日期过来
    public static final int FROM_APPLY_MORE_DATE = 1;//从申请额外延期保护日期过来
    static {
        PaladinResolver.register("ef67674a43748307369e8c353543bdb8");
    }


    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // When PatchProxy.isSupport reports a redirect, the call goes to accessDispatch and the
        // normal body is skipped; the same guard opens init.
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "6eb7901361c0c015ce5fd38123e40fb1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "6eb7901361c0c015ce5fd38123e40fb1");
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(PaladinResolver.resolveLayout(R.layout.restaurant_protect_date_ly));
        // Binding must come after setContentView so mRoot can be found, and before init, which
        // passes mRoot to the view implementation.
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f5860f417665283d33bf1030fb4e4aa5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f5860f417665283d33bf1030fb4e4aa5");
            return;
        }
        // The view is built first because the presenter constructor takes it.
        mView = new RestaurantProtectDateViewImp(this, mRoot);
        mPresenter = new RestaurantProtectDatePresenterImp(this, mView, getNetWorkTag());
        // The default Integer.MIN_VALUE matches neither constant, so with no extra neither branch
        // runs and the title is left as it was.
        int type = getIntent().getIntExtra(FROM_TYPE_KEY, Integer.MIN_VALUE);
        if (type == FROM_SETTING_DATE) {
            setTitle(R.string.restaurant_protect_setting_title);
        } else if (type == FROM_APPLY_MORE_DATE) {
            setTitle(R.string.restaurant_protect_apply_title);
        }
        // Added as an observer, the presenter's onResume, annotated for ON_RESUME, runs each time
        // this activity resumes.
        getLifecycle().addObserver(mPresenter);
    }

}
