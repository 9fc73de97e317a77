package unnamed;

/**
 * Animations a MenuSprite can play; 0 means none.
 */
public final class EaseType
{
    public static final int PULSE = 1;
}
