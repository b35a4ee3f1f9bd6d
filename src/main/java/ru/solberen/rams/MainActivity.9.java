package ru.solberen.rams;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import ru.solberen.units.GAMES;

public class MainActivity extends Activity  {

	
	String
	NOCONNECT0 = "No Connect"; //why 0??
	
	byte 
	W_L = 0; //Language index passed to GetStr
	

  
	public class GraphicsView extends View {
	  int
	  Wi = 0, //Width of device screen
	  Hi = 0, //Height of device screen
      xBtnEr, //Position of button on error screen
      yBtnEr,
      aWTSv, //Bounds of scroll
      bWTSv,
      cWTSv,
      dWTSv, 
  	  aBtnLike, //Bounds of button Like
      bBtnLike,
      cBtnLike,
      dBtnLike;        
	  
	  boolean
	  OWasLike; //Was click like
	             
	  Bitmap 
	  BMClock, //clock
	  BMSvitok, //scroll
	  BMStat, //gistograms
	  BMBG; //Background texture
	  
 	  
	public Bitmap DrawStat(Bitmap BMIn, byte State)
	{
	  Canvas c = new Canvas(BMIn); //Current Canvas
	  Paint p = new Paint();
	  p.setAntiAlias(true);
	  p.setDither(true);
      p.setFilterBitmap(true);
 	  c.drawBitmap(BMBG, null,new Rect(0, 0,Wi, Hi),p); //draw background
 	  Matrix matrix = new Matrix();
 	  matrix.postRotate(90); //90 degrees of scroll
 	  Bitmap Sv= Bitmap.createBitmap(BMSvitok,0,0,BMSvitok.getWidth(),BMSvitok.getHeight(),matrix,true); //Rotate picture
 	  c.drawBitmap(Sv,null,new Rect(aWTSv,bWTSv,cWTSv,dWTSv),p); //Draw scroll
 	  // The rotated copy is only needed for the single draw above, so its pixels are released
 	  // right away rather than kept per frame.
 	  Sv.recycle();
 	  c.drawBitmap(BMStat,null,new Rect(aWTSv+P(30),bWTSv+P(30),aWTSv+P(30)+P(40),bWTSv+P(30)+P(40)),p); //Draw logo on rotated scroll
 	  BMIn=MyWrite3D (BMIn,"WORLD STATS",P(30),Color.RED,0,Wi,P(110),(byte)4); //Write Title on scroll
 	
 	  // State 1 adds only the clock; State 2 reads and fills the table; any other value leaves
 	  // background, scroll, logo and title.
 	  if (State==1)
 	    c.drawBitmap(BMClock,null,new Rect(Wi/2-P(15),P(200),Wi/2+P(15),P(200)+P(30)),p); //while loading functions draw Clock visible
	
 	  if (State==2){
 		 // The read runs inside every call with State 2, so the table always shows the result of
 		 // this read.
 		 GAMES.ServerReadStat();//Read statistics
 	   if (GAMES.WTGood){ //if no errors write table
 		 // The innermost MyWrite runs first. Eight rows sit 22 apart from P(112) to P(266): labels
 		 // start at aWTSv+P(100), values end at cWTSv-P(115). Stat4 is passed as-is, and Stat is
 		 // read from index 1 to 4. The Like button is enabled only while OWasLike is false.
 		 BMIn=DrawButton(MyWrite(MyWrite(MyWrite(MyWrite(MyWrite(MyWrite(MyWrite(MyWrite(MyWrite(MyWrite(MyWrite(MyWrite(MyWrite(MyWrite(MyWrite(MyWrite(BMIn,GetStr("L_Stat1_",W_L),P(16),Color.RED,aWTSv+P(100),Wi,bWTSv+P(112),(byte)5),GetStr("L_Stat2_",W_L),P(16),Color.RED,aWTSv+P(100),Wi,bWTSv+P(134),(byte)5),GetStr("L_Stat3_",W_L),P(16),Color.argb(255,0,128,0),aWTSv+P(100),Wi,bWTSv+P(156),(byte)5),GetStr("L_Stat4_",W_L),P(16),Color.argb(255,0,128,0),aWTSv+P(100),Wi,bWTSv+P(178),(byte)5),GetStr("L_Stat5_",W_L),P(16),Color.BLUE,aWTSv+P(100),Wi,bWTSv+P(200),(byte)5),GetStr("L_Stat6_",W_L),P(16),Color.BLUE,aWTSv+P(100),Wi,bWTSv+P(222),(byte)5),GetStr("L_Stat7_",W_L),P(16),Color.BLUE,aWTSv+P(100),Wi,bWTSv+P(244),(byte)5),GetStr("L_Stat8_",W_L),P(16),Color.BLUE,aWTSv+P(100),Wi,bWTSv+P(266),(byte)5),String.valueOf(GAMES.Stat1),P(16),Color.RED,0,cWTSv-P(115),bWTSv+P(112),(byte)6),String.valueOf(GAMES.Stat2),P(16),Color.RED,0,cWTSv-P(115),bWTSv+P(134),(byte)6),String.valueOf(GAMES.Stat3),P(16),Color.argb(255,0,128,0),0,cWTSv-P(115),bWTSv+P(156),(byte)6),GAMES.Stat4,P(16),Color.argb(255,0,128,0),0,cWTSv-P(115),bWTSv+P(178),(byte)6),String.valueOf(GAMES.Stat[1]),P(16),Color.BLUE,0,cWTSv-P(115),bWTSv+P(200),(byte)6),String.valueOf(GAMES.Stat[2]),P(16),Color.BLUE,0,cWTSv-P(115),bWTSv+P(222),(byte)6),String.valueOf(GAMES.Stat[3]),P(16),Color.BLUE,0,cWTSv-P(115),bWTSv+P(244),(byte)6),String.valueOf(GAMES.Stat[4]),P(16),Color.BLUE,0,cWTSv-P(115),bWTSv+P(266),(byte)6),
 		                           aBtnLike,bBtnLike,cBtnLike,dBtnLike,GetStr("L_Like_",W_L),"","","red",0,!OWasLike);}
 	   else //No Connect
 		 BMIn=MyWrite(BMIn,NOCONNECT0,P(20),Color.RED,0,Wi,bWTSv+P(170),(byte)1);
 	  }
 	 return BMIn;
	}
	 
