/*
 * Shows one row of a correction screen: a title, an old value, and, when a correction applies, a
 * new value beside the old one drawn struck through. The constructor reads the title, label texts
 * and bottom-line flag from XML attributes, inflates the row layout into this view and caches its
 * child views in the fields, which the setters and getters null-check. Callers pass one or two
 * DataEntity objects to setLabel, which takes the page-one path (driven by entity status) or the
 * page-two path (driven by a non-empty new value). Both paths then run the same visibility, color,
 * strikethrough and text steps, and row clicks go to the base class.
 */
package com.sankuai.meituan.retail.modules.exfood.view.correct;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.util.ViewUtils2;
import com.sankuai.meituan.retail.modules.exfood.correct.data.StockDataPageEnum;
import com.sankuai.meituan.retail.modules.exfood.correct.data.labelitem.DataEntity;
import com.sankuai.meituan.retail.modules.exfood.view.correct.data.StockItemEnum;
import com.sankuai.meituan.retail.util.ProductUtil;
import com.sankuai.meituan.retail.util.stock.StockDataUtils;

/**
 * 纠正信息中展示新旧值的标签项布局
 */
public class RetailProductPreCorrectionLabelItemLayout extends RetailProductPreCorrectionBaseLayout {
  /**
   * Tag next to the title, shown by the page-two path when a new value exists, or by the
   * three-argument setLabel0 when the page type is 2.
   */
  public TextView titleLabel;
  /**
   * Holds the new value; label1 holds the old value, and layout0 and layout1 are their containers,
   * toggled together with them.
   */
  public TextView label0;
  public TextView label1;
  public View layout1;
  public View layout0;

  static {
    Paladin.record(5414804752656203286L);
  }

  public RetailProductPreCorrectionLabelItemLayout(final Context context,
                                                   final AttributeSet attrs) {
    super(context, attrs);

    TypedArray typedArray = context.obtainStyledAttributes(attrs,
        new int[]{R.attr.item_bottom_line, R.attr.item_label0, R.attr.item_label1, R.attr.item_title,
            R.attr.retail_item_bottom_line, R.attr.retail_item_label0, R.attr.retail_item_label1,
            R.attr.retail_item_title});
    // Indices count into the array above, so 7, 5, 6 and 4 read retail_item_title,
    // retail_item_label0, retail_item_label1 and retail_item_bottom_line; entries 0 to 3 are not
    // read here.
    final String title = typedArray.getString(7);
    final String label0 = typedArray.getString(5);
    final String label1 = typedArray.getString(6);
    // When the attribute is absent the default of true keeps the bottom line visible.
    final boolean isShowBottomline = typedArray.getBoolean(4, true);
    // Every value is read before recycle, because a TypedArray must not be used after it is
    // recycled.
    typedArray.recycle();

    // Inflating with a null parent means the layout root's own layout attributes are not applied;
    // addView then gives the child default layout params.
    View rootView = LayoutInflater.from(context).inflate(Paladin.trace(R.layout.retail_product_pre_correction_label_item_layout), null);
    this.addView(rootView);

    titleView = rootView.findViewById(R.id.tv_title);
    titleLabel = rootView.findViewById(R.id.tv_title_label);
    this.label0 = rootView.findViewById(R.id.tv_label_0);
    this.label1 = rootView.findViewById(R.id.tv_label_1);
    this.layout1 = rootView.findViewById(R.id.layout_label_1);
    this.layout0 = rootView.findViewById(R.id.layout_label_0);

    if (!isShowBottomline) {
      rootView.findViewById(R.id.line).setVisibility(View.GONE);
    }

    // Runs after the findViewById calls, since setLabel0 and setLabel1 do nothing while their
    // TextView is still null.
    setTitle(title);
    setLabel0(label0);
    setLabel1(label1);

    this.setOnClickListener(this);
  }

