/*
 * Plays FOOL3's three-handed fool, with computer seats 1 and 2 and the human in seat 3.
 * fromTheStart drives the whole program through Host, from the menus to the end of a deal. The
 * other tests build their own table with Table, set hands and the talon with Hand and Talon, start
 * a bout with FOOL3.NewBout, then call Run, which draws frames until the game waits and records
 * each frame's sound in Snd. XX 17 waits for the start, 3 and 13 are the human's turns to attack
 * and to defend, and 16 ends the deal.
 */
package ru.solberen.units;

import static org.junit.Assert.*;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import ru.solberen.punch36.Host;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class Fool3Test {
  Activity A;
  Bitmap BM;
  List<String> Snd = new ArrayList<>();
  /**
   * The CARDS bitmap fields that Table found null and filled; Clean sets them back to null after
   * each test.
   */
  List<Field> Faked = new ArrayList<>();

  @Test
  public void fromTheStart() {
    // Goes through the menus to game 15 and player row 1. If Host reports mode 4, button1 is
    // clicked, a name is typed into EditText01 and button1 is clicked again.
    Host h = new Host();
    h.tap(400, 144);
    h.tap(CARDS.aNewG, CARDS.bNewG, CARDS.cNewG, CARDS.dNewG);
    h.tap(h.decor().getWidth() * 3 / 10, 40);
    assertEquals(15, CARDS.CardN);
    h.tap(CARDS.aBtnExit, CARDS.bBtnExit, CARDS.cBtnExit, CARDS.dBtnExit);
    h.tap(CARDS.aBtnPl1, CARDS.bBtnPl1, CARDS.cBtnPl1, CARDS.dBtnPl1);
    if (h.mode() == 4) {
      h.click("button1");
      h.type("EditText01", "Tester");
      h.click("button1");
    }
    assertEquals(17, CARDS.XX);
    assertTrue(h.report().contains("tasoko"));
    h.tap(CARDS.xBtn7 + 5, CARDS.yBtn7 + 5);
    boolean Refused = false;
    // Runs up to three deals, stopping after the deal in which a refused card was tried.
    for (int Deal = 1; Deal <= 3; Deal++) {
      for (int Guard = 0; CARDS.XX != 16; Guard++) {
        assertTrue(Guard < 300);
        assertTrue(((CARDS.XX == 3) | (CARDS.XX == 13)) & (CARDS.YY == 0) & !CARDS.Move);
        boolean Def = CARDS.XX == 13;
        int[] x = CARDS.DrawCardsHelp(CARDS.Ka[3], CARDS.Kc[3], CARDS.Kb[3], CARDS.Kol_Cards[3]);
        // Once, the first card that Legal rejects is tapped; the game must answer with wrongs
        // alone and keep the same turn with YY 0.
        for (int n = 1; !Refused & (n <= CARDS.Kol_Cards[3]); n++) {
          if (FOOL3.Legal(3, n, Def) == 0) continue;
          h.report();
          h.tap(x[n] + 2, CARDS.Kb[3] + 5);
          assertTrue(h.report().contains("sounds=[wrongs]"));
          assertEquals(Def ? 13 : 3, CARDS.XX);
          assertEquals(0, CARDS.YY);
          Refused = true;
        }
        // Hod_Alls picks what the computer's own play would choose for seat 3; 0 means pass or
        // take with button 7.
        byte n = FOOL3.Hod_Alls(3, Def);
        if (n == 0) h.tap(CARDS.xBtn7 + 5, CARDS.yBtn7 + 5);
        else h.tap(x[n] + 2, CARDS.Kb[3] + 5);
      }
      String R = h.report();
      // Fool 0 is a draw and 3 is the human. Res is the human's Geld times 10, the three Geld
      // values sum to 0, and Pula counts the deals.
      assertTrue(R, R.contains(FOOL3.Fool == 0 ? "nichya" : FOOL3.Fool == 3 ? "kobadx" : "kogutx"));
      assertEquals(FOOL3.Geld[3] * 10, CARDS.Res);
      assertEquals(0, FOOL3.Geld[1] + FOOL3.Geld[2] + FOOL3.Geld[3]);
      assertEquals(Deal, CARDS.Pula);
      if (Refused) break;
      // Two taps on button 7 lead from the end of a deal into the next one.
      h.tap(CARDS.xBtn7 + 5, CARDS.yBtn7 + 5);
      h.tap(CARDS.xBtn7 + 5, CARDS.yBtn7 + 5);
    }
    assertTrue(Refused);
    h.tap(CARDS.xBtn8 + 5, CARDS.yBtn8 + 5);
    assertEquals(6, h.mode());
  }

  /** A table of its own: the FOOL3 layout at 800 x 440, stand-in pictures for the bitmaps MainActivity would load. */
  void Table() throws Exception {
    A = Robolectric.buildActivity(Activity.class).setup().get();
    // Each public static Bitmap of CARDS that is still null gets a blank 8 x 8 bitmap, so drawing
    // has something to use; each one is recorded for Clean.
    for (Field f : CARDS.class.getFields()) {
      if ((f.getType() == Bitmap.class) && (f.get(null) == null)) {
        f.set(null, Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        Faked.add(f);
      }
    }
    CARDS.WCard = 73; CARDS.HCard = 99; CARDS.CardN = 15; CARDS.O_Speed = 15; GAMES.Slow = true;
    CARDS.LoadDeck(1, 73, 99, A, A.getPackageName(), true, false);
    CARDS.LoadCards(false, 1, 6, 15, 73, 99, A, A.getPackageName());
    CARDSNG36.NewGame36(800, 440);
    for (int s = 1; s <= 3; s++) CARDS.Kd[s] = CARDS.Kb[s] + CARDS.HCard;
    // Buttons 7 and 8 share the left edge at Knop_i, with button 8 one pixel below button 7's
    // height.
    CARDS.xBtn7 = CARDS.xBtn8 = CARDS.Knop_i;
    CARDS.yBtn7 = CARDS.Knop_j;
    CARDS.yBtn8 = CARDS.yBtn7 + CARDS.KnopH + 1;
    CARDS.NPlayer = 1; CARDS.Players[1][1] = "Me"; CARDS.Kon[1] = 1;
    BM = Bitmap.createBitmap(800, 440, Bitmap.Config.ARGB_8888);
    CARDS.XX = 0; CARDS.YY = 1;
    Run();
  }

  @After
  public void Clean() throws Exception {
    for (Field f : Faked) f.set(null, null);
  }

  /** Frames as the view asks for them, until the game waits for a tap. */
  void Run() {
    // NadoWait 0 skips the game's pauses, Invalidate false lets a frame that wants another one say
    // so, and GSound "no" marks a frame that asked for no sound. A frame that leaves Invalidate
    // false means the game is waiting for a tap.
    for (int i = 0; i < 5000; i++) {
      FOOL3.NadoWait = 0;
      CARDS.Invalidate = false;
      CARDS.GSound = "no";
      FOOL3.DrawGame015(BM, A, A.getPackageName(), 800, 440);
      Snd.add(CARDS.GSound);
      if (!CARDS.Invalidate) return;
    }
    fail("the game never waits");
  }

  static void Hand(int s, String... C) {
    for (int i = 1; i <= 36; i++) {
      CARDS.cards_i[s][i] = i <= C.length ? C[i - 1] : "##";
      // Strength is the rank letter's place in "67891ВДКТ" plus one, with ten written as "1": 6 is
      // 1, Вк is 6 and Т is 9. FOOL3.Sort then orders the seat.
      CARDS.cards_j[s][i] = (byte) (i <= C.length ? "67891ВДКТ".indexOf(C[i - 1].charAt(0)) + 1 : 99);
      CARDS.cards_k[s][i] = (byte) (i <= C.length ? 0 : 99);
    }
    CARDS.Kol_Cards[s] = (byte) C.length;
    FOOL3.Sort(s);
  }

  /** The talon's last cards, the trump (its suit) last; none leaves it empty. */
  static void Talon(String Koz, String... C) {
    // The given cards fill the deck's last places up to d[36]: Talon("п", "Вб", "Тп") sets Och 35,
    // d[35] to Вб and d[36] to Тп, while no cards give Och 37. Koz is set apart from the cards.
    CARDS.Och = (byte) (37 - C.length);
    for (int i = 0; i < C.length; i++) {
      CARDS.d[CARDS.Och + i] = C[i];
      CARDS.e[CARDS.Och + i] = (byte) ("67891ВДКТ".indexOf(C[i].charAt(0)) + 1);
    }
    CARDS.Koz = Koz;
  }

  static boolean Holds(int s, String C) {
    for (int i = 1; i <= CARDS.Kol_Cards[s]; i++) if (CARDS.cards_i[s][i].equals(C)) return true;
    return false;
  }

  static FOOL3.TFool3Touch Tap(float x, float y) {
    return FOOL3.Touch(true, x, y, 1, CARDS.Pula, CARDS.Move, CARDS.WCard, CARDS.HCard);
  }

  static FOOL3.TFool3Touch TapCard(String C) {
    int[] x = CARDS.DrawCardsHelp(CARDS.Ka[3], CARDS.Kc[3], CARDS.Kb[3], CARDS.Kol_Cards[3]);
    int n = 1;
    while (!CARDS.cards_i[3][n].equals(C)) n++;
    return Tap(x[n] + 2, CARDS.Kb[3] + 5);
  }

  static FOOL3.TFool3Touch Tap7() {
    return Tap(CARDS.xBtn7 + 5, CARDS.yBtn7 + 5);
  }

  @Test
  public void turnOrderAfterDiscardAndTake() throws Exception {
    Table();
    // Discard: seat 1 leads 6ч, seat 2 beats with 7ч, nobody can add: the defender attacks next.
    Hand(1, "6ч", "Вк", "Дк", "Кк", "Тк", "Тб");
    Hand(2, "7ч", "8к", "9к", "1к", "8б", "9б");
    Hand(3, "8ч", "9ч", "1ч", "Вч", "Дч", "Кч");
    Talon("п", "Вб", "Тп");
    FOOL3.NewBout((byte) 1);
    Run();
    assertTrue(Snd.contains("S_HodOtb"));
    assertFalse(Snd.contains("S_HodBer"));
    // The discard pile lists the beating card first. The seats then turn so seat 2 attacks 3 with
    // 1 throwing in, leaving the human to defend at XX 13.
    assertEquals("7ч", CARDS.Bito[1]);
    assertEquals("6ч", CARDS.Bito[2]);
    assertTrue("the attacker draws first", Holds(1, "Вб"));
    assertTrue("the defender last, the trump last", Holds(2, "Тп"));
    assertFalse(FOOL3.FirstRound);
    assertEquals(2, FOOL3.Att);
    assertEquals(3, FOOL3.Def);
    assertEquals(1, FOOL3.Thr);
    assertEquals(13, CARDS.XX);

    // Take: seat 2 can't beat 6ч; the human (third seat) throws in 6б, then seat 2 takes both
    // and the seat after him attacks.
    Snd.clear();
    // A new deal is run from XX 0, YY 2 before the hands are replaced.
    CARDS.XX = 0; CARDS.YY = 2;
    Run();
    Hand(1, "6ч", "Вк", "Дк", "Кк", "Тк", "Тб");
    // Seat 2 holds no heart and no trump, so it must take 6ч.
    Hand(2, "8к", "9к", "1к", "8б", "9б", "7б");
    Hand(3, "6б", "8ч", "9ч", "1ч", "Вч", "Дч");
    Talon("п", "Вб", "Тп");
    FOOL3.NewBout((byte) 1);
    Run();
    assertTrue(Snd.contains("S_HodBer"));
    assertEquals(3, CARDS.XX);
    assertTrue(FOOL3.Taking);
    // The throw-in is accepted with no sound. Seat 2 then takes both cards for a total of eight,
    // seats 1 and 3 refill from the talon, and seat 3 attacks seat 1 with 2 throwing in.
    assertEquals("", TapCard("6б").GSound);
    Run();
    assertFalse(Snd.contains("S_HodOtb"));
    assertEquals(8, CARDS.Kol_Cards[2]);
    assertTrue(Holds(2, "6ч") & Holds(2, "6б"));
    assertTrue(Holds(1, "Вб") & Holds(3, "Тп"));
    assertEquals(3, FOOL3.Att);
    assertEquals(1, FOOL3.Def);
    assertEquals(2, FOOL3.Thr);
    assertEquals(3, CARDS.XX);
    assertEquals(0, CARDS.YY);
  }

  @Test
  public void firstBoutLimit() throws Exception {
    Table();
    // Five pairs already lie on the table, ranks 6 and 7 beaten by 8 and 9, so 6п matches a rank
    // and only the limit can refuse it.
    Hand(3, "6п", "Тч", "Дб");
    FOOL3.NewBout((byte) 1);
    for (int k = 1; k <= 5; k++) {
      FOOL3.Stol_I1[k] = "67676".charAt(k - 1) + "" + "чбкчб".charAt(k - 1);
      FOOL3.Stol_I2[k] = "89898".charAt(k - 1) + "" + "чбкчб".charAt(k - 1);
    }
    FOOL3.Och_Attack = 6; FOOL3.Och_Otbiv = 6;
    // Only with O_FOtboi5 and FirstRound both on is the sixth card refused, with GLog 2 and the
    // marker at aNo6, bNo6 drawn white; otherwise 6п is picked up and YY becomes 1.
    boolean[][] Cases = { { true, true }, { false, true }, { true, false } };
    for (boolean[] c : Cases) {
      FOOL3.O_FOtboi5 = c[0];
      FOOL3.FirstRound = c[1];
      CARDS.XX = 17;
      Run();
      assertEquals(c[0] & c[1], BM.getPixel(FOOL3.aNo6 + 2, FOOL3.bNo6 + 2) == Color.WHITE);
      CARDS.XX = 3; CARDS.YY = 0;
      FOOL3.TFool3Touch r = TapCard("6п");
      assertFalse(r.DoIt);
      assertEquals(c[0] & c[1] ? "S_Wrongs" : "", r.GSound);
      assertEquals(c[0] & c[1] ? 2 : 0, CARDS.GLog);
      assertEquals(c[0] & c[1] ? 0 : 1, CARDS.YY);
    }
    CARDS.YY = 0;
    // With Kol0 at 5 the sixth card is refused as well. At 6, Тч is refused with GLog 1 instead,
    // because its rank is not on the table.
    FOOL3.Kol0 = 5;
    assertEquals("S_Wrongs", TapCard("6п").GSound);
    assertEquals(2, CARDS.GLog);
    FOOL3.Kol0 = 6;
    assertEquals("S_Wrongs", TapCard("Тч").GSound);
    assertEquals(1, CARDS.GLog);
    assertTrue("button 8 is never taken", Tap(CARDS.xBtn8 + 5, CARDS.yBtn8 + 5).DoIt);
  }

  @Test
  public void whoOpensTheNextDeal() throws Exception {
    Table();
    // Seat 2 can't beat the last card and is left with cards: the fool pays one to each.
    Hand(1, "6ч");
    Hand(2, "Тб");
    Hand(3);
    // The talon is empty: seat 1 leads 6ч, and seat 2, with neither a heart nor a trump, keeps Тб.
    Talon("п");
    FOOL3.NewBout((byte) 1);
    Run();
    assertEquals(16, CARDS.XX);
    assertEquals(2, FOOL3.Fool);
    assertTrue(Snd.contains("S_KoGutX"));
    // The fool pays one to each other seat; Res is seat 3's Geld, 1, times 10.
    assertArrayEquals(new int[] { 0, 1, -2, 1 }, FOOL3.Geld);
    assertEquals(10, CARDS.Res);
    assertTrue("button 8 is never taken", Tap(CARDS.xBtn8 + 5, CARDS.yBtn8 + 5).DoIt);
    // With O_DurakaLearn on, button 7 belongs to the game, and in the next deal seat 1 attacks the
    // fool, seat 2.
    FOOL3.O_DurakaLearn = true;
    assertFalse(Tap7().DoIt);
    Run();
    assertEquals(2, CARDS.Pula);
    assertEquals("the fool is attacked first", 1, FOOL3.Att);
    assertEquals(2, FOOL3.Def);

    // Both last cards go out together: a draw, nobody pays, and the lowest trump leads next.
    Hand(1, "6ч");
    Hand(2, "7ч");
    Hand(3);
    Talon("п");
    FOOL3.NewBout((byte) 1);
    Snd.clear();
    Run();
    assertEquals(0, FOOL3.Fool);
    assertTrue(Snd.contains("S_Nichya"));
    assertArrayEquals(new int[] { 0, 1, -2, 1 }, FOOL3.Geld);
    // After a draw with LastFool 2, O_DurakaLearn on with YY 2 has seat 1 attack again. Learn off,
    // or YY 1, gives the lead to the seat with the lowest card, with trumps counted below all
    // plain cards.
    for (int Mode = 1; Mode <= 3; Mode++) {
      FOOL3.LastFool = 2;
      FOOL3.O_DurakaLearn = Mode >= 2;
      CARDS.XX = 0; CARDS.YY = (byte) (Mode == 3 ? 1 : 2);
      Run();
      int Low = 99, Seat = 0;
      for (int s = 1; s <= 3; s++) {
        for (int n = 1; n <= CARDS.Kol_Cards[s]; n++) {
          // Plain cards count 10 more, so a trump 6 (key 1) comes before a plain 6 (key 11); on
          // equal keys the lower seat keeps the lead.
          int k = CARDS.cards_j[s][n] + (CARDS.cards_i[s][n].substring(1).equals(CARDS.Koz) ? 0 : 10);
          if (k < Low) { Low = k; Seat = s; }
        }
      }
      assertEquals(Mode == 2 ? 1 : Seat, FOOL3.Att);
      assertEquals(17, CARDS.XX);
    }
  }
}
