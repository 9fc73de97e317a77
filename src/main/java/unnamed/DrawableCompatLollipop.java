package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

/**
 * Drawable helper for API 21 and up: tints through the drawable's own tint list and mode.
 */
class DrawableCompatLollipop extends DrawableCompatKitKat
{
    @Override
    void setTint(Drawable drawable, ColorStateList tint)
    {
        // Drawable.setTintList() is API 21
        drawable.setTintList(tint);
    }

    @Override
    void setTintMode(Drawable drawable, PorterDuff.Mode mode)
    {
        // Drawable.setTintMode() is API 21
        drawable.setTintMode(mode);
    }
}
