/*
 * Shows the result of a UPC scan that did not lead to a normal food match, and offers to rescan or
 * create a food by hand. onCreate binds the views, then reads the UPC, error code, product tag and
 * start mode from the intent extras. It picks the title and description from the error code and
 * shows or hides the create button from the start mode. ButtonClickListener dispatches both
 * buttons by view id, and both branches read the fields filled in onCreate. Without extras, the
 * fields keep their defaults and the views keep the layout's text.
 */
package com.sankuai.wme.wmproduct.food.scan;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.activity.BaseTitleBackActivity;
import com.sankuai.wme.wmproduct.util.FoodUtil;
import com.sankuai.wme.wmproductapi.data.WmProductTagVo;

public class ScanErrorResultActivity extends BaseTitleBackActivity {

    public String mUpcCode;

    /**
     * -1 survives only when the intent has no extras, and then a create click takes the non-402
     * branch.
     */
    public int mErrorCode = -1;

    public WmProductTagVo mWmProductTagVo;

    public TextView mTvErrorTitle;

    public TextView mTvUpcCode;

    public TextView mTvErrorUpcDesc;

    public TextView mTvScanUpc;

    public TextView mTvCreateFood;

    public int mStartMode;

    static {
        Paladin.record(-4466357678500186208L);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Paladin.trace(R.layout.activity_scan_error_result));
        mTvErrorTitle = (TextView) findViewById(R.id.tv_error_code_title);
        mTvUpcCode = (TextView) findViewById(R.id.tv_upc_code);
        mTvErrorUpcDesc = (TextView) findViewById(R.id.tv_error_upc_desc);
        mTvScanUpc = (TextView) findViewById(R.id.tv_scan_upc);
        mTvScanUpc.setOnClickListener(new ButtonClickListener());
        mTvCreateFood = (TextView) findViewById(R.id.tv_create_food);
        mTvCreateFood.setOnClickListener(new ButtonClickListener());

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mUpcCode = bundle.getString("upcCode");
            // Bundle.getInt returns 0 for a missing key, so a bundle without "errorCode" replaces
            // -1 with 0.
            mErrorCode = bundle.getInt("errorCode");
            mWmProductTagVo = bundle.getParcelable("food_tag");
            int errTitleRes = 0, errDescRes = 0;
            // 402: no food for this UPC; 401/403: food already exists
            switch (mErrorCode) {
                case 402:
                    errTitleRes = R.string.scan_food_not_exist_title;
                    errDescRes = R.string.scan_food_not_exist_detail;
                    break;
                case 401:
                case 403:
                    errTitleRes = R.string.scan_food_exist_title;
                    errDescRes = R.string.scan_food_exist_detail;
                    break;
            }
            // 0 means no resource was chosen. Any other code, for example 500, leaves both ids at
            // 0 and keeps the layout's own title and description.
            if (errTitleRes > 0) {
                mTvErrorTitle.setText(errTitleRes);
            }
            if (errDescRes > 0) {
                mTvErrorUpcDesc.setText(errDescRes);
            }
            mTvUpcCode.setText(mUpcCode);
            mStartMode = bundle.getInt("startMode");
            // Only start mode 1 hides the create button. Any other value, including 0 from a
            // missing key, shows it.
            if (mStartMode == 1) {
                mTvCreateFood.setVisibility(View.GONE);
            } else {
                mTvCreateFood.setVisibility(View.VISIBLE);
            }

        }
    }

    final class ButtonClickListener implements View.OnClickListener {

        @Override
        public final void onClick(View view) {
            int id = view.getId();
            if (id == R.id.tv_scan_upc) {
                // Rescan passes the same product tag on to the scan flow. This branch makes no
                // finish call of its own.
                FoodUtil.finishAfterPermissionGrantedAndStartFoodScanActivity(ScanErrorResultActivity.this, mWmProductTagVo);
            } else if (id == R.id.tv_create_food) {
                // For 402 the scanned UPC is passed to the manual-creation page. For every other
                // code, including -1 and 0, the UPC is left out.
                if (mErrorCode == 402) {
                    FoodUtil.intentNewFoodManuActivity(ScanErrorResultActivity.this, mWmProductTagVo, mUpcCode);
                } else {
                    FoodUtil.intentNewFoodManuActivity(ScanErrorResultActivity.this, mWmProductTagVo);
                }
                // Finishing after starting the new page removes this result screen, so going back
                // does not return to it.
                finish();
            }
        }
    }

}
