package com.sankuai.waimai.mach.assistant.playground.colorpicker;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

/**
 * Lets the user pick a colour from preset swatches, shades of the current colour, an alpha slider
 * and a typed hex value. Every pick goes to {@link #changeListener} at once; the confirm button
 * reports the last pick as selected.
 */
public class ColorPickerDialog extends DialogFragment {

    public ColorChangeListener changeListener;

    private Builder options;
    private int currentColor;
    private ColorPanelView preview;
    private LinearLayout shadesRow;
    private SeekBar alphaSlider;
    private EditText colorEdit;
    private boolean updatingEdit;

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        public boolean showAlphaSlider;
        public boolean showColorEdit;
        public boolean showColorShades = true;
        public boolean allowCustom = true;
        public int[] mColors = new int[0];
        public int mCurrentColor = Color.BLACK;
        public int dialogId;

        public ColorPickerDialog build() {
            ColorPickerDialog dialog = new ColorPickerDialog();
            dialog.options = this;
            dialog.currentColor = mCurrentColor;
            return dialog;
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (options == null) {
            options = new Builder();
        }
        Context context = getActivity();
        int pad = DensityUtil.dpToPx(context, 12);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(pad, pad, pad, pad);

        preview = newSwatch(context, currentColor);
        content.addView(preview);

        LinearLayout presets = new LinearLayout(context);
        for (int color : options.mColors) {
            presets.addView(newPickableSwatch(context, color));
        }
        content.addView(wrapScrolling(context, presets));

        if (options.showColorShades) {
            shadesRow = new LinearLayout(context);
            content.addView(wrapScrolling(context, shadesRow));
        }
        if (options.showAlphaSlider) {
            alphaSlider = new SeekBar(context);
            alphaSlider.setMax(255);
            alphaSlider.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    if (fromUser) {
                        pick(Color.argb(progress, Color.red(currentColor), Color.green(currentColor),
                                Color.blue(currentColor)));
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }
            });
            content.addView(alphaSlider);
        }
        if (options.showColorEdit && options.allowCustom) {
            colorEdit = new EditText(context);
            colorEdit.setSingleLine(true);
            colorEdit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (updatingEdit) {
                        return;
                    }
                    try {
                        String text = s.toString().trim();
                        pick(Color.parseColor(text.startsWith("#") ? text : "#" + text));
                    } catch (IllegalArgumentException ignored) {
                        // Not a complete colour yet.
                    }
                }
            });
            content.addView(colorEdit);
        }
        show(currentColor);

        return new AlertDialog.Builder(context)
                .setView(content)
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (changeListener != null) {
                            changeListener.onColorSelected(currentColor);
                        }
                    }
                })
                .setNegativeButton("取消", null)
                .create();
    }

    private void pick(int color) {
        currentColor = color;
        show(color);
        if (changeListener != null) {
            changeListener.onColorChanged(options.dialogId, color);
        }
    }

    /** Brings the preview, shades, slider and hex field in line with the colour. */
    private void show(int color) {
        preview.setColor(color);
        if (shadesRow != null) {
            shadesRow.removeAllViews();
            // From lighter to darker, the middle one being the colour itself.
            float[] factors = {0.4f, 0.7f, 1f, 0.7f, 0.4f};
            for (int i = 0; i < factors.length; i++) {
                int target = i < 2 ? Color.WHITE : Color.BLACK;
                float f = factors[i];
                int shade = Color.argb(Color.alpha(color),
                        blend(Color.red(color), Color.red(target), f),
                        blend(Color.green(color), Color.green(target), f),
                        blend(Color.blue(color), Color.blue(target), f));
                shadesRow.addView(newPickableSwatch(shadesRow.getContext(), shade));
            }
        }
        if (alphaSlider != null) {
            alphaSlider.setProgress(Color.alpha(color));
        }
        if (colorEdit != null && !colorEdit.hasFocus()) {
            updatingEdit = true;
            colorEdit.setText(String.format("#%08X", color));
            updatingEdit = false;
        }
    }

    private static int blend(int from, int to, float keep) {
        return Math.round(from * keep + to * (1 - keep));
    }

    private ColorPanelView newSwatch(Context context, int color) {
        ColorPanelView swatch = new ColorPanelView(context);
        int size = DensityUtil.dpToPx(context, 40);
        int margin = DensityUtil.dpToPx(context, 4);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
        params.setMargins(margin, margin, margin, margin);
        swatch.setLayoutParams(params);
        swatch.setColor(color);
        return swatch;
    }

    private ColorPanelView newPickableSwatch(Context context, final int color) {
        ColorPanelView swatch = newSwatch(context, color);
        swatch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pick(color);
            }
        });
        return swatch;
    }

    private static View wrapScrolling(Context context, LinearLayout row) {
        HorizontalScrollView scroll = new HorizontalScrollView(context);
        scroll.addView(row);
        return scroll;
    }
}
