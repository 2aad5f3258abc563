/*
 * Pages are found by matching plain "obj … endobj" text, so a PDF whose objects sit in compressed
 * object streams, which the platform renderer opens, fails here with an IOException; a page
 * without its own MediaBox takes the first one found outside any page.
 */
package stubs.pdf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in (shared by the start command and the tests, given in their @Config shadows) for the platform's PDF renderer,
 * which Robolectric lacks (no pdfium; on SDK 35 its constructor stops at ParcelFileDescriptor.detachFd): it reads the
 * pages of a plain (uncompressed) PDF and their sizes (MediaBox, in points) from the file, and draws each as a blank
 * sheet with its edge.
 */
@Implements(PdfRenderer.class)
public class PdfRendererShadow {

    static final Pattern OBJECT = Pattern.compile("\\d+\\s+\\d+\\s+obj(.*?)endobj", Pattern.DOTALL);
    static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?!s)");
    static final Pattern MEDIA_BOX = Pattern.compile("/MediaBox\\s*\\[\\s*([-\\d.]+)\\s+([-\\d.]+)\\s+([-\\d.]+)\\s+([-\\d.]+)\\s*]");

    @RealObject
    PdfRenderer real;
    ParcelFileDescriptor input;
    /** Width and height of each page, in points. */
    final List<int[]> pages = new ArrayList<>();

    @Implementation
    protected void __constructor__(ParcelFileDescriptor input) throws IOException {
        this.input = input;
        String pdf = new String(new FileInputStream(input.getFileDescriptor()).readAllBytes(), StandardCharsets.ISO_8859_1);
        if (!pdf.startsWith("%PDF-")) throw new IOException("file not in PDF format or corrupted");
        int[] inherited = null;
        List<String> pageObjects = new ArrayList<>();
        for (Matcher object = OBJECT.matcher(pdf); object.find(); ) {
            if (PAGE.matcher(object.group(1)).find()) pageObjects.add(object.group(1));
            else if (inherited == null) inherited = mediaBox(object.group(1));
        }
        for (String page : pageObjects) {
            int[] size = mediaBox(page);
            pages.add(size != null ? size : inherited != null ? inherited : new int[]{612, 792});
        }
        if (pages.isEmpty()) throw new IOException("file not in PDF format or corrupted");
    }

    static int[] mediaBox(String object) {
        Matcher box = MEDIA_BOX.matcher(object);
        if (!box.find()) return null;
        double[] v = new double[4];
        for (int i = 0; i < 4; i++) v[i] = Double.parseDouble(box.group(i + 1));
        return new int[]{(int) Math.round(v[2] - v[0]), (int) Math.round(v[3] - v[1])};
    }

    @Implementation
    protected int getPageCount() {
        return pages.size();
    }

    @Implementation
    protected PdfRenderer.Page openPage(int index) {
        if (index < 0 || index >= pages.size()) throw new IllegalArgumentException("Invalid page index");
        return ReflectionHelpers.callConstructor(PdfRenderer.Page.class,
                ClassParameter.from(PdfRenderer.class, real), ClassParameter.from(int.class, index));
    }

    @Implementation
    protected void close() {
        try {
            input.close();
        } catch (IOException e) {
            // already closed
        }
    }

    @Implements(PdfRenderer.Page.class)
    public static class PageShadow {
        int index;
        int[] size;

        @Implementation
        protected void __constructor__(PdfRenderer renderer, int index) {
            this.index = index;
            this.size = ((PdfRendererShadow) Shadow.extract(renderer)).pages.get(index);
        }

        @Implementation
        protected int getIndex() {
            return index;
        }

        @Implementation
        protected int getWidth() {
            return size[0];
        }

        @Implementation
        protected int getHeight() {
            return size[1];
        }

        /** No PDF engine: the page shows as a blank sheet with its edge drawn. */
        @Implementation
        protected void render(Bitmap destination, Rect destClip, Matrix transform, int renderMode) {
            // destClip, transform and renderMode are ignored and the bitmap is not cleared: the
            // edge is drawn over it at the bitmap's own size.
            Paint edge = new Paint();
            edge.setStyle(Paint.Style.STROKE);
            edge.setStrokeWidth(4);
            edge.setColor(Color.GRAY);
            new Canvas(destination).drawRect(2, 2, destination.getWidth() - 2, destination.getHeight() - 2, edge);
        }

        @Implementation
        protected void close() {
        }
    }
}
