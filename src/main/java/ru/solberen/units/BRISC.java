/*
 * Runs a two-player trick game on a 40-card deck, with player 1's cards chosen by the code and
 * player 2's by taps, and paints every frame onto the Bitmap passed in. DrawGame088 is called
 * repeatedly: it reads and advances state shared through CARDS (CARDS.XX, CARDS.YY, both hands,
 * the stock index Och, the trick slots Karta_Hod) and this class's static fields. While a card is
 * flying it returns early, and the next call continues the flight from the stored position. Touch
 * changes the same state in reply to taps, mostly by moving YY so that the next DrawGame088 call
 * acts. Around that loop, b1 shuffles the deck, CoHodInt1 and CoHodInt2 pick player 1's card,
 * Who_Take settles each trick, and small helpers repaint the hands, panels and stock.
 */
package ru.solberen.units;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;

/**
 * All fields and methods are static and share state with CARDS and GAMES, so one game at a time
 * lives here, and every method reads or writes that shared state directly rather than receiving it
 * as arguments.
 */
public class BRISC {
	
	/**
	 * Outcome of the current hand: 0 while play continues, 1 or 2 for the winning player, 3 for
	 * equal points. It is set either by the empty-hands check after a trick or from IsBura's code
	 * minus 10, and reset to 0 at each deal.
	 */
	public static byte Win = 0;
	/**
	 * True once IsBura has ended the hand. The XX5 screen then pays a flat 120 to the winner
	 * instead of the point difference and leaves out the winner's plain name label. Cleared at
	 * each deal.
	 */
	public static boolean WasBura;
	
	
    /**
     * Scales a layout size by CARDS.KK and rounds to the nearest integer, so every offset in this
     * class follows one factor; with KK at 1.5, P(16) gives 24 and P(25) gives 38 (37.5 rounds
     * up).
     */
    public static final int P(int x)
	    {
	    return Math.round(x*CARDS.KK);
	    }

    /**
     * Shuffles the 40 cards into CARDS.d, CARDS.e and CARDS.q, slots 1 to 40, by
     * rejection-sampling a permutation of 1..40 and then turning each number into a card.
     * DrawGame088 deals slots 1..6, draws the stock from slot 7 upward and takes the trump suit
     * from slot 40.
     */
    public static final boolean b1()
	    {
        // Deck size; draws land at SkolkoC+1 .. 2*SkolkoC, which is why the arrays below have 81
        // entries.
        int SkolkoC = 40;
        int[] NewBrisk;
		int[] SortBris;
        // A byte index is enough because the highest index used is 80, and the retry step below
        // only ever sends the loop back to the slot it just tried.
        byte i;
        // Index 0 is unused. In SortBris, slots 1..40 stay zero and slots 41..80 receive draws;
        // NewBrisk only ever receives values in 41..80.
        NewBrisk = new int[81];
        SortBris = new int[81];

        // Zeroing 1..40 lets the fixed 40-slot look-back below run from the very first draw: a
        // draw is at least 1, so it never equals one of these padding zeros.
        for (i = 1; i<= SkolkoC; i++)
                SortBris[i] = 0;
        // slots 41..80 get a random permutation of 1..40: a draw is repeated
        // until it differs from each of the 40 values before it
        for (i = (byte)(SkolkoC+1); i<= 80; i++)
            {
            // Math.random() is in [0,1), so multiplying by 40, adding 1 and truncating gives each
            // value 1..40 with equal chance; for example, 0.62 gives 25.8, stored as 25.
            SortBris[i] = (int) (Math.random() * SkolkoC + 1);
            boolean B1 = true;
            // The 40 comparisons reach from slot i-1 back to slot i-40, which covers every earlier
            // draw plus only zero padding. At i = 80 they check slots 40..79, that is, padding
            // slot 40 and the 39 draws before it.
            if (SortBris[i] == SortBris[i-1])
                    B1 = false;
            if (SortBris[i] == SortBris[i-2])
                    B1 = false;
            if (SortBris[i] == SortBris[i-3])
                    B1 = false;
            if (SortBris[i] == SortBris[i-4])
                    B1 = false;
            if (SortBris[i] == SortBris[i-5])
					B1 = false;
            if (SortBris[i] == SortBris[i-6])
					B1 = false;
            if (SortBris[i] == SortBris[i-7])
				B1 = false;
            if (SortBris[i] == SortBris[i-8])
				B1 = false;
            if (SortBris[i] == SortBris[i-9])
				B1 = false;
            if (SortBris[i] == SortBris[i-10])
				B1 = false;
            if (SortBris[i] == SortBris[i-11])
				B1 = false;
            if (SortBris[i] == SortBris[i-12])
				B1 = false;
            if (SortBris[i] == SortBris[i-13])
				B1 = false;
            if (SortBris[i] == SortBris[i-14])
				B1 = false;
            if (SortBris[i] == SortBris[i-15])
				B1 = false;
            if (SortBris[i] == SortBris[i-16])
				B1 = false;
            if (SortBris[i] == SortBris[i-17])
            		B1 = false;
            if (SortBris[i] == SortBris[i-18])
            		B1 = false;
            if (SortBris[i] == SortBris[i-19])
            		B1 = false;
            if (SortBris[i] == SortBris[i-20])
            		B1 = false;
            if (SortBris[i] == SortBris[i-21])
            		B1 = false;
            if (SortBris[i] == SortBris[i-22])
            		B1 = false;
            if (SortBris[i] == SortBris[i-23])
            		B1 = false;
            if (SortBris[i] == SortBris[i-24])
            		B1 = false;
            if (SortBris[i] == SortBris[i-25])
            		B1 = false;
            if (SortBris[i] == SortBris[i-26])
            		B1 = false;
            if (SortBris[i] == SortBris[i-27])
            		B1 = false;
            if (SortBris[i] == SortBris[i-28])
            		B1 = false;
            if (SortBris[i] == SortBris[i-29])
            		B1 = false;
            if (SortBris[i] == SortBris[i-30])
            		B1 = false;
            if (SortBris[i] == SortBris[i-31])
        			B1 = false;
            if (SortBris[i] == SortBris[i-32])
            		B1 = false;
            if (SortBris[i] == SortBris[i-33])
            		B1 = false;
            if (SortBris[i] == SortBris[i-34])
            		B1 = false;
            if (SortBris[i] == SortBris[i-35])
            		B1 = false;
            if (SortBris[i] == SortBris[i-36])
            		B1 = false;
            if (SortBris[i] == SortBris[i-37])
            		B1 = false;
            if (SortBris[i] == SortBris[i-38])
        			B1 = false;
            if (SortBris[i] == SortBris[i-39])
            		B1 = false;
            if (SortBris[i] == SortBris[i-40])
            		B1 = false;
            // Only an accepted value is copied into NewBrisk; a rejected one stays in SortBris[i]
            // just until the retry overwrites it.
            if (B1)
                {
                NewBrisk[i] = SortBris[i];
                }
            if (!B1)
                {
                // Undoing the loop's increment makes the next pass redraw the same slot. Retries
                // grow as the deck fills: the last slot accepts only 1 draw in 40, and the whole
                // shuffle averages about 40 × (1 + 1/2 + ... + 1/40), roughly 171 draws.
                i = (byte)(i-1);
                }
            }

        // Moves the finished permutation down to slots 1..40, which the mapping below reads;
        // afterwards SortBris[1..40] holds each of 1..40 exactly once.
        for (i = 1; i<= SkolkoC; i++)
                SortBris[i] = NewBrisk[i+SkolkoC];

        // Turns number v into a card: (v-1)/4 picks the rank and (v-1)%4 picks one of four suit
        // characters in a fixed order. CARDS.d gets the rank character then the suit character,
        // CARDS.e the order value 1..10 that Who_Take compares within a suit, and CARDS.q the
        // value summed into Mn when a trick is taken. For example, v = 35 gives rank group 8 (e 9,
        // q 10) and the third suit character. The q values over the deck total 4 × (2+3+4+10+11) =
        // 120.
        for (i = 1; i<= SkolkoC; i++)
            {
            if (SortBris[i] == 1)
            	{
            	// The ranks with e 1..5 ("2", "4", "5", "6", "7") carry q 0, so they add nothing
            	// to a trick's value.
            	CARDS.d[i] = "2" + "" + '\u0447';
                CARDS.e[i] = 1;
                CARDS.q[i] = 0;
                }
            if (SortBris[i] == 2)
            	{
            	CARDS.d[i] = "2" + "" + '\u0431';
                CARDS.e[i] = 1;
                CARDS.q[i] = 0;
                }
            if (SortBris[i] == 3)
            	{
            	CARDS.d[i] = "2" + "" + '\u043a';
                CARDS.e[i] = 1;
                CARDS.q[i] = 0;
                }
            if (SortBris[i] == 4)
            	{
            	// No empty string is needed here: the left operand is already a String, so +
            	// appends the char.
            	CARDS.d[i] = "2" + '\u043f';
                CARDS.e[i] = 1;
                CARDS.q[i] = 0;
                }
            if (SortBris[i] == 5)
            	{
            	CARDS.d[i] = "4" + '\u0447';
                CARDS.e[i] = 2;
                CARDS.q[i] = 0;
                }
            if (SortBris[i] == 6)
            	{
            	CARDS.d[i] = "4" + '\u0431';
                CARDS.e[i] = 2;
                CARDS.q[i] = 0;
                }
            if (SortBris[i] == 7)
            	{
            	CARDS.d[i] = "4" + '\u043a';
                CARDS.e[i] = 2;
                CARDS.q[i] = 0;
                }
            if (SortBris[i] == 8)
            	{
            	CARDS.d[i] = "4" + '\u043f';
                CARDS.e[i] = 2;
                CARDS.q[i] = 0;
                }
            if (SortBris[i] == 9)
            	{
            	CARDS.d[i] = "5" + '\u0447';
                CARDS.e[i] = 3;
                CARDS.q[i] = 0;
                }
            if (SortBris[i] == 10)
            	{
            	CARDS.d[i] = "5" + '\u0431';
                CARDS.e[i] = 3;
                CARDS.q[i] = 0;
                }
            if (SortBris[i] == 11)
            	{
            	CARDS.d[i] = "5" + '\u043a';
                CARDS.e[i] = 3;
                CARDS.q[i] = 0;
                }
            if (SortBris[i] == 12)
            	{
            	CARDS.d[i] = "5" + '\u043f';
                CARDS.e[i] = 3;
                CARDS.q[i] = 0;
                }
            if (SortBris[i] == 13)
            	{
            	CARDS.d[i] = "6" + '\u0447';
                CARDS.e[i] = 4;
                CARDS.q[i] = 0;
                }
            if (SortBris[i] == 14)
            	{
            	CARDS.d[i] = "6" + '\u0431';
                CARDS.e[i] = 4;
                CARDS.q[i] = 0;
                }
            if (SortBris[i] == 15)
            	{
            	CARDS.d[i] = "6" + '\u043a';
                CARDS.e[i] = 4;
                CARDS.q[i] = 0;
                }
            if (SortBris[i] == 16)
            	{
            	CARDS.d[i] = "6" + '\u043f';
                CARDS.e[i] = 4;
                CARDS.q[i] = 0;
                }
            if (SortBris[i] == 17)
            	{
            	CARDS.d[i] = "7" + '\u0447';
                CARDS.e[i] = 5;
                CARDS.q[i] = 0;
                }
            if (SortBris[i] == 18)
            	{
            	CARDS.d[i] = "7" + '\u0431';
                CARDS.e[i] = 5;
                CARDS.q[i] = 0;
                }
            if (SortBris[i] == 19)
            	{
            	CARDS.d[i] = "7" + '\u043a';
                CARDS.e[i] = 5;
                CARDS.q[i] = 0;
                }
            if (SortBris[i] == 20)
            	{
            	CARDS.d[i] = "7" + '\u043f';
                CARDS.e[i] = 5;
                CARDS.q[i] = 0;
                }
            if (SortBris[i] == 21)
            	{
            	// The empty string between the two char literals forces string concatenation;
            	// without it, char + char would add the two code points as an int.
            	CARDS.d[i] = '\u0412' + "" + '\u0447';
                CARDS.e[i] = 6;
                CARDS.q[i] = 2;
                }
            if (SortBris[i] == 22)
            	{
            	CARDS.d[i] = '\u0412' + "" + '\u0431';
                CARDS.e[i] = 6;
                CARDS.q[i] = 2;
                }
            if (SortBris[i] == 23)
            	{
            	CARDS.d[i] = '\u0412' + "" + '\u043a';
                CARDS.e[i] = 6;
                CARDS.q[i] = 2;
                }
            if (SortBris[i] == 24)
            	{
            	CARDS.d[i] = '\u0412' + "" + '\u043f';
                CARDS.e[i] = 6;
                CARDS.q[i] = 2;
                }
            if (SortBris[i] == 25)
            	{
            	CARDS.d[i] = '\u0414' + "" + '\u0447';
                CARDS.e[i] = 7;
                CARDS.q[i] = 3;
                }
            if (SortBris[i] == 26)
            	{
            	CARDS.d[i] = '\u0414' + "" + '\u0431';
                CARDS.e[i] = 7;
                CARDS.q[i] = 3;
                }
            if (SortBris[i] == 27)
            	{
            	CARDS.d[i] = '\u0414' + "" + '\u043a';
                CARDS.e[i] = 7;
                CARDS.q[i] = 3;
                }
            if (SortBris[i] == 28)
            	{
            	CARDS.d[i] = '\u0414' + "" + '\u043f';
                CARDS.e[i] = 7;
                CARDS.q[i] = 3;
                }
            if (SortBris[i] == 29)
            	{
            	CARDS.d[i] = '\u041a' + "" + '\u0447';
                CARDS.e[i] = 8;
                CARDS.q[i] = 4;
                }
            if (SortBris[i] == 30)
            	{
            	CARDS.d[i] = '\u041a' + "" + '\u0431';
                CARDS.e[i] = 8;
                CARDS.q[i] = 4;
                }
            if (SortBris[i] == 31)
            	{
            	CARDS.d[i] = '\u041a' + "" + '\u043a';
                CARDS.e[i] = 8;
                CARDS.q[i] = 4;
                }
            if (SortBris[i] == 32)
            	{
            	CARDS.d[i] = '\u041a' + "" + '\u043f';
                CARDS.e[i] = 8;
                CARDS.q[i] = 4;
                }
            if (SortBris[i] == 33)
            	{
            	// "3" gets e 9, above the three lettered ranks with e 6..8, so Who_Take ranks it
            	// second in its suit, and its q of 10 makes it the second most valuable card.
            	CARDS.d[i] = "3" + '\u0447';
                CARDS.e[i] = 9;
                CARDS.q[i] = 10;
                }
            if (SortBris[i] == 34)
            	{
            	CARDS.d[i] = "3" + '\u0431';
                CARDS.e[i] = 9;
                CARDS.q[i] = 10;
                }
            if (SortBris[i] == 35)
            	{
            	CARDS.d[i] = "3" + '\u043a';
                CARDS.e[i] = 9;
                CARDS.q[i] = 10;
                }
            if (SortBris[i] == 36)
            	{
            	CARDS.d[i] = "3" + '\u043f';
                CARDS.e[i] = 9;
                CARDS.q[i] = 10;
                }
            if (SortBris[i] == 37)
            	{
            	// The rank with e 10 is the highest in its suit and carries the largest q, 11.
            	CARDS.d[i] = '\u0422' + "" + '\u0447';
                CARDS.e[i] = 10;
                CARDS.q[i] = 11;
                }
            if (SortBris[i] == 38)
            	{
            	CARDS.d[i] = '\u0422' + "" + '\u0431';
                CARDS.e[i] = 10;
                CARDS.q[i] = 11;
                }
            if (SortBris[i] == 39)
            	{
            	CARDS.d[i] = '\u0422' + "" + '\u043a';
                CARDS.e[i] = 10;
                CARDS.q[i] = 11;
                }
            if (SortBris[i] == 40)
            	{
            	CARDS.d[i] = '\u0422' + "" + '\u043f';
                CARDS.e[i] = 10;
                CARDS.q[i] = 11;
                }
        }
        // The result is always true.
        return true;
    }

