/*
 * Inflates a form for one food item with fields for name, unit price, box price and box count,
 * plus category and image areas, and binds its widgets and click handlers with ButterKnife. Focus
 * and text listeners normalize and clamp the numeric fields, flag bad input through each field's
 * selected state, and turn the clear and plus/minus buttons on or off. A FoodItemPresenterImpl
 * created in the constructor handles save, back, image, category and more clicks. It writes values
 * in through the setters and reads them back through getters that validate and return null or -1
 * on failure. The three limit fields are shared by the text watchers and the stepper buttons, and
 * the view must be built with an Activity context.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.exfood.fooditem;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.support.annotation.IntRange;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sankuai.meituan.meituanwaimaibusiness.modules.food.FoodUtil;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.foodinfo.model.WmProductSpuVo;
import com.sankuai.meituan.meituanwaimaibusiness.util.DialogUtils;
import com.sankuai.wme.utils.MoneyUtils;
import com.sankuai.wme.utils.text.TextWatcherAdapter;
import com.sankuai.meituan.mtimageloader.config.ImageLoadConfig;
import com.sankuai.meituan.shell.R;
import com.sankuai.wme.imageloader.ImageLoader;
import com.sankuai.wme.utils.LogUtils;
import com.sankuai.wme.utils.ToastUtils;

import java.util.Arrays;

/**
 * Serves as the FoodItemView side of FoodItemContract, so the presenter only reaches these widgets
 * through the overridden methods below.
 */
public class AddFoodItemView extends LinearLayout implements FoodItemContract.FoodItemView {

  /**
   * A lone "." cannot be parsed as a number, so several handlers below check for it and treat it
   * as zero.
   */
  public static final String DECIMAL_POINT = ".";

  private static final String TAG = AddFoodItemView.class.getSimpleName();

  @BindView(com.sankuai.meituan.meituanwaimaibusiness.R.id.scrollable)
  public ImageView image;
  @BindView(R.id.web_print_preview)
  public TextView decreasePrice;
  @BindView(R.id.ll_setting_print)
  public TextView increasePrice;
  @BindView(R.id.ll_preorder_fragment)
  public EditText itemPrice;
  @BindView(R.id.ll_pre_order_time_setting)
  public EditText itemName;
  @BindView(R.id.iv_print_preview)
  public EditText boxPrice;
  @BindView(R.id.txt_setting_print_printer_action)
  public TextView decreaseBox;
  @BindView(R.id.ll_setting_ticket)
  public TextView increaseBox;
  @BindView(R.id.txt_setting_print_printer_name)
  public EditText boxCount;
  @BindView(R.id.ll_add_gprs_printers)
  public TextView categoryName;
  @BindView(com.sankuai.meituan.meituanwaimaibusiness.R.id.search_voice_btn)
  public TextView save;

  @BindView(R.id.link_product_num)
  public TextView back;
  @BindView(R.id.gprs_divider)
  public LinearLayout more;

  /**
   * The box price steppers move in steps of 0.5, and they snap off-grid values onto that grid.
   */
  private static final double HALF_STEP = 0.5;

  /**
   * The three defaults are replaced by applyInputLimits, which the constructor calls right after
   * assigning them.
   */
  private static final int DEFAULT_MAX_BOX_COUNT = 100;

  private static final double DEFAULT_MAX_BOX_PRICE = Integer.MAX_VALUE;

  private static final int DEFAULT_MAX_ITEM_PRICE = Integer.MAX_VALUE;

  /**
   * Created in the constructor after every listener is attached, so it is non-null for the whole
   * life of the view.
   */
  @NonNull
  private FoodItemContract.FoodItemPresenter presenter;

  /**
   * Optional, and stays null until the host calls setActionCallback; the presenter reads it
   * through getActionCallback.
   */
  @Nullable
  private ActionCallback actionCallback;

  /**
   * Assigned only when showProgressDialog gets a non-empty title, which is why
   * dismissProgressDialog checks it for null.
   */
  private ProgressDialog progressDialog;

