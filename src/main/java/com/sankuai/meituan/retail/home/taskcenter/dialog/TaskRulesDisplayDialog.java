/*
 * Shows a floating dialog that lists a task's rules and rewards from one serialized bean. The
 * static show method stores the bean in the fragment arguments. When the content view is built,
 * initContentView finds the views, registers item binders and a converter on the shared adapter,
 * then reads the bean back and hands it to the adapter as a one-element list. The converter
 * flattens that bean into a header and one rules item, then a header and one item per award. The
 * grid's span lookup gives award items half a row, so they sit two per line.
 */
package com.sankuai.meituan.retail.home.taskcenter.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.retail.common.widget.dialog.fragment.FloatDialogFragment;
import com.sankuai.meituan.retail.common.widget.dialog.fragment.WebDialogFragment;
import com.sankuai.meituan.retail.widget.GridSpacingItemDecoration;
import com.sankuai.meituan.retail.common.widget.recyclerview.MultiTypeAdapter2;
import com.sankuai.meituan.retail.home.taskcenter.dialog.vh.TaskRulesRewardVB;
import com.sankuai.meituan.retail.home.taskcenter.dialog.vh.TaskRulesRuleVB;
import com.sankuai.meituan.retail.home.taskcenter.dialog.vh.TaskRulesSubLabelVB;
import com.sankuai.meituan.retail.home.taskcenter.domain.bean.TaskRulesBean;
import com.sankuai.wme.utils.DensityUtils2;

import java.util.ArrayList;
import java.util.List;

/**
 * 展示任务规则详情的弹出框。
 * 通过传递 TaskRulesBean 数据来渲染页面内容。
 */
public class TaskRulesDisplayDialog extends FloatDialogFragment {

    // 定义用于 Bundle 的 key
    private static final String RULES_DATA_KEY = "rules_data";

    // 视图组件
    private TextView titleView;
    private TextView labelView;
    private RecyclerView recyclerView;
    private TextView confirmButton;

    /**
     * 适配器实例化，用于显示任务规则列表。
     */
    private MultiTypeAdapter2 layoutBaseAdapter = new MultiTypeAdapter2();

    /**
     * 默认构造函数，空实现。
     */
    public TaskRulesDisplayDialog() {
    }

    /**
     * 静态方法展示任务规则对话框。
     *
     * @param fragmentManager 当前的 FragmentManager。
     * @param data            任务规则的数据。
     * @return 是否成功显示对话框。
     */
    public static boolean showRulesDialog(FragmentManager fragmentManager,
                                          TaskRulesBean data) {
        // A null bean returns false before any fragment is created, so callers can tell that
        // nothing was shown.
        if (data == null) return false;

        // 初始化参数 Bundle
        Bundle bundle = new Bundle();
        // The bean goes into the arguments rather than a field, so the fragment framework keeps it
        // when it recreates the dialog; this requires TaskRulesBean to be Serializable.
        bundle.putSerializable(RULES_DATA_KEY, data);

        // 创建并显示 DialogFragment
        TaskRulesDisplayDialog dialog = new TaskRulesDisplayDialog();
        dialog.setArguments(bundle);
        // The return value only means show was called; the transaction is committed
        // asynchronously, so the dialog may not be on screen yet.
        dialog.show(fragmentManager, TAG_FRAGMENT);

        return true;
    }

    @Override
    public final View createContentView(Context context) {
        // 加载并返回对话框的布局
        return LayoutInflater.from(context).inflate(R.layout.retail_task_rules_dialog_layout, null);
    }

    @Override
    public final void initContentView(View view) {
        super.initContentView(view);

        // 初始化视图组件
        titleView = view.findViewById(R.id.title);
        labelView = view.findViewById(R.id.label);
        recyclerView = view.findViewById(R.id.recycleView);
        confirmButton = view.findViewById(R.id.clickButton);

        // 设置确认按钮点击事件
        confirmButton.setOnClickListener(getDismissClickListener());

        // 设置适配器
        setupAdapter();

        // 绑定数据
        bindArguments();
    }

    @Override
    public final void onDialogReady(Dialog dialog) {
        super.onDialogReady(dialog);

        // 设置对话框的尺寸
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        // The width is a fixed 320dp converted for the screen density, while the height wraps the
        // content, so the list decides how tall the dialog is.
        layoutParams.width = DensityUtils2.dpToPx(320.0F);
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(layoutParams);
    }

