/* Stand-in for Google Maps (see MapFragment): a line on the map until it is removed. */
package com.google.android.gms.maps.model;

import java.util.List;

public final class Polyline {
	public final List<LatLng> points;
	public final int color;
	private final List<Polyline> map;

	public Polyline(PolylineOptions options, List<Polyline> map) {
		this.points = options.points;
		this.color = options.color;
		this.map = map;
	}

	public void remove() {
		map.remove(this);
	}
}
