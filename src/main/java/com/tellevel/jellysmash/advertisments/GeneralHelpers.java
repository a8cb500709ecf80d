/*
 * Opens this app's store listing through a view intent whose market URI is built from the
 * activity's package name.
 */
package com.tellevel.jellysmash.advertisments;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public class GeneralHelpers {
    public static void onRateAppClick(Activity context) {
        context.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + context.getPackageName())));
    }
}
