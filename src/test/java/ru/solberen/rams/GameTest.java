/*
 * Drives Rams through simulated taps on a 1280 x 720 landscape screen, playing a whole match and
 * then setting single rules up by writing the game view's fields directly before a tap. start
 * brings the game to its first deal and fills the shared fields screen, v and shown, which every
 * helper relies on. btn and card tap fixed spots and then let 400 frames run, so the computer
 * seats can act and the view can settle. Seat 4 is the player's own hand, held in cards_i[4],
 * cards_j[4] and Kol_Cards[4].
 */
package ru.solberen.rams;

import static org.junit.Assert.*;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.KeyEvent;
import android.widget.EditText;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** A game of Rams from a player row to the end of the match. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GameTest {
    Screen screen;
    MainActivity.GraphicsView v;
    /**
     * The name field's text as the form first offered it, before start overwrites it.
     */
    String shown;

    /** Row 1, then the name form: the first click shows it filled, the second starts the game. */
    void start(String name, String country) throws Exception {
        screen = new Screen().frames(3).tap(640, 216);
        v = screen.view();
        v.O_SoundW = false;
        screen.tap(640, 506);
        screen.activity.findViewById(R.id.button1).performClick();
        EditText edit = screen.activity.findViewById(R.id.EditText01);
        // Read before setText, so shown keeps the form's default; the first test expects "Newbie"
        // here.
        shown = edit.getText().toString();
        edit.setText(name);
        ((EditText) screen.activity.findViewById(R.id.EditText02)).setText(country);
        screen.activity.findViewById(R.id.button1).performClick();
        screen.frames(3);
    }

    /**
     * Both buttons sit at x 1112: button 7 at y 588, every other number at y 635.
     */
    void btn(int b) { screen.tap(1112, b == 7 ? 588 : 635).frames(400); }

    /**
     * Cards are centred on x 640, 119 px apart, and i counts from 1. With Kol_Cards[4] = 5 the
     * first card's spot is 640 - 297.5 + 58 = 400.5 and the fifth is 876.5.
     */
    void card(int i) { screen.tap(640 - 59.5f * v.Kol_Cards[4] + (i - 1) * 119 + 58, 639).frames(400); }

    int first(String suit) {
        // The suit is a card's second character. Returns the first slot from 1 to 5 that matches,
        // or 0 when the hand holds none of that suit.
        for (int i = 1; i <= 5; i++) if (v.cards_i[4][i].substring(1, 2).equals(suit)) return i;
        return 0;
    }

    void hand(String... cards) {
        for (int i = 1; i <= 5; i++) {
            v.cards_i[4][i] = cards[i - 1];
            // The rank byte is the character's place in "67891ВДКТ" plus one, so "6ч" gets 1 and
            // "Тк" gets 9.
            v.cards_j[4][i] = (byte) ("67891ВДКТ".indexOf(cards[i - 1].charAt(0)) + 1);
        }
        v.Kol_Cards[4] = 5;
    }

    Bitmap message() { return Bitmap.createBitmap(screen.shown, 340, 455, 600, 45); }

    @Test
    public void playsWholeBulletsThroughTaps() throws Exception {
        // The '#' and the space come back as underscores in Names[4], and a country of "X" still
        // ends up as "Russia", as asserted below.
        start("Ann Lee#", "X");
        assertEquals("Newbie", shown);
        assertEquals(1, screen.activity.Mode);
        assertEquals("Ann_Lee_", v.Names[4]);
        assertEquals("Russia", v.Players[1][4]);
        assertTrue(v.XX >= 11 && v.XX <= 14 && v.YY == 0);

        // After a pause and a resume MyStop is 2, and in that state a full back-key press does not
        // finish the activity.
        screen.controller.pause().resume();
        screen.frames(3);
        assertEquals(2, screen.activity.MyStop);
        screen.activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        screen.activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertFalse(screen.activity.isFinishing());

        // Seat 4 always plays; on its turn it plays a card of the led suit, else a trump, else any.
        for (int n = 0; n < 300 && !(v.XX == 6 && v.Num_h == 6); n++) {
            if (v.XX == 4 && v.YY == 1) {
                // Number_Hod 1 means seat 4 leads and may play any card. Otherwise it follows the
                // led suit, then plays the first trump, and Math.max turns "neither" into slot 1.
                int i = v.Number_Hod == 1 ? 1 : first(v.Mast_Hod);
                if (i == 0) i = Math.max(1, first(v.Koz));
                String c = v.cards_i[4][i];
                card(i);
                // The card must be gone from seat 4's array, which proves the tap was accepted.
                assertFalse(c, Arrays.asList(v.cards_i[4]).contains(c));
            } else if (v.XX == 34 && v.FHod == 4 && v.Kol_Cards[4] == 5) {
                // A card starting with "Т" is refused in this state, as the second test shows, so
                // the loop skips past such cards.
                int i = 1;
                while (v.cards_i[4][i].startsWith("Т")) i++;
                card(i);
            } else {
                // Every other state is moved on with button 7.
                btn(7);
            }
        }
        assertEquals(6, v.XX);
        assertEquals(6, v.Num_h);
        for (int i = 1; i <= 4; i++) assertEquals(v.Geld[i] - 100, v.Kol_Vz[i]);
        int pula = v.Pula;
        btn(7);
        // Button 7 at the end of a bullet raises Pula by one and returns XX to the 11..14 range of
        // a new deal.
        assertEquals(pula + 1, v.Pula);
        assertTrue(v.XX >= 11 && v.XX <= 14);

        // This tap leaves the game with the same Mode 6 and ModeMenu 1 that the menu and options
        // tests see after leaving a page.
        screen.tap(456, 220);
        assertEquals(6, screen.activity.Mode);
        assertEquals(1, screen.activity.ModeMenu);
    }

    @Test
    public void refusesAPassAnAceTheLastCardAnEarlyDoneAndAWrongCard() throws Exception {
        start("Bob", "");
        // Seat 4 may not pass holding an ace, nor when it speaks last after three passes.
        v.XX = 14; v.YY = 1; v.FHod = 1; v.Kh = new byte[] {0, 0, 0, 1, 0};
        hand("6ч", "7б", "Тк", "9п", "Кп");
        btn(8);
        assertEquals(1, v.YY);
        hand("6ч", "7б", "Кк", "9п", "Кп");
        // With Kh[3] cleared, the pass is refused even though the hand now holds no card starting
        // with "Т". Setting Kh[3] back to 1 below lets the pass through, and XX moves to 25.
        v.Kh[3] = 0;
        btn(8);
        assertEquals(1, v.YY);
        assertEquals(14, v.XX);
        v.Kh[3] = 1;
        btn(8);
        assertEquals(25, v.XX);
        assertEquals(0, v.Kh[4]);
        // XX 34 with FHod 4 is the state the main loop plays a card in. Button 7 with a full hand
        // is refused there with GLog 7.
        v.XX = 34; v.YY = 1; v.FHod = 4; v.Kh[4] = 1; v.Koz = "п";
        hand("6ч", "7б", "Тк", "9п", "Кп");
        btn(7);
        assertEquals(7, v.GLog);
        // The message strip is kept so the test can show that the next refusal redraws it.
        Bitmap done = message();
        card(3);
        assertEquals(6, v.GLog);
        assertFalse(done.sameAs(message()));
        assertEquals(5, v.Kol_Cards[4]);
        // Each accepted card shifts the rest left. From 6ч,7б,Тк,9п,Кп the taps remove 6ч, 7б, 9п
        // and Кп, which leaves "Тк" alone in slot 1.
        card(1); card(1); card(2); card(2);
        assertEquals(1, v.Kol_Cards[4]);
        assertEquals("Тк", v.cards_i[4][1]);
        v.cards_i[4][1] = "7б";
        // With one card left, even a card not starting with "Т" is refused, this time with GLog 5.
        card(1);
        assertEquals(5, v.GLog);
        assertEquals(1, v.Kol_Cards[4]);

        // A trick led by seat 3 with Вч: seat 4 must follow hearts, else trump.
        v.XX = 4; v.YY = 1; v.Hod = 3; v.Number_Hod = 2; v.Mast_Hod = "ч";
        v.Karta_Hod[1] = "Вч"; v.Dost_Hod[1] = 6;
        // Dost_Hod[1] = 6 is the rank byte of "Вч" by its place in "67891ВДКТ".
        v.Kh = new byte[] {0, 1, 1, 1, 1};
        hand("6ч", "7б", "Тк", "9п", "Кп");
        // "7б" is refused with GLog 3 while "6ч" is in hand. Once that card becomes "6к", playing
        // "6к" is refused with GLog 4 while "9п" and "Кп" remain.
        card(2);
        assertEquals(3, v.GLog);
        v.cards_i[4][1] = "6к";
        card(1);
        assertEquals(4, v.GLog);
        assertEquals(1, v.YY);
        card(4);
        assertEquals(0, v.GLog);
        // The accepted card lands in Karta_Hod[Number_Hod], the slot after the led card.
        assertEquals("9п", v.Karta_Hod[2]);
    }

    @Test
    public void scoresBulletsAndEndsTheMatchBackToTheMenu() throws Exception {
        start("Bob", "");
        // Each row of kh, vz and geld is one bullet. The expected Geld carries over, so the second
        // row starts from the first row's values. For example, seat 3 goes from 100 to 95.
        byte[][] kh = {{0, 1, 1, 0, 1}, {0, 0, 0, 1, 0}};
        byte[][] vz = {{0, 0, -3, 0, -2}, {0, 0, 0, 0, 0}};
        // Seat 1 played, took nothing and held Тч: 5 + 20; a lone player gets -5.
        int[][] geld = {{0, 125, 97, 100, 98}, {0, 125, 97, 95, 98}};
        v.WasTuzi[1][1] = 1;
        for (int b = 0; b < 2; b++) {
            v.XX = 6; v.YY = 1; v.Kh = kh[b]; v.Kol_Vz = vz[b];
            // Without invalidate the view is not dirty, frames stops after one round, and no
            // scoring is seen.
            v.invalidate();
            screen.frames(2);
            for (int i = 1; i <= 4; i++) assertEquals(geld[b][i], v.Geld[i]);
            assertEquals(1, v.YY);
        }
        // With Geld[3] at 2 and Kol_Vz[3] at -3, seat 3 drops to -1. YY then becomes 2 instead of
        // staying 1.
        v.XX = 6; v.YY = 1; v.Geld[3] = 2;
        v.Kh = new byte[] {0, 1, 0, 1, 1};
        v.Kol_Vz = new byte[] {0, -1, 0, -3, -1};
        v.invalidate();
        screen.frames(2);
        assertEquals(2, v.YY);
        // Seats 1 to 3 end at 124, 97 and -1, and seat 4 at 97. Res is the sum of the first three
        // minus three times seat 4: 220 - 291 = -71.
        assertEquals(124 + 97 - 1 - 97 * 3, v.Res);
        // Button 7 keeps XX at 6. Button 8 then returns to the menu and stores "Bob" as Play1_Name
        // in the Champions preferences.
        btn(7);
        assertEquals(6, v.XX);
        btn(8);
        assertEquals(6, screen.activity.Mode);
        assertEquals(1, screen.activity.ModeMenu);
        assertEquals("Bob", screen.activity.getSharedPreferences("Champions", Context.MODE_PRIVATE)
                .getString("Play1_Name", ""));
    }
}
