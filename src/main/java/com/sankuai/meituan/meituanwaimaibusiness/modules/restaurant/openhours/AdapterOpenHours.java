/*
 * Backs the open-hours list screen: it keeps a list of TimeRange slots, renders each as a row with
 * start time, end time and a delete icon, and lets the user edit either end of a slot through a
 * TimePickerDialog. An edit flows from a row click to showTimePicker, then from the dialog's
 * onTimeSet to updateItem, which copies the new times into the stored slot and refreshes. The
 * items list is shared by reference with whoever passes it to setItems or reads it from getItems,
 * so changes on either side are visible to the other.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.openhours;

import android.app.TimePickerDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.TimePicker;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.me.restaurant.openhours.OpenHourComparator;
import com.sankuai.wme.openhour.TimeRange;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.GregorianCalendar;

import pnf.this_.object.does.not.Exist;

/**
 * List adapter for the open-hours slots of OpenHoursActivity. Every change to the slots re-sorts
 * them with OpenHourComparator. The slot count decides whether the delete icons and the
 * activity's add button are shown.
 */
public final class AdapterOpenHours extends BaseAdapter {
    /**
     * In the class-level methods, when PatchProxy.isSupport returns true, the call hands its
     * arguments to PatchProxy.accessDispatch and skips its own body, returning the dispatched
     * result where the method has one.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Formats slot times as 24-hour HH:mm for the row labels, e.g. five past nine in the morning
     * shows as 09:05.
     */
    private SimpleDateFormat dateFormat;
    private OpenHourComparator comparator;
    /**
     * The slot list; after setItems it is the caller's own list, since no copy is made.
     */
    private ArrayList<TimeRange> items;
    private LayoutInflater inflater;
    /**
     * Supplies the dialog parent, the time parser mSdf and the add-button toggle.
     */
    private OpenHoursActivity activity;

    static class ViewHolder {
        @InjectView(R.id.img_adapter_open_hours_delete)
        public ImageView delete;
        @InjectView(R.id.txt_adapter_open_hours_end)
        public TextView end;
        @InjectView(R.id.txt_adapter_open_hours_start)
        public TextView start;

        public ViewHolder(View view) {
            // Must run before getView touches start, end or delete, which are null until injected.
            ButterKnife.inject(this, view);
        }
    }

    /**
     * Static accessor used by the delete listener in getView; it returns the adapter's own list,
     * so removing from it changes the adapter's data directly.
     */
    public static ArrayList getItemList(AdapterOpenHours adapterOpenHours) {
        Exist.b(Exist.a() ? 1 : 0);
        return adapterOpenHours.items;
    }

