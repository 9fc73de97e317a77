/*
 * Chooses one drawable-compatibility implementation when the class is first loaded, from
 * Build.VERSION.SDK_INT, and keeps it in a static field. Each static method forwards its arguments
 * to that implementation and returns its result.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;

public final class CompatDrawables
{
    private static DrawableCompatBase impl;
    
    static
    {
        final int version = Build.VERSION.SDK_INT;
        // Thresholds are tested from newest to oldest, so the first match wins. For example, SDK
        // 22 fails the 23 check and gets the Lollipop implementation, and anything below 11 falls
        // back to the base class.
        if(version >= 23)
            impl = new DrawableCompatApi23();
        else if(version >= 21)
            impl = new DrawableCompatLollipop();
        else if (version >= 19)
            impl = new DrawableCompatKitKat();
        else if (version >= 17)
            impl = new DrawableCompatJellyBeanMr1();
        else if (version >= 11)
            impl = new DrawableCompatHoneycomb();
        else
            impl = new DrawableCompatBase();
    }
    
    public static Drawable wrap(Drawable drawable)
    {
        return impl.wrap(drawable);
    }

    public static void setTint(Drawable drawable, ColorStateList tint)
    {
        impl.setTint(drawable, tint);
    }

    public static void setTintMode(Drawable drawable, PorterDuff.Mode mode)
    {
        impl.setTintMode(drawable, mode);
    }

    public static boolean isAutoMirrored(Drawable drawable)
    {
        return impl.isAutoMirrored(drawable);
    }

    public static boolean setLayoutDirection(Drawable drawable,
            int layoutDirection)
    {
        return impl.setLayoutDirection(drawable, layoutDirection);
    }
}
