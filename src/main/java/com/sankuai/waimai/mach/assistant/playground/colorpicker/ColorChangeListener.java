package com.sankuai.waimai.mach.assistant.playground.colorpicker;

/**
 * Hears the colour picked in a {@link ColorPickerDialog}.
 */
public interface ColorChangeListener {

    /**
     * A colour was picked; dialogId tells which dialog it came from.
     */
    void onColorChanged(int dialogId, int color);

    /**
     * The dialog was closed with this colour as its last choice.
     */
    void onColorSelected(int color);
}
