/*
 * Builds, shows and dismisses a modal list popup anchored to a view, and reports its events to a
 * PopWindowListener. The listener must be set before initSelf or initDefaultPopListWindow, which
 * create the adapter and the ListPopupWindow. showListPopupWindow then displays the popup and
 * subscribes to item clicks. A click moves the selection flag in the adapter's models, reports the
 * item, refreshes the rows and dismisses the popup, which in turn calls the listener's onDismiss.
 * updatePopListData and dismissPopupWindow act on the popup and adapter created during
 * initialisation.
 */
package com.meituan.epassport.widgets.popupListWindow;

import android.graphics.drawable.ColorDrawable;
import android.support.annotation.LayoutRes;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ListPopupWindow;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.jakewharton.rxbinding.widget.RxAdapterView;
import com.meituan.android.paladin.b;
import com.meituan.epassport.base.utils.AccountUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

import rx.functions.Action1;

public class PopupListWindowManager<T> {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created by initSelf; null until then, which makes showListPopupWindow and dismissPopupWindow
     * do nothing.
     */
    private ListPopupWindow mListPopupWindow;
    /**
     * Also created by initSelf; updatePopListData and the click handler read it without a null
     * check.
     */
    private PopupListAdapter mPopupListAdapter;
    private FragmentActivity mContext;
    private PopWindowListener mPopWindowListener;

