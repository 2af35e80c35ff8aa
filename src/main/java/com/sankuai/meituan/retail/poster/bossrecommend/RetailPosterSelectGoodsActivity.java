/*
 * Lets the user pick goods for a poster-based recommendation in single-select mode, then returns
 * the picked goods to the caller as an activity result. onCreate copies the poster ID, image
 * sources and other Intent extras into fields before the base class sets up. Goods and category
 * data come from DecorationRepository through the service built in createSelectGoodsApi, and
 * categories are queried with mPosterId. updateSelected rebuilds a category-to-IDs map from the
 * goods passed in and marks them on the controller. A fragment lifecycle callback switches the
 * title while the effective-time-period fragment is attached.
 */
package com.sankuai.meituan.retail.poster.bossrecommend;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.util.LongSparseArray;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.RetailDecorateConfig;
import com.sankuai.meituan.retail.constant.DecorationRepository;
import com.sankuai.meituan.retail.domain.bean.RetailGoodsSpuResponse;
import com.sankuai.meituan.retail.domain.bean.RetailSelectGoodsCategoryResponse;
import com.sankuai.meituan.retail.poster.base.RetailBaseSelectGoodsActivity;
import com.sankuai.meituan.retail.poster.base.RetailSelectGoodsViewController;
import com.sankuai.meituan.retail.poster.base.SelectGoodsBuilder;
import com.sankuai.meituan.retail.poster.model.RetailPosterEffectiveTimePeriodModel;
import com.sankuai.meituan.retail.poster.model.RetailWmProductSpuVo;
import com.sankuai.wme.baseui.widget.BulletinView;
import com.sankuai.wme.utils.CollectionUtil;
import com.sankuai.wme.utils.text.TextResources;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;

/**
 * Boss推荐, 选择商品的Activity.
 */

public class RetailPosterSelectGoodsActivity extends RetailBaseSelectGoodsActivity {

    /**
     * Class-name tag; nothing in this class reads it.
     */
    public static final String TAG = "RetailPosterSelectGoodsActivity";

    //海报ID
    public long mPosterId = 0;

    //本地图片URI
    @Nullable
    public String mLocalPicUri;

    //网络图片URI
    @Nullable
    public String mServerPicUrl;

    //已选择的商品List
    public ArrayList<RetailWmProductSpuVo> mSelectedSpuList;

    //分类ID -> 已选择的商品ID
    public LongSparseArray<List<Long>> mSelectCategorySpuMap;

    public String mPicSource;

    public String mFrom;

    //模板名称
    public String mTemplateName;

    public String mCategoryName;

    //海报生效时段
    public RetailPosterEffectiveTimePeriodModel mPosterEffectiveTimePeriodModel;

    public PosterFragmentLifecycleCallbacks posterFragmentLifecycleCallbacks;

    /**
     * Starts from the base builder and overrides only three fields, so other base defaults are
     * kept.
     */
    @NonNull
    @Override
    public SelectGoodsBuilder createSelectGoodsControllerBuilder() {

        RetailDecorateConfig decorateConfig = RetailDecorateConfig.getInstance();
        SelectGoodsBuilder builder = super.createSelectGoodsControllerBuilder();
        // columnCount takes the config's start page and maxCount takes its page size; the bulletin
        // in onCreate formats these same two values.
        builder.columnCount = decorateConfig.getStartPage();
        builder.maxCount = decorateConfig.getPageSize();

        //Boss推荐场景, 是单选而不是多选
        builder.multiSelect = false;
        return builder;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        Intent intent = getIntent();

        // Each extra is copied only if present, so a missing extra leaves the field's default (0
        // for mPosterId, null for the strings).
        if (intent.hasExtra("key_poster_id")) {
            mPosterId = intent.getLongExtra("key_poster_id", 0);
        }
        if (intent.hasExtra("key_poster_local_image")) {
            mLocalPicUri = intent.getStringExtra("key_poster_local_image");
        }
        if (intent.hasExtra("key_poster_image_url")) {
            mServerPicUrl = intent.getStringExtra("key_poster_image_url");
        }
        if (intent.hasExtra("pic_source")) {
            mPicSource = intent.getStringExtra("pic_source");
        }
        if (intent.hasExtra("template_name")) {
            mTemplateName = intent.getStringExtra("template_name");
        }
        if (intent.hasExtra("category_name")) {
            mCategoryName = intent.getStringExtra("category_name");
        }

        // Read without a presence check, so mFrom is null when the caller sends no "from" extra.
        mFrom = intent.getStringExtra("from");


        // The time-period model is read only when the caller is "PosterDetailActivity"; for every
        // other caller, including a null mFrom, it stays null.
        if ("PosterDetailActivity".equals(mFrom)) {
            mPosterEffectiveTimePeriodModel =
                    intent.getParcelableExtra("RetailPosterEffectiveTimePeriodViewModel");
        }

        // Fields are set before super.onCreate, so they already hold the Intent's values if base
        // setup calls back into this class, for example fetchCategories reading mPosterId.
        super.onCreate(savedInstanceState);
        setTitle("选择商品");

        RetailDecorateConfig recommendConfig = RetailDecorateConfig.getInstance();
        BulletinView goodsBulletin = findViewById(R.id.goods_bulletin);
        goodsBulletin.setContent(getString(R.string.retail_shop_poster_bulletin_content,
                recommendConfig.getStartPage(), recommendConfig.getPageSize()));

        posterFragmentLifecycleCallbacks = new PosterFragmentLifecycleCallbacks(this);
        // Passing false registers the callbacks only for fragments owned directly by this manager,
        // not for nested child fragments.
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(posterFragmentLifecycleCallbacks, false);

    }

