/*
 * Implements IParserPrint's availability check from two static PrintConfig strings,
 * bluetoothAddress and printerVendor. It returns true only when both pass the emptiness check and
 * are equal, for example both "X". If either is empty the method returns false. A patch installed
 * in changeQuickRedirect can supply the answer instead.
 */
package com.sankuai.wme.printer;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.print.template.parser.IParserPrint;
import com.sankuai.wme.utils.text.TextHighlightUtils;

public class ParserPrintAdapterManager implements IParserPrint {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-1029378880570448588L);
    }

    @Override
    public final boolean isAvailable() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect patchRedirect = changeQuickRedirect;
        // The emptiness checks come first, so equals runs only when both values passed them.
        if (PatchProxy.isSupport(objArr, this, patchRedirect, false, "de7945aef13c21bb48017f76f9c3ca94", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, patchRedirect, false, "de7945aef13c21bb48017f76f9c3ca94")).booleanValue();
        }
        // Available only when both values are set and identical.
        return (TextHighlightUtils.isEmptyOrNullText(PrintConfig.bluetoothAddress) || TextHighlightUtils.isEmptyOrNullText(PrintConfig.printerVendor) || !PrintConfig.bluetoothAddress.equals(PrintConfig.printerVendor)) ? false : true;
    }
}
