// Stand-in for the ad SDK's load error: no ad service is reachable here (see README).
package c.d.b.b.a;

public class m extends a_2 {
    public m(int code, String message) {
        super(code, message);
    }
}