  @SuppressLint("InflateParams")
  private void initViews(Context context, AttributeSet attrs) {
    TypedArray typedArray = context.obtainStyledAttributes(attrs,
        new int[]{R.attr.item_bottom_line, R.attr.item_label0, R.attr.item_label1, R.attr.item_title,
            R.attr.retail_item_bottom_line, R.attr.retail_item_label0, R.attr.retail_item_label1,
            R.attr.retail_item_title});
    final String title = typedArray.getString(7);
    final String label0 = typedArray.getString(5);
    final String label1 = typedArray.getString(6);
    final boolean isShowBottomline = typedArray.getBoolean(4, true);
    typedArray.recycle();

    View sub = LayoutInflater.from(context).inflate(Paladin.trace(R.layout.retail_product_pre_correction_label_item_layout), null);
    this.addView(sub);

    titleView = sub.findViewById(R.id.tv_title);
    titleLabel = sub.findViewById(R.id.tv_title_label);
    this.label0 = sub.findViewById(R.id.tv_label_0);
    this.label1 = sub.findViewById(R.id.tv_label_1);
    this.layout1 = sub.findViewById(R.id.layout_label_1);
    this.layout0 = sub.findViewById(R.id.layout_label_0);

    if (!isShowBottomline) {
      sub.findViewById(R.id.line).setVisibility(View.GONE);
    }

    setTitle(title);
    setLabel0(label0);
    setLabel1(label1);

    this.setOnClickListener(this);
  }

  /**
   * A null entity hides the whole row. Otherwise the second entity is null, so for item type 2 its
   * part of each label is the empty string passed through StockDataUtils.withDefaultUnit. Page
   * types other than 1 and 2 change nothing, and nothing in these methods makes the row visible
   * again after GONE.
   */
  public void setLabel(final @StockDataPageEnum int pageType, final @StockItemEnum int itemType,
                       final DataEntity dataEntity) {
    if (dataEntity == null) {
      setVisibility(View.GONE);
      return;
    }

    if (1 == pageType) {
      bindPageOne(itemType, dataEntity, null);

    } else if (2 == pageType) {
      bindPageTwo(itemType, dataEntity, null);
    }
  }

  public void setLabel(final @StockDataPageEnum int pageType,
                       final @StockItemEnum int itemType,
                       final DataEntity dataEntity0,
                       final DataEntity dataEntity1) {
    // The row hides only when both entities are null; a single null entity just contributes empty
    // text.
    if (dataEntity0 == null && dataEntity1 == null) {
      setVisibility(View.GONE);
      return;
    }

    if (1 == pageType) {
      bindPageOne(itemType, dataEntity0, dataEntity1);

    } else if (2 == pageType) {
      bindPageTwo(itemType, dataEntity0, dataEntity1);
    }
  }

  /**
   * Example: item type 1 with entity0 status 1, new value "12" and old value "10". label0 is shown
   * with "12", and label1 shows "10" struck through in the right-text color. With any other
   * status, label0 is hidden and label1 shows "10" in the left-text color without strikethrough.
   */
  private void bindPageOne(final @StockItemEnum int itemType,
                           final DataEntity dataEntity0,
                           final DataEntity dataEntity1) {
    setTitleLabelVisible(false);

    // The page argument is fixed at 1 here, so only the status checks inside isStatusActive decide
    // the result.
    final boolean state = isStatusActive(1, itemType, dataEntity0, dataEntity1);
    setLabel0Visible(state);
    setLabel1Visible(true);
    setLabelColor(label1, !state);
    setLabel1Strikethrough(state);

    if (state && 1 == itemType) {
      setLabel0(newValueText(dataEntity0));
      setLabel1(oldValueText(dataEntity0));

    } else if (!state && 1 == itemType) {
      setLabel1(oldValueText(dataEntity0));

    } else if (state && 2 == itemType) {
      // Item type 2 joins two entities: entity0's value text followed by entity1's value text with
      // a default unit applied by StockDataUtils.withDefaultUnit, for both the new and the old
      // label.
      setLabel0(ProductUtil.toStringOrEmpty((CharSequence) newValueText(dataEntity0)) + StockDataUtils.withDefaultUnit(newValueText(dataEntity1)));
      setLabel1(ProductUtil.toStringOrEmpty((CharSequence) oldValueText(dataEntity0)) + StockDataUtils.withDefaultUnit(oldValueText(dataEntity1)));

    } else if (!state && 2 == itemType) {
      setLabel1(ProductUtil.toStringOrEmpty((CharSequence) oldValueText(dataEntity0)) + StockDataUtils.withDefaultUnit(oldValueText(dataEntity1)));
    }
  }

