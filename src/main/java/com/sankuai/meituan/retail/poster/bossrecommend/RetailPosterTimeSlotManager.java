/*
 * Lets the user keep up to two daily time ranges as rows in a bound container, each row storing
 * its start and end as seconds since midnight in view tags. bindContainer must run before
 * setTimes, getTimes or any picker result, because they all use the container and add button. A
 * click on the add button or on a row's time opens the one shared picker, whose listener remembers
 * the row being edited, if any. A picked range is checked for overlap against timeDurations, then
 * appended as a row or rebound onto the old one.
 */
package com.sankuai.meituan.retail.poster.bossrecommend;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.addapp.pickers.util.DateUtils;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.domain.bean.RetailListPosterResponse;
import com.sankuai.meituan.retail.poster.utils.PosterScheduleUtils;
import com.sankuai.wme.utils.CollectionUtil;
import com.sankuai.wme.utils.DisplayUtil2;
import com.sankuai.wme.utils.ToastUtil;
import com.sankuai.wme.utils.text.TextResources;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 时间段管理器类
 * <p>
 * 这个类负责管理海报的时间段设置，包括：
 * 1. 展示已设置的时间段列表
 * 2. 添加新的时间段（通过时间选择器）
 * 3. 删除已有的时间段
 * 4. 维护时间段数据的完整性
 * <p>
 * 主要功能：
 * - 最多添加2个时间段
 * - 每个时间段需要设置开始时间和结束时间
 * - 时间段之间不能重叠（在时间选择器选择时间后校验）
 * <p>
 * 使用场景：
 * 这个类主要用于海报效果期的时间段管理，即设置海报在哪些时间段内生效
 */
public final class RetailPosterTimeSlotManager {

    // 常量定义
    public static final int  maxTimeCount = 2;
    /**
     * Rows currently in the container: addTimeRow increments it, deletion decrements it, and
     * reaching maxTimeCount (2) disables the add button.
     */
    private             int  timeCount    = 0;
    // 时间段项点击监听器
    private TimeItemClickListener                               itemClickListener = new TimeItemClickListener();
    // 容器布局
    private LinearLayoutCompat                                  timeContainer;
    // 添加时间按钮
    private RelativeLayout                                      addTimeLayout;
    /**
     * Its listener is itemClickListener while rows can still be added, and null once two rows
     * exist.
     */
    private TextView                                            addTimeButton;
    private Activity                                            activity;
    // 时间选择器
    private RetailOnlyDayTimePicker                             timePicker;
    /**
     * Ranges used by the overlap check in TimePickedListener. When the caller passes a set, that
     * same set is kept, so additions and removals here change the caller's set. Rows added through
     * setTimes are not put into it.
     */
    private Set<RetailListPosterResponse.ListPosterEntity.TimeDurationVo> timeDurations;

    /**
     * 构造函数
     *
     * @param activity 当前Activity，用于创建UI组件
     */
    public RetailPosterTimeSlotManager(Activity activity, Set<RetailListPosterResponse.ListPosterEntity.TimeDurationVo> timeDurations) {
        this.activity = activity;
        // 默认的当前已经有的时间段
        if (timeDurations != null) {
            this.timeDurations = timeDurations;
        } else {
            this.timeDurations = new HashSet<>();
        }
        // The picker is built once and reused for every add and edit; only its listener is
        // replaced per click.
        initTimePicker(activity);
    }

    /**
     * 初始化管理器，设置容器和添加的时间段
     * <p>
     * 这个方法完成了以下工作：
     * 1. 绑定UI容器和按钮
     * 2. 设置添加按钮的点击事件
     *
     * @param container 时间段容器布局
     */
    public void bindContainer(LinearLayoutCompat container) {
        this.timeContainer = container;
        this.addTimeLayout = container.findViewById(R.id.addTimeLayout);
        this.addTimeButton = container.findViewById(R.id.addTimeButton);
        // The time tags are set only by bindTimeView, so a click on this button opens the picker
        // to add a new row.
        this.addTimeButton.setOnClickListener(this.itemClickListener);

    }

    // 初始化时间选择器
    private void initTimePicker(Activity activity) {
        if (timePicker == null) {
            timePicker = new RetailOnlyDayTimePicker(activity);
            timePicker.editable = false;
            timePicker.c(TextResources.getString(R.string.retail_poster_time_slot));
        }
    }

    // 检查是否达到最大时间段数量
    private boolean isMaxTimeReached() {
        return timeCount == maxTimeCount;
    }

