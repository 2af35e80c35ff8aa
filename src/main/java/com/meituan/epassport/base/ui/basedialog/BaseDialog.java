/*
 * Builds and shows a configurable dialog fragment from a DialogParams object that the nested
 * Builder fills in and then attaches to the dialog through build(). To open it, show(context)
 * unwraps the context to a FragmentActivity and adds the fragment there. onCreateView inflates the
 * base layout, binds the view fields and runs setupTitle, setupContent, setupCustomContent,
 * setupButtons and then setRestrictiveConditions; the later steps read state the earlier ones
 * leave behind. onStart then sizes the window and the root view according to style and gravity. A
 * one-shot layout listener caps the height of tall centred dialogs. onDetach clears every view
 * reference and the params.
 */
package com.meituan.epassport.base.ui.basedialog;

import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.annotation.IntDef;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.text.method.MovementMethod;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.epassport.base.utils.DensityUtil;
import com.meituan.epassport.base.utils.LogUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;

/**
 * Besides its own dismiss hooks, the class implements IExclusiveDialog by delegating to show,
 * isVisible and dismissAllowingStateLoss, and by storing a priority.
 */
public class BaseDialog extends DialogFragment implements IExclusiveDialog {
    static {
        Paladin.record(-5646019166533294158L);
    }

    /**
     * In onStart, LARGE makes the view the screen width minus DensityUtil.dip2px(50f), and the
     * layout listener reuses that width.
     */
    public static final int DIALOG_STYLE_LARGE = 1001;
    /**
     * In onStart, NORMAL makes the view 270dp wide on phones and leaves the layout's own width on
     * tablets; at density 3.0 that is 270 × 3 = 810px.
     */
    public static final int DIALOG_STYLE_NORMAL = 1002;
    /**
     * In onStart, FULL_SCREEN matches the window in both directions and switches the window
     * background to transparent.
     */
    public static final int DIALOG_STYLE_FULL_SCREEN = 1003;
    /**
     * In onStart, ADS makes the view the screen width minus DensityUtil.dip2px(105f), wrapped in
     * height.
     */
    public static final int DIALOG_STYLE_ADS = 1004;
    /**
     * Passed to every PatchProxy.isSupport check in this class. When a check succeeds, the call
     * goes to PatchProxy.accessDispatch and the method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * View fields are public and are bound in onCreateView and setupButtons, then reset to null in
     * onDetach, so they are only valid between those two points.
     */
    public TextView title;
    public TextView subTitle;
    public TextView content;
    public ViewGroup contentView;
    public RelativeLayout topView;
    public Button buttonNegative;
    public Button buttonPositive;
    public Button buttonNeutral;
    public ViewStub buttonView;
    public LinearLayout parentPanel;
    public NestedScrollView nestedScrollViewButton;
    public View view;
    /**
     * Set only by Builder.build and read by every setup step. When it is still null at
     * onCreateView, the dialog dismisses itself instead of rendering.
     */
    public DialogParams params;
    public OnDialogShowingCompleteListener onDialogShowingCompleteListener;
    public OnDialogDismissListener onDialogDismissListener;
    public View divider;
    public View scrollIndicatorDown;
    public LinearLayout buttonVerticalLayout;
    /**
     * Only stored and returned through the IExclusiveDialog methods; nothing in this class acts on
     * it.
     */
    public DialogPriority priority = DialogPriority.NORMAL;
    /**
     * Stays null until onStart fills it. The layout listener checks for null so that it does not
     * size the view before the metrics exist.
     */
    public DisplayMetrics displayMetrics;

    /**
     * Source-only retention means this annotation exists just for lint checks on setDialogStyle
     * and leaves no trace at runtime.
     */
    @IntDef({DIALOG_STYLE_LARGE, DIALOG_STYLE_NORMAL,
            DIALOG_STYLE_FULL_SCREEN, DIALOG_STYLE_ADS})
    @Retention(RetentionPolicy.SOURCE)
    public @interface DialogStyle {
    }

    /**
     * setStyle has to run before the dialog is created, so the no-title flag and the dialog theme
     * are applied here in the constructor.
     */
    public BaseDialog() {
        setStyle(STYLE_NO_TITLE, R.style.dialog);
    }

    /**
     * Receives the dialog itself, so a handler can read its views or dismiss it.
     * setButtonClickInfo calls it after any dismissal it requests.
     */
    public interface OnButtonClickListener<T extends BaseDialog> {
        void onButtonClick(T dialog);
    }

    /**
     * Fired from onStart, and only when the dialog is already showing at that moment.
     */
    public interface OnDialogShowingCompleteListener {
        void onDialogShowingComplete();
    }

