// Stand-in for com.google.android.gms.maps.GoogleMap (Google Play services is not here): keeps
// the map type, markers, circles and camera put on it instead of drawing them.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class GoogleMap {

    public static final int MAP_TYPE_NORMAL = 1;

    private int mapType = MAP_TYPE_NORMAL;
    private final List<MarkerOptions> markers = new ArrayList<>();
    private final List<CircleOptions> circles = new ArrayList<>();
    private CameraUpdate camera;
    private final UiSettings uiSettings = new UiSettings();

    GoogleMap() {
    }

    public void setMapType(int type) {
        mapType = type;
    }

    /**
     * Removes every marker and circle; the map type and camera stay.
     */
    public void clear() {
        markers.clear();
        circles.clear();
    }

    public void addMarker(MarkerOptions options) {
        markers.add(options);
    }

    public void addCircle(CircleOptions options) {
        circles.add(options);
    }

    public void animateCamera(CameraUpdate update) {
        camera = update;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }
}
