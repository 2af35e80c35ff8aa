/*
 * Shows a preview of the video passed in under the "video_spu" extra and decides whether the
 * merchant may go on with it. onCreate plays the video and requests the products already linked to
 * its id. The success callback either lists those products and hides the confirm button (three or
 * more links) or shows the confirm button. A tap on confirm forwards the same video to
 * EditFoodActivity. Views are filled by ButterKnife.bind through the generated _ViewBinding class,
 * so they are usable only after onCreate binds them.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.video;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.EditFoodActivity;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.foodinfo.model.WmProductSpuVo;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.foodinfo.model.WmProductVideo;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.video.api.GetProductVideoRelateProductsBuilder;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.video.api.GetProductVideoRelateProductsResponse;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.video.view.WMBaseVideoViewWrapper;
import com.sankuai.meituan.shell.R;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ErrorResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.wme.baseui.activity.BaseTitleBackActivity;
import com.sankuai.wme.seed.SeedManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ConfirmChooseVideoActivity extends BaseTitleBackActivity implements View.OnClickListener {
    /**
     * Static hook that PatchProxy checks at the top of each method here; a method runs its own
     * body only when isSupport reports no patch for it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * These four public fields are assigned by ConfirmChooseVideoActivity_ViewBinding. They are
     * null before ButterKnife.bind runs and again after unbind.
     */
    @BindView(R.id.ll_empty_view)
    public TextView tvConfirm;
    @BindView(R.id.selected_goods_confirm)
    public TextView tvRelationFoods;
    @BindView(R.id.selected_goods_desc)
    public LinearLayout llLimitFoodNotice;
    @BindView(R.id.rv_list)
    public WMBaseVideoViewWrapper vvVideo;

    /**
     * Video taken from the "video_spu" extra. It stays null when the extra is absent, and then no
     * products are loaded and a confirm tap does nothing.
     */
    private WmProductVideo mWmProductVideo;

    /**
     * Products linked to the video, replaced on every successful response that carries data.
     */
    private List<WmProductSpuVo> mEditFoodSpuVoList;

    public ConfirmChooseVideoActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ff22f9a1e7d10878d66d4bc42a6e5eba", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ff22f9a1e7d10878d66d4bc42a6e5eba", new Class[0], Void.TYPE);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "5b9b923227d2ed4d2420f135a336b6c9", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "5b9b923227d2ed4d2420f135a336b6c9", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        // setContentView must come before ButterKnife.bind, because the binding searches the
        // window's decor view and fails on a missing required view. The listener is set only after
        // binding, because tvConfirm is null until then.
        super.onCreate(savedInstanceState);
        setContentView(com.sankuai.meituan.meituanwaimaibusiness.R.layout.activity_confirm_video);
        ButterKnife.bind(this);
        this.tvConfirm.setOnClickListener(this);
        // Both the intent and its extras are checked. Without extras the page shows no video and
        // sends no request.
        if (!(getIntent() == null || getIntent().getExtras() == null)) {
            this.mWmProductVideo = (WmProductVideo) getIntent().getExtras().getParcelable("video_spu");
            if (this.mWmProductVideo != null) {
                this.vvVideo.setWmProductVideo(this.mWmProductVideo);
                loadRelateProducts(this.mWmProductVideo.wmProductVideoId);
            }
        }
        // The page-view event is logged whether or not a video was received.
        SeedManager.getInstance().getSeedStore().savePmLog("50009948", "view_preview_video_page", "view", new String[0]);
    }

    private void loadRelateProducts(long j) {
        if (PatchProxy.isSupport(new Object[]{new Long(j)}, this, changeQuickRedirect, false, "60cb50a9fe38df4fa1fad50946a905f4", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(j)}, this, changeQuickRedirect, false, "60cb50a9fe38df4fa1fad50946a905f4", new Class[]{Long.TYPE}, Void.TYPE);
            return;
        }
        // The progress shown here is hidden in both callbacks, so every request ends with it
        // dismissed.
        showProgress(com.sankuai.meituan.meituanwaimaibusiness.R.string.loading_base_str);
        ResponseCallback responseCallback = new ResponseCallback() {
            @Override
            public final void onSuccess(BaseResponse baseResponse) {
                GetProductVideoRelateProductsResponse response = (GetProductVideoRelateProductsResponse) baseResponse;
                if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "6b3607c1be7f2bad7d8065fd418eaed9", 4611686018427387904L, new Class[]{GetProductVideoRelateProductsResponse.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "6b3607c1be7f2bad7d8065fd418eaed9", new Class[]{GetProductVideoRelateProductsResponse.class}, Void.TYPE);
                    return;
                }
                ConfirmChooseVideoActivity.this.hideProgress();
                // On a null response or null data the progress is hidden, but neither the notice
                // nor the confirm button changes visibility, so both keep their layout defaults.
                if (response != null && response.data != null) {
                    ConfirmChooseVideoActivity.this.mEditFoodSpuVoList = (List) response.data;
                    List<WmProductSpuVo> spuVoList = ConfirmChooseVideoActivity.this.mEditFoodSpuVoList;
                    // With three or more linked products the video can't be chosen; list them instead
                    if (spuVoList != null && spuVoList.size() >= 3) {
                        ConfirmChooseVideoActivity.this.llLimitFoodNotice.setVisibility(View.VISIBLE);
                        // Entries are joined as name(tagName) with an ideographic comma after
                        // every entry but the last. For example, A/x, B/y, C/z gives
                        // "A(x)、B(y)、C(z)".
                        String relationFoods = "";
                        for (int i = 0; i < spuVoList.size(); i++) {
                            WmProductSpuVo spuVo = spuVoList.get(i);
                            if (i == spuVoList.size() - 1) {
                                relationFoods = relationFoods + spuVo.name + "(" + spuVo.tagName + ")";
                            } else {
                                relationFoods = relationFoods + spuVo.name + "(" + spuVo.tagName + ")\u3001";
                            }
                        }
                        ConfirmChooseVideoActivity.this.tvRelationFoods.setText(relationFoods);
                        // Hiding confirm is the only block on continuing, since onClick itself
                        // does not check the linked count.
                        ConfirmChooseVideoActivity.this.tvConfirm.setVisibility(View.GONE);
                    } else {
                        // Covers lists of zero, one or two products. The notice is hidden and
                        // confirm is offered.
                        ConfirmChooseVideoActivity.this.llLimitFoodNotice.setVisibility(View.GONE);
                        ConfirmChooseVideoActivity.this.tvConfirm.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public final void onErrorResponse(ErrorResponse errorResponse) {
                if (PatchProxy.isSupport(new Object[]{errorResponse}, this, changeQuickRedirect, false, "4badcaad73622a7f2d0c53d6952caa1c", 4611686018427387904L, new Class[]{ErrorResponse.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{errorResponse}, this, changeQuickRedirect, false, "4badcaad73622a7f2d0c53d6952caa1c", new Class[]{ErrorResponse.class}, Void.TYPE);
                    return;
                }
                // The base callback's error handling runs first, then the progress is dismissed.
                // The views keep whatever visibility they already had.
                super.onErrorResponse(errorResponse);
                ConfirmChooseVideoActivity.this.hideProgress();
            }
        };
        Map<String, String> hashMap = new HashMap<>();
        // The id is sent as its decimal string under "wmProductVideoId".
        hashMap.put("wmProductVideoId", String.valueOf(j));
        // The request is tagged with this activity's network tag, which links it to the page for
        // the network layer.
        WMNetwork.sendRequest(WMNetwork.getService(GetProductVideoRelateProductsBuilder.class).request(hashMap), responseCallback, getNetWorkTag());
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // Only the confirm button with a loaded video acts. The click event is logged, then
        // EditFoodActivity opens with the same video under the same "video_spu" key plus SKIP_FLAG
        // set to "VIDEO_FLAG". This activity is not finished, so it stays on the back stack.
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "1bb64dd4657dac97b014f5323bf8a10a", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "1bb64dd4657dac97b014f5323bf8a10a", new Class[]{View.class}, Void.TYPE);
        } else if (view.getId() == com.sankuai.meituan.meituanwaimaibusiness.R.id.tv_confirm && this.mWmProductVideo != null) {
            SeedManager.getInstance().getSeedStore().savePmLog("50009947", "click_confirm_choose", "click", new String[0]);
            Intent intent = new Intent(this, EditFoodActivity.class);
            intent.putExtra("video_spu", this.mWmProductVideo);
            intent.putExtra("SKIP_FLAG", "VIDEO_FLAG");
            startActivity(intent);
        }
    }
}
