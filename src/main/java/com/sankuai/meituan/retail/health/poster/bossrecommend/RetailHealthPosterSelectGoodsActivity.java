/*
 * Runs the goods-picking screen for a poster on top of the shared select-goods activity, and
 * returns the picked goods to its caller. onCreate reads the poster id, image, template and
 * category extras before the base setup. It then fills the bulletin with the configured counts and
 * registers fragment callbacks that switch the title while the effective-time fragment is shown.
 * The data source it supplies loads categories for mPosterId and pages of goods from
 * ShopDecorationRepository. updateSelected groups goods passed in the intent by tagId to pre-check
 * them, and onPublish hands the chosen list back as the result under that same extra key.
 */
package com.sankuai.meituan.retail.health.poster.bossrecommend;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.util.LongSparseArray;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.health.ShopDecorateConfig;
import com.sankuai.meituan.retail.health.constant.ShopDecorationRepository;
import com.sankuai.meituan.retail.health.domain.bean.RetailGoodsSpuResponse;
import com.sankuai.meituan.retail.health.domain.bean.RetailSelectGoodsCategoryResponse;
import com.sankuai.meituan.retail.health.poster.base.RetailHealthBaseSelectGoodsActivity;
import com.sankuai.meituan.retail.health.poster.base.RetailHealthSelectGoodsBuilder;
import com.sankuai.meituan.retail.health.poster.base.RetailHealthSelectGoodsViewController;
import com.sankuai.meituan.retail.health.poster.model.RetailPosterEffectiveTimePeriodModel;
import com.sankuai.meituan.retail.health.poster.model.RetailWmProductSpuVo;
import com.sankuai.wme.baseui.widget.BulletinView;
import com.sankuai.wme.utils.CollectionUtil;
import com.sankuai.wme.utils.text.TextResources;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import rx.Observable;

public class RetailHealthPosterSelectGoodsActivity extends RetailHealthBaseSelectGoodsActivity {
    public static final String TAG = "RetailHealthPosterSelectGoodsActivity";
    public static ChangeQuickRedirect changeQuickRedirect;
    public String mCategoryName;
    public String mFrom;
    @Nullable
    public String mLocalPicUri;
    /**
     * Stays 0 when the intent has no key_poster_id extra; getCategories sends whatever value is
     * here at the time it is called.
     */
    public long mPosterId = 0;
    public String mPicSource;
    /**
     * Only read from the intent when mFrom is PosterDetailActivity; otherwise it stays null.
     */
    public RetailPosterEffectiveTimePeriodModel mPosterEffectiveTimePeriodModel;
    /**
     * Maps a tagId to the ids of selected goods under it; created lazily by updateSelected and
     * kept across calls.
     */
    public LongSparseArray<List<Long>> mSelectCategorySpuMap;
    public ArrayList<RetailWmProductSpuVo> mSelectedSpuList;
    @Nullable
    public String mServerPicUrl;
    public String mTemplateName;
    /**
     * Kept in a field so onDestroy can unregister the same instance that onCreate registered.
     */
    public PosterFragmentLifecycleCallbacks posterFragmentLifecycleCallbacks;

    static {
        Paladin.record(-1224907700868960652L);
    }

    @Override // com.sankuai.meituan.retail.health.poster.base.RetailHealthBaseSelectGoodsActivity
    @NonNull
    public RetailHealthSelectGoodsBuilder createSelectGoodsControllerBuilder() {
        // The grid span and page size both come from the shared ShopDecorateConfig, the same
        // minimum count and limit shown in the bulletin text in onCreate; enabled is switched off
        // for this screen.
        ShopDecorateConfig config = ShopDecorateConfig.getInstance();
        RetailHealthSelectGoodsBuilder builder = super.createSelectGoodsControllerBuilder();
        builder.spanCount = config.getMinCount();
        builder.pageSize = config.getLimit();
        builder.enabled = false;
        return builder;
    }

