package com.sankuai.waimai.ugc.creator.component;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.roodesign.resfetcher.widgets.RooImageView;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.waimai.ugc.creator.base.BaseAbilityBlock;
import com.sankuai.waimai.ugc.creator.base.ComponentBase;
import com.sankuai.waimai.ugc.creator.utils.ActivityChecker;
import com.sankuai.waimai.ugc.creator.widgets.ClickListener;

/**
 * Top bar of a creation flow step: back, and a next-step button that hands over to the step's
 * ability block (onNextStepClick).
 */
public final class FlowLineActionBarBlock extends ComponentBase {

    public RooImageView backButton;
    public TextView nextStepButton;
    /** The value the steps construct the bar with (they all pass 0). */
    public final int style;
    public int nextStepTextRes;

    public FlowLineActionBarBlock(int style) {
        this.style = style;
    }

    @Override
    public final View createView(LayoutInflater inflater, ViewGroup parent) {
        return inflater.inflate(Paladin.trace(R.layout.wm_ugc_creator_action_bar_flow_line), parent, false);
    }

    @Override
    public final void initViews(View view) {
        backButton = (RooImageView) findView(R.id.flow_line_action_bar_back_btn);
        nextStepButton = (TextView) findView(R.id.flow_line_action_bar_next_btn);
        if (nextStepTextRes != 0) {
            nextStepButton.setText(nextStepTextRes);
        }
        backButton.setOnClickListener(new ClickListener() {
            @Override
            public final void onClicked(View view) {
                if (ActivityChecker.isValid(getActivity())) {
                    getActivity().onBackPressed();
                }
            }
        });
        nextStepButton.setOnClickListener(new ClickListener() {
            @Override
            public final void onClicked(View view) {
                if (parentBlock instanceof BaseAbilityBlock) {
                    ((BaseAbilityBlock) parentBlock).onNextStepClick();
                }
            }
        });
    }

    /** Sets the next-step button's text; kept until the view exists when called before. */
    public final void setNextStepText(int textRes) {
        nextStepTextRes = textRes;
        if (nextStepButton != null) {
            nextStepButton.setText(textRes);
        }
    }

    @Override
    public final String getBlockName() {
        return "FlowLineActionBarBlock";
    }
}
