// Stand-in for OkDns of the osmdroid fork the app was built with (not in osmdroid-android 6.1.20):
// the DNS resolver of the tile-download client. It asks the system resolver; while openDns is on
// it also remembers each host's last answer and falls back to it when a lookup fails, so tiles of
// a known server keep loading on a flaky network.
package org.osmdroid.mtp.download;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Dns;

public class OkDns implements Dns {

    /**
     * Switched from the app's DNS setting (on by default there).
     */
    public static boolean openDns = true;

    private static final ConcurrentHashMap<String, List<InetAddress>> sLastAnswers = new ConcurrentHashMap<>();

    public OkDns() {
    }

    @Override
    public List<InetAddress> lookup(String hostname) throws UnknownHostException {
        try {
            List<InetAddress> addresses = Dns.SYSTEM.lookup(hostname);
            if (openDns && !addresses.isEmpty()) {
                sLastAnswers.put(hostname, addresses);
            }
            return addresses;
        } catch (UnknownHostException e) {
            List<InetAddress> last = openDns ? sLastAnswers.get(hostname) : null;
            if (last != null) {
                return last;
            }
            throw e;
        }
    }
}
