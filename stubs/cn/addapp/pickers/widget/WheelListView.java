// Stand-in for cn.addapp.pickers.widget.WheelListView of the android-pickers library (not the original): a wheel of text items built on the WheelView stand-in.
package cn.addapp.pickers.widget;

import android.content.Context;

import cn.addapp.pickers.adapter.a;

import java.util.List;

public class WheelListView extends WheelView {

    public WheelListView(Context context) {
        super(context);
    }

    /**
     * Sets the items; a negative index leaves the first item current.
     */
    public void setItems(List<String> items, int selectedIndex) {
        setAdapter(new a<String>(items));
        if (selectedIndex >= 0) {
            setCurrentItem(selectedIndex);
        }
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
}
