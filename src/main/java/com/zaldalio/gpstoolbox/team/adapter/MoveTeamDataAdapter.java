/*
 * Reuses TeamDataAdapter for choosing where to move a selection, with the checkboxes turned off.
 * setPreMoveFolderUuids records the folders being moved. setOnItemClickListener wraps the caller's
 * listener so that taps on those folders are dropped, while long presses and selection changes
 * pass through unchanged.
 */
package com.zaldalio.gpstoolbox.team.adapter;

import com.zaldalio.gpstoolbox.newest.beans.CloudDataEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The team folders a selection can be moved into. A folder that is itself being moved is listed
 * but cannot be opened, so nothing moves into itself.
 */
public class MoveTeamDataAdapter extends TeamDataAdapter {
    /**
     * Uuids of the folders being moved. The list is read at tap time, so it takes effect even when
     * set after the listener.
     */
    private final List<String> preMoveFolderUuids = new ArrayList<>();

    public interface OnItemClickListener extends TeamDataAdapter.OnItemClickListener {
    }

    public MoveTeamDataAdapter() {
        super(null);
        // Checkboxes are turned off at construction, so this list is for picking a folder, not for
        // selecting items.
        setShowCheckbox(false);
    }

    public void setPreMoveFolderUuids(List<String> uuids) {
        preMoveFolderUuids.clear();
        if (uuids != null) {
            preMoveFolderUuids.addAll(uuids);
        }
    }

    @Override
    public void setOnItemClickListener(final TeamDataAdapter.OnItemClickListener listener) {
        // A null listener is passed straight through instead of being wrapped, so the listener can
        // still be cleared.
        if (listener == null) {
            super.setOnItemClickListener(null);
            return;
        }
        super.setOnItemClickListener(new TeamDataAdapter.OnItemClickListener() {
            @Override
            public void onClickItem(CloudDataEntity entity) {
                // Only folder entries whose uuid is in the list are blocked. Other entries, and
                // folders without a folder object, go through.
                if (entity.getType() == CloudDataEntity.TYPE_FOLDER && entity.getFolder() != null
                        && preMoveFolderUuids.contains(entity.getFolder().getUuid())) {
                    return;
                }
                listener.onClickItem(entity);
            }

            @Override
            public void onLongClickItem(CloudDataEntity entity) {
                listener.onLongClickItem(entity);
            }

            @Override
            public void onSelectChanged() {
                listener.onSelectChanged();
            }
        });
    }
}
