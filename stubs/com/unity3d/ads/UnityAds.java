// A plain stand-in for the ad SDK, which cannot be had here: written from its callers only.
// It is never ready and shows nothing.
package com.unity3d.ads;

import android.app.Activity;

public class UnityAds {

	public enum FinishState {
	}

	public enum UnityAdsError {
	}

	/**
	 * Ignores all; Unity Ads initializes and calls the listener.
	 */
	public static void initialize(Activity activity, String gameId, IUnityAdsListener listener) {
	}

	public static boolean isReady() {
		return false;
	}

	public static void show(Activity activity) {
	}
}
