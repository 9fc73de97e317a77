package unnamed;

/**
 * States of a menu screen: its sprites slide in, it waits for a tap, they slide out.
 */
public final class ScreenStates
{
    public static final int SLIDING_IN = 0;
    public static final int WAITING = 1;
    public static final int SLIDING_OUT = 2;
}
