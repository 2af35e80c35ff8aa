/*
 * Text view that owns a full-size popup holding a DropDownListView and shows a list of
 * DropModelInterface items under an anchor view. Callers pass a list to setData, which checks it
 * and binds a fresh EPassportDropDownAdapter. showDropDown then posts the popup below the anchor,
 * and a row click in the adapter calls hideDropdown before passing the item to the registered item
 * listener. Every dismissal, whether by row click, outside touch or hideDropdown, runs the one
 * dismiss listener set in init. That listener clears the selected state, notifies mDismissListener
 * and blocks clicks on this view for 200 ms. Showing and hiding do nothing unless the
 * constructor's context is a FragmentActivity.
 */
package com.meituan.epassport.base.widgets.dropdown;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.List;
import com.meituan.epassport.widgets.dropdown.DropModelInterface;

/**
 * Generic over the item type, so setData and the item click callback share one type T.
 */
@SuppressLint("AppCompatCustomView")
public class EPassportDropDown<T extends DropModelInterface> extends TextView {
    /**
     * Static hook read by the PatchProxy checks that open most methods. When PatchProxy.isSupport
     * accepts a call, accessDispatch handles it and the rest of that method's body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Constructor's context. Showing and hiding bail out unless it is a FragmentActivity, and
     * showDropDown also casts it to Activity to read display metrics.
     */
    public Context context;

    /**
     * Created once in init at MATCH_PARENT size; on API 24 and later showDropDown resizes its
     * height before each show.
     */
    public PopupWindow mPopupWindow;
    /**
     * List inside the popup layout; handleData gives it a new adapter on every accepted setData.
     */
    public DropDownListView mOneLevelListView;
    /**
     * Last list passed to setData, null included; the adapter holds this same list object, not a
     * copy.
     */
    public List<T> mData;
    /**
     * Public with no setter here; when set, it is told about each dismissal.
     */
    public OnDropDownDismissListener mDismissListener;
    /**
     * Read by the adapter at click time through getOnItemClickListener, so it may be set before or
     * after setData.
     */
    public OnDropDownItemClickListener<T> mOnItemClickListener;
    /**
     * When false, blank-area touches and outside touches no longer dismiss the popup, and
     * setCancelable also makes this view unclickable.
     */
    public boolean cancelable;

    static {
        Paladin.record(-1916704880981122940L);
    }

