/*
 * Binds the edit-food screen's views to 36 fields of an EditFoodInfoActivity and attaches six
 * click listeners. Each listener is one of the numbered OnClickListener classes, and each forwards
 * to a single activity method. inject looks up every id in source through the ButterKnife Finder,
 * casts the view to the field's widget type and assigns it. reset nulls the same 36 fields again.
 * The activity must not read these fields before inject runs or after reset. reset leaves the
 * listeners on their views.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.foodinfo;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sankuai.meituan.meituanwaimaibusiness.R;

import org.jraf.android.backport.switchwidget.Switch;

public class EditFoodInfoActivity$$ViewInjector {
  /**
   * The finder decides how ids are searched inside source. findRequiredView fails, using the given
   * description, when an id is missing, so a layout without any of these ids stops inject partway.
   * Fields assigned before that point stay set.
   */
  public static void inject(ButterKnife.Finder finder, final com.sankuai.meituan.meituanwaimaibusiness.modules.food.foodinfo.EditFoodInfoActivity target, Object source) {
    // Each cast is checked only at run time: if the view at an id has a different class, inject
    // throws ClassCastException.
    target.mScrollEditFood = (ScrollView) finder.findRequiredView(source, R.id.scrollview_edit_food, "field 'mScrollEditFood'");
    target.mName = (EditText) finder.findRequiredView(source, R.id.et_edit_food_info_name, "field 'mName'");
    target.mDescription = (EditText) finder.findRequiredView(source, R.id.et_edit_food_info_description, "field 'mDescription'");
    target.llFoodTypeContainer = (LinearLayout) finder.findRequiredView(source, R.id.ll_food_type_container, "field 'llFoodTypeContainer'");
    // One local is reused for every view that needs a listener, so setOnClickListener is called on
    // the uncast View whether or not a field is also bound.
    View view;
    // The description names both the field and the handler, so a missing id reports both of them.
    view = finder.findRequiredView(source, R.id.txt_food_info_add_type, "field 'txtAddFoodType' and method 'editFoodInfoType'");
    target.txtAddFoodType = (TextView) view;
    view.setOnClickListener(
      new EditFoodInfoActivity$$ViewInjector$1(target));
    target.llFoodTypeSingleContainer = (LinearLayout) finder.findRequiredView(source, R.id.ll_food_type_single, "field 'llFoodTypeSingleContainer'");
    target.txtTitlePrice = (TextView) finder.findRequiredView(source, R.id.txt_edit_food_info_price, "field 'txtTitlePrice'");
    target.mPriceEdit = (EditText) finder.findRequiredView(source, R.id.et_edit_food_info_price, "field 'mPriceEdit'");
    target.mStockEdit = (EditText) finder.findRequiredView(source, R.id.et_edit_food_info_stock, "field 'mStockEdit'");
    target.mStockTitle = (TextView) finder.findRequiredView(source, R.id.txt_edit_food_info_stock, "field 'mStockTitle'");
    // The cast is to the backport Switch class, not android.widget.Switch, so the layout must use
    // that same widget at this id.
    target.mSwitch = (Switch) finder.findRequiredView(source, R.id.switch_setting_vibrator, "field 'mSwitch'");
    target.mUnitEdit = (EditText) finder.findRequiredView(source, R.id.et_edit_food_info_unit, "field 'mUnitEdit'");
    target.mBoxNumEdit = (EditText) finder.findRequiredView(source, R.id.et_edit_food_info_box_num, "field 'mBoxNumEdit'");
    target.mBoxPriceEdit = (EditText) finder.findRequiredView(source, R.id.et_edit_food_info_box_price, "field 'mBoxPriceEdit'");
    target.mMinOrderCountEdit = (EditText) finder.findRequiredView(source, R.id.et_edit_food_info_min_order_count, "field 'mMinOrderCountEdit'");
    target.mPic = (ImageView) finder.findRequiredView(source, R.id.img_edit_food_info_pic, "field 'mPic'");
    target.mTxtSoldOut = (TextView) finder.findRequiredView(source, R.id.txt_edit_food_sold_out, "field 'mTxtSoldOut'");
    target.txtTitleFoodInfoName = (TextView) finder.findRequiredView(source, R.id.txt_title_edit_food_info_name, "field 'txtTitleFoodInfoName'");
    target.llFoodAttriContainer = (LinearLayout) finder.findRequiredView(source, R.id.ll_food_attri_container, "field 'llFoodAttriContainer'");
    view = finder.findRequiredView(source, R.id.txt_add_foodinfo_attri, "field 'txtAddFoodAttri' and method 'editFoodInfoAttri'");
    target.txtAddFoodAttri = (TextView) view;
    view.setOnClickListener(
      new EditFoodInfoActivity$$ViewInjector$2(target));
    target.imgAttriDevider = (ImageView) finder.findRequiredView(source, R.id.img_food_attri_devider, "field 'imgAttriDevider'");
    target.imgLabelDevider = (ImageView) finder.findRequiredView(source, R.id.divider_label, "field 'imgLabelDevider'");
    target.llLabelContainerOuter = (LinearLayout) finder.findRequiredView(source, R.id.ll_edit_food_info_label, "field 'llLabelContainerOuter'");
    target.llFoodInfoLabelsContainer = (LinearLayout) finder.findRequiredView(source, R.id.ll_food_info_labels_container, "field 'llFoodInfoLabelsContainer'");
    target.rlAddFoodBottomContainer = (RelativeLayout) finder.findRequiredView(source, R.id.ll_add_food_bottom_container, "field 'rlAddFoodBottomContainer'");
    // The whole preview row is both stored as a field and made clickable. Taps anywhere on it
    // reach poupAddFoodWindow.
    view = finder.findRequiredView(source, R.id.ll_edit_food_preview, "field 'llEditFoodPreview' and method 'poupAddFoodWindow'");
    target.llEditFoodPreview = (LinearLayout) view;
    view.setOnClickListener(
      new EditFoodInfoActivity$$ViewInjector$3(target));
    // These three texts sit apart from the click targets bound below: stop/start and delete get
    // their listeners on separate ll_ ids.
    target.txtEditFoodStopStart = (TextView) finder.findRequiredView(source, R.id.txt_edit_food_stop_start, "field 'txtEditFoodStopStart'");
    target.txtEditFoodDelete = (TextView) finder.findRequiredView(source, R.id.txt_edit_food_delete, "field 'txtEditFoodDelete'");
    target.txtEditFoodPreview = (TextView) finder.findRequiredView(source, R.id.txt_edit_food_preview, "field 'txtEditFoodPreview'");
    target.textView = (TextView) finder.findRequiredView(source, R.id.tv_text, "field 'textView'");
    target.textViewUnit = (TextView) finder.findRequiredView(source, R.id.tv_unit, "field 'textViewUnit'");
    target.textViewDescribe = (TextView) finder.findRequiredView(source, R.id.tv_describe, "field 'textViewDescribe'");
    target.textViewLabel = (TextView) finder.findRequiredView(source, R.id.tv_label, "field 'textViewLabel'");
    target.textViewFoodAid = (TextView) finder.findRequiredView(source, R.id.tv_food_info_aid_title, "field 'textViewFoodAid'");
    target.textViewBoxNum = (TextView) finder.findRequiredView(source, R.id.food_info_box_num, "field 'textViewBoxNum'");
    target.textViewBoxPrice = (TextView) finder.findRequiredView(source, R.id.food_info_box_price, "field 'textViewBoxPrice'");
    // The picture frame, delete row and stop/start row get a listener but no field. The activity
    // keeps no reference to them, so reset has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.fl_edit_food_info_pic, "method 'changeFoodPic'");
    view.setOnClickListener(
      new EditFoodInfoActivity$$ViewInjector$4(target));
    view = finder.findRequiredView(source, R.id.ll_edit_food_delete, "method 'deleteFoodInfo'");
    view.setOnClickListener(
      new EditFoodInfoActivity$$ViewInjector$5(target));
    // The click goes on ll_edit_food_stop_start rather than on the txtEditFoodStopStart text bound
    // above.
    view = finder.findRequiredView(source, R.id.ll_edit_food_stop_start, "method 'stopSale'");
    view.setOnClickListener(
      new EditFoodInfoActivity$$ViewInjector$6(target));
  }

  /**
   * Drops the activity's references to the bound views. The listeners set in inject stay on the
   * views and each still holds target. Nulling a field that is already null has no effect, so
   * calling reset twice does no harm.
   */
  public static void reset(com.sankuai.meituan.meituanwaimaibusiness.modules.food.foodinfo.EditFoodInfoActivity target) {
    target.mScrollEditFood = null;
    target.mName = null;
    target.mDescription = null;
    target.llFoodTypeContainer = null;
    target.txtAddFoodType = null;
    target.llFoodTypeSingleContainer = null;
    target.txtTitlePrice = null;
    target.mPriceEdit = null;
    target.mStockEdit = null;
    target.mStockTitle = null;
    target.mSwitch = null;
    target.mUnitEdit = null;
    target.mBoxNumEdit = null;
    target.mBoxPriceEdit = null;
    target.mMinOrderCountEdit = null;
    target.mPic = null;
    target.mTxtSoldOut = null;
    target.txtTitleFoodInfoName = null;
    target.llFoodAttriContainer = null;
    target.txtAddFoodAttri = null;
    target.imgAttriDevider = null;
    target.imgLabelDevider = null;
    target.llLabelContainerOuter = null;
    target.llFoodInfoLabelsContainer = null;
    target.rlAddFoodBottomContainer = null;
    target.llEditFoodPreview = null;
    target.txtEditFoodStopStart = null;
    target.txtEditFoodDelete = null;
    target.txtEditFoodPreview = null;
    target.textView = null;
    target.textViewUnit = null;
    target.textViewDescribe = null;
    target.textViewLabel = null;
    target.textViewFoodAid = null;
    target.textViewBoxNum = null;
    target.textViewBoxPrice = null;
  }
}
