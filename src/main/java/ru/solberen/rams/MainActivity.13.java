package ru.solberen.rams;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;

public class MainActivity extends Activity {

    // Номер языка в именах строковых ресурсов
    byte W_L = 0;

    /**
     * Holds the game state; player and card arrays are accessed from index 1, with index 0 unused.
     */
    public class GraphicsView extends View {

        // Кто сейчас ходит 1..4
        byte Hod;
        // Козырь текущей игры
        String Koz;
        // Координаты областей игроков для вывода (x1, y, x2)
        int[] Ka;
        int[] Kb;
        int[] Kc;
        // Масштаб графики
        float KK;
        // Карты игроков 1-4 - текст
        String[][] cards_i;
        // Карты игроков 1-4 - достоинство
        byte[][] cards_j;
        byte[][] cards_k;
        // Число карт на руках
        byte[] Kol_Cards;
        // Битые
        String[] Bito;
        // Код выводимого сообщения
        byte GLog;
        // Флаг по картам игрока 1-4 (карта на "Т" или козыри), считается в Sost
        byte[] Kh;
        // Нет козырей у игрока 1-4
        boolean[] NoKoz;
        // Цветовая тема
        byte O_BG;


        // Результат упорядочивания карт (Porydok)
        class TCards1 {
            public String[] CaI;
            public byte[] CaJ;
            public byte[] CaK;
            public byte KolC;
        }

        /**
         * Recomputes Kh for players 1..4. Kh is 1 for a card on "Т", or, for players 1 to 3 only,
         * for two or more trumps, or for exactly one trump while that player is Hod. Player 4 gets
         * 1 only through a card on "Т".
         */
        public void Sost() {
            // Сколько держу козырей
            int[] kolkoz = new int[5];

            // Копия карт игрока
            String[] dTemp = new String[6];
            int i;
            byte io;

            for (io = 1; io <= 4; io++) {

                // Reset first; each rule below can only raise it to 1.
                Kh[io] = 0;
                for (i = 1; i <= 5; i++) {
                    dTemp[i] = cards_i[io][i];
                }
                // Есть карта на "Т"
                for (i = 1; i <= 5; i++) {
                    // Every slot must hold a string of at least two characters; empty slots hold
                    // "##".
                    if (dTemp[i].substring(0, 1).equals("\u0422")) {
                        Kh[io] = 1;
                    }
                }
                kolkoz[io] = 0;
                for (i = 1; i <= 5; i++) {
                    // The second character is the suit.
                    if (dTemp[i].substring(1, 2).equals(Koz)) {
                        kolkoz[io]++;
                    }
                }
                // Два козыря и больше (кроме игрока 4)
                if ((io != 4) & (kolkoz[io] >= 2)) {
                    Kh[io] = 1;
                }
                // Один козырь у того, кто ходит (кроме игрока 4)
                if ((kolkoz[io] == 1 & io != 4) & (io == Hod)) {
                    Kh[io] = 1;
                }
            }
        }

        /**
         * True if any of slots 1..5 has suit LMast_Hod.
         */
        public boolean Is_Mast(String[] LookCrds, String LMast_Hod) {
            int i;
            boolean Result = false;
            for (i = 1; i <= 5; i++) {
                if ((LookCrds[i].substring(1, 2).equals(LMast_Hod))) {
                    Result = true;
                }
            }
            return Result;
        }

        /**
         * Returns the 1-based slot of the first exact match, or 0 when the card is absent; 0 is
         * never a card slot.
         */
        public byte Find_Card(String Card, String[] LookCrds) {
            byte Result = 0;
            int IkSoxx1;
            for (IkSoxx1 = 1; IkSoxx1 <= 5; IkSoxx1 += 1) {
                if (LookCrds[IkSoxx1].equals(Card)) {
                    Result = (byte) IkSoxx1;
                    return Result;
                }
            }
            return Result;
        }

