/*
 * Shows a draggable yellow text panel that reports screen-timing values as offsets from a start
 * timestamp. Callers push absolute timestamps and node counts through the setters, and most
 * setters rebuild the whole text through updateText. setStartTime does not redraw, so it should
 * come before the other setters. The first FMP value reported by either the layout setter or the
 * interaction setter is latched as the headline FMP. Most methods first ask PatchProxy whether to
 * dispatch elsewhere, and only run their own body when it declines.
 */
package com.meituan.android.mrn.debug;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatTextView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MRNFmpDebugView extends AppCompatTextView {
    static {
        com.meituan.android.paladin.b.a("112473cc94f882ee63ebe5ac1bca1f90");
    }

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Passed to setMaxWidth, which measures in pixels, so long lines wrap at this width.
     */
    private static final int MAX_WIDTH = 540;
    private static final float TEXT_SIZE = 12f; // sp
    private static final int START_X = 40; // px
    private static final int START_Y = 240; // px

    /**
     * Guards startListening so the drag listener and frame callback are created at most once until
     * resetListening clears it.
     */
    public boolean listenerAttached;
    /**
     * Added as is to the end of the timeline text; it stays empty until markBottomReached sets it.
     */
    public String markText;

    /**
     * These are absolute timestamps, and updateText shows each one minus startTime, so they must
     * all use the same clock as startTime.
     */
    public long realTime;
    public long startTime;
    /**
     * Zero means no FMP has been reported yet, so a reported value of zero never latches.
     */
    public long firstFmp;

    public long layoutFmp;
    public long layoutNodeCount;
    public long interactionFmp;
    public long interactionNodeCount;
    public LayoutFrameCallback frameCallback;

    public MRNFmpDebugView(Context context) {
        super(context);
        // When PatchProxy takes the call, the fields stay at their Java defaults and no styling is
        // applied; otherwise the text starts empty and is styled before anything else.
        if (PatchProxy.isSupport(new Object[] {context}, this, changeQuickRedirect, false, "0fdafe2116d2df0ccfbac7751c3bae3d", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[] {context}, this, changeQuickRedirect, false, "0fdafe2116d2df0ccfbac7751c3bae3d");
        } else {
            listenerAttached = false;
            markText = "";
            applyDefaultStyle();
        }
    }

    /**
     * Stores the current timeline timestamp and redraws; for example, startTime 1000 and rt 1350
     * shows Timeline:350.
     */
    public void setRealTime(long rt) {
        if (PatchProxy.isSupport(new Object[] {new Long(rt)}, this, changeQuickRedirect, false, "efa01c75e3b101e34056cee2eddec153", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[] {new Long(rt)}, this, changeQuickRedirect, false, "efa01c75e3b101e34056cee2eddec153");
        } else {
            realTime = rt;
            updateText();
        }
    }

    public void setStartTime(long st) {
        if (PatchProxy.isSupport(new Object[] {new Long(st)}, this, changeQuickRedirect, false, "708de711e63d695dbbce28626cb74ef9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[] {new Long(st)}, this, changeQuickRedirect, false, "708de711e63d695dbbce28626cb74ef9");
        } else {
            // Does not redraw, so the new start only shows at the next setter call; setting it
            // first avoids stale differences.
            startTime = st;
        }
    }

    public void setFmpByLayout(long fmpByLayout) {
        if (PatchProxy.isSupport(new Object[] {new Long(fmpByLayout)}, this, changeQuickRedirect, false, "d55fd6069dd8648db332131607833b12", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[] {new Long(fmpByLayout)}, this, changeQuickRedirect, false, "d55fd6069dd8648db332131607833b12");
        } else {
            // Only the first call across this method and setFmpByInteraction fixes firstFmp. For
            // example, layout 1500 followed by interaction 1800 gives firstFmp 1500, and later
            // calls only move layoutFmp.
            if (firstFmp == 0) {
                firstFmp = fmpByLayout;
            }
            this.layoutFmp = fmpByLayout;
            updateText();
        }
    }

    public void setFmpByLayoutTreeNode(long layoutTreeNode) {
        if (PatchProxy.isSupport(new Object[] {new Long(layoutTreeNode)}, this, changeQuickRedirect, false, "2e12860c4fba5d0219db5157d8080a49", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[] {new Long(layoutTreeNode)}, this, changeQuickRedirect, false, "2e12860c4fba5d0219db5157d8080a49");
        } else {
            // The count is shown raw in parentheses after the layout FMP and is never offset by
            // startTime.
            this.layoutNodeCount = layoutTreeNode;
            updateText();
        }
    }

    public void setFmpByInteraction(long fmpByInteraction) {
        if (PatchProxy.isSupport(new Object[] {new Long(fmpByInteraction)}, this, changeQuickRedirect, false, "56b06e42c2ed0054c736b6cffdacff06", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[] {new Long(fmpByInteraction)}, this, changeQuickRedirect, false, "56b06e42c2ed0054c736b6cffdacff06");
        } else {
            // Uses the same first-wins latch as setFmpByLayout, so whichever of the two arrives
            // first becomes the FMP line.
            if (firstFmp == 0) {
                firstFmp = fmpByInteraction;
            }
            this.interactionFmp = fmpByInteraction;
            updateText();
        }
    }

    public void setFmpByInteractionTreeNode(long interactionTreeNode) {
        if (PatchProxy.isSupport(new Object[] {new Long(interactionTreeNode)}, this, changeQuickRedirect, false, "e854f18a94584f4feb5eacb4f5222454", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[] {new Long(interactionTreeNode)}, this, changeQuickRedirect, false, "e854f18a94584f4feb5eacb4f5222454");
        } else {
            this.interactionNodeCount = interactionTreeNode;
            updateText();
        }
    }

    /**
     * 显示触底元素已标记的提示
     */
    public final void markBottomReached() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9f96ccdef29af3d4be54381f3d36064e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9f96ccdef29af3d4be54381f3d36064e");
        } else {
            // Replaces the text instead of appending to it, so repeated calls still show a single
            // notice, and the leading newline puts it below the interaction line.
            markText = "\n触底元素已标记并闪烁";
            updateText();
        }
    }

    private void updateText() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "aa932540df679795db7643d5b81c8ecf", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "aa932540df679795db7643d5b81c8ecf");
        } else {
            String title = "MRN秒开DEBUG面板\n\n";

            // A value at or before startTime shows as "--". This includes an unset zero when
            // startTime is positive; for example, realTime 1350 and startTime 1000 gives "350".
            String realtime = (realTime - startTime > 0 ? "" + (realTime - startTime) : "--");
            String firstFmp = (this.firstFmp - startTime > 0 ? "" + (this.firstFmp - startTime) : "--");
            String fmpByLayout = (layoutFmp - startTime > 0 ? "" + (layoutFmp - startTime) : "--");
            String fmpByInteraction = (interactionFmp - startTime > 0 ? "" + (interactionFmp - startTime) : "--");

            // Node counts are boxed for %d and printed even when their FMP shows "--".
            String timeline = String.format("Timeline:%s\n首屏时间(FMP):%s\n填充率达成的FMP(有效节点数):%s(:%d)\n交互达成的FMP(有效节点数):%s(:%d)%s",
                    realtime, firstFmp, fmpByLayout, Long.valueOf(layoutNodeCount), fmpByInteraction, Long.valueOf(interactionNodeCount), markText);

            // 设置加粗
            SpannableStringBuilder ssb = new SpannableStringBuilder(title + timeline);
            // Only the title, including its two trailing newlines, is bold; the timeline text
            // stays regular.
            ssb.setSpan(new StyleSpan(Typeface.BOLD), 0, title.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            setText(ssb);
        }
    }

    private void applyDefaultStyle() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "031801c54222e8051a6a9fadc983b6bd", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "031801c54222e8051a6a9fadc983b6bd");
        } else {
            // An exception from any styling call is swallowed, so the view keeps the styles
            // applied before it instead of failing construction.
            try {
                setText("");
                // Places the panel at a fixed pixel offset inside its parent before any dragging.
                setX(START_X);
                setY(START_Y);
                setMaxWidth(MAX_WIDTH);
                setTextSize(TEXT_SIZE);
                setGravity(Gravity.CENTER_VERTICAL);
                setPadding(20, 12, 20, 12);
                setBackgroundColor(Color.parseColor("#FFC402"));
                setTextColor(Color.BLACK);
            } catch (Exception ignore) {}
        }
    }

    private void resetListening() {
        // Clears the guard so that a later startListening call creates a new touch listener and
        // frame callback.
        if (listenerAttached) {
            listenerAttached = false;
        }
    }

    private void startListening() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "687a3ceecb2b6e974a5a889277856edd", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "687a3ceecb2b6e974a5a889277856edd");
        } else {
            try {
                // A new DragTouchListener and LayoutFrameCallback are built only while the guard
                // is clear, so repeated calls do nothing.
                if (!listenerAttached) {
                    setOnTouchListener(new DragTouchListener());
                    listenerAttached = true;
                    frameCallback = new LayoutFrameCallback(this, com.facebook.react.modules.core.a.a());
                }
            } catch (Exception ignore) {}
        }
    }

    /**
     * 拖动监听器
     */
    public final class DragTouchListener implements View.OnTouchListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Raw screen coordinates of the last handled touch, used as the origin for the next move
         * delta.
         */
        public float lastX;
        public float lastY;
        /**
         * True between ACTION_DOWN and ACTION_UP, and set again on each move.
         */
        public boolean dragging;

        public DragTouchListener() {
            if (PatchProxy.isSupport(new Object[] {MRNFmpDebugView.this}, this, changeQuickRedirect, false, "827e5aea5354e4c8ff946cc950578c30", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[] {MRNFmpDebugView.this}, this, changeQuickRedirect, false, "827e5aea5354e4c8ff946cc950578c30");
            } else {
                lastX = 0;
                lastY = 0;
            }
        }

        @Override
        public final boolean onTouch(View v, MotionEvent event) {
            if (PatchProxy.isSupport(new Object[] {v, event}, this, changeQuickRedirect, false, "185c666af12bdd7955af00be334d54b5", 4611686018427387904L)) {
                return (Boolean) PatchProxy.accessDispatch(new Object[] {v, event}, this, changeQuickRedirect, false, "185c666af12bdd7955af00be334d54b5");
            } else {
                // Raw screen coordinates are used because the view itself moves, and coordinates
                // relative to the view would shift under the finger.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        dragging = true;
                        lastX = event.getRawX();
                        lastY = event.getRawY();
                        break;

                    case MotionEvent.ACTION_MOVE:
                        handleDrag(event);
                        break;

                    case MotionEvent.ACTION_UP:
                        dragging = false;
                        break;
                }
                // Returning true consumes every event, including ACTION_DOWN, so the view keeps
                // getting the move and up events of the same gesture.
                return true;
            }
        }

        /**
         * 处理拖动
         */
        private void handleDrag(MotionEvent event) {
            if (PatchProxy.isSupport(new Object[] {event}, this, changeQuickRedirect, false, "2ec5660b441ef8a86d0616293ebbd3a9", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[] {event}, this, changeQuickRedirect, false, "2ec5660b441ef8a86d0616293ebbd3a9");
            } else {
                dragging = true;

                float rawX = event.getRawX();
                float rawY = event.getRawY();

                // For example, a last raw x of 300 and a new raw x of 320 move the panel 20 px to
                // the right.
                float deltaX = rawX - lastX;
                float deltaY = rawY - lastY;

                MRNFmpDebugView.this.setX(MRNFmpDebugView.this.getX() + deltaX);
                MRNFmpDebugView.this.setY(MRNFmpDebugView.this.getY() + deltaY);

                // Storing the new position makes each move apply only the distance since the
                // previous event, not since ACTION_DOWN.
                lastX = rawX;
                lastY = rawY;
            }
        }
    }
}
