/*
 * Holds the card pictures in static fields and draws them. LoadCards, LoadDeck and LoadMouse find
 * drawables by name, scale them and keep them, and FreeCards drops faces. Card_W, Card_B and
 * Card_BR paint the held bitmaps into a bitmap the caller passes in. Faces live in one 36-slot
 * array whose index is the code's rank position times four plus its suit position, and Index turns
 * a card code into that slot. The draw methods need the matching load to have run first; only
 * Card_W checks for a missing picture.
 */
package ru.solberen.units;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;

/**
 * Card pictures: the faces of one card set, the chosen back, the deck's stack layer,
 * the suit signs and the tap mark.
 * A card code is two characters: rank 6 7 8 9 1(=10) В Д К Т, suit ч б к п.
 */
public class CARDS {

	// About page: the addresses opened and the texts shown for them
	public static String L_Link11 = "https://example.com/cards";
	public static String L_Link12 = "example.com/cards";
	public static String L_Link21 = "https://example.org/cards";
	public static String L_Link22 = "example.org/cards";

	// Suit signs ч б к п
	public static Bitmap BMCards_Ch00, BMCards_Bu00, BMCards_Kr00, BMCards_Pi00;

	// Tap mark: frames 1..30, the frame now shown (0 = none) and its left top corner
	public static Bitmap[] BMMouse;
	public static int NMouse = 0;
	public static int XMouse, YMouse;

	// Ranks and suits as in the card codes, and as in the resource names
	static String Ranks = "67891ВДКТ";
	static String Suits = "чбкп";
	static String[] RankNames = {"6", "7", "8", "9", "10", "j", "q", "k", "a"};
	static String[] SuitNames = {"h", "d", "c", "s"};

	// Faces by card code: index = rank * 4 + suit
	static Bitmap[] BMFaces = new Bitmap[36];
	// The chosen back (w x h) and one layer of the deck's stack (the card lying across, h x w)
	static Bitmap BMBack, BMDeck;

	/**
	 * Looks the drawable up by name in package pkg, decodes it at its own size and returns a copy
	 * scaled to W x H with filtering. The faces, the back, the deck layer and the tap frames all
	 * load through here.
	 */
	static Bitmap LoadBM(String Name, int W, int H, Context context, String pkg) {
		Bitmap BM = BitmapFactory.decodeResource(context.getResources(),
				context.getResources().getIdentifier(Name, "drawable", pkg));
		return Bitmap.createScaledBitmap(BM, W, H, true);
	}

	/**
	 * Example: "1ч" gives rank position 4 and suit 0, so slot 16; "Тп" gives 8 * 4 + 3 = 35. Any
	 * other length, or a character outside Ranks or Suits such as "##", gives -1.
	 */
	static int Index(String Card) {
		if (Card.length() != 2) return -1;
		int r = Ranks.indexOf(Card.charAt(0));
		int s = Suits.indexOf(Card.charAt(1));
		if (r < 0 | s < 0) return -1;
		return r * 4 + s;
	}

