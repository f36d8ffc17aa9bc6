package com.eldelio.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.google.gson.Gson;
import com.eldelio.R;
import com.eldelio.model.DataDetail;
import com.eldelio.utils.XmManager;
import com.eldelio.utils.netUtils.XmJsonObjectRequest;

import java.io.File;

/**
 * 资料阅读界面：获取资料详情，下载pdf文件后显示
 */
public class PdfViewActivity extends BaseActivity {
    Gson gson = new Gson();
    private TextView nameText;

    /**
     * 显示下载好的pdf文件
     */
    void openPdf(File file) {
        nameText.setText(file.getName());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf_view);
        nameText = (TextView) findViewById(R.id.pdf_name);
        DataDetail pdf = (DataDetail) getIntent().getSerializableExtra("pdf");
        setActionBarTitleText(pdf.getTitle());
        XmJsonObjectRequest.request(0, XmManager.getInstance().getRequestUrl(107) + pdf.getId() + "/", null,
                107, new PdfLoadListener(this), new PdfErrorListener(this));
    }
}
