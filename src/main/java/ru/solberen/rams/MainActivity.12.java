package ru.solberen.rams;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.view.View;

import ru.solberen.units.CARDS;

public class MainActivity extends Activity {
	public class GraphicsView extends View{
		Bitmap BMKing_No;
	    Bitmap BMKoloda1; 
	    Bitmap BMKoloda2; 
	    private Paint paint;
	    byte N_G = 36;
	    float KK;
	    int Aa;
		int Ab;
		int Ac;
		int Ad;
	    
	    /**
	     * Draws the deck at (LoXa, LoXb) onto BMIn and returns it. LoOch equal to 100 skips all
	     * drawing. kk is the deck size for LN_G minus LoOch plus one, e.g. LN_G 36 and LoOch 10
	     * give kk = 36 - 10 + 1 = 27.
	     */
	    public Bitmap Go_koloda(Bitmap BMIn,String Op,String Op2Kh, String Op3Kh,int LoXa,int LoXb,int LoXc,int LoXd,byte LoOch,String LoKoz,byte LN_G){
    		byte kk;
    		int jko=40;
    		int NPod =0;
        	int A4=0;
        	int A6=0;
        	int A9=0;

    		kk=0;
    		A4=4;
    		A6=36;
    		A9=8;
    		int[] Niz=new int[7];
    		int[] Ver=new int[7];
    		if (LoOch!=100){
	        	if (LN_G==A4) {
	        		// Only LN_G 4 shifts the deck and its count down by NPod.
	        		NPod=P(50);
	        	}
	   			// Niz/Ver hold bands of kk that decide how many Card_BR layers are stacked, at
	   			// index 1..6. They are set only for LN_G 4, 30, 36 and 37; for any other LN_G
	   			// every entry stays 0.
	   			if (LN_G==A4){
	   				Niz[1]=2; Ver[1]=3;   
		            Niz[2]=4; Ver[2]=7;
		            Niz[3]=8; Ver[3]=10;
		            Niz[4]=11; Ver[4]=13;
		            Niz[5]=14; Ver[5]=17;
		            Niz[6]=18; Ver[6]=20;
	   			}
	     	   	if (LN_G==30){
	     	   		Niz[1]=2; Ver[1]=5;   
		            Niz[2]=6; Ver[2]=10;
		            Niz[3]=11; Ver[3]=15;
		            Niz[4]=16; Ver[4]=20;
		            Niz[5]=21; Ver[5]=25;
		            Niz[6]=26; Ver[6]=30;	
	     	   	}
	   		
	     	   	if (LN_G==36){
	     	   		Niz[1]=2; Ver[1]=5;   
		            Niz[2]=6; Ver[2]=10;
		            Niz[3]=11; Ver[3]=15;
		            Niz[4]=16; Ver[4]=20;
		            Niz[5]=21; Ver[5]=25;
		            Niz[6]=26; Ver[6]=30;	
	     	   	}
	   		
	   			if (LN_G==37){
	   				Niz[1]=2; Ver[1]=5;   
	   				Niz[2]=6; Ver[2]=10;
	   				Niz[3]=11; Ver[3]=15;
	   				Niz[4]=16; Ver[4]=20;
	   				Niz[5]=21; Ver[5]=25;
	   				Niz[6]=26; Ver[6]=30;	
	   			}

	    		Canvas c = new Canvas(BMIn); 
    	        Paint paint = new Paint();
    	        paint.setAntiAlias(true); 
    	        paint.setDither(true); 
    			paint.setFilterBitmap(true);
	    	   	// Any LN_G not listed in these checks leaves kk at 0, so the empty-deck branch
	    	   	// below is drawn.
	    	   	if (LN_G==A6|LN_G==A4|LN_G==33|LN_G==34|LN_G==10|LN_G==15|LN_G==16|LN_G==30){
	        		kk=(byte)( 36-LoOch+1 );
	        	}
	    	   	if (LN_G==A9){
	    			kk=(byte)( 24-LoOch+1 );
	    		}
	    		if ((LN_G==32)|(LN_G==37)){
	    			kk=(byte)(32-LoOch+1);	
	    		}
	    		if (LN_G==38){
	    			kk=(byte) ( 64-LoOch+1 );		
	    		}
	    		if (LN_G==39){
	    			kk=(byte)(48-LoOch+1);	
	    		}
	     
	    		if (kk>=1){
	    			c.drawBitmap(BMKoloda1, null, new Rect(LoXa+P(18), LoXb+P(1)+NPod, LoXa+P(18)+P(58), LoXb+P(25)+P(1)+NPod), paint);
	    		
		    		if (N_G!=4&N_G!=32&N_G!=36&N_G!=37&N_G!=38&N_G!=39){
			    		BMIn=CARDS.Card_W(BMIn, Op ,LoXa+P(12), LoXb+P(jko));
			    	}
		    	}
	    		if (kk>=1){
	    			if (LN_G==4|LN_G==36|LN_G==37|N_G==38|N_G==39){
				    	boolean NoWas=true;
			    		// "##" marks an empty slot. The checks require slots to be filled in the
			    		// order Op, Op2Kh, Op3Kh; any other mix draws nothing here.
			    		if (Op.equals("##")&NoWas&Op2Kh.equals("##")&Op3Kh.equals("##")){
			    			NoWas=false;
			    		}
			    		if (!Op.equals("##")&NoWas&Op2Kh.equals("##")&Op3Kh.equals("##")){
			    			NoWas=false;
			    			BMIn=CARDS.Card_W(BMIn, Op,LoXa+P(12), LoXb+P(jko));
			    		}
			    		if (!Op2Kh.equals("##")&NoWas&!Op.equals("##")&Op3Kh.equals("##")){
			    			NoWas=false;
			    			BMIn=CARDS.Card_W(BMIn, Op,LoXa+P(18), LoXb+P(jko));
			    			BMIn=CARDS.Card_W(BMIn, Op2Kh,LoXa+P(6), LoXb+P(jko));
			    		}
			    		// Three cards are drawn right to left at offsets 24, 12 and 0, so Op ends
			    		// up under the later ones.
			    		if (!Op3Kh.equals("##")&NoWas&!Op.equals("##")&!Op2Kh.equals("##")){
			    			
			    			BMIn=CARDS.Card_W(BMIn, Op,LoXa+P(24), LoXb+P(jko));
			    			BMIn=CARDS.Card_W(BMIn, Op2Kh,LoXa+P(12), LoXb+P(jko));
			    			BMIn=CARDS.Card_W(BMIn, Op3Kh,LoXa+P(0), LoXb+P(jko));
			    	    }
			    	}
			    }
				// With the bands set, they do not overlap, so at most one block runs. For example,
				// kk 27 falls in 26..30 and gets six layers at offsets 100 down to 85. A kk of 1,
				// or one above 30, matches none.
				if (kk>=Niz[6]&kk<=Ver[6]){
			    	BMIn=CARDS.Card_BR(BMIn, LoXa, LoXb+P(100));
			    	BMIn=CARDS.Card_BR(BMIn, LoXa, LoXb+P(97));
			    	BMIn=CARDS.Card_BR(BMIn, LoXa, LoXb+P(94));
			    	BMIn=CARDS.Card_BR(BMIn, LoXa, LoXb+P(91));
			    	BMIn=CARDS.Card_BR(BMIn, LoXa, LoXb+P(88));
			    	BMIn=CARDS.Card_BR(BMIn, LoXa, LoXb+P(85));
			    }
	    		if (kk>=Niz[5]&kk<=Ver[5]){
			    	BMIn=CARDS.Card_BR(BMIn, LoXa, LoXb+P(100));
		    		BMIn=CARDS.Card_BR(BMIn, LoXa, LoXb+P(97));
			    	BMIn=CARDS.Card_BR(BMIn, LoXa, LoXb+P(94));
			    	BMIn=CARDS.Card_BR(BMIn, LoXa, LoXb+P(91));
			    	BMIn=CARDS.Card_BR(BMIn, LoXa, LoXb+P(88));
			    }
			    if (kk>=Niz[4]&kk<=Ver[4]){
			    	BMIn=CARDS.Card_BR(BMIn, LoXa, LoXb+P(100));
			    	BMIn=CARDS.Card_BR(BMIn, LoXa, LoXb+P(97));
			    	BMIn=CARDS.Card_BR(BMIn, LoXa, LoXb+P(94));
			     	BMIn=CARDS.Card_BR(BMIn, LoXa, LoXb+P(91));
			    }
			    if (kk>=Niz[3]&kk<=Ver[3]){
			    	BMIn=CARDS.Card_BR(BMIn, LoXa, LoXb+P(100));
			     	BMIn=CARDS.Card_BR(BMIn, LoXa, LoXb+P(97));
				   	BMIn=CARDS.Card_BR(BMIn, LoXa, LoXb+P(94));
				}
				if (kk>=Niz[2]&kk<=Ver[2]){
					BMIn=CARDS.Card_BR(BMIn, LoXa, LoXb+P(100));
					BMIn=CARDS.Card_BR(BMIn, LoXa, LoXb+P(97));
				}
				if (kk>=Niz[1]&kk<=Ver[1]){
			      	BMIn=CARDS.Card_BR(BMIn, LoXa, LoXb+P(100));
				}
	    		
	    		// The count shown for LN_G 36 drops by one when Op is empty. If that brings kk to
	    		// 0, the empty-deck image replaces the number.
	    		if (LN_G==36&&Op.equals("##")){
	    			kk=(byte)(kk-1);
	    		}
	      	      	if (kk<=0){
	      	    	    c.drawBitmap(BMKoloda2, null, new Rect(LoXa+P(18), LoXb+P(54), LoXa+P(18)+P(60), LoXb+P(54)+P(60)), paint);
	      	      		
	      				// A LoKoz other than these four letters draws the deck image with no suit
	      				// symbol.
	      				if (LoKoz.equals("ч")){
	      	    			c.drawBitmap(CARDS.BMCards_Ch00, null, new Rect(LoXa+P(38), LoXb+P(72), LoXa+P(38)+P(24), LoXb+P(72)+P(24)), paint);
	      	    		}
	      	    		if (LoKoz.equals("б")){
	      	    			c.drawBitmap(CARDS.BMCards_Bu00, null, new Rect(LoXa+P(38), LoXb+P(72), LoXa+P(38)+P(24), LoXb+P(72)+P(24)), paint);
	      	    		}
	      	    		if (LoKoz.equals("к")){
	      	    			c.drawBitmap(CARDS.BMCards_Kr00, null, new Rect(LoXa+P(38), LoXb+P(72), LoXa+P(38)+P(24), LoXb+P(72)+P(24)), paint);
	      	    		}
	      	    		if (LoKoz.equals("п")){
	      	    			c.drawBitmap(CARDS.BMCards_Pi00, null, new Rect(LoXa+P(38), LoXb+P(72), LoXa+P(38)+P(24), LoXb+P(72)+P(24)), paint);
	      	    		}

						}
	      		else {	
	      			// draw the number of cards left, centred on the deck image
	      			paint.setAntiAlias(true);
	      	        paint.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
	      	        paint.setTextSize(12*KK);
	      	        paint.setColor(android.graphics.Color.BLUE);
	      	        
	      	        Rect bounds = new Rect(0, 0, 0, 0);
	      	        String S =""+kk;
	      	        paint.getTextBounds(S, 0, S.length(), bounds);
	      	        // The count is centred in the deck box. x = left + (box width - text width) /
	      	        // 2. The baseline is the box top plus half the spare height plus the text
	      	        // height, since drawText takes a baseline, not a top.
	      	        c.drawText(S, LoXa+P(18)+(P(58)-bounds.width())/2,LoXb+P(1)+ ((P(25)-bounds.height()) /2)+ bounds.height()+NPod, paint);
	        	}
	        }
    		return BMIn;
	    }
	    
	    

