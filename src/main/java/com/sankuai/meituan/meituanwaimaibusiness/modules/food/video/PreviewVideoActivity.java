/*
 * Shows a food item's attached video for preview and lets the merchant replace it or detach it.
 * onCreate reads the item and a mode from the launching intent, then hands the item's video to the
 * video view. The toolbar's remove action opens a confirmation dialog, and its confirm button
 * calls removeRelationProduct. In mode 1 that method returns straight to the edit screen; in any
 * other mode it first asks the server to unbind the video and returns only after a non-null
 * success response. Both paths end in notifyRemoveToEditFoodActivity, which opens EditFoodActivity
 * and closes this screen.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.video;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.EditFoodActivity;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.foodinfo.model.WmProductSpuVo;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.video.api.ProductVideoUnBindVideoRequestBuilder;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.video.api.ProductVideoUnBindVideoResponse;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.video.view.WMBaseVideoViewWrapper;
import com.sankuai.meituan.shell.R;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.wme.Router;
import com.sankuai.wme.baseui.activity.BaseTitleBackActivity;
import com.sankuai.wme.baseui.dialog.CommonDialog;
import com.sankuai.wme.utils.LogUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * The activity is its own click listener, but onCreate registers it only on the upload view, so
 * onClick reacts only to that id.
 */
public class PreviewVideoActivity extends BaseTitleBackActivity implements View.OnClickListener {
    /**
     * Static hook passed to every PatchProxy.isSupport check in this class. When a check succeeds,
     * the call goes to accessDispatch and the method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String TAG = PreviewVideoActivity.class.getSimpleName();

    /**
     * Assigned by the generated binding when ButterKnife.bind runs in onCreate, and null before
     * that.
     */
    @BindView(R.id.rv_list)
    public WMBaseVideoViewWrapper vvVideo;
    @BindView(com.sankuai.meituan.meituanwaimaibusiness.R.id.tv_upload)
    public TextView tvUpload;

    /**
     * Product read from the "food_spu" extra. It is null when the intent carries no extras, and in
     * that case a removal in edit mode does nothing.
     */
    private WmProductSpuVo mWmProductSpuVo;
    /**
     * Compared only against 1 in removeRelationProduct: 1 removes locally, and any other value
     * goes through the unbind request. The constructor's 1 survives only when the intent has no
     * extras. With extras present but no "edit_food_type" key, getInt yields 0 and removal takes
     * the request path.
     */
    private int mMode;

