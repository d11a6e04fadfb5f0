/*
 * Builds MainActivity under Robolectric with native graphics, draws the window's root view into a
 * bitmap the size of the screen and saves it as a PNG. Idling the looper first lets startup
 * fragment work finish, so the picture shows Home.
 */
package com.zallenix.psychiatry;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app in its host, Robolectric, as Android's launcher starts it, and writes a picture of
 * the screen to target/screen.png. Run with: mvn -B test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

	@Test
	public void start() throws Exception {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class)
				.setup().get();
		shadowOf(getMainLooper()).idle();

		View screen = activity.getWindow().getDecorView();
		// The decor view has a size because setup lays the window out; a width or height of zero
		// would make createBitmap throw.
		Bitmap picture = Bitmap.createBitmap(screen.getWidth(),
				screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(picture));
		// The relative path resolves against the working directory, and FileOutputStream fails if
		// target does not exist there.
		try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
			// PNG is lossless, so the quality argument of 100 is ignored.
			picture.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}

}
