// Stand-in for the AMap navigation SDK (com.amap.api:navi-3dmap, native ARM code): an
// event payload type of AMapNaviListener; no navigation runs, so none is ever sent.
package com.amap.api.navi.model;

public class AMapNaviLocation {
}
