/*
 * Routes a property id from the binary stream to the Property that decodes it. accept turns the id
 * into a position in the props table, and that entry reads its own value from the reader and calls
 * the matching visitor method. The boolean result tells the caller whether the id was known.
 */
package com.meituan.android.recce.views.input.props.gens;

import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.host.binary.BinReader;
import com.meituan.android.recce.views.input.props.Property;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class PropVisitorAcceptIndex {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-6829263946061677161L);
    }

    public static boolean accept(int indexId, View receiver, BinReader reader, PropVisitor visitor) {
        Object[] args = {new Integer(indexId), receiver, reader, visitor};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // When a patch redirect is installed and supports this method, the call goes to PatchProxy
        // and its Boolean result is returned, so the lookup below is skipped.
        if (PatchProxy.isSupport(args, null, redirect, true, "3192caaec1bbbfbfc67866f1545f7cc6",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, null, redirect, true,
                    "3192caaec1bbbfbfc67866f1545f7cc6");
        }
        // index ids start at 1000 and follow the order of props
        int i = indexId - 1000;
        // For example, id 1008 gives i = 8 and props[8] is KeyboardType. Id 1034 gives i = 34,
        // which equals props.length, so the method returns false without reading anything from the
        // reader.
        if (i >= 0 && i < props.length) {
            Property p = props[i];
            p.accept(receiver, reader, visitor);
            return true;
        }
        return false;
    }

    /**
     * The static array holds one shared instance per property, built once when the class loads.
     * Position i serves id 1000 + i, so inserting or reordering entries shifts every later id.
     */
    public final static Property[] props = {
            AllowFontScaling.prop(),
            AutoCapitalize.prop(),
            AutoCorrect.prop(),
            AutoFocus.prop(),
            BlurOnSubmit.prop(),
            CaretHidden.prop(),
            ContextMenuHidden.prop(),
            Editable.prop(),
            KeyboardType.prop(),
            MaxLength.prop(),
            Multiline.prop(),
            Placeholder.prop(),
            PlaceholderTextColor.prop(),
            ReturnKeyType.prop(),
            SecureTextEntry.prop(),
            SelectionColor.prop(),
            SelectTextOnFocus.prop(),
            ShowSoftInputOnFocus.prop(),
            OnFocus.prop(),
            OnBlur.prop(),
            OnChangeText.prop(),
            OnEndEditing.prop(),
            OnSubmitEditing.prop(),
            OnContentSizeChange.prop(),
            OnScroll.prop(),
            OnSelectionChange.prop(),
            OnKeyPress.prop(),
            OnTextInput.prop(),
            CursorColor.prop(),
            DisableFullscreenUI.prop(),
            TextContentType.prop(),
            EnablesReturnKeyAutomatically.prop(),
            DefaultText.prop(),
            Focus.prop()
    };
}
