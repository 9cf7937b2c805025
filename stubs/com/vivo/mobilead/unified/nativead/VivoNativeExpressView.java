package com.vivo.mobilead.unified.nativead;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.vivo.mobilead.unified.base.callback.MediaListener;

/**
 * Stand-in for the vivo ad SDK's ad view, and the placeholder that every ad of the stand-in shows: a solid
 * blue block with the word "Ad", which reports a click, and a grey close control "X", which reports the close.
 * It reports the show once it is attached to a window.
 */
public class VivoNativeExpressView extends FrameLayout {
    private final Runnable onShow;

    public VivoNativeExpressView(Context context, Runnable onClick, Runnable onClose, Runnable onShow) {
        super(context);
        this.onShow = onShow;
        TextView ad = new TextView(context);
        ad.setText("Ad");
        ad.setTextColor(Color.WHITE);
        ad.setBackgroundColor(Color.rgb(21, 101, 192));
        ad.setGravity(Gravity.CENTER);
        ad.setOnClickListener(v -> onClick.run());
        addView(ad, new LayoutParams(LayoutParams.MATCH_PARENT, 160));
        TextView close = new TextView(context);
        close.setText("X");
        close.setTextColor(Color.WHITE);
        close.setBackgroundColor(Color.DKGRAY);
        close.setOnClickListener(v -> onClose.run());
        addView(close, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
    }

    /** Shows the placeholder in a dialog, as the full-screen ads do: its close control dismisses the dialog. */
    public static Dialog showInDialog(Activity activity, Runnable onClick, Runnable onShow, Runnable onClose) {
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(new VivoNativeExpressView(activity, onClick, dialog::dismiss, onShow));
        dialog.setOnDismissListener(d -> onClose.run());
        dialog.show();
        return dialog;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        onShow.run();
    }

    /** The placeholder plays no video, so it has no video events to send. */
    public void setMediaListener(MediaListener listener) {
    }

    public void destroy() {
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }
}
