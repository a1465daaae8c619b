// Stand-in for the mummyding ColorPickerDialog: a dialog showing one round swatch per given
// colour in a grid; a tap calls the listener with that colour and closes the dialog.
package com.github.mummyding.colorpickerdialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.GridLayout;

public class ColorPickerDialog {
    private static final int COLUMNS = 5;

    private final Context context;
    private final int[] colors;
    private OnColorChangedListener listener;

    public ColorPickerDialog(Context context, int[] colors) {
        this.context = context;
        this.colors = colors == null ? new int[0] : colors;
    }

    public ColorPickerDialog setOnColorChangedListener(OnColorChangedListener listener) {
        this.listener = listener;
        return this;
    }

    public Dialog build() {
        float density = context.getResources().getDisplayMetrics().density;
        int size = (int) (40 * density);
        int margin = (int) (6 * density);
        GridLayout grid = new GridLayout(context);
        grid.setColumnCount(COLUMNS);
        grid.setPadding(margin * 2, margin * 2, margin * 2, margin * 2);
        final AlertDialog dialog = new AlertDialog.Builder(context).setView(grid).create();
        for (final int color : colors) {
            View swatch = new View(context);
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            circle.setColor(color);
            swatch.setBackground(circle);
            swatch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onColorChanged(color);
                    }
                    dialog.dismiss();
                }
            });
            GridLayout.LayoutParams lp = new GridLayout.LayoutParams();
            lp.width = size;
            lp.height = size;
            lp.setMargins(margin, margin, margin, margin);
            grid.addView(swatch, lp);
        }
        return dialog;
    }
}
