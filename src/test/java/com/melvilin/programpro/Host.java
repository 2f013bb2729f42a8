package com.melvilin.programpro;

import android.content.Context;

import com.squareup.picasso.PicassoProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * The host's parts that Robolectric lacks and a device does: it creates the manifest's content
 * provider (Picasso's) and lets the media player play the app's raw sounds.
 */
final class Host {

    static void prepare() {
        Robolectric.setupContentProvider(PicassoProvider.class);
        Context context = RuntimeEnvironment.getApplication();
        for (int sound : new int[] {R.raw.cong_sound, R.raw.ops_sound}) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://"
                    + context.getPackageName() + "/" + sound), new ShadowMediaPlayer.MediaInfo(150, 0));
        }
    }
}
