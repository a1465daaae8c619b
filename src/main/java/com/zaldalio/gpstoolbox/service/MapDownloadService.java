/*
 * Declares a service with no behaviour; onBind returns null, so binding is refused.
 */
package com.zaldalio.gpstoolbox.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class MapDownloadService extends Service {

	public MapDownloadService() {
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
