/*
 * Declares a SKU info view, which supplies its activity, network tag and launching intent, returns
 * a result intent through onBackIntent and shows a SkuAttrAdapter2. Its presenter attaches a
 * context, prepares SKU data, handles clicks and activity results, opens a SKU page by spId and
 * skuId, and reports whether a SKU is selected.
 */
package com.sankuai.meituan.retail;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.sankuai.meituan.retail.common.arch.mvp.MarkerInterface;
import com.sankuai.meituan.retail.common.arch.mvp.ViewHost;
import com.sankuai.meituan.retail.view.adapter.SkuAttrAdapter2;

public interface SkuInfoContract {
    interface SkuInfoView extends ViewHost {

        FragmentActivity getPageContext();

        String getNetTag();

        Intent getPageIntent();

        void onBackIntent(Intent intent);

        void showSkuInfoView(SkuAttrAdapter2 mSkuAdapter);
    }

    interface SkuInfoPresenter extends MarkerInterface {
        void getView();

        void attachContext(Context mContext);

        void prepareSkuData();

        void onClickView(View view);

        void navigateToSkuPage(Context context, String spId, String skuId);

        void handleActivityResult(int requestCode, int resultCode, Intent data);

        boolean isSkuSelected();
    }
}
