/*
 * Shows a small popup with name and date sort options above an anchor view and tracks which of
 * four sort states is active. The constructor inflates the layout, wires both labels' click
 * handlers, draws the initial arrows through updateView and measures the content so showAsDropDown
 * can place it directly above the anchor. Each label tap changes sortStatus, redraws both labels
 * and reports the new state to the listener, and the popup stays open after a tap.
 */
package com.zaldalio.gpstoolbox.nova.ui.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.utils.ImageUtil;
import com.lib.commui.nova.widget.dialog.base.ResultListener;

public class SortMenu {


    /**
     * The four sort states held in sortStatus and passed to the listener: name states are 0 and 1,
     * date states are 2 and 3.
     */
    public static final int SORT_NAME_UP = 0;
    public static final int SORT_NAME_DOWN = 1;
    public static final int SORT_DATE_UP = 2;
    public static final int SORT_DATE_DOWN = 3;

    /**
     * Current sort state; updateView derives from it which label is selected, and both click
     * handlers read and change it.
     */
    private int sortStatus;

    private TextView tvName;
    private TextView tvDate;

    private Context context;

    private PopupWindow popupWindow;

    private ResultListener<Integer> listener;

    private int popupWidth;

    private int popupHeight;

    public SortMenu(Context context, int status,ResultListener<Integer> listener) {
        this.context = context;
        sortStatus = status;
        View view = LayoutInflater.from(context).inflate(R.layout.layout_sort_view, null, false);
        tvName = view.findViewById(R.id.tv_sort_name);
        tvDate = view.findViewById(R.id.tv_sort_date);

        // Tapping the date label while it is selected flips between ascending and descending;
        // tapping it while name sorting is active switches to date ascending. For example, from
        // SORT_DATE_UP a tap gives SORT_DATE_DOWN (3).
        tvDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tvDate.isSelected()){
                    if (sortStatus == SORT_DATE_UP){
                        sortStatus = SORT_DATE_DOWN;
                    } else {
                        sortStatus = SORT_DATE_UP;
                    }
                } else {
                    sortStatus = SORT_DATE_UP;
                }
                updateView();
                if (null != listener){
                    // Both labels report with type 0, so the status value alone tells the listener
                    // which option and direction were chosen.
                    listener.onCallback(0, sortStatus);
                }
            }
        });

        // Same toggle rule as the date label: a selected name label flips direction, and an
        // unselected one starts at SORT_NAME_UP.
        tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tvName.isSelected()){
                    if (sortStatus == SORT_NAME_UP){
                        sortStatus = SORT_NAME_DOWN;
                    } else {
                        sortStatus = SORT_NAME_UP;
                    }
                } else {
                    sortStatus = SORT_NAME_UP;
                }

                updateView();
                if (null != listener){
                    listener.onCallback(0, sortStatus);
                }

            }
        });

        // Draws the state passed to the constructor before the popup is built, so the first
        // display matches it.
        updateView();

        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable());

        // Measuring with zero specs (UNSPECIFIED) gives the content's natural size, which
        // showAsDropDown needs before the popup has ever been shown.
        view.measure(0, 0);
        popupHeight = view.getMeasuredHeight();
        popupWidth = view.getMeasuredWidth();
    }

    public void showAsDropDown(View parent) {
        // Acts as a toggle: calling it while the popup is visible closes it instead of showing it
        // again.
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
            return;
        }

        int[] location = new int[2];
        parent.getLocationOnScreen(location);
        // Places the popup's top edge popupHeight pixels above the anchor's top, so it sits
        // directly over the anchor. With the anchor at y=800 and a popup 200 high, the popup opens
        // at y=600.
        popupWindow.showAtLocation(parent, 0, location[0], location[1] - popupHeight);

        // Focus and outside touch are set after showing, so update() is needed to apply them to
        // the window already on screen.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.update();
    }

    /**
     * Loads the three 16-size arrow icons on each call, then sets the selected flag and trailing
     * arrow of both labels from sortStatus. The unselected option always shows the neutral arrow.
     */
    private void updateView(){
        Drawable upArrow = ImageUtil.getDrawable(context,R.drawable.ic_sort_up,16);
        Drawable downArrow = ImageUtil.getDrawable(context,R.drawable.ic_sort_down,16);
        Drawable normalArrow = ImageUtil.getDrawable(context,R.drawable.ic_sort_normal,16);

        if (SORT_NAME_DOWN == sortStatus){
            tvName.setSelected(true);
            tvDate.setSelected(false);
            tvName.setCompoundDrawables(null,null,downArrow,null);
            tvDate.setCompoundDrawables(null,null,normalArrow,null);
        } else if (SORT_DATE_UP == sortStatus){
            tvName.setSelected(false);
            tvDate.setSelected(true);
            tvName.setCompoundDrawables(null,null,normalArrow,null);
            tvDate.setCompoundDrawables(null,null,upArrow,null);
        } else if (SORT_DATE_DOWN == sortStatus){
            tvName.setSelected(false);
            tvDate.setSelected(true);
            tvName.setCompoundDrawables(null,null,normalArrow,null);
            tvDate.setCompoundDrawables(null,null,downArrow,null);
        } else {
            tvName.setSelected(true);
            tvDate.setSelected(false);
            tvName.setCompoundDrawables(null,null,upArrow,null);
            tvDate.setCompoundDrawables(null,null,normalArrow,null);
        }
    }

    public void dismiss(){
        popupWindow.dismiss();
    }
}
