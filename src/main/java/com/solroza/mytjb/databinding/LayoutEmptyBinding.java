// Hand-written in the form the view-binding generator gives (no generator in this build).
package com.solroza.mytjb.databinding;

import android.view.View;
import android.widget.TextView;


public final class LayoutEmptyBinding {
    private final TextView rootView;

    private LayoutEmptyBinding(TextView rootView) {
        this.rootView = rootView;
    }

    public static LayoutEmptyBinding bind(View rootView) {
        return new LayoutEmptyBinding((TextView) rootView);
    }

    public TextView getRoot() {
        return rootView;
    }
}
