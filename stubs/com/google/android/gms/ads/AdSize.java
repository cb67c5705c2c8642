// Stand-in for Google Mobile Ads (the old API): no ad service here, so no ad ever loads.
package com.google.android.gms.ads;

public enum AdSize {
    SMART_BANNER
}
