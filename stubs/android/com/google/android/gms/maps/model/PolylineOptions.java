/* Stand-in for Google Maps (see MapFragment): what a line is to join and how it looks. */
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class PolylineOptions {
	final List<LatLng> points = new ArrayList<>();
	float width;
	int color;

	public PolylineOptions add(LatLng... points) {
		this.points.addAll(Arrays.asList(points));
		return this;
	}

	public PolylineOptions width(float width) {
		this.width = width;
		return this;
	}

	public PolylineOptions color(int color) {
		this.color = color;
		return this;
	}
}
