/*
 * Bottom dialog offered for a captured screenshot path, letting the user share the image to a
 * WeChat chat, send it with feedback, or close. The static factory stores the path, and onCreate
 * attaches the view that the constructor inflated and bound, then stretches the window across the
 * bottom. Tapping WeChat first calls FinanceControl.pay, and only its success callback takes the
 * WeChat app id from the returned data, shares the file with a downscaled thumbnail and dismisses.
 * Feedback opens FeedbackActivity with the same path.
 */
package com.nortevex.customer.base.ui.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXImageObject;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.calterel.android.netframework.ResponseData;
import com.nortevex.customer.R;
import com.nortevex.customer.base.control.NetListener;
import com.nortevex.customer.base.loghelper.UserBehaviorCollecter;
import com.nortevex.customer.base.utils.UIUtil;
import com.nortevex.customer.mine.control.FinanceControl;
import com.nortevex.customer.mine.data.bean.finance.WXPayInfo;
import com.nortevex.customer.mine.data.bean.finance.WXPayPara;
import com.nortevex.customer.mine.ui.module.feedback.FeedbackActivity;

import java.io.ByteArrayOutputStream;

public class ScreenshotCatchDialog extends Dialog {

    private final Context mContext;
    private final View    mView;

    private String        mPath;

    private FinanceControl mFControl;

    /**
     * Private so callers go through newInstance, which sets the path; the layout is inflated and
     * bound here so click handlers are wired before onCreate attaches it.
     */
    private ScreenshotCatchDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);

        mContext = context;
        mView = LayoutInflater.from(mContext).inflate(R.layout.dialog_screenshot_catch, null);
        ButterKnife.bind(this, mView);

        mFControl = new FinanceControl();
    }

    /**
     * PNG is lossless, so the quality of 100 has no effect; the whole thumbnail comes back as one
     * byte array.
     */
    private byte[] bmpToByteArray(final Bitmap bmp) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        return output.toByteArray();
    }

    /**
     * Sample factor from the shorter side: for 1080x1920 with reqSize 150, 1080/150 = 7.2 rounds
     * to 7; a shorter side at or below reqSize gives 1.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqSize) {
        int width = options.outWidth;
        int height = options.outHeight;
        int inSampleSize = 1;

        // 以较短的一边计算
        if (width > height) {
            width = height;
        }

        if (width > reqSize) {
            inSampleSize = Math.round((float) width / (float) reqSize);
        }
        return inSampleSize;
    }

    /**
     * The first decode only fills outWidth and outHeight, so the factor is worked out before any
     * pixels are loaded; the second decode may return null if the file cannot be read as an image.
     */
    public static Bitmap getSmallBitmap(String filePath, int reqSize) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);

        // Calculate inSampleSize
        options.inSampleSize = calculateInSampleSize(options, reqSize);

        // Decode bitmap with inSampleSize set
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(filePath, options);
    }

    /**
     * Anchors the window at the bottom at full screen width and content height; it runs from
     * onCreate after the content view is set.
     */
    private void initDialog() {

        // 设置可取消
        setCancelable(true);

        // 外部点击取消
        setCanceledOnTouchOutside(true);

        // 配置对话框的窗口属性
        final Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        window.setAttributes(lp);
    }

    public static ScreenshotCatchDialog newInstance(Context context, String imgPath) {
        ScreenshotCatchDialog dialog = new ScreenshotCatchDialog(context, R.style.info_dialog);
        dialog.setPath(imgPath);
        return dialog;
    }

    private void setPath(String path) {
        mPath = path;
    }

    private void shareToWX(String wxAppId) {
        WXImageObject imageObject = new WXImageObject();
        imageObject.setImagePath(mPath);

        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imageObject;

        // 添加压缩图片  这里设置压缩图片大小为150
        Bitmap bmp = getSmallBitmap(mPath, 150);
        // A null thumbnail only means the message goes without thumbData; the bitmap is recycled
        // once its bytes are copied out.
        if (bmp != null) {
            msg.thumbData = bmpToByteArray(bmp);
            bmp.recycle();
        }

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "yn_trans_event";
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;

        // The request is built before these checks; when WeChat is missing or too old a toast is
        // shown and nothing is sent.
        IWXAPI api = WXAPIFactory.createWXAPI(mContext, wxAppId);
        if (!api.isWXAppInstalled()) {
            UIUtil.showToast("没有安装微信");
            return;
        }

        if (!api.isWXAppSupportAPI()) {
            UIUtil.showToast("当前版本不支持微信分享功能");
            return;
        }

        api.sendReq(req);
    }

    @OnClick(R.id.iv_screenshot_catch_dialog_close)
    protected void onCloseClick(View view) {
        // 取消分享
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(mView);
        initDialog();
    }

    @OnClick(R.id.layout_screenshot_catch_dialog_feedback)
    protected void onFeedBackClick(View view) {

        UserBehaviorCollecter.collect("APP_screenShot_feedback");

        // 问题反馈
        Intent intent = new Intent(mContext, FeedbackActivity.class);
        // The screenshot path goes to FeedbackActivity under the key data.
        intent.putExtra("data", mPath);
        mContext.startActivity(intent);

        dismiss();
    }

    @OnClick(R.id.layout_screenshot_catch_dialog_wechat)
    protected void onWechatClick(View view) {

        // mContext is cast to Activity, so the dialog must be created with an Activity context for
        // this tap to work.
        mFControl.pay("0.01", 30, new NetListener<WXPayInfo>((Activity) mContext) {

            @Override
            protected void onControlResponseOk(ResponseData<WXPayInfo> resp) {

                UserBehaviorCollecter.collect("APP_screenShot_share");

                // Only the app id from the response's pay parameters is used, to create the WeChat
                // API in shareToWX.
                WXPayPara wechatPara = resp.getData().para;

                ScreenshotCatchDialog.this.shareToWX(wechatPara.appid);

                ScreenshotCatchDialog.this.dismiss();
            }

        });

    }
}
