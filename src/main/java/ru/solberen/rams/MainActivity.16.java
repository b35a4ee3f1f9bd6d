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

	private int S_DemoLi;
	private int S_FiGood;
	
	int Mode = 6;

	
	String NewName="";
	String NewCity="";
	String NewCountry="";
	String NewSex="M";

	byte  MyStop = 0; 
	
	// Draws the game screens and the "Please Wait" and license messages
	public class GraphicsView extends View {

		Bitmap BMClock;
		Bitmap BMDraw;
		
		byte N_G=36, V_G=7;
		String VGT="5.0S";
		int L_G=100*1;
		
		String KeyNews="NewsRams5.3";
  		String LicKeyYYY="LicCardGames5.0SYes";
		String LicKeyNNN="LicCardGames5.0SDemo";
		String ShowAdvKeyL="ShowAdvCards5.0S";
		
  		private Paint paint;
		
		boolean Move, PleaseWait;
  		byte XX, YY; 
		
  		String Players[][];
  		int NPlayer;
  
  		boolean First, FirstInMenu;
  		
  		byte q[];

  		boolean OWasRun;

  		
  		@Override
		
  		protected void onDraw(Canvas canvas) {
			
  			if (PleaseWait) {

  				// The next redraw, queued by invalidate below, runs the license screen, so "Please
  				// Wait" is painted for one frame before that work starts.
  				Mode=-1;
  				
  				int W=this.getMeasuredWidth();
  				int H=this.getMeasuredHeight();
  				
  				String S="Please Wait...";
  				
  				Paint paint=new Paint(); 
  				paint.setAntiAlias(true);
  				paint.setDither(true);
  				paint.setFilterBitmap(true);
  				paint.setColor(Color.argb(255,200,255,200));
  				canvas.drawRect(0,0,W,H,paint);
  				paint.setColor(Color.RED);
				paint.setTextSize(30);
				Rect bounds=new Rect(0,0,0,0);
				paint.getTextBounds(S,0,S.length(),bounds);
				BMClock=BitmapFactory.decodeResource(getResources(),R.drawable.clock);
				canvas.drawBitmap(BMClock,W/2-24,H/2-50,null);
				canvas.drawText(S,W/2-bounds.width()/2,H/2-bounds.height()/2+50,paint);
				PleaseWait=false;
				invalidate();
  				
  			} else {
  			
  			if (Mode == -1) {

  			int W=this.getMeasuredWidth();
    		int H=this.getMeasuredHeight();
  		
  			Paint paint=new Paint(); 
			paint.setAntiAlias(true);
			paint.setDither(true);
			paint.setFilterBitmap(true);
			
			paint.setColor(Color.argb(255,200,255,200));
			canvas.drawRect(0,0,W,H,paint);

			paint.setColor(Color.argb(255,255,100,100));
			canvas.drawRect(W/4,H*1/5,W*3/4,H*2/5,paint);
			canvas.drawRect(W/4,H*3/5,W*3/4,H*4/5,paint);
			
			
			String S1="Full Version";
			String S2="Slow Version";

			paint.setColor(Color.WHITE);
			// Text scales with width: W=900 gives 30 px and W=1800 gives 60 px.
			paint.setTextSize(W*30/900);
			Rect bounds=new Rect(0,0,0,0);
			paint.getTextBounds(S1,0,S1.length(),bounds);
			canvas.drawText(S1,W/2-bounds.width()/2,H*3/10+bounds.height()/2,paint);
			canvas.drawText(S2,W/2-bounds.width()/2,H*7/10+bounds.height()/2,paint);
  			
			GAMES.imei=GAMES.getDeviceName();				
			GAMES.LicKeyY=LicKeyYYY;
			GAMES.LicKeyN=LicKeyNNN;
			
			if (First) {
				GAMES.N_G=N_G;
				GAMES.V_G=V_G;
				GAMES.L_G=L_G;
				GAMES.VGT=VGT;
				GAMES.X_G=36;
			}

			if (First) { 
				
  				LoadChampions();
  						
  				GAMES.ReadLinkWT();	
  				GAMES.ReadLinkStat();
  				
  				}
  			
  			// The else pairs with the inner if (OWasRun). OWasRun is set true just below, so only
  			// the first pass sends (1,1) and later passes send (1,0).
  			if ( (First) & (!NewName.equals("Dev-Owner"))  )  
  			 if (OWasRun) 
  				 GAMES.ServerWriteStat1(1,0); 
  			 else 
  				 GAMES.ServerWriteStat1(1,1); 
  			 
  			OWasRun=true;
  			SaveChampions();
  			
  	    	if (First) {  
	    			
	    			GAMES.AcOpen=1; //нет счета
	    	   		GAMES.AcIsOnDisk=false;
	    	   		GAMES.AcGameID="crdrams";
	    	   		GAMES.Index="indexcrd08.php"; //for Games Account
	    	   		CARDS0.Index=GAMES.Index;
	    		    GAMES.AcGameOn=false;
	    		    GAMES.ShowAdvKey=ShowAdvKeyL;
	    		    
	    	   		GAMES.ReadShowAdv();
			    	if (LoadAcc()) {
			    		
				    	GAMES.AcIsOnDisk=true;
		     			GAMES.UsersReadAc(GAMES.AcUser.Nick,GAMES.AcUser.Pw); 
		     			if (GAMES.ResultPOST.equals("0")) GAMES.AcOpen=2;
			     		
		     		if (GAMES.ResultPOST.equals("0")) {
			     		
		     			// N_G is a 1-based slot in an 80-character string; for N_G=36 the flag is
		     			// L.substring(35,36), and for N_G=100 it is index 19 of the second block.
		     			String L=GAMES.UsersReadLics(N_G<=80);
			    		boolean z = ( (GAMES.WTGood) & (L.length()>=80) );
			    		if ((N_G <= 80) & (z))  
			    			GAMES.LicOnLine= (L.substring(N_G-1,N_G-1+1).equals("Y"));
			    		
			    		z = ( (GAMES.WTGood) & (L.length()>=80) );
			    		if ((N_G >= 81) & (z))
			    			GAMES.LicOnLine= (L.substring(N_G-1-80,N_G-1-80+1).equals("Y"));
		     			}
		     			
			     		}
		     			
				    	// Slots 1 to 10 are filled and slot 0 is not, so AcTop10 needs at least 11
				    	// entries.
				    	for (int q=1; q<=10;q++) GAMES.AcTop10[q]=new GAMES.TDiDTop10(); //new object
				    	GAMES.KeyNews=KeyNews;
		     			GAMES.ReadPay();
		     			
	    	} // First
		    	
		    	// Demo is reset on every pass; only LicStat 0 or 1, or an online license, clears
		    	// it. A DiDKey matching the device code forces LicStat 0 and skips ReadDemo.
		    	GAMES.Demo=true;
			    if (GAMES.Cod1ToCode2(GAMES.IMEIToCode1(GAMES.imei)).equals(GAMES.DiDKey)) GAMES.LicStat=0;
			    
			    if (GAMES.LicStat!=0) GAMES.ReadDemo();
			    if (GAMES.LicStat==0) GAMES.Demo=false; //full
			    if (GAMES.LicStat==1) GAMES.Demo=false; //fw
			    if (GAMES.LicOnLine) GAMES.Demo=false; //online
			    
			    if ( (GAMES.LicStat<=1) | (GAMES.LicOnLine)) { //licensed: show license type
			    	
			    	String S3="";
			    	// Moving AcOpen from 2 to 3 makes the card read run only once per account
			    	// read.
			    	if (GAMES.AcOpen==2) {
			    	  GAMES.AcOpen=3; //read acc.inf
			  		  CARDS0.UsersReadGameCARDS(GAMES.AcUser.Nick, GAMES.AcUser.Pw, GAMES.AcGameID);
			    	}
			    	
		  			if ((GAMES.LicStat==0) & (GAMES.LicOnLine)) S3="License: Online+Full";
	  				if ((GAMES.LicStat==1) & (GAMES.LicOnLine)) S3="License: Online+FreeWare";
		  			if ((GAMES.LicStat>=2) & (GAMES.LicOnLine)) S3="License: Online";	
			    	if ((GAMES.LicStat==0) & (!GAMES.LicOnLine)) S3="License: Full";
	  				if ((GAMES.LicStat==1) & (!GAMES.LicOnLine)) S3="License: FreeWare";
	  				
	  				paint.setColor(Color.RED);
					paint.setTextSize(W*25/900);
					paint.getTextBounds(S3,0,S3.length(),bounds);
					canvas.drawText(S3,W/2-bounds.width()/2,H*9/100+bounds.height()/2,paint);
			    }
			    
	    		if ((GAMES.LicStat>=2) & (!GAMES.LicOnLine)) {
	    			
	  				Zv_Sound(S_DemoLi);
	    			String S3="";
	    			if (GAMES.LicStat==2) S3="I can not license the game! No Internet? Click me!"; //stop
	    			if (GAMES.LicStat==3) S3="The game is no longer freeware! Click me!"; //stop+
	    			
      	  			paint.setColor(Color.argb(255,255,100,100));
      	  			canvas.drawRect(10,H*1/20,W-10,H*3/20,paint);
      	  			paint.setColor(Color.WHITE);
      				paint.setTextSize(W*25/900);
      				paint.getTextBounds(S3,0,S3.length(),bounds);
      				canvas.drawText(S3,W/2-bounds.width()/2,H*9/100+bounds.height()/2,paint);
	    		}						
	    					
  			} else { //PREMAIN
  			
  		  	// First is cleared only here, so every First-guarded step in the Mode -1 branch
  		  	// repeats on each redraw until the first PREMAIN pass, which also forces Mode to 6
  		  	// whatever mode was chosen.
  		  	if (First) {

  		  		LoadBitmaps();
  		  		
    			First=false; FirstInMenu=true;
  			    Mode=6;
  			    
  		  	}

  		  	if (Mode==12) { //LicOK
  		  		// On a mismatch the key is cleared. The sound plays only when LicStat was not
  		  		// already 0. Mode 6 is then drawn in this same frame by the menu block below.
  		  		if (GAMES.Cod1ToCode2(GAMES.IMEIToCode1(GAMES.imei)).equals(GAMES.DiDKey)) {
  			  		if (GAMES.LicStat!=0) Zv_Sound(S_FiGood);
  			    	GAMES.LicStat=0;
  			    	GAMES.Demo=false;
  		  		}
  		  		else {
  		  			GAMES.DiDKey="";
  		    		if ( (GAMES.LicStat>=2) & (!GAMES.LicOnLine) ) {
  		    			Zv_Sound(S_DemoLi);
  		    		}
  		  		}
  			    SaveChampions();
    			Mode=6;
    		} //LicOK
  		  	

  		    if ( (Mode>=22) & (Mode<=26) ) {
  		    	BMDraw=DrawAccount(BMDraw,Mode);
  		    	canvas.drawBitmap(BMDraw,0,0,null);
  		    }


  		    if (Mode==6) { //MENU
  		    	
				BMDraw=DrawMenu(BMDraw);
				canvas.drawBitmap(BMDraw,0,0,null);
				
				try {
					// The menu keeps redrawing, with a 10 ms pause on each frame.
					Thread.sleep(10);    
				} catch (InterruptedException e) {
				}
  				
				invalidate();    
				
				if (FirstInMenu == true) {
  			
  					FirstInMenu=false;
					
  				}
  				
    		} //MENU



 		   	
    		if (Mode==7) {  //=ReadWT
    			
  				BMDraw=DrawReadWT(BMDraw,GAMES.WTState);
  				canvas.drawBitmap(BMDraw,0, 0,null);
  				// A state of 1 is drawn once, then moved to 2 and redrawn.
  				if (GAMES.WTState==1) {
  					GAMES.WTState=2;
  					invalidate(); 
  				}
    		}


    		if (Mode==8) { //=ADVERTISEMENT
    			BMDraw=DrawAdvR(BMDraw);
				canvas.drawBitmap(BMDraw,0,0,null);
    		} //ADVERTS


			
			if (Mode==9) {   //=STAT
			 			
				BMDraw=DrawStat(BMDraw,GAMES.WTState);
				canvas.drawBitmap(BMDraw,0,0,null);

				if (GAMES.WTState==1) {
					GAMES.WTState=2; 
					invalidate();
				}		  		
			} 



    		if (Mode==5) { //set the player's data and start the game
    			
    			// Mode is set to 1 before the game block below, so the game draws in this same
    			// frame. An empty name becomes the "novichok" string resource.
    			Mode=1;
				if (NewName.equals("")) NewName=getString(getResources().getIdentifier("novichok","string",getPackageName()));	
  				if (NPlayer==1) Players[1][1]=NewName; //name
				if (NPlayer==2) Players[2][1]=NewName;
				if (NPlayer==3) Players[3][1]=NewName;
 
				Players[NPlayer][4]=NewCountry;
				Players[NPlayer][5]=NewCity;
				Players[NPlayer][6]=NewSex;
  				
    		} // Mode=5


  		    if (
  		    		(Mode==1) & (MyStop==0)  //игра
  		    	 ) {

  		    	BMDraw=DrawGame(BMDraw);
  		    	canvas.drawBitmap(BMDraw,0,0,null);
  		    	
  		    } // Mode=1


  		    // While stopped, the last BMDraw is shown again without calling DrawGame.
  		    if ( (Mode==1) & (MyStop==1) ) {

  		    	canvas.drawBitmap(BMDraw,0,0,null);  
  		    } // Mode=1


  		    if ( (Mode==1) & (MyStop==2) ) {

  		    	canvas.drawBitmap(BMDraw,0,0,null);  
  		    } // Mode=1
  		    
  		    			
  		    if ( (Mode==1) & (MyStop>=1) ) //обижаннный! ждать!
  		    	
  		    { boolean z= (Move) | (XX==1) | (XX==2) | (XX==3); 
  		    
  		    	// & binds tighter than |, so this reads ((XX==5)&(YY!=0)) | z: any move, XX of 1
  		    	// to 3, or XX 5 with a non-zero YY resumes play.
  		    	if ( (XX==5) & (YY!=0) | (z) ) { //вход в меню- продолжить
  		    		MyStop=0; invalidate(); 
  		    	}
  		    	
  		    } // Mode=1 & MyStop>=1
  		    			
  		    
  	    	if (Mode==0) { //=ERROR
			 			
				BMDraw=DrawError(BMDraw);
				canvas.drawBitmap(BMDraw,0,0,null);
  	    	}
    		

  			} //PREMAIN
  			
  			} //not Please Wait
  			
  		}
  		
	}; 

	
}
