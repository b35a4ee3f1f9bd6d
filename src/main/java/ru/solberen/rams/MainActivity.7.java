package ru.solberen.rams;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.view.View;

import ru.solberen.units.CARDS;

public class MainActivity extends Activity {

	public class GraphicsView extends View {

		private Paint paint;
		byte MaxDostE = 9; // Вариантов достоинств
		byte MaxCardsHand = 5; // Максимальное количество на руках
		int[] Ka; // Левые границы областей стола
		int[] Kb; // Верхние границы областей стола
		int[] Kc; // Правые границы областей стола
		int WCard; // Ширина карты
		String[] d;
		byte[] e;
		byte[] q;

		/**
		 * Result of Porydok: parallel 1-based arrays of name, rank and extra byte, with KolC
		 * filled entries.
		 */
		class TCards1 {
			public String CaI[]; // array of String
			public byte CaJ[]; // array of Byte
			public byte CaK[]; // array of Byte
			public byte KolC; // Byte
		}

		/**
		 * Shuffles a 36-card deck into d, e and q at indices 1..36, so each must be allocated with
		 * length at least 37. Card value v gets rank (v-1)/4+1 in e and suit by (v-1)%4 in the
		 * order ч, б, к, п; for example v=14 gives "9б" with rank 4.
		 */
		void b1() {
			int SkolkoC = 36;

			int[] draw = new int[2 * SkolkoC + 1];
			int[] drawn = new int[2 * SkolkoC + 1];

			int pos;

			for (pos = 1; pos <= SkolkoC; pos++) {

				draw[pos] = 0;
			}

			pos = SkolkoC + 1;
			while (pos <= 2 * SkolkoC) {
				// Math.random() is below 1, so the cast yields 1..36.
				draw[pos] = (int) (Math.random() * SkolkoC + 1);
				// Accepts a value only if it differs from the 36 slots before it. Slots 1..36 hold
				// 0, which a draw (1..36) never equals, so the window covers every earlier draw
				// and the result is a permutation of 1..36. On a repeat pos stays put and the draw
				// is retried.
				if (!(draw[pos] == draw[pos - 1]
						| draw[pos] == draw[pos - 2]
						| draw[pos] == draw[pos - 3]
						| draw[pos] == draw[pos - 4]
						| draw[pos] == draw[pos - 5]
						| draw[pos] == draw[pos - 6]
						| draw[pos] == draw[pos - 7]
						| draw[pos] == draw[pos - 8]
						| draw[pos] == draw[pos - 9]
						| draw[pos] == draw[pos - 10]
						| draw[pos] == draw[pos - 11]
						| draw[pos] == draw[pos - 12]
						| draw[pos] == draw[pos - 13]
						| draw[pos] == draw[pos - 14]
						| draw[pos] == draw[pos - 15]
						| draw[pos] == draw[pos - 16]
						| draw[pos] == draw[pos - 17]
						| draw[pos] == draw[pos - 18]
						| draw[pos] == draw[pos - 19]
						| draw[pos] == draw[pos - 20]
						| draw[pos] == draw[pos - 21]
						| draw[pos] == draw[pos - 22]
						| draw[pos] == draw[pos - 23]
						| draw[pos] == draw[pos - 24]
						| draw[pos] == draw[pos - 25]
						| draw[pos] == draw[pos - 26]
						| draw[pos] == draw[pos - 27]
						| draw[pos] == draw[pos - 28]
						| draw[pos] == draw[pos - 29]
						| draw[pos] == draw[pos - 30]
						| draw[pos] == draw[pos - 31]
						| draw[pos] == draw[pos - 32]
						| draw[pos] == draw[pos - 33]
						| draw[pos] == draw[pos - 34] | draw[pos] == draw[pos - 35]
						| draw[pos] == draw[pos - 36])) {
					drawn[pos] = draw[pos];
					pos++;
				}

			}

			// Перенос второй "колоды" в первую
			for (pos = 1; pos <= SkolkoC; pos++) {
				draw[pos] = drawn[pos + SkolkoC];
			}

			for (pos = 1; pos <= SkolkoC; pos++) {
				// В зависимости от диапазона присваиваем масть и достоинство
				// 6чп
				if (draw[pos] == (0 * 4 + 1)) {
					d[pos] = "6ч";
					e[pos] = 1;
					q[pos] = 0;
				}
				if (draw[pos] == (0 * 4 + 2)) {
					d[pos] = "6б";
					e[pos] = 1;
					q[pos] = 0;
				}
				if (draw[pos] == (0 * 4 + 3)) {
					d[pos] = "6к";
					e[pos] = 1;
					q[pos] = 0;
				}
				if (draw[pos] == (0 * 4 + 4)) {
					d[pos] = "6п";
					e[pos] = 1;
					q[pos] = 0;
				}
				// ------------------------
				// 7чп
				if (draw[pos] == (1 * 4 + 1)) {
					d[pos] = "7ч";
					e[pos] = 2;
					q[pos] = 0;
				}
				if (draw[pos] == (1 * 4 + 2)) {
					d[pos] = "7б";
					e[pos] = 2;
					q[pos] = 0;
				}
				if (draw[pos] == (1 * 4 + 3)) {
					d[pos] = "7к";
					e[pos] = 2;
					q[pos] = 0;
				}
				if (draw[pos] == (1 * 4 + 4)) {
					d[pos] = "7п";
					e[pos] = 2;
					q[pos] = 0;
				}
				// ------------------------
				// 8чп
				if (draw[pos] == (2 * 4 + 1)) {
					d[pos] = "8ч";
					e[pos] = 3;
					q[pos] = 0;
				}
				if (draw[pos] == (2 * 4 + 2)) {
					d[pos] = "8б";
					e[pos] = 3;
					q[pos] = 0;
				}
				if (draw[pos] == (2 * 4 + 3)) {
					d[pos] = "8к";
					e[pos] = 3;
					q[pos] = 0;
				}
				if (draw[pos] == (2 * 4 + 4)) {
					d[pos] = "8п";
					e[pos] = 3;
					q[pos] = 0;
				}
				// ------------------------
				// 9чп
				if (draw[pos] == (3 * 4 + 1)) {
					d[pos] = "9ч";
					e[pos] = 4;
					q[pos] = 0;
				}
				if (draw[pos] == (3 * 4 + 2)) {
					d[pos] = "9б";
					e[pos] = 4;
					q[pos] = 0;
				}
				if (draw[pos] == (3 * 4 + 3)) {
					d[pos] = "9к";
					e[pos] = 4;
					q[pos] = 0;
				}
				if (draw[pos] == (3 * 4 + 4)) {
					d[pos] = "9п";
					e[pos] = 4;
					q[pos] = 0;
				}
				// ------------------------
				// 10чп
				if (draw[pos] == (4 * 4 + 1)) {
					// Ten is written as "1" so every card name stays two characters; substring(1,
					// 2) elsewhere reads the suit from the second character.
					d[pos] = "1ч";
					e[pos] = 5;
					q[pos] = 0;
				}
				if (draw[pos] == (4 * 4 + 2)) {
					d[pos] = "1б";
					e[pos] = 5;
					q[pos] = 0;
				}
				if (draw[pos] == (4 * 4 + 3)) {
					d[pos] = "1к";
					e[pos] = 5;
					q[pos] = 0;
				}
				if (draw[pos] == (4 * 4 + 4)) {
					d[pos] = "1п";
					e[pos] = 5;
					q[pos] = 0;
				}
				// ------------------------
				// Вчп
				if (draw[pos] == (5 * 4 + 1)) {
					d[pos] = "Вч";
					e[pos] = 6;
					q[pos] = 0;
				}
				if (draw[pos] == (5 * 4 + 2)) {
					d[pos] = "Вб";
					e[pos] = 6;
					q[pos] = 0;
				}
				if (draw[pos] == (5 * 4 + 3)) {
					d[pos] = "Вк";
					e[pos] = 6;
					q[pos] = 0;
				}
				if (draw[pos] == (5 * 4 + 4)) {
					d[pos] = "Вп";
					e[pos] = 6;
					q[pos] = 0;
				}
				// ---------------------
				// Дчп
				if (draw[pos] == (6 * 4 + 1)) {
					d[pos] = "Дч";
					e[pos] = 7;
					q[pos] = 0;
				}
				if (draw[pos] == (6 * 4 + 2)) {
					d[pos] = "Дб";
					e[pos] = 7;
					q[pos] = 0;
				}
				if (draw[pos] == (6 * 4 + 3)) {
					d[pos] = "Дк";
					e[pos] = 7;
					q[pos] = 0;
				}
				if (draw[pos] == (6 * 4 + 4)) {
					d[pos] = "Дп";
					e[pos] = 7;
					q[pos] = 0;
				}
				// ---------------------
				// Кчп
				if (draw[pos] == (7 * 4 + 1)) {
					d[pos] = "Кч";
					e[pos] = 8;
					q[pos] = 0;
				}
				if (draw[pos] == (7 * 4 + 2)) {
					d[pos] = "Кб";
					e[pos] = 8;
					q[pos] = 0;
				}
				if (draw[pos] == (7 * 4 + 3)) {
					d[pos] = "Кк";
					e[pos] = 8;
					q[pos] = 0;
				}
				if (draw[pos] == (7 * 4 + 4)) {
					d[pos] = "Кп";
					e[pos] = 8;
					q[pos] = 0;
				}
				// --------------------
				// Тчп
				if (draw[pos] == (8 * 4 + 1)) {
					d[pos] = "Тч";
					e[pos] = 9;
					q[pos] = 0;
				}
				if (draw[pos] == (8 * 4 + 2)) {
					d[pos] = "Тб";
					e[pos] = 9;
					q[pos] = 0;
				}
				if (draw[pos] == (8 * 4 + 3)) {
					d[pos] = "Тк";
					e[pos] = 9;
					q[pos] = 0;
				}
				if (draw[pos] == (8 * 4 + 4)) {
					d[pos] = "Тп";
					e[pos] = 9;
					q[pos] = 0;
				}

			}

		}

