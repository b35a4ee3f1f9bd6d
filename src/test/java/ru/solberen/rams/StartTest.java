/*
 * Checks the first screens after launch: the first tap takes Mode from -1 to 6 with ModeMenu 1, a
 * change of W_L redraws a menu label, and an empty stored champion name shows as "Unknown" with
 * score 0.
 */
package ru.solberen.rams;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.graphics.Bitmap;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

    static Bitmap aboutButton(Screen screen) {
        // createBitmap throws when the area passes the source's edge, so shown must be at least
        // 280 wide and 383 high.
        return Bitmap.createBitmap(screen.shown, 40, 337, 240, 46);
    }

    @Test
    public void fullVersionOpensTheMainMenuWithItsLabels() throws Exception {
        Screen screen = new Screen().frames(3);
        assertEquals(-1, screen.activity.Mode);

        screen.tap(640, 216);

        assertEquals(6, screen.activity.Mode);
        assertEquals(1, screen.activity.ModeMenu);
        Bitmap english = aboutButton(screen);
        // The labels come from the string resources of the chosen language.
        screen.activity.W_L = 1;
        // One frame must be enough for the label to be drawn again.
        screen.frames(1);
        assertFalse(english.sameAs(aboutButton(screen)));
    }

    @Test
    public void anEmptyChampionReadFromThePreferencesIsUnknown() throws Exception {
        // A string read back from the preferences file is a new object, not the literal "".
        MenuTest.prefs().edit().putString("Cham01_Name", new String("")).commit();
        Screen screen = new Screen().frames(3).tap(640, 216);
        assertEquals("Unknown", screen.view().Cham[1][1]);
        assertEquals(0, screen.view().Scores[1]);
    }
}
