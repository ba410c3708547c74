/*
 * Base activity that wraps its base context with LocaleUtils.applyLocale before attachment, and
 * offers a toolbar field plus a helper that paints the toolbar and the status bar in one color.
 * Callers must set a content view containing R.id.toolbarLayout and call initToolbar before
 * setToolbarColor, because that helper dereferences the toolbar field.
 */
package app.sdk.base;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import locale.LocaleUtils;

import tw.com.lanrifen.paymentgatewaykit.R;
import tw.com.lanrifen.paymentgatewaykit.core.ui.ToolbarLayout;

public class ToolbarActivity extends AppCompatActivity {
    public ToolbarActivity() {
        super();
    }

    /**
     * Null until initToolbar runs.
     */
    public ToolbarLayout toolbar;

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleUtils.applyLocale(newBase));
    }

    @Override
    public void applyOverrideConfiguration(Configuration overrideConfiguration) {
        // On API levels 21 to 25, a non-null override is overwritten with the configuration of the
        // locale-wrapped base context, so the override matches that configuration; a null override
        // passes through unchanged.
        if(Build.VERSION.SDK_INT>=21 && Build.VERSION.SDK_INT<=25) {
            if (overrideConfiguration != null)
                overrideConfiguration.setTo(getBaseContext().getResources().getConfiguration());
        }
        super.applyOverrideConfiguration(overrideConfiguration);
    }

    public void onCreate(Bundle saveInstance) {
        super.onCreate(saveInstance);
    }

    public void initToolbar() {
        this.toolbar = findViewById(R.id.toolbarLayout);
    }

    public void setToolbarColor(int color) {
        this.toolbar.setLayoutBackgroundColor(color);

        // StatusBar setting
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        // The status bar color set next only shows when the window draws system bar backgrounds
        // and the status bar is not translucent.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        getWindow().setStatusBarColor(color);
    }
}