        // Снос карт игрока Whe: Modes 0 - все карты, 1 - кроме козырей и карт на "Т",
        // 2 - ещё и младший козырь, если осталось пять карт
        public boolean Snos(byte Whe, byte Modes) {
            String Haha;
            byte isis;
            int i;
            // Modes 1 and 2 take this branch and Modes 0 the one below; any other value changes no
            // card and only re-sorts.
            if (((Modes >= 1))) {
                Haha = Koz;
                for (i = 1; i <= 4; i++) {
                    if (((!(cards_i[Whe][i].substring(1, 2).equals(Haha))) & (!cards_i[Whe][i].substring(0, 1).equals("\u0422")))) {
                        cards_i[Whe][i] = "##";
                        cards_j[Whe][i] = 99;
                        // The count drops once per discarded card, so the Modes 2 step below sees
                        // 5 only when nothing was discarded.
                        Kol_Cards[Whe] -= 1;
                    }
                }
                if (((Modes == 2) & (Kol_Cards[Whe] == 5))) {
                    // Ranks rise from 1 to 9, so the first trump found is the lowest one.
                    for (isis = 1; isis <= 9; isis++) {
                        for (i = 1; i <= 4; i++) {
                            Haha = cards_i[Whe][i].substring(1, 2);
                            if (((cards_j[Whe][i] == isis) & (Haha.equals(Koz)))) {
                                cards_i[Whe][i] = "##";
                                cards_j[Whe][i] = 99;
                                Kol_Cards[Whe] -= 1;
                                // Returns at once, so this path skips the Porydok re-sort below.
                                return true;
                            }
                        }
                    }
                }
            }
            if (Modes == 0) {
                for (i = 1; i <= 5; i++) {
                    cards_i[Whe][i] = "##";
                    cards_j[Whe][i] = 99;
                }
                Kol_Cards[Whe] = 0;
            }

            TCards1 CC = new TCards1();
            CC.CaI = new String[6];
            CC.CaJ = new byte[6];
            CC.CaK = new byte[6];
            CC.KolC = 0;

            // Re-sorts the hand; the result then overwrites all five slots and Kol_Cards.
            CC = Porydok(cards_i[Whe], cards_j[Whe], cards_k[Whe], (byte) 0, (byte) 1, Koz);

            for (i = 1; i <= 5; i++) {
                cards_i[Whe][i] = CC.CaI[i];
                cards_j[Whe][i] = CC.CaJ[i];
                cards_k[Whe][i] = CC.CaK[i];
                Kol_Cards[Whe] = CC.KolC;
            }

            return true;
        }

        /**
         * Gets a slot from Hod_Alls, then enforces the rules. A lead must name a live card. A
         * later card must follow suit when possible, otherwise trump when possible.
         */
        public byte Hod_AllsS(byte LWho, byte LNumber_Hod, byte LNum_h, String LMast_Hod, String[] LKarta_Hod, byte[] LDost_Hod,
                              String[] CardsI, byte[] CardsJ, String[] LBito, String LKoz, byte LKh, byte LSkolko_Ost, byte LWho_Posl) {
            byte i = Hod_Alls(LWho, LNumber_Hod, LNum_h, LMast_Hod, LKarta_Hod, LDost_Hod,
                    CardsI, CardsJ, LBito, LKoz, LKh, LSkolko_Ost, LWho_Posl);
            boolean B;
            byte j, k;


            // Первый ход: номер вне карт на руках - ходим первой картой
            if (LNumber_Hod == 1) {
                k = 0;
                for (j = 1; j <= 5; j++) {
                    if (!(CardsI[j].equals("##")))
                        k++;
                }
                // A result of 10 from Hod_Alls exceeds any count of five slots, so such a lead
                // falls back to slot 1.
                if (((i > k) | (i == 0))) {
                    i = 1;
                }
            }

            // Проверка, что выбранной картой можно ходить
            if (LNumber_Hod >= 2) {
                B = false;

                // Карта не выбрана
                if (i == 0) {
                    B = true;
                }
                // Карта не в масть хода, а масть есть
                if ((!B) && (!CardsI[i].substring(1, 2).equals(LMast_Hod)) & (Is_Mast(CardsI, LMast_Hod)))
                    B = true;
                // Карта не в масть и не козырь, а козырь есть
                if ((!B) && (!CardsI[i].substring(1, 2).equals(LMast_Hod)) & (!CardsI[i].substring(1, 2).equals(LKoz)) & (Is_Mast(CardsI, LKoz)))
                    B = true;

                // Замена на младшую допустимую карту
                if (B) {
                    // Lowest card of the lead suit, else lowest trump, else slot 1 when the hand
                    // has neither.
                    if (Is_Mast(CardsI, LMast_Hod)) {
                        i = Find_Small_Mast(CardsI, CardsJ, LMast_Hod);
                    } else if ((!Is_Mast(CardsI, LMast_Hod)) & (Is_Mast(CardsI, LKoz))) {
                        i = Find_Small_Mast(CardsI, CardsJ, LKoz);
                    } else {
                        i = 1;
                    }
                }
            }

            return i;

        }

