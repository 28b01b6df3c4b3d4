package stark.common.basic.utils;

import android.os.SystemClock;

/** Stand-in for the maker's unpublished utility library stark.common: drops taps that come too close together. */
public class FastClickUtil {
    private static final long INTERVAL = 500;
    private static long lastTime = -INTERVAL;

    /** True when this call comes within INTERVAL ms of the last accepted one. */
    public static boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (now - lastTime < INTERVAL) return true;
        lastTime = now;
        return false;
    }
}
