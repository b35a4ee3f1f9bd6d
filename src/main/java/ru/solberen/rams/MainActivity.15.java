package ru.solberen.rams;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import ru.solberen.units.CARDS0;
import ru.solberen.units.GAMES;

public class MainActivity extends Activity {
    /**
     * W_L indexes the three-entry L_Game and is passed to every GetStr, so it must stay between 0
     * and 2.
     */
    byte W_L = 0;

    public class GraphicsView extends View {
        /**
         * Each a/b/c/d group holds the left, top, right and bottom of one button, in the order
         * passed to Rect and DrawButton.
         */
        int aAcDiDs1;
        int aAcDiDs2;
        int aBtnAc;
        int aBtnNe;
        int aBtnPr;
        int bAcDiDs1;
        int bAcDiDs2;
        int bBtnAc;
        int bBtnNe;
        int bBtnPr;
        int cAcDiDs1;
        int cAcDiDs2;
        int cBtnAc;
        int cBtnNe;
        int cBtnPr;
        int dAcDiDs1;
        int dAcDiDs2;
        int dBtnAc;
        int dBtnNe;
        int dBtnPr;
        String[] L_Game = {"Rams", "\u0420\u0430\u043c\u0441", "Rams"};
        int[] Kon;
        int Hi;
        int Wi;

