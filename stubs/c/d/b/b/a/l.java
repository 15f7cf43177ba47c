// Stand-in for the ad SDK's full-screen content callback: no ad service is reachable here (see README).
package c.d.b.b.a;

public abstract class l {
    /** The ad was dismissed. */
    public void a() {
    }

    /** The ad failed to show. */
    public void b(a_2 error) {
    }

    /** The ad was shown. */
    public void c() {
    }
}
