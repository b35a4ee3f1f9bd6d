package ru.solberen.rams;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import ru.solberen.units.CARDS;
import ru.solberen.units.CARDS0;
import ru.solberen.units.GAMES;

public class MainActivity extends Activity {

    private int S_DiPass;
    private int S_DiPlay;
    private int S_HodsDo;
    private int S_KoBadX;
    private int S_KoBads;
    private int S_KoGood;
    private int S_KoGutX;
    private int S_TasoKo;
    byte W_L = 0;

    // GraphicsView draws the card table, players, buttons and card movement.
    public class GraphicsView extends View {
        Bitmap BMBG;
        boolean CanToMenu;
        String CardFly;
        String CardFlyI;
        byte CardFlyJ;
        int EndSay;
        byte FHod;
        int Hi;
        byte Hod;
        byte HodWas;
        String Koz;
        String Mast_Hod;
        boolean Move;
        byte Num_Click;
        byte Num_h;
        byte Number_Hod;
        byte Och;
        byte Pula;
        boolean RedItog;
        int Res;
        byte Skolko_Ost;
        byte Who_Posl;
        int Wi;
        /**
         * XX and YY form the game state read by DrawGame.
         */
        byte XX;
        byte YY;
        int x_FlyCard;
        int x_FlyFrom;
        int x_FlyTo;
        int y_FlyCard;
        int y_FlyFrom;
        int y_FlyTo;
        byte N_G = 36;
        boolean TestOpenX = false;
        int[] Ka;
        int[] Kb;
        int[] Kc;
        int KnopL;
        int KnopH;
        int xBtn7;
        int yBtn7;
        int xBtn8;
        int yBtn8;
        int Xa;
        int Xb;
        int Xc;
        int Xd;
        int[] ihod;
        int[] jhod;
        int WCard;
        int HCard;
        String[][] Players;
        int[] Kon;
        int NPlayer;
        String[] Names;
        int[] Geld;
        String[] d;
        byte[] e;
        byte[] q;
        String cards_i[][]; // карты на руках
        byte cards_j[][];
        byte cards_k[][];
        String cards_S[][]; // карты на руках перед розыгрышем
        byte Kol_Cards[]; // количество карт в руках
        String Bito[]; // вышедшие карты
        String Karta_Hod[]; // карты текущего хода
        byte Dost_Hod[];
        byte Dost_HodQ[];
        /**
         * Kol_Vz holds each seat's score change for the bullet, not a trick count.
         */
        byte Kol_Vz[];
        byte GLog;
        /**
         * Kh per seat is 1 when the seat plays this bullet and 0 when it passed. KhA is the copy
         * shown in the table during bidding.
         */
        byte Kh[];
        byte KhA[];
        byte NadoWait;
        boolean[] NoKoz;
        /**
         * WasTuzi[seat][1..4] stands for Тч, Тб, Тк and Тп.
         */
        int[][] WasTuzi;
        boolean O_SoundW;
        byte O_Speed;
        int O_BeginScore;
        boolean O_ShowEnd;

        /**
         * TCards1 holds a hand as returned by Porydok: arrays indexed 1 to 5 with index 0 unused,
         * and KolC as the card count.
         */
        class TCards1
        {
            public String CaI[];
            public byte CaJ[];
            public byte CaK[];
            public byte KolC;
        };