    public PreviewVideoActivity() {
        // If a patch is registered for the constructor, it runs instead and mMode keeps Java's
        // default of 0 until onCreate reads the intent.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d5a094894fdd27c3ef8fb950ee5b8cbd", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d5a094894fdd27c3ef8fb950ee5b8cbd", new Class[0], Void.TYPE);
            return;
        }
        // 1 is the mode for a new food
        mMode = 1;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "5b01de91b16b493c78c326cc11f23006", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "5b01de91b16b493c78c326cc11f23006", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        // The order is required: the layout must be set before ButterKnife.bind, because the
        // binding looks up required views and throws if they are not in the content view.
        super.onCreate(savedInstanceState);
        setContentView(com.sankuai.meituan.meituanwaimaibusiness.R.layout.activity_preview_video);
        ButterKnife.bind(this);
        // The listener can only be set after binding, since tvUpload is null until
        // ButterKnife.bind fills it.
        tvUpload.setOnClickListener(this);
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                mWmProductSpuVo = bundle.getParcelable("food_spu");
                mMode = bundle.getInt("edit_food_type");
                // When the product or its video is missing, nothing is handed to the video view.
                if (mWmProductSpuVo != null && mWmProductSpuVo.wmProductVideo != null) {
                    vvVideo.setWmProductVideo(mWmProductSpuVo.wmProductVideo);
                }
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (PatchProxy.isSupport(new Object[]{menu}, this, changeQuickRedirect, false, "1db8d9f28f3a593fefcbb3726911b7da", 4611686018427387904L, new Class[]{Menu.class}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{menu}, this, changeQuickRedirect, false, "1db8d9f28f3a593fefcbb3726911b7da", new Class[]{Menu.class}, Boolean.TYPE);
        }
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(com.sankuai.meituan.meituanwaimaibusiness.R.menu.menu_remove_video, menu);
        // Returning true makes the inflated remove item show in the options menu.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        if (PatchProxy.isSupport(new Object[]{item}, this, changeQuickRedirect, false, "200bda0e79359aab86dbabb187e5426d", 4611686018427387904L, new Class[]{MenuItem.class}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{item}, this, changeQuickRedirect, false, "200bda0e79359aab86dbabb187e5426d", new Class[]{MenuItem.class}, Boolean.TYPE);
        }
        // Only the remove item opens the dialog. For it and for every other item, the return value
        // comes from super, so this method never reports the item as handled by itself.
        if (item.getItemId() == com.sankuai.meituan.meituanwaimaibusiness.R.id.remove_video) {
            new CommonDialog.Builder(PreviewVideoActivity.this)
                    .setTitle(getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.string_confirm_dialog_title))
                    .setMessage(getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.string_remove_dialog_message))
                    .setNegativeButton(getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.cancel), new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Cancelling only closes the dialog
                            if (PatchProxy.isSupport(new Object[]{dialog, which}, this, changeQuickRedirect, false, "29e62165fcafb6de37b51ea252cb8899", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{dialog, which}, this, changeQuickRedirect, false, "29e62165fcafb6de37b51ea252cb8899", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
                            }
                        }
                    })
                    .setPositiveButton(getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.string_confirm_remove), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (PatchProxy.isSupport(new Object[]{dialog, which}, this, changeQuickRedirect, false, "cbc049d40a177ebdff319870fe942f5d", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{dialog, which}, this, changeQuickRedirect, false, "cbc049d40a177ebdff319870fe942f5d", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
                                return;
                            }
                            // Removal starts only from this confirm button; cancelling leaves the
                            // video and the screen as they were.
                            removeRelationProduct();
                        }
                    })
                    .create()
                    .show();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "68bcd88888cd48770b86c1b349d377b0", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "68bcd88888cd48770b86c1b349d377b0", new Class[]{View.class}, Void.TYPE);
            return;
        }
        // Opens the video picker without finishing, so backing out of the picker returns to this
        // preview.
        if (v.getId() == com.sankuai.meituan.meituanwaimaibusiness.R.id.tv_upload) {
            Router.getInstance().build("/food/video/chooseVideoActivity").navigate(this);
        }
    }

    private void removeRelationProduct() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3377d368d9c999ac1118112d64ba0cf9", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3377d368d9c999ac1118112d64ba0cf9", new Class[0], Void.TYPE);
            return;
        }
        // Mode 1 goes straight back to the edit screen without sending any request.
        if (mMode == 1) {
            LogUtils.log(TAG, "removeRelationProduct in MODE_NEW");
            notifyRemoveToEditFoodActivity();
        } else {
            LogUtils.log(TAG, "removeRelationProduct in MODE_EDIT");
            // In edit mode, if the product or its video is absent, only the log above runs and the
            // screen stays open.
            if (mWmProductSpuVo != null && mWmProductSpuVo.wmProductVideo != null) {
                // Only onSuccess is overridden here. A null response leaves the screen open with
                // the video still shown.
                ResponseCallback<ProductVideoUnBindVideoResponse> responseCallback = new ResponseCallback<ProductVideoUnBindVideoResponse>() {
                    @Override
                    public void onSuccess(ProductVideoUnBindVideoResponse response) {
                        if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "8968cb7a1f744b3b3f91a127b30dfd5f", 4611686018427387904L, new Class[]{ProductVideoUnBindVideoResponse.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "8968cb7a1f744b3b3f91a127b30dfd5f", new Class[]{ProductVideoUnBindVideoResponse.class}, Void.TYPE);
                            return;
                        }
                        if (response != null) {
                            notifyRemoveToEditFoodActivity();
                        }
                    }
                };
                // Both ids are sent as decimal strings; for example, video id 42 and product id 7
                // become "42" and "7".
                Map<String, String> params = new HashMap<>();
                params.put("wmProductVideoId", String.valueOf(mWmProductSpuVo.wmProductVideo.wmProductVideoId));
                params.put("wmProductId", String.valueOf(mWmProductSpuVo.id));
                // The request is tagged with getNetWorkTag from the base activity, and the
                // callback runs when the response arrives, not inside this call.
                WMNetwork.sendRequest(WMNetwork.getService(ProductVideoUnBindVideoRequestBuilder.class).request(params), responseCallback, getNetWorkTag());
            }
        }
    }

    /**
     * Shared end point of both removal paths: the local one for mode 1 and the one after a
     * successful unbind.
     */
    private void notifyRemoveToEditFoodActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fd0f6927a0fbc231c3c84b1720fe0445", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fd0f6927a0fbc231c3c84b1720fe0445", new Class[0], Void.TYPE);
            return;
        }
        Intent intent = new Intent(this, EditFoodActivity.class);
        // The extra marks that the return comes from the video screen; what is done with it is
        // decided in EditFoodActivity.
        intent.putExtra("SKIP_FLAG", "VIDEO_FLAG");
        startActivity(intent);
        // finish after startActivity takes the preview off the back stack, so pressing Back on the
        // edit screen does not come here again.
        finish();
    }
}
