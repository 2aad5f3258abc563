/*
 * Opens two screens by their ARouter routes. The image screen gets two picture URLs and a start
 * index; the PDF screen gets an invoice URL that it downloads and then draws. The PDF renderer is
 * replaced by the configured shadows, and graphics run in native mode so real bitmaps are produced
 * for the size check. routed resolves a path to its destination class and returns a bare intent
 * that each test fills with extras.
 */
package com.zalvarex.app.activity.tools_page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.zalvarex.app.AppShellTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

import stubs.pdf.PdfRendererShadow;

/**
 * Pictures full screen and an invoice PDF (downloaded, then drawn page by page; the platform's renderer is a
 * stand-in here), each opened by its route as the modules open them.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = {PdfRendererShadow.class, PdfRendererShadow.PageShadow.class})
public class ImagePdfPageTest extends AppShellTestBase {

    // completion fills in the destination, so the intent targets the class the route maps to.
    static Intent routed(String path) {
        Postcard postcard = ARouter.getInstance().build(path);
        LogisticsCenter.completion(postcard);
        return new Intent(RuntimeEnvironment.getApplication(), postcard.getDestination());
    }

    @Test
    public void imagesFullScreen() {
        Intent intent = routed("/app/ImagePageActivity")
                .putExtra("images", new String[]{backend.baseUrl() + "static/advert.png", backend.baseUrl() + "static/advert.png"})
                .putExtra("select", 1);
        ImagePageActivity activity = Robolectric.buildActivity(ImagePageActivity.class, intent).setup().get();
        assertEquals(2, activity.binding.vpImage.getAdapter().getCount());
        assertEquals(1, activity.binding.vpImage.getCurrentItem());
    }

    @Test
    public void invoicePdf() throws Exception {
        // Storage permissions are granted up front so the download goes ahead without a prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        Intent intent = routed("/app/PdfPageActivity").putExtra("url", backend.baseUrl() + "static/invoice.pdf").putExtra("title", "发票预览");
        PdfPageActivity activity = Robolectric.buildActivity(PdfPageActivity.class, intent).setup().get();
        // Both the downloaded file and a non-zero page count are awaited, since the file is opened
        // only after it arrives.
        waitFor("downloaded and opened", () -> activity.pdfFile != null && activity.vmPdf.getPdfPageCount() > 0);
        List<?> asked = backend.requests("/static/invoice.pdf");
        // Exactly one request: the file is fetched once.
        assertEquals(1, asked.size());
        // Shows the current page over the total: page 1 of a one-page file.
        assertEquals("1/1", activity.binding.tvPage.getText().toString());
        // the page is drawn at twice its size in points (200 x 100)
        waitFor("page drawn", () -> activity.vmPdf.getPageBitmap(0) != null);
        // A 200 x 100 point page drawn at twice its size gives 400 x 200 pixels.
        assertEquals(400, activity.vmPdf.getPageBitmap(0).getWidth());
        assertEquals(200, activity.vmPdf.getPageBitmap(0).getHeight());
    }
}
