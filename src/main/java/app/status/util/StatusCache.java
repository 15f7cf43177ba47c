/*
 * Static lists shared across the whole process, with no locking. ActivityShow picks one of them by
 * its "type" extra, so each list must still hold what the tapped grid showed.
 */
package app.status.util;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The lists that the status pages last loaded, read again by the full-screen viewer.
 */
public class StatusCache {
    public static List<File> images = new ArrayList<File>();
    public static List<File> videos = new ArrayList<File>();
    public static List<File> allStatuses = new ArrayList<File>();
}
