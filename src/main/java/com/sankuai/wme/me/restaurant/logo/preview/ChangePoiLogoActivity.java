/*
 * Lets the user replace the restaurant logo, either with a picture from an online gallery or with
 * a cropped photo from the device album, and passes the choice back to the calling screen through
 * setResult. onCreate shows the current logo from the launch extras and builds a bottom popup with
 * the two sources. The menu action first asks a server endpoint whether album upload is allowed,
 * then shows the popup with the album entry enabled or disabled. The chosen source is launched for
 * a result, and onActivityResult validates the returned image before finishing with the matching
 * result code.
 */
package com.sankuai.wme.me.restaurant.logo.preview;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.wme.baseui.activity.BaseTitleBackActivity;
import com.sankuai.wme.baseui.dialog.PopupDialog;
import com.sankuai.wme.baseui.photo.PhotoReport;
import com.sankuai.wme.common.PoiLabelHelper;
import com.sankuai.wme.Router;
import com.sankuai.wme.imageloader.ImageLoader2;
import com.sankuai.wme.me.restaurant.myrestaurant.request.PoiSettingLogoLocalUploadJudgeResponse;
import com.sankuai.wme.me.restaurant.myrestaurant.request.PoiSettingLogoLocalUploadJudgeService;
import com.sankuai.wme.picture.PictureProcessController;
import com.sankuai.wme.utils.BitmapUtil;
import com.sankuai.wme.utils.LogUtils;
import com.sankuai.wme.utils.ToastUtils2;

import java.io.File;

