/*
 * Turns a numeric product-info error code into the ProductInfoErrorType annotation placed on the
 * matching constant field of ErrorType, and from that into its description text. toErrorType maps
 * the code to a field name and lets AnnotationUtils look up the annotation by that name;
 * describeErrorType wraps it and falls back to an empty string.
 */
package com.sankuai.meituan.retail.util;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.retail.common.util.AnnotationUtils;
import com.sankuai.meituan.retail.domain.bean.ProductInfoErrorType;
import com.sankuai.meituan.retail.domain.bean.productinfoerror.ErrorType;

public final class ProductInfoErrorHelper {


  static {
    Paladin.record(3491059136967570084L);
  }


  public static ProductInfoErrorType toErrorType(@ErrorType int errorType) {
    String fieldName = "";
    // Only the listed codes get a field name; any other code, such as 3, 8 or 9, keeps the empty
    // name.
    switch (errorType) {
      case 1:
        fieldName = "PRICE";
        break;
      case 2:
        fieldName = "STOCK";
        break;
      case 4:
        fieldName = "SELL_OUT";
        break;
      case 5:
        fieldName = "NO_PICTURE";
        break;
      case 6:
        fieldName = "INFO_LACK";
        break;
      case 7:
        fieldName = "INFO_ABNORMAL";
        break;
      case 10:
        fieldName = "PIC_WHITE";
        break;
      case 11:
        fieldName = "PIC_QUALITY";
        break;
      case 12:
        fieldName = "CATEGORY_MISS";
        break;
      case 13:
        fieldName = "CATEGORY_NOT_MATCH";
        break;
      case 14:
        fieldName = "INFO_MISSED";
        break;
      default:
        break;
    }

    return AnnotationUtils.getFieldAnnotation(ErrorType.class, ProductInfoErrorType.class,
        fieldName);
  }



  public static String describeErrorType(@ErrorType int errorType) {
    ProductInfoErrorType errorDescription = toErrorType(errorType);
    // A null lookup result yields "" rather than null.
    if (errorDescription != null) {
      return errorDescription.desc();
    }
    return "";
  }

}
