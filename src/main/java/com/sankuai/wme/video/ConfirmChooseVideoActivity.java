/*
 * Shows a video picked for a product so the user can confirm it. onCreate reads the video parcel
 * and a flag from the intent extras, hands the video to the player view and requests the products
 * already linked to it. The response decides the page state. With three or more linked products, a
 * notice lists them and the confirm button is removed. Otherwise the notice is hidden and the
 * button shown. Confirming broadcasts the video as JSON and routes back to the food edit
 * management page.
 */
package com.sankuai.wme.video;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.wme.baseui.activity.BaseTitleBackActivity;
import com.sankuai.wme.json.JsonUtils2;
import com.sankuai.wme.RouteBuilder;
import com.sankuai.wme.PageRouter;
import com.sankuai.wme.seed.SeedManager;
import com.sankuai.wme.utils.BroadcastUtil;
import com.sankuai.wme.video.api.GetProductVideoRelateProductsBuilder;
import com.sankuai.wme.video.api.GetProductVideoRelateProductsResponse;
import com.sankuai.wme.video.view.WMBaseVideoViewWrapper;
import com.sankuai.wme.wmproductapi.data.WmProductSpuVo;
import com.sankuai.wme.wmproductapi.data.WmProductVideo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ConfirmChooseVideoActivity extends BaseTitleBackActivity implements View.OnClickListener {
    @BindView(R.id.ll_limit_food_notice)
    public LinearLayout llLimitFoodNotice;
    @BindView(R.id.tv_relation_foods)
    public TextView tvRelationFoods;
    @BindView(R.id.vv_video)
    public WMBaseVideoViewWrapper vvVideo;
    @BindView(R.id.tv_confirm)
    public TextView tvConfirm;
    /**
     * Stays null until a related-products request succeeds with non-null data, then holds that
     * response list.
     */
    public List<WmProductSpuVo> mEditFoodSpuVoList;
    public WmProductVideo mWmProductVideo;
    /**
     * getBoolean yields false when the key is absent, so a missing flag leaves this false.
     */
    public boolean isFromFlutter = false;

    static {
        Paladin.record(367552401102834265L);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Paladin.trace(R.layout.activity_confirm_video));
        // Binding must precede setOnClickListener because tvConfirm is null until bound.
        ButterKnife.bind(this);
        tvConfirm.setOnClickListener(this);
        Intent intent = getIntent();
        if (intent != null) {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                mWmProductVideo = extras.getParcelable("video_spu");
                isFromFlutter = extras.getBoolean("isFromFlutter");
                // Without a video parcel the player is not set and no request is made, so the
                // confirm button keeps its layout state and onClick does nothing.
                if (mWmProductVideo != null) {
                    vvVideo.setWmProductVideo(mWmProductVideo);
                    //加载关联菜品信息
                    loadRelateProducts(mWmProductVideo.wmProductVideoId);
                }
            }
        }
        SeedManager.getInstance().seedStore.savePmLog("50009948", "view_preview_video_page", "view");
    }

    private void loadRelateProducts(long wmProductVideoId) {
        // This progress indicator is hidden on both paths: in renderRelateProducts on success and
        // in handleError on failure.
        showProgress(R.string.loading_base_str);
        Map<String, String> params = new HashMap<>();
        params.put("wmProductVideoId", String.valueOf(wmProductVideoId));
        WMNetwork.call(WMNetwork.getService(GetProductVideoRelateProductsBuilder.class)
                        .request(params),
                new ResponseSubscriber() {
                    @Override
                    public final void onSuccess(BaseResponse response) {
                        renderRelateProducts((GetProductVideoRelateProductsResponse) response);
                    }

                    @Override
                    public final void handleError(ResponseWrapper responseWrapper) {
                        super.handleError(responseWrapper);
                        hideProgress();
                    }

                    private void renderRelateProducts(GetProductVideoRelateProductsResponse response) {
                        hideProgress();
                        // Progress is already hidden before this early return, so a null response
                        // or null data does not leave the spinner showing.
                        if (response == null || response.data == null) {
                            return;
                        }
                        mEditFoodSpuVoList = response.data;
                        // Three linked products is the cutoff. At 3 or more, the notice is shown
                        // and the confirm button is gone, so this video cannot be confirmed. At 0
                        // to 2, the button is shown.
                        if (mEditFoodSpuVoList != null && mEditFoodSpuVoList.size() >= 3) {//达到上限，禁用
                            llLimitFoodNotice.setVisibility(View.VISIBLE);
                            String foodsName = "";
                            // Builds "name(tagName)" entries joined by "、", with none after the
                            // last. For example, A/x, B/y, C/z gives "A(x)、B(y)、C(z)".
                            for (int i = 0; i < mEditFoodSpuVoList.size(); ++i) {
                                if (i == mEditFoodSpuVoList.size() - 1) {
                                    foodsName += mEditFoodSpuVoList.get(i).name + "(" + mEditFoodSpuVoList.get(i).tagName + ")";
                                } else {
                                    foodsName += mEditFoodSpuVoList.get(i).name + "(" + mEditFoodSpuVoList.get(i).tagName + ")、";
                                }
                            }
                            tvRelationFoods.setText(foodsName);
                            tvConfirm.setVisibility(View.GONE);
                        } else {
                            llLimitFoodNotice.setVisibility(View.GONE);
                            tvConfirm.setVisibility(View.VISIBLE);

                        }
                    }

                }, getNetWorkTag());
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_confirm:
                if (mWmProductVideo == null) {
                    break;
                }
                Map<String, Object> data = new HashMap<>();
                SeedManager.getInstance().seedStore.savePmLog("50009947", "click_confirm_choose", "click");

                // The video goes out as JSON under "wmProductVideo", with SKIP_FLAG set to
                // "VIDEO_FLAG", before navigation starts.
                data.put("wmProductVideo", JsonUtils2.toJson(mWmProductVideo));
                data.put("SKIP_FLAG", "VIDEO_FLAG");
                BroadcastUtil.sendMapBroadcast("com.meituan.waimai.e.productEditVideo", data);
                RouteBuilder page = PageRouter.getInstance().buildMtfPage("food/edit/management");
                // With CLEAR_TOP plus SINGLE_TOP, an existing management page in the task has the
                // activities above it finished, this one included, and is reused rather than
                // recreated.
                page.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP;
                page.start(this);
                break;
            default:
                break;
        }
    }
}