  /**
   * Returned by both getTag() and getRequestTag() and set only through setTag(String).
   */
  private String tag;
  @BindView(R.id.ll_pre_order_choose_hint)
  public FrameLayout flImage;
  @BindView(R.id.tv_upload)
  public Button itemPriceClear;
  @BindView(R.id.pre_order_set_time)
  public Button itemNameClear;
  @BindView(R.id.pre_order_set_date)
  public TextView tvImageUpdate;
  @BindView(R.id.switch_setting_print_auto_print)
  public LinearLayout category;

  /**
   * Upper bound for box count; both the box count text watcher and onIncreaseBoxClicked clamp to
   * it.
   */
  private int maxBoxCount;

  /**
   * Upper bound for box price; both the box price text watcher and onIncreasePriceClicked clamp to
   * it.
   */
  private double maxBoxPrice;

  /**
   * Upper bound for item price, checked only when the price field loses focus, where it triggers a
   * warning but does not clamp.
   */
  private int maxItemPrice;

  /**
   * Attaches the listeners before the presenter is created, so the presenter's constructor sees a
   * fully wired view.
   */
  public AddFoodItemView(Context context) {
    super(context);
    View contentView = LayoutInflater.from(context).inflate(com.sankuai.meituan.meituanwaimaibusiness.R.layout.add_food_item_view, this);
    // Inflating with this as the root attaches the layout and returns this view, so binding
    // contentView fills this view's own @BindView fields and @OnClick handlers.
    ButterKnife.bind(contentView);

    // The cast in getActivity depends on this check, and binding has already run by the time it
    // throws.
    if (!(context instanceof Activity)) {
      throw new RuntimeException("context must be activity");
    }
    maxBoxCount = DEFAULT_MAX_BOX_COUNT;
    maxBoxPrice = DEFAULT_MAX_BOX_PRICE;
    maxItemPrice = DEFAULT_MAX_ITEM_PRICE;
    applyInputLimits();
    // The image update label stays hidden until loadImage receives a non-null bitmap.
    tvImageUpdate.setVisibility(GONE);
    presenter = new FoodItemPresenterImpl(this);
  }

  public void setProductSpuVo(@NonNull final WmProductSpuVo vo) {
    presenter.setProductSpuVo(vo);
  }