    /**
     * Paints a hand of KolC cards for player Wh. Slot i goes at the x that CARDS.DrawCardsHelp
     * returns for Ka[Wh], Kc[Wh], Kb[Wh], at height Kb[Wh]; CardsI is read from index 1 up to
     * KolC.
     */
    public static final
    Bitmap DrawCards(Bitmap BMIn, String[] CardsI, boolean Open, boolean Test, int Wh, byte KolC) 
        {
        int[] LKoIm;

        LKoIm = CARDS.DrawCardsHelp(CARDS.Ka[Wh], CARDS.Kc[Wh], CARDS.Kb[Wh], KolC);
        
        // Faces are drawn when either flag is set; the single | evaluates both operands, which has
        // no effect here. During play DrawGame088 passes Open = (k == 2), so player 2's cards are
        // face up and player 1's are backs unless CARDS.TestOpenX is set; the XX5 screen passes
        // true for both.
        if (Test | Open)
	        for (int i=1; i<=KolC; i++)
	            {
	            BMIn = CARDS.Card_W(BMIn, CardsI[i], LKoIm[i], CARDS.Kb[Wh]);
	            }                
        else
        	for (int i=1; i<=KolC; i++)
                {
        		BMIn = CARDS.Card_B(BMIn, LKoIm[i], CARDS.Kb[Wh]);
                }                
        
        // Card_W and Card_B each return the bitmap to continue with, so BMIn is reassigned after
        // every call, and every caller of DrawCards keeps its result the same way.
        return BMIn;
        }
    /**
     * Paints the board image at Za, Zb and writes one red line of the form label: count/MaxKons
     * under it, with the label text from CARDS.GetStr.
     */
    public static final
    Bitmap TablizaN1(
   		Bitmap BMIn,
   		Activity activityDiD,
   		String Pack)
    	{
		String S;

	    Canvas c = new Canvas(BMIn);
	    Paint paint = new Paint();
	    paint.setAntiAlias(true);
	    paint.setDither(true);
	    paint.setFilterBitmap(true);

    	c.drawBitmap(CARDS.BMTabliza, CARDS.Za, CARDS.Zb, null);
        
        // Without GAMES.AcGameOn the count is the player's Kon; with it the count is KonL + Pula.
        // KonL is numeric (the deal takes it modulo 2), so the + adds before the string
        // conversion: KonL 4 and Pula 2 show 6, and with MaxKons 10 the line reads label: 6/10.
        S = CARDS.Kon[CARDS.NPlayer] + "";
        if (GAMES.AcGameOn)
			{
	        S = CARDS0.AcGame.KonL + CARDS.Pula + "";
			}
        S = CARDS.GetStr("L_KonM_", CARDS.W_L, activityDiD, Pack) + ": " + S + "/" + CARDS.MaxKons;

        BMIn = GAMES.MyWrite(BMIn, S, P(16), Color.RED, CARDS.Za, CARDS.Zc, CARDS.Zb+P(35), (byte) 4);

        return BMIn;
        }

	/**
	 * Paints player wh's panel at Ta[wh], Tb[wh], with an optional hand icon and up to four
	 * numbers. Any number equal to CARDS.M1 is skipped, which is how callers hide a field; in this
	 * game Verh1 carries Geld, Niz1 carries Mn and Niz3 carries the value of the trick just taken.
	 */
	public static final Bitmap TabPlayers(Bitmap BMIn,
	                          byte wh,
	                          boolean Ruka,
	                          int Verh1,
	                          int Niz1,
	                          int Niz2,
	                          int Niz3)
	    {
	    String T;
	    int Col;

	    Canvas c = new Canvas(BMIn);
	    Paint paint = new Paint();
	    paint.setAntiAlias(true);
	    paint.setDither(true);
	    paint.setFilterBitmap(true);

	    c.drawBitmap(CARDS.BMTablo, CARDS.Ta[wh], CARDS.Tb[wh], null);

	    Col = Color.argb(255, 0, 0, 128);

	    // The hand icon appears only when Ruka is true. Panels 1 and 2 use BMHandU in a 20 by 30
	    // box at offset (67, 50); panels 3 and 4 use BMHandR in a 30 by 20 box at (62, 55).
	    // DrawGame088 only asks for panels 1 and 2 and sets Ruka for the player named by
	    // CARDS.Hod.
	    if ((wh == 1) & (Ruka))
	    	{
	        c.drawBitmap(CARDS.BMHandU, null, 
	        	new Rect(CARDS.Ta[wh]+P(67), 
	        			CARDS.Tb[wh]+P(50), 
	        			CARDS.Ta[wh]+P(67)+P(20), 
	        			CARDS.Tb[wh]+P(50)+P(30)), 
	        			paint);
	    	}
	    
	    if ((wh == 2) & (Ruka))
	    	{
	        c.drawBitmap(CARDS.BMHandU, null,
	        	new Rect(CARDS.Ta[wh]+P(67),
	        			CARDS.Tb[wh]+P(50),
	        			CARDS.Ta[wh]+P(67)+P(20),
	        			CARDS.Tb[wh]+P(50)+P(30)),
	        			paint);
	    	}
	    
	    if ((wh == 3) & (Ruka))
	    	{
	        c.drawBitmap(CARDS.BMHandR, null, 
	        	new Rect(CARDS.Ta[wh]+P(62),
	        			CARDS.Tb[wh]+P(55),
	        			CARDS.Ta[wh]+P(62)+P(30),
	        			CARDS.Tb[wh]+P(55)+P(20)), 
	        			paint);
	    	}
	    
	    if ((wh == 4) & (Ruka))
	    	{
	        c.drawBitmap(CARDS.BMHandR, null, 
	        	new Rect(CARDS.Ta[wh]+P(62),
	        			CARDS.Tb[wh]+P(55),
	        			CARDS.Ta[wh]+P(62)+P(30),
	        			CARDS.Tb[wh]+P(55)+P(20)), 
	        			paint);
	    	}

	    // Positive totals get an explicit sign: 5 is written as +5, while -3 and 0 come out as -3
	    // and 0 from plain string conversion.
	    if (Verh1 != CARDS.M1)
	    	{
		    if (Verh1 > 0)
		        T = "+" + Verh1;
		    else
		        T = Verh1 + "";
		    BMIn = GAMES.MyWrite(BMIn, T, P(20), Color.argb(255, 255, 0, 0), 
		    			CARDS.Ta[wh], CARDS.Tc[wh], CARDS.Tb[wh]+P(22), (byte) 1);
	    	}
	    
	    // Niz1 goes on the left, in blue, between Ta+P(10) and Ta+P(55). Niz2 (magenta) and Niz3
	    // (green) share its baseline Tb+P(58) in the middle and right columns.
	    if (Niz1 != CARDS.M1)
	    	{
	        T = Niz1 + "";
        	Col = Color.argb(255, 0, 0, 255);
        	BMIn = GAMES.MyWrite(BMIn, T, P(18), Col, 
        		CARDS.Ta[wh]+P(10), CARDS.Ta[wh]+P(55), CARDS.Tb[wh]+P(58), (byte) 1);
	    	}
	    
	    // Every call in this game passes CARDS.M1 here, so the middle column stays empty.
	    if (Niz2 != CARDS.M1)
	    	{
	        T = Niz2 + "";
        	Col = Color.argb(255, 255, 0, 255);
        	BMIn = GAMES.MyWrite(BMIn, T, P(18), Col, 
        		CARDS.Ta[wh], CARDS.Tc[wh], CARDS.Tb[wh]+P(58), (byte) 1);
	    	}
	    
	    // DrawGame088 passes LostVz only for the player who has just taken a trick, so the green
	    // number shows that trick's value next to the new Mn.
	    if (Niz3 != CARDS.M1)
	    	{
	        T = Niz3 + "";
        	Col = Color.argb(255, 0, 128, 0);
        	BMIn = GAMES.MyWrite(BMIn, T, P(18), Col, 
        		CARDS.Ta[wh]+P(105), CARDS.Ta[wh]+P(140), CARDS.Tb[wh]+P(58), (byte) 1);
	    	}

	    return BMIn;
	    }


