package unnamed;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

/**
 * Each level's stars, best time and time coin, kept in libGDX preferences and saved on every
 * change.
 */
public final class Progress
{
    private Preferences preferences;

    public Progress()
    {
        preferences = Gdx.app.getPreferences("unnamed.progress");
    }

    /**
     * Stars 1 to 3 are the level's coins and star 4 its title.
     */
    public final boolean getStar(int world, int level, int star)
    {
        return preferences.getBoolean("star" + world + "_" + level + "_" + star);
    }

    public final void setStar(int world, int level, int star)
    {
        preferences.putBoolean("star" + world + "_" + level + "_" + star, true);
        preferences.flush();
    }

    /**
     * The best time in seconds, 0 when the level has none.
     */
    public final float getTime(int world, int level)
    {
        return preferences.getFloat("time" + world + "_" + level);
    }

    /**
     * The time coin's tier, 1 to 3, or 0 when the level has none.
     */
    public final int getTimeCoin(int world, int level)
    {
        return preferences.getInteger("timeCoin" + world + "_" + level);
    }

    /**
     * The first level of a world is open; any other opens once the level before it has a star.
     */
    public final boolean isLevelUnlocked(int world, int level)
    {
        if(level == 0)
        {
            return true;
        }
        for(int star = 1; star <= 4; star++)
        {
            if(getStar(world, level - 1, star))
            {
                return true;
            }
        }
        return false;
    }
}
