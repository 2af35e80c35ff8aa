/*
 * Combines a ListView with a SideIndexBar strip on the right edge and a centred letter popup in
 * one RelativeLayout, and passes the list's events out through its own listener interfaces. The
 * three-argument constructor inflates R.layout.index_listview into this view, adds the popup and
 * the side bar, and hands the popup to the bar so the bar can show and hide it during a drag.
 * Clicks, long clicks and scrolls from the list, and letter changes from the bar, each go to the
 * matching listener field only when one is set. The handlers read those fields when each event
 * arrives, so the setters can set or replace a listener at any time. Adapter, selection and side
 * bar visibility calls go straight to the inner views.
 */
package com.sankuai.xm.ui.view.indexlistview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.chatkit.util.UILog;
import com.sankuai.xm.ui.R;

import pnf.this_.object.does.not.Exist;

public class IndexListView extends RelativeLayout {
    /**
     * When this is not null, PatchProxy.isSupport consults it at the start of most methods here;
     * if it claims the method, PatchProxy.accessDispatch runs instead and the method's own body is
     * skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private Context mContext;
    private ListView mList;
    private SideIndexBar mSideIdxBar;
    private OnSideIndexLetterTouchListener mSideIndexLetterTouchListener;
    private OnIndexListItemClickListener mIndexListItemClickListener;
    private OnIndexListItemLongClickListener mIndexListItemLongClickListener;
    private OnIndexScrollListener mIndexScrollListener;
    /**
     * Large centred letter popup: it is created GONE here, and after that only SideIndexBar
     * changes its text and visibility, through setTextView.
     */
    private TextView mIndexTv;

    public interface OnEditTextChangedListener {
        void OnEditTextChanged(CharSequence s, int start, int before, int count);
    }

    public interface OnIndexListItemClickListener {
        void OnIndexListItemClicked(AdapterView<?> parent, View view, int position, long id);
    }

    public interface OnIndexListItemLongClickListener {
        void onIndexListItemLongClicked(AdapterView<?> parent, View view, int position, long id);
    }

    /**
     * Receives the entry from SideIndexBar.mLetters that the finger has just moved onto, the
     * bullet or one letter A to Z, once per change rather than on every move event.
     */
    public interface OnSideIndexLetterTouchListener {
        void OnSideIndexLetterTouched(String string);
    }

    /**
     * Mirrors AbsListView.OnScrollListener so callers can follow the inner list's scrolling, since
     * the list itself is not exposed.
     */
    public interface OnIndexScrollListener {
        void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount);