	/**
	 * Paints the stock at LoXa, LoXb. While cards remain, it draws a stock picture, the face card
	 * Op, a stack of backs whose height tracks the count, and the count itself; once the stock is
	 * empty, it draws a different picture with the trump suit symbol. Only LN_G 88 sets the count
	 * and the stack bands.
	 */
	public static final
	Bitmap Go_koloda(Bitmap BMIn,
                     String Op,
                     String Op2Kh,
                     String Op3Kh,
                     int LoXa, int LoXb, int LoXc, int LoXd,
                     byte LoOch,
                     String LoKoz,
                     int LN_G,
   	 				 Activity activityDiD,
   	 				 String Pack)
	    {
	    byte kk;
	    int[] Niz = new int[7];
	    int[] Ver = new int[7];
	    
	    kk = 0;
	    // A LoOch of 100 skips all drawing and returns BMIn as it came.
	    if (LoOch != 100)
	    	{
		    // Bands of the remaining count kk that decide how many backs to stack: 2..6 gives one,
		    // 7..11 two, 12..16 three, 17..21 four, 22..26 five and 27..34 six. At kk = 1 only the
		    // face card is left, and no back is drawn.
		    if (LN_G == 88)
		    	{
		        Niz[1] = 2;
		        Ver[1] = 6;
		        Niz[2] = 7;
		        Ver[2] = 11;
		        Niz[3] = 12;
		        Ver[3] = 16;
		        Niz[4] = 17;
		        Ver[4] = 21;
		        Niz[5] = 22;
		        Ver[5] = 26;
		        Niz[6] = 27;
		        Ver[6] = 34;    
		    	}
		
		    Canvas c = new Canvas(BMIn);
		    Paint paint = new Paint();
		    paint.setAntiAlias(true);
		    paint.setDither(true);
		    paint.setFilterBitmap(true);
		
		    // kk counts the undrawn cards, including the face card in slot 40, because Och is the
		    // next slot to draw. Right after the deal Och is 7, giving 41 - 7 = 34; after the last
		    // draw Och is 41, giving 0.
		    if (LN_G == 88)
		        kk = (byte) (40 - LoOch + 1);
		    // The face card is drawn for any game number outside the excluded list, and 88 is not
		    // in that list.
		    if (kk >= 1)
		    	{
		    	int resID = 
		    			activityDiD.getResources().
		    			getIdentifier("koloda1", "drawable", Pack);
		        Bitmap BM = 
		        		BitmapFactory.decodeResource(activityDiD.getResources(), resID);
		
		        c.drawBitmap(BM, null, 
		        	new Rect(LoXa + P(20), LoXb + P(1), 
		        			LoXa + P(20) + P(58), LoXb + P(1) + P(25)), 
		        			paint);
		        
                if ((LN_G != 39) & 
                	(LN_G != 4) & (LN_G != 32) & (LN_G != 36) & 
                	(LN_G != 37) & (LN_G != 38))
                	{
                	BMIn = CARDS.Card_W(BMIn, Op, LoXa + P(12), LoXb + P(84));
                	}
		    	}
		    
		    // The bands do not overlap, so at most one block runs; each stacks backs from offset
		    // P(45) upward in steps of P(3). With kk = 20, the 17..21 block draws four backs at
		    // 45, 42, 39 and 36.
		    if ((kk >= Niz[6]) & (kk <= Ver[6]))
		    	{
		        BMIn = CARDS.Card_BR(BMIn, LoXa, LoXb + P(45));
		        BMIn = CARDS.Card_BR(BMIn, LoXa, LoXb + P(42));
		        BMIn = CARDS.Card_BR(BMIn, LoXa, LoXb + P(39));
		
		        BMIn = CARDS.Card_BR(BMIn, LoXa, LoXb + P(36));
		        BMIn = CARDS.Card_BR(BMIn, LoXa, LoXb + P(33));
		        BMIn = CARDS.Card_BR(BMIn, LoXa, LoXb + P(30));
		    	}
		    
		    if ((kk >= Niz[5]) & (kk <= Ver[5]))
		    	{
		        BMIn = CARDS.Card_BR(BMIn, LoXa, LoXb + P(45));
		        BMIn = CARDS.Card_BR(BMIn, LoXa, LoXb + P(42));
		        BMIn = CARDS.Card_BR(BMIn, LoXa, LoXb + P(39));
		
		        BMIn = CARDS.Card_BR(BMIn, LoXa, LoXb + P(36));
		        BMIn = CARDS.Card_BR(BMIn, LoXa, LoXb + P(33));
		    	}
		    
		    if ((kk >= Niz[4]) & (kk <= Ver[4]))
		    	{
		        BMIn = CARDS.Card_BR(BMIn, LoXa, LoXb + P(45));
		        BMIn = CARDS.Card_BR(BMIn, LoXa, LoXb + P(42));
		        BMIn = CARDS.Card_BR(BMIn, LoXa, LoXb + P(39));
		
		        BMIn = CARDS.Card_BR(BMIn, LoXa, LoXb + P(36));
		    	}
		    
		    if ((kk >= Niz[3]) & (kk <= Ver[3]))
		    	{
		        BMIn = CARDS.Card_BR(BMIn, LoXa, LoXb + P(45));
		        BMIn = CARDS.Card_BR(BMIn, LoXa, LoXb + P(42));
		        BMIn = CARDS.Card_BR(BMIn, LoXa, LoXb + P(39));
		    	}
		    
		    if ((kk >= Niz[2]) & (kk <= Ver[2]))
		    	{
		        BMIn = CARDS.Card_BR(BMIn, LoXa, LoXb + P(45));
		        BMIn = CARDS.Card_BR(BMIn, LoXa, LoXb + P(42));
		    	}
		    
		    if ((kk >= Niz[1]) & (kk <= Ver[1]))
		    	{
		        BMIn = CARDS.Card_BR(BMIn, LoXa, LoXb + P(45));
		    	}       
		
		    // With the stock empty, the face card is no longer shown. The small symbol at (38, 72)
		    // is picked by comparing LoKoz with the four suit characters, and a LoKoz that matches
		    // none of them draws no symbol.
		    if (kk <= 0)
		    	{
		    	int resID = 
		    			activityDiD.getResources().
		    			getIdentifier("koloda2", "drawable", Pack);
		        Bitmap BM = 
		        		BitmapFactory.decodeResource(activityDiD.getResources(), resID);
		
		        c.drawBitmap(BM, null,
		        	new Rect(LoXa + P(20), LoXb + P(54), 
		        			LoXa + P(20) + P(60), LoXb + P(54) + P(60)), 
		        			paint);
		        
			    if (LoKoz.equals("\u0447"))
	    			c.drawBitmap(CARDS.BMCards_Ch00, null, 
	    				new Rect(LoXa + P(38), LoXb + P(72), 
	    						LoXa + P(38) + P(24), LoXb + P(72) + P(24)),
	    						paint);
			    if (LoKoz.equals("\u0431"))
	    			c.drawBitmap(CARDS.BMCards_Bu00, null, 
	    				new Rect(LoXa + P(38), LoXb + P(72), 
	    						LoXa + P(38) + P(24), LoXb + P(72) + P(24)),
	    						paint);
                if (LoKoz.equals("\u043a"))
	    			c.drawBitmap(CARDS.BMCards_Kr00, null, 
	    				new Rect(LoXa + P(38), LoXb + P(72), 
	    						LoXa + P(38) + P(24), LoXb + P(72) + P(24)),
	    						paint);
                if (LoKoz.equals("\u043f"))
	    			c.drawBitmap(CARDS.BMCards_Pi00, null, 
	    				new Rect(LoXa + P(38), LoXb + P(72), 
	    						LoXa + P(38) + P(24), LoXb + P(72) + P(24)),
	    						paint);
		    	}
		    else
		    	{
		        // Otherwise the count is centred in the P(58) by P(25) box of the stock picture.
		        // drawText places the baseline, so the text height is added to the top gap (box
		        // height minus text height)/2: with a 25 pixel box and 9 pixel text, the baseline
		        // sits 8 + 9 = 17 below the top of the box.
		        paint.setAntiAlias(true);
		        paint.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
		        paint.setTextSize(P(12));
		        paint.setColor(Color.BLUE);
		        
		        Rect bounds = new Rect(0, 0, 0, 0);
		        String S = kk + "";
		        paint.getTextBounds(S, 0, S.length(), bounds);

		        c.drawText(S, LoXa + P(20) + (P(58)-bounds.width())/2, 
		        		LoXb + P(1) + (P(25)-bounds.height())/2 + bounds.height(), 
		        		paint);
		    	}
		    }
	    
	    return BMIn;
	    }

	
     /**
      * Returns the player (1 or 2) who takes a trick in which Ca1 was led and Ca2 answered,
      * LWho_Attack being the player who led. The second character of each card is its suit, and
      * Do1, Do2 are order values from CARDS.e. Example: trump suit T, the lead is a "7" of another
      * suit (order 5) and the answer is the "2" of T (order 1); the suits differ and Ca2 is trump,
      * so Strong is 2, and with player 1 leading the result is 2.
      */
     public static final byte Who_Take(byte LWho_Attack,
                          String LKoz, 
                          String Ca1, String Ca2,
                          byte Do1, byte Do2)
        {
        byte Result = 1;
        byte Strong = 0;
        // Same suit: the higher order value wins. Equal values in one suit leave Strong at 0; none
        // of the mapping tests below then fire, and the result stays 1.
        if ((Do1 > Do2) &
            (Ca1.substring(1, 2).equals(Ca2.substring(1, 2))))
            {
            Strong = 1;
            }
        if ((Do1 < Do2) &
            (Ca1.substring(1, 2).equals(Ca2.substring(1, 2))))
            {
            Strong = 2;
            }
        // Different suits: a trump answer wins, otherwise the lead wins. The last test repeats the
        // trump-lead case with the same outcome and never overrides a trump answer, because it
        // requires Ca2 not to be trump.
        if ((!Ca1.substring(1, 2).equals(Ca2.substring(1, 2))) &
            (Ca1.substring(1, 2).equals(LKoz)))
            {
            Strong = 1;
            }
        if ((!Ca1.substring(1, 2).equals(Ca2.substring(1, 2))) &
            (Ca2.substring(1, 2).equals(LKoz)))
            {
            Strong = 2;
            }
        if ((!Ca1.substring(1, 2).equals(Ca2.substring(1, 2))) &
            (!Ca2.substring(1, 2).equals(LKoz)))
            {
            Strong = 1;
            }

        // Strong names the winning card (1 for the lead, 2 for the answer). It becomes a player
        // number by keeping it when player 1 led and swapping it when player 2 led.
        if ((Strong == 1) & (LWho_Attack == 1))
            {
            Result = 1;
            }
        if ((Strong == 2) & (LWho_Attack == 1))
            {
            Result = 2;
            }
        if ((Strong == 1) & (LWho_Attack == 2))
            {
            Result = 2;
            }
        if ((LWho_Attack == 2) & (Strong == 2))
            {
            Result = 1;
            }
        return Result;
        }
    /**
     * True when Card appears anywhere in LBito[1..40], or when LOch is at most 36 and Card equals
     * Vs. Every slot is compared even after a hit, so all 40 slots of LBito must hold non-null
     * strings.
     */
    public static final boolean InBito(String Card, String[] LBito, String Vs, byte LOch)
        {
        boolean Result;
        Result = false;
        for (int i=1; i<=40; i++)
            if (LBito[i].equals(Card))
                {
                Result = true;
                }    
        if ((LOch <= 36) & (Card.equals(Vs)))
            {
            Result = true;
            }                
        return Result;
        }
    /**
     * While O_BlackHand is on, checks whether one player holds the Bura hand: slots 1, 2 and 3
     * must be, in that order, the trump cards with order values 8, 9 and 10. Returns 11 for player
     * 1, 12 for player 2 and 0 otherwise; DrawGame088 subtracts 10 to get the winner.
     */
    public static final byte IsBura()
        {
        byte Result;
        Result = 0;
        if (O_BlackHand)
            {
            // A char plus the String CARDS.Koz is concatenation, so each side builds the
            // two-character card code to compare against.
            if (CARDS.cards_i[1][1].equals('\u041a' + CARDS.Koz) & 
                	CARDS.cards_i[1][2].equals("3" + CARDS.Koz) & 
                	CARDS.cards_i[1][3].equals('\u0422' + CARDS.Koz))
                {
                Result = 11;
                }
            if (CARDS.cards_i[2][1].equals('\u041a' + CARDS.Koz) & 
                	CARDS.cards_i[2][2].equals("3" + CARDS.Koz) & 
                	CARDS.cards_i[2][3].equals('\u0422' + CARDS.Koz))
                {
                Result = 12;
                }
            }                
        return Result;
        }
    /**
     * Returns the last slot 1..4 holding exactly Card, or 0 if there is none. DrawGame088 uses it
     * to turn the card picked by Hod_Alls back into a slot; it matches there because ChooseI was
     * just read from that same hand.
     */
    public static final byte Find_Card(String[] CardsI, String Card)
        {
        byte Result = 0;
        for (byte i=1; i<=4; i++)
            if (CardsI[i].equals(Card))
                {
                Result = i;
                }    
        return Result;
        }
    /**
     * Chooses the slot (1..3) that player 1 leads with, in three passes that each return on the
     * first hit: the lowest non-trump with order 1..8, then the lowest trump of any order, then a
     * non-trump with order 9 or 10. Because the outer loop scans the order value, the lowest value
     * wins, and within one value the lowest slot. Example: a non-trump "3" (9), a trump "2" (1)
     * and a non-trump "6" (4) lead the "6", found in the first pass at value 4.
     */
    public static final byte CoHodInt1(String[] CardsI, byte[] CardsJ, 
                                   String LKoz, String[] LBito, String Vs, byte LOch, 
                                   int Sco)
        {
        byte j, i;
        byte Result;
        Result = 1;
        for (i=1; i<=8; i++)
            {
            for (j=1; j<=3; j++)
                {
                if ((CardsJ[j]==i) & 
                    (CardsI[j].substring(1, 2).equals(LKoz)==false)           
                        )
                        {
                        Result = j;
                        return Result;
                        }
                }
            }
        for (i=1; i<=10; i++)
            {
            for (j=1; j<=3; j++)
                {
                if ((CardsJ[j]==i) & 
                    (CardsI[j].substring(1, 2).equals(LKoz))
                        )
                        {
                        Result = j;
                        return Result;
                        }
                }
            }
        for (i=9; i<=10; i++)
            {
            for (j=1; j<=3; j++)
                {
                if ((CardsJ[j]==i) & 
                    (CardsI[j].substring(1, 2).equals(LKoz)==false)           
                        )
                        {
                        Result = j;
                        return Result;
                        }
                }
            }
        // Reached only when no slot matches, for example when all three slots are empty with order
        // 99; slot 1 is then returned.
        return Result;
        }
    /**
     * Sums A1[1..4] and A2[1..4]. Each addition is cast back to byte, so a total over 127 wraps
     * around: 100 + 30 gives -126.
     */
    public static final byte Stoim(byte[] A1, byte[] A2)
        {
        byte i, j;
        j = 0;
        for (i=1; i<=4; i++)
            j = (byte) (A1[i]+j);
        for (i=1; i<=4; i++)
            j = (byte) (A2[i]+j);
        return j;
        }
    /**
     * Picks player 1's reply to the led card StolI/StolJ/StolK and returns a slot from 1 to 3.
     * Taker[i] is Who_Take with player 2 as attacker. A value of 1 means card i takes the trick for
     * player 1, 2 means it loses, and 0 marks an empty slot. Precondition: the non-"##" cards sit
     * in slots 1..Kol, because the later loops only visit 1..Kol.
     */
    public static final byte CoHodInt2(String[] CardsI, byte[] CardsJ, byte[] CardsK, 
            String LKoz, String StolI, byte StolJ, byte StolK)
        {
        byte j;
        byte Result;
        byte i;
        byte Kol;
        byte N1;
        boolean B1;
        byte[] Taker = new byte[4];
        int Min;
        Result = 0;
        Kol = 0;
        N1 = 0;
        // Kol counts the non-empty slots among 1..3. An empty slot keeps Taker 0, which the
        // all-losing test below accepts for slots 2 and 3.
        for (i=1; i<=3; i++)
            {
            Taker[i] = 0;
            if (CardsI[i].equals("##")==false)
                {
                Kol++;
                Taker[i] = Who_Take((byte) 2, LKoz, StolI, CardsI[i], StolJ, CardsJ[i]);
                }
            }
        B1 = true;
        // Every card loses the trick, so the cheapest one is thrown, trying in turn a non-trump
        // with order up to 8, a trump with order up to 8, a non-trump with order 9 or 10, and
        // finally a trump with order 9 or 10.
        if ((Taker[1]==2) & ((Taker[2]==2) | (Taker[2]==0)) &
            (((Taker[3]==2) | (Taker[3]==0)))
           )
            {
            if (B1)
                {
                // Min starts above any order value, and the strict < keeps the first slot among
                // equal values.
                Min = 50;
                j = 0;
                for (i=1; i<=Kol; i++)
                    if ((CardsJ[i]<Min) & 
                        (CardsI[i].substring(1, 2).equals(LKoz)==false) &
                        (CardsJ[i]<=8)                                  
                            )
                            {
                            Min = CardsJ[i];
                            j = i;
                            }
                if (j != 0)
                    {
                    N1 = j;
                    B1 = false;
                    }
                }
            if (B1)
                {
                Min = 50;
                j = 0;
                for (i=1; i<=Kol; i++)
                    if ((CardsJ[i]<Min) & 
                        (CardsI[i].substring(1, 2).equals(LKoz)) &
                        (CardsJ[i]<=8)
                            )
                            {
                            Min = CardsJ[i];
                            j = i;
                            }
                if (j != 0)
                    {
                    N1 = j;
                    B1 = false;
                    }
                }
            if (B1)
                {
                Min = 50;
                j = 0;
                for (i=1; i<=Kol; i++)
                    if ((CardsJ[i]<Min) & 
                        (CardsI[i].substring(1, 2).equals(LKoz)==false) &
                        (CardsJ[i]>=9)                                  
                            )
                            {
                            Min = CardsJ[i];
                            j = i;
                            }
                if (j != 0)
                    {
                    N1 = j;
                    B1 = false;
                    }
                }
            if (B1)
                {
                Min = 50;
                j = 0;
                for (i=1; i<=Kol; i++)
                    if ((CardsJ[i]<Min) & 
                        (CardsI[i].substring(1, 2).equals(LKoz)) &
                        (CardsJ[i]>=9)                             
                            )
                            {
                            Min = CardsJ[i];
                            j = i;
                            }
                if (j != 0)
                    {
                    N1 = j;
                    B1 = false;
                    }
                }
            }
        // Reached while nothing has been chosen yet. Winning non-trumps come first, from order 10
        // down to 6 and then "4", "5", "6", "7"; each search keeps the last matching slot, which
        // matters only for two cards of one rank.
        if (B1)
            {
            // Example: a non-trump "6" is led (q 0) against a hand holding a trump "2", a "3" of
            // the led suit and a "5" of a third suit. Taker is then 1, 1 and 2, so not every card
            // loses; this search finds no winning order-10 non-trump, and the next one picks the
            // "3".
            if (B1)
                {
                j = 0;
                for (i=1; i<=Kol; i++)
                    if (Taker[i] == 1)
                        if ((CardsI[i].substring(0, 1).equals("\u0422")) &
                            (CardsI[i].substring(1, 2).equals(LKoz)==false))
                            {
                            j = i;
                            }
                if (j != 0)
                    {
                    N1 = j;
                    B1 = false;
                    }
                }
            if (B1)
                {
                j = 0;
                for (i=1; i<=Kol; i++)
                    if (Taker[i] == 1)
                        if ((CardsI[i].substring(0, 1).equals("3")) &
                            (CardsI[i].substring(1, 2).equals(LKoz)==false))
                            {
                            j = i;
                            }
                if (j != 0)
                    {
                    N1 = j;
                    B1 = false;
                    }
                }
            if (B1)
                {
                j = 0;
                for (i=1; i<=Kol; i++)
                    if (Taker[i] == 1)
                        if ((CardsI[i].substring(0, 1).equals("\u041a")) &
                            (CardsI[i].substring(1, 2).equals(LKoz)==false))
                            {
                            j = i;
                            }
                if (j != 0)
                    {
                    N1 = j;
                    B1 = false;
                    }
                }
            if (B1)
                {
                j = 0;
                for (i=1; i<=Kol; i++)
                    if (Taker[i] == 1)
                        if ((CardsI[i].substring(0, 1).equals("\u0414")) &
                            (CardsI[i].substring(1, 2).equals(LKoz)==false))
                            {
                            j = i;
                            }
                if (j != 0)
                    {
                    N1 = j;
                    B1 = false;
                    }
                }
            if (B1)
                {
                j = 0;
                for (i=1; i<=Kol; i++)
                    if (Taker[i] == 1)
                        if ((CardsI[i].substring(0, 1).equals("\u0412")) &
                            (CardsI[i].substring(1, 2).equals(LKoz)==false))
                            {
                            j = i;
                            }
                if (j != 0)
                    {
                    N1 = j;
                    B1 = false;
                    }
                }
            if (B1)
                {
                j = 0;
                for (i=1; i<=Kol; i++)
                    if (Taker[i] == 1)
                        if ((CardsI[i].substring(0, 1).equals("4")) &
                            (CardsI[i].substring(1, 2).equals(LKoz)==false))
                            {
                            j = i;
                            }
                if (j != 0)
                    {
                    N1 = j;
                    B1 = false;
                    }
                }
            if (B1)
                {
                j = 0;
                for (i=1; i<=Kol; i++)
                    if (Taker[i] == 1)
                        if ((CardsI[i].substring(0, 1).equals("5")) &
                            (CardsI[i].substring(1, 2).equals(LKoz)==false))
                            {
                            j = i;
                            }
                if (j != 0)
                    {
                    N1 = j;
                    B1 = false;
                    }
                }
            if (B1)
                {
                j = 0;
                for (i=1; i<=Kol; i++)
                    if (Taker[i] == 1)
                        if ((CardsI[i].substring(0, 1).equals("6")) &
                            (CardsI[i].substring(1, 2).equals(LKoz)==false))
                            {
                            j = i;
                            }
                if (j != 0)
                    {
                    N1 = j;
                    B1 = false;
                    }
                }
            if (B1)
                {
                j = 0;
                for (i=1; i<=Kol; i++)
                    if (Taker[i] == 1)
                        if ((CardsI[i].substring(0, 1).equals("7")) &
                            (CardsI[i].substring(1, 2).equals(LKoz)==false))
                            {
                            j = i;
                            }
                if (j != 0)
                    {
                    N1 = j;
                    B1 = false;
                    }
                }

            // When the led card is worth nothing (StolK 0) and no non-trump winner was found, the
            // lowest non-trump with order up to 5 is thrown, even if it loses, before any trump is
            // spent.
            if ((StolK==0) & (B1))
                {
                Min = 50;
                j = 0;
                for (i=1; i<=Kol; i++)
                    if ((CardsJ[i]<Min) & 
                        (CardsI[i].substring(1, 2).equals(LKoz)==false) &
                        (CardsJ[i]<=5)                                  
                            )
                            {
                            Min = CardsJ[i];
                            j = i;
                            }
                if (j != 0)
                    {
                    N1 = j;
                    B1 = false;
                    }
                }
            // The last resort is a winning trump, tried in this order: order 6, 7 and 8, then "2",
            // then "4" through "7", and the "3" and the order-10 trump last.
            if (B1)
                {
                j = 0;
                for (i=1; i<=Kol; i++)
                    if (Taker[i] == 1)
                        if ((CardsI[i].substring(0, 1).equals("\u0412")) &
                            (CardsI[i].substring(1, 2).equals(LKoz)))
                            {
                            j = i;
                            }
                if (j != 0)
                    {
                    N1 = j;
                    B1 = false;
                    }
                }
            if (B1)
                {
                j = 0;
                for (i=1; i<=Kol; i++)
                    if (Taker[i] == 1)
                        if ((CardsI[i].substring(0, 1).equals("\u0414")) &
                            (CardsI[i].substring(1, 2).equals(LKoz)))
                            {
                            j = i;
                            }
                if (j != 0)
                    {
                    N1 = j;
                    B1 = false;
                    }
                }
            if (B1)
                {
                j = 0;
                for (i=1; i<=Kol; i++)
                    if (Taker[i] == 1)
                        if ((CardsI[i].substring(0, 1).equals("\u041a")) &
                            (CardsI[i].substring(1, 2).equals(LKoz)))
                            {
                            j = i;
                            }
                if (j != 0)
                    {
                    N1 = j;
                    B1 = false;
                    }
                }
            if (B1)
                {
                j = 0;
                for (i=1; i<=Kol; i++)
                    if (Taker[i] == 1)
                        if ((CardsI[i].substring(0, 1).equals("2")) &
                            (CardsI[i].substring(1, 2).equals(LKoz)))
                            {
                            j = i;
                            }
                if (j != 0)
                    {
                    N1 = j;
                    B1 = false;
                    }
                }
            if (B1)
                {
                j = 0;
                for (i=1; i<=Kol; i++)
                    if (Taker[i] == 1)
                        if ((CardsI[i].substring(0, 1).equals("4")) &
                            (CardsI[i].substring(1, 2).equals(LKoz)))
                            {
                            j = i;
                            }
                if (j != 0)
                    {
                    N1 = j;
                    B1 = false;
                    }
                }
            if (B1)
                {
                j = 0;
                for (i=1; i<=Kol; i++)
                    if (Taker[i] == 1)
                        if ((CardsI[i].substring(0, 1).equals("5")) &
                            (CardsI[i].substring(1, 2).equals(LKoz)))
                            {
                            j = i;
                            }
                if (j != 0)
                    {
                    N1 = j;
                    B1 = false;
                    }
                }
            if (B1)
                {
                j = 0;
                for (i=1; i<=Kol; i++)
                    if (Taker[i] == 1)
                        if ((CardsI[i].substring(0, 1).equals("6")) &
                            (CardsI[i].substring(1, 2).equals(LKoz)))
                            {
                            j = i;
                            }
                if (j != 0)
                    {
                    N1 = j;
                    B1 = false;
                    }
                }
            if (B1)
                {
                j = 0;
                for (i=1; i<=Kol; i++)
                    if (Taker[i] == 1)
                        if ((CardsI[i].substring(0, 1).equals("7")) &
                            (CardsI[i].substring(1, 2).equals(LKoz)))
                            {
                            j = i;
                            }
                if (j != 0)
                    {
                    N1 = j;
                    B1 = false;
                    }
                }
            if (B1)
                {
                j = 0;
                for (i=1; i<=Kol; i++)
                    if (Taker[i] == 1)
                        if ((CardsI[i].substring(0, 1).equals("3")) &
                            (CardsI[i].substring(1, 2).equals(LKoz)))
                            {
                            j = i;
                            }
                if (j != 0)
                    {
                    N1 = j;
                    B1 = false;
                    }
                }
            if (B1)
                {
                j = 0;
                for (i=1; i<=Kol; i++)
                    if (Taker[i] == 1)
                        if ((CardsI[i].substring(0, 1).equals("\u0422")) &
                            (CardsI[i].substring(1, 2).equals(LKoz)))
                            {
                            j = i;
                            }
                if (j != 0)
                    {
                    N1 = j;
                    }
                }
            }
        // Falls back to slot 1 when nothing was picked or the pick lies past the occupied slots,
        // so the caller always receives 1..3.
        if (((Kol < 3) & (N1 == 3)) | (N1 == 0) |
            ((Kol < 2) & (N1 == 2))                                                 
            )
            {
            N1 = 1;
            }
        Result = N1;
        return Result;
        }
    /**
     * Dispatches player 1's choice: NH 1 (leading) goes to CoHodInt1 and NH 2 (answering Stol1I)
     * to CoHodInt2; any other NH returns slot 1.
     */
    public static final byte Hod_Alls(String[] CardsI, 
			byte[] CardsJ, 
			byte[] CardsK, 
			String LKoz, String Stol1I, byte Stol1J, byte Stol1K,
            String[] LBito, 
            int Sco1, int Sco2, byte NH, String Vs, byte LOch)
        {
        byte Result = 1;
        if (NH == 1)
            Result = CoHodInt1(CardsI, CardsJ, 
                                        LKoz, LBito, Vs, LOch, 
                                        Sco1 );
        if (NH == 2)
            Result = CoHodInt2(CardsI, CardsJ, CardsK, 
                                        LKoz, Stol1I, Stol1J, Stol1K);
        return Result;
        }

