/*
 * Checks the menu's side pages, links and exits by tapping fixed screen points and reading back
 * what the activity started or stored. Most tests open the menu through menu() and read each
 * opened link through Robolectric's record of started activities. The "Champions" preferences are
 * shared with the activity, so tests seed them before a Screen exists and read them back
 * afterwards. The static GAMES fields are read directly, because the activity changes them in
 * place.
 */
package ru.solberen.rams;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.media.SoundPool;
import android.widget.EditText;
import java.lang.reflect.Field;
import java.security.Permission;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import ru.solberen.units.CARDS;
import ru.solberen.units.GAMES;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MenuTest {

    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("Champions", Context.MODE_PRIVATE);
    }

    static Screen menu() throws Exception {
        return new Screen().frames(3).tap(640, 216);
    }

    static String opened(Screen screen) {
        // getNextStartedActivity removes the intent it returns, so each call sees only the link
        // opened since the previous call. When nothing was started it returns null, and this line
        // throws.
        return shadowOf(screen.activity).getNextStartedActivity().getData().toString();
    }

    /** Runs the tap and expects it to end the app; the exit is trapped, the JVM goes on. */
    static void assertExits(Screen screen, float x, float y) {
        // checkPermission is emptied so that installing and removing the manager is not itself
        // refused. checkExit turns System.exit into an exception that the catch recognises by its
        // message.
        System.setSecurityManager(new SecurityManager() {
            @Override public void checkPermission(Permission p) {}
            @Override public void checkExit(int status) { throw new IllegalStateException("exit"); }
        });
        try {
            screen.tap(x, y);
            // Reached only when the tap returns without calling System.exit.
            fail("the app did not end");
        } catch (IllegalStateException e) {
            assertEquals("exit", e.getMessage());
        } finally {
            // Cleared in finally, so later tests run without the trap even when an assertion
            // fails.
            System.setSecurityManager(null);
        }
    }

    @Test
    public void aboutShowsItsTextsAndOpensItsLinks() throws Exception {
        Screen screen = menu().tap(160, 360);
        assertEquals(2, screen.activity.ModeMenu);
        Bitmap english = Bitmap.createBitmap(screen.shown, 440, 250, 400, 90);
        screen.activity.W_L = 1;
        // Switching W_L to 1 and drawing one frame must change this 400 x 90 block of the page.
        assertFalse(english.sameAs(Bitmap.createBitmap(screen.frames(1).shown, 440, 250, 400, 90)));

        screen.tap(640, 366);
        // The first link depends on GAMES.N_Link: a value of 2 gives L_Link21, any other value
        // gives L_Link11.
        assertEquals(GAMES.N_Link == 2 ? CARDS.L_Link21 : CARDS.L_Link11, opened(screen));
        screen.tap(640, 417);
        assertEquals(GAMES.LinkYandex, opened(screen));
        screen.tap(640, 678);
        assertEquals(1, screen.activity.ModeMenu);
    }

    @Test
    public void advertsOpenTheirFourLinks() throws Exception {
        Screen screen = menu().tap(1232, 49);
        assertEquals(8, screen.activity.Mode);
        // The four button centres in order: left column top and bottom, then right column top and
        // bottom.
        float[][] buttons = {{320, 335}, {320, 580}, {960, 335}, {960, 580}};
        for (int n = 1; n <= 4; n++) {
            screen.tap(buttons[n - 1][0], buttons[n - 1][1]);
            // The expected link is the string resource named L_Adv<n>_L, looked up by name because
            // n changes with each button.
            int id = screen.activity.getResources().getIdentifier("L_Adv" + n + "_L", "string", screen.activity.getPackageName());
            assertEquals(screen.activity.getString(id), opened(screen));
        }
        screen.tap(640, 678);
        assertEquals(6, screen.activity.Mode);
    }

    @Test
    public void helpOpensOneOfItsPages() throws Exception {
        Screen screen = menu().tap(48, 49);
        // Either host and either page extension is accepted, so the test holds whichever one the
        // app picks.
        assertTrue(opened(screen).matches("http://www\\.cards-(help|mirror)\\.example/progr/cards\\.(html|php)#Label_Rams"));
    }

    @Test
    public void aWrongKeyIsClearedAndTheGameStaysDemo() throws Exception {
        // Seeded before menu() so the activity finds the stored key when it starts.
        prefs().edit().putString("DiDKey", "stored-key").commit();
        Screen screen = menu().tap(48, 212);
        assertEquals(11, screen.activity.Mode);
        MainActivity a = screen.activity;
        a.findViewById(R.id.buttonK1).performClick();
        EditText code = a.findViewById(R.id.EditText01);
        EditText key = a.findViewById(R.id.EditText02);
        assertEquals(GAMES.IMEIToCode1(GAMES.imei), code.getText().toString());
        assertFalse(code.isEnabled());
        assertEquals("stored-key", key.getText().toString());

        a.findViewById(R.id.button2).performClick();
        ClipboardManager clip = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(code.getText().toString(), clip.getText().toString());

        // Sounds is private, so reflection reaches it. Clearing the shadow's record means the
        // final check sees only sounds played after the new key is entered.
        Field sounds = MainActivity.class.getDeclaredField("Sounds");
        sounds.setAccessible(true);
        shadowOf((SoundPool) sounds.get(a)).clearPlayed();
        key.setText("typed-key");
        a.findViewById(R.id.buttonK1).performClick();
        // The typed key is stored in GAMES.DiDKey at once. The refusal appears only after frames
        // run: it empties the static field and the preference and returns to Mode 6.
        assertEquals("typed-key", GAMES.DiDKey);
        screen.frames(3);
        assertEquals(6, a.Mode);
        assertEquals("", GAMES.DiDKey);
        assertEquals("", prefs().getString("DiDKey", null));
        assertTrue(GAMES.Demo);
        assertTrue(shadowOf((SoundPool) sounds.get(a)).wasResourcePlayed(R.raw.demoli));
    }

    @Test
    public void twentyCaptionTapsInARowResetToDemo() throws Exception {
        prefs().edit().putString("DiDKey", "stored-key").putString("WTName", "Ann").commit();
        Screen screen = menu();
        for (int i = 0; i < 19; i++) screen.tap(640, 81);
        // The tap at (640, 250) breaks the run of caption taps and loads NewName from WTName. The
        // count then starts again, so the key survives nineteen more taps and is reset on the
        // twentieth.
        screen.tap(640, 250).tap(640, 81);
        assertEquals("Ann", screen.activity.NewName);
        for (int i = 0; i < 18; i++) screen.tap(640, 81);
        assertEquals("stored-key", GAMES.DiDKey);
        screen.tap(640, 81);
        assertEquals(3, GAMES.LicStat);
        assertTrue(GAMES.Demo);
        assertEquals("", prefs().getString("DiDKey", null));
        assertEquals("Demo-User", prefs().getString("WTName", null));
    }

    @Test
    public void demoBannerOpensThePaymentLinkAndExitEndsTheApp() throws Exception {
        // No menu() here: the very first tap, at (640, 72), opens GAMES.LinkPay and leaves Mode at
        // -1.
        Screen screen = new Screen().frames(3).tap(640, 72);
        assertEquals(GAMES.LinkPay, opened(screen));
        assertEquals(-1, screen.activity.Mode);
        assertExits(screen.tap(640, 216), 640, 678);
    }

    @Test
    @Config(qualifiers = "w640dp-h360dp-land-mdpi")
    public void theErrorScreenOfASmallScreenEndsTheApp() throws Exception {
        // Coordinates are half those of the 1280 x 720 tests. On this screen the activity stays at
        // Mode 0, and (320, 134) ends the app.
        Screen screen = new Screen().frames(3).tap(320, 108);
        assertEquals(0, screen.activity.Mode);
        assertExits(screen, 320, 134);
    }
}
