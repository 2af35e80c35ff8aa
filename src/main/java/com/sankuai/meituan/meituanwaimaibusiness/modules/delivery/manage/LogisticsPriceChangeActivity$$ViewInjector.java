/*
 * Binds the eleven view fields of LogisticsPriceChangeActivity to views found by resource id, and
 * clears them again. inject looks up each view through the ButterKnife Finder inside the given
 * source object and casts it to the field's type. reset sets the same eleven fields back to null.
 * Both static methods and the constructor first ask PatchProxy whether a patch replaces them, and
 * return once they have dispatched to it.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.delivery.manage;

import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class LogisticsPriceChangeActivity$$ViewInjector {
    /**
     * Handed to every PatchProxy check in this class, which uses it to decide whether a patch
     * replaces the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public LogisticsPriceChangeActivity$$ViewInjector() {
        // The constructor has no work of its own and only dispatches to a patch when PatchProxy
        // reports one.
        if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false, "85ef1250bad27589d5f1494a4a84b16d", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "85ef1250bad27589d5f1494a4a84b16d", new Class[0], Void.TYPE);
        }
    }

    public static void inject(ButterKnife.Finder finder, LogisticsPriceChangeActivity logisticsPriceChangeActivity, Object obj) {
        // When a patch supports this method, the patch runs and the bindings are skipped; the null
        // target and the true flag mark the call as static.
        if (PatchProxy.isSupport(new Object[]{finder, logisticsPriceChangeActivity, obj}, null, changeQuickRedirect, true, "b32e1c1d7197c18b361df88bb9a25413", new Class[]{ButterKnife.Finder.class, LogisticsPriceChangeActivity.class, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{finder, logisticsPriceChangeActivity, obj}, null, changeQuickRedirect, true, "b32e1c1d7197c18b361df88bb9a25413", new Class[]{ButterKnife.Finder.class, LogisticsPriceChangeActivity.class, Object.class}, Void.TYPE);
            return;
        }
        // findRequiredView searches obj, the view or activity to bind from, and the string names
        // the field in the error raised when the id is absent; the cast fails if the layout holds
        // a different view type under that id.
        logisticsPriceChangeActivity.txtLogisticsScope = (TextView) finder.findRequiredView(obj, R.id.txt_logistics_scope, "field 'txtLogisticsScope'");
        logisticsPriceChangeActivity.txtSendPriceLevel = (TextView) finder.findRequiredView(obj, R.id.txt_send_price_level, "field 'txtSendPriceLevel'");
        logisticsPriceChangeActivity.txtPriceUnit = (TextView) finder.findRequiredView(obj, R.id.txt_price_unit, "field 'txtPriceUnit'");
        logisticsPriceChangeActivity.editSendPriceLevel = (EditText) finder.findRequiredView(obj, R.id.edit_send_price_level, "field 'editSendPriceLevel'");
        logisticsPriceChangeActivity.llSendPriceLevel = (RelativeLayout) finder.findRequiredView(obj, R.id.ll_send_price_level, "field 'llSendPriceLevel'");
        logisticsPriceChangeActivity.txtLogisticsChangeFee = (TextView) finder.findRequiredView(obj, R.id.txt_logistics_change_fee, "field 'txtLogisticsChangeFee'");
        logisticsPriceChangeActivity.txtPriceUnitSecond = (TextView) finder.findRequiredView(obj, R.id.txt_price_unit_second, "field 'txtPriceUnitSecond'");
        logisticsPriceChangeActivity.editLogisticsChangeFee = (EditText) finder.findRequiredView(obj, R.id.edit_logistics_change_fee, "field 'editLogisticsChangeFee'");
        logisticsPriceChangeActivity.llLosgisticsChangeFee = (RelativeLayout) finder.findRequiredView(obj, R.id.ll_losgistics_change_fee, "field 'llLosgisticsChangeFee'");
        // The id keeps its own spelling, txt_logistics_fee_changge, and must match the layout
        // exactly for the lookup to succeed.
        logisticsPriceChangeActivity.txtLogisticsFeeChange = (TextView) finder.findRequiredView(obj, R.id.txt_logistics_fee_changge, "field 'txtLogisticsFeeChange'");
        logisticsPriceChangeActivity.mTextChange = (TextView) finder.findRequiredView(obj, R.id.text_change, "field 'mTextChange'");
    }

    public static void reset(LogisticsPriceChangeActivity logisticsPriceChangeActivity) {
        // After reset the activity holds no view references, so any use of these fields before
        // another inject sees null.
        if (PatchProxy.isSupport(new Object[]{logisticsPriceChangeActivity}, null, changeQuickRedirect, true, "0b07e7a213d06fe7d84b366a523edd79", new Class[]{LogisticsPriceChangeActivity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{logisticsPriceChangeActivity}, null, changeQuickRedirect, true, "0b07e7a213d06fe7d84b366a523edd79", new Class[]{LogisticsPriceChangeActivity.class}, Void.TYPE);
            return;
        }
        logisticsPriceChangeActivity.txtLogisticsScope = null;
        logisticsPriceChangeActivity.txtSendPriceLevel = null;
        logisticsPriceChangeActivity.txtPriceUnit = null;
        logisticsPriceChangeActivity.editSendPriceLevel = null;
        logisticsPriceChangeActivity.llSendPriceLevel = null;
        logisticsPriceChangeActivity.txtLogisticsChangeFee = null;
        logisticsPriceChangeActivity.txtPriceUnitSecond = null;
        logisticsPriceChangeActivity.editLogisticsChangeFee = null;
        logisticsPriceChangeActivity.llLosgisticsChangeFee = null;
        logisticsPriceChangeActivity.txtLogisticsFeeChange = null;
        logisticsPriceChangeActivity.mTextChange = null;
    }
}
