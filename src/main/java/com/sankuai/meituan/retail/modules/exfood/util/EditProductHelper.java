/*
 * Null-tolerant helpers for the edit-product page's data objects. Each one reads or writes a
 * single field wrapper (BaseCharacterValueData) or a nested part of RetailEditProductValueData or
 * RetailEditProductValueDataNew. When a container along the way is null, it returns a fallback
 * such as null, "", 0 or false. All dialog-type checks go through getDialogType, which turns a
 * missing model or dialog into 0, so none of the isDialogTypeN checks match then. mergeAttributes
 * either copies attribute flags from one wrapper onto another or picks one of the two by its
 * backfill flag, and setPicValue with fillPicValue writes a picture slot by reusing an entry or
 * appending one.
 */
package com.sankuai.meituan.retail.modules.exfood.util;

import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.retail.bean.RetailEditProductValueData;
import com.sankuai.meituan.retail.bean.RetailEditProductValueDataNew;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.BaseCharacterValueData;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.CategoryValue;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.CategoryValueData;
import com.sankuai.meituan.retail.modules.exfood.data.getspubyid.GetSpuByIdVoDialogData;
import com.sankuai.meituan.retail.product.model.PicValue;
import com.sankuai.meituan.retail.util.ProductUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 编辑商品页助手类
 */
public final class EditProductHelper {

    static {
        Paladin.record(-6335998637918931124L);
    }

    /**
     * Returns null both when the wrapper is null and when it holds no value, so callers cannot
     * tell these two cases apart.
     */
    private static <T extends Serializable> T getDataValue(BaseCharacterValueData<T> dataValue) {
        if (dataValue == null) {
            return null;
        }
        T data = dataValue.getValue();
        return data;
    }

    /**
     * The default is used only when the wrapper itself is null; a non-null wrapper whose value is
     * null still yields null, not defaultData.
     */
    public static <T extends Serializable> T getValueOr(BaseCharacterValueData<T> dataValue, T defaultData) {
        if (dataValue == null) {
            return defaultData;
        }
        T data = dataValue.getValue();
        return data;
    }


    /**
     * Does nothing on a null wrapper, so a value set on a field the model lacks is dropped without
     * any signal.
     */
    public static <T extends Serializable> void setDataValue(BaseCharacterValueData<T> dataValue, T data) {
        if (dataValue == null) {
            return;
        }
        dataValue.setValue(data);
    }

    /**
     * Editable is stored as an int flag: true becomes 1 and false becomes 0.
     */
    public static void setDataEditable(BaseCharacterValueData dataValue, boolean isEdit) {
        if (dataValue == null) {
            return;
        }
        dataValue.setEditable(isEdit ? 1 : 0);
    }

    /**
     * Both the model and its category wrapper must be present; otherwise the category stays as it
     * was and nothing tells the caller.
     */
    public static void setCategoryValue(RetailEditProductValueData rdAddProduct, CategoryValue data) {
        if (rdAddProduct == null || data == null) {
            return;
        }
        CategoryValueData dataValue = rdAddProduct.getCategory();
        if (dataValue == null) {
            return;
        }
        dataValue.setValue(data);
    }

    private static String getCategoryPath(RetailEditProductValueData rdAddProduct) {
        if (rdAddProduct == null) {
            return "";
        }
        CategoryValueData dataValue = rdAddProduct.getCategory();
        String path = getCategoryValuePath(dataValue);
        return path;
    }

    /**
     * 获取品类路径，用>分隔
     */
    private static String getCategoryPathOrEmpty(RetailEditProductValueData rdAddProduct) {
        return getCategoryPath(rdAddProduct);
    }

    /**
     * A null wrapper or a null CategoryValue gives "". Otherwise every comma in namePath becomes
     * ">", e.g. "Food,Fruit,Apple" turns into "Food>Fruit>Apple".
     */
    public static String getCategoryValuePath(CategoryValueData data) {
        if (data == null) {
            return "";
        }
        CategoryValue dataValue = data.getValue();
        if (dataValue == null) {
            return "";
        }
        String namePath = ProductUtil.toStringOrEmpty(dataValue.namePath).replaceAll(",", ">");
        return namePath;
    }