    /**
     * Fired from onDismiss after the fragment's own dismissal handling.
     */
    public interface OnDialogDismissListener {
        void onDialogDismiss();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the dialog fragment attaches the returned view to its
        // dialog window itself.
        view = inflater.inflate(Paladin.trace(R.layout.epassport_basedialog_base_dialog), container, false);
        title = (TextView) view.findViewById(R.id.title);
        subTitle = (TextView) view.findViewById(R.id.subtitle);
        content = (TextView) view.findViewById(R.id.content);
        topView = (RelativeLayout) view.findViewById(R.id.topPanel);
        contentView = (ViewGroup) view.findViewById(R.id.contentPanel);
        buttonView = (ViewStub) view.findViewById(R.id.buttonPanel);
        scrollIndicatorDown = view.findViewById(R.id.scrollIndicatorDown);
        parentPanel = (LinearLayout) view.findViewById(R.id.parentPanel);
        // Without params nothing can be rendered. Dismissal is posted to the view's queue rather
        // than run inline, so it happens after view creation finishes, and the bare view is still
        // returned to the fragment.
        if (params == null) {
            view.post(new Runnable() {
                @Override
                public void run() {
                    dismissAllowingStateLoss();
                }
            });
            return view;
        }
        // The order matters: setupTitle and setupContent resolve titleId and contentId into
        // params.title and params.content, and setupCustomContent may add a child to contentView.
        // setRestrictiveConditions relies on all three results.
        setupTitle();
        setupContent();
        setupCustomContent();
        setupButtons();
        setRestrictiveConditions();
        // A background id of 0 means none was chosen, so the default dialog background is used.
        if (params.backgroundResId == 0) {
            parentPanel.setBackgroundResource(Paladin.trace(R.drawable.epassport_biz_bg_base_dialog));
        } else {
            parentPanel.setBackgroundResource(params.backgroundResId);
        }
        // Only back-press cancelability comes from params here; the setting is re-applied every
        // time the view is created.
        setCancelable(params.cancelable);
        // Runs once, after the first layout, when the measured height is known.
        view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // The listener removes itself first because the setLayoutParams calls below
                // trigger another layout, which would otherwise call it again.
                v.removeOnLayoutChangeListener(this);
                /**
                 * dialog居中且高度超过387dp时, 将dialog高度限制为387dp, 并调整内容的边距
                 * */
                int currentHeight = view.getMeasuredHeight();
                // Bottom-gravity, full-screen and ads dialogs are excluded, so only centred NORMAL
                // or LARGE dialogs get the height cap.
                boolean largeOrNormal = params.dialogStyle == DIALOG_STYLE_NORMAL ||
                        params.dialogStyle == DIALOG_STYLE_LARGE;
                // isAdded guards getResources, which throws once the fragment is detached.
                // displayMetrics is null if onStart has not run yet.
                if (isAdded() &&
                        displayMetrics != null &&
                        params.dialogGravity == Gravity.CENTER &&
                        largeOrNormal &&
                        currentHeight > getResources().getDimensionPixelOffset(R.dimen.dp_387)) {
                    FrameLayout.LayoutParams layoutParams, finalParams;
                    // The cast assumes the root view sits in a FrameLayout, the same assumption
                    // onStart makes.
                    layoutParams = (FrameLayout.LayoutParams) view.getLayoutParams();
                    if (params.dialogStyle == DIALOG_STYLE_NORMAL) {
                        // The width is set again alongside the capped height. For NORMAL, 270dp at
                        // density 3.0 becomes 810px, matching onStart's phone width.
                        layoutParams.width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 270, displayMetrics);
                    } else if (params.dialogStyle == DIALOG_STYLE_LARGE) {
                        layoutParams.width = displayMetrics.widthPixels - DensityUtil.dip2px(getActivity(), 50f);
                    }
                    // For example, a dialog measured at 1400px on a density-3.0 screen is cut to
                    // the dp_387 size, which is 1161px if that dimension is 387dp.
                    layoutParams.height = getResources().getDimensionPixelOffset(R.dimen.dp_387);
                    layoutParams.gravity = Gravity.CENTER;
                    finalParams = layoutParams;
                    view.setLayoutParams(finalParams);
                    // Content gets 20/10/10/20 margins (left, top, right, bottom) and a right
                    // padding of 10, replacing whatever setupContent and setRestrictiveConditions
                    // set.
                    LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) content.getLayoutParams();
                    layoutParams1.setMargins(getResources().getDimensionPixelOffset(R.dimen.dp_20),
                            getResources().getDimensionPixelOffset(R.dimen.dp_10),
                            getResources().getDimensionPixelOffset(R.dimen.dp_10),
                            getResources().getDimensionPixelOffset(R.dimen.dp_20));
                    content.setLayoutParams(layoutParams1);
                    content.setPadding(content.getPaddingLeft(),
                            content.getPaddingTop(),
                            getResources().getDimensionPixelOffset(R.dimen.dp_10),
                            content.getPaddingBottom());
                }
            }
        });
        return view;
    }

    /**
     * Adjusts the layout in two special cases: a title with no text content, and text content with
     * no title. Line counts are only known after layout, so the measurements are posted.
     */
    private void setRestrictiveConditions() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "37cee88002804a22e509fa47c1757af0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "37cee88002804a22e509fa47c1757af0");
            return;
        }
        // A child count of exactly one depends on setupCustomContent having run first, because any
        // custom view it adds raises the count.
        if (!TextUtils.isEmpty(params.title)
                && TextUtils.isEmpty(params.content)
                && contentView.getChildCount() == 1) {
            title.post(new Runnable() {
                @Override
                public void run() {
                    // The posted runnable may run after detach, when getResources would throw, so
                    // it checks isAdded first.
                    if (isAdded()) {
                        // A multi-line title gets 20 of padding on every side. A single-line title
                        // instead gets an 80-high panel with no padding, centred.
                        if (title.getLineCount() != 1) {
                            topView.setPadding(getResources().getDimensionPixelOffset(R.dimen.dp_20), getResources().getDimensionPixelOffset(R.dimen.dp_20),
                                    getResources().getDimensionPixelOffset(R.dimen.dp_20), getResources().getDimensionPixelOffset(R.dimen.dp_20));
                        } else {
                            topView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelOffset(R.dimen.dp_80)));
                            topView.setPadding(0, 0, 0, 0);
                            topView.setGravity(Gravity.CENTER);
                        }
                    }
                }
            });
        }
        // Same idea for a body with no title. These setPadding calls overwrite the contentPadding
        // values that setupContent applied from params.
        if (!TextUtils.isEmpty(params.content) && TextUtils.isEmpty(params.title)) {
            if (contentView.getChildCount() == 1) {
                content.post(new Runnable() {
                    @Override
                    public void run() {
                        if (isAdded()) {
                            // A single line is centred in a fixed 80-high box. Multiple lines lose
                            // their vertical margins and get 20 of padding above and below.
                            if (content.getLineCount() == 1) {
                                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelOffset(R.dimen.dp_80));
                                layoutParams.gravity = Gravity.CENTER;
                                content.setLayoutParams(layoutParams);
                                content.setPadding(0, 0, 0, 0);
                                content.setGravity(Gravity.CENTER);
                            } else {
                                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) content.getLayoutParams();
                                layoutParams.setMargins(layoutParams.leftMargin, 0, layoutParams.rightMargin, 0);
                                content.setPadding(0, getResources().getDimensionPixelOffset(R.dimen.dp_20), 0, getResources().getDimensionPixelOffset(R.dimen.dp_20));
                            }
                        }
                    }
                });
            } else {
                // When a custom view follows the text, only top padding is added. Its bottom edge
                // stays flush because setupCustomContent already zeroed the bottom margin.
                content.setPadding(0, getResources().getDimensionPixelOffset(R.dimen.dp_20), 0, 0);
            }
        }
    }

    /**
     * Puts a custom view into contentView. A layout id in params beats a View object; if neither
     * is set, the onCreateCustomView hook is used.
     */
    private void setupCustomContent() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "7d0f2488ac09ab2e2776fc4b606701b2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "7d0f2488ac09ab2e2776fc4b606701b2");
            return;
        }
        if (params.viewLayoutId != 0) {
            // The inflated view replaces params.view, so a layout id set with setView(int) always
            // overrides setView(View).
            params.view = LayoutInflater.from(getActivity()).inflate(params.viewLayoutId, contentView, false);
        }
        if (params.view != null) {
            // The view is first removed from contentView and from any other parent. This matters
            // when params.view outlives an earlier onCreateView, because addView throws
            // IllegalStateException for a child that already has a parent.
            contentView.removeView(params.view);
            if (params.view.getParent() instanceof ViewGroup) {
                ((ViewGroup) params.view.getParent()).removeView(params.view);
            }
            contentView.addView(params.view);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) content.getLayoutParams();
            // The bottom margin of the text is zeroed so the custom view sits directly beneath it.
            layoutParams.setMargins(layoutParams.leftMargin, layoutParams.topMargin, layoutParams.rightMargin, 0);
        } else {
            View contentViewGroup = onCreateCustomView(contentView);
            if (contentViewGroup != null) {
                contentView.removeView(contentViewGroup);
                if (contentViewGroup.getParent() instanceof ViewGroup) {
                    ((ViewGroup) contentViewGroup.getParent()).removeView(contentViewGroup);
                }
                contentView.addView(contentViewGroup);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) content.getLayoutParams();
                layoutParams.setMargins(layoutParams.leftMargin, layoutParams.topMargin, layoutParams.rightMargin, 0);
            }
        }
    }

    /**
     * Subclass hook that is called only when params supply neither a view nor a layout id. The
     * parent is given for inflation; returning null adds nothing.
     */
    public View onCreateCustomView(ViewGroup parent) {
        return null;
    }

    /**
     * Each time the fragment starts, this sizes the window to fill the screen and then sizes the
     * inflated root view inside it by gravity and style.
     */
    @Override
    public void onStart() {
        super.onStart();
        // The local variable named params below shadows the field; this.params is the
        // DialogParams.
        Dialog dialog = getDialog();
        if (dialog != null) {
            displayMetrics = new DisplayMetrics();
            FragmentActivity activity = getActivity();
            if (activity != null && isAdded()) {
                // The window and view sizing only runs while the fragment is attached to an
                // activity.
                activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                Window window = dialog.getWindow();
                if (window != null) {
                    window.getDecorView().setFitsSystemWindows(true);
                    WindowManager.LayoutParams layoutParams = window.getAttributes();
                    layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                    layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
                    layoutParams.gravity = Gravity.TOP;
                    layoutParams.y = 1;
                    window.setAttributes(layoutParams);

                    FrameLayout.LayoutParams finalParams;
                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();

                    if (this.params != null) {
                        // The window background is applied only for ids above zero. FULL_SCREEN
                        // later replaces it with a transparent color.
                        if (this.params.windowBackgroundResId > 0) {
                            window.setBackgroundDrawableResource(this.params.windowBackgroundResId);
                        }
                        // Bottom gravity overrides every style: the view spans the full width and
                        // wraps its height.
                        if (this.params.dialogGravity == Gravity.BOTTOM) {
                            params.gravity = Gravity.BOTTOM;
                            params.width = WindowManager.LayoutParams.MATCH_PARENT;
                            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                        } else {
                            if (this.params.dialogStyle == DIALOG_STYLE_LARGE) {
                                params.width = displayMetrics.widthPixels - DensityUtil.dip2px(getActivity(), 50f);
                                params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                            } else if (this.params.dialogStyle == DIALOG_STYLE_FULL_SCREEN) {
                                window.setBackgroundDrawableResource(R.color.biz_transparent);
                                params.width = WindowManager.LayoutParams.MATCH_PARENT;
                                params.height = WindowManager.LayoutParams.MATCH_PARENT;
                            } else {
                                if (this.params.dialogStyle == DIALOG_STYLE_ADS) {
                                    params.width = displayMetrics.widthPixels - DensityUtil.dip2px(getActivity(), 105f);
                                } else if (!getResources().getBoolean(R.bool.isTablet)) {
                                    params.width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 270, displayMetrics);
                                }
                                params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                            }
                            params.gravity = Gravity.CENTER;
                        }
                        finalParams = params;
                        view.setLayoutParams(finalParams);
                    }
                }
            }
            // onStart also runs again each time the host returns to the foreground, so this
            // listener can fire more than once.
            if (dialog.isShowing()) {
                if (onDialogShowingCompleteListener != null) {
                    onDialogShowingCompleteListener.onDialogShowingComplete();
                }
            }
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The callback runs after the fragment's own dismissal logic. It is skipped once onDetach
        // has cleared the listener.
        super.onDismiss(dialog);
        if (onDialogDismissListener != null) {
            onDialogDismissListener.onDialogDismiss();
        }
    }

    /**
     * Clears every view field, both listeners and params. A later onCreateView on this instance
     * therefore sees null params and dismisses itself unless params are attached again.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        parentPanel = null;
        buttonNegative = null;
        buttonNeutral = null;
        buttonPositive = null;
        title = null;
        subTitle = null;
        content = null;
        topView = null;
        contentView = null;
        buttonView = null;
        nestedScrollViewButton = null;
        onDialogShowingCompleteListener = null;
        onDialogDismissListener = null;
        divider = null;
        scrollIndicatorDown = null;
        buttonVerticalLayout = null;
        params = null;
    }

    /**
     * Walks the ContextWrapper chain until it finds a FragmentActivity. If the chain ends without
     * one, it returns the innermost context; for null input it returns null.
     */
    private Context getDialogContext(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "6392b9b14e74be388b36ed018f9652c3", 4611686018427387904L)) {
            return (Context) PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "6392b9b14e74be388b36ed018f9652c3");
        }
        // Each step replaces the context with its base context. A FragmentActivity is itself a
        // ContextWrapper, so it is caught before it can be unwrapped.
        while (context instanceof ContextWrapper) {
            if (context instanceof FragmentActivity) {
                return context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context;
    }

    /**
     * Adds this fragment to the activity under the tag "dialog"; the dialog itself appears once
     * the transaction runs.
     */
    public void show(final Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "a337cddd0832a12ec634924d85340e84", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "a337cddd0832a12ec634924d85340e84");
            return;
        }
        try {
            // If the context found is not a FragmentActivity, this cast throws ClassCastException.
            // The catch below absorbs it, so the call does nothing.
            FragmentActivity activity = (FragmentActivity) getDialogContext(context);
            if (activity == null) {
                return;
            }
            if (!activity.isFinishing()) {
                FragmentManager fragmentManager = activity.getSupportFragmentManager();
                FragmentTransaction ft = fragmentManager.beginTransaction();
                ft.add(this, "dialog");
                // Committing while allowing state loss lets the add go through after the activity
                // has saved its state, where a plain commit would throw.
                ft.commitAllowingStateLoss();
            }
        } catch (Exception e) {
            // 显示失败时忽略
        }
    }

    /**
     * Fills the text body from params: a non-zero contentId wins over content, and empty text
     * hides the TextView.
     */
    private void setupContent() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "a6ee88edbc286c439908680fcebea7fe", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "a6ee88edbc286c439908680fcebea7fe");
            return;
        }
        if (params.contentId != 0) {
            // toString drops any styling spans the string resource carried, so resource content
            // always shows as plain text.
            params.content = getText(params.contentId).toString();
        }
        if (!TextUtils.isEmpty(params.content)) {
            content.setText(params.content);
            // The movement method, for example one that makes links clickable, is applied only
            // when there is text to show.
            content.setMovementMethod(params.movementMethod);
        } else {
            content.setVisibility(View.GONE);
        }
        // NO_GRAVITY acts as "unset" and falls back to centred text.
        if (params.contentGravity != Gravity.NO_GRAVITY) {
            content.setGravity(params.contentGravity);
        } else {
            content.setGravity(Gravity.CENTER);
        }
        if (params.contentLineSpace != 0) {
            // The value is extra spacing in pixels with a multiplier of 1, so for example 6 adds
            // 6px between lines.
            content.setLineSpacing(params.contentLineSpace, 1);
        }
        // The padding is always applied, even when all four values are zero, replacing any padding
        // from the layout.
        content.setPadding(params.contentPaddingLeft, params.contentPaddingTop, params.contentPaddingRight, params.contentPaddingBottom);
    }

    /**
     * Resolves title and subtitle ids into params strings. Each empty string hides its own view,
     * and the top panel is hidden only when both are empty.
     */
    private void setupTitle() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "f0716fc5646de5a83d832a17b9e5ffc6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "f0716fc5646de5a83d832a17b9e5ffc6");
            return;
        }
        if (params.titleId != 0) {
            params.title = getText(params.titleId).toString();
        }
        if (!TextUtils.isEmpty(params.title)) {
            title.setVisibility(View.VISIBLE);
            title.setText(params.title);
        } else {
            title.setVisibility(View.GONE);
        }

        if (params.subTitleId != 0) {
            params.subTitle = getText(params.subTitleId).toString();
        }
        if (!TextUtils.isEmpty(params.subTitle)) {
            subTitle.setVisibility(View.VISIBLE);
            subTitle.setText(params.subTitle);
        } else {
            subTitle.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(params.title) && TextUtils.isEmpty(params.subTitle)) {
            topView.setVisibility(View.GONE);
        }
    }

    /**
     * Chooses the button panel layout by button count. A null list or up to two buttons gets the
     * horizontal layout; three or more get the vertical one.
     */
    private void setupButtons() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "92ba4f68ded29574437be27b5d8ff971", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "92ba4f68ded29574437be27b5d8ff971");
            return;
        }
        //排版不同的按钮
        if (params.buttonInfoList == null || params.buttonInfoList.size() <= 2) {
            buttonView.setLayoutResource(Paladin.trace(R.layout.buttonpanel_horizontal_basedialog));
        } else {
            buttonView.setLayoutResource(Paladin.trace(R.layout.buttonpanel_vertical_basedialog));
        }
        // A ViewStub can be inflated only once, which holds because onCreateView inflates a fresh
        // base layout, and so a fresh stub, each time. Ids missing from the chosen layout leave
        // their fields null.
        final View inflated = buttonView.inflate();
        buttonNeutral = (Button) inflated.findViewById(R.id.button_neutral);
        buttonNegative = (Button) inflated.findViewById(R.id.button_negative);
        buttonPositive = (Button) inflated.findViewById(R.id.button_positive);
        divider = inflated.findViewById(R.id.view_divider);
        buttonVerticalLayout = (LinearLayout) inflated.findViewById(R.id.linearlayout_button_vertical);
        nestedScrollViewButton = (NestedScrollView) inflated.findViewById(R.id.nestedScrollview_button);
        if (params.buttonInfoList == null || params.buttonInfoList.size() == 0) {
            // Once a ViewStub is inflated, its setVisibility applies to the inflated panel, so
            // this hides the buttons.
            buttonView.setVisibility(View.GONE);
            scrollIndicatorDown.setVisibility(View.GONE);
        } else {
            scrollIndicatorDown.setVisibility(View.VISIBLE);
            setupButtonInfo();
        }
    }

    /**
     * Maps list positions to buttons: index 0 goes to positive, 1 to negative, 2 to neutral, and 3
     * onward to buttons created in the vertical layout. A null entry stops setup of that button
     * and every later one.
     */
    private void setupButtonInfo() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "536800a31338b74200eb85f59ab818ec", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "536800a31338b74200eb85f59ab818ec");
            return;
        }
        switch (params.buttonInfoList.size()) {
            case 1:
                buttonView.setVisibility(View.VISIBLE);
                buttonPositive.setVisibility(View.VISIBLE);
                // With a single button the divider between buttons is hidden.
                divider.setVisibility(View.GONE);
                final DialogParams.ButtonModel firstButtonInfo = params.buttonInfoList.get(0);
                if (firstButtonInfo == null) {
                    return;
                }
                if (firstButtonInfo.textId != 0) {
                    // A non-zero textId overwrites the model's text, so a resource id wins over a
                    // string.
                    firstButtonInfo.text = getText(firstButtonInfo.textId).toString();
                }
                buttonPositive.setText(firstButtonInfo.text);
                setButtonSelector(buttonPositive, firstButtonInfo.colorType);
                buttonPositive.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setButtonClickInfo(firstButtonInfo);
                    }
                });
                break;
            case 2:
                buttonView.setVisibility(View.VISIBLE);
                buttonPositive.setVisibility(View.VISIBLE);
                buttonNegative.setVisibility(View.VISIBLE);
                divider.setVisibility(View.VISIBLE);
                final DialogParams.ButtonModel firstButtonInfo2 = params.buttonInfoList.get(0);
                if (firstButtonInfo2 == null) {
                    return;
                }
                if (firstButtonInfo2.textId != 0) {
                    firstButtonInfo2.text = getText(firstButtonInfo2.textId).toString();
                }
                buttonPositive.setText(firstButtonInfo2.text);
                setButtonSelector(buttonPositive, firstButtonInfo2.colorType);
                buttonPositive.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setButtonClickInfo(firstButtonInfo2);
                    }
                });

                final DialogParams.ButtonModel secondButtonInfo = params.buttonInfoList.get(1);
                if (secondButtonInfo == null) {
                    return;
                }
                if (secondButtonInfo.textId != 0) {
                    secondButtonInfo.text = getText(secondButtonInfo.textId).toString();
                }
                buttonNegative.setText(secondButtonInfo.text);
                setButtonSelector(buttonNegative, secondButtonInfo.colorType);
                buttonNegative.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setButtonClickInfo(secondButtonInfo);
                    }
                });
                break;
            default:
                buttonView.setVisibility(View.VISIBLE);
                buttonPositive.setVisibility(View.VISIBLE);
                buttonNegative.setVisibility(View.VISIBLE);
                buttonNeutral.setVisibility(View.VISIBLE);
                final DialogParams.ButtonModel defaultButtonInfo = params.buttonInfoList.get(0);
                if (defaultButtonInfo == null) {
                    return;
                }
                if (defaultButtonInfo.textId != 0) {
                    defaultButtonInfo.text = getText(defaultButtonInfo.textId).toString();
                }
                buttonPositive.setText(defaultButtonInfo.text);
                setButtonSelector(buttonPositive, defaultButtonInfo.colorType);
                buttonPositive.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setButtonClickInfo(defaultButtonInfo);
                    }
                });

                final DialogParams.ButtonModel defaultButtonInfo2 = params.buttonInfoList.get(1);
                if (defaultButtonInfo2 == null) {
                    return;
                }
                if (defaultButtonInfo2.textId != 0) {
                    defaultButtonInfo2.text = getText(defaultButtonInfo2.textId).toString();
                }
                buttonNegative.setText(defaultButtonInfo2.text);
                setButtonSelector(buttonNegative, defaultButtonInfo2.colorType);
                buttonNegative.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setButtonClickInfo(defaultButtonInfo2);
                    }
                });

                final DialogParams.ButtonModel defaultButtonInfo3 = params.buttonInfoList.get(2);
                if (defaultButtonInfo3 == null) {
                    return;
                }
                if (defaultButtonInfo3.textId != 0) {
                    defaultButtonInfo3.text = getText(defaultButtonInfo3.textId).toString();
                }
                buttonNeutral.setText(defaultButtonInfo3.text);
                setButtonSelector(buttonNeutral, defaultButtonInfo3.colorType);
                buttonNeutral.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setButtonClickInfo(defaultButtonInfo3);
                    }
                });
                // Exactly three buttons need nothing more. From a fourth button on, each one gets
                // a 0.5-high divider view followed by a 50-high button with 16sp text.
                if (params.buttonInfoList.size() <= 3) {
                    return;
                }
                // The vertical layout is taken out of the scroll view while it is filled, and
                // added back after the loop.
                nestedScrollViewButton.removeView(buttonVerticalLayout);
                // For example, five buttons make the loop run for i = 3 and 4, adding two dividers
                // and two buttons to the vertical layout.
                for (int i = 3; i < params.buttonInfoList.size(); i++) {
                    final DialogParams.ButtonModel buttonModel = params.buttonInfoList.get(i);
                    if (buttonModel == null) {
                        return;
                    }
                    // Leaves the loop when the fragment is no longer attached, because
                    // getResources and getActivity are needed for each new view.
                    if (getActivity() == null || !isAdded()) {
                        return;
                    }
                    View view = new View(getActivity());
                    view.setBackground(ContextCompat.getDrawable(getActivity(), R.color.color_E5E5E5));
                    view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelOffset(R.dimen.dp_0_5)));
                    buttonVerticalLayout.addView(view);
                    Button button = new Button(getContext());
                    button.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelOffset(R.dimen.dp_50)));
                    button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                    button.setGravity(Gravity.CENTER);

                    if (buttonModel.textId != 0) {
                        buttonModel.text = getText(buttonModel.textId).toString();
                    }
                    button.setText(buttonModel.text);
                    // Removing the background lets the dynamic buttons show only text, with
                    // setButtonSelector giving the color and weight.
                    button.setBackground(null);
                    setButtonSelector(button, buttonModel.colorType);
                    buttonVerticalLayout.addView(button);
                    button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            setButtonClickInfo(buttonModel);
                        }
                    });
                }
                nestedScrollViewButton.addView(buttonVerticalLayout);
                break;
        }
    }

    /**
     * The DialogInterface constants and the indices 0, 1 and 2 both name the three fixed buttons.
     * Any other value reads the child of the vertical layout at twice that value and casts it to
     * Button.
     */
    public Button getButton(int whichButton) {
        switch (whichButton) {
            case DialogInterface.BUTTON_NEUTRAL:
                return buttonNeutral;
            case DialogInterface.BUTTON_NEGATIVE:
                return buttonNegative;
            case DialogInterface.BUTTON_POSITIVE:
                return buttonPositive;
            case 0:
                return buttonPositive;
            case 1:
                return buttonNegative;
            case 2:
                return buttonNeutral;
            default:
                return (Button) buttonVerticalLayout.getChildAt(whichButton * 2);
        }
    }

    public TextView getTitleTextView() {
        return title;
    }

    public TextView getContentTextView() {
        return content;
    }

    /**
     * When clickButtonDismiss is set, the dialog is dismissed before the listener runs. The
     * dismissal goes through a fragment transaction, so the view fields are still set while the
     * listener runs.
     */
    private void setButtonClickInfo(DialogParams.ButtonModel defaultButtonInfo) {
        if (PatchProxy.isSupport(new Object[]{defaultButtonInfo}, this, changeQuickRedirect, false, "25928563f62084e866ec15d7d6d9f1f4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{defaultButtonInfo}, this, changeQuickRedirect, false, "25928563f62084e866ec15d7d6d9f1f4");
            return;
        }
        if (params.clickButtonDismiss) {
            dismissAllowingStateLoss();
        }
        if (defaultButtonInfo.onButtonClickListener != null) {
            defaultButtonInfo.onButtonClickListener.onButtonClick(this);
        }
    }

    /**
     * Styles any button, despite the parameter name. Type 0 uses the normal color with regular
     * weight, type 1 uses the highlight color in fake bold, and type 2 leaves the button
     * unchanged.
     */
    private void setButtonSelector(Button buttonPositive, int colorType) {
        if (PatchProxy.isSupport(new Object[]{buttonPositive, new Integer(colorType)}, this, changeQuickRedirect, false, "2afbda19899adf112c3a8012a0209b25", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{buttonPositive, new Integer(colorType)}, this, changeQuickRedirect, false, "2afbda19899adf112c3a8012a0209b25");
            return;
        }
        // Without an activity the color state list cannot be resolved, so the button keeps its
        // layout styling.
        if (getActivity() == null) {
            return;
        }
        switch (colorType) {
            case 0:
                buttonPositive.getPaint().setFakeBoldText(false);
                // The color ids come straight from params and must name color resources, otherwise
                // the lookup throws.
                buttonPositive.setTextColor(ContextCompat.getColorStateList(getActivity(), params.normalColorResId));
                break;
            case 1:
                buttonPositive.getPaint().setFakeBoldText(true);
                buttonPositive.setTextColor(ContextCompat.getColorStateList(getActivity(), params.highlightColorResId));
                break;
            case 2:
                break;
            default:
                // An unknown style given to addButton only fails here, while the view is built in
                // onCreateView, not when the button is added.
                throw new IllegalArgumentException("Button style does not exist");
        }
    }

    /**
     * The listener set here is cleared in onDetach, so it must be set again for a new attachment.
     */
    public void setDialogShowingCompleteListener(OnDialogShowingCompleteListener onDialogShowingCompleteListener) {
        this.onDialogShowingCompleteListener = onDialogShowingCompleteListener;
    }

    public void setDialogDismissListener(OnDialogDismissListener onDialogDismissListener) {
        this.onDialogDismissListener = onDialogDismissListener;
    }

    /**
     * Dismiss failures, for example after the host has saved its state, are logged instead of
     * thrown.
     */
    @Override
    public void dismiss() {
        try {
            super.dismiss();
        } catch (Exception e) {
            LogUtils.error("BaseDialog dismiss fail", e);
        }
    }

    /**
     * The self-dismissal in onCreateView and the button clicks also go through this wrapper, so
     * their failures are only logged as well.
     */
    @Override
    public void dismissAllowingStateLoss() {
        try {
            super.dismissAllowingStateLoss();
        } catch (Exception e) {
            LogUtils.error("BaseDialog dismissAllowingStateLoss fail", e);
        }
    }

    @Override
    public void dismissExclusiveDialog() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "5bf2a8a343d0a59f65912fa3a5682036", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "5bf2a8a343d0a59f65912fa3a5682036");
            return;
        }
        dismissAllowingStateLoss();
    }

    @Override
    public boolean isExclusiveDialogShowing() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "8033e86530ad5361cd912dd2b46dc74b", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "8033e86530ad5361cd912dd2b46dc74b");
        }
        // isVisible requires the fragment to be added, not hidden and attached to a window with a
        // visible view, so this is false until the dialog has actually been laid out.
        return isVisible();
    }

    @Override
    public void showExclusiveDialog(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "9dba6379fc6e7f0635ac51d1deffd7aa", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "9dba6379fc6e7f0635ac51d1deffd7aa");
            return;
        }
        show(context);
    }

    @Override
    public void setPriority(DialogPriority priority) {
        this.priority = priority;
    }

    @Override
    public DialogPriority getPriority() {
        return priority;
    }

    /**
     * The self-referencing type parameter lets a subclass builder's chained calls return the
     * subclass type; every setter returns this through an unchecked cast.
     */
    public static class Builder<T extends Builder> {
        public static ChangeQuickRedirect changeQuickRedirect;
        public DialogParams dialogParams;

        public Builder() {
            if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "de99fe0a679886cd69fc226da7e7d2b2", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "de99fe0a679886cd69fc226da7e7d2b2");
                return;
            }
            // Each builder owns a single DialogParams, and build hands that same object to the
            // dialog. Calling build twice shares one params object, and later setter calls change
            // dialogs that were already built.
            dialogParams = new DialogParams();
            // The list starts empty, so dialogs from this builder never reach the null branch in
            // setupButtons.
            dialogParams.buttonInfoList = new ArrayList<>();
        }

        public T title(@Nullable String title) {
            dialogParams.title = title;
            return (T) this;
        }

        /**
         * A title id set here overrides any title string when setupTitle runs, whichever was set
         * last.
         */
        public T title(@StringRes int titleId) {
            dialogParams.titleId = titleId;
            return (T) this;
        }

        public T subTitle(@Nullable String title) {
            dialogParams.subTitle = title;
            return (T) this;
        }

        public T subTitle(@StringRes int titleId) {
            dialogParams.subTitleId = titleId;
            return (T) this;
        }

        /**
         * Both content overloads write the same field. The String version is picked for String
         * arguments, and a later contentId still wins.
         */
        public T content(@Nullable CharSequence content) {
            dialogParams.content = content;
            return (T) this;
        }

        public T content(@Nullable String content) {
            dialogParams.content = content;
            return (T) this;
        }

        public T contentGravity(int contentGravity) {
            dialogParams.contentGravity = contentGravity;
            return (T) this;
        }

        public T content(@StringRes int contentId) {
            dialogParams.contentId = contentId;
            return (T) this;
        }

        public T contentMovementMethod(MovementMethod movementMethod) {
            dialogParams.movementMethod = movementMethod;
            return (T) this;
        }

        /**
         * The value is extra pixels added between lines, not a multiplier.
         */
        public T contentLineSpace(int contentLineSpace) {
            dialogParams.contentLineSpace = contentLineSpace;
            return (T) this;
        }

        /**
         * Content paddings are raw pixel values that setupContent passes to setPadding. For
         * title-less dialogs, setRestrictiveConditions may replace them.
         */
        public T contentPaddingTop(int contentPaddingTop) {
            dialogParams.contentPaddingTop = contentPaddingTop;
            return (T) this;
        }

        public T contentPaddingLeft(int contentPaddingLeft) {
            dialogParams.contentPaddingLeft = contentPaddingLeft;
            return (T) this;
        }

        public T contentPaddingRight(int contentPaddingRight) {
            dialogParams.contentPaddingRight = contentPaddingRight;
            return (T) this;
        }

        public T contentPaddingBottom(int contentPaddingBottom) {
            dialogParams.contentPaddingBottom = contentPaddingBottom;
            return (T) this;
        }

        /**
         * The order of calls fixes the slot: the first button added becomes positive, the second
         * negative, the third neutral, and any later ones go to the vertical layout. buttonModel
         * is left holding the most recently added model.
         */
        public T addButton(String text, int buttonStyle, OnButtonClickListener listener) {
            if (PatchProxy.isSupport(new Object[]{text, new Integer(buttonStyle), listener}, this, changeQuickRedirect, false, "eb180626889680133a57cb8c48febc35", 4611686018427387904L)) {
                return (T) PatchProxy.accessDispatch(new Object[]{text, new Integer(buttonStyle), listener}, this, changeQuickRedirect, false, "eb180626889680133a57cb8c48febc35");
            }
            dialogParams.buttonModel = new DialogParams.ButtonModel();
            dialogParams.buttonModel.setText(text);
            dialogParams.buttonModel.setColorType(buttonStyle);
            dialogParams.buttonModel.setOnButtonClickListener(listener);
            dialogParams.buttonInfoList.add(dialogParams.buttonModel);
            return (T) this;
        }

        public T addButton(@StringRes int text, int buttonStyle, OnButtonClickListener listener) {
            if (PatchProxy.isSupport(new Object[]{new Integer(text), new Integer(buttonStyle), listener}, this, changeQuickRedirect, false, "93922ee1fbe57146b61ef2fbc0385123", 4611686018427387904L)) {
                return (T) PatchProxy.accessDispatch(new Object[]{new Integer(text), new Integer(buttonStyle), listener}, this, changeQuickRedirect, false, "93922ee1fbe57146b61ef2fbc0385123");
            }
            dialogParams.buttonModel = new DialogParams.ButtonModel();
            dialogParams.buttonModel.setText(text);
            dialogParams.buttonModel.setColorType(buttonStyle);
            dialogParams.buttonModel.setOnButtonClickListener(listener);
            dialogParams.buttonInfoList.add(dialogParams.buttonModel);
            return (T) this;
        }

        /**
         * The colors are resource ids, read through ContextCompat.getColorStateList for button
         * types 0 and 1.
         */
        public T setNormalColor(int colorResId) {
            dialogParams.normalColorResId = colorResId;
            return (T) this;
        }

        public T setHighlightColor(int colorResId) {
            dialogParams.highlightColorResId = colorResId;
            return (T) this;
        }

        public T setCancelable(boolean cancelable) {
            dialogParams.cancelable = cancelable;
            return (T) this;
        }

        public T setCancelOutside(boolean cancelOutside) {
            dialogParams.cancelOutside = cancelOutside;
            return (T) this;
        }

        /**
         * When true, any button press dismisses the dialog before that button's listener is
         * called.
         */
        public T clickDismiss(boolean clickButtonDismiss) {
            dialogParams.clickButtonDismiss = clickButtonDismiss;
            return (T) this;
        }

        public T setView(View view) {
            dialogParams.view = view;
            return (T) this;
        }

        /**
         * A layout id set here takes precedence over a View set with setView(View).
         */
        public T setView(int layoutId) {
            dialogParams.viewLayoutId = layoutId;
            return (T) this;
        }

        /**
         * BOTTOM pins a full-width, wrap-height dialog to the bottom. Any other value centres the
         * dialog, and CENTER with NORMAL or LARGE is also subject to the height cap.
         */
        public T dialogGravity(@DialogParams.DialogGravity int dialogGravity) {
            dialogParams.dialogGravity = dialogGravity;
            return (T) this;
        }

        public T setBackground(@DrawableRes int resId) {
            dialogParams.backgroundResId = resId;
            return (T) this;
        }

        /**
         * Only ids above zero are applied in onStart, and the FULL_SCREEN style replaces this with
         * a transparent background.
         */
        public T setWindowBackground(@DrawableRes int resId) {
            dialogParams.windowBackgroundResId = resId;
            return (T) this;
        }

        public T setDialogStyle(@DialogStyle int dialogStyle) {
            dialogParams.dialogStyle = dialogStyle;
            return (T) this;
        }

        @NonNull
        public <T extends BaseDialog> T createDialog() {
            if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "ae54ba900cb632bfc49f05328a340efa", 4611686018427387904L)) {
                return (T) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "ae54ba900cb632bfc49f05328a340efa");
            }
            return (T) new BaseDialog();
        }

        /**
         * Attaches the builder's params to a new dialog from createDialog; the dialog is not shown
         * until show is called.
         */
        public <T extends BaseDialog> T build() {
            if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "2abfeb2467715d15be28c14f75fb3470", 4611686018427387904L)) {
                return (T) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "2abfeb2467715d15be28c14f75fb3470");
            }
            T dialog = createDialog();
            dialog.params = dialogParams;
            return dialog;
        }
    }
}
