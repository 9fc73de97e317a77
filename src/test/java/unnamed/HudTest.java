/*
 * Tests Hud against a real Level, ItemType, 15x10 TileMap and Player, on top of a fresh headless
 * Game. The tests cover atlas lookups, hits and power drinks, death and respawn, pickup icons
 * flying to the HUD, and number drawing. JUnit builds new fields for each test, and startLevel
 * places the spawn point and the level position at (240, 160), the centre of the 480x320 view,
 * before any Hud exists. update(hud, n) steps the HUD n frames of 1/60 s, and particle finds a
 * live particle of a given kind in the Hud's particles.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.anyFloat;
import static org.mockito.ArgumentMatchers.anyString;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.spy;
import static org.mockito.Mockito.times;
import static org.mockito.Mockito.verify;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import org.junit.Before;
import org.junit.Test;

public class HudTest
{
    private Game game;
    private Level level = new Level();
    private ItemType items = new ItemType();
    private TileMap tileMap = new TileMap(15, 10);
    private Player player = new Player();

    @Before
    public void startLevel()
    {
        game = Headless.game();
        level.spawnPoint.set(240, 160);
        level.position.set(level.spawnPoint);
        player.reset(level);
    }

    private void update(Hud hud, int frames)
    {
        for(int i = 0; i < frames; i++)
        {
            hud.update(level, items, tileMap, player, 1 / 60f);
        }
    }

    /**
     * Returns null when no live particle of that kind exists, so callers assert non-null before
     * using the result.
     */
    private Particle particle(Hud hud, int kind)
    {
        for(Particle particle : hud.particles)
        {
            if(particle.alive && particle.kind == kind)
                return particle;
        }
        return null;
    }

    @Test
    public void everyRegionTheGameLooksUpIsInTheAtlas()
    {
        // The spy keeps real lookups but asserts that every findRegion result is non-null, and the
        // failure message names the missing region.
        TextureAtlas atlas = spy(game.assets.atlas);
        doAnswer(call ->
        {
            Object region = call.callRealMethod();
            assertNotNull((String) call.getArgument(0), region);
            return region;
        }).when(atlas).findRegion(anyString());
        // Worlds 0, 1 and 2 each load regions of their own.
        for(int world = 0; world < 3; world++)
            new Hud(atlas, world, 1f);
        // The region arrays loaded at startup must not contain null entries either.
        for(TextureRegion region : game.assets.sprites)
            assertNotNull(region);
        for(TextureRegion region : game.assets.frames)
            assertNotNull(region);
    }

    @Test
    public void aPowerDrinkTakesTheHitInsteadOfHealth()
    {
        Game.profile.setPowerdrinks(2);
        Hud hud = new Hud(game.assets.atlas, 0, 1f);
        // With two drinks, this ordinary hit leaves health at 3 and the drink count at 1.
        hud.onPlayerHit(level, false);
        assertEquals(3, hud.health);
        assertEquals(1, Game.profile.getPowerdrinks());
    }

    @Test
    public void theFatalHitTakesALifeAndTheRespawnRollsBackTheLevel()
    {
        Hud hud = new Hud(game.assets.atlas, 0, 1f);
        // Whatever these two hits do, health reads 3 afterwards. Three ordinary hits then bring it
        // to 0 and the player stays alive, so the hit further down is the one that kills.
        hud.onPlayerHit(level, false);
        hud.onPlayerHit(level, true);
        assertEquals(3, hud.health);
        for(int i = 0; i < 3; i++)
            hud.onPlayerHit(level, false);
        assertEquals(0, hud.health);
        assertTrue(level.state.alive);

        // With the threshold at 50, the pickup that appears at 100 is past it and the egg at 10 is
        // before it. After respawn the first is marked collected and the egg is not, eggsCollected
        // stays 1, and goldCoins drops to 0.
        hud.spawnThreshold = 50;
        hud.goldCoins = 1;
        hud.eggsCollected = 1;
        Pickup pastCheckpoint = new Pickup();
        pastCheckpoint.appearAt = 100;
        Pickup beforeCheckpoint = new Pickup();
        beforeCheckpoint.itemType = ItemType.EGG;
        beforeCheckpoint.appearAt = 10;
        items.pickups.add(pastCheckpoint);
        items.pickups.add(beforeCheckpoint);
        Enemy enemy = new Enemy();
        enemy.startPosition.set(300, 160);
        items.enemies.add(enemy);
        Platform platform = new Platform();
        platform.type = ItemType.MOVING_PLATFORM;
        platform.origin.set(100, 100);
        items.platforms.add(platform);
        // A one-slot array of null animations.
        items.enemyTypes = new com.badlogic.gdx.graphics.g2d.Animation[1];
        // The level is shrunk before dying, to check that the respawn undoes it.
        level.shrunk = true;

        hud.onPlayerHit(level, false);
        // The fatal hit saves a life fewer, and the profile is raised back to 3.
        assertEquals(3, Game.profile.getLives());
        assertFalse(level.state.alive);
        assertTrue(level.gameOver);
        Particle death = particle(hud, Particle.KIND_DEATH);
        assertNotNull(death);

        // The level is moved away from the spawn point, so the later equality shows that the
        // respawn moved it back.
        level.position.set(0, 0);
        // After 70 frames the death particle is still alive. On the 71st it ends, and the respawn
        // has already happened by the time the asserts below run.
        update(hud, 70);
        assertTrue(death.alive);
        update(hud, 1);
        assertFalse(death.alive);
        assertEquals(level.spawnPoint, level.position);
        assertEquals(level.position, player.sprite.position);
        assertFalse(level.gameOver);
        assertEquals(3, hud.health);
        assertEquals(0, hud.goldCoins);
        assertTrue(pastCheckpoint.collected);
        assertEquals(1, hud.eggsCollected);
        assertFalse(beforeCheckpoint.collected);
        assertEquals(enemy.startPosition, enemy.animationPosition);
        assertEquals(platform.origin, platform.position);
        assertFalse(hud.gameOverPending);
        // Dying shrunk restores the normal walk frames, a range that runs upwards.
        assertFalse(level.shrunk);
        assertTrue(level.walkFrameStart < level.walkFrameEnd);
    }

    @Test
    public void aPickedUpItemCountsOnlyWhenItsIconArrives()
    {
        Hud hud = new Hud(game.assets.atlas, 0, 1f);
        // The icon starts at (240, 160) and heads for (20, 280). After 32 frames it has become a
        // RETURN particle. At 72 frames no coin has been counted yet, and by 82 the coin is
        // counted and the icon has died exactly on its target.
        hud.spawnEffectAtCell(240, 160, Hud.coinHudEffect, Particle.KIND_SHRINK, 20, 280, 0);
        Particle icon = particle(hud, Particle.KIND_SHRINK);
        update(hud, 32);
        assertEquals(Particle.KIND_RETURN, icon.kind);
        update(hud, 40);
        assertEquals(0, hud.goldCoins);
        update(hud, 10);
        assertEquals(1, hud.goldCoins);
        assertFalse(icon.alive);
        assertEquals(20f, icon.position.x, 0f);
        assertEquals(280f, icon.position.y, 0f);
    }

    @Test
    public void drawNumberPutsTheLastDigitAtX()
    {
        Hud hud = new Hud(game.assets.atlas, 0, 1f);
        Batch batch = mock(Batch.class);
        // Zero still draws a single digit.
        hud.drawNumber(batch, 0, 100, 50);
        hud.drawNumber(batch, 7, 100, 60);
        hud.drawNumber(batch, 123, 100, 70);
        verify(batch).draw(hud.digitRegions[0], 100f, 50f, 10f, 10f);
        verify(batch).draw(hud.digitRegions[7], 100f, 60f, 10f, 10f);
        verify(batch).draw(hud.digitRegions[3], 100f, 70f, 10f, 10f);
        // For 123 the 3 lands at 100, the 2 at 92 and the 1 at 84, so digits step 8 px leftward
        // and each is 10x10.
        verify(batch).draw(hud.digitRegions[2], 92f, 70f, 10f, 10f);
        verify(batch).draw(hud.digitRegions[1], 84f, 70f, 10f, 10f);
        // One draw for 0, one for 7 and three for 123 make five, so no extra digits or leading
        // zeros are drawn.
        verify(batch, times(5)).draw(org.mockito.ArgumentMatchers.any(TextureRegion.class), anyFloat(), anyFloat(), anyFloat(), anyFloat());
    }
}