	public Bitmap DrawError(Bitmap BMIn){ //function for showing errors 
	   // Error screen uses raw pixels, not P(). The 190-wide button is centred, e.g. Wi=480 gives
	   // 145; the result is kept in fields after drawing.
	   xBtnEr=(Wi-190)/2; //calc position button
	   yBtnEr=120;
	   Canvas c = new Canvas(BMIn);
	   Paint p = new Paint();
	   p.setAntiAlias(true);
	   p.setDither(true);
       p.setFilterBitmap(true);
       c.drawBitmap(BMBG, null,new Rect(0, 0,Wi, Hi),p);//draw background
       	
       // getIdentifier returns 0 for a missing name, and getString(0) then throws.
       return DrawButton( //draw button
     	  MyWrite( //Write error
     	   MyWrite(//Write error
     	   MyWrite( //Write error
    	    BMIn,
    	    getString(getResources().getIdentifier("error1","string", getPackageName())),//error text
    	    14,
    	   Color.YELLOW,0,Wi,30,(byte)1), 
    	   getString(getResources().getIdentifier("error2","string", getPackageName())),//error text
    	   14,
    	  Color.YELLOW,0,Wi,55,(byte)1), 
    	   getString(getResources().getIdentifier("error3","string", getPackageName())),//error text
    	   14,
    	  Color.YELLOW,0,Wi,80,(byte)1),
         xBtnEr,yBtnEr,xBtnEr+190,yBtnEr+29,"Ok","","","red",0,true);//draw button
       }
	}
}
