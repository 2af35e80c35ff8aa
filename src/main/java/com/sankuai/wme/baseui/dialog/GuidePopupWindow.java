/*
 * A popup that points at an anchor view and shows either an inflated layout or a GuideView. The
 * constructor is private, so GuidePopupWindowBuilder is the only way to make one. The builder
 * creates the window and sets its content, optional steps adjust the content, size, click and
 * dismiss handling, and build() or buildWrapContent() sets the touch mode and returns the window.
 * showAtAnchor then measures the content and places it above or below the anchor, centred on it
 * horizontally.
 */
package com.sankuai.wme.baseui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.baseui.widget.GuideView;

/**
 * 指向锚点的弹窗
 */
public final class GuidePopupWindow extends SafePopupWindow {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Values for showAtAnchor's mode; any value other than ANCHOR_ABOVE places the popup below.
     */
    public interface AnchorMode {
        int ANCHOR_BELOW = 0;
        int ANCHOR_ABOVE = 1;
    }

    public interface PositionAlignment {
        int ALIGN_START = 0;
        int ALIGN_CENTER = 1;
        int ALIGN_END = 2;
    }

    static {
        Paladin.record(-5806819980318817966L);
    }

    private GuidePopupWindow(Context context) {
        super(context);
    }

    /**
     * @param anchor 锚点view
     * @param mode   指向方式，向上还是向下
     * @param offset 偏移量
     */
    public void showAtAnchor(View anchor, int mode, int align, int offset) {
        Object[] objArr = {anchor, new Integer(mode), new Integer(align), new Integer(offset)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "fe6abc2a423ec3ea470338b4ccc8c6a1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "fe6abc2a423ec3ea470338b4ccc8c6a1");
            return;
        }
        // A null anchor shows nothing.
        if (anchor == null) {
            return;
        }
        // Only the offset's size counts, so -10 and 10 both become 10. It always moves the popup
        // toward the anchor, so the two overlap by that many pixels.
        if (offset <= 0) {
            offset = -offset;
        }
        View contentView = getContentView();
        // Measuring with 0 specs, which are UNSPECIFIED, gives the content's preferred size. The
        // popup is not laid out yet, so this step is needed before the size can be read.
        contentView.measure(0, 0);
        int width = contentView.getMeasuredWidth();
        int height = contentView.getMeasuredHeight();
        int[] pos = new int[2];
        // Screen coordinates of the anchor's top-left corner, matching the absolute x and y that
        // showAtLocation takes with NO_GRAVITY.
        anchor.getLocationOnScreen(pos);
        int xoff;
        int yoff;
        // For example, take an anchor at y 500 with height 40, content height 120 and offset 10.
        // Above gives 500 - 120 + 10 = 390, so the popup's bottom sits 10px over the anchor's top.
        // Below gives 500 + 40 - 10 = 530.
        if (mode == AnchorMode.ANCHOR_ABOVE) {
            yoff = pos[1] - height + offset;
        } else {
            yoff = pos[1] + anchor.getHeight() - offset;
        }
        // Centres the popup on the anchor: an anchor at x 100 with width 80 and content width 200
        // gives 100 - 100 + 40 = 40.
        xoff = pos[0] - width / 2 + anchor.getWidth() / 2;
        showAtLocation(anchor, Gravity.NO_GRAVITY, xoff, yoff);
    }

