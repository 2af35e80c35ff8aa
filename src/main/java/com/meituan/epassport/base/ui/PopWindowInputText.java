/*
 * An input field with a clear button that also offers a drop-down list of strings, opened by
 * tapping the right compound drawable. Construction finds the hosting FragmentActivity and builds
 * a popup manager. The manager's show and dismiss callbacks flip an up or down arrow icon. Its
 * item callback writes the chosen text into the field and passes it to every registered listener.
 * Callers feed items through attachDataSource, and subclasses can override initPopWindowLayout,
 * preShowDropDown and the two show methods.
 */
package com.meituan.epassport.base.ui;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.util.AttributeSet;

import com.meituan.epassport.base.utils.ViewUtils;
import com.meituan.epassport.base.widgets.PopupListAdapter;
import com.meituan.epassport.base.widgets.PopupListWindowManager;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class PopWindowInputText extends InputClearText {

    /**
     * Listeners are called in the order they were added; the same listener added twice is called
     * twice per selection.
     */
    public List<ItemClickListener> itemClickListeners = new LinkedList<>();
    /**
     * The list shared with the popup manager; init sets it to an empty list, and attachDataSource
     * replaces it as a whole.
     */
    public List<PopupListAdapter.ItemModel> list;
    public PopupListWindowManager popupListWindowManager;
    public interface ItemClickListener {
        void onItemClick(String item);
    }

    public PopWindowInputText(Context context) {
        super(context);
        init();
    }

    public PopWindowInputText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PopWindowInputText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Runs from every constructor; with no FragmentActivity behind the view it returns early,
     * leaving the manager and list null and no tap listener set.
     */
    public void init() {
        FragmentActivity activity = ViewUtils.getActivityFromView(this);
        if (activity == null) {
            return;
        }
        popupListWindowManager = new PopupListWindowManager<>(activity);
        popupListWindowManager.setPopWindowListener(new PopupListWindowManager.PopWindowListener() {
            @Override
            public void onShowing() {
                setToggleDrawable(getResources().getDrawable(R.drawable.epassport_ic_arrow_up));
            }

            @Override
            public void onItemClick(PopupListAdapter.ItemModel selectedItem) {
                if (selectedItem == null) {
                    return;
                }
                // The field is updated before listeners run, so a listener reading the field
                // already sees the selected text.
                setText(selectedItem.getText());
                if (itemClickListeners.isEmpty()) {
                    return;
                }
                for (ItemClickListener itemClickListener : itemClickListeners) {
                    itemClickListener.onItemClick(selectedItem.getText());
                }
            }


            @Override
            public void onDismiss() {
                setToggleDrawable(getResources().getDrawable(R.drawable.epassport_ic_arrow_down));
            }
        });
        // The list field has no initializer, so it is still null here; the manager gets an empty
        // list instead.
        if (list == null) {
            this.list = new ArrayList<>();
        }
        // The layout step needs both the manager and the list, so it must come after them.
        initPopWindowLayout();
        initRightDrawableListener();
    }

    /**
     * Empty hook, run on every drawable tap just before the list is shown.
     */
    public void preShowDropDown() {

    }

    public void initPopWindowLayout() {
        popupListWindowManager.initDefaultPopListWindow(this, list);
    }

    /**
     * Null or empty data, or a missing manager, keeps the previous items; e.g. two strings become
     * two ItemModels pushed to the manager.
     */
    public void attachDataSource(List<String> data) {
        if (data != null && !data.isEmpty() && popupListWindowManager != null) {
            list = PopupListAdapter.transform(data, false);
            popupListWindowManager.updatePopListData(list);
        } else {
            return;
        }
    }

    public void initRightDrawableListener() {
        setOnRightCompoundDrawableListen(v -> {
            preShowDropDown();
            showDropDownInternal();
        });
    }

    /**
     * Opening from a tap needs the drawable shown, focus and at least one item.
     */
    public void showDropDownInternal() {
        if (!isDrawableVisibility() || !hasFocus() || isListEmpty()) {
            return;
        }
        popupListWindowManager.showListPopupWindow();
    }

    /**
     * Same as the tap path but without the focus check, so code can open the list while the field
     * is unfocused.
     */
    public void showDropDownExternal() {
        if (!isDrawableVisibility() || isListEmpty()) {
            return;
        }
        popupListWindowManager.showListPopupWindow();
    }

    public boolean isListEmpty() {
        return list == null || list.isEmpty();
    }

    public void addItemClickListener(ItemClickListener itemClickListener) {
        itemClickListeners.add(itemClickListener);
    }
    /**
     * LinkedList.remove drops only the first matching entry.
     */
    public void removeItemClickListener(ItemClickListener itemClickListener) {
        itemClickListeners.remove(itemClickListener);
    }
    public void removeAllItemClickListener() {
        itemClickListeners.clear();
    }
}
