/*
 * Draws a five-by-four picker of card games onto a bitmap, and separately fills in the limits and
 * layout for the game that CARDS.CardN names. DrawGames36 paints a background. For each grid cell
 * it then draws an icon and a caption from CARDS.GetStr, and it outlines the cell whose game
 * number equals NG, captioning it in red. It finishes with an OK button. NewGame36 writes limits
 * and design-space coordinates into static fields of CARDS, GAMES, CARDS0 and classes such as
 * SNORE, FOOL2 and NAP, and asks CARDS0 to read the user's game data. It converts only some of
 * these coordinates to screen space, through P, ReCOUNT, CARDS.KKLeft and CARDS.KKTops. Both
 * methods read CARDS fields such as KK, KKG, KKV, WCard, HCard and BMBG, so those must be set
 * before either method runs.
 */
package ru.solberen.units;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

/**
 * Has no fields and only static methods, so it keeps no state of its own. Everything DrawGames36
 * and NewGame36 share with the rest of the program lives in static fields of CARDS, GAMES, CARDS0
 * and the other classes they write to.
 */
public class CARDSNG36 {

    // Scales a design-size value by the screen factor CARDS.KK
    public static final int P(int x) {
        // Math.round on the product rounds half up. With KK 1.5, P(25) is 37.5 rounded to 38 and
        // P(64) is 96. With KK 1 every value comes back unchanged. Every size and offset in the
        // picker goes through this, so the drawing grows by the same factor as the coordinates.
        return Math.round(x * CARDS.KK);
    }

    // Maps a design-space rectangle to screen space; the result is in indices 1..4 (left, top, right, bottom)
    public static final int[] ReCOUNT(int x1, int y1, int x2, int y2) {
        // Index 0 of the five-slot array is never written. Every caller in this file copies slots
        // 1 to 4 back into the four fields it passed in, or only slots 1 and 2 in the CardN 88
        // branch.
        int[] Result;
        Result = new int[5];
        // Left and top come from CARDS.KKLeft and CARDS.KKTops, which receive the design origin
        // together with the design width or height. Right and bottom are then derived from those
        // screen origins rather than mapped on their own, so the rectangle keeps its scaled size
        // wherever the origin lands.
        Result[1] = CARDS.KKLeft(x1, x2 - x1);
        Result[2] = CARDS.KKTops(y1, y2 - y1);
        // Right and bottom are truncated by the int cast, not rounded as P does. With KK 1.5, a
        // left of 100 and a width of 25 give (int)137.5 = 137 here, while 100 + P(25) would give
        // 138. Rectangles of equal design size can therefore end one pixel apart depending on
        // which path converts them.
        Result[3] = (int) (Result[1] + (x2 - x1) * CARDS.KK);
        Result[4] = (int) (Result[2] + (y2 - y1) * CARDS.KK);
        return Result;
    }

