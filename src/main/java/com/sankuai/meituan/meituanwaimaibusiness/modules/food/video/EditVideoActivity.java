/*
 * Shows one product video for editing and lets the user rename it, change which foods it is linked
 * to, save both in one request, or delete the video after a confirmation dialog. onCreate reads
 * the video from the launching intent and calls bindData, which configures the views and starts
 * loadRelateProducts. That request fills mEditFoodSpuVoList, which updateRelationFoods renders.
 * The same list is replaced by onActivityResult when request 1001 returns, and is read by
 * savePropertiesToVideo. Each network call shows a progress indicator before sending, and both of
 * its callbacks hide it again; save and delete close the screen only on success.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.video;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.RelationFoodActivity;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.foodinfo.model.WmProductSpuVo;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.foodinfo.model.WmProductVideo;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.video.api.DeleteProductVideoRequestBuilder;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.video.api.DeleteProductVideoResponse;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.video.api.GetProductVideoRelateProductsBuilder;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.video.api.GetProductVideoRelateProductsResponse;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.video.api.ProductVideoSaveRelateProductsRequestBuilder;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.video.api.ProductVideoSaveRelateProductsResponse;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.video.view.WMBaseVideoViewWrapper;
import com.sankuai.meituan.shell.R;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ErrorResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.wme.baseui.activity.BaseTitleBackActivity;
import com.sankuai.wme.baseui.dialog.CommonDialog;
import com.sankuai.wme.utils.CollectionUtils;
import com.sankuai.wme.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

import pnf.this_.object.does.not.Exist;

/**
 * Handles its own click events, so bindData registers this instance as the listener for the save
 * button and the related-foods row.
 */
public class EditVideoActivity extends BaseTitleBackActivity implements View.OnClickListener {
    /**
     * Static slot read by every PatchProxy.isSupport check in this class; each anonymous listener
     * below declares its own separate slot.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R.id.asv_audit_logo)
    public EditText etVideoName;

    @BindView(R.id.iv_poi_image)
    public RelativeLayout rlRelationFoods;

    @BindView(R.id.iv_poi_image_arrow)
    public TextView tvRelationChoose;

    @BindView(R.id.selected_goods_confirm)
    public TextView tvRelationFoods;

    @BindView(R.id.tv_save_poi)
    public TextView tvSaveEdit;

    @BindView(R.id.rv_list)
    public WMBaseVideoViewWrapper vvVideo;

    /**
     * Video being edited, taken from the intent extra KEY_PRODUCT_VIDEO; while it is null,
     * bindData, deleteVideo and savePropertiesToVideo do nothing, and onActivityResult ignores
     * results.
     */
    private WmProductVideo mWmProductVideo;

    /**
     * Foods currently linked to the video; it is replaced by the server response and by the result
     * of the relation screen, and savePropertiesToVideo sends their ids.
     */
    private List<WmProductSpuVo> mEditFoodSpuVoList;

    /**
     * Extra key under which the launching intent must carry a parcelable WmProductVideo.
     */
    public static final String KEY_PRODUCT_VIDEO = "product_video";

