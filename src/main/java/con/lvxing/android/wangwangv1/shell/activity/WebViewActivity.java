/*
 * Shows a WebView, created in code with default settings, as the whole screen, loading the URL
 * passed in the "webUrl" intent extra.
 */
package con.lvxing.android.wangwangv1.shell.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;

/**
 * Shows the page of the "webUrl" extra.
 */
public class WebViewActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        webView.loadUrl(getIntent().getStringExtra("webUrl"));
    }
}
