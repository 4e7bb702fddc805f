// Stand-in for the mediation SDK's ad request config.
package com.xiaomi.ad.mediation;

public class MMAdConfig {
    public String adPositionId;
}
