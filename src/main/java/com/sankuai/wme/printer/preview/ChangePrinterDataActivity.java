/*
 * Shows the entries of a JSON object passed in the launching Intent as a key/value list. The user
 * edits any value through a long-press dialog, and tapping the save menu item returns the edited
 * JSON to the caller. onCreate parses the "data" extra into mPrinterData and copies its keys into
 * mKeys. PrinterDataAdapter and the edit dialog both look values up by row position through mKeys.
 * Edits are written straight into mPrinterData, and onOptionsItemSelected serialises that same
 * object into the result. Each method first asks PatchProxy whether a patch is registered for it
 * and, if so, dispatches there and skips its own body.
 */
package com.sankuai.wme.printer.preview;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.shell.R;
import com.sankuai.wme.baseui.activity.BaseTitleBackActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ChangePrinterDataActivity extends BaseTitleBackActivity {

    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.pre_order_setting_out_hours_description_txt)
    public ListView lvChangeData;
    /**
     * Keys of mPrinterData, copied once in onCreate. A row's position is an index into this list,
     * and an edit only replaces the value of an existing key, so the list never needs rebuilding
     * after an edit.
     */
    public List<String> mKeys;
    /**
     * Stays null when the extras are missing or the "data" string fails to parse. onCreate then
     * sets up no adapter or long-press listener, and the save item does nothing.
     */
    private JSONObject mPrinterData;
    private PrinterDataAdapter mPrinterDataAdapter;
    /**
     * Item id of the save action, set to 0 in the constructor. onCreateOptionsMenu adds the item
     * with this id, and onOptionsItemSelected compares against it to recognise that item.
     */
    private int MENU_SAVE;

    /**
     * mKeys and MENU_SAVE are assigned only when no patch takes over construction; a patched
     * constructor returns before both assignments.
     */
    public ChangePrinterDataActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "767ee8d4275292c4cbf60caf005766b0", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "767ee8d4275292c4cbf60caf005766b0", new Class[0], Void.TYPE);
            return;
        }
        mKeys = new ArrayList<>();
        MENU_SAVE = 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "29d5cba8410626dfdf79f54e9b24af7f", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "29d5cba8410626dfdf79f54e9b24af7f", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(com.sankuai.wme.order.R.layout.order_activity_layout_change_printer_data);
        // Binding fills lvChangeData from the views of the content just set, so it has to come
        // after setContentView.
        ButterKnife.bind(this);
        if (getIntent() != null) {
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                String printerData = extras.getString("data");
                // A JSONException is only printed, which leaves mPrinterData null and skips the
                // rest of setup.
                try {
                    mPrinterData = new JSONObject(printerData);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        if (mPrinterData != null) {
            // Rows appear in the order this iterator yields the keys. An object with two keys
            // gives two rows, each showing a key next to its value as text.
            Iterator<String> keys = mPrinterData.keys();
            if (keys != null) {
                while (keys.hasNext()) {
                    mKeys.add(keys.next());
                }
            }
            // The adapter reads mKeys and mPrinterData directly, so it is created only after both
            // are filled.
            mPrinterDataAdapter = new PrinterDataAdapter();
            lvChangeData.setAdapter(mPrinterDataAdapter);
            mPrinterDataAdapter.notifyDataSetChanged();
            // A long press opens a dialog for that row's key, with an EditText prefilled with the
            // current value.
            lvChangeData.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
                    if (PatchProxy.isSupport(new Object[]{parent, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, "ab3d974f4681b5a48ee0bade437f8396", 4611686018427387904L, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Boolean.TYPE)) {
                        return ((Boolean) PatchProxy.accessDispatch(new Object[]{parent, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, "ab3d974f4681b5a48ee0bade437f8396", new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Boolean.TYPE)).booleanValue();
                    }
                    // The key is captured as final so the positive button writes back to the key
                    // of the row that was pressed, even though the dialog outlives this call.
                    final String key = mKeys.get(position);
                    // optString falls back to "" for a missing key and gives the text form of a
                    // non-string value, so the EditText always starts with some text.
                    String printData = mPrinterData.optString(mKeys.get(position), "");
                    final EditText editText = new EditText(ChangePrinterDataActivity.this);
                    editText.setText(printData);
                    new AlertDialog.Builder(ChangePrinterDataActivity.this)
                            .setView(editText)
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                public static ChangeQuickRedirect changeQuickRedirect;

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    if (PatchProxy.isSupport(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, "31fa2f2ea52d646570ea349b6fb32790", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                                        PatchProxy.accessDispatch(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, "31fa2f2ea52d646570ea349b6fb32790", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
                                        return;
                                    }
                                    try {
                                        // put replaces the value under an existing key, so mKeys
                                        // keeps its size and order. The new value is always stored
                                        // as a String, so a number 3 changed to 4 is saved as "4".
                                        // notifyDataSetChanged then redraws the rows from
                                        // mPrinterData.
                                        mPrinterData.put(key, editText.getText().toString());
                                        mPrinterDataAdapter.notifyDataSetChanged();
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            })
                            .setNegativeButton("取消", null)
                            .show();
                    return false;
                }
            });
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (PatchProxy.isSupport(new Object[]{menu}, this, changeQuickRedirect, false, "cb83f1be3e0ceb150d7b37b9bd42500c", 4611686018427387904L, new Class[]{Menu.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{menu}, this, changeQuickRedirect, false, "cb83f1be3e0ceb150d7b37b9bd42500c", new Class[]{Menu.class}, Boolean.TYPE)).booleanValue();
        }
        // Adds the save action under MENU_SAVE with its label from the string resource, always
        // shown as an action rather than in the overflow menu.
        MenuItem item = menu.add(0, MENU_SAVE, 0, getResources().getString(com.sankuai.wme.order.R.string.action_menu_save));
        item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (PatchProxy.isSupport(new Object[]{item}, this, changeQuickRedirect, false, "7b971c7097a9930b5207184c42bec828", 4611686018427387904L, new Class[]{MenuItem.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{item}, this, changeQuickRedirect, false, "7b971c7097a9930b5207184c42bec828", new Class[]{MenuItem.class}, Boolean.TYPE)).booleanValue();
        }
        // Saving needs parsed data; without mPrinterData the tap is ignored. The result carries
        // the whole object's JSON text under "printer_data" with result code 1001, which the
        // caller must match. setResult comes before finish so the result is delivered when the
        // screen closes.
        if (item.getItemId() == MENU_SAVE && mPrinterData != null) {
            Intent intent = new Intent();
            intent.putExtra("printer_data", mPrinterData.toString());
            setResult(1001, intent);
            finish();
        }
        // Every item, the save item included, is still passed on to the superclass handler.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Lists one row per key in mKeys, showing the key and its value from mPrinterData. It reads
     * the outer fields live, so calling notifyDataSetChanged after an edit is enough to refresh
     * it.
     */
    final class PrinterDataAdapter extends BaseAdapter {

        public static ChangeQuickRedirect changeQuickRedirect;

        public PrinterDataAdapter() {
            if (PatchProxy.isSupport(new Object[]{ChangePrinterDataActivity.this}, this, changeQuickRedirect, false, "b4a81ba1a6172841b8ae041601c7c3ad", 6917529027641081856L, new Class[]{ChangePrinterDataActivity.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{ChangePrinterDataActivity.this}, this, changeQuickRedirect, false, "b4a81ba1a6172841b8ae041601c7c3ad", new Class[]{ChangePrinterDataActivity.class}, Void.TYPE);
                return;
            }
        }

        @Override
        public int getCount() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fedfca233447085b81e162ab2cbd6b87", 4611686018427387904L, new Class[0], Integer.TYPE)) {
                return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fedfca233447085b81e162ab2cbd6b87", new Class[0], Integer.TYPE)).intValue();
            }
            // Guards against mKeys being null; the list is then empty.
            return mKeys != null ? mKeys.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "b2389070c821fb695965158f5a85c0a5", 4611686018427387904L, new Class[]{Integer.TYPE}, Object.class)) {
                return PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "b2389070c821fb695965158f5a85c0a5", new Class[]{Integer.TYPE}, Object.class);
            }
            // The item for a row is its key string.
            return mKeys.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Row ids are plain positions.
            return position;
        }


        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (PatchProxy.isSupport(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, "e4ed72aa3697d66e86b8131659eb7fae", 4611686018427387904L, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class)) {
                return (View) PatchProxy.accessDispatch(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, "e4ed72aa3697d66e86b8131659eb7fae", new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
            }
            final String key = mKeys.get(position);
            // Uses the same "" fallback as the edit dialog, so a missing or null value shows as
            // empty text.
            String printData = mPrinterData.optString(mKeys.get(position), "");
            ViewHolder holder;
            // The layout is inflated and its two TextViews are looked up only for a new row. A
            // recycled convertView carries its ViewHolder in its tag, which saves the findViewById
            // calls.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = View.inflate(ChangePrinterDataActivity.this, com.sankuai.wme.order.R.layout.order_adapter_printer_data, null);
                holder.tvPrintKey = (TextView) convertView.findViewById(com.sankuai.wme.order.R.id.tv_print_key);
                holder.tvPrintData = (TextView) convertView.findViewById(com.sankuai.wme.order.R.id.tv_print_data);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Both texts are set on every call, because a recycled row still shows the key and
            // value of its previous position.
            holder.tvPrintKey.setText(key);
            holder.tvPrintData.setText(printData);
            return convertView;
        }

        /**
         * Holds the key and value TextViews of one row; it is stored as the row view's tag.
         */
        final class ViewHolder {
            public static ChangeQuickRedirect changeQuickRedirect;
            public TextView tvPrintKey;
            public TextView tvPrintData;

            public ViewHolder() {
            }
        }
    }

}
