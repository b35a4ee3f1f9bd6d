/*
 * Runs the app under Robolectric through its account form, its pages and the account game, using
 * taps and clicks. It checks the results in the app's views, in the GAMES and CARDS0 statics and
 * in the server's balance through GameServer.credit. Helpers build the common paths: menu opens
 * the menu, form shows the account form, create makes the fixed account, dids reaches page 24, and
 * buyLicence spends a credited balance there. record reads the server's record without disturbing
 * the app's. Each test starts from menu, which sets the Screen the helpers use.
 */
package ru.solberen.rams;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import com.sun.net.httpserver.HttpServer;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;
import ru.solberen.server.GameServer;
import ru.solberen.units.CARDS0;
import ru.solberen.units.GAMES;

/**
 * The account form (layout macc), its buttons, the account pages 22-24 and the
 * account game. The tests that buy the licence run each in a sandbox of its own (a package name
 * of their own in @Config), so that the licence stays there and every other start is demo.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AccountTest {
    static final String NICK = "Ann", PW = "secret1";
    /**
     * FIELDS is ordered nick, password, e-mail, city, country, which is also the order in which
     * the form's checks report bad fields.
     */
    static final int[] FIELDS = {R.id.EditTextA1, R.id.EditTextA2, R.id.EditTextA3, R.id.EditTextA4, R.id.EditTextA5};
    Screen s;

    Screen menu() throws Exception {
        s = new Screen().frames(3);
        return s.tap(640, 216);
    }

    View v(int id) {
        return s.activity.findViewById(id);
    }

    String text(int id) {
        return ((TextView) v(id)).getText().toString();
    }

    /** A click as a player makes it: only on a shown, enabled view. */
    void click(int id) {
        // Asserting shown and enabled first makes a click on a hidden or disabled button fail the
        // test. performClick alone would still run the listener.
        assertTrue(v(id).isShown() && v(id).isEnabled());
        v(id).performClick();
        // Three frames let the app react before the next assertion.
        s.frames(3);
    }

    void fill(String... fields) {
        // Fewer values than fields leave the rest as they are, so fill(NICK, PW) changes only the
        // login pair.
        for (int i = 0; i < fields.length; i++) ((EditText) v(FIELDS[i])).setText(fields[i]);
    }

    /** The star icon, then OK shows the form. */
    void form() {
        s.tap(1232, 212);
        click(R.id.buttonA1ok);
    }

    void create() {
        form();
        fill(NICK, PW, "ann@mail.ru", "Omsk", "Russia");
        click(R.id.buttoncreate);
    }

    /** Page 24 of the open account. */
    void dids() {
        click(R.id.buttonA2);
        s.tap(1196, 53).tap(1196, 53);
        assertEquals(24, s.activity.Mode);
    }

    /** The test's own Price DiDs, read by logging in again, buy the licence on page 24. */
    void buyLicence() {
        create();
        // credit(NICK, x) adds x to the account's balance on the server. With 0 it reads the
        // balance, as the asserts below use it.
        GameServer.credit(NICK, GAMES.Price);
        // The two exits log out and then in again, so the app reads the new balance.
        click(R.id.buttonexit);
        click(R.id.buttonexit);
        dids();
        s.tap(640, 512);
        s.tap(84, 53).tap(84, 53).tap(84, 53); // back to the form
        click(R.id.buttonA1ok);
    }

    /** The account's record on the server, leaving the one in memory as it was. */
    CARDS0.TDiDGame record() {
        CARDS0.TDiDGame mine = CARDS0.AcGame;
        // UsersReadGameCARDS writes into the static AcGame, so a fresh object is swapped in and
        // the old one is put back afterwards.
        CARDS0.AcGame = new CARDS0.TDiDGame();
        CARDS0.UsersReadGameCARDS(NICK, PW, GAMES.AcGameID);
        CARDS0.TDiDGame read = CARDS0.AcGame;
        CARDS0.AcGame = mine;
        return read;
    }

    @Test
    @Config(instrumentedPackages = "sandbox.licence")
    public void buyingTheLicenceWithDiDsEndsTheDemoAndOpensTheCheckBox() throws Exception {
        menu();
        // A fresh sandbox starts in demo.
        assertTrue(GAMES.Demo);
        buyLicence();
        assertTrue(GAMES.LicOnLine);
        assertFalse(GAMES.Demo);
        // The full price was taken: the balance is zero both in the app and on the server, and the
        // flag at index 35 of the first 80 games is now "Y".
        assertEquals(0, GAMES.AcUser.R04);
        assertEquals(0, GameServer.credit(NICK, 0));
        assertEquals('Y', GAMES.UsersReadLics(true).charAt(35));

        // The check box toggles playing in the account, between AcOpen 3 and 2.
        click(R.id.checkBox1);
        assertEquals(3, GAMES.AcOpen);
        click(R.id.checkBox1);
        assertEquals(2, GAMES.AcOpen);

        // The licence goes with the account: logging in to one without it takes it back
        click(R.id.buttonexit);
        // After the logout the form is free again. Bob's account is made and opened, then logged
        // out and logged in again.
        fill("Bob", "bob12", "bob@mail.ru", "Omsk", "Russia");
        click(R.id.buttoncreate);
        click(R.id.buttonexit);
        fill("Bob", "bob12");
        click(R.id.buttonexit);
        assertEquals(2, GAMES.AcOpen);
        assertFalse(GAMES.LicOnLine | v(R.id.checkBox1).isEnabled());
    }

    @Test
    @Config(instrumentedPackages = "sandbox.game")
    public void theAccountGameCountsAsLostUntilItEndsAndSendsTheSession() throws Exception {
        menu();
        buyLicence();
        click(R.id.checkBox1);
        click(R.id.buttonA1ok);
        // A saved record: the next game is the 25th of the session
        CARDS0.TDiDGame saved = new CARDS0.TDiDGame();
        // Kon 24 makes the next game the 25th, so the window is 25 and the start's rating is 10 +
        // (-500 - 10) / 25 = -10.4.
        saved.Kon = saved.KonL = 24;
        saved.Score = 100;
        saved.Best = 50;
        saved.Rating = 10;
        CARDS0.UsersSaveGameCARDS(NICK, PW, GAMES.AcGameID, saved);

        // Starting the game must already have saved the crushing loss, before any card is played.
        s.tap(640, 604);
        assertTrue(GAMES.AcGameOn);
        CARDS0.TDiDGame r = record();
        double down = 10 + (-500 - 10) / 25.0;
        assertEquals(25, r.Kon);
        assertEquals(down, r.Rating, 1e-9);
        assertEquals(0, r.KonL);

        SendTest.play(s);
        int res = s.view().Res - 100; // the session's total less the saved score
        r = record();
        // The end puts res in the loss's place with the same window of 25. It raises Sessions to 1
        // and raises Best only when the session's total beats 50.
        assertEquals(down + (res + 500) / 25.0, r.Rating, 1e-9);
        assertEquals(1, r.Sessions);
        assertEquals(0, r.KonL);
        assertEquals(Math.max(50, res + 100), r.Best);
        assertEquals(5, s.activity.ModeMenu);
        assertEquals(NICK, s.activity.NewName);
        s.frames(3);
        assertEquals("1", GAMES.WTPlaceX); // sent to the account top
        // Place 1 in the account top pays Bonus1 both to the server balance and to AcUser.R04.
        assertEquals(CARDS0.Bonus1, GameServer.credit(NICK, 0)); // the prize for place 1
        assertEquals(CARDS0.Bonus1, GAMES.AcUser.R04);

        s.tap(640, 678); // the send screen's Ok
        assertEquals(1, s.activity.ModeMenu);
        // With the server gone, the next start fails: a toast appears, the app goes back to mode 6
        // and no account game runs.
        GameServer.stop();
        s.tap(640, 604);
        assertEquals("No Connect!", ShadowToast.getTextOfLatestToast());
        assertEquals(6, s.activity.Mode);
        assertFalse(GAMES.AcGameOn);
    }

    @Test
    public void createShowsOneMessageForTheFirstBadFieldThenMakesTheAccount() throws Exception {
        menu().tap(1232, 212);
        assertEquals(21, s.activity.Mode);
        click(R.id.buttonA1ok);
        assertEquals("Members: 0", text(R.id.TextViewA1));

        // Every field is wrong; each mend brings the next message, by nick, password, e-mail, city, country
        fill("Аня", "abc", "ann.mail.ru", "", "X");
        String[] fixed = {NICK, PW, "ann@mail.ru", "Omsk", "Russia"};
        String[] said = {"Check the nick", "Check the password", "Check the e-mail", "Check the city", "Check the country"};
        // Each pass shows one message only, for the first bad field, and creates nothing; then
        // that field is mended.
        for (int i = 0; i < 5; i++) {
            click(R.id.buttoncreate);
            assertEquals(said[i], text(R.id.TextViewMes));
            assertEquals(-1, GameServer.credit(NICK, 0)); // no such account yet
            ((EditText) v(FIELDS[i])).setText(fixed[i]);
        }
        click(R.id.buttoncreate);

        assertEquals("Account created", text(R.id.TextViewMes));
        assertEquals("Members: 1", text(R.id.TextViewA1));
        assertEquals(2, GAMES.AcOpen);
        assertEquals("Log Out", text(R.id.buttonexit));
        // An open account locks the nick and the create and delete buttons, and only save stays
        // enabled.
        assertFalse(v(R.id.EditTextA1).isEnabled() | v(R.id.buttoncreate).isEnabled() | v(R.id.buttondelete).isEnabled());
        assertTrue(v(R.id.buttonsave).isEnabled());
        assertFalse(v(R.id.checkBox1).isEnabled()); // demo: no playing in the account
        click(R.id.buttonA1ok);
        assertEquals(6, s.activity.Mode);
    }

    @Test
    public void logInOutSaveDeleteAndTheSavedLoginAtTheNextStart() throws Exception {
        menu();
        create();
        click(R.id.buttonexit);
        assertEquals(1, GAMES.AcOpen);
        assertEquals("Log In", text(R.id.buttonexit));
        assertTrue(v(R.id.EditTextA1).isEnabled() & v(R.id.buttoncreate).isEnabled());
        assertFalse(v(R.id.buttonsave).isEnabled());

        // A taken nick is refused. With the wrong password still in the form, Log In fails too.
        fill(NICK, "other12", "bob@mail.ru", "Omsk", "Russia");
        click(R.id.buttoncreate);
        assertEquals("This nick is already taken", text(R.id.TextViewMes));
        click(R.id.buttonexit); // the wrong password
        assertEquals(1, GAMES.AcOpen);
        assertEquals("Log In", text(R.id.buttonexit));

        fill(NICK, PW);
        click(R.id.buttonexit);
        assertEquals(2, GAMES.AcOpen);
        assertEquals("Log Out", text(R.id.buttonexit));
        assertEquals("ann@mail.ru", text(R.id.EditTextA3)); // read from the server
        assertFalse(v(R.id.EditTextA1).isEnabled());

        // Save keeps the nick in the "Account" preferences, and the buttons swap: save off, delete
        // on.
        click(R.id.buttonsave);
        assertEquals(NICK, s.activity.getSharedPreferences("Account", Context.MODE_PRIVATE).getString("Nick", ""));
        assertFalse(v(R.id.buttonsave).isEnabled());
        assertTrue(v(R.id.buttondelete).isEnabled());

        // The next start (the stand-in restarts empty, so the account is made there again)
        GAMES.TUser user = GAMES.AcUser;
        s = new Screen();
        // PHPPath is read back from the "Champions" preferences so that the direct UsersCreateAc
        // call reaches the server. AcUser is then emptied, so AcOpen 2 and the password can only
        // come from the saved login.
        GAMES.PHPPath = RuntimeEnvironment.getApplication().getSharedPreferences("Champions", 0).getString("PHPPath", "");
        GAMES.UsersCreateAc(user);
        GAMES.AcUser = new GAMES.TUser();
        s.frames(3).tap(640, 216);
        assertEquals(2, GAMES.AcOpen);
        assertEquals(PW, GAMES.AcUser.Pw);

        form();
        click(R.id.buttondelete);
        // Delete clears the saved nick to "".
        assertEquals("", s.activity.getSharedPreferences("Account", Context.MODE_PRIVATE).getString("Nick", "?"));
        assertTrue(v(R.id.buttonsave).isEnabled());
        assertFalse(v(R.id.buttondelete).isEnabled());

        // No server: Log In fails and the count is unknown
        click(R.id.buttonexit);
        // The account is logged out while the server is still up; the server is then stopped, so
        // the next Log In finds no server.
        GameServer.stop();
        click(R.id.buttonexit);
        assertEquals(1, GAMES.AcOpen);
        assertEquals("Members: ?", text(R.id.TextViewA1));
    }

    @Test
    public void pagesShowTheRecordTheTopTenAndTheBalance() throws Exception {
        menu();
        create();
        CARDS0.TDiDGame game = new CARDS0.TDiDGame();
        game.Rating = 12.5;
        CARDS0.UsersSaveGameCARDS(NICK, PW, GAMES.AcGameID, game);
        GAMES.TUser bob = new GAMES.TUser();
        bob.Nick = "Bob";
        bob.Pw = "bob1";
        GAMES.UsersCreateAc(bob);
        game.Rating = 20;
        CARDS0.UsersSaveGameCARDS("Bob", "bob1", GAMES.AcGameID, game);

        click(R.id.buttonA2);
        assertEquals(22, s.activity.Mode);
        // Ann's rating of 12.5 is below Bob's 20, so she takes place 2 and Bob heads the top ten.
        assertEquals(12.5, CARDS0.AcGame.Rating, 0);
        assertEquals(2, CARDS0.AcGame.Place);
        s.tap(1196, 53);
        assertEquals(23, s.activity.Mode);
        assertEquals("Bob", GAMES.AcTop10[1].Nick);
        assertEquals(NICK, GAMES.AcTop10[2].Nick);
        s.tap(1196, 53).tap(640, 432); // top up
        ClipboardManager clip = (ClipboardManager) s.activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // Top up copies the nick and a tag to the clipboard and opens the top-up page held in
        // GAMES.
        assertEquals(NICK + "#DiDs top-up", clip.getText().toString());
        assertEquals(GAMES.LinkYandex, shadowOf(s.activity).getNextStartedActivity().getDataString());

        s.tap(640, 512); // buy with 0 DiDs: too few
        assertFalse(GAMES.LicOnLine);
        assertEquals('N', GAMES.UsersReadLics(true).charAt(35));

        s.tap(640, 672);
        assertEquals(6, s.activity.Mode);
        s.tap(1232, 212);
        assertEquals(24, s.activity.Mode);
        // Three back taps return from page 24 to the form, as in buyLicence.
        s.tap(84, 53).tap(84, 53).tap(84, 53);
        assertEquals(21, s.activity.Mode);
        assertTrue(v(R.id.buttonA1ok).isShown());
    }

    @Test
    public void aRefusedDebitSavesNoLicenceFlag() throws Exception {
        menu();
        create();
        GameServer.credit(NICK, 100);
        click(R.id.buttonexit);
        click(R.id.buttonexit); // logging in again reads the balance
        dids();
        // A go-between that spends the DiDs elsewhere just before the debit arrives
        String real = GAMES.PHPPath;
        // Port 0 lets the system pick a free port on the loopback address.
        HttpServer proxy = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        proxy.createContext("/", x -> {
            byte[] body = x.getRequestBody().readAllBytes();
            // On the debit request the proxy first zeroes the balance on the server and then
            // forwards the same body to the real path. The server therefore refuses the debit, and
            // the app sees WTGood false.
            if (new String(body).contains("op=didsave")) GameServer.credit(NICK, -GameServer.credit(NICK, 0));
            HttpURLConnection c = (HttpURLConnection) new URL(real + x.getRequestURI().getPath().substring(1)).openConnection();
            c.setDoOutput(true);
            c.getOutputStream().write(body);
            byte[] answer = c.getInputStream().readAllBytes();
            x.sendResponseHeaders(200, answer.length);
            try (OutputStream o = x.getResponseBody()) {
                o.write(answer);
            }
        });
        proxy.start();
        // Pointing PHPPath at the proxy routes every exchange of the purchase through it; the real
        // path is restored afterwards.
        GAMES.PHPPath = "http://127.0.0.1:" + proxy.getAddress().getPort() + "/";
        s.tap(640, 512);
        proxy.stop(0);
        GAMES.PHPPath = real;

        // A refused debit must leave no licence: LicOnLine stays false, the demo stays on and the
        // flag is still "N".
        assertFalse(GAMES.LicOnLine);
        assertTrue(GAMES.Demo);
        assertEquals('N', GAMES.UsersReadLics(true).charAt(35));
    }
}
