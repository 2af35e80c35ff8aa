// Stand-in for cn.addapp.pickers.widget.WheelListView of the android-pickers library (not the original): a wheel of text items built on the WheelView stand-in.
package cn.addapp.pickers.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.addapp.pickers.adapter.a;

import java.util.List;

public class WheelListView extends WheelView {

    /**
     * Told of the current item: after a user scroll (isUserScroll true) and when items or the
     * selection are set in code (false).
     */
    public interface b {
        void a(boolean isUserScroll, int index, String item);
    }

    private List<String> items;
    private b onWheelChangeListener;

    public WheelListView(Context context) {
        super(context);
    }

    public WheelListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WheelListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * One row of the wheel: a horizontal layout whose text view is b. a(Context) builds the row and
     * runs from every constructor, so subclasses can inflate their own row there.
     */
    public static class ItemView extends LinearLayout {
        public TextView b;

        public ItemView(Context context) {
            super(context);
            a(context);
        }

        public ItemView(Context context, AttributeSet attrs) {
            super(context, attrs);
            a(context);
        }

        public ItemView(Context context, AttributeSet attrs, int defStyle) {
            super(context, attrs, defStyle);
            a(context);
        }

        public void a(Context context) {
            setGravity(Gravity.CENTER);
            b = new TextView(context);
            addView(b);
        }
    }

    /**
     * Row adapter: a(Context) makes a row, a(holder, position) puts the item at position into the
     * row's text view. The stand-in wheel draws its text itself and does not ask for rows.
     */
    public class d {
        /** Holds one row view. */
        public class a {
            public final View a;

            public a(View view) {
                this.a = view;
            }
        }

        public void a(a holder, int position) {
            if (holder.a instanceof ItemView && items != null && position >= 0 && position < items.size()) {
                ((ItemView) holder.a).b.setText(items.get(position));
            }
        }

        public ItemView a(Context context) {
            return new ItemView(context);
        }
    }

    /** The adapter that makes and fills the rows; subclasses return their own. */
    public d getCustomerAdapter() {
        return new d();
    }

    public void setOnWheelChangeListener(final b listener) {
        this.onWheelChangeListener = listener;
        setOnItemPickListener(new cn.addapp.pickers.listeners.b<String>() {
            @Override
            public void a(int index, String item) {
                if (listener != null) {
                    listener.a(true, index, item);
                }
            }
        });
    }

    public void setItems(List<String> items) {
        setItems(items, -1);
    }

    public void setSelectedIndex(int index) {
        setCurrentItem(index);
        notifyCurrentItem();
    }

    /** An item not in the list leaves the selection unchanged. */
    public void setSelectedItem(String item) {
        int index = items == null ? -1 : items.indexOf(item);
        if (index >= 0) {
            setSelectedIndex(index);
        }
    }

    /**
     * Items shown on each side of the selected one. The stand-in always shows two (offset 2).
     */
    public void setOffset(int offset) {
    }

    private void notifyCurrentItem() {
        if (onWheelChangeListener != null && items != null && !items.isEmpty()) {
            int index = getCurrentItem();
            onWheelChangeListener.a(false, index, items.get(index));
        }
    }

    /**
     * Sets the items; a negative index leaves the first item current.
     */
    public void setItems(List<String> items, int selectedIndex) {
        this.items = items;
        setAdapter(new a<String>(items));
        if (selectedIndex >= 0) {
            setCurrentItem(selectedIndex);
        }
        notifyCurrentItem();
    }

    public void setSelectedIndexDelayed(final int index, long delayMillis) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                setCurrentItem(index);
            }
        }, delayMillis);
    }

    public int getSelectedIndex() {
        return getCurrentItem();
    }

    /** Index of the current item (same as getSelectedIndex). */
    public int getCurrentPosition() {
        return getCurrentItem();
    }
}
