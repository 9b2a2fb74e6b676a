/*
 * Immutable pair set once in the constructor, a Window.Callback and a DecorToolbar, both read
 * directly through public final fields.
 */
package app.base;

import android.view.Window;

import androidx.appcompat.widget.DecorToolbar;

/**
 * An action bar's window callback and toolbar, for the menu callbacks of BundleWriter.
 */
public final class Host {
    public final Window.Callback windowCallback;
    public final DecorToolbar decorToolbar;

    public Host(Window.Callback windowCallback, DecorToolbar decorToolbar) {
        this.windowCallback = windowCallback;
        this.decorToolbar = decorToolbar;
    }
}
