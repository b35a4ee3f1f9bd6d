package ru.solberen.rams;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.ClipboardManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import ru.solberen.units.CARDS;
import ru.solberen.units.CARDS0;
import ru.solberen.units.GAMES;

public class MainActivity extends Activity {

	@SuppressWarnings("unused")
	private class UnityAdsListener implements IUnityAdsListener
	{
		@Override
		public void onUnityAdsReady(String videoPlacementId) 
		{
		}

		@Override
		public void onUnityAdsStart(String videoPlacementId) 
		{
		}

		@Override
		public void onUnityAdsFinish(String videoPlacementId, UnityAds.FinishState result)
		{
		}

		@Override
		public void onUnityAdsError(UnityAds.UnityAdsError error, String message) 
		{
		}
	}

    private int S_OpenFo,S_ToMenK,S_FiBest,S_FiGood,S_FiBads,S_KoGood,S_KoBads,S_Ding_1,S_Wrongs,S_DemoLi;

    int Mode=6;
    byte ModeAcc=21;
    int ModeMenu=1;
    String NewName = "";
    String NewCity = "";
    String NewCountry = "";
    String NewSex="M";
    byte MyStop = 0;
    byte Ok12 = 1;
    String NAME0 = "Newbie";
    String NOCONNECT0="No Connect";
    byte W_L = 0;

    public class GraphicsView extends View
    {
 byte FHod,Hod,Num_Click,Number_Hod,Skolko_Ost,XX,YY;
 String Koz,Mast_Hod;
 int Res;

 byte N_G=36;
 /**
  * A local session lasts MaxKons games; each network game adds MaxNet to the counters.
  */
 byte MaxKons = 25;
 byte MaxNet = 1;

 /**
  * Each button is a rectangle a=left, b=top, c=right, d=bottom. Hit tests use strict < and >, so
  * the edges do not count.
  */
 int aBtnAb=25,bBtnAb=206,cBtnAb=175,dBtnAb=235,aBtnOp=625,bBtnOp=206,cBtnOp=775,dBtnOp=235;
 int aCaption=200,bCaption=15,cCaption=600,dCaption=85;
 int aBtnPl1=200,bBtnPl1=295,cBtnPl1=600,dBtnPl1=324;
 int aBtnPl2=200,bBtnPl2=325,cBtnPl2=600,dBtnPl2=354;
 int aBtnPl3=200,bBtnPl3=355,cBtnPl3=600,dBtnPl3=384;
 int aBtnExit=325,bBtnExit=400,cBtnExit=475,dBtnExit=429;
 int aAbLink3=288,bAbLink3=215,cAbLink3=513,dAbLink3=233;
 int aBtnTh=300,bBtnTh=240,cBtnTh=500,dBtnTh=270;
 int aOpItm11=335,bOpItm11=145,cOpItm11=383,dOpItm11=193;
 int aOpItm21=335,bOpItm21=200,cOpItm21=383,dOpItm21=248;
 int aOpItm31=335,bOpItm31=255,cOpItm31=383,dOpItm31=303;
 int aOpArL=290,bOpArL=285,cOpArL=338,dOpArL=333;
 int aOpArR=470,bOpArR=285,cOpArR=518,dOpArR=333;
 int aOpBtn=342,bOpBtn=255,cOpBtn=462,dOpBtn=284;
 /**
  * Send sits 50 in from each side of the Svitok box, starts 125 above its bottom and is 29 tall.
  * Pasp (86) is 10 below it, with the same width and height.
  */
 int aBtnSend=aSvitok+50,bBtnSend=dSvitok-125,cBtnSend=cSvitok-50,dBtnSend=bBtnSend+29;
 int aBtnPasp=aBtnSend,bBtnPasp=dBtnSend+10,cBtnPasp=cBtnSend,dBtnPasp=bBtnPasp+29;
 int[] Ka;
 int[] Kb;
 int[] Kc;
 int[] Kd;
 int KnopL;
 int KnopH;
 int xBtn7,yBtn7,xBtn8,yBtn8;

 int aPopupMenu1,bPopupMenu1,cPopupMenu1,dPopupMenu1;
 int aPopupClose1,bPopupClose1,cPopupClose1,dPopupClose1;

 int aAdv1But,bAdv1But,cAdv1But,dAdv1But;
 int aAdv2But,bAdv2But,cAdv2But,dAdv2But;
 int aAdv3But,bAdv3But,cAdv3But,dAdv3But;
 int aAdv4But,bAdv4But,cAdv4But,dAdv4But;

 int aHelp,bHelp,cHelp,dHelp,aStat,bStat,cStat,dStat;
 int aKeyL,bKeyL,cKeyL,dKeyL,aMyAdv,bMyAdv,cMyAdv,dMyAdv;
 int aEarth,bEarth,cEarth,dEarth,aAcc,bAcc,cAcc,dAcc;

 int aBtnLike,bBtnLike,cBtnLike,dBtnLike;

 int aBtnAc,bBtnAc,cBtnAc,dBtnAc;
 int aBtnPr,bBtnPr;

