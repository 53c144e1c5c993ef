/*
 * getActivity() returns the instance itself, typed as Activity, for code that reaches the screen
 * through this base class.
 */
package app.status;

import android.app.Activity;

import b.b.k.n;

/**
 * The screens' common base: DescScreen and DisclaimerScreen hand getActivity() to AdManager and
 * the toasts, as HomeScreen does with its own.
 */
public class BaseActivity extends n {

    public Activity getActivity() {
        return this;
    }
}
