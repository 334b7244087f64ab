package ui.theme;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.view.ContextThemeWrapper;

/**
 * Utility class to apply theme overlays to a given Context.
 * The theme overlays can be declared in xml by means of one or two attributes.
 * (Common approach we can see in many Widget implementations that use a default style).
 */
public abstract class ThemeOverlayUtils {

    /**
     * Order is relied on: index 0 (android:theme) is read first, so it wins over the second
     * attribute when both are set.
     */
    private static final int[] THEME_ATTRS;
    private static final int[] WRAPPER_ATTRS;

    static {
        THEME_ATTRS = new int[]{
                android.R.attr.theme,
                r3.a_2.O
        };
        WRAPPER_ATTRS = new int[]{
                r3.a_2.v
        };
    }

    /**
     * Resolves the 2 attributes (android:theme and the second theme attribute) within the given
     * context and returns their resource Ids.
     *
     * @param context Can be the overall context (the decorated instance of that one the View is
     *                using), the context of the View (inflater context) or any context upstream of
     *                these.
     * @param attrs   the AttributeSet reference the custom XML attributes (style definitions)
     * @return The resource id of the first attribute if specified, else that of the second one.
     * It can be {@code 0} if there are no attributes defined in the given context.
     */
    private static int resolveThemeResource(Context context, AttributeSet attrs) {
        var attributeArray = context.obtainStyledAttributes(attrs, THEME_ATTRS);
        int resId = attributeArray.getResourceId(0, 0);
        // Index 1 is read only when index 0 is absent or resolves to 0.
        if (resId == 0) {
            resId = attributeArray.getResourceId(1, 0);
        }
        // Both ids are read before recycle(); the array must not be touched afterwards.
        attributeArray.recycle();
        return resId;
    }

    /**
     * Retrieves the attributes that will be used to override the theme style.
     *
     * @param context   The context that should be applied.
     * @param attrs     The attributes corresponding to the view.
     * @param defStyleAttr  The attribute ref value containing the style or 0
     * @param defStyleRes   The default style ref value or 0
     *
     * @return The resource identifier of the custom theme if any, else 0
     */
    private static int resolveWrapperStyle(Context context, AttributeSet attrs, int defStyleAttr,
                                           int defStyleRes) {

        // Unlike the overlay lookup, defStyleAttr and defStyleRes are passed here, so a default
        // style can supply the wrapper theme when the XML does not.
        var attributeArray =
                context.obtainStyledAttributes(attrs, WRAPPER_ATTRS, defStyleAttr, defStyleRes);
        int resId = attributeArray.getResourceId(0, 0);
        attributeArray.recycle();
        return resId;
    }


    /**
     * Check if a theme wrapper should be applied or not, depending on the given context.
     * If no overriding theme is found, or the input context parameter is already an instance of
     * ContextThemeWrapper and the overriding theme is the same as the newThemeWrapper, no new
     * wrapper will be returned.
     *
     * @param context       Context to be decorated.
     * @param attrs         The attributes corresponding to the view.
     * @param defStyleAttr  The attribute ref value containing the style or 0
     * @param defStyleRes   The default style ref value or 0
     *
     * @return If validations succeed, a new wrapper with the new theme will be returned,
     * otherwise the same given context will be returned.
     */
    public static Context wrapWithTheme(Context context, AttributeSet attrs, int defStyleAttr,
                                        int defStyleRes) {
        // Before all, we resolve the custom style to be used within the given context.
        int newThemeWrapper = resolveWrapperStyle(context, attrs, defStyleAttr, defStyleRes);
        boolean isSameWrapper = false;
        // Wrapping again is skipped only when the current wrapper already holds exactly this theme
        // id.
        if (context instanceof ContextThemeWrapper currentWrapper) {
            if (currentWrapper.getThemeResId() == newThemeWrapper) {
                isSameWrapper = true;
            }
        }

        if (newThemeWrapper != 0 && !isSameWrapper) {

            ContextThemeWrapper wrappedContext =
                    new ContextThemeWrapper(context, newThemeWrapper);
            // We now look for new overlays that need to be applied on top of the existing style
            // of the wrapper.
            int firstOverlayTheme = resolveThemeResource(context, attrs);
            if (firstOverlayTheme != 0) {
                // force=true lets the overlay replace values the wrapper theme already set.
                wrappedContext.getTheme().applyStyle(firstOverlayTheme, true);
            }
            return wrappedContext;
        }
        // Also reached when the id is 0 or unchanged; no overlay is applied then, even if one is
        // declared.
        return context;
    }
}
