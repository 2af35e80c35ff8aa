/*
 * Static helpers that style the editing views for a BaseCharacterValueData: they show or hide a
 * text view, a value view and a hint view from its visible flag, show the star image from its
 * required flag, and switch those views between a black editable look and a grey locked look from
 * its editable flag. bindAuditLayout connects a RetailFoodAuditLayout to an AuditStatePresenter
 * and keeps, per data object, the audit tip visibility and the first captured input texts in the
 * presenter's maps, so a later bind of the same data restores them. Other helpers enable or
 * disable a whole view tree, test text for blankness, measure a view before layout and set up a
 * full-width popup. Most methods first ask PatchProxy.isSupport whether a redirect is installed
 * and, if so, forward the call through PatchProxy.accessDispatch and skip their own body.
 */
package com.sankuai.meituan.retail.modules.exfood.util;

import android.graphics.drawable.BitmapDrawable;
import android.support.annotation.ColorRes;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.audit.AuditRules;
import com.sankuai.meituan.retail.common.modules.exfood.util.ExfoodTextUtils;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.BaseCharacterValueData;
import com.sankuai.meituan.retail.modules.exfood.presenter.AuditStatePresenter;
import com.sankuai.meituan.retail.modules.exfood.view.RetailFoodAuditLayout;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

