/*
 * Walks the options pages by tapping and checks both the stored fields and the drawn screen. The
 * arrows at LEFT and RIGHT on y 505 move between pages, and the rows ITEM1 to ITEM3 at x ITEM step
 * a setting. changes crops the last frame before and after a tap, and settings collects the values
 * that must survive a fresh Screen.
 */
package ru.solberen.rams;

import static org.junit.Assert.assertArrayEquals;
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
public class OptionsTest {
    /**
     * ITEM1 to ITEM3 are the rows' y values, LEFT and RIGHT are the arrows' x values, and ITEM is
     * the rows' x.
     */
    static final float ITEM1 = 276, ITEM2 = 366, ITEM3 = 456, LEFT = 502, RIGHT = 790, ITEM = 574;

    static Screen options() throws Exception {
        return new Screen().frames(3).tap(640, 216).tap(1120, 360);
    }

    /** Taps (x, y) and asserts that the given area of the screen changed. */
    static void changes(Screen screen, float x, float y, int left, int top, int w, int h) {
        // The crop is taken from the frame shown before the tap. tap replaces shown, so the second
        // crop comes from the new frame.
        Bitmap before = Bitmap.createBitmap(screen.shown, left, top, w, h);
        assertFalse(before.sameAs(Bitmap.createBitmap(screen.tap(x, y).shown, left, top, w, h)));
    }

    static Object[] settings(Screen screen) {
        MainActivity.GraphicsView v = screen.view();
        // W_L is kept on the activity; every other setting lives on the game view.
        return new Object[] {screen.activity.W_L, v.O_Speed, v.O_SoundW, v.O_CardSet, v.O_CardBack,
                v.O_BeginScore, v.O_ShowEnd, v.O_BG};
    }

    @Test
    public void everyPageChangesItsSettingAndANewStartRestoresThem() throws Exception {
        Screen screen = options();
        MainActivity.GraphicsView v = screen.view();
        Bitmap caption = v.BMCaption;
        changes(screen, ITEM, ITEM1, 440, 140, 400, 90); // language: the labels follow
        assertEquals(1, screen.activity.W_L);
        // The old caption image is kept, and after the language change the view must hold a
        // different one.
        assertFalse(caption.sameAs(v.BMCaption));
        screen.tap(ITEM, ITEM2).tap(ITEM, ITEM3);
        assertEquals(11, v.O_Speed);
        assertFalse(v.O_SoundW);
        // Each RIGHT tap moves one page on. In order, the pages cover card set, card back, start
        // score and background.
        screen.tap(RIGHT, 505);
        changes(screen, 643, 440, 480, 240, 320, 160); // card set: the sample cards change
        assertEquals(2, v.O_CardSet);
        screen.tap(RIGHT, 505);
        changes(screen, 643, 440, 580, 240, 120, 160); // card back: the sample back changes
        assertEquals(5, v.O_CardBack);
        screen.tap(RIGHT, 505).tap(ITEM, ITEM1).tap(ITEM, ITEM2);
        // One tap on the first row of the score page gives 150 here.
        assertEquals(150, v.O_BeginScore);
        assertFalse(v.O_ShowEnd);
        screen.tap(RIGHT, 505);
        changes(screen, ITEM, ITEM1, 250, 380, 130, 250); // background group
        changes(screen, ITEM, ITEM2, 250, 380, 130, 250); // background colour
        assertEquals(3, v.O_BG);
        screen.tap(640, 678);
        assertEquals(1, screen.activity.ModeMenu);

        Object[] saved = settings(screen);
        // A brand-new Screen must read back the same values, so every setting changed above is
        // kept across activities.
        assertArrayEquals(saved, settings(new Screen().frames(3)));
    }

    @Test
    public void settingsWrapAroundAndTheArrowsStopAtTheEnds() throws Exception {
        Screen screen = options();
        MainActivity.GraphicsView v = screen.view();
        // LEFT on the first page changes nothing.
        screen.tap(LEFT, 505);
        assertEquals(1, v.NOpt);
        // Language runs 0, 1, 2 and then back to 0.
        screen.tap(ITEM, ITEM1).tap(ITEM, ITEM1);
        assertEquals(2, screen.activity.W_L);
        screen.tap(ITEM, ITEM1);
        assertEquals(0, screen.activity.W_L);
        // Speed wraps from 15 to 1.
        v.O_Speed = 15;
        screen.tap(ITEM, ITEM2);
        assertEquals(1, v.O_Speed);

        v.O_CardBack = 21;
        // Two RIGHT taps reach the card-back page, where tapping the sample wraps back 21 to 1.
        screen.tap(RIGHT, 505).tap(RIGHT, 505).tap(643, 440);
        assertEquals(1, v.O_CardBack);
        v.O_BeginScore = 200;
        // On the score page, 200 wraps to 100 on a single tap.
        screen.tap(RIGHT, 505).tap(ITEM, ITEM1);
        assertEquals(100, v.O_BeginScore);

        v.O_BG = 21;
        // The second RIGHT tap from the score page finds no page after 5, which shows that the
        // arrow stops at the last page.
        screen.tap(RIGHT, 505).tap(RIGHT, 505);
        assertEquals(5, v.NOpt);
        screen.tap(ITEM, ITEM2);
        assertEquals(15, v.O_BG);
        screen.tap(ITEM, ITEM1).tap(ITEM, ITEM1);
        assertEquals(8, v.O_BG);
    }
}
