/*
 * Runs a full-screen screen that shows a picture with an optional text input, checks the text with
 * a server request, captures the picture container to a file, uploads it and returns the resulting
 * URL in a MultiPhotoData result. Screen state lives in SellAdvantageViewModel. initView registers
 * observers on its material, golden and input-enabled values, attaches a text watcher that writes
 * edits back to it, and finally seeds it from the launching intent. A keyboard layout observer
 * slides the picture container's top margin with a ValueAnimator so the input stays above the
 * keyboard, and it switches input mode on or off when each slide ends. The resting margin is only
 * known after layout, so a main-thread runnable keeps reposting itself until the container has
 * been measured.
 */
package com.sankuai.wme.wmproduct.food.preview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.meituan.wmnetwork.response.ResponseError;
import com.sankuai.wme.Router;
import com.sankuai.wme.baseui.activity.BaseActivity;
import com.sankuai.wme.common.AppContext;
import com.sankuai.wme.common.PictureUploader;
import com.sankuai.wme.imageloader.ImageLoader;
import com.sankuai.wme.utils.DensityUtils;
import com.sankuai.wme.utils.KeyboardUtils;
import com.sankuai.wme.utils.LogUtils;
import com.sankuai.wme.utils.SoftInputUtils;
import com.sankuai.wme.utils.ToastUtil;
import com.sankuai.wme.utils.ViewCaptureUtils;
import com.sankuai.wme.utils.ViewLayoutObserver;
import com.sankuai.wme.utils.text.NumberTextUtil;
import com.sankuai.wme.utils.text.SimpleTextWatcher;
import com.sankuai.wme.wmproduct.food.data.MultiPhotoData;

import java.io.File;

/**
 * The result contract uses the "picture_material_key" extra in both directions: it is read from
 * the launching intent and written back with RESULT_OK, while close() returns RESULT_CANCELED with
 * no data.
 */
public class FoodSellAdvantageActivity extends BaseActivity {
    private static final String TAG = "FoodSellAdvantage";
    /**
     * The terms add up to 246 dp. Once converted to pixels, this is subtracted together with the
     * container height from the screen height to give the resting top margin; at density 3 it
     * becomes 738 px.
     */
    private static final int EXTRA_CONTENT_IN_DP = 56 + 72 + 32 + 17 + 36 + 33;
    /**
     * 246 + 104 + 21 = 371 dp. Once converted to pixels, this is subtracted together with the
     * keyboard height from the screen height to place the container while the keyboard is up; at
     * density 3 it becomes 1113 px.
     */
    private static final int EXTRA_CONTENT_WHEN_INPUT_IN_DP = EXTRA_CONTENT_IN_DP + 104 + 21;
    /**
     * Its view id is the same one that onEditFinish is bound to, so tapping this image starts the
     * confirm flow.
     */
    @BindView(2131494297)
    public ImageView mSellAdvantageFinish;
    @BindView(2131494294)
    public View mSellAdvantageBottomBg;
    @Nullable
    private ValueAnimator mMarginAnimator;
    @BindView(2131494309)
    public View mSellAdvantageImageContainer;
    @BindView(2131494186)
    public ConstraintLayout mRlFoodMultiLayout;
    @BindView(2131494299)
    public ImageView mSellAdvantageImage;
    @BindView(2131494300)
    public EditText mSellAdvantageInput;
    @BindView(2131494298)
    public TextView mSellAdvantageGolden;
    @BindView(2131494308)
    public TextView mSellAdvantageNotUse;
    @BindView(2131494310)
    public View mSellAdvantageUseDivider;
    @BindView(2131494296)
    public TextView mSellAdvantageDesc;
    @BindView(2131494306)
    public View mSellAdvantageMiddleBg;
    /**
     * Its view id is the same one that onFinishClicked is bound to, so tapping this bar hides the
     * soft keyboard. Its bottom margin is corrected after each keyboard-show slide.
     */
    @BindView(2131494302)
    public View mSellAdvantageInputHelperBg;
    @BindView(2131494305)
    public View mInputStroke;
    @BindView(2131494304)
    public TextView mSellAdvantageInputIndicator;
    @BindView(2131494303)
    public TextView mSellAdvantageInputHelperFinish;
    @BindView(2131494301)
    public TextView mSellAdvantageInputError;
    /**
     * Every PatchProxy guard in this class reads this field. When PatchProxy.isSupport reports
     * true for a method, the call is handed to PatchProxy.accessDispatch and the method body is
     * skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private SellAdvantageViewModel mSellAdvantageViewModel;
    /**
     * Bound to the main looper, so the measuring runnable posted from initSoftKeyboard runs on the
     * UI thread. onDestroy clears its queue.
     */
    private Handler mHandler;
    /**
     * Stays 0 until the measuring runnable sees a nonzero container height. If the keyboard hides
     * before that, onHide animates the margin back to 0.
     */
    private int mDefaultMarginTop;
    /**
     * Released in onDestroy after the animator is cancelled, because cancelling can still run end
     * listeners that touch bound views.
     */
    private Unbinder unbinder;

