/*
 * Builds the preview step's screen: it inflates the preview layout, and only after ability init
 * succeeds does it put a flow-line action bar into the action-bar container. A back press cancels
 * the flow, and the permissions it asks for are the shared previewPermissions array.
 */
package com.sankuai.waimai.ugc.creator.ability.preview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.waimai.ugc.creator.base.BaseAbilityBlock;
import com.sankuai.waimai.ugc.creator.component.FlowLineActionBarBlock;

public class PreviewAbilityBlock extends BaseAbilityBlock {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(6161760715465132979L);
    }

    public FlowLineActionBarBlock actionBarBlock;

    @Override
    public void onAbilityInitSuccess() {
        // The action bar is created here rather than in onCreateView, so actionBarBlock stays null
        // until ability init succeeds.
        actionBarBlock = new FlowLineActionBarBlock(0);
        addBlock(R.id.fl_preview_actionbar_container, actionBarBlock);
    }

    @Override
    public final String[] getRequiredPermissions() {
        return previewPermissions;
    }

    @Override
    public final void onBackPressed() {
        finishWithCancel();
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup parent) {
        // Inflating with attachToRoot false returns the layout's root unattached, with parent used
        // only for layout params.
        return inflater.inflate(Paladin.trace(R.layout.wm_ugc_media_ability_preview_block), parent, false);
    }
}
