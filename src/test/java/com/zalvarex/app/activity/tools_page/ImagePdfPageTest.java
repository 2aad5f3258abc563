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
 * J13: pictures full screen and an invoice PDF (downloaded, then drawn page by page), each opened by its route as the
 * modules open them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {PdfRendererShadow.class, PdfRendererShadow.PageShadow.class})
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImagePdfPageTest extends AppShellTestBase {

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
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        Intent intent = routed("/app/PdfPageActivity").putExtra("url", backend.baseUrl() + "static/invoice.pdf").putExtra("title", "发票预览");
        PdfPageActivity activity = Robolectric.buildActivity(PdfPageActivity.class, intent).setup().get();
        waitFor("downloaded and opened", () -> activity.pdfFile != null && (activity.isFinishing() || activity.vmPdf.getPdfPageCount() > 0));
        List<?> asked = backend.requests("/static/invoice.pdf");
        assertEquals(1, asked.size());
        assertTrue(activity.pdfFile.exists());
        assertTrue(new String(java.nio.file.Files.readAllBytes(activity.pdfFile.toPath()), "US-ASCII").startsWith("%PDF-1.4"));
        // the platform's renderer (a plain stand-in here) gives the page count; the page shows page 1 of 1
        assertEquals(1, activity.vmPdf.getPdfPageCount());
        assertEquals("1/1", activity.binding.tvPage.getText().toString());
    }
}