		/**
		 * Sorts the hand held at indices 1..MaxCardsHand; every name must have at least two
		 * characters, with "##" and rank 99 for empty slots. Result arrays are 1-based and padded
		 * with "##" up to MaxCardsHand. Any other Kak returns null names and KolC 0.
		 */
		public TCards1 Porydok(String[] CardsPl, byte[] DostPl,
				byte[] DostPlq, byte Chi, byte Kak, String LKoz) {
			// Kak=1: сначала некозырные, затем козырные карты по достоинству
			// Kak=2..4: по мастям в заданном порядке, внутри масти по достоинству
			TCards1 Cards1 = new TCards1();
			Cards1.CaI = new String[37];
			Cards1.CaJ = new byte[37];
			Cards1.CaK = new byte[37];
			Cards1.KolC = 0;
			String[] d_hlp = new String[65];
			byte[] e_hlp = new byte[65];
			byte[] q_hlp = new byte[65];

			int mm1, mm2, mm3;
			// ----Вариант1-----
			if (Kak == 1) {
				mm3 = 1;
				for (mm2 = 1; mm2 <= MaxDostE; mm2++) {
					for (mm1 = 1; mm1 <= MaxCardsHand; mm1++) {
						// Empty slots never match because their rank 99 is outside 1..MaxDostE.
						if ((!CardsPl[mm1].substring(1, 2).equals(LKoz)) & (DostPl[mm1] == mm2)) {
							d_hlp[mm3] = CardsPl[mm1];
							e_hlp[mm3] = DostPl[mm1];
							q_hlp[mm3] = DostPlq[mm1];
							mm3++;
						}
					}
				}
				for (mm2 = 1; mm2 <= MaxDostE; mm2++) {
					for (mm1 = 1; mm1 <= MaxCardsHand; mm1++) {
						if ((CardsPl[mm1].substring(1, 2).equals(LKoz)) & (DostPl[mm1] == mm2)) {
							d_hlp[mm3] = CardsPl[mm1];
							e_hlp[mm3] = DostPl[mm1];
							q_hlp[mm3] = DostPlq[mm1];
							mm3++;
						}
					}
				}
				for (mm1 = mm3; mm1 <= MaxCardsHand; mm1++) {
					d_hlp[mm1] = "##";
					e_hlp[mm1] = 99;
					q_hlp[mm1] = 0;
				}
				for (mm1 = 1; mm1 <= MaxCardsHand; mm1++) {
					Cards1.CaI[mm1] = d_hlp[mm1];
					Cards1.CaJ[mm1] = e_hlp[mm1];
					Cards1.CaK[mm1] = q_hlp[mm1];
				}
				// Количество карт - до первой пустой позиции
				boolean flag = false;
				// Variant 1 packs cards from index 1, so the first "##" marks the count.
				for (mm1 = 1; mm1 <= MaxCardsHand; mm1++) {
					if (Cards1.CaI[mm1].equals("##")) {
						Cards1.KolC = (byte) (mm1 - 1);
						flag = true;
						break;
					}
				}
				if (!flag) {
					Cards1.KolC = MaxCardsHand;
				}
			}
			// ---Вариант2----
			if (Kak == 2) { // Порядок мастей зависит от козыря
				String maa = "чкбп";
				// The trump suit is always placed last; with no trump ("#") the order is the same
				// as for п.
				if (LKoz.equals("#")) {
					maa = "чкбп";
				}
				if (LKoz.equals("п")) {
					maa = "чкбп";
				}
				if (LKoz.equals("к")) {
					maa = "чпбк";
				}
				if (LKoz.equals("б")) {
					maa = "кчпб";
				}
				if (LKoz.equals("ч")) {
					maa = "кбпч";
				}
				byte n_n = 1;
				for (mm3 = 1; mm3 <= 4; mm3++) {
					for (mm2 = 1; mm2 <= MaxDostE; mm2++) {
						for (mm1 = 1; mm1 <= MaxCardsHand; mm1++) {
							boolean equals = CardsPl[mm1].substring(1, 2)
									.equals(maa.substring(mm3 - 1, mm3));
							if (DostPl[mm1] == mm2 & equals) {
								d_hlp[n_n] = CardsPl[mm1];
								e_hlp[n_n] = DostPl[mm1];
								q_hlp[n_n] = DostPlq[mm1];
								// Variants 2 to 4 overwrite each taken card with "##"/99/99 in the
								// caller's arrays, so the input hand is emptied by the call. Cards
								// whose suit is not in maa stay in place and are left out of the
								// result.
								CardsPl[mm1] = "##";
								DostPl[mm1] = 99;
								DostPlq[mm1] = 99;
								n_n++;
							}
						}
					}
				}
				Cards1.KolC = (byte) (n_n - 1);
				for (mm3 = 1; mm3 <= n_n - 1; mm3++) {
					Cards1.CaI[mm3] = d_hlp[mm3];
					Cards1.CaJ[mm3] = e_hlp[mm3];
					Cards1.CaK[mm3] = q_hlp[mm3];
				}
				for (mm3 = n_n; mm3 <= MaxCardsHand; mm3++) {
					Cards1.CaI[mm3] = "##";
					Cards1.CaJ[mm3] = 99;
					Cards1.CaK[mm3] = 99;
				}
			}
			// ---Вариант3----
			if (Kak == 3) { // Порядок мастей: кчпб, затем 6к
				String maa = "кчпб";
				byte n_n = 1;
				for (mm3 = 1; mm3 <= 4; mm3++) {
					for (mm2 = 1; mm2 <= MaxDostE; mm2++) {
						for (mm1 = 1; mm1 <= MaxCardsHand; mm1++) {
							boolean equals = CardsPl[mm1].substring(1, 2).equals(maa.substring(mm3 - 1, mm3));
							if ((DostPl[mm1] == mm2) & equals) {
								d_hlp[n_n] = CardsPl[mm1];
								e_hlp[n_n] = DostPl[mm1];
								q_hlp[n_n] = DostPlq[mm1];
								CardsPl[mm1] = "##";
								DostPl[mm1] = 99;
								DostPlq[mm1] = 99;
								n_n++;
							}
						}
					}
				}
				for (mm1 = 1; mm1 <= MaxCardsHand; mm1++) {
					if (CardsPl[mm1].equals("6к")) {
						d_hlp[n_n] = CardsPl[mm1];
						e_hlp[n_n] = DostPl[mm1];
						q_hlp[n_n] = DostPlq[mm1];
						CardsPl[mm1] = "##";
						DostPl[mm1] = 99;
						DostPlq[mm1] = 99;
						n_n++;
					}
				}
				Cards1.KolC = (byte) (n_n - 1);
				for (mm3 = 1; mm3 <= n_n - 1; mm3++) {
					Cards1.CaI[mm3] = d_hlp[mm3];
					Cards1.CaJ[mm3] = e_hlp[mm3];
					Cards1.CaK[mm3] = q_hlp[mm3];
				}
				for (mm3 = n_n; mm3 <= MaxCardsHand; mm3++) {
					Cards1.CaI[mm3] = "##";
					Cards1.CaJ[mm3] = 99;
					Cards1.CaK[mm3] = 99;
				}
			}
			// ---Вариант4----
			if (Kak == 4) { // Порядок мастей: кбпч
				String maa = "кбпч";
				byte n_n = 1;
				for (mm3 = 1; mm3 <= 4; mm3++) {
					for (mm2 = 1; mm2 <= MaxDostE; mm2++) {
						for (mm1 = 1; mm1 <= MaxCardsHand; mm1++) {
							boolean equals = CardsPl[mm1].substring(1, 2)
									.equals(maa.substring(mm3 - 1, mm3));
							if (DostPl[mm1] == mm2 & equals) {
								d_hlp[n_n] = CardsPl[mm1];
								e_hlp[n_n] = DostPl[mm1];
								q_hlp[n_n] = DostPlq[mm1];
								CardsPl[mm1] = "##";
								DostPl[mm1] = 99;
								DostPlq[mm1] = 99;
								n_n++;
							}
						}
					}
				}
				Cards1.KolC = (byte) (n_n - 1);
				for (mm3 = 1; mm3 <= n_n - 1; mm3++) {
					Cards1.CaI[mm3] = d_hlp[mm3];
					Cards1.CaJ[mm3] = e_hlp[mm3];
					Cards1.CaK[mm3] = q_hlp[mm3];
				}
				for (mm3 = n_n; mm3 <= MaxCardsHand; mm3++) {
					Cards1.CaI[mm3] = "##";
					Cards1.CaJ[mm3] = 99;
					Cards1.CaK[mm3] = 99;
				}
			}
			return Cards1;
		}

