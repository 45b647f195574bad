/*
 * Shows a centered dialog from view_qr_add_on whose ViewSaveQR content can carry a QR bitmap and
 * caption set through the Builder. Confirming logs a Umeng event, renders the ll_share area to a
 * bitmap, stores it, shows a toast and closes the dialog. Tapping the root view also closes it.
 * Builder.show() creates and shows the dialog in one call.
 */
package com.i.jianzhao.ui.search;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.i.core.utils.ImageUtils;
import com.i.jianzhao.R;
import com.i.jianzhao.system.UIManager;
import com.umeng.analytics.MobclickAgent;

public class DialogQRAdd {

    Dialog mDialog ;
    Builder builder ;

    @SuppressLint("InflateParams")
    protected DialogQRAdd(final Builder builder) {
        this.builder = builder ;
    }

    public void showDialog() {
        mDialog = new Dialog(builder.context, R.style.MyDialog);
        mDialog.setCanceledOnTouchOutside(true);

        final Window window = mDialog.getWindow();
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        window.setBackgroundDrawable(new ColorDrawable(0x00000000));
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        window.setGravity(Gravity.CENTER);
        LayoutInflater inflater = LayoutInflater.from(builder.context);
        ViewSaveQR mView = (ViewSaveQR) inflater
                .inflate(R.layout.view_qr_add_on, null);

        TextView queren = (TextView) mView.findViewById(R.id.queding);
        mView.findViewById(R.id.qr_add_on_content);
        ViewSaveQR root = (ViewSaveQR) mView.findViewById(R.id.rl_no_applied_window);

        // Both values must be set through bitmapAndText for the image and text to be applied;
        // otherwise the layout keeps what it was inflated with.
        if(builder.text!=null&&builder.bitmap!=null){
            root.setQrImageAndText(builder.text,builder.bitmap);
        }

        final LinearLayout rl_share = (LinearLayout) mView.findViewById(R.id.ll_share);

        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
        // Giving ll_share a click listener makes it clickable, so taps landing on it are consumed
        // there rather than by any clickable parent.
        rl_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        queren.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(builder.context, "search_qrcode");
                // The capture uses ll_share's current laid-out size, which exists once the dialog
                // has been shown and drawn. Only that area, not the whole dialog, ends up in the
                // bitmap.
                Bitmap bitmap = ImageUtils.getBitmapFromView(rl_share, rl_share.getWidth(),rl_share.getHeight());
                // 保存到系统图库
                ImageUtils.storeImageToSystemLib(bitmap, builder.context);
                UIManager.getInstance().showNoticeToastStr("二维码保存成功");
                mDialog.dismiss();
            }
        });

        mDialog.setContentView(mView);
        mDialog.show();
    }

    public static class Builder {
        protected Context context ;
        protected Bitmap bitmap;
        protected String text;

        public Builder(Context context){
            this.context = context ;
        }
        /**
         * Stores both values together and returns the builder for chaining, for example new
         * Builder(ctx).bitmapAndText(qr, caption).show().
         */
        public Builder bitmapAndText(Bitmap map,String text){
            this.bitmap = map;
            this.text = text;
            return this;
        }

        public DialogQRAdd show(){
            DialogQRAdd alertDialogNoTitle = new DialogQRAdd(this);
            alertDialogNoTitle.showDialog();
            return alertDialogNoTitle;
        }
    }
}