    /**
     * When PatchProxy reports a redirect, construction is handed to accessDispatch and the field
     * initialisation in the else branch is skipped.
     */
    public EditVideoActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7938173c72c4afd055bb5def042ec34e", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7938173c72c4afd055bb5def042ec34e", new Class[0], Void.TYPE);
        } else {
            // Starts with an empty list so that a save made before the related-foods request
            // finishes sends "[]" rather than reading an unset list.
            this.mEditFoodSpuVoList = new ArrayList<>();
        }
    }

    /**
     * Binds the views before reading the extras, because bindData writes to those bound views and
     * would otherwise find them unset.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        Exist.consume(Exist.isAvailable() ? 1 : 0);
        // Same redirect pattern used in every method here: if a redirect exists, the call is
        // forwarded and the original body does not run.
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "c6377fc04127c04bd82af946829eeb3d", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "c6377fc04127c04bd82af946829eeb3d", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(com.sankuai.meituan.meituanwaimaibusiness.R.layout.activity_edit_video);
        ButterKnife.bind(this);
        // With no intent, or an intent without extras, the screen stays unbound: no listeners are
        // set and no request is sent.
        if (getIntent() != null) {

            Bundle bundle = getIntent().getExtras();

            if (bundle != null) {
                this.mWmProductVideo = (WmProductVideo) bundle.getParcelable(KEY_PRODUCT_VIDEO);
                bindData();
            }
        }
    }

    /**
     * Wires listeners, sets the enabled state from the video status, installs name editing rules,
     * and finally starts loading the linked foods.
     */
    private void bindData() {
        Exist.consume(Exist.isAvailable() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4c5415e41b56cfa19aed68636fc1de00", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4c5415e41b56cfa19aed68636fc1de00", new Class[0], Void.TYPE);
        } else if (this.mWmProductVideo != null) {
            this.vvVideo.setWmProductVideo(this.mWmProductVideo);
            this.tvSaveEdit.setOnClickListener(this);
            this.rlRelationFoods.setOnClickListener(this);
            // Status 3 shows the string_video_audit_reject text and disables both the save button
            // and the related-foods row, so neither a save nor the relation screen can be reached
            // from the UI.
            if (this.mWmProductVideo.status == 3) {
                this.tvRelationChoose.setText(com.sankuai.meituan.meituanwaimaibusiness.R.string.string_video_audit_reject);
                this.tvSaveEdit.setEnabled(false);
                this.rlRelationFoods.setEnabled(false);
            } else {
                this.tvRelationChoose.setText(com.sankuai.meituan.meituanwaimaibusiness.R.string.string_choose_food);
                this.tvSaveEdit.setEnabled(true);
                this.rlRelationFoods.setEnabled(true);
            }
            // Keeps the name free of leading and trailing whitespace as it is typed; this is why a
            // name made only of spaces ends up empty and is rejected on save.
            TextWatcher textWatcher = new TextWatcher() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                // The text is replaced only when trimming changed it. The setText call fires this
                // method again, but the second pass finds the text equal and stops, which prevents
                // endless recursion. For example, typing "ab " gives s "ab ", which becomes "ab"
                // with the cursor moved to the end.
                @Override
                public final void onTextChanged(CharSequence s, int start, int before, int count) {
                    Exist.consume(Exist.isAvailable() ? 1 : 0);
                    if (PatchProxy.isSupport(new Object[]{s, new Integer(start), new Integer(before), new Integer(count)}, this, changeQuickRedirect, false, "8b5af9b25fb481dfd24864d65978aaf3", 4611686018427387904L, new Class[]{CharSequence.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{s, new Integer(start), new Integer(before), new Integer(count)}, this, changeQuickRedirect, false, "8b5af9b25fb481dfd24864d65978aaf3", new Class[]{CharSequence.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE);
                        return;
                    }
                    String oldName = EditVideoActivity.this.etVideoName.getText().toString();
                    String newName = s.toString().trim();
                    if (!oldName.equals(newName)) {
                        EditVideoActivity.this.etVideoName.setText(newName);
                        EditVideoActivity.this.etVideoName.setSelection(newName.length());
                    }
                }

                @Override
                public final void afterTextChanged(Editable s) {
                }
            };
            // The title is set before the watcher and the filters are attached, so a stored title
            // is shown as is. It is neither trimmed nor cut to 10 characters until the user edits
            // it.
            this.etVideoName.setText(this.mWmProductVideo.title);
            this.etVideoName.addTextChangedListener(textWatcher);
            // The first filter drops an inserted chunk only when it is exactly "\n", so pressing
            // Enter adds nothing; returning null keeps any other input. The second filter caps the
            // name at 10 characters.
            this.etVideoName.setFilters(new InputFilter[]{new InputFilter() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                    Exist.consume(Exist.isAvailable() ? 1 : 0);
                    if (PatchProxy.isSupport(new Object[]{source, new Integer(start), new Integer(end), dest, new Integer(dstart), new Integer(dend)}, this, changeQuickRedirect, false, "5385c6ad80d11e503721c27fc7e14a73", 4611686018427387904L, new Class[]{CharSequence.class, Integer.TYPE, Integer.TYPE, Spanned.class, Integer.TYPE, Integer.TYPE}, CharSequence.class)) {
                        return (CharSequence) PatchProxy.accessDispatch(new Object[]{source, new Integer(start), new Integer(end), dest, new Integer(dstart), new Integer(dend)}, this, changeQuickRedirect, false, "5385c6ad80d11e503721c27fc7e14a73", new Class[]{CharSequence.class, Integer.TYPE, Integer.TYPE, Spanned.class, Integer.TYPE, Integer.TYPE}, CharSequence.class);
                    } else if (source.toString().contentEquals("\n")) {
                        return "";
                    } else {
                        return null;
                    }
                }
            }, new InputFilter.LengthFilter(10)});
            // Runs last, after the views are configured, because its callback updates the same
            // text views through updateRelationFoods.
            loadRelateProducts(this.mWmProductVideo.wmProductVideoId);
        }
    }

    /**
     * Fetches the foods currently linked to videoId and shows a progress indicator until either
     * callback runs.
     */
    private void loadRelateProducts(long videoId) {
        Exist.consume(Exist.isAvailable() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Long(videoId)}, this, changeQuickRedirect, false, "ec0dcb6d6cc37d0895e27aa49a716731", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(videoId)}, this, changeQuickRedirect, false, "ec0dcb6d6cc37d0895e27aa49a716731", new Class[]{Long.TYPE}, Void.TYPE);
            return;
        }
        showProgress(com.sankuai.meituan.meituanwaimaibusiness.R.string.loading_base_str);
        ResponseCallback handler = new ResponseCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onSuccess(BaseResponse response) {
                Exist.consume(Exist.isAvailable() ? 1 : 0);
                GetProductVideoRelateProductsResponse relateProductsResponse = (GetProductVideoRelateProductsResponse) response;
                if (PatchProxy.isSupport(new Object[]{relateProductsResponse}, this, changeQuickRedirect, false, "d0d9d5a508cddc096e88dfd8ab42f64a", 4611686018427387904L, new Class[]{GetProductVideoRelateProductsResponse.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{relateProductsResponse}, this, changeQuickRedirect, false, "d0d9d5a508cddc096e88dfd8ab42f64a", new Class[]{GetProductVideoRelateProductsResponse.class}, Void.TYPE);
                    return;
                }
                EditVideoActivity.this.hideProgress();
                // A null response or null data leaves the list as it was (empty unless already
                // replaced) and leaves the row text set by bindData.
                if (relateProductsResponse != null && relateProductsResponse.data != null) {
                    // Replaces the whole list rather than merging, so foods picked earlier on the
                    // relation screen are overwritten if this response arrives later.
                    EditVideoActivity.this.mEditFoodSpuVoList = (List) relateProductsResponse.data;
                    EditVideoActivity.this.updateRelationFoods();
                }
            }

            @Override
            public final void onErrorResponse(ErrorResponse errorResponse) {
                Exist.consume(Exist.isAvailable() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{errorResponse}, this, changeQuickRedirect, false, "6d2a4a0aca564347e48fea78dad772d0", 4611686018427387904L, new Class[]{ErrorResponse.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{errorResponse}, this, changeQuickRedirect, false, "6d2a4a0aca564347e48fea78dad772d0", new Class[]{ErrorResponse.class}, Void.TYPE);
                    return;
                }
                // Lets the base callback react to the error first; the progress indicator is then
                // hidden, and the list and views stay unchanged.
                super.onErrorResponse(errorResponse);
                EditVideoActivity.this.hideProgress();
            }
        };
        // The video id is sent as its decimal string form under the key wmProductVideoId; the save
        // and delete requests use the same key.
        Map<String, String> params = new HashMap<>();
        params.put("wmProductVideoId", String.valueOf(videoId));
        WMNetwork.sendRequest(WMNetwork.getService(GetProductVideoRelateProductsBuilder.class).request(params), handler, getNetWorkTag());
    }

    /**
     * Renders mEditFoodSpuVoList into the related-foods text and sets the count label, or resets
     * the row when nothing is linked.
     */
    private void updateRelationFoods() {
        Exist.consume(Exist.isAvailable() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4d857da3849ec190a9f205a4111ca114", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4d857da3849ec190a9f205a4111ca114", new Class[0], Void.TYPE);
            return;
        }
        String relationContent = "";
        // With no linked foods the list view is hidden and the label goes back to the choose-food
        // text, replacing any text bindData set, including the status-3 text.
        if (CollectionUtils.isEmpty(this.mEditFoodSpuVoList)) {
            this.tvRelationFoods.setVisibility(View.GONE);
            this.tvRelationChoose.setText(com.sankuai.meituan.meituanwaimaibusiness.R.string.string_choose_food);
            return;
        }
        this.tvRelationFoods.setVisibility(View.VISIBLE);
        // Each food becomes name(tagName), and a newline is added after every entry except the
        // last. For example, foods A tagged x and B tagged y give "A(x)\nB(y)".
        for (int i = 0; i < this.mEditFoodSpuVoList.size(); i++) {
            if (i == this.mEditFoodSpuVoList.size() - 1) {
                relationContent = relationContent + this.mEditFoodSpuVoList.get(i).name + "(" + this.mEditFoodSpuVoList.get(i).tagName + ")";
            } else {
                relationContent = relationContent + this.mEditFoodSpuVoList.get(i).name + "(" + this.mEditFoodSpuVoList.get(i).tagName + ")\n";
            }
        }
        this.tvRelationFoods.setText(relationContent);
        // The count fills the single format argument of string_has_choose_desc; two foods pass 2.
        this.tvRelationChoose.setText(getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.string_has_choose_desc, new Object[]{Integer.valueOf(this.mEditFoodSpuVoList.size())}));
    }

    /**
     * Dispatches by view id: the save button validates the name and then saves, and the
     * related-foods row opens the relation screen for this video.
     */
    @Override
    public void onClick(View v) {
        Exist.consume(Exist.isAvailable() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "43ffd2d2a8e5184c620a13fb80969599", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "43ffd2d2a8e5184c620a13fb80969599", new Class[]{View.class}, Void.TYPE);
            return;
        }
        int id = v.getId();
        if (id == com.sankuai.meituan.meituanwaimaibusiness.R.id.tv_save_edit) {
            // Only an empty name is blocked here; the watcher has already trimmed it, and the
            // input filter has capped it at 10 characters.
            if (TextUtils.isEmpty(this.etVideoName.getText().toString())) {
                ToastUtils.showToast(this, getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.string_empty_video_tips));
            } else {
                savePropertiesToVideo();
            }
        } else if (id == com.sankuai.meituan.meituanwaimaibusiness.R.id.rl_relation_foods) {
            RelationFoodActivity.startRelationFoodActivityForEdit(this, this.mWmProductVideo);
        }
    }

    /**
     * Inflates the delete entry into the toolbar menu; returning true makes the menu visible.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        Exist.consume(Exist.isAvailable() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{menu}, this, changeQuickRedirect, false, "80eba9f172196333dcfe5aedbf6866a8", 4611686018427387904L, new Class[]{Menu.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{menu}, this, changeQuickRedirect, false, "80eba9f172196333dcfe5aedbf6866a8", new Class[]{Menu.class}, Boolean.TYPE)).booleanValue();
        }
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(com.sankuai.meituan.meituanwaimaibusiness.R.menu.menu_delete_video, menu);
        return true;
    }

    /**
     * Any item other than delete goes to the superclass. The delete item only shows a confirmation
     * dialog, and deletion waits for the positive button.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Exist.consume(Exist.isAvailable() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{item}, this, changeQuickRedirect, false, "e6f5221e1eee48a97af7868f93788e3f", 4611686018427387904L, new Class[]{MenuItem.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{item}, this, changeQuickRedirect, false, "e6f5221e1eee48a97af7868f93788e3f", new Class[]{MenuItem.class}, Boolean.TYPE)).booleanValue();
        } else if (item.getItemId() != com.sankuai.meituan.meituanwaimaibusiness.R.id.delete_video) {
            return super.onOptionsItemSelected(item);
        } else {
            // The negative button's listener does nothing of its own beyond the redirect check, so
            // cancelling just closes the dialog.
            new CommonDialog.Builder(this).setMessage(getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.string_dialog_confirm_remove_video)).setNegativeButton(com.sankuai.meituan.meituanwaimaibusiness.R.string.cancel, (DialogInterface.OnClickListener) new DialogInterface.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(DialogInterface dialog, int which) {
                    Exist.consume(Exist.isAvailable() ? 1 : 0);
                    if (PatchProxy.isSupport(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, "dca72423b804c0ec7a9bbf9e10cb6fd3", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, "dca72423b804c0ec7a9bbf9e10cb6fd3", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
                    }
                }
            }).setPositiveButton(getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.string_cofirm_remove), (DialogInterface.OnClickListener) new DialogInterface.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(DialogInterface dialog, int which) {
                    Exist.consume(Exist.isAvailable() ? 1 : 0);
                    if (PatchProxy.isSupport(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, "ab84b203f9f64886b446f474748d50f5", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, "ab84b203f9f64886b446f474748d50f5", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
                    }else {
                        // Only the positive button starts the delete request.
                        EditVideoActivity.this.deleteVideo();
                    }
                }
            }).create().show();
            // The dialog is shown without waiting for a choice, so this returns the superclass
            // result at once, before the user confirms or cancels.
            return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Sends the delete request for the current video; without a video nothing is sent and no
     * progress indicator appears.
     */
    private void deleteVideo() {
        Exist.consume(Exist.isAvailable() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d20af2103d3ba600869d3274886566f4", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d20af2103d3ba600869d3274886566f4", new Class[0], Void.TYPE);
            return;
        }
        if (this.mWmProductVideo != null) {
            long videoId = this.mWmProductVideo.wmProductVideoId;
            showProgress(com.sankuai.meituan.meituanwaimaibusiness.R.string.loading_base_str);
            ResponseCallback handler = new ResponseCallback() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onSuccess(BaseResponse response) {
                    Exist.consume(Exist.isAvailable() ? 1 : 0);
                    DeleteProductVideoResponse deleteResponse = (DeleteProductVideoResponse) response;
                    if (PatchProxy.isSupport(new Object[]{deleteResponse}, this, changeQuickRedirect, false, "12461535ff3646eb2493ca1b9a90f893", 4611686018427387904L, new Class[]{DeleteProductVideoResponse.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{deleteResponse}, this, changeQuickRedirect, false, "12461535ff3646eb2493ca1b9a90f893", new Class[]{DeleteProductVideoResponse.class}, Void.TYPE);
                        return;
                    }
                    EditVideoActivity.this.hideProgress();
                    // Any success callback closes the screen; the response body is not checked.
                    EditVideoActivity.this.finish();
                }

                @Override
                public final void onErrorResponse(@NonNull ErrorResponse errorResponse) {
                    Exist.consume(Exist.isAvailable() ? 1 : 0);
                    if (PatchProxy.isSupport(new Object[]{errorResponse}, this, changeQuickRedirect, false, "3a96d5be354bcd5351c2c1afc7f302e5", 4611686018427387904L, new Class[]{ErrorResponse.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{errorResponse}, this, changeQuickRedirect, false, "3a96d5be354bcd5351c2c1afc7f302e5", new Class[]{ErrorResponse.class}, Void.TYPE);
                        return;
                    }
                    // On failure the base callback handles the error and the screen stays open, so
                    // the user can try again.
                    super.onErrorResponse(errorResponse);
                    EditVideoActivity.this.hideProgress();
                }
            };
            Map<String, String> params = new HashMap<>();
            params.put("wmProductVideoId", String.valueOf(videoId));
            WMNetwork.sendRequest(WMNetwork.getService(DeleteProductVideoRequestBuilder.class).request(params), handler, getNetWorkTag());
        }
    }

    /**
     * Saves the title and the linked food ids in one request; onClick calls this only after
     * checking that the name is not empty.
     */
    private void savePropertiesToVideo() {
        Exist.consume(Exist.isAvailable() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "28b876c5cf9f908237070236b1e4531e", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "28b876c5cf9f908237070236b1e4531e", new Class[0], Void.TYPE);
        } else if (this.mWmProductVideo != null) {
            showProgress(com.sankuai.meituan.meituanwaimaibusiness.R.string.loading_base_str);
            ResponseCallback handler = new ResponseCallback() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onSuccess(BaseResponse response) {
                    Exist.consume(Exist.isAvailable() ? 1 : 0);
                    ProductVideoSaveRelateProductsResponse saveResponse = (ProductVideoSaveRelateProductsResponse) response;
                    if (PatchProxy.isSupport(new Object[]{saveResponse}, this, changeQuickRedirect, false, "98a38ccb9510ffa8692386fb53893f48", 4611686018427387904L, new Class[]{ProductVideoSaveRelateProductsResponse.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{saveResponse}, this, changeQuickRedirect, false, "98a38ccb9510ffa8692386fb53893f48", new Class[]{ProductVideoSaveRelateProductsResponse.class}, Void.TYPE);
                        return;
                    }
                    EditVideoActivity.this.hideProgress();
                    // The toast and the closing of the screen need a non-null response; a null
                    // response only hides the progress indicator and leaves the screen open.
                    if (saveResponse != null) {
                        ToastUtils.showToast(EditVideoActivity.this, EditVideoActivity.this.getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.save_sucess));
                        EditVideoActivity.this.finish();
                    }
                }

                @Override
                public final void onErrorResponse(@NonNull ErrorResponse errorResponse) {
                    Exist.consume(Exist.isAvailable() ? 1 : 0);
                    if (PatchProxy.isSupport(new Object[]{errorResponse}, this, changeQuickRedirect, false, "9a6a97f0719754870b3d768ca577359c", 4611686018427387904L, new Class[]{ErrorResponse.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{errorResponse}, this, changeQuickRedirect, false, "9a6a97f0719754870b3d768ca577359c", new Class[]{ErrorResponse.class}, Void.TYPE);
                        return;
                    }
                    super.onErrorResponse(errorResponse);
                    EditVideoActivity.this.hideProgress();
                }
            };
            Map<String, String> params = new HashMap<>();
            params.put("wmProductVideoId", String.valueOf(this.mWmProductVideo.wmProductVideoId));
            // The ids are sent as a JSON array string. For example, ids 11 and 12 become
            // "[11,12]", and an empty list becomes "[]", which sends no links at all.
            JSONArray array = new JSONArray();
            if (!CollectionUtils.isEmpty(this.mEditFoodSpuVoList)) {
                for (WmProductSpuVo wmProductSpuVo : this.mEditFoodSpuVoList) {
                    array.put(wmProductSpuVo.id);
                }
            }
            params.put("wmProductIds", array.toString());
            // The title is read at send time, after trimming and the 10-character cap were applied
            // while typing.
            params.put("title", this.etVideoName.getText().toString());
            WMNetwork.sendRequest(WMNetwork.getService(ProductVideoSaveRelateProductsRequestBuilder.class).request(params), handler, getNetWorkTag());
        }
    }

    /**
     * Accepts only RESULT_OK (-1) results with request code 1001, and replaces the linked foods
     * with the "relation_foods" extra.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, "befadf17984256d17b975cca4e22dd2d", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, "befadf17984256d17b975cca4e22dd2d", new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == -1) {
            switch (requestCode) {
                case 1001:
                    if (this.mWmProductVideo != null) {
                        // Reads from data without a null check, so an OK result for code 1001 must
                        // carry an intent. The new list is shown right away but is sent to the
                        // server only when the user saves.
                        this.mEditFoodSpuVoList = data.getParcelableArrayListExtra("relation_foods");
                        updateRelationFoods();
                        return;
                    }
                    return;
                default:
                    return;
            }
        }
    }
}
