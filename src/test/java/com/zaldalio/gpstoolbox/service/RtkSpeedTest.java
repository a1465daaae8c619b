/*
 * A Robolectric test connects GpsService to a shadow Bluetooth socket, writes NMEA sentences into
 * it as a receiver would, and checks the fix, its speed and the speed screen's text. The order
 * matters: the service is created, the adapter is enabled, the connect event is posted, and only
 * then is the socket read by reflection and fed. GpsService.location and the modules' settings are
 * static state, so tearDown disconnects and clears them.
 */
package com.zaldalio.gpstoolbox.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothSocket;
import android.os.Looper;
import android.widget.TextView;

import com.lib.commui.nova.util.Utils;
import com.lib.map.utils.CommunicationSettings;
import com.lib.map.utils.HighvoltageSettings;
import com.lib.map.utils.ModuleSettings;
import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.SpeedAtvitity;
import com.zaldalio.gpstoolbox.frmt.MainFrmtActivity;
import com.zaldalio.gpstoolbox.newest.event.ConnectBlueEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

/** RTK receiver: the speed of the receiver's VTG sentence (km/h) is shown as that many km/h. */
@RunWith(RobolectricTestRunner.class)
public class RtkSpeedTest {
    private static final String MAC = "00:11:22:33:44:55";
    private ServiceController<GpsService> service;

    @After
    public void tearDown() {
        // The disconnect event is posted before destroy, so the service lets go of the socket for
        // this address.
        EventBus.getDefault().post(new ConnectBlueEvent(MAC, false));
        service.destroy();
        GpsService.location = null;
        MainFrmtActivity.useTotal = 0;
        // GpsService hands each fix to the modules' settings: later tests start without one.
        HighvoltageSettings.getInstance().updateSatellites(0);
        HighvoltageSettings.getInstance().updateLocation(null);
        CommunicationSettings.getInstance().updateSatellites(0);
        CommunicationSettings.getInstance().updateLocation(null);
        ModuleSettings.getInstance().updateLocation(null);
    }

    /** Feeds the receiver's sentences until GpsService has read a fix at this latitude. */
    private static void receive(OutputStream receiver, String sentences, double lat) throws Exception {
        // The service reads the socket on a thread of its own, so the sentences are written again
        // every 50 ms until the fix matches. That is at most 100 rounds, about 5 seconds.
        for (int i = 0; i < 100 && (GpsService.location == null || Math.abs(GpsService.location.getLatitude() - lat) > 1e-7); i++) {
            receiver.write(sentences.getBytes(StandardCharsets.US_ASCII));
            receiver.flush();
            Thread.sleep(50);
        }
        assertEquals(lat, GpsService.location.getLatitude(), 1e-7);
    }

    @Test
    public void showsTheReceiversSpeedInKmPerHour() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Utils.init(app);
        service = Robolectric.buildService(GpsService.class).create();
        // The adapter is enabled before the connect event is posted, so the connect request meets
        // an enabled adapter.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        // What the connect page posts once the receiver is picked, from a thread of its own.
        Thread connect = new Thread(() -> EventBus.getDefault().post(new ConnectBlueEvent(MAC, true)));
        connect.start();
        connect.join();
        // bluetoothSocket is private, so it is read by reflection; bytes written to its shadow's
        // input feeder arrive as if sent by the receiver.
        Field socketField = GpsService.class.getDeclaredField("bluetoothSocket");
        socketField.setAccessible(true);
        OutputStream receiver = shadowOf((BluetoothSocket) socketField.get(service.get())).getInputStreamFeeder();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        // In the VTG sentence 19.4 is the speed in knots and 36.0 the same speed in km/h; the test
        // expects 36 km/h.
        String vtg = "$GNVTG,0.0,T,,M,19.4,N,36.0,K,A*00\r\n";
        // GGA latitude 3112.0000 N is 31 degrees 12.0 minutes, or 31.2; fix quality 4 is RTK fixed
        // in NMEA, which the last assert reads as useRTK.
        receive(receiver, vtg + "$GNGGA,020000.00,3112.0000,N,12130.0000,E,4,12,0.8,15.0,M,0.0,M,,*00\r\n", 31.2);
        Activity speed = Robolectric.buildActivity(SpeedAtvitity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // 3112.0060 is 31 + 12.006 / 60 = 31.2001. No VTG is sent again, so this fix still carries
        // the earlier speed, and the screen already open gets an update.
        receive(receiver, "$GNGGA,020001.00,3112.0060,N,12130.0000,E,4,12,0.8,15.0,M,0.0,M,,*00\r\n", 31.2001);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        // Location speed is in m/s: 36 km/h / 3.6 = 10.0.
        assertEquals(10.0, GpsService.location.getSpeed(), 1e-3);
        assertEquals("36 km/h", ((TextView) speed.findViewById(R.id.txtSpeed)).getText().toString());
        assertTrue(GpsService.useRTK);
    }
}
