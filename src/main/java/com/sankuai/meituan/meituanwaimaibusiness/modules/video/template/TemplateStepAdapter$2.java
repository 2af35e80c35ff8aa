/*
 * Click handler for an unfinished step's shoot button that hands the step and row position
 * captured at bind time to the adapter to open the shooting screen.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.video.template;

import android.view.View;

import com.sankuai.wme.seed.SeedManager;

public final class TemplateStepAdapter$2 implements View.OnClickListener {

    public final TemplateStepAdapter adapter;
    public final TemplateStep step;
    public final int position;

    public TemplateStepAdapter$2(TemplateStepAdapter templateStepAdapter, TemplateStep templateStep, int i) {
        this.adapter = templateStepAdapter;
        this.step = templateStep;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        // The click is logged before navigation starts, so each tap is recorded once per click.
        SeedManager.getInstance().getSeedStore().savePmLog("50009944", "a_template_list_shoot_click", "click", new String[0]);
        this.adapter.openTemplateShoot(this.step, this.position);
    }
}
