/*
 * Serializable holder for one string, shotSkillUrl, with no behavior; without an explicit
 * serialVersionUID, the runtime computes one from the class shape.
 */
package com.sankuai.meituan.retail.modules.exfood.data;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

public class ValidPic implements Serializable {
   public static ChangeQuickRedirect changeQuickRedirect;

   static {
      Paladin.record(453344955217064302L);
   }

   public String shotSkillUrl;
}
