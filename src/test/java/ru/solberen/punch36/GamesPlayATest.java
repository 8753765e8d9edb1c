package ru.solberen.punch36;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import ru.solberen.units.*;

/** PUNCHX, SNORE, BURA2, TEN2, TEN3, TEN4 played by taps through a whole deal and into the next. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class GamesPlayATest {
  Host h;
  int seat, refused;
  int[][] extra = {};

  /** Main menu → GAME → grid cell (col, row) → OK → player row 1 → profile form (button1 twice). */
  void start(int col, int row, int seat, boolean full) {
    this.seat = seat;
    h = new Host();
    h.startGame(col, row, full);
    assertEquals(1, h.mode());
  }

  String sig() { return h.state() + Arrays.toString(CARDS.Kol_Cards) + CARDS.Number_Hod + CARDS.Num_h + CARDS.Move; }

  int wrongs() { return Collections.frequency(h.sounds(), "wrongs"); }

  int[] btn(int x, int y) { return new int[] {x + CARDS.KnopL / 2, y + CARDS.KnopH / 2}; }

  boolean at(int xx, int yy) { return CARDS.XX == xx && CARDS.YY == yy; }

  /** The middle of each card strip of the human's hand as Touch splits it (cards off the suit on the table first), button 7, the extras. */
  List<int[]> taps() {
    List<int[]> t = new ArrayList<>();
    int k = CARDS.Kol_Cards[seat], y = (CARDS.Kb[seat] + Math.min(CARDS.Kd[seat], CARDS.Kb[seat] + CARDS.HCard)) / 2;
    int[] l = CARDS.DrawCardsHelp(CARDS.Ka[seat], CARDS.Kc[seat], CARDS.Kb[seat], k);
    String led = (CARDS.CardN == 30 ? BURA2.Stol_I1[1] : "#" + CARDS.Mast_Hod).substring(1, 2);
    for (int pass = 0; pass < 2; pass++)
      for (int i = 1; i <= k; i++)
        if (CARDS.cards_i[seat][i].substring(1, 2).equals(led) == (pass == 1))
          t.add(new int[] {(l[i] + Math.min(l[i + 1], l[i] + CARDS.WCard)) / 2, y});
    t.add(btn(CARDS.xBtn7, CARDS.yBtn7));
    t.addAll(Arrays.asList(extra));
    return t;
  }

  /** Plays as a user until end holds: taps the places of taps() in turn until one moves the game; counts the cards refused with "wrongs" and a rule (GLog). */
  void play(BooleanSupplier end) {
    for (int n = 0; !end.getAsBoolean(); n++) {
      assertTrue("too long at " + sig(), n < 3000);
      boolean moved = false;
      for (int[] t : taps()) {
        String before = sig();
        int w = wrongs();
        h.tap(t[0], t[1]);
        if (moved = !sig().equals(before)) break;
        if (wrongs() > w && CARDS.GLog != 0) refused++;
      }
      assertTrue("no tap moves the game at " + sig(), moved);
    }
  }

  /**
   * The end screen drawn again, by the system and on the user's return to the app, counts nothing twice; from it
   * button 7 deals the next deal, which drawn again stays as dealt, and the human's new hand is on the screen.
   */
  void next(Class<?> game, int xx) throws Exception {
    String name = game.getSimpleName().toLowerCase();
    h.shot("gamesA-" + name + "-end");
    String[] again = h.drawnAgain(game);
    assertEquals(again[0], again[1]);
    int pula = CARDS.Pula;
    h.tap(CARDS.xBtn7 + CARDS.KnopL / 2, CARDS.yBtn7 + CARDS.KnopH / 2);
    h.shot("gamesA-" + name + "-next");
    assertNotEquals(xx, CARDS.XX);
    assertEquals(pula + 1, CARDS.Pula);
    assertTrue(CARDS.Kol_Cards[seat] > 0);
    again = h.drawnAgain(game);
    assertEquals(again[0], again[1]);
    int[] c = taps().get(0);
    assertNotEquals("the hand is drawn", CARDS.BMBG.getPixel(c[0], c[1]), h.screen.getPixel(c[0], c[1]));
  }

  /** A trick game: deals until one ends after a refused card. */
  void tricks(Class<?> game, int col, int row, int seat, int xx, int yy, boolean full) throws Exception {
    start(col, row, seat, full);
    h.shot("gamesA-" + game.getSimpleName().toLowerCase() + "-deal");
    play(() -> at(xx, yy) && (refused > 0 || CARDS.CanToMenu));
    while (CARDS.CanToMenu) {
      // The series ended: to the menu with button 8 and a new series from the same player row.
      h.tap(btn(CARDS.xBtn8, CARDS.yBtn8)[0], btn(CARDS.xBtn8, CARDS.yBtn8)[1]);
      h.tap(CARDS.aBtnPl1, CARDS.bBtnPl1, CARDS.cBtnPl1, CARDS.dBtnPl1);
      for (int i = 0; i < 2 && h.mode() == 4; i++) h.click("button1");
      play(() -> at(xx, yy) && (refused > 0 || CARDS.CanToMenu));
    }
    assertTrue(refused > 0);
    next(game, xx);
  }

  @Test public void ten2() throws Exception { tricks(TEN2.class, 1, 3, 2, 6, 1, false); }

  @Test public void ten3() throws Exception { tricks(TEN3.class, 2, 3, 3, 6, 1, false); }

  @Test public void ten4() throws Exception { tricks(TEN4.class, 3, 3, 4, 6, 1, false); }

  /** BURA2 offers the next deal only in the full version (in the demo Kon stays 0, a multiple of MaxKons). */
  @Test public void bura2() throws Exception { tricks(BURA2.class, 2, 2, 2, 5, 1, true); }

  /** BURA2 with three cards and the deck used up: player 1's one card left, a trump, is led, not an empty slot. */
  @Test public void bura2LoneTrump() {
    String[] bito = new String[37];
    Arrays.fill(bito, "##");
    BURA2.TN4 lead = BURA2.Hod_Alls(new String[] {"##", "Тч", "##", "##", "##"}, new byte[] {99, 9, 99, 99, 99}, "ч",
        null, null, bito, 0, 0, (byte) 3, (byte) 1, "Тч", (byte) 37);
    assertEquals(1, lead.N1);
  }

  /** SNORE: deals until one ends after a refused card with the bank empty (Can8). */
  @Test public void snore() throws Exception {
    start(1, 4, 4, false);
    extra = new int[][] {btn(SNORE.xBtn9, SNORE.yBtn9), btn(CARDS.xBtn8, CARDS.yBtn8),
        {(SNORE.aMast1 + SNORE.cMast1) / 2, (SNORE.bMast1 + SNORE.dMast1) / 2}};
    play(() -> at(6, 1) && SNORE.Can8 && refused > 0);
    next(SNORE.class, 6);
  }

  /** PUNCHX has no cards to tap: bids and draws by buttons; "Bid 2" before the deal and "take a card" above 19 points do nothing. */
  @Test public void punch() throws Exception {
    start(4, 3, 3, false);
    extra = new int[][] {btn(PUNCHX.xBtn9, PUNCHX.yBtn9), btn(CARDS.xBtn8, CARDS.yBtn8)};
    h.tap(extra[1][0], extra[1][1]);
    assertEquals(0, CARDS.YY);
    play(() -> {
      int p = 0;
      for (int i = 1; i <= 9; i++) p += CARDS.cards_k[3][i];
      return at(3, 1) && p > 19;
    });
    String s = sig();
    h.report();
    h.tap(CARDS.xBtn7 + CARDS.KnopL / 2, CARDS.yBtn7 + CARDS.KnopH / 2);
    assertEquals(s, sig());
    assertTrue(h.report().endsWith("sounds=[]"));
    play(() -> at(6, 1));
    next(PUNCHX.class, 6);
  }

  /** PUNCHX: five cards are the most a hand holds, so with five worth 19 or less "take a card" does nothing either. */
  @Test public void punchFiveCards() {
    start(4, 3, 3, false);
    extra = new int[][] {btn(PUNCHX.xBtn9, PUNCHX.yBtn9), btn(CARDS.xBtn8, CARDS.yBtn8)};
    play(() -> at(3, 1));
    for (int i = 1; i <= 9; i++) {
      CARDS.cards_i[3][i] = i <= 4 ? "В" + "чбкп".charAt(i - 1) : i == 5 ? "Дч" : "##";
      CARDS.cards_k[3][i] = (byte) (i <= 4 ? 2 : i == 5 ? 3 : 0);
    }
    CARDS.Kol_Cards[3] = 5;
    h.redraw();
    String s = sig();
    h.report();
    h.tap(CARDS.xBtn7 + CARDS.KnopL / 2, CARDS.yBtn7 + CARDS.KnopH / 2);
    assertEquals(s, sig());
    assertTrue(h.report().endsWith("sounds=[]"));
  }
}
