/*
 * Single-method initialization hook that receives an Android Context.
 */
package com.sankuai.eh.component.service.spi;

import android.content.Context;

public interface IEHInit {
  void init(Context context);
}
