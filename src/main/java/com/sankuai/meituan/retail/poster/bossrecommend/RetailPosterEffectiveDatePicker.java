/*
 * Shows a year/month/day wheel picker and hands the chosen date, set to midnight, to an
 * OnDateSelectedListener. The view-building override fills the wheels with labels, and listeners
 * on the year and month wheels shorten the day wheel to the length of the month they describe.
 * setSelectedDate positions the year and month wheels and stores a day index that those listeners
 * apply again. The i() override reads the wheels back, rejects a day past the month's end or a
 * date before today with a toast, and calls the listener only when neither check fails.
 */
package com.sankuai.meituan.retail.poster.bossrecommend;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.addapp.pickers.common.LineConfig;
import cn.addapp.pickers.picker.c;
import cn.addapp.pickers.widget.WheelListView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.utils.text.TextResources;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class RetailPosterEffectiveDatePicker extends c {
    public static final int MAX_YEAR_COUNT = 100;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Calendar field 1 is YEAR, read once when the class loads; year wheel position p always
     * stands for currentYear + p, both when filling the wheel and when reading it back.
     */
    public static final int currentYear;
    /**
     * Zero-based day of month (day 1 is index 0) written by setSelectedDate; the year and month
     * listeners apply it to the day wheel.
     */
    public int selectedDayIndex;
    /**
     * While null, i() reads nothing and reports nothing.
     */
    public OnDateSelectedListener listener;

    @BindView(R.layout.retail_layout_item_selected_goods)
    public WheelListView dayListView;

    @BindView(R.layout.retail_layout_multi_photo_camera)
    public WheelListView monthListView;
    @BindView(R.layout.retail_layout_poster_choice_picture)
    public WheelListView yearListView;
    public List<String> yearItems = new ArrayList<>();
    public List<String> monthItems = new ArrayList<>();
    /**
     * Holds all 31 day labels, so a prefix of 28 to 31 can be cut for each month.
     */
    public List<String> dayItems = new ArrayList<>();

    static {
        Paladin.record(-6883073739818939400L);
        currentYear = Calendar.getInstance().get(1);
    }

    public RetailPosterEffectiveDatePicker(Activity activity) {
        super(activity);
    }

    @NonNull
    @Override
    public final View j() {
        View inflate = View.inflate(this.c_4, Paladin.trace(R.layout.retail_picker_date_select), null);
        // ButterKnife.bind assigns the three wheel fields from the inflated view, so it has to run
        // before any wheel call below.
        ButterKnife.bind(this, inflate);
        // Covers the years currentYear through currentYear + 99.
        for (int i = 0; i < 100; i++) {
            this.yearItems.add((currentYear + i) + TextResources.getString(R.string.retail_poster_year));
        }
        initMonths();
        initDays();
        this.yearListView.setItems(this.yearItems);
        this.monthListView.setItems(this.monthItems);
        this.dayListView.setItems(this.dayItems);
        e(TextResources.getColor(R.color.retail_product_primary_color));
        // One LineConfig instance is shared by all three wheels.
        LineConfig lineConfig = new LineConfig();
        lineConfig.a(TextResources.getColor(R.color.retail_product_primary_color));
        this.yearListView.setLineConfig(lineConfig);
        this.monthListView.setLineConfig(lineConfig);
        this.dayListView.setLineConfig(lineConfig);
        // Limit the day list to the number of days in the selected month
        this.monthListView.setOnWheelChangeListener(new WheelListView.b() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void a(boolean z, int i2, String str) {
                Object[] objArr = {new Byte(z ? (byte) 1 : (byte) 0), new Integer(i2), str};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                // When PatchProxy.isSupport returns true, the call goes to
                // PatchProxy.accessDispatch and the rest of the handler is skipped.
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d30f7595571d4a0a449eb5ed9ebcc1fd", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d30f7595571d4a0a449eb5ed9ebcc1fd");
                    return;
                }
                // clear() leaves the day of month at 1, so when today's day number is larger than
                // the chosen month's length, the month does not roll into the next one before its
                // length is measured.
                Calendar instance = Calendar.getInstance();
                instance.clear();
                instance.set(1, RetailPosterEffectiveDatePicker.this.yearListView.getCurrentPosition() + RetailPosterEffectiveDatePicker.currentYear);
                // i2 is the zero-based month position, which matches Calendar.MONTH (0 is
                // January).
                instance.set(2, i2);
                // Field 5 is DAY_OF_MONTH, so this is the month's length: for February of a leap
                // year it is 29, and the day wheel keeps labels 1 to 29.
                int actualMaximum = instance.getActualMaximum(5);
                RetailPosterEffectiveDatePicker.this.dayListView.setItems(RetailPosterEffectiveDatePicker.this.dayItems.subList(0, actualMaximum));
                // When the flag z is false, the day wheel is moved to selectedDayIndex after its
                // items are replaced.
                if (!z) {
                    RetailPosterEffectiveDatePicker.this.dayListView.setSelectedIndex(RetailPosterEffectiveDatePicker.this.selectedDayIndex);
                }
            }
        });
        // Same as the month listener with the roles swapped: i2 is the year position and the month
        // comes from the month wheel, so February's length follows the year.
        this.yearListView.setOnWheelChangeListener(new WheelListView.b() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void a(boolean z, int i2, String str) {
                Calendar instance = Calendar.getInstance();
                instance.clear();
                instance.set(1, i2 + RetailPosterEffectiveDatePicker.currentYear);
                instance.set(2, RetailPosterEffectiveDatePicker.this.monthListView.getCurrentPosition());
                int actualMaximum = instance.getActualMaximum(5);
                RetailPosterEffectiveDatePicker.this.dayListView.setItems(RetailPosterEffectiveDatePicker.this.dayItems.subList(0, actualMaximum));
                if (!z) {
                    RetailPosterEffectiveDatePicker.this.dayListView.setSelectedIndex(RetailPosterEffectiveDatePicker.this.selectedDayIndex);
                }
            }
        });
        return inflate;
    }

    /**
     * The year is the wheel position + currentYear, the month is the zero-based position that
     * Calendar.MONTH expects, and the day is the position + 1. The value it is checked against is
     * the current time with the time of day zeroed, the start of today.
     */
    @Override
    public final void i() {
        if (this.listener != null) {
            int currentPosition = this.yearListView.getCurrentPosition() + currentYear;
            int currentPosition2 = this.monthListView.getCurrentPosition();
            int currentPosition3 = this.dayListView.getCurrentPosition() + 1;
            Calendar instance = Calendar.getInstance();
            // Fields 11, 12, 13 and 14 are HOUR_OF_DAY, MINUTE, SECOND and MILLISECOND. calendar2
            // is cloned from this, so both share the same time of day.
            instance.set(11, 0);
            instance.set(12, 0);
            instance.set(13, 0);
            instance.set(14, 0);
            Calendar calendar2 = (Calendar) instance.clone();
            // The day is set to 1 before the year and month, so the length measured next is the
            // chosen month's. With today's day still at 31, choosing April would roll over to May
            // and report May's 31 days.
            calendar2.set(5, 1);
            calendar2.set(1, currentPosition);
            calendar2.set(2, currentPosition2);
            int actualMaximum = calendar2.getActualMaximum(5);
            // Example: day position 30 gives day 31; in a 30-day month 31 > 30, so a toast naming
            // day 31 is shown and nothing is delivered.
            if (currentPosition3 > actualMaximum) {
                ToastUtils2.showToast(String.format(Locale.CHINA, TextResources.getString(R.string.retail_poster_no_day_in_current_month), Integer.valueOf(currentPosition3)));
                calendar2 = null;
            } else {
                calendar2.set(5, currentPosition3);
                // before() is strict, so choosing today passes, because its midnight equals
                // instance; any earlier day is rejected.
                if (calendar2.before(instance)) {
                    calendar2 = null;
                    ToastUtils2.showToastRes(R.string.retail_poster_end_date_must_after_start_date);
                }
            }
            if (calendar2 != null) {
                this.listener.onDateSelected(calendar2);
            }
        }
    }

    /**
     * The Calendar it receives has hour, minute, second and millisecond at zero.
     */
    public interface OnDateSelectedListener {
        void onDateSelected(Calendar calendar);
    }

    private void setListener(OnDateSelectedListener listener) {
        this.listener = listener;
    }

    @Nullable
    private Calendar buildDate(int i, int i2, int i3) {
        Calendar instance = Calendar.getInstance();
        instance.set(10, 0);
        instance.set(12, 0);
        instance.set(13, 0);
        instance.set(14, 0);
        Calendar calendar = (Calendar) instance.clone();
        calendar.set(1, i);
        calendar.set(2, i2);
        if (i3 <= calendar.getActualMaximum(5)) {
            calendar.set(5, i3);
            if (!calendar.before(instance)) {
                return calendar;
            }
            ToastUtils2.showToastRes(R.string.retail_poster_end_date_must_after_start_date);
            return null;
        }
        ToastUtils2.showToast(String.format(Locale.CHINA, TextResources.getString(R.string.retail_poster_no_day_in_current_month), Integer.valueOf(i3)));
        return null;
    }

    /**
     * A null argument selects today. The year index is the year minus currentYear, so only
     * currentYear to currentYear + 99 lie on the wheel. The month index equals Calendar.MONTH, and
     * the day is only stored.
     */
    public final void setSelectedDate(Calendar calendar) {
        if (calendar == null) {
            this.yearListView.setSelectedIndex(Calendar.getInstance().get(1) - currentYear);
            this.monthListView.setSelectedIndex(Calendar.getInstance().get(2));
            this.selectedDayIndex = Calendar.getInstance().get(5) - 1;
            return;
        }
        this.yearListView.setSelectedIndex(calendar.get(1) - currentYear);
        this.monthListView.setSelectedIndex(calendar.get(2));
        this.selectedDayIndex = calendar.get(5) - 1;
    }

    private void initYears() {
        for (int i = 0; i < 100; i++) {
            this.yearItems.add((currentYear + i) + TextResources.getString(R.string.retail_poster_year));
        }
    }

    private void initMonths() {
        // Label n sits at position n - 1, the Calendar.MONTH value used above.
        for (int i = 1; i <= 12; i++) {
            this.monthItems.add(i + TextResources.getString(R.string.retail_poster_month));
        }
    }

    private void initDays() {
        for (int i = 1; i <= 31; i++) {
            this.dayItems.add(i + TextResources.getString(R.string.retail_poster_day));
        }
    }
}