        /**
         * Returns a slot 1..5 for player LWho, 10 when LKh is 0, or 0 when no rule matches.
         * LNumber_Hod 1 is a lead; 2 and above answer the cards in LKarta_Hod.
         */
        public byte Hod_Alls(byte LWho, byte LNumber_Hod, byte LNum_h, String LMast_Hod, String[] LKarta_Hod, byte[] LDost_Hod,
                             String[] LCards, byte[] LCardsj, String[] LBito, String LKoz, byte LKh, byte LSkolko_Ost, byte LWho_Posl) {
            byte Result;
            byte iii;
            byte iu;
            boolean OstK;

            Result = 0;

            if ((LKh == 0)) {
                // 10 lies outside slots 1..5 and means no choice was made; on a lead Hod_AllsS
                // turns it into slot 1.
                Result = 10;
            } else {
                if ((LNumber_Hod == 1)) {
                    // Сколько козырей на руках и в битых
                    iii = 0;

                    for (byte i2 = 1; i2 <= 5; i2++) {
                        if (LCards[i2].substring(1, 2).equals(LKoz)) {
                            iii += 1;
                        }
                    }

                    // Bito is read at indexes 1 to 21, so it needs at least 22 entries.
                    for (iu = 1; iu <= 21; iu++) {
                        if (Bito[iu].substring(1, 2).equals(LKoz)) {
                            iii += 1;
                        }
                    }

                    // Если все козыри вышли
                    OstK = iii != 9;

                    // Если у остальных игроков козырей нет
                    if ((LWho == 1)) {
                        // OstK is also false when the three other players are all marked NoKoz.
                        if ((NoKoz[2] & NoKoz[3] & NoKoz[4])) {
                            OstK = false;
                        }
                    }
                    if ((LWho == 2)) {
                        if ((NoKoz[1] & NoKoz[3] & NoKoz[4])) {
                            OstK = false;
                        }
                    }
                    if ((LWho == 3)) {
                        if ((NoKoz[1] & NoKoz[2] & NoKoz[4])) {
                            OstK = false;
                        }
                    }
                    if ((LWho == 4)) {
                        if ((NoKoz[1] & NoKoz[2] & NoKoz[3])) {
                            OstK = false;
                        }
                    }

                    // Есть старший козырь, а козыри ещё у других - ходим старшим козырем
                    if ((Est_Star(LCards, LCardsj, LBito, LKoz) & OstK)) {
                        Result = Find_Big_Koz(LCards, LCardsj, LKoz);
                        return Result;
                    }

                    // Сколько карт на "Т" и козырей
                    iii = 0;
                    // Counts only slots 1..Kol_Cards[LWho], so live cards must fill the front
                    // slots, with "##" after them.
                    for (iu = 1; iu <= Kol_Cards[LWho]; iu++) {
                        if (((LCards[iu].substring(0, 1).equals("\u0422")) | (LCards[iu].substring(1, 2).equals(LKoz)))) {
                            iii += 1;
                        }
                    }

                    // Все карты такие - ходим последней
                    if ((iii == Kol_Cards[LWho])) {
                        Result = iii;
                        return Result;
                    }

                    // Нет козырей - ходим последней картой
                    if ((!Est_Koz(LCards, LKoz, 5))) {
                        // With no trump in hand, the lead is the last live card.
                        Result = Kol_Cards[LWho];
                        return Result;
                    }

                    // Карта на "Т" в масти первой карты
                    Result = 0;
                    // The loop continues after a match, so the last qualifying slot wins, e.g.
                    // matches at 2 and 4 give 4.
                    for (iu = 2; iu <= Kol_Cards[LWho]; iu++) {
                        if (((LCards[iu].substring(1, 2).equals(LCards[1].substring(1, 2))) & (LCards[iu].substring(0, 1).equals("\u0422")))) {
                            Result = iu;
                        }
                    }
                    if ((Result != 0)) {
                        return Result;
                    }

                    Result = 1;
                } else if ((LNumber_Hod >= 2)) {

                    // Последним бил я сам
                    if ((LWho_Posl == LWho)) {
                        // Ходят козырем, мой козырь старше - кладем младший из бьющих
                        if ((LMast_Hod.equals(LKoz)) & (Est_Koz(LCards, LKoz, 5)) & (Find_Big_Dost_Mast(LCards, LCardsj, LKoz, 5) > Find_Big_Dost_Mast(LKarta_Hod, LDost_Hod, LKoz, 4))) {
                            // Searches upward from the top rank on the table and returns the first
                            // trump found, the lowest one not below it; e.g. table top 5 and hand
                            // trumps 7 and 9 give the 7.
                            for (iii = Find_Big_Dost_Mast(LKarta_Hod, LDost_Hod, LKoz, 4); iii <= 9; iii++) {
                                for (iu = 1; iu <= 5; iu++) {
                                    if ((LCards[iu].substring(1, 2).equals(LKoz)) & (LCardsj[iu] == iii)) {
                                        Result = iu;
                                        return Result;
                                    }
                                }
                            }
                        }

                        // Ходят козырем, мой козырь младше
                        if ((LMast_Hod.equals(LKoz)) & (Est_Koz(LCards, LKoz, 5) & (Find_Big_Dost_Mast(LCards, LCardsj, LKoz, 5) < Find_Big_Dost_Mast(LKarta_Hod, LDost_Hod, LKoz, 4)))) {
                            // These conditions join with &, which evaluates both sides, so every
                            // helper call in a condition runs even when an earlier part is already
                            // false.
                            Result = Find_Small_Koz(LCards, LCardsj, LKoz);
                            return Result;
                        }

                        // Ходят козырем, а у меня его нет
                        if ((LMast_Hod.equals(LKoz)) & (!Est_Koz(LCards, LKoz, 5))) {
                            Result = Find_Small_NoKoz(LCards, LCardsj, LKoz);
                            return Result;
                        }

                        // Ходят не козырем, козырем не били, моя масть старше и есть карта на "Т"
                        if (((!LMast_Hod.equals(LKoz)) & (!Est_Koz(LKarta_Hod, LKoz, 4))) & (Est_MastHod(LCards, LMast_Hod) & (Find_Big_Dost_Mast(LCards, LCardsj, LMast_Hod, 5) > Find_Big_Dost_Mast(LKarta_Hod, LDost_Hod, LMast_Hod, 4))) & (Is_Card("\u0422" + LMast_Hod, LCards))) {
                            Result = Find_Card("\u0422" + LMast_Hod, LCards);
                            return Result;
                        }

                        // Ходят не козырем, козырем не били, моя масть старше, карты на "Т" нет - кладем младшую из бьющих
                        if (((!LMast_Hod.equals(LKoz)) & (!Est_Koz(LKarta_Hod, LKoz, 4))) & (Est_MastHod(LCards, LMast_Hod) & (Find_Big_Dost_Mast(LCards, LCardsj, LMast_Hod, 5) > Find_Big_Dost_Mast(LKarta_Hod, LDost_Hod, LMast_Hod, 4))) & !(Is_Card("\u0422" + LMast_Hod, LCards))) {
                            for (iii = Find_Big_Dost_Mast(LKarta_Hod, LDost_Hod, LMast_Hod, 4); iii <= 9; iii++) {
                                for (iu = 1; iu <= 5; iu++) {
                                    if ((LCards[iu].substring(1, 2).equals(LMast_Hod)) & (LCardsj[iu] == iii)) {
                                        Result = iu;
                                        return Result;
                                    }
                                }
                            }
                        }

                        // Ходят не козырем, козырем не били, моя масть младше
                        if (((!LMast_Hod.equals(LKoz)) & (!Est_Koz(LKarta_Hod, LKoz, 4))) & (Est_MastHod(LCards, LMast_Hod) & (Find_Big_Dost_Mast(LCards, LCardsj, LMast_Hod, 5) < Find_Big_Dost_Mast(LKarta_Hod, LDost_Hod, LMast_Hod, 4)))) {
                            Result = Find_Small_Mast(LCards, LCardsj, LMast_Hod);
                            return Result;
                        }

                        // Ходят не козырем, козырем не били, масти у меня нет, а козырь есть
                        if (((!LMast_Hod.equals(LKoz)) & (!Est_Koz(LKarta_Hod, LKoz, 4))) & ((!Est_MastHod(LCards, LMast_Hod)) & (Est_Koz(LCards, LKoz, 5)))) {
                            Result = Find_Small_Koz(LCards, LCardsj, LKoz);
                            return Result;
                        }

                        // Ходят не козырем, били козырем, а масть у меня есть
                        if (((!LMast_Hod.equals(LKoz)) & Est_Koz(LKarta_Hod, LKoz, 4)) & Est_MastHod(LCards, LMast_Hod)) {
                            Result = Find_Small_Mast(LCards, LCardsj, LMast_Hod);
                            return Result;
                        }

                        // Ходят не козырем, били козырем, масти нет, мой козырь старше - кладем младший из бьющих
                        if (((!LMast_Hod.equals(LKoz)) & Est_Koz(LKarta_Hod, LKoz, 4)) & ((!Est_MastHod(LCards, LMast_Hod)) & (Est_Koz(LCards, LKoz, 5))) & (Find_Big_Dost_Mast(LCards, LCardsj, LKoz, 5) > Find_Big_Dost_Mast(LKarta_Hod, LDost_Hod, LKoz, 4))) {
                            for (iii = Find_Big_Dost_Mast(LKarta_Hod, LDost_Hod, LKoz, 4); iii <= 9; iii++) {
                                for (iu = 1; iu <= 5; iu++) {
                                    if (((LCards[iu].substring(1, 2).equals(LKoz)) & (LCardsj[iu] == iii))) {
                                        Result = iu;
                                        return Result;
                                    }
                                }
                            }
                        }

                        // Ходят не козырем, били козырем, масти нет, мой козырь младше
                        if (((!LMast_Hod.equals(LKoz)) & Est_Koz(LKarta_Hod, LKoz, 4)) & ((!Est_MastHod(LCards, LMast_Hod)) & (Est_Koz(LCards, LKoz, 5))) & (Find_Big_Dost_Mast(LCards, LCardsj, LKoz, 5) < Find_Big_Dost_Mast(LKarta_Hod, LDost_Hod, LKoz, 4))) {
                            int u = Find_Small_Koz(LCards, LCardsj, LKoz);
                            Result = (byte) u;
                            return Result;
                        }

                        // Нет ни масти, ни козыря
                        if ((!(Est_MastHod(LCards, LMast_Hod)) & (!(Est_Koz(LCards, LKoz, 5))))) {
                            Result = Find_Small_NoKoz(LCards, LCardsj, LKoz);
                            return Result;
                        }
                    }


                    // Последним бил другой игрок
                    if (((LWho_Posl != LWho))) {
                        // Ходят козырем, мой козырь старше
                        if ((LMast_Hod.equals(LKoz)) & (Est_Koz(LCards, LKoz, 5)) & (Find_Big_Dost_Mast(LCards, LCardsj, LKoz, 5) > Find_Big_Dost_Mast(LKarta_Hod, LDost_Hod, LKoz, 4))) {
                            Result = Find_Big_Koz(LCards, LCardsj, LKoz);
                            return Result;
                        }

                        // Ходят козырем, мой козырь младше
                        if ((LMast_Hod.equals(LKoz)) & (Est_Koz(LCards, LKoz, 5)) & (Find_Big_Dost_Mast(LCards, LCardsj, LKoz, 5) < Find_Big_Dost_Mast(LKarta_Hod, LDost_Hod, LKoz, 4))) {
                            Result = Find_Small_Koz(LCards, LCardsj, LKoz);
                            return Result;
                        }

                        // Ходят козырем, а у меня его нет
                        if ((LMast_Hod.equals(LKoz)) & (!Est_Koz(LCards, LKoz, 5))) {
                            Result = Find_Small_NoKoz(LCards, LCardsj, LKoz);
                            return Result;
                        }

                        // Ходят не козырем, козырем не били, моя масть старше - кладем старшую
                        if (((!LMast_Hod.equals(LKoz)) & (!Est_Koz(LKarta_Hod, LKoz, 4))) & ((Est_MastHod(LCards, LMast_Hod)) & (Find_Big_Dost_Mast(LCards, LCardsj, LMast_Hod, 5) > Find_Big_Dost_Mast(LKarta_Hod, LDost_Hod, LMast_Hod, 4)))) {
                            // Ranks are scanned from 9 down, so the highest card of the lead suit
                            // in hand is returned.
                            for (iii = 9; iii >= 1; iii--) {
                                for (iu = 1; iu <= 5; iu++) {
                                    if (((LCards[iu].substring(1, 2).equals(LMast_Hod)) & (LCardsj[iu] == iii))) {
                                        Result = iu;
                                        return Result;
                                    }
                                }
                            }
                        }

                        // Ходят не козырем, козырем не били, моя масть младше
                        if (((!LMast_Hod.equals(LKoz)) & (!Est_Koz(LKarta_Hod, LKoz, 4))) & ((Est_MastHod(LCards, LMast_Hod)) & (Find_Big_Dost_Mast(LCards, LCardsj, LMast_Hod, 5) < Find_Big_Dost_Mast(LKarta_Hod, LDost_Hod, LMast_Hod, 4)))) {
                            Result = Find_Small_Mast(LCards, LCardsj, LMast_Hod);
                            return Result;
                        }

                        // Ходят не козырем, козырем не били, масти нет, а козырь есть
                        if (((!LMast_Hod.equals(LKoz)) & (!Est_Koz(LKarta_Hod, LKoz, 4))) & ((!Est_MastHod(LCards, LMast_Hod)) & (Est_Koz(LCards, LKoz, 5)))) {
                            Result = Find_Big_Koz(LCards, LCardsj, LKoz);
                            return Result;
                        }

                        // Ходят не козырем, били козырем, а масть у меня есть
                        if ((!LMast_Hod.equals(LKoz)) & Est_Koz(LKarta_Hod, LKoz, 4) & (Est_MastHod(LCards, LMast_Hod))) {
                            Result = Find_Small_Mast(LCards, LCardsj, LMast_Hod);
                            return Result;
                        }

                        // Ходят не козырем, били козырем, масти нет, мой козырь старше
                        if ((((!LMast_Hod.equals(LKoz)) & (Est_Koz(LKarta_Hod, LKoz, 4))) & (!Est_MastHod(LCards, LMast_Hod)) & (Est_Koz(LCards, LKoz, 5))) & (Find_Big_Dost_Mast(LCards, LCardsj, LKoz, 5) > Find_Big_Dost_Mast(LKarta_Hod, LDost_Hod, LKoz, 4))) {
                            Result = Find_Big_Koz(LCards, LCardsj, LKoz);
                            return Result;
                        }

                        // Ходят не козырем, били козырем, масти нет, мой козырь младше
                        if (((!LMast_Hod.equals(LKoz)) & (Est_Koz(LKarta_Hod, LKoz, 4))) & (!Est_MastHod(LCards, LMast_Hod)) & (Est_Koz(LCards, LKoz, 5)) & (Find_Big_Dost_Mast(LCards, LCardsj, LKoz, 5) < Find_Big_Dost_Mast(LKarta_Hod, LDost_Hod, LKoz, 4))) {
                            Result = Find_Small_Koz(LCards, LCardsj, LKoz);
                            return Result;
                        }

                        // Нет ни масти, ни козыря
                        if (((!(Est_MastHod(LCards, LMast_Hod))) & (!(Est_Koz(LCards, LKoz, 5))))) {
                            Result = Find_Small_NoKoz(LCards, LCardsj, LKoz);
                            return Result;
                        }
                    }


                }

            }

            // If my best rank equals the best on the table, neither the > nor the < branch matches
            // and Result can stay 0; Hod_AllsS then replaces 0 with the lowest legal card.
            return Result;
        }


