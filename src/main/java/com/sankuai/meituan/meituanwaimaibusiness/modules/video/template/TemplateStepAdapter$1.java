/*
 * Click handler for a finished step's edit control; it hands the step and row position, captured
 * when the row was bound, back to the adapter to open the clip screen.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.video.template;

import android.view.View;

public final class TemplateStepAdapter$1 implements View.OnClickListener {

    public final TemplateStepAdapter adapter;
    public final TemplateStep step;
    public final int position;

    public TemplateStepAdapter$1(TemplateStepAdapter templateStepAdapter, TemplateStep templateStep, int i) {
        this.adapter = templateStepAdapter;
        this.step = templateStep;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        this.adapter.openVideoClip(this.step, this.position);
    }
}
