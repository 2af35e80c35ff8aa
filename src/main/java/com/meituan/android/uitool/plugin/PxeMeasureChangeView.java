/*
 * Floating panel that edits the width and height of one PxeDraggingRectView at a time.
 * attachRectView or setCurrentView binds the target and registers the panel as its position
 * listener. The two text watcher classes push every edit of either field to the target's
 * setDragSize, so the plus and minus buttons only rewrite the field text. Each vertical move of
 * the target calls onYChanged, which places the panel just above or below it through its top
 * margin. The hide button only sets the panel GONE, and binding a view shows it again.
 */
package com.meituan.android.uitool.plugin;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.uitool.utils.DisplayUtils;
import com.meituan.android.uitool.utils.MeishiEventReporter;
import com.meituan.android.uitool.utils.NumberParser;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.HashMap;
import java.util.Map;

public class PxeMeasureChangeView extends LinearLayout implements View.OnClickListener, PxeDraggingRectView.OnPositionChangeListener {

    /**
     * Static hook consulted by the PatchProxy checks in attachRectView, setCurrentView and
     * onYChanged; when isSupport reports true, the method body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public View widthMinusView;
    public View widthAddView;
    public View hideView;
    public EditText widthValueView;
    public EditText heightValueView;
    public View heightMinusView;
    public View heightAddView;
    /**
     * Target that edits are applied to; it is null until attachRectView or setCurrentView runs.
     */
    public PxeDraggingRectView currentRectView;

    static {
        Paladin.record(-8364815825209352185L);
    }

    /**
     * Static accessors that let the separate text watcher classes reach this panel's fields.
     */
    public static PxeDraggingRectView getCurrentRectView2(PxeMeasureChangeView view) {
        return view.currentRectView;
    }

    public static EditText getWidthValueView(PxeMeasureChangeView view) {
        return view.widthValueView;
    }

    public static EditText getHeightValueView(PxeMeasureChangeView view) {
        return view.heightValueView;
    }

    public PxeMeasureChangeView(Context context) {
        this(context, null);
    }

    public PxeMeasureChangeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void initViews() {
        // The findViewById lookups and casts below need these ids in the inflated layout, with
        // both value fields being EditText.
        inflate(getContext(), Paladin.trace(R.layout.pxe_measure_change_view), this);

        widthMinusView = findViewById(R.id.widthMinusView);
        widthValueView = (EditText) findViewById(R.id.widthValueView);
        widthAddView = findViewById(R.id.widthAddView);

        heightMinusView = findViewById(R.id.heightMinusView);
        heightValueView = (EditText) findViewById(R.id.heightValueView);
        heightAddView = findViewById(R.id.heightAddView);

        hideView = findViewById(R.id.hideView);

        // Watchers are added before any text is set, so later setText calls from attachRectView,
        // setCurrentView and onClick all reach the target.
        widthValueView.addTextChangedListener(new PxeMeasureChangeView$1(this));
        heightValueView.addTextChangedListener(new PxeMeasureChangeView$2(this));


        // One listener handles all five buttons, and onClick tells them apart by id.
        widthMinusView.setOnClickListener(this);
        widthAddView.setOnClickListener(this);
        heightMinusView.setOnClickListener(this);
        heightAddView.setOnClickListener(this);
        hideView.setOnClickListener(this);
    }

