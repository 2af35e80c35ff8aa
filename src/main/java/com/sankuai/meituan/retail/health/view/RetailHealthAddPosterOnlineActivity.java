// Health-shop copy of RetailAddPosterOnlineActivity (retail/view), pointed at the health poster classes.
package com.sankuai.meituan.retail.health.view;

import android.arch.lifecycle.ViewModelProviders;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.privacy.aop.PrivacyAspect;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.mtimageloader.config.ImageConfig;
import com.sankuai.meituan.retail.common.arch.mvp.RetailBaseActivity;
import com.sankuai.meituan.retail.common.util.KeyboardUtils;
import com.sankuai.meituan.retail.common.util.ViewUtils2;
import com.sankuai.meituan.retail.constant.RetailConstants;
import com.sankuai.meituan.retail.health.picture.PictureUrlListener;
import com.sankuai.meituan.retail.health.poster.list.RetailHealthShopPosterCategoryVo;
import com.sankuai.meituan.retail.health.poster.list.RetailHealthShopPosterManagerTemplateVo;
import com.sankuai.meituan.retail.health.poster.list.ThemeChangeListener;
import com.sankuai.meituan.retail.poster.model.PosterItemHolder;
import com.sankuai.meituan.retail.poster.model.PosterRefreshManager;
import com.sankuai.meituan.retail.health.poster.model.RetailPosterTitleModel;
import com.sankuai.meituan.retail.health.poster.online.adapter.RetailHealthEditPosterTitleAdapter;
import com.sankuai.meituan.retail.health.poster.online.fragment.RetailHealthEditTitleFragment;
import com.sankuai.meituan.retail.health.poster.online.fragment.RetailHealthPictureChoiceFragment;
import com.sankuai.meituan.retail.health.poster.online.fragment.RetailHealthSelectThemeFragment;
import com.sankuai.meituan.retail.poster.utils.ImageUploadUtils;
import com.sankuai.meituan.retail.health.poster.utils.viewmodel.RetailHealthPosterTitleViewModel;
import com.sankuai.meituan.retail.health.poster.widget.RetailAddPosterPreviewDialog;
import com.sankuai.meituan.retail.health.poster.widget.RetailSpacingTextView;
import com.sankuai.meituan.retail.health.seed.SeedStatistics;
import com.sankuai.meituan.retail.util.ActivityFinishTimer;
import com.sankuai.meituan.retail.util.ActivityUtil;
import com.sankuai.meituan.retail.util.ShopDecorateSniffer;
import com.sankuai.meituan.retail.health.view.listener.TitleFontListener;
import com.sankuai.meituan.retail.health.view.widget.RetailChoiceImageView;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.baseui.dialog.WmAlertDialog;
import com.sankuai.wme.font.FontCallback;
import com.sankuai.wme.font.FontManager;
import com.sankuai.wme.imageloader.ImageLoaderConfig;
import com.sankuai.wme.json.JsonUtils2;
import com.sankuai.wme.monitor.MonitorManager2;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.CollectionUtil;
import com.sankuai.wme.utils.DelayedKeyboardUtil;
import com.sankuai.wme.utils.DisplayUtil2;
import com.sankuai.wme.utils.FileUtil2;
import com.sankuai.wme.utils.SoftKeyboardStateHelper;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.utils.text.TextResources;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

/**
 * Screen for building a poster: pick a theme, edit titles, fill image slots, then render a 710 x
 * 190 bitmap to preview or upload. The bottom container switches between three fragments according
 * to the status constants.
 */