    @Override // com.sankuai.meituan.retail.health.poster.base.RetailHealthBaseSelectGoodsActivity
    public void onCreate(@Nullable Bundle savedInstanceState) {
        Intent intent = getIntent();
        // Extras are read before super.onCreate, so fields such as mPosterId already hold their
        // values while the base class sets up; each hasExtra check leaves the field at its default
        // when the extra is absent.
        if (intent.hasExtra("key_poster_id")) {
            this.mPosterId = intent.getLongExtra("key_poster_id", 0);
        }
        if (intent.hasExtra("key_poster_local_image")) {
            this.mLocalPicUri = intent.getStringExtra("key_poster_local_image");
        }
        if (intent.hasExtra("key_poster_image_url")) {
            this.mServerPicUrl = intent.getStringExtra("key_poster_image_url");
        }
        if (intent.hasExtra("pic_source")) {
            this.mPicSource = intent.getStringExtra("pic_source");
        }
        if (intent.hasExtra("template_name")) {
            this.mTemplateName = intent.getStringExtra("template_name");
        }
        if (intent.hasExtra("category_name")) {
            this.mCategoryName = intent.getStringExtra("category_name");
        }
        // getStringExtra gives null when from is missing, and the constant-first equals call then
        // simply skips reading the time period model.
        this.mFrom = intent.getStringExtra("from");
        if ("PosterDetailActivity".equals(this.mFrom)) {
            this.mPosterEffectiveTimePeriodModel = (RetailPosterEffectiveTimePeriodModel) intent.getParcelableExtra("RetailPosterEffectiveTimePeriodViewModel");
        }
        super.onCreate(savedInstanceState);
        setTitle("选择商品");
        // The config supplies the minimum count and the limit that fill the bulletin's format
        // string, in that order.
        ShopDecorateConfig config = ShopDecorateConfig.getInstance();
        ((BulletinView) findViewById(R.id.goods_bulletin)).setContent(getString(R.string.retail_shop_poster_bulletin_content, new Object[]{Integer.valueOf(config.getMinCount()), Integer.valueOf(config.getLimit())}));
        this.posterFragmentLifecycleCallbacks = new PosterFragmentLifecycleCallbacks(this);
        // Passing false limits the callbacks to fragments of this activity's own manager, not
        // fragments nested inside them.
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(this.posterFragmentLifecycleCallbacks, false);
    }

    public void updateSelected() {
        // Without the extra nothing changes; with an empty or null list the field is overwritten
        // but the map and the controller are left untouched.
        if (!getIntent().hasExtra("RetailPosterSelectGoodsList")) {
            return;
        }
        this.mSelectedSpuList = getIntent().getParcelableArrayListExtra("RetailPosterSelectGoodsList");
        if (!CollectionUtil.isEmpty(this.mSelectedSpuList)) {
            if (this.mSelectCategorySpuMap == null) {
                this.mSelectCategorySpuMap = new LongSparseArray<>();
            }
            // Goods are grouped by tagId: for (tagId 5, id 1), (5, 2), (7, 3) the map becomes 5 ->
            // [1, 2] and 7 -> [3].
            Iterator<RetailWmProductSpuVo> it = this.mSelectedSpuList.iterator();
            while (it.hasNext()) {
                RetailWmProductSpuVo sPuVo = it.next();
                long catergoryId = sPuVo.tagId;
                // A tagId already in the map gets this id added to its existing list.
                if (this.mSelectCategorySpuMap.indexOfKey(catergoryId) < 0) {
                    List<Long> defaultList = new ArrayList<>();
                    defaultList.add(Long.valueOf(sPuVo.id));
                    this.mSelectCategorySpuMap.put(catergoryId, defaultList);
                } else {
                    this.mSelectCategorySpuMap.get(catergoryId).add(Long.valueOf(sPuVo.id));
                }
            }
            // The controller gets both the flat list and the per-category map built above.
            this.mSelectGoodsViewController.markCheckedSpus(this.mSelectedSpuList, this.mSelectCategorySpuMap);
        }
    }

