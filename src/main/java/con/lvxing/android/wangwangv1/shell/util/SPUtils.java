package con.lvxing.android.wangwangv1.shell.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Int values kept in the app's SharedPreferences. App calls init at start, so getInstance needs no
 * Context.
 */
public class SPUtils {
    private static SPUtils instance;
    private final SharedPreferences sp;

    private SPUtils(Context context) {
        sp = context.getSharedPreferences("config", Context.MODE_PRIVATE);
    }

    public static void init(Context context) {
        instance = new SPUtils(context.getApplicationContext());
    }

    public static SPUtils getInstance() {
        return instance;
    }

    public int getInt(String key, int def) {
        return sp.getInt(key, def);
    }

    public void save(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }
}