    public final void attachRectView(final PxeDraggingRectView rectView) {
        Object[] args = new Object[]{rectView};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "c1c2a7f07cee05670bf51e9429b8eec6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "c1c2a7f07cee05670bf51e9429b8eec6");
        } else {
            // The field is set before any text is filled, so the watchers fired by that later
            // setText write to this view.
            this.currentRectView = rectView;
            rectView.setOnPositionChangeListener(this);
            // 等待目标视图完成测量后再填入初始宽高，只执行一次
            rectView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public final void onGlobalLayout() {
                    if (rectView.getMeasuredHeight() > 0) {
                        // The fields take the target's initial size through formatDp, not its
                        // current drag size, and then the panel is placed relative to the target's
                        // y.
                        PxeMeasureChangeView.this.widthValueView.setText(String.format("%s", DisplayUtils.formatDp(rectView.getInitWidth())));
                        PxeMeasureChangeView.this.heightValueView.setText(String.format("%s", DisplayUtils.formatDp(rectView.getInitHeight())));
                        PxeMeasureChangeView.this.onYChanged(rectView.getY());
                        rectView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                }
            });
            // The panel is shown at once, before the size fields are filled on the first measured
            // layout.
            setVisibility(View.VISIBLE);
        }
    }

    public void setCurrentView(PxeDraggingRectView view) {
        Object[] args = new Object[]{view};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "b709af9a35f8ba74e1d079e0ca20e70e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "b709af9a35f8ba74e1d079e0ca20e70e");
        } else {
            // Assigned before setText, so the watchers fired by the two setText calls apply the
            // values to the new target rather than the previous one.
            this.currentRectView = view;
            this.widthValueView.setText(view.getDragWidth());
            this.heightValueView.setText(view.getDragHeight());
            view.setOnPositionChangeListener(this);
            this.setVisibility(View.VISIBLE);
            // Places the panel next to the new target straight away instead of waiting for its
            // next move.
            this.onYChanged(view.getY());
        }
    }

    public PxeDraggingRectView getCurrentRectView() {
        return currentRectView;
    }

    @Override
    public void onClick(View v) {
        // Each adjust click reports type 0 for width or 1 for height; the hide button reports
        // nothing.
        Map<String, Object> params = new HashMap<>();
        int width, height;
        if (v.getId() == R.id.widthMinusView) {
            // Empty or unparsable text counts as 0, so minus does nothing and plus writes 1; e.g.
            // "12" becomes "11" on minus and "13" on plus.
            width = NumberParser.parseIntOrDefault(widthValueView.getText().toString(), 0);
            // The return comes before reporting, so a minus click blocked at 0 is not reported.
            if (width == 0) {
                return;
            }
            width--;
            params.put("type", 0);
            MeishiEventReporter.reportClick("b_meishi_90aqe3rx_mc", params);
            // Setting the text fires the width watcher, which passes the new value to
            // currentRectView.setDragSize.
            widthValueView.setText("" + width);
        } else if (v.getId() == R.id.widthAddView) {
            width = NumberParser.parseIntOrDefault(widthValueView.getText().toString(), 0);
            width++;
            params.put("type", 0);
            MeishiEventReporter.reportClick("b_meishi_90aqe3rx_mc", params);
            widthValueView.setText("" + width);
        } else if (v.getId() == R.id.heightMinusView) {
            height = NumberParser.parseIntOrDefault(heightValueView.getText().toString(), 0);
            if (height == 0) {
                return;
            }
            height--;
            params.put("type", 1);
            MeishiEventReporter.reportClick("b_meishi_90aqe3rx_mc", params);
            // As with width, the height watcher carries this new text on to the target.
            heightValueView.setText("" + height);
        } else if (v.getId() == R.id.heightAddView) {
            height = NumberParser.parseIntOrDefault(heightValueView.getText().toString(), 0);
            height++;
            params.put("type", 1);
            MeishiEventReporter.reportClick("b_meishi_90aqe3rx_mc", params);
            heightValueView.setText("" + height);
        } else if (v.getId() == R.id.hideView) {
            // Only hides the panel; the target and its position listener stay bound.
            setVisibility(View.GONE);
        }
    }

    /**
     * Horizontal moves leave the panel alone, since only its top margin is adjusted.
     */
    @Override
    public final void onXChanged(float newX) {
    }

    @Override
    public final void onYChanged(float newY) {
        Object[] args = new Object[]{newY};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "2409caf55d2e201e0f66e4b5394c5a3e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "2409caf55d2e201e0f66e4b5394c5a3e");
        } else {
            // The cast needs the parent to give this panel MarginLayoutParams.
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) this.getLayoutParams();
            // 靠近顶部时放到目标视图下方，否则放到上方
            if (newY < this.getHeight() * 2) {
                // Example with panel height 150, target height 400 and dpToPx(10) of 30: newY 200
                // is under 300, so topMargin = 200 + 400 + 30 = 630; newY 800 gives 800 - 150 - 30
                // = 620.
                lp.topMargin = (int) (newY + this.currentRectView.getMeasuredHeight() + DisplayUtils.dpToPx(10.0F));
            } else {
                lp.topMargin = (int) (newY - this.getHeight() - DisplayUtils.dpToPx(10.0F));
            }

            // Setting the params again requests a new layout with the changed margin; editing lp
            // alone would not move the panel.
            this.setLayoutParams(lp);
        }
    }
}
