/*
 * A Mach container that carries the report and click listeners assigned by the view manager. When
 * configuring the Mach builder, it applies them with the globally configured image loader and the
 * swiper, scroller, indicator and countdown tag processors.
 */
package com.sankuai.wme.react.view.mach;

import android.app.Activity;

import com.sankuai.waimai.mach.ActionDispatcher;
import com.sankuai.waimai.mach.Mach;
import com.sankuai.waimai.mach.MachImageLoader;
import com.sankuai.waimai.mach.NodeEventFilter;
import com.sankuai.wme.react.reactx.MachConfig;
import com.sankuai.waimai.mach.component.countdown.CountDownTagProcessor;
import com.sankuai.waimai.mach.component.indicator.IndicatorTagProcessor;
import com.sankuai.waimai.mach.component.scroller.ScrollerTagProcessor;
import com.sankuai.waimai.mach.component.swiper.SwiperTagProcessor;
import com.sankuai.waimai.mach.container.MachContainer;
import com.sankuai.waimai.mach.container.MachContainerListener;

public final class ReactXMachContainer extends MachContainer {

    public ActionDispatcher reportListener;

    public NodeEventFilter clickListener;

    public MachContainerListener containerListener;

    public ReactXMachContainer(Activity activity, String bizName) {
        super(activity, bizName);
    }

    @Override
    public final void configureBuilder(Mach.Builder builder) {
        MachImageLoader machImageLoader = MachConfig.getInstance().imageLoader;
        // Configuring fails with an exception until an image loader has been set on MachConfig.
        if (machImageLoader == null) {
            throw new NullPointerException("The parameters of the tImageLoader method can not be empty.");
        }
        builder.imageLoader = machImageLoader;

        // Whatever the fields hold at this moment is used, so listeners must be assigned before
        // the builder is configured; unset fields pass null.
        builder.actionDispatcher = reportListener;
        builder.nodeEventFilter = clickListener;
        builder.addTagProcessor(new SwiperTagProcessor());

        builder.addTagProcessor(new ScrollerTagProcessor());

        builder.addTagProcessor(new IndicatorTagProcessor());

        builder.addTagProcessor(new CountDownTagProcessor());
    }

    @Override
    public final void onDestroy() {

    }

    private void setReportListener(ActionDispatcher listener){
        reportListener = listener ;
    }

    private void setClickListener(NodeEventFilter listener){
        clickListener = listener ;
    }
}
