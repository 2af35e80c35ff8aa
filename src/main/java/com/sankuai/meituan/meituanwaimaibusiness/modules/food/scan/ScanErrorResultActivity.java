/*
 * Shows a scan error screen for a UPC code, filling its title, description and code from the
 * launching Intent's extras and offering two follow-up buttons. onCreate copies upcCode,
 * errorCode, food_tag and startMode into fields. The inner click listener reads those fields later
 * to either restart scanning or open manual product creation. Both buttons finish this screen as
 * part of their action. Each entry point first lets PatchProxy replace its body when it reports
 * support.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.scan;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.FoodUtil;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.foodinfo.model.WmProductTagVo;
import com.sankuai.wme.baseui.activity.BaseTitleBackActivity;
import com.sankuai.wme.utils.LogUtils;

import pnf.this_.object.does.not.Exist;

public class ScanErrorResultActivity extends BaseTitleBackActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    private TextView mTvScanUpc;
    private TextView mTvCreateFood;
    private TextView mTvErrorTitle;
    private TextView mTvUpcCode;
    private TextView mTvErrorUpcDesc;

    // 页面入口模式，为1时隐藏“创建商品”
    private int mStartMode;

    private String mUpcCode;
    /**
     * Starts at -1 from the constructor. It is replaced by the errorCode extra whenever extras
     * exist, where a missing key reads as 0. It is compared against 402 when the create button is
     * clicked.
     */
    private int mErrorCode;

    /**
     * Parcelable product tag that is passed on to the scan screen or the creation screen; it stays
     * null when there are no extras or no food_tag entry.
     */
    private WmProductTagVo mWmProductTagVo;


    public ScanErrorResultActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "172d2fc935dc04719840dd7852503a5f", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "172d2fc935dc04719840dd7852503a5f", new Class[0], Void.TYPE);
        } else {
            // -1 matches none of the handled codes, so without extras the create button takes the
            // non-402 path.
            mErrorCode = -1;
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "c6a58822f8f06e1066a20bd032952986", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "c6a58822f8f06e1066a20bd032952986", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_error_result);


        mTvErrorTitle = (TextView) findViewById(R.id.tv_error_code_title);
        mTvUpcCode = (TextView) findViewById(R.id.tv_upc_code);
        mTvErrorUpcDesc = (TextView) findViewById(R.id.tv_error_upc_desc);

        mTvScanUpc = (TextView) findViewById(R.id.tv_scan_upc);
        // Each button gets its own listener instance; the listener tells the buttons apart by view
        // id and reads the activity fields at click time, after onCreate has filled them.
        mTvScanUpc.setOnClickListener(new ScanErrorClickListener());
        mTvCreateFood = (TextView) findViewById(R.id.tv_create_food);
        mTvCreateFood.setOnClickListener(new ScanErrorClickListener());

        Bundle localBundle = getIntent().getExtras();
        // With no extras nothing below runs: texts keep their layout defaults, the create button
        // keeps its layout visibility, and mErrorCode stays -1.
        if (localBundle != null) {
            mUpcCode = localBundle.getString("upcCode");
            mErrorCode = localBundle.getInt("errorCode");
            mWmProductTagVo = localBundle.getParcelable("food_tag");

            int tipsTitle = 0;
            int tipsContent = 0;
            // Codes 401 and 403 both select the "exists" strings and 402 selects the "not exist"
            // strings; any other code leaves both ids at 0.
            switch (mErrorCode) {
                case 401:
                    tipsTitle = R.string.scan_food_exist_title;
                    tipsContent = R.string.scan_food_exist_detail;
                    break;

                case 402:
                    tipsTitle = R.string.scan_food_not_exist_title;
                    tipsContent = R.string.scan_food_not_exist_detail;
                    break;

                case 403:
                    tipsTitle = R.string.scan_food_exist_title;
                    tipsContent = R.string.scan_food_exist_detail;
                    break;

                default:
                    break;
            }

            // The greater-than-zero checks skip setText for the 0 left by an unknown code, so the
            // layout's default title and description stay visible.
            if (tipsTitle > 0) {
                mTvErrorTitle.setText(tipsTitle);
            }

            if (tipsContent > 0) {
                mTvErrorUpcDesc.setText(tipsContent);
            }

            mTvUpcCode.setText(mUpcCode);

            mStartMode = localBundle.getInt("startMode");
            // Only startMode 1 hides the create button; a missing key reads as 0 and shows it.
            if (mStartMode == 1) {
                mTvCreateFood.setVisibility(View.GONE);
            } else {
                mTvCreateFood.setVisibility(View.VISIBLE);
            }

        }
    }

    /**
     * Inner, non-static class so the click handler can read mErrorCode, mUpcCode and
     * mWmProductTagVo of the enclosing activity.
     */
    final class ScanErrorClickListener implements View.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;

        public ScanErrorClickListener() {
            if (PatchProxy.isSupport(new Object[]{ScanErrorResultActivity.this}, this, changeQuickRedirect, false, "68c434e7a9ea0fc518ff338d78b839ca", 6917529027641081856L, new Class[]{ScanErrorResultActivity.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{ScanErrorResultActivity.this}, this, changeQuickRedirect, false, "68c434e7a9ea0fc518ff338d78b839ca", new Class[]{ScanErrorResultActivity.class}, Void.TYPE);
            }
        }

        @Override
        final public void onClick(final View v) {
            Exist.b(Exist.a() ? 1 : 0);
            if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "ef6b8537b24dea8750b9f03bdd335e5f", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "ef6b8537b24dea8750b9f03bdd335e5f", new Class[]{View.class}, Void.TYPE);
                return;
            }
            // Ids other than the two buttons match no case, so such clicks do nothing.
            switch (v.getId()) {
                case R.id.tv_scan_upc: {
                    // 关闭当前页面并重新进入扫码页
                    Activity activity = ScanErrorResultActivity.this;
                    WmProductTagVo tagVo = mWmProductTagVo;
                    // If PatchProxy takes this step through FoodUtil's redirect, the break skips
                    // the local finish-and-restart below.
                    if (PatchProxy.isSupport(new Object[]{activity, tagVo}, null, FoodUtil.changeQuickRedirect, true, "c431a6752d172dd7307afb075f982b30", 4611686018427387904L, new Class[]{Activity.class, WmProductTagVo.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{activity, tagVo}, null, FoodUtil.changeQuickRedirect, true, "c431a6752d172dd7307afb075f982b30", new Class[]{Activity.class, WmProductTagVo.class}, Void.TYPE);
                        break;
                    }
                    // This screen is finished before the scan screen is started, so Back from the
                    // new scan screen does not return here. A null tag only logs, leaving the user
                    // on whatever screen was beneath.
                    activity.finish();
                    if (tagVo != null) {
                        Intent intent = new Intent(activity, ScanFoodActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("food_tag", tagVo);
                        // startMode is reset to 0 for the new scan screen instead of carrying over
                        // this screen's value.
                        bundle.putInt("startMode", 0);
                        intent.putExtras(bundle);
                        activity.startActivity(intent);
                    } else {
                        LogUtils.log("FoodUtil", "intentEditFoodScanActivity WmProductTagVo is null");
                    }
                    break;
                }
                case R.id.tv_create_food:
                    // Only code 402 passes the scanned code on, through the three-argument
                    // intentNewFoodManuActivity. Every other code, including -1 or 0 from missing
                    // extras, uses the two-argument overload without it.
                    if (mErrorCode == 402) {
                        ScanErrorResultActivity activity = ScanErrorResultActivity.this;
                        WmProductTagVo tagVo = mWmProductTagVo;
                        String upcCode = mUpcCode;
                        if (PatchProxy.isSupport(new Object[]{activity, tagVo, upcCode}, null, FoodUtil.changeQuickRedirect, true, "89e94ca67db59648a40d6aed42a6c043", 4611686018427387904L, new Class[]{Activity.class, WmProductTagVo.class, String.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{activity, tagVo, upcCode}, null, FoodUtil.changeQuickRedirect, true, "89e94ca67db59648a40d6aed42a6c043", new Class[]{Activity.class, WmProductTagVo.class, String.class}, Void.TYPE);
                        } else {
                            FoodUtil.intentNewFoodManuActivity(activity, tagVo, upcCode);
                        }
                    } else {
                        // 非未找到的情况进入新增详情
                        FoodUtil.intentNewFoodManuActivity(ScanErrorResultActivity.this, mWmProductTagVo);
                    }
                    // Runs after either creation path, including when PatchProxy handled the 402
                    // call, so this screen is closed once creation is requested.
                    ScanErrorResultActivity.this.finish();
                    break;
            }
        }
    }
}
