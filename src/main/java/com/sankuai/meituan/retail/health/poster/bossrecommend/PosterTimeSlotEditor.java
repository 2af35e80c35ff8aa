/*
 * Manages the editable list of poster display time ranges inside a container layout, up to
 * MAX_TIME_SLOTS rows. Clicks on the add button or on a row's time text open one shared
 * RetailOnlyDayTimePicker, and its TimePickerCallback checks the chosen range against
 * timeDurations. If there is no conflict, the callback either rewrites the clicked row or inserts
 * a new row before the add-time layout. Each row keeps its range as start and end seconds in two
 * view tags, which edit, delete and collectTimeDurations read back. slotCount and the add button's
 * enabled look change together on add and delete, and bindContainer must run before rows are shown
 * or collected.
 */
package com.sankuai.meituan.retail.health.poster.bossrecommend;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.addapp.pickers.util.DateUtils;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.health.domain.bean.RetailListPosterResponse.ListPosterEntity;
import com.sankuai.meituan.retail.health.poster.utils.PosterScheduleUtils;
import com.sankuai.wme.utils.CollectionUtil;
import com.sankuai.wme.utils.DisplayUtil2;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.utils.text.TextResources;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 封装"有效时间"编辑子组件，包括：
 *   1. 时间段展示与添加（最多 2 段）
 *   2. 时间选择弹窗（RetailOnlyDayTimePicker）
 *   3. 删除时间段
 *   4. 与已有时间段的冲突检测
 */
public final class PosterTimeSlotEditor {

    /**
     * Row cap: reaching it disables the add button, and setTimeDurations shows at most this many
     * of the given ranges.
     */
    public static final int MAX_TIME_SLOTS = 2;

    public Activity activity;
    /**
     * Number of time rows now in the container; raised in addTimeRow, lowered on delete, and
     * compared with MAX_TIME_SLOTS.
     */
    public int slotCount = 0;
    public LinearLayoutCompat container;
    public RelativeLayout addTimeLayout;
    public TextView addTimeButton;
    /**
     * Shared listener for the add button, whose view carries no time tags, so its clicks open the
     * picker for a new row; delete handling reattaches this same instance.
     */
    public TimeViewClickListener timeClickListener = new TimeViewClickListener();

    // 已配置的时间段集合，用于冲突检测
    public Set<ListPosterEntity.TimeDurationVo> timeDurations;
    /**
     * Single picker reused for every add and edit; each opening replaces its listener with a
     * callback for that opening's target.
     */
    public RetailOnlyDayTimePicker timePicker;

    /**
     * The given set is kept as the same reference, so ranges added or removed here also change the
     * caller's set; null gets a fresh empty set instead. The picker is built once here.
     */
    public PosterTimeSlotEditor(Activity activity, Set<ListPosterEntity.TimeDurationVo> businessDurations) {
        this.activity = activity;
        if (businessDurations != null) {
            this.timeDurations = businessDurations;
        } else {
            this.timeDurations = new HashSet<>();
        }
        ensureTimePicker(activity);
    }

    /**
     * 绑定时间容器布局，同时初始化"添加时间"按钮
     */
    public void bindContainer(LinearLayoutCompat layout) {
        // Must be called before setTimeDurations or collectTimeDurations, which use container,
        // addTimeLayout and addTimeButton.
        this.container = layout;
        this.addTimeLayout = container.findViewById(R.id.addTimeLayout);
        addTimeButton = container.findViewById(R.id.addTimeButton);
        addTimeButton.setOnClickListener(timeClickListener);
    }

    private void ensureTimePicker(Activity activity) {
        if (timePicker == null) {
            timePicker = new RetailOnlyDayTimePicker(activity);
            timePicker.pickerEnabled = false;
            timePicker.c(TextResources.getString13(R.string.retail_poster_time_slot));
        }
    }

    /**
     * Exact equality works because slotCount rises one step per row, so with a cap of 2 the limit
     * is reached as the second row is added.
     */
    private boolean isSlotLimitReached() {
        return slotCount == MAX_TIME_SLOTS;
    }