	    public GraphicsView(Context context) {
	      super(context);
	      // The three bitmaps are decoded once here and reused on every draw.
	      BMKing_No=BitmapFactory.decodeResource(getResources(), R.drawable.noking);
	      BMKoloda1 =BitmapFactory.decodeResource(getResources(), R.drawable.kartas);
	      BMKoloda2 =BitmapFactory.decodeResource(getResources(), R.drawable.koloda3);
	      paint = new Paint();
	    }

	    public Bitmap DrawBank(Bitmap BMIn,int B){
			return BMIn;
	    }
	    /**
	     * Draws the second deck image in the box Aa, Ab, Ac, Ad, then the trump symbol inset by
	     * P(15) on every side. "#" draws BMKing_No instead of a suit.
	     */
	    public Bitmap DrawKoz(Bitmap BMIn,String LKoz){
			Canvas c = new Canvas(BMIn); 
		    Paint paint = new Paint();
		    paint.setAntiAlias(true); 
		    paint.setDither(true); 
			paint.setFilterBitmap(true);
			
			
			c.drawBitmap(BMKoloda2, null, new Rect(Aa, Ab, Ac, Ad), paint);
			
			if (LKoz.equals("#")){
				c.drawBitmap(BMKing_No, null, new Rect(Aa+P(15), Ab+P(15), Ac-P(15), Ad-P(15)), paint);
			}
			if (LKoz.equals("ч")){
				c.drawBitmap(CARDS.BMCards_Ch00, null, new Rect(Aa+P(15), Ab+P(15), Ac-P(15), Ad-P(15)), paint);
			}
			if (LKoz.equals("б")){
				c.drawBitmap(CARDS.BMCards_Bu00, null, new Rect(Aa+P(15), Ab+P(15), Ac-P(15), Ad-P(15)), paint);
			}
			if (LKoz.equals("к")){
				c.drawBitmap(CARDS.BMCards_Kr00, null, new Rect(Aa+P(15), Ab+P(15), Ac-P(15), Ad-P(15)), paint);
			}
			if (LKoz.equals("п")){
				c.drawBitmap(CARDS.BMCards_Pi00, null, new Rect(Aa+P(15), Ab+P(15), Ac-P(15), Ad-P(15)), paint);
			}
			return BMIn;
		}

