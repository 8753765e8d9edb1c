/*
 * Plays the two-handed fool game of FOOL2, with the computer in seat 1 and the human in seat 2,
 * both through Host taps on a real screen and by calling FOOL2.Touch directly on state the helpers
 * build. All game state is static in CARDS and FOOL2: XX and YY select the step that the next
 * frame or touch acts on, with XX 7 waiting for a deal, 2 the human's turn and 5 the end of a
 * deal. Hands live in the cards_ arrays from index 1, with "##" and 99 as filler; the table lives
 * in Stol_I1 and Stol_I2.
 */
package ru.solberen.units;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import ru.solberen.punch36.Host;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h440dp-land-mdpi")
public class Fool2Test {
  /** Chooses game 10 (first cell of the grid) and starts it from player row 1, as a user does. */
  static Host start() {
    Host h = new Host();
    h.startGame(1, 1, false);
    assertEquals(10, CARDS.CardN);
    h.redraw();
    return h;
  }

  /**
   * Left edge of the human's card n in the row DrawCardsHelp lays out for seat 2, moved 3 pixels
   * in so the point falls on that card even where cards overlap.
   */
  static int cardX(int n) {
    return CARDS.DrawCardsHelp(CARDS.Ka[2], CARDS.Kc[2], CARDS.Kb[2], CARDS.Kol_Cards[2])[n] + 3;
  }

  /**
   * Bypasses Host, so only FOOL2's state changes. GSound in the result names the sound asked for,
   * and DoIt set means the game left the touch to its caller.
   */
  static FOOL2.TFool2Touch touch(float x, float y) {
    return FOOL2.Touch(true, x, y, 1, CARDS.Pula, CARDS.Move, CARDS.WCard, CARDS.HCard);
  }

  static FOOL2.TFool2Touch card(int n) { return touch(cardX(n), CARDS.Kb[2] + CARDS.HCard / 2); }

  static FOOL2.TFool2Touch btn7() { return touch(CARDS.xBtn7 + 5, CARDS.yBtn7 + 5); }

  /**
   * The cards are not sorted: the n-th card given lands in slot n, with its strength from
   * FOOL2.Sila.
   */
  static void hand(int s, String... c) {
    Arrays.fill(CARDS.cards_i[s], "##");
    Arrays.fill(CARDS.cards_j[s], (byte) 99);
    Arrays.fill(CARDS.cards_k[s], (byte) 99);
    for (int i = 0; i < c.length; i++) {
      CARDS.cards_i[s][i + 1] = c[i];
      CARDS.cards_j[s][i + 1] = FOOL2.Sila(c[i]);
      CARDS.cards_k[s][i + 1] = 0;
    }
    CARDS.Kol_Cards[s] = (byte) c.length;
  }

  /** A bout that WhoAttack starts on an empty table, with the deck at Och and trumps п. */
  static void bout(int attacker, int och, String[] pc, String[] me) {
    CARDS.Koz = "п";
    // Cards d[Och] to d[36] are still to draw, with d[36] the card under the deck; 37 leaves the
    // deck empty and 13 leaves 24.
    CARDS.Och = (byte) och;
    hand(1, pc);
    hand(2, me);
    FOOL2.WhoAttack = (byte) attacker;
    FOOL2.Nul_Sm_Kon();
    CARDS.XX = (byte) attacker;
    CARDS.YY = 0;
    CARDS.Move = false;
  }

  /**
   * Slots start at 1 and the counters are set one past the slot, so put(2, ...) leaves Och_Attack
   * at 3.
   */
  static void put(int slot, String attack, String beat) {
    FOOL2.Stol_I1[slot] = attack;
    FOOL2.Och_Attack = (byte) (slot + 1);
    if (beat != null) {
      FOOL2.Stol_I2[slot] = beat;
      FOOL2.Och_Otbiv = (byte) (slot + 1);
    }
  }

  static int heard(Host h, String s) {
    return java.util.Collections.frequency(h.sounds(), s);
  }

  static boolean has(int s, String c) {
    return Arrays.asList(CARDS.cards_i[s]).subList(1, CARDS.Kol_Cards[s] + 1).contains(c);
  }

