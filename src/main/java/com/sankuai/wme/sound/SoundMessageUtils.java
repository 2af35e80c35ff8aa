/*
 * Turns an order sound type and a list of order numbers into spoken text, and decides from counts
 * whether a sound should play. buildSoundMessage gates on a non-empty list and on membership in
 * SUPPORTED_SOUND_TYPES. It then picks a prefix and suffix per type, choosing retail wording when
 * CommonGrayManager.isRetailGray is true, and joins prefix, each number with "号", and suffix.
 * updateAndCheckCount reads the saved SoundStrategy value for the type and compares against
 * lastCountByType, static state that every call overwrites, so results depend on the order of
 * calls.
 */
package com.sankuai.wme.sound;

import static com.sankuai.wme.sound.SoundTypeConstants.*;

import android.text.TextUtils;
import android.util.SparseArray;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.waimaib.account.CommonGrayManager;

import java.util.HashSet;
import java.util.List;

public final class SoundMessageUtils {

  static {
    Paladin.record(3069191566882598433L);
  }

  public static final String TAKEOUT_LABEL = "好味到家";
  public static final String RETAIL_LABEL = "好物速达";
  public static final String TAKEOUT_BRAND = "好味到家";
  public static final String RETAIL_BRAND = "好物速达";

  public static final String TAKEOUT_AUTO_ACCEPT_TITLE = TAKEOUT_LABEL + "为您自动接到";
  public static final String RETAIL_AUTO_ACCEPT_TITLE = RETAIL_LABEL + "为您自动接到";
  public static final String TAKEOUT_ACCEPT_TITLE = TAKEOUT_LABEL + "为您接到";
  public static final String TAKEOUT_ACCEPT_TITLE_ALT = TAKEOUT_LABEL + "为您接到";

  public static final String ORDER_HANDLE_HINT = "订单，请您及时处理";
  public static final String ORDER_CANCELLED_HINT = "订单已被用户取消，为避免损失，请不要继续备货";
  public static final String LARGE_ORDER_HINT = "大额订单，为防止卡餐，请您关注商家端内提示，及时调整出餐时长";
  public static final String MANY_DISHES_HINT = "菜品数量较多的订单，为防止卡餐，请您关注商家端内提示，及时调整出餐时长";
  public static final String ORDER_ACCEPTED_OTHER_DEVICE_HINT = "订单已被其他设备接单，若未打印小票，请及时确认";
  public static final String PRE_ORDER_DUE_HINT = "预订单快到时间了，请注意备货，若小票丢失请重新打印。";
  public static final String CUSTOMER_URGE_HINT = "订单用户向您催单，请您及时处理";
  public static final String REFUND_REQUEST_HINT = "订单用户申请退款，请您及时处理";
  public static final String AUTO_DISPATCH_FAILED_HINT = "订单自动发配送失败，请及时处理";
  public static final String SLOW_MEAL_HINT = "订单出餐慢，若已出餐，请您尽快上报备餐完成";

  // 可生成播报文案的声音类型
  public static HashSet<Integer> SUPPORTED_SOUND_TYPES = new HashSet<>();
  public static final String PRINTER_OFF_HINT = "订单，因打印机断开未打印小票，请您及时处理";
  public static final String PRE_ORDER_HINT = "预订单，请您及时处理";
  public static final String PRE_ORDER_PRINTER_OFF_HINT = "预订单，因打印机断开未打印小票，请您及时处理";
  public static final String PRE_ORDER_ACCEPTED_OTHER_DEVICE_HINT = "预订单已被其他设备接单，若未打印小票，请及时确认";
  public static final String YOUR_PREFIX = "您的";
  public static final String PRE_ORDER_RIDER_GRABBED_HINT = "预订单已被骑手接单，请尽快开始备餐，若小票丢失请重新打印";

