// Stand-in for the ad SDK's interstitial load callback: no ad service is reachable here (see README).
package c.d.b.b.a.b0;

import c.d.b.b.a.m;

public abstract class b_2 {
    /** The load failed. */
    public abstract void a(m error);

    /** The load delivered an ad. */
    public abstract void b(Object ad);
}
