/*
 * Stand-in for Google Maps (see MapFragment): draws nothing, keeps the markers, lines and camera
 * the app sets, so that they can be read back.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public class GoogleMap {
	public final List<Marker> markers = new ArrayList<>();
	public final List<Polyline> polylines = new ArrayList<>();
	private CameraPosition camera = new CameraPosition(null, 0f);

	/**
	 * No setter takes these listeners here, so camera moves call none, unlike Google Maps.
	 */
	public interface OnCameraMoveStartedListener { void onCameraMoveStarted(int reason); }
	public interface OnCameraMoveListener { void onCameraMove(); }
	public interface OnCameraMoveCanceledListener { void onCameraMoveCanceled(); }
	public interface OnCameraIdleListener { void onCameraIdle(); }

	public Marker addMarker(MarkerOptions options) {
		Marker marker = new Marker(options, markers);
		markers.add(marker);
		return marker;
	}

	public Polyline addPolyline(PolylineOptions options) {
		Polyline line = new Polyline(options, polylines);
		polylines.add(line);
		return line;
	}

	public void moveCamera(CameraUpdate update) {
		camera = update.applyTo(camera);
	}

	public CameraPosition getCameraPosition() {
		return camera;
	}
}
