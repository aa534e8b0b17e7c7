/*
 * PopupWindow that can only be built through the nested Builder. The Builder gathers a content
 * view, a width, a height and an outside-touch flag, and create() applies them to a new window
 * that is always focusable and has a transparent background.
 */
package com.solroza.mytjb.ui.pop;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.PopupWindow;

/**
 * A focusable PopupWindow built by {@link Builder}; the transparent background lets an outside
 * touch dismiss it when outside-touchable is set.
 */
public class CommonPopupWindow extends PopupWindow {

    /**
     * The constructor is private, so instances come only from Builder.create.
     */
    private CommonPopupWindow(Context context) {
        super(context);
    }

    public static class Builder {
        private final Context context;
        private View view;
        private boolean outsideTouchable;
        /**
         * Width and height stay 0 unless setWidthAndHeight is called, and create passes them on
         * unchanged.
         */
        private int width, height;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setView(View view) {
            this.view = view;
            return this;
        }

        public Builder setOutsideTouchable(boolean touchable) {
            this.outsideTouchable = touchable;
            return this;
        }

        public Builder setWidthAndHeight(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        /**
         * Each call builds a new window from the builder's current values, so one builder can
         * produce several windows. Setters called later do not change windows already created.
         */
        public CommonPopupWindow create() {
            CommonPopupWindow window = new CommonPopupWindow(context);
            window.setContentView(view);
            window.setWidth(width);
            window.setHeight(height);
            window.setFocusable(true);
            window.setOutsideTouchable(outsideTouchable);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            return window;
        }
    }
}
