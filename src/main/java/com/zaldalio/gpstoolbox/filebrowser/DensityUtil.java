package com.zaldalio.gpstoolbox.filebrowser;

/**
 * dp to pixels for the file lists; the same conversions as com.zaldalio.gpstoolbox.utils.DensityUtil.
 */
public class DensityUtil extends com.zaldalio.gpstoolbox.utils.DensityUtil {
}
