/*
 * Robolectric tests for the four-seat NAP game, with seat 4 as the human player. They cover
 * bidding, following suit, trick winners, computer choices, chip scoring and whole deals driven
 * from the menu. Each test builds its position directly in the static CARDS and NAP fields through
 * hand, trick and score. It then calls Touch, the bidding and play routines or a Host, and reads
 * back XX/YY (the game state), GLog, GSound and the chip arrays.
 */
package ru.solberen.units;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import ru.solberen.punch36.Host;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class NapTest {
  /**
   * A card's rank is its letter's position here plus one: "6" is 1, "1" is 5 and "Т" is 9.
   */
  static final String RANKS = "67891ВДКТ";

  /**
   * Fixes the button rectangles and seat 4's card area so that the tap coordinates in the tests
   * hit known controls, empties every hand, and marks every bid -1; slot 0 is unused.
   */
  @Before
  public void table() {
    CARDS.KK = 1;
    CARDS.WCard = 73;
    CARDS.HCard = 99;
    CARDS.KnopL = 160;
    CARDS.KnopH = 29;
    CARDS.xBtn7 = CARDS.xBtn8 = 615;
    CARDS.yBtn7 = 345;
    CARDS.yBtn8 = 375;
    CARDS.Ka[4] = 200; CARDS.Kb[4] = 341; CARDS.Kc[4] = 600; CARDS.Kd[4] = 440;
    NAP.aBtnM = 320; NAP.bBtnM = 180; NAP.cBtnM = 480; NAP.dBtnM = 209;
    NAP.aBtn2 = 320; NAP.bBtn2 = 210; NAP.cBtn2 = 390; NAP.dBtn2 = 239;
    NAP.aBtn3 = 410; NAP.bBtn3 = 210; NAP.cBtn3 = 480; NAP.dBtn3 = 239;
    NAP.aBtnP = 320; NAP.bBtnP = 270; NAP.cBtnP = 480; NAP.dBtnP = 299;
    NAP.aMast3 = 410; NAP.bMast3 = 215; NAP.cMast3 = 440; NAP.dMast3 = 245;
    for (int s = 1; s <= 4; s++) hand(s);
    NAP.Bid = new byte[] {0, -1, -1, -1, -1};
    NAP.Vz = new byte[5];
    NAP.Declarer = 0;
    NAP.O_BeginScore = 20;
    CARDS.Koz = "#";
    CARDS.GLog = 0;
    CARDS.MaxKons = 40;
    CARDS.Kon[CARDS.NPlayer] = 1;
    GAMES.AcGameOn = false;
  }

  /**
   * Cards go into slots 1 onward; the remaining slots hold "##" with rank 99, and cards_k stays 99
   * throughout.
   */
  static void hand(int s, String... c) {
    Arrays.fill(CARDS.cards_i[s], "##");
    Arrays.fill(CARDS.cards_j[s], (byte) 99);
    Arrays.fill(CARDS.cards_k[s], (byte) 99);
    for (int i = 0; i < c.length; i++) {
      CARDS.cards_i[s][i + 1] = c[i];
      CARDS.cards_j[s][i + 1] = (byte) (RANKS.indexOf(c[i].charAt(0)) + 1);
    }
    CARDS.Kol_Cards[s] = (byte) c.length;
  }

  /**
   * Number_Hod becomes the next free slot and Mast_Hod the suit of the first card, or "#" for an
   * empty trick.
   */
  static void trick(int leader, String... c) {
    CARDS.HodWas = (byte) leader;
    Arrays.fill(CARDS.Karta_Hod, "##");
    Arrays.fill(CARDS.Dost_Hod, (byte) 99);
    for (int i = 0; i < c.length; i++) {
      CARDS.Karta_Hod[i + 1] = c[i];
      CARDS.Dost_Hod[i + 1] = (byte) (RANKS.indexOf(c[i].charAt(0)) + 1);
    }
    CARDS.Number_Hod = (byte) (c.length + 1);
    CARDS.Mast_Hod = c.length > 0 ? c[0].substring(1) : "#";
  }

  static NAP.TNapTouch tap(float x, float y) {
    return NAP.Touch(true, x, y, 1, CARDS.Pula, false, CARDS.WCard, CARDS.HCard);
  }

  static void score(int declarer, int bid, int tricks) {
    Arrays.fill(NAP.Geld, 20);
    NAP.Declarer = (byte) declarer;
    NAP.Bid[declarer] = (byte) bid;
    NAP.Vz[declarer] = (byte) tricks;
    NAP.Score();
  }

  /** Plays the human's side until the deal is over: begins, bids Nap when it may, names hearts, plays legal cards. */
  static void playOut(Host h) {
    // Stops at XX 6 with YY 1, where a finished deal waits, or after 300 steps, so a stuck state
    // fails the test instead of hanging it. States 11 to 14 and 5 with YY 0 wait for button 7; 14
    // with YY 1 is the human's bid, 15 its trump choice and 4 with YY 1 its card. All other states
    // advance by frames.
    for (int i = 0; i < 300 && !(CARDS.XX == 6 && CARDS.YY == 1); i++) {
      int X = CARDS.XX, Y = CARDS.YY;
      if ((X >= 11 && X <= 14 && Y == 0) || (X == 5 && Y == 0)) h.tap(CARDS.xBtn7 + 5, CARDS.yBtn7 + 5);
      else if (X == 14 && Y == 1) {
        if (NAP.Rank(5) > NAP.Top()) h.tap(NAP.aBtn5, NAP.bBtn5, NAP.cBtn5, NAP.dBtn5);
        else h.tap(NAP.aBtnP, NAP.bBtnP, NAP.cBtnP, NAP.dBtnP);
      } else if (X == 15) h.tap(NAP.aMast1, NAP.bMast1, NAP.cMast1, NAP.dMast1);
      else if (X == 4 && Y == 1) {
        // Plays the legal card in the highest slot, tapping 3 pixels inside its left edge; this
        // assumes some card is legal.
        int[] x = CARDS.DrawCardsHelp(CARDS.Ka[4], CARDS.Kc[4], CARDS.Kb[4], CARDS.Kol_Cards[4]);
        int k = CARDS.Kol_Cards[4];
        while (!NAP.Legal(4, k)) k--;
        h.tap(x[k] + 3, CARDS.Kb[4] + 20);
      } else h.frames();
    }
  }

  @Test
  public void dealsArePlayedFromTheMenuWithTheFirstSpeakerMovingOn() {
    Host h = new Host();
    h.startGame(2, 4, false);
    assertEquals(54, CARDS.CardN);
    assertEquals(1, h.mode());
    assertEquals(CARDS.FHod + 10, CARDS.XX);
    assertEquals(0, CARDS.YY);
    assertEquals(1, CARDS.Pula);
    for (int d = 1; d <= 2; d++) {
      byte first = CARDS.FHod;
      playOut(h);
      assertEquals(6, CARDS.XX);
      assertEquals(1, CARDS.YY);
      // Chips only move between seats, so their total stays at 4 × O_BeginScore, and all five
      // tricks are taken by someone.
      assertEquals(4 * NAP.O_BeginScore, NAP.Geld[1] + NAP.Geld[2] + NAP.Geld[3] + NAP.Geld[4]);
      assertEquals(5, NAP.Vz[1] + NAP.Vz[2] + NAP.Vz[3] + NAP.Vz[4]);
      assertEquals(NAP.Geld[4] - NAP.O_BeginScore, CARDS.Res);
      if (d == 2) break;
      h.tap(CARDS.xBtn7 + 5, CARDS.yBtn7 + 5);
      assertEquals(2, CARDS.Pula);
      assertEquals(first % 4 + 1, CARDS.FHod);
      assertEquals(CARDS.FHod + 10, CARDS.XX);
    }
    h.tap(CARDS.xBtn8 + 5, CARDS.yBtn8 + 5);
    assertEquals("button 8 leaves for the menu", 6, h.mode());
  }

  @Test
  public void biddingGoesOnceRoundFromTheFirstSpeakerAndRefusesBidsThatDoNotOutbid() {
    CARDS.XX = 12;
    CARDS.YY = 0;
    // Button 8 spans y 375–404 and button 7 spans y 345–374 at x 615–775. DoIt true means Touch
    // left the tap unhandled.
    assertTrue("button 8 is never taken", tap(695, 390).DoIt);
    assertFalse(tap(695, 360).DoIt);
    assertEquals(1, CARDS.YY);

    NAP.Said = 2;
    CARDS.XX = 14;
    // With Said 2, the turn passes from seat 4 to seat 1 (state 11), and after seat 1 the state
    // becomes 25 instead of 12.
    NAP.NextSpeaker();
    assertEquals(11, CARDS.XX);
    NAP.NextSpeaker();
    assertEquals(25, CARDS.XX);

    assertTrue(NAP.Rank(3) < NAP.Rank(NAP.MIS) && NAP.Rank(NAP.MIS) < NAP.Rank(4));
    // Seat 2 has bid 3 and seat 3 has passed. Taps at x 355 and 445 land in buttons 2 and 3, and
    // both are refused with GLog 8 and no change of state.
    NAP.Bid = new byte[] {0, -1, 3, 0, -1};
    CARDS.XX = 14;
    CARDS.YY = 1;
    for (float x : new float[] {355, 445}) {
      NAP.TNapTouch r = tap(x, 225);
      assertEquals("S_Wrongs", r.GSound);
      assertFalse(r.DoIt);
      assertEquals(1, CARDS.YY);
      assertEquals(8, CARDS.GLog);
      assertEquals(-1, NAP.Bid[4]);
    }
    // (400, 195) lies in the misère button, which ranks above 3, so it is accepted.
    NAP.TNapTouch r = tap(400, 195);
    assertEquals("", r.GSound);
    assertEquals(NAP.MIS, NAP.Bid[4]);
    assertEquals(2, CARDS.YY);
    assertEquals(0, CARDS.GLog);

    hand(1, "Тч", "Кч", "7б", "Тб", "6к");
    // This hand bids 3 over a top bid of 2 but passes over 3 or misère.
    assertEquals(0, NAP.PcBid(1));
    NAP.Bid[4] = -1;
    assertEquals(0, NAP.PcBid(1));
    NAP.Bid[2] = 2;
    assertEquals(3, NAP.PcBid(1));
    hand(3, "6ч", "7б", "8к", "9п", "6п");
    // Low cards bid misère, but not over a bid of 4, which ranks higher.
    assertEquals(NAP.MIS, NAP.PcBid(3));
    NAP.Bid[1] = 4;
    assertEquals(0, NAP.PcBid(3));

    NAP.Bid = new byte[] {0, 0, 0, 0, 0};
    NAP.BidOver();
    assertEquals(0, CARDS.XX);
    assertEquals("all pass: redeal", 3, CARDS.YY);

    // Seat 4's bid of 4 is the highest, so seat 4 declares and picks trump in state 15; (425, 230)
    // lies in suit button 3.
    NAP.Bid = new byte[] {0, 0, 2, 0, 4};
    NAP.Declarer = 0;
    NAP.BidOver();
    assertEquals(4, NAP.Declarer);
    assertEquals(15, CARDS.XX);
    assertFalse(tap(425, 230).DoIt);
    assertEquals("к", CARDS.Koz);
    assertEquals("the declarer leads", 4, CARDS.XX);
    assertEquals(1, CARDS.YY);

    // A computer declarer names the suit it holds most of, four of its five cards here.
    hand(1, "Тч", "Кч", "7ч", "Вч", "6к");
    NAP.Bid = new byte[] {0, 3, 0, 0, 0};
    NAP.Declarer = 0;
    NAP.BidOver();
    assertEquals("ч", CARDS.Koz);
    assertEquals(1, CARDS.XX);
  }

  @Test
  public void aCardMustFollowTheLedSuitWhenTheHandHasIt() {
    CARDS.XX = 4;
    CARDS.YY = 1;
    // Only slot 1 follows the led suit, so the tap on slot 2 is refused with GLog 3.
    hand(4, "7ч", "Дп", "Кп");
    trick(3, "9ч");
    int[] x = CARDS.DrawCardsHelp(CARDS.Ka[4], CARDS.Kc[4], CARDS.Kb[4], CARDS.Kol_Cards[4]);
    NAP.TNapTouch r = tap(x[2] + 5, 380);
    assertEquals("S_Wrongs", r.GSound);
    assertFalse(r.DoIt);
    assertEquals(3, CARDS.GLog);
    assertEquals(1, CARDS.YY);
    tap(x[1] + 5, 380);
    assertEquals(2, CARDS.YY);
    assertEquals(1, CARDS.Num_Click);
    assertEquals(0, CARDS.GLog);

    CARDS.YY = 1;
    // With no card of the led suit every card is legal, and Num_Click records the slot that was
    // played.
    trick(3, "9б");
    assertEquals("", tap(x[3] + 5, 380).GSound);
    assertEquals(3, CARDS.Num_Click);

    hand(1, "Тп", "6ч", "Кб");
    CARDS.Koz = "п";
    trick(4, "Дч");
    assertEquals(2, NAP.PcCard(1));
  }

  @Test
  public void theHighestTrumpElseTheHighestOfTheLedSuitTakesTheTrick() {
    CARDS.Koz = "п";
    trick(3, "Дч", "Тч", "6п", "Кб");
    // 6п is the only trump, so position 3 wins; counted from leader seat 3, that is seat 1, which
    // then leads and gets one Vz.
    assertEquals(3, NAP.WinPos(CARDS.Karta_Hod, CARDS.Dost_Hod, CARDS.Koz, 4));
    CARDS.XX = 2;
    CARDS.Number_Hod = 4;
    NAP.Land();
    assertEquals("the third card from seat 3 is seat 1's", 1, CARDS.Hod);
    assertEquals(1, NAP.Vz[1]);
    assertEquals(5, CARDS.XX);
    assertEquals(0, CARDS.YY);

    // Of two trumps the higher one wins; with no trump, Тб is off suit and loses to Тч.
    trick(1, "Дч", "7п", "Вп", "Тч");
    assertEquals(3, NAP.WinPos(CARDS.Karta_Hod, CARDS.Dost_Hod, CARDS.Koz, 4));
    trick(1, "Дч", "Тч", "Тб", "Кч");
    assertEquals(2, NAP.WinPos(CARDS.Karta_Hod, CARDS.Dost_Hod, CARDS.Koz, 4));

    hand(2, "Тч", "6ч", "Кп", "6п");
    NAP.Declarer = 1;
    trick(1, "Дч");
    // Slot 1, Тч, is the only card of the led suit above Дч.
    assertEquals("a defender wins cheapest", 1, NAP.PcCard(2));
    NAP.Declarer = 2;
    trick(3, "Дч", "Тч");
    hand(1, "Кп", "6п", "7б");
    // The trump is kept: slot 3, 7б, is thrown although 6п has the lower rank.
    assertEquals("partner holds the trick: throw the lowest", 3, NAP.PcCard(1));
  }

  @Test
  public void aMadeBidTakesChipsFromEachOtherSeatAndAFailedOnePaysEach() {
    // A made bid of 3 takes 3 from each of the three other seats (9 in all). Seat 4 loses 3, so
    // Res is -3 and Geld[4] is 17. A failed bid pays each seat the same amount instead.
    score(2, 3, 3);
    assertArrayEquals(new int[] {0, -3, 9, -3, -3}, NAP.Pay);
    assertEquals(17, NAP.Geld[4]);
    assertEquals(-3, CARDS.Res);
    assertEquals("S_KoBadX", CARDS.GSound);
    score(2, 3, 2);
    assertArrayEquals(new int[] {0, 3, -9, 3, 3}, NAP.Pay);
    assertEquals(3, CARDS.Res);
    assertEquals("S_KoGutX", CARDS.GSound);
    // A bid of 5 brings 10 from each seat when made, but costs only 5 to each seat when failed.
    score(4, 5, 5);
    assertEquals(30, NAP.Pay[4]);
    assertEquals(30, CARDS.Res);
    score(4, 5, 4);
    assertEquals(-15, NAP.Pay[4]);

    CARDS.XX = 6;
    CARDS.YY = 1;
    assertTrue("button 8 is never taken", tap(695, 390).DoIt);
    assertFalse(tap(695, 360).DoIt);
    assertEquals(0, CARDS.XX);
    assertEquals(2, CARDS.YY);

    // With 2 chips each, a failed 3 leaves the declarer at 2 − 9 = −7, which ends the game.
    Arrays.fill(NAP.Geld, 2);
    NAP.Declarer = 1;
    NAP.Bid[1] = 3;
    NAP.Vz[1] = 0;
    NAP.Score();
    assertTrue(NAP.Over);
    assertEquals("S_KoBads", CARDS.GSound);
    CARDS.XX = 6;
    assertTrue("no next deal once a seat is out of chips", tap(695, 360).DoIt);
    assertEquals(6, CARDS.XX);
  }

  @Test
  public void misereIsPlayedWithoutTrumpsAndMadeByTakingNoTrick() {
    NAP.Bid = new byte[] {0, 0, NAP.MIS, 0, 0};
    NAP.BidOver();
    // Misère has no trump, so the highest card of the led suit wins: 7ч at position 1.
    assertEquals("#", CARDS.Koz);
    assertEquals(2, CARDS.XX);
    trick(2, "7ч", "Тп", "6ч", "Тб");
    assertEquals(1, NAP.WinPos(CARDS.Karta_Hod, CARDS.Dost_Hod, CARDS.Koz, 4));

    hand(2, "8ч", "1ч", "Кп");
    trick(1, "9ч");
    // 8ч stays under 9ч, whereas 1ч would take the trick.
    assertEquals("the declarer ducks with its highest loser", 1, NAP.PcCard(2));
    trick(2);
    assertEquals(1, NAP.PcCard(2));

    // Misère pays like a bid of 3: taking no trick makes it, and one trick fails it.
    score(2, NAP.MIS, 0);
    assertArrayEquals(new int[] {0, -3, 9, -3, -3}, NAP.Pay);
    score(2, NAP.MIS, 1);
    assertArrayEquals(new int[] {0, 3, -9, 3, 3}, NAP.Pay);
  }
}