    /**
     * Empties the trick table: slots 1..4 of Karta_Hod become "##" and their order and value
     * entries become 0, so the next card played lands in an empty slot 1.
     */
    public static final void Nul_Sm_Kon()
        {
        byte i;
        for (i=1; i<=4; i++)
            CARDS.Karta_Hod[i] = "##";
        for (i=1; i<=4; i++)
            CARDS.Dost_Hod[i] = 0;
        for (i=1; i<=4; i++)
            CARDS.Dost_HodQ[i] = 0;
        }

    
    /**
     * XX0: the stage before a hand starts. The deal happens under it, and the start button in
     * Touch leaves it.
     */
    final static int XX0 = 0;
    /**
     * XX1 and XX2 double as player numbers: DrawGame088 assigns CARDS.Hod to CARDS.XX and indexes
     * cards_i[CARDS.XX], so these two must stay 1 and 2. XX1 means player 1 is to act, XX2 player
     * 2.
     */
    final static int XX1 = 1;
    final static int XX2 = 2;
    /**
     * XX3: both cards of a trick are down and wait for Ok, then are swept one by one to the
     * winner's side.
     */
    final static int XX3 = 3;
    /**
     * XX4: cards are drawn from the stock, one per flight, before the next trick.
     */
    final static int XX4 = 4;
    /**
     * XX5: the hand is over and settled; an Ok in Touch can leave it for the next deal.
     */
    final static int XX5 = 5;

    /**
     * YY0 starts a turn: player 2 waits for a tap there, while player 1 goes through the Bura
     * check to YY1. YY1 carries out the next move. YY2 on XX0 marks a follow-up hand; on XX0 the
     * deal runs once and leaves YY0, so the dealt hand waits there for Ok. YY5 and YY6
     * are the two flights of the exchange with d[40]. YY10 keeps a finished trick on screen until
     * Ok is tapped.
     */
    final static int YY0 = 0;
    /**
     * Besides starting a move, YY1 has two more uses: with XX0 the next call zeroes Geld and sets
     * Pula to 1 before dealing, and on the XX5 screen it marks that another hand may follow.
     */
    final static int YY1 = 1;
    /**
     * On the XX5 screen, YY2 instead marks that no further hand is offered, so Touch ignores the
     * Ok there.
     */
    final static int YY2 = 2;
    final static int YY5 = 5;
    final static int YY6 = 6;
    final static int YY10 = 10;

    
    /**
     * Running totals over a series of hands, indexed by player 1 and 2 (index 0 unused). They are
     * zeroed only when XX0 meets YY1 and changed only on the XX5 screen.
     */
    public static int Geld[] = new int[3];
    /**
     * Points taken in the current hand by each player; reset at each deal and raised by LostVz
     * when a trick is taken.
     */
    public static int[] Mn = new int[3]; 
    /**
     * Order and value of the card in flight, paired with ChooseI.
     */
    public static byte ChooseJ, ChooseK;
    /**
     * The card currently flying. It is committed to the trick table, a hand or the stock's face
     * slot only when the flight lands.
     */
    public static String ChooseI;
    /**
     * Value of the last trick (the sum of both cards' q), shown in green on the taker's panel.
     */
    public static int LostVz;
    /**
     * Player who led the current trick. It fixes which Karta_Hod slot each player uses (the
     * leader's card is slot 1) and is set to the trick winner before each new trick.
     */
    public static byte WhoAttack;
    /**
     * Set the first time a trick starts with the stock empty, so S_KoloNo sounds once per hand.
     */
    public static boolean WasBulk;
    /**
     * Table positions indexed by player: player p's card is painted at xHod[p], yHod[p], whichever
     * Karta_Hod slot it sits in.
     */
    public static int xHod[] = new int[3];
    public static int yHod[] = new int[3];


    /**
     * Enables the IsBura check; when it is off, IsBura returns 0.
     */
    public static boolean O_BlackHand = true;
    /**
     * Enables swapping a trump "2" from the hand for the face card d[40].
     */
    public static boolean O_Chan2 = true;

