/*
 * Replaces the system soft keyboard of a React Native text input with a keyboard drawn by a
 * separate React app, shown in a PopupWindow at the bottom of the window. install finds the input
 * by its tag, retrying briefly if it is not laid out yet. It then builds a keyboard view that
 * hosts the keyboard app, stores that view on the input under TAG_ID, and wraps the input's focus
 * and click listeners. On focus or click, showKeyboard waits for the input's position to settle,
 * and showPopupWindow opens the popup and scrolls or shifts content so the input stays above it.
 * insertText and backSpace let the keyboard app edit the text; hideKeyboard and uninstall dismiss
 * or tear the keyboard down. All inputs share one popupWindow, one content shift y, one handler
 * and one hasExceptionCaught flag, and once that flag is set the custom focus and click handling
 * stops.
 */
package com.meituan.android.mrn.module;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.facebook.common.logging.FLog;
import com.facebook.react.ReactRootView;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.UiThreadUtil;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.module.annotations.ReactModule;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.facebook.react.uimanager.UIManagerModule;
import com.facebook.react.views.textinput.ReactEditText;
import com.meituan.android.mrn.container.MRNBaseActivity;
import com.meituan.android.mrn.event.EventParams;
import com.meituan.android.mrn.event.MRNContainerLifecycle;
import com.meituan.android.mrn.event.MRNEventDispatcher;
import com.meituan.android.mrn.event.listeners.EventListener;
import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

@ReactModule(name = MRNKeyboardInputModule.MODULE_NAME)
public class MRNKeyboardInputModule extends ReactContextBaseJavaModule {
    public static final String MODULE_NAME = "MRNKeyboardInput";
    /**
     * View tag key under which each installed input keeps its keyboard view; it is assigned in the
     * static block below.
     */
    public static final int TAG_ID;

    static {
        Paladin.record(2126472081339160681L);
        TAG_ID = R.id.mrn_keyboard_input;
    }

    public final ReactApplicationContext reactContext;
    /**
     * Per React tag, the focus listener the input had before install first wrapped it; the wrapper
     * calls it before its own work.
     */
    public final Map<Integer, View.OnFocusChangeListener> editBaseOnFocusListener = new HashMap<>();
    /**
     * Last measured bottom edge, in window coordinates, of each input; showKeyboard compares new
     * readings against it to tell when the input has stopped moving.
     */
    public Map<ReactEditText, Integer> editTextWithLastBottomY = new HashMap<>();
    /**
     * Per React tag, how many delayed retries install has made while looking for the input; capped
     * at 3.
     */
    public final Map<Integer, Integer> retryCount = new HashMap<>();
    /**
     * Once true, the focus and click wrappers skip all custom keyboard work; only
     * onCatalystInstanceDestroy clears it.
     */
    public Boolean hasExceptionCaught = false;
    /**
     * When true, showPopupWindow scrolls or translates content so the focused input is not covered
     * by the popup.
     */
    public boolean keyboardAvoiding = true;
    /**
     * Content shift in pixels: set to the negative overlap between the keyboard top and the input
     * bottom, and reset to 0 by removeKeyboard.
     */
    public int y;
    /**
     * The one popup currently holding a keyboard, shared by every input; non-null means a keyboard
     * is shown, which blocks showPopupWindow and the click path.
     */
    public PopupWindow popupWindow;
    /**
     * Android id of an input that had focus when the container paused, so it can be refocused on
     * resume; -1 means none.
     */
    public int reFocusId = -1;
    /**
     * Created lazily inside code that runs on the UI thread, so its posted runnables run on that
     * thread's looper.
     */
    public Handler handler;

    public MRNKeyboardInputModule(ReactApplicationContext reactApplicationContext) {
        super(reactApplicationContext);
        reactContext = reactApplicationContext;
    }

    /**
     * Returns the view that the UIManagerModule's UI implementation holds for this React tag, cast
     * to ReactEditText.
     */
    private ReactEditText getEditById(int id) {
        return (ReactEditText) getReactApplicationContext().getNativeModule(UIManagerModule.class).getUIImplementation().a().a().e(id);
    }

