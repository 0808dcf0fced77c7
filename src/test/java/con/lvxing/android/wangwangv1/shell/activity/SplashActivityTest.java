/*
 * Robolectric tests of the splash screen's consent flow, driven through the buttons of the dialog
 * it shows. Each test starts from a newly built SplashActivity with no stored consent, so the
 * dialog shows at once. Accepting stores "isFirst" as 1 and opens the home screen. Declining is
 * expected to end the process with status 0 and store nothing. The two links open WebViewActivity
 * and keep the dialog up. A second launch after consent is expected to skip the dialog.
 */
package con.lvxing.android.wangwangv1.shell.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;

import con.lvxing.android.wangwangv1.shell.MainActivity;
import con.lvxing.android.wangwangv1.shell.R;
import con.lvxing.android.wangwangv1.shell.constant.Constant;
import con.lvxing.android.wangwangv1.shell.util.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.security.Permission;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private final SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

    /**
     * Acts on whatever dialog was shown last, which here is the consent dialog.
     */
    private Dialog click(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(id).performClick();
        return dialog;
    }

    private void assertStarted(Class<?> type) {
        assertEquals(type.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Checks the whole link path: the "webUrl" extra, the URL the WebView loaded, and that the
     * named asset exists, since open throws IOException for a missing file. The consent dialog and
     * splash must stay open after the click.
     */
    private void assertOpensPage(int link, String url) throws Exception {
        Dialog dialog = click(link);
        Intent intent = shadowOf(splash).getNextStartedActivity();
        assertEquals(url, intent.getStringExtra("webUrl"));
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        WebView webView = (WebView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(url, shadowOf(webView).getLastLoadedUrl());
        page.getAssets().open(url.replace("file:///android_asset/", "")).close();
        assertTrue(dialog.isShowing());
        assertFalse(splash.isFinishing());
    }

    @Test
    public void firstLaunchShowsConsentDialog() {
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void acceptStoresConsentAndOpensHome() {
        Dialog dialog = click(R.id.dialog_sure);
        assertEquals(1, SPUtils.getInstance().getInt("isFirst", 0));
        assertStarted(MainActivity.class);
        assertTrue(splash.isFinishing());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void declineEndsProcessAndStoresNothing() {
        // System.exit would end the test JVM, so checkExit throws instead, with the status in the
        // message. The empty checkPermission allows every other action, including removing this
        // manager later.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        Dialog dialog = ShadowDialog.getLatestDialog();
        try {
            click(R.id.dialog_cancel);
            fail("the process did not end");
        } catch (SecurityException e) {
            assertEquals("exit 0", e.getMessage());
        } finally {
            // Removed in finally so later tests run without it, even if the assertion fails.
            System.setSecurityManager(null);
        }
        assertFalse(dialog.isShowing());
        assertTrue(splash.isFinishing());
        // A default of 0 coming back means decline wrote no value.
        assertEquals(0, SPUtils.getInstance().getInt("isFirst", 0));
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void privacyLinkOpensPolicyPage() throws Exception {
        assertOpensPage(R.id.dialog_privacy, Constant.privacyUrl);
    }

    @Test
    public void termsLinkOpensServicePage() throws Exception {
        assertOpensPage(R.id.dialog_terms, Constant.serviceUrl);
    }

    @Test
    public void laterLaunchGoesStraightHome() {
        // Accepting stores consent for the next launch. The cleared intents and reset dialogs make
        // sure the checks below see only what the second launch does.
        click(R.id.dialog_sure);
        shadowOf(splash).clearNextStartedActivities();
        ShadowDialog.reset();

        SplashActivity later = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertNull(ShadowDialog.getLatestDialog());
        assertStarted(MainActivity.class);
        assertTrue(later.isFinishing());
    }
}
