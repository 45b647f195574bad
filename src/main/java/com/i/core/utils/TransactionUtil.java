/*
 * Maps a named transition kind to an enter/exit animation pair and applies it to an activity
 * through overridePendingTransition. It can also start a new activity with that transition in one
 * call.
 */
package com.i.core.utils;

import android.app.Activity;
import android.content.Intent;

import com.i.core.R;

public class TransactionUtil {
    public enum Transaction {
        DEFAULT,
        PUSH_IN,
        PUSH_DEEP,
        POP_DEEP,
        POP_OUT,
        PRESENT_UP,
        PRESENT_DOWN,
        NONE,
        GROW_FADE,
    }

    /**
     * DEFAULT, PUSH_DEEP and POP_DEEP fall into the default branch and leave the system transition
     * unchanged. NONE passes 0 for both animations, which turns animation off.
     */
    public static void doAnimationWith(Activity context, Transaction transaction) {
        switch (transaction) {
            case PUSH_IN: context.overridePendingTransition(R.anim.right_in, R.anim.left_out); break;
            case POP_OUT: context.overridePendingTransition(R.anim.left_in, R.anim.right_out); break;
            case PRESENT_UP: context.overridePendingTransition(R.anim.present_up, R.anim.present_back_disappear); break;
            case PRESENT_DOWN: context.overridePendingTransition(R.anim.present_back_appear, R.anim.present_down); break;
            case NONE: context.overridePendingTransition(0,0); break;
            case GROW_FADE: context.overridePendingTransition(R.anim.image_grow, R.anim.image_shrink); break;
            default: break;
        }
    }

    /**
     * Launches the class with a plain Intent that has no extras or flags. The override must come
     * after startActivity, because overridePendingTransition affects the transition that was just
     * requested.
     */
    public static void startActivityWithAction(Activity context, Class activity, Transaction transaction) {
        Intent intent = new Intent(context, activity);
        context.startActivity(intent);
        TransactionUtil.doAnimationWith(context, transaction);
    }

}
