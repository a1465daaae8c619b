/*
 * Butter Knife view binding for SelectTeamDataListFragment. The constructor looks up four views by
 * id in the given root view and assigns them to the fragment's fields. unbind sets those fields to
 * null and drops the fragment reference, so a second unbind throws.
 */
package com.zaldalio.gpstoolbox.nova.ui.team.select;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.zaldalio.gpstoolbox.R;
import com.lib.commui.nova.widget.TitleView;

public class SelectTeamDataListFragment_ViewBinding implements Unbinder {
    private SelectTeamDataListFragment target;

    public SelectTeamDataListFragment_ViewBinding(SelectTeamDataListFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view has a different type. The error
        // message names the field being bound.
        target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TitleView.class);
        target.lrvTeam = Utils.findRequiredViewAsType(source, R.id.lrv_team, "field 'lrvTeam'", LRecyclerView.class);
        target.rvFolderIndex = Utils.findRequiredViewAsType(source, R.id.rv_folder_index, "field 'rvFolderIndex'", RecyclerView.class);
        target.llTopIndexBar = Utils.findRequiredViewAsType(source, R.id.ll_top_index_bar, "field 'llTopIndexBar'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        SelectTeamDataListFragment target = this.target;
        // A null target means unbind already ran, so a repeated call fails instead of passing
        // silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are reset, so a repeated call is caught by the check above.
        this.target = null;

        target.titleView = null;
        target.lrvTeam = null;
        target.rvFolderIndex = null;
        target.llTopIndexBar = null;
    }
}
