package com.sankuai.meituan.meituanwaimaibusiness.modules.account.balance;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.modules.account.model.BillCheck;

import org.json.JSONArray;

import java.util.ArrayList;

/**
 * Turns the api/balance/orderRecord array into BillCheck groups for AdapterBillCheck. Each bill's
 * childAccDatas is built for display: a catalog row for the settled part (inAccFlag 1) followed by
 * its inAccDatas, then a catalog row for the pending part (inAccFlag 0) followed by its
 * toBeInAccDatas. A part without detail rows gets no catalog row.
 */
public final class BillCheckParser {
    public static ChangeQuickRedirect changeQuickRedirect;

    private BillCheckParser() {
    }

    public static ArrayList<BillCheck> parse(JSONArray data) {
        ArrayList<BillCheck> bills = new Gson().fromJson(data.toString(), new TypeToken<ArrayList<BillCheck>>() {
        }.getType());
        if (bills == null) {
            return new ArrayList<>();
        }
        for (BillCheck bill : bills) {
            if (bill == null) {
                continue;
            }
            ArrayList<BillCheck.AccData> children = new ArrayList<>();
            addPart(children, "已入账", 1, bill.inAcctOrderCount, bill.inAccAmoutSum, bill.inAccDatas);
            addPart(children, "待入账", 0, bill.toBeInAccOrderCount, bill.toBeInAccAmountSum, bill.toBeInAccDatas);
            bill.childAccDatas = children;
        }
        return bills;
    }

    private static void addPart(ArrayList<BillCheck.AccData> children, String name, int inAccFlag, int orderCount, String amountSum, ArrayList<BillCheck.AccData> details) {
        if (details == null || details.isEmpty()) {
            return;
        }
        BillCheck.AccData catalog = new BillCheck.AccData();
        catalog.isCatalog = 1;
        catalog.inAccFlag = inAccFlag;
        catalog.feeTypeName = name;
        catalog.tradeCount = orderCount;
        catalog.tradeAmountSum = amountSum;
        children.add(catalog);
        children.addAll(details);
    }
}
