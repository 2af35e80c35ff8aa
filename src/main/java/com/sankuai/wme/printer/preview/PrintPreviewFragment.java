/*
 * Renders a print template filled with data as preview lines in a ListView. The data and template
 * strings come either from setPreviewData or from the fragment arguments "data" and "template".
 * refreshPreview parses the template with TemplateParser and builds line items with
 * PreviewLinesBuilder over a new EscBuffer, then hands them to PrintPreviewAdapter. refreshPreview
 * does nothing until onCreateView has created the adapter. So setPreviewData may be called before
 * the view exists: the strings are kept and rendered once the view is built.
 */
package com.sankuai.wme.printer.preview;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.baseui.fragment.BaseFragment;
import com.sankuai.wme.order.R;
import com.sankuai.wme.print.template.esc.EscBuffer;
import com.sankuai.wme.print.template.parser.TemplateParser;
import com.sankuai.wme.utils.LogUtils;

import java.util.List;

public class PrintPreviewFragment extends BaseFragment {

    public static ChangeQuickRedirect changeQuickRedirect;
    public ListView lvPreview;
    /**
     * Null until onCreateView runs; refreshPreview uses this to tell whether the list exists yet.
     */
    private PrintPreviewAdapter adapter;

    /**
     * Data and template strings, set by setPreviewData or read from the arguments in onCreateView.
     */
    private String data;
    private String template;

    public PrintPreviewFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2edbb06ab31e2d8f5a919f670a80c707", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2edbb06ab31e2d8f5a919f670a80c707", new Class[0], Void.TYPE);
            return;
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{layoutInflater, container, savedInstanceState}, this, changeQuickRedirect, false, "78f561397054086907adefd226e9c33b", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{layoutInflater, container, savedInstanceState}, this, changeQuickRedirect, false, "78f561397054086907adefd226e9c33b", new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        }
        // Inflated without a parent and not attached; the returned view is added to the container
        // by the fragment framework.
        View view = layoutInflater.inflate(R.layout.order_layout_fragment_print_preview, null);
        lvPreview = (ListView) view.findViewById(R.id.lv_preview);
        adapter = new PrintPreviewAdapter(getActivity());
        lvPreview.setAdapter(adapter);
        // Strings set earlier through setPreviewData take priority. If either is empty, both are
        // read from the arguments and replace the stored pair; for example, data set but template
        // "" means both come from the arguments. With no arguments nothing is rendered and the
        // list stays empty.
        if (!TextUtils.isEmpty(data) && !TextUtils.isEmpty(template)) {
            refreshPreview();
        } else {
            Bundle args = getArguments();
            if (args != null) {
                data = args.getString("data");
                template = args.getString("template");
                refreshPreview();
            }
        }
        return view;
    }

    /**
     * Stores both strings and renders them at once if the view exists. Otherwise onCreateView
     * renders them later, since both are then non-empty.
     */
    public final void setPreviewData(String data, String template) {

        if (PatchProxy.isSupport(new Object[]{data, template}, this, changeQuickRedirect, false, "44a9cdc2fd938b90a8b6ea04ef199deb", 4611686018427387904L, new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data, template}, this, changeQuickRedirect, false, "44a9cdc2fd938b90a8b6ea04ef199deb", new Class[]{String.class, String.class}, Void.TYPE);
            return;
        }
        this.data = data;
        this.template = template;
        refreshPreview();
    }

    private static final String TAG = PrintPreviewFragment.class.getSimpleName();

    private void refreshPreview() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5605e6a690de3357d1796fa5c1c0829a", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5605e6a690de3357d1796fa5c1c0829a", new Class[0], Void.TYPE);
            return;
        }
        // Without the adapter there is no list to fill yet; the stored strings wait for
        // onCreateView.
        if (adapter != null) {
            List lineItems;
            // Render the template with the data into preview lines
            if (PatchProxy.isSupport(new Object[]{template, data, new Long(0L), new Long(0L)}, null, PrintLayoutBuilder.changeQuickRedirect, true, "e3203a9e624e63660d38592379b4ac51", 4611686018427387904L, new Class[]{String.class, String.class, Long.TYPE, Long.TYPE}, List.class)) {
                // When a static patch is registered on PrintLayoutBuilder for this (template,
                // data, 0L, 0L) signature, its list replaces the local build below.
                lineItems = (List) PatchProxy.accessDispatch(new Object[]{template, data, new Long(0L), new Long(0L)}, null, PrintLayoutBuilder.changeQuickRedirect, true, "e3203a9e624e63660d38592379b4ac51", new Class[]{String.class, String.class, Long.TYPE, Long.TYPE}, List.class);
            } else {
                // A new EscBuffer is created on each refresh, so no buffer state carries over from
                // an earlier preview.
                String parsed = TemplateParser.parse(template, data, 0L, 0L);
                EscBuffer escBuffer = new EscBuffer();
                lineItems = new PreviewLinesBuilder(escBuffer, parsed).build();
            }
            // Logs the whole list of line items on every refresh.
            LogUtils.log(TAG, lineItems.toString());
            // Replaces the adapter's items as a whole, then notifyDataSetChanged redraws the list.
            adapter.setItems(lineItems);
            adapter.notifyDataSetChanged();
        }
    }
}
