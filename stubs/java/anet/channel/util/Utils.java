package anet.channel.util;

import android.content.Context;

/**
 * Replacement for the unserved library class anet.channel.util.Utils (Alibaba's network SDK): only its
 * static application Context, which the Application class sets at start-up.
 */
public class Utils {
    public static Context context;
}
