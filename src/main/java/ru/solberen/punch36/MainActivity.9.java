package ru.solberen.punch36;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import ru.solberen.units.CARDS;
import ru.solberen.units.GAMES;

public class MainActivity extends Activity  {

    /**
     * Text shown in place of server data whenever a read leaves WTGood false.
     */
    String NOCONNECT0 = "No Connect";

    public class GraphicsView extends View {

        int Wi;
        int Hi;
        byte N_G=95;

        int xBtnEr = 0;
        int yBtnEr = 0;
        public Bitmap DrawError(Bitmap BMIn)
        {
            // The 190-wide button is centred in absolute pixels, not through P(). For Wi=480 it
            // spans x 145..335 and y 120..149. The corner stays in fields after the call.
            xBtnEr = (Wi-190)/2;
            yBtnEr = 90+30;
            Canvas c=new Canvas(BMIn);
            Paint p=new Paint();
            p.setAntiAlias(true);	// включаем сглаживание
            p.setDither(true);
            p.setFilterBitmap(true);
            // The background is stretched over the whole Wi x Hi area first, which covers whatever
            // was drawn before.
            c.drawBitmap(CARDS.BMBG,null,new Rect(0,0,Wi,Hi),p);
            String S1=getString(
                    getResources().getIdentifier("error1", "string", getPackageName()));
            BMIn = GAMES.MyWrite(BMIn,S1, 14,Color.YELLOW, 0, Wi, 30, (byte)1);
            String S2=getString(
                    getResources().getIdentifier("error2", "string", getPackageName()));
            BMIn = GAMES.MyWrite(BMIn,S2, 14,Color.YELLOW, 0, Wi, 55, (byte)1);
            String S3=getString(
                    getResources().getIdentifier("error3", "string", getPackageName()));
            BMIn = GAMES.MyWrite(BMIn,S3, 14,Color.YELLOW, 0, Wi, 80, (byte)1);
            BMIn =CARDS.DrawButton(BMIn, xBtnEr, yBtnEr, xBtnEr+190, yBtnEr+29,
                    "Ok","", "","red", 0, true);
            return(BMIn);
        }
        public Bitmap DrawStat(Bitmap BMIn,byte State)
        {
            Canvas c=new Canvas(BMIn);
            Paint p=new Paint();
            p.setAntiAlias(true);	// включаем сглаживание
            p.setDither(true);
            p.setFilterBitmap(true);
            c.drawBitmap(CARDS.BMBG,null,new Rect(0,0,Wi,Hi),p);

            Matrix matrix = new Matrix();
            matrix.postRotate(90);
            // The scroll image is rotated 90 degrees into a fresh copy each call. The copy is
            // recycled right after drawing, so it must not be kept.
            Bitmap Sv = Bitmap.createBitmap(CARDS.BMSvitok, 0, 0, CARDS.BMSvitok.getWidth(), CARDS.BMSvitok.getHeight(), matrix, true);
            c.drawBitmap(Sv,null,new Rect(CARDS.aWTSv,CARDS.bWTSv,CARDS.cWTSv,CARDS.dWTSv),p);
            Sv.recycle();

            c.drawBitmap(CARDS.BMStat,null,new Rect(CARDS.aWTSv+P(30),CARDS.bWTSv+P(30),
                    CARDS.aWTSv+P(30)+P(40),CARDS.bWTSv+P(30)+P(40)),p);
            BMIn=GAMES.MyWrite3D(BMIn, "WORLD STATS", P(30), Color.RED, 0, Wi, P(110), (byte)4);
            int w=CARDS.cWTSv-P(130)-P(40);
            // The card icon's left edge is at cWTSv-P(170), giving a P(40) square that ends P(130)
            // short of the scroll's right edge.
            BMIn =CARDS.DrawIcon(BMIn, w, CARDS.bWTSv+P(30), P(40), CARDS.CardN,MainActivity.this,MainActivity.this.getPackageName());
            if (State==1)
            {
                // State 1 only shows the waiting clock; nothing is read from the server.
                c.drawBitmap(CARDS.BMClock,null,new Rect(Wi/2-P(15),P(200),Wi/2+P(15),P(200)+P(30)),p);
            }
            if (State==2)
            {
                // STAT1 and STAT2 come from a read made with GAMES.X_G temporarily set to N_G.
                // They are copied before X_G is restored and the second read can overwrite them.
                // The other figures and WTGood come from the second read only.
                int SaveXG=GAMES.X_G;

                GAMES.X_G=N_G;
                GAMES.ServerReadStat();
                int STAT1=GAMES.Stat1;
                int STAT2=GAMES.Stat2;
                // Restore X_G before the second read so the remaining stats, and later calls, use
                // the original value again.
                GAMES.X_G=SaveXG;

                GAMES.ServerReadStat();
                if (GAMES.WTGood)
                {
                    // The eight label rows and the value rows below share the same y positions:
                    // bWTSv+P(112) up to P(266) in steps of P(22). Labels start at aWTSv+P(100);
                    // values end at cWTSv-P(115).
                    BMIn = GAMES.MyWrite(BMIn, GetStr("L_Stat1_", CARDS.W_L), P(16), Color.RED, CARDS.aWTSv + P(100), Wi, CARDS.bWTSv+P(112), (byte) 5);
                    BMIn = GAMES.MyWrite(BMIn, GetStr("L_Stat2_", CARDS.W_L), P(16), Color.RED, CARDS.aWTSv + P(100), Wi, CARDS.bWTSv+P(134), (byte) 5);
                    BMIn = GAMES.MyWrite(BMIn, GetStr("L_Stat3_", CARDS.W_L), P(16), Color.argb(255,0,128,0), CARDS.aWTSv + P(100), Wi, CARDS.bWTSv+P(156), (byte) 5);
                    BMIn = GAMES.MyWrite(BMIn, GetStr("L_Stat4_", CARDS.W_L), P(16), Color.argb(255,0,128,0), CARDS.aWTSv + P(100), Wi, CARDS.bWTSv+P(178), (byte) 5);
                    BMIn = GAMES.MyWrite(BMIn, GetStr("L_Stat5_", CARDS.W_L), P(16), Color.BLUE, CARDS.aWTSv + P(100), Wi, CARDS.bWTSv+P(200), (byte) 5);
                    BMIn = GAMES.MyWrite(BMIn, GetStr("L_Stat6_", CARDS.W_L), P(16), Color.BLUE, CARDS.aWTSv + P(100), Wi, CARDS.bWTSv+P(222), (byte) 5);
                    BMIn = GAMES.MyWrite(BMIn, GetStr("L_Stat7_", CARDS.W_L), P(16), Color.BLUE, CARDS.aWTSv + P(100), Wi, CARDS.bWTSv+P(244), (byte) 5);
                    BMIn = GAMES.MyWrite(BMIn, GetStr("L_Stat8_", CARDS.W_L), P(16), Color.BLUE, CARDS.aWTSv + P(100), Wi, CARDS.bWTSv+P(266), (byte) 5);

                    BMIn = GAMES.MyWrite(BMIn, STAT1 + "", P(16), Color.RED, 0, CARDS.cWTSv - P(115), CARDS.bWTSv+P(112), (byte) 6);
                    BMIn = GAMES.MyWrite(BMIn, STAT2 + "", P(16), Color.RED, 0, CARDS.cWTSv - P(115), CARDS.bWTSv+P(134), (byte) 6);
                    BMIn = GAMES.MyWrite(BMIn, GAMES.Stat3 + "", P(16), Color.argb(255,0,128,0), 0, CARDS.cWTSv - P(115), CARDS.bWTSv+P(156), (byte) 6);
                    BMIn = GAMES.MyWrite(BMIn, GAMES.Stat4, P(16), Color.argb(255,0,128,0), 0, CARDS.cWTSv - P(115), CARDS.bWTSv+P(178), (byte) 6);
                    // Stat entries 1 to 4 are shown; index 0 is not read here.
                    BMIn = GAMES.MyWrite(BMIn, GAMES.Stat[1] + "", P(16), Color.BLUE, 0, CARDS.cWTSv - P(115), CARDS.bWTSv+P(200), (byte) 6);
                    BMIn = GAMES.MyWrite(BMIn, GAMES.Stat[2] + "", P(16), Color.BLUE, 0, CARDS.cWTSv - P(115), CARDS.bWTSv+P(222), (byte) 6);
                    BMIn = GAMES.MyWrite(BMIn, GAMES.Stat[3] + "", P(16), Color.BLUE, 0, CARDS.cWTSv - P(115), CARDS.bWTSv+P(244), (byte) 6);
                    BMIn = GAMES.MyWrite(BMIn, GAMES.Stat[4] + "", P(16), Color.BLUE, 0, CARDS.cWTSv - P(115), CARDS.bWTSv+P(266), (byte) 6);

                    // The last argument follows OWasLike, so the button is drawn in the opposite
                    // state once a like has been recorded.
                    BMIn = CARDS.DrawButton(BMIn,CARDS.aBtnLike, CARDS.bBtnLike, CARDS.cBtnLike, CARDS.dBtnLike,
                            GetStr("L_Like_", CARDS.W_L), "", "", "red", 0, !CARDS.OWasLike);
                }
                else
                {
                    // When the read fails, only this line is drawn, in place of all stats rows and
                    // the like button.
                    BMIn = GAMES.MyWrite(BMIn, NOCONNECT0, P(20), Color.RED, 0, Wi, CARDS.bWTSv+P(170), (byte) 1);
                }
            }
            return(BMIn);
        }
        public Bitmap DrawReadWT(Bitmap BMIn,byte State)
        {
            int XSch;
            int YSch;
            String S;
            Bitmap BM=null;
            Canvas c=new Canvas(BMIn);
            Paint p=new Paint();
            p.setAntiAlias(true);	// включаем сглаживание
            p.setDither(true);
            p.setFilterBitmap(true);
            c.drawBitmap(CARDS.BMBG,null,new Rect(0,0,Wi,Hi),p);

            Matrix matrix = new Matrix();
            matrix.postRotate(90);
            Bitmap Sv = Bitmap.createBitmap(CARDS.BMSvitok, 0, 0, CARDS.BMSvitok.getWidth(), CARDS.BMSvitok.getHeight(), matrix, true);
            c.drawBitmap(Sv,null,new Rect(CARDS.aWTSv,CARDS.bWTSv,CARDS.cWTSv,CARDS.dWTSv),p);
            Sv.recycle();

            // The card icon is placed at aWTSv+P(165), with its bottom P(20) above the scroll's
            // bottom edge.
            BMIn=CARDS.DrawIcon(BMIn, CARDS.aWTSv+P(165), CARDS.dWTSv-P(20)-P(40), P(40), CARDS.CardN,MainActivity.this,MainActivity.this.getPackageName());



            // Any ShowWindows value other than 1, 2 or 3 falls back to 2, so exactly one of the
            // three frames below is always drawn.
            if ((GAMES.ShowWindows!=1)&(GAMES.ShowWindows!=2)&(GAMES.ShowWindows!=3)) GAMES.ShowWindows=2;
            // The three icon rectangles are written to shared CARDS fields rather than locals, so
            // they are recomputed on every draw. Each is a P(40) square whose top is at
            // bWTSv+P(50).
            CARDS.aReadWTLo = CARDS.aWTSv+P(175)-P(40);
            CARDS.bReadWTLo = CARDS.bWTSv+P(50);
            CARDS.cReadWTLo = CARDS.aWTSv+P(175);
            CARDS.dReadWTLo = CARDS.bWTSv+P(50)+P(40);
            CARDS.aReadWTAn = CARDS.cWTSv-P(175)-P(40);
            CARDS.bReadWTAn = CARDS.bWTSv+P(50);
            CARDS.cReadWTAn = CARDS.cWTSv-P(175);
            CARDS.dReadWTAn = CARDS.bWTSv+P(50)+P(40);
            CARDS.aReadWTAc = CARDS.cWTSv-P(125)-P(40);
            CARDS.bReadWTAc = CARDS.bWTSv+P(50);
            CARDS.cReadWTAc = CARDS.cWTSv-P(125);
            CARDS.dReadWTAc = CARDS.bWTSv+P(50)+P(40);
            // Each icon is decoded, drawn, and recycled straight away, so no decoded copy outlives
            // this call.
            BM=BitmapFactory.decodeResource(getResources(), R.drawable.medal3);
            c.drawBitmap(BM,null,new Rect(CARDS.aReadWTLo,CARDS.bReadWTLo,CARDS.cReadWTLo,CARDS.dReadWTLo),p);
            BM.recycle();
            BM=BitmapFactory.decodeResource(getResources(), R.drawable.and128);
            c.drawBitmap(BM,null,new Rect(CARDS.aReadWTAn,CARDS.bReadWTAn,CARDS.cReadWTAn,CARDS.dReadWTAn),p);
            BM.recycle();
            BM=BitmapFactory.decodeResource(getResources(), R.drawable.starac128);
            c.drawBitmap(BM,null,new Rect(CARDS.aReadWTAc,CARDS.bReadWTAc,CARDS.cReadWTAc,CARDS.dReadWTAc),p);
            BM.recycle();

            // Рамка вокруг выбранной таблицы
            RectF oval;
            p.setStyle(Paint.Style.STROKE);
                p.setColor(Color.RED);
                p.setStrokeWidth(P(2));
            if (GAMES.ShowWindows==1)
            {
                oval = new RectF(CARDS.aReadWTLo-P(3),CARDS.bReadWTLo-P(3),CARDS.cReadWTLo+P(3),CARDS.dReadWTLo+P(3));
                c.drawRoundRect(oval, P(5), P(5), p);

            }

            if (GAMES.ShowWindows==2)
            {
                oval = new RectF(CARDS.aReadWTAn-P(3),CARDS.bReadWTAn-P(3),CARDS.cReadWTAn+P(3),CARDS.dReadWTAn+P(3));
                c.drawRoundRect(oval, P(5), P(5), p);
            }
            if (GAMES.ShowWindows==3)
            {
                oval = new RectF(CARDS.aReadWTAc-P(3),CARDS.bReadWTAc-P(3),CARDS.cReadWTAc+P(3),CARDS.dReadWTAc+P(3));
                c.drawRoundRect(oval, P(5), P(5), p);
            }

            // Value 1 shows the locally stored top three; 2 and 3 show a table read from the
            // server.
            if (GAMES.ShowWindows!=1)
            {
                // Only the clock, globe and title are drawn while waiting; the server is not
                // queried in this state.
                if (State==1)		// ожидание ответа
                {
                    c.drawBitmap(CARDS.BMClock,null,new Rect(Wi/2-P(15),P(200),Wi/2+P(15),P(200)+P(30)),p);
                    XSch=CARDS.aWTSv+P(20);
                    YSch=CARDS.bWTSv+P(20);
                    c.drawBitmap(CARDS.BMWTEarth,null,
                            new Rect(XSch,YSch,XSch+P(60),YSch+P(60)),p);

                    BMIn=GAMES.MyWrite3D(BMIn, "WORLD TOP TEN", P(30), Color.BLUE, 0, Wi, P(110), (byte)4);
                }

                if (State==2)
                {
                    // ServerReadKols runs before ServerReadTop10. WTGood is tested after each
                    // call, so the count line and the table can fail independently.
                    S=GAMES.ServerReadKols(GAMES.ShowWindows);
                    if (GAMES.WTGood)
                    {
                        XSch = 20;
                        YSch = CARDS.bWTSv+P(320);
                        S = getString(
                                getResources().getIdentifier("L_WTAll_"+CARDS.W_L, "string", getPackageName()))+" "+S;
                        // XSch goes in the same argument slot as the text size in the other
                        // MyWrite calls.
                        BMIn=GAMES.MyWrite(BMIn, S, P(XSch), Color.MAGENTA, 0, Wi, YSch,(byte)1);
                    }
                    if (!GAMES.WTGood)
                    {
                        XSch = 20;
                        YSch = CARDS.bWTSv+P(320);
                        BMIn=GAMES.MyWrite(BMIn, NOCONNECT0, P(XSch), Color.MAGENTA, 0, Wi, YSch,(byte)1);
                    }
                    XSch = CARDS.aWTSv+P(20);
                    YSch = CARDS.bWTSv+P(20);
                    c.drawBitmap(CARDS.BMWTEarth,null,
                            new Rect(XSch,YSch,XSch+P(60),YSch+P(60)),p);

                    BMIn=GAMES.MyWrite3D(BMIn, "WORLD TOP TEN", P(30), Color.BLUE, 0, Wi, CARDS.bWTSv+P(80), (byte)4);

                    GAMES.ServerReadTop10(GAMES.ShowWindows);
                    if (GAMES.WTGood)
                    {
                        // Slots run from 1 to 10, and index 0 is never read. A nick of "#" marks
                        // an empty slot, which is skipped and leaves its row blank. The row pitch
                        // is P(22): i=1 gives bWTSv+P(112), i=10 gives bWTSv+P(310).
                        for (int i=1;i<=10;i++)
                        {
                            if (!GAMES.WTNick[i].equals("#"))
                            {
                                YSch=CARDS.bWTSv+P(i*22+90);
                                S=""+GAMES.WTPlace[i]+".";
                                BMIn=GAMES.MyWrite(BMIn, S, P(16), Color.RED, CARDS.aWTSv+P(90), Wi, YSch,(byte)5);

                                // The marker box is 18 units tall, from P(i*22+75) to P(i*22+93),
                                // so it sits just above the text baseline YSch.
                                BMIn=DrawMW(BMIn, GAMES.WTR07[i],CARDS.aWTSv+P(120),CARDS.bWTSv+P(i*22+90-15),
                                        CARDS.aWTSv+P(138),CARDS.bWTSv+P(i*22+90-15+18));

                                S=GAMES.WTNick[i]+" ";
                                BMIn=GAMES.MyWrite(BMIn, S, P(16), Color.RED, CARDS.aWTSv+P(140), Wi, YSch,(byte)5);

                                S=GAMES.WTCountry[i]+" ";
                                BMIn=GAMES.MyWrite(BMIn, S, P(16), Color.RED, CARDS.aWTSv+P(280), Wi, YSch,(byte)5);

                                S=GAMES.WTCity[i]+" ";
                                BMIn=GAMES.MyWrite(BMIn, S, P(16), Color.RED, CARDS.aWTSv+P(440), Wi, YSch,(byte)5);

                                S=GAMES.WTScore[i]+" ";
                                BMIn=GAMES.MyWrite(BMIn, S, P(16), Color.RED, P(0), CARDS.cWTSv-P(95), YSch,(byte)6);
                            }
                        }
                    }
                    else
                    {
                        YSch = CARDS.bWTSv+P(170);
                        BMIn=GAMES.MyWrite(BMIn, NOCONNECT0, P(20), Color.RED, 0, Wi, YSch,(byte)1);
                    }

                }
            }

            if (GAMES.ShowWindows==1)
            {
                BMIn=GAMES.MyWrite3D(BMIn, "LOCAL TOP 3", P(30), Color.BLUE, 0, Wi, P(110), (byte)4);

                // Three rows at bWTSv+P(160), P(230) and P(300). Column 1 starts at aWTSv+P(120)
                // with mode 5; column 2 ends at cWTSv-P(120) with mode 6.
                BMIn=GAMES.MyWrite(BMIn, CARDS.Cham[1][1], P(32), Color.RED, CARDS.aWTSv+P(120), 0, CARDS.bWTSv+P(160),(byte)5);
                BMIn=GAMES.MyWrite(BMIn, CARDS.Cham[2][1], P(32), Color.RED, CARDS.aWTSv+P(120), 0, CARDS.bWTSv+P(230),(byte)5);
                BMIn=GAMES.MyWrite(BMIn, CARDS.Cham[3][1], P(32), Color.RED, CARDS.aWTSv+P(120), 0, CARDS.bWTSv+P(300),(byte)5);

                BMIn=GAMES.MyWrite(BMIn, CARDS.Cham[1][2], P(32), Color.RED, 0, CARDS.cWTSv-P(120), CARDS.bWTSv+P(160),(byte)6);
                BMIn=GAMES.MyWrite(BMIn, CARDS.Cham[2][2], P(32), Color.RED, 0, CARDS.cWTSv-P(120), CARDS.bWTSv+P(230),(byte)6);
                BMIn=GAMES.MyWrite(BMIn, CARDS.Cham[3][2], P(32), Color.RED, 0, CARDS.cWTSv-P(120), CARDS.bWTSv+P(300),(byte)6);
            }

            return(BMIn);
        }
        public Bitmap DrawMW(Bitmap BMIn,String S,int x1,int y1,int x2,int y2)
        {
            Canvas c=new Canvas(BMIn);
            Paint p=new Paint();

            p.setAntiAlias(true);	// включаем сглаживание
            p.setDither(true);
            p.setFilterBitmap(true);

            // Only "M" and "W" draw a figure; any other value leaves the box empty. A null S
            // throws NullPointerException.
            if (S.equals("M"))
                c.drawBitmap(CARDS.BMWTMan, null,new Rect(x1,y1,x2,y2), p);

            if (S.equals("W"))
                c.drawBitmap(CARDS.BMWTWoman,null,new Rect(x1,y1,x2,y2),p);

            return (BMIn);
        }
    }
}
