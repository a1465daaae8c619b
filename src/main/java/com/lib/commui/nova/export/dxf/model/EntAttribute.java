package com.lib.commui.nova.export.dxf.model;

/**
 * An attribute carried by a polyline or text entity.
 */
public class EntAttribute extends EntBase {
}
