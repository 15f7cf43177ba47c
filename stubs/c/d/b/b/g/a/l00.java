// Stand-in for the ad SDK's load exception: no ad service is reachable here (see README).
package c.d.b.b.g.a;

import java.io.IOException;

public class l00 extends IOException {
    public l00(String message, Throwable cause) {
        super(message, cause);
    }

    public static l00 a(String message, Throwable cause) {
        return new l00(message, cause);
    }
}