  static {
    // Eighteen codes are registered here. Membership is only the first gate: 110, 111 and 115 pass
    // it, but their switch cases set no prefix, so buildSoundMessage still returns null for them.
    SUPPORTED_SOUND_TYPES.add(AUTO_ACCEPTED);
    SUPPORTED_SOUND_TYPES.add(ORDER_CANCELLED_BY_USER);
    SUPPORTED_SOUND_TYPES.add(LARGE_ORDER);
    SUPPORTED_SOUND_TYPES.add(MANY_DISHES);
    SUPPORTED_SOUND_TYPES.add(ACCEPTED_OTHER_DEVICE);
    SUPPORTED_SOUND_TYPES.add(PRE_ORDER_DUE_REMINDER);
    SUPPORTED_SOUND_TYPES.add(AUTO_DISPATCH_FAILED);
    SUPPORTED_SOUND_TYPES.add(SLOW_MEAL_READY);
    SUPPORTED_SOUND_TYPES.add(CUSTOMER_URGE);
    SUPPORTED_SOUND_TYPES.add(REFUND_REQUEST);
    SUPPORTED_SOUND_TYPES.add(AUTO_ACCEPTED_PRINTER_OFF);
    SUPPORTED_SOUND_TYPES.add(SOUND_TYPE_110);
    SUPPORTED_SOUND_TYPES.add(SOUND_TYPE_111);
    SUPPORTED_SOUND_TYPES.add(SOUND_TYPE_115);
    SUPPORTED_SOUND_TYPES.add(PRE_ORDER_AUTO_ACCEPTED);
    SUPPORTED_SOUND_TYPES.add(PRE_ORDER_AUTO_ACCEPTED_PRINTER_OFF);
    SUPPORTED_SOUND_TYPES.add(PRE_ORDER_ACCEPTED_OTHER_DEVICE);
    SUPPORTED_SOUND_TYPES.add(PRE_ORDER_RIDER_GRABBED);
  }

  // 最近一次获取到的订单数量
  public static SparseArray<Integer> lastCountByType = new SparseArray<>();

  /**
   * The int is autoboxed to Integer for the HashSet lookup.
   */
  public static boolean isSupportedSoundType(@SoundType int soundType) {
    return SUPPORTED_SOUND_TYPES.contains(soundType);
  }

