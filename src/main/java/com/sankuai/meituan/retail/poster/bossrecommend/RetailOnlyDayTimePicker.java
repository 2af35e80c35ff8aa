/*
 * Shows four wheels, start hour, start minute, end hour and end minute, to choose a time range
 * within one day. j inflates the layout, binds the wheels, fills them with 24 hour items and 60
 * minute items, and styles them. setSelectedTime and selectHourRange index those wheels, so they
 * need j to have run first. A wheel position equals its value, because item i stands for hour or
 * minute i. i rejects an end before the start, then reports the four positions to the
 * TimeSelectListener.
 */
package com.sankuai.meituan.retail.poster.bossrecommend;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.addapp.pickers.common.LineConfig;
import cn.addapp.pickers.picker.c;
import cn.addapp.pickers.util.DateUtils;
import cn.addapp.pickers.widget.WheelListView;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.utils.text.TextResources;

import java.util.ArrayList;

public class RetailOnlyDayTimePicker extends c {
  @BindView(R.id.id_picker_day_time_start_hour)
  public WheelListView startHour;
  @BindView(R.id.id_picker_day_time_start_minute)
  public WheelListView startMinute;
  @BindView(R.id.id_picker_day_time_end_hour)
  public WheelListView endHour;
  @BindView(R.id.id_picker_day_time_end_minute)
  public WheelListView endMinute;

  public ArrayList<String> hourItems = new ArrayList<>();
  public ArrayList<String> minuteItems = new ArrayList<>();
  /**
   * Read only in j, so it must be set before the view is built. With the default false, the minute
   * wheels are disabled and only hours can be chosen.
   */
  public boolean editable = false;

  public TimeSelectListener listener;

  public RetailOnlyDayTimePicker(Activity activity) {
    super(activity);
    // The hosting activity becomes the listener only if it implements TimeSelectListener.
    if (activity instanceof TimeSelectListener) {
      listener = (TimeSelectListener) activity;
    }
  }

  @NonNull
  @Override
  public final View j() {
    View rootView = View.inflate(c_4, R.layout.retail_picker_day_time, null);
    ButterKnife.bind(this, rootView);

    // Fills the items in index order 0 to 23 and 0 to 59. This is what lets positions stand for
    // hour and minute values.
    loadHours();
    loadMinutes();

    startHour.setItems(hourItems);
    startMinute.setItems(minuteItems);
    endHour.setItems(hourItems);
    endMinute.setItems(minuteItems);
    startMinute.setCanLoop(false);
    endMinute.setCanLoop(false);
    startMinute.setEnabled(editable);
    endMinute.setEnabled(editable);
    e(TextResources.getColor(R.color.retail_product_primary_color));
    LineConfig config = new LineConfig();
    config.a(TextResources.getColor(R.color.retail_product_primary_color));
    startHour.setLineConfig(config);
    startMinute.setLineConfig(config);
    endHour.setLineConfig(config);
    endMinute.setLineConfig(config);
    return rootView;
  }

  private void setEditable(boolean editable) {
    this.editable = editable;
  }

  private void loadHours() {
    for (int i = 0; i <= 23; i++) {
      String item = DateUtils.a(i);
      hourItems.add(item);
    }
  }

  private void loadMinutes() {
    for (int i = 0; i <= 59; i++) {
      String item = DateUtils.a(i);
      minuteItems.add(item);
    }
  }

  private void setListener(TimeSelectListener listener) {
    this.listener = listener;
  }

  /**
   * Times are seconds since midnight, and any leftover seconds are dropped. For example, 34200
   * gives hour 34200 / 3600 = 9 and minute (34200 / 60) % 60 = 30.
   */
  public void setSelectedTime(int startTime, int endTime) {
    startHour.setSelectedIndex(startTime / 3600);
    startMinute.setSelectedIndex((startTime / 60) % 60);
    endHour.setSelectedIndex(endTime / 3600);
    endMinute.setSelectedIndex((endTime / 60) % 60);
  }

  /**
   * Only the hours are taken from the inputs. Minutes are fixed to cover whole hours, so 32400 and
   * 64800 select 09:00 to 18:59.
   */
  public final void selectHourRange(int startTime, int endTime) {
    startHour.setSelectedIndex(startTime / 3600);
    startMinute.setSelectedIndex(0);
    endHour.setSelectedIndex(endTime / 3600);
    endMinute.setSelectedIndex(59);
  }

  @Override
  public final void i() {
    // Hours are compared first, and minutes only when the hours match. Equal start and end are
    // accepted, while 10:30 to 10:15 is rejected.
    if (endHour.getCurrentPosition() < startHour.getCurrentPosition()) {
      ToastUtils2.showToast(TextResources.getString(R.string.retail_poster_end_time_must_after_start_time));
      return;
    } else if (endHour.getCurrentPosition() == startHour.getCurrentPosition() &&
        endMinute.getCurrentPosition() < startMinute.getCurrentPosition()) {
      ToastUtils2.showToast(TextResources.getString(R.string.retail_poster_end_time_must_after_start_time));
      return;
    }
    // Without a listener, a valid selection is dropped without notice.
    if (listener != null) {
      listener.onTimeSelected(startHour.getCurrentPosition(), startMinute.getCurrentPosition(),
          endHour.getCurrentPosition(), endMinute.getCurrentPosition());
    }
  }

  public interface TimeSelectListener {
    void onTimeSelected(int startHour, int startMinute, int endHour, int endMinute);
  }
}