    // 显示时间选择器
    private void showTimePicker(TextView timeView, int startTime, int endTime) {
        // A fresh listener per opening ties the result to the clicked row; timeView is null when
        // adding.
        timePicker.listener = new TimePickedListener(timeView);
        timePicker.show();
        timePicker.setSelectedTime(startTime, endTime);
    }

    /**
     * 检查给定的时间范围是否为全天时间
     * 判断逻辑：开始时间为0点，且结束时间为23:59（86340秒）
     *
     * @param duration 时间段VO对象，包含开始和结束时间
     * @return true表示是全天时间，false表示不是全天时间
     */
    private boolean isFullDay(RetailListPosterResponse.ListPosterEntity.TimeDurationVo duration) {
        RetailListPosterResponse.ListPosterEntity.TimeDurationVo fullDayTime = new RetailListPosterResponse.ListPosterEntity.TimeDurationVo();
        fullDayTime.startTime = 0;
        // 24 * 60 * 60 - 60 is 86340 seconds, i.e. 23:59. Only the exact pair 0 and 86340 counts
        // as full day, so 0 to 86400 does not.
        fullDayTime.endTime = 24 * 60 * 60 - 60; // 23:59:00
        return duration.startTime == fullDayTime.startTime && duration.endTime == fullDayTime.endTime;
    }

    /**
     * 创建一个表示全天时间的TimeDurationVo对象
     * 全天时间定义为：00:00:00 - 23:59:00
     *
     * @return 表示全天时间的TimeDurationVo对象
     */
    private RetailListPosterResponse.ListPosterEntity.TimeDurationVo createFullDayVo() {
        RetailListPosterResponse.ListPosterEntity.TimeDurationVo fullDay = new RetailListPosterResponse.ListPosterEntity.TimeDurationVo();
        fullDay.startTime = 0;
        fullDay.endTime = 24 * 60 * 60 - 60; // 23:59:00
        return fullDay;
    }

    /**
     * 绑定时间文本显示和相关的数据标签
     * 如果是全天时间，显示"全天"，否则显示具体时间范围
     * 同时将开始和结束时间的秒数保存到tag中，方便后续使用
     *
     * @param timeView 用于显示时间的TextView
     * @param timeText 要显示的时间文本
     * @param start    开始时间（以秒为单位的时间戳）
     * @param end      结束时间（以秒为单位的时间戳）
     */
    private void bindTimeView(TextView timeView, String timeText, int start, int end) {
        RetailListPosterResponse.ListPosterEntity.TimeDurationVo duration = new RetailListPosterResponse.ListPosterEntity.TimeDurationVo();
        duration.startTime = start;
        duration.endTime = end;
        // 时间格式化，如果是全天时间，显示"全天"
        timeView.setText(isFullDay(duration) ? "全天" : timeText);
        // The tags hold the raw seconds as Integer. getTimes, deletion and TimeItemClickListener
        // read them back with an int cast, and their presence marks a view as an existing row.
        timeView.setTag(R.id.retail_shop_decorate_pick_time_begin, start);
        timeView.setTag(R.id.retail_shop_decorate_pick_time_end, end);
    }

    /**
     * 添加时间段行
     * <p>
     * 这个方法完成了以下工作：
     * 1. 创建时间段显示视图
     * 2. 设置视图的标签和点击事件
     * 3. 将视图添加到容器中
     * 4. 更新计数器
     * 5. 检查是否达到最大数量，如果是则禁用添加按钮
     *
     * @param timeText 时间段文本
     * @param start    开始时间（以秒为单位）
     * @param end      结束时间（以秒为单位）
     */
    private void addTimeRow(String timeText, int start, int end) {
        // 不指定父布局，布局参数在addView时指定
        View timeView = LayoutInflater.from(activity).inflate(R.layout.retail_fragment_poster_effective_time_period_item, null);
        TextView checkTimeText = timeView.findViewById(R.id.time_prompt);
        checkTimeText.setText(activity.getResources().getString(R.string.retail_poster_show_time_withno, timeCount + 2));
        TextView time = timeView.findViewById(R.id.time);
        bindTimeView(time, timeText, start, end);
        // Because this view carries tags, clicking it opens the picker pre-set to this row's
        // range, in edit mode.
        time.setOnClickListener(new TimeItemClickListener());
        ImageView deleteIcon = timeView.findViewById(R.id.deleteIcon);
        // The delete listener reaches the row through the icon's parent, so the icon must be a
        // direct child of the inflated row root.
        deleteIcon.setOnClickListener(new DeleteTimeClickListener());

        LinearLayoutCompat.LayoutParams params = new LinearLayoutCompat.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtil2.dp2px(activity, 50.0F));
        int index = timeContainer.indexOfChild(addTimeLayout);
        // Inserting at the add layout's index keeps rows above the add button and in the order
        // added, which is the order getTimes returns.
        timeContainer.addView(timeView, index, params);

