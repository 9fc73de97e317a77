package unnamed;

/**
 * Drawable helper for API 11 and up: API 11 adds none of the forwarded calls, so it keeps the
 * base behaviour.
 */
class DrawableCompatHoneycomb extends DrawableCompatBase
{
}
