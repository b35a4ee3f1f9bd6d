/*
 * Runs the app through the taps of the -Dtaps property and saves a picture after every step,
 * asserting nothing. Pictures are numbered from 00: 00 and 01 come before any tap, after one and
 * then two more frames, and each token adds one more.
 */
package ru.solberen.rams;

import android.widget.TextView;
import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: runs the app in Robolectric on a landscape 1280x720 screen, delivers the taps given
 * in -Dtaps ("x,y x,y ...", screen coordinates; "fN" draws N more frames; "x,y=text" taps the
 * field at x,y and types text into it, "_" for a space) and writes what the screen shows after
 * each step to target/screens/NN.png.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    @Test
    public void run() throws Exception {
        File dir = new File("target/screens");
        Screen screen = new Screen().frames(1);
        int step = 0;
        screen.save(new File(dir, String.format("%02d.png", step++)));
        screen.frames(2).save(new File(dir, String.format("%02d.png", step++)));
        // An empty property splits into a single empty token, which the next line skips.
        for (String token : System.getProperty("taps", "").trim().split("\\s+")) {
            if (token.isEmpty()) continue;
            if (token.startsWith("f")) {
                screen.frames(Integer.parseInt(token.substring(1)));
            } else {
                // The limit of 2 keeps any further '=' as part of the typed text.
                String[] typed = token.split("=", 2);
                String[] xy = typed[0].split(",");
                screen.tap(Float.parseFloat(xy[0]), Float.parseFloat(xy[1]));
                // Types into whichever view holds focus after the tap; with none the run stops on
                // a null, and a focused view that is not a TextView fails the cast.
                if (typed.length > 1) {
                    ((TextView) screen.activity.getWindow().getDecorView().findFocus()).setText(typed[1].replace('_', ' '));
                    screen.frames(1);
                }
            }
            File file = new File(dir, String.format("%02d.png", step++));
            screen.save(file);
            System.out.println(token + " -> " + file);
        }
    }
}