    public PopupListWindowManager(FragmentActivity context) {
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "ba8f3ed0a1bbd22d45069f37f70018f0", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "ba8f3ed0a1bbd22d45069f37f70018f0");
            return;
        }
        this.mContext = context;
    }

    public void setPopWindowListener(PopWindowListener listener) {
        this.mPopWindowListener = listener;
    }

    /**
     * Passing 0 makes initSelf choose the adapter's default row layout.
     */
    public <T> void initDefaultPopListWindow(View anchorView, List<PopupListAdapter.ItemModel<T>> itemValues) {
        Object[] objArr = {anchorView, itemValues};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "fb302f978f2ea82e12098c1e1b00cd89", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "fb302f978f2ea82e12098c1e1b00cd89");
            return;
        }
        initSelf(anchorView, itemValues, 0);
    }

    /**
     * Each call replaces both the adapter and the popup window, so a popup made by an earlier call
     * is no longer managed by this object.
     */
    public <T> void initSelf(View anchorView, List<PopupListAdapter.ItemModel<T>> itemValues, @LayoutRes int layoutId) {
        Object[] objArr = {anchorView, itemValues, new Integer(layoutId)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "a9f3a6a9b2e2a4e9d9f2fa6177289e3a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "a9f3a6a9b2e2a4e9d9f2fa6177289e3a");
            return;
        } else if (this.mPopWindowListener == null) {
            // The dismiss callback registered below calls the listener without a null check, so a
            // missing listener is rejected here instead.
            throw new RuntimeException("you should initialize PopWindowListener first!");
        } else {
            // 0 is not a valid layout resource, so it selects the two-argument adapter constructor
            // and its default layout.
            if (layoutId == 0) {
                this.mPopupListAdapter = new PopupListAdapter(this.mContext, itemValues);
            } else {
                this.mPopupListAdapter = new PopupListAdapter(this.mContext, itemValues, layoutId);
            }
            this.mListPopupWindow = new ListPopupWindow(this.mContext);
            // Mode 1 is ListPopupWindow.INPUT_METHOD_NEEDED, which lets the popup and the soft
            // keyboard appear together.
            this.mListPopupWindow.setInputMethodMode(1);
            this.mListPopupWindow.setAdapter(this.mPopupListAdapter);
            this.mListPopupWindow.setAnchorView(anchorView);
            // Modal, so outside touches dismiss the popup, which reaches onDismiss below.
            this.mListPopupWindow.setModal(true);
            // A ColorDrawable with color 0 is fully transparent, so only the row layouts are seen.
            this.mListPopupWindow.setBackgroundDrawable(new ColorDrawable(0));
            this.mListPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onDismiss() {
                    Object[] objArr = new Object[0];
                    ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "40bd4b0ed827136223ea1342150f62f4", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "40bd4b0ed827136223ea1342150f62f4");
                        return;
                    }
                    // Reads the field at dismiss time, so the listener current at that moment is
                    // the one called.
                    PopupListWindowManager.this.mPopWindowListener.onDismiss();
                }
            });
        }
    }

    public void showListPopupWindow() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "9aec876a37ee7ab6cb1aedd6415bb8b7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "9aec876a37ee7ab6cb1aedd6415bb8b7");
            return;
        }
        // By default a clicked item stays selected.
        showListPopupWindow(false);
    }

    public void showListPopupWindow(final boolean closeSelected) {
        Object[] objArr = {new Byte(closeSelected ? (byte) 1 : 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f1a779a664d82af12c006a57c9c958d2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f1a779a664d82af12c006a57c9c958d2");
        } else if (this.mListPopupWindow != null && !this.mListPopupWindow.isShowing()) {
            // If the keyboard is up, this call only hides it and returns without showing the
            // popup; the caller has to call again to open it.
            if (AccountUtils.isSoftKeyboardShown(this.mContext)) {
                AccountUtils.hideSoftInput(this.mListPopupWindow.getAnchorView());
                return;
            }
            this.mListPopupWindow.show();
            this.mPopWindowListener.onShowing();
            // getListView returns null until the popup is showing, so the click subscription has
            // to follow show().
            ListView listView = this.mListPopupWindow.getListView();
            if (listView != null) {
                // A new subscription is made on each show, against the list view that exists at
                // that moment.
                RxAdapterView.itemClicks(listView).subscribe(new Action1<Integer>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void call(Integer position) {
                        Object[] objArr = {position};
                        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "cdee0aeec913e1c4c06d1458f2f303c1", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "cdee0aeec913e1c4c06d1458f2f303c1");
                            return;
                        }
                        // Clears only the first selected model it finds, which keeps at most one
                        // model selected when the list started with at most one.
                        for (PopupListAdapter.ItemModel item : (List<PopupListAdapter.ItemModel>) PopupListWindowManager.this.mPopupListAdapter.getData()) {
                            if (item.isSelected()) {
                                item.setSelected(false);
                                break;
                            }
                        }
                        PopupListAdapter.ItemModel selItem = (PopupListAdapter.ItemModel) PopupListWindowManager.this.mPopupListAdapter.getItem(position.intValue());
                        // With closeSelected true the clicked item is also left unselected, so no
                        // item shows the icon afterwards; with false, it becomes the only selected
                        // one.
                        selItem.setSelected(!closeSelected);
                        PopupListWindowManager.this.mPopWindowListener.onItemClick(selItem);
                        // The rows are redrawn after the listener has seen the item, so the icons
                        // reflect the new selection before the popup closes.
                        PopupListWindowManager.this.mPopupListAdapter.notifyDataSetChanged();
                        PopupListWindowManager.this.mListPopupWindow.dismiss();
                    }
                });
            }
        }
    }

    public void updatePopListData(List<PopupListAdapter.ItemModel> itemValues) {
        Object[] objArr = {itemValues};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "205f2f61ca9ee85127b672e0dcd892da", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "205f2f61ca9ee85127b672e0dcd892da");
            return;
        }
        // Subject to the adapter's setData rule: the new list takes effect only when its size
        // differs from the current one.
        this.mPopupListAdapter.setData(itemValues);
    }

    public void dismissPopupWindow() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e4b2004fc935b40e90a48c9f469daa83", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "e4b2004fc935b40e90a48c9f469daa83");
        } else if (this.mListPopupWindow != null && this.mListPopupWindow.isShowing()) {
            this.mListPopupWindow.dismiss();
        }
    }

    /**
     * onShowing is called after show(), onItemClick before the popup closes, and onDismiss
     * whenever the popup closes, including after a click.
     */
    public interface PopWindowListener<T> {
        void onDismiss();

        void onItemClick(PopupListAdapter.ItemModel<T> itemModel);

        void onShowing();
    }

    static {
        b.a("9b2cbf56159ad861e9a93a4e974598f9");
    }
}
