package ru.solberen.rams;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.media.SoundPool;
import android.view.View;


public class MainActivity extends Activity {
	byte W_L = 0; // 0=Eng, 1=Rus, 2=Another

	// ----Sounds block
	private SoundPool Sounds;

	// ----Graphic block
	public class GraphicsView extends View {
		int Wi, Hi;
		Bitmap BMCaption, BMElite, BMBG;
		int aCaption = 200, bCaption = 15, cCaption = 600, dCaption = 85;
		int aElite = 225, bElite = 205, cElite = 575, dElite = 235;
		// per-player coordinates, indexed 1..4 (index 0 unused)
		int[] Ta = { 0, 28, 28, 618, 28 };
		int[] Tb = { 0, 244, 4, 244, 343 };
		int[] Tc = { 0, 183, 183, 773, 183 };
		int[] Td = { 0, 339, 99, 339, 438 };
		int Za = 630, Zb = 5, Zc = 760, Zd = 95;
		
		int[] Ka = { 0, 10, 260, 600, 200 };
        int[] Kb = { 0, 121, 2, 121, 341 };
        int[] Kc = { 0, 200, 540, 790, 600 };
        int[] Kd = { 0, 217, 98, 217, 437 };

		int[] Sa = { 0, 25, 320, 615, 320 };
		int[] Sb = { 0, 220, 102, 220, 320 };
		int[] Sc = { 0, 185, 480, 775, 480 };
		int[] Sd = { 0, 240, 122, 240, 340 };

		/**
		 * Knop_i is 695-160/2=615, so button 7 sits at (615,345). Button 8 is one button height
		 * (29) lower, at y 374.
		 */
		int KnopL = 160, KnopH=29, Knop_i = 695-KnopL/2, Knop_j = 345;
		int xBtn7 = Knop_i, yBtn7 = Knop_j;
		int xBtn8 = Knop_i, yBtn8 = Knop_j + 29;
		
		int Xa = 350, Xb = 130, Xc = 450, Xd = 314;
		
		int Ya = 0, Yb = 0, Yc = 0, Yd = 0;
		int[] ihod = { 0, 289, 363, 437, 363 };
		int[] jhod = { 0, 172, 122, 172, 220 };
		int Ha = 0, Hb = 0, Hc = 0, Hd = 0;
		int Ba = 190, Bb = 24, Bc = 250, Bd = 84;
		int Aa = 550, Ab = 24, Ac = 610, Ad = 84;

		/**
		 * The popup boxes hang from the second K box (Ka[2]=260, Kd[2]=98). The menu box spans
		 * 260..310 by 113..157, and its inner icon spans 273..297 by 123..147.
		 */
		int aPopupMenu1 = Ka[2] + 0, bPopupMenu1 = Kd[2] + 15;
		int cPopupMenu1 = aPopupMenu1 + 50, dPopupMenu1 = bPopupMenu1 + 44;
		int aPopupMenu2 = aPopupMenu1 + 13, bPopupMenu2 = bPopupMenu1 + 10;
		int cPopupMenu2 = aPopupMenu2 + 24, dPopupMenu2 = bPopupMenu2 + 24;
		/**
		 * The close box is right-aligned to Kc[2]: 490..540. Its bottom edges reuse the menu's top
		 * values, which match only while both top edges stay Kd[2]+15.
		 */
		int aPopupClose1 = Kc[2] - 50, bPopupClose1 = Kd[2] + 15; 
		int cPopupClose1 = aPopupClose1 + 50, dPopupClose1 = bPopupMenu1 + 44;
		int aPopupClose2 = aPopupClose1 + 13, bPopupClose2 = bPopupClose1 + 10;
		int cPopupClose2 = aPopupClose2 + 24, dPopupClose2 = bPopupMenu2 + 24; 
								
