package stubs.pdf;

import android.graphics.Bitmap;
import android.graphics.Matrix;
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
 * Plain stand-in (shared by the start command and the tests, given in their @Config shadows) for the platform's PDF
 * renderer, which Robolectric does not bring (pdfium): it opens the document, counts its pages and their sizes from
 * each page object's MediaBox, and leaves a rendered page blank. A file with no page is refused as Android does.
 */
@Implements(PdfRenderer.class)
public class PdfRendererShadow {

    static final Pattern PAGE = Pattern.compile("/Type\\s*/Page[^s][^>]*?/MediaBox\\s*\\[\\s*([-\\d.]+)\\s+([-\\d.]+)\\s+([-\\d.]+)\\s+([-\\d.]+)");

    @RealObject
    PdfRenderer realRenderer;
    /** The pages' sizes in points, {width, height}. */
    final List<int[]> pages = new ArrayList<>();

    @Implementation
    protected void __constructor__(ParcelFileDescriptor input) throws IOException {
        byte[] bytes;
        try (FileInputStream in = new FileInputStream(input.getFileDescriptor())) {
            bytes = in.readAllBytes();
        }
        Matcher page = PAGE.matcher(new String(bytes, StandardCharsets.ISO_8859_1));
        while (page.find()) {
            pages.add(new int[]{(int) (Double.parseDouble(page.group(3)) - Double.parseDouble(page.group(1))),
                    (int) (Double.parseDouble(page.group(4)) - Double.parseDouble(page.group(2)))});
        }
        if (pages.isEmpty()) throw new IOException("not a PDF document with pages");
    }

    @Implementation
    protected int getPageCount() {
        return pages.size();
    }

    @Implementation
    protected PdfRenderer.Page openPage(int index) {
        if (index < 0 || index >= pages.size()) throw new IllegalArgumentException("Invalid page index");
        return ReflectionHelpers.callConstructor(PdfRenderer.Page.class, ClassParameter.from(PdfRenderer.class, realRenderer),
                ClassParameter.from(int.class, index));
    }

    @Implementation
    protected void close() {
    }

    /** A page of the document: its size; rendering leaves the bitmap as it is (a blank page). */
    @Implements(PdfRenderer.Page.class)
    public static class PageShadow {
        int index;
        int[] size;

        @Implementation
        protected void __constructor__(PdfRenderer renderer, int index) {
            this.index = index;
            size = ((PdfRendererShadow) Shadow.extract(renderer)).pages.get(index);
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

        @Implementation
        protected void render(Bitmap destination, Rect destClip, Matrix transform, int renderMode) {
        }

        @Implementation
        protected void close() {
        }
    }
}
