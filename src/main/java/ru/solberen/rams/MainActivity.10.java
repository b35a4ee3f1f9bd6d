package ru.solberen.rams;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.widget.Toast;

import ru.solberen.units.CARDS;
import ru.solberen.units.CARDS0;
import ru.solberen.units.GAMES;

/**
 * Holds the menu state (current mode, language, and the name, city, country and sex shown in mode
 * 5) and the view that draws the menus.
 */
public class MainActivity extends Activity {

    /**
     * DrawMenu has a branch for each of these values. Any other value still draws the background,
     * candles, help, advert and coins.
     */
    int ModeMenu=1;   /* 1-Main,2-About,3-Options,4-MyPlace,5-WT */

    String NewName="",NewCity="",NewCountry="",NewSex="M";
    /**
     * Stored in GAMES.WTPlaceX after a failed send and compared by equals when the Send flag is
     * set.
     */
    String NOCONNECT0="No Connect";
    /**
     * W_L indexes the three-entry L_Me and L_Date arrays and forms the suffix of every label
     * resource name, so it must stay within 0..2.
     */
    byte W_L=0; /* 0-EN,1-RU,2-DE */

    private int S_FiGood,S_FiBads;

    /**
     * Keeps the menu bitmaps and layout coordinates and draws every menu mode through DrawMenu.
     */
    public class GraphicsView extends View {

        String Version_G="V 5.0S";
        int Wi,Res;

        Bitmap BMBG,BMCaption,BMHelp,BMMyAdv,
                BMCandles0,BMCandlesA,BMCandles1,BMCandles2,BMCandles3,BMCandles4,BMCandles5,BMCandles6,
                BMTitle,BMElite,BMKeyL,BMArrowL,BMArrowR,
                BMIcon,BMFirma,BMSvitok,BMPopupClose,BMNext,
                BMCoins01,BMCoins02,BMCoins03,BMCoins04,BMCoins05,
                BMCoins06,BMCoins07,BMCoins08,BMCoins09,BMCoins10,
                BMOptY,BMOptN,
                BMOptFlagEng,BMOptFlagRus,BMOptFlagDeu,
                BMOptSpeed,BMOptSound,BMOptBG,BMOptGame,
                BMStat,BMClock,BMWTEarth,
                BMMedalBg,BMMedalBg1,BMMedalBg2,BMMedalBg3,BMWTMan,BMWTWoman;

        /**
         * Entries follow W_L order: EN, RU, DE.
         */
        String[] L_Me={"I. Petrov","И. Петров","I. Petrow"};
        String[] L_Date={"December 4, 2022","4 Декабря, 2022","4. Dezember 2022"};

        /**
         * Coordinates come in groups a, b, c, d used as left, top, right and bottom of a Rect, or
         * as a, b alone for a draw position.
         */
        int aSvechiL=50,bSvechiL=3,cSvechiL=150,dSvechiL=253;
        int aSvechiR=650,bSvechiR=3,cSvechiR=750,dSvechiR=253;
        int aBtnAb=25,bBtnAb=206,cBtnAb=175,dBtnAb=235;
        int aBtnOp=625,bBtnOp=206,cBtnOp=775,dBtnOp=235;
        int aMenuL=20,bMenuL=238,aMenuR=620,bMenuR=238;
        int aCaption=200,bCaption=15;
        int bBtnCh1=100,aElite=225,bElite=205,cElite=575,dElite=235;
        int aBtnPl0=200,bBtnPl0=250,cBtnPl0=600,dBtnPl0=279;
        int aBtnPl1=200,bBtnPl1=295,cBtnPl1=600,dBtnPl1=324;
        int aBtnPl2=200,bBtnPl2=325,cBtnPl2=600,dBtnPl2=354;
        int aBtnPl3=200,bBtnPl3=355,cBtnPl3=600,dBtnPl3=384;
        int aBtnExit=325,bBtnExit=400,cBtnExit=475,dBtnExit=429;
        int aSvitok=250,bSvitok=20,cSvitok=550;
        int aAbCap=302,bAbCap=80,cAbCap=502,dAbCap=115,bAbVer=125,bAbDate=150,bAbMe=185,bAbLink1=215;
        int aAbFirma=300,bAbFirma=275,cAbFirma=364,dAbFirma=339;
        int aAbIcon=440,bAbIcon=275,cAbIcon=504,dAbIcon=339;
        int aBtnTh=300,bBtnTh=240,cBtnTh=500,dBtnTh=270;
        int bOpCap=85,bOpKat=115;
        int aOpItm11=335,bOpItm11=145,cOpItm11=383,dOpItm11=193;
        int aOpItm12=335,bOpItm12=169;

