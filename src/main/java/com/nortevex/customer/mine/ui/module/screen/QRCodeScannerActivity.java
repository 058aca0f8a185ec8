/*
 * Scans a QR code with the camera and passes a recognized code on to the TV screen page. onCreate
 * wraps the bound barcode view in a QRCodeCaptureManager and starts decoding. Every lifecycle,
 * state-saving and permission callback is then forwarded to that manager, so the manager must be
 * built in onCreate before any of them can run. When a code is decoded, the manager calls
 * onFinish. onFinish either opens TvScreenActivity and closes this page, or shows a toast and
 * keeps scanning.
 */
package com.nortevex.customer.mine.ui.module.screen;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.KeyEvent;

import butterknife.Bind;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.nortevex.customer.R;
import com.nortevex.customer.base.ui.activity.BaseTitleActivity;
import com.nortevex.customer.base.utils.UIUtil;
import com.nortevex.customer.mine.control.TvScreenControl;

public class QRCodeScannerActivity extends BaseTitleActivity implements QRCodeCaptureManager.OnFinishListener {
    /**
     * Prefix that marks a code as meant for the TV screen; it is stripped before the code is
     * handed on.
     */
    private static final String TOKEN_HEAD = "bigScreen";

    @Bind(R.id.dbv_qrcode_scanner)
    protected DecoratedBarcodeView mBarcodeScannerView;

    private QRCodeCaptureManager capture;
    private TvScreenControl mControl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qrcode_scanner);
        setTitle(R.string.tv_screen);

        capture = new QRCodeCaptureManager(this, mBarcodeScannerView);
        // The listener is registered before decode starts, so even the first result reaches
        // onFinish.
        capture.setOnFinishListener(this);
        // The manager is set up from the intent and any saved state before decoding begins.
        capture.initializeFromIntent(getIntent(), savedInstanceState);
        capture.decode();

        mControl = new TvScreenControl();
    }

    @Override
    protected void onResume() {
        super.onResume();
        capture.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        capture.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        capture.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        capture.onSaveInstanceState(outState);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        capture.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The scanner view sees key presses first; the default handling runs only when the view
        // does not consume the key.
        return mBarcodeScannerView.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }

    @Override
    public void onFinish(String result) {
        // A null result or one without the prefix falls to the else branch, e.g. "bigScreenABC" is
        // accepted and "ABC" is rejected.
        if (result != null && result.startsWith(TOKEN_HEAD)) {
            Intent intent = new Intent(this, TvScreenActivity.class);
            // replace removes every occurrence of the prefix, not only the leading one, e.g.
            // "bigScreenAbigScreenB" becomes "AB".
            intent.putExtra("data", result.replace(TOKEN_HEAD, ""));
            startActivity(intent);
            finish();
        } else {
            UIUtil.showToast(R.string.cannot_recognize_qr_code);
            // After the toast, the scanner view is resumed so the user can scan again without
            // leaving the page.
            mBarcodeScannerView.resume();
        }
    }
}
