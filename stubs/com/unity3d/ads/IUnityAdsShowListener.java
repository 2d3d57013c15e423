/*
 * Stand-in for the Unity Ads SDK's show listener (see UnityAds in this folder): just the callbacks UnityHelp implements.
 */
package com.unity3d.ads;

public interface IUnityAdsShowListener {

    void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message);

    void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state);
}