  /**
   * 若不支持的语音，返回null
   */
  public static String buildSoundMessage(@SoundType int soundType, List<Integer> orderNumbers) {
    // A null or empty list, or an unregistered type, returns null before the gray flag is read.
    if (orderNumbers == null || orderNumbers.size() == 0 || !isSupportedSoundType(soundType)) {
      return null;
    }
    // True selects the retail label or retail auto-accept title wherever a case offers both.
    boolean isHybrid = CommonGrayManager.isRetailGray();
    StringBuilder result = new StringBuilder();
    String prefix = null;
    String suffix = null;
    switch (soundType) {
      case AUTO_ACCEPTED:
        prefix = isHybrid ? RETAIL_AUTO_ACCEPT_TITLE : TAKEOUT_AUTO_ACCEPT_TITLE;
        suffix = ORDER_HANDLE_HINT;
        break;
      case ORDER_CANCELLED_BY_USER:
        prefix = isHybrid ? RETAIL_LABEL : TAKEOUT_LABEL;
        suffix = ORDER_CANCELLED_HINT;
        break;
      case LARGE_ORDER:
        // LARGE_ORDER and MANY_DISHES ignore isHybrid and always use the takeout accept title.
        prefix =  TAKEOUT_ACCEPT_TITLE;
        suffix = LARGE_ORDER_HINT;
        break;
      case MANY_DISHES:
        prefix =  TAKEOUT_ACCEPT_TITLE;
        suffix = MANY_DISHES_HINT;
        break;
      case ACCEPTED_OTHER_DEVICE:
        prefix = isHybrid ? RETAIL_LABEL : TAKEOUT_LABEL;
        suffix = ORDER_ACCEPTED_OTHER_DEVICE_HINT;
        break;
      case PRE_ORDER_DUE_REMINDER:
        prefix = isHybrid ? RETAIL_LABEL : TAKEOUT_LABEL;
        suffix = PRE_ORDER_DUE_HINT;
        break;
      case AUTO_DISPATCH_FAILED:
        prefix = isHybrid ? RETAIL_LABEL : TAKEOUT_LABEL;
        suffix = AUTO_DISPATCH_FAILED_HINT;
        break;
      case SLOW_MEAL_READY:
        prefix = isHybrid ? RETAIL_LABEL : TAKEOUT_LABEL;
        suffix = SLOW_MEAL_HINT;
        break;
      case CUSTOMER_URGE:
        prefix = isHybrid ? RETAIL_LABEL : TAKEOUT_LABEL;
        suffix = CUSTOMER_URGE_HINT;
        break;
      case REFUND_REQUEST:
        prefix = isHybrid ? RETAIL_LABEL : TAKEOUT_LABEL;
        suffix = REFUND_REQUEST_HINT;
        break;
      case AUTO_ACCEPTED_PRINTER_OFF:
        prefix =  isHybrid ? RETAIL_AUTO_ACCEPT_TITLE : TAKEOUT_AUTO_ACCEPT_TITLE;
        suffix = PRINTER_OFF_HINT;
        break;
      // These three cases leave prefix and suffix null, which the empty-prefix check below turns
      // into a null result.
      case SOUND_TYPE_110:
        break;
      case SOUND_TYPE_111:
        break;
      case SOUND_TYPE_115:
        break;
      case PRE_ORDER_AUTO_ACCEPTED:
        prefix = isHybrid ? RETAIL_AUTO_ACCEPT_TITLE : TAKEOUT_AUTO_ACCEPT_TITLE;
        suffix = PRE_ORDER_HINT;
        break;
      case PRE_ORDER_AUTO_ACCEPTED_PRINTER_OFF:
        prefix =  isHybrid ? RETAIL_AUTO_ACCEPT_TITLE : TAKEOUT_AUTO_ACCEPT_TITLE;
        suffix = PRE_ORDER_PRINTER_OFF_HINT;
        break;
      case PRE_ORDER_ACCEPTED_OTHER_DEVICE:
        prefix = isHybrid ? RETAIL_LABEL : TAKEOUT_LABEL;
        suffix = PRE_ORDER_ACCEPTED_OTHER_DEVICE_HINT;
        break;
      case PRE_ORDER_RIDER_GRABBED:
        // The only case with a fixed "您的" prefix instead of a brand label, so its text is the same
        // whether or not isHybrid is set.
        prefix = YOUR_PREFIX;
        suffix = PRE_ORDER_RIDER_GRABBED_HINT;
        break;
      default:
        break;
    }
    // A type outside the handled cases also arrives here with a null prefix, and null is returned.
    if (TextUtils.isEmpty(prefix)) {
      return null;
    }

    result.append(prefix);

    // Numbers are joined with no separator. For AUTO_ACCEPTED, not retail, with [12, 15], the
    // result is "好味到家为您自动接到" + "12号15号" + "订单，请您及时处理".
    for (Integer number : orderNumbers) {
      result.append(number).append("号");
    }
    result.append(suffix);
    return result.toString();
  }

  /**
   * 判断是不是需要播报
   */
  public static boolean updateAndCheckCount(@SoundType int soundType, int currentCount) {
    // With a saved strategy of 1, any positive count plays, so 3 then 3 returns true twice. Any
    // other strategy plays only when the count rises above the stored one: 2 then 3 is true, and 3
    // then 3 is false.
    boolean ret = false;
    int lastState = SoundStrategy.getSavedStrategy(soundType);
    if (lastState == 1) {
      if (currentCount > 0) {
        ret = true;
      }
    } else {
      if (currentCount > getStoredCount(soundType)) {
        ret = true;
      }
    }
    // The count is stored even when false is returned. A drop from 3 to 1 followed by a rise to 2
    // therefore returns true on the rise.
    lastCountByType.put(soundType, currentCount);
    return ret;
  }

  /**
   * SparseArray.get yields null for an unseen type, and that is read as 0, so the first positive
   * count for a type returns true under either strategy.
   */
  private static int getStoredCount(@SoundType int soundType) {
    return lastCountByType.get(soundType) == null ? 0 :
        lastCountByType.get(soundType);
  }
}
