package stubs.web;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * What a user sees of the page a WebView shows, for the start command (Robolectric's WebView runs no web engine): the
 * text of the page at its URL, read from the stand-ins on 127.0.0.1 or from a file (other hosts are not reached), and
 * its file fields, which a tap opens as the engine does, through the screen's WebChromeClient.onShowFileChooser, and
 * the page's calls to the app (what its script calls on an object the app added with addJavascriptInterface), and the
 * page going to another address (as a bank's page does when it ends), through the screen's WebViewClient.
 */
public class WebPage {

    /** The pages read, by URL (each is loaded once, as the WebView loads it). */
    static final Map<String, String> pages = new HashMap<>();

    /** The page's HTML, or null when it is not on this machine. */
    static String html(String url) {
        if (url == null || !(url.startsWith("file:") || url.startsWith("http://127.0.0.1:"))) return null;
        if (!pages.containsKey(url)) {
            try (InputStream in = new URL(url).openStream()) {
                pages.put(url, new String(in.readAllBytes(), StandardCharsets.UTF_8));
            } catch (Exception unreadable) {
                pages.put(url, null);
            }
        }
        return pages.get(url);
    }

    /** The page's text, or "" when it cannot be read. */
    public static String text(WebView web) {
        String html = html(web.getUrl());
        return html == null ? "" : html.replaceAll("(?s)<(script|style|title)[^>]*>.*?</\\1>", " ")
                .replaceAll("<[^>]*>", " ").replaceAll("\\s+", " ").trim();
    }

    /** Taps the page's file field with this label, name or id (only looks for it unless tap); false when the page has none. */
    public static boolean tapFileField(WebView web, String field, boolean tap) {
        String html = html(web.getUrl());
        if (html == null) return false;
        Matcher input = Pattern.compile("<input([^>]*type=\"file\"[^>]*)>").matcher(html);
        while (input.find()) {
            String id = attribute(input.group(1), "id");
            Matcher label = Pattern.compile("<label for=\"" + id + "\">([^<]*)</label>").matcher(html);
            if (!field.equals(id) && !field.equals(attribute(input.group(1), "name")) && !(label.find() && field.equals(label.group(1)))) continue;
            if (!tap) return true;
            String[] accept = String.valueOf(attribute(input.group(1), "accept")).split(",");
            ValueCallback<Uri[]> files = chosen -> System.out.println("-- the page gets " + Arrays.toString(chosen));
            shadowOf(web).getWebChromeClient().onShowFileChooser(web, files, new WebChromeClient.FileChooserParams() {
                @Override public int getMode() { return MODE_OPEN; }
                @Override public String[] getAcceptTypes() { return accept; }
                @Override public boolean isCaptureEnabled() { return false; }
                @Override public CharSequence getTitle() { return null; }
                @Override public String getFilenameHint() { return null; }
                @Override public Intent createIntent() { return new Intent(Intent.ACTION_GET_CONTENT).setType(accept[0]); }
            });
            return true;
        }
        return false;
    }

    static String attribute(String attributes, String name) {
        Matcher value = Pattern.compile("\\b" + name + "=\"([^\"]*)\"").matcher(attributes);
        return value.find() ? value.group(1) : null;
    }

    /**
     * The page's script calls "object.method(a;b)" of the app's JavaScript interface, as a tap on the page would; false
     * when the WebView has no such object or method (unless invoke, it only looks for them).
     */
    public static boolean call(WebView web, String call, boolean invoke) throws Exception {
        String name = call.substring(0, call.indexOf('.')), method = call.substring(call.indexOf('.') + 1, call.indexOf('('));
        String inside = call.substring(call.indexOf('(') + 1, call.lastIndexOf(')'));
        String[] args = inside.isEmpty() ? new String[0] : inside.split(";");
        Object object = shadowOf(web).getJavascriptInterface(name);
        if (object == null) return false;
        for (java.lang.reflect.Method m : object.getClass().getMethods()) {
            if (!m.getName().equals(method) || m.getParameterCount() != args.length
                    || !m.isAnnotationPresent(android.webkit.JavascriptInterface.class)) continue;
            if (!invoke) return true;
            Object[] values = new Object[args.length];
            for (int i = 0; i < args.length; i++) {
                Class<?> type = m.getParameterTypes()[i];
                values[i] = type == boolean.class ? Boolean.parseBoolean(args[i]) : type == int.class ? Integer.parseInt(args[i]) : args[i];
            }
            Object answer = m.invoke(object, values);
            System.out.println("-- the page calls " + call + (m.getReturnType() == void.class ? "" : ": " + answer));
            return true;
        }
        return false;
    }

    /**
     * The page goes to this address, as a link or its script makes it: the WebViewClient is asked first
     * (shouldOverrideUrlLoading); unless it takes the address over, the WebView loads it. The load of the address
     * (by the WebView or by the app's own loadUrl) starts and finishes (onPageStarted, onPageFinished).
     */
    public static void go(WebView web, String address) {
        WebViewClient client = shadowOf(web).getWebViewClient();
        Uri uri = Uri.parse(address);
        WebResourceRequest request = new WebResourceRequest() {
            @Override public Uri getUrl() { return uri; }
            @Override public boolean isForMainFrame() { return true; }
            @Override public boolean isRedirect() { return false; }
            @Override public boolean hasGesture() { return false; }
            @Override public String getMethod() { return "GET"; }
            @Override public Map<String, String> getRequestHeaders() { return new HashMap<>(); }
        };
        if (client == null || !client.shouldOverrideUrlLoading(web, request)) web.loadUrl(address);
        if (client != null && address.equals(web.getUrl())) {
            client.onPageStarted(web, address, null);
            client.onPageFinished(web, address);
        }
    }
}
