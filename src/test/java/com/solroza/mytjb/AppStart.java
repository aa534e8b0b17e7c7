/*
 * Runs under Robolectric in native graphics mode, so views actually render. It starts Backend and
 * builds MainActivity through its lifecycle. Then, for each of four tab buttons, it clicks the
 * button, calls Backend.idleFor(1500), prints the shown texts inside main_container, and renders
 * the decor view to a PNG.
 */
package com.solroza.mytjb;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solroza.mytjb.ui.activity.MainActivity;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start (README): launches MainActivity against the backend stand-in, opens each tab,
 * prints the texts it shows and writes target/tab1.png .. tab4.png. Not a test.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @Test
    public void start() throws Exception {
        Backend.start();
        // setup() drives the activity through create, start, resume and visible, so the decor view
        // is laid out with a size to draw.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        int[] tabs = {R.id.btn_tab1, R.id.btn_tab2, R.id.btn_tab3, R.id.btn_tab4};
        for (int i = 0; i < tabs.length; i++) {
            activity.findViewById(tabs[i]).performClick();
            Backend.idleFor(1500);
            View root = activity.getWindow().getDecorView();
            StringBuilder texts = new StringBuilder();
            collect(activity.findViewById(R.id.main_container), texts);
            System.out.println("tab " + (i + 1) + ":" + texts);
            // The bitmap matches the decor view's laid-out size, and draw paints the whole view
            // tree onto it.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // The path is relative to the working directory, so a target folder must exist there.
            // The stream is closed even if compress throws.
            try (FileOutputStream out = new FileOutputStream("target/tab" + (i + 1) + ".png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
    }

    private static void collect(View view, StringBuilder texts) {
        // A shown, non-empty TextView is recorded, and the walk does not go below it. ViewGroups
        // are searched depth-first, so texts appear in child order.
        if (view.isShown() && view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append(" [").append(((TextView) view).getText()).append(']');
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