        // Вывод сообщения по коду GLog: тень и текст со сдвигом на 1
        public Bitmap DrawErMan(Bitmap BMIn) {

            // GLog values other than 3 to 7 leave S empty.
            String S = "";
            if (GLog == 3) {
                // The resource name is a key plus the language number, e.g. "L_Err1_0" when W_L is
                // 0. getIdentifier gives 0 for an unknown name, and getString(0) then throws
                // Resources.NotFoundException.
                S = getString(getResources().getIdentifier("L_Err1_" + W_L, "string", getPackageName()));
            }
            if (GLog == 4) {
                S = getString(getResources().getIdentifier("L_Err2_" + W_L, "string", getPackageName()));
            }
            if (GLog == 5) {
                S = getString(getResources().getIdentifier("L_Err4_" + W_L, "string", getPackageName()));
            }
            if (GLog == 6) {
                S = getString(getResources().getIdentifier("L_RamsTuz_" + W_L, "string", getPackageName()));
            }
            if (GLog == 7) {
                S = getString(getResources().getIdentifier("L_RSnos1_" + W_L, "string", getPackageName()));
            }

            // O_BG 1..7 picks a dark shade for the shadow pass; any other value keeps red for both
            // passes.
            int MyColor = Color.RED;
            if (O_BG == 1) {
                MyColor = Color.argb(255, 70, 0, 0);
            }
            if (O_BG == 2) {
                MyColor = Color.argb(255, 0, 70, 0);
            }
            if (O_BG == 3) {
                MyColor = Color.argb(255, 140, 70, 35);
            }
            if (O_BG == 4) {
                MyColor = Color.argb(255, 70, 70, 0);
            }
            if (O_BG == 5) {
                MyColor = Color.argb(255, 0, 70, 70);
            }
            if (O_BG == 6) {
                MyColor = Color.argb(255, 0, 0, 70);
            }
            if (O_BG == 7) {
                MyColor = Color.argb(255, 70, 0, 70);
            }


            // Text size is 16*KK and the text sits 60*KK above Kb[4]; with KK = 1.5 these are 24
            // and 90.
            BMIn = MyWrite(BMIn, S, (int) (16 * KK), MyColor, Ka[4], Kc[4], Kb[4] - (int) (60 * KK), (byte) 1);

            if (O_BG == 1) {
                MyColor = Color.argb(255, 220, 0, 0);
            }
            if (O_BG == 2) {
                MyColor = Color.argb(255, 0, 220, 0);
            }
            if (O_BG == 3) {
                MyColor = Color.argb(255, 255, 128, 64);
            }
            if (O_BG == 4) {
                MyColor = Color.argb(255, 220, 220, 0);
            }
            if (O_BG == 5) {
                MyColor = Color.argb(255, 0, 220, 220);
            }
            if (O_BG == 6) {
                MyColor = Color.argb(255, 0, 150, 220);
            }
            if (O_BG == 7) {
                MyColor = Color.argb(255, 220, 0, 220);
            }
            // Drawn after the shadow and one pixel further along each coordinate, so the bright
            // text lies over its dark copy.
            BMIn = MyWrite(BMIn, S, (int) (16 * KK), MyColor, Ka[4] + 1, Kc[4] + 1, Kb[4] - (int) (60 * KK) + 1, (byte) 1);

            return BMIn;
        }

    }


}
