/*
 * Plays FOOL4's four-handed game in two pairs, seats 1 and 3 against 2 and 4, with the human in
 * seat 4. Tests drive it through Host, or straight through FOOL4.Touch and DrawGame016, and read
 * the static state. XX 1 to 4 names the seat to attack or throw in, 11 to 14 the defending seat
 * plus 10, 16 ends a deal and 17 waits for its start. humanTurn plays seat 4 with the plainest
 * legal choice, so whole deals run without a person.
 */
package ru.solberen.units;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import java.util.function.BiConsumer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import ru.solberen.punch36.Host;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h440dp-land-mdpi")
public class Fool4Test {
  /** Chooses game 16 in the grid (row 1, cell 3) and starts it from player row 1, as a user does. */
  static Host start() {
    Host h = new Host();
    h.startGame(3, 1, false);
    assertEquals(16, CARDS.CardN);
    return h;
  }

  static float[] card(int n) {
    int[] x = CARDS.DrawCardsHelp(CARDS.Ka[4], CARDS.Kc[4], CARDS.Kb[4], CARDS.Kol_Cards[4]);
    // Point 3 pixels inside card n's left edge, at half the card's height, in seat 4's row.
    return new float[] { x[n] + 3, CARDS.Kb[4] + CARDS.HCard / 2 };
  }

  /** The human's turn as a plain player would take it: lead the first card, beat with the first card that beats or take, throw in the first card the table allows or pass. */
  static void humanTurn(BiConsumer<Float, Float> tap) {
    int k = 0;
    // Scanning down leaves k at the lowest-placed card that fits. At XX 14 that is a card beating
    // the attack card FirstOpen points to; otherwise it is any card on an empty table, or one of a
    // rank already there.
    for (int n = CARDS.Kol_Cards[4]; n >= 1; n--) {
      String C = CARDS.cards_i[4][n];
      if (CARDS.XX == 14 ? FOOL4.CanBeat(FOOL4.Stol_I1[FOOL4.FirstOpen()], C) : FOOL4.Och_Attack == 0 || FOOL4.OnTable(C)) k = n;
    }
    if (k != 0) tap.accept(card(k)[0], card(k)[1]);
    else tap.accept(CARDS.xBtn7 + 5f, CARDS.yBtn7 + 5f);
  }

  static FOOL4.TFool4Touch touch(float x, float y) {
    FOOL4.TFool4Touch r = FOOL4.Touch(true, x, y, 1, CARDS.Pula, CARDS.Move, CARDS.WCard, CARDS.HCard);
    // When the game took the tap, NMouse is set back to 0 before the next direct touch.
    if (!r.DoIt) CARDS.NMouse = 0;
    return r;
  }

  /** Draws frames straight into the game, without its pauses, until it waits for the human or the deal ends; check runs after each frame. */
  static void run(Host h, Bitmap bm, Runnable check) {
    for (int i = 0; i < 20000; i++) {
      FOOL4.NadoWait = 0;
      CARDS.Invalidate = false;
      byte xx = CARDS.XX;
      FOOL4.DrawGame016(bm, h.activity, h.activity.getPackageName(), 800, 440);
      if (check != null) check.run();
      // A frame that neither asks for another frame nor changes XX ends the run; checking XX as
      // well keeps a state change without Invalidate from stopping it.
      if (!CARDS.Invalidate && xx == CARDS.XX) return;
    }
    fail("the game never waits");
  }

  static void hand(int s, String... cards) {
    for (int i = 1; i <= 36; i++) { CARDS.cards_i[s][i] = "##"; CARDS.cards_j[s][i] = 99; }
    for (int i = 0; i < cards.length; i++) { CARDS.cards_i[s][i + 1] = cards[i]; CARDS.cards_j[s][i + 1] = (byte) FOOL4.Sila(cards[i]); }
    CARDS.Kol_Cards[s] = (byte) cards.length;
  }

  @Test
  public void fromTheStart() {
    Host h = start();
    assertEquals(1, h.mode());
    assertEquals(17, CARDS.XX);
    for (int s = 1; s <= 4; s++) assertEquals(6, CARDS.Kol_Cards[s]);
    // The trump suit is the suit of d[36], the deck's last card.
    assertEquals(CARDS.d[36].substring(1), CARDS.Koz);
    h.tap(CARDS.xBtn7 + 5, CARDS.yBtn7 + 5);
    for (int i = 0; i < 300 && CARDS.XX != 16; i++) humanTurn((x, y) -> h.tap(x, y));
    assertEquals(16, CARDS.XX);
    assertEquals(37, CARDS.Och);
    // At most one pair may still hold cards. If seats 1 and 3 hold cards, the result is Win 2 and
    // Res 10; if seats 2 and 4 do, Win 1 and Res -10; if neither does, a draw.
    boolean pcs = CARDS.Kol_Cards[1] + CARDS.Kol_Cards[3] > 0, ours = CARDS.Kol_Cards[2] + CARDS.Kol_Cards[4] > 0;
    assertFalse(pcs && ours);
    assertEquals(pcs ? 2 : ours ? 1 : 0, FOOL4.Win);
    assertEquals(pcs ? 10 : ours ? -10 : 0, CARDS.Res);
    h.tap(CARDS.xBtn8 + 5, CARDS.yBtn8 + 5);
    assertEquals(6, h.mode());
  }

