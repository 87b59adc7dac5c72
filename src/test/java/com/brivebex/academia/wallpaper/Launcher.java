/*
 * Runs MainActivity as a command-line program without a device. main runs the start test through
 * JUnitCore, prints any failure traces and exits with 0 on success or 1 on failure. The test sets
 * the activity up under Robolectric, pumps the main looper so pending image loads can land, prints
 * the view tree and renders the decor view to a PNG. NATIVE graphics mode is what makes the
 * drawing produce real pixels.
 */
package com.brivebex.academia.wallpaper;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.*;
import android.os.Looper;
import android.view.*;
import android.widget.TextView;

import com.brivebex.academia.wallpaper.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.*;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/** The start command: runs MainActivity under Robolectric, prints its view tree and writes target/screen.png. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {
    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(Launcher.class);
        result.getFailures().forEach(failure -> System.err.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        View window = Robolectric.setupActivity(MainActivity.class).getWindow().getDecorView();
        // Twenty rounds of 50 ms give the background loads about a second; idle then runs the
        // results they posted to the main thread.
        for (int i = 0; i < 20; i++) { // Glide loads the images off the main thread
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        print(window, "");
        // The bitmap takes the decor view's size after layout, so the PNG matches the simulated
        // screen.
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        // The target folder must already exist under the working directory, or FileOutputStream
        // throws.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream("target/screen.png"));
    }

    private static void print(View view, String indent) {
        // Only positive ids are looked up by name; views without an id (-1) print no id.
        String id = view.getId() > 0 ? " @" + view.getResources().getResourceEntryName(view.getId()) : "";
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        // INVISIBLE and GONE views are both marked as hidden.
        System.out.println(indent + view.getClass().getSimpleName() + id + text + (view.getVisibility() == View.VISIBLE ? "" : " (hidden)"));
        // The instanceof check sits in the loop condition, so a view that is not a group prints no
        // children.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            print(((ViewGroup) view).getChildAt(i), indent + "  ");
        }
    }
}
