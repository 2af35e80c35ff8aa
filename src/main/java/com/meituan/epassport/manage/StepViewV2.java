/*
 * Draws a row of step markers with a white background, drawable-based circles, coloured connector
 * lines and a last step that takes only its own width. setAdapter registers one observer on the
 * adapter and builds the row. Each inflated item becomes a StepTag whose constructor installs
 * state selectors, and reflectPosition drives those selectors by setting each item's selected and
 * activated flags from the current position. A change notification from the adapter rebuilds every
 * item, while setStepPosition restyles the existing ones.
 */
package com.meituan.epassport.manage;

import android.content.Context;
import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.graphics.drawable.Drawable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.epassport.manage.utils.SelectorUtil;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 兼容最后一个点的显示。
 */
public class StepViewV2 extends LinearLayout {

    public LayoutInflater mInflater;

    public ArrayList<StepTag> mStepTags;

    public StepAdapter mAdapter;
    public int mCurrentPosition;
    public StepDataSetObserver dataSetObserver;
    /**
     * Kept for StepTag, which loads its drawables and colours through it.
     */
    public Context mContext;

    static {
        Paladin.record(-719934458421628095L);
    }

    public StepViewV2(Context context) {
        this(context, null);
    }

    public StepViewV2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StepViewV2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        setBackgroundColor(context.getResources().getColor(R.color.color_FFFFFF));
    }

    /**
     * There is no range check: positions past the last step mark all steps done, and negative ones
     * mark all steps upcoming.
     */
    public void setStepPosition(int stepPosition) {
        mCurrentPosition = stepPosition;
        reflectPosition();
    }

    /**
     * One observer instance is moved from the previous adapter to the new one, so only the current
     * adapter triggers rebuilds; null leaves an empty row.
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
     * Runs only after setAdapter has created mStepTags. Each rebuild inflates new items, so a line
     * hidden earlier starts fresh.
     */
    private void populateFromStepAdapter() {
        removeAllTag();
        if (mAdapter != null) {
            int count = mAdapter.getCount();
            for (int i = 0; i < count; i++) {
                View root = mAdapter.getView(mInflater, this);
                StepTag stepTag = new StepTag(root, mContext);
                mStepTags.add(stepTag);
                // The last item is wrap_content without weight, while the others have zero width
                // and weight 1 and share whatever width the last one leaves. Example: three steps
                // in a 300-pixel row with a 60-pixel last item give the first two 120 pixels each.
                if (i == count - 1) {
                    LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                    params.gravity = Gravity.CENTER_VERTICAL;
                    addView(root, params);
                } else {
                    LayoutParams params = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
                    params.gravity = Gravity.CENTER_VERTICAL;
                    addView(root, params);
                }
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
                // setSelected and setActivated on the item root are passed down to its children,
                // which switches the circle's text colour, the circle background and the line
                // selectors. Example with three steps at position 1: step 0 is selected and
                // activated with an empty circle, step 1 is selected and shows 2, and step 2 is
                // neither and shows 3.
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

                // Only a right connector exists here; GONE on the last one means it takes no space
                // at the end of the row.
                if (i == totalTag - 1) {
                    currentTag.mRightLine.setVisibility(GONE);
                }
            }
        }
    }

    /**
     * Caches one item's views and installs its selectors. The item layout must contain these four
     * ids, and center_part must be a ConstraintLayout for the assignment to succeed.
     */
    public static class StepTag {
        public View root;

        public ConstraintLayout mCenterPart;
        public TextView mTitleText;
        public TextView mCircleText;
        public View mRightLine;

        public StepTag(View itemView, Context context) {
            root = itemView;
            mCenterPart = root.findViewById(R.id.center_part);
            mTitleText = root.findViewById(R.id.title_text);
            mCircleText = root.findViewById(R.id.circle_text);
            mRightLine = root.findViewById(R.id.right_line);
            mCircleText.setTextColor(SelectorUtil.newPwCircleTextSelector(
                    ContextCompat.getColor(root.getContext(), R.color.color_73000000),
                    ContextCompat.getColor(root.getContext(), R.color.color_73000000),
                    ContextCompat.getColor(root.getContext(), R.color.color_222222)));

            // SelectorUtil combines the three drawables into one state-dependent background for
            // the circle; which state picks which drawable is decided there.
            Drawable drawableSelected = context.getDrawable(Paladin.trace(R.drawable.epassport_step_select_icon));
            Drawable drawablePressed = context.getDrawable(Paladin.trace(R.drawable.customer_circle_select));
            Drawable drawableSelectedV2 = context.getDrawable(Paladin.trace(R.drawable.customer_circle_unselect));
            mCircleText.setBackground(SelectorUtil.generatePressedSelector(drawableSelectedV2, drawableSelected, drawablePressed));

            // The connector colour is likewise a state selector built from the unselected and
            // selected colours read here.
            int unSelectedLine = context.getResources().getColor(R.color.color_EEEEEE);
            int selectedLine = context.getResources().getColor(R.color.color_FFD100);
            mRightLine.setBackground(SelectorUtil.selectColorSelector(unSelectedLine, selectedLine));
        }
    }

    /**
     * Uses the same observer pattern as StepView's adapter, but by default each item is inflated
     * from the indicator item layout.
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
         * Inflated without attaching because StepViewV2 adds the view with its own params.
         * Overrides must return a new view on each call.
         */
        public View getView(LayoutInflater inflater, ViewGroup parent) {
            return inflater.inflate(Paladin.trace(R.layout.epassport_indicator_tag_item), parent, false);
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
