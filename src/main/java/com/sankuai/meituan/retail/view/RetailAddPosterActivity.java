/*
 * Builds a poster from a template: the user picks a theme, types a title and subtitle, and places
 * a goods picture, then the framed theme area is snapshotted into a 720x240 image for a preview
 * dialog or the goods-selection page. mCurrentStatus holds one of three modes (theme selection,
 * text editing, image selection). setCurrentStatus swaps action bars and panels, then starts an
 * animation whose end runs onStatusChange. Picture choices are staged in temp fields and committed
 * by saveCurrentInfo, and re-entering theme mode puts the committed text and picture back. A
 * purchase broadcast receiver, registered in onCreate and unregistered in onDestroy, marks the
 * current template as bought and refreshes the menu.
 */
package com.sankuai.meituan.retail.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sankuai.common.utils.NumberUtils;
import com.sankuai.wme.utils.text.ResourceUtils;
import com.sankuai.wme.utils.text.TextWatcherAdapter;
import com.sankuai.meituan.mtimageloader.config.ImageLoadConfig;
import com.sankuai.meituan.retail.poster.RetailAddPosterPreviewDialog;
import com.sankuai.meituan.retail.poster.RetailPictureChoiceFragment;
import com.sankuai.meituan.retail.poster.RetailSelectThemeFragment;
import com.sankuai.meituan.retail.poster.list.RetailShopPosterManagerTemplateVo;
import com.sankuai.meituan.retail.poster.list.ThemeChangeListener;
import com.sankuai.meituan.retail.poster.model.PosterRefreshManager;
import com.sankuai.meituan.retail.poster.utils.RetailPosterH5JumpUtils;
import com.sankuai.meituan.retail.picture.PictureUrlListener;
import com.sankuai.meituan.retail.view.widget.RetailStickerView;
import com.sankuai.wme.decoration.widget.TextInputFilter;
import com.sankuai.meituan.shell.R;
import com.sankuai.wme.baseui.activity.BaseActivity;
import com.sankuai.wme.baseui.dialog.CommonDialog;
import com.sankuai.wme.baseui.widget.CommonActionBar;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.Router;
import com.sankuai.wme.imageloader.ImageLoader;
import com.sankuai.wme.monitor.MonitorManager2;
import com.sankuai.wme.utils.DensityUtils;
import com.sankuai.wme.utils.FileUtils;
import com.sankuai.wme.utils.KeyboardUtils;
import com.sankuai.wme.utils.LogUtils;
import com.sankuai.wme.utils.SoftKeyboardStateHelper;
import com.sankuai.wme.utils.ToastUtils;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pnf.this_.object.does.not.Exist;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Receives picture choices through pictureUrlChanged and template choices through onThemeChange,
 * and both feed the staged poster state below.
 */
public class RetailAddPosterActivity extends BaseActivity implements PictureUrlListener, ThemeChangeListener {

    public static final int ADD_POSTER_REQUEST_CODE = 1;
    /**
     * Used both as the IntentFilter action in register and as the action the receiver compares
     * against.
     */
    private static String ACTION_POSTER_BUY_THEME_SUCCESS = "wmb_poster_pay_success";
    /**
     * Factor from template width units to screen pixels. On a 1080-px-wide screen it is 1080 *
     * 1.85 / 1440 = 1.3875, so a 720-unit poster width becomes round(720 * 1.3875) = 999 px.
     */
    private static final float PICTURE_WIDTH =
            AppEnv.getApplication().getResources().getDisplayMetrics().widthPixels * 1.85f / 1440;
    /**
     * Factor from template height units to screen pixels. On a 1920-px-tall screen it is 1920 *
     * 1.85 / 2392 ≈ 1.485, so the 240-unit poster height becomes round(240 * 1.485) = 356 px.
     */
    private static final float PICTURE_HEIGHT =
            AppEnv.getApplication().getResources().getDisplayMetrics().heightPixels * 1.85f / 2392;
    /**
     * Multiplier for template font sizes, passed to TextView.setTextSize in sp. At density 3.0 it
     * is 0.33, so a template fontSize of 48 gives 15.84 sp.
     */
    private static final float PICTURE_WEIGHT_FONT_SIZE =
            0.11F * AppEnv.getApplication().getResources().getDisplayMetrics().density;
    /**
     * Minimum length after trimming for a title to count as valid, checked by isTitleInputValid.
     */
    private static final int MIN_TITLE_LENGTH = 4;
    /**
     * Minimum trimmed subtitle length, checked by isSubTitleInputValid.
     */
    private static final int MIN_SUB_TITLE_LENGTH = 6;
    /**
     * Mode values kept in mCurrentStatus; setCurrentStatus acts only when the value actually
     * changes.
     */
    private static final int SELECT_THEME_STATUS = 0;
    private static final int EDIT_STATUS = 1;
    private static final int SELECT_IMAGE_STATUS = 2;
    /**
     * Pixel size of the saved snapshot, and the base multiplied by the scale factors when sizing
     * the loaded theme image.
     */
    private static final int POSTER_WIDTH = 720;
    private static final int POSTER_HEIGHT = 240;
    @Nullable
    private String mTitle;
    @Nullable
    private String mSubTitle;
    /**
     * Committed picture URL. It is what isInputDataValid checks and what theme mode shows.
     */
    @Nullable
    private String mGoodsImageUrl;

