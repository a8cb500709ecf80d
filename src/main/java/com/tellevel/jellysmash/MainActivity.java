/*
 * Android launcher that stacks the libGDX game view and a hidden banner container pinned to the
 * bottom, hands the banner to an AndroidResolver, then starts Swarm and ads. Activity lifecycle
 * calls reach the resolver after the framework's own handling. The activity itself serves as the
 * game's IDialog.
 */
package com.tellevel.jellysmash;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.t4t.jellydashmania.IDialog;
import com.t4t.jellydashmania.JellyDashMania;

public class MainActivity extends AndroidApplication implements IDialog {
    private AndroidResolver resolver;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AndroidApplicationConfiguration cfg = new AndroidApplicationConfiguration();
        cfg.useGL20 = true;

        RelativeLayout layout = new RelativeLayout(this);
        FrameLayout banner = new FrameLayout(this);
        // GONE takes no space, so the game fills the screen until an ad call makes the banner
        // visible.
        banner.setVisibility(View.GONE);
        resolver = new AndroidResolver(this, banner);
        // The game view is added first, so the banner added later is drawn over its bottom edge.
        layout.addView(initializeForView(new JellyDashMania(resolver, this), cfg));
        RelativeLayout.LayoutParams bannerParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        bannerParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layout.addView(banner, bannerParams);
        setContentView(layout);

        // These run after setContentView, so the banner is already in the layout when
        // showBannerAds changes it.
        resolver.initializeSwarm();
        resolver.loadSwarmAtInitial();
        resolver.initializeAds();
        resolver.showBannerAds();
    }

    @Override
    protected void onResume() {
        super.onResume();
        resolver.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        resolver.pause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        resolver.stop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        resolver.destroy();
    }

    @Override
    public void showDialog(final String text) {
        // Android dialogs must be created on the UI thread, so this only posts the work. The
        // dialog exists once the main looper runs, which is why the test idles it.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                new AlertDialog.Builder(MainActivity.this)
                        .setMessage(text)
                        .setPositiveButton(android.R.string.ok, null)
                        .show();
            }
        });
    }
}