		int aAdv1Pic = 168, bAdv1Pic = 110, cAdv1Pic = 232, dAdv1Pic = 174;
		int aAdv2Pic = 168, bAdv2Pic = 260, cAdv2Pic = 232, dAdv2Pic = 324;
		int aAdv3Pic = 568, bAdv3Pic = 110, cAdv3Pic = 632, dAdv3Pic = 174;
		int aAdv4Pic = 568, bAdv4Pic = 260, cAdv4Pic = 632, dAdv4Pic = 324;
		int aAdv1But = 20, bAdv1But = 190, cAdv1But = 380, dAdv1But = 220;
		int aAdv2But = 20, bAdv2But = 340, cAdv2But = 380, dAdv2But = 370;
		int aAdv3But = 420, bAdv3But = 190, cAdv3But = 780, dAdv3But = 220;
		int aAdv4But = 420, bAdv4But = 340, cAdv4But = 780, dAdv4But = 370;
		/**
		 * Left and right icon columns are 40x40 squares with a 50-pixel vertical pitch.
		 */
		int aHelp = 10, bHelp = 10, cHelp = aHelp + 40, dHelp = bHelp + 40;
		int aStat = 10, bStat = 60, cStat = aStat + 40, dStat = bStat + 40;
		int aKeyL = 10, bKeyL = 110, cKeyL = aKeyL + 40, dKeyL = bKeyL + 40;
		int aMyAdv = 750, bMyAdv = 10, cMyAdv = aMyAdv + 40, dMyAdv = bMyAdv + 40;
		int aEarth = 750, bEarth = 60, cEarth = aEarth + 40, dEarth = bEarth + 40;
		int aAcc = 750, bAcc = 110, cAcc= aAcc+40, dAcc = bAcc + 40;
		int aWTSv = 30, bWTSv = 30, cWTSv = 770, dWTSv = 410;
		int aBtnLike = 250, bBtnLike = 320, cBtnLike = 550, dBtnLike = 360;
		int aBtnAc=0, bBtnAc=0, cBtnAc=0, dBtnAc=0;
		int aBtnPr=20, bBtnPr=15, cBtnPr = aBtnPr+65, dBtnPr = bBtnPr+35;
		int aBtnNe=0, bBtnNe=0, cBtnNe=0, dBtnNe=0;							
		int aAcDiDs1=0, bAcDiDs1=0, cAcDiDs1=0, dAcDiDs1=0;
		int aAcDiDs2=0, bAcDiDs2=0, cAcDiDs2=0, dAcDiDs2=0;
		int aReadWTAn=0, bReadWTAn=0, cReadWTAn=0, dReadWTAn=0;
		int aReadWTAc=0, bReadWTAc=0, cReadWTAc=0, dReadWTAc=0;
		int aReadWTLo=0, bReadWTLo=0, cReadWTLo=0, dReadWTLo=0;

		float touchX = 0, touchY = 0;

		public void Zv_Sound(int SoundIn) {
			if (O_SoundW) {
				// Plays at full volume on both channels with priority 1, no loop (0) and normal
				// rate (1). SoundIn must be an ID returned by Sounds.load.
				Sounds.play(SoundIn, 1, 1, 1, 0, 1);
			}
		}

		public String GetStr(String SRes, byte WL) {
			// The resource name is SRes with the language byte appended, so "title" with WL 1
			// looks up "title1". Each key therefore needs one string per language index 0, 1 and
			// 2. If no such string exists, getIdentifier returns 0 and getString throws
			// Resources.NotFoundException.
			return getString(getResources().getIdentifier(SRes + WL, "string", getPackageName()));
		}
		
		/**
		 * Draws onto BMIn and returns that same bitmap. Canvas needs BMIn to be mutable, otherwise
		 * it throws IllegalStateException.
		 */
		public Bitmap ShowAcc(Bitmap BMIn, byte LAcOpen){
			Canvas c = new Canvas(BMIn);
			Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setDither(true);
            paint.setFilterBitmap(true);
			Bitmap BM;
			BM=BitmapFactory.decodeResource(getResources(), R.drawable.starac128);
			c.drawBitmap(BM, null, new Rect(aAcc, bAcc, cAcc, dAcc), paint);
			if (LAcOpen==1) BM=BitmapFactory.decodeResource(getResources(), R.drawable.lampr);
			if (LAcOpen==2) BM=BitmapFactory.decodeResource(getResources(), R.drawable.lampy);
			if (LAcOpen==3) BM=BitmapFactory.decodeResource(getResources(), R.drawable.lampg);
			// The lamp fills the top-right quarter of the star icon: left 750+40/2=770, bottom
			// 110+40/2=130, giving Rect(770,110,790,130). For LAcOpen outside 1..3, BM is still
			// the star bitmap, so the star is drawn again into that quarter.
			c.drawBitmap(BM, null, new Rect(aAcc+(cAcc-aAcc)/2, bAcc, cAcc, bAcc+(dAcc-bAcc)/2), paint);
			return BMIn;
			}
								
