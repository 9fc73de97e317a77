package unnamed;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;

import java.util.HashMap;
import java.util.Map;

/**
 * Plays sound files by name, loading each one the first time it is played.
 */
public final class Sounds
{
    private Map<String, Sound> sounds = new HashMap<String, Sound>();

    public final void play(String name)
    {
        Sound sound = sounds.get(name);
        if(sound == null)
        {
            sound = Gdx.audio.newSound(Gdx.files.internal(name));
            sounds.put(name, sound);
        }
        sound.play();
    }
}
