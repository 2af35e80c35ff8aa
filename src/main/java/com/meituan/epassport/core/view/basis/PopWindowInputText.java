/*
 * Extends InputClearText with a drop-down list of text choices that opens under the field when its
 * right compound drawable is tapped. Each constructor calls init, which finds the hosting
 * FragmentActivity, creates a PopupListWindowManager for it with the current list, and registers
 * the tap handler. With no such activity, init stops early and the field gets no drop-down.
 * attachDataSource replaces the list and pushes it to the manager. The manager's callbacks switch
 * the toggle icon between up and down arrows and copy a picked item into the field before
 * notifying itemClickListener.
 */
package com.meituan.epassport.core.view.basis;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.util.AttributeSet;

import com.meituan.android.paladin.b;
import com.meituan.epassport.core.view.InputClearText;
import com.meituan.epassport.base.utils.ViewUtils;
import com.meituan.epassport.widgets.popupListWindow.PopupListAdapter;
import com.meituan.epassport.widgets.popupListWindow.PopupListWindowManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 一个可以自定义显示列表的输入框
 *
 */

public class PopWindowInputText extends InputClearText {

    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        b.a("7c67624c0413e080a58aac132aa96252");
    }

    /**
     * Null when init found no FragmentActivity; attachDataSource checks for this before using it.
     */
    protected PopupListWindowManager popupListWindowManager;
    /**
     * Starts as an empty ArrayList in init and is later replaced as a whole by attachDataSource.
     * It stays null if init returned early, and isListEmpty treats null as empty.
     */
    protected List<PopupListAdapter.ItemModel> list;
    /**
     * Holds a single listener, replaced on each set. When it is null, a picked item only updates
     * the field's text.
     */
    protected ItemClickListener itemClickListener;

    public PopWindowInputText(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "a77a6bbb60c8a74cd6a53a804388b77f", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "a77a6bbb60c8a74cd6a53a804388b77f");
            return;
        }
        init();
    }

    public PopWindowInputText(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, "13be79a9f10da54581fcf11dc566fa7f", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "13be79a9f10da54581fcf11dc566fa7f");
            return;
        }
        init();
    }

    public PopWindowInputText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (PatchProxy.isSupport(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, false, "ed2b786f61e34d1ac03f4f4235180cdb", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, false, "ed2b786f61e34d1ac03f4f4235180cdb");
            return;
        }
        init();
    }

    public void init() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "99d33d682f9a05adf99b71b08b5c35a8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "99d33d682f9a05adf99b71b08b5c35a8");
            return;
        }
        FragmentActivity activity = ViewUtils.getActivityFromView(this);
        // Returning here skips list creation, the layout setup and the drawable tap handler below,
        // so this field never opens a drop-down on its own.
        if (activity == null) return;
        popupListWindowManager = new PopupListWindowManager<>(
                activity);
        popupListWindowManager.setPopWindowListener(new PopupListWindowManager.PopWindowListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onShowing() {
                if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "14854f0ee40344d513b8d9a713b9a2e7", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "14854f0ee40344d513b8d9a713b9a2e7");
                    return;
                }
                // Shows the up arrow while the window is open; onDismiss puts the down arrow back.
                setToggleDrawable(getResources().getDrawable(b.a(R.drawable.biz_ic_arrow_up)));
            }

            @Override
            public void onItemClick(PopupListAdapter.ItemModel itemModel) {
                if (PatchProxy.isSupport(new Object[]{itemModel}, this, changeQuickRedirect, false, "66ed5e05b9239b2d27cce1e664daed9d", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{itemModel}, this, changeQuickRedirect, false, "66ed5e05b9239b2d27cce1e664daed9d");
                    return;
                }
                // A null item is ignored. The text is written before the listener check, so the
                // field shows the choice even when no listener is set.
                if (itemModel == null) return;
                setText(itemModel.getText());
                if (itemClickListener == null) return;
                // The listener receives only the item's text, not the item model.
                itemClickListener.onItemClick(itemModel.getText());
            }

            @Override
            public void onDismiss() {
                if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "22f52109a838692569da1b34d730ad0a", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "22f52109a838692569da1b34d730ad0a");
                    return;
                }
                setToggleDrawable(getResources().getDrawable(b.a(R.drawable.biz_ic_arrow_down)));
            }
        });
        // Ensures the manager starts out with a non-null, possibly empty list.
        if (list == null) {
            list = new ArrayList<>();
        }
        // The manager must already exist and the list must be non-null before initPopWindowLayout
        // hands both to the manager.
        initPopWindowLayout();
        initRightDrawableListener();
    }

    public void initPopWindowLayout() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "fa049591cd2d72fffe72c7b991651dcf", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "fa049591cd2d72fffe72c7b991651dcf");
            return;
        }
        // Anchors the popup to this field. It relies on popupListWindowManager being non-null,
        // which holds when this runs from init after the manager is created.
        popupListWindowManager.initDefaultPopListWindow(this, list);
    }

    public void attachDataSource(List<String> emailList) {
        if (PatchProxy.isSupport(new Object[]{emailList}, this, changeQuickRedirect, false, "e7ddc947d8335dd4045ea4735bfaf212", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{emailList}, this, changeQuickRedirect, false, "e7ddc947d8335dd4045ea4735bfaf212");
            return;
        }
        // Null or empty input returns early and keeps the previous items, so this method cannot
        // clear the list.
        if (emailList == null || emailList.isEmpty()) return;
        if (popupListWindowManager == null) return;
        // The list reference is replaced rather than edited in place, so updatePopListData is
        // needed for the manager to show the new items.
        list = PopupListAdapter.transform(emailList, false);
        popupListWindowManager.updatePopListData(list);
    }

    public void initRightDrawableListener() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "ec2a28a7417e29e374489e18af108995", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "ec2a28a7417e29e374489e18af108995");
            return;
        }
        setOnRightCompoundDrawableListen((v) -> {
            if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "4eb7ce0ee3ad5b7b1ed44144930e3f20", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "4eb7ce0ee3ad5b7b1ed44144930e3f20");
                return;
            }
            // preShowDropDown runs on every tap, before showDropDownInternal checks whether the
            // window may open.
            preShowDropDown();
            showDropDownInternal();
        });
    }

    /**
     * Does nothing here; a subclass can override it to act before each tap-triggered attempt to
     * open the list.
     */
    public void preShowDropDown() {

    }

    public void showDropDownInternal() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "b9ebe5c75204a9b36ad226cf0359cd2a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "b9ebe5c75204a9b36ad226cf0359cd2a");
            return;
        }
        // All three conditions must hold: the drawable is visible, the field has focus and the
        // list has items. For example, tapping the arrow while another view holds focus opens
        // nothing.
        if (!isDrawableVisibility() || !hasFocus() || isListEmpty()) return;
        popupListWindowManager.showListPopupWindow();
    }

    /**
     * Same checks as showDropDownInternal except focus, so code can open the list while the field
     * is unfocused.
     */
    public void showDropDownExternal() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "3892ab383d3e22f7c714499cbfcc5aa9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "3892ab383d3e22f7c714499cbfcc5aa9");
            return;
        }
        if (!isDrawableVisibility()) return;
        if (isListEmpty()) return;
        popupListWindowManager.showListPopupWindow();
    }

    public boolean isListEmpty() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "55ed4719a190ab926949af5c1e7dff0b", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "55ed4719a190ab926949af5c1e7dff0b");
        }
        // A null list counts as empty, which keeps both show methods from opening a window when
        // init returned early.
        return list == null || list.isEmpty();
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface ItemClickListener {
        void onItemClick(String text);
    }
}
