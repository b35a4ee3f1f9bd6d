// A plain stand-in for the ad SDK, which cannot be had here: written from its callers only.
// Nothing calls these, since the stand-in is never ready and shows nothing.
package com.unity3d.ads;

public interface IUnityAdsListener {
	void onUnityAdsReady(String placementId);

	void onUnityAdsStart(String placementId);

	void onUnityAdsFinish(String placementId, UnityAds.FinishState result);

	void onUnityAdsError(UnityAds.UnityAdsError error, String message);
}