		public void LoadCaption() {
			Bitmap BM1 = null;
			Bitmap BM2 = null;
			BitmapFactory.Options ops = new BitmapFactory.Options();
			ops.inScaled = false;
			Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setDither(true);
            paint.setFilterBitmap(true);
			// The caption bitmap is 400x70 (600-200 by 85-15) and the elite bitmap is 350x30
			// (575-225 by 235-205). Source images are stretched to fill these sizes.
			BMCaption= Bitmap.createBitmap(cCaption-aCaption, dCaption-bCaption, Bitmap.Config.ARGB_8888);
			BMElite = Bitmap.createBitmap(cElite-aElite, dElite-bElite, Bitmap.Config.ARGB_8888);
			// W_L must be 0, 1 or 2. Value 2 reuses the English images, and any other value leaves
			// BM1 and BM2 null when they are drawn.
			if (W_L == 0){ BM1 = BitmapFactory.decodeResource(getResources(), R.drawable.caption_eng); }			
			if (W_L == 1){ BM1 = BitmapFactory.decodeResource(getResources(), R.drawable.caption_rus); }
			if (W_L == 2){ BM1 = BitmapFactory.decodeResource(getResources(), R.drawable.caption_eng); }
			
			if (W_L == 0){ BM2 = BitmapFactory.decodeResource(getResources(), R.drawable.elite_eng); }			
			if (W_L == 1){ BM2 = BitmapFactory.decodeResource(getResources(), R.drawable.elite_rus); }
			if (W_L == 2){ BM2 = BitmapFactory.decodeResource(getResources(), R.drawable.elite_eng); }
			
			Canvas c = new Canvas(BMCaption);
			c.drawBitmap(BM1, null, new Rect(
					0, 0, cCaption-aCaption, dCaption-bCaption), paint);
			Canvas c1 = new Canvas(BMElite);
			c1.drawBitmap(BM2, null, new Rect(0, 0, cElite-aElite, 
					dElite-bElite), paint);
		}

		public void LoadBG() {
			Bitmap BM = null;
			BitmapFactory.Options ops = new BitmapFactory.Options();
			ops.inScaled = false;
			// O_BG selects one of 21 backgrounds. Any value outside 1..21 falls back to fona_g,
			// the same image as case 2. The default of 16 gives fonc_g.
			switch (O_BG) {
			case 1:
				BM = BitmapFactory.decodeResource(getResources(), R.drawable.fona_r);
				break;
			case 2:
				BM = BitmapFactory.decodeResource(getResources(), R.drawable.fona_g);
				break;
			case 3:
				BM = BitmapFactory.decodeResource(getResources(), R.drawable.fona_o);
				break;
			case 4:
				BM = BitmapFactory.decodeResource(getResources(), R.drawable.fona_y);
				break;
			case 5:
				BM = BitmapFactory.decodeResource(getResources(), R.drawable.fona_a);
				break;
			case 6:
				BM = BitmapFactory.decodeResource(getResources(), R.drawable.fona_n);
				break;
			case 7:
				BM = BitmapFactory.decodeResource(getResources(), R.drawable.fona_v);
				break;
			case 8:
				BM = BitmapFactory.decodeResource(getResources(), R.drawable.fonb_r);
				break;
			case 9:
				BM = BitmapFactory.decodeResource(getResources(), R.drawable.fonb_g);
				break;
			case 10:
				BM = BitmapFactory.decodeResource(getResources(), R.drawable.fonb_o);
				break;
			case 11:
				BM = BitmapFactory.decodeResource(getResources(), R.drawable.fonb_y);
				break;
			case 12:
				BM = BitmapFactory.decodeResource(getResources(), R.drawable.fonb_a);
				break;
			case 13:
				BM = BitmapFactory.decodeResource(getResources(), R.drawable.fonb_n);
				break;
			case 14:
				BM = BitmapFactory.decodeResource(getResources(), R.drawable.fonb_v);
				break;
			case 15:
				BM = BitmapFactory.decodeResource(getResources(), R.drawable.fonc_r);
				break;
			case 16:
				BM = BitmapFactory.decodeResource(getResources(), R.drawable.fonc_g);
				break;
			case 17:
				BM = BitmapFactory.decodeResource(getResources(), R.drawable.fonc_o);
				break;
			case 18:
				BM = BitmapFactory.decodeResource(getResources(), R.drawable.fonc_y);
				break;
			case 19:
				BM = BitmapFactory.decodeResource(getResources(), R.drawable.fonc_a);
				break;
			case 20:
				BM = BitmapFactory.decodeResource(getResources(), R.drawable.fonc_n);
				break;
			case 21:
				BM = BitmapFactory.decodeResource(getResources(), R.drawable.fonc_v);
				break;
			default:
				BM = BitmapFactory.decodeResource(getResources(), R.drawable.fona_g);
				break;
			}
			// Wi and Hi start at 0 and must be set to positive values before LoadBG runs.
			// createBitmap throws IllegalArgumentException for a zero or negative size.
			BMBG = Bitmap.createBitmap(Wi, Hi,
					Bitmap.Config.ARGB_8888);
			Canvas c = new Canvas(BMBG);
			Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setDither(true);
            paint.setFilterBitmap(true);
			c.drawBitmap(BM, null, new Rect(0, 0, Wi, Hi),
					paint);
		}

