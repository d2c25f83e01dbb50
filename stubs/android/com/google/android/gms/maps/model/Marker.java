/* Stand-in for Google Maps (see MapFragment): a marker on the map until it is removed. */
package com.google.android.gms.maps.model;

import java.util.List;

public final class Marker {
	public final LatLng position;
	public final String title;
	public final BitmapDescriptor icon;
	private final List<Marker> map;
	public boolean infoWindowShown;

	public Marker(MarkerOptions options, List<Marker> map) {
		this.position = options.position;
		this.title = options.title;
		this.icon = options.icon;
		this.map = map;
	}

	public void showInfoWindow() {
		infoWindowShown = true;
	}

	public void remove() {
		map.remove(this);
	}
}