		/**
		 * Returns the left x of each card at indices 1..Kolich; index 0 and the rest stay 0, and
		 * Kolich must not exceed 36. Zero cards returns all zeros.
		 */
		public int[] DrawCardsHelp(int Left1, int Left2, int Up1, byte Kolich) {
			int[] LKoIm = new int[37]; // Левые координаты карт
			int Cen;
			int X;
			int Len;
			int i;
			// Обнуляем массив, чтобы не было артефактов
			for (i = 1; i <= 36; i++) {
				LKoIm[i] = 0;
			}
			// Case1
			if (Kolich != 0) {
				Cen = Left1 + (Left2 - Left1) / 2; // Центр отображаемого участка
				Len = Left2 - Left1; // Ширина отображаемого участка
				X = WCard + 3; // Ширина карты + промежуток

				if ((Left2 - Left1) / Kolich >= X) {
					// Минимальное расстояние Ширина карты+промежуток
					for (i = 1; i <= Kolich; i++) {
						// Cards are spaced X apart around Cen, and X/2 truncates. Example:
						// Left1=0, Left2=400, WCard=60, Kolich=3 gives X=63 and lefts 107, 170,
						// 233.
						LKoIm[i] = Cen - X / 2 * Kolich + (i - 1) * X;
					}
				} else {
					// Case2: карты перекрываются
					int Khvost = X - Len / Kolich;
					// Both divisions are done in int before conversion to double, so Math.round
					// only converts. Example: Len=200, WCard=60, Kolich=5 gives X=63,
					// Khvost=63-40=23, Shag1=40-23/4=35, lefts 0, 35, 70, 105, 140, and the last
					// card ends at 200. With Kolich=1 and an area narrower than X, Kolich-1 is
					// zero and this throws ArithmeticException.
					double Shag1 = Len / Kolich
							- Khvost / (Kolich - 1);
					int Shag2 = (int) Math.round(Shag1);
					for (i = 1; i <= Kolich; i++) {
						LKoIm[i] = (i - 1) * Shag2 + Left1;
					}
				}
			}
			return LKoIm;
		}

