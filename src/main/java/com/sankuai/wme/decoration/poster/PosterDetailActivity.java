/*
 * Shows one poster's detail screen: its picture, whether it is displayed, its valid date, weekdays
 * and time, and the products linked to it. The activity reads the poster id from the launching
 * intent, builds a PosterDetailPresenter and asks it to load the detail on every resume. Results
 * arrive through PosterDetailViewModel's live data and are drawn by updateUI. Delete, the display
 * switch, edit time and edit linked products are forwarded to the presenter, and a product list
 * returned from another activity is merged into the view model's current detail. A fragment
 * lifecycle listener swaps the title and hides the first menu item while a fragment of this
 * activity is attached.
 */
package com.sankuai.wme.decoration.poster;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.common.utils.NumberUtils;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.mtimageloader.utils.BitmapTransformation;
import com.sankuai.wme.baseui.activity.BaseTitleBackActivity;
import com.sankuai.wme.baseui.widget.MTSwitch;
import com.sankuai.wme.baseui.widget.SimpleListView;
import com.sankuai.wme.decoration.poster.ViewModel.PosterEffectiveTimePeriodViewModel;
import com.sankuai.wme.decoration.poster.detail.LinkedProductAdapter;
import com.sankuai.wme.decoration.poster.detail.PosterDetailInfo;
import com.sankuai.wme.decoration.poster.detail.PosterDetailPresenter;
import com.sankuai.wme.decoration.poster.detail.PosterDetailViewModel;
import com.sankuai.wme.decoration.poster.model.PosterEffectiveTimePeriodModel;
import com.sankuai.wme.imageloader.ImageLoader2;
import com.sankuai.wme.imageloader.RoundedCornerTransformation;
import com.sankuai.wme.utils.CollectionUtils2;
import com.sankuai.wme.utils.text.TextFormatUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class PosterDetailActivity extends BaseTitleBackActivity {
    /**
     * Each method hands this redirect to PatchProxy first. When PatchProxy.isSupport accepts it,
     * accessDispatch runs instead and the method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(2131493240)
    public TextView mEditLinkFood; //编辑关联商品
    @BindView(2131493243)
    public TextView mEditValidTime; // 编辑生效时间
    @BindView(2131493805)
    public SimpleListView mFoodList; //关联商品列表
    /**
     * Registered with the support fragment manager in init. It changes the title and calls
     * setMenuVisible as fragments come and go.
     */
    private EditValidTimeFragmentLifecycleCallbacks mFragmentLifecycleCallbacks;
    @BindView(2131493568)
    public TextView mLinkFoodNum; //关联商品数量
    /**
     * Visibility given to the first menu item each time onCreateOptionsMenu runs. It is changed
     * only through setMenuVisible.
     */
    private boolean mMenuVisible;
    /**
     * Created in init. Reloads and all user actions go through it, and each use is guarded against
     * null.
     */
    private PosterDetailPresenter mPosterDetailPresenter;
    /**
     * Read from the intent in init. It stays 0 when both the long lookup and the string lookup
     * there yield 0.
     */
    private long mPosterId;
    @BindView(2131493793)
    public ImageView mPosterPic; //海报图片
    @BindView(2131494075)
    public MTSwitch mShowPosterSwitch; //是否展示海报
    @BindView(2131494421)
    public TextView mValidDate; //生效日期
    @BindView(2131494424)
    public TextView mValidTime; //生效时间
    @BindView(2131494427)
    public TextView mValidWeek; //生效星期列表

    static {
        PaladinResolver.register("e922503129a4eb5efcbe002e9281f6a3");
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        Object[] objArr = {bundle};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "dcb5d76d472d96ae6316fa9d42dcaed0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "dcb5d76d472d96ae6316fa9d42dcaed0");
            return;
        }
        // Set the layout and bind the views before init, because init attaches observers whose
        // updateUI writes into the bound views.
        super.onCreate(bundle);
        setContentView(PaladinResolver.resolve(R.layout.poster_detail_ly));
        ButterKnife.bind(this);
        init();
    }

    @Override
    public void onResume() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "080b6d66708de2da96e6695e01f29a41", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "080b6d66708de2da96e6695e01f29a41");
            return;
        }
        // Reloading on every resume, not only at creation, refreshes the detail each time the
        // activity comes back to the foreground.
        super.onResume();
        if (this.mPosterDetailPresenter != null) {
            this.mPosterDetailPresenter.loadPosterDetail(this.mPosterId);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        Object[] objArr = {menu};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "71fd6b71fc3418a0bd1d37e6bb485c7d", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "71fd6b71fc3418a0bd1d37e6bb485c7d")).booleanValue();
        }
        // Runs again whenever setMenuVisible invalidates the menu, so the first item picks up the
        // current mMenuVisible.
        getMenuInflater().inflate(R.menu.poster_detail, menu);
        // The size check keeps an empty menu resource from making getItem(0) fail.
        if (menu.size() > 0 && menu.getItem(0) != null) {
            menu.getItem(0).setVisible(this.mMenuVisible);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        Object[] objArr = {menuItem};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "be561a86e6e30e9fbcd18db5744f61f3", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "be561a86e6e30e9fbcd18db5744f61f3")).booleanValue();
        } else if (menuItem.getItemId() == R.id.poster_detail_delete) {
            if (this.mPosterDetailPresenter != null) {
                this.mPosterDetailPresenter.deletePoster();
            }
            return true;
        } else if (menuItem.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        } else {
            return super.onOptionsItemSelected(menuItem);
        }
    }

    /**
     * Bound to the same resource id as mShowPosterSwitch, so it receives every touch on the
     * display switch.
     */
    @OnTouch({2131494075})
    public boolean showOrHidePoster(View view, MotionEvent motionEvent) {
        Object[] objArr = {view, motionEvent};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f2e6301496d23e2ed6fef8ebf62b5107", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f2e6301496d23e2ed6fef8ebf62b5107")).booleanValue();
        }
        // Action 1 is MotionEvent.ACTION_UP, so one tap toggles once, on release, and never on
        // press or move.
        if (motionEvent.getAction() == 1 && this.mPosterDetailPresenter != null) {
            this.mPosterDetailPresenter.togglePosterShow();
        }
        // Returning true for every event consumes it before the switch's own touch handling, so
        // the switch never flips by itself. Its checked state changes only through updateUI or
        // updatePosterSwitchState.
        return true;
    }

    /**
     * Bound to the same resource id as mEditValidTime.
     */
    @OnClick({2131493243})
    public void editValidTime() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "146e511207d92e8d1b8e89240e97e08d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "146e511207d92e8d1b8e89240e97e08d");
        } else if (this.mPosterDetailPresenter != null) {
            this.mPosterDetailPresenter.editValidTime();
        }
    }

    /**
     * Bound to the same resource id as mEditLinkFood.
     */
    @OnClick({2131493240})
    public void editLinkFood() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b2026980b14f64a6d930fe683367405d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b2026980b14f64a6d930fe683367405d");
        } else if (this.mPosterDetailPresenter != null) {
            this.mPosterDetailPresenter.editLinkFood();
        }
    }

    private void init() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "9cde2d2466d3c49595b1cfc7dc9303f8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "9cde2d2466d3c49595b1cfc7dc9303f8");
            return;
        }
        // getLongExtra returns the default 0 when the extra is missing or was stored as another
        // type.
        this.mPosterId = getIntent().getLongExtra("key_poster_id", 0L);
        // Example: an intent carrying key_poster_id as the string "42" yields 0 above, so the
        // string form is parsed here into 42, with 0 passed as the fallback.
        if (this.mPosterId == 0) {
            // the id may also arrive as a string extra
            this.mPosterId = NumberUtils.parseLong(getIntent().getStringExtra("key_poster_id"), 0L);
        }
        // Built before the observers are attached, because the time-period observer calls
        // refreshUI on it.
        this.mPosterDetailPresenter = new PosterDetailPresenter(this);
        this.mFragmentLifecycleCallbacks = new EditValidTimeFragmentLifecycleCallbacks(this);
        // Passing false reports only fragments managed directly by this activity's fragment
        // manager, not fragments nested inside them.
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(this.mFragmentLifecycleCallbacks, false);
        // Shows the first menu item from the start; the fragment callbacks hide it and show it
        // again later.
        setMenuVisible(true);
        // Each PosterDetailInfo posted to the view model is drawn by updateUI. Because this
        // activity is the lifecycle owner, updates are delivered only while it is at least
        // started, and the observer is removed when it is destroyed.
        ViewModelProviders.of(this).get(PosterDetailViewModel.class).getPosterDetail().observe(this, new Observer<PosterDetailInfo>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onChanged(@Nullable PosterDetailInfo posterDetailInfo) {
                PosterDetailInfo posterDetailInfo2 = posterDetailInfo;
                Object[] objArr2 = {posterDetailInfo2};
                ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "bd3c485c7c90215d7dac3768dae35a7c", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "bd3c485c7c90215d7dac3768dae35a7c");
                } else {
                    PosterDetailActivity.this.updateUI(posterDetailInfo2);
                }
            }

            private void handleDetailChanged(@Nullable PosterDetailInfo posterDetailInfo) {
                Object[] objArr2 = {posterDetailInfo};
                ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "bd3c485c7c90215d7dac3768dae35a7c", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "bd3c485c7c90215d7dac3768dae35a7c");
                    return;
                }
                PosterDetailActivity.this.updateUI(posterDetailInfo);
            }
        });
        // A change to the effective time period draws nothing here; it asks the presenter to
        // refresh the screen.
        ViewModelProviders.of(this).get(PosterEffectiveTimePeriodViewModel.class).getModelLiveData().observe(this, new Observer<PosterEffectiveTimePeriodModel>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onChanged(@Nullable PosterEffectiveTimePeriodModel posterEffectiveTimePeriodModel) {
                PosterEffectiveTimePeriodModel posterEffectiveTimePeriodModel2 = posterEffectiveTimePeriodModel;
                Object[] objArr2 = {posterEffectiveTimePeriodModel2};
                ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "6bc2a0f87d18e7115e448cae6edf7db6", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "6bc2a0f87d18e7115e448cae6edf7db6");
                } else if (PosterDetailActivity.this.mPosterDetailPresenter != null) {
                    PosterDetailActivity.this.mPosterDetailPresenter.refreshUI();
                }
            }

            private void handleModelChanged(@Nullable PosterEffectiveTimePeriodModel posterEffectiveTimePeriodModel) {
                Object[] objArr2 = {posterEffectiveTimePeriodModel};
                ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "6bc2a0f87d18e7115e448cae6edf7db6", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "6bc2a0f87d18e7115e448cae6edf7db6");
                } else if (PosterDetailActivity.this.mPosterDetailPresenter != null) {
                    PosterDetailActivity.this.mPosterDetailPresenter.refreshUI();
                }
            }
        });
    }

    private void updateUI(PosterDetailInfo posterDetailInfo) {
        Object[] objArr = {posterDetailInfo};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "08e57e41bd7eabf65cd53563dbd84a94", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "08e57e41bd7eabf65cd53563dbd84a94");
        } else if (posterDetailInfo == null) {
        } else {
            // The adapter is replaced only for a non-empty product list, so an empty list keeps
            // whatever rows were shown before.
            if (this.mFoodList != null && !CollectionUtils2.isEmpty(posterDetailInfo.products)) {
                this.mFoodList.setAdapter(new LinkedProductAdapter(this, posterDetailInfo.products));
            }
            if (posterDetailInfo.poster != null) {
                // Status 1 turns the switch on; any other value turns it off.
                this.mShowPosterSwitch.setChecked(posterDetailInfo.poster.status == 1);
                this.mValidDate.setText(posterDetailInfo.poster.validDate);
                // Weekdays and time share one text view, joined by a space. For example, weekdays
                // "Mon Tue" and time "10:00-14:00" display as "Mon Tue 10:00-14:00".
                this.mValidWeek.setText(posterDetailInfo.poster.validWeek + " " + posterDetailInfo.poster.validTime);
                // The linked product count is turned into text and filled into the string
                // resource's format.
                this.mLinkFoodNum.setText(TextFormatUtils.format(R.string.poster_detail_page_link_product_num, String.valueOf(posterDetailInfo.poster.linkedProductNum)));
                // Loads the picture from its URL with rounded corners into mPosterPic.
                ImageLoader2.getInstance().transform(new BitmapTransformation[]{new RoundedCornerTransformation()}).load(posterDetailInfo.poster.picUrl).into(this.mPosterPic);
            }
        }
    }

    /**
     * Lets other code set the switch without a full updateUI. Nothing happens when the switch was
     * never bound.
     */
    public void updatePosterSwitchState(boolean z) {
        Object[] objArr = {Byte.valueOf(z ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e43a258e1fb3ef2f03e0eec7fb9a0d44", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "e43a258e1fb3ef2f03e0eec7fb9a0d44");
        } else if (this.mShowPosterSwitch != null) {
            this.mShowPosterSwitch.setChecked(z);
        }
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        Object[] objArr = {Integer.valueOf(i), Integer.valueOf(i2), intent};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "39925056d8b0ce39601c4f5fd35bafee", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "39925056d8b0ce39601c4f5fd35bafee");
            return;
        }
        super.onActivityResult(i, i2, intent);
        // -1 is Activity.RESULT_OK, so cancelled or failed results and results without data are
        // ignored.
        if (i2 != -1) {
            return;
        }
        if (intent == null) {
            return;
        }
        // Request code 1001 carries a replacement list of linked products under the key
        // "products".
        if (i == 1001) {
            ArrayList parcelableArrayListExtra = intent.getParcelableArrayListExtra("products");
            PosterDetailInfo value = ViewModelProviders.of(this).get(PosterDetailViewModel.class).getPosterDetail().getValue();
            // Nothing changes when there is no loaded detail to merge into or when the returned
            // list is empty, so a result cannot clear the linked products this way.
            if (value == null || CollectionUtils2.isEmpty(parcelableArrayListExtra)) {
                return;
            }
            // The current detail object is changed in place and then set back into the view model,
            // and the presenter is then asked to refresh the screen.
            value.products = parcelableArrayListExtra;
            ViewModelProviders.of(this).get(PosterDetailViewModel.class).setPosterDetail(value);
            if (this.mPosterDetailPresenter != null) {
                this.mPosterDetailPresenter.refreshUI();
            }
        }
    }

    private void setMenuVisible(boolean z) {
        Object[] objArr = {Byte.valueOf(z ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "08cd93309c81e2012bb3aba1888bdb42", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "08cd93309c81e2012bb3aba1888bdb42");
            return;
        }
        // After the flag is stored, the menu is invalidated, so onCreateOptionsMenu runs again and
        // applies the flag to the first item.
        this.mMenuVisible = z;
        supportInvalidateOptionsMenu();
    }

    /**
     * Reacts to any fragment attached to or destroyed in this activity's fragment manager, not
     * only a time-editing one. Attach switches the title to the effective-time text and hides the
     * first menu item; destroy restores the poster detail title and shows the item again.
     */
    private static class EditValidTimeFragmentLifecycleCallbacks extends FragmentManager.FragmentLifecycleCallbacks {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * A weak reference, so this listener, which the fragment manager holds, does not keep the
         * activity reachable by itself.
         */
        private WeakReference<PosterDetailActivity> activityRef;

        public EditValidTimeFragmentLifecycleCallbacks(PosterDetailActivity posterDetailActivity) {
            Object[] objArr = {posterDetailActivity};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "49809c4b0d98abf79c6169d0c5e44a85", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "49809c4b0d98abf79c6169d0c5e44a85");
                return;
            }
            this.activityRef = new WeakReference<>(posterDetailActivity);
        }

        @Override // android.support.v4.app.FragmentManager.FragmentLifecycleCallbacks
        public void onFragmentAttached(FragmentManager fragmentManager, Fragment fragment, Context context) {
            Object[] objArr = {fragmentManager, fragment, context};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "28bc857f33dd9837122fd1e781fff187", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "28bc857f33dd9837122fd1e781fff187");
                return;
            }
            super.onFragmentAttached(fragmentManager, fragment, context);
            // instanceof is false for null, so this one check covers both a null field and a
            // cleared reference.
            if (this.activityRef != null && (this.activityRef.get() instanceof PosterDetailActivity)) {
                this.activityRef.get().setTitle(TextFormatUtils.getString(R.string.poster_effect_time));
                this.activityRef.get().setMenuVisible(false);
            }
        }

        @Override // android.support.v4.app.FragmentManager.FragmentLifecycleCallbacks
        public void onFragmentDestroyed(FragmentManager fragmentManager, Fragment fragment) {
            Object[] objArr = {fragmentManager, fragment};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "a35a90fdfa6a9fc8847001e515787d3d", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "a35a90fdfa6a9fc8847001e515787d3d");
                return;
            }
            super.onFragmentDestroyed(fragmentManager, fragment);
            // Same guard as in onFragmentAttached; destroy reverses what attach set.
            if (this.activityRef != null && (this.activityRef.get() instanceof PosterDetailActivity)) {
                this.activityRef.get().setTitle(TextFormatUtils.getString(R.string.shop_poster_detail));
                this.activityRef.get().setMenuVisible(true);
            }
        }
    }
}
