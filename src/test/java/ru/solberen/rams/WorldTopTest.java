/*
 * Checks the world-top and statistics screens against GameServer: results posted through
 * GAMES.ServerWriteRes come back ordered by score, other tables change ShowWindows and the drawn
 * total, a stopped server leaves WTGood false, and a Like counts only once the server takes it.
 * touch delivers one down and up pair straight to the decor view and draws a single frame, so the
 * picture at the start of a wait can be caught before it changes; clock and total crop fixed areas
 * of shown for such comparisons.
 */
package ru.solberen.rams;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.view.MotionEvent;
import android.view.View;
import java.net.URL;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import ru.solberen.server.GameServer;
import ru.solberen.units.GAMES;

/** The world tops, the statistics with Like, and the usage counted at start. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WorldTopTest {

    /** A tap that lets Android draw just the one frame that follows it. */
    static Screen touch(Screen s, float x, float y) {
        View root = s.activity.getWindow().getDecorView();
        root.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up event is stamped 50 ms after the down; both share down time 0.
        root.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, x, y, 0));
        return s.frames(1);
    }

    static Bitmap clock(Screen s) {
        return Bitmap.createBitmap(s.shown, 600, 300, 80, 90);
    }

    static Bitmap total(Screen s) {
        return Bitmap.createBitmap(s.shown, 440, 550, 400, 60);
    }

    @Test
    public void theEarthShowsTheClockThenTheTopsWithTheirCounts() throws Exception {
        MenuTest.prefs().edit().putString("Cham01_Name", "Zed").putString("Cham01_Score", "77").commit();
        Screen s = new Screen().frames(3).tap(640, 216);
        // Results that other players sent
        GAMES.ServerWriteRes("Cid", "Peru", "Lima", "M", 40, "#", "#");
        // Posted with scores 40, 90, 60, so the order checked below can only come from sorting,
        // not from arrival.
        GAMES.ServerWriteRes("Ann", "Chile", "Arica", "W", 90, "#", "#");
        GAMES.ServerWriteRes("Dan", "Cuba", "Tunas", "M", 60, "#", "#");

        touch(s, 1232, 130);
        assertEquals(7, s.activity.Mode);
        Bitmap waiting = clock(s);
        s.frames(2);
        // The crop after touch's single frame must differ from the one two frames later.
        assertFalse(waiting.sameAs(clock(s)));
        if (GAMES.ShowWindows != 2) s.tap(920, 168);
        assertTrue(GAMES.WTGood);
        // Scores 90, 60, 40 give this order; the fourth row holds "#", which GameServer's wttop
        // writes for a row with no result.
        String[] nicks = {"Ann", "Dan", "Cid", "#"};
        for (int i = 1; i <= 4; i++) assertEquals(nicks[i - 1], GAMES.WTNick[i]);
        assertEquals("1", GAMES.WTPlace[1]);
        assertEquals("90", GAMES.WTScore[1]);
        Bitmap world = total(s);

        s.tap(296, 168); // the device's top 3
        assertEquals(1, GAMES.ShowWindows);
        assertEquals("Zed", s.view().Cham[1][1]);
        s.tap(1000, 168); // the account top: nobody yet
        assertEquals(3, GAMES.ShowWindows);
        assertEquals("#", GAMES.WTNick[1]);
        // Switching from the world table to the account table must change what the total area
        // shows.
        assertFalse(world.sameAs(total(s)));
        s.tap(640, 400);
        assertEquals(6, s.activity.Mode);

        GameServer.stop();
        s.tap(1232, 130);
        assertEquals(7, s.activity.Mode);
        assertFalse(GAMES.WTGood); // "No Connect"
    }

    @Test
    public void statisticsShowTheCountsAndLikeSendsTheCleanedNameOnce() throws Exception {
        // The stored name holds a space, which the Like must send as "_", as checked further down.
        MenuTest.prefs().edit().putString("WTName", "Ann Lee").commit();
        Screen s = new Screen().frames(3).tap(640, 216);
        touch(s, 48, 130);
        assertEquals(9, s.activity.Mode);
        Bitmap waiting = clock(s);
        s.frames(2);
        assertFalse(waiting.sameAs(clock(s)));
        assertTrue(GAMES.WTGood);
        assertEquals(1, GAMES.Stat1); // this start
        assertEquals(1, GAMES.Stat2); // the first one on this device
        assertEquals(0, GAMES.Stat3);

        // The server goes away: the like fails and can be given again
        int port = new URL(GAMES.PHPPath).getPort();
        GameServer.stop();
        s.tap(640, 556);
        // OWasLike stays "0" when the send fails, which is what lets Like be given again below.
        assertEquals("0", MenuTest.prefs().getString("OWasLike", "0"));
        // start clears every map, so the counts read after the restart come only from requests
        // made from then on.
        GameServer.start(port);
        s.tap(640, 400).tap(48, 130).tap(640, 556);
        assertEquals(1, GAMES.Stat3);
        assertEquals("Ann_Lee", GAMES.Stat4);
        assertEquals("1", MenuTest.prefs().getString("OWasLike", ""));

        // The next start: counted as a start only, and Like stays off
        s = new Screen().frames(3).tap(640, 216).tap(48, 130);
        assertEquals(1, GAMES.Stat1);
        assertEquals(0, GAMES.Stat2);
        s.tap(640, 556);
        // Like is off now, so the tap leaves Mode at 9.
        assertEquals(9, s.activity.Mode);
        s.tap(640, 400).tap(48, 130);
        assertEquals(0, GAMES.Stat3);
    }
}
