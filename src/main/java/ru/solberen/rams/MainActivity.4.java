package ru.solberen.rams;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import ru.solberen.units.CARDS;
import ru.solberen.units.GAMES;

public class MainActivity extends Activity {
 int Mode = 6;

 /**
  * Inner class, so it keeps a reference to its MainActivity and uses it as the View's Context.
  */
 public class GraphicsView extends View {
	//Menu and game bitmaps
 Bitmap BMA29L, BMA29R, BMA29T, BMAdv4, BMDraw, BMAdv3, 
 BMAdv2, BMAdv1, BMMedal3, BMMedal2, BMMedal1, BMMedalBg,
 BMMyAdv, BMKeyL, BMStat, BMSvitok, BMCoins01, BMCoins02, 
 BMCoins03, BMCoins04, BMCoins05, BMCoins06, BMCoins07, 
 BMCoins08, BMCoins09, BMCoins10, BMIcon, BMCandlesA, 
 BMCandles0, BMCandles1, BMCandles2, BMCandles3, BMCandles4,
 BMCandles5, BMCandles6, BMFirma, BMTitle, BMMedalBg1, 
 BMMedalBg2, BMMedalBg3, BMTablo, BMRamka, BMHandU, BMHandR, BMPopupClose, BMPopupMenu, BMKing_No, BMClock,
 BMKoloda1, BMKoloda2, BMStarR, BMStarV, BMStarA, BMStarY, BMOptSpeed, BMOptSound,BMOptBG,BMOptGame,
 BMOptFlagRus,BMOptFlagEng,BMOptFlagDeu,BMOptN,BMOptY,BMNext,BMArrowL,BMArrowR,
 BMR00B, BMR29T, BMR29L, BMR29R, BMN29T, BMN29L, BMN29R, BMV29T, BMV29L, BMV29R,
 BMSayPl_B, BMSayPl_G, BMSayPl_R, BMSayPl_Y, BMSayPl_V, BMWTMan, BMWTWoman, BMWTEarth, BMHelp;
 
 byte N_G;
  //Screen parameters
  int       Wi;
  int       Hi;
  int 		aMenuL=20,   bMenuL=238, cMenuL=180,  dMenuL=438;
  int 		aSvitok=250,  bSvitok=20, cSvitok=550,  dSvitok=400;
  int[] Ta;
  int[] Tb;
  int[] Tc;
  int[] Td;
  int aStat, bStat, cStat,  dStat, aKeyL, bKeyL, cKeyL, dKeyL, 
  		aMyAdv, bMyAdv, cMyAdv,  dMyAdv;
  float KK, KKG, KKV;
  int  WCard, HCard;

  byte O_CardSet, O_CardBack;

  public GraphicsView( ) {
   super(MainActivity.this);
   // N_G is fixed at 36 here and later passed to CARDS.LoadCards.
   N_G = 36;
   
  }
  
