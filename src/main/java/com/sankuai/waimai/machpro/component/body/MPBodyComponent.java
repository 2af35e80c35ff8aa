/*
 * Builds a page's root body: a container laid out as a vertical column that registers itself with
 * its context and has the instance attach it. View creation and lookup go to body-specific
 * versions, so the view is an MPBodyView tied to this component's Yoga node.
 */
package com.sankuai.waimai.machpro.component.body;

import android.view.View;

import com.facebook.yoga.YogaFlexDirection;
import com.meituan.android.paladin.Paladin;
import com.sankuai.waimai.machpro.base.SupportJSThread;
import com.sankuai.waimai.machpro.component.view.MPContainerLayout;
import com.sankuai.waimai.machpro.component.view.MPViewComponent;
import com.sankuai.waimai.machpro.instance.MPContext;

@SupportJSThread
public class MPBodyComponent extends MPViewComponent {

    static {
        Paladin.record(-4541105626814453529L);
    }

    @Override
    public View createView() {
        return createBodyView();
    }

    @Override
    public View getView() {
        return getBodyView();
    }

    public MPBodyComponent(MPContext machContext) {
        super(machContext);
        ((MPContainerLayout) mView).setClipChildren(false);
        // This must run before setBodyChildIfNeeded below, because the attach happens only once a
        // body component is set.
        machContext.setBodyComponent(this);
        // Children of the body stack from top to bottom.
        mYogaNode.setFlexDirection(YogaFlexDirection.COLUMN);
        // attaches the body view to the instance's root container once a body component is set
        machContext.getInstance().setBodyChildIfNeeded();
    }

    @Override
    public final MPContainerLayout createBodyView() {
        MPBodyView view =  new MPBodyView(mMachContext);
        // The view shares this component's Yoga node and keeps a back reference to it.
        view.setYogaNode(mYogaNode);
        view.setComponent(this);
        return view;
    }

    public final MPBodyView getBodyView(){
        // This cast holds because createView always returns an MPBodyView.
        return (MPBodyView) super.getView();
    }

}
