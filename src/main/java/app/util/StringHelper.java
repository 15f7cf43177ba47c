/*
 * Gathers small static helpers: string building by concatenation or StringBuilder appends, warning
 * logs, a linear float scale, a hash combine, map filling, and reading a binder-backed interface
 * from a Parcel. Java string conversion turns any null object operand into the text null.
 */
package app.util;

import android.net.Uri;
import android.os.Parcel;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import c.d.b.b.g.a.he;
import c.d.b.b.g.a.l00;

import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;

public class StringHelper {
    /**
     * Subtract offset, multiply by scale, add base: value 5, offset 1, scale 2 and base 10 give
     * 18.
     */
    public static float scaleValue(float value, float offset, float scale, float base) {
        return ((value - offset) * scale) + base;
    }

    /**
     * Adds seed to the string's hash, then multiplies, wrapping on int overflow. For example, "a"
     * (hash 97) with seed 3 and mult 31 gives 3100.
     */
    public static int hashCombine(String text, int seed, int mult) {
        return (text.hashCode() + seed) * mult;
    }

    public static String concatFragment(String prefix, Fragment fragment, String suffix) {
        return prefix + fragment + suffix;
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    public static String concatUri(String prefix, Uri uri) {
        return prefix + uri;
    }

    public static String concatInt(String prefix, int value) {
        return prefix + value;
    }

    public static String concatIntFields(String first, int second, String third, int fourth) {
        return first + second + third + fourth;
    }

    public static String concatLong(String prefix, long value, String suffix) {
        return prefix + value + suffix;
    }

    public static String concatThree(String first, String second, String third) {
        return first + second + third;
    }

    /**
     * Appends to the caller's builder and returns its whole contents, so any text already in sb is
     * kept.
     */
    public static String appendPositionDescription(XmlPullParser parser, StringBuilder sb, String suffix) {
        sb.append(parser.getPositionDescription());
        sb.append(suffix);
        return sb.toString();
    }

    public static String appendViewDescription(RecyclerView view, StringBuilder sb) {
        // The same text as the library's own exception label for a RecyclerView.
        sb.append(" " + view + ", adapter:" + view.getAdapter() + ", layout:" + view.getLayoutManager()
                + ", context:" + view.getContext());
        return sb.toString();
    }

    public static StringBuilder newStringBuilder(String text) {
        return new StringBuilder().append(text);
    }

    public static StringBuilder newStringBuilderFields(String first, int second, String third, int fourth, String fifth) {
        return new StringBuilder().append(first).append(second).append(third).append(fourth).append(fifth);
    }

    public static StringBuilder newStringBuilderLong(String prefix, long value, String suffix) {
        return new StringBuilder().append(prefix).append(value).append(suffix);
    }

    public static StringBuilder newStringBuilderStrings(String first, String second, String third, String fourth, String fifth) {
        return new StringBuilder().append(first).append(second).append(third).append(fourth).append(fifth);
    }

    /**
     * Each value comes before its key, so (1, map, "a", 2, "b", ...) maps a to 1 and b to 2. A
     * repeated key keeps the last value.
     */
    public static void putEntries(int value0, HashMap hashMap, String key0, int value1, String key1, int value2, String key2, int value3, String key3) {
        hashMap.put(key0, value0);
        hashMap.put(key1, value1);
        hashMap.put(key2, value2);
        hashMap.put(key3, value3);
    }

    /**
     * The tag comes last; ("count=", 5, tag) logs count=5.
     */
    public static void logWarningInt(String text, int value, String tag) {
        Log.w(tag, text + value);
    }

    /**
     * Reads one strong binder, hands it to c0, then recycles the parcel, so the caller must not
     * use the parcel afterwards.
     */
    public static c.d.b.b.e.a_2 readInterface(Parcel parcel) {
        c.d.b.b.e.a_2 result = c.d.b.b.e.a_2.a_3.c0(parcel.readStrongBinder());
        parcel.recycle();
        return result;
    }

    public static void logWarnTagged(String text, String extra, String tag) {
        Log.w(tag, text + extra);
    }

    public static void appendIntStringFields(StringBuilder sb, int first, String second, int third, String fourth) {
        sb.append(first);
        sb.append(second);
        sb.append(third);
        sb.append(fourth);
    }

    public static void appendLongAndLog(StringBuilder sb, long value, String tag) {
        sb.append(value);
        Log.w(tag, sb.toString());
    }

    public static void appendStringLongFields(StringBuilder sb, String prefix, long value, String suffix) {
        sb.append(prefix);
        sb.append(value);
        sb.append(suffix);
    }

    /**
     * Unlike readInterface, the parcel read from is not recycled here; reply is passed to he.b
     * instead.
     */
    public static c.d.b.b.e.a_2 readInterfaceAndRecycle(Parcel parcel, Parcel reply) {
        c.d.b.b.e.a_2 result = c.d.b.b.e.a_2.a_3.c0(parcel.readStrongBinder());
        he.b(reply);
        return result;
    }

    /**
     * ("took ", 12, " ms") builds "took 12 ms", which is passed with cause to l00.a.
     */
    public static l00 createLoadError(String prefix, long value, String suffix, Throwable cause) {
        return l00.a(prefix + value + suffix, cause);
    }
}
