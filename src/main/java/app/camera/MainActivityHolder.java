/*
 * Wraps a MainActivity as a MainActivityRef so dialog listeners in this package can reach its
 * fields.
 */
package app.camera;

import callbacks.MainActivityRef;

import com.belvalin.citycam.MainActivity;

public final class MainActivityHolder implements MainActivityRef {
    public final MainActivity activity;

    public MainActivityHolder(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
