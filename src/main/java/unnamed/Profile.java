/*
 * Reads and writes two counters in a named libGDX preferences store, with defaults for values
 * never saved.
 */
package unnamed;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

/**
 * The player's lives and power drinks, kept in libGDX preferences and saved on every change.
 */
public final class Profile
{
    private Preferences preferences;

    public Profile()
    {
        preferences = Gdx.app.getPreferences("unnamed.profile");
    }

    public final int getLives()
    {
        // A profile with no saved value reports 3 lives, while powerdrinks start at 0.
        return preferences.getInteger("lives", 3);
    }

    public final void setLives(int lives)
    {
        preferences.putInteger("lives", lives);
        // flush writes the change to storage right away, so every set call costs one write.
        preferences.flush();
    }

    public final int getPowerdrinks()
    {
        return preferences.getInteger("powerdrinks", 0);
    }

    public final void setPowerdrinks(int powerdrinks)
    {
        preferences.putInteger("powerdrinks", powerdrinks);
        preferences.flush();
    }
}
