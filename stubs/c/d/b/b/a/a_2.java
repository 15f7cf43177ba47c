// Stand-in for the ad SDK's ad error: no ad service is reachable here (see README).
package c.d.b.b.a;

public class a_2 {
    public final int a;
    public final String b;

    public a_2(int code, String message) {
        this.a = code;
        this.b = message;
    }
}
