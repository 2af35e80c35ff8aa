/*
 * Hosts a product-picking screen for a chat: it lays out a send button, a custom action bar and a
 * NormalProductFragment list, and acts as the view half of a ProductCategoryPresenter. Setup runs
 * in a fixed order in onActivityCreated. After that, the presenter drives the screen through the
 * View2 callbacks: title, progress, send-button state, and closing with or without a result.
 * Clicks flow the other way: the send button and the bar's search and title taps go to the
 * presenter or its use case, and activity results come back through onActivityResult to the
 * presenter. Most methods first let PatchProxy run a registered replacement and return, running
 * their own body only when none exists.
 */
package com.sankuai.meituan.retail.view;

import android.arch.lifecycle.LifecycleOwner;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.privacy.aop.PrivacyAspect;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.CategorySelectContract;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter2;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterManager;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterProvider2;
import com.sankuai.meituan.retail.common.arch.mvp.RetailMVPActivity;
import com.sankuai.meituan.retail.constant.IMOceanHelper;
import com.sankuai.meituan.retail.domain.usecase.CategoryPresenter;
import com.sankuai.meituan.retail.presenter.ProductCategoryPresenter;
import com.sankuai.meituan.retail.product.model.TagValue;
import com.sankuai.meituan.retail.product.model.WmProductSpuVo;
import com.sankuai.meituan.retail.view.fragment.NormalProductFragment;
import com.sankuai.meituan.retail.widgets.IMFoodSelectActionBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class IMFoodSelectedActivity extends RetailMVPActivity<ProductCategoryPresenter> implements CategorySelectContract.View2 {
    static {
        Paladin.record(-1888145812619493056L);
    }

    /**
     * Static hook read by the PatchProxy checks in this class; when a replacement is registered
     * under a method's key, that method runs the replacement and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set by ButterKnife.bind in onActivityCreated through the generated binding class; it is null
     * before that call and again after unbind.
     */
    @BindView(R.id.sendFoodBtn)
    public Button mSendBtn;
    /**
     * Not bound by ButterKnife but created in initActionbar, so updateTitle, getCurrentCategory,
     * getWindowAnchorView and the category-window callbacks need onActivityCreated to have run
     * first.
     */
    public IMFoodSelectActionBar mActionBar;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        Object[] objArr = {savedInstanceState};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "33a6de102894a2e311dd04745950889c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "33a6de102894a2e311dd04745950889c");
            return;
        }
        super.onActivityCreated(savedInstanceState);
        // Binding must come before initViews, which dereferences mSendBtn; initActionbar runs
        // before initFragment so mActionBar exists before the list fragment is added.
        ButterKnife.bind(this);
        initActionbar();
        initViews();
        initFragment();
    }

    private void initViews() {
        if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fc4c9bc7d0493147e22556c1c5362c6a", 4611686018427387904L)) {
            this.mSendBtn.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(View view) {
                    // Reports the click with type 1 when the chat cUid is -2 and 0 otherwise; a
                    // missing extra reads as -1 and gives 0. The clicked view is then passed on to
                    // the presenter.
                    IMOceanHelper.report2tmmelv3Click(view.getContext(), IMFoodSelectedActivity.this.getChatCUid() == -2 ? 1 : 0);
                    IMFoodSelectedActivity.this.getPresenter().onViewClick(view);
                }
            });
        } else {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fc4c9bc7d0493147e22556c1c5362c6a");
        }
    }

    private void initFragment() {
        if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a7bc0174cb35eb9f541e8f6e2788b3da", 4611686018427387904L)) {
            NormalProductFragment normalProductFragment = new NormalProductFragment();
            FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
            // replace rather than add, so any fragment already in the foodList container is
            // swapped out instead of stacked on top.
            beginTransaction.replace(R.id.foodList, normalProductFragment);
            // commit schedules the transaction instead of running it at once, and throws if the
            // activity state has already been saved.
            beginTransaction.commit();
        } else {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a7bc0174cb35eb9f541e8f6e2788b3da");
        }
    }

    private void initActionbar() {
        if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3d414c26f6537ff2ee5fc4fb90e98bd3", 4611686018427387904L)) {
            this.mActionBar = new IMFoodSelectActionBar(this);
            // Search, title and back taps on the bar are routed through ActionBarClickListener.
            this.mActionBar.setOnMultiViewClickListener(new ActionBarClickListener());
            // The default home button is disabled and the custom bar becomes the title view, so
            // back navigation from the bar goes through onBackClicked.
            setHomeButtonEnabled(false);
            setCustomTitleView(this.mActionBar);
        } else {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3d414c26f6537ff2ee5fc4fb90e98bd3");
        }
    }

    @Override
    public int getLayoutId() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "21c22d84a7fad34de8272d2970a56dc0", 4611686018427387904L) ? ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "21c22d84a7fad34de8272d2970a56dc0")).intValue() : Paladin.trace(R.layout.retail_im_food_select_layout);
    }

    @Override
    public void updateTitle(String str, TagValue tagValue) {
        Object[] objArr = {str, tagValue};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f0ba87426585caaf4b864c353fcffb57", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f0ba87426585caaf4b864c353fcffb57");
            return;
        }
        // Delegates to the bar; this would throw NullPointerException if it were called before
        // initActionbar had created it.
        this.mActionBar.setTitle(str, tagValue);
    }

    @Override
    public void showOrDismissProgress(boolean z) {
        Object[] objArr = {Byte.valueOf(z ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d495591dc2b5f7872a646bbc673b7f1b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d495591dc2b5f7872a646bbc673b7f1b");
        } else if (z) {
            showProgress("数据加载中");
        } else {
            hideProgress();
        }
    }

    @Override
    public void finishPage() {
        if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6c604e572ee5bb48f4a75d8065fe070b", 4611686018427387904L)) {
            finish();
            // The transition is overridden right after finish so the closing uses these two
            // animation resources instead of the default ones.
            overridePendingTransition(R.anim.retail_common_old_page_enter, R.anim.retail_common_new_page_exit);
        } else {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6c604e572ee5bb48f4a75d8065fe070b");
        }
    }

    @Override
    public void finishWithResult(int i, Intent intent) {
        Object[] objArr = {Integer.valueOf(i), intent};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "8466bdc5f7eb494c433320195a26a6ff", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "8466bdc5f7eb494c433320195a26a6ff");
            return;
        }
        // The result is set before finishPage calls finish so it is delivered along with the
        // finishing activity.
        setResult(i, intent);
        finishPage();
    }

    @Override
    public void onCategoryWindowOpen() {
        if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "aa59d48214960612bb3c88d21eda2ecb", 4611686018427387904L)) {
            // Opening the category window clears the bar title's selected state, and
            // onCategoryWindowClose sets it again.
            this.mActionBar.setTitleSelected(false);
        } else {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "aa59d48214960612bb3c88d21eda2ecb");
        }
    }

    @Override
    public void onCategoryWindowClose() {
        if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3f346c60f1cb3fd9ad65ab76e1b5bb35", 4611686018427387904L)) {
            this.mActionBar.setTitleSelected(true);
        } else {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3f346c60f1cb3fd9ad65ab76e1b5bb35");
        }
    }

    @Override
    public void onSendButtonClickable(ArrayList<WmProductSpuVo> arrayList) {
        Object[] objArr = {arrayList};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f7fe3e4711eba36289ca67e311614fa1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f7fe3e4711eba36289ca67e311614fa1");
            return;
        }
        // The button is enabled only for a non-null, non-empty list, and the list is kept as the
        // button's tag. For example, an empty list leaves it disabled with an empty-list tag, null
        // leaves it disabled with a null tag, and two items enable it.
        this.mSendBtn.setEnabled(arrayList != null && !arrayList.isEmpty());
        this.mSendBtn.setTag(arrayList);
    }

    @Override
    public TagValue getCurrentCategory() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "784548e6b9c1fb12dba6def853e0d54b", 4611686018427387904L) ? (TagValue) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "784548e6b9c1fb12dba6def853e0d54b") : this.mActionBar.getCurrentCategory();
    }

    @Override
    public View getWindowAnchorView() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9f7f1d08f11aebc02c0c6303d645c805", 4611686018427387904L) ? (View) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9f7f1d08f11aebc02c0c6303d645c805") : this.mActionBar.getWindowAnchorView();
    }

    @Override
    public long getChatCUid() {
        // Read from the launching intent on each call, defaulting to -1 when the cUid extra is
        // absent; the reporting code compares it against -2.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "910499345e28528ceb8566d90ef27882", 4611686018427387904L) ? ((Long) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "910499345e28528ceb8566d90ef27882")).longValue() : getIntent().getLongExtra("cUid", -1);
    }

    @Override
    public PresenterProvider2<ProductCategoryPresenter> getPresenterFactory() {
        // Factory handed to the base MVP activity; each getPresenter call on it builds a new
        // ProductCategoryPresenter.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e268f692c4569acf6944bb86d982bc84", 4611686018427387904L) ? (PresenterProvider2) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e268f692c4569acf6944bb86d982bc84") : new PresenterProvider2<ProductCategoryPresenter>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final ProductCategoryPresenter getPresenter() {
                if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8ec68541d16c225917a87878b61bc5a8", 4611686018427387904L)) {
                    return new ProductCategoryPresenter();
                }
                return (ProductCategoryPresenter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8ec68541d16c225917a87878b61bc5a8");
            }
        };
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        Object[] objArr = {Integer.valueOf(i), Integer.valueOf(i2), intent};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "df82fb2a1dda46ebe79acf61a83c7dd4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "df82fb2a1dda46ebe79acf61a83c7dd4");
            return;
        }
        // The whole result handling sits between PrivacyAspect.beforeActivityResult and afterActivityResult. Super runs before
        // the presenter sees the result.
        PrivacyAspect.beforeActivityResult();
        super.onActivityResult(i, i2, intent);
        // Results of the search screen, started with request code 3004 from onSearchClicked,
        // arrive here and are passed to the presenter unchanged.
        getPresenter().onActivityResult(i, i2, intent);
        PrivacyAspect.afterActivityResult();
    }

    @Override
    public Map<String, Object> reportOceanParams() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d28c37ed560b949d7ed348413c36b8c1", 4611686018427387904L)) {
            return (Map) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d28c37ed560b949d7ed348413c36b8c1");
        }
        HashMap hashMap = new HashMap();
        // The type mirrors the send-click report: cUid -2 gives 1, while any other value, such as
        // the -1 default, gives 0.
        hashMap.put("type", Integer.valueOf(getChatCUid() == -2 ? 1 : 0));
        return hashMap;
    }

    @Override
    public String reportOceanCid() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "01de9f4f08b02d777dfe18d66c4d0b41", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "01de9f4f08b02d777dfe18d66c4d0b41");
        }
        // Fixed identifier returned for reporting; unlike the type parameter, it does not vary
        // with cUid.
        return "c_ixvoza_online_e_zppnkpr4";
    }

    @Override
    public FragmentActivity getFragmentActivity() {
        // Returns the activity itself, which onSearchClicked uses as the context to start the
        // search screen.
        return this;
    }

    @Override
    public LifecycleOwner getPageLifecycleOwner() {
        // Also returns the activity itself; like getFragmentActivity, it has no PatchProxy check.
        return this;
    }

    /**
     * Inner class so that each callback can reach the enclosing activity's presenter, action bar
     * and finishPage; one instance is created in initActionbar.
     */
    private final class ActionBarClickListener implements IMFoodSelectActionBar.OnMultiViewClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;

        private ActionBarClickListener() {
        }

        @Override // com.sankuai.meituan.retail.widgets.IMFoodSelectActionBar.OnMultiViewClickListener
        public final void onSearchClicked(View view) {
            Object[] objArr = {view};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "21e712fcd54dde6157e8f0d2402cd7b9", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "21e712fcd54dde6157e8f0d2402cd7b9");
                return;
            }
            // The presenter's own patch check for its search handler runs inline here. If a
            // replacement is registered, it runs on the presenter. Otherwise, the search screen
            // starts from the presenter's view activity with request code 3004, and its result
            // returns through onActivityResult.
            BasePresenter2 presenter = IMFoodSelectedActivity.this.getPresenter();
            Object[] presenterArgs = new Object[0];
            ChangeQuickRedirect presenterRedirect = ProductCategoryPresenter.changeQuickRedirect;
            if (PatchProxy.isSupport(presenterArgs, presenter, presenterRedirect, false, "4982fcda04e58609abcdd2733da52fab", 4611686018427387904L)) {
                PatchProxy.accessDispatch(presenterArgs, presenter, presenterRedirect, false, "4982fcda04e58609abcdd2733da52fab");
            } else {
                IMFoodSearchSelectedActivity.startSearchSelectedActivity(((CategorySelectContract.View2) presenter.view).getFragmentActivity(), 3004);
            }
        }

        @Override // com.sankuai.meituan.retail.widgets.IMFoodSelectActionBar.OnMultiViewClickListener
        public final void onTitleClicked(View view) {
            Object[] objArr = {view};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "03ffa99edc27e0dabe015d59c0d34279", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "03ffa99edc27e0dabe015d59c0d34279");
                return;
            }
            ProductCategoryPresenter presenter = IMFoodSelectedActivity.this.getPresenter();
            // The category is read from the bar at tap time so the event carries the category
            // shown at that moment.
            TagValue currentCategory = IMFoodSelectedActivity.this.mActionBar.getCurrentCategory();
            Object[] presenterArgs = {view, currentCategory};
            ChangeQuickRedirect presenterRedirect = ProductCategoryPresenter.changeQuickRedirect;
            if (PatchProxy.isSupport(presenterArgs, presenter, presenterRedirect, false, "344349244be55a64e24456e6be812aa0", 4611686018427387904L)) {
                PatchProxy.accessDispatch(presenterArgs, presenter, presenterRedirect, false, "344349244be55a64e24456e6be812aa0");
            } else {
                // Attaches the presenter's tagUseCase to the shared PresenterManager together with
                // a TagSelectEvent built from the tapped view and that category.
                PresenterManager.getInstance().attach(presenter.tagUseCase, CategoryPresenter.TagSelectEvent.create(view, currentCategory));
            }
        }

        @Override // com.sankuai.meituan.retail.widgets.IMFoodSelectActionBar.OnMultiViewClickListener
        public final void onBackClicked(View view) {
            Object[] objArr = {view};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "1429d94d9f7367f5ca2ddc96215d3209", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "1429d94d9f7367f5ca2ddc96215d3209");
            } else {
                // Back on the custom bar closes through finishPage, so it gets the same exit
                // animation and sets no result.
                IMFoodSelectedActivity.this.finishPage();
            }
        }
    }
}