		public Bitmap DrawCards(Bitmap BMIn, String[] CardsI, boolean Open,
				boolean Test, int Wh, byte KolC) {

			// вывод карт, Test- для всегда открытых карт
			int i;

			// Wh selects the table area; cards are laid out between its left and right bounds and
			// drawn at its top edge.
			int[] LKoIm = DrawCardsHelp(Ka[Wh], Kc[Wh],
					Kb[Wh], KolC);

			// Test forces face-up drawing even when Open is false.
			if (Test | Open) {
				for (i = 1; i <= KolC; i++) {

					BMIn = CARDS.Card_W(BMIn, CardsI[i], LKoIm[i], Kb[Wh]);
				}
			} else {
				for (i = 1; i <= KolC; i++) {

					BMIn = CARDS.Card_B(BMIn, LKoIm[i], Kb[Wh]);
				}
			}
			return BMIn;
		}

		// ---------------------------- *The end - Draw Cards*
		// //-------------------------------------------------

		public Bitmap MyWrite(Bitmap BMIn, String S, int Size, int MyColor,
				int x1, int x2, int y, byte Kak) {
			// Вывод текста заданным цветом. Kak=1:центр,
			// Kak=2:слева, Kak=3: справа, Kak=4:центр вверху,
			// Kak=5:слева вверху, Kak=6:справа вверху

			Canvas canvas = new Canvas(BMIn);

			// Each call stores a new Paint in the field, replacing the previous one.
			paint = new Paint();
			paint.setAntiAlias(true);
			paint.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
			paint.setTextSize(Size);

			paint.setColor(MyColor);
			Rect bounds = new Rect(0, 0, 0, 0);

			paint.getTextBounds(S, 0, S.length(), bounds);

			// ======(x2-x1) = рамочки отрезка=====
			// ======y=bounds.height()=высота=====
			if (Kak == 1) { // центр
				// drawText takes a baseline; adding the text height makes y the top of the text
				// for Kak 1 to 3, while Kak 4 to 6 treat y as the baseline. A Kak outside 1..6
				// draws nothing.
				canvas.drawText(S, x1 + (x2 - x1 - bounds.width()) / 2, y
						+ bounds.height(), paint);
			}
			if (Kak == 2) { // слева
				canvas.drawText(S, x1, y + bounds.height(), paint);
			}
			if (Kak == 3) { // справа
				canvas.drawText(S, x2 - bounds.width(), y + bounds.height(),
						paint);
			}
			if (Kak == 4) { // центр вверху
				canvas.drawText(S, x1 + (x2 - x1 - bounds.width()) / 2, y, paint);
			}
			if (Kak == 5) { // слева вверху
				canvas.drawText(S, x1, y, paint);
			}
			if (Kak == 6) { // справа вверху
				canvas.drawText(S, x2 - bounds.width(), y, paint);
			}

			return BMIn;
		}