    /**
     * Picture URL from the latest pictureUrlChanged, not yet committed. resetPictureUrl reverts it
     * to mGoodsImageUrl.
     */
    @Nullable
    private String mTempGoodsImageUrl;
    private int mPosition;
    private int mTempPosition;
    /**
     * Bitmap read from the sticker view at commit and shown in the plain image view in theme mode.
     * onDestroy recycles it.
     */
    private Bitmap mSticker;

    @BindView(R.id.list_food_edit)
    public CommonActionBar mDarkActionbar;
    @BindView(R.id.refresh_food_edit)
    public CommonActionBar mLightActionbar;

    @BindView(R.id.vp_images)
    public TextView mAddPosterPreview;

    @BindView(R.id.tv_operation_bottom_more)
    public EditText mPosterSubTitle;

    @BindView(com.sankuai.wme.knb.R.id.more_devider)
    public EditText mPosterTitle;

    @BindView(R.id.rl_food_multi_layout)
    public TextView mInputHint;

    @BindView(R.id.iv_multi_delete)
    public FrameLayout mSelectImageContainer;

    @BindView(R.id.ll_indicate)
    public FrameLayout mSelectThemeContainer;

    @BindView(R.id.tv_operation_bottom_check_all)
    public LinearLayout mEmpty;

    @BindView(R.id.tv_operation_bottom_nosale)
    public ImageView mPosterTheme;

    @BindView(R.id.tv_operation_bottom_delete)
    public FrameLayout mRightIcon;

    @BindView(R.id.cb_food_check_all)
    public ImageView mThemeAlbum;

    @BindView(R.id.delete_devider)
    public FrameLayout mThemeOnline;

    @BindView(R.id.tv_operation_bottom_onsale)
    public ImageView mPosterGoodsImageView;

    @BindView(R.id.nosale_devider)
    public RetailStickerView mPosterGoodsImageViewSticker;

    @BindView(R.id.food_empty_edit)
    public TextView mStickerHint;

    @BindView(R.id.ll_food_checkAll)
    public FrameLayout mThemeContainer;

    /**
     * Held so that a new mode change can cancel a movement that is still running before it starts
     * the next one.
     */
    @Nullable
    private ValueAnimator mThemeContainerMoveAnimator;

    @Nullable
    private ValueAnimator mBgColorAnimator;

    /**
     * Watches mAddPosterContainer for keyboard show and hide, and switches modes in response.
     */
    private SoftKeyboardStateHelper mSoftKeyboardStateHelper;

    @BindView(R.id.onsale_devider)
    public View mAddImageBtn;

    @BindView(R.id.ll_recommend)
    public View mAddPosterContainer;