 public GraphicsView(Context context)
 {
	 super(context);
 }

@Override
 public boolean onTouchEvent(MotionEvent event)
     {


     // Only ACTION_DOWN (0) is handled. DoIt ensures at most one handler runs per tap, so the
     // order of checks matters where a handler changes Mode.
     if ((event.getAction()==0))
           {
        touchX = event.getX();
        touchY = event.getY();
        boolean hit;

        MyStop = 0;

        boolean DoIt=true;

		final int W = getMeasuredWidth();
        final int H = getMeasuredHeight();

        // The non-short-circuit & evaluates every operand; these are all side-effect free, so only
        // the result matters.
        hit=(DoIt&(Mode==-1)&(touchX>W/4)&(touchX<W*3/4)&(touchY>H*1/5));
		if((touchY<H*2/5)&hit)
		{
			DoIt=false;
			GAMES.Slow = false;
			Mode=6;
			Zv_Sound(S_OpenFo);
		}
        hit=(DoIt&(Mode==-1)&(touchX>W/4)&(touchX<W*3/4)&(touchY>H*3/5));
		if((touchY<H*4/5)&hit)
		{
			DoIt=false;
			GAMES.Slow = true;
			Mode=6;
			Zv_Sound(S_OpenFo);
		}

        hit=(DoIt&(Mode==-1)&(touchX>10)&(touchX<W-10)&(touchY>H*1/20)&(touchY<H*3/20)&(GAMES.LicStat>=2));
		if((GAMES.LicOnLine==false)&hit)
		{
			DoIt=false;
			Zv_Sound(S_OpenFo);
			String url = GAMES.LinkPay;
			Intent i = new Intent(Intent.ACTION_VIEW);
			i.setData(Uri.parse(url));
			startActivity(i);
		}

		// Reopening the account screens restores the last page in ModeAcc, and only page 21 needs
		// the layout set again.
		hit=(DoIt&(Mode==6)&(touchX>aAcc)&(touchX<cAcc)&(touchY>bAcc));
		if((touchY<dAcc)&hit)
		{
			DoIt=false;
			Mode=ModeAcc;
			Zv_Sound(S_OpenFo);
			if (Mode == 21) 
			{
				Ok12=1;
                setContentView(R.layout.macc);
			}
		}

		hit=(DoIt&(Mode==6)&(touchX>aEarth)&(touchX<cEarth)&(touchY>bEarth)&(touchY<dEarth));
		if(((int)ModeMenu==1)&hit)
     		{
			DoIt=false;
			Mode=7;
			GAMES.WTState=1;
			Zv_Sound(S_OpenFo);
		}

		hit=(DoIt&(Mode==7)&(touchX>aReadWTLo)&(touchX<cReadWTLo)&(touchY>bReadWTLo)&(touchY<dReadWTLo));
		if(((int)GAMES.ShowWindows!=1)&hit)
		{
			DoIt=false;
			GAMES.ShowWindows=1;
			Zv_Sound(S_OpenFo);
		}
		hit=(DoIt&(Mode==7)&(touchX>aReadWTAn)&(touchX<cReadWTAn)&(touchY>bReadWTAn)&(touchY<dReadWTAn));
		if(((int)GAMES.ShowWindows!=2)&hit)
		{
			DoIt=false;
			GAMES.ShowWindows=2;
			Zv_Sound(S_OpenFo);
		}
		hit=(DoIt&(Mode==7)&(touchX>aReadWTAc)&(touchX<cReadWTAc)&(touchY>bReadWTAc)&(touchY<dReadWTAc));
		if(((int)GAMES.ShowWindows!=3)&hit)
		{
			DoIt=false;
			GAMES.ShowWindows=3;
			Zv_Sound(S_OpenFo);
		}
		// Any tap in Mode 7 not handled by a tab returns to the menu. This also applies to a tap
		// on the tab already showing, so this check has to stay after the three tab checks.
		if(((int)Mode==7)&(DoIt))
		{
			DoIt=false;
			Mode=6;
			Zv_Sound(S_OpenFo);
		}

		hit=(DoIt&(Mode==6)&(touchX>aStat)&(touchX<cStat)&(touchY>bStat)&(touchY<dStat));
		if((ModeMenu==1)&hit)
     		{
			DoIt=false;
			Mode=9;
			GAMES.WTState=1;
			Zv_Sound(S_OpenFo);
		}

		hit=(DoIt&(Mode==9)&(touchX>aBtnLike)&(touchX<cBtnLike)&(touchY>bBtnLike)&(touchY<dBtnLike));
		if((OWasLike==false)&hit)
		{
			DoIt=false;

			// Replace unsupported characters of the name with '_' before sending it
          		  boolean B1;
       			String T1 = "";
        		// Each character that GoodSymbol2 rates 0 or 2 becomes '_', and the rest are
        		// copied. A name of length 0 or 1, or one with every character replaced, becomes
        		// NAME0. Example: rejecting only the middle character of "a?c" gives "a_c".
        		for (int i = 1;i<=NewName.length();i++)
         		   T1 = T1+" ";
        		StringBuffer S1 = new StringBuffer(T1); 
        		B1=true;
          		if (NewName.length() <= 1)
           			 NewName = NAME0;
          		else
           		 {  
            			for (int  i = 1;i<=NewName.length();i++)
                  		{   
                   			if ((GoodSymbol2(NewName.substring(i-1,i))==0)|(GoodSymbol2(NewName.substring(i-1,i))==2)) 
                       				S1.setCharAt(i-1, '_'); 
                   			else 
          					{ 
                       				S1.setCharAt(i-1, NewName.charAt(i-1)); 
                       				B1=false; 
                   				}
					}
    	   		 }
   		    	NewName=S1.substring(0,S1.length());
			if (B1)
				 NewName = NAME0;  

			// OWasLike is set only on a successful send, so a failed like can be tried again.
			GAMES.ServerWriteStat2(1,NewName);
			if(GAMES.WTGood)
			{
				OWasLike=true;
				SaveChampions(); 
				Zv_Sound(S_ToMenK);
				invalidate();
			}
			else
				Zv_Sound(S_Wrongs);
		}
		hit=(DoIt&(Mode==9));
		if((touchX<=aBtnLike)|(touchX>=cBtnLike)|(touchY<=bBtnLike)|(touchY>=dBtnLike))
		if(hit)
		{
			DoIt=false;
			Mode=6;
			Zv_Sound(S_OpenFo);
		}

		hit=(DoIt&(Mode==6)&(touchX>aKeyL)&(touchX<cKeyL)&(touchY>bKeyL)&(touchY<dKeyL));
		if((ModeMenu==1)&hit)
		{
			DoIt=false;
			Mode=11;
			Ok12=1;
			setContentView(R.layout.mkey);
			Mode=11;
			Zv_Sound(S_OpenFo);
		}

		// Twenty taps in a row on the caption switch the game back to demo mode
		hit=(DoIt&(Mode==6)&(touchX>aCaption)&(touchX<cCaption)&(touchY>bCaption)&(touchY<dCaption));
		if(((int)ModeMenu==1)&hit)
		{
			DoIt=false;
			// The count restarts at 0 after the twentieth tap and whenever a menu tap lands
			// outside the caption (301). The reset is skipped here because DoIt is already false.
			DeleteKey++;
			if(DeleteKey==20)
			{
				GAMES.LicStat = 3;
                GAMES.Demo = true;
                DeleteKey = 0;
				Zv_Sound(S_DemoLi);
				GAMES.DiDKey="";
				NewName = "Demo-User";
				SaveChampions();
			}
		}
		hit=(DoIt&(Mode==6));
		if((touchX<=aCaption)|(touchX>=cCaption)|(touchY<=bCaption)|(touchY>=dCaption))
		if(hit)
		{
			DeleteKey=0;
		}


		hit=(DoIt&(Mode==6)&(touchX>aBtnExit)&(touchX<cBtnExit)&(touchY>bBtnExit)&(touchY<dBtnExit));
		if(((int)ModeMenu==1)&hit)
		{
			DoIt=false;
			System.exit(Res);
		}

		// Send is only offered while the place is unknown ("-1") or unreachable, and WTState is
		// not 2.
		hit=(DoIt&(Mode==6)&(touchX>aBtnSend)&(touchX<cBtnSend)&(touchY>bBtnSend)&(touchY<dBtnSend)&((int)ModeMenu==5));
		boolean Prov=GAMES.WTPlaceX.equals("-1");
		Prov=Prov|GAMES.WTPlaceX.equals(NOCONNECT0);
		if((int)GAMES.WTState!=2)
			if(Prov&hit)
			{
				DoIt=false;
				GAMES.WTState=1;
			}
		
		hit=(DoIt&(Mode==6)&(touchX>aBtnPasp)&(touchX<cBtnPasp)&(touchY>bBtnPasp)&(touchY<dBtnPasp)&((int)ModeMenu==5));
		if((GAMES.WTAccount==false)&hit)
		{
			DoIt=false;
			setContentView(R.layout.main);
			Mode=4;
			Zv_Sound(S_OpenFo);
		}

		hit=(DoIt&(Mode==6)&(touchX>aBtnExit)&(touchX<cBtnExit)&(touchY>bBtnExit)&(touchY<dBtnExit));
		// In the submenus (ModeMenu >= 2) the exit button acts as Back. Leaving ModeMenu 5 may
		// show an ad.
		if(((int)ModeMenu>=2)&hit)
		{
			DoIt=false;
			Zv_Sound(S_OpenFo);
			if((int)ModeMenu==5)
			{
				final boolean ready = UnityAds.isReady();
				boolean adAllowed = GAMES.ShowAdv&ready&(GAMES.LicStat >= 1);
				if((GAMES.LicOnLine==false)&adAllowed)
				{
					UnityAds.show(MainActivity.this);
				}
			}
			if(((int)ModeMenu==4)&(GAMES.Demo==false))
			{
				ModeMenu=5;
				GAMES.WTPlaceX="-1";
				GAMES.WTState=0;
			}
			else
				ModeMenu=1;
		}

		hit=(DoIt&(Mode==6)&(touchX>aAbLink3)&(touchX<cAbLink3)&(touchY>bAbLink3)&(touchY<dAbLink3));
		if(((int)ModeMenu==2)&hit)
		{
			DoIt=false;
			String url = CARDS.L_Link11;
			if (GAMES.N_Link == 2)
				url = CARDS.L_Link21;
			Intent i = new Intent(Intent.ACTION_VIEW);
			i.setData(Uri.parse(url));
			startActivity(i);
		}

		hit=(DoIt&(Mode==6)&(touchX>aBtnTh)&(touchX<cBtnTh)&(touchY>bBtnTh)&(touchY<dBtnTh));
		if(((int)ModeMenu==2)&hit)
		{
			DoIt=false;
			Zv_Sound(S_OpenFo);
			String url =GAMES.LinkYandex;
			Intent i = new Intent(Intent.ACTION_VIEW);
			i.setData(Uri.parse(url));
			startActivity(i);
		}

		hit=(DoIt&(Mode==6)&(touchX>aBtnAb)&(touchX<cBtnAb)&(touchY>bBtnAb)&(touchY<dBtnAb));
		if(((int)ModeMenu==1)&hit)
		{
			DoIt=false;
			ModeMenu=2;
			// 1+random*2 truncates to 1 or 2 with equal odds.
			GAMES.N_Link = (byte)(1+Math.random()*2);
			Zv_Sound(S_OpenFo);
		}

		hit=(DoIt&(Mode==6)&(touchX>aBtnOp)&(touchX<cBtnOp)&(touchY>bBtnOp)&(touchY<dBtnOp));
		if(((int)ModeMenu==1)&hit)
		{
			DoIt=false;
			ModeMenu=3;
			Zv_Sound(S_OpenFo);
		}


		hit=(DoIt&(Mode==6)&(touchX>aOpItm11)&(touchX<cOpItm11)&(touchY>bOpItm11)&(touchY<dOpItm11)&((int)ModeMenu==3));
		if((NOpt==1)&hit)
		{
			DoIt=false;
			W_L=(byte)(W_L+1);
			if((int)W_L>=3) W_L=0;
			LoadCaption();
			SaveChampions();
			Zv_Sound(S_Ding_1);
			if(!GAMES.Slow)
			{
				// The tap point, offset by P(25), is stored as a marker only when GAMES.Slow is
				// off.
				CARDS.XMouse = (int)(touchX-P(25));
				CARDS.YMouse = (int)(touchY-P(25));
				CARDS.NMouse = 1;
			}
		}

		hit=(DoIt&(Mode==6)&(touchX>aOpItm21)&(touchX<cOpItm21)&(touchY>bOpItm21)&(touchY<dOpItm21)&((int)ModeMenu==3));
		if((NOpt==1)&hit)
		{
			DoIt=false;
			// O_Speed cycles through 1..15.
			O_Speed++;if((int)O_Speed>=16) O_Speed=1;
			SaveChampions();
			Zv_Sound(S_Ding_1);
			if(!GAMES.Slow)
			{
				CARDS.XMouse = (int)(touchX-P(25));
				CARDS.YMouse = (int)(touchY-P(25));
				CARDS.NMouse = 1;
			}
		}

		hit=(DoIt&(Mode==6)&(touchX>aOpItm31)&(touchX<cOpItm31)&(touchY>bOpItm31)&(touchY<dOpItm31)&((int)ModeMenu==3));
		if((NOpt==1)&hit)
		{
			DoIt=false;
			if((boolean)O_SoundW) O_SoundW=false; else O_SoundW=true;
			SaveChampions();
			Zv_Sound(S_Ding_1);
			if(!GAMES.Slow)
			{
				CARDS.XMouse = (int)(touchX-P(25));
				CARDS.YMouse = (int)(touchY-P(25));
				CARDS.NMouse = 1;
			}
		}

		hit=(DoIt&(Mode==6)&(touchX>aOpBtn)&(touchX<cOpBtn)&(touchY>bOpBtn)&(touchY<dOpBtn)&((int)ModeMenu==3));
		if((NOpt==2)&hit)
		{
			DoIt=false;
			O_CardSet++;
			// O_CardSet cycles through 1..7. Faces are loaded before the deck, and sets 4 and up
			// pass true as the deck's last flag.
			if ((int)O_CardSet >= 8) O_CardSet = 1;
			CARDS.LoadCards(true, O_CardSet, (byte)6, N_G, WCard, HCard, MainActivity.this, getPackageName());
			CARDS.LoadDeck(O_CardBack, WCard, HCard, MainActivity.this, getPackageName(), true, (boolean)(O_CardSet>=4));	
			SaveChampions();
			Zv_Sound(S_Ding_1);
			if(!GAMES.Slow)
			{
				CARDS.XMouse = (int)(touchX-P(25));
				CARDS.YMouse = (int)(touchY-P(25));
				CARDS.NMouse = 1;
			}
		}

		hit=(DoIt&(Mode==6)&(touchX>aOpBtn)&(touchX<cOpBtn)&(touchY>bOpBtn)&(touchY<dOpBtn)&((int)ModeMenu==3));
		if((NOpt==3)&hit)
		{
			DoIt=false;
			O_CardBack++;
			// O_CardBack cycles through 1..21.
			if (O_CardBack>=22) O_CardBack = 1;
			CARDS.LoadDeck(O_CardBack, WCard, HCard, MainActivity.this, getPackageName(), true, (boolean)(O_CardSet>=4));	
			SaveChampions();
			Zv_Sound(S_Ding_1);
			if(!GAMES.Slow)
			{
				CARDS.XMouse = (int)(touchX-P(25));
				CARDS.YMouse = (int)(touchY-P(25));
				CARDS.NMouse = 1;
			}
		}

		hit=(DoIt&(Mode==6)&(touchX>aOpItm11)&(touchX<cOpItm11)&(touchY>bOpItm11)&(touchY<dOpItm11)&((int)ModeMenu==3));
		if((NOpt==4)&hit)
		{
			DoIt=false;
			O_BeginScore+=50;
			// The score cycles 100, 150, 200, then back to 100 on reaching 250.
			if ((int)O_BeginScore==250) O_BeginScore = 100;
			SaveChampions();
			Zv_Sound(S_Ding_1);
			if(!GAMES.Slow)
			{
				CARDS.XMouse = (int)(touchX-P(25));
				CARDS.YMouse = (int)(touchY-P(25));
				CARDS.NMouse = 1;
			}
		}

		hit=(DoIt&(Mode==6)&(touchX>aOpItm21)&(touchX<cOpItm21)&(touchY>bOpItm21)&(touchY<dOpItm21)&((int)ModeMenu==3));
		if((NOpt==4)&hit)
		{
			DoIt=false;
			if((boolean)O_ShowEnd) O_ShowEnd=false; else O_ShowEnd=true;
			SaveChampions();
			Zv_Sound(S_Ding_1);
			if(!GAMES.Slow)
			{
				CARDS.XMouse = (int)(touchX-P(25));
				CARDS.YMouse = (int)(touchY-P(25));
				CARDS.NMouse = 1;
			}
		}


		hit=(DoIt&(Mode==6)&(touchX>aOpItm11)&(touchX<cOpItm11)&(touchY>bOpItm11)&(touchY<dOpItm11)&((int)ModeMenu==3));
		if((NOpt==5)&hit)
		{
			DoIt=false;
			// Backgrounds form three groups of seven (1-7, 8-14, 15-21). This button keeps the
			// position and moves to the next group, for example 3, 10, 17, 3.
			O_BG+=7;
			if ((int)O_BG>=22) O_BG=O_BG-21;
			LoadBG(); 
			SaveChampions();
			Zv_Sound(S_Ding_1);
			if(!GAMES.Slow)
			{
				CARDS.XMouse = (int)(touchX-P(25));
				CARDS.YMouse = (int)(touchY-P(25));
				CARDS.NMouse = 1;
			}
		}

		hit=(DoIt&(Mode==6)&(touchX>aOpItm21)&(touchX<cOpItm21)&(touchY>bOpItm21)&(touchY<dOpItm21)&((int)ModeMenu==3));
		if((NOpt==5)&hit)
		{
			DoIt=false;
			// This button moves within the group and wraps inside it: 7 goes to 1, 14 to 8, 21 to
			// 15.
			O_BG++;
			if ((int)O_BG==8) O_BG=1;
			if ((int)O_BG==15) O_BG=8;
			if ((int)O_BG==22) O_BG=15;
			if ((int)O_BG>=23) O_BG=1;
			LoadBG(); 
			SaveChampions();
			Zv_Sound(S_Ding_1);
			if(!GAMES.Slow)
			{
				CARDS.XMouse = (int)(touchX-P(25));
				CARDS.YMouse = (int)(touchY-P(25));
				CARDS.NMouse = 1;
			}
		}

		// NOpt is the options page, 1..5; the arrows never step outside that range.
		hit=(DoIt&(Mode==6)&(touchX>aOpArL)&(touchX<cOpArL)&(touchY>bOpArL)&(touchY<dOpArL)&((int)ModeMenu==3)&(NOpt>=2));
		if((NOpt<=5)&hit)
		{
			DoIt=false;
			NOpt--;
			Zv_Sound(S_OpenFo);
			if(!GAMES.Slow)
			{
				CARDS.XMouse = (int)(touchX-P(25));
				CARDS.YMouse = (int)(touchY-P(25));
				CARDS.NMouse = 1;
			}
		}

		hit=(DoIt&(Mode==6)&(touchX>aOpArR)&(touchX<cOpArR)&(touchY>bOpArR)&(touchY<dOpArR)&((int)ModeMenu==3)&(NOpt>=1));
		if((NOpt<=4)&hit)
		{
			DoIt=false;
			NOpt++;
			Zv_Sound(S_OpenFo);
			if(!GAMES.Slow)
			{
				CARDS.XMouse = (int)(touchX-P(25));
				CARDS.YMouse = (int)(touchY-P(25));
				CARDS.NMouse = 1;
			}
		}

		hit=(DoIt&(Mode==6)&(touchX>aBtnPl1)&(touchX<cBtnPl1)&(touchY>bBtnPl1)&(touchY<dBtnPl1));

		if(((int)ModeMenu==1)&hit)
		{
			DoIt=false;
			NPlayer=1;
			// A slot still holding the default name, or any slot in demo mode, goes to name entry
			// (Mode 4) before playing; otherwise the game starts at once.
			if((Players[NPlayer][1].equals(getString(getResources().getIdentifier("novichok","string",getPackageName()))))|GAMES.Demo)
			{
				setContentView(R.layout.main);
				Mode=4;
				Zv_Sound(S_OpenFo);
			}
			else Mode=1;

			if(GAMES.Demo==false)
			{
				// Kon counts the game before it starts. The slot is written to storage as a fresh
				// player while memory keeps the real values, so the stored slot only shows
				// progress once the game ends and saves again.
				Kon[NPlayer]++;
				Players[NPlayer][3]=""+Kon[NPlayer];

				// Save the slot as a fresh player, then restore it in memory
				{
					String Save1=Players[NPlayer][1];
					String Save2=Players[NPlayer][2];
					String Save3=Players[NPlayer][3];
	
					Players[NPlayer][1]=getString(getResources().getIdentifier("novichok","string",getPackageName()));
					Players[NPlayer][2]="0";
					Players[NPlayer][3]="0";
					SaveChampions();

					Players[NPlayer][1]=Save1;
					Players[NPlayer][2]=Save2;
					Players[NPlayer][3]=Save3;
				}
			}

			XX = 0;YY = 1; 
			FreeMenu();
			CARDS.LoadCards(false, O_CardSet, (byte)6, N_G, WCard, HCard, MainActivity.this, getPackageName());
		}

		hit=(DoIt&(Mode==6)&(touchX>aBtnPl2)&(touchX<cBtnPl2)&(touchY>bBtnPl2)&(touchY<dBtnPl2));
		if(((int)ModeMenu==1)&hit)
		{
			DoIt=false;
			NPlayer=2;
			if((Players[NPlayer][1].equals(getString(getResources().getIdentifier("novichok","string",getPackageName()))))|GAMES.Demo)
			{
				setContentView(R.layout.main);
				Mode=4;
				Zv_Sound(S_OpenFo);
			}
			else Mode=1;

			if(GAMES.Demo==false)
			{
				Kon[NPlayer]++;
				Players[NPlayer][3]=""+Kon[NPlayer];

				{
					String Save1=Players[NPlayer][1];
					String Save2=Players[NPlayer][2];
					String Save3=Players[NPlayer][3];
	
					Players[NPlayer][1]=getString(getResources().getIdentifier("novichok","string",getPackageName()));
					Players[NPlayer][2]="0";
					Players[NPlayer][3]="0";
					SaveChampions();

					Players[NPlayer][1]=Save1;
					Players[NPlayer][2]=Save2;
					Players[NPlayer][3]=Save3;
				}
			}

			XX = 0;YY = 1; 
			FreeMenu();
			CARDS.LoadCards(false, O_CardSet, (byte)6, N_G, WCard, HCard, MainActivity.this, getPackageName());
		}

		// The third button starts a local game while AcOpen is at most 2, and an account game
		// (698) when it is 3.
		hit=(DoIt&(Mode==6)&(touchX>aBtnPl3)&(touchX<cBtnPl3)&(touchY>bBtnPl3)&(touchY<dBtnPl3)&((int)ModeMenu==1));
		if((GAMES.AcOpen<=2)&hit)
		{
			DoIt=false;
			NPlayer=3;
			if((Players[NPlayer][1].equals(getString(getResources().getIdentifier("novichok","string",getPackageName()))))|GAMES.Demo)
			{
				setContentView(R.layout.main);
				Mode=4;
				Zv_Sound(S_OpenFo);
			}
			else Mode=1;

			if(GAMES.Demo==false)
			{
				Kon[NPlayer]++;
				Players[NPlayer][3]=""+Kon[NPlayer];

				{
					String Save1=Players[NPlayer][1];
					String Save2=Players[NPlayer][2];
					String Save3=Players[NPlayer][3];
	
					Players[NPlayer][1]=getString(getResources().getIdentifier("novichok","string",getPackageName()));
					Players[NPlayer][2]="0";
					Players[NPlayer][3]="0";
					SaveChampions();

					Players[NPlayer][1]=Save1;
					Players[NPlayer][2]=Save2;
					Players[NPlayer][3]=Save3;
				}
			}

			XX = 0;YY = 1; 
			FreeMenu();
			CARDS.LoadCards(false, O_CardSet, (byte)6, N_G, WCard, HCard, MainActivity.this, getPackageName());
		}

		hit=(DoIt&(Mode==6)&(touchX>aBtnPl3)&(touchX<cBtnPl3)&(touchY>bBtnPl3)&(touchY<dBtnPl3)&((int)ModeMenu==1));
		if((GAMES.AcOpen==3)&hit)
		{
			DoIt=false;
			Zv_Sound(S_OpenFo);
			CARDS0.UsersReadGameCARDS(GAMES.AcUser.Nick,GAMES.AcUser.Pw,GAMES.AcGameID);
			Boolean InfoGGood1=false;
			if(CARDS0.WTGood) InfoGGood1=true;
			boolean Bo=false;
			if(InfoGGood1)
			{
				// Count the game as lost up front; it is corrected when the game ends
				int SaveK=CARDS0.AcGame.Kon;
				double SaveR=CARDS0.AcGame.Rating;

				CARDS0.AcGame.Kon+=MaxNet;
				CARDS0.AcGame.Rating=GAMES.AcRatingDown(CARDS0.AcGame.Rating,CARDS0.AcGame.Kon,MaxNet,CrushAc,MaxKons);
				int SaveKonL=CARDS0.AcGame.KonL;
				int SaveScore=CARDS0.AcGame.Score;
				CARDS0.AcGame.KonL=0;
				CARDS0.AcGame.Score=0;
				CARDS0.UsersSaveGameCARDS(GAMES.AcUser.Nick,GAMES.AcUser.Pw,GAMES.AcGameID,CARDS0.AcGame);
				Bo=CARDS0.WTGood;
				if(!Bo)
				{
					CARDS0.AcGame.Kon=SaveK;
					CARDS0.AcGame.Rating=SaveR;
				}
				CARDS0.AcGame.KonL=SaveKonL;
				CARDS0.AcGame.Score=SaveScore;			
			}

			GAMES.AcGameOn=Bo;
			if(Bo)
			{
				Toast.makeText(getApplicationContext(),GetStr("L_AcMes3_",W_L),Toast.LENGTH_LONG).show();

				NPlayer=3;
				Mode=1;
				XX = 0;YY = 1; 
				FreeMenu();
				CARDS.LoadCards(false, O_CardSet, (byte)6, N_G, WCard, HCard, MainActivity.this, getPackageName());
			}

			if(!Bo)
			{
				Toast.makeText(getApplicationContext(),"No Connect!",Toast.LENGTH_LONG).show();
			}
		}

		hit=(DoIt&(Mode==6)&(touchX>aHelp)&(touchX<cHelp)&(touchY>bHelp)&(touchY<dHelp));
		if((touchY<dHelp)&hit)
		{
			DoIt=false;
			int ii = (int)(1+Math.random() *2);
			String url = "";
			if(ii==1) url = "http://www.cards-help.example/progr/cards.html#Label_Rams";
			if(ii==2) url = "http://www.cards-mirror.example/progr/cards.php#Label_Rams";
			Intent i = new Intent(Intent.ACTION_VIEW);
			i.setData(Uri.parse(url));
			startActivity(i);
		}

		hit=(DoIt&(Mode==6)&(touchX>aMyAdv)&(touchX<cMyAdv)&(touchY>bMyAdv)&(touchY<dMyAdv));
		if((touchY<dMyAdv)&hit)
		{
			DoIt=false;
			Mode=8;
			Zv_Sound(S_OpenFo);
		}

		hit=(DoIt&(Mode==8)&(touchX>aBtnExit)&(touchX<cBtnExit)&(touchY>bBtnExit));
		if((touchY<dBtnExit)&hit)
		{
			DoIt=false;
			Mode=6;
			Zv_Sound(S_OpenFo);
		}

		hit=(DoIt&(Mode==8)&(touchX>aAdv1But)&(touchX<cAdv1But)&(touchY>bAdv1But));
		if((touchY<dAdv1But)&hit)
		{
			DoIt=false;
			String url = getString(getResources().getIdentifier("L_Adv1_L","string",getPackageName()));
			Intent i = new Intent(Intent.ACTION_VIEW);
			i.setData(Uri.parse(url));
			startActivity(i);
		}

		hit=(DoIt&(Mode==8)&(touchX>aAdv2But)&(touchX<cAdv2But)&(touchY>bAdv2But));
		if((touchY<dAdv2But)&hit)
		{
			DoIt=false;
			String url = getString(getResources().getIdentifier("L_Adv2_L","string",getPackageName()));
			Intent i = new Intent(Intent.ACTION_VIEW);
			i.setData(Uri.parse(url));
			startActivity(i);
		}

		hit=(DoIt&(Mode==8)&(touchX>aAdv3But)&(touchX<cAdv3But)&(touchY>bAdv3But));
		if((touchY<dAdv3But)&hit)
		{
			DoIt=false;
			String url = getString(getResources().getIdentifier("L_Adv3_L","string",getPackageName()));
			Intent i = new Intent(Intent.ACTION_VIEW);
			i.setData(Uri.parse(url));
			startActivity(i);
		}

		hit=(DoIt&(Mode==8)&(touchX>aAdv4But)&(touchX<cAdv4But)&(touchY>bAdv4But));
		if((touchY<dAdv4But)&hit)
		{
			DoIt=false;
			String url = getString(getResources().getIdentifier("L_Adv4_L","string",getPackageName()));
			Intent i = new Intent(Intent.ACTION_VIEW);
			i.setData(Uri.parse(url));
			startActivity(i);
		}

		hit=(DoIt&(Mode==1)&(touchX>xBtn7)&(touchX<(xBtn7+KnopL))&(touchY>yBtn7)&(touchY<(yBtn7+KnopH))&((XX>=11)&(XX<=14)));
		if((YY==0)&hit)
		{
			DoIt=false;
			YY = 1;
		}
		hit=(DoIt&(Mode==1)&(touchX>xBtn7)&(touchX<(xBtn7+KnopL))&(touchY>yBtn7)&(touchY<(yBtn7+KnopH))&(XX==14));
		if((YY==1)&hit)
		{
			DoIt=false;
			YY = 2;
			Kh[4]=1;
		}

		hit=(DoIt&(Mode==1)&(touchX>xBtn8)&(touchX<(xBtn8+KnopL))&(touchY>yBtn8)&(touchY<(yBtn8+KnopH))&(XX==14));
		if((YY==1))
			if(hit)
			{
				boolean B1=((Is_Card("Тч",cards_i[4]))|(Is_Card("Тб",cards_i[4]))|(Is_Card("Тк",cards_i[4]))|(Is_Card("Тп",cards_i[4])));
				boolean A=(((int)FHod==1)&(Kh[1]==0))&(Kh[2]==0)&(Kh[3]==0);
				if((!A)&(!B1))
				{
					DoIt=false;
					YY = 3;
				}
			}

		hit=(DoIt&(Mode==1)&(touchX>xBtn7)&(touchX<(xBtn7+KnopL))&(touchY>yBtn7)&(touchY<(yBtn7+KnopH))&(XX==25));
		if((YY==1)&hit)
		{
			DoIt=false;
			// XX holds the stage: the tens digit is the phase and the units digit is a player
			// 1..4. Seat 4 is the hand under Ka[4]..Kd[4] that the taps act on.
			XX = (byte)(FHod+30);
			YY = 1;
			byte j=0;
			// With at most one player still marked in Kh, the round skips straight to the end
			// stage 6.
			for(int i=1;i<=4;i++) if(Kh[i]==1) j++;
			if(j<=1) XX = 6;
		}

		hit=(DoIt&(Mode==1)&(touchX>Ka[4])&(touchX<Kc[4])&(touchY>Kb[4])&(touchY<Kd[4])&(XX==34));
		if((YY==1))
			if(hit)
			{
			int[] LKoIm = DrawCardsHelp(Ka[4],Kc[4],Kb[4],Kol_Cards[4]);
				TCards1 Cards1 = new TCards1(); 
				Cards1.CaI = new String[6];
				Cards1.CaJ = new byte[6];
				Cards1.CaK  = new byte[6];
				Cards1.KolC = 0;
				Num_Click=0;
				// Card i spans LKoIm[i] to LKoIm[i+1]-1, and the last card gets the full WCard
				// width because nothing overlaps it. A later match overwrites an earlier one, and
				// "##" slots are skipped.
				for(int i=1;i<=Kol_Cards[4];i++)
					if((touchX>=LKoIm[i]) &(touchX<=LKoIm[i+1]-1)&(!cards_i[4][i].equals("##")))
							Num_Click=(byte)i;
				if((touchX>=LKoIm[Kol_Cards[4]])&(touchX<=LKoIm[Kol_Cards[4]]+WCard-1)&(!cards_i[4][Kol_Cards[4]].equals("##")))
								Num_Click=Kol_Cards[4];
			
				if(Num_Click!=0)
				{
			
					byte Log = 0;
					// A single remaining card cannot be discarded (code 5). A card whose code
					// starts with the checked letter is refused with code 6. GLog carries the code
					// for display.
					if((int)Kol_Cards[4]==1) Log=5;
					if(cards_i[4][Num_Click].substring(0,1).equals("Т")) Log=6;
					if(Log!=0) 
					{
       						Zv_Sound(S_Wrongs);
       						GLog=Log;
       						DoIt=false;
					}
					if(Log==0)
					{
						// The removed card becomes "##"/99, and Porydok repacks the hand into
						// slots 1..5 and returns the new count.
						cards_i[4][Num_Click]="##";
						cards_j[4][Num_Click]=99;
						Cards1=Porydok(cards_i[4],cards_j[4],cards_k[4],(byte)0,(byte)1,Koz);
						for(int i=1;i<=5;i++)
						{
							cards_i[4][i]=Cards1.CaI[i];
							cards_j[4][i]=Cards1.CaJ[i];
							cards_k[4][i]=Cards1.CaK[i];
							Kol_Cards[4]=Cards1.KolC;
						}
						GLog=0;
						DoIt=false;
					}
				}
			}


		hit=(DoIt&(Mode==1)&(touchX>xBtn7)&(touchX<(xBtn7+KnopL))&(touchY>yBtn7)&(touchY<(yBtn7+KnopH))&(XX==34));
		if((YY==1))
			if(hit)
			{
				// Seat 4 cannot pass with five cards still held when it is marked in Kh and FHod
				// is 4; code 7 is shown instead.
				boolean B1=(Kh[4]==1)&(Kol_Cards[4]==5)&(int)FHod==4;
				if(B1)
				{
					DoIt=false;
					GLog=7;
				}
				else
				{
				DoIt=false;
				XX = 31;
				YY = 1;
				GLog = 0;
				// When FHod is 1 the flow goes to stage 35 instead of 31.
				if ((int)FHod==1) 
				{
					XX = 35; 
					YY = 1; 
				}
				}
			}

		hit=(DoIt&(Mode==1)&(touchX>xBtn7)&(touchX<(xBtn7+KnopL))&(touchY>yBtn7)&(touchY<(yBtn7+KnopH))&(XX==35));
		if(YY==1)
		{
			if(hit)
			{
				DoIt=false;
				XX = (byte)(FHod+40);
				YY = 1;
			}
		}


		hit=(DoIt&(Mode==1)&(touchX>xBtn7)&(touchX<(xBtn7+KnopL))&(touchY>yBtn7)&(touchY<(yBtn7+KnopH))&(XX==45));
		if((YY==1)&hit)
		{
			DoIt=false;
			// This steps from FHod to the next player with Kh!=0, at most three steps, wrapping 5
			// to 1. Example: FHod=3 with Kh[3]=Kh[4]=0 gives XX=1.
			XX=FHod;
			if (Kh[XX]==0) 
			{
				XX++; 
				if(XX==5) XX=1;
			}
			if (Kh[XX]==0) 
			{
				XX++; 
				if(XX==5) XX=1;
			}
			if (Kh[XX]==0) 
			{
				XX++; 
				if(XX==5) XX=1;
			}
			Hod=XX; 
			Skolko_Ost=0;
			for(int i=1;i<=4;i++) if(Kh[i]!=0) Skolko_Ost++;
			YY = 1;
		}

		hit=(DoIt&(Mode==1)&(touchX>Ka[4])&(touchX<Kc[4])&(touchY>Kb[4])&(touchY<Kd[4])&(XX==4));
		if((YY==1))
			if(hit)
			{
				int[] LKoIm = DrawCardsHelp(Ka[4],Kc[4],Kb[4],Kol_Cards[4]);
				Num_Click=0;
				for(int i=1;i<=Kol_Cards[4];i++)
					if((touchX>=LKoIm[i]) &(touchX<=LKoIm[i+1]-1)&(!cards_i[4][i].equals("##")))
							Num_Click=(byte)i;
				if((touchX>=LKoIm[Kol_Cards[4]])&(touchX<=LKoIm[Kol_Cards[4]]+WCard-1)&(!cards_i[4][Kol_Cards[4]].equals("##")))
								Num_Click=Kol_Cards[4];
			
				if(Num_Click!=0)
				{
					// Check that the played card follows suit, or trumps when it must
					byte Log = 0;
					// The first card of a trick (Number_Hod==1) may be anything. Otherwise the
					// suit is the second character of the card code. Log 3 means a lead-suit card
					// was held but not played. Log 4 means there was no lead-suit card and a held
					// trump was not played. Empty "##" slots never match a suit letter.
					if ((int)Number_Hod!=1)
					{
						boolean B1 = true;
						if(cards_i[4][Num_Click].substring(1,2).equals(Mast_Hod))
							B1=false;
						boolean B2 = cards_i[4][Num_Click].substring(1,2).equals(Koz);
						if((Mast_Hod.equals(Koz)==false)&(B2)&(B1==true))
						{
							B1=false;
							for(int i=1;i<=5;i++)
							{
								if(cards_i[4][i].substring(1,2).equals(Mast_Hod))
								{
									Log=3;
								}
							}
						}
						if (B1==true)
						{
							for(int i=1;i<=5;i++)
							if(cards_i[4][i].substring(1,2).equals(Mast_Hod))
							{
								Log=3;
								B1=false;
							}
							for(int i=1;i<=5;i++)
							if((cards_i[4][i].substring(1,2).equals(Koz))&(B1))
							{
								Log=4;
							}
						}
					}
					if(Log!=0) 
					{
						Zv_Sound(S_Wrongs);
						GLog=Log;
						DoIt=false;
					}
					if(Log==0)
					{
						YY = 2;
						GLog=0;
						DoIt=false;
					}
				}
			}

		hit=(DoIt&(Mode==1)&(touchX>xBtn7)&(touchX<(xBtn7+KnopL))&(touchY>yBtn7)&(touchY<(yBtn7+KnopH))&(XX==5));
		if((YY==0)&hit)
		{
			DoIt=false;
		}

		hit=(DoIt&(Mode==1)&(touchX>xBtn7)&(touchX<(xBtn7+KnopL))&(touchY>yBtn7)&(touchY<(yBtn7+KnopH))&(XX==6));
		if((YY==1)&hit)
		{
			DoIt=false;
			XX = 0;
			YY = 2;
		}

		// During an account game Menu and Close are blocked and show a message instead. Otherwise
		// Menu abandons the game and resets the slot to a fresh player.
		hit=(DoIt&(Mode==1)&(touchX>aPopupMenu1)&(touchX<cPopupMenu1)&(touchY>bPopupMenu1)&(touchY<dPopupMenu1));
		if(!GAMES.AcGameOn)
		if(hit)
		{
			DoIt=false;
			Mode=6;
			FirstInMenu = true;
			if(GAMES.Demo==false)
			{
				Players[NPlayer][1]=getString(getResources().getIdentifier("novichok","string",getPackageName()));
				Players[NPlayer][2]="0";
				Players[NPlayer][3]="0";
				Sco[NPlayer]=0;
				Kon[NPlayer]=0;
			}
			final boolean ready = UnityAds.isReady();
			boolean adAllowed = GAMES.ShowAdv&ready&(GAMES.LicStat >= 1);
			if((GAMES.LicOnLine==false)&adAllowed)
			{
				 UnityAds.show(MainActivity.this);
			}
			CARDS.FreeCards((byte)6, N_G);
			CARDS.LoadCards(true, O_CardSet, (byte)6, N_G, WCard, HCard, MainActivity.this, getPackageName());
			LoadMenu();
			Zv_Sound(S_OpenFo);
		}
		hit=(DoIt&(Mode==1)&(touchX>aPopupMenu1)&(touchX<cPopupMenu1)&(touchY>bPopupMenu1)&(touchY<dPopupMenu1));
		if((touchY<dPopupMenu1)&hit&(GAMES.AcGameOn==true))
		{
			Toast.makeText(getApplicationContext(),GetStr("L_AcMes3_",W_L),Toast.LENGTH_LONG).show();
		}
		hit=(DoIt&(Mode==1)&(touchX>aPopupClose1)&(touchX<cPopupClose1)&(touchY>bPopupClose1)&(touchY<dPopupClose1));
		if(!GAMES.AcGameOn)
		if(hit)
		{
			DoIt=false;
			System.exit(Res);
		}
		hit=(DoIt&(Mode==1)&(touchX>aPopupClose1)&(touchX<cPopupClose1)&(touchY>bPopupClose1)&(touchY<dPopupClose1));
		if((touchY<dPopupClose1)&hit&(GAMES.AcGameOn==true))
		{
			Toast.makeText(getApplicationContext(),GetStr("L_AcMes3_",W_L),Toast.LENGTH_LONG).show();
		}

		hit=(DoIt&(Mode==1)&(touchX>xBtn8)&(touchX<(xBtn8+KnopL))&(touchY>yBtn8)&(touchY<(yBtn8+KnopH))&(XX==6));
		if((YY==2)&hit)
		{
			DoIt=false;
			Mode=6;
			FirstInMenu = true;
			Zv_Sound(S_OpenFo);

			// Res is overwritten below with the session total (1174, 1192), so the result of this
			// single game is kept here for choosing the sound.
			int SaveRes=Res;
			GAMES.NullStat();
			GAMES.Stat[1] = 1;

			boolean acOff= (!GAMES.AcGameOn);
			boolean localFull = (Kon[NPlayer] >= MaxKons) & acOff & (GAMES.Demo==false);
			boolean acOn = (GAMES.AcGameOn);
			// & binds tighter than |, so this reads ((KonL+MaxNet >= MaxKons) & acOn) | localFull:
			// the session-finished flag is set for a completed account session or a completed
			// local one.
			if((CARDS0.AcGame.KonL+MaxNet >= MaxKons)&acOn|localFull) GAMES.Stat[2] = 1;
			// A win is stored in Stat[3] and a loss as a positive number in Stat[4]; zero sets
			// neither.
			if(Res>0) GAMES.Stat[3] = Res;
			if(Res<0) GAMES.Stat[4] = -Res;
			GAMES.ServerWriteStat3(GAMES.Stat);


			boolean ACCOUNT = false;
			ACCOUNT = ((int)GAMES.AcOpen==3)&GAMES.AcGameOn;
			if(ACCOUNT)
			{
				// Both totals come from the in-memory record before it is reloaded below. Example
				// with MaxKons=25, MaxNet=1: KonL=24 gives NewKonL=25, which closes the session;
				// KonL and Score then go back to 0 and Sessions grows by one.
				int NewRes = Res+CARDS0.AcGame.Score;
				int NewKonL = CARDS0.AcGame.KonL+MaxNet;
				CARDS0.UsersReadGameCARDS(GAMES.AcUser.Nick,GAMES.AcUser.Pw,GAMES.AcGameID);
				Boolean InfoGGood1=false;
				if(CARDS0.WTGood) InfoGGood1=true;
				boolean Bo=false;
				if(InfoGGood1)
				{
					CARDS0.TDiDGame SaveAll = new CARDS0.TDiDGame();
					SaveAll.Best=CARDS0.AcGame.Best;
     				SaveAll.Kon=CARDS0.AcGame.Kon;
     				SaveAll.KonL=CARDS0.AcGame.KonL;
     				SaveAll.R1=CARDS0.AcGame.R1;
     				SaveAll.R2=CARDS0.AcGame.R2;
					SaveAll.Rating=CARDS0.AcGame.Rating;
					SaveAll.Score=CARDS0.AcGame.Score;
					SaveAll.Sessions=CARDS0.AcGame.Sessions;
					CARDS0.AcGame.Rating=GAMES.AcRatingUp(CARDS0.AcGame.Rating,CARDS0.AcGame.Kon,Res,CrushAc,MaxKons);
					// Best is only compared at the end of a full session, never after a single
					// game.
					boolean newBest = (NewKonL >= MaxKons) & (NewRes > CARDS0.AcGame.Best);
					if(newBest) CARDS0.AcGame.Best=NewRes;
					if(NewKonL >= MaxKons) CARDS0.AcGame.Sessions=CARDS0.AcGame.Sessions+1;
					if(NewKonL < MaxKons)
					{
						CARDS0.AcGame.KonL=NewKonL;
						CARDS0.AcGame.Score=NewRes;
					}
					else
					{
						CARDS0.AcGame.KonL=0;
						CARDS0.AcGame.Score=0;
					}
					CARDS0.UsersSaveGameCARDS(GAMES.AcUser.Nick,GAMES.AcUser.Pw,GAMES.AcGameID,CARDS0.AcGame);
					Bo=CARDS0.WTGood;
					// A failed save puts every field back, so memory matches what the server last
					// accepted.
					if(!Bo)
					{
						CARDS0.AcGame.Best=SaveAll.Best;
		 				CARDS0.AcGame.Kon=SaveAll.Kon;
		 				CARDS0.AcGame.KonL=SaveAll.KonL;
		 				CARDS0.AcGame.R1=SaveAll.R1;
		 				CARDS0.AcGame.R2=SaveAll.R2;
						CARDS0.AcGame.Rating=SaveAll.Rating;
						CARDS0.AcGame.Score=SaveAll.Score;
						CARDS0.AcGame.Sessions=SaveAll.Sessions;
					}
				}

				if(!Bo)
				{
					Toast.makeText(getApplicationContext(),GetStr("L_AcMes1_",W_L),Toast.LENGTH_LONG).show();
					GAMES.AcOpen=1;
				}

				GAMES.AcGameOn=false;

				// A finished account session goes on to result sending (ModeMenu 5) under the
				// account identity, with Res holding the session total.
				if(NewKonL >= MaxKons) 
				{
					NewName = GAMES.AcUser.Nick;
					NewCountry = GAMES.AcUser.Country1;
					NewCity = GAMES.AcUser.City;
					NewSex = GAMES.AcUser.Sex;
					ModeMenu=5;
					GAMES.WTAccount=true;
					GAMES.WTState=1;
					Res = NewRes;
				}
				else
				{
					ModeMenu=1;
					// Here a zero result counts as good; the local branch at 1269 plays no sound
					// for zero.
					if(SaveRes>=0) 
       					Zv_Sound(S_KoGood);
       				else
       					Zv_Sound(S_KoBads);
				}
			}


			if(ACCOUNT==false)
			{
				if(GAMES.Demo==false)
				{
					Sco[NPlayer]=Sco[NPlayer]+Res;
					Res=Sco[NPlayer];
					Players[NPlayer][2]=""+Sco[NPlayer];
				}
				if(((Kon[NPlayer] >= MaxKons)&(GAMES.Demo==false)))
				{
					// The session is over: place the player in the top three if the score is high enough
					NewMesto=0; 
					// Ties go to the higher place because of >=. Example: Scores 500, 300, 200 and
					// Res 300 gives place 2; the old second moves to third and the old third is
					// dropped.
					boolean firstPlace= ((Res >= Scores[1])&(NewMesto==0));
					if(firstPlace) 
						NewMesto=1; 
					boolean secondPlace = ((Res >= Scores[2])&(Res < Scores[1]));
					if((NewMesto==0)&secondPlace) 
						NewMesto=2; 
					boolean thirdPlace = ((Res >= Scores[3])&(Res < Scores[2]));
					if((NewMesto==0)&thirdPlace) 
						NewMesto=3; 

					if(NewMesto==1) 
					{
						Cham[3][1]=Cham[2][1]; 
            					Cham[3][2]=Cham[2][2]; 
						Scores[3]=Scores[2];
						Cham[2][1]=Cham[1][1]; 
            					Cham[2][2]=Cham[1][2]; 
						Scores[2]=Scores[1];
            					Cham[1][1]=Players[NPlayer][1]; 
            					Cham[1][2]=""+Res; 
						Scores[1]=Res;
					}
					if(NewMesto==2) 
					{
						Cham[3][1]=Cham[2][1]; 
            					Cham[3][2]=Cham[2][2]; 
						Scores[3]=Scores[2];
						Cham[2][1]=Players[NPlayer][1]; 
 						Cham[2][2]=""+Res; 
						Scores[2]=Res;
					}
					if(NewMesto==3) 
					{
						Cham[3][1]=Players[NPlayer][1]; 
            					Cham[3][2]=""+Res; 
						Scores[3]=Res;
					}

					// The finished player's name, country, city and sex are kept in the New*
					// fields for sending. The slot is reset, but keeps columns 4 to 6.
					NewName = Players[NPlayer][1];
					NewCountry = Players[NPlayer][4];
					NewCity = Players[NPlayer][5];
					NewSex = Players[NPlayer][6];

					Players[NPlayer][1]=getString(getResources().getIdentifier("novichok","string",getPackageName()));
					Players[NPlayer][2]="0";
					Players[NPlayer][3]="0";
					Players[NPlayer][4]=NewCountry;
					Players[NPlayer][5]=NewCity;
					Players[NPlayer][6]=NewSex;
	
					Sco[NPlayer]=0;
					Kon[NPlayer]=0;
					SaveChampions();
				
					// ModeMenu 4 is the session-end screen; its back button (349) moves on to
					// ModeMenu 5 unless in demo mode.
					ModeMenu=4;
					
					GAMES.WTAccount=false;

					if(NewMesto==1) 
						Zv_Sound(S_FiBest);
					if(NewMesto>=2) 
						Zv_Sound(S_FiGood);
					if(NewMesto==0) 
						Zv_Sound(S_FiBads);
				}

				else
				{
					SaveChampions();
					ModeMenu=1;
					if(SaveRes>0) 
						Zv_Sound(S_KoGood);
					if(SaveRes<0) 
						Zv_Sound(S_KoBads);
					final boolean ready = UnityAds.isReady();
					boolean adAllowed = GAMES.ShowAdv&ready&(GAMES.LicStat >= 1);
					if((GAMES.LicOnLine==false)&adAllowed)
					{
						UnityAds.show(MainActivity.this);
					}
				}
			}



			CARDS.FreeCards((byte)6, N_G);
			CARDS.LoadCards(true, O_CardSet, (byte)6, N_G, WCard, HCard, MainActivity.this, getPackageName());
			LoadMenu();
		}

		
		// Pages 21 to 24 are the account screens: Pr goes back, Ne goes forward. ModeAcc remembers
		// the page so the menu button (167) reopens it.
		hit=(DoIt&(Mode==22)&(touchX>aBtnPr)&(touchX<cBtnPr)&(touchY>bBtnPr));
		if((touchY<dBtnPr)&hit)
		{
			DoIt=false;
			Mode=21;
			ModeAcc=21;
			Ok12=1;
			Zv_Sound(S_OpenFo);
			setContentView(R.layout.macc);
		}

		hit=(DoIt&(Mode==23)&(touchX>aBtnPr)&(touchX<cBtnPr)&(touchY>bBtnPr));
		if((touchY<dBtnPr)&hit)
		{
			DoIt=false;
			Mode=22;
			ModeAcc=22;
			Zv_Sound(S_OpenFo);
		}

		hit=(DoIt&(Mode==24)&(touchX>aBtnPr)&(touchX<cBtnPr)&(touchY>bBtnPr));
		if((touchY<dBtnPr)&hit)
		{
			DoIt=false;
			Mode=23;
			ModeAcc=23;
			Zv_Sound(S_OpenFo);
		}

		// Each wizard step clears DoIt, so one tap moves a single page. Without it, 22 to 23 would
		// fall straight through into 23 to 24 below.
		hit=(DoIt&(Mode==22)&(touchX>aBtnNe)&(touchX<cBtnNe)&(touchY>bBtnNe));
		if((touchY<dBtnNe)&hit)
		{
			DoIt=false;
			Mode=23;
			ModeAcc=23;
			Zv_Sound(S_OpenFo);
		}

		hit=(DoIt&(Mode==23)&(touchX>aBtnNe)&(touchX<cBtnNe)&(touchY>bBtnNe));
		if((touchY<dBtnNe)&hit)
		{
			DoIt=false;
			Mode=24;
			ModeAcc=24;
			Zv_Sound(S_OpenFo);
		}

		hit=(DoIt&(Mode==24)&(touchX>aAcDiDs1)&(touchX<cAcDiDs1)&(touchY>bAcDiDs1)&(touchY<dAcDiDs1));
		if((GAMES.AcOpen>=2)&hit)
		{
			DoIt=false;
			Zv_Sound(S_OpenFo);

			Toast.makeText(getApplicationContext(),GetStr("L_AcClip_",W_L),Toast.LENGTH_LONG).show();

			// This is the older android.text ClipboardManager, which takes plain text through
			// setText.
			ClipboardManager clipboard = (ClipboardManager)
			getSystemService(Context.CLIPBOARD_SERVICE);
			clipboard.setText(GAMES.AcUser.Nick+"#"+GetStr("L_AcDiDsAdd_",W_L));

			final String url = GAMES.LinkYandex;
			Intent i = new Intent(Intent.ACTION_VIEW);
			i.setData(Uri.parse(url));
			startActivity(i);
		}


		hit=(DoIt&(Mode==24)&(touchX>aAcDiDs2)&(touchX<cAcDiDs2)&(touchY>bAcDiDs2));
		// A zero price never allows a purchase.
		if((GAMES.AcUser.R04>=GAMES.Price)&(GAMES.Price!=0)&(GAMES.AcOpen>=2)&hit&(!GAMES.LicOnLine)&(touchY<dAcDiDs2))
		{
			DoIt=false;
			Zv_Sound(S_OpenFo);
			GAMES.UsersReadDiDs();
			boolean Good1=GAMES.WTGood;
			int R0=0;
			if(Good1) R0=Integer.parseInt(GAMES.ResultPOST);

			// Licences are kept as one "Y" flag per game, 80 games per string
			String L=GAMES.UsersReadLics(N_G<=80);

			boolean Good2=GAMES.WTGood;
			boolean Good3=false;
			// A licence string shorter than 80 characters is treated as owning nothing. The flag
			// for game N_G sits at index N_G-1, or N_G-81 above 80; with N_G=36 that is index 35.
			boolean longEnough = Good2&(L.length()>=80);
			if(((N_G<=80)&longEnough)) Good3=L.substring(N_G-1,N_G).equals("Y");
			longEnough = Good2&(L.length()>=80);
			if(((N_G>=81)&longEnough)) Good3= L.substring(N_G-1-80,N_G-80).equals("Y");

			if(Good1) GAMES.AcUser.R04=R0;
			boolean canBuy = Good1&Good2&(!Good3);


			// Buying needs a fresh balance read, a fresh licence read and the game not already
			// flagged "Y". Both checks use the balance just read.
			if((GAMES.AcUser.R04>=GAMES.Price)&canBuy)
			{
				GAMES.UsersSaveDiDs(0-GAMES.Price);

				boolean Good4=GAMES.WTGood;

				if(N_G==1) L="Y"+L.substring(1,L.length());
				if((N_G==80)&(L.length()==80)) L=L.substring(0,79)+"Y";
				if((N_G==80)&(L.length()>80)) L=L.substring(0,79)+"Y"+L.substring(80,L.length());
				// The flag is spliced in place. With N_G=36:
				// L.substring(0,35)+"Y"+L.substring(36). The branches above cover the first and
				// the 80th position of each 80-flag half.
				if((N_G>1)&(N_G<80))L=L.substring(0,N_G-1)+"Y"+L.substring(N_G,L.length());

				if(N_G==81) L="Y"+L.substring(1,L.length());
				if((N_G==160)&(L.length()==80)) L=L.substring(0,79)+"Y";
				if((N_G==160)&(L.length()>80)) L=L.substring(0,79)+"Y"+L.substring(80,L.length());
				if((N_G>81)&(N_G<160))L=L.substring(0,N_G-1-80)+"Y"+L.substring(N_G-80,L.length());

				GAMES.UsersSaveLics(L,(N_G<=80));

				boolean Good5=GAMES.WTGood;
				// The licence is only marked online when both the debit and the flag write
				// succeeded.
				if(Good4&Good5) GAMES.LicOnLine=true;

				boolean Good6 = false;
				if(Good4)
				{
					GAMES.UsersReadDiDs();
					if(GAMES.WTGood)
					{
						R0=Integer.parseInt(GAMES.ResultPOST);
						Good6=GAMES.WTGood;
					}
				}
				// The shown balance changes only if the re-read after the debit succeeded.
				if(Good6) GAMES.AcUser.R04=R0;

			}

			if((!Good2)|(!Good1))
			{
				Toast.makeText(getApplicationContext(),"No Connect!",Toast.LENGTH_LONG).show();
			}


			if(GAMES.LicOnLine)GAMES.Demo=false;
		}

		hit=(DoIt&((Mode>=22)&(Mode<=24))&(touchX>aBtnAc)&(touchX<cBtnAc)&(touchY>bBtnAc));
		if((touchY<dBtnAc)&hit)
		{
			DoIt=false;
			Mode=6;
			Zv_Sound(S_OpenFo);
		}

		// The error screen's exit button has a fixed 190x29 size from its top-left corner.
		hit=(DoIt&(Mode==0)&(touchX>xBtnEr)&(touchX<xBtnEr+190)&(touchY>yBtnEr));
		if((touchY<yBtnEr+29)&hit)
		{
			DoIt=false;
			System.exit(Res);
		}

               // The view is redrawn only when some handler took the tap.
               if(!DoIt)
               	invalidate();
            }
        // Returning true for every event keeps the rest of the gesture coming to this view.
        return true;
        }

	/**
	 * Hand arrays are used from index 1 to 5 (size 6); KolC is the number of cards held.
	 */
	class TCards1
	{
		public String[] CaI;
		public byte[] CaJ;
		public byte[] CaK;
		public byte KolC;
	}

	class TCards2
	{
		public boolean Bo;
		public String Str;
	}

}

}
