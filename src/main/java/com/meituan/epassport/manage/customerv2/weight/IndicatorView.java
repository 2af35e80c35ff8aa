/*
 * A horizontal step indicator. An adapter supplies the step count and the titles, and the view
 * inflates one tag per step and lays the tags out in equal widths. A position marks each step as
 * done, current or pending. setAdapter registers an observer, so notifyDataSetChanged on the
 * adapter rebuilds all tags. Each rebuild, and each setStepPosition call, reapplies the position
 * to every tag.
 */
package com.meituan.epassport.manage.customerv2.weight;

import android.content.Context;
import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.epassport.base.theme.BizThemeManager;
import com.meituan.epassport.manage.StepView;
import com.meituan.epassport.manage.utils.SelectorUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.ArrayList;
import java.util.List;

//<b>静态分步指示器</b>分步指示器的子<b>标签Tag</b>，由Adapter提供数据
public class IndicatorView extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;

    public LayoutInflater mInflater;
    public StepView.StepAdapter mAdapter;
    public ArrayList<StepView.StepTag> mStepTags;
    /**
     * Index of the current step. It may be set before any adapter exists and is applied once tags
     * exist.
     */
    public int mCurrentPosition;

    public StepDataSetObserver dataSetObserver;

    static {
        Paladin.record(3956871187659959234L);
    }

    public IndicatorView(Context context) {
        this(context, null);
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.mInflater = LayoutInflater.from(context);
        setBackgroundColor(BizThemeManager.THEME.getThemeColor());
    }

    /**
     * Values outside the tag range are accepted. A position at or above the tag count marks every
     * tag done, and a negative one leaves every tag pending.
     */
    public void setStepPosition(int position) {
        mCurrentPosition = position;
        reflectPosition();
    }

    public void setAdapter(StepView.StepAdapter adapter) {
        // Detaches from the previous adapter first, so that adapter's later changes no longer
        // rebuild this view.
        if (mAdapter != null && dataSetObserver != null) {
            mAdapter.unregisterDataSetObserver(dataSetObserver);
        }
        mAdapter = adapter;
        // A fresh list is made even for a null adapter, so removeAllTag can clear it; with a null
        // adapter the view ends up empty.
        mStepTags = new ArrayList<>();
        if (adapter != null) {
            // One observer instance is created lazily and then reused across every adapter set
            // later.
            if (dataSetObserver == null) {
                dataSetObserver = new StepDataSetObserver();
            }
            adapter.registerDataSetObserver(dataSetObserver);
        }
        populateFromStepAdapter();
    }

    public List<StepView.StepTag> getStepTags() {
        return mStepTags;
    }

    private void populateFromStepAdapter() {
        removeAllTag();
        if (mAdapter != null) {
            int count = mAdapter.getCount();
            for (int i = 0; i < count; i++) {
                StepView.StepTag holder = new StepView.StepTag(mAdapter.getView(mInflater, this));
                mStepTags.add(holder);
                // Zero width with weight 1 gives each tag an equal share of the row, for example a
                // third each with three steps.
                LayoutParams params = new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
                params.gravity = Gravity.CENTER_VERTICAL;
                addView(holder.root, params);
            }
            reflectPosition();
        }
    }

    private void removeAllTag() {
        mStepTags.clear();
        removeAllViews();
    }

    /**
     * Picks one of three states for each tag by comparing its index with mCurrentPosition. With
     * three tags and position 1: tag 0 is selected and activated with a blank circle, tag 1 is
     * selected but not activated and shows "2", and tag 2 is neither and shows "3". Titles are
     * refreshed from the adapter on every call.
     */
    private void reflectPosition() {
        if (mStepTags != null && mStepTags.size() > 0 && mAdapter != null) {
            int size = mStepTags.size();
            for (int i = 0; i < size; i++) {
                StepView.StepTag holder = mStepTags.get(i);
                if (i < mCurrentPosition) {
                    holder.root.setSelected(true);
                    holder.root.setActivated(true);
                    holder.mCircleText.setText("");
                } else if (i > mCurrentPosition) {
                    holder.root.setSelected(false);
                    holder.root.setActivated(false);
                    holder.mCircleText.setText(String.valueOf(i + 1));
                } else {
                    holder.root.setSelected(true);
                    holder.root.setActivated(false);
                    holder.mCircleText.setText(String.valueOf(i + 1));
                }
                CharSequence title = mAdapter.getTitle(i);
                holder.mTitleText.setText(title);
                if (i == 0) {
                    // 让左边的短线隐藏掉
                    holder.mLeftLine.setVisibility(View.INVISIBLE);
                }
                // A single tag is both first and last, so both of its lines are hidden.
                if (i == size - 1) {
                    // 让右边的短线隐藏掉
                    holder.mRightLine.setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    //子标签
    public static class StepTag {
        public static ChangeQuickRedirect changeQuickRedirect;
        public View root;
        public LinearLayout mCenterPart;
        public TextView mTitleText;
        public TextView mCircleText;
        public View mLeftLine;
        public View mRightLine;

        /**
         * Looks up the five child views by id, so those ids must exist in the layout passed in.
         * Gives the circle text a color selector that SelectorUtil builds from the normal step
         * color, passed twice, and the theme color.
         */
        public StepTag(View root) {
            this.root = root;
            mCenterPart = root.findViewById(R.id.center_part);
            mTitleText = root.findViewById(R.id.title_text);
            mLeftLine = root.findViewById(R.id.left_line);
            mCircleText = root.findViewById(R.id.circle_text);
            mRightLine = root.findViewById(R.id.right_line);
            mCircleText.setTextColor(
                    SelectorUtil.newPwCircleTextSelector(ContextCompat.getColor(
                            this.root.getContext(), R.color.epassport_normal_step_bg),
                            ContextCompat.getColor(this.root.getContext(), R.color.epassport_normal_step_bg),
                            BizThemeManager.THEME.getThemeColor()));
        }
    }

    public abstract static class StepAdapter {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Holds the observers registered through this adapter; notifyDataSetChanged calls
         * onChanged on each of them.
         */
        public final DataSetObservable mDataSetObservable = new DataSetObservable();

        public void registerDataSetObserver(DataSetObserver observer) {
            mDataSetObservable.registerObserver(observer);
        }

        public void unregisterDataSetObserver(DataSetObserver observer) {
            mDataSetObservable.unregisterObserver(observer);
        }

        public void notifyDataSetChanged() {
            mDataSetObservable.notifyChanged();
        }

        public abstract int getCount();

        public abstract String getTitle(int position);

        /**
         * Inflates with attachToRoot false, so the returned view is not yet added to parent and
         * the caller must add it.
         */
        public View getView(LayoutInflater inflater, ViewGroup parent) {
            return inflater.inflate(Paladin.trace(R.layout.epassport_step_tag_item), parent, false);
        }
    }

    /**
     * An inner class, so it can call the enclosing view's populateFromStepAdapter. Every change
     * notification tears down and re-inflates all tags rather than updating them in place.
     */
    private class StepDataSetObserver extends DataSetObserver {
        @Override
        public void onChanged() {
            populateFromStepAdapter();
        }
    }
}