    /**
     * Opens a 24-hour TimePickerDialog for slot i; z true edits the begin time, false the end
     * time. On confirm, a new TimeRange pairing the picked time with the untouched end of the old
     * slot goes to updateItem.
     */
    public static void showTimePicker(final AdapterOpenHours adapterOpenHours, final int i, final boolean z) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Integer(i), new Byte(z ? (byte) 1 : 0)}, adapterOpenHours, changeQuickRedirect, false, "5f7e28c66d63b736d7769d643fd873cc", 4611686018427387904L, new Class[]{Integer.TYPE, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i), new Byte(z ? (byte) 1 : 0)}, adapterOpenHours, changeQuickRedirect, false, "5f7e28c66d63b736d7769d643fd873cc", new Class[]{Integer.TYPE, Boolean.TYPE}, Void.TYPE);
            return;
        }
        adapterOpenHours.activity.getSupportFragmentManager();
        // The listener captures this slot object, so the untouched end is read from it when the
        // user confirms, not when the dialog opens.
        final TimeRange openHourSlot = adapterOpenHours.items.get(i);
        Date start = z ? openHourSlot.begin : openHourSlot.end;
        GregorianCalendar gregorianCalendar = new GregorianCalendar();
        gregorianCalendar.setTime(start);
        // Calendar field 11 is HOUR_OF_DAY and 12 is MINUTE, so a stored time of 21:30 preloads
        // the picker with 21 and 30.
        int i2 = gregorianCalendar.get(11);
        int i3 = gregorianCalendar.get(12);
        TimePickerDialog timePickerDialog = new TimePickerDialog(adapterOpenHours.activity, new TimePickerDialog.OnTimeSetListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{timePicker, new Integer(hourOfDay), new Integer(minute)}, this, changeQuickRedirect, false, "09a0e4132fffc738fa5b71453119ff93", 4611686018427387904L, new Class[]{TimePicker.class, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{timePicker, new Integer(hourOfDay), new Integer(minute)}, this, changeQuickRedirect, false, "09a0e4132fffc738fa5b71453119ff93", new Class[]{TimePicker.class, Integer.TYPE, Integer.TYPE}, Void.TYPE);
                    return;
                }
                // Builds hour:minute without padding, e.g. hour 9 and minute 5 give "9:5", which
                // is then parsed with the activity's mSdf.
                String time = hourOfDay + ":" + minute;
                try {
                    // A parse failure jumps to the catch below, so the slot stays as it was and no
                    // refresh happens.
                    Date date = AdapterOpenHours.getActivity(adapterOpenHours).mSdf.parse(time);
                    // A fresh TimeRange carries the new pair; updateItem copies its fields into
                    // the stored slot instead of replacing that object.
                    TimeRange newSlot = new TimeRange();
                    if (z) {
                        newSlot.begin = date;
                        newSlot.end = openHourSlot.end;
                    } else {
                        newSlot.begin = openHourSlot.begin;
                        newSlot.end = date;
                    }
                    // i is the row position captured when the row was bound.
                    adapterOpenHours.updateItem(newSlot, i);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, i2, i3, true);
        // Cancelling with the back key dismisses without calling onTimeSet, leaving the slot
        // unchanged.
        timePickerDialog.setCancelable(true);
        if (z) {
            timePickerDialog.setTitle("请设置开始营业时间");
        } else {
            timePickerDialog.setTitle("请设置结束营业时间");
        }
        timePickerDialog.show();
    }

    /**
     * Static accessor the time-set listener uses to reach the activity's mSdf.
     */
    public static OpenHoursActivity getActivity(AdapterOpenHours adapterOpenHours) {
        Exist.b(Exist.a() ? 1 : 0);
        return adapterOpenHours.activity;
    }

    @Override
    public final Object getItem(int i) {
        Exist.b(Exist.a() ? 1 : 0);
        // Returns the TimeRange at i; an index outside 0..size-1 throws IndexOutOfBoundsException
        // from ArrayList.get.
        return PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "6dddb5d3b07003206fb1931df36f2468", 4611686018427387904L, new Class[]{Integer.TYPE}, TimeRange.class) ? (TimeRange) PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "6dddb5d3b07003206fb1931df36f2468", new Class[]{Integer.TYPE}, TimeRange.class) : this.items.get(i);
    }

    /**
     * Starts with an empty list, so no rows show until setItems or addItem supplies slots.
     */
    public AdapterOpenHours(ArrayList<TimeRange> arrayList, OpenHoursActivity openHoursActivity) {
        if (PatchProxy.isSupport(new Object[]{null, openHoursActivity}, this, changeQuickRedirect, false, "657cd6fd5e994da10365213a6f5731fe", 4611686018427387904L, new Class[]{ArrayList.class, OpenHoursActivity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{null, openHoursActivity}, this, changeQuickRedirect, false, "657cd6fd5e994da10365213a6f5731fe", new Class[]{ArrayList.class, OpenHoursActivity.class}, Void.TYPE);
            return;
        }
        this.dateFormat = new SimpleDateFormat("HH:mm");
        this.comparator = new OpenHourComparator();
        this.items = new ArrayList<>();
        this.inflater = LayoutInflater.from(openHoursActivity);
        // sortItems returns at once here because the list is still empty.
        sortItems();
        this.activity = openHoursActivity;
    }

    /**
     * Appends the slot, re-sorts so it moves to its ordered place, and refreshes the list; nothing
     * happens while items is null.
     */
    public final void addItem(TimeRange openHourSlot) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{openHourSlot}, this, changeQuickRedirect, false, "759d6ed617ecde74cba8525b19f79cdc", 4611686018427387904L, new Class[]{TimeRange.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{openHourSlot}, this, changeQuickRedirect, false, "759d6ed617ecde74cba8525b19f79cdc", new Class[]{TimeRange.class}, Void.TYPE);
        } else if (this.items != null) {
            this.items.add(openHourSlot);
            sortItems();
            notifyDataSetChanged();
        }
    }

    /**
     * Overwrites begin and end of the stored slot at i in place, so any outside reference to that
     * object sees the change, then re-sorts and refreshes. An i outside the list throws inside the
     * try and is only printed, leaving the list unchanged.
     */
    public final void updateItem(TimeRange openHourSlot, int i) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{openHourSlot, new Integer(i)}, this, changeQuickRedirect, false, "293398c673a264441684d295d2c2e38a", 4611686018427387904L, new Class[]{TimeRange.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{openHourSlot, new Integer(i)}, this, changeQuickRedirect, false, "293398c673a264441684d295d2c2e38a", new Class[]{TimeRange.class, Integer.TYPE}, Void.TYPE);
        } else if (this.items != null) {
            try {
                TimeRange openHourSlot2 = this.items.get(i);
                openHourSlot2.begin = openHourSlot.begin;
                openHourSlot2.end = openHourSlot.end;
                sortItems();
                notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public final ArrayList<TimeRange> getItems() {
        Exist.b(Exist.a() ? 1 : 0);
        // Hands out the adapter's own list, so changes made through it reach the adapter but show
        // only after notifyDataSetChanged; a null list yields a new empty one that is not stored.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1c597b54e8c5ae0a8b95691d766f0b84", 4611686018427387904L, new Class[0], ArrayList.class) ? (ArrayList) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1c597b54e8c5ae0a8b95691d766f0b84", new Class[0], ArrayList.class) : this.items == null ? new ArrayList<>() : this.items;
    }

    /**
     * Keeps arrayList itself, replacing null with an empty list, then sorts it in place and
     * refreshes; the caller's list is therefore reordered too.
     */
    public final void setItems(ArrayList<TimeRange> arrayList) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{arrayList}, this, changeQuickRedirect, false, "2c633b6193b66686d8d175a769761acf", 4611686018427387904L, new Class[]{ArrayList.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{arrayList}, this, changeQuickRedirect, false, "2c633b6193b66686d8d175a769761acf", new Class[]{ArrayList.class}, Void.TYPE);
            return;
        }
        if (arrayList == null) {
            arrayList = new ArrayList<>();
        }
        this.items = arrayList;
        sortItems();
        notifyDataSetChanged();
    }

    /**
     * Sorts items in place with the comparator; lists of zero or one slot are left alone since
     * there is nothing to order.
     */
    private void sortItems() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0004a094e583782a5524e8f331507b05", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0004a094e583782a5524e8f331507b05", new Class[0], Void.TYPE);
        } else if (this.items != null && this.items.size() >= 2) {
            Collections.sort(this.items, this.comparator);
        }
    }

    @Override
    public final int getCount() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b00cf895064fb89eebfa71ef566a6ef6", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b00cf895064fb89eebfa71ef566a6ef6", new Class[0], Integer.TYPE)).intValue();
        }
        return this.items.size();
    }

    /**
     * The position doubles as the id, so ids follow rows, not slots, across sorting or removal.
     */
    @Override
    public final long getItemId(int i) {
        Exist.b(Exist.a() ? 1 : 0);
        return i;
    }

    /**
     * Builds row i: reuses the holder from a recycled view's tag or inflates a new row, fills both
     * labels, and rewires all three click listeners on every bind because a recycled row may now
     * show a different position.
     */
    @Override
    public final View getView(final int i, View view, ViewGroup viewGroup) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Integer(i), view, viewGroup}, this, changeQuickRedirect, false, "051a391dbaeb6d7fd7126aa6ad64c558", 4611686018427387904L, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{new Integer(i), view, viewGroup}, this, changeQuickRedirect, false, "051a391dbaeb6d7fd7126aa6ad64c558", new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        }
        ViewHolder viewHolder;
        if (view != null) {
            viewHolder = (ViewHolder) view.getTag();
        } else {
            // attachToRoot is false so the parent view adds the row itself.
            view = this.inflater.inflate(R.layout.adapter_open_hours, viewGroup, false);
            viewHolder = new ViewHolder(view);
            if (view != null) {
                view.setTag(viewHolder);
            }
        }
        // Both labels come from the same slot, e.g. a slot from 8:00 to 22:30 shows 08:00 and
        // 22:30.
        viewHolder.start.setText(this.dateFormat.format((this.items.get(i)).begin));
        viewHolder.end.setText(this.dateFormat.format((this.items.get(i)).end));
        // The listener captures i from this bind; it removes that index from the shared list and
        // refreshes, and the remaining slots keep their sorted order.
        viewHolder.delete.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View clicked) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{clicked}, this, changeQuickRedirect, false, "1ae969ab5eb8aa20270f679a43ec64ab", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{clicked}, this, changeQuickRedirect, false, "1ae969ab5eb8aa20270f679a43ec64ab", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                AdapterOpenHours.getItemList(AdapterOpenHours.this).remove(i);
                AdapterOpenHours.this.notifyDataSetChanged();
            }
        });
        // Delete shows only with two or more slots, so the last slot cannot be removed; INVISIBLE
        // keeps the icon's space so rows stay aligned.
        int size = this.items.size();
        if (size < 2) {
            viewHolder.delete.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.delete.setVisibility(View.VISIBLE);
        }
        // Three or more slots hide the add button (8 is View.GONE), fewer show it (0 is
        // View.VISIBLE); e.g. after a third slot is added the button disappears on the next bind.
        if (size >= 3) {
            this.activity.setAddButtonVisible(8);
        } else {
            this.activity.setAddButtonVisible(0);
        }
        // Tapping the start label edits the begin time of slot i.
        viewHolder.start.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View clicked) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{clicked}, this, changeQuickRedirect, false, "4e338a60309a21b6feb69819dea9ac9e", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{clicked}, this, changeQuickRedirect, false, "4e338a60309a21b6feb69819dea9ac9e", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                AdapterOpenHours.showTimePicker(AdapterOpenHours.this, i, true);
            }
        });
        // Tapping the end label edits the end time of slot i.
        viewHolder.end.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View clicked) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{clicked}, this, changeQuickRedirect, false, "ba48b8e05bd9bbf2a4562ca61eef0861", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{clicked}, this, changeQuickRedirect, false, "ba48b8e05bd9bbf2a4562ca61eef0861", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                AdapterOpenHours.showTimePicker(AdapterOpenHours.this, i, false);
            }
        });
        return view;
    }
}