  /**
   * Replaces the limits with values from FoodUtil.getValidRegionMax and wires every field's
   * listeners; each field keeps one id throughout (3 for name, 11 for item price, 13 for box
   * count, 14 for box price), and the same id goes to checkInput for that field.
   */
  private void applyInputLimits() {
    maxBoxCount = com.sankuai.wme.wmproduct.util.FoodUtil.getValidRegionMax(13);
    maxBoxPrice = com.sankuai.wme.wmproduct.util.FoodUtil.getValidRegionMax(14);
    maxItemPrice = com.sankuai.wme.wmproduct.util.FoodUtil.getValidRegionMax(11);
    itemName.setOnFocusChangeListener(new OnFocusChangeListener() {
      @Override
      public void onFocusChange(final View v, final boolean hasFocus) {
        // When focus leaves an empty name, a toast appears and the field is marked invalid; when
        // the field gains focus, the cursor moves to the end.
        if (!hasFocus) {
          if (TextUtils.isEmpty(itemName.getText())) {
            showErrorFromRes(itemName, com.sankuai.meituan.meituanwaimaibusiness.R.string.add_food_item_view_empty);
          } else {
            resetErrorState(itemName);
          }
        } else {
          moveCursorToEnd(itemName);
        }
      }
    });
    // Shows the clear button only while there is text, then revalidates on every edit without the
    // stricter match check.
    itemName.addTextChangedListener(new TextWatcherAdapter() {
      @Override
      public void afterTextChanged(final Editable s) {
        if (s != null && !TextUtils.isEmpty(s.toString())) {
          itemNameClear.setVisibility(View.VISIBLE);
        } else {
          itemNameClear.setVisibility(View.GONE);
        }
        validateInputWithLimit(itemName, 3);
      }
    });
    // Appends a length filter and keeps any filters the layout already set.
    setMaxLength(itemName, FoodUtil.getTextMaxLength(3));
    itemPrice.setOnFocusChangeListener(new OnFocusChangeListener() {
      @Override
      public void onFocusChange(final View v, final boolean hasFocus) {
        // On focus loss an empty price is an error, a parseable price is checked against
        // maxItemPrice and rewritten through MoneyUtils.formatPrice, a lone "." becomes "0", and
        // any other text is marked invalid without a toast.
        if (!hasFocus) {
          String priceString = itemPrice.getText().toString();
          if (TextUtils.isEmpty(priceString)) {
            showErrorFromRes(itemPrice, com.sankuai.meituan.meituanwaimaibusiness.R.string.add_food_item_view_empty);
          } else {
            try {
              double price = Double.parseDouble(priceString);
              // An over-limit price only shows the overflow toast; unlike the box fields, the
              // value itself is left in place.
              if (maxItemPrice < price) {
                showErrorText(itemPrice, getContext().getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.add_food_item_price_overflow_msg,
                    String.valueOf(maxItemPrice)));
              } else {
                resetErrorState(itemPrice);
              }
              priceString = MoneyUtils.formatPrice(price);
              // Calling setText here fires the text watcher below again on the formatted value.
              itemPrice.setText(priceString);
            } catch (NumberFormatException e) {
              if (DECIMAL_POINT.equals(priceString)) {
                itemPrice.setText("0");
              } else {
                LogUtils.log(TAG, e);
                markInvalid(itemPrice);
              }
            }
          }
        } else {
          moveCursorToEnd(itemPrice);
        }
      }
    });
    itemPrice.addTextChangedListener(new TextWatcherAdapter() {
      @Override
      public void afterTextChanged(final Editable s) {
        if (s != null && !TextUtils.isEmpty(s.toString())) {
          itemPriceClear.setVisibility(View.VISIBLE);
        } else {
          itemPriceClear.setVisibility(View.GONE);
        }
        // 单价不能为负
        if (s != null && !TextUtils.isEmpty(s.toString())) {
          try {
            double price = Double.parseDouble(s.toString());
            if (price < 0) {
              itemPrice.setText("0");
            }
          } catch (NumberFormatException e) {
            LogUtils.log(TAG, e);
          }
        }

        // Validation runs even for empty text, so clearing the field marks it invalid.
        validateInputWithLimit(itemPrice, 11);
      }
    });
    boxPrice.setOnFocusChangeListener(new OnFocusChangeListener() {
      @Override
      public void onFocusChange(final View v, final boolean hasFocus) {
        // Unlike item price, an empty box price on focus loss is quietly set to "0" rather than
        // reported.
        if (!hasFocus) {
          String priceString = boxPrice.getText().toString();
          if (TextUtils.isEmpty(priceString)) {
            boxPrice.setText("0");
          } else {
            try {
              double price = Double.parseDouble(priceString);
              priceString = MoneyUtils.formatPrice(price);
              boxPrice.setText(priceString);
            } catch (NumberFormatException e) {
              if (DECIMAL_POINT.equals(priceString)) {
                boxPrice.setText("0");
              } else {
                LogUtils.log(TAG, e);
                markInvalid(boxPrice);
              }
            }
          }
        } else {
          moveCursorToEnd(boxPrice);
        }
      }
    });
    boxPrice.addTextChangedListener(new TextWatcherAdapter() {
      @Override
      public void afterTextChanged(final Editable s) {
        // Clamps the typed box price to the range 0 to maxBoxPrice and sets the plus and minus
        // buttons at each bound; for example, if maxBoxPrice were 100, typing 150 writes "100.0",
        // and the re-entered watcher sees a value equal to the max and disables the plus button.
        if (s != null && !TextUtils.isEmpty(s.toString())) {
          String boxPriceString = s.toString();
          double priceValue = 0;
          try {
            priceValue = Double.parseDouble(boxPriceString);
          } catch (NumberFormatException e) {
            if (DECIMAL_POINT.equals(boxPriceString)) {
              priceValue = 0;
            } else {
              LogUtils.log(TAG, e);
              // Unparseable text other than "." leaves this watcher before validation, so the
              // field's selected state is left unchanged.
              return;
            }
          }

          if (priceValue > maxBoxPrice) {
            increasePrice.setEnabled(false);
            boxPrice.setText(String.valueOf(maxBoxPrice));
            moveCursorToEnd(boxPrice);
          } else if (priceValue == maxBoxPrice) {
            increasePrice.setEnabled(false);
          } else {
            increasePrice.setEnabled(true);
          }

          // Both the lower and upper bound checks run on the value parsed at the start of this
          // pass, even if the upper clamp has already rewritten the text.
          if (priceValue < 0) {
            decreasePrice.setEnabled(false);
            boxPrice.setText("0");
            moveCursorToEnd(boxPrice);
          } else if (priceValue == 0) {
            decreasePrice.setEnabled(false);
          } else {
            decreasePrice.setEnabled(true);
          }
        }
        // Empty text reaches this line as well and is marked invalid by checkInput.
        validateInputWithLimit(boxPrice, 14);
      }
    });
    boxCount.setOnFocusChangeListener(new OnFocusChangeListener() {
      @Override
      public void onFocusChange(final View v, final boolean hasFocus) {
        LogUtils.log(TAG, "onFocusChange : " + hasFocus);
        // On focus loss an empty count becomes "1", and a parseable count is rewritten in
        // canonical form; for example, "007" parses to 7 and is written back as "7".
        if (!hasFocus) {
          String boxCountString = boxCount.getText().toString();
          if (TextUtils.isEmpty(boxCountString)) {
            boxCount.setText("1");
          } else {
            try {
              int count = Integer.parseInt(boxCountString);
              boxCount.setText(String.valueOf(count));
            } catch (NumberFormatException e) {
              if (DECIMAL_POINT.contentEquals(boxCountString)) {
                boxCount.setText("0");
              } else {
                LogUtils.log(TAG, e);
                markInvalid(boxCount);
              }
            }
          }
        } else {
          moveCursorToEnd(boxCount);
        }
      }
    });
    boxCount.addTextChangedListener(new TextWatcherAdapter() {
      @Override
      public void afterTextChanged(final Editable s) {
        LogUtils.log(TAG, "afterTextChanged : " + s);
        // Applies the same clamping as box price but with integers; for example, if maxBoxCount
        // were 100, typing 150 writes "100" and disables the plus button.
        if (s != null && !TextUtils.isEmpty(s.toString())) {
          String boxCountString = s.toString();
          int countValue = 0;
          try {
            countValue = Integer.parseInt(boxCountString);
          } catch (NumberFormatException e) {
            LogUtils.log(TAG, e);
            // Text that Integer.parseInt rejects, such as "1.5" or ".", leaves this watcher before
            // validation.
            return;
          }

          if (countValue > maxBoxCount) {
            increaseBox.setEnabled(false);
            boxCount.setText(String.valueOf(maxBoxCount));
            moveCursorToEnd(boxCount);
          } else if (countValue == maxBoxCount) {
            increaseBox.setEnabled(false);
          } else {
            increaseBox.setEnabled(true);
          }

          if (countValue < 0) {
            decreaseBox.setEnabled(false);
            boxCount.setText("0");
            moveCursorToEnd(boxCount);
          } else if (countValue == 0) {
            decreaseBox.setEnabled(false);
          } else {
            decreaseBox.setEnabled(true);
          }
        }
        validateInputWithLimit(boxCount, 13);
      }
    });
  }

  /**
   * Runs the live check without the match flag; no caller uses the returned boolean.
   */
  private boolean validateInputWithLimit(@NonNull EditText target, int typeId) {
    return checkInput(target, typeId, false);
  }

  /**
   * Returns true only for non-empty text that FoodUtil.isAddFoodItemInputLegal accepts, and sets
   * or clears the field's selected state to match; callers pass the per-field ids (3, 11, 13, 14)
   * as maxLength.
   */
  private boolean checkInput(EditText target, int maxLength, boolean checkMatch) {
    boolean isValid = false;
    String content = target.getText().toString();
    if (TextUtils.isEmpty(content)) {
      markInvalid(target);
    } else if (!com.sankuai.wme.wmproduct.util.FoodUtil.isAddFoodItemInputLegal(content, maxLength, checkMatch)) {
      markInvalid(target);
    } else {
      resetErrorState(target);
      isValid = true;
    }
    return isValid;
  }

  /**
   * Treats empty text and a lone "." as 0 and aborts on any other text it cannot parse. A value on
   * the 0.5 grid drops by 0.5; any other value rounds down to the grid.
   */
  @OnClick(R.id.web_print_preview)
  public void onDecreasePriceClicked() {
    if (boxPrice != null) {
      String boxPriceString = boxPrice.getText().toString().trim();
      double priceValue = 0;
      try {
        if (!TextUtils.isEmpty(boxPriceString)) {
          priceValue = Double.parseDouble(boxPriceString);
        }
      } catch (NumberFormatException e) {
        if (DECIMAL_POINT.contentEquals(boxPriceString)) {
          priceValue = 0;
        } else {
          LogUtils.log(TAG, e);
          return;
        }

      }
      if (isHalfUnit(priceValue)) {
        priceValue -= HALF_STEP;
      } else {
        // Doubling, truncating and halving rounds down to a multiple of 0.5; for example, 3.7
        // gives 7.4, then 7, then 3.5.
        priceValue = ((int) (priceValue * 2)) * 1.0 / 2;
      }
      // Results at or below zero are written as "0"; positive results use String.valueOf, so 3.0
      // is shown as "3.0".
      if (priceValue > 0) {
        boxPrice.setText(String.valueOf(priceValue));
      } else {
        boxPrice.setText("0");
      }
      moveCursorToEnd(boxPrice);
    }
  }

  /**
   * The mirror of onDecreasePriceClicked: a value on the 0.5 grid rises by 0.5, and any other
   * value rounds up to the next grid point.
   */
  @OnClick(R.id.ll_setting_print)
  public void onIncreasePriceClicked() {
    if (boxPrice != null) {
      String boxPriceString = boxPrice.getText().toString().trim();
      double priceValue = 0;
      try {
        if (!TextUtils.isEmpty(boxPriceString)) {
          priceValue = Double.parseDouble(boxPriceString);
        }
      } catch (NumberFormatException e) {
        if (DECIMAL_POINT.contentEquals(boxPriceString)) {
          priceValue = 0;
        } else {
          LogUtils.log(TAG, e);
          return;
        }

      }
      if (isHalfUnit(priceValue)) {
        priceValue += HALF_STEP;
      } else {
        // For example, 3.2 doubles to 6.4, truncates to 6, becomes 7 after the +1, and halves to
        // 3.5.
        priceValue = (((int) (priceValue * 2)) + 1) * 1.0 / 2;
      }
      // Anything above the limit is replaced by the limit itself, so the field never steps past
      // maxBoxPrice.
      if (priceValue <= maxBoxPrice) {
        boxPrice.setText(String.valueOf(priceValue));
      } else {
        boxPrice.setText(String.valueOf(maxBoxPrice));
      }
      moveCursorToEnd(boxPrice);
    }
  }

  /**
   * Treats empty text as 0 and aborts on any other text that does not parse as an integer; the
   * result never goes below 0.
   */
  @OnClick(R.id.txt_setting_print_printer_action)
  public void onDecreaseBoxClicked() {
    if (boxCount != null) {
      String boxCountString = boxCount.getText().toString().trim();
      int countValue = 0;
      try {
        if (!TextUtils.isEmpty(boxCountString)) {
          countValue = Integer.parseInt(boxCountString);
        }
      } catch (NumberFormatException e) {
        LogUtils.log(TAG, e);
        return;
      }
      countValue--;
      if (countValue > 0) {
        boxCount.setText(String.valueOf(countValue));
      } else {
        boxCount.setText("0");
      }
      moveCursorToEnd(boxCount);
    }
  }

  /**
   * Treats empty text as 0, so the first click on an empty field writes "1"; the result is capped
   * at maxBoxCount.
   */
  @OnClick(R.id.ll_setting_ticket)
  public void onIncreaseBoxClicked() {
    if (boxCount != null) {
      String boxCountString = boxCount.getText().toString().trim();
      int countValue = 0;
      try {
        if (!TextUtils.isEmpty(boxCountString)) {
          countValue = Integer.parseInt(boxCountString);
        }
      } catch (NumberFormatException e) {
        LogUtils.log(TAG, e);
        return;
      }
      countValue++;
      if (countValue <= maxBoxCount) {
        boxCount.setText(String.valueOf(countValue));
      } else {
        boxCount.setText(String.valueOf(maxBoxCount));
      }
      moveCursorToEnd(boxCount);
    }
  }

  /**
   * True when twice the price is a whole number; for example, 2.5 gives 5.0 % 1 == 0, so it is
   * true, while 2.3 gives 4.6, so it is false.
   */
  private boolean isHalfUnit(double price) {
    boolean isHalfUnit = false;
    if (2 * price % 1 == 0) {
      isHalfUnit = true;
    }
    return isHalfUnit;
  }

  /**
   * Does nothing unless the field has focus and text, so programmatic setText on an unfocused
   * field leaves its selection alone.
   */
  public final void moveCursorToEnd(@NonNull EditText target) {
    if (target.hasFocus() && !TextUtils.isEmpty(target.getText())) {
      target.setSelection(target.getText().length());
    }
  }

  /**
   * Copies the existing filters into an array one slot longer and puts the new LengthFilter last,
   * so earlier filters keep running first.
   */
  private void setMaxLength(@NonNull EditText target, @IntRange(from = 0, to = Integer.MAX_VALUE) int maxLength) {
    InputFilter.LengthFilter filter = new InputFilter.LengthFilter(maxLength);
    InputFilter[] originFilters = target.getFilters();
    InputFilter[] finalFilters;
    int length;
    if (originFilters == null) {
      finalFilters = new InputFilter[1];
      length = 0;
    } else {
      length = originFilters.length;
      finalFilters = Arrays.copyOf(originFilters, length + 1);
    }
    System.arraycopy(new InputFilter[]{filter}, 0, finalFilters, length, 1);
    target.setFilters(finalFilters);
  }

  private void showErrorFromRes(@NonNull EditText errorView, @StringRes int errorRes) {
    showErrorText(errorView, getContext().getString(errorRes));
  }

  /**
   * The field is marked with its selected state and a toast shows the message; the field itself
   * displays no error text.
   */
  private void showErrorText(@NonNull EditText target, String errorMsg) {
    markInvalid(target);
    ToastUtils.showToast(getContext(), errorMsg);
  }

  /**
   * Error state is shown only through setSelected(true); resetErrorState clears it.
   */
  private void markInvalid(@NonNull EditText target) {
    target.setSelected(true);
  }

  private void resetErrorState(@NonNull EditText target) {
    target.setSelected(false);
  }

  /**
   * Null or empty input is ignored, so these setters never clear a field; setting text fires the
   * field's watchers, which clamp and validate it.
   */
  @Override
  public void setItemName(String itemName) {
    if (this.itemName != null && !TextUtils.isEmpty(itemName)) {
      this.itemName.setText(itemName);
    }
  }

  @Override
  public void setItemPrice(String itemPrice) {
    if (this.itemPrice != null && !TextUtils.isEmpty(itemPrice)) {
      this.itemPrice.setText(itemPrice);
    }
  }

  @Override
  public void setBoxPrice(String boxPrice) {
    if (this.boxPrice != null && !TextUtils.isEmpty(boxPrice)) {
      this.boxPrice.setText(boxPrice);
    }
  }

  @Override
  public void setBoxCount(String boxCount) {
    if (this.boxCount != null && !TextUtils.isEmpty(boxCount)) {
      this.boxCount.setText(boxCount);
    }
  }

  @Override
  public void setCategoryName(String categoryName) {
    if (this.categoryName != null && !TextUtils.isEmpty(categoryName)) {
      this.categoryName.setText(categoryName);
    }
  }

  /**
   * Returns the trimmed name, or null when the view or the text is missing. An empty name also
   * shows a toast, marks the field and moves focus to it.
   */
  @Override
  public final String getItemName() {
    if (itemName == null) {
      return null;
    }
    String itemNameString = itemName.getText().toString().trim();
    String name = null;
    if (TextUtils.isEmpty(itemNameString)) {
      String errorText = getContext().getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.add_food_item_view_input_empty, getContext().getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.add_food_item_view_item_name));
      showErrorText(itemName, errorText);
      itemName.requestFocus();
    } else {
      name = itemNameString;
    }
    return name;
  }

  /**
   * Returns -1.0 on every failure path. Non-empty text must pass checkInput with the match flag
   * before it is parsed, and if an exception occurs while the text is a lone ".", the field is
   * rewritten to "0" and 0 is returned.
   */
  @Override
  public final double getItemPrice() {
    if (itemPrice == null) {
      return -1.0d;
    }
    String itemPriceString = itemPrice.getText().toString().trim();
    double priceValue = -1.0d;
    if (TextUtils.isEmpty(itemPriceString)) {
      String errorText = getContext().getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.add_food_item_view_input_empty,
          getContext().getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.add_food_item_view_item_price));
      showErrorText(itemPrice, errorText);
      itemPrice.requestFocus();
    } else {
      try {
        if (checkInput(itemPrice, 11, true)) {
          priceValue = Double.parseDouble(itemPriceString);
        } else {
          itemPrice.requestFocus();
        }
      } catch (Exception e) {
        // 只输入了小数点时按0处理
        if (DECIMAL_POINT.equals(itemPriceString)) {
          itemPrice.setText("0");
          priceValue = 0;
        } else {
          itemPrice.requestFocus();
          markInvalid(itemPrice);
        }
      }
    }
    return priceValue;
  }

  /**
   * Follows the same contract as getItemPrice with the box price id 14; here an empty field is
   * reported as an error, even though the focus handler would turn it into "0".
   */
  @Override
  public final double getBoxPrice() {
    if (boxPrice == null) {
      return -1.0d;
    }
    String boxPriceString = boxPrice.getText().toString().trim();
    double priceValue = -1.0d;
    if (TextUtils.isEmpty(boxPriceString)) {
      String errorText = getContext().getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.add_food_item_view_input_empty,
          getContext().getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.add_food_item_view_box_price_v2));
      showErrorText(boxPrice, errorText);
      boxPrice.requestFocus();
    } else {
      try {
        if (checkInput(boxPrice, 14, true)) {
          priceValue = Double.parseDouble(boxPriceString);
        } else {
          boxPrice.requestFocus();
        }
      } catch (Exception e) {
        // 只输入了小数点时按0处理
        if (DECIMAL_POINT.contentEquals(boxPriceString)) {
          boxPrice.setText("0");
          priceValue = 0;
        } else {
          boxPrice.requestFocus();
          markInvalid(boxPrice);
        }
      }
    }
    return priceValue;
  }

  /**
   * Returns -1 on failure. Text that passes checkInput but still fails Integer.parseInt only moves
   * focus, because this method has no special case for ".".
   */
  @Override
  public final int getBoxCount() {
    if (boxCount == null) {
      return -1;
    }
    String boxCountString = boxCount.getText().toString().trim();
    int countValue = -1;
    if (TextUtils.isEmpty(boxCountString)) {
      String errorText = getContext().getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.add_food_item_view_input_empty,
          getContext().getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.add_food_item_view_box_count));
      showErrorText(boxCount, errorText);
      boxCount.requestFocus();
    } else {
      try {
        if (checkInput(boxCount, 13, true)) {
          countValue = Integer.parseInt(boxCountString);
        } else {
          boxCount.requestFocus();
        }
      } catch (Exception e) {
        boxCount.requestFocus();
      }
    }
    return countValue;
  }

  /**
   * The constructor rejects contexts that are not Activities, so this cast succeeds for any
   * instance that was built.
   */
  @Override
  public final Activity getActivity() {
    return (Activity) getContext();
  }

  /**
   * Overrides View.getTag() to return the string from setTag(String); the inherited setTag(Object)
   * overload does not change what this returns.
   */
  @Override
  public Object getTag() {
    return tag;
  }

  @Override
  public final String getRequestTag() {
    return tag;
  }

  /**
   * Ignores a null image view or an empty url. It shows the loading animation first, then loads
   * with caching; a non-null bitmap is displayed and reveals the update label, while a null bitmap
   * or a failure restores the default camera drawable and hides the label.
   */
  @Override
  public final void loadImage(String url) {
    if (image != null && !TextUtils.isEmpty(url)) {
      // 加载图片
      showImageLoading(image);
      ImageLoader.getInstance().with(getActivity())
          .load(url)
          .setCacheEnabled(true).callback(new ImageLoadConfig.ImageLoadListener() {
            @Override
            public final void onLoadSuccess(Bitmap bitmap) {
              if (image != null) {
                if (bitmap != null) {
                  image.setImageBitmap(bitmap);
                  tvImageUpdate.setVisibility(View.VISIBLE);
                } else {
                  image.setImageResource(com.sankuai.meituan.meituanwaimaibusiness.R.drawable.add_food_item_default_camera);
                  tvImageUpdate.setVisibility(View.GONE);
                }
              }
            }

            @Override
            public final void onLoadFailed() {
              if (image != null) {
                image.setImageResource(com.sankuai.meituan.meituanwaimaibusiness.R.drawable.add_food_item_default_camera);
                tvImageUpdate.setVisibility(View.GONE);
              }
            }
          });
    }
  }

  /**
   * The loading drawable has to be an AnimationDrawable, or this cast throws ClassCastException.
   */
  private void showImageLoading(@NonNull ImageView target) {
    target.setImageResource(com.sankuai.meituan.meituanwaimaibusiness.R.drawable.add_food_image_loading_anim);
    ((AnimationDrawable) target.getDrawable()).start();
  }

  /**
   * Builds the dialog through DialogUtils only when there is an Activity and a non-empty title,
   * and keeps a reference for dismissal.
   */
  @Override
  public final void showProgressDialog(String title) {
    Activity activity = getActivity();
    if (activity != null && !TextUtils.isEmpty(title)) {
      progressDialog = DialogUtils.createProgressDialog(activity, title);
    }
  }

  /**
   * Dismisses only while the Activity is not finishing and the dialog is actually showing.
   */
  @Override
  public final void dismissProgressDialog() {
    final Activity activity = getActivity();
    if (activity != null && !activity.isFinishing() && progressDialog != null && progressDialog.isShowing()) {
      progressDialog.dismiss();
    }
  }

  public void setTag(String tag) {
    this.tag = tag;
  }

  @Override
  public final ActionCallback getActionCallback() {
    return actionCallback;
  }

  public void setActionCallback(ActionCallback actionCallback) {
    this.actionCallback = actionCallback;
  }

  /**
   * The host Activity has to forward its onActivityResult here so the presenter receives the
   * results of image or category selection.
   */
  public final void handleActivityResult(int requestCode, int resultCode, Intent data) {
    presenter.handleActivityResult(requestCode, resultCode, data);
  }

  public final void refreshView() {
    presenter.refresh();
  }

  /**
   * Each of these click handlers passes straight to the presenter, which owns the navigation and
   * save logic.
   */
  @OnClick(R.id.link_product_num)
  public void onBackClicked() {
    presenter.back();
  }

  @OnClick(com.sankuai.meituan.meituanwaimaibusiness.R.id.search_voice_btn)
  public void onSaveClicked() {
    presenter.save();
  }

  @OnClick(R.id.ll_pre_order_choose_hint)
  public void onImageClicked() {
    presenter.selectImage();
  }

  @OnClick(R.id.switch_setting_print_auto_print)
  public void onCategoryClicked() {
    presenter.selectCategory();
  }

  @OnClick(R.id.gprs_divider)
  public void onMoreClicked() {
    presenter.showMore();
  }

  /**
   * Clearing the text fires the name watcher, which hides the clear button and marks the now-empty
   * field invalid; focus then returns to the field.
   */
  @OnClick(R.id.pre_order_set_time)
  public void onItemNameClearClicked() {
    if (this.itemName != null) {
      itemName.setText("");
      itemName.requestFocus();
    }
  }

  @OnClick(R.id.tv_upload)
  public void onItemPriceClearClicked() {
    if (this.itemPrice != null) {
      itemPrice.setText("");
      itemPrice.requestFocus();
    }
  }

  /**
   * Supplied by the host through setActionCallback and read by the presenter through
   * getActionCallback to report completion, addition or update of an item.
   */
  public interface ActionCallback {

    void onCompleted();

    void onAdded(WmProductSpuVo vo);

    void onUpdated(WmProductSpuVo newSpu);
  }
}
