/*
 * Shows the activity_interviews layout and nothing else; it adds no behaviour beyond that and
 * keeps the options menu hidden.
 */
package com.i.jianzhao.ui.interview;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.Menu;
import android.view.MenuItem;

import com.i.jianzhao.R;

public class ActivityInterViews extends ActionBarActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_interviews);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning false stops the options menu from being shown.
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            // The settings item is consumed with no action; any other item goes to the superclass.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
