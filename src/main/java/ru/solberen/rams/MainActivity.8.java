package ru.solberen.rams;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.view.View;
import ru.solberen.units.GAMES;

// GraphicsView draws buttons, player labels, the popup and the world top-ten window onto bitmaps.
public class MainActivity extends Activity {

	//для текстов
	String NOCONNECT0="No Connect";
	byte W_L=0;//на каком языке запускается приложение


	public class GraphicsView extends View {
		private Paint paint;

		Bitmap BMPopupMenu,BMPopupClose,BMR00B,BMWTEarth,BMWTMan,BMWTWoman,BMSvitok,BMClock;
		Bitmap BMR29L,BMG29L,BMY29L,BMV29L,BMN29L,BMA29L,BMO29L;
		Bitmap BMR29R,BMG29R,BMY29R,BMV29R,BMN29R,BMA29R,BMO29R;
		Bitmap BMR29T,BMG29T,BMY29T,BMV29T,BMN29T,BMA29T,BMO29T;
		Bitmap BMSayPl_B,BMSayPl_G,BMSayPl_R,BMSayPl_Y,BMSayPl_V,BMBG;

		int Wi;
		int Hi;
		int[] Sa;
		int[] Sb;
		int[] Sc;
		int[] Sd;
		int aPopupMenu1=0,bPopupMenu1=0,cPopupMenu1=0,dPopupMenu1=0;
		int aPopupMenu2=0,bPopupMenu2=0,cPopupMenu2=0,dPopupMenu2=0;
		int aPopupClose1=0,bPopupClose1=0,cPopupClose1=0,dPopupClose1=0;
		int aPopupClose2=0,bPopupClose2=0,cPopupClose2=0,dPopupClose2=0;
		int aWTSv=0,bWTSv=0,cWTSv=0,dWTSv=0;
		int aReadWTAn=0,bReadWTAn=0,cReadWTAn=0,dReadWTAn=0;
		int aReadWTAc=0,bReadWTAc=0,cReadWTAc=0,dReadWTAc=0;
		int aReadWTLo=0,bReadWTLo=0,cReadWTLo=0,dReadWTLo=0;

		String Cham[][];
		float KK;

