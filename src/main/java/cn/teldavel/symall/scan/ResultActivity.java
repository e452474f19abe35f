/*
 * Shows the result string passed in its intent, or forwards a web address to HtmlActivity. For an
 * http or https prefix, initDataAndEvent opens HtmlActivity and finishes, so back navigation skips
 * this screen. Any other value, including null, is shown as text with a copy button and a scan
 * icon that opens CaptureActivity again.
 */
package cn.teldavel.symall.scan;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.core.BaseActivity;
import cn.teldavel.symall.ui.HtmlActivity;
import cn.teldavel.symall.utils.MyUtil;

public class ResultActivity extends BaseActivity
        implements View.OnClickListener {

    @Override
    protected int getLayoutId() {
        return R.layout.scan_result;
    }

    private String result;

    @Override
    protected void initDataAndEvent(Bundle savedInstanceState) {
        super.initDataAndEvent(savedInstanceState);
        // Callers must pass extras: an intent with none makes getExtras() return null, and the
        // next line then throws.
        Bundle extras = getIntent().getExtras();
        result = extras.getString("result");
        if (result != null) {
            if (result.startsWith("http://") || result.startsWith("https://")) {
                Intent intent = new Intent(this, HtmlActivity.class);
                intent.putExtra("url", result);
                intent.putExtra("flag", "app");
                startActivity(intent);
                finish();
            } else {
                initView();
            }
        } else {
            initView();
        }

    }

    private void initView() {
        ((TextView) findViewById(R.id.head_title)).setText("扫描结果");
        findViewById(R.id.head_back).setOnClickListener(this);
        ((TextView) findViewById(R.id.result)).setText(result);
        findViewById(R.id.btn_copy).setOnClickListener(this);
        ImageView scanImg = (ImageView) findViewById(R.id.head_scan);
        scanImg.setVisibility(View.VISIBLE);
        scanImg.setOnClickListener(v -> {
            startActivity(new Intent(ResultActivity.this, CaptureActivity.class));
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.head_back:
                finish();
                break;
            case R.id.btn_copy:
                ClipboardManager cm = (ClipboardManager) getSystemService(Context
                        .CLIPBOARD_SERVICE);
                // Copies the same string that initView put into the result view.
                cm.setText(result);
                MyUtil.showToast("复制成功！");
                break;
        }
    }
}
