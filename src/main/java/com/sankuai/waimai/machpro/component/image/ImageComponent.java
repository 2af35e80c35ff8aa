/* Stand-in for the Mach Pro rendering engine (outside code, not rebuilt): only what this app calls. */
package com.sankuai.waimai.machpro.component.image;

import android.view.View;
import android.widget.ImageView;

import com.sankuai.waimai.machpro.component.MPComponent;
import com.sankuai.waimai.machpro.instance.MPContext;

/** The "image" component: its view is an ImageView that the image adapter renders into. */
public class ImageComponent extends MPComponent {

    public ImageComponent(MPContext context) {
        super(context);
    }

    @Override
    public View createView() {
        return new ImageView(mMachContext.getContext());
    }
}