    /**
     * Paints the game picker onto BMIn and returns whatever CARDS.DrawButton hands back after the
     * last step. WiL and HiL are the area to fill, and activityDiD supplies resources and strings.
     * Pack is the package name used to look resources up by name, and NG is the game number to
     * mark as selected. An NG matching no cell draws no outline and leaves every caption yellow or
     * gray.
     */
    public static final Bitmap DrawGames36(Bitmap BMIn, int WiL, int HiL, Activity activityDiD, String Pack, int NG) {
        int j, i, resID;
        int[] X = new int[6];
        int[] Y = new int[5];
        // Canvas(Bitmap) requires a mutable bitmap and throws IllegalStateException otherwise, so
        // callers must pass BMIn as mutable. The canvas stays bound to this bitmap object for the
        // whole method.
        Canvas canvas = new Canvas(BMIn);
        Paint paint = new Paint();
        // Anti-aliasing, dithering and bitmap filtering matter here because every bitmap drawn
        // below is stretched into a destination rectangle: the background to the full area and
        // each icon to an IconSize square. Filtering smooths that resampling.
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setFilterBitmap(true);
        // A null source rectangle draws the whole of CARDS.BMBG, scaled to cover 0..WiL by 0..HiL.
        // Earlier content in that area is painted over before any cell is drawn, as far as the
        // background is opaque.
        canvas.drawBitmap(CARDS.BMBG, null, new Rect(0, 0, WiL, HiL), paint);
        // Resources.getIdentifier returns 0 when no drawable of that name exists in Pack. Every
        // icon below is found the same way, by name, so renaming a drawable shows up only at run
        // time, not at compile time.
        resID = activityDiD.getResources().getIdentifier("choosegame", "drawable", Pack);
        // The outline bitmap is decoded once and reused. At most one cell draws it, because every
        // cell tests a different game number against NG.
        Bitmap BMChoose = BitmapFactory.decodeResource(activityDiD.getResources(), resID);
        // Integer division: with WiL 803 each column is 160 px wide, and the 3 leftover pixels on
        // the right show only background.
        int Wx = WiL / 5;
        // The 0.22 factor is applied in double and truncated, so HiL 480 gives 105.6 and Hx is
        // 105. The four row bands then start at 0, 105, 210 and 315, and the strip below 4*Hx is
        // left for the OK button.
        int Hx = (int) (0.22 * HiL);
        // With KK 1.5, IconSize is 96, so the centring loop below subtracts 48 from each column's
        // midpoint.
        int IconSize = P(64);
        // Centres each icon in its column: the midpoint of (i-1)*Wx and i*Wx, minus half the icon.
        // With Wx 160 and IconSize 64, X[1] = 80 - 32 = 48 and X[5] = 720 - 32 = 688. The arrays
        // are one longer than needed so indices 1..5 and 1..4 can be used directly.
        for (i = 1; i <= 5; i++) X[i] = ((i - 1) * Wx + (i) * Wx) / 2 - IconSize / 2;
        // Each row's icon top sits P(10) below its band start, so with Hx 105 and KK 1, Y is 10,
        // 115, 220 and 325. Only icons and outlines use Y. Captions are placed from (j-1)*Hx
        // directly, which with KK 1 puts them 81 px below the icon top, 17 px under the icon's
        // bottom edge.
        for (j = 1; j <= 4; j++) Y[j] = (j - 1) * Hx + P(10);
        Bitmap BM;
        String S;
        // CaptionDy is the caption's offset below a row's top, and it also sets how far down the
        // highlight reaches. With KK 1 it is 64 + 2 + 25 = 91.
        int COL, CaptionDy = IconSize + 2 + P(25);
        // Walks the grid column by column, with i as the column and j as the row. On each pass
        // exactly one of the twenty blocks below runs, since every (i, j) pair in 1..5 by 1..4 has
        // its own block. An outline reaches P(30) past both column edges. Because of this
        // column-major order, it is painted over the strip of the already drawn column to its
        // left, and whatever the next column draws in its right-hand strip lands on top of it.
        for (i = 1; i <= 5; i++)
            for (j = 1; j <= 4; j++) {
                // The conditions use the non-short-circuit & on booleans, so both comparisons run,
                // but the outcome equals &&. Every block follows the same recipe: optional
                // outline, icon, caption string, caption colour, caption drawn. Moving or adding a
                // game means changing the (i, j) pair, NG value, drawable name and string key of a
                // block together.
                if ((j == 1) & (i == 1)) {
                    if (NG == 10)
                        canvas.drawBitmap(BMChoose, null, new Rect((i - 1) * Wx - P(30), Y[j] - P(10), i * Wx + P(30), Y[j] + CaptionDy + P(5)), paint);
                    resID = activityDiD.getResources().getIdentifier("ic_icon010", "drawable", Pack);
                    // decodeResource creates a new bitmap here, so each call of the method decodes
                    // all twenty icons anew.
                    BM = BitmapFactory.decodeResource(activityDiD.getResources(), resID);
                    // The icon is stretched to an IconSize square, whatever its native size.
                    canvas.drawBitmap(BM, null, new Rect(X[i], Y[j], X[i] + IconSize, Y[j] + IconSize), paint);
                    // The caption text is whatever CARDS.GetStr returns for this key together with
                    // CARDS.W_L. Changing the words shown means changing what GetStr resolves, not
                    // this method.
                    S = CARDS.GetStr("L_Fool2_", CARDS.W_L, activityDiD, Pack);
                    // Selectable cells are captioned in yellow. The one whose number equals NG
                    // turns red, using the same test as the outline above, so for these cells the
                    // two selection markers always agree.
                    COL = Color.YELLOW;
                    if (NG == 10) COL = Color.RED;
                    // The caption is written between the column's left and right edges at (j-1)*Hx
                    // + CaptionDy. Later cells and the button are drawn over the bitmap MyWrite
                    // returns.
                    BMIn = GAMES.MyWrite(BMIn, S, P(16), COL, (i - 1) * Wx, (i) * Wx, (j - 1) * Hx + CaptionDy, (byte) 4);
                }
                // Game number 15 in row 1, column 2, built the same way as the first cell. When NG
                // is 15 its outline spans from P(30) left of Wx to P(30) right of 2*Wx, which is
                // 130..350 with Wx 160 and KK 1.
                if ((j == 1) & (i == 2)) {
                    if (NG == 15)
                        canvas.drawBitmap(BMChoose, null, new Rect((i - 1) * Wx - P(30), Y[j] - P(10), i * Wx + P(30), Y[j] + CaptionDy + P(5)), paint);
                    resID = activityDiD.getResources().getIdentifier("ic_icon015", "drawable", Pack);
                    BM = BitmapFactory.decodeResource(activityDiD.getResources(), resID);
                    canvas.drawBitmap(BM, null, new Rect(X[i], Y[j], X[i] + IconSize, Y[j] + IconSize), paint);
                    S = CARDS.GetStr("L_Fool3_", CARDS.W_L, activityDiD, Pack);
                    COL = Color.YELLOW;
                    if (NG == 15) COL = Color.RED;
                    BMIn = GAMES.MyWrite(BMIn, S, P(16), COL, (i - 1) * Wx, (i) * Wx, (j - 1) * Hx + CaptionDy, (byte) 4);
                }
                // Game number 16 in row 1, column 3. With Wx 160 and KK 1 its icon is centred on x
                // 400, drawn from 368 to 432.
                if ((j == 1) & (i == 3)) {
                    if (NG == 16)
                        canvas.drawBitmap(BMChoose, null, new Rect((i - 1) * Wx - P(30), Y[j] - P(10), i * Wx + P(30), Y[j] + CaptionDy + P(5)), paint);
                    resID = activityDiD.getResources().getIdentifier("ic_icon016", "drawable", Pack);
                    BM = BitmapFactory.decodeResource(activityDiD.getResources(), resID);
                    canvas.drawBitmap(BM, null, new Rect(X[i], Y[j], X[i] + IconSize, Y[j] + IconSize), paint);
                    S = CARDS.GetStr("L_Fool4_", CARDS.W_L, activityDiD, Pack);
                    COL = Color.YELLOW;
                    if (NG == 16) COL = Color.RED;
                    BMIn = GAMES.MyWrite(BMIn, S, P(16), COL, (i - 1) * Wx, (i) * Wx, (j - 1) * Hx + CaptionDy, (byte) 4);
                }
                // Game number 44 in row 1, column 4. Column edges are whole multiples of Wx, so
                // its caption box runs from 3*Wx to 4*Wx, which is 480..640 with Wx 160.
                if ((j == 1) & (i == 4)) {
                    if (NG == 44)
                        canvas.drawBitmap(BMChoose, null, new Rect((i - 1) * Wx - P(30), Y[j] - P(10), i * Wx + P(30), Y[j] + CaptionDy + P(5)), paint);
                    resID = activityDiD.getResources().getIdentifier("ic_icon044", "drawable", Pack);
                    BM = BitmapFactory.decodeResource(activityDiD.getResources(), resID);
                    canvas.drawBitmap(BM, null, new Rect(X[i], Y[j], X[i] + IconSize, Y[j] + IconSize), paint);
                    S = CARDS.GetStr("L_Nine2_", CARDS.W_L, activityDiD, Pack);
                    COL = Color.YELLOW;
                    if (NG == 44) COL = Color.RED;
                    BMIn = GAMES.MyWrite(BMIn, S, P(16), COL, (i - 1) * Wx, (i) * Wx, (j - 1) * Hx + CaptionDy, (byte) 4);
                }
                // Game number 45 closes row 1. When WiL is a multiple of 5 its outline extends
                // P(30) past WiL, and the canvas clips that part.
                if ((j == 1) & (i == 5)) {
                    if (NG == 45)
                        canvas.drawBitmap(BMChoose, null, new Rect((i - 1) * Wx - P(30), Y[j] - P(10), i * Wx + P(30), Y[j] + CaptionDy + P(5)), paint);
                    resID = activityDiD.getResources().getIdentifier("ic_icon045", "drawable", Pack);
                    BM = BitmapFactory.decodeResource(activityDiD.getResources(), resID);
                    canvas.drawBitmap(BM, null, new Rect(X[i], Y[j], X[i] + IconSize, Y[j] + IconSize), paint);
                    S = CARDS.GetStr("L_Nine3_", CARDS.W_L, activityDiD, Pack);
                    COL = Color.YELLOW;
                    if (NG == 45) COL = Color.RED;
                    BMIn = GAMES.MyWrite(BMIn, S, P(16), COL, (i - 1) * Wx, (i) * Wx, (j - 1) * Hx + CaptionDy, (byte) 4);
                }
                // Game number 46 opens row 2. With Hx 105 and KK 1 its icon top Y[2] is 115 and
                // its caption line Hx + CaptionDy is 196.
                if ((j == 2) & (i == 1)) {
                    if (NG == 46)
                        canvas.drawBitmap(BMChoose, null, new Rect((i - 1) * Wx - P(30), Y[j] - P(10), i * Wx + P(30), Y[j] + CaptionDy + P(5)), paint);
                    resID = activityDiD.getResources().getIdentifier("ic_icon046", "drawable", Pack);
                    BM = BitmapFactory.decodeResource(activityDiD.getResources(), resID);
                    canvas.drawBitmap(BM, null, new Rect(X[i], Y[j], X[i] + IconSize, Y[j] + IconSize), paint);
                    S = CARDS.GetStr("L_Nine4_", CARDS.W_L, activityDiD, Pack);
                    COL = Color.YELLOW;
                    if (NG == 46) COL = Color.RED;
                    BMIn = GAMES.MyWrite(BMIn, S, P(16), COL, (i - 1) * Wx, (i) * Wx, (j - 1) * Hx + CaptionDy, (byte) 4);
                }
                // Game number 30 in row 2, column 2, built like the cells before it, with
                // full-size icon and NG-coloured caption.
                if ((j == 2) & (i == 2)) {
                    if (NG == 30)
                        canvas.drawBitmap(BMChoose, null, new Rect((i - 1) * Wx - P(30), Y[j] - P(10), i * Wx + P(30), Y[j] + CaptionDy + P(5)), paint);
                    resID = activityDiD.getResources().getIdentifier("ic_icon030", "drawable", Pack);
                    BM = BitmapFactory.decodeResource(activityDiD.getResources(), resID);
                    canvas.drawBitmap(BM, null, new Rect(X[i], Y[j], X[i] + IconSize, Y[j] + IconSize), paint);
                    S = CARDS.GetStr("L_Bura_", CARDS.W_L, activityDiD, Pack);
                    COL = Color.YELLOW;
                    if (NG == 30) COL = Color.RED;
                    BMIn = GAMES.MyWrite(BMIn, S, P(16), COL, (i - 1) * Wx, (i) * Wx, (j - 1) * Hx + CaptionDy, (byte) 4);
                }
                // Game number 105 is the first of four cells drawn differently: the icon is inset
                // by P(20) on each side, and the caption is always gray. The outline still appears
                // when NG is 105, but the caption colour does not follow NG, so here the outline
                // alone marks the selection. NewGame36 has no CardN branch for 105.
                if ((j == 2) & (i == 3)) {
                    if (NG == 105)
                        canvas.drawBitmap(BMChoose, null, new Rect((i - 1) * Wx - P(30), Y[j] - P(10), i * Wx + P(30), Y[j] + CaptionDy + P(5)), paint);
                    resID = activityDiD.getResources().getIdentifier("ic_icon105", "drawable", Pack);
                    BM = BitmapFactory.decodeResource(activityDiD.getResources(), resID);
                    // Inset rectangle traced with KK 1, X[3] 368 and Y[2] 115: left 388, top 135,
                    // right 368 + 64 - 20 = 412, bottom 115 + 64 - 20 = 159. The result is a 24 by
                    // 24 square centred where the full 64 px icon would be.
                    canvas.drawBitmap(BM, null, new Rect(X[i] + P(20), Y[j] + P(20), X[i] + IconSize - P(20), Y[j] + IconSize - P(20)), paint);
                    S = CARDS.GetStr("L_Bura3_", CARDS.W_L, activityDiD, Pack);
                    BMIn = GAMES.MyWrite(BMIn, S, P(16), Color.GRAY, (i - 1) * Wx, (i) * Wx, (j - 1) * Hx + CaptionDy, (byte) 4);
                }
                // Game number 123 follows the inset-icon, gray-caption pattern of the cell before
                // it. Like 105, it has no matching branch in NewGame36.
                if ((j == 2) & (i == 4)) {
                    if (NG == 123)
                        canvas.drawBitmap(BMChoose, null, new Rect((i - 1) * Wx - P(30), Y[j] - P(10), i * Wx + P(30), Y[j] + CaptionDy + P(5)), paint);
                    resID = activityDiD.getResources().getIdentifier("ic_icon123", "drawable", Pack);
                    BM = BitmapFactory.decodeResource(activityDiD.getResources(), resID);
                    canvas.drawBitmap(BM, null, new Rect(X[i] + P(20), Y[j] + P(20), X[i] + IconSize - P(20), Y[j] + IconSize - P(20)), paint);
                    S = CARDS.GetStr("L_BurKozel2_", CARDS.W_L, activityDiD, Pack);
                    BMIn = GAMES.MyWrite(BMIn, S, P(16), Color.GRAY, (i - 1) * Wx, (i) * Wx, (j - 1) * Hx + CaptionDy, (byte) 4);
                }
                // Game number 124 closes row 2, also with an inset icon and a gray caption
                // whatever NG is.
                if ((j == 2) & (i == 5)) {
                    if (NG == 124)
                        canvas.drawBitmap(BMChoose, null, new Rect((i - 1) * Wx - P(30), Y[j] - P(10), i * Wx + P(30), Y[j] + CaptionDy + P(5)), paint);
                    resID = activityDiD.getResources().getIdentifier("ic_icon124", "drawable", Pack);
                    BM = BitmapFactory.decodeResource(activityDiD.getResources(), resID);
                    canvas.drawBitmap(BM, null, new Rect(X[i] + P(20), Y[j] + P(20), X[i] + IconSize - P(20), Y[j] + IconSize - P(20)), paint);
                    S = CARDS.GetStr("L_BurKozel3_", CARDS.W_L, activityDiD, Pack);
                    BMIn = GAMES.MyWrite(BMIn, S, P(16), Color.GRAY, (i - 1) * Wx, (i) * Wx, (j - 1) * Hx + CaptionDy, (byte) 4);
                }
                // Row 3 returns to full-size icons and NG-coloured captions, starting with game
                // number 33.
                if ((j == 3) & (i == 1)) {
                    if (NG == 33)
                        canvas.drawBitmap(BMChoose, null, new Rect((i - 1) * Wx - P(30), Y[j] - P(10), i * Wx + P(30), Y[j] + CaptionDy + P(5)), paint);
                    resID = activityDiD.getResources().getIdentifier("ic_icon033", "drawable", Pack);
                    BM = BitmapFactory.decodeResource(activityDiD.getResources(), resID);
                    canvas.drawBitmap(BM, null, new Rect(X[i], Y[j], X[i] + IconSize, Y[j] + IconSize), paint);
                    S = CARDS.GetStr("L_Ten2_", CARDS.W_L, activityDiD, Pack);
                    COL = Color.YELLOW;
                    if (NG == 33) COL = Color.RED;
                    BMIn = GAMES.MyWrite(BMIn, S, P(16), COL, (i - 1) * Wx, (i) * Wx, (j - 1) * Hx + CaptionDy, (byte) 4);
                }
                // Game number 34, whose NewGame36 branch writes three entries, not two, into the
                // Ta..Td, Ka..Kd and Sa..Sd arrays.
                if ((j == 3) & (i == 2)) {
                    if (NG == 34)
                        canvas.drawBitmap(BMChoose, null, new Rect((i - 1) * Wx - P(30), Y[j] - P(10), i * Wx + P(30), Y[j] + CaptionDy + P(5)), paint);
                    resID = activityDiD.getResources().getIdentifier("ic_icon034", "drawable", Pack);
                    BM = BitmapFactory.decodeResource(activityDiD.getResources(), resID);
                    canvas.drawBitmap(BM, null, new Rect(X[i], Y[j], X[i] + IconSize, Y[j] + IconSize), paint);
                    S = CARDS.GetStr("L_Ten3_", CARDS.W_L, activityDiD, Pack);
                    COL = Color.YELLOW;
                    if (NG == 34) COL = Color.RED;
                    BMIn = GAMES.MyWrite(BMIn, S, P(16), COL, (i - 1) * Wx, (i) * Wx, (j - 1) * Hx + CaptionDy, (byte) 4);
                }
                // Game number 35, whose NewGame36 branch writes four Ka..Kd and Sa..Sd entries but
                // only two Ta..Td entries.
                if ((j == 3) & (i == 3)) {
                    if (NG == 35)
                        canvas.drawBitmap(BMChoose, null, new Rect((i - 1) * Wx - P(30), Y[j] - P(10), i * Wx + P(30), Y[j] + CaptionDy + P(5)), paint);
                    resID = activityDiD.getResources().getIdentifier("ic_icon035", "drawable", Pack);
                    BM = BitmapFactory.decodeResource(activityDiD.getResources(), resID);
                    canvas.drawBitmap(BM, null, new Rect(X[i], Y[j], X[i] + IconSize, Y[j] + IconSize), paint);
                    S = CARDS.GetStr("L_Ten4_", CARDS.W_L, activityDiD, Pack);
                    COL = Color.YELLOW;
                    if (NG == 35) COL = Color.RED;
                    BMIn = GAMES.MyWrite(BMIn, S, P(16), COL, (i - 1) * Wx, (i) * Wx, (j - 1) * Hx + CaptionDy, (byte) 4);
                }
                // Game number 2 in row 3, column 4. The string key is not derived from the number,
                // so the NG test, drawable name and key of each block must be kept in step by
                // hand.
                if ((j == 3) & (i == 4)) {
                    if (NG == 2)
                        canvas.drawBitmap(BMChoose, null, new Rect((i - 1) * Wx - P(30), Y[j] - P(10), i * Wx + P(30), Y[j] + CaptionDy + P(5)), paint);
                    resID = activityDiD.getResources().getIdentifier("ic_icon002", "drawable", Pack);
                    BM = BitmapFactory.decodeResource(activityDiD.getResources(), resID);
                    canvas.drawBitmap(BM, null, new Rect(X[i], Y[j], X[i] + IconSize, Y[j] + IconSize), paint);
                    S = CARDS.GetStr("L_Punch_", CARDS.W_L, activityDiD, Pack);
                    COL = Color.YELLOW;
                    if (NG == 2) COL = Color.RED;
                    BMIn = GAMES.MyWrite(BMIn, S, P(16), COL, (i - 1) * Wx, (i) * Wx, (j - 1) * Hx + CaptionDy, (byte) 4);
                }
                // Game number 88 closes row 3. NewGame36's branch for CardN 88 stores 808, not 88,
                // in GAMES.X_G.
                if ((j == 3) & (i == 5)) {
                    if (NG == 88)
                        canvas.drawBitmap(BMChoose, null, new Rect((i - 1) * Wx - P(30), Y[j] - P(10), i * Wx + P(30), Y[j] + CaptionDy + P(5)), paint);
                    resID = activityDiD.getResources().getIdentifier("ic_icon088", "drawable", Pack);
                    BM = BitmapFactory.decodeResource(activityDiD.getResources(), resID);
                    canvas.drawBitmap(BM, null, new Rect(X[i], Y[j], X[i] + IconSize, Y[j] + IconSize), paint);
                    S = CARDS.GetStr("L_Briscola_", CARDS.W_L, activityDiD, Pack);
                    COL = Color.YELLOW;
                    if (NG == 88) COL = Color.RED;
                    BMIn = GAMES.MyWrite(BMIn, S, P(16), COL, (i - 1) * Wx, (i) * Wx, (j - 1) * Hx + CaptionDy, (byte) 4);
                }
                // Game number 4 opens row 4. Its NewGame36 branch is the only one that sets up
                // SNORE rectangles.
                if ((j == 4) & (i == 1)) {
                    if (NG == 4)
                        canvas.drawBitmap(BMChoose, null, new Rect((i - 1) * Wx - P(30), Y[j] - P(10), i * Wx + P(30), Y[j] + CaptionDy + P(5)), paint);
                    resID = activityDiD.getResources().getIdentifier("ic_icon004", "drawable", Pack);
                    BM = BitmapFactory.decodeResource(activityDiD.getResources(), resID);
                    canvas.drawBitmap(BM, null, new Rect(X[i], Y[j], X[i] + IconSize, Y[j] + IconSize), paint);
                    S = CARDS.GetStr("L_SnoreX_", CARDS.W_L, activityDiD, Pack);
                    COL = Color.YELLOW;
                    if (NG == 4) COL = Color.RED;
                    BMIn = GAMES.MyWrite(BMIn, S, P(16), COL, (i - 1) * Wx, (i) * Wx, (j - 1) * Hx + CaptionDy, (byte) 4);
                }
                // Game number 54. Its NewGame36 branch also lays out and converts the NAP buttons.
                if ((j == 4) & (i == 2)) {
                    if (NG == 54)
                        canvas.drawBitmap(BMChoose, null, new Rect((i - 1) * Wx - P(30), Y[j] - P(10), i * Wx + P(30), Y[j] + CaptionDy + P(5)), paint);
                    resID = activityDiD.getResources().getIdentifier("ic_icon054", "drawable", Pack);
                    BM = BitmapFactory.decodeResource(activityDiD.getResources(), resID);
                    canvas.drawBitmap(BM, null, new Rect(X[i], Y[j], X[i] + IconSize, Y[j] + IconSize), paint);
                    S = CARDS.GetStr("L_Nap_", CARDS.W_L, activityDiD, Pack);
                    COL = Color.YELLOW;
                    if (NG == 54) COL = Color.RED;
                    BMIn = GAMES.MyWrite(BMIn, S, P(16), COL, (i - 1) * Wx, (i) * Wx, (j - 1) * Hx + CaptionDy, (byte) 4);
                }
                // Game number 53. NewGame36 configures it with the same table layout as game 36
                // plus a MOUCHE rectangle.
                if ((j == 4) & (i == 3)) {
                    if (NG == 53)
                        canvas.drawBitmap(BMChoose, null, new Rect((i - 1) * Wx - P(30), Y[j] - P(10), i * Wx + P(30), Y[j] + CaptionDy + P(5)), paint);
                    resID = activityDiD.getResources().getIdentifier("ic_icon053", "drawable", Pack);
                    BM = BitmapFactory.decodeResource(activityDiD.getResources(), resID);
                    canvas.drawBitmap(BM, null, new Rect(X[i], Y[j], X[i] + IconSize, Y[j] + IconSize), paint);
                    S = CARDS.GetStr("L_Mouche_", CARDS.W_L, activityDiD, Pack);
                    COL = Color.YELLOW;
                    if (NG == 53) COL = Color.RED;
                    BMIn = GAMES.MyWrite(BMIn, S, P(16), COL, (i - 1) * Wx, (i) * Wx, (j - 1) * Hx + CaptionDy, (byte) 4);
                }
                // Game number 36. Its NewGame36 branch shares most layout values with games 4, 53
                // and 54 and adds a RAMS rectangle.
                if ((j == 4) & (i == 4)) {
                    if (NG == 36)
                        canvas.drawBitmap(BMChoose, null, new Rect((i - 1) * Wx - P(30), Y[j] - P(10), i * Wx + P(30), Y[j] + CaptionDy + P(5)), paint);
                    resID = activityDiD.getResources().getIdentifier("ic_icon036", "drawable", Pack);
                    BM = BitmapFactory.decodeResource(activityDiD.getResources(), resID);
                    canvas.drawBitmap(BM, null, new Rect(X[i], Y[j], X[i] + IconSize, Y[j] + IconSize), paint);
                    S = CARDS.GetStr("L_RamsX_", CARDS.W_L, activityDiD, Pack);
                    COL = Color.YELLOW;
                    if (NG == 36) COL = Color.RED;
                    BMIn = GAMES.MyWrite(BMIn, S, P(16), COL, (i - 1) * Wx, (i) * Wx, (j - 1) * Hx + CaptionDy, (byte) 4);
                }
                // Game number 106, the fourth inset-icon, gray-caption cell. Like the other three,
                // it has no CardN branch in NewGame36.
                if ((j == 4) & (i == 5)) {
                    if (NG == 106)
                        canvas.drawBitmap(BMChoose, null, new Rect((i - 1) * Wx - P(30), Y[j] - P(10), i * Wx + P(30), Y[j] + CaptionDy + P(5)), paint);
                    resID = activityDiD.getResources().getIdentifier("ic_icon106", "drawable", Pack);
                    BM = BitmapFactory.decodeResource(activityDiD.getResources(), resID);
                    canvas.drawBitmap(BM, null, new Rect(X[i] + P(20), Y[j] + P(20), X[i] + IconSize - P(20), Y[j] + IconSize - P(20)), paint);
                    S = CARDS.GetStr("L_Jass_", CARDS.W_L, activityDiD, Pack);
                    BMIn = GAMES.MyWrite(BMIn, S, P(16), Color.GRAY, (i - 1) * Wx, (i) * Wx, (j - 1) * Hx + CaptionDy, (byte) 4);
                }
            }
        // The OK button is centred horizontally and sized in design units, 200 wide and 30 high
        // before scaling, ending P(10) above the bottom. With WiL 800, HiL 480 and KK 1 it spans
        // 300..500 by 440..470. It is drawn after the grid, so it sits on top of anything in that
        // strip.
        BMIn = CARDS.DrawButton(BMIn, WiL / 2 - P(100), HiL - P(40), WiL / 2 + P(100), HiL - P(10),
                "OK", "", "", "red", 0, true);
        // The returned bitmap is the one DrawButton produced, so callers should use this return
        // value rather than keep their own BMIn reference.
        return BMIn;
    }

