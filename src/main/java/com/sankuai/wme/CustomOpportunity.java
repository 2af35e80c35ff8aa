package com.sankuai.wme;

import com.sankuai.wme.launcher.constant.OpportunityConstant;

/**
 * The app's own launch opportunity. AppApplication hands this class to Aurora.setOpportunityClass,
 * and launch tasks registered with FIRST_OPPORTUNITY run when OpportunityLauncher
 * .startCustomFirstOpportunity fires it (the custom opportunity, -10).
 */
public final class CustomOpportunity {

    public static final int FIRST_OPPORTUNITY = OpportunityConstant.OPPORTUNITY_CUSTOM;
}