        /**
         * Paints one account page into BMIn and returns the resulting bitmap. Wi, Hi and the
         * button rectangles must be set before the call.
         */
        public Bitmap DrawAccount(Bitmap BMIn, int N) {
            Bitmap BackBMP;
            Bitmap arrowL;
            Bitmap arrowR;
            Bitmap DiDs1;
            Bitmap DiDs2;
            Bitmap bmp_1 = BMIn;
            // The canvas stays bound to BMIn. Its later drawRect and drawBitmap calls reach the
            // returned bitmap only while MyWrite3D keeps returning that same object.
            Canvas canvas = new Canvas(bmp_1);
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setDither(true);
            paint.setFilterBitmap(true);
            int[] xColumn = new int[10];
            P(90);
            P(55);
            P(38);
            P(55);
            Bitmap.createBitmap(this.Wi, this.Hi, Bitmap.Config.ARGB_8888);
            BackBMP = BitmapFactory.decodeResource(getResources(), R.drawable.bg);
            // The background is stretched over the whole Wi by Hi area, covering whatever BMIn
            // held.
            canvas.drawBitmap(BackBMP, null, new Rect(0, 0, this.Wi, this.Hi), paint);
            // -256 is 0xFFFFFF00, opaque yellow, the same slot that later calls fill with
            // Color.argb. -65536 below is 0xFFFF0000, opaque red.
            bmp_1 = GAMES.MyWrite3D(bmp_1, GetStr("L_AcClub1_", MainActivity.this.W_L), P(30), -256, 0, this.Wi, P(30), (byte) 4);
            // N selects the page: 22 is the game-info table, 23 the top-10 table and 24 the DiDs
            // page. The left arrow shows from 22 up and the right arrow up to 23, so page 24 has
            // no right arrow.
            if (N >= 22) {
                arrowL = Bitmap.createBitmap(this.cBtnPr - this.aBtnPr, this.dBtnPr - this.bBtnPr, Bitmap.Config.ARGB_8888);
                arrowL = BitmapFactory.decodeResource(getResources(), R.drawable.accl);
                canvas.drawBitmap(arrowL, null, new Rect(this.aBtnPr, this.bBtnPr, this.cBtnPr, this.dBtnPr), paint);
            }
            if (N <= 23) {
                arrowR = Bitmap.createBitmap(this.cBtnNe - this.aBtnNe, this.dBtnNe - this.bBtnNe, Bitmap.Config.ARGB_8888);
                arrowR = BitmapFactory.decodeResource(getResources(), R.drawable.accr);
                canvas.drawBitmap(arrowR, null, new Rect(this.aBtnNe, this.bBtnNe, this.cBtnNe, this.dBtnNe), paint);
            }
            // T: top of the table, H: row height, F: text baseline offset in a row, O: text indent
            int T;
            int H;
            int F;
            int O;
            if (N == 22) {
                xColumn[0] = P(10);
                xColumn[1] = this.Wi / 2;
                xColumn[2] = this.Wi - P(10);
                T = P(70);
                H = P(33);
                F = P(23);
                O = P(30);
                CARDS0.UsersReadGameCARDS(GAMES.AcUser.Nick, GAMES.AcUser.Pw, GAMES.AcGameID);
                Boolean Good = false;
                if (CARDS0.WTGood) {
                    Good = true;
                }
                Boolean MyPlace = false;
                String Temp = "-";
                if (Good.booleanValue()) {
                    // The place is looked up only after a successful card read, using that card's
                    // rating. Otherwise Temp stays "-".
                    Temp = GAMES.UsersReadPlace(CARDS0.AcGame.Rating, GAMES.AcGameID);
                    if (GAMES.WTGood) {
                        // Integer.parseInt throws NumberFormatException unless Temp is a plain
                        // decimal integer, so a successful place read must return digits only.
                        CARDS0.AcGame.Place = Integer.parseInt(Temp);
                        MyPlace = true;
                    }
                }
                bmp_1 = GAMES.MyWrite3D(bmp_1, GetStr("L_AcInfoG_", MainActivity.this.W_L), P(24), -256, 0, this.Wi, P(55), (byte) 4);
                // Nine rows, 0 to 8. Row i spans y from T + H*i to T + H*(i+1); for row 2 that is
                // T + 2H to T + 3H. Odd and even rows get different Gradient colours.
                for (int i = 0; i <= 8; i++) {
                    if (i % 2 == 1) {
                        GAMES.Gradient(bmp_1, 255, 100, 100, 255, 255, 255, xColumn[0], T + H * i, xColumn[2], T + (i + 1) * H);
                    }
                    if (i % 2 == 0) {
                        GAMES.Gradient(bmp_1, 255, 255, 100, 255, 255, 255, xColumn[0], T + H * i, xColumn[2], T + (i + 1) * H);
                    }
                    paint.setColor(Color.argb(255, 128, 0, 0));
                    paint.setStyle(Paint.Style.STROKE);
                    for (int j = 0; j <= 1; j++) {
                        canvas.drawRect(xColumn[j], H * i + T, xColumn[j + 1] + 1, (i + 1) * H + T + 1, paint);
                    }
                    paint.setStyle(Paint.Style.FILL);
                    if (i == 0) {
                        bmp_1 = GAMES.MyWrite3D(bmp_1, new StringBuilder(String.valueOf(GetStr("L_AcGame_", MainActivity.this.W_L))).append(":").toString(), P(24), -65536, xColumn[0] + O, xColumn[1], H * i + T + F, (byte) 5);
                    }
                    if (i == 0) {
                        bmp_1 = GAMES.MyWrite3D(bmp_1, this.L_Game[MainActivity.this.W_L], P(24), -65536, xColumn[1], xColumn[2] - O, H * i + T + F, (byte) 6);
                    }
                    if (i == 1) {
                        bmp_1 = GAMES.MyWrite3D(bmp_1, new StringBuilder(String.valueOf(GetStr("L_AcPlayer_", MainActivity.this.W_L))).append(":").toString(), P(24), -65536, xColumn[0] + O, xColumn[1], H * i + T + F, (byte) 5);
                    }
                    if (i == 2) {
                        bmp_1 = GAMES.MyWrite3D(bmp_1, new StringBuilder(String.valueOf(GetStr("L_AcRating_", MainActivity.this.W_L))).append(":").toString(), P(24), -65536, xColumn[0] + O, xColumn[1], H * i + T + F, (byte) 5);
                    }
                    if (i == 3) {
                        bmp_1 = GAMES.MyWrite3D(bmp_1, new StringBuilder(String.valueOf(GetStr("L_AcPlace_", MainActivity.this.W_L))).append(":").toString(), P(24), -65536, xColumn[0] + O, xColumn[1], H * i + T + F, (byte) 5);
                    }
                    if (i == 4) {
                        bmp_1 = GAMES.MyWrite3D(bmp_1, new StringBuilder(String.valueOf(GetStr("L_AcKons_", MainActivity.this.W_L))).append(":").toString(), P(24), -65536, xColumn[0] + O, xColumn[1], H * i + T + F, (byte) 5);
                    }
                    if (i == 5) {
                        bmp_1 = GAMES.MyWrite3D(bmp_1, new StringBuilder(String.valueOf(GetStr("L_AcBest_", MainActivity.this.W_L))).append(":").toString(), P(24), -65536, xColumn[0] + O, xColumn[1], H * i + T + F, (byte) 5);
                    }
                    if (i == 6) {
                        bmp_1 = GAMES.MyWrite3D(bmp_1, new StringBuilder(String.valueOf(GetStr("L_AcZikls_", MainActivity.this.W_L))).append(":").toString(), P(24), -65536, xColumn[0] + O, xColumn[1], H * i + T + F, (byte) 5);
                    }
                    if (i == 7) {
                        bmp_1 = GAMES.MyWrite3D(bmp_1, new StringBuilder(String.valueOf(GetStr("L_AcCurrKon_", MainActivity.this.W_L))).append(":").toString(), P(24), -65536, xColumn[0] + O, xColumn[1], H * i + T + F, (byte) 5);
                    }
                    if (i == 8) {
                        bmp_1 = GAMES.MyWrite3D(bmp_1, new StringBuilder(String.valueOf(GetStr("L_AcCurrSco_", MainActivity.this.W_L))).append(":").toString(), P(24), -65536, xColumn[0] + O, xColumn[1], H * i + T + F, (byte) 5);
                    }
                    // Nick must be non-null, since equals on null throws NullPointerException.
                    // This is rechecked on every row.
                    boolean hasNick = !GAMES.AcUser.Nick.equals("");
                    Boolean Read1 = Good & hasNick;
                    // This parses as (AcOpen >= 2) & Read1, because >= binds tighter than &.
                    // Values appear only with AcOpen at least 2, a successful card read and a
                    // non-empty nick.
                    if (GAMES.AcOpen >= 2 & Read1) {
                        if (i == 1) {
                            bmp_1 = GAMES.MyWrite3D(bmp_1, GAMES.AcUser.Nick, P(24), -65536, xColumn[1], xColumn[2] - O, H * i + T + F, (byte) 6);
                        }
                        if (i == 2) {
                            bmp_1 = GAMES.MyWrite3D(bmp_1, GAMES.PlusZero2(CARDS0.AcGame.Rating), P(24), -65536, xColumn[1], xColumn[2] - O, H * i + T + F, (byte) 6);
                        }
                        if (i == 3) {
                            bmp_1 = GAMES.MyWrite3D(bmp_1, Temp, P(24), -65536, xColumn[1], xColumn[2] - O, H * i + T + F, (byte) 6);
                        }
                        if (i == 4) {
                            bmp_1 = GAMES.MyWrite3D(bmp_1, new StringBuilder(String.valueOf(CARDS0.AcGame.Kon)).toString(), P(24), -65536, xColumn[1], xColumn[2] - O, H * i + T + F, (byte) 6);
                        }
                        if (i == 5) {
                            bmp_1 = GAMES.MyWrite3D(bmp_1, new StringBuilder(String.valueOf(CARDS0.AcGame.Best)).toString(), P(24), -65536, xColumn[1], xColumn[2] - O, H * i + T + F, (byte) 6);
                        }
                        if (i == 6) {
                            bmp_1 = GAMES.MyWrite3D(bmp_1, new StringBuilder(String.valueOf(CARDS0.AcGame.Sessions)).toString(), P(24), -65536, xColumn[1], xColumn[2] - O, H * i + T + F, (byte) 6);
                        }
                        if (i == 7) {
                            bmp_1 = GAMES.MyWrite3D(bmp_1, new StringBuilder(String.valueOf(CARDS0.AcGame.KonL)).toString(), P(24), -65536, xColumn[1], xColumn[2] - O, H * i + T + F, (byte) 6);
                        }
                        if (i == 8) {
                            bmp_1 = GAMES.MyWrite3D(bmp_1, new StringBuilder(String.valueOf(CARDS0.AcGame.Score)).toString(), P(24), -65536, xColumn[1], xColumn[2] - O, H * i + T + F, (byte) 6);
                        }
                    }
                    // This depends only on the place lookup, so "No Connect" goes into every value
                    // row whenever that lookup failed, even after a successful card read.
                    if ((i > 0) & !MyPlace.booleanValue()) {
                        bmp_1 = GAMES.MyWrite3D(bmp_1, "No Connect", P(24), -65536, xColumn[1], xColumn[2] - O, H * i + T + F, (byte) 6);
                    }
                }
            }
            if (N == 23) {
                // Seven edges give six columns: rank, nick, country (headed "C"), sex, city and
                // rating.
                xColumn[0] = P(10);
                xColumn[1] = P(50);
                xColumn[2] = P(220);
                xColumn[3] = P(400);
                xColumn[4] = P(440);
                xColumn[5] = P(620);
                xColumn[6] = this.Wi - P(10);
                T = P(70);
                H = P(28);
                F = P(20);
                O = P(8);
                GAMES.UsersReadTop10(GAMES.AcGameID);
                Boolean Good2 = false;
                if (GAMES.WTGood) {
                    Good2 = true;
                }
                bmp_1 = GAMES.MyWrite3D(bmp_1, GetStr("L_AcTop10R_", MainActivity.this.W_L), P(24), -256, 0, this.Wi, P(55), (byte) 4);
                for (int i = 0; i <= 10; i++) {
                    if (i == 0) {
                        // The header row takes its own gradient, and data rows alternate between
                        // two others.
                        GAMES.Gradient(bmp_1, 255, 100, 100, 255, 255, 255, xColumn[0], T + H * i, xColumn[6], T + (i + 1) * H);
                    }
                    if ((i > 0) & (i % 2 == 1)) {
                        GAMES.Gradient(bmp_1, 100, 255, 100, 255, 255, 255, xColumn[0], T + H * i, xColumn[6], T + (i + 1) * H);
                    }
                    if ((i > 0) & (i % 2 == 0)) {
                        GAMES.Gradient(bmp_1, 255, 255, 100, 255, 255, 255, xColumn[0], T + H * i, xColumn[6], T + (i + 1) * H);
                    }
                    paint.setColor(Color.argb(255, 128, 0, 0));
                    paint.setStyle(Paint.Style.STROKE);
                    for (int j = 0; j <= 5; j++) {
                        canvas.drawRect(xColumn[j], H * i + T, xColumn[j + 1] + 1, (i + 1) * H + T + 1, paint);
                    }
                    paint.setStyle(Paint.Style.FILL);
                    if (i == 0) {
                        bmp_1 = GAMES.MyWrite(bmp_1, "\u2116", P(20), Color.argb(255, 128, 0, 0), xColumn[0], xColumn[1], H * i + T + F, (byte) 4);
                        bmp_1 = GAMES.MyWrite(bmp_1, GetStr("L_Ac1Nick_", MainActivity.this.W_L), P(20), Color.argb(255, 128, 0, 0), xColumn[1], xColumn[2], H * i + T + F, (byte) 4);
                        bmp_1 = GAMES.MyWrite(bmp_1, "C", P(20), Color.argb(255, 128, 0, 0), xColumn[2], xColumn[3], H * i + T + F, (byte) 4);
                        bmp_1 = GAMES.MyWrite(bmp_1, GetStr("L_Ac1Sex_", MainActivity.this.W_L), P(20), Color.argb(255, 128, 0, 0), xColumn[3], xColumn[4], H * i + T + F, (byte) 4);
                        bmp_1 = GAMES.MyWrite(bmp_1, GetStr("L_Ac1City_", MainActivity.this.W_L), P(20), Color.argb(255, 128, 0, 0), xColumn[4], xColumn[5], H * i + T + F, (byte) 4);
                        bmp_1 = GAMES.MyWrite(bmp_1, GetStr("L_AcRating_", MainActivity.this.W_L), P(20), Color.argb(255, 128, 0, 0), xColumn[5], xColumn[6], H * i + T + F, (byte) 4);
                    }
                    // Since & binds tighter than &&, this reads i >= 1 && (nick check & Good2).
                    // The nick check runs even when the top-10 read failed, so AcTop10 needs a
                    // non-null Nick at indexes 1 to 10 regardless. Index 0 is never read.
                    if (i >= 1 && !GAMES.AcTop10[i].Nick.equals("") & Good2) {
                        bmp_1 = GAMES.MyWrite(bmp_1, new StringBuilder(String.valueOf(i)).append(".").toString(), P(20), -65536, xColumn[0], xColumn[1], H * i + T + F, (byte) 4);
                        bmp_1 = GAMES.MyWrite(bmp_1, GAMES.AcTop10[i].Nick, P(20), -65536, xColumn[1] + O, xColumn[2], H * i + T + F, (byte) 5);
                        bmp_1 = GAMES.MyWrite(bmp_1, GAMES.AcTop10[i].Country, P(20), -65536, xColumn[2] + O, xColumn[3], H * i + T + F, (byte) 5);
                        bmp_1 = GAMES.MyWrite(bmp_1, GAMES.AcTop10[i].Sex, P(20), -65536, xColumn[3], xColumn[4], H * i + T + F, (byte) 4);
                        bmp_1 = GAMES.MyWrite(bmp_1, GAMES.AcTop10[i].City, P(20), -65536, xColumn[4] + O, xColumn[5], H * i + T + F, (byte) 5);
                        // The rating ends P(10) short of the table's right edge.
                        bmp_1 = GAMES.MyWrite(bmp_1, GAMES.PlusZero2(GAMES.AcTop10[i].Rating), P(20), -65536, xColumn[5], xColumn[6] - P(10), H * i + T + F, (byte) 6);
                    }
                    // On a failed read, each of rows 1 to 10 shows only "No Connect" in the nick
                    // column.
                    if ((i >= 1) & !Good2.booleanValue()) {
                        bmp_1 = GAMES.MyWrite(bmp_1, "No Connect", P(20), -65536, xColumn[1], xColumn[2], H * i + T + F, (byte) 6);
                    }
                }
            }
            if (N == 24) {
                bmp_1 = GAMES.MyWrite3D(bmp_1, "DiDs", P(24), -256, 0, this.Wi, P(55), (byte) 4);
                DiDs1 = Bitmap.createBitmap(P(64), P(64), Bitmap.Config.ARGB_8888);
                DiDs1 = BitmapFactory.decodeResource(getResources(), R.drawable.dids1);
                canvas.drawBitmap(DiDs1, null, new Rect(P(30), P(85), P(30) + P(64), P(85) + P(64)), paint);
                DiDs2 = Bitmap.createBitmap(P(160), P(160), Bitmap.Config.ARGB_8888);
                DiDs2 = BitmapFactory.decodeResource(getResources(), R.drawable.dids2);
                canvas.drawBitmap(DiDs2, null, new Rect((this.Wi / 2) - P(80), P(85), (this.Wi / 2) + P(80), P(85) + P(160)), paint);
                bmp_1 = GAMES.MyWrite3D(bmp_1, new StringBuilder(String.valueOf(GAMES.AcUser.R04)).toString(), P(44), -256, 0, this.Wi, P(170), (byte) 4);
                Boolean PG;
                Boolean PG2;
                if (GAMES.AcUser.R04 >= GAMES.Price) {
                    PG = true;
                } else {
                    PG = false;
                }
                // Buying needs a nonzero price, an R04 balance covering it and AcOpen at least 2.
                // PG3 further requires that no license is online yet.
                if ((GAMES.Price != 0) & PG & (GAMES.AcOpen >= 2)) {
                    PG2 = true;
                } else {
                    PG2 = false;
                }
                Boolean PG3 = false;
                if (!GAMES.LicOnLine & PG2) {
                    PG3 = true;
                }
                Boolean PG_1 = false;
                if (GAMES.AcOpen >= 2) {
                    PG_1 = true;
                }
                // The inner call draws the top-up button, enabled when AcOpen is at least 2, and
                // the outer call draws the buy button, enabled by PG3.
                bmp_1 = DrawButton(DrawButton(bmp_1, this.aAcDiDs1, this.bAcDiDs1, this.cAcDiDs1, this.dAcDiDs1, GetStr("L_AcPopol_", MainActivity.this.W_L), "", "", "red", 0, PG_1.booleanValue()), this.aAcDiDs2, this.bAcDiDs2, this.cAcDiDs2, this.dAcDiDs2, GetStr("L_AcBuyLic_", MainActivity.this.W_L), "", "", "red", 0, PG3.booleanValue());
                if (GAMES.LicOnLine) {
                    bmp_1 = GAMES.MyWrite(bmp_1, GetStr("L_AcDiDsBuyLic2_", MainActivity.this.W_L), P(24), -256, 0, this.Wi, P(370), (byte) 4);
                }
                if (!GAMES.LicOnLine & (GAMES.Price > 0)) {
                    bmp_1 = GAMES.MyWrite(bmp_1, new StringBuilder(String.valueOf(GetStr("L_AcDiDsLicSt_", MainActivity.this.W_L))).append(" ").append(GAMES.Price).append(" DiDs").toString(), P(24), -256, 0, this.Wi, P(370), (byte) 4);
                }
                // A negative Price matches none of the three footer branches, so no footer line is
                // drawn.
                if (!GAMES.LicOnLine & (GAMES.Price == 0)) {
                    bmp_1 = GAMES.MyWrite(bmp_1, GetStr("L_AcDiDsLicRd_", MainActivity.this.W_L), P(24), -256, 0, this.Wi, P(370), (byte) 4);
                }
            }
            // The Ok button is drawn last and enabled on every page, so it sits above everything
            // drawn before it.
            return DrawButton(bmp_1, this.aBtnAc, this.bBtnAc, this.cBtnAc, this.dBtnAc, "Ok", "", "", "red", 0, true);
        }
    }
}