    /**
     * Looks the id up inside the current content; an id that is not found is skipped.
     */
    private void setViewClickListener(int id, View.OnClickListener listener) {
        Object[] objArr = {Integer.valueOf(id), listener};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "be4c317ecf439871c690f08173162a10", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "be4c317ecf439871c690f08173162a10");
            return;
        }
        View view = getContentView().findViewById(id);
        if (view != null) {
            view.setOnClickListener(listener);
        }
    }

    public static final class GuidePopupWindowBuilder {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Set only by the layout constructor; the other constructor leaves it null.
         */
        public View contentView;
        public GuidePopupWindow popup;
        /**
         * Set only by the no-layout constructor, so setDescription and setAlignment do nothing on
         * a layout-based builder.
         */
        public GuideView guideView;

        public GuidePopupWindowBuilder(Context context, int layoutId) {
            popup = new GuidePopupWindow(context);
            contentView = View.inflate(context, layoutId, null);
            popup.setContentView(contentView);
        }

        public GuidePopupWindowBuilder(Context context) {
            popup = new GuidePopupWindow(context);
            guideView = new GuideView(context);
            popup.setContentView(guideView);
        }

        public GuidePopupWindowBuilder setDescription(int resId) {
            Object[] objArr = {Integer.valueOf(resId)};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "49f4707d07ca9a1a9ac6c12a00a73ad5", 4611686018427387904L)) {
                return (GuidePopupWindowBuilder) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "49f4707d07ca9a1a9ac6c12a00a73ad5");
            }
            // A resId of 0 is ignored as well.
            if (resId != 0 && guideView != null) {
                guideView.setDesc(resId);
            }
            return this;
        }

        public GuidePopupWindowBuilder setAlignment(int holePos, int descPos) {
            Object[] objArr = {Integer.valueOf(holePos), Integer.valueOf(descPos)};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "29ced3d612a69d162a9d33a9b2703acb", 4611686018427387904L)) {
                return (GuidePopupWindowBuilder) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "29ced3d612a69d162a9d33a9b2703acb");
            }
            if (guideView != null) {
                guideView.setAlignment(holePos, descPos);
            }
            return this;
        }

        public GuidePopupWindowBuilder setButtonClickListener(int id, View.OnClickListener listener) {
            Object[] objArr = {Integer.valueOf(id), listener};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "589eddb52ea3023a194bf754537c7ceb", 4611686018427387904L)) {
                return (GuidePopupWindowBuilder) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "589eddb52ea3023a194bf754537c7ceb");
            }
            if (popup != null) {
                popup.setViewClickListener(id, listener);
            }
            return this;
        }

        /**
         * Fills the parent both ways and drops the background. buildWrapContent resets width and
         * height, so this only lasts with build().
         */
        public GuidePopupWindowBuilder fullScreen() {
            Object[] objArr = new Object[0];
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "851014f9a6b3d66119303c8bfc006829", 4611686018427387904L)) {
                return (GuidePopupWindowBuilder) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "851014f9a6b3d66119303c8bfc006829");
            }
            popup.setWidth(FrameLayout.LayoutParams.MATCH_PARENT);
            popup.setHeight(FrameLayout.LayoutParams.MATCH_PARENT);
            popup.setBackgroundDrawable(null);
            return this;
        }

        public GuidePopupWindowBuilder setDismissListener(PopupWindow.OnDismissListener listener) {
            Object[] objArr = {listener};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "699a0e5b50dc01364d0ca437694732bb", 4611686018427387904L)) {
                return (GuidePopupWindowBuilder) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "699a0e5b50dc01364d0ca437694732bb");
            }
            popup.setOnDismissListener(listener);
            return this;
        }

        /**
         * Makes the popup focusable and touchable, with outside touches off. The same popup object
         * is returned on every call, so one builder yields one window.
         */
        public GuidePopupWindow build() {
            Object[] objArr = new Object[0];
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "1692618e7349f56bd51ca7f4e6431e33", 4611686018427387904L)) {
                return (GuidePopupWindow) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "1692618e7349f56bd51ca7f4e6431e33");
            }
            popup.setFocusable(true);
            popup.setOutsideTouchable(false);
            popup.setTouchable(true);
            return popup;
        }

        public GuidePopupWindow buildWrapContent() {
            Object[] objArr = new Object[0];
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "a7514da2613f8b272c2ddd3adfe0dd5d", 4611686018427387904L)) {
                return (GuidePopupWindow) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "a7514da2613f8b272c2ddd3adfe0dd5d");
            }
            // Wraps the content and makes the popup neither focusable nor touchable, so touches go
            // to the window beneath, with outside touches on. These sizes override any set by
            // fullScreen.
            popup.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            popup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            popup.setFocusable(false);
            popup.setTouchable(false);
            popup.setBackgroundDrawable(null);
            popup.setOutsideTouchable(true);
            return popup;
        }
    }
}
