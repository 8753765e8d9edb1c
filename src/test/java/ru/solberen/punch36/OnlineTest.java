/*
 * Exercises the app's online jobs against a local HTTP server that up() starts before each test
 * and down() stops after it: accounts, saved logins, competitions, the world table and statistics.
 * Tests drive the activity through their own tap and click helpers, which run frames after each
 * input, and cross-check server state with post(), which sends requests as another player's device
 * would. Jobs the licence would block need licensed() or joined(), which set GAMES fields directly
 * before using the account form. Results are read from static fields of CARDS, CARDS0 and GAMES,
 * and the last test repeats the jobs with the server stopped.
 */
package ru.solberen.punch36;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.*;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Arrays;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import ru.solberen.stubs.ServerStandIn;
import ru.solberen.units.CARDS;
import ru.solberen.units.CARDS0;
import ru.solberen.units.GAMES;

/** The online jobs, driven through MainActivity against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = Start.SCREEN)
public class OnlineTest {
  /**
   * A new server per test, so member counts and tables begin empty.
   */
  ServerStandIn server;
  Host host;

  @Before
  public void up() throws Exception {
    // Must run before start(), since launch already reaches the server: the statistics test sees
    // that launch counted.
    server = ServerStandIn.startForApp(RuntimeEnvironment.getApplication());
  }

  @After
  public void down() {
    server.stop();
  }

  /** A tap as Host.tap, but the menu's candles never stop, so outside a game a few frames are drawn. */
  void tap(float x, float y) {
    // Down and up share the start time; the up event is 50 ms later so the view sees a short tap.
    long t = SystemClock.uptimeMillis();
    host.decor().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
    host.decor().dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    // In a game (mode 1) 3000 frames let play run on until input is needed; elsewhere 40 frames
    // are enough.
    host.frames(host.mode() == 1 ? 3000 : 40);
  }

  void tap(int left, int top, int right, int bottom) {
    // Taps the rectangle's centre: (10, 20, 50, 60) taps (30, 40).
    tap((left + right) / 2f, (top + bottom) / 2f);
  }

  void click(String id) {
    // performClick runs the listener directly; the frames then let the screen catch up.
    host.view(id).performClick();
    host.frames(40);
  }

  void start() {
    host = new Host();
    tap(400, 144); // Full Version
    assertEquals(6, host.mode());
  }

  void restart() throws Exception {
    host.stop();
    start();
  }

  /** Main menu → account area → the form's toggle button. */
  void openForm() {
    tap(CARDS.aAcc, CARDS.bAcc, CARDS.cAcc, CARDS.dAcc);
    assertEquals(21, host.mode());
    // buttonA1 toggles the form; closeForm clicks it again and expects the main menu.
    click("buttonA1");
  }

  void closeForm() {
    click("buttonA1");
    assertEquals(6, host.mode());
  }

  /**
   * Fills all five fields and presses create; the message line then holds a refusal, the success
   * text, or an empty string when the server cannot be reached.
   */
  String create(String nick, String pw, String mail) {
    host.type("EditTextA1", nick);
    host.type("EditTextA2", pw);
    host.type("EditTextA3", mail);
    host.type("EditTextA4", "Omsk");
    host.type("EditTextA5", "Russia");
    click("buttoncreate");
    return text("TextViewMes");
  }

  /**
   * Logging in uses buttonexit, whose caption switches between "Log In" and "Log Out".
   */
  String logIn(String nick, String pw) {
    host.type("EditTextA1", nick);
    host.type("EditTextA2", pw);
    click("buttonexit");
    return text("TextViewMes");
  }

  String text(String id) {
    return ((TextView) host.view(id)).getText().toString();
  }

  String str(String name) {
    MainActivity a = host.activity;
    // Localized strings end in the language number, so "L_AcWr5_" with W_L 1 looks up L_AcWr5_1.
    return a.getString(a.getResources().getIdentifier(name + CARDS.W_L, "string", a.getPackageName()));
  }

  /** The freeware state start-up gives when the demo answer says so; for jobs the licence would block. */
  void licensed() {
    GAMES.LicStat = 1;
    GAMES.Demo = false;
  }

  /** Another player's request to the server, as their device would send it. */
  String[] post(String script, String... kv) throws Exception {
    // Every request starts with the same game and version fields; kv alternates names and values,
    // so it needs an even length, and only values are URL-encoded.
    StringBuilder b = new StringBuilder("n_g=95&v_g=0&vgt=6.0S");
    for (int i = 0; i < kv.length; i += 2) b.append('&').append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
    HttpURLConnection c = (HttpURLConnection) new URL(server.url() + script).openConnection();
    c.setDoOutput(true);
    c.getOutputStream().write(b.toString().getBytes(UTF_8));
    // Splitting with -1 keeps trailing empty lines, so field indexes keep their place.
    return new String(c.getInputStream().readAllBytes(), UTF_8).split("\n", -1);
  }

  /**
   * Registers an account straight on the server; Riga and Latvia are what the login test expects
   * the form to load.
   */
  void account(String nick, String pw) throws Exception {
    post("users.php", "op", "ac_create", "nick", nick, "pw", pw, "email", nick + "@x.org", "city", "Riga", "country1", "Latvia",
        "country2", "1-LVA", "sex", "W", "dater", "01.02.2020", "r01", "xxx", "r02", "xxx", "r03", "xxx", "r04", "0", "r05", "0", "r06", "0");
  }

  /**
   * Writes a competition record: kon games played and the rating that the place and top-ten pages
   * read.
   */
  void record(String nick, String pw, int kon, double rating) throws Exception {
    post("indexcrd07.php", "op", "game_set", "nick", nick, "pw", pw, "game", GAMES.AcGameID, "kon", "" + kon, "konl", "" + kon,
        "score", "0", "best", "0", "sessions", "0", "rating", "" + rating, "r1", "", "r2", "");
  }

  void tapBtn(int x, int y) {
    tap(x, y, x + CARDS.KnopL, y + CARDS.KnopH);
  }

  /** Plays the running game (game 2, the default) to its end: bids, "enough" when asked, next deal. */
  void playToEnd() {
    // Up to 600 button taps: "enough" (button 8) when the game shows state (3, 1), otherwise
    // button 7; the loop ends on the final screen (6, 1) once CanToMenu is set.
    for (int i = 0; i < 600 && !(CARDS.XX == 6 && CARDS.YY == 1 && CARDS.CanToMenu); i++) {
      if (CARDS.XX == 3 && CARDS.YY == 1) tapBtn(CARDS.xBtn8, CARDS.yBtn8);
      else tapBtn(CARDS.xBtn7, CARDS.yBtn7);
    }
    assertTrue(CARDS.CanToMenu);
  }

  /** Creates and joins the competitions with a fresh account, back on the main menu. */
  void joined(String nick) {
    licensed();
    openForm();
    // The account must be created first; checkBox1 then joins, raising AcOpen from 2 to 3.
    assertEquals(str("L_AcCreateY_"), create(nick, "pass1", nick + "@mail.org"));
    click("checkBox1");
    assertEquals(3, GAMES.AcOpen);
    closeForm();
  }

  @Test
  public void accountFormCreatesAndRefuses() {
    start();
    openForm();
    assertEquals("Members: 0", text("TextViewA1"));
    // Each refusal names one bad field: empty nick, three-letter password, mail without "@";
    // AcOpen stays 1, logged out.
    assertEquals(str("L_AcWr5_"), create("", "pass1", "ann@mail.org"));
    assertEquals(str("L_AcWr4_"), create("Ann", "abc", "ann@mail.org"));
    assertEquals(str("L_AcWr3_"), create("Ann", "pass1", "ann.mail.org"));
    assertEquals(1, GAMES.AcOpen);
    assertEquals(str("L_AcCreateY_"), create("Ann", "pass1", "ann@mail.org"));
    // A created account is logged in at once (AcOpen 2) and the member count rises.
    assertEquals(2, GAMES.AcOpen);
    assertEquals("Members: 1", text("TextViewA1"));
    assertEquals("Log Out", text("buttonexit"));
    click("buttonexit");
    // After logging out, the same nick is refused even with another password and mail.
    assertEquals(str("L_AcEstNick_"), create("Ann", "other1", "ann2@mail.org"));
    assertEquals(1, GAMES.AcOpen);
    assertEquals(str("L_AcCreateY_"), create("Bea", "pass2", "bea@mail.org"));
    assertEquals("Members: 2", text("TextViewA1"));
  }

  @Test
  public void logInLogOutAndWrongPassword() throws Exception {
    account("Cleo", "secret1");
    start();
    openForm();
    // A wrong password leaves the form logged out; the right one gives an empty message and loads
    // the account's city and country.
    assertEquals(str("L_AcEnterErr_"), logIn("Cleo", "secret2"));
    assertEquals(1, GAMES.AcOpen);
    assertEquals("", logIn("Cleo", "secret1"));
    assertEquals(2, GAMES.AcOpen);
    assertEquals("Riga", text("EditTextA4"));
    assertEquals("Latvia", text("EditTextA5"));
    assertEquals("Log Out", text("buttonexit"));
    click("buttonexit");
    assertEquals(1, GAMES.AcOpen);
    assertEquals("Log In", text("buttonexit"));
  }

  @Test
  public void savedLoginLogsInAtStartUntilDeleted() throws Exception {
    account("Dora", "secret1");
    start();
    openForm();
    logIn("Dora", "secret1");
    // buttonsave keeps the login so the next launch logs in by itself; after buttondelete the
    // launch that follows stays logged out.
    click("buttonsave");
    restart();
    assertEquals(2, GAMES.AcOpen);
    openForm();
    assertEquals("Dora", text("EditTextA1"));
    assertEquals("Log Out", text("buttonexit"));
    assertTrue(host.view("buttondelete").isEnabled());
    click("buttondelete");
    restart();
    assertEquals(1, GAMES.AcOpen);
  }

  @Test
  public void joinAndLeaveTheCompetitions() {
    start();
    joined("Eve");
    assertEquals(3, GAMES.AcOpen);
    assertTrue(CARDS0.WTGood); // the competition data loaded on closing the form
    openForm();
    // The box shows the joined state; unticking leaves the competitions, and closing the form
    // keeps AcOpen at 2.
    assertTrue(((android.widget.CheckBox) host.view("checkBox1")).isChecked());
    click("checkBox1");
    assertEquals(2, GAMES.AcOpen);
    closeForm();
    assertEquals(2, GAMES.AcOpen);
    openForm();
    // Joined again, then the server is stopped: competition slot 3 now gives a "No Connect!" toast
    // and the menu stays.
    click("checkBox1");
    closeForm();
    server.stop();
    host.report();
    tap(CARDS.aBtnPl3, CARDS.bBtnPl3, CARDS.cBtnPl3, CARDS.dBtnPl3);
    assertTrue(host.report().contains("toasts=[No Connect!]"));
    assertEquals(6, host.mode());
  }

  @Test
  public void accountPagesShowPlaceTopTenAndBalance() throws Exception {
    start();
    account("Finn", "secret1");
    // Finn holds a 12.5 rating while Gus, created through the form, has none, so Gus ranks second.
    record("Finn", "secret1", 5, 12.5);
    openForm();
    create("Gus", "pass1", "gus@mail.org");
    // buttonA2 opens the account pages: 22 place, 23 top ten, 24 balance, stepped forward with the
    // next button and back with the previous one.
    click("buttonA2"); // ACCOUNT: page 22
    assertEquals(22, host.mode());
    assertTrue(CARDS0.WTGood);
    assertEquals(2, CARDS0.AcGame.Place); // rating 0 behind Finn's 12.5
    tap(CARDS.aBtnNe, CARDS.bBtnNe, CARDS.cBtnNe, CARDS.dBtnNe);
    assertEquals(23, host.mode());
    assertTrue(GAMES.WTGood);
    assertEquals("Finn", GAMES.AcTop10[1].Nick);
    assertEquals(12.5, GAMES.AcTop10[1].Rating, 1e-9);
    // The second row is empty: only Finn is listed.
    assertEquals("", GAMES.AcTop10[2].Nick);
    tap(CARDS.aBtnNe, CARDS.bBtnNe, CARDS.cBtnNe, CARDS.dBtnNe);
    assertEquals(24, host.mode());
    assertEquals(0, GAMES.AcUser.R04);
    assertEquals(0, GAMES.Price);
    // With balance and price both 0, Buy changes nothing: no online licence, demo mode kept, and
    // the server still returns the 80-character block of "N" for Gus.
    tap(CARDS.aAcDiDs2, CARDS.bAcDiDs2, CARDS.cAcDiDs2, CARDS.dAcDiDs2); // Buy: nothing for sale
    assertEquals(24, host.mode());
    assertFalse(GAMES.LicOnLine);
    assertTrue(GAMES.Demo);
    assertEquals("N".repeat(80), post("users.php", "op", "lics_get", "nick", "Gus", "pw", "pass1", "block", "1")[1]);
    tap(CARDS.aBtnPr, CARDS.bBtnPr, CARDS.cBtnPr, CARDS.dBtnPr);
    assertEquals(23, host.mode());
    tap(CARDS.aBtnAc, CARDS.bBtnAc, CARDS.cBtnAc, CARDS.dBtnAc);
    assertEquals(6, host.mode());
  }

  @Test
  public void topUpCopiesTheNickAndOpensItsPage() {
    start();
    openForm();
    create("Hal", "pass1", "hal@mail.org");
    click("buttonA2");
    tap(CARDS.aBtnNe, CARDS.bBtnNe, CARDS.cBtnNe, CARDS.dBtnNe);
    tap(CARDS.aBtnNe, CARDS.bBtnNe, CARDS.cBtnNe, CARDS.dBtnNe);
    host.report();
    // The top-up button opens the top-up link from GAMES, shows the clipboard toast and copies the
    // nick joined by "#" to the L_AcDiDsAdd_ text.
    tap(CARDS.aAcDiDs1, CARDS.bAcDiDs1, CARDS.cAcDiDs1, CARDS.dAcDiDs1);
    String r = host.report();
    assertTrue(r, r.contains("intents=[android.intent.action.VIEW " + GAMES.LinkYandex + "]"));
    assertTrue(r, r.contains("toasts=[" + str("L_AcClip_") + "]"));
    ClipboardManager clip = (ClipboardManager) host.activity.getSystemService(Context.CLIPBOARD_SERVICE);
    assertEquals("Hal#" + str("L_AcDiDsAdd_"), clip.getText().toString());
  }

  @Test
  public void competitionGameIsBookedAtItsEnd() throws Exception {
    start();
    joined("Ivy");
    host.report();
    // Slot 3 starts a competition session: a toast, mode 1 and AcGameOn set.
    tap(CARDS.aBtnPl3, CARDS.bBtnPl3, CARDS.cBtnPl3, CARDS.dBtnPl3);
    assertTrue(host.report().contains("toasts=[" + str("L_AcMes3_") + "]"));
    assertEquals(1, host.mode());
    assertTrue(GAMES.AcGameOn);
    // The server already holds the open session: field 1 is MaxNet games and field 6 the -100
    // rating charged in advance.
    String[] opened = post(GAMES.Index, "op", "game_get", "nick", "Ivy", "pw", "pass1", "game", GAMES.AcGameID);
    assertEquals("" + CARDS.MaxNet, opened[1]);
    assertEquals(-100, Double.parseDouble(opened[6]), 1e-9); // the worst result pre-charged
    // The popup menu is refused while the session is open, so the game can only end by playing it.
    tap(CARDS.aPopupMenu, CARDS.bPopupMenu, CARDS.cPopupMenu, CARDS.dPopupMenu);
    assertEquals(1, host.mode()); // refused while the session is open
    playToEnd();
    // Res is read before leaving; the booked record must then hold MaxNet games in field 2, that
    // result in field 3 and the rating GAMES.AcRatingUp computes from the -100 charge.
    int res = CARDS.Res;
    tapBtn(CARDS.xBtn8, CARDS.yBtn8);
    assertEquals(6, host.mode());
    assertFalse(GAMES.AcGameOn);
    String[] booked = post(GAMES.Index, "op", "game_get", "nick", "Ivy", "pw", "pass1", "game", GAMES.AcGameID);
    assertEquals("" + CARDS.MaxNet, booked[2]);
    assertEquals("" + res, booked[3]);
    assertEquals(GAMES.AcRatingUp(-100, CARDS.MaxNet, res, CARDS.CrushAc, CARDS.MaxKons), Double.parseDouble(booked[6]), 1e-9);
  }

  @Test
  public void worldTableShowsCountAndTopTenOfBothTables() throws Exception {
    // Twelve results in table 2 with scores 10 to 120, so P12 leads and the tenth row is P3's 30.
    for (int i = 1; i <= 12; i++)
      post("wt.php", "op", "wt_write", "x_g", "2", "table", "2", "nick", "P" + i, "country", "UK", "city", "Leeds", "sex", "M",
          "score", "" + i * 10, "r8", "#", "r9", "#");
    account("Jo", "secret1");
    // Jo's result goes to the account table 3, which the second read button shows.
    post("wt.php", "op", "wt_write", "x_g", "2", "table", "3", "nick", "Jo", "country", "Latvia", "city", "Riga", "sex", "W",
        "score", "77", "r8", "#", "r9", "#", "acnick", "Jo", "acpw", "secret1");
    start();
    tap(CARDS.aEarth, CARDS.bEarth, CARDS.cEarth, CARDS.dEarth);
    assertEquals(7, host.mode());
    assertTrue(GAMES.WTGood);
    assertEquals("P12", GAMES.WTNick[1]);
    assertEquals("1", GAMES.WTPlace[1]);
    assertEquals("30", GAMES.WTScore[10]);
    tap(CARDS.aReadWTAc, CARDS.bReadWTAc, CARDS.cReadWTAc, CARDS.dReadWTAc);
    assertEquals(3, GAMES.ShowWindows);
    assertTrue(GAMES.WTGood);
    assertEquals("Jo", GAMES.WTNick[1]);
    // Rows with no entry show "#".
    assertEquals("#", GAMES.WTNick[2]);
    tap(10, 10);
    assertEquals(6, host.mode());
  }

  @Test
  public void sendingAResultGetsItsPlaceOnce() throws Exception {
    account("Kim", "secret1");
    post("wt.php", "op", "wt_write", "x_g", "2", "table", "3", "nick", "Kim", "country", "UK", "city", "Hull", "sex", "M",
        "score", "1000", "r8", "#", "r9", "#", "acnick", "Kim", "acpw", "secret1");
    start();
    joined("Lea");
    // Lea's played count leaves exactly MaxNet games, so the next session completes MaxKons.
    record("Lea", "pass1", CARDS.MaxKons - CARDS.MaxNet, 0); // the last session of the series
    tap(CARDS.aBtnPl3, CARDS.bBtnPl3, CARDS.cBtnPl3, CARDS.dBtnPl3);
    playToEnd();
    tapBtn(CARDS.xBtn8, CARDS.yBtn8);
    // Finishing the series leads to menu 5 and sends the result by itself, placed 2 behind the
    // 1000 already in table 3.
    assertEquals(5, host.modeMenu());
    assertTrue(GAMES.WTAccount);
    assertEquals("2", GAMES.WTPlaceX); // sent by itself, behind Kim's 1000
    assertEquals("2", post("wt.php", "op", "wt_count", "x_g", "2", "table", "3")[1]);
    // Pressing send again adds no second row; the count stays 2.
    tap(CARDS.aBtnSend, CARDS.bBtnSend, CARDS.cBtnSend, CARDS.dBtnSend);
    assertEquals("2", post("wt.php", "op", "wt_count", "x_g", "2", "table", "3")[1]);
    assertEquals(0, GAMES.AcUser.R04); // no DiDs credited
  }

  @Test
  public void statisticsCountLaunchesAndOneLike() throws Exception {
    start();
    // Field 1 of the reply counts launches: 1 after this start, 2 after the restart below.
    assertArrayEquals(new String[] {"0", "1", "1"}, Arrays.copyOf(post("stat.php", "op", "stat_read", "x_g", "95"), 3));
    tap(CARDS.aStat, CARDS.bStat, CARDS.cStat, CARDS.dStat);
    assertEquals(9, host.mode());
    assertTrue(GAMES.WTGood);
    assertEquals(0, GAMES.Stat3);
    host.report();
    // The first like plays its sound and the second plays nothing; after the new launch Stat3
    // reads 1.
    tap(CARDS.aBtnLike, CARDS.bBtnLike, CARDS.cBtnLike, CARDS.dBtnLike);
    assertTrue(host.report().contains("sounds=[tomenk]"));
    tap(CARDS.aBtnLike, CARDS.bBtnLike, CARDS.cBtnLike, CARDS.dBtnLike); // spent
    assertTrue(host.report().contains("sounds=[]"));
    tap(10, 10);
    assertEquals(6, host.mode());
    restart();
    assertArrayEquals(new String[] {"0", "2", "1"}, Arrays.copyOf(post("stat.php", "op", "stat_read", "x_g", "95"), 3));
    tap(CARDS.aStat, CARDS.bStat, CARDS.cStat, CARDS.dStat);
    assertEquals(1, GAMES.Stat3);
  }

  @Test
  public void withoutTheServerEachJobSaysNoConnect() {
    // With no server every job fails without leaving its screen in a bad state: launch falls back
    // to licence status 2, reads report no connection and the like plays the error sound.
    server.stop();
    start();
    assertEquals(2, GAMES.LicStat); // no answer: the "No Internet?" banner
    tap(CARDS.aStat, CARDS.bStat, CARDS.cStat, CARDS.dStat);
    assertFalse(GAMES.WTGood); // "No Connect"
    host.report();
    tap(CARDS.aBtnLike, CARDS.bBtnLike, CARDS.cBtnLike, CARDS.dBtnLike);
    assertTrue(host.report().contains("sounds=[wrongs]"));
    assertFalse(CARDS.OWasLike);
    tap(10, 10);
    tap(CARDS.aEarth, CARDS.bEarth, CARDS.cEarth, CARDS.dEarth);
    assertEquals(7, host.mode());
    assertFalse(GAMES.WTGood);
    tap(CARDS.aReadWTAc, CARDS.bReadWTAc, CARDS.cReadWTAc, CARDS.dReadWTAc);
    assertFalse(GAMES.WTGood);
    assertEquals("#", GAMES.WTNick[1]);
    tap(10, 10);
    openForm();
    assertEquals("Members: ?", text("TextViewA1"));
    // Create gives an empty message rather than a refusal, and logging in returns the wrong-entry
    // text.
    assertEquals("", create("Max", "pass1", "max@mail.org"));
    assertEquals(1, GAMES.AcOpen);
    assertEquals(str("L_AcEnterErr_"), logIn("Max", "pass1"));
    click("buttonA2");
    assertEquals(22, host.mode());
    assertFalse(CARDS0.WTGood); // "No Connect"
    // The account pages still open and page through, each showing no connection, and the account
    // button returns to the main menu.
    tap(CARDS.aBtnNe, CARDS.bBtnNe, CARDS.cBtnNe, CARDS.dBtnNe);
    assertEquals(23, host.mode());
    assertFalse(GAMES.WTGood);
    tap(CARDS.aBtnAc, CARDS.bBtnAc, CARDS.cBtnAc, CARDS.dBtnAc);
    assertEquals(6, host.mode());
  }
}
