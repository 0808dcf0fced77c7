/*
 * Decides between the privacy-consent dialog and the main screen. A saved "isFirst" of 0 means
 * consent was never given, so the dialog is shown and its four buttons drive what happens next:
 * quit the process, store consent and move on, or open the privacy or service page in
 * WebViewActivity. Any other stored value goes straight to MainActivity.
 */
package con.lvxing.android.wangwangv1.shell.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;
import android.view.WindowManager;

import con.lvxing.android.wangwangv1.shell.MainActivity;
import con.lvxing.android.wangwangv1.shell.R;
import con.lvxing.android.wangwangv1.shell.constant.Constant;
import con.lvxing.android.wangwangv1.shell.dialog.PrivateDialog;
import con.lvxing.android.wangwangv1.shell.util.SPUtils;

public class SplashActivity extends AppCompatActivity {
    /**
     * Holds a copy of the stored "isFirst" value, which sureClick increments and writes back.
     */
    private int first;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wwlxj_activity_splash);

        Window window = getWindow();
        // The window draws the status bar background itself, so the colour set on the next line
        // takes effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.white));

        first = SPUtils.getInstance().getInt("isFirst",0);
        if (first == 0) {
            PrivateDialog.getInstance().showConnectDialog(this);
            PrivateDialog.getInstance().setOnTipItemClickListener(new PrivateDialog.OnTipItemClickListener() {
                @Override
                public void cancelClick() {
                    PrivateDialog.getInstance().dismiss();
                    finish();
                    // Declining ends the whole process, not just this screen.
                    System.exit(0);
                }

                @Override
                public void sureClick() {
                    // 0 becomes 1 and is saved, so the next launch reads a non-zero value and
                    // skips the dialog.
                    first += 1;
                    SPUtils.getInstance().save("isFirst", first);
                    PrivateDialog.getInstance().dismiss();
                    startActivity(new Intent(SplashActivity.this, MainActivity.class));
                    finish();
                }

                @Override
                public void userClick() {
                    Intent intent = new Intent(SplashActivity.this,WebViewActivity.class);
                    intent.putExtra("webUrl", Constant.privacyUrl);
                    // The dialog is not dismissed, so leaving the web page comes back to it.
                    startActivity(intent);
                }

                @Override
                public void termsClick() {
                    Intent intent = new Intent(SplashActivity.this,WebViewActivity.class);
                    intent.putExtra("webUrl", Constant.serviceUrl);
                    startActivity(intent);
                }
            });
            // Without this return, the code below would open MainActivity before the user made a
            // choice.
            return;
        }

        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