	    /**
	     * Looks only at slots 1..5; index 0 is never read, so Cards needs at least 6 entries.
	     */
	    public boolean Is_Card(String Card,String[] Cards){
	    	boolean Result;
	    	byte i;
	    	Result=false;
	    	
	    	i=1;
	    	do{
	    		if (Cards[i].equals(Card)){
	    			Result=true;
	    		}
	    		i=(byte) (i+1);
	    	}while(i<=5);
	    	return Result;
	    }
	    
	    /**
	     * Looks at slots 1..21, so LBito needs at least 22 entries.
	     */
	    public boolean In_Bito(String LkCrd,String[] LBito){
	    	boolean Result;
	    	byte i;	
	    	
	    	Result=false;
	    	i=1;
	    	do{
	    		if (LBito[i].equals(LkCrd)){
	    			Result=true;
	    		}
	    		i=(byte)(i+1);
	    	}while (i<=21);
	    	return Result;
	    }
	    
	    

	    // true when the highest trump in hand is outranked only by trumps already in LBito
	    public boolean Est_Star(String[] LookCrds,byte[] LookDost,String[] LBito,String LKoz){
	    	String abr;
	    	byte i,maxi;
	    	boolean Result;
	    	
	    	Result=false;	
	    	
	    	maxi=0;
	    	abr="  ";
	    	i=1;
	    	do{
	    		boolean equals = LookCrds[i].substring(1,2).equals(LKoz);
	    		if (LookDost[i]>maxi&equals){
	    			abr=LookCrds[i];
	    			maxi=LookDost[i];	
	    		}
	    		i=(byte)(i+1);
	    	}while ( i<=5 );
	    	// No trump in hand gives false. The chain below requires every higher trump rank, in
	    	// the order Т, К, Д, В, 1, 9, 8, 7, to be in LBito.
	    	if (maxi==0){
	    		Result=false;
	    	}else{
	    		if (abr.substring(0, 1).equals("Т")){
	    			Result=true;
	    		}
	    		if ((abr.substring(0, 1).equals("К"))&(In_Bito("Т"+LKoz, LBito))){
        			Result=true;
        		}
	    		if ((abr.substring(0, 1).equals("Д"))&(In_Bito("Т"+LKoz, LBito)&In_Bito("К"+LKoz, LBito))){
        			Result=true;
        		}
	    		if ((abr.substring(0, 1).equals("В"))&(In_Bito("Т"+LKoz, LBito)&In_Bito("К"+LKoz, LBito)&In_Bito("Д"+LKoz, LBito))){
        			Result=true;
        		}
	    		if ((abr.substring(0, 1).equals("1"))&(In_Bito("Т"+LKoz, LBito)&In_Bito("К"+LKoz, LBito)&In_Bito("Д"+LKoz, LBito)&In_Bito("В"+LKoz, LBito))){
	    			Result=true;
	    		}
	    		if ((abr.substring(0, 1).equals("9"))&(In_Bito("Т"+LKoz, LBito)&In_Bito("К"+LKoz, LBito)&In_Bito("Д"+LKoz, LBito)&In_Bito("В"+LKoz, LBito)&In_Bito("1"+LKoz, LBito))){
	    			Result=true;
	    		}
	    		if ((abr.substring(0, 1).equals("8"))&(In_Bito("Т"+LKoz, LBito)&In_Bito("К"+LKoz, LBito)&In_Bito("Д"+LKoz, LBito)&In_Bito("В"+LKoz, LBito)&In_Bito("1"+LKoz, LBito)&In_Bito("9"+LKoz, LBito))){
	    			Result=true;
	    		}
	    		if ((abr.substring(0, 1).equals("7"))&(In_Bito("Т"+LKoz, LBito)&In_Bito("К"+LKoz, LBito)&In_Bito("Д"+LKoz, LBito)&In_Bito("В"+LKoz, LBito)&In_Bito("1"+LKoz, LBito)&In_Bito("9"+LKoz, LBito)&In_Bito("8"+LKoz, LBito))){
	    			Result=true;
	    		}
	    		if ((abr.substring(0, 1).equals("6"))&(In_Bito("Т"+LKoz, LBito)&In_Bito("К"+LKoz, LBito)&In_Bito("Д"+LKoz, LBito)&In_Bito("В"+LKoz, LBito)&In_Bito("1"+LKoz, LBito)&In_Bito("9"+LKoz, LBito)&In_Bito("8"+LKoz, LBito)&In_Bito("7"+LKoz, LBito))){
	    			Result=true;
	    		}
	    	}    	
	    	return Result;

	    }
	    
