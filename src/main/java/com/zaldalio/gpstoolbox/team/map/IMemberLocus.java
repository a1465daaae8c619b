/*
 * Contract for drawing a member's track and marker on a map, then clearing them.
 */
package com.zaldalio.gpstoolbox.team.map;

import com.zaldalio.gpstoolbox.team.beans.MemberLocusBody;

import java.util.List;

public interface IMemberLocus {

	int STATUS_ONLINE = 1;
	int STATUS_OFFLINE = 0;

	void addLinePoint(List<MemberLocusBody> points, int userId, String name, int status);

	void delete();
}
