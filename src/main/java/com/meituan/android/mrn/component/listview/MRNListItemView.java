/*
 * React view group for one list row that reports its row position to JavaScript and signals taps.
 * It sizes itself from its children's current positions and measured sizes rather than from the
 * measure specs. On a touch release it passes the stored position to an OnSelectIndexListener.
 * setPosition with skip true stores the position, sends an onUpdateItemPosition event through the
 * UIManager event dispatcher and hides the row; MRNListItemViewManager makes it visible again when
 * the itemPositionInfo prop arrives.
 */
package com.meituan.android.mrn.component.listview;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.UIManagerModule;
import com.facebook.react.uimanager.events.Event;
import com.facebook.react.uimanager.events.EventDispatcher;
import com.facebook.react.uimanager.events.RCTEventEmitter;
import com.facebook.react.views.view.ReactViewGroup;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MRNListItemView extends ReactViewGroup {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record("cbe279735710c6d8dff465a1e4eeee2d");
    }

    /**
     * Event name carried by ItemPositionEvent and exported by MRNListItemViewManager.
     */
    public static final String EVENT_UPDATE_ITEM_POSITION = "onUpdateItemPosition";
    private EventDispatcher eventDispatcher;
    private int viewType;

    public MRNListItemView(Context context) {
        super(context);
        Object[] args = {context};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "9ddfff319bff3a4c09073a122de16b94", 6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "9ddfff319bff3a4c09073a122de16b94");
            return;
        }
        // -1 marks a row that has not been given a position.
        position = -1;
        // The context must be a ReactContext with a UIManagerModule; any other Context fails this
        // cast.
        eventDispatcher = ((ReactContext) getContext()).getNativeModule(UIManagerModule.class).getEventDispatcher();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Object[] args = {widthMeasureSpec, heightMeasureSpec};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "9a9b457f52d19092b398edde043010e5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "9a9b457f52d19092b398edde043010e5");
            return;
        }
        // Neither measure spec is consulted; the size is the furthest right and bottom edge any
        // child reaches.
        int width = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Example: a child at left 10, measured width 100, padding 5 and 5 gives 10 + 100 + 5
            // + 5 = 120.
            width = Math.max(width, child.getLeft() + child.getMeasuredWidth() + child.getPaddingLeft() + child.getPaddingRight());
        }
        for (int j = 0; j < getChildCount(); j++) {
            View child = getChildAt(j);
            height = Math.max(height, child.getTop() + child.getMeasuredHeight() + child.getPaddingTop() + child.getPaddingBottom());
        }
        setMeasuredDimension(width, height);
    }

    private int position;
    private OnSelectIndexListener listener;

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        Object[] args = {event};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "ce7eaff1ec26d2afa9b9c2757f127368", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "ce7eaff1ec26d2afa9b9c2757f127368");
        }
        // Children get the event first; the listener is called on ACTION_UP whatever they
        // returned, and not on ACTION_CANCEL.
        boolean res = super.dispatchTouchEvent(event);
        if (MotionEvent.ACTION_UP == event.getAction()) {
            if (listener != null) {
                listener.onSelectIndex(this, position);
            }
        }
        return res;
    }

    public void setOnSelectIndex(OnSelectIndexListener listener) {
        this.listener = listener;
    }

    public interface OnSelectIndexListener {
        void onSelectIndex(MRNListItemView itemView, int index);
    }

    /**
     * Event sent to JavaScript under this view's id with payload {position: n}, named
     * onUpdateItemPosition.
     */
    private static final class ItemPositionEvent extends Event<ItemPositionEvent> {
        public static ChangeQuickRedirect changeQuickRedirect;

        private int position;

        private ItemPositionEvent(int viewId, int position) {
            super(viewId);
            Object[] args = {viewId, position};
            if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "a304b14250df05a2166e6b065abc0fbf", 6917529027641081856L)) {
                PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "a304b14250df05a2166e6b065abc0fbf");
                return;
            }
            this.position = position;
        }

        @Override
        public final void dispatch(RCTEventEmitter rctEventEmitter) {
            Object[] args = {rctEventEmitter};
            if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "59e66e2f83f5a34bfea466db6103edc0", 4611686018427387904L)) {
                PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "59e66e2f83f5a34bfea466db6103edc0");
                return;
            }
            WritableMap eventData = Arguments.createMap();
            eventData.putInt("position", position);
            rctEventEmitter.receiveEvent(getViewTag(), getEventName(), eventData);
        }

        @Override
        public final String getEventName() {
            return EVENT_UPDATE_ITEM_POSITION;
        }
    }

    public void setPosition(int pos, boolean skip) {
        Object[] args = {pos, Byte.valueOf(skip ? (byte) 1 : (byte) 0)};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "2379c5fb115246eba0826902e5654ec8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "2379c5fb115246eba0826902e5654ec8");
            return;
        }
        // When skip is false nothing changes; otherwise the position is stored, reported to
        // JavaScript, and the row is hidden.
        if (skip) {
            position = pos;
            eventDispatcher.dispatchEvent(
                    new MRNListItemView.ItemPositionEvent(getId(), pos));
            // INVISIBLE hides the row but keeps its layout space.
            setVisibility(View.INVISIBLE);
        }
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public final int getViewType() {
        return this.viewType;
    }
}