	    public boolean Est_MastHod(String[] LookCrds,String LMastHod){
	    	boolean Result;
	    	byte i;
	    	Result=false;
	    	i=1;
	    	do{
	    		if (LookCrds[i].substring(1,2).equals(LMastHod)){
	    			Result=true;
	    		}
	    	i=(byte)(i+1);
	    	}while (i<=5);
	    	return Result;
	    }
	    
	    /**
	     * Checks slots 1..Sk only, unlike the fixed 1..5 scans elsewhere.
	     */
	    public boolean Est_Koz(String[] LookCrds,String LKoz,int Sk){
	    	boolean Result;
	    	byte i;
	    	Result=false;
	    	i=1;
	    	while (i<=Sk){
	    		if (LookCrds[i].substring(1,2).equals(LKoz)) {
					Result=true;
				}
	    		i=(byte)(i+1);
	    	}
	    	return Result;
	    }
	    
	    /**
	     * Returns the slot index (1..5) of the trump with the highest LookDost, scanning values 9
	     * down to 1. It returns 0 if there is none or if values fall outside 1..9.
	     */
	    public byte Find_Big_Koz(String[] LookCrds,byte[] LookDost,String LKoz){
	    	byte Result;
	    	byte i,j;
	    	Result=0;
	    	i=9;
	    	do{
	    		j=1;
	    		do{
					boolean equals = LookCrds[j].substring(1,2).equals(LKoz);
	    			if (LookDost[j]==i&equals){
	    				Result=j;
    					// Setting j=5 and i=1 ends both loops after their increment and decrement:
    					// j becomes 6 and i becomes 0.
    					j=5;i=1;
	    			}
	    			j=(byte)(j+1);
	    		}while (j<=5);
	    		i=(byte)(i-1);
	    	}while(i>=1);
	    	return Result;
	    }
	    
