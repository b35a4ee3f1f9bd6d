/*
 * Plays one bought-licence session through to its end and checks the send screen, the world top
 * and the statistics it leaves. fullVersion must run first: it fills the field s and buys with
 * DiDs credited on GameServer, and click, type and play all act on that s. play taps for seat 4
 * until Mode leaves 1.
 */
package ru.solberen.rams;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import ru.solberen.server.GameServer;
import ru.solberen.units.GAMES;

/**
 * The send screen at the end of a 25-game session, and the statistics after a game.
 * Each test buys the licence and so runs in a sandbox of its own (see AccountTest).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SendTest {
    Screen s;

    /** A click as a player makes it: only on a shown, enabled view. */
    void click(int id) {
        View v = s.activity.findViewById(id);
        // performClick alone would run the listener even for a hidden or disabled view; this check
        // keeps the click to what a player could do.
        assertTrue(v.isShown() && v.isEnabled());
        v.performClick();
        s.frames(3);
    }

    void type(int id, String text) {
        ((EditText) s.activity.findViewById(id)).setText(text);
    }

    /** Full version: an account with the test's own DiDs buys the licence, as AccountTest does. */
    void fullVersion() throws Exception {
        // Committed before the Screen exists, so the activity reads these values at start.
        MenuTest.prefs().edit().putString("Play1_Name", "Ann").putString("Play1_Score", "0")
                .putString("Play1_Kon", "24").putString("Speed", "15").putString("Sound", "0").commit();
        s = new Screen().frames(3).tap(640, 216).tap(1232, 212);
        click(R.id.buttonA1ok);
        int[] fields = {R.id.EditTextA1, R.id.EditTextA2, R.id.EditTextA3, R.id.EditTextA4, R.id.EditTextA5};
        String[] values = {"Kim", "secret1", "kim@mail.ru", "Omsk", "Russia"};
        for (int i = 0; i < 5; i++) type(fields[i], values[i]);
        click(R.id.buttoncreate);
        // Must follow buttoncreate: credit adds nothing and returns -1 while the account does not
        // exist yet.
        GameServer.credit("Kim", GAMES.Price);
        click(R.id.buttonexit);
        click(R.id.buttonexit); // logging in again reads the balance
        click(R.id.buttonA2);
        s.tap(1196, 53).tap(1196, 53).tap(640, 512);
        assertFalse(GAMES.Demo);
        s.tap(84, 53).tap(84, 53).tap(84, 53);
        click(R.id.buttonA1ok);
        click(R.id.buttonA1ok);
    }

    /** Seat 4 passes when it may, else plays or drops the first card it may, until the match ends. */
    static void play(Screen s) {
        MainActivity.GraphicsView g = s.view();
        // The cap of 3000 passes turns a stuck game into a failed Mode check instead of a hang.
        for (int i = 0; i < 3000 && s.activity.Mode == 1; i++) {
            int xx = g.XX, yy = g.YY, n = g.Kol_Cards[4];
            // && binds tighter than ||, so the second case needs all five of its conditions, while
            // the first needs only XX 4 and YY 1.
            if (xx == 4 && yy == 1 || xx == 34 && yy == 1 && g.Kh[4] == 1 && n == 5 && g.FHod == 4) {
                int[] left = g.DrawCardsHelp(g.Ka[4], g.Kc[4], g.Kb[4], g.Kol_Cards[4]);
                // Cards are tried left to right, each tap 5 to the right of the x that
                // DrawCardsHelp gave for it, and the loop stops once YY or the hand size changes.
                for (int c = 1; c <= n && g.YY == yy && g.Kol_Cards[4] == n; c++) s.tap(left[c] + 5, 639);
            } else if (xx == 14 && yy == 1) {
                s.tap(1112, 635);
                // Tried only when the first tap left XX 14 and YY 1 unchanged.
                if (g.XX == 14 && g.YY == 1) s.tap(1112, 588);
            } else {
                s.tap(1112, xx == 6 && yy == 2 ? 635 : 588);
                if (g.XX == xx && g.YY == yy) s.frames(1);
            }
        }
        assertEquals(6, s.activity.Mode);
    }

    @Test
    @Config(instrumentedPackages = "sandbox.send")
    public void theLastGameOfTheSessionLeadsToSendingTheResult() throws Exception {
        fullVersion();
        // play needs Mode 1 on entry; otherwise its loop ends at once and its Mode 6 check fails.
        s.tap(640, 506);
        play(s);
        int res = s.view().Res;
        assertEquals(4, s.activity.ModeMenu);
        s.tap(640, 678);
        assertEquals(5, s.activity.ModeMenu);
        assertEquals("-1", GAMES.WTPlaceX);

        s.tap(640, 550); // Passport
        assertEquals(4, s.activity.Mode);
        click(R.id.button1);
        type(R.id.EditText01, "Bob");
        click(R.id.button1);
        assertEquals(6, s.activity.Mode);
        assertEquals(5, s.activity.ModeMenu);

        s.tap(640, 486); // Send
        // GameServer gives a sent result one more than the number of stored results scoring at
        // least as much, so "1" means none did.
        assertEquals("1", GAMES.WTPlaceX);
        assertEquals(0, GameServer.credit("Kim", 0)); // no prize outside the account
        s.tap(640, 678); // Close
        assertEquals(1, s.activity.ModeMenu);

        s.tap(1232, 130);
        if (GAMES.ShowWindows != 2) s.tap(920, 168);
        assertEquals("Bob", GAMES.WTNick[1]);
        assertEquals("" + res, GAMES.WTScore[1]);
        s.tap(640, 400).tap(48, 130);
        assertEquals(1, GAMES.Stat[1]); // one game
        assertEquals(1, GAMES.Stat[2]); // one session ended
        assertEquals(res, GAMES.Stat[3] - GAMES.Stat[4]);
    }
}
