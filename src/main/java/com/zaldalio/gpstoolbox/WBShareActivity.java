/*
 * Empty activity whose behavior comes entirely from BaseActivity.
 */
package com.zaldalio.gpstoolbox;

import com.zaldalio.gpstoolbox.newest.BaseActivity;

public class WBShareActivity extends BaseActivity {
}
