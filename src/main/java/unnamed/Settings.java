package unnamed;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

/**
 * The player's settings, kept in libGDX preferences and saved on every change.
 */
public final class Settings
{
    private static final float DEFAULT_TRANSPARENCY = 0.5f;

    private Preferences preferences;

    public Settings()
    {
        preferences = Gdx.app.getPreferences("unnamed.settings");
    }

    /**
     * The on-screen buttons' alpha, from 0 to 1.
     */
    public final float getButtonTransparency()
    {
        return preferences.getFloat("buttonTransparency", DEFAULT_TRANSPARENCY);
    }

    public final void setButtonTransparency(float transparency)
    {
        preferences.putFloat("buttonTransparency", transparency);
        preferences.flush();
    }

    public final void reset()
    {
        setButtonTransparency(DEFAULT_TRANSPARENCY);
    }
}
