/*
 * Serializable carrier for one int flag. Its fixed serialVersionUID keeps stored instances
 * readable as long as the fields stay compatible.
 */
package com.sankuai.meituan.retail.modules.exfood.data;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

public class WatermarkPicInfo implements Serializable {
   public static ChangeQuickRedirect changeQuickRedirect;
   public static final long serialVersionUID = -3745951219773622438L;

   static {
      Paladin.record(-5634879520817810209L);
   }

   /**
    * Stored as an int rather than a boolean; this class gives its values no meaning itself.
    */
   public int isWatermarkImage;
}
