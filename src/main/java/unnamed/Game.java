package unnamed;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector3;

/**
 * Runs the screens in a fixed 480x320 view: each frame the current screen gets the touch and the
 * frame's time, is drawn, and once it is finished the next one takes over.
 */
public final class Game implements ApplicationListener
{
    public static Settings settings;
    public static Progress progress;
    public static Profile profile;
    public static Sounds sounds;

    Assets assets;
    private OrthographicCamera camera;
    private SpriteBatch batch;
    // Indexed by ScreenIds; there is no level details screen.
    Screen[] screens;
    Screen screen;
    private InputEvent inputEvent = new InputEvent();
    private Vector3 touch = new Vector3();

    @Override
    public final void create()
    {
        settings = new Settings();
        progress = new Progress();
        profile = new Profile();
        sounds = new Sounds();
        assets = new Assets();
        camera = new OrthographicCamera();
        camera.setToOrtho(false, 480f, 320f);
        batch = new SpriteBatch();
        screens = new Screen[5];
        screens[ScreenIds.MAIN_MENU] = new TitleScreen(assets);
        screens[ScreenIds.SETTINGS_MENU] = new IntroScreen(assets);
        screens[ScreenIds.LEVEL_SELECT] = new LevelSelectScreen(assets);
        screens[ScreenIds.GAMEPLAY] = new GameplayScreen(assets);
        screen = screens[ScreenIds.MAIN_MENU];
    }

    @Override
    public final void render()
    {
        inputEvent.touched = Gdx.input.isTouched();
        camera.unproject(touch.set(Gdx.input.getX(), Gdx.input.getY(), 0f));
        inputEvent.position.set(touch.x, touch.y);

        // The menu key opens the settings from the title screen.
        if(screen == screens[ScreenIds.MAIN_MENU] && Gdx.input.isKeyJustPressed(Keys.MENU))
        {
            screen = screens[ScreenIds.SETTINGS_MENU];
            screen.reset();
        }
        screen.update(inputEvent, Gdx.graphics.getDeltaTime());

        Gdx.gl.glClearColor(0f, 0f, 0f, 1f);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        batch.setProjectionMatrix(camera.combined);
        batch.begin();
        screen.render(batch);
        batch.end();

        if(screen.isFinished())
        {
            screen = nextScreen();
            screen.reset();
        }
    }

    /**
     * The title and the gameplay lead to the level select, and the settings back to the title. The
     * level select names its next screen; its play area asks for the level details, and as there
     * is no such screen the selected level starts at once when it is unlocked.
     */
    private Screen nextScreen()
    {
        if(screen == screens[ScreenIds.LEVEL_SELECT])
        {
            int id = screen.getScreenId();
            if(id == ScreenIds.LEVEL_DETAILS)
            {
                id = progress.isLevelUnlocked(SelectedLevel.world, SelectedLevel.level)
                        ? ScreenIds.GAMEPLAY : ScreenIds.LEVEL_SELECT;
            }
            return screens[id];
        }
        if(screen == screens[ScreenIds.SETTINGS_MENU])
        {
            return screens[ScreenIds.MAIN_MENU];
        }
        return screens[ScreenIds.LEVEL_SELECT];
    }

    @Override
    public final void resize(int width, int height)
    {
    }

    @Override
    public final void pause()
    {
    }

    @Override
    public final void resume()
    {
    }

    @Override
    public final void dispose()
    {
        batch.dispose();
        assets.atlas.dispose();
    }
}