	    public byte Find_Big_NoKoz(String[] LookCrds,byte[] LookDost,String LKoz){
	    	byte Result;
	    	byte i,j;
	    	Result=0;
	    	i=9;
	    	do{
	    		j=1;
	    		do{
	    			if ((!LookCrds[j].substring(1,2).equals(LKoz))&(LookDost[j]==i)){
	    				Result=j;
	    				j=5;i=1;
	    			}
	    			j=(byte) (j+1);
	    		}while (j<=5);
	    		i=(byte) (i-1);
	    	}while(i>=1);
	    	return Result;
	    }
	    
	    /**
	     * Returns the LookDost value of the best card of Mast in slots 1..Sk, not its slot index;
	     * 0 when absent.
	     */
	    public byte Find_Big_Dost_Mast(String[] LookCrds,byte[] LookDost,String Mast,int Sk){
	    	byte Result;
	    	byte i,j;
	    	Result=0;
	    	j=9;
	    	do{
	    		i=1;
	    		while (i<=Sk){
					boolean equals = LookCrds[i].substring(1,2).equals(Mast);
	    			if (LookDost[i]==j&equals){
	    				Result=j;
	    				return Result;
	    			}
	    			i=(byte) (i+1);
	    		}
	    		j=(byte) (j-1);
	    	}while (j>=1);
	    	return Result;
	    }
	    
