package com.jalsaro.baegopa;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (see README): the stand-in server starts, the app is launched as the phone's
 * launcher does, the rider's number (-Dphone) is typed into Idlogin when the app asks for it, and
 * the screen the app reaches is printed and saved as a PNG (-Dpng, default target/screen.png).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class StartApp {
	@Test
	public void start() throws Exception {
		AppRun run = new AppRun().launch();
		String phone = System.getProperty("phone", "");
		if (run.top() instanceof Idlogin && !phone.isEmpty()) {
			((Idlogin) run.top()).phone.setText(phone);
			run.button("등록").performClick();
			run.settle();
		}
		System.out.println("== screen: " + run.top().getClass().getSimpleName());
		System.out.println(run.screen());
		String dialog = AppRun.dialog();
		if (!dialog.isEmpty()) System.out.println("== dialog: " + dialog);

		View root = run.top().getWindow().getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		File png = new File(System.getProperty("png", "target/screen.png"));
		try (FileOutputStream out = new FileOutputStream(png)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("== picture: " + png.getAbsolutePath());
	}
}
