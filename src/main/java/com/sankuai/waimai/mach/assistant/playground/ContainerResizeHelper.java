/*
 * Lets a user choose how a container view is sized, through a dialog, and applies that choice to
 * the view's layout params. The constructor takes the view. setSize stores the fallback size and
 * resets both axes to it. showDialog builds a ResizeDialog prefilled from the helper's stored
 * width, height and options, read through the static accessors. On confirm it stores the new
 * choices and calls applySize, which writes the params and then posts a call to the listener.
 */
package com.sankuai.waimai.mach.assistant.playground;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.util.Pair;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.waimai.mach.utils.UiUtil;

import java.util.Arrays;
import java.util.List;

public final class ContainerResizeHelper {
    /**
     * Option codes, kept as the Integer half of each Pair in ResizeDialog's lists; the spinner
     * shows them in a different order than their numeric values.
     */
    public static final int FILL_AVAILABLE = 0;
    public static final int UNLIMITED = 1;
    public static final int SPECIFIED = 2;
    public static final int ADAPTIVE = 3;

    /**
     * Only a confirmed dialog writes these four fields; setSize leaves them untouched, so the next
     * dialog still shows the last confirmed choices.
     */
    private int width;
    private int height;
    private int widthOption = FILL_AVAILABLE;
    private int heightOption = FILL_AVAILABLE;
    private ResizeListener listener;
    // Size applied when an option is FILL_AVAILABLE
    private int[] defaultSize = new int[2];

    static {
        Paladin.record(6954638053522079919L);
    }

    private View view;
    private Context context;

    public ContainerResizeHelper(View view) {
        this.view = view;
        context = view.getContext();
    }

    /**
     * Input with fewer than two elements, or null, is ignored; elements past the second are
     * ignored. The two values are copied into defaultSize, and the view is set to them on both
     * axes.
     */
    public void setSize(int[] size) {
        if (size == null || size.length < 2) {
            return;
        }
        defaultSize[0] = size[0];
        defaultSize[1] = size[1];
        applySize(FILL_AVAILABLE, 0, FILL_AVAILABLE, 0);
    }

    void setListener(ResizeListener listener) {
        this.listener = listener;
    }

    /**
     * Static accessors let ResizeDialog read the private state when it prefills its fields.
     */
    public static int getWidth(ContainerResizeHelper helper) {
        return helper.width;
    }

    public static int getHeight(ContainerResizeHelper helper) {
        return helper.height;
    }

    public static int getWidthOption(ContainerResizeHelper helper) {
        return helper.widthOption;
    }

    public static int getHeightOption(ContainerResizeHelper helper) {
        return helper.heightOption;
    }

    interface ResizeListener {
        void onResize();
    }