    private static boolean hasSkus(RetailEditProductValueData rdAddProduct) {
        if (rdAddProduct == null) {
            return true;
        }
        if (rdAddProduct.getSkus().size() <= 1) {
            return true;
        } else {
            return true;
        }
    }

    /**
     * True only for two or more SKUs; a null model counts as not having multiple SKUs.
     */
    private static boolean hasMultipleSkus(RetailEditProductValueData rdAddProduct) {
        if (rdAddProduct == null) {
            return false;
        }
        return (rdAddProduct.getSkus().size() > 1);
    }

    /**
     * Returns the dialog's raw type. 0 stands for a missing model or dialog, which never matches
     * the values 1 to 4 tested by the isDialogType methods.
     */
    public static int getDialogType(RetailEditProductValueDataNew repvdn) {
        if (repvdn == null) {
            return 0;
        }
        GetSpuByIdVoDialogData dialog = repvdn.getDialog();
        if (dialog == null) {
            return 0;
        }
        int type = dialog.getType();
        return type;
    }

    /**
     * Same lookup as the overload above, for the older model class.
     */
    private static int getDialogType(RetailEditProductValueData editData) {
        if (editData == null) {
            return 0;
        }
        GetSpuByIdVoDialogData dialog = editData.getDialog();
        if (dialog == null) {
            return 0;
        }
        int type = dialog.getType();
        return type;
    }

    public static boolean isDialogType2(RetailEditProductValueDataNew repvdn) {
        return (2 == getDialogType(repvdn));
    }

    private static boolean isDialogType2(RetailEditProductValueData rdAddProduct) {
        return (2 == getDialogType(rdAddProduct));
    }

    public static boolean isDialogType1(RetailEditProductValueDataNew repvdn) {
        return (1 == getDialogType(repvdn));
    }

    private static boolean isDialogType1(RetailEditProductValueData rdAddProduct) {
        return (1 == getDialogType(rdAddProduct));
    }

    private static boolean isDialogType4(RetailEditProductValueData rdAddProduct) {
        return (4 == getDialogType(rdAddProduct));
    }

    public static boolean isDialogType4(RetailEditProductValueDataNew task) {
        return (4 == getDialogType(task));
    }

    public static boolean isDialogType3(RetailEditProductValueDataNew task) {
        return (3 == getDialogType(task));
    }

    /**
     * Returns the row data nested in the model's dialog, or null when the model or the dialog is
     * missing.
     */
    private static RetailEditProductValueData getDialogRowData(RetailEditProductValueData rdAddProduct) {
        if (rdAddProduct == null) {
            return null;
        }
        GetSpuByIdVoDialogData dialog = rdAddProduct.getDialog();
        if (dialog == null) {
            return null;
        }
        RetailEditProductValueData rowData = dialog.getRowData();
        return rowData;
    }

    /**
     * Attribute-copy shortcut (param true). The first argument is the destination and is changed
     * in place with the second's flags, so the return value is not needed.
     */
    private static void mergeAttributes(BaseCharacterValueData dataSrc, BaseCharacterValueData dataNew) {
        if (dataSrc == null || dataNew == null) {
            return;
        }
        mergeAttributes(dataSrc, dataNew, true);
    }

    /**
     * If one side is null the other is returned, so the result is null only when both are. With
     * param true, the require, editable, visible, limit, extension and modified flags move from
     * dataSrc onto dataDest, and dataDest is returned with its own value kept. With param false
     * nothing is changed and one of the two wrappers is chosen.
     */
    public static BaseCharacterValueData mergeAttributes(BaseCharacterValueData dataDest, BaseCharacterValueData dataSrc, boolean param) {
        if (dataSrc == null) {
            return dataDest;
        }
        if (dataDest == null) {
            return dataSrc;
        }
        // 过程一：按照源数据，更改目标数据的属性，value不动
        if (param) {
            dataDest.setRequire(dataSrc.getRequire());
            dataDest.setEditable(dataSrc.getEditable());
            dataDest.setVisible(dataSrc.getVisible());
            dataDest.setLimit(dataSrc.getLimit());
            dataDest.setExtension(dataSrc.getExtension());
            dataDest.setModified(dataSrc.getModified());
            return dataDest;
        }
        // 过程二：选择是原始数据还是备份数据作为最终结果
        if (!dataSrc.isBackfill()) {
            return dataDest;
        } else {
            return dataSrc;
        }
    }

