/*
 * Draws a row of numbered step markers, one per adapter entry, each taking an equal share of the
 * width. setAdapter registers a single observer on the adapter and builds the row. Each inflated
 * item is wrapped in a StepTag that caches its child views, and reflectPosition then sets every
 * tag's selected and activated states, circle text and title from the current position. A change
 * notification from the adapter rebuilds the row from scratch, while setStepPosition only restyles
 * the existing tags.
 */
package com.meituan.epassport.manage;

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
import com.meituan.epassport.manage.utils.SelectorUtil;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.ArrayList;
import java.util.List;

public class StepView extends LinearLayout {

    public LayoutInflater mInflater;

    /**
     * Null until setAdapter has run; before then setStepPosition only stores the position, because
     * reflectPosition skips a null list.
     */
    public ArrayList<StepTag> mStepTags;

    public StepAdapter mAdapter;
    public int mCurrentPosition;
    public StepDataSetObserver dataSetObserver;

    static {
        Paladin.record(-5561192841662617850L);
    }

    public StepView(Context context) {
        this(context, null);
    }

    public StepView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StepView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mInflater = LayoutInflater.from(context);
        setBackgroundColor(BizThemeManager.THEME.getThemeColor());
    }

    /**
     * Positions are not range-checked: a value at or above the count marks every step as done, and
     * a negative one marks every step as upcoming.
     */
    public void setStepPosition(int stepPosition) {
        mCurrentPosition = stepPosition;
        reflectPosition();
    }

    /**
     * The same observer instance is moved from the old adapter to the new one, so only the current
     * adapter can trigger a rebuild; passing null leaves an empty row.
     */
    public void setAdapter(StepAdapter adapter) {
        if (mAdapter != null && dataSetObserver != null) {
            mAdapter.unregisterDataSetObserver(dataSetObserver);
        }
        mAdapter = adapter;
        mStepTags = new ArrayList<>();
        if (mAdapter != null) {
            if (dataSetObserver == null) {
                dataSetObserver = new StepDataSetObserver();
            }

            adapter.registerDataSetObserver(dataSetObserver);
        }
        populateFromStepAdapter();
    }

    public List<StepTag> getStepTags() {
        return mStepTags;
    }

    /**
     * Only reached after setAdapter has created mStepTags, so removeAllTag never sees a null list.
     * Each rebuild inflates fresh items, so connector lines hidden earlier start out visible
     * again.
     */
    private void populateFromStepAdapter() {
        removeAllTag();
        if (mAdapter != null) {
            int count = mAdapter.getCount();
            for (int i = 0; i < count; i++) {
                View root = mAdapter.getView(mInflater, this);
                StepTag stepTag = new StepTag(root);
                mStepTags.add(stepTag);
                // Zero width with weight 1 splits the row width equally between all steps.
                LayoutParams params = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
                params.gravity = Gravity.CENTER_VERTICAL;
                addView(root, params);
            }
            reflectPosition();
        }
    }

    private void removeAllTag() {
        mStepTags.clear();
        removeAllViews();
    }

    private void reflectPosition() {
        if (mStepTags != null && mStepTags.size() > 0 && mAdapter != null) {
            int totalTag = mStepTags.size();
            for (int i = 0; i < totalTag; i++) {
                StepTag currentTag = mStepTags.get(i);
                // Example with three steps and position 1: step 0 is selected and activated with
                // an empty circle, step 1 is selected and shows 2, and step 2 is neither and shows
                // 3.
                if (i < mCurrentPosition) {
                    currentTag.root.setSelected(true);
                    currentTag.root.setActivated(true);
                    currentTag.mCircleText.setText("");
                } else if (i > mCurrentPosition) {
                    currentTag.root.setSelected(false);
                    currentTag.root.setActivated(false);
                    currentTag.mCircleText.setText(String.valueOf(i + 1));
                } else {
                    currentTag.root.setSelected(true);
                    currentTag.root.setActivated(false);
                    currentTag.mCircleText.setText(String.valueOf(i + 1));
                }
                currentTag.mTitleText.setText(mAdapter.getTitle(i));
                // The first step gets no left connector and the last no right connector; with a
                // single step, both are hidden on the same item.
                if (i == 0) {
                    currentTag.mLeftLine.setVisibility(INVISIBLE);
                }
                if (i == totalTag - 1) {
                    currentTag.mRightLine.setVisibility(INVISIBLE);
                }
            }
        }
    }

    /**
     * Caches the child views of one inflated item. The item layout must contain views with these
     * ids, since the circle text is used here and the title and line views are dereferenced in
     * reflectPosition.
     */
    public static class StepTag {
        public View root;

        public LinearLayout mCenterPart;
        public TextView mTitleText;
        public View mLeftLine;
        public TextView mCircleText;
        public View mRightLine;

        public StepTag(View itemView) {
            root = itemView;
            mCenterPart = root.findViewById(R.id.center_part);
            mTitleText = root.findViewById(R.id.title_text);
            mLeftLine = root.findViewById(R.id.left_line);
            mCircleText = root.findViewById(R.id.circle_text);
            mRightLine = root.findViewById(R.id.right_line);
            mCircleText.setTextColor(SelectorUtil.newPwCircleTextSelector(
                    ContextCompat.getColor(root.getContext(), R.color.epassport_normal_step_bg),
                    ContextCompat.getColor(root.getContext(), R.color.epassport_normal_step_bg),
                    BizThemeManager.THEME.getThemeColor()));
        }
    }

    /**
     * Follows the Android adapter observer pattern: subclasses supply the count and titles, and
     * calling notifyDataSetChanged makes the attached StepView rebuild its row.
     */
    public abstract static class StepAdapter {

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

        /**
         * Inflated without attaching because StepView adds the view itself with its own layout
         * params. An override must return a new view on each call, since the same view cannot be
         * added twice.
         */
        public View getView(LayoutInflater inflater, ViewGroup parent) {
            return inflater.inflate(Paladin.trace(R.layout.epassport_step_tag_item), parent, false);
        }

        public abstract String getTitle(int position);
    }

    private class StepDataSetObserver extends DataSetObserver {
        @Override
        public void onChanged() {
            populateFromStepAdapter();
        }
    }
}