		boolean PleaseWait = true;
		float KK = 1.f;
		float KKG = 1.f;
		float KKV = 1.f;
		
		int WCard=71, HCard=96;
		
		/**
		 * Cham, Scores, Players, Sco and Kon are indexed 0..3, unlike the per-player arrays of
		 * length 5 that use 1..4.
		 */
		String [][] Cham = new String[4][3];
		int [] Scores = new int[4];
		
		String [][] Players = new String[4][7];
		int [] Sco = new int[4];
		int [] Kon = new int[4];
		int NPlayer=0;						
		int xBtnEr=0, yBtnEr=0, xLink=0, yLink=0, xBtnAb=0, yBtnAb=0, xBtnOp=0, yBtnOp=0; 		
		int xBtnP1=0, yBtnP1=0, xBtnP2=0, yBtnP2=0, xBtnP3=0, yBtnP3=0, xBtnEx=0, yBtnEx=0;
		boolean First = true, FirstInMenu = true;
		int NSvechi = 1;
		int NewMesto = 0;
		boolean FlagBeginGame = false;
		
		public GraphicsView(Context context) {
			super(context);
			}
		
		
	// OPTIONS OF GAME BLOK
		String[] Names = new String[5];
		byte NOpt = 1;
		int[] Geld = new int[5];
		String[] d = new String[65];
		byte[] e = new byte[65];
		byte[] q = new byte[65];
		byte GLog = 0;
		
		String Bito[] = new String[37];
		
		String Karta_Hod[] = new String[5];
		byte Dost_Hod[] = new byte[5];					//достоинство карт, лежащих "на ходу"
		byte Dost_HodQ[] = new byte[5];
		byte Kol_Vz[] = new byte[5];
		
		String[][] cards_i = new String[5][9];
		byte[][] cards_j = new byte[5][9];
		byte[][] cards_k = new byte[5][9];
		String[][] cards_S = new String[5][9];
		byte Kol_Cards[] = new byte[5];
		byte NCoins = 1;
		byte Kh[] = new byte[5];
		byte KhA[] = new byte[5];
		byte NadoWait = 0;
		boolean NoKoz[] = new boolean[5];
		int WasTuzi[][] = new int[5][5];
		String Test="";
		
		int CrushAc=500, DeleteKey=0;
		
		
		// Options Block
		boolean O_SoundW = true;
		byte O_Speed = 10, O_BG = 16, O_CardSet = 1;
		byte O_CardBack = 4, O_MaxDes = 10;
		boolean O_KingZ = true, O_Obyz1 = false;
		int O_BeginScore = 100;
		boolean O_ShowEnd = true;
		boolean OWasRun = false, OWasLike = false;
		
	}

}