    /**
     * Starts as an empty template and is replaced only when onThemeChange receives a non-null
     * argument, so code reading it does not meet null.
     */
    private RetailShopPosterManagerTemplateVo mShopPosterManagerTemplateVo = new RetailShopPosterManagerTemplateVo();
    private PosterBuySuccessReceiver mPosterBuySuccessReceiver;

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @NonNull
    private CompositeSubscription mCompositeSubscription = new CompositeSubscription();
    /**
     * Theme selection is the starting mode.
     */
    private int mCurrentStatus = SELECT_THEME_STATUS;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.retail_activity_add_poster);
        ButterKnife.bind(this);
        // Places the theme picker and the picture picker in their containers.
        // commitAllowingStateLoss lets the commit go through even after state has been saved.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.select_theme_container, new RetailSelectThemeFragment())
                .replace(R.id.select_image_container, new RetailPictureChoiceFragment())
                .commitAllowingStateLoss();

        // Keyboard shown switches to edit mode only while a text field has focus. Keyboard hidden
        // sends edit mode back to theme selection and leaves image selection unchanged.
        mSoftKeyboardStateHelper = new SoftKeyboardStateHelper(mAddPosterContainer);
        mSoftKeyboardStateHelper.setStateListener(new SoftKeyboardStateHelper.StateListener() {
            @Override
            public void onSoftKeyboardShown(int keyboardHeight) {
                if (mPosterTitle.isFocused() || mPosterSubTitle.isFocused()) {
                    setCurrentStatus(EDIT_STATUS);
                }
            }

            @Override
            public void onSoftKeyboardHidden() {
                setCurrentStatus(mCurrentStatus == EDIT_STATUS ? SELECT_THEME_STATUS : mCurrentStatus);
            }
        });

        // Appends TextInputFilter to the filters the fields already carry instead of replacing
        // them.
        mPosterTitle.setFilters(addFilter(mPosterTitle.getFilters(), new TextInputFilter()));
        mPosterSubTitle.setFilters(addFilter(mPosterSubTitle.getFilters(), new TextInputFilter()));

        // mCurrentStatus already equals this value, so setCurrentStatus returns without changing
        // anything.
        setCurrentStatus(SELECT_THEME_STATUS);
        // A null template runs the empty-state branch, which shows the empty view, disables the
        // menu and hides the preview and both theme views.
        onThemeChange(null, true);

        // Dark bar confirm: validates and commits the staged input, then leaves edit or image
        // mode. If the keyboard is up, hiding it fires onSoftKeyboardHidden, which moves edit mode
        // back to theme selection; otherwise the mode is set directly.
        mDarkActionbar.setActionBarMenuOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkCommit()) {
                    saveCurrentInfo();
                    if (mSoftKeyboardStateHelper.isSoftKeyboardShowing()) {
                        KeyboardUtils.hideKeyboard(RetailAddPosterActivity.this);
                    } else {
                        setCurrentStatus(SELECT_THEME_STATUS);
                    }
                }

            }
        });
        // The dark bar's back button drops the staged picture, unlike the confirm button.
        mDarkActionbar.setBackBtnOnClickListener(mShowThemeListener);

        mLightActionbar.setBackBtnOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        mLightActionbar.setActionBarMenuOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For a paid template that has not been bought, opens the purchase page with the
                // JSON from getBuyPosterParams; otherwise renders the poster and moves on to goods
                // selection.
                if (isNeedBuyPosterTheme(mShopPosterManagerTemplateVo)) {
                    RetailPosterH5JumpUtils.jump(RetailAddPosterActivity.this, getBuyPosterParams(mShopPosterManagerTemplateVo));
                    Map<String, Object> params = new HashMap<>();
                    if (mShopPosterManagerTemplateVo != null) {
                        params.put("category_name", mShopPosterManagerTemplateVo.categoryName);
                        params.put("template_name", mShopPosterManagerTemplateVo.templateName);
                    }
                } else {
                    navigateToSelectGoodsPage();
                }

            }
        });
        // Stays disabled until a template arrives through onThemeChange.
        mLightActionbar.setMenuEnable(false);
        mLightActionbar.setMenuText(ResourceUtils.getString(R.string.retail_next));

        // Gaining focus shows the subtitle hint, and losing it runs the length check that sets or
        // clears the error.
        mPosterSubTitle.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    mInputHint.setText(R.string.retail_add_poster_sub_title_hint);
                } else {
                    refreshPosterSubTitleError();
                }
            }
        });

        // Same focus handling as the subtitle, with the title hint and title check.
        mPosterTitle.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    mInputHint.setText(R.string.retail_add_poster_title_hint);
                } else {
                    refreshTitleError();
                }
            }
        });

        // refreshPosterSubTitleError runs first and setError(null) then clears whatever it set, so
        // no error shows while typing. The check shows again when focus is lost.
        mPosterSubTitle.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                refreshPosterSubTitleError();
                mPosterSubTitle.setError(null);
            }
        });
        // Typing in the title only clears its error; the check runs again on focus loss or in
        // checkCommit.
        mPosterTitle.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                mPosterTitle.setError(null);
            }
        });

        // With no URL, shows the add-image button and resets and hides the sticker view.
        setShowImagePic(null);
        // Publishes the no-selection state, a null URL with position -1.
        PosterRefreshManager.getInstance().updateAndNotify(null, -1);

        // Posted so that it runs after layout has measured the container. The height becomes a
        // third of the width, matching the 720:240 poster ratio; for example, a width of 1080
        // gives a height of 360. It is skipped while the width is still 0.
        mThemeContainer.post(new Runnable() {
            @Override
            public void run() {
                if (mThemeContainer.getMeasuredWidth() > 0) {
                    mThemeContainer.getLayoutParams().height = mThemeContainer.getMeasuredWidth() / 3;
                    mThemeContainer.setLayoutParams(mThemeContainer.getLayoutParams());
                }
            }
        });

        // Tapping the sticker view enters image-selection mode and shows the sticker hint.
        mPosterGoodsImageViewSticker.setStickerViewCallBack(new RetailStickerView.StickerViewCallBack() {
            @Override
            public void onSelectImage() {
                selectImage();
                mStickerHint.setVisibility(View.VISIBLE);
            }
        });
        // Paired with unRegister in onDestroy.
        register();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Sets the check message while the trimmed title is too short and clears it otherwise.
     */
    public void refreshTitleError() {
        mPosterTitle.setError(isTitleInputValid() ? null : getString(R.string.retail_add_poster_title_check));
    }

    public void refreshPosterSubTitleError() {
        mPosterSubTitle.setError(isSubTitleInputValid() ? null : getString(R.string.retail_add_poster_sub_title_check));
    }

    /**
     * Reverts the staged picture to the committed one before leaving edit or image mode, with the
     * same keyboard-or-direct switch as the confirm button.
     */
    private View.OnClickListener mShowThemeListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            resetPictureUrl();
            if (mSoftKeyboardStateHelper.isSoftKeyboardShowing()) {
                KeyboardUtils.hideKeyboard(RetailAddPosterActivity.this);
            } else {
                setCurrentStatus(SELECT_THEME_STATUS);
            }
        }
    };

    /**
     * Renders the preview image, then routes to goods selection for a result, which
     * onActivityResult handles. pic_source carries the template's source picture URL only when
     * both the display and source URLs are non-empty; otherwise it is "". An empty path shows the
     * failure toast instead of navigating.
     */
    private void navigateToSelectGoodsPage() {
        createLocalPreviewImage()
                .subscribe(new Observer<String>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        showToast(R.string.retail_preview_image_create_fail);
                        if (e != null) {
                            MonitorManager2.getInstance().reportError(e, RetailAddPosterActivity.class.getName());
                        }
                    }


                    @Override
                    public void onNext(@Nullable String value) {
                        navigateWithPath(value);
                    }

                    private void navigateWithPath(@Nullable String value) {
                        if (!TextUtils.isEmpty(value)) {
                            Router.getInstance()
                                    .build("/retail/shopDecoration/poster/selectGoods")
                                    .withString("key_poster_local_image", value)
                                    .withString("pic_source", !TextUtils.isEmpty(mShopPosterManagerTemplateVo.templateDisplayPicUrl) && !TextUtils.isEmpty(mShopPosterManagerTemplateVo.templateSourcePicUrl) ? mShopPosterManagerTemplateVo.templateSourcePicUrl : "")
                                    .withString("template_name", mShopPosterManagerTemplateVo.templateName)
                                    .withString("category_name", mShopPosterManagerTemplateVo.categoryName)
                                    .startForResult(RetailAddPosterActivity.this, ADD_POSTER_REQUEST_CODE);
                        } else {
                            showToast(R.string.retail_preview_image_create_fail);
                        }
                    }
                });
    }

    /**
     * Copies the field text and the staged picture into the committed fields. The sticker bitmap
     * is read before setFinalSticker is called.
     */
    private void saveCurrentInfo() {
        mTitle = mPosterTitle.getText().toString();
        mSubTitle = mPosterSubTitle.getText().toString();
        mGoodsImageUrl = mTempGoodsImageUrl;
        mPosition = mTempPosition;
        mSticker = mPosterGoodsImageViewSticker.getBitmap();
        mPosterGoodsImageViewSticker.setFinalSticker();
    }

    /**
     * Trimmed length, so "  hi there  " counts as 8 characters and passes, while five letters
     * padded with spaces fail.
     */
    private boolean isSubTitleInputValid() {
        return TextUtils.getTrimmedLength(mPosterSubTitle.getText()) >= MIN_SUB_TITLE_LENGTH;
    }

    private boolean isTitleInputValid() {
        return TextUtils.getTrimmedLength(mPosterTitle.getText()) >= MIN_TITLE_LENGTH;
    }

    /**
     * In edit or image mode, back only returns to theme selection. In theme mode it asks for
     * confirmation, and confirming calls the base onBackPressed so that this override is not
     * entered again.
     */
    @Override
    public void onBackPressed() {
        if (mCurrentStatus == EDIT_STATUS || mCurrentStatus == SELECT_IMAGE_STATUS) {
            setCurrentStatus(SELECT_THEME_STATUS);
            return;
        }
        new CommonDialog.Builder(this)
                .setMessage(R.string.retail_discard_poster_making)
                .setGravity(Gravity.CENTER)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        RetailAddPosterActivity.super.onBackPressed();
                    }
                }).create().show();
    }

    /**
     * A null array becomes a one-element array. Otherwise the array is copied one slot longer and
     * the new filter goes last, so [f1] becomes [f1, filter].
     */
    private InputFilter[] addFilter(InputFilter[] inputFilters, @NonNull InputFilter inputFilter) {
        if (inputFilters == null) {
            return new InputFilter[]{inputFilter};
        } else {
            inputFilters = Arrays.copyOf(inputFilters, inputFilters.length + 1);
            inputFilters[inputFilters.length - 1] = inputFilter;
            return inputFilters;
        }
    }


    /**
     * Stages the choice and shows it at once. What is shown depends on the current mode, as set
     * out in setShowImagePic.
     */
    @Override
    public void pictureUrlChanged(String url, int position) {
        mTempGoodsImageUrl = url;
        mTempPosition = position;
        setShowImagePic(mTempGoodsImageUrl);
    }

    /**
     * Drops an uncommitted picture choice by copying the committed URL and position back into the
     * staged fields.
     */
    private void resetPictureUrl() {
        mTempGoodsImageUrl = mGoodsImageUrl;
        mTempPosition = mPosition;
    }

    /**
     * An empty or null URL means no picture: the add button is shown and the sticker view is
     * reset. In theme mode a non-empty URL is only a presence check, and the committed bitmap
     * mSticker is shown instead. The other modes load the URL into the sticker view so the picture
     * can be placed.
     */
    private void setShowImagePic(@Nullable String url) {
        if (TextUtils.isEmpty(url)) {
            mAddImageBtn.setVisibility(View.VISIBLE);
            mPosterGoodsImageViewSticker.reset();
            mPosterGoodsImageViewSticker.setVisibility(View.INVISIBLE);
            mPosterGoodsImageView.setVisibility(View.INVISIBLE);
        } else {
            mAddImageBtn.setVisibility(View.GONE);
            if (mCurrentStatus == SELECT_THEME_STATUS) {
                mPosterGoodsImageView.setVisibility(View.VISIBLE);
                mPosterGoodsImageViewSticker.setVisibility(View.INVISIBLE);
                mPosterGoodsImageView.setImageBitmap(mSticker);
            } else {
                mPosterGoodsImageViewSticker.setVisibility(View.VISIBLE);
                mPosterGoodsImageView.setVisibility(View.INVISIBLE);
                mPosterGoodsImageViewSticker.setSticker(url);
            }
        }
    }

    /**
     * Does nothing when the mode is unchanged. Edit mode hides both pickers. The other modes clear
     * text focus, and theme mode also restores the committed title, subtitle and picture. The
     * action bars are then swapped: the dark bar for edit or image mode, and the light bar with a
     * buy or next menu for theme mode. The theme area then animates, and the panel toggles run
     * again in onStatusChange when it ends.
     */
    private void setCurrentStatus(int currentStatus) {
        if (mCurrentStatus != currentStatus) {
            mCurrentStatus = currentStatus;
            if (mCurrentStatus == EDIT_STATUS) {
                hideSelectTheme();
                hideSelectImage();
                mInputHint.setVisibility(View.VISIBLE);
                mStickerHint.setVisibility(View.GONE);
            } else {
                mPosterSubTitle.clearFocus();
                mPosterTitle.clearFocus();
                mInputHint.setVisibility(View.GONE);
                if (mCurrentStatus == SELECT_IMAGE_STATUS) {
                    mStickerHint.setVisibility(View.VISIBLE);
                    hideSelectTheme();
                    showSelectImage();
                    mPosterGoodsImageViewSticker.setVisibility(View.VISIBLE);
                    mPosterGoodsImageView.setVisibility(View.INVISIBLE);
                } else {
                    mStickerHint.setVisibility(View.GONE);
                    hideSelectImage();
                    showSelectTheme();
                    mPosterSubTitle.setText(mSubTitle);
                    mPosterTitle.setText(mTitle);
                    setShowImagePic(mGoodsImageUrl);

                    // Publishes the committed URL and position through the PosterRefreshManager
                    // singleton, the same call onCreate makes with null and -1.
                    PosterRefreshManager.getInstance().updateAndNotify(mGoodsImageUrl, mPosition);
                }
            }

            if (mCurrentStatus == EDIT_STATUS || mCurrentStatus == SELECT_IMAGE_STATUS) {
                mLightActionbar.setVisibility(View.GONE);
                mDarkActionbar.setVisibility(View.VISIBLE);
                // Edit mode shows no title, and image mode shows the selection title.
                mDarkActionbar.setActionBarTitle(mCurrentStatus == EDIT_STATUS ? "" : getString(R.string.retail_actionbar_title_select));
                mAddPosterPreview.setVisibility(View.GONE);
            } else {
                mLightActionbar.setVisibility(View.VISIBLE);
                // A paid template that has not been bought keeps the menu enabled as a buy button;
                // otherwise next is enabled only when the committed input is valid.
                if (isNeedBuyPosterTheme(mShopPosterManagerTemplateVo)) {
                    mLightActionbar.setMenuEnable(true);
                    mLightActionbar.setMenuText(ResourceUtils.getString(R.string.retail_poster_theme_buy_button_text));
                } else {
                    mLightActionbar.setMenuEnable(isInputDataValid());
                    mLightActionbar.setMenuText(ResourceUtils.getString(R.string.retail_next));
                }

                mDarkActionbar.setVisibility(View.GONE);
            }

            startAnimation();
        }
    }

    /**
     * Runs when the mode animation ends. It repeats the panel visibility for the final mode and
     * hides the keyboard outside edit mode. In theme mode the preview button shows only for valid
     * committed input.
     */
    private void onStatusChange() {
        if (mCurrentStatus == EDIT_STATUS) {
            hideSelectTheme();
            hideSelectImage();
        } else if (mCurrentStatus == SELECT_THEME_STATUS) {
            KeyboardUtils.hideKeyboard(this);
            hideSelectImage();
            showSelectTheme();
            mAddPosterPreview.setVisibility(isInputDataValid() ? View.VISIBLE : View.GONE);
        } else {
            KeyboardUtils.hideKeyboard(this);
            hideSelectTheme();
            showSelectImage();
        }
    }

    /**
     * Valid means a committed picture URL (the staged one is not considered), a title of at least
     * 4 trimmed characters and a subtitle of at least 6.
     */
    private boolean isInputDataValid() {
        return !TextUtils.isEmpty(mGoodsImageUrl) && isTitleInputValid()
                && isSubTitleInputValid();
    }

    private void showSelectImage() {
        mSelectImageContainer.setVisibility(View.VISIBLE);
    }

    /**
     * The visibility change is posted to the view's message queue, and only when the panel is not
     * already visible.
     */
    private void showSelectTheme() {
        if (mSelectThemeContainer.getVisibility() != View.VISIBLE) {
            mSelectThemeContainer.post(new Runnable() {
                @Override
                public void run() {
                    mSelectThemeContainer.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    private void hideSelectImage() {
        mSelectImageContainer.setVisibility(View.GONE);
    }

    private void hideSelectTheme() {
        mSelectThemeContainer.setVisibility(View.GONE);
    }

    /**
     * Cancels both animators, drops the preview subscription, recycles the committed sticker
     * bitmap and unregisters the purchase receiver.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mThemeContainerMoveAnimator != null) {
            mThemeContainerMoveAnimator.cancel();
        }
        if (mBgColorAnimator != null) {
            mBgColorAnimator.cancel();
        }
        mCompositeSubscription.unsubscribe();
        if (mSticker != null && !mSticker.isRecycled()) {
            mSticker.recycle();
            mSticker = null;
        }
        unRegister();
    }

    /**
     * Moves the theme area's top margin and fades the container background at the same time,
     * starting from the current values so that an interrupted transition continues smoothly.
     */
    private void startAnimation() {
        AnimatorSet animatorSet = new AnimatorSet();
        if (mThemeContainerMoveAnimator != null) {
            mThemeContainerMoveAnimator.cancel();
        }
        // Target top margin in dp: 82 for image selection, 160 for editing, 115 for theme
        // selection. At density 3.0 these are 246, 480 and 345 px.
        final int targetMargin = DensityUtils.dp2px(AppEnv.getApplication(),
                mCurrentStatus == SELECT_IMAGE_STATUS ? 82 : (mCurrentStatus == EDIT_STATUS) ? 160 : 115);

        // Every frame mutates this same params object and sets it again, which triggers a new
        // layout pass. The cast requires the parent to be a RelativeLayout.
        final RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mThemeContainer.getLayoutParams();

        mThemeContainerMoveAnimator = ValueAnimator.ofInt(layoutParams.topMargin, targetMargin);
        mThemeContainerMoveAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                layoutParams.topMargin = (Integer) animation.getAnimatedValue();
                mThemeContainer.setLayoutParams(layoutParams);
            }
        });

        if (mBgColorAnimator != null) {
            mBgColorAnimator.cancel();
        }
        // Requires the container background to be a ColorDrawable. The update listener keeps it
        // one by always calling setBackgroundColor.
        int fromColor = ((ColorDrawable) mAddPosterContainer.getBackground()).getColor();
        // Fades to transparent in theme mode and to the dark overlay colour in the other two
        // modes.
        int toColor = ResourceUtils.getColor(mCurrentStatus == SELECT_THEME_STATUS ? R.color.transparent : R.color.retail_add_poster_bg_dark);
        mBgColorAnimator = ValueAnimator.ofObject(new ArgbEvaluator(), fromColor, toColor);
        mBgColorAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mAddPosterContainer.setBackgroundColor((Integer) animation.getAnimatedValue());
            }
        });

        // Both animators run together with default durations.
        animatorSet.play(mThemeContainerMoveAnimator).with(mBgColorAnimator);

        animatorSet.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                onStatusChange();
            }
        });
        animatorSet.start();
    }

    /**
     * Wired to two view clicks, and also called from the sticker view callback.
     */
    @OnClick({R.id.starting_image, R.id.simple_image_container})
    public void selectImage() {
        setCurrentStatus(SELECT_IMAGE_STATUS);
    }

    /**
     * 本地生成海报预览图并展示
     */
    @OnClick(R.id.tv_food_note)
    public void onViewClicked() {
        // Kept in mCompositeSubscription so that onDestroy unsubscribes it.
        Subscription preview = createLocalPreviewImage()
                .subscribe(new Observer<String>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        showToast(R.string.retail_preview_image_create_fail);
                        if (e != null) {
                            MonitorManager2.getInstance().reportError(e, RetailAddPosterActivity.class.getName());
                        }
                    }


                    @Override
                    public void onNext(@Nullable String value) {
                        showPreviewWithPath(value);
                    }

                    private void showPreviewWithPath(@Nullable String value) {
                        if (!TextUtils.isEmpty(value)) {
                            // The dialog receives the saved file path and the current template.
                            RetailAddPosterPreviewDialog.newInstance(value, mShopPosterManagerTemplateVo).show(getSupportFragmentManager(), getNetWorkTag());
                        } else {
                            showToast(R.string.retail_preview_image_create_fail);
                        }
                    }
                });
        mCompositeSubscription.add(preview);
    }

    /**
     * Nothing runs until someone subscribes, and the work then runs on the subscribing thread, so
     * the view changes must happen on the UI thread. Removing the title background keeps it out of
     * the snapshot. Narrowing the subtitle makes its template background box hug the text. The
     * posted runnable captures the view after layout, saves the file, restores both views and then
     * emits the path or an error.
     */
    private Observable<String> createLocalPreviewImage() {
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(final Subscriber<? super String> subscriber) {
                mPosterTitle.setBackground(null);
                // Saved before the width changes so the runnable can restore it.
                final int width = mPosterSubTitle.getWidth();
                // Measures the subtitle text with a Paint at the field's text size to find the
                // narrowed width.
                Paint paint = new Paint();
                paint.setTextSize(mPosterSubTitle.getTextSize());
                float measureText = paint.measureText(mPosterSubTitle.getText().toString());
                final ViewGroup.LayoutParams layoutParams = mPosterSubTitle.getLayoutParams();
                // Narrows the subtitle to its text plus 10 px.
                layoutParams.width = (int) measureText + 10;
                mPosterSubTitle.setLayoutParams(layoutParams);
                // Defers the snapshot to a later turn of the UI message queue, after call() returns.
                mPosterSubTitle.post(new Runnable() {
                    @Override
                    public void run() {
                        // Snapshot the theme container and save it as the poster image, always
                        // 720x240 px whatever the container size.
                        mThemeContainer.setDrawingCacheEnabled(true);
                        // Copied because destroyDrawingCache on the next lines releases the cache
                        // bitmap.
                        Bitmap createBitmap = Bitmap.createBitmap(mThemeContainer.getDrawingCache(true));
                        Bitmap createScaledBitmap = Bitmap.createScaledBitmap(createBitmap, POSTER_WIDTH, POSTER_HEIGHT, true);
                        mThemeContainer.destroyDrawingCache();
                        mThemeContainer.setDrawingCacheEnabled(false);
                        hideProgress();
                        String path = FileUtils.saveBitmap(createScaledBitmap, FileUtils.IMAGE_DIR, "tempPoster");
                        // Puts back the title background and the subtitle width changed above,
                        // whether or not the save worked, before the result is delivered.
                        mPosterTitle.setBackgroundResource(com.sankuai.meituan.meituanwaimaibusiness.R.drawable.retail_bg_line_edittext);
                        layoutParams.width = width;
                        mPosterSubTitle.setLayoutParams(layoutParams);
                        // An empty path means the save failed.
                        if (TextUtils.isEmpty(path)) {
                            // The error carries the localized save-failure message, and both
                            // subscribers answer it with a toast and a monitor report.
                            subscriber.onError(new RuntimeException(getResources().getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.retail_save_pic_fail)));
                            return;
                        }
                        subscriber.onNext(path);
                        subscriber.onCompleted();
                    }
                });
            }
        });
    }

    /**
     * In edit mode, focusing the title, then the subtitle, then clearing focus makes both fields
     * lose focus in turn. Their focus listeners refresh both errors before the checks run, and
     * focus then returns to the first invalid field. Image mode only needs a staged picture. Theme
     * mode always passes.
     */
    private boolean checkCommit() {
        if (mCurrentStatus == EDIT_STATUS) {
            mPosterTitle.requestFocus();
            mPosterSubTitle.requestFocus();
            mPosterSubTitle.clearFocus();
            if (mPosterTitle.getError() != null || !isTitleInputValid()) {
                mPosterTitle.requestFocus();
                return false;
            }
            if (mPosterSubTitle.getError() != null || !isSubTitleInputValid()) {
                mPosterSubTitle.requestFocus();
                return false;
            }
        } else if (mCurrentStatus == SELECT_IMAGE_STATUS) {
            if (TextUtils.isEmpty(mTempGoodsImageUrl)) {
                ToastUtils.showToast(this, R.string.retail_title_activity_edit_food_info_choose_food_picture);
                return false;
            }
        }
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful result from the goods page opens the poster list and closes this screen.
        if (requestCode == ADD_POSTER_REQUEST_CODE && resultCode == RESULT_OK) {
            Router.getInstance().build("/retail/shopDecoration/poster/list").start(this);
            finish();
        }
    }

    /**
     * A null template shows the empty state and returns, leaving the previous template in place. A
     * default template shows its source picture in the album view, with next and preview enabled.
     * Any other template forces theme mode and lays out the title, subtitle and product frame from
     * the template settings. It then loads the picture into the themed view and sizes that view
     * once the load succeeds.
     */
    @Override
    public void onThemeChange(RetailShopPosterManagerTemplateVo shopPosterManagerTemplateVo, boolean isDefaultTemplate) {
        if (shopPosterManagerTemplateVo == null) {
            mEmpty.setVisibility(View.VISIBLE);
            mLightActionbar.setMenuEnable(false);
            mLightActionbar.setMenuText(ResourceUtils.getString(R.string.retail_next));
            mAddPosterPreview.setVisibility(View.GONE);
            mThemeAlbum.setVisibility(View.GONE);
            mThemeOnline.setVisibility(View.GONE);
            return;
        } else {
            mEmpty.setVisibility(View.GONE);
        }
        this.mShopPosterManagerTemplateVo = shopPosterManagerTemplateVo;

        if (isDefaultTemplate) {
            mAddPosterPreview.setVisibility(View.VISIBLE);
            mLightActionbar.setMenuEnable(true);
            mLightActionbar.setMenuText(ResourceUtils.getString(R.string.retail_next));
            mThemeAlbum.setVisibility(View.VISIBLE);
            mThemeOnline.setVisibility(View.GONE);

            ImageLoader.get()
                    .with(this)
                    .load(mShopPosterManagerTemplateVo.templateSourcePicUrl)
                    .setCrossFade(true)
                    .into(mThemeAlbum);
        } else {
            // Set before setCurrentStatus, and onStatusChange applies the same rule again when the
            // animation ends.
            mAddPosterPreview.setVisibility(isInputDataValid() ? View.VISIBLE : View.GONE);
            setCurrentStatus(SELECT_THEME_STATUS);
            if (isNeedBuyPosterTheme(mShopPosterManagerTemplateVo)) {
                mLightActionbar.setMenuEnable(true);
                mLightActionbar.setMenuText(ResourceUtils.getString(R.string.retail_poster_theme_buy_button_text));
            } else {
                mLightActionbar.setMenuText(ResourceUtils.getString(R.string.retail_next));
                mLightActionbar.setMenuEnable(isInputDataValid());
            }
            mThemeAlbum.setVisibility(View.GONE);
            mThemeOnline.setVisibility(View.VISIBLE);

            // The title gets no background box and the subtitle gets one, as the needBg flags
            // show.
            setEditTextProperty(mPosterTitle, mShopPosterManagerTemplateVo.headtitleSetting, false);
            setEditTextProperty(mPosterSubTitle, mShopPosterManagerTemplateVo.subtitleSetting, true);
            setImageViewProperty(mRightIcon, mShopPosterManagerTemplateVo.productPicLocation);

            ImageLoader.get()
                    .with(this)
                    .load(mShopPosterManagerTemplateVo.templateSourcePicUrl)
                    .setCrossFade(true)
                    .setListener(new ImageLoadConfig.ImageLoadCallback() {
                        @Override
                        public void onLoadSuccess() {
                            ViewGroup.LayoutParams params = mPosterTheme.getLayoutParams();
                            // Scales the 720x240 base to the screen, for example 999x356 px on a
                            // 1080x1920 screen.
                            params.height = Math.round(POSTER_HEIGHT * PICTURE_HEIGHT);
                            params.width = Math.round(POSTER_WIDTH * PICTURE_WIDTH);
                            mPosterTheme.setLayoutParams(params);
                        }

                        @Override
                        public void onLoadFailed() {
                        }
                    })
                    .into(mPosterTheme);
        }
    }

    /**
     * Buying is needed when the template is not purchased and its price string is non-empty and
     * not exactly "0.0". Because the comparison is on the string, "0.0" and an empty price both
     * count as free.
     */
    private boolean isNeedBuyPosterTheme(RetailShopPosterManagerTemplateVo vo) {
        return vo != null && !vo.isPurchased && !"0.0".equals(vo.goingPrice) && !TextUtils.isEmpty(vo.goingPrice);
    }

    /**
     * Produces a one-item array such as [{"spuId":…,"skuId":…,"skuPrice":…,"skuCount":1}]. The
     * price is parsed from goingPrice with -1.0 passed as the fallback. A null template returns
     * null.
     */
    private String getBuyPosterParams(RetailShopPosterManagerTemplateVo vo) {
        if (vo == null) {
            return null;
        }
        JSONArray jsonArray = new JSONArray();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("spuId", vo.spuId);
            jsonObject.put("skuId", vo.skuId);
            jsonObject.put("skuPrice", NumberUtils.parseDouble(vo.goingPrice, -1.0));
            jsonObject.put("skuCount", 1);

        } catch (JSONException e) {
            LogUtils.logError(e);
        }
        jsonArray.put(jsonObject);
        return jsonArray.toString();
    }

    /**
     * Places a text field by template distances: left and top margins are the distances times the
     * scale factors, with right and bottom margins of 0. For example, a leftDistance of 100 at a
     * factor of 1.3875 gives round(138.75) = 139 px. Colours go through Color.parseColor, which
     * throws on a malformed string. The new FrameLayout params assume a FrameLayout parent.
     */
    private void setEditTextProperty(TextView editText, RetailShopPosterManagerTemplateVo.TitleSettingBean bean, boolean needBg) {
        if (bean == null || editText == null) {
            return;
        }
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(editText.getLayoutParams());

        int top = Math.round(bean.topDistance * PICTURE_HEIGHT);
        params.setMargins(Math.round(bean.leftDistance * PICTURE_WIDTH), top, 0, 0);

        FrameLayout.LayoutParams relativeLayoutParams = new FrameLayout.LayoutParams(params);
        editText.setLayoutParams(relativeLayoutParams);

        editText.setTextColor(Color.parseColor(bean.fontColor));
        editText.setHintTextColor(Color.parseColor(bean.fontColor));
        editText.setTextSize(bean.fontSize * PICTURE_WEIGHT_FONT_SIZE);
        if (needBg) {
            editText.setBackgroundColor(Color.parseColor(bean.fontBgColor));
        }
    }

    /**
     * Places and sizes the product picture frame, using the same margin scaling as
     * setEditTextProperty and scaling width by the width factor and high by the height factor.
     */
    private void setImageViewProperty(FrameLayout iv, RetailShopPosterManagerTemplateVo.ProductPicLocationBean bean) {
        if (iv == null || bean == null) {
            return;
        }
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(iv.getLayoutParams());

        int top = Math.round(bean.topDistance * PICTURE_HEIGHT);
        params.setMargins(Math.round(bean.leftDistance * PICTURE_WIDTH), top, 0, 0);

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(params);
        layoutParams.width = Math.round(bean.width * PICTURE_WIDTH);
        layoutParams.height = Math.round(bean.high * PICTURE_HEIGHT);
        iv.setLayoutParams(layoutParams);
    }

    /**
     * Static, and holds the activity only weakly, so a pending broadcast does not keep a destroyed
     * activity alive. A cleared reference makes it do nothing.
     */
    public static class PosterBuySuccessReceiver extends BroadcastReceiver {

        private WeakReference<RetailAddPosterActivity> activityRef;

        public PosterBuySuccessReceiver(RetailAddPosterActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }
            if (ACTION_POSTER_BUY_THEME_SUCCESS.equals(intent.getAction())) {
                LogUtils.logInfo("PosterBuySuccessReceiver", ACTION_POSTER_BUY_THEME_SUCCESS);
                if (activityRef != null && activityRef.get() != null) {
                    // Marks the template as bought and then recomputes the light bar menu, so the
                    // buy button turns into next.
                    activityRef.get().updatePosterThemeFeeState(true);
                    activityRef.get().updateActionMenu();
                }
            }
        }
    }

    /**
     * Creates the receiver once but registers it on every call. onCreate is the only caller shown.
     */
    private void register() {
        if (mPosterBuySuccessReceiver == null) {
            mPosterBuySuccessReceiver = new PosterBuySuccessReceiver(this);
        }
        this.registerReceiver(mPosterBuySuccessReceiver, new IntentFilter(ACTION_POSTER_BUY_THEME_SUCCESS));

    }

    /**
     * Unregisters only when the receiver was created.
     */
    private void unRegister() {
        if (mPosterBuySuccessReceiver != null) {
            this.unregisterReceiver(mPosterBuySuccessReceiver);
        }
    }

    /**
     * Changes only the in-memory template, which isNeedBuyPosterTheme reads.
     */
    private void updatePosterThemeFeeState(boolean isPurchased) {
        if (mShopPosterManagerTemplateVo != null) {
            mShopPosterManagerTemplateVo.isPurchased = isPurchased;
        }
    }

    /**
     * Applies the same buy-or-next rule that setCurrentStatus uses for theme mode.
     */
    private void updateActionMenu() {
        if (isNeedBuyPosterTheme(mShopPosterManagerTemplateVo)) {
            mLightActionbar.setMenuEnable(true);
            mLightActionbar.setMenuText(ResourceUtils.getString(R.string.retail_poster_theme_buy_button_text));
        } else {
            mLightActionbar.setMenuText(ResourceUtils.getString(R.string.retail_next));
            mLightActionbar.setMenuEnable(isInputDataValid());
        }
    }
}
