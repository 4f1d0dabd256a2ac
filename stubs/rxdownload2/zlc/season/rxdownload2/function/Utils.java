// Stand-in for RxDownload2's Utils: formats a byte count for display.
package zlc.season.rxdownload2.function;

import java.util.Locale;

public class Utils {
    private static final String[] UNITS = {"B", "KB", "MB", "GB", "TB"};

    /** For example 1536 gives "1.5 KB" and 1572864 gives "1.5 MB". */
    public static String formatSize(long size) {
        double value = size;
        int unit = 0;
        while (value >= 1024 && unit < UNITS.length - 1) {
            value /= 1024;
            unit++;
        }
        return unit == 0 ? size + " B" : String.format(Locale.US, "%.1f %s", value, UNITS[unit]);
    }
}
