// Small replacement for the colour picker library, written for this app's calls:
// told each time a touch on the ColorPickerView picks a colour.
package com.flask.colorpicker;

public interface OnColorSelectedListener {
    void onColorSelected(int selectedColor);
}
