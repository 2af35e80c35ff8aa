/*
 * Shows a restaurant logo in up to three states and lets the user upload a replacement from a
 * local picture or from an online gallery. The three states are pending review, rejected and in
 * effect. onStart asks LogoLoader for the data, and the loader answers through onLoadCompelete or
 * onLoadFailed, which either bind or hide the views that ButterKnife filled in onCreate. A local
 * pick runs through onActivityResult: the picked URI is resolved to a file path and cropped, then
 * the cropped temp file is checked for size and sent by uploadAndEncode. A successful upload
 * reloads the logo. A clickable span inside the tips text opens the audit standard link through
 * Router.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.myrestaurant.logo.preview;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.android.volley.toolbox.NetworkImageView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.base.activity.BaseTitleBackActivity;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.control.user.UserParams;
import com.sankuai.wme.utils.AsyncUploader;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.foodinfo.EditFoodInfoController;
import com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.myrestaurant.logo.gallery.LogoDescriptionAdapter;
import com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.myrestaurant.logo.gallery.LogoGalleryActivity;
import com.sankuai.meituan.meituanwaimaibusiness.net.api.ApiUrls;
import com.sankuai.meituan.meituanwaimaibusiness.net.volley.VolleyImageLoader;
import com.sankuai.wme.baseui.widget.NoScrollListView;
import com.sankuai.wme.Router;

import java.io.File;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import com.sankuai.meituan.meituanwaimaibusiness.util.EventTracker;
import com.sankuai.wme.utils.text.StringFormatter;
import com.sankuai.wme.utils.text.StringUtils;
import com.sankuai.wme.utils.ToastUtils;

public class LogoPreViewActivity extends BaseTitleBackActivity implements LogoLoader.LogoView {

    /**
     * The calls below pass the literals 1001 and 1002 to startActivityForResult, and
     * onActivityResult switches on 1001, 1002 and 1003 as literals. These constants and those
     * numbers must stay equal.
     */
    public static final int REQUEST_CODE_PICK_LOCAL_IMAGE = 1001;
    public static final int REQUEST_CODE_PICK_ONLINE_IMAGE = 1002;
    public static final int REQUEST_CODE_CROP_IMAGE = 1003;
    /**
     * Sent with the upload as the imgSize form value. It is a string because the upload parameters
     * travel in a String-to-String map.
     */
    private static final String MAX_SIZE = "2097152";
    public static ChangeQuickRedirect changeQuickRedirect;

    @InjectView(R.id.logo_preview_image_auditing)
    public NetworkImageView mLogoPreviewImageAuditing;
    @InjectView(R.id.logo_status_image_auditing)
    public ImageView mLogoStatusImageAuditing;
    @InjectView(R.id.logo_status_des_text_auditing)
    public TextView mLogoStatusDesTextAuditing;
    @InjectView(R.id.logo_info_auditing)
    public RelativeLayout mLogoInfoAuditing;

    @InjectView(R.id.logo_preview_image_rejected)
    public NetworkImageView mLogoPreviewImageRejected;
    @InjectView(R.id.logo_status_image_rejected)
    public ImageView mLogoStatusImageRejected;
    @InjectView(R.id.logo_status_des_text_rejected)
    public TextView mLogoStatusDesTextRejected;
    @InjectView(R.id.logo_info_rejected)
    public RelativeLayout mLogoInfoRejected;

    @InjectView(R.id.logo_preview_image_effective)
    public NetworkImageView mLogoPreviewImageEffective;
    @InjectView(R.id.logo_status_image_effective)
    public ImageView mLogoStatusImageEffective;
    @InjectView(R.id.logo_status_des_text_effective)
    public TextView mLogoStatusDesTextEffective;
    @InjectView(R.id.logo_info_effective)
    public RelativeLayout mLogoInfoEffective;

    @InjectView(R.id.logo_title)
    public TextView mLogoTitle;
    @InjectView(R.id.logo_description_list)
    public NoScrollListView mLogoDescriptionList;
    @InjectView(R.id.logo_tips)
    public TextView mLogoTips;
    @InjectView(R.id.logo_upload_buttons)
    public LinearLayout mLogoUploadButtons;
    @InjectView(R.id.btn_upload_from_online_gallery)
    public LinearLayout mBtnUploadFromOnlineGallery;
    @InjectView(R.id.btn_upload_from_local_gallery)
    public Button mBtnUploadFromLocalGallery;
    @InjectView(R.id.logo_details)
    public LinearLayout mLogoDetails;
    @InjectView(R.id.logo_all)
    public LinearLayout mLogoAll;

    /**
     * Network tag taken once at construction and passed to every onStart load. The reload after a
     * successful upload asks getNetWorkTag for a fresh tag instead.
     */
    private String mTag;
    /**
     * Created in onCreate and fed by bindLogoDetails with the description list of each loaded
     * LogoInfo.
     */
    private LogoDescriptionAdapter mLogoDescriptionAdapter;
    /**
     * Created and attached in onCreate. onStart dereferences it, so onCreate must have run first,
     * which the activity lifecycle ensures.
     */
    private LogoLoader mLoader;

    /**
     * Apart from the PatchProxy guard, the only work here is fetching the network tag from the
     * base class before any lifecycle callback runs.
     */
    public LogoPreViewActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f6fc5d96cb03e14906e814103cede2d4", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f6fc5d96cb03e14906e814103cede2d4", new Class[0], Void.TYPE);
        } else {
            this.mTag = getNetWorkTag();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "1eb4ceb88d8199eb2354701f1b7ca8fb", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "1eb4ceb88d8199eb2354701f1b7ca8fb", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_restaurant_logo_preview);
        ButterKnife.inject(this);
        this.mLoader = new LogoLoader();
        this.mLoader.attachView(this);
        this.mLogoDescriptionAdapter = new LogoDescriptionAdapter(this);
        this.mLogoDescriptionList.setAdapter(this.mLogoDescriptionAdapter);
    }

    @Override
    public void onStart() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0da856c7a267c019fc4e7d45d388ea13", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0da856c7a267c019fc4e7d45d388ea13", new Class[0], Void.TYPE);
            return;
        }
        super.onStart();
        this.mLoader.loadLogo(this.mTag);
    }

    @Override
    public void onStop() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4eef8eabdedd1c94ce5728ab39358753", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4eef8eabdedd1c94ce5728ab39358753", new Class[0], Void.TYPE);
        } else {
            super.onStop();
        }
    }

    /**
     * Left empty, so no loading indicator is shown while LogoLoader fetches.
     */
    public void onLoading() {
    }

    @Override // com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.myrestaurant.logo.preview.LogoLoader.LogoView
    public void onLoadCompelete(LogoInfo info) {
        if (PatchProxy.isSupport(new Object[]{info}, this, changeQuickRedirect, false, "f77fbbebf15d2607c9c11bc00715102e", 4611686018427387904L, new Class[]{LogoInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{info}, this, changeQuickRedirect, false, "f77fbbebf15d2607c9c11bc00715102e", new Class[]{LogoInfo.class}, Void.TYPE);
        } else {
            bindLogoViews(info);
        }
    }

    @Override // com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.myrestaurant.logo.preview.LogoLoader.LogoView
    public void onLoadFailed() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0481cba16f2127557ea37c527055d3e3", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0481cba16f2127557ea37c527055d3e3", new Class[0], Void.TYPE);
        } else {
            this.mLogoAll.setVisibility(View.GONE);
        }
    }

    /**
     * Makes the container visible before anything else, so a failure earlier on does not keep a
     * later result hidden. The image in effect and the details are bound for all three known
     * statuses. The visibility of mLogoInfoEffective is never changed here.
     */
    private void bindLogoViews(LogoInfo info) {
        if (PatchProxy.isSupport(new Object[]{info}, this, changeQuickRedirect, false, "d8a9543aa69c5df940fcaeea687d6215", 4611686018427387904L, new Class[]{LogoInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{info}, this, changeQuickRedirect, false, "d8a9543aa69c5df940fcaeea687d6215", new Class[]{LogoInfo.class}, Void.TYPE);
            return;
        }
        this.mLogoAll.setVisibility(View.VISIBLE);
        // 0: under review, 1: effective, 2: rejected
        switch (info.logoStatus) {
            // Pending review: the pending row replaces the rejected one and the upload buttons are
            // hidden, so no second logo can be sent from this screen while one is in review.
            case 0:
                this.mLogoInfoRejected.setVisibility(View.GONE);
                this.mLogoInfoAuditing.setVisibility(View.VISIBLE);
                this.mLogoUploadButtons.setVisibility(View.GONE);
                bindAudtingViews(info);
                bindEffectiveViews(info);
                bindLogoDetails(info);
                return;
            // Logo in effect with nothing pending: both the pending and the rejected rows are
            // hidden and uploading is offered.
            case 1:
                this.mLogoInfoRejected.setVisibility(View.GONE);
                this.mLogoInfoAuditing.setVisibility(View.GONE);
                this.mLogoUploadButtons.setVisibility(View.VISIBLE);
                bindEffectiveViews(info);
                bindLogoDetails(info);
                return;
            // Rejected: the rejected row shows the submitted image with its reason, and the upload
            // buttons come back so a new logo can be sent.
            case 2:
                this.mLogoInfoRejected.setVisibility(View.VISIBLE);
                this.mLogoInfoAuditing.setVisibility(View.GONE);
                this.mLogoUploadButtons.setVisibility(View.VISIBLE);
                bindRejectedViews(info);
                bindEffectiveViews(info);
                bindLogoDetails(info);
                return;
            // Any other status leaves the container visible but rebinds nothing, so the views keep
            // whatever an earlier bind put in them.
            default:
                return;
        }
    }

    /**
     * The rejected image is also read from auditUrl, the same field the pending row uses. The two
     * preview images are toggled in opposite directions so only one of them shows, and
     * rejectReason fills the rejected row's text.
     */
    private void bindRejectedViews(LogoInfo info) {
        if (PatchProxy.isSupport(new Object[]{info}, this, changeQuickRedirect, false, "629d1b565ed4d2d325276f74115a042c", 4611686018427387904L, new Class[]{LogoInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{info}, this, changeQuickRedirect, false, "629d1b565ed4d2d325276f74115a042c", new Class[]{LogoInfo.class}, Void.TYPE);
            return;
        }
        this.mLogoPreviewImageRejected.setVisibility(View.VISIBLE);
        this.mLogoPreviewImageAuditing.setVisibility(View.GONE);
        this.mLogoPreviewImageRejected.setImageUrl(info.auditUrl, VolleyImageLoader.getImageLoader());
        this.mLogoPreviewImageRejected.setDefaultImageResId(R.drawable.ic_poi_logo_default);
        this.mLogoPreviewImageRejected.setErrorImageResId(R.drawable.ic_poi_logo_default);
        this.mLogoStatusDesTextRejected.setText(info.rejectReason);
    }

    /**
     * Only sets the image and its placeholders and changes no visibility. It is called for every
     * known status.
     */
    private void bindEffectiveViews(LogoInfo info) {
        if (PatchProxy.isSupport(new Object[]{info}, this, changeQuickRedirect, false, "423bd5020701febba8f5dc85095ea40e", 4611686018427387904L, new Class[]{LogoInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{info}, this, changeQuickRedirect, false, "423bd5020701febba8f5dc85095ea40e", new Class[]{LogoInfo.class}, Void.TYPE);
            return;
        }
        this.mLogoPreviewImageEffective.setImageUrl(info.effectiveUrl, VolleyImageLoader.getImageLoader());
        this.mLogoPreviewImageEffective.setDefaultImageResId(R.drawable.ic_poi_logo_default);
        this.mLogoPreviewImageEffective.setErrorImageResId(R.drawable.ic_poi_logo_default);
    }

    /**
     * Mirror of bindRejectedViews: shows the pending preview image, hides the rejected one and
     * loads auditUrl. It leaves the pending row's status text untouched.
     */
    private void bindAudtingViews(LogoInfo info) {
        if (PatchProxy.isSupport(new Object[]{info}, this, changeQuickRedirect, false, "938b7e97111c689ab3b43c02cff2636a", 4611686018427387904L, new Class[]{LogoInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{info}, this, changeQuickRedirect, false, "938b7e97111c689ab3b43c02cff2636a", new Class[]{LogoInfo.class}, Void.TYPE);
            return;
        }
        this.mLogoPreviewImageRejected.setVisibility(View.GONE);
        this.mLogoPreviewImageAuditing.setVisibility(View.VISIBLE);
        this.mLogoPreviewImageAuditing.setImageUrl(info.auditUrl, VolleyImageLoader.getImageLoader());
        this.mLogoPreviewImageAuditing.setDefaultImageResId(R.drawable.ic_poi_logo_default);
        this.mLogoPreviewImageAuditing.setErrorImageResId(R.drawable.ic_poi_logo_default);
    }

    /**
     * After the descriptions are set, notifyDataSetChanged makes the list redraw. Tips are read in
     * three cases: no tips clears the text, one tip is shown as plain text, and two or more use
     * only the first two, with the second one made clickable.
     */
    private void bindLogoDetails(LogoInfo info) {
        if (PatchProxy.isSupport(new Object[]{info}, this, changeQuickRedirect, false, "edbd12077e477b8b99421a992d890f15", 4611686018427387904L, new Class[]{LogoInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{info}, this, changeQuickRedirect, false, "edbd12077e477b8b99421a992d890f15", new Class[]{LogoInfo.class}, Void.TYPE);
            return;
        }
        this.mLogoTitle.setText(info.title);
        this.mLogoDescriptionAdapter.setDescriptions(info.description);
        this.mLogoDescriptionAdapter.notifyDataSetChanged();
        // A null list and an empty list both clear the text, so a tip from an earlier bind does
        // not stay on screen.
        if (info.tips == null || info.tips.size() == 0) {
            this.mLogoTips.setText("");
        } else if (info.tips.size() == 1) {
            this.mLogoTips.setText(info.tips.get(0));
        } else {
            // The second tip is the clickable part inside the first one
            String tip0 = info.tips.get(0);
            String tip1 = info.tips.get(1);
            // If either tip is empty, the first tip is shown plain and no link is made.
            if (StringUtils.isEmpty(tip0) || StringUtils.isEmpty(tip1)) {
                this.mLogoTips.setText(info.tips.get(0));
                return;
            }
            // Only the first occurrence of tip1 inside tip0 is linked. Example: tips "Read rules
            // here" and "rules" give offset 5, so the span covers characters 5 to 10. If tip1 does
            // not occur in tip0 at all, tip0 is shown plain.
            int offset = tip0.indexOf(tip1);
            if (offset == -1) {
                this.mLogoTips.setText(info.tips.get(0));
                return;
            }
            SpannableStringBuilder ssb = new SpannableStringBuilder(info.tips.get(0));
            // Without LinkMovementMethod the TextView does not pass taps to ClickableSpan, so the
            // span would be drawn but would never react.
            this.mLogoTips.setMovementMethod(LinkMovementMethod.getInstance());
            ssb.setSpan(new TipLinkSpan(info, 1), offset, info.tips.get(1).length() + offset, 33);
            this.mLogoTips.setText(ssb);
        }
    }

    /**
     * Opens the logo gallery under request 1002. onActivityResult ignores that code, so any change
     * appears through the reload in onStart.
     */
    @OnClick({R.id.btn_upload_from_online_gallery})
    public void startRestaurantLogoGalleryActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "bc4e0ce7aad0ba3bc0818975309d6881", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "bc4e0ce7aad0ba3bc0818975309d6881", new Class[0], Void.TYPE);
        } else {
            startActivityForResult(new Intent(this, LogoGalleryActivity.class), 1002);
        }
    }

    /**
     * Asks for an image from external storage under request 1001. If no app can take the pick
     * intent, startActivityForResult throws, the exception is only printed, and the tap does
     * nothing visible.
     */
    @OnClick({R.id.btn_upload_from_local_gallery})
    public void startLocalGalleryActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "774cbe04d4a4459caad7babce894b87f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "774cbe04d4a4459caad7babce894b87f", new Class[0], Void.TYPE);
            return;
        }
        try {
            Intent i = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(i, 1001);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(requestCode), Integer.valueOf(resultCode), data}, this, changeQuickRedirect, false, "6598b63c11845761a1d1b27863def8f9", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(requestCode), Integer.valueOf(resultCode), data}, this, changeQuickRedirect, false, "6598b63c11845761a1d1b27863def8f9", new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == -1) {
            switch (requestCode) {
                // Three failures share one toast: no returned intent, an intent with no URI, and a
                // URI that resolves to no real path. Only a readable path goes on to
                // EditFoodInfoController.cropImage.
                case 1001:
                    if (data == null) {
                        showToast(getString(R.string.your_phone_not_support_pic, new Object[]{StringFormatter.format(0)}));
                        return;
                    }
                    Uri uri = data.getData();
                    if (uri != null) {
                        String realPath = EditFoodInfoController.findRealPath(this, uri);
                        if (!TextUtils.isEmpty(realPath)) {
                            EditFoodInfoController.cropImage(this, realPath);
                            return;
                        } else {
                            showToast(getString(R.string.your_phone_not_support_pic, new Object[]{StringFormatter.format(0)}));
                            return;
                        }
                    }
                    showToast(getString(R.string.your_phone_not_support_pic, new Object[]{StringFormatter.format(0)}));
                    return;
                // The online gallery result and any unknown request code return without action.
                case 1002:
                default:
                    return;
                // Reads the cropped image from EditFoodInfoController's temp path. The size check
                // runs before the progress dialog appears, so a too-small image gets only a toast
                // and no upload.
                case 1003:
                    try {
                        File cameraTempFile = new File(EditFoodInfoController.getTempPicPath(this));
                        if (isImageSizeRight(cameraTempFile)) {
                            showProgress(getString(R.string.pic_uploading));
                            uploadAndEncode(cameraTempFile);
                            return;
                        } else {
                            ToastUtils.show(this, R.string.logo_error_iamge_size);
                            return;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        hideProgress();
                        showToast(getString(R.string.your_phone_not_support_pic, new Object[]{StringFormatter.format(0)}));
                        return;
                    } catch (OutOfMemoryError e2) {
                        e2.printStackTrace();
                        hideProgress();
                        showToast(getString(R.string.memory_not_enough));
                        return;
                    }
            }
        }
    }

    /**
     * Width and height are checked separately, with no rotation. A 640x200 image fails because 200
     * < 240, and a 240x320 portrait image fails because 240 < 320.
     */
    private boolean isImageSizeRight(File file) {
        if (PatchProxy.isSupport(new Object[]{file}, this, changeQuickRedirect, false, "1bec1f1e3d74ecb7f7420fe059e3e748", 4611686018427387904L, new Class[]{File.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{file}, this, changeQuickRedirect, false, "1bec1f1e3d74ecb7f7420fe059e3e748", new Class[]{File.class}, Boolean.TYPE)).booleanValue();
        }
        // Decodes only the bounds; the logo must be at least 320x240
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inPreferredConfig = Bitmap.Config.ARGB_8888;
        opts.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, decodeFile returns null and only fills outWidth and
        // outHeight. If the file cannot be decoded they stay at -1, the check fails, and the
        // caller shows the image-size toast.
        BitmapFactory.decodeFile(file.getAbsolutePath(), opts);
        if (opts.outWidth < 320 || opts.outHeight < 240) {
            return false;
        }
        return true;
    }

    /**
     * Builds a callback that reports the outcome, then runs an AsyncUploader with the endpoint
     * URL, the imgSize value, the user parameters and the file path. Every callback path except
     * onProgress hides the progress dialog that onActivityResult opened.
     */
    private void uploadAndEncode(File file) {
        if (PatchProxy.isSupport(new Object[]{file}, this, changeQuickRedirect, false, "efba4f9984918a7529260ed8ab0c05a5", 4611686018427387904L, new Class[]{File.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{file}, this, changeQuickRedirect, false, "efba4f9984918a7529260ed8ab0c05a5", new Class[]{File.class}, Void.TYPE);
            return;
        }
        AsyncUploader.UploadCallback uploadCallback = new AsyncUploader.UploadCallback() {
            public static ChangeQuickRedirect patchRedirect;

            @Override // com.sankuai.meituan.meituanwaimaibusiness.modules.about.feedback.async.AsyncUploader.UploadCallback
            public final void onProgress(float progress, long tag) {
            }

            @Override // com.sankuai.meituan.meituanwaimaibusiness.modules.about.feedback.async.AsyncUploader.UploadCallback
            public final void onSuccess(String result, long tag) {
                if (PatchProxy.isSupport(new Object[]{result, new Long(tag)}, this, patchRedirect, false, "39ce5fd96a25d8e1302fb3cd18a5800a", 4611686018427387904L, new Class[]{String.class, Long.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{result, new Long(tag)}, this, patchRedirect, false, "39ce5fd96a25d8e1302fb3cd18a5800a", new Class[]{String.class, Long.TYPE}, Void.TYPE);
                    return;
                }
                LogoPreViewActivity.this.hideProgress();
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // A code of 0 counts as success. For any other code the server's msg is shown.
                    // If the JSON does not parse, a load-failed message is shown.
                    if (jsonObject.optInt("code") == 0) {
                        ToastUtils.show(LogoPreViewActivity.this, R.string.food_upload_success);
                        // The reload after upload uses a fresh network tag rather than mTag. It
                        // brings the newly submitted logo into view as pending review.
                        LogoPreViewActivity.this.mLoader.loadLogo(LogoPreViewActivity.this.getNetWorkTag());
                        EventTracker.track("30000267", "logo_upload_success", "", "0");
                        return;
                    }
                    ToastUtils.show(LogoPreViewActivity.this, jsonObject.optString("msg"));
                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtils.show(LogoPreViewActivity.this, LogoPreViewActivity.this.getString(R.string.data_load_failed));
                }
            }

            @Override // com.sankuai.meituan.meituanwaimaibusiness.modules.about.feedback.async.AsyncUploader.UploadCallback
            public final void onError(String errorMsg, long tag) {
                if (PatchProxy.isSupport(new Object[]{errorMsg, new Long(tag)}, this, patchRedirect, false, "3e3449e84ecc83420cdd46d9a66a3104", 4611686018427387904L, new Class[]{String.class, Long.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{errorMsg, new Long(tag)}, this, patchRedirect, false, "3e3449e84ecc83420cdd46d9a66a3104", new Class[]{String.class, Long.TYPE}, Void.TYPE);
                    return;
                }
                LogoPreViewActivity.this.hideProgress();
                ToastUtils.show(LogoPreViewActivity.this, errorMsg);
            }
        };
        AsyncUploader asyncUpload = new AsyncUploader(uploadCallback, false, 1L);
        HashMap<String, String> url = new HashMap<>();
        // The endpoint travels in the same map as the imgSize form value, under the key url.
        url.put("url", ApiUrls.getBaseUrl() + "api/poi/v5/logo/audit");
        url.put("imgSize", MAX_SIZE);
        HashMap<String, String> filePath = null;
        // File.toString gives the path as built. An empty path leaves filePath null, so the
        // request is sent without an img entry.
        if (!TextUtils.isEmpty(file.toString())) {
            filePath = new HashMap<>();
            filePath.put("img", file.toString());
        }
        asyncUpload.execute(url, UserParams.getInstance(), filePath);
    }

    /**
     * Link drawn over the second tip inside the first. It keeps the LogoInfo from the bind that
     * created it, so a tap uses that load's auditStandardUrl.
     */
    private final class TipLinkSpan extends ClickableSpan {
        public static ChangeQuickRedirect patchRedirect;
        private LogoInfo info;
        private int tipIndex;

        public TipLinkSpan(LogoInfo info, int index) {
            // Stores the LogoInfo and sets tipIndex to 1, the only index that onClick acts on.
            if (PatchProxy.isSupport(new Object[]{LogoPreViewActivity.this, info, new Integer(1)}, this, patchRedirect, false, "732e8c1b1f81dcb74f4e13dd2cf420b3", 4611686018427387904L, new Class[]{LogoPreViewActivity.class, LogoInfo.class, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{LogoPreViewActivity.this, info, new Integer(1)}, this, patchRedirect, false, "732e8c1b1f81dcb74f4e13dd2cf420b3", new Class[]{LogoPreViewActivity.class, LogoInfo.class, Integer.TYPE}, Void.TYPE);
                return;
            }
            this.info = info;
            this.tipIndex = 1;
        }

        @Override // android.text.style.ClickableSpan
        public final void updateDrawState(TextPaint ds) {
            if (PatchProxy.isSupport(new Object[]{ds}, this, patchRedirect, false, "124e8cf43dcbda52075080eac4730306", 4611686018427387904L, new Class[]{TextPaint.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{ds}, this, patchRedirect, false, "124e8cf43dcbda52075080eac4730306", new Class[]{TextPaint.class}, Void.TYPE);
                return;
            }
            ds.setColor(LogoPreViewActivity.this.getResources().getColor(R.color.green));
        }

        @Override // android.text.style.ClickableSpan
        public final void onClick(View widget) {
            if (PatchProxy.isSupport(new Object[]{widget}, this, patchRedirect, false, "1b0dbb62c7886117d74f60aa10f66145", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{widget}, this, patchRedirect, false, "1b0dbb62c7886117d74f60aa10f66145", new Class[]{View.class}, Void.TYPE);
            } else if (this.tipIndex == 1) {
                if (this.info.auditStandardUrl == null) {
                    ToastUtils.show(LogoPreViewActivity.this, LogoPreViewActivity.this.getString(R.string.data_load_failed));
                } else {
                    Router.getInstance().open(this.info.auditStandardUrl).start(LogoPreViewActivity.this);
                }
            }
        }
    }
}