        /**
         * DrawGame draws one frame of the table onto BMIn, advances the state held in XX and YY,
         * and returns the bitmap. States: 0 deal, 11-14 bidding, 25 count, 31-34 discard, 35
         * before draw, 41-44 draw, 45 start of play, 1-4 seat on move, 5 clearing the trick, 6
         * scoring. While a card flies, the state calls invalidate to ask for the next frame.
         */
        public Bitmap DrawGame(Bitmap BMIn){

            Canvas c = new Canvas(BMIn);
            Paint p = new Paint();
            p.setAntiAlias( true );
            p.setDither( true );
            p.setFilterBitmap( true );
            // The background is painted first, so every frame redraws the whole table.
            c.drawBitmap(BMBG, 0, 0,null);

            TCards1 Cards1 = new TCards1();
            Cards1.CaI =  new String[6];
            Cards1.CaJ =  new byte[6];
            Cards1.CaK =  new byte[6];
            Cards1.KolC =  0;

            String SS="";
            String SS7;
            String SS8;
            String SSPl;
            String SSPa;
            String SSsk;
            String SSsr;
            String SSvk;
            String SSGt;

            // Labels are looked up by name plus the language suffix W_L. A missing name returns id
            // 0, which getString rejects with an exception.
            SS7=getString(getResources().getIdentifier("L_Begin_Pula_"+W_L,"string",getPackageName()));
            SS8=getString(getResources().getIdentifier("L_Exit_To_Menu_"+W_L,"string",getPackageName()));
            SSPl=getString(getResources().getIdentifier("L_RPlay_"+W_L,"string",getPackageName()));
            SSPa=getString(getResources().getIdentifier("L_Pass_"+W_L,"string",getPackageName()));
            SSsk=getString(getResources().getIdentifier("L_SnosCards_"+W_L,"string",getPackageName()));
            SSsr=getString(getResources().getIdentifier("L_SnesNenu_"+W_L,"string",getPackageName()));
            SSvk=getString(getResources().getIdentifier("L_FromKo_"+W_L,"string",getPackageName()));
            SSGt=getString(getResources().getIdentifier("L_Gotovo_"+W_L,"string",getPackageName()));

            // NadoWait delays this frame on the drawing thread: 1 waits 1000 ms and 2 waits 300
            // ms, so a computer call stays visible.
            if (NadoWait==1){ try{Thread.sleep(1000);}catch(InterruptedException ex){} NadoWait=0;}
            if (NadoWait==2){ try{Thread.sleep(300);}catch(InterruptedException ex){} NadoWait=0;}

            // раздача
            if ((XX==0)){
                if (YY==1){
                    // A new match (YY 1) resets totals to O_BeginScore and Pula to 1. The next
                    // bullet (YY 2) only increments Pula.
                    for(byte i=1; i<=4; i++) Geld[i]=O_BeginScore;
                    Pula=1; }
                if (YY==2){ Pula++; }

                Names[1]="PC";
                Names[2]="PC";
                Names[3]="PC";

                // Seat 4 is named from the online account when GAMES.AcGameOn is set, else from
                // the local player list.
                if (!GAMES.AcGameOn) Names[4]=Players[NPlayer][1];
                if ( GAMES.AcGameOn) Names[4]=GAMES.AcUser.Nick;

                b1();

                // Empty slots hold "##" with 99 in the paired byte arrays. Every hand array is
                // used from index 1 to 5.
                for (byte i=1; i<=5; i++) { cards_i[1][i]="##"; cards_j[1][i]=99; cards_k[1][i]=99;}
                for (byte i=1; i<=5; i++) { cards_i[2][i]="##"; cards_j[2][i]=99; cards_k[2][i]=99;}
                for (byte i=1; i<=5; i++) { cards_i[3][i]="##"; cards_j[3][i]=99; cards_k[3][i]=99;}
                for (byte i=1; i<=5; i++) { cards_i[4][i]="##"; cards_j[4][i]=99; cards_k[4][i]=99;}
                for (byte i=1; i<=21; i++) Bito[i]="##";

                // Seat p receives d[5p-4..5p], so seat 3 gets d[11..15]. d[21..35] stay as the
                // stock, read from index Och, and d[36] is the face-up card.
                for (byte i=1;i<=5; i++) { cards_i[1][i]=d[i]; cards_j[1][i]=e[i]; cards_k[1][i]=q[i]; }
                for (byte i=1;i<=5; i++) { cards_i[2][i]=d[i+5]; cards_j[2][i]=e[i+5]; cards_k[2][i]=q[i+5];}
                for (byte i=1;i<=5; i++) { cards_i[3][i]=d[i+10]; cards_j[3][i]=e[i+10]; cards_k[3][i]=q[i+10];}
                for (byte i=1;i<=5; i++) { cards_i[4][i]=d[i+15]; cards_j[4][i]=e[i+15]; cards_k[4][i]=q[i+15];}

                for (byte i=1; i<=4; i++) Kol_Cards[i]=5;

                // Card strings keep the suit in the second character, so the face-up card's suit
                // becomes trump.
                Koz=d[36].substring(1,2);
                Num_h=1;
                Move=false;
                Number_Hod=1;

                for (byte i=1; i<=4; i++) Kol_Vz[i]=0; //счет
                for (byte i=1; i<=4; i++) { Karta_Hod[i]="##"; Dost_Hod[i]=99; Dost_HodQ[i]=99; NoKoz[i]=false;}

                // The leader rotates with the bullet count: Kon 2 and Pula 3 give 5%4+1 = 2.
                if (!GAMES.AcGameOn) FHod=(byte) ((Kon[NPlayer]+Pula)%4+1);
                if (GAMES.AcGameOn) FHod=(byte) ((CARDS0.AcGame.KonL+Pula)%4+1);

                Hod=FHod;

                RedItog=false;
                CanToMenu=false;

                // The next stock card to draw is d[21].
                Och=21;

                BMIn=Popup(BMIn);
                BMIn=DrawButton(BMIn, xBtn7, yBtn7, xBtn7+KnopL, yBtn7+KnopH,  SS7, "", "", "red", 0, true);
                BMIn=DrawButton(BMIn, xBtn8, yBtn8, xBtn8+KnopL, yBtn8+KnopH, SSPa, "", "", "red", 0, false);
                BMIn=TablizaN1(BMIn);

                for (byte i=1; i<=4; i++) BMIn=TabPlayers(BMIn,i, (Hod==i), Geld[i], 0, Kol_Vz[i]);
                BMIn=Go_koloda(BMIn,d[36],"##","##",Xa, Xb, Xc, Xd, Och, Koz, N_G);

                for (byte i=1; i<=4; i++) {
                    // Porydok returns a sorted hand. It is copied back slot by slot, and the count
                    // is taken from it.
                    Cards1=Porydok(cards_i[i],cards_j[i], cards_k[i], (byte) 0, (byte) 1,Koz);
                    for (byte i1=1; i1<=5; i1++){cards_i[i][i1]=Cards1.CaI[i1]; cards_j[i][i1]=Cards1.CaJ[i1]; cards_k[i][i1]=Cards1.CaK[i1];
                        Kol_Cards[i]=Cards1.KolC; }
                    BMIn=DrawCards(BMIn, cards_i[i], i==4,TestOpenX, i, Kol_Cards[i]);
                }

                for (byte i=1; i<=4; i++) BMIn=SayPlayers(BMIn, Names[i], "y",i);
                Zv_Sound(S_TasoKo);

                // The pause runs on the drawing thread so the deal stays visible.
                try{Thread.sleep(500);}catch(InterruptedException ex){}

                Mast_Hod="#";

                for (byte i=1; i<=4; i++) { Kol_Vz[i]=0; Kh[i]=0;  KhA[i]=0;}
                Sost();
                BMIn=DrawBank(BMIn,0);
                BMIn=DrawKoz(BMIn, Koz);

                // EndSay counts calls from 1 and reaches 5 once all four seats have spoken.
                EndSay=1;
                // Bidding starts at the leader's seat. XX 11 to 14 stands for seat XX-10, and 14
                // is seat 4, the local player. cards_S snapshots the dealt hands.
                XX=(byte) (FHod+10); YY=0;
                for (byte i=1; i<=4; i++){ for (byte i1=1; i1<=5; i1++) cards_S[i][i1]=cards_i[i][i1]; }

                return BMIn;
            }


            //Заказ
            if ((XX>=11) & (XX<=14) & (YY==0)){

                BMIn=Popup(BMIn);
                BMIn=DrawButton(BMIn, xBtn7, yBtn7, xBtn7+KnopL, yBtn7+KnopH,  SS7, "", "", "red", 0, true);
                BMIn=DrawButton(BMIn, xBtn8, yBtn8, xBtn8+KnopL, yBtn8+KnopH, SSPa, "", "", "red", 0, false);
                BMIn=TablizaN1(BMIn);

                for (byte i=1; i<=4; i++) BMIn=TabPlayers(BMIn,i, (Hod==i), Geld[i], 0, Kol_Vz[i]);
                BMIn=Go_koloda(BMIn,d[36],"##","##",Xa, Xb, Xc, Xd, Och, Koz, N_G);

                for (byte i=1; i<=4; i++)
                    BMIn=DrawCards(BMIn, cards_i[i], i==4,TestOpenX, i, Kol_Cards[i]);

                for (byte i=1; i<=4; i++) BMIn=SayPlayers(BMIn, Names[i], "y",i);

                return BMIn;
            }

            //Заказ1
            if ((XX>=11) & (XX<=13) & (YY==1)) {
                // KhA keeps the call for the score table.
                KhA[XX-10]=Kh[XX-10]; // сохранение для отрисовки

                BMIn=Popup(BMIn);
                BMIn=DrawButton(BMIn, xBtn7, yBtn7, xBtn7+KnopL, yBtn7+KnopH,  SSPl, "", "", "red", 0, false);
                BMIn=DrawButton(BMIn, xBtn8, yBtn8, xBtn8+KnopL, yBtn8+KnopH, SSPa, "", "", "red", 0, false);
                BMIn=TablizaN1(BMIn);

                BMIn=Go_koloda(BMIn,d[36],"##","##",Xa, Xb, Xc, Xd, Och, Koz, N_G);

                for (byte i=1;i<=4; i++)
                    BMIn=DrawCards(BMIn, cards_i[i], i==4,TestOpenX, i, Kol_Cards[i]);

                BMIn=DrawBank(BMIn,0);

                byte Pass=0;
                for (byte i=1; i<=4; i++) if (Kh[i]==1) Pass++;

                // When nobody has played yet and this is the fourth call, the seat is made to
                // play.
                if ((Pass==0) & (EndSay==4)) Kh[XX-10]=1; // если все до последнего спасовали, последний играет

                for (byte i=1; i<=4; i++) BMIn=SayPlayers(BMIn, Names[i], "y",i);

                // These branches redraw the calls of seats that already spoke this round, in order
                // from FHod up to the seat before XX-10.
                if ((FHod==1) & (XX==12)){
                    if (Kh[1]==0) BMIn=SayPlayers(BMIn, SSPa, "g",1);
                    if (Kh[1]==1) BMIn=SayPlayers(BMIn, SSPl, "r",1);
                }
                if ((FHod==1) & (XX==13)){
                    if (Kh[1]==0) BMIn=SayPlayers(BMIn, SSPa, "g",1);
                    if (Kh[1]==1) BMIn=SayPlayers(BMIn, SSPl, "r",1);
                    if (Kh[2]==0) BMIn=SayPlayers(BMIn, SSPa, "g",2);
                    if (Kh[2]==1) BMIn=SayPlayers(BMIn, SSPl, "r",2);
                }

                if ((FHod==2) & (XX==11)){
                    if (Kh[2]==0) BMIn=SayPlayers(BMIn, SSPa, "g",2);
                    if (Kh[2]==1) BMIn=SayPlayers(BMIn, SSPl, "r",2);
                    if (Kh[3]==0) BMIn=SayPlayers(BMIn, SSPa, "g",3);
                    if (Kh[3]==1) BMIn=SayPlayers(BMIn, SSPl, "r",3);
                    if (Kh[4]==0) BMIn=SayPlayers(BMIn, SSPa, "g",4);
                    if (Kh[4]==1) BMIn=SayPlayers(BMIn, SSPl, "r",4);
                }

                if ((FHod==2) & (XX==13)){
                    if (Kh[2]==0) BMIn=SayPlayers(BMIn, SSPa, "g",2);
                    if (Kh[2]==1) BMIn=SayPlayers(BMIn, SSPl, "r",2);
                }

                if ((FHod==3) & (XX==11)){
                    if (Kh[3]==0) BMIn=SayPlayers(BMIn, SSPa, "g",3);
                    if (Kh[3]==1) BMIn=SayPlayers(BMIn, SSPl, "r",3);
                    if (Kh[4]==0) BMIn=SayPlayers(BMIn, SSPa, "g",4);
                    if (Kh[4]==1) BMIn=SayPlayers(BMIn, SSPl, "r",4);
                }
                if ((FHod==3) & (XX==12)){
                    if (Kh[3]==0) BMIn=SayPlayers(BMIn, SSPa, "g",3);
                    if (Kh[3]==1) BMIn=SayPlayers(BMIn, SSPl, "r",3);
                    if (Kh[4]==0) BMIn=SayPlayers(BMIn, SSPa, "g",4);
                    if (Kh[4]==1) BMIn=SayPlayers(BMIn, SSPl, "r",4);
                    if (Kh[1]==0) BMIn=SayPlayers(BMIn, SSPa, "g",1);
                    if (Kh[1]==1) BMIn=SayPlayers(BMIn, SSPl, "r",1);
                }

                if ((FHod==4) & (XX==11)){
                    if (Kh[4]==0) BMIn=SayPlayers(BMIn, SSPa, "g",4);
                    if (Kh[4]==1) BMIn=SayPlayers(BMIn, SSPl, "r",4);
                }

                if ((FHod==4) & (XX==12)){
                    if (Kh[4]==0) BMIn=SayPlayers(BMIn, SSPa, "g",4);
                    if (Kh[4]==1) BMIn=SayPlayers(BMIn, SSPl, "r",4);
                    if (Kh[1]==0) BMIn=SayPlayers(BMIn, SSPa, "g",1);
                    if (Kh[1]==1) BMIn=SayPlayers(BMIn, SSPl, "r",1);
                }
                if ((FHod==4) & (XX==13)){
                    if (Kh[4]==0) BMIn=SayPlayers(BMIn, SSPa, "g",4);
                    if (Kh[4]==1) BMIn=SayPlayers(BMIn, SSPl, "r",4);
                    if (Kh[1]==0) BMIn=SayPlayers(BMIn, SSPa, "g",1);
                    if (Kh[1]==1) BMIn=SayPlayers(BMIn, SSPl, "r",1);
                    if (Kh[2]==0) BMIn=SayPlayers(BMIn, SSPa, "g",2);
                    if (Kh[2]==1) BMIn=SayPlayers(BMIn, SSPl, "r",2);
                }


                // B1 keeps the second branch from running after the first branch has moved XX on.
                boolean B1=true;

                if ((B1 == true) && (Kh[XX-10]==1)){
                    BMIn=SayPlayers(BMIn, SSPl, "r",XX-10);

                    Zv_Sound(S_DiPlay);
                    XX++; EndSay++; B1=false; NadoWait=2;
                    // After the fourth call, bidding ends and state 25 shows who plays.
                    if (EndSay==5) { XX=25; YY=1;}
                }

                if ((B1 == true) && (Kh[XX-10]==0)){
                    BMIn=SayPlayers(BMIn, SSPa, "g",XX-10);

                    Zv_Sound(S_DiPass);
                    XX++;
                    EndSay++; NadoWait=2;
                    if (EndSay==5) { XX=25; YY=1;}
                }
                BMIn=DrawKoz(BMIn,Koz);

                for (byte i=1; i<=4; i++) BMIn=TabPlayers(BMIn,i, (FHod==i), Geld[i], KhA[i], Kol_Vz[i]);

                this.invalidate();
                return BMIn;
            }



            // Ответ
            if ((XX==14) & (YY==1)){
                // с тузом на руке или когда все спасовали пасовать нельзя
                boolean B1=Is_Card("Тч",cards_i[4])|Is_Card("Тб",cards_i[4])|Is_Card("Тк",cards_i[4])|Is_Card("Тп",cards_i[4]);

                // B3 holds when seat 4 speaks last (FHod 1) and seats 1 to 3 all passed. Pass is
                // enabled only when neither B1 nor B3 holds.
                boolean Bb1=(FHod==1);
                boolean Bb2=(Kh[1]==0);
                boolean Bb3=(Kh[2]==0);
                boolean B3=Bb2 & Bb1 & Bb3 & (Kh[3]==0);

                BMIn=Popup(BMIn);
                BMIn=DrawButton(BMIn, xBtn7, yBtn7, xBtn7+KnopL, yBtn7+KnopH,  SSPl, "", "", "red", 0, true);
                BMIn=DrawButton(BMIn, xBtn8, yBtn8, xBtn8+KnopL, yBtn8+KnopH, SSPa, "", "", "red", 0, (!B1 & !B3));
                BMIn=TablizaN1(BMIn);

                for (byte i=1; i<=4; i++) BMIn=TabPlayers(BMIn,i, (FHod==i), Geld[i], KhA[i], Kol_Vz[i]);
                BMIn=Go_koloda(BMIn,d[36],"##","##",Xa, Xb, Xc, Xd, Och, Koz, N_G);
                for (byte i=1;i<=4; i++) BMIn=DrawCards(BMIn, cards_i[i], i==4,TestOpenX, i, Kol_Cards[i]);

                BMIn=DrawBank(BMIn,0);

                for (byte i=1; i<=4; i++) BMIn=SayPlayers(BMIn, Names[i], "y",i);

                // Calls made before seat 4: from FHod 1, seats 1-3; from 2, seats 2-3; from 3,
                // seat 3; from 4, none.
                if (FHod==1){
                    if (Kh[1]==0) BMIn=SayPlayers(BMIn, SSPa, "g",1);
                    if (Kh[1]==1) BMIn=SayPlayers(BMIn, SSPl, "r",1);
                    if (Kh[2]==0) BMIn=SayPlayers(BMIn, SSPa, "g",2);
                    if (Kh[2]==1) BMIn=SayPlayers(BMIn, SSPl, "r",2);
                    if (Kh[3]==0) BMIn=SayPlayers(BMIn, SSPa, "g",3);
                    if (Kh[3]==1) BMIn=SayPlayers(BMIn, SSPl, "r",3);
                }

                if (FHod==2){
                    if (Kh[2]==0) BMIn=SayPlayers(BMIn, SSPa, "g",2);
                    if (Kh[2]==1) BMIn=SayPlayers(BMIn, SSPl, "r",2);
                    if (Kh[3]==0) BMIn=SayPlayers(BMIn, SSPa, "g",3);
                    if (Kh[3]==1) BMIn=SayPlayers(BMIn, SSPl, "r",3);
                }

                if (FHod==3)
                {
                    if (Kh[3]==0) BMIn=SayPlayers(BMIn, SSPa, "g",3);
                    if (Kh[3]==1) BMIn=SayPlayers(BMIn, SSPl, "r",3);
                }

                BMIn=DrawKoz(BMIn,Koz);
                return BMIn;
            }

            // Ответ1
            if ((XX==14) & ((YY==2) | (YY==3))){

                KhA[XX-10]=Kh[XX-10]; // сохранение для отрисовки

                BMIn=Popup(BMIn);
                BMIn=DrawButton(BMIn, xBtn7, yBtn7, xBtn7+KnopL, yBtn7+KnopH,  SSPl, "", "", "red", 0, false);
                BMIn=DrawButton(BMIn, xBtn8, yBtn8, xBtn8+KnopL, yBtn8+KnopH, SSPa, "", "", "red", 0, false);

                BMIn=TablizaN1(BMIn);

                BMIn=Go_koloda(BMIn,d[36],"##","##",Xa, Xb, Xc, Xd, Och, Koz, N_G);
                for (byte i=1;i<=4; i++) BMIn=DrawCards(BMIn, cards_i[i],i==4,TestOpenX, i, Kol_Cards[i]);
                BMIn=DrawBank(BMIn,0);

                for (byte i=1; i<=4; i++) BMIn=SayPlayers(BMIn, Names[i], "y",i);

                if (FHod==1){
                    if (Kh[1]==0) BMIn=SayPlayers(BMIn, SSPa, "g",1);
                    if (Kh[1]==1) BMIn=SayPlayers(BMIn, SSPl, "r",1);
                    if (Kh[2]==0) BMIn=SayPlayers(BMIn, SSPa, "g",2);
                    if (Kh[2]==1) BMIn=SayPlayers(BMIn, SSPl, "r",2);
                    if (Kh[3]==0) BMIn=SayPlayers(BMIn, SSPa, "g",3);
                    if (Kh[3]==1) BMIn=SayPlayers(BMIn, SSPl, "r",3);
                }

                if (FHod==2){
                    if (Kh[2]==0) BMIn=SayPlayers(BMIn, SSPa, "g",2);
                    if (Kh[2]==1) BMIn=SayPlayers(BMIn, SSPl, "r",2);
                    if (Kh[3]==0) BMIn=SayPlayers(BMIn, SSPa, "g",3);
                    if (Kh[3]==1) BMIn=SayPlayers(BMIn, SSPl, "r",3);
                }

                if (FHod==3)
                {
                    if (Kh[3]==0) BMIn=SayPlayers(BMIn, SSPa, "g",3);
                    if (Kh[3]==1) BMIn=SayPlayers(BMIn, SSPl, "r",3);
                }

                // YY 2 records that seat 4 plays and YY 3 that it passes. A pass leaves Kh[4]
                // unchanged.
                if (YY==2){ Zv_Sound(S_DiPlay);

                    BMIn=SayPlayers(BMIn, SSPl, "r",4);
                    Kh[4]=1; }
                if (YY==3) { Zv_Sound(S_DiPass);
                    BMIn=SayPlayers(BMIn, SSPa, "g",4); }

                // Seat 4 is followed by seat 1.
                XX++;
                if (XX==15) XX=11;

                EndSay++;
                if (EndSay==5) { XX=25; YY=1;}
                else NadoWait=2;

                YY=1;

                for (byte i=1; i<=4; i++) BMIn=TabPlayers(BMIn,i, (FHod==i), Geld[i], KhA[i], Kol_Vz[i]);

                BMIn=DrawKoz(BMIn,Koz);
                this.invalidate();

                return BMIn;
            }


            // Сколько
            if ((XX==25) & (YY==1)){

                BMIn=Popup(BMIn);
                BMIn=DrawButton(BMIn, xBtn7, yBtn7, xBtn7+KnopL, yBtn7+KnopH, SSsk, "", "", "red", 0, true);
                BMIn=DrawButton(BMIn, xBtn8, yBtn8, xBtn8+KnopL, yBtn8+KnopH, SSPa, "", "", "red", 0, false);

                BMIn=TablizaN1(BMIn);

                for (byte i=1; i<=4; i++) BMIn=TabPlayers(BMIn, i, (FHod==i), Geld[i], Kh[i], Kol_Vz[i]);

                BMIn=Go_koloda(BMIn,d[36],"##","##",Xa, Xb, Xc, Xd, Och, Koz, N_G);

                for(byte i=1; i<=4; i++) BMIn=DrawCards(BMIn, cards_i[i], i==4,TestOpenX, i, Kol_Cards[i]);
                BMIn=DrawBank(BMIn,0);

                BMIn=DrawKoz(BMIn,Koz);

                for (byte i=1; i<=4; i++) {
                    if (Kh[i]==1){BMIn=SayPlayers(BMIn, SSPl, "r",i); }
                    if (Kh[i]==0){BMIn=SayPlayers(BMIn, SSPa, "g",i); }
                }

                byte An=0;
                for(byte i=1; i<=4; i++) if (Kh[i]==1) An++;
                if (An<=1) // играет не больше одного
                    BMIn=DrawButton(BMIn, xBtn7, yBtn7, xBtn7+KnopL, yBtn7+KnopH, "Ok", "", "", "red", 0, true);

                return BMIn;
            }

            // Снос
            if (((XX>=31) & (XX<=33) & (YY==1)) | ((XX==34) & (YY==1) & (Kh[4]==0))){

                // States 31..34 are the discard of seat XX-30. Seat 4 is handled here only when it
                // passed; otherwise it waits in the next state.
                BMIn=Popup(BMIn);

                BMIn=DrawButton(BMIn, xBtn7, yBtn7, xBtn7+KnopL, yBtn7+KnopH, SSsk, "", "", "red", 0, false);
                BMIn=DrawButton(BMIn, xBtn8, yBtn8, xBtn8+KnopL, yBtn8+KnopH, SSPa, "", "", "red", 0, false);

                BMIn=TablizaN1(BMIn);

                for(byte i=1; i<=4; i++) BMIn=TabPlayers(BMIn, i, (FHod==i), Geld[i], Kh[i], Kol_Vz[i]);
                BMIn=Go_koloda(BMIn,d[36],"##","##", Xa, Xb, Xc, Xd, Och, Koz, N_G);

                // Snos mode is 2 for a leader who plays, 1 for other players and 0 for a seat that
                // passed.
                if ((Kh[XX-30]==1) & (FHod==XX-30)) Snos((byte) (XX-30),(byte) 2);
                if ((Kh[XX-30]==1) & (FHod!=XX-30)) Snos((byte) (XX-30),(byte) 1);
                if ( Kh[XX-30]==0)                  Snos((byte) (XX-30),(byte) 0);

                for (byte i=1; i<=4; i++)
                    BMIn=DrawCards(BMIn, cards_i[i], i==4,TestOpenX, i, Kol_Cards[i]);

                BMIn=DrawBank(BMIn,0);
                BMIn=DrawKoz(BMIn,Koz);

                for(byte i=1; i<=4; i++) {
                    if (Kh[i]==1){BMIn=SayPlayers(BMIn, SSPl, "r",i);  }
                    if (Kh[i]==0){BMIn=SayPlayers(BMIn, SSPa, "g",i); }
                }

                // The turn moves to the next seat, with 34 wrapping to 31. Once the loop is back
                // at the leader, all seats have discarded and state 35 follows.
                XX++;
                YY=1;
                if (XX==35) XX=31;

                if (FHod==XX-30) {XX=35; YY=1;}
                this.invalidate();
                return BMIn;
            }

            // Далее
            if ((XX==34) & (YY==1) & (Kh[4]!=0)){

                BMIn=Popup(BMIn);

                boolean B1=true; // кнопка неактивна, пока у первого игрока 5 карт
                // A leader who plays must discard first, because he also takes the face-up card
                // and draws only below 5 cards.
                if ((Kh[4]==1) & (FHod==4) & (Kol_Cards[4]==5)) B1=false;

                BMIn=DrawButton(BMIn, xBtn7, yBtn7, xBtn7+KnopL, yBtn7+KnopH,  SSGt, "", "", "red", 0, B1);
                BMIn=DrawButton(BMIn, xBtn8, yBtn8, xBtn8+KnopL, yBtn8+KnopH,  SSPa, "", "", "red", 0, false);

                BMIn=TablizaN1(BMIn);
                for(byte i=1; i<=4; i++) BMIn=TabPlayers(BMIn, i, (FHod==i), Geld[i], Kh[i], Kol_Vz[i]);
                BMIn=Go_koloda(BMIn,d[36],"##","##", Xa, Xb, Xc, Xd, Och, Koz, N_G);
                for (byte i=1; i<=4; i++)
                    BMIn=DrawCards(BMIn, cards_i[i], i==4,TestOpenX, i, Kol_Cards[i]);
                BMIn=DrawBank(BMIn,0);
                BMIn=DrawKoz(BMIn,Koz);
                for(byte i=1; i<=4; i++) {
                    if (Kh[i]==1){BMIn=SayPlayers(BMIn, SSPl, "r",i);  }
                    if (Kh[i]==0){BMIn=SayPlayers(BMIn, SSPa, "g",i); }
                }

                BMIn=SayPlayers(BMIn, SSsr, "o",4);

                if (GLog!=0) {

                    BMIn=DrawErMan(BMIn);
                }
                return BMIn;
            }

            // добор из колоды
            if ((XX==35) & (YY==1)){

                BMIn=Popup(BMIn);
                BMIn=DrawButton(BMIn, xBtn7, yBtn7, xBtn7+KnopL, yBtn7+KnopH, SSvk, "", "", "red", 0, true);

                BMIn=DrawButton(BMIn, xBtn8, yBtn8, xBtn8+KnopL, yBtn8+KnopH,  SSPa, "", "", "red", 0, false);

                BMIn=TablizaN1(BMIn);

                for (byte i=1; i<=4; i++) BMIn=TabPlayers(BMIn, i, (FHod==i), Geld[i], Kh[i], Kol_Vz[i]);

                BMIn=Go_koloda(BMIn,d[36],"##","##",Xa, Xb, Xc, Xd, Och, Koz, N_G);
                for (byte i=1; i<=4; i++)
                    BMIn=DrawCards(BMIn, cards_i[i], i==4,TestOpenX, i, Kol_Cards[i]);
                BMIn=DrawBank(BMIn,0);
                BMIn=DrawKoz(BMIn,Koz);
                for (byte i=1; i<=4; i++) BMIn=SayPlayers(BMIn, Names[i], "y",i);

                return BMIn;
            }

            // взятие карты из колоды
            if (((XX>=41) & (XX<=44) & (YY==1) & (Move==false))){

                // A seat stays in this state and draws one card per flight until it holds 5. Only
                // then does XX move on.
                if ((Kh[XX-40]==1) & (Kol_Cards[XX-40]<5)){
                    String CaI;
                    byte CaJ;
                    // The leader takes the face-up d[36] first. Every other draw takes d[Och] and
                    // advances Och.
                    if ((FHod==XX-40) & (d[36].equals("##")==false)) {CaI=d[36]; CaJ=e[36]; d[36]="##"; e[36]=99;}
                    else { CaI=d[Och]; CaJ=e[Och]; Och++; }

                    // "00" makes the card fly face down for seats 1 to 3.
                    if (XX==44) CardFly=CaI; else CardFly="00";
                    CardFlyI=CaI;
                    CardFlyJ=CaJ;
                    x_FlyCard=Xa + P(12);
                    y_FlyCard=Xb + P(50);
                    x_FlyFrom=x_FlyCard; y_FlyFrom=y_FlyCard;
                    // The target is the middle of the seat's hand row. Ka 100, Kc 500 and WCard 80
                    // give 100+200-40 = 260.
                    x_FlyTo=(int) (Ka[XX-40]+(Kc[XX-40]-Ka[XX-40])/2)-WCard/2;
                    y_FlyTo=(int) Kb[XX-40];
                    Move=true;
                }

                else {
                    // Seats wrap from 44 to 41. Back at the leader, state 45 starts play.
                    XX++;
                    if (XX==45) XX=41;
                    if (FHod==XX-40) XX=45;
                    YY=1;
                    BMIn=Popup(BMIn);
                    BMIn=DrawButton(BMIn, xBtn7, yBtn7, xBtn7+KnopL, yBtn7+KnopH, "Ok", "", "", "red", 0, false);
                    BMIn=DrawButton(BMIn, xBtn8, yBtn8, xBtn8+KnopL, yBtn8+KnopH, SSPa, "", "", "red", 0, false);

                    BMIn=TablizaN1(BMIn);
                    for (byte i=1; i<=4; i++) BMIn=TabPlayers(BMIn,i, (FHod==i), Geld[i], Kh[i], Kol_Vz[i]);
                    BMIn=Go_koloda(BMIn,d[36],"##","##",Xa, Xb, Xc, Xd, Och, Koz, N_G);
                    for (byte i=1;i<=4; i++)
                        BMIn=DrawCards(BMIn, cards_i[i], i==4,TestOpenX, i, Kol_Cards[i]);
                    BMIn=DrawBank(BMIn,0);
                    BMIn=DrawKoz(BMIn,Koz);
                    for (byte i=1; i<=4; i++) BMIn=SayPlayers(BMIn, Names[i], "y",i);

                    this.invalidate();
                    return BMIn;
                }
            }


            // после добора: начало розыгрыша
            if ((XX==45) & (YY==1)){

                BMIn=Popup(BMIn);
                SS="";
                if (XX==45) SS=getString(getResources().getIdentifier("L_GameX_"+W_L,"string",getPackageName()));
                BMIn=DrawButton(BMIn, xBtn7, yBtn7, xBtn7+KnopL, yBtn7+KnopH, SS, "", "", "red", 0, true);

                BMIn=DrawButton(BMIn, xBtn8, yBtn8, xBtn8+KnopL, yBtn8+KnopH, SSPa, "", "", "red", 0, false);

                BMIn=TablizaN1(BMIn);

                for (byte i=1; i<=4; i++) BMIn=TabPlayers(BMIn,i, (FHod==i), Geld[i], Kh[i], Kol_Vz[i]);

                BMIn=Go_koloda(BMIn,d[36],"##","##",Xa, Xb, Xc, Xd, Och, Koz, N_G);
                for (byte i=1;i<=4; i++)
                    BMIn=DrawCards(BMIn, cards_i[i], i==4,TestOpenX, i, Kol_Cards[i]);
                BMIn=DrawBank(BMIn,0);
                BMIn=DrawKoz(BMIn,Koz);
                for(byte i=1; i<=4; i++)
                    BMIn=SayPlayers(BMIn, Names[i], "y",i);

                // Bito[21] follows the 20 trick slots and takes d[36] when the leader plays.
                if(Kh[FHod]==1) Bito[21]=d[36];

                // запоминание карт на руках перед розыгрышем
                for (byte i=1; i<=4; i++){ for (byte i1=1; i1<=5; i1++) cards_S[i][i1]=cards_i[i][i1];}

                for (byte i=1;i<=4;i++)
                    for (byte ii=1;ii<=4;ii++)
                        WasTuzi[i][ii]=0;

                // WasTuzi[seat][suit] marks aces held at the start of play. Scoring reads it after
                // the cards are gone.
                for (byte ii=1;ii<=4;ii++)
                    for (byte i=1;i<=5;i++){
                        // проверка на туза
                        if (cards_i[ii][i].equals("Тч")) WasTuzi[ii][1]=1;
                        if (cards_i[ii][i].equals("Тб")) WasTuzi[ii][2]=1;
                        if (cards_i[ii][i].equals("Тк")) WasTuzi[ii][3]=1;
                        if (cards_i[ii][i].equals("Тп")) WasTuzi[ii][4]=1;
                    }
                return BMIn;
            }

            // ход игрока
            if ((XX==4) & (YY==1)){
                BMIn=Popup(BMIn);

                BMIn=DrawButton(BMIn, xBtn7, yBtn7, xBtn7+KnopL, yBtn7+KnopH, "Ok", "", "", "red", 0, false);

                BMIn=DrawButton(BMIn, xBtn8, yBtn8, xBtn8+KnopL, yBtn8+KnopH, SSPa, "", "", "red", 0, false);

                BMIn=TablizaN1(BMIn);

                for (byte i=1; i<=4; i++) BMIn=TabPlayers(BMIn,i, (Hod==i),Geld[i], Kh[i], Kol_Vz[i]);
                for(byte i=1; i<=4; i++) BMIn=DrawCards(BMIn, cards_i[i], i==4,TestOpenX, i, Kol_Cards[i]);

                for (byte i=1; i<=4; i++) if (Karta_Hod[i].equals("##")==false){
                    // The i-th card of a trick belongs to seat Hod+i-1 wrapped into 1..4. For
                    // example, Hod 3 and i 3 give 5, so the card is drawn at seat 1. Passed seats
                    // keep "##" in their slot, so the offset still matches.
                    byte Wh=(byte) (Hod+i-1); if (Wh==5) Wh=1; if (Wh==6) Wh=2; if (Wh==7) Wh=3;
                    BMIn=CARDS.Card_W(BMIn,Karta_Hod[i],ihod[Wh],jhod[Wh]);
                }

                BMIn=DrawBank(BMIn,0);
                BMIn=DrawKoz(BMIn,Koz);
                for (byte i=1; i<=4; i++) BMIn=SayPlayers(BMIn, Names[i], "y",i);
                if (GLog!=0) BMIn=DrawErMan(BMIn);
                return BMIn;
            }


            // выбор карты для хода
            if (((XX==1) | (XX==2) | (XX==3)) & (Move==false) | ((XX==4) & (YY==2) & (Move==false))){
                // Who_Posl is the seat that plays last in this trick. That is the seat before the
                // leader, or the one before it if it passed, then the next one back.
                if ((Hod==1) & (Kh[4]!=0))                              Who_Posl=4;
                if ((Hod==1) & (Kh[4]==0)            & (Kh[3]!=0))      Who_Posl=3;
                if ((Hod==1) & (Kh[4]==0)            & (Kh[3]==0))      Who_Posl=2;
                if ((Hod==2) & (Kh[1]!=0))                              Who_Posl=1;
                if ((Hod==2) & (Kh[1]==0)            & (Kh[4]!=0))      Who_Posl=4;
                if ((Hod==2) & (Kh[1]==0)            & (Kh[4]==0))      Who_Posl=3;
                if ((Hod==3) & (Kh[2]!=0))                              Who_Posl=2;
                if ((Hod==3) & (Kh[2]==0)            & (Kh[1]!=0))      Who_Posl=1;
                if ((Hod==3) & (Kh[2]==0)            & (Kh[1]==0))      Who_Posl=4;
                if ((Hod==4) & (Kh[3]!=0))                              Who_Posl=3;
                if ((Hod==4) & (Kh[3]==0)            & (Kh[2]!=0))      Who_Posl=2;
                if ((Hod==4) & (Kh[3]==0)            & (Kh[2]==0))      Who_Posl=1;

                byte MOi=1;

                // Seats 1 to 3 choose through Hod_AllsS. Seat 4 plays the card it tapped, given by
                // Num_Click when YY is 2.
                if ((XX<=3)) MOi=Hod_AllsS(XX,Number_Hod, Num_h, Mast_Hod, Karta_Hod, Dost_Hod, cards_i[XX],cards_j[XX], Bito, Koz, Kh[XX], Skolko_Ost, Who_Posl);
                if (XX==4) MOi=Num_Click;

                Karta_Hod[Number_Hod]=cards_i[XX][MOi];
                Dost_Hod[Number_Hod] =cards_j[XX][MOi];
                Dost_HodQ[Number_Hod] =cards_k[XX][MOi];

                // The first card of a trick sets the lead suit.
                if (Number_Hod==1) Mast_Hod=Karta_Hod[Number_Hod].substring(1,2);
                // Hand positions are taken before the card is removed, so the flight starts where
                // the card was drawn.
                int LKoIm[] = DrawCardsHelp(Ka[XX],Kc[XX],Kb[XX], Kol_Cards[XX]);
                CardFly=Karta_Hod[Number_Hod];
                x_FlyCard=LKoIm[MOi];
                y_FlyCard=(int) Kb[XX];
                x_FlyFrom=x_FlyCard; y_FlyFrom=y_FlyCard;
                x_FlyTo=ihod[XX]; y_FlyTo=jhod[XX];

                // The played slot is cleared and the hand re-sorted to close the gap.
                cards_i[XX][MOi]="##"; cards_j[XX][MOi]=99; cards_k[XX][MOi]=99;

                Kol_Cards[XX]--;
                Cards1=Porydok(cards_i[XX],cards_j[XX],cards_k[XX], (byte) 0, (byte) 1,Koz);

                for (byte i=1; i<=5; i++){
                    cards_i[XX][i]=Cards1.CaI[i]; cards_j[XX][i]=Cards1.CaJ[i]; cards_k[XX][i]=Cards1.CaK[i];
                    Kol_Cards[XX]=Cards1.KolC;
                }

                for (byte i=1; i<=4; i++) BMIn=DrawCards(BMIn, cards_i[i], i==4,TestOpenX, i, Kol_Cards[i]);

                GLog=0;

                // With Move set, the next frames fly the card.
                Move=true;
                // пас или нет ни масти хода, ни козыря
                if ((Kh[XX]==0) | ((Number_Hod!=1) & !Mast_Hod.equals(Karta_Hod[Number_Hod].substring(1,2)) & !Karta_Hod[Number_Hod].substring(1,2).equals(Koz))){NoKoz[XX]=true;}

            }

            // уборка взятки со стола
            if ((XX==5) & (YY==0) & (Move==false)){
                for (byte i=1; i<=4; i++){
                    if (!Karta_Hod[i].equals("##")){
                        YY=i;
                        CardFly=Karta_Hod[i];
                        // HodWas is used here because Hod already holds the trick winner.
                        byte Wh=(byte) (HodWas+i-1); if (Wh==5) Wh=1; if (Wh==6) Wh=2; if (Wh==7) Wh=3;
                        int x_From=ihod[Wh];
                        int y_From=jhod[Wh];
                        x_FlyCard=x_From; y_FlyCard=y_From;
                        x_FlyFrom=x_FlyCard; y_FlyFrom=y_FlyCard;

                        // Cards fly off screen toward the winner's side: seat 1 left, seat 2 top,
                        // seat 3 right, seat 4 bottom.
                        if (Hod==1) { x_FlyTo=-WCard; y_FlyTo=jhod[1];}
                        if (Hod==2) { x_FlyTo=ihod[2]; y_FlyTo=-HCard;}
                        if (Hod==3) { x_FlyTo=Wi+1;  y_FlyTo=jhod[3];}
                        if (Hod==4) { x_FlyTo=ihod[4]; y_FlyTo=Hi+1;}

                        // One card leaves per flight. The state stays at 5 until every slot is
                        // "##".
                        Karta_Hod[i]="##"; Dost_Hod[i]=99; Dost_HodQ[i]=99;
                        break;
                    } }
                Move=true;
            }


            // полёт карты
            if (((XX>=1) & (XX<=5)) & (Move==true)
                    | (((XX>=41) & (XX<=44)) & (Move==true))
            ){
                BMIn=Popup(BMIn);
                for (byte i=1; i<=4; i++)  BMIn=DrawCards(BMIn, cards_i[i], i==4,TestOpenX, i, Kol_Cards[i]);
                for (byte i=1; i<=4; i++) BMIn=SayPlayers(BMIn, Names[i], "y",i);

                if ((XX>=1) & (XX<=4)) for (byte i=1; i<=4; i++)
                    if (!Karta_Hod[i].equals("##") & (i!=Number_Hod)){
                        byte Wh=(byte) (Hod+i-1); if (Wh==5) Wh=1; if (Wh==6) Wh=2; if (Wh==7) Wh=3;
                        BMIn=CARDS.Card_W(BMIn,Karta_Hod[i],ihod[Wh],jhod[Wh]);
                    }

                if (XX==5)
                    for (byte i=1; i<=4; i++) if (!Karta_Hod[i].equals("##")){
                        byte Wh=(byte) (HodWas+i-1); if (Wh==5) Wh=1; if (Wh==6) Wh=2; if (Wh==7) Wh=3;
                        BMIn=CARDS.Card_W(BMIn,Karta_Hod[i],ihod[Wh],jhod[Wh]);
                    }

                BMIn=DrawButton(BMIn, xBtn7, yBtn7, xBtn7+KnopL, yBtn7+KnopH, "Ok", "", "", "red", 0, false);
                BMIn=DrawButton(BMIn, xBtn8, yBtn8, xBtn8+KnopL, yBtn8+KnopH, SSPa, "", "", "red", 0, false);

                BMIn=TablizaN1(BMIn);

                for (byte i=1; i<=4; i++) BMIn=TabPlayers(BMIn,i, (Hod==i),Geld[i],Kh[i],Kol_Vz[i]);

                if ((XX>=41) & (XX<=44)) BMIn=Go_koloda(BMIn,d[36],"##","##",Xa, Xb, Xc, Xd, Och, Koz, N_G);

                BMIn=DrawBank(BMIn,0);
                BMIn=DrawKoz(BMIn,Koz);

                // шаг карты по прямой от начала к цели
                for (byte i=1; i<=(O_Speed-1)*10+1; i++){
                    // Each pass of this loop moves the card one pixel along the axis with the
                    // larger distance. It recomputes the other coordinate by integer interpolation
                    // from the fixed start, so the path stays on the straight line. A frame runs
                    // (O_Speed-1)*10+1 passes, e.g. O_Speed 3 gives 21 pixels per frame, and the
                    // break stops exactly on the target.
                    if ((Math.abs(x_FlyTo-x_FlyFrom)>=Math.abs(y_FlyTo-y_FlyFrom)) & (x_FlyTo>=x_FlyFrom)){x_FlyCard++; y_FlyCard=y_FlyFrom+(y_FlyTo-y_FlyFrom)*(x_FlyCard-x_FlyFrom)/(x_FlyTo-x_FlyFrom);}
                    if ((Math.abs(x_FlyTo-x_FlyFrom)>=Math.abs(y_FlyTo-y_FlyFrom)) & (x_FlyTo< x_FlyFrom)){x_FlyCard--; y_FlyCard=y_FlyFrom+(y_FlyTo-y_FlyFrom)*(x_FlyCard-x_FlyFrom)/(x_FlyTo-x_FlyFrom);}
                    if ((Math.abs(x_FlyTo-x_FlyFrom)< Math.abs(y_FlyTo-y_FlyFrom)) & (y_FlyTo>=y_FlyFrom)) {y_FlyCard++; x_FlyCard=x_FlyFrom+(x_FlyTo-x_FlyFrom)*(y_FlyCard-y_FlyFrom)/(y_FlyTo-y_FlyFrom);}
                    if ((Math.abs(x_FlyTo-x_FlyFrom)< Math.abs(y_FlyTo-y_FlyFrom)) & (y_FlyTo< y_FlyFrom)) {y_FlyCard--; x_FlyCard=x_FlyFrom+(x_FlyTo-x_FlyFrom)*(y_FlyCard-y_FlyFrom)/(y_FlyTo-y_FlyFrom);}
                    if ((x_FlyCard==x_FlyTo) & (y_FlyCard==y_FlyTo)) break;
                }
                // "00" draws the card back instead of its face.
                if (CardFly.equals("00")) BMIn=CARDS.Card_B(BMIn,x_FlyCard,y_FlyCard); else BMIn=CARDS.Card_W(BMIn, CardFly, x_FlyCard,y_FlyCard);
                // If the card has not arrived, there is a short pause and a new frame request;
                // each frame moves the card further.
                if (!((x_FlyCard==x_FlyTo) & (y_FlyCard==y_FlyTo))) {
                    try{Thread.sleep(3);}catch(InterruptedException ex){}
                    this.invalidate();
                    return BMIn;
                }

                if ((x_FlyCard==x_FlyTo) & (y_FlyCard==y_FlyTo)){
                    Move=false;

                    if ((XX>=41) & (XX<=44)){
                        Zv_Sound(S_HodsDo);

                        // The drawn card goes into the first free slot after the hand, then the
                        // hand is re-sorted.
                        cards_i[XX-40][(byte) (Kol_Cards[XX-40]+1)]=CardFlyI; cards_j[XX-40][(byte) (Kol_Cards[XX-40]+1)]=CardFlyJ;
                        Kol_Cards[XX-40]=(byte)(Kol_Cards[XX-40]+1);
                        Cards1=Porydok(cards_i[XX-40],cards_j[XX-40],cards_k[XX-40], (byte) 0, (byte) 1,Koz);
                        for (byte i=1; i<=5; i++){
                            cards_i[XX-40][i]=Cards1.CaI[i]; cards_j[XX-40][i]=Cards1.CaJ[i]; cards_k[XX-40][i]=Cards1.CaK[i];
                            Kol_Cards[XX-40]=Cards1.KolC;
                        }
                    }

                    if ((XX>=1) & (XX<=4)){
                        Zv_Sound(S_HodsDo);
                        // The turn moves to the next seat and skips passed seats. Number_Hod still
                        // counts the skipped seats, so their slots stay "##" and the slot number
                        // matches the seat offset.
                        XX++; if (XX==5) XX=1; Number_Hod++;
                        if ((Kh[XX]==0) & (Number_Hod<=4)) {XX++; if (XX==5) XX=1; Number_Hod++;} // пропуск спасовавших
                        if ((Kh[XX]==0) & (Number_Hod<=4)) {XX++; if (XX==5) XX=1; Number_Hod++;} // пропуск спасовавших
                        // All four positions are filled, so the trick is scored.
                        if (Number_Hod==5) { XX=5;

                            YY=0;

                            HodWas=Hod;
                            // Who_Take replaces Hod with the trick winner, who leads the next
                            // trick; HodWas keeps the old leader for drawing the cards still on
                            // the table.
                            Hod=Who_Take(Karta_Hod,Dost_Hod, Koz, Hod, (byte) 4); // кто взял взятку

                            // Scores count down. Each trick costs its winner 1, and aces in it
                            // cost 20, 15, 10 and 5 more for Тч, Тб, Тк and Тп. A trick holding Тч
                            // and Тп gives -26. Five tricks with all four aces reach -55, which
                            // fits in a byte.
                            Kol_Vz[Hod]=(byte) (Kol_Vz[Hod]-1);
                            if (Karta_Hod[1].equals("Тч") | Karta_Hod[2].equals("Тч") | Karta_Hod[3].equals("Тч") | Karta_Hod[4].equals("Тч")) Kol_Vz[Hod]=(byte) (Kol_Vz[Hod]-20);
                            if (Karta_Hod[1].equals("Тб") | Karta_Hod[2].equals("Тб") | Karta_Hod[3].equals("Тб") | Karta_Hod[4].equals("Тб")) Kol_Vz[Hod]=(byte) (Kol_Vz[Hod]-15);
                            if (Karta_Hod[1].equals("Тк") | Karta_Hod[2].equals("Тк") | Karta_Hod[3].equals("Тк") | Karta_Hod[4].equals("Тк")) Kol_Vz[Hod]=(byte) (Kol_Vz[Hod]-10);
                            if (Karta_Hod[1].equals("Тп") | Karta_Hod[2].equals("Тп") | Karta_Hod[3].equals("Тп") | Karta_Hod[4].equals("Тп")) Kol_Vz[Hod]=(byte) (Kol_Vz[Hod]-5);

                            // отображение взятки
                            for (byte i=1; i<=4; i++) BMIn=TabPlayers(BMIn,i, (Hod==i),Geld[i], Kh[i], Kol_Vz[i]);
                            // Trick n fills Bito[4n-3..4n], e.g. trick 2 uses slots 5 to 8.
                            for (byte i=1; i<=4; i++) Bito[(Num_h-1)*4+i]=Karta_Hod[i];
                            Num_h++;

                            BMIn=DrawButton(BMIn, xBtn7, yBtn7, xBtn7+KnopL, yBtn7+KnopH, "Ok", "", "", "red", 0, true);
                            return BMIn;
                        }
                    }

                    if ((XX==5)) {
                        byte An=0;
                        for(byte i=1; i<=4; i++) if (!Karta_Hod[i].equals("##")) An++;
                        if (An!=0) YY=0;
                        else { XX=Hod;   Number_Hod=1; YY=1;
                            if (Num_h==6){ XX=6; YY=1; }
                        }


                        if(!(((Number_Hod==1) & (XX==4)))|(XX==6)) this.invalidate();
                    }

                    try{Thread.sleep(3);}catch(InterruptedException ex){}
                    this.invalidate();
                    return BMIn;
                }}

            // конец пули: подсчёт очков
            if ((XX==6) & (YY>=1)){
                BMIn=Popup(BMIn);

                // All hands are drawn face up here.
                for (byte i=1; i<=4; i++) BMIn=DrawCards(BMIn, cards_i[i], true,TestOpenX, i, Kol_Cards[i]);
                for (byte i=1; i<=4; i++) BMIn=SayPlayers(BMIn, Names[i], "y",i);
                for (byte i=1; i<=4; i++) if (!Karta_Hod[i].equals("##")){
                    byte Wh=(byte) (HodWas+i-1); if (Wh==5) Wh=1; if (Wh==6) Wh=2; if (Wh==7) Wh=3;
                    BMIn=CARDS.Card_W(BMIn,Karta_Hod[i],ihod[Wh],jhod[Wh]);
                }


                BMIn=TablizaN1(BMIn);

                int Ig=1;
                byte Ig1=0;
                for (byte i=1; i<=4; i++) if (Kh[i]!=0){
                    Ig1++; Ig=i;
                }
                for (byte i=1; i<=4; i++) {
                    boolean B0=(Kh[i]==1);
                    // A seat that played but took no trick is charged 5 plus the values of the
                    // aces it held at the start of play. Holding Тч and Тк gives 5+20+10 = 35.
                    // This applies only when at least two seats played.
                    if ((Ig1>=2) & (Kol_Vz[i]==0) & B0) { Kol_Vz[i]=5;
                        if (WasTuzi[i][1]==1)   Kol_Vz[i]=(byte) (Kol_Vz[i]+20);
                        if (WasTuzi[i][2]==1)   Kol_Vz[i]=(byte) (Kol_Vz[i]+15);
                        if (WasTuzi[i][3]==1)   Kol_Vz[i]=(byte) (Kol_Vz[i]+10);
                        if (WasTuzi[i][4]==1)   Kol_Vz[i]=(byte) (Kol_Vz[i]+5);
                    }
                }
                if (Ig1>=2) for (byte i=1; i<=4; i++) {
                    Geld[i]=Geld[i]+Kol_Vz[i];}
                // A lone player gets -5, and the other seats get nothing.
                if (Ig1==1){ Kol_Vz[Ig]=-5;
                    Geld[Ig]=Geld[Ig]+Kol_Vz[Ig];}

                // The match ends once any seat's total reaches zero or below.
                boolean B2=(Geld[2]<=0) | (Geld[1]<=0) | (Geld[3]<=0) | (Geld[4]<=0);


                // Res compares the three computer totals with three times the seat 4 total. Totals
                // 10, 20 and 30 against 5 give 60-15 = 45. A Res below zero picks S_KoBads.
                Res=(Geld[1]+Geld[2]+Geld[3])-(Geld[4]*3);


                if (!B2 & (Kh[4]!=0)){
                    // A positive Kol_Vz[4] means points were added to seat 4 this bullet.
                    if (Kol_Vz[4]>0) Zv_Sound(S_KoBadX); else Zv_Sound(S_KoGutX);
                }
                if (B2) {if (Res<0) Zv_Sound(S_KoBads); else Zv_Sound(S_KoGood); }
                if (O_SoundW){ try{Thread.sleep(700);}catch(InterruptedException ex){} }

                SS=getString(getResources().getIdentifier("L_NextBullet_"+W_L,"string",getPackageName()));
                BMIn=DrawButton(BMIn, xBtn7, yBtn7, xBtn7+KnopL, yBtn7+KnopH,  SS, "", "", "red", 0, !B2);
                BMIn=DrawButton(BMIn, xBtn8, yBtn8, xBtn8+KnopL, yBtn8+KnopH, SS8, "", "", "red", 0, B2);

                BMIn=DrawBank(BMIn,0);
                BMIn=DrawKoz(BMIn,Koz);

                for (byte i=1; i<=4; i++) BMIn=TabPlayers(BMIn,i, (Hod==i),Geld[i], Kh[i], Kol_Vz[i]);

                // YY 2 marks the match as over. Then only Exit is enabled; otherwise only Next
                // bullet is.
                if (B2) YY=2; else YY=1;

                // вывод результата
                if (B2) {
                    Bitmap BMX=BitmapFactory.decodeResource(getResources(),R.drawable.ramkax);
                    c.drawBitmap(BMX, null, new Rect(Wi/2-P(120),Hi/2-P(78)+P(15),Wi/2+P(120),Hi/2+P(78)+P(15)),p);
                    BMIn=GAMES.MyWrite3D(BMIn,GetStr("L_Resul_",W_L), P(30), Color.BLUE,0,Wi,Hi/2-P(20)+P(15),(byte)4);
                    BMIn=GAMES.MyWrite3D(BMIn,Res+"", P(30), Color.RED,0,Wi,Hi/2+P(30)+P(15),(byte)4);
                }

                // показ карт, бывших на руках перед розыгрышем
                if (O_ShowEnd){
                    // cards_S always shows the 5 cards dealt before play.
                    for (byte i=1; i<=4; i++) BMIn=DrawCards(BMIn, cards_S[i],true ,true, i, (byte)5);
                }

                return BMIn;
            }
            return BMIn;
        }
    }
}
