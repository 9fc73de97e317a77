/*
 * Level picker for SelectedLevel.world: a horizontally scrolling row of level tiles, plus the
 * earned star coins, best time and time-coin tier of SelectedLevel.level. reset must run before
 * display, because it loads those stats and scrolls the row so the current level sits at startX.
 * update drags the row with the finger, snaps it to a tile boundary after release and eases it
 * there. The settled position writes back SelectedLevel.level, which is why stats are reloaded
 * each frame.
 */
package unnamed;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;

public final class LevelSelectScreen implements Screen
{
    /**
     * Returned by getScreenId. It is set only together with finished, by back, play or a tile
     * release; before that it is the int default 0.
     */
    private int nextScreen;
    private float levelTime;
    private int timeCoinTier;
    private boolean star1;
    private boolean star2;
    private boolean star3;
    private boolean star4;
    private Assets assets;
    private MenuSprite backgroundSprite;
    private MenuSprite coin1;
    private MenuSprite coin2;
    private MenuSprite coin3;
    private MenuSprite titleLabel;
    private MenuSprite timeCoinIcon;
    private TouchButton backButton;
    private TouchButton playButton;
    private LevelGrid levelGrid;
    private TimeDisplay timeDisplay;
    /**
     * Used as the RGB tint for everything after the background; 1.0 leaves colours unchanged, and
     * nothing here changes it.
     */
    private float dimAlpha;
    private boolean finished;
    
    public LevelSelectScreen(Assets assets)
    {
        this.assets = assets;
        backgroundSprite = new MenuSprite(0,0,assets.frames[Assets.BACKGROUND_0]);
        backgroundSprite.stopAnimation();
        coin1 = new MenuSprite(360, 10, assets.sprites[Assets.COIN]);
        coin1.stopAnimation();
        coin2 = new MenuSprite(400, 10, assets.sprites[Assets.COIN]);
        coin2.stopAnimation();
        coin3 = new MenuSprite(440, 10, assets.sprites[Assets.COIN]);
        coin3.stopAnimation();
        titleLabel = new MenuSprite(10, 280, assets.sprites[Assets.TITLE_LABEL]);
        titleLabel.stopAnimation();
        timeCoinIcon = new MenuSprite(447, 50, assets.sprites[Assets.TIME_COIN_1]);
        timeCoinIcon.stopAnimation();
        backButton = new TouchButton(10, 10,  assets.sprites[Assets.BACK_BUTTON]);
        playButton = new TouchButton(360, 10,  assets.sprites[Assets.PLAY_BUTTON]);
        playButton.enabled = false;
        playButton.setSize(100, 50);
        levelGrid = new LevelGrid(assets.sprites, Assets.LEVEL_TILES);
        timeDisplay = new TimeDisplay(assets);
        dimAlpha = 1.0f;
        finished = false;
    }

    private void loadLevelStats()
    {
        star1 = Game.progress.getStar(SelectedLevel.world, SelectedLevel.level, 1);
        star2 = Game.progress.getStar(SelectedLevel.world, SelectedLevel.level, 2);
        star3 = Game.progress.getStar(SelectedLevel.world, SelectedLevel.level, 3);
        star4 = Game.progress.getStar(SelectedLevel.world, SelectedLevel.level, 4);
        levelTime = Game.progress.getTime(SelectedLevel.world, SelectedLevel.level);
        timeCoinTier = Game.progress.getTimeCoin(SelectedLevel.world, SelectedLevel.level);

        // Tiers other than 1 to 3 leave the icon image as it was; render skips the icon when the
        // tier is 0.
        if(timeCoinTier == 1)
        {
            timeCoinIcon.setImage(assets.sprites[Assets.TIME_COIN_1]);
        }
        else if(timeCoinTier == 2)
        {
            timeCoinIcon.setImage(assets.sprites[Assets.TIME_COIN_2]);
        }
        else if(timeCoinTier == 3)
        {
            timeCoinIcon.setImage(assets.sprites[Assets.TIME_COIN_3]);
        }
    }

    @Override
    public final int getScreenId()
    {
        return nextScreen;
    }