  @Test
  public void firstAttackUnderEachFHod() {
    Host h = start();
    Bitmap bm = Bitmap.createBitmap(800, 440, Bitmap.Config.ARGB_8888);
    for (int o = 1; o <= 2; o++) {
      FOOL4.O_FHod = o;
      CARDS.XX = 0;
      CARDS.YY = 2;
      run(h, bm, null);
      assertEquals(17, CARDS.XX);
      // O_FHod 1 gives seat 2 the first attack on 3, and O_FHod 2 gives seat 4 the first attack on
      // 1; after button 7, XX is the attacker.
      assertEquals(o == 1 ? 2 : 4, FOOL4.WhoAttack);
      assertEquals(o == 1 ? 3 : 1, FOOL4.WhoOtbiv);
      touch(CARDS.xBtn7 + 5, CARDS.yBtn7 + 5);
      assertEquals(o == 1 ? 2 : 4, CARDS.XX);
      FOOL4.DrawGame016(bm, h.activity, h.activity.getPackageName(), 800, 440);
      // In one more frame, seat 2 is already sending a card toward the first attack place, leaving
      // it five, while seat 4 waits at YY 1 on an empty table.
      if (o == 1) assertTrue(CARDS.Move && CARDS.Kol_Cards[2] == 5 && CARDS.x_FlyTo == FOOL4.ihod_attack[1]);
      else assertTrue(!CARDS.Move && CARDS.XX == 4 && CARDS.YY == 1 && FOOL4.Och_Attack == 0);
    }
  }

  @Test
  public void partnersNeverAttackEachOther() {
    Host h = start();
    Bitmap bm = Bitmap.createBitmap(800, 440, Bitmap.Config.ARGB_8888);
    CARDS.O_Speed = 15;
    FOOL4.O_FOtboi5 = true;
    int[] n = new int[1];
    byte[] was = new byte[2];
    // After every frame in which a seat is to play, attacker and defender must be on different
    // pairs. A thrower is the attacker or its partner, (att + 1) % 4 + 1, so 3 for 1 and 2 for 4;
    // a defending seat is the defender.
    Runnable check = () -> {
      byte xx = CARDS.XX, att = FOOL4.WhoAttack, def = FOOL4.WhoOtbiv;
      if ((xx >= 1 && xx <= 4) || (xx >= 11 && xx <= 14)) {
        assertNotEquals(FOOL4.Team(att), FOOL4.Team(def));
        if (xx <= 4) assertTrue("thrower " + xx, xx == att || xx == (att + 1) % 4 + 1);
        else assertEquals(def, xx - 10);
      }
      // Each new attack card is counted, and its seat, the last one seen to play, must not be the
      // defender's partner. The count stays within 5 in the first round (with O_FOtboi5 on) or 6
      // otherwise, and within DefStart.
      if (FOOL4.Och_Attack > was[0]) {
        n[0]++;
        assertNotEquals(FOOL4.Team(was[1]), FOOL4.Team(def));
        assertTrue(FOOL4.Och_Attack <= Math.min(FOOL4.FirstRound ? 5 : 6, FOOL4.DefStart));
      }
      was[0] = FOOL4.Och_Attack;
      if (xx <= 4 || (xx > 10 && xx < 15)) was[1] = xx;
    };
    for (int deal = 0; deal < 4; deal++) {
      CARDS.XX = 0;
      CARDS.YY = 2;
      run(h, bm, check);
      touch(CARDS.xBtn7 + 5, CARDS.yBtn7 + 5);
      for (int i = 0; i < 400 && CARDS.XX != 16; i++) {
        run(h, bm, check);
        if (CARDS.XX == 4 || CARDS.XX == 14) humanTurn((x, y) -> touch(x, y));
      }
      assertEquals(16, CARDS.XX);
    }
    // More than 20 new attack cards show the checks saw real play.
    assertTrue(n[0] > 20);
    // Every seat holds 6ч except seat 1, which is emptied; NextDef gives 3 from 4 and from 2, and
    // 4 from 3.
    for (int s = 1; s <= 4; s++) hand(s, "6ч");
    CARDS.Kol_Cards[1] = 0;
    assertEquals(3, FOOL4.NextDef((byte) 4));
    assertEquals(3, FOOL4.NextDef((byte) 2));
    assertEquals(4, FOOL4.NextDef((byte) 3));
  }