        /**
         * Draws one complete menu frame onto BMIn and returns it. Each call also advances the
         * candle, coin and pointer counters, and in mode 5 may call the server, so it must run
         * once per displayed frame.
         */
        public Bitmap DrawMenu(Bitmap BMIn)
        {
            Bitmap bm;
            String SM1,SM2,SM3,SM4,S,ST;

            Canvas c = new Canvas(BMIn);
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setDither(true);
            paint.setFilterBitmap(true);

            // The background goes first. Later draws cover earlier ones, so the order of calls
            // sets the layering.
            c.drawBitmap(BMBG, 0, 0, null); /* B/G */

            if(ModeMenu==1) { c.drawBitmap(BMCaption,aCaption,bCaption,null); } /* Caption */

            /* left-top candles */
            if(KK<1.60) { c.drawBitmap(BMCandles0,null,new Rect(aSvechiL, bSvechiL, cSvechiL, dSvechiL),null); }
            // The two KK tests are complementary at 1.60, so exactly one candle holder is drawn.
            // The threshold that picks three or five flames below must stay equal to this one.
            if(KK>=1.60) { c.drawBitmap(BMCandlesA,null,new Rect(aSvechiL, bSvechiL, cSvechiL, dSvechiL),null); }
            int x=aSvechiL,y=bSvechiL;
            // Each flame shows the frame after its left neighbour, wrapping 6 to 1, so the three
            // flames flicker out of step. Example: NSvechi=5 draws frames 5, 6, 1 at x+16, x+41,
            // x+66. The middle flame sits higher (y+1 against y+15).
            if(KK<1.6) {
                if(NSvechi==1) { c.drawBitmap(BMCandles1, x+16, y+15, null); }
                if(NSvechi==1) { c.drawBitmap(BMCandles2, x+41, y+1, null); }
                if(NSvechi==1) { c.drawBitmap(BMCandles3, x+66, y+15, null); }
                if(NSvechi==2) { c.drawBitmap(BMCandles2, x+16, y+15, null); }
                if(NSvechi==2) { c.drawBitmap(BMCandles3, x+41, y+1, null); }
                if(NSvechi==2) { c.drawBitmap(BMCandles4, x+66, y+15, null); }
                if(NSvechi==3) { c.drawBitmap(BMCandles3, x+16, y+15, null); }
                if(NSvechi==3) { c.drawBitmap(BMCandles4, x+41, y+1, null); }
                if(NSvechi==3) { c.drawBitmap(BMCandles5, x+66, y+15, null); }
                if(NSvechi==4) { c.drawBitmap(BMCandles4, x+16, y+15, null); }
                if(NSvechi==4) { c.drawBitmap(BMCandles5, x+41, y+1, null); }
                if(NSvechi==4) { c.drawBitmap(BMCandles6, x+66, y+15, null); }
                if(NSvechi==5) { c.drawBitmap(BMCandles5, x+16, y+15, null); }
                if(NSvechi==5) { c.drawBitmap(BMCandles6, x+41, y+1, null); }
                if(NSvechi==5) { c.drawBitmap(BMCandles1, x+66, y+15, null); }
                if(NSvechi==6) { c.drawBitmap(BMCandles6, x+16, y+15, null); }
                if(NSvechi==6) { c.drawBitmap(BMCandles1, x+41, y+1, null); }
                if(NSvechi==6) { c.drawBitmap(BMCandles2, x+66, y+15, null); }
            }
            if(KK>=1.6) {
                // The wider holder moves the origin by (6, 18) and adds two flames at x+91 and
                // x+116, keeping the 25-pixel step and the alternating heights.
                x=x+6; y=y+18;
                if(NSvechi==1) { c.drawBitmap(BMCandles1, x+16, y+15, null); }
                if(NSvechi==1) { c.drawBitmap(BMCandles2, x+41, y+1, null); }
                if(NSvechi==1) { c.drawBitmap(BMCandles3, x+66, y+15, null); }
                if(NSvechi==1) { c.drawBitmap(BMCandles4, x+91, y+1, null); }
                if(NSvechi==1) { c.drawBitmap(BMCandles5, x+116, y+15, null); }
                if(NSvechi==2) { c.drawBitmap(BMCandles2, x+16, y+15, null); }
                if(NSvechi==2) { c.drawBitmap(BMCandles3, x+41, y+1, null); }
                if(NSvechi==2) { c.drawBitmap(BMCandles4, x+66, y+15, null); }
                if(NSvechi==2) { c.drawBitmap(BMCandles5, x+91, y+1, null); }
                if(NSvechi==2) { c.drawBitmap(BMCandles6, x+116, y+15, null); }
                if(NSvechi==3) { c.drawBitmap(BMCandles3, x+16, y+15, null); }
                if(NSvechi==3) { c.drawBitmap(BMCandles4, x+41, y+1, null); }
                if(NSvechi==3) { c.drawBitmap(BMCandles5, x+66, y+15, null); }
                if(NSvechi==3) { c.drawBitmap(BMCandles6, x+91, y+1, null); }
                if(NSvechi==3) { c.drawBitmap(BMCandles1, x+116, y+15, null); }
                if(NSvechi==4) { c.drawBitmap(BMCandles4, x+16, y+15, null); }
                if(NSvechi==4) { c.drawBitmap(BMCandles5, x+41, y+1, null); }
                if(NSvechi==4) { c.drawBitmap(BMCandles6, x+66, y+15, null); }
                if(NSvechi==4) { c.drawBitmap(BMCandles1, x+91, y+1, null); }
                if(NSvechi==4) { c.drawBitmap(BMCandles2, x+116, y+15, null); }
                if(NSvechi==5) { c.drawBitmap(BMCandles5, x+16, y+15, null); }
                if(NSvechi==5) { c.drawBitmap(BMCandles6, x+41, y+1, null); }
                if(NSvechi==5) { c.drawBitmap(BMCandles1, x+66, y+15, null); }
                if(NSvechi==5) { c.drawBitmap(BMCandles2, x+91, y+1, null); }
                if(NSvechi==5) { c.drawBitmap(BMCandles3, x+116, y+15, null); }
                if(NSvechi==6) { c.drawBitmap(BMCandles6, x+16, y+15, null); }
                if(NSvechi==6) { c.drawBitmap(BMCandles1, x+41, y+1, null); }
                if(NSvechi==6) { c.drawBitmap(BMCandles2, x+66, y+15, null); }
                if(NSvechi==6) { c.drawBitmap(BMCandles3, x+91, y+1, null); }
                if(NSvechi==6) { c.drawBitmap(BMCandles4, x+116, y+15, null); }
            }

            /* right-top candles */
            if(KK<1.60) { c.drawBitmap(BMCandles0,null,new Rect(aSvechiR, bSvechiR, cSvechiR, dSvechiR),null); }
            if(KK>=1.60) { c.drawBitmap(BMCandlesA,null,new Rect(aSvechiR, bSvechiR, cSvechiR, dSvechiR),null); }
            // The right group runs two frames ahead of the left one. NSvechi=1 gives 3, 4, 5 here
            // against 1, 2, 3 on the left, so the two sides do not flicker in sync.
            x=aSvechiR;y=bSvechiR;
            if(KK<1.6) {
                if(NSvechi==1) { c.drawBitmap(BMCandles3, x+16, y+15, null); }
                if(NSvechi==1) { c.drawBitmap(BMCandles4, x+41, y+1, null); }
                if(NSvechi==1) { c.drawBitmap(BMCandles5, x+66, y+15, null); }
                if(NSvechi==2) { c.drawBitmap(BMCandles4, x+16, y+15, null); }
                if(NSvechi==2) { c.drawBitmap(BMCandles5, x+41, y+1, null); }
                if(NSvechi==2) { c.drawBitmap(BMCandles6, x+66, y+15, null); }
                if(NSvechi==3) { c.drawBitmap(BMCandles5, x+16, y+15, null); }
                if(NSvechi==3) { c.drawBitmap(BMCandles6, x+41, y+1, null); }
                if(NSvechi==3) { c.drawBitmap(BMCandles1, x+66, y+15, null); }
                if(NSvechi==4) { c.drawBitmap(BMCandles6, x+16, y+15, null); }
                if(NSvechi==4) { c.drawBitmap(BMCandles1, x+41, y+1, null); }
                if(NSvechi==4) { c.drawBitmap(BMCandles2, x+66, y+15, null); }
                if(NSvechi==5) { c.drawBitmap(BMCandles1, x+16, y+15, null); }
                if(NSvechi==5) { c.drawBitmap(BMCandles2, x+41, y+1, null); }
                if(NSvechi==5) { c.drawBitmap(BMCandles3, x+66, y+15, null); }
                if(NSvechi==6) { c.drawBitmap(BMCandles2, x+16, y+15, null); }
                if(NSvechi==6) { c.drawBitmap(BMCandles3, x+41, y+1, null); }
                if(NSvechi==6) { c.drawBitmap(BMCandles4, x+66, y+15, null); }
            }
            if(KK>=1.6) {
                x=x+6;y=y+18;
                if(NSvechi==1) { c.drawBitmap(BMCandles3, x+16, y+15, null); }
                if(NSvechi==1) { c.drawBitmap(BMCandles4, x+41, y+1, null); }
                if(NSvechi==1) { c.drawBitmap(BMCandles5, x+66, y+15, null); }
                if(NSvechi==1) { c.drawBitmap(BMCandles6, x+91, y+1, null); }
                if(NSvechi==1) { c.drawBitmap(BMCandles1, x+116, y+15, null); }
                if(NSvechi==2) { c.drawBitmap(BMCandles4, x+16, y+15, null); }
                if(NSvechi==2) { c.drawBitmap(BMCandles5, x+41, y+1, null); }
                if(NSvechi==2) { c.drawBitmap(BMCandles6, x+66, y+15, null); }
                if(NSvechi==2) { c.drawBitmap(BMCandles1, x+91, y+1, null); }
                if(NSvechi==2) { c.drawBitmap(BMCandles2, x+116, y+15, null); }
                if(NSvechi==3) { c.drawBitmap(BMCandles5, x+16, y+15, null); }
                if(NSvechi==3) { c.drawBitmap(BMCandles6, x+41, y+1, null); }
                if(NSvechi==3) { c.drawBitmap(BMCandles1, x+66, y+15, null); }
                if(NSvechi==3) { c.drawBitmap(BMCandles2, x+91, y+1, null); }
                if(NSvechi==3) { c.drawBitmap(BMCandles3, x+116, y+15, null); }
                if(NSvechi==4) { c.drawBitmap(BMCandles6, x+16, y+15, null); }
                if(NSvechi==4) { c.drawBitmap(BMCandles1, x+41, y+1, null); }
                if(NSvechi==4) { c.drawBitmap(BMCandles2, x+66, y+15, null); }
                if(NSvechi==4) { c.drawBitmap(BMCandles3, x+91, y+1, null); }
                if(NSvechi==4) { c.drawBitmap(BMCandles4, x+116, y+15, null); }
                if(NSvechi==5) { c.drawBitmap(BMCandles1, x+16, y+15, null); }
                if(NSvechi==5) { c.drawBitmap(BMCandles2, x+41, y+1, null); }
                if(NSvechi==5) { c.drawBitmap(BMCandles3, x+66, y+15, null); }
                if(NSvechi==5) { c.drawBitmap(BMCandles4, x+91, y+1, null); }
                if(NSvechi==5) { c.drawBitmap(BMCandles5, x+116, y+15, null); }
                if(NSvechi==6) { c.drawBitmap(BMCandles2, x+16, y+15, null); }
                if(NSvechi==6) { c.drawBitmap(BMCandles3, x+41, y+1, null); }
                if(NSvechi==6) { c.drawBitmap(BMCandles4, x+66, y+15, null); }
                if(NSvechi==6) { c.drawBitmap(BMCandles5, x+91, y+1, null); }
                if(NSvechi==6) { c.drawBitmap(BMCandles6, x+116, y+15, null); }
            }

            // One step per call keeps NSvechi cycling through 1..6. A value outside that range
            // draws no flames for one frame, and 6 or more becomes 1 after the step.
            NSvechi++;
            if(NSvechi>=7) { NSvechi=1; }

            /* help */
            c.drawBitmap(BMHelp,null,new Rect(aHelp, bHelp, cHelp, dHelp), paint);

            c.drawBitmap(BMMyAdv,aMyAdv,bMyAdv,null); /* my adv. */

            if(ModeMenu==1) /* MENU 1 */
            {
                // Label resources are looked up by prefix plus W_L, e.g. "L_About_1" for W_L=1. A
                // missing name gives identifier 0, and getString then throws
                // Resources.NotFoundException.
                BMIn=DrawButton(BMIn,aBtnAb,bBtnAb,cBtnAb,dBtnAb,getString(getResources().getIdentifier("L_About_"+W_L,"string",getPackageName())),"","","red",0,true); /* About */
                BMIn=DrawButton(BMIn,aBtnOp,bBtnOp,cBtnOp,dBtnOp,getString(getResources().getIdentifier("L_Options_"+W_L,"string",getPackageName())),"","","red",0,true);

                c.drawBitmap(BMTitle,((Wi/2)-(P(150))),bBtnCh1,null); /* title */

                c.drawBitmap(BMElite,null,new Rect(aElite, bElite, cElite, dElite),paint); /* elite */

                /* Menu Names */
                SM1=getString(getResources().getIdentifier("L_PlayerM_"+W_L,"string",getPackageName()));
                SM2=getString(getResources().getIdentifier("L_KonM_"+W_L,"string",getPackageName()));
                SM3=getString(getResources().getIdentifier("L_ScoreM_"+W_L,"string",getPackageName()));
                SM4=getString(getResources().getIdentifier("L_Exit_"+W_L,"string",getPackageName()));

                /* Name, Kon, Score */
                BMIn=DrawButton(BMIn,aBtnPl0,bBtnPl0,cBtnPl0,dBtnPl0,SM1,SM2,SM3,"aqua",2,true);
                BMIn=DrawButton(BMIn,aBtnPl1,bBtnPl1,cBtnPl1,dBtnPl1,Players[1][1],Players[1][3],Players[1][2],"navy",2,true);
                BMIn=DrawButton(BMIn,aBtnPl2,bBtnPl2,cBtnPl2,dBtnPl2,Players[2][1],Players[2][3],Players[2][2],"navy",2,true);
                // These two tests are complementary: the third row shows either Players[3] or the
                // AcUser line.
                if(GAMES.AcOpen!=3) {
                    BMIn=DrawButton(BMIn,aBtnPl3,bBtnPl3,cBtnPl3,dBtnPl3,Players[3][1],Players[3][3],Players[3][2],"navy",2,true);
                }
                if(GAMES.AcOpen==3) {
                    BMIn=DrawButton(BMIn,aBtnPl3,bBtnPl3,cBtnPl3,dBtnPl3,GAMES.AcUser.Nick,""+CARDS0.AcGame.KonL, CARDS0.AcGame.Score+"","red",2,true);
                }
                BMIn=DrawButton(BMIn,aBtnExit,bBtnExit,cBtnExit,dBtnExit,SM4,"","","red",0,true); /* Exit - Continue */

                c.drawBitmap(BMWTEarth,null,new Rect(aEarth, bEarth, cEarth, dEarth),paint); // earth

                c.drawBitmap(BMKeyL,aKeyL,bKeyL,null); // key-left

                BMIn=ShowAcc(BMIn,GAMES.AcOpen);

                c.drawBitmap(BMStat,aStat,bStat,null);

            }

            if(ModeMenu==2) /* MENU-2 ABOUT */
            {
                // Only N_Link==2 selects L_Link22. Every other value keeps L_Link12.
                String LinkA=CARDS.L_Link12;
                if(GAMES.N_Link==2) { LinkA=CARDS.L_Link22; }

                /* Demo suffix */
                String VG=Version_G;
                // With Demo set, "V 5.0S" becomes "V 5.0S Demo".
                if(GAMES.Demo)
                {
                    VG=VG+" Demo";
                }

                c.drawBitmap(BMSvitok,aSvitok,bSvitok,null);
                c.drawBitmap(BMCaption,null,new Rect(aAbCap, bAbCap, cAbCap, dAbCap),paint); // caption on center
                // Text sizes scale with KK and truncate toward zero: 26 with KK=1.25 is 32.5,
                // drawn as 32.
                BMIn=GAMES.MyWrite3D(BMIn,VG,(int)(26.0f*KK),Color.RED,aSvitok,cSvitok,bAbVer,(byte)1); // ver.
                BMIn=GAMES.MyWrite3D(BMIn,L_Date[W_L],(int)(26.0f*KK),Color.BLUE,aSvitok,cSvitok,bAbDate,(byte)1); // date
                BMIn=GAMES.MyWrite3D(BMIn,L_Me[W_L],(int)(26.0f*KK),Color.RED,aSvitok,cSvitok,bAbMe,(byte)1); // author
                BMIn=GAMES.MyWriteUL(BMIn,LinkA,(int)(12.0f*KK),Color.BLUE,aSvitok,cSvitok,bAbLink1,(byte)1); // link1
                BMIn=DrawButton(BMIn,aBtnTh,bBtnTh,cBtnTh,dBtnTh,GetStr("L_Thank_",W_L),"","","red",0,true);
                c.drawBitmap(BMFirma,null,new Rect(aAbFirma, bAbFirma, cAbFirma, dAbFirma),paint);
                c.drawBitmap(BMIcon,null,new Rect(aAbIcon, bAbIcon, cAbIcon, dAbIcon),paint);

                ActivityManager activityManager=(ActivityManager)getSystemService(Activity.ACTIVITY_SERVICE);
                // getMemoryClass returns the per-app heap limit in megabytes, e.g. 256 shows as
                // "256 Mb".
                int mem=activityManager.getMemoryClass();
                BMIn=MyWrite(BMIn,mem+" Mb",P(12),Color.RED,aSvitok,cSvitok,dAbIcon+P(10),(byte)1);

                BMIn=DrawButton(BMIn,aBtnExit,bBtnExit,cBtnExit,dBtnExit,"Ok","","","red",0,true); // OK
            }

            if(ModeMenu==3) /* MENU-3 OPTIONS */
            {
                c.drawBitmap(BMSvitok,aSvitok,bSvitok,null);
                // Pages run 1 to 5. Page 1 draws only the right arrow and page 5 only the left
                // one, so navigation stops at both ends. A NOpt outside 1..5 shows only the
                // caption, counter and OK button.
                BMIn=MyWrite(BMIn,NOpt+"/5",(int)(16.0f*KK),Color.RED,aSvitok,cSvitok,bOpNiz,(byte)1); // 1/5

                BMIn=DrawButton(BMIn,aBtnExit,bBtnExit,cBtnExit,dBtnExit,"Ok","","","red",0,true); // OK

                BMIn=MyWrite(BMIn,getString(getResources().getIdentifier("L_Options_"+W_L,"string",getPackageName())),(int)(24.0f*KK),Color.RED,aSvitok,cSvitok,bOpCap,(byte)1); // Options

                if(NOpt==1) // Page 1
                {
                    BMIn=MyWrite(BMIn,getString(getResources().getIdentifier("L_General_"+W_L,"string",getPackageName())),(int)(20.0f*KK),Color.BLUE,aSvitok,cSvitok,bOpKat,(byte)1); // General

                    // A W_L outside 0..2 draws no flag and no language name.
                    if(W_L==0) { c.drawBitmap(BMOptFlagEng,null,new Rect(aOpItm11, bOpItm11, cOpItm11, dOpItm11),paint); }
                    if(W_L==1) { c.drawBitmap(BMOptFlagRus,null,new Rect(aOpItm11, bOpItm11, cOpItm11, dOpItm11),paint); }
                    if(W_L==2) { c.drawBitmap(BMOptFlagDeu,null,new Rect(aOpItm11, bOpItm11, cOpItm11, dOpItm11),paint); }
                    c.drawBitmap(BMNext,null,new Rect(aOpItm12, bOpItm12, cOpItm12, dOpItm12),paint);
                    BMIn=MyWrite(BMIn,getString(getResources().getIdentifier("L_Lang_"+W_L,"string",getPackageName())),(int)(18.0f*KK),Color.RED,aOpItm13,0,bOpItm13,(byte)2);
                    if(W_L==0) { BMIn=MyWrite(BMIn,getString(getResources().getIdentifier("L_Eng_"+W_L,"string",getPackageName())),(int)(16.0f*KK),Color.BLUE,aOpItm14,0,bOpItm14,(byte)2); }
                    if(W_L==1) { BMIn=MyWrite(BMIn,getString(getResources().getIdentifier("L_Rus_"+W_L,"string",getPackageName())),(int)(16.0f*KK),Color.BLUE,aOpItm14,0,bOpItm14,(byte)2); }
                    if(W_L==2) { BMIn=MyWrite(BMIn,getString(getResources().getIdentifier("L_Deu_"+W_L,"string",getPackageName())),(int)(16.0f*KK),Color.BLUE,aOpItm14,0,bOpItm14,(byte)2); }

                    c.drawBitmap(BMOptSpeed,null,new Rect(aOpItm21, bOpItm21, cOpItm21, dOpItm21),paint); // speed
                    c.drawBitmap(BMNext,null,new Rect(aOpItm22, bOpItm22, cOpItm22, dOpItm22),paint);
                    BMIn=MyWrite(BMIn,getString(getResources().getIdentifier("L_Speed0_"+W_L,"string",getPackageName())),(int)(18.0f*KK),Color.RED,aOpItm23,0,bOpItm23,(byte)2);
                    BMIn=MyWrite(BMIn,O_Speed+"",(int)(16.0f*KK),Color.BLUE,aOpItm24,0,bOpItm24,(byte)2);

                    c.drawBitmap(BMOptSound,null,new Rect(aOpItm31, bOpItm31, cOpItm31, dOpItm31),paint); // Sound
                    BMIn=MyWrite(BMIn,getString(getResources().getIdentifier("L_Sound_"+W_L,"string",getPackageName())),(int)(18.0f*KK),Color.RED,aOpItm33,0,bOpItm33,(byte)2);
                    if(O_SoundW==true)
                    {
                        BMIn=MyWrite(BMIn,getString(getResources().getIdentifier("L_Enabled_"+W_L,"string",getPackageName())),(int)(16.0f*KK),Color.BLUE,aOpItm34,0,bOpItm34,(byte)2); // Enabled
                        c.drawBitmap(BMOptY,null,new Rect(aOpItm32, bOpItm32, cOpItm32, dOpItm32),paint); // Y/N
                    }
                    if(O_SoundW==false)
                    {
                        BMIn=MyWrite(BMIn,getString(getResources().getIdentifier("L_Disabled_"+W_L,"string",getPackageName())),(int)(16.0f*KK),Color.BLUE,aOpItm34,0,bOpItm34,(byte)2); // Disabled
                        c.drawBitmap(BMOptN,null,new Rect(aOpItm32, bOpItm32, cOpItm32, dOpItm32),paint);
                    }

                    c.drawBitmap(BMArrowR,null,new Rect(aOpArR, bOpArR, cOpArR, dOpArR),paint);
                }
                if(NOpt==2) // Page 2
                {
                    BMIn=MyWrite(BMIn,getString(getResources().getIdentifier("L_Cards_"+W_L,"string",getPackageName())),(int)(20.0f*KK),Color.BLUE,aSvitok,cSvitok,bOpKat,(byte)1); // Cards

                    ST="Вч"; BMIn=CARDS.Card_W(BMIn,ST,aOpCard1,bOpCards); /* Cards */
                    ST="Дб"; BMIn=CARDS.Card_W(BMIn,ST,aOpCard2,bOpCards); /* Cards */
                    ST="Кк"; BMIn=CARDS.Card_W(BMIn,ST,aOpCard3,bOpCards); /* Cards */
                    ST="Тп"; BMIn=CARDS.Card_W(BMIn,ST,aOpCard4,bOpCards); /* Cards */
                    BMIn=DrawButton(BMIn,aOpBtn,bOpBtn,cOpBtn,dOpBtn,"","","","red",0,true); /* RED  Button */
                    c.drawBitmap(BMNext,null,new Rect(aOpBtnN, bOpBtnN, cOpBtnN, dOpBtnN),paint);

                    c.drawBitmap(BMArrowL,null,new Rect(aOpArL, bOpArL, cOpArL, dOpArL),paint);
                    c.drawBitmap(BMArrowR,null,new Rect(aOpArR, bOpArR, cOpArR, dOpArR),paint);
                }
                if(NOpt==3) // Page 3
                {
                    BMIn=MyWrite(BMIn,getString(getResources().getIdentifier("L_Decks_"+W_L,"string",getPackageName())),(int)(20.0f*KK),Color.BLUE,aSvitok,cSvitok,bOpKat,(byte)1); // Decks

                    BMIn=CARDS.Card_B(BMIn,aOpDeck,bOpCards); /* D/B */
                    BMIn=DrawButton(BMIn,aOpBtn,bOpBtn,cOpBtn,dOpBtn,"","","","red",0,true); /* RED  Button */
                    c.drawBitmap(BMNext,null,new Rect(aOpBtnN, bOpBtnN, cOpBtnN, dOpBtnN),paint);

                    c.drawBitmap(BMArrowL,null,new Rect(aOpArL, bOpArL, cOpArL, dOpArL),paint);
                    c.drawBitmap(BMArrowR,null,new Rect(aOpArR, bOpArR, cOpArR, dOpArR),paint);
                }
                if(NOpt==4) // Page 4
                {
                    BMIn=MyWrite(BMIn,getString(getResources().getIdentifier("L_GameX_"+W_L,"string",getPackageName())),(int)(20.0f*KK),Color.BLUE,aSvitok,cSvitok,bOpKat,(byte)1);

                    c.drawBitmap(BMOptGame,null,new Rect(aOpItm11, bOpItm11, cOpItm11, dOpItm11),paint);
                    c.drawBitmap(BMNext,null,new Rect(aOpItm12, bOpItm12, cOpItm12, dOpItm12),paint); // Game selector

                    c.drawBitmap(BMOptGame,null,new Rect(aOpItm21, bOpItm21, cOpItm21, dOpItm21),paint);
                    c.drawBitmap(BMNext,null,new Rect(aOpItm22, bOpItm22, cOpItm22, dOpItm22),paint); // Game selector

                    BMIn=MyWrite(BMIn,getString(getResources().getIdentifier("L_RamsBegin_"+W_L,"string",getPackageName())),(int)(18.0f*KK),Color.RED,aOpItm13,0,bOpItm13,(byte)2);
                    BMIn=MyWrite(BMIn,O_BeginScore+"",(int)(16.0f*KK),Color.BLUE,aOpItm14,0,bOpItm14,(byte)2);

                    BMIn=MyWrite(BMIn,getString(getResources().getIdentifier("L_ShowC_"+W_L,"string",getPackageName())),(int)(18.0f*KK),Color.RED,aOpItm23,0,bOpItm23,(byte)2);
                    if(O_ShowEnd==true)
                    {
                        BMIn=MyWrite(BMIn,getString(getResources().getIdentifier("L_Yes_"+W_L,"string",getPackageName())),(int)(16.0f*KK),Color.BLUE,aOpItm24,0,bOpItm24,(byte)2);
                    }
                    if(O_ShowEnd==false)
                    {
                        BMIn=MyWrite(BMIn,getString(getResources().getIdentifier("L_No_"+W_L,"string",getPackageName())),(int)(16.0f*KK),Color.BLUE,aOpItm24,0,bOpItm24,(byte)2);
                    }

                    c.drawBitmap(BMArrowL,null,new Rect(aOpArL, bOpArL, cOpArL, dOpArL),paint);
                    c.drawBitmap(BMArrowR,null,new Rect(aOpArR, bOpArR, cOpArR, dOpArR),paint);

                }
                if(NOpt==5) // Page 5
                {
                    BMIn=MyWrite(BMIn,getString(getResources().getIdentifier("L_BG2_"+W_L,"string",getPackageName())),(int)(20.0f*KK),Color.BLUE,aSvitok,cSvitok,bOpKat,(byte)1); // BG

                    c.drawBitmap(BMOptBG,null,new Rect(aOpItm11, bOpItm11, cOpItm11, dOpItm11),paint);
                    c.drawBitmap(BMNext,null,new Rect(aOpItm12, bOpItm12, cOpItm12, dOpItm12),paint); // BG-selector

                    c.drawBitmap(BMOptBG,null,new Rect(aOpItm21, bOpItm21, cOpItm21, dOpItm21),paint);
                    c.drawBitmap(BMNext,null,new Rect(aOpItm22, bOpItm22, cOpItm22, dOpItm22),paint); // BG-selector

                    BMIn=MyWrite(BMIn,GetStr("L_BG2_",W_L),(int)(18.0f*KK),Color.RED,aOpItm13,0,bOpItm13,(byte)2);
                    // O_BG 1..21 packs two choices. The range gives the group (1-7 A, 8-14 B,
                    // 15-21 C) and the position inside the group gives the colour. Example:
                    // O_BG=10 is group B, third colour, so Orang. Values outside 1..21 print no
                    // group and no colour. On booleans & and | give the same result as && and ||
                    // but always evaluate both sides.
                    if(O_BG>=1&O_BG<=7) { BMIn=MyWrite(BMIn,GetStr("L_BGA_",W_L),(int)(16.0f*KK),Color.BLUE,aOpItm14,0,bOpItm14,(byte)2); }
                    if(O_BG>=8&O_BG<=14) { BMIn=MyWrite(BMIn,GetStr("L_BGB_",W_L),(int)(16.0f*KK),Color.BLUE,aOpItm14,0,bOpItm14,(byte)2); }
                    if(O_BG>=15&O_BG<=21) { BMIn=MyWrite(BMIn,GetStr("L_BGC_",W_L),(int)(16.0f*KK),Color.BLUE,aOpItm14,0,bOpItm14,(byte)2); }

                    BMIn=MyWrite(BMIn,GetStr("L_BGColor_",W_L),(int)(18.0f*KK),Color.RED,aOpItm23,0,bOpItm23,(byte)2); // Color
                    if(O_BG==1|O_BG==8|O_BG==15) { BMIn=MyWrite(BMIn,GetStr("L_BGRed_",W_L),(int)(16.0f*KK),Color.BLUE,aOpItm24,0,bOpItm24,(byte)2); }
                    if(O_BG==2|O_BG==9|O_BG==16) { BMIn=MyWrite(BMIn,GetStr("L_BGGreen_",W_L),(int)(16.0f*KK),Color.BLUE,aOpItm24,0,bOpItm24,(byte)2); }
                    if(O_BG==3|O_BG==10|O_BG==17) { BMIn=MyWrite(BMIn,GetStr("L_BGOrang_",W_L),(int)(16.0f*KK),Color.BLUE,aOpItm24,0,bOpItm24,(byte)2); }
                    if(O_BG==4|O_BG==11|O_BG==18) { BMIn=MyWrite(BMIn,GetStr("L_BGYellow_",W_L),(int)(16.0f*KK),Color.BLUE,aOpItm24,0,bOpItm24,(byte)2); }
                    if(O_BG==5|O_BG==12|O_BG==19) { BMIn=MyWrite(BMIn,GetStr("L_BGBlue1_",W_L),(int)(16.0f*KK),Color.BLUE,aOpItm24,0,bOpItm24,(byte)2); }
                    if(O_BG==6|O_BG==13|O_BG==20) { BMIn=MyWrite(BMIn,GetStr("L_BGBlue2_",W_L),(int)(16.0f*KK),Color.BLUE,aOpItm24,0,bOpItm24,(byte)2); }
                    if(O_BG==7|O_BG==14|O_BG==21) { BMIn=MyWrite(BMIn,GetStr("L_BGFiolet_",W_L),(int)(16.0f*KK),Color.BLUE,aOpItm24,0,bOpItm24,(byte)2); }

                    c.drawBitmap(BMArrowL,null,new Rect(aOpArL, bOpArL, cOpArL, dOpArL),paint);
                }
            }

            if(ModeMenu==4) /* Menu 4 */
            {
                c.drawBitmap(BMSvitok,aSvitok,bSvitok,null);
                c.drawBitmap(BMMedalBg,null,new Rect(aMedalBg, bMedalBg, cMedalBg, dMedalBg),paint);
                // NewMesto 1..3 lays a medal over BMMedalBg, and 0 shows none and adds the close
                // cross. Values of 2 and above share the "good" text, and values above 3 draw no
                // medal.
                if(NewMesto==1) { c.drawBitmap(BMMedalBg1,null,new Rect(aMedalBg, bMedalBg, cMedalBg, dMedalBg),paint); } // Medal
                if(NewMesto==2) { c.drawBitmap(BMMedalBg2,null,new Rect(aMedalBg, bMedalBg, cMedalBg, dMedalBg),paint); } // Medal
                if(NewMesto==3) { c.drawBitmap(BMMedalBg3,null,new Rect(aMedalBg, bMedalBg, cMedalBg, dMedalBg),paint); } // Medal
                if(NewMesto==1)
                {
                    // Row offsets from bSvitok scale with KK and truncate: 80 with KK=1.5 puts
                    // this line 120 pixels below bSvitok.
                    BMIn=MyWrite(BMIn,getString(getResources().getIdentifier("L_Congr_"+W_L,"string",getPackageName())),(int)(20.0f*KK),Color.RED,aSvitok,cSvitok,bSvitok+(int)(80.0f*KK),(byte)1); // Congratulations!
                    BMIn=MyWrite(BMIn,getString(getResources().getIdentifier("L_YouBest_"+W_L,"string",getPackageName())),(int)(16.0f*KK),Color.BLUE,aSvitok,cSvitok,bSvitok+(int)(105.0f*KK),(byte)1); // You are the best
                    BMIn=MyWrite(BMIn,getString(getResources().getIdentifier("L_Resul_"+W_L,"string",getPackageName())),(int)(20.0f*KK),Color.RED,aSvitok,cSvitok,bSvitok+(int)(140.0f*KK),(byte)1); // Result:
                    BMIn=MyWrite(BMIn,Res+"",(int)(16.0f*KK),Color.BLUE,aSvitok,cSvitok,bSvitok+(int)(167.0f*KK),(byte)1);
                }
                if(NewMesto>=2)
                {
                    BMIn=MyWrite(BMIn,getString(getResources().getIdentifier("L_Congr_"+W_L,"string",getPackageName())),(int)(20.0f*KK),Color.RED,aSvitok,cSvitok,bSvitok+(int)(80.0f*KK),(byte)1); // Congratulations!
                    BMIn=MyWrite(BMIn,getString(getResources().getIdentifier("L_YouGood_"+W_L,"string",getPackageName())),(int)(16.0f*KK),Color.BLUE,aSvitok,cSvitok,bSvitok+(int)(105.0f*KK),(byte)1); // You have good results
                    BMIn=MyWrite(BMIn,getString(getResources().getIdentifier("L_Resul_"+W_L,"string",getPackageName())),(int)(20.0f*KK),Color.RED,aSvitok,cSvitok,bSvitok+(int)(140.0f*KK),(byte)1); // Result:
                    BMIn=MyWrite(BMIn,Res+"",(int)(16.0f*KK),Color.BLUE,aSvitok,cSvitok,bSvitok+(int)(167.0f*KK),(byte)1);
                }
                if(NewMesto==0)
                {
                    BMIn=MyWrite(BMIn,getString(getResources().getIdentifier("L_Sorry_"+W_L,"string",getPackageName())),(int)(20.0f*KK),Color.RED,aSvitok,cSvitok,bSvitok+(int)(80.0f*KK),(byte)1); // Sorry!
                    BMIn=MyWrite(BMIn,getString(getResources().getIdentifier("L_YouBad_"+W_L,"string",getPackageName())),(int)(16.0f*KK),Color.BLUE,aSvitok,cSvitok,bSvitok+(int)(105.0f*KK),(byte)1); // You have not good results
                    BMIn=MyWrite(BMIn,getString(getResources().getIdentifier("L_Resul_"+W_L,"string",getPackageName())),(int)(20.0f*KK),Color.RED,aSvitok,cSvitok,bSvitok+(int)(140.0f*KK),(byte)1); // Result:
                    BMIn=MyWrite(BMIn,Res+"",(int)(16.0f*KK),Color.BLUE,aSvitok,cSvitok,bSvitok+(int)(167.0f*KK),(byte)1);
                    c.drawBitmap(BMPopupClose,null,new Rect(aKrest, bKrest, cKrest, dKrest),paint); // krest
                }
                BMIn=DrawButton(BMIn,aBtnExit,bBtnExit,cBtnExit,dBtnExit,"Ok","","","red",0,true); // OK
            }

            /* WT */
            if(ModeMenu==5)
            {
                c.drawBitmap(BMSvitok,aSvitok,bSvitok,null);
                if(GAMES.WTAccount)
                {
                    // This image is decoded on every frame while WTAccount holds and is recycled
                    // right after drawing. The draw into this bitmap-backed canvas has finished by
                    // then, so the recycled pixels are no longer read.
                    bm=BitmapFactory.decodeResource(getResources(),R.drawable.starac128);
                    c.drawBitmap(bm,null,new Rect(cSvitok-P(40)-P(50), bSvitok+P(40), cSvitok-P(40), bSvitok+P(40)+P(50)),paint);
                    bm.recycle();
                }
                BMIn=MyWrite(BMIn,NewName,P(20),Color.RED,aSvitok,cSvitok,bSvitok+P(50),(byte)1);
                BMIn=MyWrite(BMIn,NewCountry,P(20),Color.BLUE,aSvitok,cSvitok,bSvitok+P(80),(byte)1);
                BMIn=MyWrite(BMIn,NewCity,P(20),Color.RED,aSvitok,cSvitok,bSvitok+P(110),(byte)1);
                // Only "M" or "W" draws a figure. Any other NewSex leaves the spot empty.
                if(NewSex.equals("M")) { c.drawBitmap(BMWTMan,null,new Rect((Wi/2)-P(15), bSvitok+P(132), (Wi/2)+P(15), (bSvitok+P(132)+P(30))),paint); }
                if(NewSex.equals("W")) { c.drawBitmap(BMWTWoman,null,new Rect((Wi/2)-P(15), bSvitok+P(132), (Wi/2)+P(15), (bSvitok+P(132)+P(30))),paint); }
                BMIn=MyWrite(BMIn,"$: "+Res,P(20),Color.BLUE,aSvitok,cSvitok,bSvitok+P(170),(byte)1);
                // The send happens one frame after the clock appears: state 1 draws the clock and
                // moves to 2, and only the next call reaches this branch. Keeping this test above
                // the state-1 test lets the clock be drawn before the blocking server call.
                // Swapping them would send in the same frame without ever showing the clock.
                if(GAMES.WTState==2) // send the result to the server
                {
                    if(!GAMES.WTAccount) { GAMES.WTPlaceX=GAMES.ServerWriteRes(NewName,NewCountry,NewCity,NewSex,Res,"#","#"); }
                    if(GAMES.WTAccount) { GAMES.WTPlaceX=GAMES.ServerWriteResAc(NewName,NewCountry,NewCity,NewSex,Res,"#","#"); }
                    // If WTGood is false after the call, the returned place is replaced by
                    // NOCONNECT0, which turns the Send flag below back on.
                    if(!GAMES.WTGood) { GAMES.WTPlaceX=NOCONNECT0; }
                    GAMES.WTState=0;
                }
                if(GAMES.WTState==1)
                {
                    c.drawBitmap(BMClock,null,new Rect((Wi/2)-P(15), bSvitok+P(200), (Wi/2)+P(15), (bSvitok+P(200)+P(30))),paint);
                    GAMES.WTState=2;
                }
                // "-1" marks a result not yet sent, so the place text and prize handling wait.
                // They are also skipped on the frame where a send is pending.
                if((!GAMES.WTPlaceX.equals("-1"))&(GAMES.WTState!=2))
                {
                    S=getString(getResources().getIdentifier("L_Place_"+W_L,"string",getPackageName()));
                    BMIn=MyWrite(BMIn,S,P(20),Color.RED,aSvitok,cSvitok,bSvitok+P(200),(byte)1);
                    BMIn=MyWrite(BMIn,GAMES.WTPlaceX,P(20),Color.BLUE,aSvitok,cSvitok,bSvitok+P(230),(byte)1);
                    int Place=0;
                    // Place is parsed only after a good exchange. Otherwise it stays 0, which
                    // skips the prize block, so the NOCONNECT0 text is never handed to parseInt. A
                    // non-numeric WTPlaceX with WTGood true would throw NumberFormatException
                    // here.
                    if(GAMES.WTGood==true) { Place=Integer.parseInt(GAMES.WTPlaceX); }

                    // A prize needs WTAccount and a non-demo build, both together with a place
                    // from 1 to 10.
                    boolean AcOK1=GAMES.WTAccount&(!GAMES.Demo);

                    if((Place<=10)&AcOK1&(Place>=1)) /* AC Prize */
                    {
                        int AcPrize1=0;
                        // Place 1 earns Bonus1 and places 2 to 10 earn Bonus2. The ranges do not
                        // overlap, so exactly one applies.
                        if(Place==1) { AcPrize1=CARDS0.Bonus1; }
                        if((Place<=10)&(Place>=2)) { AcPrize1=CARDS0.Bonus2; }
                        GAMES.UsersSaveDiDs(AcPrize1);
                        // GoodX keeps the value WTGood has after UsersSaveDiDs. WTGood is tested
                        // again below because UsersReadDiDs runs in between, and ResultPOST is
                        // parsed only if that read also left it true.
                        boolean GoodX=GAMES.WTGood; // toast-ok
                        Context CX=getApplicationContext();
                        Toast T=Toast.makeText(CX,GetStr("L_AcDiDsWin_",W_L)+" "+AcPrize1+" DiDs!!!",Toast.LENGTH_LONG);
                        if(GoodX==true)
                        {
                            T.show();
                            GAMES.UsersReadDiDs();
                            if(GAMES.WTGood==true) { GAMES.AcUser.R04=Integer.parseInt(GAMES.ResultPOST); }
                        }

                        if((Place<=10)&(Place>=1)) { Zv_Sound(S_FiGood); }
                        if(Place>=11)
                        {
                            Zv_Sound(S_FiBads);
                        }
                    }

                    // Clearing WTGood makes the prize a one-time event. On later frames WTPlaceX
                    // is still a number, but Place stays 0, so the bonus is not saved again and
                    // the toast is not repeated.
                    GAMES.WTGood=false;
                }

                S=getString(getResources().getIdentifier("L_Send_"+W_L,"string",getPackageName())); // Send
                // The final flag is true only while no place is known ("-1") or the last send
                // failed (NOCONNECT0), and never while a send is pending (WTState 2). Here !=
                // binds tighter than &, so the state test applies to the whole OR.
                BMIn=DrawButton(BMIn,aBtnSend,bBtnSend,cBtnSend,dBtnSend,S,"","","red",0,((GAMES.WTPlaceX.equals(NOCONNECT0))|(GAMES.WTPlaceX.equals("-1")))&GAMES.WTState!=2); // RED  Button

                S=getString(getResources().getIdentifier("L_Passport_"+W_L,"string",getPackageName()));
                BMIn=DrawButton(BMIn,aBtnPasp,bBtnPasp,cBtnPasp,dBtnPasp,S,"","","red",0,!GAMES.WTAccount); // RED  Button

                S=getString(getResources().getIdentifier("L_WTClose_"+W_L,"string",getPackageName()));
                BMIn=DrawButton(BMIn,aBtnExit,bBtnExit,cBtnExit,dBtnExit,S,"","","red",0,true); // Exit
            }

            // With Slow set, NCoins is forced to 1 before drawing. The increment below makes it 2,
            // but the next call forces 1 again, so the coins show a still frame.
            if(GAMES.Slow) { NCoins=1; }

            if(NCoins==1) { c.drawBitmap(BMCoins01,aMenuL,bMenuL,null); c.drawBitmap(BMCoins01,aMenuR,bMenuR,null); }
            if(NCoins==2) { c.drawBitmap(BMCoins02,aMenuL,bMenuL,null); c.drawBitmap(BMCoins02,aMenuR,bMenuR,null); }
            if(NCoins==3) { c.drawBitmap(BMCoins03,aMenuL,bMenuL,null); c.drawBitmap(BMCoins03,aMenuR,bMenuR,null); }
            if(NCoins==4) { c.drawBitmap(BMCoins04,aMenuL,bMenuL,null); c.drawBitmap(BMCoins04,aMenuR,bMenuR,null); }
            if(NCoins==5) { c.drawBitmap(BMCoins05,aMenuL,bMenuL,null); c.drawBitmap(BMCoins05,aMenuR,bMenuR,null); }
            if(NCoins==6) { c.drawBitmap(BMCoins06,aMenuL,bMenuL,null); c.drawBitmap(BMCoins06,aMenuR,bMenuR,null); }
            if(NCoins==7) { c.drawBitmap(BMCoins07,aMenuL,bMenuL,null); c.drawBitmap(BMCoins07,aMenuR,bMenuR,null); }
            if(NCoins==8) { c.drawBitmap(BMCoins08,aMenuL,bMenuL,null); c.drawBitmap(BMCoins08,aMenuR,bMenuR,null); }
            if(NCoins==9) { c.drawBitmap(BMCoins09,aMenuL,bMenuL,null); c.drawBitmap(BMCoins09,aMenuR,bMenuR,null); }
            if(NCoins==10) { c.drawBitmap(BMCoins10,aMenuL,bMenuL,null); c.drawBitmap(BMCoins10,aMenuR,bMenuR,null); }


            // Coin frames cycle 1..10, one step per call.
            NCoins++;
            if(NCoins>=11) { NCoins=1; }

            /* mouse ? */
            if((!GAMES.Slow)&(CARDS.NMouse!=0))
            {
                c.drawBitmap(CARDS.BMMouse[CARDS.NMouse], CARDS.XMouse, CARDS.YMouse, null);
                CARDS.NMouse++;
                if(CARDS.NMouse>=31) { CARDS.NMouse=0; }
            }

            return BMIn;
        }
    }
}