    private void showTimePicker(TextView existingView, int startTime, int endTime) {
        // The new callback ties this opening to existingView: null means a new row is added,
        // otherwise that row is updated in place.
        timePicker.listener = new TimePickerCallback(existingView);
        timePicker.show();
        timePicker.setSelectedHours(startTime, endTime);
    }

    /**
     * 将时间段填充到对应的 TextView
     * 若时间段为全天（0:00~23:59），则显示"全天"，否则显示时间范围文本
     */
    private void fillTimeView(TextView timeView, String displayText, int startSeconds, int endSeconds) {
        ListPosterEntity.TimeDurationVo candidate = new ListPosterEntity.TimeDurationVo();
        candidate.startTime = startSeconds;
        candidate.endTime = endSeconds;
        // The view shows "全天" only when the range is exactly 0 to 86340 seconds, otherwise
        // displayText; in both cases the seconds go into the two tags that edits, deletes and
        // collection read.
        boolean isFullDay = !isFullDay(candidate);
        timeView.setText(isFullDay ? displayText : "全天");
        timeView.setTag(R.id.retail_shop_decorate_pick_time_begin, startSeconds);
        timeView.setTag(R.id.retail_shop_decorate_pick_time_end, endSeconds);
    }

    private boolean isFullDay(ListPosterEntity.TimeDurationVo vo) {
        ListPosterEntity.TimeDurationVo fullDay = createFullDayVo();
        return vo.startTime == fullDay.startTime && vo.endTime == fullDay.endTime;
    }

    private ListPosterEntity.TimeDurationVo createFullDayVo() {
        ListPosterEntity.TimeDurationVo fullDay = new ListPosterEntity.TimeDurationVo();
        fullDay.startTime = 0L;
        // 86340 = 23 * 3600 + 59 * 60, which is 23:59.
        fullDay.endTime = 86340L;
        return fullDay;
    }

