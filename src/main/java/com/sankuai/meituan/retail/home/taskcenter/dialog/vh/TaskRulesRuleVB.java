package com.sankuai.meituan.retail.home.taskcenter.dialog.vh;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.widget.BaseViewHolderAdapter;
import com.sankuai.meituan.retail.common.widget.recyclerview.MultiTypeAdapter2;
import com.sankuai.meituan.retail.home.taskcenter.domain.bean.TaskRulesBean;
import com.sankuai.wme.imageloader.ImageLoader2;

import java.util.List;

/**
 * Binds the rules block of the task rules dialog: the item's data is the whole list of
 * RuleItemVo, shown one row per rule (icon, name, description).
 */
public final class TaskRulesRuleVB extends BaseViewHolderAdapter {

    @Override
    public int getLayout() {
        return R.layout.retail_task_rules_rule_item_layout;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(View view) {
        return new RuleHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, Object obj, int i) {
        MultiTypeAdapter2.Item entry = (MultiTypeAdapter2.Item) obj;
        if (!(entry.data instanceof List)) {
            return;
        }
        LinearLayout container = ((RuleHolder) viewHolder).ruleContainer;
        container.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(container.getContext());
        for (Object item : (List<?>) entry.data) {
            if (!(item instanceof TaskRulesBean.RuleItemVo)) {
                continue;
            }
            TaskRulesBean.RuleItemVo rule = (TaskRulesBean.RuleItemVo) item;
            View row = inflater.inflate(R.layout.retail_task_rules_rule_row_layout, container, false);
            ((TextView) row.findViewById(R.id.ruleName)).setText(rule.ruleName);
            ((TextView) row.findViewById(R.id.ruleDesc)).setText(rule.ruleDesc);
            ImageView icon = (ImageView) row.findViewById(R.id.ruleIcon);
            if (TextUtils.isEmpty(rule.ruleIcon)) {
                icon.setVisibility(View.GONE);
            } else {
                ImageLoader2.getInstance().with(container.getContext()).load(rule.ruleIcon).into(icon);
            }
            container.addView(row);
        }
    }

    public static class RuleHolder extends RecyclerView.ViewHolder {
        public LinearLayout ruleContainer;

        public RuleHolder(View view) {
            super(view);
            ruleContainer = (LinearLayout) view.findViewById(R.id.ruleContainer);
        }
    }
}
