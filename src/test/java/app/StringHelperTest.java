/*
 * Checks StringHelper's exact output under Robolectric: string concatenation and builder helpers,
 * map filling, a RecyclerView description, load-error wrapping, reading binder interfaces from
 * parcels, and warning logs. Expected values are fixed literals, so each assertion pins the exact
 * result. ShadowLog records each log line by tag so the logging test can read it back.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Binder;
import android.os.Parcel;
import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

import app.util.StringHelper;

import c.d.b.b.g.a.l00;

import java.util.HashMap;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** The string, parcel and log helpers. */
public class StringHelperTest extends AppTest {
    @Test
    public void stringsAndBuilders() {
        assertEquals(11f, StringHelper.scaleValue(5, 1, 2, 3), 0f);
        assertEquals(6212, StringHelper.hashCombine("ab", 1, 2));
        assertEquals("a1b2", StringHelper.concatIntFields("a", 1, "b", 2));
        assertEquals("a7b", StringHelper.concatLong("a", 7, "b"));
        assertEquals("a1b2c", StringHelper.newStringBuilderFields("a", 1, "b", 2, "c").toString());
        StringBuilder builder = new StringBuilder("x");
        StringHelper.appendStringLongFields(builder, "a", 7, "b");
        assertEquals("xa7b", builder.toString());
        HashMap<String, Integer> map = new HashMap<String, Integer>();
        // Everything after the map reads as value-then-key pairs starting with 1: (1,k), (2,j),
        // (3,k), (4,i). The second k overwrites the first, so four pairs leave three entries and k
        // maps to 3.
        StringHelper.putEntries(1, map, "k", 2, "j", 3, "k", 4, "i");
        assertEquals(Integer.valueOf(3), map.get("k"));
        assertEquals(3, map.size());
        RecyclerView view = new RecyclerView(RuntimeEnvironment.getApplication());
        // A space follows the prefix before the view's own toString. A view with no adapter or
        // layout manager prints null for both.
        assertEquals("> " + view + ", adapter:null, layout:null, context:" + view.getContext(),
                StringHelper.appendViewDescription(view, new StringBuilder(">")));
        l00 error = StringHelper.createLoadError("a", 7, "b", new IllegalStateException());
        assertEquals("a7b", error.getMessage());
        assertTrue(error.getCause() instanceof IllegalStateException);
    }

    @Test
    public void parcelsAndBinders() {
        Binder binder = new Binder();
        Parcel parcel = Parcel.obtain();
        parcel.writeStrongBinder(binder);
        // Rewinding is needed because reading starts at the current position, and the write left
        // it past the binder.
        parcel.setDataPosition(0);
        assertSame(binder, StringHelper.readInterface(parcel).asBinder());
        Parcel empty = Parcel.obtain();
        empty.writeStrongBinder(null);
        empty.setDataPosition(0);
        Parcel reply = Parcel.obtain();
        assertNull(StringHelper.readInterfaceAndRecycle(empty, reply));
        // The input parcel is rewound and read again after the helper call, and it still yields a
        // null binder.
        empty.setDataPosition(0);
        assertNull(empty.readStrongBinder());
    }

    @Test
    public void logsPutTheTagLast() {
        StringHelper.logWarningInt("count ", 3, "tag1");
        StringHelper.appendLongAndLog(new StringBuilder("at "), 9, "tag2");
        assertEquals(Log.WARN, ShadowLog.getLogsForTag("tag1").get(0).type);
        assertEquals("count 3", ShadowLog.getLogsForTag("tag1").get(0).msg);
        assertEquals("at 9", ShadowLog.getLogsForTag("tag2").get(0).msg);
    }
}
