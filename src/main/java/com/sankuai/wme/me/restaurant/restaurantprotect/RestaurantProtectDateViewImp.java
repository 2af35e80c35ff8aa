/*
 * Drives a month-calendar screen for choosing a date range: it binds the layout's views, relays
 * the calendar's click and selection callbacks to a presenter, and renders the tips, month
 * navigation and selected-day count. The constructor must bind views and build the tip popup
 * before the calendar listener is registered, since the listener reads both. The presenter arrives
 * later through setPresenter, so each presenter call checks for null first. Calendar data flows in
 * through showCalendarData, which also refreshes the navigation labels and title. Month buttons
 * move the calendar and hand the new month to the presenter, while the next-step button asks the
 * presenter to load data.
 */
package com.sankuai.wme.me.restaurant.restaurantprotect;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.dialog.PopupDialog;
import com.sankuai.wme.me.restaurant.restaurantprotect.calendar.modle.CalendarData;
import com.sankuai.wme.me.restaurant.restaurantprotect.calendar.view.BaseMonthView.SelectDateListener;
import com.sankuai.wme.me.restaurant.restaurantprotect.calendar.view.CustomCalendarView;
import com.sankuai.wme.utils.DensityUtils2;
import com.sankuai.wme.utils.text.TextFormatUtils;

import java.util.ArrayList;
import java.util.Calendar;

public class RestaurantProtectDateViewImp implements RestaurantProtectDateInteraction.ViewInterface {
    /**
     * Hot-patch hook read by every PatchProxy.isSupport check below; when a patch is registered
     * for a method, its body is skipped and the patched code runs instead.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R.id.top_tip_bg)
    public View mTopTipBg;

    @BindView(R.id.top_available_dates_tip)
    public TextView mAvailableDatesTip;

    @BindView(R.id.top_apply_more_dates_tip)
    public TextView mApplyMoreDatesTip;

    @BindView(R.id.calendar)
    public CustomCalendarView mCustomCalendarView;

    @BindView(R.id.declare1)
    public TextView mDeclare1;

    @BindView(R.id.back_month)
    public TextView mBackMonth;

    @BindView(R.id.next_month)
    public TextView mNextMonth;

    @BindView(R.id.current_year_month)
    public TextView mCurrentYearMont;

    @BindView(R.id.selected_tip)
    public TextView mSelectedBottomTip;
    @BindView(R.id.next_step)
    public TextView mNextStep;

    private Context context;
    private View rootView;
    /**
     * Null until setPresenter is called; every use checks for null, so callbacks that arrive
     * earlier do nothing or return false.
     */
    private RestaurantProtectDateInteraction.PresenterInterface presenter;

    /**
     * Single popup reused for every tip; it is created once in the constructor and then moved,
     * re-skinned, shown or dismissed.
     */
    private PopupWindow tipPopup;

    static {
        com.meituan.android.paladin.b.a("b6a68d633564bf8098ebfbf978c04e53");
    }