        timeCount++;
        // At two rows the add button is greyed out and its listener removed;
        // DeleteTimeClickListener restores both.
        if (timeCount == maxTimeCount) {
            addTimeButton.setText(activity.getResources().getString(R.string.retail_add_time_duration_most));
            addTimeButton.setTextColor(activity.getResources().getColor(R.color.retail_shop_add_shop_sign_text_disable_color));
            addTimeButton.setOnClickListener(null);
        }
    }

    /**
     * 设置时间段列表
     */
    public void setTimes(List<RetailListPosterResponse.ListPosterEntity.TimeDurationVo> times) {
        // Null or empty input leaves the container unchanged.
        if (CollectionUtil.isEmpty(times)) {
            return;
        }
        // 最多只显示maxTimeCount个时间段
        for (int i = 0; i < maxTimeCount && i < times.size(); i++) {
            if (times.get(i) == null) {
                continue;
            }
            long startTime = times.get(i).startTime;
            long endTime = times.get(i).endTime;
            String timeText = formatTimeRange(times.get(i));
            // The long seconds are cast to int to match the int tags.
            addTimeRow(timeText, (int) startTime, (int) endTime);
        }
    }

    private String formatTimeRange(RetailListPosterResponse.ListPosterEntity.TimeDurationVo duration) {
        // Example: 30600 seconds gives 30600 / 3600 = 8 for the hour and 30600 / 60 % 60 = 30 for
        // the minute. Each part is passed to DateUtils.a before joining as hour:minute -
        // hour:minute.
        return String.format("%s:%s - %s:%s", DateUtils.a((int) duration.startTime / 3600), // 时
                DateUtils.a((int) duration.startTime / 60 % 60), // 分
                DateUtils.a((int) duration.endTime / 3600), // 时
                DateUtils.a((int) duration.endTime / 60 % 60) // 分
        );
    }

    /**
     * 获取所有时间段
     */
    public List<RetailListPosterResponse.ListPosterEntity.TimeDurationVo> getTimes() {
        List<RetailListPosterResponse.ListPosterEntity.TimeDurationVo> times = new ArrayList<>();
        // The list is rebuilt from the views on every call. Only children with a time view holding
        // both tags are returned, so the add layout is skipped.
        for (int i = 0; i < timeContainer.getChildCount(); i++) {
            View view = timeContainer.getChildAt(i);
            if (R.id.addTimeLayout == view.getId()) {
                continue;
            }
            TextView tv = view.findViewById(R.id.time);
            if (tv == null) {
                continue;
            }
            Object beginTag = tv.getTag(R.id.retail_shop_decorate_pick_time_begin);
            Object endTag = tv.getTag(R.id.retail_shop_decorate_pick_time_end);
            if (beginTag == null || endTag == null) {
                continue;
            }

            RetailListPosterResponse.ListPosterEntity.TimeDurationVo duration = new RetailListPosterResponse.ListPosterEntity.TimeDurationVo();
            duration.startTime = (int) beginTag;
            duration.endTime = (int) endTag;
            times.add(duration);
        }

        return times;
    }

    public String formatTimeSummary() {
        StringBuilder builder = new StringBuilder();
        List<RetailListPosterResponse.ListPosterEntity.TimeDurationVo> times = getTimes();
        List<String> timeTexts = new ArrayList<>();
        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm");

        if (!CollectionUtil.isEmpty(times)) {
            for (RetailListPosterResponse.ListPosterEntity.TimeDurationVo scheduleTime : times) {
                long start = scheduleTime.startTime;
                long end = scheduleTime.endTime;
                timeTexts.add(formatter.format(start) + " - " + formatter.format(end));
            }
        }
        return builder.toString();
    }

    /**
     * 删除时间点击监听器
     * <p>
     * 这个内部类完成了以下工作：
     * 1. 处理删除按钮的点击事件
     * 2. 从容器中移除时间段视图
     * 3. 更新计数器
     * 4. 恢复添加按钮的显示
     */
    private final class DeleteTimeClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            View subView = (View) view.getParent();
            if (subView == null) {
                return;
            }
            // Clicks from a row that is no longer in this container are ignored, so timeCount is
            // decremented once per removed row.
            if (timeContainer.indexOfChild(subView) == -1) {
                return;
            }
            timeContainer.removeView(subView);
            timeCount--;
            // 恢复添加按钮的显示
            addTimeLayout.setVisibility(View.VISIBLE);
            // Deleting always re-enables adding, since fewer than two rows remain afterwards.
            addTimeButton.setText(activity.getResources().getString(R.string.retail_add_time_duration));
            addTimeButton.setTextColor(activity.getResources().getColor(R.color.retail_shop_show_prompt_color));
            addTimeButton.setOnClickListener(itemClickListener);
            TextView rowTimeView = subView.findViewById(R.id.time);
            // The range is rebuilt from the row's tags, so it is removed only if the set finds an
            // equal entry.
            timeDurations.remove(new RetailListPosterResponse.ListPosterEntity.TimeDurationVo((int) rowTimeView.getTag(R.id.retail_shop_decorate_pick_time_begin),
                    (int) rowTimeView.getTag(R.id.retail_shop_decorate_pick_time_end)));
        }
    }

    /**
     * 时间选择器选择监听器
     * <p>
     * 这个内部类完成了以下工作：
     * 1. 处理时间选择器的选择事件
     * 2. 将选择的时间段添加到容器中
     * 3. 隐藏时间选择器
     */
    private final class TimePickedListener implements RetailOnlyDayTimePicker.TimeSelectListener {
        /**
         * Null when the picker was opened from the add button; otherwise the time view of the row
         * being edited.
         */
        private TextView timeView;

        TimePickedListener(TextView timeView) {
            this.timeView = timeView;
        }

        @Override
        public void onTimeSelected(int startH, int startM, int endH, int endM) {
            // Example: 8:30 to 17:00 gives start 30600 and end 61200 seconds.
            int start = startH * 60 * 60 + startM * 60;
            int end = endH * 60 * 60 + endM * 60;
            RetailListPosterResponse.ListPosterEntity.TimeDurationVo timeDurationVo = new RetailListPosterResponse.ListPosterEntity.TimeDurationVo(start, end);
            // 检验新增的时间是否重叠
            // When editing a row, its own earlier range is taken out first and put back on overlap.
            RetailListPosterResponse.ListPosterEntity.TimeDurationVo previous = null;
            boolean previousRemoved = false;
            if (timeView != null) {
                previous = new RetailListPosterResponse.ListPosterEntity.TimeDurationVo((int) timeView.getTag(R.id.retail_shop_decorate_pick_time_begin),
                        (int) timeView.getTag(R.id.retail_shop_decorate_pick_time_end));
                previousRemoved = timeDurations.remove(previous);
            }
            // The overlap test runs without the edited row's old range, so moving a row does not
            // clash with itself. On a clash the old range is put back and no view changes.
            if (PosterScheduleUtils.isTimeInDurations(timeDurations, start, end)) {
                if (previousRemoved) {
                    timeDurations.add(previous);
                }
                ToastUtil.showToastRes(R.string.retail_time_conflict);
                return;
            }
            // The range is recorded only after passing the check and before the view changes, so
            // the set and the rows stay in step.
            timeDurations.add(timeDurationVo);

            String timeText = String.format("%s:%s - %s:%s", DateUtils.a(startH), DateUtils.a(startM), DateUtils.a(endH), DateUtils.a(endM)
            );
            // Null timeView means add mode, so a new row is appended; otherwise the clicked row is
            // rebound with the new text and tags.
            if (timeView == null) {
                addTimeRow(timeText, start, end);
            } else {
                bindTimeView(timeView, timeText, start, end);
            }
            timePicker.c();
        }

        private void addTimeFromPicker(String timeText, int start, int end) {
            addTimeRow(timeText, start, end);
        }
    }

    /**
     * 时间段项点击监听器
     * 内部类实现
     */
    private final class TimeItemClickListener implements View.OnClickListener {
        private TimeItemClickListener() {
        }

        @Override
        public void onClick(View view) {
            Object startTag = view.getTag(R.id.retail_shop_decorate_pick_time_begin);
            Object endTag = view.getTag(R.id.retail_shop_decorate_pick_time_end);
            // Only a row's time view has both tags, so the add button yields a null timeView and
            // an initial selection of 0 to 0, while a row passes its stored seconds.
            TextView timeView = (startTag != null && endTag != null) ? (TextView) view : null;
            showTimePicker(timeView, startTag == null ? 0 : (int) startTag, endTag == null ? 0 : (int) endTag);
        }
    }
}
