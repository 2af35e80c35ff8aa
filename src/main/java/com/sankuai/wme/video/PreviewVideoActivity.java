/*
 * Previews a product's video and lets the user either pick a replacement or remove it. onCreate
 * reads the product from the launch extras (as JSON text when the Flutter flag string is "true",
 * as a Parcelable otherwise), reads the edit mode, and gives the product's video to the player
 * view. The remove menu item opens a confirmation dialog whose confirm button calls
 * removeRelationProduct. In mode 1 that method broadcasts at once; otherwise it sends an unbind
 * request with the video and product ids and broadcasts only on a successful response.
 * notifyRemoveToEditFoodActivity sends that broadcast and then finishes the activity, while the
 * upload button routes to the video chooser.
 */
package com.sankuai.wme.video;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.wme.baseui.activity.BaseTitleBackActivity;
import com.sankuai.wme.baseui.dialog.WmAlertDialog;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.json.JsonUtils2;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.BroadcastUtil;
import com.sankuai.wme.video.api.ProductVideoUnBindVideoRequestBuilder;
import com.sankuai.wme.video.api.ProductVideoUnBindVideoResponse;
import com.sankuai.wme.video.view.WMBaseVideoViewWrapper;
import com.sankuai.wme.wmproductapi.data.WmProductSpuVo;

import java.util.HashMap;
import java.util.Map;

public class PreviewVideoActivity extends BaseTitleBackActivity implements View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String TAG = PreviewVideoActivity.class.getSimpleName();
    @BindView(R.id.tv_upload)
    public TextView tvUpload;
    @BindView(R.id.vv_video)
    public WMBaseVideoViewWrapper vvVideo;
    /**
     * Edit mode read from the launch extras; 1 is the branch where removal needs no server call.
     * Bundle.getInt gives 0 for a missing key, so whenever extras are present this initial 1 is
     * replaced.
     */
    public int mMode = 1;
    /**
     * Product whose video is previewed and unbound; it stays null if the extras lacked it or the
     * JSON could not be parsed.
     */
    public WmProductSpuVo mWmProductSpuVo;
    /**
     * True only when the launch extra is the string "true" with case ignored; it is forwarded
     * unchanged to the chooser route.
     */
    public boolean isFromFlutter = false;

    static {
        Paladin.record(-1369831043474544135L);
    }

    @SuppressLint("WrongThread")
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Paladin.trace(R.layout.activity_preview_video));
        // Must follow setContentView, because binding looks up tvUpload and vvVideo in the
        // inflated layout and the next line uses tvUpload.
        ButterKnife.bind(this);
        tvUpload.setOnClickListener(this);

        Intent parentIntent = getIntent();

        if (parentIntent != null) {
            Bundle params = parentIntent.getExtras();
            if (null != params) {
                String isFromFlutterStr = params.getString(VideoConstant.isFromFlutterKey);
                // parseBoolean returns false for null or any other text, so "TRUE" gives true
                // while "yes" or a missing extra gives false.
                isFromFlutter = Boolean.parseBoolean(isFromFlutterStr);

                if (isFromFlutter) {
                    try {
                        // Flutter callers pass the product as JSON text under the same key that
                        // native callers use for a Parcelable.
                        mWmProductSpuVo = JsonUtils2.fromJson20(params.getString(VideoConstant.foodSpuKey), WmProductSpuVo.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                        finish();
                    }
                } else {
                    mWmProductSpuVo = params.getParcelable(VideoConstant.foodSpuKey);
                }
                mMode = params.getInt(VideoConstant.editFoodTypeKey);
                // The player only receives a video when both the product and its video are
                // present; otherwise the view is left without one.
                if (mWmProductSpuVo != null && mWmProductSpuVo.wmProductVideo != null) {
                    vvVideo.setWmProductVideo(mWmProductSpuVo.wmProductVideo);
                }
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.menu_remove_video, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.remove_video) {
            // The positive button is labelled cancel and does nothing; only the negative,
            // confirm-remove button starts the removal.
            new WmAlertDialog.Builder(this)
                    .setTitle(getString(R.string.string_confirm_dialog_title))
                    .setMessage(getString(R.string.string_remove_dialog_message))
                    .setPositiveButton(getString(R.string.cancel), (dialog, which) -> {

                    })
                    .setNegativeButton(getString(R.string.string_confirm_remove), (dialog, which) -> {
                        removeRelationProduct();
                    })
                    .create()
                    .show();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_upload) {
            // Opens the video chooser through the router and carries the Flutter flag on to the
            // next screen.
            MemoryGcHook.createRoute(WmRouterHelper.getInstance(), VideoConstant.chooseVideoActivityPath).withBoolean(VideoConstant.isFromFlutterKey, isFromFlutter).navigate(this);
        }
    }

    private void removeRelationProduct() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy reports a replacement for this method, the call is dispatched to it and
        // the body below is skipped.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "2112356c0e7407e263671dcb3149d605", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "2112356c0e7407e263671dcb3149d605");
            return;
        }

        if (mMode == 1) {//新建界面，不需要调用接口
            AppLogger.logInfo(TAG, "removeRelationProduct in MODE_NEW");
            notifyRemoveToEditFoodActivity();
            return;
        }

        AppLogger.logInfo(TAG, "removeRelationProduct in MODE_EDIT");
        // In edit mode nothing happens when there is no product or no video to unbind, not even
        // finishing the screen.
        if (mWmProductSpuVo == null || mWmProductSpuVo.wmProductVideo == null) {
            return;
        }

        // Only a non-null response delivered to onSuccess leads to the broadcast and finish; this
        // subscriber overrides no other callback.
        ResponseSubscriber mCallback = new ResponseSubscriber() {
            @Override
            public void onSuccess(BaseResponse response) {
                ProductVideoUnBindVideoResponse unBindResponse = (ProductVideoUnBindVideoResponse) response;
                if (null != unBindResponse) {
                    handleUnbindResponse(unBindResponse);
                }
            }

            private void handleUnbindResponse(ProductVideoUnBindVideoResponse response) {
                if (response == null) {
                    return;
                }
                notifyRemoveToEditFoodActivity();
            }
        };


        Map<String, String> kv = new HashMap<>();
        // Both ids go into the request map as strings through String.valueOf; for example, a video
        // id of 42 is sent as "42".
        kv.put("wmProductVideoId", String.valueOf(mWmProductSpuVo.wmProductVideo.wmProductVideoId));
        kv.put("wmProductId", String.valueOf(mWmProductSpuVo.id));

        // The subscriber handles the reply, and the request is tagged with this screen's network
        // tag.
        WMNetwork.sendRequest(WMNetwork.getService(ProductVideoUnBindVideoRequestBuilder.class).request(kv), mCallback, getNetWorkTag());
    }

    private void notifyRemoveToEditFoodActivity() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "cac7c183157ee1fc02bdcee4c016a53d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "cac7c183157ee1fc02bdcee4c016a53d");
            return;
        }
        Map<String, Object> params = new HashMap<>();
        // The broadcast carries exactly one entry, SKIP_FLAG set to VIDEO_FLAG, under the
        // productEditVideo action string.
        params.put(VideoConstant.skipFlag, VideoConstant.videoFlag);
        BroadcastUtil.sendMapBroadcast("com.meituan.waimai.e.productEditVideo", params);
        // Closes the preview after broadcasting, in both the mode-1 path and the successful unbind
        // path.
        finish();
    }
}
