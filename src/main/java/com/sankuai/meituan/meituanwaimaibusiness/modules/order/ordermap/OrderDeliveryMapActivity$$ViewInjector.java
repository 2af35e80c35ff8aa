/*
 * Binds the delivery map activity's layout views into its public fields and hooks up its click
 * handlers. inject looks up each view by resource id in `source` through the finder and casts it
 * to the field's type. The description string names the field or method the view is meant for.
 * reset later sets the nine bound fields back to null.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.ordermap;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.amap.api.maps2d.MapView;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class OrderDeliveryMapActivity$$ViewInjector {
  public OrderDeliveryMapActivity$$ViewInjector() {
  }

  /**
   * The target's fields are assigned directly, so they must stay non-private. A single `view`
   * variable is reused so that one lookup serves both a field and its click listener.
   */
  public static void inject(ButterKnife.Finder finder, final OrderDeliveryMapActivity target, Object source) {
    View view;
    target.mapView = (MapView) finder.findRequiredView(source, R.id.map, "field 'mapView'");
    view = finder.findRequiredView(source, R.id.zoom_in, "field 'mZoomInImageView' and method 'zoomIn'");
    target.mZoomInImageView = (ImageView) view;
    // Each listener captures the final `target` and forwards the click to the matching activity
    // method with no arguments.
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View clickedView) {
        target.zoomIn();
      }
    });

    view = finder.findRequiredView(source, R.id.zoom_out, "field 'mZoomOutImageView' and method 'zoomOut'");
    target.mZoomOutImageView = (ImageView) view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View clickedView) {
        target.zoomOut();
      }
    });

    target.bottomBar = finder.findRequiredView(source, R.id.bottom_bar, "field 'bottomBar'");
    target.zoomPanel = finder.findRequiredView(source, R.id.zoom_panel, "field 'zoomPanel'");
    target.txtOrderNum = (TextView) finder.findRequiredView(source, R.id.txt_order_num, "field 'txtOrderNum'");
    target.txtOrderDistance = (TextView) finder.findRequiredView(source, R.id.txt_order_distance, "field 'txtOrderDistance'");
    target.txtOrderAddress = (TextView) finder.findRequiredView(source, R.id.txt_order_address, "field 'txtOrderAddress'");
    view = finder.findRequiredView(source, R.id.txt_order_out_of_range, "field 'txtOutOfRange' and method 'call'");
    target.txtOutOfRange = (TextView) view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View clickedView) {
        target.call();
      }
    });

    // This button only gets a click handler and is never stored in a field, so reset has nothing
    // to clear for it.
    view = finder.findRequiredView(source, R.id.jump_third_map_app, "method 'jumpThirdMapApp'");
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View clickedView) {
        target.jumpThirdMapApp();
      }
    });
  }

  /**
   * Only the fields are nulled here; the click listeners set in inject stay attached to their
   * views.
   */
  public static void reset(OrderDeliveryMapActivity target) {
        target.mapView = null
            ;
        target.mZoomInImageView = null
            ;
        target.mZoomOutImageView = null
            ;
        target.bottomBar = null
            ;
        target.zoomPanel = null
            ;
        target.txtOrderNum = null
            ;
        target.txtOrderDistance = null
            ;
        target.txtOrderAddress = null
            ;
        target.txtOutOfRange = null
            ;
  }
}