    public RestaurantProtectDateViewImp(Context context, View rootView) {
        if (PatchProxy.isSupport(new Object[] {context, rootView}, this, changeQuickRedirect, false, "123d065f3310a82a32d869d824d8fa03", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[] {context, rootView}, this, changeQuickRedirect, false, "123d065f3310a82a32d869d824d8fa03");
            return;
        }
        this.context = context;
        this.rootView = rootView;
        // Must run before any of the calls below, because they write to the injected views, which
        // stay null until binding.
        ButterKnife.bind(this, this.rootView);

        // The next-step button starts disabled and the count starts at zero; onSelectionChanged
        // updates both once a range exists.
        setNextStepEnabled(false);
        createTipPopup();
        updateDeclareText();
        updateSelectedTip(0);
        //日历监听器
        mCustomCalendarView.setClickMonthListener(new SelectDateListener() {


            @Override
            public boolean onDayClicked(CalendarData selectedDay, float x, float y) {
                if (PatchProxy.isSupport(new Object[] {selectedDay, new Float(x), new Float(y)}, this, changeQuickRedirect, false, "5320a6ae64f5178bc3a0caf688763413", 4611686018427387904L)) {
                    return (Boolean) PatchProxy.accessDispatch(new Object[] {selectedDay, new Float(x), new Float(y)}, this, changeQuickRedirect, false, "5320a6ae64f5178bc3a0caf688763413");
                }
                // A click outside a real day cell gives null and is refused.
                if (selectedDay == null) {
                    return false;
                }

                // Dismisses any earlier tip so at most one is visible after this click.
                hideTip();

                // The tip appears only for days the presenter accepts; returning true tells the
                // calendar the click was accepted.
                if (presenter != null && presenter.isSelectable(selectedDay)) {
                    RestaurantProtectDateViewImp.this.showTipAt(x, y);
                    return true;
                }

                return false;
            }

            @Override
            public void onSelectionChanged(long startMillis, long endMillis, int selectedCount) {
                if (PatchProxy.isSupport(new Object[] {new Long(startMillis), new Long(endMillis), new Integer(selectedCount)}, this, changeQuickRedirect, false, "2bdd5586a0a783472ef87619a6f272c6", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[] {new Long(startMillis), new Long(endMillis), new Integer(selectedCount)}, this, changeQuickRedirect, false, "2bdd5586a0a783472ef87619a6f272c6");
                    return;
                }
                if (presenter != null) {
                    presenter.setDateRange(startMillis, endMillis, selectedCount);
                }
                // Any non-empty selection enables the next-step button, and a count of zero
                // disables it again.
                RestaurantProtectDateViewImp.this.setNextStepEnabled(selectedCount > 0);
                // When start and end are equal the selection has collapsed to one point, so a tip
                // left from an earlier click is removed.
                if (startMillis == endMillis) {
                    RestaurantProtectDateViewImp.this.hideTip();
                }
                RestaurantProtectDateViewImp.this.updateSelectedTip(selectedCount);
            }

            @Override
            public boolean onRangeClicked(CalendarData startDay, CalendarData endDay, int availableDayCount, float x, float y) {
                if (PatchProxy.isSupport(new Object[] {startDay, endDay, new Integer(availableDayCount), new Float(x), new Float(y)}, this, changeQuickRedirect, false, "737e4a749d487ceb049c63c90210167a", 4611686018427387904L)) {
                    return (Boolean) PatchProxy.accessDispatch(new Object[] {startDay, endDay, new Integer(availableDayCount), new Float(x), new Float(y)}, this, changeQuickRedirect, false, "737e4a749d487ceb049c63c90210167a");
                }
                if (startDay == null || endDay == null) {
                    return false;
                }

                hideTip();

                if (presenter != null) {
                    // The presenter alone decides whether the range is allowed; without a
                    // presenter every range is refused.
                    return presenter.isRangeValid(startDay, endDay, availableDayCount);
                }

                return false;
            }
        });
    }