	/**
	 * Loads the faces of card set Set (1..7), W x H, from rank Low (6) up, NG cards (36) in all.
	 * Anew: load them all afresh (first load, another set); false keeps the faces held and
	 * loads only those missing. The suit signs are loaded once.
	 */
	public static void LoadCards(boolean Anew, byte Set, byte Low, byte NG, int W, int H, Context context, String pkg) {
		// Rank positions First..Last are loaded. Low 6 and NG 36 give 0..8, so all 36 faces; Low
		// 10 and NG 20 give 4..8. NG / 4 truncates, so NG 34 loads 8 ranks. A Low below 6, or a
		// span past position 8, goes outside the array's bounds.
		int First = Low - 6;
		int Last = First + NG / 4 - 1;
		for (int r = First; r <= Last; r++) {
			for (int s = 0; s < 4; s++) {
				int i = r * 4 + s;
				if (Anew | BMFaces[i] == null) {
					// Recycling before replacing frees the old face's pixels at once rather than
					// leaving them to the collector.
					if (BMFaces[i] != null) BMFaces[i].recycle();
					BMFaces[i] = LoadBM("cs" + Set + "_" + RankNames[r] + SuitNames[s], W, H, context, pkg);
				}
			}
		}
		// The suit signs are decoded at their drawable size, not scaled. They load only while the
		// first sign is still null.
		if (BMCards_Ch00 == null) {
			BMCards_Ch00 = BitmapFactory.decodeResource(context.getResources(), context.getResources().getIdentifier("suit_ch", "drawable", pkg));
			BMCards_Bu00 = BitmapFactory.decodeResource(context.getResources(), context.getResources().getIdentifier("suit_bu", "drawable", pkg));
			BMCards_Kr00 = BitmapFactory.decodeResource(context.getResources(), context.getResources().getIdentifier("suit_kr", "drawable", pkg));
			BMCards_Pi00 = BitmapFactory.decodeResource(context.getResources(), context.getResources().getIdentifier("suit_pi", "drawable", pkg));
		}
	}

	/** Drops the faces loaded by LoadCards for rank Low (6) up, NG cards (36). */
	public static void FreeCards(byte Low, byte NG) {
		int First = Low - 6;
		int Last = First + NG / 4 - 1;
		for (int r = First; r <= Last; r++) {
			for (int s = 0; s < 4; s++) {
				int i = r * 4 + s;
				if (BMFaces[i] != null) {
					BMFaces[i].recycle();
					BMFaces[i] = null;
				}
			}
		}
	}

	/**
	 * Loads back Back (1..21) at W x H and the deck's stack layer (the card lying across, H x W).
	 * Anew: load the back afresh; false keeps a back already held. SetBig is true for card sets
	 * 4..7; the callers show nothing that depends on it.
	 */
	public static void LoadDeck(byte Back, int W, int H, Context context, String pkg, boolean Anew, boolean SetBig) {
		// The back follows the same keep-or-reload rule as the faces.
		if (Anew | BMBack == null) {
			if (BMBack != null) BMBack.recycle();
			BMBack = LoadBM("cb" + Back, W, H, context, pkg);
		}
		// The stack layer is loaded only once, at the W and H of that first call. W and H are
		// swapped because the card lies across.
		if (BMDeck == null) {
			BMDeck = LoadBM("cdeck", H, W, context, pkg);
		}
	}

	/** Loads the tap mark frames 1..30, Size x Size. */
	public static void LoadMouse(int Size, Context context, String pkg) {
		// Each call makes a fresh 31-slot array. Slot 0 stays null, so NMouse 0 can mean no frame.
		BMMouse = new Bitmap[31];
		for (int i = 1; i <= 30; i++) {
			BMMouse[i] = LoadBM("mouse" + i, Size, Size, context, pkg);
		}
	}

	/** Draws the face of Card at X, Y; "##", "00" or a face not loaded draws nothing. */
	public static Bitmap Card_W(Bitmap BMIn, String Card, int X, int Y) {
		int i = Index(Card);
		// Returns BMIn itself, drawn on, so calls can be chained. The Canvas wraps BMIn and draws
		// with no Paint.
		if (i >= 0 && BMFaces[i] != null) {
			Canvas c = new Canvas(BMIn);
			c.drawBitmap(BMFaces[i], X, Y, null);
		}
		return BMIn;
	}

	/** Draws the back at X, Y. */
	public static Bitmap Card_B(Bitmap BMIn, int X, int Y) {
		Canvas c = new Canvas(BMIn);
		c.drawBitmap(BMBack, X, Y, null);
		return BMIn;
	}

	/** Draws one layer of the deck's stack at X, Y. */
	public static Bitmap Card_BR(Bitmap BMIn, int X, int Y) {
		Canvas c = new Canvas(BMIn);
		c.drawBitmap(BMDeck, X, Y, null);
		return BMIn;
	}
}