    /**
     * Paints one frame and advances the game by at most one step, driven by CARDS.XX and CARDS.YY.
     * Each branch repaints the whole table from the background up. A branch that starts a card
     * flight sets CARDS.Move; while Move is set, each call moves the card and returns, and the
     * landing commits the card and chooses the next state. Hi is the target y for cards swept to
     * player 2's side.
     */
    public static
    final Bitmap DrawGame088(Bitmap BMIn,
                     Activity activityDiD,
                     String Pack,
                     int Wi, 
                     int Hi)
	    {
	    // Player who receives the next stock card; recomputed from the hand sizes before each
	    // draw.
	    byte Take = 1;
	    CARDS.TCards1 Cards1 = new CARDS.TCards1();
	    Cards1.CaI = new String[5];
	    Cards1.CaJ = new byte[5];
	    Cards1.CaK = new byte[5];
	    byte k;        
	    byte i;
	    boolean B1, B2;
	    int[] LKoIm;
		String SS7, SSX, SS8, SS;

	    Canvas c = new Canvas(BMIn);
	    Paint paint = new Paint();
	    paint.setAntiAlias(true);
	    paint.setDither(true);
	    paint.setFilterBitmap(true);

	    // The background covers the previous frame, so everything visible has to be drawn again in
	    // each branch.
	    c.drawBitmap(CARDS.BMBG, 0, 0, null);

	    // SS7 labels button 7 on the pre-start screen, SSX labels button 8 when the exchange is
	    // allowed, and SS8 labels button 8 otherwise.
	    SS7 = CARDS.GetStr("L_Begin_Kon_", CARDS.W_L, activityDiD, Pack);
	    SSX = CARDS.GetStr("L_Chan2But8_", CARDS.W_L, activityDiD, Pack);
	    SS8 = CARDS.GetStr("L_Exit_To_Menu_", CARDS.W_L, activityDiD, Pack);

	    // Pre-start screen. YY decides what happens first: YY1 begins a series, YY2 begins the
	    // next hand of a series, and YY0 means the hand is already dealt and only the screen is
	    // redrawn.
	    if (CARDS.XX == XX0)
	    	{
	        // New series: both totals start from zero and Pula starts from 1.
	        if (CARDS.YY == YY1)
	        	{
	            for (k=1; k<=2; k++)
	                Geld[k] = 0;
	            CARDS.Pula = 1;
	        	}
	        // Next hand: Pula goes up by one. Without GAMES.AcGameOn the Kon count also rises
	        // (except in demo mode) and is stored back into Players[NPlayer][3] as text either
	        // way.
	        if (CARDS.YY == YY2)
	        	{
	            CARDS.Pula++;
	            if (!GAMES.AcGameOn)
                	{
					if (!GAMES.Demo)
						CARDS.Kon[CARDS.NPlayer]++;
	            	CARDS.Players[CARDS.NPlayer][3] = CARDS.Kon[CARDS.NPlayer] + "";
                	}
	        	}

	        // Any YY other than YY0 deals: it names the players, shuffles, clears both hands and
	        // the discard list, and gives three cards to each player.
	        if (CARDS.YY != YY0)
	        	{
	        CARDS.Names[1] = "PC";
	        if (!GAMES.AcGameOn)
	            CARDS.Names[2] = CARDS.Players[CARDS.NPlayer][1];
	        else
	            CARDS.Names[2] = GAMES.AcUser.Nick;

	        // Fills CARDS.d, e and q with a fresh order for this hand.
	        b1();

	        // All four slots of each player are reset, slot 4 included, with "##" and 99 marking
	        // an empty slot; 99 never equals an order value 1..10, so CoHodInt1's search never
	        // selects an empty slot.
	        for (i=1; i<=4; i++)
	            CARDS.cards_i[1][i] = "##";
	        for (i=1; i<=4; i++)
	            CARDS.cards_j[1][i] = 99;
	        for (i=1; i<=4; i++)
	            CARDS.cards_k[1][i] = 99;
	        for (i=1; i<=4; i++)
	            CARDS.cards_i[2][i] = "##";
	        for (i=1; i<=4; i++)
	            CARDS.cards_j[2][i] = 99;
	        for (i=1; i<=4; i++)
	            CARDS.cards_k[2][i] = 99;
	        // Bito entries fill from Och_Bito, which starts at 1 below.
	        for (i=1; i<=36; i++)
	            CARDS.Bito[i] = "##";
	        // Player 1 gets d[1..3] and player 2 gets d[4..6], so the stock starts at slot 7.
	        for (i=1; i<=3; i++)
	            CARDS.cards_i[1][i] = CARDS.d[i];
	        for (i=1; i<=3; i++)
	            CARDS.cards_j[1][i] = CARDS.e[i];
	        for (i=1; i<=3; i++)
	            CARDS.cards_k[1][i] = CARDS.q[i];
	        for (i=4; i<=6; i++)
	            CARDS.cards_i[2][i-3] = CARDS.d[i];
	        for (i=4; i<=6; i++)
	            CARDS.cards_j[2][i-3] = CARDS.e[i];
	        for (i=4; i<=6; i++)
	            CARDS.cards_k[2][i-3] = CARDS.q[i];

	        for (k=1; k<=2; k++)
	            {
	            CARDS.Kol_Cards[k] = 3;
	            }

	        CARDS.YY = YY0;
	        for (k=1; k<=2; k++)
	            Mn[k] = 0;
	        // The trump suit is the second character of the face card in slot 40.
	        CARDS.Koz = CARDS.d[40].substring(1, 2);
	        // Och is the next stock slot to draw: 7 after the six dealt cards, reaching 41 once
	        // the stock is used up.
	        CARDS.Och = 7;
	        CARDS.Och_Bito = 1;
	        CARDS.Num_h = 1;
	        CARDS.Move = false;
	        CARDS.Number_Hod = 1;
	        Win = 0;
	        WasBura = false;
	        // The leader of the first trick alternates with the hand number: Kon 4 gives (4 % 2) +
	        // 1 = 1 and Kon 5 gives 2; with GAMES.AcGameOn, KonL + Pula plays the same role.
	        if (!GAMES.AcGameOn)
	            CARDS.FHod = (byte) ((CARDS.Kon[CARDS.NPlayer] % 2) + 1);
	        if (GAMES.AcGameOn)
	            CARDS.FHod = (byte) (((CARDS0.AcGame.KonL + CARDS.Pula) % 2) + 1);
	        // Hod marks whose turn it is on the panels and later names the trick winner; HodWas
	        // remembers who led, which the sweep uses to find each card's table spot.
	        CARDS.Hod = CARDS.FHod;
	        CARDS.HodWas = CARDS.Hod;
	        CARDS.RedItog = false;
	        CARDS.ItogDone = false;
	        CARDS.CanToMenu = false;
	        // XX stays XX0 after the deal; the start button in Touch moves it to FHod.
	        CARDS.XX = XX0;
	        WhoAttack = CARDS.FHod;
	        WasBulk = false;
	        Nul_Sm_Kon();
	        	}
	        
	        BMIn = CARDS.Popup(BMIn);

	        // Each hand is rebuilt through Porydok with the trump suit, and the four slots and the
	        // count are copied back from Cards1 before drawing.
	        for (k=1; k<=2; k++)
	            {
	            Cards1 = CARDS.Porydok(CARDS.cards_i[k], CARDS.cards_j[k], CARDS.cards_k[k], 
	            				(byte) 0, (byte) 1, CARDS.Koz);
	            for (byte i1 = 1; i1<=4; i1++)
	                {
	                CARDS.cards_i[k][i1] = Cards1.CaI[i1];
	                CARDS.cards_j[k][i1] = Cards1.CaJ[i1];
	                CARDS.cards_k[k][i1] = Cards1.CaK[i1];
	                CARDS.Kol_Cards[k] = Cards1.KolC;
	                }        
	            BMIn = DrawCards(BMIn, CARDS.cards_i[k], k == 2, CARDS.TestOpenX, k, 
	            					CARDS.Kol_Cards[k]);
	            }

	        // Sets the sound to play and pauses this thread for 200 ms; an interrupt just ends the
	        // pause early.
	        CARDS.GSound = "S_TasoKo";
            try { Thread.sleep(200); } catch (InterruptedException e) { }
	        
	        for (i = 1; i<=2; i++)
	        	{
                BMIn = CARDS.SayPlayers(BMIn, CARDS.Names[i], "y", i);
	        	}
	        
            // Button 7 carries the start label, which Touch acts on while XX is XX0.
            BMIn = CARDS.DrawButton(BMIn, CARDS.xBtn7, CARDS.yBtn7, 
        						CARDS.xBtn7 + CARDS.KnopL, CARDS.yBtn7 + CARDS.KnopH,
        						SS7, "", "",
        						"red", 0, true);
            BMIn = CARDS.DrawButton(BMIn, CARDS.xBtn8, CARDS.yBtn8, 
        			CARDS.xBtn8 + CARDS.KnopL, CARDS.yBtn8 + CARDS.KnopH,
        			SS8, "", "",
					"red", 0, false);

            BMIn = TablizaN1(BMIn, activityDiD, Pack);

            // Both panels show Geld above and Mn below; Ruka marks the player named by CARDS.Hod.
            for (i = 1; i<=2; i++)
            	BMIn = TabPlayers(BMIn, i, CARDS.Hod == i, Geld[i], Mn[i], CARDS.M1, CARDS.M1);
            // Go_koloda receives the face card d[40], the stock position, the stock index Och and
            // CardN as the game number.
            BMIn = Go_koloda(BMIn, CARDS.d[40], "##", "##", 
            					CARDS.Xa, CARDS.Xb, CARDS.Xc, CARDS.Xd, 
            					CARDS.Och, CARDS.Koz, 
            					CARDS.CardN, activityDiD, Pack);
	        }
	    else
	    	{
	        // True at the start of a turn: player 1 or 2 is to act, nothing is flying, and YY is
	        // YY0.
	        B1 = !(CARDS.XX == XX0) & (CARDS.XX == XX1 | CARDS.XX == XX2) & !(CARDS.Move) & (CARDS.YY == YY0);
	        if (CARDS.Number_Hod == 1)
	        	{
	            // This runs at the start of every trick, before anything is led.
	            if (B1)
	            	if (CARDS.Karta_Hod[1].equals("##"))
	                {
	                // An Och of 41 means every stock card, the face card included, has been drawn;
	                // WasBulk limits the sound to the first such trick of the hand.
	                if ((CARDS.Och >= 41) & (!WasBulk))
	                	{
	                    CARDS.GSound = "S_KoloNo";                        
	                    WasBulk = true;
	                	}
	                // A Bura hand ends the hand at once: a message from L_BlackHand_ is written at
	                // its owner's label, Win gets the player number, and XX jumps to XX5.
	                i = IsBura();
	                if ((i == 12) | (i == 11))
	                	{
	                    BMIn = CARDS.SayPlayers(BMIn, CARDS.GetStr("L_BlackHand_", CARDS.W_L, activityDiD, Pack) + "!" , "b", i-10);
	                    Win = (byte)(i - 10);
	                    WasBura = true;
	                    CARDS.XX = XX5;
	                	}

	                // Player 1 then moves without waiting for a tap; player 2 stays at YY0 until
	                // Touch picks a card.
	                if (CARDS.XX == XX1)
	                	{
	                    CARDS.YY = YY1;
	                	}
	                }
	        	}

	        // A finished trick stays on the table, with button 7 showing Ok, until Touch turns
	        // YY10 into YY1; this branch returns without changing state.
	        if ((CARDS.XX == XX3) & (CARDS.YY == YY10))
	        	{
                BMIn = CARDS.Popup(BMIn);

	            for (k=1; k<=2; k++)
	            	BMIn = DrawCards(BMIn, CARDS.cards_i[k], k == 2, CARDS.TestOpenX, k, CARDS.Kol_Cards[k]);

	            // Table placement: with player 1 leading, Karta_Hod[i] belongs to player i; with
	            // player 2 leading, slot 1 is player 2's card and slot 2 is player 1's, so the
	            // positions are swapped.
	            if (WhoAttack == 1)
	            	for (i=1; i<=2; i++)
	                	if (!CARDS.Karta_Hod[i].equals("##"))
	                        BMIn = CARDS.Card_W(BMIn, CARDS.Karta_Hod[i], xHod[i], yHod[i]);
	            
	            if (WhoAttack == 2)
	        		for (i=1; i<=1; i++)
	            		if (!CARDS.Karta_Hod[i].equals("##"))
	                        BMIn = CARDS.Card_W(BMIn, CARDS.Karta_Hod[i], xHod[2], yHod[2]);
	            
	            if (WhoAttack == 2)
	            	for (i=2; i<=2; i++)
	            		if (!CARDS.Karta_Hod[i].equals("##"))
	            			BMIn = CARDS.Card_W(BMIn, CARDS.Karta_Hod[i], xHod[1], yHod[1]);

                BMIn = CARDS.SayPlayers(BMIn, CARDS.Names[1], "y", 1);
                BMIn = CARDS.SayPlayers(BMIn, CARDS.Names[2], "y", 2);

	            BMIn = CARDS.DrawButton(BMIn, CARDS.xBtn7, CARDS.yBtn7, 
    								CARDS.xBtn7 + CARDS.KnopL, CARDS.yBtn7 + CARDS.KnopH,
    								"Ok", "", "", 
    								"red", 0, true);
	            BMIn = CARDS.DrawButton(BMIn, CARDS.xBtn8, CARDS.yBtn8, 
        						CARDS.xBtn8 + CARDS.KnopL, CARDS.yBtn8 + CARDS.KnopH,
        						SS8, "", "", 
        						"red", 0, false);
	            
	            BMIn = TablizaN1(BMIn, activityDiD, Pack);

                for (i = 1; i<=2; i++)
                	BMIn = TabPlayers(BMIn, i, CARDS.Hod == i, Geld[i], Mn[i], CARDS.M1, CARDS.M1);

                BMIn = Go_koloda(BMIn, CARDS.d[40], "##", "##", 
	            					CARDS.Xa, CARDS.Xb, CARDS.Xc, CARDS.Xd, 
	            					CARDS.Och, CARDS.Koz, 
	            					CARDS.CardN, activityDiD, Pack);

                
                // Tap marker animation: NMouse counts frames 1..30 and drops to 0 at 31, and while
                // it is non-zero CARDS.Invalidate is raised. A tap sets NMouse to 1, which gives
                // 30 drawn frames.
                if (!GAMES.Slow)
		            if (CARDS.NMouse != 0)
		            	{
		                c.drawBitmap(CARDS.BMMouse[CARDS.NMouse], CARDS.XMouse, CARDS.YMouse, null);
		                CARDS.NMouse++;
		                if (CARDS.NMouse >= 31)
		                    CARDS.NMouse = 0;
		                if (CARDS.NMouse != 0)
		                    CARDS.Invalidate = true;
		            	}

                return BMIn;
	        	}
	        
	        // Player 2 to act: the frame is drawn and the branch returns, leaving the move to
	        // Touch.
	        B1 = (CARDS.XX == XX2) & (CARDS.YY == YY0);
	        if (B1)
	        	{
                BMIn = CARDS.Popup(BMIn);

	            for (k=1; k<=2; k++)
	            	BMIn = DrawCards(BMIn, CARDS.cards_i[k], k == 2, CARDS.TestOpenX, k, CARDS.Kol_Cards[k]);
	            
	            if (WhoAttack == 1)
	            	for (i=1; i<=2; i++)
	                	if (!CARDS.Karta_Hod[i].equals("##"))
	                        BMIn = CARDS.Card_W(BMIn, CARDS.Karta_Hod[i], xHod[i], yHod[i]);
	            
	            if (WhoAttack == 2)
                	for (i=1; i<=1; i++)
                		if (!CARDS.Karta_Hod[i].equals("##"))
	                        BMIn = CARDS.Card_W(BMIn, CARDS.Karta_Hod[i], xHod[2], yHod[2]);
	            
	            if (WhoAttack == 2)
	            	for (i=2; i<=2; i++)
	            		if (!CARDS.Karta_Hod[i].equals("##"))
	            			BMIn = CARDS.Card_W(BMIn, CARDS.Karta_Hod[i], xHod[1], yHod[1]);

                BMIn = CARDS.SayPlayers(BMIn, CARDS.Names[1], "y", 1);
                BMIn = CARDS.SayPlayers(BMIn, CARDS.Names[2], "y", 2);

                // Button 7's final flag is set only when slot 2 of the trick is filled.
                B2 = !CARDS.Karta_Hod[2].equals("##");
                SS = SS8;
                boolean Btn8On = false;
                // The exchange needs the trump "2" in one of slots 1..3 of player 2's hand.
                boolean Has2Koz = (CARDS.cards_i[2][1].equals("2" + CARDS.Koz) |
                    	CARDS.cards_i[2][2].equals("2" + CARDS.Koz) |
                    	CARDS.cards_i[2][3].equals("2" + CARDS.Koz));
	            // Och at most 39 means slots 39 and 40 are both undrawn, so at least one stock
	            // card besides the face card remains. For player 2 the exchange is offered only
	            // when player 2 leads.
	            boolean CanChange = O_Chan2 & (Has2Koz) & (CARDS.Och <= 39);
	            if ((WhoAttack == 2) & (CanChange))
                	{
                	SS = SSX;
                	Btn8On = true;
                	}

                BMIn = CARDS.DrawButton(BMIn, CARDS.xBtn7, CARDS.yBtn7, 
			        				CARDS.xBtn7 + CARDS.KnopL, CARDS.yBtn7 + CARDS.KnopH,
			        				"Ok", "", "", 
	        						"red", 0, B2);
	            BMIn = CARDS.DrawButton(BMIn, CARDS.xBtn8, CARDS.yBtn8, 
	        						CARDS.xBtn8 + CARDS.KnopL, CARDS.yBtn8 + CARDS.KnopH,
	        						SS, "", "", 
	        						"red", 0, Btn8On);
	            
	            BMIn = TablizaN1(BMIn, activityDiD, Pack);

	            for (i = 1; i<=2; i++)
                	BMIn = TabPlayers(BMIn, i, CARDS.Hod == i, Geld[i], Mn[i], CARDS.M1, CARDS.M1);
	            
	            BMIn = Go_koloda(BMIn, CARDS.d[40], "##", "##", 
	            					CARDS.Xa, CARDS.Xb, CARDS.Xc, CARDS.Xd, 
	            					CARDS.Och, CARDS.Koz, 
	            					CARDS.CardN, activityDiD, Pack);
	            
	            if (!GAMES.Slow)
		            if (CARDS.NMouse != 0)
		            	{
		                c.drawBitmap(CARDS.BMMouse[CARDS.NMouse], CARDS.XMouse, CARDS.YMouse, null);
		                CARDS.NMouse++;
		                if (CARDS.NMouse >= 31)
		                    CARDS.NMouse = 0;
		                if (CARDS.NMouse != 0)
		                    CARDS.Invalidate = true;
		            	}
		        
	            return BMIn;
	        	}

	        // Player 1's own exchange: at the start of its lead, with O_Chan2 on, the trump "2" in
	        // hand and Och at most 39, YY becomes YY5, and the block below sends the "2" to the
	        // stock.
	        B1 = !(CARDS.Move) & (CARDS.XX == XX1) & (CARDS.YY == YY1);
	        if (WhoAttack == 1)
	            if (CARDS.Karta_Hod[1].equals("##"))
                    if (B1)
                        if (O_Chan2)
                            if (CARDS.cards_i[1][1].equals("2" + CARDS.Koz) |
                                CARDS.cards_i[1][2].equals("2" + CARDS.Koz) |
                                CARDS.cards_i[1][3].equals("2" + CARDS.Koz))
	                        	{
                	            if (CARDS.Och <= 39)
                	                {
	                	            CARDS.YY = YY5;
	                                }
                        		}
                // YY5 for either player; player 2 reaches it through button 8 in Touch.
                B1 = !(CARDS.Move) & (CARDS.XX == XX1) & (CARDS.YY == YY5);
                B2 = !(CARDS.Move) & (CARDS.XX == XX2) & (CARDS.YY == YY5);
                if (B1 | B2)
                	{
                    // The entry conditions guarantee that the "2" is in one of slots 1..3, so k
                    // ends non-zero; if there were two matches, the last would win.
                    k = 0;
                    for (i = 1; i<=3; i++)
                        if (CARDS.cards_i[CARDS.XX][i].equals("2" + CARDS.Koz))
                            k = i;

                    ChooseI = CARDS.cards_i[CARDS.XX][k];
                    ChooseJ = CARDS.cards_j[CARDS.XX][k];
                    ChooseK = CARDS.cards_k[CARDS.XX][k];

                    LKoIm = CARDS.DrawCardsHelp(CARDS.Ka[CARDS.XX], CARDS.Kc[CARDS.XX], 
                    							CARDS.Kb[CARDS.XX], CARDS.Kol_Cards[CARDS.XX]);

                    // The flight starts at the card's slot in the hand and ends on the face-card
                    // position Xa+P(12), Xb+P(85).
                    CARDS.CardFly = ChooseI;
                    CARDS.x_FlyCard = LKoIm[k];
                    CARDS.y_FlyCard = CARDS.Kb[CARDS.XX];
                    CARDS.x_FlyFrom = CARDS.x_FlyCard;
                    CARDS.y_FlyFrom = CARDS.y_FlyCard;
                    CARDS.x_FlyTo = CARDS.Xa + P(12);
                    CARDS.y_FlyTo = CARDS.Xb + P(85);
                    // The card leaves the hand now, so the redraw below shows the hand without it
                    // while it flies.
                    CARDS.cards_i[CARDS.XX][k] = "##";
                    CARDS.cards_j[CARDS.XX][k] = 99;
                    CARDS.cards_k[CARDS.XX][k] = 99;
                    Cards1 = CARDS.Porydok(CARDS.cards_i[CARDS.XX], CARDS.cards_j[CARDS.XX], 
                    		CARDS.cards_k[CARDS.XX], (byte) 0, (byte) 1, CARDS.Koz);
                    for (i=1; i<=4; i++)
                    {
                    CARDS.cards_i[CARDS.XX][i] = Cards1.CaI[i];
                    CARDS.cards_j[CARDS.XX][i] = Cards1.CaJ[i];
                    CARDS.cards_k[CARDS.XX][i] = Cards1.CaK[i];
                    CARDS.Kol_Cards[CARDS.XX] = Cards1.KolC;
                    }        
                    for (k = 1; k<=2; k++)
                        BMIn = DrawCards(BMIn, CARDS.cards_i[k], k == 2, CARDS.TestOpenX, k, CARDS.Kol_Cards[k]);

                    // Move hands control to the flight block further down, which runs in this same
                    // call.
                    CARDS.Move = true;
                    BMIn = CARDS.SayPlayers(BMIn, CARDS.Names[1], "y", 1);
                    BMIn = CARDS.SayPlayers(BMIn, CARDS.Names[2], "y", 2);

                    SS = "Ok";
                    BMIn = CARDS.DrawButton(BMIn, CARDS.xBtn7, CARDS.yBtn7, 
            				CARDS.xBtn7 + CARDS.KnopL, CARDS.yBtn7 + CARDS.KnopH,
            				SS, "", "", 
    						"red", 0, false);
                    BMIn = CARDS.DrawButton(BMIn, CARDS.xBtn8, CARDS.yBtn8, 
    						CARDS.xBtn8 + CARDS.KnopL, CARDS.yBtn8 + CARDS.KnopH,
    						SS8, "", "", 
    						"red", 0, false);
                    BMIn = TablizaN1(BMIn, activityDiD, Pack);

                    for (i = 1; i<=2; i++)
                    	BMIn = TabPlayers(BMIn, i, CARDS.Hod == i, Geld[i], Mn[i], CARDS.M1, CARDS.M1);
                	}

	        // Plays one card: player 1 (XX1) once YY1 is set, or player 2 (XX2) after Touch has
	        // stored the tapped slot and set YY1.
	        B1 = !(CARDS.Move) & (CARDS.XX == XX1) & (CARDS.YY == YY1);
	        if (B1 | ((CARDS.Move == false) & (CARDS.XX == XX2) & (CARDS.YY == YY1)))
	        	{
	            k = 1;
	            B1 = CARDS.XX == XX1;
	            B2 = WhoAttack == 1;
	            // Player 1 picks only when its own trick slot is empty: slot 1 when it leads, slot
	            // 2 when it answers player 2.
	            if (B1 & (B2 & (CARDS.Karta_Hod[1].equals("##")))
	                    |
	                    (B1 & (WhoAttack == 2) & (CARDS.Karta_Hod[2].equals("##")))
	                    )
	            	{
	                // Number_Hod 1 means leading and 2 means answering; the led card, its order
	                // and its value come from trick slot 1.
	                k = Hod_Alls(CARDS.cards_i[1], CARDS.cards_j[1], CARDS.cards_k[1], 
	                                   CARDS.Koz, CARDS.Karta_Hod[1], 
	                                   CARDS.Dost_Hod[1], CARDS.Dost_HodQ[1], 
	                                   CARDS.Bito, 
	                                   Mn[1], Mn[2], 
	                                   CARDS.Number_Hod, CARDS.d[40], CARDS.Och);

	                if (k != 0)
	                	{
	                    ChooseI = CARDS.cards_i[1][k];
	                    ChooseJ = CARDS.cards_j[1][k];
	                    ChooseK = CARDS.cards_k[1][k];
	                	}
	                else
	                    ChooseI = "##";
	            	}
	            // Player 2's card is the slot that Touch stored in Num_Click.
	            B1 = CARDS.XX == XX2;
	            if (B1)
	            	{
                    ChooseI = CARDS.cards_i[2][CARDS.Num_Click];
                    ChooseJ = CARDS.cards_j[2][CARDS.Num_Click];
                    ChooseK = CARDS.cards_k[2][CARDS.Num_Click];
                	}
	            // For player 1, Find_Card maps the chosen card back to its slot.
	            if (CARDS.XX == XX1)
	                k = Find_Card(CARDS.cards_i[1], ChooseI);
	            if (CARDS.XX == XX2)
	                k = CARDS.Num_Click;
	            LKoIm = CARDS.DrawCardsHelp(CARDS.Ka[CARDS.XX], CARDS.Kc[CARDS.XX], 
	            							CARDS.Kb[CARDS.XX], CARDS.Kol_Cards[CARDS.XX]);

	            if (CARDS.XX == XX1)
	                CARDS.CardFly = ChooseI;
	            if (CARDS.XX == XX2)
	                CARDS.CardFly = CARDS.cards_i[2][k];
	            // The flight runs from the card's slot in the hand to the player's own table spot
	            // xHod[XX], yHod[XX].
	            CARDS.x_FlyCard = LKoIm[k];
	            CARDS.y_FlyCard = CARDS.Kb[CARDS.XX];
	            CARDS.x_FlyFrom = CARDS.x_FlyCard;
	            CARDS.y_FlyFrom = CARDS.y_FlyCard;
	            CARDS.x_FlyTo = xHod[CARDS.XX];
	            CARDS.y_FlyTo = yHod[CARDS.XX];
	            // Emptying the slot before Porydok means the hand is redrawn without the flying
	            // card.
	            CARDS.cards_i[CARDS.XX][k] = "##";
	            CARDS.cards_j[CARDS.XX][k] = 99;
	            CARDS.cards_k[CARDS.XX][k] = 99;

	            Cards1 = CARDS.Porydok(CARDS.cards_i[CARDS.XX], CARDS.cards_j[CARDS.XX], 
	            				CARDS.cards_k[CARDS.XX], (byte) 0, (byte) 1, CARDS.Koz);

	            for (k = 1; k<=4; k++)
	            	{
	                CARDS.cards_i[CARDS.XX][k] = Cards1.CaI[k];
	                CARDS.cards_j[CARDS.XX][k] = Cards1.CaJ[k];
	                CARDS.cards_k[CARDS.XX][k] = Cards1.CaK[k];
	                CARDS.Kol_Cards[CARDS.XX] = Cards1.KolC;
	            	}

	            for (byte k1 = 1; k1<=2; k1++)
	            	BMIn = DrawCards(BMIn, CARDS.cards_i[k1], k1 == 2, CARDS.TestOpenX, k1, CARDS.Kol_Cards[k1]);
                
	            // The card reaches Karta_Hod only on landing, through ChooseI.
	            CARDS.Move = true;

                BMIn = CARDS.SayPlayers(BMIn, CARDS.Names[1], "y", 1);
                BMIn = CARDS.SayPlayers(BMIn, CARDS.Names[2], "y", 2);

	            SS = "Ok";
	            BMIn = CARDS.DrawButton(BMIn, CARDS.xBtn7, CARDS.yBtn7, 
	        				CARDS.xBtn7 + CARDS.KnopL, CARDS.yBtn7 + CARDS.KnopH,
	        				SS, "", "", 
							"red", 0, false);
	            BMIn = CARDS.DrawButton(BMIn, CARDS.xBtn8, CARDS.yBtn8, 
						CARDS.xBtn8 + CARDS.KnopL, CARDS.yBtn8 + CARDS.KnopH,
						SS8, "", "", 
						"red", 0, false);
	            BMIn = TablizaN1(BMIn, activityDiD, Pack);

	            for (k = 1; k<=2; k++)
                	BMIn = TabPlayers(BMIn, k, CARDS.Hod == k, Geld[k], Mn[k], CARDS.M1, CARDS.M1);
	        	}

	        // After Ok, the trick is swept one card per flight: the first filled slot is appended
	        // to Bito at Och_Bito and sent off the screen on the winner's side, and each landing
	        // comes back here until both slots are empty.
	        if ((CARDS.Move == false) & (CARDS.XX == XX3) & (CARDS.YY == YY1))
	        	{
	            for (k=1; k<=2; k++)
		            {
		            if (CARDS.Karta_Hod[k].equals("##"))
		                continue;
		            CARDS.CardFly = CARDS.Karta_Hod[k];
		            // HodWas is the trick's leader; it selects the same slot-to-position swap used
		            // when the trick is painted.
		            if (CARDS.HodWas == 1)
		            	{
		                CARDS.x_FlyCard = xHod[k];
		                CARDS.y_FlyCard = yHod[k];
		            	}
		            if ((k == 1) & (CARDS.HodWas == 2))
		            	{
		                CARDS.x_FlyCard = xHod[2];
		                CARDS.y_FlyCard = yHod[2];
		            	}
		            if ((k == 2) & (CARDS.HodWas == 2))
		            	{
		                CARDS.x_FlyCard = xHod[1];
		                CARDS.y_FlyCard = yHod[1];
		            	}
		            CARDS.x_FlyFrom = CARDS.x_FlyCard;
		            CARDS.y_FlyFrom = CARDS.y_FlyCard;
		            CARDS.Karta_Hod[k] = "##";
		            CARDS.Bito[CARDS.Och_Bito] = CARDS.CardFly;
		            CARDS.Och_Bito++;
		            // Cards won by player 1 leave through the top edge (y = -HCard) and those won
		            // by player 2 through the bottom (y = Hi), centred on the span Ka..Kc that
		            // DrawCards uses for the winner's hand.
		            if (CARDS.Hod == 1)
		            	{
		                CARDS.x_FlyTo = CARDS.Ka[1] + (CARDS.Kc[1] - CARDS.Ka[1]) / 2 - CARDS.WCard / 2;
		                CARDS.y_FlyTo = -CARDS.HCard;
		            	}
		            if (CARDS.Hod == 2)
		            	{
		                CARDS.x_FlyTo = CARDS.Ka[2] + (CARDS.Kc[2] - CARDS.Ka[2]) / 2 - CARDS.WCard / 2;
		                CARDS.y_FlyTo = Hi;
		            	}
		            // Only one card goes per pass; the second waits for the next landing.
		            break;
		            }
	            CARDS.Move = true;
	        	}
	        // One stock card per pass goes to the player with fewer cards, and to the trick winner
	        // (Hod) when the counts are equal. Example: both hold 2 after a trick, so the winner
	        // draws up to 3, then the other player draws up to 3.
	        if ((CARDS.XX == XX4) & (CARDS.YY == YY1) & (CARDS.Move == false))
	        	{
	            Take = 1;
	            if (CARDS.Kol_Cards[1] == CARDS.Kol_Cards[2])
	                Take = CARDS.Hod;
	            if (CARDS.Kol_Cards[1] > CARDS.Kol_Cards[2])
	                Take = 2;
	            if (CARDS.Kol_Cards[1] < CARDS.Kol_Cards[2])
	                Take = 1;

	            // Och moves on now, so Go_koloda shows the reduced count during the flight.
	            ChooseI = CARDS.d[CARDS.Och];
	            ChooseJ = CARDS.e[CARDS.Och];
	            ChooseK = CARDS.q[CARDS.Och];
	            CARDS.Och++;
	            CARDS.CardFly = ChooseI;

	            // "00" tells the flight painter to draw a back, so player 1's new card is never
	            // shown face up while flying.
	            if (Take == 1)
	                CARDS.CardFly = "00";
	            CARDS.x_FlyCard = CARDS.Xa + P(12);
	            CARDS.y_FlyCard = CARDS.Xb + P(85);
	            CARDS.x_FlyFrom = CARDS.x_FlyCard;
	            CARDS.y_FlyFrom = CARDS.y_FlyCard;
	            if (Take == 1)
	            	{
	                CARDS.x_FlyTo = CARDS.Ka[1] + (CARDS.Kc[1] - CARDS.Ka[1]) / 2 - CARDS.WCard / 2;
	                CARDS.y_FlyTo = CARDS.Kb[1];
	            	}
	            if (Take == 2)
	            	{
	                CARDS.x_FlyTo = CARDS.Ka[2] + (CARDS.Kc[2] - CARDS.Ka[2]) / 2 - CARDS.WCard / 2;
	                CARDS.y_FlyTo = CARDS.Kb[2];
	            	}
	            CARDS.Move = true;
	        	}

	        // Any flight while XX is XX1..XX4: the table is repainted and the card advanced, and
	        // the call then either returns to continue on the next call or commits the landing.
	        if ((CARDS.XX >= XX1) & (CARDS.XX<= XX4) & (CARDS.Move))
		        {
				BMIn = CARDS.Popup(BMIn);

				for (byte j = 1; j<=2; j++)
				    BMIn = DrawCards(BMIn, CARDS.cards_i[j], j == 2, CARDS.TestOpenX, j, CARDS.Kol_Cards[j]);

				BMIn = CARDS.SayPlayers(BMIn, CARDS.Names[1], "y", 1);
				BMIn = CARDS.SayPlayers(BMIn, CARDS.Names[2], "y", 2);

				// Trick cards are shown during XX1..XX3 flights only; at XX4 the table is already
				// empty.
				if ((CARDS.XX >= XX1) & (CARDS.XX<= XX3))
				    {
				    if (WhoAttack == 1)
				        for (i=1; i<=2; i++)
				            if (!CARDS.Karta_Hod[i].equals("##"))
				                BMIn = CARDS.Card_W(BMIn, CARDS.Karta_Hod[i], xHod[i], yHod[i]);
				    if (WhoAttack == 2)
				        for (i=1; i<=1; i++)
				            if (!CARDS.Karta_Hod[i].equals("##"))
				                BMIn = CARDS.Card_W(BMIn, CARDS.Karta_Hod[i], xHod[2], yHod[2]);
				    if (WhoAttack == 2)
				        for (i=2; i<=2; i++)
				            if (!CARDS.Karta_Hod[i].equals("##"))
				                BMIn = CARDS.Card_W(BMIn, CARDS.Karta_Hod[i], xHod[1], yHod[1]);
				    }
				    
				SS = "Ok";
				BMIn = CARDS.DrawButton(BMIn, CARDS.xBtn7, CARDS.yBtn7, 
			        				CARDS.xBtn7 + CARDS.KnopL, CARDS.yBtn7 + CARDS.KnopH,
			        				SS, "", "", 
	        						"red", 0, false);
				BMIn = CARDS.DrawButton(BMIn, CARDS.xBtn8, CARDS.yBtn8, 
				        			CARDS.xBtn8 + CARDS.KnopL, CARDS.yBtn8 + CARDS.KnopH,
				        			SS8, "", "", 
		        					"red", 0, false);
	            BMIn = TablizaN1(BMIn, activityDiD, Pack);

	            for (byte i1 = 1; i1<=2; i1++)
                	BMIn = TabPlayers(BMIn, i1, CARDS.Hod == i1, Geld[i1], Mn[i1], CARDS.M1, CARDS.M1);

	            BMIn = Go_koloda(BMIn, CARDS.d[40], "##", "##", 
	            					CARDS.Xa, CARDS.Xb, CARDS.Xc, CARDS.Xd, 
	            					CARDS.Och, CARDS.Koz, 
	            					CARDS.CardN, activityDiD, Pack);

		        // step the flying card one pixel at a time along its longer axis
		        for (i=1; i<=(CARDS.O_Speed-1)*10+1; i++)
		        	{
		        	// Each call runs (O_Speed-1)*10+1 steps, for example 21 for O_Speed 3. The
		        	// other coordinate is interpolated in integers from the start point: flying
		        	// from (100, 200) towards (300, 250), x leads, and at x = 180, y = 200 +
		        	// 50*80/200 = 220.
		        	if (Math.abs(CARDS.x_FlyTo - CARDS.x_FlyFrom) >= 
		        				Math.abs(CARDS.y_FlyTo - CARDS.y_FlyFrom))
		        		if (CARDS.x_FlyTo >= CARDS.x_FlyFrom)
			        		{
				            CARDS.x_FlyCard++;
				            CARDS.y_FlyCard = CARDS.y_FlyFrom + 
				            (CARDS.y_FlyTo - CARDS.y_FlyFrom) * 
				            (CARDS.x_FlyCard - CARDS.x_FlyFrom) / 
				            (CARDS.x_FlyTo - CARDS.x_FlyFrom);
			        		}

			    	if (Math.abs(CARDS.x_FlyTo - CARDS.x_FlyFrom) >= 
	        				Math.abs(CARDS.y_FlyTo - CARDS.y_FlyFrom))
			    		if (CARDS.x_FlyTo < CARDS.x_FlyFrom)
				    		{
				            CARDS.x_FlyCard--;
				            CARDS.y_FlyCard = CARDS.y_FlyFrom + 
				            (CARDS.y_FlyTo - CARDS.y_FlyFrom) * 
				            (CARDS.x_FlyCard - CARDS.x_FlyFrom) / 
				            (CARDS.x_FlyTo - CARDS.x_FlyFrom);
				        	}

			    	if (Math.abs(CARDS.x_FlyTo - CARDS.x_FlyFrom) < 
	        				Math.abs(CARDS.y_FlyTo - CARDS.y_FlyFrom))
			    		if (CARDS.y_FlyTo >= CARDS.y_FlyFrom)
			    			{
				            CARDS.y_FlyCard++;
				            CARDS.x_FlyCard = CARDS.x_FlyFrom + 
				            (CARDS.x_FlyTo - CARDS.x_FlyFrom) * 
				            (CARDS.y_FlyCard - CARDS.y_FlyFrom) / 
				            (CARDS.y_FlyTo - CARDS.y_FlyFrom);
				        	}

			    	if (Math.abs(CARDS.x_FlyTo - CARDS.x_FlyFrom) < 
	        				Math.abs(CARDS.y_FlyTo - CARDS.y_FlyFrom))
			    		if (CARDS.y_FlyTo < CARDS.y_FlyFrom)
			    			{
				            CARDS.y_FlyCard--;
				            CARDS.x_FlyCard = CARDS.x_FlyFrom + 
				            (CARDS.x_FlyTo - CARDS.x_FlyFrom) * 
				            (CARDS.y_FlyCard - CARDS.y_FlyFrom) / 
				            (CARDS.y_FlyTo - CARDS.y_FlyFrom);
			    			}

			    	// Stepping by one along the leading axis hits its target exactly, and the
			    	// interpolation then yields the other target exactly, so equality ends the
			    	// flight.
			    	if ((CARDS.x_FlyCard == CARDS.x_FlyTo) &
			    			(CARDS.y_FlyCard == CARDS.y_FlyTo))
		        		{
			        	break;
		        		}
		    		}

			    // A "00" card is drawn as a back and anything else face up.
			    if (CARDS.CardFly.equals("00"))
			        BMIn = CARDS.Card_B(BMIn, CARDS.x_FlyCard, CARDS.y_FlyCard);
			    else
			        BMIn = CARDS.Card_W(BMIn, CARDS.CardFly, CARDS.x_FlyCard, CARDS.y_FlyCard);

	            if (!GAMES.Slow)
		            if (CARDS.NMouse != 0)
		            	{
		                c.drawBitmap(CARDS.BMMouse[CARDS.NMouse], CARDS.XMouse, CARDS.YMouse, null);
		                CARDS.NMouse++;
		                if (CARDS.NMouse >= 31)
		                    CARDS.NMouse = 0;
		            	}

			    // Not there yet: a 3 ms pause, CARDS.Invalidate raised and an early return; the
			    // next call resumes from the stored position.
			    if (!((CARDS.x_FlyCard == CARDS.x_FlyTo) & (CARDS.y_FlyCard == CARDS.y_FlyTo)))
			        {
					try { Thread.sleep(3); } catch (InterruptedException e) { }
			        CARDS.Invalidate = true;
			        return BMIn;
			        }        

			    // Landing: at most one of the move cases below applies, because each sets B1 and
			    // the later ones require it to be false.
			    if ((CARDS.x_FlyCard == CARDS.x_FlyTo) & (CARDS.y_FlyCard == CARDS.y_FlyTo))
			    	{
			        CARDS.Move = false;

			        B1 = false;
			        // Player 1 led: its card becomes trick slot 1 and player 2 is to answer (XX2,
			        // YY0). YY5 and YY6 flights are excluded because they carry exchange cards,
			        // not moves.
			        if ((CARDS.XX == XX1) & (WhoAttack == 1) & (!B1) & (CARDS.YY != YY5))
			            if (CARDS.YY != YY6)
			            	{
			                CARDS.GSound = "S_HodsDo";
			                CARDS.Karta_Hod[1] = ChooseI;
			                CARDS.Dost_Hod[1] = ChooseJ;
			                CARDS.Dost_HodQ[1] = ChooseK;

			                BMIn = CARDS.Card_W(BMIn, CARDS.Karta_Hod[1], xHod[1], yHod[1]);

			                CARDS.XX = XX2;
			                if (CARDS.XX == XX2)
			                	{
			                    CARDS.Number_Hod = 2;
			                    CARDS.YY = YY0;
			                	}
			                B1 = true;
			            	}

			        // Player 1 answered player 2's lead: its card becomes slot 2 and the trick is
			        // scored at once.
			        if ((CARDS.XX == XX1) & (WhoAttack == 2) & (!B1) & (CARDS.YY != YY5))
			            if (CARDS.YY != YY6)
			            	{
			                CARDS.GSound = "S_HodsDo";
			                CARDS.Karta_Hod[2] = ChooseI;
			                CARDS.Dost_Hod[2] = ChooseJ;
			                CARDS.Dost_HodQ[2] = ChooseK;

			                BMIn = CARDS.Card_W(BMIn, CARDS.Karta_Hod[2], xHod[1], yHod[1]);

			                CARDS.XX = XX3;
			                if (CARDS.XX == XX3)
			                	{
			                    CARDS.YY = YY10;
			                    BMIn = CARDS.DrawButton(BMIn, CARDS.xBtn7, CARDS.yBtn7, 
		            								CARDS.xBtn7 + CARDS.KnopL, CARDS.yBtn7 + CARDS.KnopH,
		            								"Ok", "", "", 
		    										"red", 0, true);

			                    // The trick's value is the sum of both q values; for example, a
			                    // "3" (10) taken with the order-10 card (11) is worth 21.
			                    LostVz = CARDS.Dost_HodQ[1] + CARDS.Dost_HodQ[2];

			                    // Hod becomes the trick winner, who also leads the next trick.
			                    CARDS.Hod = Who_Take(WhoAttack, CARDS.Koz, 
			                    					CARDS.Karta_Hod[1], CARDS.Karta_Hod[2], 
			                    					CARDS.Dost_Hod[1], CARDS.Dost_Hod[2]);

			                    Mn[CARDS.Hod] += LostVz;
			                    BMIn = TabPlayers(BMIn, CARDS.Hod, true, Geld[CARDS.Hod], Mn[CARDS.Hod], CARDS.M1, LostVz);

	                            if (CARDS.Hod == 1)
	                            	k = 2;
	                            else
	                            	k = 1;

			                    BMIn = TabPlayers(BMIn, k, false, Geld[k], Mn[k], CARDS.M1, CARDS.M1);
			                	}
			                B1 = true;
			            	}

			        // Player 2 led: its card becomes slot 1, drawn at player 2's spot, and player
			        // 1 answers straight away through YY1.
			        if ((CARDS.XX == XX2) & (WhoAttack == 2) & (!B1) & (CARDS.YY != YY5))
			            if (CARDS.YY != YY6)
			            	{
			                CARDS.GSound = "S_HodsDo";
			                CARDS.Karta_Hod[1] = ChooseI;
			                CARDS.Dost_Hod[1] = ChooseJ;
			                CARDS.Dost_HodQ[1] = ChooseK;

			                BMIn = CARDS.Card_W(BMIn, CARDS.Karta_Hod[1], xHod[2], yHod[2]);

			                CARDS.XX = XX1;
			                CARDS.YY = YY1;
			                CARDS.Number_Hod = 2;
			                B1 = true;
			            	}

			        // Player 2 answered player 1's lead: its card becomes slot 2 and the trick is
			        // scored as above.
			        if ((CARDS.XX == XX2) & (WhoAttack == 1) & (!B1) & (CARDS.YY != YY5))
			            if (CARDS.YY != YY6)
			            	{
			                CARDS.GSound = "S_HodsDo";
			                CARDS.Karta_Hod[2] = ChooseI;
			                CARDS.Dost_Hod[2] = ChooseJ;
			                CARDS.Dost_HodQ[2] = ChooseK;

			                BMIn = CARDS.Card_W(BMIn, CARDS.Karta_Hod[2], xHod[2], yHod[2]);

			                CARDS.XX = XX3;
			                CARDS.YY = YY0;
			                if (CARDS.XX == XX3)
			                	{
			                    CARDS.YY = YY10;
			                    BMIn = CARDS.DrawButton(BMIn, CARDS.xBtn7, CARDS.yBtn7, 
	            								CARDS.xBtn7 + CARDS.KnopL, CARDS.yBtn7 + CARDS.KnopH,
	            								"Ok", "", "", 
	    										"red", 0, true);
			                    LostVz = CARDS.Dost_HodQ[1] + CARDS.Dost_HodQ[2];

			                    CARDS.Hod = Who_Take(WhoAttack, CARDS.Koz, 
			                    					CARDS.Karta_Hod[1], CARDS.Karta_Hod[2], 
			                    					CARDS.Dost_Hod[1], CARDS.Dost_Hod[2]);

			                    Mn[CARDS.Hod] = Mn[CARDS.Hod] + LostVz;
			                    BMIn = TabPlayers(BMIn, CARDS.Hod, true, Geld[CARDS.Hod], Mn[CARDS.Hod], CARDS.M1, LostVz);

	                            if (CARDS.Hod == 1)
	                            	k = 2;
	                            else
	                            	k = 1;

			                    BMIn = TabPlayers(BMIn, k, false, Geld[k], Mn[k], CARDS.M1, CARDS.M1);

			                    // The tap marker is drawn again here, one frame behind NMouse,
			                    // because this call has already advanced it.
			                    if (!GAMES.Slow)
	                                if (CARDS.NMouse >= 2)
			                    		c.drawBitmap(CARDS.BMMouse[CARDS.NMouse-1], CARDS.XMouse, CARDS.YMouse, null);
			                	}
			                B1 = true;
			            	}

			        // From here on, B1 means a trick has just been scored.
			        B1 = (CARDS.XX == XX3) & (B1 == true);

			        if (B1)
			        	{
			            Win = 0;
			            // The hand ends when both hands are empty after a trick; the cards still
			            // lie on the table, and Win goes to the higher Mn, or 3 for a tie such as
			            // 60 to 60.
			            boolean BothEmpty = (CARDS.Kol_Cards[1] == 0) & (CARDS.Kol_Cards[2] == 0);
			            if ((Mn[1] > Mn[2]) & BothEmpty)
			                Win = 1;
			            if ((Mn[2] > Mn[1]) & BothEmpty)
			                Win = 2;
			            if ((Mn[2] == Mn[1]) & BothEmpty)
			                Win = 3;

			            if (Win != 0)
			            	{
			                CARDS.XX = XX5;
			                CARDS.Invalidate = true;
			                return BMIn;
			            	}
			        	}

			        // A swept card landed: when both trick slots are empty, drawing starts (XX4);
			        // otherwise YY1 sweeps the next card.
			        if (!(B1) & (CARDS.XX == XX3))
			        	{
			            if (CARDS.Karta_Hod[1].equals("##") & CARDS.Karta_Hod[2].equals("##"))
			            	CARDS.XX = XX4;
			            else
			                CARDS.YY = YY1;
			            // With the stock empty, drawing is skipped and the winner leads the next
			            // trick on a cleared table.
			            if ((CARDS.XX == XX4) & (CARDS.Och >= 41))
			            	{
			                CARDS.XX = CARDS.Hod;
			                WhoAttack = CARDS.Hod;
			                Nul_Sm_Kon();
			                CARDS.YY = YY0;
			                CARDS.Number_Hod = 1;
			                CARDS.HodWas = CARDS.Hod;
			            	}
			            CARDS.Invalidate = true;
			            return BMIn;
			        	}

			        // A drawn card landed. The hand counts have not changed since the flight
			        // began, so Take comes out the same, and the card goes into slot Kol_Cards+1
			        // of that hand.
			        if (!(B1) & (CARDS.XX == XX4))
			        	{
			            if (CARDS.Kol_Cards[1] == CARDS.Kol_Cards[2])
			                Take = CARDS.Hod;
			            if (CARDS.Kol_Cards[1] > CARDS.Kol_Cards[2])
			                Take = 2;
			            if (CARDS.Kol_Cards[1] < CARDS.Kol_Cards[2])
			                Take = 1;

			            k = (byte) (CARDS.Kol_Cards[Take] + 1);
			            CARDS.cards_i[Take][k] = ChooseI;
			            CARDS.cards_j[Take][k] = ChooseJ;
			            CARDS.cards_k[Take][k] = ChooseK;
			            CARDS.Kol_Cards[Take] = (byte) (CARDS.Kol_Cards[Take] + 1);

			            Cards1 = CARDS.Porydok(CARDS.cards_i[Take], CARDS.cards_j[Take], 
			            		CARDS.cards_k[Take], (byte) 0, (byte) 1, CARDS.Koz);

			            for (k = 1; k<=4; k++)
			            	{
			                CARDS.cards_i[Take][k] = Cards1.CaI[k];
			                CARDS.cards_j[Take][k] = Cards1.CaJ[k];
			                CARDS.cards_k[Take][k] = Cards1.CaK[k];
			                CARDS.Kol_Cards[Take] = Cards1.KolC;
			            	}

			            CARDS.GSound = "S_HodsDo";
			            CARDS.Number_Hod = 1;
			            // Drawing stops when the stock is empty or both hands hold 3 again, and
			            // the trick winner then leads; otherwise XX stays XX4 and the next call
			            // draws another card.
			            if ((CARDS.Och >= 41) | ((CARDS.Kol_Cards[1] == 3) & (CARDS.Kol_Cards[2] == 3)))
			            	{
			                CARDS.XX = CARDS.Hod;
			                WhoAttack = CARDS.Hod;
			                Nul_Sm_Kon();
			                CARDS.YY = YY0;
			                CARDS.HodWas = CARDS.Hod;
			            	}
			            CARDS.Invalidate = true;
			            return BMIn;
			        	}

			        // The "2" reached the stock: it becomes the new face card in slot 40, held
			        // meanwhile in C, D and Q2, and the old face card starts flying to the middle
			        // of the same hand (YY6).
			        if (!(B1) & (CARDS.XX <= XX2) & (CARDS.YY == YY5))
			        	{
			            CARDS.GSound = "S_HodsDo";
			            String C = ChooseI;
			            byte D = ChooseJ;
			            byte Q2 = ChooseK;
			            ChooseI = CARDS.d[40];
			            ChooseJ = CARDS.e[40];
			            ChooseK = CARDS.q[40];
			            CARDS.d[40] = C;
			            CARDS.e[40] = D;
			            CARDS.q[40] = Q2;
			            CARDS.YY = YY6;
			            CARDS.CardFly = ChooseI;
			            CARDS.x_FlyCard = CARDS.Xa + P(12);
			            CARDS.y_FlyCard = CARDS.Xb + P(85);
			            CARDS.x_FlyFrom = CARDS.x_FlyCard;
			            CARDS.y_FlyFrom = CARDS.y_FlyCard;
			            if (CARDS.XX == XX1)
			            	{
			                CARDS.x_FlyTo = CARDS.Ka[1] + (CARDS.Kc[1] - CARDS.Ka[1]) / 2 - CARDS.WCard / 2;
			                CARDS.y_FlyTo = CARDS.Kb[1];
			            	}
			            if (CARDS.XX == XX2)
			            	{
			                CARDS.x_FlyTo = CARDS.Ka[2] + (CARDS.Kc[2] - CARDS.Ka[2]) / 2 - CARDS.WCard / 2;
			                CARDS.y_FlyTo = CARDS.Kb[2];
			            	}
			            B1 = true;
			            CARDS.Move = true;
			        	}

			        // The old face card lands in slot 3, which is free because the hand held 3
			        // cards before giving up the "2". Player 1 then goes on to lead (YY1), while
			        // player 2 waits for a tap (YY0).
			        if (!(B1) & (CARDS.XX <= XX2) & (CARDS.YY == YY6))
			        	{
			            CARDS.GSound = "S_HodsDo";
			            CARDS.cards_i[CARDS.XX][3] = ChooseI;
			            CARDS.cards_j[CARDS.XX][3] = ChooseJ;
			            CARDS.cards_k[CARDS.XX][3] = ChooseK;
			            CARDS.Kol_Cards[CARDS.XX] = (byte) (CARDS.Kol_Cards[CARDS.XX] + 1);
			            Cards1 = CARDS.Porydok(CARDS.cards_i[CARDS.XX], CARDS.cards_j[CARDS.XX], 
			            		CARDS.cards_k[CARDS.XX], (byte) 0, (byte) 1, CARDS.Koz);
			            for (k = 1; k<=4; k++)
			            	{
			                CARDS.cards_i[CARDS.XX][k] = Cards1.CaI[k];
			                CARDS.cards_j[CARDS.XX][k] = Cards1.CaJ[k];
			                CARDS.cards_k[CARDS.XX][k] = Cards1.CaK[k];
			                CARDS.Kol_Cards[CARDS.XX] = Cards1.KolC;
			            	}
			            CARDS.YY = YY1;
			            if (CARDS.XX == XX2)
			                CARDS.YY = YY0;
			        	}

	                // Landings that did not return above end with a short pause and
	                // CARDS.Invalidate raised.
	                try { Thread.sleep(3); } catch (InterruptedException e) { }
			        CARDS.Invalidate = true;
			        return BMIn;
			    	}
		        }

	        // End-of-hand screen: both hands are shown face up and the totals are settled.
	        if ((CARDS.XX == XX5) )
	        	{
	            BMIn = CARDS.Popup(BMIn);

	            for (k = 1; k<=2; k++)
	            	BMIn = DrawCards(BMIn, CARDS.cards_i[k], true, CARDS.TestOpenX, k, CARDS.Kol_Cards[k]);

	            // The Bura winner's plain name label is left out.
	            for (i = 1; i<=2; i++)
	            	if (!(Win == i & WasBura))
		                BMIn = CARDS.SayPlayers(BMIn, CARDS.Names[i], "y", i);

	            if (WhoAttack == 1)
	            	for (i=1; i<=2; i++)
		        	    if (!CARDS.Karta_Hod[i].equals("##"))
		                    BMIn = CARDS.Card_W(BMIn, CARDS.Karta_Hod[i], xHod[i], yHod[i]);

	            if (WhoAttack == 2)
		            for (i=1; i<=1; i++)
		            	if (!CARDS.Karta_Hod[i].equals("##"))
		                    BMIn = CARDS.Card_W(BMIn, CARDS.Karta_Hod[i], xHod[2], yHod[2]);

	            if (WhoAttack == 2)
		            for (i=2; i<=2; i++)
		            	if (!CARDS.Karta_Hod[i].equals("##"))
		                    BMIn = CARDS.Card_W(BMIn, CARDS.Karta_Hod[i], xHod[1], yHod[1]);

	            BMIn = TablizaN1(BMIn, activityDiD, Pack);

	            // The sound follows the winner; a tie (Win 3) sets none here.
	            if (!WasBura & (Win == 1))
	            	CARDS.GSound = "S_KoBadX";
	            if (!WasBura & (Win == 2))
	            	CARDS.GSound = "S_KoGutX";
	            if (WasBura)
	            	CARDS.GSound = "S_PlMore";

	            if (WasBura & (Win == 1))
	            	CARDS.GSound = "S_KoBadX";
	            if (WasBura & (Win == 2))
	            	CARDS.GSound = "S_KoGutX";

	            // Settled once a hand: the deal clears ItogDone, and a redraw of this screen adds nothing.
	            if (!CARDS.ItogDone)
	            	{
	            CARDS.ItogDone = true;
	            // A Bura pays a flat 120, the total q of the deck, to its holder.
	            if (WasBura & (Win == 1))
	            	Geld[1] += 120;
	            if (WasBura & (Win == 2))
	            	Geld[2] += 120;

	            // Otherwise the point difference moves between the totals, which keeps them
	            // zero-sum: Mn of 70 to 50 adds 20 to Geld[1] and takes 20 from Geld[2].
	            if (!WasBura)
	            	{
	                Geld[1] += Mn[1] - Mn[2];
	                Geld[2] += Mn[2] - Mn[1];
	            	}
	            	}
	            // Player 2's total is copied into CARDS.Res on every redraw of this screen.
	            CARDS.Res = Geld[2];

	            // A Bura hand has no last trick, so the green trick number is hidden.
	            if (WasBura)
	                LostVz = CARDS.M1;

	            if (CARDS.Hod == 1)
	            	{
	                BMIn = TabPlayers(BMIn, (byte)1, true, Geld[1], Mn[1], CARDS.M1, LostVz);
	                BMIn = TabPlayers(BMIn, (byte)2, false, Geld[2], Mn[2], CARDS.M1, CARDS.M1);
	            	}
	            if (CARDS.Hod == 2)
	            	{
	                BMIn = TabPlayers(BMIn, (byte)1, false, Geld[1], Mn[1], CARDS.M1, CARDS.M1);
	                BMIn = TabPlayers(BMIn, (byte)2, true, Geld[2], Mn[2], CARDS.M1, LostVz);
	            	}

		        SS = CARDS.GetStr("L_Next_Kon_", CARDS.W_L, activityDiD, Pack);
		        if (!GAMES.AcGameOn)
		        {
		            // Another hand is offered unless Kon is a multiple of MaxKons: with MaxKons
		            // 10, Kon 7 gives YY1 and Kon 10 gives YY2. Button 8 gets its final flag set
		            // in both cases.
		            if (CARDS.Kon[CARDS.NPlayer] % CARDS.MaxKons != 0)
		            	{
			            BMIn = CARDS.DrawButton(BMIn, CARDS.xBtn7, CARDS.yBtn7, 
	        								CARDS.xBtn7 + CARDS.KnopL, CARDS.yBtn7 + CARDS.KnopH,
	        								SS, "", "", 
											"red", 0, true);
			            CARDS.YY = YY1;            		
		            	}
		            if (CARDS.Kon[CARDS.NPlayer] % CARDS.MaxKons == 0)
		        	    {
			            BMIn = CARDS.DrawButton(BMIn, CARDS.xBtn7, CARDS.yBtn7, 
								CARDS.xBtn7 + CARDS.KnopL, CARDS.yBtn7 + CARDS.KnopH,
								SS, "", "", 
								"red", 0, false);
			            CARDS.YY = YY2;            		
	            		}
			            BMIn = CARDS.DrawButton(BMIn, CARDS.xBtn8, CARDS.yBtn8, 
							CARDS.xBtn8 + CARDS.KnopL, CARDS.yBtn8 + CARDS.KnopH,
							SS8, "", "", 
							"red", 0, true);
		        }
		        // With GAMES.AcGameOn, the limit is Pula reaching MaxNet instead, and button 8's
		        // flag is set only at that point.
		        if (GAMES.AcGameOn)
		        	{
		            if (CARDS.Pula != CARDS.MaxNet)
		            	{
				        BMIn = CARDS.DrawButton(BMIn, CARDS.xBtn7, CARDS.yBtn7, 
	        								CARDS.xBtn7 + CARDS.KnopL, CARDS.yBtn7 + CARDS.KnopH,
	        								SS, "", "", 
							"red", 0, true);
		            	CARDS.YY = YY1;
		            	}
		            if (CARDS.Pula == CARDS.MaxNet)
		            	{
		            	BMIn = CARDS.DrawButton(BMIn, CARDS.xBtn7, CARDS.yBtn7, 
	        								CARDS.xBtn7 + CARDS.KnopL, CARDS.yBtn7 + CARDS.KnopH,
	        								SS, "", "", 
							"red", 0, false);
		            	CARDS.YY = YY2;
		            	}
		            if (CARDS.Pula != CARDS.MaxNet)
		            	{
		            	BMIn = CARDS.DrawButton(BMIn, CARDS.xBtn8, CARDS.yBtn8, 
					        				CARDS.xBtn8 + CARDS.KnopL, CARDS.yBtn8 + CARDS.KnopH,
					        				SS8, "", "", 
											"red", 0, false);
		            	}
		            if (CARDS.Pula == CARDS.MaxNet)
		            	{
		            	BMIn = CARDS.DrawButton(BMIn, CARDS.xBtn8, CARDS.yBtn8, 
							CARDS.xBtn8 + CARDS.KnopL, CARDS.yBtn8 + CARDS.KnopH,
							SS8, "", "", 
							"red", 0, true);
		            	}
		        	}

		        BMIn = Go_koloda(BMIn, CARDS.d[40], "##", "##", 
	            					CARDS.Xa, CARDS.Xb, CARDS.Xc, CARDS.Xd, 
	            					CARDS.Och, CARDS.Koz,
	            					CARDS.CardN, activityDiD, Pack);
		        
		        return BMIn;
	        	}
	    	}

	    return BMIn;
	    }