        void onScrollStateChanged(AbsListView view, int scrollState);
    }

    /**
     * Delegates through the two-argument constructor to the three-argument one, which builds every
     * child view.
     */
    public IndexListView(Context context) {
        this(context, null);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "3ec54c81e1391c50cc136e07cd2bc520", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "3ec54c81e1391c50cc136e07cd2bc520", new Class[]{Context.class}, Void.TYPE);
        } else {
            this.mContext = context;
        }
    }

    public IndexListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, "c3c5d46e79fc366a5918be7ef8c4d508", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "c3c5d46e79fc366a5918be7ef8c4d508", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        } else {
            this.mContext = context;
        }
    }

    /**
     * Builds the view tree and wires all forwarding handlers; the other two constructors rely on
     * this one for all setup.
     */
    public IndexListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (PatchProxy.isSupport(new Object[]{context, attrs, new Integer(defStyle)}, this, changeQuickRedirect, false, "aaec02c8e99b62ba4a625dea0e417b4b", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, new Integer(defStyle)}, this, changeQuickRedirect, false, "aaec02c8e99b62ba4a625dea0e417b4b", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        this.mContext = null;
        this.mContext = context;
        // With this as the root, inflate attaches the layout's children to this view and returns
        // this view, so indexLayout is this object; the layout must contain a ListView with id
        // list.
        RelativeLayout indexLayout = (RelativeLayout) View.inflate(context, R.layout.index_listview, this);
        this.mList = (ListView) indexLayout.findViewById(R.id.list);
        this.mIndexTv = new TextView(this.mContext);
        // Square size from width_50dp; getDimension returns pixels as a float, which is truncated
        // to int.
        LayoutParams tvLp = new LayoutParams((int) getResources().getDimension(R.dimen.width_50dp), (int) getResources().getDimension(R.dimen.width_50dp));
        // Rule 13 is RelativeLayout.CENTER_IN_PARENT, so the popup sits in the middle of the list
        // area.
        tvLp.addRule(13);
        this.mIndexTv.setTextColor(getResources().getColor(R.color.text_color_green));
        // Uses COMPLEX_UNIT_PX because getDimension has already converted the resource to pixels;
        // the default sp unit would scale it a second time.
        this.mIndexTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_10));
        this.mIndexTv.setGravity(Gravity.CENTER);
        this.mIndexTv.setBackgroundResource(R.drawable.index_bg);
        this.mIndexTv.setLayoutParams(tvLp);
        // Added after the inflated children, so it draws above the list.
        indexLayout.addView(this.mIndexTv);
        // Starts GONE so it takes no space until the first touch; SideIndexBar then switches it
        // between VISIBLE and INVISIBLE.
        this.mIndexTv.setVisibility(View.GONE);
        // Reads the listener field at click time, so a listener set after construction is still
        // used; with none set, the click is dropped.
        this.mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // android.widget.AdapterView.OnItemClickListener
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{parent, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, "7d1b88739c4e47880b8bf8df0734584b", 6917529027641081856L, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{parent, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, "7d1b88739c4e47880b8bf8df0734584b", new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE);
                } else if (IndexListView.this.mIndexListItemClickListener != null) {
                    IndexListView.this.mIndexListItemClickListener.OnIndexListItemClicked(parent, view, position, id);
                }
            }
        });
        this.mSideIdxBar = new SideIndexBar(this.mContext);
        // Width comes from margin_24dp and height is -1, which is MATCH_PARENT; a 20dp inset at
        // the top and bottom keeps the bar's rows off the edges.
        LayoutParams sideLp = new LayoutParams((int) getResources().getDimension(R.dimen.margin_24dp), -1);
        sideLp.topMargin = (int) getResources().getDimension(R.dimen.margin_20dp);
        sideLp.bottomMargin = (int) getResources().getDimension(R.dimen.margin_20dp);
        // Rule 11 is ALIGN_PARENT_RIGHT; added last, the bar sits above the list and the popup and
        // gets touches on its strip first.
        sideLp.addRule(11);
        this.mSideIdxBar.setLayoutParams(sideLp);
        indexLayout.addView(this.mSideIdxBar);
        indexLayout.setVisibility(View.VISIBLE);
        // Without this the bar still reports letters, but no popup text appears.
        this.mSideIdxBar.setTextView(this.mIndexTv);
        // Passes the bar's letter on unchanged; the bar updates the popup right after this call
        // returns.
        this.mSideIdxBar.setOnTouchingLetterChangedListener(new SideIndexBar.OnTouchingLetterChangedListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // com.sankuai.xm.ui.view.indexlistview.SideIndexBar.OnTouchingLetterChangedListener
            public void onTouchingLetterChanged(String string) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{string}, this, changeQuickRedirect, false, "dba7a052cd6018269465d1fb4e308b11", 6917529027641081856L, new Class[]{String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{string}, this, changeQuickRedirect, false, "dba7a052cd6018269465d1fb4e308b11", new Class[]{String.class}, Void.TYPE);
                } else if (IndexListView.this.mSideIndexLetterTouchListener != null) {
                    IndexListView.this.mSideIndexLetterTouchListener.OnSideIndexLetterTouched(string);
                }
            }
        });
        this.mList.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // android.widget.AdapterView.OnItemLongClickListener
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{parent, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, "e9282302bf7834ae04cce098a3b672b2", 6917529027641081856L, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Boolean.TYPE)) {
                    return ((Boolean) PatchProxy.accessDispatch(new Object[]{parent, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, "e9282302bf7834ae04cce098a3b672b2", new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Boolean.TYPE)).booleanValue();
                }
                // Both branches return true, so AbsListView treats the long press as handled even
                // with no listener set: it gives haptic feedback and does not open a context menu.
                if (IndexListView.this.mIndexListItemLongClickListener != null) {
                    IndexListView.this.mIndexListItemLongClickListener.onIndexListItemLongClicked(parent, view, position, id);
                    return true;
                }
                return true;
            }
        });
        // Unlike the other handlers, these forward on every scroll callback with no PatchProxy
        // check.
        this.mList.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override // android.widget.AbsListView.OnScrollListener
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (IndexListView.this.mIndexScrollListener != null) {
                    IndexListView.this.mIndexScrollListener.onScrollStateChanged(view, scrollState);
                }
            }

            @Override // android.widget.AbsListView.OnScrollListener
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (IndexListView.this.mIndexScrollListener != null) {
                    IndexListView.this.mIndexScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
                }
            }
        });
        UILog.d("IndexListView,construct list view.");
    }

    /**
     * Nothing here maps letters to rows; a caller that wants the list to jump must find the
     * position in its own data and call setSelection from its OnSideIndexLetterTouchListener.
     */
    public void setAdapter(ListAdapter adapter) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{adapter}, this, changeQuickRedirect, false, "6d9a48222e57755810b06bc234e544cb", 6917529027641081856L, new Class[]{ListAdapter.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{adapter}, this, changeQuickRedirect, false, "6d9a48222e57755810b06bc234e544cb", new Class[]{ListAdapter.class}, Void.TYPE);
        } else {
            this.mList.setAdapter(adapter);
        }
    }

    /**
     * Jumps the inner list to position without animation, as ListView.setSelection does.
     */
    public void setSelection(int position) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "7046b797a945c5cce4f4aed169d48c25", 6917529027641081856L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "7046b797a945c5cce4f4aed169d48c25", new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            this.mList.setSelection(position);
        }
    }

    /**
     * Takes a View visibility constant (VISIBLE, INVISIBLE or GONE) and applies it to the side bar
     * alone; the list and the popup are unaffected.
     */
    public void setSideIndexBarVisible(int visibility) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Integer(visibility)}, this, changeQuickRedirect, false, "ba7cf0e8fc50392b49e87d8e2269e17c", 6917529027641081856L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(visibility)}, this, changeQuickRedirect, false, "ba7cf0e8fc50392b49e87d8e2269e17c", new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            this.mSideIdxBar.setVisibility(visibility);
        }
    }

    /**
     * Passing null stops letter forwarding only; the bar still highlights letters and updates the
     * popup.
     */
    public void setOnSideIndexLetterTouchListener(OnSideIndexLetterTouchListener sideIndexListener) {
        this.mSideIndexLetterTouchListener = sideIndexListener;
    }

    public void setOnListItemLongClickListener(OnIndexListItemLongClickListener listener) {
        this.mIndexListItemLongClickListener = listener;
    }

    public void setOnListItemClickListener(OnIndexListItemClickListener listener) {
        this.mIndexListItemClickListener = listener;
    }

    public void setOnIndexScrollListener(OnIndexScrollListener listener) {
        this.mIndexScrollListener = listener;
    }

    public void setOnEditTextChangingListener(OnEditTextChangedListener listener) {
    }
}
