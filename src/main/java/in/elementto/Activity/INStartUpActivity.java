/*
 * Splash screen. The image starts hidden; after a 500 ms delay the image and the progress bar are
 * both shown and faded in together over 500 ms. SplashAnimationListener, constructed with this
 * activity, is attached to that fade.
 */
package in.elementto.Activity;

import app.listeners.SplashAnimationListener;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import in.elementto.R;

public class INStartUpActivity extends AppCompatActivity {

    public ProgressBar progressLoader;
    public ImageView splashImage;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_up);
        // Hide the bar
        getSupportActionBar().hide();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().setStatusBarColor(getColor(R.color.app_primary_color));
        }

        splashImage =  findViewById(R.id.splashImage);
        progressLoader =  findViewById(R.id.pbLoader);
        // Hidden first so it can appear with the fade; the progress bar's starting visibility
        // comes from the layout.
        splashImage.setVisibility(View.GONE);

        try {

            final long loaderDelay = 500;
            // The no-argument Handler binds to the current thread's looper, which is the main
            // thread here, so run() may touch views. The try block covers only the scheduling;
            // anything thrown inside run() happens after onCreate returns and is not caught here.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {

                    Animation fadeIn = new AlphaAnimation(0.00f, 1.00f);
                    fadeIn.setInterpolator(new AccelerateInterpolator());
                    fadeIn.setDuration(500);
                    fadeIn.setAnimationListener(new SplashAnimationListener(INStartUpActivity.this));
                    splashImage.setVisibility(View.VISIBLE);
                    progressLoader.setVisibility(View.VISIBLE);
                    progressLoader.startAnimation(fadeIn);
                    // One Animation instance drives both views, so they fade in step and report to
                    // the same listener.
                    splashImage.startAnimation(fadeIn);
                }
            }, loaderDelay);
        } catch (Exception e) {
        }
    }

}
