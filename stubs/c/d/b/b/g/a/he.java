// Stand-in for the ad SDK's parcel helper: no ad service is reachable here (see README).
package c.d.b.b.g.a;

import android.os.Parcel;

public class he {
    public static void b(Parcel parcel) {
        parcel.recycle();
    }
}
