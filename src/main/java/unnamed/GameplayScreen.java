package unnamed;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.g2d.Batch;

/**
 * Runs the selected level through the HUD and the world objects it updates. The level's own
 * content is not part of this code, so its item lists start empty and its map is all AIR. It
 * finishes on game over or the back key.
 */
public final class GameplayScreen implements Screen
{
    private Assets assets;
    private Hud hud;
    private Level level;
    private ItemType items;
    private TileMap tileMap;
    private Player player;
    private boolean finished;

    public GameplayScreen(Assets assets)
    {
        this.assets = assets;
    }

    @Override
    public final int getScreenId()
    {
        return ScreenIds.GAMEPLAY;
    }

    @Override
    public final void reset()
    {
        hud = new Hud(assets.atlas, SelectedLevel.world, 1f);
        level = new Level();
        items = new ItemType();
        tileMap = new TileMap(15, 10);
        player = new Player();
        // The view is centred on the player, so a player at the centre of the 480x320 view keeps
        // world and screen coordinates the same.
        level.spawnPoint.set(240, 160);
        level.position.set(level.spawnPoint);
        player.reset(level);
        hud.showBanner();
        finished = false;
    }

    @Override
    public final void render(Batch batch)
    {
        batch.draw(assets.frames[Assets.BACKGROUND_0 + SelectedLevel.world], 0, 0);
        for(Particle particle : hud.particles)
        {
            if(particle.alive && particle.age >= particle.delay)
            {
                batch.draw(particle.animation.getKeyFrame(particle.age, true), particle.position.x,
                        particle.position.y, particle.pulseX, particle.pulseY);
            }
        }
        hud.drawSnow(batch);
        hud.drawHud(batch);
        hud.drawKeys(batch);
        hud.drawEggPanel(batch);
        hud.drawCoinPanel(batch);
        hud.drawGoldenEgg(batch);
    }

    @Override
    public final void update(InputEvent inputEvent, float deltaTime)
    {
        hud.update(level, items, tileMap, player, deltaTime);
        if(hud.gameOverPending || Gdx.input.isKeyPressed(Keys.BACK) || Gdx.input.isKeyPressed(Keys.ESCAPE))
        {
            finished = true;
        }
    }

    @Override
    public final boolean isFinished()
    {
        return finished;
    }
}
