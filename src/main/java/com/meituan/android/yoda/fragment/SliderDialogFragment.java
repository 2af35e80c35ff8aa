/*
 * Shows a slide-to-verify dialog: the user drags a block along a bar, and once the finger has
 * travelled a fixed distance the recorded touch trails are encrypted and sent by
 * SliderVerifyRequest, with this fragment as the callback. SliderTouchListener moves the block and
 * the green fill bar together, records samples for each drag, and locks input when a swipe
 * completes; it shares the fragment's isLocked, timing and position fields. The reply arrives at
 * onYodaResponse or onError, which change the block icon and then dismiss the dialog, hand off to
 * another verification, or reset the slider for another try. Results reach the caller's callback
 * from the dialog's dismiss listener, after the dialog has closed.
 */
package com.meituan.android.yoda.fragment;

import android.animation.ValueAnimator;
import android.content.DialogInterface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.InputDevice;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.android.yoda.action.ActionFactory;
import com.meituan.android.yoda.bean.YodaResult;
import com.meituan.android.yoda.callbacks.SliderVerifyRequest;
import com.meituan.android.yoda.config.ErrorCodeConfig;
import com.meituan.android.yoda.config.launch.LaunchConfig;
import com.meituan.android.yoda.config.ui.UiConfig;
import com.meituan.android.yoda.data.CallRecord;
import com.meituan.android.yoda.data.DataCenter;
import com.meituan.android.yoda.interfaces.ValueListener;
import com.meituan.android.yoda.interfaces.YodaCallback;
import com.meituan.android.yoda.model.InputModelHolder;
import com.meituan.android.yoda.retrofit.Error;
import com.meituan.android.yoda.util.BitmapUtils;
import com.meituan.android.yoda.util.ResourceUtils;
import com.meituan.android.yoda.xxtea.XxteaEncoder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

/**
 * Acts as the YodaCallback for its own verification request, so the request's outcome comes back
 * through onYodaResponse and onError.
 */
public final class SliderDialogFragment extends BaseDialogFragment implements YodaCallback {
    /**
     * Milliseconds one drag may last, measured from its ACTION_DOWN; a move after this abandons
     * the drag and counts as a timeout.
     */
    private static final int TOUCH_TIME_OUT = 3000;
    /**
     * Width in dp of the green bar when the block is at rest; resetBlockPosition converts it to
     * pixels.
     */
    private static final float LEFT_MARGIN = 40.0F;

    /**
     * Checked at the start of each method: when PatchProxy reports a replacement for the method,
     * the call goes to accessDispatch and the body below is skipped.
     */
    public static ChangeQuickRedirect patchRedirect;

    private ImageView sliderBlock;
    /**
     * Set when a swipe completes and cleared only by resetSliderAndUnlock; while it is set,
     * onTouch consumes every event, so a second request cannot start during verification.
     */
    private boolean isLocked = false;
    /**
     * True from ACTION_DOWN until a swipe completes; moves are recorded and applied only while it
     * is set.
     */
    private boolean isTracking = false;
    /**
     * Horizontal distance in pixels the finger must travel from its down point for the swipe to
     * count as complete.
     */
    private float slipLength;
    /**
     * True when the configured tip had exactly two parts; the green bar then shows status text on
     * success and on failure.
     */
    private boolean isSplitText = false;
    private TextView windowText;
    private TextView greenBlock;

    private ImageView loadingView;
    private SliderTouchListener touchListener;

    /**
     * Slider size, together with the timing and position fields below, goes into the payload built
     * by startVerification.
     */
    private float sliderLength;
    private float sliderHeight;
    /**
     * Set in setupSlider; every sample timestamp is an offset from it.
     */
    private long startTime;
    /**
     * Captured only at the first ACTION_DOWN, together with screenX and screenY; later downs leave
     * these values unchanged.
     */
    private long touchDownTime;
    private float screenX;
    private float screenY;

    /**
     * Runs the delayed UI steps such as the error toast and the reset; created at construction, so
     * it posts to the looper of the thread that built the fragment.
     */
    private Handler handler = new Handler();

    static {
        PaladinResolver.record("4720b2b9b9bb273a56b4bf02b14eade7");
    }

    public SliderDialogFragment() {
    }