    @Override
    public final void reset()
    {
        loadLevelStats();
        levelGrid.position.x = levelGrid.startX;
        levelGrid.selected = -1;
        // Scrolls so the selected level's tile sits at startX. Example: startX 100, tileWidth 80,
        // spacing 20 and level 3 give 100 - 3 * 100 = -200. Setting targetX to the same value
        // means no easing starts.
        levelGrid.position.x = levelGrid.startX - SelectedLevel.level * (levelGrid.tileWidth + levelGrid.spacing);
        levelGrid.targetX = levelGrid.position.x;
        finished = false;
    }

    @Override
    public final void render(Batch batch)
    {
        backgroundSprite.draw(batch);

        Color color = batch.getColor();
        // Coins and title are first drawn at 40% of the current alpha as faint placeholders; the
        // earned ones are drawn again at full alpha below.
        batch.setColor(dimAlpha, dimAlpha, dimAlpha, color.a * 0.4f);

        coin1.draw(batch);
        coin2.draw(batch);
        coin3.draw(batch);
        titleLabel.draw(batch);

        batch.setColor(dimAlpha, dimAlpha, dimAlpha, 1f);

        if(star1)
        {
            coin1.draw(batch);
        }
        if(star2)
        {
            coin2.draw(batch);
        }
        if(star3)
        {
            coin3.draw(batch);
        }
        if(star4)
        {
            titleLabel.draw(batch);
        }

        if(levelTime != 0)
        {
            // The fraction of a second is shown in sixtieths. levelTime 75.5 gives (int) 4530 % 60
            // = 30, sec 15 and min 1, displayed as 01:15:30.
            int milli = (int) (levelTime * 60) % 60;
            int sec = (int) levelTime % 60;
            int min = (int) levelTime / 60;
            // Times of 61 minutes or more are displayed as 60:00:00.
            if(min > 60)
            {
                milli = 0;
                sec = 0;
                min = 60;
            }
            // Each field has two slots 9 pixels apart, and values below 10 get a 0 drawn in the
            // left slot.
            if(min < 10)
            {
                timeDisplay.drawNumber(batch, 366, 54, 0);
            }
            timeDisplay.drawNumber(batch, 375, 54, min);
            timeDisplay.drawColon(batch, 384, 54);
            if(sec < 10)
            {
                timeDisplay.drawNumber(batch, 392, 54, 0);
            }
            timeDisplay.drawNumber(batch, 401, 54, sec);
            timeDisplay.drawColon(batch, 410, 54);
            if(milli < 10)
            {
                timeDisplay.drawNumber(batch, 419, 54, 0);
            }
            timeDisplay.drawNumber(batch, 428, 54, milli);
            if(timeCoinTier != 0)
            {
                timeCoinIcon.draw(batch);
            }
        }

        backButton.draw(batch);

        float x = levelGrid.position.x;
        // Unlocked tile images run consecutively from firstTile, one per level index. tile and x
        // advance together, x by tileWidth + spacing per level.
        int tile = levelGrid.firstTile;
        for(int i = 0; i < levelGrid.count; i++)
        {
            boolean levelUnlocked = Game.progress.isLevelUnlocked(SelectedLevel.world, i);
            // Locked tiles follow the unlocked ones; the last two levels have their own locked tiles
            int lockedTile = levelGrid.firstTile + levelGrid.count;
            // Example: with firstTile 10 and count 11, levels 0 to 8 use locked image 21, level 9
            // uses 22 and level 10 uses 23.
            if(i == 9)
            {
                lockedTile++;
            }
            else if(i == 10)
            {
                lockedTile += 2;
            }
            if(i == levelGrid.selected)
            {
                // The pressed tile is drawn slightly smaller
                if(levelUnlocked)
                {
                    // The inset is 5 pixels on each side, so the pressed tile is 10 pixels smaller
                    // in each dimension but keeps its centre.
                    batch.draw(levelGrid.tiles[tile], x + 5f, levelGrid.position.y + 5f,
                            levelGrid.tileWidth - 10, levelGrid.tileHeight - 10);
                }
                else
                {
                    batch.draw(levelGrid.tiles[lockedTile], x + 5f, levelGrid.position.y + 5f,
                            levelGrid.tileWidth - 10, levelGrid.tileHeight - 10);
                }
            }
            else if(levelUnlocked)
            {
                batch.draw(levelGrid.tiles[tile], x, levelGrid.position.y, levelGrid.tileWidth, levelGrid.tileHeight);
            }
            else
            {
                batch.draw(levelGrid.tiles[lockedTile], x, levelGrid.position.y, levelGrid.tileWidth, levelGrid.tileHeight);
            }
            tile++;
            x += levelGrid.tileWidth + levelGrid.spacing;
        }
    }

