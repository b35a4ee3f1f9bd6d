package ru.solberen.rams;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import ru.solberen.units.CARDS0;
import ru.solberen.units.GAMES;

public class MainActivity extends Activity {
    byte W_L = 0;

    public class GraphicsView extends View {
        Bitmap BMAdv1,BMAdv2,BMAdv3,BMAdv4,BMRamka,BMBG,BMTablo,BMStarR,BMStarY,BMHandR,BMHandU;
    	byte MaxKons = 25;
    	byte Pula;//размер пулы
        /**
         * This is a sentinel that TabPlayers reads as "nothing to draw" for Verh1 and Niz2.
         */
        int M1=-1000000;
    	/**
    	 * These exit button bounds are fixed numbers and are not multiplied by KK like the other
    	 * sizes.
    	 */
    	int aBtnExit=325;int bBtnExit=400;int cBtnExit=475;int dBtnExit=429;
        int []Ta,Tb,Tc,Kon;

        int Za,Zb,Zc,Zd;
        int aAdv1Pic,bAdv1Pic,cAdv1Pic,dAdv1Pic,aAdv2Pic,bAdv2Pic,cAdv2Pic,dAdv2Pic,
        aAdv3Pic,bAdv3Pic,cAdv3Pic,dAdv3Pic,aAdv4Pic,bAdv4Pic,cAdv4Pic,dAdv4Pic;
        int aAdv1But,bAdv1But,cAdv1But,dAdv1But,aAdv2But,bAdv2But,cAdv2But,dAdv2But,
        aAdv3But,bAdv3But,cAdv3But,dAdv3But,aAdv4But,bAdv4But,cAdv4But,dAdv4But;

        float KK;
        int Hi,Wi,NPlayer;
        boolean RedItog;

