/*
 * Exposes one public static int array holding a single constant.
 */
package app.resources;

public final class ResourceIds {
    public static final int[] ids = {2130969008};
}
