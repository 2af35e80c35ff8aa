/*
 * Extends ListView to ask for the next page when the user drags the list up to its last row.
 * onTouchEvent records whether the latest move went upward. On each scroll-state change,
 * onScrollStateChanged checks five things: loading is enabled, no load is running, a listener
 * reports more data, the drag went upward, and the list is at its bottom. If all hold, it sets the
 * loading state, tells the footer and calls onLoadMore. The owner ends a load with loadComplete or
 * loadCompleteWithMore, which update the footer and return the state to idle. A LoadMoreFooter
 * attached through setLoadMoreFooterView is told about loading, completion, the enabled flag and
 * changes in child count.
 */
package com.meituan.banma.errand.quickpublish.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class LoadMoreListView extends ListView implements LoadMoreContainer, AbsListView.OnScrollListener {
    /**
     * state holds one of these two values, though the methods below write and compare the literals
     * 0 and 1 directly.
     */
    private static final int STATE_IDLE = 0;
    private static final int STATE_LOADING = 1;

    static {
        PaladinResolver.register("4f2c591bc00faffa1ad3d884cadcc515");
    }

    private static final String TAG = LoadMoreListView.class.getSimpleName();
    /**
     * The PatchProxy.isSupport checks below read this field. When a check returns true, the call
     * is handed to PatchProxy.accessDispatch instead of running the method body.
     */
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Stores the adapter last passed to setAdapter so that footer changes can apply it again.
     */
    private ListAdapter adapter;
    /**
     * Is 0 while idle and 1 while a load runs. It becomes 1 only when a load starts and goes back
     * to 0 in loadComplete or loadCompleteWithMore.
     */
    private int state;
    /**
     * True when the last ACTION_MOVE went upward. ACTION_DOWN resets it and other actions leave it
     * alone, so it still holds the final drag direction when the scroll state changes after the
     * finger lifts.
     */
    private boolean movingUp;
    /**
     * Holds the Y of the previous touch sample, which the next move is compared against to get its
     * direction.
     */
    private float lastY;
    private LoadMoreFooter footerView;
    private LoadMoreListener loadMoreListener;
    /**
     * Starts as true. setLoadMoreEnabled changes it and passes the same value to the footer.
     */
    private boolean loadMoreEnabled;

    public LoadMoreListView(Context context) {
        this(context, null);
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "1f7251763aa6813483d18c22ba4590c6", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "1f7251763aa6813483d18c22ba4590c6");
        }
    }

    public LoadMoreListView(Context context, AttributeSet attributeSet) {
        // Passes 0 as defStyleAttr, so no default style attribute from the theme is applied.
        this(context, attributeSet, 0);
        Object[] objArr = {context, attributeSet};
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "33c99444ae61323031290610430ab2e5", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "33c99444ae61323031290610430ab2e5");
        }
    }

    public LoadMoreListView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Object[] objArr = {context, attributeSet, Integer.valueOf(defStyleAttr)};
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "7bcb940d27af6ed6f29d627287cbe405", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "7bcb940d27af6ed6f29d627287cbe405");
            return;
        }
        this.state = 0;
        this.movingUp = false;
        this.loadMoreEnabled = true;
        // Registers the list as its own scroll listener. AbsListView keeps one scroll listener, so
        // a later setOnScrollListener call would replace this one and stop automatic loading.
        setOnScrollListener(this);
    }

    /**
     * Returns true when the last adapter position is on screen and the last child does not extend
     * past the list's bottom. Example: with 20 items and last visible position 18 the result is
     * false. With position 19 visible and the last child's bottom at 1200 against 1180 it is
     * false; at 1180 it is true. In an empty list both positions are -1 and there are no children,
     * so the result is true.
     */
    private boolean isAtBottom() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        boolean z = false;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "5dc3dfa57718994f3e519be3fb79de6c", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "5dc3dfa57718994f3e519be3fb79de6c")).booleanValue();
        } else if (getLastVisiblePosition() < getCount() - 1) {
            return false;
        } else {
            if (getChildCount() > 0) {
                View childAt = getChildAt(getChildCount() - 1);
                // A GONE last child takes up no space, so its bottom is not compared.
                if (childAt.getVisibility() == View.GONE || childAt.getBottom() <= getBottom()) {
                    z = true;
                }
                return z;
            }
            return true;
        }
    }

    private void loadMore() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "f74c3f3ed32da339da3523870e69fa74", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "f74c3f3ed32da339da3523870e69fa74");
            return;
        }
        // The state is set before the footer and listener are notified. If onLoadMore calls
        // loadComplete synchronously, the state therefore ends at idle instead of being
        // overwritten with loading.
        this.state = 1;
        if (this.footerView != null) {
            this.footerView.onLoading();
        }
        if (this.loadMoreListener != null) {
            this.loadMoreListener.onLoadMore();
        }
    }

    private void tryLoadMore() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "cbc51fe051421d9dfa624e48858a60b7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "cbc51fe051421d9dfa624e48858a60b7");
        } else if (this.loadMoreEnabled && this.state != 1 && this.loadMoreListener != null && this.loadMoreListener.hasMore() && this.movingUp && isAtBottom()) {
            loadMore();
        }
    }

    @Override
    public void addFooterView(View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "87f3e8e74608a40c86c94c56d371e3d6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "87f3e8e74608a40c86c94c56d371e3d6");
            return;
        }
        // ListView wraps its adapter with header and footer rows when setAdapter is called.
        // Applying the stored adapter again makes the new footer part of the list; before any
        // setAdapter call, this passes null.
        super.addFooterView(view);
        setAdapter(this.adapter);
    }

    @Override
    public boolean removeFooterView(View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "c0b5d6134f65c44d09075f6f195c093e", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "c0b5d6134f65c44d09075f6f195c093e")).booleanValue();
        }
        // Applies the stored adapter again after removal, for the same reason as in addFooterView,
        // and returns ListView's own result.
        boolean removed = super.removeFooterView(view);
        setAdapter(this.adapter);
        return removed;
    }

    @Override
    public final ViewGroup asViewGroup() {
        // Exposes the list itself as a ViewGroup through the LoadMoreContainer interface.
        return this;
    }

    @Override
    public final int getItemCount() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "981bc0c98cdc13ff5303a5c1b0041c07", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "981bc0c98cdc13ff5303a5c1b0041c07")).intValue();
        }
        // Once the adapter is wrapped for footers, getCount includes header and footer rows as
        // well as the adapter's own items.
        return getCount();
    }

    @Override
    public final boolean isAtTop() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "78e340d9a721a9637853378aa5cc6408", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "78e340d9a721a9637853378aa5cc6408")).booleanValue();
        } else if (getChildCount() == 0 && getCount() > 0) {
            return true;
        } else {
            if (getFirstVisiblePosition() > 0) {
                return false;
            }
            // Example: first visible position 0 with the first child's top at -12 means the first
            // row is partly scrolled off, so this returns false.
            if (getChildCount() > 0 && getChildAt(0).getTop() < 0) {
                return false;
            }
            // Nothing above the first row is hidden, so the list is at its top.
            return true;
        }
    }

    @Override
    public final boolean isLoading() {
        // True from the start of a load until the matching loadComplete or loadCompleteWithMore.
        return this.state == 1;
    }

    @Override
    public final void loadComplete() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "ad89e374794864e86ac24c32bf45ede4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "ad89e374794864e86ac24c32bf45ede4");
            return;
        }
        if (this.footerView != null) {
            // The footer learns whether more pages remain by asking the listener.
            // loadCompleteWithMore skips that question and passes true.
            this.footerView.complete(this.loadMoreListener.hasMore());
        }
        // The state goes back to idle after the footer update, so the next upward drag at the
        // bottom can start another load.
        this.state = 0;
    }

    public final void loadCompleteWithMore() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "73ce3fef47c80f74aec9be44aa96ebbd", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "73ce3fef47c80f74aec9be44aa96ebbd");
            return;
        }
        if (this.footerView != null) {
            this.footerView.complete(true);
        }
        this.state = 0;
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        Object[] objArr = {Byte.valueOf(changed ? (byte) 1 : 0), Integer.valueOf(left), Integer.valueOf(top), Integer.valueOf(right), Integer.valueOf(bottom)};
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "de0a87544aa9aebda3690ee20d4586d9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "de0a87544aa9aebda3690ee20d4586d9");
            return;
        }
        // The child count is read before super.onLayout so the footer is told only when layout
        // added or removed child views, not on every layout pass.
        int childCount = getChildCount();
        super.onLayout(changed, left, top, right, bottom);
        if (childCount != getChildCount() && this.footerView != null) {
            this.footerView.onChildrenChanged();
        }
    }

    /**
     * Required by OnScrollListener. Loading is decided on scroll-state changes, not on every
     * scroll frame.
     */
    @Override
    public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int scrollState) {
        Object[] objArr = {absListView, Integer.valueOf(scrollState)};
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "ebb77cf71efb1caabd3b27e1f1326b2b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "ebb77cf71efb1caabd3b27e1f1326b2b");
            return;
        }
        // Runs the same test as tryLoadMore, with the isAtBottom and loadMore steps written out in
        // place. The scrollState argument is not read, so any state change, including the return
        // to idle after a fling, can start a load.
        Object[] objArr2 = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = quickRedirect;
        if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect2, false, "cbc51fe051421d9dfa624e48858a60b7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect2, false, "cbc51fe051421d9dfa624e48858a60b7");
        } else if (this.loadMoreEnabled && this.state != 1 && this.loadMoreListener != null && this.loadMoreListener.hasMore() && this.movingUp) {
            Object[] objArr3 = new Object[0];
            ChangeQuickRedirect changeQuickRedirect3 = quickRedirect;
            boolean atBottom;
            if (PatchProxy.isSupport(objArr3, this, changeQuickRedirect3, false, "5dc3dfa57718994f3e519be3fb79de6c", 4611686018427387904L)) {
                atBottom = ((Boolean) PatchProxy.accessDispatch(objArr3, this, changeQuickRedirect3, false, "5dc3dfa57718994f3e519be3fb79de6c")).booleanValue();
            } else if (getLastVisiblePosition() >= getCount() - 1) {
                if (getChildCount() <= 0) {
                    atBottom = true;
                } else {
                    View childAt = getChildAt(getChildCount() - 1);
                    if (childAt.getVisibility() != View.GONE && childAt.getBottom() > getBottom()) {
                        atBottom = false;
                    } else {
                        atBottom = true;
                    }
                }
            } else {
                atBottom = false;
            }
            if (atBottom) {
                Object[] objArr4 = new Object[0];
                ChangeQuickRedirect changeQuickRedirect4 = quickRedirect;
                if (PatchProxy.isSupport(objArr4, this, changeQuickRedirect4, false, "f74c3f3ed32da339da3523870e69fa74", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr4, this, changeQuickRedirect4, false, "f74c3f3ed32da339da3523870e69fa74");
                    return;
                }
                // As in loadMore, the state becomes loading before the footer and listener hear
                // about it.
                this.state = 1;
                if (this.footerView != null) {
                    this.footerView.onLoading();
                }
                if (this.loadMoreListener != null) {
                    this.loadMoreListener.onLoadMore();
                }
            }
        }
    }

    @Override
    public void setAdapter(ListAdapter listAdapter) {
        Object[] objArr = {listAdapter};
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "126edcf83114f4494bcc65714a0b2f90", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "126edcf83114f4494bcc65714a0b2f90");
            return;
        }
        // Stores the caller's adapter before calling super, so addFooterView and removeFooterView
        // apply it again rather than the wrapped adapter that getAdapter would return.
        this.adapter = listAdapter;
        super.setAdapter(listAdapter);
    }

    @Override
    public void setLoadMoreEnabled(boolean enabled) {
        Object[] objArr = {Byte.valueOf(enabled ? (byte) 1 : 0)};
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "dd7a33fb71797152d925efbdd4a8c107", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "dd7a33fb71797152d925efbdd4a8c107");
            return;
        }
        this.loadMoreEnabled = enabled;
        if (this.footerView != null) {
            this.footerView.setLoadMoreEnabled(enabled);
        }
    }

    @Override
    public void setLoadMoreFooterView(LoadMoreFooter loadMoreFooter) {
        Object[] objArr = {loadMoreFooter};
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "56ff13cb3b51dee005e91c7c0f4016fc", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "56ff13cb3b51dee005e91c7c0f4016fc");
            return;
        }
        // The old footer is detached and cleared first, so this method leaves at most one footer
        // attached to the list.
        if (this.footerView != null) {
            this.footerView.detach();
            this.footerView = null;
        }
        // The new footer receives this list in attach before it is stored in the field.
        loadMoreFooter.attach(this);
        this.footerView = loadMoreFooter;
    }

    @Override
    public void setLoadMoreListener(LoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        boolean up = false;
        Object[] objArr = {motionEvent};
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "1fab2232d0f658c84e0da81d3204039d", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "1fab2232d0f658c84e0da81d3204039d")).booleanValue();
        }
        // remember whether the finger last moved upwards, i.e. the list scrolls towards its end
        switch (motionEvent.getAction()) {
            // ACTION_DOWN starts a new gesture, so its Y is stored and the direction is cleared.
            case 0:
                this.lastY = motionEvent.getY();
                this.movingUp = false;
                break;
            // On ACTION_MOVE, a smaller Y than last time means the finger moved up. Example: with
            // lastY 500, y 480 gives -20 and movingUp becomes true, while y 510 gives +10 and
            // false. lastY then follows each move, so only the most recent step counts.
            case 2:
                float y = motionEvent.getY();
                if (y - this.lastY < 0.0f) {
                    up = true;
                }
                this.movingUp = up;
                this.lastY = y;
                break;
        }
        // After recording the direction, the event goes to ListView's normal handling, so
        // scrolling itself is not changed here.
        return super.onTouchEvent(motionEvent);
    }
}
