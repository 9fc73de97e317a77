package unnamed;

import com.badlogic.gdx.graphics.g2d.Batch;

/**
 * One screen of the game. Game updates and draws the current screen every frame and moves on once
 * it is finished.
 */
public interface Screen
{
    int getScreenId();

    void reset();

    void render(Batch batch);

    void update(InputEvent inputEvent, float deltaTime);

    boolean isFinished();
}
