package com.zaldalio.gpstoolbox.newest;

import android.net.Uri;

/**
 * Lets a fragment pass an interaction to the activity that hosts it.
 */
public interface OnFragmentInteractionListener {
    /**
     * The meaning of the uri is agreed between each fragment and its host.
     */
    void onFragmentInteraction(Uri uri);
}