	    /**
	     * Returns the lowest LookDost value of Mast, not a slot index. j=9 and i=5 end both loops
	     * after the increments.
	     */
	    public byte Find_Small_Dost_Mast(String[] LookCrds,byte[] LookDost,String Mast){
	    	byte Result;
	    	byte i,j;
	    	Result=0;
	    	j=1;
	    	do{
	    		i=1;
	    		do{
					boolean equals = LookCrds[i].substring(1,2).equals(Mast);
	    			if ((LookDost[i]==j)&(equals)){
	    				Result=j;
	    				j=9;i=5;
	    			}
	    			i=(byte) (i+1);
	    		}while (i<=5);
	    		j=(byte) (j+1);
	    	}while (j<=9);
	    	return Result;
	    }
	    
	    /**
	     * Returns the slot index of the lowest trump, or 0 if there is none.
	     */
	    public byte Find_Small_Koz(String[] LookCrds,byte[] LookDost,String LKoz){
	    	byte Result;
	    	byte i,j;
	    	Result=0;
	    	i=1;
	    	do{
	    		j=1;
	    		do{
					boolean equals = LookCrds[j].substring(1,2).equals(LKoz);
	    			if ((LookDost[j]==i)&(equals)){
	    				Result=j;
	    				i=9;j=5;
	    			}
	    			j=(byte) (j+1);
	    		}while (j<=5);
	    		i=(byte) (i+1);
	    	}while(i<=9);
	    	return Result;
	    }
	    