    /**
     * Fallback lookup: looks for a ReactEditText whose Android id equals the tag, starting at
     * rootView itself and going down; returns null on a null root or when nothing matches.
     */
    private ReactEditText getEditUseIdByTraverseViewGroup(View rootView, int tag) {
        if (rootView == null) {
            return null;
        }
        if (rootView instanceof ViewGroup) {
            // breadth-first search for the edit text with the given id
            ViewGroup root = (ViewGroup) rootView;
            LinkedList<ViewGroup> vgQueue = new LinkedList<>();
            vgQueue.add(root);
            while (!vgQueue.isEmpty()) {
                ViewGroup now = vgQueue.removeFirst();
                for (int i = 0; i < now.getChildCount(); i++) {
                    View child = now.getChildAt(i);
                    if (child instanceof ViewGroup) {
                        vgQueue.addLast((ViewGroup) child);
                    } else if (child instanceof ReactEditText && child.getId() == tag) {
                        return (ReactEditText) child;
                    }
                }
            }
        } else if (rootView instanceof ReactEditText && rootView.getId() == tag) {
            return (ReactEditText)rootView;
        }
        return null;
    }

    /**
     * Returns the first child that is not a ViewStub, the content view that keyboard avoiding
     * translates, or null if every child is a stub.
     */
    private View getActualChild(@NonNull ViewGroup root) {
        for (int i = 0; i < root.getChildCount(); i++) {
            if (!(root.getChildAt(i) instanceof ViewStub)) {
                return root.getChildAt(i);
            }
        }
        return null;
    }

    /**
     * Climbs from the input's parent to the topmost ViewGroup ancestor and returns that ancestor's
     * first child if it is a LinearLayout; the popup is anchored to this layout.
     */
    private LinearLayout findRootLinearLayout(@NonNull View editText) {
        ViewGroup parent = (ViewGroup) editText.getParent();
        if (parent == null) {
            return null;
        }
        // Stops at the last ancestor that is still a ViewGroup, or early at a ViewPager.DecorView,
        // which then becomes the level whose first child is checked.
        while (parent.getParent() != null &&
                parent.getParent() instanceof ViewGroup &&
                !(parent instanceof ViewPager.DecorView) ) {
            parent = (ViewGroup) parent.getParent();
        }
        if (parent.getChildAt(0) instanceof LinearLayout) {
            return (LinearLayout) parent.getChildAt(0);
        } else {
            return null;
        }
    }

    /**
     * Returns the nearest ancestor, not counting the view itself, that reports isScrollContainer,
     * or null when the chain runs out.
     */
    private View getScrollableParent(View view) {
        if (view == null) {
            return null;
        }

        while (view.getParent() instanceof View) {
            view = (View) view.getParent();
            if (view.isScrollContainer()) {
                return view;
            }
        }
        return null;
    }