    	public Bitmap DrawAdvR(Bitmap BMIn) {

			Canvas c =new Canvas(BMIn);
			Paint paint = new Paint();
    		paint.setAntiAlias(true);
    		paint.setDither(true);
    		paint.setFilterBitmap(true);

    		// The background is stretched across the whole Wi by Hi area before anything else is
    		// drawn over it.
    		c.drawBitmap(BMBG, null, new Rect(0, 0,Wi, Hi), paint);

    		BMIn = MyWrite3D(BMIn, getString(getResources().getIdentifier("L_AdvR_"+W_L, "string",MainActivity.this.getPackageName())),(int)(30*KK), Color.YELLOW,0,Wi,P(20),(byte)1);

    		c.drawBitmap(BMAdv1, null, new Rect(aAdv1Pic, bAdv1Pic,cAdv1Pic, dAdv1Pic), paint);
    		BMIn = DrawButton(BMIn,aAdv1But,
    				bAdv1But,cAdv1But, dAdv1But, getString(getResources().getIdentifier("L_Adv1_"+W_L, "string",MainActivity.this.getPackageName())),"","","red",0,true);
    		c.drawBitmap(BMAdv2, null, new Rect(aAdv2Pic, bAdv2Pic,cAdv2Pic, dAdv2Pic), paint);
    		BMIn = DrawButton(BMIn,aAdv2But,
    				bAdv2But,cAdv2But, dAdv2But, getString(getResources().getIdentifier("L_Adv2_"+W_L, "string",MainActivity.this.getPackageName())),"","","red",0,true);
    		c.drawBitmap(BMAdv3, null, new Rect(aAdv3Pic, bAdv3Pic,cAdv3Pic, dAdv3Pic), paint);
    		BMIn = DrawButton(BMIn,aAdv3But,
    				bAdv3But,cAdv3But, dAdv3But, getString(getResources().getIdentifier("L_Adv3_"+W_L, "string",MainActivity.this.getPackageName())),"","","red",0,true);
    		c.drawBitmap(BMAdv4, null, new Rect(aAdv4Pic, bAdv4Pic,cAdv4Pic, dAdv4Pic), paint);
    		BMIn = DrawButton(BMIn,aAdv4But,
    				bAdv4But,cAdv4But, dAdv4But, getString(getResources().getIdentifier("L_Adv4_"+W_L, "string",MainActivity.this.getPackageName())),"","","red",0,true);
    		BMIn=DrawButton(BMIn,aBtnExit, bBtnExit,cBtnExit,dBtnExit,"Ok","","","red",0,true);

    		return BMIn;
    	}
        public Bitmap TablizaN1(Bitmap BMIn) {

            Canvas c =new Canvas(BMIn);
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setDither(true);
            paint.setFilterBitmap(true);

            c.drawBitmap(BMRamka, null, new Rect(Za,Zb,Zc,Zd), paint);

            String S=Integer.toString(Kon[NPlayer]);
            // During an AcGame the hand number comes from KonL, which is shown one higher, instead
            // of from Kon[NPlayer].
            if (GAMES.AcGameOn) {S=Integer.toString(CARDS0.AcGame.KonL+1);}
            // Label text is looked up by building a resource name from W_L. If no string with that
            // name exists, getString throws Resources.NotFoundException.
            S=getString(getResources().getIdentifier("L_KonM_"+W_L, "string",MainActivity.this.getPackageName()))+": "+S+"/"+MaxKons;
            BMIn=MyWrite(BMIn,S,(int)(16*KK),Color.RED, Za, Zc, (int) (Zb+25*KK), (byte)1);
            S=getString(getResources().getIdentifier("L_Pula_"+W_L, "string",MainActivity.this.getPackageName()))+" "+Pula;
            BMIn=MyWrite(BMIn,S,(int)(16*KK),Color.BLUE, Za, Zc, (int) (Zb+47*KK), (byte)1);

            return BMIn;
        }
        public Bitmap TabPlayers(Bitmap BMIn,byte wh,boolean Ruka,int Verh1,int Niz1,int Niz2) {

            Canvas c =new Canvas(BMIn);
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setDither(true);
            paint.setFilterBitmap(true);
            String T;
            // Ta, Tb and Tc are indexed by wh, so they need an entry for every seat that is passed
            // in.
            c.drawBitmap(BMTablo, Ta[wh], Tb[wh], null);
            // Seats 1 and 3 get the upward hand, and seats 2 and 4 get the sideways one.
            if(wh==1 & Ruka) {
                c.drawBitmap(BMHandU, null, new Rect(Ta[wh]+(int)(22*KK), Tb[wh]+(int)(50*KK),
                        Ta[wh]+(int)(22*KK)+(int)(20*KK), Tb[wh]+(int)(50*KK)+(int)(30*KK)), paint);
            }
            if(wh==2& Ruka) {
                c.drawBitmap(BMHandR, null, new Rect(Ta[wh]+(int)(17*KK), Tb[wh]+(int)(55*KK),
                        Ta[wh]+(int)(17*KK)+(int)(30*KK), Tb[wh]+(int)(55*KK)+(int)(20*KK)), paint);
            }
            if(wh==3& Ruka) {
                c.drawBitmap(BMHandU, null, new Rect(Ta[wh]+(int)(22*KK), Tb[wh]+(int)(50*KK),
                        Ta[wh]+(int)(22*KK)+(int)(20*KK), Tb[wh]+(int)(50*KK)+(int)(30*KK)), paint);
            }
            if(wh==4& Ruka) {
                c.drawBitmap(BMHandR, null, new Rect(Ta[wh]+(int)(17*KK), Tb[wh]+(int)(55*KK),
                        Ta[wh]+(int)(17*KK)+(int)(30*KK), Tb[wh]+(int)(55*KK)+(int)(20*KK)), paint);
            }
            if(Verh1!=M1) {
                // With RedItog set, the value is drawn in red and positive values get a "+".
                // Otherwise it is drawn in magenta with no sign.
                if (Verh1 > 0) {T="+"+Integer.toString(Verh1);} else {T=Integer.toString(Verh1);}
                if (RedItog) {BMIn=MyWrite(BMIn,T,(int) (20*KK),Color.argb(255,255,0,0), Ta[wh], Tc[wh], Tb[wh]+(int) (22*KK), (byte)1);}
                if (!RedItog) {BMIn=MyWrite(BMIn,Integer.toString(Verh1),(int) (20*KK),Color.argb(255,255,0,255), Ta[wh], Tc[wh], Tb[wh]+(int) (22*KK), (byte)1);}
            }
            // Only Niz1 values 1 and 2 show a red star, and 5 and 6 a yellow one. Any other value
            // draws no star.
            if (Niz1==1|Niz1==2) {
                c.drawBitmap(BMStarR, null, new Rect(Ta[wh]+(int)(65*KK), Tb[wh]+(int)(52*KK),
                        Ta[wh]+(int)(65*KK)+(int)(25*KK), Tb[wh]+(int)(52*KK)+(int)(25*KK)), paint);
            }
            if (Niz1==5|Niz1==6) {
                c.drawBitmap(BMStarY, null, new Rect(Ta[wh]+(int)(65*KK), Tb[wh]+(int)(52*KK),
                        Ta[wh]+(int)(65*KK)+(int)(25*KK), Tb[wh]+(int)(52*KK)+(int)(25*KK)), paint);
            }
            if (Niz2!=M1) {
                BMIn=MyWrite(BMIn,Integer.toString(Niz2),(int) (18*KK),Color.argb(255,0,0,128),
                        Ta[wh]+(int) (105*KK), Ta[wh]+(int) (140*KK), Tb[wh]+(int) (58*KK), (byte)1);
            }
            return BMIn;
        }
        // Finds the card that takes the trick (highest trump, else highest of the led suit)
        // and converts its position into a player number relative to the leading player LHod.
        public byte Who_Take(String[] LKarta_Hod,byte[] LDost_Hod,String LKoz,byte LHod,byte Sk) {
            // Trick cards and their ranks are read from index 1 to Sk, so index 0 is never used.
            // The suit is the second character of each card string, so every card in that range
            // needs at least two characters.
            String StrMaxMast; byte MaxKoz, N_MaxVD_Hod,MaxMast, N_MaxM_Hod, Res=0;
            byte II; boolean OkKoz,OkMast;
            // The suit that must be followed is taken from card 1, the first card played in the
            // trick.
            StrMaxMast = LKarta_Hod[1].substring(1,2);
            if (!LKoz.equals("#")) {
                MaxKoz = 0;
                N_MaxVD_Hod = 0;
                for(II=1;II<=Sk;II++){
                    OkKoz = LKarta_Hod[II].substring(1,2).equals(LKoz);
                    // The comparison is strict, so when two cards have equal rank the earlier one
                    // keeps the trick. A rank of 0 can never win because both maxima start at 0.
                    if (LDost_Hod[II]>MaxKoz & OkKoz)  {MaxKoz = LDost_Hod[II]; N_MaxVD_Hod = II;	}
                }
                MaxMast = 0;
                N_MaxM_Hod = 0;
                for(II=1;II<=Sk;II++) {
                    OkMast= LKarta_Hod[II].substring(1,2).equals(StrMaxMast);
                    if (LDost_Hod[II]>MaxMast & OkMast)	{MaxMast = LDost_Hod[II]; N_MaxM_Hod = II;	}
                }
                // Any trump that was played beats the best card of the led suit.
                if (N_MaxVD_Hod != 0)	{N_MaxM_Hod = N_MaxVD_Hod;}
                // This turns a position in the trick into a seat number and wraps it into the
                // range 1..4. For example, LHod=3 and a winning card at position 4 gives 6, which
                // becomes seat 2. The wrap only works for four seats.
                if (LHod==1) {Res=N_MaxM_Hod;}
                if (LHod==2) {Res=(byte)(N_MaxM_Hod+1); if (Res==5) {Res=1;}}
                if (LHod==3) {Res=(byte)(N_MaxM_Hod+2); if (Res==5) {Res=1;} if (Res==6) {Res=2;}}
                if (LHod==4) {Res=(byte)(N_MaxM_Hod+3); if (Res==5) {Res=1;} if (Res==6) {Res=2;} if (Res==7) {Res=3;}}
            }
            // "#" marks a deal without trumps, so only the led suit counts.
            if (LKoz.equals("#")) {
                MaxMast = 0;
                N_MaxM_Hod = 0;
                for(II=1;II<=Sk;II++){
                    OkMast= LKarta_Hod[II].substring(1,2).equals(StrMaxMast);
                    if (LDost_Hod[II]>MaxMast & OkMast)	{
                        MaxMast = LDost_Hod[II]; N_MaxM_Hod = II;
                    }
                }
                if (LHod==1) {Res=N_MaxM_Hod;}
                if (LHod==2) {Res=(byte)(N_MaxM_Hod+1); if (Res==5) {Res=1;}}
                if (LHod==3) {Res=(byte)(N_MaxM_Hod+2); if (Res==5) {Res=1;} if (Res==6) {Res=2;}}
                if (LHod==4) {Res=(byte)(N_MaxM_Hod+3); if (Res==5) {Res=1;} if (Res==6) {Res=2;} if (Res==7) {Res=3;}}
            }
            return Res;
        }
    }
}
