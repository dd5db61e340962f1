// Stand-in for com.google.android.gms.maps.model.BitmapDescriptor (Google Play services is not
// here).
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

/**
 * The image of a marker.
 */
public final class BitmapDescriptor {

    final Bitmap bitmap;

    BitmapDescriptor(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
