// Stand-in for the Pangle (CSJ) ad manager: hands out ad loaders that never load an ad.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {
    public TTAdNative createAdNative(Context context) {
        return new TTAdNative();
    }
}
