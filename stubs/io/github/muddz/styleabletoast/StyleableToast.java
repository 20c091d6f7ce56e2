// Stand-in for StyleableToast (io.github.muddz.styleabletoast.StyleableToast): shows a plain Toast
// with the given text. The style calls are taken and not applied: since Android 11 a text toast is
// drawn by the system, which takes no style.
package io.github.muddz.styleabletoast;

import android.content.Context;
import android.widget.Toast;

public final class StyleableToast {

    private StyleableToast() {
    }

    public static final class Builder {
        private final Context context;
        private String text;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder text(String text) {
            this.text = text;
            return this;
        }

        public Builder backgroundColor(int color) {
            return this;
        }

        public Builder textColor(int color) {
            return this;
        }

        public Builder solidBackground() {
            return this;
        }

        public Builder textSize(float size) {
            return this;
        }

        public Builder cornerRadius(int radius) {
            return this;
        }

        public Builder font(int fontResource) {
            return this;
        }

        public void show() {
            Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
        }
    }
}
