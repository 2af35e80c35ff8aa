package unnamed;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.utils.AppLogger;

/**
 * The action MyHurlStack runs for a URL just before it opens the connection: it notes the URL in
 * the app log. Written from its caller (not the original); the package name is the one the caller
 * imports.
 */
public class UrlAction {
    public final String url;

    public UrlAction(Builder builder) {
        this.url = builder.url;
    }

    public void execute() {
        AppLogger.log("Open connection, Url: " + url);
    }

    public static class Builder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String url;
    }
}