    /**
     * A positive scrollDist moves content up so lower content comes into view; returns false when
     * no scroll container exists or it cannot scroll that way, so the caller can fall back to a
     * translation.
     */
    private boolean scrollToAvoidHide(View editText, int scrollDist) {
        View scrollableView = getScrollableParent(editText);
        if (scrollableView != null && scrollableView.canScrollVertically(scrollDist)) {
            scrollableView.scrollBy(0, scrollDist);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Called from JS to attach a custom keyboard to the input with this tag; the keyboard app
     * appKey is launched with tag and type, and dimensionInDp sets the keyboard height.
     */
    @ReactMethod
    public void install(final int tag, final String appKey, final int dimensionInDp, final String type) {
        try {
            Activity activity = getCurrentActivity();
            if (activity == null || activity.getWindow() == null) {
                FLog.d("MRNKeyboardInput", "activity or window null when install");
                return;
            }
            final View decor = activity.getWindow().getDecorView();
            final View root = getRoot(activity);
            // Keyboard height in pixels, e.g. 260 dp at density 3.0 gives 780 px.
            final int dimensionInPx = Math.round(dimensionInDp * getDensity(activity));
            Rect rct = new Rect();
            decor.getWindowVisibleDisplayFrame(rct);
            // Bottom of the visible window area when install runs; the focus path later reads a
            // smaller bottom as a sign that the system keyboard is up.
            final int screenHeight = rct.bottom;
            UiThreadUtil.runOnUiThread(
                new Runnable() {
                    @Override
                    public final void run() {
                        if (handler == null) {
                            handler = new Handler();
                        }
                        if (retryCount.get(tag) == null) {
                            retryCount.put(tag, 0);
                        }
                        ReactEditText editText = getEditById(tag);
                        if (editText == null) {
                            editText = getEditUseIdByTraverseViewGroup(root, tag);
                        }
                        // Reposts itself 100 ms later at most three times per tag, so a lookup
                        // gets up to four tries; the count is kept per tag and is not reset when a
                        // lookup succeeds.
                        if (editText == null) {
                            Integer retryNum = retryCount.get(tag);
                            if (retryNum != null && retryNum < 3) {
                                retryCount.put(tag, retryNum + 1);
                                handler.postDelayed(this, 100);
                            }
                            return;
                        }
                        // Keeps the system keyboard from opening when the input takes focus.
                        editText.setShowSoftInputOnFocus(false);
                        View customKeyboard = null;
                        try {
                            customKeyboard = createCustomKeyboard(activity, appKey, tag, type, dimensionInPx);
                        } catch (Exception customKeyboardException) {
                            FLog.d("MRNKeyboardInput", customKeyboardException.getMessage());
                            hasExceptionCaught = true;
                        }
                        // A previous keyboard on the same input is unmounted before the new one
                        // replaces it; if creation failed, the old view stays attached.
                        if (customKeyboard != null) {
                            unmountKeyboard((View) editText.getTag(TAG_ID));
                            editText.setTag(TAG_ID, customKeyboard);
                        }
                        // Only the first listener seen is saved, so a repeated install wraps the
                        // original listener rather than the previous wrapper.
                        if (editBaseOnFocusListener.get(tag) == null) {
                            editBaseOnFocusListener.put(tag, editText.getOnFocusChangeListener());
                        }
                        final ReactEditText finalEditText = editText;
                        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean newFocus) {
                                if (handler == null) {
                                    handler = new Handler();
                                }
                                View.OnFocusChangeListener originOnFocusListener = editBaseOnFocusListener.get(tag);
                                if (originOnFocusListener != null) {
                                    originOnFocusListener.onFocusChange(view, newFocus);
                                }
                                try {
                                    if (!hasExceptionCaught) {
                                        customOnFocusChangeCallback(finalEditText, newFocus, view, screenHeight, dimensionInPx);
                                    }
                                } catch (Exception customOnFocusChangeCallbackException) {
                                    FLog.d("MRNKeyboardInput", customOnFocusChangeCallbackException.getMessage());
                                    ((InputMethodManager) reactContext.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(view, 0);
                                    hasExceptionCaught = true;
                                }
                            }
                        });
                        // On pause, a focused input gives up focus and its id is remembered; on
                        // resume, that same input has d() called on it after 50 ms.
                        MRNEventDispatcher.getInstance().addListener(new EventListener() {
                            @Override
                            public final void onEvent(MRNContainerLifecycle mrnContainerLifecycle, EventParams eventParams) {
                                if (MRNContainerLifecycle.ON_CONTAINER_RESUME.equals(mrnContainerLifecycle)) {
                                    if (reFocusId == finalEditText.getId()) {
                                        reFocusId = -1;
                                        handler.postDelayed(new Runnable() {
                                            @Override
                                            public final void run() {
                                                finalEditText.d();
                                            }
                                        }, 50);
                                    }
                                } else if (MRNContainerLifecycle.ON_CONTAINER_PAUSE.equals(mrnContainerLifecycle)) {
                                    if (finalEditText.hasFocus()) {
                                        reFocusId = finalEditText.getId();
                                        finalEditText.clearFocus();
                                    }
                                }
                            }
                        });
                        // A tap on an input that already has focus fires no focus change, so
                        // clicks are routed to customClickListenerCallback to reopen the keyboard.
                        editText.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public final void onClick(View v) {
                                customClickListenerCallback(finalEditText, screenHeight, dimensionInPx);
                            }
                        });
                    }
                }
            );
        } catch (Exception installException) {
            FLog.d("MRNKeyboardInput", installException.getMessage());
            hasExceptionCaught = true;
        }
    }

    /**
     * Clears the per-tag maps and the failure flag when the React instance is torn down.
     */
    @Override
    public void onCatalystInstanceDestroy() {
        super.onCatalystInstanceDestroy();
        hasExceptionCaught = false;
        editBaseOnFocusListener.clear();
        if (editTextWithLastBottomY != null) {
            editTextWithLastBottomY.clear();
        }
        retryCount.clear();
    }

    /**
     * Reopens the keyboard for a tapped input that is still focused, for example after
     * hideKeyboard dismissed the popup but left focus in place.
     */
    private void customClickListenerCallback(ReactEditText reactEditText, int screenHeight, int dimensionInPx) {
        try {
            // Continues only for a focused field with no popup, and only while no earlier failure
            // is recorded.
            if (!reactEditText.hasFocus() || popupWindow != null || hasExceptionCaught) {
                return;
            }
            if (handler == null) {
                handler = new Handler();
            }
            View customKeyboard = (View) reactEditText.getTag(TAG_ID);
            if (customKeyboard != null) {
                LinearLayout rootLinearLayout = findRootLinearLayout(reactEditText);
                // A missing root counts as a failure here and switches off custom handling, while
                // the focus path simply returns.
                if (rootLinearLayout == null) {
                    FLog.d("MRNKeyboardInput", "customClickListenerCallback find root fail");
                    hasExceptionCaught = true;
                    return;
                }
                showKeyboard(rootLinearLayout, customKeyboard, reactEditText, dimensionInPx, screenHeight);
            }
        } catch (Exception clickException) {
            FLog.d("MRNKeyboardInput", clickException.getMessage());
            hasExceptionCaught = true;
        }
    }

    /**
     * On gaining focus, hides the system keyboard if it is showing and then shows the custom one;
     * on losing focus, dismisses the popup when this input's keyboard is attached. For example,
     * with screenHeight 2000 and a visible bottom of 1200, the system keyboard is treated as up
     * and is hidden.
     */
    private void customOnFocusChangeCallback(ReactEditText reactEditText, Boolean newFocus, View originView, int screenHeight, int dimensionInPx) {
        View customKeyboard = (View) reactEditText.getTag(TAG_ID);
        if (customKeyboard != null) {
            LinearLayout rootLinearLayout = findRootLinearLayout(reactEditText);
            if (rootLinearLayout == null) {
                return;
            }
            if (newFocus) {
                Rect rect = new Rect();
                originView.getWindowVisibleDisplayFrame(rect);
                if (rect.bottom < screenHeight) {
                    InputMethodManager inputManager = ((InputMethodManager) reactContext.getSystemService(Context.INPUT_METHOD_SERVICE));
                    inputManager.hideSoftInputFromWindow(originView.getWindowToken(), 0);
                }
                showKeyboard(rootLinearLayout, customKeyboard, reactEditText, dimensionInPx, screenHeight);
            } else if (customKeyboard.getParent() != null) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                    keyboardShowEvent(false);
                    popupWindow = null;
                }
            }
        }
    }

    /**
     * Records the input's bottom edge, then, if the keyboard is not yet attached, polls every 50
     * ms until two readings match before showing the popup. For example, a bottom of 900 at the
     * call and 850 at 50 ms triggers another wait; 850 again at 100 ms opens the popup using 850.
     */
    private void showKeyboard(LinearLayout rootLinearLayout, View customKeyboard, ReactEditText reactEditText, int dimensionInPx, int screenHeight) {
        int[] location = new int[2];
        reactEditText.getLocationInWindow(location);
        int lastBottomY = location[1] + reactEditText.getHeight();
        editTextWithLastBottomY.put(reactEditText, lastBottomY);
        // A keyboard that already has a parent is on screen, so nothing more is done.
        if (customKeyboard != null && customKeyboard.getParent() == null) {
            if (handler != null) {
                final ReactEditText finalEditText = reactEditText;
                // wait until the edit text position stops changing before showing the keyboard
                handler.postDelayed(new Runnable() {
                    @Override
                    public final void run() {
                        int[] location = new int[2];
                        finalEditText.getLocationInWindow(location);
                        int bottomY = location[1] + finalEditText.getHeight();
                        // A missing map or entry counts as not settled, so the reading is stored
                        // and the check runs again.
                        if (editTextWithLastBottomY == null || editTextWithLastBottomY.get(finalEditText) == null || bottomY != editTextWithLastBottomY.get(finalEditText)) {
                            if (editTextWithLastBottomY == null){
                                editTextWithLastBottomY = new HashMap<>();
                            }
                            editTextWithLastBottomY.put(finalEditText, bottomY);
                            handler.postDelayed(this, 50);
                        } else {
                            editTextWithLastBottomY.put(finalEditText, bottomY);
                            showPopupWindow(finalEditText, rootLinearLayout, customKeyboard, dimensionInPx, screenHeight, bottomY);
                        }
                    }
                }, 50);
            } else {
                // With no handler, the popup opens at once using the first measurement.
                showPopupWindow(reactEditText, rootLinearLayout, customKeyboard, dimensionInPx, screenHeight, lastBottomY);
            }
        }
    }

    private void unmountKeyboard(View customKeyboard) {
        // A keyboard still on screen is dismissed first, as hideKeyboard does, so the popup does
        // not stay up showing an unmounted app.
        if (customKeyboard != null && customKeyboard.getParent() != null && popupWindow != null) {
            popupWindow.dismiss();
            keyboardShowEvent(false);
            popupWindow = null;
        }
        // Stops the keyboard's React app, which lives in the first child of the keyboard view.
        if (customKeyboard instanceof ViewGroup && ((ViewGroup) customKeyboard).getChildAt(0) instanceof ReactRootView) {
            ((ReactRootView) ((ViewGroup) customKeyboard).getChildAt(0)).unmountReactApplication();
        }
    }

    /**
     * Removes the view from its current ViewGroup parent, if it has one.
     */
    private  void makeKeyboardViewAddable(View customKeyboard) {
        if (customKeyboard != null && customKeyboard.getParent() != null && customKeyboard.getParent() instanceof ViewGroup) {
            ((ViewGroup)customKeyboard.getParent()).removeView(customKeyboard);
        }
    }

    /**
     * Does nothing while a popup is already showing, so only one keyboard is on screen at a time.
     */
    private void showPopupWindow(View reactEditText, LinearLayout rootLinearLayout, View customKeyboard, int dimensionInPx, int screenHeight, int lastBottomY) {
        if (popupWindow != null) {
            return;
        }
        // customKeyboard 通常被重用，如果之前已经布局过，需要从之前的Parent布局中取出
        makeKeyboardViewAddable(customKeyboard);
        // Full-width, keyboard-high and not focusable, so the input keeps focus and typed text
        // still reaches it.
        popupWindow = new PopupWindow(customKeyboard, ViewGroup.LayoutParams.MATCH_PARENT, dimensionInPx, false);
        final LinearLayout finalRootLinearLayout = rootLinearLayout;
        final View finalCustomKeyboard = customKeyboard;
        // However the popup is dismissed, removeKeyboard detaches the view and undoes any content
        // shift.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                removeKeyboard(finalRootLinearLayout, finalCustomKeyboard);
            }
        });
        if (keyboardAvoiding) {
            // For example, screenHeight 2000 and a keyboard of 780 put the keyboard top at 1220;
            // an input bottom of 1400 gives -180, so y becomes -180 and content scrolls up 180 px,
            // or is translated by -180 if it cannot scroll.
            int keyboardTop = screenHeight - dimensionInPx;
            int scrollDist = keyboardTop - lastBottomY;
            if (scrollDist < 0) {
                y = scrollDist;
                // y keeps the negative value even when scrolling worked, so removeKeyboard still
                // resets the translation afterwards.
                if (!scrollToAvoidHide(reactEditText, -y)) {
                    View rootChild = getActualChild(rootLinearLayout);
                    if (rootChild != null) {
                        ObjectAnimator trans = ObjectAnimator.ofFloat(rootChild, "translationY", y);
                        AnimatorSet TranslationAnimatorSet = new AnimatorSet();
                        TranslationAnimatorSet.setDuration(154);
                        TranslationAnimatorSet.playTogether(trans);
                        TranslationAnimatorSet.start();
                    } else {
                        FLog.d("MRNKeyboardInput", "showPopupWindow cannot find child of root");
                    }
                }
            }
        }
        popupWindow.setAnimationStyle(R.style.mrn_anim_popup_windows);
        // The popup is shown only while an activity exists, but the shown event below is emitted
        // either way.
        if (getCurrentActivity() != null) {
            try {
                popupWindow.showAtLocation(rootLinearLayout, Gravity.BOTTOM, 0, 0);
            } catch (Exception showPopUpWindowException) {
                FLog.d("MRNKeyboardInput", showPopUpWindowException.getMessage());
                hasExceptionCaught = true;
            }
        }
        keyboardShowEvent(true);
    }

    /**
     * Emits "customKeyboardEvent" to JS with a boolean keyboardShow telling whether the keyboard
     * is now up.
     */
    private void keyboardShowEvent (boolean status) {
        WritableMap params = Arguments.createMap();
        params.putBoolean("keyboardShow", status);
        reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                .emit("customKeyboardEvent", params);
    }

    /**
     * Dismiss handler: detaches the keyboard view and, if content was shifted, snaps it back to
     * zero translation with no animation.
     */
    private void removeKeyboard(LinearLayout rootLinearLayout, View customKeyboard) {
        ViewGroup parent = null;
        if (customKeyboard.getParent() instanceof ViewGroup) {
            parent = (ViewGroup) customKeyboard.getParent();
        }
        if (parent != null) {
            parent.removeView(customKeyboard);
        }
        if (keyboardAvoiding && y < 0) {
            y = 0;
            View rootChild = getActualChild(rootLinearLayout);
            if (rootChild != null) {
                ObjectAnimator trans = ObjectAnimator.ofFloat(rootChild, "translationY", y);
                AnimatorSet TranslationAnimatorSet = new AnimatorSet();
                TranslationAnimatorSet.setDuration(0);
                TranslationAnimatorSet.playTogether(trans);
                TranslationAnimatorSet.start();
            } else {
                FLog.d("MRNKeyboardInput", "removeKeyboard cannot find child of root");
            }
        }
    }

    /**
     * Returns the first child of the activity's content frame, the root for the fallback search,
     * or null when either is missing.
     */
    private View getRoot(Activity activity) {
        if (activity == null) return null;
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        if (content == null) return null;
        return content.getChildAt(0);
    }

    private float getDensity(Activity activity) {
        return activity.getResources().getDisplayMetrics().density;
    }

    /**
     * Builds a RelativeLayout holding a white ReactRootView that runs appKey with launch options
     * tag and type, aligned to the bottom at keyboard height. The current activity is cast to
     * MRNBaseActivity for its ReactInstanceManager; a failed cast throws to install, which logs it
     * and sets the failure flag, and a null activity yields null.
     */
    private View createCustomKeyboard(Activity activity, String appKey, final int tag, final String type, final int dimensionInPx) throws Exception {
        RelativeLayout keyboard = new RelativeLayout(activity);
        ReactRootView reactRootView = new ReactRootView(getReactApplicationContext());
        reactRootView.setBackgroundColor(Color.WHITE);
        Bundle launchOptions = new Bundle();
        launchOptions.putInt("tag", tag);
        launchOptions.putString("type", type);
        MRNBaseActivity mrnBaseActivity = (MRNBaseActivity)getCurrentActivity();
        if (mrnBaseActivity != null) {
            reactRootView.startReactApplication(mrnBaseActivity.getReactInstanceManager(), appKey, launchOptions);
            RelativeLayout.LayoutParams relParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, dimensionInPx);
            relParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM,RelativeLayout.TRUE);
            keyboard.addView(reactRootView, relParams);
            return keyboard;
        } else {
            return null;
        }
    }

    @Override
    @NotNull
    public String getName() {
        return MODULE_NAME;
    }

    /**
     * Dismisses the keyboard if it is showing, unmounts the keyboard app and drops the keyboard
     * tag. The focus wrapper stays, but finds no keyboard view and does nothing.
     */
    @ReactMethod
    public void uninstall(final int tag) {
        UiThreadUtil.runOnUiThread(
            new Runnable() {
                @Override
                public final void run() {
                    try {
                        // Unlike install, uses only the UIManager lookup, with no fallback search
                        // of the view tree.
                        ReactEditText reactEditText = getEditById(tag);
                        if (reactEditText == null) {
                            return;
                        }
                        unmountKeyboard((View) reactEditText.getTag(TAG_ID));
                        reactEditText.setTag(TAG_ID, null);
                    } catch (Exception uninstallException) {
                        FLog.d("MRNKeyboardInput", uninstallException.getMessage());
                        hasExceptionCaught = true;
                    }
                }
            }
        );
    }

    /**
     * Replaces the current selection with value, or inserts it at the cursor when the selection is
     * empty. Negative selection ends are clamped to 0 and the ends are ordered, so a selection
     * from 5 to 2 replaces 2..5.
     */
    @ReactMethod
    public void insertText(final int tag, final String value) {
        UiThreadUtil.runOnUiThread(
            new Runnable() {
                @Override
                public final void run() {
                    try {
                        ReactEditText reactEditText = getEditById(tag);
                        if (reactEditText == null) {
                            return;
                        }
                        int start = Math.max(reactEditText.getSelectionStart(), 0);
                        int end = Math.max(reactEditText.getSelectionEnd(), 0);
                        reactEditText.getText().replace(Math.min(start, end), Math.max(start, end), value, 0, value.length());
                    } catch (Exception insertTextException) {
                        FLog.d("MRNKeyboardInput", insertTextException.getMessage());
                        hasExceptionCaught = true;
                    }
                }
            }
        );
    }

    /**
     * Deletes the selection when it is not empty; otherwise deletes the one character before the
     * cursor. For example, a cursor at 4 removes 3..4, and a cursor at 0 changes nothing.
     */
    @ReactMethod
    public void backSpace(final int tag) {
        UiThreadUtil.runOnUiThread(
            new Runnable() {
                @Override
                public final void run() {
                    try {
                        ReactEditText reactEditText = getEditById(tag);
                        if (reactEditText == null) {
                            return;
                        }
                        int start = Math.max(reactEditText.getSelectionStart(), 0);
                        int end = Math.max(reactEditText.getSelectionEnd(), 0);
                        if (start != end) {
                            reactEditText.getText().delete(Math.min(start, end), Math.max(start, end));
                        } else if (start > 0) {
                            reactEditText.getText().delete(start - 1, end);
                        }
                    } catch (Exception backSpaceException) {
                        FLog.d("MRNKeyboardInput", backSpaceException.getMessage());
                        hasExceptionCaught = true;
                    }
                }
            }
        );
    }

    /**
     * Dismisses the popup while leaving focus in the input, so a later tap reopens the keyboard
     * through the click path.
     */
    @ReactMethod
    public void hideKeyboard(final int tag) {
        UiThreadUtil.runOnUiThread(
            new Runnable() {
                @Override
                public final void run() {
                    try {
                        ReactEditText reactEditText = getEditById(tag);
                        if (reactEditText == null) {
                            return;
                        }
                        View customKeyboard = (View) reactEditText.getTag(TAG_ID);
                        if ((customKeyboard != null) && (customKeyboard.getParent() != null) && popupWindow != null) {
                            popupWindow.dismiss();
                            keyboardShowEvent(false);
                            popupWindow = null;
                        }
                        // Also dismisses any popup still showing even when this input's keyboard
                        // is not attached, since the popup is shared by all inputs.
                        if (popupWindow != null && popupWindow.isShowing()) {
                            popupWindow.dismiss();
                            keyboardShowEvent(false);
                            popupWindow = null;
                        }
                    } catch (Exception hideKeyboardException) {
                        FLog.d("MRNKeyboardInput", hideKeyboardException.getMessage());
                        hasExceptionCaught = true;
                    }
                }
            }
        );
    }
}