  @Test
  public void theTeamResult() {
    Host h = start();
    Bitmap bm = Bitmap.createBitmap(800, 440, Bitmap.Config.ARGB_8888);
    // Four end positions with the deck empty: both pairs holding cards, only seat 2, seats 1 and
    // 3, and nobody.
    String[][] ends = { { "8б", "", "", "9б" }, { "", "7ч", "", "" }, { "6ч", "", "Тп", "" }, { "", "", "", "" } };
    int[] win = { -1, 1, 2, 0 }, res = { 0, -10, 0, 0 };
    // Geld is zeroed so Res reads as a running total: -10 after the loss, back to 0 after the win,
    // and unchanged by the draw.
    FOOL4.Geld[1] = 0;
    FOOL4.Geld[2] = 0;
    for (int c = 0; c < ends.length; c++) {
      for (int s = 1; s <= 4; s++) {
        if (ends[c][s - 1].equals("")) hand(s);
        else hand(s, ends[c][s - 1]);
      }
      CARDS.Och = 37;
      FOOL4.WhoAttack = 4;
      FOOL4.WhoOtbiv = 1;
      FOOL4.Taking = false;
      // One frame from XX 15, YY 3 settles the position; when both pairs still hold cards, play
      // goes on at XX 1 with seat 4 defending.
      CARDS.XX = 15;
      CARDS.YY = 3;
      FOOL4.NadoWait = 0;
      FOOL4.DrawGame016(bm, h.activity, h.activity.getPackageName(), 800, 440);
      if (win[c] < 0) {
        assertEquals(1, CARDS.XX);
        assertEquals(4, FOOL4.WhoOtbiv);
        continue;
      }
      assertEquals(16, CARDS.XX);
      assertEquals(win[c], FOOL4.Win);
      assertEquals(res[c], CARDS.Res);
      assertEquals(win[c] == 2 ? "S_KoGutX" : win[c] == 1 ? "S_KoBadX" : "S_Nichya", CARDS.GSound);
    }
    // Button 8 is left to MainActivity. Button 7 goes to XX 0, and the run after it deals again
    // with Pula up by one.
    assertTrue(touch(CARDS.xBtn8 + 5, CARDS.yBtn8 + 5).DoIt);
    int pula = CARDS.Pula;
    touch(CARDS.xBtn7 + 5, CARDS.yBtn7 + 5);
    assertEquals(0, CARDS.XX);
    run(h, bm, null);
    assertEquals(pula + 1, CARDS.Pula);
    assertEquals(17, CARDS.XX);
  }

  @Test
  public void cardsTheRulesRefuse() {
    start();
    // Hearts are trump, 9к lies unbeaten, and seat 4 defends.
    CARDS.Koz = "ч";
    for (int i = 1; i <= 6; i++) { FOOL4.Stol_I1[i] = "##"; FOOL4.Stol_I2[i] = "##"; }
    FOOL4.Stol_I1[1] = "9к";
    FOOL4.Och_Attack = 1;
    FOOL4.Taking = false;
    hand(4, "7к", "Вк", "6ч");
    CARDS.XX = 14;
    CARDS.YY = 1;
    // 7к is too low and is refused, with YY staying at 1; the trump 6ч beats, YY goes to 2, and
    // Num_Click holds its slot, 3.
    float[] c = card(1);
    assertEquals("S_Wrongs", touch(c[0], c[1]).GSound);
    assertEquals(1, CARDS.YY);
    c = card(3);
    assertEquals("", touch(c[0], c[1]).GSound);
    assertEquals(2, CARDS.YY);
    assertEquals(3, CARDS.Num_Click);
    // Now 9к is beaten by Вк and seat 4 throws in: Дп's rank is not on the table, but 9б's is.
    FOOL4.Stol_I2[1] = "Вк";
    hand(4, "9б", "Дп");
    CARDS.XX = 4;
    CARDS.YY = 1;
    c = card(2);
    assertEquals("S_Wrongs", touch(c[0], c[1]).GSound);
    c = card(1);
    assertEquals("", touch(c[0], c[1]).GSound);
    assertEquals(2, CARDS.YY);
    // With five attack cards out, the first round under O_FOtboi5 allows no more; outside it,
    // DefStart 6 allows another card and DefStart 5 does not.
    FOOL4.O_FOtboi5 = true;
    FOOL4.FirstRound = true;
    FOOL4.DefStart = 6;
    FOOL4.Och_Attack = 5;
    assertFalse(FOOL4.CanThrowAny((byte) 4));
    FOOL4.FirstRound = false;
    assertTrue(FOOL4.CanThrowAny((byte) 4));
    FOOL4.DefStart = 5;
    assertFalse(FOOL4.CanThrowAny((byte) 4));
  }
}
