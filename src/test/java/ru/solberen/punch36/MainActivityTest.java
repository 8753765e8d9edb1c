/*
 * Drives the app's menus through Robolectric the way a user does: each test launches a fresh Host,
 * taps screen coordinates taken from CARDS, clicks dialog buttons by id, and then checks the mode
 * and menu numbers, static game state in CARDS, GAMES, BRISC and PUNCHX, rendered pixels, sounds
 * heard, opened links and saved preferences. Every test but the first goes through start(), which
 * passes the launch screen by tapping "Full Version". restart() stops the host and runs start()
 * again, so a test can check what a new launch brings back. The app reports through static fields,
 * so assertions read them after each tap.
 */
package ru.solberen.punch36;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.TextView;
import java.util.Arrays;
import java.util.Collections;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import ru.solberen.units.BRISC;
import ru.solberen.units.CARDS;
import ru.solberen.units.GAMES;
import ru.solberen.units.PUNCHX;

/** The menu's jobs, from the start command's first screen, driven by taps and clicks as a user does. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = Start.SCREEN)
public class MainActivityTest {
  /**
   * The running app for the current test; launch() replaces it, so the helpers below always act on
   * the latest launch.
   */
  Host h;

  /** A process start. */
  void launch() throws Exception {
    h = new Host();
  }

  /** Launch and "Full Version": the main menu. */
  void start() throws Exception {
    launch();
    // (400, 144) is the launch screen's "Full Version" choice on the Start.SCREEN layout; the
    // first test taps (400, 336) for the slow one.
    h.tap(400, 144);
    // Mode 6 with menu 1 is the main menu; the launch screen itself is mode -1.
    assertEquals(6, h.mode());
    assertEquals(1, h.modeMenu());
    assertFalse(GAMES.Slow);
  }

  /**
   * Stops the current host and launches again through start(), so any value checked afterwards
   * must come back on a new launch.
   */
  void restart() throws Exception {
    h.stop();
    start();
  }

  /**
   * Returns the data URI of the next activity the app started, or null when there is none; each
   * call takes that intent off Robolectric's queue, so a link test calls it once per tap.
   */
  String opened() {
    Intent i = shadowOf(h.activity).getNextStartedActivity();
    return i == null ? null : i.getDataString();
  }

  /**
   * Counts the named sound in the host's sound log; tests take a count before an action and
   * compare it afterwards, since earlier steps may already have played it.
   */
  int heard(String sound) { return Collections.frequency(h.sounds(), sound); }

  /**
   * Crops the screen by left, top, right and bottom edges, the order the CARDS rectangles use;
   * width and height are the differences, so c must exceed a and d must exceed b.
   */
  Bitmap area(int a, int b, int c, int d) { return Bitmap.createBitmap(h.screen, a, b, c - a, d - b); }

  String text(String id) { return ((TextView) h.view(id)).getText().toString(); }

  /**
   * Reads from the "Champions" preferences file; null means the key was never written.
   */
  String pref(String key) { return h.activity.getSharedPreferences("Champions", 0).getString(key, null); }

  /**
   * Taps a button given by its top-left corner, sized by the common button width and height in
   * CARDS.
   */
  void button(int x, int y) { h.tap(x, y, x + CARDS.KnopL, y + CARDS.KnopH); }

  /** Demo: slot 1 asks for the profile; its Ok starts the game. */
  void playSlot1() {
    // The slot opens the profile prompt (mode 4); the first button1 click brings up the profile
    // form, the second confirms it and play starts in mode 1.
    h.tap(CARDS.aBtnPl1, CARDS.bBtnPl1, CARDS.cBtnPl1, CARDS.dBtnPl1);
    assertEquals(4, h.mode());
    h.click("button1");
    h.click("button1");
    assertEquals(1, h.mode());
  }

  @Test
  public void startWaitsThenOffersFullOrSlowUnderThePayBanner() throws Exception {
    launch();
    assertEquals(-1, h.mode()); // set by the "Please Wait..." frame
    assertEquals(Color.argb(255, 255, 100, 100), h.screen.getPixel(20, 40)); // the banner
    assertEquals(Color.argb(255, 255, 100, 100), h.screen.getPixel(220, 110)); // "Full Version"
    // The demo jingle plays once at launch.
    assertEquals(1, heard("demoli"));
    // The pay banner at (400, 48) opens the payment link but leaves the launch screen showing.
    h.tap(400, 48);
    assertEquals(GAMES.LinkPay, opened());
    assertEquals(-1, h.mode());
    h.tap(400, 336); // "Slow Version"
    assertEquals(6, h.mode());
    assertEquals(1, h.modeMenu());
    // "Slow Version" reaches the same main menu but sets GAMES.Slow.
    assertTrue(GAMES.Slow);
  }

  @Test
  public void gridChoosesEachGameAndItsCaptionAndRulesFollow() throws Exception {
    start();
    Bitmap caption = area(CARDS.aCaption, CARDS.bCaption, CARDS.cCaption, CARDS.dCaption);
    h.tap(CARDS.aNewG, CARDS.bNewG, CARDS.cNewG, CARDS.dNewG);
    assertEquals(9, h.modeMenu());
    // The game grid has 5 columns and rows 22% of the screen height; dings keeps the click-sound
    // count from before the loop.
    int W = h.screen.getWidth(), H = h.screen.getHeight(), dings = heard("ding11");
    int[] chosen = new int[20], expected = {10, 15, 16, 44, 45, 46, 30, 30, 30, 30, 33, 34, 35, 2, 88, 4, 54, 53, 36, 36};
    for (int n = 0; n < 20; n++) {
      // Each tap hits a cell's centre: for n = 7 the column is 2 and the row 1, so x = 2*W/5 +
      // W/10 and y = 0.22*H plus 42 units scaled by CARDS.KK. A grey cell leaves CardN as it was,
      // which is why 30 and 36 repeat.
      h.tap(n % 5 * W / 5 + W / 10, n / 5 * (int) (0.22 * H) + Math.round(42 * CARDS.KK));
      chosen[n] = CARDS.CardN;
    }
    assertArrayEquals(expected, chosen); // the grey cells choose nothing
    // Sixteen cells ring; the four grey ones (three repeats of 30, one of 36) stay silent.
    assertEquals(dings + 16, heard("ding11"));
    // Cell 14, row 2 column 4, chooses game 88, which the restart check below expects.
    h.tap(4 * W / 5 + W / 10, 2 * (int) (0.22 * H) + Math.round(42 * CARDS.KK)); // BRISC
    // OK is centred near the bottom edge, 25 units scaled by KK above it.
    h.tap(W / 2, H - Math.round(25 * CARDS.KK)); // OK
    assertEquals(1, h.modeMenu());
    assertFalse(caption.sameAs(area(CARDS.aCaption, CARDS.bCaption, CARDS.cCaption, CARDS.dCaption)));

    h.tap(CARDS.aBtnOp, CARDS.bBtnOp, CARDS.cBtnOp, CARDS.dBtnOp);
    // Options opens on page 1; three right-arrow taps reach page 4, the rules page of the chosen
    // game.
    for (int p = 1; p < 4; p++) h.tap(CARDS.aOpArR, CARDS.bOpArR, CARDS.cOpArR, CARDS.dOpArR);
    assertEquals(4, CARDS.NOpt);
    // The flags are read before the taps so the check holds whatever their stored state was; the
    // PUNCHX flag must not change, as the page belongs to the chosen game.
    boolean black = BRISC.O_BlackHand, chan = BRISC.O_Chan2, shortPunch = PUNCHX.O_Short;
    h.tap(CARDS.aOpItm11, CARDS.bOpItm11, CARDS.cOpItm11, CARDS.dOpItm11);
    h.tap(CARDS.aOpItm21, CARDS.bOpItm21, CARDS.cOpItm21, CARDS.dOpItm21);
    assertEquals(!black, BRISC.O_BlackHand);
    assertEquals(!chan, BRISC.O_Chan2);
    assertEquals(shortPunch, PUNCHX.O_Short);

    // The chosen game and both toggled rules are still in force after the new launch.
    restart();
    assertEquals(88, CARDS.CardN);
    assertEquals(!black, BRISC.O_BlackHand);
    assertEquals(!chan, BRISC.O_Chan2);
  }

  @Test
  public void demoPlayerRowAsksTheProfileFirstAndCleansIt() throws Exception {
    start();
    h.tap(CARDS.aBtnPl1, CARDS.bBtnPl1, CARDS.cBtnPl1, CARDS.dBtnPl1);
    assertEquals(4, h.mode());
    h.click("button1");
    // The form comes prefilled with the default profile.
    assertEquals(Arrays.asList("Newbie", "Russia", "Moscow"), Arrays.asList(text("EditText01"), text("EditText02"), text("EditText03")));
    h.type("EditText01", "Ann Lee");
    h.type("EditText02", "X");
    h.type("EditText03", "Omsk");
    h.click("button1");
    assertEquals(1, h.mode());
    // The stored name has its space turned into an underscore, the one-letter country is not taken
    // so the default stays, and the new city is kept.
    assertEquals(Arrays.asList("Ann_Lee", "Russia", "Omsk"), Arrays.asList(CARDS.Players[1][1], CARDS.Players[1][4], CARDS.Players[1][5]));
    assertEquals(0, CARDS.Kon[1]); // the demo counts no round
  }

  @Test
  public void inGameMenuAndCloseIconsAndExit() throws Exception {
    start();
    playSlot1();
    // The in-game popup returns to the main menu while the game's slot stays in play.
    h.tap(CARDS.aPopupMenu, CARDS.bPopupMenu, CARDS.cPopupMenu, CARDS.dPopupMenu);
    assertEquals(6, h.mode());
    assertEquals(1, h.modeMenu());
    h.tap(CARDS.aBtnExit, CARDS.bBtnExit, CARDS.cBtnExit, CARDS.dBtnExit);
    // Exit reports CARDS.Res through h.exited.
    assertEquals(Integer.valueOf(CARDS.Res), h.exited);

    start();
    playSlot1();
    // The close icon of a running game exits the same way, without the menu.
    h.tap(CARDS.aPopupClose, CARDS.bPopupClose, CARDS.cPopupClose, CARDS.dPopupClose);
    assertEquals(Integer.valueOf(CARDS.Res), h.exited);
  }

  @Test
  public void optionsPagesShowEachChangeAndKeepItAfterARestart() throws Exception {
    start();
    h.tap(CARDS.aBtnOp, CARDS.bBtnOp, CARDS.cBtnOp, CARDS.dBtnOp);
    assertEquals(3, h.modeMenu());
    // The title strip spans from the scroll's top down to the first item's top edge.
    Bitmap title = area(CARDS.aSvitok, CARDS.bSvitok, CARDS.cSvitok, CARDS.bOpItm11);
    h.tap(CARDS.aOpItm11, CARDS.bOpItm11, CARDS.cOpItm11, CARDS.dOpItm11);
    // The first item switches the language to 1, so the title text is drawn again.
    assertEquals(1, CARDS.W_L);
    assertFalse(title.sameAs(area(CARDS.aSvitok, CARDS.bSvitok, CARDS.cSvitok, CARDS.bOpItm11)));
    h.tap(CARDS.aOpItm21, CARDS.bOpItm21, CARDS.cOpItm21, CARDS.dOpItm21);
    assertEquals(6, CARDS.O_Speed);
    int sounds = h.sounds().size();
    h.tap(CARDS.aOpItm31, CARDS.bOpItm31, CARDS.cOpItm31, CARDS.dOpItm31);
    // The sound switch; the count taken just before lets the end of the test show that nothing
    // played after it.
    assertFalse(CARDS.O_SoundW);

    // Page 2: the button changes the card set, so the first sample card's face must redraw.
    h.tap(CARDS.aOpArR, CARDS.bOpArR, CARDS.cOpArR, CARDS.dOpArR);
    Bitmap face = area(CARDS.aOpCard1, CARDS.bOpCards, CARDS.aOpCard1 + CARDS.WCard, CARDS.bOpCards + CARDS.HCard);
    h.tap(CARDS.aOpBtn, CARDS.bOpBtn, CARDS.cOpBtn, CARDS.dOpBtn);
    assertEquals(2, CARDS.O_CardSet);
    assertFalse(face.sameAs(area(CARDS.aOpCard1, CARDS.bOpCards, CARDS.aOpCard1 + CARDS.WCard, CARDS.bOpCards + CARDS.HCard)));

    // Page 3: the same button changes the card back, drawn at the deck position.
    h.tap(CARDS.aOpArR, CARDS.bOpArR, CARDS.cOpArR, CARDS.dOpArR);
    Bitmap back = area(CARDS.aOpDeck, CARDS.bOpCards, CARDS.aOpDeck + CARDS.WCard, CARDS.bOpCards + CARDS.HCard);
    h.tap(CARDS.aOpBtn, CARDS.bOpBtn, CARDS.cOpBtn, CARDS.dOpBtn);
    assertEquals(2, CARDS.O_CardBack);
    assertFalse(back.sameAs(area(CARDS.aOpDeck, CARDS.bOpCards, CARDS.aOpDeck + CARDS.WCard, CARDS.bOpCards + CARDS.HCard)));

    h.tap(CARDS.aOpArR, CARDS.bOpArR, CARDS.cOpArR, CARDS.dOpArR);
    h.tap(CARDS.aOpArR, CARDS.bOpArR, CARDS.cOpArR, CARDS.dOpArR);
    assertEquals(5, CARDS.NOpt);
    // A corner pixel samples the background before and after choosing background 8.
    int background = h.screen.getPixel(5, 5);
    h.tap(CARDS.aOpItm11, CARDS.bOpItm11, CARDS.cOpItm11, CARDS.dOpItm11);
    assertEquals(8, CARDS.O_BG);
    assertNotEquals(background, h.screen.getPixel(5, 5));
    h.tap(CARDS.aOpItm21, CARDS.bOpItm21, CARDS.cOpItm21, CARDS.dOpItm21);
    h.tap(CARDS.aOpItm31, CARDS.bOpItm31, CARDS.cOpItm31, CARDS.dOpItm31);
    // Items 2 and 3 leave background 9 and the table flag on.
    assertEquals(9, CARDS.O_BG);
    assertTrue(CARDS.O_Table);
    h.tap(CARDS.aBtnExit, CARDS.bBtnExit, CARDS.cBtnExit, CARDS.dBtnExit);
    assertEquals(1, h.modeMenu());
    assertEquals(sounds, h.sounds().size()); // silent since the sound went off

    // All settings from the five pages come back on the new launch, and with sound off the launch
    // plays nothing, not even the jingle.
    restart();
    assertEquals(Arrays.asList(1, 6, false, 2, 2, 9, true),
        Arrays.asList((int) CARDS.W_L, CARDS.O_Speed, CARDS.O_SoundW, CARDS.O_CardSet, CARDS.O_CardBack, CARDS.O_BG, CARDS.O_Table));
    assertEquals(0, h.sounds().size());
  }

  @Test
  public void aboutOpensTheAuthorsSiteAndThanks() throws Exception {
    start();
    h.tap(CARDS.aBtnAb, CARDS.bBtnAb, CARDS.cBtnAb, CARDS.dBtnAb);
    assertEquals(2, h.modeMenu());
    h.tap(CARDS.aAbLink3, CARDS.bAbLink3, CARDS.cAbLink3, CARDS.dAbLink3);
    // Which author link opens depends on GAMES.N_Link.
    assertEquals(GAMES.N_Link == 2 ? CARDS.L_Link21 : CARDS.L_Link11, opened());
    h.tap(CARDS.aBtnTh, CARDS.bBtnTh, CARDS.cBtnTh, CARDS.dBtnTh);
    assertEquals(GAMES.LinkYandex, opened());
    h.tap(CARDS.aBtnExit, CARDS.bBtnExit, CARDS.cBtnExit, CARDS.dBtnExit);
    assertEquals(1, h.modeMenu());
  }

  @Test
  public void helpAndTheAdsScreenOpenTheirPages() throws Exception {
    start();
    h.tap(CARDS.aHelp, CARDS.bHelp, CARDS.cHelp, CARDS.dHelp);
    // The help link may point to either of two sites and page types, so a pattern is matched; it
    // must end at the game's anchor.
    assertTrue(opened().matches("http://www\\.site-(one|two)\\.example/progr/cards\\.(html|php)#Label_Zole"));
    h.tap(CARDS.aMyAdv, CARDS.bMyAdv, CARDS.cMyAdv, CARDS.dMyAdv);
    assertEquals(8, h.mode());
    // Rectangles of the four ad buttons, in the order of the string resources they should open.
    int[][] links = {{CARDS.aAdv1But, CARDS.bAdv1But, CARDS.cAdv1But, CARDS.dAdv1But}, {CARDS.aAdv2But, CARDS.bAdv2But, CARDS.cAdv2But, CARDS.dAdv2But},
        {CARDS.aAdv3But, CARDS.bAdv3But, CARDS.cAdv3But, CARDS.dAdv3But}, {CARDS.aAdv4But, CARDS.bAdv4But, CARDS.cAdv4But, CARDS.dAdv4But}};
    for (int i = 0; i < 4; i++) {
      h.tap(links[i][0], links[i][1], links[i][2], links[i][3]);
      // The expected link is found by building the resource name from the index: i = 2 gives
      // L_Adv3_L.
      assertEquals(h.activity.getString(h.activity.getResources().getIdentifier("L_Adv" + (i + 1) + "_L", "string", h.activity.getPackageName())), opened());
    }
    h.tap(CARDS.aBtnExit, CARDS.bBtnExit, CARDS.cBtnExit, CARDS.dBtnExit);
    assertEquals(6, h.mode());
  }

  @Test
  public void licenceFormShowsAndCopiesTheCodeAndRefusesATypedKey() throws Exception {
    start();
    h.tap(CARDS.aKeyL, CARDS.bKeyL, CARDS.cKeyL, CARDS.dKeyL);
    assertEquals(11, h.mode());
    h.click("button1");
    // The form shows the code derived from GAMES.imei and the demo status.
    String code = GAMES.IMEIToCode1(GAMES.imei);
    assertEquals(code, text("EditText01"));
    assertEquals("Demo-version", text("TextView03"));
    // button2 copies that code to the clipboard.
    h.click("button2");
    assertEquals(code, ((ClipboardManager) h.activity.getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString());
    int demoli = heard("demoli");
    // A made-up key is submitted: the app returns to the menu, keeps an empty key in GAMES and in
    // preferences, plays the demo sound and stays in demo mode.
    h.type("EditText02", "1234-5678-ABCD");
    h.click("button1");
    assertEquals(6, h.mode());
    assertEquals("", GAMES.DiDKey);
    assertEquals(demoli + 1, heard("demoli"));
    assertTrue(GAMES.Demo);
    assertEquals("", pref("DiDKey"));

    restart();
    assertTrue(GAMES.Demo);
    // After the new launch the licence status is 2, the same value the caption test sees before
    // its twentieth tap.
    assertEquals(2, GAMES.LicStat);
  }

  @Test
  public void twentyTapsInARowOnTheCaptionResetToTheDemo() throws Exception {
    start();
    for (int i = 0; i < 3; i++) h.tap(CARDS.aCaption, CARDS.bCaption, CARDS.cCaption, CARDS.dCaption);
    // The tap on slot 0 resets the count, so nineteen further caption taps stay one short of
    // twenty.
    h.tap(CARDS.aBtnPl0, CARDS.bBtnPl0, CARDS.cBtnPl0, CARDS.dBtnPl0); // a tap elsewhere breaks the row
    for (int i = 0; i < 19; i++) h.tap(CARDS.aCaption, CARDS.bCaption, CARDS.cCaption, CARDS.dCaption);
    assertEquals(2, GAMES.LicStat);
    int demoli = heard("demoli");
    // The twentieth tap in a row sets licence status 3 and demo mode, plays the demo sound and
    // rewrites the saved name and key.
    h.tap(CARDS.aCaption, CARDS.bCaption, CARDS.cCaption, CARDS.dCaption);
    assertEquals(3, GAMES.LicStat);
    assertTrue(GAMES.Demo);
    assertEquals(demoli + 1, heard("demoli"));
    assertEquals(Arrays.asList("Alex-Sample", ""), Arrays.asList(pref("WTName"), pref("DiDKey")));
  }

  @Test
  public void aSeriesLastDealBooksTheResultInTheFameHallAndTheLocalTop3() throws Exception {
    start();
    GAMES.LicStat = 0; // past the licence: test code only
    GAMES.Demo = false;
    CARDS.Players[1][1] = "Ann";
    // One game short of MaxKons, so the next game ends the series; Sco 1000 is carried into the
    // final total.
    CARDS.Kon[1] = CARDS.MaxKons - 1;
    CARDS.Sco[1] = 1000;
    h.tap(CARDS.aBtnPl1, CARDS.bBtnPl1, CARDS.cBtnPl1, CARDS.dBtnPl1);
    assertEquals(1, h.mode());
    assertEquals(CARDS.MaxKons, CARDS.Kon[1]);
    // Pula at MaxDes makes this game's current deal its last.
    CARDS.Pula = (byte) PUNCHX.MaxDes; // the bullet's last game
    // Up to 40 steps answer the game's (XX, YY) state until the final screen (6, 1): states 11 to
    // 13 with YY 0 wait for a deal, (13, 1) asks a bid and gets a pass, (3, 1) offers "enough";
    // other states just run frames. The cap keeps a stuck game from looping forever.
    for (int i = 0; i < 40 && !(CARDS.XX == 6 && CARDS.YY == 1); i++) {
      if (CARDS.XX >= 11 && CARDS.XX <= 13 && CARDS.YY == 0) button(CARDS.xBtn7, CARDS.yBtn7); // deal
      else if (CARDS.XX == 13 && CARDS.YY == 1) button(PUNCHX.xBtn9, PUNCHX.yBtn9); // pass
      else if (CARDS.XX == 3 && CARDS.YY == 1) button(CARDS.xBtn8, CARDS.yBtn8); // enough
      else h.frames();
    }
    assertTrue(CARDS.CanToMenu);
    // The expected total is the carried 1000 plus this game's result, taken before leaving because
    // Res then holds the series total.
    int score = 1000 + CARDS.Res, fibest = heard("fibest");
    button(CARDS.xBtn8, CARDS.yBtn8); // to the menu
    assertEquals(6, h.mode());
    assertEquals(4, h.modeMenu());
    assertEquals(score, CARDS.Res);
    assertEquals(fibest + 1, heard("fibest"));
    // The total enters the champions table's first row with the player's name.
    assertEquals(Arrays.asList("Ann", "" + score), Arrays.asList(CARDS.Cham[1][1], CARDS.Cham[1][2]));
    assertEquals(Arrays.asList(0, 0), Arrays.asList(CARDS.Kon[1], CARDS.Sco[1])); // the slot starts anew
    h.tap(CARDS.aBtnExit, CARDS.bBtnExit, CARDS.cBtnExit, CARDS.dBtnExit);
    // Exit leads from menu 4 to menu 5, and a second exit back to the main menu.
    assertEquals(5, h.modeMenu());
    h.tap(CARDS.aBtnExit, CARDS.bBtnExit, CARDS.cBtnExit, CARDS.dBtnExit);
    assertEquals(1, h.modeMenu());

    restart();
    // After a new launch the globe screen (mode 7) and the local table button show the stored
    // result; row 2 holds "Unknown" as no other result exists.
    h.tap(CARDS.aEarth, CARDS.bEarth, CARDS.cEarth, CARDS.dEarth);
    assertEquals(7, h.mode());
    h.tap(CARDS.aReadWTLo, CARDS.bReadWTLo, CARDS.cReadWTLo, CARDS.dReadWTLo);
    assertEquals(1, GAMES.ShowWindows);
    assertEquals(Arrays.asList("Ann", "" + score, "Unknown"), Arrays.asList(CARDS.Cham[1][1], CARDS.Cham[1][2], CARDS.Cham[2][1]));
    // A corner tap closes the table.
    h.tap(5, 5);
    assertEquals(6, h.mode());
  }
}
