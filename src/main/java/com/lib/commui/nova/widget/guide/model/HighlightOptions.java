package com.lib.commui.nova.widget.guide.model;

import android.view.View;

/**
 * What a highlighted area does: a click on it closes the guide and runs onClickListener.
 */
public class HighlightOptions {

    public View.OnClickListener onClickListener;

    public static class Builder {
        private final HighlightOptions options = new HighlightOptions();

        public Builder setOnClickListener(View.OnClickListener listener) {
            options.onClickListener = listener;
            return this;
        }

        public HighlightOptions build() {
            return options;
        }
    }
}
