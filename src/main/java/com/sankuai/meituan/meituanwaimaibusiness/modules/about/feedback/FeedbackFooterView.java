/*
 * Builds a centered horizontal footer row that holds a spinner and a text label, and switches
 * between an idle prompt and a loading state. initView creates both children once. The three show
 * methods only toggle the spinner's visibility and replace the label text, so they rely on
 * construction having finished.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.about.feedback;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.sankuai.meituan.meituanwaimaibusiness.R;

import com.sankuai.wme.utils.DisplayUtil2;

public class FeedbackFooterView extends LinearLayout {

    private ProgressBar loadingProgress;
    private TextView loadMoreText;

    public FeedbackFooterView(Context context) {
        super(context);
        initView(context);
    }

    public FeedbackFooterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        setOrientation(LinearLayout.HORIZONTAL);
        setGravity(Gravity.CENTER);
        // 15 dp is converted to pixels once and reused for two things: the row's top and bottom
        // padding, and the gap between the spinner and the label.
        int p = DisplayUtil2.dp2px(15.0f);
        setPadding(0, p, 0, p);
        loadingProgress = new ProgressBar(context);
        loadingProgress.setIndeterminateDrawable(context.getResources().getDrawable(R.drawable.amaya_progress));
        addView(loadingProgress);
        loadMoreText = new TextView(context);
        loadMoreText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18.0f);
        loadMoreText.setTextColor(context.getResources().getColor(R.color.gray_light));
        loadMoreText.setPadding(p, 0, 0, 0);
        // showMessage runs before the label is added to the row. That works because it only
        // touches loadingProgress and loadMoreText, and both already exist at this point.
        showMessage(R.string.click_load_more);
        addView(loadMoreText);
    }

    /**
     * msg is a string resource id, not text. Any message shown this way also hides the spinner.
     */
    public void showMessage(int msg) {
        loadingProgress.setVisibility(View.GONE);
        loadMoreText.setText(msg);
    }

    public void showLoading() {
        loadingProgress.setVisibility(View.VISIBLE);
        loadMoreText.setText(R.string.amaya_loading_desc);
    }

    public void showLoadMore() {
        loadMoreText.setText(R.string.click_load_more);
        loadingProgress.setVisibility(View.GONE);
    }
}