    private void setupAdapter() {
        // 注册 item 类型
        registerItemTypes();

        // 初始化 GridLayoutManager
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        // 这里的spanSize表示每个view占几份
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // For example, two rules and three awards give label, rule, label, reward, reward,
                // reward; the spans are 2, 2, 2, 1, 1, 1, so the first two rewards share a row and
                // the third sits alone on a half row.
                if (layoutBaseAdapter.getItemViewType(position) == VIEW_REWARD) {
                    return 1; // 奖励视图占一半
                }
                return 2; // 其他视图占满整行
            }
        });

        // 添加分割线
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(DensityUtils2.dpToPx(8.0F), 2, true));

        // 设置布局管理器和适配器
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(layoutBaseAdapter);

    }

    /**
     * 注册不同类型的视图对应的 ViewBinder。
     */
    private void registerItemTypes() {
        layoutBaseAdapter.registerDelegate(VIEW_LABEL, new TaskRulesSubLabelVB());  // 注册子标签 ViewBinder
        layoutBaseAdapter.registerDelegate(VIEW_RULE, new TaskRulesRuleVB());  // 注册规则 ViewBinder
        TaskRulesRewardVB taskRulesRewardVB = new TaskRulesRewardVB();
        // FAQ clicks on a reward open its url in a web dialog through the child fragment manager,
        // so that dialog belongs to this one. A fixed acknowledgement label is passed as its
        // button text.
        taskRulesRewardVB.setFaqListener((widget, title, url) -> {
            WebDialogFragment.showWebDialog(getChildFragmentManager(), url, title, "我知道了");
        });
        layoutBaseAdapter.registerDelegate(VIEW_REWARD, taskRulesRewardVB); // 注册奖励 ViewBinder
        layoutBaseAdapter.setConverter(new RulesItemProvider()); // 通用项提供者
    }

    // region - 数据绑定
    private void bindArguments() {
        // If the arguments or the bean are missing, the method returns early and leaves the texts
        // and list empty, for example when the dialog is built with the no-argument constructor
        // instead of showRulesDialog.
        if (getArguments() == null) return;

        // 获取任务规则数据
        TaskRulesBean data = (TaskRulesBean) getArguments().getSerializable(RULES_DATA_KEY);
        if (data == null) return;

        // 设置标题和标签文本
        titleView.setText(data.activityLabel);
        labelView.setText(data.activityName);

        // 提交数据到适配器
        List<TaskRulesBean> dataSources = new ArrayList<>();
        dataSources.add(data);
        layoutBaseAdapter.setData(dataSources);
    }

    // endregion

    // region - ViewBinder 定义
    // 数据项提供者
    private final class RulesItemProvider implements MultiTypeAdapter2.DataConverter<TaskRulesBean> {

        @Override
        public final List<MultiTypeAdapter2.Item> convert(List<TaskRulesBean> taskRulesBeans) {
            List<MultiTypeAdapter2.Item> result = new ArrayList<>();

            // 如果列表为空，返回空结果
            if (CollectionUtils2.isEmpty(taskRulesBeans) || taskRulesBeans.get(0) == null) {
                return result;
            }

            // 提取第一个数据项
            TaskRulesBean extractedData = taskRulesBeans.get(0);

            // 获取并添加规则标签及数据
            List<TaskRulesBean.RuleItemVo> rules = extractedData.activityRules;
            // Each section header is added only when its list is non-empty, so a missing rules
            // list also drops the rules header.
            if (!CollectionUtils2.isEmpty(rules)) {
                result.add(createHeader("活动规则"));
                addRuleItems(result, rules);
            }

            // 获取并添加奖励数据
            List<TaskRulesBean.AwardVo> rewards = extractedData.awards;
            if (!CollectionUtils2.isEmpty(rewards)) {
                result.add(createHeader("奖励介绍"));
                addAwardItems(result, rewards);
            }

            return result;
        }

        /**
         * 创建标题项。
         *
         * @param title 标题文本。
         * @return 标题项。
         */
        private MultiTypeAdapter2.Item createHeader(String title) {
            return new MultiTypeAdapter2.Item(VIEW_LABEL, title);
        }

        /**
         * 添加规则项。
         *
         * @param result 结果列表。
         * @param rules  规则项列表。
         */
        private void addRuleItems(List<MultiTypeAdapter2.Item> result, List<TaskRulesBean.RuleItemVo> rules) {
            // All rules go into a single full-row item, unlike awards, which become one half-row
            // item each.
            result.add(new MultiTypeAdapter2.Item(VIEW_RULE, rules));
        }

        /**
         * 添加奖励项。
         *
         * @param result 结果列表。
         * @param rewards  奖励项列表。
         */
        private void addAwardItems(List<MultiTypeAdapter2.Item> result, List<TaskRulesBean.AwardVo> rewards) {
            for (TaskRulesBean.AwardVo reward : rewards) {
                result.add(new MultiTypeAdapter2.Item(VIEW_REWARD, reward));
            }
        }
    }
    // endregion

    // region - 常量定义
    private static final int VIEW_LABEL = 1;  // 标签视图类型

    private static final int VIEW_RULE = 2;  // 规则视图类型

    private static final int VIEW_REWARD = 3;  // 奖励视图类型

    private static final String TAG_FRAGMENT = "task_rules_Tag";  // Fragment 的标签
    // endregion
}
