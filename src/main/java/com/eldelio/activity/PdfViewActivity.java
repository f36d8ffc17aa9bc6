/*
 * Shows one document from a DataDetail passed as the "pdf" extra. onCreate sets its title and
 * requests its details with code 107 by id, and the reply goes to PdfLoadListener or
 * PdfErrorListener. openPdf takes a local file and adds one image view per page to pagesLayout.
 */
package com.eldelio.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.Request;
import com.google.gson.Gson;
import com.eldelio.R;
import com.eldelio.model.DataDetail;
import com.eldelio.utils.T;
import com.eldelio.utils.XmManager;
import com.eldelio.utils.netUtils.XmJsonObjectRequest;
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.rendering.PDFRenderer;

import java.io.File;
import java.io.IOException;

/**
 * 资料阅读界面：获取资料详情，下载pdf文件后显示
 */
public class PdfViewActivity extends BaseActivity {
    Gson gson = new Gson();
    private TextView nameText;
    private LinearLayout pagesLayout;

    /**
     * 显示下载好的pdf文件：每页一张图
     */
    void openPdf(File file) {
        nameText.setText(file.getName());
        // PdfBox for Android must load its resources from a context before any document is read.
        PDFBoxResourceLoader.init(getApplicationContext());
        // try-with-resources closes the document even if rendering fails; on an IOException, pages
        // already added stay on screen.
        try (PDDocument document = PDDocument.load(file)) {
            PDFRenderer renderer = new PDFRenderer(document);
            for (int i = 0; i < document.getNumberOfPages(); i++) {
                ImageView page = new ImageView(this);
                page.setAdjustViewBounds(true);
                // Each page bitmap is held by its own ImageView, so memory grows with the page
                // count.
                page.setImageBitmap(renderer.renderImage(i));
                pagesLayout.addView(page);
            }
        } catch (IOException e) {
            T.showShort(this, "资料无法打开");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf_view);
        nameText = (TextView) findViewById(R.id.pdf_name);
        pagesLayout = (LinearLayout) findViewById(R.id.pdf_pages);
        // Without the extra, pdf is null and getTitle throws.
        DataDetail pdf = (DataDetail) getIntent().getSerializableExtra("pdf");
        setActionBarTitleText(pdf.getTitle());
        // The id and a slash go after base URL 107, so id 5 gives the base followed by "5/".
        XmJsonObjectRequest.request(Request.Method.GET, XmManager.getInstance().getRequestUrl(107) + pdf.getId() + "/", null,
                107, new PdfLoadListener(this), new PdfErrorListener(this));
    }
}
