// Stand-in for com.google.android.gms.maps.MapsInitializer (Google Play services is not here);
// the stand-in maps need no set-up.
package com.google.android.gms.maps;

import android.content.Context;

public final class MapsInitializer {

    private MapsInitializer() {
    }

    public static void initialize(Context context) {
    }
}