    /**
     * Sets up the shared static state for the game that CARDS.CardN selects. Each branch sets the
     * limits (MaxKons, MaxNet, MaxDostE, MaxCardsHand, CardM, CrushAc), GAMES.X_G and the script
     * name in GAMES.Index, then reads the user's game data through CARDS0. After that it writes
     * design-space layout values and converts only some of them to screen space. The branches are
     * separate if statements, not an else-if chain, and each tests CardN on its own.
     */
    public static final boolean NewGame36(int WiL, int HiL) {

        // Result receives each ReCOUNT array. Slot 0 is ignored, and slots 1..4 are copied back
        // into the fields just passed in.
        int[] Result;
        int i, x1, x2, y1, y2;
        // CardN 2 uses three-entry layout tables, indices 1 to 3. Nothing in this branch goes
        // through KKLeft, KKTops or ReCOUNT, so every value it writes stays in design units.
        if (CARDS.CardN == 2) {
            CARDS.MaxKons = 25;
            CARDS.MaxNet = 1;
            CARDS.MaxDostE = 9;
            CARDS.MaxCardsHand = 10;
            CARDS.CardM = 6;
            // GAMES.X_G copies the branch's CardN in every branch except CardN 88, which stores
            // 808.
            GAMES.X_G = 2;
            CARDS.CrushAc = 1000;
            // Every branch assigns GAMES.Index, copies it to CARDS0.Index and only then calls
            // CARDS0.UsersReadGameCARDS, so CARDS0.Index already holds this branch's script name
            // when the read runs. Several branches share a name: indexcrd09.php for CardN 4, 33,
            // 34 and 35; indexcrd06.php for 44, 45, 46 and 54; indexcrd04.php for 15 and 16.
            GAMES.Index = "indexcrd07.php";
            CARDS0.Index = GAMES.Index;
            // Reads with the active user's Nick and Pw and with GAMES.AcGameID. GAMES.AcUser must
            // therefore be non-null before NewGame36 runs, or dereferencing it throws
            // NullPointerException after the limits are written but before any layout value of the
            // branch is.
            CARDS0.UsersReadGameCARDS(GAMES.AcUser.Nick, GAMES.AcUser.Pw, GAMES.AcGameID);
            // Only indices 1..3 are written here. Any higher index of these arrays keeps whatever
            // an earlier branch left in it.
            CARDS.Ta[1] = 88;
            CARDS.Ta[2] = 558;
            CARDS.Ta[3] = 88;
            CARDS.Tb[1] = 136;
            CARDS.Tb[2] = 136;
            CARDS.Tb[3] = 235;
            CARDS.Tc[1] = 243;
            CARDS.Tc[2] = 713;
            CARDS.Tc[3] = 243;
            CARDS.Td[1] = 231;
            CARDS.Td[2] = 231;
            CARDS.Td[3] = 330;
            CARDS.Za = 340;
            CARDS.Zb = 5;
            CARDS.Zc = 460;
            CARDS.Zd = 155;
            CARDS.Ka[1] = 20;
            CARDS.Ka[2] = 490;
            CARDS.Ka[3] = 200;
            CARDS.Kb[1] = 5;
            CARDS.Kb[2] = 5;
            CARDS.Kb[3] = 337;
            CARDS.Kc[1] = 310;
            CARDS.Kc[2] = 780;
            CARDS.Kc[3] = 600;
            CARDS.Kd[1] = 147;
            CARDS.Kd[2] = 101;
            CARDS.Kd[3] = 433;
            CARDS.Sa[1] = 85;
            CARDS.Sa[2] = 555;
            CARDS.Sa[3] = 320;
            CARDS.Sb[1] = 110;
            CARDS.Sb[2] = 110;
            CARDS.Sb[3] = 310;
            CARDS.Sc[1] = 245;
            CARDS.Sc[2] = 715;
            CARDS.Sc[3] = 480;
            CARDS.Sd[1] = 130;
            CARDS.Sd[2] = 130;
            CARDS.Sd[3] = 330;
            CARDS.KnopL = 160;
            CARDS.KnopH = 29;
            // Knop_i is derived so the KnopL-wide element is centred on x 635: 635 - 160 / 2 =
            // 555, so it spans 555..715.
            CARDS.Knop_i = 635 - CARDS.KnopL / 2;
            CARDS.Knop_j = 245;

            // Here Xa..Xd are zeroed and Ya..Yd carry values. CardN 2, 35, 44, 45 and 46 follow
            // this pattern. CardN 4, 10, 15, 16, 30, 36, 53 and 54 do the reverse, and CardN 33,
            // 34 and 88 set both groups non-zero.
            CARDS.Xa = 0;
            CARDS.Xb = 0;
            CARDS.Xc = 0;
            CARDS.Xd = 0;
            CARDS.Ya = 200;
            CARDS.Yb = 150;
            CARDS.Yc = 600;
            CARDS.Yd = 290;
            // Ha..Hd are non-zero here and in CardN 10, 15 and 16; every other branch sets all
            // four to 0.
            CARDS.Ha = 365;
            CARDS.Hb = 172;
            CARDS.Hc = 436;
            CARDS.Hd = 268;

            // Each popup is a left and top plus a fixed size of 50 by 44 design units. Here the
            // menu starts 70 left of Ta[1], at 88 - 70 = 18, so it spans 18..68 by 136..180. Popup
            // and Knop values are not scaled anywhere in this method.
            CARDS.aPopupMenu = CARDS.Ta[1] - 70;
            CARDS.bPopupMenu = CARDS.Tb[1];
            CARDS.cPopupMenu = CARDS.aPopupMenu + 50;
            CARDS.dPopupMenu = CARDS.bPopupMenu + 44;

            // The close popup starts 20 right of Tc[2], at 713 + 20 = 733, so it spans 733..783.
            // Its bottom comes from bPopupMenu + 44 = 180, the same as bPopupClose + 44 here
            // because both tops are 136.
            CARDS.aPopupClose = CARDS.Tc[2] + 20;
            CARDS.bPopupClose = CARDS.Tb[2];
            CARDS.cPopupClose = CARDS.aPopupClose + 50;
            CARDS.dPopupClose = CARDS.bPopupMenu + 44;
        }
        // CardN 4 uses four-entry tables plus the SNORE rectangles. Its Ta..Td, Za..Zd, Ka..Kd,
        // Sa..Sd, Knop, ihod and jhod values are identical to those of CardN 36, 53 and 54; only
        // the Xb and Xd values, the limits and the extra rectangles differ.
        if (CARDS.CardN == 4) {
            CARDS.MaxKons = 300;
            CARDS.MaxNet = 30;
            CARDS.MaxDostE = 9;
            CARDS.MaxCardsHand = 5;
            CARDS.CardM = 6;
            GAMES.X_G = 4;
            CARDS.CrushAc = 30000;
            GAMES.Index = "indexcrd09.php";
            CARDS0.Index = GAMES.Index;
            CARDS0.UsersReadGameCARDS(GAMES.AcUser.Nick, GAMES.AcUser.Pw, GAMES.AcGameID);
            // All four table indices are written, so values that an earlier branch left at index 4
            // are replaced.
            CARDS.Ta[1] = 28;
            CARDS.Ta[2] = 28;
            CARDS.Ta[3] = 618;
            CARDS.Ta[4] = 28;
            CARDS.Tb[1] = 244;
            CARDS.Tb[2] = 4;
            CARDS.Tb[3] = 244;
            CARDS.Tb[4] = 343;
            CARDS.Tc[1] = 183;
            CARDS.Tc[2] = 183;
            CARDS.Tc[3] = 773;
            CARDS.Tc[4] = 183;
            CARDS.Td[1] = 339;
            CARDS.Td[2] = 99;
            CARDS.Td[3] = 339;
            CARDS.Td[4] = 438;
            CARDS.Za = 630;
            CARDS.Zb = 5;
            CARDS.Zc = 760;
            CARDS.Zd = 95;
            CARDS.Ka[1] = 10;
            CARDS.Ka[2] = 260;
            CARDS.Ka[3] = 600;
            CARDS.Ka[4] = 200;
            CARDS.Kb[1] = 121;
            CARDS.Kb[2] = 2;
            CARDS.Kb[3] = 121;
            CARDS.Kb[4] = 341;
            CARDS.Kc[1] = 200;
            CARDS.Kc[2] = 540;
            CARDS.Kc[3] = 790;
            CARDS.Kc[4] = 600;
            CARDS.Kd[1] = 217;
            CARDS.Kd[2] = 98;
            CARDS.Kd[3] = 217;
            CARDS.Kd[4] = 437;
            CARDS.Sa[1] = 25;
            CARDS.Sa[2] = 320;
            CARDS.Sa[3] = 615;
            CARDS.Sa[4] = 320;
            CARDS.Sb[1] = 220;
            CARDS.Sb[2] = 102;
            CARDS.Sb[3] = 220;
            CARDS.Sb[4] = 320;
            CARDS.Sc[1] = 185;
            CARDS.Sc[2] = 480;
            CARDS.Sc[3] = 775;
            CARDS.Sc[4] = 480;
            CARDS.Sd[1] = 240;
            CARDS.Sd[2] = 122;
            CARDS.Sd[3] = 240;
            CARDS.Sd[4] = 340;
            CARDS.KnopL = 160;
            CARDS.KnopH = 29;
            CARDS.Knop_i = 695 - CARDS.KnopL / 2;
            CARDS.Knop_j = 345;

            CARDS.Xa = 350;
            CARDS.Xb = 103;
            CARDS.Xc = 450;
            CARDS.Xd = 287;
            CARDS.Ya = 0;
            CARDS.Yb = 0;
            CARDS.Yc = 0;
            CARDS.Yd = 0;

            // ihod and jhod stay in design units in this branch. Only the CardN 44, 45 and 46
            // branches scale these arrays.
            CARDS.ihod[1] = 289;
            CARDS.ihod[2] = 363;
            CARDS.ihod[3] = 437;
            CARDS.ihod[4] = 363;
            CARDS.jhod[1] = 172;
            CARDS.jhod[2] = 122;
            CARDS.jhod[3] = 172;
            CARDS.jhod[4] = 220;

            CARDS.Ha = 0;
            CARDS.Hb = 0;
            CARDS.Hc = 0;
            CARDS.Hd = 0;

            // SNORE Ba..Bd and Aa..Ad receive two 60 by 60 design rectangles, at x 190 and x 550,
            // both from y 24 to 84. They are converted in place further down.
            SNORE.Ba = 190;
            SNORE.Bb = 24;
            SNORE.Bc = 250;
            SNORE.Bd = 84;
            SNORE.Aa = 550;
            SNORE.Ab = 24;
            SNORE.Ac = 610;
            SNORE.Ad = 84;

            // Four 30 by 30 squares on one row, y 215..245, starting at x 310, 360, 410 and 460:
            // 50 apart with a 20-unit gap between them. ReCOUNT converts them further down.
            SNORE.aMast1 = 310;
            SNORE.bMast1 = 215;
            SNORE.cMast1 = 340;
            SNORE.dMast1 = 245;
            SNORE.aMast2 = 360;
            SNORE.bMast2 = 215;
            SNORE.cMast2 = 390;
            SNORE.dMast2 = 245;
            SNORE.aMast3 = 410;
            SNORE.bMast3 = 215;
            SNORE.cMast3 = 440;
            SNORE.dMast3 = 245;
            SNORE.aMast4 = 460;
            SNORE.bMast4 = 215;
            SNORE.cMast4 = 490;
            SNORE.dMast4 = 245;


            // The popups hang 15 below Kd[2], so Ka, Kc and Kd must already be assigned above. The
            // menu spans 260..310 and the close 540 - 50 = 490..540, both at y 113..157.
            CARDS.aPopupMenu = CARDS.Ka[2] + 0;
            CARDS.bPopupMenu = CARDS.Kd[2] + 15;
            CARDS.cPopupMenu = CARDS.aPopupMenu + 50;
            CARDS.dPopupMenu = CARDS.bPopupMenu + 44;
            CARDS.aPopupClose = CARDS.Kc[2] - 50;
            CARDS.bPopupClose = CARDS.Kd[2] + 15;
            CARDS.cPopupClose = CARDS.aPopupClose + 50;
            CARDS.dPopupClose = CARDS.bPopupMenu + 44;

            // x1..y2 hold the design values because the fields are overwritten one at a time: Aa
            // must be read before it is replaced. Ac and Ad are then computed from the new Aa and
            // Ab plus P of the design width and height.
            x1 = SNORE.Aa;
            y1 = SNORE.Ab;
            x2 = SNORE.Ac;
            y2 = SNORE.Ad;
            SNORE.Aa = CARDS.KKLeft(x1, x2 - x1);
            SNORE.Ab = CARDS.KKTops(y1, y2 - y1);
            // Right and bottom use P, which rounds, while the Mast squares below go through
            // ReCOUNT, which truncates. A 60-unit side gives the same result either way at KK 1.5
            // (exactly 90), but sides whose scaled value has a fraction can differ by a pixel
            // between the two paths.
            SNORE.Ac = SNORE.Aa + P(x2 - x1);
            SNORE.Ad = SNORE.Ab + P(y2 - y1);

            x1 = SNORE.Ba;
            y1 = SNORE.Bb;
            x2 = SNORE.Bc;
            y2 = SNORE.Bd;
            SNORE.Ba = CARDS.KKLeft(x1, x2 - x1);
            SNORE.Bb = CARDS.KKTops(y1, y2 - y1);
            SNORE.Bc = SNORE.Ba + P(x2 - x1);
            SNORE.Bd = SNORE.Bb + P(y2 - y1);

            // Each Mast square goes through ReCOUNT and its results are copied straight back, so
            // after this branch the SNORE fields hold screen coordinates. The design values are
            // assigned again at the top of the branch, so running it a second time starts from
            // design units rather than scaling twice.
            Result = ReCOUNT(SNORE.aMast1, SNORE.bMast1, SNORE.cMast1, SNORE.dMast1);
            SNORE.aMast1 = Result[1];
            SNORE.bMast1 = Result[2];
            SNORE.cMast1 = Result[3];
            SNORE.dMast1 = Result[4];
            Result = ReCOUNT(SNORE.aMast2, SNORE.bMast2, SNORE.cMast2, SNORE.dMast2);
            SNORE.aMast2 = Result[1];
            SNORE.bMast2 = Result[2];
            SNORE.cMast2 = Result[3];
            SNORE.dMast2 = Result[4];
            Result = ReCOUNT(SNORE.aMast3, SNORE.bMast3, SNORE.cMast3, SNORE.dMast3);
            SNORE.aMast3 = Result[1];
            SNORE.bMast3 = Result[2];
            SNORE.cMast3 = Result[3];
            SNORE.dMast3 = Result[4];
            Result = ReCOUNT(SNORE.aMast4, SNORE.bMast4, SNORE.cMast4, SNORE.dMast4);
            SNORE.aMast4 = Result[1];
            SNORE.bMast4 = Result[2];
            SNORE.cMast4 = Result[3];
            SNORE.dMast4 = Result[4];
        }
        // CardN 10 uses two-entry tables, six attack and six otbiv slots in FOOL2, and an End
        // rectangle. The slots and End are converted to screen space at the end of the branch;
        // everything else stays in design units.
        if (CARDS.CardN == 10) {
            CARDS.MaxKons = 30;
            CARDS.MaxNet = 3;
            CARDS.MaxDostE = 9;
            CARDS.MaxCardsHand = 36;
            CARDS.CardM = 6;
            GAMES.X_G = 10;
            CARDS.CrushAc = 30;
            GAMES.Index = "indexcrd03.php";
            CARDS0.Index = GAMES.Index;
            CARDS0.UsersReadGameCARDS(GAMES.AcUser.Nick, GAMES.AcUser.Pw, GAMES.AcGameID);
            CARDS.Ta[1] = 29;
            CARDS.Ta[2] = 29;
            CARDS.Tb[1] = 110;
            CARDS.Tb[2] = 270;
            CARDS.Tc[1] = 184;
            CARDS.Tc[2] = 184;
            CARDS.Td[1] = 170;
            CARDS.Td[2] = 330;
            CARDS.Za = 29;
            CARDS.Zb = 190;
            CARDS.Zc = 184;
            CARDS.Zd = 250;
            CARDS.Ka[1] = 150;
            CARDS.Ka[2] = 150;
            CARDS.Kb[1] = 2;
            CARDS.Kb[2] = 341;
            CARDS.Kc[1] = 650;
            CARDS.Kc[2] = 650;
            CARDS.Kd[1] = 98;
            CARDS.Kd[2] = 437;
            CARDS.Sa[1] = 320;
            CARDS.Sa[2] = 320;
            CARDS.Sb[1] = 102;
            CARDS.Sb[2] = 320;
            CARDS.Sc[1] = 480;
            CARDS.Sc[2] = 480;
            CARDS.Sd[1] = 122;
            CARDS.Sd[2] = 340;
            CARDS.KnopL = 140;
            CARDS.KnopH = 29;
            CARDS.Knop_i = 623;
            CARDS.Knop_j = 275;

            CARDS.Xa = 643;
            CARDS.Xb = 84;
            CARDS.Xc = 743;
            CARDS.Xd = 268;
            CARDS.Ya = 0;
            CARDS.Yb = 0;
            CARDS.Yc = 0;
            CARDS.Yd = 0;

            // The attack slots are 50 apart, from x 220 to 470 at y 180. The otbiv slots sit 15 to
            // the right (235..485) and 30 higher (y 150).
            FOOL2.ihod_attack[1] = 220;
            FOOL2.ihod_attack[2] = 270;
            FOOL2.ihod_attack[3] = 320;
            FOOL2.ihod_attack[4] = 370;
            FOOL2.ihod_attack[5] = 420;
            FOOL2.ihod_attack[6] = 470;
            FOOL2.jhod_attack = 180;
            FOOL2.ihod_otbiv[1] = 235;
            FOOL2.ihod_otbiv[2] = 285;
            FOOL2.ihod_otbiv[3] = 335;
            FOOL2.ihod_otbiv[4] = 385;
            FOOL2.ihod_otbiv[5] = 435;
            FOOL2.ihod_otbiv[6] = 485;
            FOOL2.jhod_otbiv = 150;
            CARDS.Ha = 670;
            CARDS.Hb = 220;
            CARDS.Hc = 716;
            CARDS.Hd = 266;

            // The End rectangle is 152 by 192 design units, spanning 324..476 by 124..316.
            FOOL2.Enda = 324;
            FOOL2.Endb = 124;
            FOOL2.Endc = 476;
            FOOL2.Endd = 316;

            // Fixed popup positions: the menu spans 81..131 and the close 669..719, both at y
            // 30..74.
            CARDS.aPopupMenu = 81;
            CARDS.bPopupMenu = 30;
            CARDS.cPopupMenu = CARDS.aPopupMenu + 50;
            CARDS.dPopupMenu = CARDS.bPopupMenu + 44;

            CARDS.aPopupClose = 669;
            CARDS.bPopupClose = 30;
            CARDS.cPopupClose = CARDS.aPopupClose + 50;
            CARDS.dPopupClose = CARDS.bPopupMenu + 44;

            // Only left edges are kept for the slots. x2 is built from CARDS.WCard just so that
            // KKLeft receives that width alongside the design left. The bound 6 matches the six
            // slots assigned above, indices 1..6.
            for (i = 1; i <= 6; i++) {
                x1 = FOOL2.ihod_attack[i];
                x2 = FOOL2.ihod_attack[i] + CARDS.WCard;
                FOOL2.ihod_attack[i] = CARDS.KKLeft(x1, x2 - x1);
                x1 = FOOL2.ihod_otbiv[i];
                x2 = FOOL2.ihod_otbiv[i] + CARDS.WCard;
                FOOL2.ihod_otbiv[i] = CARDS.KKLeft(x1, x2 - x1);
            }
            // Tops are mapped the same way, with CARDS.HCard as the height. y1 and y2 are reused,
            // first for the attack row and then for the otbiv row.
            y1 = FOOL2.jhod_attack;
            y2 = FOOL2.jhod_attack + CARDS.HCard;
            FOOL2.jhod_attack = CARDS.KKTops(y1, y2 - y1);
            y1 = FOOL2.jhod_otbiv;
            y2 = FOOL2.jhod_otbiv + CARDS.HCard;
            FOOL2.jhod_otbiv = CARDS.KKTops(y1, y2 - y1);
            // The End rectangle goes through ReCOUNT. It is the only FOOL2 rectangle kept with all
            // four edges.
            Result = ReCOUNT(FOOL2.Enda, FOOL2.Endb, FOOL2.Endc, FOOL2.Endd);
            FOOL2.Enda = Result[1];
            FOOL2.Endb = Result[2];
            FOOL2.Endc = Result[3];
            FOOL2.Endd = Result[4];
        }
        // CardN 15 uses three-entry tables, FOOL3 slots and an End rectangle identical to FOOL2's
        // in CardN 10, and a No6 rectangle. The slots, End and No6 are converted at the end of the
        // branch.
        if (CARDS.CardN == 15) {
            CARDS.MaxKons = 30;
            CARDS.MaxNet = 3;
            CARDS.MaxDostE = 9;
            CARDS.MaxCardsHand = 36;
            CARDS.CardM = 6;
            GAMES.X_G = 15;
            CARDS.CrushAc = 60;
            GAMES.Index = "indexcrd04.php";
            CARDS0.Index = GAMES.Index;
            CARDS0.UsersReadGameCARDS(GAMES.AcUser.Nick, GAMES.AcUser.Pw, GAMES.AcGameID);
            CARDS.Ta[1] = 35;
            CARDS.Ta[2] = 635;
            CARDS.Ta[3] = 635;
            CARDS.Tb[1] = 110;
            CARDS.Tb[2] = 110;
            CARDS.Tb[3] = 330;
            CARDS.Tc[1] = 165;
            CARDS.Tc[2] = 765;
            CARDS.Tc[3] = 765;
            CARDS.Td[1] = 180;
            CARDS.Td[2] = 180;
            CARDS.Td[3] = 400;
            CARDS.Za = 635;
            CARDS.Zb = 190;
            CARDS.Zc = 765;
            CARDS.Zd = 250;
            CARDS.Ka[1] = 35;
            CARDS.Ka[2] = 460;
            CARDS.Ka[3] = 170;
            CARDS.Kb[1] = 2;
            CARDS.Kb[2] = 2;
            CARDS.Kb[3] = 341;
            CARDS.Kc[1] = 340;
            CARDS.Kc[2] = 765;
            CARDS.Kc[3] = 630;
            CARDS.Kd[1] = 98;
            CARDS.Kd[2] = 98;
            CARDS.Kd[3] = 437;
            CARDS.Sa[1] = 180;
            CARDS.Sa[2] = 460;
            CARDS.Sa[3] = 320;
            CARDS.Sb[1] = 102;
            CARDS.Sb[2] = 102;
            CARDS.Sb[3] = 320;
            CARDS.Sc[1] = 340;
            CARDS.Sc[2] = 620;
            CARDS.Sc[3] = 480;
            CARDS.Sd[1] = 122;
            CARDS.Sd[2] = 122;
            CARDS.Sd[3] = 340;
            CARDS.KnopL = 140;
            CARDS.KnopH = 29;
            CARDS.Knop_i = 630;
            CARDS.Knop_j = 260;
            CARDS.Xa = 50;
            CARDS.Xb = 190;
            CARDS.Xc = 150;
            CARDS.Xd = 384;
            CARDS.Ya = 0;
            CARDS.Yb = 0;
            CARDS.Yc = 0;
            CARDS.Yd = 0;

            FOOL3.ihod_attack[1] = 220;
            FOOL3.ihod_attack[2] = 270;
            FOOL3.ihod_attack[3] = 320;
            FOOL3.ihod_attack[4] = 370;
            FOOL3.ihod_attack[5] = 420;
            FOOL3.ihod_attack[6] = 470;
            FOOL3.jhod_attack = 180;
            FOOL3.ihod_otbiv[1] = 235;
            FOOL3.ihod_otbiv[2] = 285;
            FOOL3.ihod_otbiv[3] = 335;
            FOOL3.ihod_otbiv[4] = 385;
            FOOL3.ihod_otbiv[5] = 435;
            FOOL3.ihod_otbiv[6] = 485;
            FOOL3.jhod_otbiv = 150;

            FOOL3.Enda = 324;
            FOOL3.Endb = 124;
            FOOL3.Endc = 476;
            FOOL3.Endd = 316;

            CARDS.Ha = 670;
            CARDS.Hb = 220;
            CARDS.Hc = 716;
            CARDS.Hd = 266;

            // No6 is a small design rectangle 21 wide and 29 high, spanning 90..111 by 386..415.
            // It is converted by ReCOUNT below.
            FOOL3.aNo6 = 90;
            FOOL3.bNo6 = 386;
            FOOL3.cNo6 = 111;
            FOOL3.dNo6 = 415;

            // The menu and close popups share x 375..425 and are stacked, with the menu at y
            // 15..59 and the close at y 75..119.
            CARDS.aPopupMenu = 375;
            CARDS.bPopupMenu = 15;
            CARDS.cPopupMenu = CARDS.aPopupMenu + 50;
            CARDS.dPopupMenu = CARDS.bPopupMenu + 44;

            CARDS.aPopupClose = 375;
            CARDS.bPopupClose = 75;
            CARDS.cPopupClose = CARDS.aPopupClose + 50;
            // The close bottom here adds 44 to bPopupClose itself: 75 + 44 = 119.
            CARDS.dPopupClose = CARDS.bPopupClose + 44;

            // Same slot conversion as in CardN 10, applied to FOOL3: left edges through KKLeft
            // with WCard, tops through KKTops with HCard.
            for (i = 1; i <= 6; i++) {
                x1 = FOOL3.ihod_attack[i];
                x2 = FOOL3.ihod_attack[i] + CARDS.WCard;
                FOOL3.ihod_attack[i] = CARDS.KKLeft(x1, x2 - x1);
                x1 = FOOL3.ihod_otbiv[i];
                x2 = FOOL3.ihod_otbiv[i] + CARDS.WCard;
                FOOL3.ihod_otbiv[i] = CARDS.KKLeft(x1, x2 - x1);
            }
            y1 = FOOL3.jhod_attack;
            y2 = FOOL3.jhod_attack + CARDS.HCard;
            FOOL3.jhod_attack = CARDS.KKTops(y1, y2 - y1);
            y1 = FOOL3.jhod_otbiv;
            y2 = FOOL3.jhod_otbiv + CARDS.HCard;
            FOOL3.jhod_otbiv = CARDS.KKTops(y1, y2 - y1);
            Result = ReCOUNT(FOOL3.Enda, FOOL3.Endb, FOOL3.Endc, FOOL3.Endd);
            FOOL3.Enda = Result[1];
            FOOL3.Endb = Result[2];
            FOOL3.Endc = Result[3];
            FOOL3.Endd = Result[4];
            // No6 is converted last, so all four of its fields end up in screen space.
            Result = ReCOUNT(FOOL3.aNo6, FOOL3.bNo6, FOOL3.cNo6, FOOL3.dNo6);
            FOOL3.aNo6 = Result[1];
            FOOL3.bNo6 = Result[2];
            FOOL3.cNo6 = Result[3];
            FOOL3.dNo6 = Result[4];
        }
        // CardN 16 uses two-entry Ta..Td but four-entry Ka..Kd and Sa..Sd tables. Its FOOL4 slots
        // match FOOL3's horizontally but sit 10 lower, with attack at y 190 and otbiv at y 160.
        if (CARDS.CardN == 16) {
            CARDS.MaxKons = 30;
            CARDS.MaxNet = 3;
            CARDS.MaxDostE = 9;
            CARDS.MaxCardsHand = 36;
            CARDS.CardM = 6;
            GAMES.X_G = 16;
            CARDS.CrushAc = 30;
            GAMES.Index = "indexcrd04.php";
            CARDS0.Index = GAMES.Index;
            CARDS0.UsersReadGameCARDS(GAMES.AcUser.Nick, GAMES.AcUser.Pw, GAMES.AcGameID);
            CARDS.Ta[1] = 635;
            CARDS.Ta[2] = 635;
            CARDS.Tb[1] = 20;
            CARDS.Tb[2] = 300;
            CARDS.Tc[1] = 765;
            CARDS.Tc[2] = 765;
            CARDS.Td[1] = 80;
            CARDS.Td[2] = 360;
            CARDS.Za = 35;
            CARDS.Zb = 20;
            CARDS.Zc = 165;
            CARDS.Zd = 80;
            CARDS.Ka[1] = 5;
            CARDS.Ka[2] = 200;
            CARDS.Ka[3] = 605;
            CARDS.Ka[4] = 170;
            CARDS.Kb[1] = 90;
            CARDS.Kb[2] = 2;
            CARDS.Kb[3] = 90;
            CARDS.Kb[4] = 341;
            CARDS.Kc[1] = 195;
            CARDS.Kc[2] = 600;
            CARDS.Kc[3] = 795;
            CARDS.Kc[4] = 630;
            CARDS.Kd[1] = 186;
            CARDS.Kd[2] = 98;
            CARDS.Kd[3] = 186;
            CARDS.Kd[4] = 437;
            CARDS.Sa[1] = 20;
            CARDS.Sa[2] = 320;
            CARDS.Sa[3] = 620;
            CARDS.Sa[4] = 320;
            CARDS.Sb[1] = 190;
            CARDS.Sb[2] = 102;
            CARDS.Sb[3] = 190;
            CARDS.Sb[4] = 320;
            CARDS.Sc[1] = 180;
            CARDS.Sc[2] = 480;
            CARDS.Sc[3] = 780;
            CARDS.Sc[4] = 480;
            CARDS.Sd[1] = 210;
            CARDS.Sd[2] = 122;
            CARDS.Sd[3] = 210;
            CARDS.Sd[4] = 340;
            CARDS.KnopL = 140;
            CARDS.KnopH = 29;
            CARDS.Knop_i = 630;
            CARDS.Knop_j = 230;

            CARDS.Xa = 50;
            CARDS.Xb = 215;
            CARDS.Xc = 150;
            CARDS.Xd = 399;
            CARDS.Ya = 0;
            CARDS.Yb = 0;
            CARDS.Yc = 0;
            CARDS.Yd = 0;

            FOOL4.ihod_attack[1] = 220;
            FOOL4.ihod_attack[2] = 270;
            FOOL4.ihod_attack[3] = 320;
            FOOL4.ihod_attack[4] = 370;
            FOOL4.ihod_attack[5] = 420;
            FOOL4.ihod_attack[6] = 470;
            FOOL4.jhod_attack = 190;
            FOOL4.ihod_otbiv[1] = 235;
            FOOL4.ihod_otbiv[2] = 285;
            FOOL4.ihod_otbiv[3] = 335;
            FOOL4.ihod_otbiv[4] = 385;
            FOOL4.ihod_otbiv[5] = 435;
            FOOL4.ihod_otbiv[6] = 485;
            FOOL4.jhod_otbiv = 160;

            FOOL4.Enda = 324;
            FOOL4.Endb = 124;
            FOOL4.Endc = 476;
            FOOL4.Endd = 316;

            CARDS.Ha = 670;
            CARDS.Hb = 220;
            CARDS.Hc = 716;
            CARDS.Hd = 266;

            // FOOL4's No6 is the same 21 by 29 size as FOOL3's but starts 19 lower, at y 405.
            FOOL4.aNo6 = 90;
            FOOL4.bNo6 = 405;
            FOOL4.cNo6 = 111;
            FOOL4.dNo6 = 435;

            // The menu spans 200..250 and the close 550..600, both at y 112..156.
            CARDS.aPopupMenu = 200;
            CARDS.bPopupMenu = 112;
            CARDS.cPopupMenu = CARDS.aPopupMenu + 50;
            CARDS.dPopupMenu = CARDS.bPopupMenu + 44;

            CARDS.aPopupClose = 550;
            CARDS.bPopupClose = 112;
            CARDS.cPopupClose = CARDS.aPopupClose + 50;
            CARDS.dPopupClose = CARDS.bPopupMenu + 44;

            // Same slot conversion as in the CardN 10 and 15 branches, applied to FOOL4.
            for (i = 1; i <= 6; i++) {
                x1 = FOOL4.ihod_attack[i];
                x2 = FOOL4.ihod_attack[i] + CARDS.WCard;
                FOOL4.ihod_attack[i] = CARDS.KKLeft(x1, x2 - x1);
                x1 = FOOL4.ihod_otbiv[i];
                x2 = FOOL4.ihod_otbiv[i] + CARDS.WCard;
                FOOL4.ihod_otbiv[i] = CARDS.KKLeft(x1, x2 - x1);
            }
            y1 = FOOL4.jhod_attack;
            y2 = FOOL4.jhod_attack + CARDS.HCard;
            FOOL4.jhod_attack = CARDS.KKTops(y1, y2 - y1);
            y1 = FOOL4.jhod_otbiv;
            y2 = FOOL4.jhod_otbiv + CARDS.HCard;
            FOOL4.jhod_otbiv = CARDS.KKTops(y1, y2 - y1);
            Result = ReCOUNT(FOOL4.Enda, FOOL4.Endb, FOOL4.Endc, FOOL4.Endd);
            FOOL4.Enda = Result[1];
            FOOL4.Endb = Result[2];
            FOOL4.Endc = Result[3];
            FOOL4.Endd = Result[4];
            Result = ReCOUNT(FOOL4.aNo6, FOOL4.bNo6, FOOL4.cNo6, FOOL4.dNo6);
            FOOL4.aNo6 = Result[1];
            FOOL4.bNo6 = Result[2];
            FOOL4.cNo6 = Result[3];
            FOOL4.dNo6 = Result[4];
        }
        // CardN 30 uses two-entry tables and four BURA2 slots 90 apart: attack 220..490 at y 180,
        // otbiv 235..505 at y 150. The slots are converted at the end of the branch, like the FOOL
        // slots.
        if (CARDS.CardN == 30) {
            CARDS.MaxKons = 40;
            CARDS.MaxNet = 4;
            CARDS.MaxDostE = 9;
            CARDS.MaxCardsHand = 4;
            CARDS.CardM = 6;
            GAMES.X_G = 30;
            CARDS.CrushAc = 40;
            GAMES.Index = "indexcrd02.php";
            CARDS0.Index = GAMES.Index;
            CARDS0.UsersReadGameCARDS(GAMES.AcUser.Nick, GAMES.AcUser.Pw, GAMES.AcGameID);
            CARDS.Ta[1] = 43;
            CARDS.Ta[2] = 43;
            CARDS.Tb[1] = 85;
            CARDS.Tb[2] = 270;
            CARDS.Tc[1] = 198;
            CARDS.Tc[2] = 198;
            CARDS.Td[1] = 180;
            CARDS.Td[2] = 365;
            CARDS.Za = 43;
            CARDS.Zb = 195;
            CARDS.Zc = 198;
            CARDS.Zd = 255;
            CARDS.Ka[1] = 150;
            CARDS.Ka[2] = 150;
            CARDS.Kb[1] = 2;
            CARDS.Kb[2] = 341;
            CARDS.Kc[1] = 650;
            CARDS.Kc[2] = 650;
            CARDS.Kd[1] = 98;
            CARDS.Kd[2] = 437;
            CARDS.Sa[1] = 320;
            CARDS.Sa[2] = 320;
            CARDS.Sb[1] = 102;
            CARDS.Sb[2] = 320;
            CARDS.Sc[1] = 480;
            CARDS.Sc[2] = 480;
            CARDS.Sd[1] = 122;
            CARDS.Sd[2] = 340;
            CARDS.KnopL = 140;
            CARDS.KnopH = 29;
            CARDS.Knop_i = 613;
            CARDS.Knop_j = 305;

            CARDS.Xa = 633;
            CARDS.Xb = 114;
            CARDS.Xc = 733;
            CARDS.Xd = 298;
            CARDS.Ya = 0;
            CARDS.Yb = 0;
            CARDS.Yc = 0;
            CARDS.Yd = 0;

            BURA2.ihod_attack[1] = 220;
            BURA2.ihod_attack[2] = 310;
            BURA2.ihod_attack[3] = 400;
            BURA2.ihod_attack[4] = 490;
            BURA2.jhod_attack = 180;
            BURA2.ihod_otbiv[1] = 235;
            BURA2.ihod_otbiv[2] = 325;
            BURA2.ihod_otbiv[3] = 415;
            BURA2.ihod_otbiv[4] = 505;
            BURA2.jhod_otbiv = 150;
            CARDS.Ha = 0;
            CARDS.Hb = 0;
            CARDS.Hc = 0;
            CARDS.Hd = 0;

            // Fixed popups: the menu spans 94..144 and the close 656..706, both at y 30..74. CardN
            // 88 uses the same values.
            CARDS.aPopupMenu = 94;
            CARDS.bPopupMenu = 30;
            CARDS.cPopupMenu = CARDS.aPopupMenu + 50;
            CARDS.dPopupMenu = CARDS.bPopupMenu + 44;

            CARDS.aPopupClose = 656;
            CARDS.bPopupClose = 30;
            CARDS.cPopupClose = CARDS.aPopupClose + 50;
            CARDS.dPopupClose = CARDS.bPopupMenu + 44;

            // The bound 4 matches the four BURA2 slots assigned above. Index 5 and up, if these
            // arrays have them, are left untouched.
            for (i = 1; i <= 4; i++) {
                x1 = BURA2.ihod_attack[i];
                x2 = BURA2.ihod_attack[i] + CARDS.WCard;
                BURA2.ihod_attack[i] = CARDS.KKLeft(x1, x2 - x1);
                x1 = BURA2.ihod_otbiv[i];
                x2 = BURA2.ihod_otbiv[i] + CARDS.WCard;
                BURA2.ihod_otbiv[i] = CARDS.KKLeft(x1, x2 - x1);
            }
            y1 = BURA2.jhod_attack;
            y2 = BURA2.jhod_attack + CARDS.HCard;
            BURA2.jhod_attack = CARDS.KKTops(y1, y2 - y1);
            y1 = BURA2.jhod_otbiv;
            y2 = BURA2.jhod_otbiv + CARDS.HCard;
            BURA2.jhod_otbiv = CARDS.KKTops(y1, y2 - y1);
        }
        // CardN 33 uses two-entry tables and two ihod/jhod points. Nothing in this branch is
        // scaled, so every value stays in design units.
        if (CARDS.CardN == 33) {
            CARDS.MaxKons = 20;
            CARDS.MaxNet = 1;
            CARDS.MaxDostE = 9;
            CARDS.MaxCardsHand = 10;
            CARDS.CardM = 6;
            GAMES.X_G = 33;
            CARDS.CrushAc = 1000;
            GAMES.Index = "indexcrd09.php";
            CARDS0.Index = GAMES.Index;
            CARDS0.UsersReadGameCARDS(GAMES.AcUser.Nick, GAMES.AcUser.Pw, GAMES.AcGameID);
            CARDS.Ta[1] = 28;
            CARDS.Ta[2] = 28;
            CARDS.Tb[1] = 80;
            CARDS.Tb[2] = 285;
            CARDS.Tc[1] = 183;
            CARDS.Tc[2] = 183;
            CARDS.Td[1] = 175;
            CARDS.Td[2] = 380;
            CARDS.Za = 40;
            CARDS.Zb = 185;
            CARDS.Zc = 170;
            CARDS.Zd = 275;
            CARDS.Ka[1] = 190;
            CARDS.Ka[2] = 190;
            CARDS.Kb[1] = 2;
            CARDS.Kb[2] = 341;
            CARDS.Kc[1] = 610;
            CARDS.Kc[2] = 610;
            CARDS.Kd[1] = 98;
            CARDS.Kd[2] = 437;
            CARDS.Sa[1] = 320;
            CARDS.Sa[2] = 320;
            CARDS.Sb[1] = 102;
            CARDS.Sb[2] = 320;
            CARDS.Sc[1] = 480;
            CARDS.Sc[2] = 480;
            CARDS.Sd[1] = 122;
            CARDS.Sd[2] = 340;
            CARDS.KnopL = 160;
            CARDS.KnopH = 29;
            CARDS.Knop_i = 695 - CARDS.KnopL / 2;
            CARDS.Knop_j = 300;

            CARDS.Xa = 647;
            CARDS.Xb = 100;
            CARDS.Xc = 747;
            CARDS.Xd = 284;
            CARDS.Ya = 200;
            CARDS.Yb = 150;
            CARDS.Yc = 600;
            CARDS.Yd = 290;
            // Only indices 1 and 2 of ihod and jhod are written here; higher indices keep values
            // from an earlier branch.
            CARDS.ihod[1] = 405;
            CARDS.ihod[2] = 324;
            CARDS.jhod[1] = 150;
            CARDS.jhod[2] = 200;
            CARDS.Ha = 0;
            CARDS.Hb = 0;
            CARDS.Hc = 0;
            CARDS.Hd = 0;

            CARDS.aPopupMenu = 80;
            CARDS.bPopupMenu = 20;
            CARDS.cPopupMenu = CARDS.aPopupMenu + 50;
            CARDS.dPopupMenu = CARDS.bPopupMenu + 44;

            CARDS.aPopupClose = 670;
            CARDS.bPopupClose = 20;
            CARDS.cPopupClose = CARDS.aPopupClose + 50;
            CARDS.dPopupClose = CARDS.bPopupMenu + 44;
        }
        // CardN 34 uses three-entry tables and three ihod/jhod points, all left in design units.
        if (CARDS.CardN == 34) {
            CARDS.MaxKons = 20;
            CARDS.MaxNet = 1;
            CARDS.MaxDostE = 9;
            CARDS.MaxCardsHand = 10;
            CARDS.CardM = 6;
            GAMES.X_G = 34;
            CARDS.CrushAc = 1000;
            GAMES.Index = "indexcrd09.php";
            CARDS0.Index = GAMES.Index;
            CARDS0.UsersReadGameCARDS(GAMES.AcUser.Nick, GAMES.AcUser.Pw, GAMES.AcGameID);
            CARDS.Ta[1] = 88;
            CARDS.Ta[2] = 558;
            CARDS.Ta[3] = 88;
            CARDS.Tb[1] = 130;
            CARDS.Tb[2] = 130;
            CARDS.Tb[3] = 230;
            CARDS.Tc[1] = 243;
            CARDS.Tc[2] = 713;
            CARDS.Tc[3] = 243;
            CARDS.Td[1] = 225;
            CARDS.Td[2] = 225;
            CARDS.Td[3] = 325;
            CARDS.Za = 335;
            CARDS.Zb = 15;
            CARDS.Zc = 465;
            CARDS.Zd = 105;
            CARDS.Ka[1] = 45;
            CARDS.Ka[2] = 515;
            CARDS.Ka[3] = 180;
            CARDS.Kb[1] = 2;
            CARDS.Kb[2] = 2;
            CARDS.Kb[3] = 341;
            CARDS.Kc[1] = 285;
            CARDS.Kc[2] = 755;
            CARDS.Kc[3] = 620;
            CARDS.Kd[1] = 98;
            CARDS.Kd[2] = 98;
            CARDS.Kd[3] = 437;
            CARDS.Sa[1] = 85;
            CARDS.Sa[2] = 555;
            CARDS.Sa[3] = 320;
            CARDS.Sb[1] = 102;
            CARDS.Sb[2] = 102;
            CARDS.Sb[3] = 320;
            CARDS.Sc[1] = 245;
            CARDS.Sc[2] = 715;
            CARDS.Sc[3] = 480;
            CARDS.Sd[1] = 122;
            CARDS.Sd[2] = 122;
            CARDS.Sd[3] = 340;
            CARDS.KnopL = 160;
            CARDS.KnopH = 29;
            CARDS.Knop_i = 635 - CARDS.KnopL / 2;
            CARDS.Knop_j = 270;

            CARDS.Xa = 350;
            CARDS.Xb = 5;
            CARDS.Xc = 450;
            CARDS.Xd = 189;
            CARDS.Ya = 200;
            CARDS.Yb = 150;
            CARDS.Yc = 600;
            CARDS.Yd = 290;
            CARDS.ihod[1] = 269;
            CARDS.ihod[2] = 460;
            CARDS.ihod[3] = 364;
            CARDS.jhod[1] = 165;
            CARDS.jhod[2] = 165;
            CARDS.jhod[3] = 207;
            CARDS.Ha = 0;
            CARDS.Hb = 0;
            CARDS.Hc = 0;
            CARDS.Hd = 0;

            // The popups sit low, at y 376..420: the menu at 20..70 and the close at 730..780.
            CARDS.aPopupMenu = 20;
            CARDS.bPopupMenu = 376;
            CARDS.cPopupMenu = CARDS.aPopupMenu + 50;
            CARDS.dPopupMenu = CARDS.bPopupMenu + 44;

            CARDS.aPopupClose = 730;
            CARDS.bPopupClose = 376;
            CARDS.cPopupClose = CARDS.aPopupClose + 50;
            CARDS.dPopupClose = CARDS.bPopupMenu + 44;
        }
        // CardN 35 uses two-entry Ta..Td and four-entry Ka..Kd and Sa..Sd tables, with four
        // ihod/jhod points equal to those of CardN 4. No value is scaled in this branch.
        if (CARDS.CardN == 35) {
            CARDS.MaxKons = 20;
            CARDS.MaxNet = 1;
            CARDS.MaxDostE = 9;
            CARDS.MaxCardsHand = 9;
            CARDS.CardM = 6;
            GAMES.X_G = 35;
            CARDS.CrushAc = 1000;
            GAMES.Index = "indexcrd09.php";
            CARDS0.Index = GAMES.Index;
            CARDS0.UsersReadGameCARDS(GAMES.AcUser.Nick, GAMES.AcUser.Pw, GAMES.AcGameID);
            CARDS.Ta[1] = 28;
            CARDS.Ta[2] = 28;
            CARDS.Tb[1] = 64;
            CARDS.Tb[2] = 304;
            CARDS.Tc[1] = 183;
            CARDS.Tc[2] = 183;
            CARDS.Td[1] = 159;
            CARDS.Td[2] = 399;
            CARDS.Za = 635;
            CARDS.Zb = 5;
            CARDS.Zc = 755;
            CARDS.Zd = 155;
            CARDS.Ka[1] = 10;
            CARDS.Ka[2] = 200;
            CARDS.Ka[3] = 600;
            CARDS.Ka[4] = 200;
            CARDS.Kb[1] = 172;
            CARDS.Kb[2] = 2;
            CARDS.Kb[3] = 172;
            CARDS.Kb[4] = 341;
            CARDS.Kc[1] = 200;
            CARDS.Kc[2] = 600;
            CARDS.Kc[3] = 790;
            CARDS.Kc[4] = 600;
            CARDS.Kd[1] = 268;
            CARDS.Kd[2] = 98;
            CARDS.Kd[3] = 268;
            CARDS.Kd[4] = 437;
            CARDS.Sa[1] = 25;
            CARDS.Sa[2] = 320;
            CARDS.Sa[3] = 615;
            CARDS.Sa[4] = 320;
            CARDS.Sb[1] = 271;
            CARDS.Sb[2] = 102;
            CARDS.Sb[3] = 271;
            CARDS.Sb[4] = 320;
            CARDS.Sc[1] = 185;
            CARDS.Sc[2] = 480;
            CARDS.Sc[3] = 775;
            CARDS.Sc[4] = 480;
            CARDS.Sd[1] = 291;
            CARDS.Sd[2] = 122;
            CARDS.Sd[3] = 291;
            CARDS.Sd[4] = 340;
            CARDS.KnopL = 160;
            CARDS.KnopH = 29;
            CARDS.Knop_i = 695 - CARDS.KnopL / 2;
            CARDS.Knop_j = 360;

            CARDS.Xa = 0;
            CARDS.Xb = 0;
            CARDS.Xc = 0;
            CARDS.Xd = 0;
            CARDS.Ya = 200;
            CARDS.Yb = 150;
            CARDS.Yc = 600;
            CARDS.Yd = 290;
            CARDS.ihod[1] = 289;
            CARDS.ihod[2] = 363;
            CARDS.ihod[3] = 437;
            CARDS.ihod[4] = 363;
            CARDS.jhod[1] = 172;
            CARDS.jhod[2] = 122;
            CARDS.jhod[3] = 172;
            CARDS.jhod[4] = 220;
            CARDS.Ha = 0;
            CARDS.Hb = 0;
            CARDS.Hc = 0;
            CARDS.Hd = 0;

            // The menu's left edge aligns with Ta[1] (28..78) and the close ends at Tc[1]
            // (133..183), both at y 5..49. Ta and Tc must be set above for this to hold.
            CARDS.aPopupMenu = CARDS.Ta[1];
            CARDS.bPopupMenu = 5;
            CARDS.cPopupMenu = CARDS.aPopupMenu + 50;
            CARDS.dPopupMenu = CARDS.bPopupMenu + 44;

            CARDS.aPopupClose = CARDS.Tc[1] - 50;
            CARDS.bPopupClose = 5;
            CARDS.cPopupClose = CARDS.aPopupClose + 50;
            CARDS.dPopupClose = CARDS.bPopupMenu + 44;
        }
        // CardN 36 uses the CardN 4 layout values, except for Xb and Xd (130 and 314 instead of
        // 103 and 287) and the limits. Instead of SNORE, it sets and converts a RAMS rectangle.
        if (CARDS.CardN == 36) {
            CARDS.MaxKons = 25;
            CARDS.MaxNet = 1;
            CARDS.MaxDostE = 9;
            CARDS.MaxCardsHand = 5;
            CARDS.CardM = 6;
            GAMES.X_G = 36;
            CARDS.CrushAc = 500;
            GAMES.Index = "indexcrd08.php";
            CARDS0.Index = GAMES.Index;
            CARDS0.UsersReadGameCARDS(GAMES.AcUser.Nick, GAMES.AcUser.Pw, GAMES.AcGameID);
            CARDS.Ta[1] = 28;
            CARDS.Ta[2] = 28;
            CARDS.Ta[3] = 618;
            CARDS.Ta[4] = 28;
            CARDS.Tb[1] = 244;
            CARDS.Tb[2] = 4;
            CARDS.Tb[3] = 244;
            CARDS.Tb[4] = 343;
            CARDS.Tc[1] = 183;
            CARDS.Tc[2] = 183;
            CARDS.Tc[3] = 773;
            CARDS.Tc[4] = 183;
            CARDS.Td[1] = 339;
            CARDS.Td[2] = 99;
            CARDS.Td[3] = 339;
            CARDS.Td[4] = 438;
            CARDS.Za = 630;
            CARDS.Zb = 5;
            CARDS.Zc = 760;
            CARDS.Zd = 95;
            CARDS.Ka[1] = 10;
            CARDS.Ka[2] = 260;
            CARDS.Ka[3] = 600;
            CARDS.Ka[4] = 200;
            CARDS.Kb[1] = 121;
            CARDS.Kb[2] = 2;
            CARDS.Kb[3] = 121;
            CARDS.Kb[4] = 341;
            CARDS.Kc[1] = 200;
            CARDS.Kc[2] = 540;
            CARDS.Kc[3] = 790;
            CARDS.Kc[4] = 600;
            CARDS.Kd[1] = 217;
            CARDS.Kd[2] = 98;
            CARDS.Kd[3] = 217;
            CARDS.Kd[4] = 437;
            CARDS.Sa[1] = 25;
            CARDS.Sa[2] = 320;
            CARDS.Sa[3] = 615;
            CARDS.Sa[4] = 320;
            CARDS.Sb[1] = 220;
            CARDS.Sb[2] = 102;
            CARDS.Sb[3] = 220;
            CARDS.Sb[4] = 320;
            CARDS.Sc[1] = 185;
            CARDS.Sc[2] = 480;
            CARDS.Sc[3] = 775;
            CARDS.Sc[4] = 480;
            CARDS.Sd[1] = 240;
            CARDS.Sd[2] = 122;
            CARDS.Sd[3] = 240;
            CARDS.Sd[4] = 340;
            CARDS.KnopL = 160;
            CARDS.KnopH = 29;
            CARDS.Knop_i = 695 - CARDS.KnopL / 2;
            CARDS.Knop_j = 345;

            CARDS.Xa = 350;
            CARDS.Xb = 130;
            CARDS.Xc = 450;
            CARDS.Xd = 314;
            CARDS.Ya = 0;
            CARDS.Yb = 0;
            CARDS.Yc = 0;
            CARDS.Yd = 0;
            CARDS.ihod[1] = 289;
            CARDS.ihod[2] = 363;
            CARDS.ihod[3] = 437;
            CARDS.ihod[4] = 363;
            CARDS.jhod[1] = 172;
            CARDS.jhod[2] = 122;
            CARDS.jhod[3] = 172;
            CARDS.jhod[4] = 220;
            CARDS.Ha = 0;
            CARDS.Hb = 0;
            CARDS.Hc = 0;
            CARDS.Hd = 0;

            // RAMS Aa..Ad get the same 60 by 60 design rectangle that SNORE Aa..Ad get in CardN 4,
            // but here it is converted through ReCOUNT rather than inline.
            RAMS.Aa = 550;
            RAMS.Ab = 24;
            RAMS.Ac = 610;
            RAMS.Ad = 84;

            // The popups derive from Ka[2], Kc[2] and Kd[2] as in CardN 4: the menu spans 260..310
            // and the close 490..540, both at y 113..157.
            CARDS.aPopupMenu = CARDS.Ka[2];
            CARDS.bPopupMenu = CARDS.Kd[2] + 15;
            CARDS.cPopupMenu = CARDS.aPopupMenu + 50;
            CARDS.dPopupMenu = CARDS.bPopupMenu + 44;

            CARDS.aPopupClose = CARDS.Kc[2] - 50;
            CARDS.bPopupClose = CARDS.Kd[2] + 15;
            CARDS.cPopupClose = CARDS.aPopupClose + 50;
            CARDS.dPopupClose = CARDS.bPopupMenu + 44;

            // RAMS is given its design values again before each ReCOUNT, so running this branch
            // again starts from design units.
            Result = ReCOUNT(RAMS.Aa, RAMS.Ab, RAMS.Ac, RAMS.Ad);
            RAMS.Aa = Result[1];
            RAMS.Ab = Result[2];
            RAMS.Ac = Result[3];
            RAMS.Ad = Result[4];
        }
        // CardN 44 uses two-entry tables and a grid of nine ihod columns by four jhod rows derived
        // from Ya and Yb. The grid is then scaled by plain multiplication.
        if (CARDS.CardN == 44) {
            CARDS.MaxKons = 30;
            CARDS.MaxNet = 3;
            CARDS.MaxDostE = 9;
            CARDS.MaxCardsHand = 18;
            CARDS.CardM = 6;
            GAMES.X_G = 44;
            CARDS.CrushAc = 50;
            GAMES.Index = "indexcrd06.php";
            CARDS0.Index = GAMES.Index;
            CARDS0.UsersReadGameCARDS(GAMES.AcUser.Nick, GAMES.AcUser.Pw, GAMES.AcGameID);
            CARDS.Ta[1] = 13;
            CARDS.Ta[2] = 13;
            CARDS.Tb[1] = 130;
            CARDS.Tb[2] = 250;
            CARDS.Tc[1] = 168;
            CARDS.Tc[2] = 168;
            CARDS.Td[1] = 190;
            CARDS.Td[2] = 310;
            CARDS.Za = 635;
            CARDS.Zb = 135;
            CARDS.Zc = 765;
            CARDS.Zd = 225;
            CARDS.Ka[1] = 50;
            CARDS.Ka[2] = 50;
            CARDS.Kb[1] = 5;
            CARDS.Kb[2] = 337;
            CARDS.Kc[1] = 750;
            CARDS.Kc[2] = 750;
            CARDS.Kd[1] = 101;
            CARDS.Kd[2] = 433;
            CARDS.Sa[1] = 320;
            CARDS.Sa[2] = 320;
            CARDS.Sb[1] = 110;
            CARDS.Sb[2] = 310;
            CARDS.Sc[1] = 480;
            CARDS.Sc[2] = 480;
            CARDS.Sd[1] = 130;
            CARDS.Sd[2] = 330;
            CARDS.KnopL = 160;
            CARDS.KnopH = 29;
            CARDS.Knop_i = 700 - CARDS.KnopL / 2;
            CARDS.Knop_j = 250;

            CARDS.Xa = 0;
            CARDS.Xb = 0;
            CARDS.Xc = 0;
            CARDS.Xd = 0;
            CARDS.Ya = 182;
            CARDS.Yb = 132;
            CARDS.Yc = 620;
            CARDS.Yd = 308;
            // ihod must come after the Ya assignment above, since it is computed from it: Ya 182
            // plus steps of 45 gives 182, 227, 272 and so on up to 542.
            CARDS.ihod[1] = CARDS.Ya + 0;
            CARDS.ihod[2] = CARDS.Ya + 45;
            CARDS.ihod[3] = CARDS.Ya + 90;
            CARDS.ihod[4] = CARDS.Ya + 135;
            CARDS.ihod[5] = CARDS.Ya + 180;
            CARDS.ihod[6] = CARDS.Ya + 225;
            CARDS.ihod[7] = CARDS.Ya + 270;
            CARDS.ihod[8] = CARDS.Ya + 315;
            CARDS.ihod[9] = CARDS.Ya + 360;
            // jhod steps by 26 from Yb: 132, 158, 184 and 210.
            CARDS.jhod[1] = CARDS.Yb + 0;
            CARDS.jhod[2] = CARDS.Yb + 26;
            CARDS.jhod[3] = CARDS.Yb + 52;
            CARDS.jhod[4] = CARDS.Yb + 78;
            CARDS.Ha = 0;
            CARDS.Hb = 0;
            CARDS.Hc = 0;
            CARDS.Hd = 0;
            // The menu spans 13..63 (from Ta[1]) and the close 118..168 (Tc[1] - 50), both at y
            // 198..242.
            CARDS.aPopupMenu = CARDS.Ta[1];
            CARDS.bPopupMenu = 198;
            CARDS.cPopupMenu = CARDS.aPopupMenu + 50;
            CARDS.dPopupMenu = CARDS.bPopupMenu + 44;

            CARDS.aPopupClose = CARDS.Tc[1] - 50;
            CARDS.bPopupClose = 198;
            CARDS.cPopupClose = CARDS.aPopupClose + 50;
            CARDS.dPopupClose = CARDS.bPopupMenu + 44;

            // jhod is multiplied by CARDS.KKV and ihod by CARDS.KKG, and the int cast truncates:
            // with KKG 1.5, ihod[2] = 227 becomes 340, with the .5 dropped. Both arrays are
            // rebuilt from Ya and Yb before scaling, so repeating the branch does not compound the
            // factor. Ya and Yb themselves stay unscaled.
            for (i = 1; i <= 4; i++) CARDS.jhod[i] = (int) (CARDS.KKV * CARDS.jhod[i]);
            for (i = 1; i <= 9; i++) CARDS.ihod[i] = (int) (CARDS.KKG * CARDS.ihod[i]);
        }
        // CardN 45 uses three-entry tables. The ihod/jhod grid and its scaling are the same as in
        // CardN 44.
        if (CARDS.CardN == 45) {
            CARDS.MaxKons = 30;
            CARDS.MaxNet = 3;
            CARDS.MaxDostE = 9;
            CARDS.MaxCardsHand = 18;
            CARDS.CardM = 6;
            GAMES.X_G = 45;
            CARDS.CrushAc = 50;
            GAMES.Index = "indexcrd06.php";
            CARDS0.Index = GAMES.Index;
            CARDS0.UsersReadGameCARDS(GAMES.AcUser.Nick, GAMES.AcUser.Pw, GAMES.AcGameID);
            CARDS.Ta[1] = 13;
            CARDS.Ta[2] = 633;
            CARDS.Ta[3] = 13;
            CARDS.Tb[1] = 140;
            CARDS.Tb[2] = 140;
            CARDS.Tb[3] = 280;
            CARDS.Tc[1] = 168;
            CARDS.Tc[2] = 788;
            CARDS.Tc[3] = 168;
            CARDS.Td[1] = 200;
            CARDS.Td[2] = 200;
            CARDS.Td[3] = 340;
            CARDS.Za = 335;
            CARDS.Zb = 5;
            CARDS.Zc = 465;
            CARDS.Zd = 95;
            CARDS.Ka[1] = 20;
            CARDS.Ka[2] = 490;
            CARDS.Ka[3] = 200;
            CARDS.Kb[1] = 5;
            CARDS.Kb[2] = 5;
            CARDS.Kb[3] = 337;
            CARDS.Kc[1] = 310;
            CARDS.Kc[2] = 780;
            CARDS.Kc[3] = 600;
            CARDS.Kd[1] = 101;
            CARDS.Kd[2] = 101;
            CARDS.Kd[3] = 433;
            CARDS.Sa[1] = 85;
            CARDS.Sa[2] = 555;
            CARDS.Sa[3] = 320;
            CARDS.Sb[1] = 110;
            CARDS.Sb[2] = 110;
            CARDS.Sb[3] = 310;
            CARDS.Sc[1] = 245;
            CARDS.Sc[2] = 715;
            CARDS.Sc[3] = 480;
            CARDS.Sd[1] = 130;
            CARDS.Sd[2] = 130;
            CARDS.Sd[3] = 330;
            CARDS.KnopL = 160;
            CARDS.KnopH = 29;
            CARDS.Knop_i = 695 - CARDS.KnopL / 2;
            CARDS.Knop_j = 345;

            CARDS.Xa = 0;
            CARDS.Xb = 0;
            CARDS.Xc = 0;
            CARDS.Xd = 0;
            CARDS.Ya = 182;
            CARDS.Yb = 132;
            CARDS.Yc = 620;
            CARDS.Yd = 308;
            CARDS.ihod[1] = CARDS.Ya + 0;
            CARDS.ihod[2] = CARDS.Ya + 45;
            CARDS.ihod[3] = CARDS.Ya + 90;
            CARDS.ihod[4] = CARDS.Ya + 135;
            CARDS.ihod[5] = CARDS.Ya + 180;
            CARDS.ihod[6] = CARDS.Ya + 225;
            CARDS.ihod[7] = CARDS.Ya + 270;
            CARDS.ihod[8] = CARDS.Ya + 315;
            CARDS.ihod[9] = CARDS.Ya + 360;
            CARDS.jhod[1] = CARDS.Yb + 0;
            CARDS.jhod[2] = CARDS.Yb + 26;
            CARDS.jhod[3] = CARDS.Yb + 52;
            CARDS.jhod[4] = CARDS.Yb + 78;
            CARDS.Ha = 0;
            CARDS.Hb = 0;
            CARDS.Hc = 0;
            CARDS.Hd = 0;
            // The menu starts at Ta[1] (13..63) and the close ends at Tc[2] (738..788). Both sit
            // 19 below their Td entry, so both tops are 219, since Td[1] and Td[2] are both 200.
            CARDS.aPopupMenu = CARDS.Ta[1];
            CARDS.bPopupMenu = CARDS.Td[1] + 19;
            CARDS.cPopupMenu = CARDS.aPopupMenu + 50;
            CARDS.dPopupMenu = CARDS.bPopupMenu + 44;

            CARDS.aPopupClose = CARDS.Tc[2] - 50;
            CARDS.bPopupClose = CARDS.Td[2] + 19;
            CARDS.cPopupClose = CARDS.aPopupClose + 50;
            CARDS.dPopupClose = CARDS.bPopupMenu + 44;

            for (i = 1; i <= 4; i++) CARDS.jhod[i] = (int) (CARDS.KKV * CARDS.jhod[i]);
            for (i = 1; i <= 9; i++) CARDS.ihod[i] = (int) (CARDS.KKG * CARDS.ihod[i]);
        }
        // CardN 46 uses four-entry tables, with the same ihod/jhod grid and scaling as CardN 44
        // and 45.
        if (CARDS.CardN == 46) {
            CARDS.MaxKons = 30;
            CARDS.MaxNet = 3;
            CARDS.MaxDostE = 9;
            CARDS.MaxCardsHand = 18;
            CARDS.CardM = 6;
            GAMES.X_G = 46;
            CARDS.CrushAc = 50;
            GAMES.Index = "indexcrd06.php";
            CARDS0.Index = GAMES.Index;
            CARDS0.UsersReadGameCARDS(GAMES.AcUser.Nick, GAMES.AcUser.Pw, GAMES.AcGameID);
            CARDS.Ta[1] = 13;
            CARDS.Ta[2] = 78;
            CARDS.Ta[3] = 633;
            CARDS.Ta[4] = 78;
            CARDS.Tb[1] = 250;
            CARDS.Tb[2] = 25;
            CARDS.Tb[3] = 250;
            CARDS.Tb[4] = 360;
            CARDS.Tc[1] = 168;
            CARDS.Tc[2] = 233;
            CARDS.Tc[3] = 788;
            CARDS.Tc[4] = 233;
            CARDS.Td[1] = 310;
            CARDS.Td[2] = 85;
            CARDS.Td[3] = 310;
            CARDS.Td[4] = 420;
            CARDS.Za = 580;
            CARDS.Zb = 10;
            CARDS.Zc = 710;
            CARDS.Zd = 100;

            CARDS.Ka[1] = 5;
            CARDS.Ka[2] = 245;
            CARDS.Ka[3] = 625;
            CARDS.Ka[4] = 245;
            CARDS.Kb[1] = 120;
            CARDS.Kb[2] = 5;
            CARDS.Kb[3] = 120;
            CARDS.Kb[4] = 340;
            CARDS.Kc[1] = 175;
            CARDS.Kc[2] = 555;
            CARDS.Kc[3] = 795;
            CARDS.Kc[4] = 555;
            CARDS.Kd[1] = 216;
            CARDS.Kd[2] = 101;
            CARDS.Kd[3] = 216;
            CARDS.Kd[4] = 436;

            CARDS.Sa[1] = 10;
            CARDS.Sa[2] = 320;
            CARDS.Sa[3] = 630;
            CARDS.Sa[4] = 320;
            CARDS.Sb[1] = 220;
            CARDS.Sb[2] = 110;
            CARDS.Sb[3] = 220;
            CARDS.Sb[4] = 317;
            CARDS.Sc[1] = 170;
            CARDS.Sc[2] = 480;
            CARDS.Sc[3] = 790;
            CARDS.Sc[4] = 480;
            CARDS.Sd[1] = 240;
            CARDS.Sd[2] = 130;
            CARDS.Sd[3] = 240;
            CARDS.Sd[4] = 337;
            CARDS.KnopL = 160;
            CARDS.KnopH = 29;
            CARDS.Knop_i = 710 - CARDS.KnopL / 2;
            CARDS.Knop_j = 350;

            CARDS.Xa = 0;
            CARDS.Xb = 0;
            CARDS.Xc = 0;
            CARDS.Xd = 0;
            CARDS.Ya = 182;
            CARDS.Yb = 132;
            CARDS.Yc = 620;
            CARDS.Yd = 308;
            CARDS.ihod[1] = CARDS.Ya + 0;
            CARDS.ihod[2] = CARDS.Ya + 45;
            CARDS.ihod[3] = CARDS.Ya + 90;
            CARDS.ihod[4] = CARDS.Ya + 135;
            CARDS.ihod[5] = CARDS.Ya + 180;
            CARDS.ihod[6] = CARDS.Ya + 225;
            CARDS.ihod[7] = CARDS.Ya + 270;
            CARDS.ihod[8] = CARDS.Ya + 315;
            CARDS.ihod[9] = CARDS.Ya + 360;
            CARDS.jhod[1] = CARDS.Yb + 0;
            CARDS.jhod[2] = CARDS.Yb + 26;
            CARDS.jhod[3] = CARDS.Yb + 52;
            CARDS.jhod[4] = CARDS.Yb + 78;
            CARDS.Ha = 0;
            CARDS.Hb = 0;
            CARDS.Hc = 0;
            CARDS.Hd = 0;
            // Fixed popups in the top corners: the menu spans 10..60 and the close 740..790, both
            // at y 10..54.
            CARDS.aPopupMenu = 10;
            CARDS.bPopupMenu = 10;
            CARDS.cPopupMenu = CARDS.aPopupMenu + 50;
            CARDS.dPopupMenu = CARDS.bPopupMenu + 44;

            CARDS.aPopupClose = 740;
            CARDS.bPopupClose = 10;
            CARDS.cPopupClose = CARDS.aPopupClose + 50;
            CARDS.dPopupClose = CARDS.bPopupMenu + 44;

            for (i = 1; i <= 4; i++) CARDS.jhod[i] = (int) (CARDS.KKV * CARDS.jhod[i]);
            for (i = 1; i <= 9; i++) CARDS.ihod[i] = (int) (CARDS.KKG * CARDS.ihod[i]);
        }
        // CardN 53 uses the same tables, Knop, X and ihod/jhod values as CardN 36. It sets a
        // MOUCHE rectangle in place of RAMS and has its own limits and script name.
        if (CARDS.CardN == 53) {
            CARDS.MaxKons = 20;
            CARDS.MaxNet = 1;
            CARDS.MaxDostE = 9;
            CARDS.MaxCardsHand = 5;
            CARDS.CardM = 6;
            GAMES.X_G = 53;
            CARDS.CrushAc = 50;
            GAMES.Index = "indexcrd05.php";
            CARDS0.Index = GAMES.Index;
            CARDS0.UsersReadGameCARDS(GAMES.AcUser.Nick, GAMES.AcUser.Pw, GAMES.AcGameID);
            CARDS.Ta[1] = 28;
            CARDS.Ta[2] = 28;
            CARDS.Ta[3] = 618;
            CARDS.Ta[4] = 28;
            CARDS.Tb[1] = 244;
            CARDS.Tb[2] = 4;
            CARDS.Tb[3] = 244;
            CARDS.Tb[4] = 343;
            CARDS.Tc[1] = 183;
            CARDS.Tc[2] = 183;
            CARDS.Tc[3] = 773;
            CARDS.Tc[4] = 183;
            CARDS.Td[1] = 339;
            CARDS.Td[2] = 99;
            CARDS.Td[3] = 339;
            CARDS.Td[4] = 438;
            CARDS.Za = 630;
            CARDS.Zb = 5;
            CARDS.Zc = 760;
            CARDS.Zd = 95;
            CARDS.Ka[1] = 10;
            CARDS.Ka[2] = 260;
            CARDS.Ka[3] = 600;
            CARDS.Ka[4] = 200;
            CARDS.Kb[1] = 121;
            CARDS.Kb[2] = 2;
            CARDS.Kb[3] = 121;
            CARDS.Kb[4] = 341;
            CARDS.Kc[1] = 200;
            CARDS.Kc[2] = 540;
            CARDS.Kc[3] = 790;
            CARDS.Kc[4] = 600;
            CARDS.Kd[1] = 217;
            CARDS.Kd[2] = 98;
            CARDS.Kd[3] = 217;
            CARDS.Kd[4] = 437;
            CARDS.Sa[1] = 25;
            CARDS.Sa[2] = 320;
            CARDS.Sa[3] = 615;
            CARDS.Sa[4] = 320;
            CARDS.Sb[1] = 220;
            CARDS.Sb[2] = 102;
            CARDS.Sb[3] = 220;
            CARDS.Sb[4] = 320;
            CARDS.Sc[1] = 185;
            CARDS.Sc[2] = 480;
            CARDS.Sc[3] = 775;
            CARDS.Sc[4] = 480;
            CARDS.Sd[1] = 240;
            CARDS.Sd[2] = 122;
            CARDS.Sd[3] = 240;
            CARDS.Sd[4] = 340;
            CARDS.KnopL = 160;
            CARDS.KnopH = 29;
            CARDS.Knop_i = 695 - CARDS.KnopL / 2;
            CARDS.Knop_j = 345;

            CARDS.Xa = 350;
            CARDS.Xb = 130;
            CARDS.Xc = 450;
            CARDS.Xd = 314;
            CARDS.Ya = 0;
            CARDS.Yb = 0;
            CARDS.Yc = 0;
            CARDS.Yd = 0;
            CARDS.ihod[1] = 289;
            CARDS.ihod[2] = 363;
            CARDS.ihod[3] = 437;
            CARDS.ihod[4] = 363;
            CARDS.jhod[1] = 172;
            CARDS.jhod[2] = 122;
            CARDS.jhod[3] = 172;
            CARDS.jhod[4] = 220;
            CARDS.Ha = 0;
            CARDS.Hb = 0;
            CARDS.Hc = 0;
            CARDS.Hd = 0;

            // MOUCHE gets the same 60 by 60 design rectangle as RAMS, converted by ReCOUNT below
            // after being assigned afresh here.
            MOUCHE.Aa = 550;
            MOUCHE.Ab = 24;
            MOUCHE.Ac = 610;
            MOUCHE.Ad = 84;

            CARDS.aPopupMenu = CARDS.Ka[2] + 0;
            CARDS.bPopupMenu = CARDS.Kd[2] + 15;
            CARDS.cPopupMenu = CARDS.aPopupMenu + 50;
            CARDS.dPopupMenu = CARDS.bPopupMenu + 44;
            CARDS.aPopupClose = CARDS.Kc[2] - 50;
            CARDS.bPopupClose = CARDS.Kd[2] + 15;
            CARDS.cPopupClose = CARDS.aPopupClose + 50;
            CARDS.dPopupClose = CARDS.bPopupMenu + 44;

            Result = ReCOUNT(MOUCHE.Aa, MOUCHE.Ab, MOUCHE.Ac, MOUCHE.Ad);
            MOUCHE.Aa = Result[1];
            MOUCHE.Ab = Result[2];
            MOUCHE.Ac = Result[3];
            MOUCHE.Ad = Result[4];
        }
        // CardN 54 uses a layout identical to CardN 53. It adds the NAP rectangle, six NAP buttons
        // and four NAP Mast rectangles, all converted to screen space at the end of the branch.
        if (CARDS.CardN == 54) {
            CARDS.MaxKons = 40;
            CARDS.MaxNet = 8;
            CARDS.MaxDostE = 9;
            CARDS.MaxCardsHand = 5;
            CARDS.CardM = 6;
            GAMES.X_G = 54;
            CARDS.CrushAc = 50;
            GAMES.Index = "indexcrd06.php";
            CARDS0.Index = GAMES.Index;
            CARDS0.UsersReadGameCARDS(GAMES.AcUser.Nick, GAMES.AcUser.Pw, GAMES.AcGameID);
            CARDS.Ta[1] = 28;
            CARDS.Ta[2] = 28;
            CARDS.Ta[3] = 618;
            CARDS.Ta[4] = 28;
            CARDS.Tb[1] = 244;
            CARDS.Tb[2] = 4;
            CARDS.Tb[3] = 244;
            CARDS.Tb[4] = 343;
            CARDS.Tc[1] = 183;
            CARDS.Tc[2] = 183;
            CARDS.Tc[3] = 773;
            CARDS.Tc[4] = 183;
            CARDS.Td[1] = 339;
            CARDS.Td[2] = 99;
            CARDS.Td[3] = 339;
            CARDS.Td[4] = 438;
            CARDS.Za = 630;
            CARDS.Zb = 5;
            CARDS.Zc = 760;
            CARDS.Zd = 95;
            CARDS.Ka[1] = 10;
            CARDS.Ka[2] = 260;
            CARDS.Ka[3] = 600;
            CARDS.Ka[4] = 200;
            CARDS.Kb[1] = 121;
            CARDS.Kb[2] = 2;
            CARDS.Kb[3] = 121;
            CARDS.Kb[4] = 341;
            CARDS.Kc[1] = 200;
            CARDS.Kc[2] = 540;
            CARDS.Kc[3] = 790;
            CARDS.Kc[4] = 600;
            CARDS.Kd[1] = 217;
            CARDS.Kd[2] = 98;
            CARDS.Kd[3] = 217;
            CARDS.Kd[4] = 437;
            CARDS.Sa[1] = 25;
            CARDS.Sa[2] = 320;
            CARDS.Sa[3] = 615;
            CARDS.Sa[4] = 320;
            CARDS.Sb[1] = 220;
            CARDS.Sb[2] = 102;
            CARDS.Sb[3] = 220;
            CARDS.Sb[4] = 320;
            CARDS.Sc[1] = 185;
            CARDS.Sc[2] = 480;
            CARDS.Sc[3] = 775;
            CARDS.Sc[4] = 480;
            CARDS.Sd[1] = 240;
            CARDS.Sd[2] = 122;
            CARDS.Sd[3] = 240;
            CARDS.Sd[4] = 340;
            CARDS.KnopL = 160;
            CARDS.KnopH = 29;
            CARDS.Knop_i = 695 - CARDS.KnopL / 2;
            CARDS.Knop_j = 345;

            CARDS.Xa = 350;
            CARDS.Xb = 130;
            CARDS.Xc = 450;
            CARDS.Xd = 314;
            CARDS.Ya = 0;
            CARDS.Yb = 0;
            CARDS.Yc = 0;
            CARDS.Yd = 0;

            CARDS.ihod[1] = 289;
            CARDS.ihod[2] = 363;
            CARDS.ihod[3] = 437;
            CARDS.ihod[4] = 363;
            CARDS.jhod[1] = 172;
            CARDS.jhod[2] = 122;
            CARDS.jhod[3] = 172;
            CARDS.jhod[4] = 220;
            CARDS.Ha = 0;
            CARDS.Hb = 0;
            CARDS.Hc = 0;
            CARDS.Hd = 0;
            NAP.Aa = 550;
            NAP.Ab = 24;
            NAP.Ac = 610;
            NAP.Ad = 84;

            // Six button rectangles, each 29 high like KnopH. M spans 320..480 at y 180. Pairs 2/3
            // and 4/5 split that width into 320..390 and 410..480, at y 210 and 240. P spans
            // 320..480 at y 270. Rows are 30 apart, leaving 1 unit between buttons.
            NAP.aBtnM = 320;
            NAP.bBtnM = 180;
            NAP.cBtnM = 480;
            // Each bottom is derived from its own top, so moving a button vertically means
            // changing only its b value.
            NAP.dBtnM = NAP.bBtnM + 29;
            NAP.aBtn2 = 320;
            NAP.bBtn2 = 210;
            NAP.cBtn2 = 390;
            NAP.dBtn2 = NAP.bBtn2 + 29;
            NAP.aBtn3 = 410;
            NAP.bBtn3 = 210;
            NAP.cBtn3 = 480;
            NAP.dBtn3 = NAP.bBtn3 + 29;
            NAP.aBtn4 = 320;
            NAP.bBtn4 = 240;
            NAP.cBtn4 = 390;
            NAP.dBtn4 = NAP.bBtn4 + 29;
            NAP.aBtn5 = 410;
            NAP.bBtn5 = 240;
            NAP.cBtn5 = 480;
            NAP.dBtn5 = NAP.bBtn5 + 29;
            NAP.aBtnP = 320;
            NAP.bBtnP = 270;
            NAP.cBtnP = 480;
            NAP.dBtnP = NAP.bBtnP + 29;

            CARDS.aPopupMenu = CARDS.Ka[2] + 0;
            CARDS.bPopupMenu = CARDS.Kd[2] + 15;
            CARDS.cPopupMenu = CARDS.aPopupMenu + 50;
            CARDS.dPopupMenu = CARDS.bPopupMenu + 44;
            CARDS.aPopupClose = CARDS.Kc[2] - 50;
            CARDS.bPopupClose = CARDS.Kd[2] + 15;
            CARDS.cPopupClose = CARDS.aPopupClose + 50;
            CARDS.dPopupClose = CARDS.bPopupMenu + 44;

            // Each NAP rectangle is converted with ReCOUNT and copied back, so after this branch
            // they hold screen coordinates.
            Result = ReCOUNT(NAP.Aa, NAP.Ab, NAP.Ac, NAP.Ad);
            NAP.Aa = Result[1];
            NAP.Ab = Result[2];
            NAP.Ac = Result[3];
            NAP.Ad = Result[4];
            Result = ReCOUNT(NAP.aBtnM, NAP.bBtnM, NAP.cBtnM, NAP.dBtnM);
            NAP.aBtnM = Result[1];
            NAP.bBtnM = Result[2];
            NAP.cBtnM = Result[3];
            NAP.dBtnM = Result[4];
            Result = ReCOUNT(NAP.aBtn2, NAP.bBtn2, NAP.cBtn2, NAP.dBtn2);
            NAP.aBtn2 = Result[1];
            NAP.bBtn2 = Result[2];
            NAP.cBtn2 = Result[3];
            NAP.dBtn2 = Result[4];
            Result = ReCOUNT(NAP.aBtn3, NAP.bBtn3, NAP.cBtn3, NAP.dBtn3);
            NAP.aBtn3 = Result[1];
            NAP.bBtn3 = Result[2];
            NAP.cBtn3 = Result[3];
            NAP.dBtn3 = Result[4];
            Result = ReCOUNT(NAP.aBtn4, NAP.bBtn4, NAP.cBtn4, NAP.dBtn4);
            NAP.aBtn4 = Result[1];
            NAP.bBtn4 = Result[2];
            NAP.cBtn4 = Result[3];
            NAP.dBtn4 = Result[4];
            Result = ReCOUNT(NAP.aBtn5, NAP.bBtn5, NAP.cBtn5, NAP.dBtn5);
            NAP.aBtn5 = Result[1];
            NAP.bBtn5 = Result[2];
            NAP.cBtn5 = Result[3];
            NAP.dBtn5 = Result[4];
            Result = ReCOUNT(NAP.aBtnP, NAP.bBtnP, NAP.cBtnP, NAP.dBtnP);
            NAP.aBtnP = Result[1];
            NAP.bBtnP = Result[2];
            NAP.cBtnP = Result[3];
            NAP.dBtnP = Result[4];
            // Unlike the other NAP rectangles, the Mast fields are not assigned in this method.
            // They are converted from whatever they hold on entry, so they must already contain
            // design-space values before this branch runs.
            Result = ReCOUNT(NAP.aMast1, NAP.bMast1, NAP.cMast1, NAP.dMast1);
            NAP.aMast1 = Result[1];
            NAP.bMast1 = Result[2];
            NAP.cMast1 = Result[3];
            NAP.dMast1 = Result[4];
            Result = ReCOUNT(NAP.aMast2, NAP.bMast2, NAP.cMast2, NAP.dMast2);
            NAP.aMast2 = Result[1];
            NAP.bMast2 = Result[2];
            NAP.cMast2 = Result[3];
            NAP.dMast2 = Result[4];
            Result = ReCOUNT(NAP.aMast3, NAP.bMast3, NAP.cMast3, NAP.dMast3);
            NAP.aMast3 = Result[1];
            NAP.bMast3 = Result[2];
            NAP.cMast3 = Result[3];
            NAP.dMast3 = Result[4];
            Result = ReCOUNT(NAP.aMast4, NAP.bMast4, NAP.cMast4, NAP.dMast4);
            NAP.aMast4 = Result[1];
            NAP.bMast4 = Result[2];
            NAP.cMast4 = Result[3];
            NAP.dMast4 = Result[4];

        }
        // CardN 88 uses two-entry tables matching CardN 30, a wider element (KnopL 186 at x 590),
        // and CardM 2 and MaxDostE 13 where every other branch uses 6 and 9. It also sets two
        // BRISC positions derived from the screen-space Ya..Yd rectangle.
        if (CARDS.CardN == 88) {
            CARDS.MaxKons = 50;
            CARDS.MaxNet = 2;
            CARDS.MaxDostE = 13;
            CARDS.MaxCardsHand = 4;
            CARDS.CardM = 2;
            GAMES.X_G = 808;
            CARDS.CrushAc = 40;
            GAMES.Index = "indexcrd12.php";
            CARDS0.Index = GAMES.Index;
            CARDS0.UsersReadGameCARDS(GAMES.AcUser.Nick, GAMES.AcUser.Pw, GAMES.AcGameID);
            CARDS.Ta[1] = 43;
            CARDS.Ta[2] = 43;
            CARDS.Tb[1] = 85;
            CARDS.Tb[2] = 270;
            CARDS.Tc[1] = 198;
            CARDS.Tc[2] = 198;
            CARDS.Td[1] = 180;
            CARDS.Td[2] = 365;
            CARDS.Za = 43;
            CARDS.Zb = 195;
            CARDS.Zc = 198;
            CARDS.Zd = 255;
            CARDS.Ka[1] = 150;
            CARDS.Ka[2] = 150;
            CARDS.Kb[1] = 2;
            CARDS.Kb[2] = 341;
            CARDS.Kc[1] = 650;
            CARDS.Kc[2] = 650;
            CARDS.Kd[1] = 98;
            CARDS.Kd[2] = 437;
            CARDS.Sa[1] = 320;
            CARDS.Sa[2] = 320;
            CARDS.Sb[1] = 102;
            CARDS.Sb[2] = 320;
            CARDS.Sc[1] = 480;
            CARDS.Sc[2] = 480;
            CARDS.Sd[1] = 122;
            CARDS.Sd[2] = 340;
            CARDS.KnopL = 186;
            CARDS.KnopH = 29;
            CARDS.Knop_i = 590;
            CARDS.Knop_j = 305;

            CARDS.Xa = 633;
            CARDS.Xb = 114;
            CARDS.Xc = 733;
            CARDS.Xd = 298;
            CARDS.Ya = 320;
            CARDS.Yb = 125;
            CARDS.Yc = 480;
            CARDS.Yd = 300;
            CARDS.Ha = 0;
            CARDS.Hb = 0;
            CARDS.Hc = 0;
            CARDS.Hd = 0;

            // Ya..Yd must be set just above, since ReCOUNT reads them. Only the converted left and
            // top are used, and the CARDS Ya..Yd fields themselves stay in design units.
            Result = ReCOUNT(CARDS.Ya, CARDS.Yb, CARDS.Yc, CARDS.Yd);
            int L1 = Result[1];
            int L2 = Result[2];
            // The BRISC points are offsets from that screen origin, using CARDS.WCard, CARDS.HCard
            // and P. For example, with L1 320, L2 125, KK 1, WCard 70 and HCard 100, xHod is 400
            // and 325 and yHod is 135 and 215.
            BRISC.xHod[1] = L1 + CARDS.WCard + P(10);
            BRISC.xHod[2] = L1 + P(5);
            BRISC.yHod[1] = L2 + P(10);
            BRISC.yHod[2] = L2 + CARDS.HCard - P(10);
            CARDS.aPopupMenu = 94;
            CARDS.bPopupMenu = 30;
            CARDS.cPopupMenu = CARDS.aPopupMenu + 50;
            CARDS.dPopupMenu = CARDS.bPopupMenu + 44;

            CARDS.aPopupClose = 656;
            CARDS.bPopupClose = 30;
            CARDS.cPopupClose = CARDS.aPopupClose + 50;
            CARDS.dPopupClose = CARDS.bPopupMenu + 44;
        }


        // Every path reaches this line, so the method always returns true. A CardN with no branch
        // here leaves all shared fields as they were.
        return true;
    }
}
