/*
 * Shows a swipeable preview of a product's photo list and lets the user replace or delete editable
 * photos or move one to the front as the main photo. The edited list is returned as the activity
 * result. mSelectPosition is set by page changes and by deletion, and it picks the item that every
 * action works on. A replacement goes from a picker to onActivityResult, then through the
 * presenter's upload and check, then showPicSkillDialog, and ends in updateData. The raw picked
 * file is uploaded separately, and its URL is joined to the processed URL through maps keyed by
 * the pick timestamp.
 */
package com.sankuai.meituan.retail.modules.food;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.privacy.aop.PrivacyAspect;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.OceanReport.OceanAcrossPageUtil;
import com.sankuai.meituan.retail.common.arch.mvp.RetailBaseActivity;
import com.sankuai.meituan.retail.common.util.AnalyticsHelper;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.retail.common.widget.dialog.fragment.RetailBottomWithImageDialogFragment;
import com.sankuai.meituan.retail.modules.exfood.correct.contract.photo.PhotoPresenter;
import com.sankuai.meituan.retail.modules.exfood.correct.contract.photo.UploadPhotoContract;
import com.sankuai.meituan.retail.modules.exfood.correct.contract.photo.data.UploadPhotoData;
import com.sankuai.meituan.retail.modules.exfood.data.photo.MultiPhotoData;
import com.sankuai.meituan.retail.modules.exfood.popup.PhotoSelectorDialog;
import com.sankuai.meituan.retail.modules.exfood.popup.photo.PhotoSelectorListener;
import com.sankuai.meituan.retail.modules.exfood.view.ViewPagerFixed;
import com.sankuai.meituan.retail.modules.food.adapter.MultiPicPreviewAdapter;
import com.sankuai.meituan.retail.seed.SeedRefreshClock;
import com.sankuai.meituan.retail.util.DialogDismissUtil;
import com.sankuai.meituan.retail.util.PictureUploadTask;
import com.sankuai.meituan.retail.util.RetailDialogUtil;
import com.sankuai.meituan.retail.view.IxvozaEventReporter;
import com.sankuai.meituan.retail.widget.dialog.RetailBadExampleDialogFragment;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.meituan.waimaib.account.UserParams;
import com.sankuai.wme.baseui.dialog.WmAlertDialog;
import com.sankuai.wme.host.HostHelper;
import com.sankuai.wme.picture.PicUrls;
import com.sankuai.wme.picture.PictureChoiceController;
import com.sankuai.wme.picture.PictureProcessController;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.CollectionUtil;
import com.sankuai.wme.utils.DisplayUtil2;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.utils.text.StringUtils2;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements UploadPhotoContract.UploadPhotoView so that the PhotoPresenter built below can call
 * back startClip, startUploadPhoto, onUploadPhotoSuccess and showPicSkillDialog on this activity.
 */
public class MulPicturePreviewActivity extends RetailBaseActivity implements UploadPhotoContract.UploadPhotoView {
    public static final String TAG;
    /**
     * Each guarded method checks this field first. When PatchProxy.isSupport accepts it, the call
     * goes through PatchProxy.accessDispatch and the method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-685671623971957016L);
        TAG = MulPicturePreviewActivity.class.getSimpleName();
    }

    /**
     * Holds one dot view per photo, in the same order as mMultiPhotoList, so a dot's child index
     * equals a page index. It stays empty while there is only one photo.
     */
    @BindView(R.layout.share_hotel_template_layout)
    public LinearLayout mLlIndicate;
    public MultiPicPreviewAdapter mFoodMultiPreviewAdapter;

    @BindView(2131498736)
    public ViewPagerFixed viewPager;
    /**
     * Comes from the "urls" extra. Delete, set-main and updateData change it in place, and
     * backActivity returns it.
     */
    public ArrayList<MultiPhotoData> mMultiPhotoList;
    public int mPosition;
    /**
     * The index that delete, replace and set-main act on. Only onPageSelected and the delete
     * confirmation change it.
     */
    public int mSelectPosition;

    @BindView(R.layout.retail_product_city_search_result_fragment)
    public ImageView mIvMultiDelete;

    @BindView(2131498057)
    public TextView mTvMultiUpload;

    @BindView(2131496893)
    public RelativeLayout mRlFoodMultiLayout;

    public PhotoSelectorDialog mPhotoPopWindow;
    public Activity mActivity;
    /**
     * Set by mPhotoListener before a picker launches (2, 1 or 0 by picker) and written onto the
     * item in updateData. It stays -1 until the first pick.
     */
    public int sourceType = -1;
    public String originalPicUrl = ""; //原图返回的url