	    /**
	     * Counts occupied slots (j) and aces (k). If they match, a non-trump ace is returned,
	     * tried in the order п, к, б, ч. Otherwise the lowest-valued non-trump slot is returned,
	     * or 0.
	     */
	    public byte Find_Small_NoKoz(String[] LookCrds,byte[] LookDost,String LKoz){
	    	byte Result;
	    	byte i,j,k;
	    	Result=0;
	    	i=1;
	    	j=0;
	    	do{
	    		if (!LookCrds[i].equals("##")){
	    			j=(byte) (j+1);
	    		}
	    		i=(byte) (i+1);
	    	}while (i<=5);
	    	
	    	i=1;
	    	k=0;
	    	do{
	    		if (LookCrds[i].substring(0, 1).equals("Т")){
	    			k=(byte) (k+1);
	    		}
	    		i=(byte) (i+1);
	    	}while (i<=5);
	    	
	    	if (j==k){
        		if (!LKoz.equals("п") & Is_Card("Тп", LookCrds)){
        			Result=Find_Card("Тп", LookCrds);
        			return Result;
        		}
        		if (!LKoz.equals("к") & Is_Card("Тк", LookCrds)){
        			Result=Find_Card("Тк", LookCrds);
        			return Result;
        		}
        		if (!LKoz.equals("б") & Is_Card("Тб", LookCrds)){
        			Result=Find_Card("Тб", LookCrds);
        			return Result;
        		}
        		if (!LKoz.equals("ч") & Is_Card("Тч", LookCrds)){
        			Result=Find_Card("Тч", LookCrds);
        			return Result;
        		}
        	}
	    	
	    	i=1;
	    	do{
	    		j=1;
	    		do{
	    			if ((!LookCrds[j].substring(1,2).equals(LKoz))&(LookDost[j]==i)){
	    				Result=j;
	    				return Result;
	    			}
	    			j=(byte) (j+1);
	    		}while (j<=5);
	    		i=(byte) (i+1);
	    	}while (i<=9);
	    	return Result;
	    }
	    
	    /**
	     * Returns the slot index of the lowest card of Mast, or 0.
	     */
	    public byte Find_Small_Mast(String[] LookCrds,byte[] LookDost,String Mast){
	    	byte Result;
	    	byte i,j;
	    	Result=0;
	    	i=1;
	    	do{
	    		j=1;
	    		do{
					boolean equals = LookCrds[j].substring(1,2).equals(Mast);
	    			if (LookDost[j]==i&equals){
	    				Result=j;
	    				i=9;j=5;
	    			}
	    			j=(byte) (j+1);
	    		}while (j<=5);
	    		i=(byte) (i+1);
	    	}while (i<=9);
	    	return Result;
	    }
	    
	    
	    /**
	     * Number of trumps in slots 1..5, so 0..5.
	     */
	    public byte Kol_Koz_Ruki(String[] LookCrds,String LKoz){
	    	byte i,j;
	    	j=0;
	    	i=1;
	    	do{
	    		if (LookCrds[i].substring(1,2).equals(LKoz)){
	    			j=(byte) (j+1);
	    		}
	    		i=(byte) (i+1);
	    	}while (i<=5);
	    	return j;
	    }
	    
	    /**
	     * Byte sum of LookDost over Mast cards. Five values of at most 9 give at most 45, which
	     * fits in a byte.
	     */
	    public byte Sum_Mast(String[] LookCrds,byte[] LookDost,String Mast){
	    	byte S,i;
	    	S=0;
	    	i=1;
	    	do{
	    		if (LookCrds[i].substring(1,2).equals(Mast)){
	    			S=(byte) (LookDost[i]+S);
	    		}
	    		i=(byte) (i+1);	
	    	}while (i<=5);
	    	return S;
	    
	    }
	    

	}
}
