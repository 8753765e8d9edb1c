package ru.solberen.punch36;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import ru.solberen.units.CARDS;
import ru.solberen.units.CARDS0;
import ru.solberen.units.GAMES;

public class MainActivity extends Activity {

    public class GraphicsView extends View {
        int Hi;
        int Wi;

        // Account pages: 22 - game info, 23 - top 10 rating, 24 - DiDs balance and licence
        public Bitmap DrawAccount(Bitmap AcBit, int jj) {
            int i;
            int j;
            int UR;
            int DR;
            int YPrinC;
            int YPrinR;
            Boolean InfoGGood;

            Canvas canvas;
            // Images and frames below are drawn into AcBit through this canvas, while text and
            // gradients go into whatever bitmap the GAMES and CARDS calls return. Both land on one
            // image only when those calls draw into the bitmap they are given and return it.
            canvas = new Canvas(AcBit);

            Paint paint = new Paint();

            paint.setAntiAlias(true);
            paint.setDither(true);
            paint.setFilterBitmap(true);

            int[] XR = new int[10];

            P(90);
            P(55);
            P(38);
            P(55);

            Bitmap.createBitmap(Wi, Hi, Bitmap.Config.ARGB_8888);
            Bitmap bit1 = BitmapFactory.decodeResource(getResources(), R.drawable.bg);

            // The background is stretched to the full Wi x Hi and drawn first, so everything later
            // lies on top of it.
            canvas.drawBitmap(bit1, null, new Rect(0, 0, Wi, Hi), paint);

            Bitmap ResBit = GAMES.MyWrite3D(AcBit, GetStr("L_AcClub1_", CARDS.W_L), P(30), 0xFFFFFF00, 0, Wi, P(30), (byte) 4);

                    // Page arrows follow from the page number. 22 gets only the right arrow, 23
                    // gets both and 24 gets only the left one.
                    if (jj >= 22)
                    {
                        Bitmap.createBitmap(CARDS.cBtnPr - CARDS.aBtnPr, CARDS.dBtnPr - CARDS.bBtnPr, Bitmap.Config.ARGB_8888);
                        Bitmap bit2 = BitmapFactory.decodeResource(getResources(), R.drawable.accl);
                        canvas.drawBitmap(bit2, null, new Rect(CARDS.aBtnPr, CARDS.bBtnPr, CARDS.cBtnPr, CARDS.dBtnPr), paint);
                    }

                    if (jj <= 23)
                    {
                        Bitmap.createBitmap(CARDS.cBtnNe - CARDS.aBtnNe, CARDS.dBtnNe - CARDS.bBtnNe, Bitmap.Config.ARGB_8888);
                        Bitmap bit2 = BitmapFactory.decodeResource(getResources(), R.drawable.accr);
                        canvas.drawBitmap(bit2, null, new Rect(CARDS.aBtnNe, CARDS.bBtnNe, CARDS.cBtnNe, CARDS.dBtnNe), paint);
                    }

                    if (jj == 22)
                    {
                        XR[0] = P(10);
                        XR[1] = Wi / 2;
                        XR[2] = Wi - P(10);

                        UR = P(70);
                        DR = P(33);

                        YPrinC = P(23);
                        YPrinR = P(30);

                        CARDS0.UsersReadGameCARDS(GAMES.AcUser.Nick, GAMES.AcUser.Pw, GAMES.AcGameID);

                        InfoGGood = false;

                        if (CARDS0.WTGood) {
                            InfoGGood = true;
                        }

                        Boolean InfoGGood2 = false;
                        String Place = "-";

                        if (InfoGGood) {
                            Place = GAMES.UsersReadPlace(CARDS0.AcGame.Rating, GAMES.AcGameID);

                            if (GAMES.WTGood) {
                                // This runs only after GAMES.WTGood reports a successful read.
                                // parseInt still throws NumberFormatException if Place is not a
                                // plain integer. When either read fails, Place stays "-" and is
                                // shown as is.
                                CARDS0.AcGame.Place = Integer.parseInt(Place);
                                InfoGGood2 = true;
                            }
                        }

                        ResBit = GAMES.MyWrite3D(ResBit, GetStr("L_AcInfoG_", CARDS.W_L), P(24), 0xFFFFFF00, 0, Wi, P(55), (byte) 4);

                        // There are nine rows, 0 to 8. Row i spans UR + DR * i to UR + DR * (i +
                        // 1), so the table ends at UR + 9 * DR. Odd and even rows get different
                        // gradient colours.
                        for (i = 0; i <= 8; i++) {
                            if (i % 2 == 1)
                                GAMES.Gradient(ResBit, 0xFF, 0x64, 0x64, 0xFF, 0xFF, 0xFF, XR[0], UR + DR * i, XR[2], UR + DR * (i + 1));
                            if (i % 2 == 0)
                                GAMES.Gradient(ResBit, 0xFF, 0xFF, 0x64, 0xFF, 0xFF, 0xFF, XR[0], UR + DR * i, XR[2], UR + DR * (i + 1));

                            paint.setColor(Color.argb(0xFF, 0x80, 0, 0));
                            paint.setStyle(Paint.Style.STROKE);
                            for (j = 0; j <= 1; j++) {
                                // The extra pixel on the right and bottom makes the frames of
                                // neighbouring cells overlap, so shared borders are not drawn
                                // twice side by side.
                                canvas.drawRect(XR[j], UR + DR * i, XR[j + 1] + 1, UR + DR * (i + 1) + 1, paint);
                            }

                            paint.setStyle(Paint.Style.FILL);

                            if (i == 0)
                                ResBit = GAMES.MyWrite3D(ResBit, GetStr("L_AcGame_", CARDS.W_L) + ":", P(24), 0xFFFF0000, XR[0] + YPrinR, XR[1], UR + DR * i + YPrinC, (byte) 5);
                            if (i == 0)
                                ResBit = GAMES.MyWrite3D(ResBit, CARDS.GetNameOfGame(CARDS.CardN, CARDS.W_L, MainActivity.this, MainActivity.this.getPackageName()), P(24), 0xFFFF0000, XR[1], XR[2] - YPrinR, UR + DR * i + YPrinC, (byte) 6);
                            if (i == 1)
                                ResBit = GAMES.MyWrite3D(ResBit, GetStr("L_AcPlayer_", CARDS.W_L) + ":", P(24), 0xFFFF0000, XR[0] + YPrinR, XR[1], UR + DR * i + YPrinC, (byte) 5);
                            if (i == 2)
                                ResBit = GAMES.MyWrite3D(ResBit, GetStr("L_AcRating_", CARDS.W_L) + ":", P(24), 0xFFFF0000, XR[0] + YPrinR, XR[1], UR + DR * i + YPrinC, (byte) 5);
                            if (i == 3)
                                ResBit = GAMES.MyWrite3D(ResBit, GetStr("L_AcPlace_", CARDS.W_L) + ":", P(24), 0xFFFF0000, XR[0] + YPrinR, XR[1], UR + DR * i + YPrinC, (byte) 5);
                            if (i == 4)
                                ResBit = GAMES.MyWrite3D(ResBit, GetStr("L_AcKons_", CARDS.W_L) + ":", P(24), 0xFFFF0000, XR[0] + YPrinR, XR[1], UR + DR * i + YPrinC, (byte) 5);
                            if (i == 5)
                                ResBit = GAMES.MyWrite3D(ResBit, GetStr("L_AcBest_", CARDS.W_L) + ":", P(24), 0xFFFF0000, XR[0] + YPrinR, XR[1], UR + DR * i + YPrinC, (byte) 5);
                            if (i == 6)
                                ResBit = GAMES.MyWrite3D(ResBit, GetStr("L_AcZikls_", CARDS.W_L) + ":", P(24), 0xFFFF0000, XR[0] + YPrinR, XR[1], UR + DR * i + YPrinC, (byte) 5);
                            if (i == 7)
                                ResBit = GAMES.MyWrite3D(ResBit, GetStr("L_AcCurrKon_", CARDS.W_L) + ":", P(24), 0xFFFF0000, XR[0] + YPrinR, XR[1], UR + DR * i + YPrinC, (byte) 5);
                            if (i == 8)
                                ResBit = GAMES.MyWrite3D(ResBit, GetStr("L_AcCurrSco_", CARDS.W_L) + ":", P(24), 0xFFFF0000, XR[0] + YPrinR, XR[1], UR + DR * i + YPrinC, (byte) 5);

                            // Nick must not be null here. Values are drawn only when AcOpen is at
                            // least 2, the card read succeeded and the nick is not empty.
                            boolean HasNick = !GAMES.AcUser.Nick.equals("");
                            boolean ShowData = InfoGGood & HasNick;

                            if (GAMES.AcOpen >= 2 & ShowData) {
                                if (i == 1)
                                    ResBit = GAMES.MyWrite3D(ResBit, GAMES.AcUser.Nick, P(24), 0xFFFF0000, XR[1], XR[2] - YPrinR, UR + DR * i + YPrinC, (byte) 6);
                                if (i == 2)
                                    ResBit = GAMES.MyWrite3D(ResBit, GAMES.PlusZero2(CARDS0.AcGame.Rating), P(24), 0xFFFF0000, XR[1], XR[2] - YPrinR, UR + DR * i + YPrinC, (byte) 6);
                                if (i == 3)
                                    ResBit = GAMES.MyWrite3D(ResBit, Place, P(24), 0xFFFF0000, XR[1], XR[2] - YPrinR, UR + DR * i + YPrinC, (byte) 6);
                                if (i == 4)
                                    ResBit = GAMES.MyWrite3D(ResBit, CARDS0.AcGame.Kon + "", P(24), 0xFFFF0000, XR[1], XR[2] - YPrinR, UR + DR * i + YPrinC, (byte) 6);
                                if (i == 5)
                                    ResBit = GAMES.MyWrite3D(ResBit, CARDS0.AcGame.Best + "", P(24), 0xFFFF0000, XR[1], XR[2] - YPrinR, UR + DR * i + YPrinC, (byte) 6);
                                if (i == 6)
                                    ResBit = GAMES.MyWrite3D(ResBit, CARDS0.AcGame.Sessions + "", P(24), 0xFFFF0000, XR[1], XR[2] - YPrinR, UR + DR * i + YPrinC, (byte) 6);
                                if (i == 7)
                                    ResBit = GAMES.MyWrite3D(ResBit, CARDS0.AcGame.KonL + "", P(24), 0xFFFF0000, XR[1], XR[2] - YPrinR, UR + DR * i + YPrinC, (byte) 6);
                                if (i == 8)
                                    ResBit = GAMES.MyWrite3D(ResBit, CARDS0.AcGame.Score + "", P(24), 0xFFFF0000, XR[1], XR[2] - YPrinR, UR + DR * i + YPrinC, (byte) 6);
                            }
                            // If either the card read or the place read failed, every row except
                            // the game-name row gets "No Connect" in its value column. This
                            // happens even when the value itself was already drawn there.
                            if (i > 0 & !InfoGGood2) {
                                ResBit = GAMES.MyWrite3D(ResBit, "No Connect", P(24), 0xFFFF0000, XR[1], XR[2] - YPrinR, UR + DR * i + YPrinC, (byte) 6);
                            }
                        }
                    }

                    if (jj == 23)
                    {
                        // Seven column edges give six columns: number, nick, country ("C" in the
                        // header), sex, city and rating.
                        XR[0] = P(10);
                        XR[1] = P(50);
                        XR[2] = P(220);
                        XR[3] = P(400);
                        XR[4] = P(440);
                        XR[5] = P(620);
                        XR[6] = Wi - P(10);

                        UR = P(70);
                        DR = P(28);

                        YPrinC = P(20);
                        YPrinR = P(8);

                        GAMES.UsersReadTop10(GAMES.AcGameID);

                        InfoGGood = false;
                        if (GAMES.WTGood) {
                            InfoGGood = true;
                        }

                        ResBit = GAMES.MyWrite3D(ResBit, GetStr("L_AcTop10R_", CARDS.W_L), P(24), 0xFFFFFF00, 0, Wi, P(55), (byte) 4);
                        // Row 0 is the header and rows 1 to 10 are the ranks. AcTop10 is indexed
                        // by rank, so it must hold at least 11 entries. Entry 0 is never read
                        // here.
                        for (i = 0; i <= 10; i++) {
                            if (i == 0)
                                GAMES.Gradient(ResBit, 0xFF, 0x64, 0x64, 0xFF, 0xFF, 0xFF, XR[0], UR + DR * i, XR[6], UR + DR * (i + 1));
                            if (i > 0 & i % 2 == 1)
                                GAMES.Gradient(ResBit, 0x64, 0xFF, 0x64, 0xFF, 0xFF, 0xFF, XR[0], UR + DR * i, XR[6], UR + DR * (i + 1));
                            if (i > 0 & i % 2 == 0)
                                GAMES.Gradient(ResBit, 0xFF, 0xFF, 0x64, 0xFF, 0xFF, 0xFF, XR[0], UR + DR * i, XR[6], UR + DR * (i + 1));

                            paint.setColor(Color.argb(0xFF, 0x80, 0, 0));
                            paint.setStyle(Paint.Style.STROKE);
                            for (j = 0; j <= 5; j++) {
                                canvas.drawRect(XR[j], UR + DR * i, XR[j + 1] + 1, UR + DR * (i + 1) + 1, paint);
                            }

                            paint.setStyle(Paint.Style.FILL);

                            if (i == 0) {
                                ResBit = GAMES.MyWrite(ResBit, "\u2116", P(20), Color.argb(0xFF, 0x80, 0, 0), XR[0], XR[1], UR + DR * i + YPrinC, (byte) 4);
                                ResBit = GAMES.MyWrite(ResBit, GetStr("L_Ac1Nick_", CARDS.W_L), P(20), Color.argb(0xFF, 0x80, 0, 0), XR[1], XR[2], UR + DR * i + YPrinC, (byte) 4);
                                ResBit = GAMES.MyWrite(ResBit, "C", P(20), Color.argb(0xFF, 0x80, 0, 0), XR[2], XR[3], UR + DR * i + YPrinC, (byte) 4);
                                ResBit = GAMES.MyWrite(ResBit, GetStr("L_Ac1Sex_", CARDS.W_L), P(20), Color.argb(0xFF, 0x80, 0, 0), XR[3], XR[4], UR + DR * i + YPrinC, (byte) 4);
                                ResBit = GAMES.MyWrite(ResBit, GetStr("L_Ac1City_", CARDS.W_L), P(20), Color.argb(0xFF, 0x80, 0, 0), XR[4], XR[5], UR + DR * i + YPrinC, (byte) 4);
                                ResBit = GAMES.MyWrite(ResBit, GetStr("L_AcRating_", CARDS.W_L), P(20), Color.argb(0xFF, 0x80, 0, 0), XR[5], XR[6], UR + DR * i + YPrinC, (byte) 4);
                            }

                            // The & binds tighter than &&, so for every rank row the Nick of
                            // AcTop10[i] is read even when the top-10 read failed. Entries 1 to 10
                            // must therefore never be null.
                            if (i >= 1 && !GAMES.AcTop10[i].Nick.equals("") & InfoGGood) {
                                ResBit = GAMES.MyWrite(ResBit, i + ".", P(20), 0xFFFF0000, XR[0], XR[1], UR + DR * i + YPrinC, (byte) 4);
                                // Text drawn with mode 5 starts YPrinR past its left edge. Mode 6
                                // texts stop short of their right edge: the rating column stops
                                // P(10) short of the table border.
                                ResBit = GAMES.MyWrite(ResBit, GAMES.AcTop10[i].Nick, P(20), 0xFFFF0000, XR[1] + YPrinR, XR[2], UR + DR * i + YPrinC, (byte) 5);
                                ResBit = GAMES.MyWrite(ResBit, GAMES.AcTop10[i].Country, P(20), 0xFFFF0000, XR[2] + YPrinR, XR[3], UR + DR * i + YPrinC, (byte) 5);
                                ResBit = GAMES.MyWrite(ResBit, GAMES.AcTop10[i].Sex, P(20), 0xFFFF0000, XR[3], XR[4], UR + DR * i + YPrinC, (byte) 4);
                                ResBit = GAMES.MyWrite(ResBit, GAMES.AcTop10[i].City, P(20), 0xFFFF0000, XR[4] + YPrinR, XR[5], UR + DR * i + YPrinC, (byte) 5);
                                ResBit = GAMES.MyWrite(ResBit, GAMES.PlusZero2(GAMES.AcTop10[i].Rating), P(20), 0xFFFF0000, XR[5], XR[6] - P(10), UR + DR * i + YPrinC, (byte) 6);
                            }

                            if (i >= 1 & !InfoGGood) {
                                ResBit = GAMES.MyWrite(ResBit, "No Connect", P(20), 0xFFFF0000, XR[1], XR[2], UR + DR * i + YPrinC, (byte) 6);
                            }
                        }
                    }

                    if (jj == 24)
                    {
                        Bitmap.Config conf = Bitmap.Config.ARGB_8888;
                        ResBit = GAMES.MyWrite3D(ResBit, "DiDs", P(24), 0xFFFFFF00, 0, Wi, P(55), (byte) 4);

                        Bitmap.createBitmap(P(64), P(64), conf);
                        Bitmap bDiDs1 = BitmapFactory.decodeResource(getResources(), R.drawable.dids1);
                        canvas.drawBitmap(bDiDs1, null, new Rect(P(30), P(85), P(30) + P(64), P(85) + P(64)), paint);

                        Bitmap.createBitmap(P(160), P(160), conf);
                        Bitmap bDiDs = BitmapFactory.decodeResource(getResources(), R.drawable.dids2);
                        canvas.drawBitmap(bDiDs, null, new Rect(Wi / 2 - P(80), P(85), Wi / 2 + P(80), P(85) + P(160)), paint);

                        ResBit = GAMES.MyWrite3D(ResBit, GAMES.AcUser.R04 + "", P(44), 0xFFFFFF00, 0, Wi, P(170), (byte) 4);

                            // Buying needs all of these: a nonzero price, a balance R04 at least
                            // equal to the price, AcOpen of at least 2, and no licence already
                            // online. Topping up needs only AcOpen of at least 2. Both buttons are
                            // always drawn, and these flags go in as their last argument.
                            boolean Enough = GAMES.AcUser.R04 >= GAMES.Price;
                            boolean Cu = GAMES.Price != 0 & Enough & GAMES.AcOpen >= 2;
                            Boolean CanBuy = !GAMES.LicOnLine & Cu;
                            Boolean CanTopUp = GAMES.AcOpen >= 2;

                            ResBit = CARDS.DrawButton(ResBit, CARDS.aAcDiDs1, CARDS.bAcDiDs1, CARDS.cAcDiDs1, CARDS.dAcDiDs1, GetStr("L_AcPopol_", CARDS.W_L), "", "", "red", 0, CanTopUp);

                            ResBit = CARDS.DrawButton(ResBit, CARDS.aAcDiDs2, CARDS.bAcDiDs2, CARDS.cAcDiDs2, CARDS.dAcDiDs2, GetStr("L_AcBuyLic_", CARDS.W_L), "", "", "red", 0, CanBuy);

                            String GMN = CARDS.GetNameOfGame(CARDS.CardN, CARDS.W_L, MainActivity.this, MainActivity.this.getPackageName());

                            // At most one of these three lines is written at P(370). The online
                            // licence wins, then a positive price, then a zero price. A negative
                            // price with no licence leaves the line empty.
                            if (GAMES.LicOnLine)
                                ResBit = GAMES.MyWrite(ResBit, GetStr("L_AcDiDsBuyLic2_", CARDS.W_L) + " (" + GMN + ")", P(24), 0xFFFFFF00, 0, Wi, P(370), (byte) 4);

                            if (!GAMES.LicOnLine & GAMES.Price > 0)
                                ResBit = GAMES.MyWrite(ResBit, GetStr("L_AcDiDsLicSt_", CARDS.W_L) + " " + GAMES.Price + " DiDs" + " (" + GMN + ")", P(24), 0xFFFFFF00, 0, Wi, P(370), (byte) 4);

                            if (!GAMES.LicOnLine & GAMES.Price == 0)
                                ResBit = GAMES.MyWrite(ResBit, GetStr("L_AcDiDsLicRd_", CARDS.W_L), P(24), 0xFFFFFF00, 0, Wi, P(370), (byte) 4);
                    }


            // The Ok button is drawn last on every page, so it sits above anything drawn in the
            // same area.
            ResBit = CARDS.DrawButton(ResBit, CARDS.aBtnAc, CARDS.bBtnAc, CARDS.cBtnAc, CARDS.dBtnAc, "Ok", "", "", "red", 0, true);

            return ResBit;

        }

    }

}