public final class ExFoodViewUtils {
    /**
     * Static redirect hook checked by PatchProxy.isSupport at the top of most methods here; while
     * it allows a redirect, the local method body does not run.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(7229622481485924800L);
    }

    /**
     * Styles one value field in a fixed order: visibility first, then the star, then the colours
     * and focus. Nothing happens when the data is null, so the views keep whatever state they had
     * before.
     */
    public static void applyValueState(BaseCharacterValueData baseCharacterValueData, ImageView imageView, TextView textView, TextView editText, boolean requestFocus, View hideHintView) {
        // Booleans travel to PatchProxy boxed as Byte 1 or 0, as in every argument array in this
        // class.
        Object[] objArr = {baseCharacterValueData, imageView, textView, editText, Byte.valueOf(requestFocus ? (byte) 1 : (byte) 0), hideHintView};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "41fc88e515fec51921c81fdf61d5fd3b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "41fc88e515fec51921c81fdf61d5fd3b");
        } else if (baseCharacterValueData != null) {
            // Hides or shows the text, value and hint views together from isVisible.
            setViewsVisibility(baseCharacterValueData, textView, editText, hideHintView);
            // The star is shown only for required data. Its image is still replaced by the styling
            // step below even when it is hidden.
            setStarVisible(baseCharacterValueData.isRequire(), imageView);
            // isEditable picks the black focusable style or the grey non-focusable style.
            // requestFocus only matters on the editable path.
            applyStarState(baseCharacterValueData.isEditable(), imageView, textView, editText, requestFocus);
        }
    }

    /**
     * Audit state lives in the presenter, keyed by the data object, so the layout can be rebound,
     * for example while recycled in a list, without losing its tip state or captured inputs.
     */
    public static void bindAuditLayout(@Nullable final BaseCharacterValueData data, RetailFoodAuditLayout layout, final AuditStatePresenter presenter, EditText... editTexts) {
        Object[] objArr = {data, layout, presenter, editTexts};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "d57f016b85dad79b0e256d0964621e03", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "d57f016b85dad79b0e256d0964621e03");
            return;
        }
        // With no data the layout is forced into a non-audit state. Control then falls past the
        // next block, whose condition is false for null data.
        if (data == null) {
            if (layout != null) {
                layout.setEnableAudit(false);
                layout.setAuditTipsVisible(false);
            }
        }
        // If the presenter or layout is null while data is present, the layout is left untouched.
        if (data != null && layout != null && presenter != null) {
            Object[] objArr2 = {data};
            ChangeQuickRedirect changeQuickRedirect3 = AuditStatePresenter.changeQuickRedirect;
            boolean enableAudit;
            if (PatchProxy.isSupport(objArr2, presenter, changeQuickRedirect3, false, "cc69bded1edba7dec2d36869dc430e37", 4611686018427387904L)) {
                enableAudit = (Boolean) PatchProxy.accessDispatch(objArr2, presenter, changeQuickRedirect3, false, "cc69bded1edba7dec2d36869dc430e37");
            } else if (presenter.allowAudit && presenter.auditFields != null) {
                enableAudit = AuditRules.isValueFieldInList(data, presenter.auditFields)
                        || (presenter.checkOdinFields && AuditRules.isValueFieldInList(data, presenter.odinFields));
            } else {
                enableAudit = false;
            }
            Object[] objArr3 = {data};
            ChangeQuickRedirect changeQuickRedirect4 = AuditStatePresenter.changeQuickRedirect;
            // A data object with no entry in auditResults shows no tip. An entry stored by the
            // listener below brings back the last visibility.
            boolean tipVisible = PatchProxy.isSupport(objArr3, presenter, changeQuickRedirect4, false, "d8fc1d52cbd5f14faa3241c20dd7252f", 4611686018427387904L)
                    ? ((Boolean) PatchProxy.accessDispatch(objArr3, presenter, changeQuickRedirect4, false, "d8fc1d52cbd5f14faa3241c20dd7252f")).booleanValue()
                    : presenter.auditResults.containsKey(data) && presenter.auditResults.get(data).booleanValue();
            layout.setEnableAudit(enableAudit);
            layout.setAuditTipsVisible(tipVisible);
            // Every tip visibility change is written back to presenter.auditResults. The next
            // bind of the same data then restores it through the lookup above.
            layout.setOnAuditVisibleListener(new RetailFoodAuditLayout.AuditVisibleListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onAuditVisible(boolean visible) {
                    Object[] listenerArgs = {Byte.valueOf(visible ? (byte) 1 : (byte) 0)};
                    ChangeQuickRedirect listenerRedirect = changeQuickRedirect;
                    if (PatchProxy.isSupport(listenerArgs, this, listenerRedirect, false, "bffe27be0240723f419a71787adefcdf", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(listenerArgs, this, listenerRedirect, false, "bffe27be0240723f419a71787adefcdf");
                        return;
                    }
                    Object[] putArgs = {data, Byte.valueOf(visible ? (byte) 1 : (byte) 0)};
                    ChangeQuickRedirect presenterRedirect = AuditStatePresenter.changeQuickRedirect;
                    if (PatchProxy.isSupport(putArgs, presenter, presenterRedirect, false, "81a4dac4243a4d4750a793a8c482b7c2", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(putArgs, presenter, presenterRedirect, false, "81a4dac4243a4d4750a793a8c482b7c2");
                    } else {
                        presenter.auditResults.put(data, visible);
                    }
                }
            });
            // Input capture runs only for an audit-enabled field that has at least one EditText.
            if (enableAudit && editTexts != null && editTexts.length > 0) {
                Object[] objArr4 = {data};
                ChangeQuickRedirect changeQuickRedirect5 = AuditStatePresenter.changeQuickRedirect;
                List<String> inputs;
                if (PatchProxy.isSupport(objArr4, presenter, changeQuickRedirect5, false, "8f57cab3295fc9fdc4cdee5a894908c9", 4611686018427387904L)) {
                    inputs = (List<String>) PatchProxy.accessDispatch(objArr4, presenter, changeQuickRedirect5, false, "8f57cab3295fc9fdc4cdee5a894908c9");
                } else if (data == null) {
                    inputs = null;
                } else {
                    // A list already stored for this data is reused as is, so the texts captured
                    // on the first bind win over the current EditText contents on later binds.
                    inputs = presenter.valuesByData.get(data);
                }
                // First bind for this data: snapshot the current text of each EditText, in
                // argument order.
                if (inputs == null) {
                    inputs = new ArrayList<>(editTexts.length);
                    for (EditText editText : editTexts) {
                        // Null EditTexts are skipped, so the list can be shorter than the array.
                        // Three EditTexts with the middle one null give a two-element list holding
                        // the first and third texts.
                        if (editText != null) {
                            String text = editText.getText().toString();
                            if (text == null) {
                                text = "";
                            }
                            inputs.add(text);
                        }
                    }
                    Object[] objArr5 = {data, inputs};
                    ChangeQuickRedirect changeQuickRedirect6 = AuditStatePresenter.changeQuickRedirect;
                    if (PatchProxy.isSupport(objArr5, presenter, changeQuickRedirect6, false, "2de8269d630deb383e7fdda308c759b8", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(objArr5, presenter, changeQuickRedirect6, false, "2de8269d630deb383e7fdda308c759b8");
                    } else if (data != null) {
                        // The snapshot is stored before use, so the next bind of the same data
                        // takes the lookup path above.
                        presenter.valuesByData.put(data, inputs);
                    }
                }
                // Receives the stored or freshly captured texts together with the EditTexts they
                // came from.
                layout.bindEditTexts(inputs, editTexts);
            }
        }
    }

    /**
     * Shows the view when the flag is true and sets it to GONE otherwise. applyValueState passes
     * the required flag here, not the editable one.
     */
    public static void setStarVisible(boolean canEdit, ImageView view) {
        Object[] objArr = {Byte.valueOf(canEdit ? (byte) 1 : (byte) 0), view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "b7cfba28e35dc40cf4a1420ab80c2657", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "b7cfba28e35dc40cf4a1420ab80c2657");
        } else if (view != null) {
            view.setVisibility(View.VISIBLE);
            if (!canEdit) {
                view.setVisibility(View.GONE);
            }
        }
    }

    /**
     * All three views follow the data's visible flag together and use GONE, not INVISIBLE, when
     * hidden, so hidden views take no layout space. Null views are skipped one by one, and null
     * data changes nothing.
     */
    public static void setViewsVisibility(BaseCharacterValueData baseCharacterValueData, TextView textView, TextView editText, View hideHintView) {
        Object[] objArr = {baseCharacterValueData, textView, editText, hideHintView};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "8d20f35fa05a806dd6fceefec658e4f4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "8d20f35fa05a806dd6fceefec658e4f4");
        } else if (baseCharacterValueData != null) {
            if (baseCharacterValueData.isVisible()) {
                if (textView != null) {
                    textView.setVisibility(View.VISIBLE);
                }
                if (editText != null) {
                    editText.setVisibility(View.VISIBLE);
                }
                if (hideHintView != null) {
                    hideHintView.setVisibility(View.VISIBLE);
                }
            } else {
                if (textView != null) {
                    textView.setVisibility(View.GONE);
                }
                if (editText != null) {
                    editText.setVisibility(View.GONE);
                }
                if (hideHintView != null) {
                    hideHintView.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Only dispatches: editable data gets setEditableStyle, anything else gets
     * setUntouchedStyleAlt.
     */
    public static void applyStarState(boolean canEdit, ImageView starView, TextView hintView, TextView navView, boolean requestFocus) {
        Object[] objArr = {Byte.valueOf(canEdit ? (byte) 1 : (byte) 0), starView, hintView, navView, Byte.valueOf(requestFocus ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "9024a0ba4ca926e7c29552230914d62e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "9024a0ba4ca926e7c29552230914d62e");
        } else if (canEdit) {
            setEditableStyle(starView, hintView, navView, requestFocus);
        } else {
            setUntouchedStyleAlt(starView, hintView, navView);
        }
    }

    /**
     * Locks the value view so it cannot take focus by key or touch, greys both text views and
     * swaps in the grey star. Each view may be null and is then skipped.
     */
    public static void setUntouchedStyle(ImageView view, TextView textView, TextView editText) {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{view, textView, editText}, null, changeQuickRedirect2, true, "93406c17949ef6528c7418ef4015efa1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{view, textView, editText}, null, changeQuickRedirect2, true, "93406c17949ef6528c7418ef4015efa1");
            return;
        }
        int greyColor = ContextCompat.getColor(AppEnv.getContext(), R.color.retail_product_edit_text_un_touch);
        if (editText != null) {
            editText.setFocusable(false);
            editText.setFocusableInTouchMode(false);
            editText.setTextColor(greyColor);
        }
        if (textView != null) {
            textView.setTextColor(greyColor);
        }
        if (view != null) {
            view.setImageResource(Paladin.trace(R.drawable.retail_icon_text_star_gray));
        }
    }

    /**
     * Applies the same grey locked style as setUntouchedStyle, with the value view typed as
     * EditText.
     */
    public static void setUntouchedEditStyle(ImageView view, TextView textView, EditText editText) {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{view, textView, editText}, null, changeQuickRedirect2, true, "83a2bce085c37d5bfe92622ebdd84da9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{view, textView, editText}, null, changeQuickRedirect2, true, "83a2bce085c37d5bfe92622ebdd84da9");
            return;
        }
        int greyColor = ContextCompat.getColor(AppEnv.getContext(), R.color.retail_product_edit_text_un_touch);
        if (editText != null) {
            editText.setFocusable(false);
            editText.setFocusableInTouchMode(false);
            editText.setTextColor(greyColor);
        }
        if (textView != null) {
            textView.setTextColor(greyColor);
        }
        if (view != null) {
            view.setImageResource(Paladin.trace(R.drawable.retail_icon_text_star_gray));
        }
    }

    /**
     * Applies the same grey locked style as setUntouchedStyle. applyStarState uses this variant
     * for non-editable data.
     */
    public static void setUntouchedStyleAlt(ImageView view, TextView textView, TextView editText) {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{view, textView, editText}, null, changeQuickRedirect2, true, "9ed1ecaac2d143b7f5a25e74ab071fc9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{view, textView, editText}, null, changeQuickRedirect2, true, "9ed1ecaac2d143b7f5a25e74ab071fc9");
            return;
        }
        int greyColor = ContextCompat.getColor(AppEnv.getContext(), R.color.retail_product_edit_text_un_touch);
        if (editText != null) {
            editText.setFocusable(false);
            editText.setFocusableInTouchMode(false);
            editText.setTextColor(greyColor);
        }
        if (textView != null) {
            textView.setTextColor(greyColor);
        }
        if (view != null) {
            view.setImageResource(Paladin.trace(R.drawable.retail_icon_text_star_gray));
        }
    }

    /**
     * Only colours and the star image change here. Focusability is left as it was, so a view
     * locked earlier stays unfocusable.
     */
    public static void setTouchedStyle(ImageView view, TextView textView, TextView editText) {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{view, textView, editText}, null, changeQuickRedirect2, true, "ed87178a08df324c575565e26dc97353", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{view, textView, editText}, null, changeQuickRedirect2, true, "ed87178a08df324c575565e26dc97353");
            return;
        }
        int blackColor = ContextCompat.getColor(AppEnv.getContext(), R.color.retail_product_edit_text_re_touch);
        if (textView != null) {
            textView.setTextColor(blackColor);
        }
        if (editText != null) {
            editText.setTextColor(blackColor);
        }
        if (view != null) {
            view.setImageResource(Paladin.trace(R.drawable.retail_icon_text_star));
        }
    }

    /**
     * Reverses the grey locked style for an EditText and also makes it clickable.
     */
    public static void setEditableEditStyle(ImageView view, TextView textView, EditText editText, boolean requestFocus) {
        Object[] objArr = {view, textView, editText, Byte.valueOf(requestFocus ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "6c7dc7e2a39868fddb6af45db75c367f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "6c7dc7e2a39868fddb6af45db75c367f");
            return;
        }
        int blackColor = ContextCompat.getColor(AppEnv.getContext(), R.color.retail_product_edit_text_re_touch);
        if (editText != null) {
            // Focusable state must be turned back on before requestFocus, because a view that
            // cannot take focus ignores the request.
            editText.setClickable(true);
            editText.setFocusableInTouchMode(true);
            editText.setFocusable(true);
            editText.setTextColor(blackColor);
            if (requestFocus) {
                editText.requestFocus();
            }
        }
        if (textView != null) {
            textView.setTextColor(blackColor);
        }
        if (view != null) {
            view.setImageResource(Paladin.trace(R.drawable.retail_icon_text_star));
        }
    }

    /**
     * Same as setEditableEditStyle for any TextView, without the clickable change. applyStarState
     * uses this for editable data.
     */
    public static void setEditableStyle(ImageView view, TextView textView, TextView editText, boolean requestFocus) {
        Object[] objArr = {view, textView, editText, Byte.valueOf(requestFocus ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "b74ef80240db7b99f013be935cc3859e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "b74ef80240db7b99f013be935cc3859e");
            return;
        }
        int blackColor = ContextCompat.getColor(AppEnv.getContext(), R.color.retail_product_edit_text_re_touch);
        if (editText != null) {
            editText.setFocusableInTouchMode(true);
            editText.setFocusable(true);
            editText.setTextColor(blackColor);
            if (requestFocus) {
                editText.requestFocus();
            }
        }
        if (textView != null) {
            textView.setTextColor(blackColor);
        }
        if (view != null) {
            view.setImageResource(Paladin.trace(R.drawable.retail_icon_text_star));
        }
    }

    /**
     * Puts the cursor after the last character. For a five-character text the selection becomes
     * index 5.
     */
    public static void moveCursorToEnd(final EditText editText) {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{editText}, null, changeQuickRedirect2, true, "f1d494ad0ba8c07b72a4dc50d0b387af", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{editText}, null, changeQuickRedirect2, true, "f1d494ad0ba8c07b72a4dc50d0b387af");
        } else if (editText != null) {
            // Posting defers the selection until after the work already queued for the view, so
            // text set just before this call is counted in the length.
            editText.post(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void run() {
                    editText.setSelection(editText.getText().length());
                }
            });
        }
    }

    /**
     * Replaces every existing input filter of the view with a single filter, and does nothing when
     * the hint text is null or empty.
     */
    private static void setMaxInputFilter(final TextView textView, final String maxTextHint) {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{textView, maxTextHint}, null, changeQuickRedirect2, true, "40918e45aefaa66d914864c5991e33e8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{textView, maxTextHint}, null, changeQuickRedirect2, true, "40918e45aefaa66d914864c5991e33e8");
        } else if (maxTextHint != null && !TextUtils.isEmpty(maxTextHint)) {
            // The new array holds only this filter, so any filters set earlier on the view, such
            // as a length limit, are dropped.
            textView.setFilters(new InputFilter[]{new InputFilter() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // android.text.InputFilter
                public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                    // Each inserted chunk is rewritten by ExfoodTextUtils.replaceMatches against
                    // the hint text. The whole source is used, not just the start to end range,
                    // and the returned text is inserted in place of the typed text.
                    return ExfoodTextUtils.replaceMatches(source.toString(), maxTextHint, false);
                }
            }});
        }
    }

    /**
     * Enables or disables a view and all its descendants without requesting focus.
     */
    public static void setEnabledState(View view, boolean enable) {
        Object[] objArr = {view, Byte.valueOf(enable ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "f27ecc611fa42e4e2d159e8db1511c97", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "f27ecc611fa42e4e2d159e8db1511c97");
        } else {
            applyEnabledRecursive(view, enable, false);
        }
    }

    /**
     * Walks the tree depth first, applying the enabled state, the black or grey colour and the
     * coloured or grey star to each view by type.
     */
    private static void applyEnabledRecursive(View view, boolean enable, boolean requestFocus) {
        Object[] objArr = {view, Byte.valueOf(enable ? (byte) 1 : (byte) 0), Byte.valueOf(requestFocus ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "a6d58cfc3d729c5d5f13a794a30bf8ad", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "a6d58cfc3d729c5d5f13a794a30bf8ad");
            return;
        }
        int canEditColor = ContextCompat.getColor(AppEnv.getContext(), R.color.retail_product_edit_text_re_touch);
        int untouchColor = ContextCompat.getColor(AppEnv.getContext(), R.color.retail_product_edit_text_un_touch);
        // enable selects both the text colour and the star drawable together, so text and stars
        // always match in one pass.
        int color = enable ? canEditColor : untouchColor;
        int drawable = Paladin.trace(enable ? R.drawable.retail_icon_text_star : R.drawable.retail_icon_text_star_gray);
        if (view != null) {
            Object obj = view.getTag();
            // Views tagged with a non-empty tag starting with "ignore" keep their current state
            if (obj == null || TextUtils.isEmpty(obj.toString()) || !obj.toString().startsWith("ignore")) {
                // A view tagged to be ignored is skipped together with its whole subtree, because
                // the recursion into children also sits inside this branch.
                view.setEnabled(enable);
                if (view instanceof TextView) {
                    ((TextView) view).setTextColor(color);
                }
                // An EditText is also a TextView, so its colour is set twice with the same value.
                // Only the EditText step changes focusability and can request focus.
                if (view instanceof EditText) {
                    EditText et = (EditText) view;
                    et.setFocusableInTouchMode(enable);
                    et.setFocusable(enable);
                    et.setTextColor(color);
                    if (requestFocus) {
                        et.requestFocus();
                    }
                }
                if (view instanceof ImageView) {
                    ((ImageView) view).setImageResource(drawable);
                }
                // Children are visited in index order. With requestFocus true each EditText
                // requests focus in turn, so the last one reached ends up holding it.
                if (view instanceof ViewGroup) {
                    ViewGroup viewGroup = (ViewGroup) view;
                    int count = viewGroup.getChildCount();
                    for (int i = 0; i < count; i++) {
                        applyEnabledRecursive(viewGroup.getChildAt(i), enable, requestFocus);
                    }
                }
            }
        }
    }

    /**
     * Returns true for a null view or for text that is empty after trimming. For example, "  "
     * counts as empty but " a " does not.
     */
    public static <V extends TextView> boolean isTextEmpty(V textView) {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{textView}, null, changeQuickRedirect2, true, "109dc6f5894ab4a86631bfcf3010bf6e", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{textView}, null, changeQuickRedirect2, true, "109dc6f5894ab4a86631bfcf3010bf6e")).booleanValue();
        } else if (textView == null) {
            return true;
        } else {
            return isTextEmptyOrBlank(textView, true);
        }
    }

    /**
     * Always trims before testing, whatever value trim has, so text made only of spaces counts as
     * empty.
     */
    private static <V extends TextView> boolean isTextEmptyOrBlank(V textView, boolean trim) {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{textView, new Byte(trim ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect2, true, "2e0e1f35a2294ff4f5ff804bceee88c3", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{textView, new Byte(trim ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect2, true, "2e0e1f35a2294ff4f5ff804bceee88c3")).booleanValue();
        } else if (textView == null) {
            return true;
        } else {
            return TextUtils.isEmpty(textView.getText().toString().trim());
        }
    }

    /**
     * The argument is a colour resource id, not a colour value, and it is resolved through the
     * application context.
     */
    public static <V extends TextView> void setTextColorRes(V view, @ColorRes int color) {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{view, new Integer(color)}, null, changeQuickRedirect2, true, "95b1d8796c7559427af85a1f8a823118", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{view, new Integer(color)}, null, changeQuickRedirect2, true, "95b1d8796c7559427af85a1f8a823118");
            return;
        }
        // An unknown resource id or a null view raises an exception here, which is logged and
        // swallowed, leaving the colour unchanged.
        try {
            view.setTextColor(AppEnv.getContext().getResources().getColor(color));
        } catch (Exception e) {
            LogUtil.printException(e);
        }
    }

    /**
     * Measures a view that may not be attached yet, so its size can be read before the first
     * layout pass.
     */
    private static void measureView(View view) {
        if (view != null) {
            ViewGroup.LayoutParams params = view.getLayoutParams();
            if (params == null) {
                // A view without layout params is measured as if it were match parent wide and
                // wrap content high.
                params = new ViewGroup.LayoutParams(-1, -2);
            }
            // A parent spec of 0 is UNSPECIFIED with size 0. An explicit width such as 120 gives
            // an exact 120, while match parent or wrap content leave the width unconstrained, so
            // the view reports its content width.
            int widthSpec = ViewGroup.getChildMeasureSpec(0, 0, params.width);
            int lpHeight = params.height;
            // Only a positive explicit height is measured exactly. A height of 0, match parent or
            // wrap content is measured unconstrained, so the view reports its content height.
            view.measure(widthSpec, lpHeight > 0 ? View.MeasureSpec.makeMeasureSpec(lpHeight, View.MeasureSpec.EXACTLY) : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        }
    }

    /**
     * Returns 0 for a null view. Otherwise it measures first, so the width is valid even for a
     * view that was never laid out.
     */
    public static int getMeasuredWidthOf(View view) {
        if (view == null) {
            return 0;
        }
        measureView(view);
        return view.getMeasuredWidth();
    }

    /**
     * Returns 0 for a null view. Otherwise it measures first and returns the height from that
     * measurement.
     */
    public static int getMeasuredHeightOf(View view) {
        if (view == null) {
            return 0;
        }
        measureView(view);
        return view.getMeasuredHeight();
    }

    /**
     * Makes the popup full width, as high as its content, touchable and focusable, and dismissable
     * by touches outside it.
     */
    public static void configurePopupWindow(PopupWindow popupWindow) {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{popupWindow}, null, changeQuickRedirect2, true, "9880952f7f2ea6256a1e6b8832e51f51", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{popupWindow}, null, changeQuickRedirect2, true, "9880952f7f2ea6256a1e6b8832e51f51");
        } else if (popupWindow != null) {
            // -1 and -2 are the match parent and wrap content size constants.
            popupWindow.setWidth(-1);
            popupWindow.setHeight(-2);
            popupWindow.setTouchable(true);
            popupWindow.setFocusable(true);
            // An empty background drawable is set together with outside touchability, because on
            // older platform versions a popup without a background does not react to outside
            // touches.
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            popupWindow.setOutsideTouchable(true);
        }
    }
}
