/*
 * A BaseDialogFragment whose layout id is 0 and whose view setup does nothing.
 */
package com.lib.commui.nova.widget.dialog;

import android.view.View;

import com.lib.commui.nova.widget.dialog.base.BaseDialogFragment;

public class InfoDialog2Fragment extends BaseDialogFragment {

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initView(View rootView) {
    }
}
