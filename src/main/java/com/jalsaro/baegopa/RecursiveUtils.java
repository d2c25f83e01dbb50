package com.jalsaro.baegopa;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;

/**
 * Frees a finished screen's view tree: every view loses its background callback and image, and
 * every group (but adapter views, which refuse it) is emptied, so nothing keeps the activity alive.
 */
public class RecursiveUtils {

	public static void recursiveRecycle(View root) {
		if (root == null) return;
		if (root.getBackground() != null) root.getBackground().setCallback(null);
		root.setBackground(null);
		if (root instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) root;
			for (int i = 0; i < group.getChildCount(); i++) {
				recursiveRecycle(group.getChildAt(i));
			}
			if (!(root instanceof AdapterView)) {
				group.removeAllViews();
			}
		}
		if (root instanceof ImageView) {
			((ImageView) root).setImageDrawable(null);
		}
	}
}
