/*
 * Keeps at most one highlight layer on screen. On the first call with a FragmentActivity context,
 * updateLayer builds and shows the layer; later calls only move and refresh it. A null context or
 * any other context type dismisses it. When the layer's callback fires, TinySyncExecutor runs its
 * next queued task, so layer steps advance one after another.
 */
package com.sankuai.wme.asg.event;

import android.content.Context;
import android.graphics.RectF;
import android.support.v4.app.FragmentActivity;

import com.sankuai.wme.asg.model.LayerBean;
import com.sankuai.wme.asg.task.TinySyncExecutor;
import com.sankuai.wme.asg.util.SLog;
import com.sankuai.wme.asg.view.highlight.Elegant;

/**
 * @Description elegant的配置动作
 */

public class LayerAction {

  public Elegant preElegant;
  public Elegant currentElegant;
  public static String TAG = "LayerAction";

  public boolean canDisMiss() {
    return currentElegant != null;
  }

  public void dismiss() {
    if (currentElegant != null) {

      currentElegant.dismiss();
      currentElegant = null;
    }
  }

  public void updateLayer(Context context, LayerBean layerBean) {
    // An empty rect at the origin is used when the bean carries no highlight rectangle.
    RectF rectF = new RectF(0, 0, 0, 0);
    if (layerBean.lightRectF != null) {
      rectF = layerBean.lightRectF;
    }

    if (context == null) {
      dismiss();
      return;
    }

    if (context instanceof FragmentActivity) {
      if (currentElegant == null) {
        // The layer is built with a fixed corner radius of 30.
        currentElegant = new Elegant(((FragmentActivity) context)).withRadius(30)
            .withLayerBean(layerBean).withRectF(rectF).withDissmissCallback(new Elegant.LayerCallBack() {
              @Override
              public void dismiss() {
                SLog.i(TAG,"dismiss");
              }

              @Override
              public void callback() {
                SLog.i(TAG,"next");
                TinySyncExecutor.getInstance().executeNext();
              }
            });

        currentElegant.show();
      } else {
        // Updates the existing layer in place instead of creating a second one.
        currentElegant.updateRectF(rectF).update(layerBean);
      }

      SLog.i(TAG,"updateLayer"+layerBean.toString());
    } else {
      dismiss();
    }
  }
}