    @Override
    public void setPresenter(RestaurantProtectDateInteraction.PresenterInterface presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showCalendarData(ArrayList<CalendarData> calendarData) {
        if (PatchProxy.isSupport(new Object[] {calendarData}, this, changeQuickRedirect, false, "6e23d048a8e1a86efefda234ae98f064", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[] {calendarData}, this, changeQuickRedirect, false, "6e23d048a8e1a86efefda234ae98f064");
            return;
        }
        if (mCustomCalendarView != null) {
            // The label and title updaters below read the calendar's current month, so they must
            // run after the new data is set.
            mCustomCalendarView.setCalendarData(calendarData);
            updateBackMonth();
            updateNextMonth();
            updateTitle();
        }
    }

    @Override
    @Nullable
    public Calendar getCurrentDate() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ef85768e597fb5bf67da48dddd54e345", 4611686018427387904L)) {
            return (Calendar) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ef85768e597fb5bf67da48dddd54e345");
        }
        if (mCustomCalendarView != null) {
            return mCustomCalendarView.getCurrentCalendar();
        }
        return null;
    }

    @Override
    public void setDate(int versionMode, int tipFirstNum, int tipSecondNum) {
        if (PatchProxy.isSupport(new Object[] {versionMode, tipFirstNum, tipSecondNum}, this, changeQuickRedirect, false, "2772725b21b62026d8f0ba99bd066708", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[] {versionMode, tipFirstNum, tipSecondNum}, this, changeQuickRedirect, false, "2772725b21b62026d8f0ba99bd066708");
            return;
        }
        // Mode 0 shows one tip built from tipFirstNum and hides the second line. Mode 1 shows two
        // numbered tips, the first using tipSecondNum. Any other mode leaves the texts unchanged.
        if (versionMode == 0) {
            mApplyMoreDatesTip.setVisibility(View.GONE);
            mAvailableDatesTip.setText(String.format(TextFormatUtils.getString(R.string.restaurant_protect_setting_calendar_top_tip), String.valueOf(tipFirstNum)));
        } else if (versionMode == 1) {
            // The second tip names the date three days from now; Calendar.add rolls over months
            // and years, so from Jan 30 it yields Feb 2.
            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.DATE, 3);
            // Calendar.MONTH counts from 0, so adding 1 gives the month number people expect, for
            // example 1 for February.
            int month = calendar.get(Calendar.MONTH) + 1;
            int day = calendar.get(Calendar.DATE);

            mApplyMoreDatesTip.setVisibility(View.VISIBLE);
            mAvailableDatesTip.setText("1、" + String.format(TextFormatUtils.getString(R.string.restaurant_protect_setting_calendar_top_tip), String.valueOf(tipSecondNum)));
            mApplyMoreDatesTip.setText("2、" + String.format(TextFormatUtils.getString(R.string.restaurant_protect_apply_more_calendar_top_tip), String.valueOf(month), String.valueOf(day)));
        }
    }

    @OnClick(R.id.back_month)
    public void onBackMonth() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9ec795378cf98cb1893653155ed4d71d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9ec795378cf98cb1893653155ed4d71d");
            return;
        }
        // Moving to another month invalidates the tip's position, so it is dismissed first.
        hideTip();
        if (mCustomCalendarView != null) {
            mCustomCalendarView.previousMonth();

            if (presenter != null) {
                // Only the presenter is told about the new month here; the navigation labels and
                // title are refreshed later, through showCalendarData.
                presenter.setStartDate(mCustomCalendarView.getCurrentCalendar());
            }
        }
    }

    @OnClick(R.id.next_month)
    public void onNextMonth() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c1d0b3788ea5ffa3b06768ca979af3c0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c1d0b3788ea5ffa3b06768ca979af3c0");
            return;
        }
        hideTip();
        if (mCustomCalendarView != null) {
            mCustomCalendarView.nextMonth();

            if (presenter != null) {
                presenter.setStartDate(mCustomCalendarView.getCurrentCalendar());
            }
        }
    }

    @OnClick(R.id.next_step)
    public void onNextStep() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "69d38d91703a114b9ca0b5a31ce2e076", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "69d38d91703a114b9ca0b5a31ce2e076");
            return;
        }
        hideTip();
        if (presenter != null) {
            presenter.loadData();
        }
    }

    private void createTipPopup() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e8670218d5f3c1e684e2ec5125c8433a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e8670218d5f3c1e684e2ec5125c8433a");
            return;
        }
        // Starts with the middle-arrow background; showTipAt replaces it on each show to match the
        // clicked column.
        tipPopup = new PopupDialog(context);
        // Inflated with a null parent, so the view has no size until it has been shown once;
        // showTipAt covers that case with a fallback width.
        View contentView = LayoutInflater.from(context)
                .inflate(com.meituan.android.paladin.b.a(R.layout.resaturant_protect_date_select_tip), null);
        tipPopup.setBackgroundDrawable(TextFormatUtils.getDrawable(com.meituan.android.paladin.b.a(R.drawable.restaurant_protect_calendar_mid_item_tip_bg)));
        tipPopup.setContentView(contentView);
        tipPopup.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        tipPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        // Tapping the tip itself closes it.
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[] {v}, this, changeQuickRedirect, false, "94092339d29638b91df57bb7f9727b6f", 4611686018427387906L)) {
                    PatchProxy.accessDispatch(new Object[] {v}, this, changeQuickRedirect, false, "94092339d29638b91df57bb7f9727b6f");
                    return;
                }
                if (tipPopup != null && tipPopup.isShowing()) {
                    tipPopup.dismiss();
                }
            }
        });
    }

    /**
     * 在日历点击位置弹出提示，按所在列选择提示背景
     */
    private void showTipAt(float x, float y) {
        if (PatchProxy.isSupport(new Object[] {new Float(x), new Float(y)}, this, changeQuickRedirect, false, "6c0f4d3c7859b96e2ac93db7b6f3275f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[] {new Float(x), new Float(y)}, this, changeQuickRedirect, false, "6c0f4d3c7859b96e2ac93db7b6f3275f");
            return;
        }
        if (tipPopup == null) {
            return;
        }

        // The calendar is treated as seven equal columns; x and y are click coordinates inside the
        // calendar view.
        int calendarHeight = mCustomCalendarView.getHeight();
        int calendarWidth = mCustomCalendarView.getWidth();
        int weekDayWidth = calendarWidth / 7;
        int tipWidth = 0;
        if (tipPopup.getContentView() != null) {
            tipWidth = tipPopup.getContentView().getWidth();
        }
        // Before the first show the content view has not been measured and reports width 0, so a
        // 168dp width is assumed instead.
        if (tipWidth == 0) {
            tipWidth = DensityUtils2.dp2px(168.0F);
        }

        // Chooses the background whose arrow lines up with the click. With tipWidth 336px, a click
        // in the left column shifts the tip by -24px, so the arrow sits near its left edge. In the
        // right column the shift is -312px, putting the arrow near the right edge. In the middle
        // the shift is -168px, which centers the tip on the click.
        int offsetX;
        if (x < weekDayWidth) {
            tipPopup.setBackgroundDrawable(TextFormatUtils.getDrawable(com.meituan.android.paladin.b.a(R.drawable.restaurant_protect_calendar_left_item_tip_bg)));
            offsetX = -tipWidth / 14;
        } else if (x > (calendarWidth - weekDayWidth)) {
            tipPopup.setBackgroundDrawable(TextFormatUtils.getDrawable(com.meituan.android.paladin.b.a(R.drawable.restaurant_protect_calendar_right_item_tip_bg)));
            offsetX = -tipWidth * 13 / 14;
        } else {
            tipPopup.setBackgroundDrawable(TextFormatUtils.getDrawable(com.meituan.android.paladin.b.a(R.drawable.restaurant_protect_calendar_mid_item_tip_bg)));
            offsetX = -tipWidth / 2;
        }

        if (tipPopup != null) {
            // showAsDropDown measures the y offset from the anchor's bottom edge, so subtracting
            // the calendar height places the popup's top at the click's height inside the
            // calendar.
            tipPopup.showAsDropDown(mCustomCalendarView, (int) x + offsetX, (int) y - calendarHeight);
        }

    }

    /**
     * 隐藏弹出的操作说明
     */
    private void hideTip() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "131304563eedc35c7c7b1b74368b47a3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "131304563eedc35c7c7b1b74368b47a3");
            return;
        }
        // Dismissing a popup that is not showing is harmless, so every caller can use this freely.
        if (tipPopup != null) {
            tipPopup.dismiss();
        }
    }

    /**
     * 更新返回按钮选项
     */
    private void updateBackMonth() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "90db9fc012a5fab7a8c16b7dd33eb4f8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "90db9fc012a5fab7a8c16b7dd33eb4f8");
            return;
        }
        // The 0-based month index equals the 1-based number of the previous month, so it is used
        // directly as the label. If the calendar shows May (index 4), the button reads "< 4" plus
        // the month suffix. The button is hidden while the shown month is not after today's month.
        int selectMonth = mCustomCalendarView.getCurrentCalendar().get(Calendar.MONTH);
        Calendar calendar = Calendar.getInstance();
        int todayMonth = calendar.get(Calendar.MONTH);
        if (selectMonth <= todayMonth) {
            mBackMonth.setVisibility(View.GONE);
        } else {
            mBackMonth.setVisibility(View.VISIBLE);
            mBackMonth.setText("< " + selectMonth + TextFormatUtils.getString(R.string.restaurant_protect_date_month));
        }
    }

    /**
     * 更新下一月按钮显示
     */
    private void updateNextMonth() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1e1f62ad6ede0828f7bd44e5f681d96a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1e1f62ad6ede0828f7bd44e5f681d96a");
            return;
        }
        // Converted to 1-based, so December is 12. The button is hidden on December. Otherwise it
        // shows the next month. For November (11), "selectMonth + 1" is added as integers before
        // the string is joined, giving "12" plus the month suffix.
        int selectMonth = mCustomCalendarView.getCurrentCalendar().get(Calendar.MONTH) + 1;//因为当前时间是0-11月

        if (selectMonth < 12) {
            mNextMonth.setVisibility(View.VISIBLE);
            mNextMonth.setText(selectMonth + 1 + TextFormatUtils.getString(R.string.restaurant_protect_date_month) + " >");
        } else {
            mNextMonth.setVisibility(View.GONE);
        }
    }

    /**
     * 更新标题时间显示
     */
    private void updateTitle() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ab923c99d16d83bcbf0903e5b3380a73", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ab923c99d16d83bcbf0903e5b3380a73");
            return;
        }
        Calendar mCurrentDate = mCustomCalendarView.getCurrentCalendar();
        int year = mCurrentDate.get(Calendar.YEAR);
        // Converted from 0-based so the title reads, for example, year 2 for February with the
        // localized suffixes.
        int month = mCurrentDate.get(Calendar.MONTH) + 1;
        mCurrentYearMont.setText(year + TextFormatUtils.getString(R.string.restaurant_protect_date_year) + month + TextFormatUtils.getString(R.string.restaurant_protect_date_month));
    }

    private void setNextStepEnabled(boolean enable) {
        if (PatchProxy.isSupport(new Object[] {new Byte(enable ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "26ccd21fd6bd59e8bd300a2578fdfaf7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[] {new Byte(enable ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "26ccd21fd6bd59e8bd300a2578fdfaf7");
            return;
        }
        // Disabling only stops clicks; the visual difference is a lighter background color when
        // disabled.
        mNextStep.setClickable(enable);
        mNextStep.setBackgroundColor(Color.parseColor(enable ? "#FFD161" : "#FFDE90"));
    }

    /**
     * 更新当前天数
     */
    private void updateSelectedTip(int dayCount) {
        if (PatchProxy.isSupport(new Object[] {new Integer(dayCount)}, this, changeQuickRedirect, false, "2dde45e0273347bad3bb495abeb6c159", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[] {new Integer(dayCount)}, this, changeQuickRedirect, false, "2dde45e0273347bad3bb495abeb6c159");
            return;
        }
        // The count is inserted into a localized template, then colored in three spans: the text
        // before it, the number itself and the rest.
        String text = String.format(TextFormatUtils.getString(R.string.restaurant_protect_selected_bottom_tip), String.valueOf(dayCount));

        // Finds the first place the count's digits appear in the formatted text. For dayCount 12
        // the marked span is two characters long.
        int markIndex = text.indexOf(String.valueOf(dayCount));
        SpannableString spannableString = new SpannableString(text);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#36394D")), 0, markIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // A positive count is highlighted in orange, and zero uses the same dark color as the
        // surrounding text.
        if (dayCount > 0) {
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#F89800")), markIndex, markIndex + String.valueOf(dayCount).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#36394D")), markIndex, markIndex + String.valueOf(dayCount).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#36394D")), markIndex + String.valueOf(dayCount).length(), text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        mSelectedBottomTip.setText(spannableString);
    }

    /**
     * 更新声明信息
     */
    private void updateDeclareText() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "aa40da06ba2b1ef32c51295582321fd5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "aa40da06ba2b1ef32c51295582321fd5");
            return;
        }
        // Gives the first "31" in the declaration text a light background. The text must contain
        // "31", because an index of -1 is not a valid span start.
        String text = TextFormatUtils.getString(R.string.restaurant_protect_declare1_text);
        String s31 = "31";
        int index = text.indexOf(s31);

        SpannableString sp = new SpannableString(text);
        sp.setSpan(new BackgroundColorSpan(Color.parseColor("#FFFAEF")), index, index + s31.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        mDeclare1.setText(sp);
    }
}
