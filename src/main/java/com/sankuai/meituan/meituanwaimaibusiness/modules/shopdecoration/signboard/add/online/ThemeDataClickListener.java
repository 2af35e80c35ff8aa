/*
 * Handles a tap on a theme image by passing the row's trace and template to the adapter's
 * OnThemeSelectListener. ThemeDataHolder.bindData creates one instance per bind, holding the
 * values current at that bind. onClick looks the listener up again on every tap and does nothing
 * while none is set.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.signboard.add.online;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.signboard.add.online.model.SignboardTemplateVo;

import pnf.this_.object.does.not.Exist;

public final class ThemeDataClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final SignboardThemeAdapter.ThemeDataHolder holder;
    /**
     * Holds the trace given to bindData, not a position read at tap time. All three fields are
     * final, so a tap reports the bind that created this listener.
     */
    public final int position;
    public final SignboardTemplateVo vo;

    public ThemeDataClickListener(SignboardThemeAdapter.ThemeDataHolder themeDataHolder, int trace, SignboardTemplateVo vo) {
        this.holder = themeDataHolder;
        this.position = trace;
        this.vo = vo;
    }

    @Override
    public final void onClick(View v) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "4976a0355d6602d32d4d2e573e0786db", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "4976a0355d6602d32d4d2e573e0786db", new Class[]{View.class}, Void.TYPE);
        } else if (SignboardThemeAdapter.getListener(this.holder.getThemeAdapter()) != null) {
            SignboardThemeAdapter.getListener(this.holder.getThemeAdapter()).onThemeSelected(this.position, this.vo);
        }
    }
}
