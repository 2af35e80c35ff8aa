/*
 * Renders a scaled-down preview of a shop theme: restaurant logo and name, signboard, an
 * auto-rotating poster pager and a sample food list. It watches the theme held by
 * ThemeDetailViewModel and rebinds the three sections each time a non-null theme arrives. Every
 * position and margin is multiplied by scale, the ratio of the measured background width to a
 * fixed 346dp reference width. scale is computed once after the first layout pass, and the stored
 * theme is then re-submitted so the sections lay out with it. PreviewHandler drives poster
 * rotation by posting one delayed message at a time, which each rotation step schedules again.
 */
package com.sankuai.wme.decoration.shoptheme.detailpage;

import android.arch.lifecycle.Observer;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.mtimageloader.utils.BitmapTransformation;
import com.sankuai.meituan.waimaib.account.AccountManager2;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.wme.baseui.fragment.BaseFragment;
import com.sankuai.wme.decoration.shoptheme.model.ThemeDetail;
import com.sankuai.wme.imageloader.ImageLoader2;
import com.sankuai.wme.imageloader.RoundedCornerTransformation;
import com.sankuai.wme.utils.CollectionUtils2;
import com.sankuai.wme.utils.DensityUtils2;
import com.sankuai.wme.utils.text.TextFormatUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class ThemePreviewFragment extends BaseFragment {
    /**
     * When a patch redirect is installed here, each guarded method below hands its call to
     * PatchProxy.accessDispatch and returns without running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        PaladinResolver.mark("b25d083ec513fb9a7d8be6e84e6f5b0b");
    }

    /**
     * These views are injected by ButterKnife.bind in onCreateView, so they are unset until then.
     */
    @BindView(R.id.content_bg)
    public ImageView mContentBg;
    @BindView(R.id.restaurant_icon)
    public ImageView mRestaurantIcon;
    @BindView(R.id.restaurant_name)
    public TextView mRestaurantName;
    @BindView(R.id.food_category_ly)
    public LinearLayout mFoodCategoryLy;
    @BindView(R.id.food_detail_ly)
    public LinearLayout mFoodDetailLy;
    @BindView(R.id.signboard)
    public ImageView mSignboard;
    @BindView(R.id.poster_viewpager)
    public ViewPager mPosterViewpager;

    /**
     * Each poster stays on screen for 2000 ms. The message code 1 is the only one sent to
     * PreviewHandler.
     */
    private static int switchIntervalMs = 2000;
    private static int switchMessageWhat = 1;
    /**
     * Both reference sizes are converted from dp to pixels once, when the class loads.
     * contentWidth is the width that all preview offsets are designed for.
     */
    private static int contentWidth = DensityUtils2.dp2px(346.0f);
    private static int contentTopMargin = DensityUtils2.dp2px(200.0f);

    public View rootView;
    /**
     * A value of 0 means the background has not been measured yet. The runnable in initPosterPager
     * only computes scale while it is still zero or below.
     */
    private float scale;
    /**
     * Created in the constructor, so it exists before any view does and outlives each view.
     * onDestroyView clears its queue.
     */
    private PreviewHandler handler;
    private ThemePreviewPosterPagerAdapter posterAdapter;

    public ThemePreviewFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "315dfb2593e1bc03df85fecf6d331236", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "315dfb2593e1bc03df85fecf6d331236");
            return;
        }
        scale = 0f;
        handler = new PreviewHandler(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, "061f9dc06b07e33e46eba2ed685a730f", 4611686018427387904L)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, "061f9dc06b07e33e46eba2ed685a730f");
        }
        super.onCreateView(inflater, container, savedInstanceState);
        rootView = inflater.inflate(PaladinResolver.resolve(R.layout.main_theme_decoration_preview_ly), container, false);
        // Views must be bound before initPosterPager, because that method uses mPosterViewpager
        // and mContentBg right away.
        ButterKnife.bind(this, rootView);
        initPosterPager();
        return rootView;
    }

    private void initPosterPager() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2664760bc0759ba9ba3a94f3b950ac53", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2664760bc0759ba9ba3a94f3b950ac53");
            return;
        }

        //初始化adapter
        posterAdapter = new ThemePreviewPosterPagerAdapter();
        // The adapter is attached before the activity check, so the pager has one even when the
        // method returns early. bindPoster then only needs to hand it new posters.
        mPosterViewpager.setAdapter(posterAdapter);

        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }

        //计算并存储scale
        mContentBg.post(new Runnable() {
            // Posted to the background view so it runs after layout, when getMeasuredWidth returns
            // a real size. For example, a 692px background against a 1038px reference (346dp at
            // density 3) gives a scale of about 0.667.
            @Override
            public void run() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c53cd567216d375989170640931132df", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c53cd567216d375989170640931132df");
                    return;
                }
                int width = mContentBg.getMeasuredWidth();
                if (scale <= 0) {
                    scale = (float) width / contentWidth;
                    // Called only on the first measurement, so the theme can bind again now that
                    // scale is known. Until then, margins computed from a zero scale are 0.
                    requestThemeDetail();
                }
            }
        });

        //监听theme信息变化
        ThemeDetailViewModel.obtain(activity).observeTheme(getViewLifecycleOwner(), new Observer<ThemeDetail>() {
            @Override
            public void onChanged(@Nullable ThemeDetail themeDetail) {
                if (PatchProxy.isSupport(new Object[]{themeDetail}, this, changeQuickRedirect, false, "feb949769ed33f747eee1c23333b6741", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{themeDetail}, this, changeQuickRedirect, false, "feb949769ed33f747eee1c23333b6741");
                    return;
                }
                // A null theme is ignored and leaves the previous content in place. Otherwise all
                // three sections are rebound from scratch.
                if (themeDetail != null) {
                    bindPoiInfo(themeDetail);
                    bindPoster(themeDetail);
                    bindFoodList(themeDetail);
                }
            }
        });
    }

    /**
     * Reads the theme currently held by the view model and passes the same object back to
     * setTheme. It does nothing if there is no activity or no theme yet.
     */
    private void requestThemeDetail() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "421c619ad542161d33420df2d8c7031a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "421c619ad542161d33420df2d8c7031a");
            return;
        }

        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }

        ThemeDetail themeDetail = ThemeDetailViewModel.obtain(activity).getTheme();
        if (themeDetail != null) {
            ThemeDetailViewModel.obtain(activity).setTheme(themeDetail);
        }
    }

    /**
     * Lists every category name in the left column. Only the first category is highlighted and
     * supplies products for the right column, at most two of them.
     */
    private void bindFoodList(ThemeDetail themeDetail) {
        if (PatchProxy.isSupport(new Object[]{themeDetail}, this, changeQuickRedirect, false, "4a7153b250f28874ad6da38dd2580a99", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{themeDetail}, this, changeQuickRedirect, false, "4a7153b250f28874ad6da38dd2580a99");
            return;
        }
        if (themeDetail == null) {
            return;
        }

        Context context = getContext();
        if (context == null) {
            return;
        }

        //计算所有的margintop
        int updateHeightMargin = (int) (scale * contentTopMargin);
        // Both columns start at the same scaled offset. For example, with scale 0.667 and a 600px
        // reference margin, (int)(0.667 * 600) gives 400px.
        ConstraintLayout.LayoutParams categoryLp = (ConstraintLayout.LayoutParams) mFoodCategoryLy.getLayoutParams();
        categoryLp.topMargin = updateHeightMargin;
        mFoodCategoryLy.setLayoutParams(categoryLp);

        ConstraintLayout.LayoutParams detaillp = (ConstraintLayout.LayoutParams) mFoodDetailLy.getLayoutParams();
        detaillp.topMargin = updateHeightMargin;
        mFoodDetailLy.setLayoutParams(detaillp);

        //遍历填充数据，只展示第一个分类的前2种食品
        ArrayList<ThemeDetail.ThemeCategory> categoryList = themeDetail.categories;
        // Both containers are cleared first, so rebinding on each theme change replaces rows
        // instead of appending to them.
        mFoodCategoryLy.removeAllViews();
        mFoodDetailLy.removeAllViews();
        // A null categories list is treated like an empty one, and no rows are added.
        for (int i = 0; categoryList != null && i < categoryList.size(); i++) {
            ThemeDetail.ThemeCategory themeCategory = categoryList.get(i);
            View cateFoodView = LayoutInflater.from(context).inflate(PaladinResolver.resolve(R.layout.main_theme_decoration_preview_food_categroy_ly), mFoodCategoryLy, false);
            TextView tvCate = (TextView) cateFoodView.findViewById(R.id.category_name);
            tvCate.setText(themeCategory.name);

            // The first category gets a white background to mark it as selected. Its products fill
            // the detail column.
            if (i == 0) {
                cateFoodView.setBackgroundColor(Color.parseColor("#FFFFFF"));
                ArrayList<ThemeDetail.ThemeProduct> productList = themeCategory.products;
                for (int j = 0; productList != null && j < productList.size(); j++) {
                    // The detail column starts empty after removeAllViews, so its child count caps
                    // products at two. A third product ends the inner loop.
                    if (mFoodDetailLy != null && mFoodDetailLy.getChildCount() >= 2) {
                        break;
                    }
                    View foodDetail = LayoutInflater.from(context).inflate(PaladinResolver.resolve(R.layout.main_theme_decoration_preview_food_ly), mFoodDetailLy, false);
                    ImageView ivPic = (ImageView) foodDetail.findViewById(R.id.food_pic);
                    TextView tvName = (TextView) foodDetail.findViewById(R.id.food_name);
                    TextView tvCurrent = (TextView) foodDetail.findViewById(R.id.food_current_price);
                    TextView tvOrigin = (TextView) foodDetail.findViewById(R.id.food_origin_price);
                    // The original price is drawn with a line through it, next to the current
                    // price.
                    tvOrigin.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);

                    ThemeDetail.ThemeProduct product = productList.get(j);
                    // Product pictures load asynchronously with 2px rounded corners.
                    ImageLoader2.getInstance().load(product.picUrl).transform(new BitmapTransformation[]{new RoundedCornerTransformation(2)}).into(ivPic);
                    tvName.setText(product.name);
                    if (!TextUtils.isEmpty(product.currentPrice)) {
                        String currentPrice = TextFormatUtils.format(R.string.theme_decoration_product_price, product.currentPrice);
                        SpannableString ss = new SpannableString(currentPrice);
                        // The first character of the formatted price is sized at 14dp and the rest
                        // at 18dp. The sizes are in dp because the second argument is true.
                        AbsoluteSizeSpan span1 = new AbsoluteSizeSpan(14, true);
                        AbsoluteSizeSpan span2 = new AbsoluteSizeSpan(18, true);
                        ss.setSpan(span1, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        ss.setSpan(span2, 1, currentPrice.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        tvCurrent.setText(ss);
                        tvCurrent.setVisibility(View.VISIBLE);
                    } else {
                        // An empty or null price hides its text view, so nothing blank is left
                        // showing in the row.
                        tvCurrent.setVisibility(View.GONE);
                    }

                    if (!TextUtils.isEmpty(product.originPrice)) {
                        String originPrice = TextFormatUtils.format(R.string.theme_decoration_product_price, product.originPrice);
                        tvOrigin.setText(originPrice);
                        tvOrigin.setVisibility(View.VISIBLE);
                    } else {
                        tvOrigin.setVisibility(View.GONE);
                    }
                    mFoodDetailLy.addView(foodDetail);
                }
            }
            // Each category row is added after its products are handled, so categories appear in
            // list order.
            mFoodCategoryLy.addView(cateFoodView);
        }
    }

    /**
     * The logo and name come from the current account's shop, not from the theme. If there is no
     * current shop, the signboard is skipped as well.
     */
    private void bindPoiInfo(ThemeDetail themeDetail) {
        if (PatchProxy.isSupport(new Object[]{themeDetail}, this, changeQuickRedirect, false, "f7cfee5dd1b23dc55caed4b776de8777", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{themeDetail}, this, changeQuickRedirect, false, "f7cfee5dd1b23dc55caed4b776de8777");
            return;
        }
        PoiInfo poiInfo = AccountManager2.getInstance().getCurrentPoi();
        if (poiInfo == null) {
            return;
        }

        ConstraintLayout.LayoutParams resLp = (ConstraintLayout.LayoutParams) mRestaurantIcon.getLayoutParams();
        // These offsets are reference-layout values scaled like everything else. For example, at
        // scale 0.5 and density 3, the 278dp left margin becomes (int)(0.5 * 834) = 417px.
        resLp.leftMargin = (int) (scale * DensityUtils2.dp2px(278.0f));
        resLp.topMargin = (int) (scale * DensityUtils2.dp2px(68.0f));
        resLp.height = (int) (scale * DensityUtils2.dp2px(48.0f));
        resLp.width = (int) (scale * DensityUtils2.dp2px(48.0f));
        mRestaurantIcon.setLayoutParams(resLp);
        ImageLoader2.getInstance().load(poiInfo.logo).transform(new BitmapTransformation[]{new RoundedCornerTransformation(2)}).into(mRestaurantIcon);

        ConstraintLayout.LayoutParams nameLayoutParam = (ConstraintLayout.LayoutParams) mRestaurantName.getLayoutParams();
        nameLayoutParam.leftMargin = (int) (scale * DensityUtils2.dp2px(20.0f));
        nameLayoutParam.topMargin = (int) (scale * DensityUtils2.dp2px(97.0f));
        mRestaurantName.setLayoutParams(nameLayoutParam);
        mRestaurantName.setText(poiInfo.poiName);

        // Each level of the chain is checked, so a theme without a decoration or signboard keeps
        // whatever image was shown before.
        if (themeDetail != null && themeDetail.decoration != null && themeDetail.decoration.signboard != null) {
            ImageLoader2.getInstance().load(themeDetail.decoration.signboard.imageUrl).into(mSignboard);
        }
    }

    /**
     * Fills the pager, positions it, sizes it, and then restarts the rotation timer.
     */
    private void bindPoster(ThemeDetail themeDetail) {
        if (PatchProxy.isSupport(new Object[]{themeDetail}, this, changeQuickRedirect, false, "a45f18ba072eed04b7a1f76d73df489a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{themeDetail}, this, changeQuickRedirect, false, "a45f18ba072eed04b7a1f76d73df489a");
            return;
        }
        if (mPosterViewpager == null || posterAdapter == null) {
            return;
        }

        // With no posters, the pager is hidden and no rotation is scheduled, so any timer that is
        // still queued keeps running.
        if (themeDetail == null || themeDetail.decoration == null || CollectionUtils2.isEmpty(themeDetail.decoration.posters)) {
            mPosterViewpager.setVisibility(View.GONE);
            return;
        }
        posterAdapter.setPosters(themeDetail.decoration.posters);
        mPosterViewpager.setVisibility(View.VISIBLE);

        //更新topMargin
        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) mPosterViewpager.getLayoutParams();
        // Uses the same scaled top margin as the food columns.
        lp.topMargin = (int) (scale * contentTopMargin);
        mPosterViewpager.setLayoutParams(lp);

        // 更新height
        int height = (mPosterViewpager.getMeasuredWidth() - DensityUtils2.dp2px(30.0f)) / 3 + DensityUtils2.dp2px(30.0f);
        // The height is a third of the width left after 30dp, plus those 30dp back. For example, a
        // 330dp-wide pager gets (300 / 3) + 30 = 130dp.
        ViewGroup.LayoutParams params = mPosterViewpager.getLayoutParams();
        params.height = height;
        mPosterViewpager.setLayoutParams(params);

        // Pending messages are cleared first, so repeated theme updates never stack timers and
        // rotation stays at one step per interval.
        handler.removeCallbacksAndMessages(null);
        handler.sendEmptyMessageDelayed(switchMessageWhat, switchIntervalMs);
    }

    /**
     * Moves forward one page with animation and wraps from the last page back to 0. With three
     * posters, it cycles 0, 1, 2, 0.
     */
    private void scrollToNextPoster() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "87f0f69e94467562e9a9444d10bb1e6e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "87f0f69e94467562e9a9444d10bb1e6e");
            return;
        }
        if (mPosterViewpager == null || posterAdapter == null) {
            return;
        }

        int currentItem = mPosterViewpager.getCurrentItem();
        int destItem = 0;
        // If the count is 0 or 1, the test fails and the target stays at page 0.
        if (currentItem < posterAdapter.getCount() - 1) {
            destItem = currentItem + 1;
        }
        mPosterViewpager.setCurrentItem(destItem, true);

        // Each step schedules the next one, so rotation continues until the handler queue is
        // cleared.
        handler.sendEmptyMessageDelayed(switchMessageWhat, switchIntervalMs);
    }

    /**
     * Stops rotation and resets scale, so the next view measures again and triggers a fresh
     * rebind.
     */
    @Override
    public void onDestroyView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1d6517b7d82eb6bfbead35ecd813dcbf", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1d6517b7d82eb6bfbead35ecd813dcbf");
            return;
        }
        super.onDestroyView();
        handler.removeCallbacksAndMessages(null);
        scale = 0f;
    }

    /**
     * Holds the fragment only weakly, so a queued message does not keep it in memory. Each message
     * advances the posters by one page.
     */
    public static final class PreviewHandler extends Handler {
        public static ChangeQuickRedirect changeQuickRedirect;
        public WeakReference<ThemePreviewFragment> fragmentRef;

        public PreviewHandler(ThemePreviewFragment fragment) {
            if (PatchProxy.isSupport(new Object[]{fragment}, this, changeQuickRedirect, false, "03eb42bb37a763d630c7db8449821e46", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{fragment}, this, changeQuickRedirect, false, "03eb42bb37a763d630c7db8449821e46");
                return;
            }
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public final void handleMessage(Message msg) {
            if (PatchProxy.isSupport(new Object[]{msg}, this, changeQuickRedirect, false, "823503c5698f986b58cf1153842abffd", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{msg}, this, changeQuickRedirect, false, "823503c5698f986b58cf1153842abffd");
                return;
            }
            // A fragment that has already been collected makes the message a no-op, and no further
            // step is scheduled.
            if (fragmentRef == null) {
                return;
            }
            ThemePreviewFragment fragment = fragmentRef.get();
            if (fragment == null) {
                return;
            }
            fragment.scrollToNextPoster();
        }
    }
}
