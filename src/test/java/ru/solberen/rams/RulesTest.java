/*
 * Calls the game view's rule methods directly, with hand-built arrays instead of taps. The arrays
 * follow the view's layout: nine slots, slot 0 unused, "##" for an empty slot, and a parallel rank
 * array built by ranks. sorted, play and deck wrap Porydok, Hod_AllsS and Go_koloda with fixed
 * arguments, so each assertion states only the inputs that change.
 */
package ru.solberen.rams;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The rules a game of Rams rests on: sorting, the trick's taker, the computer's card, discards. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RulesTest {

    static String[] cards(String... c) {
        // Slot 0 is never read by row or ranks, and at most eight cards fit in slots 1 to 8.
        String[] a = new String[9];
        Arrays.fill(a, "##");
        System.arraycopy(c, 0, a, 1, c.length);
        return a;
    }

    static byte[] ranks(String[] c) {
        byte[] r = new byte[9];
        // An empty slot gets rank 99, above every real card. A card's rank is the place of its
        // first character in "67891ВДКТ" plus one, so "9п" gets 4 and "Тп" gets 9.
        for (int i = 1; i < 9; i++) r[i] = (byte) (c[i].equals("##") ? 99 : "67891ВДКТ".indexOf(c[i].charAt(0)) + 1);
        return r;
    }

    /**
     * Empty slots print as "##", so a four-card hand printed with n = 5 ends in ",##".
     */
    static String row(String[] c, int n) { return String.join(",", Arrays.copyOfRange(c, 1, n + 1)); }

    String sorted(MainActivity.GraphicsView v, int kak, String koz, String... hand) {
        String[] c = cards(hand);
        // kak chooses one of the four orders. CaI holds the reordered cards, and KolC counts the
        // real ones: 4 when one of the five slots is empty.
        MainActivity.GraphicsView.TCards1 t = v.Porydok(c, ranks(c), new byte[9], (byte) 0, (byte) kak, koz);
        return row(t.CaI, 5) + " " + t.KolC;
    }

    @Test
    public void porydokSortsInItsFourOrders() throws Exception {
        MainActivity.GraphicsView v = new Screen().frames(3).view();
        assertEquals("6ч,6б,Кк,9п,Тп 5", sorted(v, 1, "п", "Тп", "6ч", "Кк", "9п", "6б"));
        assertEquals("6ч,Кк,9п,Тп,## 4", sorted(v, 1, "п", "Тп", "6ч", "Кк", "9п"));
        assertEquals("6ч,Кк,6б,9п,Тп 5", sorted(v, 2, "п", "Тп", "6ч", "Кк", "9п", "6б"));
        assertEquals("6ч,9п,Тп,6б,Кк 5", sorted(v, 2, "к", "Тп", "6ч", "Кк", "9п", "6б"));
        assertEquals("Кк,6ч,9п,Тп,6б 5", sorted(v, 3, "п", "Тп", "6ч", "Кк", "9п", "6б"));
        assertEquals("Кк,6б,9п,Тп,6ч 5", sorted(v, 4, "п", "Тп", "6ч", "Кк", "9п", "6б"));
    }

    @Test
    public void whoTakeGivesTheTrickToTheRightSeat() throws Exception {
        MainActivity.GraphicsView v = new Screen().frames(3).view();
        String[] t = cards("9ч", "Тч", "6к", "Кб");
        String[] s = cards("9ч", "Кб", "7ч", "Тч");
        for (int lead = 1; lead <= 4; lead++) {
            // The trump 6к, third card, beats the led ace; with no trump ("#") the led ace, second.
            assertEquals((lead + 1) % 4 + 1, v.Who_Take(t, ranks(t), "к", (byte) lead, (byte) 4));
            assertEquals(lead % 4 + 1, v.Who_Take(t, ranks(t), "#", (byte) lead, (byte) 4));
            // No trump played: the led suit's highest, fourth, not the higher card of another suit.
            assertEquals((lead + 2) % 4 + 1, v.Who_Take(s, ranks(s), "п", (byte) lead, (byte) 4));
        }
        // Passed seats' empty slots never take.
        String[] p = cards("9ч", "##", "8ч", "##");
        // With lead 3, slot 1 is seat 3 and slot 3 is seat (3 + 1) % 4 + 1 = 1. "9ч" outranks
        // "8ч", so seat 3 takes.
        assertEquals(3, v.Who_Take(p, ranks(p), "п", (byte) 3, (byte) 4));
    }

    /**
     * Set by play before each call; the overriding Hod_Alls returns it.
     */
    byte pick;

    int play(MainActivity.GraphicsView v, int choice, String led, String... hand) {
        pick = (byte) choice;
        String[] t = cards(led), h = cards(hand);
        // A "##" lead passes 1 in the second argument instead of 2, and its suit is "#". The trump
        // is always "п".
        return v.Hod_AllsS((byte) 1, (byte) (led.equals("##") ? 1 : 2), (byte) 1, led.substring(1), t, ranks(t),
                h, ranks(h), cards(), "п", (byte) 1, (byte) 2, (byte) 4);
    }

    @Test
    public void hodAllsSReplacesACardThatBreaksFollowSuitOrTrump() throws Exception {
        Screen screen = new Screen().frames(3);
        // The computer's choice (Hod_Alls) is forced so that Hod_AllsS's check alone decides.
        MainActivity.GraphicsView v = screen.activity.new GraphicsView(screen.activity) {
            @Override
            public byte Hod_Alls(byte a, byte b, byte c, String d, String[] e, byte[] f, String[] g, byte[] h,
                                 String[] i, String j, byte k, byte l, byte m) {
                return pick;
            }
        };
        String[] h = {"6ч", "9ч", "7к", "Вп", "Тп"};
        // "9ч" follows the led suit, so the choice stands.
        assertEquals(2, play(v, 2, "Вч", h));
        // Off the led suit while holding it, or no choice (0, or 10 for a seat that passed): the
        // lowest of the led suit.
        assertEquals(1, play(v, 3, "Вч", h));
        assertEquals(1, play(v, 0, "Вч", h));
        assertEquals(1, play(v, 10, "Вч", h));
        // No led suit: a trump is kept, another card becomes the lowest trump.
        assertEquals(5, play(v, 5, "Тб", h));
        // The choice "6ч" is neither "б" nor a trump, so it becomes slot 4 "Вп", the lowest of
        // "Вп" and "Тп".
        assertEquals(4, play(v, 1, "Тб", h));
        // With no trump in the hand, the chosen card stands.
        assertEquals(3, play(v, 3, "Тб", "6ч", "9ч", "7к"));
        // A lead outside the hand falls back to the first card.
        assertEquals(1, play(v, 10, "##", "6ч", "9ч", "7к"));
    }

    @Test
    public void snosDiscardsAllOrKeepsTrumpsAndAcesOrAlsoTheLowestTrump() throws Exception {
        MainActivity.GraphicsView v = new Screen().frames(3).view();
        v.Koz = "п";
        String[][] hands = {{"6ч", "9б", "Тб", "8п", "Кп"}, {"6ч", "9б", "Тб", "8п", "Кп"},
                {"Тч", "6п", "9п", "Дп", "Тп"}, {"Тч", "6п", "9п", "Дп", "Тп"}, {"6ч", "9б", "Тб", "8п", "Кп"}};
        // Kept cards move to the front in their order, and the remaining slots become "##". Only
        // the fourth case, mode 2 on the trump-heavy hand, drops "6п" out of otherwise kept cards.
        int[] modes = {1, 2, 1, 2, 0};
        String[] left = {"Тб,8п,Кп,##,## 3", "Тб,8п,Кп,##,## 3", "Тч,6п,9п,Дп,Тп 5", "Тч,9п,Дп,Тп,## 4",
                "##,##,##,##,## 0"};
        for (int n = 0; n < 5; n++) {
            // Fresh arrays for every case, so no case's result feeds into the next.
            v.cards_i[2] = cards(hands[n]);
            v.cards_j[2] = ranks(v.cards_i[2]);
            v.Kol_Cards[2] = 5;
            v.Snos((byte) 2, (byte) modes[n]);
            assertEquals(left[n], row(v.cards_i[2], 5) + " " + v.Kol_Cards[2]);
        }
    }

    Bitmap deck(MainActivity.GraphicsView v, String open, int next, int size) {
        // A fresh 300 x 300 canvas for each call, so two calls can be compared pixel for pixel.
        // Only the open card, the next index and the deck size vary.
        return v.Go_koloda(Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888), open, "##", "##", 20, 20, 0, 0,
                (byte) next, "п", (byte) size);
    }

    @Test
    public void goKolodaDrawsTheDeckOfTheSizeItIsGiven() throws Exception {
        MainActivity.GraphicsView v = new Screen().frames(3).view();
        // A deck of 30 shows its turned card and stack as one of 36 does, and one of 38 its open card.
        assertTrue(deck(v, "Тч", 10, 30).sameAs(deck(v, "Тч", 10, 36)));
        assertFalse(deck(v, "Тч", 10, 38).sameAs(deck(v, "##", 10, 38)));
        // An empty deck of 33 draws no backs, as an empty one of 36.
        assertTrue(deck(v, "##", 37, 33).sameAs(deck(v, "##", 37, 36)));
    }
}
