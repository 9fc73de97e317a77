package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

/**
 * Drawable helper for devices below API 11: tints through a colour filter and answers the
 * mirroring and layout direction calls with false.
 */
class DrawableCompatBase
{
    // Android's default tint mode
    private PorterDuff.Mode tintMode = PorterDuff.Mode.SRC_IN;
    
    Drawable wrap(Drawable drawable)
    {
        return drawable;
    }

    void setTint(Drawable drawable, ColorStateList tint)
    {
        // No tint support: filter with the colour for the drawable's current state
        drawable.setColorFilter(tint.getColorForState(drawable.getState(),
                tint.getDefaultColor()), tintMode);
    }

    void setTintMode(Drawable drawable, PorterDuff.Mode mode)
    {
        // Kept for the next setTint
        tintMode = mode;
    }

    boolean isAutoMirrored(Drawable drawable)
    {
        return false;
    }

    boolean setLayoutDirection(Drawable drawable, int layoutDirection)
    {
        return false;
    }
}
