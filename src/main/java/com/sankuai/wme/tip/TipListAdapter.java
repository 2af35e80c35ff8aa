package com.sankuai.wme.tip;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 异常提醒弹层的列表. Each row shows the tip's title, its content below and, by the tip's priority,
 * an ignore button (1), an action button (2) or both (3). The action button hands the tip to the
 * OnTipClickListener.
 */
public class TipListAdapter extends BaseAdapter {

    public interface OnTipClickListener {
        void onTipClick(Tip tip);
    }

    public Context context;
    public LayoutInflater inflater;
    public OnTipClickListener listener;
    public List<Tip> tips = new ArrayList<>();

    public TipListAdapter(Context context, OnTipClickListener listener) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
    }

    // The elements are copied, so later changes to the caller's list show only after the next call.
    public void setTipList(List<Tip> list) {
        tips.clear();
        if (list != null) {
            tips.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return tips.size();
    }

    @Override
    public Object getItem(int position) {
        return position < tips.size() ? tips.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.view_toptip_list_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final Tip tip = tips.get(position);
        holder.mTvTitle.setText(tip.title);
        if (TextUtils.isEmpty(tip.content)) {
            holder.mTvSubDesc.setVisibility(View.INVISIBLE);
        } else {
            holder.mTvSubDesc.setVisibility(View.VISIBLE);
            holder.mTvSubDesc.setText(tip.content);
        }
        int left = View.GONE;
        int right = View.GONE;
        int line = View.GONE;
        switch (tip.priority) {
            case 1:
                left = View.VISIBLE;
                break;
            case 2:
                right = View.VISIBLE;
                break;
            case 3:
                left = View.VISIBLE;
                right = View.VISIBLE;
                line = View.VISIBLE;
                break;
            default:
                break;
        }
        holder.mTvActionLeft.setVisibility(left);
        holder.mTvActionRight.setVisibility(right);
        holder.mViewLine.setVisibility(line);
        holder.mTvActionLeft.setText(context.getString(R.string.tip_list_action_ignore));
        holder.mTvActionRight.setText(TextUtils.isEmpty(tip.tag)
                ? context.getString(R.string.tip_list_action_default) : tip.tag);
        holder.mTvActionLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 忽略: the tip is hidden and stored back, so it leaves the list.
                tip.visible = false;
                TipManager.getInstance().putTip(tip);
            }
        });
        holder.mTvActionRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onTipClick(tip);
                }
            }
        });
        return convertView;
    }

    static class ViewHolder {
        TextView mTvTitle;
        TextView mTvSubDesc;
        TextView mTvActionLeft;
        TextView mTvActionRight;
        View mViewLine;

        ViewHolder(View view) {
            mTvTitle = (TextView) view.findViewById(R.id.tvTitle);
            mTvSubDesc = (TextView) view.findViewById(R.id.tvSubDesc);
            mTvActionLeft = (TextView) view.findViewById(R.id.tvActionLeft);
            mTvActionRight = (TextView) view.findViewById(R.id.tvActionRight);
            mViewLine = view.findViewById(R.id.viewLine);
        }
    }
}
