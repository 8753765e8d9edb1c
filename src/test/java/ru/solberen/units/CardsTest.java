/*
 * Checks three parts of CARDS under Robolectric with native drawing, so pixel reads see what was
 * really painted: Porydok, which packs and orders a hand; DrawCardsHelp, which gives the x
 * positions of a row of cards; and Card_W, Card_BR and Card_B, which paint faces and backs after
 * LoadCards or LoadDeck. CARDS keeps this state in static fields, so WCard and the loaded pictures
 * must be set before the calls that use them.
 */
package ru.solberen.units;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CardsTest {

	@Test
	public void porydokPacksAndSortsBySuitThenStrength() {
		// All three arrays start as filler, "##" with 99, and the six cards sit in odd slots 1 to
		// 11; K holds 10 plus each card's place in Hand, so the result shows where every card
		// went.
		String[] I = new String[41];
		byte[] J = new byte[41], K = new byte[41];
		Arrays.fill(I, "##"); Arrays.fill(J, (byte) 99); Arrays.fill(K, (byte) 99);
		String[] Hand = { "Тк", "6ч", "Вп", "7к", "Дч", "9б" };
		byte[] Str = { 9, 1, 6, 2, 7, 4 };
		for (int i = 0; i < Hand.length; i++) { I[2 * i + 1] = Hand[i]; J[2 * i + 1] = Str[i]; K[2 * i + 1] = (byte) (10 + i); }
		String[] Before = I.clone();

		// With mode 1 and trump к the cards come out packed into slots 1 to 6: ч, then б, then п,
		// then the trump suit last, each suit ascending by J. Slot 7 keeps the filler, the length
		// stays 41 and the input array is unchanged.
		CARDS.TCards1 T = CARDS.Porydok(I, J, K, (byte) 0, (byte) 1, "к");
		assertArrayEquals(new String[] { "6ч", "Дч", "9б", "Вп", "7к", "Тк", "##" }, Arrays.copyOfRange(T.CaI, 1, 8));
		assertArrayEquals(new byte[] { 1, 7, 4, 6, 2, 9, 99 }, Arrays.copyOfRange(T.CaJ, 1, 8));
		assertArrayEquals(new byte[] { 11, 14, 15, 12, 13, 10, 99 }, Arrays.copyOfRange(T.CaK, 1, 8));
		assertEquals(6, T.KolC);
		assertEquals(41, T.CaI.length);
		assertEquals("##", T.CaI[40]);
		assertArrayEquals(Before, I);

		// Mode 2 expects another suit order, ч, к, б, п, still ascending inside each suit.
		T = CARDS.Porydok(I, J, K, (byte) 0, (byte) 2, "к");
		assertArrayEquals(new String[] { "6ч", "Дч", "7к", "Тк", "9б", "Вп" }, Arrays.copyOfRange(T.CaI, 1, 7));
		T = CARDS.Porydok(new String[] { "##", "##", "##" }, new byte[3], new byte[3], (byte) 0, (byte) 1, "#");
		assertEquals(0, T.KolC);
		assertEquals(3, T.CaI.length);
	}

	@Test
	public void drawCardsHelpSpreadsAndCentresTheHand() {
		// Must be set before DrawCardsHelp, which spaces the cards by WCard.
		CARDS.WCard = 73;
		// Index 0 is unused, 1 to n hold left edges and n+1 the right edge: three cards need 219
		// of the 400 pixels between 100 and 500, so they start at 300 - 109 = 190 and step by 73.
		assertArrayEquals(new int[] { 0, 190, 263, 336, 409 }, CARDS.DrawCardsHelp(100, 500, 5, 3));
		int[] L = CARDS.DrawCardsHelp(100, 500, 5, (byte) 1);
		assertEquals(100 + 200 - 73 / 2, L[1], 1);
		assertEquals(L[1] + 73, L[2]);
		// Ten cards at 73 apart would need 730 pixels, so they overlap at a step of 36 from 101,
		// and the last one ends at 498.
		L = CARDS.DrawCardsHelp(100, 500, 5, 10);
		assertEquals(12, L.length);
		for (int i = 1; i <= 10; i++) assertEquals(101 + (i - 1) * 36, L[i]);
		assertEquals(L[10] + 73, L[11]);
		L = CARDS.DrawCardsHelp(0, 800, 5, 36);
		assertTrue(L.length >= 38);
		assertTrue(L[1] >= 0 && L[37] <= 800 && L[36] > L[35]);
		assertTrue(CARDS.DrawCardsHelp(0, 800, 5, 0).length >= 2);
	}

	@Test
	public void cardFacesAndBacksAreDrawnWhereAsked() {
		Activity a = Robolectric.buildActivity(Activity.class).setup().get();
		String Pack = a.getPackageName();
		CARDS.LoadCards(true, 1, 6, 2, 73, 99, a, Pack);
		Bitmap B = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
		assertSame(B, CARDS.Card_W(B, "Вч", 20, 30));
		Bitmap Art = BitmapFactory.decodeResource(a.getResources(), a.getResources().getIdentifier("c1_jh", "drawable", Pack));
		// A 73 x 99 card drawn at (20, 30) has its middle at (56, 79), which must match the middle
		// pixel of c1_jh; the next four reads sit one pixel outside each edge and must stay
		// transparent.
		assertEquals(Art.getPixel(Art.getWidth() / 2, Art.getHeight() / 2), B.getPixel(20 + 36, 30 + 49));
		assertEquals(0, B.getPixel(19, 79));
		assertEquals(0, B.getPixel(56, 29));
		assertEquals(0, B.getPixel(93, 79));
		assertEquals(0, B.getPixel(56, 129));
		// Neither filler nor a card outside the loaded set paints anything.
		int Was = B.getPixel(150, 79);
		CARDS.Card_W(B, "##", 120, 30);
		CARDS.Card_W(B, "6ч", 120, 30); // not loaded in the menu
		assertEquals(Was, B.getPixel(150, 79));

		CARDS.LoadCards(false, 2, 2, 88, 73, 99, a, Pack);
		CARDS.Card_W(B, "2п", 120, 30);
		Art = BitmapFactory.decodeResource(a.getResources(), a.getResources().getIdentifier("c2_2s", "drawable", Pack));
		assertEquals(Art.getPixel(Art.getWidth() / 2, Art.getHeight() / 2), B.getPixel(120 + 36, 30 + 49));
		assertNotEquals(null, CARDS.BMCards_Pi00);

		CARDS.LoadDeck(3, 73, 99, a, Pack, true, false);
		Bitmap C = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
		// Card_BR lies on its side, 99 wide and 73 high, so (100, 46) is painted and (46, 100) is
		// not; Card_B stands upright.
		assertSame(C, CARDS.Card_BR(C, 10, 10));
		assertNotEquals(0, C.getPixel(10 + 90, 10 + 36));
		assertEquals(0, C.getPixel(10 + 36, 10 + 90));
		assertSame(C, CARDS.Card_B(C, 150, 10));
		assertNotEquals(0, C.getPixel(150 + 36, 10 + 90));
	}
}