  public void LoadMenu() {
	  Bitmap BM;
	  Canvas c;
	  BitmapFactory.Options ops = new BitmapFactory.Options();
	  ops.inScaled=false;		
	  Paint paint = new Paint();
	  paint.setAntiAlias(true);
	  paint.setDither(true);
	  // Filtering smooths the resampling when a source image is stretched into a prerendered
	  // bitmap of a different size.
	  paint.setFilterBitmap(true);
	 
	  // The candle frames are decoded as they are and not redrawn into a fixed-size bitmap, unlike
	  // the scroll, title and menu frames.
	  BMCandlesA = BitmapFactory.decodeResource(getResources(), R.drawable.candlesa);
      BMCandles0 = BitmapFactory.decodeResource(getResources(), R.drawable.candles0);	
      BMCandles1 = BitmapFactory.decodeResource(getResources(), R.drawable.candles1);	
      BMCandles2 = BitmapFactory.decodeResource(getResources(), R.drawable.candles2);	
      BMCandles3 = BitmapFactory.decodeResource(getResources(), R.drawable.candles3);	
      BMCandles4 = BitmapFactory.decodeResource(getResources(), R.drawable.candles4);	
      BMCandles5 = BitmapFactory.decodeResource(getResources(), R.drawable.candles5);	
      BMCandles6 = BitmapFactory.decodeResource(getResources(), R.drawable.candles6);	
      
      // With the field defaults the scroll bitmap is 300 by 380 pixels. The null source rect
      // stretches the whole decoded image to fill it.
      BMSvitok = Bitmap.createBitmap(cSvitok-aSvitok,dSvitok-bSvitok,Bitmap.Config.ARGB_8888);
      c = new Canvas(BMSvitok); 
      BM = BitmapFactory.decodeResource(getResources(), R.drawable.svitok);
      c.drawBitmap(BM, null,new Rect(0,0,cSvitok-aSvitok,dSvitok-bSvitok),paint);
      
      BMMedal1 = BitmapFactory.decodeResource(getResources(), R.drawable.medal1);
      BMMedal2 = BitmapFactory.decodeResource(getResources(), R.drawable.medal2);
	  BMMedal3 = BitmapFactory.decodeResource(getResources(), R.drawable.medal3);
	  BMAdv1 = BitmapFactory.decodeResource(getResources(), R.drawable.adv1);
	  BMAdv2 = BitmapFactory.decodeResource(getResources(), R.drawable.adv2);   
	  BMAdv3 = BitmapFactory.decodeResource(getResources(), R.drawable.adv3);
	  BMAdv4 = BitmapFactory.decodeResource(getResources(), R.drawable.adv4);
	   
	  BMFirma = BitmapFactory.decodeResource(getResources(), R.drawable.ic_firma);
	  BMIcon = BitmapFactory.decodeResource(getResources(), R.drawable.ic_icon);
	  BMMedalBg = BitmapFactory.decodeResource(getResources(), R.drawable.medalbg); 
	  BMMedalBg1 = BitmapFactory.decodeResource(getResources(), R.drawable.medalp1);   
	  BMMedalBg2 = BitmapFactory.decodeResource(getResources(), R.drawable.medalp2);
	  BMMedalBg3 = BitmapFactory.decodeResource(getResources(), R.drawable.medalp3);
	  
	  BMTitle =  Bitmap.createBitmap(P(300),P(80),Bitmap.Config.ARGB_8888);
	  c = new Canvas(BMTitle); 
      BM = BitmapFactory.decodeResource(getResources(), R.drawable.title);	      
      c.drawBitmap(BM, null,new Rect(0,0,P(300),P(80)),paint);
      
      BMKeyL = Bitmap.createBitmap(cKeyL-aKeyL,dKeyL-bKeyL,Bitmap.Config.ARGB_8888);
      c = new Canvas(BMKeyL); 
      BM = BitmapFactory.decodeResource(getResources(), R.drawable.keylic);
      c.drawBitmap(BM,null,new Rect(0,0,cKeyL-aKeyL,dKeyL-bKeyL),paint);
      
      BMMyAdv = Bitmap.createBitmap(cMyAdv-aMyAdv,dMyAdv-bMyAdv,Bitmap.Config.ARGB_8888);
      c = new Canvas(BMMyAdv); 
      BM = BitmapFactory.decodeResource(getResources(), R.drawable.adv0);
      c.drawBitmap(BM,null,new Rect(0,0,cMyAdv-aMyAdv,dMyAdv-bMyAdv),paint);
      
      BMStat = Bitmap.createBitmap(cMyAdv-aMyAdv,dMyAdv-bMyAdv,Bitmap.Config.ARGB_8888);
      c = new Canvas(BMStat); 
      BM = BitmapFactory.decodeResource(getResources(), R.drawable.stats);
      c.drawBitmap(BM,null,new Rect(0,0,cStat-aStat,dStat-bStat),paint);
      
      // With the field defaults each menu frame is 160 by 200 pixels.
      BMCoins01 = Bitmap.createBitmap(cMenuL-aMenuL,dMenuL-bMenuL,Bitmap.Config.ARGB_8888);
      c = new Canvas(BMCoins01); 
      BM = BitmapFactory.decodeResource(getResources(), R.drawable.menu01);
      c.drawBitmap(BM,null,new Rect(0,0,cMenuL-aMenuL,dMenuL-bMenuL),paint);
      // Frames 02 to 10 are created only when GAMES.Slow is false. FreeMenu tests the same flag,
      // so the flag must not change between loading and freeing. Otherwise these fields are either
      // recycled while null or left unrecycled.
      if (!GAMES.Slow) {	//not slow
          BMCoins02 = Bitmap.createBitmap(cMenuL-aMenuL,dMenuL-bMenuL,Bitmap.Config.ARGB_8888);
          c = new Canvas(BMCoins02); 
          BM = BitmapFactory.decodeResource(getResources(), R.drawable.menu02);
          c.drawBitmap(BM,null,new Rect(0,0,cMenuL-aMenuL,dMenuL-bMenuL),paint);  
          
          BMCoins03 = Bitmap.createBitmap(cMenuL-aMenuL,dMenuL-bMenuL,Bitmap.Config.ARGB_8888);
          c = new Canvas(BMCoins03); 
          BM = BitmapFactory.decodeResource(getResources(), R.drawable.menu03);
          c.drawBitmap(BM,null,new Rect(0,0,cMenuL-aMenuL,dMenuL-bMenuL),paint);
          
          BMCoins04 = Bitmap.createBitmap(cMenuL-aMenuL,dMenuL-bMenuL,Bitmap.Config.ARGB_8888);
          c = new Canvas(BMCoins04); 
          BM = BitmapFactory.decodeResource(getResources(), R.drawable.menu04);
          c.drawBitmap(BM,null,new Rect(0,0,cMenuL-aMenuL,dMenuL-bMenuL),paint);
          
          BMCoins05 = Bitmap.createBitmap(cMenuL-aMenuL,dMenuL-bMenuL,Bitmap.Config.ARGB_8888);
          c = new Canvas(BMCoins05); 
          BM = BitmapFactory.decodeResource(getResources(), R.drawable.menu05);
          c.drawBitmap(BM,null,new Rect(0,0,cMenuL-aMenuL,dMenuL-bMenuL),paint);   
          
          BMCoins06 = Bitmap.createBitmap(cMenuL-aMenuL,dMenuL-bMenuL,Bitmap.Config.ARGB_8888);
          c = new Canvas(BMCoins06); 
          BM = BitmapFactory.decodeResource(getResources(), R.drawable.menu06);
          c.drawBitmap(BM,null,new Rect(0,0,cMenuL-aMenuL,dMenuL-bMenuL),paint);
          
          BMCoins07 = Bitmap.createBitmap(cMenuL-aMenuL,dMenuL-bMenuL,Bitmap.Config.ARGB_8888);
          c = new Canvas(BMCoins07); 
          BM = BitmapFactory.decodeResource(getResources(), R.drawable.menu07);
          c.drawBitmap(BM,null,new Rect(0,0,cMenuL-aMenuL,dMenuL-bMenuL),paint);
          
          BMCoins08 = Bitmap.createBitmap(cMenuL-aMenuL,dMenuL-bMenuL,Bitmap.Config.ARGB_8888);
          c = new Canvas(BMCoins08); 
          BM = BitmapFactory.decodeResource(getResources(), R.drawable.menu08);
          c.drawBitmap(BM,null,new Rect(0,0,cMenuL-aMenuL,dMenuL-bMenuL),paint); 
          
          BMCoins09 = Bitmap.createBitmap(cMenuL-aMenuL,dMenuL-bMenuL,Bitmap.Config.ARGB_8888);
          c = new Canvas(BMCoins09); 
          BM = BitmapFactory.decodeResource(getResources(), R.drawable.menu09);
          c.drawBitmap(BM,null,new Rect(0,0,cMenuL-aMenuL,dMenuL-bMenuL),paint);
          
          BMCoins10 = Bitmap.createBitmap(cMenuL-aMenuL,dMenuL-bMenuL,Bitmap.Config.ARGB_8888);
          c = new Canvas(BMCoins10); 
          BM = BitmapFactory.decodeResource(getResources(), R.drawable.menu10);
          c.drawBitmap(BM,null,new Rect(0,0,cMenuL-aMenuL,dMenuL-bMenuL),paint);      
          
      } // if !slow
	}
  
