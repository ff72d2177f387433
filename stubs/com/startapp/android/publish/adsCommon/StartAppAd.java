// Stand-in for the StartApp ad SDK, which is not rebuilt here: it shows no ad.
package com.startapp.android.publish.adsCommon;

import android.content.Context;

public class StartAppAd {

    public StartAppAd(Context context) {
    }

    public void showAd() {
    }

    public void onBackPressed() {
    }
}