  @Test
  public void fromTheStart() {
    Host h = start();
    assertEquals(7, CARDS.XX);
    assertTrue(heard(h, "tasoko") >= 1);
    assertEquals(1, CARDS.Pula);
    assertEquals(6, CARDS.Kol_Cards[1]);
    assertEquals(6, CARDS.Kol_Cards[2]);
    h.tap(CARDS.xBtn7 + 5, CARDS.yBtn7 + 5);
    boolean refused = false;
    // Each pass is one human move. The game must hand control back at XX 2 with nothing moving,
    // and the loop ends at XX 5.
    for (int guard = 0; CARDS.XX != 5; guard++) {
      assertTrue(guard < 400);
      assertTrue(h.state(), (CARDS.XX == 2) & (CARDS.YY == 0) & !CARDS.Move);
      int k = 0, bad = 0;
      // Scanning down leaves k at the lowest-placed legal card and bad at the lowest refused one;
      // Can_Card gives 0 for a legal card.
      for (int n = CARDS.Kol_Cards[2]; n >= 1; n--) {
        if (FOOL2.Can_Card((byte) 2, CARDS.cards_i[2][n]) == 0) k = n;
        else bad = n;
      }
      // Once per game a refused card is tapped: it must sound wrongs and leave XX at 2.
      if (!refused & bad != 0) {
        h.tap(cardX(bad), CARDS.Kb[2] + 5);
        assertEquals(1, heard(h, "wrongs"));
        assertEquals(2, CARDS.XX);
        refused = true;
      }
      // A defender beats only with strength 7 or lower, and a throw-in uses only non-trumps, so
      // both takes and discards occur. Without a card, button 7 takes when defending (hodber) or
      // ends the attack (hodotb); the latter is silent if the computer is already taking.
      if (FOOL2.WhoAttack == 1 & k != 0 & FOOL2.Sila(CARDS.cards_i[2][k]) > 7) k = 0;
      if (FOOL2.WhoAttack == 2 & FOOL2.Och_Attack > 1 & k != 0 & FOOL2.IsKoz(CARDS.cards_i[2][k])) k = 0;
      if (k != 0) h.tap(cardX(k), CARDS.Kb[2] + 5);
      else {
        boolean def = FOOL2.WhoAttack == 1, beru = FOOL2.Beru;
        String snd = def ? "hodber" : "hodotb";
        int was = heard(h, snd);
        h.tap(CARDS.xBtn7 + 5, CARDS.yBtn7 + 5);
        if (def | !beru) assertTrue(heard(h, snd) > was);
      }
      // Every card must be somewhere: Och_Bito - 1 in the discard, 37 - Och in the deck, plus both
      // hands and the table, make 36.
      int tot = CARDS.Och_Bito - 1 + Math.max(0, 37 - CARDS.Och) + CARDS.Kol_Cards[1] + CARDS.Kol_Cards[2];
      for (int s = 1; s <= 6; s++) tot += (FOOL2.Stol_I1[s].equals("##") ? 0 : 1) + (FOOL2.Stol_I2[s].equals("##") ? 0 : 1);
      assertEquals(36, tot);
    }
    // Win 0 is a draw and 1 leaves the human as the fool, as refillFoolAndDraw shows; exactly one
    // closing sound is heard.
    assertEquals(1, heard(h, FOOL2.Win == 0 ? "nichya" : FOOL2.Win == 1 ? "kobadx" : "kogutx"));
    assertEquals(37, CARDS.Och);
    assertEquals((FOOL2.Geld[2] - FOOL2.Geld[1]) * 10, CARDS.Res);
    assertTrue(refused);
    // Button 8 stays with MainActivity, and tapping it moves Host to mode 6.
    assertTrue("button 8 is MainActivity's", touch(CARDS.xBtn8 + 5, CARDS.yBtn8 + 5).DoIt);
    h.tap(CARDS.xBtn8 + 5, CARDS.yBtn8 + 5);
    assertEquals(6, h.mode());
  }

  @Test
  public void beatsAndThrowIns() {
    start();
    // The computer attacked with 9ч: a lower heart or another plain suit is refused, a higher heart or a trump beats.
    bout(1, 13, new String[] {"7б"}, new String[] {"7ч", "Вб", "Тч", "6п", "Кп"});
    put(1, "9ч", null);
    CARDS.XX = 2;
    for (int n : new int[] {1, 2}) {
      FOOL2.TFool2Touch t = card(n);
      assertEquals("S_Wrongs", t.GSound);
      assertEquals(3, CARDS.GLog);
      assertEquals(0, CARDS.YY);
    }
    for (int n : new int[] {3, 4}) {
      CARDS.YY = 0;
      assertEquals("", card(n).GSound);
      assertEquals(1, CARDS.YY);
    }
    // A trump is beaten only by a higher trump.
    put(1, "Дп", null);
    for (String c : new String[] {"Тч", "6п"}) assertNotEquals(0, FOOL2.Can_Card((byte) 2, c));
    assertEquals(0, FOOL2.Can_Card((byte) 2, "Кп"));
    CARDS.YY = 0;
    assertTrue("button 8 is never taken", touch(CARDS.xBtn8 + 5, CARDS.yBtn8 + 5).DoIt);
    FOOL2.TFool2Touch t = btn7();
    assertEquals("S_HodBer", t.GSound);
    assertTrue(FOOL2.Beru);
    assertEquals(1, CARDS.XX);

    // The human attacks a defender who held two cards: only the table's ranks, and no more than two.
    bout(2, 13, new String[] {"Тб", "Кк"}, new String[] {"7к", "Вк", "9к"});
    assertEquals(2, FOOL2.Limit);
    assertTrue(btn7().DoIt);
    // Only ranks already on the table may be added: Вк is refused, while 7к and 9к are not.
    put(1, "7ч", "9ч");
    assertEquals(1, FOOL2.Can_Card((byte) 2, "Вк"));
    assertEquals(0, FOOL2.Can_Card((byte) 2, "7к"));
    assertEquals(0, FOOL2.Can_Card((byte) 2, "9к"));
    // The second pair reaches the limit, so even 9к is refused, this time with GLog 2; button 7
    // then ends the bout with hodotb into XX 3.
    put(2, "7б", "Тб");
    t = card(3);
    assertEquals("S_Wrongs", t.GSound);
    assertEquals(2, CARDS.GLog);
    t = btn7();
    assertEquals("S_HodOtb", t.GSound);
    assertEquals(3, CARDS.XX);
    // The computer stops at the limit too.
    bout(1, 13, new String[] {"7к", "7б"}, new String[] {"Тб"});
    put(1, "7ч", "9ч");
    assertEquals(0, FOOL2.Hod_Alls());
  }

