/*
 * Checks under Robolectric that the CompatDrawables helpers pass tint, tint mode, auto-mirroring
 * and layout direction on to the platform Drawable, and that DrawableCompatBase falls back to a
 * color filter. The first two tests call the static helpers and then read the drawable itself,
 * through a Mockito spy or its own getters. The third test drives the base helper directly.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.spy;
import static org.mockito.Mockito.verify;

import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Tests CompatDrawables on an API 35 device (the API 23 helper) and the base helper's fallbacks.
 */
@RunWith(RobolectricTestRunner.class)
public class CompatDrawablesTest
{
    // BitmapDrawable stores the auto-mirrored flag (ColorDrawable ignores it)
    private static BitmapDrawable bitmapDrawable()
    {
        // A 1x1 bitmap is enough, because these tests read only flags and layout direction and
        // never pixels.
        return new BitmapDrawable(null, Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
    }

    @Test
    public void setTintAndSetTintModeReachTheDrawable()
    {
        // The spy wraps a real ColorDrawable, so verify can check the calls while the real tint
        // state still changes, and the isStateful assertion depends on that.
        final ColorDrawable drawable = spy(new ColorDrawable(Color.WHITE));
        // The empty state set matches any state, so any state other than pressed gives blue.
        final ColorStateList tint = new ColorStateList(
                new int[][] {{android.R.attr.state_pressed}, {}}, new int[] {Color.RED, Color.BLUE});
        // Only setTint goes through wrap, yet both verifications are on the same spy, so wrap must
        // return a drawable whose tint calls reach the spy.
        CompatDrawables.setTint(CompatDrawables.wrap(drawable), tint);
        CompatDrawables.setTintMode(drawable, PorterDuff.Mode.MULTIPLY);
        verify(drawable).setTintList(tint);
        verify(drawable).setTintMode(PorterDuff.Mode.MULTIPLY);
        assertTrue(drawable.isStateful()); // a stateful tint makes the drawable stateful
    }

    @Test
    public void mirroringAndLayoutDirectionReachTheDrawable()
    {
        final BitmapDrawable drawable = bitmapDrawable();
        // A new BitmapDrawable starts with auto-mirroring off.
        assertFalse(CompatDrawables.isAutoMirrored(drawable));
        drawable.setAutoMirrored(true);
        assertTrue(CompatDrawables.isAutoMirrored(drawable));
        CompatDrawables.setLayoutDirection(drawable, View.LAYOUT_DIRECTION_RTL);
        assertEquals(View.LAYOUT_DIRECTION_RTL, drawable.getLayoutDirection());
    }

    @Test
    public void baseSetTintUsesAColorFilterWithTheStoredMode()
    {
        final DrawableCompatBase base = new DrawableCompatBase();
        final ColorDrawable drawable = new ColorDrawable(Color.WHITE);
        // The mode is stored first, because the filter the base helper builds from the tint is
        // expected to carry it.
        base.setTintMode(drawable, PorterDuff.Mode.MULTIPLY);
        base.setTint(drawable, ColorStateList.valueOf(Color.RED));
        // The cast fails the test if the base helper installs any other kind of color filter.
        final PorterDuffColorFilter filter = (PorterDuffColorFilter) drawable.getColorFilter();
        // ColorStateList.valueOf makes a single-color list, so red is the only color the filter
        // can take.
        assertEquals(Color.RED, filter.getColor());
        assertEquals(PorterDuff.Mode.MULTIPLY, filter.getMode());
    }
}
