package con.lvxing.android.wangwangv1.shell.constant;

public class Constant {
    /** Pages shipped in src/main/assets, so they open with no network. */
    public static final String privacyUrl = "file:///android_asset/privacy.html";
    public static final String serviceUrl = "file:///android_asset/service.html";
}
