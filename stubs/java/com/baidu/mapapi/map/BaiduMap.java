// Stand-in for the Baidu map SDK (com.baidu.*), which no registry here serves and whose engine is
// native code: the map's state: where it looks, what is drawn on it, and its listeners.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {
    private final MapView view;
    private final List<Overlay> overlays = new ArrayList<>();
    private MapStatus status = new MapStatus(new LatLng(30.0, 106.27), 15);
    private boolean myLocationEnabled;
    private MyLocationData myLocationData;
    private MyLocationConfiguration myLocationConfiguration;
    private OnMapStatusChangeListener statusListener;
    private OnMarkerClickListener markerListener;

    BaiduMap(MapView view) {
        this.view = view;
    }

    public interface OnMapStatusChangeListener {
        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        view.invalidate();
    }

    /**
     * The configuration is stored but never read in this stub, so it changes nothing that is
     * drawn, unlike the SDK, where it styles the own-position marker.
     */
    public void setMyLocationConfigeration(MyLocationConfiguration configuration) {
        myLocationConfiguration = configuration;
    }

    public void setMyLocationData(MyLocationData data) {
        myLocationData = data;
        view.invalidate();
    }

    public MyLocationData getLocationData() {
        return myLocationEnabled ? myLocationData : null;
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        statusListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerListener = listener;
    }

    public MapStatus getMapStatus() {
        return status;
    }

    /** Moves the map; the status listener hears the start, the change and the end of the move. */
    public void animateMapStatus(MapStatusUpdate update) {
        if (statusListener != null) {
            statusListener.onMapStatusChangeStart(status);
        }
        // The new status is set at once inside this call, and the listener's callbacks all run
        // before it returns, whereas the SDK animates the move over time.
        status = new MapStatus(update.target, update.zoom);
        view.invalidate();
        if (statusListener != null) {
            statusListener.onMapStatusChange(status);
            statusListener.onMapStatusChangeFinish(status);
        }
    }

    public Overlay addOverlay(OverlayOptions options) {
        Overlay o = options.build(this);
        o.map = this;
        overlays.add(o);
        view.invalidate();
        return o;
    }

    public List<Overlay> getOverlays() {
        return new ArrayList<>(overlays);
    }

    public void clear() {
        overlays.clear();
        view.invalidate();
    }

    void remove(Overlay o) {
        overlays.remove(o);
        view.invalidate();
    }

    void moveTo(LatLng target, boolean finished, boolean started) {
        if (started && statusListener != null) {
            statusListener.onMapStatusChangeStart(status);
        }
        status = new MapStatus(target, status.zoom);
        view.invalidate();
        if (statusListener != null) {
            statusListener.onMapStatusChange(status);
            if (finished) {
                statusListener.onMapStatusChangeFinish(status);
            }
        }
    }

    /** A tap on a marker goes to the marker listener; true when it was taken. */
    boolean clickMarker(Marker m) {
        return markerListener != null && markerListener.onMarkerClick(m);
    }
}
