/*
 * Runs the search screen, where one text field drives a container that shows either a
 * history-and-suggestion fragment or a result fragment. The history fragment is created only after
 * the screen first appears, so until then typing updates nothing and searches go unrecorded. Empty
 * text switches back to history and other text feeds suggestions. The keyboard action or a picked
 * history entry runs doSearch, which records the query and swaps in the results. Fragment calls
 * are posted to a Handler so they run behind the queued transaction.
 */
package com.i.jianzhao.ui.search;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.i.core.utils.KeyBoardUtil;
import com.i.core.utils.TransactionUtil.Transaction;
import com.i.jianzhao.R;
import com.i.jianzhao.base.BaseActivity;
import com.i.jianzhao.model.SearchHistory;

public class ActivitySearch extends BaseActivity {

    @Bind(R.id.search_view)
    EditText searchView ;

    @Bind(R.id.search_bar)
    public LinearLayout searchBar ;

    @OnClick(R.id.cancel)
    public void cancel(){
        finish();
    }

    /**
     * Null until the delayed setup in onViewAppearedFirstTime. changeToHistory assumes it is set,
     * so its callers check first.
     */
    FragmentSearchHistory historyFragment ;
    /**
     * Created on the first non-empty search and reused for later ones.
     */
    FragmentSearchResult resultFragment ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_search_index);
        ButterKnife.bind(this) ;


        //设置间距
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // From KitKat on, a top margin of config.getStatusBarHeight() keeps the bar below the
            // status bar.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) searchBar.getLayoutParams();
            layoutParams.setMargins(0,config.getStatusBarHeight(),0, 0);
        }

        // The text watcher is not attached yet, so clearing the field here triggers no fragment
        // switch.
        searchView.setText("");
        searchView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Both the search key and an unspecified action, such as a plain Enter key, run
                // the search. Returning false keeps the default editor handling. The Enter that
                // TextView sends after an unhandled IME action carries FLAG_EDITOR_ACTION; that
                // action has searched already.
                if (event != null && (event.getFlags() & KeyEvent.FLAG_EDITOR_ACTION) != 0) return false;
                if(actionId == EditorInfo.IME_ACTION_SEARCH){
                    doSearch();
                }
                else if(actionId == EditorInfo.IME_ACTION_UNSPECIFIED){
                    doSearch();
                }
                return false;
            }
        });
        searchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // An empty field, for example after deleting the last character, brings back the
                // history list. Any other text refreshes the suggestions for it.
                if(searchView.getText().length() == 0){
                    if(historyFragment != null){
                        changeToHistory();
                    }
                }
                else {
                    if(historyFragment != null){
                        historyFragment.doSuggestionSearch("" + searchView.getText());
                    }
                }
            }
        });
    }

    /**
     * Replaces whatever is in fag_container with the history fragment, then asks it for
     * suggestions on an empty query once the transaction has run.
     */
    public void changeToHistory(){
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fag_container, historyFragment)
                        .commit();

        // commit() only queues the transaction on the main thread. Posting afterwards makes the
        // suggestion call run behind it, when the fragment is attached.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                historyFragment.doSuggestionSearch("");
            }
        });
    }

    public void doSearch(){
        // An empty query does nothing. The query is recorded in history only once historyFragment
        // exists.
        if(searchView.getText().length() == 0) return ;
        KeyBoardUtil.hideSoftKeyboardNotAlways(this);
        if(historyFragment != null){
            historyFragment.doSearch("" + searchView.getText());
        }
        if(resultFragment == null){
            resultFragment = new FragmentSearchResult();
        }
        // Each search replaces the container, so the history fragment stays detached until
        // changeToHistory puts it back.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fag_container, resultFragment)
                .commit();

        new Handler().post(new Runnable() {
            @Override
            public void run() {
                // The text is read when the runnable runs, not when doSearch was called.
                resultFragment.doSearch("" + searchView.getText());
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning false keeps any options menu from showing.
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The R.id.home item is consumed here without doing anything; other items go to the
        // superclass.
        if (item.getItemId() == R.id.home) {
            return true ;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onViewAppearedFirstTime() {
        super.onViewAppearedFirstTime();
        // Setup waits 300 ms after the first appearance. It shows the keyboard for searchView, and
        // it builds and shows the history fragment only if that fragment does not exist yet.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                KeyBoardUtil.showSoftKeyboard(ActivitySearch.this, searchView);
                if(historyFragment == null) {
                    historyFragment = new FragmentSearchHistory();
                    historyFragment.selectHistoryListener = new FragmentSearchHistory.SearchHistorySelectedListener() {
                        @Override
                        public void selectHistory(SearchHistory searchHistory) {
                            // setText fires the text watcher, which asks for suggestions on this
                            // name before doSearch swaps in the results. The cursor then moves to
                            // the end of the inserted text.
                            searchView.setText(searchHistory.getSearchName());
                            searchView.setSelection(searchHistory.getSearchName().length());
                            doSearch();
                        }
                    };
                    changeToHistory();
                }
            }
        }, 300);
    }

    @Override
    public void onBackPressed() {
        // Back goes through finish, so it uses the same animated exit as cancel.
        finish();
    }

    @Override
    public void finish() {
        // Finishing this screen, whether from back, cancel or elsewhere, goes through
        // finishWithAnim with GROW_FADE.
        finishWithAnim(Transaction.GROW_FADE);
    }
}
