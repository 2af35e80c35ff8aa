/*
 * Builds and drives a modal dropdown list anchored to a view, backed by a PopupListAdapter of
 * ItemModel entries, and reports what happens to a PopWindowListener. The listener must be set
 * before initSelf or initDefaultPopListWindow, because initSelf throws without it. initSelf
 * creates the adapter and the window and wires the dismiss and item-click callbacks.
 * showListPopupWindow then opens it, and a click clears all selections, marks the clicked item
 * unless closeSelected is set, informs the listener, refreshes the rows and closes the window.
 * mListPopupWindow, mPopupListAdapter and closeSelected are shared by these steps, and most
 * methods need initSelf to have run first.
 */
package com.meituan.epassport.base.widgets;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.LayoutRes;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ListPopupWindow;

import com.meituan.android.paladin.Paladin;
import com.meituan.epassport.base.utils.AccountUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

/**
 * util for manage ListPopupWindow
 */

public class PopupListWindowManager<T> {

    /**
     * Every method here and both lambdas first pass their arguments and this field to
     * PatchProxy.isSupport; when that returns true, the call goes to PatchProxy.accessDispatch and
     * the method body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-2472310026811509450L);
    }

    public ListPopupWindow mListPopupWindow;
    public PopWindowListener mPopWindowListener;
    public FragmentActivity mContext;
    public PopupListAdapter mPopupListAdapter;
    /**
     * Whether the clicked item is left unselected after a click. showListPopupWindow sets it,
     * and only when the popup actually opens.
     */
    public boolean closeSelected = false;

    public PopupListWindowManager(FragmentActivity activity) {
        if(PatchProxy.isSupport(new Object[]{activity}, this, changeQuickRedirect, false, "6be10fd669f3e6338ac9fc4df00b0072", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{activity}, this, changeQuickRedirect, false, "6be10fd669f3e6338ac9fc4df00b0072");
            return;
        }
        this.mContext = activity;
    }

    public void setPopWindowListener(PopWindowListener listener) {
        mPopWindowListener = listener;
    }

    public <T> void initDefaultPopListWindow(View anchorView, List<PopupListAdapter.ItemModel<T>> units) {
        if(PatchProxy.isSupport(new Object[]{anchorView, units}, this, changeQuickRedirect, false, "b2efdecde8ede84f9931f3f3e66322ca", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{anchorView, units}, this, changeQuickRedirect, false, "b2efdecde8ede84f9931f3f3e66322ca");
            return;
        }
        // A layout id of 0 selects the adapter's default item layout, and both offsets fall back
        // to 0 through the overload chain.
        initSelf(anchorView, units, 0);
    }

    public <T> void initSelf(View anchorView, List<PopupListAdapter.ItemModel<T>> units, @LayoutRes int itemLayoutId) {
        if(PatchProxy.isSupport(new Object[]{anchorView, units, itemLayoutId}, this, changeQuickRedirect, false, "1740c6f59a268878efdc74775a3a8e78", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{anchorView, units, itemLayoutId}, this, changeQuickRedirect, false, "1740c6f59a268878efdc74775a3a8e78");
            return;
        }
        initSelf(anchorView, units, itemLayoutId, 0, 0);
    }

