// Stand-in for the gpx-parser library's document bean: version, creator, waypoints and tracks.
// The sets keep the order in which items were added or read.
package org.alternativevision.gpx.beans;

import java.util.HashSet;
import java.util.LinkedHashSet;

public class GPX {
    private String version;
    private String creator;
    private HashSet<Waypoint> waypoints;
    private HashSet<Track> tracks;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getCreator() {
        return creator;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public HashSet<Waypoint> getWaypoints() {
        return waypoints;
    }

    public HashSet<Track> getTracks() {
        return tracks;
    }

    public void addWaypoint(Waypoint waypoint) {
        if (waypoints == null) {
            waypoints = new LinkedHashSet<>();
        }
        waypoints.add(waypoint);
    }

    public void addTrack(Track track) {
        if (tracks == null) {
            tracks = new LinkedHashSet<>();
        }
        tracks.add(track);
    }
}
