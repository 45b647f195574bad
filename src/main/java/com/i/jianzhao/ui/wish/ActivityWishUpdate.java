/*
 * Lets the user edit the text of a wish and save it to the server. onCreate binds the views and
 * reads the wish, or a home item that wraps one, from the launching intent's data URI through
 * initDate. It then wires the action bar's cancel and confirm buttons. A text watcher keeps a live
 * counter against a limit of 164 measured by countStringLength, and saveWish checks the same limit
 * before sending a WishUpdateRequest. After a successful save, the edited objects are posted on
 * EventBus.
 */
package com.i.jianzhao.ui.wish;

import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.TextView;

import de.greenrobot.event.EventBus;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.i.api.model.base.BaseStatus;
import com.i.api.model.wish.HomeItemWrap;
import com.i.api.model.wish.Wish;
import com.i.api.request.wish.WishUpdateRequest;
import com.i.core.utils.JsonUtil;
import com.i.core.utils.StringUtil;
import com.i.core.utils.TransactionUtil;
import com.i.core.utils.animation.AnimationUtil;
import com.i.jianzhao.R;
import com.i.jianzhao.base.BaseActivity;
import com.i.jianzhao.base.event.BaseTypeChangedEvent;
import com.i.jianzhao.system.UIManager;
import com.i.jianzhao.ui.view.DialogAsyncTask;
import com.i.jianzhao.ui.view.presentWindow.PresentActionbar;

public class ActivityWishUpdate extends BaseActivity {


  @Bind(R.id.actionBar) PresentActionbar actionBar;
  @Bind(R.id.content_input) EditText contentInput;
  @Bind(R.id.text_count) TextView textCountView;
  /**
   * Set by initDate and read by saveWish for the request id and for the local update after
   * success; stays null if the URI carries neither parameter.
   */
  Wish wish;
  /**
   * Set only when the URI has a home_item_wrap parameter; whether it is null decides which events
   * are posted after saving.
   */
  HomeItemWrap itemWrap;

  /**
   * Halves the length from StringUtil.length, rounding up: 7 gives 4 and 8 gives 4. Both the live
   * counter and saveWish compare this value against 164.
   */
  final int countStringLength(String string){
    int count = StringUtil.length(string);
    if (count % 2 > 0 ){
      count = count/2 +1;
    } else {
      count /= 2;
    }
    return count;
  }

  private void initDate() {
    if (getIntent() != null && getIntent().getData() != null){
      Uri uri = getIntent().getData();
      String wishString = uri.getQueryParameter("wish");
      uri.getQueryParameter("wish_count_type");
      String jobString = uri.getQueryParameter("home_item_wrap");
      // The wrap takes precedence: when both parameters are present, the wish comes from the wrap
      // and the wish parameter is ignored.
      if (!TextUtils.isEmpty(jobString)) {
        itemWrap = JsonUtil.getInstance().fromJson(jobString, HomeItemWrap.class);
        wish = itemWrap.getWish();
      } else if (!StringUtil.isEmpty(wishString)) {
        wish = JsonUtil.getInstance().fromJson(wishString, Wish.class);
      }
    }
  }

  @Override
  public int getStatusBarColor() {
    return getResources().getColor(R.color.blue_1);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_wish_update);
    ButterKnife.bind(this);
    // Must run after ButterKnife.bind and before any save, because saveWish depends on the wish it
    // parses.
    initDate();
    actionBar.setTitle("编辑我想要");
    actionBar.setActionListener(new PresentActionbar.ActionListener() {
      @Override
      public void onCancel() {
        finishWithAnim(TransactionUtil.Transaction.PRESENT_DOWN);
      }

      @Override
      public void onConfirm() {
        saveWish();
      }
    });
    contentInput.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        int textCount = countStringLength(s.toString());
        // Past the limit the counter turns red and shows 0 rather than the overflow; for example,
        // a measure of 330 halves to 165 and displays "0/164".
        if (textCount > 164) {
          textCountView.setTextColor(Color.RED);
          textCount = 0;
        } else {
          textCountView.setTextColor(getResources().getColor(R.color.black_4));
        }
        textCountView.setText(textCount + "/" + 164);
      }

      @Override
      public void afterTextChanged(Editable s) {

      }
    });

  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    // Inflate the menu; this adds items to the action bar if it is present.
    getMenuInflater().inflate(R.menu.menu_finished, menu);
    return true;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {

    if (item.getItemId() == R.id.action_finished){
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  public void saveWish() {
    // Uses the same measure and limit as the live counter, so an over-long text is stopped before
    // any request; empty input is rejected next by shaking the field.
    if (countStringLength(contentInput.getText().toString()) > 164) {
      UIManager.getInstance().showNoticeToastId(R.string.msg_wish_count);  //显示字数不对;
    } else if (TextUtils.isEmpty(contentInput.getText())) {
      AnimationUtil.shakeView(contentInput);
    } else {
      // The wish's id is read here, so a wish must have been parsed in initDate before the user
      // confirms.
      WishUpdateRequest request = new WishUpdateRequest(contentInput.getText().toString(),
          this.wish.getId());
      new DialogAsyncTask<BaseStatus>(ActivityWishUpdate.this, request) {
        @Override
        protected void onException(Exception e) {
          super.onException(e);
        }

        @Override
        protected void onSuccess(BaseStatus result) {
          super.onSuccess(result);
          wish.setContent(contentInput.getText().toString());
          // With a wrap, both the wrap and its wish are posted. Otherwise only the wish is. Both
          // are the objects parsed in initDate, the wish now holding the saved text.
          if (itemWrap!=null){
            EventBus.getDefault().post(new BaseTypeChangedEvent<HomeItemWrap>(itemWrap, ActivityWishUpdate.this));
            EventBus.getDefault().post(new BaseTypeChangedEvent<Wish>(wish, ActivityWishUpdate.this));
          }else {
            EventBus.getDefault().post(new BaseTypeChangedEvent<Wish>(wish, ActivityWishUpdate.this));
          }
        }
      }.execute();
    }

  }
}
