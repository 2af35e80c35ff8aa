/*
 * Shows a full-width popup whose list of choices is laid out in wrapping rows, and closes it when
 * the user lifts a finger below the list. The constructor configures the window, inflates the
 * content layout, finds the list and divider views, and installs a PopupItemAdapter through
 * setupLayout. show may first swap in a caller's adapter, then setData and setListener push the
 * items and the click callback into whichever adapter is current. setData, setListener and
 * notifyAdapterChanged all act on the shared adapter field, so a custom adapter has to be given to
 * show together with, or before, the data it should display.
 */
package com.sankuai.meituan.retail.common.widget.recyclerpopup;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.widget.recyclerpopup.adapter.BasePopupAdapter;
import com.sankuai.meituan.retail.common.widget.recyclerpopup.adapter.PopupItemAdapter;

import java.util.List;

/**
 * T is the item type given to setData and the listener; the adapter field is a raw
 * BasePopupAdapter, so the compiler does not check that items and adapter agree.
 */
public final class RecyclerPopupWindow<T> extends PopupWindow {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Looked up from the inflated layout; setRecyclerPadding and the touch listener check it for
     * null, but setupLayout uses it directly.
     */
    public RecyclerView recyclerView;
    public View divider;

    /**
     * Starts as the PopupItemAdapter made in setupLayout and is replaced only by setAdapter;
     * setData and setListener use it without a null check.
     */
    public BasePopupAdapter adapter;

    static {
        Paladin.record(-8384358829777238608L);
    }

