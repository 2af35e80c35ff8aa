/*
 * Shows a drop-down list of the last seven days, oldest first and ending with today, and reports
 * which day the user taps. The constructor inflates and binds the layout, fixes today once and
 * attaches DateAdapter; every row's date is derived from that stored today and the row's position.
 * updateSelectedDate moves the selection marker, and showAsDropDown refreshes the rows before
 * showing. A row tap hands a CalendarItem for that day to the listener from setSelectListener and
 * then dismisses the popup, but only when a listener is set.
 */
package com.sankuai.wme.order.find.pre;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.calendarcard.CalendarItem;
import com.sankuai.wme.baseui.calendarcard.OnItemClickListener;
import com.sankuai.wme.baseui.widget.recycleview.itemdecoration.DividerItemDecoration;
import com.sankuai.wme.common.DateUtils2;
import com.sankuai.wme.monitor.FragmentMonitor;
import com.sankuai.wme.ocean.EventTracker;
import com.sankuai.wme.utils.text.DimensionUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class DatePickerPopupWindow extends PopupWindow {

    public static ChangeQuickRedirect patchRedirect;
    /**
     * Number of rows; it also sets the offset that turns a row index into a day.
     */
    public static final int DAYS_IN_WEEK = 7;
    public final Calendar today;
    public final int todayPosition = DAYS_IN_WEEK - 1;
    public Activity activity;
    public DateAdapter adapter;
    public OnItemClickListener selectListener;
    /**
     * Starts on today's row until updateSelectedDate moves it; when it falls outside 0..6, no row
     * shows the marker.
     */
    public int selectedPosition = todayPosition;

    @BindView(R.dimen.order_card_margin_negative)
    public RecyclerView recyclerView;

    static {
        Paladin.record("b4be6aa458b039c6098bccb602d40d42");
    }

    public DatePickerPopupWindow(final Activity context) {
        super(context);
        activity = context;

        View view = View.inflate(context, Paladin.trace(R.layout.popup_order_date_picker), null);
        // Binding must run before the adapter is attached below, because it is what fills
        // recyclerView.
        ButterKnife.bind(this, view);
        setContentView(view);

        // Read once here: every row date and every selection offset is measured from this instant,
        // so it does not advance while this popup object lives.
        today = Calendar.getInstance(Locale.CHINA);
        today.setTimeInMillis(DateUtils2.currentTimeMillis());
        // 1px high divider line
        ColorDrawable colorDrawable = new ColorDrawable(Color.parseColor("#E7E6E8")) {

            @Override
            public final int getIntrinsicHeight() {
                // An intrinsic height of 1 sets the divider thickness, since a plain colour
                // drawable reports no size of its own.
                return 1;
            }
        };

        adapter = new DateAdapter();
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(activity, 1, 0, colorDrawable);
        itemDecoration.showLastDivider = false;
        recyclerView.addItemDecoration(itemDecoration);

        setBackgroundDrawable(DimensionUtils.getDrawable(R.color.transparent));
        setOutsideTouchable(true);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public DatePickerPopupWindow setSelectListener(OnItemClickListener onItemClickListener) {
        selectListener = onItemClickListener;
        return this;
    }

    @Override
    public void showAsDropDown(final View anchor, final int xOff, final int yOff, final int gravity) {
        EventTracker.create(activity, "c_epoge4sg", "b_waimai_e_b_go0mzwjh_mv")
                .moduleView()
                .send();
        // Refreshing first makes the rows reflect any selectedPosition change. Any exception from
        // the refresh or the show is reported to FragmentMonitor and swallowed, so the caller
        // cannot tell whether the popup appeared.
        try {
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            super.showAsDropDown(anchor, xOff, yOff, gravity);
        } catch (Exception e) {
            FragmentMonitor.getInstance().report(e, "DatePickerPopupWindow");
        }
    }

    /**
     * Counts whole days by truncating division. A date exactly two days earlier at the same clock
     * time gives 6 - 2 = 4, while one less than a full day earlier gives 0 and stays on today's
     * row. A date more than six days back, or a full day or more after today, gives an index
     * outside the rows and clears the marker.
     */
    public void updateSelectedDate(final Calendar date) {
        // positions 0..6 cover the last seven days, position 6 is today
        selectedPosition = todayPosition - (int) ((today.getTimeInMillis() - date.getTimeInMillis()) / (TimeUnit.DAYS.toMillis(1)));
        adapter.notifyDataSetChanged();
    }

    /**
     * Always supplies seven rows and reads selectedPosition and selectListener from the popup at
     * bind and click time.
     */
    final class DateAdapter extends RecyclerView.Adapter {
        public static ChangeQuickRedirect patchRedirect;

        public DateAdapter() {
            // Unlike the other redirect checks, this one has no return after dispatch, so
            // construction always continues.
            if (PatchProxy.isSupport(new Object[]{DatePickerPopupWindow.this}, this, patchRedirect, false, "59a9bb8852d595552401249bee928e32", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{DatePickerPopupWindow.this}, this, patchRedirect, false, "59a9bb8852d595552401249bee928e32");
            }
        }

        @Override
        @NonNull
        public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return createDateViewHolder(parent, viewType);
        }

        @Override
        public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            bindViewHolder((DateViewHolder) holder, position);
        }

        @NonNull
        private DateViewHolder createDateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (PatchProxy.isSupport(new Object[]{parent, new Integer(viewType)}, this, patchRedirect, false, "6799162e477ed5c287e42885d36a96c3", 4611686018427387904L)) {
                return (DateViewHolder) PatchProxy.accessDispatch(new Object[]{parent, new Integer(viewType)}, this, patchRedirect, false, "6799162e477ed5c287e42885d36a96c3");
            }
            View view = LayoutInflater.from(activity).inflate(Paladin.trace(R.layout.popup_order_date_picker_item), parent, false);
            return new DateViewHolder(view);
        }

        private void bindViewHolder(@NonNull DateViewHolder holder, final int position) {
            if (PatchProxy.isSupport(new Object[]{holder, new Integer(position)}, this, patchRedirect, false, "f1d85e839e292e90a5cfd4e660a30000", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{holder, new Integer(position)}, this, patchRedirect, false, "f1d85e839e292e90a5cfd4e660a30000");
                return;
            }
            // INVISIBLE rather than GONE keeps the markers' space, so marked and unmarked rows
            // stay aligned.
            holder.todayText.setVisibility(position == todayPosition ? View.VISIBLE : View.INVISIBLE);
            holder.selectText.setVisibility(position == selectedPosition ? View.VISIBLE : View.INVISIBLE);
            // Cloned so adding days does not shift the shared today. Position 0 becomes 0 - 7 + 1
            // = -6 days, six days ago, and position 6 stays today.
            final Calendar calendar = (Calendar) DatePickerPopupWindow.this.today.clone();
            calendar.add(Calendar.DATE, position - DAYS_IN_WEEK + 1);
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("M月d日", Locale.CHINA);
            String dateText = simpleDateFormat.format(calendar.getTime());
            holder.dateText.setText(dateText);

            // The listener captures this bind's own calendar, so a rebound row reports its new
            // date. While no listener is set, a tap does nothing, not even dismissal.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    if (null != selectListener) {
                        CalendarItem day = new CalendarItem(calendar.get(Calendar.DAY_OF_MONTH));
                        day.date = calendar;
                        selectListener.onItemClick(v, day);
                        DatePickerPopupWindow.this.dismiss();
                    }
                }
            });
            // Any action other than ACTION_DOWN, including move, up and cancel, restores white;
            // returning false lets the click listener still receive the tap.
            holder.itemView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(final View v, final MotionEvent event) {
                    if (event.getAction() != MotionEvent.ACTION_DOWN) {
                        v.setBackgroundColor(DimensionUtils.getColor(R.color.white));
                    } else {
                        v.setBackgroundColor(DimensionUtils.getColor(R.color.gray_E6E6E8));
                    }
                    return false;
                }
            });
        }

        @Override
        public final int getItemCount() {
            return DAYS_IN_WEEK;
        }
    }

    static class DateViewHolder extends RecyclerView.ViewHolder {
        public static ChangeQuickRedirect patchRedirect;
        @BindView(R.dimen.order_card_customer_margin)
        public TextView dateText;
        @BindView(R.dimen.order_card_margin)
        public ImageView todayText;
        @BindView(R.dimen.order_card_icon_size)
        public ImageView selectText;

        public DateViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind finds the nested holder's ViewBinding class, which fills all three
            // views here.
            ButterKnife.bind(this, itemView);
        }
    }
}
