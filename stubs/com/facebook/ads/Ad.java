// Stand-in for the Audience Network SDK's ad (see AudienceNetworkAds.java).
package com.facebook.ads;

public interface Ad {
}