        //Нарисуем кнопку
		public Bitmap DrawButton(Bitmap BMIn, int x, int y, int W1, int H1, String S1,String S2,String S3,String Col,int Flag,boolean Enabled){
			// W1 and H1 are the right and bottom edges, not the width and height. They are turned
			// into a size here.
			int W=W1-x;
			int H=H1-y;

			Canvas c = new Canvas(BMIn);
			// Red is the default when Col matches none of the names below.
			Bitmap BMLL=BMR29L;
			Bitmap BMRR=BMR29R;
			Bitmap BMTT=BMR29T;

			if (Col.equals("red")){BMLL=BMR29L;BMRR=BMR29R;BMTT=BMR29T;}
			if (Col.equals("navy")){BMLL=BMN29L;BMRR=BMN29R;BMTT=BMN29T;}
			if (Col.equals("violet")){BMLL=BMV29L;BMRR=BMV29R;BMTT=BMV29T;}
			if (Col.equals("aqua")){BMLL=BMA29L;BMRR=BMA29R;BMTT=BMA29T;}
			if (Col.equals("orang")){BMLL=BMO29L;BMRR=BMO29R;BMTT=BMO29T;}
			if (Col.equals("green")){BMLL=BMG29L;BMRR=BMG29R;BMTT=BMG29T;}
			if (Col.equals("yellow")){BMLL=BMY29L;BMRR=BMY29R;BMTT=BMY29T;}

			//Создадим необходимые кисти
			Paint paint = new Paint();
			paint.setAntiAlias(true);
			paint.setDither(true);
			paint.setFilterBitmap(true);

			  // Each end cap is j pixels wide: a third of the height, rounded up to an even
			  // number. For example, H=40 gives 13, which becomes 14. The middle strip fills the
			  // space between the two caps.
			  int j=(int)(H/3.0);if (j%2==1) j++;
		//Нарисуем кнопку сначала левую а потом основную
			     c.drawBitmap(BMLL, null, new Rect(x,y,x+j,y+H), paint);
		         c.drawBitmap(BMRR, null, new Rect(x+W-j*1,y,x+W,y+H), paint);
				 c.drawBitmap(BMTT, null, new Rect(x+j,y,x+W-j,y+H), paint);

	//для текста установим кисть
			paint.setAntiAlias(true);
			paint.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
			float F=15f*KK;
			paint.setTextSize(F);
			// After the text size is set, F is cut to 60% of it and used as the glyph height for
			// vertical centring. For example, size 30 gives F=18, so with H=60 the baseline sits
			// at y+39.
			F=6f*F/10f;
			if (Enabled)paint.setColor(Color.YELLOW);
			else paint.setColor(Color.LTGRAY);
			Rect bounds = new Rect(0, 0, 0, 0);

		//вывожу процент в центре
			if (Flag==0)
			{
				paint.getTextBounds(S1, 0, S1.length(), bounds);
				c.drawText(S1,(W-bounds.width())/2+x , y+(H-F)/2+F, paint);
			}

	//вывожу дваобщих процента по краям
			if (Flag==1){
				// Flag 1 always draws in white, whatever Enabled says. Only S2 is measured,
				// because S1 is left-aligned.
				paint.setColor(Color.WHITE);
				paint.getTextBounds(S2, 0, S2.length(), bounds);
				c.drawText(S1,P(40)+x, y+(H-F)/2+F, paint);
				c.drawText(S2,x+W-P(40)-bounds.width(), y+(H-F)/2+F, paint);
			}
			 //вывожу три процента 1й и последний по краям остальные по центру
			if (Flag==2)
			{
				// Only aqua and navy override the colour. Every other colour keeps the yellow or
				// grey chosen from Enabled.
				if (Col.equals("aqua"))paint.setColor(Color.WHITE);
				if (Col.equals("navy"))paint.setColor(Color.CYAN);

				paint.getTextBounds(S2, 0, S2.length(), bounds);
				c.drawText(S1,x+30f*KK, y+(H-F)/2+F, paint);
				c.drawText(S2,x+W-100f*KK-bounds.width(), y+(H-F)/2+F, paint);

				paint.getTextBounds(S3, 0, S3.length(), bounds);
				c.drawText(S3,x+W-30f*KK-bounds.width(), y+(H-F)/2+F, paint);
			}
			return BMIn;
		}
	//надпись над картой сколько и каких играет игроков
		public Bitmap SayPlayers(Bitmap BMIn,String WSay, String WColor,int Wh)
		{
			// An empty WSay draws nothing at all. A null WSay throws here.
			if (WSay.equals("")==false)
			{
				Canvas c = new Canvas(BMIn);
				//Создадим необходимые кисти
				Paint paint = new Paint();
				paint.setAntiAlias(true);
				paint.setDither(true);
				paint.setFilterBitmap(true);
				//сначала нарисуем нужный флаг, в зависимости от того за какой цвет играет игрок
				if (WColor.equals("b")) c.drawBitmap(BMSayPl_B, null, new Rect(Sa[Wh],Sb[Wh],Sc[Wh],Sd[Wh]), paint);
				if (WColor.equals("g")) c.drawBitmap(BMSayPl_G, null, new Rect(Sa[Wh],Sb[Wh],Sc[Wh],Sd[Wh]), paint);
				if (WColor.equals("r")) c.drawBitmap(BMSayPl_R, null, new Rect(Sa[Wh],Sb[Wh],Sc[Wh],Sd[Wh]), paint);
				if (WColor.equals("y")) c.drawBitmap(BMSayPl_Y, null, new Rect(Sa[Wh],Sb[Wh],Sc[Wh],Sd[Wh]), paint);
				if (WColor.equals("o")) c.drawBitmap(BMSayPl_V, null, new Rect(Sa[Wh],Sb[Wh],Sc[Wh],Sd[Wh]), paint);

				paint.setAntiAlias(true);
				paint.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
				paint.setTextSize(12f*KK);
				paint.setColor(Color.WHITE);
				Rect bounds = new Rect(0, 0, 0, 0);

				paint.getTextBounds(WSay, 0, WSay.length(), bounds);
				//если слишком длинное слово то уменьшаем шрифт
				if (bounds.width()>150f*KK) {paint.setTextSize(10f*KK);paint.getTextBounds(WSay, 0, WSay.length(), bounds);}
				if (bounds.width()>150f*KK) {paint.setTextSize(8f*KK);paint.getTextBounds(WSay, 0, WSay.length(), bounds);}

				c.drawText(WSay,Sa[Wh]+(Sc[Wh]-Sa[Wh]-bounds.width())/2,Sb[Wh]+(Sd[Wh]-Sb[Wh]-bounds.height())/2+bounds.height()-1, paint);
			}
			return BMIn;
		}
		//показать Popup
		public Bitmap Popup(Bitmap BMIn)
		{
			Canvas c = new Canvas(BMIn);

			//Создадим необходимые кисти
			Paint paint = new Paint();
			paint.setAntiAlias(true);
			paint.setDither(true);
			paint.setFilterBitmap(true);
    		//если это Popup, тогда
			c.drawBitmap(BMR00B, null, new Rect(aPopupMenu1,bPopupMenu1,cPopupMenu1,dPopupMenu1), paint);
			c.drawBitmap(BMR00B, null, new Rect(aPopupClose1,bPopupClose1,cPopupClose1,dPopupClose1), paint);
			c.drawBitmap(BMPopupMenu, null, new Rect(aPopupMenu2,bPopupMenu2,cPopupMenu2,dPopupMenu2), paint);
			c.drawBitmap(BMPopupClose, null, new Rect(aPopupClose2,bPopupClose2,cPopupClose2,dPopupClose2), paint);

			return BMIn;
		}