	/**
	 * Result of Touch: whether the tap is still unused, the Pula value handed back, and a sound
	 * name to play.
	 */
	public static class TBriscTouch
		{
		/**
		 * False once one of Touch's handlers has consumed the tap.
		 */
		public boolean DoIt;
		public byte Pula;
		public String GSound = "";
		}

	/**
	 * Handles one tap by trying handlers in a fixed order; each needs DoIt still true and clears
	 * it when it acts, so one tap makes at most one change. Only Mode 1 is handled. Touch mostly
	 * moves YY (or XX) and leaves the actual play to the next DrawGame088 call.
	 */
	public static final
	TBriscTouch Touch(boolean DoIt,
						float touchX, float touchY,
						int Mode,
						byte Pula,
						boolean Move,
						int WCard, int HCard)
		{
        boolean B1, B2;
        byte Log;
        int k;
        int[] LKoIm;
        TBriscTouch Result = new TBriscTouch();
		Result.GSound = "";
		
        // Start button on the pre-start screen: the first trick's leader FHod becomes XX, with
        // YY0, so that DrawGame088's turn-start check runs.
        if (DoIt & (Mode == 1) & 
        		(touchX > CARDS.xBtn7 & touchX < CARDS.xBtn7 + CARDS.KnopL) & 
        		(touchY > CARDS.yBtn7 & touchY < CARDS.yBtn7 + CARDS.KnopH) 
        		)
        	{
        	if ((  ((CARDS.XX == XX0)) ))
        		{
        		DoIt = false;
        		CARDS.XX = CARDS.FHod;
        		CARDS.YY = YY0;
                // The tap marker starts at frame 1, offset P(25) up and left of the touch point.
                if (!GAMES.Slow)
		        	{
		            CARDS.XMouse = (int) (touchX - P(25));
		            CARDS.YMouse = (int) (touchY - P(25));
		            CARDS.NMouse = 1;
		        	}
        		}
        	}

        // Card pick while player 2 is to act: the touch must fall inside player 2's hand area.
        if (DoIt & (Mode == 1) & 
        		(touchX > CARDS.Ka[2] & touchX < CARDS.Kc[2]) & 
        		(touchY > CARDS.Kb[2] & touchY < CARDS.Kd[2]) & 
        		(CARDS.XX == XX2) & (CARDS.YY == YY0)
        		)
        	{
            LKoIm = CARDS.DrawCardsHelp(CARDS.Ka[2], CARDS.Kc[2], CARDS.Kb[2], CARDS.Kol_Cards[2]);

            CARDS.Num_Click = 0;
            
            // Slot k covers x from LKoIm[k] to LKoIm[k+1]-1, and the last card also covers its
            // full width WCard. With slots at 100, 140 and 180 and WCard 60, x = 150 picks slot 2
            // and x = 220 picks slot 3.
            for (k = 1; k<=CARDS.Kol_Cards[2]; k++)
            	if ((touchX >= LKoIm[k]) & 
		            (touchX <= LKoIm[k + 1] - 1) & 
		            !(CARDS.cards_i[2][k].equals("##")))
	            {
	            CARDS.Num_Click = (byte)k;
	            }

            if ((touchX >= LKoIm[CARDS.Kol_Cards[2]]) & 
		            (touchX <= LKoIm[CARDS.Kol_Cards[2]] + WCard - 1) & 
		            !(CARDS.cards_i[2][CARDS.Kol_Cards[2]].equals("##")))
            	{
                CARDS.Num_Click = CARDS.Kol_Cards[2];
            	}

            // A hit sets YY1, so the next DrawGame088 call plays slot Num_Click; a touch that
            // misses every card leaves Num_Click at 0 and DoIt true.
            if (! (CARDS.Num_Click == 0))
            	{
                Log = 0;

                if (!(Log == 0))
                	{
	                Result.GSound = "S_Wrongs";
	                CARDS.GLog = Log;
                    DoIt = false;
                	}

                if (Log == 0)
                	{
                    CARDS.YY = YY1;
                    CARDS.GLog = 0;
                    DoIt = false;
                	}

                if ((Log == 0) & (!GAMES.Slow))
                	{
                    CARDS.XMouse = (int) (touchX - P(25));
                    CARDS.YMouse = (int) (touchY - P(25));
                    CARDS.NMouse = 1;
                	}
            	}
        	}

        // Button 8 while player 2 is to act: starts the trump "2" exchange under the same
        // conditions DrawGame088 uses to label the button.
        if (DoIt & (Mode == 1) & 
        		(touchX > CARDS.xBtn8 & touchX < CARDS.xBtn8 + CARDS.KnopL) & 
        		(touchY > CARDS.yBtn8 & touchY < CARDS.yBtn8 + CARDS.KnopH) 
        		)
        	{
        	if ((CARDS.XX == XX2) & (CARDS.YY == YY0))
        		{
        		B1 = (O_Chan2) & 
                	(CARDS.cards_i[2][1].equals("2" + CARDS.Koz) | 
                	CARDS.cards_i[2][2].equals("2" + CARDS.Koz) | 
                	CARDS.cards_i[2][3].equals("2" + CARDS.Koz));
	            B2 = B1 & (CARDS.Och <= 39);
	            if ((WhoAttack == 2) & (B2))
	                {
	                CARDS.YY = YY5;
	                DoIt = false;
	            	}
	        	}

               	// The marker starts only when the exchange above consumed the tap.
               	if (!DoIt & (!GAMES.Slow))
                   	{
                    CARDS.XMouse = (int) (touchX - P(25));
                    CARDS.YMouse = (int) (touchY - P(25));
                    CARDS.NMouse = 1;
                	}
        	}

        // Ok on a finished trick starts the sweep.
        if (DoIt & (Mode == 1) & 
        		(touchX > CARDS.xBtn7 & touchX < CARDS.xBtn7 + CARDS.KnopL) & 
        		(touchY > CARDS.yBtn7 & touchY < CARDS.yBtn7 + CARDS.KnopH) & 
        		(CARDS.XX == XX3)
        		)
        	{
            if (  ((CARDS.YY == YY10))  )
                {
                DoIt = false;
                CARDS.YY = YY1;
                if (!GAMES.Slow)
                	{
                    CARDS.XMouse = (int) (touchX - P(25));
                    CARDS.YMouse = (int) (touchY - P(25));
                    CARDS.NMouse = 1;
                	}
        		}        	
        	}

        // Ok on the end-of-hand screen.
        if (DoIt & (Mode == 1) & 
        		(touchX > CARDS.xBtn7 & touchX < CARDS.xBtn7 + CARDS.KnopL) & 
        		(touchY > CARDS.yBtn7 & touchY < CARDS.yBtn7 + CARDS.KnopH) & 
        		(CARDS.XX == XX5)
        		)
        	{
            B1 = (CARDS.XX == XX5) & (CARDS.YY == YY1);
            // Another hand is allowed when Pula differs from MaxNet with GAMES.AcGameOn, or when
            // Kon differs from MaxKons without it; B1 also requires the YY1 mark left by the XX5
            // screen.
            if ((!(Pula == CARDS.MaxNet) & (GAMES.AcGameOn)) |
            	((!GAMES.AcGameOn) & (CARDS.Kon[CARDS.NPlayer] != CARDS.MaxKons))
               )
            	{
                if (B1)
                	{
	                    DoIt = false;
	                    // XX0 with YY2 makes the next DrawGame088 call count the hand and deal.
	                    CARDS.XX = XX0;
	                    CARDS.YY = YY2;
                    }
            	}
        	}

		// Pula goes back exactly as it was passed in.
		Result.DoIt = DoIt;
		Result.Pula = Pula;

		return Result;
		}

}
