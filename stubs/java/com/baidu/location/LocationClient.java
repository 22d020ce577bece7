// Stand-in for the Baidu map SDK (com.baidu.*), which no registry here serves and whose engine is
// native code: reports the device position set in stubs/resources/baidu/location.properties (or the baidu.location.* system properties) as a network fix, on the main thread, once or every scan span.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

public class LocationClient {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    /**
     * The context is ignored here, and each fix comes from the properties resource or system
     * properties, unlike the SDK, which locates the device.
     */
    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void start() {
        if (!started) {
            started = true;
            main.post(report);
        }
    }

    public void stop() {
        started = false;
        main.removeCallbacks(report);
    }

    public boolean isStarted() {
        return started;
    }

    public int requestLocation() {
        if (!started) {
            return 1;
        }
        main.post(fix);
        return 0;
    }

    private final Runnable fix = new Runnable() {
        @Override
        public void run() {
            deliver();
        }
    };

    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            deliver();
            if (started && option.scanSpan >= 1000) {
                main.postDelayed(this, option.scanSpan);
            }
        }
    };

    private void deliver() {
        BDLocation location = current();
        for (BDLocationListener l : new ArrayList<>(listeners)) {
            l.onReceiveLocation(location);
        }
    }

    static BDLocation current() {
        Properties p = new Properties();
        try (InputStreamReader r = new InputStreamReader(
                LocationClient.class.getResourceAsStream("/baidu/location.properties"), StandardCharsets.UTF_8)) {
            p.load(r);
        } catch (Exception e) {
            throw new IllegalStateException("cannot read /baidu/location.properties", e);
        }
        BDLocation l = new BDLocation();
        l.latitude = Double.parseDouble(value(p, "latitude"));
        l.longitude = Double.parseDouble(value(p, "longitude"));
        l.radius = Float.parseFloat(value(p, "radius"));
        l.locType = BDLocation.TypeNetWorkLocation;
        l.address.city = value(p, "city");
        l.address.district = value(p, "district");
        l.address.address = value(p, "address");
        return l;
    }

    private static String value(Properties p, String key) {
        String name = "baidu.location." + key;
        return System.getProperty(name, p.getProperty(name));
    }
}
