package app.common;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import app.util.PreferenceStore;

import java.util.Locale;

/**
 * The app's language: "zh_tw" (traditional, the default) or "zh_cn" (simplified), saved as
 * KEY_LANGUAGE and applied to the resources.
 */
public final class LanguageHelper {
    private LanguageHelper() {
    }

    public static void applyLanguage(Context context, String language) {
        // Any value other than "zh_cn", null included, gives Traditional Chinese.
        Locale locale = "zh_cn".equals(language) ? Locale.SIMPLIFIED_CHINESE : Locale.TRADITIONAL_CHINESE;
        Locale.setDefault(locale);
        update(context.getResources(), locale);
        // The application context holds its own resources, so they are updated as well. This is
        // skipped when the given context already is the application context.
        if (context.getApplicationContext() != null && context.getApplicationContext() != context) {
            update(context.getApplicationContext().getResources(), locale);
        }
    }

    private static void update(Resources resources, Locale locale) {
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    public static void setLanguage(Context context, String language) {
        // The choice is saved before it is applied, so isTraditional sees the new value at once.
        PreferenceStore.getInstance().putString("KEY_LANGUAGE", language);
        applyLanguage(context, language);
    }

    /**
     * Nothing saved yet counts as traditional.
     */
    public static boolean isTraditional() {
        return "zh_tw".equals(PreferenceStore.getInstance().getString("KEY_LANGUAGE", "zh_tw"));
    }

    public static boolean isTraditionalChinese() {
        return isTraditional();
    }
}
