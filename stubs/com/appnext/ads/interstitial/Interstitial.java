// Stand-in for the appnext ads SDK, which no registry here serves: not the real SDK.
// The full-screen ad is a plain placeholder dialog; an ad loads only with a network.
package com.appnext.ads.interstitial;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.appnext.core.callbacks.OnAdClosed;

public class Interstitial {

    public Context context;
    public String placementId;
    public boolean adLoaded;
    public OnAdClosed onAdClosed;

    public Interstitial(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    public void loadAd() {
        NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                .getActiveNetworkInfo();
        adLoaded = network != null && network.isConnectedOrConnecting();
    }

    public boolean isAdLoaded() {
        return adLoaded;
    }

    public void showAd() {
        new AlertDialog.Builder(context)
                .setMessage("Ad")
                .setPositiveButton("Close", null)
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        // the callback set by the time the ad closes, also one set after showAd()
                        if (onAdClosed != null) {
                            onAdClosed.onAdClosed();
                        }
                    }
                })
                .show();
    }

    public void setOnAdClosedCallback(OnAdClosed onAdClosed) {
        this.onAdClosed = onAdClosed;
    }
}
