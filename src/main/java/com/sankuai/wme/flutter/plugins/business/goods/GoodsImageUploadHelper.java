/*
 * Links a Flutter plugin to the native flow for picking and uploading product pictures. A caller
 * attaches an ActivityHost, which registers this object for activity results, and may also set a
 * data handler. selectPicture or showUploadImage then stores the scene, the callback and the mode
 * flags. clearSelection takes the activity's uploader from UploadQualityManager and installs a
 * result callback on it. Activity results pass to that uploader, whose callback either saves the
 * picture straight to the SPU over the network, gives it to the data handler, or returns it to the
 * ResultCallback.
 */
package com.sankuai.wme.flutter.plugins.business.goods;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.wme.json.JsonUtils2;
import com.sankuai.wme.picture.PicUrls;
import com.sankuai.wme.picture.PictureChoiceController;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.baseui.ProgressIndicator;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.ObjectIdentity;
import com.sankuai.wme.utils.text.StringUtils;
import com.sankuai.wme.wmproduct.exfood.request.ProductUpdateSpuPicsService;
import com.sankuai.wme.wmproduct.food.uploadquality.UploadFoodImageDrawerDialog;
import com.sankuai.wme.wmproduct.food.uploadquality.UploadFoodImageHelper;
import com.sankuai.wme.wmproduct.food.uploadquality.UploadQualityManager;
import com.sankuai.wme.wmproduct.util.WmOceanReporter;

import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.PluginRegistry;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;

public final class GoodsImageUploadHelper implements ProductPictureHandler, PluginRegistry.ActivityResultListener {
    public static final String TAG = "GoodsImageUploadHelper";
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Set by setDataListener. The uploader callback uses it only when directUpload is false, to
     * decide whether pictures go to showPictures instead of the callback.
     */
    public ProductDataHandler picker;
    /**
     * Per-activity presenter obtained in clearSelection. It is null before the first selection and
     * after destroy, and onActivityResult drops results while it is null.
     */
    public UploadFoodImageHelper uploader;
    /**
     * Business id passed to PictureChoiceController when mode 2 (camera) is opened.
     */
    public String cameraBizId = "YOUR_CAMERA_BIZ_ID";
    /**
     * Business id passed to PictureChoiceController when mode 1 (gallery) is opened.
     */
    public String galleryBizId = "YOUR_GALLERY_BIZ_ID";
    /**
     * When true, a picked picture is saved to the SPU by uploadSpuPics rather than returned.
     * setFromEditPage and showUploadImage set it; selectPicture and destroy reset it to false.
     */
    public boolean directUpload = false;

    /**
     * Holds the activity captured in clearSelection, so destroy can release that same presenter
     * without keeping the activity alive.
     */
    @Nullable
    public WeakReference<Activity> activityRef;
    /**
     * Holds the sceneId of the last request. The online food gallery receives it, and
     * uploadSpuPics needs it to be non-empty.
     */
    public String foodName;
    /**
     * Only showUploadImage writes this; uploadSpuPics skips the request unless it is above zero.
     */
    public long spuId;
    public ResultCallback callback;
    /**
     * Chooses which pair of tracking ids trackChoice reports.
     */
    public boolean onlineFood = false;
    public ActivityHost activityProvider;
    public Activity fallbackActivity;

    static {
        Paladin.record(-8471714506214491733L);
    }

    @Override
    public void setDataListener(ProductDataHandler h) {
        if (PatchProxy.isSupport(new Object[]{h}, this, changeQuickRedirect, false, "de5b1198fb9126bf868287708f012a62", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{h}, this, changeQuickRedirect, false, "de5b1198fb9126bf868287708f012a62");
            return;
        }
        this.picker = h;
        h.setPictureHandler(this);
    }

    @Override
    public void attach(ActivityHost provider) {
        // Results are only received if the host supplies a binding; without one, onActivityResult
        // is never called and the uploader gets nothing.
        this.activityProvider = provider;
        ActivityPluginBinding binding = resolveBinding();
        if (binding != null) {
            binding.addActivityResultListener(this);
        }
    }

