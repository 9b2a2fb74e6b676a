package app.base;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The app's base activity.
 */
public abstract class BaseActivity extends AppCompatActivity {
}
