package com.sankuai.wme.tip;

import android.content.Context;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.List;

/**
 * 顶部异常提醒条: 展示 TipManager 中最后一条提示的标题和提示数量. tipViewType 是 TipFlags 的位掩码,
 * 决定本 View 处理哪些提示类型.
 */
public abstract class BaseTipView extends LinearLayout {

    public int tipViewType;
    public TextView mTvExceptionRemind;
    public TextView mTvSize;

    public BaseTipView(Context context) {
        super(context);
        init(context);
    }

    public BaseTipView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_toptip_list, this);
        mTvExceptionRemind = (TextView) findViewById(R.id.tvExceptionRemind);
        mTvSize = (TextView) findViewById(R.id.tvSize);
        // 有提示时才显示
        setVisibility(GONE);
    }

    public abstract void onTipChanged(String text, boolean isCrossDomainMsg);

    /**
     * Call this before the view is attached; the broadcast filter is built from this mask on attach.
     */
    public void setTipViewType(int tipViewType) {
        this.tipViewType = tipViewType;
    }

    // All bits of type must be set in tipViewType.
    public boolean hasTipType(int type) {
        return type == (tipViewType & type);
    }

    public boolean containsTip(int type) {
        return hasTipType(type);
    }

    public void setTip(int type, String title, String content, int priority, boolean visible) {
        Tip tip = new Tip(type, visible);
        tip.update(title, content, priority);
        TipManager.getInstance().putTip(tip);
    }

    /**
     * Like setTip, the button text is kept in the tip's tag for the list to show.
     */
    public void setTipWithButton(int type, String title, String content, int priority, String buttonText,
            boolean visible) {
        Tip tip = new Tip(type, visible);
        tip.update(title, content, priority);
        tip.tag = buttonText;
        TipManager.getInstance().putTip(tip);
    }

    public List<Tip> getTipListData() {
        return TipManager.getInstance().getTips();
    }

    public void registerDataChangeListener(TipManager.TipCountListener listener) {
        TipManager.getInstance().addListener(listener);
    }

    public void removeMainTabGlobalListener(TipManager.TipCountListener listener) {
        TipManager.getInstance().removeListener(listener);
    }

    public void refreshTips() {
        refresh();
    }

    /**
     * Shows the title of the last tip and the count, from 9 up with a smaller "+"; hides the view
     * when there is no tip.
     */
    public void refresh() {
        List<Tip> tips = getTipListData();
        int size = tips.size();
        setVisibility(size > 0 ? VISIBLE : GONE);
        if (size == 0 || mTvExceptionRemind == null || mTvSize == null) {
            return;
        }
        mTvExceptionRemind.setText(String.format("异常提醒：%s", tips.get(size - 1).title));
        if (size >= 9) {
            SpannableStringBuilder builder = new SpannableStringBuilder();
            SpannableString plus = new SpannableString("+");
            plus.setSpan(new AbsoluteSizeSpan(8, true), 0, plus.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.append(new SpannableString(String.valueOf(size)));
            builder.append(plus);
            mTvSize.setText(builder);
            return;
        }
        mTvSize.setText(String.valueOf(size));
    }
}
