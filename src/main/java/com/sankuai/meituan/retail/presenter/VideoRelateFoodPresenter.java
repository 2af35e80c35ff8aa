/*
 * Drives the screen that links products to a video. handleResult reads the video id and any
 * previously related products from the incoming Intent, and cancels the screen when the id is not
 * positive. loadCategories seeds the inherited selection with those related products. start and
 * finish both end the activity with RESULT_OK under the key_selected_product_list extra: start
 * sends an empty list to skip linking, and finish sends the current selection, which must not be
 * empty.
 */
package com.sankuai.meituan.retail.presenter;

import android.app.Activity;
import android.content.Intent;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.ProductResultContract;
import com.sankuai.meituan.retail.mvp.GoodsListContract;
import com.sankuai.meituan.retail.mvp.presenter.SpuSelectPresenter;
import com.sankuai.meituan.retail.product.model.WmProductSpuVo;
import com.sankuai.meituan.retail.view.RetailVideoRelateFoodActivity;
import com.sankuai.wme.utils.CollectionUtil;
import com.sankuai.wme.utils.ToastUtils;
import com.sankuai.wme.utils.text.TextResources;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频关联商品的Presenter
 */
public final class VideoRelateFoodPresenter extends SpuSelectPresenter implements ProductResultContract.Presenter {

    public long videoId;
    public ArrayList<WmProductSpuVo> relatedProducts;

    static {
        Paladin.record(4158108659535943493L);
    }

    @Override
    public void handleResult(Intent intent) {
        if (intent != null) {
            // The list is replaced only when the extra is present, so a missing extra keeps
            // whatever list the field already held.
            if (intent.getParcelableArrayListExtra("key_related_product_list") != null) {
                relatedProducts = intent.getParcelableArrayListExtra("key_related_product_list");
            }
            // A missing id defaults to 0, which falls into the cancel branch below.
            videoId = intent.getLongExtra("key_video_id", 0L);
        }
        // Any id of 0 or less shows a toast and finishes with RESULT_CANCELED, but only when the
        // view is the activity.
        if (videoId <= 0 && view != null && view instanceof RetailVideoRelateFoodActivity) {
            ToastUtils.showToast(TextResources.getString(R.string.retail_video_relate_food_videoid_null));
            ((RetailVideoRelateFoodActivity) view).setResultFinish(Activity.RESULT_CANCELED, new Intent(), true);
        }
    }

    /**
     * 跳过关联商品
     */
    @Override
    public void start() {
        if (view != null && view instanceof RetailVideoRelateFoodActivity) {
            Intent intent = new Intent();
            intent.putParcelableArrayListExtra("key_selected_product_list", new ArrayList<WmProductSpuVo>());
            ((RetailVideoRelateFoodActivity) view).setResultFinish(Activity.RESULT_OK, intent, true);
        }
    }

    /**
     * 返回选择的关联商品
     */
    @Override
    public void finish() {
        if (CollectionUtil.isEmpty(selectedSpus)) {
            ToastUtils.showToast(((GoodsListContract.GoodsListView) view).getPageContext()
                    , ((GoodsListContract.GoodsListView) view).getPageContext().getString(R.string.retail_string_choose_at_least_one_product));
            // An empty selection stops here without finishing, so the user stays on the page.
            return;
        }
        if (view != null && view instanceof RetailVideoRelateFoodActivity) {
            Intent intent = new Intent();
            intent.putParcelableArrayListExtra("key_selected_product_list", selectedSpus);
            ((RetailVideoRelateFoodActivity) view).setResultFinish(Activity.RESULT_OK, intent, true);
        }
    }

    /**
     * 加载视频关联商品
     */
    @Override
    public void loadCategories() {
        // Cleared first so that reloading does not add the related products twice.
        selectedSpus.clear();
        List<WmProductSpuVo> list = relatedProducts;
        if (list != null) {
            addSelectedSpus(list);
        }
        getState();
    }
}
