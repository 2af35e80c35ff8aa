/*
 * Holds int sound-type codes. SoundMessageUtils imports them statically, switches on them and
 * gathers eighteen of them into its supported set; this interface adds no methods of its own.
 */
package com.sankuai.wme.sound;

import com.sankuai.wme.adapter.Adapter;

public interface SoundTypeConstants extends Adapter {
  /**
   * The numeric-named 110, 111 and 115 are registered in SoundMessageUtils but get no message text
   * there; the other numeric-named codes are not registered at all.
   */
  int SOUND_TYPE_110 = 110;
  int SOUND_TYPE_111 = 111;
  int SOUND_TYPE_113 = 113;
  int SOUND_TYPE_115 = 115;
  int SOUND_TYPE_116 = 116;
  int SOUND_TYPE_118 = 118;
  int SOUND_TYPE_120 = 120;
  int ACCEPTED_OTHER_DEVICE = 125;
  int PRE_ORDER_ACCEPTED_OTHER_DEVICE = 126;
  int PRE_ORDER_RIDER_GRABBED = 128;
  int SOUND_TYPE_130 = 130;
  int SOUND_TYPE_140 = 140;
  int SLOW_MEAL_READY = 145;
  int SOUND_TYPE_147 = 147;
  int SOUND_TYPE_146 = 146;
  int LARGE_ORDER = 150;
  int MANY_DISHES = 160;
  int SOUND_TYPE_170 = 170;
  int SOUND_TYPE_180 = 180;
  int SOUND_TYPE_190 = 190;
  int SOUND_TYPE_210 = 210;
  int SOUND_TYPE_220 = 220;
  int SOUND_TYPE_230 = 230;
  int SOUND_TYPE_300 = 300;
  int SOUND_TYPE_400 = 400;

  /**
   * SOUND_TYPE_ZERO, SOUND_TYPE_0 and SOUND_TYPE_0_ALT all equal 0, and the 1 and 2 codes below
   * come in pairs with their _ALT twins. One switch cannot take two of them as case labels, and no
   * value comparison can tell them apart.
   */
  int SOUND_TYPE_ZERO = 0;
  int SOUND_TYPE_5 = 5;
  int SOUND_TYPE_250 = 250;

  int SOUND_TYPE_0 = 0;
  int SOUND_TYPE_1 = 1;
  int SOUND_TYPE_2 = 2;
  int SOUND_TYPE_1_ALT = 1;
  int SOUND_TYPE_2_ALT = 2;
  int SOUND_TYPE_0_ALT = 0;

  int SOUND_TYPE_3 = 3;
  int SOUND_TYPE_MINUS_1 = -1;
  int SOUND_TYPE_8 = 8;
  int SOUND_TYPE_10 = 10;
  int SOUND_TYPE_20 = 20;
  int SOUND_TYPE_21 = 21;
  int SOUND_TYPE_29 = 29;
  int SOUND_TYPE_30 = 30;
  int SOUND_TYPE_31 = 31;
  int SOUND_TYPE_35 = 35;
  int SOUND_TYPE_36 = 36;
  int SOUND_TYPE_37 = 37;
  int SOUND_TYPE_38 = 38;
  int SOUND_TYPE_39 = 39;
  int PRE_ORDER_DUE_REMINDER = 40;
  int CUSTOMER_URGE = 50;
  int SOUND_TYPE_60 = 60;
  int SOUND_TYPE_70 = 70;
  int SOUND_TYPE_75 = 75;
  int REFUND_REQUEST = 80;
  int ORDER_CANCELLED_BY_USER = 90;
  int AUTO_ACCEPTED = 100;
  int AUTO_ACCEPTED_PRINTER_OFF = 101;
  int PRE_ORDER_AUTO_ACCEPTED = 102;
  int PRE_ORDER_AUTO_ACCEPTED_PRINTER_OFF = 103;
  int AUTO_DISPATCH_FAILED = 105;
}
