// Hand-written in the form the view-binding generator gives (no generator in this build).
package com.solroza.mytjb.databinding;

import android.view.LayoutInflater;
import android.widget.FrameLayout;
import com.solroza.mytjb.R;
import com.tencent.liteav.demo.play.SuperPlayerView;

public final class ActivityAvBinding {
    private final FrameLayout rootView;

    public final SuperPlayerView videoPlayer;

    /**
     * Each view is looked up once here; findViewById gives null if the layout lacks that id.
     */
    private ActivityAvBinding(FrameLayout rootView) {
        this.rootView = rootView;
        videoPlayer = rootView.findViewById(R.id.video_player);
    }

    public static ActivityAvBinding inflate(LayoutInflater inflater) {
        // With no parent and attachToRoot false, the caller gets a detached root to pass to
        // setContentView; the cast throws ClassCastException if the root of activity_av is not a
        // FrameLayout.
        return new ActivityAvBinding((FrameLayout) inflater.inflate(R.layout.activity_av, null, false));
    }

    public FrameLayout getRoot() {
        return rootView;
    }
}