public class ChangePoiLogoActivity extends BaseTitleBackActivity implements View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Request codes passed when starting the system image picker (1001) and the online gallery
     * route (1002); onActivityResult switches on them.
     */
    public static final int REQUEST_CODE_PICK_LOCAL_IMAGE = 1001;
    public static final int REQUEST_CODE_PICK_ONLINE_IMAGE = 1002;
    public static final int REQUEST_CODE_PICK_IMAGE = 1000;

    /**
     * Result code set together with a "path" extra when a cropped album image passes the size
     * check; onActivityResult also matches 1003 as the request code of the crop step.
     */
    public static final int RESULT_CODE_PICK_LOCAL_IMAGE = 1003;

    /**
     * Has the same value, 1002, as REQUEST_CODE_PICK_ONLINE_IMAGE, so the caller receives the
     * gallery result under the same number that started the gallery.
     */
    public static final int RESULT_CODE_PICK_ONLINE_IMAGE = 1002;

    static {
        PaladinResolver.a("5e3931a7a6745bb3d6825819c7962a6c");
    }

    private static final String TAG = ChangePoiLogoActivity.class.getSimpleName();
    /**
     * Sample image URL from the most recent upload-judge response; it stays null until the menu
     * request succeeds, and while it is empty the tips dialog does not load a picture.
     */
    private String mTipsImageUrl;
    /**
     * Read from the "tag" extra and forwarded to the gallery route; it stays 0 when the activity
     * is started without extras.
     */
    private long mMainCategoryId;

    @BindView(R.id.iv_poi_logo)
    public ImageView ivPoiLogo;

    @BindView(R.id.fl_change_poi_logo_layout)
    public FrameLayout flChangePoiLogoLayout;
    /**
     * Bottom sheet offering the cloud and album sources; initPopupWindow creates it once and the
     * judge callback only shows it.
     */
    private PopupWindow mUploadLogoView;
    private LinearLayout mLlUploadLogoFromCloud,mLlUploadLogoFromAlbum;
    private TextView mTvUploadFromAlbum,mBtUploadFromAlbum,mTvCancel;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // When PatchProxy reports a redirect for this method, the call is dispatched there and the
        // body is skipped; the same guard opens each method in this class.
        if (PatchProxy.isSupport(new Object[]{savedInstanceState},this,changeQuickRedirect, false,
                "01d3088d22cb8862132381f0089746c2", 4611686018427387904L)){
            PatchProxy.accessDispatch(new Object[]{savedInstanceState},this,changeQuickRedirect, false,
                    "01d3088d22cb8862132381f0089746c2");
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(PaladinResolver.a(R.layout.activity_change_poi_logo));
        ButterKnife.bind(this);
        if (getSupportActionBar() != null) {
            // 删除 toolbar 标题
            getSupportActionBar().setTitle("");
        }
        // Without extras, no logo is loaded and mMainCategoryId keeps its default of 0.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String url = bundle.getString("url");
            // imageType 0 means "url" holds a local file path and is loaded with loadPath; any
            // other value treats it as a remote address loaded with load.
            if (bundle.getInt("imageType") == 0) {
                ImageLoader2.getInstance().with(ChangePoiLogoActivity.this).loadPath(url).enableCache(true).enableFade(true).into(ivPoiLogo);
            } else {
                ImageLoader2.getInstance().with(ChangePoiLogoActivity.this).load(url).enableCache(true).enableFade(true).into(ivPoiLogo);
            }
            mMainCategoryId = bundle.getLong("tag");
        }
        // Has to run in onCreate, because the judge callback writes to the popup's album views and
        // would hit null fields if they had not been looked up yet.
        initPopupWindow();
    }

    private void initPopupWindow() {
        if (PatchProxy.isSupport(new Object[]{},this,changeQuickRedirect, false,
                "2350d5890ae823740298707483c5d206", 4611686018427387904L)){
            PatchProxy.accessDispatch(new Object[]{},this,changeQuickRedirect, false,
                    "2350d5890ae823740298707483c5d206");
            return;
        }
        // These views belong to the inflated popup layout, so they are looked up here with
        // findViewById instead of through the ButterKnife binding.
        View upLoadLogoView = View.inflate(this, PaladinResolver.a(R.layout.popup_upload_logo), null);
        mTvUploadFromAlbum = upLoadLogoView.findViewById(R.id.tv_upload_from_album);
        mBtUploadFromAlbum = upLoadLogoView.findViewById(R.id.bt_upload_from_album);
        mLlUploadLogoFromCloud = upLoadLogoView.findViewById(R.id.ll_upload_logo_from_cloud);
        mLlUploadLogoFromCloud.setOnClickListener(this);
        mLlUploadLogoFromAlbum = upLoadLogoView.findViewById(R.id.ll_upload_logo_from_album);
        mLlUploadLogoFromAlbum.setOnClickListener(this);
        mTvCancel = upLoadLogoView.findViewById(R.id.tv_cancel);
        mTvCancel.setOnClickListener(this);
        mUploadLogoView = new PopupDialog();
        mUploadLogoView.setContentView(upLoadLogoView);
        // The window spans the whole screen and keeps a transparent background, so only the
        // inflated layout is visible; the animation style controls how it appears and disappears.
        mUploadLogoView.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        mUploadLogoView.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        mUploadLogoView.setFocusable(true);
        mUploadLogoView.setTouchable(true);
        mUploadLogoView.setOutsideTouchable(true);
        ColorDrawable dw = new ColorDrawable(getResources().getColor(R.color.transparent));
        mUploadLogoView.setBackgroundDrawable(dw);
        mUploadLogoView.setAnimationStyle(R.style.AddFoodAnimBottom);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (PatchProxy.isSupport(new Object[]{menu},this,changeQuickRedirect, false,
                "5eee50080e1b25167aa6f2fc408851a2", 4611686018427387904L)){
            return (boolean) PatchProxy.accessDispatch(new Object[]{menu},this,changeQuickRedirect, false,
                    "5eee50080e1b25167aa6f2fc408851a2");
        }
        // The inflated menu supplies action_upload_logo, the only item this activity handles in
        // onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.aduit_upload_logo, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (PatchProxy.isSupport(new Object[]{item},this,changeQuickRedirect, false,
                "84d4b5ee8baa3e36d506e783a6a573e7", 4611686018427387904L)){
            return (boolean) PatchProxy.accessDispatch(new Object[]{item},this,changeQuickRedirect, false,
                    "84d4b5ee8baa3e36d506e783a6a573e7");
        }
        switch (item.getItemId()) {
            case R.id.action_upload_logo:
                // Tapping the menu action does not open the popup directly; it first requests the
                // upload judge, and the popup appears only once the response arrives.
                WMNetwork.a(WMNetwork.a(PoiSettingLogoLocalUploadJudgeService.class).getPoiSettingLogoLocalUploadJudge(),
                        new ResponseCallback() {
                            @Override
                            public final void onSuccess(BaseResponse baseResponse) {
                                final PoiSettingLogoLocalUploadJudgeResponse response = (PoiSettingLogoLocalUploadJudgeResponse) baseResponse;
                                if (PatchProxy.isSupport(new Object[]{response},this,changeQuickRedirect, false,
                                        "9f587819df311df21a1c697ff7fae0f5", 4611686018427387904L)){
                                    PatchProxy.accessDispatch(new Object[]{response},this,changeQuickRedirect, false,
                                            "9f587819df311df21a1c697ff7fae0f5");
                                    return;
                                }
                                // A null response or one without data leaves the popup hidden and
                                // the stored tips URL unchanged.
                                if (response == null || response.data == null) {
                                    return;
                                }
                                // The isShowing check stops repeated menu taps from showing the
                                // same window a second time.
                                if (mUploadLogoView != null && !mUploadLogoView.isShowing()) {
                                    mUploadLogoView.showAtLocation(flChangePoiLogoLayout, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                                }
                                mTipsImageUrl = response.data.url;
                                // An empty "upload" field allows album upload; for example a
                                // non-empty reason text disables the album row, shows that text
                                // under it and greys the button label, and a disabled row no
                                // longer delivers clicks to onClick.
                                if (TextUtils.isEmpty(response.data.upload)) {
                                    mLlUploadLogoFromAlbum.setEnabled(true);
                                    mTvUploadFromAlbum.setVisibility(View.GONE);
                                    mBtUploadFromAlbum.setTextColor(getResources().getColor(R.color.gray_36394D));
                                } else {
                                    mLlUploadLogoFromAlbum.setEnabled(false);
                                    mTvUploadFromAlbum.setVisibility(View.VISIBLE);
                                    mTvUploadFromAlbum.setText(response.data.upload);
                                    mBtUploadFromAlbum.setTextColor(getResources().getColor(R.color.gray_CBCCD1));
                                }
                            }

                            // Carries out the same steps as onSuccess, taking a response that is
                            // already of the judge type.
                            private void applyJudgeResponse(PoiSettingLogoLocalUploadJudgeResponse response) {
                                if (PatchProxy.isSupport(new Object[]{response},this,changeQuickRedirect, false,
                                        "9f587819df311df21a1c697ff7fae0f5", 4611686018427387904L)){
                                    PatchProxy.accessDispatch(new Object[]{response},this,changeQuickRedirect, false,
                                            "9f587819df311df21a1c697ff7fae0f5");
                                    return;
                                }
                                if (response == null || response.data == null) {
                                    return;
                                }
                                if (mUploadLogoView != null && !mUploadLogoView.isShowing()) {
                                    mUploadLogoView.showAtLocation(flChangePoiLogoLayout, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                                }
                                mTipsImageUrl = response.data.url;
                                if (TextUtils.isEmpty(response.data.upload)) {
                                    mLlUploadLogoFromAlbum.setEnabled(true);
                                    mTvUploadFromAlbum.setVisibility(View.GONE);
                                    mBtUploadFromAlbum.setTextColor(getResources().getColor(R.color.gray_36394D));
                                } else {
                                    mLlUploadLogoFromAlbum.setEnabled(false);
                                    mTvUploadFromAlbum.setVisibility(View.VISIBLE);
                                    mTvUploadFromAlbum.setText(response.data.upload);
                                    mBtUploadFromAlbum.setTextColor(getResources().getColor(R.color.gray_CBCCD1));
                                }
                            }
                        }, getNetWorkTag());
                // Returning true marks the menu item as handled, so the superclass never sees
                // action_upload_logo.
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }


    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v},this,changeQuickRedirect, false,
                "a0b1d483f85afddf6d3a54aad7fdea15", 4611686018427387906L)){
            PatchProxy.accessDispatch(new Object[]{v},this,changeQuickRedirect, false,
                    "a0b1d483f85afddf6d3a54aad7fdea15");
            return;
        }
        // Both source rows close the popup after starting their flow, and cancel only closes it;
        // clicks on other views do nothing.
        switch (v.getId()) {
            case R.id.ll_upload_logo_from_cloud:
                // Opens the gallery with the category id; its result comes back under request code
                // 1002.
                Router.a().a("/restaurant/logo/gallery").a("tag", mMainCategoryId).a(ChangePoiLogoActivity.this, REQUEST_CODE_PICK_ONLINE_IMAGE);
                dismissPopUp();
                break;
            case R.id.ll_upload_logo_from_album:
                // The album path goes through a tips dialog first; the picker only opens when the
                // user confirms in that dialog.
                showChangeLogoFromAlbumTipsDialog();
                dismissPopUp();
                break;
            case R.id.tv_cancel:
                dismissPopUp();
                break;
        }
    }

    /**
     * Safe to call whether or not the popup is showing, since it dismisses only a window that is
     * currently visible.
     */
    private void dismissPopUp() {
        if (PatchProxy.isSupport(new Object[]{},this,changeQuickRedirect, false,
                "ac13b7e6ac8d1194d00ff2bb785f7551", 4611686018427387904L)){
            PatchProxy.accessDispatch(new Object[]{},this,changeQuickRedirect, false,
                    "ac13b7e6ac8d1194d00ff2bb785f7551");
            return;
        }
        if (mUploadLogoView != null && mUploadLogoView.isShowing()) {
            mUploadLogoView.dismiss();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.isSupport(new Object[]{requestCode, resultCode, data},this,changeQuickRedirect, false,
                "e8af1e48f2776fec63904dd8763dc3f9", 4611686018427387904L)){
            PatchProxy.accessDispatch(new Object[]{requestCode, resultCode, data},this,changeQuickRedirect, false,
                    "e8af1e48f2776fec63904dd8763dc3f9");
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed result is dropped for every request code, so nothing below runs
        // and no error toast appears.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_CODE_PICK_LOCAL_IMAGE:
                // Each of the three album checks (intent data, its Uri, the resolved file path)
                // shows the same unsupported-picture toast and reports a differently labelled
                // error before returning.
                if (data == null) {
                    showToast(getString(R.string.your_phone_not_support_pic, PoiLabelHelper.getLabel(0)));
                    PhotoReport.a(this, "error", "data is null", TAG, "REQUEST_CODE_PICK_IMAGE");
                    return;
                }
                Uri uri = data.getData();
                if (uri == null) {
                    showToast(getString(R.string.your_phone_not_support_pic, PoiLabelHelper.getLabel(0)));
                    PhotoReport.a(this, "error", "uri is null", TAG, "REQUEST_CODE_PICK_IMAGE");
                    return;
                }
                String path = PictureProcessController.findRealPath(this, uri);
                if (TextUtils.isEmpty(path)) {
                    showToast(getString(R.string.your_phone_not_support_pic, PoiLabelHelper.getLabel(0)));
                    PhotoReport.a(this, "error", "path is null in findRealPath()", TAG, "REQUEST_CODE_PICK_IMAGE");
                    return;
                }
                // A resolved path is handed to the crop step; the cropped file is read back in the
                // 1003 branch below.
                PictureProcessController.cropImage(this, path);
                break;
            case REQUEST_CODE_PICK_ONLINE_IMAGE:
                // The gallery's data intent is passed back to the caller unchanged.
                setResult(RESULT_CODE_PICK_ONLINE_IMAGE, data);
                finish();
                break;
            case RESULT_CODE_PICK_LOCAL_IMAGE:
                try {
                    // Reads the cropped image from the crop path; an image that is too small keeps
                    // this screen open, so the user can pick another.
                    File file = new File(PictureProcessController.getCropPicPath(this));
                    if (!isImageSizeRight(file)) {
                        ToastUtils2.showToastById(this, R.string.setting_logo_error_iamge_size);
                        return;
                    }
                    Intent intent = new Intent();
                    intent.putExtra("path", file.getAbsolutePath());
                    setResult(RESULT_CODE_PICK_LOCAL_IMAGE, intent);
                    finish();
                } catch (Exception t) {
                    t.printStackTrace();
                    hideProgress();
                    showToast(getString(R.string.your_phone_not_support_pic, PoiLabelHelper.getLabel(0)));
                    PhotoReport.a(this, "error", "Exception：" + t, TAG, "REQUEST_CODE_CROP_IMAGE");
                } catch (OutOfMemoryError e) {
                    e.printStackTrace();
                    hideProgress();
                    showToast(getString(R.string.memory_not_enough));
                    PhotoReport.a(this, "error", "OutOfMemoryError", TAG, "REQUEST_CODE_CROP_IMAGE");
                }
                break;
        }
    }

    /**
     * Decodes only the image bounds, so no pixel memory is allocated, and then applies the minimum
     * size of 320 pixels wide by 240 pixels high.
     */
    private boolean isImageSizeRight(File f) {
        if (PatchProxy.isSupport(new Object[]{f},this,changeQuickRedirect, false,
                "c7130944ebf2927043cd25861cc0581e", 4611686018427387904L)){
            return (boolean) PatchProxy.accessDispatch(new Object[]{f},this,changeQuickRedirect, false,
                    "c7130944ebf2927043cd25861cc0581e");
        }
        BitmapFactory.Options option = new BitmapFactory.Options();
        option.inPreferredConfig = Bitmap.Config.ARGB_8888;
        option.inJustDecodeBounds = true;
        // 获取图片的信息
        BitmapUtil.decodeFile(f.getAbsolutePath(), option);
        LogUtils.logWithTag(TAG, "option.outWidth:" + option.outWidth + " option.outHeight:" + option.outHeight);
        // For example, 400×200 fails because 200 is below 240, and 320×240 passes because both
        // limits are inclusive.
        if (option.outWidth < 320
                || option.outHeight < 240) {
            return false;
        }
        return true;
    }

    private void showChangeLogoFromAlbumTipsDialog() {
        if (PatchProxy.isSupport(new Object[]{},this,changeQuickRedirect, false,
                "e5942955af500080fb183c711b75a48c", 4611686018427387904L)){
            PatchProxy.accessDispatch(new Object[]{},this,changeQuickRedirect, false,
                    "e5942955af500080fb183c711b75a48c");
            return;
        }
        View dialog = View.inflate(this, PaladinResolver.a(R.layout.dialog_audit_upload_from_album_tips), null);
        ImageView ivTips = dialog.findViewById(R.id.iv_tips);
        TextView tvTips = dialog.findViewById(R.id.tv_tips);
        TextView tvConfirm = dialog.findViewById(R.id.tv_confirm);
        // The dialog is shown first and its inflated views are filled afterwards; it is a local
        // variable, so the confirm listener dismisses this instance only.
        Dialog uploadFromAlbumTipsDialog = new android.app.AlertDialog.Builder(this).setView(dialog).show();
        // Without a tips URL from the judge response, the layout's own image is left in place.
        if (!TextUtils.isEmpty(mTipsImageUrl)) {
            ImageLoader2.getInstance().with(this).load(mTipsImageUrl).enableCache(true).placeholder(PaladinResolver.a(R.drawable.bg_audit_upload_from_album)).enableFade(true).into(ivTips);
        }
        String tipsString = getResources().getString(R.string.string_audit_upload_album_tips1);
        String highlightTipsString = getResources().getString(R.string.string_audit_upload_album_tips1_highlight);
        SpannableString span = new SpannableString(tipsString);
        // The highlight text has to occur inside the tips text; otherwise indexOf returns -1 and
        // setSpan rejects the range. For example, tips "abcdef" with highlight "cd" colours
        // indices 2 to 4 red.
        span.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.red)), tipsString.indexOf(highlightTipsString), tipsString.indexOf(highlightTipsString) + highlightTipsString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tvTips.setText(span);
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v},this,changeQuickRedirect, false,
                        "5351bd757bc2c8f2886d132345bbb1bf", 4611686018427387906L)){
                    PatchProxy.accessDispatch(new Object[]{v},this,changeQuickRedirect, false,
                            "5351bd757bc2c8f2886d132345bbb1bf");
                    return;
                }
                try {
                    // Asks any installed picker for an image from external media; the result comes
                    // back under request code 1001.
                    Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    intent.setType("image/*");
                    startActivityForResult(intent, REQUEST_CODE_PICK_LOCAL_IMAGE);
                } catch (Exception e) {
                    LogUtils.logThrowable(e);
                }
                // The dialog closes even when starting the picker threw and only the log records
                // the failure.
                uploadFromAlbumTipsDialog.dismiss();
            }
        });

    }
}
