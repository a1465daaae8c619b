// Stand-in for the mummyding ColorPickerDialog's listener.
package com.github.mummyding.colorpickerdialog;

public interface OnColorChangedListener {
    void onColorChanged(int color);
}
