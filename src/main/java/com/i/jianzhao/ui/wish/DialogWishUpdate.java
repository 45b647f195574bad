/*
 * Shows a full-screen dialog for editing a wish's text. Builder collects the context, the wish
 * and, optionally, the home item that wraps it. Builder.show creates the dialog object and calls
 * showDialog, which inflates a ViewWishEdit, gives it the wish and connects its action bar. Saving
 * is delegated to ViewWishEdit.saveWish, and on success the callback posts change events for the
 * wish and for the wrap if there is one. The keyboard is raised when the dialog opens and hidden
 * when it closes.
 */
package com.i.jianzhao.ui.wish;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.i.api.model.base.BaseStatus;
import com.i.api.model.wish.HomeItemWrap;
import com.i.api.model.wish.Wish;
import com.i.api.request.base.BaseCallback;
import com.i.core.utils.AppUtil;
import com.i.core.utils.KeyBoardUtil;
import com.i.jianzhao.R;
import com.i.jianzhao.WApplication;
import com.i.jianzhao.base.event.BaseTypeChangedEvent;
import com.i.jianzhao.system.UIManager;
import com.i.jianzhao.ui.view.presentWindow.PresentActionbar;

import de.greenrobot.event.EventBus;

public class DialogWishUpdate {


  /**
   * Kept for the dialog's lifetime; the save callback reads its context, wish and wrap when
   * posting events.
   */
  Builder builder;

  Dialog mDialog;

  /**
   * Only Builder.show calls this, and nothing is built until showDialog runs.
   */
  @SuppressLint("InflateParams")
  protected DialogWishUpdate(Builder builder) {
    this.builder = builder;

  }


  public void showDialog() {
    // Assigned first so that the keyboard helpers and the action listener can reach the dialog;
    // both keyboard methods do nothing while it is null.
    mDialog = new Dialog(builder.context, R.style.DialogTheme);
    mDialog.setCanceledOnTouchOutside(true);

    final Window window = mDialog.getWindow();
    window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
        WindowManager.LayoutParams.FLAG_FULLSCREEN);
    window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_MASK_ADJUST);
    window.setGravity(Gravity.CENTER);

    // Inflated without a parent; the root must be a ViewWishEdit for this cast and must contain
    // the actionBar and content_input views looked up below.
    final ViewWishEdit inflate = (ViewWishEdit) LayoutInflater.from(builder.context)
        .inflate(R.layout.view_wish_edit, null);
    inflate.setWish(builder.wish);
    PresentActionbar actionbar = (PresentActionbar) inflate.findViewById(R.id.actionBar);
    actionbar.setTitle("编辑我想要");
    actionbar.setActionListener(new PresentActionbar.ActionListener() {
      @Override
      public void onCancel() {
        hiddenKeyBoard();
        mDialog.dismiss();
      }

      @Override
      public void onConfirm() {
        // On success, events are posted, the keyboard is hidden and the dialog closes. On error, a
        // notice appears and the dialog stays open.
        inflate.saveWish(new BaseCallback<BaseStatus>() {
          @Override
          public void onCompleted(Exception e, BaseStatus result, BaseStatus rawResult) {
            if (e == null) {
              if (builder.itemWrap != null) {
                EventBus.getDefault().post(new BaseTypeChangedEvent<HomeItemWrap>(builder.itemWrap, builder.context));
                EventBus.getDefault().post(new BaseTypeChangedEvent<Wish>(builder.wish, builder.context));
              } else {
                EventBus.getDefault().post(new BaseTypeChangedEvent<Wish>(builder.wish, builder.context));
              }
              hiddenKeyBoard();
              mDialog.dismiss();
            }else {
              UIManager.getInstance().showNoticeWithEx(e);
            }
          }
        });
      }
    });
    KeyBoardUtil.showSoftKeyboard(AppUtil.getTopActivity(), inflate.findViewById(R.id.content_input));
    showKeyBoard();


    mDialog.setContentView(inflate);

    mDialog.show();
  }

  public void hiddenKeyBoard(){
    if (mDialog != null){
      InputMethodManager imm = (InputMethodManager) WApplication.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
      // hideSoftInputFromWindow only hides, and only when the dialog's window holds the keyboard.
      imm.hideSoftInputFromWindow(mDialog.getWindow().getDecorView().getWindowToken(), 0);
    }
  }

  public void showKeyBoard(){
    if (mDialog != null){
      InputMethodManager imm = (InputMethodManager) WApplication.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
      imm.toggleSoftInput(InputMethodManager.HIDE_NOT_ALWAYS, 0);
    }
  }


  public static class Builder {
    protected Context context;
    protected Wish wish;
    protected HomeItemWrap itemWrap;

    public Builder(Context context) {
      this.context = context;
    }

    public Builder wish(Wish wish) {
      this.wish = wish;
      return this;
    }

    /**
     * Replaces any wish set earlier with the wrap's own wish, and a later call to wish() would
     * replace it again. The item must not be null, since its wish is read at once.
     */
    public Builder homeItem(HomeItemWrap item) {
      itemWrap = item;
      wish = itemWrap.getWish();
      return this;
    }

    /**
     * Creates and shows the dialog in one step and returns the shown instance.
     */
    public DialogWishUpdate show() {
      DialogWishUpdate dialogWishUpdate = new DialogWishUpdate(this);
      dialogWishUpdate.showDialog();
      return dialogWishUpdate;
    }

  }
}
