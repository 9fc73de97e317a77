package unnamed;

/**
 * Drawable helper for API 17 and up: keeps the Honeycomb behaviour.
 */
class DrawableCompatJellyBeanMr1 extends DrawableCompatHoneycomb
{
}