    public <T> void initSelf(View anchorView, List<PopupListAdapter.ItemModel<T>> units, @LayoutRes int itemLayoutId, int horizontalOffset, int vertialOffset) {
        if(PatchProxy.isSupport(new Object[]{anchorView, units, new Integer(itemLayoutId), new Integer(horizontalOffset), new Integer(vertialOffset)}, this, changeQuickRedirect, false, "faff6a49d42582506094979e7a45fd96", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{anchorView, units, new Integer(itemLayoutId), new Integer(horizontalOffset), new Integer(vertialOffset)}, this, changeQuickRedirect, false, "faff6a49d42582506094979e7a45fd96");
            return;
        }
        // The listener is checked here because the dismiss and click lambdas call it without a
        // null check, so setPopWindowListener has to be called before any initSelf variant.
        if (mPopWindowListener == null)
            throw new RuntimeException("you should initialize PopWindowListener first!");

        // 0 is not a valid resource id, so it serves as the "no custom layout" value and selects
        // the two-argument adapter constructor.
        if (itemLayoutId == 0) {
            mPopupListAdapter = new PopupListAdapter(mContext, units);
        } else {
            mPopupListAdapter = new PopupListAdapter(mContext, units, itemLayoutId);
        }

        // Each initSelf call builds a new window and adapter and overwrites the fields, so later
        // show, update and dismiss calls act on the latest pair.
        mListPopupWindow = new ListPopupWindow(mContext);
        mListPopupWindow.setInputMethodMode(ListPopupWindow.INPUT_METHOD_NEEDED);
        mListPopupWindow.setAdapter(mPopupListAdapter);
        mListPopupWindow.setAnchorView(anchorView);
        // A modal popup takes the touch events, and a touch outside it closes the window, which
        // also fires the dismiss listener below.
        mListPopupWindow.setModal(true);
        // The horizontal offset goes to the adapter while the vertical offset goes to the window
        // itself.
        mPopupListAdapter.setHorizontalOffset(horizontalOffset);
        mListPopupWindow.setVerticalOffset(vertialOffset);
        // A transparent background leaves the visible styling to the item layouts.
        ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
        mListPopupWindow.setBackgroundDrawable(dw);
        mListPopupWindow.setOnDismissListener(() -> {
            if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4937d686dec7647bcfac1a7ef49b84c7", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4937d686dec7647bcfac1a7ef49b84c7");
                return;
            }
            // This runs on every dismissal, including the one at the end of the item-click
            // handler, so after a click the listener gets onItemClick followed by onDismiss.
            mPopWindowListener.onDismiss();
        });

        mListPopupWindow.setOnItemClickListener((p, v, pos, id) -> {
            if(PatchProxy.isSupport(new Object[]{p, v, new Integer(pos), new Long(id)}, this, changeQuickRedirect, false, "d24dabc28d799a2b241d7e97784495d6", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{p, v, new Integer(pos), new Long(id)}, this, changeQuickRedirect, false, "d24dabc28d799a2b241d7e97784495d6");
                return;
            }
            // Every item is cleared first, so at most one item is selected after a click. With
            // closeSelected true, none is.
            List<PopupListAdapter.ItemModel> data = mPopupListAdapter.getData();
            for (PopupListAdapter.ItemModel item : data) {
                item.setSelected(false);
            }
            // Example: with three items where the second was selected, clicking the third with
            // closeSelected false leaves only the third selected; with closeSelected true all
            // three end up unselected.
            PopupListAdapter.ItemModel<T> item = (PopupListAdapter.ItemModel<T>) mPopupListAdapter.getItem(pos);
            item.setSelected(!closeSelected);
            mPopWindowListener.onItemClick(item);
            // The listener sees the item before the rows are redrawn and before the window is
            // closed.
            mPopupListAdapter.notifyDataSetChanged();
            mListPopupWindow.dismiss();
        });
    }

    public void showListPopupWindow() {
        if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3967df562cb6f79cffee3164600a199e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3967df562cb6f79cffee3164600a199e");
            return;
        }
        // Opens with closeSelected false, so the clicked item stays selected.
        showListPopupWindow(false);
    }

    public void showListPopupWindow(boolean closeSelected) {
        if(PatchProxy.isSupport(new Object[]{new Byte(closeSelected ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "f33f5540411a5f5aac60b3c25c6a58b8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(closeSelected ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "f33f5540411a5f5aac60b3c25c6a58b8");
            return;
        }
        // Nothing happens before initSelf has created the window or while it is already showing.
        if (mListPopupWindow != null && !mListPopupWindow.isShowing()) {
            // When the soft keyboard is up, this call only hides it and neither shows the popup
            // nor changes closeSelected, so the caller must call again to open the list.
            if (AccountUtils.isSoftKeyboardShown(mContext)) {
                AccountUtils.hideSoftInput(mListPopupWindow.getAnchorView());
            } else {
                mListPopupWindow.show();
                mPopWindowListener.onShowing();
                // The flag is stored only after a successful show and is read by the click handler
                // of that opening.
                this.closeSelected = closeSelected;
            }
        }
    }

    public String getSelectedOrDefault() {
        if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "718d68a929d43657630f6940b213ea83", 4611686018427387904L)) {
            return (String)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "718d68a929d43657630f6940b213ea83");
        }
        // Needs initSelf to have run first, since mPopupListAdapter is null until then.
        return mPopupListAdapter.getSelectedOrDefault();
    }

    public void updatePopListData(List<PopupListAdapter.ItemModel> itemModels) {
        if(PatchProxy.isSupport(new Object[]{itemModels}, this, changeQuickRedirect, false, "bc3c3f05b9751f4a36628b5bf0e00631", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{itemModels}, this, changeQuickRedirect, false, "bc3c3f05b9751f4a36628b5bf0e00631");
            return;
        }
        // Replaces the adapter's items; this also needs initSelf to have run first.
        mPopupListAdapter.setData(itemModels);
    }

    public void dismissPopupWindow() {
        if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "38a5097a091db8635b522d10cd6b75f9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "38a5097a091db8635b522d10cd6b75f9");
            return;
        }
        // Does nothing if the window was never created or is already hidden.
        if (mListPopupWindow != null) {
            if (mListPopupWindow.isShowing()) {
                mListPopupWindow.dismiss();
            }
        }
    }

    /**
     * Callbacks for the popup: onShowing after each successful show, onDismiss on every dismissal,
     * and onItemClick with the clicked item after selections are updated.
     */
    public interface PopWindowListener<T> {
        void onShowing();

        void onDismiss();

        void onItemClick(PopupListAdapter.ItemModel<T> item);
    }
}