    /**
     * Delegates through the two-argument constructor to the three-argument one, which does all the
     * setup.
     */
    public EPassportDropDown(Context context) {
        this(context, null);
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "cd94aeb9f3e6ebcfde5f6cc05a66578d", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "cd94aeb9f3e6ebcfde5f6cc05a66578d");
        }
    }

    public EPassportDropDown(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
        Object[] objArr = {context, attrs};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f053fd7e2b8e6d95c4c9e3bd616bcd37", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f053fd7e2b8e6d95c4c9e3bd616bcd37");
        }
    }

    public EPassportDropDown(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Object[] objArr = {context, attrs, Integer.valueOf(defStyleAttr)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b303abe8e68b86627ff1c50aabbeee89", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b303abe8e68b86627ff1c50aabbeee89");
            return;
        }
        // cancelable starts true, so outside taps and blank-area taps dismiss the popup until
        // setCancelable says otherwise.
        cancelable = true;
        this.context = context;
        init();
    }

    private void init() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "9f1605df9fa83255255afa10e92d98f9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "9f1605df9fa83255255afa10e92d98f9");
            return;
        }
        // Inflated without a parent. The layout must contain a DropDownListView with id
        // drop_down_list_view, or the cast below fails.
        LinearLayout popupWindowLayout = (LinearLayout) LayoutInflater.from(getContext()).inflate(Paladin.trace(R.layout.epassport_pop_up_window), null);
        popupWindowLayout.setPadding(0, 0, 0, 0);
        mOneLevelListView = (DropDownListView) popupWindowLayout.findViewById(R.id.drop_down_list_view);
        mPopupWindow = new PopupWindow(popupWindowLayout, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        mPopupWindow.setTouchable(true);
        // The background drawable set next to this is a known requirement for outside-touch
        // dismissal on older Android releases.
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.epassport_color_transparent)));
        mPopupWindow.getContentView().setFocusableInTouchMode(true);
        mPopupWindow.getContentView().setFocusable(true);

        //点击空白区域隐藏popup
        popupWindowLayout.setOnTouchListener((v, event) -> {
            Object[] objArr1 = {v, event};
            ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr1, this, changeQuickRedirect3, false, "4fb4be2f745fbafced5b5b5044ed3abb", 4611686018427387904L)) {
                return (Boolean) PatchProxy.accessDispatch(objArr1, this, changeQuickRedirect3, false, "4fb4be2f745fbafced5b5b5044ed3abb");
            }
            // Any touch event that reaches the root, not only a completed tap, hides the popup
            // when cancelable is true. Returning false leaves the event unconsumed.
            if (cancelable) {
                hideDropdown();
            }
            return false;
        });

        //PopupWindow消失监听
        mPopupWindow.setOnDismissListener(() -> {
            Object[] objArr12 = new Object[0];
            ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr12, this, changeQuickRedirect3, false, "95d91c7f3747837fe9dc03b174a0a367", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr12, this, changeQuickRedirect3, false, "95d91c7f3747837fe9dc03b174a0a367");
                return;
            }
            // By the time this listener runs the popup is no longer showing, so hideDropdown only
            // clears the selected state and does not call dismiss again.
            hideDropdown();
            // Clicks on this view are ignored until the delayed task below re-enables them 200 ms
            // later, so the tap that closed the popup cannot reopen it at once. Clickable ends up
            // true after any dismiss, whatever setCancelable set.
            EPassportDropDown.this.setClickable(false);
            if (mDismissListener != null) mDismissListener.dismiss();

            // Popup完全消失后再出现(延迟200毫秒)
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                Object[] objArr13 = new Object[0];
                ChangeQuickRedirect changeQuickRedirect4 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr13, this, changeQuickRedirect4, false, "2b26f368b3037406fe6825b335c87c6b", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr13, this, changeQuickRedirect4, false, "2b26f368b3037406fe6825b335c87c6b");
                    return;
                }
                EPassportDropDown.this.setClickable(true);
            }, 200);
        });
    }

    /**
     * Keeps three things in step: the flag read by the blank-area touch listener, outside-touch
     * dismissal, and whether this view responds to clicks. The popup already exists from init, so
     * this may be called any time after construction.
     */
    public void setCancelable(boolean cancelable) {
        Object[] objArr = {Byte.valueOf(cancelable ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "4be585fff61bbfed9fe8c5edb5bab322", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "4be585fff61bbfed9fe8c5edb5bab322");
            return;
        }
        this.cancelable = cancelable;
        mPopupWindow.setOutsideTouchable(cancelable);
        setClickable(cancelable);
    }

    /**
     * Clears the selected state, then dismisses only when the popup is showing and the activity is
     * not finishing. With a non-FragmentActivity context, both steps are skipped. Dismissing
     * triggers the dismiss listener set in init.
     */
    public void hideDropdown() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e7c80bba1a45b6aa3d0b316b7d9c0fbf", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "e7c80bba1a45b6aa3d0b316b7d9c0fbf");
            return;
        }
        if (!(context instanceof FragmentActivity)) {
            return;
        }
        setSelected(false);
        if (mPopupWindow != null && mPopupWindow.isShowing() && !((FragmentActivity) context).isFinishing()) {
            mPopupWindow.dismiss();
        }
    }

    /**
     * Marks this view selected at once but shows the popup in a task posted to this view. A null
     * view or a non-FragmentActivity context does nothing. A popup that is already showing, or a
     * finishing activity, leaves only the selected state changed.
     */
    public void showDropDown(View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "25eefb2fb0decbb8102adb8893bc8d23", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "25eefb2fb0decbb8102adb8893bc8d23");
            return;
        }
        if (!(context instanceof FragmentActivity)) {
            return;
        }
        if (view == null) {
            return;
        }
        setSelected(true);
        if (mPopupWindow != null && !mPopupWindow.isShowing() && !((FragmentActivity) context).isFinishing()) {
            post(() -> {
                Object[] objArr1 = {view};
                ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr1, this, changeQuickRedirect3, false, "8065fde3aaa16d964c9aea1b6680db3a", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr1, this, changeQuickRedirect3, false, "8065fde3aaa16d964c9aea1b6680db3a");
                    return;
                }
                // Re-checked when the task runs, because a view that is not attached to a window
                // has no token to anchor the popup.
                if (view == null || view.getWindowToken() == null) {
                    return;
                }
                // Below API 24 the popup is placed 1 px under the anchor by showAsDropDown and
                // keeps its MATCH_PARENT height.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                    mPopupWindow.showAsDropDown(view, 0, 1);
                } else {
                    // 高度自适应屏幕
                    Rect rect = new Rect();
                    view.getGlobalVisibleRect(rect);
                    // The Activity cast holds because the context passed the FragmentActivity
                    // check. Real metrics cover the full display height. Example: a screen 1920 px
                    // tall and an anchor whose visible bottom is at 400 px give a popup height of
                    // 1520 px, the space from the anchor down to the screen's bottom.
                    DisplayMetrics dm = new DisplayMetrics();
                    ((Activity) context).getWindowManager().getDefaultDisplay().getRealMetrics(dm);
                    int mScreenHeight = dm.heightPixels;
                    int height = mScreenHeight - rect.bottom;
                    mPopupWindow.setHeight(height);

                    // 获取View在屏幕的绝对坐标(View左上角位置)
                    int[] location = new int[2];
                    view.getLocationOnScreen(location);
                    // Example: an anchor with its top at y=300 and height 100 gives y=401, 1 px
                    // below the anchor, matching the offset used below API 24. x is 0 because the
                    // popup is full width.
                    mPopupWindow.showAtLocation(view, Gravity.NO_GRAVITY, 0, location[1] + view.getHeight() + 1);
                }
            });
        }
    }

    /**
     * Anchors the popup under this view itself.
     */
    public void showDropDown() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "4adb92f568f40c2412e67f98e6dc316a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "4adb92f568f40c2412e67f98e6dc316a");
        } else {
            showDropDown(this);
        }
    }

    /**
     * Stores the list even when it is null or empty, but only a non-empty list reaches handleData.
     * For null or empty input, the list view keeps the adapter and rows from the previous accepted
     * call.
     */
    public void setData(List<T> mData) {
        Object[] objArr = {mData};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "95389b6107f1c819ec4b7e08d25c726a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "95389b6107f1c819ec4b7e08d25c726a");
            return;
        }
        this.mData = mData;
        if (mData == null) {
            return;
        }

        boolean isVerify = verifyData();
        if (isVerify) handleData();
    }

    /**
     * True only for a non-null, non-empty list. Since mData is declared as a List, the instanceof
     * test fails only when mData is null.
     */
    public boolean verifyData() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "0c89d28342ede069bcf2e00fae82aa9c", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "0c89d28342ede069bcf2e00fae82aa9c");
        } else if (mData instanceof List) {
            if (mData != null && !mData.isEmpty()) {
                return true;
            } else {
                return false;
            }
        } else {
            // 数据列表格式有问题
            return false;
        }
    }

    /**
     * Builds a new adapter bound to this dropdown on each call and attaches it before filling it.
     * The rows then come from mData, held by reference.
     */
    public void handleData() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "686db085e77f106c127696e9670ff6ab", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "686db085e77f106c127696e9670ff6ab");
            return;
        }
        EPassportDropDownAdapter adapter = new EPassportDropDownAdapter(context, this);
        mOneLevelListView.setAdapter(adapter);
        adapter.update(mData);
    }

    public void setOnItemClickListener(OnDropDownItemClickListener<T> listener) {
        mOnItemClickListener = listener;
    }

    public OnDropDownItemClickListener<T> getOnItemClickListener() {
        return mOnItemClickListener;
    }

    /**
     * DropDown消失时回调方法
     */
    public interface OnDropDownDismissListener {
        /**
         * Called from the popup's dismiss listener on every dismissal, after the selected state is
         * cleared.
         */
        void dismiss();
    }

    /**
     * DropDown条目点击时回调方法
     */
    public interface OnDropDownItemClickListener<T> {
        /**
         * Receives the clicked row's item after the popup has been asked to hide.
         */
        void onItemClick(T item);
    }
}
