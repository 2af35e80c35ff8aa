/*
 * Binds and unbinds the ten TextView fields of a row holder. inject looks up each field by its
 * layout id inside the given source and stores it on the holder. reset sets all ten back to null,
 * so the holder no longer references the row's views. ButterKnife.inject in the holder's
 * constructor reaches inject through this class's name.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.exfood.retail.view;

import android.widget.TextView;

import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import pnf.this_.object.does.not.Exist;

public class RetailFoodForamtShowView$ViewHolder$$ViewInjector
{
  public static ChangeQuickRedirect changeQuickRedirect;

  public RetailFoodForamtShowView$ViewHolder$$ViewInjector()
  {
    // When PatchProxy reports a replacement for this constructor, the call is routed to
    // accessDispatch. The constructor has no other body, so nothing else runs either way.
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "79563ac5405542bcd8d83d921a5cfaeb", 4611686018427387904L, new Class[0], Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "79563ac5405542bcd8d83d921a5cfaeb", new Class[0], Void.TYPE);
    }
  }
  
  public static void inject(ButterKnife.Finder finder, RetailFoodForamtShowView.ViewHolder holder, Object source)
  {
    Exist.b(Exist.a() ? 1 : 0);
    // This is the same PatchProxy check used elsewhere, with null as the target because the method
    // is static. On a match, all ten lookups below are skipped.
    if (PatchProxy.isSupport(new Object[] { finder, holder, source }, null, changeQuickRedirect, true, "5a1d30e57795c2b6e47c4098eb4e7b54", 4611686018427387904L, new Class[] { ButterKnife.Finder.class, RetailFoodForamtShowView.ViewHolder.class, Object.class }, Void.TYPE))
    {
      PatchProxy.accessDispatch(new Object[] { finder, holder, source }, null, changeQuickRedirect, true, "5a1d30e57795c2b6e47c4098eb4e7b54", new Class[] { ButterKnife.Finder.class, RetailFoodForamtShowView.ViewHolder.class, Object.class }, Void.TYPE);
      return;
    }
    // findRequiredView throws if the id is absent from source, and its message includes the quoted
    // field text. The row layout must therefore contain every one of these ten ids.
    holder.mTvAttrNum = ((TextView)finder.findRequiredView(source, R.id.tv_attr_num, "field 'mTvAttrNum'"));
    holder.mTvDelete = ((TextView)finder.findRequiredView(source, R.id.tv_delete, "field 'mTvDelete'"));
    holder.mTvFormatName = ((TextView)finder.findRequiredView(source, R.id.tv_format_name, "field 'mTvFormatName'"));
    holder.mTvPrice = ((TextView)finder.findRequiredView(source, R.id.tv_price, "field 'mTvPrice'"));
    // The stock field is declared and cast as a TextView, so the view under this id must be a
    // TextView or one of its subclasses.
    holder.mEdAttrStockNum = ((TextView)finder.findRequiredView(source, R.id.ed_attr_stock_num, "field 'mEdAttrStockNum'"));
    holder.mTvBoxNum = ((TextView)finder.findRequiredView(source, R.id.tv_box_num, "field 'mTvBoxNum'"));
    holder.mTvBoxPrice = ((TextView)finder.findRequiredView(source, R.id.tv_box_price, "field 'mTvBoxPrice'"));
    holder.mTvWeight = ((TextView)finder.findRequiredView(source, R.id.tv_weight, "field 'mTvWeight'"));
    holder.mTvPackagingSpecification = ((TextView)finder.findRequiredView(source, R.id.tv_food_packaging_specification, "field 'mTvPackagingSpecification'"));
    holder.mTvFoodUnit = ((TextView)finder.findRequiredView(source, R.id.tv_food_unit, "field 'mTvFoodUnit'"));
  }
  
  public static void reset(RetailFoodForamtShowView.ViewHolder holder)
  {
    Exist.b(Exist.a() ? 1 : 0);
    if (PatchProxy.isSupport(new Object[] { holder }, null, changeQuickRedirect, true, "8da3749bbe92ba6b826f4795fb9b048d", 4611686018427387904L, new Class[] { RetailFoodForamtShowView.ViewHolder.class }, Void.TYPE))
    {
      PatchProxy.accessDispatch(new Object[] { holder }, null, changeQuickRedirect, true, "8da3749bbe92ba6b826f4795fb9b048d", new Class[] { RetailFoodForamtShowView.ViewHolder.class }, Void.TYPE);
      return;
    }
    // After reset, any later setText on these fields throws until inject runs again.
    holder.mTvAttrNum = null;
    holder.mTvDelete = null;
    holder.mTvFormatName = null;
    holder.mTvPrice = null;
    holder.mEdAttrStockNum = null;
    holder.mTvBoxNum = null;
    holder.mTvBoxPrice = null;
    holder.mTvWeight = null;
    holder.mTvPackagingSpecification = null;
    holder.mTvFoodUnit = null;
  }
}
