package testsupport;

import android.webkit.CookieManager;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Under Robolectric a WebView loads nothing: this loads a page the way the WebView would (braces
 * percent-encoded, the cookies the server sets kept in the CookieManager) and reads its links.
 */
public final class Pages {
    private static final Pattern HREF = Pattern.compile("href=\"([^\"]*)\"");

    private Pages() {
    }

    /** the page's HTML */
    public static String load(String url) {
        try {
            String sent = url.replace("{", "%7B").replace("}", "%7D");
            HttpURLConnection c = (HttpURLConnection) new URL(sent).openConnection();
            for (Map.Entry<String, List<String>> header : c.getHeaderFields().entrySet()) {
                if ("Set-Cookie".equalsIgnoreCase(header.getKey())) {
                    for (String cookie : header.getValue()) {
                        CookieManager.getInstance().setCookie(url, cookie);
                    }
                }
            }
            try (InputStream in = c.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                in.transferTo(out);
                return out.toString(StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** the targets of the page's links, in page order */
    public static List<String> links(String html) {
        List<String> links = new ArrayList<>();
        Matcher m = HREF.matcher(html);
        while (m.find()) {
            links.add(m.group(1).replace("&amp;", "&"));
        }
        return links;
    }
}
