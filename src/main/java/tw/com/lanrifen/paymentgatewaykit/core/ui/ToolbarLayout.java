/*
 * Builds a toolbar view by inflating its layout into itself, then offers setters that pass colors,
 * text, drawables, visibility and click listeners on to the bound child views. Both constructors
 * end in the two-argument one, so the binding exists before any setter can run. Each side is
 * handled in two parts: its wrapping layout for visibility and clicks, and its inner image for the
 * drawable. Hiding or clicking therefore acts on the whole wrapping layout, not only on the image.
 */
package tw.com.lanrifen.paymentgatewaykit.core.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import tw.com.lanrifen.paymentgatewaykit.R;
import tw.com.lanrifen.paymentgatewaykit.databinding.PgSdkToolbarLayoutBinding;

/**
 * 每個畫面上方的 Toolbar: 左右各一個圖示按鈕 (圖示下有說明文字), 中間標題
 */
public class ToolbarLayout extends FrameLayout {
    /**
     * Binding for the inflated toolbar layout; it is public so callers can reach child views that
     * the setters do not cover.
     */
    public PgSdkToolbarLayoutBinding binding;

    public ToolbarLayout(Context context) {
        this(context, null);
    }

    public ToolbarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // attachToRoot is true, so the inflated views become children of this FrameLayout; every
        // setter below relies on binding being set here.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.pg_sdk_toolbar_layout, this, true);
    }

    /**
     * Takes a resolved color int, not a color resource id.
     */
    public void setLayoutBackgroundColor(int color) {
        binding.getRoot().setBackgroundColor(color);
    }

    public void setTitleText(String text) {
        binding.toolbarTitle.setText(text);
    }

    public void setTitleTextColor(int color) {
        binding.toolbarTitle.setTextColor(color);
    }

    public void setLeftImage(Drawable drawable) {
        binding.toolbarLeftImage.setImageDrawable(drawable);
    }

    /**
     * Takes View.VISIBLE, INVISIBLE or GONE and applies it to the left wrapping layout, so the
     * whole left button hides, not just its image.
     */
    public void setLeftImageVisibility(int visibility) {
        binding.toolbarLeftLayout.setVisibility(visibility);
    }

    /**
     * The listener goes on the left wrapping layout, so a tap anywhere in that area triggers it.
     */
    public void setLeftImageOnClickListener(View.OnClickListener listener) {
        binding.toolbarLeftLayout.setOnClickListener(listener);
    }

    public void setRightImage(Drawable drawable) {
        binding.toolbarRightImage.setImageDrawable(drawable);
    }

    /** 右側圖示下的文字, 說明按鈕的作用 */
    public void setRightText(String text) {
        ((TextView) findViewById(R.id.toolbar_right_text)).setText(text);
    }

    /**
     * Same as the left side: visibility applies to the whole right wrapping layout.
     */
    public void setRightImageVisibility(int visibility) {
        binding.toolbarRightLayout.setVisibility(visibility);
    }

    public void setRightImageOnClickListener(View.OnClickListener listener) {
        binding.toolbarRightLayout.setOnClickListener(listener);
    }
}
