/*
 * Attaches the scanner page's barcode view to its activity. bind lets the parent binder attach its
 * views first, then looks up the view with id dbv_qrcode_scanner and stores it in
 * mBarcodeScannerView. unbind runs the parent's cleanup first and then clears that field.
 */
package com.nortevex.customer.mine.ui.module.screen;

import android.view.View;

import butterknife.ButterKnife;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.nortevex.customer.R;
import com.nortevex.customer.base.ui.activity.BaseTitleActivity$$ViewBinder;

public class QRCodeScannerActivity$$ViewBinder<T extends QRCodeScannerActivity> extends BaseTitleActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        View view;
        // findRequiredView fails with the quoted field description if the inflated layout has no
        // view with this id.
        view = finder.findRequiredView(source, R.id.dbv_qrcode_scanner, "field 'mBarcodeScannerView'");
        target.mBarcodeScannerView = finder.<DecoratedBarcodeView>castView(view, R.id.dbv_qrcode_scanner, "field 'mBarcodeScannerView'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        target.mBarcodeScannerView = null;
    }
}
