/* Stand-in for Google Maps (see MapFragment): a camera move, as CameraUpdateFactory makes it. */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdate {
	private final LatLng target;
	private final Float zoom;

	CameraUpdate(LatLng target, Float zoom) {
		this.target = target;
		this.zoom = zoom;
	}

	CameraPosition applyTo(CameraPosition from) {
		return new CameraPosition(target, zoom == null ? from.zoom : zoom);
	}
}