    /**
     * All three maps use the pick timestamp to join two results that can arrive in either order:
     * the raw-file upload and the processed-photo result. Whichever arrives second completes
     * urlToOriginalUrl.
     */
    public HashMap<Long, String> timeToOriginalUrl = new HashMap<>();//时间戳对应原图

    public HashMap<Long, String> timeToUrl = new HashMap<>();//时间戳对应新图

    public HashMap<String, String> urlToOriginalUrl = new HashMap<>();//新图对应原图


    /**
     * Index of the dot that is currently enabled, so the next page change can disable it.
     */
    public int preDotPosition = 0;

    public String mProductName;
    public String mSearchWord;
    public String spuId;
    /**
     * Read from the intent and handed back unchanged in backActivity.
     */
    public long picBeginTime = 0;

    /**
     * Set per picker (2, 0 or 1), reset to -1 when the first photo is deleted, and returned as the
     * "picType" extra.
     */
    public int picType = -1;

    /**
     * Timestamp of the latest pick, stamped in onActivityResult. It keys the maps and becomes the
     * item's upload time in updateData.
     */
    public Long time;
    public final UploadPhotoContract.Navigator mPhotoPresenter = new PhotoPresenter(this);

    /**
     * Once the user accepts a bad picture through the dialog's second button, this stays false.
     * Later bad pictures are then applied with no dialog for the rest of the activity's life.
     */
    public boolean isShowValidDialog = true;

    public HashMap<String, Object> mOceanPVMap = new HashMap<>();

    public int mHasUpcCode;
    /**
     * When false, an uploaded photo skips the presenter's check and goes straight to
     * showPicSkillDialog with error type 0, which is never treated as bad.
     */
    public boolean isCheckPic;

    public boolean isSetMainPic;
    public WmAlertDialog mShowValidPicDialog;

    /**
     * When true and upcImageCode is non-empty, onUploadPhotoSuccess hands the path to the
     * presenter's updatePhotoPath and stops.
     */
    public boolean isUpcImage = false;
    public String upcImageCode;
    public RetailBadExampleDialogFragment mBadExampleDialogFragment;
    /**
     * Chooses RetailBadExampleDialogFragment over PhotoSelectorDialog in showPhotoDialog, and is
     * also passed to the presenter along with each pick.
     */
    public boolean mNeedCheckWhiteBg = false;

