/*
 * A wheel list whose rows each carry a tag view, shown only on the position equal to tagIndex and
 * hidden on every other position. The adapter override creates SLAItemView rows and toggles each
 * row's tag against tagIndex whenever the row is bound to a position. setTagIndex only stores the
 * value, so rows already bound change on their next binding.
 */
package com.sankuai.meituan.sla.mealtime.timepicker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import cn.addapp.pickers.widget.WheelListView;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class SLAWheelListView extends WheelListView {

    static {
        Paladin.record(-1019550261946891114L);
    }

    /**
     * Defaults to 0, so the first item shows its tag until this is set. Any value that matches no
     * position, such as -1, hides every tag.
     */
    private int tagIndex; // if -1 hide tag view

    public void setTagIndex(int index) {
        this.tagIndex = index;
    }

    public SLAWheelListView(Context context) {
        super(context);
    }

    public SLAWheelListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SLAWheelListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public d getCustomerAdapter() {
        return new d() {
            @Override
            public final void a(d.a holder, int position) {
                // Both branches set visibility, so a row's tag always reflects the position it was
                // last bound to.
                super.a(holder, position);
                if (holder.a instanceof SLAItemView) {
                    if (position == tagIndex) {
                        ((SLAItemView) holder.a).showTag();
                    } else {
                        ((SLAItemView) holder.a).hideTag();
                    }
                }
            }

            @Override
            public final ItemView a(Context context) {
                return new SLAItemView(context);
            }
        };
    }

    class SLAItemView extends ItemView {

        private View tagView;

        public SLAItemView(Context context) {
            super(context);
        }

        private SLAItemView(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        private SLAItemView(Context context, AttributeSet attrs, int defStyle) {
            super(context, attrs, defStyle);
        }

        @Override
        public final void a(Context context) {
            // Row height comes from the library helper applied to 40.0F, and the width matches the
            // parent.
            int height = cn.addapp.pickers.util.a.a(context, 40.0F);
            setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            setGravity(Gravity.CENTER);
            View view = LayoutInflater.from(context).inflate(Paladin.trace(R.layout.layout_sla_time_picker_meal_time), null, false);
            // The inherited field b receives the inflated text view, and tagView is found in the
            // same layout; showTag and hideTag need this to have run first.
            b = (TextView) view.findViewById(R.id.id_meal_time_picker_item_text);
            b.setTag(Integer.valueOf(101));
            tagView = view.findViewById(R.id.id_meal_time_picker_item_tag);
            addView(view, params);
        }


        void showTag() {
            tagView.setVisibility(View.VISIBLE);
        }

        void hideTag() {
            // GONE rather than INVISIBLE, so a hidden tag takes no space in the row's layout.
            tagView.setVisibility(View.GONE);
        }


    }


}