    @Override
    public void release() {
        // The provider is cleared only when a binding was found; otherwise it stays set and
        // resolveActivity keeps using it.
        ActivityPluginBinding binding = resolveBinding();
        if (binding != null) {
            binding.removeActivityResultListener(this);
            activityProvider = null;
        }
    }

    /**
     * A non-null provider wins even if its getActivity returns null, so fallbackActivity is
     * consulted only when no provider is attached.
     */
    Activity resolveActivity() {
        if (activityProvider != null) {
            return activityProvider.getActivity();
        }
        if (fallbackActivity != null) {
            return fallbackActivity;
        }
        return null;
    }

    private ActivityPluginBinding resolveBinding() {
        if (activityProvider != null) {
            return activityProvider.getActivityBinding();
        }
        return null;
    }

    @Override
    public void setFromEditPage(boolean fromEdit) {
        this.directUpload = fromEdit;
    }

    @Override
    public void clearSelection() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a4f65758ed88b5c8f25517e76c5f3058", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a4f65758ed88b5c8f25517e76c5f3058");
            return;
        }
        Activity act = resolveActivity();
        if (act == null) return;
        activityRef = new WeakReference<>(act);
        uploader = UploadQualityManager.getInstance().getPresenter(act);
        uploader.callback = new UploadFoodImageHelper.ResultCallback() {
            @Override
            public void onResult(@Nullable String sceneId, PicUrls result) {
                if (PatchProxy.isSupport(new Object[]{sceneId, result}, this, changeQuickRedirect, false, "bc29dffd0da3f605b98987a90f24d249", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{sceneId, result}, this, changeQuickRedirect, false, "bc29dffd0da3f605b98987a90f24d249");
                    return;
                }
                // Results that arrive after the activity is gone or finishing are dropped.
                if (!isActivityAlive()) return;
                // Precedence: direct upload first, then the handler when voice is enabled,
                // otherwise the Flutter callback.
                if (directUpload) {
                    uploadSpuPics(sceneId, result);
                } else if (picker != null && picker.isVoiceEnabled()) {
                    picker.showPictures(result);
                } else {
                    notifyCallbackWithPics(sceneId, result);
                }
            }
        };
    }

    @Override
    public void replyOpenVideo(MethodChannel.Result r) {
        if (PatchProxy.isSupport(new Object[]{r}, this, changeQuickRedirect, false, "4752b520613a9e49cb46a5fae73b6637", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{r}, this, changeQuickRedirect, false, "4752b520613a9e49cb46a5fae73b6637");
            return;
        }
        long openSwitch = SpManager.getInstance().getLong("VIDEO_OPEN_SWITCH", 0);
        boolean isZeusWase = !TextUtils.isEmpty(Build.MODEL) && Build.MODEL.contains("APOS");
        boolean openSupport = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2 && openSwitch == 0 && !isZeusWase;
        try {
            // Any exception thrown while replying is logged instead of propagated to the channel.
            r.success(openSupport);
        } catch (Exception e) {
            AppLogger.logThrowableWithTag(e);
        }
    }

    @Override
    @Deprecated
    public void showUploadImage(long spuId, String sceneId, boolean initAgreeSwitch, boolean fromEdit, boolean online, ResultCallback cb) {
        if (PatchProxy.isSupport(new Object[]{new Long(spuId), sceneId, new Byte(initAgreeSwitch ? (byte) 1 : (byte) 0), new Byte(fromEdit ? (byte) 1 : (byte) 0), new Byte(online ? (byte) 1 : (byte) 0), cb}, this, changeQuickRedirect, false, "68298a8abadb93af1f08129a32f23860", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Long(spuId), sceneId, new Byte(initAgreeSwitch ? (byte) 1 : (byte) 0), new Byte(fromEdit ? (byte) 1 : (byte) 0), new Byte(online ? (byte) 1 : (byte) 0), cb}, this, changeQuickRedirect, false, "68298a8abadb93af1f08129a32f23860");
            return;
        }
        Activity act = resolveActivity();
        if (act == null) return;
        this.spuId = spuId;
        this.foodName = sceneId;
        this.directUpload = fromEdit;
        this.onlineFood = online;
        this.callback = cb;
        // Must run before the uploader fields are set, because it creates the uploader. The
        // activity was checked above, so it does not return early here.
        clearSelection();
        uploader.sceneId = sceneId;
        uploader.tag = TAG;
        UploadFoodImageDrawerDialog dlg = new UploadFoodImageDrawerDialog(act);
        dlg.pictureTag = sceneId;
        dlg.agreementSignable = initAgreeSwitch;
        dlg.listener = new UploadFoodImageDrawerDialog.SourceListener() {
            @Override
            public void onSourceSelected(int o) {
                if (PatchProxy.isSupport(new Object[]{new Integer(o)}, this, changeQuickRedirect, false, "1e72e534bcaa1939243fffdd18fce912", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{new Integer(o)}, this, changeQuickRedirect, false, "1e72e534bcaa1939243fffdd18fce912");
                    return;
                }
                trackChoice(o);
            }
        };
        dlg.show();
    }

    @Override
    public void selectPicture(String sceneId, int callToken, int mode, ResultCallback cb) {
        if (PatchProxy.isSupport(new Object[]{sceneId, new Integer(callToken), new Integer(mode), cb}, this, changeQuickRedirect, false, "bd14e0ac46d5929e48dc13f455a2d297", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{sceneId, new Integer(callToken), new Integer(mode), cb}, this, changeQuickRedirect, false, "bd14e0ac46d5929e48dc13f455a2d297");
            return;
        }
        if (resolveActivity() == null) return;
        this.foodName = sceneId;
        this.directUpload = false;
        this.onlineFood = false;
        this.callback = cb;
        clearSelection();
        uploader.sceneId = sceneId;
        // The call token is kept on the uploader as its pendingState.
        uploader.pendingState = callToken;
        uploader.tag = TAG;
        openPictureSource(mode);
    }

    /**
     * Mode 1 opens the gallery, 2 the camera, and 4 the online food gallery filtered by foodName.
     * Any other value, such as 3, opens nothing, and the callback never fires.
     */
    private void openPictureSource(int i) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "55a37217a068ccf3f99a6232567466b2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "55a37217a068ccf3f99a6232567466b2");
            return;
        }
        switch (i) {
            case 1:
                PictureChoiceController.getImageFromGallery(resolveActivity(), galleryBizId);
                break;
            case 2:
                PictureChoiceController.getImageFromCamera(resolveActivity(), cameraBizId);
                break;
            case 4:
                PictureChoiceController.getImageFromOnLineFoodGallery(resolveActivity(), foodName);
                break;
        }
    }

    /**
     * Uses the large URL and the type of the picked picture. It shows progress and sends the
     * update request, and UpdateSpuPicsCallback later hides the progress and reports the result.
     */
    private void uploadSpuPics(String sceneId, PicUrls result) {
        if (PatchProxy.isSupport(new Object[]{sceneId, result}, this, changeQuickRedirect, false, "8db3a421c0217581ab388abfc465168c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{sceneId, result}, this, changeQuickRedirect, false, "8db3a421c0217581ab388abfc465168c");
            return;
        }
        final String photoUrl = result.getPicLargeUrl();
        final int picType = result.getPicType();
        // With no SPU id or scene name it returns quietly: no request is sent and no callback is
        // made.
        if (!(spuId > 0 && !TextUtils.isEmpty(foodName))) return;
        Map<String, String> params = new HashMap<>();
        JSONArray arr = new JSONArray();
        arr.put(photoUrl);
        // The server receives the pictures as a one-element JSON array string.
        params.put("pics", arr.toString());
        params.put("picType", String.valueOf(picType));
        params.put("spuId", String.valueOf(spuId));
        showProgress("\u56fe\u7247\u4fdd\u5b58\u4e2d");
        UpdateSpuPicsCallback spuCb = new UpdateSpuPicsCallback(this);
        // The request is tagged with the activity identity, or null when no activity resolves.
        WMNetwork.sendRequest(WMNetwork.getService(ProductUpdateSpuPicsService.class).updateSpuPics(params), spuCb,
                resolveActivity() != null ? ObjectIdentity.identityOf(resolveActivity()) : null);
    }

    /**
     * An empty map is the reply sent after a successful direct upload; this does nothing when no
     * callback is set.
     */
    void notifyEmptyResult() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fe7be7335cd15651e26235b38cf22741", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fe7be7335cd15651e26235b38cf22741");
            return;
        }
        if (callback == null) return;
        try {
            callback.onResult(new HashMap<>());
        } catch (Exception ex) {
            AppLogger.logThrowableWithTag(ex);
        }
    }

    /**
     * Replies with the scene name under "foodname" and the picture object serialized to JSON under
     * "picUrls". The map is built before the null check, so a missing callback just discards it.
     */
    private void notifyCallbackWithPics(String sceneId, PicUrls result) {
        if (PatchProxy.isSupport(new Object[]{sceneId, result}, this, changeQuickRedirect, false, "9ff7e480e53ae2706703f239a67c7b86", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{sceneId, result}, this, changeQuickRedirect, false, "9ff7e480e53ae2706703f239a67c7b86");
            return;
        }
        Map<String, String> data = new HashMap<>();
        data.put("foodname", sceneId);
        data.put("picUrls", JsonUtils2.toJson10(result));
        if (callback == null) return;
        try {
            callback.onResult(data);
        } catch (Exception e) {
            AppLogger.logThrowableWithTag(e);
        }
    }

    /**
     * Shows progress only when the activity implements ProgressIndicator; any other activity shows
     * nothing.
     */
    private void showProgress(String msg) {
        Activity act = resolveActivity();
        if (act instanceof ProgressIndicator) {
            ((ProgressIndicator) act).showProgress(msg);
        }
    }

    void hideProgress() {
        Activity act = resolveActivity();
        if (act instanceof ProgressIndicator) {
            ((ProgressIndicator) act).hideProgress();
        }
    }

    boolean isActivityAlive() {
        Activity act = resolveActivity();
        return act != null && !act.isFinishing();
    }

    private String getActivityTag() {
        return resolveActivity() != null ? ObjectIdentity.identityOf(resolveActivity()) : null;
    }

    @Override
    public void destroy() {
        if (uploader != null) {
            uploader.setActivity(null);
            uploader = null;
        }
        if (activityRef != null && activityRef.get() != null) {
            UploadQualityManager.getInstance().releasePresenter(activityRef.get());
        }
        directUpload = false;
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        if (uploader != null) {
            uploader.onActivityResult(requestCode, resultCode, data);
        }
        return false;
    }

    /**
     * Maps dialog option 1, 2 or 0 to a label id, choosing between two ids for each option by
     * onlineFood; the module id is chosen the same way. Any other option reports nothing, as does
     * a missing activity.
     */
    private void trackChoice(int type) {
        if (PatchProxy.isSupport(new Object[]{type}, this, changeQuickRedirect, false, "0b3bd56f9792d3ea42cc2b2fadc668ec", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{type}, this, changeQuickRedirect, false, "0b3bd56f9792d3ea42cc2b2fadc668ec");
            return;
        }
        String labelCid = "";
        switch (type) {
            case 1:
                labelCid = onlineFood ? "b_waimai_e_ccw3mgoo_mc" : "b_waimai_e_euph8dsv_mc";
                break;
            case 2:
                labelCid = onlineFood ? "b_waimai_e_qqwves2n_mc" : "b_waimai_e_jsdernoi_mc";
                break;
            case 0:
                labelCid = onlineFood ? "b_waimai_e_f83g5lyo_mc" : "b_waimai_e_y1odsgn6_mc";
                break;
        }
        if (StringUtils.isEmpty(labelCid)) return;
        Activity act = resolveActivity();
        if (act == null) return;
        String moduleCid = onlineFood ? "c_h0b5nkcf" : "c_7qaadzbt";
        WmOceanReporter.reportEvent(act, moduleCid, labelCid);
    }
}
