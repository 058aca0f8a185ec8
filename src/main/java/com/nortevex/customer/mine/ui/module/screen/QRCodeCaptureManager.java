/*
 * Intercepts CaptureManager's returnResult hook so that a scan can be handed on as plain text
 * while scanning continues. The listener field is the only state, and it is read at every result,
 * so setting or clearing the listener takes effect on the next scan.
 */
package com.nortevex.customer.mine.ui.module.screen;

import android.app.Activity;

import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

/**
 * 扫码管理：扫到结果后不关闭页面，而是交给 OnFinishListener 处理；
 * 没有设置监听时按 CaptureManager 原样返回结果并关闭页面。
 */
public class QRCodeCaptureManager extends CaptureManager {

    /**
     * Null until setOnFinishListener is called; null selects the inherited handling in
     * returnResult.
     */
    private OnFinishListener mOnFinishListener;

    public QRCodeCaptureManager(Activity activity, DecoratedBarcodeView barcodeView) {
        super(activity, barcodeView);
    }

    public void setOnFinishListener(OnFinishListener listener) {
        mOnFinishListener = listener;
    }

    @Override
    protected void returnResult(BarcodeResult rawResult) {
        if (mOnFinishListener == null) {
            super.returnResult(rawResult);
            return;
        }
        // The scanner decodes once per decode() call; arm it again so that resuming the view after
        // an unusable code scans the next one.
        decode();
        // Only the decoded text is passed on; the rest of the BarcodeResult, such as the format
        // and the image, is dropped.
        mOnFinishListener.onFinish(rawResult.getText());
    }

    public interface OnFinishListener {
        void onFinish(String result);
    }
}