    @Override
    public final void update(InputEvent inputEvent, float deltaTime)
    {
        if(SelectedLevel.world == 0)
        {
            backgroundSprite.setImage(assets.frames[Assets.BACKGROUND_0]);
        }
        else if(SelectedLevel.world == 1)
        {
            backgroundSprite.setImage(assets.frames[Assets.BACKGROUND_1]);
        }
        else if(SelectedLevel.world == 2)
        {
            backgroundSprite.setImage(assets.frames[Assets.BACKGROUND_2]);
        }
        else if(SelectedLevel.world == 3)
        {
            backgroundSprite.setImage(assets.frames[Assets.BACKGROUND_3]);
        }
        else if(SelectedLevel.world == 4)
        {
            backgroundSprite.setImage(assets.frames[Assets.BACKGROUND_4]);
        }

        // Reloaded every frame because the snapping below can change SelectedLevel.level while
        // this screen is open.
        loadLevelStats();
        backButton.update(inputEvent);
        playButton.update(inputEvent);

        // released becomes true only on the single frame where a touch that was dragging the row
        // ends.
        levelGrid.released = false;
        if(inputEvent.touched)
        {
            if(inputEvent.position.x > 0f && inputEvent.position.x < 480f
                    && inputEvent.position.y > levelGrid.position.y
                    && inputEvent.position.y < levelGrid.position.y + levelGrid.tileHeight)
            {
                if(!levelGrid.dragging)
                {
                    levelGrid.touchStartX = (int) inputEvent.position.x;
                    levelGrid.lastTouchX = (int) inputEvent.position.x;

                    // Find the tile under the touch point
                    int touchX = (int) (levelGrid.startX - levelGrid.position.x + inputEvent.position.x);
                    int tileLeft = levelGrid.startX;
                    int tileRight = levelGrid.startX + levelGrid.tileWidth;
                    int touchedTile = -1;
                    for(int i = 0; i < levelGrid.count; i++)
                    {
                        // Bounds are inclusive and tiles are tileWidth + spacing apart. With
                        // tileWidth 80 and spacing 20, tile 3 spans 400 to 480, so 450 selects it.
                        // A touch in a gap between tiles leaves -1.
                        if(touchX >= tileLeft && touchX <= tileRight)
                        {
                            touchedTile = i;
                        }
                        tileLeft += levelGrid.tileWidth + levelGrid.spacing;
                        tileRight = levelGrid.tileWidth + tileLeft;
                    }
                    levelGrid.selected = touchedTile;
                }
                // Positive when the finger has moved left of where it first touched.
                levelGrid.dragDistance = (int) (levelGrid.touchStartX - inputEvent.position.x);
                // A real drag cancels the tile selection
                if(levelGrid.dragDistance > 10f || levelGrid.dragDistance < -10f)
                {
                    levelGrid.selected = -1;
                }
                // The row follows the change since the previous frame, not since the first touch.
                levelGrid.position.x += (int) inputEvent.position.x - levelGrid.lastTouchX;
                levelGrid.lastTouchX = (int) inputEvent.position.x;
                levelGrid.dragging = true;
            }
            else
            {
                // Leaving the band cancels the drag without setting released, so no snap or level
                // start follows. Once the finger lifts, the row eases back to its previous
                // targetX.
                levelGrid.selected = -1;
                levelGrid.dragging = false;
            }
        }
        else
        {
            if(levelGrid.dragging)
            {
                // A plain tap also sets dragging on its first frame, so every lift after a touch
                // in the band counts as a release.
                levelGrid.released = true;
                levelGrid.dragging = false;
                // Pulling the row past its first tile returns it to startX; pushing it beyond
                // -maxScroll clamps it there.
                if(levelGrid.position.x > levelGrid.startX)
                {
                    levelGrid.targetX = levelGrid.startX;
                }
                else if(levelGrid.position.x < -levelGrid.maxScroll)
                {
                    levelGrid.targetX = -levelGrid.maxScroll;
                }
                else
                {
                    // Snap to the neighbouring tile in the drag direction
                    int step = levelGrid.tileWidth + levelGrid.spacing;
                    // Integer division truncates, so rightSnap is the boundary at or right of the
                    // row, and leftSnap lies one step further left. Example: startX 100, step 100
                    // and position.x -250 give round 3, rightSnap -200 and leftSnap -300. A
                    // leftward drag targets -300, a rightward drag -200, and zero distance leaves
                    // targetX unchanged.
                    int round = (levelGrid.startX - (int) levelGrid.position.x) / step;
                    int rightSnap = levelGrid.startX - round * step;
                    int leftSnap = rightSnap - step;
                    if(levelGrid.dragDistance > 0f)
                    {
                        levelGrid.targetX = leftSnap;
                    }
                    else if(levelGrid.dragDistance < 0f)
                    {
                        levelGrid.targetX = rightSnap;
                    }
                }
            }
            // The row moves 8 pixels per update call, not scaled by deltaTime, and is clamped to
            // targetX so the exact equality test below can become true.
            if(levelGrid.position.x < levelGrid.targetX)
            {
                levelGrid.position.x += 8f;
                if(levelGrid.position.x > levelGrid.targetX)
                {
                    levelGrid.position.x = levelGrid.targetX;
                }
            }
            else if(levelGrid.position.x > levelGrid.targetX)
            {
                levelGrid.position.x -= 8f;
                if(levelGrid.position.x < levelGrid.targetX)
                {
                    levelGrid.position.x = levelGrid.targetX;
                }
            }
            if(levelGrid.position.x == levelGrid.targetX)
            {
                int step = levelGrid.tileWidth + levelGrid.spacing;
                // Converts the settled offset back to a level index; position.x -300 with startX
                // 100 and step 100 gives 400 / 100 = 4. The result is capped at 10.
                int index = Math.abs((int) levelGrid.position.x - levelGrid.startX) / step;
                if(index < 0)
                {
                    index = 0;
                }
                else if(index > 10)
                {
                    index = 10;
                }
                SelectedLevel.level = index;
            }
        }

        // These checks run in order, so a later match overrides nextScreen: play wins over back,
        // and a tile release wins over both.
        if(backButton.clicked)
        {
            nextScreen = ScreenIds.MAIN_MENU;
            finished = true;
        }
        if(playButton.clicked)
        {
            nextScreen = ScreenIds.LEVEL_DETAILS;
            finished = true;
        }
        if(levelGrid.released)
        {
            int level = levelGrid.selected;
            levelGrid.selected = -1;

            // A selection survives to release only if the finger stayed within 10 pixels
            // horizontally, so this is a tap. It sets SelectedLevel.level even for a locked level,
            // but only an unlocked one starts gameplay.
            if(level != -1)
            {
                SelectedLevel.level = level;
                if(Game.progress.isLevelUnlocked(SelectedLevel.world, level))
                {
                    nextScreen = ScreenIds.GAMEPLAY;
                    finished = true;
                }
            }
        }

        if(Gdx.input.isKeyPressed(Keys.NUM_1))
        {
        }
        if(Gdx.input.isKeyPressed(Keys.NUM_2))
        {
        }
        if(Gdx.input.isKeyPressed(Keys.NUM_3))
        {
        }
        if(Gdx.input.isKeyPressed(Keys.NUM_4))
        {
        }
        if(Gdx.input.isKeyPressed(Keys.NUM_5))
        {
        }
        if(Gdx.input.isKeyPressed(Keys.NUM_6))
        {
        }
        if(Gdx.input.isKeyPressed(Keys.NUM_7))
        {
        }
        if(Gdx.input.isKeyPressed(Keys.NUM_8))
        {
        }
        if(Gdx.input.isKeyPressed(Keys.NUM_9))
        {
        }
        if(Gdx.input.isKeyPressed(Keys.NUM_0))
        {
        }
        if(Gdx.input.isKeyPressed(Keys.Q))
        {
        }
        if(Gdx.input.isKeyPressed(Keys.C))
        {
            Game.progress.setStar(0,1, 2);
        }
    }

    @Override
    public final boolean isFinished()
    {
        return finished;
    }
}
