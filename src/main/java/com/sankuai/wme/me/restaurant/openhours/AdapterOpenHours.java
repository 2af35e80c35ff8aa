/*
 * Holds opening-time ranges for OpenHoursActivity. It keeps an ArrayList of TimeRange sorted by
 * OpenHourComparator and shows each range as an HH:mm start and end with a delete icon. Changes
 * come through addOpenHour, updateOpenHour, setOpenHours or the delete popup, and each one ends in
 * notifyDataSetChanged, which also shows or hides the activity's add button against getMaxCount.
 * Tapping a start or end time opens a picker; its confirm callback builds a new range and passes
 * it to updateOpenHour. The list is held by reference, and activity must be set before any
 * refresh.
 */
package com.sankuai.wme.me.restaurant.openhours;

import android.app.TimePickerDialog;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.calendarcard.BaseTimePicker;
import com.sankuai.wme.openhour.TimeRange;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.CollectionUtil;
import com.sankuai.wme.utils.DisplayUtil2;
import com.sankuai.wme.utils.text.TextResources;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.GregorianCalendar;

public final class AdapterOpenHours extends BaseAdapter {

    /**
     * Passed to PatchProxy.isSupport at the top of most methods. When that check succeeds,
     * PatchProxy.accessDispatch runs and the method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Sort order used by sortOpenHours. The ordering rule itself lives in OpenHourComparator.
     */
    public OpenHourComparator comparator;

    static {
        Paladin.record(-7515405736974769514L);
    }

    /**
     * Host screen. It supplies the max count, the add-button toggle, the mSdf parser, the window
     * that gets dimmed and the context for pickers. updateAddButton dereferences it, so no refresh
     * may run before it is set.
     */
    public OpenHoursActivity activity;

