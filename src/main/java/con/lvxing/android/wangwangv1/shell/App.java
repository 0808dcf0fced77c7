package con.lvxing.android.wangwangv1.shell;

import android.app.Application;

import con.lvxing.android.wangwangv1.shell.util.SPUtils;

/**
 * The app's Application. It hands SPUtils the application context at start.
 */
public class App extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        SPUtils.init(this);
    }
}
