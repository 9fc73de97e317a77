package unnamed;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;

/**
 * One pooled world effect. Hud launches it and moves it each frame by its kind; kind 0 plays its
 * animation once.
 */
public final class Particle
{
	public static final int KIND_SCROLL = 1;
	public static final int KIND_WATER = 2;
	public static final int KIND_SPARKLE = 3;
	public static final int KIND_DEATH = 4;
	public static final int KIND_BOUNCE = 5;
	public static final int KIND_RETURN = 6;
	public static final int KIND_SHRINK = 7;
	public static final int KIND_DRIP = 8;

	public boolean alive;
	public int kind;
	public Animation<TextureRegion> animation;
	public float age;
	// The particle is drawn only once its age has reached the delay.
	public float delay;
	public Vector2 position = new Vector2();
	public Vector2 velocity = new Vector2();
	public float accelX;
	public boolean facingLeft;
	public float fadeTimer;
	public int ticks;
	// The size it is drawn at
	public float pulseX;
	public float pulseY;
	// A HUD-bound particle's screen offset, arrival flags and the item it reports on arrival
	public Vector2 cell = new Vector2();
	public boolean reachedX;
	public boolean reachedY;
	public int target;

	public final void launch(Animation<TextureRegion> animation, float x, float y, float vx, float vy, int kind, float delay, boolean facingLeft)
	{
		this.animation = animation;
		position.set(x, y);
		velocity.set(vx, vy);
		this.kind = kind;
		this.delay = delay;
		this.facingLeft = facingLeft;
		age = 0f;
		accelX = 0f;
		fadeTimer = 1f;
		ticks = 0;
		TextureRegion frame = animation.getKeyFrame(0f);
		pulseX = frame.getRegionWidth();
		pulseY = frame.getRegionHeight();
		alive = true;
	}
}
