/*
 * Launches main from the launcher intent with native graphics. It prints each direct child of the
 * loaded layout with its id name, class and bounds, then draws the whole window into a PNG.
 */
package vhst.videodownloaderforkwai.withoutwatermark;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

// The start command of README.md, not a test: launches main on Robolectric, prints the views of its screen with their
// bounds and writes the screen to target/main.png.
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class showmain {
	@Test
	public void show() throws Exception {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		main m = Robolectric.buildActivity(main.class, launch).setup().get();
		// Runs posted work so the printed bounds and the picture show the settled screen.
		shadowOf(Looper.getMainLooper()).idle();
		// The content frame's first child is the AbsoluteLayout that main.onCreate set as its
		// view.
		ViewGroup screen = (ViewGroup) ((ViewGroup) m.findViewById(android.R.id.content)).getChildAt(0);
		for (int i = 0; i < screen.getChildCount(); i++) {
			View v = screen.getChildAt(i);
			// getResourceEntryName throws Resources.NotFoundException for a child without an id,
			// so every top-level view of xml_main needs one.
			System.out.println(m.getResources().getResourceEntryName(v.getId()) + " (" + v.getClass().getSimpleName() + "): "
					+ v.getLeft() + "," + v.getTop() + " - " + v.getRight() + "," + v.getBottom());
		}
		View window = m.getWindow().getDecorView();
		// createBitmap throws IllegalArgumentException for a zero width or height, so the window
		// must already be laid out, which setup and idle provide.
		Bitmap shot = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
		window.draw(new Canvas(shot));
		// The path is relative to the working directory; if the target folder is missing, the
		// stream throws FileNotFoundException.
		try (FileOutputStream out = new FileOutputStream("target/main.png")) {
			// PNG is lossless, so the quality value of 100 has no effect.
			shot.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("target/main.png");
	}
}
