package unnamed;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * Loads the game's one texture atlas. The menu images are handed out as sprites by the index
 * constants below, and the world backgrounds as frames.
 */
public final class Assets
{
    public static final int SUBTITLE = 1;
    public static final int PLAY_BUTTON = 2;
    public static final int BACK_BUTTON = 3;
    public static final int RESET_BUTTON = 4;
    public static final int ARROW_BUTTON = 5;
    public static final int ACTION_BUTTON_1 = 6;
    public static final int ACTION_BUTTON_2 = 7;
    public static final int SLIDER_TRACK = 8;
    public static final int SLIDER_KNOB = 9;
    public static final int COIN = 10;
    public static final int TITLE_LABEL = 11;
    public static final int TIME_COIN_1 = 12;
    public static final int TIME_COIN_2 = 13;
    public static final int TIME_COIN_3 = 14;
    public static final int LEVEL_TILES = 15;

    public static final int BACKGROUND_0 = 0;
    public static final int BACKGROUND_1 = 1;
    public static final int BACKGROUND_2 = 2;
    public static final int BACKGROUND_3 = 3;
    public static final int BACKGROUND_4 = 4;

    // Region names by sprite index: the logo at 0, then one per constant above, then the 11 level
    // tiles, the locked tile and the locked tiles of levels 10 and 11.
    private static final String[] SPRITE_NAMES = {"logo", "subtitle", "buttonplay", "buttonback",
            "buttonreset", "buttonarrow", "buttonaction1", "buttonaction2", "slidertrack", "sliderknob",
            "coin", "titlelabel", "timecoin1", "timecoin2", "timecoin3", "leveltile1", "leveltile2",
            "leveltile3", "leveltile4", "leveltile5", "leveltile6", "leveltile7", "leveltile8",
            "leveltile9", "leveltile10", "leveltile11", "levellocked", "levellocked10", "levellocked11"};

    public TextureAtlas atlas;
    public TextureRegion[] sprites;
    public TextureRegion[] frames;

    public Assets()
    {
        atlas = new TextureAtlas("unnamed.atlas");
        sprites = new TextureRegion[SPRITE_NAMES.length];
        for(int i = 0; i < sprites.length; i++)
        {
            sprites[i] = atlas.findRegion(SPRITE_NAMES[i]);
        }
        frames = new TextureRegion[5];
        for(int i = 0; i < frames.length; i++)
        {
            frames[i] = atlas.findRegion("background" + i);
        }
    }
}