    @Override // com.sankuai.meituan.retail.health.poster.base.RetailHealthBaseSelectGoodsActivity
    @NonNull
    public RetailHealthSelectGoodsViewController.GoodsDataSource createSelectGoodsApi() {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // As elsewhere in this class, when PatchProxy supports the call, accessDispatch's result
        // replaces the method body.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect2, false, "3ca34d54b7554804db2cf672ba5f79ec", 4611686018427387904L)) {
            return (RetailHealthSelectGoodsViewController.GoodsDataSource) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect2, false, "3ca34d54b7554804db2cf672ba5f79ec");
        }
        return new RetailHealthSelectGoodsViewController.GoodsDataSource() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // com.sankuai.meituan.retail.health.poster.base.RetailHealthSelectGoodsViewController.GoodsDataSource
            public final Observable<RetailGoodsSpuResponse> getGoodsSpus(long categoryId, long pageId, int pageNum, int pageSize) {
                Object[] objArr = {new Long(categoryId), new Long(pageId), new Integer(pageNum), new Integer(pageSize)};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "edfe6e70136fdd329f5ad9ec276aa3f0", 4611686018427387904L)) {
                    return (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "edfe6e70136fdd329f5ad9ec276aa3f0");
                }
                // Each page request is passed straight to the repository with its arguments
                // unchanged.
                return ShopDecorationRepository.queryRelatedGoods(categoryId, pageId, pageNum, pageSize);
            }

            @Override // com.sankuai.meituan.retail.health.poster.base.RetailHealthSelectGoodsViewController.GoodsDataSource
            public final Observable<RetailSelectGoodsCategoryResponse> getCategories() {
                Object[] objArr = new Object[0];
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "5010f34c427ac0dae3538f1fedc66bfc", 4611686018427387904L)) {
                    return (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "5010f34c427ac0dae3538f1fedc66bfc");
                }
                // Reads mPosterId from the outer activity when called, so it uses the value set
                // from the intent in onCreate, or 0 if that extra was absent.
                return ShopDecorationRepository.loadSelectGoodsCategory(RetailHealthPosterSelectGoodsActivity.this.mPosterId);
            }
        };
    }

    @Override // com.sankuai.meituan.retail.health.poster.base.RetailHealthBaseSelectGoodsActivity
    public void onPublish(ArrayList<RetailWmProductSpuVo> models) {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{models}, this, changeQuickRedirect2, false, "171e901d21c0ce85c602061bb4510e00", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{models}, this, changeQuickRedirect2, false, "171e901d21c0ce85c602061bb4510e00");
            return;
        }
        // The list is stored even when null; only a non-null list ends the screen, so a null
        // publish leaves the activity open with no result set.
        this.mSelectedSpuList = models;
        if (this.mSelectedSpuList != null) {
            Intent intent = new Intent();
            intent.putParcelableArrayListExtra("RetailPosterSelectGoodsList", models);
            // -1 is Activity.RESULT_OK; the list goes under the key updateSelected reads, so a
            // caller can pass it back in to pre-check the same goods.
            setResult(-1, intent);
            finish();
        }
    }

    @Override // com.sankuai.meituan.retail.health.poster.base.RetailHealthBaseSelectGoodsActivity
    public RetailHealthSortGoodsFragment createSortGoods(ArrayList<RetailWmProductSpuVo> models) {
        // The sort fragment receives the chosen goods along with the save-goods string.
        return RetailHealthSortGoodsFragment.newInstance(models, getString(R.string.retail_shop_poster_save_goods));
    }

    @Override
    public void onDestroy() {
        // Removes the exact instance registered in onCreate, then drops the field.
        getSupportFragmentManager().unregisterFragmentLifecycleCallbacks(this.posterFragmentLifecycleCallbacks);
        this.posterFragmentLifecycleCallbacks = null;
        super.onDestroy();
    }

    /**
     * Static, and holding the activity only through a WeakReference, so the callbacks kept by the
     * fragment manager do not keep the activity from being collected.
     */
    private static class PosterFragmentLifecycleCallbacks extends FragmentManager.FragmentLifecycleCallbacks {
        public static ChangeQuickRedirect changeQuickRedirect;
        public WeakReference<RetailHealthPosterSelectGoodsActivity> activityRef;

        public PosterFragmentLifecycleCallbacks(RetailHealthPosterSelectGoodsActivity retailHealthPosterSelectGoodsActivity) {
            Object[] objArr = {retailHealthPosterSelectGoodsActivity};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "022053c8c9d7181fbb7f0d3491ab7eea", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "022053c8c9d7181fbb7f0d3491ab7eea");
                return;
            }
            this.activityRef = new WeakReference<>(retailHealthPosterSelectGoodsActivity);
        }

        @Override
        public void onFragmentAttached(FragmentManager fm, Fragment f, Context context) {
            Object[] objArr = {fm, f, context};
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "0fe0267601ca7d05ce96b1a0161dc3c7", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "0fe0267601ca7d05ce96b1a0161dc3c7");
                return;
            }
            super.onFragmentAttached(fm, f, context);
            // The title changes only for the effective-time fragment, and only while the activity
            // is still reachable; other fragments leave it alone.
            if (this.activityRef.get() != null && (f instanceof RetailHealthPosterEffectiveTimePeriodFragment)) {
                this.activityRef.get().setTitle(TextResources.getString(R.string.retail_poster_effect_time));
            }
        }

        @Override
        public void onFragmentDestroyed(FragmentManager fm, Fragment f) {
            Object[] objArr = {fm, f};
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "865275616d938dbabba111d17fbea68a", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "865275616d938dbabba111d17fbea68a");
                return;
            }
            super.onFragmentDestroyed(fm, f);
            if (this.activityRef.get() != null && (f instanceof RetailHealthPosterEffectiveTimePeriodFragment)) {
                // When that fragment is destroyed, the title is set to the select-goods string
                // resource, undoing the change made on attach.
                this.activityRef.get().setTitle(TextResources.getString(R.string.retail_custom_select_goods));
            }
        }
    }
}
