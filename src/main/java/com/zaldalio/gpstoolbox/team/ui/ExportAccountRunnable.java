package com.zaldalio.gpstoolbox.team.ui;

import com.zaldalio.gpstoolbox.R;

// Shows the "exporting accounts" message on the activity's progress dialog.
class ExportAccountRunnable implements Runnable {
    final CreateTeamActivity activity;

    ExportAccountRunnable(final CreateTeamActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // This reads msgDialog directly, so it must run after onCreate has created it.
        activity.msgDialog.success(activity.getString(R.string.export_account_ing));
    }
}