  private void bindPageTwo(final @StockItemEnum int itemType,
                           final DataEntity dataEntity0,
                           final DataEntity dataEntity1) {
    // Page two uses a new value accepted by ProductUtil.isNotEmpty instead of the status. The same result also
    // toggles the title label.
    final boolean state = hasNewValue(2, itemType, dataEntity0, dataEntity1);
    setTitleLabelVisible(state);
    setLabel0Visible(state);
    setLabel1Visible(true);
    setLabelColor(label1, !state);
    setLabel1Strikethrough(state);

    if (state && 1 == itemType) {
      setLabel0(newValueText(dataEntity0));
      setLabel1(oldValueText(dataEntity0));

    } else if (!state && 1 == itemType) {
      setLabel1(oldValueText(dataEntity0));

    } else if (state && 2 == itemType) {
      setLabel0(ProductUtil.toStringOrEmpty((CharSequence) newValueText(dataEntity0)) + StockDataUtils.withDefaultUnit(newValueText(dataEntity1)));
      setLabel1(ProductUtil.toStringOrEmpty((CharSequence) oldValueText(dataEntity0)) + StockDataUtils.withDefaultUnit(oldValueText(dataEntity1)));

    } else if (!state && 2 == itemType) {
      setLabel1(ProductUtil.toStringOrEmpty((CharSequence) oldValueText(dataEntity0)) + StockDataUtils.withDefaultUnit(oldValueText(dataEntity1)));
    }
  }

  /**
   * Only page type 1 can return true. For item type 1 only entity0's status counts; for item type
   * 2 a status of 1 on either entity is enough.
   */
  private boolean isStatusActive(final @StockDataPageEnum int pageType,
                                 final @StockItemEnum int itemType,
                                 final DataEntity dataEntity0,
                                 final DataEntity dataEntity1) {
    //出现纠正值时，高亮的显示
    if (1 == pageType) {
      if (1 == itemType
          && dataEntity0 != null
          && 1 == dataEntity0.getStatus()) {
        return true;

      } else if (2 == itemType
          && dataEntity0 != null
          && 1 == dataEntity0.getStatus()) {
        return true;

      } else if (2 == itemType
          && dataEntity1 != null
          && 1 == dataEntity1.getStatus()) {
        return true;
      }
    }

    return false;
  }

  private boolean hasNewValue(final @StockDataPageEnum int pageType,
                              final @StockItemEnum int itemType,
                              final DataEntity dataEntity0,
                              final DataEntity dataEntity1) {
    if (2 == pageType) {
      // For item type 2, either entity with a new value accepted by ProductUtil.isNotEmpty is enough.
      if (1 == itemType
          && dataEntity0 != null
          && ProductUtil.isNotEmpty(dataEntity0.getNewValue())) {
        return true;

      } else if (2 == itemType
          && dataEntity0 != null
          && ProductUtil.isNotEmpty(dataEntity0.getNewValue())) {
        return true;

      } else if (2 == itemType
          && dataEntity1 != null
          && ProductUtil.isNotEmpty(dataEntity1.getNewValue())) {
        return true;
      }
    }

    return false;
  }

  /**
   * A null entity yields an empty string, so the concatenations in the bind methods never print
   * the word null.
   */
  private String newValueText(final DataEntity dataEntity) {
    if (dataEntity == null) {
      return "";
    }

    return ProductUtil.toStringOrEmpty((CharSequence) dataEntity.getNewValue());
  }

  private String oldValueText(final DataEntity dataEntity) {
    if (dataEntity == null) {
      return "";
    }

    return ProductUtil.toStringOrEmpty((CharSequence) dataEntity.getOldValue());
  }

  public void setLabel0(final CharSequence text) {
    if (label0 != null) {
      label0.setText(ProductUtil.toStringOrEmpty(text));
    }
  }

