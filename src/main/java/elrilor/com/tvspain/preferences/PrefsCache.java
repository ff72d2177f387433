package elrilor.com.tvspain.preferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import c.a.b.c_2;

import java.util.HashMap;

/**
 * Keeps one instance per preferences file name, cached in a static map.
 */
public class PrefsCache {

    private static HashMap<String, PrefsCache> instances = new HashMap<>();
    private SharedPreferences preferences;
    private c_2 prefsHelper;

    private PrefsCache(Context context, String prefsName) {
        // Uses the application context, so a cached instance does not hold on to an activity.
        preferences = context
                .getApplicationContext()
                .getSharedPreferences(prefsName, Context.MODE_PRIVATE);

        prefsHelper = new c_2();
    }

    private static PrefsCache getInstance(Context context,
                                          String prefsName) {
        if (null == instances) {
            instances = new HashMap<>();
        }
        // A null or empty name maps to the default file, so both share one instance.
        if (TextUtils.isEmpty(prefsName)) {
            prefsName = "MyDefSharedPreference";
        }
        PrefsCache instance = instances.get(prefsName);
        if (null == instance) {
            instance = new PrefsCache(context, prefsName);
            instances.put(prefsName, instance);
        }
        return instance;
    }

    /**
     * The map is not synchronized itself. This synchronized entry is the only caller.
     */
    public static synchronized void getInstance(Context context) {
        getInstance(context, "MyDefSharedPreference");
    }
}
