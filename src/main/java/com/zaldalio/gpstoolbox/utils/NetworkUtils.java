/*
 * Tracks network connectivity and reports it through EventBus as NetWorkEvent objects carrying an
 * availability flag and a type code (1 mobile, 2 WiFi, 0 when unavailable). init chooses a
 * ConnectivityManager network callback on API 24 and above, or a CONNECTIVITY_ACTION broadcast
 * receiver below it. isNetworkAvailable and getNetworkType answer on demand from the active
 * network, without using the events. The shared instance from getInstance keeps the context and
 * receiver that init stores, and unregisterReceiver uses them.
 */
package com.zaldalio.gpstoolbox.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.NetworkRequest;
import android.os.Build;
import android.util.Log;

import com.zaldalio.gpstoolbox.newest.event.NetWorkEvent;

import org.greenrobot.eventbus.EventBus;

public class NetworkUtils {
    public static final String NETWORK_ACTION_NAME = "com.zaldalio.gpstoolbox.Network_change";
    /**
     * Codes used in NetWorkEvent and returned by getNetworkType; -1 and 0 mean no usable network.
     */
    public static final int NETWORK_STATE_AVAILABLE_MOBILE = 1;
    public static final int NETWORK_STATE_AVAILABLE_WIFI = 2;

    private Context mContext;
    private static NetworkUtils sInstance;
    private NetworkChangeListen myReceiver;

    public NetworkUtils() {
    }

    /**
     * Creates the instance lazily on first call; the constructor is public, so other instances can
     * still exist.
     */
    public static NetworkUtils getInstance() {
        if (sInstance == null) {
            sInstance = new NetworkUtils();
        }
        return sInstance;
    }

    /**
     * The stored context is the one unregisterReceiver later uses, so init must run first on the
     * same instance.
     */
    public void init(Context context) {
        mContext = context;
        if (Build.VERSION.SDK_INT >= 24) {
            ConnectivityManager mConnectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (mConnectivityManager != null) {
                // An empty NetworkRequest is passed, and the callback's events come from its
                // onCapabilitiesChanged and onLost.
                mConnectivityManager.registerNetworkCallback(new NetworkRequest.Builder().build(),
                        new NetworkCallbackImpl(context));
            }
        } else {
            // Below API 24 the broadcast receiver is the only source of events.
            IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
            myReceiver = new NetworkChangeListen();
            context.registerReceiver(myReceiver, intentFilter);
        }

    }

    public void unregisterReceiver() {
        // On API 24 and above init never creates the receiver, so this returns at once; an
        // exception from unregistering is swallowed.
        if (myReceiver == null) return;
        try {
            mContext.unregisterReceiver(myReceiver);
        } catch (Exception e) {
            // 未注册时忽略
        }
    }