    /**
     * The request code goes into the arguments under request_code, while callback and listener are
     * assigned straight to fields.
     */
    private static SliderDialogFragment newInstance(String requestCode, YodaCallback callback,
                                                    ValueListener<Integer> listener) {
        Object[] params = {requestCode, callback, listener};
        if (PatchProxy.isSupport(params, null, patchRedirect, true, "5430370fca55d8c2a006f9001e134c72",
                4611686018427387904L)) {
            return (SliderDialogFragment) PatchProxy.accessDispatch(params, null, patchRedirect, true,
                    "5430370fca55d8c2a006f9001e134c72");
        }
        SliderDialogFragment fragment = new SliderDialogFragment();
        fragment.callback = callback;
        fragment.valueListener = listener;
        Bundle bundle = new Bundle();
        bundle.putString("request_code", requestCode);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getConfirmType() {
        return 71;
    }

    @Override
    public String getPageCid() {
        return "c_o5uz5nfk";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Object[] params = {savedInstanceState};
        if (PatchProxy.isSupport(params, this, patchRedirect, false, "fde2b8dacfcc100bf1bc1b564f680bb3",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(params, this, patchRedirect, false, "fde2b8dacfcc100bf1bc1b564f680bb3");
            return;
        }
        super.onCreate(savedInstanceState);
        // Applies the dialog theme; a DialogFragment style has to be set before its dialog is
        // created, which is why this happens in onCreate.
        setStyle(STYLE_NORMAL, R.style.YodaAlertDialogStyle);
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        Object[] params = {outState};
        if (PatchProxy.isSupport(params, this, patchRedirect, false, "6f559f56299fa2f7bb3790a2554bf057",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(params, this, patchRedirect, false, "6f559f56299fa2f7bb3790a2554bf057");
            return;
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Object[] params = {inflater, container, savedInstanceState};
        if (PatchProxy.isSupport(params, this, patchRedirect, false, "75cf439030a0300fd94c8d39d6e019fa",
                4611686018427387904L)) {
            return (View) PatchProxy.accessDispatch(params, this, patchRedirect, false,
                    "75cf439030a0300fd94c8d39d6e019fa");
        }
        super.onCreateView(inflater, container, savedInstanceState);
        // The layout id is passed through PaladinResolver.resolve before inflation, and the view
        // is not attached to the container here.
        return inflater.inflate(PaladinResolver.resolve(R.layout.yoda_fragment_slider), container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        Object[] params = {view, savedInstanceState};
        if (PatchProxy.isSupport(params, this, patchRedirect, false, "224c258f000b277829a8dfcad565afc6",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(params, this, patchRedirect, false, "224c258f000b277829a8dfcad565afc6");
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        // initViews needs the inflated view hierarchy, so it runs once the view exists.
        initViews(view);
    }

    private void initViews(View view) {
        Object[] params = {view};
        if (PatchProxy.isSupport(params, this, patchRedirect, false, "630a5ec5a4e7ce6e00445ef3a9114c48",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(params, this, patchRedirect, false, "630a5ec5a4e7ce6e00445ef3a9114c48");
            return;
        }
        sliderBlock = (ImageView) view.findViewById(R.id.yoda_slider_block);
        // The key icon is applied right after sliderBlock is found; showKeyBlock needs no other
        // view.
        showKeyBlock();
        windowText = (TextView) view.findViewById(R.id.yoda_slider_window_text);
        if (UiConfig.getInstance().getSliderTip() != null) {
            // The tip is split on hyphens: with exactly two parts, for example a-b, a goes to the
            // main text and b to the second text view, and the arrow and lock icons are hidden;
            // with one part or more than two, only the first part is shown.
            String[] text = UiConfig.getInstance().getSliderTip().split("-");
            windowText.setText(text[0]);
            if (text.length == 2) {
                TextView textView = (TextView) view.findViewById(R.id.yoda_slider_window_text1);
                textView.setVisibility(View.VISIBLE);
                textView.setText(text[1]);
                view.findViewById(R.id.yoda_slider_window_arrow).setVisibility(View.GONE);
                view.findViewById(R.id.yoda_slider_window_lock).setVisibility(View.GONE);
                isSplitText = true;
            }
        }
        greenBlock = (TextView) view.findViewById(R.id.yoda_slider_window_green_block);
        // A configured main drawable replaces the green bar background; showKeyBlock and
        // showSuccessBlock also use it as their tint source.
        Drawable customMainDrawable = UiConfig.getInstance().getSliderMainDrawable();
        if (customMainDrawable != null) {
            greenBlock.setBackground(customMainDrawable);
        }
        loadingView = (ImageView) view.findViewById(R.id.yoda_slider_loading);
        // Closing the window goes through onCloseClick to cancelVerify.
        view.findViewById(R.id.yoda_slider_window_close).setOnClickListener(v -> onCloseClick(v));
        // Installs the touch listener last, after every view it uses has been found.
        setupSlider();
    }

    private void onCloseClick(View v) {
        Object[] params = {v};
        if (PatchProxy.isSupport(params, this, patchRedirect, false, "72e6923922f24d80c90b2c0acf22d0c7",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(params, this, patchRedirect, false, "72e6923922f24d80c90b2c0acf22d0c7");
            return;
        }
        cancelVerify();
    }

    private void setupSlider() {
        Object[] params = new Object[0];
        if (PatchProxy.isSupport(params, this, patchRedirect, false, "eb039b33e64fd467e43742de26d9a441",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(params, this, patchRedirect, false, "eb039b33e64fd467e43742de26d9a441");
            return;
        }
        // Marks the start of the session; each TouchSample timestamp and the sent start time come
        // from here.
        startTime = System.currentTimeMillis();
        slipLength = ResourceUtils.getDimension(R.dimen.yoda_slip_length);
        sliderHeight = ResourceUtils.getDimension(R.dimen.yoda_slider_height);
        sliderLength = ResourceUtils.getDimension(R.dimen.yoda_slider_length);
        // A single listener instance keeps the swipe and timeout counts and the trail history
        // across all attempts in this dialog.
        touchListener = new SliderTouchListener();
        sliderBlock.setOnTouchListener(touchListener);
    }

    @Override
    public void onYodaResponse(final String requestCode, final String action) {
        Object[] params = {requestCode, action};
        if (PatchProxy.isSupport(params, this, patchRedirect, false, "0ce028fa641b2cb1a01ffe7a9f948570",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(params, this, patchRedirect, false, "0ce028fa641b2cb1a01ffe7a9f948570");
            return;
        }
        // On success the block shows the success icon and the dialog closes 500 ms later; the
        // result is forwarded to the caller only when the dialog is dismissed.
        showSuccessBlock();
        new Handler(msg -> onDelayedMessage(msg)).sendEmptyMessageDelayed(0, 500);
        DialogInterface.OnDismissListener listener = dialog -> dispatchYodaResponse(requestCode, action, dialog);
        // Without a dialog no dismiss listener is set, so dispatchYodaResponse does not run for
        // this reply.
        if (getDialog() != null) {
            getDialog().setOnDismissListener(listener);
        }
    }

    /**
     * Runs 500 ms after a success; returning false lets the Handler also call its own
     * handleMessage, which does nothing here.
     */
    private boolean onDelayedMessage(Message msg) {
        Object[] params = {msg};
        if (PatchProxy.isSupport(params, this, patchRedirect, false, "89257baeebf3d7d93b89298b43254b0a",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(params, this, patchRedirect, false,
                    "89257baeebf3d7d93b89298b43254b0a");
        }
        dismissVerify();
        return false;
    }

    @Override
    public void onError(String requestCode, Error error) {
        Object[] params = {requestCode, error};
        if (PatchProxy.isSupport(params, this, patchRedirect, false, "1ba3211e63aff0c05340e9d45773faab",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(params, this, patchRedirect, false, "1ba3211e63aff0c05340e9d45773faab");
            return;
        }
        // The loading spinner is hidden for every error outcome.
        loadingView.setVisibility(View.GONE);
        // A non-null requestCode on the error means another verification takes over: after 300 ms
        // onRetryMessage starts it and this dialog is dismissed, and the failure visuals below are
        // skipped.
        if (error.requestCode != null) {
            new Handler(msg -> onRetryMessage(error, msg)).sendEmptyMessageDelayed(0, 300);
            return;
        }
        // Failure visuals: a configured failed icon is preferred over the bundled one, and the
        // bundled one is set only when sliderBlock still exists.
        Drawable errorIconDrawable = UiConfig.getInstance().getSliderFailedIconDrawable();
        if (errorIconDrawable != null) {
            applyBlockDrawable(sliderBlock, errorIconDrawable);
        } else if (sliderBlock != null) {
            sliderBlock.setImageResource(PaladinResolver.resolve(R.drawable.yoda_slider_failed));
        }
        if (isSplitText) {
            greenBlock.setText(R.string.yoda_slider_failed);
        }
        Drawable customFailedDrawable = UiConfig.getInstance().getSliderFailedDrawable();
        if (customFailedDrawable != null) {
            greenBlock.setBackground(customFailedDrawable);
        }
        // Terminal codes end the session: 200 ms later the dialog is dismissed and the message
        // toasted, and the dismiss listener forwards the error. Other errors keep the dialog open,
        // show a message and reset the slider after 300 ms; isLocked stays set until then, so
        // touches in between are ignored.
        if (ErrorCodeConfig.isTerminalCode(error.code)) {
            handler.postDelayed(() -> showErrorToast(error), 200);
            DialogInterface.OnDismissListener listener = dialog -> dispatchYodaError(requestCode, error, dialog);
            getDialog().setOnDismissListener(listener);
        } else {
            if (ErrorCodeConfig.isNetworkError(error)) {
                ResourceUtils.setText(windowText, R.string.yoda_error_net);
            } else {
                ResourceUtils.setText(windowText, error.message);
            }
            handler.postDelayed(() -> resetSliderAndUnlock(), 300);
        }
    }

    private boolean onRetryMessage(Error error, Message msg) {
        Object[] params = {error, msg};
        if (PatchProxy.isSupport(params, this, patchRedirect, false, "d1f73a9625d2fb4bc4152d4b433909b6",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(params, this, patchRedirect, false,
                    "d1f73a9625d2fb4bc4152d4b433909b6");
        }
        // The hand-off is skipped when isFinishing() is true, but the dialog is still dismissed
        // afterwards.
        if (!isFinishing()) {
            // The stored record for the current request code is dropped, and a synthetic result
            // with status 1 and the current action is stored under the error's request code before
            // the next flow starts with that code.
            DataCenter.remove(requestCode);
            YodaResult result = new YodaResult();
            result.status = 1;
            result.data = new HashMap<>();
            result.data.put("action", action);
            CallRecord responseInfo = new CallRecord();
            responseInfo.yodaResult = result;
            DataCenter.put(error.requestCode, responseInfo);
            // When originRequestCode is non-empty it is passed in place of requestCode; the second
            // code is the error's request code in both branches.
            if (TextUtils.isEmpty(originRequestCode)) {
                ActionFactory.create(1).start(LaunchConfig.getInstance().getOptions(),
                        requestCode, error.requestCode, getActivity(), -1, callback, valueListener);
            } else {
                ActionFactory.create(1).start(LaunchConfig.getInstance().getOptions(), originRequestCode,
                        error.requestCode, getActivity(), -1, callback, valueListener);
            }
        }
        dismissVerify();
        return false;
    }

    private void showErrorToast(Error error) {
        Object[] params = {error};
        if (PatchProxy.isSupport(params, this, patchRedirect, false, "c3c28445c45cd73cecb290a745572fcb",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(params, this, patchRedirect, false, "c3c28445c45cd73cecb290a745572fcb");
            return;
        }
        // By the time this runs, onError has already installed the dismiss listener, so closing
        // the dialog here forwards the error before the toast appears.
        dismissVerify();
        ResourceUtils.showToast(getActivity(), error.message);
    }

    private void dispatchYodaError(String requestCode, Error error, DialogInterface dialog) {
        Object[] params = {requestCode, error, dialog};
        if (PatchProxy.isSupport(params, this, patchRedirect, false, "091fa1fc7351d63d1f81be741eae6ca3",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(params, this, patchRedirect, false, "091fa1fc7351d63d1f81be741eae6ca3");
            return;
        }
        // The listener is cleared afterwards so the error is forwarded once, even if the dialog is
        // dismissed again.
        if (callback != null) {
            callback.onError(requestCode, error);
        }
        if (getDialog() != null) {
            getDialog().setOnDismissListener(null);
        }
    }

    private void dispatchYodaResponse(String requestCode, String action, DialogInterface dialog) {
        Object[] params = {requestCode, action, dialog};
        if (PatchProxy.isSupport(params, this, patchRedirect, false, "d7b96de70eb3af82627806e0603f134c",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(params, this, patchRedirect, false, "d7b96de70eb3af82627806e0603f134c");
            return;
        }
        // Same pattern as dispatchYodaError, for the success path.
        if (callback != null) {
            callback.onYodaResponse(requestCode, action);
        }
        if (getDialog() != null) {
            getDialog().setOnDismissListener(null);
        }
    }

    /**
     * Re-enables input after a non-terminal failure; isLocked is cleared nowhere else.
     */
    private void resetSliderAndUnlock() {
        Object[] params = new Object[0];
        if (PatchProxy.isSupport(params, this, patchRedirect, false, "beeaab32d847716ab442c0089b22c1a7",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(params, this, patchRedirect, false, "beeaab32d847716ab442c0089b22c1a7");
            return;
        }
        resetBlockPosition();
        isLocked = false;
    }

    private void resetBlockPosition() {
        Object[] params = new Object[0];
        if (PatchProxy.isSupport(params, this, patchRedirect, false, "076b8b29b6084a7a8e769f18d15ddf2c",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(params, this, patchRedirect, false, "076b8b29b6084a7a8e769f18d15ddf2c");
            return;
        }
        if (sliderBlock == null || greenBlock == null) {
            return;
        }
        // Rest state: the block at x 0, the green bar at 40 dp in pixels, the white block
        // background, the key icon and no status text.
        sliderBlock.setX(0);
        ViewGroup.LayoutParams layoutParams = greenBlock.getLayoutParams();
        layoutParams.width = (int) ResourceUtils.dp2px(LEFT_MARGIN);
        greenBlock.setLayoutParams(layoutParams);
        sliderBlock.setBackgroundResource(PaladinResolver.resolve(R.drawable.yoda_slider_bg_white));
        showKeyBlock();
        greenBlock.setText("");
    }

    private void showKeyBlock() {
        Object[] params = new Object[0];
        if (PatchProxy.isSupport(params, this, patchRedirect, false, "ba131844eba99d29543d5db8f38e3e9d",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(params, this, patchRedirect, false, "ba131844eba99d29543d5db8f38e3e9d");
            return;
        }
        // A configured key drawable is used as it is; otherwise, with tinting on, the bundled key
        // icon is tinted with the main drawable's colour if that drawable is a ColorDrawable, or
        // else with the theme colour if one exists.
        Drawable keyDrawable = UiConfig.getInstance().getSliderKeyDrawable();
        if (keyDrawable != null) {
            applyBlockDrawable(sliderBlock, keyDrawable);
        } else {
            Drawable source = ResourceUtils.getDrawable(PaladinResolver.resolve(R.drawable.yoda_slider_key));
            Drawable result = null;
            if (UiConfig.getInstance().isTintEnabled()) {
                result = UiConfig.getInstance().getSliderMainDrawable();
                // When the main drawable is neither a ColorDrawable nor replaced by a theme-colour
                // tint, result keeps the main drawable, which is then applied unchanged as the
                // icon.
                if (result instanceof ColorDrawable) {
                    result = new BitmapDrawable(getResources(), BitmapUtils.tint(BitmapUtils.toBitmap(source), ((ColorDrawable) result).getColor()));
                } else if (UiConfig.getInstance().hasThemeColor()) {
                    result = new BitmapDrawable(getResources(), BitmapUtils.tint(BitmapUtils.toBitmap(source),
                            UiConfig.getInstance().getThemeColor()));
                }
            }
            // The untinted bundled icon is used when tinting is off, or when neither a main
            // drawable nor a theme colour is configured.
            if (result == null) {
                result = source;
            }
            applyBlockDrawable(sliderBlock, result);
        }
    }

    /**
     * Uses the same drawable selection as showKeyBlock, with the success icon; in split-text mode
     * the green bar also shows the pass text.
     */
    private void showSuccessBlock() {
        Object[] params = new Object[0];
        if (PatchProxy.isSupport(params, this, patchRedirect, false, "5159191dcfb6f9da8cad0cbec3f534eb",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(params, this, patchRedirect, false, "5159191dcfb6f9da8cad0cbec3f534eb");
            return;
        }
        loadingView.setVisibility(View.GONE);
        if (isSplitText) {
            greenBlock.setText(ResourceUtils.getString(R.string.yoda_verify_pass));
        }
        Drawable successDrawable = UiConfig.getInstance().getSliderSuccessDrawable();
        if (successDrawable != null) {
            applyBlockDrawable(sliderBlock, successDrawable);
        } else {
            Drawable source = ResourceUtils.getDrawable(
                    PaladinResolver.resolve(R.drawable.yoda_slider_success));
            Drawable result = null;
            if (UiConfig.getInstance().isTintEnabled()) {
                result = UiConfig.getInstance().getSliderMainDrawable();
                if (result instanceof ColorDrawable) {
                    result = new BitmapDrawable(getResources(), BitmapUtils.tint(BitmapUtils.toBitmap(source), ((ColorDrawable) result).getColor()));
                } else if (UiConfig.getInstance().hasThemeColor()) {
                    result = new BitmapDrawable(getResources(), BitmapUtils.tint(BitmapUtils.toBitmap(source),
                            UiConfig.getInstance().getThemeColor()));
                }
            }
            if (result == null) {
                result = source;
            }
            applyBlockDrawable(sliderBlock, result);
        }
    }

    /**
     * Shared setter for the block icon; a null drawable clears it, as completeSwipe does while the
     * spinner runs.
     */
    private void applyBlockDrawable(ImageView image, Drawable drawable) {
        Object[] params = {image, drawable};
        if (PatchProxy.isSupport(params, this, patchRedirect, false, "62a1aa6f1c54af94ee91daff6d0bde85",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(params, this, patchRedirect, false, "62a1aa6f1c54af94ee91daff6d0bde85");
            return;
        }
        if (image != null) {
            image.setImageDrawable(drawable);
        }
    }

    @Override
    public void release() {
        Object[] params = new Object[0];
        if (PatchProxy.isSupport(params, this, patchRedirect, false, "8eee0ee1b3b33b3dabb3c18fad467f8c",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(params, this, patchRedirect, false, "8eee0ee1b3b33b3dabb3c18fad467f8c");
            return;
        }
        // The spinner animator repeats without end, so release cancels it and removes its update
        // listeners before dropping the touch listener.
        if (sliderBlock != null) {
            sliderBlock.clearAnimation();
        }
        if (greenBlock != null) {
            greenBlock.clearAnimation();
            sliderBlock = null;
        }
        if (loadingView != null) {
            loadingView.clearAnimation();
        }
        if (touchListener != null) {
            if (touchListener.animator != null) {
                touchListener.animator.cancel();
                touchListener.animator.removeAllUpdateListeners();
                touchListener.animator = null;
            }
            touchListener = null;
        }
    }

    /**
     * Handles the drag gesture: each ACTION_DOWN starts a new trail, moves either follow the
     * finger or complete the swipe, and a timeout or an early release snaps the block back. Each
     * finished trail goes into history, and the latest three are sent with the request.
     */
    final class SliderTouchListener implements View.OnTouchListener {
        /**
         * Public so that release() can cancel and clear it from the fragment.
         */
        public ValueAnimator animator;
        private float downRawX;
        /**
         * Green bar width minus the down x; blockOffsetX is block x minus the down x. Adding the
         * current raw x to either gives the new width or position, so both move by exactly the
         * finger's travel.
         */
        private int widthOffset;
        private float blockOffsetX;
        private boolean moved = false;

        /**
         * Samples of the current drag, each a float array from TouchSample.toArray; replaced with
         * a new list on every ACTION_DOWN.
         */
        private List<float[]> trail;
        private Queue<List<float[]>> history = new LinkedList<>();
        private long downTime;
        private boolean timedOut = false;
        /**
         * Counts every finished attempt, timed-out and completed ones included, while failCount
         * counts only timeouts; this listener never resets either count.
         */
        private int swipeCount = 0;
        private int failCount = 0;
        /**
         * Guards the one-time capture of touchDownTime and the block's screen position.
         */
        private boolean needsInit = true;

        @Override
        public boolean onTouch(View view, MotionEvent e) {
            Object[] params = {view, e};
            if (PatchProxy.isSupport(params, this, patchRedirect, false, "2dc90aebcdf75cb118d5fb749e2b55d1",
                    4611686018427387904L)) {
                return (Boolean) PatchProxy.accessDispatch(params, this, patchRedirect, false,
                        "2dc90aebcdf75cb118d5fb749e2b55d1");
            }
            // events without a known source or tool type are ignored
            if (e.getSource() == InputDevice.SOURCE_UNKNOWN) {
                return true;
            }
            if (e.getPointerCount() > 0 && e.getToolType(0) == MotionEvent.TOOL_TYPE_UNKNOWN) {
                return true;
            }
            // While a verification is pending or a failure is being shown, every input is consumed
            // and nothing moves.
            if (isLocked) {
                return true;
            }
            if (e.getAction() == MotionEvent.ACTION_DOWN) {
                if (needsInit) {
                    touchDownTime = System.currentTimeMillis();
                    int[] position = new int[2];
                    sliderBlock.getLocationOnScreen(position);
                    screenY = position[1];
                    screenX = position[0];
                    needsInit = false;
                }
                isTracking = true;
                moved = false;
                timedOut = false;
                downTime = System.currentTimeMillis();
                trail = new ArrayList<>();
                downRawX = e.getRawX();
                // For example, green width 120, block x 0 and a down at raw x 100 give widthOffset
                // 20 and blockOffsetX -100; a move to 150 then puts the block at 50 and the bar at
                // 170.
                widthOffset = greenBlock.getLayoutParams().width - (int) downRawX;
                blockOffsetX = sliderBlock.getX() - downRawX;
                return true;
            } else if (e.getAction() == MotionEvent.ACTION_MOVE) {
                moved = true;
                // A move more than 3000 ms after the down ends the drag once; timedOut then stops
                // later moves in the same gesture from recording or moving anything until the next
                // down.
                if (System.currentTimeMillis() - downTime > TOUCH_TIME_OUT &&
                        !isLocked && !timedOut) {
                    failCount++;
                    timedOut = true;
                    snapToStart();
                    return true;
                }
                if (timedOut) {
                    return true;
                }
                if (isTracking) {
                    float currentX = e.getRawX();
                    TouchSample sample = new TouchSample();
                    sample.rawX = currentX;
                    sample.rawY = e.getRawY();
                    // Timestamps count from the session start in setupSlider, not from this drag's
                    // down.
                    sample.timestamp = System.currentTimeMillis() - startTime;
                    trail.add(sample.toArray());

                    // With slipLength 200 and a down at 100, any move reaching 300 or beyond
                    // completes the swipe, and the block is placed at exactly slipLength rather
                    // than under the finger.
                    if (currentX - downRawX >= slipLength) {
                        completeSwipe();
                    } else {
                        moveBlock(currentX);
                    }
                }
            } else if (e.getAction() == MotionEvent.ACTION_UP) {
                // The report is sent only for drags that moved; a plain tap just snaps back.
                if (moved) {
                    InputModelHolder.of(createEventModel("b_4qonqfpf")).report();
                }
                // Skipped when locked, because a completed swipe stays in place during
                // verification, and when timed out, because the timeout has already snapped back
                // and stored the trail.
                if (!isLocked && !timedOut) {
                    snapToStart();
                }
            }
            return true;
        }

        private void moveBlock(float x) {
            Object[] params = {x};
            if (PatchProxy.isSupport(params, this, patchRedirect, false, "8cb2f1d366d4d81b729b9e698cfaf7cd",
                    4611686018427387904L)) {
                PatchProxy.accessDispatch(params, this, patchRedirect, false, "8cb2f1d366d4d81b729b9e698cfaf7cd");
                return;
            }
            if (sliderBlock == null || greenBlock == null) {
                return;
            }
            sliderBlock.setX(blockOffsetX + x);
            ViewGroup.LayoutParams layoutParams = greenBlock.getLayoutParams();
            layoutParams.width = widthOffset + (int) x;
            greenBlock.setLayoutParams(layoutParams);
        }

        private void snapToStart() {
            Object[] params = new Object[0];
            if (PatchProxy.isSupport(params, this, patchRedirect, false, "d028cb17f9f9f86ff83247459bf65da8",
                    4611686018427387904L)) {
                PatchProxy.accessDispatch(params, this, patchRedirect, false, "d028cb17f9f9f86ff83247459bf65da8");
                return;
            }
            // Every abandoned or released drag still adds its trail to history and counts as a
            // swipe.
            history.add(trail);
            swipeCount++;

            // only the three latest trails are kept
            if (history.size() > 3) {
                history.poll();
            }
            // Moving to the down x puts the block and bar back where they were at ACTION_DOWN,
            // through the offsets set there.
            moveBlock(downRawX);
        }

        private void completeSwipe() {
            Object[] params = new Object[0];
            if (PatchProxy.isSupport(params, this, patchRedirect, false, "2771094982df4e0a595a2402cdbef99b",
                    4611686018427387904L)) {
                PatchProxy.accessDispatch(params, this, patchRedirect, false, "2771094982df4e0a595a2402cdbef99b");
                return;
            }
            // Input is locked first, so no further event reaches the drag logic while verification
            // runs.
            isTracking = false;
            isLocked = true;
            moveBlock(slipLength + downRawX);
            history.add(trail);
            swipeCount++;
            if (history.size() > 3) {
                history.poll();
            }

            // The block icon is cleared and the spinner shown; verification is posted rather than
            // called, so it runs after this touch event returns.
            applyBlockDrawable(sliderBlock, null);
            loadingView.setVisibility(View.VISIBLE);
            handler.post(() -> startVerification());
        }

        private void startVerification() {
            Object[] params = new Object[0];
            if (PatchProxy.isSupport(params, this, patchRedirect, false, "89107e3841510389cdbb19374b0d3edc",
                    4611686018427387904L)) {
                PatchProxy.accessDispatch(params, this, patchRedirect, false, "89107e3841510389cdbb19374b0d3edc");
                return;
            }
            // Spins the loading view one full turn every 600 ms until release() or the next
            // verification cancels it.
            if (animator != null) {
                animator.cancel();
                animator.removeAllUpdateListeners();
            }
            animator = ValueAnimator.ofInt(0, 360).setDuration(600);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    Object[] params = {animation};
                    if (PatchProxy.isSupport(params, this, patchRedirect, false,
                            "630c0b1a8c525712706e2d73277ee381", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(params, this, patchRedirect, false,
                                "630c0b1a8c525712706e2d73277ee381");
                        return;
                    }
                    if (loadingView != null) {
                        // For ofInt the animated value is an Integer, hence the int cast; each
                        // update sets the spinner's rotation in degrees.
                        loadingView.setRotation((int) animation.getAnimatedValue());
                    }
                }
            });
            animator.start();
            // The start event is reported before the payload is built and sent.
            InputModelHolder.of(createEventModel("b_d3agi34e")).report();

            // The payload carries the slider size, the block's screen position at first touch, the
            // session and first-touch times, the swipe and timeout counts and up to three trails;
            // XxteaEncoder receives it with requestCode as the second argument.
            String extra = XxteaEncoder.encrypt(
                    new SliderVerifyRequest.Builder()
                            .sliderSize(sliderLength, sliderHeight)
                            .screenPosition(screenX, screenY)
                            .times(startTime, touchDownTime)
                            .count(swipeCount)
                            .timeoutCount(failCount)
                            .trails(history)
                            .build(), requestCode);

            // No request is sent when isFinishing() is true; otherwise the reply comes back to the
            // enclosing fragment's onYodaResponse or onError.
            if (!isFinishing()) {
                new SliderVerifyRequest(getActivity(), SliderDialogFragment.this, extra, action).request(requestCode);
            }
        }
    }

    /**
     * One move sample: raw screen coordinates and milliseconds since startTime.
     */
    private static final class TouchSample {
        public static ChangeQuickRedirect patchRedirect;
        public float rawX;
        public float rawY;
        public long timestamp;

        private float[] toArray() {
            // Packs the sample as 0, x, y, time; the first element is always 0, and the time is
            // stored as a float.
            return new float[]{0, rawX, rawY, timestamp};
        }
    }
}