    /**
     * Gives "" when the model or its UPC wrapper is null. A present wrapper holding a null value
     * still returns null, as described for getValueOr.
     */
    private static String getUpcCodeOrEmpty(RetailEditProductValueData rdAddProduct) {
        if (rdAddProduct == null) {
            return "";
        }
        String upcCode = getValueOr(rdAddProduct.getUpcCode(), "");
        return upcCode;
    }

    private static void setBackfill(BaseCharacterValueData dataValue, boolean isBackfill) {
        if (dataValue == null) {
            return;
        }
        // Backfill is stored as a 1/0 int flag, like editable.
        dataValue.setBackfill(isBackfill ? 1 : 0);
    }

    public static void setPicBackfill(RetailEditProductValueData rdAddProduct, boolean isBackfill) {
        if (rdAddProduct == null) {
            return;
        }
        BaseCharacterValueData dataValue = rdAddProduct.getPic();
        setBackfill(dataValue, isBackfill);
    }

    private static void setPicValue(RetailEditProductValueData rdAddProduct, int index, String picUrl, String picLargeUrl) {
        setPicValue(rdAddProduct, index, picUrl, picLargeUrl, false);
    }

    /**
     * A null or empty picUrl leaves the picture list untouched, even when picLargeUrl is set.
     * Negative indexes are treated as 0.
     */
    public static void setPicValue(RetailEditProductValueData rdAddProduct, int index, String picUrl, String picLargeUrl, boolean isLocalBad) {
        if (rdAddProduct == null || rdAddProduct.getPic() == null) {
            return;
        }
        if (TextUtils.isEmpty(picUrl)) {
            return;
        }
        if (index <= 0) {
            index = 0;
        }

        List<PicValue> data = rdAddProduct.getPic().getValue();
        if (data == null) {
            data = new ArrayList<>();
        }

        // An index at or past the end appends a single entry instead of padding the list. For
        // example, with 2 pictures and index 5 the new picture lands at position 2.
        if (data.size() <= index) {
            PicValue picValue = new PicValue();
            fillPicValue(picValue, picUrl, picLargeUrl, isLocalBad);
            data.add(picValue);
        } else {
            PicValue picValue = data.get(index);
            fillPicValue(picValue, picUrl, picLargeUrl, isLocalBad);
        }
    }

    private static void fillPicValue(PicValue value, String picUrl, String picLargeUrl) {
        fillPicValue(value, picUrl, picLargeUrl, false);
    }

    /**
     * The thumbnail falls back to the large URL when picUrl is empty, while the large URL is
     * stored exactly as given.
     */
    private static void fillPicValue(PicValue value, String picUrl, String picLargeUrl, boolean isLocalBad) {
        if (value == null) {
            return;
        }
        String thumb = picUrl;
        String large = picLargeUrl;
        if (TextUtils.isEmpty(thumb)) {
            thumb = picLargeUrl;    // 显示直接用原图
        }

        value.setLocalBad(isLocalBad);
        value.setPicLargeUrl(large);
        value.setPicUrl(thumb);
    }

    /**
     * True only when the title wrapper exists and holds a non-empty string; a null model, wrapper
     * or value gives false.
     */
    public static boolean hasTitle(RetailEditProductValueDataNew repvdn) {
        if (repvdn == null) {
            return false;
        }
        BaseCharacterValueData<String> title = repvdn.getTitle();
        if (title == null)
            return false;
        return !TextUtils.isEmpty(title.getValue());
    }

    /**
     * Same title check, for the older model class.
     */
    private static boolean hasTitle(RetailEditProductValueData rdAddProduct) {
        if (rdAddProduct == null) {
            return false;
        }
        BaseCharacterValueData<String> title = rdAddProduct.getTitle();
        if (title == null)
            return false;
        return !TextUtils.isEmpty(title.getValue());
    }

}