    private void addTimeRow(String displayText, int startSeconds, int endSeconds) {
        // Inflated with no parent; the layout params below give the row full width and a 50 dp
        // height.
        View itemView = LayoutInflater.from(activity).inflate(
                Paladin.trace(R.layout.retail_health_fragment_poster_effective_time_period_item), null);
        TextView promptView = itemView.findViewById(R.id.time_prompt);
        promptView.setText(activity.getResources().getString(R.string.retail_poster_show_time_withno, slotCount + 2));
        TextView timeView = itemView.findViewById(R.id.time);
        fillTimeView(timeView, displayText, startSeconds, endSeconds);
        timeView.setOnClickListener(new TimeViewClickListener());
        ImageView deleteIcon = itemView.findViewById(R.id.deleteIcon);
        // On delete, the row's current tags decide which range is removed.
        deleteIcon.setOnClickListener(new DeleteTimeClickListener());
        LinearLayoutCompat.LayoutParams params = new LinearLayoutCompat.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                DisplayUtil2.dpToPx(activity, 50.0F));
        // Inserting at the add layout's index keeps the add-time layout after all rows, so rows
        // appear in the order they were added.
        int addTimeIndex = container.indexOfChild(addTimeLayout);
        container.addView(itemView, addTimeIndex, params);
        slotCount++;
        // On reaching the cap, the button's text and colour change and its listener is removed;
        // DeleteTimeClickListener restores all three.
        if (isSlotLimitReached()) {
            addTimeButton.setText(activity.getResources().getString(R.string.retail_add_time_duration_most));
            addTimeButton.setTextColor(activity.getResources().getColor(R.color.retail_shop_add_shop_sign_text_disable_color));
            addTimeButton.setOnClickListener(null);
        }
    }

    /**
     * 初始化时将已有的时间段回显到编辑界面（必须在 bindContainer 之后调用）
     */
    public void setTimeDurations(List<ListPosterEntity.TimeDurationVo> existingDurations) {
        // Null or empty input leaves the editor with no rows.
        if (CollectionUtil.isEmpty(existingDurations)) {
            return;
        }
        // Only the first MAX_TIME_SLOTS entries are read; a null entry is skipped but still uses
        // up one of those positions, so [null, a, b] shows only a.
        for (int i = 0; i < MAX_TIME_SLOTS && i < existingDurations.size(); i++) {
            if (existingDurations.get(i) == null) {
                continue;
            }
            long startSeconds = existingDurations.get(i).startTime;
            long endSeconds = existingDurations.get(i).endTime;
            ListPosterEntity.TimeDurationVo vo = existingDurations.get(i);
            // Seconds are split into hour and minute, for example 30600 gives hour 8 and minute
            // 30.
            String startHour = DateUtils.a((int) vo.startTime / 3600);
            String startMin = DateUtils.a(((int) vo.startTime / 60) % 60);
            String endHour = DateUtils.a((int) vo.endTime / 3600);
            String endMin = DateUtils.a(((int) vo.endTime / 60) % 60);
            String displayText = String.format("%s:%s - %s:%s", startHour, startMin, endHour, endMin);
            addTimeRow(displayText, (int) startSeconds, (int) endSeconds);
        }
    }

    /**
     * 将时间段格式化为展示用字符串
     */
    private String formatTimeRange(ListPosterEntity.TimeDurationVo vo) {
        String startHour = DateUtils.a((int) vo.startTime / 3600);
        String startMin = DateUtils.a(((int) vo.startTime / 60) % 60);
        String endHour = DateUtils.a((int) vo.endTime / 3600);
        String endMin = DateUtils.a(((int) vo.endTime / 60) % 60);
        return String.format("%s:%s - %s:%s", startHour, startMin, endHour, endMin);
    }

    /**
     * 收集容器中所有已设置的时间段
     */
    public List<ListPosterEntity.TimeDurationVo> collectTimeDurations() {
        List<ListPosterEntity.TimeDurationVo> result = new ArrayList<>();
        // 遍历容器中所有子 View，找出时间段展示区域（跳过"添加时间"按钮）
        for (int i = 0; i < container.getChildCount(); i++) {
            View child = container.getChildAt(i);
            if (R.id.addTimeLayout == child.getId()) {
                continue;
            }
            // Rows without a time view, or without both tags, are skipped.
            TextView timeView = child.findViewById(R.id.time);
            if (timeView == null) {
                continue;
            }
            Object beginTag = timeView.getTag(R.id.retail_shop_decorate_pick_time_begin);
            Object endTag = timeView.getTag(R.id.retail_shop_decorate_pick_time_end);
            if (beginTag == null || endTag == null) {
                continue;
            }
            ListPosterEntity.TimeDurationVo vo = new ListPosterEntity.TimeDurationVo();
            // fillTimeView stores the tags as Integer, so these casts unbox them; the result
            // follows the container's child order.
            vo.startTime = (Integer) beginTag;
            vo.endTime = (Integer) endTag;
            result.add(vo);
        }
        return result;
    }

    /**
     * 格式化各时间段；格式化结果未写入 builder，返回值始终为空串
     */
    public String formatTimeDurations() {
        StringBuilder builder = new StringBuilder();
        List<ListPosterEntity.TimeDurationVo> durations = collectTimeDurations();
        List<String> parts = new ArrayList<>();
        SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");
        if (!CollectionUtil.isEmpty(durations)) {
            for (ListPosterEntity.TimeDurationVo vo : durations) {
                long startMs = vo.startTime;
                long endMs = vo.endTime;
                parts.add(timeFormat.format(startMs) + " - " + timeFormat.format(endMs));
            }
        }
        return builder.toString();
    }

    // =====================================================================
    // 内部点击监听器
    // =====================================================================

    private final class TimeViewClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            Object beginObj = v.getTag(R.id.retail_shop_decorate_pick_time_begin);
            Object endObj = v.getTag(R.id.retail_shop_decorate_pick_time_end);
            // 有 tag 的 View 为已有时间段，选择后原地更新；否则新增时间段
            TextView targetView = (beginObj != null && endObj != null) ? (TextView) v : null;
            // The add button has no tags, so the picker opens preset to 0 and 0.
            int begin = beginObj == null ? 0 : (int) beginObj;
            int end = endObj == null ? 0 : (int) endObj;
            showTimePicker(targetView, begin, end);
        }
    }

    private final class DeleteTimeClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // The icon's parent is taken as the row; removal only goes ahead while that view is
            // still a child of the container, so a repeated click does nothing.
            View timeRow = (View) v.getParent();
            if (timeRow != null && container.indexOfChild(timeRow) != -1) {
                container.removeView(timeRow);
                slotCount--;
                // Dropping below the cap brings back the add button's normal text, colour and
                // shared listener.
                addTimeLayout.setVisibility(View.VISIBLE);
                addTimeButton.setText(activity.getResources().getString(R.string.retail_add_time_duration));
                addTimeButton.setTextColor(activity.getResources().getColor(R.color.retail_shop_show_prompt_color));
                addTimeButton.setOnClickListener(timeClickListener);
                TextView rowTimeView = timeRow.findViewById(R.id.time);
                timeDurations.remove(new ListPosterEntity.TimeDurationVo((int) rowTimeView.getTag(R.id.retail_shop_decorate_pick_time_begin),
                        (int) rowTimeView.getTag(R.id.retail_shop_decorate_pick_time_end)));
            }
        }
    }

    private final class TimePickerCallback implements RetailOnlyDayTimePicker.OnTimeSelectedListener {
        // 若传入非 null，表示更新已有 View；null 表示新增时间段
        public TextView timeView;

        public TimePickerCallback(TextView existingView) {
            this.timeView = existingView;
        }

        @Override
        public void onTimeSelected(int startHour, int startMin, int endHour, int endMin) {
            // For example, 9:30 to 18:00 gives 34200 and 64800 seconds.
            int startSeconds = startHour * 3600 + startMin * 60;
            int endSeconds = endHour * 3600 + endMin * 60;
            ListPosterEntity.TimeDurationVo selected = new ListPosterEntity.TimeDurationVo(startSeconds, endSeconds);
            // The check runs against every range in timeDurations. When editing a row, the row's own
            // earlier range is taken out first and put back on conflict.
            ListPosterEntity.TimeDurationVo previous = null;
            boolean previousRemoved = false;
            if (timeView != null) {
                previous = new ListPosterEntity.TimeDurationVo((int) timeView.getTag(R.id.retail_shop_decorate_pick_time_begin),
                        (int) timeView.getTag(R.id.retail_shop_decorate_pick_time_end));
                previousRemoved = timeDurations.remove(previous);
            }
            // On conflict a toast is shown and the method returns before any view changes and
            // before timePicker.c() is called.
            if (PosterScheduleUtils.isInAnyDuration(timeDurations, startSeconds, endSeconds)) {
                if (previousRemoved) {
                    timeDurations.add(previous);
                }
                ToastUtils2.showToastRes(R.string.retail_time_conflict);
                return;
            }
            // Only a range that passed the check is stored in timeDurations.
            timeDurations.add(selected);
            String startHourStr = DateUtils.a(startHour);
            String startMinStr = DateUtils.a(startMin);
            String endHourStr = DateUtils.a(endHour);
            String endMinStr = DateUtils.a(endMin);
            String displayText = String.format("%s:%s - %s:%s", startHourStr, startMinStr, endHourStr, endMinStr);
            if (timeView != null) {
                // 更新已有时间段
                fillTimeView(timeView, displayText, startSeconds, endSeconds);
            } else {
                // 新增时间段
                addNewTimeRow(displayText, startSeconds, endSeconds);
            }
            timePicker.c();
        }

        private void addNewTimeRow(String displayText, int startSeconds, int endSeconds) {
            addTimeRow(displayText, startSeconds, endSeconds);
        }
    }
}
