// Stand-in for the Audience Network SDK, an ad service that is not served here: it loads no ads.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    public static void initialize(Context context) {
    }
}