    /**
     * Returns true only for an active WiFi or cellular network; a null context, no active network,
     * or any other transport gives false.
     */
    public boolean isNetworkAvailable(Context context){
        boolean result = false;
        if (context != null){
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // Below Android M the type of the active NetworkInfo is checked, without the
            // isConnected test the broadcast receiver uses.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M){
                NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                if (networkInfo != null){
                    if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI){
                        result = true;
                    }else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE){
                        result = true;
                    }
                }
            }else{
                // From Android M on, getActiveNetwork is available, and the transports of that
                // network decide the result.
                Network network = connectivityManager.getActiveNetwork();
                if (network != null){
                    NetworkCapabilities nc = connectivityManager.getNetworkCapabilities(network);
                    if (nc != null){
                        //有WIFI
                        if(nc.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                            result = true;
                            //有蜂窝移动网络
                        }else if(nc.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                            result = true;
                        }
                    }
                }
            }
        }

        return result;

    }

    /**
     * Mirrors isNetworkAvailable but returns the type code, with WiFi checked before cellular;
     * Ethernet gives -1 here even though the network callback reports it as WiFi.
     */
    public int getNetworkType(Context context){
        int result = -1;
        if (context != null){
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M){
                NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                if (networkInfo != null){
                    if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI){
                        result = NETWORK_STATE_AVAILABLE_WIFI;
                    }else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE){
                        result = NETWORK_STATE_AVAILABLE_MOBILE;

                    }
                }
            }else{
                Network network = connectivityManager.getActiveNetwork();
                if (network != null){
                    NetworkCapabilities nc = connectivityManager.getNetworkCapabilities(network);
                    if (nc != null){
                        //有WIFI
                        if(nc.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                            result = NETWORK_STATE_AVAILABLE_WIFI;
                            //有蜂窝移动网络
                        }else if(nc.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                            result = NETWORK_STATE_AVAILABLE_MOBILE;
                        }
                    }
                }
            }
        }
        return result;
    }


    /**
     * Posts an event for every connectivity broadcast, even when the state has not changed.
     */
    public class NetworkChangeListen extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // This guard means the receiver posts only on devices below API 24, matching the
            // branch in init that registers it.
            if (Build.VERSION.SDK_INT >= 24) {
                return;
            }
            ConnectivityManager connectivityManager = (ConnectivityManager)
                    context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            int netWorkType = 0;
            boolean isAvailable = false;
            // Available requires a connected active network, and every non-WiFi type is reported
            // as mobile.
            if (networkInfo != null && networkInfo.isConnected()) {
                if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                    netWorkType = NETWORK_STATE_AVAILABLE_WIFI;
                }else{
                    netWorkType = NETWORK_STATE_AVAILABLE_MOBILE;
                }

                isAvailable = true;
            }

            NetWorkEvent event = new NetWorkEvent();
            event.setAvailable(isAvailable);
            event.setNetType(netWorkType);

            EventBus.getDefault().post(event);
        }
    }

    /**
     * Keeps the last reported availability so that an event is posted only when it changes.
     */
    private class NetworkCallbackImpl extends ConnectivityManager.NetworkCallback {
        private Context context;
        /**
         * Starts false, so losses or unvalidated networks seen before any validated one post
         * nothing.
         */
        private boolean available;
        public NetworkCallbackImpl(Context context) {
            this.context = context;
        }
        /**
         * Only logs; availability is decided by the validated check in onCapabilitiesChanged.
         */
        @Override
        public void onAvailable(Network network) {
            super.onAvailable(network);
            Log.d("xxx","-onAvailable->"+network.toString());
        }

        /**
         * onLost resets the availability flag and posts an unavailable event if it was set.
         */
        @Override
        public void onLost(Network network) {
            // Any lost network sets availability to false, even if another network is still up.
            super.onLost(network);
            Log.d("xxx","-onLost->"+network.toString());
            updateAvailable(false, 0);
        }

        @Override
        public void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
            super.onCapabilitiesChanged(network, networkCapabilities);

            int netWorkType = 0;
            boolean isAvailable = false;
            // Only a validated network counts as available; an unvalidated one is treated as a
            // loss.
            if (networkCapabilities.hasCapability(
                    NetworkCapabilities.NET_CAPABILITY_VALIDATED)) {
                // Ethernet shares the WiFi code; a validated network with neither transport falls
                // through to the mobile code.
                if (networkCapabilities.hasTransport(
                        NetworkCapabilities.TRANSPORT_WIFI)
                        ||networkCapabilities.hasTransport(
                        NetworkCapabilities.TRANSPORT_ETHERNET)) {
                    netWorkType = NETWORK_STATE_AVAILABLE_WIFI;
                    isAvailable = true;
                }else {
                    // 其余已验证的网络均按移动网络处理
                    netWorkType= NETWORK_STATE_AVAILABLE_MOBILE;
                    isAvailable = true;
                }
            }

            updateAvailable(isAvailable, netWorkType);
        }

        /**
         * Example: validated WiFi posts (true, 2); a later validated cellular update posts
         * nothing, because availability is unchanged, so a change of type alone is never reported.
         */
        private void updateAvailable(boolean isAvailable, int netWorkType) {
            if (available != isAvailable) {

                available = isAvailable;

                NetWorkEvent event = new NetWorkEvent();
                event.setAvailable(isAvailable);
                event.setNetType(netWorkType);

                EventBus.getDefault().post(event);
            }
        }
    }


}