    /**
     * Cancel discards the dialog's edits; only the positive button changes the stored state or the
     * view.
     */
    void showDialog() {
        final ResizeDialog dialog = new ResizeDialog(this, context);
        new AlertDialog.Builder(context)
                .setTitle("设置容器大小")
                .setView(ResizeDialog.getDialogView(dialog))
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        // Each spinner item is a Pair whose second value is the option code, so
                        // the raw Pair is cast to reach it.
                        int newWidthOption = (Integer) ((Pair) ResizeDialog.getWidthSpinner(dialog).getSelectedItem()).second;
                        int newWidth;
                        // A blank field falls back to the hint, which setupOption sets to "0", so
                        // an empty width gives 0.
                        if (TextUtils.isEmpty(ResizeDialog.getWidthEdit(dialog).getText())) {
                            newWidth = Integer.valueOf(ResizeDialog.getWidthEdit(dialog).getHint().toString());
                        } else {
                            newWidth = Integer.valueOf(ResizeDialog.getWidthEdit(dialog).getText().toString());
                        }
                        int newHeightOption = (Integer) ((Pair) ResizeDialog.getHeightSpinner(dialog).getSelectedItem()).second;
                        int newHeight;
                        if (TextUtils.isEmpty(ResizeDialog.getHeightEdit(dialog).getText())) {
                            newHeight = Integer.valueOf(ResizeDialog.getHeightEdit(dialog).getHint().toString());
                        } else {
                            newHeight = Integer.valueOf(ResizeDialog.getHeightEdit(dialog).getText().toString());
                        }

                        // The number is stored even when the option is not SPECIFIED, and it
                        // prefills the field the next time the dialog opens.
                        height = newHeight;
                        width = newWidth;
                        heightOption = newHeightOption;
                        widthOption = newWidthOption;
                        applySize(newWidthOption, newWidth, newHeightOption, newHeight);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                    }
                })
                .create().show();
    }

    /**
     * Maps each option to a param value. For example, SPECIFIED with 300 sets 300 as a raw pixel
     * count, UNLIMITED sets Integer.MAX_VALUE, FILL_AVAILABLE uses defaultSize, and ADAPTIVE uses
     * WRAP_CONTENT. A code outside these four leaves that dimension unchanged.
     */
    private void applySize(int widthOption, int width, int heightOption, int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (widthOption == UNLIMITED) {
            params.width = Integer.MAX_VALUE;
        } else if (widthOption == SPECIFIED) {
            params.width = width;
        } else if (widthOption == FILL_AVAILABLE) {
            params.width = defaultSize[0];
        } else if (widthOption == ADAPTIVE) {
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        }

        if (heightOption == UNLIMITED) {
            params.height = Integer.MAX_VALUE;
        } else if (heightOption == SPECIFIED) {
            params.height = height;
        } else if (heightOption == FILL_AVAILABLE) {
            params.height = defaultSize[1];
        } else if (heightOption == ADAPTIVE) {
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }

        // The params object is changed in place, and setLayoutParams is called again so the view
        // requests a new layout with the changed values.
        view.setLayoutParams(params);
        // The listener runs later from the view's message queue, not inside this call. It is read
        // when the Runnable runs, so a listener set just after applySize is still notified.
        view.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onResize();
                }
            }
        });
    }

    static final class ResizeDialog {

        /**
         * Spinner positions are not option codes, so setupOption looks up a code's position
         * instead of using it as an index.
         */
        public static final List<Pair<String, Integer>> widthOptions = Arrays.asList(
                Pair.create("填充屏幕可用宽度", FILL_AVAILABLE),
                Pair.create("自适应宽度", ADAPTIVE), Pair.create("不限制宽度", UNLIMITED),
                Pair.create("指定宽度", SPECIFIED)
        );

        public static final List<Pair<String, Integer>> heightOptions = Arrays.asList(
                Pair.create("填充屏幕可用高度", FILL_AVAILABLE),
                Pair.create("自适应高度", ADAPTIVE), Pair.create("不限制高度", UNLIMITED),
                Pair.create("指定高度", SPECIFIED)
        );

        private View dialogView;

        private EditText widthEdit;
        private EditText heightEdit;
        private Spinner widthSpinner;
        private Spinner heightSpinner;

        private ContainerResizeHelper helper;

        /**
         * Inflates the dialog layout and prefills every control from the helper's current state
         * before the AlertDialog shows it.
         */
        private ResizeDialog(ContainerResizeHelper helper, Context context) {
            this.helper = helper;
            dialogView = View.inflate(context, Paladin.trace(R.layout.mach_assistant_fragment_container_dialog), null);
            bindViews(dialogView);
        }

        private void bindViews(View dialogView) {
            widthEdit = (EditText) dialogView.findViewById(R.id.et_width);
            heightEdit = (EditText) dialogView.findViewById(R.id.et_height);
            widthSpinner = (Spinner) dialogView.findViewById(R.id.spinner_width_option);
            heightSpinner = (Spinner) dialogView.findViewById(R.id.spinner_height_option);
            // Each axis is set up on its own; each gets its own option list, text field and
            // spinner.
            setupOption(heightOptions, heightEdit, heightSpinner,
                    getHeight(helper), getHeightOption(helper));
            setupOption(widthOptions, widthEdit, widthSpinner,
                    getWidth(helper), getWidthOption(helper));
        }

        private static void setupOption(final List<Pair<String, Integer>> options, final EditText editText,
                                        Spinner spinner, int currentSize, int option) {
            // If no entry matches, the index stays 0, the "fill available" entry. For example,
            // ADAPTIVE (3) is found at index 1.
            int index = 0;
            for (int i = 0; i < options.size(); i++) {
                // The Integer in the Pair is unboxed, so this compares numbers rather than object
                // identity.
                if (options.get(i).second == option) {
                    index = i;
                    break;
                }
            }
            // A size of zero or less leaves the field empty, so the "0" hint shows instead.
            editText.setText(currentSize > 0 ? String.valueOf(currentSize) : "");
            editText.setHint("0");
            spinner.setAdapter(new OptionAdapter(spinner.getContext(), options));
            spinner.setSelection(index);
            // When a selection is reported, the text field is enabled only for SPECIFIED.
            spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    Pair<String, Integer> item = options.get(i);
                    // A disabled field keeps its text, and the confirm handler still reads it.
                    if (item.second == SPECIFIED) {
                        editText.setEnabled(true);
                    } else {
                        editText.setEnabled(false);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
        }


        /**
         * Static accessors let the outer helper read the dialog's controls when the confirm button
         * is pressed.
         */
        public static Spinner getWidthSpinner(ResizeDialog dialog) {
            return dialog.widthSpinner;
        }

        public static EditText getWidthEdit(ResizeDialog dialog) {
            return dialog.widthEdit;
        }

        public static Spinner getHeightSpinner(ResizeDialog dialog) {
            return dialog.heightSpinner;
        }

        public static EditText getHeightEdit(ResizeDialog dialog) {
            return dialog.heightEdit;
        }

        public static View getDialogView(ResizeDialog dialog) {
            return dialog.dialogView;
        }

        /**
         * Shows each Pair's first value as a row label. Both view methods are overridden and build
         * TextViews in code, so the layout resource passed to super is not used for rows.
         */
        private static final class OptionAdapter extends ArrayAdapter<Pair<String, Integer>> {

            private OptionAdapter(@NonNull Context context, @NonNull List<Pair<String, Integer>> objects) {
                super(context, android.R.layout.simple_list_item_1, objects);
            }

            @NonNull
            @Override
            public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
                return bindView(position, convertView);
            }

            @Override
            public View getDropDownView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
                return bindView(position, convertView);
            }

            /**
             * Reuses convertView when one is given, assuming it is a TextView made by
             * createTextView. A null item hides the row instead of showing empty text.
             */
            private View bindView(int position, @Nullable View convertView) {
                TextView view;
                if (convertView == null) {
                    view = createTextView();
                } else {
                    view = (TextView) convertView;
                }
                Pair<String, Integer> item = getItem(position);
                if (item == null) {
                    view.setVisibility(View.GONE);
                } else {
                    view.setVisibility(View.VISIBLE);
                    view.setText(item.first);
                }
                return view;
            }

            private TextView createTextView() {
                TextView textView = new TextView(getContext());
                textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                // Uses 4dp of horizontal and 16dp of vertical padding, converted to pixels with
                // UiUtil.dpToPx.
                textView.setPadding(UiUtil.dpToPx(4.0F), UiUtil.dpToPx(16.0F), UiUtil.dpToPx(4.0F), UiUtil.dpToPx(16.0F));
                return textView;
            }
        }
    }
}