  public void LoadBitmaps() {
	  	Canvas c;
	    // The measured size stays zero until the view has been laid out, and Bitmap.createBitmap
	    // rejects a zero width or height, so this method must run after measurement.
	    Wi = getMeasuredWidth();
	    Hi = getMeasuredHeight();
	    // A full-screen ARGB_8888 buffer costs four bytes per pixel, so 1280x720 takes 3,686,400
	    // bytes.
	    BMDraw =  Bitmap.createBitmap(Wi, Hi, Bitmap.Config.ARGB_8888);
	    KKG= (float)Wi/800f; 
	    KKV= (float)Hi/440f;
	    // Taking the smaller factor keeps the whole 800x440 layout on screen. For 1280x720, KKG is
	    // 1.6 and KKV is about 1.636, so KK is 1.6.
	    if (KKG > KKV)  KK = KKV; else KK = KKG;
	    // The int cast truncates. With KK at 1.6, WCard is (int)116.8 = 116 and HCard is
	    // (int)158.4 = 158.
	    WCard = (int)(146f*KK /2f); //card size = half of the initial, scaled
		HCard = (int)(198f*KK /2f);
    	
		// RecountXY runs before anything below that sizes bitmaps from Ta..Td or from the KeyL,
		// MyAdv and Stat corners. Those arrays start null and those corners start at zero, which
		// would make createBitmap fail.
		RecountXY();
	
		BitmapFactory.Options ops = new BitmapFactory.Options();
		ops.inScaled=false;
    	
		LoadCaption();
		LoadBG();

	   			//load deck variants
	  CARDS.LoadDeck(
			  O_CardBack,
			  WCard, HCard, MainActivity.this, MainActivity.this.getPackageName(), true, (O_CardSet>=4)); 	  	   
	  	      
	  // This relies on O_CardSet and N_G being set before LoadBitmaps runs. O_CardSet is a byte
	  // field, so it defaults to 0 if nothing assigns it.
	  CARDS.LoadCards(true, O_CardSet, (byte) 6, N_G, 
			  WCard, HCard, MainActivity.this, MainActivity.this.getPackageName() );
	  // LoadMenu sizes its bitmaps from the same corner values, so it has to stay after RecountXY.
	  LoadMenu();
	  Bitmap BM;
	  Paint paint = new Paint();
	  paint.setAntiAlias(true);
	  paint.setDither(true);
	  paint.setFilterBitmap(true);

      // Only index 1 of Ta..Td is read here, so each array needs at least two entries. Tc[1] must
      // exceed Ta[1] and Td[1] must exceed Tb[1].
      BMTablo = Bitmap.createBitmap(Tc[1]-Ta[1],Td[1]-Tb[1],Bitmap.Config.ARGB_8888);
      c = new Canvas(BMTablo);
      BM = BitmapFactory.decodeResource(getResources(), R.drawable.tablo);
      c.drawBitmap(BM, null,new Rect(0,0,Tc[1]-Ta[1],Td[1]-Tb[1]),paint);
      
      BMRamka = BitmapFactory.decodeResource(getResources(), R.drawable.ramkaebbg);
      
      BMHandU = BitmapFactory.decodeResource(getResources(), R.drawable.hand_up);
      BMHandR = BitmapFactory.decodeResource(getResources(), R.drawable.hand_right);
      BMPopupClose = BitmapFactory.decodeResource(getResources(), R.drawable.popup_close);
      BMPopupMenu = BitmapFactory.decodeResource(getResources(), R.drawable.popup_menu);
      BMKing_No = BitmapFactory.decodeResource(getResources(), R.drawable.king_no);
      BMClock = BitmapFactory.decodeResource(getResources(), R.drawable.clock);
      BMKoloda1 = BitmapFactory.decodeResource(getResources(), R.drawable.koloda1);
      BMKoloda2 = BitmapFactory.decodeResource(getResources(), R.drawable.koloda2);
      BMStarR = BitmapFactory.decodeResource(getResources(), R.drawable.star_r);
      BMStarV = BitmapFactory.decodeResource(getResources(), R.drawable.star_v);
      BMStarA = BitmapFactory.decodeResource(getResources(), R.drawable.star_a);
      BMStarY = BitmapFactory.decodeResource(getResources(), R.drawable.star_y);      
      
//options
      BMOptFlagRus = BitmapFactory.decodeResource(getResources(), R.drawable.opt_rus);
      BMOptFlagEng = BitmapFactory.decodeResource(getResources(), R.drawable.opt_eng);
      BMOptFlagDeu = BitmapFactory.decodeResource(getResources(), R.drawable.opt_deu);
      
      BMOptSpeed = BitmapFactory.decodeResource(getResources(), R.drawable.opt_speed);
      BMOptSound = BitmapFactory.decodeResource(getResources(), R.drawable.opt_sound);      
      BMOptBG = BitmapFactory.decodeResource(getResources(), R.drawable.opt_bg);
      BMOptGame = BitmapFactory.decodeResource(getResources(), R.drawable.opt_game);
      
      BMOptY = BitmapFactory.decodeResource(getResources(), R.drawable.opt_y);
      BMOptN = BitmapFactory.decodeResource(getResources(), R.drawable.opt_nr);
      BMNext = BitmapFactory.decodeResource(getResources(), R.drawable.opt_next);
      BMArrowL = BitmapFactory.decodeResource(getResources(), R.drawable.opt_arrowl);
      BMArrowR = BitmapFactory.decodeResource(getResources(), R.drawable.opt_arrowr);
      
      BMR00B = BitmapFactory.decodeResource(getResources(), R.drawable.button_00b);
      BMR29L = BitmapFactory.decodeResource(getResources(), R.drawable.buttonr59l);
      BMR29R = BitmapFactory.decodeResource(getResources(), R.drawable.buttonr59r);
      BMR29T = BitmapFactory.decodeResource(getResources(), R.drawable.buttonr59t);
      BMN29L = BitmapFactory.decodeResource(getResources(), R.drawable.buttonn59l);
      BMN29R = BitmapFactory.decodeResource(getResources(), R.drawable.buttonn59r);
      BMN29T = BitmapFactory.decodeResource(getResources(), R.drawable.buttonn59t);
      BMV29L = BitmapFactory.decodeResource(getResources(), R.drawable.buttonv59l);
      BMV29R = BitmapFactory.decodeResource(getResources(), R.drawable.buttonv59r);
      BMV29T = BitmapFactory.decodeResource(getResources(), R.drawable.buttonv59t);
      BMA29L = BitmapFactory.decodeResource(getResources(), R.drawable.buttona59l);
      BMA29R = BitmapFactory.decodeResource(getResources(), R.drawable.buttona59r);
      BMA29T = BitmapFactory.decodeResource(getResources(), R.drawable.buttona59t);
      
      BMSayPl_B = BitmapFactory.decodeResource(getResources(), R.drawable.spblue);
      BMSayPl_G = BitmapFactory.decodeResource(getResources(), R.drawable.spgreen);
      BMSayPl_R = BitmapFactory.decodeResource(getResources(), R.drawable.spred);
      BMSayPl_Y = BitmapFactory.decodeResource(getResources(), R.drawable.spyellow);
      BMSayPl_V = BitmapFactory.decodeResource(getResources(), R.drawable.spfiolet);   

      BMWTMan = BitmapFactory.decodeResource(getResources(), R.drawable.faceman48);
      BMWTWoman = BitmapFactory.decodeResource(getResources(), R.drawable.facewoman48);
      BMWTEarth = BitmapFactory.decodeResource(getResources(), R.drawable.earth128);
      
      BMHelp = BitmapFactory.decodeResource(getResources(), R.drawable.help);
      
      // Skipped when GAMES.Slow is set, just like the extra menu frames in LoadMenu.
      if (!GAMES.Slow)	  CARDS.LoadMouse(P(50), MainActivity.this, MainActivity.this.getPackageName() );
      // Mode drops from its initial 6 to 0 when either dimension is below the 800x440 base layout.
      if (Wi<800 | Hi<440) Mode =0;
	    
	}

