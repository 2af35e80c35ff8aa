package com.sankuai.wme.label;

/**
 * An input page of the label dialog that runs requests: it shows progress while they run and
 * stores the chosen values on submit.
 */
public interface FoodLabelView extends ProgressView {

    void submit();
}
