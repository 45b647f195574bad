/*
 * Shows a centered dialog built from view_no_applied, with a transparent background, that closes
 * on a tap outside, on its root layout or on its queding button. Callers go through
 * Builder.show(), which creates the instance and shows it at once. The constructor only stores the
 * builder.
 */
package com.i.jianzhao.ui.search;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.i.jianzhao.R;

public class DialogNoApplied {

    /**
     * Set anew by each showDialog call. The click listeners close whichever dialog this field
     * refers to when they run.
     */
    Dialog mDialog ;
    private Builder builder ;

    @SuppressLint("InflateParams")
    protected DialogNoApplied(final Builder builder) {
        this.builder = builder ;
    }



    public void showDialog() {
        mDialog = new Dialog(builder.context, R.style.MyDialog);
        mDialog.setCanceledOnTouchOutside(true);

        final Window window = mDialog.getWindow();
        // The full-screen flag hides the status bar while the dialog shows. The transparent
        // background leaves only the inflated layout visible.
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        window.setBackgroundDrawable(new ColorDrawable(0x00000000));
        // The soft keyboard stays hidden whenever the dialog gets focus.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        window.setGravity(Gravity.CENTER);
        LayoutInflater inflater = LayoutInflater.from(builder.context);
        // Inflating with a null parent gives the root no parent layout params, and setContentView
        // supplies them.
        RelativeLayout mView = (RelativeLayout) inflater
                .inflate(R.layout.view_no_applied, null);

        TextView queren = (TextView) mView.findViewById(R.id.queding);
        RelativeLayout root = (RelativeLayout) mView.findViewById(R.id.rl_no_applied_window);

        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });

        queren.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });

        mDialog.setContentView(mView);
        mDialog.show();
    }

    public static class Builder {
        protected Context context ;

        public Builder(Context context){
            this.context = context ;
        }
        public DialogNoApplied show(){
            DialogNoApplied alertDialogNoTitle = new DialogNoApplied(this);
            alertDialogNoTitle.showDialog();
            return alertDialogNoTitle;
        }
    }
}