  @Test
  public void refillFoolAndDraw() {
    Host h = start();
    // Bito after the human's attack: the human (the attacker) draws first, the deck's last two cards both go
    // to him, the trump under the deck last; then the computer attacks.
    bout(2, 35, new String[] {"6б", "7б"}, new String[] {"8к", "9к", "Вк"});
    CARDS.XX = 3; CARDS.YY = 1;
    String last = CARDS.d[35], trump = CARDS.d[36];
    h.redraw();
    assertTrue(has(2, last) & has(2, trump));
    assertEquals(5, CARDS.Kol_Cards[2]);
    assertEquals(1, FOOL2.WhoAttack);
    // After a take the attacker keeps the lead and still draws first.
    bout(1, 34, new String[] {"6б", "7б", "8б"}, new String[] {"Вк"});
    put(1, "9ч", null);
    FOOL2.Beru = true;
    CARDS.XX = 3; CARDS.YY = 1;
    String a = CARDS.d[34], b = CARDS.d[35], c = CARDS.d[36];
    h.redraw();
    assertEquals(2, CARDS.Kol_Cards[2]);
    assertTrue(has(2, "9ч"));
    for (String x : new String[] {a, b, c}) assertTrue(has(1, x) | FOOL2.Stol_I1[1].equals(x));
    assertEquals(1, FOOL2.WhoAttack);

    // Deck empty: the computer leads its last card, the human beats it and is left with a card: he is the fool.
    int[] before = FOOL2.Geld.clone();
    for (boolean six : new boolean[] {false, true}) {
      bout(1, 37, new String[] {six ? "6ч" : "7ч"}, new String[] {"Тч", "8б"});
      CARDS.XX = 1; CARDS.YY = 1;
      h.redraw();
      assertEquals(2, CARDS.XX);
      card(1);
      h.redraw();
      assertEquals(5, CARDS.XX);
      assertEquals(1, FOOL2.Win);
      assertEquals(six, FOOL2.Six);
      assertEquals(six ? 2 : 1, heard(h, "kobadx"));
    }
    assertEquals(before[1] + 3, FOOL2.Geld[1]);
    assertEquals((FOOL2.Geld[2] - FOOL2.Geld[1]) * 10, CARDS.Res);
    // Both out together: a draw.
    bout(1, 37, new String[] {"7ч"}, new String[] {"Тч"});
    CARDS.XX = 1; CARDS.YY = 1;
    h.redraw();
    card(1);
    h.redraw();
    assertEquals(5, CARDS.XX);
    assertEquals(0, FOOL2.Win);
    assertEquals(1, heard(h, "nichya"));
    assertEquals(before[1] + 3, FOOL2.Geld[1]);
    byte pula = CARDS.Pula;
    assertFalse(btn7().DoIt);
    h.redraw();
    assertEquals(7, CARDS.XX);
    assertEquals(pula + 1, CARDS.Pula);
  }

  @Test
  public void redeal() {
    Host h = start();
    // Each pass deals from XX 0, YY 3 in one frame, with NadoWait cleared so no pause holds the
    // next. A deal never changes Pula. With O_Peresdacha on, a hand for which Pyat holds sends XX
    // back to 0; otherwise play waits at XX 7. The loop ends at the first such hand.
    Bitmap bm = Bitmap.createBitmap(h.decor().getWidth(), h.decor().getHeight(), Bitmap.Config.ARGB_8888);
    for (boolean on : new boolean[] {true, false}) {
      FOOL2.O_Peresdacha = on;
      boolean seen = false;
      for (int deal = 0; !seen; deal++) {
        assertTrue(deal < 3000);
        byte pula = CARDS.Pula;
        CARDS.XX = 0; CARDS.YY = 3;
        FOOL2.DrawGame010(bm, h.activity, h.activity.getPackageName(), bm.getWidth(), bm.getHeight());
        FOOL2.NadoWait = 0;
        boolean five = FOOL2.Pyat((byte) 1) | FOOL2.Pyat((byte) 2);
        assertEquals(pula, CARDS.Pula);
        assertEquals(on & five ? 0 : 7, CARDS.XX);
        seen = five;
      }
    }
  }
}