  /**
   * Releases only the bitmaps that LoadMenu created. Calling it before LoadMenu throws on the null
   * fields. The recycled bitmaps cannot be drawn again until LoadMenu runs again.
   */
  public void FreeMenu() {
      BMCandlesA.recycle();
      BMCandles0.recycle();	
      BMCandles1.recycle();	
      BMCandles2.recycle();
      BMCandles3.recycle();
      BMCandles4.recycle();		
      BMCandles5.recycle();	
      BMCandles6.recycle();   
      BMSvitok.recycle();
      
      BMMedal1.recycle();	
      BMMedal2.recycle();	
      BMMedal3.recycle();
      BMAdv1.recycle();
      BMAdv2.recycle();
      BMAdv3.recycle();
 	  BMAdv4.recycle();
 	  
      BMFirma.recycle();
      BMIcon.recycle();
      BMMedalBg.recycle();
      BMMedalBg1.recycle();
      BMMedalBg2.recycle();
      BMMedalBg3.recycle();
      
      BMMyAdv.recycle();
      BMStat.recycle();
      BMKeyL.recycle();
      BMTitle.recycle();
      
      BMCoins01.recycle();	
      // This condition has to mirror the one in LoadMenu, or recycle is called on fields that were
      // never created.
      if (!GAMES.Slow) {	//not slow
    	  BMCoins02.recycle();	
    	  BMCoins03.recycle();	
    	  BMCoins04.recycle();	
    	  BMCoins05.recycle();
    	  BMCoins06.recycle();	
    	  BMCoins07.recycle();	
    	  BMCoins08.recycle();	
    	  BMCoins09.recycle();
    	  BMCoins10.recycle();	
      }
    }
 
 }
}
