// Stand-in for the Audience Network SDK's banner (see AudienceNetworkAds.java): a plain grey
// placeholder of the ad size's height, in dp, that loads nothing.
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

public class AdView extends View {
    private boolean loaded, destroyed;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        setBackgroundColor(Color.LTGRAY);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                Math.round(adSize.getHeight() * context.getResources().getDisplayMetrics().density)));
    }

    public void loadAd() {
        loaded = true;
    }

    public void destroy() {
        destroyed = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public boolean isDestroyed() {
        return destroyed;
    }
}
