// Stand-in for com.google.android.gms.maps.UiSettings (Google Play services is not here).
package com.google.android.gms.maps;

public class UiSettings {

    private boolean rotateGesturesEnabled = true;

    UiSettings() {
    }

    public void setRotateGesturesEnabled(boolean enabled) {
        rotateGesturesEnabled = enabled;
    }
}