    /**
     * 查询当前选择的商品
     */
    public void updateSelected() {

        //根据传递进来的已选择的商品进行标记
        if (getIntent().hasExtra("RetailPosterSelectGoodsList")) {
            // Reads the previous selection sent back by the caller; if the extra is missing, the
            // fields stay unchanged and nothing is marked.
            mSelectedSpuList = getIntent().getParcelableArrayListExtra("RetailPosterSelectGoodsList");

            if (!CollectionUtil.isEmpty(mSelectedSpuList)) {
                if (mSelectCategorySpuMap == null) {
                    mSelectCategorySpuMap = new LongSparseArray<>();
                }
                // Groups the selected IDs by tagId. For example, goods (tag 5, id 1), (tag 5, id
                // 2) and (tag 7, id 3) give {5: [1, 2], 7: [3]}.
                for (RetailWmProductSpuVo spu : mSelectedSpuList) {
                    long key = spu.tagId;
                    // A negative indexOfKey means the category has no list yet, so a new one is
                    // created. Otherwise the ID is appended to the existing list.
                    if (mSelectCategorySpuMap.indexOfKey(key) < 0) {
                        List<Long> spuIds = new ArrayList<>();
                        spuIds.add(spu.id);
                        mSelectCategorySpuMap.put(key, spuIds);
                    } else {
                        mSelectCategorySpuMap.get(key).add(spu.id);
                    }
                }
                mSelectGoodsViewController.markCheckedGoods(mSelectedSpuList, mSelectCategorySpuMap);
            }
        }
    }

    @NonNull
    @Override
    public RetailSelectGoodsViewController.GoodsService createSelectGoodsApi() {

        // The anonymous service reads mPosterId when fetchCategories runs, not when the service is
        // built.
        return new RetailSelectGoodsViewController.GoodsService() {
            @Override
            public final Observable<RetailGoodsSpuResponse> fetchSpuPage(long shopId, long categoryId, int offset, int limit) {
                // Paging arguments are passed to the repository unchanged.
                return DecorationRepository.queryRelatedGoods(shopId, categoryId,
                        offset, limit);
            }

            @Override
            public final Observable<RetailSelectGoodsCategoryResponse> fetchCategories() {
                return DecorationRepository.queryCategoryData(mPosterId);
            }
        };
    }

    @Override
    public void onPublish(ArrayList<RetailWmProductSpuVo> selectedCategorySpuList) {

        // The base class's selection is stored even when it is null.
        mSelectedSpuList = selectedCategorySpuList;

        // A null list sends no result and keeps the activity open. An empty non-null list still
        // returns RESULT_OK with an empty list.
        if (mSelectedSpuList != null) {
            Intent intent = new Intent();
            intent.putParcelableArrayListExtra("RetailPosterSelectGoodsList",
                    selectedCategorySpuList);
            setResult(Activity.RESULT_OK, intent);
            finish();
        }

    }

    @Override
    public RetailSortGoodsFragment createSortGoods(ArrayList<RetailWmProductSpuVo> selectedCategorySpuList) {

        // The sort screen gets this scenario's save-goods label as its button text.
        return RetailSortGoodsFragment.newInstance(selectedCategorySpuList,
                getString(R.string.retail_shop_poster_save_goods));
    }

    @Override
    public void onDestroy() {

        // Unregisters before super.onDestroy so no fragment events reach the callbacks during
        // teardown.
        getSupportFragmentManager().unregisterFragmentLifecycleCallbacks(posterFragmentLifecycleCallbacks);
        posterFragmentLifecycleCallbacks = null;

        super.onDestroy();
    }

    /**
     * 修改标题
     */
    private static class PosterFragmentLifecycleCallbacks extends FragmentManager.FragmentLifecycleCallbacks {
        /**
         * A weak reference, so the registered callbacks do not keep the activity reachable. Each
         * handler returns early once it has been cleared.
         */
        public WeakReference<RetailPosterSelectGoodsActivity> activityRef;

        public PosterFragmentLifecycleCallbacks(RetailPosterSelectGoodsActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onFragmentAttached(FragmentManager fm, Fragment f, Context context) {
            super.onFragmentAttached(fm, f, context);
            if (activityRef.get() == null) return;
            // Only the effective-time-period fragment changes the title; all other fragments are
            // ignored.
            if (f instanceof RetailPosterEffectiveTimePeriodFragment) {
                activityRef.get().setTitle(TextResources
                        .getString(R.string.retail_poster_effect_time));
            }
        }

        @Override
        public void onFragmentDestroyed(FragmentManager fm, Fragment f) {
            super.onFragmentDestroyed(fm, f);
            if (activityRef.get() == null) return;
            if (f instanceof RetailPosterEffectiveTimePeriodFragment) {
                // When that fragment is destroyed, the title is set to the custom select-goods
                // string rather than the literal set in onCreate.
                activityRef.get().setTitle(TextResources
                        .getString(R.string.retail_custom_select_goods));
            }
        }
    }
}