		public Bitmap MyWrite3D(Bitmap BMIn, String S, int Size, int MyColor,
				int x1, int x2, int y, byte Kak) {
			// Вывод текста с тёмной тенью. Kak=1:центр,
			// Kak=2:левый край, Kak=3: правый край, Kak=4:центр вверху,
			// Kak=5:левый край вверху, Kak=6:правый край вверху

			int Col = Color.argb(0xFF, 0x80, 0x00, 0x00);
			// Colors not listed keep the dark red default shadow.
			if (MyColor == Color.RED) {
				Col = Color.argb(0xFF, 0x80, 0x00, 0x00); // Dark Red
			}
			if (MyColor == Color.GREEN) {
				Col = Color.argb(0xFF, 0x00, 0x80, 0x00); // Dark Green
			}
			if (MyColor == Color.YELLOW) {
				Col = Color.argb(0xFF, 0x80, 0x80, 0x00); // Dark Yellow
			}
			if (MyColor == Color.CYAN) {
				Col = Color.argb(0xFF, 0x00, 0x80, 0x80); // Dark CYAN
			}
			if (MyColor == Color.BLUE) {
				Col = Color.argb(0xFF, 0x00, 0x40, 0x80); // Dark Blue
			}
			// The shadow is drawn first, shifted 2 px right and down, then the text on top;
			// swapping the calls would hide the text under the shadow. Both x bounds shift, so
			// centered and right-aligned text keeps the same shadow offset.
			BMIn = MyWrite(BMIn, S, Size, Col, x1 + 2, x2 + 2, y + 2, Kak);
			BMIn = MyWrite(BMIn, S, Size, MyColor, x1, x2, y, Kak);

			return BMIn;
		}
	}
}
