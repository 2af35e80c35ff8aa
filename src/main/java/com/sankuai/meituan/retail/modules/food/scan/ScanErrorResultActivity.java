/*
 * Shows the failure screen after a UPC lookup reports that the product already exists. onCreate
 * reads the error code, UPC, tag and start mode from the launching intent's extras and fills the
 * title, description and code views from them. The shared click listener then sends the user back
 * to scanning or on to manual food creation, passing along the tag read in onCreate. Both buttons
 * get their listeners before the extras are checked, so they work even when no extras arrive.
 */
package com.sankuai.meituan.retail.modules.food.scan;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.arch.mvp.RetailBaseActivity;
import com.sankuai.meituan.retail.product.model.TagValue;
import com.sankuai.meituan.retail.product.util.FoodUtil;
import com.sankuai.meituan.retail.product.util.RetailRouter;

/**
 * 扫码识别的失败结果页面
 * 当前有1种情况：
 * 商品已存在
 */
public class ScanErrorResultActivity extends RetailBaseActivity {
    private static final int ERROR_CODE_PRODUCT_EXIST = 401; // 商品已存在

    /**
     * Starts at -1, which matches neither error branch, so the layout's default texts stay until a
     * known code arrives.
     */
    public int mErrorCode = -1;
    public int mStartMode;
    public TagValue mTagValue;
    public String mUpcCode;

    public TextView mTvErrorTitle;
    public TextView mTvUpcCode;
    public TextView mTvErrorUpcDesc;
    public TextView mTvScanUpc;
    public TextView mTvCreateFood;

    static {
        Paladin.record(-3584960786770738106L);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(Paladin.trace(R.layout.retail_activity_scan_error_result));

        mTvErrorTitle = (TextView) findViewById(R.id.tv_error_code_title);
        mTvUpcCode = (TextView) findViewById(R.id.tv_upc_code);
        mTvErrorUpcDesc = (TextView) findViewById(R.id.tv_error_upc_desc);

        mTvScanUpc = (TextView) findViewById(R.id.tv_scan_upc);
        mTvScanUpc.setOnClickListener(new ResultClickListener());
        mTvCreateFood = (TextView) findViewById(R.id.tv_create_food);
        mTvCreateFood.setOnClickListener(new ResultClickListener());

        Bundle bundle = getIntent().getExtras();

        // With no extras the page keeps its layout texts and default button visibility, and any
        // tap passes a null mTagValue onward.
        if (bundle == null) {
            return;
        }

        mUpcCode = bundle.getString("");
        mErrorCode = bundle.getInt("errorCode");

        // Zero means no override; only codes 401 and 403 assign real resource ids, so for another
        // code such as 500 the checks below skip setText and leave the layout text.
        int errorTitleRes = 0;
        int errorTipsDescRes = 0;

        mTagValue = bundle.getParcelable("food_tag");

        if (mErrorCode == ERROR_CODE_PRODUCT_EXIST || mErrorCode == 403) {
            errorTitleRes = R.string.retail_scan_food_exist_title;
            errorTipsDescRes = R.string.retail_scan_food_exist_detail;
        }

        if (errorTitleRes > 0) {
            mTvErrorTitle.setText(errorTitleRes);
        }

        if (errorTipsDescRes > 0) {
            mTvErrorUpcDesc.setText(errorTipsDescRes);
        }

        mTvUpcCode.setText(mUpcCode);

        // A missing key reads as 0, so the create-food button is shown unless the caller passed
        // exactly 1.
        mStartMode = bundle.getInt("startMode");
        if (mStartMode == 1) {
            mTvCreateFood.setVisibility(View.GONE);
        } else {
            mTvCreateFood.setVisibility(View.VISIBLE);
        }

    }

    final class ResultClickListener implements View.OnClickListener {

        @Override
        public final void onClick(View view) {
            final int vid = view.getId();
            // Both buttons share one listener class, so the clicked view's id selects the action.
            if (vid == R.id.tv_scan_upc) {
                FoodUtil.finishAfterPermissionGrantedAndStartFoodScanActivity(ScanErrorResultActivity.this, mTagValue);
            } else if (vid == R.id.tv_create_food) {
                RetailRouter.openFoodTagEditNoScan(ScanErrorResultActivity.this, mTagValue);
                // The page closes after routing, so going back skips this error screen.
                finish();
            }
        }
    }


}
