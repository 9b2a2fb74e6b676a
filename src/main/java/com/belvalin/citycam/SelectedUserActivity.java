package com.belvalin.citycam;

import window.WindowAttributesHelper;

import dialog.AlertDialogBuilder;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.Toast;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.yandex.mobile.ads.interstitial.InterstitialAdLoader;

import app.base.BaseActivity;
import app.base.DialogParams;
import app.base.SpecialEffect;
import builders.DialogBuilder;
import app.camera.SelectedUserAdLoadListener;

import progress.DeterminateEffect;
import progress.IndeterminateEffect;
import progress.ProgressBackgroundDrawable;
import progress.ProgressConfig;
import progress.ProgressDrawable;
import progress.ProgressIndicatorView;
import progress.ProgressSpec;
import progress.ShapeModel;

import insets.InsetsControllerHelper;

import statusbar.StatusBarHelper;

public class SelectedUserActivity extends BaseActivity {

    public static InterstitialAdLoader interstitialAdLoader;
    public AlertDialogBuilder loadingDialogBuilder;
    public WebView webView;
    public String primaryText;
    public String secondaryText;

    @Override
    public final void onPause() {
        super.onPause();
        // Detaching the listener stops the loader from calling back into this activity while it is
        // paused. This assumes onResume has already created the loader.
        interstitialAdLoader.setAdLoadListener(null);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result array means the request was cancelled. 0 is PERMISSION_GRANTED, so a
        // grant clicks the button again to retry its action.
        if (grantResults.length > 0 && grantResults[0] == 0) {
            ((FloatingActionButton) findViewById(R.id.floatingScreen)).performClick();
        } else {
            // 1 is Toast.LENGTH_LONG.
            Toast.makeText(this, "Отказано в доступе к хранилищу устройства.", 1).show();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // A fresh loader and listener are built on every resume to replace the listener cleared in
        // onPause.
        interstitialAdLoader = new InterstitialAdLoader(this);
        interstitialAdLoader.setAdLoadListener(new SelectedUserAdLoadListener(this, 1));
        SharedPreferences sharedPreferences = getSharedPreferences("settings", 0);
        if (sharedPreferences.contains("fullscreen_mode") && sharedPreferences.getBoolean("fullscreen_mode", false)) {
            getResources().getConfiguration();
            enterFullscreen();
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // The WebView history goes into the same bundle, so webView must be set before the state
        // is saved.
        this.webView.saveState(bundle);
    }

    public final void enterFullscreen() {
        View decorView = getWindow().getDecorView();
        if (Build.VERSION.SDK_INT >= 30) {
            WindowInsetsController insetsController = decorView.getWindowInsetsController();
            if (insetsController == null) {
                // Without a controller, nothing is hidden and the status bar style is not applied.
                return;
            }
            InsetsControllerHelper.prepareController(insetsController);
            insetsController.hide(WindowInsets.Type.systemBars());
            WindowAttributesHelper.applyCutoutMode(getWindow().getAttributes());
        } else {
            // Immersive sticky mode with hidden status and navigation bars
            decorView.setSystemUiVisibility(5894);
        }
        StatusBarHelper.applyStatusBarStyle(getWindow(), false);
    }

    /**
     * The dialog is built once and then cached, so later calls return the same builder and
     * indicator.
     */
    public final DialogBuilder getLoadingView() {
        if (loadingDialogBuilder == null) {
            loadingDialogBuilder = new AlertDialogBuilder(this);
            ProgressIndicatorView progressIndicatorView = new ProgressIndicatorView(this);
            ProgressConfig progressConfig = progressIndicatorView.config;
            ProgressSpec progressSpec = new ProgressSpec(progressConfig);
            progressSpec.size = 300.0F;
            progressSpec.shapes = new Pair<>(new ShapeModel(), new ShapeModel());
            Context context = progressIndicatorView.getContext();
            // Style 0 selects the indeterminate effect.
            SpecialEffect effect =
                    progressConfig.style == 0 ? new IndeterminateEffect(progressConfig) : new DeterminateEffect(context, progressConfig);
            ProgressDrawable progressDrawable = new ProgressDrawable(context, progressConfig);
            progressDrawable.spec = progressSpec;
            progressDrawable.effect = effect;
            // The effect and drawable reference each other, so both links must be set.
            effect.drawable = progressDrawable;
            progressIndicatorView.setIndeterminateDrawable(progressDrawable);
            Context context2 = progressIndicatorView.getContext();
            progressIndicatorView.setProgressDrawable(new ProgressBackgroundDrawable(context2, progressConfig, progressSpec));
            progressIndicatorView.indeterminateFlag = true;
            progressIndicatorView.setIndeterminate(true);
            // -2 is WRAP_CONTENT for both width and height.
            progressIndicatorView.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
            progressIndicatorView.setPadding(60, 0, 60, 0);
            ((DialogParams) loadingDialogBuilder.params).customView = progressIndicatorView;
        }
        return loadingDialogBuilder;
    }
}
