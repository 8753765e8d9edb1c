package ru.solberen.punch36;

import static org.junit.Assert.*;

import java.util.Arrays;
import java.util.function.BooleanSupplier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import ru.solberen.units.*;

/** RAMS, NINE2/3/4, MOUCHE and BRISC played by taps through a deal to its end and the next deal. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class GamesPlayBTest {
  Host h;
  int seat, refused;

  /** Main menu → the game picture → grid cell col,row → OK → player row 1 (the demo's profile form first). */
  void start(int col, int row, int cardN, int seat, boolean licensed) {
    this.seat = seat;
    h = new Host();
    h.startGame(col, row, licensed);
    assertEquals(cardN, CARDS.CardN);
    assertEquals(1, h.mode());
    h.report();
  }

  String sig() {
    return h.state() + CARDS.Pula + Arrays.toString(CARDS.cards_i[seat]) + CARDS.Number_Hod + CARDS.Num_h;
  }

  void btn7() { h.tap(CARDS.xBtn7, CARDS.yBtn7, CARDS.xBtn7 + CARDS.KnopL, CARDS.yBtn7 + CARDS.KnopH); }

  void btn8() { h.tap(CARDS.xBtn8, CARDS.yBtn8, CARDS.xBtn8 + CARDS.KnopL, CARDS.yBtn8 + CARDS.KnopH); }

  void card(int i) {
    int[] x = CARDS.DrawCardsHelp(CARDS.Ka[seat], CARDS.Kc[seat], CARDS.Kb[seat], CARDS.Kol_Cards[seat]);
    h.tap(x[i] + 3, (CARDS.Kb[seat] + CARDS.Kd[seat]) / 2);
  }

  /**
   * Until end holds, taps button 7, else the human's cards from the left until one is taken; a card the
   * rules refuse must leave the game as it was and sound "wrongs".
   */
  void play(BooleanSupplier end) {
    for (int step = 0; !end.getAsBoolean(); step++) {
      assertTrue("no end after 600 taps: " + sig(), step < 600);
      String s = sig();
      btn7();
      h.report();
      for (int i = 1; i <= CARDS.Kol_Cards[seat] && sig().equals(s); i++) {
        card(i);
        if (h.report().contains("wrongs")) { assertEquals(s, sig()); refused++; }
      }
      assertNotEquals("no tap moves the game", s, sig());
    }
  }

  /**
   * The end screen drawn again, by the system and on the user's return to the app, counts nothing twice; button 7
   * then deals the next deal, which drawn again stays as dealt.
   */
  void nextDeal(Class<?> game, int cards) {
    String[] again = h.drawnAgain(game);
    assertEquals(again[0], again[1]);
    int pula = CARDS.Pula;
    btn7();
    assertEquals(pula + 1, CARDS.Pula);
    assertEquals(cards, CARDS.Kol_Cards[seat]);
    again = h.drawnAgain(game);
    assertEquals(again[0], again[1]);
  }

  void match(Class<?> game, int col, int row, int cardN) {
    start(col, row, cardN, 4, false);
    assertEquals(5, CARDS.Kol_Cards[4]);
    play(() -> CARDS.XX == 6);
    nextDeal(game, 5);
    play(() -> CARDS.XX == 6 && CARDS.YY == 2); // a score reached 0: the match is over
    assertTrue(refused > 0);
    btn8();
    assertEquals(6, h.mode());
  }

  void nine(Class<?> game, int col, int row, int cardN, int seat, int cards) {
    start(col, row, cardN, seat, false);
    assertEquals(cards, CARDS.Kol_Cards[seat]);
    play(() -> CARDS.XX == 6 && CARDS.YY == 1);
    assertTrue(refused > 0);
    nextDeal(game, cards);
  }

  @Test public void rams() { match(RAMS.class, 4, 4, 36); }

  @Test public void mouche() { match(MOUCHE.class, 3, 4, 53); }

  @Test public void nine2() { nine(NINE2.class, 4, 1, 44, 2, 18); }

  @Test public void nine3() { nine(NINE3.class, 5, 1, 45, 3, 12); }

  @Test public void nine4() { nine(NINE4.class, 1, 2, 46, 4, 9); }

  @Test
  public void brisc() {
    start(5, 3, 88, 2, true); // the demo plays one hand only
    assertEquals(3, CARDS.Kol_Cards[2]);
    play(() -> CARDS.XX == 2 && CARDS.YY == 0 && !Arrays.asList(CARDS.cards_i[2]).subList(1, 4).contains("2" + CARDS.Koz));
    String s = sig();
    btn8(); // no exchange without the 2 of trumps, and no way to the menu before the hand's end
    assertEquals(s, sig());
    assertTrue(h.report().endsWith("sounds=[]"));
    play(() -> CARDS.XX == 5);
    assertEquals(BRISC.WasBura ? (BRISC.Win == 2 ? 120 : 0) : BRISC.Mn[2] - BRISC.Mn[1], BRISC.Geld[2]); // the hand counted
    nextDeal(BRISC.class, 3);
  }
}
