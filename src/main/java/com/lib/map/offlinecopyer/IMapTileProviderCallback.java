package com.lib.map.offlinecopyer;

/**
 * Providers report each request's outcome here; MapTileCopyerArray treats a plain failure as a cue
 * to try the next provider, not as final.
 */
public interface IMapTileProviderCallback {

	public void mapTileRequestCompleted(final MapTileRequestState state);
	public void mapTileRequestFailed(final MapTileRequestState state);
	public void mapTileRequestFailedExceedsMaxQueueSize(final MapTileRequestState state);

	/**
	 * Whether the request may use a data connection. This is used to decide whether
	 * a given {@link com.lib.map.offlinecopyer.modules.MapTileModuleCopyerBase}
	 * that needs a data connection should be used.
	 *
	 * @return true if a data connection may be used
	 */
	public boolean useDataConnection();

}