    static {
        Paladin.record("3a8119f523ce22a4796f87a0dca1907c");
    }

    public FoodSellAdvantageActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "07320e04f8306a53d8ea411ad1688c60",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "07320e04f8306a53d8ea411ad1688c60");
            return;
        }
        this.mHandler = new Handler(Looper.getMainLooper());
        this.mDefaultMarginTop = 0;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "040bc0f8f7c79c319ce39324be7c6961",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "040bc0f8f7c79c319ce39324be7c6961");
            return;
        }
        super.onCreate(savedInstanceState);
        setFullScreen(true);
        setContentView(Paladin.trace(R.layout.main_activity_sell_advantage));
        // Must follow setContentView so that the bound ids resolve; initView relies on those views
        // immediately.
        unbinder = ButterKnife.bind(this);

        initView();

        // The root layout is watched so that keyboard show and hide can be detected from its
        // layout changes.
        initSoftKeyboard(findViewById(R.id.rl_food_multi_layout));
    }

    private void initView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8efa1a0529fae69cc387a31cd3767f62",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8efa1a0529fae69cc387a31cd3767f62");
            return;
        }
        mSellAdvantageViewModel = ViewModelProviders.of(this).get(SellAdvantageViewModel.class);
        mSellAdvantageViewModel.init();

        // A non-null material loads its large image and puts its content into the input. A null
        // material resets the image, clears and shows the input, and unselects the golden toggle.
        mSellAdvantageViewModel.getMaterial().observe(this, new Observer<MultiPhotoData>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onChanged(@Nullable MultiPhotoData mMultiPhotoData) {
                if (PatchProxy.isSupport(new Object[]{mMultiPhotoData}, this, changeQuickRedirect, false,
                        "89cd8cc74c68e7d78729e9bb2f590858", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{mMultiPhotoData}, this, changeQuickRedirect, false,
                            "89cd8cc74c68e7d78729e9bb2f590858");
                } else if (mMultiPhotoData != null) {
                    ImageLoader.get().load(mMultiPhotoData.showLargeImageUrl)
                            .placeholder(Paladin.trace(R.drawable.img_defalut))
                            .into(mSellAdvantageImage);
                    // setText fires the text watcher registered below, so the content also flows
                    // back through onTextChanged and the length counter is refreshed.
                    mSellAdvantageInput.setText(mMultiPhotoData.content);
                } else {
                    ImageLoader.get().load((String) null)
                            .into(mSellAdvantageImage);
                    mSellAdvantageInput.setVisibility(View.VISIBLE);
                    mSellAdvantageInput.setText(null);
                    mSellAdvantageGolden.setSelected(false);
                }
            }
        });

        // A null value is treated like false. Turning it off hides both the input and any error
        // message, so a stale error never reappears when the input is shown again.
        mSellAdvantageViewModel.getGolden().observe(this, new Observer<Boolean>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onChanged(@Nullable Boolean aBoolean) {
                if (PatchProxy.isSupport(new Object[]{aBoolean}, this, changeQuickRedirect, false,
                        "1774cf7913069c5408d4c3769a12f6bc", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{aBoolean}, this, changeQuickRedirect, false,
                            "1774cf7913069c5408d4c3769a12f6bc");
                } else if (aBoolean != null && aBoolean) {
                    mSellAdvantageInput.setVisibility(View.VISIBLE);
                    mSellAdvantageGolden.setSelected(true);
                } else {
                    mSellAdvantageInput.setVisibility(View.GONE);
                    mSellAdvantageGolden.setSelected(false);
                    mSellAdvantageInputError.setVisibility(View.GONE);
                }
            }
        });

        // A null value is treated like false. This toggles only the cursor, the stroke and the
        // counter, not the input's visibility, which the golden observer owns.
        mSellAdvantageViewModel.getInputEnabled().observe(this, new Observer<Boolean>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onChanged(@Nullable Boolean inputEnable) {
                if (PatchProxy.isSupport(new Object[]{inputEnable}, this, changeQuickRedirect, false,
                        "8a8e4a46e929b33fa5398cc1852b6487", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{inputEnable}, this, changeQuickRedirect, false,
                            "8a8e4a46e929b33fa5398cc1852b6487");
                } else if (inputEnable != null && inputEnable) {
                    mInputStroke.setVisibility(View.VISIBLE);
                    mSellAdvantageInputIndicator.setVisibility(View.VISIBLE);
                    mSellAdvantageInput.setCursorVisible(true);
                } else {
                    mSellAdvantageInput.setCursorVisible(false);
                    mInputStroke.setVisibility(View.GONE);
                    mSellAdvantageInputIndicator.setVisibility(View.GONE);
                }
            }
        });

        // On every edit this pushes the text to the view model, shows the current length (0 when
        // the Editable is null) and hides any error left from a previous confirm attempt.
        mSellAdvantageInput.addTextChangedListener(new SimpleTextWatcher() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void afterTextChanged(Editable s) {
                if (PatchProxy.isSupport(new Object[]{s}, this, changeQuickRedirect, false, "e071fe5459a9b1cc5dd1bdf2cbeb4c2b",
                        4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{s}, this, changeQuickRedirect, false, "e071fe5459a9b1cc5dd1bdf2cbeb4c2b");
                    return;
                }
                mSellAdvantageViewModel.onTextChanged(s);
                mSellAdvantageInputIndicator.setText(getString(R.string.main_advantage_input_format,
                        s == null ? 0 : s.length()));
                mSellAdvantageInputError.setVisibility(View.GONE);
            }
        });

        // A missing intent or extra falls back to an empty MultiPhotoData, so the view model
        // always receives a non-null material here.
        MultiPhotoData multiPhotoData = null;
        Intent intent = getIntent();
        if (intent != null) {
            multiPhotoData = intent.getParcelableExtra("picture_material_key");
        }
        if (multiPhotoData == null) {
            multiPhotoData = new MultiPhotoData();
        }
        // When the incoming data has its effect disabled, clearMaterial is called so the editor
        // starts from a cleared material rather than from leftover content.
        if (!multiPhotoData.specialEffectEnable) {
            multiPhotoData.clearMaterial();
        }
        // This runs after all observers and the watcher are registered, so the seeded value
        // reaches the views through the same paths that later updates use.
        mSellAdvantageViewModel.setMaterial(multiPhotoData);
    }

    private void initSoftKeyboard(final View decorView) {
        if (PatchProxy.isSupport(new Object[]{decorView}, this, changeQuickRedirect, false,
                "5e076dc3c75158fc48818c3540a5deb2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{decorView}, this, changeQuickRedirect, false,
                    "5e076dc3c75158fc48818c3540a5deb2");
            return;
        }
        // These three pixel values are computed once and captured by the callbacks below. A later
        // change in screen height is not picked up.
        final int mInputHeight = DensityUtils.dp2px(EXTRA_CONTENT_WHEN_INPUT_IN_DP);
        final int screenHeight = DensityUtils.getScreenHeight(AppContext.getContext());
        final int extraContent = DensityUtils.dp2px(EXTRA_CONTENT_IN_DP);
        ViewLayoutObserver mLayoutObserver = new ViewLayoutObserver(decorView);
        mLayoutObserver.setCallback(new ViewLayoutObserver.Callback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onShow(int keyboardHeight) {
                if (PatchProxy.isSupport(new Object[]{keyboardHeight}, this, changeQuickRedirect, false,
                        "122848f3afd805d87b192b95b98b695a", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{keyboardHeight}, this, changeQuickRedirect, false,
                            "122848f3afd805d87b192b95b98b695a");
                    return;
                }
                // The target margin is the screen height minus the keyboard height minus the 371
                // dp input room. For example, a 1920 px screen with an 800 px keyboard at density
                // 3 gives 1920 - 800 - 1113 = 7 px.
                setImageMarginTop(screenHeight - keyboardHeight - mInputHeight, true,
                        new AnimatorListenerAdapter() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public final void onAnimationEnd(Animator animation) {
                                if (PatchProxy.isSupport(new Object[]{animation}, this, changeQuickRedirect, false,
                                        "42182ff9a15cd3f17d208c4cdd84d7d9", 4611686018427387904L)) {
                                    PatchProxy.accessDispatch(new Object[]{animation}, this, changeQuickRedirect, false,
                                            "42182ff9a15cd3f17d208c4cdd84d7d9");
                                    return;
                                }
                                super.onAnimationEnd(animation);
                                // Input is enabled only after the slide ends, so the cursor and
                                // stroke appear once the container has settled above the keyboard.
                                mSellAdvantageViewModel.setInputEnabled(true);
                                mSellAdvantageInputHelperBg.setVisibility(View.VISIBLE);

                                // Shift the helper bar so that it sits right on top of the keyboard
                                int[] locations = new int[2];
                                mSellAdvantageInputHelperBg.getLocationOnScreen(locations);
                                final ViewGroup.LayoutParams layoutParams = mSellAdvantageInputHelperBg.getLayoutParams();
                                if (layoutParams != null) {
                                    int bottom;
                                    final ViewGroup.MarginLayoutParams marginLayoutParams
                                            = (ViewGroup.MarginLayoutParams) layoutParams;
                                    // This is the gap between the helper bar's bottom edge and the
                                    // root's bottom. For example, with a root height of 1920, a
                                    // bar top of 1700 and a bar height of 120, the gap is 100;
                                    // with an 800 px keyboard the bottom margin grows by 700.
                                    bottom = decorView.getMeasuredHeight()
                                            - (locations[1] + mSellAdvantageInputHelperBg.getMeasuredHeight());
                                    // The bar already sits exactly on the keyboard, so relayout is
                                    // skipped.
                                    if (keyboardHeight - bottom == 0) {
                                        return;
                                    }
                                    // The adjustment is added to the current margin, so each show
                                    // corrects only the remaining difference instead of resetting
                                    // it.
                                    marginLayoutParams.bottomMargin += (keyboardHeight - bottom);
                                    mSellAdvantageInputHelperBg.setLayoutParams(marginLayoutParams);
                                }

                            }
                        });

            }

            @Override
            public final void onHide() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                        "1322de705766176bcf75183cb2e75f8a", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                            "1322de705766176bcf75183cb2e75f8a");
                    return;
                }
                // The container slides back to the resting margin. The helper bar is hidden at
                // once (below), while input stays enabled until this slide ends.
                setImageMarginTop(mDefaultMarginTop, true, new AnimatorListenerAdapter() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void onAnimationEnd(Animator animation) {
                        if (PatchProxy.isSupport(new Object[]{animation}, this, changeQuickRedirect, false,
                                "ddabe7273ea6586176c4239f8235d873", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(new Object[]{animation}, this, changeQuickRedirect, false,
                                    "ddabe7273ea6586176c4239f8235d873");
                            return;
                        }
                        super.onAnimationEnd(animation);
                        mSellAdvantageViewModel.setInputEnabled(false);
                    }
                });
                mSellAdvantageInputHelperBg.setVisibility(View.GONE);
            }
        });
        // This runnable reposts itself every 50 ms until the container reports a nonzero measured
        // height. After that it computes the resting margin, and onDestroy removes any pending
        // repost.
        mHandler.post(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void run() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                        "ab132032ea16adac3417236daf87bae0", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                            "ab132032ea16adac3417236daf87bae0");
                    return;
                }
                LogUtils.d(TAG, "mSellAdvantageImageContainer.getMeasuredHeight()="
                        + mSellAdvantageImageContainer.getMeasuredHeight());
                if (mSellAdvantageImageContainer.getMeasuredHeight() > 0) {
                    // For example, a 1920 px screen with 738 px of extra content and a 900 px
                    // container gives a resting margin of 1920 - 738 - 900 = 282 px.
                    mDefaultMarginTop = screenHeight - extraContent
                            - mSellAdvantageImageContainer.getMeasuredHeight();
                    LogUtils.d(TAG, "mDefaultMarginTop=" + mDefaultMarginTop);
                    // The first placement is applied without animation so the container does not
                    // visibly slide in on open.
                    setImageMarginTop(mDefaultMarginTop, false, null);
                } else {
                    // Not measured yet, try again shortly
                    mHandler.postDelayed(this, 50L);
                }
            }
        });
    }

    /**
     * Sets or clears only FLAG_FULLSCREEN on the window attributes and leaves the other flags
     * untouched. It is called before the content view is set.
     */
    private void setFullScreen(final boolean fullScreen) {
        if (PatchProxy.isSupport(new Object[]{new Byte(fullScreen ? (byte) 1 : (byte) 0)}, this,
                changeQuickRedirect, false, "ecea9de51dae358c15576c5d4fa7495a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(fullScreen ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect,
                    false, "ecea9de51dae358c15576c5d4fa7495a");
            return;
        }
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        if (fullScreen) {
            params.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
        } else {
            params.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
        }
        window.setAttributes(params);
    }

    /**
     * Moves the picture container's top margin to the given pixel value. It does this either at
     * once or over 200 ms from the current margin, and the optional listener is attached only to
     * that one animation.
     */
    private void setImageMarginTop(int margin, boolean anim,
                                   @Nullable Animator.AnimatorListener listener) {
        if (PatchProxy.isSupport(new Object[]{new Integer(margin), new Byte(anim ? (byte) 1 : (byte) 0), listener},
                this, changeQuickRedirect, false, "1e305f28b904771b6ec80291aa852e18", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(margin), new Byte(anim ? (byte) 1 : (byte) 0), listener}, this,
                    changeQuickRedirect, false, "1e305f28b904771b6ec80291aa852e18");
            return;
        }
        final View view = mSellAdvantageImageContainer;
        // With no layout params nothing happens, not even cancelling the running animation. The
        // cast assumes the parent supplies MarginLayoutParams.
        if (view.getLayoutParams() != null) {
            // Cancelling a running ValueAnimator also calls its onAnimationEnd listeners, so the
            // previous slide's end callback runs before the new slide starts.
            cancelAnimator();
            final ViewGroup.MarginLayoutParams marginLayoutParams
                    = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            if (anim) {
                mMarginAnimator = ValueAnimator.ofInt(marginLayoutParams.topMargin, margin);
                mMarginAnimator.setDuration(200L);
                mMarginAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void onAnimationUpdate(ValueAnimator animation) {
                        if (PatchProxy.isSupport(new Object[]{animation}, this, changeQuickRedirect, false,
                                "cd0953506512ca66ac438141b3ee42d5", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(new Object[]{animation}, this, changeQuickRedirect, false,
                                    "cd0953506512ca66ac438141b3ee42d5");
                            return;
                        }
                        // Each frame writes the animated value into the shared params object and
                        // reassigns it, which is what triggers the relayout.
                        marginLayoutParams.topMargin = (int) animation.getAnimatedValue();
                        view.setLayoutParams(marginLayoutParams);
                    }
                });
                if (listener != null) {
                    mMarginAnimator.addListener(listener);
                }
                mMarginAnimator.start();
            } else {
                marginLayoutParams.topMargin = margin;
                view.setLayoutParams(marginLayoutParams);
            }
        }
    }

    private void cancelAnimator() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "99ec5ee8cf614140fb25cc7545fc84d7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "99ec5ee8cf614140fb25cc7545fc84d7");
            return;
        }
        if (mMarginAnimator != null) {
            mMarginAnimator.cancel();
        }
    }

    /**
     * Its view id is the same one bound to the helper bar, so tapping that bar closes the soft
     * keyboard and, through onHide, slides the container back.
     */
    @OnClick(2131494302)
    public void onFinishClicked() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "8fc15cd45cb71ae7bc9052c7ca175e76", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "8fc15cd45cb71ae7bc9052c7ca175e76");
            return;
        }
        SoftInputUtils.hideSoftInput(this);
    }

    /**
     * Only the view model is updated here; the golden observer then shows the input and marks this
     * toggle selected.
     */
    @OnClick(2131494298)
    public void onGoldenClicked() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "f4cb0146dbd5a2d0f18a7b2faf83bbab", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "f4cb0146dbd5a2d0f18a7b2faf83bbab");
            return;
        }
        mSellAdvantageViewModel.setGolden(true);
    }

    /**
     * Setting golden to false makes the observer hide the input and its error and unselect the
     * golden toggle.
     */
    @OnClick(2131494308)
    public void onNotUseClicked() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "2026d8e7f51f249deb260cd9722fb6de", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "2026d8e7f51f249deb260cd9722fb6de");
            return;
        }
        mSellAdvantageViewModel.setGolden(false);
    }

    /**
     * Opens a sample page through Router, using this activity as the starting context.
     */
    @OnClick(2131494307)
    public void onMoreSampleClicked() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "4719abcee310606bd8038479df1ae868", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "4719abcee310606bd8038479df1ae868");
            return;
        }
        Router.getInstance().open("https://academy.example/post/detail/1524").start(this);
    }

    /**
     * Leaves the screen without returning any data, so the caller's material is left unchanged.
     */
    @OnClick(2131494295)
    public void close() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "45bc560568171f085a9ee96ac2558d04", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "45bc560568171f085a9ee96ac2558d04");
            return;
        }
        setResult(Activity.RESULT_CANCELED);
        finish();
    }

    /**
     * Confirm flow: with the effect off, cleared data is returned right away. Otherwise the
     * content must be non-empty and pass NumberTextUtil.isValid, and then a server check, a
     * capture of the container and an upload must all succeed before the result is set.
     */
    @OnClick(2131494297)
    public void onEditFinish() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "da2a4a9822fd6c0a25bf3bdf18c0ad89", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "da2a4a9822fd6c0a25bf3bdf18c0ad89");
            return;
        }
        final MultiPhotoData data = mSellAdvantageViewModel.getMaterial().getValue();
        // No material has been set yet, so there is nothing to return and the tap is ignored.
        if (data == null) {
            return;
        }
        // With the effect disabled, the material is cleared and sent back as RESULT_OK without any
        // network call.
        if (!mSellAdvantageViewModel.isEffectEnabled()) {
            Intent intent = new Intent();
            data.clearMaterial();
            intent.putExtra("picture_material_key", data);
            setResult(Activity.RESULT_OK, intent);
            finish();
            return;
        }
        // An empty content shows a toast, while invalid content (the next check) shows the inline
        // error instead. Both keep the screen open.
        if (TextUtils.isEmpty(data.content)) {
            ToastUtil.show(R.string.main_input_can_not_be_null);
            return;
        }
        if (!NumberTextUtil.isValid(data.content)) {
            mSellAdvantageInputError.setText(R.string.main_input_not_correct);
            mSellAdvantageInputError.setVisibility(View.VISIBLE);
            return;
        }
        // The content is sent to verifyEffectPicture together with the literal 1, and the network
        // tag is passed so the request is grouped with this screen's other calls.
        WMNetwork.sendRequest(WMNetwork.getService(SellAdvantageService.class)
                .verifyEffectPicture(data.content, 1), new ResponseCallback<BaseResponse<String>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onSuccess(@NonNull final BaseResponse<String> response) {
                if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false,
                        "c7f7fe5f8e0266da7e46d97a8e24be22", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false,
                            "c7f7fe5f8e0266da7e46d97a8e24be22");
                    return;
                }
                // The capture happens only after the server accepts the text, so the uploaded
                // image matches what was checked. A null or missing file stops the flow with a
                // toast.
                final File file = ViewCaptureUtils.captureToFile(mSellAdvantageImageContainer);
                if (file == null || !file.exists()) {
                    ToastUtil.show(R.string.main_create_bitmap_fail);
                    return;
                }
                showProgress(R.string.string_image_uploading_tips);
                // A progress indicator covers the upload, and both callbacks below hide it.
                PictureUploader.a(getNetWorkTag(), file, new PictureUploader.UploadCallback() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void onSuccess(String pictureURL) {
                        if (PatchProxy.isSupport(new Object[]{pictureURL}, this, changeQuickRedirect, false,
                                "7d1520936577994e57d012647f057292", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(new Object[]{pictureURL}, this, changeQuickRedirect, false,
                                    "7d1520936577994e57d012647f057292");
                            return;
                        }
                        hideProgress();
                        // The temporary capture file is deleted once the upload succeeds.
                        file.delete();
                        // The same URL is stored as both the large and normal effect URL. data is
                        // the view model's own instance and is changed in place before it is
                        // returned.
                        data.specialEffectLargeUrl = pictureURL;
                        data.specialEffectUrl = pictureURL;
                        data.specialEffectEnable = true;
                        Intent intent = new Intent();
                        intent.putExtra("picture_material_key", data);
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                    }

                    @Override
                    public final void onProgress(float progress, long total) {
                    }

                    @Override
                    public final void onError(String errorMsg, long errorCode) {
                        if (PatchProxy.isSupport(new Object[]{errorMsg, new Long(errorCode)}, this, changeQuickRedirect, false,
                                "f3b24f034438bfe6c7e4aaea57db9b77", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(new Object[]{errorMsg, new Long(errorCode)},
                                    this, changeQuickRedirect, false, "f3b24f034438bfe6c7e4aaea57db9b77");
                            return;
                        }
                        hideProgress();
                        ToastUtil.show(R.string.main_upload_bitmap_fail);
                    }
                });
            }

            @Override
            public final void onFailure(@NonNull final ResponseError<BaseResponse<String>> error) {
                if (PatchProxy.isSupport(new Object[]{error}, this, changeQuickRedirect, false,
                        "655dfcceda94463212f4d349bce7ab3d", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{error}, this, changeQuickRedirect, false,
                            "655dfcceda94463212f4d349bce7ab3d");
                    return;
                }
                // The server message appears in the inline error view. When the failure carries no
                // response body, nothing is shown.
                BaseResponse<String> response = error.response;
                if (response != null) {
                    mSellAdvantageInputError.setText(response.msg);
                    mSellAdvantageInputError.setVisibility(View.VISIBLE);
                }
            }
        }, getNetWorkTag());
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "6398e43dcb3f98aeeb21e7b18c496f5d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "6398e43dcb3f98aeeb21e7b18c496f5d");
            return;
        }
        // After the framework teardown, the animator is cancelled before unbinding, pending
        // measuring reposts are dropped, and the ButterKnife bindings are released last.
        super.onDestroy();
        cancelAnimator();
        mHandler.removeCallbacksAndMessages(null);
        unbinder.unbind();
    }

    /**
     * Its view id is the same one bound to mRlFoodMultiLayout, so tapping the root layout hides
     * the keyboard.
     */
    @OnClick(2131494186)
    public void hideKeyboard() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "5bfa252e51cb4179dab8ddfc4beaa407", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "5bfa252e51cb4179dab8ddfc4beaa407");
            return;
        }
        KeyboardUtils.hideKeyboard(this);
    }
}
