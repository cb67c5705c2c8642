// Stand-in for the Facebook Audience Network SDK: no ad service here, so no ad ever loads.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

/**
 * A banner that stays empty. With no listener to tell, a failed load shows nothing.
 */
public class AdView extends View {

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    public void loadAd() {
    }
}