    public AdapterOpenHours(ArrayList<TimeRange> openHours, OpenHoursActivity activity) {
        Object[] objArr = {openHours, activity};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "381828c4124459381b02c0d6573e7d59", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "381828c4124459381b02c0d6573e7d59");
            return;
        }
        // 24-hour format with two-digit fields. A begin of 9:05 shows as "09:05"; 21:30 shows as
        // "21:30".
        this.timeFormat = new SimpleDateFormat("HH:mm");
        this.comparator = new OpenHourComparator();
        // A null list becomes a new empty list so counting and lookups work. A non-null list is
        // stored as given, so the caller sees every later sort and removal.
        this.openHours = openHours == null ? new ArrayList<>() : openHours;
        this.inflater = LayoutInflater.from(activity);
        // Sorting runs before activity is assigned, which works because sortOpenHours never
        // touches activity. No refresh is called here, because updateAddButton would need
        // activity.
        sortOpenHours();
        this.activity = activity;
    }

    public final void addOpenHour(TimeRange timeRange) {
        Object[] objArr = {timeRange};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "ba68a58ee412960592ae9a4af504585c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "ba68a58ee412960592ae9a4af504585c");
        } else if (timeRange != null && this.openHours != null) {
            this.openHours.add(timeRange);
            sortOpenHours();
            notifyDataSetChanged();
        }
    }

    public final void updateOpenHour(TimeRange timeRange, int i) {
        Object[] objArr = {timeRange, Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "8a0f7271afdd716a95e34fa83dab6f35", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "8a0f7271afdd716a95e34fa83dab6f35");
        } else if (timeRange != null && this.openHours != null && i >= 0 && i < this.openHours.size() && i >= 0) {
            try {
                if (i < this.openHours.size()) {
                    TimeRange timeRange2 = this.openHours.get(i);
                    // Copies begin and end into the existing object, so the list keeps the same
                    // TimeRange instance at that slot.
                    timeRange2.begin = timeRange.begin;
                    timeRange2.end = timeRange.end;
                    // Re-sorting can move the edited range to a new index. For example, if new
                    // times place row 0 after row 1 under the comparator, it ends up at index 1
                    // and i no longer points to it.
                    sortOpenHours();
                    notifyDataSetChanged();
                }
            } catch (Exception e) {
                // Any failure here is logged and swallowed. Fields already copied before the
                // failure stay changed.
                AppLogger.logThrowableWithTag(e);
            }
        }
    }

    public final ArrayList<TimeRange> getOpenHours() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // Returns the live list, not a copy, so callers can change the adapter's data directly. A
        // null list yields a fresh empty list, which is not stored.
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "40e743c9f77b720edd78c316dd3ee2c6", 4611686018427387904L) ? (ArrayList) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "40e743c9f77b720edd78c316dd3ee2c6") : this.openHours == null ? new ArrayList<>() : this.openHours;
    }

    public final void setOpenHours(ArrayList<TimeRange> arrayList) {
        Object[] objArr = {arrayList};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "72a9b1324b62e11b07a71963cda5b042", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "72a9b1324b62e11b07a71963cda5b042");
            return;
        }
        // Uses the same null-to-empty rule as the constructor, then re-sorts and redraws.
        this.openHours = arrayList == null ? new ArrayList<>() : arrayList;
        sortOpenHours();
        notifyDataSetChanged();
    }

    @Override
    public final void notifyDataSetChanged() {
        // Every refresh, whether from add, update, set or delete, also re-checks the add button.
        super.notifyDataSetChanged();
        updateAddButton();
    }

    public final void updateAddButton() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "49dc834f28980b4cc93c6330d489ed1e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "49dc834f28980b4cc93c6330d489ed1e");
        } else if (getOpenHours().size() >= this.activity.getMaxCount()) {
            this.activity.setAddButtonVisible(8);
        } else {
            this.activity.setAddButtonVisible(0);
        }
    }

    private void sortOpenHours() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "3ca9df394240d1ce209c606488f89393", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "3ca9df394240d1ce209c606488f89393");
        } else if (this.openHours != null && this.openHours.size() >= 2) {
            Collections.sort(this.openHours, this.comparator);
        }
    }

    public SimpleDateFormat timeFormat;
    public ArrayList<TimeRange> openHours;
    public LayoutInflater inflater;

    @Override
    public final int getCount() {
        return this.openHours != null ? this.openHours.size() : 0;
    }

    @Override
    public final Object getItem(int i) {
        Object[] objArr = {Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "0c7669ac35a66a657c54d6bf68290764", 4611686018427387904L)) {
            return (TimeRange) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "0c7669ac35a66a657c54d6bf68290764");
        }
        // An out-of-range position returns null instead of throwing.
        return this.openHours != null && i >= 0 && i < this.openHours.size() ? this.openHours.get(i) : null;
    }

    @Override
    public final long getItemId(int i) {
        // The id is just the position, so ids shift whenever a sort or delete moves rows.
        return i;
    }

    private TimeRange getOpenHour(int i) {
        Object[] objArr = {Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "0c7669ac35a66a657c54d6bf68290764", 4611686018427387904L)) {
            return (TimeRange) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "0c7669ac35a66a657c54d6bf68290764");
        }
        // Does the same bounds-checked lookup as getItem, typed as TimeRange.
        return this.openHours != null && i >= 0 && i < this.openHours.size() ? this.openHours.get(i) : null;
    }

    @Override
    public final View getView(final int i, View view, ViewGroup viewGroup) {
        // For an empty list or an out-of-range position, the recycled view is returned unchanged,
        // and it may be null.
        if (CollectionUtil.isEmpty(this.openHours) || i < 0 || i >= this.openHours.size()) {
            return view;
        }
        ViewHolder viewHolder;
        // A recycled row carries its holder in its tag. A new row is inflated, bound through
        // ButterKnife, and given its holder as the tag.
        if (view != null) {
            viewHolder = (ViewHolder) view.getTag();
        } else {
            view = this.inflater.inflate(Paladin.trace(R.layout.adapter_open_hours), viewGroup, false);
            viewHolder = new ViewHolder(view);
            if (view != null) {
                view.setTag(viewHolder);
            }
        }
        viewHolder.start.setText(this.timeFormat.format(this.openHours.get(i).begin));
        viewHolder.end.setText(this.timeFormat.format(this.openHours.get(i).end));
        final ViewHolder viewHolder2 = viewHolder;
        // Tapping the delete icon opens a small confirm popup instead of deleting right away.
        viewHolder.delete.setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View view) {
                View inflate = LayoutInflater.from(AdapterOpenHours.this.activity).inflate(Paladin.trace(R.layout.adapter_open_hours_delete), null);
                // measure(0, 0) uses unspecified specs so the content takes its natural size
                // before the popup is built.
                inflate.measure(0, 0);
                TextView textView = (TextView) inflate.findViewById(R.id.tv_delete);
                // -2 is WRAP_CONTENT for both width and height.
                final PopupWindow popupWindow2 = new PopupWindow(inflate, -2, -2);
                textView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public final void onClick(View view) {
                        popupWindow2.dismiss();
                        // The popup closes first. The position captured at bind time is then
                        // re-checked against the current list, because the list may have shrunk
                        // since. Removing an item keeps the rest in order, so no re-sort is needed
                        // before the refresh.
                        if (!CollectionUtil.isEmpty(AdapterOpenHours.getOpenHoursList(AdapterOpenHours.this)) && i >= 0 && i < AdapterOpenHours.getOpenHoursList(AdapterOpenHours.this).size()) {
                            AdapterOpenHours.getOpenHoursList(AdapterOpenHours.this).remove(i);
                            AdapterOpenHours.this.notifyDataSetChanged();
                        }
                    }
                });
                // Every dismissal, whether after a delete or not, restores full window opacity.
                popupWindow2.setOnDismissListener(new PopupWindow.OnDismissListener() {

                    @Override
                    public final void onDismiss() {
                        AdapterOpenHours.setWindowAlpha(AdapterOpenHours.this, 1.0f);
                    }
                });
                // These settings let the popup take focus and react to touches outside it.
                popupWindow2.setFocusable(true);
                popupWindow2.setOutsideTouchable(true);
                popupWindow2.setBackgroundDrawable(new BitmapDrawable());
                popupWindow2.setAnimationStyle(R.style.AnimationRightFade);
                View view2 = viewHolder2.rootView;
                int[] iArr = new int[2];
                view2.getLocationOnScreen(iArr);
                int screenWidth = DisplayUtil2.getScreenWidth(AdapterOpenHours.this.activity);
                // Dims the host window to 0.8 while the popup is open; the dismiss listener sets
                // it back to 1.0.
                AdapterOpenHours.setWindowAlpha(AdapterOpenHours.this, 0.8f);
                // Gravity 0 makes x and y plain screen coordinates. y sits 20 px below the row's
                // top, so a row at 300 puts the popup at 320. x is the screen width minus
                // getWidth().
                popupWindow2.showAtLocation(view2, 0, screenWidth - popupWindow2.getWidth(), iArr[1] + 20);
            }
        });
        // With only one range, the delete icon is hidden so that range cannot be removed from its
        // row. INVISIBLE keeps the icon's layout space, so the times do not shift.
        if (this.openHours.size() < 2) {
            viewHolder.delete.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.delete.setVisibility(View.VISIBLE);
        }
        // Each tap opens the picker for this position: true edits the begin time, false edits the
        // end.
        viewHolder.start.setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View view) {
                AdapterOpenHours.showTimePicker(AdapterOpenHours.this, i, true);
            }
        });
        viewHolder.end.setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View view) {
                AdapterOpenHours.showTimePicker(AdapterOpenHours.this, i, false);
            }
        });
        return view;
    }

    /**
     * Builds a BaseTimePicker for one end of range i. On confirm it parses the picked time with
     * activity.mSdf and replaces only that end through updateOpenHour.
     */
    private void showCalendarCard(int i, final boolean z) {
        Object[] objArr = {Integer.valueOf(i), Byte.valueOf(z ? (byte) 1 : 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b8a54001df6b40cf877bd6c106da168c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b8a54001df6b40cf877bd6c106da168c");
            return;
        }
        BaseTimePicker baseTimePicker = new BaseTimePicker(this.activity);
        // i must be a valid index, because get throws otherwise. The null check only covers a null
        // element.
        final TimeRange openHour = this.openHours.get(i);
        if (openHour == null) {
            return;
        }
        final int i2 = i;
        baseTimePicker.listener = new BaseTimePicker.OnTimeConfirmListener() {

            @Override
            public final boolean onTimeConfirm(String str, String str2) {
                // Hour and minute are joined with a colon: "9" and "30" give "9:30".
                String str3 = str + ":" + str2;
                AppLogger.logDebug("OpenHoursController", "newTime: " + str3);
                try {
                    Date parse = AdapterOpenHours.this.activity.mSdf.parse(str3);
                    TimeRange timeRange = new TimeRange();
                    // For a begin edit the old end is kept, and for an end edit the old begin is
                    // kept.
                    if (z) {
                        timeRange.begin = parse;
                        timeRange.end = openHour.end;
                    } else {
                        timeRange.begin = openHour.begin;
                        timeRange.end = parse;
                    }
                    AdapterOpenHours.this.updateOpenHour(timeRange, i2);
                } catch (Exception e) {
                    AppLogger.logThrowableWithTag(e);
                }
                // Returns true after every confirm, including one where parsing failed.
                return true;
            }
        };
        baseTimePicker.c(TextResources.getString13(z ? R.string.time_begin : R.string.time_end));
        baseTimePicker.show();
        // Preselects the range's current hour and minute after the picker is shown.
        if (z) {
            baseTimePicker.selectTime(openHour.getBeginHour(), openHour.getBeginMinute());
        } else {
            baseTimePicker.selectTime(openHour.getEndHour(), openHour.getEndMinute());
        }
    }

    /**
     * Uses the platform TimePickerDialog in 24-hour mode, preset to the range's current begin or
     * end.
     */
    private void showTimePickerDialog(final int i, final boolean z) {
        Object[] objArr = {Integer.valueOf(i), Byte.valueOf(z ? (byte) 1 : 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "2dd7606b9b5e6fa7c1ab195f52c5dd18", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "2dd7606b9b5e6fa7c1ab195f52c5dd18");
        } else if (!CollectionUtil.isEmpty(this.openHours) && i < this.openHours.size()) {
            this.activity.getSupportFragmentManager();
            final TimeRange timeRange = this.openHours.get(i);
            Date date = z ? timeRange.begin : timeRange.end;
            GregorianCalendar gregorianCalendar = new GregorianCalendar();
            gregorianCalendar.setTime(date);
            // 11 and 12 are Calendar.HOUR_OF_DAY and Calendar.MINUTE, so 21:05 gives 21 and 5.
            int i2 = gregorianCalendar.get(11);
            int i3 = gregorianCalendar.get(12);
            TimePickerDialog timePickerDialog = new TimePickerDialog(this.activity, new TimePickerDialog.OnTimeSetListener() {

                @Override
                public final void onTimeSet(TimePicker timePicker, int hour, int minute) {
                    // The text has no zero padding: hour 9 and minute 5 give "9:5". Whether that
                    // parses depends on activity.mSdf.
                    StringBuilder sb = new StringBuilder();
                    sb.append(hour);
                    sb.append(":");
                    sb.append(minute);
                    String timeText = sb.toString();
                    try {
                        Date parse = AdapterOpenHours.this.activity.mSdf.parse(timeText);
                        TimeRange newRange = new TimeRange();
                        if (z) {
                            newRange.begin = parse;
                            newRange.end = timeRange.end;
                        } else {
                            newRange.begin = timeRange.begin;
                            newRange.end = parse;
                        }
                        AdapterOpenHours.this.updateOpenHour(newRange, i);
                    } catch (Exception e) {
                        // If parsing fails, the trace is printed and the range stays unchanged.
                        e.printStackTrace();
                    }
                }
            }, i2, i3, true);
            // The title differs between begin and end edits.
            timePickerDialog.setCancelable(true);
            if (z) {
                timePickerDialog.setTitle("请设置开始营业时间");
            } else {
                timePickerDialog.setTitle("请设置结束营业时间");
            }
            timePickerDialog.show();
        }
    }

    /**
     * Sets the host window's alpha, and does nothing when there is no activity. Flag 2 is
     * FLAG_DIM_BEHIND.
     */
    private void applyWindowAlpha(float alpha) {
        Object[] objArr = {Float.valueOf(alpha)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "73d46b27c556773f9bb07101215ac3c6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "73d46b27c556773f9bb07101215ac3c6");
            return;
        }
        OpenHoursActivity activity = this.activity;
        if (activity != null) {
            WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
            attributes.alpha = alpha;
            this.activity.getWindow().addFlags(2);
            this.activity.getWindow().setAttributes(attributes);
        }
    }

    /**
     * Static form used from the row listeners, with the same body run against the given adapter.
     * The popup calls it with 0.8 on open and 1.0 on dismiss.
     */
    public static void setWindowAlpha(AdapterOpenHours adapterOpenHours, float f) {
        Object[] objArr = {Float.valueOf(f)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, adapterOpenHours, changeQuickRedirect2, false, "73d46b27c556773f9bb07101215ac3c6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, adapterOpenHours, changeQuickRedirect2, false, "73d46b27c556773f9bb07101215ac3c6");
        } else if (adapterOpenHours.activity != null) {
            WindowManager.LayoutParams attributes = adapterOpenHours.activity.getWindow().getAttributes();
            attributes.alpha = f;
            adapterOpenHours.activity.getWindow().addFlags(2);
            adapterOpenHours.activity.getWindow().setAttributes(attributes);
        }
    }

    /**
     * Entry point for the start and end taps in getView. The adapter is passed in explicitly
     * because the method is static.
     */
    public static void showTimePicker(final AdapterOpenHours adapterOpenHours, final int i, final boolean z) {
        Object[] objArr = {Integer.valueOf(i), Byte.valueOf(z ? (byte) 1 : 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, adapterOpenHours, changeQuickRedirect2, false, "b8a54001df6b40cf877bd6c106da168c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, adapterOpenHours, changeQuickRedirect2, false, "b8a54001df6b40cf877bd6c106da168c");
            return;
        }
        BaseTimePicker baseTimePicker = new BaseTimePicker(adapterOpenHours.activity);
        // i must be a valid index into openHours, because get throws otherwise.
        final TimeRange timeRange = adapterOpenHours.openHours.get(i);
        if (timeRange != null) {
            baseTimePicker.listener = new BaseTimePicker.OnTimeConfirmListener() {

                @Override
                public final boolean onTimeConfirm(String str, String str2) {
                    // The picker's hour and minute strings are joined as "hour:minute" before
                    // parsing.
                    String str3 = str + ":" + str2;
                    AppLogger.logDebug("OpenHoursController", "newTime: " + str3);
                    try {
                        Date parse = adapterOpenHours.activity.mSdf.parse(str3);
                        TimeRange newRange = new TimeRange();
                        // Only the chosen end is replaced; the other end is copied from the
                        // current range.
                        if (z) {
                            newRange.begin = parse;
                            newRange.end = timeRange.end;
                        } else {
                            newRange.begin = timeRange.begin;
                            newRange.end = parse;
                        }
                        // updateOpenHour re-sorts, so the edited range may move to another row.
                        adapterOpenHours.updateOpenHour(newRange, i);
                    } catch (Exception e) {
                        AppLogger.logThrowableWithTag(e);
                    }
                    // Returns true even when parsing failed and nothing changed.
                    return true;
                }
            };
            baseTimePicker.c(TextResources.getString13(z ? R.string.time_begin : R.string.time_end));
            baseTimePicker.show();
            // Preselects the range's current time for the end being edited.
            if (z) {
                baseTimePicker.selectTime(timeRange.getBeginHour(), timeRange.getBeginMinute());
            } else {
                baseTimePicker.selectTime(timeRange.getEndHour(), timeRange.getEndMinute());
            }
        }
    }

    static class ViewHolder {

        public static ChangeQuickRedirect changeQuickRedirect;

        @BindView(R.id.img_adapter_open_hours_delete)
        public ImageView delete;

        @BindView(R.id.txt_adapter_open_hours_end)
        public TextView end;

        @BindView(R.id.rl_root)
        public RelativeLayout rootView;

        @BindView(R.id.txt_adapter_open_hours_start)
        public TextView start;

        public ViewHolder(View view) {
            // Binding runs through the generated ViewBinding class, which throws if any of the
            // four ids is missing.
            ButterKnife.bind(this, view);
        }
    }

    public static OpenHoursActivity getActivity(AdapterOpenHours adapterOpenHours) {
        return adapterOpenHours.activity;
    }

    /**
     * Returns the live list; the delete popup removes rows through it.
     */
    public static ArrayList getOpenHoursList(AdapterOpenHours adapterOpenHours) {
        return adapterOpenHours.openHours;
    }
}
