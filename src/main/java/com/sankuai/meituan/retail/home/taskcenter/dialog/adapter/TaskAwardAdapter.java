package com.sankuai.meituan.retail.home.taskcenter.dialog.adapter;

import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meituan.android.paladin.PaladinResolver;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.home.taskcenter.domain.bean.TaskAward;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds one row per award for TaskAwardDisplayDialog: the award content as the name line and its
 * description below.
 */
public class TaskAwardAdapter {

    private final List<TaskAward> awards;

    public TaskAwardAdapter(@Nullable List<TaskAward> awards) {
        this.awards = awards == null ? new ArrayList<TaskAward>() : awards;
    }

    public int getCount() {
        return awards.size();
    }

    /** The row for the award at position, or null when there is no award there. */
    @Nullable
    public View createItemView(LayoutInflater inflater, ViewGroup parent, int position) {
        if (position < 0 || position >= awards.size() || awards.get(position) == null) {
            return null;
        }
        TaskAward award = awards.get(position);
        View view = inflater.inflate(PaladinResolver.resolveLayout(R.layout.retail_task_rules_award_item_layout), parent, false);
        ((TextView) view.findViewById(R.id.awardName)).setText(award.content);
        ((TextView) view.findViewById(R.id.awardProfile)).setText(award.desc);
        view.findViewById(R.id.awardFaq).setVisibility(View.GONE);
        return view;
    }
}