    /**
     * Read from the 11002 result. When it is true, error type 2 no longer counts as a bad picture.
     */
    public boolean mHasTransferWhiteBg = false; //是否使用了抠白底能力

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Paladin.trace(R.layout.retail_activity_multi_picture_preview));
        ButterKnife.bind(this);
        mActivity = this;
        // Must run before the empty check below, because it is what fills mMultiPhotoList.
        handleIntent();
        // With nothing to preview, the activity finishes before any pager or dots are set up.
        if (mMultiPhotoList == null || mMultiPhotoList.isEmpty()) {
            finish();
            return;
        }
        mProductName = getIntent().getStringExtra("product_name");
        spuId = getIntent().getStringExtra("product_id");
        mNeedCheckWhiteBg = getIntent().getBooleanExtra("need_check_white_bg", false);
        // Dots are built only for two or more photos. With one photo, getChildAt returns null in
        // onPageSelected, and the null checks there handle that.
        if (mMultiPhotoList.size() > 1) {
            for (int i = 0; i < mMultiPhotoList.size(); i++) {
                View dot = new View(this);
                dot.setBackgroundResource(Paladin.trace(R.drawable.retail_dot_bg_selector));
                // The dot is 20x20 raw pixels, while the 10dp gap is converted to pixels for the
                // screen density.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(20, 20);
                params.leftMargin = DisplayUtil2.dpToPx(this, 10.0F);
                dot.setEnabled(false);
                dot.setLayoutParams(params);
                mLlIndicate.addView(dot);
            }
            // mPosition was clamped in handleIntent, so this child exists.
            mLlIndicate.getChildAt(mPosition).setEnabled(true);
        }
        mFoodMultiPreviewAdapter = new MultiPicPreviewAdapter(this);
        mFoodMultiPreviewAdapter.showCover = isSetMainPic;
        viewPager.setAdapter(mFoodMultiPreviewAdapter);
        mFoodMultiPreviewAdapter.setPhotos(mMultiPhotoList);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                mSelectPosition = i;
                AppLogger.logDebug(TAG, "onPageScrollStateChanged: " + i);
                // Turns off the previously lit dot and lights the new one. The buttons are then
                // re-evaluated for the newly selected photo.
                View preDot = mLlIndicate.getChildAt(preDotPosition);
                if (preDot != null) {
                    preDot.setEnabled(false);
                }
                View currentDot = mLlIndicate.getChildAt(i);
                if (currentDot != null) {
                    currentDot.setEnabled(true);
                }
                preDotPosition = i;
                setCanDelete();
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // With a start index other than 0, the pager fires onPageSelected, which sets
        // mSelectPosition and the buttons. At index 0 the page does not change, so setCanDelete is
        // called directly.
        viewPager.setCurrentItem(mPosition);
        if (mPosition == 0) {
            setCanDelete();
        }
        // Shared by both picker dialogs. resId 1 opens the online gallery, 2 the gallery with
        // request 11001, and 3 the camera with request 10002. Any other value, such as the 4 sent
        // on cancel, does nothing. picType and sourceType are set before launch so the result
        // handling sees them.
        mPhotoListener = new PhotoSelectorListener() {

            @Override
            public final void onPhotoSelectorClick(int resId) {
                ChangeQuickRedirect changeQuickRedirect = MulPicturePreviewActivity.changeQuickRedirect;
                if (PatchProxy.isSupport(new Object[]{Integer.valueOf(resId)}, this, changeQuickRedirect, false, "4a140dd38c94729ff1982308ea144d96", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{Integer.valueOf(resId)}, this, changeQuickRedirect, false, "4a140dd38c94729ff1982308ea144d96");
                    return;
                }
                SeedRefreshClock.updateLastRefreshTime();
                switch (resId) {
                    case 1:
                        picType = 2;
                        sourceType = 2;
                        PictureChoiceController.getImageFromOnLineFoodGallery(mActivity, mProductName);
                        return;
                    case 2:
                        picType = 0;
                        sourceType = 1;
                        PictureChoiceController.getImageFromGallery(mActivity, 11001, "dj-183f53d12cfca43d");
                        return;
                    case 3:
                        picType = 1;
                        sourceType = 0;
                        PictureChoiceController.getImageFromCamera(mActivity, 10002, "dj-63b0c2034a15ea8c");
                        return;
                    default:
                        return;
                }
            }
        };
    }

    /**
     * Shows the delete and upload buttons only when the selected photo is editable, and hides them
     * otherwise. An empty list or an index past the end leaves their visibility as it was.
     */
    private void setCanDelete() {
        ChangeQuickRedirect changeQuickRedirect = MulPicturePreviewActivity.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a4835044a8ea2582c2d8a573175b1538", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a4835044a8ea2582c2d8a573175b1538");
        } else if (CollectionUtil.isEmpty(mMultiPhotoList)) {
        } else {
            if (mSelectPosition >= mMultiPhotoList.size()) {
                return;
            }
            MultiPhotoData data = mMultiPhotoList.get(mSelectPosition);
            if (data != null && data.isEditable()) {
                mIvMultiDelete.setVisibility(View.VISIBLE);
                mTvMultiUpload.setVisibility(View.VISIBLE);
                return;
            }
            mIvMultiDelete.setVisibility(View.GONE);
            mTvMultiUpload.setVisibility(View.GONE);
        }
    }

    private void handleIntent() {
        mMultiPhotoList = (ArrayList<MultiPhotoData>) getIntent().getSerializableExtra("urls");
        mPosition = getIntent().getIntExtra("start_index", 0);
        int size = CollectionUtils2.getSize(mMultiPhotoList);
        // Clamps the start index. For example, 3 photos with start_index 5 gives mPosition 2. With
        // no photos the value is left alone, and onCreate finishes anyway.
        if (size > 0 && mPosition >= size) {
            mPosition = size - 1;
        }
        picBeginTime = getIntent().getLongExtra("pic_begin_time", 0);
        mHasUpcCode = getIntent().getIntExtra("has_upc_code", 0);
        // The check and set-main flags default to true when the caller omits them.
        isCheckPic = getIntent().getBooleanExtra("is_check_pic", true);
        isSetMainPic = getIntent().getBooleanExtra("is_main_pic", true);
        isUpcImage = getIntent().getBooleanExtra("is_upc_image", false);
        upcImageCode = getIntent().getStringExtra("upc_image_code");
    }

    @Override
    public void onResume() {
        if (mOceanPVMap == null) {
            mOceanPVMap = new HashMap<>();
        }
        // spu_id is sent as a number parsed from the string product id.
        mOceanPVMap.put("spu_id", StringUtils2.parseLong(spuId));
        AnalyticsHelper.updatePageInfo(this, "c_b23573jj", mOceanPVMap);
        super.onResume();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        // The set-main menu item exists only when isSetMainPic is true.
        if (isSetMainPic) {
            getMenuInflater().inflate(R.menu.retail_menu_set_pic_main, menu);
        }
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The before and after privacy calls bracket this method, and every return path below
        // calls afterActivityResult. Any new early return must do the same.
        PrivacyAspect.beforeActivityResult();
        String path = null;
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored.
        if (resultCode != RESULT_OK) {
            PrivacyAspect.afterActivityResult();
            return;
        }
        switch (requestCode) {
            case 10001:
            case 10002:
            case 11001:
                // Request 10002 is the camera launch, and its photo is read from the temp path.
                // The other two requests resolve a real path from the returned URI.
                if (requestCode == 10002) {
                    path = PictureProcessController.getTempPicPath(this);
                } else {
                    path = PictureProcessController.findRealPath(this, data.getData());
                }
                // This timestamp joins the raw upload started next with the later 11002 result for
                // the same pick.
                time = System.currentTimeMillis();
                upLoadOriginalImage(time, path);
                mPhotoPresenter.launchActivityForResultWithFlag(requestCode, this, data, String.valueOf(picType), spuId,
                        mNeedCheckWhiteBg);
                break;
            case 10005:
                // The large URL serves as both the original and the new image. updateData is
                // called with isClipFile true so the item takes originalPicUrl.
                PicUrls picUrls = data.getParcelableExtra("picUrls");
                mSearchWord = data.getStringExtra("foodNameBackFill");
                if (picUrls != null) {
                    originalPicUrl = picUrls.getPicLargeUrl();
                    updateData(true, picUrls.getPicLargeUrl(), false);
                }
                break;
            case 11002:
                if (data == null) {
                    PrivacyAspect.afterActivityResult();
                    return;
                }
                String imageName = data.getStringExtra("retail_product_image");
                String photoUrl = data.getStringExtra("retail_product_image_url");
                // If the raw upload already finished, timeToOriginalUrl holds its URL and the link
                // is made here. Otherwise the link gets null now and onSuccess fills it in later.
                timeToUrl.put(time, photoUrl);
                urlToOriginalUrl.put(photoUrl, timeToOriginalUrl.get(time));
                mHasTransferWhiteBg = data.getBooleanExtra("transfer_white_bg", false);
                // A non-empty processed URL is sent to the presenter's check together with
                // mHasUpcCode. Only when the URL is empty is the image-name event reported
                // instead.
                if (!TextUtils.isEmpty(photoUrl)) {
                    mPhotoPresenter.showErrorMessage(photoUrl, mHasUpcCode);
                    PrivacyAspect.afterActivityResult();
                    return;
                }
                mPhotoPresenter.reportPhotoEvent(imageName, String.valueOf(picType), spuId);
                break;
            default:
                break;
        }
        PrivacyAspect.afterActivityResult();
    }

    /**
     * 上传原图返回的url
     */
    private void upLoadOriginalImage(Long time, String file) {
        ChangeQuickRedirect changeQuickRedirect = MulPicturePreviewActivity.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{time, file}, this, changeQuickRedirect, false, "be37775eed3c13a96c2f2907f9b7710e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{time, file}, this, changeQuickRedirect, false, "be37775eed3c13a96c2f2907f9b7710e");
        } else if (TextUtils.isEmpty(file)) {
        } else {
            File realFile = new File(file);
            // The callback uses the time parameter it captured, not the field. A later pick that
            // changes the field therefore cannot misfile this response.
            PictureUploadTask uploadTask = new PictureUploadTask(new PictureUploadTask.UploadCallback() {
                @Override
                public void onSuccess(String response, long requestId) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        int errcode = jsonObject.optInt("code");
                        // Code 0 means success, and the raw URL is read from data.url. Any other
                        // code shows the server's msg as a toast.
                        if (errcode == 0) {
                            JSONObject responseObj = jsonObject.optJSONObject("data");
                            originalPicUrl = responseObj.optString("url");
                            timeToOriginalUrl.put(time, originalPicUrl);
                            // If the 11002 result came first, the processed URL is already known,
                            // so the original-URL link is completed here.
                            if (timeToUrl.get(time) != null) {
                                urlToOriginalUrl.put(timeToUrl.get(time), originalPicUrl);
                            }
                            // updateData may already have added the item to the shared list with a
                            // null original URL. Matching on upload time patches that same object,
                            // which is also the one in mMultiPhotoList.
                            List<MultiPhotoData> data = OceanAcrossPageUtil.getInstance().getPhotos();
                            for (MultiPhotoData item : data) {
                                if (item.getUploadTime() != null && item.getUploadTime().equals(time)) {
                                    item.setOriginalImageUrl(originalPicUrl);
                                }
                            }
                        } else {
                            ToastUtils2.showToast(jsonObject.optString("msg"));
                        }
                    } catch (JSONException e) {
                        AppLogger.logThrowableWithTag(e);
                        ToastUtils2.showToast("JSONException");
                    } catch (Exception e) {
                        AppLogger.logThrowableWithTag(e);
                    }
                }

                @Override
                public void onProgress(float result, long requestId) {

                }

                @Override
                public void onFailure(String errorMsg, long requestId) {
                    ToastUtils2.showToast(errorMsg);
                }
            }, 1L);

            HashMap<String, String> urlMap = new HashMap<>();
            // The endpoint is built from the host's current base URL.
            urlMap.put("url", HostHelper.getCurrentBaseUrl() + "api/product/upload");
            UserParams param = UserParams.getInstance();
            HashMap<String, String> filesPath = null;
            if (!TextUtils.isEmpty(realFile.toString())) {
                filesPath = new HashMap<>();
                filesPath.put("imageFile", realFile.toString());
            }
            // The task receives three maps in order: request URL, user parameters, then the file
            // to send under "imageFile".
            uploadTask.execute(new HashMap[]{urlMap, param, filesPath});
        }
    }

    @OnClick({R.id.multi_upload})
    public void onClickMultiUpload() {
        ChangeQuickRedirect changeQuickRedirect = MulPicturePreviewActivity.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "21a85367f1d13a8b013f60b6f92f9d67", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "21a85367f1d13a8b013f60b6f92f9d67");
            return;
        }
        // Logs the click with the spu id, then opens whichever picker suits mNeedCheckWhiteBg.
        AnalyticsHelper.createBuilder("c_b23573jj", "b_f9zgpxgc").addParam("spu_id", this.spuId).sendClick();
        showPhotoDialog();
    }

    public void showPhotoDialog() {
        ChangeQuickRedirect changeQuickRedirect = MulPicturePreviewActivity.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "dc8c2e691cf2f7290c6978ddddfe3156", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "dc8c2e691cf2f7290c6978ddddfe3156");
        } else if (mNeedCheckWhiteBg) {
            showPhotoSelectorDialogNew();
        } else {
            showPhotoPopWindow();
        }
    }

    public void showPhotoPopWindow() {
        ChangeQuickRedirect changeQuickRedirect = MulPicturePreviewActivity.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "65b117a8a0d3497b6e464f215e1dee2e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "65b117a8a0d3497b6e464f215e1dee2e");
            return;
        }
        // Created once and reused for later taps.
        if (mPhotoPopWindow == null) {
            mPhotoPopWindow = new PhotoSelectorDialog(mActivity);
        }
        if (!mActivity.isFinishing()) {
            // Passes whether the selected photo is the first one, so the selector can act
            // differently for the main slot.
            mPhotoPopWindow.showPhotoSelector(mRlFoodMultiLayout, mSelectPosition == 0, mPhotoListener);
        }
    }

    /**
     * Assigned at the end of onCreate. The fragment's actions check it for null before use.
     */
    public PhotoSelectorListener mPhotoListener;

    public void showPhotoSelectorDialogNew() {
        ChangeQuickRedirect changeQuickRedirect = MulPicturePreviewActivity.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9a149eac02849bac59a94e31cbdb18f5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9a149eac02849bac59a94e31cbdb18f5");
            return;
        }
        // A new fragment is built on every call. Its buttons map to listener codes: action1 to 2
        // (gallery), action2 to 3 (camera), action3 to 1 (online gallery), and cancel to 4, which
        // the listener ignores.
        mBadExampleDialogFragment = RetailBadExampleDialogFragment.newInstance(mSelectPosition == 0);
        mBadExampleDialogFragment.url = "c_b23573jj";
        mBadExampleDialogFragment.actionListener = new RetailBottomWithImageDialogFragment.ActionListener() {
            @Override
            public final void onAction1() {
                ChangeQuickRedirect changeQuickRedirect = MulPicturePreviewActivity.changeQuickRedirect;
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3d39a2241c70fe1cf363420b8f21e436", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3d39a2241c70fe1cf363420b8f21e436");
                    return;
                }
                // The dialog is dismissed before the picker starts, so it is not left over the
                // next screen.
                mBadExampleDialogFragment.dismissSafely();
                IxvozaEventReporter.sendSlide("c_b23573jj");
                if (mPhotoListener != null) {
                    mPhotoListener.onPhotoSelectorClick(2);
                }
            }

            @Override
            public final void onAction2() {
                ChangeQuickRedirect changeQuickRedirect = MulPicturePreviewActivity.changeQuickRedirect;
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a168e6bf22f5c59bd03c3c681db6a6e1", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a168e6bf22f5c59bd03c3c681db6a6e1");
                    return;
                }
                mBadExampleDialogFragment.dismissSafely();
                IxvozaEventReporter.sendTap("c_b23573jj");
                if (mPhotoListener != null) {
                    mPhotoListener.onPhotoSelectorClick(3);
                }
            }

            @Override
            public final void onAction3() {
                ChangeQuickRedirect changeQuickRedirect = MulPicturePreviewActivity.changeQuickRedirect;
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "473911141049725c9c3c40d29be4ff10", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "473911141049725c9c3c40d29be4ff10");
                    return;
                }
                mBadExampleDialogFragment.dismissSafely();
                IxvozaEventReporter.sendExpose("c_b23573jj");
                if (mPhotoListener != null) {
                    mPhotoListener.onPhotoSelectorClick(1);
                }
            }

            @Override
            public final void onCancel() {
                ChangeQuickRedirect changeQuickRedirect = MulPicturePreviewActivity.changeQuickRedirect;
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "64156533fc024e445be5085d4885e6ff", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "64156533fc024e445be5085d4885e6ff");
                    return;
                }
                mBadExampleDialogFragment.dismissSafely();
                IxvozaEventReporter.sendScroll("c_b23573jj");
                if (mPhotoListener != null) {
                    mPhotoListener.onPhotoSelectorClick(4);
                }
            }
        };
        mBadExampleDialogFragment.show(getSupportFragmentManager(), "dialogFragment");
    }

    @OnClick({R.id.iv_multi_delete})
    public void onClickMultiDelete() {
        ChangeQuickRedirect changeQuickRedirect = MulPicturePreviewActivity.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0c9622e0ab7784cbaf819d0a492c83cd", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0c9622e0ab7784cbaf819d0a492c83cd");
            return;
        }
        // Nothing is removed until the user confirms with the positive button.
        new WmAlertDialog.Builder(this)
                .setMessage(getString(R.string.retail_preview_confirm_deletion_picture))
                .setNegativeButton(getString(R.string.retail_common_cancel), null)
                .setPositiveButton(getString(R.string.retail_alert_ok), new DialogInterface.OnClickListener() {
                    @Override
                    public final void onClick(DialogInterface dialog, int which) {
                        // An empty list or an index past the end makes the confirmation a no-op.
                        if (mMultiPhotoList == null || mSelectPosition >= mMultiPhotoList.size()) {
                        } else {
                            // Deleting the first photo clears the picked type, so the result
                            // reports -1.
                            if (mSelectPosition == 0) {
                                picType = -1;
                            }
                            MultiPhotoData data = mMultiPhotoList.get(mSelectPosition < 0 ? 0 : mSelectPosition);
                            // Removes the first shared-list entry with the same image URL. The
                            // loop breaks right after removing, because iterating on after
                            // changing the list would throw ConcurrentModificationException.
                            List<MultiPhotoData> oceandata = OceanAcrossPageUtil.getInstance().getPhotos();
                            for (MultiPhotoData item : oceandata) {
                                if (item.getImageUrl().equals(data.getImageUrl())) {
                                    OceanAcrossPageUtil.getInstance().getPhotos().remove(item);
                                    break;
                                }
                            }
                            mMultiPhotoList.remove(mSelectPosition < 0 ? 0 : mSelectPosition);
                            // Steps back when the last photo was removed. For example, with 3
                            // photos and index 2 selected, size becomes 2, which equals the index,
                            // so the index becomes 1. Removing the only photo gives index 0 and an
                            // empty list, and setData then returns the result.
                            if (mSelectPosition == mMultiPhotoList.size()) {
                                mSelectPosition = mMultiPhotoList.size() - 1 > 0 ? mMultiPhotoList.size() - 1 : 0;
                            }
                            // The dot count changed, so setData rebuilds the indicator before the
                            // buttons are updated.
                            setData(true);
                            setCanDelete();
                        }
                    }
                })
                .create()
                .show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up navigation also returns the list with RESULT_OK rather than cancelling.
            backActivity();
            return true;
        } else if (item.getItemId() == R.id.menu_photo_set_main) {
            setPicMain();
            backActivity();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    /**
     * 设置主图
     */
    private void setPicMain() {
        ChangeQuickRedirect changeQuickRedirect = MulPicturePreviewActivity.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1e99d61f074f7ff655c7d0e9c1aa0e8f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1e99d61f074f7ff655c7d0e9c1aa0e8f");
            return;
        }
        // Moves the selected photo to index 0 and marks only index 0 as main. For example, [A, B,
        // C] with index 2 selected becomes [C, A, B], with C main.
        int size = mMultiPhotoList != null ? mMultiPhotoList.size() : 0;
        if (size < mSelectPosition) {
            return;
        }
        if (mMultiPhotoList == null) {
            return;
        }
        MultiPhotoData data = mMultiPhotoList.remove(mSelectPosition);
        mMultiPhotoList.add(0, data);
        int index = 0;
        for (MultiPhotoData item : mMultiPhotoList) {
            item.setMain(index == 0);
            index++;
        }
    }

    /**
     * Rewrites the selected item in place with the new URL and pick details, then re-adds it to
     * the shared list. setData(false) keeps the dots, because the count is unchanged.
     */
    private void updateData(boolean isClipFile, String imageUrl, boolean isBadPicture) {
        ChangeQuickRedirect changeQuickRedirect = MulPicturePreviewActivity.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{Byte.valueOf(isClipFile ? (byte) 1 : (byte) 0), imageUrl, Byte.valueOf(isBadPicture ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "6826d0ecefb9a7455ca4460801401c13", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{Byte.valueOf(isClipFile ? (byte) 1 : (byte) 0), imageUrl, Byte.valueOf(isBadPicture ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "6826d0ecefb9a7455ca4460801401c13");
        } else if (mMultiPhotoList == null || mSelectPosition >= mMultiPhotoList.size()) {
        } else {
            MultiPhotoData data = mMultiPhotoList.get(mSelectPosition < 0 ? 0 : mSelectPosition);
            // The old entry is found by the item's current URL, so it must be removed before
            // setImageUrl changes that URL. The item is added back at the end of the list.
            List<MultiPhotoData> datas = OceanAcrossPageUtil.getInstance().getPhotos();
            for (MultiPhotoData item : datas) {
                if (item.getImageUrl().equals(data.getImageUrl())) {
                    OceanAcrossPageUtil.getInstance().getPhotos().remove(item);
                    break;
                }
            }
            data.setUploadTime(time);
            data.setSource(sourceType);
            // The 10005 path uses originalPicUrl. Other paths look up the new URL in
            // urlToOriginalUrl, which gives null if the raw upload has not returned yet. onSuccess
            // later patches it by upload time.
            if (isClipFile) {
                data.setOriginalImageUrl(originalPicUrl);
            } else {
                data.setOriginalImageUrl(urlToOriginalUrl.get(imageUrl));
            }
            data.setImageUrl(imageUrl);
            data.setPicBad(isBadPicture);
            OceanAcrossPageUtil.getInstance().getPhotos().add(data);
            setData(false);
        }
    }

    private void setData(boolean isNeedReplaceIndicate) {
        ChangeQuickRedirect changeQuickRedirect = MulPicturePreviewActivity.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{Byte.valueOf(isNeedReplaceIndicate ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "d9fb6e833064caf0c44d0f4ca698b1f7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{Byte.valueOf(isNeedReplaceIndicate ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "d9fb6e833064caf0c44d0f4ca698b1f7");
            return;
        }
        // Recreates the adapter if none exists. Note that only the original adapter is attached to
        // the pager.
        if (mFoodMultiPreviewAdapter == null) {
            mFoodMultiPreviewAdapter = new MultiPicPreviewAdapter(this);
        }
        mFoodMultiPreviewAdapter.setPhotos(mMultiPhotoList);
        // An empty list after deletion returns the result and closes the screen.
        if (mMultiPhotoList.isEmpty()) {
            backActivity();
            return;
        }
        // The dots are rebuilt only when asked. With one photo left, the indicator is hidden
        // instead.
        if (mLlIndicate != null && isNeedReplaceIndicate) {
            mLlIndicate.removeAllViews();
            if (mMultiPhotoList.size() > 1) {
                mLlIndicate.setVisibility(View.VISIBLE);
                for (int i = 0; i < mMultiPhotoList.size(); i++) {
                    View dot = new View(mActivity);
                    dot.setBackgroundResource(Paladin.trace(R.drawable.retail_dot_bg_selector));
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(20, 20);
                    params.leftMargin = DisplayUtil2.dpToPx(mActivity, 10.0F);
                    dot.setEnabled(false);
                    dot.setLayoutParams(params);
                    mLlIndicate.addView(dot);
                }
                if (mLlIndicate.getChildAt(mSelectPosition) != null) {
                    mLlIndicate.getChildAt(mSelectPosition).setEnabled(true);
                }
                // Keeps preDotPosition in step with the lit dot, so the next page change disables
                // the right one.
                preDotPosition = mSelectPosition;
            } else {
                mLlIndicate.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back always returns RESULT_OK with the current list and never cancels.
        backActivity();
    }

    private void backActivity() {
        ChangeQuickRedirect changeQuickRedirect = MulPicturePreviewActivity.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "dce29b83669bef636355cc0f91a56b8b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "dce29b83669bef636355cc0f91a56b8b");
            return;
        }
        // The caller reads urls, pic_begin_time, picType and foodNameBackFill. foodNameBackFill is
        // null unless a 10005 result set it.
        Intent intent = new Intent();
        intent.putExtra("urls", mMultiPhotoList);
        intent.putExtra("pic_begin_time", picBeginTime);
        intent.putExtra("picType", picType);
        intent.putExtra("foodNameBackFill", mSearchWord);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void startClip(String sourcePath, String targetPath) {
        // Presenter callback that only logs the clip start with the spu id.
        AnalyticsHelper.createBuilder("c_b23573jj", "b_ewqbf8c0").addParam("spu_id", this.spuId).sendClick();
    }

    @Override
    public void startUploadPhoto(int bytes, int width) {
        AnalyticsHelper.createBuilder("c_b23573jj", "b_k459qkou").addParam("spu_id", spuId).sendClick();
    }

    @Override
    public void onUploadPhotoSuccess(UploadPhotoData data, int bytes, int width) {
        // Logged before the null check, so a null result is still counted. upload_size reads as
        // bytes*width, for example 2048*800.
        AnalyticsHelper.createBuilder("c_b23573jj", "b_2y0te6gf").addParam("spu_id", spuId).addParam("upload_size", bytes + "*" + width).sendClick();
        if (data == null) {
            return;
        }
        // UPC image mode hands the uploaded path to the presenter and skips the picture check.
        if (isUpcImage && !TextUtils.isEmpty(upcImageCode)) {
            String url = data.photoPath;
            mPhotoPresenter.updatePhotoPath(url, upcImageCode);
            return;
        }
        if (isCheckPic) {
            mPhotoPresenter.showErrorMessage(data.photoPath, mHasUpcCode);
        } else {
            showPicSkillDialog(0, data.photoPath);
        }
    }

    private boolean isBadPicture(int errorType, boolean hasTransferWhiteBg) {
        // Types 0 and 5 are never bad. Type 2 is not bad when white-background transfer was used.
        // Every other non-zero type is bad. For example, errorType 2 with transfer gives false,
        // and errorType 3 gives true.
        boolean isBadType = errorType != 0 && errorType != 5;
        return isBadType && !isPictureTransferedAndNotWhiteBg(errorType, hasTransferWhiteBg);
    }

    @Override
    public void showPicSkillDialog(final int errorType, final String localPath) {
        final boolean isBadPicture = isBadPicture(errorType, mHasTransferWhiteBg);
        // The dialog appears only for a bad picture while it has not been suppressed. Its first
        // button reopens the picker, the second accepts the picture and suppresses later dialogs,
        // and the span logs a click and opens an article page.
        if (isShowValidDialog && isBadPicture) {
            AnalyticsHelper.createBuilder("c_b23573jj", "b_1ysc19vc").addParam("spu_id", spuId).addParam("type", mHasUpcCode).addParam("error_type", errorType).sendView();
            mShowValidPicDialog = RetailDialogUtil.showClipImageDialog(mActivity, errorType, new DialogInterface.OnClickListener() {
                @Override
                public final void onClick(DialogInterface dialogInterface, int i) {
                    showPhotoDialog();
                }
            }, new DialogInterface.OnClickListener() {
                @Override
                public final void onClick(DialogInterface dialogInterface, int i) {
                    isShowValidDialog = false;
                    updateData(false, localPath, isBadPicture);
                }
            }, new ClickListenerSpan(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    AnalyticsHelper.createBuilder("c_b23573jj", "b_dajtdjd2").addParam("spu_id", spuId).sendClick();
                    // The dialog is dismissed before the route opens, and only while its window is
                    // still alive.
                    DialogDismissUtil.dismissIfWindowAlive(mShowValidPicDialog, mActivity);
                    MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "http://academy.example/post/detail/1415").open(mActivity);
                }
            }));
            return;
        }
        // Good pictures, and bad ones once the dialog is suppressed, are applied with their bad
        // flag recorded on the item.
        updateData(false, localPath, isBadPicture);
    }

    private boolean isPictureTransferedAndNotWhiteBg(int errorType, boolean hasTransferWhiteBg) {
        return hasTransferWhiteBg && errorType == 2;
    }

    /**
     * Adapts a View.OnClickListener so it can be used as a ClickableSpan. A single onClick(View)
     * method meets both types and passes the call on, ignoring a null listener.
     */
    private static final class ClickListenerSpan extends ClickableSpan implements View.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final View.OnClickListener listener;

        public ClickListenerSpan(View.OnClickListener imageClickListener) {
            this.listener = imageClickListener;
        }

        @Override
        public final void onClick(View widget) {
            if (this.listener != null) {
                this.listener.onClick(widget);
            }
        }
    }

    @Override
    public boolean isNewTheme() {
        return true;
    }

    @Override
    public boolean hasFragmentAdded() {
        return true;
    }

}