  /**
   * Forces the corrected look whatever the data: label0 and label1 are visible, label1 is struck
   * through in the right-text color, and the title tag appears only for page type 2.
   */
  public void setLabel0(final CharSequence text,
                        final boolean hasTitleLabel,
                        final @StockDataPageEnum int pageType) {
    if (label0 != null) {
      label0.setText(ProductUtil.toStringOrEmpty(text));
    }

    if (2 == pageType) {
      setTitleLabelVisible(true);
    }
    setLabelColor(label1, false);
    setLabel0Visible(true);
    setLabel1Visible(true);
    setLabel1Strikethrough(true);
  }

  public void setLabel1(final CharSequence text) {
    if (label1 != null) {
      label1.setText(ProductUtil.toStringOrEmpty(text));
    }
  }

  /**
   * Falls back to defaultText when text is null or empty by TextUtils.isEmpty; unlike the
   * one-argument form, the text is set as given, without ProductUtil.toStringOrEmpty.
   */
  public void setLabel1(final CharSequence text, final CharSequence defaultText) {
    if (label1 != null && !TextUtils.isEmpty(text)) {
      label1.setText(text);
    } else if (label1 != null) {
      label1.setText(defaultText);
    }
  }

  /**
   * Shows the entity's new value, or its old value when the new one is empty; a null entity leaves
   * label1 unchanged.
   */
  public void setLabel1(final DataEntity dataEntity) {
    if (label1 == null || dataEntity == null) {
      return;
    }

    setLabel1(dataEntity.getNewValue(), dataEntity.getOldValue());
  }

  @Override
  public String getTitle() {
    // titleView is a base-class field assigned in the constructor; the empty string covers the
    // case where it was not found.
    if (titleView == null) {
      return "";
    }

    return titleView.getText().toString();
  }

  public String getLabel0() {
    if (label0 == null) {
      return "";
    }

    return label0.getText().toString();
  }

  public String getLabel1() {
    if (label1 == null) {
      return "";
    }

    return label1.getText().toString();
  }

  /**
   * Paint.setFlags replaces the whole flag set rather than adding to it, so any flag set on this
   * paint elsewhere is overwritten.
   */
  private void setLabel0Strikethrough(final boolean needStrikethrough) {
    if (label0 == null) {
      return;
    }

    if (needStrikethrough) {
      label0.getPaint().setFlags(17);
    } else {
      label0.getPaint().setFlags(-17);
    }
  }

  private void setLabel1Strikethrough(final boolean needStrikethrough) {
    if (label1 == null) {
      return;
    }

    if (needStrikethrough) {
      // Same flag value as label0. Both bind paths pass false when there is no correction, so a
      // rebind clears an earlier strikethrough.
      label1.getPaint().setFlags(17);
    } else {
      label1.getPaint().setFlags(1);
    }
  }

  /**
   * Hides the TextView and its wrapping layout together, so a hidden label leaves no empty
   * container in the row.
   */
  private void setLabel0Visible(final boolean isVisible) {
    ViewUtils2.setVisible(label0, isVisible);
    ViewUtils2.setVisible(layout0, isVisible);
  }

  /**
   * The bind paths always pass true here, because the old value is shown whether or not a
   * correction exists.
   */
  private void setLabel1Visible(final boolean isVisible) {
    ViewUtils2.setVisible(label1, isVisible);
    ViewUtils2.setVisible(layout1, isVisible);
  }

  private void setTitleLabelVisible(final boolean isVisible) {
    ViewUtils2.setVisible(titleLabel, isVisible);
  }

  /**
   * Left color marks an uncorrected old value and right color a replaced one; the bind paths pass
   * the negated state to pick it.
   */
  private void setLabelColor(final TextView targetLabel, final boolean useLeftColor) {
    if (targetLabel == null) {
      return;
    }

    final int colorRes = useLeftColor
        ? R.color.retail_product_item_left_text_color
        : R.color.retail_product_item_right_text_color;
    // Resolves the color from this view's resources on every call, so it follows the current
    // configuration.
    targetLabel.setTextColor(getResources().getColor(colorRes));
  }

  @Override
  public void onClick(final View v) {
    // Reached because the constructor registers this view as its own click listener.
    notifyItemClicked();
  }
}