public class RetailHealthAddPosterOnlineActivity extends RetailBaseActivity implements PictureUrlListener,
        ThemeChangeListener, RetailHealthEditPosterTitleAdapter.OnTextChangeCallback, RetailHealthEditPosterTitleAdapter.OnFocusChangeCallback,
        TitleFontListener {
    public static final int SELECT_THEME_STATUS = 0;
    public static final int EDIT_TITLE_STATUS = 1;
    public static final int SELECT_IMAGE_STATUS = 2;
    /**
     * Pixel size of the saved poster bitmap. It is also the base size of the theme image before
     * screen scaling.
     */
    public static final int POSTER_WIDTH = 710;
    public static final int POSTER_HEIGHT = 190;

    @BindView(R.layout.retail_product_empty_view)
    public ImageView mThemeAlbum;
    @BindView(R.layout.roo_bottomsheet_title)
    public View mEmpty;
    @BindView(R.layout.activity_template_list)
    public View mAddPosterContainer;
    @BindView(R.id.poster_online_container)
    public FrameLayout mPosterOnlineContainer;
    @BindView(R.id.img_poster_theme)
    public ImageView mPosterThemeImage;
    @BindView(R.id.view_poster_layout)
    public FrameLayout mPosterFrame;
    @BindView(R.id.theme_container)
    public FrameLayout mThemeContainer;
    @BindView(R.layout.retail_order_layout_dialog_call_gather_poi)
    public TextView mInputHint;

    public MenuItem mPreviewItem;
    public MenuItem mSaveItem;
    /**
     * One picture-choice fragment per image slot, keyed by slot index and reused on revisit.
     * isImageSelectValid compares its size with the slot count.
     */
    public SparseArray<RetailHealthPictureChoiceFragment> mRetailPictureChoiceFragmentMap = new SparseArray<>();
    public RetailHealthEditTitleFragment mRetailEditTitleFragment;
    public RetailHealthSelectThemeFragment mRetailSelectThemeFragment;
    /**
     * Starts as an empty template so its fields can be read before any theme arrives.
     */
    public RetailHealthShopPosterManagerTemplateVo mNowSelectTheme = new RetailHealthShopPosterManagerTemplateVo();
    public List<PosterItemHolder> mTvList = new ArrayList<>();
    public List<PosterItemHolder> mImageList = new ArrayList<>();
    public List<RetailHealthShopPosterCategoryVo> mPosterSetting = new ArrayList<>();

    @NonNull
    public final CompositeSubscription mCompositeSubscription = new CompositeSubscription();

    public int mCurrentPosition = 0;  //当前选中的图片位置

    public int mPastPosition = 0; // 之前选中的图片位置

    /**
     * Layer given to the theme image in compareLayer. Items with a lower ly are stacked beneath
     * it.
     */
    public final int POSTER_LAYER = 10;

    public SoftKeyboardStateHelper mSoftKeyboardStateHelper;
    public final int FINISH_TIME = 2000;

    /**
     * Image picked in picture-choice state that is not yet committed; saveCurrentInfo copies it to
     * mGoodsImageUrl.
     */
    @Nullable
    public String mTempGoodsImageUrl;
    public int mTempPosition;
    @Nullable
    public String mGoodsImageUrl;
    public int mPosition;

    public int mCurrentStatus = RetailHealthAddPosterOnlineActivity.SELECT_THEME_STATUS;
    public Bitmap mSticker;

    public View.OnClickListener mGoToEditTitle = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            showRetailEditTitle();
        }
    };

    static {
        Paladin.record(7271031107639355068L);
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Paladin.trace(R.layout.retail_activity_add_poster_online));
        ButterKnife.bind(this);
        initViewModel();
        mSoftKeyboardStateHelper = new SoftKeyboardStateHelper(mAddPosterContainer);

        mSoftKeyboardStateHelper.addListener(new SoftKeyboardStateHelper.KeyboardListener() {
            @Override
            public void onKeyboardShown(int heightDiff) {
            }

            @Override
            public void onKeyboardHidden() {
                // Hiding the keyboard while editing titles commits the temporary image choice and
                // returns to theme state. In every other state the status stays as it is.
                if (mCurrentStatus == EDIT_TITLE_STATUS) {
                    saveCurrentInfo();
                }
                setCurrentStatus(mCurrentStatus == EDIT_TITLE_STATUS ? SELECT_THEME_STATUS : mCurrentStatus);
            }
        });
        setCurrentStatus(SELECT_THEME_STATUS);
        replaceSelectThemeFragment();
        onThemeChange(null, true);
        PosterRefreshManager.getInstance().updateAndNotify(null, -1);
        mThemeContainer.post(new Runnable() {
            @Override
            public void run() {
                // Runs after the first layout pass, when the measured width is known. Height is
                // width times the height scale divided by the width scale, with integer division;
                // e.g. width 1000 with scales 4 and 3 gives 750. Skipped while the width is still
                // 0.
                if (mThemeContainer.getMeasuredWidth() > 0) {
                    int mThemeWidthScale = getResources().getInteger(R.integer.retail_width_scale);
                    int mThemeHeightScale = getResources().getInteger(R.integer.retail_height_scale);
                    mThemeContainer.getLayoutParams().height = mThemeContainer.getMeasuredWidth() * mThemeHeightScale / mThemeWidthScale;
                    mThemeContainer.setLayoutParams(mThemeContainer.getLayoutParams());
                }
            }
        });
        SeedStatistics.openHomePage(this);
    }

    private void initViewModel() {
        RetailHealthPosterTitleViewModel retailPosterTitleViewModel = ViewModelProviders.of(this).get(RetailHealthPosterTitleViewModel.class);
        retailPosterTitleViewModel.titleLiveData.observe(this, new android.arch.lifecycle.Observer<RetailPosterTitleModel>() {
            @Override
            public void onChanged(@Nullable RetailPosterTitleModel model) {
                if (model != null) {
                    refreshActionBar();
                }
            }
        });
    }

    /**
     * Restacks every poster child by its layer value. The list is sorted ascending and
     * bringToFront is called in that order, so the highest layer ends on top. For example, layers
     * 5, 10 (the theme image) and 12 stack as 5, then the theme image, then 12, so items below 10
     * are covered by the theme image.
     */
    public void compareLayer() {
        List<PosterItemHolder> mAllList = new ArrayList<>();
        mAllList.add(new PosterItemHolder(POSTER_LAYER, mPosterThemeImage));
        mAllList.addAll(mTvList);
        mAllList.addAll(mImageList);
        Collections.sort(mAllList, new Comparator<PosterItemHolder>() {
            @Override
            public int compare(PosterItemHolder o1, PosterItemHolder o2) {
                return o1.position - o2.position;
            }
        });
        for (int i = 0; i < mAllList.size(); i++) {
            mAllList.get(i).view.bringToFront();
        }
    }

    private void replaceSelectThemeFragment() {
        mCurrentStatus = SELECT_THEME_STATUS;
        if (mRetailSelectThemeFragment == null) {
            mRetailSelectThemeFragment = new RetailHealthSelectThemeFragment();
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // commitAllowingStateLoss lets the switch happen after state is saved, but the transaction
        // can then be lost on restore.
        transaction.replace(R.id.poster_online_container, mRetailSelectThemeFragment).commitAllowingStateLoss();
    }

    private void replaceEditTitleFragment() {
        mCurrentStatus = EDIT_TITLE_STATUS;
        if (mRetailEditTitleFragment == null) {
            mRetailEditTitleFragment = new RetailHealthEditTitleFragment();
        }
        Bundle bundle = new Bundle();
        // Arguments are rebuilt on each switch so the fragment sees the current text, including
        // edits written back by onTextChange.
        bundle.putString("text_setting", getTextSettingsString());
        bundle.putStringArrayList("font_name_list", getFontNameList());
        mRetailEditTitleFragment.setArguments(bundle);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.poster_online_container, mRetailEditTitleFragment).commitAllowingStateLoss();
    }

    private ArrayList<String> getFontNameList() {
        // Returns null, not an empty list, when the theme has no text settings, and skips null
        // entries. That null reaches the edit-fragment arguments and the font loader.
        if (CollectionUtil.isEmpty(mNowSelectTheme.textSettings)) {
            return null;
        }
        ArrayList<String> fontTypeList = new ArrayList<>();
        for (RetailHealthShopPosterManagerTemplateVo.RetailDisplayConfigBean config : mNowSelectTheme.textSettings) {
            if (config != null) {
                fontTypeList.add(config.ft);
            }
        }
        return fontTypeList;
    }

    private void replacePictureChoiceFragment(int position) {
        mCurrentStatus = SELECT_IMAGE_STATUS;
        if (mRetailPictureChoiceFragmentMap.get(position) == null) {
            RetailHealthPictureChoiceFragment retailPictureChoiceFragment = new RetailHealthPictureChoiceFragment();
            mRetailPictureChoiceFragmentMap.put(position, retailPictureChoiceFragment);
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.poster_online_container, mRetailPictureChoiceFragmentMap.get(position)).commitAllowingStateLoss();
    }

    @Override
    public void pictureUrlChanged(String picUrl, int position) {
        // The keyboard is closed before the picked image is shown.
        if (mSoftKeyboardStateHelper.keyboardOpened) {
            DelayedKeyboardUtil.hideKeyboard(this);
        }
        // Only the temporary values change here. The committed URL and position are replaced in
        // saveCurrentInfo.
        mTempGoodsImageUrl = picUrl;
        mTempPosition = position;
        setShowImagePic(picUrl);
        refreshActionBar();
    }

    private void setShowImagePic(@Nullable String picUrl) {
        // Does nothing when the current slot index has no view.
        if (mImageList != null && mImageList.size() > mCurrentPosition && mImageList.get(mCurrentPosition).view != null) {
            final RetailChoiceImageView choiceImageView = (RetailChoiceImageView) mImageList.get(mCurrentPosition).view;
            if (TextUtils.isEmpty(picUrl)) {
                choiceImageView.mAddImageBtn.setVisibility(View.VISIBLE);
                choiceImageView.mPosterGoodsImageSticker.clearImage();
                choiceImageView.mPosterGoodsImageSticker.setVisibility(View.INVISIBLE);
                choiceImageView.mPosterGoodsImage.setVisibility(View.INVISIBLE);
            } else {
                choiceImageView.mAddImageBtn.setVisibility(View.GONE);
                // In theme state the bitmap mSticker is shown instead of the URL-driven sticker
                // view.
                if (mCurrentStatus == SELECT_THEME_STATUS) {
                    choiceImageView.mPosterGoodsImage.setVisibility(View.VISIBLE);
                    choiceImageView.mPosterGoodsImage.setImageBitmap(mSticker);
                    choiceImageView.mPosterGoodsImageSticker.setVisibility(View.INVISIBLE);
                } else {
                    choiceImageView.mPosterGoodsImage.setVisibility(View.INVISIBLE);
                    choiceImageView.mPosterGoodsImageSticker.setVisibility(View.VISIBLE);
                    choiceImageView.mPosterGoodsImageSticker.loadImage(picUrl);
                }
                choiceImageView.setShowImagePic(picUrl);
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.retail_poster_add_online, menu);

        mPreviewItem = menu.findItem(R.id.poster_online_preview);
        SpannableString previewSs = new SpannableString(mPreviewItem.getTitle());
        int previewColor = TextResources.getColor4(R.color.retail_shop_add_poster_online_text_normal_color);
        previewSs.setSpan(new ForegroundColorSpan(previewColor), 0, previewSs.length(), 0);
        mPreviewItem.setTitle(previewSs);
        // Preview stays hidden and save disabled until refreshActionBar finds the data valid.
        mPreviewItem.setVisible(false);

        mSaveItem = menu.findItem(R.id.poster_online_save);
        SpannableString saveSs = new SpannableString(mSaveItem.getTitle());
        int color = TextResources.getColor4(R.color.retail_shop_add_poster_online_text_disable_color);
        saveSs.setSpan(new ForegroundColorSpan(color), 0, saveSs.length(), 0);
        mSaveItem.setTitle(saveSs);
        mSaveItem.setVisible(true);
        mSaveItem.setEnabled(false);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.poster_online_preview) {
            showPreviewDialog();
            return true;
        } else if (id == R.id.poster_online_save) {
            savePosterImage();
            return true;
        } else if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void showPreviewDialog() {
        createLocalPreviewImage().subscribe(new Observer<String>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable throwable) {
                showToast(R.string.retail_preview_image_create_fail);
                if (throwable != null) {
                    MonitorManager2.getInstance().reportException(throwable, RetailHealthAddPosterOnlineActivity.class.getName());
                }
            }

            @Override
            public void onNext(@Nullable String path) {
                if (!TextUtils.isEmpty(path)) {
                    RetailAddPosterPreviewDialog.newInstance(path).show(getSupportFragmentManager(), getNetWorkTag());
                } else {
                    showToast(R.string.retail_preview_image_create_fail);
                }
            }
        });
    }

    public void refreshActionBar() {
        boolean isValid = isDataValid();

        // This can run before onCreateOptionsMenu, e.g. from the view model observer, so both
        // items are null-checked. Save stays visible but is recolored and disabled until the data
        // are valid; preview is hidden entirely.
        if (mPreviewItem != null) {
            mPreviewItem.setVisible(isValid);
        }

        if (mSaveItem != null) {
            SpannableString saveSs = new SpannableString(mSaveItem.getTitle());
            int color = isValid ? R.color.retail_shop_add_poster_online_text_normal_color : R.color.retail_shop_add_poster_online_text_disable_color;
            saveSs.setSpan(new ForegroundColorSpan(TextResources.getColor4(color)), 0, saveSs.length(), 0);
            mSaveItem.setTitle(saveSs);
            mSaveItem.setVisible(true);
            mSaveItem.setEnabled(isValid);
        }
    }

    private void savePosterImage() {
        createLocalPreviewImage().subscribe(new Observer<String>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable throwable) {
                showToast(R.string.retail_preview_image_create_fail);
                if (throwable != null) {
                    MonitorManager2.getInstance().reportException(throwable, RetailHealthAddPosterOnlineActivity.class.getName());
                }
            }

            @Override
            public void onNext(@Nullable String path) {
                if (!TextUtils.isEmpty(path)) {
                    uploadImage(path);
                } else {
                    showToast(R.string.retail_preview_image_create_fail);
                }
            }
        });
    }

    private void uploadImage(String filePath) {
        File file = new File(filePath);
        // Only an existing file is uploaded; otherwise there is just a toast, with no failure
        // report.
        if (file.exists()) {
            showProgress(R.string.string_image_uploading_tips);
            ImageUploadUtils.uploadImage(getNetWorkTag(), file, new ImageUploadUtils.UploadCallback() {
                @Override
                public void onProgress(float rate, long estimatedRemainingTime) {

                }

                @Override
                public void onSuccess(String url) {
                    hideProgress();
                    if (TextUtils.isEmpty(url)) {
                        ToastUtils2.showToastRes(R.string.retail_signboard_clip_fail);
                        ShopDecorateSniffer.logSimple("retail_add_poster_online", "upload_online_picture_fail");
                    } else {
                        Intent resultData = new Intent();
                        resultData.putExtra("url", url);
                        // The caller receives result code 1002 with the uploaded URL in "url". The
                        // screen closes only when the URL is non-empty.
                        setResult(1002, resultData);
                        ActivityUtil.finishActivity(RetailHealthAddPosterOnlineActivity.this);
                    }
                }

                @Override
                public void onFailure(String msg, long retryAfter) {
                    hideProgress();
                    ToastUtils2.showToastRes(R.string.retail_signboard_clip_fail);
                    ShopDecorateSniffer.logSimple("retail_add_poster_online", "upload_online_picture_fail");
                }
            });
        } else {
            ToastUtils2.showToastRes(R.string.retail_signboard_clip_fail);
        }
    }

    private void saveCurrentInfo() {
        // Promotes the image picked in picture-choice state to the committed values. It is only
        // called when the keyboard hides during title editing.
        mGoodsImageUrl = mTempGoodsImageUrl;
        mPosition = mTempPosition;
    }

    @Override
    public void onBackPressed() {
        // Every back press asks first, including the toolbar home button. The button labelled
        // cancel only closes the dialog; the one labelled confirm finishes without setting a
        // result.
        new WmAlertDialog.Builder(this).setMessageRes(R.string.retail_discard_poster_making).setMessageGravity(Gravity.CENTER)
                .setPositiveButtonRes(R.string.cancel, null)
                .setNegativeButtonRes(R.string.confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        RetailHealthAddPosterOnlineActivity.this.finish();
                    }
                }).create().show();
    }

    /**
     * Updates the hint for the new state and returns early when the state is unchanged. The
     * replace*Fragment methods write mCurrentStatus themselves, so callers must call this first or
     * the hint and image refresh are skipped.
     */
    private void setCurrentStatus(int status) {
        // In onCreate the field already holds SELECT_THEME_STATUS, so that first call returns here
        // without touching the hint.
        if (status == mCurrentStatus) {
            return;
        }
        mCurrentStatus = status;
        if (mCurrentStatus == EDIT_TITLE_STATUS) {
            mInputHint.setVisibility(View.VISIBLE);
            mInputHint.setText(R.string.retail_shop_decorate_title_prompt);
        } else {
            // The hint is hidden first and shown again only for image state. In theme state its
            // text is set but it stays invisible.
            ViewUtils2.makeInvisible(mInputHint);
            if (mCurrentStatus == SELECT_IMAGE_STATUS) {
                mInputHint.setVisibility(View.VISIBLE);
                mInputHint.setText(R.string.retail_add_poster_hint_add_good_image);
            } else if (mCurrentStatus == SELECT_THEME_STATUS) {
                mInputHint.setText(R.string.retail_add_poster_title_check);
                // Re-entering theme state redraws the current slot from the committed URL, not the
                // temporary one, and passes it on with its position.
                setShowImagePic(mGoodsImageUrl);
                PosterRefreshManager.getInstance().updateAndNotify(mGoodsImageUrl, mPosition);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels pending subscriptions and frees the sticker bitmap. The field is set to null so
        // a second pass skips it.
        mCompositeSubscription.unsubscribe();
        if (mSticker != null && !mSticker.isRecycled()) {
            mSticker.recycle();
            mSticker = null;
        }
    }

    public void showRetailEditTitle() {
        // Must run before replaceEditTitleFragment. That method sets mCurrentStatus itself, after
        // which this call would return early.
        setCurrentStatus(EDIT_TITLE_STATUS);
        replaceEditTitleFragment();
    }

    public void selectImage(int position) {
        if (mSoftKeyboardStateHelper.keyboardOpened) {
            DelayedKeyboardUtil.hideKeyboard(this);
        }
        // Same order as in showRetailEditTitle: the status change must come before the fragment
        // switch.
        setCurrentStatus(SELECT_IMAGE_STATUS);
        replacePictureChoiceFragment(position);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent resultData) {
        // The privacy hooks bracket all result handling; keep the super call and the branches
        // between them.
        PrivacyAspect.beforeActivityResult();
        super.onActivityResult(requestCode, resultCode, resultData);
        // Request 1 with RESULT_OK opens the poster list and closes this screen.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/retail/shopDecoration/poster/list").open(this);
            finish();
        } else if (resultCode == 1001) {
            ViewUtils2.show(mThemeAlbum);
            ViewUtils2.hide(mPosterFrame);
            mNowSelectTheme.templateSourcePicUrl = resultData.getStringExtra("url");
            ImageConfig.ImageRequestBuilder builder = ImageLoaderConfig.createConfig()
                    .load(mNowSelectTheme.templateSourcePicUrl);
            builder.context = this;
            builder.autoFit = true;
            builder.into(mThemeAlbum);
        }
        PrivacyAspect.afterActivityResult();
    }

    @Override
    public void onThemeChange(final RetailHealthShopPosterManagerTemplateVo themeData, final boolean isSelectTemplate) {
        if (themeData == null) {
            ViewUtils2.show(mEmpty);
            ViewUtils2.hide(mThemeAlbum);
            ViewUtils2.hide(mPosterFrame);
            return;
        } else {
            ViewUtils2.hide(mEmpty);
        }
        mNowSelectTheme = themeData;
        final ArrayList<String> fontNameList = getFontNameList();
        // Fonts must be ready before any text view is built. On failure the screen closes itself
        // after FINISH_TIME (2000 ms).
        FontManager.getInstance().loadFonts(this, getNetWorkTag(), fontNameList, new FontCallback() {
            @Override
            public void onRefresh() {
                ToastUtils2.showToastRes(R.string.retail_download_font_error);
                hideProgress();
                ShopDecorateSniffer.logSimple("retail_add_poster_online", "download_font_fail");
                ShopDecorateSniffer.logSimple("retail_font_download", "font_download_fail");
                new ActivityFinishTimer(RetailHealthAddPosterOnlineActivity.this, FINISH_TIME).start();
            }

            @Override
            public void onFontsReady(HashMap<String, String> map) {
                ShopDecorateSniffer.logNormal("retail_font_download", "font_download_success");
                hideProgress();
                updateTitleFont(map);
                // Views from the previous theme are removed before new ones are added, so the
                // frame and lists never mix two themes.
                resetViewList(mTvList);
                resetViewList(mImageList);
                if (isSelectTemplate) { // 相册模式
                    ViewUtils2.hide(mPosterFrame);
                    ViewUtils2.show(mThemeAlbum);
                    ImageConfig.ImageRequestBuilder config = ImageLoaderConfig.createConfig();
                    config.context = RetailHealthAddPosterOnlineActivity.this;
                    ImageConfig.ImageRequestBuilder builder = config.load(mNowSelectTheme.templateSourcePicUrl);
                    builder.autoFit = true;
                    builder.into(mThemeAlbum);
                } else { //海报模式
                    setCurrentStatus(SELECT_THEME_STATUS);
                    ViewUtils2.hide(mThemeAlbum);
                    ViewUtils2.show(mPosterFrame);
                    setTextProperty(mNowSelectTheme.textSettings);
                    setImageProperty(mNowSelectTheme.imageSettings);
                    compareLayer();
                    ImageConfig.ImageRequestBuilder config = ImageLoaderConfig.createConfig();
                    config.context = RetailHealthAddPosterOnlineActivity.this;
                    ImageConfig.ImageRequestBuilder builder = config.load(mNowSelectTheme.templateSourcePicUrl);
                    builder.autoFit = true;
                    builder.loadListener = new ImageConfig.LoadListener() {

                        @Override
                        public void onLoadSuccess() {
                            ViewGroup.LayoutParams lp = mPosterThemeImage.getLayoutParams();
                            // The theme image is sized to the 710 x 190 poster, scaled by the
                            // screen ratios, only after it loads. A failed load leaves the size
                            // unchanged.
                            lp.width = Math.round(RetailConstants.ScreenScale.SCREEN_WIDTH_RATIO * POSTER_WIDTH);
                            lp.height = Math.round(RetailConstants.ScreenScale.SCREEN_HEIGHT_RATIO * POSTER_HEIGHT);
                            mPosterThemeImage.setLayoutParams(lp);
                        }

                        @Override
                        public void onLoadFailed() {
                        }
                    };
                    builder.into(mPosterThemeImage);
                }

            }
        });
    }

    /**
     * Resets each holder's position to 0, detaches its view from the poster frame, and empties the
     * list. An empty or null list is left alone.
     */
    private void resetViewList(List<PosterItemHolder> list) {
        if (!CollectionUtil.isEmpty(list)) {
            for (PosterItemHolder holder : list) {
                if (holder != null) {
                    holder.position = 0;
                    if (holder.view != null) {
                        mPosterFrame.removeView(holder.view);
                    }
                }
            }
            list.clear();
        }
    }

    private void setTextProperty(List<RetailHealthShopPosterManagerTemplateVo.RetailDisplayConfigBean> textsettings) {
        if (CollectionUtil.isEmpty(textsettings)) {
            return;
        }
        RetailSpacingTextView tvStr;

        for (int i = 0; i < textsettings.size(); i++) {
            RetailHealthShopPosterManagerTemplateVo.RetailDisplayConfigBean config = textsettings.get(i);
            tvStr = new RetailSpacingTextView(this);
            // 设置 gravity 属性
            switch (config.ps) {
                // ps 2 centers the text, 3 right-aligns it, and 1 or any other value left-aligns
                // it.
                case 2:
                    tvStr.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
                    break;
                case 3:
                    tvStr.setGravity(Gravity.RIGHT);
                    break;
                case 1:
                default:
                    tvStr.setGravity(Gravity.LEFT);
                    break;
            }
            // 设置字体颜色
            if (!TextUtils.isEmpty(config.fc)) {
                // Color.parseColor throws IllegalArgumentException on a string it cannot parse,
                // which stops the remaining views from being built.
                tvStr.setTextColor(Color.parseColor(config.fc));
            }

            // 设置字体大小

            tvStr.setTextSize(config.fs * RetailConstants.ScreenScale.DENSITY_SCALE);

            // 设置字体背景色
            if (!TextUtils.isEmpty(config.bc)) {
                tvStr.setBackgroundColor(Color.parseColor(config.bc));
            }

            //设置文字排列方向
            FrameLayout.LayoutParams lp;
            int width;
            int height;
            // setEms(1) makes the view one em wide, so the text wraps about one character per
            // line. An h of 0 means wrap content.
            if (config.fd == 2) { // 纵向
                tvStr.setEms(1);
                if (config.h == 0) {
                    height = FrameLayout.LayoutParams.WRAP_CONTENT;
                } else {
                    height = Math.round(config.h * RetailConstants.ScreenScale.SCREEN_HEIGHT_RATIO);
                }
                lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, height);
            } else {  // 横向
                // Horizontal text uses the scaled width, or wrap content when w is 0. The height
                // always wraps.
                if (config.w == 0) {
                    width = FrameLayout.LayoutParams.WRAP_CONTENT;
                } else {
                    width = Math.round(config.w * RetailConstants.ScreenScale.SCREEN_WIDTH_RATIO);
                }
                lp = new FrameLayout.LayoutParams(width, FrameLayout.LayoutParams.WRAP_CONTENT);
            }

            // 设置 margin
            int topMargin = Math.round(config.mt * RetailConstants.ScreenScale.SCREEN_HEIGHT_RATIO);
            // Template margins are scaled per axis by the screen ratios and rounded to whole
            // pixels. Only left and top are set, so positions count from the frame's top-left
            // corner.
            int leftMargin = Math.round(config.ml * RetailConstants.ScreenScale.SCREEN_WIDTH_RATIO);
            lp.setMargins(leftMargin, topMargin, 0, 0);
            tvStr.setLayoutParams(lp);

            // 设置文字和间距 和文字样式
            tvStr.setTextAndLetterSpacing(config.cw, DisplayUtil2.dpToPx(this, config.ws));
            // fe 1 is bold, 2 italic, 12 bold italic; any other value is normal.
            switch (config.fe) {
                case 1: // 粗体
                    tvStr.setTypeface(null, Typeface.BOLD);
                    break;
                case 2: // 斜体
                    tvStr.setTypeface(null, Typeface.ITALIC);
                    break;
                case 12: // 粗斜体
                    tvStr.setTypeface(null, Typeface.BOLD_ITALIC);
                    break;
                default:
                    tvStr.setTypeface(null, Typeface.NORMAL);
                    break;
            }
            // 设置文字背景色的透明度
            int alpha = (Integer.parseInt(config.tp) * 255) / 100;
            Drawable drawable = tvStr.getBackground();
            if (drawable != null) {
                drawable.setAlpha(alpha);
            }

            // The dotted outline marks editable text on screen. PosterImageOnSubscribe strips it
            // during capture and then puts it back.
            tvStr.setBackgroundResource(Paladin.trace(R.drawable.retail_shop_gray_dotted_line_shape));
            mPosterFrame.addView(tvStr);
            tvStr.setOnClickListener(mGoToEditTitle);

            // 保存在数组中
            mTvList.add(new PosterItemHolder(config.ly, tvStr));
        }
        // Fonts are applied here, after the views exist. The earlier call from updateTitleFont
        // runs against the previous view list.
        setTextTypeface(textsettings);
    }

    private void setTextTypeface(List<RetailHealthShopPosterManagerTemplateVo.RetailDisplayConfigBean> textsettings) {
        // Pairing is by index, so a size mismatch between settings and views skips all fonts.
        if (CollectionUtil.isEmpty(textsettings) || textsettings.size() != mTvList.size()) {
            return;
        }
        for (int i = 0; i < textsettings.size(); i++) {
            if (!(mTvList.get(i).view instanceof TextView)) {
                continue;
            }
            TextView view = (TextView) mTvList.get(i).view;
            RetailHealthShopPosterManagerTemplateVo.RetailDisplayConfigBean config = textsettings.get(i);
            if (!TextUtils.isEmpty(config.downLoadUrl)) {
                String fontPath = FontManager.getInstance().getLocalFontPath(config.downLoadUrl);
                if (!TextUtils.isEmpty(fontPath)) {
                    try {
                        Typeface tf = Typeface.createFromFile(fontPath);
                        view.setTypeface(tf);
                    } catch (Exception e) {
                        ShopDecorateSniffer.logSimple("retail_add_poster_online", "set_typeface_fail");
                        AppLogger.logThrowableWithTag(e);
                    }
                }
            }
        }
    }

    private void setImageProperty(List<RetailHealthShopPosterManagerTemplateVo.RetailDisplayConfigBean> imageSettings) {
        if (CollectionUtil.isEmpty(imageSettings)) {
            return;
        }
        for (int i = 0; i < imageSettings.size(); i++) {
            RetailHealthShopPosterManagerTemplateVo.RetailDisplayConfigBean config = imageSettings.get(i);

            // Slot index i is stored in the view and comes back as position. It indexes mImageList
            // and the picture-choice fragments.
            final RetailChoiceImageView choiceImageView = new RetailChoiceImageView(RetailHealthAddPosterOnlineActivity.this, i);
            int topMargin = Math.round(config.mt * RetailConstants.ScreenScale.SCREEN_HEIGHT_RATIO);
            int leftMargin = Math.round(config.ml * RetailConstants.ScreenScale.SCREEN_WIDTH_RATIO);
            int width = Math.round(config.w * RetailConstants.ScreenScale.SCREEN_WIDTH_RATIO);
            int height = Math.round(config.h * RetailConstants.ScreenScale.SCREEN_HEIGHT_RATIO);

            FrameLayout.LayoutParams choiceImageLayoutParam = new FrameLayout.LayoutParams(width, height);
            choiceImageLayoutParam.setMargins(leftMargin, topMargin, 0, 0);
            choiceImageView.setLayoutParams(choiceImageLayoutParam);
            mPosterFrame.addView(choiceImageView);
            // Only the first slot shows its add button at the start.
            if (i == 0) {
                choiceImageView.mAddImageBtn.setVisibility(View.VISIBLE);
            }
            choiceImageView.setOnClickListener(new RetailChoiceImageView.PicChoiceListener() {
                @Override
                public void onPicClick(final int position) {
                    loadAnimation(choiceImageView);
                    EventBus.getDefault().post("picture_refresh_not_select");
                    mPastPosition = mCurrentPosition;
                    mCurrentPosition = position;

                    // When a different slot is chosen, the previous one loses focus, and tapping
                    // its sticker afterwards only replays the fade.
                    if (mPastPosition != mCurrentPosition && mImageList.size() > mPastPosition) {
                        final RetailChoiceImageView previousView = (RetailChoiceImageView) mImageList.get(mPastPosition).view;
                        previousView.setUnfocus();
                        previousView.mPosterGoodsImageSticker.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                loadAnimation(previousView);
                            }
                        });
                    }
                    KeyboardUtils.hideKeyboard(RetailHealthAddPosterOnlineActivity.this);
                    selectImage(mCurrentPosition);

                }
            });
            mImageList.add(new PosterItemHolder(config.ly, choiceImageView));
        }
    }

    public void loadAnimation(View view) {
        // Fades from 0.6 to full opacity over 500 ms as tap feedback.
        Animation alphaAnimation = new AlphaAnimation(0.6f, 1.0f);
        alphaAnimation.setDuration(500);
        view.startAnimation(alphaAnimation);
    }

    @Override
    public void onTextChange(String content, boolean isCompliance, int position) {
        if (mTvList.size() > position) {
            TextView view = (TextView) mTvList.get(position).view;
            if (view instanceof RetailSpacingTextView) {
                view.setText(content, TextView.BufferType.SPANNABLE);
            }
        }
        if (mNowSelectTheme.textSettings.size() > position) {
            mNowSelectTheme.textSettings.get(position).isCompliance = isCompliance;
            mNowSelectTheme.textSettings.get(position).cw = content;
        }
    }

    @Override
    public void onFocusChange(boolean isCompliance, int position) {
        if (mNowSelectTheme.textSettings.size() > position) {
            mNowSelectTheme.textSettings.get(position).isCompliance = isCompliance;
        }
    }

    private Observable<String> createLocalPreviewImage() {
        return Observable.create(new PosterImageOnSubscribe());
    }

    private final class PosterImageOnSubscribe implements Observable.OnSubscribe<String> {
        @Override
        public void call(final Subscriber<? super String> subscriber) {
            // The poster frame is captured on whatever thread subscribes. Nothing in this class
            // applies a scheduler, so it runs inside the menu handler and touches the views
            // directly. Text backgrounds are cleared first so the dotted editing outline does not
            // end up in the image.
            mPosterFrame.setDrawingCacheEnabled(true);
            if (!CollectionUtil.isEmpty(mTvList)) {
                for (PosterItemHolder holder : mTvList) {
                    if (holder.view != null) {
                        holder.view.setBackgroundColor(getResources().getColor(R.color.transparent));
                    }
                }
            }
            // The captured frame is copied, then scaled with filtering to exactly POSTER_WIDTH x
            // POSTER_HEIGHT (710 x 190), whatever size the frame has on screen.
            Bitmap imgBitmap = Bitmap.createScaledBitmap(Bitmap.createBitmap(mPosterFrame.getDrawingCache(true)),
                     POSTER_WIDTH, POSTER_HEIGHT, true);
            // The copy has to be made before the cache is destroyed. Turning the cache off again
            // stops the frame from holding a cached bitmap between captures.
            mPosterFrame.destroyDrawingCache();
            mPosterFrame.setDrawingCacheEnabled(false);
            hideProgress();
            final String path = FileUtil2.saveBitmap(imgBitmap, FileUtil2.IMAGE_DIR, "tempPoster");
            if (TextUtils.isEmpty(path)) {
                subscriber.onError(new RuntimeException(getResources().getString(R.string.retail_save_pic_fail)));
            } else {
                subscriber.onNext(path);
                subscriber.onCompleted();
            }
            // Dotted outlines come back only after onNext and onCompleted have returned. This also
            // runs on the error path. While the preview dialog is shown or the upload is started,
            // the text views still have transparent backgrounds.
            if (!CollectionUtil.isEmpty(mTvList)) {
                for (PosterItemHolder holder : mTvList) {
                    if (holder.view != null) {
                        holder.view.setBackgroundResource(Paladin.trace(R.drawable.retail_shop_gray_dotted_line_shape));
                    }
                }
            }
        }
    }

    private boolean isTitleInputValid() {
        // No theme, or a theme without text entries, counts as valid.
        if (mNowSelectTheme == null || CollectionUtil.isEmpty(mNowSelectTheme.textSettings)) {
            return true;
        }
        for (RetailHealthShopPosterManagerTemplateVo.RetailDisplayConfigBean config : mNowSelectTheme.textSettings) {
            if (config != null && !config.isCompliance) {
                // For an entry marked not compliant, the text must exist and its length must lie
                // within wn_ll..wn_ul inclusive. For example, with bounds 2 and 10, "abc" passes
                // and "a" fails.
                if (config.cw == null || config.cw.length() < config.wn_ll || config.cw.length() > config.wn_ul) {
                    return false;
                }
            }
        }
        return true;
    }

    private boolean isImageSelectValid() {
        if (mNowSelectTheme == null || CollectionUtil.isEmpty(mNowSelectTheme.imageSettings)) {
            return false;
        }
        // Picture-choice fragments are created lazily, one per slot the user opens. This check
        // holds only once every image slot has been opened at least once. A theme with no image
        // slots returns false, which keeps save disabled.
        return mRetailPictureChoiceFragmentMap != null && mRetailPictureChoiceFragmentMap.size() == mNowSelectTheme.imageSettings.size();
    }

    private boolean isDataValid() {
        return isTitleInputValid() && isImageSelectValid();
    }

    private String getTextSettingsString() {
        if (mNowSelectTheme != null && !CollectionUtil.isEmpty(mNowSelectTheme.textSettings)) {
            return JsonUtils2.toJson10(mNowSelectTheme.textSettings);
        }
        return "";
    }

    @Override
    public void updateTitleFont(HashMap<String, String> entry) {
        if (mNowSelectTheme != null && !CollectionUtil.isEmpty(mNowSelectTheme.textSettings)) {
            for (RetailHealthShopPosterManagerTemplateVo.RetailDisplayConfigBean bean : mNowSelectTheme.textSettings) {
                if (bean != null) {
                    bean.downLoadUrl = entry.get(bean.ft);
                }
            }
            setTextTypeface(mNowSelectTheme.textSettings);
        }
    }

}
