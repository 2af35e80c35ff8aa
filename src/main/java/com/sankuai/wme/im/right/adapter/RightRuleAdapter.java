/*
 * Renders rule question-and-answer entries as rows with a title and either a text body or a nested
 * list of introductions. getView reuses rows through a ViewHolder stored in the view tag, clears
 * the reused fields, then fills them from the entry's detail. When the detail carries
 * introductions, it hides the body and gives the nested SimpleListView a fresh IntroductionAdapter
 * over that list. The constructor replaces a null list with an empty one, so getCount returns 0.
 */
package com.sankuai.wme.im.right.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.widget.SimpleListView;
import com.sankuai.wme.im.right.bean.RightRuleData;
import com.sankuai.wme.utils.text.TextHighlightUtils;

import java.util.ArrayList;
import java.util.List;

public final class RightRuleAdapter extends BaseAdapter {

    static {
        Paladin.record(-8088176731350101256L);
    }

    public Context context;
    public List<RightRuleData.MessageRightsRuleDescriptionBean.AnsToQuestionBean> rules;

    public RightRuleAdapter(Context context, List<RightRuleData.MessageRightsRuleDescriptionBean.AnsToQuestionBean>
            rules) {
        this.context = context;
        if (rules == null) {
            this.rules = new ArrayList<>();
        } else {
            this.rules = rules;
        }
    }

    @Override
    public int getCount() {
        return rules.size();
    }

    @Override
    public Object getItem(int position) {
        return rules.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Only a newly inflated row gets a holder; a recycled convertView already carries one in
        // its tag, which saves the findViewById lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(Paladin.trace(R.layout.dialog_im_right_rule_item),
                    null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        RightRuleData.MessageRightsRuleDescriptionBean.AnsToQuestionBean rule = rules.get(position);
        // Recycled rows keep the previous entry's text and nested list, so these are cleared
        // before binding. Otherwise a row with an empty title or content would show stale values.
        holder.titleView.setText("");
        holder.contentView.setText("");
        holder.introductionList.setVisibility(View.GONE);
        // A rule with no detail is left blank.
        if (rule != null && rule.getDetail() != null) {
            RightRuleData.MessageRightsRuleDescriptionBean.AnsToQuestionBean.DetailBean detail = rule.getDetail();
            if (!TextHighlightUtils.isEmptyOrNullText(rule.getTitle())) {
                holder.titleView.setText(rule.getTitle());
            }
            if (!TextHighlightUtils.isEmptyOrNullText(detail.getContent())) {
                // Rich-text content is parsed as HTML, so its markup renders as styling rather
                // than raw tags.
                if (detail.isContentTypeOfRichText()) {
                    holder.contentView.setText(Html.fromHtml(detail.getContent()));
                } else {
                    holder.contentView.setText(detail.getContent());
                }
            }
            // Introductions take precedence over content: a non-empty list hides the body text
            // even when content was set just above.
            if (detail.getIntroductions() != null && detail.getIntroductions().size() > 0) {
                holder.contentView.setVisibility(View.GONE);
                holder.introductionList.setVisibility(View.VISIBLE);
                // A new adapter is made on each bind, so the nested list always matches this
                // position's detail.
                IntroductionAdapter adapter = new IntroductionAdapter(context, detail.getIntroductions());
                holder.introductionList.setAdapter(adapter);

            } else {
                holder.contentView.setVisibility(View.VISIBLE);
                holder.introductionList.setVisibility(View.GONE);
            }
        }

        return convertView;
    }

    /**
     * Caches a row's three child views, so rebinding a recycled row skips the lookups.
     */
    static final class ViewHolder {
        public TextView titleView;
        public TextView contentView;
        public SimpleListView introductionList;

        public ViewHolder(View view) {
            titleView = (TextView) view.findViewById(R.id.dialog_right_item_title_tv);
            contentView = (TextView) view.findViewById(R.id.dialog_right_item_content_tv);
            introductionList = (SimpleListView) view.findViewById(R.id.dialog_right_item_introduction_list);
        }
    }
}
