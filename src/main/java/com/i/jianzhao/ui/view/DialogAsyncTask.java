/*
 * Runs a BaseRequest behind a modal progress dialog and turns its single completion callback into
 * overridable hooks. execute() calls onPreTask, shows the dialog, then starts the request with
 * upload() for UploadFileRequest instances and with run() for all others. Both callbacks dismiss
 * the dialog first. With no exception, non-null data goes to onSuccess, or a non-null status goes
 * to onSuccessStatus when data is null; otherwise onException gets the error. Exceptions thrown by
 * a hook are caught and printed, so they do not leave the callback.
 */
package com.i.jianzhao.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.i.api.model.base.BaseStatus;
import com.i.api.request.UploadFileRequest;
import com.i.api.request.base.BaseCallback;
import com.i.api.request.base.BaseRequest;
import com.i.jianzhao.R;

public class DialogAsyncTask<D> {
     Dialog progressDialog;
     private BaseRequest request;
     private Context context;
     public DialogAsyncTask(Context context, BaseRequest request) {
          this(context, request, "正在请求...");
     }

     public DialogAsyncTask(Context context, BaseRequest request, String tip) {
          this.request = request;
          this.context = context;

          this.progressDialog = new Dialog(context, R.style.popDialogTheme);

          // Outside touches do not close the dialog but the back key does; nothing in execute
          // cancels the request then, so its callback still runs the hooks.
          this.progressDialog.setCanceledOnTouchOutside(false);
          this.progressDialog.setCancelable(true);

          View view = LayoutInflater.from(context).inflate(R.layout.layout_progress_dialog, null);

          this.progressDialog.setContentView(view);
     }

     /**
      * called before the progress dialog is shown and the request starts
      */
     protected void onPreTask() {
     }

     /**
      * called when the request fails
      */
     protected void onException(Exception e){

     }

     protected void onSuccess(D data) {
     }

     /**
      * Runs only when there is no error, data is null and a status came back; if data and status
      * are both null, no hook runs at all.
      */
     protected void onSuccessStatus(BaseStatus status) {
     }

     public void execute() {

          onPreTask();

          if (progressDialog != null) {
               progressDialog.show();
          }
          // Upload requests take a trailing null argument; apart from the call used, both branches
          // handle the result identically.
          if (request instanceof UploadFileRequest) {
               request.upload(context, new BaseCallback() {
                    @Override
                    public void onCompleted(Exception e, Object data, BaseStatus status) {
                         // Dismissed before any hook runs, so the dialog is gone even if the hook
                         // throws.
                         progressDialog.dismiss();
                         if (e == null) {
                              try {
                                   if (data != null) {
                                        onSuccess((D) data);
                                   } else if(status!=null){
                                        onSuccessStatus(status);
                                   }
                              } catch (Exception e1) {
                                   e1.printStackTrace();
                              }
                         } else {
                              try {
                                   onException(e);
                              } catch (Exception e1) {
                                   e1.printStackTrace();
                              }
                         }
                    }
               }, null);
          }else {

               request.run(context, new BaseCallback() {
                    @Override
                    public void onCompleted(Exception e, Object data, BaseStatus status) {
                         progressDialog.dismiss();
                         if (e == null) {
                              try {
                                   if (data != null) {
                                        onSuccess((D) data);
                                   } else if(status!=null){
                                        onSuccessStatus(status);
                                   }
                              } catch (Exception e1) {
                                   e1.printStackTrace();
                              }
                         } else {
                              try {
                                   onException(e);
                              } catch (Exception e1) {
                                   e1.printStackTrace();
                              }
                         }
                    }
               });
          }
     }
}
