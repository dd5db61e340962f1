package jallatro.oishikusushi.models.geolocation;

import java.util.List;

/**
 * Reply of the directions service. status is "OK" or "ZERO_RESULTS"; each route is read as raw
 * JSON for its "legs".
 */
public class GeoLocation {
    private String status;
    private List<Object> routes;

    public String getStatus() {
        return status;
    }

    public List<Object> getRoutes() {
        return routes;
    }
}
