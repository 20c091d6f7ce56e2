// Stand-in for AppLovin MAX's loaded-ad handle (com.applovin.mediation.MaxAd). The stand-in never
// fills an ad, so no instance is ever handed out.
package com.applovin.mediation;

public interface MaxAd {
}