    public RecyclerPopupWindow(Context context) {
        super(context);
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy reports this call as supported, it goes to accessDispatch and none of
        // the window setup below runs.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2,
                false, "0638b0bc3c4d6015f1201309de2b0567", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2,
                    false, "0638b0bc3c4d6015f1201309de2b0567");
            return;
        }
        // Wrap-content height with match-parent width gives a full-width strip as tall as its
        // content.
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Not focusable and not outside-touchable, so the window takes no key focus and does not
        // close on outside taps; closing is left to the touch listener below.
        setOutsideTouchable(false);
        setFocusable(false);
        // With clipping off the window may extend past the screen edges.
        setClippingEnabled(false);
        setTouchable(true);
        setBackgroundDrawable(null);

        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // Inflated with no parent, so the window size comes from setWidth and setHeight rather
        // than a parent's layout params.
        View contentView = layoutInflater.inflate(Paladin.trace(R.layout.retail_common_popup_rv), null, false);
        recyclerView = contentView.findViewById(R.id.rv_popup);
        divider = contentView.findViewById(R.id.v_divider);

        setContentView(contentView);

        // Must run after recyclerView is assigned, because setupLayout uses it directly.
        setupLayout(context);
        //在列表下方区域抬起手指时关闭弹窗
        contentView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (recyclerView == null) {
                    return false;
                }
                // Every event other than ACTION_UP is consumed with no action, so down and move
                // events on the content view go no further.
                if (motionEvent.getAction() != MotionEvent.ACTION_UP) {
                    return true;
                }
                // getY is in the content view's coordinates and getBottom in the coordinates of
                // the list's parent; they agree when that parent is the content view. Example:
                // list bottom 400, finger lifted at y 520 closes the popup; lifting at 400 or
                // above keeps it open.
                int recyclerViewBottom = recyclerView.getBottom();
                int touchUpY = (int) motionEvent.getY();

                if (touchUpY <= recyclerViewBottom) {
                    return true;
                }
                dismiss();
                return true;
            }
        });
    }

    /**
     * Row direction with wrapping places items left to right and starts a new row when one is
     * full, so short labels pack side by side instead of one per line.
     */
    private void setupLayout(Context context) {
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(
                objArr, this, changeQuickRedirect2, false, "43e030d52d05e579947bd306deae371b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2,
                    false, "43e030d52d05e579947bd306deae371b");
            return;
        }
        recyclerView.setLayoutManager(new FlexboxLayoutManager(context,
                FlexDirection.ROW, FlexWrap.WRAP));
        adapter = new PopupItemAdapter(recyclerView.getContext());
        recyclerView.setAdapter(adapter);
    }

    /**
     * Same as show with no custom adapter, so the current adapter keeps being used.
     */
    private void setItems(List<T> items, BasePopupAdapter.OnItemClickListener<T> listener) {
        Object[] objArr = {items, listener};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2,
                false, "2d1e8348ce8e84ded476366a53ebb0c8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2,
                    false, "2d1e8348ce8e84ded476366a53ebb0c8");
            return;
        }
        show(items, null, listener);
    }

    /**
     * 设置PopupWindow的数据、Adapter和点击监听
     *
     * @param items    数据列表
     * @param adapter  popupWindow的自定义Adapter,可为空
     * @param listener popupWindow子项的点击监听器
     */
    public void show(List<T> items,
                     @Nullable BasePopupAdapter adapter,
                     BasePopupAdapter.OnItemClickListener<T> listener) {
        Object[] objArr = {items, adapter, listener};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2,
                false, "b321ee37ec7568466946908c9d1614bf", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2,
                    false, "b321ee37ec7568466946908c9d1614bf");
            return;
        }
        // Only a non-null adapter replaces the current one; null keeps whatever is installed, such
        // as the default PopupItemAdapter.
        if (adapter != null) {
            setAdapter(adapter);
        }
        // Data goes in before the listener, both on the adapter chosen above. This method does not
        // display the window; PopupWindow's showAsDropDown or showAtLocation must still be called.
        setData(items);
        setListener(listener);
    }

    private void setAdapter(BasePopupAdapter adapter) {
        Object[] objArr = {adapter};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2,
                false, "9dc58612b6ec1bd02a1bb8ef0db60579", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2,
                    false, "9dc58612b6ec1bd02a1bb8ef0db60579");
            return;
        }
        // Updates the field and the list's adapter together, so later setData, setListener and
        // notifyAdapterChanged reach the adapter that is on screen.
        this.adapter = adapter;
        recyclerView.setAdapter(this.adapter);
    }

    public void setData(List<T> data) {
        Object[] objArr = {data};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2,
                false, "177cf768eed95137261b3ae2c60d6186", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2,
                    false, "177cf768eed95137261b3ae2c60d6186");
            return;
        }
        // setItems copies the entries into the adapter's own list, and null clears it. A full
        // refresh then rebinds every row, so later changes to the caller's list show only after
        // setData is called again.
        adapter.setItems(data);
        adapter.notifyDataSetChanged();
    }

    private void setListener(BasePopupAdapter.OnItemClickListener<T> listener) {
        Object[] objArr = {listener};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2,
                false, "3c14878dbac6cd4b08ae227b42ebc03e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2,
                    false, "3c14878dbac6cd4b08ae227b42ebc03e");
            return;
        }
        // bindItemView reads this field when a row is clicked, so a listener set after binding
        // still takes effect without a refresh.
        adapter.listener = listener;
    }

    public final void notifyAdapterChanged() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2,
                false, "162d47f66a99c785c6653838bafc7c2f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2,
                    false, "162d47f66a99c785c6653838bafc7c2f");
            return;
        }
        // Unlike setData, this does nothing when no adapter is set.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public final void setRecyclerPadding(int left, int top, int right, int bottom) {
        Object[] objArr = {left, top, right, bottom};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2,
                false, "2f93b61d809a2ad10725fe23facf3216", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2,
                    false, "2f93b61d809a2ad10725fe23facf3216");
            return;
        }
        // Padding goes on the list itself, so it also moves the bottom edge that the touch
        // listener compares against.
        if (recyclerView != null) {
            recyclerView.setPadding(left, top, right, bottom);
        }
    }

    public void hideDivider() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2,
                false, "222d5fa8098e3e1e26711c5991f9f448", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2,
                    false, "222d5fa8098e3e1e26711c5991f9f448");
            return;
        }
        // GONE removes the divider from layout, not just from sight.
        if (divider != null) {
            divider.setVisibility(View.GONE);
        }
    }

}