		//для рисования на моментальных битмапах освновных рисунков
		//в функцию передается картинка на которой надо нарисовать дополнительный битмап
		public Bitmap DrawMW(Bitmap BMIn,String S,int x1,int y1, int x2,int y2)
		{
			Canvas c = new Canvas(BMIn);
			//Создадим необходимые кисти
			Paint paint = new Paint();
			paint.setAntiAlias(true);
			paint.setDither(true);
			paint.setFilterBitmap(true);
			// Any S other than "M" or "W" draws nothing.
			if (S.equals("M"))	c.drawBitmap(BMWTMan, null, new Rect(x1,y1,x2,y2), paint);
			if (S.equals("W"))	c.drawBitmap(BMWTWoman, null, new Rect(x1,y1,x2,y2), paint);

			return BMIn;
		}

//рисуем окно топов: локальный или мировой
		public Bitmap DrawReadWT(Bitmap BMIn,byte State){
			Canvas c = new Canvas(BMIn);
			//Создадим необходимые кисти
			Paint paint = new Paint();
			paint.setAntiAlias(true);
			paint.setDither(true);
			paint.setFilterBitmap(true);
			//рисуем фон

			c.drawBitmap(BMBG, null, new Rect(0,0,Wi,Hi), paint);

			//сначала рисуем свиток
			Matrix matrix = new Matrix();
			// A rotated copy is made on each call and recycled once drawn. BMSvitok itself is left
			// untouched.
			matrix.postRotate(90);
			Bitmap Sv = Bitmap.createBitmap(BMSvitok, 0, 0, BMSvitok.getWidth(), BMSvitok.getHeight(), matrix, true);
			c.drawBitmap(Sv, null, new Rect(aWTSv,bWTSv,cWTSv,dWTSv), paint);
			Sv.recycle();


		//Если значение неизвестно, то показываю второе окно
			if ((GAMES.ShowWindows != 1) & (GAMES.ShowWindows != 2) & (GAMES.ShowWindows != 3)) GAMES.ShowWindows = 2;
		//координаты кубков вообще-то и так верно двигаются но лучше перестраховаться
			aReadWTLo=aWTSv+P(175)-P(40);bReadWTLo=bWTSv+P(50);cReadWTLo=aWTSv+P(175);dReadWTLo=bWTSv+P(50)+P(40);
			aReadWTAn=cWTSv-P(175)-P(40);bReadWTAn=bWTSv+P(50);cReadWTAn=cWTSv-P(175);dReadWTAn=bWTSv+P(50)+P(40);
			aReadWTAc=cWTSv-P(125)-P(40);bReadWTAc=bWTSv+P(50);cReadWTAc=cWTSv-P(125);dReadWTAc=bWTSv+P(50)+P(40);
			Bitmap BM;
		//рисуем кубки и звездочку

			BM = BitmapFactory.decodeResource(getResources(), R.drawable.medal3);
			c.drawBitmap(BM, null, new Rect(aReadWTLo, bReadWTLo, cReadWTLo, dReadWTLo), paint);
			BM.recycle();

			BM = BitmapFactory.decodeResource(getResources(), R.drawable.and128);
			c.drawBitmap(BM, null, new Rect(aReadWTAn, bReadWTAn, cReadWTAn, dReadWTAn), paint);
			BM.recycle();

			BM=  BitmapFactory.decodeResource(getResources(), R.drawable.starac128);
			c.drawBitmap(BM, null,new Rect(aReadWTAc, bReadWTAc, cReadWTAc, dReadWTAc), paint);
	        BM.recycle();


		//рамка вокруг выбранного значка
			paint.setStyle(Paint.Style.STROKE);
			paint.setColor(Color.RED );
			paint.setStrokeWidth(P(2));

			if (GAMES.ShowWindows==1) c.drawRoundRect(new RectF(aReadWTLo-P(3),bReadWTLo-P(3),cReadWTLo+P(3),dReadWTLo+P(3)), P(5),P(5), paint);
			if (GAMES.ShowWindows==2) c.drawRoundRect (new RectF(aReadWTAn-P(3),bReadWTAn-P(3),cReadWTAn+P(3),dReadWTAn+P(3)), P(5), P(5), paint);
			if (GAMES.ShowWindows==3) c.drawRoundRect (new RectF(aReadWTAc-P(3),bReadWTAc-P(3),cReadWTAc+P(3),dReadWTAc+P(3)), P(5), P(5), paint);
		//рисуем сначала все тексты, независимо в каком состоянии
		if (GAMES.ShowWindows!=1){
			// Any State other than 1 or 2 draws only the background, the scroll and the icons.
			if (State==1)
			{
				c.drawBitmap(BMClock, null,new Rect(Wi/2-P(15), P(200), Wi/2+P(15), P(200)+ P(30)), paint);
				c.drawBitmap(BMWTEarth, null, new Rect(aWTSv + P(20), bWTSv + P(20), aWTSv + P(20) + P(60), bWTSv + P(20) + P(60)), paint);
				BMIn = MyWrite3D(BMIn, "WORLD TOP TEN", (int) P(30), Color.BLUE, 0, (int) (Wi), P(110), (byte) 4);
			}
		if (State==2){

			String K= GAMES.ServerReadKols(GAMES.ShowWindows);
			// The label is looked up by name, such as L_WTAll_0 when W_L is 0, so a string with
			// that name must exist for every language value. If it is missing, getIdentifier
			// returns 0 and getString throws.
			if (GAMES.WTGood) BMIn=MyWrite(BMIn, getString(getResources().getIdentifier("L_WTAll_" + W_L, "string", getPackageName())) + " " + K, (int) P(20), Color.MAGENTA, 0, Wi, bWTSv + P(320), (byte) 1);
			if (!GAMES.WTGood) BMIn=MyWrite(BMIn,NOCONNECT0, (int) P(20), Color.MAGENTA, 0, Wi, bWTSv + P(320), (byte) 1);

			c.drawBitmap(BMWTEarth, null, new Rect(aWTSv + P(20), bWTSv + P(20), aWTSv + P(20) + P(60), bWTSv + P(20) + P(60)), paint);
			BMIn = MyWrite3D(BMIn, "WORLD TOP TEN", (int) P(30), Color.BLUE, 0, Wi, bWTSv + P(80), (byte) 4);
            //это читаем WT если все нормально
			GAMES.ServerReadTop10(GAMES.ShowWindows);
            if (GAMES.WTGood) {
	//цикл по всем стокам топ 10
                 for (int i = 1; i<=10; i++)
                 {
					 if (GAMES.WTNick[i].equals("#")==false)
					 {
						 // Row baselines step by 22 inside P. Row 1 sits at P(112) and row 10 at
						 // P(310) below bWTSv.
						 BMIn = MyWrite(BMIn, GAMES.WTPlace[i] + ".", (int) P(16), Color.RED, aWTSv + P(90), (int) (Wi), bWTSv + P(i*22+90), (byte) 5);
						 // The sex icon is 18 high and its top is 15 above the text baseline.
						 BMIn = DrawMW(BMIn, GAMES.WTR07[i], aWTSv + P(120), bWTSv + P(i * 22 + 90 - 15), aWTSv + P(138), bWTSv + P(i * 22 + 90 - 15 + 18));
						 BMIn = MyWrite(BMIn, GAMES.WTNick[i] + " ", (int) P(16), Color.RED, aWTSv + P(140), (int) (Wi), bWTSv + P(i*22+90), (byte) 5);
						 BMIn = MyWrite(BMIn, GAMES.WTCountry[i] + " ", (int) P(16), Color.RED, aWTSv + P(280), (int) (Wi), bWTSv + P(i * 22 + 90), (byte) 5);
						 BMIn = MyWrite(BMIn, GAMES.WTCity[i] + " ", (int) P(16), Color.RED, aWTSv + P(440), (int) (Wi), bWTSv + P(i * 22 + 90), (byte) 5);
						 BMIn = MyWrite(BMIn, GAMES.WTScore[i] + " ", (int) P(16), Color.RED, (int) P(0), cWTSv - P(95), bWTSv + P(i * 22 + 90), (byte) 6);
					 }
                 }
             }
            else
			{

                BMIn=MyWrite(BMIn, NOCONNECT0, (int) P(20), Color.RED, 0, Wi, bWTSv + P(170), (byte) 1);
	        }
         }

        }

	//рисуем сам ЛокалТоп
        if (GAMES.ShowWindows==1)
		{
		//рисуем надпись LOCAL TOP 3
		BMIn=MyWrite3D(BMIn, "LOCAL TOP 3",(int)P(30),Color.BLUE, 0, (int)(Wi), P(110),(byte)4);
		//рисуем три кона ЛокалТома
		BMIn=MyWrite(BMIn, Cham[1][1],(int)P(32),Color.RED, aWTSv+P(120), 0, bWTSv+ P(160),(byte)5);
		BMIn=MyWrite(BMIn, Cham[2][1],(int)P(32),Color.RED, aWTSv+P(120), 0, bWTSv+ P(230),(byte)5);
		BMIn=MyWrite(BMIn, Cham[3][1],(int)P(32),Color.RED, aWTSv+P(120), 0, bWTSv+ P(300),(byte)5);

		BMIn=MyWrite(BMIn, Cham[1][2],(int)P(32),Color.RED, 0, cWTSv-P(120), bWTSv+ P(160),(byte)6);
		BMIn=MyWrite(BMIn, Cham[2][2],(int)P(32),Color.RED, 0, cWTSv-P(120), bWTSv+ P(230),(byte)6);
		BMIn=MyWrite(BMIn, Cham[3][2],(int)P(32),Color.RED, 0, cWTSv-P(120), bWTSv+ P(300),(byte)6);
		}



			return BMIn;
		}


	}




}
